package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * A user interface component that lets the user edit
 * a Color in a variety of ways, including via a 
 * custom editor. 
 */

public class ColorChooserPane extends LWComponent implements Accessible
{
  /**
   * Property fired whenever the Color value changes.
   */
  public static final String PROPERTY_COLOR = "color";
  /**
   * Property fired whenever the Color name changes.
   */
  public static final String PROPERTY_COLOR_NAME = "colorName";

  /**
   * Color picker that allows editing by RGB.
   */
  public static final int COLOR_PICKER_RGB = 1;
  /**
   * Color picker that allows editing by HSB.
   */
  public static final int COLOR_PICKER_HSB = 2;
  /**
   * Color picker that allows editing by HSL.
   */
  public static final int COLOR_PICKER_HSL = 4;
  /**
   * Color picker that allows editing by HTML Hex.
   */
  public static final int COLOR_PICKER_HTMLHEX = 8;
  /**
   * Color picker that allows editing by CMYK
   */
  public static final int COLOR_PICKER_CMYK = 16;
  /**
   * Alias for COLOR_PICKER_CMYK
   */
  public static final int COLOR_PICKER_CMY = COLOR_PICKER_CMYK;
  
  /**
   * Button return constant for OK
   */
  public static final int BUTTON_OK = 1;
  /**
   * Button return constant for CANCEL
   */
  public static final int BUTTON_CANCEL = 2;

  /**
   * Create a ColorChooserPane with the default color pickers visible.
   */
  public ColorChooserPane()
  {
    this(Color.black, _DEFAULT_PICKERS);
  }

  /**
   * Create a ColorChooserPane.
   * @param color the initial color.
   * @param pickerMask The color pickers that should be visible.
   */
  public ColorChooserPane(Color color, int pickerMask)
  {
    super();

    // One listener serves every subcomponent: property changes from color editors and document
    // edits of the name field both route through it.
    _listener = new Listener();

    // Initialize subcomponents
    _imageComponent = new ImageComponent();
    // The image component is the master copy of the color; getColor reads it back, so its change
    // events must reach _updateEditors.
    _imageComponent.addPropertyChangeListener(_listener);
    _colorComponent = new ColorComponent();
    _colorComponent.addPropertyChangeListener(_listener);

    _colorName = new JTextField();
    // Every edit to the name text, including setColorName, fires a colorName property change
    // through the listener.
    _colorName.getDocument().addDocumentListener(_listener);
    _colorNameLabel = new JLabel(" ");
    _colorNameLabel.setLabelFor(_colorName);

    // Set up the color name component
    _colorNameComponent = new JPanel();
    _colorNameComponent.setLayout(new BorderLayout(5, 5));
    _colorNameComponent.add(BorderLayout.WEST, _colorNameLabel);
    _colorNameComponent.add(BorderLayout.CENTER, _colorName);

    // HSB component
    _hsbComponent = new HSBComponent();
    _hsbComponent.addPropertyChangeListener(_listener);

    // HSL component
    _hslComponent = new HSLComponent();
    _hslComponent.addPropertyChangeListener(_listener);

    // RGB component
    _rgbComponent = new RGBComponent();
    _rgbComponent.addPropertyChangeListener(_listener);

    // HTML hex component
    _htmlComponent = new HTMLHexComponent();
    _htmlComponent.addPropertyChangeListener(_listener);

    // CMY component
    _cmyComponent = new CMYComponent();
    _cmyComponent.addPropertyChangeListener(_listener);

    // Lay out ourselves
    setLayout(new BorderLayout(5, 5));

    // West panel - image component
    Container cp = new JPanel(new BorderLayout(5, 5));
    cp.add(BorderLayout.WEST, _imageComponent);
    add(BorderLayout.WEST, cp);

    // Center panel, with color and HSB components
    FlowLayout fl = new FlowLayout();
    fl.setHgap(10);
    _colorEditorPanel = new JPanel(fl);
    _colorEditorPanel.setBorder(new EmptyBorder(3, 3, 3, 3));
    _colorEditorPanel.add(_rgbComponent);
    _colorEditorPanel.add(_hsbComponent);
    _colorEditorPanel.add(_cmyComponent);
    _colorEditorPanel.add(_hslComponent);

    cp = new JPanel(new BorderLayout(5, 5));
    cp.add(BorderLayout.CENTER, _colorEditorPanel);
    cp.add(BorderLayout.NORTH, _htmlComponent);

    JPanel cp2 = new JPanel(new BorderLayout(5, 5));
    cp2.add(BorderLayout.NORTH, _colorComponent);
    cp2.add(BorderLayout.CENTER, cp);
    cp2.add(BorderLayout.SOUTH, _colorNameComponent);

    cp = new JPanel(new BorderLayout());
    cp.add(BorderLayout.WEST, cp2);
    add(BorderLayout.CENTER, cp);

    _customPanel = new JPanel(new FlowLayout());
    add(BorderLayout.SOUTH, _customPanel);

    // The mask is applied before setColor so that setColor pushes the initial color only to
    // pickers that are already visible.
    setColorPickerMask(pickerMask);
    // The old value passed on is the image component's color at this point, so a null color still
    // ends up as black.
    setColor(color);
  }

