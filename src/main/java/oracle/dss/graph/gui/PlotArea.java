/*
 * Builds the plot-area page of a graph editor and runs it against a UIGraph. The page is a
 * vertical stack of rows: background and border colours, two grid-line rows, data label, data tip
 * and data marker toggles, and a Series panel. _initialize or setGraph fill the controls through
 * _init, and user edits are echoed as property-change events by itemStateChanged and
 * propertyChange. Nothing reaches the graph until apply runs. The two Options buttons open a modal
 * PanelDialog around a DataLabel or DataTip subpanel, which share m_tooltipType and m_textType
 * with the outer panel, so their apply methods must run before the outer apply writes those
 * values.
 */
package oracle.dss.graph.gui;

import com.sun.java.swing.plaf.motif.MotifLookAndFeel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.graph.Graph;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 * This class is responsible for Graph Editor plot area option panel.
 */
public class PlotArea extends BasePanel implements ActionListener, ItemListener, PropertyChangeListener, HelpContext {

    /**
     * Shows series index 0 first in the Series panel; otherwise the same as the two-argument
     * constructor.
     */
    public PlotArea(UIGraph theGraph) {   

        super(theGraph);
        _initialize(theGraph, 0);
                  
    }

    /**
     * iWhichSeries goes straight to the Series panel as the series it shows first. _initialize
     * then uses the inherited m_graph, m_mainPanel and m_label, so it runs only after the
     * superclass constructor.
     */
    public PlotArea(UIGraph theGraph, int iWhichSeries) {   

        super(theGraph);
        _initialize(theGraph, iWhichSeries);    
    
    }

    /**
     * Rebinds the panel to another graph without rebuilding it. Every control is first re-enabled
     * and the grid and data-label boxes are re-checked, so that _init can afterwards disable or
     * uncheck whatever the new graph type cannot use. In the reverse order, controls disabled for
     * the previous graph's type would stay disabled.
     */
    public void setGraph(UIGraph theGraph) {
    

         super.setGraph(theGraph);
         // Both cached values must be refreshed before the captions below are built.
         // _getDataLabelString, the type tests and _init all read m_currentType, and _init derives
         // the tips checkbox from m_tooltipType.
         m_currentType = m_graph.getGraphType();
         m_tooltipType = m_graph.getMarkerTooltipType();
    
         //Update plot area panel
         m_backgroundLabel.setEnabled(true);
         ((AbstractButton )m_backgroundColor).setEnabled(true);
         // The border picker is re-enabled together with its label so both follow the same state
         // before _init decides.
         m_borderLabel.setEnabled(true);
         ((AbstractButton )m_borderColor).setEnabled(true);
         m_horzBox.setSelected(true);
         m_horzBox.setEnabled(true);
         m_horzLineWidth.setEnabled(true);
         ((AbstractButton )m_horzColor).setEnabled(true);
         m_vertBox.setSelected(true);
         m_vertBox.setEnabled(true);
         m_vertLineWidth.setEnabled(true);
         ((AbstractButton )m_vertColor).setEnabled(true);
         m_vertLabel.setEnabled(true);
         m_horzLabel.setEnabled(true);
         m_dataLabelBox.setSelected(true);
         m_dataLabelBox.setEnabled(true);
         m_dataLabelOption.setEnabled(true);
      
         // The caption's {0} receives the noun from _getDataLabelString, so the text changes with
         // the graph type. stripMnemonic and getMnemonicKeyCode split the resource text into the
         // shown text and its mnemonic key.
         String labelString = rBundle.getString("PlotArea Show labels");
         labelString = MessageFormat.format(labelString, new String[] { _getDataLabelString() });
         m_dataLabelBox.setText( StringUtils.stripMnemonic(labelString) );
         m_dataLabelBox.setMnemonic( StringUtils.getMnemonicKeyCode(labelString) );
      
         String TipsString = rBundle.getString("Show tips");
         TipsString = MessageFormat.format(TipsString, new String[] { _getDataLabelString() });
         m_dataTipsBox.setText( StringUtils.stripMnemonic(TipsString) );
         m_dataTipsBox.setMnemonic( StringUtils.getMnemonicKeyCode(TipsString) );
                    
         // Types 65 and 67 use a different pair of grid-line captions from every other type.
         // _initialize makes the same test, so both places must change together.
         String szClabel = null;
         if ((m_currentType == 65) || (m_currentType == 67))
            szClabel = rBundle.getString("Show Cg lines");
         else
            szClabel = rBundle.getString("Show Hg lines");
            
         m_horzBox.setText( StringUtils.stripMnemonic(szClabel) );
         m_horzBox.setMnemonic( StringUtils.getMnemonicKeyCode(szClabel) );
      
         if ((m_currentType == 65) || (m_currentType == 67))
            szClabel = rBundle.getString("Show Rg lines");
         else
            szClabel = rBundle.getString("Show Vg lines");
               
         m_vertBox.setText( StringUtils.stripMnemonic(szClabel) );
         m_vertBox.setMnemonic( StringUtils.getMnemonicKeyCode(szClabel) );
         
         // When markers are unsupported, the checkbox is left out and a 19-pixel strut replaces
         // the 4-pixel one. removeAll first drops whatever the previous graph put in the row.
         if ( _isDataMarkerSupported() )
         {
            m_dataMarkerPanel.removeAll();
            m_dataMarkerPanel.add(Box.createRigidArea( new Dimension(0, 4) ));
            m_dataMarkerPanel.add(m_dataMarkerBox);
         }
         else
         {
            m_dataMarkerPanel.removeAll();
            m_dataMarkerPanel.add(Box.createRigidArea( new Dimension(0, 19) ));
         }
                        
         // Runs after the captions change because the checkbox widths it sets are measured from
         // their text.
         sizeComponents();
     
         // Reloads colours, grid settings and label/tip state from the new graph and disables what
         // its type cannot use.
         _init();
         
         // Graph type 12 hides the series caption and panel.
         if ( theGraph.getGraphType() == 12 )
         {
            m_seriesLabel.setVisible(false);
            m_series.setVisible(false);
         }
         else
         {
            m_seriesLabel.setVisible(true);
            // The Series panel is hidden while it is rebound to the graph and its maximum size is
            // pinned to the new preferred size, then shown again.
            m_series.setVisible(false);
            m_series.setGraph(theGraph);
            m_series.setMaximumSize( m_series.getPreferredSize() );
            m_series.setVisible(true);
         }
         
         // Dropping the cached subpanels makes the Options buttons build fresh DataLabel and
         // DataTip panels for the new graph. It also keeps apply from pushing their old state,
         // because apply calls them only when they are non-null.
         m_dataLabel = null;
         m_dataTip = null;
         m_dataMarkerBox.setSelected( m_graph.isMarkerDisplayed() );
    }
    
    /**
     * setErrorHandler
     * set the error handler
     */
    public void setErrorHandler(ErrorHandler eh)    {
       m_eh = eh;
    }

    /**
     * setSelectedSeries
     * determines which series data will show in 
     * combo box panel
     * @param iSeries  series index
     */
     public void setSelectedSeries(int iSeries)   {
       // Ignored once cleanUp has cleared m_series.
       if(m_series != null)
          m_series.setSelectedSeries(iSeries);
     }

    /**
     * getSelectedSeries
     * return series index that current in series combo box panel.
     * @return iSeries  series index
     */
     public int getSelectedSeries()   {
      // Returns -1 when there is no Series panel, which is the case after cleanUp.
      if(m_series != null)
          return m_series.getSelectedSeries();
      else
          return -1;
     }
    
    /**
     * getErrorHandler
     * return the error handler 
     */
    public ErrorHandler getErrorHandler()   {
       return m_eh;
    }

    /**
     * Installs a palette on every colour control. A non-null array becomes the shared
     * m_colorPalette model and sets m_bColorPaletteSet; null clears both. Each control whose graph
     * colour _init remembered (m_bgColor, m_bdColor, m_yColor, m_oColor) is moved to its palette's
     * first entry, then given the new palette, then re-selected. With no custom palette, the
     * colour is added if missing and selected exactly; with a custom one, the nearest palette
     * colour is chosen.
     */
    public void setColorPalette(Color[][] colors) 
    {
        if(colors != null)
        {
           // FontButton converts the Color[][] into the two-dimensional model that ColorChoice
           // controls take.
           this.m_colorPalette = FontButton.getArrayTwoDModel(colors);
           m_bColorPaletteSet = true;
        }
        else
        {
           m_bColorPaletteSet = false;
           m_colorPalette = null;
        }
        
        if (m_bgColor != null)
        {
          // The selection is moved to entry (0,0) of the current palette before the palette is
          // replaced and the remembered colour is selected again.
          m_backgroundColor.setSelectedColor((Color)m_backgroundColor.getColorPalette().getData(0, 0));
          m_backgroundColor.setColorPalette(this.m_colorPalette);
          // A custom palette is never extended; the exact colour stays in m_bgColor so a later
          // call can map it again.
          if(!m_bColorPaletteSet)
          {
             if (!ColorChoice.isColorInPalette(m_backgroundColor.getColorPalette(), m_bgColor))
                m_backgroundColor.setColorPalette(FontButton.getNewColorPalette(m_backgroundColor.getColorPalette(), 
                                                                                m_bgColor, m_bColorPaletteSet));
             m_backgroundColor.setSelectedColor(m_bgColor);                                                                   
          }  
          else
          {
             m_backgroundColor.setSelectedColor(m_backgroundColor.getClosestColor(m_bgColor));         
          }                                     
        }
        else
          m_backgroundColor.setColorPalette(this.m_colorPalette);
          
        // m_bdColor is the border colour _init read, so the border picker is re-mapped from the
        // graph's value, not from a later user choice held in m_bColor.
        if (m_bdColor != null)
        {
          m_borderColor.setSelectedColor((Color)m_borderColor.getColorPalette().getData(0, 0));
          m_borderColor.setColorPalette(this.m_colorPalette);
          
          if(!m_bColorPaletteSet)
          {
             if (!ColorChoice.isColorInPalette(m_borderColor.getColorPalette(), m_bdColor))
                m_borderColor.setColorPalette(FontButton.getNewColorPalette(m_borderColor.getColorPalette(), 
                                                                                m_bdColor, m_bColorPaletteSet));
             m_borderColor.setSelectedColor(m_bdColor);                                                                   
          } 
          else
          {
             m_borderColor.setSelectedColor(m_borderColor.getClosestColor(m_bdColor));         
          }                                    
        }    
        else
          m_borderColor.setColorPalette(this.m_colorPalette);
          
        // Horizontal graphs swap the roles of the two grid controls, exactly as _init and apply
        // do, so m_yColor (the Y1 tick colour) lands on the control that _init filled from it.
        ColorChoice horzColor, vertColor;
          
        if(!m_graph.isHorizontal())
        {
          horzColor = m_horzColor;
          vertColor = m_vertColor;
        }else
        {
          horzColor = m_vertColor;
          vertColor = m_horzColor;       
        }           
          
        // m_yColor and m_oColor are set only in the plot-area branch of _init; for 3D and pie
        // graphs they stay as they were and only the palette is replaced.
        if (m_yColor != null)
        {
          horzColor.setSelectedColor((Color)horzColor.getColorPalette().getData(0, 0));
          horzColor.setColorPalette(this.m_colorPalette);
          
          if(!m_bColorPaletteSet)
          {
             if (!ColorChoice.isColorInPalette(horzColor.getColorPalette(), m_yColor))
                horzColor.setColorPalette(FontButton.getNewColorPalette(horzColor.getColorPalette(), 
                                                                                m_yColor, m_bColorPaletteSet));
             horzColor.setSelectedColor(m_yColor);                                                                   
          }
          else
          {
             horzColor.setSelectedColor(horzColor.getClosestColor(m_yColor));         
          }                                    
        }
        else
          horzColor.setColorPalette(this.m_colorPalette);
        
        if (m_oColor != null)
        {
          vertColor.setSelectedColor((Color)vertColor.getColorPalette().getData(0, 0));
          vertColor.setColorPalette(this.m_colorPalette);
          
          if(!m_bColorPaletteSet)
          {
             if (!ColorChoice.isColorInPalette(vertColor.getColorPalette(), m_oColor))
                vertColor.setColorPalette(FontButton.getNewColorPalette(vertColor.getColorPalette(), 
                                                                                m_oColor, m_bColorPaletteSet));
             vertColor.setSelectedColor(m_oColor);                                                                   
          } 
          else
          {
             vertColor.setSelectedColor(vertColor.getClosestColor(m_oColor));         
          }                                    
        }
        else
          vertColor.setColorPalette(this.m_colorPalette);
        
        // The Series panel and, once it exists, the data label font button get the same model, so
        // every colour picker on the page offers one palette.
        m_series.setColorPalette(this.m_colorPalette);
        
        if(m_dataLabel != null)
           m_dataLabel.getFontButton().setColorPalette(this.m_colorPalette);
        
    }
    
    /**
     * Reads the palette back from the background colour control only, so it includes any graph
     * colour that _init or setColorPalette appended to that control's palette.
     */
    public Color[][] getColorPalette() 
    {
        return FontButton.getColorArray(m_backgroundColor.getColorPalette());        
    }
    
    /**
     * Detaches the resize listener and disposes the Series panel and both line-width controls,
     * setting them to null. After this, setGraph, apply, setColorPalette and the listeners must
     * not run, since they dereference these fields; only the selected-series accessors test
     * m_series for null.
     */
    public void cleanUp()
    {
    
       super.cleanUp();
       m_mainPanel.removeComponentListener(m_componentListener);
       m_componentListener = null;
       
       m_mainPanel.remove(m_series);
       m_series.cleanUp();
       m_series = null;

       m_dataTip = null;
       m_dataLabel = null;
       
       m_horzGridLinesPanel.remove(m_horzLineWidth);
       m_horzLineWidth.cleanUp();
       m_horzLineWidth = null;
       
       m_vertGridLinesPanel.remove(m_vertLineWidth);
       m_vertLineWidth.cleanUp();
       m_vertLineWidth = null;
      
    }
    
