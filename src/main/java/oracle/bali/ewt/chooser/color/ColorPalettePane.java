package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.layout.EqualColumnLayout;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * A component for selecting colors. It contains a grid of 
 * colors plus labels and an "Edit..." button. The editing 
 * button invokes the color chooser component.
 */



public class ColorPalettePane extends LWComponent implements Accessible
{

 /**
  * Property fired when the color palette changes.
  */
 public static final String PROPERTY_COLOR_PALETTE     = "colorPalette";

 /**
  * Property fired when the user selects a color.
  */
 public static final String PROPERTY_SELECTED_COLOR    = "selectedColor";

 /**
  * Returned by {@link #showDialog} when the dialog was confirmed.
  */
 public static final int    BUTTON_OK                 = 1;

 /**
  * Returned by {@link #showDialog} when the dialog was cancelled.
  */
 public static final int    BUTTON_CANCEL             = 2;

 //-------------------------------------------------------------------------

 private static class AccessibleColorPalettePane
   extends JComponent.AccessibleJComponent
 {
     AccessibleColorPalettePane (ColorPalettePane palette)
     {
       // AccessibleJComponent is an inner class of JComponent, so this static nested class must
       // name its enclosing instance explicitly. The palette pane becomes the outer JComponent.
       palette.super();
     }

 } // end of nested class AccessibleColorPalettePane


 // Grid that takes its accessible names from the color name models:
 private static class AccessGrid extends ColorGrid
 {

   public AccessGrid (ColorPalettePane parent, boolean custom)
   {

     palette = parent;
     _custom = custom;

   }

   /**
    * 
    * Returns the name of the standard or custom color at the cell,
    * falling back to the default accessible name.
    * 
    */

   protected String getAccessibleName(int col, int row, Color color)
   {

     String label = null;

     if (_custom)
     {
     
       TwoDModel   customColorNames  =  palette.getCustomColorNames();

       if (customColorNames != null) 
       {
         Object nameValue = customColorNames.getData( col, row);
         label = nameValue != null ? nameValue.toString() : null;
       }

     }

     else
     {

       TwoDModel   colorNames  =  palette.getColorNames();

       if (colorNames != null) 
       {
         Object nameValue = colorNames.getData( col, row);
         label = nameValue != null ? nameValue.toString() : null;
       }

     }

     // A missing names model, or a cell without a name, falls back to ColorGrid's default
     // accessible name.
     if (label == null)  label = super.getAccessibleName( col, row, color);

     return label;

   }

  private  final ColorPalettePane     palette;
           private boolean            _custom;

 } // end of nested class AccessGrid

 //-------------------------------------------------------------------------

/**
 * Creates a palette pane without custom colors.
 * 
 */

  public ColorPalettePane() 
  {

    this(null);

  }

/**
 * Creates a panel with the specified color model. 
 * 
 */

  public ColorPalettePane (
    TwoDModel model)  
  {
    this (model, null, false);
  }

/**
 * Creates a palette pane with the specified model, selected color
 * and <code>editVisible</code> state.
 * 
 * By default there are no custom colors.
 * 
 */


  public ColorPalettePane( TwoDModel model, Color color, boolean editVisible)
  {

    this (model, color, editVisible, null);

  }

/**
 * Creates a palette pane with the specified model, selected color,
 * <code>editVisible</code> state and initial custom palette.
 * 
 */

