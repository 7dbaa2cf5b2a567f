package oracle.bali.ewt.scrolling;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.button.ContinuousButtonModel;
import oracle.bali.ewt.elaf.EWTArrowBoxUI;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

//-----------------------------------------------------------------------------
/**
 * Displays a component inside a viewport together with a decrement and an
 * increment arrow button. Holding down an arrow button slides the view in
 * that direction one unit at a time.
 *
 * @see javax.swing.JScrollPane
 * @see javax.swing.JViewport
 */
public class ArrowBox extends LWComponent
                                    implements Accessible
{
  /** render scroll arrows when ArrowBox size is insufficient to display the child contents
   * @see #setDisplayPolicy(int)
   */
  public static final int DISPLAY_AS_NEEDED = 0;

  /** always render scroll arrows even if the ArrowBox size is more than sufficient
   * @see #setDisplayPolicy(int)
   */
  public static final int DISPLAY_ALWAYS = 1;


  /**
   * Constructor with no view. The default settings for this constructor are
   * Decrement and increment arrows are rendered side-by-side. The arrows are
   * rendered for the default horizontal orientation. The arrows are only rendered
   * when the size of the ArrowBox is not sufficient to display the contents.
   *
   * @see #setViewportView(Component)
   */
  public ArrowBox()
  {
    this((Component)null);
  }



  /**
   * Constructor with a view. The default settings for this constructor are
   * Decrement and increment arrows are rendered side-by-side. The arrows are
   * rendered for the default horizontal orientation. The arrows are only rendered
   * when the size of the ArrowBox is not sufficient to display the contents.
   *
   * @param view child component inside the ArrowBox
   * @see #setViewportView(Component)
   */
  public ArrowBox(
    Component view)
  {
    this(view,

         // default to the horizontal orientation
         SwingConstants.HORIZONTAL,

         // default to displaying arrows only when needed
         DISPLAY_AS_NEEDED,

         // the arrows are together
         true);
  }


 /**
  * Creates a ArrowBox.
  *
  * @param view child component inside the ArrowBox
  * @param axis whether to use the vertical or horizontal axis for laying out the components
  * @param displayPolicy specifies how the arrows are displayed with respect to the layout
  *                      of the {@code ArrowBox}
  * @param arrowsTogether whether the arrows are rendered side-by-side
   * @see #setArrowsTogether
  */
  public ArrowBox(
    Component view,
    int       axis,
    int       displayPolicy,
    boolean   arrowsTogether)
  {
    // The order below matters: the listener must exist before getViewport creates the viewport
    // and registers it, and updateUI runs last so the buttons exist before any layout.
    super();

    // Layout is done by doLayout itself, so no layout manager may reposition the children.
    setLayout(null);

    _viewListener = new ViewListen();

    // set the orientation of this ArrowBox.
    setOrientation(axis);

    // set the view; the viewport is created first, so that it is there for layout even without
    // a view
    getViewport();
    setViewportView(view);

    setDisplayPolicy(displayPolicy);

    setArrowsTogether(arrowsTogether);

    // Always update the UI; this also creates the arrow buttons.
    updateUI();
  }

  /**
   * Enables each arrow only while the view can still move that way; for example, a 300-wide view
   * shown through a 100-wide rect at x=200 disables the increment arrow because 200+100 is not
   * less than 300. A viewport without a view, as while a view is replaced, counts as an empty
   * view, so both arrows are disabled.
   */
  private void _configureButtons()
  {
    JViewport view;
    Rectangle r;
    Dimension viewSize;

    view = getViewport();
    r = view.getViewRect();
    // Compares against the view's preferred size, not its current size, so both measures must
    // agree for the end states to be right.
    viewSize = (view.getView() == null) ?
      new Dimension() : view.getView().getPreferredSize();

    if (getOrientation() == SwingConstants.HORIZONTAL)
    {
      _upButton.setEnabled(r.x != 0);
      _downButton.setEnabled((r.x + r.width) < viewSize.width);
    }
    else
    {
      _upButton.setEnabled(r.y != 0);
      _downButton.setEnabled((r.y + r.height) < viewSize.height);
    }
  }



/**
 * Fetch the UI delegate for this ArrowBox.
 * This instance method simply casts the delegate of this component to an
 * EWTArrowBoxUI.
 */
  private EWTArrowBoxUI _getEWTArrowBoxUI()
  {
    return (EWTArrowBoxUI)ui;
  }


/**
 * Calculate the desired preferred size of this component based on the size of the
 * view component that is in the ArrowBox.
 */
  private Dimension _preferredSize(
    Dimension dimension)
  {
    Dimension dim = new Dimension();

    // Both arrows are assumed to share the decrement button's preferred size.
    Dimension buttonSize = _upButton.getPreferredSize();

    buttonSize.width += _sBUTTON_INSETS.left + _sBUTTON_INSETS.right;
    buttonSize.height += _sBUTTON_INSETS.top + _sBUTTON_INSETS.bottom;

    if (getOrientation() == SwingConstants.HORIZONTAL)
    {
      // Horizontal: two arrows plus the view side by side, and the height is the taller of arrow
      // and view. For example, a 16x16 arrow becomes 18x18 with the 2-pixel insets, so a 100x10
      // view needs 136x18 before the border.
      dim.width = (buttonSize.width * 2) + dimension.width;
      dim.height = Math.max(buttonSize.height, dimension.height);
    }
    else
    {
      dim.width = Math.max(buttonSize.width, dimension.width);
      dim.height = (buttonSize.height * 2) + dimension.height;
    }

    ImmInsets borderInsets = getBorderInsets();
    dim.width += (borderInsets.left + borderInsets.right);
    dim.height += (borderInsets.top + borderInsets.bottom);

    return dim;
  }



  /**
   * Moves the view one unit toward the start when up is true, otherwise toward the end, then
   * clamps so the rect stays inside the view's preferred size.
   */
  private void _scrollView(
    boolean up)
  {
    JViewport viewPort;
    Dimension viewDim;
    Rectangle viewRect;

    viewPort = getViewport();
    viewDim = viewPort.getView().getPreferredSize();
    viewRect = viewPort.getViewRect();

    if (getOrientation() == SwingConstants.HORIZONTAL)
    {
      if (up)
      {
        // A non-Scrollable view moves one pixel per pulse; a Scrollable view decides its own unit.
        if (_scrollable == null)
        {
          viewRect.x--;
        }
        else
        {
          viewRect.x -=
            _scrollable.getScrollableUnitIncrement(viewRect, SwingConstants.HORIZONTAL, -1);
        }

        if (viewRect.x < 0)
        {
          viewRect.x = 0;
        }
      }
      else
      {
        if (_scrollable == null)
        {
          viewRect.x++;
        }
        else
        {
          viewRect.x +=
            _scrollable.getScrollableUnitIncrement(viewRect, SwingConstants.HORIZONTAL, 1);
        }

        // Clamps at the far end: a 300-wide view with a 100-wide rect stops at x=200. If the view
        // is narrower than the rect this yields a negative x.
        if ((viewRect.x + viewRect.width) > viewDim.width)
        {
          viewRect.x = viewDim.width - viewRect.width;
        }
      }
    }
    else
    {
      if (up)
      {
        if (_scrollable == null)
        {
          viewRect.y--;
        }
        else
        {
          viewRect.y -=
            _scrollable.getScrollableUnitIncrement(viewRect, SwingConstants.VERTICAL, -1);
        }

        if (viewRect.y < 0)
        {
          viewRect.y = 0;
        }
      }
      else
      {
        if (_scrollable == null)
        {
          viewRect.y++;
        }
        else
        {
          viewRect.y +=
            _scrollable.getScrollableUnitIncrement(viewRect, SwingConstants.VERTICAL, 1);
        }

        if ((viewRect.y + viewRect.height) > viewDim.height)
        {
          viewRect.y = viewDim.height - viewRect.height;
        }
      }
    }

    // Setting the position fires the viewport change event, which re-runs _configureButtons.
    viewPort.setViewPosition(new Point(viewRect.x, viewRect.y));
  }



/**
 * Replace the arrow buttons. This method asks the UI delegate for a
 * decrement and an increment button, installs a pulsing model on each
 * of them and adds them to this container. Does nothing while no UI
 * delegate is installed.
 */
  private void _setButtonContents()
  {
    // Called from setOrientation during construction before any UI exists, so this must return
    // quietly until updateUI installs the delegate.
    if (_getEWTArrowBoxUI() == null)
      return;

    if (_upButton != null)
      remove(_upButton);

    if (_downButton != null)
      remove(_downButton);

    // Set the action buttons and the pulser model for the action
    // buttons
    _upButton = _getEWTArrowBoxUI().getDecrementButton(this);
    // The Pulser is what turns holding a button down into repeated scrolling.
    _upButton.setModel(new Pulser(this, _upButton));


    _downButton = _getEWTArrowBoxUI().getIncrementButton(this);
    _downButton.setModel(new Pulser(this, _downButton));

    // Add the buttons back to this container
    add(_upButton);
    add(_downButton);
  }


/**
 * Set the visibility state of the arrow buttons based on the display policy.
 */
  private void _setButtonsVisible()
  {
    // Buttons do not exist until a UI delegate is installed.
    if (_upButton == null)
      return;

    boolean visibleState;

    if (getDisplayPolicy() == DISPLAY_ALWAYS)
    {
      visibleState = true;
    }
    else
    {
      Component view = getViewportView();

      Dimension    viewSize = (view == null) ?
        new Dimension() : view.getPreferredSize();

      if (getOrientation() == SwingConstants.HORIZONTAL)
      {
        // Arrows appear once the view is at least as wide as the whole box, borders included, so
        // an exact fit still shows them.
        visibleState = (viewSize.width >= getWidth());
      }
      else
      {
        visibleState = (viewSize.height >= getHeight());
      }
    }

    // only touch the buttons when their visibility actually changes
    if (visibleState != _upButton.isVisible())
    {
      _upButton.setVisible(visibleState);
      _downButton.setVisible(visibleState);

      // force the revalidation of this container
      revalidate();
      repaint();
    }
  }



/**
 * The default createViewport method simply constructs an JViewport
 * object and returns it. This method doesn't install any listeners on
 * the viewport. Subclasses can override this method to provide a
 * different viewport. The getViewport method calls this when it has
 * no viewport yet (it will just reuse the existing viewport however).
 *
 * @see #getViewport
 * @see #setViewportView
 */
  protected JViewport createViewport()
  {
    return new JViewport();
  }



// Container methods -------------------------------------------
/**
 * Lay out the two scroll arrows and the viewport.
 * If this container is set to only display arrows when needed then
 * it may only lay out the view port to take up the complete size of
 * this container.
 */
  public void doLayout()
  {
    Dimension size = getSize();

    ImmInsets borderInsets = getBorderInsets();
    size.width -= (borderInsets.left + borderInsets.right);
    size.height -= (borderInsets.top + borderInsets.bottom);

    // set the visible state of the scroll arrow buttons based
    // on the display policy.
    _setButtonsVisible();

    // With the arrows hidden, the viewport fills the whole area inside the border.
    if (_upButton.isVisible() == false)
    {
      _viewPort.setBounds(borderInsets.left,
                          borderInsets.top,
                          size.width,
                          size.height);
    }
    else
    {
      int upLeft = 0, upTop = 0;
      int upWidth = 0, upHeight = 0;
      int downLeft = 0, downTop = 0;
      int downWidth = 0, downHeight = 0;
      int viewLeft = 0, viewTop = 0;
      int viewWidth = 0, viewHeight = 0;

      // spacing around each arrow button
      ImmInsets insets = _sBUTTON_INSETS;

      // The buttons have a preferred size so we don't need
      // to figure out the sizes, just the spacing.
      Dimension buttonSize = _upButton.getPreferredSize();

      // step one is to lay out the buttons
      if (getOrientation() == SwingConstants.HORIZONTAL)
      {
        upWidth = buttonSize.width;
        upHeight =  size.height;

        downWidth = buttonSize.width;
        downHeight = size.height;

        // Only the left inset is subtracted once, so the view plus both arrows plus the spacing
        // fill the inner width exactly when the arrows are together.
        viewWidth = size.width - (upWidth * 2) - insets.left;
        viewHeight = size.height;

        upTop = downTop = borderInsets.top;
        viewTop = borderInsets.top;

        if (getArrowsTogether())
        {
          // arrows are together so the view is on the outside of the
          // scrollbuttons
          viewLeft = borderInsets.left;

          // A reading direction of 1 is taken as left to right; any other value mirrors the arrow
          // order.
          if (getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT)
          {
            // left to right component direction
            upLeft = viewLeft + viewWidth + insets.left;
            downLeft = upLeft + upWidth + insets.right;
          }
          else
          {
            // right to left direction
            downLeft = viewWidth + insets.left;
            upLeft = downLeft + downWidth + insets.right;
          }
        }
        else
        {
          // arrows are not together so the view is in between the two scroll
          // buttons
          if (getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT)
          {
            // left to right component direction
            upLeft = borderInsets.left;
            viewLeft = upLeft + upWidth + insets.right;
            downLeft = viewLeft + viewWidth + insets.left;
          }
          else
          {
            // right to left direction
            downLeft = insets.left;
            viewLeft = downLeft + downWidth + insets.right;
            upLeft = size.width - insets.left - upWidth;
          }
        }
      }
      else
      {
        upWidth = size.width;
        upHeight =  buttonSize.height;

        downWidth = size.width;
        downHeight = buttonSize.height;

        viewWidth = size.width;
        // Vertical mirror of the horizontal case: the arrows take their preferred height and the
        // full inner width.
        viewHeight = size.height - (upHeight * 2) - insets.top;

        upLeft = downLeft = borderInsets.left;
        viewLeft = borderInsets.left;

        if (getArrowsTogether())
        {
          // arrows are together so the view is on the outside of the
          // scrollbuttons
          viewTop = borderInsets.top;

          upTop = viewTop + viewHeight + insets.top;
          downTop = upTop + upHeight + insets.bottom;
        }
        else
        {
          // arrows are not together so the view is in between the two scroll
          // buttons
          upTop = borderInsets.top;
          viewTop = upTop + upHeight + insets.bottom;
          downTop = viewTop + viewHeight + insets.top;
        }
      }

      _upButton.setBounds(upLeft, upTop, upWidth, upHeight);
      _downButton.setBounds(downLeft, downTop, downWidth, downHeight);
      _viewPort.setBounds(viewLeft, viewTop, viewWidth, viewHeight);
    }

    // The view, if one is set, is laid out here if it has been invalidated.
    if ((_view != null) && (_view.isValid() == false))
      _view.doLayout();
  }



// Object Overrides --------------------------------------------
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleArrowBox(this);
    }

    return accessibleContext;
  }


