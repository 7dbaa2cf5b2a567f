/*
 * Toggle button on a dataview toolbar that shows or hides the major-tick gridlines of the selected
 * graph. selectedAction stores the selected UIGraph in m_currentDataView, sets the selected state
 * from tick visibility and enables the button by graph type. actionPerformed writes the button's
 * selected state back to the tick groups chosen by gridlineState and fires
 * PROPERTY_GRIDLINE_VISIBLE. update re-reads the graph and recomputes gridlineState. m_enable is
 * false while selectedAction runs, and actionPerformed ignores events during that time.
 */
package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.UIGraph;

public class GridLineTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener
{
  /**
   * Property fired by actionPerformed, with the old value always the opposite of the new selected
   * state.
   */
  public static final String PROPERTY_GRIDLINE_VISIBLE = "GridLineVisible";

  /**
   * Target graph, set only to a UIGraph or to null; every method that uses it casts it to UIGraph.
   */
  Object m_currentDataView = null;
  private static final Insets insets0 = new Insets(0,0,0,0);
  private ResourceBundle rBundle = null;
  /**
   * Gate checked by actionPerformed; selectedAction clears it at the start and sets it again at
   * the end.
   */
  private boolean m_enable = true;
  protected boolean m_bRolloverIconEnabled = false;
  /**
   * Created only outside OracleLookAndFeel; otherwise it stays null, and cleanUp passes null to
   * removeMouseListener, which AWT ignores.
   */
  private MouseListener m_mouseListener;

  /**
   * Which tick groups a click changes: VERT_ONLY and HORIZ_VERT_BOTH change the O1 or X1 tick,
   * while HORIZ_ONLY and HORIZ_VERT_BOTH change the Y1 and Y2 ticks. It stays HORIZ_VERT_BOTH
   * until update computes a value.
   */
  private static final int HORIZ_VERT_BOTH = 0;
  private static final int HORIZ_ONLY = 1;
  private static final int VERT_ONLY = 2;
  private int gridlineState = HORIZ_VERT_BOTH;

  /**
   * Class used to resolve image resources, filled on the first makeImage call.
   */
  static Class gridLineToolClass;

