/*
 * Provides the scale part of an axis options panel for one axis of a UIGraph, picked by an axis ID
 * that the switch statements treat as X1, Y1 or Y2. It builds rows for minimum, maximum,
 * increment, baseline and logarithmic scale, loads them from the graph in _init, and writes them
 * back in applyAfterCheck. While the user edits, caretUpdate and itemStateChanged fire property
 * change events and keep each Automatic box and its field in step, and log scale forces an
 * automatic increment. applyAfterCheck first runs checkForBadInput, which checks the entries
 * against each other and against the axis data range and, depending on m_errorTypes, shows
 * dialogs, logs or rejects; changed min and max settings are then written in one
 * beginAxisChanges/endAxisChanges batch. The inner DoubleTextField and NumberLocaleDocument
 * restrict the fields to numbers in the graph's locale, and cleanUp detaches listeners and fields
 * so the instance can't be used again.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.graph.DataEndPoints;
import oracle.dss.graph.Graph;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 * Extends BaseAxis, which supplies the title, line and font controls used here (m_axisTitle,
 * m_showAxis, m_fontButton, m_colorButton, m_lineWidth, m_mainPanel and others) along with
 * rBundle, m_graph and m_errorTypes; this class adds the scale rows and their checks.
 */
public class ValueAxis extends BaseAxis implements HelpContext {
  /**
   * Row panels and their labels, one per scale setting; each row is a horizontal BoxLayout holding
   * a label, spacing, a number field and, for every row except baseline, an Automatic check box.
   */
  protected JPanel minimum;
  protected JLabel minimumLabel;
  protected JPanel maximum;
  protected JLabel maximumLabel;
  protected JPanel increment;
  protected JLabel incrementLabel;
  protected JPanel baseline;
  protected JLabel baselineLabel;

  /**
   * Locale-aware number fields, one per row. cleanUp sets them to null, so no method that reads a
   * field may run after cleanUp.
   */
  protected DoubleTextField m_minimumField;
  protected DoubleTextField m_maximumField;
  protected DoubleTextField m_incrementField;
  protected DoubleTextField m_baselineField;

  /**
   * A checked box means the graph computes that setting itself. While min or max is checked, its
   * field is disabled and shows the axis auto value; while increment is checked, its field is
   * disabled but its text is left as it was.
   */
  protected JCheckBox       m_minimumBox;
  protected JCheckBox       m_maximumBox;
  protected JCheckBox       m_incrementBox;
  protected JCheckBox       m_logarithmicBox;

  /**
   * Font button for the axis tick labels; it is separate from the inherited title font button
   * m_fontButton and is written to the tick label objects on apply.
   */
  protected FontButton      m_scaleFontButton;
  /**
   * Shows three log bases in the fixed order 2, natural log, 10. itemStateChanged and
   * _setLogChoiceIndex both map indexes 0, 1 and 2 to that order, so reordering the items breaks
   * both.
   */
  protected JComboBox       m_logChoice;
  protected JLabel          m_base;

  /**
   * Axis selector. The code acts on 41, 46 and 51, which the switch comments call X1, Y1 and Y2;
   * with any other value _init loads no scale values and applyAfterCheck validates but writes
   * nothing.
   */
  protected int             m_componentID;
  /**
   * Previous values used as the old side of property change events. caretUpdate updates the first
   * three, and itemStateChanged and _setLogChoiceIndex update m_oldLogBase, so each event reports
   * the change since the last event.
   */
  protected double          m_oldMinimum;
  protected double          m_oldMaximum;
  protected double          m_oldIncrement;
  protected double          m_oldBaseline;
  protected double          m_oldLogBase;
  /**
   * Base that applyAfterCheck writes to the axis. It can hold a base not offered in the menu: an
   * axis loaded with base 5 shows the menu entry at index 2 but keeps 5 here until the user picks
   * an entry.
   */
  protected double          m_currentLogBase;
  protected boolean           m_bHelpEnabled;
  protected HelpProvider      m_helpProvider;
  protected String          m_strHelpContextID;
  /**
   * Increment Automatic state saved when the log box is checked and restored when it is unchecked,
   * because log scale forces the increment to automatic while it is on.
   */
  protected boolean           m_incrChecked;
  /**
   * When false, the min and max data-range warnings appear only if the field differs from the
   * axis's current manual value.
   */
  protected boolean           m_repeatWarnings = true;
  /**
   * Current manual min, max and step read from the axis by _initializeCurrentValues at the start
   * of each validation. They stand in for any value whose Automatic box is checked, and with
   * repeat warnings off they decide whether the field changed.
   */
  protected double          m_currentMaxValue;
  protected double          m_currentMinValue;
  protected double          m_currentIncrValue;
  protected double          m_currentBaselineValue;
  /**
   * Example: with data from 10 to 20 and factor 10, a manual max above 120, or a manual min below
   * -90 on a linear scale, prompts a warning.
   */
  protected int             m_multiplier = 10; // The max factor that
                                               // maxValue exceeds dataMax.
  
  public final static String PROPERTY_AXIS_MAX_VALUE = "AxisMaxValue";
  /**
   * Property names passed to firePropertyChange so listeners can follow edits before apply. The
   * min, max, step and log base events carry doubles; the auto and log scale events carry
   * booleans.
   */
  public final static String PROPERTY_AXIS_MIN_VALUE = "AxisMinValue";
  public final static String PROPERTY_AXIS_MAJOR_TICK_STEP = "AxisMajorTickStep";
  public final static String PROPERTY_AXIS_AUTO_MAX = "AxisAutoMax";
  public final static String PROPERTY_AXIS_AUTO_MIN = "AxisAutoMin";
  public final static String PROPERTY_AXIS_AUTO_TICK_STEP = "AxisAutoTickStep";
  public final static String PROPERTY_AXIS_LOG_SCALE = "AxisLogScale";
  public final static String PROPERTY_AXIS_LOG_BASE = "AxisLogarithmicBase";
  
