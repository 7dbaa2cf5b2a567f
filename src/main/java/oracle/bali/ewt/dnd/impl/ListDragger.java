package oracle.bali.ewt.dnd.impl;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragGestureRecognizer;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.bali.share.sort.Sort;

/**
 * Provides reordering and upload/download support via drag and drop 
 * for a JList.
 * <p>
 * To use this class, create a subclass that implements the following 
 * abstract methods.
 * <ul>
 *   <li><code>addItems</code></li>
 *   <li><code>removeItems</code></li>
 *   <li><code>reorderItems</code></li>
 * </ul>
 * You may also wish to override <code>createTransferable</code> to provide
 * your own custom data flavors or call setSourceActions(DnDConstants.ACTION_MOVE) 
 * to allow items to be moved out of the list.
 * <p>
 * In the default configuration:
 * <ul>
 *   <li>Reordering within the list is disabled</li>
 *   <li>No drop target actions are allowed</li>
 *   <li>Moving items out of the list is disabled</li>
 * </ul>
 *
 */
public abstract class ListDragger
{
  /**
   * Creates a ListDragger.
   */
  protected ListDragger()
  {
    this(null);
  }

  /**
   * Creates a ListDragger for the specified list.
   */
  protected ListDragger(JList list)
  {
    // The adapter must exist before the DropTarget, which is built with it as its listener.
    _adapter = new Adapter(list);
    _target  = new DropTarget(list, _adapter);

    if (list != null)
    {
      list.updateUI();
    }
    
    // Only a dragger made without a list activates its drop target here.
    if (list == null)
    {
      _target.setActive(true);
    }

    // Defaults: no reordering and no drop actions accepted until the caller enables them.
    setReorderingAllowed(false);
    setTargetActions(DnDConstants.ACTION_NONE);
  }

  /**
   * Drop and removal logic rely on ascending order, e.g. the backward removal loop and indices[0]
   * as the lowest row.
   */
  private static int[] _getSortedIndices(JList list)
  {
    int[] indices = list.getSelectedIndices();

    //
    // Sort the selected indices in ascending order.
    //
    Sort.qSort(indices, indices.length, true);

    return indices;
  }

  /**
   * The recognizer's source actions are the user's actions plus MOVE when reordering, so
   * reordering works even when source actions are NONE.
   */
  private void _updateSourceActions()
  {
    int actions = getSourceActions();

    if (isReorderingAllowed())
      actions |= DnDConstants.ACTION_MOVE;

    _adapter.setSourceActions(actions);
  }

  /**
   * Adds the specified items to the list at the given index.
   * 
   * @param data  the data to be added to the list.
   * @param index the index to add the data at.
   */
  protected abstract void addItems(Object[] data, int index);

  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // A missing core class is reported as an Error, not a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Creates a drag image for the list item that was clicked on.
   * Override this method if you wish to provide a custom drag image
   * when dragging out of the list to another location.
   *
   * @param list   the list being dragged from.
   * @param origin the index in the list that the drag gesture occurred on.
   *
   * @return the drag image or null to use the default drag cursor.
   */
  protected Image createDragImage(JList list, int origin)
  {
    return null;
  }

  /**
   * Creates a <code>Transferable</code> wrapper for the selected (marked)
   * list items.  To provide additional data flavors, simply override this
   * method and extend the transferable object passed in.
   *
   * @param list the JList containing the selected objects.
   *
   * @return the Transferable.
   *
   * @see oracle.bali.share.datatransfer.ObjectTransferable
   */
  protected Transferable createTransferable(JList list)
  {
    // Every selected element is cast to String, so a model holding other types fails here unless
    // this method is overridden.
    int[] indices = _getSortedIndices(list);

    String[] selections = new String[indices.length];
    ListModel model     = list.getModel();

    for (int i = 0; i < indices.length; i++)
      selections[i] = (String) model.getElementAt(indices[i]);

    return ObjectTransferable.createTransferable(selections);
  }

