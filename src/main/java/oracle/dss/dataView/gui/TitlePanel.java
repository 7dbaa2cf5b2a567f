/*
 * Edits the title, subtitle and footnote of a dataview in one panel. Each section has a show
 * checkbox, a token insert button, a font button and a preview text field, and init and then
 * constructPanel build them all from the dataview's current objects. Edits stay in the panel until
 * apply: text lives in the preview fields, visibility in the m_show flags, and formatting in the
 * per-section fonts and change flags that propertyChange sets from font button events. apply
 * writes every section's text and visibility, but only the flagged formatting, back to the
 * dataview objects and clears those flags. setDataview reloads every control from another dataview
 * and drops any pending formatting flags.
 */
package oracle.dss.dataView.gui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.Footnote;
import oracle.dss.dataView.Subtitle;
import oracle.dss.dataView.Title;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.gui.ViewTextField;
import oracle.dss.util.help.HelpContext;

/**
 * Acts as its own listener for the checkboxes (item events), insert buttons (action events), font
 * buttons (property events) and preview fields (caret events). Each handler tells the three
 * sections apart by comparing the event source with these fields.
 */
public class TitlePanel extends BasePanel implements ActionListener, ItemListener, PropertyChangeListener,CaretListener,HelpContext {

    /**
     * Property names fired to outside listeners. The visibility names carry boolean old and new
     * values; the text names carry the field text before and after an edit.
     */
    public static final String PROPERTY_TITLE_VISIBLE = "Title Visible";
    public static final String PROPERTY_SUBTITLE_VISIBLE = "Subtitle Visible";
    public static final String PROPERTY_FOOTNOTE_VISIBLE = "Footnote Visible";
    public static final String PROPERTY_TITLE_TEXT = "Title Text";
    public static final String PROPERTY_SUBTITLE_TEXT = "Subtitle Text";
    public static final String PROPERTY_FOOTNOTE_TEXT = "Footnote Text";
    /**
     * Fired with old value 0 and new value 1 from propertyChange while a section's font flag is
     * set. Listeners learn only that formatting changed, not what changed.
     */
    public static final String DEFAULT_FORMAT_CHANGED = "DefaultFormatChanged";    

    /**
     * Dataview objects being edited; read by init and initFromDataview, written only by apply.
     */
    protected Title title;
    protected Subtitle subtitle;
    protected Footnote footnote;
    /**
     * Visibility chosen in the panel. It follows the checkboxes through itemStateChanged, is
     * forced on by typing text or inserting a token, and is written to the dataview objects by
     * apply.
     */
    protected boolean m_showTitle;
    protected boolean m_showSubtitle;
    protected boolean m_showFootnote;

    /**
     * Built in constructPanel; their initial state is set before the item listeners are attached,
     * so building them fires no visibility events.
     */
    protected JCheckBox m_shTitleCBox = null;
    protected JCheckBox m_shSubtitleCBox =null;
    protected JCheckBox m_shFootnoteCBox =null;
                      
    /**
     * Preview fields holding text in display form. They carry colour, underline, strike-through
     * and alignment, but draw the section font at their own size rather than the section font's
     * size.
     */
    protected MyViewTextField m_TitleTxt;
    protected MyViewTextField m_SubtitleTxt;
    protected MyViewTextField m_FootnoteTxt;
    
    /**
     * Preview field of the section whose font or insert button sent the latest event; set by
     * propertyChange and actionPerformed before use.
     */
    protected MyViewTextField m_TextArea;

    /**
     * Full section fonts, size included, that apply writes to the dataview objects. propertyChange
     * replaces the matching one after each event from a font button, so a size change lives only
     * here and not in the preview.
     */
    protected Font m_TitleFont;
    protected Font m_SubtitleFont;
    protected Font m_FootnoteFont;
    
    /**
     * Working copy of the current section's font; the name, style and size changes applied on
     * commit build on each other through it.
     */
    protected Font m_Font;


    /**
     * One per section; each opens a font dialog and reports the chosen attributes as property
     * change events handled by propertyChange.
     */
    protected FontButton m_TitleFontButton;
    protected FontButton m_SubtitleFontButton;
    protected FontButton m_FootnoteFontButton;

    /**
     * One per section; each lists the token items from m_token, and a selection inserts the
     * matching token at the field's caret.
     */
    protected InsertButton m_InsertTitle;
    protected InsertButton m_InsertSubtitle;
    protected InsertButton m_InsertFootnote;
    
    /**
     * Insert button that sent the latest action event; actionPerformed reads the selected item
     * from it.
     */
    protected InsertButton m_Insert;


    /**
     * Pending changes reported by a font button, one flag per attribute, shared by all three
     * buttons. An attribute event with differing old and new values sets a flag, and the
     * dialog-closed event either commits or discards all of them.
     */
    protected boolean m_bFontNameChange = false;
    protected boolean m_bFontStyleChange = false;
    protected boolean m_bFontSizeChange = false;
    protected boolean m_bHorizontalAlignmentChange = false;
    protected boolean m_bFontColorChange = false;
    protected boolean m_bFontBackgroundColorChange = false;

    /**
     * Per-section flags telling apply which formatting to write. propertyChange and
     * setTitle/setSubtitle/setFootnote set them; apply, the init methods and initFromDataview
     * clear them.
     */
    protected boolean m_titleFontChange = false;
    protected boolean m_titleFontAlignmentChange = false;
    protected boolean m_titleFontColorChange = false;
    protected boolean m_titleBackgroundChange = false;
    protected boolean m_titleStrikeThroughChange = false;
    protected boolean m_titleUnderlineChange = false;
    protected boolean m_subtitleFontChange = false;
    protected boolean m_subtitleFontAlignmentChange = false;
    protected boolean m_subtitleFontColorChange = false;
    protected boolean m_subtitleBackgroundChange = false;
    protected boolean m_subtitleStrikeThroughChange = false;
    protected boolean m_subtitleUnderlineChange = false;
    protected boolean m_footnoteFontChange = false;
    protected boolean m_footnoteFontAlignmentChange = false;
    protected boolean m_footnoteFontColorChange = false;
    protected boolean m_footnoteBackgroundChange = false;
    protected boolean m_footnoteStrikeThroughChange = false;
    protected boolean m_footnoteUnderlineChange = false;
        
    /**
     * Converts text between the key form stored in the dataview objects and the display form shown
     * in the fields: getTokenString on the way in, getKeyString in apply.
     */
    protected TokenSubstitution m_token;

    //Help
    protected boolean m_bHelpEnabled;
    protected String m_strHelpContextID;
    protected HelpProvider m_helpProvider;

    /**
     * Old and new values from the latest attribute events of a font button, held until the
     * dialog-closed event decides whether they are applied.
     */
    protected String m_oldFontName;
    protected String m_newFontName;
    protected int m_oldFontStyle;
    protected int m_newFontStyle;
    protected int m_oldFontSize;
    protected int m_newFontSize;
    protected int m_oldHAlignment;
    protected int m_newHAlignment;
    protected Color m_oldFontColor;
    protected Color m_newFontColor;
    protected Color m_oldFontBackgroundColor;
    protected Color m_newFontBackgroundColor;
    
    /**
     * Last text seen by caretUpdate, starting from the text the field is filled with, so only
     * edited text counts as new.
     */
    protected String m_oldTitle = null;
    /**
     * Same role as m_oldTitle, for the subtitle and footnote fields.
     */
    protected String m_oldSubtitle = null;
    protected String m_oldFootnote = null;

