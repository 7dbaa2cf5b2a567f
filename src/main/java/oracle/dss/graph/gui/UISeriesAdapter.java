/*
 * Keeps per-series chart styling (color, marker type, marker shape, line width, Y2-axis assignment
 * and fitline type) in parallel arrays indexed by series position. Each of these arrays is paired
 * with a boolean array that records whether its value was written through a setter. The
 * constructor reads the series count from the owning UIGraphAdapter and fills every slot from
 * GraphDefaultValues, cycling a 30-entry color table and a 6-entry shape table. The setDefault*
 * methods store a chart-wide value and push it into every series through the per-series setters,
 * so they also raise each per-series changed flag. setSeriesObjectCount grows the arrays, and
 * cleanUp releases them, after which no per-series accessor can be used.
 */
package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UISeries;
import oracle.dss.util.SeriesOutOfRangeException;

public class UISeriesAdapter implements UISeries {
    /**
     * Stores the graph adapter before calling init, because init asks it for the series count that
     * sizes every array.
     */
    public UISeriesAdapter(UIGraphAdapter gui) {
        m_UIGraphAdapter = gui;
        init();
    }
    /**
     * Loads two kinds of defaults. The defaultSeries* fields hold the chart-wide values that the
     * getDefault* methods return. The default* fields hold the tables and single values used to
     * fill each series slot, both here and in setSeriesObjectCount.
     */
    private void init() {
        if (GraphDefaultValues.getSeriesDefaultColor() == ""){
            defaultSeriesColor = null;
        } else {
            // Drops the first character of the configured string and parses the rest as
            // hexadecimal RGB; for example #3366CC becomes 0x3366CC, giving red 0x33, green 0x66
            // and blue 0xCC. A remainder that is not hex makes parseInt throw
            // NumberFormatException out of the constructor.
            String colorString = GraphDefaultValues.getSeriesDefaultColor().substring(1);
            int rgbCode = Integer.parseInt(colorString, 16);
            defaultSeriesColor = new Color(rgbCode);
        }

        // The defaultSeries* values read here are what the matching getDefault* methods report
        // until a setDefault* call replaces them.
        defaultSeriesMarkerType = GraphDefaultValues.getSeriesDefaultMarkerType();
        defaultSeriesMarkerShape = GraphDefaultValues.getSeriesDefaultMarkerShape();
        defaultSeriesLineWidth = GraphDefaultValues.getSeriesDefaultLineWidth();
        defaultSeriesAssigned = GraphDefaultValues.getSeriesDefaultAssignedToY2();
        defaultSeriesFitlineType = GraphDefaultValues.getSeriesDefaultFitlineType();
        bubbleMarkerShape = GraphDefaultValues.getBubbleMarkerShape();

        // Slot fill values: marker type, line width and fitline type are single values shared by
        // every new series, while color and marker shape come from tables indexed by series
        // position.
        defaultMarkerType = GraphDefaultValues.getDefaultSeriesMarkerType();

        defaultColor = GraphDefaultValues.getDefaultSeriesColor();

        defaultMarkerShape = GraphDefaultValues.getDefaultSeriesMarkerShape();

        // Reads the same source as defaultSeriesLineWidth, so both start equal. Only
        // defaultSeriesLineWidth follows setDefaultLineWidth, and slots added later by
        // setSeriesObjectCount still get this initial width.
        defaultLineWidth = GraphDefaultValues.getSeriesDefaultLineWidth();

        // Two Y2 flags are kept: assignedToY2For1 applies only to the series at index 1, and
        // assignedToY2All applies to every other index.
        assignedToY2All = GraphDefaultValues.isAssignedToY2All();

        assignedToY2For1 = GraphDefaultValues.isAssignedToY2For1();

        defaultFitlineType = GraphDefaultValues.getDefaultSeriesFitlineType();

        // Fixes the length of every per-series array; an index at or above this count raises
        // SeriesOutOfRangeException in each per-series accessor until setSeriesObjectCount
        // enlarges the arrays.
        m_seriesCount = m_UIGraphAdapter.getSeriesObjectCount();

        colors     = new Color[m_seriesCount];

        markerType = new int[m_seriesCount];

        markerShape = new int[m_seriesCount];

        lineWidth = new int[m_seriesCount];

        assigned = new boolean[m_seriesCount];

        fitlineType = new int[m_seriesCount];

        // One changed flag per series per property; each starts false, and each per-series value
        // setter sets its own flag to true.
        colorChanged = new boolean[m_seriesCount];
        markerTypeChanged = new boolean[m_seriesCount];
        markerShapeChanged = new boolean[m_seriesCount];
        lineWidthChanged = new boolean[m_seriesCount];
        assignedChanged = new boolean[m_seriesCount];
        fitlineTypeChanged = new boolean[m_seriesCount];

        for (int i = 0; i < m_seriesCount; i++){
            // Cycles through the first 30 color table entries, so index 30 reuses entry 0 and
            // index 32 uses 32 % 30 = 2. The table must hold at least 30 entries for every index
            // to stay inside it.
            colors[i] = new Color(defaultColor[i%30]);
            colorChanged[i] = false;

            markerType[i] = defaultMarkerType;
            markerTypeChanged[i] = false;

            // Cycles the six shape entries the same way: index 7 gets entry 7 % 6 = 1.
            markerShape[i] =  defaultMarkerShape[i%6];
            markerShapeChanged[i] = false;

            lineWidth [i] =  defaultLineWidth;
            lineWidthChanged[i] = false;

            // Index 1 is the only series that takes assignedToY2For1; with that flag true and
            // assignedToY2All false, only the second series starts on the Y2 axis.
            if (i == 1)
                assigned[i] = assignedToY2For1;
            else
                assigned[i] = assignedToY2All;
            assignedChanged[i] = false;

            fitlineType[i] = defaultFitlineType;
            fitlineTypeChanged[i] = false;
        }
    }

