/*
 * Builds a toolbar holding one color-choice button that recolors the selected graph object's fill.
 * selectedAction receives each selection change, keeps the target object (a Background, a Fill, or
 * the graph's series-color object plus a series index) and shows its color on the button. When the
 * user then picks a color, propertyChange writes it to that target. The m_enable flag stays false
 * while selectedAction pushes a color into the button, so propertyChange writes nothing back
 * during that time. cleanUp detaches the button, after which the tool cannot be used again.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.Background;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Fill;
import oracle.dss.graph.UIGraph;

/**
 * FillColorTool: used to set the color for the selected data component.
 */
public class FillColorTool extends JToolBar implements DataviewTool, PropertyChangeListener {
    /**
     * Target of color changes; null means propertyChange has nothing to write.
     */
    Object m_selectedObject = null;
    /**
     * Series index, used only when the target is a Series.
     */
    int m_selectedSeries = 0;
    protected oracle.dss.graph.gui.NewColorChoice1 m_fillColor = null;
    private Image m_fillColorImage = null;
    private ResourceBundle rBundle = null;
    protected boolean m_enable = true;
    protected oracle.dss.util.ErrorHandler m_eh = null;

    public FillColorTool() {
        super();

        m_fillColor =
                new oracle.dss.graph.gui.NewColorChoice1();
        Icon ico =
            m_fillColor.getColorIcon("images/fillcolorwitharrow.gif");
        ImageIcon roll =
            makeImage("images/l_fillcolorwitharrow.gif");
        m_fillColor.setIcon(ico);
        m_fillColor.setRolloverIcon(roll);
        m_fillColor.setRolloverSelectedIcon(roll);
        m_fillColor.setSelectedIcon(roll);
        // Starts on a neutral grey (153, 153, 153) until a selection supplies a real color.
        m_fillColor.setSelectedColor(new Color(0x99, 0x99, 0x99));
        Icon disabled =
            m_fillColor.getColorIcon("images/fillcolorwitharrow.gif");
        m_fillColor.setDisabledIcon(disabled);
        m_fillColor.addPropertyChangeListener(this);
        // Stays disabled until selectedAction finds a supported object.
        m_fillColor.setEnabled(false);
        add(m_fillColor);
        setBorder(null);
    }

    /**
     * Informs the user interface component that the Locale has changed.
     * @param locale Locale to use as the new default.
     */
    public void setLocale(Locale locale) {
    	super.setLocale(locale);
    	updateResourceBundle(locale);
        // The tooltip is fetched from the bundle just loaded for this locale.
        m_fillColor.setToolTipText(rBundle.getString("FillColor")); // NOI18N
    }

