/*
 * Shows a table with one row per series, preceded by an "All Series" row when the graph type
 * supports it, and columns for color, line width, marker shape, Y axis, graph-as type and fitline.
 * initAll calls _initialize to read the UIGraph into m_data and m_names, wraps them in a
 * SeriesJTable and installs each column's editor and renderer. SeriesJTable.tableChanged keeps row
 * 0 and the series rows in step. _flag and _flag2 stop each direction from re-triggering the
 * other, and m_dataChanged records user edits. apply() writes the edits back to the graph.
 */
package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.Graph;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.gui.FontButton;

/**
 * Panel with a table for editing the color, line width, marker shape, Y axis,
 * graph type and fitline of each series of a graph.
 */
public class Series extends JPanel{
    ///////////////////Fields//////////////////////////////////////////
    protected UIGraph m_graph;
    /**
     * Graph type read once in initAll. The support checks, _isAllSeriesSupported and
     * setDataMarkerEnabled test this cached value instead of asking the graph again, until
     * setGraph reruns initAll.
     */
    protected int m_graphType;
    /**
     * Row labels. Entry 0 is the "All Series" text when that row exists, otherwise the first
     * series label; for a Pareto graph the two entries are the bar and line labels. Its length
     * fixes the row count of m_data and m_dataChanged.
     */
    protected String[] m_seriesList;
    /**
     * Number of series shown, taken from the row or column count depending on
     * isDataRowShownAsASeries and capped at getSeriesObjectCount; it is 2 for a Pareto graph. When
     * the All Series row exists, series i sits in table row i + 1.
     */
    protected int m_seriesCount;
    /**
     * These column objects are assigned in initAll only for columns that exist, so each stays null
     * for an absent column.
     */
    protected TableColumn m_seriesline;
    protected TableColumn m_color;
    protected TableColumn m_marker;
    protected TableColumn m_yAxis;
    protected TableColumn m_type;
    protected TableColumn m_fitline;
    /**
     * Each of these is true only when the constructor flags did not exclude the column and the
     * current graph type supports it. They decide which columns _initialize creates and initAll
     * configures.
     */
    protected boolean m_isLine;
    protected boolean m_isMarker;
    protected boolean m_isDualY;
    protected boolean m_isCombination;
    protected boolean m_isFitline;

    /**
     * Per-row source arrays copied into m_data by _initialize. Index 0 holds the graph's defaults
     * when the All Series row exists, and series i is at index i + n. For the Y axis, 1 means Y2,
     * 0 means Y1, and any other value is shown as Auto.
     */
    protected int[] m_assignToY2;
    protected Integer[] m_lineWidth;
    protected Integer[] m_markerType;
    protected Integer[] m_markerShape;
    protected Integer[] m_fitlineType;
    protected Color[] m_seriesColor;
    /**
     * Last value the user put into row 0 of each column. tableChanged stores it when row 0 is
     * edited and writes it back to row 0 when the series agree again; apply passes it to the
     * graph's default setters.
     */
    protected Object m_defaultMarkerShape;
    protected Object m_defaultColor;
    protected Object m_defaultLineWidth;
    protected Object m_defaultYAxis;
    protected Object m_defaultMarkerType;
    protected Object m_defaultFitline;
    /**
     * Initial cell values handed to SeriesJTable. After construction the table model holds the
     * values, and the code reads them back through getValueAt.
     */
    protected Object[][] m_data;
    /**
     * Indexed [row][column]. A true entry is what makes apply write that cell, and tableChanged
     * resets series rows to false after copying row 0 into them.
     */
    protected boolean[][] m_dataChanged; //changed by user, not by automatic algorithm
    /**
     * Per column, the value a series cell held when its editor opened, recorded by
     * ComboBoxCellEditor and ColorEditor for rows other than 0. tableChanged compares the new
     * value against it.
     */
    protected Object[] m_previousData;
    protected String[] m_names;
    protected SeriesJTable m_table;
    protected ImageIcon[] m_icons;
    protected String m_y1;
    protected String m_y2;
    protected String m_auto;
    /**
     * Constructor-controlled column switches, cleared by _excludeColumns. A column appears only if
     * its switch is true and, except for color, the graph type supports it.
     */
    protected boolean m_colorColumn = true;
    protected boolean m_lineColumn = true;
    protected boolean m_markerShapeColumn = true;
    protected boolean m_yAxisColumn = true;
    protected boolean m_markerTypeColumn = true;
    protected boolean m_fitlineColumn = true;
    /**
     * Model column indices, -1 while the column is absent; setGraph resets them before rebuilding
     * because each setup method sets only its own index. A real column number never equals -1, so
     * absent columns drop out of the column tests in tableChanged and elsewhere.
     */
    protected int m_markerShapeCol = -1;
    protected int m_colorCol = -1;
    protected int m_lineCol = -1;
    protected int m_yAxisCol = -1;
    protected int m_markerTypeCol = -1;
    protected int m_fitlineCol = -1;

    protected LightCombo fitline;
    protected LightCombo type;
    protected LightCombo defaultType;
    protected LightCombo markers;
    protected ComboBoxCellEditor defaultMarkerCellEditor;
    protected ComboBoxCellEditor defaultMarkerTypeEditor;
    protected ComboBoxCellEditor defaultYAxisEditor;
    protected LightCombo defaultYAxis;
    protected LightCombo yAxis;
    protected ColorEditor colorEditor;
    protected ColorEditor defaultColorEditor;
    protected ColorChoice autoColor;
    protected ColorRenderer colorRenderer;
    protected TableColumn item;
    protected LabelRenderer itemLabelRenderer;
    protected LabelRenderer fitlineLabelRenderer;
    protected LabelRenderer typeLabelRenderer;
    protected LabelRenderer yAxisLabelRenderer;
    protected ColorChoice button;

    /**
     * Palette last passed to setColorPalette(Color[][]). getColorPalette returns it first, before
     * falling back to the chooser's palette or the default.
     */
    protected Color[][] m_colors;

    // marker types used circularly when the series type is automatic: bar, line, area
    private final static int[] markerTypes =
    { 1, 2, 3};
    /**
     * Palette applied to the series color chooser. m_bColorPaletteSet also decides whether
     * ColorEditor adds an unknown color to the palette or snaps it to the closest palette entry.
     */
    protected ArrayTwoDModel m_colorPalette = null;
    protected boolean m_bColorPaletteSet = false;
    /**
     * Set by _initialize when any series has marker shape 0, then read and cleared by
     * _setupMarkerShapeColumn to keep the None entry for dot-type graphs.
     */
    protected boolean m_isMSNone = false;
    protected NumberFormat m_numFormat;
    /**
     * True after _initialize has read a Pareto graph. apply then writes the two rows to the first
     * series and the Pareto line instead of running the per-column logic.
     */
    protected boolean m_isPareto = false;
    /**
     * When false the marker shape cells are greyed and not editable. setDataMarkerEnabled keeps it
     * true for graph types 61 to 66.
     */
    protected boolean m_showDataMarker = true;
    /**
     * Number of columns built by _initialize, including the item column. SeriesJTable refuses to
     * edit columns at or past it.
     */
    protected int m_numUsedCols;
    private ResourceBundle rBundle = null;

    protected JScrollPane m_scrollPane;
    /**
     * Shared image filter that recolors line-width icons. LineWidthRenderer calls _getColorIcon,
     * which uses it, for each painted line cell.
     */
    private Filter _filter = new Filter();
    protected ActionListener editAction;
    protected ComponentListener m_componentListener;
    protected FocusListener m_focusListener;
    /**
     * The shape combos offer marker shape codes 0 through MAX_COL - 1, that is None plus the six
     * icons in m_icons.
     */
    private final int MAX_COL = 7;
    // false while a change of the "All Series" row is copied to the series rows
    private boolean _flag = true;
    // false while a change of a series row is reflected in the "All Series" row
    private boolean _flag2 = true;

    /**
     * Construct the Series table.
     *
     * @param   graph  The uiGraph instance to be used
     * @param   excludeFlags an integer value with different bits turned on depending what columns we want to exclude.
     *                       1 means exclude Color column
     *                       2 means exclude Line column
     *                       4 means exclude Marker Shape column
     *                       16 means exclude assigned to Y2 column
     *                       32 means exclude Combination column
     *                       64 means exclude fitline column.
     */
    public Series(UIGraph graph, int excludeFlags)
    {
        super();
        m_graph = graph;
        this.setLayout(new BorderLayout());
        // _excludeColumns must run before initAll, because _initialize reads the column switches
        // to decide which values to fetch and which columns to build.
        _excludeColumns(excludeFlags);
        initAll();
    }

    /**
     * Construct the Series table.
     *
     * @param graph the series graph
     * @param excludeFlags the columns to exclude
     * @param tableAccessibleName the accessible name of the table
     */
    public Series(UIGraph graph, int excludeFlags, String tableAccessibleName)
    {
      this(graph, excludeFlags);
      // The table exists once the delegated constructor returns, so its accessible name can be set
      // here.
      m_table.getAccessibleContext().setAccessibleName(tableAccessibleName);
    }

    /**
     * Set the look and text for this Series table to that of a different locale
     *
     * @param loc the locale to use for this table
     */
    public void setLocale(Locale loc)
    {
      // Only the resource bundle and number format are replaced here. Labels already in the table
      // keep their text until initAll runs again, for example through setGraph.
      super.setLocale(loc);
      updateResourceBundle(loc);
    }

    /**
     *  set both cell selection and row selection on the passed in series index
     */
    public void setSelectedSeries(int seriesNumber)
    {
      // seriesNumber is a table row index. When the All Series row exists, 0 selects that row and
      // series i is at i + 1. Indexes past the last row are ignored.
      int rowCount = m_table.getRowCount();

      if (seriesNumber >= rowCount)
        return;

      // Cell selection is enabled so that both the row and column 0 are selected, which gives the
      // edit keys an anchor cell.
      m_table.setCellSelectionEnabled(true);
      ListSelectionModel rModel = m_table.getSelectionModel();
      rModel.setSelectionInterval(seriesNumber, seriesNumber);
      ListSelectionModel cModel = m_table.getColumnModel().getSelectionModel();
      cModel.setSelectionInterval(0, 0);

      // Scrolls in proportion to the row. With 20 rows and a scroll bar maximum of 480, row 5
      // gives 5 * 480 / 20 = 120.
      if (m_scrollPane.getVerticalScrollBar() != null)
        m_scrollPane.getVerticalScrollBar().setValue(seriesNumber
            * m_scrollPane.getVerticalScrollBar().getMaximum() / rowCount);
    }

    /**
     * Get the currently selected series (from 0..n)
     */
    public int getSelectedSeries()
    {
      // Returns the table's selected row, which counts the All Series row when present, or -1 once
      // the table has been cleared.
      if (m_table != null)
        return m_table.getSelectedRow();
      return -1;
    }

    /**
     * Get the size the series table needs, with its header
     */
    public Dimension getComponentSize()
    {
      return m_scrollPane.getPreferredSize();
    }