  /**
   * Adds a custom color editor.
   */
  public void addCustomColorEditor(ColorEditor editor)
  {
    // The list is created lazily; while it is null, getCustomColorEditors returns null rather than
    // an empty array.
    if (_customEditors == null)
      _customEditors = new ArrayList(2);

    // A duplicate editor is ignored, so its component is never added to the panel twice.
    if (_customEditors.contains(editor))
      return;

    _customEditors.add(editor);
    _customPanel.add(editor.getComponent());
    // A new editor starts with the current color before it is hooked up, so this setColor does not
    // come back through the listener.
    editor.setColor(getColor());
    editor.addPropertyChangeListener(_listener);
    revalidate();
  }

  /**
   * This method is overriden so that we can initialize the color
   * name text from a bundle.
   */
  public void addNotify()
  {
    super.addNotify();
    // The label text needs the locale the component has once it is in a hierarchy, so it is set
    // here as well as in setLocale.
    _setText(getLocale());
  }

  /**
   * {@inheritDoc}
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new Access(this);

    return accessibleContext;
  }

  /**
   * Returns the currently selected color.
   */
  public Color getColor()
  {
    return _imageComponent.getColor();
  }

  /**
   * Returns the name of the currently selected color.
   */
  public String getColorName()
  {
    return _colorName.getText();
  }

  /**
   * Returns the visibility of the various color pickers.
   * @return A bitmask of visible color pickers.
   */
  public int getColorPickerMask()
  {
    int result = 0;
    if (_rgbComponent.isVisible())
      result |= COLOR_PICKER_RGB;
    if (_hsbComponent.isVisible())
      result |= COLOR_PICKER_HSB;
    if (_hslComponent.isVisible())
      result |= COLOR_PICKER_HSL;
    if (_htmlComponent.isVisible())
      result |= COLOR_PICKER_HTMLHEX;
    if (_cmyComponent.isVisible())
      result |= COLOR_PICKER_CMYK;
    return result;
  }

  /**
   * Returns an array of all custom color editors 
   * added via {@link #addCustomColorEditor}.
   */
  public ColorEditor[] getCustomColorEditors()
  {
    // Returns a new array each call, so a caller may change it without affecting the editor list.
    return (_customEditors == null)
           ? null
           : (ColorEditor[]) _customEditors.toArray(new ColorEditor[0]);
  }

  /**
   * Get the original color. 
   * @return The original color.
   */
  public Color getOriginalColor()
  {
    return _colorComponent.getOriginalColor();
  }

  /**
   * Get the visibility of the color name field.
   */
  public boolean isColorNameVisible()
  {
    // Reports the flag set by setColorNameVisible, not whether the field is actually showing on
    // screen.
    return _colorNameComponent.isVisible();
  }

  /**
   * Removes a custom color editor.
   */
  public void removeCustomColorEditor(ColorEditor editor)
  {
    if (_customEditors == null)
      return;

    if (!_customEditors.contains(editor))
      return;

    _customEditors.remove(editor);

    _customPanel.remove(editor.getComponent());
    editor.removePropertyChangeListener(_listener);
    revalidate();
  }

  /**
   * Set the currently selected color.
   * @param color the color; null selects black.
   */
  public void setColor(Color color)
  {
    if (color == null)
      color = Color.black;

    // The old value is read before any editor changes; firePropertyChange sends no event when old
    // and new colors are equal.
    _updateEditors(null, color, getColor());
  }

  /**
   * Set the name of the currently selected color.
   */
  public void setColorName(String s)
  {
    _colorName.setText(s);
  }

  /**
   * Set whether the color name field is visible.
   */
  public void setColorNameVisible(boolean visible)
  {
    _colorNameComponent.setVisible(visible);
    revalidate();
    repaint();
  }

