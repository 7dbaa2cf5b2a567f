package oracle.bali.ewt.dialog;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultFocusManager;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * Simple ui dialog class
 */
public class JEWTDialog 
       extends javax.swing.JDialog
{
  /**
   * Denotes that no buttons have been added to the dialog.
   *    
   */
  public static final int BUTTON_NONE = 0;

  /**
   * Denotes that an "OK" button has been added to the dialog.
   * 
   */
  public static final int BUTTON_OK     = 1;

  /**
   * Denotes that an "CANCEL" button has been added to the dialog.
   * 
   */
  public static final int BUTTON_CANCEL = 2;

  /**
   * Denotes that an "HELP" button has been added to the dialog.
   * 
   */
  public static final int BUTTON_HELP   = 4;

  /**
   * Denotes that an "APPLY" button has been added to the dialog.
   * 
   */
  public static final int BUTTON_APPLY  = 8;

  /**
   * Denotes which buttons are in the default deaft. Currently,
   * OK, Cancel and Help buttons.
   * 
   */
  public static final int BUTTON_DEFAULT = (BUTTON_OK | 
                                            BUTTON_CANCEL |
                                            BUTTON_HELP);


  /**
   * Name of the close-property used when firing property and
   * vetoable change events.
   * 
   */
  public static final String PROPERTY_CLOSED = "closed";

  /**
   * The apply action command used when firing events
   */
  public static final String ACTION_APPLY = "apply";


  // basic global state: this runs on linux?
  static private boolean _IS_LINUX;
  static
  {
    String osName = System.getProperty("os.name");
    // This matches any os.name containing "Linux". The check is made once, when the class loads.
    _IS_LINUX = (osName != null) && osName.indexOf("Linux") != -1;
  }

  //
  // Default borders
  //
  private static final Border _sOuterBorder =
                    new EmptyBorder(6, 6, 8, 6);
  private static final Border _sInnerBorder = new EmptyBorder(10, 10, 10, 10);

  private static final String _RESOURCE   = "oracle.bali.ewt.resource.JEWTBundle",
                              _KEY_APPLY  = "WIZARD.APPLY",
                              _KEY_OK     = "OK",
                              _KEY_CANCEL = "CANCEL",
                              _KEY_HELP   = "HELP";

  //
  // Member variables
  //

  // Button information
  private int          _buttonMask;
  private Vector       _buttons          = new Vector();

  // Internal structure
  private DialogButtonBar _bar;
  private GrayPane        _pane;
  private JPanel          _contentContainer;

  // Buttons
  JButton          _ok;
  private JButton  _apply;
  private JButton  _cancel;
  private JButton  _help;

  private int      _defaultButtonIndex;
  
  private boolean  _cancelled;
  private UIListener    _listener;
  private Component _centerOver;
  private PropertyChangeSupport _propertyChangeSupport;
  private VetoableChangeSupport _vetoableChangeSupport;
  Component                     _initialFocus;


  // The button chosen through setDefaultButton
  private JButton _defaultButton;

  // Backwards-compatible Action Event support
  private ListenerManager _actionListeners;

  // Preferred size information
  private int _prefWidth;
  private int _prefHeight;

  // Used to ensure that the dialog isn't resized smaller
  // than its size after the pack.
  private int _initialWidth  = -1;
  private int _initialHeight = -1;

  // Do we presently default the button labels? This should be false if
  // the user has modified the labels
  private boolean _isOKDefaulted = true;
  private boolean _isCancelDefaulted = true;


  //
  // Constructors
  //

  /**
   * Creates a modal dialog with no parent and a button mask of 
   * <code>BUTTON_OK</code>. The dialog will not be resizable.
   * 
   */
  public JEWTDialog()
  {
    this((Frame) null);
  }



  /**
   * Creates a modal dialog with the specified dialog as the parent and a 
   * button mask of <code>BUTTON_OK</code>. The dialog will not be 
   * resizable.
   * 
   */
  public JEWTDialog(Dialog parent)
  {
    this(parent, "JEWTDialog");
  }



  /**
   * Creates a modal dialog with the specified dialog as a parent and 
   * specified title. The dialog will not be resizable.
   * 
   */
  public JEWTDialog(Dialog parent, String title)
  {
    this(parent, title, BUTTON_OK);
  }



  /**
   * Creates a modal dialog with the specified parent, title and
   * button mask.
   * 
   */
  public JEWTDialog(Dialog parent,
                    String title,
                    int buttonMask)
  {
    // Call JDialog(Dialog, String)
    super(parent, title);
    // WindowUtils.registerWindow(this) will ensure that the main Frame
    // associated with the dialog's parent is closed during JVM shutdown.
    WindowUtils.registerWindow(this);

    // The dialog is always modal
    setModal(true);

    // The dialog is never resizable
    setResizable(false);
    // The mask must be set before dialogInit, which builds the buttons from it.
    _buttonMask = buttonMask;

    // Run the init
    dialogInit();

    setDefaultButton(BUTTON_OK);
  }



  /**
   * Creates a modal dialog with the specified frame as the parent and a
   * button mask of <code>BUTTON_OK</code>. The dialog will not be resizable.
   * 
   */
  public JEWTDialog(Frame parent)
  {
    this(parent, "JEWTDialog");
  }



  /**
   * Creates a modal dialog with the specified frame as the parent. The
   * dialog will not be resizable.
   * 
   */
  public JEWTDialog(Frame parent, String title)
  {
    this(parent, title, BUTTON_OK);
  }



  /**
   * Creates a modal dialog with the specified parent, title and
   * button mask.
   */
  public JEWTDialog(Frame parent,
                    String title,
                    int buttonMask)
  {
    // Call JDialog(Frame, String)
    super(parent, title);
    // WindowUtils.registerWindow(this) will ensure that the main Frame
    // associated with the dialog's parent is closed during JVM shutdown.
    WindowUtils.registerWindow(this);

    // The dialog is always modal
    setModal(true);

    // The dialog is never resizable
    setResizable(false);

    // Run the init
    _buttonMask = buttonMask;
    dialogInit();

    setDefaultButton(BUTTON_OK);
  }
  

  //
  // Public methods
  //

  /**
   * Adds the specified action listener to receive action events from this 
   * dialog.  Action events occur when the user presses the apply button.
   * 
   */
  public void addActionListener(ActionListener l)
  {
    if (_actionListeners == null)
      _actionListeners = new ListenerManager();

    _actionListeners.addListener(l);
  }

  /**
   * Adds the specified custom button to the dialog's button bar.
   * 
   */
  public void addCustomButton(Component c)
  {
    // A component that is already present is not added again.
    if (!_buttons.contains(c))
    {
      _bar.add(c);
      _buttons.addElement(c);
    }
  }
  

  /**
   * Called when the dialog becomes displayable. Adds a window listener
   * to the dialog's window.
   * 
   * @see WindowUtils#registerWindow
   */
  public void addNotify()
  {
    super.addNotify();

    // A window listener is added on every addNotify, so a dialog made displayable again after
    // being disposed gets another one.
    Window ourWindow = WindowUtils.getWindow(this);

    ourWindow.addWindowListener(new JEWTDialogClosure(this, ourWindow));
  }
  

  /**
   * Adds a change listener to this dialog.
   *
   * @param l The change listener to add to this dialog
   */
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    if (_propertyChangeSupport == null)
      _propertyChangeSupport = new PropertyChangeSupport(this);
      
    _propertyChangeSupport.addPropertyChangeListener(l);
  }



  /**
   * Adds a vetoable change listener to this dialog.
   *
   * @param l The vetoable change listener to add to this dialog
   */
  public void addVetoableChangeListener(VetoableChangeListener l)
  {
    if (_vetoableChangeSupport == null)
      _vetoableChangeSupport = new VetoableChangeSupport(this);
      
    _vetoableChangeSupport.addVetoableChangeListener(l);
  }
  

  /**
   * Creates a default EWT Dialog. For use when neither
   * the calling code nor the user is expecting a specific
   * parent component.
   */
  public static JEWTDialog createDialog(Component startInside,
                                        String alternateTitle, 
                                        int buttonMask)
  {
    // Run up the container hierarchy until you find a Dialog or Frame
    JEWTDialog theDialog = null;
    Component theComponent = startInside;
    
    // Only the start component is tested directly. After that the loop jumps to the enclosing
    // window, so the nearest Dialog or Frame becomes the parent. With no such ancestor the dialog
    // has no parent.
    while (theComponent != null)
    {
      if (theComponent instanceof java.awt.Dialog)
      {
        theDialog = new JEWTDialog((java.awt.Dialog) theComponent,
                                   alternateTitle,
                                   buttonMask);
        break;
      }
      else if (theComponent instanceof java.awt.Frame)
      {
        theDialog = new JEWTDialog((java.awt.Frame) theComponent,
                                   alternateTitle,
                                   buttonMask);
        break;
      }
      
      theComponent = SwingUtilities.getWindowAncestor(theComponent);
    }
    
    if (theDialog == null)
      theDialog = new JEWTDialog((java.awt.Frame) null,
                                 alternateTitle,
                                 buttonMask);

    return theDialog;
  }



  /**
   * Initializes dialog state: color(background), borders(gray pane),
   * visual look (size and shape), and buttons(bar, actions and labels).
   * 
   */
  protected void dialogInit()
  {
    // Run standard init.
    super.dialogInit();

    // We need the component events to keep the dialog from shrinking
    enableEvents(AWTEvent.COMPONENT_EVENT_MASK);

    // No preferred size by default
    setPreferredSize(-1, -1);

    // The dialog is never resizable
    setResizable(false);

    //  Get the default locale for use during localization
    ResourceBundle rsrc = 
                ResourceBundle.getBundle(_RESOURCE, // NLS PROTECTED
                                         LocaleUtils.getDefaultableLocale(this));

    // Create the action listener and content container
    _listener = new UIListener();
    _contentContainer = new JPanel(new BorderLayout());
    _contentContainer.setBorder(_sInnerBorder);

    // Wrap _contentContainer in a gray pane
    _pane = new GrayPane(_contentContainer);

    // Create a button bar
    _bar = new DialogButtonBar();

    // Add the requested buttons to the button bar
    if ( (_buttonMask & BUTTON_OK)   > 0 )
      _addOk(rsrc, _bar);
    if ( (_buttonMask & BUTTON_CANCEL) > 0 )
      _addCancel(rsrc, _bar);
    if ( (_buttonMask & BUTTON_HELP) > 0 )
      _addHelp(rsrc, _bar);
    if ( (_buttonMask & BUTTON_APPLY) > 0 )
      _addApply(rsrc, _bar);

    // Stack the gray pane on top of the button bar
    JComponent content =  (JComponent) getContentPane();
    content.setLayout(new BorderLayout(0, 8));
    content.setBorder(_sOuterBorder);
    content.add(BorderLayout.CENTER, _pane);
    content.add(BorderLayout.SOUTH,  _bar);

    // Use the dialog background color from the look and feel, if any
    Color dialogBackgroundColor = UIManager.getColor("EWTDialog.background");
    if (dialogBackgroundColor != null)
    {
      setBackground(dialogBackgroundColor);
      getContentPane().setBackground(dialogBackgroundColor);
    }

    // Add window events to our events to catch window cancel messages
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    _registerKeyboardActions();
  }


  protected void dismissDialog(boolean cancelled)
  {
    // Only an OK-style close can be vetoed. A cancel closes without asking vetoable listeners. A
    // veto leaves the dialog open, with _cancelled and visibility untouched.
    if (!cancelled) 
      try 
      {
        fireVetoableChange(PROPERTY_CLOSED, Boolean.FALSE, Boolean.TRUE);
      }
      catch (PropertyVetoException pve)
      {
        return;
      }
      
    // _cancelled must be set before setVisible(false), because hiding a modal dialog lets
    // runDialog return and read it.
    _cancelled = cancelled;

    if (isVisible())
      setVisible(false);

    // The closed event fires after the dialog is hidden. Its values are always FALSE to TRUE,
    // which is the pair isDialogClosingEvent checks for.
    firePropertyChange(PROPERTY_CLOSED, Boolean.FALSE, Boolean.TRUE);
  }



  /**
   * Invoked to destroy dialog. Remove all the listeners
   * make the atoms available to garbage collection.
   * 
   */
  public void dispose()
  {
    // A null content container marks the dialog as already disposed, so a second call returns
    // before touching the fields it clears.
    if (_contentContainer == null)
      return;

    WindowUtils.unregisterWindow(this);

    // Content is cleared while _contentContainer is still set, because setContent uses it.
    setCenterOver(null);
    setContent(null);

    _contentContainer = null;
    _bar.removeAll();
    _bar = null;
    _buttons.removeAllElements();
    _buttons = null;

     if (_ok != null)
     {
       _ok.removeActionListener(_listener);
       _ok.removeFocusListener(_listener);
     }
     if (_cancel != null)
     {
       _cancel.removeActionListener(_listener);
       _cancel.removeFocusListener(_listener);
     }
     if (_help != null)
     {
       _help.removeActionListener(_listener);
       _help.removeFocusListener(_listener);
     }
     if (_apply != null)
     {
       _apply.removeActionListener(_listener);
       _apply.removeFocusListener(_listener);
     }

    _listener = null;
    _apply = null;
    _help = null;
    _cancel = null;
    _ok = null;
    _defaultButton = null;
    // The gray pane is emptied so it no longer holds the content container.
    _pane.setContent(null);
    _pane = null;

    // allow the super to do its disposal
    super.dispose();
  }



  /**
   * Used to synthesize a HelpEvent.
   *    
   */
  void fireHelpEvent()
  {
    try
    {
      // Help is shown for the content when there is any, otherwise for the dialog itself.
      // HelpUnavailableException is swallowed, so a missing help topic shows nothing.
      Component product = getContent();
      if (product == null)
        product = this;
      HelpUtils.showHelp(product);
    }
    catch (HelpUnavailableException e)
    {
      // Ignore this exception - we don't want to display a warning
    }
  }



  /**
   * Reports a bound property change to PropertyChange listeners.
   * 
   */
  protected void firePropertyChange(String propertyName, 
                                    Object oldValue, 
                                    Object newValue)
  {
    if (_propertyChangeSupport != null)
      _propertyChangeSupport.firePropertyChange(propertyName,
                                                oldValue, newValue);
  }



  /**
   * Reports a constrained property change to VetoableChange listeners.
   * Vetoable change listeners may veto the change by throwing a veto 
   * exception.
   * 
   */
  protected void fireVetoableChange(String propertyName, 
                                    Object oldValue, 
                                    Object newValue)
    throws PropertyVetoException
  {
    if (_vetoableChangeSupport != null)
      _vetoableChangeSupport.fireVetoableChange(propertyName,
                                                oldValue, newValue);
  }



  /**
   * Returns the button mask.
   * 
   */
  public int getButtonMask()
  {
    return _buttonMask;
  }



  /**
   * Get the mnemonic of the Cancel button.
   * 
   */
  public int getCancelButtonMnemonic()
  {
    return _cancel != null ? _cancel.getMnemonic() : -1;
  }



  /**
   * Gets the text of the CANCEL button.
   * 
   */
  public String getCancelButtonText()
  {
    return _cancel != null ? _cancel.getText() : null;
  }



  /**
   * Gets the Component this JEWTDialog should be centered over.  See
   * the setter for details.
   * 
   */
  public Component getCenterOver()
  {
    return _centerOver;
  }



  /**
   * Returns the dialog content. Normally, this
   * will be a container.
   * 
   */
  public Component getContent()
  {
    // Return null if there is no content immediately available to us
    // - this happens if setContent has not been called
    return (_contentContainer.getComponentCount() == 0)
      ? null
      : _contentContainer.getComponent(0);

  }



  /**
   * Returns a Cstom button in the bounds of the button array
   * or null if the index is out of bounds.
   * 
   */
  public Component getCustomButton(int i)
  {
    // Only the upper bound is checked here. A negative index is passed straight to elementAt.
    if (getCustomButtonCount() > i)
      return (Component) _buttons.elementAt(i);
    else
      return null;
  }



  /**
   * Returns the number of custom buttons currently added to the
   * dialog.
   * 
   */
  public int getCustomButtonCount()
  {
    return _buttons.size();
  }



  /**
   * Gets the default button identifier.
   * 
   * @see #setDefaultButton
   */
  public int getDefaultButton()
  {
    return _defaultButtonIndex;
  }



  /**
   * Returns the component that receives the initial
   * focus of the overall dialog.
   * @see #setInitialFocus
   */
  public Component getInitialFocus()
  {
    return _initialFocus;
  }
  
  /**
   * Returns the next component in focus order under top. It goes into a child container when
   * allowed, otherwise to the next sibling, climbing to parents as needed. It returns top once the
   * walk wraps past the end.
   */
  private Component getNextComponent(Component c, Container top, 
                                     boolean allowDescent,
                                     DefaultFocusManager manager)
  {
    Object next = null;

    // go down the tree to find focusable children.
    if ((allowDescent) &&
        (c.isVisible()) &&
        (!(c instanceof JComponent) ||
         !((JComponent) c).isManagingFocus()) &&
        (c instanceof Container && ((Container)c).getComponentCount() > 0))
    {
      c = manager.getFirstComponent((Container) c);
    }

    // go up/across the tree to find the next focus cycle child.
    else
    {
      Container p = c.getParent();
      Component nxt = manager.getComponentAfter(p, c);
      if (nxt != null)
          c = nxt;
      else
        if (p == top)
          c = top;
        else
          return getNextComponent(p, top, false, manager);
    }

    return c;
  }



  /**
   * Walk down the tree to find a component to start from if the initial
   * focus isn't set by the user.
   */
  final Component _getFirstFocusableComponent()
  {
    // If the content is focusable, just use that.
    Component content = getContent();

    // If the content itself can take focus, it is used and the tree walk is skipped.
    if (content != null &&
        content.isEnabled() &&
        content.isVisible() && 
        content.isFocusTraversable())
      return content;

    // Walk down the tree to find a component to start from.
    Container current = null;
    // With no content, or content that is not a Container, the search starts at the root pane.
    if (content instanceof Container)
      current = (Container) content;
    else
      current = getRootPane();

    Component firstComp;
    if (current.getComponentCount() == 0)
      firstComp = null;
    else
      firstComp = current.getComponent(0);

    if (firstComp == null)
      return null;

    DefaultFocusManager defFM = new DefaultFocusManager();
    HashSet hashSet = new HashSet();

    // Find the first component to layout.
    while (true)
    {
      firstComp = 
        getNextComponent(firstComp, current, true, defFM);

      if (firstComp == null)
        break;

      // This safety is here to prevent infinite recursion.
      if (!hashSet.add(firstComp))
      {
        firstComp = null;
        break;
      }

      // If we found it, stop.
      if ( firstComp.isVisible() && 
           firstComp.isFocusTraversable() &&
           firstComp.isEnabled())
        break;
    }

    return firstComp;
  }
  


  //
  // Initializers.
  //

  /**
   * Creates the Apply button if needed and adds it to the button bar.
   *
   */
  private void _addApply(ResourceBundle rsrc, DialogButtonBar bar)
  {
    if (_apply == null)
    {
      // Apply, Cancel and Help are created not default-capable. Only OK starts default-capable.
      String s = rsrc.getString(_KEY_APPLY);
      _apply = new JButton(StringUtils.stripMnemonic(s));
      _apply.setDefaultCapable(false);
      _apply.setMnemonic(StringUtils.getMnemonicKeyCode(s));
      _apply.setActionCommand(_KEY_APPLY);
      _apply.addActionListener(_listener);
      _apply.addFocusListener(_listener);
    }

    bar.add(_apply, DialogButtonBar.CONSTRAINT_APPLY);
  }



  /**
   * Creates the Cancel button if needed and adds it to the button bar.
   *
   */
  private void _addCancel(ResourceBundle rsrc, DialogButtonBar bar)
  {
    if (_cancel == null)
    {
      String s = rsrc.getString(_KEY_CANCEL);
      _cancel = new JButton(StringUtils.stripMnemonic(s));
      _cancel.setDefaultCapable(false);
      _cancel.setMnemonic(StringUtils.getMnemonicKeyCode(s));
      _cancel.setActionCommand(_KEY_CANCEL);
      _cancel.addActionListener(_listener);
      _cancel.addFocusListener(_listener);
    }

    bar.add(_cancel, DialogButtonBar.CONSTRAINT_CANCEL);
  }



  /**
   * Creates the Help button if needed and adds it to the button bar.
   *
   */
  private void _addHelp(ResourceBundle rsrc, DialogButtonBar bar)
  {
    if (_help == null)
    {
      String s = rsrc.getString(_KEY_HELP);
      _help = new JButton(StringUtils.stripMnemonic(s));
      _help.setDefaultCapable(false);
      _help.setMnemonic(StringUtils.getMnemonicKeyCode(s));
      _help.setActionCommand(_KEY_HELP);
      _help.addActionListener(_listener);
      _help.addFocusListener(_listener);
    }

    bar.add(_help, DialogButtonBar.CONSTRAINT_HELP);
  }



  /**
   * Creates the OK button if needed and adds it to the button bar.
   *
   */
  private void _addOk(ResourceBundle rsrc, DialogButtonBar bar)
  {
    if (_ok == null)
    {
      String s = rsrc.getString(_KEY_OK);
      _ok = new JButton(StringUtils.stripMnemonic(s));
      _ok.setDefaultCapable(true);
      _ok.setMnemonic(StringUtils.getMnemonicKeyCode(s));
      _ok.setActionCommand(_KEY_OK);
      _ok.addActionListener(_listener);
      _ok.addFocusListener(_listener);
    }

    bar.add(_ok, DialogButtonBar.CONSTRAINT_YES);
  }



  /**
   * Initialize internal strings and update buttons
   *    
   */
  private void _initStrings()
  {
    // Localization
    ResourceBundle rsrc =  
      ResourceBundle.getBundle(_RESOURCE, LocaleUtils.getDefaultableLocale(this));

    // Apply and Help always get fresh localized labels here. OK and Cancel do only while they
    // still use the default text.
    if (_ok != null && _isOKDefaulted)
    {
      String s = rsrc.getString(_KEY_OK);
      _ok.setText(StringUtils.stripMnemonic(s));
      _ok.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    }
    if (_apply != null)
    {
      String s = rsrc.getString(_KEY_APPLY);
      _apply.setText(StringUtils.stripMnemonic(s));
      _apply.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    }
    if (_cancel != null && _isCancelDefaulted)
    {
      String s = rsrc.getString(_KEY_CANCEL);
      _cancel.setText(StringUtils.stripMnemonic(s));
      _cancel.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    }
    if (_help != null)
    {
      String s = rsrc.getString(_KEY_HELP);
      _help.setText(StringUtils.stripMnemonic(s));
      _help.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    }
  }


  
  /**
   * Pack fix for KDE. Only to be executed on KDE.
   *    
   */
  private void _kdePackFix()
  {
    // Pack while temporarily resizable
    setResizable(true);
    // super.pack is called directly because this.pack would branch back into this fix.
    super.pack();
    setResizable(false);
  }



  /**
   * Registers escape key, F1 and the help key with the dialog.
   * 
   */
  private void _registerKeyboardActions()
  {
    JComponent rootPane = getRootPane();

    rootPane.registerKeyboardAction( _listener, _KEY_CANCEL, 
       KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                     JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // standardHelpAccelerator
    rootPane.registerKeyboardAction( _listener, _KEY_HELP, 
      KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                                     JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // help key
    rootPane.registerKeyboardAction( _listener, _KEY_HELP, 
      KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0),
                                     JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }



  /**
   * Removes the Apply button from the button bar.
   *
   */
  private void _removeApply(DialogButtonBar bar)
  {
    bar.remove(_apply);
  }

  /**
   * Removes the Cancel button from the button bar.
   *
   */
  private void _removeCancel(DialogButtonBar bar)
  {
    bar.remove(_cancel);
  }



  /**
   * Removes the Help button from the button bar.
   *
   */
  private void _removeHelp(DialogButtonBar bar)
  {
    bar.remove(_help);
  }
  


  /**
   * Removes the OK button from the button bar.
   *
   */
  private void _removeOk(DialogButtonBar bar)
  {
    bar.remove(_ok);
  }



  /**
   * Unregisters escape key, F1 and the help key with the dialog.
   * 
   */
  private void _unregisterKeyboardActions()
  {
    JComponent rootPane = getRootPane();

    // unregister everything!
    rootPane.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    // standardHelpAccelerator
    rootPane.unregisterKeyboardAction(
      KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
    // help key
    rootPane.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0));

  }


  /**
   * Removes the specified action listener so that it no longer receives 
   * action events from this selection panel.
   * 
   */
  public void removeActionListener(ActionListener l)
  {
    if (_actionListeners != null)
      _actionListeners.removeListener(l);
  }
  


  /**
   * Removes the specified custom button from the dialog.
   * 
   */
  public void removeCustomButton(Component c)
  {
    // Removing a component that is not present has no effect on the list.
    _bar.remove(c);
    _buttons.removeElement(c);
  }



  /**
   * Removes a PropertyChange listener from the dialog.
   * 
   */
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    if (_propertyChangeSupport != null)
      _propertyChangeSupport.removePropertyChangeListener(l);
  }



  /**
   * Removes a VetoableChange listener from the dialog.
   * 
   */
  public void removeVetoableChangeListener(VetoableChangeListener l)
  {
    if (_vetoableChangeSupport != null)
      _vetoableChangeSupport.removeVetoableChangeListener(l);
  }




  /**
   * Shows the dialog by making visible.
   * 
   * @return true if the dialog was not cancelled, false otherwise.
   */
  public boolean runDialog()
  {
    _initStrings();

    // Don't constrain the size of the new dialog
    _initialWidth = -1;
    _initialHeight = -1;

    // Pack the dialog and center
    pack();
    Component centerOver = getCenterOver();
    if (centerOver == null)
      centerOver = getParent();

    WindowUtils.centerWindow(this, centerOver);

    // Reset before showing. setVisible(true) blocks because the dialog is modal, and dismissDialog
    // sets the result while it is open.
    _cancelled = false;

    // The minimum size is taken after pack and centering, so processComponentEvent never lets the
    // dialog shrink below its packed size.
    _initialWidth = getWidth();
    _initialHeight = getHeight();
    
    setVisible(true);

    return !_cancelled;
  }

  

  /**
   * Adds,removes and reallocates buttons as necessary.
   *
   */
  public void setButtonMask(int buttonMask)
  {
    // This check only rejects masks above 15, the sum of all four flags. Lower values pass.
    if (buttonMask > (BUTTON_OK|BUTTON_CANCEL|BUTTON_HELP|BUTTON_APPLY))
      throw new IllegalArgumentException("Button Mask out of range");

    if (buttonMask == _buttonMask)
      return;

    // Remove any buttons that might no longer be necessary
    int toBeRemoved = _buttonMask & ~buttonMask;
    if ( (toBeRemoved & BUTTON_OK)   > 0)
      _removeOk(_bar);
    if ( (toBeRemoved & BUTTON_CANCEL) > 0)
      _removeCancel(_bar);
    if ( (toBeRemoved & BUTTON_HELP) > 0)
      _removeHelp(_bar);
    if ( (toBeRemoved & BUTTON_APPLY) > 0)
      _removeApply(_bar);

    // Set the new button mask
    _buttonMask = buttonMask;

    ResourceBundle rsrc = 
      ResourceBundle.getBundle(_RESOURCE, LocaleUtils.getDefaultableLocale(this));

    // Add new buttons, upating the mask.
    if ( (_buttonMask & BUTTON_OK)   > 0)
      _addOk(rsrc, _bar);
    if ( (_buttonMask & BUTTON_CANCEL) > 0)
      _addCancel(rsrc, _bar);
    if ( (_buttonMask & BUTTON_HELP) > 0)
      _addHelp(rsrc, _bar);
    if ( (_buttonMask & BUTTON_APPLY) > 0)
      _addApply(rsrc, _bar);

    // Only the content container is revalidated after the button bar changes.
    _contentContainer.revalidate();
  }

  /**
   * Set the mnemonic of the Cancel button.
   * 
   */
  public void setCancelButtonMnemonic(int mnemonic)
  {
    // Asking for a Cancel mnemonic when there is no Cancel button adds one to the mask first, so
    // _cancel is non-null on the next line.
    if (_cancel == null)
      setButtonMask(getButtonMask() | BUTTON_CANCEL);

    _cancel.setMnemonic(mnemonic);
  }



  /**
   * Sets the text of the CANCEL button.
   * 
   */
  public void setCancelButtonText(String text)
  {
    if (_cancel == null)
      setButtonMask(getButtonMask() | BUTTON_CANCEL);

    _cancel.setText(StringUtils.stripMnemonic(text));
    _cancel.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    // Clearing the flag stops _initStrings from overwriting this text with the resource string on
    // each runDialog.
    _isCancelDefaulted = false;
  }



  /**
   * Sets the Component this JEWTDialog should be centered over.  Used to
   * determine the location of this Dialog when it pops up.  By default,
   * the Dialog will be centered over its parent.  Set this if you want the
   * dialog to center over a different Component than the default, or
   * if the Dialog doesn't have a suitable parent already.
   * 
   */
  public void setCenterOver(Component centerOver)
  {
    _centerOver = centerOver;
  }



  /**
   * Sets the dialog content. The dialog has no content by default.
   * 
   */
  public void setContent(Component c)
  {
    // is the current content tabbed?
    boolean isTabbed = (getContent() instanceof JTabbedPane);

    // Remove all content from the dialog
    _contentContainer.removeAll();

    // Switching to a tabbed pane drops the gray pane and inner border so the tabs fill the center
    // directly. Switching back rebuilds a new GrayPane around the same container, so _pane always
    // wraps the container currently shown. Tabbed-to-tabbed and plain-to-plain only swap the
    // child.
    if ((c instanceof JTabbedPane) && !isTabbed)
    {
      // remove the container from the content pane
      Container dialogContentPane = getContentPane();
      dialogContentPane.remove(_pane);

      // place the content container in place of the pane
      dialogContentPane.add(BorderLayout.CENTER, _contentContainer);

      // remove the content container border
      _contentContainer.setBorder(null);
    }
    else if (isTabbed)
    {
      // remove the content container from the content pane
      Container dialogContentPane = getContentPane();
      dialogContentPane.remove(_contentContainer);

      // place the pane in place of the content container
      _pane = new GrayPane(_contentContainer);
      dialogContentPane.add(BorderLayout.CENTER, _pane);

      // place the border back;
      _contentContainer.setBorder(_sInnerBorder);
    }

    // Add the new content
    if (c != null)
      _contentContainer.add(BorderLayout.CENTER, c);
    
    _contentContainer.revalidate();
  }



  /**
   * Sets the default button. Indicates which of the four pre-defined buttons
   * (by value BUTTON_OK, BUTTON_CANCEL, BUTTON_HELP or BUTTON_APPLY) or no
   * button (by value BUTTON_NONE), should be made the default button. This
   * affects which button is made the root pane's default button and which has
   * {@link JButton#setDefaultCapable} called on it.
   * 
   * @see #BUTTON_NONE
   * @see #BUTTON_OK
   * @see #BUTTON_CANCEL
   * @see #BUTTON_HELP
   * @see #BUTTON_APPLY
   */
  public void setDefaultButton(int id)
  {
    // This is a range check only. Values inside 0..8, such as 3, pass the check and are treated
    // like BUTTON_NONE by the switch.
    if (id < BUTTON_NONE || id > BUTTON_APPLY)
      throw new IllegalArgumentException("Undefined button constant");

    // Calling again with the same id does nothing, even if the matching button was created later.
    // The constructors call this with BUTTON_OK after dialogInit, so at that point _ok exists only
    // when the mask included OK.
    if (id != _defaultButtonIndex)
    {
      // The old default gives up its default-capable flag before the new one gets it, so at most
      // one button is default-capable.
      JButton currentDefault = getRootPane().getDefaultButton();

      // Remove the default button's capability
      if (currentDefault != null)
        currentDefault.setDefaultCapable(false);

      switch (id)
      {
        case BUTTON_OK:
          _defaultButton = _ok;
          break;
        case BUTTON_CANCEL:
          _defaultButton = _cancel;
          break;
        case BUTTON_HELP:
          _defaultButton = _help;
          break;
        case BUTTON_APPLY:
          _defaultButton = _apply;
          break;
        default:
          _defaultButton = null;
          break;
      }

      _defaultButtonIndex = id;

      getRootPane().setDefaultButton(_defaultButton);

      if (_defaultButton != null)
        _defaultButton.setDefaultCapable(true);
    }
  }



  /**
   * Sets the component that receives the initial
   * focus of the overall dialog.
   * @see #getInitialFocus
   */
  public void setInitialFocus(Component c)
  {
    _initialFocus = c;
  }



  /**
   * Enabled or disable use to the Ok button.
   * 
   */
  public void setOKButtonEnabled(boolean enabled)
  {
    if (_ok != null)
      _ok.setEnabled(enabled);
  }



  /**
   * Sets the mnemonic of the OK button.
   * 
   */
  public void setOKButtonMnemonic(int mnemonic)
  {
    if (_ok == null)
      setButtonMask(getButtonMask() | BUTTON_OK);

    _ok.setMnemonic(mnemonic);
  }



  /**
   * Sets the text of the OK button.
   * 
   */
  public void setOKButtonText(String text)
  {
    if (_ok == null)
      setButtonMask(getButtonMask() | BUTTON_OK);

    _ok.setText(StringUtils.stripMnemonic(text));
    _ok.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    // Clearing the flag stops _initStrings from putting back the localized OK label.
    _isOKDefaulted = false;
  }



  /**
   * Sets the preferred size of the dialog.
   * 
   *
   * @param w The preferred width.
   * @param h The preferred height.
   */
  public void setPreferredSize(int w, int h)
  {
    _prefWidth = w;
    _prefHeight = h;
  }



  /**
   * Sets the preferred size of the dialog. A null size clears
   * the preferred size.
   * 
   */
  public final void setPreferredSize(Dimension size)
  {
    if (size == null)
      size = new Dimension(-1, -1);

    setPreferredSize(size.width, size.height);
  }
  

  //
  // Overloading super
  //
  /**
   * Returns the preffered size of the dialog. By default,
   * this method will call super.
   * 
   */
  public Dimension getPreferredSize()
  {
    // Either size set to -1 falls back to the computed preferred size. dialogInit starts with -1
    // and -1, and passing null to the Dimension setter does the same.
    if (_prefWidth == -1 || _prefHeight == -1)
      return super.getPreferredSize();
    return new Dimension(_prefWidth, _prefHeight);
  }



  /**
   * Returns true if the dialog was cancelled
   */
  public boolean isCancelled()
  {
    return _cancelled;
  }



  /**
   * Is this bean property change event stating that the JEWTDialog
   * was closed?
   *    
   */
  public static boolean isDialogClosingEvent(PropertyChangeEvent event)
  {
    String  name     = event.getPropertyName();
    Object  newVal   = event.getNewValue();
    Object  oldVal   = event.getOldValue();

    return (PROPERTY_CLOSED.equals(name) &&
            Boolean.TRUE.equals(newVal)  &&
            Boolean.FALSE.equals(oldVal));
  }



  /**
   * Checks whether the okButton is enabled or not
   * 
   */
  public boolean isOKButtonEnabled()
  {
    return (_ok != null) ? _ok.isEnabled() : false;
  }



  /**
   * Overloading super to handle the KDE fix.
   * 
   */
  public void pack()
  {
    // On Linux a non-resizable dialog is packed while temporarily resizable. A resizable dialog,
    // or any other platform, uses the normal pack.
    if (_IS_LINUX && !isResizable())
    {
      // run with kde fix.
      _kdePackFix();
    }
    else
      // Just call super
      super.pack();
  }


  /**
   * This method forwards an action event to all the registered listeners
   * of this dialog. An action event occurs when the user presses the
   * apply button.
   *     
   */
  protected void processActionEvent(ActionEvent ev)
  {
    if (_actionListeners == null)
      return;

    // Listeners are walked from an Enumeration; if there are none, the method returns.
    Enumeration listeners = _actionListeners.getListeners();
    if (listeners == null)
      return;

    switch (ev.getID())
    {
      case ActionEvent.ACTION_PERFORMED:
      while (listeners.hasMoreElements())
          ((ActionListener) listeners.nextElement()).actionPerformed(ev);
      break;

      default:
      break;
    }
  }
  


  protected void processComponentEvent(ComponentEvent ev)
  {
    super.processComponentEvent(ev);

    // Ensure that the dialog can't get smaller than its packed size
    if (ev.getID() != ComponentEvent.COMPONENT_RESIZED)
      return;
    
    int currentWidth = getWidth();
    int newWidth     = getWidth(); // same as current until we hear otherwise

    int currentHeight = getHeight();
    int newHeight     = getHeight(); // same as current until we hear otherwise

    // A value of -1 means no lower bound. runDialog clears both to -1 before pack and sets them to
    // the packed size afterwards, so a packed 300x200 dialog resized to 250x240 is pushed back to
    // 300x240.
    if (_initialWidth != -1)
      newWidth = Math.max(_initialWidth, newWidth);
    if (_initialHeight != -1)
      newHeight = Math.max(_initialHeight, newHeight);

    // setSize is called only when a dimension actually grew. This keeps the resize event it raises
    // from calling setSize again and looping.
    if (currentWidth != newWidth || currentHeight != newHeight)
      setSize(newWidth, newHeight);
  }



  /**
   * Handles basic events.
   *    
   */
   protected void processEvent(AWTEvent ev)
  {
    // All events that fire at the dialog level:
    if (ev instanceof ActionEvent)
    {
      // ActionEvents stop here and go only to the listeners added through addActionListener. They
      // never reach the superclass event path.
      processActionEvent((ActionEvent) ev);
      return;

    }

    super.processEvent(ev);
  }

  
  
  /**
   * Fired on window cancels.
   */
  protected void processWindowEvent(WindowEvent ev)
  {
    super.processWindowEvent(ev);
    // The window close box is treated as Cancel, so runDialog returns false.
    if (ev.getID() == WindowEvent.WINDOW_CLOSING)
      dismissDialog(true);
  }
  
  
  /**
   * UI listener for the class.
   */
  private class UIListener 
          implements ActionListener,
                     FocusListener
  {
    UIListener()
    {
    }

    //
    // ActionListener impl.
    //
    public void actionPerformed(ActionEvent ev)
    {
      // Get the command
      String cmd = ev.getActionCommand();

      // process the event
      if (_KEY_OK.equals(cmd))
        dismissDialog(false);
      else if (_KEY_APPLY.equals(cmd))
        // fire the apply action event.
          processEvent(new ActionEvent(JEWTDialog.this, 
                                       ActionEvent.ACTION_PERFORMED,
                                       ACTION_APPLY));

      else if (_KEY_CANCEL.equals(cmd))
        dismissDialog(true);

      else if (_KEY_HELP.equals(cmd))
        // show help for the content.
        fireHelpEvent();
    }


    //
    // FocusListener impl
    //

    /**
     * DefaultButton becomes default button if the button receives focus
     *
     */
    public void focusGained(FocusEvent ev)
    {
      // The cast assumes only JButtons register this listener as a focus listener. Only the four
      // standard buttons are given it here.
      JButton defaultButton = getRootPane().getDefaultButton();
      JButton focusRecipient = (JButton) ev.getSource();
    
      // Only if we have a new default button
      if(defaultButton != focusRecipient)
      {
      
        // the former default button oughtn't be default capable any more
        if (defaultButton != null)
          defaultButton.setDefaultCapable(false);
        
        // the newly receiving focus button ought to become default capable
        focusRecipient.setDefaultCapable(true);
        getRootPane().setDefaultButton(focusRecipient);
      }
    }


    /**
     * The dialog's default button becomes the default again when a
     * button permanently loses focus. Again, only if it's not already
     * the default.
     *
     */
    public void focusLost(FocusEvent ev)
    {
      // Temporary focus loss is ignored.
      if (ev.isTemporary())
        return;

      // the losing focus button ought to be default-incapacitated now.
      JButton focusLoser = (JButton) ev.getSource();
      // Returns default status to the button chosen through setDefaultButton, not to whatever
      // button was default before focus moved. A null _defaultButton leaves the root pane with no
      // default.
      if (focusLoser != _defaultButton)
      {
        focusLoser.setDefaultCapable(false);

        // reverst to the previous default-status
        getRootPane().setDefaultButton(_defaultButton);

        if (_defaultButton != null)
          _defaultButton.setDefaultCapable(true);
      }
    }
  }  // end of class UIListener
}
