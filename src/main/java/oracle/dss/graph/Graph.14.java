package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.QDR;
import tdg.Perspective;
import tdg.PerspectiveBase;

public class Graph extends Dataview implements UIGraph, DataviewAttributes
{
  /**
   * Methods cast this to PerspectiveBase or to Perspective, so it must be an instance of whichever
   * type a caller uses.
   */
  protected PFJ m_pfj; // Stores the PFJ in use
  protected Font m_dataErrorFont = null;
  protected int graphType;
  // Graph attributes
  // Fonts
  protected boolean d_dataErrorFontBold;
  protected boolean d_dataErrorFontItalic;
  protected int d_dataErrorFontSize;
  protected String d_dataErrorFontTypeface;
  // Adjustment to scale fonts
  private float fontRatio = 0.0f;
  // Reference size of the charts used to scale fonts.
  private int imageHeight = 400;
  private int imageWidth = 400;

  public int getLegendSeriesStart()
  {
    return ( ( PerspectiveBase ) m_pfj ).getLegendSeriesStart();
  }

  public void setLegendSeriesStart( int start )
  {
    // Accepted range is 0 to 10000. Values outside it are logged, and the current start is kept.
    if ( start >= 0 && start <= 10000 )
      ( ( PerspectiveBase ) m_pfj ).setLegendSeriesStart( start );
    else
      getErrorHandler().log("invalid start", getClass().getName(), "void setLegendSeriesStart(int start)");
  }

  public int getLegendScrollbarPresence()
  {
    return ( ( PerspectiveBase ) m_pfj ).getLegendScroll();
  }

  public void setLegendScrollbarPresence( int presence )
  {
    // Only 0, 1 and 2 are accepted; any other value is logged and ignored.
    if ( presence >= 0 && presence <= 2 )
      ( ( PerspectiveBase ) m_pfj ).setLegendScroll( presence );
    else
      getErrorHandler().log("invalid presence", getClass().getName(), "void setLegendScrollbarPresence(int presence)");
  }

  /**
   ** Performs the placement calculations of the graph without drawing it.
   */
  public void calculatePlacement()
  {
    ((Perspective)m_pfj).calcWithoutDrawing();
  }

  /**
   * Returns the view style used for the given component.  This
   * returns what the metadata manager has right now and is not
   * calculated in any way.  This inturn means that null may be
   * returned.
   *
   * @param id  a graph component handle
   *
   * @return the view style used for the given graph component
   */
  public ViewStyle getComponentViewStyle(ComponentHandle id)
  {
    // Only page items get a view style here; every other handle returns null.
    if (id instanceof PageItemComponentHandle)
    {
      GraphStyleManager gsmgr = (GraphStyleManager)this.getGraphStyleManager();
      
      // Metadata style of the page item on edge 2
      ViewStyle vStyle = gsmgr.getMetadataStyle(this, (Object)null, this.getPagingControl().getViewStyle(), 2,
                                                ((PageItemComponentHandle)id).getPageItem(), 0);
      return vStyle;
    }
    else
      return null;
  }

  /**
   * Sets the view style used for the given component.
   *
   * @param id     the graph component handle
   * @param style  the view style or null to use default styles
   */
  public void applyViewStyle(ComponentHandle id, ViewStyle style)
  {
    // Without data access nothing is stored. Only page item handles are handled; any other handle
    // is ignored.
    DataAccess access = getGraphModel().getDataAccess();
    if (access == null) return;
    if (id instanceof PageItemComponentHandle)
    {
      try
      {
        PageItemComponentHandle pih = (PageItemComponentHandle)id;
        // The rule matches the page item's QDR taken from edge 2, the same edge
        // getComponentViewStyle reads.
        QDR qdr = access.getLayerQDR(2, pih.getPageItem(), 0);
        QDRDiscriminator discr = new QDRDiscriminator(qdr, 3);

        DiscriminatorRule dr = new DiscriminatorRule(discr, style);

        Vector vec = getGraphStyleManager().getBundles();

        if (vec == null)
        {
          vec = new Vector();
        }

        RuleBundle rb = null;

        // create the RuleBundle
        //
        if (vec.size() == 0)
        {
          rb = new RuleBundle();
          vec.addElement(rb);
        } // if
        else
        {
          rb = (RuleBundle)vec.elementAt(0);
        } // else

        // see if this rule already exists
        //
        int size = rb.getCount();

        // An equal existing rule is removed first, so the new style replaces it instead of being
        // stored twice. Only the first match is removed.
        for (int i=0;i<size;i++)
        {
          if ((rb.getRule(i) instanceof DiscriminatorRule) &&
              (dr != null) &&
              (((DiscriminatorRule)rb.getRule(i)).equals(dr)))
          {
            rb.removeRule(i);
            break;
          } // if
        } // for (int i=0;i<size;i++)

        // Add it
        //
        rb.addRule(dr);

        // The vector is passed back even when it was created here; otherwise a new vector would
        // never reach the manager.
        getGraphStyleManager().setBundles(this, vec);
      }
      catch (Exception e) {}
    }
  }