  /**
   * Extracts the dropped items into an object array.
   * Potential sources for the drop objects are limited in this implementation
   * to strings or arrays of strings.
   * To accept other types of data flavors, such as Document Fragments or
   * Drawings, simply override this method and perform the necessary check
   * and type coercions.
   *
   * @param event the drop event that was generated.
   *
   * @return the objects to be added to the list or null if no objects
   * could be found in the <code>DropTargetEvent</code>.
   */
  protected Object[] getDataFromDrop(DropTargetDropEvent event)
  {
    Transferable transferable = event.getTransferable();
    String[]         data         = null;

    try
    {
      // The array flavor is tried first; a single String is wrapped into a one-element array.
      if (transferable.isDataFlavorSupported(_sArrayFlavor))
      {
        // Drop of one or more strings.
        data = (String[]) transferable.getTransferData(_sArrayFlavor);
      }
      else if (transferable.isDataFlavorSupported(_sStringFlavor))
      {
        // Drop of a single String.
        String string = (String) transferable.getTransferData(_sStringFlavor);

        data = new String[]
        {
          string
        };
      }
    }
    catch (Exception e)
    {
    }

    return data;
  }

  /**
   * Returns the list being dragged/dropped on.
   *
   * @return the JList.
   */
  public JList getList()
  {
    return _adapter.getList();
  }

  /**
   * Returns the currently allowed source actions.
   *
   * @return the source actions.
   *
   * @see #setSourceActions
   * @see java.awt.dnd.DnDConstants
   */
  public int getSourceActions()
  {
    return _sourceActions;
  }

  /**
   * Returns the currently allowed target actions.
   *
   * @return the target actions.
   *
   * @see #setTargetActions
   * @see java.awt.dnd.DnDConstants
   */
  public int getTargetActions()
  {
    return _target.getDefaultActions();
  }

  /**
   * Returns the current active state of the list.
   *
   * @see #setActive
   */
  public boolean isActive()
  {
    return _target.isActive();
  }

  /**
   * Returns the acceptability of the drag operation.
   * Subclasses should override this method to enable/disable dragging
   * of certain objects into the list.
   *
   * @param event the drag event that was generated.
   *
   * @return true if the drag is acceptable.
   */
  protected boolean isDragAcceptable(DropTargetDragEvent event)
  {
    return (event.isDataFlavorSupported(_sArrayFlavor) 
              || event.isDataFlavorSupported(_sStringFlavor));
  }

  /**
   * Returns the state of reordering.
   *
   * @return true if reordering is allowed.
   *
   * @see #setReorderingAllowed
   */
  public boolean isReorderingAllowed()
  {
    return _reordering;
  }

  /**
   * Removes the selected items specified.
   *
   * <p>If using a JList and DefaultListModel, you could use:
   * <pre>
   *
   * protected void removeItems(int[] selections)
   * {
   *   JList           list  = getList();
   *   DefaultListModel model = (DefaultListModel) list.getModel();
   *
   *   for (int i = selections.length - 1; i >= 0; i--)
   *     model.removeElementAt(selections[i]);
   * }
   *
   * </pre>
   *
   * <p>Whenever removing items from a list, it is best to traverse
   * the selections from highest index to lowest in order to prevent
   * the indices of preceding deleted items from altering the index
   * of successive objects on which removal is performed.
   *
   * @param indices an array of list indices to be deleted.
   */
  protected abstract void removeItems(int[] indices);

  /**
   * Reorders the selected items in the list.
   *
   * @param indices an array of list indices to be reordered.
   * @param index the index to move the list objects to.
   *
   */
  protected abstract void reorderItems(int[] indices, int index);

  /**
   * Sets the active state of the list.
   * If a list is inactive, drags do not generate drag start requests,
   * and drops are not queued.
   *
   * @see java.awt.dnd.DropTarget#setActive
   */
  public void setActive(boolean active)
  {
    _target.setActive(active);
  }

  /**
   * Sets the list to be dragged/dropped on.
   * The default list model for the list should be a DefaultListModel.
   * If you're using a custom model you should override the 
   * <code>addItems</code>, <code>removeItems</code>, and 
   * <code>reorderItems</code> methods.
   *
   * @see #getList
   */
  public void setList(JList list)
  {
    _adapter.setList(list);
    _target.setComponent(list);
  }

