package oracle.bali.ewt.dTree;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.accessibility.Accessible;

import oracle.bali.ewt.painter.PaintContext;

/**
 * An item of a <code>DTree</code>. An item knows its parent, its index
 * in the parent, its children, its place in the tree's layout, and
 * paints itself as the paint context of the tree's item painter.
 */
public interface DTreeItem
  extends PaintContext, Accessible
{
  /**
   * Activates the item, as a double click or Enter does.
   */
  public void activate();

  /**
   * Commits the value of the editor returned by startEdit to the item.
   * @return True if the item accepted the value
   */
  public boolean commitEdit(Component editor);

  /**
   * Returns the editor that edits this item, or null if the item can
   * not be edited.
   */
  public Component startEdit();

  /**
   * Returns the bounds of the editable part, relative to the item.
   */
  public Rectangle getEditBounds();

  /**
   * Returns the index of this item in its parent.
   */
  public int getIndex();

  /**
   * Returns the child at the given index, or null.
   */
  public DTreeItem getItem(int index);

  /**
   * Returns the number of children.
   */
  public int getItemCount();

  /**
   * Returns the first expanded child after the given child, or the
   * first expanded child if the given child is null; null if none.
   */
  public DTreeItem getNextExpandedChild(DTreeItem child);

  /**
   * Returns the item, this one or one of its visible descendents, at
   * the given point; y is relative to the top of this item.
   */
  public DTreeItem getItemAt(int xAbs, int yRel);

  /**
   * Returns the label of this item.
   */
  public String getLabel();

  /**
   * Returns the parent of this item, or null.
   */
  public DTreeItem getParent();

  /**
   * Returns the size of this item's own row.
   */
  public Dimension getSize();

  /**
   * Returns the height of this item and its visible descendents.
   */
  public int getSubTreeHeight();

  /**
   * Returns the tree this item belongs to, or null.
   */
  public DTree getTree();

  /**
   * Returns the x coordinate of this item in the tree's canvas.
   */
  public int getX();

  /**
   * Returns the y coordinate of this item in the tree's canvas.
   */
  public int getY();

  /**
   * Returns the drag source of this item, or null.
   */
  public DTreeDragSource getDragSource();

  /**
   * Returns the drop target of this item, or null.
   */
  public DTreeDropTarget getDropTarget();

  /**
   * Returns the functional type reported to accessibility, or null.
   */
  public String getAccessibleType();

  /**
   * Sets the functional type reported to accessibility.
   */
  public void setAccessibleType(String type);

  /**
   * Returns true if the item can be expanded.
   */
  public boolean isExpandable();

  /**
   * Returns true if the item is expanded.
   */
  public boolean isExpanded();

  /**
   * Expands or collapses the item.
   */
  public void setExpanded(boolean expanded);

  /**
   * Tells the item that it was added to a parent at an index.
   */
  public void itemAdded(DTreeItem parent, int index);

  /**
   * Tells the item that it was removed from its parent.
   */
  public void itemRemoved();

  /**
   * Lays out this item and its visible descendents from the given
   * canvas position.
   */
  public void layout(int x, int y);

  /**
   * Paints the item at the origin of the given graphics.
   */
  public void paint(
    Graphics g,
    boolean  selected,
    boolean  focused,
    int      width,
    int      height);

  /**
   * Processes a key event sent to the focused item.
   */
  public void processKeyEvent(KeyEvent e);

  /**
   * Processes a mouse event, in the item's coordinates.
   */
  public void processMouseEvent(MouseEvent e);
}