  /**
   * Set the visibility of the various color pickers.
   * @param mask A mask of possible visible color pickers.
   */
  public void setColorPickerMask(int mask)
  {
    boolean showRGB = (mask & COLOR_PICKER_RGB) != 0;
    boolean showHSB = (mask & COLOR_PICKER_HSB) != 0;
    boolean showHSL = (mask & COLOR_PICKER_HSL) != 0;
    boolean showHTML = (mask & COLOR_PICKER_HTMLHEX) != 0;
    boolean showCMY = (mask & COLOR_PICKER_CMYK) != 0;
    // Hidden pickers are not updated by _updateEditors, so a picker becoming visible must be given
    // the current color here.
    Color c = getColor();

    _rgbComponent.setVisible(showRGB);
    if (showRGB)
      _rgbComponent.setColor(c);
    _hsbComponent.setVisible(showHSB);
    if (showHSB)
      _hsbComponent.setColor(c);
    _hslComponent.setVisible(showHSL);
    if (showHSL)
      _hslComponent.setColor(c);
    _htmlComponent.setVisible(showHTML);
    if (showHTML)
      _htmlComponent.setColor(c);
    _cmyComponent.setVisible(showCMY);
    if (showCMY)
      _cmyComponent.setColor(c);
    
    // HTML hex is not part of this test because that component sits outside the editor panel,
    // north of it.
    _colorEditorPanel.setVisible(showRGB | showHSB | showHSL | showCMY);

    revalidate();
    repaint();
  }

  /**
   * Enables or disables the various subcomponents.
   * @param enab Whether or not this component is enabled.
   */
  public void setEnabled(boolean enab)
  {
    super.setEnabled(enab);

    _imageComponent.getComponent().setEnabled(enab);
    _colorComponent.getComponent().setEnabled(enab);
    _colorNameLabel.setEnabled(enab);
    _colorName.setEnabled(enab);

    _hsbComponent.getComponent().setEnabled(enab);
    _hslComponent.getComponent().setEnabled(enab);
    _rgbComponent.getComponent().setEnabled(enab);
    _htmlComponent.getComponent().setEnabled(enab);
    _cmyComponent.getComponent().setEnabled(enab);
  }

  /**
   * Set the Locale for this component and update the
   * color name label text.
   */
  public void setLocale(Locale loc)
  {
    super.setLocale(loc);

    // setLocale may run during superclass construction, before the label exists; the null check
    // skips the text update then.
    if (_colorNameLabel != null) 
      _setText(loc);
  }

  /**
   * Sets the original color. If non-null, a panel appears in 
   * the ColorComponent with the original color and the current 
   * color.
   */
  public void setOriginalColor(Color color)
  {
    _colorComponent.setOriginalColor(color);
    // Force a layout update
    revalidate();
  }

  /**
   * Displays a modal ColorChooserPane dialog with OK and Cancel buttons
   * and a default title.
   */
  public static int showDialog(Component parent, ColorChooserPane ccp)
  {
    return showDialog(parent, ccp, null, false);
  }

  /**
   * Displays a modal ColorChooserPane dialog with OK and Cancel buttons.
   */
  public static int showDialog(Component parent, ColorChooserPane ccp,
                               String title, boolean resizable)
  {
    if (ccp == null)
      throw new IllegalArgumentException("ColorChooserPane must be non-null");

    // The title and the dialog use the pane's locale when it has one.
    Locale loc = LocaleUtils.getDefaultableLocale(ccp);
    if (title == null)
      title = _getTranslatedString(loc, _KEY_TITLE); 
    
    JEWTDialog dlg = JEWTDialog.createDialog(parent, title, JEWTDialog.BUTTON_DEFAULT);
    
    dlg.setLocale(loc);
    dlg.setContent(ccp);
    dlg.setCenterOver(parent);
    dlg.setResizable(resizable);
    // Blocks until the modal dialog closes; a true result maps to BUTTON_OK and anything else,
    // such as closing the window, to BUTTON_CANCEL.
    boolean wasOK = dlg.runDialog();
    dlg.dispose();
    
    return wasOK ? BUTTON_OK : BUTTON_CANCEL;
  }

  // fire a name changed event
  private void _fireNameChanged(String s)
  {
    // The old value is always the empty string, so setting the name to "" fires no event.
    firePropertyChange(PROPERTY_COLOR_NAME, "",  s);
  }

