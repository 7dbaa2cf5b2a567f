package oracle.bali.ewt.drawer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.elaf.EWTDrawerUI;
import oracle.bali.ewt.elaf.EWTLookAndFeel;

/**
 * Drawers display content that can be
 * temporarily expanded from a collapsed state when the drawer button is
 * activated.  When the drawer is open, a popup panel holding the content
 * is shown beside, above or below the drawer button, depending on the
 * orientation.
 *
 * <PRE>
 * Drawer drawer = new Drawer(new MyContent());
 * drawer.setText("Open");
 * toolbar.add(drawer);
 * </PRE>
 *
 * The default orientation is <CODE>EAST</CODE> and the default icon is
 * <CODE>null</CODE>.
 */
public class Drawer extends JButton implements SwingConstants
{
  //////////////////////////////////////////////////////////////////////////
  // Drawer Model
  //////////////////////////////////////////////////////////////////////////

  private static class Model extends DefaultButtonModel
  {
    /**
     * Button model whose rollover state also reflects whether the drawer is open.
     */
    Model(Drawer drawer)
    {
      this.drawer = drawer;
    }

    public boolean isRollover()
    {
      // Keeps the button painted as rolled over for as long as the popup is shown, even after the
      // mouse leaves.
      return super.isRollover() || drawer.isOpen();
    }

    private final Drawer drawer;
  }

  //////////////////////////////////////////////////////////////////////////
  // Drawer Closer
  //////////////////////////////////////////////////////////////////////////

  private static class Closer extends WindowAdapter
    implements ComponentListener
  {
    /**
     * Closes the popup whenever the drawer or any ancestor up to its window is moved, resized or
     * hidden, or the window loses activation or is iconified.
     */
    Closer(Drawer drawer)
    {
      this.drawer = drawer;
    }

    public void componentHidden(ComponentEvent e)
    {
      drawer.closePopup();
    }

    public void componentMoved(ComponentEvent e)
    {
      drawer.closePopup();
    }

    public void componentResized(ComponentEvent e)
    {
      drawer.closePopup();
    }

    /**
     * Showing a component never closes the popup.
     */
    public void componentShown(ComponentEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
      drawer.closePopup();
    }

    public void windowIconified(WindowEvent e)
    {
      drawer.closePopup();
    }

    private final Drawer drawer;
  }

  //if installed
  private static boolean _sInstalled = false;

  /**
   * Creates a new drawer with no content and no icon.
   */
  public Drawer()
  {
    this(null, null);
  }

  /**
   * Creates a new drawer with the
   * specified content and no icon.
   * @param content the content that is temporarily expanded
   *        when the drawer is open
   */
  public Drawer(Component content)
  {
    this(content, null);
  }

  /**
   * Creates a new drawer with the specified content and icon.
   *
   * @param content the content that is temporarily expanded
   *        when the drawer is open
   * @param icon the icon for the drawer button
   */
  public Drawer(Component content, Icon icon)
  {
    super(icon);

    // The look-and-feel is installed once per class, on the first construction; a failure is only
    // reported and is not retried.
    if (!_sInstalled)
    {
      _sInstalled = true;
      try
      {
        EWTLookAndFeel.installEWTLookAndFeel();
      }
      catch (Exception e)
      {
        System.err.println("Could not install EWT look-and-feel:");
        e.printStackTrace();
      }
    }
    // Clicks on the drawer must not take focus from the component being edited.
    setRequestFocusEnabled(false);
    // The model is set before the popup is created, so isRollover calls from the model before then
    // see isOpen false, because _owner is still null.
    setModel(new Model(this));

    _content = content;
    // A nonzero orientation marks construction as finished; updateUI returns early until this is
    // set.
    _orientation = EAST;
    _popup = new DrawerPopup(this);
    _popup.setContent(content);
    // Called again here because the call made from the JButton constructor returned early while
    // _orientation was still 0.
    updateUI();
  }

  /**
   * Creates a new drawer with the
   * specified icon, but no content.
   *
   * @param icon the icon for the button
   */
  public Drawer(Icon icon)
  {
    this(null, icon);
  }