    /**
     * Builds every row in display order, then sizes the rows, then attaches listeners, then loads
     * graph values through _init. Because listeners are attached before _init, the selections
     * _init makes already fire property-change events through itemStateChanged and propertyChange.
     */
    private void _initialize(UIGraph theGraph, int iWhichSeries) {
        
     
        // The bundle must be loaded before any caption is read; the graph's locale chooses it.
        updateResourceBundle(theGraph.getLocale());
        
        setTitleText(rBundle.getString("plot area options"));
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));

        
        // m_currentType must be set before the type-dependent captions and _getDataLabelString
        // calls below.
        m_currentType = m_graph.getGraphType();  
        m_tooltipType = m_graph.getMarkerTooltipType();
        // DataLabel uses m_textType - 1 as its pie position index, so 1 selects the first entry;
        // _init overwrites it for pie graphs.
        m_textType = 1;
       
        m_backgroundColorPanel = new JPanel();
        m_backgroundColorPanel.setLayout(new BoxLayout(m_backgroundColorPanel,BoxLayout.X_AXIS));
        String szBgColor = rBundle.getString("PlotArea Bg color");
        m_backgroundLabel = new JLabel(StringUtils.stripMnemonic( szBgColor ) );
        m_backgroundLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode( szBgColor ) );
        // No colour is selected yet; _init selects one after the listeners are attached.
        m_backgroundColor = new ColorChoice();
        m_backgroundLabel.setLabelFor(m_backgroundColor);
        m_backgroundColorPanel.add(m_backgroundLabel);
        m_backgroundColorPanel.add(m_backgroundColor);
      
        m_borderColorPanel = new JPanel();
        m_borderColorPanel.setLayout(new BoxLayout(m_borderColorPanel,BoxLayout.X_AXIS));
        String szBrColor = rBundle.getString("PlotArea Br color");
        m_borderLabel = new JLabel( StringUtils.stripMnemonic( szBrColor ) );
        m_borderLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode( szBrColor ) );
        m_borderColor = new ColorChoice();
        // Only the border picker offers a transparent choice. apply compares the border selection
        // with c_Transparent, which is null, to choose between an opaque colour and a transparent
        // border.
        m_borderColor.setTransparentAllowed(true);
        m_borderLabel.setLabelFor(m_borderColor);
        m_borderColorPanel.add(m_borderLabel);
        m_borderColorPanel.add(m_borderColor);
      
        m_horzGridLinesPanel = new JPanel();
        m_horzGridLinesPanel.setLayout( new BoxLayout(m_horzGridLinesPanel,BoxLayout.X_AXIS) );
      
        // Same type test and resource keys as in setGraph, applied here to the first caption of
        // the grid-line rows.
        if ((m_currentType == 65) || (m_currentType == 67))
            szBrColor = rBundle.getString("Show Cg lines");
        else
            szBrColor = rBundle.getString("Show Hg lines");
            
        m_horzBox = new JCheckBox( StringUtils.stripMnemonic( szBrColor ) );
        m_horzBox.setMnemonic(  StringUtils.getMnemonicKeyCode( szBrColor ) );
        // The line width control sits between the checkbox and the colour caption; its preferred
        // width also feeds the data-label column width in sizeComponents.
        m_horzLineWidth = new LineWidth();
        m_horzColor = new ColorChoice();
        szBrColor = rBundle.getString("Color I");
        m_horzLabel = new JLabel( StringUtils.stripMnemonic( szBrColor ) );
        m_horzLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(szBrColor) );
        m_horzLabel.setLabelFor(m_horzColor);
        m_horzGridLinesPanel.add(m_horzBox);
        m_horzGridLinesPanel.add(m_horzLineWidth);
        // Fixed struts of 8 and 4 pixels separate the width control, the colour caption and the
        // colour picker.
        m_horzGridLinesPanel.add(Box.createRigidArea(new Dimension(8,0)));
        m_horzGridLinesPanel.add(m_horzLabel);
        m_horzGridLinesPanel.add(Box.createRigidArea(new Dimension(4,0)));
        m_horzGridLinesPanel.add(m_horzColor);
      
        m_vertGridLinesPanel = new JPanel();
        m_vertGridLinesPanel.setLayout( new BoxLayout(m_vertGridLinesPanel,BoxLayout.X_AXIS) );
      
        if ((m_currentType == 65) || (m_currentType == 67))
            szBrColor = rBundle.getString("Show Rg lines");
        else
            szBrColor = rBundle.getString("Show Vg lines");
            
        m_vertBox = new JCheckBox( StringUtils.stripMnemonic( szBrColor ) );
        m_vertBox.setMnemonic( StringUtils.getMnemonicKeyCode( szBrColor ) );
        m_vertLineWidth = new LineWidth();
        m_vertColor = new ColorChoice();
        szBrColor = rBundle.getString("Color II");
        m_vertLabel = new JLabel(StringUtils.stripMnemonic(szBrColor));
        m_vertLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(szBrColor));
        m_vertLabel.setLabelFor(m_vertColor);
        m_vertGridLinesPanel.add(m_vertBox);
        m_vertGridLinesPanel.add(m_vertLineWidth);
        m_vertGridLinesPanel.add(Box.createRigidArea(new Dimension(8,0)));
        m_vertGridLinesPanel.add(m_vertLabel);
        m_vertGridLinesPanel.add(Box.createRigidArea(new Dimension(4,0)));
        m_vertGridLinesPanel.add(m_vertColor);
      
        m_dataLabelsPanel = new JPanel();
        m_dataLabelsPanel.setLayout( new BoxLayout(m_dataLabelsPanel,BoxLayout.X_AXIS) );
        // The data-label and tip captions embed the graph-type noun just as setGraph rebuilds
        // them.
        String szDataLabels = rBundle.getString("PlotArea Show labels");
        szDataLabels = MessageFormat.format(szDataLabels, new String[] { _getDataLabelString() });
        m_dataLabelBox = new JCheckBox( StringUtils.stripMnemonic( szDataLabels ) );
        m_dataLabelBox.setMnemonic( StringUtils.getMnemonicKeyCode( szDataLabels ) );
        // The Options buttons open the DataLabel and DataTip dialogs from actionPerformed.
        String szDataLabelsO = rBundle.getString("Options I");
        m_dataLabelOption = new JButton( StringUtils.stripMnemonic( szDataLabelsO ) );
        m_dataLabelOption.setMnemonic( StringUtils.getMnemonicKeyCode( szDataLabelsO ) );
        m_dataLabelsPanel.add(m_dataLabelBox);
        m_dataLabelsPanel.add(Box.createRigidArea(new Dimension(8,0)));
        m_dataLabelsPanel.add(m_dataLabelOption);

        m_dataTipsPanel = new JPanel();
        m_dataTipsPanel.setLayout( new BoxLayout(m_dataTipsPanel,BoxLayout.X_AXIS) );
        String szDataTips = rBundle.getString("Show tips");
        szDataTips = MessageFormat.format(szDataTips, new String[] { _getDataLabelString() });
        m_dataTipsBox = new JCheckBox( StringUtils.stripMnemonic( szDataTips ) );
        m_dataTipsBox.setMnemonic( StringUtils.getMnemonicKeyCode( szDataTips) );
        String szDataTipsO = rBundle.getString("Options II");
        m_dataTipsOption = new JButton( StringUtils.stripMnemonic( szDataTipsO ) );
        m_dataTipsOption.setMnemonic( StringUtils.getMnemonicKeyCode( szDataTipsO) );
        m_dataTipsPanel.add(m_dataTipsBox);
        m_dataTipsPanel.add(Box.createRigidArea(new Dimension(8,0)));
        m_dataTipsPanel.add(m_dataTipsOption);
        
        // add the data marker box
        String szDataMarker = rBundle.getString("Show data marker");
        m_dataMarkerBox = new JCheckBox( StringUtils.stripMnemonic( szDataMarker ) );
        m_dataMarkerBox.setMnemonic( StringUtils.getMnemonicKeyCode( szDataMarker) );
        
        m_dataMarkerPanel = new JPanel();
        m_dataMarkerPanel.setLayout( new BoxLayout(m_dataMarkerPanel,BoxLayout.X_AXIS) );
        // The marker row is filled by the same rule as in setGraph: the checkbox behind a 4-pixel
        // strut when markers are supported, otherwise only a 19-pixel strut.
        if ( _isDataMarkerSupported() )
        {
            m_dataMarkerPanel.removeAll();
            m_dataMarkerPanel.add(Box.createRigidArea( new Dimension(0, 4) ));
            m_dataMarkerPanel.add(m_dataMarkerBox);
        }
        else
        {
            m_dataMarkerPanel.removeAll();
            m_dataMarkerPanel.add(Box.createRigidArea( new Dimension(0, 19) ));
        }

        String szSeries = rBundle.getString("items options");
        m_seriesLabel = new JLabel( StringUtils.stripMnemonic( szSeries ) );
        m_seriesLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( szSeries ) );  
        // The Series panel receives the graph, the series to show first and the stripped caption.
        m_series = new Series(theGraph, iWhichSeries, StringUtils.stripMnemonic( szSeries ));
        m_seriesLabel.setLabelFor(m_series);
                    
        // The inherited m_label supplies the foreground colour so these controls match the page's
        // other text.
        m_horzBox.setForeground(m_label.getForeground());
        m_vertBox.setForeground(m_label.getForeground());
        m_dataLabelBox.setForeground(m_label.getForeground());
        m_dataLabelOption.setForeground(m_label.getForeground());
        m_dataTipsBox.setForeground(m_label.getForeground());
        m_dataTipsOption.setForeground(m_label.getForeground());
        m_series.setForeground(m_label.getForeground());

        
      
        // Rows are stacked top to bottom with fixed struts; the trailing vertical glue takes any
        // extra height so the rows keep their sized heights.
        m_mainPanel.add(m_backgroundColorPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        m_mainPanel.add(m_borderColorPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        m_mainPanel.add(m_horzGridLinesPanel);
        m_mainPanel.add(m_vertGridLinesPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 10)));
        m_mainPanel.add(m_dataLabelsPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        m_mainPanel.add(m_dataTipsPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        m_mainPanel.add(m_dataMarkerPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));        
        m_mainPanel.add(m_seriesLabel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0,3)));
        if (m_series != null)
           m_mainPanel.add(m_series);
        m_mainPanel.add(Box.createVerticalGlue());
      
        // Type 12 hides the series controls at construction; setGraph repeats the test both ways
        // when the graph changes.
        if ( theGraph.getGraphType() == 12 )
        {
            m_seriesLabel.setVisible(false);
            m_series.setVisible(false);
        }
      
        //position labels
        m_backgroundColorPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_borderColorPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_horzGridLinesPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_vertGridLinesPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_dataLabelsPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_dataTipsPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_dataMarkerPanel.setAlignmentX(LEFT_ALIGNMENT);        
        m_seriesLabel.setAlignmentX(LEFT_ALIGNMENT);
        // Every row is left-aligned so BoxLayout lines them up on one edge.
        m_series.setAlignmentX(LEFT_ALIGNMENT);

        // Must come after every row is filled, because it measures the checkbox and label texts.
        sizeComponents();
      
        //add listeners now that initialization is complete
        m_dataTipsOption.addActionListener(this);
        m_dataLabelOption.addActionListener(this);
      
        ((JComponent )m_backgroundColor).addPropertyChangeListener(this);
        ((JComponent )m_borderColor).addPropertyChangeListener(this);
        ((JComponent )m_vertColor).addPropertyChangeListener(this);
        ((JComponent )m_horzColor).addPropertyChangeListener(this);
      
        m_horzBox.addItemListener(this);
        m_horzLineWidth.addItemListener(this);
        m_vertBox.addItemListener(this);
        m_vertLineWidth.addItemListener(this);
        m_dataLabelBox.addItemListener(this);
        m_dataTipsBox.addItemListener(this);  
        m_dataMarkerBox.addItemListener(this);
              
        _init();    //so we have data for retrieval when option buttons are opened
      
        // Both subpanels start absent; actionPerformed creates each one on first use from the
        // state _init loaded.
        m_dataTip = null;
        m_dataLabel = null;

         // Keeps the layout in step with the main panel: a resize recomputes widths only while
         // this panel is on screen.
         m_componentListener = new ComponentAdapter() {
 
        
           public void componentResized(ComponentEvent e) 
           {
              if ( PlotArea.this.isShowing() )
                  sizeComponents();
           }
             
           public void componentShown(ComponentEvent e)     
           {
              // On showing, the Series panel is rebound to the current m_graph and its preferred,
              // maximum and minimum sizes are all set to the size it reports. Its bounds keep x, y
              // and width but take that height.
              m_series.setGraph(m_graph);
              m_series.setPreferredSize(m_series.getComponentSize());
              m_series.setMaximumSize( m_series.getPreferredSize() );
              m_series.setMinimumSize(m_series.getPreferredSize());
              Rectangle r = m_series.getBounds();                          
              m_series.setBounds(r.x, r.y, r.width, m_series.getComponentSize().height);  
           }

        };
         
      // Registered last, once the panel is fully built; cleanUp removes it again.
      m_mainPanel.addComponentListener(m_componentListener);   
       
   
   } 
   
   /**
    * A null locale falls back to the default locale's bundle. ResourceBundle.getBundle throws
    * MissingResourceException if no bundle of that name is found.
    */
   private void updateResourceBundle(Locale curLocale) {
    
       if (curLocale != null)
          rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", 
                                             curLocale);
       else
          rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");                   

    }

   /**
    * Chooses the plural noun inserted into captions and dialog texts from m_currentType: each
    * group of type codes maps to one resource key. Any unlisted type adds nothing. Because the
    * method reads m_currentType, callers must refresh that field first.
    */
   private String _getDataLabelString()
   {
      String szRetVal = "";
   
      switch (m_currentType)
      {
         case 0:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 102:
         {
            szRetVal +=rBundle.getString("bars");
            break;
         }
         case 4:
         {
            szRetVal +=rBundle.getString("cubes");
            break;
         }
         case 6:
         case 31:
         case 32:
         case 33:
         case 34:
         case 35:
         {
            szRetVal +=rBundle.getString("areas");
            break;
         }
         case 7:
         {
            szRetVal +=rBundle.getString("ribbons");
            break;
         }
         case 12:
         {
            szRetVal +=rBundle.getString("surface");
            break;
         }
         case 41:
         case 42:
         case 43:
         case 44:
         case 45:
         case 46:
         case 47:
         {
           // Types 41 to 47 depend on the graph's state: "lines" while data lines are drawn,
           // "points" otherwise, so the same type can change noun.
           if (m_graph.isLineDataLineDisplayed())
            szRetVal +=rBundle.getString("lines");
           else
            szRetVal +=rBundle.getString("points");
           break;
         }
         case 55:
         case 57:
         case 93:
         {
            szRetVal +=rBundle.getString("pie slices");
            break;
         }
         case 56:
         case 58:
         case 94:
         {
            szRetVal +=rBundle.getString("ring slices");
            break;
         }
         case 61:
         case 62:
         case 65:
         case 67:
         {
            szRetVal +=rBundle.getString("points");
            break;
         }
         case 70:
         case 71:
         case 76:
         case 88:
         {
            szRetVal +=rBundle.getString("stock markers");
            break;
         }
         case 89:
         case 91:
         {
            szRetVal +=rBundle.getString("bubbles");
            break;
         }
         default:
         {
            break;
         }
      }
      return szRetVal;
   }
   
   /**
    * Decides whether DataLabel offers its position list and whether DataLabel.apply writes a
    * marker text place. Type 17 qualifies only when _isCombinationType finds no series with a
    * marker. The listed types qualify, and every other type does not, including type 0 and the 41
    * to 47 range.
    */
   private boolean _isDataLabelInTheCenterSupported()
   {
      boolean bRetVal = true;      
      switch (m_currentType)
      {
         case 17:
            bRetVal = !_isCombinationType();
            break;
         case 18:
         case 19:
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 55:
         case 56:
         case 57:
         case 58:
         case 59:
         case 60:
         case 70:
         case 71:
         case 72:
         case 73:
         case 74:
         case 75:
         case 76:
         case 77:
         case 78:
         case 79:
         case 80:
         case 81:
         case 82:
         case 83:
         case 84:
         case 88:
         case 93:
         case 94:
         case 102:
            bRetVal = true;
            break;
         default:
            bRetVal = false;
            
      }
      return bRetVal;      
   }
   
   /**
    * Reports whether any series has a non-zero marker type, returning at the first one found. If
    * the graph throws SeriesOutOfRangeException during the scan, the exception is dropped and
    * false is returned, since a true result would already have returned.
    */
   private boolean _isCombinationType()
   {
      boolean bRetVal = false;
      try
      {
         // The bound is re-read from the graph on each pass.
         for (int iSeriesIndex = 0; iSeriesIndex < m_graph.getSeriesObjectCount(); iSeriesIndex++)
         {
            if (m_graph.getUISeries().getMarkerType(iSeriesIndex) != 0)
            {
               return true;
            }
         }
      }
      catch (SeriesOutOfRangeException e)
      {
      }
      
      return bRetVal;  
   }
   
   /**
    * Pie types form two ranges, 55 to 60 and 93 to 94; for example 58 and 94 pass, 61 does not.
    */
   private boolean _isPie()
   {
      if (((m_currentType >= 55) && (m_currentType <= 60)) ||
         ((m_currentType >= 93) && (m_currentType <= 94)))
         return true;

      return false;
   }
   
   /**
    * The pie range plus six single codes; DataTip enables its percent box only for these.
    */
   private boolean _isPercentGraph()
   {
      if ( _isPie() || (m_currentType == 35) || (m_currentType == 23) || (m_currentType == 47)
              || (m_currentType == 40) || (m_currentType == 30) || (m_currentType == 54))
         return true;
      
      return false;
   }
   
   /**
    * Types 0 through 14 take the three-dimensional branch in _init and apply, which edits the 3D
    * floor instead of the plot area.
    */
   private boolean _isThreeD()
   {
      if ((m_currentType >= 0) && (m_currentType <= 14))
         return true;
            
      return false;
   }
  
   /**
    * Loads the controls from the graph in one of three branches: three-dimensional types read the
    * 3D floor, pie types the pie frame and slice label position, and others the plot area, tick
    * marks and marker text. Each branch remembers the graph's colours for setColorPalette and
    * disables what the type cannot use. The common tail sets the tips box from m_tooltipType and
    * records the starting values that later property-change events report as old values.
    */
   private void _init() {
        
        if ( _isThreeD() )
        {
            // The floor fill colour is kept exactly in m_bgColor even when a custom palette shows
            // only a near match.
            Color temp = m_graph.getUI3DFloor().getFillColor();
            m_bgColor = temp;
            // The same rule holds for every picker: with no custom palette, the graph colour is
            // added if missing and selected exactly; with one, the nearest palette colour is
            // shown.
            if(!m_bColorPaletteSet)
            {
               if (!ColorChoice.isColorInPalette(m_backgroundColor.getColorPalette(), temp))
                  m_backgroundColor.setColorPalette(FontButton.getNewColorPalette(m_backgroundColor.getColorPalette(), 
                                                                                  temp, m_bColorPaletteSet));
               m_backgroundColor.setSelectedColor(temp);                                                                   
            }
            else
            {
               m_backgroundColor.setSelectedColor(m_backgroundColor.getClosestColor(temp));         
            }   
              
            // m_bColor is the working border colour that apply writes; a transparent border is
            // stored as c_Transparent, which is null.
            if ( !m_graph.getUI3DFloor().isBorderTransparent() )
            {
                temp = m_graph.getUI3DFloor().getBorderColor();
                m_bColor = temp;
                if(!m_bColorPaletteSet)
                {
                  if (!ColorChoice.isColorInPalette(m_borderColor.getColorPalette(), temp))
                    m_borderColor.setColorPalette(FontButton.getNewColorPalette(m_borderColor.getColorPalette(), 
                                                                                temp, m_bColorPaletteSet));
                  m_borderColor.setSelectedColor(temp);                                                                   
                } 
                else
                {
                   m_borderColor.setSelectedColor(m_borderColor.getClosestColor(temp));         
                }                        
            }
            else
            {
                m_bColor = c_Transparent;
            }
            
            // m_bdColor keeps this value for setColorPalette, while m_bColor changes with each
            // border choice in propertyChange.
            m_bdColor = m_bColor;
            
            // Three-dimensional types lose the grid controls and data labels; setGraph re-enables
            // them before the next _init.
            m_horzBox.setSelected(false);
            m_horzBox.setEnabled(false);
            m_horzLineWidth.setEnabled(false);
            
            ((AbstractButton )m_horzColor).setEnabled(false);
            
            m_vertBox.setEnabled(false);
            m_vertLineWidth.setEnabled(false);
            
            ((AbstractButton )m_vertColor).setEnabled(false);
            m_vertLabel.setEnabled(false);
            m_horzLabel.setEnabled(false);
            
            m_dataLabelBox.setSelected(false);
            m_dataLabelBox.setEnabled(false);

        }
        else
        {
            if (_isPie())
            {
               // Pie graphs take background and border from the pie frame, not the plot area.
               Color temp = m_graph.getUIPieFrame().getFillColor();
               m_bgColor = temp;
               if(!m_bColorPaletteSet)
               {
                 if (!ColorChoice.isColorInPalette(m_backgroundColor.getColorPalette(), temp))
                     m_backgroundColor.setColorPalette(FontButton.getNewColorPalette(m_backgroundColor.getColorPalette(), 
                                                                                temp, m_bColorPaletteSet));
                 m_backgroundColor.setSelectedColor(temp);                                                                   
               }   
               else
               {
                   m_backgroundColor.setSelectedColor(m_backgroundColor.getClosestColor(temp));         
               } 
                                     
               if (!m_graph.getUIPieFrame().isBorderTransparent() )
               {
                   temp = m_graph.getUIPieFrame().getBorderColor();
                   m_bColor = temp;
                   if(!m_bColorPaletteSet)
                   {
                       if (!ColorChoice.isColorInPalette(m_borderColor.getColorPalette(), temp))
                            m_borderColor.setColorPalette(FontButton.getNewColorPalette(m_borderColor.getColorPalette(), 
                                                                                temp, m_bColorPaletteSet));
                       m_borderColor.setSelectedColor(temp);                                                                   
                   }   
                   else
                   {
                      m_borderColor.setSelectedColor(m_borderColor.getClosestColor(temp));         
                   }                    
               }
               else
               {
                   m_bColor = c_Transparent;
               }
               
               m_bdColor = m_bColor;
               
               // Pies have no grid lines, so both grid rows are unchecked and disabled.
               m_horzBox.setEnabled(false);
               m_horzBox.setSelected(false);
               m_horzLineWidth.setEnabled(false);
               
               ((AbstractButton )m_horzColor).setEnabled(false);
               
               m_vertBox.setEnabled(false);
               m_vertBox.setSelected(false);
               m_vertLineWidth.setEnabled(false);
               
               ((AbstractButton )m_vertColor).setEnabled(false);
               m_vertLabel.setEnabled(false);
               m_horzLabel.setEnabled(false);
               
               // A label position above zero means pie labels are shown; apply writes 0 when the
               // box is unchecked.
               if (m_graph.getUISlice().getLabelPosition() > 0)
                  m_dataLabelBox.setSelected(true);
               else
                  m_dataLabelBox.setSelected(false);  
               //load the text type for reset purpose
               m_textType = m_graph.getUISlice().getLabelPosition();
               // Keeping m_textType at 1 or above means DataLabel's index m_textType - 1 is never
               // negative: a stored position 0 gives m_textType 1 and index 0, while position 3
               // gives index 2.
               if(m_textType == 0)
                      m_textType++;
            }
            else
            {
               // Non-pie, non-3D graphs read the plot area's fill and border.
               Color temp = m_graph.getUIPlotArea().getFillColor();
               m_bgColor = temp;
               if(!m_bColorPaletteSet)
               {
                  if (!ColorChoice.isColorInPalette(m_backgroundColor.getColorPalette(), temp))
                     m_backgroundColor.setColorPalette(FontButton.getNewColorPalette(m_backgroundColor.getColorPalette(), 
                                                                                    temp, m_bColorPaletteSet));
                  m_backgroundColor.setSelectedColor(temp);                                                                   
               }
                
               else
               {
                   m_backgroundColor.setSelectedColor(m_backgroundColor.getClosestColor(temp));         
               }
                                      
               if (!m_graph.getUIPlotArea().isBorderTransparent() )
               {
                   temp = m_graph.getUIPlotArea().getBorderColor();
                   m_bColor = temp;
                   
                   if(!m_bColorPaletteSet)
                   {
                       if (!ColorChoice.isColorInPalette(m_borderColor.getColorPalette(), temp))
                             m_borderColor.setColorPalette(FontButton.getNewColorPalette(m_borderColor.getColorPalette(), 
                                                                          temp, m_bColorPaletteSet));
                       m_borderColor.setSelectedColor(temp);
                   }                                                                  
                   else
                   {
                       m_borderColor.setSelectedColor(m_borderColor.getClosestColor(temp));         
                   }
                
               }
               else
               {
                   m_bColor = c_Transparent;
               }  
                
               // m_bdColor keeps this border value for setColorPalette, as in the other two
               // branches.
               m_bdColor = m_bColor;
                                                          
               //horizontal graphs swap the horizontal and vertical grid controls
               AbstractButton horzBox, vertBox;
               ColorChoice horzColor, vertColor;
               LineWidth horzLineWidth, vertLineWidth;

               // After the swap, horzBox and its partners always mean the controls bound to the Y1
               // tick, whatever their position on screen.
               if(!m_graph.isHorizontal())
               {
                   horzBox = m_horzBox;
                   vertBox = m_vertBox;
                   horzColor = m_horzColor;
                   vertColor = m_vertColor;
                   horzLineWidth = m_horzLineWidth;
                   vertLineWidth = m_vertLineWidth;           
               }
               else
               {
                 horzBox = m_vertBox;
                 vertBox = m_horzBox;
                 horzColor = m_vertColor;
                 vertColor = m_horzColor;
                 horzLineWidth = m_vertLineWidth;
                 vertLineWidth = m_horzLineWidth;           
               }               
               
               // The Y1 major tick supplies this grid's visibility, colour and width.
               horzBox.setSelected(m_graph.getUIY1MajorTick().isVisible());
             
               temp = m_graph.getUIY1MajorTick().getLineColor();
               
               if(!m_bColorPaletteSet)
               {
                   if (!ColorChoice.isColorInPalette(horzColor.getColorPalette(), temp))
                          horzColor.setColorPalette(FontButton.getNewColorPalette(horzColor.getColorPalette(), 
                          temp, m_bColorPaletteSet));
                   horzColor.setSelectedColor(temp);
               }
               else
               {
                   horzColor.setSelectedColor(horzColor.getClosestColor(temp));         
               }
               
               // m_yColor keeps the exact tick colour even when a custom palette shows a nearby
               // one, so a later setColorPalette can map it again.
               m_yColor = temp;
               // The width preview is drawn in the colour actually selected, not the raw tick
               // colour.
               horzLineWidth.setCellColor(horzColor.getSelectedColor());
              
               horzLineWidth.setLineWidth(m_graph.getUIY1MajorTick().getLineWidth());
             
               // Types 61 to 66 and 89 to 92 take the second grid from the X1 tick; all other
               // types use the O1 tick. apply writes both ticks regardless.
               if (   ( (m_currentType >= 61) && (m_currentType <= 64) )
                   || ( (m_currentType >= 89) && (m_currentType <= 92) )
                   || ( (m_currentType >= 65) && (m_currentType <= 66) ) )
               {
                   vertBox.setSelected(m_graph.getUIX1MajorTick().isVisible());
                   temp = m_graph.getUIX1MajorTick().getLineColor();
                   vertLineWidth.setLineWidth(m_graph.getUIX1MajorTick().getLineWidth());
               }
               else
               {
                   vertBox.setSelected(m_graph.getUIO1MajorTick().isVisible());
                   temp = m_graph.getUIO1MajorTick().getLineColor();
                   vertLineWidth.setLineWidth(m_graph.getUIO1MajorTick().getLineWidth());
               }
            
               if(!m_bColorPaletteSet)
               {
                  if (!ColorChoice.isColorInPalette(vertColor.getColorPalette(), temp))
                      vertColor.setColorPalette(FontButton.getNewColorPalette(vertColor.getColorPalette(), 
                      temp, m_bColorPaletteSet));
                  vertColor.setSelectedColor(temp);
               }
               else
               {
                  vertColor.setSelectedColor(vertColor.getClosestColor(temp));         
               }

               
               // m_oColor holds whichever tick colour was read, X1 or O1.
               m_oColor = temp;
               vertLineWidth.setCellColor(vertColor.getSelectedColor());

               m_dataLabelBox.setSelected(m_graph.getUIMarkerText().isVisible());
             
               // Types 65 and 66 lock both widths; 67 to 69 lock the Y1-side width and let the
               // other follow its box; every other type enables each width only while its grid box
               // is checked.
               if ((m_currentType == 65) ||
                   (m_currentType == 66))
               {
                    horzLineWidth.setEnabled(false);
                    vertLineWidth.setEnabled(false);
               } 
               else if ((m_currentType >= 67) && (m_currentType <= 69))
               {
                   horzLineWidth.setEnabled(false);
                   vertLineWidth.setEnabled(vertBox.isSelected());
               } 
               else
               {
                   horzLineWidth.setEnabled(horzBox.isSelected());
                   vertLineWidth.setEnabled(vertBox.isSelected());
               }
                 
               // Types 40 and 35 lock the whole colour and grid section; the data label and tip
               // rows stay usable.
               if ((m_graph.getGraphType() == 40) ||
                   (m_graph.getGraphType() == 35))
               {
                   m_backgroundLabel.setEnabled(false);
                   ((AbstractButton )m_backgroundColor).setEnabled(false);
                   m_borderLabel.setEnabled(false);
                   ((AbstractButton )m_borderColor).setEnabled(false);
                   m_horzBox.setEnabled(false);
                   m_horzLineWidth.setEnabled(false);
                   ((AbstractButton )m_horzColor).setEnabled(false);
                   m_vertBox.setEnabled(false);
                   m_vertLineWidth.setEnabled(false);
                   ((AbstractButton )m_vertColor).setEnabled(false);
                   m_vertLabel.setEnabled(false);
                   m_horzLabel.setEnabled(false);                
               }
          }
      }

        
      // Any non-zero tooltip bitmask checks the tips box, e.g. 4 or 9.
      if (m_tooltipType > 0)
         m_dataTipsBox.setSelected(true);
      else
         m_dataTipsBox.setSelected(false);
      
      // These snapshots are the old values reported by later property-change events; the border
      // uses m_bColor for the same purpose.
      m_oldBackgroundColor = m_backgroundColor.getSelectedColor();

      m_oldHorzColor = m_horzColor.getSelectedColor();
      // Width snapshots come from the on-screen controls, not the swapped aliases, matching the
      // sources tested in itemStateChanged.
      m_oldHorzLineWidth = m_horzLineWidth.getLineWidth();
      
      m_oldVertColor = m_vertColor.getSelectedColor();
      m_oldVertLineWidth = m_vertLineWidth.getLineWidth();
      // The marker box mirrors the graph even when it is not placed in the marker row.
      m_dataMarkerBox.setSelected( m_graph.isMarkerDisplayed() );
   }
   
   /**
    * Fixes row heights and aligns two label columns. Each row panel is as wide as the screen with
    * a fixed height, 35 pixels for the colour rows and 32 for the grid rows. Minimum and maximum
    * are set equal to preferred, so BoxLayout can neither stretch nor squeeze the rows.
    */
   protected void sizeComponents() 
   {
   
      //Set the dimensions of subpanels so layout can work correctly
      m_backgroundColorPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
      m_backgroundColorPanel.setMinimumSize(m_backgroundColorPanel.getPreferredSize());
      m_backgroundColorPanel.setMaximumSize(m_backgroundColorPanel.getPreferredSize());
   
      m_borderColorPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
      m_borderColorPanel.setMinimumSize(m_borderColorPanel.getPreferredSize());
      m_borderColorPanel.setMaximumSize(m_borderColorPanel.getPreferredSize());
   
      m_horzGridLinesPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 32));
      m_horzGridLinesPanel.setMinimumSize(m_horzGridLinesPanel.getPreferredSize());
      m_horzGridLinesPanel.setMaximumSize(m_horzGridLinesPanel.getPreferredSize());
   
      m_vertGridLinesPanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 32));
      m_vertGridLinesPanel.setMinimumSize(m_vertGridLinesPanel.getPreferredSize());
      m_vertGridLinesPanel.setMaximumSize(m_vertGridLinesPanel.getPreferredSize());

      // size the axes checkbox buttons.

      int max1 = 0;
      int width = 0;
      // Widths come from the toolkit's font metrics for each control's current font and text, so
      // this must run after the captions are set.
      width = getToolkit().getFontMetrics(m_horzBox.getFont()).stringWidth(m_horzBox.getText());
      max1 = width;
      width = getToolkit().getFontMetrics(m_vertBox.getFont()).stringWidth(m_vertBox.getText());
      if (width > max1)
          max1 = width;

      width = getToolkit().getFontMetrics(m_backgroundLabel.getFont()).stringWidth(m_backgroundLabel.getText());
      if (width > max1)
          max1 = width;

      // Example: grid captions of 90 and 110 pixels and a background caption of 80 give max1 110
      // and a column width of 132. That width is shared by both grid boxes and both colour
      // captions.
      int newWidth = max1 + 22;
      Dimension size = m_vertBox.getPreferredSize();
      m_vertBox.setPreferredSize( new Dimension(newWidth,size.height) );
      m_vertBox.setMinimumSize(m_vertBox.getPreferredSize());
      m_vertBox.setMaximumSize(m_vertBox.getPreferredSize());
   
      m_horzBox.setPreferredSize(m_vertBox.getPreferredSize());
      m_horzBox.setMinimumSize(m_vertBox.getPreferredSize());
      m_horzBox.setMaximumSize(m_vertBox.getPreferredSize());
   
      // The background and border captions take the same width, so their pickers start where the
      // grid rows' line width controls start.
      m_backgroundLabel.setPreferredSize(m_vertBox.getPreferredSize());
      m_backgroundLabel.setMinimumSize(m_vertBox.getPreferredSize());
      m_backgroundLabel.setMaximumSize(m_vertBox.getPreferredSize());
   
      m_borderLabel.setPreferredSize(m_vertBox.getPreferredSize());
      m_borderLabel.setMinimumSize(m_vertBox.getPreferredSize());
      m_borderLabel.setMaximumSize(m_vertBox.getPreferredSize());

      // size the data labels checkbox buttons.
   
      int max2 = 0;
      // The second column starts from the wider of the data-label and tips captions.
      width = getToolkit().getFontMetrics(m_dataLabelBox.getFont()).stringWidth(m_dataLabelBox.getText());
      max2 = width;
      width = getToolkit().getFontMetrics(m_dataTipsBox.getFont()).stringWidth(m_dataTipsBox.getText());
      if (width > max2)
          max2 = width;

      width = getToolkit().getFontMetrics(m_horzLabel.getFont()).stringWidth(m_horzLabel.getText());
      
      // span reaches the end of the grid rows' width control, leaving out the 22 pixels. Making
      // the label and tips boxes at least that wide puts their Options buttons level with or right
      // of the grid rows' colour captions.
      int span = max1+m_horzLineWidth.getPreferredSize().width;

      // Example: texts of 150 and 140 with max1 110 and a 60-pixel width control give span 170, so
      // both boxes become 192 wide.
      if (max2 < span)
          max2 = span;

      newWidth = max2 + 22;
      size = m_dataLabelBox.getPreferredSize();
      
      m_dataLabelBox.setPreferredSize( new Dimension(newWidth,size.height) );
      m_dataLabelBox.setMinimumSize(m_dataLabelBox.getPreferredSize());
      m_dataLabelBox.setMaximumSize(m_dataLabelBox.getPreferredSize());
   
      m_dataTipsBox.setPreferredSize(m_dataLabelBox.getPreferredSize());
      m_dataTipsBox.setMinimumSize(m_dataLabelBox.getPreferredSize());
      m_dataTipsBox.setMaximumSize(m_dataLabelBox.getPreferredSize());       

   } /* sizeComponents */
   
    /**
     * Only later bundle lookups use the new locale; captions already on the controls keep their
     * text.
     */
    public void setLocale(Locale theLocale) 
    {
    
       super.setLocale(theLocale);
       updateResourceBundle(theLocale);
         
    }

    /**
     * Writes the edited state back to the graph. The data label subpanel is applied first because
     * it sets m_textType, which the pie branch then writes as the slice label position. The same
     * three-way split as _init chooses between 3D floor, pie frame and plot area. The tooltip
     * bitmask follows, then the Series panel, and the marker flag only when markers are supported.
     */
    public void apply() 
    {
        if (m_dataLabel != null)
            m_dataLabel.apply();
        
        if ( _isThreeD() )
        {
            // The floor's share setting is forced on while writing and restored afterward, so the
            // graph keeps its own setting once apply returns.
            boolean allow_share = m_graph.getUI3DFloor().isSharePanelProperties();
            m_graph.getUI3DFloor().setSharePanelProperties(true);
            m_graph.getUI3DFloor().setFillColor(m_backgroundColor.getSelectedColor());
            // A non-null m_bColor means an opaque border: the colour is written only when it
            // differs, then transparency is cleared. Null (c_Transparent) makes the border
            // transparent and leaves its colour untouched.
            if (m_bColor != c_Transparent)
            {
                if (!m_graph.getUI3DFloor().getBorderColor().equals(m_bColor))
                    m_graph.getUI3DFloor().setBorderColor(m_bColor);
                m_graph.getUI3DFloor().setBorderTransparent(false);;
            }
            else
            {
                m_graph.getUI3DFloor().setBorderTransparent(true);
            }
            
            m_graph.getUI3DFloor().setSharePanelProperties(allow_share);
            
        }
        else
        {
            if (_isPie())
            {       
               // The pie frame fill takes the picker's selection, which may be a nearest-palette
               // colour rather than the colour _init read.
               m_graph.getUIPieFrame().setFillColor(m_backgroundColor.getSelectedColor());
               if (m_bColor != c_Transparent)
               {
                   if (!m_graph.getUIPieFrame().getBorderColor().equals(m_bColor))
                       m_graph.getUIPieFrame().setBorderColor(m_bColor);
                   m_graph.getUIPieFrame().setBorderTransparent(false);
               }
               else
               {
                  m_graph.getUIPieFrame().setBorderTransparent(true);
               }
               // A checked box writes m_textType, which _init keeps at 1 or above and
               // DataLabel.apply sets to index + 1; an unchecked box writes 0.
               if (m_dataLabelBox.isSelected())
                  m_graph.getUISlice().setLabelPosition(m_textType);
               else
                  m_graph.getUISlice().setLabelPosition(0);
            }
            else
            {      
               // Plot-area graphs write fill and border the same way as the other two branches.
               m_graph.getUIPlotArea().setFillColor(m_backgroundColor.getSelectedColor());
               if (m_bColor != c_Transparent)
               {
                  if (!m_graph.getUIPlotArea().getBorderColor().equals(m_bColor))
                     m_graph.getUIPlotArea().setBorderColor(m_bColor);
                  m_graph.getUIPlotArea().setBorderTransparent(false);                  
               }
               else
               {
                  m_graph.getUIPlotArea().setBorderTransparent(true);
               }

               AbstractButton horzBox,
                              vertBox;
               
               ColorChoice horzColor,
                           vertColor;
               
               LineWidth horzLineWidth, vertLineWidth;
               
               // Same role swap as _init, so the Y1 and Y2 ticks take their values from the
               // controls _init filled from Y1.
               if (!m_graph.isHorizontal())
               {
                   horzBox = m_horzBox;
                   vertBox = m_vertBox;
                   
                   horzColor = m_horzColor;
                   vertColor  =  m_vertColor;
                   
                   horzLineWidth = m_horzLineWidth;
                   vertLineWidth = m_vertLineWidth;
               }
               else
               {
                 horzBox = m_vertBox;
                 vertBox = m_horzBox;
                 
                 horzColor = m_vertColor;
                 vertColor = m_horzColor;
                 
                 horzLineWidth = m_vertLineWidth;
                 vertLineWidth = m_horzLineWidth;
               }
               
               // Both Y ticks get one set of settings, and both X1 and O1 get the other, even
               // though _init read only one of X1 or O1 for the current type.
               m_graph.getUIY1MajorTick().setVisible(horzBox.isSelected());
               m_graph.getUIY1MajorTick().setLineWidth(horzLineWidth.getLineWidth());
               m_graph.getUIY1MajorTick().setLineColor(horzColor.getSelectedColor());
               m_graph.getUIY2MajorTick().setVisible(horzBox.isSelected());
               m_graph.getUIY2MajorTick().setLineWidth(horzLineWidth.getLineWidth());
               m_graph.getUIY2MajorTick().setLineColor(horzColor.getSelectedColor());
               
               m_graph.getUIX1MajorTick().setVisible(vertBox.isSelected());
               m_graph.getUIX1MajorTick().setLineWidth(vertLineWidth.getLineWidth());
               m_graph.getUIX1MajorTick().setLineColor(vertColor.getSelectedColor());
               m_graph.getUIO1MajorTick().setVisible(vertBox.isSelected());
               m_graph.getUIO1MajorTick().setLineWidth(vertLineWidth.getLineWidth());
               m_graph.getUIO1MajorTick().setLineColor(vertColor.getSelectedColor());

               // Marker text visibility follows the data-label box only for plot-area graphs; pies
               // use the slice label position above.
               m_graph.getUIMarkerText().setVisible(m_dataLabelBox.isSelected());
            }
        }
                
        // With tips on, an opened DataTip recomputes m_tooltipType from its boxes; otherwise an
        // empty mask becomes 1. With tips off, 0 is written but m_tooltipType keeps its bits for
        // when the box is checked again.
        if (m_dataTipsBox.isSelected())
        {
           if (m_dataTip != null)
               m_dataTip.apply();
            else if(m_tooltipType == 0)  //avoids nuking options
               m_tooltipType |= 1;
            // Example: value and item chosen in DataTip give 1 | 8 = 9, which is written here.
            m_graph.setMarkerTooltipType( m_tooltipType );
        }
        else
            m_graph.setMarkerTooltipType( 0 );
            
      // The Series panel commits its own edits on every call.
      m_series.apply();
      
      // The marker flag is written only when the checkbox is in the marker row, so an unsupported
      // type keeps the graph's current setting.
      if ( _isDataMarkerSupported() )
      {
          m_graph.setMarkerDisplayed( m_dataMarkerBox.isSelected() );
      }
   
    }
   
   public Dimension getPreferredSize() {
      
      // The size comes from the bundle; Integer.parseInt throws NumberFormatException if either
      // value is not a plain integer.
      int width = Integer.parseInt(rBundle.getString("PlotAreaPanelWidth"));
      int height = Integer.parseInt(rBundle.getString("PlotAreaPanelHeight"));
      return new Dimension(width, height);

   }
   /**
    * Minimum equals preferred, so layouts cannot shrink the panel below the bundle size.
    */
   public Dimension getMinimumSize() {

      return getPreferredSize();
   }

   /**
    * Set the help provider.
    * @param provider  help provider
    */
   public void setHelpProvider(HelpProvider provider) {
    
        m_helpProvider = provider;
    
   }

   /**
    * Get the help provider.
    * @return provider  help provider
    */
   public HelpProvider getHelpProvider() {
    
        return m_helpProvider;
    
   }

   /**
    * Implementation of the ActionListener interface.
    * @param ev  an ActionEvent to be processed.
    */
   public void actionPerformed(ActionEvent ev) {
   
      // Each subpanel is created once and reused until setGraph or cleanUp drops it, so edits made
      // in an earlier dialog are still there on reopening.
      if (ev.getSource() == m_dataLabelOption)
      {
         if (m_dataLabel == null)
            m_dataLabel = new DataLabel(this);
         
         m_dataLabel.setHelpProvider(getHelpProvider());
        
         // The dialog takes its Cancel snapshot while being built here, before anything below
         // changes the subpanel.
         PanelDialog dialog = createPanelDialog(
                                 rBundle.getString("Data Label Options"),
                                 true, m_dataLabel, m_bHelpEnabled);
      
         // The dialog is modal: show blocks until OK or Cancel hides it, then dispose releases the
         // window.
         dialog.show();
         dialog.dispose();
         dialog = null;
      }
      else if (ev.getSource() == m_dataTipsOption)
      {
         if (m_dataTip == null)
            m_dataTip = new DataTip(this);
         
         m_dataTip.setHelpProvider(getHelpProvider());
            
         // DataTip's help provider is stored for the subpanel; the dialog itself asks this panel's
         // provider when Help is pressed.
         PanelDialog dialog = createPanelDialog(
                                 rBundle.getString("Data Tip Options"),
                                 true, m_dataTip, m_bHelpEnabled);
               
         //default to showing the value when no tip content is chosen
         if (m_tooltipType==0)
         {
            // Selecting the value box fires DataTip's item listener, which reports a DataTipsText
            // change from 0 to 1.
            m_dataTip.value.setSelected(true);
            m_tooltipType |= 1;
         }
            
         dialog.show();
         dialog.dispose();
         dialog = null;
      }
   }
   
   /**
    * Implementation of the ItemListener interface.
    * @param ev  an ItemEvent to be processed.
    */
   public void itemStateChanged(ItemEvent ev) {
      
      
      // Each source maps to one property-change event, with the opposite booleans or the previous
      // and new line width as old and new values. State changes also enable or disable the
      // dependent controls.
      if (ev.getStateChange() == ItemEvent.SELECTED) {
         
         if (ev.getSource() == m_horzBox)
         {
            // Checking a grid box re-enables its colour and caption, but its width control only
            // when the type allows it.
            firePropertyChange(PROPERTY_HORIZONTAL_GRID_VISIBLE,false,true);

            //line width is fixed for these graph types
            if ( ((m_currentType == 65) ||
                 (m_currentType == 66)) ||
                (((m_currentType >= 67) && 
                (m_currentType <= 69)) && (!m_graph.isHorizontal())))
            {
                m_horzLineWidth.setEnabled(false);
            }
            else
            {
                m_horzLineWidth.setEnabled(true);
            }
            // Example: type 68 on a vertical graph keeps this width locked and leaves the other
            // width free; on a horizontal graph the locks swap.
            m_horzLabel.setEnabled(true);
            ((AbstractButton )m_horzColor).setEnabled(true);
         }
         else if (ev.getSource() ==  m_vertBox)
         {
            firePropertyChange(PROPERTY_VERTICAL_GRID_VISIBLE,false,true);
            
            //line width is fixed for these graph types
            if ( ((m_currentType == 65) ||
                 (m_currentType == 66)) || 
                (((m_currentType >= 67) && 
                (m_currentType <= 69)) && (m_graph.isHorizontal())))
            {
                m_vertLineWidth.setEnabled(false);
            }
            else 
            {
                m_vertLineWidth.setEnabled(true);
            }
            m_vertLabel.setEnabled(true);
            ((AbstractButton )m_vertColor).setEnabled(true);
         }
         else if (ev.getSource() ==  m_horzLineWidth)
         {
            // The previous width comes from m_oldHorzLineWidth, seeded by _init, so each event
            // reports the real change; e.g. going from 1 to 3 fires (1, 3) and stores 3.
            int temp = m_horzLineWidth.getLineWidth();
            firePropertyChange(PROPERTY_HORIZONTAL_GRID_LINE_WIDTH,m_oldHorzLineWidth,temp);
            m_oldHorzLineWidth = temp;
            
         }
         else if (ev.getSource() ==  m_vertLineWidth)
         {
            int temp = m_vertLineWidth.getLineWidth();
            
            firePropertyChange(PROPERTY_VERTICAL_GRID_LINE_WIDTH,m_oldVertLineWidth,temp);
            m_oldVertLineWidth = temp;
         }
         else if (ev.getSource() ==  m_dataLabelBox)
         {
            firePropertyChange(PROPERTY_DATA_LABEL_VISIBLE,false,true);
            // The Options button is usable only while its box is checked; the same holds for the
            // tips button below.
            m_dataLabelOption.setEnabled(true);
         }
         else if (ev.getSource() ==  m_dataTipsBox)
         {
            firePropertyChange(PROPERTY_DATA_TIPS_VISIBLE,false,true);
            m_dataTipsOption.setEnabled(true);
         }
         else if (ev.getSource() ==  m_dataMarkerBox)
         {
            firePropertyChange(PROPERTY_DATA_MARKER_VISIBLE, false, true);
            // Per-series marker editing in the Series panel is switched on and off with this box.
            m_series.setDataMarkerEnabled(true);
         }
      }    
      else if (ev.getStateChange() == ItemEvent.DESELECTED) 
      {
      
         if (ev.getSource() == m_horzBox)
         {         
            // Unchecking a grid box disables its width, caption and colour picker together,
            // whatever the type.
            firePropertyChange(PROPERTY_HORIZONTAL_GRID_VISIBLE,true,false);  
            m_horzLineWidth.setEnabled(false);      
            m_horzLabel.setEnabled(false);
            ((AbstractButton )m_horzColor).setEnabled(false);       
         }
         else if (ev.getSource() == m_vertBox)
         {         
            firePropertyChange(PROPERTY_VERTICAL_GRID_VISIBLE,true,false);         
            m_vertLineWidth.setEnabled(false);
            m_vertLabel.setEnabled(false);
            ((AbstractButton )m_vertColor).setEnabled(false);
         }
         else if (ev.getSource() ==  m_dataLabelBox)
         {
            firePropertyChange(PROPERTY_DATA_LABEL_VISIBLE,true,false);
            m_dataLabelOption.setEnabled(false);
         }
         else if (ev.getSource() ==  m_dataTipsBox)
         {
            firePropertyChange(PROPERTY_DATA_TIPS_VISIBLE,true,false);
            m_dataTipsOption.setEnabled(false);
         }
         else if (ev.getSource() ==  m_dataMarkerBox)
         {
            // The marker box is the only source that also changes the Series panel.
            firePropertyChange(PROPERTY_DATA_MARKER_VISIBLE, true, false);
            m_series.setDataMarkerEnabled(false);
         }
      }  
    
   }
   
   /**
    * Implementation of the PropertyChangeListener interface.
    * @param ev  a PropertyChangeEvent to be processed.
    */
   public void propertyChange(PropertyChangeEvent ev) {

      // Only selectedColor changes from the four colour pickers are handled; other property names
      // are ignored.
      String temp = ev.getPropertyName();
      if (temp.equals("selectedColor"))
      {
         if (ev.getSource() == m_backgroundColor)
         {
            Color newColor = m_backgroundColor.getSelectedColor();        
            // Each picker fires the matching panel property with the stored old colour and then
            // stores the new one, so successive events chain correctly.
            firePropertyChange(PROPERTY_BACKGROUND_COLOR,m_oldBackgroundColor,newColor);
            m_oldBackgroundColor = newColor;
         }
         if (ev.getSource() == m_borderColor)
         {
            Color newColor = m_borderColor.getSelectedColor();
            // m_bColor is both the event's old value and the border colour apply writes, so a
            // border choice made here is what apply later commits.
            firePropertyChange(PROPERTY_BORDER_COLOR,m_bColor,newColor);
            m_bColor = newColor;
         }
         else if (ev.getSource() == m_horzColor)
         {
            Color newColor = m_horzColor.getSelectedColor();
            // The width preview follows the colour picker at once, as _init does when loading.
            m_horzLineWidth.setCellColor(newColor);
            
            firePropertyChange(PROPERTY_HORIZONTAL_GRID_COLOR,m_oldHorzColor,newColor);
            m_oldHorzColor = newColor;

         }
         else if (ev.getSource() == m_vertColor)
         {
            Color newColor = m_vertColor.getSelectedColor();
            m_vertLineWidth.setCellColor(newColor);
           
            firePropertyChange(PROPERTY_VERTICAL_GRID_COLOR,m_oldVertColor,newColor);
            m_oldVertColor = newColor;
         }
      }
   }
  
   /**
    * Builds the ID from the runtime class name, an underscore and a letter chosen from
    * m_currentType. Types 43 and 45 depend on whether data lines are drawn. Example: type 44 in
    * this class gives oracle.dss.graph.gui.PlotArea_F, and any unlisted type gives the A suffix.
    */
   public String getHelpContextID() {
	
      String szID = null;
	
      switch (m_currentType) {
			
        case 17:
            szID = "E";
            break;
			
        case 19:
        case 20:
        case 21:
        case 26:
        case 27:
        case 28:
        case 33:
        case 34:
            szID = "G";
            break;
						
        case 41:
        case 42:
        case 47:
            szID = "D";
            break;
				
        case 43:
        case 45:
            if (m_graph.isLineDataLineDisplayed())
                szID = "F";
            else
                szID = "C";
            break;

        case 44:
            szID = "F";
            break;
        
        case 61:
        case 65:
        case 67:
        case 89:
            szID = "B";
            break;
        
        case 62:
        case 91:
            szID = "C";
            break;	

        case 102:
            szID = "H";

        default:
            szID = "A";
            break;
      }
	
      return getClass().getName() + "_" + szID;
	
   }
   
    /**
     * Set the help context id.
     * @param id  help context id.
     */
    public void setHelpContextID(String id) {
   
       m_strHelpContextID = id;
    
    }
    
    /**
     * Set the help enable/disable.
     * @param b  a boolean to enable/disable help.
     */
    public void setHelpEnabled(boolean b) {
   
       // The flag is passed to each PanelDialog, which adds a Help button only when it is set.
       m_bHelpEnabled = b;
    
    }
    
    public boolean isHelpEnabled() {
    
        return m_bHelpEnabled;
    
    }
   
    public void setFocusComponent() {
      m_backgroundLabel.requestFocus();
    }
