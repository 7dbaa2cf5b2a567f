/*
 * BuddyImage shows whichever Image or Icon was last given to setValue, drawn at the component's
 * origin. Its preferred size follows that content until setPreferredSize is called; after that the
 * explicit size wins. The accessible context is a lazily built Proxy around the superclass
 * context, which takes the name and description from the accessible parent when this component has
 * none of its own.
 */
package oracle.bali.ewt.spinBox;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.access.AccessibleContextProxy;

/**
 * A SpinBuddy that displays an arbitrary image.
 */
public class BuddyImage
  extends LWComponent
  implements SpinBuddy
{
  public BuddyImage()
  {
  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      // Built on first request and cached in the inherited accessibleContext field, so later calls
      // return the same proxy.
      accessibleContext = new Proxy(this, super.getAccessibleContext());
    }
    return accessibleContext;
  }

  /**
   * Returns the explicitly set preferred size if there is one,
   * otherwise the size of the current image or icon.
   */
  public Dimension getPreferredSize()
  {
    // _set is only ever set to true, so once an explicit size is given, the image or icon size is
    // no longer used.
    if (_set)
      return super.getPreferredSize();

    // An Image wins over an Icon; Image.getWidth and getHeight return -1 while the image's size is
    // still unknown.
    if (_image != null)
      return new Dimension(_image.getWidth(this),
                           _image.getHeight(this));
    else if (_icon != null)
      return new Dimension(_icon.getIconWidth(),
                           _icon.getIconHeight());
    else
      return new Dimension(0, 0);
  }

  public void paint(Graphics g)
  {
    if (_image != null)
      g.drawImage(_image, 0, 0, this);
    else if (_icon != null)
      _icon.paintIcon(this, g, 0, 0);
  }

  public void setPreferredSize(Dimension d)
  {
    super.setPreferredSize(d);
    _set = true;
  }

  /**
   * Set the value displayed in the SpinBox.
   *
   * @param value the value to display
   */
  public void setValue(Object value)
  {
    // Values that are neither Image nor Icon leave the current content unchanged, but the
    // component still repaints.
    if (value instanceof Image)
    {
      _image = (Image) value;
      // Starts loading the image with this component as observer, so painting and sizing can
      // update when the data arrives.
      prepareImage(_image, this);
      _icon = null;
    }
    else if (value instanceof Icon)
    {
      _image = null;
      _icon = (Icon) value;
    }
    repaint();
  }

  //---------------------------------------------------------------------
  //---------------------------------------------------------------------
  private static class Proxy
    extends AccessibleContextProxy
  {
    //---------------------------------------------------------------------
    public Proxy(BuddyImage bi, AccessibleContext ac)
    {
      _owner = bi;
      _ac = ac;
    }

    //---------------------------------------------------------------------
    protected AccessibleContext getAccessibleContext()
    {
      return _ac;
    }

    //---------------------------------------------------------------------
    public String getAccessibleDescription()
    {
      // Inherit from parent if we don't have one
      String description = super.getAccessibleDescription();
      // With no description of its own, the proxy uses the parent's, so the buddy reads as part of
      // its SpinBox.
      if (description == null)
      {
        description =
          getAccessibleParent().getAccessibleContext().
            getAccessibleDescription();
      }
      return description;
    }

    //---------------------------------------------------------------------
    public String getAccessibleName()
    {
      // Inherit from parent if we don't have one
      String name = super.getAccessibleName();
      // Same parent fallback as the description, applied to the name.
      if (name == null)
      {
        name =
          getAccessibleParent().getAccessibleContext().
            getAccessibleName();
      }
      return name;
    }

    //---------------------------------------------------------------------
    private final BuddyImage _owner;
    private AccessibleContext _ac;
  }

  //---------------------------------------------------------------------
  //---------------------------------------------------------------------
  private Image _image;
  private Icon _icon;
  private boolean _set;
}
