package oracle.dss.dataView.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseListener for this tool
 */
class FillColorToolMouseListener extends MouseAdapter
{
    /**
     * Constructor
     */

    FillColorToolMouseListener(FillColorTool tool)
    {
        this.tool = tool;
    }
    /**
     * Called when the mouse enters the tool
     */
    @Override
	public void mouseEntered(MouseEvent me)
    {
        // Without rollover icons, the border itself is the hover cue.
        if (!tool.isRolloverIconEnabled())
            tool.m_fillColor.setBorderPainted(true);

        // A disabled button shows a border only while selected, overriding the hover border.
        if (!tool.m_fillColor.isEnabled())
            tool.m_fillColor.setBorderPainted(tool.m_fillColor.isSelected());

    }

    /**
     * Called when the mouse exits the tool
     */
    @Override
	public void mouseExited(MouseEvent me)
    {
        // On exit the border goes back to showing only selection.
        if (!tool.isRolloverIconEnabled())
            tool.m_fillColor.setBorderPainted(tool.m_fillColor.isSelected());
    }

    // instance variables
    // the FillColorTool for which this object is the MouseListener
    private final FillColorTool tool;

}
