/*
 * Stand-in for the outside chart engine (package tdg). A plain stand-in, not the engine: it draws
 * a plain picture of the data (the titles and one bar per data value).
 */
package tdg;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.ToolTipManager;

import tdg.draw.DetObj;
import tdg.draw.IdentObj;
import tdg.event.TDGEvent;

/**
 * Stand-in for the chart engine's view. It holds the data grid and the callbacks it is handed and
 * paints a plain picture: the title, subtitle and footnote, and one bar per data value in the
 * color of its series. Each element it paints goes to the detective list, which maps mouse
 * positions to elements; mouse and key input reach the perspective listeners as TDGEvents, and a
 * press selects the element under the mouse.
 */
public class Perspective extends PerspectiveBase
{
    private ToolTipCallBack m_toolTip;
    private NumberFormatCallBack m_numberFormat;
    private BadDogCallback m_badDog;
    private AutoLabelLayout m_labelLayout;
    private String m_lazyMessage;
    private IdentObj m_selection;
    private final Set<String> m_exceptional = new HashSet<String>();
    private final Detectiv m_detectiv = new Detectiv();
    private Rectangle m_plot = new Rectangle();
    private boolean m_notEnoughData;

    /** Creates an empty view that turns its mouse and key input into TDGEvents. */
    public Perspective() {
        Input input = new Input();
        addMouseListener(input);
        addMouseMotionListener(input);
        addKeyListener(input);
        setFocusable(true);
    }

    // ---- callbacks

    /** Sets the callback that gives the tooltip text (null: none). */
    public void setToolTipCallBack(ToolTipCallBack callBack) { m_toolTip = callBack; }
    /** The callback that gives the tooltip text. */
    public ToolTipCallBack getToolTipCallBack() { return m_toolTip; }
    /** Sets the callback that formats numbers (null: none). */
    public void setNumberFormatCallBack(NumberFormatCallBack callBack) { m_numberFormat = callBack; }
    /** Sets the callback that paints the view when there is not enough data (null: none). */
    public void setBadDogCallback(BadDogCallback callBack) { m_badDog = callBack; }
    /** Sets the automatic label layout; this stand-in keeps it but makes no layout. */
    public void setAutoLabelLayout(AutoLabelLayout layout) { m_labelLayout = layout; }
    /** Sets the message shown while data is still being fetched (null: none). */
    public void setLazyDataFetchMessage(String message) {
        m_lazyMessage = message;
        repaint();
    }

    /** Shows the tooltips of the callback, or none. */
    public void setToolTipDisplay(boolean display) {
        put(null, "ToolTipDisplay", display);
        if (display)
            ToolTipManager.sharedInstance().registerComponent(this);
        else
            ToolTipManager.sharedInstance().unregisterComponent(this);
    }

    /** The tooltip of the element under the mouse, from the tooltip callback, one line per row. */
    public String getToolTipText(MouseEvent e) {
        DetObj hit = _hit(e.getX(), e.getY());
        String[] lines = hit == null ? null : _tipLines(new TDGMouseState(e, hit.getObjectID(), hit.getSeriesID(), hit.getGroupID(), 0));
        String text = lines == null ? "" : String.join("<br>", lines);
        return text.isEmpty() ? null : "<html>" + text + "</html>";
    }

    /** The tooltip lines of a detected element, from the tooltip callback. */
    public String[] getUserTooltipStrings(DetObj obj, int deadZone) {
        return _tipLines(new TDGMouseState(null, obj.getObjectID(), obj.getSeriesID(), obj.getGroupID(), deadZone));
    }

