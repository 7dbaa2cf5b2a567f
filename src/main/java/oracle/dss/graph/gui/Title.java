/*
 * Edits a graph's title, subtitle and footnote. Each of the three has a show checkbox, a text
 * field, an insert button that puts tokens into the text, and a font button that opens a font
 * dialog. The constructor reads visibility, text, font, color, alignment, underline and rotation
 * from the UIGraph, and setGraph reads them again. Edits stay in this panel's fields and text
 * fields until apply writes all of them back to the graph, and they are reported to property
 * change listeners as they happen. The three sections share scratch fields (m_TextArea, m_Font,
 * m_textRotation, m_Insert), which each handler points at the section whose control fired.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.gui.ViewTextField;
import oracle.dss.util.help.HelpContext;

/**
 * Listens to its own controls: the checkboxes through itemStateChanged, the insert buttons through
 * actionPerformed, the font buttons through propertyChange and the text fields through
 * caretUpdate.
 */
public class Title extends BasePanel implements ActionListener, ItemListener, PropertyChangeListener, CaretListener, HelpContext
{
	/**
	 * Property names this panel fires. The _VISIBLE ones carry Boolean old and new values from
	 * itemStateChanged. The _TEXT ones carry text from caretUpdate and actionPerformed.
	 */
	public static final String PROPERTY_TITLE_VISIBLE = "Title Visible";
	
	public static final String PROPERTY_SUBTITLE_VISIBLE = "Subtitle Visible";
	
	public static final String PROPERTY_FOOTNOTE_VISIBLE = "Footnote Visible";
	
	public static final String PROPERTY_TITLE_TEXT = "Title Text";
	
	public static final String PROPERTY_SUBTITLE_TEXT = "Subtitle Text";
	
	public static final String PROPERTY_FOOTNOTE_TEXT = "Footnote Text";

	/**
	 * Pending visibility of each section. It is read from the graph and changed by the checkboxes,
	 * caretUpdate and actionPerformed. It reaches the graph only in apply.
	 */
	protected boolean m_showTitle;
	
	protected boolean m_showSubtitle;
	
	protected boolean m_showFootnote;

	protected JCheckBox m_shTitleCBox;
	
	protected JCheckBox m_shSubtitleCBox;
	
	protected JCheckBox m_shFootnoteCBox;

	protected ViewTextField m_TitleTxt;
	
	protected ViewTextField m_SubtitleTxt;
	
	protected ViewTextField m_FootnoteTxt;

	/**
	 * Text field of the section whose control fired the current event. propertyChange and
	 * actionPerformed set it before they use it.
	 */
	protected ViewTextField m_TextArea;
	
	/**
	 * Working font of each section, holding the graph's point size. The text field shows only its
	 * family and style, at the field's own size. propertyChange replaces it after dialog changes,
	 * and apply writes it to the graph.
	 */
	protected Font m_TitleFont;
	
	protected Font m_SubtitleFont;
	
	protected Font m_FootnoteFont;
	
	/**
	 * Scratch copy of the firing section's font. At the end of every call, propertyChange copies
	 * it back into that section's field.
	 */
	protected Font m_Font;

	/**
	 * Scratch rotation for the firing section, copied back in the same way as m_Font.
	 */
	protected int m_textRotation;
	
	/**
	 * Rotation of each section in FontButton constants (1 to 3 for graph values 0 to 2). apply
	 * converts it back and skips the write when the result is -1.
	 */
	protected int m_TitleTextRotation;
	
	protected int m_SubtitleTextRotation;
	
	protected int m_FootnoteTextRotation;

    protected FontButton m_TitleFontButton;

    protected FontButton m_SubtitleFontButton;

    protected FontButton m_FootnoteFontButton;
	
    protected InsertButton m_InsertTitle;

    protected InsertButton m_InsertSubtitle;

    protected InsertButton m_InsertFootnote;
	
    /**
     * Insert button of the section whose action is being handled.
     */
    protected InsertButton m_Insert;
	
    /**
     * Taken from the graph. getTokenString turns the graph's key text into the shown token text,
     * and apply uses getKeyString to turn it back. It also supplies the insert list and the
     * tokens.
     */
    protected TokenSubstitution m_token;

	/**
	 * The order of these calls matters. The bundle must exist before init builds the text fields
	 * with accessible names. init must set m_token and the text fields before constructPanel uses
	 * them. The insert buttons exist only after constructPanel, so their locale is set last.
	 */
	public Title(UIGraph graph)
	{
		super(graph);
		// Set after super returns, because the field initializer of m_bSuperCalled runs between
		// super and this line. A setLocale call made while the superclass constructor runs finds
		// the flag false and returns before it touches controls that don't exist yet.
		m_bSuperCalled = true;
		m_graph = graph;
		
		updateResourceBundle(m_graph.getLocale());

		// initalize buttons and the flags
		
		init();
		constructPanel();
		
		m_InsertTitle.setLocale(m_graph.getLocale());
		m_InsertSubtitle.setLocale(m_graph.getLocale());
		m_InsertFootnote.setLocale(m_graph.getLocale());
	}

    /**
     * Reads all three sections from the new graph into the existing controls. The controls are not
     * rebuilt.
     */
    public void setGraph( UIGraph graph )
    {
        super.setGraph( graph );

        initFromGraph();
    }
	
	/**
	 * All three font buttons get the same palette, so getColorPalette reads it from the title
	 * button alone.
	 */
	public void setColorPalette(Color[][] colorPalette)
	{
        m_TitleFontButton.setColorPalette(colorPalette);
        m_SubtitleFontButton.setColorPalette(colorPalette);
        m_FootnoteFontButton.setColorPalette(colorPalette);
	}
	
	public Color[][] getColorPalette()
	{
		return m_TitleFontButton.getColorPalette();
	}
	
	public void cleanUp()
	{
	}

	/**
	 * Reads visibility and the token helper before the text fields are built, because initTitle
	 * and the two others use m_token. It adds nothing to the panel.
	 */
	private void init()
	{		
		m_showTitle = m_graph.getUITitle().isVisible();
		m_showSubtitle = m_graph.getUISubtitle().isVisible();
		m_showFootnote = m_graph.getUIFootnote().isVisible();

		m_token = m_graph.getTokenSubstitution();
		
		initTitle();
		initSubtitle();
		initFootnote();
	}

