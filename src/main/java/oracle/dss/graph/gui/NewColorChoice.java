/*
 * Color choice button whose icon shows the selected color. getColorIcon recolors a cached base
 * image through _filter set to the selected color. updateIconColor installs that icon and builds
 * the rollover and rollover-selected icons from a second image recolored through _filter1. Images
 * are resolved relative to the ToolBar class, whose Class is cached in toolBarClass.
 */
package oracle.dss.graph.gui;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;

class NewColorChoice extends ColorChoice
{
  Image image = null;
  protected Image m_fontColorImage = null;
  private Image m_fontColorImage1 = null;
  protected Image newImage = null;
  protected Filter_Font _filter = new Filter_Font();
  protected Filter_Font _filter1 = new Filter_Font();
  
  static Class toolBarClass;

  /**
   * The icon is set first; the rollover image is reloaded on every call, whereas the base image is
   * cached in m_fontColorImage.
   */
  protected void updateIconColor()
  {
    this.setIcon(getColorIcon());
    // The filter color must be set before the producer below runs.
    _filter1.setColor(getSelectedColor());
    Image tmpI = null;
		m_fontColorImage1 = ImageUtils.getImageResource((toolBarClass == null ? toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar") : toolBarClass), "images/l_fontcolorwitharrow.gif");
    
    ImageProducer producer = new FilteredImageSource(m_fontColorImage1.getSource(), _filter1);
    newImage = Toolkit.getDefaultToolkit().createImage(producer);
    
    ((AbstractButton)this).setRolloverIcon(new ImageIcon(newImage));
    ((AbstractButton)this).setRolloverSelectedIcon(new ImageIcon(newImage));
  }
  
  protected Icon getColorIcon() 
  {
    // Fill in the icon
    _filter.setColor(getSelectedColor());
      Image tmpI = null;
	// The base image is loaded once and reused for later color changes.
	if(m_fontColorImage == null)
		m_fontColorImage = ImageUtils.getImageResource((toolBarClass == null ? toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar") : toolBarClass), "images/fontcolorwitharrow.gif");

    // A new image is built on each call because the filter color may have changed.
    ImageProducer producer = new FilteredImageSource(m_fontColorImage.getSource(), _filter);
    newImage = Toolkit.getDefaultToolkit().createImage(producer);

    ImageIcon icon = new ImageIcon(newImage);

	return icon;
  }

  private ImageIcon makeImage(String name)
  {
     return new ImageIcon(ImageUtils.getImageResource((toolBarClass == null ? toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar") : toolBarClass), name));
  }

	/**
	 * Converts ClassNotFoundException into an unchecked Error so the inline lookups need no throws
	 * clause.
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
