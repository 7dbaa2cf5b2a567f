/*
 * Gives grids their basic look. installUI chooses where the border goes from the grid's parent at
 * install time, then sets alignment, opacity and separator painters, while default row and column
 * sizes are measured from the component's font. The static instantiate method answers UIDefaults
 * keys with a shared cell painter, a fresh appearance, and focus, check and radio painters.
 * uninstallUI reverses the border on the grid or its scroll pane and drops the default painter
 * only when it is a UIResource.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;

import oracle.bali.ewt.elaf.EWTGridUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TruncatingTextPainter;
import oracle.bali.ewt.pivot.PivotGrid;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotScrollPaneView;
import oracle.bali.ewt.pivot.PivotTable;
import oracle.bali.ewt.plaf.GridFocusPainter;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Basic implementation of EWTGridUI
 */
public abstract class BasicEWTGridUI extends EWTGridUI
{
  protected BasicEWTGridUI()
  {
  }
  
  /**
   * Each call builds a new appearance, so grids never share one instance. It takes selection
   * colors from the textHighlight defaults, centres content both ways and uses the shared default
   * insets.
   */
  private static Appearance _getDefaultAppearance()
  {
    UIDefaults defs = UIManager.getDefaults();
    
    Appearance a = new UIResourceAppearance();
    a.setSelectForeground(defs.getColor("textHighlightText"));
    a.setSelectBackground(defs.getColor("textHighlight"));
    a.setInsets(_sDefaultInsets);
    a.setVerticalJustify(SwingConstants.CENTER);
    a.setHorizontalJustify(SwingConstants.CENTER);
    
    return (a);
  }
  
  /**
   * Creates the cell painter on first request and hands the same instance to every later caller.
   * The painter is a truncating label-text painter wrapped in a GridDisablingPainter.
   */
  private static Painter _getDefaultPainter()
  {
    if (_sDefaultPainter == null)    
    {
      TruncatingTextPainter t = new TruncatingTextPainter(PaintContext.LABEL_KEY, false);
      _sDefaultPainter = new GridDisablingPainter(t);
    }
    
    return (_sDefaultPainter);
  }  
  
  /**
   * Width is the pixel width of an eight-digit string in the component's font. With no font set it
   * returns 0.
   */
  public int getDefaultColumnWidth(JComponent c)
  {    
    int r = 0;
    Font f = c.getFont();
    
    if (f != null)
    {
      FontMetrics fm = c.getFontMetrics(f);
      r = fm.stringWidth("12345678");
    }
    
    return (r);
  }

  /**
   * Height is the font's line height plus 3 pixels twice, so a font height of 16 gives 22. With no
   * font set it returns 0.
   */
  public int getDefaultRowHeight(JComponent c)
  {
    int r = 0;
    Font f = c.getFont();

    if (f != null)
    {
      FontMetrics fm = c.getFontMetrics(f);
      r = fm.getHeight() + 3 + 3;
    }

    return (r);
  }
  
  /**
   * The basic look draws no overlay border.
   */
  public BorderPainter getOverlayBorderPainter(JComponent c)
  {
    return null;
  }

  public void installUI(JComponent c)
  {
    LookAndFeel.installColors(c, "EWTGrid.background", 
                              "EWTGrid.foreground");    
                              
    // Inside one of these containers the grid itself gets no border. When the parent is a
    // JViewport, the border goes on the enclosing JScrollPane instead. The test uses the parent at
    // install time, so a grid added to a viewport later keeps its own border.
    Container p = c.getParent();
    if ((p != null) && ((p instanceof SpreadTable) ||
                         (p instanceof JViewport) || 
                         (p instanceof PivotGrid) || 
                         (p instanceof PivotTable) || 
                         (p instanceof PivotHeader) ||                          
                         (p instanceof PivotScrollPaneView)))
    {
      if (p instanceof JViewport)
      {
        Container vp = p.getParent();
        if (vp instanceof JScrollPane)
          LookAndFeel.installBorder((JScrollPane)vp, "EWTGrid.scrollPaneBorder"); 
      }
    }
    else
    {
      // A grid with no parent yet, or any other parent, draws its own border.
      LookAndFeel.installBorder(c, "EWTGrid.border");
    }    
        
    // The cast requires a Grid; any other component throws ClassCastException here, after the
    // colors and border are already installed.
    Grid g = (Grid)c; 
    g.setAlignmentX(0.0f);
    g.setAlignmentY(0.5f);  
    g.setOpaque(true); 
    g.setVerticalSeparatorPainter(GridSeparator.getVerticalSeparator());
    g.setHorizontalSeparatorPainter(GridSeparator.getHorizontalSeparator());
  }  
  
  /**
   * Resolves lazy UIDefaults keys. The cell painter is the same shared object on every call, while
   * the appearance, check painter and radio painter are newly built each time. Any other key gives
   * null.
   */
  public static Object instantiate(UIDefaults table, Object key, 
                                   String propName)
  {
    if ("Grid.DefaultCellPainter".equals(key))
    {
      return (_getDefaultPainter());
    }
    else if ("Grid.DefaultAppearance".equals(key))
    {
      return (_getDefaultAppearance());
    } 
    else if ("Grid.focusPainter".equals(key))
    {
      return (GridFocusPainter.getBorderPainter());
    }
    else if ("Grid.checkPainter".equals(key))
    {
      return (new GridImageSetPainter("checkboxSet"));
    }
    else if ("Grid.radioPainter".equals(key))
    {
      return (new GridImageSetPainter("radioButtonSet"));
    }
    
    return (null);
  }  
  
  /**
   * LookAndFeel.uninstallBorder clears a border only when it is a UIResource. Calling it on a grid
   * that got no border, or whose border the application replaced, therefore leaves that border
   * alone. Only the JViewport parent case is mirrored, because the other listed parents never
   * received a border.
   */
  public void uninstallUI(JComponent c)
  {
    Grid g = (Grid)c;
    LookAndFeel.uninstallBorder(c);         
    Container p = c.getParent();
    if (p != null && (p instanceof JViewport) )
    {
      Container vp = p.getParent();
      if (vp instanceof JScrollPane)
        LookAndFeel.uninstallBorder((JScrollPane)vp); 
    }
    
    // Remove the UI Default painter
    if (g.getDefaultPainter() instanceof UIResource)
      g.setDefaultPainter(null);
  }  
  
  private static Painter _sDefaultPainter;
  
  /**
   * The insets 3, 3, 3, 1 are shared by every default grid appearance.
   */
  private static final ImmInsets _sDefaultInsets = new ImmInsets(3, 3, 3, 1);
}
