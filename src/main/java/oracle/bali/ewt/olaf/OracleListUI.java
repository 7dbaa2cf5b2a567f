package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicListUI;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * UI for Lists.
 */
public class OracleListUI
  extends BasicListUI
  implements PropertyChangeListener
{
  /**
   * Creates the UI delegate for the given component.
   *
   * @param c  the component to return a UI for
   * @return the component's UI delegate
   */
  public static ComponentUI createUI(
    JComponent c)
  {
    return new OracleListUI();
  }

  /**
   * minimum size -- based on <code>BasicListUI</code>.
   */
  public Dimension getMinimumSize(
    JComponent c)
  {
    // A non-empty list's minimum height is exactly the first row's height plus the insets,
    // replacing the superclass height. An empty list keeps the superclass size.
    Dimension size = super.getMinimumSize(c);
    JList list = (JList) c;

    if (list.getModel().getSize() != 0)
    {
      Insets margin   = c.getInsets();

      // Give ourselves one rowHeight of space.
      size.height = margin.top + getRowHeight(0) + margin.bottom;
    }

    return size;
  }

  /**
   * Overrides method to add UI resources.
   */
  public void installUI(
    JComponent    c)
  {
    super.installUI(c);
    OracleUIUtils.putPaintContext(c);
    // The UI listens to its own list. The listener is removed again in uninstallUI.
    c.addPropertyChangeListener(this);
  }

  /**
   * Strip out the cellFocus from the super, so we can write our own borders.
   */
  protected void paintCell(
    Graphics g,
    int row,
    Rectangle rowBounds,
    ListCellRenderer cellRenderer,
    ListModel dataModel,
    ListSelectionModel selModel,
    int leadIndex)
  {
    Object          value     = dataModel.getElementAt(row);
    boolean         cellFocus = (list.hasFocus() && (row == leadIndex));
    boolean         isSelected = selModel.isSelectedIndex(row);
    PaintContext   ctxt = null;
    boolean        disabled = false;
    Color          saveColor = null;
    boolean insets;

    insets = false;
    // The renderer is always told the cell has no focus, so it draws no focus of its own. Focus is
    // painted below with the list's focus painter.
    Component rendererComponent =
      cellRenderer.getListCellRendererComponent(list, value, row,
                                                isSelected, false);
    int cellX = rowBounds.x;
    int cellY = rowBounds.y;
    int cellW = rowBounds.width;
    int cellX2 = cellX + cellW - 1;
    int cellH = rowBounds.height;
    int cellY2 = cellY + cellH - 1;

    if (isSelected)
    {
      if (ctxt == null) // only based on the state of the whole list
      {
        ctxt = OracleUIUtils.getPaintContext(list);
      }

      UIDefaults defaults = ctxt.getPaintUIDefaults();

      // Selected rows in a disabled or inactive list temporarily get the controlInactiveText
      // background for this paint only.
      disabled = ((ctxt.getPaintState() & 4) !=0);
      boolean inactive = ((ctxt.getPaintState() & 1) !=0);
      // paint the selected background gray in these states
      if (disabled || inactive)
      {
        Color background =  defaults.getColor("controlInactiveText");
        saveColor = rendererComponent.getBackground();
        rendererComponent.setBackground(background);
      }
    }
    rendererPane.paintComponent(g, rendererComponent, list, cellX, cellY,
                                cellW, cellH, true);
    if (disabled)
    {
      rendererComponent.setBackground(saveColor);
    }

    if (isSelected)
    {
      Color saveColor1 = g.getColor();

      int beforeRow, afterRow;
      beforeRow = afterRow = row;

      // At the list ends, beforeRow or afterRow stays equal to row, which is selected. So the
      // first row's top corners and the last row's bottom corners are never erased.
      if (row != 0)
      {
        beforeRow--;
      }
      if (row != dataModel.getSize() -1)
      {
        afterRow ++;
      }

      // erase the corners next to non-selected rows
      g.setColor(ctxt.getPaintBackground());
      // This drawing should be INSIDE the edges
      if (!selModel.isSelectedIndex(beforeRow))
      {
        g.drawLine(cellX, cellY, cellX, cellY); // left
        g.drawLine(cellX2, cellY, cellX2, cellY); // right
      }

      // This drawing should be INSIDE the edges
      if (!selModel.isSelectedIndex(afterRow))
      {
        g.drawLine(cellX, cellY2, cellX, cellY2); // left
        g.drawLine(cellX2, cellY2, cellX2, cellY2); // right
      }

      g.setColor(saveColor1);
    }
    if (cellFocus)
    {
      Color saveColor1 = g.getColor();
      if (ctxt == null)
      {
        ctxt = OracleUIUtils.getPaintContext(list);
      }
      Painter focusPainter = OracleUIUtils.getFocusPainter();
      // Use a different focus color on selected rows so that it stays visible.
      g.setColor(isSelected
                 ? ctxt.getPaintUIDefaults().getColor("selectedFocus")
                 : Color.black);

      // The focus rectangle is inset 2 pixels horizontally and 1 pixel vertically. Example: a
      // 100x20 cell at 0,0 is outlined at 2,1 with size 96x18.
      focusPainter.paint(ctxt, g, cellX + 2, cellY +1, cellW - 4, cellH - 2);
      g.setColor(saveColor1);
    }
  }

  /**
   * Updates the list background when the enabled state changes.
   */

  public void propertyChange(PropertyChangeEvent e)
  {
    String name = e.getPropertyName();
    // Only the enabled property is handled. The background is replaced outright: List.background
    // when enabled, control when disabled.
    if (name.equals("enabled"))
    {
      UIDefaults uidefaults = OracleUIUtils.getUIDefaults(list);
      Color color = list.isEnabled()
        ? uidefaults.getColor("List.background")
        : uidefaults.getColor("control");
      list.setBackground(color);
    }

  }

  /**
   * Overrides method to remove UI resources.
   */
  public void uninstallUI(
    JComponent    c)
  {
    super.uninstallUI(c);
    OracleUIUtils.removePaintContext(c);
    c.removePropertyChangeListener(this);
  }
}
