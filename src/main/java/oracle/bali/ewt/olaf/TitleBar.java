/*
 * Builds and drives a Swing title bar for a JInternalFrame. It has a system-menu icon on the west,
 * a bold title label and a dotted caption strip in the center, and minimize, restore, maximize and
 * close buttons on the east. The constructor creates the children, attaches mouse and action
 * listeners to them, and then syncs colors, button visibility, icon and title from the frame.
 * After that, frame property changes and activation of the owning window keep the bar in sync.
 * Left presses on the label or caption arm the caption, which draws its dots inset, and are also
 * re-sent to the bar or to the desktop icon. The system menu's popup and a right-click popup are
 * both filled by SMLoader, which refreshes their text and enabled state each time they open.
 */
package oracle.bali.ewt.olaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.AndOrStatePainterSwitcher;
import oracle.bali.ewt.painter.FixedAlignmentPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.IconPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextComponent;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.util.WindowUtils;

/*-***************************************************************************
** TitleBar
** Title bar
*****************************************************************************-*/

final class TitleBar extends  PaintContextComponent implements
PropertyChangeListener, WindowListener
{

  /**
   * Frame whose state the bar shows and changes. Almost every handler reads it through __getFrame
   * at event time. removeNotify sets it to null once the bar has no parent.
   */
  private JInternalFrame _frame;
  /**
   * Top-level window the bar listens to for activation changes. It is set on the first addNotify
   * that finds a window and cleared in removeNotify.
   */
  private Window _window;

  private JLabel        _titleLabel;
  private CaptionComp   _captionComp;
  /**
   * True from a left press on the label or caption until the next release. CaptionComp turns it
   * into paint-state bit 2.
   */
  private boolean  _armed;

  private JMenuBar       _systemMenuBar;
  private JMenu          _systemMenu;
  private JButton        _minimizeButton;
  private JButton        _maximizeButton;
  private JButton        _restoreButton;
  private JButton        _closeButton;


  // Bundle name for system menu messages
  static final String _SYSTEM_MENU_BUNDLE_NAME =
    "oracle.bali.ewt.olaf.resource.OLAFBundle";

  /**
   * Keys looked up in the system-menu bundle. Each value may carry a mnemonic marker, which
   * _loadMessage strips from the text and turns into the item's mnemonic key code.
   */
  static final String _RESTORE_KEY  = "SYSTEMMENU.RESTORE";
  static final String _MOVE_KEY     = "SYSTEMMENU.MOVE";
  static final String _RESIZE_KEY   = "SYSTEMMENU.RESIZE";
  static final String _MINIMIZE_KEY = "SYSTEMMENU.MINIMIZE";
  static final String _MAXIMIZE_KEY = "SYSTEMMENU.MAXIMIZE";
  static final String _CLOSE_KEY    = "SYSTEMMENU.CLOSE";

  /**
   * Paint fill
   */
  private Painter _sCaptionFill =
    new AndOrStatePainterSwitcher(
      new FixedBorderPainter(
        new FixedAlignmentPainter(
          new Tile(), 0.0f, 0.5f
        ), 0, 8, 0, 0
      ), null,
      4, 0, 0, 0
    );
  /**
   * One static painter instance serves all four buttons of every title bar, through _createButton.
   */
  private static final Painter _sButtonPainter =
    new OracleButtonPainter(new IconPainter(), true, true, false);

  /**
   * Constructor
   */
  public TitleBar(JInternalFrame frame)
  {
    _frame = frame;

    // create border
    setBorder(new BorderAdapter(
                new FixedBorderPainter(null, 0, 0, 2, 0, true, true))
    );

    // create components
    _createComponents();

    // add listeners
    _addListeners();

    // update active state -- ensures matching colors
    _updateActiveState();
    // These calls need both the components and the frame, so they run last. Together they make a
    // newly built bar match the frame before any property change arrives.
    _updateButtons();
    _updateFrameIcon();
    _updateTitle();

    _titleLabel.setFont(new Font("Dialog", Font.BOLD, 12));
  }

  /**
   * Returns frame
   */
  final JInternalFrame __getFrame()
  {
    return _frame;
  }

  /**
   * Returns system menu
   */
  final JMenu __getSystemMenu()
  {
    return _systemMenu;
  }

  /**
   * Adds listeners for title bar
   */
  private void _addListeners()
  {
    // external property changes -- repaints for active state
    _frame.addPropertyChangeListener(this);

    // Any release disarms, so the caption dots look pressed only while the button is held.
    Armer armer = new Armer(this);
    _titleLabel.addMouseListener(armer);
    _captionComp.addMouseListener(armer);

    // redispatches mouse events to titlebar for window moving
    Redispatcher redispatcher = new Redispatcher();
    // Without these forwards, presses and drags that land on the label or caption would never
    // reach listeners on the bar itself, which see only the bar's exposed area.
    _titleLabel.addMouseListener(redispatcher);
    _titleLabel.addMouseMotionListener(redispatcher);
    _captionComp.addMouseListener(redispatcher);
    _captionComp.addMouseMotionListener(redispatcher);

    // sets up system menu popup (for hot-key)
    new SMLoader(_systemMenu.getPopupMenu());

    // Maximizer also listens on the bar. Because label and caption presses are forwarded to the
    // bar, one double-click can reach it twice, and Maximizer.mousePressed filters the duplicate.
    Maximizer maximizer = new Maximizer(this);
    _titleLabel.addMouseListener(maximizer);
    _captionComp.addMouseListener(maximizer);
    addMouseListener(maximizer);
    _maximizeButton.addActionListener(maximizer);

    Minimizer minimizer = new Minimizer();
    _minimizeButton.addActionListener(minimizer);

    Restorer restorer = new Restorer();
    _restoreButton.addActionListener(restorer);

    // On the system menu, Closer turns a left double-click on the frame icon into a close.
    Closer closer = new Closer(this);
    _closeButton.addActionListener(closer);
    _systemMenu.addMouseListener(closer);

    // Handles popup triggers over the label and caption, which Redispatcher does not forward
    // because it passes on left-button events only.
    SystemMenuDisplayer displayer = new SystemMenuDisplayer(this);
    _titleLabel.addMouseListener(displayer);
    _captionComp.addMouseListener(displayer);
  }

  /**
   * Creates a title bar button
   */
  private JButton _createButton(String iconKey)
  {
    // Every button shares _sButtonPainter, takes its icon from the UI defaults under iconKey and
    // never takes focus. Its background is cleared here and cleared again in each _updateButtons.
    JButton button = new PainterButton(_sButtonPainter);
    button.setIcon(getUIDefaults().getIcon(iconKey));
    button.setFocusable(false);
    button.setBackground(null);
    return button;
  }

  /**
   * Creates components
   */
  private void _createComponents()
  {
    // create system menu
    JComponent systemBar = _createSystemMenu();

    // create title components
    _titleLabel   = new JLabel();
    _captionComp  = new CaptionComp(this);

    // The label keeps its preferred width on the west, and the caption strip stretches over the
    // remaining width.
    JComponent title = new JPanel(new BorderLayout());

    title.add("West", _titleLabel);
    title.add("Center", _captionComp);

    // create buttons

    _minimizeButton = _createButton("InternalFrame.iconifyIcon");
    _restoreButton  = _createButton("InternalFrame.minimizeIcon");
    _maximizeButton = _createButton("InternalFrame.maximizeIcon");
    _closeButton    = _createButton("InternalFrame.closeIcon");

    // Zero gaps pack the buttons edge to edge. Hidden buttons take no space, so the order of the
    // adds below is the on-screen order of the visible ones.
    JComponent buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    buttons.add(_minimizeButton);
    buttons.add(_restoreButton);
    buttons.add(_maximizeButton);
    buttons.add(_closeButton);


    setLayout(new BorderLayout());
    add("West", systemBar);
    add("Center", title);
    add("East", buttons);
  }

  /**
   * Returns the system menu bar, containing the system menu icon,
   * based on the frame icon
   */
  private JMenuBar _createSystemMenu()
  {
    _systemMenu = new ImageMenu();
    // Sets '-' as the system menu's mnemonic.
    _systemMenu.setMnemonic('-');

    _systemMenuBar = new JMenuBar();
    // The bar is transparent, so the title bar's background shows around the icon.
    _systemMenuBar.setOpaque(false);
    _systemMenuBar.setBorder(new BorderAdapter(
                               new FixedBorderPainter(null, 0, 0, 0, 2, true))
    );
    _systemMenuBar.add(_systemMenu);
    return _systemMenuBar;
  }

  /**
   * Returns true if active
   */
  private boolean _isActive()
  {
    // Tests only whether the bit with value 4 is clear in the bar's paint state.
    // _updateActiveState combines this with the frame's selection.
    return ((getPaintContext().getPaintState() & 4) ==
            0);
  }

  /**
   * Updates is active state
   */
  private void _updateActiveState()
  {
    // update active (colors) when selection changes
    JInternalFrame frame = __getFrame();
    // For example, a selected frame whose paint state has bit 4 set still gets the inactive
    // colors.
    boolean isActive = frame.isSelected() && _isActive();
    String bkey = (isActive ?
                   "InternalFrame.activeTitleBackground" :
                   "InternalFrame.inactiveTitleBackground");
    UIDefaults defaults = getUIDefaults();
    Color bcolor = defaults.getColor(bkey);
    setBackground(bcolor);

    String fkey = (isActive ?
                   "InternalFrame.activeTitleForeground" :
                   "InternalFrame.inactiveTitleForeground");
    Color fcolor = defaults.getColor(fkey);
    _titleLabel.setForeground(fcolor);

    // repaint icon so that it matches up
    if (frame.isIcon())
      frame.getDesktopIcon().repaint();
  }

  /**
   * Updates buttons to match window state
   */
  private void _updateButtons()
  {
    JInternalFrame frame = __getFrame();
    boolean iconified = frame.isIcon();
    boolean maximum   = frame.isMaximum();

    // Trace for a maximized frame that is iconifiable, maximizable and closable but not iconified:
    // minimize is shown, restore is shown, maximize is hidden and close is shown. An iconified
    // frame hides minimize and shows restore instead.
    _minimizeButton.setVisible(frame.isIconifiable() && !iconified);
    _restoreButton.setVisible(iconified || maximum);
    _maximizeButton.setVisible(frame.isMaximizable() && !maximum);
    _closeButton.setVisible(frame.isClosable());

    // clear button backgrounds
    _minimizeButton.setBackground(null);
    _restoreButton.setBackground(null);
    _maximizeButton.setBackground(null);
    _closeButton.setBackground(null);
  }

  /**
   * Updates frame icon
   */
  private void _updateFrameIcon()
  {
    Icon icon = __getFrame().getFrameIcon();
    _systemMenu.setIcon(icon);
    // With no frame icon, the whole system-menu bar is hidden. The west slot then collapses and
    // the system menu has no visible anchor.
    _systemMenuBar.setVisible(icon != null);
  }

  /**
   * Updates title
   */
  private void _updateTitle()
  {
    String title = __getFrame().getTitle();
    // The comparison is by reference, so setText is skipped only when the label already holds the
    // very same String instance.
    if (title != _titleLabel.getText())
      _titleLabel.setText(title);
  }

  /**
   * notifies
   */
  public void addNotify()
  {
    super.addNotify();

    // The null check stops the listener being added twice across repeated addNotify calls. If no
    // window is found, a later addNotify tries again.
    if (_window == null)
    {
      _window = WindowUtils.getWindow(this);
      if (_window != null)
        _window.addWindowListener(this);
    }
  }


  /**
   * Laysout
   */
  public void doLayout()
  {
    // Re-checking visibility at layout time picks up changes to the closable, iconifiable and
    // maximizable flags, which propertyChange does not watch. It runs before super.doLayout so
    // that hidden buttons take no space.
    _updateButtons();
    super.doLayout();
  }

  /**
   * Returns true if armed
   */
  public boolean isArmed()
  {
    return _armed;
  }

  /**
   * Paint the component background
   */
  protected void paintComponent(Graphics g)
  {
    // Fills the whole bar with the background chosen by _updateActiveState, then restores the
    // previous graphics color.
    Color c = g.getColor();
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(c);
  }

  /**
   * Listens for property changes
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    String name = evt.getPropertyName();

    // Each watched property triggers exactly one update, and other properties are ignored. A
    // "menuBar" change is routed to the icon update too.
    if (name.equals("selected"))
      _updateActiveState();
    else if (name.equals("title"))
      _updateTitle();
    else if (name.equals("frameIcon")
             || name.equals("menuBar"))
      _updateFrameIcon();
    else if (name.equals("maximum")
             || name.equals("icon"))
      _updateButtons();
  }

  /**
   * Removes listeners
   */
  public void removeNotify()
  {
    super.removeNotify();

    JInternalFrame frame = __getFrame();
    Container parent = getParent();

    // The frame listener and the frame reference are dropped only when the bar itself has been
    // removed from its parent, not when removeNotify comes from an ancestor leaving the hierarchy.
    // The window listener is dropped either way and found again on the next addNotify.
    if (frame != null && parent == null)
    {
      frame.removePropertyChangeListener(this);
      _frame = null;
    }

    if (_window != null)
    {
      _window.removeWindowListener(this);
      _window = null;
    }
  }

  /**
   * Sets armed
   */
  public void setArmed(boolean val)
  {
    // Repaints only on an actual change. Repainting the bar also repaints the caption, whose
    // getPaintState reads isArmed.
    if (val != _armed)
    {
      _armed = val;
      repaint();
    }
  }

  /**
   * Windows listener
   */
  public void windowActivated(WindowEvent e)
  {
    // keep title colors in sync with window activation
    _updateActiveState();
  }

  public void windowClosed(WindowEvent e)
  {
  }

  public void windowClosing(WindowEvent e)
  {
  }

  public void windowDeactivated(WindowEvent e)
  {
    // keep title colors in sync with window activation
    _updateActiveState();
  }

  public void windowDeiconified(WindowEvent e)
  {
  }

  public void windowIconified(WindowEvent e)
  {
  }

  public void windowOpened(WindowEvent e)
  {
  }

  /*======================================================================
  ** Armer
  ======================================================================*/
  private static class Armer extends MouseAdapter
  {
    /**
     * Member(s)
     */
    private final TitleBar titleBar;

    /**
     * Constructor
     */
    Armer(TitleBar parent)
    {
      titleBar = parent;
    }

    /**
     * Arms title bar on left press
     */
    public void mousePressed(MouseEvent evt)
    {
      // Only a left press arms, but any release disarms. A right-button release during a left drag
      // therefore also clears the armed state.
      if (SwingUtilities.isLeftMouseButton(evt))
        titleBar.setArmed(true);
    }

    /**
     * Disarms title bar on release
     */
    public void mouseReleased(MouseEvent evt)
    {
      titleBar.setArmed(false);
    }
  }

  /*======================================================================
  ** CaptionComp
  ======================================================================*/
  private static class CaptionComp extends PaintContextComponent
  {
    /**
     * Member(s)
     */
    private final TitleBar titleBar;

    /**
     * Contstructor
     */
    CaptionComp(TitleBar parent)
    {
      titleBar = parent;
    }

    /**
     * Returns min size
     */
    public Dimension getMinimumSize()
    {
      // Both size methods size the strip by the shared caption painter's preferred size for this
      // component's paint context.
      return titleBar._sCaptionFill.getPreferredSize(getPaintContext());
    }

    protected int getPaintState()
    {
      // Adds bit 2 while the bar is armed. Tile reads the same bit to decide whether its dots are
      // drawn inset.
      int state = super.getPaintState();

      // armed state
      if (titleBar.isArmed())
        state |= 2;

      return state;
    }

    /**
     * Returns preferred size
     */
    public Dimension getPeferredSize()
    {
      return titleBar._sCaptionFill.getPreferredSize(getPaintContext());
    }

    /**
     * Paints component
     */
    protected void paintComponent(Graphics g)
    {
      // paint caption
      Dimension size = getSize();
      titleBar._sCaptionFill.paint(getPaintContext(), g, 0, 0, size.width,
                                    size.height);
    }
  }

  /*======================================================================
  ** Closer
  ======================================================================*/
  private static class Closer extends MouseAdapter implements ActionListener
  {
    /**
     * Member(s)
     */
    private final TitleBar titleBar;

    /**
     * Constructor
     */
    Closer(TitleBar parent)
    {
      titleBar = parent;
    }

    /**
     * Closes frame
     */
    private void _close()
    {
      JInternalFrame frame = titleBar.__getFrame();

      // A frame that is not closable ignores the request. A veto from the frame's listeners leaves
      // it open, and nothing is reported.
      if (frame.isClosable())
      {
        try
        {
          frame.setClosed(true);
        }
        catch (PropertyVetoException e)
        {
        }
      }
    }

    /**
     * ActionListener implementation
     */
    public void actionPerformed(ActionEvent evt)
    {
      _close();
    }

    /**
     * MouseListener hook -- checks for closing on double-click
     */
    public void mousePressed(MouseEvent evt)
    {
      // Hides the system menu's popup first, because the first press of the double-click on the
      // menu icon can already have opened it.
      if (evt.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(evt))
      {
        titleBar.__getSystemMenu().setPopupMenuVisible(false);
        _close();
      }
    }
  }

  /*======================================================================
  ** ImageMenu
  ======================================================================*/
  private static class ImageMenu extends JMenu
  {
    /**
     * Constructor
     */
    ImageMenu()
    {
      super();
    }

    /**
     * Returns mins size
     */
    @Override
    public Dimension getMinimumSize()
    {
      Icon icon = getIcon();

      // Sized exactly to the icon, or 0x0 with none. getPreferredSize returns the same, so the
      // menu takes only the icon's space in the bar.
      if (icon != null)
        return new Dimension(icon.getIconWidth(), icon.getIconHeight());
      else
        return new Dimension(0, 0);
    }

    /**
     * Returns preferred size
     */
    @Override
    public Dimension getPreferredSize()
    {
      return getMinimumSize();
    }

    /**
     * Paint component
     */
    @Override
    protected void paintComponent(Graphics g)
    {
      Icon icon = getIcon();
      // Paints only the icon, at the origin. No text, selection highlight or menu border is drawn.
      if (icon != null)
        icon.paintIcon(this, g, 0, 0);
    }
  }

  /*======================================================================
  ** Maximizer
  ======================================================================*/
  private static class Maximizer extends MouseAdapter implements ActionListener
  {
    /**
     * Member(s)
     */
    private final TitleBar titleBar;

    /**
     * Construcotr
     */
    Maximizer(TitleBar parent)
    {
      titleBar = parent;
    }

    /**
     * Sets maximum state
     *
     * @param val true if maximum
     */
    private void _setMaximum(boolean val)
    {
      JInternalFrame frame = titleBar.__getFrame();

      try
      {
        // A veto leaves the maximum state unchanged, with no error shown.
        frame.setMaximum(val);
      }
      catch (PropertyVetoException e)
      {
      }
    }

    /**
     * Maximizes frame
     */
    public void actionPerformed(ActionEvent evt)
    {
      // The button and the system-menu item only ever maximize. Going back happens through a
      // double-click or Restorer.
      _setMaximum(true);
    }

    /**
     * Listens for double-click
     */
    public void mousePressed(MouseEvent evt)
    {
      // Presses on the label or caption are also redispatched to the title bar, so only the title
      // bar's copy toggles unless the frame is iconified.
      if (evt.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(evt)
          && (evt.getComponent() == titleBar || titleBar.__getFrame().isIcon()))
        _setMaximum(!titleBar.__getFrame().isMaximum());
    }
  }

  /*======================================================================
  ** Minimizer
  ======================================================================*/
  private class Minimizer implements ActionListener
  {
    /**
     * Constructor
     */
    Minimizer()
    {
    }

    /**
     * Minimizes component
     */
    public void actionPerformed(ActionEvent evt)
    {
      try
      {
        // Inner class, so the frame is read from the enclosing bar when the event fires. A veto
        // leaves the frame as it was.
        __getFrame().setIcon(true);
      }
      catch (PropertyVetoException e)
      {
      }
    }
  }

  /*======================================================================
  ** Redispatcher
  ======================================================================*/
  private class Redispatcher implements MouseListener, MouseMotionListener
  {
    /**
     * Constructor
     */
    Redispatcher()
    {
    }

    /**
     * Remaps & redispatches mouse event
     */
    private void _redispatch(MouseEvent evt)
    {
      // Only left-button events are forwarded. Right-button presses stay with the label or
      // caption, where SystemMenuDisplayer handles popups.
      if (!SwingUtilities.isLeftMouseButton(evt))
        return;

      JInternalFrame frame  = __getFrame();
      // While iconified, events go to the frame's desktop icon instead of the bar, in the icon's
      // coordinates.
      Component      source = (frame.isIcon()
                               ? frame.getDesktopIcon()
                               : TitleBar.this);

      // convert point to parent coordinates
      Point p = SwingUtilities.convertPoint(evt.getComponent(),
                                            evt.getX(), evt.getY(), source);

      // create and dispatch new event
      MouseEvent revt = new MouseEvent(source, evt.getID(), evt.getWhen(),
                                       evt.getModifiers(),
                                       p.x, p.y, evt.getClickCount(),
                                       evt.isPopupTrigger());
      // The new event keeps the original time, modifiers, click count and popup flag; only the
      // source and position change. For example, a press at (5,3) in the caption, when the
      // caption's origin lies at (40,0) in the bar, arrives at the bar as (45,3).
      source.dispatchEvent(revt);
    }

    /**
     * MouseListener implementation
     */
    public void mouseClicked(MouseEvent evt)
    {
      _redispatch(evt);
    }

    public void mouseEntered(MouseEvent evt)
    {
    }

    public void mouseExited(MouseEvent evt)
    {
    }

    public void mousePressed(MouseEvent evt)
    {
      _redispatch(evt);
    }

    public void mouseReleased(MouseEvent evt)
    {
      _redispatch(evt);
    }

    /**
     * MouseMotionListener implementation
     */
    public void mouseDragged(MouseEvent evt)
    {
      _redispatch(evt);
    }

    public void mouseMoved(MouseEvent evt)
    {
    }
  }

  /*======================================================================
  ** Restorer
  ======================================================================*/
  private class Restorer implements ActionListener
  {
    /**
     * Constructor
     */
    Restorer()
    {
    }

    /**
     * Restores
     */
    public void actionPerformed(ActionEvent evt)
    {
      JInternalFrame frame = __getFrame();

      try
      {
        // A maximized frame is un-maximized first. Only a frame that is not maximized is
        // deiconified, so one action undoes one state.
        if (frame.isMaximum())
          frame.setMaximum(false);
        else if (frame.isIcon())
          frame.setIcon(false);
      }
      catch (PropertyVetoException e)
      {
      }
    }
  }

  /*======================================================================
  ** SMLoader
  ======================================================================*/
  private class SMLoader implements PopupMenuListener
  {
    /**
     * Member(s)
     */
    private JMenuItem _restoreItem = new JMenuItem();
    private JMenuItem _moveItem;
    private JMenuItem _resizeItem;
    private JMenuItem _minimizeItem;
    private JMenuItem _maximizeItem;
    private JMenuItem _closeItem;

    /**
     * Locale whose bundle strings the items currently show. It is null until the first load, so
     * the first showing always loads text.
     */
    private Locale _menuLocale;          // messages for this locale

    /**
     * Constructor
     */
    public SMLoader(JPopupMenu menu)
    {
      // add restore
      menu.add(_restoreItem);

      // add move
      _moveItem = new JMenuItem();
      menu.add(_moveItem);

      // add resize
      _resizeItem = new JMenuItem();
      menu.add(_resizeItem);

      // add minimize
      _minimizeItem = new JMenuItem();
      menu.add(_minimizeItem);

      // add maximize
      _maximizeItem = new JMenuItem();
      menu.add(_maximizeItem);

      menu.addSeparator();

      // add close
      _closeItem = new JMenuItem();
      // Ctrl+F4, matched on key release, is the close item's accelerator.
      _closeItem.setAccelerator(
        KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.CTRL_MASK, true));
      menu.add(_closeItem);

      // add listeners for selection
      _restoreItem.addActionListener(new Restorer());
      // Each item gets its own new handler instance. Move and resize get none and are always
      // disabled in _updateEnabled.
      _minimizeItem.addActionListener(new Minimizer());
      _maximizeItem.addActionListener(new Maximizer(TitleBar.this));
      _closeItem.addActionListener(new Closer(TitleBar.this));

      // Because this listener is registered, every showing refreshes the text when the locale has
      // changed, and always recomputes which items are enabled.
      menu.addPopupMenuListener(this);
    }

    /**
     * Loads message from bundle to button
     */
    private void _loadMessage(ResourceBundle bundle,
                              JMenuItem item,
                              String key)
    {
      // The item text is the bundle value with its mnemonic marker removed. The mnemonic key code
      // comes from the same value.
      String val = bundle.getString(key);
      if (val != null)
      {
        item.setText(StringUtils.stripMnemonic(val));
        item.setMnemonic(StringUtils.getMnemonicKeyCode(val));
      }
    }

    /**
     * Updates enabled state of items based on frame
     */
    private void _updateEnabled()
    {
      JInternalFrame frame = __getFrame();
      boolean iconified = frame.isIcon();
      boolean maximum   = frame.isMaximum();

      _restoreItem.setEnabled(iconified || maximum);
      _moveItem.setEnabled(false);    // move and resize are not
      _resizeItem.setEnabled(false);  // supported from the menu
      _minimizeItem.setEnabled(frame.isIconifiable() && !iconified);
      _maximizeItem.setEnabled(frame.isMaximizable() && !maximum);
      _closeItem.setEnabled(frame.isClosable());
    }

    /**
     * Updates message in menu from resource bundle
     */
    private void _updateMessages()
    {
      // Uses the title bar's locale, since SMLoader is an inner class, and falls back to the JVM
      // default.
      Locale locale = getLocale();
      if (locale == null)
        locale = Locale.getDefault();

      // nothing to do here?
      if (locale.equals(_menuLocale))
        return;

      // attempt to access bundle
      ResourceBundle bundle =
        ResourceBundle.getBundle(_SYSTEM_MENU_BUNDLE_NAME, locale);

      if (bundle != null)
      {
        _loadMessage(bundle, _restoreItem,  _RESTORE_KEY);
        _loadMessage(bundle, _moveItem,     _MOVE_KEY);
        _loadMessage(bundle, _resizeItem,   _RESIZE_KEY);
        _loadMessage(bundle, _minimizeItem, _MINIMIZE_KEY);
        _loadMessage(bundle, _maximizeItem, _MAXIMIZE_KEY);
        _loadMessage(bundle, _closeItem,    _CLOSE_KEY);

        // The locale is recorded only after all six items are loaded. Later showings in the same
        // locale then skip the bundle lookup.
        _menuLocale = locale;
      }
    }

    /**
     * PopupMenuListener implementation
     */
    public void popupMenuCanceled(PopupMenuEvent e)
    {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
      // Text is loaded before the enabled states are set, and both are done before the popup
      // appears.
      _updateMessages();
      _updateEnabled();
    }
  }

  /*======================================================================
  ** Tile
  ======================================================================*/
  private static class Tile extends AbstractPainter
  {
    /**
     * Draws dot in tile
     */
    private void _drawDot(Graphics g, int x, int y, Color dark, Color light,
                          boolean inset)
    {
      // Each dot lies in a 4x4 cell at (x,y). Inset draws dark pixels at the top-left and light
      // ones at the bottom-right, so the dot looks pressed in. Raised swaps the sides: light at
      // (x+1..x+2,y+1) and (x+1,y+2), dark at (x+2,y+3) and (x+3,y+2).
      if (inset)
      {
        g.setColor(dark);
        g.drawLine(x + 1, y,     x + 1, y);
        g.drawLine(x,     y + 1, x,     y + 1);

        g.setColor(light);
        g.drawLine(x + 2, y + 1, x + 2, y + 1);
        g.drawLine(x + 1, y + 2, x + 2, y + 2);
      }
      else
      {
        g.setColor(dark);
        g.drawLine(x + 2, y + 3, x + 2, y + 3);
        g.drawLine(x + 3, y + 2, x + 3, y + 2);

        g.setColor(light);
        g.drawLine(x + 1, y + 1, x + 2, y + 1);
        g.drawLine(x + 1, y + 2, x + 1, y + 2);
      }
    }

    /**
     * Constructor
     */
    Tile()
    {
    }

    /**
     * Returns min size
     */
    public Dimension getMinimumSize(PaintContext ctx)
    {
      // A height of 12 holds three 4-pixel dot rows, at y, y+4 and y+8. A width of zero lets the
      // strip shrink to nothing.
      return new Dimension(0, 12);
    }

    /**
     * Returns repaint flags
     */
    public int getRepaintFlags(PaintContext ctx)
    {
      return 2;
    }

    /**
     * Returns size
     */
    public Dimension getSize(PaintContext ctx, int width, int height)
    {
      Dimension min = getMinimumSize(ctx);
      // Keeps any requested width but fixes the height at the 12-pixel minimum.
      return new Dimension(width, min.height);
    }

    /**
     * Paints
     */
    public void paint(PaintContext ctx, Graphics g,
                      int x, int y, int width, int height)
    {
      UIDefaults defaults = ctx.getPaintUIDefaults();
      Color dark  = Color.black;
      // Dark is always black, and light comes from the "normalIntensity" UI default.
      Color light = defaults.getColor("normalIntensity");

      // use inset when armed
      int state = ctx.getPaintState();
      boolean inset = ((state & 2) != 0);


      // x1 is the last pixel column. Dots are drawn only where enough columns remain before it.
      int x1 = x + width - 1;

      // align tiles to a 4 pixel grid
      if ((x % 4) != 0)
        x -= (x % 4);

      // Trace for x=5, width=30: x1=34 and x snaps back to 4. At i=4 a center dot is drawn, since
      // 30 >= 8. At i=8 top and bottom dots are drawn. The pattern alternates until i=32, where
      // only 2 columns remain, fewer than the 4 needed, so nothing is drawn.
      for (int i = x; i < x1; i += 4)
      {
        // center tiles
        if ((i % 8) == 0)
        {
          // Columns on multiples of 8 get top and bottom dots, and the columns between get center
          // dots. This gives a staggered pattern, and partial cells at the right end are skipped.
          if ((x1 - i) >= 4)
          {
            // top dot
            _drawDot(g, i, y, dark, light, inset);

            // bottom dot
            _drawDot(g, i, y + 8, dark, light, inset);
          }
        }
        else  // dots between the columns
        {
          // center dot
          if ((x1 - i) >= 8)
            _drawDot(g, i, y + 4, dark, light, inset);
        }
      }
    }
  }

  /*======================================================================
  ** SystemMenuDisplayer
  ======================================================================*/
  private static class SystemMenuDisplayer extends MouseAdapter
  {
    /**
     * Member(s)
     */
    private final TitleBar titleBar;
    /**
     * Built on the first popup trigger and reused afterwards. It is separate from _systemMenu's
     * popup but filled by its own SMLoader with the same items.
     */
    private JPopupMenu _systemPopup;

    /**
     * Constructor
     */
    SystemMenuDisplayer(TitleBar parent)
    {
      titleBar = parent;
    }

    /**
     * Popup menu (on trigger)
     */
    private void _popup(MouseEvent evt)
    {
      if (evt.isPopupTrigger())
      {
        // create system menu on the fly
        if (_systemPopup == null)
        {
          _systemPopup = new JPopupMenu();
          titleBar.new SMLoader(_systemPopup);
        }

        // display menu
        MenuUtils.showPopupMenu(_systemPopup, (Component)evt.getSource(),
                                evt.getX(), evt.getY());

        // Consuming the event keeps other listeners from handling the trigger as well.
        evt.consume();
      }
    }

    /**
     * MouseListener hooks
     */
    public void mousePressed(MouseEvent evt)
    {
      JInternalFrame frame = titleBar.__getFrame();

      // A press on an unselected frame selects it first. If the selection is vetoed, no popup
      // appears on this press.
      if (!frame.isSelected())
      {
        try
        {
          frame.setSelected(true);
        }
        catch (PropertyVetoException e)
        {
          return;
        }
      }

      _popup(evt);
    }

    public void mouseReleased(MouseEvent evt)
    {
      // Both press and release are checked because the popup trigger comes on press on some
      // platforms and on release on others.
      _popup(evt);
    }
  }
}
