/*
 * Shared delegate for tool bar separators: createUI returns one static instance for every
 * separator. getPainter gives a lazily built vertical three-D separator painter only when the
 * separator's parent is a horizontal JToolBar, and the painter from NullPainter otherwise.
 * installUI replaces a missing or default separator size with "ToolBar.separatorSize" from the
 * UIManager and keeps a size set by the client.
 */
package oracle.bali.ewt.olaf;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.painter.NullPainter;
import oracle.bali.ewt.painter.Painter;

// ---------------------------------------------------------------------
// ---    File:        OracleToolBarSeparatorUI.java
// ---    Description: User interface delegate for JToolBar.Separator.
// ---------------------------------------------------------------------
public class OracleToolBarSeparatorUI extends OracleSeparatorUI
{
  // ---------------------------------------------------------------------
  public static ComponentUI createUI(JComponent c)
  {
    // Every separator shares this delegate, so all state lives in static fields and nothing is
    // kept per component.
    return _sInstance;
  }

  // ---------------------------------------------------------------------
  public Painter getPainter(JComponent c)
  {
    // Only a separator in a horizontal tool bar is painted (as a
    // vertical line).
    Container     parent = c.getParent();
    // Here vertical describes the drawn line: a horizontal tool bar needs a vertical divider.
    boolean        vertical = (parent instanceof JToolBar) &&
                 ((JToolBar)parent).getOrientation() ==
                                 JToolBar.HORIZONTAL;

    if (vertical)
    {
      if (_sVerticalSeparator == null)
      {
        // The painter is built on first use and then reused for all separators.
        _sVerticalSeparator = new ThreeDSeparatorPainter(true, false, true);
      }

      return _sVerticalSeparator;
    }
    
    // This covers separators in vertical tool bars and separators outside any JToolBar.
    return NullPainter.getPainter();
  }

  // ---------------------------------------------------------------------
  public void installUI(JComponent c)
  {
    super.installUI(c);

    // Replace an unset or default separator size with the one from
    // the UIDefaults.
    JToolBar.Separator separator = (JToolBar.Separator)c;
    // The cast requires the component to be a JToolBar.Separator.
    Dimension          size      = separator.getSeparatorSize();

    // A null size or a UIResource size counts as not set by the client, so only those sizes are
    // replaced.
    if ((size == null) || (size instanceof UIResource))
    {
      separator.setSeparatorSize(
       (Dimension)UIManager.get("ToolBar.separatorSize"));
    }
  }

  // ---------------------------------------------------------------------
  private static final OracleToolBarSeparatorUI _sInstance  =
                                                new OracleToolBarSeparatorUI();


  // Static painters
  private static Painter _sVerticalSeparator;

  private static Painter _sHorizontalSeparator;
}
