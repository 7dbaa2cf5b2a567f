package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.DefaultButtonModel;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.util.WindowUtils;

/**
 * Implements a dropdown colorchooser. ColorChoices are used to
 * select a color that is used by an application, either from
 * a set of pre-defined (ie. palette) colors or from a set
 * of user-defined (ie. custom) colors.<p>
 *
 * The selected color is displayed in the icon of this button,
 * by replacing one color of the image with the selected color.<p>
 *
 * Listeners can be added to ColorChoice instances in order
 * to track changes in color selection. PropertyChanges
 * are fired with propertyName="selectedColor".<p>
 *
 * @see ColorPalettePane
 */
public class ColorChoice extends JButton
{
    /**
     * The selected color has changed.
     */
    public static final String PROPERTY_SELECTED_COLOR = "selectedColor";
    /**
     * The custom color palette has changed.
     */
    public static final String PROPERTY_COLOR_PALETTE = "customColorPalette";

    // Resource constants
    private static final String _RESOURCE_FILE = "oracle.bali.ewt.resource.JEWTBundle";
    private static final String _KEY_NO_COLOR   = "COLORCHOICE.NO_COLOR";
    private static final String _KEY_AUTOMATIC  = "COLORCHOICE.AUTOMATIC";
    private static final String _KEY_EDIT_COLOR = "COLORCHOICE.EDIT_COLOR";

    private static Color  _sCOLOR;
    private static Image  _sColorImage;

    private static final long _VISIBLE_MILLIS = 400L; // "Millis" = "milliseconds"

    private Listener         _listener;
    private Image            _image;
    private Color            _colorToChange;
    private Filter           _filter;
    private ColorGrid        _grid;
    private ColorGrid        _customGrid;
    private GridListener     _gridListener;
    private long             _popMillis;
    private boolean          _dragging;
    private ColorGrid        _dragGrid;
    private boolean          _ignore;
    private ColorPopup       _popup;
    private boolean          _transparentAllowed;
    private JRadioButton     _transparent;
    private boolean          _automaticAllowed;
    private boolean          _automaticSelected;
    private JRadioButton     _automatic;
    private boolean          _editAllowed;
    private JButton          _editButton;
    private ColorPalettePane _colorPalettePane;
    private Color            _selectedColor;
    private boolean          _isCustomColor;
    private FocusManager     _focusManager;
    private Navigator        _navigator;

    static Class colorChoiceClass;

    /**
     * Create a ColorChoice with no text and default values for
     * everything else.<p>
     *
     */
    public ColorChoice ()
    {
        this._init(null, null, null, null);
    }

    /**
     * Create a ColorChoice with a text and default settings
     * for everything else.<p>
     *
     */
    public ColorChoice (String command)
    {
        this._init(command, null, null, null);
    }

    /**
     * Create a ColorChoice with a text, a color palette
     * and an initial color.<p>
     *
     */
    public ColorChoice (String   text,
                        TwoDModel model,
                        Color    selectedColor)
    {
        this._init(text, null, model, selectedColor);
    }

    /**
     * Create a ColorChoice with an icon.<p>
     *
     */
    public ColorChoice (Icon icon)
    {
        this._init(null, icon, null, null);
    }

    /**
     * Create a ColorChoice with an icon and
     * initial settings.<p>
     *
     */
    public ColorChoice (Icon icon, TwoDModel model, Color selectedColor)
    {
        this._init(null, icon, model, selectedColor);
    }

    /**
     * Clear out the image that is filtered.
     */
    private void _clearImage ()
    {
        this._image         = null;
        this._colorToChange = null;
        this._filter        = null;
    }
/**
 * Copy the contents of one TwoDModel to another.<br>
 * This does no compensation, so the two models MUST be
 * the same size.<br>
 *
 * @param source The model to copy the contents from.
 * @param dest The model to copy the contents to.
 */
private static void _copyModel(TwoDModel source, TwoDModel dest)
{
  int cc = source.getColumnCount();
  int rc = source.getRowCount();

  for (int c = 0 ; c < cc ; c++)
    for (int r = 0 ; r < rc ; r++)
      dest.setData(c, r, source.getData(c, r));
}

/**
 * Make the derived filtered image.
 */
private static Image _createFilteredImage (Image source,
                                           ImageFilter filter)
{
  FilteredImageSource mySource = new FilteredImageSource(source.getSource(), filter);
  return Toolkit.getDefaultToolkit().createImage(mySource);
}

    /**
     * Get or create the check box used as the "no color" choice.
     */
    private JRadioButton _getCheckbox ()
    {
        if (this._transparent == null)
        {
            this._transparent = new JRadioButton();
            this._transparent.addItemListener(this._listener);
            String command = this._getTranslatedString(_KEY_NO_COLOR);
            this._transparent.setText(StringUtils.stripMnemonic(command));
            this._transparent.setMnemonic(StringUtils.getMnemonicKeyCode(command));
            this._transparent.addKeyListener(this._navigator);
            FocusUtils.setFocusTraversalKeysEnabled(this._transparent, false);
        }

        return this._transparent;
    }

    /**
     * Get or create the radio button used as the "automatic" choice.
     */
    private JRadioButton _getAutomatic ()
    {
        if (this._automatic == null)
        {
            this._automatic = new JRadioButton();
            this._automatic.addItemListener(this._listener);
            String command = this._getTranslatedString(_KEY_AUTOMATIC);
            this._automatic.setText(StringUtils.stripMnemonic(command));
            this._automatic.setMnemonic(StringUtils.getMnemonicKeyCode(command));
            this._automatic.addKeyListener(this._navigator);
            FocusUtils.setFocusTraversalKeysEnabled(this._automatic, false);
        }

        return this._automatic;
    }

    /**
     * Get or create the default color image.
     */
    private static Image _getColorImage ()
    {
        if (_sColorImage == null)
        {
            _sColorImage = ImageUtils.getImageResource(colorChoiceClass != null ? colorChoiceClass : (colorChoiceClass = loadClass("oracle.bali.ewt.chooser.color.ColorChoice")), "images/color.gif");
            _sCOLOR = new Color(100, 100, 100);
        }

        return _sColorImage;
    }

    /**
     * Return the grid displaying the inner or custom colors.
     */
    ColorGrid _getCustomGrid ()
    {
        if (this._customGrid == null)
        {
            this._customGrid = new ColorGrid();
            this._customGrid.setInDropDown(true);

            if (this._gridListener == null)
              this._gridListener = new GridListener(this);

            this._customGrid.addMouseListener(this._gridListener);
            this._customGrid.addKeyListener(this._navigator);
            this._customGrid.addPropertyChangeListener(this._gridListener);
            this._customGrid.setColorPalette(NullTwoDModel.getTwoDModel());
            FocusUtils.setFocusTraversalKeysEnabled(this._customGrid, false);
        }

        return this._customGrid;
    }

