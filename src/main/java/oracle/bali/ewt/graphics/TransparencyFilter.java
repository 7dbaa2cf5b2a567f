package oracle.bali.ewt.graphics;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * An RGBImageFilter implementation that treats all pixels of a certain color
 * as transparent.
 */
public class TransparencyFilter extends RGBImageFilter
{
  public TransparencyFilter(
    Color transparentColor)
  {
    _rgb = transparentColor.getRGB();
    // The result depends only on the colour, never on x or y, so palette entries can be filtered
    // instead of every pixel.
    canFilterIndexColorModel = true;
  }

  public int filterRGB(
    int x,
    int y, 
    int rgb)
  {
    // Match is on the full ARGB value, alpha included; 0 is fully transparent black.
    if (_rgb == rgb)
    {
      // Fully transparent pixel.
      return 0;
    }
    
    // Return the RGB unchanged.
    return rgb;
  }
  
  int _rgb;
}
