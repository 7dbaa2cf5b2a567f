/*
 * Paints a split pane divider: it fills the bounds with the paint background, then, unless the
 * paint state has bit 1 or bit 4 set, draws a centred line of grippies through OracleThumbPainter.
 * The number of grippies follows the length along the orientation, forced odd and at least three,
 * and bit 2 makes them highlighted. A horizontal painter lays them out along x, a vertical one
 * along y.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

//-----------------------------------------------------------------------------
class OracleSplitPanePainter
  extends AbstractPainter
{
  //---------------------------------------------------------------------------
  public OracleSplitPanePainter(
    boolean horizontal
    )
  {
    _isHorizontal = horizontal;
  }

  
  //---------------------------------------------------------------------------
  public Dimension getMinimumSize(PaintContext pctxt)
  {
    // Along the orientation it needs room for three grippies and two gaps, 3*3+5*2=19, and 5
    // pixels across; a horizontal painter needs (19, 5).
    if (_isHorizontal)
      return new Dimension(_MIN_ORIENT_GRIPPY_SIZE, _MIN_PERP_GRIPPY_SIZE);
    else
      return new Dimension(_MIN_PERP_GRIPPY_SIZE, _MIN_ORIENT_GRIPPY_SIZE);
  }

  //---------------------------------------------------------------------------
  public int getRepaintFlags(PaintContext pctxt)
  {
    return 135;
  }
    
  //---------------------------------------------------------------------------
  public void paint(
    PaintContext pctxt,
    Graphics     g,
    int          x, 
    int          y, 
    int          width, 
    int          height
    )
  {
    // Saved and restored at the end, so the caller's Graphics color is unchanged.
    Color oldColor = g.getColor();

    g.setColor(pctxt.getPaintBackground());
    g.fillRect(x, y, width, height);
    
    int paintState = pctxt.getPaintState();
    
    // no grippies while disabled or pressed
    if ((paintState & 5) == 0)
    {
      // Length available along the line of grippies.
      int gripListSize = (_isHorizontal ? width : height);
      
      // Shorter than 19 pixels the divider keeps just its background fill.
      if (gripListSize >= _MIN_ORIENT_GRIPPY_SIZE)
      {
        // About one grippy per 40 pixels: 160 gives 4, made 5 by the odd step below; 19 gives 0,
        // made 1 and then raised to 3.
        int gripCount = gripListSize / 40;

        // Force gripCount odd, so the middle grippy is centered in the
        // SplitPane.
        gripCount = (gripCount | 1);

        if (gripCount < _MIN_GRIPPIES)
          gripCount = _MIN_GRIPPIES;
          
        // Total length of the grippies and the gaps between them, e.g. 5 grippies: 3*5+5*4=35.
        int clusterSize = (_GRIPPY_SIZE*gripCount + _GRIPPY_GAP*(gripCount-1));

        int gripListWidth = _GRIPPY_SIZE;
        int gripListHeight = _GRIPPY_SIZE;

        int gripOrientXOffset = 0;
        int gripOrientYOffset = 0;
        
        if (_isHorizontal)
        {
          gripListWidth = clusterSize;
          gripOrientXOffset = _GRIPPY_SIZE+_GRIPPY_GAP;
        }
        else
        {
          gripListHeight = clusterSize;
          gripOrientYOffset = _GRIPPY_SIZE+_GRIPPY_GAP;
        }
        
        // Centres the cluster: width 160 and cluster 35 start it at x+62; across the line the
        // 3-pixel grippy is centred in the thickness.
        int gripListX = x + (width-gripListWidth) / 2;
        int gripListY = y + (height-gripListHeight) / 2;

        UIDefaults uiDefs = pctxt.getPaintUIDefaults();
        Color ltHighlightColor = uiDefs.getColor("controlLtHighlight");
        Color shadowDarkColor = uiDefs.getColor("controlShadowDark");
        // Bit 2 draws each grippy highlighted.
        boolean highlight = (paintState & 2) != 0;
        
        while (gripCount > 0)
        {
          OracleThumbPainter.__drawGrippy(
                g, 
                gripListX, 
                gripListY, 
                ltHighlightColor, 
                shadowDarkColor, 
                highlight);

          --gripCount;
          // Steps 8 pixels along the orientation and 0 across it.
          gripListX += gripOrientXOffset;
          gripListY += gripOrientYOffset;
        }
      }
    }
    
    g.setColor(oldColor);
  }

  //---------------------------------------------------------------------------
  private static final int _GRIPPY_SIZE = 3;
  private static final int _GRIPPY_GAP  = 5;
  private static final int _GRIPPY_STRIDE =
    (_GRIPPY_SIZE + _GRIPPY_GAP);
  private static final int _MIN_GRIPPIES = 3;
  private static final int _MIN_PERP_GRIPPY_SIZE = 5;
  /**
   * Smallest length that fits _MIN_GRIPPIES grippies with their gaps, 19 pixels.
   */
  private static final int _MIN_ORIENT_GRIPPY_SIZE =
    _GRIPPY_SIZE * _MIN_GRIPPIES + _GRIPPY_GAP * (_MIN_GRIPPIES-1);

  //---------------------------------------------------------------------------
  private boolean _isHorizontal;
}
