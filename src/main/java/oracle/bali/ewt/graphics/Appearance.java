package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.Font;

import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Provides information on the appearance of components, views and layer
 * delegates. <P>
 * 
 * The <CODE>Appearance</CODE> class holds properties like a border painter, 
 * background color, foreground color, font, selection background color, 
 * selection foreground color, selection font, insets, reading direction, 
 * horizontal justification, and vertical justification. <P>
 * 
 * The border painter is a utility object for creating attractive and useful 
 * component borders. <P>
 * 
 * The insets indicate how much space should be left blank around the edges 
 * of a component. Components should honor the background color, foreground
 * color, font, and selection color properties as well as insets. <P>
 * 
 * The appearance object can optionally hold style information like the 
 * background color even if the component does not currently use the property. 
 * That way the appearance object can apply this information if needed when 
 * the component is modified. <P>
 * 
 * Insets that are set to <CODE>null</CODE> are reported as empty insets.
 * Justification will affect where in a component the text, icon, or other
 * content will appear.
 */
public class Appearance implements Cloneable
{
  /** Constant for vertically justifying to top */
  public static final int VERTICAL_JUSTIFY_TOP = 0;
  /** Constant for vertically justifying to middle */
  public static final int VERTICAL_JUSTIFY_MIDDLE = 1;
  /** Constant for vertically justifying to bottom */
  public static final int VERTICAL_JUSTIFY_BOTTOM = 2;
  /** Constant for horizontally justifying to left */
  public static final int HORIZONTAL_JUSTIFY_LEFT = 1;
  /** Constant for horizontally justifying to right */
  public static final int HORIZONTAL_JUSTIFY_RIGHT = 2;
  /** Constant for horizontally justifying to center */
  public static final int HORIZONTAL_JUSTIFY_CENTER = 3;
  /** Constant for horizontally justifying to default value */
  public static final int HORIZONTAL_JUSTIFY_DEFAULT = 0;
  
  /**
   * Null-safe equality used by equals; two nulls compare equal, and a null never equals a non-null
   * value.
   */
  private boolean _objectEquals(
    Object a,
    Object b
    )
  {
    if (a == null)
      return (b == null);
    else
      return a.equals(b);
  }

  /**
   * Null-safe hash that maps a null field to 0, so unset properties still add a stable term to
   * hashCode.
   */
  private int _objectHashcode(
    Object a)
  {
    if (a == null)
      return 0;
    else
      return a.hashCode();
  }

  /**
   * Returns an identical copy of this Appearance object.
   * @return An Appearance with the same settings as this object.
   */
  public Appearance copy()
  {
    // The clone is shallow: the copy shares the same Color, Font, BorderPainter and ImmInsets
    // instances as the original.
    Appearance result = null;
    try
    {
      // Appearance implements Cloneable, so super.clone() cannot throw here and the empty catch is
      // never reached.
      result = (Appearance) super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }    
    return result;    
  }
 
  /**
   * Tests two objects for equality.
   * @return True if both objects have the same values for all settings.
   */
  @Override
  public boolean equals(Object o)
  {
    // The exact-class check keeps equals symmetric between Appearance and any subclass, which a
    // plain instanceof test would not.
    if (o == this)
      return true;
    else if (o == null || o.getClass() != getClass())
      return false;
      
    Appearance testAppearance = (Appearance) o;
    // The insets are compared by their stored field, so a null insets value differs from an
    // explicitly empty ImmInsets, even though getInsets reports both the same way.
    boolean status = testAppearance._hjustify == _hjustify &&
      testAppearance._vjustify == _vjustify &&
      testAppearance._readingDirection == _readingDirection &&
      _objectEquals(testAppearance._borderPainter, _borderPainter) &&
      _objectEquals(testAppearance._background, _background) &&
      _objectEquals(testAppearance._foreground, _foreground) &&
      _objectEquals(testAppearance._font, _font) && 
      _objectEquals(testAppearance._selectBackground, _selectBackground) &&
      _objectEquals(testAppearance._selectForeground, _selectForeground) &&
      _objectEquals(testAppearance._selectFont, _selectFont) &&
      _objectEquals(testAppearance._insets, _insets);
    return status;
  }
  
