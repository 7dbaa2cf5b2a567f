package oracle.dss.util.gui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.Document;

/**
 * Draws the text, and then draws the underline and strikethrough decoration. 
 */
public class ViewTextField extends JTextField
{
	protected boolean m_Underline;
	protected boolean m_DoubleUnderline;
	protected boolean m_StrikeThrough;
	/**
	 * Font metrics of JTextComponent#getFont(), refreshed in paintComponent.
	 */
	protected FontMetrics   m_fm;
	/**
	 * Maximum height above the baseline a glyph can be. This value is cached
	 * from m_fm.getMaxAscent() in paintComponent and is used in drawAlignedString.
	 */
	protected int m_baseline;

	/**
	 * Create a <code>ViewTextField</code>.
	 */
	
	public ViewTextField()
	{
	  super();
	  init();
	}
	
    /**
     * Create a <code>ViewTextField</code> with default initial text.
     */
    
    public ViewTextField(String text)
    {
    	super(text);
    	init();
    }
    
    /**
     * Create an empty <code>ViewTextField</code>
     * with specified number of columns.
     */
    
    public ViewTextField(int columns)
    {
      super(columns);
      init();
    }
      
	/**
	 * Create a <code>ViewTextField</code> with 
	 * initial text and specified number of columns
	 */
	
	public ViewTextField(String text, int columns)
	{
	  super(text,columns);
	  init();
	}
	
    /**
     * Creates a <code>ViewTextField</code>
     * that uses the given text storage model
     * and the given number of columns.
     */
    
    public ViewTextField(Document doc, String text, int columns)
    {
    	super(doc, text, columns);
      init();
    }

	private void init()
	{
		setUnderline(false);
	    setDoubleUnderline(false);
		setStrikeThrough(false);
	}
	/**
	 * This draws the text. The text is then underlined and has a line drawn
	 * through it afterwards.
	 */

	@Override
    public void paintComponent(Graphics graphics)
	{
        // The base class paints the text first, so the decoration lines drawn below end up on top
        // of it.
        super.paintComponent(graphics);
		
		// Check if the text has any decorations before reformatting
		// the text.
		
		if(isUnderline() || isDoubleUnderline() || isStrikeThrough())
		{
			String text = getText();
			
	        Border border = getBorder();
	        Insets borderInsets;
	        
	        if (border != null)
	        {
	        	borderInsets = border.getBorderInsets(this);
	        }
	        else
	        {
	        	borderInsets = new Insets(0, 0, 0, 0);
	        }
	        
	        // Refresh the font metrics and the baseline offset from the current font.
	        m_fm = getToolkit().getFontMetrics(getFont());
	        // Cached so drawAlignedString can turn the top of the text into its baseline without
	        // measuring the font again.
	        m_baseline = m_fm.getMaxAscent();
			
			int x = borderInsets.left;
		    int y = borderInsets.top;
		    int w = (getWidth() - borderInsets.right - borderInsets.left);
		    int h = (getHeight() - borderInsets.bottom - borderInsets.top);
			int fontHeight = m_fm.getHeight();

            // Centers one line of text vertically inside the border. For example, height 24 with
            // top and bottom insets of 2 gives h = 20; with a font height of 16, y = 2 + (20 -
            // 16)/2 = 4.
            y += (h - fontHeight)/2;

            drawAlignedString(graphics, text, borderInsets.left, y, w);
        }
	}
	
	/**
	 * Draw the adornments of the displayed text, aligned to the left, center, or right.
	 * The y parameter is the top of the text.
	 */
	
	protected void drawAlignedString(Graphics g, String s, int x, int y, int width)
	{
		  int swidth = m_fm.stringWidth(s);
		  
		  if (getHorizontalAlignment() == LEFT)
		  {
		    // nothing; keep x the same
		  }
		  else if (getHorizontalAlignment() == CENTER)
		  {
		    // For example, a width of 100 and a text width of 60 shift x by 20. Text wider than
		    // the area gives a negative shift, so the lines start left of x.
		    x += (width - swidth) / 2;
		  }
		  else if (getHorizontalAlignment() == RIGHT)
		  {
		    x += (width - swidth);
		  }
		  
		  // The caller passes the top of the text. Adding the max ascent moves it to the baseline
		  // that drawEnhancedAdornments expects.
		  drawEnhancedAdornments(m_fm, g, x, y+m_baseline, swidth, isUnderline(), isDoubleUnderline(), isStrikeThrough());
	}
	
	/**
	 * Draw the Underline,Double Underline, and strikethrough for the text.
	 * The y parameter is the baseline of the text.
	 */
	
	protected void drawEnhancedAdornments(FontMetrics fm, Graphics g, int x, int y, int w, boolean underline, boolean doubleUnderline, boolean strikeThrough)
	{
		  // A single underline takes precedence, so the double underline is drawn only when
		  // underline is off. Strikethrough is drawn independently of both.
		  if (underline)
		  {
			  // To get the underline to appear in the correct place based on the text
			  // the line needs to be drawn below the baseline.
			  g.drawLine(x, y + 2 , x+w, y + 2);  
		  }
		  else
		  {
			  if(doubleUnderline)
			  {
				  // To get the double underline to appear in the correct place based on the text
				  // the first line needs to be drawn 2 pixels below the baseline.
				  g.drawLine(x, y + 2 , x+w, y + 2);
				  // To get the second of the double underline to appear in the correct place based on the text
				  // the second line needs to be drawn 2 additional pixels below the baseline.
				  g.drawLine(x, (y + 2 + 2) , x+w, (y + 2 + 2)); 
			  }
		  }
		  // To get the draw strike through to appear in the correct place based on the text
		  // the fontmetric ascent has to be taken into account. 
		  if (strikeThrough)
		  {
			// The line sits half the ascent above the baseline. An ascent of 12 puts it 6 pixels
			// up.
			g.drawLine(x, y - fm.getAscent()/2, x+w, y - fm.getAscent()/2); 
	      }
	}
	public boolean isUnderline()
	{
		return m_Underline;
	}

	public boolean isDoubleUnderline()
	{
		return m_DoubleUnderline;
	}

	public boolean isStrikeThrough()
	{
		return m_StrikeThrough;
	}

	public void setUnderline(boolean Underline)
	{
		m_Underline = Underline;
	}

	public void setDoubleUnderline(boolean DoubleUnderline)
	{
		m_DoubleUnderline = DoubleUnderline;
	}

	public void setStrikeThrough(boolean StrikeThrough)
	{
		m_StrikeThrough = StrikeThrough;
	}

}
