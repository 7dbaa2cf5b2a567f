/*
 * Slider delegate built on BasicSliderUI that draws the thumb, track, focus, tick marks and labels
 * with painters and colors drawn from a per-slider paint context. It listens to its own slider: a
 * press inside the thumb of an enabled slider sets an armed flag, any release clears it, and each
 * change repaints. The inner Ctxt context adds bit 2 to the paint state while armed, which is how
 * the thumb painter learns of the press. Thumb painters and their image sets are built from UI
 * defaults keys by instantiate. The track painter and focus insets are static and shared by all
 * sliders.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSliderUI;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.ImageStrip;
import oracle.bali.ewt.painter.AndOrStatePainterSwitcher;
import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.ImageSetPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

//-----------------------------------------------------------------------------
public class OracleSliderUI
  extends BasicSliderUI
  implements MouseListener
{
  //---------------------------------------------------------------------------
  public OracleSliderUI(
    JSlider b
    )
  {
    super(b);
  }
  
  
  //---------------------------------------------------------------------------
  private static Insets _getFocusInsets()
  {
    // Four pixels above and below, two at the sides; one Insets object is handed to every slider.
    if (_sFocusInsets == null)
      _sFocusInsets = new Insets(4, 2, 4, 2);

    return _sFocusInsets;
  }
  

  //---------------------------------------------------------------------------
  private static Painter _getTrackPainter()
  {
    if (_sTrackPainter == null)
    {
      // Built once: an inset border around a switcher that chooses between a fill in the
      // "normalIntensity" color and one in "Slider.sliderColor".
      _sTrackPainter =
        new OracleInsetBorderPainter(
              new AndOrStatePainterSwitcher(
                        new FixedColorPainter(FilledRectPainter.getPainter(),
                                              "normalIntensity"),
                        new FixedColorPainter(FilledRectPainter.getPainter(),
                                              "Slider.sliderColor"),
                        2, 2, 0, 0),
              true);
    }
    
    return _sTrackPainter;
  }

  
  //---------------------------------------------------------------------------
  private boolean _isHorizontal()
  {
    return slider.getOrientation() == SwingConstants.HORIZONTAL;
  }


  //---------------------------------------------------------------------------
  private void _setArmed(
    boolean armed
    )
  {
    // Repaints only on a real change, since mouseReleased calls this on every release even when
    // the thumb was never armed.
    if (armed != _armed)
    {
      _armed = armed;
      slider.repaint();
    }
  }


  //---------------------------------------------------------------------------
  private Color _setLabelColor(
    Component component
    )
  {
    // Reads the foreground through the slider's paint context rather than from the label
    // component.
    PaintContext  pctx     = OracleUIUtils.getPaintContext(slider);
    Color         fgColor  = pctx.getPaintForeground();
    
    // Compared by reference: when the foreground is the very ColorScheme.__sControlText object,
    // the actual "controlText" color from the paint context's UI defaults is used instead.
    if (fgColor == ColorScheme.__sControlText)
      fgColor = pctx.getPaintUIDefaults().getColor("controlText");

    Color oldFgColor = component.getForeground();
    component.setForeground(fgColor);

    // The caller puts this back after the basic painting, so the label keeps its own foreground
    // outside painting.
    return oldFgColor;
  }
  

  //---------------------------------------------------------------------------
  private Color _setTickColor(
    Graphics g
    )
  {
    PaintContext  pctx    = OracleUIUtils.getPaintContext(slider);
    Color         color   = pctx.getPaintForeground();
    
    // Same reference check as for labels, so ticks and labels resolve to the same color.
    if (color == ColorScheme.__sControlText)
      color = pctx.getPaintUIDefaults().getColor("controlText");
  
    // The previous Graphics color is returned for the caller to restore.
    Color oldColor = g.getColor();
    g.setColor(color);

    return oldColor;
  }

  
  //---------------------------------------------------------------------------
  public static ComponentUI createUI(
    JComponent c
    )
  {
    // A new delegate per slider, because each one holds that slider's armed flag.
    return new OracleSliderUI((JSlider)c);
  }
  

  //---------------------------------------------------------------------------
  protected Dimension getThumbSize()
  {
    if (_isHorizontal())
    {
      // 17 wide and 13 high along a horizontal slider; the dimensions swap for a vertical one.
      return new Dimension(17, 13);
    }
    else
    {
      return new Dimension(13, 17);
    }
  }
  
  
  //---------------------------------------------------------------------------
  protected void installDefaults(
    JSlider slider
    )
  {
    super.installDefaults(slider);
    // Assigned after super.installDefaults so it replaces the value the basic class sets.
    focusInsets = _getFocusInsets();
  }
  

  //---------------------------------------------------------------------------
  protected void installListeners(
    JSlider slider
    )
  {
    super.installListeners(slider);
    // This delegate also tracks presses itself, in addition to the basic listeners;
    // uninstallListeners removes it.
    slider.addMouseListener(this);
  }

  
  //---------------------------------------------------------------------------
  public void installUI(
    JComponent c
    )
  {
    super.installUI(c);
    // Ctxt wraps this slider, so every lookup of the slider's paint context gets the armed-aware
    // paint state.
    OracleUIUtils.putPaintContext(c, new Ctxt(slider));
    c.setOpaque(false);
  }

  
  //---------------------------------------------------------------------------
  public static Object instantiate(
    UIDefaults uiDefs,
    Object     key,
    String     UNUSED_keyString
    )
  {
    // Painter keys resolve their image set through uiDefs.get on the matching set key, and each
    // set key builds a strip from the image stored under the matching strip key, so one painter
    // request can cascade through two more lookups.
    if (key.equals("Slider.vertThumbPainter"))
    {
      return new ImageSetPainter(
                     (ImageSet)uiDefs.get("Slider.vertThumbSet"));
    }
    else if (key.equals("Slider.vertThumbSet"))
    {
      return new ImageStrip(
                 (Image)uiDefs.get("Slider.vertThumbStrip"), 5);
    }
  
    else if (key.equals("Slider.horzThumbPainter"))
    {
      return new ImageSetPainter(
                     (ImageSet)uiDefs.get("Slider.horzThumbSet"));
    }
  
    else if (key.equals("Slider.horzThumbSet"))
    {
      return new ImageStrip(
                     (Image)uiDefs.get("Slider.horzThumbStrip"), 5);
    }

    // error case
    return null;
  }
  

  //---------------------------------------------------------------------------
  public boolean isArmed()
  {
    return _armed;
  }
  

  //---------------------------------------------------------------------------
  public void mouseClicked(
    MouseEvent UNUSED_e
    )
  {
  }


  //---------------------------------------------------------------------------
  public void mouseEntered(
    MouseEvent UNUSED_e
    )
  {
  }


  //---------------------------------------------------------------------------
  public void mouseExited(
    MouseEvent UNUSED_e
    )
  {
  }


  //---------------------------------------------------------------------------
  public void mousePressed(
    MouseEvent e
    )
  {
    // Arms only when the slider is enabled and the press lands inside thumbRect; presses on the
    // track leave it unarmed.
    if (slider.isEnabled() && thumbRect.contains(e.getX(), e.getY()))
      _setArmed(true);
  }


  //---------------------------------------------------------------------------
  public void mouseReleased(
    MouseEvent UNUSED_e
    )
  {
    // A release anywhere disarms, even outside the thumb.
    _setArmed(false);
  }


  //---------------------------------------------------------------------------
  public void paintFocus(
    Graphics  g
    )
  {
    // focusRect, as laid out by the basic class, is outlined by the shared focus painter.
    PaintContext pctx  = OracleUIUtils.getPaintContext(slider);
    Painter      focus = OracleUIUtils.getFocusPainter();
    Color        color = g.getColor();

    // The focus outline uses "controlText"; the earlier color is restored right after.
    g.setColor(pctx.getPaintUIDefaults().getColor("controlText"));
    focus.paint(pctx, g, focusRect.x, focusRect.y,
                focusRect.width, focusRect.height);
    g.setColor(color);
  }


  //---------------------------------------------------------------------------
  protected void paintHorizontalLabel(
    Graphics  g, 
    int       y, 
    Component c
    )
  {
    Color oldFgColor = _setLabelColor(c);                     
    // The basic label painting uses the component's foreground, so it is swapped in just for this
    // call.
    super.paintHorizontalLabel(g, y, c);
    c.setForeground(oldFgColor);
  }


  //---------------------------------------------------------------------------
  protected void paintMajorTickForHorizSlider(
    Graphics  g,
    Rectangle tickBounds,
    int       x
    )
  {
    // Each tick override sets the resolved color, lets the basic class draw, then restores the
    // Graphics color.
    Color color = _setTickColor(g);
    super.paintMajorTickForHorizSlider(g, tickBounds, x);
    g.setColor(color);
  }


  //---------------------------------------------------------------------------
  protected void paintMajorTickForVertSlider(
    Graphics  g,
    Rectangle tickBounds,
    int       y
    )
  {
    Color color = _setTickColor(g);
    super.paintMajorTickForVertSlider(g, tickBounds, y);
    g.setColor(color);
  }


  //---------------------------------------------------------------------------
  protected void paintMinorTickForHorizSlider(
    Graphics  g,
    Rectangle tickBounds,
    int       x
    )
  {
    Color color = _setTickColor(g);
    super.paintMinorTickForHorizSlider(g, tickBounds, x);
    g.setColor(color);
  }


  //---------------------------------------------------------------------------
  protected void paintMinorTickForVertSlider(
    Graphics  g,
    Rectangle tickBounds,
    int       y
    )
  {
    Color color = _setTickColor(g);
    super.paintMinorTickForVertSlider(g, tickBounds, y);
    g.setColor(color);
  }


  //---------------------------------------------------------------------------
  public void paintThumb(
    Graphics g
    )
  {
    // The thumb painter is chosen by orientation and fetched by its UI defaults key.
    String   uidKey = _isHorizontal() ?
                        "Slider.horzThumbPainter" :
                        "Slider.vertThumbPainter";
    Painter  thumbPainter = OracleUIUtils.getPainter(slider, uidKey);
    
    // Painting with the slider's registered Ctxt lets the painter see the armed bit and draw the
    // pressed look.
    thumbPainter.paint(OracleUIUtils.getPaintContext(slider), g, 
                       thumbRect.x, thumbRect.y,
                       thumbRect.width, thumbRect.height);
  }


  //---------------------------------------------------------------------------
  public void paintTrack(
    Graphics g
    )
  {
    Painter         painter  = _getTrackPainter();
    PaintContext    pctx     = OracleUIUtils.getPaintContext(slider);
    int             x        = trackRect.x;
    int             y        = trackRect.y;
    int             width    = trackRect.width;
    int             height   = trackRect.height;
    
    // trackRect is inset by trackBuffer at each end in the basic layout; widening by it along the
    // slider's axis makes the track run under the thumb at both extremes. With x=10, width=100 and
    // trackBuffer=8, the track paints from x=2 with width 116.
    if (_isHorizontal())
    {
      x -= trackBuffer;
      width += 2 * trackBuffer;
    }
    else
    {
      y -= trackBuffer;
      height += 2 * trackBuffer;
    }

    // The shared track painter receives the slider's own context, so its state follows this
    // slider.
    painter.paint(pctx, g, x, y, width, height);
  }


  //---------------------------------------------------------------------------
  protected void paintVerticalLabel(
    Graphics  g,
    int       x,
    Component c
    )
  {
    // Vertical labels get the same temporary foreground as horizontal ones.
    Color oldFgColor = _setLabelColor(c);
    super.paintVerticalLabel(g, x, c);
    c.setForeground(oldFgColor);
  }


  //---------------------------------------------------------------------------
  protected void uninstallListeners(
    JSlider slider
    )
  {
    super.uninstallListeners(slider);
    // Removes the mouse listener added in installListeners.
    slider.removeMouseListener(this);
  }

  //---------------------------------------------------------------------------
  public void uninstallUI(
    JComponent c
    )
  {
    super.uninstallUI(c);
    // Drops the Ctxt registered in installUI.
    OracleUIUtils.removePaintContext(c);
  }


  //---------------------------------------------------------------------------
  private boolean _armed;

  /**
   * Created by _getTrackPainter on first use and shared by all sliders.
   */
  private static Painter _sTrackPainter;
  private static Insets  _sFocusInsets;


  //---------------------------------------------------------------------------
  private class Ctxt extends JPaintContext
  {
    //-------------------------------------------------------------------------
    public Ctxt(
      JComponent component
      )
    {
      super(component);
    }

    
    //-------------------------------------------------------------------------
    public int getPaintState()
    {
      // Starts from the base state and only adds a bit, so every flag the base context reports is
      // kept.
      int state = super.getPaintState();
      
      // armed thumb paints in the pressed state
      if (isArmed())
        state |= 2;

      return state;
    }
  };
}