  public ColorPalettePane(
    TwoDModel model,  
    Color color, 
    boolean editVisible, 
    TwoDModel customModel)
  {

    super ();

    // Selection changes in either grid are relayed through _selectedColorChanged to keep the two
    // grids mutually exclusive.
    _grid.addPropertyChangeListener( _listener);

    _label = new JLabel( "");
    _label.setLabelFor( _grid );

    _editButton = new JButton( "");
    // The action command is the resource key. The listener matches on it, so it stays the same
    // when the button text is localized.
    _editButton.setActionCommand( _KEY_EDIT);
    _editButton.addActionListener( _listener);

    // Custom color grid; a double click invokes the color chooser
    
    _customGrid = new AccessGrid(this, true);
    _customGrid.addPropertyChangeListener( _listener);
    _customGrid.addMouseListener(new MouseAdapter()
    {

      public void mouseClicked(MouseEvent event)
      {

        // isEnabled is the pane's own method, since MouseAdapter has none. A disabled pane ignores
        // double clicks, and so does an event already consumed by another listener.
        if (isEnabled() && !event.isConsumed())
        {
            // Double click event - invoke Color Chooser:
            if (event.getClickCount() == 2)
               _editColor();

        }

      }

    }
    );

    _customLabel = new JLabel("");
    _customLabel.setLabelFor(_customGrid);

    // A button panel for custom buttons:
    _customButtonPanel = new JPanel(new EqualColumnLayout(5));
    
    _colorName = new JLabel("");
    _colorNameLabel = new JLabel("");
    
    _colorNameComponent = new JPanel();
    _colorNameComponent.setLayout(new BorderLayout(5,5));
    _colorNameComponent.add("West", _colorNameLabel);
    _colorNameComponent.add("Center", _colorName);
    
    JPanel customLabelPanel = new JPanel();
    customLabelPanel.setLayout( new BorderLayout( 0, 3));
    customLabelPanel.add("North", _customLabel);

    JPanel customGridPanel = new JPanel();
    customGridPanel.setLayout( new BorderLayout( 0, 3));
    customGridPanel.add("North", _customGrid);
    customGridPanel.add("Center", _editButton);

    customLabelPanel.add("Center", customGridPanel);

    JPanel gridPanel = new JPanel();
    gridPanel.setLayout( new BorderLayout( 0, 5));
    gridPanel.add("North", _grid);
    gridPanel.add("South", customLabelPanel);
    
    JPanel westPanel = new JPanel();
    westPanel.setLayout( new BorderLayout( 5, 5));
    westPanel.add("West", gridPanel);
    
    JPanel customButtonWrapper = new JPanel();
    customButtonWrapper.setLayout(new BorderLayout(5, 5));
    customButtonWrapper.add("North", _customButtonPanel);
    
    westPanel.add("Center", customButtonWrapper);
    
    setLayout( new BorderLayout( 5, 5 ));
    add("North", _label);
    add("Center", westPanel);
    add("South", _colorNameComponent);
    
    // The constructor order matters: each setter below depends on the state set before it.
    // Custom-grid visibility must be set before setSelectedColor, because _updateEditButton reads
    // it through isCustomColorSelected.
    setColorNameVisible( false);

    setColorPalette( model);

    // The custom grid is shown only when a custom model was passed in.
    setCustomColorsVisible ( customModel != null);

    setCustomColorPalette ( customModel);

    setSelectedColor ( color );
    
    setEditVisible( editVisible);

  } // end ColorPalettePane constructor

  //-------------------------------------------------------------------------

  /**
   * Sets the model with the custom colors. A <code>null</code> model
   * clears the custom colors. Fires a <code>colorPalette</code>
   * property change.
   * 
   * @see TwoDModel
   * @see #getCustomColorPalette
   * 
   */
  
  public void setCustomColorPalette(TwoDModel customModel)
  {

    TwoDModel oldModel = _customGrid.getColorPalette();

    TwoDModel colorModel;
    
    // A null model is replaced by the shared NullTwoDModel, so the grid always has a model. The
    // event's old value may be that shared instance rather than null.
    if (customModel == null)
      colorModel = NullTwoDModel.getTwoDModel();
    else
      colorModel = customModel;
    
    _customGrid.setColorPalette(colorModel);

    firePropertyChange( PROPERTY_COLOR_PALETTE, oldModel, colorModel);

  }

  //-------------------------------------------------------------------------


  /**
   * Getter
   * @return TwoDModel containing the custom colors.
   * Will return <code>null</code> if no custom palette is set. 
   * 
   * @see #setCustomColorPalette
   * @see TwoDModel
   * 
   */
  
  public TwoDModel getCustomColorPalette()
  {

    TwoDModel customPalette = _customGrid.getColorPalette();
    
    // This is an identity test against the shared empty model. A caller who explicitly sets
    // NullTwoDModel.getTwoDModel() also gets null back.
    if (customPalette == NullTwoDModel.getTwoDModel())
        customPalette = null;
    
    return( customPalette);

  } // end getCustomColorPalette

  //-------------------------------------------------------------------------

  /**

   * The property <code>colorNames</code> contains a model
   * of color names that corresponds directly to the model
   * for the <code>colorPalette</code>, using TwoDModel Strings for 
   * the name value.
   * 
   * @see #getColorPalette
   * @see TwoDModel
   * @see #setColorPalette
   */