  /**
   * Walks from this button up to and including its first Window ancestor, adding or removing the
   * one shared Closer on each. Removing is harmless when nothing was added, so popupClosed may
   * call this on every close.
   */
  private void _addOrRemoveListeners(boolean add)
  {
    synchronized (getTreeLock())
    {
      Closer closer = _getCloser();
      Component c = this;

      while (c != null)
      {
        if (add)
          c.addComponentListener(closer);
        else
          c.removeComponentListener(closer);
        if (c instanceof Window)
        {
          if (add)
            ((Window)c).addWindowListener(closer);
          else
            ((Window)c).removeWindowListener(closer);
          // Stops at the Window; listeners are never placed above it.
          break;
        }
        c = c.getParent();
      }
    }
  }

  private Closer _getCloser()
  {
    if (_closer == null)
      _closer = new Closer(this);
    return _closer;
  }

  /**
   * The popup is not in the hierarchy while closed, so it takes the drawer's font and locale
   * before being measured.
   */
  private Dimension _getPopupSize()
  {
    DrawerPopup popup = _popup;

    popup.setFont(getFont());
    popup.setLocale(getLocale());
    return popup.getPreferredSize();
  }

  private boolean _isHorizontal()
  {
    int orientation = getOrientation();
    return ((orientation == WEST) || (orientation == EAST));
  }

  /**
   * Closes the popup panel, if the popup panel is open.
   *
   * @see #isOpen
   */
  public void closePopup()
  {
    // Closing is safe to call when already closed; the popup only acts when it is not in its
    // closed state, and popupClosed returns early when _owner is null.
    DrawerPopup popup = _popup;
    if (popup != null)
    {
      popup.close();
      popupClosed();
    }
  }

  /**
   * Closes the popup panel, if the popup panel is open.
   *
   * The popup panel is closed asynchronously and after a small delay.
   *
   * @see #isOpen
   */
  public void closePopupLater()
  {
    DrawerPopup popup = _popup;

    if (popup != null)
      popup.closeLater();
  }

  /**
   * Invoked when the drawer button is clicked.  Opens or closes the
   * popup panel, reversing the state of {@link #isOpen}.
   *
   * @param event the action event
   */
  protected void fireActionPerformed(ActionEvent event)
  {
    // Every click toggles the popup instead of notifying action listeners.
    setOpen(!isOpen());
  }

  /**
   * Gets the content for a drawer, the panel that will be displayed
   * when the drawer is open.
   *
   * @return the drawer's content
   */
  public Component getContent()
  {
    return _content;
  }

  /**
   * Get the UI delegate for this Drawer.
   */
  protected final EWTDrawerUI getEWTDrawerUI()
  {
    return (EWTDrawerUI) getUI();
  }

  /**
   * Returns the drawer insets.  This is a convenience for
   * <CODE>getBorder().getBorderInsets(this)</CODE>.
   *
   * @return the drawer insets
   */
  public Insets getInsets()
  {
    Border border = getBorder();

    // getBorder may return null, in which case the default insets are used.
    if (border == null)
      return super.getInsets();
    return border.getBorderInsets(this);
  }

  /**
   * Returns the drawer insets; the passed-in insets are ignored.
   */
  public Insets getInsets(Insets insets)
  {
    return getInsets();
  }

  /**
   * Returns the current orientation of the popup.
   * The supported values are NORTH (display the popup above
   * the drawer button), SOUTH (display the popup below the drawer button),
   * WEST (display the popup to the west of the drawer button), and EAST
   * (display the popup to the east (the default) of the drawer button).
   *
   * @return one of SwingConstants.NORTH, SwingConstants.SOUTH,
   *         SwingConstants.WEST, or SwingConstants.EAST
   *
   * @see #setOrientation
   * @see javax.swing.SwingConstants#NORTH
   * @see javax.swing.SwingConstants#SOUTH
   * @see javax.swing.SwingConstants#EAST
   * @see javax.swing.SwingConstants#WEST
   */
  public int getOrientation()
  {
    return _orientation;
  }

  /**
   * Returns the preferred size of the button.  Accounts for
   * the size of the popup that is initially hidden.
   */
  public Dimension getPreferredSize()
  {
    Dimension buttonDim = super.getPreferredSize();
    Dimension popupDim = _getPopupSize();
    // The UI inset is applied on both sides across the popup axis, so it is doubled. For example,
    // with an inset of 3 and a popup 40 high, a horizontal drawer is at least 46 high.
    int insets = (getEWTDrawerUI().getPerpendicularInsets(this) * 2);

    if (_isHorizontal())
    {
      // we add a border around the contents, which isn't included
      // as part of popupDim
      if (buttonDim.height < (popupDim.height + insets))
        buttonDim.height = popupDim.height + insets;
    }
    else
    {
      if (buttonDim.width < (popupDim.width + insets))
        buttonDim.width = popupDim.width + insets;
    }

    return buttonDim;
  }

