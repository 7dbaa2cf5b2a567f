/*
 * Supplies the basic look for a DTree: row and edit-box sizes padded by fixed selection and focus
 * insets, an item painter swapped for a drop-highlight wrapper on the current drop item, expansion
 * icons and a drag image read from the tree's own UIDefaults, and line and button decorations set
 * at install. Subclasses provide the item painter through createItemPainter; it is built lazily
 * and then shared by the plain path and both wrapped painters.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIDefaults;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeButtonDecoration;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeLineDecoration;
import oracle.bali.ewt.dTree.DTreeStackingDecoration;
import oracle.bali.ewt.elaf.EWTTreeUI;
import oracle.bali.ewt.painter.LinePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Basic implementation of <code>EWTTreeUI</code>.
 */
public abstract class BasicEWTTreeUI extends EWTTreeUI
{
  /**
   * Create a painter used to paint items.
   */
  abstract protected Painter createItemPainter();

  /**
   * Height is ascent plus descent of the context's paint font plus the top and bottom of both
   * insets, raised to at least heightParent. For example, ascent 12 and descent 3 with the default
   * insets give 15 + 6 = 21, so a heightParent of 18 yields 21. With no paint font or no metrics
   * it returns 0, not heightParent.
   */
  public int getDeferredChildHeight(
    JComponent         tree,
    PaintContext       context,
    DTreeDeferringParent item,
    int                heightParent)
  {
    int height = 0;

    Font fontContext = context.getPaintFont();    
    FontMetrics fmContext = (fontContext != null
                              ? context.getFontMetrics(fontContext)
                              : null);
    if (fmContext != null)
    {
      // figure out the height of the text
      height = fmContext.getAscent() + fmContext.getDescent();

      ImmInsets insetsOuter = getSelectionInsets();
      ImmInsets insetsInner = getFocusInsets();
      height += (insetsOuter.top +
                 insetsOuter.bottom +
                 insetsInner.top +
                 insetsInner.bottom);

      // take the max of the height of the text versus the parent height.
      height = Math.max(heightParent, height);
    }

    return height;
  }

  /**
   * The box is a shared, lazily made TextPainter's minimum size grown by both insets on each axis
   * (6 pixels each way by default), and it is centred vertically in the item: an item 20 high and
   * a box 16 high give y 2.
   */
  public Rectangle getEditBounds(
    JComponent   tree,
    PaintContext context,
    DTreeItem  item)
  {
    if (_textPainter == null)
      _textPainter = new TextPainter();

    Dimension dim = _textPainter.getMinimumSize(context);
    Dimension itemSize = item.getSize();

    ImmInsets insetsOuter = getSelectionInsets();
    ImmInsets insetsInner = getFocusInsets();
    
    dim.height += (insetsOuter.top +
                   insetsOuter.bottom +
                   insetsInner.top +
                   insetsInner.bottom);
    dim.width += (insetsOuter.left +
                  insetsOuter.right +
                  insetsInner.left +
                  insetsInner.right);

    return new Rectangle(insetsOuter.left + insetsInner.left +
                         (itemSize.width - dim.width) + 1,
                         (itemSize.height - dim.height) / 2,
                         dim.width, dim.height);
  }

  /**
   * Get the icon appropriate for an item's expansion button.
   */
  public Icon getExpansionButtonIcon(
    JComponent      tree,
    DTreeItem item)
  {
    // Reads the standard Swing tree icon keys from the tree's own defaults, not the global table;
    // tree must be a DTree or the cast throws.
    String key = item.isExpanded() ?
                   "Tree.expandedIcon" : "Tree.collapsedIcon";
    return ((DTree)tree).getUIDefaults().getIcon(key);
  }

  /**
   * Get the insets around the focus indicator.
   */
  protected ImmInsets getFocusInsets()
  {
    return _focusInsets;
  }
  
  /**
   * Only the tree's current drop-highlight item is wrapped: style 2 gets a
   * TreeDropHighlightPainter built with true, style 3 one built with false, and any other style
   * the plain painter. Each wrapper is created once and keeps the item painter that existed at
   * that time.
   */
  public Painter getItemPainter(
    JComponent tree,
    DTreeItem item)
  {
    Painter painter = _getItemPainter();
    DTree dTree = (DTree)tree;

    if (dTree.getDropHighlightItem() == item)
    {
      int style = dTree.getDropHighlightStyle();
      if (style == 2)
      {
        if (_beforeItemPainter == null)
        {
          _beforeItemPainter = new TreeDropHighlightPainter(
                                     _getItemPainter(), true);
        }
        painter = _beforeItemPainter;
      }
      else if (style == 3)
      {
        if (_afterItemPainter == null)
        {
          _afterItemPainter = new TreeDropHighlightPainter(
                                     _getItemPainter(), false);
        }
        painter = _afterItemPainter;
      }
    }
    
    return painter;
  }


  public Image getMultiItemDragImage(JComponent tree)
  {
    UIDefaults defaults = ((DTree)tree).getUIDefaults();
    // Yields null when the tree's defaults lack the key; a value that is not an Image makes the
    // cast throw.
    return (Image)(defaults.get("EWTTree.multiItemDrag"));  // NLS EXEMPT
  }

  /**
   * Get the insets for where selection has occurred.
   */
  protected ImmInsets getSelectionInsets()
  {
    return _selectionInsets;
  }

  public void installUI(
    JComponent c)
  {
    // Colors come from the tree's textText and text defaults. The decoration stacks a line
    // decoration over a button decoration; the line decoration uses two LinePainters, built with
    // true and false, that share the isLineDotted choice and are colored darkIntensity. Each call
    // builds new decorations and replaces the tree's current one.
    DTree tree = (DTree)c;
    UIDefaults defaults = tree.getUIDefaults();
    c.setOpaque(true);
    c.setForeground(defaults.getColor("textText"));
    c.setBackground(defaults.getColor("text"));

    DTreeButtonDecoration buttonDecoration = new DTreeButtonDecoration();
    DTreeLineDecoration lineDecoration = new DTreeLineDecoration(
      new LinePainter(true, isLineDotted()), 
      new LinePainter(false, isLineDotted()), 
      defaults.getColor("darkIntensity"));
    DTreeStackingDecoration stackingDecoration = new DTreeStackingDecoration(
      lineDecoration, buttonDecoration);
    tree.setDecoration(stackingDecoration);
  }

  /**
   * Whether tree lines should be drawn as a dotted line or a solid line.
   * Returns false. Subclasses should override to get a dotted line.
   */
  protected boolean isLineDotted()
  {
    return false;
  }

  ///////////////////////////////////////////////////////////////////////////
  // PRIVATE METHODS
  ///////////////////////////////////////////////////////////////////////////
  
  private Painter _getItemPainter()
  {
    // If createItemPainter returns null, the next call asks it again.
    if (_itemPainter == null)
    {
      _itemPainter = createItemPainter();
    }

    return _itemPainter;
  }

  ///////////////////////////////////////////////////////////////////////////
  // INSTANCE VARIABLES
  ///////////////////////////////////////////////////////////////////////////
  
  private Painter _itemPainter;
  private Painter _afterItemPainter;
  private Painter _beforeItemPainter;
  private Painter _textPainter;

  private ImmInsets _selectionInsets = new ImmInsets(1, 1, 1, 1);
  private ImmInsets _focusInsets = new ImmInsets(2, 2, 2, 2);
}