  public void setColorNames(TwoDModel names)
  {
    // Only the standard names model is listened to. Replacing it moves the listener from the old
    // model to the new one, and no property change is fired.
    if ( _names != names )
    {
      if ( _names != null )
      {
        _names.removeModelListener( _listener);
      }
      _names = names;
      if ( _names != null )
      {
        _names.addModelListener( _listener);
      }
    }
  }

  //-------------------------------------------------------------------------

  /**
   * Getter
   * @return TwoDModel containing the color names.
   * 
   * See Setter for information on use.
   * 
   * @see #setColorNames
   * @see #getColorPalette
   * 
   */
  
  public TwoDModel getColorNames()
  {
    return( _names);

  }

  //-------------------------------------------------------------------------

  /**
   * Getter
   * @return TwoDModel containing the custom color names.
   * 
   * @see #getCustomColorPalette
   * @see #setCustomColorPalette
   * @see #setCustomColorNames
   * 
   */
  
  public TwoDModel getCustomColorNames()
  {

    return( _customNames);

  }

  //-------------------------------------------------------------------------

  /**
   * Getter
   * @return name of the selected color.
   * Will return <code>null</code> if no color is selected
   * or no name exists.
   * 
   * @see TwoDModel
   * @see #setColorNames
   * 
   */
  
  public String getColorName()
  {

    // This returns the name label's text. It is "" until a selection update runs, and null once a
    // selected cell has no String name.
    return( _colorName.getText());

  }

  //-------------------------------------------------------------------------

/**
 *
 * Sets the model with the colors which can be chosen 
 * from the palette.
 *
 * @see TwoDModel
 * @see #getColorPalette
 * 
 */

  public void setColorPalette(TwoDModel model)
  {
    _grid.setColorPalette( model);

  }

  //-------------------------------------------------------------------------

  /**
   * Getter
   * @return TwoDModel containing the color palette.
   * See Setter for information on use.
   * 
   * @see #getCustomColorPalette
   * @see #setCustomColorPalette
   * @see TwoDModel
   * 
   */

  public TwoDModel getColorPalette()
  {

    return( _grid.getColorPalette());

  }

  //-------------------------------------------------------------------------

  /**
   *
   * The property <code>colorNameVisible</code> determines 
   * if the colorName is shown.
   * 
   */


  public void setColorNameVisible(boolean visible)
  {

    _colorNameComponent.setVisible( visible );
    _revalidate();

  }

  //-------------------------------------------------------------------------


  /**
   * Getter
   * @return <code>true</code> if the colorName is shown.
   * 
   */

  public boolean isColorNameVisible()
  {

    return( _colorNameComponent.isVisible());

  }

  //-------------------------------------------------------------------------
 
  /**
   *
   * The property <code>customColorsVisible</code> determines 
   * if the custom colors grid is visible. Default is false.
   * 
   */
 
  public void setCustomColorsVisible (boolean visible)
 
  {

    _customLabel.setVisible(visible);
    _customGrid.setVisible(visible);
    _revalidate();

  }

  //-------------------------------------------------------------------------

  /**
   * Getter
   * @return <code>true</code> if the custom colors are shown.
   * 
   */

  public boolean isCustomColorsVisible()
 
  {

    return( _customGrid.isVisible());

  } // end isCustomColorsVisible

  //-------------------------------------------------------------------------

  /**
   *
   * The property <code>editVisible</code> determines whether
   * the "Edit..." button is visible on the panel or not.
   * 
   */
 
  public void setEditVisible (boolean visible)
  {

    _editButton.setVisible(visible);
    _revalidate();

  }

  //-------------------------------------------------------------------------

  /**
   * 
   * Getter
   * @see #setEditVisible
   * 
   */
  

  public boolean isEditVisible()
  {

    return( _editButton.isVisible());

  }

  //-------------------------------------------------------------------------


 /**
  * Returns the selected color of the custom grid if a custom cell
  * is selected, otherwise that of the standard grid.
  * 
  */
  
  public Color getSelectedColor()
  {
    // The custom grid wins only when isCustomColorSelected is true, i.e. the grid is visible and
    // has a selected cell.
    if (isCustomColorSelected())
      return _customGrid.getSelectedColor();
    else
      return _grid.getSelectedColor();
  }


/**
 * 
 * Selects the color in the custom grid if the flag is set,
 * otherwise in the standard grid.
 * 
 */

