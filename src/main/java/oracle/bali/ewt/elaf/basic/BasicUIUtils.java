package oracle.bali.ewt.elaf.basic;

import java.awt.Image;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * Some resources that are common to the basic UI classes
 */
public class BasicUIUtils 
{
  /**
   * Return an icon for an arrow.
   * @param arrowType The arrow direction, from 1 to 4.
   */
  static public Image getArrow(int arrowType)
  {
    // arrowType 1 to 4 maps to up, left, down, right. Any other value throws
    // ArrayIndexOutOfBoundsException. Each image is loaded on first request and cached afterwards.
    Image img = _sArrows[arrowType - 1];
    if (img == null)
    {
      // The resource name is "icons/" plus the file name, for example "icons/upArrow.gif" for type
      // 1.
      img = ImageUtils.getImageResource(basicUIUtilsClass != null
          ? basicUIUtilsClass
              : (basicUIUtilsClass = classForName("oracle.bali.ewt.elaf.basic.BasicUIUtils")),
              "icons/" + _ARROW_NAMES[arrowType - 1]); //$NON-NLS-1$
      _sArrows[arrowType - 1] = img;
    }

    return img;
  }

  static Class basicUIUtilsClass;
  
  static Class classForName(String string) 
  {
    try 
    {
      return Class.forName(string);
    } 
    catch (ClassNotFoundException e) 
    {
      // The checked exception is rethrown as an Error, so callers need no catch clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * The order must match the arrowType numbering used by getArrow.
   */
  private static final String[] _ARROW_NAMES =
  {
    "upArrow.gif",
    "leftArrow.gif",
    "downArrow.gif",
    "rightArrow.gif"
  };

  ///////////////////////////////////////////////////////////////////////////
  // STATIC VARIABLES
  ///////////////////////////////////////////////////////////////////////////
  
  private static Image[] _sArrows = new Image[4];
}