    public TitlePanel(UIDataview dataview)
    {
	// init reads the dataview without a null check, so a usable panel needs a dataview here.
	super(dataview);
        // Set only after the superclass constructor returns. Field initializers run only then, so
        // any setLocale call made from inside that constructor sees false and skips work that the
        // initializers of rBundle and m_locale would later overwrite.
        m_bSuperCalled = true;
        m_dataview = dataview;
        // The bundle must be loaded before init, because the init methods read accessible names
        // from it. setLocale also reaches for the insert buttons, font buttons and fields, but
        // those are still null here and are skipped.
        if ( m_dataview != null )
        	setLocale( m_dataview.getLocale() );
    	else
    	    updateResourceBundle( null );	
        // init builds the preview fields, and constructPanel reads their alignment and adds them
        // to the layout, so this order is required.
        init();
	constructPanel();
    }

    /**
     * Rebinds the panel to another dataview after construction. initFromDataview only updates
     * components that the constructor already built.
     */
    public void setDataview(UIDataview dataview)
    {
	super.setDataview(dataview);
        m_bSuperCalled = true;
        initFromDataview();
    }

    /**
     * Pushes an externally chosen format into the title preview and font button and marks every
     * title flag. The next apply then writes the font, underline, alignment and colours held by
     * the field. The field keeps its own font size, while the full font f, size included, goes
     * into m_TitleFont.
     */
    public void setTitle(Font f, boolean underline, boolean b2, Color foreground, Color background)
    {
        m_TitleFont = f;
	m_TitleTxt.setFont(new Font(f.getName(), f.getStyle(), m_TitleTxt.getFont().getSize()));
	m_TitleTxt.setForeground(foreground);
	m_TitleTxt.setBackground(background);
        m_TitleTxt.setUnderline(underline);

        m_TitleFontButton.setComponentFont(m_TitleFont);
        m_TitleFontButton.setUnderlineStyle(underline);
        m_TitleFontButton.setComponentForeground(foreground);
        m_TitleFontButton.setComponentBackground(background);

        m_titleFontChange=true;
	m_titleFontAlignmentChange=true;
        m_titleFontColorChange=true;
        m_titleBackgroundChange=true;
        m_titleStrikeThroughChange=true;
        m_titleUnderlineChange=true;
    }
    
     /**
      * Same as setTitle, for the subtitle section.
      */
     public void setSubtitle(Font f, boolean underline, boolean b2, Color foreground, Color background)
     {
         m_SubtitleFont = f;
	 m_SubtitleTxt.setFont(new Font(f.getName(), f.getStyle(), m_SubtitleTxt.getFont().getSize()));
	 m_SubtitleTxt.setForeground(foreground);
	 m_SubtitleTxt.setBackground(background);
         m_SubtitleTxt.setUnderline(underline);

         m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
         m_SubtitleFontButton.setUnderlineStyle(underline);
         m_SubtitleFontButton.setComponentForeground(foreground);
         m_SubtitleFontButton.setComponentBackground(background);

         m_subtitleFontChange=true;
	 m_subtitleFontAlignmentChange=true;
         m_subtitleFontColorChange=true;
         m_subtitleBackgroundChange=true;
         m_subtitleStrikeThroughChange=true;
         m_subtitleUnderlineChange=true;
     }
    
     /**
      * Same as setTitle, for the footnote section.
      */
     public void setFootnote(Font f, boolean underline, boolean b2, Color foreground, Color background)
     {
         m_FootnoteFont = f;
	 m_FootnoteTxt.setFont(new Font(f.getName(), f.getStyle(), m_FootnoteTxt.getFont().getSize()));
	 m_FootnoteTxt.setForeground(foreground);
	 m_FootnoteTxt.setBackground(background);
         m_FootnoteTxt.setUnderline(underline);

         m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
         m_FootnoteFontButton.setUnderlineStyle(underline);
         m_FootnoteFontButton.setComponentForeground(foreground);
         m_FootnoteFontButton.setComponentBackground(background);

         m_footnoteFontChange=true;
	 m_footnoteFontAlignmentChange=true;
         m_footnoteFontColorChange=true;
         m_footnoteBackgroundChange=true;
         m_footnoteStrikeThroughChange=true;
         m_footnoteUnderlineChange=true;
     }

     /**
      * The font comes from the stored section font. Colours, underline and strike-through come
      * from the preview field, so they include edits not yet applied.
      */
     public Font getTitleFont() {return m_TitleFont;}
     public Color getTitleForeground() {return m_TitleTxt.getForeground();}
     public Color getTitleBackground() {return m_TitleTxt.getBackground();}
     public boolean isTitleUnderline() { return m_TitleTxt.isUnderline(); }
     public boolean isTitleStrikeThrough() { return m_TitleTxt.isStrikeThrough();}
    
     public Font getSubtitleFont() {return m_SubtitleFont;}
     public Color getSubtitleForeground() {return m_SubtitleTxt.getForeground();}
     public Color getSubtitleBackground() {return m_SubtitleTxt.getBackground();}
     public boolean isSubtitleUnderline() { return m_SubtitleTxt.isUnderline(); }
     public boolean isSubtitleStrikeThrough() { return m_SubtitleTxt.isStrikeThrough();}
 
     public Font getFootnoteFont() {return m_FootnoteFont;}
     public Color getFootnoteForeground() {return m_FootnoteTxt.getForeground();}
     public Color getFootnoteBackground() {return m_FootnoteTxt.getBackground();}
     public boolean isFootnoteUnderline() { return m_FootnoteTxt.isUnderline(); }
     public boolean isFootnoteStrikeThrough() { return m_FootnoteTxt.isStrikeThrough();}

     /**
      * Gives all three font buttons the same palette, which is why getColorPalette reads it from
      * the title button alone.
      */
     public void setColorPalette(Color[][] colors) 
     {
        m_TitleFontButton.setColorPalette(colors);
        m_SubtitleFontButton.setColorPalette(colors);
        m_FootnoteFontButton.setColorPalette(colors);
     }

     public Color[][] getColorPalette() {return m_TitleFontButton.getColorPalette();}
  
    public void cleanUp()
    {
    }
    
    /**
     * Called once from the constructor, before constructPanel adds the fields to the layout. A
     * missing dataview object leaves its visibility flag false, but the matching init method still
     * reads that object.
     */
    private void init()
    {
    	title =(Title) m_dataview.getDataviewTitle();
	subtitle =(Subtitle) m_dataview.getDataviewSubtitle();
	footnote =(Footnote) m_dataview.getDataviewFootnote();
        if (title!=null) m_showTitle = title.isVisible();
        if (subtitle!=null) m_showSubtitle = subtitle.isVisible();
        if (footnote!=null) m_showFootnote = footnote.isVisible();
        // The token substitution must be read before the init methods, which convert each
        // section's stored text with it.
        m_token = m_dataview.getTokenSubstitution();
	initTitle();
	initSubtitle();
	initFootnote();
    }