  public void setSelectedColor(Color color, boolean oldChooserDialog)
  {
    
    // true targets the custom grid and false the standard grid. The one-argument overload always
    // uses the standard grid.
    if (oldChooserDialog)
      _customGrid.setSelectedColor(color);
    else
      _grid.setSelectedColor(color);
    
    // The Edit button is enabled only while a custom cell is selected.
    _updateEditButton();
    
  }

  public void setSelectedColor(Color color)
  {
    
    setSelectedColor(color, false);
    
  }
  //-------------------------------------------------------------------------
  
  
  /**
   * Returns the colorChooserPane used by this class,
   * creating it on first use.
   */
  
  public ColorChooserPane getColorChooserPane()
  
  {
                                                           
    if (_colorChooserPane == null)
    {

      _colorChooserPane = new ColorChooserPane();
      // The chooser is created lazily, once, and takes this pane's locale at that moment. Later
      // locale changes are not forwarded to it.
      _colorChooserPane.setLocale(LocaleUtils.getDefaultableLocale(this));

    }

    return(_colorChooserPane);

  }
  //-------------------------------------------------------------------------

/**
 *
 * Adds a component to the panel at the right of the dialog.
 *
 */

public void addCustomComponent(Component component)

{
 
_customButtonPanel.add(component);
    _revalidate();

    
}

//-------------------------------------------------------------------------

/**
 *
 * Returns the number of components in the panel at the right of the dialog.
 */

public int getCustomComponentCount()

{
 
  return(_customButtonPanel.getComponentCount());
    
}

//-------------------------------------------------------------------------

/**
 *
 * Gets a component from the panel at the right of the dialog at index.
 */

public Component getCustomComponent(int index)

{
 
  return(_customButtonPanel.getComponent(index));
    
}

//-------------------------------------------------------------------------

/**
 *
 * Removes a component from the panel at the right of the dialog.
 */

public void removeCustomComponent(Component component)

{

    _customButtonPanel.remove(component);
    _revalidate();
    
}

//-------------------------------------------------------------------------

/**
 *    
 * Sets the color name of the current color selection of the user.
 * 
 */  

public void setColorName(String name)

{
 
  // If no cell is selected, don't attempt to modify selection
 
  if (getSelectedColor() != null)
  {
  
    // Update the TextLabel, as well-as the TwoDModel data for this cell value
    _colorName.setText( name);
    
    // The label is updated even when the model write is skipped. The model is written only for a
    // selected cell inside the names model's bounds, which may be smaller than the color grid.
    boolean    custom               =  isCustomColorSelected();
    
    TwoDModel   colorNames          =  custom ? getCustomColorNames() : getColorNames();
    
    ColorGrid   grid                =  custom ? _customGrid : _grid;
    
    int         col                 =  grid.getSelectedColumn();
    
    int         row                 =  grid.getSelectedRow();
    
    
    if (col != -1 && row != -1)
      if (colorNames != null) 
        if ((col < colorNames.getColumnCount()) && (row < colorNames.getRowCount()))
          
          colorNames.setData(col, row, name);
  
  } // endif if Color selected

  
} // end setColorName

//-------------------------------------------------------------------------

public void addNotify ()
  {
 
  super.addNotify();

  // The bold font is derived from the label's current font. Style bits are OR-ed so italic
  // survives, e.g. ITALIC (2) | BOLD (1) = 3. The isBold check keeps repeated addNotify calls from
  // deriving it again.
  Font roman = _colorNameLabel.getFont();
  
  if (roman != null)
  {
  
    if (!roman.isBold())
    {
     
      int romanStyle = roman.getStyle();
      
      int boldStyle = roman.BOLD | romanStyle;
      
      Font bold = new Font(roman.getName(),boldStyle, roman.getSize());
      
      _colorNameLabel.setFont( bold);
  
    }
    
  }
  
  // Texts are loaded when the pane joins a hierarchy, using the locale that resolves for it at
  // that point.
  _setText(getLocale());

  }

  //-------------------------------------------------------------------------

  public AccessibleContext getAccessibleContext ()
  {

    if (accessibleContext == null)
      accessibleContext = new AccessibleColorPalettePane(this);

    return accessibleContext;

  }

