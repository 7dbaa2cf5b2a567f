package oracle.bali.ewt.busyBar;

import java.awt.Graphics;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.JComponent;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTBusyBarUI;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.share.thread.Periodic;
import oracle.bali.share.thread.Timer;
import oracle.bali.share.util.IntegerUtils;

/**
 * BusyBar is used to indicate that work is being done.  The work does not
 * have to necessarily have to be done on the AWT thread.  The methods start()
 * and stop() control when the UI is showing that work is being done.
 *
 * <pre>
 *   Thread myThread = new Thread()
 *   {
 *     public void run()
 *     {
 *       busyBar.start();
 *       // Do some background work
 *       busyBar.stop();
 *     }
 *   }
 *   myThread.start();
 * </pre>
 * <p>The Accessible state "BUSY" is only set when the state of the busy bar
 * is "started". Otherwise, when it's "stopped", the "BUSY" state will not 
 * be set.
 */
public class BusyBar extends LWComponent implements Accessible
{
    /**
     * The animation timer is not created here; it is created on first paint, or by start() once
     * the bar is running.
     */
    public BusyBar()
    {
        _text = _EMPTY_TEXT;
        _timerSpeed = 50;
        _state      = 0;
        updateUI();

    }

    public AccessibleContext getAccessibleContext()
    {
      if (accessibleContext == null)
      {
        accessibleContext = new AccessibleBusyBar(this);
      }

      return accessibleContext;
    }

    /**
     * Fire a PropertyChangeEvent when the "busy" state is changing.
     *
     * @param isBusy  Whether the busy bar is started or stopped.
     */
    private void _fireAccessibleBusy(boolean isBusy)
    {
        // Reads the field once, so no event is fired if no accessible context has been requested
        // yet.
        AccessibleContext ac = accessibleContext;
        if (ac != null)
        {
            // Old and new values are swapped by direction, so listeners see BUSY added when
            // starting and removed when stopping.
            ac.firePropertyChange(
                  AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                  isBusy ? null : AccessibleState.BUSY,
                  isBusy ? AccessibleState.BUSY : null);
        }
    }


    /**
    * Fetch ui-delegate data.
    */
    protected Object getPaintData(
      Object key)
    {
      // The running flag and the animation counter are handed to the UI delegate through these
      // keys; any other key falls through to the superclass.
      if (EWTBusyBarUI.IS_RUNNING_KEY.equals(key))
        return isRunning() ? Boolean.TRUE : Boolean.FALSE;
      else if (EWTBusyBarUI.STATE_KEY.equals(key))
        return IntegerUtils.getInteger(_state);
      else if (PaintContext.LABEL_KEY.equals(key))
        return getText();
      //
      return super.getPaintData(key);
    }

    /**
     * Return the current timer speed.
     * @see #setSpeed
     */
    public int getSpeed()
    {
        return _timerSpeed;
    }

    /**
     * Returns the text displayed on the busy bar.
     */
    public String getText()
    {
        return _text;
    }

    public String getUIClassID()
    {
        return "EWTBusyBarUI";
    }

    /**
     * Return whether the busy bar is currently running.
     *
     * @see #start
     * @see #stop
     */
    public boolean isRunning()
    {
        return _isRunning;
    }

    /**
     * Painting restarts the timer after removeNotify or a hide has killed it, but startImpl does
     * nothing unless the bar is running.
     */
    public void paint(
      final Graphics g)
    {
      super.paint(g);
      // Start timer as soon as we've been painted
      if (_timer == null)
        startImpl();
    }


    /**
     * Returns a string representation of this component and its values.
     * This is for debugging only.
     */
    protected String paramString()
    {
        String superStr = super.paramString() ;
        if (isRunning())
            return superStr + ",running";
        else
            return superStr ;
    }

    /**
     * Shuts down the internal timer.
     * <P>
     * Overridden to ensure the timer is begins in pristine condition the
     * next time the BusyBar is shown.
     */
    public void removeNotify()
    {
        // Killing the timer on removal means a later re-add starts a fresh timer from the next
        // paint.
        super.removeNotify();
        stopImpl();
    }


    /**
     * Controls whether the busy bar is active.
     *
     * @see #isRunning
     * @see EWTBusyBarUI
     */
    public final synchronized void setRunning(
      final boolean isRunning)
    {
      // Repeated calls with the same value do nothing, so no duplicate accessible events are fired
      // and no extra repaint happens.
      if (isRunning != isRunning())
      {
        // The flag must be set before startImpl, which checks isRunning() and would otherwise not
        // start.
        _isRunning = isRunning;

        _fireAccessibleBusy(isRunning);

        if (isRunning)
          startImpl();
        else
          stopImpl();

        repaint();
      }
    }

