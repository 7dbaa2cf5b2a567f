package oracle.bali.ewt.dTree;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 *
 * DTreeButtonDecoration draws a button on the left of item components
 * based on the presence of children.
 */
public class DTreeButtonDecoration implements DTreeDecoration
{
  /**
   * Public constructor
   */
  public DTreeButtonDecoration()
  {
    // Decoration that draws an expand/collapse button in the indent column to the left of each
    // item and toggles expansion on clicks there.
    super();
  }

  /**
   * Returns the icon displayed for a collapsed item.  If null, the
   * tree UI's expansion button icon is used.
   *
   * @see #setCollapsedIcon
   */
  public Icon getCollapsedIcon()
  {
    return _collapsedIcon;
  }

  /**
   * The generic implementation returns insets whose left side is the
   * tree's indent width.
   *
   * @return an ImmInsets object describing the size of decorations
   * around an item
   */
  public ImmInsets getDecorationInsets(DTree tree)
  {
    // Reserves one indent width on the left, which DTreeBaseItem uses as the root item's x.
    return new ImmInsets(0, tree.getIndentWidth(), 0, 0);
  }

  /**
   * Returns the icon displayed for an expanded item.  If null, the
   * tree UI's expansion button icon is used.
   *
   * @see #setExpandedIcon
   */
  public Icon getExpandedIcon()
  {
    return _expandedIcon;
  }

  /**
   * Determines whether a button is shown for an item.  The default
   * implementation shows buttons for items that are expandable.
   * Subclasses could introduce buttons only for specific
   * instances, or the absence of buttons for some others.
   *
   * @see DTreeItem#isExpandable
   */
  protected boolean getHasButton(DTreeItem item)
  {
    return item.isExpandable();
  }

  /**
   * Paints the item's decorations.
   *
   * @param context the DTree's rendering context
   * @param g the Graphics object used to paint the decorations
   * @param item the item being decorated
   * @param x the x coordinate for the decoration
   * @param y the height in which the button is vertically centered
   */
  public void paintDecoration(
    PaintContext  context,
    Graphics      g,
    DTreeItem     item,
    int           x, 
    int           y)
  {
    if (getHasButton(item))
    {
      DTree tree    = item.getTree();

      Icon  hIcon     = item.isExpanded() ?
        getExpandedIcon() : getCollapsedIcon();

      // When no custom icon is set, the tree UI supplies the button icon, so hIcon is never null
      // below.
      if (hIcon == null)
        hIcon = tree.getUI().getExpansionButtonIcon(tree, item);

      int   iHeight = hIcon.getIconHeight();
      int   iWidth  = hIcon.getIconWidth();
      int   iIndent = tree.getIndentWidth();
      // The icon is centered in the indent column just left of x. For example, x=40, indent 16 and
      // width 9 give 24 + 3 = 27, and the odd remainder 7 shifts it to 28.
      int   iIndentedX = x - iIndent + ((iIndent - iWidth) / 2);
      int   iY      = ((y - iHeight) / 2);

      // it looks better if the button is shifted over to
      // the right an extra pixel if it looks like it will touch
      // the left side of the label.
      if (((iIndent - iWidth) % 2) == 1)
        iIndentedX++;

      hIcon.paintIcon(tree, g, iIndentedX, iY);
    }
  }

  /**
   * Processes a mouse event which occurs over an item or its
   * decorations.  This allows the decorations to accept mouse
   * clicks and perform appropriate actions.  In particular, by
   * default a left mouse click on the toggle button area will
   * expand or collapse the item.
   *
   * @see DTreeItem#processMouseEvent
   */
  public void processMouseEvent(
    MouseEvent  e, 
    DTreeItem   item)
  {
    switch (e.getID())
    {
    case MouseEvent.MOUSE_PRESSED:
      if (SwingUtilities.isLeftMouseButton(e))
      {

        DTree  tree = item.getTree();

        int x = item.getX();
        int xIndentX = x - tree.getIndentWidth();
        int eX = e.getX();

        // Only presses strictly between the start of the indent column and the item's x toggle;
        // both edges are excluded.
        if (item.isExpandable() &&
            (eX > (xIndentX)) && (eX < x))
        {
          item.setExpanded(!item.isExpanded());
          e.consume();
        }
      }
      break;
    default:
      break;
    }
  }

  public void setCollapsedIcon(Icon collapsedIcon)
  {
    _collapsedIcon = collapsedIcon;
  }

  public void setExpandedIcon(Icon expandedIcon)
  {
    _expandedIcon = expandedIcon;
  }

  // Private members

  private Icon _expandedIcon;
  private Icon _collapsedIcon;
}
