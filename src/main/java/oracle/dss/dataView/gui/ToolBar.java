package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.UIManager;

import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.ControllerListenerAdapter;
import oracle.dss.dataView.UIDataview;

/**
 * Toolbar that keeps a list of its DataviewTools. It passes dataview selection changes to them and
 * re-fires their property changes as its own.
 */
public class ToolBar extends JToolBar implements PropertyChangeListener
{

	/**
	*  Constructor for ToolBar.
	*/
	public ToolBar()
	{
		super();
		// Field initialisers run only after super() returns. If setLocale is called during base
		// construction, m_toolsVector is still null, so this flag gates the loop.
		m_bSuperCalled = true;
		setBorderPainted(true);
	}
	/**
	*  Constructor for ToolBar.
	*
	*@param  dataview  set the dataview
	*/
	public ToolBar(UIDataview dataview)
	{
		super();
		m_bSuperCalled = true;
		setBorderPainted(true);
		setDataView(dataview);
	}

	/**
	 *  Sets the dataView attribute of the ToolBar object
	 *
	 *@param  dataView  The new dataView value
	 */
	public void setDataView(UIDataview dataView)
	{
		// The listener is detached from the previous dataview before switching. Passing null only
		// detaches.
		if (m_dataView != null)
			m_dataView.removeControllerListener(m_controllerListener);
		
		m_dataView = dataView;
		
		if (m_dataView != null)
		{
			m_controllerListener = new ToolbarControllerListener();
			m_dataView.addControllerListener(m_controllerListener);
			// The tools are synchronised with the dataview's current selection right away, not
			// only on the next event.
			setSelectedObject(new ControllerEvent(m_dataView, m_dataView.getSelectedObject()));
			update();
		}
	}
	
	
	/**
   *  Gets the dataView attribute of the ToolBar object
   *
   *@return    The dataView value
   */
	public UIDataview getDataView()
	{
		return m_dataView;
	}
	
	public void setLocale(Locale l)
	{
		super.setLocale(l);
		if (!m_bSuperCalled) return;
		for (int i = 0; i < m_toolsVector.size(); i++)
		{
			Object o = m_toolsVector.elementAt(i);
			if (o instanceof Component)
			{
				((Component)o).setLocale(l);
			}
		}		
	}
	
	protected class ToolbarControllerListener extends ControllerListenerAdapter 
	{
		ToolbarControllerListener()
		{
		}

		public void componentSelected(ControllerEvent e)
		{
			setSelectedObject(e);
		}
	}
	
	/**
   *  Sets the selectedObject attribute of the ToolBar object
   *
   *@param  e  The new selectedObject value
   */
	public void setSelectedObject(ControllerEvent e)
	{
		// Events from any other dataview are ignored.
		if (e.getSource() == m_dataView)
		{
			for (int i = 0; i < m_toolsVector.size(); i++)
			{
				((DataviewTool)m_toolsVector.elementAt(i)).selectedAction(e, m_dataView, this);
			}
		}
	}

	/**
	 *  Calls the update() method on each Dataview Tool
	 */
	public void update()
	{
		for (int i = 0; i < m_toolsVector.size(); i++)
		{
			((DataviewTool)m_toolsVector.elementAt(i)).update();
		}
	}

	/**
	 *  Turn rollover enabled on or off.  Turns off rollovers on tools that are
	 *  using the DataviewToolbarRollover.
	 *
	 *@param  b  The new rolloverIconEnabled value
	 */
	public void setRolloverIconEnabled(boolean b)
	{
		// set the rollovers on all the tools
		for (int i = 0; i < m_toolsVector.size(); i++)
		{
			if (m_toolsVector.elementAt(i) instanceof DataviewToolbarRollover)
				((DataviewToolbarRollover)m_toolsVector.elementAt(i)).setRolloverIconEnabled(b);
		}
		
		m_isRolloverEnabled = b;
	}

	/**
	*  Returns true if rollover icons are enabled.
	*
	*@return    The rolloverIconEnabled value
	*/
	public boolean isRolloverIconEnabled()
	{
		return m_isRolloverEnabled;
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		// Property changes from the tools are re-fired with the same name and values to the
		// toolbar's listeners.
		firePropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
	}

