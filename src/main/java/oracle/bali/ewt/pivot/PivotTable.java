package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTPivotTableUI;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.print.PrinterUtils;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.table.TableEditListener;
import oracle.bali.ewt.table.TableEvent;
import oracle.bali.ewt.table.TableResizeListener;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * The <code>PivotTable</code> class is for presenting data in a multiple-axis
 * format to simulate a 3-dimensional table. The grid component in the center
 * holds the actual data to be presented. The pivot headers on the left and
 * top allow a hierarchy of headers to be displayed for the data in the grid.
 * The label in the upper left corner can be used to display descriptive text
 * for the data presented in the grid, column pivot header, and row
 * pivot header. While by default the column pivot header displays header
 * information for the column axis on the top of the table, and the row pivot
 * header displays header information for the row axis and on the left of the
 * table, they may be swapped to obtain a reoriented view of the data.
 * <p>
 * To enable swapping by the user, a pivot listener may be added and
 * swapping allowed.
 *
 * @see javax.swing.UIManager#setLookAndFeel
 */
public class PivotTable
  extends ScrollableComponent
  implements Accessible
{
  /**
   * The ObjectProperty key for accessing the pivot table's raise flag.
   * Toggling this flag displays the table with a 3D effect.
   */
  public static final Object KEY_DRAW_RAISED =
                               "pivotTable.drawRaised";

  /**
   * The ObjectProperty key for specifying that the pivot table is to be
   * printed with a 3D effect.
   */
  public static final Object PRINT_RAISED =
                               "spreadTable.printRaised";

  /**
   * The ObjectProperty key for specifying that the pivot table's corner
   * component is to be printed.
   */
  public static final Object PRINT_CORNER_COMPONENT =
                               "pivotTable.printCorner";

  /**
   * The ObjectProperty key for specifying whether the pivot headers' data
   * values are to be duplicated on each page.
   */
  public static final Object DUPLICATE_COLUMN_PIVOT_HEADER =
                               "table.dupColHeaders";

  /**
   * The ObjectProperty key for specifying whether the pivot headers' data
   * values are to be duplicated on each page.
   */
  public static final Object DUPLICATE_ROW_PIVOT_HEADER =
                               "table.dupRowHeaders";

  /**
   * The ObjectProperty key for specifying whether the column headers are to
   * be displayed on each page.
   */
  public static final Object DISPLAY_COLUMN_SELECTORS =
                               "table.dispColHeaders";

  /**
   * The ObjectProperty key for specifying whether the row headers are to
   * be displayed on each page.
   */
  public static final Object DISPLAY_ROW_SELECTORS =
                               "table.dispRowHeaders";

  /**
   * The ObjectProperty key for specifying whether the column pivot headers'
   * data values are to be duplicated on each page.  This property only has
   * an effect if the column pivot header is printed on each page.
   */
  public static final Object DUPLICATE_COLUMN_HEADER_DATA =
                               "pivotTable.dupColHeaderData";

  /**
   * The ObjectProperty key for specifying whether the row pivot headers'
   * data values are to be duplicated on each page.  This property only has
   * an effect if the row pivot header is printed on each page.
   */
  public static final Object DUPLICATE_ROW_HEADER_DATA =
                               "pivotTable.dupRowHeaderData";

  /**
   * The ObjectProperty key for specifying whether the column pivot headers'
   * drill images are to be displayed on each page.  This property only has
   * an effect if the column pivot header is printed on each page.
   */
  public static final Object DISPLAY_COLUMN_DRILL_IMAGES =
                               "pivotTable.dispColDrillImage";

  /**
   * The ObjectProperty key for specifying whether the row pivot headers'
   * drill images are to be displayed on each page.  This property only has
   * an effect if the row pivot header is printed on each page.
   */
  public static final Object DISPLAY_ROW_DRILL_IMAGES =
                               "pivotTable.dispRowDrillImage";

  /**
   * Constructs a Pivot table with default settings.
   */
  public PivotTable()
  {
    this(NullTwoDModel.getTwoDModel(),
         NullTwoDModel.getTwoDModel(),
         NullTwoDModel.getTwoDModel());
  }

  /**
   * Constructs a Pivot table with the specified data model.
   *
   * @param gridModel the model the grid will use
   * @param columnModel the model the column pivot header will use
   * @param rowModel the model the row pivot header will use
   */
  public PivotTable(TwoDModel gridModel,
                    TwoDModel columnModel,
                    TwoDModel rowModel)
  {
    // orientation 0 is the column pivot header, 1 the row pivot header
    this(new PivotGrid(gridModel),
         new PivotHeader(columnModel, 0),
         new PivotHeader(rowModel, 1));
  }


  /**
   * Constructs a Pivot table.
   *
   * @param pivotGrid the grid that will be used by the pivot table for the
   *        pivot table's grid
   * @param columnPivotHeader the pivot header used by the pivot table for its
   *        column pivot header
   * @param rowPivotHeader the pivot header used by the pivot table for its
   *        row pivot header
   */
  public PivotTable(PivotGrid pivotGrid,
                    PivotHeader columnPivotHeader,
                    PivotHeader rowPivotHeader)
  {
    super();

    setLayout(new _LayoutMgr());

    // listen for changes on the grid
    PivotGridTabAdapt l;
    l = new PivotGridTabAdapt(this);
    pivotGrid.addEditListener(l);
    pivotGrid.addResizeListener(l);
    pivotGrid.setPivotTable(this);
    pivotGrid.setCornerComponent(JScrollPane.UPPER_LEFT_CORNER, new TableCorner(this));
    add(pivotGrid);

    _gridListener = l;


    // listen for resize, drill and collapse requests on the column header
    PivotHeaderTabAdapt m;
    m = new PivotHeaderTabAdapt(this);
    columnPivotHeader.addResizeListener(m);
    columnPivotHeader.setDrillListener(m);
    columnPivotHeader.setCollapseListener(m);
    columnPivotHeader.setPivotTable(this);
    add(columnPivotHeader);

    _columnListener = m;

    // listen for resize, drill and collapse requests on the row header
    m = new PivotHeaderTabAdapt(this);
    rowPivotHeader.addResizeListener(m);
    rowPivotHeader.setDrillListener(m);
    rowPivotHeader.setCollapseListener(m);
    rowPivotHeader.setPivotTable(this);
    add(rowPivotHeader);

    _rowListener = m;

    // listen for selection changes
    PivotTableSelectionAdapt s;
    s = new PivotTableSelectionAdapt(this);
    pivotGrid.addPropertyChangeListener(s);
    pivotGrid.addVetoableChangeListener(s);
    columnPivotHeader.addPropertyChangeListener(s);
    columnPivotHeader.addVetoableChangeListener(s);
    rowPivotHeader.addPropertyChangeListener(s);
    rowPivotHeader.addVetoableChangeListener(s);

    _selectionListener = s;

    _pivotGrid = pivotGrid;
    _columnPivotHeader = columnPivotHeader;
    _rowPivotHeader = rowPivotHeader;

    // defaults to equal-sized columns
    _equalSizeColumns = true;
    _equalSizeRows = true;

    updateUI();
  }

  String __getAccessibleString(String key)
  {
    return ResourceBundle.getBundle(_RESOURCE_BUNDLE, LocaleUtils.getDefaultableLocale(this)).getString(key);
  }

  /**
   * Row header heights must equal grid row heights plus the horizontal separator height, or the
   * header rows drift from the grid rows; e.g. a 20 pixel row with a 1 pixel separator gives a 21
   * pixel header row.
   */
  void __updateHorizontalSizes()
  {
    int hSize = _getHorizontalSize();

    int defaultHeight = _pivotGrid.getDefaultRowHeight();

    _rowPivotHeader.setDefaultRowHeight(hSize + defaultHeight);

    // if any individual rows are different than default,
    // we must adjust them
    if (_rowHeightChanged)
    {
      Grid g = _pivotGrid.getGrid();
      int n = g.getRowCount();

      for (int i = 0; i < n; ++i)
      {
        int reqHeight = _pivotGrid.getRowHeight(i);

        if (reqHeight != defaultHeight)
        {
          _rowPivotHeader.setRowHeight(i, reqHeight + hSize);
        }
      }
    }
  }


  /**
   * Column header widths are kept at grid column width plus the vertical separator width so header
   * cells line up with grid cells.
   */
  void __updateVerticalSizes()
  {
    int vSize = _getVerticalSize();

    int defaultWidth = _pivotGrid.getDefaultColumnWidth();

    _columnPivotHeader.setDefaultColumnWidth(defaultWidth + vSize);

    // if any individual columns are different than default,
    // we must adjust them
    if (_columnWidthChanged)
    {
      Grid g = _pivotGrid.getGrid();
      int n = g.getColumnCount();

      for (int i = 0; i < n; ++i)
      {
        int reqWidth = _pivotGrid.getColumnWidth(i);

        if (reqWidth != defaultWidth)
        {
          _columnPivotHeader.setColumnWidth(i, reqWidth + vSize);
        }
      }
    }
  }


  /**
   * Header viewports scroll on their own; these listeners move the grid's viewport to match.
   */
  private void _addChangeListeners()
  {
    // listen for scrolling of the header with the grid
    JViewport v = _scrollPane.getColumnHeader();

    if (v != null)
    {
      if (_hListener == null)
      {
        _hListener = new HListen();
      }

      v.addChangeListener(_hListener);
    }

    v = _scrollPane.getRowHeader();

    if (v != null)
    {
      if (_vListener == null)
        _vListener = new VListen();
      
      v.addChangeListener(_vListener);
    }
  }

  /**
   * Only when this table is the view of a JScrollPane's viewport are the headers moved out into
   * the scroll pane's header views and corners; otherwise the custom layout stays. Returns whether
   * a scroll pane was taken over.
   */
  private boolean _configureScrollPane()
  {
    // if we're inside of a scrollpane in a viewport, reinstall into it
    // otherwise, no change needed
    JScrollPane sp = null;
    Container cont = getParent();

    if (cont instanceof JViewport)
    {
      cont = cont.getParent();

      if (cont instanceof JScrollPane)
      {
        JScrollPane pane = (JScrollPane)cont;

        // OK, we install by replacing the view of the scrollpane.
        JViewport vp = pane.getViewport();

        if ((vp != null) && (vp.getView() == this))
        {
          // don't allow scroll pane to install a border
          setBorder(null);

          sp = pane;

          // uninstall and dispose current LayoutMgr
          remove(_pivotGrid);
          remove(_rowPivotHeader);
          remove(_columnPivotHeader);
          remove(getCornerComponent());

          // replace the custom layout with a plain one
          super.setLayout(new BorderLayout());

          // set the view
          add(BorderLayout.CENTER, _pivotGrid);

          // Grid shows only its inner grid in the viewport, because the scroll pane itself carries
          // the selectors and headers.
          _pivotGrid.setLayout(new BorderLayout());

          _pivotGrid.add(BorderLayout.CENTER, _pivotGrid.getGrid());

          // need to install the border again
          LookAndFeel.installBorder(sp, "EWTPivotTable.scrollPaneBorder");
        }
      }
    }

    _scrollPane = sp;

    return (_scrollPane !=null);
  }

  /**
   * Undoes the scroll pane setup: drops listeners, disposes the header views and corner panel, and
   * puts placeholder corners back so a later _updateScrollpaneLayout recreates real ones.
   */
  private void _disposeScrollpane()
  {
    if (_scrollPane == null)
    {
      return;
    }

    // remove the listeners from here and the header
    _removeChangeListeners();

    if (_containerListener != null)
    {
      _scrollPane.getViewport().removeContainerListener(_containerListener);
    }

    // drop the listener
    _containerListener = null;

    Component pptemp;

    // remove the col header view
    pptemp = _scrollPane.getColumnHeader().getView();

    if (pptemp instanceof PivotScrollPaneView)
    {
      ((PivotScrollPaneView)pptemp).dispose();

      // don't want to hold onto this guy
      _scrollPane.setColumnHeaderView(null);
    }

    // remove the row header view
    pptemp = _scrollPane.getRowHeader().getView();

    if (pptemp instanceof PivotScrollPaneView)
    {
      ((PivotScrollPaneView)pptemp).dispose();

      // don't want to hold onto this guy
      _scrollPane.setRowHeaderView(null);
    }

    // remove the corners

    // upper left
    pptemp = _scrollPane.getCorner(JScrollPane.UPPER_LEFT_CORNER);

    if (pptemp instanceof CornerPanel)
    {
      ((CornerPanel)pptemp).dispose();
    }

    // DummyPanel corners mark slots that _updateScrollpaneLayout is allowed to replace.
    _scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, new DummyPanel());
    _scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new DummyPanel());
    _scrollPane.setCorner(JScrollPane.LOWER_LEFT_CORNER, new DummyPanel());

    LookAndFeel.uninstallBorder(_scrollPane);

    // free up copies of the listeners
    _vListener = null;
    _hListener = null;

    // let go of handle on the scrollpane
    _scrollPane = null;
  }

  /**
   * Height of a horizontal separator as the grid paints it, or 0 when horizontal separators are
   * hidden.
   */
  private int _getHorizontalSize()
  {
    Grid g = _pivotGrid.getGrid();


    PaintContext pc = getPaintContext();
    Painter p = g.getHorizontalSeparatorPainter();

    return
      g.getHorizontalSeparatorsVisible() ? p.getPreferredSize(pc).height : 0;
  }

  /**
   * Width of a vertical separator, or 0 when vertical separators are hidden.
   */
  private int _getVerticalSize()
  {
    Grid g = _pivotGrid.getGrid();

    PaintContext pc = getPaintContext();
    Painter p = g.getVerticalSeparatorPainter();

    return
      g.getVerticalSeparatorsVisible() ? p.getPreferredSize(pc).width : 0;
  }

  private void _removeChangeListeners()
  {
    if (_hListener != null)
    {
      JViewport v = _scrollPane.getColumnHeader();

      if (v != null)
      {
        v.removeChangeListener(_hListener);
      }
    }

    if (_vListener != null)
    {
      JViewport v = _scrollPane.getRowHeader();

      if (v != null)
      {
        v.removeChangeListener(_vListener);
      }
    }
  }

  private void _updateScrollpane()
  {
    if (_scrollPane != null)
    {
      _scrollPane.revalidate();
    }
  }

  /**
   * Installs or refreshes the header views and the three corners in the scroll pane; existing
   * header views are updated in place instead of being replaced.
   */
  private void _updateScrollpaneLayout()
  {
    if (_scrollPane != null)
    {
      boolean needListener = false;

      // Listeners are removed first and added back below so repeated calls never register them
      // twice.
      if (_containerListener != null)
      {
        _scrollPane.getViewport().removeContainerListener(_containerListener);
      }

      _removeChangeListeners();

      // make sure the viewport has no border
      _scrollPane.setViewportBorder(null);

      // update the column view
      if ((_scrollPane.getColumnHeader() == null) ||
          (_scrollPane.getColumnHeader().getView() == null))
      {
        PivotScrollPaneView v = new PivotScrollPaneView(this);
        _scrollPane.setColumnHeaderView(v);
      }
      else
      {
        // if there is already a view installed and it is of type
        // PivotScrollPaneView, update its layout
        Component c = _scrollPane.getColumnHeader().getView();

        if (c instanceof PivotScrollPaneView)
        {
          ((PivotScrollPaneView)c).updateLayout();
        }
      }

      // update the row view
      if ((_scrollPane.getRowHeader() == null) ||
          (_scrollPane.getRowHeader().getView() == null))
      {
        PivotScrollPaneView v = new PivotScrollPaneView(this, 1);
        _scrollPane.setRowHeaderView(v);
      }
      else
      {
        // if there is already a view installed and it is of type
        // PivotScrollPaneView, update its layout
        Component c = _scrollPane.getRowHeader().getView();

        if (c instanceof PivotScrollPaneView)
        {
          ((PivotScrollPaneView)c).updateLayout();
        }
      }

      Component c;

      // upper left
      String dircon = JScrollPane.UPPER_LEFT_CORNER;

      // Only an empty or placeholder corner is replaced, so a corner set by someone else stays in
      // place.
      if ((_scrollPane.getCorner(dircon) == null) ||
          (_scrollPane.getCorner(dircon) instanceof DummyPanel))
      {
        // need the listener
        needListener = true;

        c = new CornerPanel(this);

        _scrollPane.setCorner(dircon, c);
      }
      else
      {
        c = _scrollPane.getCorner(dircon);

        if (c instanceof CornerPanel)
        {
          ((CornerPanel)c).updateLayout();
        }
      }

      // upper right
      dircon = JScrollPane.UPPER_RIGHT_CORNER;

      if ((_scrollPane.getCorner(dircon) == null) ||
          (_scrollPane.getCorner(dircon) instanceof DummyPanel))
      {
        // need the listener
        needListener = true;

        c = new Corner(this, 1);

        _scrollPane.setCorner(dircon, c);
      }

      // lower left
      dircon = JScrollPane.LOWER_LEFT_CORNER;

      if ((_scrollPane.getCorner(dircon) == null) ||
          (_scrollPane.getCorner(dircon) instanceof DummyPanel))
      {
        // need the listener
        needListener = true;

        c = new Corner(this, 0);

        _scrollPane.setCorner(dircon, c);
      }

      // ok, need to add change listeners to the new viewers
      _addChangeListeners();

      // Container listener is needed only once the table has installed its own corners, so they
      // can be replaced when the table leaves the viewport.
      if (needListener)
      {
        // we added some panels, make sure we listen when they're removed.
        if (_containerListener == null)
        {
          _containerListener = new PTContainerListener();
        }

        // add ourselves to the viewer's parent for monitoring
        _scrollPane.getViewport().addContainerListener(_containerListener);
      }

      // make sure the borders are removed
      setBorder(null);
      getPivotGrid().setBorder(null);

      // finally tattle on ourselves
      _scrollPane.revalidate();
    }
  }

  /**
   * Add a collapse event listener to this table.
   *
   * @param listener the collapse event listener to add to this table
   *
   * @see CollapseEvent
   */
  public synchronized void addCollapseListener(CollapseListener listener)
  {
    if (_collapseListeners == null)
    {
      _collapseListeners = new ListenerManager();
    }

    _collapseListeners.addListener(listener);
  }

  /**
   * Add a drill event listener to this table.
   *
   * @param listener the drill event listener to add to this table
   *
   * @see DrillEvent
   */
  public synchronized void addDrillListener(DrillListener listener)
  {
    if (_drillListeners == null)
    {
      _drillListeners = new ListenerManager();
    }

    _drillListeners.addListener(listener);
  }

  /**
   * Add an edit listener to this table.
   *
   * @param listener the edit listener to add to this table
   *
   * @see TableEditListener
   */
  public synchronized void addEditListener(TableEditListener listener)
  {
    if (_editListeners == null)
    {
      _editListeners = new ListenerManager();
    }

    _editListeners.addListener(listener);
  }

  /**
   * Connects the window system resources to this component.  This
   * will limit the PivotTable from being garbage collected even if
   * the associated container reference is removed. Components must
   * either call super.addNotify() or initialize themselves with window
   * system resources in this method as well.
   */
  public void addNotify()
  {
    // Scroll pane setup needs the parent chain, which only exists once the component is added.
    super.addNotify();

    // if possible, reconfigure the scrollpane to act more like a real
    // scrollpane
    if (!_configureScrollPane())
    {
      // we're not in a scrollpane, so we will need to get our own
      // layout manager
      
      // remove the grid before reinstalling the layout manager
      remove(_pivotGrid);

      // grab a real layout manager for this registered component
      super.setLayout(new _LayoutMgr());

      // Add the main panel and the headers to this container
      add(_pivotGrid);
      add(_rowPivotHeader);
      add(_columnPivotHeader);
      add(getCornerComponent());
    }

    // forces set header heights
    int pivwidth = _pivotGrid.getDefaultColumnWidth();
    int pivheight = _pivotGrid.getDefaultRowHeight();

    _columnPivotHeader.setDefaultColumnWidth(pivwidth + _getVerticalSize());
    _rowPivotHeader.setDefaultRowHeight(pivheight + _getHorizontalSize());

    // cause creation of the selector sizes if needed.
    getRowSelectorHeight();
    getColumnSelectorWidth();

    // add Drop listening to the table
    _pivotGridDropAdapter = new PivotGridDropAdapter(_pivotGrid);

    _updateScrollpaneLayout();
  }

  /**
   * Add a pivot header resize listener to this table.
   *
   * @param listener the pivot header resize listener to add to this table
   *
   * @see PivotHeaderResListener
   */
  public synchronized void addPivotHeaderResListener
    (PivotHeaderResListener listener)
  {
    if (_pivotHeaderResListeners == null)
    {
      _pivotHeaderResListeners = new ListenerManager();
    }

    _pivotHeaderResListeners.addListener(listener);
  }

  /**
   * Add a pivot event listener to this table.
   *
   * @param listener the pivot event listener to add to this table
   *
   * @see PivotEvent
   */
  public synchronized void addPivotListener(PivotListener listener)
  {
    if (_pivotListeners == null)
    {
      _pivotListeners = new ListenerManager();
    }

    _pivotListeners.addListener(listener);
  }

  /**
   * Add a resize listener to this table.
   *
   * @param listener the resize listener to add to this table
   *
   * @see TableResizeListener
   */
  public synchronized void addResizeListener(TableResizeListener listener)
  {
    if (_resizeListeners == null)
    {
      _resizeListeners = new ListenerManager();
    }

    _resizeListeners.addListener(listener);
  }

  /**
   * Header size is grown so the corner fits: orientation 0 is the column pivot header and gets the
   * corner height, the other gets the corner width.
   */
  final void checkHeaderSize(PivotHeader ph, Dimension d)
  {
    // corner is different from header, so check for sufficient size
    Dimension corner = getCornerComponent().getPreferredSize();

    if (ph.getOrientation() == 0)
    {
      // if the corner is taller than the current header, then we
      // need to update the table's height
      if (corner.height > d.height)
      {
        d.height = corner.height;
      }
    }
    else
    {
      // if the corner is wider than the current header, then we
      // need to update the table's width
      if (corner.width > d.width)
      {
        d.width = corner.width;
      }
    }
  }

  final void deselectAll()
    throws PropertyVetoException
  {
    getColumnPivotHeader().getGrid().deselectAll();
    getColumnPivotHeader().getRowHeader().deselectAll();

    getRowPivotHeader().getGrid().deselectAll();
    getRowPivotHeader().getColumnHeader().deselectAll();

    getPivotGrid().getGrid().deselectAll();
    getPivotGrid().getColumnHeader().deselectAll();
    getPivotGrid().getRowHeader().deselectAll();
  }

  /**
   * Clean up resources owned by PivotTable.  This typically just
   * involves removing listeners to event streams so they can be
   * garbage collected, and clearing references to other objects
   * so they can be garbage collected (as necessary).  Components
   * must either call super.dispose() or clean up themselves as
   * well in this method.
   */
  public void dispose()
  {
    // don't do anything if there aren't any children
    if (_pivotGrid == null)
    {
      return;
    }

    _disposeScrollpane();

    // Children are removed first so the scroll pane views and layout hold no more references
    // during teardown.
    removeAll();

    setCornerComponent(null);

    _resizeHeader = null;

    // drop the listener managers
    _collapseListeners = null;
    _drillListeners = null;
    _pivotListeners = null;
    _resizeListeners = null;
    _editListeners = null;
    _pivotHeaderResListeners = null;

    _pivotGrid.removePropertyChangeListener(_selectionListener);
    _pivotGrid.removeVetoableChangeListener(_selectionListener);

    _columnPivotHeader.removePropertyChangeListener(_selectionListener);
    _columnPivotHeader.removeVetoableChangeListener(_selectionListener);

    _rowPivotHeader.removePropertyChangeListener(_selectionListener);
    _rowPivotHeader.removeVetoableChangeListener(_selectionListener);

    _selectionListener = null;

    // Dispose of grid and its header views
    _pivotGrid.removeEditListener(_gridListener);
    _pivotGrid.removeResizeListener(_gridListener);
    _pivotGrid.setPivotTable(null);
    _pivotGrid.setCornerComponent(JScrollPane.UPPER_LEFT_CORNER, null);

    // get rid of the grid listener
    _gridListener.dispose();

    // kill any handle on the listener
    _gridListener = null;

    _pivotGrid.dispose();

    // the drop adapter only exists once the table has been added
    if (_pivotGridDropAdapter != null)
    {
      _pivotGridDropAdapter.dispose();
    }

    _pivotGridDropAdapter = null;

    // dispose of column header and column header views
    _columnPivotHeader.removeResizeListener(_columnListener);
    _columnPivotHeader.setDrillListener(null);
    _columnPivotHeader.setCollapseListener(null);
    _columnPivotHeader.setPivotTable(null);

    // kill the column listeners
    _columnListener.dispose();

    // drop our handle on the column listener
    _columnListener = null;

    _columnPivotHeader.dispose();

    // now the row pivot header
    _rowPivotHeader.removeResizeListener(_rowListener);
    _rowPivotHeader.setDrillListener(null);
    _rowPivotHeader.setCollapseListener(null);
    _rowPivotHeader.setPivotTable(null);

    // kill the row listeners
    _rowListener.dispose();

    // drop our handle on the row listener
    _rowListener = null;

    _rowPivotHeader.dispose();

    // remove everything again
    removeAll();

    // uninstall the layout manager
    setLayout(null);

    // release component handles
    _columnPivotHeader = null;
    _pivotGrid = null;
    _rowPivotHeader = null;
  }


  /**
   * Events go straight to processEvent on the calling thread rather than through the event queue.
   */
  public final void fireCollapseEvent(int axis,
                                      int direction,
                                      int position)
  {
    postEvent(new CollapseEvent(this, CollapseEvent.COLLAPSE,
                                axis, direction, position));
  }

  public final void fireDrillEvent(int direction,
                                   int cell,
                                   int size,
                                   Object data)
  {
    postEvent(new DrillEvent(this, DrillEvent.DRILL,
                             direction, cell, size, data));
  }

  public final void firePivotEvent(Object axis,
                                   int direction,
                                   Object toAxis,
                                   int toDirection)
  {
    // Pivot events take the axis as their source, not this table.
    postEvent(new PivotEvent(axis, PivotEvent.PIVOT,
                             toAxis, direction, toDirection));
  }

  /**
   * Reports a bound property change.
   *
   * @param propertyName the programmatic name of the property that was
   *                     changed.
   * @param oldValue the old value of the property.
   * @param newValue the new value of the property.
   *
   * @see java.beans.PropertyChangeListener
   */
  public void firePropertyChange(String propertyName,
                                 Object oldValue,
                                 Object newValue)
  {
    super.firePropertyChange(propertyName,
                             oldValue,
                             newValue);
  }

  public final void fireSwapEvent(Object axis,
                                  int direction,
                                  Object toAxis,
                                  int toDirection)
  {
    // Swap events may only be posted while swapping is allowed; otherwise this throws
    // IllegalStateException.
    if (!isSwapAllowed())
      throw new IllegalStateException("swapping is not enabled.");

    postEvent(new PivotEvent(axis, PivotEvent.SWAP,
                             toAxis, direction, toDirection));
  }

  /**
   * Reports a vetoable property change.
   *
   * @param propertyName the programmatic name of the property that was
   *                     changed.
   * @param oldValue the old value of the property.
   * @param newValue the new value of the property.
   * @exception java.beans.PropertyVetoException if the recipient wishes the
   *                              property change to be rolled back.
   *
   * @see java.beans.VetoableChangeListener
   */
  public void fireVetoableChange(String propertyName,
                                 Object oldValue,
                                 Object newValue) throws PropertyVetoException
  {
    super.fireVetoableChange(propertyName,
                             oldValue,
                             newValue);
  }

  /**
   * Get the AccessibleContext of this PivotTable. Creates
   * a new context if one is not currently available.
   *
   * @return AccessibleContext this PivotTable
   */
  public AccessibleContext getAccessibleContext()
  {
    if(accessibleContext == null)
    {
      accessibleContext = new AccessiblePivotTable(this);
    }
    
    return accessibleContext;
  }

  public final AppearanceManager getColumnAppearanceManager()
  {
    return _columnPivotHeader.getAppearanceManager();
  }

  public final TwoDModel getColumnModel()
  {
    return _columnPivotHeader.getModel();
  }

  /**
   * Returns the column pivot header used to display the column axis values.
   *
   * @return the column pivot header component.
   */
  public PivotHeader getColumnPivotHeader()
  {
    return _columnPivotHeader;
  }

  /**
   * Selector width is created on first request from the UI and then stays cached; a value of 0 or
   * less means not yet set.
   */
  public int getColumnSelectorWidth()
  {
    // don't create the selector till someone asks for it....
    int ret = _columnSelectorWidth;

    if (ret <= 0)
    {
      EWTPivotTableUI ui = getPivotTableUI();

      ret = ui.getSelectorSize(this);

      _columnSelectorWidth = ret;

      _columnPivotHeader.setRowHeaderWidth(ret);
      _pivotGrid.setRowHeaderWidth(ret);

      // very important to do this so that the selector size gets propagated
      // to the scrollpane immediately.
      invalidateParent();
    }

    return ret;
  }

  /**
   * Get the width that is used by the specified column.  The value
   * returned will be the value that has been set using
   * <code>setColumnWidth()</code> or the default value that was shared by
   * all columns if no width was explicitly set for this column.  The
   * default width is set using <code>setDefaultColumnWidth()</code>.
   *
   * @param columnIndex the column index
   * @return the column width
   */
  public int getColumnWidth(int columnIndex)
  {
    return _pivotGrid.getColumnWidth(columnIndex);
  }

  /**
   * Get the component displayed in the upper left corner of the pivot table
   * spanning the column pivot header and the row pivot header.
   *
   * @return the corner component
   */
  public Component getCornerComponent()
  {
    // A default PivotCorner is made on first request; it is added here only in the scroll pane
    // case, since the custom layout adds it itself.
    if (_corner == null)
    {
      _corner = new PivotCorner(this);

      if (_scrollPane != null)
      {
        add(_corner);
      }
    }

    return _corner;
  }

  /**
   * Obtain the document size for the pivot table.
   *
   * @param context the context in which to compute the size
   * @param config an configuration values to use or override
   * @return the size of document
   */
  public Dimension getDocumentSize(PaintContext context, Dictionary config)
  {
    return getPivotGrid().getDocumentSize(context, config);
  }

  /**
   * Get the flag that indicates whether the pivot table should be drawn with
   * a 3D effect.
   *
   * @return <code>true</code> if the pivot table should be drawn with a
   *        3D effect
   */
  public boolean getDrawRaised()
  {
    return _drawRaised;
  }

  /**
   * Get the setting of the equalSizeColumns flag. By default, this flag
   * is set to <code>true</code>, which indicates that all columns in the
   * pivot table should report their width to be the value returned by
   * <code>getDefaultColumnWidth()</code>.  When set to <code>false</code>,
   * each column can be set to a unique width using
   * <code>setColumnWidth(int columnIndex)</code>.
   *
   * @see #setEqualSizedColumns
   * @see #setColumnWidth(int columnIndex, int width)
   * @return <code>true</code> if the <code>PivotTable</code> column width
   * model displays equal sized columns
   */
  public boolean getEqualSizedColumns()
  {
    return _equalSizeColumns;
  }

  /**
   * Get the setting of the equalSizeRows flag. By default, this flag is
   * set to <code>true</code>, which indicates that all rows in the pivot
   * table should report their height to be the value returned by
   * <code>getDefaultRowHeight()</code>.  When set to <code>false</code>,
   * each row can be set to a unique height using
   * <code>setRowHeight(int rowIndex)</code>.
   *
   * @return <code>true</code> if the <code>PivotTable</code> row geometry model
   * displays equal sized rows
   * @see #setEqualSizedRows
   * @see #setRowHeight(int rowIndex, int height)
   */
  public boolean getEqualSizedRows()
  {
    return _equalSizeRows;
  }

  /**
   * Get the index of the column which is currently the first visible column
   * in the pivot table.
   *
   * @return the first visible column
   */
  public int getFirstColumnOnScreen()
  {
    return _pivotGrid.getFirstColumnOnScreen();
  }

  /**
   * Get the index of the row which is currently the first visible row
   * in the pivot table.
   *
   * @return the first visible row
   */
  public int getFirstRowOnScreen()
  {
    return _pivotGrid.getFirstRowOnScreen();
  }

  public final AppearanceManager getGridAppearanceManager()
  {
    return _pivotGrid.getAppearanceManager();
  }

  public final TwoDModel getGridModel()
  {
    return _pivotGrid.getModel();
  }

  /*
   * Determine the number of values in the horizontal scrollable dimension.
   *
   * @return the number of values in the horizontal scrollable dimension
   */
  protected int getHMaximum()
  {
    PivotGrid pg = getPivotGrid();

    return pg.getGrid().getHMaximum();
  }

  /*
   * The offset in pixels of the leading edge of a column.
   *
   * @param hValue the column in the grid
   * @returns the offset of the column in pixels
   */
  protected int getHOffsetOfValue(int hValue)
  {
    PivotGrid pg = getPivotGrid();

    return pg.getGrid().getHOffsetOfValue(hValue);
  }

  /**
   * Get the index of the column that displays the given X position,
   * relative to the virtual viewing space.
   *
   * @param hOffset x position to get column for
   * @return the column index
   */
  protected int getHValueOfOffset(int hOffset)
  {
    PivotGrid pg = getPivotGrid();

    return pg.getGrid().getHValueOfOffset(hOffset);
  }

  /**
   * Returns the minimum size for this PivotTable based on the minimum sizes
   * for the grid component and the row and column pivot headers.
   *
   * @return a dimension representing the requested minimum size.
   */
  public Dimension getMinimumSize()
  {
    // Headers that are hidden add nothing to the minimum size.
    Dimension minSize = _pivotGrid.getMinimumSize();
    
    if (isColumnPivotHeaderVisible())
    {
      minSize.height += _columnPivotHeader.getMinimumSize().height;
    }
    if (isRowPivotHeaderVisible())
    {
      minSize.width += _rowPivotHeader.getMinimumSize().width;
    }
    
    return convertInnerToOuterSize(minSize.width, minSize.height);
  }

  /**
   * Determine the rectangular area of the component that corresponds
   * to the given page in  its paginated view.  For example, if the component
   * prints in portrait mode and the specified page is in the corner,
   * this method will return a Rectangle like this: (0,0,50,50).
   * The rectangle should be in device independent units (1/72 inches under
   * normal circumstances.
   *
   * @param context the PaintContext to base the computations on
   * @param printProperties the printProperties for the specified page
   * @param col the column of the page
   * @param row the row of the page
   * @param countByCols the width available on a page
   * @param countByRows the height available on a page
   * @return the area of the component that should be displayed on the page
   */
  public Rectangle getPageBounds(PaintContext context,
                                 Dictionary printProperties,
                                 int col,
                                 int row,
                                 int countByCols,
                                 int countByRows)
  {
    // check whether the column pivot header is printed on pages below the
    // first row of pages
    boolean printColumnHeaders = true;
    if ((row != 0) && (!PrinterUtils.getPrinterProperty(printProperties,
                                                        DUPLICATE_COLUMN_PIVOT_HEADER,
                                                        true)))
    {
      printColumnHeaders = false;
    }

    // check whether the row pivot header is printed on pages right of the
    // first column of pages
    boolean printRowHeaders = true;
    if ((col != 0) && (!PrinterUtils.getPrinterProperty(printProperties,
                                                        DUPLICATE_ROW_PIVOT_HEADER,
                                                        true)))
    {
      printRowHeaders = false;
    }

    int columnHeaderHeight = 0;

    if (printColumnHeaders && isColumnPivotHeaderVisible())
    {
      columnHeaderHeight = getColumnPivotHeader().getSize().height;
    }

    // Header band is taken out of the page height before the grid computes its own bounds; the
    // header size is added back to the returned rectangle below.
    if (columnHeaderHeight < countByRows)
    {
      // grid & headers fit on page, easy to compute
      countByRows -= columnHeaderHeight;
    }
    else
    {
      // Header would fill the whole page height, so it is cut to seven eighths of the page and the
      // grid keeps one eighth; e.g. countByRows 800 gives a 700 header band and 100 for the grid.
      columnHeaderHeight = countByRows - (countByRows / 8);
      countByRows /= 8;
    }

    int rowHeaderWidth = 0;

    if (printRowHeaders && isRowPivotHeaderVisible())
    {
      rowHeaderWidth = getRowPivotHeader().getSize().width;
    }

    if (rowHeaderWidth < countByCols)
    {
      // grid & headers fit on page, easy to compute
      countByCols -= rowHeaderWidth;
    }
    else
    {
      // Same split across the page width: with countByCols 640 the row header gets 560 and the
      // grid 80, so the grid always has some room on each page.
      rowHeaderWidth = countByCols - (countByCols / 8);
      countByCols /= 8;
    }

    PivotGrid grid = getPivotGrid();

    Rectangle gridBounds =
      grid.getPageBounds(context,
                         printProperties,
                         col,
                         row,
                         countByCols,
                         countByRows);

    // Grid bounds cover only the data area, so the header sizes are added back to report the full
    // area printed on this page.
    gridBounds.width += rowHeaderWidth;
    gridBounds.height += columnHeaderHeight;

    return gridBounds;
  }

  /**
   * Returns ObjectProperty values for the specified keys.  These
   * properties can be used to configure objects which will paint this
   * component.
   *
   * @param key The key for the desired property
   * @return The property, or null if not found
   */
  public Object getPaintData(Object key)
  {
    Object result;

    // "horizontal" is true when the row model has any columns, and "vertical" when the column
    // model has any rows.
    if ("horizontal".equals(key))
    {
      result = (getRowModel().getColumnCount() != 0) ?
               Boolean.TRUE :
               Boolean.FALSE;
    }
    else
    if ("vertical".equals(key))
    {
      result = (getColumnModel().getRowCount() != 0) ?
               Boolean.TRUE :
               Boolean.FALSE;
    }
    else
      if (KEY_DRAW_RAISED.equals(key))
      {
        result = getDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
      }
      else
        if ("table.drawRaised".equals(key))
        {
          result = getPivotGrid().getDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
        }
        else
        {
          result = super.getPaintData(key);
        }

    return result;
  }

  /**
   * Get the pivot table's grid component.
   *
   * @return the pivot table's grid component
   */
  public PivotGrid getPivotGrid()
  {
    return _pivotGrid;
  }

  public final PivotHeader getPivotHeader(int dir)
  {
    return (dir == 0)? getColumnPivotHeader() : getRowPivotHeader();
  }


  protected final EWTPivotTableUI getPivotTableUI()
  {
    return (EWTPivotTableUI) ui;
  }

  /**
   * Obtains the Preferred size of the viewport for this table.
   *
   * @return a dimension representing the preferred viewport size
   */
  public Dimension getPreferredScrollableViewportSize()
  {
    PivotGrid pivotGrid = getPivotGrid();
    Grid grid = pivotGrid.getGrid();
    return grid.getPreferredScrollableViewportSize();
  }

  /**
   * Returns the Preferred size for this PivotTable based on the preferred sizes
   * of the grid component and the row and column pivot headers.
   *
   * @return a dimension representing the requested preferred size.
   */
  public Dimension getPreferredSize()
  {
    Dimension prefSize = _pivotGrid.getPreferredSize();
    
    // In a scroll pane the headers sit outside this component, so only the grid's preferred size
    // counts.
    if (_scrollPane != null)
    {
      return prefSize;
    }

    if (isColumnPivotHeaderVisible())
    {
      prefSize.height += _columnPivotHeader.getPreferredSize().height;
    }
    if (isRowPivotHeaderVisible())
    {
      prefSize.width += _rowPivotHeader.getPreferredSize().width;
    }
    
    return convertInnerToOuterSize(prefSize.width, prefSize.height);
  }

  public final AppearanceManager getRowAppearanceManager()
  {
    return _rowPivotHeader.getAppearanceManager();
  }

  /**
   * Get the height that is used by the specified row.  The value
   * returned will be the value that has been set using
   * <code>setRowHeight()</code> or the default value that was shared by all
   * rows if a height was not explicitly set for this row.  The default
   * height is set using <code>setDefaultRowHeight()</code>.
   *
   * @param rowIndex the row index
   * @return the row height
   */
  public int getRowHeight(int rowIndex)
  {
    return _pivotGrid.getRowHeight(rowIndex);
  }

  public final TwoDModel getRowModel()
  {
    return _rowPivotHeader.getModel();
  }

  /**
   * Returns the row pivot header used to display the row axis values.
   *
   * @return the row pivot header component.
   */
  public PivotHeader getRowPivotHeader()
  {
    return _rowPivotHeader;
  }

  /**
   * Row selector height follows the same lazy rule as the column selector width.
   */
  public int getRowSelectorHeight()
  {
    // don't create the selector till someone asks for it....
    int ret = _rowSelectorHeight;

    if (ret <= 0)
    {
      EWTPivotTableUI ui = getPivotTableUI();

      ret = ui.getSelectorSize(this);

      _rowSelectorHeight = ret;

      _rowPivotHeader.setColumnHeaderHeight(ret);
      _pivotGrid.setColumnHeaderHeight(ret);

      // very important to do this so that the selector size gets propagated
      // to the scrollpane immediately.
      invalidateParent();
    }

    return ret;
  }

  /**
   * Get the flag that indicates whether scrolling is by column. When
   * scrolling by column is set to <code>true</code>, the component will
   * attempt to align the viewport on the column boundaries.
   *
   * @return <code>true</code> if scrolling is by column
   */
  public boolean getScrollByColumn()
  {
    return _pivotGrid.getScrollByColumn();
  }

  /**
   * Get the flag that indicates whether scrolling is by row. When scrolling by
   * row is set to <code>true</code>, the component will attempt to align the
   * viewport on the row boundaries.
   *
   * @return <code>true</code> if scrolling is by row
   */
  public boolean getScrollByRow()
  {
    return _pivotGrid.getScrollByRow();
  }

  public boolean getScrollableTracksViewportHeight()
  {
    PivotGrid pivotGrid = getPivotGrid();
    Grid grid = pivotGrid.getGrid();
    return grid.getScrollableTracksViewportHeight();
  }

  public boolean getScrollableTracksViewportWidth()
  {
    PivotGrid pivotGrid = getPivotGrid();
    Grid grid = pivotGrid.getGrid();
    return grid.getScrollableTracksViewportWidth();
  }

  /**
   * Get the <code>PivotTableSelection</code>.
   *
   * @return the currently selected region of the table
   * @see PivotTableSelection
   */
  public PivotTableSelection getSelection()
  {
    return new PivotTableSelection(
        _columnPivotHeader.getGrid().getSelection(),
        _rowPivotHeader.getGrid().getSelection(),
        _pivotGrid.getGrid().getSelection()
    );
  }

  public String getUIClassID()
  {
    return "EWTPivotTableUI";
  }

  /*
   * Determine the number of values in the vertical scrollable dimension.
   *
   * @returns the number of values in the vertical scrollable dimension
   */
  protected int getVMaximum()
  {
    PivotGrid pg = getPivotGrid();

    return pg.getGrid().getVMaximum();
  }

  /*
   * The offset in pixels of the top edge of a row.
   *
   * @param vValue the row in the grid
   * @returns the offset of the row in pixels
   */
  protected int getVOffsetOfValue(int vValue)
  {
    PivotGrid pg = getPivotGrid();

    return pg.getGrid().getVOffsetOfValue(vValue);
  }

  /**
   * Get the index of the row that displays the given Y position.
   * The virtual viewing space should be used to calculate the position.
   *
   * @param vOffset y position to get row for
   * @returns the row index
   */
  protected int getVValueOfOffset(int vOffset)
  {
    PivotGrid pg = getPivotGrid();

    return pg.getGrid().getVValueOfOffset(vOffset);
  }

  final boolean inScrollPane()
  {
    return _scrollPane != null;
  }

  /**
   * Recursively invalidates up the UI tree.
   */
  final void invalidateParent()
  {
    // if we're in a scroller, we must notify the interested parties
    if (_scrollPane != null)
    {
      Component c;
      c = _scrollPane.getColumnHeader();

      if (c != null)
      {
        c.invalidate();

        // invalidate the viewport's view too
        if (c instanceof JViewport)
        {
          JViewport v = (JViewport)c;

          c = v.getView();
          c.invalidate();
        }
      }

      c = _scrollPane.getRowHeader();

      if (c != null)
      {
        c.invalidate();

        // invalidate the viewport's view too
        if (c instanceof JViewport)
        {
          JViewport v = (JViewport)c;

          c = v.getView();
          c.invalidate();
        }
      }

      c = _scrollPane.getViewport();

      if (c != null)
      {
        c.invalidate();

        // invalidate the viewport's view too
        if (c instanceof JViewport)
        {
          JViewport v = (JViewport)c;

          c = v.getView();
          c.invalidate();
        }
      }

      c = _scrollPane.getCorner(JScrollPane.UPPER_LEFT_CORNER);

      if (c != null)
        c.invalidate();

      // invalidate upward the entire ui tree
      _scrollPane.revalidate();
    }
    else
    {

      Container c = getParent();

      if ((c != null) && (c instanceof JComponent))
      {
        JComponent jc = (JComponent)c;

        jc.revalidate();
      }
    }
  }

  public boolean isColumnPivotHeaderVisible()
  {
    return _columnPivotHeader.isVisible();
  }

  public boolean isHScrollable()
  {
    return true;
  }

  public boolean isRowPivotHeaderVisible()
  {
    return _rowPivotHeader.isVisible();
  }

  /**
   * Get the flag that indicates whether the user is allowed to pivot headers
   * by swapping positions. When swapping is allowed, drill/pivoting
   * requests will generate a swap type event instead of a pivot type event
   * when the drop location is the opposite axis.  For example, dragging an
   * item in the column pivot header to the row pivot headers will generate a
   * swap event instead of a pivot event.
   *
   * @return <code>true</code> if swapping is allowed
   */
  public boolean isSwapAllowed()
  {
    return _swap;
  }

  public boolean isVScrollable()
  {
    return true;
  }

  protected Dimension layoutCanvas()
  {
    PivotGrid pivotGrid = getPivotGrid();
    Grid grid = pivotGrid.getGrid();

    return grid.layoutCanvas();
  }

  /**
   * Needs a scroll pane; called only from the viewport listeners installed while one exists.
   */
  final void matchGridWithHeader(boolean horizontal)
  {
    JViewport vp = _scrollPane.getViewport();
    Point vPos = vp.getViewPosition();

    if (horizontal)
    {
      // follow the column header's x position (move left to right)
      vPos.x = _scrollPane.getColumnHeader().getViewPosition().x;
    }
    else
    {
      // follow the row header's y position (move up and down)
      vPos.y = _scrollPane.getRowHeader().getViewPosition().y;
    }

    vp.setViewPosition(vPos);
  }

  /**
   * Paint any elements that are always on-top of the PivotTable.  This
   * includes the resize line on the column and row pivot header.
   *
   * @param g the graphics object with local transform
   */
  protected void paintOverChildren(Graphics g)
  {
    if (_resizeHeader != null)
    {
      PivotHeader h = _resizeHeader;
      Color save = g.getColor();
      int resizeItem = h.getHeaderResizeItem();
      Header headerView = h.getHeader();

      // 3 point bold solid line
      g.setColor(getUIDefaults().getColor("controlText"));

      int pos;

      if (h.getOrientation() == 0)
      {
        // column pivot header: horizontal resize line
        pos = headerView.getItemPosition(resizeItem) +
          headerView.getItemSize(resizeItem);

        if (_scrollPane != null)
        {
          // In a scroll pane the header position is measured from the top of the header view, so
          // the header and selector heights are taken off to land in this component's coordinates.
          pos -= (h.getHeight() +
                  getPivotGrid().getColumnHeader().getHeight());
        }

        // Feedback line is 3 pixels thick across the whole inner width.
        g.fillRect(getInnerOrigin().x,
                   pos,
                   getInnerWidth(),
                   3);
      }
      else
      {
        pos = headerView.getItemPosition(resizeItem) +
          headerView.getItemSize(resizeItem);

        if (_scrollPane != null)
        {
          pos -= (h.getWidth() +
                  getPivotGrid().getRowHeader().getWidth());
        }

        g.fillRect(pos,
                   getInnerOrigin().y,
                   3,
                   getInnerHeight());
      }

      g.setColor(save);
    }
  }

  /**
   * Paint this table's parent.
   */
  final void paintParent()
  {
    if (_scrollPane == null)
    {
      paintImmediateInterior();
    }
    else
    {
      // get handles on the components
      JComponent c;

      c=_scrollPane.getColumnHeader();

      if (c != null)
        c.paintImmediately(0,0,c.getWidth(), c.getHeight());

      c =_scrollPane.getRowHeader();

      if (c != null)
        c.paintImmediately(0,0,c.getWidth(), c.getHeight());

      c =_scrollPane.getViewport();

      if (c != null)
        c.paintImmediately(0,0,c.getWidth(), c.getHeight());
    }
  }

  /**
   * Events are handled at once on the calling thread, not queued.
   */
  final void postEvent(AWTEvent e)
  {
    processEvent(e);
  }

  /**
   * Print a single page of the component in its paginated view.
   * The printing system uses this method to print each page
   * of the component.  Before this method is invoked,
   * getPageCount() will be invoked to get the total page count,
   * and getPageSize() will be called to determine how much of the
   * component fits on a page.  After this method returns, the
   * printing system moves on to the next page.
   *
   * @param context context in which to compute the page count
   * @param printProperties an configuration values to use or override
   * @param g the graphics object
   */
  public void printPage(PaintContext context,
                        Dictionary printProperties,
                        Graphics g)
  {
    PivotGrid pivotGrid;

    Shape currentClip = g.getClip();
    Rectangle pageRect = g.getClipRect();

    // check whether the corner component is to be printed
    boolean printCornerComponent =
      PrinterUtils.getPrinterProperty(printProperties,
                                      PRINT_CORNER_COMPONENT,
                                      false);

    // check if header selectors need to be printed
    boolean printRowHeaders = true;
    if (!PrinterUtils.getPrinterProperty(printProperties,
                                         DISPLAY_ROW_SELECTORS,
                                         false))
      printRowHeaders = false;
    boolean printColumnHeaders = true;
    if (!PrinterUtils.getPrinterProperty(printProperties,
                                         DISPLAY_COLUMN_SELECTORS,
                                         false))
      printColumnHeaders = false;

    // check whether the column pivot header is printed on pages below the
    // first row of pages
    boolean printSideColumnHeaders = true;
    if ((pageRect.y != 0) && (!PrinterUtils.getPrinterProperty(
                                printProperties,
                                DUPLICATE_COLUMN_PIVOT_HEADER,
                                true)))
      printSideColumnHeaders = false;

    // check whether the row pivot header is printed on pages right of the
    // first column of pages
    boolean printTopRowHeaders = true;
    if ((pageRect.x != 0) && (!PrinterUtils.getPrinterProperty(
                                printProperties,
                                DUPLICATE_ROW_PIVOT_HEADER,
                                true)))
      printTopRowHeaders = false;

    PivotHeader columnPivotHeader = null;
    if(printSideColumnHeaders && isColumnPivotHeaderVisible())
      columnPivotHeader = getColumnPivotHeader();

    PivotHeader rowPivotHeader = null;
    if(printTopRowHeaders && isRowPivotHeaderVisible())
      rowPivotHeader = getRowPivotHeader();

    int rowHeaderWidth = 0;
    if (rowPivotHeader != null)
      rowHeaderWidth = rowPivotHeader.getSize().width;

    int columnHeaderHeight = 0;
    if (columnPivotHeader != null)
      columnHeaderHeight = columnPivotHeader.getSize().height;

    // check that we're not trying to print more cells than there are on the
    // page--if there are more cells in printProperties than cells on the page
    // then we'll get into trouble resizing the header cells to match
    if (columnHeaderHeight >= pageRect.height)
      columnHeaderHeight = pageRect.height - (pageRect.height / 8);
    if (rowHeaderWidth >= pageRect.width)
      rowHeaderWidth = pageRect.width - (pageRect.width / 8);

    boolean drawPivotTableRaised = getDrawRaised();
    boolean drawGridRaised = PrinterUtils.getPrinterProperty(printProperties,
                                                             PRINT_RAISED,
                                                             false);

    // don't repaint component until after all the changes applied for the
    // print operation below are made
    freezeRepaints();

    setDrawRaised(drawGridRaised);

    // subtract the size of header cells from the bounds of the printable
    // grid cells
    pageRect.width -= rowHeaderWidth;
    pageRect.height -= columnHeaderHeight;

    if (columnPivotHeader != null)
    {
      boolean keepColumnHeaderCellsVisible;
      boolean duplicateColumnHeaderData;
      boolean displayColumnDrillImages;
      Graphics columnPivotHeaderGraphics;
      Color gColor;
      Font gFont;

      // save the setting of the column pivot header cell cache and then
      // disable it to avoid interference by the pivot table print method
      keepColumnHeaderCellsVisible =
        columnPivotHeader.getKeepHeaderCellsVisible();

      // check if data values for each column pivot header cell should be
      // duplicated on each page
      duplicateColumnHeaderData =
        PrinterUtils.getPrinterProperty(printProperties,
                                        DUPLICATE_COLUMN_HEADER_DATA,
                                        true);

      // check if drill images should be displayed for each column pivot
      // header cell on each page
      displayColumnDrillImages =
        PrinterUtils.getPrinterProperty(printProperties,
                                        DISPLAY_COLUMN_DRILL_IMAGES,
                                        false);

      // Vertical separators are drawn in the column pivot header only when neither the row
      // selectors nor the row header with the corner are printed beside it, and never in raised
      // mode.
      boolean printColumnPivotHeaderGrids =
        (!printRowHeaders && (rowPivotHeader == null || !printCornerComponent)) ?
            !drawGridRaised : false;

      // set the tricky properties so everything gets drawn right for printer
      printProperties.put("grid.dispVSep",
                          printColumnPivotHeaderGrids ? Boolean.TRUE : Boolean.FALSE);
      printProperties.put("grid.dispHSep",
                          !drawGridRaised ? Boolean.TRUE : Boolean.FALSE);

      // don't repaint this guy, it's already being repainted
      columnPivotHeader.freezeRepaints();

      // set the print properties for the pivot table column header
      columnPivotHeader.setKeepHeaderCellsVisible(duplicateColumnHeaderData);

      columnPivotHeader.setDrillImagesDisplayed(displayColumnDrillImages);

      columnPivotHeaderGraphics = g;

      gColor = columnPivotHeaderGraphics.getColor();

      gFont = columnPivotHeaderGraphics.getFont();

      // now set the appropriate print properties to ensure that the column
      // pivot header is printed properly within the page
      columnPivotHeaderGraphics.translate(rowHeaderWidth, pageRect.y);
      columnPivotHeaderGraphics.setClip(pageRect.x, 0,
                                        pageRect.width, columnHeaderHeight);
      columnPivotHeaderGraphics.setFont(columnPivotHeader.getFont());
      columnPivotHeaderGraphics.setColor(columnPivotHeader.getForeground());

      columnPivotHeader.printPage(context,
                                  printProperties,
                                  columnPivotHeaderGraphics);

      columnPivotHeader.setKeepHeaderCellsVisible(keepColumnHeaderCellsVisible);

      // Drill images are always turned back on after printing, whatever their value was before.
      columnPivotHeader.setDrillImagesDisplayed(true);

      // NOTE: must be done in reverse order
      // ************************************

      columnPivotHeaderGraphics.translate(-rowHeaderWidth, -pageRect.y);

      // since graphics clipped to pivot header bounds, restore clip
      columnPivotHeaderGraphics.setClip(currentClip);

      columnPivotHeaderGraphics.setColor(gColor);
      columnPivotHeaderGraphics.setFont(gFont);
      // ***************************************************************

      printProperties.remove("grid.dispVSep");
      printProperties.remove("grid.dispHSep");

      // reenable grid repainting
      columnPivotHeader.unfreezeRepaints();
    }

    if (rowPivotHeader != null)
    {
      boolean keepRowHeaderCellsVisible;
      boolean duplicateRowHeaderData;
      boolean displayRowDrillImages;
      Graphics rowPivotHeaderGraphics;
      Color gColor;
      Font gFont;

      // save the setting of the row pivot header cell cache and then
      // disable it to avoid interference by the pivot table print method
      keepRowHeaderCellsVisible =
        rowPivotHeader.getKeepHeaderCellsVisible();

      // check if data values for each row pivot header cell should be
      // duplicated on each page
      duplicateRowHeaderData =
        PrinterUtils.getPrinterProperty(printProperties,
                                        DUPLICATE_ROW_HEADER_DATA,
                                        true);

      // check if drill images should be displayed for each row pivot
      // header cell on each page
      displayRowDrillImages =
        PrinterUtils.getPrinterProperty(printProperties,
                                        DISPLAY_ROW_DRILL_IMAGES,
                                        false);

      // Mirror of the column case: horizontal separators in the row pivot header only when neither
      // column selectors nor the column header with corner are printed, and never in raised mode.
      boolean printRowPivotHeaderGrids =
        (!printColumnHeaders && (columnPivotHeader == null || !printCornerComponent)) ?
            !drawGridRaised : false;

      // set the tricky properties for the row pivot header grid to ensure that
      // it is printed correctly
      printProperties.put("grid.dispHSep",
                          printRowPivotHeaderGrids ? Boolean.TRUE : Boolean.FALSE);
      printProperties.put("grid.dispVSep",
                          !drawGridRaised ? Boolean.TRUE : Boolean.FALSE);

      // don't repaint this guy, it's already being repainted
      rowPivotHeader.freezeRepaints();

      // set the print properties for the pivot table row header
      rowPivotHeader.setDrillImagesDisplayed(displayRowDrillImages);

      rowPivotHeader.setKeepHeaderCellsVisible(duplicateRowHeaderData);

      rowPivotHeaderGraphics = g;

      gColor = rowPivotHeaderGraphics.getColor();

      gFont = rowPivotHeaderGraphics.getFont();

      // now set the appropriate print properties to ensure that the row
      // pivot header is printed properly within the page
      rowPivotHeaderGraphics.translate(pageRect.x, columnHeaderHeight);
      rowPivotHeaderGraphics.setClip(0, pageRect.y,
                                     rowHeaderWidth, pageRect.height);
      rowPivotHeaderGraphics.setFont(rowPivotHeader.getFont());
      rowPivotHeaderGraphics.setColor(rowPivotHeader.getForeground());

      rowPivotHeader.printPage(context,
                               printProperties,
                               rowPivotHeaderGraphics);

      rowPivotHeader.setKeepHeaderCellsVisible(keepRowHeaderCellsVisible);

      rowPivotHeader.setDrillImagesDisplayed(true);

      // NOTE: must be done in reverse order
      // ************************************

      rowPivotHeaderGraphics.translate(-pageRect.x, -columnHeaderHeight);

      // since graphics clipped to pivot header bounds, restore clip
      rowPivotHeaderGraphics.setClip(currentClip);

      rowPivotHeaderGraphics.setFont(gFont);
      rowPivotHeaderGraphics.setColor(gColor);
      // ***************************************************************

      printProperties.remove("grid.dispHSep");
      printProperties.remove("grid.dispVSep");

      // reenable grid repainting
      rowPivotHeader.unfreezeRepaints();
    }

    // now set up the pivot grid
    // set the tricky properties so everything gets drawn right for printer
    printProperties.put("grid.dispVSep",
                        (!printRowHeaders && rowPivotHeader == null) ? Boolean.TRUE : Boolean.FALSE);
    printProperties.put("grid.dispHSep",
                        (!printColumnHeaders && columnPivotHeader == null) ? Boolean.TRUE : Boolean.FALSE);

    pivotGrid = getPivotGrid();

    g.translate(rowHeaderWidth, columnHeaderHeight);
    g.setClip(pageRect);
    g.setFont(pivotGrid.getFont());
    g.setColor(pivotGrid.getForeground());

    pivotGrid.printPage(context, printProperties, g);

    g.translate(-rowHeaderWidth, -columnHeaderHeight);

    // if the corner component is to be printed, paint it on the page using
    // the procedure for printing the row and column pivot headers
    if (printCornerComponent)
    {
      g.translate(pageRect.x, pageRect.y);
      g.setClip(0, 0, rowHeaderWidth, columnHeaderHeight);

      getCornerComponent().paint(g);

      g.translate(-pageRect.x, -pageRect.y);
    }

    g.setClip(currentClip);

    // Restores the on screen raised setting saved before printing and drops the temporary
    // separator keys so later pages start clean.
    setDrawRaised(drawPivotTableRaised);
    printProperties.remove("grid.dispHSep");
    printProperties.remove("grid.dispVSep");

    // reenable painting for this table
    unfreezeRepaints();
  }


  /**
   * Process a collapse event dispatched to this table.  If there are
   * any registered collapse listeners, this event is posted to them.
   *
   * @param event the collapse event to dispatch
   *
   * @see CollapseEvent
   */
  protected void processCollapseEvent(CollapseEvent event)
  {
    if ( _collapseListeners == null )
      return;

    Enumeration listeners = _collapseListeners.getListeners();

    if ( listeners == null )
      return;

    switch( event.getID() )
    {
      case CollapseEvent.COLLAPSE:

        while ( listeners.hasMoreElements() )
        {
          CollapseListener l = (CollapseListener) listeners.nextElement();

          l.collapse(event);
        }
        break;
    }
  }

  /**
   * Process a drill event dispatched to this table.  If there are
   * any registered drill listeners, this event is posted to them.
   *
   * @param event the drill event to dispatch
   *
   * @see DrillEvent
   */
  protected void processDrillEvent(DrillEvent event)
  {
    if ( _drillListeners == null )
      return;

    Enumeration listeners = _drillListeners.getListeners();

    if ( listeners == null )
      return;

    switch( event.getID() )
    {
      case DrillEvent.DRILL_REQUEST:

        while ( listeners.hasMoreElements() )
        {
          DrillListener l = (DrillListener) listeners.nextElement();

          l.headerCellDrillRequest(event);
        }
        break;

      case DrillEvent.DRILL:

        while ( listeners.hasMoreElements() )
        {
          DrillListener l = (DrillListener) listeners.nextElement();

          l.headerCellDrill(event);
        }
        break;
    }
  }

  /**
   * Process an edit event dispatched to this table.  If there are any
   * registered edit listeners, this event is posted to them.
   *
   * @param event the edit event to dispatch
   *
   * @see TableEvent
   */
  protected void processEditEvent(TableEvent event)
  {
    if (_editListeners == null)
      return;

    Enumeration listeners = _editListeners.getListeners();

    if (listeners == null)
      return;

    switch( event.getID() )
    {
      case TableEvent.CELL_EDITING:

        while (listeners.hasMoreElements())
        {
          TableEditListener l = (TableEditListener) listeners.nextElement();

          l.cellEditing(event);
        }
        break;

      case TableEvent.CELL_EDITED:

        while (listeners.hasMoreElements())
        {
          TableEditListener l = (TableEditListener) listeners.nextElement();

          l.cellEdited(event);
        }
        break;
    }
  }

  /**
   * Interprets events generated internally.  Calls appropriate
   * Listeners.
   *
   * @param event The event to interpret.
   */
  protected void processEventImpl(AWTEvent event )
  {
    if (event instanceof PivotEvent)
    {
      processPivotEvent((PivotEvent) event);
    }
    else if (event instanceof DrillEvent)
    {
      processDrillEvent((DrillEvent) event);
    }
    else if (event instanceof CollapseEvent)
    {
      processCollapseEvent((CollapseEvent) event);
    }
    else if (event instanceof PivotHeaderEvent)
    {
      switch (event.getID())
      {
        case PivotHeaderEvent.HEADER_COLUMN_RESIZING:
        case PivotHeaderEvent.HEADER_COLUMN_RESIZED:
        case PivotHeaderEvent.HEADER_ROW_RESIZING:
        case PivotHeaderEvent.HEADER_ROW_RESIZED:
          processPivotHeaderResizeEvent((PivotHeaderEvent) event);
          break;
      }
    }
    else if (event instanceof TableEvent)
    {
      switch (event.getID())
      {
        case TableEvent.COLUMN_RESIZING:
        case TableEvent.COLUMN_RESIZED:
        case TableEvent.ROW_RESIZING:
        case TableEvent.ROW_RESIZED:
          processResizeEvent((TableEvent) event);
        break;
        case TableEvent.CELL_EDITING:
        case TableEvent.CELL_EDITED:
          processEditEvent((TableEvent) event);
          break;
      }
    }
    else
    {
      // Only process AWTEvents not handled above
      super.processEventImpl(event);
    }
  }

  /**
   * Process a pivot event dispatched to this table.  If there are
   * any registered pivot event listeners, this event is posted to them.
   *
   * @param event the pivot event to dispatch
   *
   * @see PivotEvent
   */
  protected void processPivotEvent(PivotEvent event)
  {
    if ( _pivotListeners == null )
      return;

    Enumeration listeners = _pivotListeners.getListeners();

    if ( listeners == null )
      return;

    switch ( event.getID() )
    {
      case PivotEvent.PIVOT:

        while ( listeners.hasMoreElements() )
        {
          try
          {
            PivotListener l = (PivotListener) listeners.nextElement();

            l.pivot(event);
          }
          catch( Exception e ){}
        }
        break;

      case PivotEvent.SWAP:

        while ( listeners.hasMoreElements() )
        {
          try
          {
            PivotListener l = (PivotListener) listeners.nextElement();

            l.swap(event);
          }
          catch( Exception e ){}
        }

        break;
    }
  }

  /**
   * Process a pivot header resize event dispatched
   * to this table.  If there are any registered resize listeners, this
   * event is posted to them.
   *
   * @param event the pivot header resize event to dispatch
   *
   * @see PivotHeaderEvent
   */
  protected void processPivotHeaderResizeEvent(PivotHeaderEvent event)
  {
    int id = event.getID();

    // Only the finished resize ids 2014 and 2016 change layout; the in progress ids just notify
    // listeners.
    if ((id == PivotHeaderEvent.HEADER_COLUMN_RESIZED) || (id == PivotHeaderEvent.HEADER_ROW_RESIZED))
    {
      // notify the pivot table of the status event
      invalidateCanvas();

      // notify the viewport to resize its content
      invalidateParent();
    }

    if (_pivotHeaderResListeners == null)
      return;

    Enumeration listeners = _pivotHeaderResListeners.getListeners();

    if (listeners == null)
      return;

    switch (id)
    {
      case PivotHeaderEvent.HEADER_COLUMN_RESIZING:

        while (listeners.hasMoreElements())
        {
          PivotHeaderResListener l=(PivotHeaderResListener)listeners.nextElement();

          l.headerColumnResizing(event);
        }
        break;

      case PivotHeaderEvent.HEADER_COLUMN_RESIZED:

        while (listeners.hasMoreElements())
        {
          PivotHeaderResListener l=(PivotHeaderResListener)listeners.nextElement();

          l.headerColumnResized(event);
        }
        break;

      case PivotHeaderEvent.HEADER_ROW_RESIZING:

        while ( listeners.hasMoreElements() )
        {
          PivotHeaderResListener l=(PivotHeaderResListener)listeners.nextElement();

          l.headerRowResizing(event);
        }
        break;

      case PivotHeaderEvent.HEADER_ROW_RESIZED:

        while ( listeners.hasMoreElements() )
        {
          PivotHeaderResListener l=(PivotHeaderResListener)listeners.nextElement();

          l.headerRowResized(event);
        }
        break;
    }
  }

  /**
   * Process a resize event dispatched to this table.  If there are any
   * registered resize listeners, this event is posted to them.
   *
   * @param event the resize event to dispatch
   *
   * @see TableEvent
   */
  protected void processResizeEvent(TableEvent event)
  {
    int id = event.getID();

    // Finished column (2002) or row (2004) resizes change the grid size, so the canvas is laid out
    // again before listeners run.
    if ((id == TableEvent.COLUMN_RESIZED) || (id == TableEvent.ROW_RESIZED))
    {
      // notify the table of the status event
      Dimension d = layoutCanvas();
      setCanvasSize(d.width, d.height);

      // notify the viewport to resize its content
      _updateScrollpane();
    }

    if ( _resizeListeners == null )
      return;

    Enumeration listeners = _resizeListeners.getListeners();

    if ( listeners == null )
      return;

    switch( id )
    {
      case TableEvent.COLUMN_RESIZING:

        while ( listeners.hasMoreElements() )
        {
          TableResizeListener l = (TableResizeListener) listeners.nextElement();

          l.columnResizing(event);
        }
        break;

      case TableEvent.COLUMN_RESIZED:

        while ( listeners.hasMoreElements() )
        {
          TableResizeListener l = (TableResizeListener) listeners.nextElement();

          l.columnResized(event);
        }
        break;

      case TableEvent.ROW_RESIZING:

        while ( listeners.hasMoreElements() )
        {
          TableResizeListener l = (TableResizeListener) listeners.nextElement();

          l.rowResizing(event);
        }
        break;

      case TableEvent.ROW_RESIZED:

        while ( listeners.hasMoreElements() )
        {
          TableResizeListener l = (TableResizeListener) listeners.nextElement();

          l.rowResized(event);
        }
        break;
    }
  }

  /**
   * Remove a collapse listener from this table.
   *
   * @param listener the collapse listener to remove
   */
  public synchronized void removeCollapseListener( CollapseListener listener )
  {
    if ( _collapseListeners != null )
      _collapseListeners.removeListener(listener);
  }

  /**
   * Remove a drill listener from this table.
   *
   * @param listener the drill listener to remove
   */
  public synchronized void removeDrillListener( DrillListener listener )
  {
    if ( _drillListeners != null )
      _drillListeners.removeListener(listener);
  }

  /**
   * Remove an edit listener from this table.
   *
   * @param listener the edit listener to remove
   */
  public synchronized void removeEditListener(TableEditListener listener)
  {
    if (_editListeners != null)
      _editListeners.removeListener(listener);
  }

  /**
   * Disconnects this component from Window System resources.  Note that
   * calling removeNotify may remove the only reference to this component
   * allowing its garbage collection, even if the component still has
   * listeners registered to model, and view objects.  This method will not
   * dispose of listeners registered for components in the view hierarchy.
   * Frames must either call super.removeNotify() or remove themselves as
   * well in this method.
   */
  public void removeNotify()
  {
    super.removeNotify();

    // Leaving the parent undoes the scroll pane setup; addNotify installs it again if needed.
    _disposeScrollpane();
  }

  /**
   * Remove a pivot header resize listener from this table.
   *
   * @param listener the pivot header resize listener to remove
   */
  public synchronized void removePivotHeaderResListener
    (PivotHeaderResListener listener)
  {
    if (_pivotHeaderResListeners != null)
      _pivotHeaderResListeners.removeListener(listener);
  }

  /**
   * Remove a pivot event listener from this table.
   *
   * @param listener the pivot event listener to remove
   */
  public synchronized void removePivotListener(PivotListener listener)
  {
    if ( _pivotListeners != null )
      _pivotListeners.removeListener(listener);
  }

  /**
   * Remove a resize listener from this table.
   *
   * @param listener the resize listener to remove
   */
  public synchronized void removeResizeListener(TableResizeListener listener)
  {
    if ( _resizeListeners != null )
      _resizeListeners.removeListener(listener);
  }

  final void repaintParent()
  {
    if (_scrollPane == null)
    {
      repaint();
    }
    else
    {
      _scrollPane.repaint();
    }
  }

  /**
   * Assigns keyboard focus to the PivotTable.
   */
  public void requestFocus()
  {
    getPivotGrid().requestFocus();
  }

  /*
   * Set the top left corner of the canvas.  Typically, the canvas is
   * resized to view the bottom right portion of the component.  If the
   * developer wishes to avoid this default behavior, the origin of the
   * canvas should be immediately set after setCanvasSize(int,int) to
   * set the proper origin.
   *
   * @param x top left corner's x value
   * @param y top left corner's y value
   */
  public void setCanvasOrigin(int x, int y)
  {
    super.setCanvasOrigin(x, y);

    PivotGrid pivotGrid = getPivotGrid();

    Grid grid = pivotGrid.getGrid();
    grid.setCanvasOrigin(x, y);
  }

  /*
   * Set the components preferred canvas size.  This size is often different
   * from the preferred size of the component. This value is typically set
   * when a child component is drawn, its size changes, or when the component
   * is sized by a layout manager.
   *
   * @param width preferred internal width
   * @param height preferred internal height
   */
  public void setCanvasSize(int width, int height)
  {
    super.setCanvasSize(width, height);
    // cause the scrollpane to be invalidated.
    invalidateParent();
  }

  public final void setColumnAppearanceManager(AppearanceManager apm)
  {
    _columnPivotHeader.setAppearanceManager(apm);
  }

  public void setColumnPivotHeaderVisible(boolean isVisible)
  {
    if ( _columnPivotHeader.isVisible() != isVisible )
    {
      _columnPivotHeader.setVisible(isVisible);
      _updateScrollpaneLayout();
      invalidateCanvas();
    }
  }

  /**
   * Set the width of the column selector, which is the width of the row
   * header of the column pivot header and of the grid.  A width of 0 or
   * less resets it to the default value.
   */
  public void setColumnSelectorWidth(int width)
  {
    // make sure that we've got a legal width....  if not, ask for default
    if (width <= 0)
    {
      EWTPivotTableUI ui = getPivotTableUI();

      width = ui.getSelectorSize(this);
    }

    if (_columnSelectorWidth !=  width)
    {
      _columnSelectorWidth = width;

      _columnPivotHeader.setRowHeaderWidth(width);
      _pivotGrid.setRowHeaderWidth(width);

      // very important to do this so that the selector size is reflected
      // to the scrollpane immediately.
      invalidateParent();
    }
  }

  /**
   * Set the width that is used by the specified column.
   *
   * @param columnIndex the column index
   * @param width the column width
   */
  public void setColumnWidth(int columnIndex, int width)
  {
    // set the components on either axis to reflect new number
    _pivotGrid.setColumnWidth(columnIndex, width);

    // adjust the non-standard width bool
    // note the adjustment by _getVerticalSize() - this makes the width of
    // the header line up with the grid in the pivot table's display
    if (width != -1)
    {
      // Header column is one separator wider than the grid column so their edges line up; e.g.
      // grid 80 plus separator 1 gives header 81.
      width += _getVerticalSize();

      _columnWidthChanged = true;
    }

    _columnPivotHeader.setColumnWidth(columnIndex, width);

    Dimension d = layoutCanvas();
    setCanvasSize(d.width, d.height);
    _updateScrollpane();
  }

  /**
   * Set the component for display in the upper left corner of the pivot table
   * spanning the column pivot header and the row pivot header.
   *
   * @param corner the component to be displayed as the corner component
   */
  public void setCornerComponent(Component corner)
  {
    // Setting the same corner again does nothing, which also prevents disposing a corner still in
    // use.
    if (_corner == corner)
    {
      return;
    }

    Component old = _corner;

    _corner = corner;

    // Update component's enable state to reflect the pivot table's
    // enable state.

    if (_corner != null)
    {
      _corner.setEnabled(isEnabled());
    }

    if (_scrollPane == null)
    {
      if (old != null)
      {
        remove(old);
      }

      // If null, set the corner to the default component.
      if (_corner == null)
      {
        _corner = getCornerComponent();
      }

      add(_corner);
    }
    else
    {
      _updateScrollpaneLayout();
    }

    // free up resources from old, if old was a PivotCorner

    if (old instanceof PivotCorner)
    {
      ((PivotCorner)old).dispose();
    }

    AccessibleContext ac = accessibleContext;

    if (ac != null)
    {
      // Notify AT clients that a new accessible component is installed
       if (old instanceof javax.accessibility.Accessible)
      {
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                              old,
                              null);

        ((Accessible)old).getAccessibleContext().setAccessibleParent(null);
      }

      if (_corner instanceof javax.accessibility.Accessible)
      {
        ((Accessible)_corner).getAccessibleContext().setAccessibleParent(this);

        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_CHILD_PROPERTY,
                              null,
                              _corner);
      }
    }

    invalidateParent();
  }

  /**
   * Set the default width that will be used by each column.  This value
   * will be the width used for each column unless the width is explicitly
   * set using the setColumnWidth() method.
   *
   * @param width the width for all columns by default.
   */
  public void setDefaultColumnWidth(int width)
  {
    _pivotGrid.setDefaultColumnWidth(width);

    // get the default width
    int defaultWidth = _pivotGrid.getDefaultColumnWidth();

    // compute size of vertical separators
    int vSize = _getVerticalSize();

    _columnPivotHeader.setDefaultColumnWidth(defaultWidth + vSize);

    Dimension d = layoutCanvas();
    setCanvasSize(d.width, d.height);
    _updateScrollpane();
  }

  /**
   * Set the default height that will be used by each row.  This value
   * will be the height used for each row unless the height is explicitly
   * set using the setRowHeight() method.
   *
   * @param height the height for all rows by default.
   */
  public void setDefaultRowHeight(int height)
  {
    _pivotGrid.setDefaultRowHeight(height);

    // get the default height
    int defaultHeight = _pivotGrid.getDefaultRowHeight();

    // compute size of horizontal separators
    int hSize = _getHorizontalSize();

    _rowPivotHeader.setDefaultRowHeight(defaultHeight + hSize);

    Dimension d = layoutCanvas();
    setCanvasSize(d.width, d.height);
    _updateScrollpane();
  }

  /**
   * Set the flag that indicates whether the pivot table should be drawn with
   * a 3D effect.
   *
   * @param drawRaised <code>true</code> if the pivot table should be drawn
   *        with a 3D effect
   */
  public void setDrawRaised(boolean drawRaised)
  {
    if (_drawRaised != drawRaised)
    {
      // if raised is changed forward that message to the children
      _drawRaised = drawRaised;

      getColumnPivotHeader().setDrawRaised(_drawRaised);
      getRowPivotHeader().setDrawRaised(_drawRaised);
      getPivotGrid().setDrawRaised(_drawRaised);

      // we need to paint all the items
      repaint();
    }
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);

    // Update enable state of child components.
    getPivotGrid().setEnabled(enabled);
    getRowPivotHeader().setEnabled(enabled);
    getColumnPivotHeader().setEnabled(enabled);
    getCornerComponent().setEnabled(enabled);
  }

  /**
   * Set the behavior of column width model. By default, this value is set to
   * <code>true</code>, which indicates that all columns in the pivot table
   * will report their width to be the value returned by
   * <code>getDefaultColumnWidth()</code>.  When set to <code>false</code>,
   * each column can be set to a different width using
   * <code>setColumnWidth(int columnIndex, int width)</code>.
   *
   * @param equalSizeColumns <code>true</code> if <code>PivotTable</code> column
   * width model is to display equally sized columns
   * @see #getEqualSizedColumns
   */
  public void setEqualSizedColumns(boolean equalSizeColumns)
  {
    if (_equalSizeColumns != equalSizeColumns)
    {
      _equalSizeColumns = equalSizeColumns;

      // if we're switching to equal sizes, make sure we try
      // to set defaults on the next pass.
      _needToDefaultColumns = _equalSizeColumns;
    }
  }

  /**
   * Set the behavior of the row height model. By default, this value is set
   * to <code>true</code>, which indicates that all rows in the  pivot table
   * will report their height as the value returned by
   * <code>getDefaultRowHeight()</code>.  When set to <code>false</code>,
   * each row can be set to a different height using
   * <code>setRowHeight(int rowIndex, int height)</code>.
   *
   * @param equalSizeRows <code>true</code> if <code>PivotTable</code> row
   * geometry model is to display equally sized rows
   * @see #getEqualSizedRows
   */
  public void setEqualSizedRows(boolean equalSizeRows)
  {
    if (_equalSizeRows != equalSizeRows)
    {
      _equalSizeRows = equalSizeRows;

      // if we're switching to equal sizes, make sure we try
      // to set defaults on the next pass.
      _needToDefaultRows = _equalSizeRows;
    }
  }

  /**
   * Set the index of the column which is currently the first visible column
   * in the pivot table.
   *
   * @param firstCol the index of the first visible column
   */
  public void setFirstColumnOnScreen(int firstCol)
  {
    _columnPivotHeader.setFirstColumnOnScreen(firstCol);
    _pivotGrid.setFirstColumnOnScreen(firstCol);

    if (_scrollPane != null)
    {
      Grid grid = _pivotGrid.getGrid();
      int cpos = grid.getColumnPosition(firstCol);

      // prevent column empties from forming on right as much as possible
      int total = _pivotGrid.getColumnGeometryManager().getTotalSize();
      // View is clamped so the last columns fill the viewport instead of leaving empty space on
      // the right; e.g. total 1000, inner 300, column at 900 gives 700.
      int inner = grid.getInnerWidth();

      if ((total - cpos) < inner)
      {
        cpos = total - inner;
      }

      // make sure in viewable range
      if (cpos < 0)
      {
        cpos = 0;
      }

      JViewport vp = _scrollPane.getViewport();

      Point p = vp.getViewPosition();
      p.x = cpos;

      vp.setViewPosition(p);

      // now the column header
      JViewport ch = _scrollPane.getColumnHeader();

      if (ch != null)
      {
        p = ch.getViewPosition();
        p.x = cpos;

        ch.setViewPosition(p);
      }
    }
  }

  /**
   * Set the index of the row which is currently the first visible row
   * in the pivot table.
   *
   * @param firstRow the index of the first visible row
   */
  public void setFirstRowOnScreen(int firstRow)
  {
    _rowPivotHeader.setFirstRowOnScreen(firstRow);
    _pivotGrid.setFirstRowOnScreen(firstRow);

    if (_scrollPane != null)
    {
      Grid grid = _pivotGrid.getGrid();
      int rpos = grid.getRowPosition(firstRow);

      // prevent row empties from forming on the bottom as much as possible
      int total = _pivotGrid.getRowGeometryManager().getTotalSize();
      int inner = grid.getInnerHeight();

      // Same clamp for rows, so no empty band forms at the bottom.
      if ((total - rpos) < inner)
      {
        rpos = total - inner;
      }

      // make sure in viewable range
      if (rpos < 0)
      {
        rpos = 0;
      }

      JViewport vp = _scrollPane.getViewport();

      Point p = vp.getViewPosition();
      p.y = rpos;

      vp.setViewPosition(p);

      // now the row header
      JViewport rh = _scrollPane.getRowHeader();

      if (rh != null)
      {
        p = rh.getViewPosition();
        p.y = rpos;

        rh.setViewPosition(p);
      }
    }
  }

  public final void setGridAppearanceManager(AppearanceManager apm)
  {
    _pivotGrid.setAppearanceManager(apm);
  }

  /**
   * Set the data models for the pivot table.
   *
   * @param gridModel the model the grid will use
   * @param columnModel the model the column pivot header will use
   * @param rowModel the model the row pivot header will use
   */
  public void setModels(TwoDModel gridModel,
                        TwoDModel columnModel,
                        TwoDModel rowModel)
  {
    freezeRepaints();
    _pivotGrid.freezeRepaints();
    _columnPivotHeader.freezeRepaints();
    _rowPivotHeader.freezeRepaints();

    // Repaints stay frozen while all three models change, and finally unfreezes them even if a
    // setModel throws.
    try
    {
      _pivotGrid.setModel(gridModel);
      _columnPivotHeader.setModel(columnModel);
      _rowPivotHeader.setModel(rowModel);
    }
    finally
    {
      unfreezeRepaints();
      _pivotGrid.unfreezeRepaints();
      _columnPivotHeader.unfreezeRepaints();
      _rowPivotHeader.unfreezeRepaints();
    }
    
    invalidateCanvas();
  }

  /**
   * In a scroll pane the header views are cast to PivotScrollPaneView, so they must hold the views
   * _updateScrollpaneLayout installed.
   */
  final void setResizeHeader(PivotHeader p)
  {
    _resizeHeader = p;

    if (_scrollPane != null)
    {
      PivotScrollPaneView v;

      // the header views also draw the resize feedback
      v=(PivotScrollPaneView)(_scrollPane.getColumnHeader().getView());
      v.setResizeHeader(p);

      v=(PivotScrollPaneView)(_scrollPane.getRowHeader().getView());
      v.setResizeHeader(p);
    }

    repaint ();
  }

  public final void setRowAppearanceManager(AppearanceManager apm)
  {
    _rowPivotHeader.setAppearanceManager(apm);
  }

  /**
   * Set the height that is used by the specified row.
   *
   * @param rowIndex the row index
   * @param height the row height
   */
  public void setRowHeight(int rowIndex, int height)
  {
    // set the components on either axis to reflect new number
    _pivotGrid.setRowHeight(rowIndex, height);

    // adjust the non-standard height bool
    // note the adjustment by _getHorizontalSize() - this makes the height of
    // the header line up with the grid in the pivot table's display
    if (height != -1)
    {
      height += _getHorizontalSize();
      _rowHeightChanged = true;
    }

    _rowPivotHeader.setRowHeight(rowIndex, height);

    Dimension d = layoutCanvas();
    setCanvasSize(d.width, d.height);
    _updateScrollpane();
  }

  public void setRowPivotHeaderVisible(boolean visible)
  {
    if ( _rowPivotHeader.isVisible() != visible )
    {
      _rowPivotHeader.setVisible(visible);
      _updateScrollpaneLayout();
      invalidateCanvas();
    }
  }

  /**
   * Sets the height of the row and column selector components.  If the
   * parameter is 0 or less, the header height is reset to the default value.
   */
  public void setRowSelectorHeight(int height)
  {
    // make sure that we've got a legal height....  if not, ask for default
    if (height <= 0)
    {
      EWTPivotTableUI ui = getPivotTableUI();

      height = ui.getSelectorSize(this);
    }

    if (_rowSelectorHeight != height)
    {
      _rowSelectorHeight = height;

      _rowPivotHeader.setColumnHeaderHeight(height);
      _pivotGrid.setColumnHeaderHeight(height);

      // very important to do this so that the selector size is reflected
      // to the scrollpane immediately.
      invalidateParent();
    }
  }

  /**
   * Set the flag that indicates whether scrolling is by column. When
   * scrolling by column is set to <code>true</code>, the component will
   * attempt to align the viewport on the column boundaries.
   *
   * @param scrollByColumn <code>true</code> if scrolling is by column
   */
  public void setScrollByColumn(boolean scrollByColumn)
  {
    // Setting the current value again is ignored.
    if (scrollByColumn == getScrollByColumn())
    {
      return;
    }

    _pivotGrid.setScrollByColumn(scrollByColumn);
    if (_columnPivotHeader != null)
      _columnPivotHeader.setScrollByColumn(scrollByColumn);

    // reset the canvas size
    Dimension d = getCanvasSize();
    setCanvasSize(d.width, d.height);
  }

  /**
   * Set the flag that indicates whether scrolling is by row. When scrolling by
   * row is set to <code>true</code>, the component will attempt to align the
   * viewport on the row boundaries.
   *
   * @param scrollByRow <code>true</code> if scrolling is by row
   */
  public void setScrollByRow(boolean scrollByRow)
  {
    if (scrollByRow == getScrollByRow())
    {
      return;
    }

    _pivotGrid.setScrollByRow(scrollByRow);
    if (_rowPivotHeader != null)
      _rowPivotHeader.setScrollByRow(scrollByRow);

    // reset the canvas size
    Dimension d = getCanvasSize();
    setCanvasSize(d.width, d.height);
  }

  /**
   * Set the selection of the pivot table.  A <code>null</code> selection
   * clears the selection.
   *
   * @param selection the new selection
   * @exception PropertyVetoException thrown if the attempted modification is
   * rejected.
   */
  public void setSelection(PivotTableSelection selection)
    throws PropertyVetoException
  {
    // null == empty selection
    if (selection == null)
    {
      selection = PivotTableSelection.getEmptySelection();
    }

    TwoDSelection tempSelection;

    tempSelection = selection.getColumnSelection();

    _columnPivotHeader.getGrid().setSelection(tempSelection);
    _columnPivotHeader.getRowHeader().setSelection(tempSelection.getRowSelection());

    tempSelection = selection.getRowSelection();

    _rowPivotHeader.getGrid().setSelection(tempSelection);
    _rowPivotHeader.getColumnHeader().setSelection(tempSelection.getColumnSelection());

    tempSelection = selection.getGridSelection();

    _pivotGrid.getGrid().setSelection(tempSelection);
    _pivotGrid.getColumnHeader().setSelection(tempSelection.getColumnSelection());
    _pivotGrid.getRowHeader().setSelection(tempSelection.getRowSelection());
  }

  /**
   * Sets the flag which controls whether swapping through drilling would be
   * allowed.
   *
   * @param allow <code>true</code> if swapping through drilling is allowed
   */
  public void setSwapAllowed(boolean allow)
  {
    _swap = allow;
  }

  /**
   * Runs only after a switch to equal sized columns; -1 returns each grid and header column to the
   * default width. The flag is cleared either way.
   */
  final void tryDefaultColumns()
  {
    if (_needToDefaultColumns)
    {
      final int n = getGridModel().getColumnCount();

      freezeRepaints();
      try
      {
        for (int i = 0; i < n; ++i)
        {
          _pivotGrid.setColumnWidth(i, -1);
          _columnPivotHeader.setColumnWidth(i, -1);
        }
      }
      finally
      {
        unfreezeRepaints();
      }
    }

    _needToDefaultColumns = false;
  }

  final void tryDefaultRows()
  {
    if (_needToDefaultRows)
    {
      final int n = getGridModel().getRowCount();

      freezeRepaints();
      try
      {
        for (int i = 0; i < n; ++i)
        {
          _pivotGrid.setRowHeight(i, -1);
          _rowPivotHeader.setRowHeight(i, -1);
        }
      }
      finally
      {
        unfreezeRepaints();
      }
    }

    _needToDefaultRows = false;
  }

  /**
   * Resets the UI property to a value from the current look
   * and feel.
   */
  public void updateUI()
  {
    // In a scroll pane the grid is detached from its usual parent, so it is updated directly.
    setUI((EWTPivotTableUI)UIManager.getUI(this));

    if (_scrollPane != null)
    {
      getPivotGrid().updateUI();
    }
  }

  /**
   * Validates the subtree as two-dimensional implementations must do
   * column to column width and row to row height calculations during
   * layout.
   */
  protected void validateTree()
  {
    // Layout sets many column and row sizes; freezing avoids a repaint for each one.
    freezeRepaints();

    try
    {
      super.validateTree();
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  /**
   * The JViewport change listener that keeps the grid in step with the
   * column header when it scrolls.
   */
  private class HListen implements ChangeListener
  {
    HListen()
    {
    }

    public void stateChanged(ChangeEvent ce)
    {
      matchGridWithHeader(true);
    }
  }

  /**
   * The JViewport change listener that keeps the grid in step with the
   * row header when it scrolls.
   */
  private class VListen implements ChangeListener
  {
    VListen()
    {
    }

    public void stateChanged(ChangeEvent ce)
    {
      matchGridWithHeader(false);
    }
  }

  /**
   * Inner class that replaces our scrollpane corners once the table is
   * removed from the scrollpane's viewport.
   */
  private class PTContainerListener implements ContainerListener
  {
    PTContainerListener()
    {
    }

    public void componentAdded(ContainerEvent e)
    {
      // Intentionally empty
    }

    /**
     * Once the table leaves its scroll pane's viewport, the table's corners are replaced with
     * plain panels so the pane keeps no reference to them.
     */
    public void componentRemoved(ContainerEvent ce)
    {
      Container sp = ce.getContainer();

      // if we're talking bout removing us from viewport of our scrollpane,
      // cancel our listener
      if ((_scrollPane != null) &&
          (sp == _scrollPane.getViewport()) &&
          (ce.getChild() == PivotTable.this))
      {
        // remove ourselves
        sp.removeContainerListener(this);

        // give the scrollpane plain panels as corners
        _scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER,
                              new JPanel());

        _scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER,
                              new JPanel());

        _scrollPane.setCorner(JScrollPane.LOWER_LEFT_CORNER,
                              new JPanel());
      }
    }
  }

  protected static class AccessiblePivotTable extends JComponent.AccessibleJComponent
  {

    public AccessiblePivotTable(PivotTable t)
    {
      t.super();
      pivotTable = t;

      ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE, getLocale());

      AccessibleContext ac;

      // should be able to grab uniquely, as they should be hooked into
      // the structure beneath the table
      ac = t.getColumnPivotHeader().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("COLUMN_PIVOT_HEADER"));
      ac.setAccessibleParent(t);

      ac = t.getColumnPivotHeader().getRowHeader().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("COLUMN_PIVOT_HEADER.HEADER"));

      ac = t.getColumnPivotHeader().getGrid().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("COLUMN_PIVOT_HEADER.GRID"));

      ac = t.getRowPivotHeader().getColumnHeader().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("ROW_PIVOT_HEADER.HEADER"));

      ac = t.getRowPivotHeader().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("ROW_PIVOT_HEADER"));
      ac.setAccessibleParent(t);

      ac = t.getRowPivotHeader().getGrid().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("ROW_PIVOT_HEADER.GRID"));

      ac = t.getPivotGrid().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("PIVOT_GRID"));
      ac.setAccessibleParent(t);

      ac = t.getPivotGrid().getColumnHeader().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("PIVOT_GRID.COLUMN_HEADER"));

      ac = t.getPivotGrid().getRowHeader().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("PIVOT_GRID.ROW_HEADER"));

      ac = t.getPivotGrid().getGrid().getAccessibleContext();
      ac.setAccessibleName(bundle.getString("PIVOT_GRID.GRID"));

      // set my corner component's parent to myself.
      Component corner = t.getCornerComponent();

      if (corner instanceof javax.accessibility.Accessible)
      {
        ((Accessible) corner).getAccessibleContext().setAccessibleParent(t);
      }
    }


    /**
     * Children 0 to 2 are the grid, column and row pivot headers; child 3 exists only when the
     * corner is Accessible.
     */
    public Accessible getAccessibleChild( int i )
    {
      if ( i >= getAccessibleChildrenCount() )
      {
        return null;
      }

      switch(i)
      {
        case 0:
          return pivotTable.getPivotGrid();
        case 1:
          return pivotTable.getColumnPivotHeader();
        case 2:
          return pivotTable.getRowPivotHeader();
        case 3:

          // optional corner component
          Component corner = pivotTable.getCornerComponent();

          if ( corner instanceof javax.accessibility.Accessible )
          {
            return ((Accessible) corner);
          }
      }

      return null;
    }

    public int getAccessibleChildrenCount()
    {
      int ret = 3;

      // if the corner component is Accessible, count it
      Component corner = pivotTable.getCornerComponent();

      if ( corner instanceof javax.accessibility.Accessible )
      {
        ret++;
      }

      return ret;
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TABLE;
    }

    // custom fields
    private final PivotTable pivotTable;
  } // inner class AccessiblePivotTable

  private static class Corner extends JComponent
  {
    public Corner(PivotTable p, int corner)
    {
      pivotTable = p;
      _corner = corner;
    }

    /**
     * Corner is painted only when both pivot headers are shown.
     */
    public void paint(Graphics g)
    {
      // we only have a button if both row and col header are present
      if (pivotTable.isColumnPivotHeaderVisible() &&
          pivotTable.isRowPivotHeaderVisible())
      {
        EWTPivotTableUI ui = pivotTable.getPivotTableUI();
        PaintContext pc = pivotTable.getPaintContext();

        Painter p = ui.getCornerPainter(pivotTable, _corner);
        Dimension d = getSize();

        p.paint(pc, g, 0, 0, d.width, d.height);
      }
    }

    // custom fields
    private final PivotTable pivotTable;
    private int _corner;
  }

  private static class CornerPanel
    extends LWComponent
    implements javax.accessibility.Accessible
  {

    public CornerPanel(final PivotTable t)
    {
      pivotTable = t;
      setLayout(null);
    }

    public void addNotify()
    {
      super.addNotify();
      updateLayout();
    }

    public void dispose()
    {
      removeAll();
      _bottomCorner = null;
    }

    /**
     * Corner component fills the top left, and the selector headers fill the strips beside and
     * below it; the select-all corner fills the remaining square only when select-all is on.
     */
    public void doLayout()
    {
      Dimension myDim = getSize();

      Header rowHeader =
        pivotTable.getColumnPivotHeader().getRowHeader();

      Dimension rowHeaderDim = rowHeader.getPreferredSize();

      Header colHeader =
        pivotTable.getRowPivotHeader().getColumnHeader();

      Dimension colHeaderDim =
        colHeader.getPreferredSize();

      Component corner = getComponent(0);

      // make sure this corner gets a chance to lay itself out....
      corner.validate();

      Dimension cornerDim = corner.getPreferredSize();

      int innerOriginX;
      int innerOriginY;

      // Position where the selector strips begin; e.g. panel 120 wide with a 20 wide row header
      // gives 100.
      innerOriginX = myDim.width - rowHeaderDim.width;
      innerOriginY = myDim.height - colHeaderDim.height;

      corner.setBounds(0, 0, innerOriginX, innerOriginY);

      rowHeader.setBounds(innerOriginX,
                          0,
                          rowHeaderDim.width,
                          innerOriginY);

      colHeader.setBounds(0,
                          innerOriginY,
                          innerOriginX,
                          colHeaderDim.height);

      Component bottomCorner = _bottomCorner;

      if(pivotTable.getPivotGrid().isSelectAllEnabled())
      {
        bottomCorner.setVisible(true);

        bottomCorner.setBounds(innerOriginX,
                               innerOriginY,
                               rowHeaderDim.width,
                               colHeaderDim.height);
      }
      else
        bottomCorner.setVisible(false);

      pivotTable.getColumnPivotHeader().setMinimumSize(cornerDim.height);
      pivotTable.getRowPivotHeader().setMinimumSize(cornerDim.width);
    }

    public AccessibleContext getAccessibleContext()
    {
      if(accessibleContext == null)
      {
        accessibleContext = new AccessibleCorner(this);
      }
      return accessibleContext;
    }

    public Dimension getPreferredSize()
    {
      PivotHeader rowHeader = pivotTable.getRowPivotHeader();
      Header cellHeader = rowHeader.getColumnHeader();
      Dimension d = cellHeader.getPreferredSize();
      int w = d.width;

      PivotHeader colHeader = pivotTable.getColumnPivotHeader();
      cellHeader = colHeader.getRowHeader();
      d = cellHeader.getPreferredSize();
      int h = d.height;

      return new Dimension(w, h);
    }

    /**
     * Children are removed and added again because these header parts may have been moved
     * elsewhere, and a component has only one parent.
     */
    public void updateLayout()
    {
      // Remove components
      removeAll();

      // Put components inside the corner panel
      // add individually so the proper layout is performed, otherwise, everything
      // will be stacked at 0,0

      add(pivotTable.getCornerComponent());

      add(pivotTable.getRowPivotHeader().getColumnHeader());
      add(pivotTable.getColumnPivotHeader().getRowHeader());

      _bottomCorner = pivotTable.getPivotGrid().getCornerComponent(JScrollPane.UPPER_LEFT_CORNER);

      add(_bottomCorner);
      revalidate();
    }

    // custom fields
    private final PivotTable pivotTable;
    private Component _bottomCorner;

    private static class AccessibleCorner extends JComponent.AccessibleJComponent
    {
      AccessibleCorner(final CornerPanel c)
      {
        c.super();
      }
      
      public Accessible getAccessibleChild(int i)
      {
        return null;
      }
      
      public int getAccessibleChildrenCount()
      {
        return 0;
      }
    } // inner class AccessibleCorner
  } // inner class CornerPanel

  private static class TableCorner
    extends JComponent
    implements Accessible
  {
    public TableCorner(PivotTable table)
    {
      pivotTable = table;

      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }
    
    public AccessibleContext getAccessibleContext()
    {
      if(accessibleContext == null)
      {
        accessibleContext = new AccessibleTableCorner(this);
      }
      return accessibleContext;
    }
    
    /**
     * paint the select-all button
     */
    @Override
    public void paint(Graphics parentGraphics)
    {
      if (pivotTable.getPivotGrid().isSelectAllEnabled())
      {
        PaintContext pc = pivotTable.getPaintContext();
        PivotGrid pivotGrid = pivotTable.getPivotGrid();
        
        // corner 3 is the select-all corner
        Painter p = pivotGrid.getPivotGridUI().getCornerPainter(pivotGrid, 3);
        Dimension d = getSize();
        
        p.paint(pc, parentGraphics, 0, 0, d.width, d.height);
      }
    }
    
    /**
     * process a mouse event
     *
     * @param mevt the mouseEvent to process
     */
    @Override
    protected void processMouseEvent(MouseEvent mevt)
    {
      // let our parents have their way with it first
      super.processMouseEvent(mevt);
    
      // if the parent didn't consume the event, we're going to have
      // a look-see.
      if (!mevt.isConsumed())
      {
        // if it is a button press with the left button, issue a selectAll
        // request to the grid
        if (mevt.getID() == MouseEvent.MOUSE_PRESSED &&
            SwingUtilities.isLeftMouseButton(mevt) &&
            pivotTable.getPivotGrid().isSelectAllEnabled())
        {
          try
          {
            pivotTable.getPivotGrid().selectAll();
          }
          catch(PropertyVetoException pve1){}
        }
      }
    }
    
    // custom fields
    private final PivotTable pivotTable;
    
    private static class AccessibleTableCorner extends JComponent.AccessibleJComponent implements AccessibleAction
    {
      AccessibleTableCorner(TableCorner c)
      {
        c.super();
        tableCorner = c;
      }

      public AccessibleAction getAccessibleAction()
      {
        return this;
      }
      
      /**
       * Only action 0 exists; it returns false when select-all is off or the change is vetoed.
       */
      public boolean doAccessibleAction(int i)
      {
        boolean ret = false;
        
        if (i == 0 && tableCorner.pivotTable.getPivotGrid().isSelectAllEnabled())
        {
          ret = true;
          
          try
          {
            tableCorner.pivotTable.getPivotGrid().selectAll();
          }
          catch(PropertyVetoException pve1)
          {
            ret = false;
          }
        }
        
        return ret;
      }
      
      public int getAccessibleActionCount()
      {
        return 1;
      }
      
      public String getAccessibleActionDescription(int i)
      {
        String ret = null;
        switch(i)
        {
          case 0:
            ret = tableCorner.pivotTable.__getAccessibleString(_SELECT_ALL_KEY);
        }
        return ret;
      }
      
      // custom fields
      private final TableCorner tableCorner;
    } // inner class AccessibleTableCorner
  } // inner class TableCorner

  // handle for swap support
  private PivotGridDropAdapter _pivotGridDropAdapter;

  // used in updateVertical/HorizontalSizes
  private boolean _columnWidthChanged;
  private boolean _rowHeightChanged;

  // the scrollpane, if exist
  private JScrollPane _scrollPane;

  // listeners used by the viewport
  private ChangeListener _vListener;
  private ChangeListener _hListener;

  // listens for removal of the table from the scrollpane's viewport
  private PTContainerListener _containerListener;

  // sizes of respective selectors
  private int _columnSelectorWidth;
  private int _rowSelectorHeight;

  // Used to set up defaults for columns
  private boolean _equalSizeColumns;
  private boolean _equalSizeRows;

  // set when switching to equal sizes, cleared once the defaults are applied
  private boolean _needToDefaultColumns;
  private boolean _needToDefaultRows;

  // pivot header currently being resized
  private PivotHeader _resizeHeader;

  // listeners
  private ListenerManager _collapseListeners;
  private ListenerManager _drillListeners;
  private ListenerManager _editListeners;
  private ListenerManager _pivotListeners;
  private ListenerManager _pivotHeaderResListeners;
  private ListenerManager _resizeListeners;

  private Component _corner;

  private PivotGrid _pivotGrid;
  private PivotHeader _columnPivotHeader;
  private PivotHeader _rowPivotHeader;

  private PivotGridTabAdapt _gridListener;
  private PivotHeaderTabAdapt _columnListener;
  private PivotHeaderTabAdapt _rowListener;

  private PivotTableSelectionAdapt _selectionListener;

  // "3d" raised background
  private boolean _drawRaised = true;

  // Whether cells can be dragged and dropped into other headers
  private boolean _swap;

  // size of resize feedback rect
  private static final int _RESIZE_FEEDBACK_SIZE = 3;

  // property name for selection property
  public static final String PROPERTY_SELECTION = "selection";

  // for resources
  static final String _RESOURCE_BUNDLE="oracle.bali.ewt.resource.AccessibilityBundle";
  // for action key
  static final String _SELECT_ALL_KEY = "SELECT_ALL";

  /**
   * The custom layout manager for the default layout.
   */
  private class _LayoutMgr implements LayoutManager
  {
    _LayoutMgr()
    {
    }

    public void addLayoutComponent(String name, Component c)
    {
    }

    /**
     * Lay out the corner component, the row and column pivot headers and
     * the grid.
     *
     * @param c the table to layout
     */
    public void layoutContainer( Container c )
    {
      // An empty inner area skips layout.
      Dimension myDim = getInnerSize();

      if ((myDim.width == 0) || (myDim.height ==0))
      {
        return;
      }

      int rowheaderWidth = 0;

      if(isRowPivotHeaderVisible())
      {
        rowheaderWidth = _rowPivotHeader.getPreferredSize().width;
      }

      int colheaderHeight = 0;

      if(isColumnPivotHeaderVisible())
      {
        colheaderHeight = _columnPivotHeader.getPreferredSize().height;
      }

      int innerOriginX = 0;
      int innerOriginY = 0;

      // compute based on l/r ui's
      Point innerOrigin = getInnerOrigin();

      innerOriginX = innerOrigin.x;
      innerOriginY = innerOrigin.y;

      // reading direction 1 places the row pivot header on the left
      boolean ltor =
        (getActualReadingDirection() == LocaleUtils.DIRECTION_LEFTTORIGHT);

      boolean isRowVis = isRowPivotHeaderVisible();
      boolean isColVis = isColumnPivotHeaderVisible();

      // gotta potentionally resize the corner button to fit the LAF
      Component cornWid = getCornerComponent();
      Dimension cdim = cornWid.getPreferredSize();

      // Header strips grow to the corner's preferred size when it is larger, so the corner is
      // never cut off.
      boolean wide = !(cdim.width <= rowheaderWidth);
      boolean tall = !(cdim.height <= colheaderHeight);

      if (wide)
      {
        rowheaderWidth = cdim.width;
      }

      cornWid.getMinimumSize();

      if (tall)
      {
        colheaderHeight = cdim.height;
      }

      // show the components
      cornWid.setVisible(true);

      // column pivot header height adjusts for corner.
      if (ltor)
      {
        cornWid.setBounds(innerOrigin.x,
                             innerOrigin.y,
                             rowheaderWidth,
                             colheaderHeight);
      }
      else
      {
        cornWid.setBounds(innerOrigin.x + myDim.width - rowheaderWidth,
                             innerOrigin.y,
                             rowheaderWidth,
                             colheaderHeight);
      }

      if (isRowVis)
      {
        if (ltor)
        {
          _rowPivotHeader.setBounds(innerOrigin.x,
                                        innerOrigin.y + colheaderHeight,
                                        rowheaderWidth,
                                        myDim.height - colheaderHeight);
        }
        else
        {
          _rowPivotHeader.setBounds(innerOrigin.x + myDim.width -
                                   rowheaderWidth,
                                   innerOrigin.y + colheaderHeight,
                                   rowheaderWidth,
                                   myDim.height - colheaderHeight);
        }
      }

      if (isColVis)
      {
        if (ltor)
        {
          _columnPivotHeader.setBounds(innerOrigin.x + rowheaderWidth,
                                           innerOrigin.y,
                                           myDim.width - rowheaderWidth ,
                                           colheaderHeight);
        }
        else
        {
          _columnPivotHeader.setBounds(innerOrigin.x,
                                           innerOrigin.y,
                                           myDim.width - rowheaderWidth -1,
                                           colheaderHeight);
        }
      }

      if (ltor)
      {
        innerOriginX += rowheaderWidth;
      }
      
      innerOriginY += colheaderHeight;

      // In right to left layout the grid starts at the left and stops short of the row header on
      // the right.
      int pWidth = ltor ? myDim.width - innerOriginX :
                             myDim.width - innerOriginX - rowheaderWidth;

      _pivotGrid.setBounds(innerOriginX, innerOriginY,
                           pWidth, myDim.height - innerOriginY);

      _columnPivotHeader.setMinimumSize(cdim.height);
      _rowPivotHeader.setMinimumSize(cdim.width);
    }

    public Dimension minimumLayoutSize( Container c )
    {
      // Minimum layout size is the same as the preferred size.
      return preferredLayoutSize(c);
    }

    public Dimension preferredLayoutSize( Container c )
    {
      return ((PivotTable) c).getPreferredSize();
    }

    public void removeLayoutComponent( Component c )
    {
    }
  } // inner class _LayoutMgr
}