    private void initAll()
    {
      // The bundle must be loaded first because _initialize reads every label from it. The graph
      // type converter must exist before _initialize calls the support checks that use it.
      updateResourceBundle(m_graph.getLocale());
      setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
      if (m_graph.getGraphTypeConverter() == null)
        m_graph.setGraphTypeConverter(new GraphTypeConverterAdapter(m_graph));
      m_graphType = m_graph.getGraphType();
      _initialize();
      // Column names and data come from _initialize. Columns follow the fixed order used below, so
      // the counter c here must follow that same order.
      m_table = new SeriesJTable(this, m_data, m_names);

      m_table.setRowHeight(24);

      //we do not want auto resizing
      m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      // Space and F2 open the editor on the anchor cell and move focus into the editor component,
      // or back to the table when the cell has no editor.
      editAction = new ActionListener()
        {
        public void actionPerformed(ActionEvent anEvent)
        {
          int row = m_table.getSelectionModel().getAnchorSelectionIndex();
          int col = m_table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();

          m_table.editCellAt(row, col);
          Component comp = m_table.getEditorComponent();
          if(comp != null)
            comp.requestFocus();
          else
            m_table.requestFocus();
        }
      };
      m_table.registerKeyboardAction(editAction,
                                   KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      m_table.registerKeyboardAction(editAction,
                                   KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

      // Columns after the item column are set up in the order _initialize named them: color, line,
      // marker shape, Y axis, graph-as type, fitline. The color column depends on m_colorColumn
      // alone, while the others depend on the combined support flags.
      _setupItemColumn();
      int c = 0;
      if(m_colorColumn)
      {
        c++;
        m_color = m_table.getColumnModel().getColumn(c);
        _setupColorColumn(c);
      }
      if(m_isLine)
      {
        c++;
        m_seriesline = m_table.getColumnModel().getColumn(c);
        _setupLineWidthColumn(c);
      }
      if(m_isMarker)
      {
        c++;
        m_marker = m_table.getColumnModel().getColumn(c);
        _setupMarkerShapeColumn(c);
      }
      if(m_isDualY)
      {
        c++;
        m_yAxis = m_table.getColumnModel().getColumn(c);
        _setupAssignToY2Column(c);
      }
      if(m_isCombination)
      {
        c++;
        m_type = m_table.getColumnModel().getColumn(c);
        _setupMarkerTypeColumn(c);
      }
      if(m_isFitline)
      {
        c++;
        m_fitline = m_table.getColumnModel().getColumn(c);
        _setupFitlineColumn(c);
      }
      m_scrollPane = new JScrollPane(m_table);
      add(m_scrollPane);

      // Preferred size is the table plus its header with 5 pixels of padding each way. The panel
      // adopts it so containers leave room for the whole table.
      m_scrollPane.setPreferredSize(new Dimension(m_table.getPreferredSize().width+5, m_table.getPreferredSize().height+m_table.getTableHeader().getPreferredSize().height+5));

      this.setPreferredSize(m_scrollPane.getPreferredSize());
      // Whenever the panel is shown or gains focus, focus is passed on to the table so the
      // keyboard bindings above apply.
      m_componentListener = new ComponentAdapter() 
      {
          public void componentShown(ComponentEvent aEvent)
          {
              m_table.requestFocus();
          }
      };
      this.addComponentListener(m_componentListener);
      
      m_focusListener = new FocusListener() {
            public void focusGained(FocusEvent aEvent)
            {
                m_table.requestFocus();
            }
            public void focusLost(FocusEvent aEvent)
            {
            }
      };
      this.addFocusListener(m_focusListener);

      // Row 0 is selected before the All Series row is adjusted below.
      setSelectedSeries(0);
      // With an All Series row, the row 0 values read from the graph become the remembered
      // defaults. Each column is then checked: where series differ, row 0 is blanked; where they
      // follow the automatic pattern and row 0 already shows Auto (or, for color, no color), row 0
      // is left as is.
      if (_isAllSeriesSupported())
      {
        m_defaultColor = m_table.getValueAt(0, m_colorCol);

        if (m_isCombination)
          m_defaultMarkerType = m_table.getValueAt(0, m_markerTypeCol);

        if (m_isMarker)
          m_defaultMarkerShape = m_table.getValueAt(0, m_markerShapeCol);

        if (m_isLine)
          m_defaultLineWidth = m_table.getValueAt(0, m_lineCol);

        if (m_isDualY)
          m_defaultYAxis = m_table.getValueAt(0, m_yAxisCol);

        if (m_isFitline)
          m_defaultFitline = m_table.getValueAt(0, m_fitlineCol);

        for (int col = 1; col < m_table.getColumnCount(); col++)
        {
          // 1 means all series agree, -1 means they follow the automatic pattern, and 0 means they
          // are mixed.
          int en = _areSeriesSameValueOrAuto(col);

          if (col == m_colorCol)
          {
            // The row 0 color chooser is marked Automatic when the series colors follow the
            // default color cycle.
            if (en == -1)
              autoColor.setAutomaticSelected(true);
            if (m_table.getValueAt(0, m_colorCol) == null && en == -1)
              continue;

          }
          else
          {
            if (col == m_yAxisCol)
            {
              if (en == -1 && m_table.getValueAt(0, m_yAxisCol).equals(m_auto))
                continue;
            }
            else
            {
              if (col == m_markerTypeCol)
              {
                if (en == -1 && m_table.getValueAt(0, m_markerTypeCol).equals(m_auto))
                  continue;
              }
              else if (col == m_markerShapeCol)
              {
                if (en == -1
                    && Integer.parseInt(m_table.getValueAt(0, m_markerShapeCol).toString()) == -1)
                  continue;
              }
            }
          }
          // Writing an empty string fires tableChanged for row 0, which returns at once on an
          // empty value, so no series rows are overwritten.
          if (en == 0)
            m_table.setValueAt("", 0, col);
         
        }
      }
      unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0));
    }


    /**
     * @param aGraph the new graph instance to be used.  
     */
    public void setGraph(UIGraph aGraph)
    {
      // Rebuilds the whole table for another graph. The old components and component listener are
      // removed, and the column indices are reset to -1 because initAll assigns indices only for
      // columns the new graph type supports.
      m_graph = aGraph;
      removeAll();
      m_table = null;
      removeComponentListener(m_componentListener);
      m_colorCol = -1;
      m_lineCol = -1;
      m_markerTypeCol = -1;
      m_markerShapeCol = -1;
      m_fitlineCol = -1;
      m_yAxisCol = -1;
      initAll();
    }

    /**
     * Enable/Disable the data marker column. For graph types 61 to 66 it
     * always stays enabled.
     */
    public void setDataMarkerEnabled(boolean enable)
    {
      // For graph types 61 to 66 the marker column stays enabled whatever is passed; for other
      // types the argument is used. A repaint is needed only when the marker column exists,
      // because the renderers read m_showDataMarker while painting.
      if (m_graphType >= 61 && m_graphType <= 64 ||
          m_graphType >= 65 && m_graphType <= 66
         )
        m_showDataMarker = true;
      else
        m_showDataMarker = enable;
      if (m_isMarker)
        repaint();
    }

    /**
     * @see #setDataMarkerEnabled
     */
    public boolean isDataMarkerEnabled()
    {
      return m_showDataMarker;
    }

    /**
     * Releases listeners, key bindings, editors and renderers, and detaches the table from the
     * scroll pane. Combo-backed columns are released only if their combo exists. Afterwards
     * m_table is null, so getSelectedSeries returns -1.
     */
    public void cleanUp()
    {
      removeComponentListener(m_componentListener);
      m_componentListener = null;
      removeFocusListener(m_focusListener);
      m_focusListener = null;
      m_table.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
      m_table.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
      editAction = null;
      if (markers != null)
      {
        m_marker.setCellEditor(null);
        markers.cleanUp();
        markers = null;
      }
      if (yAxis != null)
      {
        m_yAxis.setCellEditor(null);
        yAxis.cleanUp();
        yAxis = null;
        m_yAxis.setCellRenderer(null);
        yAxisLabelRenderer = null;
      }
      if (fitline != null)
      {
        m_fitline.setCellEditor(null);
        fitline.cleanUp();
        fitline = null;
        m_fitline.setCellRenderer(null);
        fitlineLabelRenderer = null;
      }
      if (type != null)
      {
        m_type.setCellEditor(null);
        type.cleanUp();
        type = null;
        m_type.setCellRenderer(null);
        typeLabelRenderer = null;
      }

      m_color.setCellEditor(null);
      colorEditor = null;
      m_color.setCellRenderer(null);
      colorRenderer.cleanUp();
      colorRenderer = null;
      if (item != null)
      {
        item.setCellRenderer(null);
        itemLabelRenderer = null;
      }
      m_scrollPane.setViewportView(null);
      m_table =null;
    }

    /**
     * Set the color palette.  Set to NULL to go to the default palette.
     * @see #setColorPalette(ArrayTwoDModel)
     * @param colors The 2D array of colors (can be set to null).
     */
    public void setColorPalette(Color[][] colors)
    {
      // A non-null array is converted with FontButton.getArrayTwoDModel and marks the palette as
      // set; null clears both, so the default palette is used. If the color column exists, the
      // live chooser first selects the first color of its current palette and then takes the new
      // palette.
      m_colors = colors;

      if(m_colors != null)
      {
        m_colorPalette = FontButton.getArrayTwoDModel(m_colors);
        m_bColorPaletteSet = true;
      }
      else
      {
        m_bColorPaletteSet = false;
        m_colorPalette = null;
      }

      if(button != null)
      {
        button.setSelectedColor((java.awt.Color)button.getColorPalette().getData(0, 0));
        button.setColorPalette(m_colorPalette);
      }
    }
    /**
     * Get a reference to the palette set
     * @see #setColorPalette(Color[][])
     */
    public Color[][] getColorPalette()
    {
      // Prefers the array from setColorPalette, then the series color chooser's palette converted
      // to an array, then the default color array.
      if(m_colors != null)
        return m_colors;
      else
      {
        if(button != null)
          return ((FontButton.getColorArray(button.getColorPalette())));
        else
          return ((FontButton.getDefaultColorArray()));
      }
    }

    /**
     * Set the color palette.  Set to NULL to go to the default palette.
     * @see #setColorPalette(Color[][])
     * @param colorPalette The color palette as ArrayTwoDModel
     */
    public void setColorPalette(ArrayTwoDModel colorPalette)
    {
      //if the colorPalette is null, set the variable to indicate
      //which to use
      if(colorPalette == null)
        m_bColorPaletteSet = false;
      else
        m_bColorPaletteSet = true;

      // Unlike the array overload, this leaves m_colors unchanged, so getColorPalette may still
      // return an array set earlier.
      m_colorPalette = colorPalette;

      if(button != null)
      {
        button.setSelectedColor((java.awt.Color)button.getColorPalette().getData(0, 0));
        button.setColorPalette(m_colorPalette);
      }
    }
    /**
     * Localized name of marker shape codes 1 to 6, in the same order as m_icons; 0, -1 and any
     * other code give None. Used as the accessible name of marker icons.
     */
    String _getMarkerShape(int i)
    {
      String shape = rBundle.getString("None");

      switch (i)
      {
        case 1:
          shape = rBundle.getString("Square");
          break;

        case 2:
          shape = rBundle.getString("Circle");
          break;

        case 3:
          shape = rBundle.getString("Diamond");
          break;

        case 4:
          shape = rBundle.getString("Plus");
          break;

        case 5:
          shape = rBundle.getString("Triangle Down");
          break;

        case 6:
          shape = rBundle.getString("Triangle Up");
          break;
        default:
      }
      return shape;
    }
    int _getMarkerType(String m)
    {
        int type = 0;
        if (m.equals(rBundle.getString("Default")))
            type = 0;
        else if (m.equals(rBundle.getString("SeriesBar")))
            type = 1;
        else if (m.equals(rBundle.getString("SeriesLine")))
            type = 2;
        else if (m.equals(rBundle.getString("SeriesArea")))
            type = 3;
        return type;
    }
    /**
     * Inverse of _getMarkerType; codes other than 1 to 3 give the Default text. tableChanged uses
     * it to fill the bar, line, area cycle.
     */
    String _getMarkerTypeString(int i)
    {
        String t;
        switch (i)
        {
            case 0:
                t = rBundle.getString("Default");
                break;
            case 1:
                t = rBundle.getString("SeriesBar");
                break;
            case 2:
                t = rBundle.getString("SeriesLine");
                break;
            case 3:
                t = rBundle.getString("SeriesArea");
                break;
            default: t = rBundle.getString("Default");

        }
        return t;
    }
    /**
     * Maps localized fitline text to the codes also used by _initialize: None 0, Linear 1,
     * Logarithmic 5, Exponential 8. Unrecognized text gives 0.
     */
    int _getFitlineType(String m)
    {
      int type = 0;
      if (m.equals(rBundle.getString("None")))
        type = 0;
      else if (m.equals(rBundle.getString("Linear")))
        type = 1;
      else if (m.equals(rBundle.getString("Logarithmic")))
        type = 5;
      else if (m.equals(rBundle.getString("Exponential")))
        type = 8;
      return type;
    }
    ///////////////////Private Methods////////////////////////////////////////
    
