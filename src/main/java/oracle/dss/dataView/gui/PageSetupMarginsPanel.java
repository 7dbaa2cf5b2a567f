/*
 * Builds a Swing panel for editing six print margins (top, left, bottom, right, header, footer) of
 * one or more ViewPrinter objects, shown in pixels, inches or centimetres. Values are loaded from
 * the first printer and kept in the underscore fields as pixel counts. apply() converts them back
 * to whole pixels and writes them to every printer. Each margin is a nested spin box whose text
 * field accepts only locale-formatted numbers. After a spin it fires a "change" property event,
 * and propertyChange turns the shown number into pixels using the selected unit. Changing the unit
 * combo converts all six values through pixels and swaps each spin box's step model.
 */
package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.spinBox.SpinBox;
import oracle.bali.ewt.spinBox.SpinButtonEvent;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.ErrorHandler;

/**
* Dialog panel to view Margins configuration for printing.
*/
public class PageSetupMarginsPanel
        extends JPanel
        implements java.awt.event.ActionListener,
        PropertyChangeListener
{
  /**
   * Editable text part of a MyNumericSpinBox. Its NumberLocaleDocument rejects input that is not a
   * number. It copies the typed number into the owning spin box's model when focus leaves, and on
   * up or down key presses, using setValue(float, false), which touches only the model and leaves
   * the typed text as it is.
   */
  static class MySpinBuddy extends javax.swing.JTextField implements oracle.bali.ewt.spinBox.SpinBuddy, java.awt.event.FocusListener
  {

    /**
     * The document is built from owner.m_locale at this point, so a later locale change affects
     * only buddies created afterwards; setLocale rebuilds the whole panel for that reason.
     */
    MySpinBuddy(PageSetupMarginsPanel owner, MyNumericSpinBox spinBox) 
    {
      this.owner = owner;
      p                = 0;
      m_myNumericSpinBox   = null;
      this.m_numberLocaleDocument = new NumberLocaleDocument(owner,this, owner.m_locale);
      this.setBorder(null);      
      this.setDocument(m_numberLocaleDocument);      
      m_myNumericSpinBox = spinBox;
        this.addFocusListener(this);
    }

    public void focusGained(java.awt.event.FocusEvent fe)
    {
    }

    /**
     * Commits the typed value to the spin box when focus is lost.
     */
    public void focusLost(java.awt.event.FocusEvent fe)
    {
      // Empty text leaves the model unchanged. Text that does not start with a number makes
      // parseAsFloat return null, so the model is also left alone, and any other exception is
      // swallowed.
      if( this.getText() == null || this.getText().length() == 0)
        return;
      try
      {
        Float value = parseAsFloat(this.getText());
        if( value != null )
          m_myNumericSpinBox.setValue(value.floatValue(),false);
      }catch(Exception e)
      {
      }
    }

    /**
     * On up or down key presses, commits the typed value to the spin box
     * (except for the top spin box) before the key is processed.
     */
    protected void processKeyEvent(java.awt.event.KeyEvent e)
    {
      // The top spin box is excluded from this key handling; its typed text is still read back
      // when it spins, through MyNumericSpinBox.spinButtonSpinning.
      if(m_myNumericSpinBox != owner.m_topNumericSpinBox )
      {
        // The model is updated before super.processKeyEvent runs, so whatever handling of the
        // arrow key follows already sees the typed number in the model.
        if(e.getKeyCode() == java.awt.event.KeyEvent.VK_UP && e.getID() == java.awt.event.KeyEvent.KEY_PRESSED )
        {
          Float value = parseAsFloat(getText());
          if( value != null )
            m_myNumericSpinBox.setValue(value.floatValue(),false);
          this.selectAll();
        }
        else
        if(e.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN && e.getID() == java.awt.event.KeyEvent.KEY_PRESSED )
        {
          Float value = parseAsFloat(getText());
          if( value != null )
            m_myNumericSpinBox.setValue(value.floatValue(),false);
          this.selectAll();
        }
      }
      super.processKeyEvent(e);
    }

    /**
     * Clears the field before inserting, because the validating insertString splices new text into
     * the field's current text. Without the clear, "12" followed by an insert of "3.5" would be
     * checked as "3.512". A BadLocationException is ignored and leaves whatever text remains.
     */
    public void setValue(Object objectValue)
    {
      try
      {
        m_numberLocaleDocument.remove(0,m_numberLocaleDocument.getLength());
        m_numberLocaleDocument.insertString(objectValue);
      }catch(javax.swing.text.BadLocationException e)
      {

      }
    }    /**
     * Returns the float value of the received string using the current
     * default locale.
     */
    protected Float parseAsFloat(String str)
    {
      // Returns null when the text does not begin with a number in the document's locale.
      return m_numberLocaleDocument.parseAsFloat(str);
    }


    int p;
    MyNumericSpinBox m_myNumericSpinBox;
    NumberLocaleDocument m_numberLocaleDocument;
    private final PageSetupMarginsPanel owner;
  }


  /**
   *  Model that generates numbers for the SpinBox
   */
  class MySpinBoxModel implements oracle.bali.ewt.spinBox.SpinBoxModel
  {
    /**
     * Returns the next object in this model.
     */
    public final Object nextElement()
    {
      // Each step adds 0.011 or subtracts 0.009 and then truncates to hundredths. The net move is
      // exactly one hundredth, even when float error leaves a sum a hair below the next hundredth.
      // Example: 1.25 forward gives 1.261, then 1.26; backward gives 1.241, then 1.24.
      if(m_forward )
      {
        m_value += 0.011;
      }
      else
      {
        m_value -= 0.009;
        if(m_value < 0)
          m_value = 0;
      }
      // Truncation, not rounding: multiplying by 100, dropping the fraction and dividing by 100.
      m_value = (float)(((int)(m_value*100))/100.0);
      return  new Float(m_value );
    }

    /**
     * Indicates if this model has any more elements to generate.
     */
    public boolean hasMoreElements()
    {
      // Going backward ends once the value has been clamped to exactly zero. Going forward never
      // ends.
      if(!m_forward && m_value == 0.0  )
        return false;
      return true;
    }

    /**
     * Sets whether this iterator will return elements from the start of the
     * collection towards the end, or from the end of the collection towards
     * the head.
     */
    public void setIteratingForward(boolean b)
    {
      m_forward = b;
    }

    /**
     * Returns whether this iterator returns elements from the start of the
     * collection towards the end, or from the end of the collection towards
     * the head.
     */
    public boolean isIteratingForward()
    {
      return m_forward;
    }

    /**
     * Skip the next numElementsToSkip elements in the collection. If all
     * elements have already been iterated, return the last element.
     */
    public Object skip(int numElementsToSkip)
    {
      // Moves by numElementsToSkip hundredths without the truncation nextElement applies. Going
      // back, it clamps at zero.
      if(m_forward  )
      {
        m_value += 0.01*numElementsToSkip;
        return new Float(m_value );
      }
      else
      {
        m_value -=  0.01*numElementsToSkip;
        if(m_value < 0)
                 m_value = 0;
        return new Float(m_value );
      }

    }

    /**
     * Returns how many elements are currently remaining in this model,
     * assuming the end of the collection is totalNumElements away. This
     * method is used only for ranged collections.
     */
    public int remainingElements(int totalNumElements)
    {
      // Counts hundredth steps from the current value up to totalNumElements. For example, a total
      // of 5 and a value of 4.5 give roughly 50, and the cast drops any fraction.
      return (int)((totalNumElements-m_value)/0.01);
    }

    /**
     * Sets the current value of the counter.
     */
    public void setValue( float value )
    {
      m_value = value;
    }

    /**
     * Gets the current value of the counter.
     */
    public float getValue()
    {
      return m_value;
    }

    /**
     * Starts at zero, iterating forward. The panel sets the real value with setValue right after
     * installing a model.
     */
    float   m_value         = 0;
    boolean m_forward       = true;
  }

  /**
   *  Model that generates numbers for the SpinBox
   */
  class MySecondSpinBoxModel implements oracle.bali.ewt.spinBox.SpinBoxModel
  {
    /**
     * Returns the next object in this model.
     */
    public final Object nextElement()
    {
      // Example: from 5, forward gives (int)6.1, which is 6, and backward gives (int)4.1, which is
      // 4, so each step moves exactly one pixel. From 0, backward gives (int)-0.9, which is 0.
      if(m_forward )
        m_value += 1.1;
      else
      {
        m_value -= 0.9;
        if(m_value < 0)
          m_value = 0;
      }
      return  new Integer(m_value );
    }

    /**
     * Indicates if this model has any more elements to generate.
     */
    public boolean hasMoreElements()
    {
      if(!m_forward && m_value == 0  )
        return false;
      return true;
    }

    /**
     * Sets whether this iterator will return elements from the start of the
     * collection towards the end, or from the end of the collection towards
     * the head.
     */
    public void setIteratingForward(boolean b)
    {
      m_forward = b;
    }

    /**
     * Returns whether this iterator returns elements from the start of the
     * collection towards the end, or from the end of the collection towards
     * the head.
     */
    public boolean isIteratingForward()
    {
      return m_forward;
    }

    /**
     * Skip the next numElementsToSkip elements in the collection. If all
     * elements have already been iterated, return the last element.
     */
    public Object skip(int numElementsToSkip)
    {
      if(m_forward  )
      {
        // Skips whole pixels. Going back, the value is clamped at zero.
        m_value += numElementsToSkip;
        return new Float(m_value );
      }
      else
      {
        m_value -=  numElementsToSkip;
        if(m_value < 0)
                 m_value = 0;
        return new Float(m_value );
      }

    }

    /**
     * Returns how many elements are currently remaining in this model,
     * assuming the end of the collection is totalNumElements away. This
     * method is used only for ranged collections.
     */
    public int remainingElements(int totalNumElements)
    {
      // Number of whole pixels left before totalNumElements.
      return  (totalNumElements - m_value );
    }

    /**
     * Sets the current value of the counter.
     */
    public void setValue( float value )
    {
      // The fraction is dropped, so 90.7 is stored as 90.
      m_value = (int)value ;
    }

    /**
     * Gets the current value of the counter.
     */
    public float getValue()
    {
      return m_value;
    }

    int   m_value         = 0;
    boolean m_forward       = true;
  }

  /**
   * Plain-text document for a spin box's text field. It accepts an insertion only when the
   * resulting field text still parses fully as a number in the given locale. It also formats
   * values into the field and parses the field back into a Float.
   */
  static class NumberLocaleDocument extends javax.swing.text.PlainDocument
  {
    public NumberLocaleDocument( PageSetupMarginsPanel owner, JTextField text, Locale locale )
    {
      this.owner = owner;
      m_text = text;
      // The format comes from the locale's number instance, so decimal separator and minus sign
      // follow that locale (for example, a comma as decimal separator where the locale uses one).
      m_format = (DecimalFormat)NumberFormat.getNumberInstance( locale );
      Minus  =  m_format.getDecimalFormatSymbols().getMinusSign();
      Dec    =  m_format.getDecimalFormatSymbols().getDecimalSeparator();
      // Grouping is off, so formatted values such as 1234.5 have no group separators. The field
      // then holds only digits, the separator and a sign, which the full-parse check on insert
      // accepts.
      m_format.setGroupingUsed(false);
    }



    /**
     * Inserts a string of content.
     */
    protected void insertString(Object objectValue)
        throws javax.swing.text.BadLocationException
    {
      // Double and Float values are formatted through m_format in the document's locale; anything
      // else goes through toString. The text is inserted at offset 0 through the validating
      // insertString, which is why MySpinBuddy.setValue clears the document first.
      String strValue = null;
      if(objectValue instanceof Double )
      {
        double doubleValue =  ((Double) objectValue).doubleValue();
        strValue = m_format.format(doubleValue);
      }
      else if(objectValue instanceof Float )
      {
        double doubleValue =  ((Float) objectValue).doubleValue();
        strValue = m_format.format(doubleValue);
      }
      else
      {
        strValue = objectValue.toString();
      }
      insertString(0,strValue, null);
    }

    /**
     * Returns the float value of the received string using the current
     * default locale.
     */
    protected Float parseAsFloat(String str)
    {
      Number number = null;
      try
      {
        // DecimalFormat.parse(String) reads a number from the start of the string and throws
        // ParseException only when none is found there. Trailing characters are ignored, so
        // parsing can succeed even when the full-parse insert check would not.
        number = m_format.parse(str);
      }catch(ParseException e)
      {
        // A failure is logged only when the panel has an ErrorHandler set; either way the method
        // returns null.
        if(owner.m_eh != null )
           owner.m_eh.log("ParseException while parsing String as Number", getClass().getName(), "Float parseAsFloat(String text)");
      }
      if( number != null )
        return new Float(number.floatValue() );
      else
        return null;
     }


    public void insertString( int offset, String value, javax.swing.text.AttributeSet attr )
        throws javax.swing.text.BadLocationException
    {
      try
      {
      //Test if value can be acceptable
        StringBuffer s=new StringBuffer(m_text.getText());
        s.insert(offset,value);
        ParsePosition p = new ParsePosition(0);
        m_format.parse(s.toString(),p);

        String dec=new Character(Dec).toString();

        // The insertion is accepted when the parser consumed every character of that candidate
        // text.
        if(p.getIndex()==s.length())
        {
          super.insertString(offset,value, attr);
        }
        else
        {
          // The only other accepted case: parsing stopped one character short and the inserted
          // text is exactly the decimal separator. It is accepted only if the field has no
          // separator yet, so at most one separator can be typed. Every other rejected insertion
          // returns without changing the document.
          if(p.getIndex()==s.length()-1 && value.equals(dec))
          {
            if( m_text.getText().indexOf(Dec) == -1 )
              super.insertString(offset,value, attr);
            return;
          }
        }
        return;
      }catch(Exception e)
      {
        return;
      }
    }

  /**
   * Field whose current text is used to build the candidate string; it is the field that owns this
   * document.
   */
  private JTextField m_text;
  private DecimalFormat        m_format;
  /**
   * Locale separators taken from the format's symbols; Dec drives the single-separator rule in
   * insertString.
   */
  private char Minus,Dec;
  private final PageSetupMarginsPanel owner;
  }


  /**
   * SpinBox wired to a MySpinBuddy. The panel swaps its model between MySpinBoxModel and
   * MySecondSpinBoxModel, and getValue/setValue dispatch on whichever model is current. Every spin
   * reads the typed text first and then fires a "change" property event for the panel.
   */
  static class MyNumericSpinBox extends SpinBox
  {
    /**
     * Constructs a <code>NumericSpinBox</code>.
     */
    MyNumericSpinBox(PageSetupMarginsPanel owner, int columns, int textAlignment)
    {
      this.owner    = owner;
      mySpinBuddy   = null;
      // The model is an inner class, so it is created through owner.new and bound to the panel
      // instance. The buddy is created after it because the buddy keeps a reference to this spin
      // box. mySpinBoxModel stays as the fallback model for getValue and setValue.
      mySpinBoxModel   = owner.new MySpinBoxModel();
      mySpinBuddy     = new MySpinBuddy(owner,this);
      setSpinBuddy(mySpinBuddy);
      setModel(mySpinBoxModel);
    }

  /**
   * Returns the current value of the spin box model.
   */
    public Object getValue()
    {
      if(mySpinBoxModel == null )
        return new Integer(10);
      if(getModel() instanceof MySpinBoxModel )
        return new Double(((MySpinBoxModel)getModel()).getValue());
      else if(getModel() instanceof MySecondSpinBoxModel )
        return new Double(((MySecondSpinBoxModel)getModel()).getValue());
      else
        return new Double(mySpinBoxModel.getValue());
    }

    public void setValue(float objectValue)
    {
      if(mySpinBoxModel == null )
        return;

      // A MySecondSpinBoxModel receives the value truncated to an int, so 90.7 pixels becomes 90.
      if(getModel() instanceof MySpinBoxModel )
        ((MySpinBoxModel)getModel()).setValue(objectValue);
      else if(getModel() instanceof MySecondSpinBoxModel )
      {
        ((MySecondSpinBoxModel)getModel()).setValue((int)objectValue);
      }
      else
        mySpinBoxModel.setValue(objectValue);


      // Calls the base spinButtonSpinning directly. The override below, which re-reads the buddy
      // text and fires "change", therefore does not run for programmatic sets such as those in
      // _initiate and actionPerformed.
      super.spinButtonSpinning(new SpinButtonEvent(this, 1, 2));
      super.spinButtonSpinning(new SpinButtonEvent(this, 1, 1));
    }


    /**
     * Updates only the model and sends no spin events, so the buddy text stays as typed.
     * MySpinBuddy uses this to store a number the user typed.
     */
    public void setValue(float objectValue, boolean spin)
    {
      if(mySpinBoxModel == null )
        return;

      if(getModel() instanceof MySpinBoxModel )
        ((MySpinBoxModel)getModel()).setValue(objectValue);
      else if(getModel() instanceof MySecondSpinBoxModel )
        ((MySecondSpinBoxModel)getModel()).setValue((int)objectValue);
      else
        mySpinBoxModel.setValue(objectValue);
    }



    /**
     * Order matters: read and parse the typed text, push it into the model, let the base class
     * perform the spin, then notify listeners.
     */
    public void spinButtonSpinning(oracle.bali.ewt.spinBox.SpinButtonEvent spinButtonEvent)
    {
      String strValue  = mySpinBuddy.getText();
      // A trailing double-quote character is removed before parsing, so text such as 1.5" parses
      // as 1.5.
      if(strValue.endsWith("\"") )
      {
        strValue = strValue.substring(0, strValue.length() - 1);
      }
      Float value = null;
      try
      {
        // When parsing fails, value stays null and the model keeps its current value.
        value = mySpinBuddy.parseAsFloat(strValue);
      }catch(Exception e)
      {

      }
      if(value != null )
      {
        // The model is set from the typed number before the base spin, so the step starts from
        // what is shown in the field rather than from a stale model value.
        setValue(value.floatValue());
      }

      super.spinButtonSpinning(spinButtonEvent);
      // The panel's propertyChange listens for this. The old and new values (0 and 1) differ, so
      // the event is always delivered.
      firePropertyChange("change", 0, 1);
    }
    private MySpinBuddy       mySpinBuddy;
    private MySpinBoxModel     mySpinBoxModel;
    private final PageSetupMarginsPanel owner;
  }



  /**
   * Margins are read from element 0 only, while apply() writes to every element.
   */
  protected ViewPrinter m_viewPrinter[];
  protected javax.swing.JPanel    m_marginsPanel;
  protected javax.swing.JLabel    m_marginsLabel;
  protected javax.swing.JPanel    m_centerOnPagePanel;
  protected javax.swing.JLabel    m_centerOnPageLabel;
  protected javax.swing.JComboBox m_unitsComboBox;
  protected javax.swing.JLabel    m_unitsLabel;
  protected MyNumericSpinBox      m_topNumericSpinBox;
  protected javax.swing.JLabel    m_topLabel;
  protected MyNumericSpinBox      m_leftNumericSpinBox;
  protected javax.swing.JLabel    m_leftLabel;
  protected MyNumericSpinBox      m_bottomNumericSpinBox;
  protected javax.swing.JLabel    m_bottomLabel;
  protected MyNumericSpinBox      m_rightNumericSpinBox;
  protected javax.swing.JLabel    m_rightLabel;
  protected MyNumericSpinBox      m_headerNumericSpinBox;
  protected javax.swing.JLabel    m_headerLabel;
  protected MyNumericSpinBox      m_footerNumericSpinBox;
  protected javax.swing.JLabel    m_footerLabel;
  protected javax.swing.JCheckBox     m_horizontallyCheckBox;
  protected javax.swing.JCheckBox     m_verticallyCheckBox;
  protected javax.swing.JPanel    m_leftPanel;
  protected javax.swing.JPanel    m_rightPanel;
  protected javax.swing.JPanel    m_mainPanel;
  protected javax.swing.JLabel    m_previewLabel;
  protected  boolean              m_bHelpEnabled;

  /**
   * With a null array the constructor returns at once and nothing is built. rBundle then stays
   * null, and getPreferredSize falls back to the superclass.
   */
  public PageSetupMarginsPanel( ViewPrinter[] vPrinter)
  {
    // Set before anything else, so setLocale stops ignoring calls only from here on. Calls made
    // while JPanel's constructor runs return early, before the panel's own state exists.
    m_bSuperCalled = true;
    if(vPrinter == null )
    {
      return;
    }
    m_viewPrinter = vPrinter;
    // Requires a non-empty array; the locale of the first printer's dataview drives both the
    // labels and the number format.
    Locale l   = m_viewPrinter[0].getDataview().getLocale();
    m_locale = l;
    updateResourceBundle( l );
    this.setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
    m_mainPanel = new JPanel();
    m_mainPanel.setLayout(new javax.swing.BoxLayout( m_mainPanel, javax.swing.BoxLayout.X_AXIS));
    m_mainPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // The bundle entries must be integer strings, or Integer.parseInt throws
    // NumberFormatException.
    String wid = rBundle.getString("PageSetupMarginsPanelWidth");
    String hei = rBundle.getString("PageSetupMarginsPanelHeight");

    int width  = Integer.parseInt(wid);
    int height = Integer.parseInt(hei);
     m_mainPanel.setPreferredSize(new java.awt.Dimension(width, height));
     m_mainPanel.setMinimumSize(m_mainPanel.getPreferredSize());
     m_mainPanel.setMaximumSize(m_mainPanel.getPreferredSize());
    this.add(m_mainPanel);
    _init();
  }

  /**
   * Builds all components from scratch; the constructor, setViewPrinter and setLocale can each run
   * it again. It ends by registering listeners and loading values through _initiate.
   */
  private void _init()
  {
    // clear previous items
    m_mainPanel.removeAll();
    // right and left panels
    m_rightPanel = new JPanel();
    m_rightPanel.setLayout(new javax.swing.BoxLayout( m_rightPanel, javax.swing.BoxLayout.Y_AXIS));
    // Sized from getPreferredSize, that is, the width and height taken from the resource bundle.
    m_rightPanel.setPreferredSize( this.getPreferredSize() );
    m_rightPanel.setMinimumSize( m_rightPanel.getPreferredSize() );
    m_rightPanel.setMaximumSize( m_rightPanel.getPreferredSize());
    m_leftPanel = new JPanel();
    m_leftPanel.setLayout(new javax.swing.BoxLayout( m_leftPanel, javax.swing.BoxLayout.Y_AXIS));
    m_leftPanel.setPreferredSize( this.getPreferredSize() );
    m_leftPanel.setMinimumSize( m_leftPanel.getPreferredSize() );
    m_leftPanel.setMaximumSize( m_leftPanel.getPreferredSize());
    //-- first margin panel
    m_marginsPanel = new JPanel();
    m_marginsPanel.setLayout(new javax.swing.BoxLayout( m_marginsPanel, javax.swing.BoxLayout.Y_AXIS));
    // 180 is the sum of the row heights added below: a 10-pixel spacer plus rows of 40, 30, 40, 30
    // and 30. The screen-width widths are clamped by the box layouts to the space actually
    // available.
    m_marginsPanel.setPreferredSize(new java.awt.Dimension(this.getToolkit().getScreenSize().width, 180));
    m_marginsPanel.setMinimumSize( m_marginsPanel.getPreferredSize() );
    m_marginsPanel.setMaximumSize( m_marginsPanel.getPreferredSize());
    //-- create dummy panels
    JPanel panel = new javax.swing.JPanel();
    panel.setLayout(new javax.swing.BoxLayout( panel, javax.swing.BoxLayout.X_AXIS));
    panel.setPreferredSize(new java.awt.Dimension(this.getToolkit().getScreenSize().width, 10));
    panel.setMinimumSize( panel.getPreferredSize() );
    panel.setMaximumSize( panel.getPreferredSize());
    m_marginsPanel.add(panel);

    panel = new javax.swing.JPanel();
    panel.setLayout(new javax.swing.BoxLayout( panel, javax.swing.BoxLayout.X_AXIS));
    panel.setPreferredSize(new java.awt.Dimension(this.getToolkit().getScreenSize().width, 40));
    panel.setMinimumSize( panel.getPreferredSize() );
    panel.setMaximumSize( panel.getPreferredSize());

    String units = rBundle.getString("Units");
    m_unitsLabel = new JLabel(StringUtils.stripMnemonic(units));
    m_unitsLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(units));
    m_unitsLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    // The label is made just wide enough for its text plus 5 pixels; it is widened again later to
    // line up with the other labels.
    int length = this.getToolkit().getFontMetrics(m_unitsLabel.getFont()).stringWidth(m_unitsLabel.getText());
    m_unitsLabel.setPreferredSize(new Dimension(length + 5, m_unitsLabel.getPreferredSize().height));
    m_unitsLabel.setMinimumSize( m_unitsLabel.getPreferredSize() );
    m_unitsLabel.setMaximumSize( m_unitsLabel.getPreferredSize() );
    panel.add(m_unitsLabel);

    // The order of the items fixes the unit indices used throughout: 0 for pixels, 1 for inches
    // and 2 for centimetres. propertyChange, actionPerformed and apply all switch on these
    // indices, and apply stores them with setUnits.
    m_unitsComboBox = new JComboBox();
    String pixels = rBundle.getString("Pixels");
    m_unitsComboBox.addItem(pixels);
    String inches = rBundle.getString("Inches");
    m_unitsComboBox.addItem(inches);
    String centimeters = rBundle.getString("cm");
    m_unitsComboBox.addItem(centimeters);
    m_unitsComboBox.setOpaque(true);
    m_unitsComboBox.setPreferredSize(new Dimension(60, 22));
    m_unitsComboBox.setMinimumSize( m_unitsComboBox.getPreferredSize() );
    m_unitsComboBox.setMaximumSize( m_unitsComboBox.getPreferredSize() );
    m_unitsLabel.setLabelFor(m_unitsComboBox);
    m_unitsLabel.getAccessibleContext().setAccessibleName(rBundle.getString("UnitsADA"));
    panel.add(m_unitsComboBox);
    m_marginsPanel.add(panel);

    panel = new javax.swing.JPanel();
    panel.setLayout(new javax.swing.BoxLayout( panel, javax.swing.BoxLayout.X_AXIS));
    panel.setPreferredSize(new java.awt.Dimension(this.getToolkit().getScreenSize().width, 30));
    panel.setMinimumSize( panel.getPreferredSize() );
    panel.setMaximumSize( panel.getPreferredSize());

    String top = rBundle.getString("Top");
    m_topLabel = new JLabel( StringUtils.stripMnemonic(top));
    m_topLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(top));
    m_topLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    // Each spin box gets its own buddy and document. Buddies compare themselves against
    // m_topNumericSpinBox to skip arrow-key handling for the top box only.
    m_topNumericSpinBox = new MyNumericSpinBox(this,1, 1000);
    m_topNumericSpinBox.setPreferredSize(new Dimension(60, 22));
    m_topNumericSpinBox.setMinimumSize( m_topNumericSpinBox.getPreferredSize() );
    m_topNumericSpinBox.setMaximumSize( m_topNumericSpinBox.getPreferredSize() );
    m_topLabel.setLabelFor(m_topNumericSpinBox);
    String left = rBundle.getString("Left");
    m_leftLabel = new JLabel(StringUtils.stripMnemonic(left));
    m_leftLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(left));
    m_leftLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_leftNumericSpinBox = new MyNumericSpinBox(this,1, 1000);
    m_leftNumericSpinBox.setPreferredSize(new Dimension(60, 22));
    m_leftNumericSpinBox.setMinimumSize( m_leftNumericSpinBox.getPreferredSize() );
    m_leftNumericSpinBox.setMaximumSize( m_leftNumericSpinBox.getPreferredSize() );
    m_leftLabel.setLabelFor(m_leftNumericSpinBox);

    panel.add(m_topLabel);
    panel.add(m_topNumericSpinBox);
    panel.add(javax.swing.Box.createHorizontalStrut(26));
    panel.add(m_leftLabel);
    panel.add(m_leftNumericSpinBox);
    m_marginsPanel.add(panel);
    // second panel
    panel = new javax.swing.JPanel();
    panel.setLayout(new javax.swing.BoxLayout( panel, javax.swing.BoxLayout.X_AXIS));
    panel.setPreferredSize(new java.awt.Dimension(this.getToolkit().getScreenSize().width, 40));
    panel.setMinimumSize( panel.getPreferredSize() );
    panel.setMaximumSize( panel.getPreferredSize());

    String bot = rBundle.getString("Bottom");
    m_bottomLabel = new JLabel(StringUtils.stripMnemonic(bot));
    m_bottomLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(bot));
    m_bottomLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_bottomNumericSpinBox = new MyNumericSpinBox(this,1, 1000);
    m_bottomNumericSpinBox.setPreferredSize(new Dimension(60, 22));
    m_bottomNumericSpinBox.setMinimumSize( m_bottomNumericSpinBox.getPreferredSize() );
    m_bottomNumericSpinBox.setMaximumSize( m_bottomNumericSpinBox.getPreferredSize() );
    m_bottomLabel.setLabelFor(m_bottomNumericSpinBox);
    String right = rBundle.getString("Right");
    m_rightLabel = new JLabel(StringUtils.stripMnemonic(right));
    m_rightLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(right));
    m_rightLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_rightNumericSpinBox = new MyNumericSpinBox(this,1, 1000);
    m_rightNumericSpinBox.setPreferredSize(new Dimension(60, 22));
    m_rightNumericSpinBox.setMinimumSize( m_rightNumericSpinBox.getPreferredSize() );
    m_rightNumericSpinBox.setMaximumSize( m_rightNumericSpinBox.getPreferredSize() );
    m_rightLabel.setLabelFor(m_rightNumericSpinBox);

    panel.add(m_bottomLabel);
    panel.add(m_bottomNumericSpinBox);
    panel.add(javax.swing.Box.createHorizontalStrut(26));
    panel.add(m_rightLabel);
    panel.add(m_rightNumericSpinBox);
    m_marginsPanel.add(panel);
    // third panel
    panel = new javax.swing.JPanel();
    panel.setLayout(new javax.swing.BoxLayout( panel, javax.swing.BoxLayout.X_AXIS));
    panel.setPreferredSize(new java.awt.Dimension(this.getToolkit().getScreenSize().width, 30));
    panel.setMinimumSize( panel.getPreferredSize() );
    panel.setMaximumSize( panel.getPreferredSize());

    String header = rBundle.getString("Header");
    m_headerLabel = new JLabel(StringUtils.stripMnemonic(header));
    m_headerLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(header));
    m_headerLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_headerNumericSpinBox = new MyNumericSpinBox(this,1,1000);
    m_headerNumericSpinBox.setPreferredSize(new Dimension(60, 22));
    m_headerNumericSpinBox.setMinimumSize( m_headerNumericSpinBox.getPreferredSize() );
    m_headerNumericSpinBox.setMaximumSize( m_headerNumericSpinBox.getPreferredSize() );
    m_headerLabel.setLabelFor(m_headerNumericSpinBox);
    panel.add(m_headerLabel);
    panel.add(m_headerNumericSpinBox);
    m_marginsPanel.add(panel);
    // fourth panel
    panel = new javax.swing.JPanel();
    panel.setLayout(new javax.swing.BoxLayout( panel, javax.swing.BoxLayout.X_AXIS));
    panel.setPreferredSize(new java.awt.Dimension(this.getToolkit().getScreenSize().width, 30));
    panel.setMinimumSize( panel.getPreferredSize() );
    panel.setMaximumSize( panel.getPreferredSize());

    String footer = rBundle.getString("Footer");
    m_footerLabel = new JLabel(StringUtils.stripMnemonic(footer));
    m_footerLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode(footer));
    m_footerLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_footerNumericSpinBox = new MyNumericSpinBox(this,1,1000);
    m_footerNumericSpinBox.setPreferredSize(new Dimension(60, 22));
    m_footerNumericSpinBox.setMinimumSize( m_footerNumericSpinBox.getPreferredSize() );
    m_footerNumericSpinBox.setMaximumSize( m_footerNumericSpinBox.getPreferredSize() );
    m_footerLabel.setLabelFor(m_footerNumericSpinBox);
    panel.add(m_footerLabel);
    panel.add(m_footerNumericSpinBox);
    m_marginsPanel.add(panel);
    m_leftPanel.add( m_marginsPanel );

    m_mainPanel.add(m_leftPanel);

    m_mainPanel.add(javax.swing.Box.createHorizontalGlue());

    m_mainPanel.add(javax.swing.Box.createHorizontalStrut(12));
    m_mainPanel.add(m_rightPanel);
    m_mainPanel.add(javax.swing.Box.createHorizontalStrut(20));

    this.add(javax.swing.Box.createVerticalGlue());
    ((JComponent)this).setAlignmentX(Component.LEFT_ALIGNMENT);
    m_mainPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    // All five first-column labels get the width of the widest plus 4, so their spin boxes line
    // up. Example: widths 30, 42, 38, 35 and 40 give 46 for each.
    int max = m_topLabel.getPreferredSize().width;
    if(max < m_bottomLabel.getPreferredSize().width )
       max = m_bottomLabel.getPreferredSize().width;
    if(max < m_headerLabel.getPreferredSize().width )
       max = m_headerLabel.getPreferredSize().width;
    if(max < m_unitsLabel.getPreferredSize().width )
       max = m_unitsLabel.getPreferredSize().width;
    if(max < m_footerLabel.getPreferredSize().width )
       max = m_footerLabel.getPreferredSize().width;
    max += 4;
    m_topLabel.setPreferredSize(new Dimension(max, m_topLabel.getPreferredSize().height));
    m_topLabel.setMinimumSize(m_topLabel.getPreferredSize());
    m_topLabel.setMaximumSize(m_topLabel.getPreferredSize());

    m_bottomLabel.setPreferredSize(new Dimension(max, m_bottomLabel.getPreferredSize().height));
    m_bottomLabel.setMinimumSize(m_bottomLabel.getPreferredSize());
    m_bottomLabel.setMaximumSize(m_bottomLabel.getPreferredSize());

    m_headerLabel.setPreferredSize(new Dimension(max, m_headerLabel.getPreferredSize().height));
    m_headerLabel.setMinimumSize(m_headerLabel.getPreferredSize());
    m_headerLabel.setMaximumSize(m_headerLabel.getPreferredSize());
    m_unitsLabel.setPreferredSize(new Dimension(max, m_unitsLabel.getPreferredSize().height));
    m_unitsLabel.setMinimumSize(m_unitsLabel.getPreferredSize());
    m_unitsLabel.setMaximumSize(m_unitsLabel.getPreferredSize());
    m_footerLabel.setPreferredSize(new Dimension(max, m_footerLabel.getPreferredSize().height));
    m_footerLabel.setMinimumSize(m_footerLabel.getPreferredSize());
    m_footerLabel.setMaximumSize(m_footerLabel.getPreferredSize());

    // The same alignment for the second column, left and right, which sit after the 26-pixel
    // strut.
    max = m_leftLabel.getPreferredSize().width;
    if(max < m_rightLabel.getPreferredSize().width )
       max = m_rightLabel.getPreferredSize().width;
    max += 4;
    m_leftLabel.setPreferredSize(new Dimension(max, m_leftLabel.getPreferredSize().height));
    m_leftLabel.setMinimumSize(m_leftLabel.getPreferredSize());
    m_leftLabel.setMaximumSize(m_leftLabel.getPreferredSize());
    m_rightLabel.setPreferredSize(new Dimension(max, m_rightLabel.getPreferredSize().height));
    m_rightLabel.setMinimumSize(m_rightLabel.getPreferredSize());
    m_rightLabel.setMaximumSize(m_rightLabel.getPreferredSize());

    // Listeners are registered before _initiate, so the combo event fired by setSelectedIndex
    // there reaches actionPerformed.
    m_unitsComboBox.addActionListener(this);
    m_topNumericSpinBox.addPropertyChangeListener(this);
    m_leftNumericSpinBox.addPropertyChangeListener(this);
    m_bottomNumericSpinBox.addPropertyChangeListener(this);
    m_rightNumericSpinBox.addPropertyChangeListener(this);
    m_headerNumericSpinBox.addPropertyChangeListener(this);
    m_footerNumericSpinBox.addPropertyChangeListener(this);
    _initiate();
  }

  private void _initiate()
  {
    // Pixel models are installed first because the printer's margins are loaded as pixel counts.
    m_footerNumericSpinBox.setModel(new MySecondSpinBoxModel());
    m_headerNumericSpinBox.setModel(new MySecondSpinBoxModel());
    m_topNumericSpinBox.setModel(new MySecondSpinBoxModel());
    m_leftNumericSpinBox.setModel(new MySecondSpinBoxModel());
    m_rightNumericSpinBox.setModel(new MySecondSpinBoxModel());
    m_bottomNumericSpinBox.setModel(new MySecondSpinBoxModel());

    // setValue(float) also triggers base spin events, which is what gets the loaded number shown
    // in each field.
    m_headerNumericSpinBox.setValue( m_viewPrinter[0].getHeaderMargin() );
    m_footerNumericSpinBox.setValue( m_viewPrinter[0].getFooterMargin() );
    m_topNumericSpinBox.setValue( m_viewPrinter[0].getTopMargin() );
    m_leftNumericSpinBox.setValue( m_viewPrinter[0].getLeftMargin() );
    m_rightNumericSpinBox.setValue( m_viewPrinter[0].getRightMargin() );
    m_bottomNumericSpinBox.setValue( m_viewPrinter[0].getBottomMargin() );

    // The fields mirror the loaded pixel values, so apply and unit conversion start from the
    // printer's margins even before any change event.
    _header = m_viewPrinter[0].getHeaderMargin();
    _footer = m_viewPrinter[0].getFooterMargin();
    _top    = m_viewPrinter[0].getTopMargin();
    _left   = m_viewPrinter[0].getLeftMargin();
    _bottom = m_viewPrinter[0].getBottomMargin();
    _right  = m_viewPrinter[0].getRightMargin();
    // m_units is reset to pixels before the printer's unit is selected. When the combo's action
    // event reaches actionPerformed, a selection of 1 or 2 then counts as a change, and the pixel
    // values just loaded are converted into that unit.
    m_units = 0;
    m_unitsComboBox.setSelectedIndex(m_viewPrinter[0].getUnits());
  }


  /**
   * Keeps the matching underscore field in pixels whenever a spin box fires a property change. The
   * property name is not checked; only the source spin box is.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    if( evt.getSource() == m_topNumericSpinBox )
    {
        int index = m_unitsComboBox.getSelectedIndex();
        switch(index)
        {
          // Case 0 stores the shown number as is. Case 1 converts inches, for example 1.25 at 72
          // per inch gives 90. Case 2 goes from centimetres to inches to pixels, for example 3.18
          // gives 1.257 and then 90.
          case 0:
          _top = (( Double )m_topNumericSpinBox.getValue()).floatValue() ;
          break;
          case 1:
          _top = getPixels((( Double )m_topNumericSpinBox.getValue()).doubleValue());
          break;
          case 2:
          _top = getPixels( getInchesFromCM((( Double )m_topNumericSpinBox.getValue()).floatValue()) );
          break;
        }
    }
    else if( evt.getSource() == m_leftNumericSpinBox )
    {
        int index = m_unitsComboBox.getSelectedIndex();
        switch(index)
        {
          case 0:
          _left = (( Double )m_leftNumericSpinBox.getValue()).floatValue() ;
          break;
          case 1:
          _left = getPixels((( Double )m_leftNumericSpinBox.getValue()).doubleValue());
          break;
          case 2:
          _left = getPixels( getInchesFromCM((( Double )m_leftNumericSpinBox.getValue()).floatValue()) );
          break;
        }
    }
    else if( evt.getSource() == m_rightNumericSpinBox )
    {
        int index = m_unitsComboBox.getSelectedIndex();
        switch(index)
        {
          case 0:
          _right = (( Double )m_rightNumericSpinBox.getValue()).floatValue() ;
          break;
          case 1:
          _right = getPixels((( Double )m_rightNumericSpinBox.getValue()).doubleValue());
          break;
          case 2:
          _right = getPixels( getInchesFromCM((( Double )m_rightNumericSpinBox.getValue()).floatValue()) );
          break;
        }
    }
    else if( evt.getSource() == m_bottomNumericSpinBox )
    {
        int index = m_unitsComboBox.getSelectedIndex();
        switch(index)
        {
          case 0:
          _bottom = (( Double )m_bottomNumericSpinBox.getValue()).floatValue() ;
          break;
          case 1:
          _bottom = getPixels((( Double )m_bottomNumericSpinBox.getValue()).doubleValue());
          break;
          case 2:
          _bottom = getPixels( getInchesFromCM((( Double )m_bottomNumericSpinBox.getValue()).floatValue()) );
          break;
        }
    }
    else if( evt.getSource() == m_headerNumericSpinBox )
    {
        int index = m_unitsComboBox.getSelectedIndex();
        switch(index)
        {
          case 0:
          _header = (( Double )m_headerNumericSpinBox.getValue()).floatValue() ;
          break;
          case 1:
          _header = getPixels((( Double )m_headerNumericSpinBox.getValue()).doubleValue());
          break;
          case 2:
          _header = getPixels( getInchesFromCM((( Double )m_headerNumericSpinBox.getValue()).floatValue()) );
          break;
        }
    }
    else if( evt.getSource() == m_footerNumericSpinBox )
    {
        int index = m_unitsComboBox.getSelectedIndex();
        switch(index)
        {
          case 0:
          _footer = (( Double )m_footerNumericSpinBox.getValue()).floatValue() ;
          break;
          case 1:
          _footer = getPixels((( Double )m_footerNumericSpinBox.getValue()).doubleValue());
          break;
          case 2:
          _footer = getPixels( getInchesFromCM((( Double )m_footerNumericSpinBox.getValue()).floatValue()) );
          break;
        }
    }
  }

  /**
   * Truncates the inches to hundredths, then multiplies by the print job's page resolution, or by
   * 72 when there is no print job. The added 0.5 rounds non-negative results to the nearest pixel.
   * Example: 1.257 becomes 1.25, then 90, then 90.5, then 90.
   */
  private int getPixels(double inches)
  {
    // rounding
    double truncatedInches = ((int)(inches*100))/100.0;
    if(m_viewPrinter[0].getPrintJob() != null)
      return  (int)(truncatedInches*m_viewPrinter[0].getPrintJob().getPageResolution() + 0.5);
    else
      return  (int)(truncatedInches*72 + 0.5);
  }

  private double getInches(float pixels)
  {
    // The added 0.005 makes later truncation to hundredths act as rounding. Example: 100 pixels at
    // 72 is 1.3889; adding 0.005 gives 1.3939, which the spin model and getCM treat as 1.39.
    if(m_viewPrinter[0].getPrintJob() != null)
      return  pixels/m_viewPrinter[0].getPrintJob().getPageResolution() + 0.005;
    else
      return  pixels/72.000 + 0.005;
  }

  private double getCM(double inches )
  {
    // rounding
    double truncatedInches = ((int)(inches*100))/100.0;
      // Truncates to hundredths of an inch before scaling by 2.54, then adds 0.005 for the same
      // round-by-truncation effect. Example: 1.255 becomes 1.25, then 3.175, then 3.18.
      return  truncatedInches *2.54 + 0.005;

  }

  private double getInchesFromCM(double centimeters)
  {
    // Adds 0.005 so that the truncation in getPixels rounds. Example: 3.18 gives 1.252, then
    // 1.257, and getPixels turns that into 90 at 72 per inch, completing the round trip from 90
    // pixels.
    return centimeters/2.54 + 0.005;
  }


 /**
  * Converts all six values from the previous unit into the newly selected one, going through
  * pixels. It also swaps every spin box's model to the step type for the new unit.
  */
 public void actionPerformed( java.awt.event.ActionEvent e )
  {
    if( e.getSource() == m_unitsComboBox )
    {
      // Reselecting the current unit does nothing; m_units is the unit the spin boxes are
      // currently showing.
      if(this.m_units != m_unitsComboBox.getSelectedIndex() )
      {
        int tmpUnit = this.m_units;
        // The shown numbers are read fresh, so the conversion starts from what the user sees, in
        // the old unit.
        _footer=(( Double )m_footerNumericSpinBox.getValue()).floatValue() ;
        _header=(( Double )m_headerNumericSpinBox.getValue()).floatValue() ;
        _top = (( Double )m_topNumericSpinBox.getValue()).floatValue() ;
        _left = (( Double )m_leftNumericSpinBox.getValue()).floatValue() ;
        _right = (( Double )m_rightNumericSpinBox.getValue()).floatValue() ;
        _bottom = (( Double )m_bottomNumericSpinBox.getValue()).floatValue() ;

        //inches to pixels
        if(tmpUnit == 1 )
        {
          // Converting from the previous unit to pixels. When tmpUnit is 0 the numbers are already
          // pixels and pass through unchanged.
          _footer = getPixels(_footer);
          _header = getPixels(_header);
          _top = getPixels(_top);
          _left = getPixels(_left);
          _right = getPixels(_right);
          _bottom = getPixels(_bottom);
        }//cm to pixels
        else if(tmpUnit == 2 )
        {
          _footer = getPixels(getInchesFromCM(_footer));
          _header = getPixels(getInchesFromCM(_header));
          _top = getPixels(getInchesFromCM(_top));
          _left = getPixels(getInchesFromCM(_left));
          _right = getPixels(getInchesFromCM(_right));
          _bottom = getPixels(getInchesFromCM(_bottom));
        }

        // Recorded before the new values are loaded, so later calls to apply store this unit with
        // the printers.
        m_units = m_unitsComboBox.getSelectedIndex();
        // to pixels
        if(m_units == 0 )
        {
          // Models must be swapped before setValue, because setValue writes into whichever model
          // is current and truncates for the pixel model.
          m_footerNumericSpinBox.setModel(new MySecondSpinBoxModel());
          m_headerNumericSpinBox.setModel(new MySecondSpinBoxModel());
          m_topNumericSpinBox.setModel(new MySecondSpinBoxModel());
          m_leftNumericSpinBox.setModel(new MySecondSpinBoxModel());
          m_rightNumericSpinBox.setModel(new MySecondSpinBoxModel());
          m_bottomNumericSpinBox.setModel(new MySecondSpinBoxModel());
          m_footerNumericSpinBox.setValue(_footer);
          m_headerNumericSpinBox.setValue(_header );
          m_topNumericSpinBox.setValue(_top );
          m_leftNumericSpinBox.setValue(_left );
          m_rightNumericSpinBox.setValue(_right );
          m_bottomNumericSpinBox.setValue(_bottom );
          m_unitsComboBox.requestFocus();
        }// to inches
        else if(m_units == 1 )
        {
          m_footerNumericSpinBox.setModel(new MySpinBoxModel());
          m_headerNumericSpinBox.setModel(new MySpinBoxModel());
          m_topNumericSpinBox.setModel(new MySpinBoxModel());
          m_leftNumericSpinBox.setModel(new MySpinBoxModel());
          m_rightNumericSpinBox.setModel(new MySpinBoxModel());
          m_bottomNumericSpinBox.setModel(new MySpinBoxModel());
          // Example: 90 pixels at 72 per inch shows as getInches(90), which is 1.255.
          m_footerNumericSpinBox.setValue((float) getInches(_footer) );
          m_headerNumericSpinBox.setValue((float) getInches(_header) );
          m_topNumericSpinBox.setValue((float) getInches(_top) );
          m_leftNumericSpinBox.setValue((float) getInches(_left) );
          m_rightNumericSpinBox.setValue((float) getInches(_right) );
          m_bottomNumericSpinBox.setValue((float) getInches(_bottom) );
          m_unitsComboBox.requestFocus();
        }// to cm
        else
        {
          m_footerNumericSpinBox.setModel(new MySpinBoxModel());
          m_headerNumericSpinBox.setModel(new MySpinBoxModel());
          m_topNumericSpinBox.setModel(new MySpinBoxModel());
          m_leftNumericSpinBox.setModel(new MySpinBoxModel());
          m_rightNumericSpinBox.setModel(new MySpinBoxModel());
          m_bottomNumericSpinBox.setModel(new MySpinBoxModel());

          // Centimetres go through inches. Example: 90 pixels gives 1.255 inches, which gives 3.18
          // cm, and switching back returns 90 pixels.
          m_footerNumericSpinBox.setValue((float) getCM(getInches(_footer)) );
          m_headerNumericSpinBox.setValue((float) getCM(getInches(_header)) );
          m_topNumericSpinBox.setValue((float) getCM(getInches(_top)) );
          m_leftNumericSpinBox.setValue((float) getCM(getInches(_left)) );
          m_rightNumericSpinBox.setValue((float) getCM(getInches(_right)) );
          m_bottomNumericSpinBox.setValue((float) getCM(getInches(_bottom)) );
          m_unitsComboBox.requestFocus();
        }
      }
    }
  }

  /**
   * Reads all six shown values, converts them to pixels according to the selected unit, and writes
   * the truncated ints to every printer along with the current unit index.
   */
  public void apply()
  {
    int unitsIndex = m_unitsComboBox.getSelectedIndex();

    // Values are taken from the spin boxes rather than the fields, so a number committed to a
    // model without a change event is still applied.
    _footer=(( Double )m_footerNumericSpinBox.getValue()).floatValue() ;
    _header=(( Double )m_headerNumericSpinBox.getValue()).floatValue() ;
    _top = (( Double )m_topNumericSpinBox.getValue()).floatValue() ;
    _left = (( Double )m_leftNumericSpinBox.getValue()).floatValue() ;
    _right = (( Double )m_rightNumericSpinBox.getValue()).floatValue() ;
    _bottom = (( Double )m_bottomNumericSpinBox.getValue()).floatValue() ;

    // in to pixels
    if(unitsIndex == 1 )
    {
      _footer = getPixels(_footer);
      _header = getPixels(_header);
      _top = getPixels(_top);
      _left = getPixels(_left);
      _right = getPixels(_right);
      _bottom = getPixels(_bottom);
    }// cm to pixels
    else if(unitsIndex == 2 )
    {
      _footer = getPixels(getInchesFromCM(_footer));
      _header = getPixels(getInchesFromCM(_header));
      _top = getPixels(getInchesFromCM(_top));
      _left = getPixels(getInchesFromCM(_left));
      _right = getPixels(getInchesFromCM(_right));
      _bottom = getPixels(getInchesFromCM(_bottom));
    }

    // Every printer in the array receives the same margins and unit.
    for(int i = 0 ; i < this.m_viewPrinter.length; i++ )
    {
      m_viewPrinter[i].setTopMargin( (int) _top );
      m_viewPrinter[i].setLeftMargin( (int) _left );
      m_viewPrinter[i].setRightMargin( (int) _right );
      m_viewPrinter[i].setBottomMargin( (int) _bottom );
      m_viewPrinter[i].setHeaderMargin( (int) _header );
      m_viewPrinter[i].setFooterMargin( (int) _footer );
      // m_units matches the combo selection once actionPerformed has handled it, including the
      // selection made in _initiate.
      m_viewPrinter[i].setUnits( m_units );
    }
  }


  /**
   * Until the resource bundle is loaded, for example during JPanel construction or when the panel
   * was built with null printers, the superclass size is returned; afterwards the bundle's integer
   * width and height are used.
   */
  public Dimension getPreferredSize()
  {
    if( rBundle == null )
      return super.getPreferredSize();
    String wid = rBundle.getString("PageSetupMarginsPanelWidth");
    String hei = rBundle.getString("PageSetupMarginsPanelHeight");
    int width  = Integer.parseInt(wid);
    int height = Integer.parseInt(hei);
    return new java.awt.Dimension(width, height);
  }


  public void setViewPrinter(ViewPrinter[] vPrinter)
  {
    // A null array keeps the current printers; a built panel is rebuilt either way.
    if( vPrinter != null )
      m_viewPrinter  = vPrinter;
    // Rebuilding runs _initiate again, so the margins and unit are reloaded from the first printer
    // of the array now held.
    if( m_mainPanel != null )
      _init();
  }


  public void setFocusComponent()
  {
  }
  /**
   * Sets the locale to be used for display and input.
   */
  public void setLocale(java.util.Locale l)
  {
    // The superclass is updated first in every case. The rest is skipped while m_bSuperCalled is
    // still false, that is, during JPanel's own constructor.
    super.setLocale(l);
    if( !m_bSuperCalled )
      return;
    // Rebuilding creates new buddies and documents that read m_locale, so typed and shown numbers
    // switch to the new locale's separators.
    m_locale = l;
    updateResourceBundle( l );
    if( m_mainPanel != null )
      _init();

  }

  public void setPaperWidth(double width)
  {
    paperWidth = width;
  }
  public double getPaperWidth()
  {
    return paperWidth;
  }
  public void setPaperHeight(double height)
  {
    paperHeight = height;
  }
  public double getPaperHeight()
  {
    return paperHeight;
  }

  private void updateResourceBundle( java.util.Locale locale )
  {
    // A null locale loads the bundle for the default locale. A missing bundle or key makes
    // ResourceBundle throw MissingResourceException.
    if( locale != null )
       rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
     else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  /**
   * Used by NumberLocaleDocument.parseAsFloat to log parse failures; null means failures are not
   * logged.
   */
  protected ErrorHandler m_eh         = null;
  protected String       m_strHelpContextID;
  private double paperWidth           = 8.27;
  private double paperHeight          = 11.69;

  private boolean isVersionSupportOrientation = false;
  private ResourceBundle rBundle = null;
  /**
   * Locale used for formating.
   */
  private java.util.Locale m_locale = java.util.Locale.US;

  /**
   * Index of the unit the spin boxes currently display: 0 pixels, 1 inches, 2 centimetres.
   */
  private int m_units  = 0;
  /**
   * These six fields hold the margins as pixel counts, except briefly inside actionPerformed and
   * apply between reading the shown values and converting them.
   */
  private float _top = 0;
  private float _left = 0;
  private float _bottom = 0;
  private float _right = 0;
  private float _header = 0;
  private float _footer = 0;


  /**
   * False from field initialisation until the constructor body starts. It lets setLocale ignore
   * calls made during superclass construction.
   */
  private boolean m_bSuperCalled = false;
}