  /**
   * Returns the color shown within the boundaries of a component.
   * Components should use this color for all background areas not painted by 
   * specialized painters that manage background information like images or 
   * color.
   * @return The background color of the component.
   */
  public Color getBackground()
  {
    return _background;
  }
  
  /**
   * Returns the border painter shown around the edges of a component.
   * @return The <CODE>BorderPainter</CODE> instance to control drawing
   * around the edges of a component.
   */
  public BorderPainter getBorderPainter()
  {
    return _borderPainter;
  }
  
  /**
   * Returns the font used within a component.
   * @return The font to use within the label of a component.
   */
  public Font getFont()
  {
    return _font;
  }
  
  /**
   * Returns the color used to draw the contents of a component.
   * @return The foreground color of the component.
   */
  public Color getForeground()
  {
    return _foreground;
  }
  
  /**
   * Returns the horizontal justification value.
   * @return The horizontal justification value. Valid returns are:
   * <UL>
   * <LI>{@link #HORIZONTAL_JUSTIFY_DEFAULT}
   * <LI>{@link #HORIZONTAL_JUSTIFY_LEFT}
   * <LI>{@link #HORIZONTAL_JUSTIFY_RIGHT}
   * <LI>{@link #HORIZONTAL_JUSTIFY_CENTER}
   * </UL>
   */
  public int getHorizontalJustify()
  {
    return _hjustify;
  }
  
  /**
   * Returns the insets for this appearance.
   * @return The insets for this appearance, or empty insets if none are set
   */
  public ImmInsets getInsets()
  {
    // Callers never receive null here; an unset value is reported as the shared empty insets.
    return (_insets == null) ? ImmInsets.getEmptyInsets() : _insets;
  }
  
  /**
   * Returns the reading direction for this appearance.
   * @return The reading direction value
   */
  public int getReadingDirection()
  {
    return _readingDirection;
  }

  /**
   * Returns the background color shown by a selected component.
   * Components should use this color for all background areas by 
   * specialized painters that manage background information like images or 
   * color. 
   * @return The background color of the component.
   */
  public Color getSelectBackground()
  {
    return _selectBackground;
  }
  
  /**
   * Returns the font used within a selected component.
   * @return The font to use within the label of a component.
   */
  public Font getSelectFont()
  {
    return _selectFont;
  }
  
  /**
   * Returns the color used to draw the contents of a selected component.
   * @return The selected foreground color of the component.
   */public Color getSelectForeground()
  {
    return _selectForeground;
  }

 /**
  * Returns the vertical justification value.
  * @return The vertical justification value. Valid returns are:
  * <UL>
  * <LI>{@link #VERTICAL_JUSTIFY_TOP}
  * <LI>{@link #VERTICAL_JUSTIFY_MIDDLE}
  * <LI>{@link #VERTICAL_JUSTIFY_BOTTOM}
  * </UL>
  */
  public int getVerticalJustify()
  {
    return _vjustify;
  }

  /**
   * Return a hash code for this object. Two objects that are equal under the
   * {@link #equals} method have the same hash code.
   */
  public int hashCode()
  {
    // hashCode reads only a subset of the fields that equals compares, which keeps equal objects
    // hashing equally. Any field added here must also be compared in equals.
    int hashCode = 0;
    
    // This is the 37-multiplier accumulation; each step shifts the earlier terms so that field
    // order matters.
    hashCode = 37*hashCode + _objectHashcode(_insets);
    hashCode = 37*hashCode + _objectHashcode(_font);
    hashCode = 37*hashCode + _objectHashcode(_foreground);
    hashCode = 37*hashCode + _objectHashcode(_background);
    hashCode = 37*hashCode + _hjustify;
  
    return hashCode;    
  } 
  