/**
 * Returns true when the push buttons are rendered together.
 * @see #setArrowsTogether(boolean)
 */
  public boolean getArrowsTogether()
  {
    return _together;
  }


/**
 * Retrieve the display policy.
 * @see #setDisplayPolicy(int)
 */
  public int getDisplayPolicy()
  {
    return _displayPolicy;
  }


/**
 * Based on the the view size and the border of this component return the
 * minimum size of this component.
 */
  public Dimension getMinimumSize()
  {
    Dimension dim;

    if (_view == null)
    {
      dim = new Dimension();
    }
    else
    {
      dim = _view.getMinimumSize();
    }

    // Uses the view's minimum size with the same arrow and border allowance as the preferred size.
    return _preferredSize(dim);
  }



/**
 * Return the orientation.
 * @return An int representing the orientation.
 */
  public int getOrientation()
  {
    return _orientation;
  }


/**
 * Based on the the view size and the border of this component return the
 * preferred size of this component.
 */
  public Dimension getPreferredSize()
  {
    Dimension dim;

    if (_view == null)
    {
      dim = new Dimension();
    }
    else
    {
      dim = _view.getPreferredSize();
    }

    return _preferredSize(dim);
  }



  public String getUIClassID()
  {
    return"EWTArrowBoxUI";
  }


