package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;

/**
 * An icon that paints the image of an image set for the paint state of the
 * component it is painted on.
 */
public class ImageSetIcon implements Icon
{
  /**
   * Creates an icon of the image set.
   */
  public ImageSetIcon(ImageSet imageSet)
  {
    _imageSet = imageSet;
  }

  public int getIconWidth()
  {
    return _imageSet.getSize().width;
  }

  public int getIconHeight()
  {
    return _imageSet.getSize().height;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    int state = 0;

    // With no component the state stays 0 and the normal image is painted.
    if (c != null)
    {
      // A registered paint context knows the full state; other components get theirs from their
      // button model.
      PaintContext context = (c instanceof JComponent)
                               ? JPaintContext.getPaintContext((JComponent)c)
                               : null;
      state = (context != null) ? context.getPaintState()
                                : _getState(c);
    }

    // The component is the image observer, so it is repainted as the image loads.
    _imageSet.paintImage(state, g, x, y, c);
  }

  // the state of a component without a registered paint context
  private static int _getState(Component c)
  {
    int state = JPaintContext.getBasePaintState(c);

    if (c instanceof AbstractButton)
    {
      ButtonModel model = ((AbstractButton)c).getModel();

      // The pressed look needs both flags, so the model must be armed as well as pressed.
      if (model.isArmed() && model.isPressed())
        state |= PaintContext.STATE_ARMED;

      if (model.isSelected())
        state |= PaintContext.STATE_SET;

      if (model.isRollover())
        state |= PaintContext.STATE_MOUSE_OVER;
    }

    return state;
  }

  private final ImageSet _imageSet;
}
