package oracle.bali.ewt.chooser.color;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeListener;

/**
 * Interface for modifying the selected color.
 */

public interface ColorEditor 
{
  /**
   * Property changed when the Color changes.
   */
  public static final String PROPERTY_COLOR = "color";
  
  /**
   * Add a property change listener.
   * <p>
   * The following properties are currently supported:
   * <table border='1'>
   *   <tr><th>Property Name<th>Description
   *   <tr><td>oracle.bali.ewt.chooser.color.ColorEditor.PROPERTY_COLOR
   *       <td>The color property changed.
   * </table>
   * @param pcl Property change listener to add.
   */
  public void addPropertyChangeListener(PropertyChangeListener pcl);

  /**
   * Return the currently chosen color.
   */
  public Color getColor();

  /**
   * Return the component implementing the editor.
   */
  public Component getComponent();

  /**
   * Remove a property change listener.
   * <p>
   * The following properties are currently supported:
   * <table border='1'>
   *   <tr><th>Property Name<th>Description
   *   <tr><td>oracle.bali.ewt.chooser.color.ColorEditor.PROPERTY_COLOR
   *       <td>The color property changed.
   * </table>
   * @param pcl Property change listener to remove.
   */
  public void removePropertyChangeListener(PropertyChangeListener pcl);

  /**
   * Set the color to be shown.
   * @param c the new color.
   */
  public void setColor(Color c);
}
