package oracle.dss.util.gui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * A JLabel that can additionally draw underline, double underline and
 * strikethrough adornments over its text.
 */
public class ViewLabel extends JLabel
{

	/**
	 * This constructor contains a single line label with associated text and alignment
	 *
	 * @param String single line text to associate
	 * @param Icon icon to place in the label
	 * @param int desired alignment
	 *
	 */
	public ViewLabel(String arg, Icon icon, int horizontalAlignment)
	{
		super(arg, icon, horizontalAlignment);

		init();
	}

	/**
	 * This constructor contains a single line label with associated text and alignment
	 *
	 * @param String single line text to associate
	 * @param int desired alignment
	 *
	 */
	public ViewLabel(String arg, int horizontalAlignment)
	{
		super(arg, horizontalAlignment);

		init();
	}

	/**
	 * This constructor contains a single line label with associated text.
	 *
	 * @param String single line text to associate
	 *
	 */
	public ViewLabel(String arg)
	{
		super(arg);
		init();
	}

	/**
	 * This constructor contains a icon label with associated alignment
	 *
	 * @param Icon icon to be placed in the label
	 * @param int desired alignment
	 *
	 */
	public ViewLabel(Icon icon, int horizontalAlignment)
	{
		super(icon, horizontalAlignment);

		init();
	}

	/**
	 * This constructor contains a icon label with associated alignment
	 *
	 * @param Icon icon to be placed in the label
	 *
	 */
	public ViewLabel(Icon icon)
	{
		super(icon);

		init();
	}

	/**
	 * This constructor merely constructs a default size label.
	 */
	public ViewLabel()
	{
		init();
	}

       /**
        * Initializes instance state
        */
	private void init()
	{
		// All adornments start off.
		setUnderline(false);
		setDoubleUnderline(false);
		setStrikeThrough(false);
	}

	/**
	 * Paints the label and then draws any enabled adornments over its text.
	 *
	 * @param Graphics renderer for this component
	 */
	public void paintComponent(Graphics g)
	{
		// Text and icon are painted first, and the adornment lines are drawn on top.
		super.paintComponent(g);

		// what will the adornments be? A label without text has none to adorn.
		if ((isUnderline() || isDoubleUnderline() || isStrikeThrough()) && getText() != null)
		{
			String text = getText();

			// Get the border insets dynamically.
			Border border = getBorder();
			Insets ins;
			if (border != null)
			{
				ins = border.getBorderInsets(this);
			}
			else
			{
				ins = new Insets(0, 0, 0, 0);
			}

			// Adjust starting baseline for desired strikethrough
			m_fm = getToolkit().getFontMetrics(getFont());
			// The baseline is the maximum ascent below the text's top. Font metrics are taken
			// again on every adorned paint, so m_fm and m_baseline hold the values from the last
			// such paint.
			m_baseline = m_fm.getMaxAscent();

			Dimension size = getSize();
			int x = ins.left;
			int y = ins.top;
			int w = size.width - ins.right - ins.left;
			int h = size.height - ins.bottom - ins.top;

			// The text's place inside the border, beside the icon, as the label lays it out to
			// paint it; text that does not fit is shortened the same way.
			Rectangle textR = new Rectangle();
			text = SwingUtilities.layoutCompoundLabel(this, m_fm, text, isEnabled() ? getIcon() : getDisabledIcon(),
				getVerticalAlignment(), getHorizontalAlignment(), getVerticalTextPosition(), getHorizontalTextPosition(),
				new Rectangle(x, y, w, h), new Rectangle(), textR, getIconTextGap());

			drawAlignedString(g, text, textR.x, textR.y, textR.width);
		}
	}