//DATA LABEL OPTION SUBPANEL
   static class DataLabel extends JPanel implements ItemListener, PropertyChangeListener {
      
      /**
       * Wrapped description at the top; its text and height depend on whether the graph is a pie.
       */
      MultiLineLabel label;
      /**
       * Radio buttons shown only for pies; their selection maps to textType 0 to 3.
       */
      JRadioButton value;
      JRadioButton percent;
      JRadioButton item;
      JRadioButton itemPercent;
      /**
       * For pies, three positions map to m_textType 1 to 3 as index + 1; otherwise two entries map
       * to marker text places 1 and 4 in apply.
       */
      JComboBox position;
      FontButton fontButton;
      /**
       * Last position value reported in a DataLabelPosition event.
       */
      int oldPosition;
      /**
       * Slice label text type 0 to 3 from the selected radio button; apply writes it to the slice
       * label.
       */
      int textType;
      private final PlotArea plotArea;
   
      /**
       * Preferred height, read from the bundle in the constructor.
       */
      int height;
      
      protected HelpProvider m_helpProvider;
      
      /**
       * Each flag is set when a font event shows a different value, and cleared once the change is
       * forwarded or the font dialog is cancelled.
       */
      protected boolean m_bFontNameChange;
      protected boolean m_bFontStyleChange; 
      protected boolean m_bFontSizeChange;
      protected boolean m_bFontColorChange;

      /**
       * Old and new values are held from the font button's events until its dialog closes.
       */
      protected String m_oldFontName;
      protected String m_newFontName;
      protected int m_oldFontStyle;
      protected int m_newFontStyle;
      protected int m_oldFontSize;
      protected int m_newFontSize;
      protected Color m_oldFontColor;
      protected Color m_newFontColor;
      protected int m_oldTextType;
   
      /**
       * Builds the layout from the pie test. Pies get a taller description, a "Show" group of four
       * radio buttons and three pie positions; other graphs get two positions whose captions
       * contain _getDataLabelString's noun. Listeners are added before _init, so loading the
       * graph's values already fires this panel's own property events.
       */
      public DataLabel(PlotArea thePlotArea) {
         super();
         plotArea = thePlotArea;
         m_bFontNameChange = false;
         m_bFontStyleChange = false;
         m_bFontSizeChange = false;
         
         m_bFontColorChange = false;
      
         this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
         this.setBorder(BorderFactory.createEmptyBorder( 10, 10, 10, 10 ));
         label = new MultiLineLabel();
         label.setTextWrapper(WordWrapper.getTextWrapper());
         // The pie description is given 33 pixels of height against 15 for other graphs, both
         // capped at 30 by the maximum size.
         if (thePlotArea._isPie())
         {
            label.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 33));
         }
         else
         {
            label.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 15));
         }
         label.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, 30));
         label.setMinimumSize(label.getPreferredSize());
      
      
         String szValue = thePlotArea.rBundle.getString("Value");
         value = new JRadioButton( StringUtils.stripMnemonic( szValue ) );
         value.setMnemonic( StringUtils.getMnemonicKeyCode( szValue ) );
         String szPercent = thePlotArea.rBundle.getString("Per_Value");
       percent = new JRadioButton( StringUtils.stripMnemonic( szPercent ) );
       percent.setMnemonic( StringUtils.getMnemonicKeyCode( szPercent ) );
       String szItem = thePlotArea.rBundle.getString("Item Label");
       item = new JRadioButton( StringUtils.stripMnemonic( szItem ) );
       item.setMnemonic( StringUtils.getMnemonicKeyCode( szItem ) );
       String szItemPercent = thePlotArea.rBundle.getString("Item Label and % Value");
       itemPercent = new JRadioButton( StringUtils.stripMnemonic( szItemPercent ) );
       itemPercent.setMnemonic( StringUtils.getMnemonicKeyCode( szItemPercent ) );


       String[] positionList = null;
       if (thePlotArea._isPie())
       {
          label.setText( MessageFormat.format(thePlotArea.rBundle.getString("data labels infomation"), new String[] { thePlotArea._getDataLabelString() }) );
          positionList = new String[] {      
          thePlotArea.rBundle.getString("Outside with line"),
          thePlotArea.rBundle.getString("Outside Pie Slice"),
          thePlotArea.rBundle.getString("Inside Pie Slice")
          };
          
          // Pie height is DataLabelPanelHeightForPie plus 30 under Motif or 10 under Metal, e.g.
          // 200 becomes 230 or 210.
          height = (Integer.parseInt(thePlotArea.rBundle.getString("DataLabelPanelHeightForPie")));
          
          if (UIManager.getLookAndFeel() instanceof MotifLookAndFeel)
             height= height + 30;
          else if (UIManager.getLookAndFeel() instanceof MetalLookAndFeel)
             height= height + 10;
       }
       else
       {
          label.setText( MessageFormat.format(thePlotArea.rBundle.getString("Display data values"), new String[] { thePlotArea._getDataLabelString() }) );
          positionList = new String[] {      
          MessageFormat.format(thePlotArea.rBundle.getString("Above"), new String[] { thePlotArea._getDataLabelString() }),   
          MessageFormat.format(thePlotArea.rBundle.getString("Centered"), new String[] { thePlotArea._getDataLabelString() })
          };
          
          // Non-pie height gets no look-and-feel extra.
          height = (Integer.parseInt(thePlotArea.rBundle.getString("DataLabelPanelHeight")));
       }
      
         position = new JComboBox( positionList );
        String szFont = thePlotArea.rBundle.getString("Data Label Font");
        fontButton = new FontButton(StringUtils.stripMnemonic( szFont ));
        // The font button takes the outer panel's palette only when a custom one has been set.
        if(thePlotArea.m_bColorPaletteSet)
            fontButton.setColorPalette(thePlotArea.m_colorPalette);
            
        fontButton.setMnemonic( StringUtils.getMnemonicKeyCode( szFont ) );
        String szFontForFontButton = thePlotArea.rBundle.getString("Data Label Font For FontButton");
        fontButton.setDialogTitle(szFontForFontButton);
        // The font dialog uses the graph's locale.
        fontButton.setPaneLocale(thePlotArea.m_graph.getLocale());
        int fontStyleButtonMask = 7;
        int colorComponentMask = 1;
        fontButton.setStyleButtonMask(fontStyleButtonMask);
        fontButton.setAlignmentButtonMask(0);
        fontButton.setColorComponentMask(colorComponentMask);
      
        JPanel fontPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        fontPanel.add(fontButton);
      
        this.add(label);
        this.add(Box.createRigidArea( new Dimension(0, 3) ));
        this.add(thePlotArea.createSeparator());
        this.add(Box.createRigidArea( new Dimension(0, 6) ));
        if (thePlotArea._isPie())
        {
           this.add(new JLabel(thePlotArea.rBundle.getString("Show")));
           this.add(value);
           this.add(percent);
           this.add(item);
           this.add(itemPercent);
           this.add(Box.createRigidArea( new Dimension(0, 6) ));
           // The ButtonGroup makes the four pie choices exclusive; the radio buttons are never
           // added for other graphs.
           ButtonGroup group = new ButtonGroup();
           group.add(value);
           group.add(percent);
           group.add(item);
           group.add(itemPercent);
        }
        String szLabelLocation = thePlotArea.rBundle.getString("labels location");
        // This local JLabel shadows the label field, so the disabling below affects the location
        // caption; this.label further down is the MultiLineLabel.
        JLabel label = new JLabel ( StringUtils.stripMnemonic( szLabelLocation ));       
        label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode( szLabelLocation ));
        label.setLabelFor(position);
        this.add(label);
        this.add(Box.createRigidArea(new Dimension(0,3)));
        this.add(position);
        this.add(Box.createRigidArea(new Dimension(0,5)));
        this.add(fontPanel);
        this.add(Box.createVerticalGlue());
      
      
        // Without centre support, both the location caption and the position list are disabled,
        // and _init forces the first entry.
        if (!thePlotArea._isDataLabelInTheCenterSupported())
        {
           label.setEnabled(false);
           position.setEnabled(false);
        }
      
        this.label.setAlignmentX(LEFT_ALIGNMENT);
        this.value.setAlignmentX(LEFT_ALIGNMENT);
        this.percent.setAlignmentX(LEFT_ALIGNMENT);
        this.item.setAlignmentX(LEFT_ALIGNMENT);
        this.itemPercent.setAlignmentX(LEFT_ALIGNMENT);
        this.position.setAlignmentX(LEFT_ALIGNMENT);
        fontPanel.setAlignmentX(LEFT_ALIGNMENT);
   
        // Listeners go on after layout so building the panel fires no events.
        position.addItemListener(this);
        fontButton.addPropertyChangeListener(this);
      
        this.value.addItemListener(this);
        this.percent.addItemListener(this);
        this.item.addItemListener(this);
        this.itemPercent.addItemListener(this);
      
        _init();
      
      
      } 
   
      /**
       * Loads the controls from the graph. For pies, the list index is m_textType - 1, and the
       * radio button follows the slice label text type 0 to 3, with other values selecting none.
       */
      private void _init() {
      
         if (plotArea._isPie())
         {
            oldPosition = plotArea.m_textType;
            position.setSelectedIndex(oldPosition - 1);
         
            textType = plotArea.m_graph.getUISliceLabel().getTextType();
            m_oldTextType = textType;
            switch (textType)
            {
               case 0:
                  value.setSelected(true);
                  break;
               case 1:
                  percent.setSelected(true);
                  break;
               case 2:
                  item.setSelected(true);
                  break;
               case 3:
                  itemPercent.setSelected(true);
                  break;
               default:
                  break;
            }
         
            // In both branches underline is shown when the graph font style is 4 or more, e.g.
            // style 5.
            fontButton.setComponentFont(plotArea.m_graph.getUISliceLabel().getFont());
            if (plotArea.m_graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle() >= 4)
               fontButton.setUnderlineStyle(true);
            fontButton.setComponentForeground(plotArea.m_graph.getUISliceLabel().getUIGraphFont().getGraphFontColor());
         }
         else
         {
            // For other graphs, oldPosition is the marker text place minus 1. Index 0 is chosen
            // when the centre is unsupported or oldPosition is 0, and index 1 otherwise; e.g.
            // place 4 gives oldPosition 3 and index 1.
            oldPosition = plotArea.m_graph.getUIMarkerText().getMarkerTextPlace() - 1;
            if( !(plotArea._isDataLabelInTheCenterSupported()) )
            {
               position.setSelectedIndex(0);
            }
            else if(oldPosition == 0)
            {
               position.setSelectedIndex(oldPosition);
            }
            else
            {
               position.setSelectedIndex(1);
            }
            fontButton.setComponentFont(plotArea.m_graph.getUIMarkerText().getFont());
            if (plotArea.m_graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle() >= 4)
               fontButton.setUnderlineStyle(true);
            fontButton.setComponentForeground(plotArea.m_graph.getUIMarkerText().getUIGraphFont().getGraphFontColor());
         }
      
      
      
      }
   
      /**
       * Pies store index + 1 into the outer m_textType, which PlotArea.apply then writes as the
       * slice label position, so this must run first; PlotArea.apply calls it before its pie
       * branch.
       */
      public void apply() {
         if (plotArea._isPie())
         {
            plotArea.m_textType = position.getSelectedIndex() + 1;
            plotArea.m_graph.getUISliceLabel().setFont(fontButton.getComponentFont());
            // The underline flag sets or clears the 4 bit of the graph font style: style 1 becomes
            // 5, style 5 becomes 1.
            if (fontButton.isUnderlineStyle())
               plotArea.m_graph.getUISliceLabel().getUIGraphFont().setGraphFontStyle(plotArea.m_graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle() | 4);
            else 
               plotArea.m_graph.getUISliceLabel().getUIGraphFont().setGraphFontStyle(plotArea.m_graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle() & (~4));
            plotArea.m_graph.getUISliceLabel().getUIGraphFont().setGraphFontColor(fontButton.getComponentForeground());
         }
         else
         { 
            // Index 0 writes marker text place 1 and any other index writes 4; nothing is written
            // when the centre is unsupported.
            if (plotArea._isDataLabelInTheCenterSupported())
            {
               if (position.getSelectedIndex() == 0)
                  plotArea.m_graph.getUIMarkerText().setMarkerTextPlace(1);
               else
                  plotArea.m_graph.getUIMarkerText().setMarkerTextPlace(4);
            }
            plotArea.m_graph.getUIMarkerText().setFont(fontButton.getComponentFont());
            if (fontButton.isUnderlineStyle())
               plotArea.m_graph.getUIMarkerText().getUIGraphFont().setGraphFontStyle(plotArea.m_graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle() | 4);
            else 
               plotArea.m_graph.getUIMarkerText().getUIGraphFont().setGraphFontStyle(plotArea.m_graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle() & (~4));
            plotArea.m_graph.getUIMarkerText().getUIGraphFont().setGraphFontColor(fontButton.getComponentForeground());
         }
         // textType goes to the slice label for every graph type.
         plotArea.m_graph.getUISliceLabel().setTextType(textType);
      }
   
      /**
       * Only SELECTED events count, so the deselection that a ButtonGroup sends to the previously
       * chosen button is ignored.
       */
      public void itemStateChanged(ItemEvent ev) {
     
        
         if (ev.getStateChange() == ItemEvent.SELECTED) {
         
            if (ev.getSource() == position)
            {
               // Events report the position as index + 1 for pies and index + 2 for other graphs,
               // e.g. pie index 2 gives 3 and non-pie index 1 gives 3.
               int temp = position.getSelectedIndex();
               if (plotArea._isPie())
                  temp++;
               else
                  temp = temp + 2;
               firePropertyChange(PROPERTY_DATA_LABEL_POSITION,oldPosition,temp);
               oldPosition = temp;
            }
            else if (ev.getSource() ==  value)
            {
               // The text-type buttons report 0 to 3 and update textType, which apply writes
               // later.
               textType = 0;
               firePropertyChange(PROPERTY_DATA_LABEL_TEXT,m_oldTextType,textType);
               m_oldTextType = textType;
            }
            else if (ev.getSource() ==  percent)
            {
               textType = 1;
               firePropertyChange(PROPERTY_DATA_LABEL_TEXT,m_oldTextType,textType);
               m_oldTextType = textType;
            }
            else if (ev.getSource() ==  item)
            {
               textType = 2;
               firePropertyChange(PROPERTY_DATA_LABEL_TEXT,m_oldTextType,textType);
               m_oldTextType = textType;
            }
            else if (ev.getSource() ==  itemPercent)
            {
               textType = 3;
               firePropertyChange(PROPERTY_DATA_LABEL_TEXT,m_oldTextType,textType);
               m_oldTextType = textType;
            }
         }  
      }
   
      /**
       * Gathers the font button's changes while its dialog is open. They are forwarded as this
       * panel's events only when the dialog closes with fontDialogCancelled false; a cancelled
       * dialog discards them.
       */
      public void propertyChange(PropertyChangeEvent ev)
      {
         String propName = ev.getPropertyName();
      
         if (propName == "fontName")
         {
            m_oldFontName = (String) ev.getOldValue();
            m_newFontName = (String) ev.getNewValue();
            if (m_oldFontName != m_newFontName)
               m_bFontNameChange = true;
         }      
         if (propName == "fontStyle")
         {
            m_oldFontStyle = ((Integer) ev.getOldValue()).intValue();
            m_newFontStyle = ((Integer) ev.getNewValue()).intValue();
            if (m_oldFontStyle != m_newFontStyle)
               m_bFontStyleChange  = true;
         }
         if (propName == "fontSize")
         {
            m_oldFontSize = ((Integer) ev.getOldValue()).intValue();
            m_newFontSize = ((Integer) ev.getNewValue()).intValue();
            if (m_oldFontSize != m_newFontSize) 
               m_bFontSizeChange = true;
         }
         if (propName == "fontColor")
         {
            m_oldFontColor = (Color)ev.getOldValue();
            m_newFontColor = (Color)ev.getNewValue();
            if (m_oldFontColor != m_newFontColor)
               m_bFontColorChange = true;
         }
         
         // the font dialog was closed without cancelling, so forward the collected changes
         if ((propName == "fontDialogCancelled") && 
            (!((Boolean)ev.getNewValue()).booleanValue()))
         {
            // Each pending change is fired once and its flag cleared, so a second close without
            // edits fires nothing.
            if(m_bFontNameChange)
            {
              firePropertyChange("fontName",m_oldFontName,m_newFontName);
              m_bFontNameChange = false;
            }
            
            if(m_bFontStyleChange)
            {
              firePropertyChange("fontStyle",m_oldFontStyle,m_newFontStyle);
              m_bFontStyleChange = false;
            }
            
            if(m_bFontSizeChange)
            {
              firePropertyChange("fontSize",m_oldFontSize,m_newFontSize);
              m_bFontSizeChange = false;
            }
            
            if(m_bFontColorChange)
            {
              firePropertyChange("fontColor",m_oldFontColor,m_newFontColor);
              m_bFontColorChange = false;
            } 
         }
         if ((propName == "fontDialogCancelled") && 
            (((Boolean)ev.getNewValue()).booleanValue()))
         {
            m_bFontNameChange = false;
            m_bFontStyleChange = false;
            m_bFontSizeChange = false;
            m_bFontColorChange = false;
         }
      }
      
      /**
       * Width from DataLabelPanelWidth; height from the constructor's pie-dependent value.
       */
      public Dimension getPreferredSize() {
    
         int width = Integer.parseInt(plotArea.rBundle.getString("DataLabelPanelWidth"));      
         return new Dimension(width, height);
      }
      
      public Dimension getMinimumSize() {
      
         return getPreferredSize();
      
      }
      /**
       * Lets setColorPalette replace the font button's palette while this subpanel exists.
       */
      public FontButton getFontButton()
      {
         return fontButton;
      }
      
      /**
       * The provider is passed on to the font button so its own dialog uses the same help.
       */
      public void setHelpProvider(HelpProvider provider) {
            
                m_helpProvider = provider;
                fontButton.setHelpProvider(m_helpProvider);
            
      }
        
      public HelpProvider getHelpProvider() {
            
                return m_helpProvider;
            
      }
        
   
   }