  public GridLineTool() 
  {
    // Starts disabled until selectedAction sees a graph type that supports gridlines.
    setEnabled(false);
    setIcon(makeImage("images/s_grid_18t.gif"));
    addActionListener(this);
    setBorderPainted(false);
    // The bundle must be loaded before the next line reads the tooltip text from it.
    updateResourceBundle(java.util.Locale.getDefault());
    setToolTipText(rBundle.getString("GridLine"));

    if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel == false)
    {
        // Fixed button size outside the Oracle look and feel.
        setPreferredSize(new Dimension(24, 24));
        setMinimumSize(getPreferredSize());
        setMaximumSize(getPreferredSize());

        // On enter, a button without rollover icons shows its border; a disabled button instead
        // shows the border only when selected. On exit, the border again follows the selected
        // state.
        m_mouseListener = new MouseAdapter()
        {
            @Override
            public void mouseEntered(MouseEvent event)
            {		
                if ( !isRolloverIconEnabled() )
                    setBorderPainted(true);
                if ( !isEnabled() )
                    setBorderPainted(isSelected());
            }

            @Override
            public void mouseExited(MouseEvent event)
            {
                if ( !isRolloverIconEnabled() )
                    setBorderPainted(isSelected());  
            }
        };
        addMouseListener(m_mouseListener);
    }
  }

  /**
   * Localize the tooltip.
   */
  public void setLocale(java.util.Locale l)
  {
    super.setLocale(l);
    // Reloads the bundle for the new locale, then re-reads the tooltip so it follows the locale.
    updateResourceBundle(l);
    setToolTipText(rBundle.getString("GridLine"));
  }

  /**
   * Updates the button state for the selected dataview.
   */
  public void selectedAction(ControllerEvent e, UIDataview lastSelectedDataView, ToolBar toolBar)
  {
    // Blocks actionPerformed until the button state below has been synchronized.
    m_enable = false;
    if ( lastSelectedDataView instanceof UIGraph )
    {
      // Stored before _isO1AxisSupported runs, because that method reads the graph type from this
      // field.
      m_currentDataView = lastSelectedDataView;
      int graphType = ((UIGraph)lastSelectedDataView).getGraphType();
      boolean horiz = false;
      boolean vert = false;
      // Horizontal state comes from the O1 major tick when the type supports O1, and from X1
      // otherwise.
      if (_isO1AxisSupported())
          horiz = ((UIGraph)lastSelectedDataView).getUIO1MajorTick().isVisible();
      else
          horiz = ((UIGraph)lastSelectedDataView).getUIX1MajorTick().isVisible();
      // Vertical counts as visible if either Y1 or Y2 is visible; for example, only Y2 visible
      // still selects the button.
      vert = (((UIGraph)lastSelectedDataView).getUIY1MajorTick().isVisible()) || 
          (((UIGraph)lastSelectedDataView).getUIY2MajorTick().isVisible());
      setSelected(horiz || vert);
      setBorderPainted(isSelected());
      // Enablement comes from the graph type alone; the selected state is set whether or not the
      // button ends up enabled.
      setEnabled(_isGridLineSupport(lastSelectedDataView));
    }
    else
    {
      // A non-graph selection clears the target and disables the button but leaves its selected
      // state unchanged.
      m_currentDataView = null;
      setEnabled(false);
    }
    m_enable = true;
  }

  /**
   * Determines if GridLine is supported.
   */
  private boolean _isGridLineSupport(UIDataview v)
  {
    if (!(v instanceof UIGraph))
      return false;

    // Each type listed here returns false, and any other type number returns true.
    switch(((UIGraph)v).getGraphType())
    {
      case 55:
      case 56:
      case 57:
      case 58:
      case 0:
      case 1:
      case 2:
      case 4:
      case 93:
      case 5:
      case 6:
      case 7:
      case 9:
      case 10:
      case 94:
      case 12:
      case 13:
      case 14:
      case 35:
      case 40:
        return false;
	} 
    return true;
  }

  /**
   * Handle when the button is selected.
   *   Show/hide gridlines
   */
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
    // Ignores null events and events that arrive while selectedAction is running.
    if (e == null || m_enable == false)
      return;

    if(e.getSource() == this)
    {  
      // Sets the O1 tick (or the X1 tick when O1 is unsupported) to match the button.
      if( (gridlineState == VERT_ONLY) || 
          (gridlineState == HORIZ_VERT_BOTH) )
      {      
        if (_isO1AxisSupported())
            ((UIGraph)m_currentDataView).getUIO1MajorTick().setVisible(isSelected());
        else
            ((UIGraph)m_currentDataView).getUIX1MajorTick().setVisible(isSelected());
      }
      // Y1 and Y2 are always set together to the button's state.
      if( (gridlineState == HORIZ_ONLY) || 
          (gridlineState == HORIZ_VERT_BOTH) )
      {      
          ((UIGraph)m_currentDataView).getUIY1MajorTick().setVisible(isSelected());
          ((UIGraph)m_currentDataView).getUIY2MajorTick().setVisible(isSelected());
      }
      setBorderPainted(isSelected());
      firePropertyChange(PROPERTY_GRIDLINE_VISIBLE, !isSelected(), isSelected());
	}
  }

  /**
   * Update GUI element
   */
  public void update()
  {
	if( m_currentDataView == null ) return;
    int graphType = ((UIGraph)m_currentDataView).getGraphType();
    
    // Disabled for types 0 to 14, 55 to 60, 93, 94, 35 and 40; every other type is enabled.
    if( (graphType >= 55 && graphType <= 60) ||
        graphType == 93 ||
        graphType == 94 ||
        (graphType >= 0 && graphType <= 14) ||
         graphType == 35 ||
         graphType == 40)
    {
      setEnabled(false);
    }
    else
    {
      setEnabled(true);
    }

    boolean horiz;
    if (_isO1AxisSupported())
       horiz = ((UIGraph)m_currentDataView).getUIO1MajorTick().isVisible();
    else
       horiz = ((UIGraph)m_currentDataView).getUIX1MajorTick().isVisible();

    boolean vert = ((UIGraph)m_currentDataView).getUIY1MajorTick().isVisible() ||
      ((UIGraph)m_currentDataView).getUIY2MajorTick().isVisible();
    // Selected if either group is visible, the same rule selectedAction uses.
    setSelected(horiz || vert);
    // Trace: horiz true and vert false gives selected true, which matches horiz but not vert, so
    // the state is VERT_ONLY and the next click changes only the O1/X1 tick. Horiz false and vert
    // true gives HORIZ_ONLY. Equal values, including both false, give HORIZ_VERT_BOTH.
    if( isSelected() == horiz && isSelected() == vert )
      gridlineState = HORIZ_VERT_BOTH;
    else if( isSelected() == horiz )
      gridlineState = VERT_ONLY;
    else
      gridlineState = HORIZ_ONLY;
  }

  /**
   * Convenience method for returning the image icon.
   * @param name Name of the image.
   * @return the image icon.
  */
  private ImageIcon makeImage(String name)
  {
    // Loads the image relative to this class through ImageUtils, resolving and caching the Class
    // on first use.
    return new ImageIcon (ImageUtils.getImageResource((gridLineToolClass == null ? gridLineToolClass = loadClass("oracle.dss.graph.gui.GridLineTool") : gridLineToolClass), name));
  }

  /**
   * Loads the resource bundle for the given locale.
   */
  private void updateResourceBundle(Locale locale)
  {
    // A null locale falls back to the bundle for the JVM's default locale.
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  /**
  * Determines if O1 axis is supported.
  */
   private boolean _isO1AxisSupported()
   {
	// Reads m_currentDataView, so it needs a non-null UIGraph there.
	int type = ((UIGraph)m_currentDataView).getGraphType();
	// Types 55 to 66, 85 to 87 and 89 to 94 use the X1 tick; all other types use O1.
	if( ((type >= 55 && type <= 66) ) ||
	    ((type >= 85 && type <= 87) ) ||
	    ((type >= 89 && type <= 94) ) )
	return false;
	return true;
  }
 
  /**
   * Clean up method to remove listeners.
   */
  public void cleanUp()
  {
    removeMouseListener(m_mouseListener);
	removeActionListener(this);
  }
  
  /**
   * Enable/disable rollover effects. 
   */
  public void setRolloverIconEnabled(boolean enable)
  {
    m_bRolloverIconEnabled = enable;
    // With rollover on, a separate rollover icon is installed for both the normal and selected
    // states; with it off, the 18t icon is restored and both rollover icons are cleared.
    if(m_bRolloverIconEnabled)
    {
      setIcon(makeImage("images/s_grid.gif"));
      setRolloverIcon(makeImage("images/l_grid.gif"));
      setRolloverSelectedIcon(makeImage("images/l_grid.gif"));
    }
    else
    {
      setIcon(makeImage("images/s_grid_18t.gif"));
      setRolloverIcon(null);
      setRolloverSelectedIcon(null);
    }
    
    // The disabled icon is rebuilt from whichever icon was just set, so it must follow the setIcon
    // calls; the cast holds because makeImage always returns an ImageIcon.
    Image disImage = GrayFilter.createDisabledImage(((ImageIcon)getIcon()).getImage());
    this.setDisabledIcon(new ImageIcon(disImage));
  }
  
  /**
   * Returns true if rollover effect enabled, otherwise false. 
   */
  public boolean isRolloverIconEnabled()
  {
    return m_bRolloverIconEnabled;
  }

	/**
	 * Turns the checked ClassNotFoundException into an unchecked Error so that makeImage's
	 * conditional expression needs no throws clause.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// converting CNFE to NCDFE
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
