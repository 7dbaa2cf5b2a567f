package oracle.dss.util.gui.layout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

/**
	A JScrollPane that paints a black drop feedback line while a drop location is set.
*/

public class CrosstabScrollPane extends JScrollPane
{
	private static final int _FEEDBACK_SIZE = 4;
	private int _dropLocation;
	private boolean _horizontalFeedback;


	public CrosstabScrollPane(Component component)
	{
		this( component, true );
	}


	/**
		Construction a drop scroll pane.
		
		@param horizontalFeedback		Set to true to make the drop feedback line horizontal.
	*/
	public CrosstabScrollPane(Component component, boolean horizontalFeedback)
	{
		super( component );

		_horizontalFeedback = horizontalFeedback;

		// -1 means no drop location, and no feedback line is painted.
		_dropLocation = -1;
	}


	public void setDropLocation(int location)
	{
		if (location != _dropLocation)
		{
			_dropLocation = location;
			// This repaints synchronously, and only when the location actually changes.
			paintImmediately(0, 0, getWidth(), getHeight());
		}
	}

	public boolean isValidateRoot()
	{
		// Returning false lets revalidation pass up to the parent container.
		return false;
	}
	
	public void paintComponent(Graphics graphics)
	{
		super.paintComponent( graphics );
		if (_dropLocation != -1)
		{
			Color c = graphics.getColor(); // save the original color

			graphics.setColor(Color.black);
			if (_horizontalFeedback)
				graphics.fillRect(0, 0, getWidth(), _FEEDBACK_SIZE);
			else
			{
				graphics.fillRect(0, 0, _FEEDBACK_SIZE, getHeight());
			}

			// The saved color is restored only when one was set.
			if (c != null)
				graphics.setColor(c); // restore the original color
		}
	}
}
