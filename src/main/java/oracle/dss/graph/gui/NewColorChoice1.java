package oracle.dss.graph.gui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.gui.ToolBar;

/**
 * Color chooser whose normal and rollover icons are recolored with the selected color. Each of the
 * two icons passes its own GIF through its own fill filter to build an ImageIcon.
 */
class NewColorChoice1 extends ColorChoice
{

  Image image = null;
  private Image m_fontColorImage = null, m_fontColorImage1 = null;
  protected Image newImage = null;
  /**
   * Each filter serves one icon, so setting one filter's color leaves the other icon's filter
   * unchanged.
   */
  protected Filter_Fill _filter = new Filter_Fill(), _filter1 = new Filter_Fill();
  
  /**
   * Sets the normal icon first, then reloads the rollover image on every call and recolors it to
   * the current selection.
   */
  protected void updateIconColor()
  {
    setIcon(getColorIcon("images/fillcolorwitharrow.gif"));
    _filter1.setColor(getSelectedColor());
    ImageConsumer prod = null;
    m_fontColorImage1 = ImageUtils.getImageResource(ToolBar.class, "images/l_fillcolorwitharrow.gif");
    ImageProducer producer = new FilteredImageSource(m_fontColorImage1.getSource(), _filter1);
    newImage = Toolkit.getDefaultToolkit().createImage(producer);
    setRolloverIcon(new ImageIcon(newImage));
    setRolloverSelectedIcon(new ImageIcon(newImage));
  }  
  
  protected Icon getColorIcon(String iconPath)
  {
    _filter.setColor(getSelectedColor());
    // Only the path given on the first call is loaded, because the image is cached after that
    // call, so later paths are ignored.
    ImageConsumer prod = null;
    // The base image is loaded once and recolored with the selected color on each call
    if(m_fontColorImage == null) m_fontColorImage = ImageUtils.getImageResource(ToolBar.class, iconPath);
    ImageProducer producer = new FilteredImageSource((m_fontColorImage.getSource()), _filter);
    // newImage is shared with updateIconColor, so it holds whichever image was built last.
    newImage = Toolkit.getDefaultToolkit().createImage(producer);
    return new ImageIcon(newImage);
  }
    
  private ImageIcon makeImage(String fileName)
  {
    Image image = ImageUtils.getImageResource(ToolBar.class, fileName);
    return new ImageIcon(image);
  }
}
