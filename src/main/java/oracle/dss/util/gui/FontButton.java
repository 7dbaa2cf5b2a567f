/*
 * A button that opens a font dialog built on a FontPane. Each press seeds the pane from the
 * button's stored font, colors, underline and strikethrough flags, alignment and rotation. If the
 * user confirms, the button copies the pane's values back into those fields. The pane is created
 * on the first press and then reused, and its property events are re-fired from the button while
 * the dialog is open. Alignment values are translated between the pane's integer codes and
 * SwingConstants in both directions. Without a supplied palette, colors missing from the pane's
 * palette go into a static extra row that every instance shares.
 */
package oracle.dss.util.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.chooser.font.FontPane;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;

public class FontButton extends JButton implements ActionListener,
		PropertyChangeListener {

	/**
	 * Text passes through the overridden setText, so it gets the bundle's ellipses pattern.
	 * m_faceStr is not set here, so a later setPaneLocale passes null to setText.
	 */
	public FontButton(ImageIcon targetIcon, String targetText) {
		super(null, targetIcon);
		addActionListener(this);
		if (targetText != null)
			setText(targetText);
	}

	/**
	 * The face string is kept so that setPaneLocale can format it again after the bundle changes.
	 */
	public FontButton(String str) {
		this();
		m_faceStr = str;
		setText(m_faceStr);
	}

	public FontButton() {
		addActionListener(this);
	}

	/**
	 * getArrayTwoDModel takes the column count from cps[0], so a non-null array must have at least
	 * one row. Null switches back to the mode that appends missing colors. If the pane already
	 * exists, the palette is pushed at once; otherwise actionPerformed applies it when it creates
	 * the pane.
	 */
	public void setColorPalette(Color[][] cps) {
		m_colors = cps;
		if (m_colors != null) {
			m_cPalette = getArrayTwoDModel(m_colors);
			m_bColorPaletteSet = true;
		} else {
			m_bColorPaletteSet = false;
			m_cPalette = null;
		}

		if (m_fontPane != null) {
			setColorPaletteOnChoices();
		}
	}

	/**
	 * Precedence is the array from setColorPalette, then the pane's font-color palette, then the
	 * cached default palette.
	 */
	public Color[][] getColorPalette() {
		if (m_colors != null)
			return m_colors;
		else if (m_fontPane != null) {
			return getColorArray(((FontPane) m_fontPane).getFontColorChoice()
					.getColorPalette());
		} else
			return getDefaultColorArray();
	}

	/**
	 * Unlike the array overload, this leaves m_colors untouched, so getColorPalette still returns
	 * any array set earlier.
	 */
	public void setColorPalette(ArrayTwoDModel colorPalettes) {
		if (colorPalettes == null)
			m_bColorPaletteSet = false;
		else
			m_bColorPaletteSet = true;

		m_cPalette = colorPalettes;

		if (m_fontPane != null) {
			setColorPaletteOnChoices();
		}
	}

	/**
	 * Maps pane codes 2, 4 and 10 to LEFT, RIGHT and LEADING, and any other code to CENTER. For
	 * example, 4 gives SwingConstants.RIGHT. _initFontPane holds the reverse mapping.
	 */
	protected int convertBaliHAlignmentToSwing(int baliAlignment) {
		int align = 0;
		switch (baliAlignment) {
		case 2:
			align = SwingConstants.LEFT;
			break;
		case 4:
			align = SwingConstants.RIGHT;
			break;
		case 10:
			align = SwingConstants.LEADING;
			break;
		default:
			align = SwingConstants.CENTER;
			break;
		}
		return align;
	}

	/**
	 * Maps 1 to TOP and 3 to BOTTOM; every other code, including the 0 that _initFontPane sends
	 * for CENTER, gives CENTER.
	 */
	protected int convertBaliVAlignmentToSwing(int baliAlignment) {
		int align = 0;
		switch (baliAlignment) {
		case 1:
			align = SwingConstants.TOP;
			break;
		case 3:
			align = SwingConstants.BOTTOM;
			break;
		default:
			align = SwingConstants.CENTER;
			break;
		}
		return align;
	}

	public void setHelpProvider(HelpProvider h) {
		m_helpProvider = h;
	}

	public HelpProvider getHelpProvider() {
		return m_helpProvider;
	}

	/**
	 * Every label is formatted with the current bundle's ellipses pattern, with the text as the
	 * only argument. This holds for labels from the constructors and from setPaneLocale.
	 */
	public void setText(String text) {
		Object[] messageArguments = { text };
		MessageFormat formatter = new MessageFormat("");
		formatter.applyPattern(rBundle.getString("ellipses"));
		String output = formatter.format(messageArguments);
		super.setText(output);
	}

	public void setDialogTitle(String title) {
		m_dialogTitle = title;
	}

	public FontPane getFontPane() {
		return m_fontPane;
	}

	/**
	 * panelShow blocks a second dialog from opening while one is showing. Palette and color setup
	 * runs only when the pane is first created. Help, masks and locale are pushed on every press,
	 * so setter changes take effect on the next press.
	 */
	public void actionPerformed(ActionEvent ev) {
		if (panelShow)
			return;

		panelShow = true;

		if (m_fontPane == null) {
			m_fontPane = new BIFontPane();
			if (m_bColorPaletteSet) {
				setColorPaletteOnChoices();
			}

			// set background colors
			ColorChoice bgChoice = ((FontPane) m_fontPane)
					.getFontBackgroundColorChoice();
			// With no supplied palette, the background is added to the palette if missing so it
			// can be selected exactly. With a supplied palette, the nearest palette entry is
			// selected instead.
			if (m_bColorPaletteSet == false) {
				// make sure color is in palette
				if (ColorChoice.isColorInPalette(bgChoice.getColorPalette(),
						m_background) == false) {
					bgChoice.setColorPalette(getNewColorPalette(bgChoice
							.getColorPalette(), m_background,
							m_bColorPaletteSet));
				}
				// set the color in the button
				bgChoice.setSelectedColor(m_background);
			} else {
				// set the color in the choice
				bgChoice.setSelectedColor(bgChoice.getClosestColor(m_background));
			}

			// set foreground colors
			if (m_bColorPaletteSet == false) {
				ColorChoice fontChoice = ((FontPane) m_fontPane)
						.getFontColorChoice();
				// make sure color is in palette
				if (ColorChoice.isColorInPalette(fontChoice.getColorPalette(),
						m_foreground) == false) {
					fontChoice.setColorPalette(getNewColorPalette(fontChoice
							.getColorPalette(), m_foreground,
							m_bColorPaletteSet));
				}
				// set the color in the button
				fontChoice.setSelectedColor(m_foreground);
			} else {
				// set the color in the choice
				ColorChoice fontChoice = ((FontPane) m_fontPane)
						.getFontColorChoice();
				fontChoice.setSelectedColor(fontChoice.getClosestColor(m_foreground));
			}
		}

		HelpUtils.setHelpProvider(m_fontPane, getHelpProvider());

		((FontPane) m_fontPane).setStyleButtonMask(m_visibleStyle);
		((FontPane) m_fontPane).setAlignmentButtonMask(m_visibleAlignment);
		((FontPane) m_fontPane).setColorComponentMask(m_visibleColor);
		// The rotation mask is set on m_fontPane directly; the other three masks go through a
		// FontPane cast.
		m_fontPane.setRotationButtonMask(m_textRotationMask);

		if (m_locale != null) {
			m_fontPane.setLocale(m_locale);
		}

		((JComponent) m_fontPane).addPropertyChangeListener(this);

		// initialize font pane with current settings

		_initFontPane();

		// 2 is the dialog's cancel result
		if (FontPane.showDialog(this, m_fontPane, m_dialogTitle, false) == 2) {
			// let user know no new changes were made
			firePropertyChange(PROPERTY_CANCELLED, false, true);
		} else {
			// fire notification that something changed
			applyFontPane();
			// Old and new values always differ, so the event fires on both paths. On cancel,
			// applyFontPane is skipped and the fields keep their values from before the dialog.
			firePropertyChange(PROPERTY_CANCELLED, true, false);
		}

		((JComponent) m_fontPane).removePropertyChangeListener(this);
		// The listener was added only for this dialog, so pane events reach this button's
		// listeners only while it is open.
		panelShow = false;
	}

	/**
	 * Alignment events are converted from pane codes to SwingConstants, the same units as
	 * getPaneHorizontalAlignment, and their values must be Integers. All other events are
	 * forwarded unchanged.
	 */
	public void propertyChange(PropertyChangeEvent ev) {
		String propertyName = ev.getPropertyName();

		if (propertyName == "fontHorizontalAlignment") {
			int oldValue = ((Integer) ev.getOldValue()).intValue();
			int newValue = ((Integer) ev.getNewValue()).intValue();
			firePropertyChange(propertyName,
					convertBaliHAlignmentToSwing(oldValue),
					convertBaliHAlignmentToSwing(newValue));
		}

		else if (propertyName == "fontVerticalAlignment") {
			int oldValue = ((Integer) ev.getOldValue()).intValue();
			int newValue = ((Integer) ev.getNewValue()).intValue();
			firePropertyChange(propertyName,
					convertBaliVAlignmentToSwing(oldValue),
					convertBaliVAlignmentToSwing(newValue));
		}

		else
			firePropertyChange(propertyName, ev.getOldValue(), ev.getNewValue());
	}

	/**
	 * This mask and the three below are only stored; actionPerformed pushes them into the pane on
	 * the next press.
	 */
	public void setRotationButtonMask(int buttonMask) {
		m_textRotationMask = buttonMask;
	}

	public void setStyleButtonMask(int buttonMask) {
		m_visibleStyle = buttonMask;
	}

	public void setAlignmentButtonMask(int buttonMask) {
		m_visibleAlignment = buttonMask;
	}

	public void setColorComponentMask(int buttonMask) {
		m_visibleColor = buttonMask;
	}

	public int getTextRotation() {
		return m_textRotation;
	}

	public void setTextRotation(int d) {
		m_textRotation = d;
	}

	public Color getComponentForeground() {
		return m_foreground;
	}

	public void setComponentForeground(Color c) {
		if (m_fontPane != null) {
			ColorChoice fontChoice = ((FontPane) m_fontPane)
					.getFontColorChoice();

			if (m_bColorPaletteSet == false) {
				// make sure color is in palette
				if (ColorChoice.isColorInPalette(fontChoice.getColorPalette(),
						c) == false) {
					fontChoice.setColorPalette(getNewColorPalette(fontChoice
							.getColorPalette(), c, m_bColorPaletteSet));
				}
				// set the color in the button
				fontChoice.setSelectedColor(c);
			} else {
				// set the color in the button
				m_foreground = fontChoice.getClosestColor(c);
				fontChoice.setSelectedColor(m_foreground);
			}
		}

		m_foreground = c;
	}

	public Color getComponentBackground() {
		return m_background;
	}

	/**
	 * Mirrors setComponentForeground for the background choice. m_background also ends as c
	 * whichever branch runs.
	 */
	public void setComponentBackground(Color c) {
		if (m_fontPane != null) {
			ColorChoice backgroundChoice = ((FontPane) m_fontPane)
					.getFontBackgroundColorChoice();
			if (m_bColorPaletteSet == false) {
				// make sure color is in palette
				if (ColorChoice.isColorInPalette(backgroundChoice
						.getColorPalette(), c) == false) {
					backgroundChoice.setColorPalette(getNewColorPalette(
							backgroundChoice.getColorPalette(), c,
							m_bColorPaletteSet));
				}
				// set the color in the button
				backgroundChoice.setSelectedColor(c);
			} else {
				m_background = backgroundChoice.getClosestColor(c);
				backgroundChoice.setSelectedColor(m_background);
			}
		}

		m_background = c;
	}

	public Font getComponentFont() {
		return m_font;
	}

	public void setComponentFont(Font f) {
		m_font = f;
	}

	public boolean isUnderlineStyle() {
		return m_underline;
	}

	public void setUnderlineStyle(boolean isUnderline) {
		m_underline = isUnderline;
	}

	public boolean isStrikeThroughStyle() {
		return m_strikethrough;
	}

	public void setStrikeThroughStyle(boolean isStrikeThrough) {
		m_strikethrough = isStrikeThrough;
	}

	public int getPaneHorizontalAlignment() {
		return m_horizontalAlignment;
	}

	public void setPaneHorizontalAlignment(int horizontalAlignment) {
		m_horizontalAlignment = horizontalAlignment;
	}

	public int getPaneVerticalAlignment() {
		return m_verticalAlignment;
	}

	public void setPaneVerticalAlignment(int verticalAlignment) {
		m_verticalAlignment = verticalAlignment;
	}

	/**
	 * Must run only after the pane has been created, and it calls equals on m_foreground and
	 * m_background, so they must be non-null. The font is refreshed before the style checks
	 * because they subtract its style.
	 */
	public void applyFontPane() {
		// update foreground
		if (!m_foreground.equals(((FontPane) m_fontPane).getFontColor())) {
			m_foreground = ((FontPane) m_fontPane).getFontColor();
		}

		// update background
		if (!m_background
				.equals(((FontPane) m_fontPane).getFontBackgroundColor())) {
			m_background = ((FontPane) m_fontPane).getFontBackgroundColor();
		}

		// update font
		if (m_font == null || !m_font.equals(((FontPane) m_fontPane).getCurrentFont())) {
			m_font = ((FontPane) m_fontPane).getCurrentFont();
		}

		// update rotation
		if (m_textRotation != m_fontPane.getTextRotation()) {
			m_textRotation = m_fontPane.getTextRotation();
		}

		// update horizontal alignment
		m_horizontalAlignment = convertBaliHAlignmentToSwing(((FontPane) m_fontPane)
				.getFontHorizontalAlignment());

		// update vertical alignment
		m_verticalAlignment = convertBaliVAlignmentToSwing(((FontPane) m_fontPane)
				.getFontVerticalAlignment());

		// update underline (style flag 4)
		if ((((FontPane) m_fontPane).getFontStyle() - m_font.getStyle()) == 4) {
			// The pane style carries underline (4) and strikethrough (8) on top of the Font style
			// bits. For example, pane style 5 minus bold style 1 gives 4, so only underline is
			// set. A difference of 12 clears both flags here and is handled below.
			m_underline = true;
		} else {
			m_underline = false;
		}

		// update strikethrough style (style flag 8)
		if ((((FontPane) m_fontPane).getFontStyle() - m_font.getStyle()) == 8) {
			m_strikethrough = true;
		} else {
			m_strikethrough = false;
		}

		// update underline and strikethrough styles
		if ((((FontPane) m_fontPane).getFontStyle() - m_font.getStyle()) == 12) {
			m_strikethrough = true;
			m_underline = true;
		}
	}

	/**
	 * A null locale reloads the bundle for the default locale. The stored face string is then
	 * formatted again with the new ellipses pattern.
	 */
	public void setPaneLocale(Locale l) {
		m_locale = l;
		updateResourceBundle(m_locale);
		setText(m_faceStr);
	}

	/**
	 * Returns cl plus one extra row where color can be chosen. When bColorPaletteSet is true, it
	 * returns a fresh copy with a white last row and color at column 0, and no static state is
	 * touched. Otherwise the first call stores the copy in the shared m_colorPalette. Later calls
	 * ignore cl's cells and use only its column count for wrapping. A color already in the last
	 * row returns the palette unchanged.
	 */
	public static TwoDModel getNewColorPalette(TwoDModel cl, Color color,
			boolean bColorPaletteSet) {
		int i, j;
		int rows = cl.getRowCount();
		int cols = cl.getColumnCount();

		if ((m_colorPalette == null) || (bColorPaletteSet == true)) {
			// copy the palette and add an extra row of white
			ArrayTwoDModel palette = new ArrayTwoDModel(cols, (rows + 1));
			for (j = 0; j < rows; j++) {
				for (i = 0; i < cols; i++) {
					palette.setData(i, j, cl.getData(i, j));
				}
			}
			for (i = 0; i < cols; i++) {
				palette.setData(i, rows, Color.white);
			}
			if (bColorPaletteSet) {
				palette.setData(0, palette.getRowCount() - 1, color);
				return palette;
			}
			m_colorPalette = palette;
		}

		// make sure this color isn't already the palette
		for (i = 0; i < m_colorPalette.getColumnCount(); i++) {
			// Only the appended row is searched, not the colors copied from cl.
			if (color.equals(m_colorPalette.getData(i, m_colorPalette
					.getRowCount() - 1))) {
				return m_colorPalette;
			}
		}

		// set the color (rotate through array)
		if (m_currentColumn == cols)
			m_currentColumn = 0;

		// replace a color in the last row
		m_colorPalette.setData(m_currentColumn++, m_colorPalette
				.getRowCount() - 1, color);

		// Example: cl is 8 columns by 5 rows. The shared palette is 8 by 6 with a white row 5.
		// Missing colors go to (0,5), then (1,5) and onward, and the ninth wraps back to (0,5).
		return m_colorPalette;
	}

	/**
	 * Rows are the outer array index. The model takes columns first, both in its constructor and
	 * in setData.
	 */
	public static ArrayTwoDModel getArrayTwoDModel(Color[][] cl) {
		int rows = cl.length;
		int cols = cl[0].length;

		ArrayTwoDModel palette = new ArrayTwoDModel(cols, rows);
		for (int j = 0; j < rows; j++) {
			for (int i = 0; i < cols; i++)
				palette.setData(i, j, (cl[j][i]));
		}
		return palette;
	}

	/**
	 * The inverse of getArrayTwoDModel. Every cell of the model must hold a Color, or the cast
	 * fails.
	 */
	public static Color[][] getColorArray(TwoDModel td) {
		Color[][] colorPalette = new Color[td.getRowCount()][td
				.getColumnCount()];
		for (int j = 0; j < td.getRowCount(); j++) {
			for (int i = 0; i < td.getColumnCount(); i++)
				colorPalette[j][i] = (Color) td.getData(i, j);
		}
		return colorPalette;
	}

	/**
	 * A new ColorChoice's palette is built into an array on first use and cached statically for
	 * all instances.
	 */
	public static Color[][] getDefaultColorArray() {
		if (m_defaultColorArray == null) {
			m_defaultColorArray = getColorArray(new ColorChoice()
					.getColorPalette());
			Object obj = null;
		}
		return m_defaultColorArray;
	}

	/**
	 * Rebuilds the bundle that setText uses.
	 */
	protected void updateResourceBundle(Locale loc) {
		if (loc != null)
			rBundle = ResourceBundle.getBundle(
					"oracle.dss.util.gui.resource.UtilGUIBundle", loc);
		else
			rBundle = ResourceBundle
					.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");
	}

	/**
	 * For each choice with a stored color, the first cell of the current palette is selected
	 * before m_cPalette is installed. The stored color is then added to the palette or snapped to
	 * it. A null stored color just swaps the palette.
	 */
	private void setColorPaletteOnChoices() {
		// set foreground colors
		ColorChoice fontChoice = ((FontPane) m_fontPane).getFontColorChoice();

		if (m_foreground != null) {
			fontChoice.setSelectedColor((Color) fontChoice.getColorPalette()
					.getData(0, 0));

			fontChoice.setColorPalette(m_cPalette);

			if (m_bColorPaletteSet == false) {
				// make sure color is in palette
				if (ColorChoice.isColorInPalette(fontChoice.getColorPalette(),
						m_foreground) == false) {
					fontChoice.setColorPalette(getNewColorPalette(fontChoice
							.getColorPalette(), m_foreground,
							m_bColorPaletteSet));
				}
				// set the color in the button
				fontChoice.setSelectedColor(m_foreground);
			} else {
				// set the color in the choice
				fontChoice
						.setSelectedColor(fontChoice
								.getClosestColor(m_foreground));
			}
		}

		else {
			// set the color choice color palette
			fontChoice.setColorPalette(m_cPalette);
		}

		ColorChoice bgChoice = ((FontPane) m_fontPane)
				.getFontBackgroundColorChoice();

		if (m_background != null) {
			bgChoice.setSelectedColor((Color) bgChoice.getColorPalette()
					.getData(0, 0));

			bgChoice.setColorPalette(m_cPalette);
			if (m_bColorPaletteSet == false) {
				// make sure color is in palette
				if (ColorChoice.isColorInPalette(bgChoice.getColorPalette(),
						m_background) == false) {
					bgChoice.setColorPalette(getNewColorPalette(bgChoice
							.getColorPalette(), m_background,
							m_bColorPaletteSet));
				}
				// set the color in the button
				bgChoice.setSelectedColor(m_background);
			} else {
				// set the color in the choice
				bgChoice.setSelectedColor(bgChoice.getClosestColor(m_background));
			}
		} else {
			// set the color palette
			bgChoice.setColorPalette(m_cPalette);
		}
	}

	/**
	 * Copies the stored fields into the pane before it is shown; applyFontPane does the reverse
	 * after a confirm.
	 */
	private void _initFontPane() {
		// update font
		if (m_font != null) {
			try {
				((FontPane) m_fontPane).setFontName(m_font.getName());
			} catch (IllegalArgumentException ex) {
				// insert the unknown font name into the sorted list
				String[] fontNames = ((FontPane) m_fontPane).getFontNames();
				String[] names = new String[fontNames.length + 1];
				int i = 0, j = 0;
				boolean added = false;
				// names is one slot longer than fontNames, so the name is placed exactly once. It
				// goes at the first entry not smaller than it, or last if none is.
				while (i < names.length) {
					if (!added
							&& (j >= fontNames.length || m_font.getName()
									.compareTo(fontNames[j]) <= 0)) {
						names[i++] = m_font.getName();
						added = true;
					} else {
						names[i++] = fontNames[j++];
					}
				}
				((FontPane) m_fontPane).setFontNames(names);
				((FontPane) m_fontPane).setFontName(m_font.getName());
			}
			((FontPane) m_fontPane).setFontStyle(m_font.getStyle());
			// The flags are ORed in as bits 4 and 8 after the Font style is set. applyFontPane
			// recovers them by subtracting the Font style.
			if (m_underline) {
				int new_style = ((FontPane) m_fontPane).getFontStyle()
						| 4;
				((FontPane) m_fontPane).setFontStyle(new_style);
			}
			if (m_strikethrough) {
				int new_style = ((FontPane) m_fontPane).getFontStyle()
						| 8;
				((FontPane) m_fontPane).setFontStyle(new_style);
			}

			((FontPane) m_fontPane).setFontSize(m_font.getSize());
		}

		// update foreground
		if (m_foreground != null) {
			((FontPane) m_fontPane).setFontColor(m_foreground);
		}

		// update background
		if (m_background != null) {
			((FontPane) m_fontPane).setFontBackgroundColor(m_background);
		}

		// update horizontal alignment
		int convertedHorizontalAlignment = 0;
		// The reverse of convertBaliHAlignmentToSwing. CENTER and any unknown value map to 0,
		// which comes back as CENTER.
		switch (m_horizontalAlignment) {
		case SwingConstants.LEFT:
			convertedHorizontalAlignment = 2;
			break;
		case SwingConstants.RIGHT:
			convertedHorizontalAlignment = 4;
			break;
		case SwingConstants.LEADING:
			convertedHorizontalAlignment = 10;
			break;
		default:
			convertedHorizontalAlignment = 0;
			break;
		}
		((FontPane) m_fontPane)
				.setFontHorizontalAlignment(convertedHorizontalAlignment);

		// update vertical alignment
		int convertedVerticalAlignment = 0;
		switch (m_verticalAlignment) {
		case SwingConstants.TOP:
			convertedVerticalAlignment = 1;
			break;
		case SwingConstants.BOTTOM:
			convertedVerticalAlignment = 3;
			break;
		default:
			convertedVerticalAlignment = 0;
			break;
		}
		((FontPane) m_fontPane).setFontVerticalAlignment(convertedVerticalAlignment);

		// update rotation
		m_fontPane.setTextRotation(m_textRotation);
	}

	/**
	 * Loaded for the default locale until setPaneLocale replaces it; setText reads it.
	 */
	private ResourceBundle rBundle = ResourceBundle
			.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle");

	protected JButton m_fontButton;
	protected Font m_font = null;
	protected int m_horizontalAlignment;
	protected int m_verticalAlignment;
	protected BIFontPane m_fontPane = null;
	protected boolean m_underline = false;
	protected boolean m_strikethrough = false;

	/**
	 * Non-null defaults are needed because applyFontPane calls equals on these colors.
	 */
	protected Color m_foreground = Color.black;
	protected Color m_background = Color.white;
	protected String m_faceStr;
	protected int m_visibleStyle = 15;
	protected int m_visibleAlignment = 479;
	protected int m_visibleColor = 7;
	protected int m_textRotation = 0;
	protected int m_textRotationMask = 0;
	protected Locale m_locale = null;
	protected HelpProvider m_helpProvider;
	public final static String PROPERTY_CANCELLED = "fontDialogCancelled";

	/**
	 * Static fields are shared by every FontButton, so extra colors added by one button show in
	 * the others' palettes.
	 */
	private static ArrayTwoDModel m_colorPalette = null;
	private static Color[][] m_defaultColorArray = null;
	/**
	 * The next column of the shared extra row to overwrite; it wraps to 0 when it reaches the
	 * caller's column count.
	 */
	private static int m_currentColumn = 0;
	private Color[][] m_colors;
	/**
	 * Per instance, so each button pushes its own palette onto its font pane.
	 */
	private ArrayTwoDModel m_cPalette = null;
	/**
	 * True while a palette is supplied. It chooses between snapping colors to that palette and
	 * appending them to the shared extra row.
	 */
	private boolean m_bColorPaletteSet = false;
	private String m_dialogTitle = "";
	/**
	 * Set for the whole time actionPerformed is running, including while the dialog is shown.
	 */
	private boolean panelShow = false;

}
