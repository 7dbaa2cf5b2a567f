package oracle.bali.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.Border;

import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextComponent;
import oracle.bali.ewt.util.ImmInsets;

/**
 * An adapter which converts a Painter-based Border into a Swing Border.
 * <p>
 * This implementation is not public API.
 */
public class BorderAdapter
  implements Border
{
  ///////////
  // Constructor
  ///////////

  /**
   * Create a new BorderAdapter for the given BorderPainter
   */
  public BorderAdapter(BorderPainter painter)
  {
    // The painter is kept as given. Every insets, opacity and paint call is delegated to it.
    _border = painter;
  }



  ///////////
  // Methods
  ///////////

  /**
   * Implemented <code>Border</code> interface method which establishes
   * the border's margins -- i.e. how much space it takes up in order to paint
   * its border.
   */
  @Override
  public Insets getBorderInsets(
    Component c)
  {
    // Each call resolves the context again, so a context attached to the component later is picked
    // up.
    PaintContext ctx = getPaintContext(c);

    // Acquire the ImmInsets and convert to mutable Insets
    ImmInsets insets = _border.getInsets(ctx);

    // ImmInsets cannot be modified, so a fresh mutable Insets is built; callers may change it
    // without affecting the painter.
    return insets.toInsets();
  }


  /**
   * Establishes the border's margins -- i.e. how much space it takes up
   * in order to paint its border -- and copies them into the given Insets.
   */
  public Insets getBorderInsets(
    Component c,
    Insets    insets)
  {
    // This variant fills the caller's Insets instead of allocating one, and returns that same
    // object.
    PaintContext ctx = getPaintContext(c);

    // Acquire the ImmInsets
    ImmInsets immInsets = _border.getInsets(ctx);

    // Copy the values into the mutable Insets
    insets.left = immInsets.left;
    insets.right = immInsets.right;
    insets.top =  immInsets.top;
    insets.bottom = immInsets.bottom;

    return insets;
  }


  /**
   * Returns the BorderPainter which is being adapter.
   */
  public final BorderPainter getBorderPainter()
  {
    return _border;
  }

  /**
   * Returns the <code>PaintContext</code> to use for Component's borders.
   * If the component is a <code>PaintContextComponent</code> its
   * border context is returned by calling the 
   * <code>getBorderContext</code> method.  Otherwise the component is 
   * assumed to be a JComponent, and the <CODE>JPaintContext</CODE> 
   * is obtained from the component by calling the 
   * <code>getPaintContext</code> method on 
   * <code>JPaintContext</code>.  If this method returns 
   * <code>null</code> a new <code>JPaintContext</code> is created.
   */
  public PaintContext getPaintContext(
    Component component)
  {
    // A PaintContextComponent supplies its own border context, which takes priority over any
    // context attached to it as a JComponent.
    if (component instanceof PaintContextComponent)
    {
      return ((PaintContextComponent) component).getBorderContext();
    }
    else
    {
      // Any other component must be a JComponent; anything else fails this cast with a
      // ClassCastException.
      JComponent jcomponent = (JComponent) component;
      PaintContext paintContext = JPaintContext.getPaintContext(jcomponent);

      if (paintContext != null)
      {
        return paintContext;
      }
      else
      {
        // When no context is attached, a new one is built on every call, and it is never stored on
        // the component.
        return new JPaintContext(jcomponent);
      }
    }
  }


  /**
   * Implemented <code>Border</code> interface method which establishes
   * whether the border is opaque.
   */
  public boolean isBorderOpaque()
  {
    // No component is available here, so the painter must answer for a null PaintContext.
    return !_border.isTransparent(null);
  }


  /**
   * Implemented <code>Border</code> interface method which paints the 
   * component's border.
   */
  public void paintBorder(
    Component c,      // Component which owns this border
    Graphics  g,      // Graphics context
    int       x,      // X coordinate
    int       y,      // Y coordinate
    int       width,  // Border width
    int       height) // Border height
  {
    PaintContext ctx = getPaintContext(c);

    // The bounds are passed through unchanged; the painter draws within x, y, width and height.
    _border.paint(ctx, g, x, y, width, height);
  }


  /**
   * Implementation of Object.toString() which describes this adapter
   */
  @Override
  public String toString()
  {
    return (new StringBuffer("BorderAdapter[").append(_border).append("]"))
              .toString();
  }

  ///////////////
  // Private Variables
  ///////////////

  // The BorderPainter which is being adapted
  private BorderPainter _border = null;
}
