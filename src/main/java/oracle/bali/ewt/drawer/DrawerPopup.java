/*
 * Animates the content of a Drawer into view and holds it there. Content sits in an inner panel
 * with an arrow button placed on the side that matches the drawer's orientation. open() paints
 * that panel into an offscreen image and, if an image was made, schedules a Slide task that moves
 * and paints the image step by step until it reaches a stop position; then the state becomes open
 * and layout brings the real panel into view. close() cancels a running slide, tells the drawer
 * through popupClosed, and drops the image and the button. open, close and the slide task all take
 * the tree lock first and then this object's monitor, in that order.
 */
package oracle.bali.ewt.drawer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import oracle.bali.ewt.elaf.EWTDrawerUI;
import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;
import oracle.bali.share.thread.TaskScheduler;

/**
 * This is the popup that is shown in setOpen, it handles all the logic
 * for the actual sliding out of the popup component of a
 * <code>Drawer</code>.
 */
class DrawerPopup extends JComponent
{
  /**
   * One scheduler is shared by the slide tasks of every popup.
   */
  static TaskScheduler _sTaskScheduler = TaskScheduler.getDefaultTaskScheduler();

  /** Maximum amount of time to slide out the window */
  private static final int _SLIDE_OUT_TIME = 200;

  /** Popup is closed. */
  private static final int _STATE_CLOSED = 0;

  /** Popup is visible and sliding out. */
  private static final int _STATE_OPENING = 1;

  /** Popup is opened. */
  private static final int _STATE_OPEN = 2;

  /**
   * Moves CLOSED to OPENING to OPEN during an animated open, or straight from CLOSED to OPEN when
   * no image could be made; close() returns it to CLOSED from either state.
   */
  private transient int   _state;
  private transient Slide _slide;
  /**
   * Offset of the offscreen image along the slide axis; _multiplier is +1 or -1 and gives the
   * direction in which it moves.
   */
  private transient int   _slidingPos;
  private transient int   _multiplier;
  // true if horizontal, false if vertical
  private transient boolean _horizontal;
  private transient Image   _offscreen;

  private Drawer          _parent;
  private JComponent      _content;
  private transient JButton _button;

  /**
   * The task re-schedules itself only while the popup is opening and slideOnceMore reports more to
   * do, so close() or the final step ends it.
   */
  private class Slide implements Task
  {
    private int      _count;

    public void cancel()
    {
      _sTaskScheduler.cancel(this);
    }

    public void runTask(TaskEvent te)
    {
      synchronized (DrawerPopup.this.getTreeLock())
      {
        synchronized (DrawerPopup.this)
        {
          if(_state == _STATE_OPENING && slideOnceMore(_count))
          {
            // The next step grows with the time that has passed, so a late tick moves farther; a
            // time delta of 15 gives a count of 16.
            _count = (1 + (int)te.getTimeDelta());
            _sTaskScheduler.schedule(this, 1);
          }
        }
      }
    }

    public void start()
    {
      _count = 1;
      _sTaskScheduler.schedule(this, 1);
    }
  }

  /** Creates a new DrawerPopup */
  public DrawerPopup(Drawer drawer)
  {
    // With no layout manager, doLayout alone positions the inner panel.
    setLayout(null);
    _parent = drawer;

    _content = new JPanel();
    _content.setLayout(new BorderLayout(2, 2));
    add(_content);

    _state = _STATE_CLOSED;
  }

  private void _fillBuffer()
  {
    JComponent content = _content;

    if (_offscreen != null)
    {
      // Release the existing offscreen image
      _offscreen.flush();
    }

    Dimension d = content.getSize();

    // Component.createImage returns null when the content is not displayable, and open() then
    // skips the animation.
    _offscreen = content.createImage(d.width, d.height);
    if (_offscreen != null)
    {
      Graphics g = _offscreen.getGraphics();

      g.setColor(content.getBackground());
      g.fillRect(0, 0, d.width, d.height);
      g.setClip(0, 0, d.width, d.height);
      g.setColor(content.getForeground());
      g.setFont(content.getFont());
      content.paint(g);
    }
  }

  private void _fixContentUI()
  {
    // Works on the drawer's own content: it removes that content's border and copies its
    // background to the inner panel.
    Component content = _parent.getContent();

    if (content != null)
    {
      if (content instanceof JComponent)
        ((JComponent)content).setBorder(null);
      _content.setBackground(content.getBackground());
    }
  }

