package oracle.dss.graph.gui;

import java.awt.Image;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import oracle.bali.ewt.graphics.ImageUtils;

/**
 * GraphImageLabel: the sample picture of the graph type that the GraphLayout panel shows
 * beside its paging components. Its accessible name is the translated word for a graph.
 */
class GraphImageLabel extends JLabel
{
  /**
   * Loads the image from the given file, relative to this package.
   *
   * @param imageFile the image file, such as "images/06 bar.gif"
   * @param bundle the bundle that names the image for accessibility
   */
  GraphImageLabel(String imageFile, ResourceBundle bundle)
  {
    Image image = ImageUtils.getImageResource(GraphImageLabel.class, imageFile);
    // With no image the label has no icon but still gets its accessible name.
    if (image != null)
      setIcon(new ImageIcon(image));
    // Kept until setLocale replaces it with the name from GraphGUIBundle in that locale.
    getAccessibleContext().setAccessibleName(bundle.getString("Graph"));
  }

  /**
   * Sets the locale and names the image in its language.
   */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    // A null locale keeps the previous accessible name.
    if (locale != null)
      getAccessibleContext().setAccessibleName(ResourceBundle.getBundle(
        "oracle.dss.graph.gui.resource.GraphGUIBundle", locale).getString("Graph"));
  }
}
