package oracle.bali.ewt.chooser.color;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * Grid of color cells showing the colors of a palette model, with a
 * selected cell and an armed (highlighted) cell. Pressing a cell selects
 * its color and fires a <code>selectedColor</code> property change. In a
 * drop-down the owner selects on release and the cell under the mouse is
 * armed instead.
 */
class ColorGrid extends LWComponent
{
  /**
   * Creates a grid with the default palette.
   */
  public ColorGrid()
  {
    // _palette is set before anything reads it. It is never null afterwards, because
    // setColorPalette replaces null with a new default palette.
    _palette = _createDefaultPalette();
    setOpaque(true);
    // Enabling these events makes processMouseEvent and processMouseMotionEvent receive mouse
    // input even when no listener is registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  /**
   * Converts a point of this component into the cell area's coordinates.
   */
  public Point convertOuterToCanvas(int x, int y)
  {
    // Cell coordinates start inside the border, so the border insets are subtracted.
    ImmInsets insets = getBorderInsets();
    return new Point(x - insets.left, y - insets.top);
  }

  /**
   * Returns the armed column, or -1.
   */
  public int getArmedColumn()
  {
    return _armedColumn;
  }

  /**
   * Returns the armed row, or -1.
   */
  public int getArmedRow()
  {
    return _armedRow;
  }

  /**
   * Returns the palette color nearest to the color, or null if the
   * palette has none.
   */
  public Color getClosestColor(Color color)
  {
    Color closest = null;
    int best = Integer.MAX_VALUE;
    // Compares squared RGB distance. For example, (10,20,30) against (13,24,30) gives 9+16+0=25.
    // The largest value is 3*255*255=195075, so an int is enough. Cells are scanned column by
    // column, and the strict "<" keeps the first cell on a tie.
    for (int c = 0; c < getColumnCount(); c++)
      for (int r = 0; r < getRowCount(); r++)
      {
        Object data = _palette.getData(c, r);
        // A null color, or a cell that holds no Color, is skipped. A null color therefore yields
        // null.
        if (!(data instanceof Color) || color == null)
          continue;
        Color cell = (Color)data;
        int dr = cell.getRed() - color.getRed();
        int dg = cell.getGreen() - color.getGreen();
        int db = cell.getBlue() - color.getBlue();
        int distance = dr * dr + dg * dg + db * db;
        if (distance < best)
        {
          best = distance;
          closest = cell;
        }
      }
    return closest;
  }

  /**
   * Returns the palette.
   */
  public TwoDModel getColorPalette()
  {
    return _palette;
  }

  /**
   * Returns the column at the x coordinate of the cell area, or -1.
   */
  public int getColumnAt(int x)
  {
    // The x < 0 test is needed because integer division would map -5 to column 0. For example,
    // x=40 gives 40/18 = column 2.
    return (x < 0 || x >= getColumnCount() * _CELL) ? -1 : x / _CELL;
  }

  /**
   * Returns the number of columns.
   */
  public int getColumnCount()
  {
    return _palette.getColumnCount();
  }

  /**
   * Returns the x coordinate of a column in the cell area.
   */
  public int getColumnPosition(int column)
  {
    return column * _CELL;
  }

  /**
   * Returns the width of a column.
   */
  public int getColumnWidth(int column)
  {
    return _CELL;
  }

  /**
   * Returns the palette; the same as getColorPalette.
   */
  public TwoDModel getModel()
  {
    return _palette;
  }

  /**
   * Returns the size of all cells.
   */
  public Dimension getPreferredSize()
  {
    // An explicitly set preferred size wins. Otherwise the size is the cells plus the border, e.g.
    // the default 8x5 palette with no border gives 144x90.
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    ImmInsets insets = getBorderInsets();
    return new Dimension(getColumnCount() * _CELL + insets.left + insets.right,
                         getRowCount() * _CELL + insets.top + insets.bottom);
  }

  /**
   * Returns the row at the y coordinate of the cell area, or -1.
   */
  public int getRowAt(int y)
  {
    return (y < 0 || y >= getRowCount() * _CELL) ? -1 : y / _CELL;
  }

  /**
   * Returns the number of rows.
   */
  public int getRowCount()
  {
    return _palette.getRowCount();
  }

  /**
   * Returns the height of a row.
   */
  public int getRowHeight(int row)
  {
    return _CELL;
  }

  /**
   * Returns the y coordinate of a row in the cell area.
   */
  public int getRowPosition(int row)
  {
    return row * _CELL;
  }

  /**
   * Returns the color of the selected cell, or null.
   */
  public Color getSelectedColor()
  {
    // Either index at -1 means no selection.
    if (_selectedColumn == -1 || _selectedRow == -1)
      return null;
    return (Color)_palette.getData(_selectedColumn, _selectedRow);
  }

  /**
   * Returns the selected column, or -1.
   */
  public int getSelectedColumn()
  {
    return _selectedColumn;
  }

  /**
   * Returns the selected row, or -1.
   */
  public int getSelectedRow()
  {
    return _selectedRow;
  }

  /**
   * Replaces the color of the selected cell in the palette.
   */
  public void replaceSelectedColor(Color color)
  {
    // Without a selection the palette is left unchanged. This method only repaints and fires no
    // selectedColor change.
    if (_selectedColumn != -1 && _selectedRow != -1)
    {
      _palette.setData(_selectedColumn, _selectedRow, color);
      repaint();
    }
  }

  /**
   * Gives this grid the focus and shows the cell.
   */
  public void requestFocus(int column, int row, AWTEvent event)
  {
    requestFocus();
    scrollCellIntoView(column, row);
  }

  /**
   * Scrolls the enclosing view to show the cell.
   */
  public void scrollCellIntoView(int column, int row)
  {
    // A -1 index means no cell, and nothing scrolls. The rectangle is converted back into
    // component coordinates, border included.
    if (column != -1 && row != -1)
    {
      Point p = _convertCanvasToOuter(getColumnPosition(column),
                                     getRowPosition(row));
      scrollRectToVisible(new Rectangle(p.x, p.y, _CELL, _CELL));
    }
  }

  /**
   * Highlights the cell; -1, -1 removes the highlight.
   */
  public void setArmedCell(int column, int row)
  {
    // Repaints only when the armed cell actually changes.
    if (column != _armedColumn || row != _armedRow)
    {
      _armedColumn = column;
      _armedRow = row;
      repaint();
    }
  }

  /**
   * Sets the palette; null sets the default one. The selection is cleared.
   */
  public void setColorPalette(TwoDModel palette)
  {
    if (palette == null)
      palette = _createDefaultPalette();
    if (palette != _palette)
    {
      // Clearing the selection before the palette is swapped makes the property change report the
      // old color, read from the old palette.
      _setSelectedCell(-1, -1);
      _palette = palette;
      _armedColumn = _armedRow = -1;
      // Revalidate because the preferred size depends on the palette's row and column counts.
      revalidate();
      repaint();
    }
  }

  /**
   * Sets whether this grid is shown in a drop-down.
   */
  public void setInDropDown(boolean inDropDown)
  {
    _inDropDown = inDropDown;
  }

  /**
   * Selects the first cell holding the color; a color not in the
   * palette clears the selection.
   */
  public void setSelectedColor(Color color)
  {
    // Already selected: no event fires. A null color always falls through and clears the
    // selection.
    if (color != null && color.equals(getSelectedColor()))
      return;
    for (int c = 0; c < getColumnCount(); c++)
      for (int r = 0; r < getRowCount(); r++)
      {
        // When a color appears twice, the first cell in column-major order is selected.
        if (color != null && color.equals(_palette.getData(c, r)))
        {
          _setSelectedCell(c, r);
          return;
        }
      }
    _setSelectedCell(-1, -1);
  }

  /**
   * Returns the accessible name of a cell: its red, green and blue
   * values.
   */
  protected String getAccessibleName(int column, int row, Color color)
  {
    // The bundle is looked up on every call, using the component's locale.
    ResourceBundle bundle = ResourceBundle.getBundle(
      _ACCESS_RESOURCE, LocaleUtils.getDefaultableLocale(this));
    if (color == null)
      return bundle.getString(_KEY_NO_COLOR);
    // The pattern receives red, green and blue as arguments 0, 1 and 2.
    return MessageFormat.format(bundle.getString(_KEY_TOOLTIP), new Object[] {
      Integer.valueOf(color.getRed()), Integer.valueOf(color.getGreen()),
      Integer.valueOf(color.getBlue())});
  }

  /**
   * Paints the cells, then marks the armed and the selected cell.
   */
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    ImmInsets insets = getBorderInsets();
    // The translation lets the loops use cell-area coordinates. It is undone at the end so that
    // later painting with g is not shifted.
    g.translate(insets.left, insets.top);
    for (int c = 0; c < getColumnCount(); c++)
      for (int r = 0; r < getRowCount(); r++)
      {
        Object data = _palette.getData(c, r);
        if (data instanceof Color)
        {
          g.setColor((Color)data);
          // Each swatch is inset 2 pixels. For example, column 1 fills x 20..33, 14 pixels, and
          // drawRect with width 13 outlines that same span.
          g.fillRect(c * _CELL + 2, r * _CELL + 2, _CELL - 4, _CELL - 4);
          g.setColor(Color.gray);
          g.drawRect(c * _CELL + 2, r * _CELL + 2, _CELL - 5, _CELL - 5);
        }
      }
    // The armed frame is drawn before the selected frame, so the selection marking stays on top
    // when both fall on one cell.
    if (_armedColumn != -1 && _armedRow != -1)
    {
      g.setColor(getForeground());
      g.drawRect(_armedColumn * _CELL, _armedRow * _CELL, _CELL - 1, _CELL - 1);
    }
    if (_selectedColumn != -1 && _selectedRow != -1)
    {
      g.setColor(isEnabled() ? Color.black : Color.gray);
      g.drawRect(_selectedColumn * _CELL, _selectedRow * _CELL,
                 _CELL - 1, _CELL - 1);
      // The second, inner rectangle makes the selection frame two pixels thick.
      g.drawRect(_selectedColumn * _CELL + 1, _selectedRow * _CELL + 1,
                 _CELL - 3, _CELL - 3);
    }
    g.translate(-insets.left, -insets.top);
  }

