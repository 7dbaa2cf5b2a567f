package oracle.dss.util.xml;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * CommonHelper provides read and write support for commonly
 * persisted object types.
 *
 */
public class CommonHelper
{

  /**
   * CommonHelper constructor.
   */
  public CommonHelper()
  {
  }

  /**
   * Writes a color (rgb) to file as an attribute of the given tag.
   * @param tag is the tag to which the Color is registered as an attribute.
   * if Color has already been registered with this tag, it will
   * be treated as a reference.
   *
   * @param c is the Color instance to be written.
   */
  public static void writeColor(ObjectNode tag, Color c)
  {
    // A null colour writes nothing and leaves the tag without an rgb attribute.
    if (c == null)
      return;

    if (tag == null)
    {
      String name = c.getClass().getName();
      tag = new ObjectNode(name);
    }
    // getRGB packs the alpha bits with the colour. readColor rebuilds it with new Color(int),
    // which ignores alpha, so a translucent colour reads back opaque.
    tag.addProperty("rgb", c.getRGB());
  }

  /**
   * Reads Color from file as an attribute of the given tag.
   *
   * @param tag to which the Color is registered as an attribute.
   * if Color has already been registered with this tag, it will
   * be treated as a reference.
   *
   * @return Color instance in attribute of tag passed in.
   */
  public static Color readColor(ObjectNode tag)
  {
    Color color = null;
    int colorVal;

    // A reference tag resolves to the object registered earlier in the scope. An unresolved
    // reference returns null without reading any properties.
    if (tag.isReference())
    {
      try
      {
        color = (Color) tag.getReference();
      }
      catch (NoSuchObjectException objEx)
      {
        return null;
      }
      return color;
    }

    try
    {
      colorVal = tag.getPropertyValueAsInteger("rgb");
      color = new Color(colorVal);
    }
    catch (NoSuchPropertyException propEx)
    {
      // do nothing, just return
    }

    // Only a successfully read colour is registered, so that later references can resolve to this
    // same instance.
    if (color != null)
    {
      tag.registerObject(color);
    }
    return color;
  }

  /**
   * Write the Font metrics to file as an attribute of the given tag.
   *
   * @param tag to which the Font is registered as an attribute.
   * if Font has already been registered with this tag, it will
   * be treated as a reference.
   *
   * @param writeMe is the Font instance to be written.
   */
  public static void writeFont(ObjectNode tag, Font writeMe)
  {
    if (writeMe == null)
      return;

    if (tag == null)
    {
      String name = writeMe.getClass().getName();
      tag = new ObjectNode(name);
    }
    tag.addProperty("name", writeMe.getName());
    tag.addProperty("style", writeMe.getStyle());
    tag.addProperty("size", writeMe.getSize());
  }

  /**
   * Read a Font from file as an attribute of the given tag.
   *
   * @param tag to which the Font is registered as an attribute.
   * if Font has already been registered with this tag, it will
   * be treated as a reference.
   *
   * @return Font instance in attribute of tag passed in.
   */
  public static Font readFont(ObjectNode tag)
  {
    Font myfont = null;
    String name;
    int style, size;

    if (tag.isReference())
    {
      try
      {
        myfont = (Font) tag.getReference();
      }
      catch (NoSuchObjectException objEx)
      {
        return null;
      }
      return myfont;
    }

    // All three properties must be present. If any is missing the result is null and nothing is
    // registered.
    try
    {
      name = tag.getPropertyValueAsString("name");
      // style holds the Font style bits and size the integer point size, as writeFont stores them.
      style = tag.getPropertyValueAsInteger("style");
      size = tag.getPropertyValueAsInteger("size");
      myfont = new Font(name, style, size);
    }
    catch (NoSuchPropertyException propEx)
    {
      // do nothing, just return
    }

    if (myfont != null)
    {
      tag.registerObject(myfont);
    }
    return myfont;
  }

