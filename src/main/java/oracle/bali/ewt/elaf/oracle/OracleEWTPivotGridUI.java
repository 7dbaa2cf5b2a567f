package oracle.bali.ewt.elaf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotGridUI;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * <p>Pluggable look and feel-instance for the {@link PivotGrid} class.</p>
 *
 */
public class OracleEWTPivotGridUI extends EWTPivotGridUI
{
  ////////////////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////////////////


  private OracleEWTPivotGridUI()
  {
    // Private so that createUI is the only way to get an instance.
    super();
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTPivotGridUI method overrides
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Returns the Painter to paint the top-left corner of the
   * <code>PivotGrid</code>.
   *
   * @param c the <code>PivotGrid</code> to paint against
   * @param corner the row of the top-left corner
   * @return the <code>Painter</code> for painting the corner of the
   * <code>PivotGrid</code>
   */
  public Painter getCornerPainter(JComponent c, int corner)
  {
    // The same corner painter is returned for every corner value and every grid.
    if (_sCornerPainter == null)
      _sCornerPainter = new _CornerP();

    return _sCornerPainter;
  }

  /**
   * Installs the UI for a component. This method is responsible
   * for installing UI related properties: border, opaque, background and
   * foreground; for installing listeners, and it
   * installs a LayoutManager if the PivotGrid doesn't have one.
   *
   * @param component the PivotGrid to install the ui on
   * @see javax.swing.plaf.ComponentUI#installUI
   */
  public void installUI(JComponent component)
  {
    // The colors are installed before the table UI runs, which may install its own properties over
    // them.
    LookAndFeel.installColors(component, "EWTPivotGrid.background",
                              "EWTPivotGrid.foreground");

    // the UI depends on the TableUI
    _sTableUI.installUI(component);


    // The border and opacity are set after the table UI's install so that these values are the
    // ones that remain.
    component.setBorder(null);
    component.setOpaque(true);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Class methods
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Creates a new OracleEWTPivotGridUI.
   *
   * @see javax.swing.plaf.ComponentUI#createUI(JComponent)
   */
  public static ComponentUI createUI(JComponent component)
  {
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPivotGridUI();
      // The table UI is fetched together with the instance. installUI relies on it being set, so
      // createUI must run before installUI.
      _sTableUI = (OracleEWTTableUI)OracleEWTTableUI.createUI(component);
    }

    return _sInstance;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Internal class.
  ////////////////////////////////////////////////////////////////////////////
  


  private class _CornerP extends AbstractPainter
  {
    _CornerP()
    {
      super();
    }

    // from Painter
    public Dimension getMinimumSize(PaintContext pc)
    {
      return new Dimension(0, 0);
    }

    // from Painter
    public int getRepaintFlags(PaintContext pc)
    {
      // The repaint flags value is passed to the paint framework unchanged.
      return 128;
    }

    // from AbstractPainter
    public void paint(PaintContext pc, Graphics g, int x, int y, int w, int h)
    {
      UIDefaults pd = pc.getPaintUIDefaults();
      // Inclusive edge coordinates. For example, x 0 and w 10 give right 9.
      int bottom = y + h - 1;
      int right = x + w - 1;

      Color c = pd.getColor("control");
      Color nc = pd.getColor("normalIntensity");

      g.setColor(c);
      g.fillRect(x, y, w, h);

      g.setColor(nc);
      // The dark bottom and right edges are drawn in every state, whether the corner is raised or
      // lowered.
      g.drawLine(x + 1, bottom, right, bottom);
      g.drawLine(right, y + 1, right, bottom);

      int state = pc.getPaintState();
      Object drawRaised = pc.getPaintData("table.drawRaised");

      // without corner data the corner is drawn raised
      boolean raised = (drawRaised instanceof Boolean)
                         ? ((Boolean)drawRaised).booleanValue()
                         : true;

      // The corner is drawn raised only when raising is requested and bit 4 of the paint state is
      // clear.
      if (raised && ((state & 4) == 0)) {
        // draw a raised corner

        g.setColor(Color.white);
        g.drawLine(x, y, x, bottom);
        g.drawLine(x, y, right, y);

        g.setColor(c);
        // The single pixels at the top-right and bottom-left are painted over so the light and
        // dark edges don't meet at the corners.
        g.drawLine(right, y, right, y);
        g.drawLine(x, bottom, x, bottom);

      } else {
        // draw a lowered corner

        g.setColor(c);
        g.drawLine(x, y, x, bottom - 1);
        g.drawLine(x, y, right - 1, y);

        g.setColor(nc);
        g.drawLine(right, y, right, y);
        g.drawLine(x, bottom, x, bottom);
      }
    }
  }

  private static OracleEWTPivotGridUI _sInstance;
  private static OracleEWTTableUI _sTableUI;
  private static Painter _sCornerPainter;
}