    /**
     * Set the busy bar speed.
     *
     * @see #getSpeed
     * @see oracle.bali.share.thread.Periodic
     */
    public synchronized void setSpeed(
      final int speed)
    {
      // Reschedule the timer, if we need to
      _timerSpeed = speed;

      // A running timer picks up the new speed at once; otherwise the value is used by the next
      // startImpl.
      if (_timer != null)
      {
        ((Timer)_timer).schedule(speed);
      }
    }

    /**
     * Sets the text displayed on the busy bar.
     */
    public void setText(
      String text)
    {
      // Null is stored as the empty text, so getText() never returns null.
      if (text == null)
          text = _EMPTY_TEXT;
      if (!text.equals(_text))
      {
          _text = text;
          repaint();
      }
    }


    /**
     * Start the busy bar.  Works in the same way as {@link #setRunning}.
     *
     * @see oracle.bali.ewt.busyBar.BusyBar
     */
    public final void start()
    {
        setRunning(true);
    }

    /**
     * Start the timer used to drive the busy bar animation.
     */
    protected synchronized void startImpl()
    {
      // Reuses an existing timer and only reschedules it, so repeated paints do not create extra
      // threads.
      if (isRunning())
      {
        // Start the timer.
        if (_timer == null)
         {
          // Daemon flag keeps the animation thread from holding the JVM open.
          _timer = new Periodic(new _RunnableImpl());
          ((Timer)_timer).setName("BusyBar");
          ((Timer)_timer).setDaemon(true);
        }
        ((Timer)_timer).schedule(_timerSpeed);
      }
    }

    /**
     * Stop the busy bar.  Works in the same way as
     * {@link #setRunning setRunning(false)}.
     *
     * @see oracle.bali.ewt.busyBar.BusyBar
     */
    public final synchronized void stop()
    {
        setRunning(false);
    }

    /**
     * Stop the timer used to drive the busy bar animation.
     */
    protected synchronized void stopImpl()
    {
        // Clearing the field lets paint or startImpl create a new timer later.
        if (_timer != null)
        {
            ((Timer)_timer).kill();
            _timer = null;
        }
    }

    /**
     * Update the UI.
     */
    public void updateUI()
    {
      setUI(UIManager.getUI(this));
    }


//
//-- BusyBar.AccessibleBusyBar
//---------------------------------------
  protected static class AccessibleBusyBar extends JComponent.AccessibleJComponent
  {
      private final BusyBar busyBar;

      protected AccessibleBusyBar(BusyBar busyBar)
      {
         // Qualified superclass construction is required because AccessibleJComponent is an inner
         // class of JComponent.
         busyBar.super();
         this.busyBar = busyBar;
      }

      /**
       * Get the role of this object.
       *
       * @return Returns an instance of AccessibleRole describing the role of
       * the object as PROGRESS_BAR
       * @see AccessibleRole#PROGRESS_BAR
       */
      public AccessibleRole getAccessibleRole()
      {
          return AccessibleRole.PROGRESS_BAR;
      }

      /**
       * Returns the state of this object.
       *
       * @return an AccessibleStateSet containing the current state set of the object
       * @see AccessibleState
       */
      public AccessibleStateSet getAccessibleStateSet()
      {
          // BUSY is added on each query from the current running flag, matching the state events
          // fired by setRunning.
          AccessibleStateSet stateSet = super.getAccessibleStateSet();

          // Add the "BUSY" accessible state if the current "isRunning" is true.
          // Otherwise, don't include "BUSY" in the set.
          if (busyBar.isRunning())
          {
              stateSet.add(AccessibleState.BUSY);
          }

          return stateSet;
      }

  }


  //
  //-- BusyBar._RunnableImpl
  //----------------------------------------
  private class _RunnableImpl implements Runnable
  {
    public void run()
    {
      // When the bar is no longer showing, the timer stops itself instead of repainting; a later
      // paint restarts it.
      if (isShowing())
      {
        // Only ever increments; the UI delegate receives this count through STATE_KEY to pick the
        // animation frame.
        _state++;
        repaint();
      }
      else
      {
        stopImpl();
      }
    }
  }

  private String      _text;
  private Periodic    _timer;
  private int         _timerSpeed;
  private int         _state;
  private boolean     _isRunning;

  // Shared empty text singleton.
  private static final String _EMPTY_TEXT = "";

}