  // It is assumed that ix and iy are within the current bounds
  // of this popup.
  private void _paintBuffer(int ix, int iy)
  {
    Image offscreen = _offscreen;

    if (offscreen != null)
    {
      Graphics g = getGraphics();

      try
      {
        g.drawImage(offscreen, ix, iy, null);
      }
      finally
      {
        g.dispose();
      }
    }
  }

  /**
   * Builds the arrow button at most once until close() or updateUI clears it, so it picks up the
   * current orientation and UI delegate; an unknown orientation falls back to EAST.
   */
  private void _setUI()
  {
    if (_button == null) {
      EWTDrawerUI drawerUI = _parent.getEWTDrawerUI();
      String loc;
      switch(_parent.getOrientation()) {
      case Drawer.NORTH:
	loc = BorderLayout.NORTH;
	break;
      case Drawer.SOUTH:
	loc = BorderLayout.SOUTH;
	break;
      case Drawer.EAST:
	loc = BorderLayout.EAST;
	break;
      case Drawer.WEST:
	loc = BorderLayout.WEST;
	break;
      default:
	loc = BorderLayout.EAST;
	break;
      }
      _button = drawerUI.getPopUpArrowButton(_parent);
      _button.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent ae) {
	  close();
	}
      });
      _content.add(_button, loc);
      _content.setBorder(drawerUI.getDrawerBorder(_parent));
    }
  }

  /** Closes the popup. */
  public void close()
  {
    synchronized (getTreeLock())
    {
      synchronized(this)
      {
	// Calling close on a closed popup does nothing.
	if (_state != _STATE_CLOSED)
	{
          if (_state == _STATE_OPENING)
          {
            _slide.cancel();
          }
	  _state = _STATE_CLOSED;
	  // Drawer.closePopup calls popupClosed again after this; that second call finds no owner and
	  // returns early.
	  _parent.popupClosed();
	  if (_offscreen != null)
	  {
	    _offscreen.flush();
	    _offscreen = null;
	  }
	  _content.remove(_button);
	  _button = null;
	}
      }
    }
  }

  public void closeLater()
  {
    ActionListener closer = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
	close();
      }
    };
    // A one-shot Swing timer runs close() on the event thread after 200 ms.
    Timer timer  = new Timer(_SLIDE_OUT_TIME, closer);

    timer.setRepeats(false);
    timer.start();
  }

  // overrides Container.doLayout().
  public void doLayout()
  {
    int state = _state;
    Dimension size = getSize();
    // Calling getPreferredSize here also makes sure the arrow button exists.
    Dimension contentPref = getPreferredSize();
    int orientation = _parent.getOrientation();

    // Depending on the orientation, the content's width or
    // height is at least its preferred value; the other value
    // is the current size of the popup
    int width = size.width;
    int height = size.height;

    switch(_parent.getOrientation())
    {
    case Drawer.WEST:
    case Drawer.EAST:
      // Along the slide axis the panel gets at least its preferred extent. For EAST, a popup 100
      // wide and a preferred width of 150 give 150, and the open branch sets xPos to -50, so the
      // left 50 pixels fall outside the popup.
      width = Math.max(size.width, contentPref.width);
      break;
    default:
      height = Math.max(size.height, contentPref.height);
      break;
    }

    if(state == _STATE_OPEN)
    {
      // align the content within the popup based on the orientation
      int xPos = 0;
      int yPos = 0;
      switch(orientation)
      {
      case Drawer.SOUTH:
        yPos = size.height - height;
        break;
      case Drawer.EAST:
        xPos = size.width - width;
        break;
      default:
        break;
      }

      _content.setBounds(xPos, yPos, width, height);
    }
    else
    {
      // keep the content out of view until the popup is open
      _content.setBounds(-width, 0, width, height);
    }
  }

  public Dimension getMinimumSize()
  {
    _setUI();
    return _content.getMinimumSize();
  }

  public Dimension getPreferredSize()
  {
    _setUI();
    return _content.getPreferredSize();
  }

  /** Show the popup. */
  public void open()
  {
    synchronized(getTreeLock())
    {
      synchronized(this)
      {
	if (_state == _STATE_CLOSED)
	{
	  _setUI();
	  _fillBuffer();
	  if (_offscreen == null)
	  {
	    // We're not bufferred, so there is nothing to slide-in,
	    // revalidate to properly size our children, and be done.
	    _state = _STATE_OPEN;
	  }
	  else
	  {
	    _state = _STATE_OPENING;

            Dimension contentSize = _content.getSize();
            Dimension buttonSize = _button.getSize();
	    Dimension size = getSize();
	    int orientation = _parent.getOrientation();

	    switch(orientation)
	    {
	    case Drawer.NORTH:
	      _horizontal = false;
	      // NORTH and WEST start at the far edge and move toward 0. EAST and SOUTH start at the
	      // button extent minus the content extent; a 20-wide button and 150-wide content start at
	      // -130, so only a button-wide strip shows.
	      _slidingPos = size.height;
	      break;
	    case Drawer.EAST:
	    default:
	      _horizontal = true;
	      _slidingPos = buttonSize.width - contentSize.width;
	      break;
	    case Drawer.SOUTH:
	      _horizontal = false;
	      _slidingPos = buttonSize.height - contentSize.height;
	      break;
	    case Drawer.WEST:
	      _horizontal = true;
              _slidingPos = size.width;
	      break;
	    }

            if(orientation == Drawer.WEST ||
               orientation == Drawer.NORTH)
              _multiplier = -1;
            else
              _multiplier = 1;

	    if (_slide == null)
	      _slide = new Slide();
	    _slide.start();
	  }
	}
      }
    }
    // Checked outside the locks: an open without an image revalidates here, while an animated open
    // is revalidated by slideOnceMore.
    if (_state == _STATE_OPEN)
    {
      revalidate();
    }
  }

  public void paintInterior(Graphics g)
  {
    if (_state == _STATE_OPENING)
    {
      Image offscreen = _offscreen;
      if (offscreen != null)
      {
        if(_horizontal)
          g.drawImage(offscreen, _slidingPos, 0, this);
        else
          g.drawImage(offscreen, 0, _slidingPos, this);
      }
    }
  }

  public void setContent(Component content)
  {
    // Removes the panel's first child as the previous content before the new content goes to
    // CENTER.
    if (_content.getComponentCount() > 0)
    {
      _content.remove(0);
    }
    if (content != null)
    {
      _content.add(content, BorderLayout.CENTER);
      _fixContentUI();

      if (content instanceof JComponent)
      {
        ((JComponent)content).setBorder(null);
      }

      _content.setBackground(content.getBackground());
    }
  }

  /** Returns false when animation is finished. */
  boolean slideOnceMore(int count)
  {
    // The step is content extent × count / 200, at least 1, so each call makes progress.
    Dimension contentSize = _content.getSize();
    Dimension size = getSize();
    int delta;
    int stopPos;

    if(_horizontal)
    {
      stopPos = size.width - contentSize.width;
      // Here size.width - stopPos equals the content width: 150 wide content with a count of 16
      // moves 12 pixels.
      delta = (((size.width - stopPos) * count) / _SLIDE_OUT_TIME);
    }
    else
    {
      stopPos = size.height - contentSize.height;
      delta = (((size.height - stopPos) * count) / _SLIDE_OUT_TIME);
    }

    if(delta == 0)
      delta = 1;

    _slidingPos += (_multiplier * delta);

    // For the -1 direction the test below becomes "continue while _slidingPos > 0".
    if(_multiplier < 0)
      stopPos = 0;

    // Each step paints straight through getGraphics rather than waiting for a repaint. Reaching
    // the stop switches to OPEN and revalidates, so doLayout moves the real panel into place.
    if((_slidingPos * _multiplier) < stopPos)
    {
      if(_horizontal)
        _paintBuffer(_slidingPos, 0);
      else
        _paintBuffer(0, _slidingPos);
      return true;
    }
    else
    {
      _state = _STATE_OPEN;
      revalidate();
      return false;
    }
  }

  public void updateComponentTreeUI()
  {
    SwingUtilities.updateComponentTreeUI(this);
    // The content fixes are applied again because the UI update can reinstall borders and
    // backgrounds.
    _fixContentUI();
  }

  public void updateUI()
  {
    super.updateUI();
    // When not showing, the button is dropped so _setUI rebuilds it from the new look and feel.
    if(!isShowing())
      _button = null;
  }
}
