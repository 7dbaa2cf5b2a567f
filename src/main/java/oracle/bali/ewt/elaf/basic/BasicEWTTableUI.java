package oracle.bali.ewt.elaf.basic;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;

import oracle.bali.ewt.elaf.EWTTableUI;
import oracle.bali.ewt.table.SpreadTable;

/**
 * Basic implementation of EWTTableUI.
 */
public abstract class BasicEWTTableUI extends EWTTableUI
{
  /**
   * Creates a new <code>BasicEWTTableUI</code>.
   */
  protected BasicEWTTableUI()
  {
    super();
  }

  /**
   * Colors come from the "EWTTable" defaults. The border goes on the enclosing JScrollPane when
   * the table sits in a viewport, and on the table itself otherwise.
   */
  public void installUI(
    JComponent c)
  {
    LookAndFeel.installColors(c,
                              "EWTTable.background",
                              "EWTTable.foreground");

    // install the border for the table or scroll pane, depending on placement:
    Component parent = c.getParent();
    if (parent instanceof JViewport)
    {
      if (parent instanceof JViewport)
      {
        // A viewport that is not inside a JScrollPane gets no border, and neither does the table.
        parent = parent.getParent();
        if (parent instanceof JScrollPane)
        {
          LookAndFeel.installBorder((JScrollPane)parent,
                                    "EWTTable.scrollPaneBorder");
        }
      }
    }
    else
    {
      LookAndFeel.installBorder(c, "EWTTable.border");
    }
    
    // c must be a SpreadTable. Any other component throws ClassCastException here, after colors
    // and border are already installed.
    SpreadTable table = (SpreadTable)c;
    table.setOpaque(true);
    table.getGrid().setOverlayBorderVisible(true);
    // The grid shows its overlay border and carries no Swing border of its own.
    table.getGrid().setBorder(null);
  }

  public void uninstallUI(
    JComponent c)
  {
    LookAndFeel.uninstallBorder(c);

    // uninstall the border from the table or scroll pane, depending on
    // where it was placed during install:
    Component parent = c.getParent();
    // Mirrors installUI's placement, so a table in a viewport inside a JScrollPane also has the
    // scroll pane's border removed.
    if (parent instanceof JViewport)
    {
      parent = parent.getParent();
      if (parent instanceof JScrollPane)
      {
        LookAndFeel.uninstallBorder((JScrollPane)parent);
      }
    }
  }
}