    /**
     * The text of the tooltip callback split into lines at its [R] tokens, with its [YV] token
     * replaced by the data value of the element, formatted by the number format callback.
     */
    private String[] _tipLines(TDGMouseState state) {
        String tip = m_toolTip == null ? null : m_toolTip.getDynamicToolTip(state, false);
        if (tip == null)
            return null;
        int s = state.getElementSeriesID(), g = state.getElementGroupID();
        int r = getSeriesAreRows() ? s : g, c = getSeriesAreRows() ? g : s;
        Object v = m_data != null && r >= 0 && c >= 0 && r < m_data.getRows() && c < m_data.getColumns() ? m_data.getValue(r, c) : null;
        if (v instanceof Number) {
            String value = String.valueOf(v);
            if (m_numberFormat != null) {
                m_numberFormat.m_labelType = 4;
                m_numberFormat.m_series = s;
                m_numberFormat.m_group = g;
                value = m_numberFormat.toString(((Number)v).doubleValue());
            }
            tip = tip.replace("[YV]", value);
        }
        return tip.split("\\[R\\]");
    }

    /** Drops the listeners, the callbacks and the data. */
    public void cleanUp() {
        super.cleanUp();
        m_toolTip = null;
        m_numberFormat = null;
        m_badDog = null;
        m_labelLayout = null;
        m_data = null;
    }

    // ---- selection and exceptional risers

    /** Selects an element (null: none). */
    public void setSelection(IdentObj id) {
        m_selection = id == null ? null : new IdentObj(id);
        repaint();
    }
    /** The selected element, or null. */
    public IdentObj getSelectionID() { return m_selection; }
    /** Clears the selection. */
    public void setNoSelection() { setSelection(null); }

    /** Gives the bar of a series and group colors of its own. */
    public void setExceptionalRiser(int series, int group) {
        m_exceptional.add(series + "/" + group);
        needRecalc();
    }
    /** The element of an exceptional bar. */
    public IdentObj getExceptionalRiser(int series, int group) {
        return new IdentObj(277 + ObjClassID.EXCEPTIONAL_OFFSET, series, group);
    }
    /** Drops all exceptional bars. */
    public void setNoExceptionalRiser() {
        m_exceptional.clear();
        needRecalc();
    }
    /** The risers of a Pareto line. */
    public IdentObj getParetoLineRiser() { return new IdentObj(473); }
    /** The markers of a Pareto line. */
    public IdentObj getParetoLineMarker() { return new IdentObj(474); }
    /** Tells whether bars may have colors of their own. */
    public boolean isExceptionalAllowed() { return true; }

    // ---- attributes with defaults of their own

    /** The fill (or text) color of an element: white for backgrounds and frames, else black. */
    public Color getFillColor(IdentObj id) {
        int obj = id.getObjectID();
        boolean back = obj == 1 || obj == 2 || obj == 12 || obj == 15 || obj == 16 || obj == 302 || (obj >= 514 && obj <= 516);
        return col(id, "FillColor", back ? Color.white : Color.black);
    }
    public void setFillColor(IdentObj id, Color color) { put(id, "FillColor", color); }
    /** The border color of an element. */
    public Color getBorderColor(IdentObj id) { return col(id, "BorderColor", Color.black); }
    public void setBorderColor(IdentObj id, Color color) { put(id, "BorderColor", color); }
    /** The rectangle of the legend area. */
    public Rectangle getLegendRect() { return getRect(getLegendArea()); }
    public void setLegendRect(Rectangle rect) { setRect(getLegendArea(), rect); }
    /** The position of an X quadrant line. */
    public double getQuadrantLineValueX(int index) { return d(null, "QuadrantLineValueX" + index, 0); }
    public void setQuadrantLineValueX(int index, double value) { put(null, "QuadrantLineValueX" + index, value); }
    /** The position of a Y quadrant line. */
    public double getQuadrantLineValueY(int index) { return d(null, "QuadrantLineValueY" + index, 0); }
    public void setQuadrantLineValueY(int index, double value) { put(null, "QuadrantLineValueY" + index, value); }
    /** Drops the line widths of count series from start, so that their default applies. */
    public void removeLineWidths(int start, int count) {
        for (int s = start; s < start + count; s++)
            drop(getSeries(s), "LineWidth");
    }
    /** Drops the marker shapes of count series from start, so that their default applies. */
    public void removeMarkerShapes(int start, int count) {
        for (int s = start; s < start + count; s++)
            drop(getSeries(s), "MarkerShape");
    }