    /**
     * Get or create the edit button.
     */
    private JButton _getEditButton ()
    {
        if (this._editButton == null)
        {
            this._editButton = new JButton();
            this._editButton.addActionListener(this._listener);
            String command = this._getTranslatedString(_KEY_EDIT_COLOR);
            this._editButton.setText(StringUtils.stripMnemonic(command));
            this._editButton.setMnemonic(StringUtils.getMnemonicKeyCode(command));
            this._editButton.addKeyListener(this._navigator);
            FocusUtils.setFocusTraversalKeysEnabled(this._editButton, false);
        }

        return this._editButton;
    }

    /**
     * Return the grid displaying the outer or default colors.
     */
    ColorGrid _getGrid ()
    {
        if (this._grid == null)
        {
            this._grid = new ColorGrid();
            this._grid.setInDropDown(true);
            this._gridListener = new GridListener(this);
            this._grid.addMouseListener(this._gridListener);
            this._navigator = new Navigator(this);
            this._grid.addKeyListener(this._navigator);
            FocusUtils.setFocusTraversalKeysEnabled(this._grid, false);
        }

        return this._grid;
    }

    /**
     * Get or create the popup.
     */
    ColorPopup _getPopup ()
    {
        if (this._popup == null)
        {
            this._popup = new ColorPopup(this);
            this._popup.setBackground(this.getBackground());
            FocusUtils.setFocusTraversalKeysEnabled(this._popup, false, true);
            FocusUtils.setFocusable(this._popup, false);
        }

        return this._popup;
    }

    private String _getTranslatedString (String key)
    {
        return ResourceBundle.getBundle(_RESOURCE_FILE, LocaleUtils.getDefaultableLocale(this)).getString(key);
    }

    /**
     * Return true if the event was consumed in a grid.
     */
    private boolean _handleDragInGrid (MouseEvent e, ColorGrid grid)
    {
        // Absolute point on screen
        Point p = ((Component) e.getSource()).getLocationOnScreen();
        Point targetPrevious = grid.getLocationOnScreen();
        int   targetX = e.getX() + p.x - targetPrevious.x;
        int   targetY = e.getY() + p.y - targetPrevious.y;
        //
        // Absolute point on screen, but in grid's coordinates
        //
        Dimension targetSize = grid.getSize();
        // A point outside the grid's bounds is not handled here, so the caller can try the next
        // grid; the edges themselves count as inside.
        if (targetX < 0 || targetX > targetSize.width ||
            targetY < 0 || targetY > targetSize.height)
            return false;

        // Relative within the grid, but in the source's coordinates
        Point targetNow = grid.getLocationOnScreen();
        // Shifts the event from the source's coordinates into the grid's; for example, source at
        // screen x 100, grid at screen x 80 and event x 5 gives 25.
        e.translatePoint(p.x - targetNow.x, p.y - targetNow.y);

        // Start drawing
        this._gridListener.fakeMouseDragged(e, grid);
        this._dragging = true;

        // Only one grid shows an armed cell during a drag; leaving a grid disarms its cell.
        if ((this._dragGrid != null) && (this._dragGrid != grid))
            this._setArmedCell(this._dragGrid, -1, -1);

        this._dragGrid = grid;
        e.consume();
        return true;
    }