  public int getViewType()
  {
    return 1;
  }

  public Font getDataErrorFont()
  {
    // Built lazily from the d_dataErrorFont* fields on first use, so this getter never returns
    // null.
    if (m_dataErrorFont == null)
    {
      m_dataErrorFont = _createDefaultDataErrorFont();
    }

    return m_dataErrorFont;
  }

  public void setDataErrorFont(Font font)
  {
    // A null font is logged and replaced by the default built from the d_dataErrorFont* fields.
    if (font == null)
    {
      getErrorHandler().log("null DataErrorFont", getClass().getName(), "public void setDataErrorFont(Font font)");
      m_dataErrorFont = _createDefaultDataErrorFont();
    }
    else
    {
      m_dataErrorFont = font;
    }
  }

  /**
   * The bold and italic flags are OR-ed onto PLAIN, so setting both gives BOLD|ITALIC.
   */
  protected Font _createDefaultDataErrorFont()
  {
    int style = Font.PLAIN;

    if (d_dataErrorFontBold)
    {
      style |= Font.BOLD;
    }
    if (d_dataErrorFontItalic)
    {
      style |= Font.ITALIC;
    }

    return new Font(d_dataErrorFontTypeface, style, d_dataErrorFontSize);
  }

  /**
   * Scales a reference size by fontRatio, truncating, and never goes below 1. With a ratio of 1.5,
   * 10 becomes 15. With 0.05, 10 becomes 0 and is raised to 1. fontRatio stays 0 until
   * calcFontRatio runs, so until then every size comes out as 1.
   */
  private int calcFontSize( int r )
   {
       int tmpr = (int) ( r * fontRatio );
       if ( tmpr < 1 ) tmpr = 1;
       return tmpr;
   }

   /**
    * fontRatio is the smaller of height/400 and width/400, so text follows the tighter dimension.
    * For example, 800 wide by 600 high gives 2.0 and 1.5, so the ratio is 1.5.
    */
   private float calcFontRatio()
   {
       float f1 = ( float ) getImageSize().height / ( float ) imageHeight;
       float f2 = ( float ) getImageSize().width / ( float ) imageWidth;
       fontRatio = f1;
       if ( f2 < f1 )
           fontRatio = f2;
       return fontRatio;
   }

   public boolean isDrillingSupported()
   {
     boolean supported = false;
     // Drilling is offered only when there is one column in the group and the type is 0-5, 17-60,
     // 93 or 94.
     if (((Perspective) getPFJ()).getNumColumnsInGroup() == 1)
     {
        // This local hides the graphType field; the value comes from getGraphType().
        int graphType = getGraphType();
        switch (graphType)
        {
        case 93:  // Fall through
        case 94:
          supported = true;
          break;
        }

        if ((graphType >= 0 && graphType <= 5) ||
            (graphType >= 17 && graphType <= 60))
           supported = true;
     }
     return supported;
   }

   /**
    * Returns the drill parameters (edge, layer, member) for the given
    * component, or null if it cannot be drilled.
    */
   public int[] getDrillParameters(ComponentHandle component)
   {
     // Returns null straight away when this graph type or layout does not support drilling.
     if (!isDrillingSupported()) return null;

     int[] parameters = null;
     int element = component.getID();
     int drillEdge = -1;
     int drillEdge2 = -1;
     int drillIndex = -1;
     int drillIndex2 = -1;

     int groupsInSeriesValue = getGraphType();
     boolean piChart = false;
     if (groupsInSeriesValue == 93 ||
	 groupsInSeriesValue == 94)
     {
       piChart = true;
     }
     // Order of the cases matters. For the two pie types (93, 94), 40 drills on the group and 32
     // on the series. For all other types, 40 and 32 fall through to the 14/38 branch, so the
     // component must then be a DataComponentHandle.
     switch(element)
     {
     case 40:
       if (piChart)                                                // PIE
       {
         drillIndex = ((DataComponentHandle)component).getGroup();
         if (isDataRowShownAsASeries())
           drillEdge = 0;
         else
           drillEdge = 1;
         break;
       }
       // fall through for non-pie graphs
     case 32:
       if (piChart)                                                // PIE
       {
	 SeriesComponentHandle sch = (SeriesComponentHandle)component;
         drillIndex = sch.getSeries();
         drillEdge  = sch.getEdge();
         break;
       }
       // fall through for non-pie graphs
     case 14:
     case 38:
       DataComponentHandle dch1 = (DataComponentHandle)component;
       drillIndex = dch1.getSeries();
       drillIndex2  = dch1.getGroup();
       // The series index takes the row edge (1) when data rows are shown as series, otherwise the
       // column edge (0); the group index takes the other edge.
       if (isDataRowShownAsASeries())
       {
	 drillEdge = 1;
	 drillEdge2 = 0;
       }
       else
       {
	 drillEdge2 = 1;
	 drillEdge = 0;
       }
       break;
     case 18:
     case 59:
       SeriesComponentHandle sch2 = (SeriesComponentHandle)component;
       drillIndex = sch2.getSeries();
       drillEdge = sch2.getEdge();
       break;
     case 24:
       GroupComponentHandle gch2 = (GroupComponentHandle)component;
       drillIndex = gch2.getGroup();
       drillEdge = gch2.getEdge();
       break;
     default:
       break;
     }

     // Element IDs not listed above leave drillEdge at -1, so the result is null.
     if (drillEdge != -1)
     {
         // Convert the view indices to data access indices
         if (drillEdge == 1)
             drillIndex = getDataFilter().getDataAccessRow(drillIndex);
         else if (drillEdge == 0)
             drillIndex = getDataFilter().getDataAccessColumn(drillIndex);
         if (drillEdge2 == 1)
             drillIndex2 = getDataFilter().getDataAccessRow(drillIndex2);
         else if (drillEdge2 == 0)
             drillIndex2 = getDataFilter().getDataAccessColumn(drillIndex2);
        // Indices are converted to data access positions first, because the layer search reads the
        // DataAccess with them.
        parameters = getDrillParametersForEdges(drillEdge, drillIndex,drillEdge2, drillIndex2);
     }
     return parameters;
   }

