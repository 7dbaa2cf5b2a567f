/*
 * Swing popup-menu delegate that swaps a missing or look-and-feel border for an adapted popup
 * border and registers a paint context for the menu. It also listens to the menu's own property
 * changes, so that when the menu moves to a new ancestor, the new parent is made non-opaque and
 * the old parent opaque again. Painting fills the background before the normal paint.
 */
package oracle.bali.ewt.olaf;

import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicPopupMenuUI;

import oracle.bali.ewt.plaf.BorderAdapter;

/**
 * <p>Oracle Look and Feel popup menu UI.
 */
public class OraclePopupMenuUI extends BasicPopupMenuUI
                               implements PropertyChangeListener
{
  public static ComponentUI createUI(JComponent c)
  {
    return new OraclePopupMenuUI();
  }

  protected void installListeners()
  {
    super.installListeners();
    popupMenu.addPropertyChangeListener(this);
  }

  public void installUI(JComponent c) 
  {
    super.installUI(c);

    Border b = c.getBorder();
    // A border set by application code, meaning one that is not a UIResource, is kept; only null
    // or resource borders are replaced.
    if ((b == null) || (b instanceof UIResource))
      popupMenu.setBorder(new BorderAdapter(new OraclePopupMenuBorder(null,
                                                                      popupMenu)));
    OracleUIUtils.putPaintContext(c);
  }

  public void propertyChange(PropertyChangeEvent pce)
  {
    String prop = pce.getPropertyName();

    if ("ancestor".equals(prop))
    {
      Object oldParent = pce.getOldValue();

      if (oldParent instanceof JComponent)
        ((JComponent)oldParent).setOpaque(true);

      Object newParent = pce.getNewValue();

      if (newParent instanceof JComponent)
        ((JComponent)newParent).setOpaque(false);
    }
  }
  
  protected void uninstallListeners()
  {
    super.uninstallListeners();
    popupMenu.removePropertyChangeListener(this);
  }
  
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    OracleUIUtils.removePaintContext(c);
  }

  public void update(Graphics g, JComponent c)
  {
    OracleUIUtils.fillBackground(g, c);
    paint(g, c);
  }

  private OraclePopupMenuUI()
  {
  }
}
