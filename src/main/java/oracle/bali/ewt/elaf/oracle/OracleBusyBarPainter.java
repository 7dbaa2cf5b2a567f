package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.elaf.EWTBusyBarUI;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.olaf.OracleButtonPainter;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A painter that animates two scanners in the busy bar. This painter
 * expects the busy bar's state paint data to be an Integer; each
 * increment of this value advances the scanners one column.
 */
class OracleBusyBarPainter extends AbstractBorderPainter
{
  // the minimum number of 'steps' between start and end, in 
  // order to ensure nice display even when wide.
  private final static int _MIN_STATES = 11;
  // the width of the end caps in the big busy state
  private final static int _BIG_END_CAP_WIDTH = 7;
  // the scanner strips and the small end caps
  private final static ImageStrip _LARGE_SCANNERS = new ImageStrip(OracleUIUtils.getImage("largeBusyScanStrip.gif"),1);
  private final static ImageStrip _SMALL_SCANNERS = new ImageStrip(OracleUIUtils.getImage("smallBusyScanStrip.gif"),1);
  private final static ImageStrip _SMALL_ENDS = new ImageStrip(OracleUIUtils.getImage("smallBusyEndStrip.gif"), _BIG_END_CAP_WIDTH);
  // the minimum width for a show
  private final static int _MIN_BUSY_WIDTH = 80;
  // the sizes for the scanners
  private static Dimension _LARGE_SCAN_SIZE = _LARGE_SCANNERS.getSize();
  private static Dimension _SMALL_SCAN_SIZE = _SMALL_SCANNERS.getSize();
  // the preset sizes for insets, big ones with content and small ones
  // without
  private static Dimension _SMALL_END_SIZE = _SMALL_ENDS.getSize();
  private final static ImmInsets _BIG_INSETS =
    new ImmInsets(1, _BIG_END_CAP_WIDTH, 1, _BIG_END_CAP_WIDTH);
  private final static ImmInsets _SMALL_INSETS =
    new ImmInsets(1, _SMALL_END_SIZE.width, 1, _SMALL_END_SIZE.width);

  /**
   * Creates a new painter that knows how to draw an animated busy 
   * bar. If the given painter is not null, it will be used as a
   * contents painter and will paint the caption.
   */
  public OracleBusyBarPainter(Painter contents)
  {
    super(contents, true);
  }

  /**
   * Scanner height plus one pixel each for the lines drawn above and below it.
   */
  private int _getMinimumHeight(final PaintContext context)
  {
    if (_hasContent(context))
      return _LARGE_SCAN_SIZE.height + 2;
    else
      return _SMALL_SCAN_SIZE.height + 2;
  }

  private boolean _hasContent(final PaintContext context)
  {
    // A null or empty label selects the small scanners and the small insets.
    final String text = (String) context.getPaintData(PaintContext.LABEL_KEY);
    final boolean hasContent = (text != null) && (text.length() != 0);
    return hasContent;
  }

  private boolean _isRunning(final PaintContext context)
  {
    // The paint data must be a non-null Boolean, because unboxing null throws
    // NullPointerException.
    return (Boolean) context.getPaintData(EWTBusyBarUI.IS_RUNNING_KEY);
  }

  /**
   * Enlarges the superclass size to at least the scanner height plus 2, and at least 80 pixels
   * wide.
   */
  public Dimension getMinimumSize(final PaintContext context)
  {
    final Dimension retval = super.getMinimumSize(context);
    final int minHeight = _getMinimumHeight(context);
    if (retval.height < minHeight)
      retval.height = minHeight;
    if (retval.width < _MIN_BUSY_WIDTH)
      retval.width = _MIN_BUSY_WIDTH;
    return retval;
  }
  
  protected ImmInsets getOwnInsets(final PaintContext context)
  {
    if (_hasContent(context))
      return _BIG_INSETS;
    else
      return _SMALL_INSETS;
  }

  /**
   * Returns the preferred size for the busy bar, enlarged to at least
   * the minimum height and width of the busy bar.
   * 
   * @param context the paint context to use during calculation.
   * @return the preferred size of the busy bar.
   */
  public Dimension getPreferredSize(final PaintContext context)
  {
    final Dimension retval = super.getPreferredSize(context);
    final int minHeight = _getMinimumHeight(context);
    if (retval.height < minHeight)
      retval.height = minHeight;
    if (retval.width < _MIN_BUSY_WIDTH)
      retval.width = _MIN_BUSY_WIDTH;
    return retval;
  }

  public int getRepaintFlags(PaintContext context)
  {
    return super.getRepaintFlags(context) | 4;
  }
  
  protected boolean isBorderTransparent(final PaintContext context)
  {
    return true;
  }
  
