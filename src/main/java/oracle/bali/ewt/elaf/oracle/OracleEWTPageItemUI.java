package oracle.bali.ewt.elaf.oracle;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.elaf.basic.BasicEWTPageItemUI;
import oracle.bali.ewt.elaf.basic.PivotGrippyPainter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.painter.Painter;

/**
 * <p>The pluggable look and feel delegate for the {@link PageItem} class.</p>
 *
 */
public class OracleEWTPageItemUI extends BasicEWTPageItemUI
{
  ////////////////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////////////////


  private OracleEWTPageItemUI()
  {
    // Private so that createUI is the only way to get an instance.
    super();
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTPageItemUI method overrides
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Returns the drop down icon. It is the downward-pointing arrow.
   *
   * @param c the {@link PageItem} this Icon is parented under
   * @return the drop-down Icon
   */
  public Icon getDropDownIcon(JComponent c)
  {
    Icon retval = null;

    // The enabled and disabled icons are built from the same image and cached separately, in slots
    // 0 and 1.
    if (c.isEnabled())
    {
      if (_sIcons[0] == null)
        _sIcons[0] =
          new ImageIcon(OracleUIUtils.getImage("choice.gif"));

      retval = _sIcons[0];
    }
    else
    {
      if (_sIcons[1] == null)
      {
        // The disabled image is derived from the enabled image once, on the first request made
        // while disabled.
        Image image =
          ImageUtils.createDisabledImage(OracleUIUtils.getImage("choice.gif"));

        _sIcons[1] = new ImageIcon(image);
      }

      retval = _sIcons[1];
    }

    return retval;
  }

  /**
   * Returns the Painter for drawing the grippies on the  sides and at the
   * pivot point. This is used in pivoting components, not the grippies by
   * editable components.
   *
   * @param c the <code>EWPageItem</code> to paint the grippy against
   */
  public Painter getGrippyPainter(JComponent c)
  {
    // The non-selected pivot grippy painter is returned for every page item.
    return PivotGrippyPainter.getPainter(false);
  }

  /**
   * Returns the icon drawn in the top-left of the <code>PageItem</code> to
   * mark the <code>PageItem</code> as selected. The icon is a
   * "visible" icon.
   *
   * @return the selected icon
   */
  public Icon getSelectedIcon(JComponent c)
  {
    // The icon is read from the component's paint context defaults rather than from UIManager, so
    // it follows that context. The cast requires c to be an LWComponent.
    UIDefaults pd =
      ((LWComponent)c).getPaintContext().getPaintUIDefaults();

    return pd.getIcon("TabbedPane.visibleSet");
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTPageItemUI class methods
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Creates a new OracleEWTPageItemUI.
   *
   * @see javax.swing.plaf.ComponentUI#createUI(JComponent)
   */
  public static ComponentUI createUI(JComponent component)
  {
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPageItemUI();
    }

    return _sInstance;
  }

  /**
   * Loads the defaults for this UI class. Used during
   * {@link javax.swing.UIManager#setLookAndFeel(javax.swing.LookAndFeel) } .
   *
   * @param defaults The defaults table to load this UIDefault into.
   * @param key The key for the UIDefault
   * @param className The class name for the UIDefault
   */
  public static Object instantiate(UIDefaults defaults,
                                   Object key,
                                   String className)
  {
    // Only the border key is handled; every other key returns null.
    if ("EWTPageItem.border".equals( key ))
    {
      return _BORDER;
    }

    return null;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Data members.
  ////////////////////////////////////////////////////////////////////////////


  // the single UI for all PageItems.
  private static OracleEWTPageItemUI _sInstance;

  // the drop down icons.
  private static Icon _sIcons[] = new Icon[2];

  /**
   * Wrapping the border in BorderUIResource marks it as supplied by the look and feel, so user-set
   * borders can be told apart from it.
   */
  private static final Border _BORDER =
    new BorderUIResource
      (new BorderAdapter( OraclePageItemPainter.getBorderPainter() ) );
}
