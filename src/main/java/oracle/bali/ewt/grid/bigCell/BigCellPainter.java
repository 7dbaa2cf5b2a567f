package oracle.bali.ewt.grid.bigCell;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintGraphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.print.PrinterGraphics;

import javax.swing.UIManager;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.graphics.GraphicsProxy;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * Painter for Grid cells that may be covered by a BigCell spanning several
 * rows and columns.
 * <p>
 * When the painted data is an AbstractBigCell, the whole span of visible
 * rows and columns covered by it is painted at once, clipped to the visible
 * area of the Grid (or to the print clip when printing). The contents are
 * drawn by a delegate Painter, which receives a PaintContext that exposes
 * the BigCell under {@link #BIG_CELL_KEY} and the BigCell's data as the
 * paint data. Border, background and row/column separators are drawn
 * around the contents.
 */
public class BigCellPainter extends AbstractPainter
{
    /**
     * Paint data key under which the delegate painter can look up the
     * BigCell being painted.
     */
    public static final String BIG_CELL_KEY = "BigCell";

    /**
     * Default constructor. Will check UIManager for "Grid.DefaultCellPainter"
     * when needed. 
     */
   public BigCellPainter()
   {
       // Passing null defers the choice of content painter to getPainter, which looks it up in
       // UIManager on first use.
       this(null);
   }

    /**
     * Sets the painter that will render the contents of the Big Cell it
     * should be painting. 
     *  
     * @param painter
     */
    public BigCellPainter(Painter painter)
    {
        _painter = painter; 
        _horizontalSeparatorsVisible = true;
        _verticalSeparatorsVisible = true;
    }    
    
    /**
     * @return true if separators between rows are drawn
     * @see #setHorizontalSeparatorsVisible(boolean)
     */
    public boolean getHorizontalSeparatorsVisible()
    {
        return _horizontalSeparatorsVisible;
    }
    
    // implements Painter
    public Dimension getMinimumSize(PaintContext pc)
    {
        if (getPainter() != null)
            return getPainter().getMinimumSize(pc);
        else
            return new Dimension(0,0);
    }
    
    /**
     * Gets the actual painter being used to paint the data.
     * @return painter
     */
    public Painter getPainter()
    {
        // The UIManager lookup is repeated on every call while no Painter is found, because a
        // non-Painter value leaves the field null.
        if (_painter == null)
        {
            Object defaultPainter = UIManager.get("Grid.DefaultCellPainter");
            _painter = (defaultPainter instanceof Painter) ? 
                (Painter) defaultPainter : null ;
        }
        return _painter;
    }
    
    // implements painter
    public int getRepaintFlags(PaintContext pc)
    {
        // No repaint flags are reported, so changes to the paint context never force a repaint
        // through this painter.
        return 0;
    }

    /**
     * @return true if separators between columns are drawn
     * @see #setVerticalSeparatorsVisible(boolean)
     */
    public boolean getVerticalSeparatorsVisible()
    {
        return _verticalSeparatorsVisible;
    }

    /**
     * When true, painting is confined to the visible part of the BigCell instead of its full
     * extent.
     */
    public boolean isKeepCellsVisible()
    {
        return _keepCellsVisible;
    }

    // implements Painter
    public void paint(PaintContext pc, Graphics g, int x, int y, int width, int height)
    {
        Grid grid = (Grid)pc.getPaintData("Grid");
        if (grid == null)
            return; // not rendered inside of a Grid

        Appearance appearance = (Appearance)pc.getPaintData("Appearance");
        ImmInsets topLeftDiff = appearance.getInsets();

        // the painted area includes the appearance insets
        int outerX = x - topLeftDiff.left;
        // The incoming rectangle excludes the appearance insets, so they are added back; with
        // insets of 2 on each side, a 40x20 cell becomes 44x24 starting 2 pixels up and left.
        int outerY = y - topLeftDiff.top;
        int outerWidth = width + (topLeftDiff.left + topLeftDiff.right);
        int outerHeight = height + (topLeftDiff.top + topLeftDiff.bottom);

        // A reading direction of 1 is treated as left-to-right; any other value paints
        // right-to-left.
        boolean leftToRight = pc.getReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT;

        // The original clip is saved here and restored at the end, because the BigCell branch
        // replaces it.
        Shape clip = g.getClip();

        int ltrX = outerX;
        int ltrY = outerY;
        int ltrWidth = outerWidth;
        int ltrHeight = outerHeight;

        BorderPainter border = null;

        // See if there is a big cell data associated with this cell.
        Object maybeBigCell = pc.getPaintData(null);

        // Both the old AWT and the java.awt.print graphics types count as printing, and printing
        // uses the print paint context and the print clip.
        final boolean printing = 
            (g instanceof PrintGraphics) || (g instanceof PrinterGraphics);
             
        if (maybeBigCell instanceof AbstractBigCell)
        {
            AbstractBigCell bigCell = (AbstractBigCell) maybeBigCell;

            int bigStartColumn = bigCell.getColumn();
            int bigStartRow = bigCell.getRow();
            int bigColumnCount = bigCell.getColumnCount();
            int bigRowCount = bigCell.getRowCount();

            // Searching from the index before the start returns the first visible column at or
            // after the BigCell's first column.
            int firstColumnInRange = 
                grid.getNextVisibleColumn(bigStartColumn-1);

            // nothing to paint if none of the covered columns is visible
            if (firstColumnInRange >= (bigStartColumn+bigColumnCount))
            {
                return;
            }

            int firstRowInRange = 
                grid.getNextVisibleRow(bigStartRow-1);

            // nothing to paint if none of the covered rows is visible
            if (firstRowInRange >= (bigStartRow + bigRowCount))
            {
                return;
            }
                
            // The span is painted from its first visible column and row, whichever cell of the
            // span triggered this call.
            ltrX = grid.getColumnPosition(firstColumnInRange);
            ltrY = grid.getRowPosition(firstRowInRange);
                
            if (!leftToRight)
            {
               // In right-to-left order the span's last column lies leftmost, so the origin comes
               // from that column.
               ltrX = grid.getColumnPosition(bigStartColumn + bigColumnCount - 1);
            }
                
            PaintContext proRated;

            if (!printing)
            {
                // The paint context is built for the BigCell's anchor cell, so every covered cell
                // paints with the same context.
                proRated = 
                    grid.getCellPaintContext(bigStartColumn, bigStartRow);
            }
            else
            {
                proRated = 
                    grid.getCellPrintPaintContext(g, bigStartColumn, bigStartRow);
            }

            // The proxy answers BIG_CELL_KEY with the BigCell and answers a null key with the
            // BigCell's data instead of the BigCell itself.
            pc = new Proxy(grid, proRated, bigCell, bigCell.getData());

            // Hidden columns add nothing, so the width covers only the visible columns in the
            // span; the height is summed the same way.
            ltrWidth = 0;
            for (int c=0; c < bigColumnCount; c++)
            {
                ltrWidth += (grid.isColumnVisible(c+bigStartColumn)) ?
                    grid.getColumnWidth(c + bigStartColumn) : 0;
            }

            ltrHeight = 0;
            for (int r=0; r < bigRowCount; r++)
            {
                ltrHeight += (grid.isRowVisible(r+bigStartRow)) ?
                    grid.getRowHeight(r + bigStartRow) : 0;
            }

            // clip the painting to the visible part of the BigCell's range
            Rectangle outer;
            if (!printing)
            {
                // The span is clipped to the Grid's visible rectangle in outer coordinates, then
                // the clipped origin is converted back to canvas coordinates.
                Point topLeft = grid.convertCanvasToOuter(ltrX, ltrY);
                outer = new Rectangle(topLeft.x, topLeft.y, ltrWidth, ltrHeight);
                Rectangle gridVisible = grid.getVisibleRect();
                outer = outer.intersection(gridVisible);
                Point towardRenderer = grid.convertOuterToCanvas(outer.x, outer.y);
                outer.x = towardRenderer.x; 
                outer.y = towardRenderer.y; 
                g.setClip(outer);
            }
            else
            {
                outer = new Rectangle(ltrX, ltrY, ltrWidth, ltrHeight);
                // When printing, clipping happens only if the graphics proxy carries a
                // "grid.clipRect" Rectangle; otherwise the clip is left unchanged.
                if (g instanceof GraphicsProxy)
                {
                    GraphicsProxy proxied = (GraphicsProxy) g;
                    Object gridClip = proxied.get("grid.clipRect");
                    if (gridClip instanceof Rectangle)
                    {
                        outer = ((Rectangle)gridClip).intersection(outer);
                        g.setClip(outer);
                    }
                }
            }

            // paint only into the visible part of the BigCell
            if (_keepCellsVisible)
            {
                // Copying the clipped rectangle keeps centred or aligned content inside the
                // visible part rather than the full span.
                ltrX = outer.x;  ltrY = outer.y;  ltrWidth = outer.width;  ltrHeight = outer.height;
            }
                
            // The span uses the appearance of its first visible cell, replacing the one supplied
            // for the cell being painted.
            appearance = grid.getAppearanceManager().getCellPaintingAppearance(firstColumnInRange, firstRowInRange);
            border = appearance.getBorderPainter();
            topLeftDiff = appearance.getInsets();
        }

        boolean horizontalSeparatorsVisible = getHorizontalSeparatorsVisible();
        Painter horizontalSeparatorPainter = grid.getHorizontalSeparatorPainter();

        // The separators take the bottom row and right column of the area; hidden separators use
        // no space.
        int horizontalSeparatorHeight = horizontalSeparatorsVisible ? horizontalSeparatorPainter.getPreferredSize(pc).height : 0;

        boolean verticalSeparatorsVisible = getVerticalSeparatorsVisible();
        Painter verticalSeparatorPainter = grid.getVerticalSeparatorPainter();

        int verticalSeparatorWidth = verticalSeparatorsVisible ? verticalSeparatorPainter.getPreferredSize(pc).width : 0;

        int posWidth   = ltrWidth  - verticalSeparatorWidth;
        int posHeight  = ltrHeight - horizontalSeparatorHeight;

        // The background is filled only when the appearance defines one, but the colour comes from
        // the paint context.
        if (appearance.getBackground() != null)
        {
            g.setColor(pc.getPaintBackground());
            g.fillRect(ltrX, ltrY, posWidth, posHeight);
        }

        g.setColor(pc.getPaintForeground());
        g.setFont(pc.getPaintFont());

        Painter painter = getPainter();

        if (border != null)
        {
            // Contents are inset by both the border insets and the appearance insets, so each side
            // loses both amounts.
            border.paint(pc, g, ltrX, ltrY, posWidth, posHeight);
            ImmInsets downTheStairs = border.getInsets(pc);

            // there may be no painter for the contents
            if (painter != null)
                painter.paint(pc, g, ltrX + downTheStairs.left + topLeftDiff.left,
                               ltrY + downTheStairs.top + topLeftDiff.top,
                               posWidth - downTheStairs.left - downTheStairs.right 
                                 - (topLeftDiff.left + topLeftDiff.right),
                               posHeight - downTheStairs.top - downTheStairs.bottom 
                                 - (topLeftDiff.top + topLeftDiff.bottom));
        }
        else if (painter != null)
        {
            painter.paint(pc, g, ltrX + topLeftDiff.left,
                           ltrY + topLeftDiff.top,
                           posWidth - topLeftDiff.left - topLeftDiff.right,
                           posHeight - topLeftDiff.top - topLeftDiff.bottom);
        }

        if (horizontalSeparatorsVisible)
        {
            // The horizontal separator extends under the vertical one to fill the bottom-right
            // corner.
            horizontalSeparatorPainter.paint(pc, g, ltrX, ltrY + posHeight,
                                             posWidth + verticalSeparatorWidth, horizontalSeparatorHeight);
        }

        if (verticalSeparatorsVisible)
        {
            verticalSeparatorPainter.paint(pc, g, ltrX + posWidth, ltrY,
                                           verticalSeparatorWidth, posHeight + horizontalSeparatorHeight);
        }

        g.setClip(clip);
    }

    /**
     * Sets whether separators between rows are drawn
     * @see #getHorizontalSeparatorsVisible
     */
    public void setHorizontalSeparatorsVisible(boolean b)
    {
        _horizontalSeparatorsVisible = b;
    }

    public void setKeepCellsVisible(boolean keepVisible)
    {
        _keepCellsVisible = keepVisible;
    }

    /**
     * Sets the Painter to use to draw the BigCell data.
     */
    public void setPainter(Painter painter)
    {
        // Assigning null here makes the next getPainter call fall back to the UIManager default.
        if (_painter != painter)
        {
            _painter = painter;
        }
    }

    /**
     * Sets whether separators between columns are drawn
     * @see #getVerticalSeparatorsVisible
     */
    public void setVerticalSeparatorsVisible(boolean b)
    {
        _verticalSeparatorsVisible = b;
    }
    
    private boolean _horizontalSeparatorsVisible;
    private boolean _verticalSeparatorsVisible;
    private Painter _painter;
    private boolean _keepCellsVisible = false;

    private class Proxy extends PaintContextProxy
    {
        public Proxy(Grid grid, PaintContext toProxy, AbstractBigCell bigCell, Object realData)
        {
            _grid = grid;
            _toProxy = toProxy;
            _bigCell = bigCell;
            _realData = realData;
        }

        protected PaintContext getPaintContext()
        {
            return _toProxy;
        }

        public Object getPaintData(Object key)
        {
            /**
             * The BigCell key returns the BigCell; Cell, Appearance, Grid
             * and Model keys, and any other key not resolving to the
             * BigCell, are passed through. Otherwise the BigCell's data
             * is returned.
             */
            if (BigCellPainter.BIG_CELL_KEY.equals(key))
                return _bigCell;
            // Cell, Appearance, Grid and Model keys are always answered by the proxied context,
            // even if one of them returns the BigCell.
            if ("Cell".equals(key))
                return super.getPaintData(key);
            if ("Appearance".equals(key))
                return super.getPaintData(key);
            if ("Grid".equals(key))
                return super.getPaintData(key);
            if ("Model".equals(key))
                return super.getPaintData(key);
            // Any other non-null key is passed through unless the proxied context answers it with
            // the BigCell, in which case the BigCell's data is returned.
            if (key != null)
            {
                Object maybeMore = super.getPaintData(key);
                if (maybeMore != _bigCell)
                    return maybeMore;
            }
            // A null key, which requests the paint data itself, yields the BigCell's data.
            return _realData;
        }

        private Grid _grid;
        private PaintContext _toProxy;
        private Object _realData;
        private Object _bigCell;
    }
}