  /**
   * 
   * Calls <code>setText</code>. The text changes according to the selected
   * locale.
   * @param locale the locale
   * 
   */
  
  public void setLocale (Locale locale)
  {

    super.setLocale(locale);

    // _label is null until the constructor body runs. A setLocale call made before then skips the
    // text update, and addNotify sets the texts later.
    if (_label != null)
    {

      // _setText looks the locale up from this component again rather than using the argument.
      _setText( locale);

    }

  }

  //-------------------------------------------------------------------------

  public void setEnabled (boolean enabled)
  {

    super.setEnabled(enabled);
    _grid.setEnabled(enabled);
    _customGrid.setEnabled(enabled);
    // The Edit button is not set to the given state directly, because it must also respect the
    // custom selection.
    _updateEditButton();
    _label.setEnabled(enabled);
    _customLabel.setEnabled(enabled);
    _colorNameLabel.setEnabled(enabled);
    _colorName.setEnabled(enabled);
    
  }

  // ---------------------------------------------------------------------------

  /**
   * Convenience method for showing <code>ColorPalettePane</code> in a dialog.
   * 
   * @param parent
   *          the associated parent component.
   * @param panel
   *          a <code>ColorPalettePane</code> instance
   * @return an integer specifying which button was used, either the 
   *  ok or cancel.
   * @see #BUTTON_OK
   * @see #BUTTON_CANCEL
   * 
   */
  
  public static int showDialog (Component parent, final ColorPalettePane panel)
  {
    return(showDialog(parent, panel, null, false));
  }

  // ---------------------------------------------------------------------------

  /**
   * Convenience method for showing <code>ColorPalettePane</code> in a dialog.
   * 
   * @param parent
   *          the associated parent component.
   * @param panel
   *          a <code>ColorPalettePane</code> instance
   * @param title 
   *          a String used for the title of the dialog. If null, a
   *          default title from the resource bundle will be used.
   * @param resizable
   *          a <code>boolean</code> value, used to indicate whether this 
   *          dialog should be resizable or non-resizable.
   * 
   * @return an integer specifying which button was used, either the 
   * ok <pre>BUTTON_OK</pre> or cancel <pre>BUTTON_CANCEL</pre>.
   * @see #BUTTON_OK
   * @see #BUTTON_CANCEL
   * 
   */
  
  public static int showDialog( Component parent, 
                                final ColorPalettePane panel, 
                                String title, 
                                boolean resizable)
  {
    if ( panel == null )
    {
      // A null panel is rejected before any resource lookup or dialog creation.
      throw new IllegalArgumentException("ColorPalettePane must be non-null");
    }
    // One resolved locale is used for both the default title and the dialog.
    Locale locale = LocaleUtils.getDefaultableLocale(panel);

    if (title == null)
    {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(_RESOURCE, locale);
        title = resourceBundle.getString(_KEY_TITLE);
    }

    JEWTDialog d = JEWTDialog.createDialog(parent, title, JEWTDialog.BUTTON_DEFAULT);
    
    d.setLocale( locale );
    d.setContent( panel );
    d.setCenterOver( parent);
    d.setResizable( resizable );

    // The result is read before dispose. true maps to BUTTON_OK, and anything else, including
    // closing the window, maps to BUTTON_CANCEL.
    boolean ok = d.runDialog();
    int returnValue = ok ? BUTTON_OK : BUTTON_CANCEL;
    d.dispose();

    return returnValue;

  } // end of showDialog

  //-------------------------------------------------------------------------

  private void _setText(Locale locale)
  {

    ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE, LocaleUtils.getDefaultableLocale( this ));

    String labelText = bundle.getString(_KEY_LABEL);
    