  /**
   * Sets the color shown within the boundaries of a component.
   * Components should use this color for all background areas not painted by 
   * specialized painters that manage background information like images or 
   * color.
   * @param color the new background color for the component
   */
  public void setBackground(Color color)
  {
    _background = color;
  }
  
  /**
   * Sets a border painter to use when rendering the edge of the component.
   * @param bp The <CODE>BorderPainter</CODE> to use when rendering the 
   * edge of the component.
   */
  public void setBorderPainter(BorderPainter bp)
  {
    _borderPainter = bp;
  }
  
  /**
   * Sets the font used within a component.
   * @param font the font to use within the label of a component.
   */
  public void setFont(Font font)
  {
    _font = font;
  }
  
  /**
   * Sets the color used to draw the contents of a component.
   * Components should use this color for all painting done by specialized 
   * painters that manage background information like images or color.
   * @param color the new foreground color for the component
   */
  public void setForeground(Color color)
  {
    _foreground = color;
  }
  
  /**
   * Sets the horizontal justification value.
   * Valid values are:
   * <UL>
   * <LI>{@link #HORIZONTAL_JUSTIFY_DEFAULT}
   * <LI>{@link #HORIZONTAL_JUSTIFY_LEFT}
   * <LI>{@link #HORIZONTAL_JUSTIFY_RIGHT}
   * <LI>{@link #HORIZONTAL_JUSTIFY_CENTER}
   * </UL>
   * 
   * @param justify the new horizontal justification value.
   * @see #getHorizontalJustify()
   */
  public void setHorizontalJustify(int justify)
  {
    // The value is stored without range checking; a value outside the HORIZONTAL_JUSTIFY constants
    // is kept as given.
    _hjustify = justify;
  }
  
  /**
   * Sets the insets for this appearance.
   * @param insets insets for this appearance
   */
  public void setInsets(ImmInsets insets)
  {
    // null is allowed and is reported as empty insets by getInsets.
    _insets = insets;
  }
  
  /**
   * Sets the reading direction for this appearance.
   * @param direction reading direction for this appearance.
   */
  public void setReadingDirection(int direction)
  {
    _readingDirection = direction;
  }
  
  /**
   * Sets the background color shown by a selected component.
   * Components should use this color for when displaying the component 
   * inside selection areas of other components.
   * @param color the new selection background color for the component
   */
  public void setSelectBackground(Color color)
  {
    _selectBackground = color;
  }
  
  /**
   * Sets the font used within a selected component.
   * @param font the new selection font to use within the label of a 
   * component.
   */
  public void setSelectFont(Font font)
  {
    _selectFont = font;
  }
  
  /**
   * Sets the color used to draw the contents of a selected component.
   * Components should use this color for all painting inside selection 
   * ranges inside of other components.
   * @param color the new selected foreground color for the component
   */public void setSelectForeground(Color color)
  {
    _selectForeground = color;
  }
  
  /**
   * Sets the vertical justification value.
   * Valid values are:
   * <UL>
   * <LI>{@link #VERTICAL_JUSTIFY_TOP}
   * <LI>{@link #VERTICAL_JUSTIFY_MIDDLE}
   * <LI>{@link #VERTICAL_JUSTIFY_BOTTOM}
   * </UL>
   * 
   * @param justify the new vertical justification value.
   * @see #getVerticalJustify()
   */
  public void setVerticalJustify(int justify)
  {
    // The value is stored without range checking against the VERTICAL_JUSTIFY constants.
    _vjustify = justify;
  }
  
  private BorderPainter _borderPainter;
  private Color _background;
  private Color _foreground;
  private Font _font;
   
  /**
   * By default the horizontal value is HORIZONTAL_JUSTIFY_DEFAULT (0) and the vertical value is
   * VERTICAL_JUSTIFY_TOP, also 0.
   */
  private int _hjustify = HORIZONTAL_JUSTIFY_DEFAULT;
  private int _vjustify = VERTICAL_JUSTIFY_TOP;
  
  private Color _selectBackground;
  private Color _selectForeground;
  private Font _selectFont;
  
  private ImmInsets _insets;
  private int _readingDirection = 0;
}
