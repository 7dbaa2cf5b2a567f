/*
 * Builds a Swing page-setup panel that edits page orientation and print scaling for one or more
 * ViewPrinter objects, and writes the choices back to them. The constructor copies the first
 * printer's page format, loads a resource bundle for the first dataview's locale and calls _init.
 * _init lays out the orientation, scaling, graph, table/crosstab and paper-size sections, keeping
 * those allowed by m_mask and the view types present, then calls _initiate to load the first
 * printer's settings into the controls. actionPerformed enables and disables dependent controls as
 * radio buttons change, and apply copies the current control state to every printer.
 * setUIComponentMask, setViewPrinter and setLocale each rebuild through _init once the panel
 * exists, which reloads the controls from the printers.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.spinBox.SpinBox;
import oracle.bali.ewt.spinBox.SpinBoxModel;
import oracle.bali.ewt.spinBox.SpinBuddy;
import oracle.bali.ewt.spinBox.SpinButtonEvent;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.ErrorHandler;

/**
 * PageSetupGeneralPanel is a UI panel for modifying the general page setup properties of a 
 * dataview.
 **/


public class PageSetupGeneralPanel extends JPanel
implements ActionListener,PropertyChangeListener
{
    /**
     * Printers being edited. Element 0 supplies the initial control values, the locale and the
     * paper size; apply writes to every element.
     */
    protected ViewPrinter[] m_viewPrinter;
	/**
	 * Working copy of the first printer's page format, or a default PageFormat. apply sets its
	 * orientation and hands this one object to every printer.
	 */
	protected PageFormat m_pageFormat;
	protected JPanel m_orientationPanel;
	protected JLabel m_orientationLabel;
	protected JPanel m_graphScalePanel;
	protected JLabel m_graphScaleLabel;
	protected JPanel m_scaleLablePanel;
	protected JPanel m_scalePanel;
	protected JLabel m_scaleLabel;
	protected JPanel m_paperSizePanel;

	protected JPanel m_leftPanel;
	protected JPanel m_rightPanel;
	protected JPanel m_mainPanel;

	protected JRadioButton m_potraitRadioButton;
	protected JLabel m_potraitLabel;
	protected JRadioButton m_landscapeRadioButton;
	protected JLabel m_landscapeLabel;
	protected JRadioButton m_actualSizeRadioButton;
	protected JRadioButton m_graphFitToRadioButton;
    protected JCheckBox m_pRatioCheckBox;
    protected JCheckBox m_pFontSizeCheckBox;

	protected JRadioButton m_zoomRadioButton;
	protected JRadioButton m_fullFitRadioButton;
	protected MyNumericSpinBox m_zoomNumericSpinBox;
	protected JLabel m_zoomLabel;
	protected NumericSpinBox m_widthNumericSpinBox;
	protected JLabel m_widthLabel;
	protected NumericSpinBox m_heightNumericSpinBox;
	protected JLabel m_heightLabel;
	protected JLabel m_pageSizeLabel;
	protected JLabel m_sizeLabel;
	protected String m_papeSize = "";

	/**
	 * Bit set of the SHOW_* flags that picks which sections _init adds. The initial -1 has every
	 * bit set, so every section is a candidate until _init clears the graph or table bit for view
	 * kinds that are absent.
	 */
	protected int m_mask = -1;

    protected boolean m_bHelpEnabled;
    protected ErrorHandler m_eh=null;
    protected String m_strHelpContextID;
    private boolean isVersionSupportOrientation = false;
    private ResourceBundle rBundle=null;
	/**
	 * Stays false until the JPanel constructor has returned. Any setLocale call made before then
	 * only sets the component locale and skips the bundle reload and rebuild, which need fields
	 * assigned later.
	 */
	private boolean m_bSuperCalled = false;

	/**
	 * Flags for setUIComponentMask, combined with bitwise OR. For example 1 | 8 = 9 shows only the
	 * orientation and paper-size sections, because neither scaling bit (2 or 4) is set.
	 */
	public static final int SHOW_ORITATION = 1;
	public static final int SHOW_GRAPH_SCALING = 2;
	public static final int SHOW_GRIDVIEW_SCALING = 4;
	public static final int SHOW_PAPER_SIZE = 8;

	/**
     * PageSetupGeneralPanel constructor
     * @param viewprinters an array of ViewPrinters representing the views to modify.
     *
     **/
	public PageSetupGeneralPanel(ViewPrinter[] viewprinters)
	{
		// The flag is set right after super() so that later setLocale calls reload the bundle and
		// rebuild.
		super();
		m_bSuperCalled = true;

        // With a null array no fields besides the flag are set. m_mainPanel stays null, so the
        // rebuild in later setter calls is skipped, and getPreferredSize falls back to the
        // superclass because rBundle is null.
        if(viewprinters == null)
            return;

		// The format is cloned so that orientation edits stay off the printer's own format until
		// apply passes the copy in. An empty array fails here with ArrayIndexOutOfBoundsException.
		if (viewprinters[0].getPageFormat()!= null)
			m_pageFormat = (PageFormat)(viewprinters[0].getPageFormat().clone());
		else
			m_pageFormat = new PageFormat();

		m_viewPrinter=viewprinters;
		// The bundle must be loaded before _init, since every label and accessible name is read
		// from it.
		updateResourceBundle(m_viewPrinter[0].getDataview().getLocale());
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		m_mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		// Integer.parseInt throws NumberFormatException if either bundle entry is not a plain
		// integer.
		int width = Integer.parseInt(rBundle.getString("PageSetupGeneralPanelWidth"));
		int height = Integer.parseInt(rBundle.getString("PageSetupGeneralPanelHeight"));
        // The configured width is ignored; the panel takes the screen width.
        m_mainPanel.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,height));
		 // Minimum, preferred and maximum are made equal so that BoxLayout, which honours maximum
		 // sizes, cannot stretch or shrink the main panel.
		 m_mainPanel.setMinimumSize(m_mainPanel.getPreferredSize());
        m_mainPanel.setMaximumSize(m_mainPanel.getPreferredSize());
		add(m_mainPanel);

		_init();
	}

	/**
	 * Builds every section afresh, so it can run again after a mask, printer or locale change.
	 * Each run makes new components and listeners and finishes with _initiate, so any edits not
	 * yet applied are replaced by the printers' current values.
	 */
	private void _init()
	{
		// Clearing first keeps a repeated call from stacking a second copy of each section.
		m_mainPanel.removeAll();

		/**************************************************************
		Orientation panel.
		**************************************************************/

		m_orientationPanel = new JPanel();
		m_orientationPanel.setLayout(new BoxLayout(m_orientationPanel, BoxLayout.Y_AXIS));
		// The height of 60 holds the header row plus the two option rows, at 20 pixels each.
		m_orientationPanel.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,60));
        m_orientationPanel.setMinimumSize(m_orientationPanel.getPreferredSize());
        m_orientationPanel.setMaximumSize(m_orientationPanel.getPreferredSize());

		JPanel _p = new JPanel();
		_p.setLayout(new BoxLayout(_p, BoxLayout.X_AXIS));
		_p.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,20));
        _p.setMinimumSize(_p.getPreferredSize());
        _p.setMaximumSize(_p.getPreferredSize());

		String label=rBundle.getString("Orientation");
		m_orientationLabel = new JLabel(label);
		m_orientationLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		// The label is pinned to its text width plus 5 pixels, measured from the font metrics, so
		// BoxLayout keeps it at that width.
		int labelWidth = getToolkit().getFontMetrics(m_orientationLabel.getFont()).stringWidth(m_orientationLabel.getText());
		m_orientationLabel.setPreferredSize(new Dimension(labelWidth + 5, m_orientationLabel.getPreferredSize().height));
		m_orientationLabel.setMinimumSize(m_orientationLabel.getPreferredSize());
        m_orientationLabel.setMaximumSize(m_orientationLabel.getPreferredSize());
        _p.add(m_orientationLabel);

		m_orientationPanel.add(_p);

		JPanel  _p2 = new JPanel();
		_p2.setLayout(new BoxLayout(_p2, BoxLayout.X_AXIS));
        _p2.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,20));
        _p2.setMinimumSize(_p2.getPreferredSize());
        _p2.setMaximumSize(_p2.getPreferredSize());

		String portraitString = rBundle.getString("Portrait");
		// One bundle string supplies both the displayed button text and its mnemonic key.
		m_potraitRadioButton = new JRadioButton(StringUtils.stripMnemonic(portraitString));
        m_potraitLabel = new JLabel();

        m_potraitRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(portraitString));
		m_potraitLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        // The icon is looked up relative to this class, so the image has to sit in an images
        // folder beside it.
        m_potraitLabel.setIcon(new ImageIcon(ImageUtils.getImageResource(PageSetupGeneralPanel.class,"images/portrait.gif")));
        m_potraitRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("PortraitADA"));

        // The 12-pixel strut indents each option under its section header.
        _p2.add(Box.createHorizontalStrut(12));
        _p2.add(m_potraitRadioButton);
        _p2.add(m_potraitLabel);

        m_orientationPanel.add(_p2);

		JPanel  _p3 = new JPanel();
		_p3.setLayout(new BoxLayout(_p3, BoxLayout.X_AXIS));
		_p3.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,20));
        _p3.setMinimumSize(_p3.getPreferredSize());
        _p3.setMaximumSize(_p3.getPreferredSize());

		String string = rBundle.getString("Landscape");
		m_landscapeRadioButton = new JRadioButton(StringUtils.stripMnemonic(string));
		m_landscapeLabel = new JLabel();
        m_landscapeRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(string));
        m_landscapeLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		m_landscapeLabel.setIcon(new ImageIcon(ImageUtils.getImageResource(PageSetupGeneralPanel.class,"images/landscape.gif")));
        m_landscapeRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("LandscapeADA"));

        _p3.add(Box.createHorizontalStrut(12));
        _p3.add(m_landscapeRadioButton);
        _p3.add(m_landscapeLabel);

        m_orientationPanel.add(_p3);

        // The group keeps portrait and landscape mutually exclusive; apply treats anything other
        // than portrait as landscape.
        ButtonGroup currGroup = new ButtonGroup();
        currGroup.add(m_potraitRadioButton);
        currGroup.add(m_landscapeRadioButton);

		/**************************************************************
		Scaling panel.
		**************************************************************/
		m_scaleLablePanel = new JPanel();
		// This header row is shared by the graph and table sections, and _init adds it when either
		// of their bits remains in the mask.
		m_scaleLablePanel.setLayout(new BoxLayout(m_scaleLablePanel, BoxLayout.Y_AXIS));
		m_scaleLablePanel.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,20));
        m_scaleLablePanel.setMinimumSize(m_scaleLablePanel.getPreferredSize());
        m_scaleLablePanel.setMaximumSize(m_scaleLablePanel.getPreferredSize());

		JPanel _p7 = new JPanel();
		_p7.setLayout(new BoxLayout(_p7, BoxLayout.X_AXIS));
		_p7.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,20));
        _p7.setMinimumSize(_p7.getPreferredSize());
        _p7.setMaximumSize(_p7.getPreferredSize());

		JLabel _scaleLabel=new JLabel(rBundle.getString("Scaling"));
        _p7.add(_scaleLabel);

        m_scaleLablePanel.add(_p7);
		/**************************************************************
		Graph panel.
		**************************************************************/

		m_graphScalePanel = new JPanel();
		m_graphScalePanel.setLayout(new BoxLayout(m_graphScalePanel, BoxLayout.Y_AXIS));
		// The height of 90 fits the five 18-pixel rows: the header, the two radio buttons and the
		// two check boxes.
		m_graphScalePanel.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,90));
        m_graphScalePanel.setMinimumSize(m_graphScalePanel.getPreferredSize());
        m_graphScalePanel.setMaximumSize(m_graphScalePanel.getPreferredSize());

		JPanel _p5 = new JPanel();
		_p5.setLayout(new BoxLayout(_p5, BoxLayout.X_AXIS));
		_p5.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,18));
        _p5.setMinimumSize(_p5.getPreferredSize());
        _p5.setMaximumSize(_p5.getPreferredSize());

		string=rBundle.getString("Graph Scaling");
		m_graphScaleLabel = new JLabel(string);
		m_graphScaleLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		 labelWidth = getToolkit().getFontMetrics(m_graphScaleLabel.getFont()).stringWidth(m_graphScaleLabel.getText());
		m_graphScaleLabel.setPreferredSize(new Dimension(labelWidth + 5, m_graphScaleLabel.getPreferredSize().height));
		m_graphScaleLabel.setMinimumSize(m_graphScaleLabel.getPreferredSize());
        m_graphScaleLabel.setMaximumSize(m_graphScaleLabel.getPreferredSize());

        _p5.add(Box.createHorizontalStrut(12));
		_p5.add(m_graphScaleLabel);

		m_graphScalePanel.add(_p5);

		JPanel _p6 = new JPanel();
		_p6.setLayout(new BoxLayout(_p6, BoxLayout.X_AXIS));
		_p6.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,18));
        _p6.setMinimumSize(_p6.getPreferredSize());
        _p6.setMaximumSize(_p6.getPreferredSize());

		string=rBundle.getString("Actual size(100%)");
		m_actualSizeRadioButton = new JRadioButton(StringUtils.stripMnemonic(string));
        m_actualSizeRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(string));
        m_actualSizeRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("ActualSizeADA"));

        _p6.add(Box.createHorizontalStrut(12));
        _p6.add(m_actualSizeRadioButton);

        m_graphScalePanel.add(_p6);

		JPanel  _p8 = new JPanel();
		_p8.setLayout(new BoxLayout(_p8, BoxLayout.X_AXIS));
		_p8.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,18));
        _p8.setMinimumSize(_p8.getPreferredSize());
        _p8.setMaximumSize(_p8.getPreferredSize());

		string=rBundle.getString("Fit to page");
		m_graphFitToRadioButton = new JRadioButton(StringUtils.stripMnemonic(string));

        m_graphFitToRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(string));
        m_graphFitToRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("FitToPageADA"));

        _p8.add(Box.createHorizontalStrut(12));
        _p8.add(m_graphFitToRadioButton);

        m_graphScalePanel.add(_p8);

		// Actual size and fit-to-page are exclusive; which one is selected decides the graph scale
		// type in apply.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(m_actualSizeRadioButton);
		buttonGroup.add(m_graphFitToRadioButton);

		JPanel _p11 = new JPanel();
		_p11.setLayout(new BoxLayout(_p11, BoxLayout.X_AXIS));
		_p11.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,18));
        _p11.setMinimumSize(_p11.getPreferredSize());
        _p11.setMaximumSize(_p11.getPreferredSize());

		string=rBundle.getString("Preserve the ratio of height and width");
		m_pRatioCheckBox = new JCheckBox(StringUtils.stripMnemonic(string));

        m_pRatioCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(string));
		m_pRatioCheckBox.getAccessibleContext().setAccessibleName(rBundle.getString("PreserveTheRatioADA"));
        // The wider 28-pixel strut indents the two check boxes beneath the fit-to-page option they
        // depend on.
        _p11.add(Box.createHorizontalStrut(28));
        _p11.add(m_pRatioCheckBox);
        m_graphScalePanel.add(_p11);

		JPanel _p12 = new JPanel();
		_p12.setLayout(new BoxLayout(_p12, BoxLayout.X_AXIS));
		_p12.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,18));
        _p12.setMinimumSize(_p12.getPreferredSize());
        _p12.setMaximumSize(_p12.getPreferredSize());

		string=rBundle.getString("Preserve the actual font size");
		m_pFontSizeCheckBox = new JCheckBox(StringUtils.stripMnemonic(string));

        m_pFontSizeCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(string));
		m_pFontSizeCheckBox.getAccessibleContext().setAccessibleName(rBundle.getString("PreserveTheActualADA"));

        _p12.add(Box.createHorizontalStrut(28));
        _p12.add(m_pFontSizeCheckBox);

        m_graphScalePanel.add(_p12);

		/**************************************************************
		CrossTab panel.
		**************************************************************/
		m_scalePanel = new JPanel();
		m_scalePanel.setLayout(new BoxLayout(m_scalePanel, BoxLayout.Y_AXIS));
		// The height of 65 covers one 20-pixel header row and two 22-pixel option rows, a total of
		// 64.
		m_scalePanel.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,65));
        m_scalePanel.setMinimumSize(m_scalePanel.getPreferredSize());
        m_scalePanel.setMaximumSize(m_scalePanel.getPreferredSize());

		JPanel _p13 = new JPanel();
		_p13.setLayout(new BoxLayout(_p13, BoxLayout.X_AXIS));
		_p13.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,20));
        _p13.setMinimumSize(_p13.getPreferredSize());
        _p13.setMaximumSize(_p13.getPreferredSize());

		string=rBundle.getString("Table/Crosstab Scaling");
		m_scaleLabel = new JLabel(string);
		m_scaleLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		labelWidth = getToolkit().getFontMetrics(m_scaleLabel.getFont()).stringWidth(m_scaleLabel.getText());
		m_scaleLabel.setPreferredSize(new Dimension(labelWidth + 5, m_scaleLabel.getPreferredSize().height));
		m_scaleLabel.setMinimumSize(m_scaleLabel.getPreferredSize());
        m_scaleLabel.setMaximumSize(m_scaleLabel.getPreferredSize());

        _p13.add(Box.createHorizontalStrut(12));
		_p13.add(m_scaleLabel);

		m_scalePanel.add(_p13);

		JPanel  _p10 = new JPanel();
		_p10.setLayout(new BoxLayout(_p10, BoxLayout.X_AXIS));
		_p10.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,22));
        _p10.setMinimumSize(_p10.getPreferredSize());
        _p10.setMaximumSize(_p10.getPreferredSize());

		string=rBundle.getString("Adjust to");
		m_zoomRadioButton = new JRadioButton(StringUtils.stripMnemonic(string));
        m_zoomRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(string));
		// Adjust-to is selected as the default; _initiate may change it afterwards.
		m_zoomRadioButton.setSelected(true);
        m_zoomRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("AdjustToADA"));

        // The constructor of this spin box does not use the 1 and 9999 bounds. What the field
        // accepts is limited by NumberLocaleDocument and by MySpinBoxModel's clamping.
        m_zoomNumericSpinBox = new MyNumericSpinBox(this,1, 9999);
        m_zoomNumericSpinBox.setPreferredSize(new Dimension(50, 22));
        m_zoomNumericSpinBox.setMinimumSize(m_zoomNumericSpinBox.getPreferredSize());
        m_zoomNumericSpinBox.setMaximumSize(m_zoomNumericSpinBox.getPreferredSize());

        _p10.add(Box.createHorizontalStrut(12));
        _p10.add(m_zoomRadioButton);
        _p10.add(m_zoomNumericSpinBox);
        m_scalePanel.add(_p10);

		JPanel  _p14 = new JPanel();
		_p14.setLayout(new BoxLayout(_p14, BoxLayout.X_AXIS));
		_p14.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,22));
        _p14.setMinimumSize(_p14.getPreferredSize());
        _p14.setMaximumSize(_p14.getPreferredSize());

		string=rBundle.getString("Fit to");
		m_fullFitRadioButton = new JRadioButton(StringUtils.stripMnemonic(string));
        m_fullFitRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(string));
        m_fullFitRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("FitToPagesWideADA"));
		// The width and height spin boxes are stock NumericSpinBox instances bounded to 1 through
		// 9999 pages.
		m_widthNumericSpinBox = new NumericSpinBox(1, 9999);
		m_widthNumericSpinBox.setPreferredSize(new Dimension(50, 22));
        m_widthNumericSpinBox.setMinimumSize(m_widthNumericSpinBox.getPreferredSize());
        m_widthNumericSpinBox.setMaximumSize(m_widthNumericSpinBox.getPreferredSize());
        m_widthNumericSpinBox.getAccessibleContext().setAccessibleName(rBundle.getString("FitToPagesWideADA"));
		string=rBundle.getString("page(s) wide by");
		m_widthLabel = new JLabel(StringUtils.stripMnemonic(string));
		m_widthLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(string));
		m_widthLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);

		m_heightNumericSpinBox = new NumericSpinBox(1, 9999);
        m_heightNumericSpinBox.setPreferredSize(new Dimension(50, 22));
        m_heightNumericSpinBox.setMinimumSize(m_heightNumericSpinBox.getPreferredSize());
        m_heightNumericSpinBox.setMaximumSize(m_heightNumericSpinBox.getPreferredSize());
		// The "page(s) wide by" label is tied to the height box, so its mnemonic moves focus to
		// the pages-tall value.
		m_widthLabel.setLabelFor(m_heightNumericSpinBox);
		m_heightNumericSpinBox.getAccessibleContext().setAccessibleName(rBundle.getString("ByPagesTallADA"));

        _p14.add(Box.createHorizontalStrut(12));
        _p14.add(m_fullFitRadioButton);
        _p14.add(m_widthNumericSpinBox);
        _p14.add(Box.createHorizontalStrut(8));
        _p14.add(m_widthLabel);
        _p14.add(m_heightNumericSpinBox);
        m_scalePanel.add(_p14);

		/**************************************************************
		Paper Size.
		**************************************************************/
		buttonGroup = new ButtonGroup();
		buttonGroup.add(m_zoomRadioButton);
		buttonGroup.add(m_fullFitRadioButton);

		m_paperSizePanel = new JPanel();
		m_paperSizePanel.setLayout(new BoxLayout(m_paperSizePanel, BoxLayout.Y_AXIS));
		m_paperSizePanel.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,30));
        m_paperSizePanel.setMinimumSize(m_paperSizePanel.getPreferredSize());
        m_paperSizePanel.setMaximumSize(m_paperSizePanel.getPreferredSize());

		JPanel  _p15 = new JPanel();
		_p15.setLayout(new BoxLayout(_p15, BoxLayout.X_AXIS));
		_p15.setPreferredSize(new Dimension((getToolkit().getScreenSize()).width,22));
        _p15.setMinimumSize(_p15.getPreferredSize());
        _p15.setMaximumSize(_p15.getPreferredSize());

		string=rBundle.getString("Paper Size");
		m_pageSizeLabel = new JLabel(StringUtils.stripMnemonic(string));
        m_pageSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(string));
		m_pageSizeLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);

		m_sizeLabel = new JLabel();
		// The paper size text is worked out once per _init from the first printer's print job; it
		// is not refreshed while the panel is showing.
		m_sizeLabel.setText(getPaperSize());

		_p15.add(m_pageSizeLabel);
		_p15.add(m_sizeLabel);

		m_paperSizePanel.add(_p15);

		/**************************************************************
		Layout.
		**************************************************************/
		int maxWidth = m_fullFitRadioButton.getPreferredSize().width;
		if (m_zoomRadioButton.getPreferredSize().width > maxWidth) maxWidth = m_zoomRadioButton.getPreferredSize().width;
		maxWidth += 3;

        m_zoomRadioButton.setPreferredSize(new Dimension(maxWidth, 22));
        m_zoomRadioButton.setMinimumSize(m_zoomRadioButton.getPreferredSize());
        m_zoomRadioButton.setMaximumSize(m_zoomRadioButton.getPreferredSize());

        m_fullFitRadioButton.setPreferredSize(new Dimension(maxWidth, 22));
        m_fullFitRadioButton.setMinimumSize(m_fullFitRadioButton.getPreferredSize());
        m_fullFitRadioButton.setMaximumSize(m_fullFitRadioButton.getPreferredSize());
        boolean hasGraph = false;
        boolean hasTable = false;

		// View type 1 is a graph; every other type uses the table/crosstab scaling.
		for(int i=0;i<m_viewPrinter.length;i++)
			if(m_viewPrinter[i].getDataview().getViewType()==Dataview.VIEW_TYPE_GRAPH)
				hasGraph = true;
			else hasTable = true;

		// Clearing a bit changes m_mask itself. With only graphs present, -1 loses bit 4 and the
		// table section is left out; getUIComponentMask then reports the reduced mask, and a later
		// rebuild with a table view does not bring that section back unless setUIComponentMask is
		// called.
		if (!hasTable) m_mask &= ~4;
		if (!hasGraph) m_mask &= ~2;

		if ((m_mask & 1) != 0)
			m_mainPanel.add(m_orientationPanel);

		// 6 is the graph bit (2) OR the table bit (4).
		if ((m_mask & 6) != 0)
			m_mainPanel.add(m_scaleLablePanel);

		// The table/crosstab section is added above the graph section.
		if ((m_mask & 4) != 0)
		{				
		    m_mainPanel.add(m_scalePanel);
		}
        
        if ((m_mask & 2) != 0)
		{				
		    m_mainPanel.add(m_graphScalePanel);
		}

		if ((m_mask & 8) != 0)
			m_mainPanel.add(m_paperSizePanel);
		
        add(Box.createVerticalGlue());		
		setAlignmentX(JPanel.LEFT_ALIGNMENT);
		m_mainPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

		// Listeners are added only after the controls are built and placed, and they go on the new
		// components made by this run.
		m_potraitRadioButton.addActionListener(this);
		m_landscapeRadioButton.addActionListener(this);

		m_zoomRadioButton.addActionListener(this);
		m_fullFitRadioButton.addActionListener(this);
		m_zoomNumericSpinBox.addPropertyChangeListener(this);
		m_widthNumericSpinBox.addPropertyChangeListener(this);
		m_heightNumericSpinBox.addPropertyChangeListener(this);

		m_graphFitToRadioButton.addActionListener(this);
		m_actualSizeRadioButton.addActionListener(this);

		// All three spin boxes start disabled; _initiate enables the one that matches the stored
		// scale type.
		m_zoomNumericSpinBox.setEnabled(false);
		m_widthNumericSpinBox.setEnabled(false);
		m_heightNumericSpinBox.setEnabled(false);

		_initiate();
	}

	/**
	 * Loads the controls from the first printer only; the other printers' settings are not read.
	 */
	private void _initiate()
	{
		if (m_pageFormat.getOrientation() == PageFormat.PORTRAIT)
			m_potraitRadioButton.setSelected(true);
		else
			m_landscapeRadioButton.setSelected(true);
		// The zoom factor is loaded before the scale type is checked, because the ORIGINAL_SIZE
		// case overwrites it with 100.
		m_zoomNumericSpinBox.setIntValue(m_viewPrinter[0].getPrintZoomFactor());
		// A stored page count of zero or less is shown as 1, and the same holds for the pages-wide
		// count below.
		if (m_viewPrinter[0].getFitToNumPagesTall() > 0)
			m_heightNumericSpinBox.setIntValue(m_viewPrinter[0].getFitToNumPagesTall());
		else m_heightNumericSpinBox.setIntValue(1);

		if (m_viewPrinter[0].getFitToNumPagesWide() > 0)
			m_widthNumericSpinBox.setIntValue(m_viewPrinter[0].getFitToNumPagesWide());
		else m_widthNumericSpinBox.setIntValue(1);

		// ORIGINAL_SIZE sets up both the table and the graph sections, since one scale type serves
		// both. The other cases set up only one section and leave the other's radio group as _init
		// left it; for example, SCALE_TO_FIT_PAGES leaves neither graph radio selected. A type
		// matching no case keeps the defaults from _init, with adjust-to selected and its spin box
		// disabled.
		switch (m_viewPrinter[0].getPrintScaleType())
		{
		case ViewPrinter.ORIGINAL_SIZE:
			m_zoomRadioButton.setSelected(true);
			m_zoomNumericSpinBox.setEnabled(true);
			m_zoomNumericSpinBox.setIntValue(100);
			m_fullFitRadioButton.setSelected(false);
			m_actualSizeRadioButton.setSelected(true);
			m_graphFitToRadioButton.setSelected(false);
			m_pRatioCheckBox.setEnabled(false);
			m_pFontSizeCheckBox.setEnabled(false);
            break;
		case ViewPrinter.SCALE_TO_ZOOM_FACTOR:
			m_zoomRadioButton.setSelected(true);
			m_zoomNumericSpinBox.setEnabled(true);
			break;
		case ViewPrinter.SCALE_TO_FIT_PAGES:
			m_fullFitRadioButton.setSelected(true);
			m_widthNumericSpinBox.setEnabled(true);
			m_heightNumericSpinBox.setEnabled(true);
			break;
		// SCALE_TO_FIT_FULL_PAGE selects fit-to-page but leaves the ratio box unticked, and leaves
		// the check boxes enabled as _init made them.
		case ViewPrinter.SCALE_TO_FIT_FULL_PAGE:
			m_graphFitToRadioButton.setSelected(true);
			break;
		case ViewPrinter.SCALE_TO_FIT_PAGE:
			m_graphFitToRadioButton.setSelected(true);

			m_pRatioCheckBox.setSelected(true);
			m_pRatioCheckBox.setEnabled(true);
			m_pFontSizeCheckBox.setEnabled(true);
			break;
		}

		// Only the exact value -1 ticks the font-size box; any other stored value leaves it
		// unticked.
		if(m_viewPrinter[0].getScaleFontSize()==-1)
			m_pFontSizeCheckBox.setSelected(true);
		else m_pFontSizeCheckBox.setSelected(false);

	}

	/**
	 * Works from the first printer's print job only, and returns the bundle's Unknown text when
	 * there is no job.
	 */
	private String getPaperSize()
	{

		if(m_viewPrinter[0].getPrintJob()==null)
			return rBundle.getString("Unknown");

		// Page size in inches, matched against the common paper formats.
		double width=(double)m_viewPrinter[0].getPrintJob().getPageDimension().width/m_viewPrinter[0].getPrintJob().getPageResolution();
        // The cast applies before the division, so the result is fractional. For example, 612 by
        // 792 pixels at 72 pixels per inch gives 8.5 by 11.
        double height=(double)m_viewPrinter[0].getPrintJob().getPageDimension().height/m_viewPrinter[0].getPrintJob().getPageResolution();

		// Letter is matched only upright, while the three A sizes are matched in either
		// orientation. Each test allows a window of about 0.1 inch on each side of the size.
		if ((width < 8.6 && width > 8.4 && height < 11.1 && height > 10.9))
			return rBundle.getString("Letter");
		else if  ((width < 11.79 && width > 11.59 && height < 16.64 && height > 16.44) || (height < 11.79 && height > 11.59 && width < 16.64 && width > 16.44))
		{
			return rBundle.getString("A3");
		}
		else if  ((height < 11.79 && height > 11.59 && width < 8.37 && width > 8.17) || (height < 8.37 && height > 8.17 && width < 11.79 && width > 11.59))
		{
			return rBundle.getString("A4");
		}
		else if  ((width < 5.93 && width > 5.73 && height < 8.37 && height > 8.17) || (height < 5.93 && height > 5.73 && width < 8.37 && width > 8.17))
		{
			return rBundle.getString("A5");
		}
		else return new String(new StringBuffer().append((int)width).append("x").append((int)height).toString());

	}

	public void propertyChange(PropertyChangeEvent event)
	{
		// Spin box values are read in apply().
		if (event.getSource() == m_zoomNumericSpinBox)
		{
		}
		else if (event.getSource()==m_widthNumericSpinBox)
		{
		}
		else if (event.getSource()==m_heightNumericSpinBox)
		{
		}
	}

	/**
	 * Stores the mask and rebuilds at once if the panel is built. If it is not, the mask takes
	 * effect at the next _init. A rebuild also reloads the controls, so any edits not yet applied
	 * are lost.
	 */
	public void setUIComponentMask(int mask)
	{
		m_mask = mask;
		if(m_mainPanel!=null)
			_init();
	}

	/**
	 * The value may differ from the one passed to setUIComponentMask, because _init clears the
	 * graph or table bit when that view kind is absent.
	 */
	public int getUIComponentMask()
	{
		return m_mask;
	}

	/**
	 * Only keeps control enablement consistent with the selected scaling options; apply reads the
	 * final state.
	 */
	public void actionPerformed(ActionEvent event)
	{
		if((event.getSource() == m_potraitRadioButton || event.getSource() == m_landscapeRadioButton))
		{
			// Orientation is read in apply().
		}
		else if (event.getSource() == m_zoomRadioButton)
		{
			// The check on isSelected ensures the spin boxes are switched only when the button
			// really ended up selected.
			if (m_zoomRadioButton.isSelected())
			{
				m_zoomNumericSpinBox.setEnabled(true);
				m_widthNumericSpinBox.setEnabled(false);
				m_heightNumericSpinBox.setEnabled(false);
			}
		}
		else if (event.getSource() == m_fullFitRadioButton)
		{
			if (m_fullFitRadioButton.isSelected())
			{
				m_widthNumericSpinBox.setEnabled(true);
				m_heightNumericSpinBox.setEnabled(true);
				m_zoomNumericSpinBox.setEnabled(false);
			}
		}
		else if (event.getSource() == m_graphFitToRadioButton)
		{
			// The two check boxes follow the fit-to-page button, and the actual-size branch below
			// mirrors this, so whichever graph radio button fires leaves them in the same state.
			m_pRatioCheckBox.setEnabled(m_graphFitToRadioButton.isSelected());
			m_pFontSizeCheckBox.setEnabled(m_graphFitToRadioButton.isSelected());
		}
		else if (event.getSource() == m_actualSizeRadioButton)
		{
			m_pRatioCheckBox.setEnabled(!m_actualSizeRadioButton.isSelected());
			m_pFontSizeCheckBox.setEnabled(!m_actualSizeRadioButton.isSelected());
		}
	}

	/**
	 * Writes the panel state to every printer, using the graph controls for graph views and the
	 * table controls for all other views. If a spin box's text is not a number, getIntValue throws
	 * NumberFormatException; printers earlier in the array have then already been updated.
	 */
	public void apply()
	{
		if (m_potraitRadioButton.isSelected())
			m_pageFormat.setOrientation(PageFormat.PORTRAIT);
		else
			m_pageFormat.setOrientation(PageFormat.LANDSCAPE);


		for(int k=0;k<m_viewPrinter.length;k++)
		{
			// Every printer receives the same PageFormat instance, so they share one object after
			// apply.
			m_viewPrinter[k].setPageFormat(m_pageFormat);

			if(m_viewPrinter[k].getDataview().getViewType()==Dataview.VIEW_TYPE_GRAPH)
			{
				if (m_actualSizeRadioButton.isSelected())
				{
					m_viewPrinter[k].setPrintScaleType(ViewPrinter.ORIGINAL_SIZE);
				}
				else if (m_graphFitToRadioButton.isSelected())
				{
					// Graph fit is type 4 with the ratio preserved and 3 without. If neither graph
					// radio is selected, the scale type is left unchanged. The font size box is
					// written as -1 when ticked, the value it is loaded from, and 0 otherwise.
					if (m_pRatioCheckBox.isSelected())
						m_viewPrinter[k].setPrintScaleType(ViewPrinter.SCALE_TO_FIT_PAGE);
					else
						m_viewPrinter[k].setPrintScaleType(ViewPrinter.SCALE_TO_FIT_FULL_PAGE);
					m_viewPrinter[k].setScaleFontSize(m_pFontSizeCheckBox.isSelected() ? -1 : 0);

				}
			}
			else
			{
				// If neither table radio button is selected, the table scale settings are left
				// unchanged.
				if (m_zoomRadioButton.isSelected())
				{
					// Exactly 100 maps to ORIGINAL_SIZE, and no zoom factor is written then. For
					// example, 5 is stored as SCALE_TO_ZOOM_FACTOR with factor 10 because of the
					// floor below, and 250 is stored as 250.
					if (m_zoomNumericSpinBox.getIntValue() == 100)
						m_viewPrinter[k].setPrintScaleType(ViewPrinter.ORIGINAL_SIZE);
					else
					{
						m_viewPrinter[k].setPrintScaleType(ViewPrinter.SCALE_TO_ZOOM_FACTOR);
					    int v = m_zoomNumericSpinBox.getIntValue();
						if(v<10) v = 10; 
						m_viewPrinter[k].setPrintZoomFactor(v);
					}
				}
				else if (m_fullFitRadioButton.isSelected())
				{
					// The page counts come from the two NumericSpinBox instances, which are
					// bounded to 1 through 9999.
					m_viewPrinter[k].setPrintScaleType(ViewPrinter.SCALE_TO_FIT_PAGES);
					m_viewPrinter[k].setFitToNumPagesTall(m_heightNumericSpinBox.getIntValue());
					m_viewPrinter[k].setFitToNumPagesWide(m_widthNumericSpinBox.getIntValue());
				}
			}
		}
	}

    /**
     * Reports the bundle's configured width and height, although the main panel itself is sized to
     * the screen width. Before a bundle is loaded, the superclass size is used.
     */
    public Dimension getPreferredSize()
    {
        if(rBundle==null)
            return super.getPreferredSize();
        int width=Integer.parseInt(rBundle.getString("PageSetupGeneralPanelWidth"));
        int height=Integer.parseInt(rBundle.getString("PageSetupGeneralPanelHeight"));
        return new Dimension(width,height);
    }

    /**
     * A null array keeps the current printers; a built panel is rebuilt either way. m_pageFormat
     * is not re-read, so orientation still comes from the copy made in the constructor.
     */
    public void setViewPrinter(ViewPrinter[] vp)
    {
        // A null array keeps the current printers.
        if(vp!=null)
            m_viewPrinter=vp;
        if(m_mainPanel!=null)
			_init();
    }
    
	/**
	 * The superclass locale is set first in every case. After construction the bundle is reloaded
	 * and the panel rebuilt, so every label is recreated in the new locale; the zoom field's
	 * number document still uses Locale.getDefault().
	 */
	public void setLocale(Locale l)
	{
		super.setLocale(l);
 		if(!m_bSuperCalled)
			return;
		updateResourceBundle(l);
		if(m_mainPanel!=null)
			_init();
	} 

    /**
     * A null locale looks up the bundle for the JVM default locale.
     */
    private void updateResourceBundle(Locale l)
	{
		if(l!=null)
			rBundle=ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle",l);
		else rBundle=ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
	}

	/*Muti-Locale Stuff*/
	static class NumberLocaleDocument extends PlainDocument
	{

		/**
		 * A locale-specific number format with grouping turned off, so a grouping separator makes
		 * the parse stop early and the insert is refused.
		 */
		private DecimalFormat m_format;
		private JTextField m_text;
		private char Minus, Dec;
		private final PageSetupGeneralPanel pageSetupPanel;

		public NumberLocaleDocument(PageSetupGeneralPanel mygeneralpanel, JTextField t, Locale l)
		{

			pageSetupPanel = mygeneralpanel;
			m_text = t;
			m_format = (DecimalFormat) NumberFormat.getNumberInstance(l);
			Minus = m_format.getDecimalFormatSymbols().getMinusSign();
			Dec = m_format.getDecimalFormatSymbols().getDecimalSeparator();
			m_format.setGroupingUsed(false);
		}

		/**
		 * Filters each insert into the zoom text. Text that is already 4 characters long refuses
		 * everything, and 3 characters accept only "%". A "%" goes straight in when the text does
		 * not yet end with one. Any other insert must leave text, less any trailing "%", that the
		 * format parses to the end, and a "." or "-" is always refused. For example, "12" plus "3"
		 * becomes "123", then "%" gives "123%". Any exception is swallowed, which drops the
		 * insert.
		 */
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
		{
			try
			{
				StringBuffer mystring = new StringBuffer(m_text.getText());
				if (mystring.length() == 4)
					return;

				if (mystring.length() == 3 && !str.equals("%"))
					return;
				else
				{
					// A trailing "%" is removed from the candidate so that the number check sees
					// only digits.
					if (m_text.getText().endsWith("%"))
						mystring = new StringBuffer(m_text.getText().substring(0, m_text.getText().length() - 1));
					if (!m_text.getText().endsWith("%") && str.equals("%"))
					{
						super.insertString(offs, str, a);
						return;
					}
						
					mystring.insert(offs, str);

					ParsePosition parsepos = new ParsePosition(0);
					m_format.parse(mystring.toString(), parsepos);
					// The parse position must reach the end of the candidate; for example, "1a"
					// stops at index 1 and is refused.
					if (parsepos.getIndex() != mystring.length() || str.equals(".") || str.equals("-"))
						return;
				}
				super.insertString(offs, str, a);
			} catch (Exception e)
			{}
		}
	}

	/**
	 * Text field used as the zoom spin box's editor. Its document is a NumberLocaleDocument for
	 * the default locale, so typing and programmatic updates both pass through the same filter.
	 */
	static class MySpinBuddy extends JTextField implements SpinBuddy
	{
		int index;
		MyNumericSpinBox m_myNumericSpinBox;
		NumberLocaleDocument m_numberLocaleDocument;
		private final PageSetupGeneralPanel pageSetupPanel;

		MySpinBuddy(PageSetupGeneralPanel mygeneralpanel, MyNumericSpinBox myNumericSpinBox)
		{
			pageSetupPanel = mygeneralpanel;
			index = 0;
			m_myNumericSpinBox = null;
			m_numberLocaleDocument = new NumberLocaleDocument(pageSetupPanel, this, Locale.getDefault());
		
			setBorder(null);
			// Replacing the default document routes every insert, including those made by
			// setValue, through NumberLocaleDocument.insertString.
			setDocument(m_numberLocaleDocument);
			m_myNumericSpinBox = myNumericSpinBox;
		}

		/** 
		 * Replaces the text with the given value followed by a '%'. 
		 */
		public void setValue(Object obj)
		{
			try
			{
				// The text is cleared first so the length rules judge the new value from empty.
				// The value and the "%" are inserted separately because the filter refuses them
				// together: "100%" stops parsing at index 3 of 4.
				m_numberLocaleDocument.remove(0, m_numberLocaleDocument.getLength());
				m_numberLocaleDocument.insertString(0, obj.toString(), null);
				m_numberLocaleDocument.insertString(m_numberLocaleDocument.getLength(), "%", null);

			} catch (BadLocationException badlocation)
			{}
		}

	}

	/**
	 * Inner (non-static) model holding the zoom value, so instances are created through a panel
	 * with pageSetupPanel.new. Each step moves the value by one, kept within 0 to 999.
	 */
	class MySpinBoxModel implements SpinBoxModel
	{

		/** 
		 * Return the next element in the iteration.
		 */
		public final Object nextElement()
		{
			// Example: at 999, going forward gives 1000, which is clamped back to 999; at 0, going
			// backward stays at 0.
			if (m_forward)
			{
				m_value++;
				if (m_value > 999)
					m_value = 999;
			} 
			else
			{
				m_value--;
				if (m_value < 0)
					m_value = 0;
			}
			return new Integer(m_value);
		}

		/**
		 * Return true if iteration has more elements.
		 */
		public boolean hasMoreElements()
		{
			// Reports no more elements only when going backward at exactly 10, so spinning down
			// one step at a time stops at 10.
			if (!m_forward && m_value == 10)
				return false;
			else
				return true;
		}

		/** 
		 * Set the direction of iteration.
		 */
		public void setIteratingForward(boolean flag)
		{
			m_forward = flag;
		}

		/** 
		 * Indicates if the iteration is continuing in a forward direction.
		 */
		public boolean isIteratingForward()
		{
			return m_forward;
		}

		/** 
		 * Move forward the specified number of elements in iteration keeping in mind the direction.
		 */
		public Object skip(int i)
		{
			// Only the backward direction is clamped, at 0; skipping forward can pass 999.
			if (m_forward)
			{
				m_value += i * 1;
				return new Integer(m_value);
			} 
			else
			{
				m_value -= i * 1;
				if (m_value < 0)
					m_value = 0;
				return new Integer(m_value);
			}
		}

		/** 
		 * Return the remaining number of elements in iteration.
		 */
		public int remainingElements(int i)
		{
			// Counts from the current value up to the given limit, so a value above the limit
			// gives a negative result.
			return i - m_value;
		}

		/**
		 * A method to set the value of this model
		 */
		public void setValue(int v)
		{
			m_value = v;
		}

		/**
		 * A method to get the current value of this model
		 */
		public int getValue()
		{
			return m_value;
		}

		int m_value;
		boolean m_forward;
		{
			m_value = 0;
			m_forward = true;
		}
	}

	/**
	 * Spin box that pairs a MySpinBuddy text field with a MySpinBoxModel. The two overrides keep
	 * the model value and the "%"-suffixed text in step.
	 */
	static class MyNumericSpinBox extends SpinBox
	{

		private MySpinBuddy mySpinBuddy;
		private MySpinBoxModel mySpinBoxModel;
		private final PageSetupGeneralPanel pageSetupPanel;

		MyNumericSpinBox(PageSetupGeneralPanel mygeneralpanel, int minimum, int maximum)
		{
			pageSetupPanel = mygeneralpanel;
			mySpinBuddy = null;
			// The model is made through the panel instance because MySpinBoxModel is an inner
			// class. The buddy is given this spin box so that each knows the other.
			mySpinBoxModel = pageSetupPanel.new MySpinBoxModel();
			mySpinBuddy = new MySpinBuddy(mygeneralpanel, this);
			setSpinBuddy(mySpinBuddy);
			setModel(mySpinBoxModel);
		}

		/**
		Returns the value of this spin box, without the % sign.
		*/
		public int getIntValue()
		{
			// The text is parsed after removing any trailing "%"; "12%" gives 12. Empty text, or a
			// lone "%", throws NumberFormatException.
			String myText = mySpinBuddy.getText();
			
			if(myText.endsWith("%"))
				myText = myText.substring(0,myText.length()-1);
		
			return (new Integer(myText)).intValue();
		}

		/**
		Sets the value to the input integer, even if the input value is out of range.
		*/
		public void setIntValue(int value)
		{
			// The guard covers calls that arrive before the constructor has created the model.
			if(mySpinBoxModel == null) return ;
			if(getModel() instanceof MySpinBoxModel)
				((MySpinBoxModel) getModel()).setValue(value);
		
			else
				mySpinBoxModel.setValue(value);

			// The base class's spinButtonSpinning is called directly, not the override below. The
			// override reads the text and calls setIntValue again, which would recurse.
			super.spinButtonSpinning(new SpinButtonEvent(this, 1, 2));
			super.spinButtonSpinning(new SpinButtonEvent(this, 1, 1));
		
		} 

		/**
		 * Copies any number the user typed into the model before the base class handles the spin,
		 * so spinning starts from the typed value. Text that does not parse leaves the model's
		 * value as it was.
		 */
		public void spinButtonSpinning(SpinButtonEvent spinbuttonevent)
		{
			 
			String myText = mySpinBuddy.getText();
			if(myText.endsWith("%"))
				myText = myText.substring(0,myText.length()-1);
			Integer myInteger = null;
			try{
			   myInteger = new Integer(myText);
			}
			catch(Exception e){};

			if(myInteger!=null)
				setIntValue(myInteger.intValue());
			super.spinButtonSpinning(spinbuttonevent);
		}

	}
}