    _label.setText(StringUtils.stripMnemonic(labelText));
    _label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));

    String editButtonText = bundle.getString( _KEY_EDIT);
    
    _editButton.setText( StringUtils.stripMnemonic( editButtonText));
    
    _editButton.setMnemonic( StringUtils.getMnemonicKeyCode( editButtonText));

    String customText = bundle.getString(_KEY_CUSTOM_LABEL);
    
    _customLabel.setText(StringUtils.stripMnemonic(customText));
    _customLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( customText));

    String colorNameText = bundle.getString( _KEY_COLOR_NAME);
    
    _colorNameLabel.setText( StringUtils.stripMnemonic( colorNameText));
    

  } // end of _setText

  //-------------------------------------------------------------------------

  final void _editColor()

  {

    // The chooser dialog is modal. This guard keeps a second double click or Edit press from
    // opening another chooser while one is showing. The flag is cleared after the dialog returns.
    if (_chooserVisible) return;

    _chooserVisible = true;
    ColorChooserPane panel = getColorChooserPane();
    
    String oldName = getColorName();
    Color newColor, oldColor = getSelectedColor();
    
    // In case the user brings up the chooser pane without anything selected
    
    if (oldColor == null) 
      oldColor = Color.gray;
    
    panel.setOriginalColor(oldColor);
    panel.setColor(oldColor);
    panel.setColorNameVisible(isColorNameVisible());
    panel.setColorName(oldName);

    if ( ColorChooserPane.showDialog( this, panel) == BUTTON_OK )
    {

      // The result always replaces the custom grid's selected cell. The old value is re-read from
      // that grid, because the color passed to the chooser may have come from the standard grid or
      // the gray fallback.
      oldColor = _customGrid.getSelectedColor();
      newColor = panel.getColor();
      _customGrid.replaceSelectedColor(newColor);

      // With a null old value the change is never suppressed as "equal", so listeners always hear
      // that the palette was edited.
      firePropertyChange( PROPERTY_COLOR_PALETTE, null, getColorPalette());
      firePropertyChange( PROPERTY_SELECTED_COLOR, oldColor, newColor);

      if (isColorNameVisible())

      {

        String newName = panel.getColorName();

        // Update ColorName
        if (oldName != newName)
          setColorName(newName);

      }

    }

    _chooserVisible = false;

  } // end of _editColor

  //-------------------------------------------------------------------------

    /**
     * 
     * Invalidates and repaints this component.
     * 
     */
    
  private void _revalidate()
  {
    // This only marks the layout invalid. The new visibility takes effect at the container's next
    // validation.
    invalidate();
    repaint();
  }

  //-------------------------------------------------------------------------

  private void _selectedColorChanged ( ColorGrid grid, Color oldColor, 
                                        Color newColor)

  {

    // This is set while the other grid is being cleared below. Clearing fires that grid's own
    // selectedColor event, which must not re-enter here or cause a second PROPERTY_SELECTED_COLOR.
    if (_ignoreEvents) return;

    // Ensure mutual exclusivity of standard and custom colors:
    int row = grid.getSelectedRow();
    int column = grid.getSelectedColumn();
    // The other grid is cleared only when a cell is actually selected. A deselection (row or
    // column -1) leaves the other grid as it is.
    boolean hasColor = (row != -1) && (column != -1);

    if ( hasColor)

    {
      
      _ignoreEvents = true;

      if ( grid == _grid) _customGrid.setSelectedColor( null);
      else _grid.setSelectedColor( null);
      
      _ignoreEvents = false;
      repaint();
      
    }

    // Only now is the other grid cleared, so Edit and the name follow the new selection.
    _updateEditButton();
    _updateColorName();

    firePropertyChange( PROPERTY_SELECTED_COLOR, oldColor, newColor);

  } // end _selectedColorChanged

  //-------------------------------------------------------------------------

  private void _updateColorName()

  {

    // Standard label name
    
    String labelName = null;

    // If custom colors are selected, pick the one from the custom grid
    // If standard colors are selected, pick the one from the standard grid    

    
    boolean    custom               =  isCustomColorSelected();
    
    TwoDModel   colorNames          =  custom ? getCustomColorNames() : getColorNames();
    
    ColorGrid   grid                =  custom ? _customGrid : _grid;
    
    int         col                 =  grid.getSelectedColumn();
    
    int         row                 =  grid.getSelectedRow();
    
    
    if (col != -1 && row != -1)
    {
        
      if (colorNames != null) 
      {
        
        // The names model may have fewer rows or columns than the color grid. Out-of-range cells,
        // like non-String values, leave the label cleared.
        if ((col < colorNames.getColumnCount()) && (row < colorNames.getRowCount()))
        {
          Object nameValue = colorNames.getData(col, row);

          // Only String data is shown. Unlike the accessible names in AccessGrid, other objects do
          // not go through toString.
          if (nameValue instanceof String) labelName = nameValue.toString() ;

        }

      }
 
    }
    
    // Update the TextLabel
    
    _colorName.setText( labelName);
    
    
  } // end _updateColorName

  private void _updateEditButton ()

  {

    // A disabled pane keeps Edit disabled even with a custom cell selected.
    boolean state = isCustomColorSelected() && isEnabled();
    _editButton.setEnabled(state);
    
  }

  //-------------------------------------------------------------------------