    /**
     * will set series color at the series index.
     *
     * @param color the series color.
     * @param seriesIndex the series index.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public void setColor(Color color, int seriesIndex)
            throws SeriesOutOfRangeException{
        // Raises the changed flag first. Because setColorChanged makes the same range check, an
        // out-of-range index throws there, before either the flag or the color is written.
        setColorChanged(true, seriesIndex);
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        // Stores the reference as given, including null, and getColor hands back that same object.
        colors[seriesIndex] = color;
    }

    /**
     * gets series color at the series index
     *
     * @param seriesIndex the series index.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public Color getColor(int seriesIndex)  throws SeriesOutOfRangeException{
        // Until setColor or setDefaultColor writes this slot, the result is the cycled table color
        // for the slot's position.
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        return colors[seriesIndex];
    }

    /**
     * Sets or clears the flag without touching the stored color; setColor always passes true here.
     */
    public void setColorChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.colorChanged[seriesIndex] = changed;
    }

    /**
     * Reports whether setColor, directly or through setDefaultColor, has written this slot since
     * the flag was last cleared.
     */
    public boolean isColorChanged(int seriesIndex)  throws SeriesOutOfRangeException{
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        return this.colorChanged[seriesIndex];
    }
    /**
     * set marker type at the series index
     *
     * @param seriesIndex the series index.
     * @param markerType the marker type.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public void setMarkerType(int markerType, int seriesIndex)
            throws SeriesOutOfRangeException{
        // As in setColor, the flag call makes the range check first, so a bad index changes
        // neither the flag nor the value.
        setMarkerTypeChanged(true, seriesIndex);
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.markerType[seriesIndex] = markerType;
    }


    /**
     * will get marker type at the series index.
     *
     * @param seriesIndex the series number
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public int getMarkerType(int seriesIndex)
            throws SeriesOutOfRangeException{
        // Returns the initial defaultMarkerType until setMarkerType or setDefaultMarkerType writes
        // this slot.
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        return this.markerType[seriesIndex];
    }

    public void setMarkerTypeChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.markerTypeChanged[seriesIndex] = changed;
    }

    public boolean isMarkerTypeChanged(int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        return this.markerTypeChanged[seriesIndex];
    }

    /**
     * will set marker shape at the series index.
     *
     * @param seriesIndex the series index.
     * @param markerShape the marker shape.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public void setMarkerShape(int markerShape, int seriesIndex)throws SeriesOutOfRangeException {
        // The flag call makes the range check first, so a bad index leaves both the flag and the
        // shape unchanged.
        setMarkerShapeChanged(true,seriesIndex);
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }

        this.markerShape[seriesIndex] = markerShape ;
    }

    /**
     * will get the the marker shape at the series index
     *
     * @param seriesIndex the series index.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public int getMarkerShape(int seriesIndex)throws SeriesOutOfRangeException{
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        // Until set, this is the shape-table entry for the slot's position modulo 6.
        return markerShape[seriesIndex] ;
    }

    public void setMarkerShapeChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.markerShapeChanged[seriesIndex] = changed;
    }

    public boolean isMarkerShapeChanged(int seriesIndex)  throws SeriesOutOfRangeException{
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        return this.markerShapeChanged[seriesIndex];
    }


    /**
     * will set line width at the series index.
     *
     * @param lineWidth the line width.
     * @param seriesIndex the series index.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public void setLineWidth(int lineWidth, int seriesIndex) throws SeriesOutOfRangeException {
        // The flag call makes the range check first, so a bad index leaves both the flag and the
        // width unchanged.
        setLineWidthChanged(true,seriesIndex);
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.lineWidth[seriesIndex] = lineWidth;
    }

    /**
     * will get line width at the series index
     *
     * @param seriesIndex the series index.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public int getLineWidth(int seriesIndex)throws SeriesOutOfRangeException{
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        // Until set, every slot holds the width read from GraphDefaultValues at construction or
        // growth.
        return this.lineWidth[seriesIndex] ;
    }

    public void setLineWidthChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.lineWidthChanged[seriesIndex] = changed;
    }

    public boolean isLineWidthChanged(int seriesIndex)  throws SeriesOutOfRangeException{
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        return this.lineWidthChanged[seriesIndex];
    }


    /**
     * will set whether the series will be assigned to y2 at the series index.
     *
     * @param assignedValue true to be assigned to y2, false otherwise
     * @param seriesIndex the series index.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public void setAssignedToY2(boolean assignedValue, int seriesIndex) throws SeriesOutOfRangeException {
        // The flag call makes the range check first, so a bad index leaves both the flag and the
        // assignment unchanged.
        setAssignedToY2Changed(true,seriesIndex);
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.assigned[seriesIndex] = assignedValue;
    }

    /**
     * will get whether the series will be assigned to y2 at the series index
     *
     * @param seriesIndex the series index.
     * @exception  SeriesOutOfRangeException
     *             will be thrown when the series index is not less than the series count
     **/
    public boolean isAssignedToY2(int seriesIndex)throws SeriesOutOfRangeException{
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        // Until set, index 1 holds assignedToY2For1 and every other index holds assignedToY2All.
        return this.assigned[seriesIndex] ;
    }
    public void setAssignedToY2Changed(boolean changed, int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.assignedChanged[seriesIndex] = changed;
    }

    public boolean isAssignedToY2Changed(int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        return this.assignedChanged[seriesIndex];
    }

    // set fitlineType
    public void setFitlineType(int fitlineType, int seriesIndex) throws SeriesOutOfRangeException {
        // The flag call makes the range check first, so a bad index leaves both the flag and the
        // fitline type unchanged.
        setFitlineTypeChanged(true,seriesIndex);
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.fitlineType[seriesIndex] = fitlineType;
    }

    public int getFitlineType(int seriesIndex)throws SeriesOutOfRangeException{
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }

        // Until set, every slot holds defaultFitlineType.
        return fitlineType[seriesIndex] ;
    }
    public void setFitlineTypeChanged(boolean changed, int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        this.fitlineTypeChanged[seriesIndex] = changed;
    }

    public boolean isFitlineTypeChanged(int seriesIndex) throws SeriesOutOfRangeException {
        if (seriesIndex >= m_seriesCount) {
            throw new SeriesOutOfRangeException(seriesIndex, m_seriesCount);
        }
        return this.fitlineTypeChanged[seriesIndex];
    }

    /**
     * will set default series color.
     *
     * @param color the series color.
     *
     **/
    public void setDefaultColor(Color color) {
        // Raises the chart-wide flag before anything else, so it is set even if the loop below
        // stops early.
        setDefaultColorChanged(true);
        try{
            // A non-null color overwrites every series with that one color, while null restores
            // the cycled table colors. In both branches each series' colorChanged flag ends up
            // true.
            if (color != null) {
                // Loops to the count the graph adapter reports now, not to m_seriesCount. If that
                // count is larger, setColor throws at the first index past the arrays, the empty
                // catch ends the loop, and earlier series keep the new color.
                for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                    setColor(color, i);
                }
            } else {
                for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                    setColor(new Color(defaultColor[i % 30]), i);
                }
            }
        } catch(SeriesOutOfRangeException e){

        }
        // Assigned after the loop, so getDefaultColor returns null after a reset to the table
        // colors.
        defaultSeriesColor = color;

    }

    /**
     * will get default series color.

     *
     **/
    public Color getDefaultColor() {
        // Returns null after a reset by setDefaultColor(null), even though every series then holds
        // a table color.
        return defaultSeriesColor;
    }
    public void setDefaultColorChanged(boolean changed) {
        defaultColorChanged = changed;
    }
    public boolean isDefaultColorChanged() {
        return defaultColorChanged;
    }

    /**
     * will set default marker type.
     *
     * @param markerType the marker type.
     *
     **/
    public void setDefaultMarkerType(int markerType) {
        setDefaultMarkerTypeChanged(true);
        // Stored before the loop, so getDefaultMarkerType reflects the new value even if a
        // SeriesOutOfRangeException cuts the loop short.
        defaultSeriesMarkerType = markerType;
        try{
            for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                setMarkerType(markerType, i);
            }
        } catch(SeriesOutOfRangeException e){

        }
    }

    /**
     * will get default marker type.
     *
     *
     **/
    public int getDefaultMarkerType(){
        // Reports the last value passed to setDefaultMarkerType, whatever individual series have
        // been set to since.
        return defaultSeriesMarkerType;
    }
    public void setDefaultMarkerTypeChanged(boolean b) {
        defaultMarkerTypeChanged = b;
    }
    public boolean isDefaultMarkerTypeChanged() {
        return defaultMarkerTypeChanged;
    }

    /**
     * will set default marker shape.
     *
     * @param defaultSeriesMarkerShape the default marker shape.
     *
     **/
    public void setDefaultMarkerShape(int defaultSeriesMarkerShape) {
        setDefaultMarkerShapeChanged(true);
        this.defaultSeriesMarkerShape = defaultSeriesMarkerShape;
        try{
            // A value of -1 restores the per-position shapes, so index 8 gets entry 8 % 6 = 2; any
            // other value is copied to every series. getDefaultMarkerShape still returns -1 after
            // a restore.
            if (defaultSeriesMarkerShape != -1) {
                for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                    setMarkerShape(defaultSeriesMarkerShape, i);
                }
            } else {
                for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                    setMarkerShape( defaultMarkerShape[i%6], i);
                }
            }
        } catch(SeriesOutOfRangeException e){

        }
    }

    /**
     * will get default marker shape.

     *
     **/
    public int getDefaultMarkerShape() {
        // May return -1, meaning the series were last reset to the cycled shape table.
        return defaultSeriesMarkerShape;
    }
    public void setDefaultMarkerShapeChanged(boolean b) {
        defaultMarkerShapeChanged = b;
    }
    public boolean isDefaultMarkerShapeChanged() {
        return defaultMarkerShapeChanged;
    }

    /**
     * will set default line width.

     *
     **/
    public void setDefaultLineWidth(int defaultSeriesLineWidth) {
        setDefaultLineWidthChanged(true);
        this.defaultSeriesLineWidth = defaultSeriesLineWidth;
        try{
            for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                // Stops at the first index past the arrays, as in setDefaultColor, leaving earlier
                // series with the new width.
                setLineWidth(defaultSeriesLineWidth, i);
            }
        } catch(SeriesOutOfRangeException e){

        }
    }

    /**
     * will get default line width.

     *
     **/
    public int getDefaultLineWidth() {
        return defaultSeriesLineWidth;
    }
    public void setDefaultLineWidthChanged(boolean b) {
        defaultLineWidthChanged = b;
    }
    public boolean isDefaultLineWidthChanged() {
        return defaultLineWidthChanged;
    }

    /**
     * will set default AssignedToY2.

     *
     **/
    public void setDefaultAssignedToY2(int defaultSeriesAssigned) {
        // Takes a three-way int code rather than a boolean. A code of 1 puts every series on Y2, a
        // code of 2 puts only the series at index 1 on Y2, and any other value takes every series
        // off Y2.
        setDefaultAssignedToY2Changed(true);

        this.defaultSeriesAssigned = defaultSeriesAssigned;
        try{
            if (defaultSeriesAssigned != 2) {
                boolean assignedValue;
                if (defaultSeriesAssigned == 1){
                    assignedValue = true;
                } else{
                    assignedValue = false;
                }
                for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                    setAssignedToY2(assignedValue, i);
                }
            } else {
            	// Code 2 sets index 1 to true regardless of assignedToY2For1; with three series
            	// the result is false, true, false.
            	for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                    if (i == 1){
                        setAssignedToY2(true, i);
                    } else {
                        setAssignedToY2(false, i);
                    }
            	}
            }
        } catch(SeriesOutOfRangeException e){

        }
    }

    /**
     * will get default AssignedToY2.

     *
     **/
    public int getDefaultAssignedToY2() {
        // Returns the stored code (1, 2 or another value), not a boolean.
        return defaultSeriesAssigned;
    }
    public void setDefaultAssignedToY2Changed(boolean b) {
        defaultAssignedChanged = b;
    }
    public boolean isDefaultAssignedToY2Changed() {
        return defaultAssignedChanged;
    }

    // set default fitlineType
    public void setDefaultFitlineType(int defaultSeriesFitlineType) {
        // Copies one fitline type into every series; unlike color and marker shape, no value
        // restores per-position defaults.
        setDefaultFitlineTypeChanged(true);
        this.defaultSeriesFitlineType = defaultSeriesFitlineType;
        try{
            for (int i = 0; i < m_UIGraphAdapter.getSeriesObjectCount(); i++) {
                setFitlineType(defaultSeriesFitlineType, i);
            }
        } catch(SeriesOutOfRangeException e){
        }
    }

    public int getDefaultFitlineType() {
        return defaultSeriesFitlineType;
    }
    public void setDefaultFitlineTypeChanged(boolean b) {
        defaultFitlineTypeChanged = b;
    }
    public boolean isDefaultFitlineTypeChanged() {
        return defaultFitlineTypeChanged;
    }
    /**
     * Drops the graph adapter and every array. Afterwards each per-series accessor dereferences a
     * null array, so this must be the last call on the object. m_seriesCount and the chart-wide
     * flags keep their values.
     */
    protected void cleanUp() {
        m_UIGraphAdapter = null;
        defaultSeriesColor = null;
        if (colors != null) {
            for (int i = 0; i < colors.length; i++) {
                colors[i] = null;
            }
        }
        colors = null;
        markerType = null;
        markerShape = null;
        lineWidth = null;
        assigned = null;
        fitlineType = null;
        defaultColor = null;
        defaultMarkerShape = null;

        colorChanged = null;
        markerTypeChanged = null;
        markerShapeChanged = null;
        lineWidthChanged = null;
        assignedChanged = null;
        fitlineTypeChanged = null;
    }
    protected void setSeriesObjectCount(int cnt) {
        // Only grows the arrays: a count equal to or below m_seriesCount returns at once, so
        // existing values and flags stay untouched and no series is ever removed.
        if (cnt <= m_seriesCount) {
            return;
        }
        Color[] colorsTemp =  new Color[cnt];

        int[] markerTypeTemp =  new int[cnt];

        int[] markerShapeTemp =  new int[cnt];

        int[] lineWidthTemp = new int[cnt];

        boolean[] assignedTemp = new boolean[cnt];

        int[] fitlineTypeTemp = new int[cnt];

        boolean[] colorChangedTemp = new boolean[cnt];
        boolean[] markerTypeChangedTemp = new boolean[cnt];
        boolean[] markerShapeChangedTemp = new boolean[cnt];
        boolean[] lineWidthChangedTemp = new boolean[cnt];
        boolean[] assignedChangedTemp = new boolean[cnt];
        boolean[] fitlineTypeChangedTemp = new boolean[cnt];

        // Slots below the old count keep their values and changed flags. New slots get the same
        // defaults init uses, by absolute index; growing from 3 to 5 gives index 3 color and shape
        // entry 3 and index 4 entry 4. Growing from 1 to 3 gives the new index 1 assignedToY2For1.
        for (int i = 0; i < cnt; i++){
            if (i < m_seriesCount){
                colorsTemp[i] = colors[i];
                lineWidthTemp[i] = lineWidth[i];
                markerTypeTemp[i] = markerType[i];
                markerShapeTemp[i] = markerShape[i];
                fitlineTypeTemp[i]= fitlineType[i];
                assignedTemp[i] = assigned[i];
                colorChangedTemp[i] = colorChanged[i];
                markerTypeChangedTemp[i] = markerTypeChanged[i];
                markerShapeChangedTemp[i] = markerShapeChanged[i];
                lineWidthChangedTemp[i] = lineWidthChanged[i];
                assignedChangedTemp[i] = assignedChanged[i];
                fitlineTypeChangedTemp[i] = fitlineTypeChanged[i];
            } else {
                colorsTemp[i] = new Color(defaultColor[i%30]);
                colorChangedTemp[i] = false;

                markerTypeTemp[i] = defaultMarkerType;
                markerTypeChangedTemp[i] = false;

                markerShapeTemp[i] =  defaultMarkerShape[i%6];
                markerShapeChangedTemp[i] = false;

                lineWidthTemp [i] =  defaultLineWidth;
                lineWidthChangedTemp[i] = false;

                if (i == 1)
                    assignedTemp[i] = assignedToY2For1;
                else
                    assignedTemp[i] = assignedToY2All;
                assignedChangedTemp[i] = false;

                fitlineTypeTemp[i] = defaultFitlineType;
                fitlineTypeChangedTemp[i] = false;
            }
        }

        // The new count and all twelve arrays are assigned together at the end; the old arrays are
        // only read above, never modified.
        m_seriesCount = cnt;
        colors = colorsTemp;
        markerType = markerTypeTemp;
        markerShape = markerShapeTemp;
        lineWidth = lineWidthTemp;
        assigned = assignedTemp;
        fitlineType = fitlineTypeTemp;

        colorChanged = colorChangedTemp;
        markerTypeChanged = markerTypeChangedTemp;
        markerShapeChanged = markerShapeChangedTemp;
        lineWidthChanged = lineWidthChangedTemp;
        assignedChanged = assignedChangedTemp;
        fitlineTypeChanged = fitlineTypeChangedTemp;

    }

    /**
     * Owner that supplies the series count for init and for the setDefault* loops; cleanUp sets it
     * to null.
     */
    private UIGraphAdapter m_UIGraphAdapter;
    /**
     * Parallel per-series value arrays, each of length m_seriesCount, where index i describes the
     * same series in every array.
     */
    private Color[] colors;
    private int[] markerType;
    private int[] markerShape;
    private int[] lineWidth;
    private boolean[] assigned;
    private int[] fitlineType;

    /**
     * Length of every per-series array and the upper bound that every per-series accessor checks.
     */
    private int m_seriesCount;

    private int markerShapeAfterSix;
    private int bubbleMarkerShape;

    // for default series
    private int defaultMarkerType;
    /**
     * Color table of packed RGB ints, read at index modulo 30.
     */
    private int[] defaultColor;
    /**
     * Shape table, read at index modulo 6.
     */
    private int[] defaultMarkerShape;
    private int defaultLineWidth;
    private boolean assignedToY2All;
    private boolean assignedToY2For1;
    private int defaultFitlineType;

    /**
     * Chart-wide defaults returned by the getDefault* methods; defaultSeriesAssigned holds the 1 /
     * 2 / other code, and defaultSeriesMarkerShape may be -1.
     */
    private Color defaultSeriesColor;
    private int defaultSeriesMarkerType;
    private int defaultSeriesMarkerShape;
    private int defaultSeriesLineWidth;
    private int defaultSeriesAssigned;
    private int defaultSeriesFitlineType;

    /**
     * Per-series changed flags, parallel to the value arrays and grown and copied with them.
     */
    private boolean[] colorChanged;
    private boolean[] markerTypeChanged;
    private boolean[] markerShapeChanged;
    private boolean[] lineWidthChanged;
    private boolean[] assignedChanged;
    private boolean[] fitlineTypeChanged;

    /**
     * Chart-wide changed flags, raised by each setDefault* call and changed otherwise only through
     * the matching set*Changed method.
     */
    private boolean defaultColorChanged;
    private boolean defaultMarkerTypeChanged;
    private boolean defaultMarkerShapeChanged;
    private boolean defaultLineWidthChanged;
    private boolean defaultAssignedChanged;
    private boolean defaultFitlineTypeChanged;



}
