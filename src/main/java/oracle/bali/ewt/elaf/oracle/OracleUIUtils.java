package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.plaf.UIUtils;
import oracle.bali.ewt.util.ImmInsets;

/**
 * OracleUIUtils
 * A class containing common routines for the Oracle look and feel. 
 */
public class OracleUIUtils
{
  /**
   * The defaults and target arguments are ignored. The key is a file name under icons/, colorized
   * with the current Oracle color scheme.
   */
  public static Object cIconInst(UIDefaults defaults, Object target, String key)
  {
      return new ImageIcon((Image) cImageInst (defaults, target, key));
  }
 
  public static Object cImageInst(UIDefaults defaults, Object target, String key)
  {
      return getColorizedImage(key, oracle.bali.ewt.olaf.OracleLookAndFeel.getColorScheme());
  }

  /**
   * Like Class.forName, but reports a missing class as NoClassDefFoundError
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch ( ClassNotFoundException cnfe )
    {
      // Turning the checked exception into an Error spares callers a throws clause. Only the
      // message is kept.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  public static void fillBackground(Graphics g, JComponent component)
  {
    UIUtils.fillBackground(g,component);
  }

  /**
   * Returns a colorized image
   */
  public static Image getColorizedImage(
    String      imageName,
    ColorScheme colorScheme)
  {
    // The image is loaded plain and then filtered. A null color scheme fails here, after the load.
    Image plainImage = getImage(imageName);

    return ImageUtils.createFilteredImage(plainImage, colorScheme.createColorizingFilter());
  }

  /**
   * Returns an image from the given resource name.
   * Names are looked up in the icons directory relative to this class.
   */
  public static Image getImage(String resourceName)
  {
      // The class is resolved once and cached in a static field. Resources are then found relative
      // to this class's package.
      if (oracleUIUtilsClass == null)
          oracleUIUtilsClass = classForName("oracle.bali.ewt.elaf.oracle.OracleUIUtils");
      
      // For example, the name "arrow.gif" is looked up as "icons/arrow.gif" beside this class.
      return ImageUtils.getImageResource(oracleUIUtilsClass, "icons/"+resourceName);
  }

  public static ImmInsets getInsets(JComponent component)
  {
    return UIUtils.getInsets(component);
  }
  
  //
  // UIDefaults instantiators.
  //
  
  
  /**
   * Instantiate image
   */
  public static Object imageInst(UIDefaults defaults, Object target, String key)
  {
      return getImage(key);
  }

  static Class oracleUIUtilsClass;
}