  public String getUIClassID()
  {
    return "EWTDrawerUI";
  }

  /**
   * Identifies if the drawer is focus traversable.  Toolbar items
   * shouldn't be focus traversable.
   *
   * @return <CODE>false</CODE>
   */
  public boolean isFocusTraversable()
  {
    return false;
  }

  /**
   * Returns <CODE>true</CODE> if the drawer is open.
   *
   * @return <CODE>true</CODE> if the drawer popup is displayed
   *
   * @see #openPopup
   * @see #closePopup
   */
  public boolean isOpen()
  {
    // The drawer counts as open exactly while the popup is attached to a layered pane.
    return (_owner != null);
  }

  /**
   * Displays the popup panel, if the popup panel
   * is not already open.
   *
   * @see #isOpen
   */
  public void openPopup()
  {
    if (_owner != null)
      // popup already open
      return;

    DrawerPopup popup = _popup;
    if (popup == null)
      // no popup to open
      return;

    // Listeners are added before layout, so a move or resize that happens while opening still
    // closes the popup.
    _addOrRemoveListeners(true);

    Dimension popupSize = _getPopupSize();
    int orientation = getOrientation();

    // Amount by which the popup overlaps the drawer button
    int popupOverlap = (getEWTDrawerUI().getPopUpOverlap(this));
    int insets = getEWTDrawerUI().getPerpendicularInsets(this);

    // Compute the location of this component, relative to
    // our owning root pane
    int xPos = getX();
    int yPos = getY();
    JLayeredPane owner = null;

    Component c = getParent();

    // Sums the offsets of the ancestors to place the button in the coordinates of the outermost
    // root pane's layered pane. The root panes of internal frames are treated as ordinary
    // containers, so the popup can extend beyond the internal frame.
    while (c != null)
    {
      if (c instanceof JRootPane)
      {
        // Root panes of internal frames are skipped
        Container cParent = c.getParent();
        if (!(cParent instanceof JInternalFrame))
        {
          owner = ((JRootPane) c).getLayeredPane();
          break;
        }
        Point rootLoc = c.getLocation();
        xPos += rootLoc.x;
        yPos += rootLoc.y;
      }
      else
      {
        Point loc = c.getLocation();
        xPos += loc.x;
        yPos += loc.y;
      }

      c = c.getParent();
    }

    // If no root pane is found, the Closer listeners added above remain attached.
    if (owner == null)
    {
      // We don't have a root pane
      throw new IllegalStateException("No root pane");
    }

    int x = 0;
    int y = 0;
    int width = 0;
    int height = 0;

    if (_isHorizontal())
    {
      y = yPos + insets;
      // Across the popup axis the popup spans the button less its inset on each side.
      height = getHeight() - (2 * insets);
      if (orientation == EAST)
      {
        // East
        int buttonWidth = getWidth();
        // popup on right of drawer button
        width = Math.min(popupSize.width,
                           owner.getWidth() - (buttonWidth + xPos));
        // The popup starts by overlapping the button's far edge by popupOverlap.
        x = (xPos + buttonWidth) - popupOverlap;
      }
      else
      {
        // West
        // popup on the left of drawer button
        width = Math.min(popupSize.width, xPos);
        x = (xPos - width) + popupOverlap;
      }
    }
    else
    {
      x = xPos + insets;
      width = getWidth() - (2 * insets);
      if (orientation == NORTH)
      {
        // North
        height = Math.min(popupSize.height, yPos);
        y = (yPos - height) + popupOverlap;
      }
      else
      {
        // South
        int buttonHeight = getHeight();
        height =
          Math.min(popupSize.height, owner.getHeight() - (buttonHeight + yPos));
        y = (yPos + buttonHeight) - popupOverlap;
      }
    }

    // The popup is hidden while its bounds are set and it is added at index 0, the front of
    // POPUP_LAYER, so it never shows at stale bounds.
    popup.setVisible(false);
    popup.setBounds(x, y, width, height);
    owner.add(popup, JLayeredPane.POPUP_LAYER, 0);
    popup.setVisible(true);

    // _owner is set before open, so isOpen is true while the slide runs.
    _owner = owner;
    popup.open();
  }

