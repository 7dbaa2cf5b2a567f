package oracle.bali.ewt.chooser.font;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/***
 * A font pane contains components for choosing the font name, size, style,
 * color, alignment, and other properties. FontPane is not a dialog; you
 * interact with the FontPane by setting font properties with methods such
 * as {@link #setFontColor(Color)}. To get the <code>FontPane</code> values
 * displayed in a modal dialog, call {@link #showDialog(Component,FontPane)}.
 * <p>To give a FontPane the current font associated with a component, 
 * call {@link #setCurrentFont(Font)} with the result of 
 * {@link Component#getFont()}.
 */
public class FontPane extends LWComponent
                      implements Accessible
{
    /**
     * Property change case indicating a font name change.
     * @see #setFontName(String)
     */
    public static final String PROPERTY_FONT_NAME = "fontName";

    /**
     * Property change case indicating a font size change.
     * @see #setFontSize(int)
     */
    public static final String PROPERTY_FONT_SIZE = "fontSize";

    /**
     * Property change case indicating a font style change.
     * @see #setFontStyle(int)
     */
    public static final String PROPERTY_FONT_STYLE = "fontStyle";

    /**
     * Property change case indicating a baseline style change.
     * @see #setFontBaselineStyle(int)
     */
    public static final String PROPERTY_FONT_BASELINE_STYLE=
        "fontBaselineStyle";

    /**
     * Property change case indicating a font width change.
     * @see #setFontWidth(int)
     */
    public static final String PROPERTY_FONT_WIDTH = "fontWidth";

    /**
     * Property change case indicating a font horizontal allignment change.
     * @see #setFontHorizontalAlignment(int)
     */
    public static final String PROPERTY_FONT_HORIZONTAL_ALIGNMENT = 
        "fontHorizontalAlignment";

    /**
     * Property change case indicating a font vertical alignment change.
     * @see #setFontVerticalAlignment(int)
     */
    public static final String PROPERTY_FONT_VERTICAL_ALIGNMENT=
        "fontVerticalAlignment";

    /**
     * Property change case indicating using "actual" font size changed.
     * @see #setActualFontSizeUsed(boolean)
     */
    public static final String PROPERTY_ACTUAL_FONT_SIZE_USED=
        "actualFontSizeUsed";

    /**
     * Property change case indicating a font color change.
     * @see #setFontColor(Color)
     */
    public static final String PROPERTY_FONT_COLOR = "fontColor";

    /**
     * Property change case indicating a font background color change.
     * @see #setFontBackgroundColor(Color)
     */
    public static final String PROPERTY_FONT_BACKGROUND_COLOR =
        "fontBackgroundColor";

    /**
     * Property change case indicating a font border color change.
     * @see #setBorderColor(Color)
     */
    public static final String PROPERTY_BORDER_COLOR = "borderColor";

    /**
     * Property change case indicating color component mask change.
     * @see #setColorComponentMask(int)
     */
    public static final String PROPERTY_COLOR_COMPONENT_MASK =
        "colorComponentMask";

    /**
     * Property change case indicating baseline style button mask change.
     * @see #setStyleButtonMask(int)
     */
    public static final String PROPERTY_STYLE_BUTTON_MASK=
        "styleButtonMask";
    
    /**
     * Property change case indicating horizontal alignment button mask change.
     * @see #setAlignmentButtonMask(int)
     */
    public static final String PROPERTY_ALIGNMENT_BUTTON_MASK =
        "alignmentButtonMask";

    /**
     * Style bold.
     */
    public static final int STYLE_BOLD = 1 << 0;

    /**
     * Style italic
     */
    public static final int STYLE_ITALIC = 1 << 1;

    /**
     * Style underline.
     */
    public static final int STYLE_UNDERLINE = 1 << 2;

    /**
     * Style strikethrough.
     */
    public static final int STYLE_STRIKETHROUGH = 1 << 3;

    /**
     * Vertical alignment regular.
     */
    public static final int BASELINE_STYLE_REGULAR = 1;

    /**
     * Vertical alignment superscript.
     */
    public static final int BASELINE_STYLE_SUPERSCRIPT = 2;

    /**
     * Vertical alignment subscript.
     */
    public static final int BASELINE_STYLE_SUBSCRIPT = 3;

    /**
     * Width normal.
     */
    public static final int WIDTH_NORMAL = 2;

    /**
     * Width condensed.
     */
    public static final int WIDTH_CONDENSED = 0;

    /**
     * Width semi-condensed.
     */
    public static final int WIDTH_SEMI_CONDENSED = 1;

    /**
     * Width extended.
     */
    public static final int WIDTH_EXTENDED = 4;

    /**
     * Width semi-extended.
     */
    public static final int WIDTH_SEMI_EXTENDED = 3;

    /**
     * Horizontal alignment full justification
     */
    public static final int HORIZONTAL_ALIGNMENT_FULL = 100;

    /**
     * Horizontal alignment left.
     * <p>The value of {@link SwingConstants#LEFT}</p>.
     */
    public static final int HORIZONTAL_ALIGNMENT_LEFT = 2;

    /**
     * Horizontal alignment center.
     * <p>The value of {@link SwingConstants#CENTER}</p>.
     */
    public static final int HORIZONTAL_ALIGNMENT_CENTER = 0;

    /**
     * Horizontal alignment right
     * <p>The value of {@link SwingConstants#RIGHT}</p>.
     */
    public static final int HORIZONTAL_ALIGNMENT_RIGHT = 4;

    /**
     * Horizontal alignment start.
     * <p>The value of {@link SwingConstants#LEADING}</p>.
     */
    public static final int HORIZONTAL_ALIGNMENT_START = 10;

    /**
     * Horizontal alignment end
     * <p>The value of {@link SwingConstants#TRAILING}</p>.
     */
    public static final int HORIZONTAL_ALIGNMENT_END = 11;

    /**
     * Vertical alignment top.
     * <p>The value of {@link SwingConstants#TOP}</p>.
     */
    public static final int VERTICAL_ALIGNMENT_TOP = 1;

    /**
     * Vertical alignment center.
     * <p>The value of {@link SwingConstants#CENTER}</p>.
     */
    public static final int VERTICAL_ALIGNMENT_MIDDLE = 0;

    /**
     * Vertical alignment bottom.
     * <P>The value of {@link SwingConstants#BOTTOM}</P>.
     */
    public static final int VERTICAL_ALIGNMENT_BOTTOM = 3;

    /**
     * Style button mask bit for the "bold" button.
     */
    public static final int BUTTON_STYLE_BOLD = 0x1;

    /**
     * Style button mask bit for the "italic" button.
     */
    public static final int BUTTON_STYLE_ITALIC = 0x2;

    /**
     * Style button mask bit for the "underline" button.
     */
    public static final int BUTTON_STYLE_UNDERLINE = 0x4;

    /**
     * Style button mask bit for the "strikethrough" button.
     */
    public static final int BUTTON_STYLE_STRIKETHROUGH = 0x8;

    /**
     * Style button mask bit for the "superscript" button.
     */
    public static final int BUTTON_STYLE_SUPERSCRIPT = 0x10;

    /**
     * Style button mask bit for the "subscript" button.
     */
    public static final int BUTTON_STYLE_SUBSCRIPT = 0x20;

    /**
     * Alignment button mask bit for the "full justify" button.
     */
    public static final int BUTTON_ALIGNMENT_FULL = 0x1;

    /**
     * Alignment button mask bit for the "left align" button.
     */
    public static final int BUTTON_ALIGNMENT_LEFT = 0x2;

    /**
     * Alignment button mask bit for the "center align" button.
     */
    public static final int BUTTON_ALIGNMENT_CENTER = 0x4;

    /**
     * Alignment button mask bit for the "right align" button.
     */
    public static final int BUTTON_ALIGNMENT_RIGHT = 0x8;

    /**
     * Alignment button mask bit for the "start align" button.
     */
    public static final int BUTTON_ALIGNMENT_START = 0x10;

    /**
     * Alignment button mask bit for the "end align" button.
     */
    public static final int BUTTON_ALIGNMENT_END = 0x20;

    /**
     * Alignment button mask bit for the "top align" button.
     */
    public static final int BUTTON_ALIGNMENT_TOP = 0x40;

    /**
     * Alignment button mask bit for the "middle align" button.
     */
    public static final int BUTTON_ALIGNMENT_MIDDLE = 0x80;

    /**
     * Alignment button mask bit for the "bottom align" button.
     */
    public static final int BUTTON_ALIGNMENT_BOTTOM = 0x100;

    /**
     * Color component mask bit for the foreground color component.
     */
    public static final int COLOR_COMPONENT_FOREGROUND = 0x1;

    /**
     * Color component mask bit for the background color component.
     */
    public static final int COLOR_COMPONENT_BACKGROUND = 0x2;

    /**
     * Color component mask bit for the border color component.
     */
    public static final int COLOR_COMPONENT_BORDER = 0x4;

    /**
     * Button's return value for the "OK" button.
     * @see #showDialog(Component,FontPane)
     */
    public static final int BUTTON_OK = 1;

    /**
     * Button's return value for the "Cancel" button.
     * @see #showDialog(Component,FontPane)
     */
    public static final int BUTTON_CANCEL = 2;

    private static final int _MIN_EXAMPLE_HEIGHT = 150;

    static final int _sACCESSIBLE_CHILD_COUNT = 22;

    //
    // constraints used for the left compoennt
    //
    private static final String _LEFT_CONSTRAINT = "left";

    //
    // Resource bundle key strings
    //
    private static final String _RESOURCE = 
        "oracle.bali.ewt.resource.JEWTBundle";
    private static final String _KEY_FONT = "FONTPANE.FONT";
    private static final String _KEY_SIZE = "FONTPANE.SIZE";
    private static final String _KEY_STYLE = "FONTPANE.STYLE";
    private static final String _KEY_WIDTH = "FONTPANE.WIDTH";
    private static final String _KEY_COLOR = "FONTPANE.COLOR";
    private static final String _KEY_ALIGNMENT = "FONTPANE.ALIGNMENT";
    private static final String _KEY_SHOW_ACTUAL = 
        "FONTPANE.SHOW_ACTUAL";
    private static final String _KEY_EXAMPLE = "FONTPANE.EXAMPLE";
    private static final String _KEY_JUSTIFY_FULL = 
        "FONTPANE.JUSTIFY_FULL";
    private static final String _KEY_JUSTIFY_LEFT = 
        "FONTPANE.JUSTIFY_LEFT";
    private static final String _KEY_JUSTIFY_CENTER = 
        "FONTPANE.JUSTIFY_CENTER";
    private static final String _KEY_JUSTIFY_RIGHT = 
        "FONTPANE.JUSTIFY_RIGHT";
    private static final String _KEY_JUSTIFY_TOP =
        "FONTPANE.JUSTIFY_TOP";
    private static final String _KEY_JUSTIFY_MIDDLE =
        "FONTPANE.JUSTIFY_MIDDLE";
    private static final String _KEY_JUSTIFY_BOTTOM =
        "FONTPANE.JUSTIFY_BOTTOM";
    private static final String _KEY_JUSTIFY_START =
        "FONTPANE.JUSTIFY_START";
    private static final String _KEY_JUSTIFY_END =
        "FONTPANE.JUSTIFY_END";
    private static final String _KEY_BOLD = "FONTPANE.BOLD";
    private static final String _KEY_ITALIC = "FONTPANE.ITALIC";
    private static final String _KEY_UNDERLINE = "FONTPANE.UNDERLINE";
    private static final String _KEY_STRIKETHRU = "FONTPANE.STRIKETHRU";
    private static final String _KEY_SUPERSCRIPT = "FONTPANE.SUPERSCRIPT";
    private static final String _KEY_SUBSCRIPT = "FONTPANE.SUBSCRIPT";
    private static final String _KEY_CONDENSED = "FONTPANE.CONDENSED";
    private static final String _KEY_SEMI_CONDENSED = 
        "FONTPANE.SEMI_CONDENSED";
    private static final String _KEY_NORMAL = "FONTPANE.NORMAL";
    private static final String _KEY_SEMI_EXPANDED =
        "FONTPANE.SEMI_EXPANDED";
    private static final String _KEY_EXPANDED = "FONTPANE.EXPANDED";
    private static final String _KEY_TEXT_COLOR = "FONTPANE.TEXT_COLOR";
    private static final String _KEY_BACKGROUND_COLOR = 
        "FONTPANE.BACKGROUND_COLOR";
    private static final String _KEY_BORDER_COLOR = 
        "FONTPANE.BORDER_COLOR";

    //
    // Indices into the icon strip
    //
    private static final int _ICON_BOLD = 0;
    private static final int _ICON_ITALIC = 1;
    private static final int _ICON_UNDERLINE = 2;
    private static final int _ICON_STRIKETHROUGH = 3;
    private static final int _ICON_SUPERSCRIPT = 4;
    private static final int _ICON_SUBSCRIPT = 5;
    private static final int _ICON_COLOR = 6;
    private static final int _ICON_FULL_JUSTIFY = 7;
    private static final int _ICON_LEFT_JUSTIFY = 8;
    private static final int _ICON_CENTER_JUSTIFY = 9;
    private static final int _ICON_RIGHT_JUSTIFY = 10;
    private static final int _ICON_TOP_JUSTIFY = 11;
    private static final int _ICON_MIDDLE_JUSTIFY = 12;
    private static final int _ICON_BOTTOM_JUSTIFY = 13;
    private static final int _ICON_START_JUSTIFY = 14;
    private static final int _ICON_END_JUSTIFY = 15;
    private static final int _ICON_COUNT = 16;

    /**
     * Mask to use in JDK 1.1 environments: only bold and italic.
     */
    private static final int _JDK_1_1_DEFAULT_STYLE_BUTTONS =
      BUTTON_STYLE_BOLD|BUTTON_STYLE_ITALIC;

    /**
     * Mask to use in other environments: all style buttons.
     */
    private static final int _JDK_1_2_DEFAULT_STYLE_BUTTONS =
      BUTTON_STYLE_BOLD|BUTTON_STYLE_ITALIC|
      BUTTON_STYLE_UNDERLINE|BUTTON_STYLE_STRIKETHROUGH|
      BUTTON_STYLE_SUPERSCRIPT|BUTTON_STYLE_SUBSCRIPT;

    //
    // Default mask for all justification buttons but "full", "start"
    // and "end".
    //
    private static final int _DEFAULT_ALIGNMENT_BUTTONS =
      BUTTON_ALIGNMENT_LEFT|BUTTON_ALIGNMENT_RIGHT|
      BUTTON_ALIGNMENT_CENTER|BUTTON_ALIGNMENT_TOP|
      BUTTON_ALIGNMENT_MIDDLE|BUTTON_ALIGNMENT_BOTTOM;

    /**
     * Default mask for both color buttons.
     */
    private static final int _DEFAULT_COLOR_BUTTONS =
      (COLOR_COMPONENT_FOREGROUND | COLOR_COMPONENT_BACKGROUND);

    //
    // Font size array
    //
    private static final Object[] _SIZES =
    {
      IntegerUtils.getInteger(8),
      IntegerUtils.getInteger(9),
      IntegerUtils.getInteger(10),
      IntegerUtils.getInteger(11),
      IntegerUtils.getInteger(12),
      IntegerUtils.getInteger(14),
      IntegerUtils.getInteger(16),
      IntegerUtils.getInteger(18),
      IntegerUtils.getInteger(20),
      IntegerUtils.getInteger(22),
      IntegerUtils.getInteger(24),
      IntegerUtils.getInteger(26),
      IntegerUtils.getInteger(28),
      IntegerUtils.getInteger(36),
      IntegerUtils.getInteger(48),
      IntegerUtils.getInteger(72)
    };

    private static IconStrip _sIconStrip;
    private static IconStrip _sDisabledIconStrip;

    //
    // Insets used in the layout.
    //
    private static final Insets _sBORDER_COLOR_INSETS =
      new Insets(0, 10, 6, 2);
    private static final Insets _sDEFAULT_INSETS =
      new Insets(0, 0, 6, 2);
    private static final Insets _sLABEL_INSETS =
      new Insets(0, 0, 6, 3);
    private static final Insets _sSEPARATOR_INSETS =
      new Insets(0, 6, 6, 3);

    //
    // Instance variables
    //
    private String _laggingFontName;
    private int _laggingFontSize;
    private int _laggingFontStyle;
    private int _laggingFontBaselineStyle;
    private int _laggingFontWidth;
    private int _laggingFontHorizontalAlignment;
    private int _laggingFontVerticalAlignment;
    private Color _laggingFontColor;
    private Color _laggingFontBackgroundColor;
    private Color _laggingBorderColor;
    private JComboBox _fontNames;
    private JComboBox _sizes;
    private JComboBox _widths;
    private JToggleButton _bold;
    private JToggleButton _italic;
    private JToggleButton _underline;
    private JToggleButton _strikeThrough;
    private JToggleButton _superscript;
    private JToggleButton _subscript;
    private JToggleButton _fullJustify;
    private JToggleButton _leftJustify;
    private JToggleButton _centerJustify;
    private JToggleButton _rightJustify;
    private JToggleButton _startJustify;
    private JToggleButton _endJustify;
    private JToggleButton _topJustify;
    private JToggleButton _middleJustify;
    private JToggleButton _bottomJustify;
    private JLabel _styleLabel;
    private JLabel _widthLabel;
    private JLabel _fontLabel;
    private JLabel _sizeLabel;
    private JLabel _exampleLabel;
    private TitledPane _alignmentComponent;
    private TitledPane _colorComponent;
    private ColorChoice _textColor;
    private ColorChoice _backgroundColor;
    private ColorChoice _borderColor;
    private JLabel _textColorLabel;
    private JLabel _backgroundColorLabel;
    private JLabel _borderColorLabel;
    private JCheckBox _showFontSize;
    private JPanel _exampleArea;
    private FontPreviewArea _exampleComponent;
    private JPanel _clientContainer;
    static Class fontPaneClass;

    /**
     * Creates a font pane control.
     */
    public FontPane()
    {
        UIListener listener = new UIListener();

        _exampleComponent = createFontPreviewArea();

        _fontNames = new JComboBox();
        _fontNames.setEditable(false);
        _fontNames.addItemListener(listener);
        _setFontName();
        _fontLabel = new JLabel();
        _fontLabel.setLabelFor(_fontNames);

        _sizes = new FontPaneClosure(_SIZES);

        NumberEditor editor = new NumberEditor();
        _sizes.setEditor(editor);
        _sizes.setEditable(true);
        _sizes.addItemListener(listener);

        _sizeLabel = new JLabel();
        _sizeLabel.setLabelFor(editor);
        _sizes.putClientProperty("labeledBy", _sizeLabel);

        // Create "Styles" Label
        _styleLabel = new JLabel();

        // Create "Bold" Button
        _bold = new JToggleButton();
        _bold.setIcon(_createIcon(_ICON_BOLD));
        _bold.setDisabledIcon(_createDisabledIcon(_ICON_BOLD));
        _bold.addItemListener(listener);

        // Create "Italic" Button
        _italic = new JToggleButton();
        _italic.setIcon(_createIcon(_ICON_ITALIC));
        _italic.setDisabledIcon(_createDisabledIcon(_ICON_ITALIC));
        _italic.addItemListener(listener);

        // Create "Underline" Button
        _underline = new JToggleButton();
        _underline.setIcon(_createIcon(_ICON_UNDERLINE));
        _underline.setDisabledIcon(_createDisabledIcon(_ICON_UNDERLINE));
        _underline.addItemListener(listener);

        // Create "Strikethrough" Button
        _strikeThrough = new JToggleButton();
        _strikeThrough.setIcon(_createIcon(_ICON_STRIKETHROUGH));
        _strikeThrough.setDisabledIcon(
          _createDisabledIcon(_ICON_STRIKETHROUGH));
        _strikeThrough.addItemListener(listener);

        // Create "Superscript" Button
        _superscript = new JToggleButton();
        _superscript.setIcon(_createIcon(_ICON_SUPERSCRIPT));
        _superscript.setDisabledIcon(_createDisabledIcon(_ICON_SUPERSCRIPT));
        _superscript.addItemListener(listener);

        // Create "Subscript" Button
        _subscript = new JToggleButton();
        _subscript.setIcon(_createIcon(_ICON_SUBSCRIPT));
        _subscript.setDisabledIcon(_createDisabledIcon(_ICON_SUBSCRIPT));
        _subscript.addItemListener(listener);

        _widths = new JComboBox();
        _widths.addItemListener(listener);
        _widthLabel = new JLabel();
        _widthLabel.setLabelFor(_widths);

        _colorComponent = new TitledPane();
        _colorComponent.setTitle(new JLabel());
        _textColor = new ColorChoice();
        _textColor.addPropertyChangeListener(listener);
        _textColorLabel = new JLabel();
        _textColorLabel.setLabelFor(_textColor);

        _backgroundColor = new ColorChoice();
        _backgroundColor.addPropertyChangeListener(listener);
        _backgroundColorLabel = new JLabel();
        _backgroundColorLabel.setLabelFor(_backgroundColor);

        _borderColor = new ColorChoice();
        _borderColor.addPropertyChangeListener(listener);
        _borderColorLabel = new JLabel();
        _borderColorLabel.setLabelFor(_borderColor);

        // Create "Alignment" Panel

        _alignmentComponent = new TitledPane();
        _alignmentComponent.setTitle(new JLabel());
        
        // Create "Full Justify" Button
        _fullJustify = new JToggleButton();
        _fullJustify.setIcon(_createIcon(_ICON_FULL_JUSTIFY));
        _fullJustify.setDisabledIcon(_createDisabledIcon(_ICON_FULL_JUSTIFY));
        _fullJustify.addItemListener(listener);

        // Create "Left Justify" Button
        _leftJustify = new JToggleButton();
        _leftJustify.setIcon(_createIcon(_ICON_LEFT_JUSTIFY));
        _leftJustify.setDisabledIcon(_createDisabledIcon(_ICON_LEFT_JUSTIFY));
        _leftJustify.addItemListener(listener);

        // Create "Center Justify" Button
        _centerJustify = new JToggleButton();
        _centerJustify.setIcon(_createIcon(_ICON_CENTER_JUSTIFY));
        _centerJustify.setDisabledIcon(
          _createDisabledIcon(_ICON_CENTER_JUSTIFY));
        _centerJustify.addItemListener(listener);

        // Create "Right Justify" Button
        _rightJustify = new JToggleButton();
        _rightJustify.setIcon(_createIcon(_ICON_RIGHT_JUSTIFY));
        _rightJustify.setDisabledIcon(_createDisabledIcon(_ICON_RIGHT_JUSTIFY));
        _rightJustify.addItemListener(listener);

        // Create "Start Justify" Button
        _startJustify = new JToggleButton();
        _startJustify.setIcon(_createIcon(_ICON_START_JUSTIFY));
        _startJustify.setDisabledIcon(_createDisabledIcon(_ICON_START_JUSTIFY));
        _startJustify.addItemListener(listener);

        // Create "End Justify" Button
        _endJustify = new JToggleButton();
        _endJustify.setIcon(_createIcon(_ICON_END_JUSTIFY));
        _endJustify.setDisabledIcon(_createDisabledIcon(_ICON_END_JUSTIFY));
        _endJustify.addItemListener(listener);

        ButtonGroup horizontalAligns = new ButtonGroup();
        horizontalAligns.add(_fullJustify);
        horizontalAligns.add(_leftJustify);
        horizontalAligns.add(_centerJustify);
        horizontalAligns.add(_rightJustify);
        horizontalAligns.add(_startJustify);
        horizontalAligns.add(_endJustify);
        
        // Set default Alignment
        _leftJustify.setSelected(true);
        _laggingFontHorizontalAlignment = HORIZONTAL_ALIGNMENT_LEFT;

        // Create "Top Justify" Button
        _topJustify = new JToggleButton();
        _topJustify.setIcon(_createIcon(_ICON_TOP_JUSTIFY));
        _topJustify.setDisabledIcon(_createDisabledIcon(_ICON_TOP_JUSTIFY));
        _topJustify.addItemListener(listener);

        // Create "Middle Justify" Button
        _middleJustify = new JToggleButton();
        _middleJustify.setIcon(_createIcon(_ICON_MIDDLE_JUSTIFY));
        _middleJustify.setDisabledIcon(_createDisabledIcon(_ICON_MIDDLE_JUSTIFY));
        _middleJustify.addItemListener(listener);

        // Create "Bottom Justify" Button
        _bottomJustify = new JToggleButton();
        _bottomJustify.setIcon(_createIcon(_ICON_BOTTOM_JUSTIFY));
        _bottomJustify.setDisabledIcon(_createDisabledIcon(_ICON_BOTTOM_JUSTIFY));
        _bottomJustify.addItemListener(listener);

        ButtonGroup verticalAligns = new ButtonGroup();
        verticalAligns.add(_topJustify);
        verticalAligns.add(_middleJustify);
        verticalAligns.add(_bottomJustify);
        
        // Set default Alignment
        _middleJustify.setSelected(true);
        _laggingFontVerticalAlignment = VERTICAL_ALIGNMENT_MIDDLE;

        _exampleLabel = new JLabel();
        _showFontSize = new JCheckBox();
        _showFontSize.setSelected(true);
        _showFontSize.addItemListener(listener);

        Container mainPane = new JPanel();
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        mainPane.setLayout(gridBag);

        c.gridwidth = GridBagConstraints.RELATIVE;
        c.insets = _sLABEL_INSETS;
        c.anchor = GridBagConstraints.WEST;
        gridBag.setConstraints(_fontLabel, c);
        mainPane.add(_fontLabel);

        JPanel fontPanel = new JPanel();
        fontPanel.setLayout(new BorderLayout(10, 0));
        fontPanel.add(BorderLayout.WEST, _fontNames);

        JPanel sizePanel = new JPanel();
        sizePanel.setLayout(new BorderLayout(3,0));
        sizePanel.add(BorderLayout.WEST, _sizeLabel);
        sizePanel.add(BorderLayout.EAST, _sizes);

        fontPanel.add(BorderLayout.EAST, sizePanel);

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = _sDEFAULT_INSETS;
        gridBag.setConstraints(fontPanel, c);
        mainPane.add(fontPanel);

        // bold, italic,underline, strikethru, superscript, subscript
        c.gridwidth = GridBagConstraints.RELATIVE;
        c.insets = _sLABEL_INSETS;
        gridBag.setConstraints(_styleLabel, c);
        mainPane.add(_styleLabel);

        JPanel stylePanel = new JPanel();
        GridBagLayout styleGridBag = new GridBagLayout();
        GridBagConstraints styleC = new GridBagConstraints();
        styleC.insets = _sDEFAULT_INSETS;
        styleC.anchor = GridBagConstraints.WEST;

        stylePanel.setLayout(styleGridBag);
        styleGridBag.setConstraints(_bold, styleC);
        stylePanel.add(_bold);
        styleGridBag.setConstraints(_italic, styleC);
        stylePanel.add(_italic);
        styleGridBag.setConstraints(_underline, styleC);
        stylePanel.add(_underline);
        styleGridBag.setConstraints(_strikeThrough, styleC);
        stylePanel.add(_strikeThrough);
        styleC.insets = _sSEPARATOR_INSETS;
        styleGridBag.setConstraints(_superscript, styleC);
        stylePanel.add(_superscript);

        styleC.insets = _sDEFAULT_INSETS;
        styleC.gridwidth = GridBagConstraints.REMAINDER;
        styleGridBag.setConstraints(_subscript, styleC);
        stylePanel.add(_subscript);

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = _sDEFAULT_INSETS;
        gridBag.setConstraints(stylePanel, c);
        mainPane.add(stylePanel);

        // Width stuff:
        c.gridwidth = GridBagConstraints.RELATIVE;
        c.insets = _sLABEL_INSETS;
        gridBag.setConstraints(_widthLabel, c);
        mainPane.add(_widthLabel);
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = _sDEFAULT_INSETS;
        gridBag.setConstraints(_widths, c);
        mainPane.add(_widths);

        // Color Panel setup:
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridBag.setConstraints(_colorComponent, c);
        mainPane.add(_colorComponent);

        GridBagLayout colorGridBag = new GridBagLayout();
        Container colorPanel = new JPanel(colorGridBag);

        GridBagConstraints colorC = new GridBagConstraints();
        colorC.insets = _sLABEL_INSETS;
        colorC.anchor = GridBagConstraints.WEST;
        colorGridBag.setConstraints(_textColorLabel, colorC);
        colorPanel.add(_textColorLabel);
        colorC.insets = _sDEFAULT_INSETS;
        colorGridBag.setConstraints(_textColor, colorC);
        colorPanel.add(_textColor);

        JPanel borderColorPanel = new JPanel(new BorderLayout(3,3));
        borderColorPanel.add(BorderLayout.WEST, _borderColorLabel);
        borderColorPanel.add(BorderLayout.EAST, _borderColor);

        colorC.insets = _sBORDER_COLOR_INSETS;
        colorC.gridwidth = GridBagConstraints.REMAINDER;
        colorGridBag.setConstraints(borderColorPanel, colorC);
        colorPanel.add(borderColorPanel);

        colorC.insets = _sLABEL_INSETS;
        colorC.gridwidth = 1;
        colorGridBag.setConstraints(_backgroundColorLabel, colorC);
        colorPanel.add(_backgroundColorLabel);
        colorC.gridwidth = GridBagConstraints.REMAINDER;
        colorC.insets = _sDEFAULT_INSETS;
        colorGridBag.setConstraints(_backgroundColor, colorC);
        colorPanel.add(_backgroundColor);

        Container contentHolder = new JPanel(new BorderLayout());
        contentHolder.add(BorderLayout.WEST, colorPanel);
        _colorComponent.setContent(contentHolder);

        // client container
        _clientContainer = new JPanel();
        _clientContainer.setLayout(new BorderLayout());

        //
        // Alignment stuff:
        //
        GridBagLayout alignmentGridBag = new GridBagLayout();
        JPanel alignmentPanel = new JPanel();
        alignmentPanel.setLayout(alignmentGridBag);
        alignmentPanel.setBorder(new EmptyBorder(3, 0, 0, 0));
        GridBagConstraints alignmentC = new GridBagConstraints();
        alignmentC.insets = _sDEFAULT_INSETS;
        alignmentC.anchor = GridBagConstraints.WEST;
        alignmentGridBag.setConstraints(_fullJustify, alignmentC);
        alignmentPanel.add(_fullJustify);
        alignmentGridBag.setConstraints(_leftJustify, alignmentC);
        alignmentPanel.add(_leftJustify);
        alignmentGridBag.setConstraints(_centerJustify, alignmentC);
        alignmentPanel.add(_centerJustify);
        alignmentGridBag.setConstraints(_rightJustify, alignmentC);
        alignmentPanel.add(_rightJustify);
        alignmentC.insets = _sSEPARATOR_INSETS;
        alignmentGridBag.setConstraints(_topJustify, alignmentC);
        alignmentPanel.add(_topJustify);
        alignmentC.insets = _sDEFAULT_INSETS;
        alignmentGridBag.setConstraints(_middleJustify, alignmentC);
        alignmentPanel.add(_middleJustify);
        alignmentGridBag.setConstraints(_bottomJustify, alignmentC);
        alignmentPanel.add(_bottomJustify);

        alignmentC.insets = _sSEPARATOR_INSETS;
        alignmentGridBag.setConstraints(_startJustify, alignmentC);
        alignmentPanel.add(_startJustify);
        alignmentC.insets = _sDEFAULT_INSETS;
        alignmentC.gridwidth = GridBagConstraints.REMAINDER;
        alignmentGridBag.setConstraints(_endJustify, alignmentC);
        alignmentPanel.add(_endJustify);

        Container alignmentHolder = new JPanel(new BorderLayout());
        alignmentHolder.add(BorderLayout.WEST, alignmentPanel);
        _alignmentComponent.setContent(alignmentHolder);

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridBag.setConstraints(_alignmentComponent, c);
        mainPane.add(_alignmentComponent);

        JPanel left = new JPanel();
        left.setLayout(new BorderLayout(0, 3));
        JPanel top = new JPanel();
        top.setLayout(new BorderLayout(0, 3));
        top.add(BorderLayout.WEST, mainPane);
        left.add(BorderLayout.NORTH, top);

        left.add(BorderLayout.CENTER, _clientContainer);

        _exampleArea = new JPanel();
        _exampleArea.setLayout(new BorderLayout(0, 3));
        _exampleArea.add(BorderLayout.NORTH, _exampleLabel);
        _exampleArea.add(BorderLayout.CENTER, _exampleComponent);
        _exampleArea.add(BorderLayout.SOUTH, _showFontSize);

        setLayout(new FontPaneLayout());
        add(_LEFT_CONSTRAINT, left);
        add(_exampleArea);

        // Syncs the name, size, bold and italic controls with the component's inherited font. It
        // runs after every control exists, because setCurrentFont updates the preview and the
        // combo boxes.
        setCurrentFont(getFont());

        //
        // Determine the default mask for the style buttons by checking the
        // java version:
        //
        String ver = System.getProperty("java.version");

        // Default style buttons depend on the runtime version. A version starting with "1.1" gets
        // only bold and italic.
        int styleButtonMask = 
          (ver != null && ver.startsWith("1.1")) ?
            _JDK_1_1_DEFAULT_STYLE_BUTTONS :
            _JDK_1_2_DEFAULT_STYLE_BUTTONS;

        int alignmentButtonMask = _DEFAULT_ALIGNMENT_BUTTONS;

        int colorComponentMask = _DEFAULT_COLOR_BUTTONS;

        setStyleButtonMask(styleButtonMask);
        setAlignmentButtonMask(alignmentButtonMask);
        setColorComponentMask(colorComponentMask);

        // The width combo is hidden by default, and the size starts at 12.
        setWidthVisible(false);
        setFontSize(12);
    }


    //
    // Subclasses can override this method to move focus to the internally
    // contained component that they think is most appropriate.
    // By default, we move to the font name combo.
    //
    Component __getFirstFocusComponent()
    {
      return _fontNames;
    }

    private static Icon _createDisabledIcon(int index)
    {
      // The disabled strip is loaded once and shared by every FontPane, from the same image as the
      // normal strip but built with its disabled flag set.
      if (_sDisabledIconStrip == null)
      {
        Image image = ImageUtils.getImageResource(
          (FontPane.fontPaneClass != null) ? FontPane.fontPaneClass : 
             (FontPane.fontPaneClass = FontPane.classForName("oracle.bali.ewt.chooser.font.FontPane")), "icons/fontstrip.gif");
        // The strip is cut into 16-pixel cells, indexed by the _ICON_* constants.
        _sDisabledIconStrip = new IconStrip(image, 16, true);
	  }
      return _sDisabledIconStrip.getIcon(index);
    }

    private static Icon _createIcon(int index)
    {
      if (_sIconStrip == null)
      {
        Image image = ImageUtils.getImageResource(
          (FontPane.fontPaneClass != null) ? FontPane.fontPaneClass : 
             (FontPane.fontPaneClass = FontPane.classForName("oracle.bali.ewt.chooser.font.FontPane")), "icons/fontstrip.gif");
        _sIconStrip = new IconStrip(image, 16, false);
      }
      return _sIconStrip.getIcon(index);
    }
    
    private void _setExampleFont(Font font)
    {
        // When "actual size" is off, the preview shows the font at a fixed 12 points and keeps its
        // name and style.
        if ((!isActualFontSizeUsed()) && (font != null))
        {
            font = new Font(font.getName(),
                font.getStyle(), 12);
        }
        _exampleComponent.setCurrentFont(font);
    }
    
    private void _setFontName()
    {
        GraphicsEnvironment ge = GraphicsEnvironment
            .getLocalGraphicsEnvironment();

        // grab the array of font family names
        String[] sa = ge.getAvailableFontFamilyNames();
        setFontNames(sa);
    }
    
    private static void _setText(JToggleButton button, String text)
    {
        button.setToolTipText(text);
        button.getAccessibleContext().setAccessibleName(text);
        // remove the action bound to the escape key
        button.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                0, false));
    }
    
    private static Color _trySetColorChoice(ColorChoice colorChoice, 
                                            Color color)
    {
        // A color not in the palette is selected as a custom color. If ColorChoice rejects it, the
        // closest palette color is used instead, and that is the color returned.
        try
        {
            // colors not in the palette are set as custom colors; if the
            // color can't be set, fall back to the closest color
            colorChoice.setSelectedColor(color,
                !ColorChoice.isColorInPalette(
                    colorChoice.getColorPalette(), color));
        } catch (IllegalArgumentException iae)
        {
            color = colorChoice.getClosestColor(color);
            colorChoice.setSelectedColor(color);
        }
        // This returns the color actually applied, which can differ from the one requested.
        return color;
    }
    
    private void _updateLabels(Locale locale)
    {
        // if locale is null, fall back to the default locale
        locale = locale != null ? locale : Locale.getDefault();
        ResourceBundle rb = ResourceBundle.getBundle(_RESOURCE, locale);
        String text = rb.getString(_KEY_FONT);
        _fontLabel.setText(StringUtils.stripMnemonic(text));
        _fontLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

        text = rb.getString(_KEY_SIZE);
        _sizeLabel.setText(StringUtils.stripMnemonic(text));
        _sizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        
        _styleLabel.setText(rb.getString(_KEY_STYLE));

        _setText(_bold, rb.getString(_KEY_BOLD));
        _setText(_italic, rb.getString(_KEY_ITALIC));
        _setText(_underline, rb.getString(_KEY_UNDERLINE));
        _setText(_strikeThrough, rb.getString(_KEY_STRIKETHRU));
        _setText(_superscript, rb.getString(_KEY_SUPERSCRIPT));
        _setText(_subscript, rb.getString(_KEY_SUBSCRIPT));

        // The width entries are rebuilt in the new locale, but the selected index is kept. The
        // item order matches the WIDTH_* values 0 to 4, so the index is the width value.
        int selectedIndex = _widths.getSelectedIndex();
        if (_widths.getItemCount() > 0)
        {
            _widths.removeAllItems();
        }
        _widths.addItem(rb.getString(_KEY_CONDENSED));
        _widths.addItem(rb.getString(_KEY_SEMI_CONDENSED));
        _widths.addItem(rb.getString(_KEY_NORMAL));
        _widths.addItem(rb.getString(_KEY_SEMI_EXPANDED));
        _widths.addItem(rb.getString(_KEY_EXPANDED));
        
        // the default width should be "normal"
        if (selectedIndex == -1)
            selectedIndex = WIDTH_NORMAL;

        _widths.setSelectedIndex(selectedIndex);
        
        text = rb.getString(_KEY_WIDTH);
        _widthLabel.setText(StringUtils.stripMnemonic(text));
        _widthLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));

        ((JLabel) _colorComponent.getTitle()).setText(rb.getString(_KEY_COLOR));

        text = rb.getString(_KEY_TEXT_COLOR);
        _textColorLabel.setText(StringUtils.stripMnemonic(text));
        _textColorLabel.setDisplayedMnemonic(
            StringUtils.getMnemonicKeyCode(text));

        text = rb.getString(_KEY_BACKGROUND_COLOR);
        _backgroundColorLabel.setText(StringUtils.stripMnemonic(text));
        _backgroundColorLabel.setDisplayedMnemonic(
            StringUtils.getMnemonicKeyCode(text));
        
        text = rb.getString(_KEY_BORDER_COLOR);
        _borderColorLabel.setText(StringUtils.stripMnemonic(text));
        _borderColorLabel.setDisplayedMnemonic(
            StringUtils.getMnemonicKeyCode(text));

        ((JLabel) _alignmentComponent.getTitle()).setText(
            rb.getString(_KEY_ALIGNMENT));

        _setText(_fullJustify, rb.getString(_KEY_JUSTIFY_FULL));
        _setText(_leftJustify, rb.getString(_KEY_JUSTIFY_LEFT));
        _setText(_centerJustify, rb.getString(_KEY_JUSTIFY_CENTER));
        _setText(_rightJustify, rb.getString(_KEY_JUSTIFY_RIGHT));
        
        _setText(_startJustify, rb.getString(_KEY_JUSTIFY_START));
        _setText(_endJustify, rb.getString(_KEY_JUSTIFY_END));

        _setText(_topJustify, rb.getString(_KEY_JUSTIFY_TOP));
        _setText(_middleJustify, rb.getString(_KEY_JUSTIFY_MIDDLE));
        _setText(_bottomJustify, rb.getString(_KEY_JUSTIFY_BOTTOM));

        _exampleLabel.setText(rb.getString(_KEY_EXAMPLE));
        text = rb.getString(_KEY_SHOW_ACTUAL);
        _showFontSize.setText(StringUtils.stripMnemonic(text));
        _showFontSize.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    }


    /**
     * Labels and color choices are set up only once the pane has a peer. That way the locale comes
     * from the final container, and the colors from the preview's current values.
     */
    public void addNotify()
    {
    	super.addNotify();
        _updateLabels(getLocale());
        // if the selected color cannot be specified with the predefined
        // values, a new custom color is created and selected
        _trySetColorChoice(_textColor, _exampleComponent.getFontColor());
        _trySetColorChoice(_backgroundColor, 
                           _exampleComponent.getFontBackgroundColor());
        _trySetColorChoice(_borderColor, 
                           _exampleComponent.getFontBorderColor());
    }

    static Class classForName(String name)
    {
        try
        {
          return Class.forName(name);
        }
        catch (ClassNotFoundException cnfe)
        {
          // A missing class here is a packaging error, so it is turned into an Error rather than a
          // checked exception.
          throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Creates the component for previewing the changes made in the
     * FontPane.
     */
    protected FontPreviewArea createFontPreviewArea()
    {
        return new FontPreviewArea();
    }
    
    void fireEvent(Object source, boolean increase)
    {
        if (source == _fontNames)
        {
            if (increase)
            {
                // The name is fired against the last value this pane recorded, then that record is
                // updated. This keeps old/new pairs consistent across repeated changes.
                firePropertyChange(PROPERTY_FONT_NAME,
                    _laggingFontName, getFontName());
                _laggingFontName = getFontName();
            }
        }
        else if (source == _sizes)
        {
            if (increase)
            {
                firePropertyChange(PROPERTY_FONT_SIZE,
                    _laggingFontSize, getFontSize());
                _laggingFontSize = getFontSize();
            }
        }
        else if (source == _bold || source == _italic ||
                 source == _underline || source == _strikeThrough)
        {
            // Style toggles fire on both select and deselect, because clearing a style is itself a
            // change to the style mask.
            int fontStyle = getFontStyle();
            _exampleComponent.setFontStyle(fontStyle);
            firePropertyChange(PROPERTY_FONT_STYLE,
                _laggingFontStyle, fontStyle);
            _laggingFontStyle = fontStyle;
        }
        else if (source == _superscript || source == _subscript)
        {
            // Superscript and subscript are not in a ButtonGroup. They are kept mutually exclusive
            // here by clearing the other one whenever one is selected.
            if (increase)
            {
                if (source == _superscript)
                    _subscript.setSelected(false);
                else
                    _superscript.setSelected(false);
            }
            int fontBaselineStyle = getFontBaselineStyle();
            _exampleComponent.setFontBaselineStyle(fontBaselineStyle);
            firePropertyChange(PROPERTY_FONT_BASELINE_STYLE,
                _laggingFontBaselineStyle, fontBaselineStyle);
            _laggingFontBaselineStyle = fontBaselineStyle;
        }
        else if (source == _widths)
        {
            if (increase)
            {
                firePropertyChange(PROPERTY_FONT_WIDTH,
                    _laggingFontWidth, getFontWidth());
                _exampleComponent.setFontWidth(getFontWidth());
                _laggingFontWidth = getFontWidth();
            }
        }
        else if (source == _fullJustify || source == _leftJustify ||
                 source == _rightJustify || source == _centerJustify || 
                 source == _startJustify || source == _endJustify)
        {

            if (increase)
            {
                int horizontalAlignment = getFontHorizontalAlignment();
                _exampleComponent.setFontHorizontalAlignment(
                    horizontalAlignment);
                firePropertyChange(PROPERTY_FONT_HORIZONTAL_ALIGNMENT,
                    _laggingFontHorizontalAlignment, horizontalAlignment);
                _laggingFontHorizontalAlignment = horizontalAlignment;
            }
            
        }                
        else if (source == _topJustify || source == _bottomJustify ||
                 source == _middleJustify)

        {
            if (increase)
            {
                int verticalAlignment = getFontVerticalAlignment();
                _exampleComponent.setFontVerticalAlignment(verticalAlignment);
                firePropertyChange(PROPERTY_FONT_VERTICAL_ALIGNMENT,
                    _laggingFontVerticalAlignment, verticalAlignment);
               _laggingFontVerticalAlignment = verticalAlignment;
            }
        }
        else if (source == _showFontSize)
        {
            // The checkbox has just toggled, so the old value is the negation of the current one.
            firePropertyChange(
                PROPERTY_ACTUAL_FONT_SIZE_USED,
                new Boolean(!isActualFontSizeUsed()),
                new Boolean(isActualFontSizeUsed()));
        }       
       else if (source == _textColor)
       {
            Color newColor = _textColor.getSelectedColor();
            _exampleComponent.setFontColor(newColor);
            firePropertyChange(PROPERTY_FONT_COLOR,
                _laggingFontColor, newColor);
            _laggingFontColor = newColor;
        }
        else if (source == _borderColor)
        {
            Color newColor = _borderColor.getSelectedColor();
            _exampleComponent.setFontBorderColor(newColor);
            firePropertyChange(PROPERTY_BORDER_COLOR,
                _laggingBorderColor, newColor);
            _laggingBorderColor = newColor;
        }
        else if (source == _backgroundColor)
        {
            Color newColor = _backgroundColor.getSelectedColor();
            _exampleComponent.setFontBackgroundColor(newColor);
            firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR,
                _laggingFontBackgroundColor, newColor);
            _laggingFontBackgroundColor = newColor;
        }
    }

    /**
     * Return the accessible context associated with this font pane.
     */
    public AccessibleContext getAccessibleContext()
    {
        if (accessibleContext == null)
        {
            accessibleContext = new AccessibleFontPane(this);
        }
        return accessibleContext;
    }
    
    /**
     * Returns the mask for which alignment buttons are visible.
     * @see #setAlignmentButtonMask(int)
     */
    public int getAlignmentButtonMask()
    {
        int mask = 0;
        if (_fullJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_FULL;
        if (_leftJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_LEFT;
        if (_centerJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_CENTER;
        if (_rightJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_RIGHT;
        if (_startJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_START;
        if (_endJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_END;
        if (_topJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_TOP;
        if (_middleJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_MIDDLE;
        if (_bottomJustify.isVisible())
          mask |= BUTTON_ALIGNMENT_BOTTOM;
        return mask;
    }

    /**
     * Returns the text borders color.
     * @see #setBorderColor(Color)
     */
    public Color getBorderColor()
    {
        return _borderColor.getSelectedColor();
    }

    /**
     * Returns the <code>ColorChoice</code> component that colors the
     * text borders.
     */
    public ColorChoice getBorderColorChoice()
    {
        return _borderColor;
    }

    /**
     * Returns the color component mask.  The default value is
     * {@link #COLOR_COMPONENT_FOREGROUND} and
     * {@link #COLOR_COMPONENT_BACKGROUND}.
     *
     * @see #setColorComponentMask(int)
     */
    public int getColorComponentMask()
    {
      int mask = 0;
      if (_textColor.isVisible())
        mask |= COLOR_COMPONENT_FOREGROUND;
      if (_backgroundColor.isVisible())
        mask |= COLOR_COMPONENT_BACKGROUND;
      if (_borderColor.isVisible())
        mask |= COLOR_COMPONENT_BORDER;
      return mask;
    }

    /**
     * Returns the font that is currently configured based on the
     * properties of this font pane.
     * @see #setCurrentFont(Font)
     */

    public Font getCurrentFont()
    {
        // get the styles
        int style = 0;
        String name = getFontName();
        int size = getFontSize();
        boolean bold = _bold.isSelected();
        boolean italic = _italic.isSelected();
        if (bold)
        {
            style |= Font.BOLD;
        }
        if (italic)
        {
            style |= Font.ITALIC;
        }
        return new Font(name, style, size);
    }

    /**
     * Returns "extra" user data component.  The default value is
     * null, which means no extra component will appear.
     *
     * @see #setExtraComponent(Component)
     */
     public Component getExtraComponent()
     {
        return _clientContainer.getComponentCount() < 1 ? 
                    null : _clientContainer.getComponent(0);
     }

     /**
     * Gets the font background color as shown by the background
     * color choice.
     * 
     * @see #setFontBackgroundColor(Color)
     */
    public Color getFontBackgroundColor()
    {
        return _backgroundColor.getSelectedColor();
    }
    
    /**
     * Returns the <code>ColorChoice</code> component that colors the
     * text background.
     */
    public ColorChoice getFontBackgroundColorChoice()
    {
        return _backgroundColor;
    }     
    
    /**
     * Returns the font baseline style.
     * @see #setFontBaselineStyle(int)
     */
    public int getFontBaselineStyle()
    {
        if (_superscript.isSelected())
        {
            return BASELINE_STYLE_SUPERSCRIPT;
        }
        else if (_subscript.isSelected())
        {
            return BASELINE_STYLE_SUBSCRIPT;
        }
        else
        {
            return BASELINE_STYLE_REGULAR;
        }
    }
    
    /**
     * Returns the text color.
     * @see #setFontColor(Color)
     */
    public Color getFontColor()
    {
        return _textColor.getSelectedColor();
    }

    /**
     * Returns the <code>ColorChoice</code> component that colors the
     * text.
     */
    public ColorChoice getFontColorChoice()
    {
        return _textColor;
    }      
        
    /**
     * Returns the font horizontal alignment.
     * @see #setFontHorizontalAlignment(int)
     */
    public int getFontHorizontalAlignment()
    {
        if ( _fullJustify.isSelected())
        {
            return HORIZONTAL_ALIGNMENT_FULL;
        }
        else if ( _leftJustify.isSelected())
        {
            return HORIZONTAL_ALIGNMENT_LEFT;
        }
        else if ( _centerJustify.isSelected())
        {
            return HORIZONTAL_ALIGNMENT_CENTER;
        }
        else if ( _rightJustify.isSelected())
        {
            return HORIZONTAL_ALIGNMENT_RIGHT;
        }        
        else if ( _startJustify.isSelected())
        {
            return HORIZONTAL_ALIGNMENT_START;
        }
        else if ( _endJustify.isSelected())
        {
            return HORIZONTAL_ALIGNMENT_END;
        }
        else
        {
            // no button selected
            return HORIZONTAL_ALIGNMENT_CENTER;
        }
        
    }


    
    /**
     * Returns the selected font name.
     * @see #setFontName(String)
     */
    public String getFontName()
    {
        // This throws NullPointerException if the font list is empty, because nothing is selected
        // then.
        return _fontNames.getSelectedItem().toString();
    }

    /**
     * Return the array of currently available font families
     */
    public String[] getFontNames()
    {
        int n = _fontNames.getItemCount();
        String[] result = new String[n];
        for (int i = 0; i < n; i++)
        {
            result[i] = _fontNames.getItemAt(i).toString();
        }
        return result;
    }


    /**
     * Returns the font size.
     * @see #setFontSize(int)
     */
    public int getFontSize()
    {
        // The size combo is editable, so the selection may be something other than a Number. Any
        // such value reads as 0.
        Object value = _sizes.getSelectedItem();
        int size = 0;
        if (value instanceof Number)
        {
            size = ((Number) value).intValue();
        }
        return size;
    }
    
    /**
     * Returns the font style.
     * @see #setFontStyle(int)
     */
    public int getFontStyle()
    {
        int mask = 0;

        if (_bold.isSelected())
        {
            mask |= STYLE_BOLD;
        }
        if (_italic.isSelected())
        {
            mask |= STYLE_ITALIC;
        }
        if (_underline.isSelected())
        {
            mask |= STYLE_UNDERLINE;
        }
        if (_strikeThrough.isSelected())
        {
            mask |= STYLE_STRIKETHROUGH;
        }

        return mask;
    }

    /**
     * Returns the font vertical alignment.
     * @see #setFontVerticalAlignment(int)
     */
    public int getFontVerticalAlignment()
    {
        if ( _topJustify.isSelected())
        {
            return VERTICAL_ALIGNMENT_TOP;
        }
        else if ( _middleJustify.isSelected())
        {
            return VERTICAL_ALIGNMENT_MIDDLE;
        }
        else if ( _bottomJustify.isSelected())
        {
            return VERTICAL_ALIGNMENT_BOTTOM;
        }
        else
        {
            // no button selected
            return VERTICAL_ALIGNMENT_MIDDLE;
        }
    }
    
    /**
     * Returns the font width.
     * @see #setFontWidth(int)
     */
    public int getFontWidth()
    {
        // The selected index is the width value, because the items are added in WIDTH_* order.
        return _widths.getSelectedIndex();
    }

    /**
     * Returns the mask for which style buttons are visible.
     * @see #setStyleButtonMask(int)
     */
    public int getStyleButtonMask()
    {
        int mask = 0;
        if (_bold.isVisible())
          mask |= BUTTON_STYLE_BOLD;

        if (_italic.isVisible())
          mask |= BUTTON_STYLE_ITALIC;

        if (_underline.isVisible())
          mask |= BUTTON_STYLE_UNDERLINE;
        
        if (_strikeThrough.isVisible())
          mask |= BUTTON_STYLE_STRIKETHROUGH;
        
        if (_superscript.isVisible())
          mask |= BUTTON_STYLE_SUPERSCRIPT;

        if (_subscript.isVisible())
          mask |= BUTTON_STYLE_SUBSCRIPT;
        
        return mask;
    }


    /**
     * Returns true if using "actual" font size for the font and false
     * when using it's default value instead.
     * @see #setActualFontSizeUsed(boolean)
     */
    public boolean isActualFontSizeUsed()
    {
        // Null only while the constructor runs. Before the checkbox exists, the actual size counts
        // as used.
        return  (_showFontSize == null) ?
            true : _showFontSize.isSelected();
    }

    /**
     * Returns true if the "Show Actual Font Size" checkbox is visible.
     * Otherwise, return false.  This value is true by default.
     * @see #setActualFontSizeVisible(boolean)
     */
    public boolean isActualFontSizeVisible()
    {
        return (_showFontSize == null) ? false : _showFontSize.isVisible();
    }

    /**
     * Returns true if the preview area is visible.
     * @see #setPreviewAreaVisible(boolean)
     */
    public boolean isPreviewAreaVisible()
    {
        return _exampleArea.isVisible();
    }

    /**
     * Returns true if the font width combo is visible.  Otherwise, return
     * false.  This value is false by default.
     * @see #setWidthVisible(boolean)
     */
    public boolean isWidthVisible()
    {
        return _widths.isVisible();
    }


    /**
     * Set whether to  use "actual" font size for the font.
     * @see #isActualFontSizeUsed()
     */ 
    public void setActualFontSizeUsed(boolean b)
    {
        if (b != _showFontSize.isSelected())
        {
            _showFontSize.setSelected(b);
            updateExampleFont();
        }
    }
    
    /**
     * Sets whether or not the "Show Actual Font Size" checkbox is visible.
     * @see #isActualFontSizeVisible()
     */
    public void setActualFontSizeVisible(boolean b)
    {
        if (b != _showFontSize.isVisible())
        {
            _showFontSize.setVisible(b);
            revalidate();
        }
    }
    
    /**
     * Sets the alignment buttons that should be visible based on the
     * mask provided.  By default, only the
     * "center," "left," "right," "top," "middle," and "bottom" buttons
     * are visible.
     *
     * @param alignmentButtonMask Mask value.
     * @see #getAlignmentButtonMask()
     */
    public void setAlignmentButtonMask(int alignmentButtonMask)
    {
        // The old mask is read from button visibility before anything changes, so the event
        // carries the real previous state.
        int oldAlignmentButtonMask = getAlignmentButtonMask();

        _fullJustify.setVisible((alignmentButtonMask &
                                 BUTTON_ALIGNMENT_FULL) != 0);
        _leftJustify.setVisible((alignmentButtonMask &
                                 BUTTON_ALIGNMENT_LEFT) != 0);
        _centerJustify.setVisible((alignmentButtonMask &
                                   BUTTON_ALIGNMENT_CENTER) != 0);
        _rightJustify.setVisible((alignmentButtonMask &
                                  BUTTON_ALIGNMENT_RIGHT) != 0);
        _startJustify.setVisible((alignmentButtonMask &
                                  BUTTON_ALIGNMENT_START) != 0);
        _endJustify.setVisible((alignmentButtonMask &
                                  BUTTON_ALIGNMENT_END) != 0);
        _topJustify.setVisible((alignmentButtonMask &
                               BUTTON_ALIGNMENT_TOP) != 0);
        _middleJustify.setVisible((alignmentButtonMask &
                                   BUTTON_ALIGNMENT_MIDDLE) != 0);
        _bottomJustify.setVisible((alignmentButtonMask &
                                   BUTTON_ALIGNMENT_BOTTOM) != 0);

        // The whole alignment group is hidden when no bit is set.
        _alignmentComponent.setVisible(alignmentButtonMask != 0);
        
        firePropertyChange(PROPERTY_ALIGNMENT_BUTTON_MASK,
            oldAlignmentButtonMask, alignmentButtonMask);
        revalidate();
    }

    /**
     * Sets text border color.
     * @see #getBorderColor()
     */
    public void setBorderColor(Color color)
    {
        Color oldColor = getBorderColor();
        Color newColor = _trySetColorChoice(_borderColor, color);
        _exampleComponent.setFontBorderColor(newColor);

        // fire the color that was actually set
        firePropertyChange(PROPERTY_BORDER_COLOR, oldColor, newColor);
        _laggingBorderColor = newColor;
    }

    /**
     * Shows or hides the components for changing colors based on the
     * mask provided.  By default, only the "foreground" and "background"
     * color components appear.
     *
     * @param colorComponentMask mask value.
     * @see #getColorComponentMask()
     */
    public void setColorComponentMask(int colorComponentMask)
    {
        int oldColorComponentMask = getColorComponentMask();

        boolean visible = ((colorComponentMask & COLOR_COMPONENT_FOREGROUND) !=
          0);
        _textColor.setVisible(visible);
        _textColorLabel.setVisible(visible);
        visible = ((colorComponentMask & COLOR_COMPONENT_BACKGROUND) !=
          0);
        _backgroundColor.setVisible(visible);
        _backgroundColorLabel.setVisible(visible);
        visible = ((colorComponentMask & COLOR_COMPONENT_BORDER) !=
          0);
        _borderColor.setVisible(visible);
        _borderColorLabel.setVisible(visible);
        // The preview's border is shown only while the border color choice is visible.
        _exampleComponent.setFontBorderVisible(visible);

        // only want to show the color component if there are sub-components
        // of it that are visible
        _colorComponent.setVisible((colorComponentMask & 
                                 (COLOR_COMPONENT_FOREGROUND |
                                  COLOR_COMPONENT_BACKGROUND |
                                  COLOR_COMPONENT_BORDER)) != 0);

        firePropertyChange(PROPERTY_COLOR_COMPONENT_MASK,
            oldColorComponentMask, colorComponentMask);

        revalidate();
    }
    
    /**
     * Sets the font name, style, and size.  If the font is null,
     * we set the font to the component's font.
     * @see #getCurrentFont()
     */
    public void setCurrentFont(Font font)
    {
        // even if font is null, we always set the editor to this
        // component's font:
        if (font == null)
            font = getFont();
        // This can still be null when the component has no font yet. In that case nothing is
        // changed.
        if (font != null)
        {
            String name = font.getName();
            // If the name is not in the list, setSelectedItem leaves a non-editable combo
            // unchanged. Unlike setFontName, no exception is thrown.
            _fontNames.setSelectedItem(name);
            _laggingFontName = name;
            int size = font.getSize();
            _sizes.setSelectedItem(IntegerUtils.getInteger(size));
            _laggingFontSize = size;
            int style= font.getStyle();
            _laggingFontStyle = style;
            _bold.setSelected((style & Font.BOLD) != 0);
            _italic.setSelected((style & Font.ITALIC) != 0);
            _setExampleFont(font);
        }
    }

    /**
     * Overridden to ensure that all subcomponents are updated in response
     * to an enable() or disable() call.
     * @param enabled boolean indicating whether or not to enable or disable
     * this component
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        _fontNames.setEnabled(enabled);
        _sizes.setEnabled(enabled);
        
        // tell the models
        _bold.setEnabled(enabled);
        _italic.setEnabled(enabled);
        _underline.setEnabled(enabled);
        _strikeThrough.setEnabled(enabled);
        _superscript.setEnabled(enabled);
        _subscript.setEnabled(enabled);
        _widths.setEnabled(enabled);
        _textColor.setEnabled(enabled);
        _backgroundColor.setEnabled(enabled);
        _borderColor.setEnabled(enabled);
        _fullJustify.setEnabled(enabled);
        _leftJustify.setEnabled(enabled);
        _centerJustify.setEnabled(enabled);
        _rightJustify.setEnabled(enabled);
        _startJustify.setEnabled(enabled);
        _endJustify.setEnabled(enabled);
        _topJustify.setEnabled(enabled);
        _middleJustify.setEnabled(enabled);
        _bottomJustify.setEnabled(enabled);
        _showFontSize.setEnabled(enabled);
                
        // let's handle the client component
        if (getExtraComponent() != null)
        {
            getExtraComponent().setEnabled(enabled);
        }
        
        // now let's handle the labels
        _styleLabel.setEnabled(enabled);
        _widthLabel.setEnabled(enabled);
        _fontLabel.setEnabled(enabled);
        _sizeLabel.setEnabled(enabled);
        (_alignmentComponent.getTitle()).setEnabled(enabled);
        (_colorComponent.getTitle()).setEnabled(enabled);
        _textColorLabel.setEnabled(enabled);
        _backgroundColorLabel.setEnabled(enabled);
        _borderColorLabel.setEnabled(enabled);
        
        // now let's handle the example panels
        _exampleComponent.setEnabled(enabled);
        _exampleLabel.setEnabled(enabled);
    }

    /**
     * Sets an additional client component.  By default, no client component
     * appears.  Set to null to not use a client component.
     * @param comp the extra component
     * @see #getExtraComponent()
     */
     public void setExtraComponent(Component comp)
     {
        Component oldExtraComponent = getExtraComponent();
        if (oldExtraComponent != null)
          _clientContainer.remove(oldExtraComponent);
        if (comp != null)
        {
            _clientContainer.add(BorderLayout.WEST, comp);
            comp.setEnabled(isEnabled());
        }
        revalidate();
     }
    
    /**
     * Sets the font background color, updating both the background color
     * choice and the preview area.
     * @see #getFontBackgroundColor()
     */
    public void setFontBackgroundColor(Color color)
    {
        Color oldColor = getFontBackgroundColor();
        Color newColor = _trySetColorChoice(_backgroundColor, color);
        _exampleComponent.setFontBackgroundColor(newColor);

        // fire the color that was actually set
        firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR, oldColor, newColor);
        _laggingFontBackgroundColor = newColor;
    }
    
    /**
     * Sets the font baseline style.
     * @see #getFontBaselineStyle()
     */
    public void setFontBaselineStyle(int baselineAlignment)
    {
        switch (baselineAlignment)
        {
            case BASELINE_STYLE_REGULAR:
                _superscript.setSelected(false);
                _subscript.setSelected(false);
                // With regular baseline, the preview still shows its baseline whenever either
                // baseline button is visible.
                _exampleComponent.setBaselineVisible(
                                        _superscript.isVisible() | 
                                        _subscript.isVisible());
                break;
            case BASELINE_STYLE_SUPERSCRIPT:
                _superscript.setSelected(true);
                _subscript.setSelected(false);
                _exampleComponent.setBaselineVisible(true);
                break;
            case BASELINE_STYLE_SUBSCRIPT:
                _subscript.setSelected(true);
                _superscript.setSelected(false);
                _exampleComponent.setBaselineVisible(true);
                break;
        }
        _laggingFontBaselineStyle = baselineAlignment;
    }
    
    /**
     * Sets the text color.
     * @see #getFontColor()
     */
    public void setFontColor(Color color)
    {
        Color oldColor = getFontColor();
        Color newColor = _trySetColorChoice(_textColor, color);       
        _exampleComponent.setFontColor(newColor);

        // fire the color that was actually set
        firePropertyChange(PROPERTY_FONT_COLOR, oldColor, newColor);
        _laggingFontColor = newColor;
    }
    
    /**
     * Sets the font horizontal alignment
     * @see #getFontHorizontalAlignment()
     */
    public void setFontHorizontalAlignment(int alignment)
    {
        switch (alignment)
        {
            case HORIZONTAL_ALIGNMENT_FULL:
                _fullJustify.setSelected( true );
                break;
            case HORIZONTAL_ALIGNMENT_LEFT:
                _leftJustify.setSelected( true );
                break;
            case HORIZONTAL_ALIGNMENT_RIGHT:
                _rightJustify.setSelected( true );
                break;
            case HORIZONTAL_ALIGNMENT_CENTER:
                _centerJustify.setSelected( true );
                break;
            case HORIZONTAL_ALIGNMENT_START:
                _startJustify.setSelected( true );
                break;
            case HORIZONTAL_ALIGNMENT_END:
                _endJustify.setSelected( true );
                break;
            // An unknown value selects no button, but it is still stored and passed to the
            // preview.
            default:
                break;
        };
        _laggingFontHorizontalAlignment = alignment;
        _exampleComponent.setFontHorizontalAlignment(alignment);
    }
    
    /**
     * Sets the font name.
     * @param name font family name
     * @throws IllegalArgumentException if the font name specified is not
     *                                  in the list of currently supported
     *                                  font families as returned by
     *                                  getFontNames()
     *
     * <p>The default font name is the name of the default font.
     * @see #getFontName()
     */
    public void setFontName(String name)
    {
        // now we're going to check the font names list to make sure the
        // font name they gave us is valid
        int n = _fontNames.getItemCount();
        // The name must match an existing entry exactly, by equals.
        boolean bFound = false;
        for (int i = 0; i < n; i++)
        {
            if (_fontNames.getItemAt(i).equals(name))
            {
                bFound = true;
                break;
            }
        }
        if (!bFound)
            throw new IllegalArgumentException("font name not found: " + name);
        _fontNames.setSelectedItem(name);
    }

    /**
     * sets the array of supported font families
     * @param names supported font families
     */
    public void setFontNames(String[] names)
    {
        // A null or empty array falls back to the system's installed font families, so the list is
        // never empty from this call.
        if (names == null || names.length == 0)
            names = GraphicsEnvironment.getLocalGraphicsEnvironment()
                                       .getAvailableFontFamilyNames();
        _fontNames.setModel(new DefaultComboBoxModel(names));
    }

    /**
     * Sets the font size.
     * @param size font size
     * @see #getFontSize()
     */
    public void setFontSize(int size)
    {
        _sizes.setSelectedItem(IntegerUtils.getInteger(size));
        // The preview is refreshed here as well, because setSelectedItem fires no item event when
        // the value is already selected.
        updateExampleFont();
    }

    /**
     * Sets the font style.
     * @param style font style
     * @see #getFontStyle()
     */
    public void setFontStyle(int style)
    {
        // Only the four STYLE_* bits are read. Other bits are ignored by the buttons but still
        // stored and sent to the preview.
        _bold.setSelected((style & STYLE_BOLD) != 0);
        _italic.setSelected((style & STYLE_ITALIC) != 0);
        _underline.setSelected((style & STYLE_UNDERLINE) != 0);
        _strikeThrough.setSelected((style & STYLE_STRIKETHROUGH) != 0);
        _exampleComponent.setFontStyle(style);
        _laggingFontStyle = style;
    }
    
    /**
     * Sets the font vertical alignment
     * @see #getFontVerticalAlignment()
     */
    public void setFontVerticalAlignment(int alignment)
    {
        switch (alignment)
        {
            case VERTICAL_ALIGNMENT_TOP:
                _topJustify.setSelected( true );
                break;
            case VERTICAL_ALIGNMENT_MIDDLE:
                _middleJustify.setSelected( true );
                break;
            case VERTICAL_ALIGNMENT_BOTTOM:
                _bottomJustify.setSelected( true );
                break;                
            default:
                break;
        };
        _laggingFontVerticalAlignment = alignment;
        _exampleComponent.setFontVerticalAlignment(alignment);
    }

    /**
     * Sets the font width.
     * @see #getFontWidth()
     */
    public void setFontWidth(int width)
    {
        // if they're giving us an incorrect font width, we set it to normal
        if (width < WIDTH_CONDENSED || width > WIDTH_EXTENDED)
        {
            width = WIDTH_NORMAL;
        }
        // the width entries are normally loaded in addNotify; load them now
        // if the pane has not been shown yet
        if (_widths.getItemCount() == 0)
        {
            _updateLabels(LocaleUtils.getDefaultableLocale(this));
        }
        _widths.setSelectedIndex(width);
        _laggingFontWidth = width;
    }
    
    /**
     * When the locale of this component changes, it's children that are
     * locale sensitive are updated by this method so that they may update
     * their labels in the appropriate language.
     */
    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        // super.setLocale can run before the constructor has built the labels, so the labels are
        // updated only once they exist.
        if (_fontLabel != null)
        {
            _updateLabels(locale);
        }
    }

    /**
     * Controls whether the preview area is visible or not.
     * @param visible whether or not the preview area should be visible
     * @see #isPreviewAreaVisible()
     */
    public void setPreviewAreaVisible(boolean visible)
    {
      _exampleArea.setVisible(visible);
      revalidate();
      repaint();
    }

    /**
     * Shows or hides the buttons for changing styles based on the
     * mask provided.  By default, all style buttons appear, except on
     * JDK 1.1 where only the "bold" and "italic" buttons appear.
     *
     * @param styleButtonMask Mask value.
     * @see #getStyleButtonMask()
     * @see #BUTTON_STYLE_BOLD
     * @see #BUTTON_STYLE_ITALIC
     * @see #BUTTON_STYLE_UNDERLINE
     * @see #BUTTON_STYLE_STRIKETHROUGH
     * @see #BUTTON_STYLE_SUPERSCRIPT
     * @see #BUTTON_STYLE_SUBSCRIPT
     */
    public void setStyleButtonMask(int styleButtonMask)
    {
        int oldStyleButtonMask = getStyleButtonMask();

        _bold.setVisible((styleButtonMask & BUTTON_STYLE_BOLD) != 0);
        _italic.setVisible((styleButtonMask & BUTTON_STYLE_ITALIC) != 0);
        _underline.setVisible((styleButtonMask &
                               BUTTON_STYLE_UNDERLINE) != 0);
        _strikeThrough.setVisible((styleButtonMask &
                                   BUTTON_STYLE_STRIKETHROUGH) != 0);
        boolean superscriptVisible = ((styleButtonMask & BUTTON_STYLE_SUPERSCRIPT) != 0);
        _superscript.setVisible(superscriptVisible);
        boolean subscriptVisible = ((styleButtonMask & BUTTON_STYLE_SUBSCRIPT) != 0);
        _subscript.setVisible(subscriptVisible);
        // The baseline stays visible while a baseline button is selected, even if both buttons are
        // hidden.
        _exampleComponent.setBaselineVisible(superscriptVisible | subscriptVisible |
                                             _superscript.isSelected() |
                                             _subscript.isSelected());

        _styleLabel.setVisible(styleButtonMask != 0);

        firePropertyChange(PROPERTY_STYLE_BUTTON_MASK,
            oldStyleButtonMask, styleButtonMask);
        revalidate();
    }

    /**
     * Sets whether the font width combo is visible.  By default, it is
     * false.
     * @param visible whether or not the font width combo is visible
     * @see #isWidthVisible()
     */
    public void setWidthVisible(boolean visible)
    {
      _widths.setVisible(visible);
      _widthLabel.setVisible(visible);
      revalidate();
    }

    /**
     * Shows the dialog for this <code>FontPane</code>.  This method
     * returns either {@link #BUTTON_OK} or {@link #BUTTON_CANCEL} depending
     * on which button was pressed.
     * @param parent is the parent of the dialog
     * @param fontPane is the <code>FontPane</code> component to use in the dialog
     * @return the button pressed, either {@link #BUTTON_OK} or
     *         {@link #BUTTON_CANCEL}
     */
    public static int showDialog(Component parent, FontPane fontPane)
    {
        return showDialog(parent, fontPane, null, false);
    }

    /**
     * Shows the dialog for this <code>FontPane</code>.  This method
     * returns either {@link #BUTTON_OK} or {@link #BUTTON_CANCEL} depending
     * on which button was pressed.
     * @param parent is the parent of the dialog
     * @param fontPane is the <code>FontPane</code> component to use in the dialog
     * @param title is the title for the dialog
     * @param resizable is whether or not the dialog should be resizable
     * @return the button pressed, either {@link #BUTTON_OK} or
     *         {@link #BUTTON_CANCEL}
     */
    public static int showDialog(Component parent, FontPane fontPane,
                                 String title, boolean resizable)
    {
        if (fontPane == null)
          throw new IllegalArgumentException("FontPane must be non-null");

        // The dialog's content is the caller's pane, so the values it holds after the dialog
        // closes are read from that same pane.
        JEWTDialog dialog = 
          JEWTDialog.createDialog(parent, title, JEWTDialog.BUTTON_DEFAULT);

        dialog.setLocale(LocaleUtils.getDefaultableLocale(fontPane));
        
        dialog.setContent(fontPane);
        dialog.setCenterOver(parent);
        dialog.setResizable(resizable);
        // runDialog blocks until the dialog closes. True maps to OK and anything else to Cancel.
        int returnCode = dialog.runDialog() ? BUTTON_OK : BUTTON_CANCEL;
        dialog.dispose();
        return returnCode;
    }
    
    //
    // Makes sure the exmaple font matches the current dialog options.
    //
    void updateExampleFont()
    {
        _setExampleFont(getCurrentFont());
    }

    private static class AccessibleFontPane extends JComponent.AccessibleJComponent
    {
        final private FontPane fontPane;
        public AccessibleFontPane(FontPane fontPane)
        {
            // Qualified superclass construction, needed because AccessibleJComponent is an inner
            // class of the FontPane instance.
            fontPane.super();
            this.fontPane = fontPane;
        }
    }

    private class UIListener implements ItemListener, PropertyChangeListener
    {

        UIListener()
        {
        }
        
        public void itemStateChanged(ItemEvent e)
        {
            // The preview is refreshed before the property event fires, so listeners always see a
            // preview that matches the new value.
            updateExampleFont();
            // A deselect event also reports a change with increase set to false. For grouped
            // buttons and combos, fireEvent only reacts to the SELECTED half, so each change fires
            // once.
            boolean increase = e.getStateChange() == ItemEvent.SELECTED;

            fireEvent(e.getSource(), increase);
        }
        
        public void propertyChange(PropertyChangeEvent e)
       {
            if ("selectedColor".equals(e.getPropertyName())) 
            {
                fireEvent(e.getSource(), true);
            }
       } 
    }
    

    private class FontPaneLayout implements LayoutManager
    {
      private final int _OFFSET = 10;
      private Component _left;

      FontPaneLayout()
      {
      }

      public void addLayoutComponent(String name, Component comp)
      {
        if (_LEFT_CONSTRAINT.equals(name))
        {
          _left = comp;
        }
      }

      public void layoutContainer(Container parent)
      {
        Dimension size = parent.getSize();
        Insets insets = parent.getInsets();
        size.width -= insets.left + insets.right;
        size.height -= insets.top + insets.bottom;
        // Assumes the "left" component has been added. If it was removed, _left is null and layout
        // fails.
        Dimension leftSize = _left.getPreferredSize();
        Dimension sizePreferred = null;
        Dimension sizeMinimum = null;
        int offset = 0;
        if (FontPane.this.isPreviewAreaVisible())
        {
          sizePreferred = FontPane.this._exampleArea.getPreferredSize();
          sizeMinimum = FontPane.this._exampleArea.getMinimumSize();
          offset = _OFFSET; // Offset
        }
        else
        {
          // Both names point at one zero-sized Dimension, so the example area reserves no width
          // and no offset when it is hidden.
          sizePreferred = sizeMinimum = new Dimension(0, 0);
        }

        //
        // If the parent's width is larger that the left's width plus the
        // preferred size of the example area, set the example area size
        // to fill the rest of the parent and don't bother to shrink anything.
        //
        if ((leftSize.width + sizePreferred.width + offset) < size.width) // Offset
        {
          // When there is spare room, the example area gets everything to the right of the left
          // panel. For example, a 600-wide pane with a 350-wide left panel gives 250.
          sizePreferred.width = size.width - leftSize.width;
          if (sizePreferred.width < sizeMinimum.width)
          {
            //
            // In this case, the width of the example area is constrained
            // by its minimum size, change the left coordinate of the
            // example area and set its size to its minimum size.
            //
            leftSize.width -= sizePreferred.width - sizeMinimum.width;
            sizePreferred.width = sizeMinimum.width;
          }
        }

        _left.setBounds(insets.left, insets.top, leftSize.width, size.height);

        if (FontPane.this.isPreviewAreaVisible())
        {
          // The example area always starts after the left panel plus the gap and takes the rest of
          // the width. With left 350, offset 10 and inset 0, it starts at x = 360.
          int exampleX = insets.left + leftSize.width + offset;
          int exampleWidth = size.width - exampleX;

          FontPane.this._exampleArea.setBounds(exampleX, insets.top,
                                           exampleWidth,size.height);
        }
        else
        {
          FontPane.this._exampleArea.setBounds(0,0,0,0);
        }
      }

      public Dimension minimumLayoutSize(Container parent)
      {
        Dimension minimum = _left.getMinimumSize();

        if (FontPane.this.isPreviewAreaVisible())
        {
          minimum.width += _OFFSET; //Offset
          Dimension exampleMinimum = FontPane.this._exampleArea.
            getMinimumSize();
          // The example area never asks for less than _MIN_EXAMPLE_HEIGHT pixels, even when its
          // own minimum is smaller.
          if (exampleMinimum.height < _MIN_EXAMPLE_HEIGHT)
          {
            exampleMinimum.height = _MIN_EXAMPLE_HEIGHT;
          }
          // The minimum example width is raised to at least the left panel's height, which keeps
          // the preview roughly square. For example, a left height of 220 gives an example width
          // of at least 220.
          if (exampleMinimum.width < minimum.height)
          {
            //
            // When width and height are interchanged, keep it square-ish
            //
            exampleMinimum.width = minimum.height;
          }
          minimum.width += exampleMinimum.width;
          minimum.height = Math.max(minimum.height, exampleMinimum.height);
        }

        Insets insets = parent.getInsets();

        minimum.width += insets.left + insets.right;
        minimum.height += insets.top + insets.bottom;

        return minimum;
      }

      public Dimension preferredLayoutSize(Container parent)
      {
        Dimension preferred = _left.getPreferredSize();

        if (FontPane.this.isPreviewAreaVisible())
        {
          preferred.width += _OFFSET; // Offset

          Dimension examplePreferred = FontPane.this._exampleArea.
            getPreferredSize();

          //
          // Add some extra width to the example area.
          //
          examplePreferred.width += 8;
          if (examplePreferred.height < _MIN_EXAMPLE_HEIGHT)
          {
            examplePreferred.height = _MIN_EXAMPLE_HEIGHT;
          }
          if (examplePreferred.width < preferred.height)
          {
            //
            // When width and height are interchanged, keep it square-ish
            //
            examplePreferred.width = preferred.height;
          }
          preferred.width += examplePreferred.width;
          preferred.height = Math.max(preferred.height,
                                      examplePreferred.height);
        }

        Insets insets = parent.getInsets();

        preferred.width += insets.left + insets.right;
        preferred.height += insets.top + insets.bottom;

        return preferred;
      }

      public void removeLayoutComponent(Component comp)
      {
        if (_left == comp)
        {
          _left = null;
        }
      }
    }

    /**
     * Combo box editor for entering font sizes.
     */
    private static class NumberEditor extends NumberTextField
                                      implements ComboBoxEditor
    {
        /**
         * creates a new instance of this class
         */
        public NumberEditor()
        {
            // take off the border
            setBorder(null);
            // no negative numbers allowed
            setSigned(false);
            // no decimals allowed
            setDecimal(false);
        }
        
        /**
         * Adds an action listener.
         */
        public void addActionListener(ActionListener l)
        {
            super.addActionListener(l);
        }
    
        /**
         * returns the component that handles the editing of ComboBox items
         *
         * @return editor component
         */
        public Component getEditorComponent()
        {
            return this;
        }

        /**
         * gets the item value
         *
         * @return item value
         */
        public Object getItem()
        {
            return getNumber();
        }

        /**
         * Removes an action listener.
         */
        public void removeActionListener(ActionListener l)
        {
            super.removeActionListener(l);
        }

        /**
         * Ignores the border; this editor has none.
         *
         * @param b the border
         */
        public void setBorder(Border b)
        {
        }

        /**
         * sets the item value
         *
         * @param value item value
         */
        public void setItem(Object value)
        {
            // A null item clears the editor text.
            setText((value == null) ? null : value.toString());
        }

        public void selectAll()
        {
          super.selectAll();
          // Selecting all also moves focus into the editor.
          requestFocus();
        }
    }
}