  /**
   * Selects the pressed cell, or in a drop-down leaves that to the owner.
   */
  protected void processMouseEvent(MouseEvent e)
  {
    // Super runs first so listeners can consume the press, and a consumed press selects nothing.
    super.processMouseEvent(e);
    if (!_inDropDown && !e.isConsumed() && isEnabled() &&
        e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      int column = getColumnAt(p.x);
      int row = getRowAt(p.y);
      // Cells with null data can not be selected.
      if (column != -1 && row != -1 && _palette.getData(column, row) != null)
      {
        requestFocus();
        _setSelectedCell(column, row);
      }
    }
  }

  /**
   * Arms the cell under the mouse in a drop-down.
   */
  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
    if (_inDropDown && isEnabled())
    {
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      // Moving outside the cells yields -1, which removes the highlight.
      setArmedCell(getColumnAt(p.x), getRowAt(p.y));
    }
  }

  /**
   * Returns a new default palette of 8 columns and 5 rows: grays from black
   * to white, then seven hues from dark to light.
   */
  private static TwoDModel _createDefaultPalette()
  {
    ArrayTwoDModel palette = new ArrayTwoDModel(8, 5);
    for (int c = 0; c < 8; c++)
      for (int r = 0; r < 5; r++)
      {
        // Column 0 holds grays 0, 63, 127, 191 and 255. The other columns use hue (c-1)/7.
        // Saturation goes 1, 1, 1, 0.8, 0.4 and brightness 0.5, 0.75, 1, 1, 1 down the rows.
        int gray = r * 255 / 4;
        palette.setData(c, r, (c == 0) ? new Color(gray, gray, gray) :
          Color.getHSBColor((c - 1) / 7f, Math.min(1f, 2f - r * 0.4f),
                            Math.min(1f, 0.5f + r * 0.25f)));
      }
    return palette;
  }

  private Point _convertCanvasToOuter(int x, int y)
  {
    ImmInsets insets = getBorderInsets();
    return new Point(x + insets.left, y + insets.top);
  }

  private void _setSelectedCell(int column, int row)
  {
    // No repaint or event when the same cell is selected again.
    if (column == _selectedColumn && row == _selectedRow)
      return;
    // The old color must be read before the indexes change.
    Color oldColor = getSelectedColor();
    _selectedColumn = column;
    _selectedRow = row;
    repaint();
    firePropertyChange(ColorPalettePane.PROPERTY_SELECTED_COLOR, oldColor,
                       getSelectedColor());
  }

  /**
   * Cell size in pixels, shared by layout, hit testing, scrolling and painting.
   */
  private static final int    _CELL = 18;
  private static final String _ACCESS_RESOURCE =
    "oracle.bali.ewt.resource.AccessibilityBundle";
  private static final String _KEY_TOOLTIP = "COLORPALETTE.TOOLTIP";
  private static final String _KEY_NO_COLOR = "COLORPALETTE.NO_COLOR";

  private TwoDModel _palette;
  private boolean   _inDropDown;
  /**
   * -1 means no selected or armed cell.
   */
  private int       _selectedColumn = -1;
  private int       _selectedRow = -1;
  private int       _armedColumn = -1;
  private int       _armedRow = -1;
}
