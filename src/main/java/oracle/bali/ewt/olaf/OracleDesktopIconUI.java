package oracle.bali.ewt.olaf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicDesktopIconUI;

import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * Olaf Look and Feel (OLAF) DesktopIconUI for minimized windows.
 */
public class OracleDesktopIconUI extends BasicDesktopIconUI
{
  /**
   * Construct a UI delegate for a DesktopIcon.
   */
  private OracleDesktopIconUI()
  {
  }

  /**
   * Return a UI delegate for the specific component.
   * @param component The component to return a UI for.
   * @return The UI delegate.
   */
  public static ComponentUI createUI(JComponent component)
  {
    return new OracleDesktopIconUI();
  }

  /**
   * Return the maximum size used for layout managers.
   * @param c A component to determine the maximum size for.
   */
  public Dimension getMaximumSize(JComponent c)
  {
    // Sizes come from the title bar pane, so this is only valid after installComponents has
    // created it.
    return _iconPane.getMaximumSize();
  }

  /**
   * Return the minimum size used for layout managers.
   * @param c A component to determine the minimum size for.
   */
  public Dimension getMinimumSize(JComponent c)
  {
    return _iconPane.getMinimumSize();
  }

  /**
   * Return the preferred size used for layout managers.
   * @param c A component to determine the preferred size for.
   */
  public Dimension getPreferredSize(JComponent c)
  {
    // The width is taken from the basic delegate; only the height is recomputed from the title
    // bar.
    Dimension superSize = super.getPreferredSize(c);
    int height = _iconPane.getPreferredSize().height;
    int iconHeight = height;

    Border border = desktopIcon.getBorder();
    if ( border != null )
    {
      // The border insets are added so the icon is tall enough for the title bar plus its frame.
      Insets insets = border.getBorderInsets(desktopIcon);
      iconHeight += insets.top + insets.bottom;
    }

    // For example, a 20 pixel title bar inside a border with top and bottom insets of 2 gives a
    // height of 24.
    return new Dimension(superSize.width, iconHeight);
  }

  /*
   * Create components for the DesktopIcon.
   */
  protected void installComponents()
  {
    // The frame field must be set before the TitleBar is built from it.
    frame = desktopIcon.getInternalFrame();

    _iconPane = new TitleBar(frame);
    desktopIcon.setLayout(new BorderLayout());
    desktopIcon.add(_iconPane, BorderLayout.CENTER);
  }

  /**
   * Install the UI delegate for a component.
   * @param c The component to install UI for.
   */
  public void installUI(JComponent c)
  {
    super.installUI(c);

    // The border is set after super.installUI, which runs installComponents, so _iconPane already
    // exists here.
    c.setBorder(new BorderAdapter(new OracleWindowBorder(_iconPane)));

    c.setOpaque(false);
    LookAndFeel.installColors(c,
                              "DesktopIcon.background",
                              "DesktopIcon.background");
    OracleUIUtils.putPaintContext(c);
  }

  /**
   * Remove the title bar component and the layout from the DesktopIcon.
   */
  protected void uninstallComponents()
  {
    // The layout is cleared before the pane is removed, so the BorderLayout does not outlive this
    // delegate.
    desktopIcon.setLayout(null);
    desktopIcon.remove(_iconPane);
  }

  /**
   * Uninstall UI for a component.
   */
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    OracleUIUtils.removePaintContext(c);
  }

  /** the component that renders our title bar */
  private JComponent _iconPane;
}
