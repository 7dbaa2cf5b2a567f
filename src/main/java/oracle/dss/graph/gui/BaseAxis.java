package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.gui.ViewTextField;

/**
 * This is the base class provided for all
 * panels that display axis properties. The name
 * of an axis can vary depending on the type of
 * graph. In order to generally fit all kinds of
 * graph types, use the Base class name.
 */
public abstract class BaseAxis extends BasePanel implements PropertyChangeListener, 
ItemListener, ActionListener, CaretListener
{

	/**
	 * Constructor; this should be reimplemented by
	 * the subclass to get a panel for the
	 * specified graph exhibiting the relevant
	 * elements for setting the properties of the axis.
	 * @param g the graph whose axis is being styled
	 */
	public BaseAxis(UIGraph g)
	{
		super(g);

		//Mark that we called the implementation
		m_bSuperCalled = true;

		// The bundle must be loaded here, before the labels below read their text from rBundle.
		updateResourceBundle(g.getLocale());

		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));

		// create the swing components
		m_showAxis = new JCheckBox();
		m_token = g.getTokenSubstitution();
		// m_token has to be set first because the insert button is filled from its list items.
		m_insert = new InsertButton(m_token.getListItems());
		m_fontButton = new FontButton();
		initTitleFontButton(m_fontButton);
        m_fontButton.setPaneLocale(g.getLocale());		
		//Set the locale for the insert-button from graph
		m_insert.setLocale(g.getLocale());

		// set the foreground color
		m_showAxis.setForeground(m_label.getForeground());
		((JComponent)m_insert).setForeground(m_label.getForeground());
		m_fontButton.setForeground(m_label.getForeground());

		// Make the first panel (containing the
		// checkbox, insert button, etc.)
		JPanel top = new JPanel();
		top.setLayout(new BoxLayout(top, BoxLayout.X_AXIS));

		// add the check box to the first panel
		top.add(m_showAxis);

		//add insert and font buttons to a separate panel
		JPanel pBotRight = new JPanel();
		pBotRight.setLayout(new BoxLayout(pBotRight, BoxLayout.X_AXIS));
		pBotRight.add(Box.createRigidArea(new Dimension(14, 0)));
		pBotRight.add(m_insert);
		pBotRight.add(Box.createRigidArea(new Dimension(5, 0)));
		pBotRight.add(m_fontButton);

		//create a panel for comps to the right.
		JPanel pBot = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		pBot.add(pBotRight);
		top.add(pBot);

		// Preferred, minimum and maximum are the same, so the vertical BoxLayout cannot stretch
		// this row's height. Using the screen width keeps the row at least as wide as the panel.
		top.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
		top.setMinimumSize(top.getPreferredSize());
		top.setMaximumSize(top.getPreferredSize());

		// create the second panel
		m_axisTitle = new ViewTextField();
		// create two labels, the text of which will be set by the subclasses (so the use of this class is generic)
		m_lineLabel = new JLabel();
		m_optionsLabel = new JLabel();



		// Same fixed-size rule as the top row: the height is pinned at 25.
		m_axisTitle.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 25));
		m_axisTitle.setMinimumSize(m_axisTitle.getPreferredSize());
		m_axisTitle.setMaximumSize(m_axisTitle.getPreferredSize());

		axisLinePanel = new JPanel();
		axisLinePanel.setLayout(new BoxLayout(axisLinePanel, BoxLayout.X_AXIS));
		// so the label could be set by the subclasses depending on the specific type of axis being represented
		m_axisLineLabel1 = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Line thickness")));
		m_axisLineLabel1.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Line thickness")));
		axisLinePanel.add(m_axisLineLabel1);

		axisLinePanel.add(Box.createRigidArea(new Dimension(5, 0)));

		m_lineWidth = new LineWidth();
		m_lineWidth.setForeground(m_label.getForeground());
		m_axisLineLabel1.setLabelFor(m_lineWidth);
		axisLinePanel.add(m_lineWidth);

		axisLinePanel.add(Box.createRigidArea(new Dimension(25, 0)));

		// the label could be set by the subclassess depending on the specific type of axis being represented
		m_axisLineLabel2 = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Line color")));
		m_axisLineLabel2.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Line color")));

		axisLinePanel.add(m_axisLineLabel2);

		axisLinePanel.add(Box.createRigidArea(new Dimension(5, 0)));

		m_colorButton = new ColorChoice();
		m_axisLineLabel2.setLabelFor(m_colorButton);
		axisLinePanel.add(m_colorButton);

		// Same fixed-size rule: the height is pinned at 31.
		axisLinePanel.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 31));
		axisLinePanel.setMinimumSize(axisLinePanel.getPreferredSize());
		axisLinePanel.setMaximumSize(axisLinePanel.getPreferredSize());

		// now add the created components to the panel
		m_mainPanel.add(top);
		m_mainPanel.add(m_axisTitle);

		m_mainPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		m_mainPanel.add(createSeparator());
		m_mainPanel.add(Box.createRigidArea(new Dimension(0, 2)));
		m_mainPanel.add(m_lineLabel);
		m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
		m_mainPanel.add(axisLinePanel);


		m_mainPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		m_mainPanel.add(createSeparator());
		m_mainPanel.add(Box.createRigidArea(new Dimension(0, 2)));
		m_mainPanel.add(m_optionsLabel);
		m_mainPanel.add(Box.createRigidArea(new Dimension(0, 8)));

		// In a Y_AXIS BoxLayout, children with different alignmentX values are offset from each
		// other; setting all to LEFT keeps the rows flush.
		top.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_axisTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_lineLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		axisLinePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_optionsLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

		// add listeners
		m_fontButton.addPropertyChangeListener(this);
		((JComponent)m_colorButton).addPropertyChangeListener(this);

		m_lineWidth.addItemListener(this);
		m_showAxis.addItemListener(this);
		m_axisTitle.addCaretListener(this);
		((AbstractButton)m_insert).addActionListener(this);
		m_applicationName = rBundle.getString("Graph");


		// Move the focus to the first component when the panel is first resized
		if (m_componentListener != null)
		{
			m_mainPanel.removeComponentListener(m_componentListener);
		}
		// The first resize happens once the panel has been laid out, which is when a focus request
		// can take effect. isSetFocus limits this to that first resize.
		m_componentListener = new ComponentAdapter()
				{
					public void componentResized(ComponentEvent evt)
					{
						if (isSetFocus) //Only do this once
						{
							setFocusComponent();
							isSetFocus = false;
						}
					}
				};
		m_mainPanel.addComponentListener(m_componentListener);

	}

	/**
	 * Sets the graph for which this
	 * panel is setting the axis properties.
	 * @param g the graph whose axis is
	 * used for this panel
	 */
	public void setGraph(UIGraph g)
	{
		super.setGraph(g);

		m_token = g.getTokenSubstitution();


		((AbstractButton)m_insert).removeActionListener(this);
		// The action listener is detached while the model is replaced, so the swap is not taken as
		// a pick and no token is inserted into the title.
		m_insert.setModel(new DefaultComboBoxModel(m_token.getListItems()));
		((AbstractButton)m_insert).addActionListener(this);

		// The alignment mask depends on the graph type, so the font button is set up again
		// whenever the graph changes.
		initTitleFontButton(m_fontButton);

	}


	/**
	 * Sets the color of whatever elements of the panel
	 * need a color to match the current palette. In
	 * this class the only component that takes color
	 * are the line color and the text font color for the axis
	 * object.
	 * @param colors the palette of colors for this object
	 */
	public void setColorPalette(Color[][] colors)
	{

		if(colors != null)
		{
			// A null palette clears m_bColorPaletteSet; any other value sets it.
			m_colorPalette = FontButton.getArrayTwoDModel(colors);
			m_bColorPaletteSet = true;
		}
		else
		{
			m_bColorPaletteSet = false;
			m_colorPalette = null;
		}

		m_fontButton.setColorPalette(m_colorPalette);

		// The selection is adjusted only when a line color has been recorded. With a caller
		// palette, the nearest palette entry is selected. Without one, the color is added to the
		// current palette if it is missing and then selected as is.
		if(m_lColor != null)
		{

			m_colorButton.setSelectedColor((Color) m_colorButton.getColorPalette().getData(0,0));
			m_colorButton.setColorPalette(m_colorPalette);
			//Make sure that this color is in the palette

			if(!m_bColorPaletteSet)
			{


				if(!ColorChoice.isColorInPalette(m_colorButton.getColorPalette(), m_lColor))
				{
					m_colorButton.setColorPalette(FontButton.getNewColorPalette(m_colorButton.getColorPalette(), m_lColor, m_bColorPaletteSet));
				}
				m_colorButton.setSelectedColor(m_lColor);
			}
			else
				m_colorButton.setSelectedColor(m_colorButton.getClosestColor(m_lColor));
		}


		m_colorButton.setColorPalette(m_colorPalette);
	}

	public Color[][] getColorPalette()
	{
		// The result is read back from the color button, not from m_colorPalette.
		return FontButton.getColorArray(m_colorButton.getColorPalette());
	}

	//Move the focus to the first component within panel
	public void setFocusComponent()
	{
		m_axisLineLabel1.requestFocus();
	}

	public void setApplicationName(String name)
	{
		m_applicationName = name;

	}

	public String getApplicationName()
	{
		return m_applicationName;
	}

	public void setErrorHandler(ErrorHandler eh)
	{
		m_eh = eh;
	}

	public ErrorHandler getErrorHandler()
	{
		return m_eh;
	}

	/**
	 * Helper method for subclasses to update resource bundle for locale change.
	 * @param locale the locale used to set the resource bundle
	 */
	protected void updateResourceBundle(Locale locale)
	{
		// A null locale falls back to the default locale for both the bundle and the number
		// format.
		if(locale != null)
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);

			//Update the NumberFormat as well
			m_numFormat = NumberFormat.getNumberInstance(locale);
		}
		else
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
			m_numFormat = NumberFormat.getNumberInstance();
		}
		// Exactly two fraction digits are shown; for example, 1.5 is formatted as 1.50 in an
		// English locale.
		m_numFormat.setMinimumFractionDigits(2);
		m_numFormat.setMaximumFractionDigits(2);
	}

	/**
	 * Returns true if the type of graph currently being styled is horizontal. 
	 * @return true if the graph is horizontal
	 */
	protected boolean isGraphHorizontal()
	{
		boolean result = false;
		// Only the listed type codes count as horizontal; every other code returns false.
		int type = m_graph.getGraphType();

		switch(type)
		{
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
			result = true;
			break;
		default:
			break;
		}

		return result;
	}

	/**
	 * Initializes the font button used for the axis title.
	 * @param fontButton button to init
	 */
	protected void initTitleFontButton(FontButton fontButton)
	{
		int styleMask = 7;
		int colorMask = 1;

		//Allow for horizontal and vertical (top,bottom) orientation buttons
		if (m_graph.getGraphType() > 14)
		{
			// Type codes up to 14 get no alignment buttons.
			fontButton.setAlignmentButtonMask(14);
		}
		else
		{
			fontButton.setAlignmentButtonMask(0);
		}
		fontButton.setStyleButtonMask(styleMask);
		fontButton.setColorComponentMask(colorMask);

	}

	/**
	 * Initializes a font button for the supported orientation types.
	 */
	protected void initFontButton(FontButton fontButton)
	{
		int styleMask = 7;
		int colorMask = 1;
		int rotationMask = 14;

		fontButton.setStyleButtonMask(styleMask);
		fontButton.setAlignmentButtonMask(0);
		fontButton.setColorComponentMask(colorMask);
		fontButton.setRotationButtonMask(rotationMask);
	}

	protected int convertToFontButtonConstants(int graphOrientation)
	{
		// Maps 0, 1 and 2 to 1, 2 and 3; any other value gives 0.
		int result = 0;

		switch(graphOrientation)
		{
		case 0:
			result = 1;
			break;
		case 1:
			result = 2;
			break;
		case 2:
			result = 3;
			break;
		}

		return result;

	}

	protected int convertFromFontButtonConstants(int gOrientation)
	{
		// Inverse of convertToFontButtonConstants: 1, 2 and 3 map back to 0, 1 and 2; any other
		// value gives -1.
		int result = -1;
		switch(gOrientation)
		{
		case 1:
			result = 0;
			break;
		case 2:
			result = 1;
			break;
		case 3:
			result = 2;
			break;
		}

		return result;
	}

	protected int convertBaliHAlignmentToSwing(int bHAlignment)
	{
		// Maps 2 to LEFT, 4 to RIGHT and 0 to CENTER; any other value also gives CENTER.
		int result = SwingConstants.CENTER;

		switch(bHAlignment)
		{
		case 2:
			result = SwingConstants.LEFT;
			break;
		case 4:
			result = SwingConstants.RIGHT;
			break;
		case 0:
			result = SwingConstants.CENTER;
			break;
		}

		return result;
	}

	protected int convertSwingHAlignmentToBali(int sHAlignment)
	{
		// Inverse of convertBaliHAlignmentToSwing: LEFT gives 2 and RIGHT gives 4; every other
		// value, CENTER included, gives 0.
		int result = 0;

		if(sHAlignment == SwingConstants.LEFT)
			result = 2;

		if(sHAlignment == SwingConstants.CENTER)
			result = 0;

		if(sHAlignment == SwingConstants.RIGHT)
			result = 4;


		return result;
	}



	/**
	 * Sets the locale of the components used
	 * for styling the axis
	 * @param locale the locale used to set various axis
	 * components
	 */
	public void setLocale(Locale locale)
	{
		super.setLocale(locale);

		//Make sure the constructor has run.
		if(!m_bSuperCalled)
			return;

		// If setLocale runs while the superclass constructor is still executing, m_insert and the
		// other fields of this class are not built yet, so only super.setLocale runs until the
		// constructor has set m_bSuperCalled.
		updateResourceBundle(locale);

		m_insert.setLocale(locale);

	}

	/**
	 * Returns the preferred size for this panel
	 * @return the preferred size for this panel
	 */
	public Dimension getPreferredSize()
	{

		// Both sizes come from the bundle, so a value that is not an integer throws
		// NumberFormatException.
		int width = Integer.parseInt(rBundle.getString("AxisPanelWidth"));
		int height = Integer.parseInt(rBundle.getString("AxisPanelHeight"));

		return new Dimension(width, height);
	}

	/**
	 * Returns the minimum size for this panel
	 * @return the minimum size for this panel
	 */
	public Dimension getMinimumSize()
	{
		// The minimum equals the preferred size, so the panel is never laid out smaller than the
		// bundle size.
		return getPreferredSize();
	}

	/**
	 * Called when an object satisfying the caret
	 * listener interface issues a caret update
	 * event.
	 * @param e the caret event
	 */
	public void caretUpdate(CaretEvent e)
	{
		if(e.getSource() == m_axisTitle)
		{
			String newTitle = m_axisTitle.getText();
			if (!m_oldAxisTitle.equals(newTitle))
			{
				// Editing the title re-checks the show-axis box before the title is fired, so
				// listeners see the visibility change first. Caret moves that leave the text
				// unchanged fire nothing.
				m_showAxis.setSelected(true);
				firePropertyChange(PROPERTY_AXIS_TITLE, m_oldAxisTitle, newTitle);
				m_oldAxisTitle = newTitle;
			}
		}
	}

	/**
	 * Called when an object satisfying the
	 * item listener interface issues an
	 * item event.
	 * @param e the item event that was issued
	 */
	public void itemStateChanged(ItemEvent e)
	{
		if(e.getStateChange() == ItemEvent.SELECTED)
		{
			if (e.getSource() == m_showAxis)
			{
				// JCheckBox showAxis
				firePropertyChange(PROPERTY_AXIS_VISIBLE, false, true);
			}
			else if (e.getSource() == m_lineWidth)
			{
				// LineWidth
				int newLineWidth = m_lineWidth.getSelectedIndex();
				// The value fired is the selected index of the list, not a pixel width.
				// m_oldLineWidth is updated after firing so listeners get the previous index as
				// the old value. Only SELECTED events are handled for the list, so a change is
				// reported once.
				firePropertyChange(PROPERTY_LINE_WIDTH, m_oldLineWidth, newLineWidth);
				m_oldLineWidth = newLineWidth;
			}
		}
		else if(e.getStateChange() == ItemEvent.DESELECTED)
		{
			if(e.getSource() == m_showAxis)
				firePropertyChange(PROPERTY_AXIS_VISIBLE, true, false);

		}
	}

	/**
	 * Called to notify an object satisfying
	 * the property change listener interface
	 * that a property change event has
	 * been issued.
	 * @param evt the property change event
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		//Used to determine who changed the font button properties, if we need to apply
		//it ourselves (non-apply button case). 1 means the font button.
		int fontButtonSource = 0;


		// Color changes are fired at once and return early, so they never wait for the font dialog
		// to close.
		if(evt.getSource() == m_colorButton)
		{
			//Change in color (a specific color chosen -- not cancel).
			if(evt.getPropertyName().equals("selectedColor"))
			{
				Color axisColor = m_colorButton.getSelectedColor();
				m_lineWidth.setCellColor(axisColor);
				firePropertyChange(PROPERTY_AXIS_COLOR, m_oldAxisColor, axisColor);
				m_oldAxisColor = axisColor;
			}
			return;
		}
		else if(evt.getSource() == m_fontButton)
			fontButtonSource = 1;

		// Font button events are only recorded in the fields below; listeners hear about them when
		// a fontDialogCancelled event arrives with the value false. That event fires every pending
		// change, updates the title field and then clears the flag.
		String eventName = evt.getPropertyName();

		if(eventName == "fontDialogCancelled" && !((Boolean)evt.getNewValue()).booleanValue())
		{
			//Font Name
			if(m_bFontNameChange)
			{
				firePropertyChange("fontName", m_oldFontName, m_newFontName);
				//Apply the change to the title field as well
				if(fontButtonSource == 1)
				{
					m_font = new Font(m_newFontName, m_font.getStyle(), m_axisTitle.getFont().getSize());
					m_axisTitle.setFont(m_font);
				}
				m_bFontNameChange = false;
			}
			//Font Style
			if(m_bFontStyleChange)
			{
				firePropertyChange("fontStyle", m_oldFontStyle, m_newFontStyle);
				//Apply the change to the title field as well
				if(fontButtonSource == 1)
				{
					//Adjust text style.
					if(m_newFontStyle >= 4)
						m_axisTitle.setUnderline(true);
					else
						m_axisTitle.setUnderline(false);

					boolean bold = false;
					boolean italic = false;

					if((m_newFontStyle &  Font.BOLD) != 0)
						bold = true;
					if(((m_newFontStyle &  Font.ITALIC)) != 0)
						italic = true;

					// m_font keeps the full style value, underline bit included. The title field
					// gets a font built from bold and italic only, and underline is set on it
					// separately.
					m_font = new Font(m_font.getName(), m_newFontStyle, m_axisTitle.getFont().getSize());
					m_axisTitle.setFont(new Font(m_font.getName(), ViewStyle.fontStyle(bold, italic), m_axisTitle.getFont().getSize()));
				}
				m_bFontStyleChange = false;
			}
			// Font Size
			if(m_bFontSizeChange)
			{
				firePropertyChange("fontSize", m_oldFontSize, m_newFontSize);
				m_bFontSizeChange = false;
			}
			//BaliHAlignment
			if(m_bHorizontalAlignmentChange)
			{
				firePropertyChange("fontHorizontalAlignment", m_oldHAlignment, m_newHAlignment);
				//Apply the change to the title field as well
				if(fontButtonSource == 1)
				{
					m_axisTitle.setHorizontalAlignment(m_newHAlignment);
				}
				m_bHorizontalAlignmentChange = false;
			}
			//Font color
			if(m_bFontColorChange)
			{
				firePropertyChange("fontColor", m_oldFontColor, m_newFontColor);
				//Apply the change to the title field as well
				if(fontButtonSource == 1)
				{
					m_axisTitle.setForeground(m_newFontColor);
				}
				m_bFontColorChange = false;
			}
			//Font Background color
			if(m_bFontBackgroundColorChange)
			{
				firePropertyChange("fontBackgroundColor", m_oldFontBackgroundColor, m_newFontBackgroundColor);
				//Apply the change to the title field as well
				if(fontButtonSource == 1)
				{
					m_axisTitle.setBackground(m_newFontBackgroundColor);
				}
				m_bFontBackgroundColorChange = false;
			}

			if(m_bTextRotationChange)
			{
				firePropertyChange("textRotation", m_oldRotation, m_newRotation);
				m_bTextRotationChange = false;
			}

			//Ensure that the text repaints.
			m_axisTitle.repaint();
		}
		if(eventName == "fontDialogCancelled" && ((Boolean)evt.getNewValue()).booleanValue())
		{
			m_bFontNameChange = false;
			m_bFontStyleChange = false;
			m_bFontSizeChange = false;
			m_bHorizontalAlignmentChange = false;
			m_bFontColorChange = false;
			m_bFontBackgroundColorChange = false;
			m_bTextRotationChange = false;
		}


		//Change in the horizontal alignment of the font.
		if(eventName == "fontHorizontalAlignment")
		{
			Integer oldH = (Integer)evt.getOldValue();
			Integer newH = (Integer)evt.getNewValue();

			m_oldHAlignment = oldH.intValue();
			m_newHAlignment = newH.intValue();

			if(m_oldHAlignment != m_newHAlignment)
				m_bHorizontalAlignmentChange = true;
		}

		//Change in the color of the font.
		if(eventName == "fontColor")
		{
			m_oldFontColor = (Color)evt.getOldValue();
			m_newFontColor = (Color)evt.getNewValue();
			if(m_oldFontColor != m_newFontColor)
				m_bFontColorChange = true;
		}


		//Change in the color of the font for the background.
		if(eventName == "fontBackgroundColor")
		{
			m_oldFontBackgroundColor = (Color)evt.getOldValue();
			m_newFontBackgroundColor = (Color)evt.getNewValue();
			if(m_oldFontBackgroundColor != m_newFontBackgroundColor)
				m_bFontBackgroundColorChange = true;
		}

		/*
		 * Font property changes
		 */

		//Change made to the name of the font
		if(eventName == "fontName")
		{
			m_oldFontName = (String)evt.getOldValue();
			m_newFontName = (String)evt.getNewValue();
			if(m_oldFontName != m_newFontName)
				m_bFontNameChange = true;
		}

		//Change made to the style of the font
		if(eventName == "fontStyle")
		{
			m_oldFontStyle = ((Integer)evt.getOldValue()).intValue();
			m_newFontStyle = ((Integer)evt.getNewValue()).intValue();

			if(m_oldFontStyle != m_newFontStyle)
			{
				m_bFontStyleChange = true;
			}
		}

		//Change made to the size of the font
		if(eventName == "fontSize")
		{
			m_oldFontSize = ((Integer)evt.getOldValue()).intValue();
			m_newFontSize = ((Integer)evt.getNewValue()).intValue();
			if(m_oldFontSize != m_newFontSize)
				m_bFontSizeChange = true;
		}


		if(eventName == "textRotation")
		{
			Integer oldR = (Integer)evt.getOldValue();
			Integer newR = (Integer)evt.getNewValue();

			m_oldRotation = oldR.intValue();
			m_newRotation =  newR.intValue();

			if(m_oldRotation != m_newRotation)
				m_bTextRotationChange = true;
		}

	}


	/**
	 * Error types to show. These are module specific
	 * types and should be used on a "per-module" basis.
	 * The error shows up in the indicated way if
	 * this flag is set.
	 * @param etype the set of error types to show
	 */
	public void setErrorTypes(int etype)
	{
		m_errorTypes = etype;
	}

	/**
	 * Return set error types.
	 * @return the set of error types to show
	 */
	public int getErrorTypes()
	{
		return m_errorTypes;
	}


	/**
	 * Called when an object satisfying the
	 * ActionListener interface issues an
	 * action event.
	 * @param e the action event that was issued
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == m_insert)
		{
			String val = m_insert.getSelectedItem();

			if(val != null)
			{
				String oldValue = m_axisTitle.getText();
				// The token for the chosen item goes in at the caret. For example, caret 3 in
				// "Sales" gives "Sal" + token + "es".
				String newValue = oldValue.substring(0,m_axisTitle.getCaretPosition())
						+ m_token.getToken(val)
						+ oldValue.substring(m_axisTitle.getCaretPosition(), oldValue.length());

				firePropertyChange(PROPERTY_AXIS_TITLE, oldValue, newValue);

				m_axisTitle.setText(newValue);
			}
		}
	}


	/**
	 * Removes references to components.
	 */
	public void cleanUp()
	{
		// Listeners are removed before the references are dropped. cleanUp must run at most once,
		// because a second call fails on the null m_lineWidth.
		m_axisLineLabel1.setLabelFor(null);

		axisLinePanel.remove(m_lineWidth);
		m_lineWidth.removeItemListener(this);
		m_lineWidth.cleanUp();
		m_lineWidth = null;
		m_fontButton.removePropertyChangeListener(this);
		((JComponent)m_colorButton).removePropertyChangeListener(this);
		m_showAxis.removeItemListener(this);
		m_axisTitle.removeCaretListener(this);
		((AbstractButton)m_insert).removeActionListener(this);

		m_mainPanel.removeComponentListener(m_componentListener);
		m_componentListener = null;

		super.cleanUp();
	}


	// the base resource bundle
	protected ResourceBundle rBundle = null;
	//Whether the focus still has to be moved to the first component within the panel
	boolean isSetFocus = true;

	/**
	 * Marks that the BaseAxis constructor has run.
	 */
	private boolean m_bSuperCalled = false;

	// the swing components
	protected JCheckBox m_showAxis;
	protected InsertButton m_insert;
	protected FontButton m_fontButton;
	protected ViewTextField m_axisTitle;
	protected JLabel m_lineLabel;
	protected JLabel m_optionsLabel;
	protected JLabel m_axisLineLabel1;
	protected LineWidth m_lineWidth;
	protected ColorChoice m_colorButton;
	protected int m_alignment;
	protected Font m_font;

	// the event handling variables -- needed to determine the original and the final values for any property
	// during any possible update of the properties
	protected Color m_oldAxisColor;
	protected String m_oldAxisTitle;
	/**
	 * Holds the selected list index, not a width.
	 */
	protected int m_oldLineWidth;
	protected JLabel m_axisLineLabel2;

	//Flags for if font name changed, etc.
	protected boolean m_bFontNameChange = false;

	protected boolean m_bFontStyleChange = false;

	protected boolean m_bFontSizeChange = false;

	protected boolean m_bHorizontalAlignmentChange = false;

	protected boolean m_bFontColorChange = false;

	protected boolean m_bFontBackgroundColorChange = false;

	protected boolean m_bTextRotationChange = false;

	protected boolean m_bColorPaletteSet = false;

	protected ComponentAdapter m_componentListener = null;

	//Panel for the axis line properties.
	protected JPanel axisLinePanel = null;

	protected ArrayTwoDModel m_colorPalette = null;

	protected String m_oldFontName;
	protected String m_newFontName;
	protected String m_applicationName;
	protected int m_oldFontStyle;
	protected int m_newFontStyle;
	protected int m_oldFontSize;
	protected int m_newFontSize;
	protected int m_oldHAlignment;
	protected int m_newHAlignment;
	protected int m_oldRotation;
	protected int m_newRotation;
	/**
	 * The error flags are bit masks and can be combined; for example, ALL_ERRORS | WARNINGS is
	 * 0x0003.
	 */
	protected int m_errorTypes = ALL_ERRORS_AND_WARNINGS;
	protected ErrorHandler m_eh = null;

	protected Color  m_oldFontColor;
	protected Color m_newFontColor;
	protected Color  m_oldFontBackgroundColor;
	protected Color m_newFontBackgroundColor;

	protected Color m_lColor;
	protected TokenSubstitution m_token;

	//Number format for the current locale
	protected NumberFormat m_numFormat;

	// the property names
	public static final String PROPERTY_LINE_WIDTH = "LineWidth";
	public static final String PROPERTY_AXIS_COLOR = "AxisColor";
	public static final String PROPERTY_AXIS_TITLE = "AxisTitle";
	public static final String PROPERTY_AXIS_VISIBLE = "AxisVisible";

	//Error handling types
	public static final int ALL_ERRORS_AND_WARNINGS = 0xffff;
	public static final int NONE = 0x0000;
	public static final int ALL_ERRORS = 0x0001;
	public static final int WARNINGS = 0x0002;
	public static final int NON_DATA_ERRORS = 0x0004;



}
