package oracle.dss.util.dimensionList;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

import oracle.dss.util.FocusUtility;

/**
 * JList that draws a one-pixel drop line while selected rows are dragged. Drag handling applies
 * only when enabled and the model has at least two rows.
 */
public class DragList extends JList
{
    private static final int    HEIGHT = 1;
    private boolean             m_blnMetaKeyDown;
    private Rectangle           m_rectangle;
    private boolean             m_blnDragging;
    private boolean             m_blnInSelection;

    private boolean             m_blnDragEnabled = true;

    // Set while a mouse event is being processed
    private boolean             m_blnFromMouseEvent = false;

    public DragList()
    {
        super();
    }

    public DragList(ListModel dataModel)
    {
        super(dataModel);
    }

    public DragList(Object[]  data)
    {
        super(data);
    }

    public DragList(Vector  data)
    {
        super(data);
    }

    public boolean isDragEnabled()
    {
        return m_blnDragEnabled;
    }

    public void setDragEnabled(boolean blnDragEnabled)
    {
        m_blnDragEnabled = blnDragEnabled;
    }

    protected void processFocusEvent(FocusEvent e)
    {
        super.processFocusEvent(e);

        // Focus gained without a mouse click: move to the first selected row
        if (e.getID() == FocusEvent.FOCUS_GAINED && !m_blnFromMouseEvent)
        {
            FocusUtility.setFocusToFirstSelectedRow(this, e);
            ensureIndexIsVisible(getLeadSelectionIndex());
        }
    }

    protected void processMouseEvent(MouseEvent e)
    {
        // The flag is true only while this method runs. processFocusEvent reads it to avoid moving
        // to the first selected row on a click.
        m_blnFromMouseEvent = true;
        m_blnMetaKeyDown = (e.isShiftDown() || e.isControlDown());

        // Holding shift or control skips drag handling, so the list does its normal extend or
        // toggle selection.
        if (isDraggingEnabled() && !m_blnMetaKeyDown)
        {
            if (e.getID() == MouseEvent.MOUSE_PRESSED)
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                m_blnDragging = true;

                // A press inside the selection is consumed here so the list does not shrink the
                // selection to the clicked row. The flag is reset first because this return skips
                // the reset at the end.
                if (inSelection(e))
                {
                    m_blnInSelection = true;

                    // Re-initialize m_blnFromMouseEvent
                    m_blnFromMouseEvent = false;

                    // Pressing inside the selection keeps it; the list does not see this event
                    return;
                }
            }

            if (e.getID() == MouseEvent.MOUSE_RELEASED)
            {
                setCursor(Cursor.getDefaultCursor());

                m_blnDragging = false;
                m_rectangle = null;

                // A release after a consumed press clears the selection. Otherwise only the drop
                // line is erased by repainting.
                if (m_blnInSelection)
                {
                    m_blnInSelection = false;
                    clearSelection();
                }
                else
                {
                    repaint();
                }
            }
        }

        super.processMouseEvent(e);

        // Re-initialize m_blnFromMouseEvent
        m_blnFromMouseEvent = false;
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        if (isDraggingEnabled())
        {
            if (m_blnDragging && !inSelection(e))
            {
                int iLoc = locationToIndex(e.getPoint());

                if (iLoc == -1 && (e.getY() > 0 && e.getY() < getSize().getHeight()))
                {
                    // No row under the pointer: draw the drop line after the last row
                    m_rectangle = getCellBounds(getModel().getSize() - 1, getModel().getSize() - 1);
                    m_rectangle.setLocation(m_rectangle.x, m_rectangle.y + m_rectangle.height);
                }
                else
                {
                    m_rectangle = getCellBounds(iLoc, iLoc);

                    if (m_rectangle != null)
                    {
                        // Determine if we are before or after row
                        boolean blnBefore = (e.getY() % m_rectangle.height > (m_rectangle.height / 2));
                        boolean blnThrowAwayDrag = false;

                        // Drops next to the selection would not change the order, so no line is
                        // drawn. Example: with rows 3–5 selected, the lower half of row 2 and the
                        // upper half of row 6 draw nothing.
                        if (blnBefore && iLoc == getMinSelectionIndex() - 1)
                            blnThrowAwayDrag = true;
                        else if (!blnBefore && iLoc == getMaxSelectionIndex() + 1)
                            blnThrowAwayDrag = true;

                        if (blnThrowAwayDrag)
                        {
                            m_rectangle = null;
                        }
                        else if (blnBefore)
                            m_rectangle.setLocation(m_rectangle.x, m_rectangle.y + m_rectangle.height);
                    }
                }
            }
            else
            {
                m_rectangle = null;
            }
            repaint();
        }

        // While rows can be dragged, the drag is kept from the list, whose own drag selection
        // would move the selection off the dragged rows. Moves, and drags on a list without row
        // dragging, reach the list and its motion listeners.
        if (!isDraggingEnabled() || e.getID() == MouseEvent.MOUSE_MOVED)
            super.processMouseMotionEvent(e);
    }

    protected void processKeyEvent(KeyEvent e)
    {
        super.processKeyEvent(e);

        // Shift or control state is tracked from key events; each mouse event then sets it again
        // from its own modifiers.
        if (isDraggingEnabled() && (e.getID() == KeyEvent.KEY_PRESSED || e.getID() == KeyEvent.KEY_RELEASED))
            m_blnMetaKeyDown = (e.isShiftDown() || e.isControlDown());
    }

    protected boolean isDraggingEnabled()
    {
        return (isDragEnabled() && getModel().getSize() > 1);
    }

    protected boolean inSelection(MouseEvent e)
    {
        int iLoc = locationToIndex(e.getPoint());
        // With an empty selection both bounds are -1, so this is false for every row.
        return (iLoc >= getMinSelectionIndex() && iLoc <= getMaxSelectionIndex());
    }

    public void paint(Graphics g)
    {
        super.paint(g);

        if (m_rectangle != null)
            g.fillRect(m_rectangle.x, m_rectangle.y, m_rectangle.width, HEIGHT);
    }
}