    /**
     * Initialize the grid and other elements.
     */
    private void _init (String command, Icon icon, TwoDModel colorPalette, Color initialColor)
    {
        this.setText(null);
        this._transparentAllowed = false;

        //
        // Listeners for actions, mouse, and item
        //
        this._listener = new Listener(this);
        // The custom Model reports armed and pressed whenever the popup is visible, so the button
        // draws pressed while dropped down.
        this.setModel(new Model(this));
        // Enter is handled by internalKeyPressed to accept the armed cell; removing the button's
        // own Enter bindings keeps Enter from also firing a button action.
        this.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false));
        this.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true));
        //
        // Set the color palette and the selected color
        //
        this.setColorPalette(colorPalette);
        this.setSelectedColor(initialColor);

        //
        // If the icon or command is there, use it
        //
        if (command != null)
            this.setText(command);
        else if (icon != null)
            this.setIcon(icon);
        else
            this.setImage(_getColorImage(), _sCOLOR);

        //
        // Listen to mouse and keyboard
        //
        this.addMouseListener(this._listener);
        this.addMouseMotionListener(this._listener);
        this.addKeyListener(this._navigator);

        // With an empty palette the drop-down can never open, so the button starts disabled; an
        // already disabled button stays disabled.
        this.setEnabled(isEnabled() && this._isDropDownAllowed());
    }

    /**
     * Provide basic values and syncing with the derived ColorGrid color palette for a new pane.
     */
    private void _initPane (ColorPalettePane pane)
    {
        pane.setLocale(LocaleUtils.getDefaultableLocale(this));
        pane.setColorPalette(this.getColorPalette());
        TwoDModel custom = this.getCustomColorPalette();
        boolean hasCustomColor = ((custom != null) && (custom.getColumnCount() > 0) && (custom.getRowCount() > 0));

        //
        // Is there a custom color palette?
        //
        if (hasCustomColor)
        {
            //
            // Give the pane its own copy
            //
            int cc = custom.getColumnCount();
            int rc = custom.getRowCount();
            ArrayTwoDModel custom2 = new ArrayTwoDModel(cc, rc);
            for (int c = 0 ; c < cc ; c++)
                for (int r = 0 ; r < rc ; r++)
                    custom2.setData(c, r, custom.getData(c, r));

            pane.setCustomColorPalette(custom2);
        }
        pane.setCustomColorsVisible(hasCustomColor);
        pane.setEditVisible(hasCustomColor);
        pane.setSelectedColor(this.getSelectedColor(), this.isCustomColorSelected());
    }

    /**
     * Return true if accessibility enabled (from this component).
     */
    private boolean _isAccessible ()
    {
        return (this.accessibleContext != null);
    }

    /**
     * Determine if the model can be shown at all.
     */
    private boolean _isDropDownAllowed ()
    {
        TwoDModel model = this._getGrid().getModel();
        return ((model.getColumnCount() > 0) && (model.getRowCount() > 0));
    }

    /**
     * Return true if drop-down is visible, ie.
     * when the popup menu is visible.
     */
    private boolean _isDropDownVisible ()
    {
        return (this._popup == null) ? false : this._popup.isVisible();
    }

    /**
     * Set the armed cell correctly.
     */
    private void _setArmedCell (ColorGrid grid, int column, int row)
    {
        grid.setArmedCell(column, row);

        if (this._isAccessible() && this._isDropDownVisible() && (column != -1) && (row != -1))
        {
            // Get the name and set the status label
            String accessName = grid.getAccessibleName(column, row, (Color) grid.getColorPalette().getData(column, row));
            this._getPopup().sendAccessibleEvent(accessName);
        }
    }

    /**
     * Set the drop-down to be visible or hide it.
     * @param   visible     False to turn it off, true to turn it on, and
     *                      the actual setting won't change if there are no cells to render
     */
    private void _setDropDownVisible (boolean visible)
    {
        //
        // Ignore if already set visibly
        //
        if (this._isDropDownVisible() == visible)
            return;

        ColorPopup popup = this._getPopup();
        ColorGrid    mygrid            = this._getGrid();
        ColorGrid    mycustomgrid      = this._getCustomGrid();

        if (visible)
        {
            //
            // Ignore if no color palette available
            //
            if (!this._isDropDownAllowed())
                return;

            //
            // Keep focus traversal keys for the dropdown.
            //
            if ( FocusUtils.areNewFocusAPIsAvailable() )
            {
                FocusUtils.setFocusTraversalKeysEnabled(this, false);
            } else
            {
                this._focusManager = FocusManager.getCurrentManager();
                FocusManager.disableSwingFocusManager();
            }

            //
            // Match the colors of this component.
            //
            mygrid      .setForeground(this.getForeground());
            mygrid      .setBackground(this.getBackground());
            mycustomgrid.setForeground(this.getForeground());
            mycustomgrid.setBackground(this.getBackground());
            popup.updatePanel();

            //
            // If custom color is selected, go there
            //
            if (this.isCustomColorSelected())
            {
                mycustomgrid.setSelectedColor(this.getSelectedColor());
                mycustomgrid.requestFocus(mycustomgrid.getSelectedColumn(), mycustomgrid.getSelectedRow(), null);
                this._setArmedCell(mycustomgrid, mycustomgrid.getSelectedColumn(), mycustomgrid.getSelectedRow());
            }
            else
            {
                mygrid.setSelectedColor(this.getSelectedColor());
                mygrid.requestFocus(mygrid.getSelectedColumn(), mygrid.getSelectedRow(), null);
                this._setArmedCell(mygrid, mygrid.getSelectedColumn(), mygrid.getSelectedRow());
            }

            //
            // Record when popped, to avoid
            // processing quick-clicks.
            //
            this._popMillis = System.currentTimeMillis();
            this._dragging  = false;

            //
            // Show the popup below this component by default
            //
            int width, height;
            int x, y;

            x = 0;
            y = this.getHeight();
            width  = popup.getPreferredSize().width;
            height = popup.getPreferredSize().height;

            //
            // In a modal dialog, fit the popup inside the dialog,
            // on the side that has more room. The popup scrolls
            // if it doesn't fit.
            //
            Dimension dim;
            Window dialog    = WindowUtils.getWindow(this);
            // Only a modal dialog limits the popup to the dialog's area; elsewhere the popup keeps
            // its preferred size below the button.
            boolean  hasScrolls = ((dialog instanceof Dialog) && (((Dialog) dialog).isModal()));
            if (hasScrolls)
            {
                // size of popup
                dim = popup.getPreferredSize();

                // attached window
                Component c = (Dialog) dialog;
                Point     p1 = SwingUtilities.convertPoint(this, 0, 0, c);

                // the dialog's size
                Component  p2;
                if (c instanceof JDialog)
                    p2 = ((JDialog) c).getRootPane();
                else
                    p2 = c;
                Rectangle  r  = p2.getBounds();

                // room available in each direction
                int rightDiff = Math.min((r.x + r.width ) - p1.x,                dim.width );
                int lowDiff   = Math.min((r.y + r.height) - (p1.y + this.getHeight()), dim.height);
                int leftDiff  = Math.min((p1.x + this.getWidth()) - r.x,                dim.width );
                int highDiff  = Math.min((p1.y                  ) - r.y,                dim.height);

                // choose direction
                boolean rightIsBetter = (rightDiff >= leftDiff);
                boolean lowIsBetter   = (lowDiff   >= highDiff);
                if (rightIsBetter)
                {
                    x     = 0;
                    width = rightDiff;
                }
                else
                {
                    x     = this.getWidth() - leftDiff;
                    width = leftDiff;
                }

                if (lowIsBetter)
                {
                    y      = this.getHeight();
                    height = lowDiff;
                }
                else
                {
                    // A negative y places the popup above the button, with its bottom edge on the
                    // button's top.
                    y      = -highDiff;
                    height = highDiff;
                }
            }

            //
            // Position the popup with the computed size.
            //
            popup.preLayout(width, height);                // forces the size
            popup.show(this, x, y);
            popup.postLayout();                            // releases the forced size

            //
            // Scroll to the current selection
            //
            if (hasScrolls)
            {
                int column =  mygrid.getSelectedColumn();
                int row    =  mygrid.getSelectedRow();
                if ((column != -1) && (row != -1))
                {
                    Rectangle rect = new Rectangle();
                    rect.x      = mygrid.getColumnPosition(column);
                    rect.y      = mygrid.getRowPosition(row);
                    rect.width  = mygrid.getColumnWidth(column);
                    rect.height = mygrid.getRowHeight(row);
                    mygrid.scrollRectToVisible(rect);
                }
            }
        }
        else
        {
            //
            // Make the pane go away.
            //
          popup.setVisible(false);
          this._setArmedCell(this._getGrid(), -1, -1);
          // The popup is dropped after hiding and rebuilt lazily next time, so each drop-down
          // starts from a fresh layout.
          this._popup   = null;

          //
          // Restore focus traversal.
          //
          if ( FocusUtils.areNewFocusAPIsAvailable() )
          {
              FocusUtils.setFocusTraversalKeysEnabled(this, true);
          } else
          {
              FocusManager.setCurrentManager(this._focusManager);
          }
          // Focus goes back to the button so keyboard use continues after the popup closes.
          this.requestFocus();
        }

        this.repaint();
    }

    /**
     * Set the filtered image as the icon and the disabled icon.
     */
    private void _setIcons (Image source, ImageFilter filter)
    {
        Image derived = _createFilteredImage(source, filter);

        super.setIcon        (new ImageIcon(derived));
        super.setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(derived)));
    }

    private void _setSelectedColor(Color oldColor,
                                   Color newColor,
                                   boolean isCustom)
    {
      // Only one grid may hold a selection; selecting in one grid clears the other.
      if (isCustom)
        this._getGrid().setSelectedColor(null);
      else
        this._getCustomGrid().setSelectedColor(null);

      this.updateImage();
      this.firePropertyChange(PROPERTY_SELECTED_COLOR,
                              oldColor,
                              this.getSelectedColor());
    }

    /**
     * Transfer focus elsewhere, either backwards or forwards. The from component
     * should have focus and/or was the last item to have focus
     */
    private void _transferFocus (Component source, boolean back)
    {
        Component nextFocus = source;

        // The custom grid joins the Tab cycle only when it has at least one row and one column.
        boolean hasCustomGrid = ((this._getCustomGrid().getColumnCount() != 0) &&
                                 (this._getCustomGrid().getRowCount   () != 0));

        // The Tab order is main grid, custom grid, check box, edit button and back to the main
        // grid, skipping parts that are not shown.
        if (source == this._getGrid())
        {
            if (back)
            {
                if (this.isEditAllowed())
                    nextFocus = this._getEditButton();
                else if (this.isTransparentAllowed())
                    nextFocus = this._getCheckbox();
                else if (hasCustomGrid)
                    nextFocus = this._getCustomGrid();
            }
            else
            {
                if (hasCustomGrid)
                    nextFocus = this._getCustomGrid();
                else if (this.isTransparentAllowed())
                    nextFocus = this._getCheckbox();
                else if (this.isEditAllowed())
                    nextFocus = this._getEditButton();
            }
        }

        else if (source == this._getCustomGrid())
        {
            if (back)
                nextFocus = this._getGrid();
            else
            {
                if (this.isTransparentAllowed())
                    nextFocus = this._getCheckbox();
                else if (this.isEditAllowed())
                    nextFocus = this._getEditButton();
                else
                    nextFocus = this._getGrid();
            }
        }

        else if (source == this._getCheckbox())
        {
            if (back)
            {
                if (hasCustomGrid)
                    nextFocus = this._getCustomGrid();
                else
                    nextFocus = this._getGrid();
            }
            else
            {
                if (this.isEditAllowed())
                    nextFocus = this._getEditButton();
                else
                    nextFocus = this._getGrid();
            }
        }

        else if (source == this._getEditButton())
        {
            if (back)
            {
                if (this.isTransparentAllowed())
                    nextFocus = this._getCheckbox();
                else if (hasCustomGrid)
                    nextFocus = this._getCustomGrid();
                else
                    nextFocus = this._getGrid();
            }
            else
                nextFocus = this._getGrid();
        }

        else if (source == this)
        {
            //
            // The color choice itself has focus. We want to move focus into
            // the dropdown box next.
            //
            if (this.isEditAllowed() || this.isTransparentAllowed() || hasCustomGrid)
                nextFocus = this._getGrid();
        }

        // Focus is only requested when it actually moves, so a cycle with a single member does
        // nothing.
        if (source != nextFocus)
          nextFocus.requestFocus();
    }
    static Class loadClass(String s) {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
    protected void firePropertyChange (String property, Object prev, Object next)
    {
        super.firePropertyChange(property, prev, next);
    }

    public AccessibleContext getAccessibleContext ()
    {
        if (this.accessibleContext == null)
            this.accessibleContext = new Access(this);
        
        return this.accessibleContext;
    }
    /**
     * Get the inner color closest to the given color.
     *
     * @param color The color to retrieve the closest  match for
     * @return The closest color
     */
    public Color getClosestColor (Color color)
    {
        return this.getClosestColor(color, false);
    }

    /**
     * Get the color closest to the given color in the
     * specified grid (default palette or the custom palette).<p>
     *
     * @param color The color to retrieve the closest  match for
     * @param isCustom True if the color is a custom color
     * @return The closest color
     */
    public Color getClosestColor (Color color, boolean isCustom)
    {
        if (isCustom)
            return this._getCustomGrid().getClosestColor(color);
        else
            return this._getGrid().getClosestColor(color);
    }

    /**
     * Returns the current color palette of the grid.
     *
     * @return Get the pre-defined color palette
     */
    public TwoDModel getColorPalette ()
    {
        return this._getGrid().getColorPalette();
    }

    /**
     * Access a fully constructed color palette pane for this ColorChoice.
     * The pane will be synced with the custom color palette, as well as
     * a few minor values.
     *
     * @return Get a color palette pane
     */
    public ColorPalettePane getColorPalettePane ()
    {
        if (this._colorPalettePane == null)
        {
            this._colorPalettePane = new ColorPalettePane();
            this._initPane(this._colorPalettePane);
        }
        return this._colorPalettePane;
    }

    /**
     * Get the color of the image that is replaced by the selected color.<p>
     *
     * @return The color to be changed
     */
    public Color getColorToChange ()
    {
        return this._colorToChange;
    }

    /**
     * Return the TwoDModel holding the custom, or user-defined,
     * colors. To determine if there are custom colors, check the
     * model for size > 0.
     */
    public TwoDModel getCustomColorPalette ()
    {
        return this._getCustomGrid().getColorPalette();
    }

    /**
     * Get the image that is filtered.
     */
    public Image getImage ()
    {
        return this._image;
    }

    /**
     * Get the selected color.
     *
     * @return Get the selected color
     */
    public Color getSelectedColor ()
    {
        return this._selectedColor;
    }
    /**
     * Intercept keys for special values.<p>
     *
     * An example of a special key is the Return key, which accepts the
     * current highlighted choice as the selected color.<p>
     *
     * Another example is the arrow keys, which move the highlighted
     * square.<p>
     *
     * @param e Keyboard event to be processed
     */
    void internalKeyPressed (KeyEvent e)
    {
        //
        // Not enabled, ignore quickly
        //
        if (!this.isEnabled())
            return;

        //
        // Setup local variables to scroll around fast
        //
        int     key           = e.getKeyCode();
        // The main grid counts as focused when this button has focus too, so arrow keys on the
        // closed button move within the main palette.
        boolean mainGridFocused = this._getGrid().hasFocus();
        if (this.hasFocus()) mainGridFocused = true;
        ColorGrid theGrid = mainGridFocused ? this._getGrid() : null;
        boolean customGridFocused = this._getCustomGrid().hasFocus();
        if (mainGridFocused)
            theGrid = this._getGrid();
        else if (customGridFocused)
            theGrid = this._getCustomGrid();

        // With no focused grid the empty model yields 0 columns and rows.
        TwoDModel theColorPalette = mainGridFocused ? this.getColorPalette() : customGridFocused ? this.getCustomColorPalette() : NullTwoDModel.getTwoDModel();
        int       cc                = theColorPalette.getColumnCount();
        int       rc                = theColorPalette.getRowCount();
        int       rcurrent          = -1;
        int       ccurrent          = -1;

        //
        // Default to origin or last, depending on whether
        // any grid has focus yet.
        //
        if (!this._isDropDownVisible())
        {
            ccurrent = this._getGrid().getSelectedColumn();
            rcurrent = this._getGrid().getSelectedRow();
        }
        else if (theGrid != null)
        {
            ccurrent = theGrid.getArmedColumn();
            rcurrent = theGrid.getArmedRow();
        }

        //
        // Respond accordingly.
        //
        boolean consume = false;
        switch (key)
        {
            case KeyEvent.VK_UP:
                // Alt+Up or Alt+Down toggles the drop-down; a plain Up or Down falls through to
                // the page-up or page-down handling.
                if (e.isAltDown())
                {
                    this._setDropDownVisible(!this._isDropDownVisible());
                    consume = true;
                    break;
                }

                //
                // Otherwise, fall down to the scroll-up switch
                //

            case KeyEvent.VK_PAGE_UP:
                // With no current cell, Up goes to the last cell and Down to the first; otherwise
                // the row wraps around at the edges.
                if ((ccurrent == -1) || (rcurrent == -1))
                {
                    ccurrent = cc - 1;
                    rcurrent = rc - 1;
                    break;
                }
                else if (rcurrent == 0)
                    rcurrent = rc - 1;
                else
                    rcurrent--;
                break;

            case KeyEvent.VK_DOWN:
                if (e.isAltDown())
                {
                    this._setDropDownVisible(!this._isDropDownVisible());
                    consume = true;
                    break;
                }

                //
                // Otherwise, fall down to the scroll-down switch
                //

            case KeyEvent.VK_PAGE_DOWN:
                if ((ccurrent == -1) || (rcurrent == -1))
                {
                    ccurrent = 0;
                    rcurrent = 0;
                    break;
                }
                else if (rcurrent >= rc - 1)
                    rcurrent = 0;
                else
                    rcurrent++;
                break;

            case KeyEvent.VK_LEFT:
                if ((ccurrent == -1) || (rcurrent == -1))
                {
                    ccurrent = cc - 1;
                    rcurrent = rc - 1;
                    break;
                }
                else if (ccurrent == 0)
                    ccurrent = cc - 1;
                else
                    ccurrent--;
                break;

            case KeyEvent.VK_RIGHT:
                if ((ccurrent == -1) || (rcurrent == -1))
                {
                    ccurrent = 0;
                    rcurrent = 0;
                    break;
                }
                else if (ccurrent >= cc - 1)
                    ccurrent = 0;
                else
                    ccurrent++;
                break;

            case KeyEvent.VK_END:
                ccurrent = cc - 1;
                rcurrent = rc - 1;
                break;

            case KeyEvent.VK_HOME:
                ccurrent = 0;
                rcurrent = 0;
                break;

            case KeyEvent.VK_TAB:
                //
                // Only traverse if dropped down currently
                //
                if (this._isDropDownVisible())
                {
                    Component focusComp = this.hasFocus() ? this : SwingUtilities.findFocusOwner(this._popup);
                    // Only a plain Shift+Tab moves backwards; Shift with Ctrl, Meta or Alt moves
                    // forwards.
                    boolean   back      = e.isShiftDown() & !e.isControlDown() & !e.isMetaDown() & !e.isAltDown();
                    this._transferFocus(focusComp, back);
                    consume = true;
                }
                break;

            case KeyEvent.VK_SPACE:
                if ((!this._isDropDownVisible()) && (this.hasFocus()))
                {
                    this._setDropDownVisible(true);
                    consume = true;
                }
                break;

            case KeyEvent.VK_ENTER:
                // Enter on the edit button is left to that button's action, which opens the
                // editor.
                if ((this._isDropDownVisible()) && (!this._getEditButton().hasFocus()))
                {
                    this._setDropDownVisible(false);
                    if ((ccurrent != -1) && (rcurrent != -1))
                        this.setSelectedColor((Color) theColorPalette.getData(ccurrent, rcurrent), customGridFocused);
                    this.repaint();
                    consume = true;
                }
                break;

            case KeyEvent.VK_ESCAPE:
                if (this._isDropDownVisible())
                {
                    this._setDropDownVisible(false);
                    this.repaint();
                    consume = true;
                }
                break;

            // Unhandled keys return before the repaint and are never consumed.
            default:
                return;
        }

        //
        // Got to highlighted square
        //
        if ((this._isDropDownVisible()) && (!this._getEditButton().hasFocus()) && (!this._getCheckbox().hasFocus()) && ((this._automatic == null) || !this._automatic.hasFocus()) && (ccurrent != -1) && (rcurrent != -1))
        {
            if ((theGrid == null) && (this.hasFocus()))
                theGrid = this._getGrid();
            theGrid.scrollCellIntoView(ccurrent, rcurrent);
            this._setArmedCell(theGrid, ccurrent, rcurrent);
            consume = true;
        }
        this._getGrid().repaint();

        //
        // Don't process more once the key has been handled
        //
        if (consume)
            e.consume();
    }

    public static boolean isColorInPalette(TwoDModel pal, Color c) {
      //
      // If you don't have to search, don't
      //
      if (pal == null)
        return false;
      else if (c == null)
        return true;

      // Here y walks the columns and x the rows, matching getData(column, row).
      for (int y = 0 ; y < pal.getColumnCount() ; y++)
      {
        for (int x = 0 ; x < pal.getRowCount() ; x++)
        {
          if (c.equals(pal.getData(y, x)))
            return true;
        }
      }
      return false;
    }

    /**
     * Determine if a custom color is selected.<p>
     *
     * @return true if a custom color is selected
     */
    public boolean isCustomColorSelected ()
    {
        return this._isCustomColor;
    }

    /**
     * Return true if "automatic" is chosen: the selected color is
     * then null and left to the application.
     */
    public boolean isAutomaticSelected ()
    {
        return this._automaticSelected;
    }

    /**
     * Return true if edit button can be shown.<p>
     *
     */
    public boolean isEditAllowed ()
    {
        return this._editAllowed;
    }

    /**
     * Return true if the transparent button can be shown.<p>
     *
     */
    public boolean isTransparentAllowed ()
    {
        return this._transparentAllowed;
    }

    /**
     * <code>processMouseDrag</code> arms the cell under the mouse
     * in whichever grid the drag is over.<p>
     *
     * @param e Mouse event
     */
    void processMouseDrag (MouseEvent e)
    {
        //
        // Drop-down rule
        //
        if (!this._isDropDownVisible())
            return;

        //
        // See if you are in the main grid, then
        // the custom grid, whichever, draw the box.
        //
        if (this._handleDragInGrid(e, this._getGrid()))
            return;
        if (this._handleDragInGrid(e, this._getCustomGrid()))
            return;
    }

    /**
     * <code>processMouseReleased</code> selects a color, or tries to.<p>
     * Releases shortly after the popup was shown are ignored. If a drag
     * over a grid has occurred, the release is passed to that grid.<p>
     *
     * @param e Mouse event
     */
    void processMouseReleased (MouseEvent e)
    {
      // A release within 400 ms of the popup opening belongs to the click that opened it; without
      // this check the same click would select a cell at once and close the popup.
      if ((System.currentTimeMillis() - this._popMillis) < _VISIBLE_MILLIS)
      {
        e.consume();
        return;
      }

      // During a drag the release arrives on this button, so the event is moved into the
      // coordinates of the grid last dragged over before that grid handles it.
      if (this._dragging)
      {
        // Absolute point on screen
        Point p = this.getLocationOnScreen();
        Point targetPrevious = this._dragGrid.getLocationOnScreen();
        e.translatePoint(p.x - targetPrevious.x, p.y - targetPrevious.y);
        this._gridListener.handleMouseReleased(e, this._dragGrid);
        e.consume();
      }

      // Drag state is reset on every release, even an ignored one, so the next press starts a
      // fresh drag.
      this._dragging = false;
      this._dragGrid  = null;
    }

    /**
     * Hide the dropdown before this component is removed.<p>
     */
    public void removeNotify ()
    {
        this._setDropDownVisible(false);
        super.removeNotify();
    }

    /**
     * Set whether the "automatic" radio button is shown.
     */
    public void setAutomaticAllowed (boolean allow)
    {
        this._automaticAllowed = allow;
    }

    /**
     * Set whether "automatic" is chosen; selecting a color clears it.
     */
    public void setAutomaticSelected (boolean selected)
    {
        this._automaticSelected = selected;
    }

    /**
     * Set the pre-defined color palette for the grid.<p>
     *
     * @param model The model to bind the color choice to
     */
    public void setColorPalette (TwoDModel model)
    {
        this._getGrid().setColorPalette(model);
    }

    /**
     * Set the custom color palette for the grid.<p>
     *
     * @param model The custom model to bind the color choice to
     * @see #getCustomColorPalette
     */
    public void setCustomColorPalette (TwoDModel model)
    {
        this._getCustomGrid().setColorPalette(model);
    }

    /**
     * Set the disabled icon and clear the filtered image.<p>
     *
     * @param icon Disabled icon to display for a color choice
     */
    public void setDisabledIcon (Icon icon)
    {
        super.setDisabledIcon(icon);
        this._clearImage();
    }

    /**
     * Set whether an edit button is shown.<p>
     *
     */
    public void setEditAllowed (boolean allow)
    {
        if (this._editAllowed != allow)
        {
            this._editAllowed = allow;
        }
    }

    /**
     * Set the icon and clear the filtered image.<p>
     *
     * @param icon Icon to display
     */
    public void setIcon (Icon icon)
    {
        super.setIcon(icon);
        this._clearImage();
    }

    /**
     * Set the default picture, or a replacement thereof.<p>
     *
     * @param image The image to set
     * @param color The color of the image to replace with the selected color
     */
    public void setImage (Image image, Color color)
    {
        // Passing the current image again changes nothing, even if the color differs; a null image
        // falls back to the default image and its replace color.
        if (this._image != image)
        {
            if (image == null)
            {
                image = _getColorImage();
                color = _sCOLOR;
            }

            this._image         = image;
            this._colorToChange = color;
            // The filter replaces pixels of the given color with the selected color; a fresh
            // filter is built whenever the image changes.
            this._filter        = new Filter(this, this._colorToChange);
            this._filter.setColor(this.getSelectedColor());
            this._setIcons(this._image, this._filter);
        }
    }

    /**
     * <code>setSelectedColor</code> selects a color from the
     * pre-defined color palette.<p>
     *
     * @param newColor The color to select
     */
    public void setSelectedColor (Color newColor)
    {
        this.setSelectedColor(newColor, false);
    }

    /**
     * <code>setSelectedColor</code> selects the color in the
     * specified grid and removes the selection in the other grid.
     *
     * @param newColor The color to select
     * @param isCustom True if the new color is custom color
     */
    public void setSelectedColor (Color newColor, boolean isCustom)
    {
        if (isCustom)
            this._getCustomGrid().setSelectedColor(newColor);
        else
            this._getGrid().setSelectedColor(newColor);
        Color prev      = this._selectedColor;
        if (newColor != null)
            this._automaticSelected = false;
        this._isCustomColor = isCustom;
        this._selectedColor = newColor;

        // The property change fires on every call, even when the color is unchanged.
        this._setSelectedColor(prev, newColor, isCustom);
    }

    /**
     * Set whether the "no color" check box is shown.
     */
    public void setTransparentAllowed (boolean allow)
    {
        if (this._transparentAllowed != allow)
        {
            this._transparentAllowed = allow;
        }
    }

    /**
     * Update the image by filtering with the correct selected color.
     */
    void updateImage ()
    {
        Color prev    = this.getSelectedColor();

        // With a user-set icon there is no filtered image, so the icon is left alone.
        if (this.getImage() != null)
        {
            this._filter.setColor(prev);
            this._setIcons(this.getImage(), this._filter);
        }
    }

    public void updateUI ()
    {
        super.updateUI();
        this._getGrid().updateUI();
        if (this._popup != null)
            this._popup.updateUI();
        if (this._transparent != null)
            this._transparent.updateUI();
        if (this._automatic != null)
            this._automatic.updateUI();
        if (this._editButton != null)
            this._editButton.updateUI();
    }
    /**
     * Model that reports the button as armed and pressed
     * while the popup menu is visible.<p>
     *
     */
    private static class Model extends DefaultButtonModel
    {
        private final ColorChoice choice;
        
        Model (ColorChoice choice)
        {
            this.choice = choice;
        }
        
        public boolean isArmed ()
        {
            return choice._isDropDownVisible();
        }
        public boolean isPressed ()
        {
            return choice._isDropDownVisible();
        }
    }
    /**
     * Mouse listener for the grids. Arms the cell under the mouse
     * and selects the color of the cell the mouse is released on.
     */
    private static class GridListener extends MouseAdapter implements PropertyChangeListener
    {
        private final ColorChoice choice;
        
        GridListener (ColorChoice choice)
        {
            this.choice = choice;
        }
        
        public void fakeMouseDragged (MouseEvent event, ColorGrid grid)
        {
            Point point  = grid.convertOuterToCanvas(event.getX(), event.getY());
            int   column = grid.getColumnAt(point.x);
            int   row    = grid.getRowAt(point.y);

            choice._setArmedCell(grid, column, row);
            if ((row != -1) && (column != -1))
                event.consume();
        }
        
        public void handleMouseReleased(MouseEvent event, ColorGrid source)
        {
            event.consume();
            choice._setDropDownVisible( false );
            // The popup closes on any button's release, but only the left button selects a color.
            if (!SwingUtilities.isLeftMouseButton(event))
            {
                return;
            }
            Point p = source.convertOuterToCanvas(event.getX(), event.getY());

            //
            // Determine rows and columns
            //
            int column =  p.x < 0 ? -1 : source.getColumnAt(p.x);
            int row    =  p.y < 0 ? -1 : source.getRowAt(p.y);
            if ((row != -1) && (column != -1))
            {
                // A release in the custom grid selects a custom color; any other grid selects from
                // the main palette.
                boolean                isCustom   = (source == this.choice._customGrid);
                TwoDModel colorPalette = isCustom ? this.choice.getCustomColorPalette() : this.choice.getColorPalette();
                Color                  color = (Color) colorPalette.getData(column, row);
                this.choice.setSelectedColor(color, isCustom);
                this.choice.requestFocus();
                this.choice.repaint();
            }
        }
        
/**
* The MouseEvent on which a mouse interaction just occurred.
* @param e a <CODE>MouseEvent</CODE> which normally has the top-most
*          ColorGrid as its source.
*/
        public void mouseReleased (MouseEvent e)
        {
          this.handleMouseReleased(e, (ColorGrid) e.getSource());
        }
        
        public void propertyChange (PropertyChangeEvent e)
        {
            // A color selected in one grid clears the other grid's selection; a null selection
            // clears nothing.
            if (ColorChoice.PROPERTY_SELECTED_COLOR.equals(e.getPropertyName()) && (e.getNewValue() != null))
            {
                if (e.getSource() == this.choice._getGrid())
                    this.choice._getCustomGrid().setSelectedColor(null);
                else
                    this.choice._getGrid().setSelectedColor(null);
            }
        }
    }
    /**
     * Popup menu holding the grids, the "no color" check box
     * and the edit button.<p>
     */
    private static class ColorPopup extends JPopupMenu
    {
          private JPanel _panel;
          private JPanel _gridPanel;
          private JScrollPane _box;
          // True while the grid panel is shown inside the scroll pane
          private boolean _boxAdded;
          // Size forced between preLayout and postLayout
          private int _prefWidth;
          private int _prefHeight;
          private JLabel _statusBarLabel;
          private StatusBar _statusBar;
          private final ColorChoice choice;
          public ColorPopup (ColorChoice choice)
          {
              this.choice = choice;
              this.setLayout(new BorderLayout(0, 2));

              //
              // This panel holds the transparent "None" check box
              // and the "Edit..." button.
              //
              this._panel = new JPanel();
              this._panel.setBorder(new EmptyBorder(0, 2, 0, 2));
              this._panel.setLayout(new BorderLayout());

              //
              // Order the grids inside a little panel
              //
              this._gridPanel = new JPanel();
              this._gridPanel.setLayout(new BorderLayout(0,2));
              this._gridPanel.add("North",  this.choice._getGrid());
              this._gridPanel.add("Center", this.choice._getCustomGrid());
              this._gridPanel.setBorder(null);

              //
              // Initiate scroll box
              //
              this._box        = new JScrollPane();
              this._box.setBorder(null);
              this._boxAdded = false;

              this.setBorderPainted(true);
              this.setBorder(LineBorder.createBlackLineBorder());
              this.add("Center", this._gridPanel);
              this.add("South", this._panel);
          }
          protected void firePopupMenuCanceled ()
          {
              super.firePopupMenuCanceled();
              this.choice._setArmedCell(this.choice._getGrid(), -1, -1);
              this.choice._setArmedCell(this.choice._getCustomGrid(), -1, -1);
              this.choice.repaint();
          }
          protected void firePopupMenuWillBecomeInvisible ()
          {
              super.firePopupMenuWillBecomeInvisible();
              this.choice._setArmedCell(this.choice._getGrid(), -1, -1);
              this.choice._setArmedCell(this.choice._getCustomGrid(), -1, -1);
              this.choice.repaint();
              
              this.choice._popup = null;

             //
             //  Reset the focus system to its previous state.
             //
             if ( FocusUtils.areNewFocusAPIsAvailable() )
             {
                 FocusUtils.setFocusTraversalKeysEnabled(this.choice, true);
             } else
             {
                FocusManager.setCurrentManager(this.choice._focusManager);
             }
          }
          public Dimension getPreferredSize ()
          {
              // A nonzero forced width means preLayout is in effect and its size wins.
              if (this._prefWidth != 0)
                  return (new Dimension(this._prefWidth, this._prefHeight));

              Dimension dim = super.getPreferredSize();

              //
              // If the bottom panel is empty, drop the gap
              // reserved for it.
              //
              if (!(this.choice.isTransparentAllowed() || this.choice.isEditAllowed() || this.choice._automaticAllowed))
                  dim.height -= 2;

              return dim;
          }
          public void postLayout ()
          {
              this._prefWidth  = 0;
              this._prefHeight = 0;
          }
          /**
           * Force the given size, scrolling the grids if they don't fit.
           */
          public void preLayout (int w, int h)
          {
              Dimension dim = this.getPreferredSize();
              // When the forced size is smaller than the natural size, the grids move into a
              // scroll pane; once they fit again, they move back out.
              if ((dim.width > w) || (dim.height > h))
              {
                  if (!this._boxAdded)
                  {
                      this.remove(this._gridPanel);
                      this._box.setViewportView(this._gridPanel);
                      this.add("Center", this._box);
                      this._boxAdded = true;
                      this.validate();
                  }
              }
              else if (this._boxAdded)
              {
                  this._box.setViewportView(null);
                  this.remove(this._box);
                  this.add("Center", this._gridPanel);
                  this._boxAdded = false;
                  this.validate();
              }
              this._prefWidth  = w;
              this._prefHeight = h;
          }
          /**
           * Sends an accessibility event by setting the text of the
           * status label.
           */
          public void sendAccessibleEvent (String conjuredName)
          {
              if (this._statusBarLabel != null)
                this._statusBarLabel.setText(conjuredName);
          }
          public void updatePanel ()
          {
              this._panel.removeAll();
              //
              // Add the check box and the edit button as allowed
              //
              if (this.choice.isTransparentAllowed())
              {
                  this._panel.add("West", this.choice._getCheckbox());
                  // The listener is removed while the check box is synced to the current color, so
                  // the sync does not count as a user choice.
                  boolean zeroTrans= (this.choice.getSelectedColor() == null) && !this.choice._automaticSelected;
                  this.choice._getCheckbox().removeItemListener(this.choice._listener);
                  this.choice._getCheckbox().setSelected(zeroTrans);
                  this.choice._getCheckbox().addItemListener(this.choice._listener);
              }
              if (this.choice._automaticAllowed)
              {
                  this._panel.add("Center", this.choice._getAutomatic());
                  this.choice._getAutomatic().removeItemListener(this.choice._listener);
                  this.choice._getAutomatic().setSelected(this.choice._automaticSelected);
                  this.choice._getAutomatic().addItemListener(this.choice._listener);
              }
              if (this.choice.isEditAllowed())
                  this._panel.add("East", this.choice._getEditButton());
              //
              // If accessibility is enabled, add the (hidden) status label.
              //
              if (this.choice._isAccessible() && (this._statusBar == null))
              {
                  this._statusBar = new StatusBar();
                  this._statusBarLabel = new AccessibleJLabel(this.choice);
                  this._statusBar.add(this._statusBarLabel);
                  this._statusBar.setVisible(false);
                  this.add("North", this._statusBar);
              }
          }
    }
    private static class Filter extends RGBImageFilter
    {
        private final ColorChoice choice;
        private int _color;
        private int _colorToChange;
        
        /**
         * Create a filter that replaces the given color.
         */
         public Filter (ColorChoice choice, Color oldColor)
         {
            this.choice = choice;
            // Pixels are matched by their full ARGB value; a null color becomes 0, fully
            // transparent black.
            this._colorToChange = (oldColor == null) ? 0 : oldColor.getRGB();
            // The replacement depends only on the pixel value, so it may be applied to the color
            // table of indexed images.
            canFilterIndexColorModel = true;
          }
          
        /**
         * Filter a full pixel: every pixel that matches the old color's
         * AARRGGBB is painted with the new value.
         */
        public int filterRGB (int x, int y, int rgb)
        {
            if (rgb == this._colorToChange)
                return this._color;
            else
                return rgb;
        }

        /**
         * Update the filter with the new color to replace with.<p>
         *
         * @param color   The new color.
         */
        public void setColor (Color color)
        {
            // A null color maps to 0, so "no color" makes the replaced pixels fully transparent.
            this._color = (color == null) ? 0 : color.getRGB();
        }
    }
    /**
     * Keyboard navigator. Passes keys to the ColorChoice.
     *
     * @see ColorChoice
     */
    private static class Navigator extends KeyAdapter 
    {
        private final ColorChoice choice;
        
        Navigator (ColorChoice choice)
        {
            this.choice = choice;
        }
        
        public void keyPressed (KeyEvent event)
        {
            this.choice.internalKeyPressed(event);
        }
    }
    /**
     * Listen for mouse, key, action and item events.
     */
    private static class Listener extends MouseAdapter
      implements ItemListener, ActionListener,
            PropertyChangeListener, MouseMotionListener, KeyListener
    {
        private final ColorChoice choice;
        private boolean _dirty;
        
        Listener(ColorChoice choice)
        {
            this.choice = choice;
        }
        
        public void actionPerformed(ActionEvent unused)
        {
          //
          // Avoid redundant windows
          //
          if (this.choice._ignore)
            return;

          this.choice._ignore = true;

          //
          // Show the editor using the synced pane
          //
          ColorPalettePane pane = this.choice.getColorPalettePane();
          this.choice._initPane(pane);
          pane.addPropertyChangeListener(this);
          // The pane flags the palette dirty through its "colorPalette" property changes; only an
          // edited palette is copied back.
          this._dirty = false;

          int result = ColorPalettePane.showDialog(this.choice, pane);
          // 1 means the dialog was accepted
          if (result == ColorPalettePane.BUTTON_OK)
          {
            if (this._dirty)
            {
              // The copy writes cell by cell and needs the pane's palette to have the same size as
              // this one's.
              this.choice._copyModel(pane.getCustomColorPalette(), this.choice.getCustomColorPalette());
                      this.choice.firePropertyChange(ColorChoice.PROPERTY_COLOR_PALETTE, null, this.choice.getCustomColorPalette());
            }
            this.choice.setSelectedColor(pane.getSelectedColor(), pane.isCustomColorSelected());
          }
          pane.removePropertyChangeListener(this);

          this.choice._setDropDownVisible(false);
          this.choice._ignore = false;
        }

        public void itemStateChanged(ItemEvent e)
        {
          //
          // Selecting "no color" or "automatic" clears the selected color
          //
          JRadioButton button = (JRadioButton) e.getSource();
          if (button.isSelected())
          {
            this.choice._automaticSelected = (button == this.choice._automatic);
            this.choice.setSelectedColor(null);
            this.choice._setDropDownVisible(false);
          }
          //
          // Don't allow unchecking of transparent or automatic
          //
          else
          {
            // Unchecking is undone with the listener removed, so resetting the state does not fire
            // this method again.
            button.removeItemListener(this.choice._listener);
            button.setSelected(true);
            button.addItemListener(this.choice._listener);
          }
        }
        
        /**
         * Forward this event.<p>
         *
         * @param event Keyboard event to act on
         */
        public void keyPressed (KeyEvent event)
        {
            this.choice.internalKeyPressed(event);
        }        
        public void keyReleased (KeyEvent event)
        {
            // don't care
        }        
        public void keyTyped (KeyEvent event)
        {
            // don't care
        }        
        public void mouseDragged (MouseEvent event)
        {
            this.choice.processMouseDrag(event);
        }        
        public void mouseMoved (MouseEvent event)
        {
            // Don't care
        }        
        public void mousePressed (MouseEvent event)
        {
            if (!this.choice.isEnabled())
                return;

            if (!SwingUtilities.isLeftMouseButton(event))
            {
                return;
            }

            Dimension size = ((Component) event.getSource()).getSize();
            int       x    = event.getX();
            int       y    = event.getY();

            // Presses outside the component's bounds, edges excepted, do not toggle the popup.
            if (x < 0 || x > size.width ||
                y < 0 || y > size.height)
                return;
            event.consume();
            this.choice._setDropDownVisible(!this.choice._isDropDownVisible());

            //
            // We might be stealing focus... make 1st auto navigation easy
            //
            this.choice.requestFocus();
        }
        public void mouseReleased (MouseEvent event)
        {
            this.choice.processMouseReleased(event);
        }
        public void propertyChange (PropertyChangeEvent e)
        {
          if ("colorPalette".equals(e.getPropertyName()))
            this._dirty = true;
        }
    }

    //
    // Inner class which provides the accessibility hooks for the button class.
    //
    private static class Access extends JComponent.AccessibleJComponent
    {
        private final ColorChoice choice;
        
        public Access (ColorChoice choice)
        {
            choice.super();
            this.choice = choice;
        }
        
        public Accessible getAccessibleChild (int index)
        {
            // Index 0 is the popup, which is created on demand; any other index yields null.
            if (index == 0)
            {
                JPopupMenu popup = this.choice._getPopup();
                popup.getAccessibleContext().setAccessibleParent(this.choice);
                return popup;
            }
            return null;
        }
        
        public int getAccessibleChildrenCount ()
        {
            return 1;                              // Colorchoice always has one
        }
        
        public AccessibleRole getAccessibleRole ()
        {
            return AccessibleRole.PUSH_BUTTON;
        }

    }
    /**
     * Accessibility label.
     */
    private static class AccessibleJLabel extends JLabel
    {
        private final ColorChoice choice;
        
        AccessibleJLabel (ColorChoice choice)
        {
            this.choice = choice;
        }
        
        public void setText (String text)
        {
          //
          // Fire the accessible name change along with the text change.
          //
          String oldText = this.getText();
          super.setText(text);
          // The accessible name change fires only once the label's accessible context has been
          // created.
          if (this.accessibleContext != null)
            this.accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
                                                      oldText, text);
        }
    }
}
