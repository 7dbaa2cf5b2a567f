package oracle.bali.ewt.elaf.oracle;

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
import oracle.bali.ewt.olaf.OracleInsetBorderPainter;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.pivot.PivotTable;
import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * <p>Pluggable look and feel instance for the {@link PivotTable} class.</p>
 *
 */
public class OracleEWTPivotTableUI extends EWTPivotTableUI
{


  ////////////////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////////////////


  private OracleEWTPivotTableUI()
  {
    super();
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTTableUI method overrides
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Returns the Painter for rendering the corner of the table.
   *
   * @param c the <code>PivotTable</code> to paint against
   * @param corner one of the TableConstants.CORNER_* constants
   * @see oracle.bali.ewt.table.TableConstants
   * @return the Painter for rendering the corner of the table. If null is
   * returned, no corner painting is performed.
   */
  public Painter getCornerPainter(JComponent c, int corner)
  {
    // corner 3 gets the pivot corner painter
    if (corner == 3)
    {
      // The pivot corner painter also receives the corner value, which is always 3 here.
      return OraclePivotCornerPainter.getPainter(corner);
    }
    else
    {
      return OracleCornerPainter.getPainter(corner);
    }
  }

  /**
   * Returns the size of the expand/collapse selectors drawn in the
   * hierarchical headers of the <code>PivotTable</code>.
   *
   * @param c the <code>PivotTable</code> to be painted against
   */
  public int getSelectorSize(JComponent c)
  {
    // Fixed selector size in pixels for this look and feel.
    return 11;
  }

  /**
   * Installs the UI for a component.  This method is responsible
   * for installing UI related properties: border, opaque, background and
   * foreground a; for installing listeners, and it
   * installs a LayoutManager if the PivotTable doesn't have one.
   *
   * @param component the PivotTable to install the ui on
   * @see javax.swing.plaf.ComponentUI#installUI
   */
  public void installUI(JComponent component)
  {
    LookAndFeel.installColors(component, "EWTPivotTable.background",
                              "EWTPivotTable.foreground");

    Component parent = component.getParent();
    // When the table sits in a viewport, the border is installed on the enclosing scroll pane, if
    // there is one, rather than on the table. A viewport without a scroll pane gets no border at
    // all.
    if (parent != null && parent instanceof JViewport)
    {
      if (parent instanceof JViewport)
      {
        parent = parent.getParent();
        if (parent instanceof JScrollPane)
        {
          LookAndFeel.installBorder((JScrollPane)parent,
                                    "EWTPivotTable.scrollPaneBorder");
        }
      }
    }
    else
    {
      LookAndFeel.installBorder(component, "EWTPivotTable.border");
    }

    ((PivotTable)component).setOpaque(true);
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
    // Both keys resolve to the same border object.
    if ("EWTPivotTable.border".equals(key))
    {
      return _BORDER;
    }
    else if ("EWTPivotTable.scrollPaneBorder".equals(key))
    {
      return _BORDER;
    }

    return null;
  }

  /**
   * Restores the original look for a component that was previously
   * installed using {@link #installUI(JComponent)} . Subclasses that use
   * setBorder() to install a PLAF-specific border should override this method
   * to uninstall it.
   *
   * @param component the defaults were removed from
   */
  public void uninstallUI(JComponent component)
  {
    // Remove the borders installed by installUI.
    LookAndFeel.uninstallBorder(component);

    // This mirrors installUI, removing the border from the enclosing scroll pane if there is one.
    Component parent = component.getParent();
    if (parent != null && parent instanceof JViewport)
    {
      parent = parent.getParent();
      if (parent instanceof JScrollPane)
      {
        LookAndFeel.uninstallBorder((JScrollPane)parent);
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Class methods
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Creates a new OracleEWTPivotTableUI.
   *
   * @see javax.swing.plaf.ComponentUI#createUI(JComponent)
   */
  public static ComponentUI createUI(JComponent component)
  {
    // The instance is made lazily and the check is not synchronized.
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPivotTableUI();
    }

    return _sInstance;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Data members.
  ////////////////////////////////////////////////////////////////////////////


  private static OracleEWTPivotTableUI _sInstance;

  private static final Border _BORDER =
    new BorderAdapter( new OracleInsetBorderPainter( false ) );
}