  /**
   * Builds the rows in the order min, max, increment, baseline, log and adds them to the inherited
   * m_mainPanel. It then registers listeners and loads the values for axisID through _init. The
   * graph must already report its locale and graph type, since both are read here.
   */
  public ValueAxis(UIGraph graph, int axisID) {
    super(graph);
    // Every label below reads rBundle, so the bundle must be loaded for the graph's locale before
    // any control is built.
    updateResourceBundle(graph.getLocale());
    m_optionsLabel.setText(rBundle.getString("axis scale"));
    minimum = new JPanel();
    minimum.setLayout(new BoxLayout(minimum, BoxLayout.X_AXIS));
    // The label shows the text with its mnemonic marker removed and uses the marker's key as its
    // mnemonic; setLabelFor then lets that key move focus to the field.
    minimumLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Minimum")));
    minimumLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Minimum")));
 
    minimum.add(minimumLabel);
    minimum.add(Box.createRigidArea(new Dimension(5,0)));
    m_minimumField = new DoubleTextField(graph.getLocale());
    minimumLabel.setLabelFor(m_minimumField);
    minimumLabel.getAccessibleContext().setAccessibleName(rBundle.getString("Minimum ADA"));
    minimum.add(Box.createRigidArea(new Dimension(5,0)));
    // Setting preferred, minimum and maximum to the same 110 by 20 pins the field size; otherwise
    // BoxLayout would stretch the text field across the row.
    m_minimumField.setPreferredSize(new Dimension(110,20));
    m_minimumField.setMinimumSize(m_minimumField.getPreferredSize());
    m_minimumField.setMaximumSize(m_minimumField.getPreferredSize());
    minimum.add(m_minimumField);
    minimum.add(Box.createRigidArea(new Dimension(5,0)));
    int interval = 0;
    int leadWidth = 0;
    // leadWidth is the distance from the row start to the Automatic box: label width plus 5, then
    // field width plus 5. It is measured before the labels are widened below, so it uses the
    // label's natural width, and it sets the gap in the log row.
    leadWidth += minimumLabel.getPreferredSize().width+5;
    leadWidth += m_minimumField.getPreferredSize().width+5;
    m_minimumBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 1")));
    m_minimumBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Automatic 1")));
    m_minimumBox.getAccessibleContext().setAccessibleName(rBundle.getString("Automatic 1 ADA"));
    // Check boxes take the foreground of the inherited m_label so all option text has one color.
    m_minimumBox.setForeground(m_label.getForeground());
    minimum.add(m_minimumBox);
    // Preferred, minimum and maximum are all set to the screen width by 35, which fixes the row
    // height so the vertical layout neither stretches nor squeezes it.
    minimum.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 35));
    minimum.setMinimumSize(minimum.getPreferredSize());
    minimum.setMaximumSize(minimum.getPreferredSize());
    
    maximum = new JPanel();
    maximum.setLayout(new BoxLayout(maximum, BoxLayout.X_AXIS));
    maximumLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Maximum")));
    maximumLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Maximum")));
    maximum.add(maximumLabel);
    // The max row uses one 10-pixel gap where the min and increment rows use two 5-pixel gaps, so
    // all three fields start at the same offset after the label.
    maximum.add(Box.createRigidArea(new Dimension(10,0)));
    m_maximumField = new DoubleTextField(graph.getLocale());
    maximumLabel.setLabelFor(m_maximumField);
    maximumLabel.getAccessibleContext().setAccessibleName(rBundle.getString("Maximum ADA"));
    m_maximumField.setPreferredSize(new Dimension(110,20));
    m_maximumField.setMinimumSize(m_maximumField.getPreferredSize());
    m_maximumField.setMaximumSize(m_maximumField.getPreferredSize());
    maximum.add(m_maximumField);
    maximum.add(Box.createRigidArea(new Dimension(5,0)));
    m_maximumBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 2")));
    m_maximumBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Automatic 2")));
    m_maximumBox.getAccessibleContext().setAccessibleName(rBundle.getString("Automatic 2 ADA"));
    m_maximumBox.setForeground(m_label.getForeground());
    maximum.add(m_maximumBox);
    maximum.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 35));
    maximum.setMinimumSize(maximum.getPreferredSize());
    maximum.setMaximumSize(maximum.getPreferredSize());
    
    increment = new JPanel();
    increment.setLayout(new BoxLayout(increment, BoxLayout.X_AXIS));
    incrementLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Increment")));
    incrementLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Increment")));
    increment.add(incrementLabel);
    increment.add(Box.createRigidArea(new Dimension(5,0)));
    m_incrementField = new DoubleTextField(graph.getLocale());
    incrementLabel.setLabelFor(m_incrementField);
    incrementLabel.getAccessibleContext().setAccessibleName(rBundle.getString("Increment ADA"));
    increment.add(Box.createRigidArea(new Dimension(5,0)));
    m_incrementField.setPreferredSize(new Dimension(110,20));
    m_incrementField.setMinimumSize(m_incrementField.getPreferredSize());
    m_incrementField.setMaximumSize(m_incrementField.getPreferredSize());
    increment.add(m_incrementField);
    increment.add(Box.createRigidArea(new Dimension(5,0)));
    m_incrementBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 3")));
    m_incrementBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Automatic 3")));
    m_incrementBox.getAccessibleContext().setAccessibleName(rBundle.getString("Automatic 3 ADA"));
    m_incrementBox.setForeground(m_label.getForeground());
    increment.add(m_incrementBox);
    increment.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 35));
    increment.setMinimumSize(increment.getPreferredSize());
    increment.setMaximumSize(increment.getPreferredSize());
    
    baseline = new JPanel();
    baseline.setLayout(new BoxLayout(baseline, BoxLayout.X_AXIS));
    baselineLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Baseline value")));
    baselineLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Baseline value")));
    baseline.add(baselineLabel);
    baseline.add(Box.createRigidArea(new Dimension(5,0)));
    m_baselineField = new DoubleTextField(graph.getLocale());
    baselineLabel.setLabelFor(m_baselineField);
    baselineLabel.getAccessibleContext().setAccessibleName(rBundle.getString("Baseline ADA"));
    baseline.add(Box.createRigidArea(new Dimension(5,0)));
    m_baselineField.setPreferredSize(new Dimension(110,20));
    m_baselineField.setMinimumSize(m_baselineField.getPreferredSize());
    m_baselineField.setMaximumSize(m_baselineField.getPreferredSize());
    baseline.add(m_baselineField);
    // The baseline row has no Automatic box; its value is always entered by hand.
    baseline.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 35));
    baseline.setMinimumSize(baseline.getPreferredSize());
    baseline.setMaximumSize(baseline.getPreferredSize());
    // Text widths are measured with each label's own font so the widest of the four can be found.
    int stringWidth1 = this.getToolkit().getFontMetrics(minimumLabel.getFont()).stringWidth( minimumLabel.getText());
    int stringWidth2 = this.getToolkit().getFontMetrics(maximumLabel.getFont()).stringWidth( maximumLabel.getText());
    int stringWidth3 = this.getToolkit().getFontMetrics(incrementLabel.getFont()).stringWidth( incrementLabel.getText());
    int stringWidth4 = this.getToolkit().getFontMetrics(baselineLabel.getFont()).stringWidth( baselineLabel.getText());
    int maxLabelWidth = stringWidth1;
    if(stringWidth2 > maxLabelWidth)
       maxLabelWidth = stringWidth2;
    if(stringWidth3 > maxLabelWidth)
       maxLabelWidth = stringWidth3;
    if(stringWidth4 > maxLabelWidth)
       maxLabelWidth = stringWidth4;
    // All four labels get the widest width so the fields line up in one column. For example, text
    // widths of 50, 55, 60 and 80 make every label 80 pixels wide.
    minimumLabel.setPreferredSize(new Dimension(maxLabelWidth,minimumLabel.getPreferredSize().height));
    minimumLabel.setMinimumSize(minimumLabel.getPreferredSize());
    minimumLabel.setMaximumSize(minimumLabel.getPreferredSize());

    maximumLabel.setPreferredSize(minimumLabel.getPreferredSize());
    maximumLabel.setMinimumSize(minimumLabel.getPreferredSize());
    maximumLabel.setMaximumSize(minimumLabel.getPreferredSize());
    
    incrementLabel.setPreferredSize(minimumLabel.getPreferredSize());
    incrementLabel.setMinimumSize(minimumLabel.getPreferredSize());
    incrementLabel.setMaximumSize(minimumLabel.getPreferredSize());

    baselineLabel.setPreferredSize(minimumLabel.getPreferredSize());
    baselineLabel.setMinimumSize(minimumLabel.getPreferredSize());
    baselineLabel.setMaximumSize(minimumLabel.getPreferredSize());
    
    
    m_scaleFontButton = new FontButton();
    m_scaleFontButton.setPaneLocale(graph.getLocale());
    initFontButton(m_scaleFontButton);
    m_scaleFontButton.setForeground(m_label.getForeground());

    // A right-aligned FlowLayout with no gaps places the scale font button at the far end of the
    // log row.
    JPanel to_place = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
    to_place.add(m_scaleFontButton);
    
    JPanel logarithmic = new JPanel();
    logarithmic.setLayout(new BoxLayout(logarithmic, BoxLayout.X_AXIS));
    m_logarithmicBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Logarithmic scale")));
    m_logarithmicBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Logarithmic scale")));
    m_logarithmicBox.setForeground(m_label.getForeground());

    // The item order here fixes the index-to-base mapping used in itemStateChanged: 0 is base 2, 1
    // is natural log, 2 is base 10.
    m_logChoice = new JComboBox(new String[]{ rBundle.getString("2"),
                                              rBundle.getString("NaturalLog"),
                                              rBundle.getString("10")});
    m_logChoice.setPreferredSize(new Dimension(50,25));
    m_logChoice.setMinimumSize(m_logChoice.getPreferredSize());
    m_logChoice.setMaximumSize(m_logChoice.getPreferredSize());
    m_base = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Base")));
    m_base.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Base")));
    m_base.setLabelFor(m_logChoice);
    logarithmic.add(m_logarithmicBox);
    // The gap places the Base label near the Automatic column of the rows above. Example: label 60
    // wide gives leadWidth 65 + 115 = 180; with a log box 120 wide and a Base label 30 wide the
    // gap is 180 - 120 - 30 - 3 + 10 = 37.
    int width = (leadWidth - m_logarithmicBox.getPreferredSize().width - m_base.getPreferredSize().width - 3 + 10);
    // If the log box and Base label together are wider than the lead, the result is negative, so
    // it is clamped to 1 to give the rigid area a valid width.
    if (width < 0)
        width = 1;
    logarithmic.add(Box.createRigidArea(new Dimension(width,0)));
    logarithmic.add(m_base);
    logarithmic.add(Box.createRigidArea(new Dimension(3,0)));
    logarithmic.add(m_logChoice);
    logarithmic.add(to_place);
    logarithmic.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 35));
    logarithmic.setMinimumSize(logarithmic.getPreferredSize());
    logarithmic.setMaximumSize(logarithmic.getPreferredSize());
    // All rows share left alignment so they sit flush with one another in the main panel's
    // vertical stack.
    minimum.setAlignmentX(LEFT_ALIGNMENT);
    maximum.setAlignmentX(LEFT_ALIGNMENT);
    increment.setAlignmentX(LEFT_ALIGNMENT);
    baseline.setAlignmentX(LEFT_ALIGNMENT);
    logarithmic.setAlignmentX(LEFT_ALIGNMENT);
    m_mainPanel.add(minimum);
    m_mainPanel.add(maximum);
    m_mainPanel.add(increment);
    m_mainPanel.add(baseline);
    // The baseline row appears only for graph types that isBaselineGraph accepts; _init sets the
    // same visibility again when a graph is loaded.
    if(!isBaselineGraph())
        baseline.setVisible(false);
    m_mainPanel.add(logarithmic);
    // Trailing glue takes any spare height, so the fixed-height rows stay packed at the top.
    m_mainPanel.add( Box.createGlue() );

    // axis
    m_componentID = axisID;
    
    // controls
    // check box
    m_minimumBox.addItemListener(this);
    m_maximumBox.addItemListener(this);
    m_incrementBox.addItemListener(this);
    m_logarithmicBox.addItemListener(this);
    m_logChoice.addItemListener(this);

    // _init needs m_componentID, so it runs after the axis ID is stored. It also runs after the
    // item listeners are added, so check boxes and the combo that change state while loading go
    // through itemStateChanged, while the caret and font listeners are not yet attached.
    _init();

    // The font button and caret listeners are added after _init, so loading values in the
    // constructor raises no caret-driven property events; later calls to _init from setGraph can
    // raise them.
    m_scaleFontButton.addPropertyChangeListener(this);

    m_minimumField.addCaretListener(this);
    m_maximumField.addCaretListener(this);
    m_incrementField.addCaretListener(this);
    m_baselineField.addCaretListener(this);
  }
  
  /**
   * Creates an object that defines the Value Axis Special options dialog box.
   *
   * @param graph Reference to the UIGraph object.
   * @param axisID The ID of the axis to configure.
   * @param errorHandling The error handling mode.
   * @see oracle.dss.graph.UIGraph
   */
  public ValueAxis(UIGraph graph, int axisID, int errorHandling) {
    // The whole constructor, including _init, runs before the error mode is stored. This is
    // harmless because only checkForBadInput reads m_errorTypes.
    this(graph, axisID);
    m_errorTypes = errorHandling;
  }
  
  /** 
   * Sets the UIGraph object for this instance of the dialog box.
   *
   * @param graph A reference to the UIGraph object.
   * @see oracle.dss.graph.UIGraph
   */

  public void setGraph(UIGraph graph) {
    // Keeps the same axis ID and reloads every control from the new graph, including visibility of
    // the baseline row and the per-graph-type locks.
    super.setGraph(graph);
    _init();
  }

  public void setColorPalette( Color[][] colors )
  {
    // The base class stores the palette in m_colorPalette, which is then passed to the scale font
    // button so both font buttons offer the same colors.
    super.setColorPalette( colors );
    m_scaleFontButton.setColorPalette( m_colorPalette );
  }

  /**
   * Sets the feature that controls the enforcement of certain user input error conditions.
   * When this feature is turned on, certain error-checking messages will be displayed
   * and the user will be required to correct the values.  However, this feature can be turned
   * off for a specific situation and turned back on again for another.
   * <p>
   * The following example illustrates the use of this feature with non-repeating warnings.
   * <p>
   * Suppose we have a ValueAxis and the dataMin and dataMax values are 10 and 20 respectively.
   * If the user enters a minimum value of 3, a warning will be displayed just as if the
   * repeatWarnings flag were turned on.  If the user clicks on OK, the minimum value will be set to 3.
   * Now, if the user enters a new maximum value of 21, no warning will be issued since the minimum value
   * has not been changed.  However, if the user changes the minimum value to 4, a warning will be issued.
   *
   * @param bSet Set this flag to cause warnings to be repeated.
   */

  public void setRepeatWarnings( boolean bSet )
  {
    // Applies only to the four yes/no warnings on min and max in checkForBadInput; the error
    // dialogs and the baseline warnings do not read this flag.
    m_repeatWarnings = bSet;
  }

  /**
   * Returns repeatWarnings flag value which indicates if warnings of user input errors are repeated.
   *
   * @return The setting of the repeatWarnings flag.
   * @see #setRepeatWarnings
   */

  public boolean isRepeatWarnings()
  {
    return( m_repeatWarnings );
  }

  /**
   * Maps any base onto a menu entry by comparing it with e: below e selects base 2, exactly e
   * selects natural log, above e selects base 10. For example, 2.5 shows 2 and 5 shows 10. The
   * exact base is then stored, replacing the value the combo listener stored, so apply writes the
   * loaded base back unchanged unless the user picks another entry. NaN matches no branch and
   * leaves the selection as it was.
   */
  private void _setLogChoiceIndex(double base)
  {
    if(base < Math.E)
      m_logChoice.setSelectedIndex(0);
    else if(base == Math.E)
      m_logChoice.setSelectedIndex(1);
    else if(base > Math.E)
      m_logChoice.setSelectedIndex(2);
    m_currentLogBase = base;
    m_oldLogBase     = m_currentLogBase;
  }
  
  /**
   * Graph type codes for which _init shows a fixed 0 to 100 scale with step 20 and locks every
   * scale control, and for which the Y1 case of applyAfterCheck skips all scale writes.
   */
  private boolean isPercentGraph(){
     int graphType = m_graph.getGraphType();
     switch(graphType){
       case 23:
       case 30:
       case 35:
       case 47:
         return true;
       default:
         return false;	
     }
  }
  /**
   * Graph type codes that have a baseline. Only for these is the baseline row shown, the baseline
   * required to be non-empty, the baseline warnings run and the baseline written to Y1 or Y2.
   */
  private boolean isBaselineGraph(){
    int graphType = m_graph.getGraphType();
    switch(graphType){
      case 17:
      case 19:
      case 21:
      case 24:
      case 26:
      case 28:
      case 31:
      case 33:
      case 36:
      case 38:
      case 41:
      case 43:
      case 45:
      case 48:
      case 50:
      case 52:
        return true;
      default:
        return false;	
    }	  
  }
  /**
   * Reloads every control from the graph for the current axis in stages whose order matters,
   * because later stages override earlier ones: enable everything, load the values for the axis,
   * force automatic increment under log scale, lock the whole scale for percent graphs, then lock
   * min and max for PARETO graphs.
   */
  private void _init() {
    baseline.setVisible(isBaselineGraph());
    m_minimumField.setEnabled(true);
    m_maximumField.setEnabled(true);
    m_incrementField.setEnabled(true);
    m_baselineField.setEnabled(true);
    m_minimumBox.setEnabled(true);
    m_maximumBox.setEnabled(true);
    m_logarithmicBox.setEnabled(true);
    m_logChoice.setEnabled(true);
    m_incrementBox.setEnabled(true);
    // Only the three handled IDs load values; any other ID leaves the controls enabled, with their
    // previous contents.
    switch(m_componentID) {
      case 41 : { // X1 axis
        setTitleText(rBundle.getString("X-Axis options"));
        m_showAxis.setText(StringUtils.stripMnemonic(rBundle.getString("Show X-Axis Title")));
        m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show X-Axis Title")));
        m_lineLabel.setText(rBundle.getString("X-Axis line options"));
        m_fontButton.setText(StringUtils.stripMnemonic(rBundle.getString("X-Title Font")));
        m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("X-Title Font")));
        m_fontButton.setDialogTitle(rBundle.getString("X-Title Font For FontButton"));
        m_fontButton.setRotationButtonMask(0);
        m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle.getString("X-Axis Label")));
        m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("X-Axis Label")));
        m_scaleFontButton.setDialogTitle(rBundle.getString("X-Axis Label For FontButton"));
        
        // Copies the current title font, line color, title text and line width into inherited
        // fields that record the starting state; a stored line width of 0 is recorded as 1.
        m_font = m_graph.getUIX1Title().getFont();
        m_oldAxisColor = m_graph.getUIX1Axis().getLineColor();
        m_oldAxisTitle = m_token.getTokenString(m_graph.getUIX1Title().getUnParseText());
        m_oldLineWidth = m_graph.getUIX1Axis().getLineWidth();
        if(m_oldLineWidth == 0)
          m_oldLineWidth = 1;
        // Only the X1 case seeds m_oldMinimum, m_oldMaximum and m_oldIncrement, which caretUpdate
        // sends as the old value of the next event from each field.
        m_oldMinimum = m_graph.getUIX1Axis().getAxisMinValue();
        m_oldMaximum = m_graph.getUIX1Axis().getAxisMaxValue();
        m_oldIncrement = m_graph.getUIX1Axis().getMajorTickStep();

        // Text Tab
        m_axisTitle.setText(m_token.getTokenString(m_graph.getUIX1Title().getUnParseText()));
        // The caret goes to the end of the loaded title so typing appends to it.
        if(m_axisTitle.getText() != null)
          m_axisTitle.setCaretPosition(m_axisTitle.getText().length());
        m_showAxis.setSelected(m_graph.getUIX1Title().isVisible());
        m_fontButton.setComponentFont(m_graph.getUIX1Title().getFont());
        // Any style value of 4 or more is shown as underlined, which matches the 0x04 bit that
        // applyAfterCheck sets or clears.
        if(m_graph.getUIX1Title().getUIGraphFont().getGraphFontStyle() >= 4) {
          m_fontButton.setUnderlineStyle(true);
          m_axisTitle.setUnderline(true);
        } else {
          m_fontButton.setUnderlineStyle(false);
          m_axisTitle.setUnderline(false);
        }
        m_axisTitle.setHorizontalAlignment(m_graph.getUIX1Title().getHorizontalAlignment());
        m_fontButton.setPaneHorizontalAlignment(m_graph.getUIX1Title().getHorizontalAlignment());
        m_fontButton.setComponentForeground(m_graph.getUIX1Title().getUIGraphFont().getGraphFontColor());
        m_fontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIX1Title().getTextRotation()));
        
        // Line Tab
        Color axisColor = m_graph.getUIX1Axis().getLineColor();
        // Without a custom palette, the axis color is added to the palette if it is missing and
        // then selected exactly. With a custom palette, the palette stays as it is and the nearest
        // color in it is selected.
        if(!m_bColorPaletteSet)
        {
          if( !ColorChoice.isColorInPalette( m_colorButton.getColorPalette(), axisColor ) )
          {
            TwoDModel newPalette = FontButton.getNewColorPalette(m_colorButton.getColorPalette(),
                                                            axisColor, m_bColorPaletteSet);
            m_colorButton.setColorPalette(newPalette);
          }
          m_colorButton.setSelectedColor(axisColor);
        }
        else //only if the custom color palette is set.
        {
          m_colorButton.setSelectedColor(m_colorButton.getClosestColor(axisColor));
        }
        // m_lColor keeps the exact axis color even when the button shows only the nearest palette
        // color.
        m_lColor = axisColor;
        m_lineWidth.setLineWidth(m_graph.getUIX1Axis().getLineWidth());
        
        // Scale Tab
        m_minimumBox.setSelected(m_graph.getUIX1Axis().isAxisMinAutoScaled());
        m_maximumBox.setSelected(m_graph.getUIX1Axis().isAxisMaxAutoScaled());
        m_incrementBox.setSelected(m_graph.getUIX1Axis().isMajorTickStepAutomatic());
        // Records the axis's own automatic-step flag before the log scale rule at the end of _init
        // may force the box on, so unchecking log scale later restores the axis's real setting.
        m_incrChecked = m_incrementBox.isSelected();
        // setSelected above calls itemStateChanged only when the state actually changes, so the
        // field is filled here too, covering the case where the box state didn't change: the auto
        // value when checked, the stored manual value when not.
        if(m_minimumBox.isSelected()) {
          double val = m_graph.getUIX1Axis().getAxisMinAutoValue();
          Double number = new Double( val );
          m_minimumField.setNumber( number );
        }
        else {
          double val = m_graph.getUIX1Axis().getAxisMinValue();
          Double number = new Double( val );
          m_minimumField.setNumber( number );
        }
        if(m_maximumBox.isSelected()) {
          double val = m_graph.getUIX1Axis().getAxisMaxAutoValue();
          Double number = new Double(val);
          m_maximumField.setNumber( number );
        }
        else {
          double val = m_graph.getUIX1Axis().getAxisMaxValue();
          Double number = new Double(val);
          m_maximumField.setNumber( number );
        }

        // The increment field shows the stored step whether or not the step is automatic.
        double val = m_graph.getUIX1Axis().getMajorTickStep();
        Double number = new Double(val);
        m_incrementField.setNumber(number);

        // If this changes the log box state, itemStateChanged runs and forces the increment box to
        // automatic.
        m_logarithmicBox.setSelected(m_graph.getUIX1Axis().isScaledLogarithmic());
        m_scaleFontButton.setComponentFont(m_graph.getUIDataX1TickLabel().getFont());
        m_scaleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIDataX1TickLabel().getTextRotation()));
        if(m_graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontStyle() >= 4)
          m_scaleFontButton.setUnderlineStyle(true);
        else
          m_scaleFontButton.setUnderlineStyle(false);
        m_scaleFontButton.setComponentForeground(m_graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontColor());

        // base of the logarithmic
        _setLogChoiceIndex(m_graph.getUIX1Axis().getLogarithmicBase());
        
        // do the disabling stuff
        if( m_graph.getGraphType() == Graph.POLAR ||
            m_graph.getGraphType() == Graph.POLAR_2Y ) {
          // Polar graphs disable the title controls and line width and uncheck the title;
          // applyAfterCheck likewise skips the X1 title and line width for polar graphs.
          m_lineWidth.setEnabled(false);
          m_axisLineLabel1.setEnabled(false);
          m_showAxis.setSelected(false);
          m_showAxis.setEnabled(false);
          m_insert.setEnabled(false);
          m_fontButton.setEnabled(false);
          m_axisTitle.setEnabled(false);
        }
        else if ( m_graph.getGraphType() == Graph.PIE ||
                  m_graph.getGraphType() == Graph.RING ||
                  m_graph.getGraphType() == Graph.PIE_MULTI ||
                  m_graph.getGraphType() == Graph.RING_MULTI ||
                  m_graph.getGraphType() == Graph.PIE_BAR ||
                  m_graph.getGraphType() == Graph.RING_BAR
                 ) {
          // The pie and ring types disable only the line controls and color button; the title and
          // scale controls stay enabled.
          m_lineWidth.setEnabled(false);
          m_colorButton.setEnabled(false);
          m_axisLineLabel1.setEnabled(false);
          m_lineLabel.setEnabled(false);
          m_axisLineLabel2.setEnabled(false);
        }
        else {
          // Re-enables what the polar branch turns off, because _init can run again from setGraph
          // on a graph of a different type.
          m_lineWidth.setEnabled(true);
          m_axisLineLabel1.setEnabled(true);
          m_showAxis.setEnabled(true);
          m_insert.setEnabled(true);
          m_fontButton.setEnabled(true);
          m_axisTitle.setEnabled(true);
        }
        break;
      }
      // Loads the Y1 axis like the X1 case and also reads the Y1 baseline; the step and baseline
      // fields are filled before the Automatic boxes are set.
      case 46 : { // Y1 axis
        setTitleText(rBundle.getString("Y1-Axis options"));
        m_showAxis.setText(StringUtils.stripMnemonic(rBundle.getString("Show Y1-Axis Title")));
        m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show Y1-Axis Title")));
        m_lineLabel.setText(StringUtils.stripMnemonic(rBundle.getString("Y1-Axis line options")));
        m_fontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Y1-Title Font")));
        m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Y1-Title Font")));
        m_fontButton.setDialogTitle(rBundle.getString("Y1-Title Font For FontButton"));
        m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Y1-Axis Label Font")));
        m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Y1-Axis Label Font")));
        m_scaleFontButton.setDialogTitle(rBundle.getString("Y1-Axis Label Font For FontButton"));
        
        m_font = m_graph.getUIY1Title().getFont();
        m_oldAxisColor = m_graph.getUIY1Axis().getLineColor();
        m_oldAxisTitle = m_token.getTokenString(m_graph.getUIY1Title().getUnParseText());
        m_oldLineWidth = m_graph.getUIY1Axis().getLineWidth();

        if(m_oldLineWidth == 0)
          m_oldLineWidth = 1;

        // Text Tab
        m_axisTitle.setText(m_token.getTokenString(m_graph.getUIY1Title().getUnParseText()));
        if(m_axisTitle.getText() != null)
          m_axisTitle.setCaretPosition(m_axisTitle.getText().length());
        m_showAxis.setSelected(m_graph.getUIY1Title().isVisible());
        m_fontButton.setComponentFont(m_graph.getUIY1Title().getFont());
        if(m_graph.getUIY1Title().getUIGraphFont().getGraphFontStyle() >= 4) {
          m_fontButton.setUnderlineStyle(true);
          m_axisTitle.setUnderline(true);
        } else {
          m_fontButton.setUnderlineStyle(false);
          m_axisTitle.setUnderline(false);
        }
        m_axisTitle.setHorizontalAlignment(m_graph.getUIY1Title().getHorizontalAlignment());
        m_fontButton.setPaneHorizontalAlignment(m_graph.getUIY1Title().getHorizontalAlignment());
        m_fontButton.setComponentForeground(m_graph.getUIY1Title().getUIGraphFont().getGraphFontColor());
        m_fontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIY1Title().getTextRotation()));
        
        // Line Tab
        m_lineWidth.setLineWidth(m_graph.getUIY1Axis().getLineWidth());
        Color axisColor = m_graph.getUIY1Axis().getLineColor();
        if(!m_bColorPaletteSet)
        {
          if( !ColorChoice.isColorInPalette( m_colorButton.getColorPalette(), axisColor ) )
          {
            TwoDModel newPalette = FontButton.getNewColorPalette(m_colorButton.getColorPalette(), 
                                                                 axisColor, m_bColorPaletteSet);
            m_colorButton.setColorPalette(newPalette);
          }
          m_colorButton.setSelectedColor(axisColor);
        }
        else //only if the custom color palette is set.
        {
          m_colorButton.setSelectedColor(m_colorButton.getClosestColor(axisColor));
        }
        m_lColor = axisColor;

        // Scale Tab
        double val = m_graph.getUIY1Axis().getMajorTickStep();
        Double number = new Double(val);
        m_incrementField.setNumber(number);
        // The baseline is loaded for every graph type, so the field is never left empty from
        // loading; the row is shown, checked and written only for baseline types.
        val = m_graph.getUIY1Baseline().getValue();
        number = new Double(val);
        m_baselineField.setNumber(number);
        m_minimumBox.setSelected(m_graph.getUIY1Axis().isAxisMinAutoScaled());
        m_maximumBox.setSelected(m_graph.getUIY1Axis().isAxisMaxAutoScaled());
        m_incrementBox.setSelected(m_graph.getUIY1Axis().isMajorTickStepAutomatic());
        m_incrChecked = m_incrementBox.isSelected();
        if(m_minimumBox.isSelected()) {
          val = m_graph.getUIY1Axis().getAxisMinAutoValue();
          number = new Double(val);
          m_minimumField.setNumber( number );
        }
        else {
          val = m_graph.getUIY1Axis().getAxisMinValue();
          number = new Double(val);
          m_minimumField.setNumber( number );
        }
        if(m_maximumBox.isSelected()) {
          val = m_graph.getUIY1Axis().getAxisMaxAutoValue();
          number = new Double(val);
          m_maximumField.setNumber( number );
        }
        else {
          val = m_graph.getUIY1Axis().getAxisMaxValue();
          number = new Double(val);
          m_maximumField.setNumber( number );
        }
        // PARETO graphs get no log scale on Y1: the box is unchecked and both the box and the base
        // menu are disabled.
        if (m_graph.getGraphType() != Graph.PARETO)
        {
          m_logarithmicBox.setEnabled(true);
          m_logarithmicBox.setSelected(m_graph.getUIY1Axis().isScaledLogarithmic());
        }
        else
        {
          m_logarithmicBox.setSelected(false);
          m_logarithmicBox.setEnabled(false);
          m_logChoice.setEnabled(false);
        }
        m_scaleFontButton.setComponentFont(m_graph.getUIDataY1TickLabel().getFont());
        if(m_graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontStyle() >= 4)
          m_scaleFontButton.setUnderlineStyle(true);
        else
          m_scaleFontButton.setUnderlineStyle(false);
        m_scaleFontButton.setComponentForeground(m_graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontColor());

        m_scaleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIDataY1TickLabel().getTextRotation()));
        // base of the logarithmic
        _setLogChoiceIndex(m_graph.getUIY1Axis().getLogarithmicBase());
        
        // do the disabling stuff
        if ((m_graph.getGraphType() >= 0 && m_graph.getGraphType() <= 14) ||
            m_graph.getGraphType() == Graph.PIE ||
            m_graph.getGraphType() == Graph.RING ||
            m_graph.getGraphType() == Graph.PIE_MULTI ||
            m_graph.getGraphType() == Graph.RING_MULTI ||
            m_graph.getGraphType() == Graph.PIE_BAR ||
            m_graph.getGraphType() == Graph.RING_BAR) {
          // Graph types 0 through 14 and the pie and ring family disable the Y1 line controls.
          // Other types enable them all again, including the color button, which the X1 branches
          // do not re-enable.
          m_lineWidth.setEnabled(false);
          m_colorButton.setEnabled(false);
          m_axisLineLabel1.setEnabled(false);
          m_lineLabel.setEnabled(false);
          m_axisLineLabel2.setEnabled(false);
        }
        else {
          m_lineWidth.setEnabled(true);
          m_colorButton.setEnabled(true);
          m_axisLineLabel1.setEnabled(true);
          m_lineLabel.setEnabled(true);
          m_axisLineLabel2.setEnabled(true);
        }
        break;
      }
      // Loads the Y2 axis like the Y1 case, except that the log base is set before the PARETO rule
      // and m_incrChecked is recorded after the min and max fields are filled.
      case 51 : { // Y2 axis
        setTitleText(rBundle.getString("Y2-Axis options"));
        m_showAxis.setText(StringUtils.stripMnemonic(rBundle.getString("Show Y2-Axis Title")));
        m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show Y2-Axis Title")));
        m_lineLabel.setText(StringUtils.stripMnemonic(rBundle.getString("Y2-Axis line options")));
        m_fontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Y2-Title Font")));
        m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Y2-Title Font")));
        m_fontButton.setDialogTitle(rBundle.getString("Y2-Title Font For FontButton"));
        m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Y2-Axis Label Font")));
        m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Y2-Axis Label Font")));
        m_scaleFontButton.setDialogTitle(rBundle.getString("Y2-Axis Label Font For FontButton"));
        
        m_font = m_graph.getUIY2Title().getFont();
        m_oldAxisColor = m_graph.getUIY2Axis().getLineColor();
        m_oldAxisTitle = m_token.getTokenString(m_graph.getUIY2Title().getUnParseText());
        m_oldLineWidth = m_graph.getUIY2Axis().getLineWidth();
        if(m_oldLineWidth == 0)
          m_oldLineWidth = 1;

        // Text Tab
        m_axisTitle.setText(m_token.getTokenString(m_graph.getUIY2Title().getUnParseText()));
        if(m_axisTitle.getText() != null)
          m_axisTitle.setCaretPosition(m_axisTitle.getText().length());
        m_showAxis.setSelected(m_graph.getUIY2Title().isVisible());
        m_fontButton.setComponentFont(m_graph.getUIY2Title().getFont());
        if(m_graph.getUIY2Title().getUIGraphFont().getGraphFontStyle() >= 4) {
          m_fontButton.setUnderlineStyle(true);
          m_axisTitle.setUnderline(true);
        } else {
          m_fontButton.setUnderlineStyle(false);
          m_axisTitle.setUnderline(false);
        }
        m_axisTitle.setHorizontalAlignment(m_graph.getUIY2Title().getHorizontalAlignment());
        m_fontButton.setPaneHorizontalAlignment(m_graph.getUIY2Title().getHorizontalAlignment());
        m_fontButton.setComponentForeground(m_graph.getUIY2Title().getUIGraphFont().getGraphFontColor());
        m_fontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIY2Title().getTextRotation()));
        
        // Line Tab
        m_lineWidth.setLineWidth(m_graph.getUIY2Axis().getLineWidth());
        Color axisColor = m_graph.getUIY2Axis().getLineColor();
        if(!m_bColorPaletteSet)
        {
          if( !ColorChoice.isColorInPalette( m_colorButton.getColorPalette(), axisColor ) )
          {
            TwoDModel newPalette = FontButton.getNewColorPalette(m_colorButton.getColorPalette(),
                                                        axisColor, m_bColorPaletteSet);
            m_colorButton.setColorPalette(newPalette);
          }
          m_colorButton.setSelectedColor(axisColor);
        }
        else //only if the custom color palette is set.
        {
          m_colorButton.setSelectedColor(m_colorButton.getClosestColor(axisColor));
        }
        m_lColor = axisColor;
 
        // Scale Tab
        double val = m_graph.getUIY2Axis().getMajorTickStep();
        Double number = new Double(val);
        m_incrementField.setNumber(number);
        val = m_graph.getUIY2Baseline().getValue();
        number = new Double(val);
        m_baselineField.setNumber(number);
        m_minimumBox.setSelected(m_graph.getUIY2Axis().isAxisMinAutoScaled());
        m_maximumBox.setSelected(m_graph.getUIY2Axis().isAxisMaxAutoScaled());
        m_incrementBox.setSelected(m_graph.getUIY2Axis().isMajorTickStepAutomatic());
        if(m_minimumBox.isSelected()) {
          val = m_graph.getUIY2Axis().getAxisMinAutoValue();
          number = new Double(val);
          m_minimumField.setNumber( number );
        }
        else {
          val = m_graph.getUIY2Axis().getAxisMinValue();
          number = new Double(val);
          m_minimumField.setNumber( number );
        }
        if(m_maximumBox.isSelected()) {
          val = m_graph.getUIY2Axis().getAxisMaxAutoValue();
          number = new Double(val);
          m_maximumField.setNumber( number );
        }
        else {
          val = m_graph.getUIY2Axis().getAxisMaxValue();
          number = new Double(val);
          m_maximumField.setNumber( number );
        }
        m_incrChecked = m_incrementBox.isSelected();

        _setLogChoiceIndex(m_graph.getUIY2Axis().getLogarithmicBase());
        if(m_graph.getGraphType() != Graph.PARETO) {
          m_logarithmicBox.setEnabled(true);
          m_logarithmicBox.setSelected(m_graph.getUIY2Axis().isScaledLogarithmic());
        }
        else {
          m_logarithmicBox.setSelected(false);
          m_logarithmicBox.setEnabled(false);
          m_logChoice.setEnabled(false);
        }
        m_scaleFontButton.setComponentFont(m_graph.getUIDataY2TickLabel().getFont());
        if(m_graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontStyle() >= 4)
          m_scaleFontButton.setUnderlineStyle(true);
        else
          m_scaleFontButton.setUnderlineStyle(false);
        m_scaleFontButton.setComponentForeground(m_graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontColor());

        m_scaleFontButton.setTextRotation( convertToFontButtonConstants(m_graph.getUIDataY2TickLabel().getTextRotation()));
        break;
      }
    }
    // After the axis values are loaded, the line width swatch takes the color shown in the color
    // button, and the title field takes the title font's color.
    Color curColor = m_colorButton.getSelectedColor();
    m_lineWidth.setCellColor(curColor);
    m_axisTitle.setForeground(m_fontButton.getComponentForeground());
    
    Font f = m_fontButton.getComponentFont();
    // Only the font name and style are copied; the title field keeps its current point size, so a
    // large title font does not enlarge the text box.
    m_axisTitle.setFont(new Font(f.getName(), f.getStyle(), m_axisTitle.getFont().getSize()));
    // This is the same rule itemStateChanged applies when the user checks log scale. It is
    // repeated here because loading fires item events only when a box's state changes.
    if(m_logarithmicBox.isSelected()) {
      m_incrementBox.setSelected(true);
      m_incrementBox.setEnabled(false);
    }
    
    // Percent graphs show a fixed 0 to 100 range with step 20, and every scale control is locked
    // so the user cannot change it.
    if(isPercentGraph()) {
      m_minimumField.setText("0.00");
      m_minimumField.setEnabled(false);
      m_maximumField.setText("100.00");
      m_maximumField.setEnabled(false);
      m_incrementField.setText("20.00");
      m_incrementField.setEnabled(false);
      m_minimumBox.setSelected(true);
      m_minimumBox.setEnabled(false);
      m_maximumBox.setSelected(true);
      m_maximumBox.setEnabled(false);
      m_logarithmicBox.setSelected(false);
      m_logarithmicBox.setEnabled(false);
      m_logChoice.setEnabled(false);
      m_incrementBox.setSelected(true);
      m_incrementBox.setEnabled(false);
    }

    // min and max are not editable for graph type 102
    if (m_graph.getGraphType() == Graph.PARETO) {
      // PARETO graphs keep min and max under graph control: both boxes and fields are disabled,
      // and the fields become read-only with the panel background, the same look as a field under
      // an Automatic box.
      m_minimumBox.setEnabled(false);
      m_maximumBox.setEnabled(false);
      m_minimumField.setEnabled(false);
      m_maximumField.setEnabled(false);
      m_minimumField.setEditable(false);
      m_minimumField.setBackground(this.getBackground());
      m_maximumField.setEditable(false);
      m_maximumField.setBackground(this.getBackground());
    }
  }
  
  /**
   * The validation result is dropped; callers that need to know whether anything was written use
   * applyAfterCheck.
   */
  public void apply() {
    applyAfterCheck();
  }
  
  /**
   * Returns false without writing anything when checkForBadInput rejects the input. Otherwise it
   * writes the panel state to the chosen axis and returns true, which also happens for an
   * unhandled axis ID, where nothing is written.
   */
  public boolean applyAfterCheck() {
    boolean valid = checkForBadInput();
    if (!valid)
      return false;

    switch(m_componentID) {
      case 41 : // X1 axis
        // Polar graphs keep their X1 title and line width, matching the controls _init disables
        // for them.
        if(m_graph.getGraphType() != Graph.POLAR &&
           m_graph.getGraphType() != Graph.POLAR_2Y ) {
          m_graph.getUIX1Title().setText(m_token.getKeyString(m_axisTitle.getText()));
          m_graph.getUIX1Title().setVisible(m_showAxis.isSelected());
          m_graph.getUIX1Title().setFont(m_fontButton.getComponentFont());
          // -5 is ~4 in two's complement, so the AND clears only the 0x04 underline bit and keeps
          // every other style bit; for example, style 5 becomes 1, and OR with 0x04 turns 1 back
          // into 5.
          if(m_fontButton.isUnderlineStyle())
            m_graph.getUIX1Title().getUIGraphFont().setGraphFontStyle(
                                    m_graph.getUIX1Title().getUIGraphFont().getGraphFontStyle() | 0x04);
          else
            m_graph.getUIX1Title().getUIGraphFont().setGraphFontStyle(
                                    m_graph.getUIX1Title().getUIGraphFont().getGraphFontStyle() & (-5));
          // A result of -1 from the conversion leaves the title's current rotation unchanged.
          int rotation = convertFromFontButtonConstants(m_fontButton.getTextRotation());
          if ( rotation != -1 )
            m_graph.getUIX1Title().setTextRotation(rotation);
          m_graph.getUIX1Title().setHorizontalAlignment(m_fontButton.getPaneHorizontalAlignment());
          m_graph.getUIX1Title().getUIGraphFont().setGraphFontColor(m_fontButton.getComponentForeground());

          m_graph.getUIX1Axis().setLineWidth(m_lineWidth.getLineWidth());
        }
        // The line color and automatic-step flag are written for every graph type, polar included.
        m_graph.getUIX1Axis().setLineColor(m_colorButton.getSelectedColor());
        m_graph.getUIX1Axis().setMajorTickStepAutomatic(m_incrementBox.isSelected());

        // increasing and action are declared in this case and reused by the Y1 and Y2 cases,
        // because all cases of a switch share one scope; each case sets them again before reading
        // them.
        boolean increasing = false;

        // Bit 0x01 means the max auto flag changed, 0x02 the min auto flag changed, 0x04 a manual
        // min is to be written, and 0x08 a manual max differs from the axis.
        int action = 0;
        
        // track which scale settings changed
        if (m_graph.getUIX1Axis().isAxisMaxAutoScaled() != m_maximumBox.isSelected()) {
          increasing = true;
          action |= 0x01;
        }
        if (m_graph.getUIX1Axis().isAxisMinAutoScaled() != m_minimumBox.isSelected()) {
          increasing = true;
          action |= 0x02;
        }

        // A manual min is written whenever the field is non-empty, with no comparison to the axis;
        // getNumber returns null only for empty text.
        Double min = m_minimumField.getNumber();
        if ( !m_minimumBox.isSelected() ) {
          if ( min != null) {
            increasing = true;
            action |= 0x04;
          }
        }

        Double max = m_maximumField.getNumber();
        if ( !m_maximumBox.isSelected() ) {
          if ( max != null) {
            // Unlike min, a manual max is written only when it differs from the value the axis
            // already holds.
            if (m_graph.getUIX1Axis().getAxisMaxValue() != max.doubleValue()) {
              increasing = true;
              action |= 0x08;
            }
          }
        }

        // set values
        if ( increasing ) {
          // All changes go in one begin/end batch, and auto flags are set before values. Example:
          // max box unchecked after being automatic, with field 50 against axis 40, gives action
          // 0x01 | 0x08 = 9, so the flag is cleared and then 50 is set.
          m_graph.beginAxisChanges();
          if ( (action & 0x01) != 0 )
            m_graph.getUIX1Axis().setAxisMaxAutoScaled( m_maximumBox.isSelected() );
          if ( (action & 0x02) != 0 )
            m_graph.getUIX1Axis().setAxisMinAutoScaled( m_minimumBox.isSelected() );
          if ( (action & 0x04) != 0 )
            m_graph.getUIX1Axis().setAxisMinValue(min);
          if ( (action & 0x08) != 0 )
            m_graph.getUIX1Axis().setAxisMaxValue(max);
          m_graph.endAxisChanges();
        }

        // A manual step is written only when the field holds a number; an automatic step leaves
        // the stored step as it is.
        if(!m_incrementBox.isSelected()) {
          Double val = m_incrementField.getNumber();
          if(val != null)
            m_graph.getUIX1Axis().setMajorTickStep(val);
        }
        // Log scale is turned on or off after the range batch, and the base is written last in
        // this case.
        m_graph.getUIX1Axis().setScaledLogarithmic(m_logarithmicBox.isSelected());
        m_graph.getUIDataX1TickLabel().setFont(m_scaleFontButton.getComponentFont());
        if(m_scaleFontButton.isUnderlineStyle())
          m_graph.getUIDataX1TickLabel().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontStyle() | 0x04);
        else
          m_graph.getUIDataX1TickLabel().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontStyle() & (-5));
        m_graph.getUIDataX1TickLabel().getUIGraphFont().setGraphFontColor(m_scaleFontButton.getComponentForeground());
        m_graph.getUIDataX1TickLabel().setTextRotation(
                      convertFromFontButtonConstants(m_scaleFontButton.getTextRotation()));
        m_graph.getUIX1Axis().setLogarithmicBase(m_currentLogBase);
        break;
      // Writes the Y1 title, line and tick label settings first, so percent graphs still get those
      // even though their scale writes are skipped below.
      case 46 : // Y1 axis
        m_graph.getUIY1Title().setText(m_token.getKeyString(m_axisTitle.getText()));
        m_graph.getUIY1Title().setVisible(m_showAxis.isSelected());
        m_graph.getUIY1Title().setFont(m_fontButton.getComponentFont());
        if(m_fontButton.isUnderlineStyle())
          m_graph.getUIY1Title().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIY1Title().getUIGraphFont().getGraphFontStyle() | 0x04);
        else
          m_graph.getUIY1Title().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIY1Title().getUIGraphFont().getGraphFontStyle() & (-5));
        m_graph.getUIY1Title().setHorizontalAlignment(m_fontButton.getPaneHorizontalAlignment());
        m_graph.getUIY1Title().getUIGraphFont().setGraphFontColor(m_fontButton.getComponentForeground());

        int rotation = convertFromFontButtonConstants(m_fontButton.getTextRotation());
        if ( rotation != -1 )
          m_graph.getUIY1Title().setTextRotation(rotation);

        m_graph.getUIY1Axis().setLineWidth(m_lineWidth.getLineWidth());
        m_graph.getUIY1Axis().setLineColor(m_colorButton.getSelectedColor());
        
        m_graph.getUIDataY1TickLabel().setFont(m_scaleFontButton.getComponentFont());
        if(m_scaleFontButton.isUnderlineStyle())
          m_graph.getUIDataY1TickLabel().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontStyle() | 0x04);
        else
          m_graph.getUIDataY1TickLabel().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontStyle() & (-5));
        m_graph.getUIDataY1TickLabel().getUIGraphFont().setGraphFontColor(m_scaleFontButton.getComponentForeground());
        m_graph.getUIDataY1TickLabel().setTextRotation(
                      convertFromFontButtonConstants(m_scaleFontButton.getTextRotation()));

        // percentage graphs should not allow adjustment of the scaling
        if(isPercentGraph())
          break;
        // Reached only for graphs that are not percent graphs; from here on the Y1 case repeats
        // the X1 scale logic.
        m_graph.getUIY1Axis().setMajorTickStepAutomatic(m_incrementBox.isSelected());

        // Reset because the X1 declarations are shared and Java requires these locals to be
        // assigned before each use in this case.
        increasing = false;

        action = 0;

        // track which scale settings changed
        if (m_graph.getUIY1Axis().isAxisMaxAutoScaled() != m_maximumBox.isSelected()) {
          increasing = true;
          action |= 0x01;
        }
        if (m_graph.getUIY1Axis().isAxisMinAutoScaled() != m_minimumBox.isSelected()) {
          increasing = true;
          action |= 0x02;
        }

        min = m_minimumField.getNumber();
        if ( !m_minimumBox.isSelected() ) {
          if ( min != null) {
            increasing = true;
            action |= 0x04;
          }
        }

        max = m_maximumField.getNumber();
        if ( !m_maximumBox.isSelected() ) {
          if ( max != null) {
            if (m_graph.getUIY1Axis().getAxisMaxValue() != max.doubleValue()) {
              increasing = true;
              action |= 0x08;
            }
          }
        }

        // set values
        if ( increasing ) {
          m_graph.beginAxisChanges();
          if ( (action & 0x01) != 0 )
            m_graph.getUIY1Axis().setAxisMaxAutoScaled( m_maximumBox.isSelected() );
          if ( (action & 0x02) != 0 )
            m_graph.getUIY1Axis().setAxisMinAutoScaled( m_minimumBox.isSelected() );
          if ( (action & 0x04) != 0 )
            m_graph.getUIY1Axis().setAxisMinValue(min);
          if ( (action & 0x08) != 0 )
            m_graph.getUIY1Axis().setAxisMaxValue(max);
          m_graph.endAxisChanges();
        }

        if(!m_incrementBox.isSelected()) {
          Double val = m_incrementField.getNumber();
          if(val != null)
            m_graph.getUIY1Axis().setMajorTickStep(val);
        }
        // val is declared here and reused by the Y2 case. The baseline is written only for
        // baseline graph types and only when the field holds a number.
        Double val = m_baselineField.getNumber();
        if ( val != null && isBaselineGraph() )
          m_graph.getUIY1Baseline().setValue(val);
        
        m_graph.getUIY1Axis().setScaledLogarithmic(m_logarithmicBox.isSelected());
        m_graph.getUIY1Axis().setLogarithmicBase(m_currentLogBase);
        break;
      // Y2 writes its title, line, tick label, step and baseline settings before the PARETO check,
      // so a PARETO graph keeps its Y2 min, max and log settings as they are.
      case 51 : // Y2 axis
        m_graph.getUIY2Title().setText(m_token.getKeyString(m_axisTitle.getText()));
        m_graph.getUIY2Title().setVisible(m_showAxis.isSelected());
        m_graph.getUIY2Title().setFont(m_fontButton.getComponentFont());
        if(m_fontButton.isUnderlineStyle())
          m_graph.getUIY2Title().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIY2Title().getUIGraphFont().getGraphFontStyle() | 0x04);
        else
          m_graph.getUIY2Title().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIY2Title().getUIGraphFont().getGraphFontStyle() & (-5));
        m_graph.getUIY2Title().setHorizontalAlignment(m_fontButton.getPaneHorizontalAlignment());
        m_graph.getUIY2Title().getUIGraphFont().setGraphFontColor(m_fontButton.getComponentForeground());

        rotation = convertFromFontButtonConstants(m_fontButton.getTextRotation());
        if ( rotation != -1 )
          m_graph.getUIY2Title().setTextRotation(rotation);
          
        m_graph.getUIY2Axis().setLineWidth(m_lineWidth.getLineWidth());
        m_graph.getUIY2Axis().setLineColor(m_colorButton.getSelectedColor());
        m_graph.getUIDataY2TickLabel().setFont(m_scaleFontButton.getComponentFont());
        if(m_scaleFontButton.isUnderlineStyle())
          m_graph.getUIDataY2TickLabel().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontStyle() | 0x04);
        else
          m_graph.getUIDataY2TickLabel().getUIGraphFont().setGraphFontStyle(
                      m_graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontStyle() & (-5));
        m_graph.getUIDataY2TickLabel().getUIGraphFont().setGraphFontColor(m_scaleFontButton.getComponentForeground());
        m_graph.getUIDataY2TickLabel().setTextRotation(
                      convertFromFontButtonConstants(m_scaleFontButton.getTextRotation()));

        m_graph.getUIY2Axis().setMajorTickStepAutomatic(m_incrementBox.isSelected());
        if(!m_incrementBox.isSelected()) {
          val = m_incrementField.getNumber();
          if(val != null)
            m_graph.getUIY2Axis().setMajorTickStep(val);
        }
        val = m_baselineField.getNumber();
        if ( val != null && isBaselineGraph() )
          m_graph.getUIY2Baseline().setValue(val);
        // For PARETO graphs, min and max were locked by _init, and here the range batch and log
        // settings are skipped.
        if (m_graph.getGraphType() == Graph.PARETO)
           break;
        increasing = false;

        action = 0;

        // track which scale settings changed
        if (m_graph.getUIY2Axis().isAxisMaxAutoScaled() != m_maximumBox.isSelected()) {
          increasing = true;
          action |= 0x01;
        }
        if (m_graph.getUIY2Axis().isAxisMinAutoScaled() != m_minimumBox.isSelected()) {
          increasing = true;
          action |= 0x02;
        }

        min = m_minimumField.getNumber();
        if ( !m_minimumBox.isSelected() ) {
          if ( min != null) {
            increasing = true;
            action |= 0x04;
          }
        }

        max = m_maximumField.getNumber();
        if ( !m_maximumBox.isSelected() ) {
          if ( max != null) {
            if (m_graph.getUIY2Axis().getAxisMaxValue() != max.doubleValue()) {
              increasing = true;
              action |= 0x08;
            }
          }
        }

        // set values
        if ( increasing ) {
          m_graph.beginAxisChanges();
          if ( (action & 0x01) != 0 )
            m_graph.getUIY2Axis().setAxisMaxAutoScaled( m_maximumBox.isSelected() );
          if ( (action & 0x02) != 0 )
            m_graph.getUIY2Axis().setAxisMinAutoScaled( m_minimumBox.isSelected() );
          if ( (action & 0x04) != 0 )
            m_graph.getUIY2Axis().setAxisMinValue(min);
          if ( (action & 0x08) != 0 )
            m_graph.getUIY2Axis().setAxisMaxValue(max);
          m_graph.endAxisChanges();
        }
        // Here the base is written before the log flag, the reverse of the X1 and Y1 cases.
        m_graph.getUIY2Axis().setLogarithmicBase(m_currentLogBase);
        m_graph.getUIY2Axis().setScaledLogarithmic(m_logarithmicBox.isSelected());
        break;
    }

    return true;
  }
  
  /**
   * Runs on every caret move in a field and turns the field's text into a property change event
   * for min, max or step. Baseline field events reach only the base class handler.
   */
  public void caretUpdate(CaretEvent  e) {
    super.caretUpdate(e);
    if(e.getSource() == m_minimumField) {
      Double value = null;
      try {
        // Parsing uses Double's own syntax rather than the field's locale format, so text such as
        // 12,5 or an empty field throws, is caught, and raises no event.
        value = new Double(m_minimumField.getText());
      }
      catch(NumberFormatException nfe) { }
      if (value != null)
      {
        double v = value.doubleValue();
        // firePropertyChange sends nothing when the old and new values are equal, so caret moves
        // without a text change are silent. Example: old max 10, text 12.5 sends 10 to 12.5 and
        // stores 12.5.
        firePropertyChange( PROPERTY_AXIS_MIN_VALUE, m_oldMinimum, v);
        m_oldMinimum = v;
      }
    }
    else if(e.getSource() == m_maximumField) {
      Double value = null;
      try {
        value = new Double(m_maximumField.getText());
      }
      catch(NumberFormatException nfe) { }
      if (value != null)
      {
        double v = value.doubleValue();
        firePropertyChange( PROPERTY_AXIS_MAX_VALUE, m_oldMaximum, v);
        m_oldMaximum = v;
      }
    }
    else if(e.getSource() == m_incrementField) {
      Double value = null;
      try {
        value = new Double(m_incrementField.getText());
      }
      catch(NumberFormatException nfe) { }
      if (value != null)
      {
        double v = value.doubleValue();
        firePropertyChange( PROPERTY_AXIS_MAJOR_TICK_STEP, m_oldIncrement, v);
        m_oldIncrement = v;
      }
    }
  }
  
  /**
   * Keeps each Automatic box and its field in step, links log scale to the increment box, and
   * turns the combo selection into a log base, firing a property change for each.
   */
  public void itemStateChanged(ItemEvent event) {
    super.itemStateChanged(event);
    // A combo selection change also sends DESELECTED for the previous item; that event enters the
    // DESELECTED branch but matches none of its sources.
    if(event.getStateChange() == ItemEvent.SELECTED) {
      if(event.getSource() == m_minimumBox) {
        // Checking Automatic locks the field and shows the value the graph computed for the axis;
        // with an unhandled axis ID the old text stays.
        m_minimumField.setEnabled(false);
        m_minimumField.setEditable(false);
        m_minimumField.setBackground(this.getBackground());
        switch(m_componentID) {
          case 41 :
            m_minimumField.setNumber( new Double(m_graph.getUIX1Axis().getAxisMinAutoValue()) );
            break;
          case 46 :
            m_minimumField.setNumber( new Double(m_graph.getUIY1Axis().getAxisMinAutoValue()) );
             break;
          case 51 :
            m_minimumField.setNumber( new Double(m_graph.getUIY2Axis().getAxisMinAutoValue()) );
            break;
        }
        firePropertyChange( PROPERTY_AXIS_AUTO_MIN, false, true);
      }
      else if(event.getSource() == m_maximumBox) {
        m_maximumField.setEnabled(false);
        m_maximumField.setEditable(false);
        m_maximumField.setBackground(this.getBackground());
        switch(m_componentID) {
          case 41 :
            m_maximumField.setNumber( new Double(m_graph.getUIX1Axis().getAxisMaxAutoValue()) );
            break;
          case 46 :
            m_maximumField.setNumber( new Double(m_graph.getUIY1Axis().getAxisMaxAutoValue()) );
            break;
          case 51 :
            m_maximumField.setNumber( new Double(m_graph.getUIY2Axis().getAxisMaxAutoValue()) );
            break;
        }
        firePropertyChange( PROPERTY_AXIS_AUTO_MAX, false, true);
      }
      else if(event.getSource() == m_incrementBox) {
        // Unlike min and max, the increment text is left as it was, so the last step stays visible
        // while the field is locked.
        m_incrementField.setEnabled(false);
        m_incrementField.setEditable(false);
        m_incrementField.setBackground(this.getBackground());
        firePropertyChange( PROPERTY_AXIS_AUTO_TICK_STEP, false, true);
      }
      else if(event.getSource() == m_logarithmicBox) {
        // Saves the increment Automatic state, then forces and locks it, because a log scale
        // requires an automatic step; the base menu and its label become usable.
        m_incrChecked = m_incrementBox.isSelected();
        m_incrementBox.setSelected(true);
        m_incrementBox.setEnabled(false);
        firePropertyChange( PROPERTY_AXIS_LOG_SCALE, false, true);
        m_logChoice.setEnabled(true);
        m_base.setEnabled(true);
      }
      else if ( event.getSource() == m_logChoice )
      {
        // Starts at 10 so an index of -1, meaning no selection, still yields a base.
        double base = 10;
        int sel = m_logChoice.getSelectedIndex();
        switch ( sel )
        {
          case 0:
            base = 2;
            break;
          case 1:
            base = Math.E;
            break;
          case 2:
    	    base = 10;
    	    break;
        }
        m_currentLogBase = base;
        // The event goes out first and then the new base becomes the old value, so the next
        // selection reports the change from this one.
        firePropertyChange( PROPERTY_AXIS_LOG_BASE, m_oldLogBase, m_currentLogBase);
        m_oldLogBase = m_currentLogBase;
      }
    }
    else if(event.getStateChange() == ItemEvent.DESELECTED) {
      if(event.getSource() == m_minimumBox) {
        m_minimumField.setEnabled(true);
        m_minimumField.setEditable(true);
        // A white background restores the editable look that checking the box replaced with the
        // panel background.
        m_minimumField.setBackground(Color.white);
        switch(m_componentID) {
          case 41 :
            // Unchecking Automatic shows the axis's stored manual value, not the auto value that
            // was shown.
            m_minimumField.setNumber( new Double(m_graph.getUIX1Axis().getAxisMinValue()) );
            break;
          case 46 :
            m_minimumField.setNumber( new Double(m_graph.getUIY1Axis().getAxisMinValue()) );
            break;
          case 51 :
            m_minimumField.setNumber( new Double(m_graph.getUIY2Axis().getAxisMinValue()) );
            break;
        }
        firePropertyChange( PROPERTY_AXIS_AUTO_MIN, true, false);
      }
      else if(event.getSource() == m_maximumBox) {
        m_maximumField.setEnabled(true);
        m_maximumField.setEditable(true);
        m_maximumField.setBackground(Color.white);
        switch(m_componentID) {
          case 41 :
             m_maximumField.setNumber( new Double(m_graph.getUIX1Axis().getAxisMaxValue()) );
             break;
           case 46 :
             m_maximumField.setNumber( new Double(m_graph.getUIY1Axis().getAxisMaxValue()) );
             break;
           case 51 :
             m_maximumField.setNumber( new Double(m_graph.getUIY2Axis().getAxisMaxValue()) );
             break;
        }
        firePropertyChange( PROPERTY_AXIS_AUTO_MAX, true, false);
      }
      else if(event.getSource() == m_incrementBox) {
        m_incrementField.setEnabled(true);
        m_incrementField.setEditable(true);
        m_incrementField.setBackground(Color.white);
        firePropertyChange( PROPERTY_AXIS_AUTO_TICK_STEP, true, false);
      }
      else if(event.getSource() == m_logarithmicBox) {
        // Restores the increment Automatic state saved when log scale was turned on and unlocks
        // the box.
        m_incrementBox.setSelected(m_incrChecked);
        m_incrementBox.setEnabled(true);
        firePropertyChange( PROPERTY_AXIS_LOG_SCALE, true, false);
        m_logChoice.setEnabled(false);
        m_base.setEnabled(false);
      }
    }
  }
  
  /**
   * Returns the runtime class name, so a subclass reports its own name.
   */
  public String getHelpContextID() {
	return this.getClass().getName();
  }

  public void setHelpContextID(String helpID) {
    m_strHelpContextID = helpID;
  }
  
  /**
   * The provider is passed to both font buttons so their dialogs use the same help.
   */
  public void setHelpProvider( HelpProvider provider ) {
    m_helpProvider = provider;
    m_scaleFontButton.setHelpProvider(m_helpProvider);
    m_fontButton.setHelpProvider(m_helpProvider);
  }

  public HelpProvider getHelpProvider() {
    return m_helpProvider;
  }

  public void setHelpEnabled( boolean flag ) {
    m_bHelpEnabled = flag;
  }

  public boolean isHelpEnabled() {
    return m_bHelpEnabled;
  }
    
  /*
    Set the multiplier of the max factor dataMax to make a popup warning
   */
  public void setMaxMultiplier( int multiplier ) {
    // The factor scales the data range in the two far-from-data warnings. With data from 10 to 20
    // and factor 0, any manual max above 20 already prompts the warning.
    m_multiplier = multiplier;
  }

  public int getMaxMultiplier() {
    return m_multiplier;
  }
  
  /**
   * Listeners are removed first, so replacing the field documents below calls no handler in this
   * object. After this, the fields are null and the instance must not be loaded, applied or read
   * again.
   */
  public void cleanUp() {
    m_minimumBox.removeItemListener(this);
    m_maximumBox.removeItemListener(this);
    m_incrementBox.removeItemListener(this);
    m_logarithmicBox.removeItemListener(this);
    m_logChoice.removeItemListener(this);

    m_scaleFontButton.removePropertyChangeListener(this);

    m_minimumField.removeCaretListener(this);
    m_maximumField.removeCaretListener(this);
    m_incrementField.removeCaretListener(this);
    m_baselineField.removeCaretListener(this);

    // Each field is removed from its row and unlinked from its label before its own cleanUp, so no
    // component keeps a reference to the discarded field.
    minimum.remove(m_minimumField);
    minimumLabel.setLabelFor( null );
    m_minimumField.cleanUp();
    m_minimumField = null;

    maximum.remove(m_maximumField);
    maximumLabel.setLabelFor( null );
    m_maximumField.cleanUp();
    m_maximumField = null;
    
    increment.remove(m_incrementField);
    incrementLabel.setLabelFor( null );
    m_incrementField.cleanUp();
    m_incrementField = null;

    baseline.remove(m_baselineField);
    baselineLabel.setLabelFor( null );
    m_baselineField.cleanUp();
    m_baselineField = null;

    // The base class cleanup runs last, after this class has released its own controls.
    super.cleanUp();
  }
  
  /**
   * Validates the panel entries against each other and against the axis data range, returning
   * false at the first rejected value after focusing its field. m_errorTypes decides which checks
   * show dialogs, which only log, and which run at all.
   */
  protected boolean checkForBadInput() {
    // Loads the axis's current manual values first; the code below uses them for automatic
    // settings and for the repeat-warning comparisons.
    _initializeCurrentValues();
    boolean bLogScale      = m_logarithmicBox.isSelected();
    boolean bMinAuto       = m_minimumBox.isSelected();
    boolean bMaxAuto       = m_maximumBox.isSelected();
    boolean bIncrAuto      = m_incrementBox.isSelected();
    boolean bAllAuto       = false;
    boolean bShowDataError = false;
    boolean bShowErrorMsg  = false;
    boolean bStopError     = false;
    // 65535 enables both error dialogs and data warnings, 1 error dialogs only, 2 data warnings
    // only, and 4 stop errors only. Any other value leaves all three off, so problems are only
    // passed to m_eh.log when m_eh is set.
    if ( m_errorTypes == 65535 ) {
      bShowDataError  = true;
      bShowErrorMsg   = true;
    }
    else if ( m_errorTypes == 1 )
      bShowErrorMsg  = true;
    else if ( m_errorTypes == 2 )
      bShowDataError = true;
    else if ( m_errorTypes == 4 )
      bStopError    = true;
    // Baseline can't be empty
    if( m_baselineField.getNumber() == null && isBaselineGraph() ) {
      // The emptiness checks return false in every error mode; bShowErrorMsg only decides between
      // a dialog and a log entry.
      if ( bShowErrorMsg )
      {
        Icon ico = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
        String msg = rBundle.getString("Baseline value can't be empty");
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, ico);
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        // createDialog returns a modal dialog, so show blocks until the user dismisses it.
        dialog.show();
      }
      else if  (m_eh !=  null )
       m_eh.log( rBundle.getString("Baseline value can't be empty"), this.getClass().getName(),"checkForBadInput" );
      return false;
    }
    
    // Min value can't be empty
    if( m_minimumField.getNumber() == null && !bMinAuto ) {
      if ( bShowErrorMsg )
      {
        Icon ico = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
        String msg = rBundle.getString("Min value can't be empty");
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, ico);
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
      }
      else if  (m_eh !=  null )
       m_eh.log( rBundle.getString("min value can't be empty"), this.getClass().getName(),"checkForBadInput" );
      return false;
    }
    
    // Max value can't be empty
    if( m_maximumField.getNumber() == null && !bMaxAuto ) {
      if ( bShowErrorMsg )
      {
        Icon ico = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
        String msg = rBundle.getString("Max value can't be empty");
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, ico);
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);

        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
      }
      else if  (m_eh !=  null )
       m_eh.log(rBundle.getString("Max value can't be empty"), this.getClass().getName(),"checkForBadInput" );
      return false;
    }
    
    // Increment can't be empty
    if( m_incrementField.getNumber() == null && !bIncrAuto ) {
      if ( bShowErrorMsg )
      {
        Icon ico = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
        String msg = rBundle.getString("Increment value can't be empty");
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, ico);
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);

        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
      }
      else if  (m_eh !=  null )
       m_eh.log( rBundle.getString("Increment value can't be empty"), this.getClass().getName(),"checkForBadInput" );
      return false;
    }
    
    // Manual values come from the fields, which the checks above guarantee are non-empty.
    // Automatic ones take the axis's current manual value from _initializeCurrentValues, not its
    // computed auto value.
    double min = 0;
    if (!bMinAuto)
      min = m_minimumField.getNumber();
    else
      min = m_currentMinValue;
    
    double max = 0;
    if (!bMaxAuto)
      max = m_maximumField.getNumber();
    else
      max = m_currentMaxValue;
    
    double incr = 0;
    if (!bIncrAuto)
      incr = m_incrementField.getNumber();
    else
      incr = m_currentIncrValue;
    
    // If max is not above min and both are automatic, every later check is skipped. Otherwise the
    // message goes to the manual side, max first. Outside the dialog and stop modes the problem is
    // only logged and validation continues. Example: manual min 10 and max 10 reject on max.
    if (max <= min) {
      if ( bMinAuto && bMaxAuto )
        bAllAuto = true; // both limits are automatic, no further checks
      else {
        Icon ico = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
        if( !bMaxAuto ) {
          if ( bShowErrorMsg || bStopError )
          {
            String msg = rBundle.getString("Max must be greater than min");
            JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, ico);
            AccessibleContext ac = optionPane.getAccessibleContext();
            ac.setAccessibleName(msg);
            JDialog dialog = optionPane.createDialog(this, m_applicationName);
            dialog.show();
            m_maximumField.selectAll();
            m_maximumField.requestFocus();
            // When both are manual, the min field takes focus last, so min ends up focused with
            // its text selected.
            if(!bMinAuto) {
              m_minimumField.selectAll();
              m_minimumField.requestFocus();
            }
            return false;
          }
          else if  (m_eh !=  null )
          {
           m_eh.log("Maximum value must be greater than minimum value.", this.getClass().getName(),"checkForBadInput" );  
          }
        } else if ( !bMinAuto ) {
          if ( bShowErrorMsg || bStopError )
          {
            String msg = rBundle.getString("Min must be less than max");
            JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, ico);
            AccessibleContext ac = optionPane.getAccessibleContext();
            ac.setAccessibleName(msg);
            JDialog dialog = optionPane.createDialog(this, m_applicationName);
            dialog.show();
            m_minimumField.selectAll();
            m_minimumField.requestFocus();
            return false;
          }
          else if  (m_eh !=  null )
          {
            m_eh.log("Minimum value must be less than maximum value.", this.getClass().getName(),"checkForBadInput" );  
          }
        }
      }
    }
          
    // Two automatic limits that disagree are left to the graph, and the input is accepted.
    if (bAllAuto) return true;
    
    // Data endpoints are fetched only in the data-warning and message modes. The zero defaults are
    // never used on their own, because every later use also requires de to be non-null.
    double rDataMin=0, rDataMax=0;
    DataEndPoints de = null;
    if ( bShowDataError || bShowErrorMsg )
    {
      switch(m_componentID) {
        case 41 :
             de = m_graph.getUIX1Axis().getDataEndPoints();
             break;
        case 46 :
             de = m_graph.getUIY1Axis().getDataEndPoints();
             break;
        case 51 :
             de = m_graph.getUIY2Axis().getDataEndPoints();
             break;
      }
      
      if (de != null)
      {
        rDataMin = de.minimum;
        rDataMax = de.maximum;
      }
    }
    
    // Min < max Data
    if (!bMinAuto)
    {
      // A manual min at or above the largest data value is an error in message mode. Example: data
      // from 10 to 20 with min 20 is rejected.
      if (bShowErrorMsg && de != null && min >= rDataMax )
      {
        String[] valrange = {Double.toString(min), Double.toString(rDataMax)};
        String msg = MessageFormat.format(rBundle.getString("Min greater than maxDataValue"), valrange);
        JOptionPane optionPane = 
          new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                          new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")) );
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
        m_minimumField.selectAll();
        m_minimumField.requestFocus();
        return false;
      }
      // Yes/no warning when a manual min cuts off data below it. No, or closing the dialog, which
      // leaves a null value, rejects; Yes continues. With repeat warnings off, a field equal to
      // the axis's current min, such as 3 kept at 3, is not warned about again.
      if (bShowDataError && de != null && min > rDataMin &&
          (m_repeatWarnings || (!m_repeatWarnings && m_currentMinValue != m_minimumField.getNumber().doubleValue())))
      {
        String[] valrange = {Double.toString(min), Double.toString(rDataMin)};
        String msg = MessageFormat.format(rBundle.getString("Min greater than minDataValue"), valrange);
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.WARNING_MESSAGE,
                                                 JOptionPane.YES_NO_OPTION,
                                                 new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")) );
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
        Object selection = optionPane.getValue();
        if (selection == null || ((Integer)selection).intValue() == JOptionPane.NO_OPTION) {
          m_minimumField.selectAll();
          m_minimumField.requestFocus();
          return false;
        }
      }
      // Warns when a non-zero baseline lies below a manual min; a baseline of 0 is exempt from
      // this check.
      if (bShowDataError && de != null && isBaselineGraph() && m_baselineField.getNumber().doubleValue() != 0 && m_baselineField.getNumber() < min )
      {
        String[] valrange = {Double.toString(min), Double.toString(rDataMin)};
        String msg = MessageFormat.format(rBundle.getString("Base line less than min"), valrange);
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.WARNING_MESSAGE,
                                                 JOptionPane.YES_NO_OPTION,
                                                 new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")) );
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
        Object selection = optionPane.getValue();
        if (selection == null || ((Integer)selection).intValue() == JOptionPane.NO_OPTION) {
          m_baselineField.selectAll();
          m_baselineField.requestFocus();
          return false;
        }
      }
      // Linear scale only: warns when min lies far below the data, that is, when min minus data
      // min is below the negated data range times m_multiplier. Data from 10 to 20 with factor 10
      // triggers the warning for min below -90.
      if (!bLogScale && bShowDataError && de != null  &&  ((min - rDataMin) <
                                                       ((rDataMin - rDataMax) * m_multiplier)) &&
          (m_repeatWarnings || (!m_repeatWarnings && m_currentMinValue != m_minimumField.getNumber().doubleValue())))
      {
        String[] valrange = {Double.toString(min), Double.toString(rDataMin)};
        String msg = MessageFormat.format(rBundle.getString("Min is much smaller than minDataValue"), valrange);
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.WARNING_MESSAGE,
                                                 JOptionPane.YES_NO_OPTION,
                                                 new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")) );
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
        Object selection = optionPane.getValue();
        if (selection == null || ((Integer)selection).intValue() == JOptionPane.NO_OPTION) {
          m_minimumField.selectAll();
          m_minimumField.requestFocus();
          return false;
        }
      }
    }
    // Logarithmic scale needs a positive manual min. Outside the dialog and stop modes, min <= 0
    // is only logged and validation continues.
    if (bLogScale) {  // Min > 0
      if (!bMinAuto)
      {
        if (min <= 0) {
          if ( bShowErrorMsg || bStopError )
          {
            String msg = rBundle.getString("Min must be greater than zero for log");
            JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                                                     new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")) );
            AccessibleContext ac = optionPane.getAccessibleContext();
            ac.setAccessibleName(msg);
            JDialog dialog = optionPane.createDialog(this, m_applicationName);
            dialog.show();
            m_minimumField.selectAll();
            m_minimumField.requestFocus();
            return false;
          }
          else if  (m_eh !=  null )
          {
           m_eh.log("Minimum value must be greater than zero for logarithmic scale.", this.getClass().getName(),"checkForBadInput" );  
          }
        }
      }
      // Under log scale, a negative baseline on a baseline graph gets a yes/no warning; No
      // rejects.
      if (bShowDataError && de != null && isBaselineGraph() && m_baselineField.getNumber() < 0 )
      {
        String msg = rBundle.getString("Base line log warning");
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.WARNING_MESSAGE,
                                                 JOptionPane.YES_NO_OPTION,
                                                 new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")) );
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
        Object selection = optionPane.getValue();
        if (selection == null || ((Integer)selection).intValue() == JOptionPane.NO_OPTION) {
          m_baselineField.selectAll();
          m_baselineField.requestFocus();
          return false;
        }
      }
    }
    if (!bMaxAuto) {
      // Linear scale only: warns when max exceeds data max by more than the data range times
      // m_multiplier. Data from 10 to 20 with factor 10 triggers the warning for max above 120.
      if (!bLogScale && bShowDataError && de != null  &&  ((max - rDataMax) >
                                                       ((rDataMax - rDataMin) * m_multiplier)) &&
          (m_repeatWarnings || (!m_repeatWarnings && m_currentMaxValue != m_maximumField.getNumber().doubleValue())))
      {
        String[] valrange = {Double.toString(max), Double.toString(rDataMax)};
        String msg = MessageFormat.format(rBundle.getString("Max is much greater than maxDataValue"), valrange);
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.WARNING_MESSAGE,
                                                 JOptionPane.YES_NO_OPTION,
                                                 new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")) );
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
        Object selection = optionPane.getValue();
        if (selection == null || ((Integer)selection).intValue() == JOptionPane.NO_OPTION) {
          m_maximumField.selectAll();
          m_maximumField.requestFocus();
          return false;
        }
      }
      // Yes/no warning when a manual max cuts off data above it. Repeat-warning handling is as for
      // min.
      if (bShowDataError && de != null && max < rDataMax &&
          (m_repeatWarnings || (!m_repeatWarnings && m_currentMaxValue != m_maximumField.getNumber().doubleValue())))
      {
        String[] valrange = {Double.toString(max), Double.toString(rDataMax)};
        String msg = MessageFormat.format(rBundle.getString("Max is less than maxDataValue"), valrange);
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.WARNING_MESSAGE,
                                                 JOptionPane.YES_NO_OPTION,
                                                 new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")) );
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
        Object selection = optionPane.getValue();
        if (selection == null || ((Integer)selection).intValue() == JOptionPane.NO_OPTION) {
          m_maximumField.selectAll();
          m_maximumField.requestFocus();
          return false;
        }
      }
      // Warns when a non-zero baseline lies above a manual max; a baseline of 0 is exempt from
      // this check.
      if (bShowDataError && de != null && isBaselineGraph() && m_baselineField.getNumber().doubleValue() != 0 && m_baselineField.getNumber() > max )
      {
        String[] valrange = {Double.toString(max), Double.toString(rDataMax)};
        String msg = MessageFormat.format(rBundle.getString("Base line greater than max"), valrange);
        JOptionPane optionPane = new JOptionPane(msg, JOptionPane.WARNING_MESSAGE,
                                                 JOptionPane.YES_NO_OPTION,
                                                 new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")) );
        AccessibleContext ac = optionPane.getAccessibleContext();
        ac.setAccessibleName(msg);
        JDialog dialog = optionPane.createDialog(this, m_applicationName);
        dialog.show();
        Object selection = optionPane.getValue();
        if (selection == null || ((Integer)selection).intValue() == JOptionPane.NO_OPTION) {
          m_baselineField.selectAll();
          m_baselineField.requestFocus();
          return false;
        }
      }
    }
    // Check Increment
    if(!bIncrAuto) {
      // A manual step must be positive. Outside the dialog and stop modes the problem is only
      // logged and the range checks below still run.
      if (incr <= 0) {
        if ( bShowErrorMsg || bStopError )
        {
          String msg = rBundle.getString("Increment value must be greater than zero.");
          JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                                                   new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")) );
          AccessibleContext ac = optionPane.getAccessibleContext();
          ac.setAccessibleName(msg);
          JDialog dialog = optionPane.createDialog(this, m_applicationName);
          dialog.show();
          m_incrementField.selectAll();
          m_incrementField.requestFocus();
          return false;
        }
        else if  (m_eh !=  null )
        {
         m_eh.log("Increment value must be greater than zero.", this.getClass().getName(),"checkForBadInput" );  
        }
      }
      // A step larger than the whole range gives fewer than two ticks. Example: min 0, max 10,
      // step 12 is rejected.
      if (incr > (max - min) && !m_incrementBox.isSelected()) {
        if ( bShowErrorMsg || bStopError )
        {
          String msg = rBundle.getString("Incr must not be greater than max-min");
          JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                                                   new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")) );
          AccessibleContext ac = optionPane.getAccessibleContext();
          ac.setAccessibleName(msg);
          JDialog dialog = optionPane.createDialog(this, m_applicationName);
          dialog.show();
          m_incrementField.selectAll();
          m_incrementField.requestFocus();
          return false;
        }
        else if  (m_eh !=  null )
        {
          m_eh.log("Increment value must not be greater than the difference between the maximum and the minimum.", this.getClass().getName(),"checkForBadInput" );
        }
      }
      // Builds a lower bound of one hundredth of the range and an upper bound of the whole range,
      // using data endpoints in place of an automatic limit. The three branches cover ranges that
      // lie at or above zero, at or below zero, and across zero.
      if (!bIncrAuto)
      { 
        double maxIncr = 0; // lower limit for the increment: 1/100 of the range
        double minIncr = 0; // upper limit for the increment: the whole range
        boolean bPopup = true;
        
        if (max > 0 && min >= 0)
        {
          // An automatic max with known data uses the data max; for PARETO graphs the third branch
          // uses the axis max instead. Example: manual min 0, data max 40 gives bounds 0.4 and 40.
          if (bMaxAuto && de != null && m_graph.getGraphType() != Graph.PARETO)
          {
            maxIncr = (rDataMax - min)/ 100;
            minIncr = rDataMax - min;
          }
          else if (bMaxAuto && de == null)
          {
            bPopup = false;
          }
          else if (!bMaxAuto || m_graph.getGraphType() == Graph.PARETO)
          {
            maxIncr = (max - min)/100;
            minIncr = max - min;
          }
        }
        else if (max <= 0 && min < 0)
        {
          // Negative range with an automatic min takes the data min. Example: data min -80 and max
          // -10 give -((-80 - -10) / 100) = 0.7 and 70. With both manual, min -50 and max -10 give
          // 0.4 and 40.
          if (bMinAuto && de != null)
          {
            maxIncr = -((rDataMin - max)/100);
            minIncr = -(rDataMin - max);
          }
          else if (bMinAuto && de == null)
          {
            bPopup = false;
          }
          else if (!bMinAuto)
          {
            maxIncr = -((min - max)/100);
            minIncr = max - min;
          }
        }
        else
        {
          // Without data endpoints popups are off, except when both limits are manual, where the
          // next branch turns them back on. Example: min -20, max 30 gives bounds 0.5 and 50.
          if (de == null)
            bPopup = false;
          if (bMinAuto && bMaxAuto && de != null)
          {
            maxIncr = (rDataMax - rDataMin)/100;
            minIncr = (rDataMax - rDataMin);
          }
          else if (!bMaxAuto && !bMinAuto)
          {
            maxIncr = (max - min)/ 100;
            minIncr = max - min;
            bPopup = true;
          }
          else if (bMaxAuto && de != null)
          {
            maxIncr = (rDataMax - min)/ 100;
            minIncr = rDataMax - min;
          }
          else if (bMinAuto && de != null)
          {
            maxIncr = (max - rDataMin)/ 100;
            minIncr = max - rDataMin;
          }
        } 
        // Only message mode shows this; any other mode accepts the step. Example: range 0 to 50
        // with step 0.2 is below 0.5 and rejected, and the message includes 0.5.
        if (incr < maxIncr && bShowErrorMsg && bPopup)
        {
          String[] valrange = {Double.toString(maxIncr)};
          String msg = MessageFormat.format(rBundle.getString("Too small increment"), valrange);
          JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                                                   new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")) );
          AccessibleContext ac = optionPane.getAccessibleContext();
          ac.setAccessibleName(msg);
          JDialog dialog = optionPane.createDialog(this, m_applicationName);
          dialog.show();
          m_incrementField.selectAll();
          m_incrementField.requestFocus();
          return false;
        }
        else if (incr > minIncr && bShowErrorMsg && bPopup)
        {
          // A step above the whole range is rejected with the range in the message, again only in
          // message mode.
          String[] valrange = {Double.toString(minIncr)};
          String msg = MessageFormat.format(rBundle.getString("Too large increment"), valrange);
          JOptionPane optionPane = new JOptionPane(msg, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                                                   new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")) );
          AccessibleContext ac = optionPane.getAccessibleContext();
          ac.setAccessibleName(msg);                                       
          JDialog dialog = optionPane.createDialog(this, m_applicationName);
          dialog.show();
          m_incrementField.selectAll();
          m_incrementField.requestFocus();
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Reads the stored manual min, max and step even when the axis is automatic; an unhandled axis
   * ID leaves the previous values in place.
   */
  private void _initializeCurrentValues() {	
    switch(m_componentID) {
      case 41 :
        m_currentMinValue = m_graph.getUIX1Axis().getAxisMinValue();
        m_currentMaxValue = m_graph.getUIX1Axis().getAxisMaxValue();
        m_currentIncrValue = m_graph.getUIX1Axis().getMajorTickStep();
        break;
      case 46 :
        m_currentMinValue = m_graph.getUIY1Axis().getAxisMinValue();
        m_currentMaxValue = m_graph.getUIY1Axis().getAxisMaxValue();
        m_currentIncrValue = m_graph.getUIY1Axis().getMajorTickStep();
        break;
      case 51 :
        m_currentMinValue = m_graph.getUIY2Axis().getAxisMinValue();
        m_currentMaxValue = m_graph.getUIY2Axis().getAxisMaxValue();
        m_currentIncrValue = m_graph.getUIY2Axis().getMajorTickStep();
        break;
    }	
  }

  /**
   * Once the base setup has run, sets rotation mask 0 for horizontal graphs and graph types 0
   * through 14, and mask 12 for all others.
   */
  protected void initTitleFontButton(FontButton ftButton) {
    super.initTitleFontButton(ftButton);
    if (isGraphHorizontal() || (m_graph.getGraphType() >= 0 && m_graph.getGraphType() <= 14))
      ftButton.setRotationButtonMask(0);
    else
      ftButton.setRotationButtonMask(12);
  }

  /**
   * Document filter that accepts an insertion only if the resulting text still parses completely
   * as a number in the given locale, with exceptions for a leading lone minus sign or separator
   * and for a trailing decimal separator.
   */
  protected class NumberLocaleDocument extends PlainDocument {
    
    private DecimalFormat m_format;

    private JTextField m_text;
    
    /**
     * Locale minus sign and decimal separator, read once so insertString can allow them as partial
     * input.
     */
    private char Minus;
    private char Dec;
    
    public NumberLocaleDocument(JTextField text, Locale locale) {
      m_text = text;
      m_format = (DecimalFormat)NumberFormat.getNumberInstance(locale);
      Minus = m_format.getDecimalFormatSymbols().getMinusSign();
      Dec = m_format.getDecimalFormatSymbols().getDecimalSeparator();
      // With grouping off, a grouping separator stops parsing, so text such as 1,000 in a locale
      // that groups with commas is refused.
      m_format.setGroupingUsed(false);
    }
    
    /**
     * Rebuilds the text the insertion would produce and parses it; the insertion is applied only
     * when the parser consumes every character.
     */
    public void insertString(int offset, String str, AttributeSet  a ) 
          throws BadLocationException {
      // Any exception, including BadLocationException from the base class, is caught and dropped,
      // so a failed insertion leaves the text unchanged.
      try {
        // A single minus sign or decimal separator typed into an empty field can't parse on its
        // own but starts a valid number, so it is let through.
        if (m_text.getText().length() == 0 && offset == 0 && str.length() == 1 && (str.charAt(0) == Minus || str.charAt(0) == Dec))
          super.insertString(offset,str,a);
        else {
          StringBuffer buf = new StringBuffer(m_text.getText());
          buf.insert(offset,str);
          ParsePosition pp = new ParsePosition(0);
          m_format.parse(buf.toString(),pp);
          // A parse that stops early rejects the insertion. Example: 1 followed by a typed minus
          // gives 1-, the parser stops at index 1 of 2, and the minus is dropped.
          if (pp.getIndex() != buf.length()) {
            // The one exception is the locale's decimal separator as the only unparsed trailing
            // character while the text has no separator yet.
            if (pp.getIndex() == (buf.length()-1) && str.equals(String.valueOf(Dec)) && (m_text.getText().indexOf(Dec) == -1)) {
              super.insertString(offset,str,a);
            }
            return;
          }
          super.insertString(offset,str,a);
        }
      }catch(Exception e) {
      }
    }
    
    /**
     * Drops the format and field references; the document must not receive insertions afterwards.
     */
    public void cleanUp() {
      m_format = null;
      m_text = null;
    }    
  }

  /**
   * Text field that formats numbers for display in the given locale and filters typing through
   * NumberLocaleDocument; getNumber and setNumber convert between its text and Double.
   */
  protected class DoubleTextField extends JTextField {
    
    DecimalFormat m_format;
    
    NumberLocaleDocument m_document;
    
    public DoubleTextField( Locale locale) {
      m_format = null;
      m_document = null;
      // Display format with at least 2 and at most 19 fraction digits and no grouping; with a
      // period as separator, 12.5 shows as 12.50 and 1234567 as 1234567.00.
      m_format = (DecimalFormat)NumberFormat.getInstance(locale);
      m_format.setMinimumFractionDigits(2);
      m_format.setMaximumFractionDigits(19);
      m_format.setGroupingUsed(false);
      // Installed as the document, the filter checks both typed text and text set through setText.
      m_document = new NumberLocaleDocument(this,locale);
      setDocument(m_document);
    }
    
    /**
     * Returns null only for empty text, 0 for a lone minus sign or decimal separator, and 0 when
     * the text parses only partly. Example: "-" gives 0, "12.5" gives 12.5 where the period is the
     * separator.
     */
    public Double getNumber()
    {
      String str = getText();
      if(str == null || str.equals("")) return null;
      //special case for negative numbers/fraction only
      if (str.length() == 1)
      {
              char Minus = m_format.getDecimalFormatSymbols().getMinusSign();
              char Dec = m_format.getDecimalFormatSymbols().getDecimalSeparator();
              if (str.charAt(0) == Minus || str.charAt(0) == Dec)
                return new Double( 0 );
      }
      ParsePosition pp = new ParsePosition(0);
      Number value = m_format.parse(str , pp );
      // Text that doesn't parse to its end counts as 0 rather than null, so callers that test for
      // null treat it as a value.
      if(pp.getIndex() != str.length())
        return new Double( 0 );
      else
        return new Double( value.doubleValue() );
    }
    
    /**
     * num must be non-null. The formatted text goes through setText and therefore through the
     * document filter.
     */
    public void setNumber( Double num )
    {
        setText( m_format.format(num.doubleValue()) );
    }

    /**
     * The field first gets a fresh document so it no longer points at the filter, then the filter
     * and format are released; getNumber and setNumber cannot be used afterwards.
     */
    public void cleanUp() {
      setDocument(new DefaultStyledDocument());
      m_document.cleanUp();
      m_document = null;
      m_format = null;
    }
  }
}