    // ---- what the engine knows of its chart types; this stand-in draws vertical bars only

    /** The columns of data that one group takes. */
    public int getNumColumnsInGroup() { return 1; }
    /** The columns of data that the given group takes. */
    public int getNumColumnsInGroup(int group) { return 1; }
    /** The fewest groups that a chart of the given type needs. */
    public int getMinNumGroups(int graphType) { return 1; }
    /** The fewest series that a chart of the given type needs. */
    public int getMinNumSeries(int graphType) { return 1; }
    /** Tells whether the bars lie horizontally. */
    public boolean isChartOrientHorz() { return false; }
    /** Tells whether a title was cut to fit. */
    public boolean isTitleTruncated(int objectID) { return false; }
    /** Tells whether an axis title was cut to fit. */
    public boolean isAxisTitleTruncated(int objectID) { return false; }
    /** Tells whether legend labels were cut to fit. */
    public boolean isLegendLabelsTruncated() { return false; }
    /** The description of the chart type. */
    public JGraphType getJGraphType() { return new JGraphType(); }

    /** The largest data value, the top of the automatic X1 scale. */
    public double getX1ScaleMaxAutoValue() { return _range(getX1MustIncludeZero())[1]; }
    /** The smallest data value, the bottom of the automatic X1 scale. */
    public double getX1ScaleMinAutoValue() { return _range(getX1MustIncludeZero())[0]; }
    /** The largest data value, the top of the automatic Y1 scale. */
    public double getY1ScaleMaxAutoValue() { return _range(getY1MustIncludeZero())[1]; }
    /** The smallest data value, the bottom of the automatic Y1 scale. */
    public double getY1ScaleMinAutoValue() { return _range(getY1MustIncludeZero())[0]; }
    /** The largest data value, the top of the automatic Y2 scale. */
    public double getY2ScaleMaxAutoValue() { return _range(getY2MustIncludeZero())[1]; }
    /** The smallest data value, the bottom of the automatic Y2 scale. */
    public double getY2ScaleMinAutoValue() { return _range(getY2MustIncludeZero())[0]; }

