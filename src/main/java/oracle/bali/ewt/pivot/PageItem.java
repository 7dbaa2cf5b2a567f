package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.elaf.EWTPageItemUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.SpacingIcon;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.FixedIconPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * <code>PageItem</code> is used in conjunction with <code>PagingComponent</code>.
 * It represents a single item in the <code>PagingComponent</code>s model and
 * displays the item using an optional label and a value.  In combo-box mode
 * it displays a menu of choices (created dynamically) when clicked. If there
 * is not enough room to display a popup menu, a dialog will be used instead.
 * <p>
 * 
 * @see oracle.bali.ewt.pivot.PagingComponent
 */

public class PageItem extends LWComponent 
  implements Accessible
{
  /**
   * Defines the "property" for retrieving the selected data.
   */
  public static final String KEY_SELECTED_VALUE = "pageItem.selectedValue";

  /**
   * A bound property describing an integer representing the selected index.
   */
  public static final String PROPERTY_SELECTED_INDEX = "selectedIndex";


  /**
   * Default constructor
   */
  public PageItem()
  {
    this(null);
  }  
  
  /**
   * @param label text to use for the item's label
   */
  public PageItem(String label)
  {
    this(label, null);
  }
  
  /**
   * @param label text to use for the item's label
   * @param dataSource data source used to obtain the item's value
   */
  public PageItem(String label, OneDModel dataSource)
  {
    _labelComponent = new LabelComponent(this);
    _valueComponent = new ValueComponent(this);

    setLayout(new BorderLayout());
    add(BorderLayout.WEST, _labelComponent);
    add(BorderLayout.EAST, _valueComponent);
    
    _selectedIndex = -1;
    _dragEnabled = true;
    _dsListener = new DSListen();
    setText(label);
    setModel(dataSource);
    setEditable(dataSource != null);
    updateUI();
    
    _registerKeyboardActions();
  }

  /**
   * Undoes the work of _createDialog().
   */
  private void _cleanupDialog()
  {
    // This can be called more than once, for example from removeNotify and again from dispose, so
    // an absent dialog is a no-op.
    if (_dialog == null) return;
    
    _dialog.removeWindowListener(_dialogListener);
    _ok.removeActionListener(_dialogListener);
    _cancel.removeActionListener(_dialogListener);
    _dialogList.removeMouseListener(_dialogListener);
    // The list is given an empty model so it stops referring to the adapter around this item's
    // model.
    _dialogList.setModel(new DefaultListModel());
    KeyStroke escKS = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    _cancel.unregisterKeyboardAction(escKS);
    _dialogLabel.setLabelFor(null);
    _dialog.dispose();

    _ok = null;
    _cancel = null;
    _dialogListener = null;
    _dialogList = null;
    _dialogLabel = null;
    _dialog = null;
  }
  
  private void _createDialog()
  {
    JDialog      dialog;
    Container    contentPane;
    
    _dialogListener = new DialogListen(this);
    
    Window parentWindow = WindowUtils.getWindow(this);
    String title = _getTranslatedString(_TITLE_KEY);
    
    if (parentWindow instanceof Frame)
    {
      // The dialog is modal and needs a Frame or Dialog owner. An item placed under any other kind
      // of window cannot show the select dialog and throws instead.
      dialog = createDialog((Frame)parentWindow, title, true);
    }
    else
    {
      if (parentWindow instanceof Dialog)
      {
        dialog = createDialog((Dialog)parentWindow, title, true);
      }
      else
      {
        throw new IllegalStateException("PageItem must be in a Frame or Dialog");
      }
    }
    
    dialog.addWindowListener(_dialogListener);
    dialog.setBackground(UIManager.getColor("EWTDialog.background"));
    contentPane = dialog.getContentPane();;
    contentPane.setBackground(UIManager.getColor("EWTDialog.background"));
    
    Container    buttonPanel = new DialogButtonBar();
    String okText = _getTranslatedString(_OK_KEY);
    JButton      ok = new JButton(StringUtils.stripMnemonic(okText));
    ok.setDefaultCapable(true);
    ok.setMnemonic(StringUtils.getMnemonicKeyCode(okText));
    ok.setActionCommand(_OK_KEY);
    ok.addActionListener(_dialogListener);
    buttonPanel.add(ok, DialogButtonBar.CONSTRAINT_YES);
    _ok = ok;

    String cancelText = _getTranslatedString(_CANCEL_KEY);
    JButton losBotones = new JButton(StringUtils.stripMnemonic(cancelText));
    losBotones.setMnemonic(StringUtils.getMnemonicKeyCode(cancelText));
    losBotones.setActionCommand(_CANCEL_KEY);
    losBotones.addActionListener(_dialogListener);
    KeyStroke escKS = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // Escape is bound while the dialog window has focus and reaches the listener as the CANCEL
    // command, which closes the dialog without changing the selection.
    losBotones.registerKeyboardAction(_dialogListener, _CANCEL_KEY, escKS,
                                      JComponent.WHEN_IN_FOCUSED_WINDOW);
    buttonPanel.add(losBotones, DialogButtonBar.CONSTRAINT_CANCEL);
    _cancel = losBotones;
    
    _dialogList = new JList();
    _dialogList.addMouseListener(_dialogListener);
    _dialogList.setVisibleRowCount(10);
    _dialogList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    _dialogLabel = new JLabel(" ");
    _dialogLabel.setLabelFor(_dialogList);
    
    final JPanel        stringPanel;
    stringPanel = new JPanel();
    stringPanel.setLayout(new BorderLayout(2, 2));
    stringPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    stringPanel.add(BorderLayout.NORTH, _dialogLabel);
    stringPanel.add(BorderLayout.CENTER, new JScrollPane(_dialogList));
    
    GrayPane     grayPane;
    grayPane = new GrayPane();
    grayPane.setLayout(new BorderLayout());
    grayPane.add(BorderLayout.CENTER, stringPanel);

    final JPanel        mainPanel;
    mainPanel = new JPanel();
    mainPanel.setBorder(new EmptyBorder(8, 8, 8, 8));
    mainPanel.setLayout(new BorderLayout(8, 8));
    mainPanel.add(BorderLayout.CENTER, grayPane);
    mainPanel.add(BorderLayout.SOUTH, buttonPanel);
    
    contentPane.setLayout(new BorderLayout());
    contentPane.add(BorderLayout.CENTER, mainPanel);

    // Enter triggers OK, which applies the selected list index.
    dialog.getRootPane().setDefaultButton(ok);

    _dialog = dialog;
  }

  private final void _fireFakeSelectionEvent(AccessibleContext rac)
  {
    Accessible parent = rac.getAccessibleParent();
    
    if (parent instanceof PagingComponent)
    {
      if (((PagingComponent)parent).getSelectedItem() == this)
      {
        AccessibleContext pac = parent.getAccessibleContext();
        
        // funny source... gets us to searching for the appropriate
        // index in the paging component
        pac.firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY,
                               null, this);
      }
    }
  }

  private final void _fireSelectedIndexChanged(int oldValue, int newValue)
  {
    OneDModel model = getModel();

    // Ensure that the selection events are fired off.
    _fireSelectedStringChanged((oldValue == -1) ? null :
      ((model == null) ? null : model.getData(oldValue)),
      (newValue == -1) ? null :
      ((model == null) ? null : model.getData(newValue)));
  }
  
  private void _fireSelectedStringChanged(Object oldValue, Object newValue)
  {
    AccessibleContext rac = accessibleContext;
    
    if (rac != null)
    {
      rac.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                             oldValue, newValue);
    }
  }
  
  private Appearance _getAppearance()
  {
    if (_labelAppearance == null)
      _labelAppearance = (Appearance) UIManager.get("PageItem.DefaultAppearance");

    return _labelAppearance;
  }
  
  private int _getItemCount()
  {
    return (_model == null) ? 0 : _model.getItemCount();
  }
  
  private JPopupMenu _getMenu()
  {
    if (_menu == null)
    {
      _menu = new JPopupMenu();
      _popupListener = new PopupListen();
    }
    
    return _menu;
  }
  
  private Appearance _getSelectedValueAppearance()
  {
    if (_valueAppearance == null)
    {
      return _getAppearance();
    }
    
    return _valueAppearance;
  }
  
  private String _getTranslatedString(String key) 
  {
    ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE, getLocale());
    return bundle.getString(key);
  }
  
  private void _registerKeyboardActions()
  {
    KeyListen kl = new KeyListen();
    registerKeyboardAction(kl, _COMMAND_UP, 
                           KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), 
                           WHEN_FOCUSED);
    registerKeyboardAction(kl, _COMMAND_DOWN, 
                           KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), 
                           WHEN_FOCUSED);
    registerKeyboardAction(kl, _COMMAND_SHOW_DIALOG, 
                           KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK), 
                           WHEN_FOCUSED);
  }

  private static void _removeActionListeners(JPopupMenu menu, ActionListener listener)
  {
    for (int i = 0; i < menu.getComponentCount(); i++)
    {
      Component item = menu.getComponent(i);

      if (item instanceof JMenuItem)
      {
        ((JMenuItem) item).removeActionListener(listener);
      }
    }
  }
 
  private static void _setWindowLocation(Window window, PageItem item)
  {
    Point itemPos = item.getLocationOnScreen();
    Dimension itemSize = item.getSize();
    Dimension pSize = window.getSize();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // first check if we can fit under the item
    if (itemPos.y + itemSize.height + pSize.height <= screenSize.height)
    {
      // first try to position popup underneath the item (align left edges)
      if (itemPos.x + pSize.width <= screenSize.width)
      {
        window.setLocation(itemPos.x, itemPos.y + itemSize.height);
       
        return;
      }
      
      // try to align right edges
      if ((itemPos.x + itemSize.width - pSize.width) >= 0)
      {
        window.setLocation(itemPos.x + itemSize.width - pSize.width,
                         itemPos.y + itemSize.height);
        return;
      }
    } 
    else // cannot fit under item
    {
      // try to fit above the item
      if (itemPos.y - pSize.height >= 0)
      {
        // first try to position popup above the item (align left edges)
        if (itemPos.x + pSize.width <= screenSize.width)
        {
          window.setLocation(itemPos.x, itemPos.y - pSize.height);
          return;
        }
        else
        {
          // try to align right edges
          if ((itemPos.x + itemSize.width - pSize.width) >= 0)
          {
            window.setLocation(itemPos.x + itemSize.width - pSize.width,
                             itemPos.y - pSize.height);
            return;
          } 
        }
      }
    }
      
    // if all else fails, just center the window
    WindowUtils.centerWindow(window);
  }

  private void _unregisterKeyboardActions()
  {
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK));
  }

  /**
   * By subclassing createDialog, you can tailor the look/behavior of the
   * select dialog.
   * @param parentDialog the parent dialog
   * @param title the title for the new dialog
   * @param modal true if the dialog should be modal
   * @return the created dialog
   */
  protected JDialog createDialog(Dialog parentDialog, String title, boolean modal)
  {
    return new JDialog(parentDialog, title, modal);
  }
  
  /**
   * By subclassing createDialog, you can tailor the look/behavior of the
   * select dialog.
   * @param parentFrame the parent frame
   * @param title the title for the new dialog
   * @param modal true if the dialog should be modal
   * @return the created dialog
   */
  protected JDialog createDialog(Frame parentFrame, String title, boolean modal)
  {
    return new JDialog(parentFrame, title, modal);
  }
  
  /**
   * Prepares this <code>PageItem</code> for garbage collection.
   */
  public void dispose()
  {
    // apparently disposed already
    if (_labelComponent == null) return;

    _unregisterKeyboardActions();
    // Dropping the model also removes the model listener. Because setModel resets the selection,
    // this may fire property change events while disposing.
    setModel(null);
    _dsListener = null;
    removeAll();
    _labelComponent = null;
    _valueComponent = null;
    
    if (_menu != null)
    {
      _removeActionListeners(_menu, _popupListener);
      _menu.removeAll();
      _menu.setInvoker(null);
    }
    
    _menu = null;
    _popupListener = null;
    _cleanupDialog();
    _valueAppearance = null;
    _labelAppearance = null;
    _labelPainter = null;
    _valuePainter = null;
  }

  
  /**
   * Returns the <code>AccessibleContext</code> associated with this <code>PageItem</code>.
   * @return the <code>AccessibleContext</code> specifying accessibility information.
   */ 
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessiblePageItem(this);
    }
    return accessibleContext;
  }

  /**
   * Returns the <code>Appearance</code> used to display the label portion of
   * the item.
   * 
   * @return an <code>Appearance</code> object describing colors and fonts
   * used to paint the item's label.  Modifying the <code>Appearance</code> 
   * returned will not change the appearance of this <code>PageItem</code>.
   * In order to do so, call the <code>setAppearance</code> method with the 
   * <code>Appearance</code> object that was modified.
   */
  public Appearance getAppearance()
  {
    return _getAppearance().copy();
  }

  /**
   * Returns the document size of this item, which is its preferred size
   * measured without the drop down icon.
   * @param paintContext the current paint context.
   * @param paintData data to use while painting
   * @return the document size for the component.
   */
  public Dimension getDocumentSize(PaintContext paintContext,
                                   Dictionary paintData) 
  {
    // Repaints are frozen while the drop-down icon is hidden just for measuring, so the temporary
    // state is never painted.
    freezeRepaints();

    super.getDocumentSize(paintContext, paintData);

    Dimension retval;
    
    try
    {
      boolean editable = _editable;
      _valueComponent.setDropDownIconVisible(false);
      retval = getPreferredSize();
      // This restores the icon from the editable flag, not from the icon's earlier visible state.
      _valueComponent.setDropDownIconVisible(editable);
    }
    finally
    {
      unfreezeRepaints();
    }
      
    return retval;
  }
  
  Image getDragImage()
  {
    EWTPageItemUI    ui;
    Painter          gripPainter;
    
    ui = getEWTPageItemUI();
    gripPainter = ui.getGrippyPainter(this);

    final PaintContext paintContext = getPaintContext();
    final Dimension     size = getSize();
    final Dimension    gpSize;

    gpSize = gripPainter.getSize(paintContext, size.width, size.height);

    // The additional amount of space is to paint a bit of a border around
    // the grippy.
    final int   dragWidth = gpSize.width + 5;
    final int   dragHeight = size.height;
    Image       image;
    
    // createImage returns null when the component is not displayable, and the caller then gets
    // null.
    image = createImage(dragWidth, dragHeight);
    
    if (image != null)
    {
      int           x = 0;
      int           y = 0;
      int           width = dragWidth;
      int           height = dragHeight;
      Graphics      g;
      
      g = image.getGraphics();

      g.setColor(_getAppearance().getBackground());
      g.fillRect(0, 0, dragWidth, dragHeight);

      Border      border;

      border = getBorder();
     
      if (border != null)
      {
        Insets   insets;

        border.paintBorder(this, g, x, y, width, height);

        insets = border.getBorderInsets(this);
           
        if (insets != null)
        {
          x += insets.left;
          y += insets.top;
          width -= (insets.left + insets.right);
          height -= (insets.top + insets.bottom);
        }
      }

      gripPainter.paint(paintContext, g, x, y, width, height);
    }
 
    return image;
  }

  EWTPageItemUI getEWTPageItemUI()
  {
    return (EWTPageItemUI) ui;
  }

  /**
   * Returns the data that this item uses for selection.
   * 
   * @return the data that this item uses for selection or <code>null</code> if
   * none
   */
  public OneDModel getModel()
  {
    return _model;
  }
    
  /**
   * Retrieves a property defined by key.  Used by
   * <code>EWTPageItemUI</code> to retrieve selected value information.
   * @param key key of the interested data.
   * @return the paint data associated with the specified key.
   */
  public Object getPaintData(Object key)
  {
    Object retval = null;
 
    if (KEY_SELECTED_VALUE.equals(key))
    {
      retval = getSelectedValue();
    }
    else if (PaintContext.LABEL_KEY.equals(key))
    {
      retval = _label;
    }
    else if ("PageItem.drawRaised".equals(key))
    {
      retval = isDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
    }

    // Keys that are not handled here, or that resolve to null, fall back to the superclass's paint
    // data.
    return (retval != null) ? retval : super.getPaintData(key);
  }

  /**
   * Returns the painter that is used to paint the label portion of the
   * item.
   * @return the painter used to render the label portion of the item.
   */
  public Painter getPainter()
  {
    if (_labelPainter == null)
      _labelPainter = new TextPainter();
    
    return _labelPainter;
  }

  /**
   * Returns the data model index of the selected item or -1 if the selected
   * item isn't in the data model.
   */
  public int getSelectedIndex()
  {
    return _selectedIndex;
  }
  
  /**
   * Returns the visible data currently selected as a string.
   * 
   * @return a <code>String</code> rendition of data currently selected.
   */
  public final String getSelectedValue()
  {
    int selectedIndex = getSelectedIndex();
    
    if (selectedIndex == -1)  return null;

    // The selection is not -1 here, so a model is assumed to be set. The model listener keeps the
    // index in step with model changes.
    final Object obj = getModel().getData(selectedIndex);
    
    return (obj == null) ? null : obj.toString();
  }

  /**
   * Returns the <code>Appearance</code> used to paint the value portion of
   * the item.
   * 
   * @return an <code>Appearance</code> object describing colors and fonts used 
   * to paint the item's value.  Modifying the <code>Appearance</code>returned 
   * will not change the appearance of this <code>PageItem</code>.  In order to
   * do so, call the <code>setSelectedValueAppearance</code> method with the 
   * <code>Appearance</code> object that was modified.
   */
  public Appearance getSelectedValueAppearance()
  {
    return _getSelectedValueAppearance().copy();
  }

  /**
   * Returns the painter that is used to paint the selected value portion of
   * the item.
   * @return The painter that is used to paint the selected value portion of the item.
   */
  public Painter getSelectedValuePainter()
  {
    if (_valuePainter == null)
      _valuePainter = new TextPainter("pageItem.selectedValue");
    
    return _valuePainter;
  }
  
  /**
   * Returns the label text.
   * @return the text label to display in the normal painter.
   */
  public String getText()
  {
    return _label;
  }

  /**
   * Returns the name of the L&F class that renders this component.
   * @see javax.swing.JComponent#getUIClassID
   * @see UIManager#getUI
   * @return the string "EWTPageItemUI"
   */
  public String getUIClassID()
  {
    return "EWTPageItemUI";
  }

  /**
   * Returns whether or not a user can drag this item to rearrange the
   * item's order.
   * @return true if a user can drag this PageItem
   */
  public boolean isDragEnabled()
  {
    // Dragging is refused while the menu or the select dialog is open.
    return (_dragEnabled && !isDropDownVisible());
  }
  
  /**
   * Returns whether or not this PageItem is currently being dragged.
   * @return true if this PageItem is being dragged.
   */
  boolean isDragging()
  {
    return _dragging;
  }

  /**
   * Indicates the raised state of the page item. Defaults to true.
   * @return true if the item should draw as raised.
   */
  public boolean isDrawRaised()
  {
    return _drawRaised;
  }

  /**
   * When the <code>PageItem</code> is "enabled" by setting editable to true,
   * a drop down menu of choices, which users can select from, is exposed. This
   * method determines if this menu is currently visible.
   * 
   * @return true if the drop down menu is visible.
   */
  public boolean isDropDownVisible()
  {
    // Calling this creates the popup menu lazily if it does not exist yet.
    return (_getMenu().isVisible() || isSelectDialogVisible());
  }
  
  /**
   * Determines if this <code>PageItem</code> is editable by the user
   * @return true if this <code>PageItem</code> is editable and it is possible
   * to change the current selection.  Only applies if a valid data model
   * exists for this <code>PageItem</code>.
   */
  public boolean isEditable()
  {
    // An item with no model or an empty model is never editable, whatever the flag says.
    return _editable && (_getItemCount() != 0);
  }

  /**
   * PageItems are traversable by default.
   */
  public boolean isFocusTraversable()
  {
    return true;
  }

  /**
   * Tells whether or not the select-dialog is currently being displayed.
   * @return true if the select-dialog is visible, false if not visible.
   */
  protected boolean isSelectDialogVisible()
  {
    return (_dialog == null) ? false : _dialog.isVisible();
  }
    
  /**
   * Returns whether or not this PageItem is currently selected. Selected items
   * are distinguished from non-selected items by painting them with the
   * Appearance "select" attributes (selectForeground, selectBackground, and
   * selectFont).
   */
  boolean isSelected()
  {
    return _selected;
  }

  /**
   * Returns whether or not this PageItem is the swap location.
   * @return true if this PageItem is the swap location.
   */
  boolean isSwapping()
  {
    return _swapping;
  }

  public void printPage(PaintContext paintContext, 
                        Dictionary paintData, 
                        Graphics graphics)
  {
    freezeRepaints();

    // Selection highlight, grippy and drop-down icon are all removed for printing, then restored.
    // The icon is restored from the editable flag.
    try
    {
      boolean editable = _editable;
      boolean selected = isSelected();
      boolean isVisible = _labelComponent.isGrippyVisible();

      _valueComponent.setDropDownIconVisible(false);
      setSelected(false);
      _labelComponent.setGrippyVisible(false);
      super.printPage(paintContext, paintData, graphics);
      _valueComponent.setDropDownIconVisible(editable);
      setSelected(selected);
      _labelComponent.setGrippyVisible(isVisible);
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  public void removeNotify()
  {
    super.removeNotify();

    _cleanupDialog();
  }
  
  /**
   * Sets the <code>Appearance</code> used to paint the label portion
   * of this <code>PageItem</code>.
   * 
   * @param appearance an <code>Appearance</code> object describing colors and 
   * fonts used to paint the item's label.  If <code>null</code>, the 
   * <code>Appearance</code> will be obtained from the UIManager.
   */
  public void setAppearance(Appearance appearance)
  {
    if (appearance == null)
      _labelAppearance = null;
    else
      _labelAppearance = appearance.copy();

    revalidate();
    repaint();      
  }

  /**
   * Sets whether or not this PageItem is draggable. By default PageItems are
   * draggable.
   */
  public void setDragEnabled(boolean value)
  {
    _labelComponent.setGrippyVisible(value);
    _dragEnabled = value;
  }
  
  /**
   * Sets whether or not this PageItem is being dragged.
   */
  void setDragging(boolean value)
  {
    if (isDragging() == value) return;
    
    _dragging = value;
    paintImmediateInterior();
  }

  /**
   * Sets whether or not the page item should draw as raised.
   */
  public void setDrawRaised(boolean value)
  {
    if (_drawRaised != value)
    {
      _drawRaised = value;
      repaint();
    }
  }

  /**
   * Sets whether or not this <code>PageItem</code> should display a 
   * drop down menu of choices from which the user can change the current 
   * selection in this item.  This is possible only if a data source has
   * been set using the <code>setModel</code> method.  If no drop down menu 
   * does appear when <code>visible == true</code> then a select dialog is 
   * shown.
   * 
   * @param visible <code>true</code> to make the drop down menu visible
   */
  public void setDropDownVisible(boolean visible)
  {
    // This returns early when the requested state already holds. A request to show the menu on an
    // item that is not editable does nothing.
    if (isDropDownVisible() == visible) return;

    if (visible)
    {
      if (isEditable())
      {      
        // Only go through the trouble of creating and showing the
        // menu if there's enough room on the screen for all of the items.
        OneDModel ds = getModel();
        final int iCount = ds.getItemCount();
        JComponent jmi = new JMenuItem(" ");
        Dimension dimPopup = MenuUtils.getBoundingSize(this);
        Point strt = getLocationOnScreen();

        strt.y += getHeight();

        // If the menu rows would run past the bottom of the area returned by
        // MenuUtils.getBoundingSize, the menu is never built and the select dialog opens instead.
        // The row height is estimated from the preferred height of a single-space menu item,
        // multiplied by the item count.
        if ((strt.y + (jmi.getPreferredSize().height * iCount)) <= dimPopup.height)
        {
          EWTPageItemUI    ui = getEWTPageItemUI();
          final int        valueComponentX = _valueComponent.getX();
          getPaintContext();
          JPopupMenu         menu = _getMenu();

          // The popup menu is reused, so the old items lose the listener and are removed before
          // this rebuild. Otherwise a stale item could still fire a selection.
          _removeActionListeners(menu, _popupListener);
          menu.removeAll();

          JMenuItem    item;
          
          final Icon selectedIcon = ui.getSelectedIcon(this);
          // Items that are not selected get a blank icon with the same width and height as the
          // selected icon, so all the item texts line up.
          final SpacingIcon icon = (selectedIcon == null ? null :
              new SpacingIcon(selectedIcon.getIconWidth(),
                              selectedIcon.getIconHeight()));
          
          final int selectedIndex = getSelectedIndex();
          Icon    menuIcon;
          String selectText;
           
          for (int i = 0; i < iCount; i++)
          {
            menuIcon = ((i == selectedIndex) ? selectedIcon : icon);        
            final Object obj = ds.getData(i);
        
            selectText = (obj == null) ? null : obj.toString();
            item = new JMenuItem(selectText, menuIcon);

            // The action command carries the item's index
            item.setActionCommand(IntegerUtils.getString(i));
            item.addActionListener(_popupListener);
            menu.add(item);
          }

          // Was it too big for the screen?
          if (MenuUtils.willPopupFit(menu, this))
          {
            MenuUtils.showPopupMenu(menu, this, valueComponentX, getHeight());
          }
          else
          {
            setSelectDialogVisible(true);
          }
        } 
        else
        {
          setSelectDialogVisible(true);
        }
      }
    }
    else
    {
      // Hiding closes both the popup menu and the select dialog, since either one may be the
      // visible drop-down.
      _getMenu().setVisible(false);

      setSelectDialogVisible(false);
    }
  }
  
  /**
   * When a valid data source has been defined this method controls
   * whether the user can change the currently selected item by selecting
   * items from a drop down menu.
   * @param editable <code>true</code> to allow modifications to the current
   * selection.
   */
  public void setEditable(boolean editable)
  {
    // Only the drop-down icon flag is changed here. Its size takes effect at the next layout pass.
    if (_editable == editable)  return;
    
    _editable = editable;
    
    _valueComponent.setDropDownIconVisible(editable);
    revalidate();
    repaint();
  }
  
  /**
   * Sets the data model for the <code>PageItem</code>
   * 
   * @param dataSource the data model for this <code>PageItem</code> or
   * <code>null</code> to remove
   */
  public void setModel(OneDModel dataSource)
  {
    // The listener moves from the old model to the new one before the selection is reset, so
    // change events from the replaced model never reach this item.
    if (_model != null)
      _model.removeModelListener(_dsListener);

    _model = dataSource;

    if (_model != null)
      _model.addModelListener(_dsListener);

    // A null or empty model starts with no selection, and any other model starts with the first
    // item selected. Editability is then set, as in the constructor, by whether there is a model,
    // so an empty model that is filled later can still drop down.
    boolean blankSlate = ((dataSource == null) ||
                          (dataSource.getItemCount() == 0));
    // This runs through the full setSelectedIndex path, so a vetoable change listener can refuse
    // it. In that case the old index stays, even when it now lies outside the new model.
    setSelectedIndex(blankSlate ? -1 : 0);
    setEditable(dataSource != null);
    revalidate();
    repaint();
  }

  /**
   * Sets the painter that is used to paint the label portion of the item.
   * @param painter the <code>Painter</code> used to render the item's label.
   */
  public void setPainter(Painter painter)
  {
    if (_labelPainter != painter)
    {
      _labelPainter = painter;
      revalidate();
      repaint();
    }
  }
  
  /**
   * Based on the value, either displays the select-dialog or hides it.
   * To get the select-dialog to appear, we set its label, the select-list's
   * model, selection, fixed row height and fixed row width, pack it, and
   * set its location.
   * @param visible true if the select-dialog should be visible, false if 
   *                not visible.
   */
  protected void setSelectDialogVisible(boolean visible)
  {
    if (isSelectDialogVisible() == visible) return;

    if (visible)
    {
      // The dialog is built lazily and kept for reuse. _cleanupDialog discards it again on
      // removeNotify and on dispose.
      if (_dialog == null)
      {
        _createDialog();
      }
      
      String label = _getTranslatedString(_SELECT_LABEL_KEY);
      MessageFormat form = new MessageFormat(label);
      // The translated label is a MessageFormat pattern, and the item text fills argument 0. The
      // mnemonic is read from the formatted text before it is stripped for display.
      label = form.format(new Object[] {getText()}); 
      _dialogLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
      _dialogLabel.setText(StringUtils.stripMnemonic(label));
      final int selectedIndex = getSelectedIndex();
      OneDModel model = getModel();
      _dialogList.setModel(new OneDModelAdapter(model));
      // The selected data is passed to the list's cell renderer only to measure one row. The list
      // width is then fixed at three times that cell's preferred width.
      Object obj = model.getData(selectedIndex);
      Component comp =
        _dialogList.getCellRenderer().getListCellRendererComponent(_dialogList, 
                                                                   obj,
                                                                   selectedIndex,
                                                                   false,
                                                                   false);
      final Dimension cellSize = comp.getPreferredSize();

      _dialogList.setFixedCellHeight(cellSize.height);
      _dialogList.setFixedCellWidth(cellSize.width * 3);
      _dialogList.setSelectedIndex(selectedIndex);

      // Ensure that we can see the selected item
      if (selectedIndex != -1)
        _dialogList.ensureIndexIsVisible(selectedIndex);

      // The dialog is packed before it is placed, because _setWindowLocation uses the dialog's
      // size to choose a position.
      _dialog.pack();
      _dialogList.requestFocus();
      _setWindowLocation(_dialog, this);
    }
    
    if (_dialog != null)
    {
      // The dialog is modal, so when visible is true this call blocks until the dialog is hidden
      // by OK, Cancel, a double-click or a window close.
      _dialog.setVisible(visible);
    }
  }

  /**
   * Sets whether or not this PageItem is currently selected. Selected items are
   * distinguished from non-selected items by painting them with the
   * Appearance "select" attributes (selectForeground, selectBackground, 
   * and selectFont).
   */
  void setSelected(boolean selected)
  {
    if (isSelected() != selected)
    {
      _selected = selected;
      paintImmediateInterior();
    }
  }

  /**
   * Sets the index of the item selected. Only applies if a data source has
   * been specified.  A value of -1 means no item is currently selected.
   * 
   * @param index index of the item in the data model
   */
  public void setSelectedIndex(int index)
  {

    if (_selectedIndex == index) return;

    String oldName = (accessibleContext == null) ? null : 
      accessibleContext.getAccessibleName();
    
    Integer oldValue = IntegerUtils.getInteger(_selectedIndex);
    Integer newValue = IntegerUtils.getInteger(index);
    
    try
    {
      fireVetoableChange(PROPERTY_SELECTED_INDEX, oldValue, newValue);
    }
    catch (PropertyVetoException pve)
    {
      return; // vetoed, so don't do it
    }
    
    _selectedIndex = index;
    firePropertyChange(PROPERTY_SELECTED_INDEX, oldValue, newValue);
    // The veto check and the listener event carry boxed Integer values, but the accessibility
    // event must carry the old and new selected data, so this hands the plain indexes to the
    // helper that looks the data up in the model.
    _fireSelectedIndexChanged(oldValue, newValue);

    AccessibleContext rac = accessibleContext;

    if (rac != null)
    {
      String newName = rac.getAccessibleName();

      // The names are compared by reference rather than with equals, so a freshly built name
      // string with the same text still fires a name change and a selection event.
      if (newName != oldName)
      {
        rac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY, oldName, newName);
        // Screen readers notice the new name only through a selection change on the parent paging
        // component, so a selection event is fired there as well whenever this item is the
        // parent's selected item.
        _fireFakeSelectionEvent(rac);
      }
    }

    revalidate();
    repaint();
  }

  /**
   * Sets the <code>Appearance</code> used to paint the value portion of
   * this <code>PageItem</code>.
   * 
   * @param appearance an <code>Appearance</code> object describing colors and 
   * fonts used to paint the item's value.  If null, the label's Appearance
   * is used.
   */
  public void setSelectedValueAppearance(Appearance appearance)
  {
    if (appearance == null)
      _valueAppearance = null;
    else
      _valueAppearance = appearance.copy();

    revalidate();
    repaint();      
  }

  /**
   * Allows you to specify a custom painter for painting the selected item.
   * @param painter the <code>Painter</code> used to render the selected item.
   */
  public void setSelectedValuePainter(Painter painter)
  {
    if (_valuePainter == painter) return;

    _valuePainter = painter;
    revalidate();
    repaint();
  }

  /**
   * Sets whether or not this PageItem is the swap location.
   */
  void setSwapping(boolean value)
  {
    if (isSwapping() == value) return;

    _swapping = value;
    paintImmediateInterior();
  }

  /**
   * Sets this component's label, which is displayed next to the selected
   * value.
   * @param text usually something like "Month" or "Year".
   */
  public void setText(String text)
  {
    if (_label == text) return;

    String oldName = (accessibleContext == null) ? null : 
      accessibleContext.getAccessibleName();
    
    _label = text;

    AccessibleContext rac = accessibleContext;

    if (rac != null)
    {
      String newName = rac.getAccessibleName();

      if (newName != oldName)
      {
        rac.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY, oldName, newName);
        _fireFakeSelectionEvent(rac);
      }
    }

    revalidate();
    repaint();
  }
  
  public void updateUI()
  {
    setUI((EWTPageItemUI)UIManager.getUI(this));
    _valueComponent.updateIcon();
  }

  
  /**
   * Accessibility support for <code>PageItem</code>; the accessible name
   * combines the label and the selected value.
   */
  protected static class AccessiblePageItem extends AccessibleJComponent
  {
    private final PageItem pageItem;

    /**
     * @param pageItem the item this context describes
     */
    protected AccessiblePageItem(PageItem pageItem)
    {
      pageItem.super();
      this.pageItem = pageItem;
    }

    public int getAccessibleIndexInParent()
    {
      // if the parent is a paging-component, defer to its processing
      Accessible parent = getAccessibleParent();

      if (parent instanceof PagingComponent)
      {
        return ((PagingComponent)parent).getIndex(pageItem);
      }
      else
      {
        return super.getAccessibleIndexInParent();
      }
    }
    
    public String getAccessibleName()
    {
      // Child 0 is the label component and child 1 is the value component, in the order they were
      // added in the constructor. The name is the label followed by the value, with the parent
      // paging component's name placed in front when one is available.
      Accessible acc = getAccessibleChild(0);
      AccessibleContext rac = acc.getAccessibleContext();
      String one = rac.getAccessibleName();
      acc = getAccessibleChild(1);
      rac = acc.getAccessibleContext();

      String two = rac.getAccessibleName();
      String combo = null;

      if (one != null)
      {
        if (two != null)
        {
          StringBuffer buffy = new StringBuffer(one);

          buffy.append(' ');
          buffy.append(two);
          combo = buffy.toString();
        }
        else
        {
          combo = one;
        }
      }
      else
      {
        if (two != null)
        {
          combo = two;
        }
      }
      
      Accessible parent = getAccessibleParent();

      if ((combo != null) && (parent instanceof PagingComponent))
      {
        rac = parent.getAccessibleContext();

        String prefix = rac.getAccessibleName();

        if (prefix != null)
        {
          StringBuffer buffy = new StringBuffer(prefix);

          buffy.append(' ');
          buffy.append(combo);
          combo = buffy.toString();
        }
      }

      return combo;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet set = super.getAccessibleStateSet();
      OneDModel model = pageItem.getModel();

      if ((model != null) && (model.getItemCount() != 0))
      {
        // editable and enabled items are reported as EDITABLE
        if (pageItem.isEditable() &&
            set.contains(AccessibleState.ENABLED))
        {
          set.add(AccessibleState.EDITABLE);
        }
      }
      
      // we're selectable
      set.add(AccessibleState.SELECTABLE);

      if (pageItem.isSelected())
      {
        set.add(AccessibleState.SELECTED);
      }

      return set;
    }
  } // AccessiblePageItem

  /* _LabelComponent *************************************************************
   ****************************************************************************/

  private static class LabelComponent extends LWComponent
    implements Accessible
  {
    private final PageItem pageItem;

    public LabelComponent(PageItem pageItem)
    {
      this.pageItem = pageItem;
      setOpaque(true);
      _grippyVisible = true;
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    void __paintInterior(PaintContext paintContext, Graphics graphics)
    {
      Dimension   size = getSize();
      Appearance appearance;
      ImmInsets insets;

      appearance = pageItem._getAppearance();
      insets = appearance.getInsets();
      graphics.setColor(paintContext.getPaintBackground());
      graphics.fillRect(0, 0, size.width, size.height);
      graphics.setFont(paintContext.getPaintFont());

      // Paint the grippy
      int         x = 0;
      int         y = 0;
      int         width = size.width;
      int         height = size.height;

      if (_grippyVisible)
      {
        EWTPageItemUI    ui;
        Painter          gripPainter;
        Dimension        gpSize;
        
        ui = pageItem.getEWTPageItemUI();
        gripPainter = ui.getGrippyPainter(pageItem);
        
        gpSize = gripPainter.getSize(paintContext, width, height);
        gripPainter.paint(paintContext, graphics, x, y, gpSize.width, height);

        x += gpSize.width;
        width -= gpSize.width;
      }

      // The order is grippy, then Appearance insets, then the fixed horizontal inset.
      // getPreferredSize adds the same three amounts.
      if (insets != null)
      {
        x += insets.left;
        y += insets.top;
        width -= (insets.left + insets.right);
        height -= (insets.top + insets.bottom);
      }

      x += _HINSET;
      width -= _HINSET;

      graphics.setColor(paintContext.getPaintForeground());
      pageItem.getPainter().paint(paintContext, graphics, x, y, width, height);
    }

    /**
     * Returns the AccessibleContext associated with this label, creating
     * it if necessary.
     */
    public AccessibleContext getAccessibleContext()
    {
      if ( accessibleContext == null )
      {
        accessibleContext = new LCAccessible(this);
      }
      return accessibleContext;
    }

    public Dimension getMinimumSize()
    {
      return getPreferredSize();
    }

    public Dimension getPreferredSize()
    {
      final Painter     painter = pageItem.getPainter();
      final ItemPaintContext
                        context = pageItem.new ItemPaintContext(pageItem.getPaintContext(), pageItem._getAppearance());
      Dimension         size;
      
      size = painter.getPreferredSize(context);

      if (_grippyVisible)
      {
        Dimension       gpSize;
        EWTPageItemUI   ui;
        Painter         gripPainter;
        
        ui = pageItem.getEWTPageItemUI();
        gripPainter = ui.getGrippyPainter(pageItem);
        gpSize = gripPainter.getPreferredSize(context);

        size.width += gpSize.width;

        if (size.height < gpSize.height)
          size.height = gpSize.height;
      }

      ImmInsets     insets;

      insets = pageItem._getAppearance().getInsets();
      
      if (insets != null)
      {
        size.width += (insets.left + insets.right);
        size.height += (insets.top + insets.bottom);
      }
      
      size.width += _HINSET;
      
      return size;
    }
    
    /**
     * Returns whether or not the grippy is currently visible.
     */
    public boolean isGrippyVisible()
    {
      return _grippyVisible;
    }

    public void paintComponent(Graphics g)
    {
      __paintInterior(pageItem.new ItemPaintContext(pageItem.getPaintContext(), pageItem._getAppearance()), g);
    }

    protected void processMouseEvent(MouseEvent e)
    {
      super.processMouseEvent(e);

      if (e.isConsumed() || !isEnabled()) return;
      
      if ((SwingUtilities.isLeftMouseButton(e)) &&
          (e.getID() == MouseEvent.MOUSE_PRESSED))
      {
        pageItem.requestFocus();
      }
    }

    /**
     * Sets whether or not the grippy is currently visible.
     */
    public void setGrippyVisible(boolean value)
    {
      _grippyVisible = value;
      revalidate();
    }

    private boolean _grippyVisible;

    private static class LCAccessible
      extends AccessibleJComponent
    {
      private final LabelComponent labelComponent;

      LCAccessible(LabelComponent labelComponent)
      {
        labelComponent.super();
        this.labelComponent = labelComponent;
      }

      public Accessible getAccessibleChild(int i)
      {
        return null;
      }

      public int getAccessibleChildrenCount()
      {
        return 0;
      }

      public int getAccessibleIndexInParent()
      {
        return 0;
      }

      public String getAccessibleName()
      {
        String name = labelComponent.pageItem.getText();

        if (name == null)
          name = super.getAccessibleName();

        return name;
      }

      public Accessible getAccessibleParent()
      {
        return labelComponent.pageItem;
      }

      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.LABEL;
      }
    }
  } // LabelComponent

  /* _ValueComponent *************************************************************
   ****************************************************************************/

  private static class ValueComponent extends LWComponent
    implements Accessible
  {
    private final PageItem pageItem;
    
    public ValueComponent(PageItem pageItem)
    {
      this.pageItem = pageItem;
      setOpaque(true);
      _dropDownIconVisible = false;
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    void __paintInterior(PaintContext paintContext, Graphics graphics)
    {
      Dimension   size = getSize();
      final PageItem pi = pageItem;
      Appearance appearance;
      ImmInsets insets;

      appearance = pi._getSelectedValueAppearance();
      insets = appearance.getInsets();
      graphics.setColor(paintContext.getPaintBackground());
      graphics.fillRect(0, 0, size.width, size.height);
      graphics.setFont(paintContext.getPaintFont());

      // Paint the icon
      int         x = 0;
      int         y = 0;
      int         width = size.width;
      int         height = size.height;

      if (_dropDownIconVisible)
      {
        // The drop-down icon is painted against the east edge, and the value text gets only the
        // width that is left over.
        Painter iconPainter = _getIconPainter();
        Dimension iconSize = iconPainter.getSize(paintContext, width, height);

        // Paint the icon on the east side of the painter
        iconPainter.paint(paintContext, graphics, x + width - iconSize.width,
                          y, iconSize.width, height);

        width -= iconSize.width;
      }

      if (insets != null)
      {
        x += insets.left;
        y += insets.top;
        width -= (insets.left + insets.right);
        height -= (insets.top + insets.bottom);
      }
      
      x += _HINSET;
      width -= _HINSET;

      graphics.setColor(paintContext.getPaintForeground());
      pageItem.getSelectedValuePainter().paint(paintContext, graphics, x, y, width, height);
    }

    private Painter _getIconPainter()
    {
      if (_iconPainter == null)
        updateIcon();

      return _iconPainter;
    }

    public AccessibleContext getAccessibleContext()
    {
      if ( accessibleContext == null )
      {
        accessibleContext = new ICAccessible(this);
      }
      return accessibleContext;
    }

    public Dimension getMinimumSize()
    {
      return getPreferredSize();
    }

    public Dimension getPreferredSize()
    {
      final PageItem pi = pageItem;
      final Painter     painter = pi.getSelectedValuePainter();
      final ItemPaintContext
                        context = pi.new ItemPaintContext(pageItem.getPaintContext(), pageItem._getSelectedValueAppearance());
      Dimension         size;
      
      size = painter.getPreferredSize(context);

      if (_dropDownIconVisible)
      {
        Dimension iconSize = _getIconPainter().getPreferredSize(context);
        
        size.width += iconSize.width;
        
        if (size.height < iconSize.height)
          size.height = iconSize.height;
      }

      ImmInsets     insets;

      // Preferred size uses the label's Appearance insets while painting uses the selected value
      // Appearance's insets, so the two only agree when both share the same insets.
      insets = pageItem._getAppearance().getInsets();
      
      if (insets != null)
      {
        size.width += (insets.left + insets.right);
        size.height += (insets.top + insets.bottom);
      }
      
      size.width += _HINSET;
      
      return size;
    }

    public void paintComponent(Graphics g)
    {
      __paintInterior(pageItem.new ItemPaintContext(pageItem.getPaintContext(), pageItem._getSelectedValueAppearance()), g);
    }

    protected void processMouseEvent(MouseEvent e)
    {
      super.processMouseEvent(e);

      if (e.isConsumed() || !isEnabled()) return;
      
      if ((SwingUtilities.isLeftMouseButton(e)) &&
          (e.getID() == MouseEvent.MOUSE_PRESSED))
      {
        // Consuming the press stops other mouse listeners from handling it once the drop-down has
        // been opened.
        e.consume();
        pageItem.requestFocus();
        pageItem.setDropDownVisible(true);
      }
    }

    /**
     * Sets whether or not the dropdown icon is visible.
     */
    public void setDropDownIconVisible(boolean value)
    {
      _dropDownIconVisible = value;
    }

    public void updateIcon()
    {
      EWTPageItemUI    ui;
      Icon             icon;
      
      ui = pageItem.getEWTPageItemUI();
      icon = ui.getDropDownIcon(pageItem);
      
      _iconPainter = new FixedAlignmentPainter(new FixedIconPainter(icon), 0.5f, 0.5f);
    }

    private Painter _iconPainter;
    private boolean _dropDownIconVisible;

    private static class ICAccessible
      extends AccessibleJComponent
      implements AccessibleAction
    {
      private final ValueComponent valueComponent;

      ICAccessible(ValueComponent valueComponent)
      {
        valueComponent.super();
        this.valueComponent = valueComponent;
      }

      public boolean doAccessibleAction(int i)
      {
        // Action 0 toggles the drop-down, and only while the item is editable. Every other index
        // returns false.
        if ((i == 0) && valueComponent.pageItem.isEditable())
        {
          valueComponent.pageItem.setDropDownVisible(!valueComponent.pageItem.isDropDownVisible());

          return true;
        }

        return false;
      }

      public AccessibleAction getAccessibleAction()
      {
        return this;
      }

      public int getAccessibleActionCount()
      {
        return 1;
      }

      public String getAccessibleActionDescription(int i)
      {
        ResourceBundle bundle = ResourceBundle.getBundle(_ACCESS_RESOURCE_BUNDLE,
            LocaleUtils.getDefaultableLocale(valueComponent.pageItem));

        String description;

        if (i == 0)
          description = bundle.getString(_TOGGLE_DROP_DOWN_KEY);
        else
          description = null;

        return description;
      }

      public Accessible getAccessibleChild(int i)
      {
        return null;
      }

      public int getAccessibleChildrenCount()
      {
        return 0;
      }

      public int getAccessibleIndexInParent()
      {
        return 1;
      }

      public String getAccessibleName()
      {
        String name;

        if (valueComponent.pageItem.getModel() == null)
        {
          name = super.getAccessibleName();
        }
        else
        {
          name = valueComponent.pageItem.getSelectedValue();

          if (name == null)
            name = super.getAccessibleName();
        }

        return name;
      }

      public Accessible getAccessibleParent()
      {
        return valueComponent.pageItem;
      }

      /** 
       * Return the accessible role of this component.
       */
      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.COMBO_BOX;
      }
    }
  }


  /**
   * Listens for the select dialog getting closed. When getting closed via the
   * 'Cancel' button we take no action, when our value is changed in the list
   * then we change our selectedIndex appropriately.
   */
  private static class DialogListen extends WindowAdapter
                                    implements ActionListener, MouseListener
  {
    private final PageItem pageItem;

    DialogListen(PageItem pageItem)
    {
      this.pageItem = pageItem;
    }

    public void windowClosing(WindowEvent we)
    {
      pageItem.setSelectDialogVisible(false);
    }
    
    public void actionPerformed(ActionEvent ae)
    {
      if (_OK_KEY.equals(ae.getActionCommand()))
      {
        int newVal = pageItem._dialogList.getSelectedIndex();
        
        // Pressing OK with nothing selected in the list closes the dialog and keeps the current
        // selection.
        if (newVal != -1)
          pageItem.setSelectedIndex(newVal);
      }
      
      pageItem.setSelectDialogVisible(false);
    }

    public void mouseClicked(MouseEvent me)
    {
      if (me.getClickCount() == 2)
      {
        int newVal = pageItem._dialogList.locationToIndex(me.getPoint());
        
        if (newVal != -1)
        {
          pageItem.setSelectedIndex(newVal);
        }
        
        pageItem.setSelectDialogVisible(false);
      }
    }
    
    public void mouseEntered(MouseEvent me) {}
    public void mouseExited(MouseEvent me) {}
    public void mousePressed(MouseEvent me) {}
    public void mouseReleased(MouseEvent me) {}
  } // Dialog Listener
  
  /** <code>OneDModelAdapter</code> is used to convert a <code>OneDModel</code>
   * to be a <code>ListModel</code>.
   */
  private static class OneDModelAdapter implements ListModel
  {
    public OneDModelAdapter(OneDModel toAdapt)
    {
      _toAdapt = toAdapt;
    }

    public void addListDataListener(ListDataListener l)
    {
      // model changes are not forwarded to list listeners
    }
    
    public Object getElementAt(int index)
    {
      return _toAdapt.getData(index);
    }
    
    public int getSize()
    {
      return _toAdapt.getItemCount();
    }
    
    public void removeListDataListener(ListDataListener l)
    {
      // model changes are not forwarded to list listeners
    }

    private OneDModel     _toAdapt;
  }
  
  private class ItemPaintContext extends PaintContextProxy
  {
    public ItemPaintContext(PaintContext context, 
                            Appearance appearance)
    {
      _context = context;
      _appearance = appearance;
      _paintState = _getPaintState();      
    }
    
    /**
     * Merge some of our state with the passed in paint state.
     * In particular, we merge the following state: selected
     * only if enabled.
     */
    private int _getPaintState()
    {
      int paintState = super.getPaintState();

      // Bit 0x20 of the paint state marks the item as selected. It is set only while the item is
      // enabled, and the font, foreground and background methods below all test it.
      if (PageItem.this.isEnabled() && PageItem.this.isSelected())
      {
        // selection state bit
        paintState |= PaintContext.STATE_SELECTED;
      }

      return paintState;
    }
    
    /**
     * Return the Appearance used while processing paint
     * information.
     */
    public Appearance getAppearance()
    {
      return _appearance;
    }

    /**
     * Return the horizontal alignment used when centering
     * content within a region.
     */
    public float getInteriorAlignmentX()
    {
      Appearance appearance       = getAppearance();
      int        horizontalJustify      = appearance.getHorizontalJustify();

      // no justification set: follow the reading direction, if any
      if (horizontalJustify == Appearance.HORIZONTAL_JUSTIFY_DEFAULT)
        switch (appearance.getReadingDirection())
        {
          case LocaleUtils.DIRECTION_DEFAULT:
            return super.getInteriorAlignmentX();
          default:
            horizontalJustify = LocaleUtils.getAlignmentForReadingDirection(appearance.getReadingDirection());
            break;
        };

      switch (horizontalJustify)
      {
        // Justify value 2 maps to right alignment (1.0), 3 to centered (0.5), and anything else to
        // left alignment (0.0).
        case Appearance.HORIZONTAL_JUSTIFY_RIGHT:
          return 1.0f;
        case Appearance.HORIZONTAL_JUSTIFY_CENTER:
          return 0.5f;
        default:
          return 0.0f;
      }
    }

    /**
     * Return the vertical alignment used when centering content
     * within a region.
     */
    public float getInteriorAlignmentY()
    {
      switch (getAppearance().getVerticalJustify())
      {
        case Appearance.VERTICAL_JUSTIFY_TOP:
          return 0.0f;
        case Appearance.VERTICAL_JUSTIFY_MIDDLE:
          return 0.5f;
        case Appearance.VERTICAL_JUSTIFY_BOTTOM:
          return 1.0f;
        default:
          return 0.0f;
      }
    }

    /**
     * Retrieves the default background
     * 
     * @return the default background
     */
    public Color getPaintBackground()
    {
      return getUsefulPaintBackground();
    }

    /**
     * Protected version of getter method for context to proxy.    
     */
    protected PaintContext getPaintContext()
    {
      return _context;
    }
    
    /**
     * Retrieves a property defined by key from the proxied paint context,
     * hiding any mnemonic index.
     */
    public Object getPaintData(Object key)
    {
      // The mnemonic index is suppressed, so no mnemonic is underlined in the item's text. The
      // comparison is by identity with the key constant.
      if (PaintContext.MNEMONIC_INDEX_KEY == key)
      {
        return null;
      }

      return super.getPaintData(key);
    }

    
    /**
     * When selected, the "selectFont" value is retrieved.  If this value is
     * null, "font" is retrieved.  If no font is found in the Appearance, the 
     * font from the super class' paint context is returned.
     * 
     * @return the font to paint with.
     */
    public Font getPaintFont()
    {
      int paintState = getPaintState();
      Font retFont = null;
      
      if ((paintState & PaintContext.STATE_SELECTED) != 0)
      {
        retFont  = getAppearance().getSelectFont();
      }
      
      if (retFont == null)
      {
        retFont  = getAppearance().getFont();
      }

      if (retFont == null)
      {
        retFont = super.getPaintFont();
      }

      return retFont;
    }
  
    /**
     * Returns the swap foreground while this item is the swap location and
     * not being dragged, otherwise the Appearance's select or normal
     * foreground.
     * 
     * @return the foreground color.
     */
    public Color getPaintForeground()
    {
      int paintState = getPaintState();
      Color retval = null;
      
      if (isSwapping() && !isDragging())
      {
        // While this item is the swap target and is not itself being dragged, the UI's swap colors
        // take priority over selection.
        retval = getEWTPageItemUI().getSwapForegroundColor(PageItem.this, getAppearance());
      }
      else
      {
        if ((paintState & PaintContext.STATE_SELECTED) == 0)
        {
          retval = getAppearance().getForeground();
        }
        else
        {
          retval = getAppearance().getSelectForeground();
        }
      }

      return retval;
    }

    /**
     * Return the paint state associated with this particular
     * paint context.  Used by the user interface delegate
     * to determine whether the component is selected, active,
     * etc.
     */
    public int getPaintState()
    {
      return _paintState;
    }
    
    /**
     * Return the desired reading direction set on the item, defaulting
     * to the super class' value if none set.
     */
    public int getReadingDirection()
    {
      int readingDirection = getAppearance().getReadingDirection();

      if (readingDirection == LocaleUtils.DIRECTION_DEFAULT)
          readingDirection = super.getReadingDirection();

      return readingDirection;
    }
      
    /**
     * Returns the swap background while swapping, the disabled background
     * when disabled, and for a selected item the select background (or the
     * "inactiveSelected" background). Failing that, the Appearance's
     * background, and finally the super class' background.
     */
    Color getUsefulPaintBackground()
    {
      int paintState = getPaintState();
      boolean selected = (paintState & PaintContext.STATE_SELECTED) != 0;
      // Bit 4 of the paint state marks the window as inactive. A selected item in an inactive
      // window uses the look-and-feel's inactive selected background instead of the Appearance's
      // select background.
      boolean active = (paintState & PaintContext.STATE_INACTIVE) == 0;
      boolean focusOwner = (paintState & 1) != 0;
      Color retval = null;

      if (isSwapping() && !isDragging())
      {
        retval = getEWTPageItemUI().getSwapBackgroundColor(PageItem.this, getAppearance());
      }
      else
      {
        if (!PageItem.this.isEnabled())
        {
          retval = UIManager.getColor("PageItem.disabledBackground");
        }
        else
        {
          if (selected)
          {
              if (active)
              {
                retval = getAppearance().getSelectBackground();
              }
              else
              {
                retval = UIManager.getColor("PageItem.inactiveSelectedBackground");
              }
          }

          if (retval == null)
            retval = getAppearance().getBackground();

          if (retval == null)
            retval = super.getPaintBackground();
        }
      }

      return retval;
    }

    // cached paint state
    private int _paintState;
    // our saved paint context
    private PaintContext _context;
    // our saved appearance because we're sometimes painting the selected value
    private Appearance _appearance;
  } // class ItemPaintContext


  
  // Horizontal inset before the painted text
  private static final int _HINSET = 3;

  // resource bundle file paths
  // PREVENT LOCALIZATION
  private static final String _ACCESS_RESOURCE_BUNDLE =
    "oracle.bali.ewt.resource.AccessibilityBundle";
  private static final String _RESOURCE_BUNDLE =
    "oracle.bali.ewt.resource.JEWTBundle";
                                   
  // Actions for keyboard command
  // PREVENT LOCALIZATION
  private static final String _COMMAND_UP = "up";
  private static final String _COMMAND_DOWN = "down";
  private static final String _COMMAND_SHOW_DIALOG = "showdialog";

  // Accessible action description key
  // PREVENT LOCALIZATION
  private static final String _TOGGLE_DROP_DOWN_KEY = "TOGGLE_DROP_DOWN";

  // Translation keys
  // PREVENT LOCALIZATION
  private static final String _OK_KEY = "OK";
  // PREVENT LOCALIZATION
  private static final String _CANCEL_KEY = "CANCEL";
  // PREVENT LOCALIZATION
  private static final String _SELECT_LABEL_KEY = "PAGEITEM.SELECT_LABEL";
  // PREVENT LOCALIZATION
  private static final String _TITLE_KEY = "PAGEITEM.SELECT_DIALOG_TITLE";


  /**
   * Stores the index of the selected item in the data model.
   */
  private int                  _selectedIndex;
  
  /**
   * Whether or not this PageItem is being dragged (paint customizations are
   * different).
   */
  private boolean              _dragging;

  /**
   * Whether or not this page item is the swap location.
   */
  private boolean              _swapping;
  
  /**
   * Whether or not this item is selected or not (not the list selection).
   */
  private boolean              _selected;
  
  /**
   * object used to describe the data to use for the menu
   */
  private OneDModel                 _model;
  /**
   * Listen to changes from the data model.
   */
  private OneDModelListener         _dsListener;
  /** 
   * If true, the user can allow the item to be dragged
   */
  private boolean              _dragEnabled;

  /**
   * A popup menu that is used to display a menu of options when the user
   * wants to see the drop down menu portion of the item
   */
  private JPopupMenu           _menu;
  private PopupListen          _popupListener;

  /**
   * The label panel
   */
  private LabelComponent       _labelComponent;
  
  /**
   * The value component
   */
  private ValueComponent       _valueComponent;

  // select dialog items
  private JDialog              _dialog;
  private JLabel               _dialogLabel;
  private JList                _dialogList;
  private DialogListen         _dialogListener;
  private JButton              _ok, _cancel;

  /**
   * If true, the items value can be changed by the user by selecting it
   * in a menu
   */
  private boolean              _editable;

  /**
   * The appearance to use for this component
   */
  private Appearance           _labelAppearance;

  /**
   * The appearance to use for the selected item
   */
  private Appearance           _valueAppearance;

  /**
   * Paints the item's selected value
   */
  private Painter              _valuePainter;

  /**
   * Paints the item's label
   */
  private Painter              _labelPainter;

  /**
   * The label string for this component; may be null.
   */
  private String               _label;

  /**
   * Should we draw raised or flat?
   */
  private boolean              _drawRaised = true;


  /**
   * Selects the index carried by the action command of a chosen popup
   * menu item.
   */
  private class PopupListen implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // first, make sure that the combo-box menu item is valid
      try
      {
        String command = e.getActionCommand();
        // Any action command that is not a number is ignored by the catch below.
        int value = Integer.valueOf(command).intValue();
        
        setSelectedIndex(value);
      }
      catch (NumberFormatException ex)
      {
        // command not an integer
      }
    }
    
  } // Popup Listener


  /**
   * Listens for changes to the item's data model.
   */
  private class DSListen implements OneDModelListener
  {
    public void invalidateItems(OneDModelEvent e) 
    {
      int startIndex = e.getStartIndex();
      int itemCount = e.getItemCount();
      
      // If our currently selected index exists within the range of
      // items being invalidated, then fire off a change.
      if ((_selectedIndex >= startIndex) &&
          (_selectedIndex <= (startIndex + itemCount)))
      {
        Object obj = getModel().getData(_selectedIndex);
        
        _fireSelectedStringChanged(null, obj);
        revalidate();
        repaint();
      }
    }
    
    public void itemsAdded(OneDModelEvent e)
    {
      int startIndex = e.getStartIndex();
      int itemCount = e.getItemCount();

      // Shift the selection if items were added before it.
      if (_selectedIndex >= startIndex)
         _selectedIndex += itemCount;
    }
    
    public void itemsRemoved(OneDModelEvent e)
    {
      int startIndex = e.getStartIndex();
      int itemCount = e.getItemCount();

      // If our currently selected index exists within the range of
      // items being removed, then reset the selection and fire
      // off a change
      if ((_selectedIndex >= startIndex) &&
          (_selectedIndex < (startIndex + itemCount)))
      {
        Object obj = null;
        
        // If the data model is empty, clear the selection; otherwise
        // select the first item.
        if (getModel().getItemCount() == 0)
        {
          _selectedIndex = -1;
        }
        else
        {
          _selectedIndex = 0;
          obj = getModel().getData(_selectedIndex);
        }
        _fireSelectedStringChanged(null, obj);
        revalidate();
        repaint();
      }
      else if (_selectedIndex >= (startIndex + itemCount))
      {
        _selectedIndex -= itemCount;
      }
    }
    
  }
  
  // handles the keyboard commands for moving the selection and
  // showing the drop down
  
  private class KeyListen implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      String command = e.getActionCommand();
      
      if (_COMMAND_UP.equals(command))
      {
        int value = getSelectedIndex();
        
        // Up stops at the first item. A selection of -1 does not move.
        if (value >= 1)
        {
          value--;
          setSelectedIndex(value);
        }
      }
      else
        if (_COMMAND_DOWN.equals(command))
        {
          int value = getSelectedIndex();
          
          // Down stops at the last item. From -1 it selects item 0 when the model has items.
          if (value < (_getItemCount() - 1))
          {
            value++;
            setSelectedIndex(value);
          }
        }
        else
          if (_COMMAND_SHOW_DIALOG.equals(command))
          {
            setDropDownVisible(true);
          }
    }
  }
}