//DATA TIP OPTION SUBPANEL
   static class DataTip extends JPanel  implements ItemListener {
    
      /**
       * Independent checkboxes whose bits in the tooltip mask are value 1, percent 4, and 8 for
       * either item or group.
       */
      MultiLineLabel label;
      JCheckBox value;
      JCheckBox percent;
      JCheckBox item;
      JCheckBox group;
   
      protected HelpProvider m_helpProvider;
      private final PlotArea plotArea;
   
   
      /**
       * Item and group are listed before value and percent, indented 24 pixels. Listeners are
       * added before _init, so loading the mask fires this panel's events.
       */
      public DataTip(PlotArea thePlotArea) {
      
         super();
         plotArea = thePlotArea;
         this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
         this.setBorder(BorderFactory.createEmptyBorder( 10, 10, 10, 10 ));
         label = new MultiLineLabel();
         label.setTextWrapper(WordWrapper.getTextWrapper());
         // The description embeds the graph-type noun from the outer panel.
         label.setText( MessageFormat.format(thePlotArea.rBundle.getString("displayed information"), new String[] { thePlotArea._getDataLabelString() }) );
      
         JPanel choicePanel = new JPanel();
         choicePanel.setLayout(new BoxLayout(choicePanel, BoxLayout.Y_AXIS));
         choicePanel.setBorder(BorderFactory.createEmptyBorder( 0, 24, 0, 0 ));
      
         String szValue = thePlotArea.rBundle.getString("Value");
         value = new JCheckBox( StringUtils.stripMnemonic( szValue ) );        
         value.setMnemonic( StringUtils.getMnemonicKeyCode( szValue ) );
         String szPercent = thePlotArea.rBundle.getString("Percent");
         percent = new JCheckBox( StringUtils.stripMnemonic( szPercent ) );
         percent.setMnemonic( StringUtils.getMnemonicKeyCode( szPercent ) );
         String szItem = thePlotArea.rBundle.getString("Item Label");
         item = new JCheckBox( StringUtils.stripMnemonic( szItem ) );
         item.setMnemonic( StringUtils.getMnemonicKeyCode( szItem ) );
         String szGroup = thePlotArea.rBundle.getString("Group Label");
         group = new JCheckBox( StringUtils.stripMnemonic( szGroup ) );
         group.setMnemonic( StringUtils.getMnemonicKeyCode( szGroup ) );        

         choicePanel.add(item);
         choicePanel.add(group);
         choicePanel.add(value);
         choicePanel.add(percent);
        
         value.setAlignmentX(LEFT_ALIGNMENT);
         percent.setAlignmentX(LEFT_ALIGNMENT);
         item.setAlignmentX(LEFT_ALIGNMENT);
         group.setAlignmentX(LEFT_ALIGNMENT);
      
         this.add(label);
         // The description is fixed at 33 pixels high and screen-wide.
         label.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 33));
         label.setMinimumSize(label.getPreferredSize());
         label.setMaximumSize(label.getPreferredSize());
         this.add(Box.createRigidArea( new Dimension(0,3) ));
         this.add(thePlotArea.createSeparator());
         this.add(Box.createRigidArea( new Dimension(0, 5) ));
         this.add(new JLabel(thePlotArea.rBundle.getString("Show")));
         this.add(choicePanel);
         this.add(Box.createVerticalGlue());
      
      
         label.setAlignmentX(LEFT_ALIGNMENT);        
         choicePanel.setAlignmentX(LEFT_ALIGNMENT);        
      
         value.addItemListener(this);
         percent.addItemListener(this);
         item.addItemListener(this);
         group.addItemListener(this);
      
         _init();
      }
   
   
      /**
       * Checks boxes from the outer m_tooltipType: bit 4 checks percent on percent graphs only
       * (elsewhere percent is disabled), and bit 1 checks value. Bit 8 checks item or group
       * according to the graph's series and group tooltip label types. Example: mask 9 with a
       * non-zero series label type and a zero group type checks value and item only.
       */
      public void _init() { 
      
         if (plotArea._isPercentGraph())
         {
            if ((4 & plotArea.m_tooltipType) == 4)
               percent.setSelected(true);
         }
         else
            percent.setEnabled(false);    
      
         if ((1 & plotArea.m_tooltipType) == 1)
            value.setSelected(true);
      
         if ((8 & plotArea.m_tooltipType) == 8)
         {
            if (plotArea.m_graph.getSeriesTooltipLabelType() != 0)
               item.setSelected(true);
            if (plotArea.m_graph.getGroupTooltipLabelType() != 0)
               group.setSelected(true);
         }
      
         // When data rows are shown as series, the arguments swap, so the item and group boxes
         // follow the data orientation. A false answer disables that box.
         boolean isReversed = plotArea.m_graph.isDataRowShownAsASeries();
         if (!plotArea.m_graph.isGroupSeriesTooltipSupported(isReversed?1:0))
            item.setEnabled(false);
         if (!plotArea.m_graph.isGroupSeriesTooltipSupported(isReversed?0:1))
            group.setEnabled(false);
      }
   
      public void setHelpProvider(HelpProvider provider) {
            
                m_helpProvider = provider;
            
      }
        
      public HelpProvider getHelpProvider() {
            
                return m_helpProvider;
            
      }
   
      /**
       * Recomputes the mask from enabled, checked boxes and writes the series and group label
       * types at once; a disabled box contributes nothing and sets its label type to 0. Example:
       * value, item and group checked give 1 | 8 | 8 = 9.
       */
      public void apply() {
      
         int newType = 0;
      
      
         if (value.isSelected())     
            newType |= 1;
      
         if (percent.isEnabled()&&percent.isSelected())
            newType |= 4;
      
         if (item.isEnabled()&&item.isSelected())
         {
            newType |= 8;
            plotArea.m_graph.setSeriesTooltipLabelType(1);
         }
         else
         {
            plotArea.m_graph.setSeriesTooltipLabelType(0);
         }
      
         if (group.isEnabled()&&group.isSelected())
         {
            newType |= 8;
            plotArea.m_graph.setGroupTooltipLabelType(1);
         }
         else
         {
            plotArea.m_graph.setGroupTooltipLabelType(0);
         }
      
         // An empty mask unchecks the outer tips box, whose item listener then disables the tips
         // Options button.
         plotArea.m_tooltipType = newType;
         if (plotArea.m_tooltipType == 0)
            plotArea.m_dataTipsBox.setSelected(false);
      
      }
   
   
      /**
       * Fires the mask the box would produce, computed from the outer m_tooltipType, without
       * storing it; the mask changes only in apply. Example: with mask 1, checking percent reports
       * 1 to 5.
       */
      public void itemStateChanged(ItemEvent ev) {
      
         if (ev.getStateChange() == ItemEvent.SELECTED) {
         
            if (ev.getSource() == value)
            {
               int newType = plotArea.m_tooltipType | 1;
               firePropertyChange(PROPERTY_DATA_TIPS_TEXT,plotArea.m_tooltipType,newType);
            }
            else if (ev.getSource() ==  percent)
            {
               int newType = plotArea.m_tooltipType | 4;
               firePropertyChange(PROPERTY_DATA_TIPS_TEXT,plotArea.m_tooltipType,newType);
            }
            else if (ev.getSource() ==  item)
            {
               int newType = plotArea.m_tooltipType | 8;
               firePropertyChange(PROPERTY_DATA_TIPS_TEXT,plotArea.m_tooltipType,newType);
            }
            else if (ev.getSource() ==  group)
            {
               int newType = plotArea.m_tooltipType | 8;
               firePropertyChange(PROPERTY_DATA_TIPS_TEXT,plotArea.m_tooltipType,newType);
            }
         }
         if (ev.getStateChange() == ItemEvent.DESELECTED) {        
         
            if (ev.getSource() == value)
            {
               int newType = plotArea.m_tooltipType & ~1;
               firePropertyChange(PROPERTY_DATA_TIPS_TEXT,plotArea.m_tooltipType,newType);
            }
            else if (ev.getSource() ==  percent)
            {
               int newType = plotArea.m_tooltipType & ~4;
               firePropertyChange(PROPERTY_DATA_TIPS_TEXT,plotArea.m_tooltipType,newType);
            }
            else if (ev.getSource() ==  item)
            {
               int newType = plotArea.m_tooltipType & ~8;
               firePropertyChange(PROPERTY_DATA_TIPS_TEXT,plotArea.m_tooltipType,newType);
            }
            else if (ev.getSource() ==  group)
            {
               int newType = plotArea.m_tooltipType & ~8;
               firePropertyChange(PROPERTY_DATA_TIPS_TEXT,plotArea.m_tooltipType,newType);
            }
         }  
      }
   
      /**
       * Bundle size plus 30 pixels of height under Motif or 10 under Metal; e.g. 150 becomes 180
       * or 160.
       */
      public Dimension getPreferredSize() {
      
         int width = Integer.parseInt(plotArea.rBundle.getString("DataTipPanelWidth"));
         int height = Integer.parseInt(plotArea.rBundle.getString("DataTipPanelHeight"));
         if (UIManager.getLookAndFeel() instanceof MotifLookAndFeel)
            height= height + 30;
         else if (UIManager.getLookAndFeel() instanceof MetalLookAndFeel)
            height= height + 10;
         return new Dimension(width, height);
      
      }
      public Dimension getMinimumSize() {

         return getPreferredSize();
      }
   
   }
   
   
   /**
    * True for graphs with any marker-typed series, Pareto graphs, types 41 to 54 whose converter
    * reports a non-point type, and types 67 to 69. The result decides both whether the marker
    * checkbox is shown and whether apply writes the marker flag.
    */
   private boolean _isDataMarkerSupported()
   {
      if ( _isCombinationType() || 
           ( m_graph.getGraphType() == Graph.PARETO ) ||
           ( (m_graph.getGraphType() >= 41) &&
             (m_graph.getGraphType() <= 54) &&
             (!m_graph.getGraphTypeConverter().isPointType())
           ) ||
           ( (m_graph.getGraphType() >= 67) &&
             (m_graph.getGraphType() <= 69) ) )
      {
         return true;
      }
      
      return false;
   }
   
   // owner of the dialog is the nearest enclosing Dialog or Frame
   private PanelDialog createPanelDialog(String strTitle, boolean modal, JPanel panel, boolean bHelpEnabled)
   {
      // Starting from this panel, each step moves to the next enclosing window, and the first
      // Dialog or Frame found becomes the owner. If the chain ends without one, the dialog gets a
      // null Frame owner.
      PanelDialog dialog = null;
      Container parent;
      for (parent = this; parent != null; parent = SwingUtilities.getWindowAncestor(parent))
      {
         if (parent instanceof Dialog)
         {
            dialog = new PanelDialog(this, (Dialog)parent, strTitle, modal, panel, bHelpEnabled);
            break;
         }
         if (parent instanceof Frame)
         {
            dialog = new PanelDialog(this, (Frame)parent, strTitle, modal, panel, bHelpEnabled);
            break;
         }
      }
      if (parent == null)
         dialog = new PanelDialog(this, (Frame)null, strTitle, modal, panel, bHelpEnabled);
      
      return dialog;
   }
   
   static class PanelDialog extends JDialog implements ActionListener, HelpContext {
    
      /**
       * Decides whether init adds a Help button.
       */
      private boolean m_bHelpEnabled = true;
    
      private JButton okButton;
      private JButton cancelButton;
      private JButton helpButton;
    
      protected JPanel m_panel;
    
      protected String m_strHelpContextID;
    
      /**
       * Margin around the content pane.
       */
      private final Border _sBorder = new EmptyBorder( 6, 6, 8, 5 );
   
      // button bar
      private final Border _sBorderButtons = new EmptyBorder( 8, 10, 0, 10 );
   
      /**
       * Snapshot of the DataTip boxes taken when the dialog is built, restored by Cancel.
       */
      private boolean value;
      private boolean percent;
      private boolean series;
      private boolean group;   
   
      /**
       * Snapshot of the DataLabel position, font colour, underline, font and text type, restored
       * by Cancel.
       */
      private int dataLabelPosition;
      private Color dataLabelcolor;
      private boolean dataLabelUnderLine;
      private Font dataLabelFont;
      private int dataLabelTextType;
      final PlotArea plotArea;
   
      /**
       * Owned by a frame; the other constructor takes a dialog owner. Both finish in _initDialog.
       */
      public PanelDialog( PlotArea thePlotArea, Frame frame, String strTitle, boolean modal, JPanel panel, boolean bHelpEnabled ) {
         super( frame );
         plotArea = thePlotArea;
         _initDialog(strTitle,modal,panel,bHelpEnabled);
      }
    
        /** 
         * 
         * @param strTitle  dialog title.
         * @param modal     display a dialog in modal mode or not.
         */
      public PanelDialog( PlotArea thePlotArea, Dialog dialog, String strTitle, boolean modal, JPanel panel, boolean bHelpEnabled ) {
         super( dialog );
         plotArea = thePlotArea;
         _initDialog(strTitle,modal,panel, bHelpEnabled);
      }
   
      /**
       * Takes the Cancel snapshot from the panel before building the content, then packs and
       * centres the dialog. Any exception is logged through the outer panel's error handler when
       * one is set, or printed otherwise, leaving the dialog partly built.
       */
      private void _initDialog(String strTitle, boolean modal, JPanel panel, boolean bHelpEnabled) {
      
         m_bHelpEnabled = bHelpEnabled;
            
         this.setTitle(strTitle);
         this.setModal(modal);
      
      
         try {
         
            this.m_panel = panel;
         
            if (panel instanceof DataTip)
            {
               value = ((DataTip)panel).value.isSelected();
               percent = ((DataTip)panel).percent.isSelected();
               series = ((DataTip)panel).item.isSelected();
               group = ((DataTip)panel).group.isSelected();
            }
         
            if (panel instanceof DataLabel)
            {
               dataLabelPosition = ((DataLabel)panel).position.getSelectedIndex();
               dataLabelcolor = ((DataLabel)panel).fontButton.getComponentForeground();
               dataLabelUnderLine = ((DataLabel)panel).fontButton.isUnderlineStyle();
               // A new Font is built from the button's current name, style and size.
               dataLabelFont = new Font(((DataLabel)panel).fontButton.getComponentFont().getName(),
                  ((DataLabel)panel).fontButton.getComponentFont().getStyle(),
                  ((DataLabel)panel).fontButton.getComponentFont().getSize());
               dataLabelTextType = ((DataLabel)panel).textType;
            }
         
         
            // init resets the outer recorded size to -1 before pack gives the dialog its size.
            init();
            this.pack();
                
         // Make certain, that the dialog's size does not exceed the
         // size of the screen.
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Dimension screenSize = toolkit.getScreenSize();
            Dimension dlgSize = this.getSize();
         
            // The clamped copy only feeds the centring below; the dialog keeps its packed size.
            if ( dlgSize.height > screenSize.height )
            {
                dlgSize.height = screenSize.height;
            }
            if ( dlgSize.width > screenSize.width )
            {
                dlgSize.width = screenSize.width;
            }
         
            // The outer panel records the packed size, and the closing listener updates it to the
            // size at close.
            plotArea.m_initialWidth = this.getWidth();
            plotArea.m_initialHeight = this.getHeight();
            
            // Example: a 400×300 dialog on a 1280×1024 screen is placed at (440, 362).
            this.setLocation((screenSize.width - dlgSize.width)/2, (screenSize.height - dlgSize.height)/2);
         
            WindowListener l = new WindowAdapter() {
               public void windowClosing(WindowEvent e) {
                  plotArea.m_initialWidth = ((PanelDialog)e.getSource()).getWidth();
                  plotArea.m_initialHeight = ((PanelDialog)e.getSource()).getHeight();
               }
            };
            this.addWindowListener(l);

         } catch(Exception e) { 
            if (plotArea.m_eh != null)
               plotArea.m_eh.log("Error initiating panel dialog",getClass().getName(),"PanelDialog");
            else
               e.printStackTrace();
         }
      }
    
        /**
         * return the help context id.
         * @return the help context id
         */
        public String getHelpContextID()  {

            // Pie data-label dialogs get the _A ID and other data-label dialogs _B; any other
            // panel falls back to this class's name.
            if(m_panel instanceof DataLabel)
            {
              if(plotArea._isPie())
              {
                return "oracle.dss.graph.gui.PlotArea.DataLabelOptionDialog_A";
              }
              return "oracle.dss.graph.gui.PlotArea.DataLabelOptionDialog_B";    
            }
            else if(m_panel instanceof DataTip) 
            {
              return "oracle.dss.graph.gui.PlotArea.DataTipOptionDialog"; 
            }
            return getClass().getName();
        }

        /**
         * set the help context id.
         * @param  id  the help context id.
         */
        public void setHelpContextID(String id) {

            m_strHelpContextID = id;
        
        }
        
        public void setHelpEnabled(boolean b) {
   
              m_bHelpEnabled = b;
    
        }
        
        public boolean isHelpEnabled() {
    
              return m_bHelpEnabled;
    
        }   
   
      /**
       * Wraps the subpanel in a GrayPane on a dark look colour and adds a button bar with an
       * optional Help button, OK as the default button, and Cancel.
       */
      private void init() throws Exception {
      
         plotArea.m_initialWidth = -1;
         plotArea.m_initialHeight = -1;
      
         JComponent component = (JComponent)this.getContentPane();
         component.setLayout(new BoxLayout(component,BoxLayout.Y_AXIS));
      
        //Dialog looks darker than advanderd dialog so the labels seem to blend into background.
        //added a little gray border
      
         component.setBorder(_sBorder);
         component.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));
      
         component.add(new GrayPane(m_panel));
      
        // button bar with accept, cancel buttons
         DialogButtonBar bbar = new DialogButtonBar();
         bbar.setBorder(_sBorderButtons);
       
         // Help is added only when enabled, in the cancel slot of the button bar.
         if ( m_bHelpEnabled )
         {
            String szHelp = plotArea.rBundle.getString("Help");
            helpButton = new JButton( StringUtils.stripMnemonic( szHelp ) );
            helpButton.setMnemonic( StringUtils.getMnemonicKeyCode(szHelp));
            bbar.add( helpButton, DialogButtonBar.CONSTRAINT_CANCEL );
            helpButton.addActionListener(this);
         }

       
         JPanel buttonPanel = new JPanel();
      
         okButton = new JButton(plotArea.rBundle.getString("OK"));
         bbar.add(okButton,DialogButtonBar.CONSTRAINT_NULL);
         okButton.addActionListener(this);
         getRootPane().setDefaultButton(okButton);
      
         cancelButton = new JButton(plotArea.rBundle.getString("Cancel"));
         bbar.add(cancelButton,DialogButtonBar.CONSTRAINT_FINISH);
         cancelButton.addActionListener(this);
      
         // Escape anywhere in the window fires this dialog's actionPerformed with cancelButton as
         // source, taking the Cancel branch.
         cancelButton.registerKeyboardAction(this,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0),
            JComponent.WHEN_IN_FOCUSED_WINDOW
            );
      
         this.getContentPane().add(bbar);                
      
         this.setResizable(true);
         this.addComponentListener(new ComponentAdapter() {
           
                 /*
                  *  This JDialog contains components whose
                  *  layout depends on there being the space
                  *  availabe.  Therefore cannot allow this
                  *  JDialog to be resized too small.
                  */            
               public void componentResized(ComponentEvent ev)
               {
                  // The size is captured before invokeLater. If either side is under the minimum,
                  // both are later raised to at least the preferred size on the event thread, e.g.
                  // 250×220 with preferred 320×200 becomes 320×220.
                  final Dimension size = getSize();
                  if ( (size.width < getMinimumSize().width) ||
                       (size.height < getMinimumSize().height) )
                  {
                     java.awt.EventQueue.invokeLater(new Runnable() {
                        public void run()
                        {
                           setSize(Math.max(size.width, getPreferredSize().width), Math.max(size.height, getPreferredSize().height));
                        }
                     });
                  }
               }
            }
            );
      }
    
   
      /**
       * Hiding the modal dialog returns control to the show call in the outer actionPerformed.
       */
      public void actionPerformed(ActionEvent ev) {
      
         if (ev.getSource() == cancelButton)
         {
            this.setVisible(false);
            // Cancel hides the dialog, repaints the owner and restores the snapshot.
            this.getParent().repaint();
            resetValues();
         }
         else if (ev.getSource() == okButton)
         {
            this.setVisible(false);
         
            // OK applies a DataTip at once, updating the outer m_tooltipType; data-label changes
            // wait for PlotArea.apply.
            if (m_panel instanceof DataTip)
               plotArea.m_dataTip.apply();
         
         }
         else if (ev.getSource() == helpButton)
         {
            try {
                        // Help asks the outer panel's provider to show help for this dialog.
                        if (plotArea.getHelpProvider() != null) {
                           plotArea.getHelpProvider().showHelp(this);
                        }
                    } catch (HelpUnavailableException e) {
                        //Ignore, no help available for this component or the help system is
                        //not working properly. These are general errors with the help system
                    }
         
         }
      
      }
    
      /**
       * Restores the boxes, position, font and selected text-type button from the
       * construction-time snapshot. Setting them fires the subpanels' item listeners, so property
       * events report the restoration.
       */
      public void resetValues() {
         if (m_panel instanceof DataTip)
         {
            ((DataTip)m_panel).value.setSelected(value);
            ((DataTip)m_panel).percent.setSelected(percent);
            ((DataTip)m_panel).item.setSelected(series);
            ((DataTip)m_panel).group.setSelected(group);
         }
      
         if (m_panel instanceof DataLabel)
         {
            ((DataLabel)m_panel).position.setSelectedIndex(dataLabelPosition);
            ((DataLabel)m_panel).fontButton.setComponentForeground(dataLabelcolor);
            ((DataLabel)m_panel).fontButton.setUnderlineStyle(dataLabelUnderLine);
            ((DataLabel)m_panel).fontButton.setComponentFont(dataLabelFont);
            // Only text types 0 to 3 reselect a radio button; any other value leaves the current
            // choice.
            if(dataLabelTextType == 0){
                ((DataLabel)m_panel).value.setSelected(true);
            }
            else if(dataLabelTextType == 1){
                ((DataLabel)m_panel).percent.setSelected(true);
            }
            else if(dataLabelTextType == 2){
                ((DataLabel)m_panel).item.setSelected(true);
            }
            else if(dataLabelTextType == 3){
                ((DataLabel)m_panel).itemPercent.setSelected(true);
            }
         }
      }
   }   
   
   /**
    * Loaded by updateResourceBundle and read by the subpanels and PanelDialog through the outer
    * instance.
    */
   private ResourceBundle rBundle = null;
  
   boolean isSetFocus = true;
  
   protected HelpProvider m_helpProvider;

   /**
    * Graph type cached by _initialize and setGraph. Most type tests read it;
    * _isDataMarkerSupported and a few checks query the graph directly.
    */
   protected int m_currentType;
   
   protected JLabel m_backgroundLabel;
   protected JLabel m_borderLabel;
   protected JLabel m_seriesLabel;   
   protected JLabel m_horzLabel;
   protected JLabel m_vertLabel;
   
   protected ColorChoice m_backgroundColor;
   protected ColorChoice m_borderColor;
   
   protected JCheckBox m_horzBox;
   protected JCheckBox m_vertBox;
   protected JCheckBox m_dataLabelBox;
   protected JCheckBox m_dataTipsBox;
   protected JCheckBox m_dataMarkerBox;
   
   protected LineWidth m_horzLineWidth;
   protected LineWidth m_vertLineWidth;
   
   protected ColorChoice m_horzColor;
   protected ColorChoice m_vertColor;
   
   protected JButton m_dataLabelOption;
   protected JButton m_dataTipsOption;

   protected Series m_series;

   protected Color m_oldBackgroundColor;

   /**
    * Working border colour: the border picker's selection, or null (c_Transparent) for a
    * transparent border; apply writes it.
    */
   protected Color m_bColor;
   /**
    * Exact graph colours remembered by _init for setColorPalette: plot background here, then the
    * Y1 tick, the other grid tick and the border.
    */
   protected Color m_bgColor;
   protected Color m_yColor;
   protected Color m_oColor;
   protected Color m_bdColor;

   protected Color m_oldHorzColor;
   protected int m_oldHorzLineWidth;

   protected Color m_oldVertColor;
   protected int m_oldVertLineWidth;

   /**
    * Tooltip bitmask shared with DataTip: 1 value, 4 percent, 8 item or group label; 0 means no
    * tips.
    */
   protected int m_tooltipType;
   /**
    * Pie label position that apply writes when labels are on; _init keeps it at 1 or above.
    */
   protected int m_textType;
   
   protected DataTip m_dataTip;
   
   protected DataLabel m_dataLabel;
   
   protected ComponentAdapter m_componentListener;
   /**
    * Palette model from setColorPalette. m_bColorPaletteSet switches colour loading to
    * nearest-colour matching instead of growing the palette.
    */
   protected ArrayTwoDModel m_colorPalette = null;
   protected boolean m_bColorPaletteSet = false;
   
   protected boolean m_bHelpEnabled;
   
   protected ErrorHandler m_eh = null;
   
   protected String m_strHelpContextID;
   //background color panel
   protected JPanel m_backgroundColorPanel;
   
   //border color panel
   protected JPanel m_borderColorPanel;
   
   //horizontal grid lines panel
   protected JPanel m_horzGridLinesPanel;
   
   //vertical grid lines panel
   protected JPanel m_vertGridLinesPanel;
   
   //data labels panel
   protected JPanel m_dataLabelsPanel;
  
   //data tips panel
   protected JPanel m_dataTipsPanel;
   
   //data marker panel
   protected JPanel m_dataMarkerPanel;
  
   
   /**
    * Null, so a null m_bColor stands for a transparent border in apply's comparisons.
    */
   private static Color c_Transparent = null;
   
   //Size of the option dialog
   int m_initialWidth = -1;
   /**
    * Set to -1 by PanelDialog.init, then to the packed size, then to the size when the window is
    * closed.
    */
   int m_initialHeight = -1;
   
    // Public property names.

    /**
     * Background color event name.
     */
    public static final String PROPERTY_BACKGROUND_COLOR =
        "BackgroundColor";

        
        
    /**
     * Border Color Event name
     */
    public static final String PROPERTY_BORDER_COLOR = "BorderColor";
    
   
    /**
     * Horizontal grid visible
     */
    public static final String PROPERTY_HORIZONTAL_GRID_VISIBLE =
        "HorizontalGridVisible";

    /**
     * Horizontal Grid Color
     */
    public static final String PROPERTY_HORIZONTAL_GRID_COLOR =
        "HorizontalGridColor";
    
    /**
     * Horizontal Grid Line Width
     */
    public static final String PROPERTY_HORIZONTAL_GRID_LINE_WIDTH =
        "HorizontalGridLineWidth";

    /**
     * Vertical grid visible
     */
    public static final String PROPERTY_VERTICAL_GRID_VISIBLE =
        "VerticalGridVisible";

    /**
     * Vertical Grid Color
     */
    public static final String PROPERTY_VERTICAL_GRID_COLOR =
        "VerticalGridColor";

    /**
     * Vertical Grid Line Width
     */
    public static final String PROPERTY_VERTICAL_GRID_LINE_WIDTH =
        "VerticalGridLineWidth";

    /**
     * Data Labels Position
     */     
    public static final String PROPERTY_DATA_LABEL_POSITION = "DataLabelPosition";
    

    /**
     * Data labels visible
     */     
    public static final String PROPERTY_DATA_LABEL_VISIBLE = "DataLabelVisible";

	/**
     * Data labels text type
     */     
    public static final String PROPERTY_DATA_LABEL_TEXT = "DataLabelText";
    
   /**
     * Data Tips visible
     */     
    public static final String PROPERTY_DATA_TIPS_VISIBLE = "DataTipsVisible";
     
    /**
     * Data Marker visible
     */
    public static final String PROPERTY_DATA_MARKER_VISIBLE = "DataMarkerVisible";
    
    /**
     * Data Tips text
     */     
    public static final String PROPERTY_DATA_TIPS_TEXT = "DataTipsText";


    //backgroun color column
    public static final int COLOR_COLUMN = 1<<0;
    //series line column
    public static final int LINE_COLUMN = 1<<1;
    //symbol column
    public static final int MARKER_SHAPE_COLUMN = 1<<2;
    //axis column
    public static final int YAXIS_COLUMN = 1<<4;
    //marker type column
    public static final int MARKER_TYPE_COLUMN = 1<<5;
    //fit line column
    public static final int FITLINE_COLUMN  = 1<<6;
     
}