  /**
   * Sets the state of reordering.  If set to true, drags from and to
   * the current list will offer reordering of items.  If false,
   * reordering of items within the list will not be offered.
   *
   * @param reorder the new reordering state.
   *
   * @see #isReorderingAllowed
   */
  public void setReorderingAllowed(boolean reorder)
  {
    _reordering = reorder;

    _updateSourceActions();
  }

  /**
   * Sets the type of drag source actions supported.
   *
   * @param actions
   *
   * @see #getSourceActions
   * @see java.awt.dnd.DnDConstants
   */
  public void setSourceActions(int actions)
  {
    _sourceActions = actions;

    _updateSourceActions();
  }

  /**
   * Sets the default drop target actions supported.
   * If the dropped item is acceptable and the action taken by the user
   * agent matches one of the allowed actions, the drag will be accepted.
   * 
   * @param actions
   * 
   * @see #getTargetActions()
   * @see java.awt.dnd.DnDConstants
   */
  public void setTargetActions(int actions)
  {
    _target.setDefaultActions(actions);
  }

  // 
  // Adapter
  //
  private class Adapter implements DragGestureListener,
                                   DragSourceListener,
                                   DropTargetListener
  {
    public Adapter(JList list)
    {
      _recognizer = DragSource.getDefaultDragSource().
                      createDefaultDragGestureRecognizer(list,
                                                         DnDConstants.ACTION_NONE,
                                                         this);

      _list = list;
    }

    /**
     * Paints a 2-pixel black bar at the current drop index directly onto the list, clipped to its
     * visible area; -1 means no bar.
     */
    private void _drawFeedback()
    {
      int dropIndex = _dropIndex;

      if (dropIndex >= 0)
      {
        Graphics graphics = _list.getGraphics();

        if (graphics != null)
        {
          try
          {
            Rectangle view = _list.getVisibleRect();

            graphics.clipRect(view.x, view.y, view.width, view.height);

            Rectangle location = _getFeedbackArea(dropIndex);

            // Color is currently hardwired.
            graphics.setColor(Color.black);

            graphics.fillRect(location.x,
                              location.y,
                              location.width,
                              location.height);
          }
          finally
          {
            graphics.dispose();
          }
        }
      }
    }

    /**
     * Repaints only the bar area so the list's normal painting covers the feedback.
     */
    private void _eraseFeedback()
    {
      int dropIndex = _dropIndex;

      if (dropIndex >= 0)
      {
        Rectangle location = _getFeedbackArea(dropIndex);

        if (location != null)
          _list.paintImmediately(location.x,
                                 location.y,
                                 location.width,
                                 location.height);
      }
    }

    /**
     * A drag from this list onto itself is always MOVE when reordering and NONE otherwise;
     * external drags keep the user's action, with COPY_OR_MOVE narrowed to COPY.
     */
    private int _getDropAction(int dropAction)
    {
      int action = DnDConstants.ACTION_NONE;

      if (isReorderingAllowed() && _inDrag)
      {
        //
        // Always move when reordering.
        //
        action = DnDConstants.ACTION_MOVE;
      }
      else if (!_inDrag)
      {
        action = dropAction;

        //
        // Only allow copy when dragging in external items.
        //
        if (action == DnDConstants.ACTION_COPY_OR_MOVE)
          action = DnDConstants.ACTION_COPY;
      }

      return action;
    }

    /**
     * Maps a point to an insertion index from 0 to size: the lower half of a cell moves past it,
     * e.g. y = 30 in a cell at y = 20 with height 16 gives index + 1.
     */
    private int _getDropIndex(Point dropLocation)
    {
      int size  = _list.getModel().getSize();
      int index = _list.locationToIndex(dropLocation);

      //
      // If we're dropping into an area past the last list item, then
      // move the index past the end.  Otherwise, see whether or not
      // we should shift to the next item.
      //
      if ((index == -1) || (index >= size))
      {
        index = size;
      }
      else
      {
        Rectangle bounds = _list.getCellBounds(index, index);

        if (dropLocation.y > (bounds.y + (bounds.height / 2)))
          index++;
      }

      return index;
    }

    /**
     * Returns a 2-pixel bar at the top of the target cell, or at the bottom edge of the last cell
     * when index is size; an empty list gets a bar at the top.
     */
    private Rectangle _getFeedbackArea(int index)
    {
      int size = _list.getModel().getSize();

      if (size == 0)
        return new Rectangle(0, 0, _list.getWidth(), 2);

      Rectangle bounds;

      if (index >= size)
      {
        bounds    = _list.getCellBounds((size - 1), (size - 1));
        bounds.y += (bounds.height - 1);
      }
      else
      {
        bounds = _list.getCellBounds(index, index);
      }

      //
      // Return a rectangle that feels like a horizontal bar.
      //
      bounds.height = 2;

      return bounds;
    }

    /**
     * The saved selection model is put back first, so the sorted indices below come from the real
     * selection.
     */
    public void dragDropEnd(DragSourceDropEvent event)
    {
      //
      // Restore selections if they've been overridden.
      //
      if (_savedSelection != null)
        _list.setSelectionModel(_savedSelection);

      // Items are removed only for a successful MOVE that the source actions also allow.
      if (event.getDropSuccess() &&
          ((getSourceActions() & DnDConstants.ACTION_MOVE) != 0) &&
          (event.getDropAction() == DnDConstants.ACTION_MOVE))
      {
        //
        // Remove all indices that were selected.
        //
        int[] indices = _getSortedIndices(_list);

        _list.clearSelection();;

        removeItems(indices);
      }

      _inDrag = false;
    }

    public void dragEnter(DragSourceDragEvent event)
    {
    }

    /**
     * Resets the drop index so the first dragOver always draws fresh feedback.
     */
    public void dragEnter(DropTargetDragEvent event)
    {
      _inDrop    = true;
      _dropIndex = -1;

      dragOver(event);
    }

    public void dragExit(DragSourceEvent event)
    {
    }

    public void dragExit(DropTargetEvent event)
    {
      _eraseFeedback();

      _inDrop = false;
    }

    public void dragGestureRecognized(DragGestureEvent event)
    {
      JList    list = _list;
      Point p    = event.getDragOrigin();
      int    item = list.locationToIndex(p);

      // A drag starts only from a selected row and only while the drop target is active.
      if ((item >= 0) &&
          list.isSelectedIndex(item) &&
          isActive())
      {
        _inDrag          = true;
        _savedSelection = list.getSelectionModel();

        //
        // Set a static selection model until the drag is complete so that
        // the user does not perceive any changes in the selection.
        //
        list.setSelectionModel(new StaticListSelection(_savedSelection));

        Transferable transfer = createTransferable(list);
        Image        image    = createDragImage(list, item);

        // The image must be fully loaded so its width and height are known for the negative
        // offset, which puts the cursor at the image's lower right.
        if ((image != null) && ImageUtils.loadImage(image))
        {
          _sUsingImage = true;

          //
          // Use the user-provided drag image.  Note that we have to
          // force the loading of the image in order to calculate its
          // height and width.
          //
          event.startDrag(null,
                          image,
                          new Point(-image.getWidth(list),
                                    -image.getHeight(list)),
                          transfer,
                          this);
        }
        else
        {
          _sUsingImage = false;

          //
          // Image was not supplied, generate a default drag cursor.
          //
          event.startDrag(null, transfer, this);
        }
      }
    }

    public void dragOver(DragSourceDragEvent event)
    {
    }

    public void dragOver(DropTargetDragEvent event)
    {
      int action = _getDropAction(event.getDropAction());

      //
      // Perform extended checking if an action is desired.
      //
      if ((action != DnDConstants.ACTION_NONE) && !isDragAcceptable(event))
      {
        action = DnDConstants.ACTION_NONE;
      }

      // Feedback is redrawn only when the index changes, or on every move when a drag image may
      // have painted over it.
      int previousIndex = _dropIndex;
      int newIndex;

      if (action == DnDConstants.ACTION_NONE)
      {
        event.rejectDrag();

        newIndex = -1;
      }
      else
      {
        event.acceptDrag(action);

        newIndex = _getDropIndex(event.getLocation());
      }

      //
      // Draw drop indication, if necessary.
      //
      if (previousIndex != newIndex)
      {
        _eraseFeedback();

        _dropIndex = newIndex;

        _drawFeedback();
      }
      else if (_sUsingImage)
      {
        _drawFeedback();
      }
    }

    public void drop(DropTargetDropEvent event)
    {
      boolean success = false;

      //
      // Ensure the drop indication is erased.
      //
      _eraseFeedback();

      // The same rules as in dragOver decide the action, so the drop matches what was offered
      // during the drag.
      int action = _getDropAction(event.getDropAction());

      if (action != DnDConstants.ACTION_NONE)
      {
        JList list = _list;
        Object[]    data = getDataFromDrop(event);

        if ((data != null) && (data.length > 0))
        {
          int dropIndex = _getDropIndex(event.getLocation());
          int[]   indices   = _getSortedIndices(list);

          if (isReorderingAllowed() && _inDrag)
          {
            //
            // Restore the selection model.
            //
            list.setSelectionModel(_savedSelection);
            _savedSelection = null;

            //
            // Reorder if we're not dropping the same items back on top
            // of themselves.
            //
            if ((indices.length > 1) ||
                ((dropIndex != indices[0]) && (dropIndex != (indices[0] + 1))))
            {
              success = true;

              // Accepted as COPY so the source's dragDropEnd does not also remove the reordered
              // items.
              event.acceptDrop(DnDConstants.ACTION_COPY);

              list.clearSelection();

              //
              // Decrement the index once for each selected index that will
              // be removed above the dropIndex.
              //
              for (int i = indices.length - 1; i >= 0; i--)
                if (indices[i] < dropIndex)
                  dropIndex--;

              reorderItems(indices, dropIndex);
            }
          }
          else if (!_inDrag)
          {
            //
            // Ensure we only accept the actions that we said we would accept.
            //
            success = true;

            event.acceptDrop(action);

            list.clearSelection();

            addItems(data, dropIndex);
          }
        }
      }

      // Every path ends with dropComplete, and any drop not accepted above is rejected first.
      if (!success)
        event.rejectDrop();

      event.dropComplete(success);

      _inDrop = false;
    }

    public void dropActionChanged(DragSourceDragEvent event)
    {
    }

    public void dropActionChanged(DropTargetDragEvent event)
    {
    }

    public JList getList()
    {
      return _list;
    }

    public void setList(JList list)
    {
      _list                  = list;
      _recognizer.setComponent(_list);
    }

    public void setSourceActions(int sourceActions)
    {
      _recognizer.setSourceActions(sourceActions);
    }

    private JList                _list;
    private DragGestureRecognizer _recognizer;
    private transient ListSelectionModel _savedSelection;
    private transient int                _dropIndex;
    private transient boolean            _canDrag;
    private transient boolean            _inDrag;
    private transient boolean            _inDrop;
  } // end of Adapter

  private DropTarget _target;
  private Adapter     _adapter;
  private int         _sourceActions = DnDConstants.ACTION_NONE;
  private boolean     _reordering;
  /**
   * Static, so this flag is shared by all ListDragger instances.
   */
  private static boolean _sUsingImage; 

  /**
   * The String class is loaded once and cached in the static field before the flavor is built.
   */
  private static final DataFlavor _sStringFlavor =
    TransferUtils.getDataFlavor((ListDragger.stringClass != null) ? ListDragger.stringClass :
                                                            (ListDragger.stringClass = loadClass("java.lang.String")));
  private static final DataFlavor _sArrayFlavor =
    TransferUtils.getDataFlavor((ListDragger.stringArrayClass != null) ? ListDragger.stringArrayClass :
                                                                    (ListDragger.stringArrayClass = loadClass("[Ljava.lang.String;")));

  private static final int _AUTOSCROLL_REGION = 8;

  static Class stringClass;
  static Class stringArrayClass;
}