    public void selectedAction(ControllerEvent e, UIDataview dv, ToolBar tb) {

        Object curObj = null;
        int s = 0;
        if (e == null)
            return;
        ComponentHandle tempH = e.getComponentHandle();
        // With no handle the whole toolbar is disabled, not just m_fillColor.
        if (tempH == null) {
            m_selectedObject = null;
            setEnabled(false);
            return;
        }
        // Get selection
        if (tempH instanceof DataComponentHandle) {
          // Data and series handles both map to the graph's series-color object plus a series
          // index; any other handle uses its own component, and s stays 0.
          s = ((DataComponentHandle)tempH).getSeries();
          curObj = ((UIGraph)dv).getUISeriesColor();
        } else if (tempH instanceof SeriesComponentHandle) {
          s = ((SeriesComponentHandle)tempH).getSeries();
          curObj = ((UIGraph)dv).getUISeriesColor();
        } else
          curObj =
                    e.getComponentHandle().getComponent();
        // Same object and series means nothing changed, for example a second point of the same
        // series, so the button is left as is.
        if ((curObj == m_selectedObject) && (s == m_selectedSeries))
            return;
        // The button is disabled but the previous target is kept.
        if (curObj == null) {
            m_fillColor.setEnabled(false);
            return;
        }
        // Blocks propertyChange while the target's color is pushed into the button below.
        m_enable = false;
        if (curObj instanceof Background) {
            m_selectedObject =
                    curObj;
            // getClosestColor fits the background color to a color the button can show.
            m_fillColor.setSelectedColor(m_fillColor.getClosestColor(((Background)m_selectedObject).getBackground()));
            m_fillColor.setEnabled(true);
            m_fillColor.updateIconColor();
            m_enable = true;
            return;
        }
        if (curObj instanceof oracle.dss.graph.Series) {
            m_selectedObject =
                    curObj;
            // The index is stored before the color lookup, so it stays set even when that lookup
            // throws.
            m_selectedSeries = s;
            try {
                // A null series color leaves the button showing its previous color.
                if (((oracle.dss.graph.Series)m_selectedObject).getColor(m_selectedSeries) != null) {
                    m_fillColor.setSelectedColor(m_fillColor.getClosestColor(((oracle.dss.graph.Series)m_selectedObject).getColor(m_selectedSeries)));
                    m_fillColor.updateIconColor();
                }
            } catch (oracle.dss.util.SeriesOutOfRangeException ex) {
                // Out-of-range series go to the error handler if one is set, otherwise to the
                // stack trace; the button is still enabled afterwards.
                if (m_eh != null)
                    m_eh.error(ex, this.getClass().getName(), "propertyChange");
                else
                    ex.printStackTrace();
            }
            m_fillColor.setEnabled(true);
            m_enable = true;
            return;
        }
        if (curObj instanceof Fill) {
            m_selectedObject =
                    curObj;
            Color c =
                ((Fill)m_selectedObject).getFillColor();
            // A color getClosestColor rejects is ignored, and the button keeps its previous color.
            try {
                m_fillColor.setSelectedColor(m_fillColor.getClosestColor(c));
            } catch (IllegalArgumentException exc) { }
            m_fillColor.setEnabled(true);
            m_fillColor.updateIconColor();
            m_enable = true;
            return;
        }
        // Any other component type clears the target so later color picks are dropped.
        m_fillColor.setEnabled(false);
        m_selectedObject = null;
        m_selectedSeries = 0;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Color events raised while selectedAction is updating the button are ignored.
        if (e == null || !m_enable)
            return;
        // Only selectedColor changes from this tool's own button are applied.
        if (e.getSource().equals(m_fillColor) && e.getPropertyName().equals("selectedColor")) {
            if (m_selectedObject == null)
                return;
            // If setColor throws, control falls through to the Background and Fill checks, which
            // do not match a Series.
            if (m_selectedObject instanceof oracle.dss.graph.Series) {
                try {
                    ((oracle.dss.graph.Series)m_selectedObject).setColor(m_fillColor.getSelectedColor(), m_selectedSeries);
                    m_fillColor.updateIconColor();
                    return;
                } catch (oracle.dss.util.SeriesOutOfRangeException ex) {
                    if (m_eh != null)
                        m_eh.error(ex, this.getClass().getName(), "propertyChange");
                    else
                        ex.printStackTrace();
                }
            }
            if (m_selectedObject instanceof Background) {
                ((Background)m_selectedObject).setBackground(m_fillColor.getSelectedColor());
                m_fillColor.updateIconColor();
                return;
            }
            if (m_selectedObject instanceof Fill) {
                ((Fill)m_selectedObject).setFillColor(m_fillColor.getSelectedColor());
                m_fillColor.updateIconColor();
                return;
            }
        }
    }

    public void update() {
    }

    public void setErrorHandler(oracle.dss.util.ErrorHandler eh) {
        m_eh = eh;
    }

    public oracle.dss.util.ErrorHandler getErrorHandler() {
        return m_eh;
    }

    /**
     * Cached once per JVM and shared by all instances, so the name lookup runs only on first use.
     */
    private static Class toolBarClass;
    private ImageIcon makeImage(String gifName) {
    	Class toolBarClz = toolBarClass;
    	if (toolBarClz == null) {
    		toolBarClz = toolBarClass = classForName("oracle.dss.dataView.gui.ToolBar");
    	}
        // Image resources are resolved relative to the dataView ToolBar class.
        return new ImageIcon(ImageUtils.getImageResource(toolBarClz, gifName));
    }

    private void updateResourceBundle(Locale locale) {
        // A null locale falls back to the JVM default locale's bundle.
        if (locale != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
    }

	/**
	 * Removes the listener and button and drops the references; setLocale, selectedAction and
	 * propertyChange fail with a NullPointerException afterwards.
	 */
	public void cleanUp()
    {
      m_fillColor.removePropertyChangeListener(this);
      remove(m_fillColor);

      m_fillColor._filter = null;
      m_fillColor = null;
      rBundle = null;
    }

	/**
	 * Returns the Class object associated with the class or interface with
	 * the given string name.
	 */
	static Class classForName(String name) {
		// The checked ClassNotFoundException becomes a NoClassDefFoundError, so callers need no
		// try block.
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
