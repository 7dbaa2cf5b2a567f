package oracle.bali.ewt.grid.bigCell;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.TextFieldInputHandler;

/**
 * InputHandler that supports spanning. <p>
 * BigCellInputHandler can use an exist InputHandler, or a default handler. <p>
 * Text displayed as spanning effects, n cells, will use
 * the appearance of the origin cell.  <p>
 * <b>Indexes into the grid are given in model coordinates</b>
 */
public class BigCellInputHandler
  extends CellInputHandler 
{

  /**
   * Create a BigCellInputHandler with no predecessor cellInputHandler.
   */
  public BigCellInputHandler()
  {
    this( null);
  }

  /**
   * Create a BigCellInputHandler with a predecessor cellInputHandler.
   * If you suppy a null, it will create a TextFieldInputHandler.
   * Thus you will never really have a null cellInputHandler.
   */

  public BigCellInputHandler( CellInputHandler cellInputHandler)
  {
    // The handler is kept per instance, so construction or setCellInputHandler affects only this
    // instance. A null value is replaced by the text field handler on first use.
    _cellInputHandler = cellInputHandler;
  }

  /**
   * Give the edit control the appearance of the big cell's origin cell.
   */
  private void 
  _hackAlert(
    Grid g, 
    int column, 
    int row)
  {
    // Positions outside a span keep the edit control's current appearance.
    AbstractBigCell bigCell = AbstractBigCell.getBigCell( g,
                                                  column,
                                                  row);
    if ( bigCell == null)
    {
      return;
    }

    Appearance a =
      g.getAppearanceManager().getCellPaintingAppearance( bigCell.getColumn(),
                                                          bigCell.getRow());
    // The control is styled from the origin cell's appearance, whichever covered position is being
    // edited.
    Component c = getEditControl( g, column, row);
    c.setForeground( a.getForeground());
    c.setBackground( a.getBackground());
    // A null font keeps the control's current font.
    if ( a.getFont() != null)
      c.setFont( a.getFont());
  }

  /**
   * Cancel any editing of the supplied cell.
   */
  public void
  cancelEdit(
    Grid g, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.cancelEdit( g, column, row);
  }
 /**
  * edit commits.
  */
  public synchronized Object
    commitEdit(
      Grid g, 
      int column, 
      int row)
  {
    // Commit is redirected to the span's origin, where startEdit began the edit.
    AbstractBigCell bigCell = AbstractBigCell.getBigCell( g,
                                                  column,
                                                  row);
     if ( bigCell != null)
    {
      column = bigCell.getColumn();
      row    = bigCell.getRow();
    }

     CellInputHandler traceHandler = getCellInputHandler();
    Object o = traceHandler.commitEdit( g, column, row);

    if ( bigCell == null)
      return o;

    // The committed value goes back into the span and the span itself is returned. This way the
    // model data stays an AbstractBigCell and the span survives editing. Ordinary cells return the
    // raw value.
    bigCell.setData( o);
    return bigCell;
  }


  /** Receive the focus message
   */
  public void
  focusGained(
    AWTEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.focusGained( event, grid, column, row);
  }

  /** lost focus message
   */
  public void
  focusLost(
    AWTEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.focusLost( event, grid, column, row);
  }

  public CellInputHandler
  getCellInputHandler()
  {
    // Default used whenever no handler was supplied or null was set.
    if ( _cellInputHandler == null)
    {
      _cellInputHandler = TextFieldInputHandler.getCellInputHandler();
    }
    return _cellInputHandler;
  }
  /**
   * Get the component for editing a cell
   */

  public Component
  getEditControl( Grid grid, int column, int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    return traceHandler.getEditControl( grid, column, row);
  }

  /**
   * Get bounds for a cell editor given the current renderer.
   */
  public Rectangle
  getEditControlBounds( 
    Grid grid, 
    int column, 
    int row)
  {
    // For a span the bounds cover the whole span and are relative to the given position, so x and
    // y may be negative. Example: position one column right of the origin (width 50) gives x =
    // -50.
    Rectangle r = AbstractBigCell.getCellBounds( grid,
                                         column,
                                         row);

    // adjust the size by 1 pixel to be inside the painting rectangle.
    r.width--;
    r.height--;

    // Styling is applied each time bounds are requested, which is just before the editor is shown.
    _hackAlert( grid, column, row);
    return r;
  }


  /**
   * Is the element dirty (requires entry)?
   */
  public boolean
  isDirty(
    Grid g, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    return traceHandler.isDirty( g, column, row);
  }

  /** key pressed */
  public void
  keyPressed(
    KeyEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.keyPressed( event, grid, column, row);
  }

  /** key released */
  public void
  keyReleased(
    KeyEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.keyReleased( event, grid, column, row);
  }

  /** key typed */
  public void 
  keyTyped(
    KeyEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.keyTyped( event, grid, column, row);
  }

  /**
   * Mouse Clicked
   */
  public void
  mouseClicked(
    MouseEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.mouseClicked( event, grid, column, row);
  }

  public void
  mouseDragged(
    MouseEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.mouseDragged( event, grid, column, row);
  }

  /**
   * Mouse Entered
   */
  public void
  mouseEntered(
    MouseEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.mouseEntered( event, grid, column, row);
  }

  /** mouse exited */
  public void
  mouseExited(
    MouseEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.mouseExited( event, grid, column, row);
  }

  public void
  mouseMoved(
    MouseEvent event,
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.mouseMoved( event, grid, column, row);
  }

  public void
  mousePressed(
    MouseEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.mousePressed( event, grid, column, row);
  }

  public void
  mouseReleased(
    MouseEvent event, 
    Grid grid, 
    int column, 
    int row)
  {
    CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.mouseReleased( event, grid, column, row);
  }

  /**
   * Set the CellInputHandler that it will be use.
   */
  public void
  setCellInputHandler( CellInputHandler cellInputHandler)
  {
    _cellInputHandler = cellInputHandler;
  }



  /**
   * edit begins
   */
  public synchronized void
  startEdit(
    Grid grid, 
    int column, 
    int row,
    Object data)
  {
    AbstractBigCell bigCell = AbstractBigCell.getBigCell( grid,
                                                  column,
                                                  row);

    if ( bigCell != null)
    {
      // Editing starts with the value wrapped by the span, not the span object, and at the origin
      // position. This matches commitEdit.
      data = bigCell.getData();
      column = bigCell.getColumn();
      row = bigCell.getRow();
    }

     CellInputHandler traceHandler = getCellInputHandler();
    traceHandler.startEdit( grid, column, row, data);
  }

  /**
   * A new UI proxy was installed. Do any pending work now.
   */
  public void updateUI()
  {
    CellInputHandler traceCell = getCellInputHandler();
    traceCell.updateUI();
  }


  /**
   * Validate the focus change to the supplied grid and cell.
   */
  public boolean
  validateFocus( Grid newValidator, 
                 int  newColumn, 
                 int  newRow)
  {
    CellInputHandler traceCell = getCellInputHandler();
    return traceCell.validateFocus( newValidator,
                                    newColumn,
                                    newRow);

  }

/**
 * Held separately by each BigCellInputHandler instance.
 */
private CellInputHandler _cellInputHandler;
}
