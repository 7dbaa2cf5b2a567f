/*
 * Carries a change notice from a two-dimensional model to its listeners: the AWT event ID picks
 * one of seven change kinds, and four ints give the affected column range and row range. The IDs
 * begin just past AWTEvent.RESERVED_ID_MAX, so they stay out of the range AWT reserves for its own
 * events. The six-argument constructor fills both ranges; the four-argument one fills only the
 * range that matches the type. toString turns the ID back into its constant name.
 */
package oracle.bali.ewt.model;

import java.awt.AWTEvent;

/**
 * TwoDModelEvent The event change is used when <code>TwoDModel</code>
 * items change. The change may include rows/columns as well as cells themselves.
 *
 * @see TwoDModel
 * @see TwoDModelListener
 */
public class TwoDModelEvent extends AWTEvent {

    /**
     * The seven constants are this base plus 1 through 7, so toString finds a name at index ID
     * minus base minus 1; for example, CELLS_INVALID gives 7 - 1 = 6, the last entry.
     */
    private static final int    TWODMODELEVENT_START = AWTEvent.RESERVED_ID_MAX + 1;

    public static final int COLUMNS_ADDED = TWODMODELEVENT_START + 1;
    public static final int COLUMNS_REMOVED = TWODMODELEVENT_START + 2;
    public static final int COLUMNS_INVALID = TWODMODELEVENT_START + 3;
    public static final int ROWS_ADDED = TWODMODELEVENT_START + 4;
    public static final int ROWS_REMOVED = TWODMODELEVENT_START + 5;
    public static final int ROWS_INVALID = TWODMODELEVENT_START + 6;
    public static final int CELLS_INVALID = TWODMODELEVENT_START + 7;

    
    // constructor for all types of events, row/column events will use the some of the data
    public TwoDModelEvent(Object source, int type, int columnStart, int columnCount, int rowStart, int rowCount) {
        super(source, type);
        
        this._columnStart = columnStart;
        this._columnCount = columnCount;
        this._rowStart = rowStart;
        this._rowCount = rowCount;
    }
    
    // for columns and rows add/remove/invalid events (not CELLS_INVALID)
    public TwoDModelEvent(Object source, int type, int start, int count) {
        super(source, type);
        // Only the range that matches the type is set, and the other stays 0. CELLS_INVALID and
        // any unlisted ID match no case, so all four fields stay 0.
        switch (type) {
            case COLUMNS_ADDED:
            case COLUMNS_REMOVED:
            case COLUMNS_INVALID:
                this._columnStart = start;
                this._columnCount = count;
                break;
            case ROWS_ADDED:
            case ROWS_REMOVED:
            case ROWS_INVALID:
                this._rowStart = start;
                this._rowCount = count;
                break;
        }
            
    }

    
  /////////////////////////////////////////////////////////////////////////////////////////////////
  // PUBLIC ACCESS
        
    public int getColumnCount() {
        return this._columnCount;
    }
    
    public int getColumnStartIndex() {
        return this._columnStart;
    }

    public int getRowCount() {
        return this._rowCount;
    }
    
    public int getRowStartIndex() {
        return this._rowStart;
    }

    public TwoDModel getTwoDModel() {
        // The cast assumes the constructor's source was a TwoDModel; any other source throws
        // ClassCastException here.
        return (TwoDModel) super.getSource();
    }
    
    public String toString() {
        String[] types = new String[] {"COLUMNS_ADDED", "COLUMNS_REMOVED", "COLUMNS_INVALID", "ROWS_ADDED", "ROWS_REMOVED", "ROWS_INVALID", "CELLS_INVALID"};
        String description = super.toString();
        description += " type:";
        // An ID outside the seven constants indexes past the array and throws
        // ArrayIndexOutOfBoundsException.
        description += types[this.getID() - TWODMODELEVENT_START - 1] ;
        
        description += " column start:";
        description += this._columnStart;
        description += " column count:";
        description += this._columnCount;
        description += " row start:";
        description += this._rowStart;
        description += " row count:";
        description += this._rowCount;

        return description;
    }
  
  /////////////////////////////////////////////////////////////////////////////////////////////////
  // PRIVATE VARIABLES
  
    private int _rowStart, _rowCount, _columnStart, _columnCount;

}
