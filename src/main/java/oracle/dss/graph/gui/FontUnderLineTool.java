/*
 * A toggle button that shows and switches the underline of the graph font held by the component
 * selected in a dataview. selectedAction stores the selected UIGraphFontAttribute, enables the
 * button and sets its pressed state from the font style, with m_enable cleared meanwhile.
 * actionPerformed, which the constructor registers on the button itself, then maps styles 0 to 3
 * onto 4 to 7 when the button is pressed and back when released. setLocale loads the resource
 * bundle that supplies the tooltip.
 */
package oracle.dss.graph.gui;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.GraphFont;
import oracle.dss.graph.UIGraphFont;
import oracle.dss.graph.UIGraphFontAttribute;

public class FontUnderLineTool extends JToggleButton implements DataviewTool, ActionListener
{
  /**
   * Selected Object, a UIGraphFontAttribute or null
   */
  Object m_selectedObject = null;

  private static final Insets insets0 = new Insets(0, 0, 0, 0);

  private ResourceBundle rBundle = null;

  /**
   * Cleared while selectedAction changes the button's state, so actionPerformed ignores any event
   * raised by that update and leaves the font alone.
   */
  private boolean m_enable = true;

  public FontUnderLineTool()
  {
    this.addActionListener(this);
    // The button stays disabled until selectedAction sees a font attribute.
    this.setEnabled(false);

    this.setIcon(makeImage("images/underline.gif"));
    this.setRolloverIcon(makeImage("images/l_underline.gif"));
    this.setRolloverSelectedIcon(makeImage("images/l_underline.gif"));
    this.setBorder(null);
  }

  /**
   * This method sets the specified locale.
   *
   * @param locale the specified locale.
   */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    updateResourceBundle(locale);
    // The bundle is reloaded before the tooltip is read, so the tooltip text follows the new
    // locale.
    setToolTipText(rBundle.getString("FontUnderLine"));
  }

  /**
   * Updates the enabled and selected state of this tool for the
   * component selected in the controller event.
   * @param controllerEvent
   * @param uiDataview
   * @param tool
   */
  public void selectedAction(ControllerEvent controllerEvent, UIDataview uiDataview, ToolBar tool)
  {
    if(controllerEvent == null)
      return;
    // With no selected component the stored object is dropped and the button disabled.
    if(controllerEvent.getComponentHandle() == null || controllerEvent.getComponentHandle().getComponent() == null)
    {
      m_selectedObject = null;
      setEnabled(false);
      return;
    }

    // Check the Object selected
    // If the object selected is the same, just return
    if(controllerEvent.getComponentHandle().getComponent() == m_selectedObject)
      return;

    Object selectedObject = controllerEvent.getComponentHandle().getComponent();

    // Make sure this will not trigger the actionPerformed of this object.
    m_enable = false;

    // Check the object selected
    if(selectedObject instanceof UIGraphFontAttribute)
    {
      m_selectedObject = selectedObject;
      this.setEnabled(true);
      // Any style outside 0 to 3 shows as pressed, e.g. style 5 gives setSelected(true), and so
      // would a value above 7.
      int style = ((UIGraphFontAttribute)m_selectedObject).getUIGraphFont().getGraphFontStyle();

      // not selected for the non-underline styles 0 to 3
      if(style == 0 ||
         style == 1 ||
         style == 2 ||
         style == 3)
      {
        this.setSelected(false);
      }
      else
      {
        this.setSelected(true);
      }
    }
    else
    {
      // Not a font attribute
      this.setEnabled(false);
      m_selectedObject = null;
    }
    // Restored after both branches so later clicks by the user reach actionPerformed again.
    m_enable = true;
  }

  /**
   * actionPerformed(ActionEvent)
   * @param actionEvent
   */
  public void actionPerformed(ActionEvent actionEvent)
  {
    if(actionEvent == null)
      return;

    if(m_enable == false)
      return;

    if(actionEvent.getSource() == this)
    {
      // Depends on m_selectedObject set by selectedAction, which enables the button only for a
      // UIGraphFontAttribute.
      UIGraphFont graphFont = (GraphFont)((UIGraphFontAttribute)m_selectedObject).getUIGraphFont();
      int style = graphFont.getGraphFontStyle();

      // Styles 0 to 3 map to their underlined variants 4 to 7
      if(this.isSelected())
      {
        // Each check is independent; e.g. style 2 with the button pressed becomes 6, while a style
        // already in 4 to 7 is left unchanged.
        if(style == 0)
          graphFont.setGraphFontStyle(4);
        if(style == 1)
          graphFont.setGraphFontStyle(5);
        if(style == 2)
          graphFont.setGraphFontStyle(6);
        if(style == 3)
          graphFont.setGraphFontStyle(7);
      }
      else
      {
        // Reverses the mapping: e.g. style 6 with the button released becomes 2; styles 0 to 3
        // stay as they are.
        if(style == 4)
          graphFont.setGraphFontStyle(0);
        if(style == 5)
          graphFont.setGraphFontStyle(1);
        if(style == 6)
          graphFont.setGraphFontStyle(2);
        if(style == 7)
          graphFont.setGraphFontStyle(3);
      }
    }
  }

  private void updateResourceBundle(Locale locale)
  {
    // A null locale falls back to the bundle for the default locale.
    if(locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  public void update() {}

  /**
   * Filled on the first makeImage call and reused, so icon paths are resolved relative to the
   * dataView.gui ToolBar class.
   */
  static Class toolBarClass;
  private ImageIcon makeImage(String fileName)
  {
    String imgLocation = fileName;
    return new ImageIcon(ImageUtils.getImageResource((toolBarClass == null ?
                          toolBarClass = classForName("oracle.dss.dataView.gui.ToolBar"):
                          toolBarClass), imgLocation));
  }

  public void cleanUp(){}

  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException ex)
    {
      // The checked exception is rethrown as an Error, so callers of classForName need no try
      // block.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