  final void popupClosed()
  {
    // Listeners are removed even if the popup was never attached.
    _addOrRemoveListeners(false);

    JLayeredPane owner = _owner;
    JComponent popup = _popup;

    if ((owner == null) || (popup == null))
      return;
    // _owner is cleared first, so a second call from close or removeNotify returns early.
    _owner = null;
    owner.remove(popup);
    // Repaints the area the popup covered, since removal alone leaves its pixels on the layered
    // pane.
    owner.repaint(popup.getX(), popup.getY(),
                  popup.getWidth(), popup.getHeight());
  }

  public void removeNotify()
  {
    super.removeNotify();
    // A drawer removed from its hierarchy must not leave its popup attached to a layered pane.
    closePopup();
  }

  /**
   * Sets the border of this drawer.  A <code>null</code> border set
   * while the drawer is in a toolbar is replaced by the default
   * border of the drawer button.
   *
   * @param border the border to be rendered for this drawer.
   * @see javax.swing.border.Border
   */
  public void setBorder(Border border)
  {
    // Only inside a toolbar is a null border replaced; elsewhere null is passed through.
    if ((border == null) && (getParent() instanceof JToolBar))
    {
      border = getEWTDrawerUI().getBorder(this);
    }

    super.setBorder(border);
  }

  /**
   * Sets the content for a drawer, the panel that will be displayed
   * when the drawer is open.  It is illegal to call this method
   * while the drawer is open.
   *
   * @param content the new drawer content
   * @exception IllegalStateException if the drawer is opened
   */
  public void setContent(Component content)
  {
    if (isOpen())
      throw new IllegalStateException("Drawer is open");
    if (_content != content)
    {
      _content = content;
      _popup.setContent(content);
    }
  }

  /**
   * Sets the state of the popup panel.
   *
   * @param open <CODE>true</CODE> to open the popup panel
   *
   * @see #openPopup
   * @see #closePopup
   * @see #isOpen
   */
  public final void setOpen(boolean open)
  {
    if (open)
      openPopup();
    else
      closePopup();
  }

  /**
   * Sets the orientation of the drawer, relative to the button.
   * The popup can be displayed above the drawer button (<CODE>NORTH</CODE>),
   * below the drawer button (<CODE>SOUTH</CODE>),
   * to the east (the default) of the drawer button (<CODE>EAST</CODE>),
   * or to the west of the drawer button (<CODE>WEST</CODE>).
   *
   * @param orientation one of SwingConstants.NORTH,
   *                    SwingConstants.SOUTH, SwingConstants.WEST,
   *                    or SwingConstants.EAST
   *
   * @exception IllegalArgumentException if <code>orientation</code>
   *            is not a valid <code>orientation</code>.
   *
   * @see #getOrientation
   * @see javax.swing.SwingConstants#NORTH
   * @see javax.swing.SwingConstants#SOUTH
   * @see javax.swing.SwingConstants#EAST
   * @see javax.swing.SwingConstants#WEST
   */
  public void setOrientation(int orientation)
  {
    // Only NORTH, SOUTH, EAST and WEST are accepted.
    if ((orientation != NORTH) && (orientation != SOUTH) &&
        (orientation != EAST) && (orientation != WEST))
    {
      throw new IllegalArgumentException();
    }

    int oldOrientation = _orientation;

    if (oldOrientation != orientation)
    {
      _orientation = orientation;
      revalidate();

      Border border = getBorder();
      // Only a border the UI supplied, or none, is swapped for the orientation's default; a border
      // set by the application is kept.
      if ((border == null) || (border instanceof UIResource))
      {
        setBorder(getEWTDrawerUI().getBorder(this));
      }

      firePropertyChange("orientation", oldOrientation, orientation);
    }
  }

  // overrides JComponent
  public void updateUI()
  {
    // We're called way early, this happens through super; make sure
    // we've finished initting
    if (_orientation == 0)
      return;

    setUI(UIManager.getUI(this));
    DrawerPopup popup = _popup;

    // The popup is not in the component tree while closed, so it misses UI changes applied to the
    // tree and must be updated here.
    if (!isOpen() && (popup != null))
      popup.updateComponentTreeUI();
  }

  //////////////////////////////////////////////////////////////////////////
  // member data
  //////////////////////////////////////////////////////////////////////////

  private Closer _closer;

  private Component _content;

  private DrawerPopup _popup;

  private JLayeredPane _owner;

  private int _orientation;
}