    /**
     * Define the column input parameters
     * @param flags an integer value with different bits turned on depending what columns we want to exclude.
     *               1 means exclude Color column
     *               2 means exclude Line column
     *               4 means exclude Marker Shape column
     *               16 means exclude assigned to Y2 column
     *               32 means exclude Combination column
     *               64 means exclude Fit line column
     */
    private void _excludeColumns(int flags)
    {
      // Each bit is tested on its own, so flags can be combined. For example, 65 (64 + 1) drops
      // both the color and fitline columns.
      if ((flags & 1) == 1)
        m_colorColumn = false;
      if ((flags & 2) == 2)
        m_lineColumn = false;
      if ((flags & 4) == 4)
        m_markerShapeColumn = false;
      if ((flags & 16) == 16)
        m_yAxisColumn = false;
      if ((flags & 32) == 32)
        m_markerTypeColumn = false;
      if ((flags & 64) == 64)
        m_fitlineColumn = false;
    }

    private void _setupItemColumn()
    {
      // The item column is as wide as the widest of its header and the series labels, plus 10
      // pixels, and is fixed at that width.
      item = m_table.getColumnModel().getColumn(0);

      int fw0 = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[0]);
      for (int i = 0; i < m_seriesList.length; i++)
      {
        int fwi = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_seriesList[i]);
        if (fwi > fw0)
          fw0 = fwi;
      }
      fw0 += 10;
      item.setPreferredWidth(fw0);
      item.setMinWidth(item.getPreferredWidth());
      item.setMaxWidth(item.getPreferredWidth());
      item.setResizable(false);
      itemLabelRenderer = new LabelRenderer();
      item.setCellRenderer(itemLabelRenderer);

    }

    /**
     * Falls back to the default locale when loc is null. The number format is limited to exactly
     * two fraction digits.
     */
    private void updateResourceBundle(Locale loc)
    {
      //Resource Bundle for string localization
      if (loc != null)
      {
        rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", loc);
        m_numFormat = NumberFormat.getNumberInstance(loc);
      }
      else
      {
        rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
        m_numFormat = NumberFormat.getNumberInstance();
      }

      m_numFormat.setMinimumFractionDigits(2);
      m_numFormat.setMaximumFractionDigits(2);
    }

    /**
     * The editor uses LineWidthWithBlank, whose empty selection becomes null through
     * ComboBoxCellEditor, and the renderer shows icons recolored black. The column is fixed at 80
     * pixels.
     */
    private void _setupLineWidthColumn(int col)
    {
      m_lineCol = col;
      LineWidth lw = new LineWidthWithBlank(this);
      lw.setCellColor(Color.black);
      m_seriesline.setCellEditor(new ComboBoxCellEditor(this, lw));
      LineWidthRenderer renderer = new LineWidthRenderer(this, true);
      m_seriesline.setCellRenderer(renderer);
      m_seriesline.setPreferredWidth(80);
      m_seriesline.setMinWidth(m_seriesline.getPreferredWidth());
      m_seriesline.setMaxWidth(m_seriesline.getPreferredWidth());
      m_seriesline.setResizable(false);
    }

    /**
     * Two choosers are built. button edits series rows and uses a palette set earlier. autoColor
     * allows an Automatic choice and edits row 0 through defaultColorEditor, which
     * SeriesJTable.getCellEditor returns for that cell.
     */
    private void _setupColorColumn(int col)
    {
      m_colorCol = col;
      button = new ColorChoice();
      if(m_bColorPaletteSet)
        button.setColorPalette(m_colorPalette);
      colorEditor = new ColorEditor(this, button);
      m_color.setCellEditor(colorEditor);
      //auto defaults to red
      autoColor = new ColorChoice();
      autoColor.setAutomaticAllowed(true);
      autoColor.setAutomaticSelected(false);
      autoColor.setSelectedColor(Color.red);
      defaultColorEditor = new Series.ColorEditor(this, autoColor);
      colorRenderer = new ColorRenderer(this, true);
      m_color.setCellRenderer(colorRenderer);
      // The width fits the wider of the header and the Auto text, plus 10 pixels, because row 0
      // may display Auto.
      int m_colorWidth = Math.max(getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[m_colorCol]), getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_auto));

      m_color.setPreferredWidth(m_colorWidth + 10);
      m_color.setMinWidth(m_color.getPreferredWidth());
      m_color.setMaxWidth(m_color.getPreferredWidth());
      m_color.setResizable(false);
    }

    private void _setupMarkerShapeColumn(int col)
    {
      m_markerShapeCol = col;

      // markers edits series rows; defaultMarkers edits row 0 and also offers -1 (Auto). Items are
      // string codes that MarkerShapeEditor turns into icons or text.
      markers = new LightCombo(this);
      LightCombo defaultMarkers = new LightCombo(this);
      defaultMarkers.addItem(new Integer(-1).toString());

      for (int i = 0; i < MAX_COL; i++)
      {
        // Shape 0 (None) is left out of both lists for dot-type graphs unless some series already
        // uses None.
        if (i == 0 && !m_isMSNone && _isDotType())
          continue;

        markers.addItem(new Integer(i).toString());
        defaultMarkers.addItem(new Integer(i).toString());
      }
      // Cleared after use so a later rebuild starts from the value _initialize finds.
      m_isMSNone = false;

      MarkerShapeEditor mse = new MarkerShapeEditor(this);
      MarkerShapeEditor dmse = new MarkerShapeEditor(this);
      markers.setRenderer(mse);
      defaultMarkers.setRenderer(dmse);
      defaultMarkerCellEditor = new ComboBoxCellEditor(this, defaultMarkers);
      m_marker.setCellEditor(new ComboBoxCellEditor(this, markers));
      m_marker.setHeaderRenderer(new MarkerShapeHeaderRenderer(this));
      m_marker.setCellRenderer(new MarkerShapeRenderer(this, true));
      int m_markerWidth = Math.max(getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[m_markerShapeCol]), getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_auto));

      m_marker.setPreferredWidth(m_markerWidth + 10);
      m_marker.setMinWidth(m_marker.getPreferredWidth());
      m_marker.setMaxWidth(m_marker.getPreferredWidth());
      m_marker.setResizable(false);

    }

    /**
     * Series rows choose bar, line or area, and row 0's combo adds Auto at index 0. The column
     * width fits the widest of the header and the three choices, plus 10 pixels.
     */
    private void _setupMarkerTypeColumn(int col)
    {
      m_markerTypeCol = col;
      String[] lc = { rBundle.getString("SeriesBar"), rBundle.getString("SeriesLine"), rBundle
        .getString("SeriesArea")};
      int fw2 = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[m_markerTypeCol]);
      for (int i = 0; i < lc.length; i++)
      {
        int fwi = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(lc[i]);
        if (fwi > fw2)
          fw2 = fwi;
      }
      fw2 += 10;
      type = new LightCombo(this, lc);
      defaultType = new LightCombo(this, lc);
      defaultType.insertItemAt(m_auto, 0);
      defaultMarkerTypeEditor = new ComboBoxCellEditor(this, defaultType);
      m_type.setCellEditor(new ComboBoxCellEditor(this, type));
      typeLabelRenderer = new LabelRenderer();
      m_type.setCellRenderer(typeLabelRenderer);

      m_type.setPreferredWidth(fw2);
      m_type.setMinWidth(m_type.getPreferredWidth());
      m_type.setMaxWidth(m_type.getPreferredWidth());
      m_type.setResizable(false);

    }

    /**
     * m_y1 and m_y2 are built in _initialize, so this must run after it. As in the graph-as
     * column, row 0's combo adds Auto at index 0.
     */
    private void _setupAssignToY2Column(int col)
    {
      m_yAxisCol = col;
      String[] ylist = { m_y1, m_y2 };
      int fw1 = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[m_yAxisCol]);
      for (int i = 0; i < ylist.length; i++)
      {
        int fwi = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(ylist[i]);
        if (fwi > fw1)
          fw1 = fwi;
      }
      fw1 += 10;
      yAxis = new LightCombo(this, ylist);
      defaultYAxis = new LightCombo(this, ylist);
      defaultYAxis.insertItemAt(m_auto, 0);
      defaultYAxisEditor = new ComboBoxCellEditor(this, defaultYAxis);
      m_yAxis.setCellEditor(new ComboBoxCellEditor(this, yAxis));
      yAxisLabelRenderer = new LabelRenderer();
      m_yAxis.setCellRenderer(yAxisLabelRenderer);
      m_yAxis.setPreferredWidth(fw1);
      m_yAxis.setMinWidth(m_yAxis.getPreferredWidth());
      m_yAxis.setMaxWidth(m_yAxis.getPreferredWidth());
      m_yAxis.setResizable(false);
    }

    /**
     * The fitline column has no separate row 0 editor, so row 0 offers the same four choices and
     * no Auto.
     */
    private void _setupFitlineColumn(int col)
    {

      m_fitlineCol = col;
      String[] fl = {
        rBundle.getString("None"),
        rBundle.getString("Linear"),
        rBundle.getString("Logarithmic"),
        rBundle.getString("Exponential")};
      int fw3 = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[m_fitlineCol]);
      for (int i = 0; i < fl.length; i++)
      {
        int fwi = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(fl[i]);
        if (fwi > fw3)
          fw3 = fwi;
      }
      fw3 += 10;

      fitline = new LightCombo(this, fl);
      m_fitline.setCellEditor(new ComboBoxCellEditor(this, fitline));
      fitlineLabelRenderer = new LabelRenderer();
      m_fitline.setCellRenderer(fitlineLabelRenderer);

      m_fitline.setPreferredWidth(fw3);
      m_fitline.setMinWidth(m_fitline.getPreferredWidth());
      m_fitline.setMaxWidth(m_fitline.getPreferredWidth());
      m_fitline.setResizable(false);

    }

    private ImageIcon _getImageIcon(String filename)
    {
        return new ImageIcon (ImageUtils.getImageResource(Series.class, filename));
    }

    private boolean _isPie()
    {
      if (m_graphType >= 55 && m_graphType <= 60 || m_graphType >= 93 && m_graphType <= 94)
        return true;
      else
        return false;
    }

    /**
     * False for graph types 0 to 14, 70 to 84 and Pareto; the table then has no All Series row and
     * every row is a series. tableChanged, getCellEditor, both cell editors, initAll and apply
     * check it before treating row 0 as the defaults row.
     */
    private boolean _isAllSeriesSupported()
    {
      if ((m_graphType >= 0 && m_graphType <= 14) ||
          m_graphType == Graph.PARETO ||
          (m_graphType >= 70 && m_graphType <= 84))
        return false;
      else
        return true;
    }

    /**
     * Marker shapes apply to graph types 41 to 47 and 61 to 69, to Pareto, and to any combination
     * type.
     */
    private boolean _isMarkerSupported()
    {
      if ((m_graphType >= 41 && m_graphType <= 47) ||
          (m_graphType >= 61 && m_graphType <= 64) ||
          (m_graphType >= 67 && m_graphType <= 69) ||
          (m_graphType >= 65 && m_graphType <= 66) ||
          m_graphType == Graph.PARETO ||
          m_graph.getGraphTypeConverter().isCombinationType()
         )
        return true;
      else
        return false;
    }

    /**
     * True when the depth radius is 0 and the type is either 41 to 47 but not a point type, or a
     * combination type. Also true for types 67 to 69 at any depth, and for Pareto when the depth
     * radius is 0.
     */
    private boolean _isLineSupported()
    {
      if (((m_graphType >= 41 && m_graphType <= 47 &&
            !m_graph.getGraphTypeConverter().isPointType()) ||
           m_graph.getGraphTypeConverter().isCombinationType()) &&
          m_graph.getDepthRadius() == 0 ||
          (m_graphType >= 67 && m_graphType <= 69 ||
           m_graphType == Graph.PARETO && m_graph.getDepthRadius() == 0)
         )
        return true;
      else
        return false;
    }
     /**
      * True only for the listed graph types, which get a Y axis column.
      */
     private boolean _isDualY()
    {
      boolean bTmp = false;

      switch (m_graphType)
      {
        case 19:
        case 20:
        case 21:
        case 22:
        case 26:
        case 27:
        case 28:
        case 29:
        case 33:
        case 34:
        case 38:
        case 39:
        case 43:
        case 44:
        case 45:
        case 46:
        case 50:
        case 51:
        case 52:
        case 53:
        case 62:
        case 64:
        case 66:
        case 69:
        case 74:
        case 75:
        case 77:
        case 78:
        case 80:
        case 81:
        case 91:
        case 92:
        case 102:
          bTmp = true;
          break;

        default:
          break;
      }

      return bTmp;
    }

    /**
     * Starts true and turns false for each listed graph type, so any type not listed gets a
     * fitline column.
     */
    private boolean _isFitlineSupported()
    {
      boolean bTmp = true;
      switch (m_graphType)
      {
        case 0:
        case 4:
        case 6:
        case 7:
        case 18:
        case 20:
        case 22:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
        case 32:
        case 34:
        case 35:
        case 42:
        case 44:
        case 46:
        case 47:
        case 55:
        case 56:
        case 57:
        case 58:
        case 65:
        case 66:
        case 67:
        case 69:
        case 70:
        case 71:
        case 74:
        case 75:
        case 76:
        case 77:
        case 78:
        case 80:
        case 81:
        case 88:
        case 93:
        case 94:
        case 102:
          bTmp = false;
          break;

        default:
          break;
      }
      return bTmp;
    }

    private void _initialize()
    {
        // Icon order matches marker shape codes 1 to 6, so code t uses m_icons[t - 1].
        m_auto = rBundle.getString("Auto");
        m_icons = new ImageIcon[]
        {
            _getImageIcon("images/Square.gif"),
            _getImageIcon("images/Circle.gif"),
            _getImageIcon("images/Diamond.gif"),
            _getImageIcon("images/Plus.gif"),
            _getImageIcon("images/TriangleDown.gif"),
            _getImageIcon("images/TriangleUp.gif")
        };
        // If the edge lookup throws, m_seriesCount keeps its earlier value (0 on the first build).
        try
        {
            if (m_graph.getGraphType() != Graph.PARETO)
            {
                if (m_graph.isDataRowShownAsASeries())
                    m_seriesCount = m_graph.getRowCount();
                else
                    m_seriesCount = m_graph.getColumnCount();
                if (m_seriesCount > m_graph.getSeriesObjectCount())
                    m_seriesCount = m_graph.getSeriesObjectCount();
            }
            else
            {
                m_seriesCount = 2;
            }
        }
        catch(EdgeOutOfRangeException e) {}
        // n is 1 when row 0 is the All Series row, which shifts series i to row i + n in every
        // array below.
        int n = 0;
        if (_isAllSeriesSupported())
            n++;
        m_seriesList = new String[m_seriesCount + n];

        if (m_graph.getGraphType() != Graph.PARETO)
        {
            // When n is 0, the loop below replaces this text with the first series label.
            m_seriesList[0] = new String(rBundle.getString("All Series"));
            try
            {
                if (m_graph.isDataRowShownAsASeries())
                {
                    for (int i = 0; i < m_seriesCount; i++)
                    {
                        // The slice label edge follows the same isDataRowShownAsASeries choice
                        // that chose the count.
                        m_seriesList[i + n] = (String)m_graph.getDataAccessSliceLabel(1, i, "longName");
                    }
                }
                else
                {
                    for (int i = 0; i < m_seriesCount; i++)
                    {
                        m_seriesList[i + n] = (String)m_graph.getDataAccessSliceLabel(0, i, "longName");
                    }
                }
            }
            catch(EdgeOutOfRangeException e) {}
            catch(SliceOutOfRangeException e) {}
        }
        else
        {
            m_seriesList[0] = rBundle.getString("Bar");
            m_seriesList[1] = rBundle.getString("Line");
        }
        // Every per-row array has one slot per table row. Slot 0 holds graph defaults only in the
        // All Series layout.
        m_assignToY2 = new int[m_seriesCount + n];
        m_lineWidth = new Integer[m_seriesCount + n];
        m_markerType = new Integer[m_seriesCount + n];
        m_markerShape = new Integer[m_seriesCount + n];
        m_seriesColor = new Color[m_seriesCount + n];
        m_fitlineType = new Integer[m_seriesCount + n];
        try
        {
            if (m_graph.getGraphType() != Graph.PARETO)
            {
                if (_isAllSeriesSupported())
                {
                   m_markerType[0] = new Integer(m_graph.getUISeries().getDefaultMarkerType());
                   m_lineWidth[0] = new Integer(m_graph.getUISeries().getDefaultLineWidth());
                   m_assignToY2[0] = m_graph.getUISeries().getDefaultAssignedToY2();
                   m_markerShape[0] = new Integer(m_graph.getUISeries().getDefaultMarkerShape());
                   m_seriesColor[0] = m_graph.getUISeries().getDefaultColor();
                   m_fitlineType[0] = new Integer(m_graph.getUISeries().getDefaultFitlineType());
                }

                for (int i = 0; i < m_seriesCount; i++)
                {
                    if (m_markerTypeColumn)
                     {
                        // A series marker type of 0 is shown as bar (1), so only row 0 can display
                        // Auto in the graph-as column.
                        int t = m_graph.getUISeries().getMarkerType(i);
                        if (t == 0)
                           t = 1;
                        m_markerType[i + n] = new Integer(t);
                    }
                    if (m_lineColumn)
                        m_lineWidth[i + n] = new Integer(m_graph.getUISeries().getLineWidth(i));
                    if (m_yAxisColumn)
                    {
                        if (m_graph.getUISeries().isAssignedToY2(i))
                            m_assignToY2[i + n] = 1;
                        else
                            m_assignToY2[i + n] = 0;
                    }
                    if (m_markerShapeColumn)
                    {
                        int markerShape = m_graph.getUISeries().getMarkerShape(i);
                        if (markerShape == 0) 
                            m_isMSNone = true;

                        m_markerShape[i + n] = new Integer(markerShape);
                    }
                    if (m_colorColumn)
                    {
                        m_seriesColor[i + n] = m_graph.getUISeries().getColor(i);

                    }
                    if (m_fitlineColumn)
                    {
                        m_fitlineType[i + n] = new Integer(m_graph.getUISeries().getFitlineType(i));
                    }
                }
                m_isPareto = false;
            }
            else
            {
                // Pareto layout: row 0 is the bar series with no marker, width 0 and Y1; row 1 is
                // the Pareto line on Y2 with its own color, width and marker.
                m_markerShape[0] = new Integer(0);
                m_markerShape[1] = new Integer(m_graph.getParetoLine().getMarkerShape());
                m_seriesColor[0] = m_graph.getUISeries().getColor(0);
                m_seriesColor[1] = m_graph.getParetoLine().getColor();
                m_lineWidth[0] = new Integer(0);
                m_lineWidth[1] = new Integer(m_graph.getParetoLine().getWidth());
                m_assignToY2[0] = 0;
                m_assignToY2[1] = 1;
                m_isPareto = true;
            }

        }
        catch(SeriesOutOfRangeException e) {}
        // Each column flag combines the constructor switch with the graph-type check; the color
        // column has no type check.
        if (m_lineColumn)
            m_isLine = _isLineSupported();
        else m_isLine = false;
        if (m_markerShapeColumn)
            m_isMarker = _isMarkerSupported();
        else m_isMarker = false;
        if (m_yAxisColumn)
            m_isDualY = _isDualY();
        else m_isDualY = false;
        if (m_markerTypeColumn)
            m_isCombination = m_graph.getGraphTypeConverter().isCombinationType();
        else m_isCombination = false;
        if (m_fitlineColumn)
            m_isFitline = _isFitlineSupported();
        else m_isFitline = false;

        //if data is ready, initialize all important parameters.

        int column = 1;
        // The column count covers the item column plus each column present. m_names, m_data,
        // m_dataChanged and m_previousData are sized from it.
        int c = 0;
        if (m_colorColumn)
            column++;
        if (m_isLine)
            column++;
        if (m_isMarker)
            column++;
        if (m_isDualY)
            column++;
        if (m_isCombination)
            column++;
        if (m_isFitline)
            column++;
        m_numUsedCols = column;

        m_names = new String[column];
        m_names[0] = rBundle.getString("Item");
        m_data = new Object[m_seriesList.length][column];
        m_dataChanged = new boolean[m_seriesList.length][column];
        m_previousData = new Object[column];
        for (int i = 0; i < m_seriesList.length; i++)
            m_data[i][c] = m_seriesList[i];
        c++;
        if (m_colorColumn)
        {
            m_names[c] = rBundle.getString("Color");
            for (int i = 0; i < m_seriesColor.length; i++)
                m_data[i][c] = m_seriesColor[i];
            c++;
        }
        if (m_isLine)
        {
            m_names[c] = rBundle.getString("SeriesLine");
            for (int i = 0; i < m_lineWidth.length; i++)
                m_data[i][c] = m_lineWidth[i];
            c++;
        }
        if (m_isMarker)
        {
            m_names[c] = rBundle.getString("Marker");
            for (int i = 0; i < m_markerShape.length; i++)
                m_data[i][c] = m_markerShape[i];
            c++;
        }
        if (m_isDualY)
        {
            m_names[c] = rBundle.getString("Y-Axis");
            int sepChar;
            if (((DecimalFormat)m_numFormat).getDecimalFormatSymbols().getDecimalSeparator() == ',')
                sepChar = 59;
            else
                sepChar = 44;

            // Each Y axis label carries its axis title in parentheses when the title is non-empty
            // and visible, e.g. Y1(Sales).
            if (!m_graph.getUIY1Title().getText().equals("") && m_graph.getUIY1Title().isVisible())
                m_y1 = rBundle.getString("Y1") + "(" + m_graph.getUIY1Title().getText() + ")";
            else
                m_y1 = rBundle.getString("Y1");
            if (!m_graph.getUIY2Title().getText().equals("") && m_graph.getUIY2Title().isVisible())
                m_y2 = rBundle.getString("Y2") + "(" + m_graph.getUIY2Title().getText() + ")";
            else
                m_y2 = rBundle.getString("Y2");

            // Values 1 and 0 show Y2 and Y1. Anything else, such as a default of 2 written by
            // apply for Auto, shows Auto.
            for (int i = 0; i < m_assignToY2.length; i++)
                if (m_assignToY2[i] == 1)
                    m_data[i][c] = m_y2;
                else if (m_assignToY2[i] == 0)
                    m_data[i][c] = m_y1;
                else
                    m_data[i][c] = m_auto;
            c++;
        }
        if (m_isCombination)
        {
            m_names[c] = rBundle.getString("Graph As");
            // Code 0 shows Auto; a code outside 0 to 3 leaves the cell null.
            for (int i = 0, len = m_markerType.length; i < len; i++)
            {
                switch (m_markerType[i].intValue())
                {
                    case 0:
                        m_data[i][c] = m_auto;
                        break;
                    case 1:
                        m_data[i][c] = rBundle.getString("SeriesBar");
                        break;
                    case 2:
                        m_data[i][c] = rBundle.getString("SeriesLine");
                        break;
                    case 3:
                        m_data[i][c] = rBundle.getString("SeriesArea");
                        break;
                    default: 
                }
            }
            c++;
        }
        if (m_isFitline)
        {
            m_names[c] = rBundle.getString("Fitline");
            // Codes other than 0, 1, 5 and 8 leave the cell null.
            for (int i = 0, len = m_fitlineType.length; i < len; i++)
                switch (m_fitlineType[i].intValue())
                {
                    case 0:
                        m_data[i][c] = rBundle.getString("None");
                        break;
                    case 1:
                        m_data[i][c] = rBundle.getString("Linear");
                        break;
                    case 5:
                        m_data[i][c] = rBundle.getString("Logarithmic");
                        break;
                    case 8:
                        m_data[i][c] = rBundle.getString("Exponential");
                        break;
                    default: 
                }
        }

    }

    /**
     * Dot types are 41 to 54 without a displayed data line, 61 to 66, and 89 to 92. For them the
     * None marker is omitted unless a series already uses it.
     */
    private boolean _isDotType()
    {
      if (m_graphType > 40 && m_graphType < 55 && !m_graph.isLineDataLineDisplayed() ||
          m_graphType > 88 && m_graphType < 93 ||
          m_graphType > 60 && m_graphType < 65 ||
          m_graphType > 64 && m_graphType < 67)
        return true;
      else
        return false;
    }

    // Recolors the marker color of the image to black
    private Icon _getColorIcon(Image image)
    {
      // Each call resets the filter to black and builds a new filtered image from the resource.
      _filter.setColor();
      Image filtered = _createFilteredImage(image, _filter);
      return new ImageIcon(filtered);
    }

    private static Image _createFilteredImage(Image image, ImageFilter filter)
    {
      FilteredImageSource source = new FilteredImageSource(image.getSource(), filter);
      return Toolkit.getDefaultToolkit().createImage(source);
    }

    /**
     * Compare the values of all series in a column.
     * Returns 1 if all series have the same value, -1 if they hold the
     * automatic defaults and 0 otherwise.
     */
    private int _areSeriesSameValueOrAuto(int col)
    {
      // Decides what row 0 should show for a column; table row i + 1 holds series i. If the user
      // changed row 0 of this column, only the m_seriesCount table rows are checked. Otherwise all
      // getSeriesObjectCount series are checked, with those past the table read from the graph's
      // UI series.
      int result = 1;
      if (m_seriesCount == 0)
        return result;
      int count = m_dataChanged[0][col] ? m_seriesCount : m_graph.getSeriesObjectCount();
      try
      {
        // Color: a first pass compares neighbours, and only if they differ does a second pass test
        // series i against default color i % 30. Example: three series holding default colors 0, 1
        // and 2 differ from each other but match the cycle, giving -1.
        if (col == m_colorCol)
        {
          Color prev = (Color)m_table.getValueAt(1, m_colorCol);
          for (int i = 0; i < count - 1; i++)
          {
            Color cur;
            if (i + 1 < m_seriesCount)
              cur = (Color)m_table.getValueAt(i + 2, m_colorCol);
            else
              cur = m_graph.getUISeries().getColor(i + 1);
            if (prev != cur)
            {
              result = 0;
              break;
            }
            prev = cur;
          }
          if (result == 0)
          {
            int i;
            for (i = 0; i < count; i++)
            {
              Color cur;
              if (i < m_seriesCount)
                cur = (Color)m_table.getValueAt(i + 1, m_colorCol);
              else
                cur = m_graph.getUISeries().getColor(i);
              if (cur.getRGB() != GraphDefaultValues.getDefaultSeriesColor()[i % 30])
                break;
            }
            if (i == count)
              result = -1;
            return result;
          }
          return result;
        }
        // Line width has no automatic pattern, so the result is 1 or 0.
        if (col == m_lineCol)
        {
          int prev = new Integer(m_table.getValueAt(1, m_lineCol).toString()).intValue();
          for (int i = 0; i < count - 1; i++)
          {
            int cur;
            if (i + 1 < m_seriesCount)
              cur = new Integer(m_table.getValueAt(i + 2, m_lineCol).toString()).intValue();
            else
              cur = m_graph.getUISeries().getLineWidth(i + 1);
            if (prev != cur)
              return 0;
            prev = cur;
          }
          return result;
        }
        // Graph-as type: mixed values give -1 only if series i follows the bar, line, area cycle
        // at i % 3, e.g. four series set to bar, line, area, bar.
        if (col == m_markerTypeCol)
        {
          int prev = _getMarkerType(m_table.getValueAt(1, m_markerTypeCol).toString());
          for (int i = 0; i < count - 1; i++)
          {
            int cur;
            if (i + 1 < m_seriesCount)
              cur = _getMarkerType(m_table.getValueAt(i + 2, m_markerTypeCol).toString());
            else
              cur = m_graph.getUISeries().getMarkerType(i + 1);
            if (prev != cur)
            {
              result = 0;
              break;
            }
            prev = cur;
          }
          if (result == 0)
          {
            int i;
            for (i = 0; i < count; i++)
            {
              int cur;
              if (i < m_seriesCount)
                cur = _getMarkerType(m_table.getValueAt(i + 1, m_markerTypeCol).toString());
              else
                cur = m_graph.getUISeries().getMarkerType(i);
              if (cur != markerTypes[i % 3])
                break;
            }
            if (i == count)
              result = -1;
            return result;
          }
          return result;
        }
        // Marker shape runs the default check even when all series agree, against the default
        // shape list at i % 6. So a single series holding the first default shape yields -1 rather
        // than 1.
        if (col == m_markerShapeCol)
        {
          int prev = new Integer(m_table.getValueAt(1, m_markerShapeCol).toString()).intValue();
          for (int i = 0; i < count - 1; i++)
          {
            int cur;
            if (i + 1 < m_seriesCount)
              cur = new Integer(m_table.getValueAt(i + 2, m_markerShapeCol).toString()).intValue();
            else
              cur = m_graph.getUISeries().getMarkerShape(i + 1);
            if (prev != cur)
            {
              result = 0;
              break;
            }
            prev = cur;
          }
          int i;
          for (i = 0; i < count; i++)
          {
            int cur;
            if (i < m_seriesCount)
              cur = new Integer(m_table.getValueAt(i + 1, m_markerShapeCol).toString()).intValue();
            else
              cur = m_graph.getUISeries().getMarkerShape(i);
            if (cur != GraphDefaultValues.getDefaultSeriesMarkerShape()[i % 6])
              break;
          }
          if (i == count)
            result = -1;
          return result;
        }
        // Fitline, like line width, returns only 1 or 0.
        if (col == m_fitlineCol)
        {
          int prev = _getFitlineType(m_table.getValueAt(1, m_fitlineCol).toString());
          for (int i = 0; i < count - 1; i++)
          {
            int cur;
            if (i + 1 < m_seriesCount)
              cur = _getFitlineType(m_table.getValueAt(i + 2, m_fitlineCol).toString());
            else
              cur = m_graph.getUISeries().getFitlineType(i + 1);
            if (prev != cur)
              return 0;
            prev = cur;
          }
          return result;
        }
        // Y axis compares Y2 membership. As with marker shape, the automatic test always runs and,
        // when it passes, overrides an agreeing result.
        if (col == m_yAxisCol)
        {
          boolean prev = m_table.getValueAt(1, m_yAxisCol).toString().equals(m_y2);
          for (int i = 0; i < count - 1; i++)
          {
            boolean cur;
            if (i + 1 < m_seriesCount)
              cur = m_table.getValueAt(i + 2, m_yAxisCol).toString().equals(m_y2);
            else
              cur = m_graph.getUISeries().isAssignedToY2(i + 1);
            if (prev != cur)
            {
              result = 0;
              break;
            }
            prev = cur;
          }
          // automatic means only the second series is on Y2
          int i;
          for (i = 0; i < count; i++)
          {
            boolean cur;
            if (i < m_seriesCount)
              cur = m_table.getValueAt(i + 1, m_yAxisCol).toString().equals(m_y2);
            else
              cur = m_graph.getUISeries().isAssignedToY2(i);
            if (i == 1 && !cur || i != 1 && cur)
              break;
          }
          if (i == count)
            result = -1;
          return result;
        }
      }
      catch(SeriesOutOfRangeException e) {}
      // A SeriesOutOfRangeException from the graph ends the check with the result reached so far.
      return result;
    }

    /**
     * RGB filter that swaps one key color for the color set by setColor and leaves every other
     * pixel unchanged.
     */
    private class Filter extends RGBImageFilter
{
    private int _color;
    private final int _sCOLOR;
    
