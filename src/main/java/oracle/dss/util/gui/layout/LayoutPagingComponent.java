package oracle.dss.util.gui.layout;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingComponent;

/**
 * This class implements the main paging area in a layout.
 */
public class LayoutPagingComponent extends PagingComponent
  implements LayoutComponent
{
  /**
   * Construct an empty paging component with the given edge
   *
   * @param edge location in the layout
   */
  public LayoutPagingComponent(int edge)
  {
      m_edge = edge;
  }

  /**
   * Get the position of the component- Edge is the location in the
   * layout where this component is to be placed
   *
   * @return edge
   */
  public int      getEdge()
  {
    return m_edge;
  }

  /**
   * Set the position of the component- Edge is the location in the
   * layout where this component is to be placed
   *
   * @param edge the edge
   */
  public void setEdge(int   edge)
  {
    m_edge = edge;
  }

  /**
   *  Get all PageItems
   *  @return array of items
   */
  public String[]     getItems()
  {
    int nItems = getComponentCount();
    String[] a = new String[nItems];
    for (int i=0; i<nItems; i++)
      a[i] = getItem(i).getText();
    return a;
  }

  /**
   *  Set the KeyBoardActionListener
   *  @param actionListener the ActionListener
   */
  public void setKeyBoardActionListener(ActionListener actionListener)
  {
    m_keyBoardActionListener = actionListener;
  }

  /**
   *  Get the KeyBoardActionListener
   *
   *  @return the ActionListener
   */
  public ActionListener getKeyBoardActionListener()
  {
    return m_keyBoardActionListener;
  }

  /**
   *  Set the MouseListener
   *  @param mListener the MouseListener
   */
  public void setMouseListener(MouseListener mListener)
  {
    m_mouseListener = mListener;
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    // Do default (add it to the list)
    super.addImpl(comp, constraints, index);

    // Register the Shift+F10 popup action on each added JComponent and,
    // for page items, add the mouse listener to their children.
    if ( comp instanceof JComponent )
    {
        ((JComponent)comp).
            registerKeyboardAction(m_keyBoardActionListener, COMMAND_POPUP,
                                   _KEY_STROKE_SHIFT_F10, JComponent.WHEN_FOCUSED);

        if ( comp instanceof PageItem && m_mouseListener != null )
        {
            PageItem pageItem = (PageItem) comp;
            int count = pageItem.getComponentCount();
            for ( int i = 0; i < count; ++i )
            {
                Component subComponent = pageItem.getComponent(i);
                subComponent.addMouseListener(m_mouseListener);
            }
        }
    }
  }

  protected void processFocusEvent(FocusEvent evt)
  {
    // super.processFocusEvent is never called, so focus listeners on this component receive no
    // events.
    switch (evt.getID())
    {
    case FocusEvent.FOCUS_GAINED:
        // Move the focus to the first item and select it
        if (getItem(0) != null) {
            ((JComponent)getItem(0)).requestFocus();
            setSelectedItem( getItem( 0 ) );
        }
        break;
    }
  }

  private   int   m_edge;
  /**
   * Action command sent to the keyboard action listener when Shift+F10 is pressed on a focused
   * item.
   */
  public final static String COMMAND_POPUP = "SHOW_POPUP";
  private final static KeyStroke _KEY_STROKE_SHIFT_F10 =
    KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_MASK);
  private   ActionListener  m_keyBoardActionListener = null;
  private   MouseListener m_mouseListener = null;
}
