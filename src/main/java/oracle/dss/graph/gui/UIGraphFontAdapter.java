package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.graph.UIGraphFont;

/**
 * Font settings in the GRAPH style code, as decoded by getFont: 1 italic, 2 bold, 4 underline.
 * Each setter raises its own changed flag.
 */
public class UIGraphFontAdapter implements UIGraphFont  
{
  
  
  /**
   * Returns the style specified on the GRAPH code which 
   * represents BOLD, ITALIC, PLAIN, or UNDERLINE. 
   */
  public int getGraphFontStyle()
  {
	return fontStyle;
  }
	 
  /**
  * Sets the style specified on the GRAPH code which 
  * represents BOLD, ITALIC, PLAIN, or UNDERLINE. 
  */
  public void setGraphFontStyle(int fontstyle)
  {
	 setGraphFontStyleChanged(true);
	 fontStyle = fontstyle;
  }
	  
  /**
  * Indicates if the GRAPH font style is changed.
  */
  public boolean isGraphFontStyleChanged()
  {
	return fontStyleChanged;
  }
	  
  /**
  * Sets the GRAPH font style indicator to changed or not.
  */
  public void setGraphFontStyleChanged(boolean changed)
  {
	fontStyleChanged = changed;
  }


  /**
   * Returns the font color.
   */
  public Color getGraphFontColor()
  {
    return fontColor;
  }
  
  /**
   * Sets the graph's font color.
   */
  public void setGraphFontColor(Color color)
   {
	 setGraphFontColorChanged(true);
	 fontColor = color;
   }
  
  /**
   * Indicates if the color is changed.
   */
  public boolean isGraphFontColorChanged()
  {
    return fontColorChanged;
  }
  
  /**
   * Sets the graph's font color indictator to changed or not.
   */
  public void setGraphFontColorChanged(boolean changed)
  {
     fontColorChanged = changed;
  }

  /**
  * Sets the graph font size.
  */
  public void setGraphFontSize(int fontsize)
  {
	 setGraphFontSizeChanged(true);
	 fontSize = fontsize;
  }
	  
  /**
   *  Returns the graphs's font size.
   */
  public int getGraphFontSize()
  {
    return fontSize;
  }
  
  /**
  * Indicates if the GRAPH font size is changed.
  */
  public boolean isGraphFontSizeChanged()
  {
	return fontSizeChanged;
  }
	  
  /**
  * Sets the GRAPH font size indicator to changed or not.
  */
  public void setGraphFontSizeChanged(boolean changed)
  {
	fontSizeChanged = changed;
  }
	  
  /**
  * Set the graph typeface value.
  */
  public void setGraphFontTypeface(String typeface)
  {
	 setGraphFontTypefaceChanged(true);
	 fontFace = typeface;
  }

  /**
  * Returns the graph typeface value.
  */
  public String getGraphFontTypeface()
  {
	return fontFace;
  }
	  
  /**
  * Indicates if the graph typeface value is changed or not.
  */
  public boolean isGraphFontTypefaceChanged()
  {
	return fontTypefaceChanged;
  }
	  
  /**
  * Sest the graphs typeface changed indicator to chnaged or not.
  */
  public void setGraphFontTypefaceChanged(boolean changed)
  {
	fontTypefaceChanged = changed;
  }
	  

  /**
   * A null font changes nothing. Size, style and typeface are set, and each raises its changed
   * flag. The color is left as it is.
   */
  public void setFont(Font font)
  {
	if (font == null) return;
	int fontStyle = 0;

	// AWT and the GRAPH code place bold and italic on opposite bits: Font.BOLD (1) becomes 2 and
	// Font.ITALIC (2) becomes 1. Any other style maps to 0.
	switch (font.getStyle()) {
		case Font.PLAIN :
			fontStyle = 0;
			break;
		case Font.BOLD : // leave italic bit clear
			fontStyle = 2;
			break;
		case Font.ITALIC : // leave bold clear
			fontStyle = 1;
			break;
		case Font.BOLD + Font.ITALIC :
			fontStyle = 3;
			break;
		default :
			break;
	}
	// AWT fonts carry no underline, so bit 4 is kept from the current style. For example, a
	// current style of 4 with a bold font gives 2 | 4 = 6.
	int finalFontStyle = fontStyle | (getGraphFontStyle() & 4);
	setGraphFontSize(font.getSize());
	setGraphFontStyle(finalFontStyle);
	setGraphFontTypeface(font.getName());	
		
  }

  /**
   * The underline bit is dropped when converting to AWT. Any code outside 0 to 7 gives a plain
   * font.
   */
  public Font getFont()
  {
	int style = 0;
	switch (getGraphFontStyle())
	{
		default :
		case 0 : //Plain
		case 4 : //Underlined Plain
			style = Font.PLAIN;
			break;
		case 1 : //Italic
		case 5 : //Undelined Italic
			style = Font.ITALIC;
			break;
		case 2 : //Bold
		case 6 : //Underined Bold
			style = Font.BOLD;
			break;
		case 3 : //Bold Italic
		case 7 : //Underlined Bold Italic
			style = Font.ITALIC | Font.BOLD;
			break;
	}
	return new Font(getGraphFontTypeface(), style, getGraphFontSize());
  }


  /**
   * The size and style keep their values, and all changed flags stay as they are.
   */
  protected void cleanUp()
  {
    m_font=null;
    fontColor=null;
    fontFace=null;
  }
  
  private Font m_font; 
  private int fontStyle; 
  private Color fontColor ; 
  private int fontSize; 
  private String fontFace;  
  
  private boolean fontStyleChanged = false;
  private boolean fontColorChanged = false;
  private boolean fontSizeChanged = false;
  private boolean fontTypefaceChanged = false;

}
