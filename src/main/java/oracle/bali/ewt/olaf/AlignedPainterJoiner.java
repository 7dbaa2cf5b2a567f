package oracle.bali.ewt.olaf;

import javax.swing.SwingConstants;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.share.collection.StringKey;

/**
 * An aligned PainterJoiner.
 * <p>
 * This class provides a mechanism for controlling the alignment (and thus,
 * the layout) of the contents with respect to the wrapped content within
 * a joiner.  For example, this allows for the text to appear on the top,
 * while the icon remains in its default location on the button.
 */
class AlignedPainterJoiner extends PainterJoiner implements SwingConstants {
    public static final Object HORIZONTAL_TEXT_POSITION = new StringKey("HorizTextPos");
    public static final Object VERTICAL_TEXT_POSITION = new StringKey("VerticalTextPos");
    
    public AlignedPainterJoiner(Painter firstPainter, Painter secondPainter) {
        super(firstPainter, secondPainter);
    }
    
    protected int getActualAlignment(PaintContext pc) {
        // A missing or non-Integer position falls back to the joiner's default alignment. The null
        // check is covered by instanceof.
        Object x = pc.getPaintData(HORIZONTAL_TEXT_POSITION);
        if (x == null || !(x instanceof Integer)) 
            return super.getActualAlignment(pc);
        
        Object y = pc.getPaintData(VERTICAL_TEXT_POSITION);
        if (y == null || !(y instanceof Integer)) 
            return super.getActualAlignment(pc);
        
        // alignment index: 3 * horizontal slot + vertical slot
        int align = 0;
        int horiz = OracleUIUtils.getActualHorizontalAlignment(pc, ((Integer)x).intValue());
        // Any horizontal value other than CENTER or RIGHT is treated as LEFT, which is slot 0.
        switch (horiz) {
            case CENTER:
                align = 3;
                break;
                            
            case RIGHT:
                align = 6;
                break;
        }
        // The vertical value is used as given, without leading or trailing resolution. Values
        // other than CENTER or BOTTOM are treated as TOP.
        switch (((Integer)y).intValue()) {
            case CENTER:
                ++align;
                break;
            case BOTTOM:
                align += 2;
                break;
        }
        return align;
    }
}