    /**
     * Reloads every control from the current dataview. Checkbox setSelected calls here reach
     * itemStateChanged, and fire visibility events, whenever the state actually changes.
     */
    private void initFromDataview()
    {
	title =(Title) m_dataview.getDataviewTitle();
	subtitle =(Subtitle) m_dataview.getDataviewSubtitle();
	footnote =(Footnote) m_dataview.getDataviewFootnote();
        m_showTitle = title.isVisible();
        m_showSubtitle = subtitle.isVisible();
        m_showFootnote = footnote.isVisible();
        m_token = m_dataview.getTokenSubstitution();

        // change title font
        m_TitleFont = title.getFont();
        // change subtitle font
        m_SubtitleFont = subtitle.getFont();
	// change footnote font
        m_FootnoteFont = footnote.getFont();

        // remove listeners while the insert models are reset
        ((AbstractButton) m_InsertTitle).removeActionListener(this);
	((AbstractButton) m_InsertSubtitle).removeActionListener(this);
	((AbstractButton) m_InsertFootnote).removeActionListener(this);

	//title area        
        m_InsertTitle.setModel(new DefaultComboBoxModel(m_token.getListItems()));	
        m_shTitleCBox.setSelected(m_showTitle);
	// m_oldTitle is set to the loaded text before the field shows it, so caretUpdate does not
	// treat the loaded text as a user edit and force the title visible.
	m_oldTitle = m_token.getTokenString(title.getUnParseText());
	m_TitleTxt.setText(m_oldTitle);
	// Only the font's name and style reach the field; its size stays the field's own.
	m_TitleTxt.setFont(new Font(m_TitleFont.getName(), m_TitleFont.getStyle(), m_TitleTxt.getFont().getSize()));
    	m_TitleTxt.setHAlignment(title.getHorizontalAlignment());
	m_TitleTxt.setForeground(title.getForeground());
	m_TitleTxt.setBackground(title.getBackground());
    	m_TitleTxt.setUnderline(title.isUnderline());
        // Moves the caret to the end so a token inserted later lands after the loaded text; for
        // example, loaded "Sales" leaves the caret at 5.
        if ( m_TitleTxt.getText() != null )
    	    m_TitleTxt.setCaretPosition( m_TitleTxt.getText().length() );

        m_TitleFontButton.setComponentFont(m_TitleFont);
        m_TitleFontButton.setUnderlineStyle(title.isUnderline());
        m_TitleFontButton.setPaneHorizontalAlignment(title.getHorizontalAlignment());
        m_TitleFontButton.setComponentForeground(title.getForeground());
        m_TitleFontButton.setComponentBackground(title.getBackground());

        // Discards pending title formatting flags, since the controls now match the new dataview.
        m_titleFontChange=false;
	m_titleFontAlignmentChange=false;
        m_titleFontColorChange=false;
        m_titleBackgroundChange=false;
        m_titleStrikeThroughChange=false;
        m_titleUnderlineChange=false;

        //subtitle area
        m_InsertSubtitle.setModel(new DefaultComboBoxModel(m_token.getListItems()));		
        m_shSubtitleCBox.setSelected(m_showSubtitle);
	// Same reason as for m_oldTitle: the loaded text must not count as an edit.
	m_oldSubtitle = m_token.getTokenString(subtitle.getUnParseText());
	m_SubtitleTxt.setText(m_oldSubtitle);
	m_SubtitleTxt.setFont(new Font(m_SubtitleFont.getName(), m_SubtitleFont.getStyle(), m_SubtitleTxt.getFont().getSize()));
    	m_SubtitleTxt.setHAlignment(subtitle.getHorizontalAlignment());
	m_SubtitleTxt.setForeground(subtitle.getForeground());
	m_SubtitleTxt.setBackground(subtitle.getBackground());
    	m_SubtitleTxt.setUnderline(subtitle.isUnderline());
        if ( m_SubtitleTxt.getText() != null )
    	    m_SubtitleTxt.setCaretPosition( m_SubtitleTxt.getText().length() );

        m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
        m_SubtitleFontButton.setUnderlineStyle(subtitle.isUnderline());
        // Reads the field's raw alignment back, so a LEADING value reaches the font button
        // unresolved.
        m_SubtitleFontButton.setPaneHorizontalAlignment(m_SubtitleTxt.getHAlignment());
        m_SubtitleFontButton.setComponentForeground(subtitle.getForeground());
        m_SubtitleFontButton.setComponentBackground(subtitle.getBackground());

        // Discards pending subtitle formatting flags, since the controls now match the new
        // dataview.
        m_subtitleFontChange=false;
        m_subtitleFontAlignmentChange=false;
        m_subtitleFontColorChange=false;
        m_subtitleBackgroundChange=false;
        m_subtitleStrikeThroughChange=false;
        m_subtitleUnderlineChange=false;

        //footnote area
        m_InsertFootnote.setModel(new DefaultComboBoxModel(m_token.getListItems()));            
        m_shFootnoteCBox.setSelected(m_showFootnote);
	m_oldFootnote = m_token.getTokenString(footnote.getUnParseText());
	m_FootnoteTxt.setText(m_oldFootnote);
	m_FootnoteTxt.setFont(new Font(m_FootnoteFont.getName(), m_FootnoteFont.getStyle(), m_FootnoteTxt.getFont().getSize()));
    	m_FootnoteTxt.setHAlignment(footnote.getHorizontalAlignment());
	m_FootnoteTxt.setForeground(footnote.getForeground());
	m_FootnoteTxt.setBackground(footnote.getBackground());
    	m_FootnoteTxt.setUnderline(footnote.isUnderline());
        if ( m_FootnoteTxt.getText() != null )
    	    m_FootnoteTxt.setCaretPosition( m_FootnoteTxt.getText().length() );

        m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
        m_FootnoteFontButton.setUnderlineStyle(footnote.isUnderline());
        m_FootnoteFontButton.setPaneHorizontalAlignment(m_FootnoteTxt.getHAlignment());
        m_FootnoteFontButton.setComponentForeground(footnote.getForeground());
        m_FootnoteFontButton.setComponentBackground(footnote.getBackground());

        // Discards pending footnote formatting flags, since the controls now match the new
        // dataview.
        m_footnoteFontChange=false;
	m_footnoteFontAlignmentChange=false;
        m_footnoteFontColorChange=false;
        m_footnoteBackgroundChange=false;
        m_footnoteStrikeThroughChange=false;
        m_footnoteUnderlineChange=false;

	((AbstractButton) m_InsertTitle).addActionListener(this);
	((AbstractButton) m_InsertSubtitle).addActionListener(this);
	((AbstractButton) m_InsertFootnote).addActionListener(this);

    }

