/*
 * Builds a toolbar holding one color-choice button that sets the font color of the selected graph
 * component. selectedAction keeps the selected component only when it is a UIGraphFontAttribute
 * and shows its current font color. propertyChange writes a newly picked color to that component's
 * font. m_enable blocks write-back while selectedAction updates the button.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JToolBar;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.UIGraphFontAttribute;

/**
 * FontColorTool: used to set the font color for the selected component.
 */
public class FontColorTool
	extends JToolBar
	implements DataviewTool, PropertyChangeListener {
	/**
	 * Always null or a UIGraphFontAttribute, which lets propertyChange cast without checking.
	 */
	Object m_selectedObject = null;
	protected NewColorChoice m_fontColor = null;
	private ResourceBundle rBundle = null;
	/**
	 * False only while selectedAction is setting the button's color.
	 */
	protected boolean m_enable = true;

	public FontColorTool() {
		super();
		m_fontColor = new NewColorChoice();
        Icon ico = 
          m_fontColor.getColorIcon();
		m_fontColor.setIcon(ico);
		// The enabled icon is also used for the disabled state.
		m_fontColor.setDisabledIcon(ico);
        ImageIcon roll = 
          makeImage("images/l_fontcolorwitharrow.gif");
        m_fontColor.setRolloverIcon(roll);
        m_fontColor.setRolloverSelectedIcon(roll);
        m_fontColor.setSelectedColor(new Color(0x99, 0x99, 0x99));
		m_fontColor.addPropertyChangeListener(this);
		m_fontColor.setEnabled(false);
		add(m_fontColor);
		setBorder(null);
	}

	/**
	 * Informs the user interface component that the Locale has changed.
	 * @param loc Locale to use as the new default.
	 */
	public void setLocale(Locale loc) {
		super.setLocale(loc);
		updateResourceBundle(loc);

			m_fontColor.setToolTipText(rBundle.getString("FontColor"));	// NOI18N
	}

	public void selectedAction(ControllerEvent e, UIDataview dv, ToolBar tb) {
		Object curObj = null;
		if (e == null)
			return;
		ComponentHandle tempH = e.getComponentHandle();
		// With no handle the whole toolbar is disabled and the target is cleared.
		if (tempH == null) {
			m_selectedObject = null;
			this.setEnabled(false);
			return;
		}
		curObj = tempH.getComponent();
		// A handle without a component leaves the current target and button as they are.
		if (curObj == null)
			return;
		if (curObj == m_selectedObject)
			return;
        m_enable = false;
		if (curObj instanceof UIGraphFontAttribute) {
			m_selectedObject = curObj;
			m_fontColor.setEnabled(true);
			Color c =
				((UIGraphFontAttribute)m_selectedObject).getUIGraphFont().getGraphFontColor();
            m_fontColor.setSelectedColor(m_fontColor.getClosestColor(c));
			m_fontColor.updateIconColor();
		} else {
			// Unsupported components disable the button and clear the target.
			m_fontColor.setEnabled(false);
			m_selectedObject = null;
		}
        m_enable = true;
	}

	public void propertyChange(PropertyChangeEvent e) {
		if (e == null || !m_enable)
			return;
		if (e.getSource().equals(m_fontColor)
			&& e.getPropertyName().equals("selectedColor")) {
			// Picks made with no target are dropped.
			if (m_selectedObject == null)
				return;
			((UIGraphFontAttribute)m_selectedObject).getUIGraphFont().setGraphFontColor(m_fontColor.getSelectedColor());
			m_fontColor.updateIconColor();
		}
	}

	public void update() {
	}

	private ImageIcon makeImage(String gifName) {
		// Image resources are resolved relative to the dataView ToolBar class.
		return new ImageIcon(ImageUtils.getImageResource(ToolBar.class, gifName));
	}

	private void updateResourceBundle(Locale loc) {
		if (loc != null)
			rBundle =
				ResourceBundle.getBundle(
					"oracle.dss.graph.gui.resource.GraphGUIBundle",
					loc);
		else
			rBundle =
				ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
	}

    /**
     * Detaches the button and drops the references; this tool cannot be used after this call.
     */
    public void cleanUp()
    {
      m_fontColor.removePropertyChangeListener(this);
      remove(m_fontColor);

      m_fontColor._filter = null;
      m_fontColor = null;
      rBundle = null;
    }
}
