package oracle.bali.ewt.scrolling;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * A scroll pane whose viewport enables window blitting only while its
 * view is opaque.
 * @see javax.swing.JScrollBar
 * @see javax.swing.JViewport
 */
public class EWTScrollPane extends JScrollPane
{

  /**
   * Creates an <code>EWTScrollPane</code> with neither a view nor scrollbars.
   */
  public EWTScrollPane()
  {
    super();
  }

  /**
   * Creates an <code>EWTScrollPane</code> with no view, but using
   * the specified policies for the vertical and horizontal scrollbars.
   *
   * @param vsbPolicy the vertical scrollbar policy - one of the values in
   *                  {@link javax.swing.JScrollPane#VERTICAL_SCROLLBAR_POLICIES}
   * @param hsbPolicy the horizontal scrollbar policy - one of the values in
   *                  {@link javax.swing.JScrollPane#HORIZONTAL_SCROLLBAR_POLICIES}
   */
  public EWTScrollPane(int vsbPolicy, int hsbPolicy)
  {
    super(vsbPolicy, hsbPolicy);
  }

  /**
   * Creates an <code>EWTScrollPane</code> to display a view with
   * scrollbars.
   *
   * @param   view    the component to display in the scroll pane
   * @see           javax.swing.JViewport
   */
  public EWTScrollPane(Component view)
  {
    super(view);
  }

  /**
   * Creates an <code>EWTScrollPane</code> to display a view with
   * scrollbars using the specified policies for the vertical and
   * horizontal scrollbars.
   * @param view the component to display in the scrollpane's viewport
   * @param vsbPolicy the vertical scrollbar policy - one of the values in
   *                  {@link javax.swing.JScrollPane#VERTICAL_SCROLLBAR_POLICIES}
   * @param hsbPolicy the horizontal scrollbar policy - one of the values in
   *                  {@link javax.swing.JScrollPane#HORIZONTAL_SCROLLBAR_POLICIES}
   *
   */
  public EWTScrollPane(Component view, int vsbPolicy, int hsbPolicy)
  {
    super(view, vsbPolicy, hsbPolicy);
  }

  /**
   * The custom viewport also covers views set later on this scroll pane.
   */
  protected JViewport createViewport()
  {
    return new Viewport();
  }


 /**
  * Viewport object used by the EWTScrollPane. Override of JViewport to
  * listen to the opaque property of its view.
  */
  private static class Viewport extends JViewport
                                implements PropertyChangeListener
  {
    Viewport()
    {
      super();
    }



    /**
     * When the view is not opaque, the client property is removed by setting it to null, so
     * blitting is not requested for a view that may show what lies behind it.
     */
    private void _setBlitting(boolean isOpaque)
    {
      // Enable blitting for an opaque view; for a non-opaque view the
      // property is simply removed by setting it to null.
      putClientProperty("EnableWindowBlit", isOpaque ? Boolean.TRUE : null);
    }



  // ---   Listen to the change of the opaque property   ------------------------
    public void propertyChange(
      PropertyChangeEvent evt)
    {
      if ("opaque".equals(evt.getPropertyName()))
      {
        // A new value that is null or not a Boolean counts as not opaque.
        boolean isOpaque = Boolean.TRUE.equals(evt.getNewValue());

        _setBlitting(isOpaque);
      }
    }



  // ---   Remove this view ----------------------------------------------------
    public void remove(
      Component view)
    {
      // Stops listening so a removed view no longer changes this viewport's blitting.
      super.remove(view);

      if (view instanceof JComponent)
      {
        JComponent jcomp = (JComponent)view;
        jcomp.removePropertyChangeListener(this);
      }
    }


  // ---   Set the view to be used by this viewport   ---------------------------
    public void setView(
      Component view)
    {
      // Blitting is synced right away as well, since no opaque event fires for the view's current
      // state. A view that is not a JComponent leaves the previous blitting property in place.
      super.setView(view);

      if (view instanceof JComponent)
      {
        JComponent viewComp = (JComponent)view;

        // listen to changes in the opaque state..
        viewComp.addPropertyChangeListener(this);

        // update the blitting state now..
        _setBlitting(viewComp.isOpaque());
      }
    }
  }
}