/**
 * Returns the JViewport object. If we don't have one at that time
 * we construct one using the createViewport method and install
 * all the listeners.
 *
 * @see #createViewport
 */
  public JViewport getViewport()
  {
    // Created lazily: the first call creates the viewport, registers the listener and adds it as a
    // child, so later calls return that same instance.
    if (_viewPort == null)
    {
      _viewPort = createViewport();
      _viewPort.addChangeListener(_viewListener);
      add(_viewPort);
    }

    return _viewPort;
  }


/**
 * Fetch the child component that is embedded in an {@link JViewport} that
 * scrolls when the user holds down the arrow buttons.
 *
 * @see #setViewportView
 */
  public Component getViewportView()
  {
    return _view;
  }

/**
 * Controls whether the increment and decrement buttons are rendered as
 * a pair side-by-side or on opposite ends of the {@code ArrowBox}.
 *
 * @param arrowsTogether should the increment and decrement buttons always be together
 * @see #getArrowsTogether()
 */
  public void setArrowsTogether(
    boolean arrowsTogether)
  {

    // Only a real change triggers relayout and repaint.
    if (_together != arrowsTogether)
    {
      _together = arrowsTogether;
      // revalidate to layout the container
      revalidate();
      repaint();
    }
  }

/**
 * Set the display policy.
 * @param displayPolicy when the arrow buttons are displayed
 *
 * @see #DISPLAY_ALWAYS
 * @see #DISPLAY_AS_NEEDED
 */
  public void setDisplayPolicy(
    int displayPolicy)
  {
    // Only the two policy constants are accepted; anything else throws.
    if ((displayPolicy == DISPLAY_AS_NEEDED) ||
        (displayPolicy == DISPLAY_ALWAYS) )
    {
      _displayPolicy = displayPolicy;

      _setButtonsVisible();
    }
    else
    {
      throw new IllegalArgumentException();
    }
  }