	/**
	 * Positions the adornments of the string according to the label's
	 * horizontal alignment.
	 *
	 * This method is called from the paintComponent routine above for all paintings on
	 * this instance.
	 */
	protected void drawAlignedString(Graphics g, String text, int x, int y, int w)
	{
		// what are we dealing with?
		int width = m_fm.stringWidth(text);
		// LEFT, and any alignment other than CENTER and RIGHT, keeps x. When the text is wider
		// than w, the offsets below are negative.
		int drawingX = x;
		int drawingFullX = drawingX;

		// watch alignments and move x accordingly
		if (getHorizontalAlignment() == LEFT)
		{
			// we already know this
		}
		else if (getHorizontalAlignment() == CENTER)
		{
			// keep a pointer to left aligned point for adornments
			// as needed
			int ctrDif = (w - width) / 2;
			// Moves the start by half the slack; for example, w 100 and text 60 move it 20 to the
			// right. RIGHT moves it by the full 40.
			drawingFullX = drawingX + ctrDif;
		}
		else if (getHorizontalAlignment() == RIGHT)
		{
			// keep a pointer to left aligned point for adornments
			drawingFullX = drawingX + w - width;
		}

		drawEnhancedAdornments(m_fm, g, drawingFullX, y+m_baseline, width, isUnderline(), isDoubleUnderline(), isStrikeThrough());
	}

	/**
	 * Draws the underline, double underline and strikethrough adornments
	 * that are turned on.
	 *
	 * @param FontMetrics needed for adornment, positioning
	 * @param Graphics g rendering area supplied
	 * @param int x of adornment
	 * @param int y of adornment
	 * @param int w of adornment
	 * @param boolean single underlined?
	 * @param boolean double underlined?
	 * @param boolean struck thru?
	 */
	protected void drawEnhancedAdornments(FontMetrics fm, Graphics g, int x, int y, int w, boolean underlined, boolean double_underlined, boolean struck_thru)
	{
		// Underline and double underline exclude each other, and underline wins when both are on.
		// The lines sit 2 and 4 pixels below the baseline.
		if (underlined)
		{
			// 2 pixels down
			g.drawLine(x, y+2, x+w, y+2);
		}
		else if (double_underlined)
		{
			// 2 pixels down, twice
			g.drawLine(x, y+2, x+w, y+2);
			g.drawLine(x, y+2+2, x+w, y+2+2);
		}

		if (struck_thru)
		{
			// Half the ascent above the baseline; for example, an ascent of 12 puts the line 6
			// pixels up.
			g.drawLine(x, y-fm.getAscent()/2, x+w, y-fm.getAscent()/2);
		}
	}

	/**
	 * Answer the question this label is underlined or not?
	 *
	 * @return boolean true if underlined, false otherwise
	 */
	public boolean isUnderline()
	{
		return m_Underline;
	}

	/**
	 * Answer the question this label is cross underlined or not?
	 *
	 * @return boolean true if cross underlined, false otherwise
	 */
	public boolean isDoubleUnderline()
	{
		return m_DoubleUnderline;
	}

	/**
	 * Answer the question this label is struck thru or not?
	 *
	 * @return boolean true if struck thru, false otherwise
	 */
	public boolean isStrikeThrough()
	{
		return m_StrikeThrough;
	}

	/**
	 * Turn on or off the underline (always default off)
	 *
	 * @param boolean true if underlined, false otherwise
	 */
	public void setUnderline(boolean flag)
	{
		// The setters only store the flag, so the label must be repainted for a change to show.
		m_Underline = flag;
	}

	/**
	 * Turn on or off the cross underline (always default off)
	 *
	 * @param boolean true if cross underlined, false otherwise
	 */
	public void setDoubleUnderline(boolean flag)
	{
		m_DoubleUnderline = flag;
	}

	/**
	 * Turn on or off the strikethru (always default off)
	 *
	 * @param boolean true if struck thru, false otherwise
	 */
	public void setStrikeThrough(boolean flag)
	{
		m_StrikeThrough = flag;
	}

	///////////////////////////////////////////////////////////////////////////
	// instance variables
	///////////////////////////////////////////////////////////////////////////

	// Are we underlined?
	protected boolean m_Underline;

	// Are we cross underlined?
	protected boolean m_DoubleUnderline;

	// Are we struck thru?
	protected boolean m_StrikeThrough;

	// Font metrics chache of our individual string
	protected FontMetrics m_fm;

	// What's our baseline?
	protected int m_baseline;
}