	/**
	*  Override parents add method in order to store a list of all DataviewTools
	*  that are added to the Toolbar.
	*
	*@param  comp  the component to add
	*@return       the component that was added
	*/
	public Component add(Component comp)
	{
		// Every component is added, but only DataviewTools are tracked.
		if (comp instanceof DataviewTool) m_toolsVector.addElement(comp);
		
		return super.add(comp);
	}

	/**
	*  Override parents remove method in order to remove any DataviewTools that are
	*  being removed.
	*
	*@param  comp  the component that is in the toolbar
	*/
	public void remove(Component comp)
	{
		if (comp instanceof DataviewTool) m_toolsVector.removeElement(comp);
		super.remove(comp);
	}

	
	/**
	*  Use the clean up method to remove all DataviewTools from the toolbar, and
	*  then remove any listeners.  The toolbar should not be used after this is
	*  called.
	*/
	public void cleanUp()
	{
		//remove all Dataview Tools
		for (int i = 0; i < m_toolsVector.size(); i++)
		{
			((DataviewTool)m_toolsVector.elementAt(i)).cleanUp();
			// super.remove bypasses the override, so the vector is not modified while it is being
			// iterated.
			super.remove((Component)m_toolsVector.elementAt(i));
		}
		m_toolsVector.removeAllElements();
		// After this, add, remove, update and setLocale dereference a null vector and throw
		// NullPointerException.
		m_toolsVector = null;
		
		// remove the controller listener
		if (m_dataView != null) m_dataView.removeControllerListener(m_controllerListener);
		m_dataView = null;
		m_controllerListener = null;
	}

	/**
	*  Adds the common Dataview tools to the toolbar.
	*/
	public void addComDataviewTools()
	{
	    FontNameTool fontNameTool = new FontNameTool();
	    // Each tool reports to this toolbar, which re-fires its changes.
	    fontNameTool.addPropertyChangeListener(this);
	    FontSizeTool fontSizeTool = new FontSizeTool();
	    fontSizeTool.addPropertyChangeListener(this);
	    BoldFontTool boldFontTool = new BoldFontTool();
	    boldFontTool.addPropertyChangeListener(this);
	    ItalicFontTool italicFontTool = new ItalicFontTool();
	    italicFontTool.addPropertyChangeListener(this);
	    HorizontalAlignmentTool horizontalAlignmentTool = new HorizontalAlignmentTool();
	    horizontalAlignmentTool.addPropertyChangeListener(this);
	    
	    add(fontNameTool);
		    addToolBarSeparator();
	    add(fontSizeTool);    
		    addToolBarSeparator();
	    add(boldFontTool);
	    add(italicFontTool);
		    addToolBarSeparator();
	    add(horizontalAlignmentTool);    
	}
	
	protected void addToolBarSeparator()
	{
	   // Other look and feels get an explicit 5x24 vertical separator followed by a 2-pixel strut.
	   if(!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel))
	   {
	           JComponent separator = new JSeparator(JSeparator.VERTICAL);
	           separator.setPreferredSize( new Dimension(5, 24 ) );
	           separator.setMaximumSize( new Dimension(5, 24 ) );
	           separator.setMinimumSize( new Dimension(5, 24 ) );
	           separator.setAlignmentX( 0.5f );
	           add(separator);
	           add(Box.createHorizontalStrut(2));
	   }
	   else  // Oracle look and feel
	   {
	           // Under the Oracle look and feel the built-in separator is 1 wide and 4 pixels
	           // shorter than the toolbar's preferred height, for example 28 gives 24.
	           super.addSeparator(new Dimension(1, getPreferredSize().height - 4));
	   }
	}
	
	protected UIDataview m_dataView = null;

	protected Vector m_toolsVector = new Vector();

	protected ToolbarControllerListener m_controllerListener = null;
	
	protected boolean m_isRolloverEnabled = false;
	
	protected boolean m_bSuperCalled = false;
}
