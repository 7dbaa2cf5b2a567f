package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.image.ImageFilter;
import java.awt.image.IndexColorModel;

import javax.swing.plaf.ColorUIResource;

import oracle.bali.ewt.graphics.ColorizingFilter;

class BrowserColorScheme extends ColorScheme
{
  public BrowserColorScheme()
  {
    this("Browser", "Oracle Browser Color Scheme", 0);
  }

  public BrowserColorScheme(String name, String description, int depth )
  {
    super(name, description, null, depth );
    // The ramp is built from getSandColor, which is overridable, and this call runs inside the
    // constructor, so a subclass override runs before the subclass's own fields are set.
    __setIntRamp(_createRamp());
  }

  public ImageFilter createColorizingFilter()
  {
    return new Filter( this, getColorMappingTable() );
  }

  public Color getDefiningColor()
  {
    // Created once and cached, so later changes to getSandColor do not reach an existing instance.
    if (_definingColor == null)
      _definingColor = new ColorUIResource(new Color(getSandColor()));
    return _definingColor;
  }


  /**
   * Returns the sand color used for the color ramp and the defining color.
   * Subclasses may override this to supply a different sand color.
   */
  protected int getSandColor(){
      return _sSand;
  }
  
  // builds the color ramp; a longer ramp is used on non-indexed displays
  private int[] _createRamp()
  {
   int[] ramp;
   // The choice is fixed at class load from the default toolkit's color model. Indexed displays
   // get the shorter seven-entry ramp, and others get nine entries.
   if ( _USE_HIGH_COLOR )
   {
      ramp= new int[] {
        0xFFFFFFFF,     getSandColor(), //white, sand
        0x99CCCC99,     0x66CCCC99,
        0x33999966,     0x00000000,
        0x000000FF,     0x00DFEAF7,
        0x00B4CFEC };
   }
   else
   {
      ramp= new int[] {
        0xFFFFFFFF,     getSandColor(), //white, sand
        0x99CCCC99,     0x66CCCC99,
        0x33999966,     0x0099CCFF,
        0x006699FF };
   }

     return ramp;
  }



  /////////////////////////////////////////////////////////////////////////////////////////////////
  // INNER CLASS
  /////////////////////////////////////////////////////////////////////////////////////////////////

  private static class Filter extends ColorizingFilter
  {
    public Filter( BrowserColorScheme colorScheme, int[] table )
    {
      super( table );
      this.colorScheme = colorScheme;
    }

    public int filterRGB( int x, int y, int rgb )
    {
      // a low blue component maps to a fixed dark gray; the pixel's alpha is kept
      if( (rgb & 0xFF) < 0x80 )
        return (rgb & 0xFF000000) | 0x666666;
      // do color mapping
      return super.filterRGB( x, y, rgb );
    }

    private final BrowserColorScheme colorScheme;
  } // end of inner class Filter


  /////////////////////////////////////////////////////////////////////////////////////////////////
  // PRIVATE VARIABLES
  /////////////////////////////////////////////////////////////////////////////////////////////////

  private static final boolean _USE_HIGH_COLOR =
    !(Toolkit.getDefaultToolkit().getColorModel() instanceof IndexColorModel);

  private static final int _sSand = 0xCCF7F7E7;

  private Color _definingColor;
}
