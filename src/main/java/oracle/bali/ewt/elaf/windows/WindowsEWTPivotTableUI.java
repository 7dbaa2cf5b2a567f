package oracle.bali.ewt.elaf.windows;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotTableUI;
import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotTable;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * A Windows PivotTable UI delegate.
 */
public class WindowsEWTPivotTableUI extends EWTPivotTableUI
{
  /**
   * Private constructor.
   */
  private WindowsEWTPivotTableUI() { }

  //
  // Public methods
  //

  /**
   * Returns the Painter object used to paint the corner
   * space in between the components.
   */
  public Painter getCornerPainter(JComponent c, int corner)
  {
    // Corners are left unpainted.
    return NullPainter.getPainter();
  }

  /**
   * Returns the size of the selection indicators at the
   * edges of the component.
   */
  public int getSelectorSize(JComponent c)
  {
    return _SELECTOR_SIZE;
  }

  /**
   * Does appropriate initialization of the component.
   *
   * @param c Component to install UI handler on.
   */
  public void installUI(JComponent c)
  {
    //
    // Set colors on table from the UI defaults
    //
    LookAndFeel.installColors(c, 
                              "EWTPivotTable.background",
                              "EWTPivotTable.foreground");

    //
    // Set border on table (or JViewPort when wrapped in JScrollPane)
    // to draw an inset border.
    //
    Component parentc = c.getParent();

    // Inside a scroll pane the border goes on the JScrollPane, not the table, so it sits outside
    // the scrolled area.
    if ((parentc != null) &&
        (parentc instanceof JViewport))
    {
      if (parentc instanceof JViewport)
      {
        // This is under a JScrollPane - check type of grandparent
        Container grandparent = parentc.getParent();
        if (grandparent instanceof JScrollPane)
          LookAndFeel.installBorder((JScrollPane)grandparent,
                                    "EWTPivotTable.scrollPaneBorder");
      }
    }
    else
    {
      // Not in a viewport: the table carries the border itself.
      LookAndFeel.installBorder(c, "EWTPivotTable.border");
    }

    // set this component opaque so that the L&F does not draw a themed
    // background under the component
    ((PivotTable) c).setOpaque(true);
  }

  /**
   * Does appropriate cleanup of the component when it is being deleted.
   *
   * @param c Component to uninstall UI handler from.
   */
  public void uninstallUI(JComponent c)
  {
    // The parent is read again at uninstall; if the table was reparented since install, the scroll
    // pane border may not be removed.
    LookAndFeel.uninstallBorder(c);

    Component parentc = c.getParent();

    if ((parentc != null) &&
        (parentc instanceof JViewport))
    {
      // if the parentc is a JViewport, then the grandparent should be a 
      // JScrollPane, which we altered when we installed the UI
      Container grandparent = parentc.getParent();
      if (grandparent instanceof JScrollPane)
        LookAndFeel.uninstallBorder((JScrollPane)grandparent);
    }

  }

  //
  // UIFactory interface
  //

  /**
   * Returns the singleton instance of WindowsEWTPivotTableUI.
   */
  public static ComponentUI createUI(JComponent c) 
  {
    if (_sInstance == null)
    {
      _sInstance = new WindowsEWTPivotTableUI();
    }

    return _sInstance;
  }

  /** 
   * Instantiates a UIDefaults resource.
   */
  public static Object instantiate(
    UIDefaults defaults,
    Object     key,
    String     className)
  {
    Object object = null;
    
    if("EWTPivotTable.border".equals(key)) 
    {      
      object = _BORDER;
    }
    else if("EWTPivotTable.scrollPaneBorder".equals(key)) 
    {      
      // Both keys map to the one shared border instance.
      object = _BORDER;
    }
    
    return object;
  }
  
  //////////////////////////////////////////////////
  // Private variables
  //////////////////////////////////////////////////

  // the default border used (instance of WindowsInsetBorderPainter)
  private static final Border _BORDER = 
    new BorderAdapter(new WindowsInsetBorderPainter(false));

  // singleton
  private static WindowsEWTPivotTableUI _sInstance;

  // the size of the selection indicators at the edges of the component
  private static final int _SELECTOR_SIZE = 11;
}