   void setNewColorPalette()
   {
         // Maximum number of colors
     ((PerspectiveBase)m_pfj).setSeriesLooping(30);
     // Each entry of GraphDefaultValues.defaultColor goes to series i and to its curve-fit line,
     // so the two always share a color.
     for (int i = 0; i < GraphDefaultValues.defaultColor.length; i++)
     {
       Color color = new Color(GraphDefaultValues.defaultColor[i]);
       ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getSeries(i), color);
       ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getCurveFitLineRiser(i), color);
     }
     ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockFallingRiser(),
                                   new Color(-3407872));
     ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockRisingRiser(),
                                   new Color(-16724992));
     ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockVolumeRiser(),
                                   new Color(-16777012));
   }

   /**
    * Restores a 32-color loop. Series 0 to 31 and their curve-fit lines each get the same fixed
    * color, then the three stock risers get their own colors.
    */
   private void resetToDefaultColorPalette()
   {
     // Reset the series looping to 32
     ((PerspectiveBase)m_pfj).setSeriesLooping(32);
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(0), new Color(0x0,0x0,0xff) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(0), new Color(0x0,0x0,0xff) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(1), new Color(0x0,0xff,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(1), new Color(0x0,0xff,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(2), new Color(0xff,0x0,0xff) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(2), new Color(0xff,0x0,0xff) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(3), new Color(0xff,0xff,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(3), new Color(0xff,0xff,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(4), new Color(0xff,0x0,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(4), new Color(0xff,0x0,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(5), new Color(0xff,0xc8,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(5), new Color(0xff,0xc8,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(6), new Color(0xff,0xaf,0xaf) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(6), new Color(0xff,0xaf,0xaf) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(7), new Color(0x0,0xff,0xff) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(7), new Color(0x0,0xff,0xff) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(8), new Color(0xce,0x0,0x36) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(8), new Color(0xce,0x0,0x36) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(9), new Color(0xff,0xef,0x0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(9), new Color(0xff,0xef,0x0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(10), new Color(0x0,0x98,0x52) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(10), new Color(0x0,0x98,0x52) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(11), new Color(0x0,0xae,0xe3) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(11), new Color(0x0,0xae,0xe3) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(12), new Color(0x2a,0x13,0x6d) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(12), new Color(0x2a,0x13,0x6d) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(13), new Color(0xce,0x0,0x79) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(13), new Color(0xce,0x0,0x79) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(14), new Color(0xf3,0xa9,0x88) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(14), new Color(0xf3,0xa9,0x88) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(15), new Color(0xf8,0xbe,0x91) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(15), new Color(0xf8,0xbe,0x91) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(16), new Color(0xfd,0xd3,0x9a) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(16), new Color(0xfd,0xd3,0x9a) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(17), new Color(0xff,0xf3,0xac) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(17), new Color(0xff,0xf3,0xac) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(18), new Color(0xd9,0xe5,0xab) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(18), new Color(0xd9,0xe5,0xab) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(19), new Color(0xbf,0xda,0xaa) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(19), new Color(0xbf,0xda,0xaa) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(20), new Color(0xa5,0xd0,0xa9) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(20), new Color(0xa5,0xd0,0xa9) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(21), new Color(0xa3,0xd3,0xd0) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(21), new Color(0xa3,0xd3,0xd0) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(22), new Color(0x9e,0xd5,0xf3) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(22), new Color(0x9e,0xd5,0xf3) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(23), new Color(0xb3,0x97,0xbf) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(23), new Color(0xb3,0x97,0xbf) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(24), new Color(0xc8,0x9e,0xc1) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(24), new Color(0xc8,0x9e,0xc1) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(25), new Color(0xf0,0xab,0xc4) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(25), new Color(0xf0,0xab,0xc4) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(26), new Color(0xf2,0xab,0xa8) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(26), new Color(0xf2,0xab,0xa8) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(27), new Color(0xe6,0x79,0x58) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(27), new Color(0xe6,0x79,0x58) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(28), new Color(0xf0,0x9f,0x61) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(28), new Color(0xf0,0x9f,0x61) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(29), new Color(0xf8,0xbf,0x6a) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(29), new Color(0xf8,0xbf,0x6a) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(30), new Color(0xff,0xef,0x79) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(30), new Color(0xff,0xef,0x79) );

           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getSeries(31), new Color(0xc3,0xda,0x7d) );
           ((Perspective)m_pfj).setFillColor( ((PerspectiveBase)m_pfj).getCurveFitLineRiser(31), new Color(0xc3,0xda,0x7d) );


           ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockFallingRiser(),
                                         new Color(-3670016));
           ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockRisingRiser(),
                                         new Color(-16726016));
           ((Perspective)m_pfj).setFillColor(((PerspectiveBase)m_pfj).getStockVolumeRiser(),
                                         new Color(-16777016));
   }

   /**
    * Picks the layer to drill on. It first looks for a layer whose "dimName" metadata matches
    * getDrillDimension(), on the first edge and then on the second. The first matching layer ends
    * that search even when it is not drillable. If nothing was chosen, it falls back to the
    * innermost drillable layer. Returns {edge, layer, member}, or null; a DataException goes to
    * the model's error handler and also yields null.
    */
   private int[] getDrillParametersForEdges(int drillEdge, int drillIndex,int drillEdge2, int drillIndex2)
   {
     int[] parameters = null;
     DataAccess da = getModel().getDataAccess();
     try
     {
       int parameterLayer = -1;
       int parameterEdge = -1;
       int parameterIndex = -1;
       boolean foundMatch = false;
       int edge = drillEdge;
       int index = drillIndex;
       String dimension = getDrillDimension();
       if (dimension != null)
       {
         int looper = 0;
         // At most two passes: the first uses drillEdge/drillIndex, the second
         // drillEdge2/drillIndex2. An edge of -1 ends the loop, so a single-edge drill never runs
         // the second pass.
         while (looper <= 1 && !foundMatch && edge != -1)
         {
           int layered = da.getLayerCount(edge);
           int layer = 0;
           while (!foundMatch && layer < layered)
           {
             Object meta =  da.getLayerMetadata(edge, layer, "dimName");
             String value = null;
             if (meta != null)
             {
	       value = meta.toString();
               if (dimension.equalsIgnoreCase(value))
               {
                 foundMatch = true;
                 if (isDrillable(da, edge, layer, index))
                 {
                   parameterLayer = layer;
                   parameterEdge = edge;
                   parameterIndex = index;
                 }
               }
             }
             // Advances by the depth getMemberDepth reports for this member at this layer, not by
             // one.
             int countInLevel = da.getMemberDepth(edge, layer, index);
             layer += countInLevel;
           }
           ++ looper;
	   edge = drillEdge2;
           index = drillIndex2;
         }
       }
       if (parameterLayer == -1)
       {
         // No match for the drill dimension: take the innermost drillable layer
         int looper2 = 0;
         edge = drillEdge;
         index = drillIndex;
         while (looper2 <= 1 && parameterLayer == -1 && edge != -1)
         {
           // Walks from the last layer toward layer 0, again stepping by member depth; the first
           // drillable layer found wins.
           int layer = da.getLayerCount(edge) - 1;
           while (parameterLayer == -1 && layer >= 0)
           {
             if (isDrillable(da, edge, layer, index))
             {
               parameterLayer = layer;
               parameterEdge = edge;
               parameterIndex = index;
             }
             int countInLevel = da.getMemberDepth(edge, layer, index);
             layer -= countInLevel;
           }
           ++ looper2;
	   edge = drillEdge2;
           index = drillIndex2;
         }
       }
       if (parameterLayer != -1)
       {
         // edge, layer, member
         parameters = new int[3];
         parameters[0] = parameterEdge;
         parameters[1] = parameterLayer;
         parameters[2] = parameterIndex;
       }
     }
     catch (DataException e)
     {
       this.getModel().getErrorHandler().error(e, getClass().getName(), "getDrillParametersForEdges");
     }
     return parameters;
   }

}