/**
 * Sets the orientation used when rendering the increment and decrement
 * buttons.
 * Horizontally rendered buttons have the decrement on left side when the
 * reading direction indicates a left-to-right direction.
 * For a right to left reading direction the arrows are swapped so that
 * the decrement button is on the right side.
 *
 * When the {@code ArrowBox} is rendered with vertical orientation the
 * decrement button is rendered on top and the increment button on bottom.
 *
 * @param axis the orientation of the increment and decrement buttons
 */
  public void setOrientation(
    int axis)
  {
    // Only HORIZONTAL and VERTICAL are accepted. The initial value of -1 ensures the first call
    // always counts as a change and builds the buttons.
    if ((axis != SwingConstants.HORIZONTAL) && (axis != SwingConstants.VERTICAL))
    {
      throw new IllegalArgumentException();
    }

    // only make changes when it makes sense to do so..
    if (_orientation != axis)
    {
      _orientation = axis;

      // layout the new view buttons for the new orientation
      _setButtonContents();

      // inform the layout manager of the change
      revalidate();

      // make sure this gets redrawn
      repaint();
    }
  }


/**
 * Sets the viewport, this method also adds the viewport as a child of
 * the scroller.
 *
 * @see #getViewport
 */
  public void setViewport(
    JViewport viewport)
  {
    if (viewport == _viewPort)
    {
      return;
    }

    // The old viewport is detached and its view cleared so the view can be moved to the new one.
    if (_viewPort != null)
    {
      remove(_viewPort);
      _viewPort.setView(null);
      _viewPort.removeChangeListener(_viewListener);
    }

    _viewPort = null;

    // Passing null installs a fresh default viewport, so _viewPort is never left null.
    if (viewport == null)
    {
      viewport = createViewport();
    }

    _viewPort = viewport;

    if (_viewPort != null)
    {
      _viewPort.setView(_view);
      _viewPort.addChangeListener(_viewListener);
      add(_viewPort);
    }

    revalidate();
    repaint();
  }


