package oracle.dss.util.gui.layout;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Resize listener to size the description label width to the composite
 * size.
 */

class TableLayoutResizeListener extends ComponentAdapter
{ 
    private final TableLayout layout;

    TableLayoutResizeListener( TableLayout layout )
    { 
        super();
        this.layout = layout;
    }
    
    public void componentResized( ComponentEvent ce )
    { 
        // Called on every resize so that the description label keeps the layout's width.
        layout.resizeDescriptionLabel();
    }
}
