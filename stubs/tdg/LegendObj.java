/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

import java.awt.Dimension;

import tdg.draw.TextStyleObj;

/**
 * Stand-in for the chart engine's laid out legend, which the automatic label layout is handed.
 * This stand-in lays out no legend: it has no labels and empty cells.
 */
public class LegendObj
{
    /** The margins of the legend box, across, in virtual units. */
    public static final int DOUBLE_BOX_MARGIN_W = 200;
    /** The margins of the legend box, down, in virtual units. */
    public static final int DOUBLE_BOX_MARGIN_HT = 200;

    private final MarkersLabels m_markersLabels = new MarkersLabels();

    /** Sets the legend up for a layout. */
    public void init() {
    }
    /** Lays the cells of the legend out. */
    public void layoutCells() {
    }
    /** Lays the legend out. */
    public void calc() {
    }
    /** The size of a cell, in virtual units. */
    public Dimension getDimCell() { return new Dimension(); }
    /** The markers and labels of the legend. */
    public MarkersLabels getMarkersLabels() { return m_markersLabels; }

    /** The markers and labels of a legend. */
    public static class MarkersLabels
    {
        /** The margin beside a marker, in virtual units. */
        public static final int MKR_MARGIN = 100;
        /** The margins on both sides of a marker, in virtual units. */
        public static final int DOUBLE_MKR_MARGIN = 200;

        private final TextStyleObj m_textStyle = new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false);

        /** The number of labels. */
        public int getNumLabels() { return 0; }
        /** The size of a label cell, in virtual units, or null. */
        public Dimension getDimLabelCell() { return null; }
        /** The style of the labels. */
        public TextStyleObj getTextStyleObj() { return m_textStyle; }
        /** Sets whether the labels are drawn. */
        public void setDrawLabels(boolean draw) {
        }
        /** Sets whether the labels are cut to fit, and the lines they keep. */
        public void setTruncateLabelsInTSO(boolean truncate, int lines) {
        }
    }
}