    /** Smallest and largest data value (0 to 1 without data), with zero when asked. */
    private double[] _range(boolean withZero) {
        double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
        for (int r = 0; m_data != null && r < m_data.getRows(); r++) {
            for (int c = 0; c < m_data.getColumns(); c++) {
                Object v = m_data.getValue(r, c);
                if (v instanceof Number) {
                    min = Math.min(min, ((Number)v).doubleValue());
                    max = Math.max(max, ((Number)v).doubleValue());
                }
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        if (withZero) {
            min = Math.min(min, 0);
            max = Math.max(max, 0);
        }
        return new double[] { min, max };
    }

    // ---- layout and drawing

    /** The elements laid out last, for hit detection. */
    public Detectiv getDetectiv() { return m_detectiv; }

    /** The mapping between virtual coordinates and the pixels of this view. */
    public VC getVC() { return new VC(getWidth(), getHeight()); }

    /** A graphics context for measuring text. */
    public Graphics getGraphicsContext() {
        Graphics g = getGraphics();
        return g != null ? g : new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    }

    /** Lays the chart out without drawing it. */
    public void calcWithoutDrawing() {
        _render((Graphics2D)getGraphicsContext(), false);
    }

    /** Paints the plain picture of the chart, through an image where g is no Graphics2D. */
    protected void paintComponent(Graphics g) {
        if (g instanceof Graphics2D) {
            _render((Graphics2D)g, true);
            return;
        }
        BufferedImage image = new BufferedImage(Math.max(1, getWidth()), Math.max(1, getHeight()),
                                                BufferedImage.TYPE_INT_ARGB);
        Graphics2D ig = image.createGraphics();
        _render(ig, true);
        ig.dispose();
        g.drawImage(image, 0, 0, null);
    }

    /**
     * Lays out (and draws, when draw is set) the titles and the bars, and fills the detective
     * list. A data grid with too few series or groups is reported once to the perspective
     * listeners (event 3975) and then painted by the bad dog callback.
     */
    private void _render(Graphics2D g, boolean draw) {
        int w = getWidth(), h = getHeight();
        VC vc = getVC();
        m_detectiv.getVectorList().removeAllElements();
        if (draw && !getTransparentFillColor(getChartBackground())) {
            g.setColor(getFillColor(getChartBackground()));
            g.fillRect(0, 0, w, h);
        }
        int top = _text(g, draw, getTitle(), 4, true);
        top = _text(g, draw, getSubtitle(), top, true);
        int bottom = _text(g, draw, getFootnote(), h - 4, false);
        m_plot = new Rectangle(8, top + 4, Math.max(0, w - 16), Math.max(0, bottom - top - 8));
        if (m_lazyMessage != null && draw) {
            g.setColor(Color.black);
            g.drawString(m_lazyMessage, m_plot.x, m_plot.y + g.getFontMetrics().getAscent());
        }
        m_calculated = true;
        if (m_data == null)
            return;
        int rows = m_data.getRows(), cols = m_data.getColumns();
        int nSeries = getSeriesAreRows() ? rows : cols, nGroups = getSeriesAreRows() ? cols : rows;
        int type = getGraphType();
        if (nSeries < getMinNumSeries(type) || nGroups < getMinNumGroups(type)) {
            if (!m_notEnoughData) {
                m_notEnoughData = true;
                TDGNotEnoughData ned = new TDGNotEnoughData();
                ned.bEnoughRowsOfData = rows >= (getSeriesAreRows() ? getMinNumSeries(type) : getMinNumGroups(type));
                ned.bEnoughColsOfData = cols >= (getSeriesAreRows() ? getMinNumGroups(type) : getMinNumSeries(type));
                ned.nNumActualRowsOfData = rows;
                ned.nNumActualColsOfData = cols;
                ned.nNumNeededRowsOfData = getSeriesAreRows() ? getMinNumSeries(type) : getMinNumGroups(type);
                ned.nNumNeededColsOfData = getSeriesAreRows() ? getMinNumGroups(type) : getMinNumSeries(type);
                firePerspectiveEvent(new TDGEvent(this, 3975, ned, 0));
            }
            if (draw && m_badDog != null)
                m_badDog.drawBadDog(g);
            return;
        }
        m_notEnoughData = false;
        double[] range = _range(getY1MustIncludeZero());
        double min = getY1ScaleMinAuto() ? range[0] : getY1ScaleMin();
        double max = getY1ScaleMaxAuto() ? range[1] : getY1ScaleMax();
        double scale = m_plot.height / (max > min ? max - min : 1);
        int zero = m_plot.y + m_plot.height - (int)((Math.max(min, Math.min(max, 0)) - min) * scale);
        int slot = m_plot.width / nGroups, bar = Math.max(1, slot / (nSeries + 1));
        for (int gr = 0; gr < nGroups; gr++) {
            for (int s = 0; s < nSeries; s++) {
                Object v = getSeriesAreRows() ? m_data.getValue(s, gr) : m_data.getValue(gr, s);
                if (!(v instanceof Number))
                    continue;
                double value = Math.max(min, Math.min(max, ((Number)v).doubleValue()));
                int y = m_plot.y + m_plot.height - (int)((value - min) * scale);
                Rectangle r = new Rectangle(m_plot.x + gr * slot + bar / 2 + s * bar, Math.min(y, zero), bar, Math.max(1, Math.abs(zero - y)));
                boolean exceptional = m_exceptional.contains(s + "/" + gr);
                IdentObj id = exceptional ? getExceptionalRiser(s, gr) : getSeries(s % Math.max(1, getSeriesLooping()));
                if (draw) {
                    g.setColor(getFillColor(id));
                    g.fill(r);
                    g.setColor(getBorderColor(id));
                    g.draw(r);
                }
                _detect(vc, exceptional ? id.getObjectID() : getBarRiser().getObjectID(), s, gr, r);
            }
        }
        if (draw) {
            g.setColor(getBorderColor(getO1AxisLine()));
            g.drawLine(m_plot.x, zero, m_plot.x + m_plot.width, zero);
            _drawSelection(g, vc);
        }
    }

    /**
     * Lays out (and draws) one line of text of an element below y (above y when down is false);
     * returns the y that the next line starts from.
     */
    private int _text(Graphics2D g, boolean draw, IdentObj id, int y, boolean down) {
        String text = getTextString(id);
        if (!getDisplay(id) || text == null || text.length() == 0)
            return y;
        int style = ((getFontStyle(id) & 1) != 0 ? Font.ITALIC : 0) | ((getFontStyle(id) & 2) != 0 ? Font.BOLD : 0);
        g.setFont(new Font(getFontName(id), style, getFontSize(id)));
        FontMetrics fm = g.getFontMetrics();
        Rectangle r = new Rectangle((getWidth() - fm.stringWidth(text)) / 2, down ? y : y - fm.getHeight(), fm.stringWidth(text), fm.getHeight());
        if (draw) {
            g.setColor(getFillColor(id));
            g.drawString(text, r.x, r.y + fm.getAscent());
        }
        _detect(getVC(), id.getObjectID(), -1, -1, r);
        return down ? r.y + r.height + 2 : r.y - 2;
    }

    /** Adds an element, laid out in the given pixel rectangle, to the detective list. */
    private void _detect(VC vc, int objectID, int series, int group, Rectangle r) {
        Polygon p = new Polygon();
        p.addPoint(vc.destToVirtX(r.x), vc.destToVirtY(r.y));
        p.addPoint(vc.destToVirtX(r.x + r.width), vc.destToVirtY(r.y));
        p.addPoint(vc.destToVirtX(r.x + r.width), vc.destToVirtY(r.y + r.height));
        p.addPoint(vc.destToVirtX(r.x), vc.destToVirtY(r.y + r.height));
        m_detectiv.getVectorList().addElement(new DetObj(objectID, series, group, p));
    }

    /** Outlines the selected element. */
    private void _drawSelection(Graphics2D g, VC vc) {
        for (Object o : m_detectiv.getVectorList()) {
            DetObj d = (DetObj)o;
            if (m_selection != null && m_selection.getObjectID() == d.getObjectID()
                    && m_selection.getSeriesID() == d.getSeriesID() && m_selection.getGroupID() == d.getGroupID()) {
                g.setColor(Color.black);
                g.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] { 2, 2 }, 0));
                Rectangle r = vc.virtToDest(d.getShape(vc)).getBounds();
                g.drawRect(r.x - 2, r.y - 2, r.width + 4, r.height + 4);
            }
        }
    }

    /** The last laid out element at a pixel, or null. */
    private DetObj _hit(int x, int y) {
        VC vc = getVC();
        for (int i = m_detectiv.getVectorList().size() - 1; i >= 0; i--) {
            DetObj d = (DetObj)m_detectiv.getVectorList().elementAt(i);
            if (vc.virtToDest(d.getShape(vc)).contains(x, y))
                return d;
        }
        return null;
    }

    /** Mouse and key input as TDGEvents; a press selects the element under the mouse. */
    private class Input extends MouseAdapter implements KeyListener
    {
        public void mousePressed(MouseEvent e) {
            requestFocusInWindow();
            if (getSelectionEnable() != 0) {
                TDGMouseState state = _state(e);
                setSelection(new IdentObj(state.getElementObjectID(), state.getElementSeriesID(), state.getElementGroupID()));
                firePerspectiveEvent(new TDGEvent(Perspective.this, 3959, getSelectionID(), 0));
            }
            _fire(3965, e);
        }
        public void mouseDragged(MouseEvent e) { _fire(3966, e); }
        public void mouseReleased(MouseEvent e) { _fire(3967, e); }
        public void mouseMoved(MouseEvent e) { _fire(3968, e); }
        public void mouseExited(MouseEvent e) { _fire(3972, e); }
        public void mouseEntered(MouseEvent e) { _fire(3973, e); }
        public void mouseClicked(MouseEvent e) { _fire(3974, e); }
        public void keyPressed(KeyEvent e) { firePerspectiveEvent(new TDGEvent(Perspective.this, 3969, new KeyState(e), 0)); }
        public void keyReleased(KeyEvent e) { firePerspectiveEvent(new TDGEvent(Perspective.this, 3970, new KeyState(e), 0)); }
        public void keyTyped(KeyEvent e) { firePerspectiveEvent(new TDGEvent(Perspective.this, 3971, new KeyState(e), 0)); }

        private void _fire(int id, MouseEvent e) {
            firePerspectiveEvent(new TDGEvent(Perspective.this, id, _state(e), 0));
        }

        /** The element under the mouse: a laid out element, else the plot frame or the background. */
        private TDGMouseState _state(MouseEvent e) {
            DetObj hit = _hit(e.getX(), e.getY());
            if (hit != null)
                return new TDGMouseState(e, hit.getObjectID(), hit.getSeriesID(), hit.getGroupID(), 0);
            return new TDGMouseState(e, m_plot.contains(e.getPoint()) ? 2 : 1, -1, -1, 0);
        }
    }

    // ---- export

    /** The picture of the chart at the size of this view. */
    private BufferedImage _image() {
        BufferedImage image = new BufferedImage(Math.max(1, getWidth()), Math.max(1, getHeight()), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        _render(g, true);
        g.dispose();
        return image;
    }

    /** Writes the picture as GIF; a write error is not reported. */
    public void sendGIFToFile(OutputStream out) {
        try {
            sendGIFToFileExc(out);
        }
        catch (IOException e) {
        }
    }
    /** Writes the picture as GIF. */
    public void sendGIFToFileExc(OutputStream out) throws IOException { ImageIO.write(_image(), "gif", out); }
    /** Writes the picture as PNG; a write error is not reported. */
    public void sendPNGToStream(OutputStream out) {
        try {
            sendPNGToStreamExc(out);
        }
        catch (IOException e) {
        }
    }
    /** Writes the picture as PNG. */
    public void sendPNGToStreamExc(OutputStream out) throws IOException { ImageIO.write(_image(), "png", out); }
    /** Writes the picture as JPEG of the given quality (0 to 100); a write error is not reported. */
    public void sendJPEGToStream(OutputStream out, int quality) {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        try {
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
            ImageOutputStream stream = ImageIO.createImageOutputStream(out);
            writer.setOutput(stream);
            writer.write(null, new IIOImage(_image(), null, null), param);
            stream.flush();
        }
        catch (IOException e) {
        }
        finally {
            writer.dispose();
        }
    }

    // ---- attributes kept under their names

    /** Line width of an element. */
    public int getLineWidth(IdentObj id) { return i(id, "LineWidth", 1); }
    public void setLineWidth(IdentObj id, int v) { put(id, "LineWidth", v); }
    /** Marker shape of an element. */
    public int getMarkerShape(IdentObj id) { return i(id, "MarkerShape", 0); }
    public void setMarkerShape(IdentObj id, int v) { put(id, "MarkerShape", v); }
    /** Non zero baseline value of an element. */
    public double getNonZeroBaselineValue(IdentObj id) { return d(id, "NonZeroBaselineValue", 0); }
    public void setNonZeroBaselineValue(IdentObj id, double v) { put(id, "NonZeroBaselineValue", v); }
    /** Transparent border color of an element. */
    public boolean getTransparentBorderColor(IdentObj id) { return b(id, "TransparentBorderColor", false); }
    public void setTransparentBorderColor(IdentObj id, boolean v) { put(id, "TransparentBorderColor", v); }
    /** Transparent fill color of an element. */
    public boolean getTransparentFillColor(IdentObj id) { return b(id, "TransparentFillColor", false); }
    public void setTransparentFillColor(IdentObj id, boolean v) { put(id, "TransparentFillColor", v); }

    /** Graph type of the chart; the default is 17, a vertical clustered bar chart. */
    public int getGraphType() { return i(null, "GraphType", 17); }
    public void setGraphType(int v) { put(null, "GraphType", v); }
    /** Tool tip delay of the chart. */
    public int getToolTipDelay() { return i(null, "ToolTipDelay", 0); }
    public void setToolTipDelay(int v) { put(null, "ToolTipDelay", v); }
    /** Viewable groups of the chart. */
    public int getViewableGroups() { return i(null, "ViewableGroups", 0); }
    public void setViewableGroups(int v) { put(null, "ViewableGroups", v); }
    /** Record use bits of the chart. */
    public boolean getRecordUseBits() { return b(null, "RecordUseBits", false); }
    public void setRecordUseBits(boolean v) { put(null, "RecordUseBits", v); }
    /** Additional bottom axis margin of the chart. */
    public void setAdditionalBottomAxisMargin(int v) { put(null, "AdditionalBottomAxisMargin", v); }
    /** Curve fit equation display of the chart. */
    public void setCurveFitEquationDisplay(boolean v) { put(null, "CurveFitEquationDisplay", v); }
    /** Display system console messages of the chart. */
    public void setDisplaySystemConsoleMessages(boolean v) { put(null, "DisplaySystemConsoleMessages", v); }
    /** Extend to frame edge of the chart. */
    public void setExtendToFrameEdge(boolean v) { put(null, "ExtendToFrameEdge", v); }
    /** Max bar width of the chart. */
    public void setMaxBarWidth(int v) { put(null, "MaxBarWidth", v); }
    /** Resize bar mode of the chart. */
    public void setResizeBarMode(boolean v) { put(null, "ResizeBarMode", v); }
    /** Stacked data value sum of the chart. */
    public void setStackedDataValueSum(boolean v) { put(null, "StackedDataValueSum", v); }
    /** Stock close split display of the chart. */
    public void setStockCloseSplitDisplay(boolean v) { put(null, "StockCloseSplitDisplay", v); }
    /** Tool tip mode of the chart. */
    public void setToolTipMode(boolean v) { put(null, "ToolTipMode", v); }
    /** Tool tip time out enabled of the chart. */
    public void setToolTipTimeOutEnabled(boolean v) { put(null, "ToolTipTimeOutEnabled", v); }
    /** Use default bubble marker of the chart. */
    public void setUseDefaultBubbleMarker(boolean v) { put(null, "UseDefaultBubbleMarker", v); }
    /** Use sample data of the chart. */
    public void setUseSampleData(boolean v) { put(null, "UseSampleData", v); }
    /** Viewable groups stock of the chart. */
    public void setViewableGroupsStock(int v) { put(null, "ViewableGroupsStock", v); }
    /** Print or preview mode of the chart. */
    public void setPrintOrPreviewMode(boolean v) { put(null, "PrintOrPreviewMode", v); }
    /** O1 label auto skip: the auto skip of the element getO1Label names. */
    public void setO1LabelAutoSkip(int v) { put(getO1Label(), "AutoSkip", v); }
    /** O2 label auto skip: the auto skip of the element getO2Label names. */
    public void setO2LabelAutoSkip(int v) { put(getO2Label(), "AutoSkip", v); }
}