/**
 * 
 * There are 2 grids - one has the custom colors. These colors are
 * mutually exclusive with the standard selection set.
 *
 * @return <code>true</code> if a custom cell is selected.
 * 
 */
 
 public boolean isCustomColorSelected()

 {
   
   // A selection in a hidden custom grid does not count. While the grid is hidden, selection,
   // color name and edit button all follow the standard grid.
   boolean  custom   =  _customGrid.isVisible() && 
                        (_customGrid.getSelectedColumn() != -1) && 
                        (_customGrid.getSelectedRow() != -1);
   
   return custom;

 } // end isCustomSelected


  //----------------------------------------------------------------

   private class Listener extends TwoDModelAdapter
    implements ActionListener, PropertyChangeListener
  {
    Listener()
    {
    }

    public void actionPerformed(ActionEvent actionevent)
    {
      if ( _KEY_EDIT.equals(actionevent.getActionCommand())) ColorPalettePane.this._editColor();
    }

    /**
     * Any change to the standard names model re-reads the selected cell's name. No listener is
     * registered on the custom names model.
     */
    public void columnsAdded(TwoDModelEvent event)
    {
      ColorPalettePane.this._updateColorName();
    }

    public void columnsRemoved(TwoDModelEvent event)
    {
      ColorPalettePane.this._updateColorName();
    }

    public void invalidateCells(TwoDModelEvent event)
    {
      ColorPalettePane.this._updateColorName();
    }

    public void invalidateColumns(TwoDModelEvent event)
    {
      ColorPalettePane.this._updateColorName();
    }

    public void invalidateRows(TwoDModelEvent event)
    {
      ColorPalettePane.this._updateColorName();
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
      // The cast holds because only the two grids have this listener registered for property
      // changes.
      if ( ColorPalettePane.PROPERTY_SELECTED_COLOR.equals( evt.getPropertyName() ))
        ColorPalettePane.this._selectedColorChanged( (ColorGrid) evt.getSource(), (Color) evt.getOldValue(), (Color) evt.getNewValue());
    }

    public void rowsAdded(TwoDModelEvent event)
    {
      ColorPalettePane.this._updateColorName();

    }

    public void rowsRemoved(TwoDModelEvent event)
    {
      ColorPalettePane.this._updateColorName();

    }

  }

  //----------------------------------------------------------------
  
    private ColorPalettePane.Listener    _listener           =  new ColorPalettePane.Listener();
    
    /**
     * Field initializers run before the constructor body, so the standard grid exists when the
     * constructor registers the listener on it. The grid only stores the not-yet-constructed pane.
     */
    private ColorGrid               _grid               =  new AccessGrid(this, false);
    
    private JLabel                   _label;
    
    private JButton                  _editButton;
    
    private JLabel                   _colorName;
    
    private JLabel                   _colorNameLabel;
    
    private JPanel                   _colorNameComponent;
    
    private JPanel                   _customButtonPanel;
    
    private TwoDModel                _names;
    
    private TwoDModel                _customNames;
    
    private ColorGrid               _customGrid;
    
    private JLabel                   _customLabel;
    
    private ColorChooserPane        _colorChooserPane;
    
    private boolean                  _ignoreEvents;
    
    private boolean                  _chooserVisible;
    
    private static final String _RESOURCE = "oracle.bali.ewt.resource.JEWTBundle";
    private static final String _KEY_COLOR_NAME = "COLORPALETTE.COLOR_NAME";
    private static final String _KEY_TITLE = "COLORPALETTE.COLOR_PALETTE_TITLE";
    private static final String _KEY_LABEL = "COLORPALETTE.AVAILABLE_COLORS";
    private static final String _KEY_CUSTOM_LABEL = "COLORPALETTE.CUSTOM_COLORS";
    private static final String _KEY_EDIT = "COLORPALETTE.EDIT_COLOR";
    
}
