package oracle.dss.graph;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;
import oracle.dss.dataView.AlertListener;
import oracle.dss.dataView.BaseTitle;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import tdg.ObjClassID;
import tdg.TDGMouseState;
import tdg.draw.IdentObj;

/**
 * <p>The Graph is a component for displaying data in business graphing formats.</p>
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes {
    protected PFJ m_pfj;

    protected DataCallback m_dataCallback;

    protected GraphModel m_graphModel;
    protected GraphController m_graphController;
    protected int m_DisplayGroupsLimit = 50;
    protected GraphNumberFormatCallback m_numberFormatCallback;
    protected GraphTypeConverter m_converter = null;
    protected ToolTipTextCallback m_tooltipCallback = null;
    protected int m_dataDirectorType;

    protected int m_autoLayout;
    protected int m_automaticComponentPlacement;

    protected int m_componentPlacementScope = 0;

    protected int m_colorMode;

    protected DataErrorTextCallback m_dataErrorTextCallback = null;
    protected boolean m_invokeCWD = true;

    protected GraphBadDogCallback m_badDogCallback = null;

    private int m_gifFontScaled = 0;

    private BILabelLayout m_biLabelLayout;

    Vector vector = new Vector();

    /**
     * Teardown order matters: destroyAllExceptionalRisers and the callback resets all call m_pfj,
     * so they must run before m_pfj is nulled. After this, any method that touches m_pfj or
     * m_graphController throws NullPointerException.
     */
    public void cleanUp() {
        m_graphController.cleanUp();
        m_graphController = null;

        destroyAllExceptionalRisers();
        m_pfj.setToolTipCallBack(null);
        m_tooltipCallback = null;
        m_pfj.setNumberFormatCallBack(null);
        m_numberFormatCallback = null;
        m_pfj.setBadDogCallback(null);
        m_badDogCallback = null;

        m_pfj.setDataFromCallBack(null);

        // Callbacks are detached from m_pfj before it is removed from this container and cleaned
        // up.
        remove(m_pfj);

        m_pfj.cleanUp();
        m_pfj = null;

        m_dataErrorTextCallback = null;

        super.cleanUp();

    }

    /**
     * m_pfj is a child component, and AWT delivers mouse and key events to the component under the
     * pointer, so listeners are registered on both. Add and remove must stay paired.
     */
    public synchronized void addMouseMotionListener(MouseMotionListener listener) {
        super.addMouseMotionListener(listener);
        m_pfj.addMouseMotionListener(listener);
    }

    public synchronized void removeMouseMotionListener(MouseMotionListener listener) {
        super.removeMouseMotionListener(listener);
        m_pfj.removeMouseMotionListener(listener);
    }

    public synchronized void addMouseListener(MouseListener listener) {
        super.addMouseListener(listener);
        m_pfj.addMouseListener(listener);
    }

    public synchronized void removeMouseListener(MouseListener listener) {
        super.removeMouseListener(listener);
        m_pfj.removeMouseListener(listener);
    }

    public synchronized void addKeyListener(KeyListener listener) {
        super.addKeyListener(listener);
        m_pfj.addKeyListener(listener);
    }

    public synchronized void removeKeyListener(KeyListener listener) {
        super.removeKeyListener(listener);
        m_pfj.removeKeyListener(listener);
    }

    /**
     * Duplicate adds create separate entries in listenerList; each remove takes out one.
     */
    public synchronized void addAlertListener(AlertListener listener) {
        listenerList.add(AlertListener.class, listener);
    }

    public synchronized void removeAlertListener(AlertListener listener) {
        listenerList.remove(AlertListener.class, listener);
    }

    /**
     * Unlike the GIF and PNG exports, this neither forces a full data fetch nor scales fonts.
     */
    public void exportToJPEG(OutputStream outStream, int quality) {
        m_pfj.sendJPEGToStream(outStream, quality);
    }

    /**
     * Fetches all data first so the image is not drawn from a partly fetched model. Fonts are
     * scaled only while m_gifFontScaled is -1, and the same test decides whether they are reset
     * afterwards, so save and reset stay paired.
     */
    public void exportToGIF(OutputStream outStream) {
        if (fetchAllData()) {
            setDirty(true);
        }
        if (m_gifFontScaled == -1) {
            saveFontSizes();
            applyFontSizes(calcFontRatio());
        }

        // Export the graph to GIF
        m_pfj.sendGIFToFile(outStream);

        // Restore the font sizes
        if (m_gifFontScaled == -1)
            resetFontSizes();
    } // END: exportToGIF(OutputStream outStream)

    public void exportToGIFWithException(OutputStream outStream) throws IOException, Exception {
        if (fetchAllData()) {
            setDirty(true);
        }
        if (m_gifFontScaled == -1) {
            saveFontSizes();
            applyFontSizes(calcFontRatio());
        }

        // Export the graph to GIF
        m_pfj.sendGIFToFileExc(outStream);

        // Restore the font sizes
        if (m_gifFontScaled == -1)
            resetFontSizes();
    } // END: exportToGIFWithException(OutputStream outStream) throws IOException,Exception

    /**
     * Exports an image of this Graph in PNG format.
     *
     * @param outStream the OutputStream to send the image to
     */
    public void exportToPNG(OutputStream outStream) {
        if (fetchAllData()) {
            setDirty(true);
        }
        if (m_gifFontScaled == -1) {
            saveFontSizes();
            applyFontSizes(calcFontRatio());
        }

        // Export the graph to PNG
        m_pfj.sendPNGToStream(outStream);

        // Restore the font sizes
        if (m_gifFontScaled == -1)
            resetFontSizes();
    }

    public void exportToPNGWithException(OutputStream outStream) throws IOException, Exception {
        if (fetchAllData()) {
            setDirty(true);
        }
        if (m_gifFontScaled == -1) {
            saveFontSizes();
            applyFontSizes(calcFontRatio());
        }

        // Export the graph to PNG
        m_pfj.sendPNGToStreamExc(outStream);

        // Restore the font sizes
        if (m_gifFontScaled == -1)
            resetFontSizes();
    }

    protected void createTitles() {
        // The graphics environment is checked before the superclass creates the titles.
        checkGraphicsEnvironment();

        super.createTitles();
    }

    /**
     * Asks for every cell, columns 0..getColumnCount()-1 and rows 0..getRowCount()-1; with 3
     * columns and 5 rows that is min {0,0}, max {2,4}. Returns true only when data was missing and
     * forceFetch succeeded, so already fetched data returns false and callers skip setDirty.
     */
    protected boolean fetchAllData() {
        try {
            int[] min = new int[2], max = new int[2];
            min[0] = 0;
            max[0] = getColumnCount() - 1;
            min[1] = 0;
            // With zero rows max[1] is -1, so the row loop below does not run.
            max[1] = getRowCount() - 1;
            if (getModel().getDataAccess().isFetched(min, max) == false) {
                if (getModel().getDataAccess().forceFetch(min, max)) {
                    // Rows are cleared of their wait marker only after a successful fetch; a
                    // failed fetch is logged and leaves them as they were.
                    for (int i = min[1]; i <= max[1]; i++) {
                        if (getWaitDataForRow(i) != null) {
                            setWaitDataForRow(i, null);
                        }
                    }
                    m_pfj.setLazyDataFetchMessage(null);
                    return true;
                } else {
                    getErrorHandler().log("could not fetch data", getClass().getName(), "fetchAllData");
                }
            }
        } catch (DataException de) {
            getErrorHandler().error(de, getClass().getName(), "fetchAllData");
        }
        return false;
    }

    /**
     * Allows you to determine whether the O1 axis is supported for the current graph type.
     */
    public boolean isO1AxisSupported() {
        // Types 55 to 66, 85 to 87 and 89 to 94 have no O1 axis; type 88 does.
        int type = m_pfj.getGraphType();
        if ((type >= 55 && type <= 66) || (type >= 85 && type <= 87) || (type >= 89 && type <= 94)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the ComponentHandle associated with the object specified by the TDGMouseState.
     *
     * @param obj TDGMouseState of the Graph.
     */
    public ComponentHandle getGraphComponentHandle(TDGMouseState obj) {
        return getGraphComponentHandle(obj, false);
    }

    public ComponentHandle getGraphComponentHandle(TDGMouseState obj, boolean hotDeadZone) {
        // compose each id as needed and get the component
        int objectID = obj.getElementObjectID();
        int seriesID = obj.getElementSeriesID();
        int groupID = obj.getElementGroupID();
        // The dead zone is reported only when hotDeadZone is true; otherwise 0 is passed.
        int whichDeadZone = 0;
        if (hotDeadZone) {
            whichDeadZone = obj.getDeadZoneMouseLocation();
        }
        return getGraphComponentHandle(objectID, seriesID, groupID, whichDeadZone);
    }

    public GraphController getGraphController() {
        return m_graphController;
    }

    /*
    * Sets the Controller for this component.
    */
    public void setGraphController(GraphController controller) {
        // The previous controller is cleaned up before replacement, even if it is the same
        // instance passed in.
        super.setController(controller);
        GraphController oldValue = m_graphController;
        if (oldValue != null) {
            oldValue.cleanUp();
        }
        m_graphController = controller;
        firePropertyChange(this, "GraphController", oldValue, m_graphController);
    }

    /**
     * Returns the format manager for this component.
     */
    public GraphFormatManager getGraphFormatManager() {
        if (m_graphModel != null) {
            return m_graphModel.getGraphFormatManager();
        }
        return null;
    }

    /**
     * Sets the format manager for the component.
     *
     * @param mgr the new format manager
     */
    public void setGraphFormatManager(GraphFormatManager mgr) {
        // Does nothing when no model is set; otherwise the tooltip callback also gets the new
        // manager so tooltips use the same formatting.
        if (m_graphModel != null) {
            GraphFormatManager oldValue = m_graphModel.getGraphFormatManager();
            m_graphModel.setGraphFormatManager(mgr);
            firePropertyChange(this, "GraphFormatManager", oldValue, mgr);
            m_tooltipCallback.setGraphFormatManager(mgr);
        }
    }

    public GraphStyleManager getGraphStyleManager() {
        if (m_graphModel != null) {
            return m_graphModel.getGraphStyleManager();
        }
        return null;
    }

    public void setGraphStyleManager(GraphStyleManager mgr) {
        if (m_graphModel != null) {
            GraphStyleManager oldValue = m_graphModel.getGraphStyleManager();
            m_graphModel.setGraphStyleManager(mgr);
            firePropertyChange(this, "GraphStyleManager", oldValue, mgr);
        }
    }

    public GraphModel getGraphModel() {
        return m_graphModel;
    }

    /*
    * Sets the Model for this component.
    */
    public void setGraphModel(GraphModel model) {
        super.setModel(model);
        GraphModel oldValue = m_graphModel;
        m_graphModel = model;
        // The data callback must see the same model as this component.
        m_dataCallback.setGraphModel(m_graphModel);
        firePropertyChange(this, "GraphModel", oldValue, m_graphModel);
    }

    public PFJ getPFJ() {
        return m_pfj;
    }

    public ComponentHandle getSelectedObject() {
        // A controller selection (title or page item) takes precedence over the selection held in
        // m_pfj.
        if (getGraphController().getSelectedObject() != null) {
            return getGraphController().getSelectedObject();
        }
        IdentObj id = m_pfj.getSelectionID();
        if (id == null) {
            return null;
        }
        // strip the exceptional riser offset from the object ID
        return getGraphComponentHandle(ObjClassID.stripExceptionalOffset(id.getObjectID()), id.getSeriesID(), id.getGroupID());
    }

    public void modelDataChanged(DataChangedEvent event) {
        super.modelDataChanged(event);
        m_tooltipCallback.getDataAccess();
        setDirty(true);
        // m_invokeCWD gates the recalculation of m_pfj on data changes.
        if (m_invokeCWD) {
            m_pfj.needRecalc();
        }
        getSeries().setSeriesDefaults();
    }

    public void modelDataAvailable(DataAvailableEvent event) {
        // An event of type 1 only stops repaints and returns without refreshing; any other type
        // turns repaints back on and refreshes.
        if (event.getType() == 1) {
            m_stopRepaints = true;
            return;
        }
        m_stopRepaints = false;
        super.modelDataAvailable(event);
        m_tooltipCallback.getDataAccess();
        setDirty(true);
        if (m_invokeCWD) {
            m_pfj.needRecalc();
        }
        getSeries().setSeriesDefaults();
    }

    /**
     * Clears per-row wait markers, the lazy-fetch message and any controller selection before
     * marking the data filter dirty and repainting.
     */
    protected void refreshData() {
        clearWaitDataForAllRows();
        m_pfj.setLazyDataFetchMessage(null);
        if (getGraphController() != null)
            getGraphController().setSelectedObject(null);
        ((DataFilterImpl) m_dataCallback).setDirty(true);

        invalidate();
        repaint();
    }

    /**
     * Sets the data source for this component.
     *
     * @param dataSource the new data source
     */
    public void setDataSource(DataSource dataSource) {
        super.setDataSource(dataSource);
        m_tooltipCallback.getDataAccess();
    }

    /**
     * A null handle clears both the m_pfj selection and the controller selection and always
     * returns true.
     */
    public boolean selectObject(ComponentHandle obj) {
        if (obj == null) {
            ((PFJ) getPFJ()).setSelection((IdentObj) null);
            getGraphController().setSelectedObject(null);
            return true;
        }
        // Page items and titles are selected only through the controller.
        if ((obj instanceof PageItemComponentHandle) || (obj.getComponent() instanceof BaseTitle)) {
            getGraphController().setSelectedObject(obj);
            return true;
        } else {
            // The controller selection is cleared so getSelectedObject falls through to the m_pfj
            // selection.
            getGraphController().setSelectedObject(null);
            // A series handle selects with group 0 and a group handle with series 0.
            int seriesID = 0, groupID = 0;
            if (obj instanceof SeriesComponentHandle) {
                seriesID = ((SeriesComponentHandle) obj).getSeries();
            } else if (obj instanceof GroupComponentHandle) {
                groupID = ((GroupComponentHandle) obj).getGroup();
            } else if (obj instanceof DataComponentHandle) {
                seriesID = ((DataComponentHandle) obj).getSeries();
                groupID = ((DataComponentHandle) obj).getGroup();
            }

            ((BaseGraphComponent) obj.getComponent()).selectObject(seriesID, groupID);
            // Returns true only if reading the selection back gives a handle with the same ID.
            if (getSelectedObject() != null && obj.getID() == getSelectedObject().getID()) {
                return true;
            }
            return false;
        }
    }

    /**
     * m_dataCallback must be a DataFilterImpl; any other type throws ClassCastException.
     */
    public void setDirty(boolean value) {
        ((DataFilterImpl) m_dataCallback).setDirty(value);
    }

    /**
     * Enabling restores mouse actions to 1 only when they are 0, so a non-zero setting is kept;
     * disabling always sets 0.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            if (getMouseActions() == 0) {
                setMouseActions(1);
            }
        } else {
            setMouseActions(0);
        }
    }

    /**
     * Returns the GraphTypeConverter associated with the Graph.
     */
    public GraphTypeConverter getGraphTypeConverter() {
        return m_converter;
    }

    /**
     * Sets the GraphTypeConverter for the Graph.
     */
    public void setGraphTypeConverter(GraphTypeConverter converter) {
        m_converter = converter;
    }

    public void setLocale(java.util.Locale locale) {
        super.setLocale(locale);

        // Nothing below runs until m_bSuperCalled is true.
        if (m_bSuperCalled == false) {
            return;
        }

        // if locale is changed the viewformat will need to be changed.
        getMarkerText();
        getSliceLabel();
        // Nine slots: four axis and slice-label formats plus five marker-text formats. Null
        // entries are skipped.
        ViewFormat[] vf = new ViewFormat[9];
        int index = 0;
        vf[index++] = getX1Axis().getViewFormat();
        vf[index++] = getY1Axis().getViewFormat();
        vf[index++] = getY2Axis().getViewFormat();
        vf[index++] = getSliceLabel().getViewFormat();
        // the view formats of the first 5 marker texts
        for (int i = 0; i <= 4; i++) {
            vf[index++] = getMarkerText().getViewFormat(i);
        }
        for (int i = 0; i < vf.length; i++) {
            if (vf[i] != null) {
                vf[i].setLocale(locale);
            }
        }
        updateResourceBundle();
        // Update axis titles
        getY1Title().updateResourceBundle();
        getY2Title().updateResourceBundle();
        getZTitle().updateResourceBundle();
        getX1Title().updateResourceBundle();
        getO1Title().updateResourceBundle();

        // Update titles
        ((GraphBaseTitle) getTitle()).updateResourceBundle();
        ((GraphBaseTitle) getSubtitle()).updateResourceBundle();
        ((GraphBaseTitle) getFootnote()).updateResourceBundle();

        // Update Tool Tip Callback
        m_tooltipCallback.updateResourceBundle();

        // Update Perspective
        m_pfj.setLocale(locale);
        // Update format converter if there is one
        if (getGraphTypeConverter() != null) {
            getGraphTypeConverter().setLocale(locale);
        }
        if (m_invokeCWD) {
            m_pfj.needRecalc();
        }
    }

    public int getGroupSize(int group) {
        return m_pfj.getNumColumnsInGroup(group);
    }

    /**
     * Types 31 to 40 always need 2 groups, whatever m_pfj reports.
     */
    public int getMinimumGroups(int graphType) {
        if (graphType >= 31 && graphType <= 40) {
            return 2;
        } else {
            return m_pfj.getMinNumGroups(graphType);
        }
    }

    public int getMinimumSeries(int graphType) {
        return m_pfj.getMinNumSeries(graphType);
    }

    /**
     * Returns null when m_pfj does not allow exceptional risers; created risers stay in vector
     * until destroyAllExceptionalRisers.
     */
    public ExceptionalRiser createExceptionalRiser(int group, int series) {
        if (m_pfj.isExceptionalAllowed()) {
            ExceptionalRiser riser = new ExceptionalRiser(this, group, series);
            vector.addElement(riser);
            return riser;
        } else {
            return null;
        }
    }

    public void destroyAllExceptionalRisers() {
        vector.removeAllElements();
        m_pfj.setNoExceptionalRiser();
    }

    /* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getAutomaticComponentPlacement()
	 */
    public int getAutomaticComponentPlacement() {
        return m_automaticComponentPlacement;
    }

    /* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#setAutomaticComponentPlacement(int)
	 */
    public void setAutomaticComponentPlacement(int placement) {
        m_automaticComponentPlacement = placement;
        switch (placement) {
            case 0:
                setAutoLayout(0);
                break;
            case 1:
            case 2:
            default:
                setAutoLayout(1);
                break;
        }
    }

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#setAutoLayout(int)
	 */
	public void setAutoLayout(int guidelines) {
		// Only 0 to 2 are accepted; other values are logged and leave the setting unchanged.
		if (guidelines >= 0 && guidelines <= 2) {
			m_autoLayout = guidelines;
			m_pfj.needRecalc();
		} else {
			getErrorHandler().log("invalid value for AutoLayout", getClass().getName(), "public void setAutoLayout(int auto)");
		}
	}

    /* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getAutoLayout
	 */
    public int getAutoLayout() {
        return m_autoLayout;
    }

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#doAutoLayout
	 */
	public void doAutoLayout(int level) {
		// Only levels 1 and 2 run.
		if (level < 1 || level > 2) {
            getErrorHandler().log("invalid level", getClass().getName(), "doAutoLayout(int level)");
            return;
        }

		if (level == 2) {		// level 2: first reset some attributes to allow maximizing
			getLegendArea().setAutomaticPosition(1);
			getO1TickLabel().setTickLabelSkipMode(1);
			getO1TickLabel().setAutomaticRotation(2);
			getO1TickLabel().setTextRotation(0);
		}

		m_biLabelLayout.doAutoLayoutAndReset(true);		// do the layout and reset optimizables

		//Calculate only, do not draw.
		m_pfj.calcWithoutDrawing();
		m_pfj.needRecalc();					// and now redraw the layout with new settings

		// Pairs with the call above; passing false runs the layout again without resetting
		// optimizables.
		m_biLabelLayout.doAutoLayoutAndReset(false);

	}

	/**
	 * Change the color mode.
	 * @param colorMode a flag indicating the type of coloring.
	 */
	public void setColorMode(int colorMode) {
		// Only 1 and 2 are accepted.
		if (colorMode < 1 || colorMode > 2) {
			getErrorHandler().log("invalid color mode", getClass().getName(), "setColorMode(int mode)");
			return;
		}
		// graph types 12 to 14 do not pass the color mode on
		if (this.getGraphType() < 12 || this.getGraphType() > 14)
			m_pfj.setColorMode(colorMode);
		// Stored even when not passed to m_pfj, so getColorMode reports the requested mode for
		// every graph type.
		m_colorMode = colorMode;
	}

	/**
	 * returns the color mode of this object.
	 */
	public int getColorMode() {
		return m_colorMode;
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getComponentPlacementScope()
	 */
	public int getComponentPlacementScope() {
		return m_componentPlacementScope;
	}

	/**
	 * Sets the component placement scope.
	 * @param placementScope the new scope.
	 */
	public void setComponentPlacementScope(int placementScope) {
		m_componentPlacementScope = placementScope;
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getDataDirectorType()
	 */
	public int getDataDirectorType() {
		return m_dataDirectorType;
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#setDataDirectorType(int)
	 */
	public void setDataDirectorType(int type) {
		// Only 0 and 1 are accepted; other values are logged and ignored.
		if (type >= 0 && type <= 1) {
			m_dataDirectorType = type;
		} else {
			getErrorHandler().log("invalid data directory type", getClass().getName(), "setDataDirectorType(int type)");
		}
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#isDataRowShownAsASeries()
	 */
	public boolean isDataRowShownAsASeries() {
		return m_pfj.getSeriesAreRows();
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#setDataRowShownAsASeries(boolean)
	 */
	public void setDataRowShownAsASeries(boolean set) {
		// m_pfj, the tooltip callback and the data filter must agree on orientation, so all three
		// are set together.
		m_pfj.setSeriesAreRows(set);
		m_tooltipCallback.setDataRowShownAsASeries(set);
		((DataFilterImpl) m_dataCallback).setDataRowShownAsASeries(set);
	}

    /**
     * <p>
     * Returns the depth angle for displaying 3D graphs.
     */
    public int getDepthAngle() {
        return m_pfj.getDepthAngle();
    }

    /**
     * <p>
     * Controls the depth angle for displaying 3D graphs. It ranges from 0 to 180 degrees.
     *
     * @param angle the depth angle.
     */
    public void setDepthAngle(int angle) {
        // Bounds are inclusive; out-of-range angles are logged and the angle is left unchanged.
        if (angle >= 0 && angle <= 180)
            m_pfj.setDepthAngle(angle);
        else
            getErrorHandler().log("invalid angle", getClass().getName(), "setDepthAngle(int angle)");
    }

	public int getDepthRadius() {
		return m_pfj.getDepthRadius();
	}

	/**
	 * Controls the depth for displaying 3D graphs. It ranges from 0 to 100.
	 * @param percent 0 - 100
	 */
	public void setDepthRadius(int percent) {
		// Bounds are inclusive; out-of-range values are logged and the depth is left unchanged.
		if (percent >= 0 && percent <= 100)
			m_pfj.setDepthRadius(percent);
		else
			getErrorHandler().log("invalid depth", getClass().getName(), "setDepthRadius(int depth)");
	}

	/**
	 * Returns the number of display groups.
	 */
	public int getDisplayGroups() {
		return m_pfj.getViewableGroups();
	}

	/**
	 * Limits the number of groups of data that are visible in the graph;
	 * values above getDisplayGroupsLimit() are reduced to it, negative values are rejected.
	 */
	public void setDisplayGroups(int max) {
		// With the default limit of 50, a request for 80 is set to 50 and logged. Negative values
		// are rejected, and 0 is accepted.
		if (max > m_DisplayGroupsLimit) {
			max = m_DisplayGroupsLimit;
			getErrorHandler().log("number of groups exceeds DisplayGroupsLimit", getClass().getName(), "setDisplayGroups (int maxGroup)");
		} else if (max < 0) {
			getErrorHandler().log("invalid maximum number of Groups", getClass().getName(), "setDisplayGroups (int maxGroup)");
			return;
		}
		// The normal and stock viewable-group counts are kept equal.
		m_pfj.setViewableGroups(max);
		m_pfj.setViewableGroupsStock(max);
	}

	/* (non-Javadoc)
	 * @see oracle.dss.graph.UIGraph#getDisplayGroupsLimit()
	 */
	public int getDisplayGroupsLimit() {
		return m_DisplayGroupsLimit;
	}

	/**
	 *
	 * Sets the maximum number of groups of data that can be displayed in a graph.
	 *
	 * @param max the maximum number of groups to display. The limit is 10,000,000.
	 */
	public void setDisplayGroupsLimit(int max) {
		// Accepts 1 to 10,000,000; the change does not alter the current display group count.
		if (max > 0 && max <= 10000000)
			m_DisplayGroupsLimit = max;
		else
			getErrorHandler().log("invalid display groups limit", getClass().getName(), "setDisplayGroupsLimit (int maxDisplayGroups)");
	}

	/**
	 * Returns the number of display series.
	 */
	public int getDisplaySeries() {
		return m_pfj.getViewableSeries();
	}

}