    /**
     * Builds the three section rows, places the preview fields under them, gives the three font
     * buttons one common size, and attaches the item, action and property listeners last.
     */
    private void constructPanel()
    {
        int fontStyleButtonMask = 7;
        int alignmentStyleButtonMask = 30;

	// view type 2 is a table, 0 a crosstab, anything else a graph
	String paneText = null;
	if (m_dataview.getViewType() == Dataview.VIEW_TYPE_TABLE)
	    paneText = rBundle.getString("table titles text");
	else if (m_dataview.getViewType() == Dataview.VIEW_TYPE_CROSSTAB)
	    paneText = rBundle.getString("crosstab titles text");
	else
	    paneText = rBundle.getString("graph titles text");

	// The heading chosen by view type goes to the superclass through setTitleText.
	setTitleText(paneText);

        // Rows and fields stack vertically; each row's fixed size keeps BoxLayout from stretching
        // it.
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
	m_mainPanel.setBorder(BorderFactory.createEmptyBorder(5,10,4,0));

	// Title Comp.
	JPanel titlRow = new JPanel();
	// Each row holds the checkbox on the left and a right-aligned flow panel with a 14-pixel gap,
	// the insert button, a smaller gap and the font button.
	titlRow.setLayout(new BoxLayout(titlRow, BoxLayout.X_AXIS));

        String label = rBundle.getString("Show Title");
        m_shTitleCBox = new JCheckBox(StringUtils.stripMnemonic(label));
	// Resource labels carry a mnemonic marker: the checkbox shows the stripped text and uses the
	// marked key as its mnemonic.
	m_shTitleCBox.setMnemonic(StringUtils.getMnemonicKeyCode(label));
	m_shTitleCBox.setSelected(m_showTitle);
	titlRow.add(m_shTitleCBox);

	Container cpane = new JPanel();
	cpane.setLayout(new BoxLayout(cpane, BoxLayout.X_AXIS));

        m_InsertTitle = new InsertButton(m_token.getListItems());
        m_InsertTitle.setLocale(m_locale);
        m_InsertTitle.setType(0);

	label = rBundle.getString("Title Font");
        m_TitleFontButton = new FontButton(StringUtils.stripMnemonic(label));
	m_TitleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));

	label = rBundle.getString("Title Font For FontButton"); 
        m_TitleFontButton.setDialogTitle(label);
        // The font dialog pane takes the dataview's locale, while the insert button takes
        // m_locale, which setLocale keeps current.
        m_TitleFontButton.setPaneLocale(m_dataview.getLocale());
        m_TitleFontButton.setComponentFont(m_TitleFont);
        m_TitleFontButton.setUnderlineStyle(title.isUnderline());
        // Underline is set here because initTitle sets font, alignment and colours on the field
        // but not underline.
        m_TitleTxt.setUnderline(title.isUnderline());
        // The font button starts from the field's raw alignment value, so LEADING stays LEADING
        // instead of becoming its resolved LEFT or RIGHT.
        int align = m_TitleTxt.getHAlignment();
        m_TitleFontButton.setPaneHorizontalAlignment(align);
        m_TitleFontButton.setStyleButtonMask(fontStyleButtonMask);
        m_TitleFontButton.setAlignmentButtonMask(alignmentStyleButtonMask);
    	m_TitleFontButton.setColorComponentMask(3);
        m_TitleFontButton.setComponentForeground(title.getForeground());
        m_TitleFontButton.setComponentBackground(title.getBackground());

	// space between components
	cpane.add(Box.createRigidArea(new Dimension(14,0)));
	cpane.add(m_InsertTitle);
	cpane.add(Box.createRigidArea(new Dimension(6,0)));
	cpane.add(m_TitleFontButton);

	JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    	temp.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    	temp.add(cpane);

	titlRow.add(temp);
	// Rows are as wide as the screen and 35 pixels high. Equal minimum and maximum sizes fix the
	// height in the vertical BoxLayout.
	titlRow.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
	titlRow.setMinimumSize(titlRow.getPreferredSize());
	titlRow.setMaximumSize(titlRow.getPreferredSize());

	// Subtitle Comp.
	JPanel subRow = new JPanel();
	subRow.setLayout(new BoxLayout(subRow, BoxLayout.X_AXIS));
		
	label = rBundle.getString("Show Subtitle");
        m_shSubtitleCBox = new JCheckBox(StringUtils.stripMnemonic(label));
	m_shSubtitleCBox.setMnemonic(StringUtils.getMnemonicKeyCode(label));
	m_shSubtitleCBox.setSelected(m_showSubtitle);
	subRow.add(m_shSubtitleCBox);

	cpane = new JPanel();
	cpane.setLayout(new BoxLayout(cpane, BoxLayout.X_AXIS));

        m_InsertSubtitle = new InsertButton(m_token.getListItems());
        m_InsertSubtitle.setLocale(m_locale);
        m_InsertSubtitle.setType(1);

	label = rBundle.getString("Subtitle Font");  
        m_SubtitleFontButton = new FontButton(StringUtils.stripMnemonic(label));
	m_SubtitleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));

	label = rBundle.getString("Subtitle Font For FontButton"); 
        m_SubtitleFontButton.setDialogTitle(label);
	m_SubtitleFontButton.setPaneLocale(m_dataview.getLocale());
        m_SubtitleFontButton.setMargin(new Insets(0, 2, 0, 2));
        m_SubtitleFontButton.setComponentFont(m_SubtitleFont);
        m_SubtitleFontButton.setUnderlineStyle(subtitle.isUnderline());
        m_SubtitleTxt.setUnderline(subtitle.isUnderline());
        align = m_SubtitleTxt.getHAlignment();
        m_SubtitleFontButton.setPaneHorizontalAlignment(align);
        m_SubtitleFontButton.setStyleButtonMask(fontStyleButtonMask);
        m_SubtitleFontButton.setAlignmentButtonMask(alignmentStyleButtonMask);
    	m_SubtitleFontButton.setColorComponentMask(3);
	m_SubtitleFontButton.setComponentForeground(subtitle.getForeground());
	m_SubtitleFontButton.setComponentBackground(subtitle.getBackground());

	// space between components
	cpane.add(Box.createRigidArea(new Dimension(14,0)));
	cpane.add(m_InsertSubtitle);
	cpane.add(Box.createRigidArea(new Dimension(6,0)));
	cpane.add(m_SubtitleFontButton);

	temp = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    	temp.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    	temp.add(cpane);

	subRow.add(temp);
	subRow.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
	subRow.setMinimumSize(subRow.getPreferredSize());
	subRow.setMaximumSize(subRow.getPreferredSize());

	// Footnote Comp.
	JPanel footRow = new JPanel();
	footRow.setLayout(new BoxLayout(footRow, BoxLayout.X_AXIS));
		
	label = rBundle.getString("Show Footnote");
        m_shFootnoteCBox = new JCheckBox(StringUtils.stripMnemonic(label));
	m_shFootnoteCBox.setMnemonic(StringUtils.getMnemonicKeyCode(label));
	m_shFootnoteCBox.setSelected(m_showFootnote);
	footRow.add(m_shFootnoteCBox);

	cpane = new JPanel();
	cpane.setLayout(new BoxLayout(cpane, BoxLayout.X_AXIS));

        m_InsertFootnote = new InsertButton(m_token.getListItems());
        m_InsertFootnote.setLocale(m_locale);
        m_InsertFootnote.setType(2);

	label = rBundle.getString("Footnote Font");  
        m_FootnoteFontButton = new FontButton(StringUtils.stripMnemonic(label));
	m_FootnoteFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(label));

	label = rBundle.getString("Footnote Font For FontButton"); 
        m_FootnoteFontButton.setDialogTitle(label);
	m_FootnoteFontButton.setPaneLocale(m_dataview.getLocale());
        m_FootnoteFontButton.setMargin(new Insets(0, 2, 0, 2));
        m_FootnoteFontButton.setComponentFont(m_FootnoteFont);
        m_FootnoteFontButton.setUnderlineStyle(footnote.isUnderline());
        m_FootnoteTxt.setUnderline(footnote.isUnderline());
        align = m_FootnoteTxt.getHAlignment();
        m_FootnoteFontButton.setPaneHorizontalAlignment(align);
        m_FootnoteFontButton.setStyleButtonMask(fontStyleButtonMask);
        m_FootnoteFontButton.setAlignmentButtonMask(alignmentStyleButtonMask);
    	m_FootnoteFontButton.setColorComponentMask(3);
	m_FootnoteFontButton.setComponentForeground(footnote.getForeground());
	m_FootnoteFontButton.setComponentBackground(footnote.getBackground());

	// space between components
	cpane.add(Box.createRigidArea(new Dimension(14,0)));
	cpane.add(m_InsertFootnote);
	cpane.add(Box.createRigidArea(new Dimension(5,0)));
	cpane.add(m_FootnoteFontButton);

	temp = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    	temp.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    	temp.add(cpane);

	footRow.add(temp);
	footRow.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 35));
	footRow.setMinimumSize(footRow.getPreferredSize());
	footRow.setMaximumSize(footRow.getPreferredSize());

	int titleWidth;
	int subtitleWidth;
        int footnoteWidth;
        int max;

	// size all font buttons to the widest label
	titleWidth = getToolkit().getFontMetrics(m_TitleFontButton.getFont()).stringWidth(m_TitleFontButton.getText());
	subtitleWidth = getToolkit().getFontMetrics(m_SubtitleFontButton.getFont()).stringWidth(m_SubtitleFontButton.getText());
        footnoteWidth = getToolkit().getFontMetrics(m_FootnoteFontButton.getFont()).stringWidth(m_FootnoteFontButton.getText());
        max = titleWidth;
        if(subtitleWidth > titleWidth)
            max = subtitleWidth;
        if(footnoteWidth > max)
            max = footnoteWidth;

	// The title button gets the widest label plus 22 pixels at its own preferred height; the other
	// two copy its size, so all three line up.
	m_TitleFontButton.setPreferredSize(new Dimension(max+22, m_TitleFontButton.getPreferredSize().height));
	m_TitleFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
	m_TitleFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());

	m_SubtitleFontButton.setPreferredSize(m_TitleFontButton.getPreferredSize());
	m_SubtitleFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
	m_SubtitleFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());

	m_FootnoteFontButton.setPreferredSize(m_TitleFontButton.getPreferredSize());
	m_FootnoteFontButton.setMinimumSize(m_TitleFontButton.getPreferredSize());
	m_FootnoteFontButton.setMaximumSize(m_TitleFontButton.getPreferredSize());

	// The vertical order is title row, title field, a 20-pixel gap, subtitle row, subtitle field,
	// a 25-pixel gap, footnote row, footnote field.
	m_mainPanel.add(titlRow);
	m_mainPanel.add(m_TitleTxt);
	m_mainPanel.add(Box.createRigidArea(new Dimension(0,20)));
	m_mainPanel.add(subRow);
	m_mainPanel.add(m_SubtitleTxt);
	m_mainPanel.add(Box.createRigidArea(new Dimension(0,25)));
	m_mainPanel.add(footRow);
	m_mainPanel.add(m_FootnoteTxt);

	// Attached only after every component exists and its initial state is set, so building the
	// panel triggers none of the handlers.
	m_shTitleCBox.addItemListener(this);
	m_shSubtitleCBox.addItemListener(this);
	m_shFootnoteCBox.addItemListener(this);
	((AbstractButton) m_InsertTitle).addActionListener(this);
	((AbstractButton) m_InsertSubtitle).addActionListener(this);
	((AbstractButton) m_InsertFootnote).addActionListener(this);
	m_TitleFontButton.addPropertyChangeListener(this);
	m_SubtitleFontButton.addPropertyChangeListener(this);
	m_FootnoteFontButton.addPropertyChangeListener(this);
    }

    /**
     * A null locale loads the bundle for the default locale.
     */
    private void updateResourceBundle(Locale l) {
	if (null != l) 
        rBundle = ResourceBundle.getBundle(
         "oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
        
	else
	rBundle = ResourceBundle.getBundle(
          "oracle.dss.dataView.gui.resource.DataviewGUIBundle"); 
    }
    
    // Title comp.
    public void initTitle()
    {
        // Builds the title field with text in display form. m_oldTitle holds that same text, so
        // caretUpdate ignores it until the user edits it.
        m_oldTitle = m_token.getTokenString(title.getUnParseText());
        m_TitleTxt = new MyViewTextField(this, m_oldTitle);
	m_TitleTxt.getAccessibleContext().setAccessibleName( rBundle.getString("Title TextField") );
    	// As wide as the screen and 25 pixels high, with matching minimum and maximum so the
    	// vertical layout keeps that height.
    	m_TitleTxt.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 25));
	m_TitleTxt.setMinimumSize(new Dimension(getToolkit().getScreenSize().width, 25));
    	m_TitleTxt.setMaximumSize(m_TitleTxt.getPreferredSize());

        m_TitleFont = title.getFont();
	// Only the font's name and style reach the field. For example, a 24-point bold Serif title is
	// previewed as bold Serif at the field's own size.
	m_TitleTxt.setFont(new Font(m_TitleFont.getName(), m_TitleFont.getStyle(), m_TitleTxt.getFont().getSize()));
    	m_TitleTxt.setHAlignment(title.getHorizontalAlignment());
	m_TitleTxt.setForeground(title.getForeground());
	m_TitleTxt.setBackground(title.getBackground());
	// Lets caretUpdate turn the title on as soon as the user types new text.
	m_TitleTxt.addCaretListener(this);

        // A freshly built field matches the dataview, so no title formatting is pending.
        m_titleFontChange=false;
	m_titleFontAlignmentChange=false;
        m_titleFontColorChange=false;
        m_titleBackgroundChange=false;
        m_titleStrikeThroughChange=false;
        m_titleUnderlineChange=false;
    }

    // Subtitle comp.
    public void initSubtitle()
    {
        // Same construction as initTitle, for the subtitle field.
        m_oldSubtitle = m_token.getTokenString(subtitle.getUnParseText());
        m_SubtitleTxt = new MyViewTextField(this, m_oldSubtitle);
	m_SubtitleTxt.getAccessibleContext().setAccessibleName( rBundle.getString("Subtitle TextField") );
    	m_SubtitleTxt.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 25));
	m_SubtitleTxt.setMinimumSize(m_SubtitleTxt.getPreferredSize());
    	m_SubtitleTxt.setMaximumSize(m_SubtitleTxt.getPreferredSize());

        m_SubtitleFont = subtitle.getFont();
	m_SubtitleTxt.setFont(new Font(m_SubtitleFont.getName(), m_SubtitleFont.getStyle(), m_SubtitleTxt.getFont().getSize()));
    	m_SubtitleTxt.setHAlignment(subtitle.getHorizontalAlignment());
	m_SubtitleTxt.setForeground(subtitle.getForeground());
	m_SubtitleTxt.setBackground(subtitle.getBackground());
	m_SubtitleTxt.addCaretListener(this);

        m_subtitleFontChange=false;
	m_subtitleFontAlignmentChange=false;
        m_subtitleFontColorChange=false;
        m_subtitleBackgroundChange=false;
        m_subtitleStrikeThroughChange=false;
        m_subtitleUnderlineChange=false;
    }

    // Footnote comp.
    public void initFootnote()
    {
        // Same construction as initTitle, for the footnote field.
        m_oldFootnote = m_token.getTokenString(footnote.getUnParseText());
        m_FootnoteTxt = new MyViewTextField(this, m_oldFootnote);
	m_FootnoteTxt.getAccessibleContext().setAccessibleName( rBundle.getString("Footnote TextField") );
    	m_FootnoteTxt.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 25));
	m_FootnoteTxt.setMinimumSize(m_FootnoteTxt.getPreferredSize());
    	m_FootnoteTxt.setMaximumSize(m_FootnoteTxt.getPreferredSize());
	
        m_FootnoteFont = footnote.getFont();
	m_FootnoteTxt.setFont(new Font(m_FootnoteFont.getName(), m_FootnoteFont.getStyle(), m_FootnoteTxt.getFont().getSize()));
    	m_FootnoteTxt.setHAlignment(footnote.getHorizontalAlignment());
	m_FootnoteTxt.setForeground(footnote.getForeground());
	m_FootnoteTxt.setBackground(footnote.getBackground());
	m_FootnoteTxt.addCaretListener(this);

        m_footnoteFontChange=false;
	m_footnoteFontAlignmentChange=false;
        m_footnoteFontColorChange=false;
        m_footnoteBackgroundChange=false;
        m_footnoteStrikeThroughChange=false;
        m_footnoteUnderlineChange=false;

    }

    //caretListener
    public void caretUpdate(CaretEvent event) {
        // Runs on every caret move, so the text comparison filters out moves that did not change
        // the text. Non-empty new text makes a hidden section visible.
        if ( event.getSource() == m_TitleTxt )
        {
            String title = m_TitleTxt.getText();
            // Empty text never triggers anything and leaves m_oldTitle at the last non-empty text.
            // For example, with the title hidden, typing "Q" into a field whose last text was ""
            // shows the title.
            if ( title.length() > 0 && !title.equals(m_oldTitle) )
            {
                m_oldTitle = title;
                if ( !m_showTitle )
                {
                    m_showTitle = true;
                    // Ticking the checkbox also runs itemStateChanged, which fires
                    // PROPERTY_TITLE_VISIBLE.
                    m_shTitleCBox.setSelected( m_showTitle );
                    firePropertyChange(PROPERTY_TITLE_TEXT, m_oldTitle, title);
                }  
            }
        }
        else if ( event.getSource() == m_SubtitleTxt )
        {            
            String sub = m_SubtitleTxt.getText();
            if ( sub.length() > 0 && !sub.equals(m_oldSubtitle) )
            {
                // Same steps as for the title, applied to the subtitle field.
                m_oldSubtitle = sub;
                if ( !m_showSubtitle )
                {
                    m_showSubtitle = true;
                    m_shSubtitleCBox.setSelected(m_showSubtitle);
                    firePropertyChange(PROPERTY_SUBTITLE_TEXT, m_oldSubtitle, sub);
                }               
            }
        }
        else if ( event.getSource() == m_FootnoteTxt )
        {
            String foot = m_FootnoteTxt.getText();
            if ( foot.length() > 0 && !foot.equals(m_oldFootnote) )
            {
                // Same steps as for the title, applied to the footnote field.
                m_oldFootnote = foot;
                if ( !m_showFootnote )
                {
                    m_showFootnote = true;
                    m_shFootnoteCBox.setSelected(m_showFootnote);
                    firePropertyChange(PROPERTY_FOOTNOTE_TEXT, m_oldFootnote, foot);
                } 
            }
        }
    }

    //setting the locale after the component is constructed.
    public void setLocale(Locale l) {
    	// Besides the component locale, this reloads the resource bundle and passes the locale to
    	// the insert buttons, font dialog panes and field accessible names.
    	super.setLocale(l);

        // The flag is false only while the superclass constructor is running; see the constructor.
        if (!m_bSuperCalled)
            return;
        m_locale = l;   
        updateResourceBundle( l );

	//Set locale for all components.     
	if (m_InsertTitle != null)
    	    m_InsertTitle.setLocale(m_locale);
	if (m_InsertSubtitle != null)
    	    m_InsertSubtitle.setLocale(m_locale);
	if (m_InsertFootnote != null)
    	    m_InsertFootnote.setLocale(m_locale);

        // The null checks matter because the constructor calls this method before init and
        // constructPanel have created any component.
        if ( m_TitleFontButton != null )
            m_TitleFontButton.setPaneLocale(l);
        if ( m_SubtitleFontButton != null )
            m_SubtitleFontButton.setPaneLocale(l);
        if ( m_FootnoteFontButton != null )
            m_FootnoteFontButton.setPaneLocale(l);

	if (m_TitleTxt != null)
    	    m_TitleTxt.getAccessibleContext().setAccessibleName( rBundle.getString("Title TextField") );
        if (m_SubtitleTxt != null)
    	    m_SubtitleTxt.getAccessibleContext().setAccessibleName( rBundle.getString("Subtitle TextField") );
        if (m_FootnoteTxt != null)
    	    m_FootnoteTxt.getAccessibleContext().setAccessibleName( rBundle.getString("Footnote TextField") );

    }
    
    //PropertyChangeListener
    public void propertyChange(PropertyChangeEvent evt) {
        // 0: title, 1: subtitle, 2: footnote
        int currObj = 0;    
        
        // The source selects the section: its preview field and a working copy of its stored font.
        // currObj records the section for the flag updates below.
        if ( evt.getSource() == m_TitleFontButton )
        {
            m_TextArea = m_TitleTxt;
            m_Font = m_TitleFont;
            currObj = 0;
        } 
        else if ( evt.getSource() == m_SubtitleFontButton )
        {
            m_TextArea = m_SubtitleTxt;
            m_Font = m_SubtitleFont;
            currObj = 1;
        } 
        else if ( evt.getSource() == m_FootnoteFontButton )
        {
            m_TextArea = m_FootnoteTxt;
            m_Font = m_FootnoteFont;
            currObj = 2;
        } 

        // Attribute events (alignment, colours, name, style, size) only record values and pending
        // flags. The dialog-closed event commits or discards them, so attribute events must arrive
        // before that event from the same button.
        String propName = evt.getPropertyName();
        
        if (propName=="fontDialogCancelled")
        {
            // A new value of false means the dialog was accepted, so every pending attribute is
            // applied to the working font and preview and announced to outside listeners.
            if (!((Boolean) evt.getNewValue()).booleanValue())
            {
                if (m_bFontNameChange)
                {
                    // Takes the new name into the working font. The preview gets the new name with
                    // its own size.
                    firePropertyChange("fontName", m_oldFontName, m_newFontName);
                    m_Font = new Font(m_newFontName, m_Font.getStyle(), m_Font.getSize());
                    m_TextArea.setFont(new Font(m_newFontName, m_Font.getStyle(), m_TextArea.getFont().getSize()));
                    m_bFontNameChange = false;
                    
                    if ( currObj == 0 )
                        m_titleFontChange=true;
                    else if ( currObj == 1 )
                        m_subtitleFontChange=true;
                    else
                        m_footnoteFontChange=true;                            
                }
                if (m_bFontStyleChange)
                {
                    // Fired with the raw style bits, before the conversion below.
                    firePropertyChange("fontStyle", m_oldFontStyle, m_newFontStyle);
                    
                    // style bits: 1 bold, 2 italic, 4 underline, 8 strikethrough
                    boolean b = m_TextArea.isStrikeThrough();
                    // Strike-through and underline are drawn by the field rather than carried in
                    // the font. The section flag is set only when the field's state really
                    // changes.
                    if ( (m_newFontStyle & 8) != 0 )
                        m_TextArea.setStrikeThrough(true);
                    else
                        m_TextArea.setStrikeThrough(false);
                    if ( b != m_TextArea.isStrikeThrough() )
                    {    
                        if ( currObj == 0 )
                            m_titleStrikeThroughChange=true;
                        else if ( currObj == 1 )
                            m_subtitleStrikeThroughChange=true;
                        else
                            m_footnoteStrikeThroughChange=true;                            
                    }

                    b = m_TextArea.isUnderline();
                    if ( (m_newFontStyle & 4) != 0 )
                        m_TextArea.setUnderline(true);
                    else
                        m_TextArea.setUnderline(false);
                    if ( b != m_TextArea.isUnderline() )
                    {    
                        if ( currObj == 0 )
                            m_titleUnderlineChange=true;
                        else if ( currObj == 1 )
                            m_subtitleUnderlineChange=true;
                        else
                            m_footnoteUnderlineChange=true;                            
                    }
                    
                    // Only the bold and italic bits go into the AWT font style. For example, a raw
                    // value of 5 turns underline on and becomes ViewStyle.fontStyle(true, false).
                    boolean tmpBold = false;
                    boolean tmpItalic = false;
                    if ( (m_newFontStyle & 1) != 0 )
                        tmpBold = true;
                    if ( (m_newFontStyle & 2) != 0 )
                        tmpItalic = true;
                    
                    // m_newFontStyle is overwritten with the converted style, which the new fonts
                    // below use.
                    m_newFontStyle = ViewStyle.fontStyle(tmpBold, tmpItalic);
                    m_Font = new Font(m_Font.getName(), m_newFontStyle, m_Font.getSize());
                    m_TextArea.setFont(new Font(m_Font.getName(), m_newFontStyle, m_TextArea.getFont().getSize()));
                    m_bFontStyleChange = false;
                    
                    if ( currObj == 0 )
                        m_titleFontChange=true;
                    else if ( currObj == 1 )
                        m_subtitleFontChange=true;
                    else
                        m_footnoteFontChange=true;                                                
                }
                if (m_bFontSizeChange)
                {
                    firePropertyChange("fontSize", m_oldFontSize, m_newFontSize);
                    // The size goes into the working font only; the preview keeps its own size.
                    // For example, 10 to 16 changes m_TitleFont but not the field.
                    m_Font = new Font(m_Font.getName(), m_Font.getStyle(), m_newFontSize);
                    m_TextArea.setFont(new Font(m_Font.getName(), m_Font.getStyle(), m_TextArea.getFont().getSize()));
                    m_bFontSizeChange = false;
                    
                    if ( currObj == 0 )
                        m_titleFontChange=true;
                    else if ( currObj == 1 )
                        m_subtitleFontChange=true;
                    else
                        m_footnoteFontChange=true;
                }
                if (m_bHorizontalAlignmentChange)
                {
                    firePropertyChange("fontHorizontalAlignment", m_oldHAlignment, m_newHAlignment);
                    // The field resolves LEADING and out-of-range values itself but keeps the raw
                    // value for getHAlignment.
                    m_TextArea.setHAlignment(m_newHAlignment);
                    m_bHorizontalAlignmentChange = false;
                    
                    if ( currObj == 0 )
                        m_titleFontAlignmentChange=true;
                    else if ( currObj == 1 )
                        m_subtitleFontAlignmentChange=true;
                    else
                        m_footnoteFontAlignmentChange=true;                            

                }
                if (m_bFontColorChange)
                {
                    firePropertyChange("fontColor", m_oldFontColor, m_newFontColor);
                    m_TextArea.setForeground(m_newFontColor);
                    m_bFontColorChange = false;

                    if ( currObj == 0 )
                        m_titleFontColorChange=true;
                    else if ( currObj == 1 )
                        m_subtitleFontColorChange=true;
                    else
                        m_footnoteFontColorChange=true;                            
                }
                if (m_bFontBackgroundColorChange)
                {
        	    firePropertyChange("background", 
                                       m_oldFontBackgroundColor, m_newFontBackgroundColor);
                    m_TextArea.setBackground(m_newFontBackgroundColor);
                    m_bFontBackgroundColorChange = false;
                    
                    if ( currObj == 0 )
                        m_titleBackgroundChange=true;
                    else if ( currObj == 1 )
                        m_subtitleBackgroundChange=true;
                    else
                        m_footnoteBackgroundChange=true;                            
                    
                }
                // Redraws the preview once after all accepted changes.
                m_TextArea.repaint();
            }
            else
            {
                // A cancelled dialog drops every pending attribute so nothing carries over to the
                // next dialog.
                m_bFontNameChange = false;
                m_bFontStyleChange = false;
                m_bFontSizeChange = false;
                m_bHorizontalAlignmentChange = false;
                m_bFontColorChange = false;
                m_bFontBackgroundColorChange = false;
            }
        }
        
        if (propName=="fontHorizontalAlignment")
        {
            Integer oldVal =  ((Integer) evt.getOldValue());
            Integer newVal =  (Integer) evt.getNewValue();
            
            m_oldHAlignment = oldVal.intValue();
            m_newHAlignment =  newVal.intValue();     
            // Equal old and new values leave the pending flag as it was.
            if ( m_oldHAlignment != m_newHAlignment )      
                m_bHorizontalAlignmentChange = true;
        }
        if (propName=="fontColor")
        {
            m_oldFontColor = (Color) evt.getOldValue();
            m_newFontColor =  (Color) evt.getNewValue();     
            if ( m_oldFontColor != m_newFontColor )      
                m_bFontColorChange = true;
        }
        if (propName=="fontBackgroundColor")
        {
            m_oldFontBackgroundColor = (Color) evt.getOldValue();
            m_newFontBackgroundColor =  (Color) evt.getNewValue();    
            if ( m_oldFontBackgroundColor != m_newFontBackgroundColor )      
                m_bFontBackgroundColorChange = true;
        }
        if (propName=="fontName")
        {
            m_oldFontName = (String) evt.getOldValue();
            m_newFontName =  (String) evt.getNewValue();
            // Compares the two name objects by reference.
            if ( m_oldFontName != m_newFontName )        
            m_bFontNameChange = true;
        }
        if (propName=="fontStyle")
        {
            Integer oldVal = ((Integer) evt.getOldValue());
            Integer newVal =  (Integer) evt.getNewValue();
            
            m_oldFontStyle = oldVal.intValue();
            m_newFontStyle =  newVal.intValue();     
            // The raw style bits are kept until commit, where they are split into strike-through,
            // underline, bold and italic.
            if ( m_oldFontStyle != m_newFontStyle ) {       
                m_bFontStyleChange = true;
            }
        }
        if (propName=="fontSize")
        {
            Integer oldVal = ((Integer) evt.getOldValue());
            Integer newVal =  (Integer) evt.getNewValue();
            
            m_oldFontSize = oldVal.intValue();
            m_newFontSize =  newVal.intValue();
            if ( m_oldFontSize != m_newFontSize )        
                m_bFontSizeChange = true;
        }
        
        // The working font goes back to the section on every event from its button; on events that
        // change nothing it is the same font read above.
        if ( evt.getSource() == m_TitleFontButton )
        {
            m_TitleFont = m_Font;
            // The section flag stays set until apply, so each later event from this button fires
            // the notice again.
            if ( m_titleFontChange )
                firePropertyChange(DEFAULT_FORMAT_CHANGED, 0, 1);
        }
        else if ( evt.getSource() == m_SubtitleFontButton )
        {
            m_SubtitleFont = m_Font;
            if ( m_subtitleFontChange )
                firePropertyChange(DEFAULT_FORMAT_CHANGED, 0, 1);
        } 
        else if ( evt.getSource() == m_FootnoteFontButton )
        {
            m_FootnoteFont = m_Font;
            if ( m_footnoteFontChange )        
                firePropertyChange(DEFAULT_FORMAT_CHANGED, 0, 1);
        } 
    }

    /**
     * Text and visibility are written for every section on each call. Formatting is written only
     * where a flag is set, and each flag is cleared once it is written.
     */
    public boolean apply()
    {
	// Display-form tokens in the field are turned back into keys before being stored.
	String text = m_TitleTxt.getText();
	title.setText(m_token.getKeyString(text));
	title.setVisible(m_showTitle);

        // change title font
        if (m_titleFontChange) {
            // Writes the full stored font, including a size the preview never showed.
            title.setFont(m_TitleFont);
            m_titleFontChange = false;
        }

        if (m_titleUnderlineChange) {
                // Underline, alignment and colours are read from the preview field, which holds
                // the latest accepted values.
                title.setUnderline(m_TitleTxt.isUnderline() );
                m_titleUnderlineChange = false;
        }

	if (m_titleFontAlignmentChange) {
		title.setHorizontalAlignment(m_TitleTxt.getHAlignment());
		m_titleFontAlignmentChange=false;
	}
        //change title color
        if (m_titleFontColorChange) {
            title.setForeground(m_TitleTxt.getForeground());
            m_titleFontColorChange=false;
        }
        if (m_titleBackgroundChange) {
            title.setBackground(m_TitleTxt.getBackground());
            m_titleBackgroundChange=false;
        }

	text = m_SubtitleTxt.getText();
	subtitle.setText(m_token.getKeyString(text));
	subtitle.setVisible(m_showSubtitle);

	// change subtitle font
        if (m_subtitleFontChange) {
            subtitle.setFont(m_SubtitleFont);
            m_subtitleFontChange = false;
        }

        if (m_subtitleUnderlineChange) {
                subtitle.setUnderline(m_SubtitleTxt.isUnderline() );
                m_subtitleUnderlineChange=false;
        }

	if (m_subtitleFontAlignmentChange) {
		subtitle.setHorizontalAlignment(m_SubtitleTxt.getHAlignment());
		m_subtitleFontAlignmentChange=false;
	}

        //change subtitle color
        if (m_subtitleFontColorChange) {
            subtitle.setForeground(m_SubtitleTxt.getForeground());
            m_subtitleFontColorChange=false;
        }
        if (m_subtitleBackgroundChange) {
            subtitle.setBackground(m_SubtitleTxt.getBackground());
            m_subtitleBackgroundChange=false;
        }

	text = m_FootnoteTxt.getText();
	footnote.setText(m_token.getKeyString(text));
	footnote.setVisible(m_showFootnote);

	// change footnote font
        if (m_footnoteFontChange) {
            footnote.setFont(m_FootnoteFont);
            m_footnoteFontChange = false;
        }

        if (m_footnoteUnderlineChange) {
                footnote.setUnderline(m_FootnoteTxt.isUnderline() );
                m_footnoteUnderlineChange=false;
        }

	if (m_footnoteFontAlignmentChange) {
		footnote.setHorizontalAlignment(m_FootnoteTxt.getHAlignment());
		m_footnoteFontAlignmentChange=false;
	}

        //change footnote color
        if (m_footnoteFontColorChange) {
            footnote.setForeground(m_FootnoteTxt.getForeground());
            m_footnoteFontColorChange=false;
        }
        if (m_footnoteBackgroundChange) {
            footnote.setBackground(m_FootnoteTxt.getBackground());
            m_footnoteBackgroundChange=false;
        }
        
        // The result is always true.
        return true;
    }

    // ActionListener
    public void actionPerformed(ActionEvent e)
    {
        // Selects the field and insert button of the section whose insert button fired.
        if (e.getSource() == m_InsertTitle) {
            m_TextArea = m_TitleTxt;
            m_Insert = m_InsertTitle;
        } 
        else if (e.getSource() == m_InsertSubtitle) {
            m_TextArea = m_SubtitleTxt;
            m_Insert = m_InsertSubtitle;
        } 
        else if (e.getSource() == m_InsertFootnote) {
            m_TextArea = m_FootnoteTxt;
            m_Insert = m_InsertFootnote;
        }
        
        // A null selection leaves the text and visibility untouched.
        String item = m_Insert.getSelectedItem();
        if( item != null ) {
            String oldStr = m_TextArea.getText();
            // Splices the token into the text at the caret. For example, "Sales for " with the
            // caret at 10 gets the token appended after the space.
            String tmpStr = oldStr.substring(0, m_TextArea.getCaretPosition()) +
            m_token.getToken(item) +
            oldStr.substring(m_TextArea.getCaretPosition(), oldStr.length());

            // The event name follows the field being edited and carries the text before and after
            // the insertion.
            firePropertyChange(m_TextArea == m_TitleTxt ? PROPERTY_TITLE_TEXT :
                               m_TextArea == m_SubtitleTxt ? PROPERTY_SUBTITLE_TEXT : PROPERTY_FOOTNOTE_TEXT,
                               oldStr, tmpStr);

            // Inserting a token also shows the section; setSelected on an unticked box runs
            // itemStateChanged, which fires the visibility event.
            if (e.getSource() == m_InsertTitle) {
                m_showTitle = true;
                m_shTitleCBox.setSelected(m_showTitle);
            } 
            else if (e.getSource() == m_InsertSubtitle) {
                m_showSubtitle = true;
                m_shSubtitleCBox.setSelected(m_showSubtitle);
            } 
            else if (e.getSource() == m_InsertFootnote) {
                m_showFootnote = true;
                m_shFootnoteCBox.setSelected(m_showFootnote);
            }        
            // The field text changes only after the events above have been fired.
            m_TextArea.setText(tmpStr);
        }
    } 

    // ItemListener
    public void itemStateChanged(ItemEvent e)
    {
	// Fires the visibility event before storing the new state. Each checkbox maps to its own
	// property name and flag, which apply later writes.
	if (e.getSource() == m_shTitleCBox)
	{
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                firePropertyChange(PROPERTY_TITLE_VISIBLE, false, true);
                m_showTitle = true;
            }
            else
            {
                firePropertyChange(PROPERTY_TITLE_VISIBLE, true, false);
                m_showTitle = false;
            }
	}
        if (e.getSource() == m_shSubtitleCBox)
	{
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                firePropertyChange(PROPERTY_SUBTITLE_VISIBLE, false, true);
                m_showSubtitle = true;
            }
            else
            {
                firePropertyChange(PROPERTY_SUBTITLE_VISIBLE, true, false);
                m_showSubtitle = false;
            }
	}
        if (e.getSource() == m_shFootnoteCBox)
	{
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                firePropertyChange(PROPERTY_FOOTNOTE_VISIBLE, false, true);
                m_showFootnote = true;
            }
            else
            {
                firePropertyChange(PROPERTY_FOOTNOTE_VISIBLE, true, false);
                m_showFootnote = false;
            }
	}
    }

    public Dimension getPreferredSize()
    {
	// Size comes from the resource bundle, so it can differ per locale. Integer.parseInt throws if
	// either entry is not a whole number.
	int w = Integer.parseInt(rBundle.getString("TitlePanelWidth"));
	int h = Integer.parseInt(rBundle.getString("TitlePanelHeight"));
	return new Dimension(w, h);
    }

    public Dimension getMinimumSize()
    {
	// Minimum equals preferred, so the panel does not shrink below the bundle size.
	return getPreferredSize();
    }

    //HelpContext interface methods
    public String getHelpContextID()
    {
        
        // Built from the runtime class name and the view type. For example, a table view gives
        // "oracle.dss.dataView.gui.TitlePanel_Table"; with no dataview the Graph suffix is used.
        if (m_dataview != null && (m_dataview.getViewType() == Dataview.VIEW_TYPE_TABLE))
        {
            return (new StringBuffer()).append(getClass().getName()).append("_Table").toString();
        }
        if (m_dataview != null && (m_dataview.getViewType() == Dataview.VIEW_TYPE_CROSSTAB))
        {
            return (new StringBuffer()).append(getClass().getName()).append("_Crosstab").toString();
        }
        else
        {
            return (new StringBuffer()).append(getClass().getName()).append("_Graph").toString();
        }
    }

    public void setHelpContextID(String s)
    {
        m_strHelpContextID = s;
    }

    /**
     * Passes the provider to the three font buttons, which exist from construction on.
     */
    public void setHelpProvider(HelpProvider helpprovider)
    {
        m_helpProvider = helpprovider;
        m_TitleFontButton.setHelpProvider(m_helpProvider);
        m_SubtitleFontButton.setHelpProvider(m_helpProvider);
        m_FootnoteFontButton.setHelpProvider(m_helpProvider);
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    public void setHelpEnabled(boolean flag)
    {
        m_bHelpEnabled = flag;
    }

    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }

    /**
     * Preview field that keeps the alignment value it was given while displaying a resolved one.
     * The outer panel supplies the locale for LEADING.
     */
    static class MyViewTextField extends ViewTextField {
        public MyViewTextField(TitlePanel tp,String s) {
            super(s);
            mytp = tp;
            // Starts at 0, which is SwingConstants.CENTER, until setHAlignment is called.
            m_alignment = 0;
        }
        public void setHAlignment(int alignment) {
            // The raw value is stored before any resolving, so getHAlignment returns what the
            // dataview or font button supplied.
            m_alignment = alignment;
            // 10 follows the reading direction of the panel locale
            if (mytp.m_locale != null && alignment == SwingConstants.LEADING) {
                String lang = mytp.m_locale.getLanguage();
                // "ar", "he" and "iw" are right-to-left language codes, "iw" being the older code
                // Java uses for Hebrew. These locales get RIGHT; every other locale gets LEFT.
                if(lang.equals("ar") || lang.equals("he") || lang.equals("iw") ) {
                    super.setHorizontalAlignment(SwingConstants.RIGHT);
                }
                else {
                    super.setHorizontalAlignment(SwingConstants.LEFT);
                }
            }
            else {
                // Only 2 to 4 pass through; anything else becomes CENTER. For example, TRAILING
                // (11) becomes CENTER, and LEADING with no panel locale also becomes CENTER.
                if ((alignment < 2) || (alignment > 4))
                    alignment = SwingConstants.CENTER;
                super.setHorizontalAlignment(alignment);
            }
        }
        /**
         * Returns the unresolved value, so LEADING reads back as LEADING.
         */
        public int getHAlignment() {
            return m_alignment;
        }
        private int m_alignment;
        /**
         * Read on each setHAlignment call, so the locale in force at that moment decides LEADING.
         */
        private final TitlePanel mytp;
    }    

    /**
     * These initializers run only after the superclass constructor returns, so anything assigned
     * to these fields during that constructor is reset here.
     */
    private ResourceBundle rBundle = null;
    /**
     * Set by setLocale; read by the insert buttons and by MyViewTextField when resolving LEADING.
     */
    private Locale m_locale = null;
    private boolean m_bSuperCalled = false;
}
