package oracle.dss.graph;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.Titles;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import tdg.Perspective;
import tdg.PerspectiveBase;

/**
 * Displays data in a graphical format.
 */
public class Graph extends Dataview
	implements UIGraph
		, DataviewAttributes
{
    //--------------------------------------------------------------------------------------------
    //
    //                              Member Variables
    //
    //--------------------------------------------------------------------------------------------

    protected PFJ	m_pfj;
    protected ThreeDViewMatrix m_3DViewMatrix = null;
    /**
     * Holds the snapshot drawn by paint while print or preview mode is on; it is null otherwise.
     */
    protected Image m_offscreenImage = null;
    protected boolean m_printOrPreviewMode = false;
    /**
     * False only while setXML or readXML applies a node; it decides whether a data-available event
     * triggers a recalculation.
     */
    protected boolean m_invokeCWD = true;

    protected GraphBadDogCallback m_badDogCallback = null;

    protected GraphTitle m_Title;
    protected GraphSubtitle m_Subtitle;
    protected GraphFootnote m_Footnote;
    protected GraphBackground m_Background;
    protected DataMarker m_DataMarker;
    protected TwoDMarker m_2DMarker;
    protected ThreeDMarker m_3DMarker;
    protected StockMarker m_StockMarker;
    protected ParetoLine m_ParetoLine;
    protected Fitline m_Fitline;
    protected LegendArea m_LegendArea;
    protected LegendMarker m_LegendMarker;
    protected LegendText m_LegendText;
    protected MarkerText m_MarkerText;
    protected PieFeeler m_PieFeeler;
    protected PieLabel m_PieLabel;
    protected PlotArea m_PlotArea;
    protected PieFrame m_PieFrame;
    protected QuadrantLine m_QuadrantLine;
    protected RingTotalLabel m_RingTotalLabel;
    protected Series m_Series;
    protected Slice m_Slice;
    protected SliceLabel m_SliceLabel;
    protected SplitDivider m_SplitDivider;
    protected O1Axis m_O1Axis;
    protected O1MajorTick m_O1MajorTick;
    protected O1TickLabel m_O1TickLabel;
    protected O1Title m_O1Title;
    protected X1Axis m_X1Axis;
    protected X1MajorTick m_X1MajorTick;
    protected XPanelGrid m_XPanelGrid;
    protected X1TickLabel m_X1TickLabel;
    protected X1Title m_X1Title;
    protected Y1Axis m_Y1Axis;
    protected Y1MajorTick m_Y1MajorTick;
    protected YPanelGrid m_YPanelGrid;
    protected Y1TickLabel m_Y1TickLabel;
    protected Y1Title m_Y1Title;
    protected Y1ZeroLine m_Y1ZeroLine;
    protected Y2Axis m_Y2Axis;
    protected Y2MajorTick m_Y2MajorTick;
    protected Y1BaseLine m_Y1BaseLine;
    protected Y2BaseLine m_Y2BaseLine;
    protected Y2TickLabel m_Y2TickLabel;
    protected Y2Title m_Y2Title;
    protected Y2ZeroLine m_Y2ZeroLine;
    protected Y3DMarkerGrid m_Y3DMarkerGrid;
    protected ZPanelGrid m_ZPanelGrid;
    protected ZTickLabel m_ZTickLabel;
    protected ZTitle m_ZTitle;
    protected ThreeDFloor m_3DFloor;
    protected ThreeDLeftWall m_3DLeftWall;
    protected ThreeDRightWall m_3DRightWall;
    protected VolumeMarker m_VolumeMarker;
    protected UndefinedComponent m_undefined;

    public DataMarker getDataMarker(){
        return m_DataMarker;

    }

    public GraphBackground getGraphBackground(){
        return m_Background;

    }

    public Titles getFootnote(){
        return m_Footnote;

    }

    /**
     * The UI accessors return the same component instance as the matching typed getter, viewed
     * through a UI interface.
     */
    public UITitle getUIFootnote(){
            return m_Footnote;
    }

    public LegendArea getLegendArea(){
            return m_LegendArea;
    }

    public UILegendArea getUILegendArea(){
        return m_LegendArea;
    }
    

    public LegendMarker getLegendMarker(){
            return m_LegendMarker;
    }

    public LegendText getLegendText(){
            return m_LegendText;
    }
    
    public UILegendText getUILegendText(){
        return m_LegendText;
    }

    public Fitline getFitline(){
            return m_Fitline;
    }

    public MarkerText getMarkerText(){
            return m_MarkerText;
    }

    public UIMarkerText getUIMarkerText(){
        return m_MarkerText;
    }

    public O1Axis getO1Axis(){
            return m_O1Axis;
    }
    
    public UIO1Axis getUIO1Axis(){
        return m_O1Axis;
    }

    public O1MajorTick getO1MajorTick(){
            return m_O1MajorTick;
    }

    public MajorTick getUIO1MajorTick(){
        return m_O1MajorTick;
    }

    public O1TickLabel getO1TickLabel(){
            return m_O1TickLabel;
    }

    public UITickLabel getUIO1TickLabel(){
        return m_O1TickLabel;
    }

    public O1Title getO1Title(){
            return m_O1Title;
    }

    public UITitle getUIO1Title(){
        return m_O1Title;
    }

    public PieFeeler getPieFeeler(){
            return m_PieFeeler;
    }
    
    public PieFrame getPieFrame(){
        return m_PieFrame;  
    }

    public UIBaseFrame getUIPieFrame(){
        return m_PieFrame;    
    }

    public PieLabel getPieLabel(){
            return m_PieLabel;
    }

    public PlotArea getPlotArea(){
            return m_PlotArea;
    }

    public UIBaseFrame getUIPlotArea(){
        return m_PlotArea;
    }

    public QuadrantLine getQuadrantLine(){
            return m_QuadrantLine;
    }

    public RingTotalLabel getRingTotalLabel(){
            return m_RingTotalLabel;
    }

    public Series getSeries(){
            return m_Series;
    }

    public UISeriesColor getUISeriesColor(){
        return m_Series;
    }

    public UISeries getUISeries(){
        return m_Series;
    }

    public Slice getSlice(){
            return m_Slice;
    }

    public LabelPosition getUISlice(){
        return m_Slice;
    }

    public SliceLabel getSliceLabel(){
            return m_SliceLabel;
    }

    public UISliceLabel getUISliceLabel(){
        return m_SliceLabel;
    }

    public StockMarker getStockMarker(){
            return m_StockMarker;
    }

    public UIParetoLine getParetoLine(){
        return m_ParetoLine;

    }

    public Titles getSubtitle(){
            return m_Subtitle;
    }
    
    public UITitle getUISubtitle(){
        return m_Subtitle;
    }
    
    public ThreeDFloor get3DFloor(){
            return m_3DFloor;
    }

    public UIBase3DPanel getUI3DFloor(){
        return m_3DFloor;
    }

    public ThreeDLeftWall get3DLeftWall(){
            return m_3DLeftWall;
    }

    public ThreeDRightWall get3DRightWall(){
            return m_3DRightWall;
    }

    public ThreeDMarker get3DMarker(){
            return m_3DMarker;
    }

    public ThreeDViewMatrix get3DViewMatrix()
    {
    	// Created on first use and reused after that.
    	if (m_3DViewMatrix == null) {
            m_3DViewMatrix = new ThreeDViewMatrix(this,m_pfj);
    	}
    	return m_3DViewMatrix;
    }

    public SplitDivider getSplitDivider(){
            return m_SplitDivider;
    }

    public Titles getTitle(){
            return m_Title;
    }

    public UITitle getUITitle(){
        return m_Title;
    }

    public TwoDMarker get2DMarker(){
            return m_2DMarker;
    }

    public VolumeMarker getVolumeMarker(){
            return m_VolumeMarker;
    }

    public X1Axis getX1Axis(){
            return m_X1Axis;
    }

    public UIDataAxis getUIX1Axis(){
        return m_X1Axis;
    }

    public X1MajorTick getX1MajorTick(){
            return m_X1MajorTick;
    }

    public MajorTick getUIX1MajorTick(){
        return m_X1MajorTick;
    }

    public X1TickLabel getX1TickLabel(){
            return m_X1TickLabel;
    }

    public UIGraphFontAttribute getUIX1TickLabel(){
        return m_X1TickLabel;
    }

    public UIDataTickLabel getUIDataX1TickLabel(){
        return m_X1TickLabel;
    }
    
    public X1Title getX1Title(){
            return m_X1Title;
    }
    
    public UITitle getUIX1Title(){
        return m_X1Title;
    }
    
    public XPanelGrid getXPanelGrid(){
            return m_XPanelGrid;
    }

    public Y1Axis getY1Axis(){
            return m_Y1Axis;
    }

    public UIDataAxis getUIY1Axis(){
        return m_Y1Axis;
    }
    
    public Y1MajorTick getY1MajorTick(){
            return m_Y1MajorTick;
    }

    public MajorTick getUIY1MajorTick(){
        return m_Y1MajorTick;
    }

    public Y1TickLabel getY1TickLabel(){
            return m_Y1TickLabel;
    }

    public UIGraphFontAttribute getUIY1TickLabel(){
        return m_Y1TickLabel;
    }

    public UIDataTickLabel getUIDataY1TickLabel(){
        return m_Y1TickLabel;
    }
    
    public Y1Title getY1Title(){
            return m_Y1Title;
    }
    
    public UITitle getUIY1Title(){
        return m_Y1Title;
    }
    
    public Y1ZeroLine getY1ZeroLine(){
            return m_Y1ZeroLine;
    }

    public Y2Axis getY2Axis(){
            return m_Y2Axis;
    }

    public UIDataAxis getUIY2Axis(){
        return m_Y2Axis;
    }

    public Y2MajorTick getY2MajorTick(){
            return m_Y2MajorTick;
    }

    public MajorTick getUIY2MajorTick(){
        return m_Y2MajorTick;
    }

    public Y1BaseLine getY1BaseLine() {
    	return m_Y1BaseLine;
    }

    public Y2BaseLine getY2BaseLine() {
    	return m_Y2BaseLine;
    }

    public UIAssignedValue getUIY1Baseline() {
    	return m_Y1BaseLine;
    }

    public UIAssignedValue getUIY2Baseline() {
    	return m_Y2BaseLine;
    }

    public Y2TickLabel getY2TickLabel(){
            return m_Y2TickLabel;
    }

    public UIGraphFontAttribute getUIY2TickLabel(){
        return m_Y2TickLabel;
    }

    public UIDataTickLabel getUIDataY2TickLabel(){
        return m_Y2TickLabel;
    }
    
    
    
    public Y2Title getY2Title(){
            return m_Y2Title;
    }
    
    public UITitle getUIY2Title(){
        return m_Y2Title;
    }
    
    public Y2ZeroLine getY2ZeroLine(){
            return m_Y2ZeroLine;
    }

    public Y3DMarkerGrid getY3DMarkerGrid(){
            return m_Y3DMarkerGrid;
    }

    public YPanelGrid getYPanelGrid(){
            return m_YPanelGrid;
    }
    public ZPanelGrid getZPanelGrid()
    {
    	return m_ZPanelGrid;
    }
    public ZTickLabel getZTickLabel()
    {
    	return m_ZTickLabel;
    }
    public ZTitle getZTitle()
    {
    	return m_ZTitle;
    }

    public UndefinedComponent getUndefinedComponent(){
            return m_undefined;
    }

    private ResourceBundle localStrings = null;
    
    /**
     * Set the XML representation of the graph.
     * 
     * @param xmlString The XML string representation of the graph.
     * @param reset If true, reset mode 2 is used, otherwise 0.
     * @throws BIIOException
     * @throws BISAXException
     * @throws BIParseException
     * @see #setXML(ObjectNode, int)
     */
    public boolean setXML(String xmlString, boolean reset) 
        throws BIIOException, BISAXException, BIParseException
    {
	// true maps to reset mode 2 and false to mode 0. Any other mode needs the int overload.
	return setXML(xmlString, reset? 2 : 0);
    }

	
    /**
     * Set the XML representation of the graph.
     * 
     * @param xmlString The XML string representation of the graph.
     * @param reset Indicates if existing component settings should be removed before
     * new component settings are applied; values outside 0..4 are logged and treated as 0.
     * @throws BIIOException
     * @throws BISAXException
     * @throws BIParseException
     * @see #setXML(ObjectNode, int)
     */
    public boolean setXML(String xmlString, int reset) 
	throws BIIOException, BISAXException, BIParseException
    {
        // Turned off while the XML is applied so modelWaitDataAvailable does not request a
        // recalculation for each partial change. It is turned back on afterwards, followed by a
        // single needRecalc.
        m_invokeCWD = false;
        XMLObjectReader reader = new XMLObjectReader(xmlString);
        
		if(m_validate)
		{
			reader.setValidationMode(true);
			try 
			{
				reader.setDTD("/oracle/dss/graph/Graph.dtd", "Graph");
			} 
			catch (BIParseException e) 
			{
				// A bad DTD is only reported on standard output. Reading then continues with
				// validation still switched on.
				System.out.println("Syntax error in DTD in line number " + e.getLineNumber());
			}
		}	
        
        ObjectNode node = reader.readObjectNode();
	int resetMode = reset;
	// Reset modes outside 0..4 are logged and replaced by 0, so the node is still applied.
	if (resetMode  < 0 || resetMode > 4) {
	    getErrorHandler().log("invalid reset argument",
	                          this.getClass().getName(), "setXML(String xmlString, int reset)");
	    resetMode = 0;
	}
	this.setXML(node, resetMode);
	m_invokeCWD = true;
	((Perspective) m_pfj).needRecalc();
	return true;
   }

    /**
     * Read the XML representation of the graph from a stream.
     * 
     * @param stream The input stream.
     * @param reset If true, reset mode 2 is used, otherwise 0.
     * @throws BIIOException
     * @throws BISAXException
     * @throws BIParseException
     * @see #setXML(ObjectNode, int)
     */
    public boolean readXML(InputStream stream, boolean reset) 
        throws BIIOException, BISAXException, BIParseException
    {
        return readXML(stream, reset? 2: 0);
    }
   
    /**
     * Read the XML representation of the graph from an InputStream.
     * 
     * @param stream The input stream.
     * @param reset Indicates if existing component settings should be removed before
     * new component settings are applied; values outside 0..4 are logged and treated as 0.
     * @throws BIIOException
     * @throws BISAXException
     * @throws BIParseException
     * @see #setXML(ObjectNode, int)
     */
    public boolean readXML(InputStream stream, int reset) 
	throws BIIOException, BISAXException, BIParseException
    {
        // Same sequence as setXML(String, int): recalculation is held back while the node is
        // applied, then requested once.
        m_invokeCWD = false;
        XMLObjectReader reader = new XMLObjectReader(stream);
        
		if(m_validate)
		{
			reader.setValidationMode(true);
			try 
			{
				reader.setDTD("/oracle/dss/graph/Graph.dtd", "Graph");
			} 
			catch (BIParseException e) 
			{
				System.out.println("Syntax error in DTD in line number " + e.getLineNumber());
			}
		}	
        
        ObjectNode node = reader.readObjectNode();
	int resetMode = reset;
	if (resetMode  < 0 || resetMode > 4) {
	    getErrorHandler().log("invalid reset argument",
	                          this.getClass().getName(), "readXML(InputStream stream, int reset)");
	    resetMode = 0;
	}
	this.setXML(node, resetMode);
	m_invokeCWD = true;
	((Perspective) m_pfj).needRecalc();
	return true;
    }

    /**
     * Enumerates graph mapping elements.
     * Calculates the placement first if it has not been calculated yet.
     * 
     * @param filter Bit flags specifying which set of elements to include in the enumeration.
     * 
     * @return an enumerator that can be used to access graph map components.
     */
    public Enumeration getImagemapEnumeration(int filter) 
    {
    	// If none of the six lowest filter bits is set, the call is only logged; the enumeration
    	// is still built with that filter.
    	if((filter & 0x3f) == 0)
    	{
			getErrorHandler().log("invalid filter type", 
					              getClass().getName(), "getImagemapEnumeration(int)");
    	}
    	// Component polygons exist only after placement, so placement is calculated on demand
    	// before enumerating.
    	if (! m_pfj.isCalculated()) {
    		calculatePlacement();
    	}
    	return new ImagemapEnumeration(filter);
    }
    
    /**
     * Write graph map elements to the specified output stream in XML.
     * This method calls getImagemapEnumeration.
     * 
     * @param out The java output stream.
     * @param filter Bit flags specifying which set of elements 
     * to include in the enumeration.
     * 
     * @see #getImagemapEnumeration(int)
     */
    public void writeImagemapXML(OutputStream out, int filter)
    {
	// The PrintWriter uses the platform default charset. The overload it calls flushes at the end.
	writeImagemapXML(new PrintWriter(out), filter);
    }

    /**
     * Write graph map elements to the specified PrintWriter in XML.
     * This method calls getImagemapEnumeration.
     * 
     * @param writer The PrintWriter.
     * @param filter Bit flags specifying which set of elements 
     * to include in the enumeration.
     * 
     * @see #getImagemapEnumeration(int)
     */
    public void writeImagemapXML(PrintWriter writer, int filter)
    {
	Enumeration components = getImagemapEnumeration(filter);
	writer.println("<?xml version='1.0'?>");
	writer.println("<!-- This document contains information for image map generation-->");
	writer.println("<GraphMap>");

	while (components.hasMoreElements()) {
	    // For each component,
	    ImagemapComponent comp = (ImagemapComponent) components.nextElement();
	    ComponentHandle handle = comp.getComponentHandle();
	    Polygon poly = comp.getPlacement();
	    writer.print("<");
	    // The handle name becomes the element name as is; it is not escaped.
	    writer.print(handle.getName());
            writer.println(">");

	    // Decide which type of component we have
	    int s = -1;
	    int g = -1;
	    // Look for data components or series components or group components
	    if (handle instanceof DataComponentHandle) {
		s =  ((DataComponentHandle) handle).getSeries();
		g =  ((DataComponentHandle) handle).getGroup();
	    }
	    else if (handle instanceof SeriesComponentHandle)
		s = ((SeriesComponentHandle) handle).getSeries();
	    else if (handle instanceof GroupComponentHandle)
		g = ((GroupComponentHandle) handle).getGroup();
		
	    // Process any group info
	    if (g >= 0) {
		writer.print("<Group>");
		writer.print(g);
		writer.println("</Group>");
	    }

	    // Process any series info
	    if (s >= 0) {
		writer.print("<Series>");
		writer.print(s);
		writer.println("</Series>");
	    }

	    // Print any tooltips for the component, escaped as XML text
	    String[] tooltips = comp.getTooltips();
	    if (tooltips != null && tooltips.length > 0) {
		writer.println("<Tooltip>");
		for (int t = 0; t < tooltips.length; t ++) {
		    // Empty tooltip lines are skipped, but the Tooltip element is written whenever the
		    // array is non-empty, even if every line is empty.
		    if (tooltips[t].length() > 0) {
			writer.print("<Line>");
			// The ampersand must be replaced first. For "a<b" this gives "a&lt;b"; replacing it
			// last would turn that into "a&amp;lt;b".
			writer.print(tooltips[t].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
			writer.println("</Line>");
		    }
		}
		writer.println("</Tooltip>");
	    }
	    // Store the geometry
	    int sides = poly.npoints;
	    writer.println("<Geometry>");
	    // npoints, not the array length, bounds the loop, because Polygon arrays can be longer
	    // than the number of points in use.
	    for (int v = 0; v < sides; v++) {
		writer.print("<Vertex x=\"");
		writer.print(poly.xpoints[v]);
		writer.print("\" y=\"");
		writer.print(poly.ypoints[v]);
		writer.println("\" />");
	    }
	    writer.println("</Geometry>");
	    writer.print("</");
	    writer.print(handle.getName());
	    writer.println(">");
  	}
	writer.println("</GraphMap>");
	// The writer is flushed but not closed, so the caller's stream stays open.
	writer.flush();
    }

    private int m_gifFontScaled = 0;

    /**
     * Sets the Flag stating if scale the graphic with an average screen resolution when rendering to the GIF image
     *
     * @param scaleFontForGIF The font scaling flag.
     */
    public void setScaleFontSizeForGIF( int scaleFontForGIF )
    {
    	// The value is stored as given, with no range check.
    	m_gifFontScaled = scaleFontForGIF;
    }
    
    public int getScaleFontSizeForGIF( )
    {
    	return m_gifFontScaled;
    }

    /**
     * Implements the paint method
     */
    public void paint(Graphics g) {
	// While repaints are stopped nothing is drawn. In print or preview mode the stored snapshot is
	// drawn instead of the live graph, and nothing is drawn if no snapshot exists.
	if (m_stopRepaints) 
	    return;
	if (! m_printOrPreviewMode)
	{	    
	    super.paint(g);
	}
	else if (m_offscreenImage != null)
	{	    
	    g.drawImage(m_offscreenImage,0,0,null);
	}
    }

    public void modelWaitDataAvailable(
	    WaitDataAvailableEvent wdae) 
    {
	// Clears the lazy-fetch message and marks the graph dirty. A recalculation is requested only
	// when no XML load is in progress, because the load requests its own when it finishes.
	m_pfj.setLazyDataFetchMessage(null);
	setDirty(true);
	if (m_invokeCWD == true)
	    ((Perspective) m_pfj).needRecalc();
	super.modelWaitDataAvailable(wdae);
    }
    
    
    /**
     * Sets the pie bar series.
     * @param series The series being set; negative values are logged and ignored.
     * 
     */
    public void setPieBarSeries(int series)
    {
    	// A negative series is logged and the current pie bar series is kept.
    	if(series < 0)
    	{
    		getErrorHandler().log("invalid series number",
    				getClass().getName(),"setPieBarSeries(int series)");
    	}
    	else
    		((PerspectiveBase)m_pfj).setPieBarSeries(series);
    }
    
    /**
     * Gets the pie bar series.
     * @return series number
     */
    public int getPieBarSeries()
    {
    	return ((PerspectiveBase)m_pfj).getPieBarSeries();
    }
    
    /**
     * Sets print or preview mode. While in this mode, paint draws a
     * snapshot taken into an offscreen image.
     * 
     * @param printOrPreviewMode The boolean print or preview mode.
     * 
     */
    protected void setPrintOrPreviewMode(boolean printOrPreviewMode)
    {
    	Graphics g = null;
    	m_pfj.setPrintOrPreviewMode(printOrPreviewMode);
    	if(printOrPreviewMode)
	{	    
	    Dimension d = getSize();
	    if (m_offscreenImage == null)
		m_offscreenImage = createImage(d.width,d.height);
	    if (m_offscreenImage != null) {
		g = m_offscreenImage.getGraphics();
		g.setClip(0,0,d.width,d.height);
		paint(g);
	    }
	    // The flag is set only after the snapshot is painted, so the paint call above goes through
	    // super.paint and renders the live graph into the image instead of copying the
	    // not-yet-filled image onto itself.
	    m_printOrPreviewMode = printOrPreviewMode;
	}
	else
	{	    
	    m_printOrPreviewMode = printOrPreviewMode;
	    if (g != null)
		g.dispose();
	    // Dropping the image means the next entry into the mode creates a fresh one at the current
	    // size.
	    m_offscreenImage = null;
	}
    }
    
    /**
     * Test if in Print or Preview Mode.
     * 
     * @return The boolean print mode.
     * 
     */
    public boolean isPrintOrPreviewMode()
    {
	    return m_printOrPreviewMode;
    }

    protected void firePrintBegin(Object printJob) {
    	super.firePrintBegin(printJob);
    }
    
    protected void firePrintEnd(Object printJob) {
    	super.firePrintEnd(printJob);
    }
    
    
    //--------------------------------------------------------------------------------------------
    //
    //                                 Callbacks
    //
    //--------------------------------------------------------------------------------------------

    /**
     * Returns the graph's BadDogCallback.
     */
    protected GraphBadDogCallback getGraphBadDogCallback()
    {
	return m_badDogCallback;
    }

    protected void updateResourceBundle() {
        try {
           // A null locale falls back to the default-locale bundle. If the bundle is missing, the
           // error is logged and localStrings becomes null, so readers of it must handle null.
           if (this.getLocale() != null) 
                localStrings = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle",this.getLocale());
            else
                localStrings = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle");
        } catch (MissingResourceException ex) {
	    getErrorHandler().log("Missing Graph Resource exception",
		                  this.getClass().getName(), "updateResourceBundle");
            localStrings = null;
        }
    }

    /**
     * A null argument throws NullPointerException. Unknown names give -1.
     */
    protected int convertTooltipLabelTypeToInt(String str) {
    	if(str.equals("TLT_NONE"))
    		return 0;
    	else if(str.equals("TLT_MEMBER"))
    		return 1;
    	else if(str.equals("TLT_DIM_MEMBER"))
    		return 2;
    	else 
    	{
    		return -1;
    	}        
    }
    
    /**
     * Values other than 0..2 give "TLT_NONE", so -1 from the reverse conversion comes back as 0,
     * not -1.
     */
    protected String convertTooltipLabelTypeToString(int type) {
        String str = "TLT_NONE";
        
        switch (type) {
            case 0:
	            str = "TLT_NONE";
	            break;
            case 1:
	            str = "TLT_MEMBER";
	            break;
            case 2:
                str = "TLT_DIM_MEMBER";
	            break;            
	    }
        return str;
    }
}