    /**
     * Performs the same reads as init and constructPanel, applied to controls that already exist.
     * Caret and action listeners are removed first and added again at the end, so the text, caret
     * and model resets below don't reach caretUpdate or actionPerformed.
     */
    private void initFromGraph()
    {
		m_showTitle = m_graph.getUITitle().isVisible();
		m_showSubtitle = m_graph.getUISubtitle().isVisible();
		m_showFootnote = m_graph.getUIFootnote().isVisible();

		m_token = m_graph.getTokenSubstitution();

        // get the fonts from the graph
        
        m_TitleFont = m_graph.getUITitle().getFont();
        m_SubtitleFont = m_graph.getUISubtitle().getFont();
        m_FootnoteFont = m_graph.getUIFootnote().getFont();

        // detach the listeners while the insert models are reset
        
        m_TitleTxt.removeCaretListener( this );
        m_SubtitleTxt.removeCaretListener( this );
        m_FootnoteTxt.removeCaretListener( this );
        m_InsertTitle.removeActionListener( this );
        m_InsertSubtitle.removeActionListener( this );
        m_InsertFootnote.removeActionListener( this );

        // set the insert combo box and checkbox from the graph
        
        m_InsertTitle.setModel(new DefaultComboBoxModel(m_token.getListItems()));
        // The checkbox keeps its item listener, so a change of state here runs itemStateChanged
        // and fires the matching visibility property.
        m_shTitleCBox.setSelected( m_showTitle );
        
        // set TitleTxt from the graph
        
        m_oldTitle = m_token.getTokenString(m_graph.getUITitle().getUnParseText());
        m_TitleTxt.setText(m_oldTitle);
        // Takes the family and style from the graph font but keeps the text field's own point
        // size. For example, a 24 point bold graph font on a 12 point field shows as 12 point
        // bold.
        m_TitleTxt.setFont(new Font(m_TitleFont.getName(), m_TitleFont.getStyle(), m_TitleTxt.getFont().getSize()));
        m_TitleTxt.setHorizontalAlignment(m_graph.getUITitle().getHorizontalAlignment());
        m_TitleTxt.setForeground(m_graph.getUITitle().getUIGraphFont().getGraphFontColor());

        // Move the cursor to the end of the text.
        if (m_TitleTxt.getText() != null)
            m_TitleTxt.setCaretPosition(m_TitleTxt.getText().length());
        
        m_TitleFontButton.setComponentFont(m_TitleFont);
        // A graph font style of 4 or more shows as underlined on both the button and the text
        // field. Below 4 both are cleared, so an underline from an earlier graph doesn't stay.
        if(m_graph.getUITitle().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_TitleFontButton.setUnderlineStyle(true);
                m_TitleTxt.setUnderline(true);
            }
        else
            {
                m_TitleFontButton.setUnderlineStyle(false);
                m_TitleTxt.setUnderline(false);				
            }
        m_TitleFontButton.setPaneHorizontalAlignment(m_TitleTxt.getHorizontalAlignment());
        m_TitleFontButton.setComponentForeground(m_graph.getUITitle().getUIGraphFont().getGraphFontColor());
        
        // set combo box and checkbox from the graph
        m_InsertSubtitle.setModel(new DefaultComboBoxModel(m_token.getListItems()));
        m_shSubtitleCBox.setSelected(m_showSubtitle);
        
        // set SubtitleTxt from the graph
        m_oldSubtitle = m_token.getTokenString(m_graph.getUISubtitle().getUnParseText());
        m_SubtitleTxt.setText(m_oldSubtitle);
        m_SubtitleTxt.setFont(new Font(m_SubtitleFont.getName(), m_SubtitleFont.getStyle(), m_SubtitleTxt.getFont().getSize()));
        m_SubtitleTxt.setHorizontalAlignment(m_graph.getUISubtitle().getHorizontalAlignment());
        m_SubtitleTxt.setForeground(m_graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
        
        // Move the cursor to the end of the text.
        if (m_SubtitleTxt.getText() != null)
            m_SubtitleTxt.setCaretPosition(m_SubtitleTxt.getText().length());
            
        m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
        
        if(m_graph.getUISubtitle().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_SubtitleFontButton.setUnderlineStyle(true);
                m_SubtitleTxt.setUnderline(true);
            }
        else
            {
                m_SubtitleFontButton.setUnderlineStyle(false);
                m_SubtitleTxt.setUnderline(false);				
            }
        m_SubtitleFontButton.setPaneHorizontalAlignment(m_SubtitleTxt.getHorizontalAlignment());
        m_SubtitleFontButton.setComponentForeground(m_graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
		
        // set combo box and checkbox from the graph
        m_InsertFootnote.setModel(new DefaultComboBoxModel(m_token.getListItems()));
        m_shFootnoteCBox.setSelected(m_showFootnote);
		
        // set FootnoteTxt from the graph
        m_oldFootnote = m_token.getTokenString(m_graph.getUIFootnote().getUnParseText());
        m_FootnoteTxt.setText(m_oldFootnote);
        m_FootnoteTxt.setFont(new Font(m_FootnoteFont.getName(), m_FootnoteFont.getStyle(), m_FootnoteTxt.getFont().getSize()));
        m_FootnoteTxt.setHorizontalAlignment(m_graph.getUIFootnote().getHorizontalAlignment());
        m_FootnoteTxt.setForeground(m_graph.getUIFootnote().getUIGraphFont().getGraphFontColor());

        // Move the cursor to the end of the text.
        if (m_FootnoteTxt.getText() != null)
            m_FootnoteTxt.setCaretPosition(m_FootnoteTxt.getText().length());

        m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
        
        if(m_graph.getUIFootnote().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_FootnoteFontButton.setUnderlineStyle(true);
                m_FootnoteTxt.setUnderline(true);
            }
        else
            {
                m_FootnoteFontButton.setUnderlineStyle(false);
                m_FootnoteTxt.setUnderline(false);				
            }
        m_FootnoteFontButton.setPaneHorizontalAlignment(m_FootnoteTxt.getHorizontalAlignment());		
        m_FootnoteFontButton.setComponentForeground(m_graph.getUIFootnote().getUIGraphFont().getGraphFontColor());		
		
        // Graph rotation passes through convertToFontButtonConstants, so graph value 1 becomes
        // button value 2. The button's value is then stored per section for propertyChange and
        // apply.
        m_TitleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUITitle().getTextRotation()));
        m_SubtitleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUISubtitle().getTextRotation()));
        m_FootnoteFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIFootnote().getTextRotation()));		
		
        m_TitleTextRotation = m_TitleFontButton.getTextRotation();
        m_SubtitleTextRotation = m_SubtitleFontButton.getTextRotation();
        m_FootnoteTextRotation = m_FootnoteFontButton.getTextRotation();

        // re-attach the action listeners to the insert buttons
        
        m_TitleTxt.addCaretListener( this );
        m_SubtitleTxt.addCaretListener( this );
        m_FootnoteTxt.addCaretListener( this );
        m_InsertTitle.addActionListener( this );
        m_InsertSubtitle.addActionListener( this );
        m_InsertFootnote.addActionListener( this );		
		
    }
	
	/**
	 * Builds three rows, each a show checkbox followed by an insert button and a font button
	 * pushed to the right. Each row is followed by that section's text field, all stacked
	 * vertically in m_mainPanel.
	 */
	private void constructPanel()
	{
        // masks for the style, alignment and rotation controls of the font buttons
        
        int iNbrOfFontStyleMaskComponents = 7;
        
        int iNbrOfAlignmentMaskComponents = 14; 
        
        int iNbrOfRotationMaskComponents = 14; 
                
		// construct the panel
        setTitleText(rBundle.getString("titles text"));
		// The Y_AXIS BoxLayout honors the maximum sizes set below, so each row stays 35 pixels
		// high and each text field 25.
		m_mainPanel.setLayout(new BoxLayout( m_mainPanel,  BoxLayout.Y_AXIS));  
		m_mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 4, 0));

		// Panel1 for fonts "Title" button 
		
		JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));
		
		// Title CheckBox

        String titleCBoxName = rBundle.getString("Show Title");
		m_shTitleCBox = new JCheckBox(StringUtils.stripMnemonic(titleCBoxName));
		m_shTitleCBox.setMnemonic(StringUtils.getMnemonicKeyCode(titleCBoxName));
		// The initial state comes from init. The item listener is attached only at the end, so
		// this fires no visibility property.
		m_shTitleCBox.setSelected(m_showTitle);
		panel1.add(m_shTitleCBox);
		
		Container panel2 = new JPanel();
		panel2.setLayout(new BoxLayout( panel2, BoxLayout.X_AXIS));	
			
		// Title InsertButton
		
		m_InsertTitle = new InsertButton(m_token.getListItems());     	
     	
		m_InsertTitle.setType( 0 );
		
        /* Title FontButton */
        
        String FBtnStrTitle = rBundle.getString("Title Font");
        m_TitleFontButton = new FontButton(StringUtils.stripMnemonic(FBtnStrTitle));
        m_TitleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(FBtnStrTitle));
        String FBtnRTitle = rBundle.getString("Title Font For FontButton");
        m_TitleFontButton.setDialogTitle(FBtnRTitle);
        m_TitleFontButton.setPaneLocale(m_graph.getLocale());
        // initTitle has already set m_TitleFont and created m_TitleTxt, which the underline branch
        // below needs.
        m_TitleFontButton.setComponentFont(m_TitleFont);
        if(m_graph.getUITitle().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_TitleFontButton.setUnderlineStyle(true);
                m_TitleTxt.setUnderline(true);
            }
        // The pane's alignment follows the text field, which initTitle took from the graph.
        int NthAlignTTitle = m_TitleTxt.getHorizontalAlignment();
        m_TitleFontButton.setPaneHorizontalAlignment(NthAlignTTitle);
        m_TitleFontButton.setStyleButtonMask(iNbrOfFontStyleMaskComponents);
        m_TitleFontButton.setAlignmentButtonMask(iNbrOfAlignmentMaskComponents);		
        m_TitleFontButton.setRotationButtonMask(iNbrOfRotationMaskComponents);
        m_TitleFontButton.setColorComponentMask(1);
        
        m_TitleFontButton.setComponentForeground(m_graph.getUITitle().getUIGraphFont().getGraphFontColor());
		// Set space between button
		
        panel2.add(Box.createRigidArea(new Dimension(14, 0)));
		panel2.add(m_InsertTitle);
        panel2.add(Box.createRigidArea(new Dimension(6, 0)));
		panel2.add(m_TitleFontButton);
		
		// Right-align the buttons
		
		JPanel AlignPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));		
		
        AlignPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		AlignPanel.add(panel2);
		panel1.add(AlignPanel);		
		
		// Set the Preferred, Minimum and Maximum Sizes
		
        panel1.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
        panel1.setMinimumSize( panel1.getPreferredSize());
        panel1.setMaximumSize( panel1.getPreferredSize());
		
		// Panel2 for fonts "Subtitle" button 
		
		JPanel panel3 = new JPanel();
		panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));
		
		// Subtitle CheckBox
        
        String subtitleCBoxName = rBundle.getString("Show Subtitle");
		m_shSubtitleCBox = new JCheckBox(StringUtils.stripMnemonic(subtitleCBoxName));
		m_shSubtitleCBox.setMnemonic(StringUtils.getMnemonicKeyCode(subtitleCBoxName));
		m_shSubtitleCBox.setSelected(m_showSubtitle);
		panel3.add(m_shSubtitleCBox);
		
		Container panel4 = new JPanel();
		panel4.setLayout(new BoxLayout(panel4, BoxLayout.X_AXIS));
		
		// Subtitle InsertButton
		
		m_InsertSubtitle = new InsertButton(m_token.getListItems());
		
		m_InsertSubtitle.setType(1);
		
        /* Subtitle FontButton */
        
        String FBtnStrSubtitle = rBundle.getString("Subtitle Font");
        m_SubtitleFontButton = new FontButton(StringUtils.stripMnemonic(FBtnStrSubtitle));
        m_SubtitleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(FBtnStrSubtitle));
        String FBtnRSubtitle = rBundle.getString("Subtitle Font For FontButton");
        m_SubtitleFontButton.setDialogTitle(FBtnRSubtitle);
        m_SubtitleFontButton.setPaneLocale(m_graph.getLocale());
		
        // Set the margin for the FontButton, this Insets(top, left, bottom, right)
        
        m_SubtitleFontButton.setMargin(new Insets(0,2,0,2));		
        m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
        if(m_graph.getUISubtitle().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_SubtitleFontButton.setUnderlineStyle(true);
                m_SubtitleTxt.setUnderline(true);
            }
        int NthAlignTSubtitle = m_SubtitleTxt.getHorizontalAlignment();
        m_SubtitleFontButton.setPaneHorizontalAlignment(NthAlignTSubtitle);
        m_SubtitleFontButton.setStyleButtonMask(iNbrOfFontStyleMaskComponents);
        m_SubtitleFontButton.setAlignmentButtonMask(iNbrOfAlignmentMaskComponents);				
        m_SubtitleFontButton.setRotationButtonMask(iNbrOfRotationMaskComponents);
        m_SubtitleFontButton.setColorComponentMask(1);
        
        m_SubtitleFontButton.setComponentForeground(m_graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
		// Set space between button
		
        panel4.add(Box.createRigidArea(new Dimension(14, 0)));
		panel4.add(m_InsertSubtitle);
        panel4.add(Box.createRigidArea(new Dimension(6, 0)));
		panel4.add(m_SubtitleFontButton);
		
		// Right-align the buttons
		
		AlignPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        
        AlignPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		AlignPanel.add(panel4);
		panel3.add(AlignPanel);		
		
        panel3.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
        panel3.setMinimumSize( panel3.getPreferredSize());
        panel3.setMaximumSize( panel3.getPreferredSize());
		
		// Panel3 for fonts "Footnote" button
		
		JPanel panel5 = new JPanel();
		panel5.setLayout(new BoxLayout(panel5, BoxLayout.X_AXIS));
		
		// Footnote CheckBox
        
        String footnoteCBoxName = rBundle.getString("Show Footnote");
		m_shFootnoteCBox = new JCheckBox(StringUtils.stripMnemonic(footnoteCBoxName));
		m_shFootnoteCBox.setMnemonic(StringUtils.getMnemonicKeyCode(footnoteCBoxName));
		m_shFootnoteCBox.setSelected(m_showFootnote);
		panel5.add(m_shFootnoteCBox);
		
		Container panel6 = new JPanel();
		panel6.setLayout(new BoxLayout(panel6, BoxLayout.X_AXIS));
		
		// Footnote InsertButton
		
		m_InsertFootnote = new InsertButton(m_token.getListItems());		

		m_InsertFootnote.setType(2);

        /* Footnote FontButton */
        
        String FBtnStrFootnote = rBundle.getString("Footnote Font");
        m_FootnoteFontButton = new FontButton(StringUtils.stripMnemonic(FBtnStrFootnote));
        m_FootnoteFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(FBtnStrFootnote));
        String FBtnRFootnote = rBundle.getString("Footnote Font For FontButton");
        m_FootnoteFontButton.setDialogTitle(FBtnRFootnote);
        m_FootnoteFontButton.setPaneLocale(m_graph.getLocale());
		
        // Set the margin for the FontButton, this Insets(top, left, bottom, right)
		
        m_FootnoteFontButton.setMargin(new Insets(0,2,0,2));		
        m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
        if(m_graph.getUIFootnote().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_FootnoteFontButton.setUnderlineStyle(true);
                m_FootnoteTxt.setUnderline(true);
            }
        int NthAlignTFootnote = m_FootnoteTxt.getHorizontalAlignment();
        m_FootnoteFontButton.setPaneHorizontalAlignment(NthAlignTFootnote);
        m_FootnoteFontButton.setStyleButtonMask(iNbrOfFontStyleMaskComponents);
        m_FootnoteFontButton.setAlignmentButtonMask(iNbrOfAlignmentMaskComponents);				
        m_FootnoteFontButton.setRotationButtonMask(iNbrOfRotationMaskComponents);
        m_FootnoteFontButton.setColorComponentMask(1);
        
        m_FootnoteFontButton.setComponentForeground(m_graph.getUIFootnote().getUIGraphFont().getGraphFontColor());        
		
        // Done once for all three buttons, after all of them exist.
        m_TitleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUITitle().getTextRotation()));
        m_SubtitleFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUISubtitle().getTextRotation()));
        m_FootnoteFontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIFootnote().getTextRotation()));		

        // Remember the initial text rotation values.
        
        m_TitleTextRotation = m_TitleFontButton.getTextRotation();
        m_SubtitleTextRotation = m_SubtitleFontButton.getTextRotation();
        m_FootnoteTextRotation = m_FootnoteFontButton.getTextRotation();
        		
		// Set space between button
		
        panel6.add(Box.createRigidArea(new Dimension(14, 0)));
		panel6.add(m_InsertFootnote);
        panel6.add(Box.createRigidArea(new Dimension(5, 0)));
		panel6.add(m_FootnoteFontButton);
		
		// Right-align the buttons
		
		AlignPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
       
        AlignPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));		
		AlignPanel.add(panel6);
		panel5.add(AlignPanel);		
		
        panel5.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
        panel5.setMinimumSize( panel5.getPreferredSize());
        panel5.setMaximumSize( panel5.getPreferredSize());				
		
		// Size all font buttons to fit the widest button text.
		
        Toolkit t = this.getToolkit();
        // Measures each button's text in that button's own font. The widest plus 22 pixels becomes
        // the width of all three buttons, so text widths 60, 72 and 65 give 94. The height is the
        // title button's preferred height.
        FontMetrics fm1 = t.getFontMetrics(m_TitleFontButton.getFont());
        
		int titleButtonTextWidth = fm1.stringWidth(m_TitleFontButton.getText());

        FontMetrics fm2 = t.getFontMetrics(m_SubtitleFontButton.getFont());
		int subtitleButtonTextWidth = fm2.stringWidth(m_SubtitleFontButton.getText());

        FontMetrics fm3 = t.getFontMetrics(m_FootnoteFontButton.getFont());
		int footnoteButtonTextWidth = fm3.stringWidth(m_FootnoteFontButton.getText());

		int largestTextLength;
		
		largestTextLength = titleButtonTextWidth;
		if ( subtitleButtonTextWidth > largestTextLength )
		{
			largestTextLength = subtitleButtonTextWidth;
		}
		if ( footnoteButtonTextWidth > largestTextLength )
		{
			largestTextLength = footnoteButtonTextWidth;
		}
		
		largestTextLength += 22;

		int h1 = m_TitleFontButton.getPreferredSize().height;
        m_TitleFontButton.setPreferredSize( new Dimension(largestTextLength, h1) );
        m_TitleFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
        m_TitleFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());
		
		// Sharing the title button's size keeps the three buttons the same width.
		m_SubtitleFontButton.setPreferredSize(m_TitleFontButton.getPreferredSize());
        m_SubtitleFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
        m_SubtitleFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());
		
			
		m_FootnoteFontButton.setPreferredSize(m_TitleFontButton.getPreferredSize());
        m_FootnoteFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
        m_FootnoteFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());
    
		// Rigid areas of 20 and 25 pixels separate the sections.
		m_mainPanel.add(panel1);

        m_mainPanel.add(m_TitleTxt);

        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 20)));
		m_mainPanel.add(panel3);
        m_mainPanel.add(m_SubtitleTxt);
		
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 25)));
		m_mainPanel.add(panel5);
        m_mainPanel.add(m_FootnoteTxt);
		
		// Item, action and property listeners are attached last, so the setup above reaches none
		// of those handlers.
		m_shTitleCBox.addItemListener(this);
		m_shSubtitleCBox.addItemListener(this);
		m_shFootnoteCBox.addItemListener(this);
		
		m_InsertTitle.addActionListener(this);
		m_InsertSubtitle.addActionListener(this);
		m_InsertFootnote.addActionListener(this);
		m_TitleFontButton.addPropertyChangeListener(this);
		m_SubtitleFontButton.addPropertyChangeListener(this);
		m_FootnoteFontButton.addPropertyChangeListener(this);
	}

    private void updateResourceBundle(Locale locale)
	{
		// A null locale loads the bundle for the JVM's default locale. getBundle throws
		// MissingResourceException when no bundle is found.
		if (locale != null)
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
		else
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
	}
    
	/**
	 * Builds the title text field from the graph and records its text as m_oldTitle. It needs
	 * m_token and rBundle to be set already, and it registers caretUpdate on the new field. Each
	 * call replaces the m_TitleTxt reference with a new field.
	 */
	public void initTitle()
	{
		// Title TextField
		
		m_oldTitle = m_token.getTokenString(m_graph.getUITitle().getUnParseText());
		m_TitleTxt = new ViewTextField(m_oldTitle);
        m_TitleTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Title TextField"));
		// Full screen width at 25 pixels high, fixed through minimum and maximum so BoxLayout
		// won't resize it.
		m_TitleTxt.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 25));
        m_TitleTxt.setMinimumSize(m_TitleTxt.getPreferredSize());
        m_TitleTxt.setMaximumSize(m_TitleTxt.getPreferredSize());
		
		// set Title Font from UI Title from UI Graph.
		
		m_TitleFont = m_graph.getUITitle().getFont();

        // keep the text field's own font size

		m_TitleTxt.setFont(new Font(m_TitleFont.getName(), m_TitleFont.getStyle(), m_TitleTxt.getFont().getSize()));
		
		m_TitleTxt.setHorizontalAlignment(m_graph.getUITitle().getHorizontalAlignment());
		m_TitleTxt.setForeground(m_graph.getUITitle().getUIGraphFont().getGraphFontColor());
        m_TitleTxt.addCaretListener(this);
	}

	/**
	 * Builds the subtitle field the same way as initTitle, from the graph's subtitle.
	 */
	public void initSubtitle()
	{
		// Subtitle TextField
		
        m_oldSubtitle = m_token.getTokenString(m_graph.getUISubtitle().getUnParseText());
        m_SubtitleTxt = new ViewTextField(m_oldSubtitle);
        m_SubtitleTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Subtitle TextField"));
        m_SubtitleTxt.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 25));
        m_SubtitleTxt.setMinimumSize(m_SubtitleTxt.getPreferredSize());
        m_SubtitleTxt.setMaximumSize(m_SubtitleTxt.getPreferredSize());
		
        // set Subtitle Font from UI Subtitle from UI Graph.
		
		m_SubtitleFont = m_graph.getUISubtitle().getFont();

        // keep the text field's own font size

		m_SubtitleTxt.setFont(new Font(m_SubtitleFont.getName(), m_SubtitleFont.getStyle(), m_SubtitleTxt.getFont().getSize()));
		
		m_SubtitleTxt.setHorizontalAlignment(m_graph.getUISubtitle().getHorizontalAlignment());
		m_SubtitleTxt.setForeground(m_graph.getUISubtitle().getUIGraphFont().getGraphFontColor());
        m_SubtitleTxt.addCaretListener(this);
	}

	/**
	 * Builds the footnote field the same way as initTitle, from the graph's footnote.
	 */
	public void initFootnote()
	{
		// Footnote TextField
		
        m_oldFootnote = m_token.getTokenString(m_graph.getUIFootnote().getUnParseText());
        m_FootnoteTxt = new ViewTextField(m_oldFootnote);
        m_FootnoteTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Footnote TextField"));
        m_FootnoteTxt.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 25));
        m_FootnoteTxt.setMinimumSize(m_FootnoteTxt.getPreferredSize());
        m_FootnoteTxt.setMaximumSize(m_FootnoteTxt.getPreferredSize());
		
        // set Footnote Font from UI Footnote from UI Graph.
		
		m_FootnoteFont = m_graph.getUIFootnote().getFont();

        // keep the text field's own font size

		m_FootnoteTxt.setFont(new Font(m_FootnoteFont.getName(), m_FootnoteFont.getStyle(), m_FootnoteTxt.getFont().getSize()));
		
		m_FootnoteTxt.setHorizontalAlignment(m_graph.getUIFootnote().getHorizontalAlignment());
		m_FootnoteTxt.setForeground(m_graph.getUIFootnote().getUIGraphFont().getGraphFontColor());
        m_FootnoteTxt.addCaretListener(this);
	}
	
	/**
	 * Runs on every caret move, so typing reaches it one character at a time. For the field that
	 * moved, it records text that is non-empty and differs from the last seen text. When that
	 * section is hidden, it turns the section on. Empty text is ignored and leaves the last seen
	 * text as it was.
	 */
	public void caretUpdate(CaretEvent evt)
	{
		if (evt.getSource() == m_TitleTxt)
		{
			String newText = m_TitleTxt.getText();

			if (newText.length() > 0) // update property only if the new text is not empty
			{
				if (!newText.equals(m_oldTitle))
				{
					m_oldTitle = newText; // save new title text

					if (!m_showTitle)
					{
						m_showTitle = true;
						// setSelected fires itemStateChanged, which reports PROPERTY_TITLE_VISIBLE
						// as true.
						m_shTitleCBox.setSelected(m_showTitle);
						firePropertyChange(Title.PROPERTY_TITLE_TEXT, m_oldTitle, newText);
					}
				}
			}
		}
		else if (evt.getSource() == m_SubtitleTxt)
		{
			String newText = m_SubtitleTxt.getText();

			if (newText.length() > 0) // update property only if the new text is not empty
			{
				if (!newText.equals(m_oldSubtitle))
				{
					m_oldSubtitle = newText; // save new subtitle text

					if (!m_showSubtitle)
					{
						m_showSubtitle = true;
						// As with the title, selecting the checkbox reports the subtitle as
						// visible.
						m_shSubtitleCBox.setSelected(m_showSubtitle);
						firePropertyChange(Title.PROPERTY_SUBTITLE_TEXT, m_oldSubtitle, newText);
					}
				}
			}
		}
		else if (evt.getSource() == m_FootnoteTxt)
		{
			String newText = m_FootnoteTxt.getText();

			if (newText.length() > 0) // update property only if the new text is not empty
			{
				if (!newText.equals(m_oldFootnote))
				{
					m_oldFootnote = newText; // save new footnote text

					if (!m_showFootnote)
					{
						m_showFootnote = true;
						// As with the title, selecting the checkbox reports the footnote as
						// visible.
						m_shFootnoteCBox.setSelected(m_showFootnote);
						firePropertyChange(Title.PROPERTY_FOOTNOTE_TEXT, m_oldFootnote, newText);
					}
				}
			}
		}
    }
	
	/*
	* Updates the locale specific strings once construction is done.
	*/
	public void setLocale(Locale aLoc)
	{
		// The superclass call comes first, so the component's locale is set even during
		// construction.
		super.setLocale(aLoc);
		
		// False only while the superclass constructor runs, before the bundle and the controls
		// exist.
		if( !m_bSuperCalled )
            return;
		
		updateResourceBundle(aLoc);
		
		//update locale specific strings here.
		
		m_InsertTitle.setLocale(aLoc);
		m_InsertSubtitle.setLocale(aLoc);
		m_InsertFootnote.setLocale(aLoc);

		// Title TextField
		m_TitleTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Title TextField"));
		
		// Subtitle TextField		
		m_SubtitleTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Subtitle TextField"));
        

		// Footnote TextField		
		m_FootnoteTxt.getAccessibleContext().setAccessibleName(rBundle.getString("Footnote TextField"));		
		
	}
		
	/**
	 * Handles one event from a font button. It first loads the scratch fields from the firing
	 * section. It then either forwards the staged changes (fontDialogCancelled false), clears them
	 * (true), or stages the one property the event names. At the end it copies m_Font and
	 * m_textRotation back into that section. An event from any other source leaves the scratch
	 * fields from the previous call.
	 */
	public void propertyChange(PropertyChangeEvent e)
	{
		if (e.getSource() == m_TitleFontButton)
		{
			m_TextArea = m_TitleTxt;
			m_Font = m_TitleFont;
            m_textRotation = m_TitleTextRotation;
		}
		else if (e.getSource() == m_SubtitleFontButton)
		{
			m_TextArea = m_SubtitleTxt;
			m_Font = m_SubtitleFont;
            m_textRotation = m_SubtitleTextRotation;
		}
		else if (e.getSource() == m_FootnoteFontButton)
		{
			m_TextArea = m_FootnoteTxt;
			m_Font = m_FootnoteFont;
            m_textRotation = m_FootnoteTextRotation;
		}
		
		String propName = e.getPropertyName();

		// Changes reported while the font dialog is open are only recorded below. They are
		// forwarded and shown in the text field here, once the dialog closes with cancelled false.
		// A cancelled dialog clears the flags.
		if (propName == "fontDialogCancelled")
		{
			// The new value must be a Boolean, and the cast fails on anything else.
			boolean cancelled = ((Boolean)e.getNewValue()).booleanValue();
			if (!cancelled)
			{
				if (m_bFontNameChange)
				{
					firePropertyChange("fontName", m_oldFontName, m_newFontName);
					// m_Font keeps its size and style, and only the family changes.
					m_Font = new Font( m_newFontName, m_Font.getStyle(), m_Font.getSize());

                    // keep the text field's own font size

					m_TextArea.setFont(new Font( m_newFontName, m_Font.getStyle(), m_TextArea.getFont().getSize()));
					m_bFontNameChange = false;	
				}
				if (m_bFontStyleChange)
				{
					firePropertyChange("fontStyle", m_oldFontStyle, m_newFontStyle);

                    // Underline means a style of 4 or more, as with the graph style. For example,
                    // a new style of 5 underlines and sets bold, since 5 & 1 is 1. It leaves
                    // italic off, since 5 & 2 is 0, so m_Font gets style 1.
                    if(m_newFontStyle >= 4)
	                    m_TextArea.setUnderline(true);
                    else
                        m_TextArea.setUnderline(false);
                    
					boolean boldStyle = false;
					boolean italicStyle = false;
					
					if ( (m_newFontStyle & Font.BOLD) != 0 )
					{
						boldStyle = true;
					}
					if ( (m_newFontStyle & Font.ITALIC) != 0 )
					{
						italicStyle = true;
					}

					m_Font = new Font( m_Font.getName(), m_newFontStyle & (Font.BOLD | Font.ITALIC), m_Font.getSize());
					// The text field gets only the bold and italic bits, rebuilt through
					// ViewStyle, and keeps its own point size. m_Font above keeps the bold and
					// italic bits for apply().
					m_TextArea.setFont(new Font( m_Font.getName(), ViewStyle.fontStyle(boldStyle, italicStyle), m_TextArea.getFont().getSize()));
					m_bFontStyleChange = false;
				}
				if (m_bFontSizeChange)
				{
					firePropertyChange("fontSize", m_oldFontSize, m_newFontSize);
					// Only m_Font takes the new size, and the text field keeps its own size.
					m_Font = new Font( m_Font.getName(), m_Font.getStyle(), m_newFontSize);
					m_bFontSizeChange = false;
				}
				if (m_bHorizontalAlignmentChange)
				{
					firePropertyChange("fontHorizontalAlignment", m_oldHAlignment, m_newHAlignment);
					m_TextArea.setHorizontalAlignment(m_newHAlignment);
					m_bHorizontalAlignmentChange = false;
				}
				if (m_bFontColorChange)
				{
					firePropertyChange("fontColor", m_oldFontColor, m_newFontColor);
					m_TextArea.setForeground(m_newFontColor);
					m_bFontColorChange = false;
				}
				if (m_bTextRotationChange)
                {
                    firePropertyChange("textRotation", m_oldRotation, m_newRotation);
                    // The section's rotation field receives this value at the end of the call.
                    m_textRotation = m_newRotation;
                    m_bTextRotationChange = false;
				}
				// Repaints so the text field shows the new font, underline, alignment and color.
				m_TextArea.repaint();
			}
			else
			{
				// Cancelling drops every staged change, none of which was forwarded or shown.
				m_bFontNameChange = false;
				m_bFontStyleChange = false;
				m_bFontSizeChange = false;
				m_bHorizontalAlignmentChange = false;
				m_bFontColorChange = false;
				m_bFontBackgroundColorChange = false;
				m_bTextRotationChange = false;
			}

		}	

		// Each of these staging blocks records the reported values and sets its flag when they
		// differ. Nothing is forwarded until the dialog closes.
		if (propName == "fontHorizontalAlignment")
		{
			Integer oldHA = (Integer)e.getOldValue();
			Integer newHA = (Integer)e.getNewValue();
			m_oldHAlignment = oldHA;
			m_newHAlignment = newHA;
			if (m_oldHAlignment != m_newHAlignment)
				m_bHorizontalAlignmentChange = true;
		}

		if (propName == "textRotation")
        {
            Integer oldRT = (Integer)e.getOldValue();
            Integer newRT = (Integer)e.getNewValue();
            m_oldRotation = oldRT;
            m_newRotation = newRT;
            if (m_oldRotation != m_newRotation)
                m_bTextRotationChange = true;
        }

        if (propName == "fontColor")
		{
			m_oldFontColor = (Color)e.getOldValue();
			m_newFontColor = (Color)e.getNewValue();
			if (m_oldFontColor != m_newFontColor)
				m_bFontColorChange = true;
		}
		if (propName == "fontBackgroundColor")
		{
			m_oldFontBackgroundColor = (Color)e.getOldValue();
			m_newFontBackgroundColor = (Color)e.getNewValue();
			if (m_oldFontBackgroundColor != m_newFontBackgroundColor)
				m_bFontBackgroundColorChange = true;
		}
		if (propName == "fontName")
		{
			m_oldFontName = (String)e.getOldValue();
			m_newFontName = (String)e.getNewValue();
			if (m_oldFontName != m_newFontName)
				m_bFontNameChange = true;
		}
		if (propName == "fontStyle")
		{
			m_oldFontStyle = ((Integer)e.getOldValue()).intValue();
			m_newFontStyle = ((Integer)e.getNewValue()).intValue();
			if (m_oldFontStyle != m_newFontStyle)
				m_bFontStyleChange = true;
		}
		if (propName == "fontSize")
		{
			m_oldFontSize = ((Integer)e.getOldValue()).intValue();
			m_newFontSize = ((Integer)e.getNewValue()).intValue();
			if (m_oldFontSize != m_newFontSize)
				m_bFontSizeChange = true;
		}

		// Copies the scratch values back, so the section's font and rotation reflect any change
		// forwarded above.
		if (e.getSource() == m_TitleFontButton)
		{
			m_TitleFont	= m_Font;
            m_TitleTextRotation = m_textRotation;
		}
		else if(e.getSource() == m_SubtitleFontButton)
		{
			m_SubtitleFont = m_Font;
            m_SubtitleTextRotation = m_textRotation;
		}
		else if (e.getSource() == m_FootnoteFontButton)
		{
			m_FootnoteFont = m_Font;
            m_FootnoteTextRotation = m_textRotation;
		}

    }
	
	public void apply()
	{
        /* 
         * Writes the text (with tokens turned back into keys), visibility,
         * font, underline, alignment, color and text rotation of the title,
         * subtitle and footnote back to the graph.
         * */
        
		m_graph.getUITitle().setText(m_token.getKeyString(m_TitleTxt.getText()));
		m_graph.getUITitle().setVisible(m_showTitle);
		m_graph.getUITitle().setFont(m_TitleFont);
	
		// When underlined, the graph style is rebuilt from the working font through
		// getUnderlineStyle, so a bold font gives 6. When not underlined, only the 4 bit is
		// cleared from the graph's current style, so 6 becomes 2.
		if (m_TitleTxt.isUnderline())
        {
            int nStyle = getUnderlineStyle(m_TitleFont);
			m_graph.getUITitle().getUIGraphFont().setGraphFontStyle(nStyle);
        }
		else
        {
            int nStyle = (m_graph.getUITitle().getUIGraphFont().getGraphFontStyle() & ~4);
			m_graph.getUITitle().getUIGraphFont().setGraphFontStyle(nStyle);
        }				

		m_graph.getUITitle().setHorizontalAlignment(m_TitleTxt.getHorizontalAlignment());
 		m_graph.getUITitle().getUIGraphFont().setGraphFontColor(m_TitleTxt.getForeground());
        // Rotation is converted back from button constants, so 3 becomes graph value 2. A result
        // of -1 marks a value outside 1 to 3, and the graph's rotation is left as it was.
        int iTxtRot = convertFromFontButtonConstants(m_TitleTextRotation);
        if (iTxtRot != -1)
            m_graph.getUITitle().setTextRotation(iTxtRot);
        
		// The subtitle and footnote repeat the title's steps with their own fields.
		m_graph.getUISubtitle().setText(m_token.getKeyString(m_SubtitleTxt.getText()));	
		m_graph.getUISubtitle().setVisible(m_showSubtitle);
		m_graph.getUISubtitle().setFont(m_SubtitleFont);			
	
		if (m_SubtitleTxt.isUnderline())
        {
            int nSubtitleStyle = getUnderlineStyle(m_SubtitleFont);
			m_graph.getUISubtitle().getUIGraphFont().setGraphFontStyle(nSubtitleStyle);
        }
		else
        {
            int nSubtitleStyle = (m_graph.getUISubtitle().getUIGraphFont().getGraphFontStyle() & ~4);
			m_graph.getUISubtitle().getUIGraphFont().setGraphFontStyle(nSubtitleStyle);
        }

		m_graph.getUISubtitle().setHorizontalAlignment(m_SubtitleTxt.getHorizontalAlignment());
		m_graph.getUISubtitle().getUIGraphFont().setGraphFontColor(m_SubtitleTxt.getForeground());
        int iSubRot = convertFromFontButtonConstants(m_SubtitleTextRotation);
        if (iSubRot != -1)
            m_graph.getUISubtitle().setTextRotation(iSubRot);

		m_graph.getUIFootnote().setText(m_token.getKeyString(m_FootnoteTxt.getText()));			
		m_graph.getUIFootnote().setVisible(m_showFootnote);
		m_graph.getUIFootnote().setFont(m_FootnoteFont);
		
		if (m_FootnoteTxt.isUnderline())
        {
            int nFootnoteStyle = getUnderlineStyle(m_FootnoteFont);
			m_graph.getUIFootnote().getUIGraphFont().setGraphFontStyle(nFootnoteStyle);
        }
		else
        {
            int nFootnoteStyle = (m_graph.getUIFootnote().getUIGraphFont().getGraphFontStyle() & ~4);
			m_graph.getUIFootnote().getUIGraphFont().setGraphFontStyle(nFootnoteStyle);
        }

		m_graph.getUIFootnote().setHorizontalAlignment(m_FootnoteTxt.getHorizontalAlignment());
		m_graph.getUIFootnote().getUIGraphFont().setGraphFontColor(m_FootnoteTxt.getForeground());
        int iFooRot = convertFromFontButtonConstants(m_FootnoteTextRotation);
        if (iFooRot != -1)
            m_graph.getUIFootnote().setTextRotation(iFooRot);
	}

    // Maps a font style to the underlined graph font style.
    private int getUnderlineStyle(Font thisFont)
	{
		// Swaps the bold and italic bits and adds 4: plain 0 gives 4, bold 1 gives 6, italic 2
		// gives 5, and both 3 give 7. Cases 4 to 7 map the same way, and any other style returns
		// 0.
		int style = 0;

		switch(thisFont.getStyle())
		{
			case(Font.PLAIN):
				style = 4;
				break;

			case(Font.BOLD):
				style = 6;
				break;

			case(Font.ITALIC):
				style = 5;
				break;

			case(3):
				style = 7;
				break;

			case(4):
				style = 4;
				break;

			case(5):
				style = 6;
				break;

			case(6):
				style = 5;
				break;

			case(7):
				style = 7;
				break;

			default:
				break;
		}
		return style;
	}
	
	/**
	 * Inserts the token for the chosen item at the caret of that section's text field, reports the
	 * new text and turns the section on. A null selection does nothing.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == m_InsertTitle)
		{
			m_TextArea = m_TitleTxt;
			m_Insert = m_InsertTitle;
		}
		else if (e.getSource() == m_InsertSubtitle)
		{
			m_TextArea = m_SubtitleTxt;
			m_Insert = m_InsertSubtitle;
		}
		else if (e.getSource() == m_InsertFootnote)
		{
			m_TextArea = m_FootnoteTxt;
			m_Insert = m_InsertFootnote;
		}	
		
		String insertString = m_Insert.getSelectedItem();

		if (insertString != null)
		{
			String oldText = m_TextArea.getText();
			
			// Splits the text at the caret, so "abcd" with the caret at 2 becomes "ab", then the
			// token, then "cd". The inserted token comes from m_token for the selected item.
			String newText = new StringBuffer().append(oldText.substring(0, m_TextArea.getCaretPosition()))
				.append(m_token.getToken(insertString))
				.append(oldText.substring(m_TextArea.getCaretPosition(), oldText.length())).toString();

			// The property name follows the insert button, with the old text and the text built
			// above.
			firePropertyChange(m_Insert == m_InsertTitle ? Title.PROPERTY_TITLE_TEXT
				: (m_Insert == m_InsertSubtitle ? Title.PROPERTY_SUBTITLE_TEXT : Title.PROPERTY_FOOTNOTE_TEXT), oldText, newText);

			if(e.getSource() == m_InsertTitle)
			{
				m_showTitle = true;
				// Selecting the checkbox runs itemStateChanged, which reports the section as
				// visible.
				m_shTitleCBox.setSelected(m_showTitle);
			}
			else if (e.getSource() == m_InsertSubtitle)
			{
				m_showSubtitle = true;
				m_shSubtitleCBox.setSelected(m_showSubtitle);
			}
			else if (e.getSource() == m_InsertFootnote)
			{
				m_showFootnote = true;
				m_shFootnoteCBox.setSelected(m_showFootnote);
			}

			// The text field changes only after listeners have been told of the new text.
			m_TextArea.setText(newText);			
		}
	}
	
	/**
	 * Reports a checkbox change as a Boolean visibility property and records it. The graph changes
	 * only in apply. This handler also runs when code calls setSelected on a checkbox whose state
	 * differs.
	 */
	public void itemStateChanged(ItemEvent evt)
	{
		if (evt.getSource() == m_shTitleCBox)
		{
			if (evt.getStateChange() == ItemEvent.SELECTED)
			{
				firePropertyChange(Title.PROPERTY_TITLE_VISIBLE, false, true);
				m_showTitle = true;
			}
			else
			{
				firePropertyChange(Title.PROPERTY_TITLE_VISIBLE, true, false);
				m_showTitle = false;
			}
		}
		if (evt.getSource() == m_shSubtitleCBox)
		{
			if (evt.getStateChange() == ItemEvent.SELECTED)
			{
				firePropertyChange(Title.PROPERTY_SUBTITLE_VISIBLE, false, true);
				m_showSubtitle = true;
			}
			else
			{
				firePropertyChange(Title.PROPERTY_SUBTITLE_VISIBLE, true, false);
				m_showSubtitle = false;
			}
		}
		if (evt.getSource() == m_shFootnoteCBox)
		{
			if (evt.getStateChange() == ItemEvent.SELECTED)
			{
				firePropertyChange(Title.PROPERTY_FOOTNOTE_VISIBLE, false, true);
				m_showFootnote = true;
			}
			else
			{
				firePropertyChange(Title.PROPERTY_FOOTNOTE_VISIBLE, true, false);
				m_showFootnote = false;
			}
		}
	}

    public Dimension getPreferredSize()
    {
	    // Width and height come from the bundle as strings. Integer.parseInt throws
	    // NumberFormatException if either isn't a whole number.
	    int w = Integer.parseInt(rBundle.getString("TitlePanelWidth"));
	    int h = Integer.parseInt(rBundle.getString("TitlePanelHeight"));
        return new Dimension(w,h);
    } 

    public Dimension getMinimumSize()
    {
		// Same size as the preferred size.
		return getPreferredSize();
    }

    public String getHelpContextID()
    {
	    // Uses the runtime class name, so a subclass reports its own name.
	    return this.getClass().getName();
    }

    public void setHelpContextID(String id)
    {
        m_strHelpContextID = id;
    }

    public void setHelpProvider(HelpProvider provider)
    {
        // Passed on to the three font buttons so their dialogs use the same provider.
        m_helpProvider = provider;
        m_TitleFontButton.setHelpProvider(provider);
        m_SubtitleFontButton.setHelpProvider(provider);
        m_FootnoteFontButton.setHelpProvider(provider);
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    public void setHelpEnabled(boolean enable)
    {
        m_bHelpEnabled = enable;
    }

    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
}
    /**
     * Maps graph rotation 0, 1 and 2 to FontButton values 1, 2 and 3. Any other value gives -1.
     */
    protected int convertToFontButtonConstants(int constVal)
	{
		int buttonConstVal = -1;
    	switch(constVal)
    	{
    		case 0:
    			buttonConstVal = 1;
    			break;
    			
   	 		case 1:
   	 			buttonConstVal = 2;
    			break;
    		
     		case 2:
     			buttonConstVal = 3;
    			break;
    		
    		default:
    		//do nothing
    	}
    	return buttonConstVal;
    }
    
    /**
     * Inverse of convertToFontButtonConstants: 1, 2 and 3 map back to 0, 1 and 2. Any other value
     * gives -1, which apply treats as no change.
     */
    protected int convertFromFontButtonConstants(int constVal)
	{
		int returnVal = -1;
    	switch(constVal)
    	{
    		case 1:
    			returnVal = 0;
    			break;

   	 		case 2:
   	 			returnVal = 1;
    			break;
    		
     		case 3:
     			returnVal = 2;
    			break;    		
    		default://do nothing
    	}
    	return returnVal;
    }    
    
	/**
	 * Staged-change flags. Each is set when a font button reports a differing value and reset
	 * after forwarding or when a dialog is cancelled.
	 */
	protected boolean m_bFontNameChange = false;
	protected boolean m_bFontStyleChange = false;
	protected boolean m_bFontSizeChange = false;
	protected boolean m_bHorizontalAlignmentChange = false;	
	protected boolean m_bFontColorChange = false;
	protected boolean m_bFontBackgroundColorChange = false;
    protected boolean m_bHelpEnabled;    
    protected boolean m_bTextRotationChange = false;
	
	/**
	 * Last old and new values reported for each font property, read when the dialog closes with
	 * cancelled false.
	 */
	protected String m_oldFontName;
	protected String m_newFontName;
	protected int m_oldFontStyle;
	protected int m_newFontStyle;
	protected int m_oldFontSize;
	protected int m_newFontSize;
	protected int m_oldHAlignment;
	protected int m_newHAlignment;
    protected int m_oldRotation;
    protected int m_newRotation;
	protected Color m_oldFontColor;
	protected Color m_newFontColor;
	protected Color m_oldFontBackgroundColor;
	protected Color m_newFontBackgroundColor;
	
	/**
	 * The last text caretUpdate saw for each section, starting from the text read from the graph.
	 */
	protected String m_oldTitle = null;
	protected String m_oldSubtitle = null;
	protected String m_oldFootnote = null;
	
    protected HelpProvider m_helpProvider;
    protected String       m_strHelpContextID;  
    
    /**
     * Loaded for the graph's locale in the constructor and again by setLocale. It is null before
     * the constructor loads it.
     */
    private ResourceBundle rBundle = null;
        
    //boolean value to check if the setLocale call is before/after ctor
    private boolean m_bSuperCalled = false;
	

}
