/*
 * Toggle button that shows or hides the legend area of the selected graph. selectedAction stores
 * the UIGraph, copies the legend area's visibility into the selected state and disables the button
 * for graph types at or below 10 and for Graph.PARETO. actionPerformed writes the selected state
 * to the legend area and fires PROPERTY_LEGEND_VISIBLE. update re-evaluates only enablement.
 * m_enable is false while selectedAction runs, and actionPerformed ignores events during that
 * time.
 */
package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;
import oracle.dss.graph.UIGraph;

public class LegendTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener
{
  /**
   * Fired after each click, with the old value always the negation of the new selected state.
   */
  public static final String PROPERTY_LEGEND_VISIBLE = "LegendVisible";

  /**
   * Target graph, either a UIGraph or null; actionPerformed and update cast it to UIGraph.
   */
  Object m_currentDataView = null;
  private static final Insets insets0 = new Insets(0,0,0,0);
  private ResourceBundle rBundle = null;
  /**
   * Cleared by selectedAction while it synchronizes the button, so actionPerformed does nothing
   * during that time.
   */
  private boolean m_enable = true;
  protected boolean m_bRolloverIconEnabled = false;
  /**
   * Stays null under OracleLookAndFeel; cleanUp then removes null, which AWT ignores.
   */
  private MouseListener m_mouseListener;
  
  static Class legendToolClass;
  
  public LegendTool()
  {
    // A zero margin keeps the icon flush with the button edge.
    setMargin(insets0);
    setEnabled(false);
    setIcon(makeImage("images/s_legend_18t.gif"));
    addActionListener(this);
    setBorderPainted(false);
    // Loaded before the tooltip lookup on the next line, which needs the bundle.
    updateResourceBundle(java.util.Locale.getDefault());
    setToolTipText(rBundle.getString("ShowLegend"));
    
    if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel == false)
    {
        // Fixed button size outside the Oracle look and feel.
        setPreferredSize(new Dimension(24, 24));
        setMinimumSize(getPreferredSize());
        setMaximumSize(getPreferredSize());

        // Hover border: shown on enter when rollover icons are off, but a disabled button shows it
        // only if selected; exit restores the border to the selected state.
        m_mouseListener = new MouseAdapter()
        {
            @Override
            public void mouseEntered(MouseEvent event)
            {		
                if ( !isRolloverIconEnabled() )
                    setBorderPainted(true);
                if ( !isEnabled() )
                    setBorderPainted(isSelected());
            }

            @Override
            public void mouseExited(MouseEvent event)
            {
                if ( !isRolloverIconEnabled() )
                    setBorderPainted(isSelected());  
            }
        };
        addMouseListener(m_mouseListener);
    }
  }

  /**
   * Localize the tooltip.
   */
  public void setLocale(java.util.Locale l)
  {
    super.setLocale(l);
    // The tooltip is re-read after the bundle reload so it uses the new locale.
    updateResourceBundle(l);
    setToolTipText(rBundle.getString("ShowLegend"));
  }

  /**
   * Updates the button state for the selected dataview.
   */
  public void selectedAction(ControllerEvent e, UIDataview lastSelectedDataView, ToolBar toolBar)
  {
    m_enable = false;
    if ( lastSelectedDataView instanceof UIGraph )
    {
      // The button mirrors the legend's current visibility, and the border follows that state.
      setSelected(((UIGraph)lastSelectedDataView).getUILegendArea().isVisible());
      setBorderPainted(isSelected());
      // Example: type 10 disables the button and type 11 enables it, unless the type equals
      // Graph.PARETO.
      if( ((UIGraph)lastSelectedDataView).getGraphType() <= 10 ||
          ((UIGraph)lastSelectedDataView).getGraphType() == Graph.PARETO )
        setEnabled(false);
      else
        setEnabled(true);
      // Set only for graphs; actionPerformed relies on this field to reach the legend area.
      m_currentDataView = lastSelectedDataView;
    }
    else
    {
      // A non-graph selection clears the target and disables the button, but leaves its selected
      // state as it was.
      m_currentDataView = null;
      setEnabled(false);
    }
    m_enable = true;
  }

  /**
   * Handle when the button is selected.
   *   Show/hide legend
   */
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
    // Events that arrive while selectedAction runs, or null events, are dropped.
    if (e == null || m_enable == false)
      return;

    if(e.getSource() == this)
    {  
      ((UIGraph)m_currentDataView).getUILegendArea().setVisible(isSelected());
      setBorderPainted(isSelected());
      firePropertyChange(PROPERTY_LEGEND_VISIBLE, !isSelected(), isSelected());
	}
  }

  /**
   * Update GUI element
   */
  public void update()
  {
	// Without a graph there is nothing to evaluate, and the button keeps its current state.
	if(m_currentDataView == null)
      return;
    // Uses the same rule as selectedAction; the selected state is not refreshed here.
    if( ((UIGraph)m_currentDataView).getGraphType() <= 10 ||
        ((UIGraph)m_currentDataView).getGraphType() == Graph.PARETO )
      setEnabled(false);
    else
      setEnabled(true);
  }

  /**
   * Convenience method for returning the image icon.
   * @param name Name of the image.
   * @return the image icon.
  */
  private ImageIcon makeImage(String name)
  {
    // Resolves the image relative to this class, caching the Class after the first call.
    return new ImageIcon (ImageUtils.getImageResource((legendToolClass == null ? legendToolClass = loadClass("oracle.dss.graph.gui.LegendTool") : legendToolClass), name));
  }

  /**
   * Loads the resource bundle for the given locale.
   */
  private void updateResourceBundle(Locale locale)
  {
    // A null locale loads the bundle for the JVM's default locale.
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  /**
   * Clean up method to remove listeners.
   */
  public void cleanUp()
  {
    removeMouseListener(m_mouseListener);
	removeActionListener(this);
  }
  
  /**
   * Enable/disable rollover effects. 
   */
  public void setRolloverIconEnabled(boolean enable)
  {
    // Rollover on installs the plain icon plus a rollover icon for both states; off restores the
    // 18t icon and clears both rollover icons.
    m_bRolloverIconEnabled = enable;
    if(m_bRolloverIconEnabled)
    {
      setIcon(makeImage("images/s_legend.gif"));
      setRolloverIcon(makeImage("images/l_legend.gif"));
      setRolloverSelectedIcon(makeImage("images/l_legend.gif"));
    }
    else
    {
      setIcon(makeImage("images/s_legend_18t.gif"));
      setRolloverIcon(null);
      setRolloverSelectedIcon(null);
    }
    
    // Built after setIcon so the greyed disabled icon matches the icon now in use.
    Image disImage = GrayFilter.createDisabledImage(((ImageIcon)getIcon()).getImage());
    this.setDisabledIcon(new ImageIcon(disImage));
  }
  
  /**
   * Returns true if rollover effect enabled, otherwise false. 
   */
  public boolean isRolloverIconEnabled()
  {
    return m_bRolloverIconEnabled;
  }

	/**
	 * Wraps ClassNotFoundException in an unchecked Error so the lazy lookup in makeImage needs no
	 * throws clause.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// converting CNFE to NCDFE
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