  /**
   * Paints this busy bar.
   */
  protected void paintBorder(final PaintContext context,
                             final Graphics g, 
                             final int x, final int y, 
                             final int w, final int h)
  {
    // When not running, nothing is drawn beyond what the superclass paints.
    final boolean running = _isRunning(context);
    // if not running, we're done
    if (!running)
      return;

    final boolean simple = !_hasContent(context);

    // get a ref to the paint defaults for this component
    final UIDefaults defaults = context.getPaintUIDefaults();

    // get the initial color
    final Color c = g.getColor();
    final Color STAR = defaults.getColor("textHighlight");
    // gather the colors for the border
    final Color base = defaults.getColor("controlShadowDark");
    Color outside = base;
    Color outside2 = base;
    Color inside = base;
    
    if (running)
    {
      outside = defaults.getColor("controlShadowDarkLight");
      outside2 = defaults.getColor("controlLtHighlight");
      inside = defaults.getColor("normalIntensity");
    }

    ImageStrip images = _LARGE_SCANNERS;
    Dimension dimensions = _LARGE_SCAN_SIZE;
    int leftInset = _BIG_INSETS.left;
    
    if (simple)
    {
      images = _SMALL_SCANNERS;
      dimensions = _SMALL_SCAN_SIZE;
      leftInset = _SMALL_INSETS.left;
    } 
    
    // precompute some stuff for the inside
    final int insideLeft = x + leftInset + 1;
    final int insideRight = x + w - leftInset - 1; // exclusive
    final int scannerWidth = dimensions.width;
    // Width between the end caps, less one pixel on each side. For example, w = 100 with big
    // insets of 7 gives 100 - 14 - 2 = 84.
    final int insideWidth = w - (2 * leftInset) - 2;

    // nDx is the number of delta columns
    int nDx = insideWidth / 30;
    // make enough states that a star can transit the whole range
    if (nDx < _MIN_STATES)
      nDx = _MIN_STATES;
    // At least 11 states keeps nDx - 1 at 10 or more, so the division never divides by zero. Wider
    // bars get one state per 30 pixels; an insideWidth of 384 gives 12. For a 14-pixel scanner in
    // the 84-wide example, dx = (84 - 14) / 10 = 7.
    final int dx = (insideWidth - scannerWidth) / (nDx - 1);
    final int topY = y + (h - dimensions.height) / 2;
    
    // get the current state
    final int s = ((Integer)context.getPaintData(EWTBusyBarUI.STATE_KEY)).intValue();

    // modify for ease of arithmetic adjustment
    final int state = s % nDx;
    
    // ensure things are nice by filling with background and drawing
    // stars appropriately
    g.setColor(STAR);
    // Fills the track with the textHighlight colour before the scanners are drawn over it.
    g.fillRect(insideLeft, topY, 
               insideWidth, dimensions.height); 
    // The left scanner moves right and the right one moves left by dx per state. At state 10, 10 *
    // 7 = 70 puts the left scanner flush with the right end in the example. The state data must be
    // a non-null Integer, and a negative value gives a negative remainder that moves the scanners
    // outside the track.
    images.paintImage(0, g, insideLeft + (state * dx), topY, null);
    images.paintImage(1, g, insideRight - scannerWidth - (state * dx), topY, null);

    // draw above and below lines
    g.setColor(outside);
    // These lines sit one pixel above and below the scanner row, inside the height reserved by
    // _getMinimumHeight.
    g.drawLine(insideLeft, topY - 1, 
            insideLeft + insideWidth - 1, topY - 1);
    g.setColor(outside2);
    g.drawLine(insideLeft, topY + dimensions.height, 
            insideLeft + insideWidth - 1, topY + dimensions.height);

    // use the border insets in order to get the curves just right
    if (simple)
    {
      // The cap image index keeps only bit 4 of the paint state and always sets bit 2; the right
      // cap uses the next image.
      int ss = (context.getPaintState() & 4) | 2;
      _SMALL_ENDS.paintImage(ss, g, x + 1, topY - 1, null);
      _SMALL_ENDS.paintImage(ss + 1, g, 
                   insideRight, topY - 1, null);
    }
    else
    {
      // The two curves are drawn at the inner edges of the end-cap insets, x + leftInset and x + w
      // - leftInset.
      OracleButtonPainter.drawSideCurve(g, outside, outside, inside, 
                          outside2, outside2, STAR, 
                          x + leftInset, topY - 1, 
                          topY + dimensions.height, 1);
      OracleButtonPainter.drawSideCurve(g, outside, inside, outside2, 
                          outside2, outside2, STAR, 
                          x + w - leftInset, topY - 1, 
                          topY + dimensions.height, -1);
    }
    // reset graphics
    g.setColor(c); 
  }
}
