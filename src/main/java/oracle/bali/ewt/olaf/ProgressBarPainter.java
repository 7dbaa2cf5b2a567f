/*
 * Paints a JProgressBar's progress as a rectangle in the paint foreground color, covering the
 * fraction of the width that the bar's model has completed, and draws an optional label taken from
 * the paint data, centered over it. The label's font metrics give the minimum size, and the
 * preferred size widens that to at least 100 pixels. Callers share one instance through
 * getPainter, and every method that reads the model expects the context's component to be a
 * JProgressBar.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;
import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.util.StringUtils;

/**
 * Used to render the progress component of the progress bar.
 * 
 */
final class ProgressBarPainter extends AbstractPainter
{
  // The number of pixels used for preferred width
  private static final int _MIN_PREFERRED_WIDTH = 100;
  /**
   * Minimum height when there is no label; with a label, the font's ascent plus descent is used
   * instead.
   */
  private static final int _MIN_HEIGHT  = 8;

  /**
   * Created on the first call to getPainter; the private constructor means getPainter is the only
   * way to get a painter.
   */
  private static Painter _sInstance = null;
  
  private ProgressBarPainter()
  {
  }
  
  private BoundedRangeModel _getModel(
    PaintContext       context)
  {
    // The cast throws ClassCastException if the context belongs to anything other than a
    // JProgressBar.
    return ((JProgressBar)context.getComponent()).getModel();
  }

  /**
   * Returns the fraction of the range completed, for example 50 in a range of 0 to 200 gives 0.25.
   * A null model leaves value, min and max all at zero, which takes the first branch and returns
   * 0.0.
   */
  private double _getPercent(
    BoundedRangeModel  model)
  {
    int value = 0;
    int min   = 0;
    int max   = 0;
    
    if(model != null)
    {
      value = model.getValue();
      min   = model.getMinimum();
      max   = model.getMaximum();
    }
    
    double percent = 0.0;
    if(value == min)
    {
      percent = 0.0;
    }
    else if(value == max)
    {
      percent = 1.0;
    }
    else
    {
      // The value is cast to double so the division is done in floating point; integer division
      // would give 0 for every value between the ends.
      percent = ((double)value - min)/(max - min);
    }
    
    return percent;
  }

  public Dimension getMinimumSize(
    PaintContext       context)
  {
    String  label = (String)context.getPaintData(PaintContext.LABEL_KEY);
    int width   = 0;
    int height  = _MIN_HEIGHT;
    // Without a label the width stays 0, so only the height constrains the bar.
    if(label != null)
    {
      FontMetrics metrics = context.getFontMetrics(context.getPaintFont());
      width = metrics.stringWidth(label);
      height = metrics.getAscent() + metrics.getDescent();
    }
    
    return new Dimension(width, height); 
  }

  public static Painter getPainter()
  {
    if(_sInstance == null)
      _sInstance = new ProgressBarPainter();
    
    return _sInstance;
  }

  public Dimension getPreferredSize(
    PaintContext       context)
  {
    _getModel(context);
    // Keeps the minimum height but raises the width to 100, so a 60 pixel label gives 100 while a
    // 140 pixel label keeps 140.
    Dimension         dim         = getMinimumSize(context);
    
    if (dim.width < _MIN_PREFERRED_WIDTH)
      dim.width = _MIN_PREFERRED_WIDTH;

    return dim;
  }
  
  public int getRepaintFlags(
    PaintContext       context)
  {
    return 0;
  }

  public void paint(
    PaintContext       context,
    Graphics           g,
    int                x,
    int                y,
    int                width,
    int                height)
  {
    Color oldColor  = g.getColor();
    BoundedRangeModel  model    = _getModel(context);
    double percent = _getPercent(model);
    UIDefaults uiDefaults = context.getPaintUIDefaults();
    
    // Paint the pixels that will be filled
    Color foreground = context.getPaintForeground();
    // Truncated toward zero, so a width of 150 at 0.25 fills 37 pixels.
    int filledPixels = (int)((double)width * percent);
    if(filledPixels > 0)
    {
      g.setColor(foreground);
      g.fillRect(x, y, filledPixels, height);
      g.setColor(oldColor);
    }
    
    // If there is text, paint it
    String  label = (String)context.getPaintData(PaintContext.LABEL_KEY);
    if(label != null)
    {
      String  displayString = StringUtils.getDisplayString(label, context);
      FontMetrics metrics       = context.getFontMetrics(context.getPaintFont());
      int textWidth   = metrics.stringWidth(displayString);
      // Centered within the painted area, and clamped to 0 so a label wider than the area starts
      // at its left edge.
      int textX       = (width - textWidth)/2;
      if (textX < 0)
        textX = 0;
      
      int textHeight  = metrics.getAscent() + metrics.getDescent();
      // Centers the text box vertically, then moves down to the baseline: height 20, ascent 12 and
      // descent 4 give 2 plus 12, which is 14.
      int textY       = (height - textHeight)/2;
      textY += metrics.getAscent();
      
      // If the filled pixels don't reach the text, paint all of the text 
      // with the non-selection color
      if (filledPixels <= textX)
      {
        g.setColor(uiDefaults.getColor("ProgressBar.textNonSelectionColor"));
        g.drawString(displayString, x + textX, y + textY);
      }

      // If the text is completely over painted pixels, draw all of the 
      // text in the selection color
      else if (filledPixels >= textX + textWidth)
      {
        g.setColor(uiDefaults.getColor("ProgressBar.textSelectionColor"));
        g.drawString(displayString, x + textX, y + textY);
      }
      
      // Else part of the text is in painted pixels and part is not 
      // so paint the proper parts
      else
      {
        // Draws the string twice, in the selection color clipped to the filled part and in the
        // other color clipped to the rest. The old clip is restored after each pass because
        // clipRect intersects with the current clip, so the second pass would otherwise draw
        // nothing.
        g.setColor(uiDefaults.getColor("ProgressBar.textSelectionColor"));
        Shape  clip = g.getClip();
        g.clipRect(x, y, filledPixels, height);
        g.drawString(displayString, x + textX, y + textY);
        g.setClip(clip);

        g.setColor(uiDefaults.getColor("ProgressBar.textNonSelectionColor"));
        g.clipRect(x + filledPixels, y, width - filledPixels, height);
        g.drawString(displayString, x + textX, y + textY);
        g.setClip(clip);
 
      }
      
    }
    
    g.setColor(oldColor);
  }
}
