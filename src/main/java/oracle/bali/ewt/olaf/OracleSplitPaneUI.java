/*
 * Split pane delegate over BasicSplitPaneUI that paints dividers with OracleSplitPanePainter,
 * cached per orientation and shared by all panes. Each pane gets a PaintCtxt that adds bit 2 while
 * the basic UI records a drag location, so the painter highlights grippies during a drag;
 * startDragging and finishDraggingTo repaint the divider so that change shows. The Divider paints
 * the basic divider, then the splitter over it, then its children. During a non-continuous drag,
 * finishedPaintingChildren draws the splitter at the last drag location.
 */
package oracle.bali.ewt.olaf;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

//-----------------------------------------------------------------------------
public class OracleSplitPaneUI
  extends BasicSplitPaneUI
{
  //---------------------------------------------------------------------------
  private OracleSplitPaneUI()
  {
  }

  //---------------------------------------------------------------------------
  public BasicSplitPaneDivider createDefaultDivider()
  {
    // The delegate is passed twice: as owner, for the splitter painter and the split pane, and as
    // the basic UI the divider expects.
    return new Divider(this, this);
  }
  
  //---------------------------------------------------------------------------
  public static ComponentUI createUI(JComponent UNUSED_c)
  {
    // A new delegate per pane, because the basic class keeps per-pane drag and layout state.
    return new OracleSplitPaneUI();
  }

  //---------------------------------------------------------------------------
  protected void finishDraggingTo(int location)
  {
    super.finishDraggingTo(location);
    // Repaints so the divider is redrawn with the paint state left once the drag ends.
    getDivider().repaint();
  }

  //---------------------------------------------------------------------------
  public void finishedPaintingChildren(JSplitPane sp, Graphics g)
  {
    // Do this to repaint the splitter at its current location if necessary.

    int lastDragLocation = getLastDragLocation();
    
    // Only for a recorded drag location in non-continuous layout, and not while heavyweight
    // children are being dragged.
    if ((lastDragLocation != -1) && !isContinuousLayout() && !draggingHW) 
    {
      Painter      painter = getSplitterPainter();
      PaintContext pctxt   = OracleUIUtils.getPaintContext(sp);
      Dimension    size    = sp.getSize();
      int          x;
      int          y;
      int          width;
      int          height;
      
      // A horizontal split places the panes side by side, so the splitter is a vertical bar at the
      // drag x that runs the full height.
      if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT)
      {
        x       = lastDragLocation;
        y       = 0;
        // One less than dividerSize: a divider size of 8 paints 7 pixels wide.
        width   = dividerSize - 1;
        height  = size.height;
      }
      else
      {
        x       = 0;
        y       = lastDragLocation;
        width   = size.width - 1;
        height  = dividerSize - 1;
      }
      
      painter.paint(pctxt, g, x, y, width, height);
    }
  }

  //---------------------------------------------------------------------------
  public PaintContext getPaintContext(JComponent comp)
  {
     // A fresh context on each call; installUI stores the one the pane uses.
     return new PaintCtxt(comp);
  }

  //---------------------------------------------------------------------------
  public Painter getSplitterPainter()
  {
    // A vertical split stacks the panes with a horizontal bar between them, so it gets the painter
    // that lays grippies along x.
    if (getOrientation() == JSplitPane.VERTICAL_SPLIT)
    {
      if (_sHSplitterPainter == null)
      {
        _sHSplitterPainter = new OracleSplitPanePainter(true);
      }
      return _sHSplitterPainter;
    }
    else
    {
      if (_sVSplitterPainter == null)
      {
        _sVSplitterPainter = new OracleSplitPanePainter(false);
      }
      return _sVSplitterPainter;
    }
  }
  
  //---------------------------------------------------------------------------
  public void installUI(JComponent c)
  {
    super.installUI(c);
    // Registers a PaintCtxt for this pane, which the divider and finishedPaintingChildren fetch
    // for painting.
    OracleUIUtils.putPaintContext(c, getPaintContext(c));
  }

  //---------------------------------------------------------------------------
  protected void startDragging()
  {
    super.startDragging();
    // Repaints so the armed highlight appears as soon as the drag begins.
    getDivider().repaint();
  }

  //---------------------------------------------------------------------------
  public void uninstallUI(JComponent c)
  {
    super.uninstallUI(c);
    // Removes the context registered in installUI.
    OracleUIUtils.removePaintContext(c);
  }

  //---------------------------------------------------------------------------
  private static Painter _sHSplitterPainter;
  private static Painter _sVSplitterPainter;

  //---------------------------------------------------------------------------
  private class PaintCtxt extends JPaintContext
  {
    //-------------------------------------------------------------------------
    public PaintCtxt(JComponent comp)
    {
      super(comp);
    }

    //-------------------------------------------------------------------------
    public int getPaintState()
    {
      int paintState = super.getPaintState();
      
      // a drag in progress paints the splitter as armed
      if (OracleSplitPaneUI.this.getLastDragLocation() >= 0)
        paintState |= 2;
        
      return paintState;
    }
  };

  /**
   * A static nested class, so it reaches its delegate only through the owner field.
   */
  static private class Divider extends BasicSplitPaneDivider
  {
  //---------------------------------------------------------------------------
  private final OracleSplitPaneUI owner;
  
  //---------------------------------------------------------------------------
  public Divider(OracleSplitPaneUI owner, BasicSplitPaneUI spui)
  {
    super(spui);
    this.owner=owner;
  }
  
  //---------------------------------------------------------------------------
  public void paint(Graphics graphics)
  {
    // The basic divider paints first; the splitter painter draws over it across the full divider
    // size, and the one-touch buttons are then painted again over the splitter.
    super.paint(graphics);
    Dimension size=getSize();
    // Uses the pane's registered PaintCtxt, so the drag state reaches the painter.
    PaintContext context = OracleUIUtils.getPaintContext(owner.getSplitPane());
    owner.getSplitterPainter().paint(context, graphics,
                                           0, 0, size.width, size.height);
    // Without repainting the children, the splitter fill would hide the divider's buttons.
    paintComponents(graphics);
  }
  
  //---------------------------------------------------------------------------
}
}
