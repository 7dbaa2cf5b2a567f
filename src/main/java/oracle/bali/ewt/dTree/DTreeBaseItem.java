package oracle.bali.ewt.dTree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * Base tree item that keeps its parent and index, takes its size from the tree UI's item painter,
 * and paints itself through the tree's paint context. Leaf behavior is the default: no children,
 * never expanded, and setExpanded does nothing.
 */
public abstract class DTreeBaseItem
  extends PaintContextProxy
  implements DTreeItem
{
  /**
   * Creates a new empty tree item
   */
  public DTreeBaseItem() 
  {
  }


  /**
   * Returns the item's height
   * @return the height
   */
  public final int getHeight()
  {
    return getSize().height;
  }


  /**
   * Returns the item's width
   * @return the width
   */
  public final int getWidth()
  {
    return getSize().width;
  }


  //-------------------------------------------------------------------------
  // DTreeItem methods
  //-------------------------------------------------------------------------

  //
  // getItemCount, getChild default implementation for leaf items
  //

  public int getItemCount()
  {
    return 0;
  }

  public DTreeItem getItem(int i)
  {
    return null;
  }

  public DTreeItem getNextExpandedChild(DTreeItem child)
  {
    return null;
  }


  //
  //  Expand/collapse default implementation for non-expandable items
  //

  public boolean isExpanded()
  {
    return false;
  }

  public boolean isExpandable()
  {
    // Having any children is what makes an item expandable here, so a subclass that adds children
    // gets Right/Left arrow and double-click toggling without further code.
    return (getItemCount() > 0);
  }
  
  public void setExpanded(boolean expanded)
  {
  }


  //
  // Item-specific keyboard event handlers
  //

  protected void keyPressed(KeyEvent e)
  {
    switch (e.getKeyCode())
    {
    case KeyEvent.VK_ENTER:
      // Only a bare Enter is handled; with Shift, Ctrl or another modifier held the event is left
      // for the tree to process.
      if (e.getModifiers() == 0)
      {
        // backstop Enter so that it doesn't bubble up
        // to the dTree.
        e.consume();

        // note: we don't activate until the released so
        // that Enter acts as the ideal keyboard button
        // (fire only when released)
      }
      break;
    case KeyEvent.VK_RIGHT:
      // Right only expands and Left only collapses, and each consumes the event only when the
      // state actually changes. Otherwise the key passes on to the tree, where it can move focus.
      if (isExpandable() && !isExpanded())
      {
        setExpanded(true);
        e.consume();
      }

      break;
    case KeyEvent.VK_LEFT:
      if (isExpandable() && isExpanded())
      {
        setExpanded(false);
        e.consume();
      }

      break;
    }
  }

  protected void keyReleased(KeyEvent e)
  {
    // Activation waits for the release so that Enter fires once, like a button, even though the
    // press was already consumed. The expansion toggle comes after activate, so listeners see the
    // state from before the toggle.
    if (e.getKeyCode() == KeyEvent.VK_ENTER &&
        e.getModifiers() == 0)
    {
      e.consume();
      activate();

      if (isExpandable())
        setExpanded(!isExpanded());
    }
  }

  //
  // DTreeItem.activate
  //

  public void activate()
  {
    DTree tree = getTree();

    // 2004 is the event id dispatched to the tree's listeners for activation. This call requires
    // the item to be attached to a tree, because getTree() is null otherwise.
    tree.dispatchEvent(new DTreeItemEvent(tree, 2004,
                                          this));
  }


  //
  //
  //

  public Component startEdit()
  {
    JComponent oTree = getTree();

    // Returns null for a detached item or a tree that is not editable, and callers take null to
    // mean that no edit starts.
    if (!isEditable() || (oTree == null))
      return null;

    // a single editor is kept per tree and reused across edits
    JTextField editor =
      (JTextField)oTree.getClientProperty(_CLIENTPROP_EDITOR_KEY);

    if (editor == null)
    {
      // The editor has no border, so it sits inside the bounds returned by getEditBounds without
      // adding extra space.
      editor = new JTextField();
      editor.setBorder(null);
      oTree.putClientProperty(_CLIENTPROP_EDITOR_KEY, editor);
    }

    // The shared editor is refilled and fully selected each time, so text left over from the
    // previous edit never carries into this one.
    editor.setText(getLabel());
    editor.selectAll();

    return editor;
  }

  protected boolean isEditable()
  {
    DTree tree = getTree();

    if (tree != null)
      return tree.isEditable();

    return false;
  }
  

  //
  // DTreeItem.commitEdit, should only be called by DTree
  //

  public abstract boolean commitEdit(Component editor);


  //
  // DTreeItem.getEditBounds
  //

  public Rectangle getEditBounds()
  {
    DTree tree = getTree();

    return tree.getUI().getEditBounds(tree, this, this);
  }


  //
  // DTreeItem.getIndex
  //

  public int getIndex()
  {
    return _index;
  }


  //
  // DTreeItem.getInteriorAlignmentX
  //

  public float getInteriorAlignmentX()
  {
    return 0f;
  }


  //
  // DTreeItem.getInteriorAlignmentY
  //

  public float getInteriorAlignmentY()
  {
    return 0.5f;
  }


  //
  // DTreeItem.getLabel
  //

  public abstract String getLabel();

  //
  // DTreeItem.getPaintData
  //

  public Object getPaintData(
    Object  key)
  {
    // A null key is treated as a request for the label, the same as LABEL_KEY. Any key other than
    // label or icon goes to the proxied context.
    if ((key == null) ||
        (key == PaintContext.LABEL_KEY))
    {
      return getLabel();
    }
    else if (key == PaintContext.ICON_KEY)
    {
      return getIcon();
    }

    return super.getPaintData(key);
  }


  //
  // Should return an Icon if and only if it should be rendered by
  // exposing it via PaintContext.ICON_KEY
  //
  protected Icon getIcon()
  {
    return null;
  }


  //
  // DTreeItem.getPaintState
  //

  public int getPaintState()
  {
    PaintContext context = getTree().getPaintContext();
    // The item starts from the tree-wide paint state and changes only its own bits. Selected is
    // only ever added, while focused is both set and cleared, so the tree's focus bit never leaks
    // onto unfocused items.
    int style = context.getPaintState();

    // 0x20: selected state
    if (_paintSelected)
      style |= 0x20;

    // 0x40: focused state
    if (_paintFocused)
      style |= 0x40;
    else
      style &= ~0x40;
    
    return style;
  }


  //
  // PaintContextProxy.getPaintContext: the tree's context
  //

  protected PaintContext getPaintContext()
  {
    return getTree().getPaintContext();
  }


  //
  // DTreeItem.getSize
  //

  public Dimension getSize()
  {
    // A detached item reports 0x0 rather than asking a tree UI, since it has none.
    if (getParent() == null)
      return new Dimension(0, 0);

    DTree          tree = getTree();

    return tree.getUI().getItemPainter(tree, this).getPreferredSize(this);
  }


  //
  // Returns the height for the item and all its expanded children.
  //
  public int getSubTreeHeight()
  {
    return getSize().height;
  }

  //
  // Returns the width for the item and all its expanded children.
  //
  public int getSubTreeWidth()
  {
    return getSize().width;
  }

  //
  // Returns the x-coordinate for the section of the tree lead by this
  // item.
  //
  public int getSubTreeX()
  {
    return getX();
  }

  //
  // Returns the y-coordinate for the section of the tree lead by this
  // item.
  //  
  public int getSubTreeY()
  {
    return getY();
  }

  //
  // DTreeItem.getDragSource
  //
  
  public DTreeDragSource getDragSource()
  {
    if (this instanceof DTreeDragSource)
      return (DTreeDragSource) this;
    return null;
  }

  //
  // DTreeItem.getDropTarget
  //
  
  public DTreeDropTarget getDropTarget()
  {
    if (this instanceof DTreeDropTarget)
      return (DTreeDropTarget) this;
    return null;
  }

  //
  // DTreeItem.getItemAt
  //

  public DTreeItem getItemAt(
    int  xAbs,
    int  yRel)
  {
    // check only y coordinate
    if (yRel < getSize().height)
      return this;

    return null;
  }

  //
  // DTreeItem.getParent
  //

  public DTreeItem getParent()
  {
    return _parent;
  }


  //
  // DTreeItem.getTree
  //

  public DTree getTree()
  {
    DTreeItem parent = getParent();

    if (parent == null)
      return null;

    return parent.getTree();
  }


  //
  // DTreeItem.getX
  //

  public int getX()
  {
    int depth = 0;

    // Count depth
    for (DTreeItem p = getParent(); p != null; p = p.getParent())
    {
      depth++;
    }

    DTree tree = getTree();
    int indentWidth = tree.getIndentWidth();
    // The root indent is the left inset of the tree decoration.
    int rootIndentWidth = _getRootIndentWidth(tree, indentWidth);

    // If this item is a root item we don't inset by indent width
    if (depth == 0)
      return rootIndentWidth;


    // For example, with indentWidth 16 and a root inset of 16, depth 1 gives x=16 and depth 3
    // gives x=48.
    return ((depth-1) * indentWidth) + rootIndentWidth;
  }


  //
  // DTreeItem.getY
  //

  public abstract int getY();


  //
  // DTreeItem.itemAdded
  //

  public void itemAdded(
    DTreeItem parent,
    int       index)
  {
    // Parent and index are stored before the accessibility event is fired, because getTree() walks
    // up through the new parent to find the tree to notify.
    _parent = parent;
    _index = index;

    DTree tree = getTree();

    if (tree != null)
    {
      tree.__fireAccessibleEvent(
        AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
        null,
        this);
    }
  }


  //
  // DTreeItem.itemRemoved
  //

  public void itemRemoved()
  {
    // The tree is looked up before _parent is cleared, since afterwards the item cannot reach its
    // tree to announce the removal.
    DTree tree = getTree();

    if (tree != null)
    {
      tree.__fireAccessibleEvent(
        AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
        this,
        null);
    }

    _parent = null;
  }


  //
  // DTreeItem.layout
  //

  public abstract void layout(int width, int height);


  //
  // Item-specific mouse event handler
  //

  protected void mousePressed(MouseEvent e)
  {
    int x = e.getX();

    // Any even click count counts, so a double, quad and so on each activate once and toggle. The
    // x test keeps clicks on the decoration to the left (x <= 0) and clicks past the item's width
    // from activating it.
    if (SwingUtilities.isLeftMouseButton(e) &&
        (e.getClickCount() % 2 == 0) &&
        (x > 0) && (x < getSize().width))
    {
      activate();

      if (isExpandable())
        setExpanded(!isExpanded());

      e.consume();
    }
  }


  //
  // DTreeItem.paint
  //

  public void paint(
    Graphics  g,
    boolean   selected,
    boolean   focused,
    int       width,
    int       height)
  {
    DTree        tree = getTree();
    Painter      painter = tree.getUI().getItemPainter(tree, this);

    // These flags are read back by getPaintState while the painter runs, so they must be set
    // before painter.paint.
    _paintSelected = selected;
    _paintFocused = focused;

    // we always translate to x=0 relative to a clip that starts at
    // (0, 0), thus +width, +height is fine
    Font g_f = g.getFont();
    // The Graphics font and color are saved and restored so that the item's paint settings do not
    // leak into the next item painted with the same Graphics.
    Color g_c = g.getColor();
    g.setColor(getPaintForeground());
    g.setFont(getPaintFont());
    painter.paint(this, g, 0, 0, width, height);
    g.setColor(g_c);
    g.setFont(g_f);
  }


  //
  // DTreeItem.processKeyEvent
  //

  public void processKeyEvent(KeyEvent e)
  {
    switch (e.getID())
    {
    case KeyEvent.KEY_PRESSED:
      keyPressed(e);
      break;

    case KeyEvent.KEY_RELEASED:
      keyReleased(e);
      break;

    default:
      break;
    }
  }


  //
  // DTreeItem.processMouseEvent
  //

  public void processMouseEvent(MouseEvent e)
  {
    switch (e.getID())
    {
    case MouseEvent.MOUSE_PRESSED:
      mousePressed(e);
      break;

    default:
      break;
    }
  }


  //
  // Cloneable
  //

  public Object clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }

  //-------------------------------------------------------------------------
  // Accessible support
  //-------------------------------------------------------------------------

  //
  // Accessible.getAccessibleContext
  //

  public AccessibleContext getAccessibleContext()
  {
    // The context is created lazily on first request and then cached. accessAccessibleContext
    // returns the cache without creating it.
    if (_accessibleContext == null)
      _accessibleContext = createAccessibleContext();

    return _accessibleContext;
  }


  //
  // accessibleContext accessor strategy
  //

  protected AccessibleContext accessAccessibleContext()
  {
    return _accessibleContext;
  }


  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleItem(this);
  }

  //
  // DTreeItem.getAccessibleType
  //

  public String getAccessibleType()
  {
    return _accessibleType;
  }


  //
  // DTreeItem.setAccessibleType
  //

  public void setAccessibleType(String type)
  {
    // The check compares references, not equals(). The old name is captured before the change
    // because the generated accessible name includes the type, and the change event must carry
    // both the old and the new name.
    if (_accessibleType != type)
    {
      AccessibleContext context = _accessibleContext;
      String name = (context == null) ? null : context.getAccessibleName();

      _accessibleType = type;

      if (context != null)
      {
        context.firePropertyChange(
            AccessibleContext.ACCESSIBLE_NAME_PROPERTY,
            name,
            context.getAccessibleName());
      }
    }
  }

  /**
   * Accessibility support class: Item
   */
  private static class AccessibleItem
    extends AccessibleContext
    implements AccessibleAction,
               AccessibleSelection,
               AccessibleComponent
  {
    //
    // Constructor
    //

    AccessibleItem(
      DTreeBaseItem  owner)
    {
      _owner = owner;
    }

    
    //-------------------------------------------------------------------------
    // Utility Methods
    //-------------------------------------------------------------------------

    //
    // Locate and return a translated string.
    //
    private String _getTranslatedString(String key)
    {
      // The bundle is looked up on each call, using the tree's locale.
      ResourceBundle  bundle = 
         ResourceBundle.getBundle(_ACCESSIBILITY_BUNDLE,
                                  LocaleUtils.getDefaultableLocale(
                                    _owner.getTree()));
      return bundle.getString(key);
    }

    
    //-------------------------------------------------------------------------
    // AccessibleSelection
    //-------------------------------------------------------------------------

    //
    // AccessibleSelection.addAccessibleSelection
    //

    public void addAccessibleSelection(
      int   i)
    {
      DTree                   oTree = _owner.getTree();
      DTreeSelectionManager   oManager = oTree.getSelectionManager();

      DTreeItem               oChild = _owner.getItem(i);
      
      if (!oManager.isSelected(oChild))
      {
        // A vetoed selection change is ignored, so this selection request quietly does nothing.
        try
        { 
          oManager.toggleItem(oChild);
        }
        catch (PropertyVetoException e)
        {
        }
      }
    }


    //
    // AccessibleSelection.clearAccessibleSelection
    //
    
    public void clearAccessibleSelection()
    {
      DTree                   oTree = _owner.getTree();
      DTreeBaseItem                oThis = _owner;

      DTreeSelectionManager   oManager = oTree.getSelectionManager();
      DTreeSelection          oSelection = oManager.getSelection();

      int                     nCount = oSelection.getCount();
      DTreeRange              oRange;
      
      DTreeSelection          oNewSelection;

      
      oNewSelection = new DTreeSelection();
      
      for (int i = 0; i < nCount; i++)
      {
        oRange = oSelection.getRange(i);
          
        // leave out selections that use this as a parent
        if (oRange.getParent() != oThis)
          oNewSelection.addRange(oRange);
      }

      // set as the new selection
      try
      {
        oManager.setSelection(oNewSelection);
      }
      catch (PropertyVetoException e)
      {
      }
    }


    //
    // AccessibleSelection.getAccessibleSelectionCount
    //

    public int getAccessibleSelectionCount()
    {
      DTree                   oTree = _owner.getTree();
      DTreeBaseItem                oThis = _owner;

      DTreeSelectionManager   oSelectionManager = oTree.getSelectionManager();
      DTreeSelection          oSelection = oSelectionManager.getSelection();

      int                     nCount = oSelection.getCount();
      int                     nNumSelected = 0;
      DTreeRange              oRange;

      for (int i = 0; i < nCount; i++)
      {
        oRange = oSelection.getRange(i);

        // if it's linked to this node, add it, else skip it. Once we
        // are out of matching selections break
        if (oRange.getParent() == oThis)
          nNumSelected += oRange.getCount();
        else if (nNumSelected > 0)
          return nNumSelected;
      }

      return nNumSelected;
    }


    //
    // AccessibleSelection.getAccessibleSelection
    //

    public Accessible getAccessibleSelection(
      int                     i)
    {
      DTree                   oTree = _owner.getTree();
      DTreeBaseItem                oThis = _owner;

      DTreeSelectionManager   oSelectionManager = oTree.getSelectionManager();
      DTreeSelection          oSelection = oSelectionManager.getSelection();

      int                     nCount = oSelection.getCount();
      int                     nSelectCount;
      DTreeRange              oRange;

      for (int j = 0; j < nCount; j++)
      {
        oRange = oSelection.getRange(j);

        // only ranges linked to this node count, others are skipped
        if (oRange.getParent() == oThis)
        {
          nSelectCount = oRange.getCount();

          // i is an index across all of this item's ranges in order. For example, with ranges of 2
          // and then 3 items, i=3 maps to the second item of the second range.
          if (i < nSelectCount)
            return _owner.getItem(oRange.getStartIndex() + i);
          else
            i -= nSelectCount;
        }
      }

      return null;
    }


    //
    // AccessibleSelection.isAccessibleChildSelected
    //

    public boolean isAccessibleChildSelected(
      int   i)
    {
      DTree                   oTree = _owner.getTree();

      DTreeSelectionManager   oSelectionManager = oTree.getSelectionManager();
      
      return oSelectionManager.isSelected(_owner.getItem(i));
    }


    //
    // AccessibleSelection.removeSelection
    //
    
    public void removeAccessibleSelection(
      int   i)
    {
      DTree                   oTree = _owner.getTree();

      DTreeSelectionManager   oManager = oTree.getSelectionManager();
      DTreeItem               oChild = _owner.getItem(i);

      if (oManager.isSelected(oChild))
      {
        try
        {
          oManager.toggleItem(oChild);
        }
        catch (PropertyVetoException e)
        {
        }
      }
    }


    //
    // AccessibleSelection.selectAll
    //
    
    public void selectAllAccessibleSelection()
    {
      DTree                   oTree = _owner.getTree();

      DTreeSelectionManager   oManager = oTree.getSelectionManager();

      DTreeSelection          oSelection = oManager.getSelection();
      // A range covering all children is added to the current selection object, which is then set
      // again.
      oSelection.addRange(new DTreeRange(_owner, 0, _owner.getItemCount()));

      try
      {
        oManager.setSelection(oSelection);
      }
      catch (PropertyVetoException e)
      {
      }
    }


    //-------------------------------------------------------------------------
    // AccessibleComponent
    //-------------------------------------------------------------------------

    //
    // AccessibleComponent.addFocusListener
    //

    public void addFocusListener(
      FocusListener   l)
    {
      // handled by dTree
    }


    //
    // AccessibleComponent.contains
    //

    public boolean contains(
      Point  aPoint)
    {
      Dimension size = getSize();

      if (size == null)
        return false;

      return ((aPoint.x >= 0) && (aPoint.x < size.width) &&
              (aPoint.y >= 0) && (aPoint.y < size.height));
    }


    //
    // AccessibleComponent.getAccessibleAt
    //

    public Accessible getAccessibleAt(
      Point  aPoint)
    {
      DTree         oTree = _owner.getTree();
      Point         oLocation = getLocation();

      // The tree hit-test is given the point plus the location relative to the parent. The result
      // is returned only if it lies under this item.
      DTreeItem     oItem = oTree.getItemAt(oLocation.x + aPoint.x, 
                                            oLocation.y + aPoint.y);

      if (DTree.isItemDescendent(oItem, _owner))
        return oItem;
      
      return null;
    }


    //
    // AccessibleComponent.getBackground
    //

    public Color getBackground()
    {
      return _owner.getPaintBackground();
    }


    //
    // AccessibleComponent.getBounds
    //

    public Rectangle getBounds()
    {
      // if the control hierarchy is not showing, nothing has a bounds
      if (!isShowing())
        return null;
      
      // x and y are reported relative to the parent item's position, not relative to the tree.
      Dimension     aDimension = getSize();
      DTreeItem     oOwnerParent = _owner.getParent();
      int           nParentX = 0;
      int           nParentY = 0;

      // if the owning node has a parent, then x and y are relative to
      // that parent, if not, there is no parent so x and y are both 0
      if (oOwnerParent != null)
      {
        nParentX = oOwnerParent.getX();
        nParentY = oOwnerParent.getY();
      }

      return new Rectangle(
        _owner.getX() - nParentX,
        _owner.getY() - nParentY,
        aDimension.width,
        aDimension.height);
    }


    //
    // AccessibleComponent.getCursor
    //

    public Cursor getCursor()
    {
      return _owner.getTree().getCursor();
    }


    //
    // AccessibleComponent.getFont
    //

    public Font getFont()
    {
      return _owner.getPaintFont();
    }


    //
    // AccessibleComponent.getFontMetrics
    //

    public FontMetrics getFontMetrics(
      Font  aFont)
    {
      return _owner.getFontMetrics(aFont);
    }


    //
    // AccessibleComponent.getForeground
    //

    public Color getForeground()
    {
      return _owner.getPaintForeground();
    }


    //
    // AccessibleComponent.getLocale
    //

    public Locale getLocale()
    {
      return _owner.getTree().getLocale();
    }


    //
    // AccessibleComponent.getLocation
    //

    public Point getLocation()
    {
      // if the owning node has a parent, then x and y are relative to
      // that parent, if not, there is no parent so x and y are both 0
      DTreeItem  oOwnerParent = _owner.getParent();

      if (oOwnerParent == null)
        return new Point(0, 0);

      return new Point(_owner.getX() - oOwnerParent.getX(),
                       _owner.getY() - oOwnerParent.getY());
    }


    //
    // AccessibleComponent.getLocationOnScreen
    //

    public Point getLocationOnScreen()
    {
      // if the hierarchy is not showing, then nothing is on the screen
      if (!isShowing())
        return null;
      
      Point oLocationOnScreen = _owner.getTree().getLocationOnScreen();

      // The item's tree coordinates are added to the tree's screen origin.
      oLocationOnScreen.x += _owner.getX();
      oLocationOnScreen.y += _owner.getY();

      return oLocationOnScreen;
    }


    //
    // AccessibleComponent.getSize
    //

    public Dimension getSize()
    {
      DTreeBaseItem  oThis = _owner;

      return oThis.getSize();
    }


    //
    // AccessibleComponent.isEnabled
    //

    public boolean isEnabled()
    {
      // bit 1 of the paint state marks a disabled item
      return ((_owner.getPaintState() & 
          1) == 0);
    }


    //
    // AccessibleComponent.isFocusTraversable
    //

    public boolean isFocusTraversable()
    {
      return true;
    }


    //
    // AccessibleComponent.isShowing
    //

    public boolean isShowing()
    {
      Component hierarchyBase = _owner.getTree();

      // An item is showing only when the tree is showing and the item itself is visible in the
      // tree.
      return (hierarchyBase ==  null) ? false :
         hierarchyBase.isShowing() &&
         DTree.isItemVisible(_owner);
    }


    //
    // AccessibleComponent.isVisible
    //

    public boolean isVisible()
    {
      return true;
    }


    //
    // AccessibleComponent.removeFocusListener
    //

    public void removeFocusListener(
      FocusListener  l)
    {
    }


    //
    // AccessibleComponent.requestFocus
    //

    public void requestFocus()
    {
      if (isFocusTraversable())
      {
        DTree oTree = _owner.getTree();

        oTree.requestFocus();
        oTree.setFocusedItem(_owner);
      }
    }

    //
    // AccessibleComponent.setBackground
    //

    public void setBackground(
      Color  c
      )
    {
    }


    //
    // AccessibleComponent.setBounds
    //

    public void setBounds(
      Rectangle  r
      )
    {
    }


    //
    // AccessibleComponent.setCursor
    //

    public void setCursor(
      Cursor  cursor
      )
    {
    }


    //
    // AccessibleComponent.setEnabled
    //

    public void setEnabled(
      boolean  b
      )
    {
    }


    //
    // AccessibleComponent.setFont
    //

    public void setFont(
      Font  f
      )
    {
    }


    //
    // AccessibleComponent.setForeground
    //

    public void setForeground(
      Color  c
      )
    {
    }


    //
    // AccessibleComponent.setLocation
    //

    public void setLocation(
      Point  p
      )
    {
    }


    //
    // AccessibleComponent.setSize
    //

    public void setSize(
      Dimension  d
      )
    {
    }


    //
    // AccessibleComponent.setVisible
    //

    public void setVisible(
      boolean  b
      )
    {
    }


    //-------------------------------------------------------------------------
    // AccessibleAction
    //-------------------------------------------------------------------------

    //
    // AccessibleAction.doAccessibleAction
    //

    public boolean doAccessibleAction(
      int i)
    {
      boolean         fUsed = false;
      DTree  tree = _owner.getTree();
      DTreeItem  item = _owner;

      switch (i)
      {
      // Each case index matches one of the _ACTION_* constants, and _ACTION_COUNT must stay equal
      // to the number of cases. The return value reports whether anything happened, except for
      // toggle-selected, which always returns false.
      case _ACTION_ACTIVATE:
        _owner.activate();
        fUsed = true;
        break;

      case _ACTION_TOGGLE_EXPAND:
        if (_owner.isExpandable())
        {
          boolean oldVal = _owner.isExpanded();
          _owner.setExpanded(!oldVal);

          // The action counts as used only if the expansion state really changed; a vetoed or
          // ignored setExpanded does not count.
          if (_owner.isExpanded() != oldVal)
            fUsed = true;
        }
        
        break;

      case _ACTION_TOGGLE_SELECTED:
        try
        {
          DTreeSelectionManager  selection = tree.getSelectionManager();
          selection.toggleItem(item);
        }
        catch (PropertyVetoException e)
        {
        }
        break;

      case _ACTION_EDIT:
        if (tree.isEditable())
          fUsed = tree.startEdit(item);
        break;

      case _ACTION_COMMIT_EDIT:
        if (tree.isEditing())
        {
          tree.commitEdit();
          fUsed = true;
        }
        break;

      case _ACTION_CANCEL_EDIT:
        if (tree.isEditing())
        {
          tree.cancelEdit();
          fUsed = true;
        }
        break;
      }
      
      return fUsed;
    }


    //
    // AccessibleAction.getAccessibleActionCount
    //

    public int getAccessibleActionCount()
    {
      return _ACTION_COUNT;
    }


    //
    // AccessibleAction.getAccessibleActionDescription
    //

    public String getAccessibleActionDescription(
      int i)
    {
      String  s = null;

      // ResourceBundle keys must be 'safe names'
      switch (i)
      {
      case _ACTION_ACTIVATE:
        s = "ACTIVATE";
        break;

      case _ACTION_TOGGLE_EXPAND:
        s = "TOGGLE_EXPAND";
        break;

      case _ACTION_TOGGLE_SELECTED:
        s = "TOGGLE_SELECTED";
        break;

      case _ACTION_EDIT:
        s = "EDIT";
        break;

      case _ACTION_COMMIT_EDIT:
        s = "COMMIT_EDIT";
        break;

      case _ACTION_CANCEL_EDIT:
        s = "CANCEL_EDIT";
        break;
      }

      return (s == null) ? null : _getTranslatedString(s);
    }


    //-------------------------------------------------------------------------
    // Accessible
    //-------------------------------------------------------------------------

    //
    // Accessible.getAccessibleComponent
    //
    
    public AccessibleComponent getAccessibleComponent()
    {
      return this;
    }


    //
    // Accessible.getAccessibleAction
    //
    
    public AccessibleAction getAccessibleAction()
    {
      return this;
    }


    //
    // Accessible.getAccessibleSelection
    //
    
    public AccessibleSelection getAccessibleSelection()
    {
      return this;
    }

    
    //-------------------------------------------------------------------------
    // AccessibleContext
    //-------------------------------------------------------------------------

    //
    // AccessibleContext.getAccessibleChild
    //

    public Accessible getAccessibleChild(
      int     i)
    {
      if ((i < 0) || (i >= _owner.getItemCount()))
        return null;

      return _owner.getItem(i);
    }


    //
    // AccessibleContext.getAccessibleChildrenCount
    //

    public int getAccessibleChildrenCount()
    {
      return _owner.getItemCount();
    }


    //
    // AccessibleContext.getAccessibleIndexInParent
    //

    public int getAccessibleIndexInParent()
    {
      return _owner.getIndex();
    }


    //
    // AccessibleContext.getAccessibleName
    //

    public String getAccessibleName()
    {
      String        sName = this.accessibleName;

      // no need to generate a name if one is already manually specified
      // it always overrides generated
      if ((sName != null) && !"".equals(sName))
        return sName;

      // item type, descendent level and label make up the name
      String         sType = _owner.getAccessibleType();
      String         sLevel = IntegerUtils.getString(_owner._getDepth());
      String         sDescrip = _owner.getLabel();

      // generate the name
      if (sDescrip == null)
      {
        sName = null;
      }
      else if (sType == null)
      {
        String      sFormat = _getTranslatedString(_LEVEL_LABEL);
        Object[]    aoValues = { sLevel, sDescrip };

        sName = (new MessageFormat(sFormat)).format(aoValues);
      }
      else
      {
        String      sFormat = _getTranslatedString(_LEVEL_TYPE_LABEL);
        Object[]    aoValues = { sLevel, sType, sDescrip };

        sName = (new MessageFormat(sFormat)).format(aoValues);
      }

      return sName;
    }


    //
    // AccessibleContext.getAccessibleParent
    //

    public Accessible getAccessibleParent()
    {
      DTreeItem oParent = _owner.getParent();

      if (oParent != null)
        return oParent;

      return _owner.getTree();
    }


    //
    // AccessibleContext.getAccessibleRole
    //

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LABEL;
    }


    //
    // AccessibleContext.getAccessibleStateSet
    //

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet  oState;

      DTree    oTree = _owner.getTree();
      DTreeItem    oOwner = _owner;
      DTreeItem    oFocus = (oTree == null) ? null : oTree.getFocusedItem();

      oState = new AccessibleStateSet();
      // VISIBLE and FOCUSABLE are always reported. SHOWING, ENABLED, FOCUSED and SELECTED depend
      // on the tree being present.
      oState.add(AccessibleState.TRANSIENT);
      oState.add(AccessibleState.VISIBLE);

      if (isShowing())
        oState.add(AccessibleState.SHOWING);

      if ((oTree != null) && oTree.isEnabled())
        oState.add(AccessibleState.ENABLED);

      oState.add(AccessibleState.FOCUSABLE);

      if (oTree != null)
      {
        if (oFocus == oOwner)
          oState.add(AccessibleState.FOCUSED);
      }

      oState.add(AccessibleState.SELECTABLE);

      if ((oTree != null) &&
          oTree.getSelectionManager().isSelected(oOwner))
        oState.add(AccessibleState.SELECTED);

      if (_owner.isExpandable())
        oState.add(AccessibleState.EXPANDABLE);

      if (_owner.isExpanded())
        oState.add(AccessibleState.EXPANDED);
      else if (_owner.isExpandable())
        oState.add(AccessibleState.COLLAPSED);

      if (oOwner == oFocus)
        oState.add(AccessibleState.ACTIVE);
      
      return oState;
    }
    

    /**
     * Reference to the item this class is providing Accessible support for.
     */    
    private final DTreeBaseItem    _owner;
  }

  private int _getDepth()
  {
    // returns 0 for root tree item and so on.
    if (getTree() == null)
      return 0;
    DTreeRootItem root = getTree().getRoot();
    if (root == null)
      return 0;
    
    // The count starts at 0, so the root itself gives 0 and its children give 1. If root is never
    // reached, depth is the number of steps taken until null.
    int depth = 0;
    DTreeItem item = this;
    while (item != root && item != null)
    {
      item = item.getParent();
      depth++;
    }
    return depth;
  }

    private int _getRootIndentWidth(
        DTree tree, int indentWidth)
    {
        int              imm = 0;
        DTreeDecoration oDecoration =
            tree.getDecoration();
        // Only the left inset is used. Null insets give 0.
        ImmInsets oInsets = oDecoration.getDecorationInsets(tree);
        if (oInsets!=null)
            imm+=oInsets.left;
        return imm;
    }

  //
  // Member variables
  //

  private transient DTreeItem    _parent;
  private transient int                   _index;

  private transient boolean               _paintSelected;
  private transient boolean               _paintFocused;

  /**
   * Key of the tree client property that holds the single shared editor.
   */
  private static final String _CLIENTPROP_EDITOR_KEY =
                                            "dTreeBaseItemEditor";

  /**
   * Number of actions supported on an item.
   */
  static final int                        _ACTION_COUNT = 6;

  /**
   * AccessibleAction index for activating an item.
   */
  static final int                        _ACTION_ACTIVATE = 0;

  /**
   * AccessibleAction index for toggling an item's expansion.
   */
  static final int                        _ACTION_TOGGLE_EXPAND = 1;

  /**
   * AccessibleAction index for toggling an item's selection.
   */
  static final int                        _ACTION_TOGGLE_SELECTED = 2;

  /**
   * AccessibleAction index for starting an edit on an item.
   */
  static final int                        _ACTION_EDIT = 3;

  /**
   * AccessibleAction index for committing an edit on an item.
   */
  static final int                        _ACTION_COMMIT_EDIT = 4;

  /**
   * AccessibleAction index for canceling an edit on an item.
   */
  static final int                        _ACTION_CANCEL_EDIT = 5;

  //
  // Accessibility
  //

  /**
   * Resource bundle containing the accessibility strings
   */
  static final String            _ACCESSIBILITY_BUNDLE =
                                   "oracle.bali.ewt.resource.AccessibilityBundle";

  /**
   * Resource key for the item level accessible name template.
   */
  static final String            _LEVEL_LABEL =
                                   "DTREEITEM_LEVEL_LABEL";

  /**
   * Resource key for the item level accessible name template, with
   * particular functional type.
   */
  static final String            _LEVEL_TYPE_LABEL =
                                   "DTREEITEM_LEVEL_TYPE_LABEL";

  
  /**
   * AccessibleContext implemented by this component.
   */
  private transient AccessibleContext _accessibleContext;

  
  /**
   * Functional type of this item, if applied
   * @see #getAccessibleType
   * @see #setAccessibleType
   */
  private String                 _accessibleType;
}