  /**
   * Write the Rectangle metrics to file as an attribute of the given tag.
   *
   * @param tag to which the Rectangle is registered as an attribute.
   * if Rectangle has already been registered with this tag, it will
   * be treated as a reference.
   *
   * @param writeMe is the Rectangle instance to be written.
   */
  public static void writeRectangle(ObjectNode tag, Rectangle writeMe)
  {
    int x;
    int width, height;
    if (writeMe == null)
      return;

    if (tag == null)
    {
      String name = writeMe.getClass().getName();
      tag = new ObjectNode(name);
    }
    // Attributes are read back by name, so the order they are written in does not matter.
    x = writeMe.getLocation().x;
    tag.addProperty("x", x);
    x = writeMe.getLocation().y;
    tag.addProperty("y", x);
    width = writeMe.getSize().width;
    tag.addProperty("width", width);
    height = writeMe.getSize().height;
    tag.addProperty("height", height);
  }

  /**
   * Read a Rectangle from file as an attribute of the given tag.
   *
   * @param tag to which the Rectangle is registered as an attribute.
   * if Rectangle has already been registered with this tag, it will
   * be treated as a reference.
   *
   * @return Rectangle instance in attribute named name
   */
  public static Rectangle readRectangle(ObjectNode tag)
  {
    Rectangle r = null;
    int x, y, h, w;

    if (tag.isReference())
    {
      try
      {
        r = (Rectangle) tag.getReference();
      }
      catch (NoSuchObjectException objEx)
      {
        return null;
      }
      return r;
    }

    try
    {
      x = tag.getPropertyValueAsInteger("x");
      y = tag.getPropertyValueAsInteger("y");
      w = tag.getPropertyValueAsInteger("width");
      h = tag.getPropertyValueAsInteger("height");

      // Rectangle takes width before height.
      r = new Rectangle(x, y, w, h);
    }
    catch (NoSuchPropertyException propEx)
    {
      // do nothing, just return
    }

    if (r != null)
    {
      tag.registerObject(r);
    }
    return r;
  }

  /**
   * Write a Vector of Strings to file as an attribute of the given tag.
   *
   * @param tag to which the Vector of Strings is registered as an attribute.
   * if Vector has already been registered with this tag, it will
   * be treated as a reference.
   *
   * @param writeMe is the Vector instance to be written.
   */
  public static void writeStringVector(ObjectNode tag, Vector writeMe)
  {
    if (writeMe == null)
      return;

    if (tag == null)
    {
      tag = new ObjectNode("StringVector");
    }

    // The layout is size plus element_0 to element_{size-1}. For example, ["a","b"] gives size="2"
    // element_0="a" element_1="b". Each element must be a String or the cast throws
    // ClassCastException. A null element becomes an empty attribute and reads back as "".
    tag.addProperty("size", writeMe.size());

    for (int i = 0; i < writeMe.size(); i++)
    {
      tag.addProperty("element_" + i, (String) writeMe.elementAt(i));
    }
  }

  /**
   * Read a Vector of Strings from file as an attribute of the given tag.
   *
   * @param tag to which the Vector of Strings is registered as an attribute.
   * if Vector has already been registered with this tag, it will
   * be treated as a reference.
   *
   * @return Vector instance in attribute of tag passed in.
   */
  public static Vector readStringVector(ObjectNode tag)
  {
    Vector v = null;
    int size, i;

    if (tag.isReference())
    {
      try
      {
        v = (Vector) tag.getReference();
      }
      catch (NoSuchObjectException objEx)
      {
        return null;
      }
      return v;
    }

    // Unlike the other readers this always returns a vector. A missing size gives an empty one,
    // and a missing element_i keeps only the first i elements.
    v = new Vector();
    try
    {
      size = tag.getPropertyValueAsInteger("size");
      for (i = 0; i < size; i++)
      {
        v.addElement(tag.getPropertyValueAsString("element_" + i));
      }
    }
    catch (NoSuchPropertyException propEx)
    {
      // do nothing, just return
    }

    // The vector is registered even when it is empty or partial.
    tag.registerObject(v);

    return v;
  }
}