/**
 * Sets the specified component to be the {@code ArrowBox} view
 * This will automatically set the viewports view.
 */
  public void setViewportView(
    Component view)
  {
    // Setting the same view again does nothing, including null when no view is set.
    if (view == _view)
      return;

    // Clearing first detaches any previous view from the viewport before the new one is set.
    getViewport().setView(null);
    getViewport().setView(view);

    _view = view;

    // Keeps a Scrollable reference so that scrolling can use the view's own unit increment.
    if (_view instanceof Scrollable)
    {
      _scrollable = (Scrollable)view;
    }
    else
    {
      _scrollable = null;
    }

    // inform the layout manager of the change
    revalidate();

    // because the view can be in any state repaint this ArrowBox
    repaint();
  }


/**
 * Installs the UI delegate for the current look and feel and recreates
 * the arrow buttons from it.
 */
  public void updateUI()
  {
    EWTArrowBoxUI ui;

    // The UIManager must map getUIClassID to an EWTArrowBoxUI, or this cast fails.
    ui = (EWTArrowBoxUI)UIManager.getUI(this);
    setUI(ui);

    // Buttons are rebuilt because they come from the delegate.
    _setButtonContents();
  }


  // The arrow buttons of this scroller. Each has a Pulser model that
  // scrolls the view while the button is held down.
  private AbstractButton _downButton;
    private AbstractButton _upButton;

  // The visible child component for the this scroller
  private Component _view;

  // The view as a Scrollable, or null when it isn't one; used for the
  // unit increment when scrolling.
  private Scrollable _scrollable;

    // Current orientation of this ArrowBox.
  private int _orientation = -1;

  // When to render arrows: as-needed or always
  private int _displayPolicy = -1;

  // The position of the arrows - opposite ends or side-by-side
  private boolean _together;

  // The view port :-)
  private JViewport _viewPort;

  // A listener to the viewport. This keeps the arrow states in sync
  // with the current scroll state of the view port.
  private ChangeListener _viewListener;


  // Spacing around each arrow button.
  private static final ImmInsets _sBUTTON_INSETS = new ImmInsets(2, 2, 0, 0);



 // ---    Listen to view changes   ---------------------------------------------
  private class ViewListen implements ChangeListener
  {
    ViewListen()
    {
      super();
    }


    public void stateChanged(ChangeEvent event)
    {
      _configureButtons();
    }
  }



 // ---    Scroll the viewport one unit at a time   -----------------------------
 /**
  * Class for continuous scrolling of the view based on the state of the
  * scroller arrows.
  *
  * This class uses the arrow button model to control the timer based firing.
  * This class controls the scrolling in the view by scrolling the view
  * up/down/left/right one 'unit' at a time.
  */
  private  static class Pulser extends ContinuousButtonModel
  {
    /**
     * The {@code ArrowBox} to scroll when the scroll button is depressed.
     */
    private final ArrowBox arrowBox;


    /**
     * Construct a new Pulser.
     *
     * @param arrowBox the ArrowBox to scroll
     * @param button the button that should use this model
     */
    protected Pulser(
      final ArrowBox    arrowBox,
      AbstractButton button)
    {
      super(button);

      this.arrowBox = arrowBox;
    }

    /**
     * Process a single auto-repeat pulse from the timer. This will slide
     * the view in the direction of the arrow until the extemities of the view
     * are reached.
     *
     * @see ContinuousButtonModel#processPulse
     */
    protected void processPulse()
    {
      // The model decides the direction by checking which button it belongs to, so one class
      // serves both arrows.
      boolean decrement = (getButton() == arrowBox._upButton);
      arrowBox._scrollView(decrement);
    }
  }


  private static class AccessibleArrowBox extends
                                          JComponent.AccessibleJComponent
  {
    /**
     * The {@code ArrowBox} for which this object provides accessible
     * services.
     */
    private final ArrowBox arrowBox;


    AccessibleArrowBox(
      final ArrowBox arrowBox)
    {
      // Qualified superclass construction, needed because AccessibleJComponent is an inner class
      // of JComponent.
      arrowBox.super();

      this.arrowBox = arrowBox;
    }



    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.SCROLL_PANE;
    }
  }
}