    public Filter()
    {
        // The key is the RGB of Color(255, 0, 255). canFilterIndexColorModel lets the filter
        // rewrite an indexed image's palette instead of each pixel, which works because filterRGB
        // ignores x and y.
        _sCOLOR = new Color(255, 0, 255).getRGB();
        canFilterIndexColorModel = true;
    }

    public void setColor()
    {
        Color newColor = Color.black;
        _color = newColor == null ? 0 : newColor.getRGB();
    }

    public int filterRGB(int x, int y, int srgb)
    {
        if (srgb == _sCOLOR)
            return _color;
        return srgb;
    }

}

    //Combo box that handles the enter key
    static class LightCombo extends JComboBox
    {
        /**
         * Combo box used as a cell editor. enterAction is registered in _init and removed by
         * cleanUp.
         */
        private ActionListener enterAction;
        private final Series series;

        public LightCombo(Series series)
        {
            super();
            this.series = series;
            _init();
        }

        public LightCombo(Series series, String[] data)
        {
            super(data);
            this.series = series;
            _init();
        }

        /**
         * An empty selection is reported as an empty string instead of null, which
         * ComboBoxCellEditor then turns into a null cell value.
         */
        public Object getSelectedItem()
        {
            if (getSelectedIndex() == -1)
                return "";
            else
                return super.getSelectedItem();
        }

        private void _init()
        {
            // Requests the lightweight keyboard navigation mode through a client property, and
            // binds Enter while the combo or a child of it has focus.
            putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
            //define an enter key action
            //it needs to be cleaned up when the combo box is removed.
            enterAction = new ActionListener()
                       {
                          public void actionPerformed(ActionEvent e)
                          {
                            KeyEvent ke = (KeyEvent)e.getSource();
                            processKeyEvent(ke);  
                            ke.consume();
                          }
                       };

            registerKeyboardAction( enterAction,
                                    KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                                    WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );
        }
        
        public void cleanUp()
        {
            //remove key events
            unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
            enterAction = null;            
        }

          /**
           * Records whether the popup was open before the key is handled, and swallows exceptions
           * from the default handling. On release of Enter or Space, if the popup was open both
           * before and after, the popup is closed and focus returns to the series table.
           */
          public void processKeyEvent(KeyEvent e)
          {
            boolean togglePopup = isPopupVisible();

          try
          {
            super.processKeyEvent(e);  
          }
          catch(Exception ex)
          {
          }

            if( (e.getKeyCode() == KeyEvent.VK_ENTER ||
               e.getKeyCode() == KeyEvent.VK_SPACE) &&
               e.getID() == KeyEvent.KEY_RELEASED)
            {
               if( togglePopup && isPopupVisible())
               {
                 //hide the popup
                 setPopupVisible(false);

                 series.m_table.requestFocus();
               }
            }
         }
    }

    /**
     * Table that decides which cells are editable and which editor each cell uses, and propagates
     * changes between row 0 and the series rows.
     */
    static protected class SeriesJTable extends JTable implements TableModelListener
    {
      private final Series series;

      public SeriesJTable(Series series, Object[][] p0, Object[] p1)
      {
        super(p0, p1);
        this.series = series;
        
        // Column reordering is disabled because the stored column indices assume the order built
        // in initAll.
        this.getTableHeader().setReorderingAllowed(false);
      }

      /**
       * Column 0, any column at or past m_numUsedCols, and the marker column while markers are
       * disabled are read-only. For Pareto graphs the Y axis column is also read-only, as are line
       * width and marker shape in row 0, the bar row.
       */
      public boolean isCellEditable(int row, int col)
      {
        //Item column is not editable
        if (col == 0)
          return false;
        else if (col > series.m_numUsedCols - 1)
          return false;
        else if (!series.m_showDataMarker && col == series.m_markerShapeCol)
          return false;
        else
          if (series.m_graph.getGraphType() == Graph.PARETO) 
            {
            if(col == 0 ||
                col == series.m_yAxisCol ||
                (row == 0 &&
                (col == series.m_lineCol ||
                 col == series.m_markerShapeCol)))
              return false;
            }

        return true;
      }

      public TableCellEditor getCellEditor(int row, int column) 
      {
        // Without an All Series row every cell uses its column's editor. Otherwise row 0 of the
        // marker shape, graph-as, color and Y axis columns gets the editor that offers Auto, while
        // line width and fitline use the column editor in row 0 as well.
        if(!series._isAllSeriesSupported())
          return super.getCellEditor(row, column);
        
        if (column == series.m_markerShapeCol && row == 0) {
          return series.defaultMarkerCellEditor;
        }
        if (column == series.m_markerTypeCol && row == 0) {
          return series.defaultMarkerTypeEditor;
        }

        if (column == series.m_colorCol && row == 0) {
            return series.defaultColorEditor;
        }

        if (column == series.m_yAxisCol && row == 0) {
          return series.defaultYAxisEditor;
        }

        return super.getCellEditor(row, column);
      }


      public void tableChanged(TableModelEvent e) 
      {
        // The default handling runs first so the view matches the model before any values are
        // copied. Events spanning several rows or all columns are ignored.
        super.tableChanged(e);

        if( (e.getFirstRow() != e.getLastRow()) ||
          (e.getColumn() < 0) )
          return;

        if( !series._isAllSeriesSupported() )
          return;

        // Row 0 changed. When _flag2 is false, the write came from the series-row branch below and
        // is not copied back. An empty value means mixed and is not copied either.
        if (e.getFirstRow() == 0)
        {
            if( !series._flag2 )
            {
                return;
            }

            if (getValueAt(0, e.getColumn()) == "")
            {
                return;
            }
            // _flag is cleared during copying, so the series-row events fired by setValueAt only
            // mark their cells changed and then return.
            series.m_dataChanged[e.getFirstRow()][e.getColumn()] = true;
            series._flag = false;

            if (e.getColumn() == series.m_markerShapeCol)
            {
        series.m_defaultMarkerShape = getValueAt(0, series.m_markerShapeCol);
          // A concrete shape is copied to every series row. Auto (-1) gives row i the default
          // shape at (i - 1) % 6; for example, row 7 gets the first default shape.
          if (Integer.parseInt((String)getValueAt(0, series.m_markerShapeCol)) != -1)
          {
            for (int i=1;i < getRowCount(); i++)
            {
              setValueAt(getValueAt(0, series.m_markerShapeCol), i, series.m_markerShapeCol); 
              // Each setValueAt above fires tableChanged, which marks row i changed before
              // returning. The flag is reset here because the row 0 default covers that cell in
              // apply.
              series.m_dataChanged[i][series.m_markerShapeCol] = false;
            }
          }
          else
          {
            for (int i=1;i < getRowCount(); i++)
            {
              setValueAt(new Integer(GraphDefaultValues.getDefaultSeriesMarkerShape()[(i - 1) % 6]), i, series.m_markerShapeCol);
              series.m_dataChanged[i][series.m_markerShapeCol] = false;
            }
          }

            }
            else if (e.getColumn() == series.m_colorCol)
            {
        series.m_defaultColor = getValueAt(0, series.m_colorCol);
        // A chosen color is copied down. A null value with Automatic selected gives row i default
        // color (i - 1) % 30, so rows 1 and 31 share a color.
        if ((getValueAt(0, series.m_colorCol) instanceof Color))
        {
          for (int i=1;i < getRowCount(); i++)
          {
            setValueAt((Color)getValueAt(0, series.m_colorCol), i, series.m_colorCol);
            series.m_dataChanged[i][series.m_colorCol] = false;
          }
        }
            //update color for all series if auto is selected for series 0
        else if (series.autoColor.isAutomaticSelected())
            {
                for (int i = 1; i < getRowCount(); i++)
                {
                    setValueAt(new Color(GraphDefaultValues.getDefaultSeriesColor()[(i-1)%30]), i, series.m_colorCol);
                    series.m_dataChanged[i][series.m_colorCol] = false;
                }
            }
            }
            else if (e.getColumn() == series.m_markerTypeCol)
            {
        series.m_defaultMarkerType = getValueAt(0, series.m_markerTypeCol);
        // A concrete type is copied down. Auto gives rows 1, 2, 3 and 4 bar, line, area and bar.
        if (getValueAt(0, series.m_markerTypeCol) != series.m_auto)
        {
          for (int i=1;i < getRowCount(); i++)
          {
            setValueAt(getValueAt(0, series.m_markerTypeCol), i, series.m_markerTypeCol);
            series.m_dataChanged[i][series.m_markerTypeCol] = false;
          }
        }
        else
        {
          for (int i=1;i < getRowCount(); i++)
          {
            setValueAt(series._getMarkerTypeString(markerTypes[(i - 1) % 3]), i, series.m_markerTypeCol);
            series.m_dataChanged[i][series.m_markerTypeCol] = false;
          }
        }

            }
            else if (e.getColumn() == series.m_yAxisCol)
            {
        series.m_defaultYAxis = getValueAt(0, series.m_yAxisCol);
          // Auto puts the second series (row 2) on Y2 and every other row on Y1, the same pattern
          // _areSeriesSameValueOrAuto treats as automatic. Other values are copied down.
          if (getValueAt(0, series.m_yAxisCol) == series.m_auto)
          {
            for (int i=1;i < getRowCount(); i++)
            {
              if (i == 2)
                  {
                setValueAt(series.m_y2, i, series.m_yAxisCol);
                  }
              else
                  {
                setValueAt(series.m_y1, i, series.m_yAxisCol);
                  }
              series.m_dataChanged[i][series.m_yAxisCol] = false;
            }
          }
          else
          {
            for (int i=1;i < getRowCount(); i++)
            {
              setValueAt(getValueAt(0, series.m_yAxisCol), i, series.m_yAxisCol);
              series.m_dataChanged[i][series.m_yAxisCol] = false;
            }
          }

            } else if(e.getColumn() == series.m_lineCol) {
                    // Line width and fitline have no Auto entry, so their row 0 value is copied
                    // down as is.
                    for (int i=1;i < getRowCount(); i++)
          {
            setValueAt(getValueAt(0, series.m_lineCol), i, series.m_lineCol);
                series.m_dataChanged[i][series.m_lineCol] = false;
          }
                series.m_defaultLineWidth = getValueAt(0, series.m_lineCol);
            }else if(e.getColumn() == series.m_fitlineCol) {
                 for (int i=1;i < getRowCount(); i++)
          {
            setValueAt(getValueAt(0, series.m_fitlineCol), i, series.m_fitlineCol);
                series.m_dataChanged[i][series.m_fitlineCol] = false;
          }
                series.m_defaultFitline = getValueAt(0, series.m_fitlineCol);
            }
            series._flag = true;
        }
        else
        {
            if( !series._isAllSeriesSupported() )
            {
                return;
            }
            // Series row changed. The cell is marked user-changed even while row 0 is being
            // copied, which is why the copying loops reset it.
            series.m_dataChanged[e.getFirstRow()][e.getColumn()] = true;
            if (!series._flag)
            {
                return;
            }
            // _flag2 is cleared so the writes to row 0 below do not copy back into the series
            // rows.
            series._flag2 = false;

            int en = series._areSeriesSameValueOrAuto(e.getColumn());
            // Mixed values blank row 0 and take the row 0 color chooser out of Automatic.
            if(en == 0)
            {
        setValueAt("", 0, e.getColumn());

        //change autocolor status
        if(e.getColumn() == series.m_colorCol && series.autoColor.isAutomaticSelected())
        {
          series.autoColor.setAutomaticSelected(false);
        }

            }
            else if (en == -1)
        {
                 // When the series now follow the automatic pattern, row 0 is blanked only if the
                 // edited cell's text differs from the value it held when its editor opened.
                 if (!getValueAt(e.getFirstRow(), e.getColumn()).toString().equals(series.m_previousData[e.getColumn()].toString()))
         {
            setValueAt("", 0, e.getColumn());
            if (e.getColumn() == series.m_colorCol)
                series.autoColor.setAutomaticSelected(false);
        }
      }
            else
            {
                // All series agree. If they agree on the remembered row 0 default, that default is
                // written back to row 0 and marked changed. Example: default width 2 with row 0
                // blank; setting the last differing series to 2 shows 2 in row 0 again.
                if (e.getColumn() == series.m_colorCol)
                {
                    if (getValueAt(1, series.m_colorCol) == series.m_defaultColor)
                    {
                        setValueAt(series.m_defaultColor, 0, series.m_colorCol);
                        series.m_dataChanged[0][series.m_colorCol] = true;
                    }
                }
                else if (e.getColumn() == series.m_markerTypeCol)
                {
                    if (getValueAt(1, series.m_markerTypeCol).toString().equals(series.m_defaultMarkerType.toString()))
                    {
                        setValueAt(series.m_defaultMarkerType, 0, series.m_markerTypeCol);
                        series.m_dataChanged[0][series.m_markerTypeCol] = true;
                    }
                }
                else if (e.getColumn() == series.m_markerShapeCol )
                {
                    if (getValueAt(1, series.m_markerShapeCol).toString().equals(series.m_defaultMarkerShape.toString()))
                    {
                        setValueAt(series.m_defaultMarkerShape, 0, series.m_markerShapeCol);
                        series.m_dataChanged[0][series.m_markerShapeCol] = true;
                    }
                }
                else if (e.getColumn() == series.m_lineCol)
                {
                    if (getValueAt(1, series.m_lineCol).toString().equals(series.m_defaultLineWidth.toString()))
                    {
                        setValueAt(series.m_defaultLineWidth, 0, series.m_lineCol);
                        series.m_dataChanged[0][series.m_lineCol] = true;
                    }
                } else if(e.getColumn() == series.m_fitlineCol) {
                    if(getValueAt(1, series.m_fitlineCol).toString().equals(series.m_defaultFitline.toString())) {
                        setValueAt(series.m_defaultFitline, 0, series.m_fitlineCol);
                        series.m_dataChanged[0][series.m_fitlineCol] = true;
                    }
                } else if (e.getColumn() == series.m_yAxisCol)
            {
                if (getValueAt(1, series.m_yAxisCol).toString().equals(series.m_defaultYAxis.toString()))
                    {
                        setValueAt(series.m_defaultYAxis, 0, series.m_yAxisCol);
                        series.m_dataChanged[0][series.m_yAxisCol] = true;
                    }
            }
        }
        series._flag2 = true;

      }
    }

    protected void processKeyEvent(KeyEvent e)
    {
      // Tab on the last cell and Shift-Tab on the first cell pass focus to the next or previous
      // component through FocusManager instead of wrapping inside the table. Other keys and
      // positions get the default handling. When FocusManager is disabled, those two keys are
      // dropped.
      if(e.getKeyCode() == KeyEvent.VK_TAB &&
         e.getID() == KeyEvent.KEY_PRESSED &&
         !e.isControlDown())
         {
            int row = getSelectionModel().getAnchorSelectionIndex();
            int col = getColumnModel().getSelectionModel().getAnchorSelectionIndex();

            //move the focus out of the table if at the first or last cell
            if( col == getColumnCount()-1 && row == getRowCount()-1 && !e.isShiftDown())
            {
              if (FocusManager.isFocusManagerEnabled())
              {
                FocusManager.getCurrentManager().focusNextComponent(this);
                e.consume();
              }
              return;
            }
            else if (col == 0 && row == 0 && e.isShiftDown())
            {
              if (FocusManager.isFocusManagerEnabled())
              {
                FocusManager.getCurrentManager().focusPreviousComponent(this);
                e.consume();
              }
              return;
            }
          }

          super.processKeyEvent(e);
    }

  }

  /**
   * Combo-based cell editor whose delegate sets the combo's selected item and reports an empty or
   * null selection as null.
   */
  static class ComboBoxCellEditor extends DefaultCellEditor
  {
    final Series series;

    public ComboBoxCellEditor(Series series, JComboBox c)
    {
      super(c);
      this.series = series;

      // The default delegate is detached before its replacement is added, so a combo action stops
      // editing through only one delegate.
      c.removeActionListener(delegate);
      delegate = new DefaultCellEditor.EditorDelegate()
      {
        public void setValue(Object value)
        {
          ((JComboBox)editorComponent).setSelectedItem(value);
        }

        public Object getCellEditorValue()
        {
          if(((JComboBox)editorComponent).getSelectedItem() == null ||
            ((JComboBox)editorComponent).getSelectedItem().equals(""))
            return null;
          else
            return ((JComboBox)editorComponent).getSelectedItem();
        }
      };
      c.addActionListener(delegate);

    }

    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 int row, int column)
    {
      // For series rows in the All Series layout, the value at the moment editing starts is kept
      // in m_previousData for tableChanged.
      if(series._isAllSeriesSupported() && row != 0)
        series.m_previousData[column] = value; 

      delegate.setValue(value);
      return editorComponent;
    }
  }

  /**
   * Text renderer that paints white with black text and adds a 2-pixel black border to selected
   * cells.
   */
  private static class LabelRenderer extends DefaultTableCellRenderer
  {
    private LabelRenderer()
    {
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, int column)
    {
      JLabel label = (JLabel) super.getTableCellRendererComponent
          (table, value, isSelected, hasFocus, row, column);
      //
      //this makes the label area white all the time
      //
      label.setBackground(Color.white);
      label.setForeground(Color.black);
      //adornment for cell when selected
      if (isSelected) {
          setBorder(new LineBorder(Color.black, 2));
      }

      return label;

    }
  }

  /**
   * Paints a color cell. A Color fills the cell inside a table-colored margin and black outline.
   * null shows Auto when the row 0 chooser is Automatic, otherwise nothing. Any other value, such
   * as the empty string of a mixed row 0, shows a blank white cell. Selected cells get a 2-pixel
   * black border.
   */
  static class ColorRenderer extends JLabel implements TableCellRenderer {

      Border unselectedBorder;

      Border selectedBorder;

      boolean isBordered;

      private final Series series;

      public ColorRenderer(Series series, boolean isBordered) {
          this.series = series;
          unselectedBorder = null;
          selectedBorder = null;
          this.isBordered = true;
          this.isBordered = isBordered;
          this.setOpaque(true);
      }

      public Component getTableCellRendererComponent(JTable table, Object value,
              boolean isSelected, boolean hasFocus, int row, int column)
      {
          if (value == null)
          {
              // autoColor exists whenever this renderer does, since both are created in
              // _setupColorColumn.
              if (series.autoColor.isAutomaticSelected())
                  setText(series.m_auto);
              else
                  setText("");
              setBackground(Color.white);
              setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, table.getBackground()));
          }
          else
          {
              setText("");
              CompoundBorder compoundBorder = new CompoundBorder(
                      BorderFactory.createMatteBorder(2, 2, 2, 2,
                      table.getBackground()),
                      BorderFactory.createMatteBorder(1, 1, 1, 1,
                       Color.black));
              if (value instanceof Color)
              {
                  setBackground((Color)value);
                  setBorder(compoundBorder);
              }
              else
              {
                  setBackground(Color.white);
                  setBorder(null);
              }
          }

          if (isBordered)
          {
              if (isSelected)
              {
                  if (selectedBorder == null)
                  {
                      selectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2,
                              Color.black);
                  }
                  setBorder(selectedBorder);
              }
          }
          return this;
      }

      /**
       * Drops the cached borders; called from Series.cleanUp.
       */
      public void cleanUp()
      {
          setBorder(null);
          unselectedBorder = null;
          selectedBorder = null;
      }
  }

    /**
     * Paints a line width as a black-recolored icon from images/Line<n>.gif; 0 shows None and an
     * empty string a blank cell. The accessible name reads single pixel or n pixels.
     */
    static class LineWidthRenderer extends JLabel implements TableCellRenderer
    {
        Border unselectedBorder;
        Border selectedBorder;
        boolean isBordered;

        private final Series series;

        public LineWidthRenderer(Series series, boolean isBordered)
        {
            this.series = series;
            unselectedBorder = null;
            selectedBorder = null;
            this.isBordered = true;
            this.isBordered = isBordered;
            setBackground(Color.white);
            setOpaque(true);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
        {
            // The value is read from the table, not from the value argument.
            if (table.getValueAt(row, column) != null && table.getValueAt(row, column).toString() == "")
            {
                setText("");
                setIcon(null);
            }
            else
            {
                int n = new Integer(table.getValueAt(row, column).toString()).intValue();
                if (n == 0)
                {
                    setText(series.rBundle.getString("None"));
                    setIcon(null);
                }
                else
                {
                    setIcon(series._getColorIcon(ImageUtils.getImageResource(LineWidthRenderer.class, "images/Line"+n+".gif")));
                    if (n == 1)
                        this.getAccessibleContext().setAccessibleName(series.rBundle.getString("Single pixel"));
                    else
                      this.getAccessibleContext().setAccessibleName(
                      MessageFormat.format(series.rBundle.getString("pixels"),
                      new Integer[] {new Integer(n)}));
                }
                if(isBordered)
                  {
                    if (isSelected)
                    {
                      if (selectedBorder == null)
                           selectedBorder = BorderFactory.createMatteBorder(2,2,2,2,Color.black);
                      setBorder(selectedBorder);
                    }
                  else
                    {
                      if (unselectedBorder == null)
                           unselectedBorder = BorderFactory.createMatteBorder(2,2,2,2,table.getBackground());
                      setBorder(unselectedBorder);

                    }

                  }
                // A cell without focus ends up with a table-colored border, which replaces the
                // selected border.
                if(!hasFocus)
                {
                  setBorder(BorderFactory.createMatteBorder(2,2,2,2,table.getBackground()));
                }

            }
            return this;
        }
    }

    /**
     * Paints a marker shape code: -1 shows Auto, 0 shows None, and 1 to 6 show the icon m_icons[t
     * - 1] with the shape name as accessible name. The cell is greyed while markers are disabled.
     */
    static class MarkerShapeRenderer extends JLabel implements TableCellRenderer
    {
        Border unselectedBorder;
        Border selectedBorder;
        boolean isBordered;

        private final Series series;

        public MarkerShapeRenderer(Series series, boolean isBordered)
        {
            this.series = series;
            unselectedBorder = null;
            selectedBorder = null;
            this.isBordered = true;
            this.isBordered = isBordered;
            setBackground(Color.white);
            setOpaque(true);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
        {
            setEnabled(series.m_showDataMarker);
            if (value == null || (value == ""))
            {
              setText("");
              setIcon(null);
            }
            else
            {
              int t = new Integer(value.toString()).intValue();
              if (t == -1)
              {
                setText(series.m_auto);
                setIcon(null);
              }
              else
              {
                  if (t == 0)
                {
                    setText(series.rBundle.getString("None"));
                    setIcon(null);
                }
                else
                {
                    setText("");
                    setIcon(series.m_icons[t - 1]);
                    this.getAccessibleContext().setAccessibleName(series._getMarkerShape(t));
                }
              }
                if(isBordered)
                  {
                    if (isSelected)
                    {
                      if (selectedBorder == null) {
                           selectedBorder = BorderFactory.createMatteBorder(2,2,2,2,Color.black);
                          }
                      setBorder(selectedBorder);
                    }
                  else
                    {
                      if (unselectedBorder == null) {
                           unselectedBorder = BorderFactory.createMatteBorder(2,2,2,2,table.getBackground());
                          }
                      setBorder(unselectedBorder);

                    }

                  }
                if(!hasFocus)
                {
                  setBorder(BorderFactory.createMatteBorder(2,2,2,2,table.getBackground()));
                }

            }
            return this;
        }
    }

    /**
     * Line width combo that reports an empty selection as an empty string, like LightCombo.
     */
    private static class LineWidthWithBlank extends LineWidth
    {
        private final Series series;

        private LineWidthWithBlank(Series series)
        {
            this.series = series;
        }

        public Object getSelectedItem()
        {
            if (getSelectedIndex() == -1)
                return "";
            else
                return super.getSelectedItem();
        }
    }

  /**
   * Cell editor that shows a ColorChoice in place of DefaultCellEditor's check box and stops
   * editing as soon as a color is selected.
   */
  static class ColorEditor extends DefaultCellEditor implements PropertyChangeListener
  {
    Color currentColor;
    private final Series series;

    public ColorEditor(Series series, ColorChoice aColorChoice) {
        super(new JCheckBox());
        this.series = series;
        currentColor = null;
        editorComponent = aColorChoice;
        // A single click starts editing.
        setClickCountToStart(1);
        editorComponent.addPropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent aEvent)
    {
        if(aEvent.getPropertyName().equals("selectedColor"))
        {
            fireEditingStopped();
        }
    }

    /**
     * Captures the chooser's color before listeners read getCellEditorValue.
     */
    public void fireEditingStopped()
    {
        currentColor = ((ColorChoice)editorComponent).getSelectedColor();
        super.fireEditingStopped();
    }

    public Object getCellEditorValue()
    {
      return currentColor;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        // An empty string, the mixed row 0 value, is treated as no color.
        if((value != null) && (value.toString() == ""))
          value = null;

        if(series._isAllSeriesSupported() && row != 0)
          series.m_previousData[column] = value;

        ColorChoice editor = (ColorChoice) editorComponent;
        // Without a custom palette, a color missing from the palette is added to it and then
        // selected. With a custom palette, the closest palette color is selected instead.
        if (!series.m_bColorPaletteSet)
        {
          if(!ColorChoice.isColorInPalette(editor.getColorPalette(), (Color)value))
            editor.setColorPalette(FontButton.getNewColorPalette(editor.getColorPalette(), (Color)value, series.m_bColorPaletteSet));
          editor.setSelectedColor((Color)value);
        }
        else
        {
          editor.setSelectedColor(editor.getClosestColor((Color)value));
        }

        // Until a new color is picked, the editor reports the cell's original value.
        currentColor = (Color)value;

        return editorComponent;
    }

  }

  /**
   * Renders combo list entries, which are string codes: -1 shows Auto, 0 shows None, and 1 to 6
   * show icons. Each entry is fixed at 50 pixels wide.
   */
  static class MarkerShapeEditor extends JLabel implements ListCellRenderer
  {
    private final Series series;

    public MarkerShapeEditor(Series series)
    {
      this.series = series;
      setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
      if (isSelected)
      {
        setBackground(Color.blue);
      }
      else
      {
        setBackground(list.getBackground());
      }

      if (value == "")
      {
        setText("");
        setIcon(null);
      }
      else
      {
        if (value.equals("-1"))
        {
          setText(series.m_auto);
          setIcon(null);
          this.getAccessibleContext().setAccessibleName(series.m_auto);
        }
         else if (value.equals("0"))
        {
          setText(series.rBundle.getString("None"));
          setIcon(null);
          this.getAccessibleContext().setAccessibleName(series.rBundle.getString("None"));
        }
        else
        {
          String v = "";
          int n = new Integer((String)value).intValue();
          setText("");
          setIcon(series.m_icons[n - 1]);
          this.getAccessibleContext().setAccessibleName(series._getMarkerShape(n));

        }
      }
      this.setMinimumSize(new Dimension(50, this.getMinimumSize().height));
      this.setPreferredSize(new Dimension(50, this.getPreferredSize().height));
      this.setMaximumSize(new Dimension(50, this.getMaximumSize().height));
      return this;
    }
  }

  /**
   * Header renderer for the marker column. It copies border and alignment from the table header's
   * default renderer so it matches the other headers, and greys out while markers are disabled.
   */
  static class MarkerShapeHeaderRenderer extends DefaultTableCellRenderer
  {
       private final Series series;

       public MarkerShapeHeaderRenderer(Series series)
       {
          this.series = series;
          this.setOpaque(true);
      }

      public Component getTableCellRendererComponent(JTable table, Object value,
              boolean isSelected, boolean hasFocus, int row, int column)
      {
        JLabel cmp = (JLabel)super.getTableCellRendererComponent  (table,  value,  isSelected,
               hasFocus,  row,  column);
         //get the default renderer for the header, apply the setings from that renderer
         //to our renderer.
          cmp.setBorder(((JLabel)series.m_table.getTableHeader().getDefaultRenderer().
             getTableCellRendererComponent(table,  value,  isSelected, hasFocus,  row,  column)).getBorder());

          cmp.setHorizontalAlignment(((JLabel)series.m_table.getTableHeader().getDefaultRenderer().
              getTableCellRendererComponent(table,  value,  isSelected, hasFocus,  row,  column)).getHorizontalAlignment());

          cmp.setEnabled(series.m_showDataMarker);
          return cmp;
      }
  }


    /**
     * Write the edited series values back to the graph.
     */
    public void apply()
    {
        // Writes table values back through the graph's UI series. For each column, a user change
        // in row 0 sets the graph default. Series rows are written one by one only when there is
        // no All Series row or row 0 is blank (mixed), and then only for cells marked changed. A
        // SeriesOutOfRangeException stops the remaining writes.
        try
        {
            if (!m_isPareto)
            {
                boolean sup = _isAllSeriesSupported();

                // offset maps series i to table row i + offset.
                int offset = 0;
                if (sup)
                    offset = 1;
                if (sup && m_dataChanged[0][m_colorCol])
                    m_graph.getUISeries().setDefaultColor((Color)m_defaultColor);
                if (!sup || m_table.getValueAt(0, m_colorCol) != null && m_table.getValueAt(0, m_colorCol).toString() == "")
                {
                   for (int i = 0; i < m_seriesCount; i++)
                   {
                       if (m_dataChanged[i+offset][m_colorCol])
                          m_graph.getUISeries().setColor((Color)m_table.getValueAt(i + offset, m_colorCol), i);
                    }
                }
                if (m_isLine)
                {
                    if (sup && m_dataChanged[0][m_lineCol])
                        m_graph.getUISeries().setDefaultLineWidth(new Integer(m_defaultLineWidth.toString()));
                    if (!sup || m_table.getValueAt(0, m_lineCol).toString() == "")
                    {
                        for (int i=0; i < m_seriesCount; i++)
                        if(m_dataChanged[i+offset][m_lineCol])
                            m_graph.getUISeries().setLineWidth(new Integer(m_table.getValueAt(i + offset, m_lineCol).toString()), i);

                    }
                }
                if (m_isMarker)
                {
                    if (sup && m_dataChanged[0][m_markerShapeCol])
                    {
                        m_graph.getUISeries().setDefaultMarkerShape(Integer.parseInt(m_defaultMarkerShape.toString()));
                    }
                    if (!sup || m_table.getValueAt(0, m_markerShapeCol).toString() == "")
                    {
                        for (int i = 0; i < m_seriesCount; i++)
                        {
                            if(m_dataChanged[i + offset][m_markerShapeCol])
                                m_graph.getUISeries().setMarkerShape(Integer.parseInt(m_table.getValueAt(i + offset , m_markerShapeCol).toString()), i);
                        }
                    }
                }
                if (m_isDualY)
                {
                    if (sup && m_dataChanged[0][m_yAxisCol])
                    {
                        // The row 0 Y axis maps to a default code: Auto 2, Y1 0, Y2 1.
                        if (m_defaultYAxis.toString().equals(m_auto))
                        {
                           m_graph.getUISeries().setDefaultAssignedToY2(2);
                        }
                        else if (m_defaultYAxis.toString().equals(m_y1))
                        {
                           m_graph.getUISeries().setDefaultAssignedToY2(0);
                        }
                        else
                        {
                           m_graph.getUISeries().setDefaultAssignedToY2(1);
                        }
                    }
                    if (!sup || m_table.getValueAt(0, m_yAxisCol).toString() == "")
                    {
                        for (int i = 0; i < m_seriesCount; i++)
                        if(m_dataChanged[i + offset][m_yAxisCol])
                            if (m_table.getValueAt(i + offset, m_yAxisCol).toString().equals(m_y1))
                               m_graph.getUISeries().setAssignedToY2(false, i);
                            else
                               m_graph.getUISeries().setAssignedToY2(true, i);
                    }
                }
                if (m_isCombination) //Note: Only when graph type is combination type, we should enable this column
                {
                    String tt = m_table.getValueAt(0, m_markerTypeCol).toString();
                    if (sup && m_dataChanged[0][m_markerTypeCol])
                    {
                        // Auto sets default type 0 and also assigns bar, line and area in turn to
                        // every series object in the graph, not only to those in the table.
                        if (m_defaultMarkerType.toString() == m_auto)
                        {
                            m_graph.getUISeries().setDefaultMarkerType(0);
                           //set all marker types to bar, line or area circularly
                           for (int i = 0; i < m_graph.getSeriesObjectCount(); i++) {
                               m_graph.getUISeries().setMarkerType(markerTypes[i % 3], i);
                            }
                         }
                        else
                         {
                            m_graph.getUISeries().setDefaultMarkerType(_getMarkerType(m_defaultMarkerType.toString()));
                         }
                    }

                    if (!sup || tt == "")
                    {
                       for (int i = 0; i < m_seriesCount; i++)
                       {
                          if (m_dataChanged[i+offset][m_markerTypeCol])
                          {
                             String v = m_table.getValueAt(i + offset, m_markerTypeCol).toString();
                             m_graph.getUISeries().setMarkerType(_getMarkerType(v), i);
                          }
                       }
                    }
                }
                if (m_isFitline)
                {
                    if (sup && m_dataChanged[0][m_fitlineCol])
                    {
                        m_graph.getUISeries().setDefaultFitlineType(_getFitlineType(m_defaultFitline.toString()));
                    }
                    if (!sup || m_table.getValueAt(0, m_fitlineCol).toString() == "")
                    {
                        for (int i = 0; i < m_seriesCount; i++)
                        {
                            if(m_dataChanged[i+offset][m_fitlineCol])
                            {
                                String v = m_table.getValueAt(i + offset, m_fitlineCol).toString();
                                m_graph.getUISeries().setFitlineType(_getFitlineType(v), i);
                            }
                        }
                    }
                }

            }
            else
            {
                // Pareto: the row 0 color goes to series 0 and the row 1 color to the Pareto line,
                // both read from column 1. Width and shape come from row 1 when those columns
                // exist.
                m_graph.getUISeries().setColor((Color)m_table.getValueAt(0, 1), 0);
                m_graph.getParetoLine().setColor((Color) m_table.getValueAt(1, 1));
                if (m_lineCol != -1) {
                    m_graph.getParetoLine().setWidth(new Integer(m_table.getValueAt(1, m_lineCol).toString()));
                }
                if (m_markerShapeCol != -1) {
                    m_graph.getParetoLine().setMarkerShape(new Integer(m_table.getValueAt(1, m_markerShapeCol).toString()));
                }
            }
        }
        catch(SeriesOutOfRangeException exc) {}
    }

}
