/*
 * Combo box for choosing a line width from 1 to 6 pixels, stored as the strings "1" to "6", so
 * index i holds width i + 1. CellRenderer draws each item with a per-width image that is recolored
 * by the shared Filter, which swaps magenta pixels for m_cellColor as read at render time, so
 * setCellColor takes effect on the next repaint. The renderer also sets each item's accessible
 * name from the resource bundle held by the combo.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;

public class LineWidth extends JComboBox
{  
  public LineWidth() 
  {
	// Must run first, because the constructor and renderer read rBundle; null selects the default
	// locale.
	updateResourceBundle(null);

    // Fill in the list of items.
    m_cellColor = getBackground();
	m_background = m_cellColor;
    for (int i = 1; i < 7; i++)
    {
      Integer lineWidth = new Integer(i);
      String s = lineWidth.toString();
      addItem(s);
    }

    // Six rows show all six widths without scrolling.
    setMaximumRowCount(6);

    // The renderer holds this combo to reach _getColorIcon and rBundle.
    setRenderer(new CellRenderer(this));
    
    // Use lightweight keyboard navigation in the popup.
    putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
    // The combo's accessible name is set only here, so setLocale does not change it.
    getAccessibleContext().setAccessibleName(rBundle.getString("Line width"));
    
    // Fix the size of the combo box.
    setPreferredSize(new Dimension(110,25));
    setMinimumSize(getPreferredSize());
    setMaximumSize(getPreferredSize());

    // Close the popup when the Enter key is released.
    m_keyListener = new KeyAdapter()
    {  
      public void keyReleased(KeyEvent ke)
      {
        int k = ke.getKeyCode();
        if (k == KeyEvent.VK_ENTER)
          hidePopup();
      }
    };
    
    addKeyListener(m_keyListener);
  }

  public void cleanUp()
  {
    removeKeyListener(m_keyListener);
    m_keyListener = null;
    setRenderer(null);
    _filter = null;
  }

  private void updateResourceBundle(Locale locale)
  {
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");

  }

  /**
   * Refreshes the shared filter from m_cellColor before filtering, so every cell uses the current
   * color.
   */
  private Icon _getColorIcon(Image image)
  {
    _filter.setColor();      
    Image newImage = _createFilteredImage(image, _filter);   
    return new ImageIcon(newImage);
  }
  
  /**
   * The toolkit builds the recolored image lazily from the filtered producer.
   */
  private static Image _createFilteredImage(Image image, ImageFilter filter) 
  {
  	FilteredImageSource producer = 
      new FilteredImageSource(image.getSource(), filter);
  
    return Toolkit.getDefaultToolkit().createImage(producer);
  }

  public void setLocale(java.util.Locale l)
  {
    super.setLocale(l);
    // Only the bundle changes; item names pick up the new locale on the next render.
    updateResourceBundle(l); 
  }

  /**
   * Example: index 2 returns width 3; with no selection, index -1 returns 0.
   */
  public int getLineWidth()
  {  
    return getSelectedIndex() + 1;
  }
  
  /**
   * Width n selects index n - 1, and 0 selects width 1. Negative values change nothing, and values
   * above 6 make JComboBox throw IllegalArgumentException.
   */
  public void setLineWidth(int index)
  {
    if (index > 0)
      setSelectedIndex(index - 1);
    else if (index == 0)
      setSelectedIndex(0);
  }

  public void setCellColor(Color color)
  {
    // Only stored; Filter.setColor reads it on the next render, and null makes placeholder pixels
    // 0.
    m_cellColor = color;
  }

  /**
   * One JLabel is reused to paint every cell, so each call must reset its text, icon and name.
   */
  static class CellRenderer extends JLabel implements ListCellRenderer
  {
    static Class lineWidthClass;
    
    public CellRenderer(LineWidth lineWidth)
    {               
      this.lineWidth = lineWidth;
      setOpaque(true);
    }
       
    public Component getListCellRendererComponent(JList list, Object value, 
                                                  int index, boolean isSelected, 
                                                  boolean cellHasFocus)
    {
      // Selected rows use a fixed blue background instead of the list's selection color.
      if (isSelected) 
        setBackground(Color.blue);
      else 
        setBackground(list.getBackground());

      String imageName = "";
      setText("");

      // A null value, as when nothing is selected, draws width 1.
      Integer cellData = new Integer(1);

      if (value != null && value == "")
        setIcon(null);
      else
      {
        // Items must be numeric strings; anything else fails in the cast or in the Integer parse.
        if (value != null)
          cellData = new Integer((String)value);
        
        // Example: width 3 builds "images/Line3.gif".
        imageName = new StringBuffer().append("images/Line").append(cellData).append(".gif").toString();
        setIcon(lineWidth._getColorIcon(ImageUtils.getImageResource((lineWidthClass == null ? lineWidthClass = loadClass("oracle.dss.graph.gui.LineWidth") : lineWidthClass), imageName)));
      
        int width;
        String name;
        
        width = cellData.intValue();                                      
        // Width 1 uses its own bundle entry, while other widths format the "pixels" pattern with
        // the width as argument 0.
        if (width == 1)
        {
          name = lineWidth.rBundle.getString("Single pixel");
          getAccessibleContext().setAccessibleName(name);          
        }
        else
        {
          String fmt = lineWidth.rBundle.getString("pixels");
          name = MessageFormat.format(fmt, new Integer[]{cellData});
          getAccessibleContext().setAccessibleName(name);          
        }
 
      }      
      // Fixes every cell to 100 pixels wide while keeping the label's computed heights.
      setMinimumSize(new Dimension(100,getMinimumSize().height));
      setPreferredSize(new Dimension(100,getPreferredSize().height));
      setMaximumSize(new Dimension(100,getMaximumSize().height));      

      return this;
    }
      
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
    private final LineWidth lineWidth;
  }

  /**
   * Recolors the line images: pixels equal to _sCOLOR become _color, and all other pixels pass
   * through unchanged.
   */
  private static class Filter extends RGBImageFilter
  {
    public Filter(LineWidth lineWidth)
    {
      this.lineWidth = lineWidth;
      // getRGB includes alpha 255, so only opaque magenta pixels match. Because the result ignores
      // x and y, the filter can safely recolor an IndexColorModel palette directly.
      _sCOLOR = (new Color(255,0,255)).getRGB();
      canFilterIndexColorModel = true;
    }

    public void setColor()
    {
      Color color = lineWidth.m_cellColor;
      // A null color maps to 0, which is fully transparent.
      _color = (color == null) ? 0 : color.getRGB();
    }

    // Replaces the magenta placeholder color with the cell color.
    public int filterRGB(int x, int y, int rgb)
    {
      if (rgb == _sCOLOR)
        return _color;

      return rgb;
    }

    private final LineWidth lineWidth;
    private int _color;		
    private int _sCOLOR;
  }

  private ResourceBundle rBundle = null;

  private Filter _filter = new Filter(this);

  private KeyListener m_keyListener = null;

  protected Color m_cellColor;
  protected Color m_background;
}