  private static String _getTranslatedString(Locale locale, String searchKey)
  {
    // Throws MissingResourceException if the bundle or key is not found.
    ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE, locale);
    return bundle.getString(searchKey);
  }
  
  // set the text of the label
  private void _setText(Locale loc)
  {
    String label = _getTranslatedString(loc, _KEY_COLOR_NAME);
    // The resource text carries a mnemonic marker: it is stripped for display and set as the
    // label's mnemonic key.
    _colorNameLabel.setText(StringUtils.stripMnemonic(label));
    _colorNameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
  }

  // Pushes the color to every visible editor except the source, then
  // fires the color change
  private void _updateEditors(ColorEditor source, Color color, Color oldColor)
  {
    // The editor that fired the change is skipped so it is not reset to the value it just
    // produced, which could loop back through the listener.
    if (source != _imageComponent)
      _imageComponent.setColor(color);
    if (source != _colorComponent)
      _colorComponent.setColor(color);
    // Hidden pickers are skipped here and brought up to date by setColorPickerMask when they are
    // shown.
    if ((source != _hsbComponent) && _hsbComponent.getComponent().isVisible())
      _hsbComponent.setColor(color);
    if ((source != _hslComponent) && _hslComponent.getComponent().isVisible())
      _hslComponent.setColor(color);
    if ((source != _rgbComponent) && _rgbComponent.getComponent().isVisible())
      _rgbComponent.setColor(color);
    if ((source != _htmlComponent) && _htmlComponent.getComponent().isVisible())
      _htmlComponent.setColor(color);
    if ((source != _cmyComponent) && _cmyComponent.getComponent().isVisible())
      _cmyComponent.setColor(color);
    
    // A copy of the list is walked, so an editor's setColor may add or remove editors without
    // disturbing the loop.
    ColorEditor[] editors = getCustomColorEditors();
    int num = (editors == null) ? 0 : editors.length;
    for (int i = 0; i < num; i++)
    {
      ColorEditor e = editors[i];
      if (e != source)
      {
        if (e.getComponent().isVisible())
          e.setColor(color);
      }
    }

    // Fire color change
    firePropertyChange(PROPERTY_COLOR, oldColor, color);
  }

  private Listener _listener;
  private JPanel _colorEditorPanel;
  private ColorComponent _colorComponent;
  private ImageComponent _imageComponent;
  private HSBComponent _hsbComponent;
  private HSLComponent _hslComponent;
  private RGBComponent _rgbComponent;
  private HTMLHexComponent _htmlComponent;
  private CMYComponent _cmyComponent;
  private JTextField _colorName;
  private JLabel _colorNameLabel;
  private JPanel _colorNameComponent;
  private JPanel _customPanel;
  private ArrayList _customEditors;

  // -----------------------------------------------------------------------
  private class Listener 
    implements PropertyChangeListener,
               DocumentListener
  {
    Listener()
    {
    }

    public void changedUpdate(DocumentEvent de)
    {
      _fireNameChanged(_colorName.getText());
    }

    public void insertUpdate(DocumentEvent de)
    {
      _fireNameChanged(_colorName.getText());
    }

    public void propertyChange(PropertyChangeEvent pce)
    {
      // Other properties from the editors are ignored; only the color is synchronized.
      if (PROPERTY_COLOR.equals(pce.getPropertyName()))
      {
        // The source must be a ColorEditor or the cast throws; all registered sources are editors.
        ColorEditor source = (ColorEditor) pce.getSource();
        _updateEditors(source,
                       (Color) pce.getNewValue(),
                       (Color) pce.getOldValue());
      }
    }

    public void removeUpdate(DocumentEvent de)
    {
      _fireNameChanged(_colorName.getText());
    }
  }

  private static class Access extends JComponent.AccessibleJComponent
  {

    Access(ColorChooserPane ccp)
    {
      // Qualified super call: AccessibleJComponent is an inner class and needs the enclosing
      // JComponent instance.
      ccp.super(); 
      this.ccp = ccp;
    }

    final private ColorChooserPane ccp;
  }


  private static final String _RESOURCE = "oracle.bali.ewt.resource.JEWTBundle";
  private static final String _KEY_TITLE = "COLORCHOOSER.TITLE";
  private static final String _KEY_COLOR_NAME = "COLORCHOOSER.COLOR_NAME";  
  /**
   * A default pane shows RGB, HSB and HTML hex; that is 1 | 2 | 8 = 11.
   */
  private static final int _DEFAULT_PICKERS = (COLOR_PICKER_RGB |
                                               COLOR_PICKER_HSB |
                                               COLOR_PICKER_HTMLHEX);

}
