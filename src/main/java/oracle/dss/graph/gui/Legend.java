/*
 * Builds a Swing panel that edits a graph's legend: a show-legend check box, a location combo box,
 * border and background color choosers and a font button. On construction and on setGraph, init()
 * copies the legend's visibility, placement, colors, font, underline and alignment from the
 * UIGraph into fields, and the widgets are then loaded from those fields. User edits fire named
 * property changes and update the same fields, with font edits held back until the font dialog
 * closes without cancelling. apply() writes the fields back into the graph's legend area and
 * legend text. When an "Automatic" entry heads the location list, the combo index and the graph's
 * location value differ, and two converters translate between them.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.util.StringUtils;
import oracle.dss.graph.Graph;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 * Acts as its own listener for the check box, the combo box and the three choosers, and keeps the
 * last accepted value of each setting in the protected fields below.
 */
public class Legend
  extends BasePanel
  implements ActionListener, ItemListener, PropertyChangeListener, HelpContext
{
  /**
   * Property names fired to listeners; the fire calls in this class spell the same text as string
   * literals, so a constant and its literal must stay equal for listeners keyed on the constant.
   */
  public static final String PROPERTY_LEGEND_VISIBLE = "Legend Visible";
  public static final String PROPERTY_LEGEND_LOCATION = "Legend Location";
  public static final String PROPERTY_LEGEND_BORDER_COLOR = "Legend Border Color";
  public static final String PROPERTY_LEGEND_BACKGROUND_COLOR = "Legend background color";
  /**
   * Drives the enabled state of the location, color and font widgets; init() forces it false for
   * PARETO graphs.
   */
  protected boolean m_showLegend;
  /**
   * Held as a combo box offset, not as the graph's location value;
   * convertComboOffsetToLegendLocation turns it back before it is fired or applied.
   */
  protected int m_legendLocation;
  protected JLabel m_locationLabel;
  protected JLabel m_borderColorLabel;
  protected JLabel m_bgroundColorLabel;
  /**
   * Both colors use c_Transparent to mean transparent; apply() tests against it to choose between
   * setting a color and setting transparency.
   */
  protected Color m_borderColor;
  protected Color m_backgroundColor;
  protected Font m_font;
  protected Color m_fontColor;
  /**
   * Holds five entries when "Automatic" leads the list and four otherwise, so its indexes only
   * match graph locations through the converters.
   */
  protected String[] m_locationRes = null;
  protected JCheckBox m_shLegendCBox;
  protected JComboBox m_locationComboBox;
  protected ColorChoice m_bcbutton;
  protected ColorChoice m_bgcbutton;
  protected FontButton m_fontbutton;
  protected ComponentAdapter m_componentListener;
  protected JPanel m_propertiesPanel;
  protected int m_hAlignment;
  protected boolean m_bUnderline;
  /**
   * True once a non-null palette is given; the choosers then snap colors to the closest palette
   * entry instead of adding them to the palette.
   */
  protected boolean m_bColorPaletteSet = false;
  /**
   * Pending flags for font dialog edits; each is raised by an attribute event and cleared when the
   * dialog closes, cancelled or not.
   */
  protected boolean m_bFontColorChange = false;
  protected boolean m_bFontNameChange = false;
  protected boolean m_bFontStyleChange = false;
  protected boolean m_bFontSizeChange = false;
  protected boolean m_bHorizontalAlignmentChange = false;
  protected boolean m_bHelpEnabled = true;
  protected HelpProvider m_helpProvider;
  protected String m_strHelpContextID;
  /**
   * Colors read by init(); setColorPalette re-selects them in the new palette, while
   * propertyChange updates only m_backgroundColor and m_borderColor.
   */
  protected Color m_bgColor;
  protected Color m_bdColor;
  /**
   * Old/new pairs captured from font button events and fired only when the font dialog is
   * accepted.
   */
  protected Color m_oldFontColor;
  protected Color m_newFontColor;
  protected String m_oldFontName;
  protected String m_newFontName;
  protected int m_oldFontStyle;
  protected int m_newFontStyle;
  protected int m_oldFontSize;
  protected int m_newFontSize;
  protected int m_oldHAlignment;
  protected int m_newHAlignment;
  /**
   * This is the location value that stands for automatic placement.
   */
  protected static final int LAP_AUTOMATIC = 4;
  /**
   * Set by init() when the graph's auto layout is 1 or 2, and decides whether the combo list
   * carries the extra leading entry.
   */
  protected boolean m_automaticInList = false;
  private ResourceBundle rBundle = null;
  /**
   * Not assigned in this class, so it stays null; a null border or fill color is therefore read as
   * transparent throughout.
   */
  private static Color c_Transparent = null;
  /**
   * The shown-component listener only schedules setFocusComponent while this is false, and sets it
   * back to true before doing so.
   */
  boolean isSetFocus = true;

  /**
   * init() must run before constructPanel(), since building the widgets reads the resource bundle,
   * the location list, m_showLegend and the colors that init() fills in.
   */
  public Legend(UIGraph graph)
  {
    super(graph);
    this.m_graph = graph;
    init();
    constructPanel();
  }

  /**
   * A null palette clears m_bColorPaletteSet and passes null to every chooser; for each remembered
   * color, the chooser is then either extended with that exact color or moved to its closest
   * palette entry.
   */
  public void setColorPalette(Color[][] palette)
  {
    ArrayTwoDModel paletteModel;
    if (palette != null)
    {
      paletteModel = FontButton.getArrayTwoDModel(palette);
      this.m_bColorPaletteSet = true;
    }
    else
    {
      this.m_bColorPaletteSet = false;
      paletteModel = null;
    }
    this.m_fontbutton.setColorPalette(paletteModel);
    if (this.m_bgColor != null)
    {
      // The chooser is first moved to the top-left entry of its current palette, before that
      // palette is replaced.
      this.m_bgcbutton.setSelectedColor((Color)this.m_bgcbutton.getColorPalette().getData(0, 0));
      this.m_bgcbutton.setColorPalette(paletteModel);
      // With no custom palette the exact color is kept, appended to the palette if absent; with a
      // custom palette the nearest entry is chosen instead, so the color shown may differ from the
      // graph's.
      if (!this.m_bColorPaletteSet)
      {
        if (!ColorChoice.isColorInPalette(this.m_bgcbutton.getColorPalette(), this.m_bgColor)) {
          this.m_bgcbutton.setColorPalette(FontButton.getNewColorPalette(this.m_bgcbutton.getColorPalette(), this.m_bgColor, this.m_bColorPaletteSet));
        }
        this.m_bgcbutton.setSelectedColor(this.m_bgColor);
      }
      else
      {
        this.m_bgcbutton.setSelectedColor(this.m_bgcbutton.getClosestColor(this.m_bgColor));
      }
    }
    else {
      // With no remembered background color, only the palette is replaced and the selection is
      // left to the chooser.
      this.m_bgcbutton.setColorPalette(paletteModel);
    }if (this.m_bdColor != null)
    {
      this.m_bcbutton.setSelectedColor((Color)this.m_bcbutton.getColorPalette().getData(0, 0));
      this.m_bcbutton.setColorPalette(paletteModel);
      if (!this.m_bColorPaletteSet)
      {
        if (!ColorChoice.isColorInPalette(this.m_bcbutton.getColorPalette(), this.m_bdColor)) {
          this.m_bcbutton.setColorPalette(FontButton.getNewColorPalette(this.m_bcbutton.getColorPalette(), this.m_bdColor, this.m_bColorPaletteSet));
        }
        this.m_bcbutton.setSelectedColor(this.m_bdColor);
      }
      else
      {
        this.m_bcbutton.setSelectedColor(this.m_bcbutton.getClosestColor(this.m_bdColor));
      }
    }
    else
      this.m_bcbutton.setColorPalette(paletteModel);
  }

  /**
   * Reads the border chooser alone; after setColorPalette the background chooser may hold a
   * palette extended with a different color.
   */
  public Color[][] getColorPalette()
  {
    return FontButton.getColorArray(this.m_bcbutton.getColorPalette());
  }

  /**
   * A null locale falls back to the JVM default locale through the one-argument getBundle.
   */
  private void updateResourceBundle(Locale locale)
  {
    if (locale != null)
      this.rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
    else
      this.rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
  }

  /**
   * Reloads the bundle only; labels and the location list already built keep their old text until
   * init() runs again.
   */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    updateResourceBundle(locale);
  }

  /**
   * Reads every legend setting from the graph into fields and rebuilds the localized location
   * list; it does not touch the check box, choosers or font button except for the combo model.
   */
  private void init()
  {
    updateResourceBundle(this.m_graph.getLocale());
    if ((this.m_graph.getAutoLayout() == 2) || (this.m_graph.getAutoLayout() == 1))
      this.m_automaticInList = true;
    else
      this.m_automaticInList = false;
    if (this.m_automaticInList)
    {
      this.m_locationRes = new String[5];
      this.m_locationRes[0] = this.rBundle.getString("Automatic");
      this.m_locationRes[1] = this.rBundle.getString("Top");
      this.m_locationRes[2] = this.rBundle.getString("Bottom");
      this.m_locationRes[3] = this.rBundle.getString("Right");
      this.m_locationRes[4] = this.rBundle.getString("Left");
    }
    else
    {
      this.m_locationRes = new String[4];
      this.m_locationRes[0] = this.rBundle.getString("Top");
      this.m_locationRes[1] = this.rBundle.getString("Bottom");
      this.m_locationRes[2] = this.rBundle.getString("Right");
      this.m_locationRes[3] = this.rBundle.getString("Left");
    }
    // Null during the first call from the constructor, since the combo box is created later by
    // constructPanel.
    if (this.m_locationComboBox != null)
      this.m_locationComboBox.setModel(new DefaultComboBoxModel(this.m_locationRes));
    if (this.m_graph.getGraphType() != Graph.PARETO)
      this.m_showLegend = this.m_graph.getUILegendArea().isVisible();
    else
      this.m_showLegend = false;
    // With the automatic entry listed and automatic placement equal to 1, the location becomes
    // LAP_AUTOMATIC; otherwise the graph's stored position is used.
    if ((this.m_automaticInList) && (this.m_graph.getUILegendArea().getAutomaticPlacement() == 1))
      this.m_legendLocation = LAP_AUTOMATIC;
    else
      this.m_legendLocation = this.m_graph.getUILegendArea().getPosition();
    // Example: with the automatic entry listed, LAP_AUTOMATIC becomes offset 0 and position 2
    // becomes offset 3; without it, position 2 stays 2.
    this.m_legendLocation = convertLegendLocationToComboOffset(this.m_legendLocation);
    if (!this.m_graph.getUILegendArea().isBorderTransparent())
      this.m_borderColor = this.m_graph.getUILegendArea().getBorderColor();
    else
      this.m_borderColor = c_Transparent;
    this.m_bdColor = this.m_borderColor;
    if (!this.m_graph.getUILegendArea().isFillTransparent())
      this.m_backgroundColor = this.m_graph.getUILegendArea().getFillColor();
    else
      this.m_backgroundColor = c_Transparent;
    this.m_bgColor = this.m_backgroundColor;
    this.m_fontColor = this.m_graph.getUILegendText().getUIGraphFont().getGraphFontColor();
    // Styles 4 through 7 are exactly the values with bit 0x4 set, the bit that apply() sets or
    // clears for underline.
    int i = this.m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle();
    if ((i == 7) || (i == 6) || (i == 5) || (i == 4))
      this.m_bUnderline = true;
    else
      this.m_bUnderline = false;
    this.m_hAlignment = this.m_graph.getUILegendText().getHorizontalAlignment();
    this.m_font = this.m_graph.getUILegendText().getFont();
  }

  /**
   * Requires constructPanel() to have run, because it pushes the fresh init() values straight into
   * the existing widgets.
   */
  public void setGraph(UIGraph graph)
  {
    super.setGraph(graph);
    init();
    if (this.m_graph.getGraphType() != Graph.PARETO)
    {
      // setSelected raises itemStateChanged when the state actually changes, so loading a new
      // graph can fire Legend Visible.
      this.m_shLegendCBox.setSelected(this.m_showLegend);
      this.m_shLegendCBox.setEnabled(true);
    }
    else
    {
      this.m_shLegendCBox.setSelected(false);
      this.m_shLegendCBox.setEnabled(false);
    }
    // A transparent color leaves the chooser's selection as it was; only the enabled state is
    // updated below.
    if (this.m_backgroundColor != c_Transparent)
    {
      if (!this.m_bColorPaletteSet)
      {
        if (!ColorChoice.isColorInPalette(this.m_bgcbutton.getColorPalette(), this.m_backgroundColor)) {
          this.m_bgcbutton.setColorPalette(FontButton.getNewColorPalette(this.m_bgcbutton.getColorPalette(), this.m_backgroundColor, this.m_bColorPaletteSet));
        }
        this.m_bgcbutton.setSelectedColor(this.m_backgroundColor);
      }
      else
      {
        this.m_bgcbutton.setSelectedColor(this.m_bgcbutton.getClosestColor(this.m_backgroundColor));
      }
    }
    this.m_bgcbutton.setEnabled(this.m_showLegend);
    if (this.m_borderColor != c_Transparent)
    {
      if (!this.m_bColorPaletteSet)
      {
        if (!ColorChoice.isColorInPalette(this.m_bcbutton.getColorPalette(), this.m_borderColor)) {
          this.m_bcbutton.setColorPalette(FontButton.getNewColorPalette(this.m_bcbutton.getColorPalette(), this.m_borderColor, this.m_bColorPaletteSet));
        }
        this.m_bcbutton.setSelectedColor(this.m_borderColor);
      }
      else
      {
        this.m_bcbutton.setSelectedColor(this.m_bcbutton.getClosestColor(this.m_borderColor));
      }
    }
    this.m_bcbutton.setEnabled(this.m_showLegend);
    this.m_locationComboBox.setEnabled(this.m_showLegend);
    // Safe only after init() has replaced the combo model, because the offset was computed for the
    // new list length.
    this.m_locationComboBox.setSelectedIndex(this.m_legendLocation);
    this.m_fontbutton.setComponentFont(this.m_font);
    this.m_fontbutton.setEnabled(this.m_showLegend);
    // The font button's underline toggle follows bit 0x4 of the graph font style, matching how
    // apply() writes it back.
    if ((this.m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() & 0x4) == 4)
      this.m_fontbutton.setUnderlineStyle(true);
    else
      this.m_fontbutton.setUnderlineStyle(false);
    this.m_hAlignment = this.m_graph.getUILegendText().getHorizontalAlignment();
    this.m_fontbutton.setPaneHorizontalAlignment(this.m_graph.getUILegendText().getHorizontalAlignment());
    this.m_fontbutton.setComponentForeground(this.m_fontColor);
  }

  /**
   * Lays out the rows top to bottom, fixes every row to a shared width, sizes the outer panel from
   * the summed row heights, and wires the listeners last.
   */
  private void constructPanel()
  {
    setTitleText(this.rBundle.getString("legend options"));
    this.m_mainPanel.setLayout(new BoxLayout(this.m_mainPanel, BoxLayout.X_AXIS));
    this.m_mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
    JPanel propertiesPanel = new JPanel();
    propertiesPanel.setLayout(new BoxLayout(propertiesPanel, BoxLayout.Y_AXIS));
    propertiesPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 6));
    String str = this.rBundle.getString("Show legend");
    this.m_shLegendCBox = new JCheckBox(StringUtils.stripMnemonic(str), this.m_showLegend);
    this.m_shLegendCBox.setMnemonic(StringUtils.getMnemonicKeyCode(str));
    // PARETO graphs cannot show a legend from this panel, so the check box is disabled for them.
    if (this.m_graph.getGraphType() == Graph.PARETO)
      this.m_shLegendCBox.setEnabled(false);
    else {
      this.m_shLegendCBox.setEnabled(true);
    }
    JPanel showLegendPanel = new JPanel();
    showLegendPanel.setLayout(new BoxLayout(showLegendPanel, BoxLayout.X_AXIS));
    showLegendPanel.add(this.m_shLegendCBox);
    this.m_shLegendCBox.setAlignmentX(0.0F);
    showLegendPanel.setAlignmentX(0.0F);
    propertiesPanel.setAlignmentX(0.0F);
    JPanel locationPanel = new JPanel();
    locationPanel.setLayout(new BoxLayout(locationPanel, BoxLayout.X_AXIS));
    locationPanel.setAlignmentX(0.0F);
    str = this.rBundle.getString("Location");
    this.m_locationLabel = new JLabel(StringUtils.stripMnemonic(str));
    this.m_locationLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
    this.m_locationLabel.setAlignmentX(0.0F);
    this.m_locationComboBox = new JComboBox(this.m_locationRes);
    this.m_locationComboBox.setAlignmentX(0.0F);
    this.m_locationComboBox.setSelectedIndex(this.m_legendLocation);
    this.m_locationComboBox.setEnabled(this.m_showLegend);
    this.m_locationLabel.setLabelFor(this.m_locationComboBox);
    locationPanel.add(this.m_locationLabel);
    locationPanel.add(Box.createHorizontalStrut(5));
    locationPanel.add(this.m_locationComboBox);
    JPanel borderColorPanel = new JPanel();
    borderColorPanel.setLayout(new BoxLayout(borderColorPanel, BoxLayout.X_AXIS));
    borderColorPanel.setAlignmentX(0.0F);
    str = this.rBundle.getString("Border color");
    this.m_borderColorLabel = new JLabel(StringUtils.stripMnemonic(str));
    this.m_borderColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
    this.m_borderColorLabel.setAlignmentX(0.0F);
    borderColorPanel.add(this.m_borderColorLabel);
    this.m_bcbutton = new ColorChoice();
    this.m_borderColorLabel.setLabelFor(this.m_bcbutton);
    if (this.m_borderColor != c_Transparent)
    {
      if (!this.m_bColorPaletteSet)
      {
        if (!ColorChoice.isColorInPalette(this.m_bcbutton.getColorPalette(), this.m_borderColor)) {
          this.m_bcbutton.setColorPalette(FontButton.getNewColorPalette(this.m_bcbutton.getColorPalette(), this.m_borderColor, this.m_bColorPaletteSet));
        }
        this.m_bcbutton.setSelectedColor(this.m_borderColor);
      }
      else
      {
        this.m_bcbutton.setSelectedColor(this.m_bcbutton.getClosestColor(this.m_borderColor));
      }
    }
    this.m_bcbutton.setEnabled(this.m_showLegend);
    this.m_bcbutton.setTransparentAllowed(true);
    borderColorPanel.add(Box.createHorizontalStrut(5));
    borderColorPanel.add(this.m_bcbutton);
    JPanel backgroundColorPanel = new JPanel();
    backgroundColorPanel.setLayout(new BoxLayout(backgroundColorPanel, BoxLayout.X_AXIS));
    str = this.rBundle.getString("Legend Bg color");
    this.m_bgroundColorLabel = new JLabel(StringUtils.stripMnemonic(str));
    this.m_bgroundColorLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
    this.m_bgroundColorLabel.setAlignmentX(0.0F);
    // Must come after all three labels are created, since it measures every one of them to give
    // them a shared width.
    setPerferLen();
    backgroundColorPanel.add(this.m_bgroundColorLabel);
    this.m_bgcbutton = new ColorChoice();
    this.m_bgroundColorLabel.setLabelFor(this.m_bgcbutton);
    if (this.m_backgroundColor != c_Transparent)
    {
      if (!this.m_bColorPaletteSet)
      {
        if (!ColorChoice.isColorInPalette(this.m_bgcbutton.getColorPalette(), this.m_backgroundColor)) {
          this.m_bgcbutton.setColorPalette(FontButton.getNewColorPalette(this.m_bgcbutton.getColorPalette(), this.m_backgroundColor, this.m_bColorPaletteSet));
        }
        this.m_bgcbutton.setSelectedColor(this.m_backgroundColor);
      }
      else
      {
        this.m_bgcbutton.setSelectedColor(this.m_bgcbutton.getClosestColor(this.m_backgroundColor));
      }
    }
    this.m_bgcbutton.setEnabled(this.m_showLegend);
    this.m_bgcbutton.setTransparentAllowed(true);
    backgroundColorPanel.add(Box.createHorizontalStrut(5));
    backgroundColorPanel.add(this.m_bgcbutton);
    backgroundColorPanel.setAlignmentX(0.0F);
    Dimension backgroundColorSize = backgroundColorPanel.getPreferredSize();
    Dimension borderColorSize = borderColorPanel.getPreferredSize();
    Dimension locationSize = locationPanel.getPreferredSize();
    // Holds the widest of the location, border color and background color rows; the later checks
    // widen it for the check box row, the font row and the title.
    int i;
    if (locationSize.width >= borderColorSize.width)
    {
      if (locationSize.width >= backgroundColorSize.width)
        i = locationSize.width;
      else
        i = backgroundColorSize.width;
    }
    else if (borderColorSize.width >= backgroundColorSize.width)
      i = borderColorSize.width;
    else
      i = backgroundColorSize.width;
    JPanel rowsPanel = new JPanel();
    rowsPanel.setLayout(new BoxLayout(rowsPanel, BoxLayout.Y_AXIS));
    rowsPanel.setAlignmentX(0.0F);
    rowsPanel.add(Box.createVerticalStrut(5));
    rowsPanel.add(showLegendPanel);
    rowsPanel.add(Box.createVerticalStrut(10));
    rowsPanel.add(locationPanel);
    rowsPanel.add(Box.createVerticalStrut(10));
    rowsPanel.add(borderColorPanel);
    rowsPanel.add(Box.createVerticalStrut(10));
    rowsPanel.add(backgroundColorPanel);
    rowsPanel.add(Box.createVerticalStrut(10));
    // Example: rows of 150, 170 and 160 pixels and a check box row of 180 give i = 180, and each
    // row is then fixed at 180 wide.
    if (i < showLegendPanel.getPreferredSize().width)
      i = showLegendPanel.getPreferredSize().width;
    showLegendPanel.setPreferredSize(new Dimension(i, showLegendPanel.getPreferredSize().height));
    showLegendPanel.setMaximumSize(showLegendPanel.getPreferredSize());
    showLegendPanel.setMinimumSize(showLegendPanel.getPreferredSize());
    backgroundColorPanel.setPreferredSize(new Dimension(i, backgroundColorPanel.getPreferredSize().height));
    backgroundColorPanel.setMaximumSize(backgroundColorPanel.getPreferredSize());
    backgroundColorPanel.setMinimumSize(backgroundColorPanel.getPreferredSize());
    borderColorPanel.setPreferredSize(new Dimension(i, borderColorPanel.getPreferredSize().height));
    borderColorPanel.setMaximumSize(borderColorPanel.getPreferredSize());
    borderColorPanel.setMinimumSize(borderColorPanel.getPreferredSize());
    locationPanel.setPreferredSize(new Dimension(i, locationPanel.getPreferredSize().height));
    locationPanel.setMaximumSize(locationPanel.getPreferredSize());
    locationPanel.setMinimumSize(locationPanel.getPreferredSize());
    JPanel fontPanel = new JPanel();
    fontPanel.setLayout(new BoxLayout(fontPanel, BoxLayout.X_AXIS));
    fontPanel.setAlignmentX(0.0F);
    str = this.rBundle.getString("Legend Font");
    this.m_fontbutton = new FontButton(StringUtils.stripMnemonic(str));
    this.m_fontbutton.setMnemonic(StringUtils.getMnemonicKeyCode(str));
    String text = this.rBundle.getString("Legend Font For FontButton");
    this.m_fontbutton.setDialogTitle(text);
    this.m_fontbutton.setPaneLocale(this.m_graph.getLocale());
    this.m_fontbutton.setAlignmentX(0.0F);
    this.m_font = this.m_graph.getUILegendText().getFont();
    this.m_fontbutton.setComponentFont(this.m_font);
    this.m_fontbutton.setEnabled(this.m_showLegend);
    if ((this.m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() & 0x4) == 4)
      this.m_fontbutton.setUnderlineStyle(true);
    Dimension fontButtonSize = this.m_fontbutton.getPreferredSize();
    if (fontButtonSize.width > i)
      i = fontButtonSize.width;
    this.m_fontbutton.setMaximumSize(this.m_fontbutton.getPreferredSize());
    this.m_fontbutton.setMinimumSize(this.m_fontbutton.getPreferredSize());
    // The strut is as wide as the location label plus the 5-pixel gap, so the font button lines up
    // with the combo box and choosers.
    fontPanel.add(Box.createHorizontalStrut(this.m_locationLabel.getPreferredSize().width + 5));
    fontPanel.add(this.m_fontbutton);
    fontPanel.setPreferredSize(new Dimension(this.m_locationLabel.getPreferredSize().width + 5 + this.m_fontbutton.getPreferredSize().width, fontPanel.getPreferredSize().height));
    fontPanel.setMaximumSize(fontPanel.getPreferredSize());
    fontPanel.setMinimumSize(fontPanel.getPreferredSize());
    if (fontPanel.getPreferredSize().width > i)
      i = fontPanel.getPreferredSize().width;
    text = this.rBundle.getString("legend options");
    JLabel titleLabel = new JLabel(text);
    int j = titleLabel.getPreferredSize().width;
    if (j > i)
      i = j;
    // Sums the title height and each row height with the same gaps used by the vertical struts (5,
    // then 10 after each of the next four rows).
    int k = 0;
    k += titleLabel.getPreferredSize().height + 5;
    k += showLegendPanel.getPreferredSize().height + 10;
    k += locationPanel.getPreferredSize().height + 10;
    k += borderColorPanel.getPreferredSize().height + 10;
    k += backgroundColorPanel.getPreferredSize().height + 10;
    k += fontPanel.getPreferredSize().height;
    // Adds 20 pixels of width and 25 of height beyond the measured content, and pins min, max and
    // preferred to that size.
    propertiesPanel.setPreferredSize(new Dimension(i + 20, k + 25));
    propertiesPanel.setMaximumSize(propertiesPanel.getPreferredSize());
    propertiesPanel.setMinimumSize(propertiesPanel.getPreferredSize());
    int m = 7;
    int n = 14;
    this.m_fontbutton.setStyleButtonMask(m);
    this.m_fontbutton.setAlignmentButtonMask(n);
    this.m_fontbutton.setColorComponentMask(1);
    this.m_fontbutton.setComponentForeground(this.m_fontColor);
    this.m_hAlignment = this.m_graph.getUILegendText().getHorizontalAlignment();
    this.m_fontbutton.setPaneHorizontalAlignment(this.m_hAlignment);
    rowsPanel.add(fontPanel);
    propertiesPanel.add(rowsPanel);
    this.m_propertiesPanel = propertiesPanel;
    this.m_mainPanel.add(propertiesPanel);
    // Listeners are attached only after all initial selections are made, so building the panel
    // fires no property changes.
    this.m_shLegendCBox.addItemListener(this);
    this.m_locationComboBox.addActionListener(this);
    this.m_fontbutton.addPropertyChangeListener(this);
    this.m_bcbutton.addPropertyChangeListener(this);
    this.m_bgcbutton.addPropertyChangeListener(this);
    // Focus is moved later through invokeLater, after the panel has finished being shown.
    this.m_componentListener = new ComponentAdapter()
    {
      public void componentShown(ComponentEvent event)
      {
        if ((Legend.this.m_propertiesPanel == null) || (Legend.this.isSetFocus))
          return;
        Legend.this.isSetFocus = true;
        SwingUtilities.invokeLater
        (
          new Runnable()
          {
            public void run()
            {
              Legend.this.setFocusComponent();
            }
          }
        );
      }
    };
    this.m_mainPanel.addComponentListener(this.m_componentListener);
  }

  /**
   * With the legend shown, focus goes to the location label; otherwise the dependent widgets are
   * marked as not requesting focus on click.
   */
  public void setFocusComponent()
  {
    if (this.m_showLegend)
    {
      this.m_locationLabel.requestFocus();
    }
    else
    {
      this.m_locationComboBox.setRequestFocusEnabled(false);
      this.m_bcbutton.setRequestFocusEnabled(false);
      this.m_bgcbutton.setRequestFocusEnabled(false);
      this.m_fontbutton.setRequestFocusEnabled(false);
    }
  }

  /**
   * Border and background colors are reported at once. Font button changes are only recorded as
   * old/new pairs with a pending flag. They are fired together when the font dialog reports
   * fontDialogCancelled as false, then the flags are cleared. A cancelled dialog fires nothing,
   * and its pending flags are cleared.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    if (event.getSource() == this.m_bcbutton)
    {
      if (event.getPropertyName().equals("selectedColor"))
      {
        // Fires before the field is updated, so the old value in the event is the previously
        // accepted color.
        firePropertyChange("Legend Border Color", this.m_borderColor, this.m_bcbutton.getSelectedColor());
        this.m_borderColor = this.m_bcbutton.getSelectedColor();
      }
    }
    else if (event.getSource() == this.m_bgcbutton)
    {
      if (event.getPropertyName().equals("selectedColor"))
      {
        firePropertyChange("Legend background color", this.m_backgroundColor, this.m_bgcbutton.getSelectedColor());
        this.m_backgroundColor = this.m_bgcbutton.getSelectedColor();
      }
    }
    else if (event.getSource() == this.m_fontbutton)
    {
      String str = event.getPropertyName();
      // An accepted dialog first copies the button's font into m_font, then fires each pending
      // attribute in order: name, style, size, color, alignment.
      if ((str == "fontDialogCancelled") && (!((Boolean)event.getNewValue()).booleanValue()))
      {
        this.m_font = this.m_fontbutton.getComponentFont();
        if (this.m_bFontNameChange)
        {
          firePropertyChange("fontName", this.m_oldFontName, this.m_newFontName);
          this.m_bFontNameChange = false;
        }
        if (this.m_bFontStyleChange)
        {
          firePropertyChange("fontStyle", this.m_oldFontStyle, this.m_newFontStyle);
          // Any new style of 4 or more is taken as underlined, consistent with the 4–7 range used
          // in init().
          if (this.m_newFontStyle >= 4)
            this.m_bUnderline = true;
          else
            this.m_bUnderline = false;
          this.m_bFontStyleChange = false;
        }
        if (this.m_bFontSizeChange)
        {
          firePropertyChange("fontSize", this.m_oldFontSize, this.m_newFontSize);
          this.m_bFontSizeChange = false;
        }
        if (this.m_bFontColorChange)
        {
          firePropertyChange("fontColor", this.m_oldFontColor, this.m_newFontColor);
          this.m_fontColor = this.m_newFontColor;
          this.m_bFontColorChange = false;
        }
        if (this.m_bHorizontalAlignmentChange)
        {
          firePropertyChange("fontHorizontalAlignment", this.m_oldHAlignment, this.m_newHAlignment);
          this.m_hAlignment = this.m_newHAlignment;
          this.m_bHorizontalAlignmentChange = false;
        }
      }
      // A cancelled dialog drops all pending flags without firing, but the recorded old/new pairs
      // stay until overwritten.
      if ((str == "fontDialogCancelled") && (((Boolean)event.getNewValue()).booleanValue()))
      {
        this.m_bFontNameChange = false;
        this.m_bFontStyleChange = false;
        this.m_bFontSizeChange = false;
        this.m_bFontColorChange = false;
        this.m_bHorizontalAlignmentChange = false;
      }
      // Each attribute event only records its old/new pair and raises its pending flag when the
      // two differ; nothing is fired here.
      if (str == "fontColor")
      {
        this.m_oldFontColor = ((Color)event.getOldValue());
        this.m_newFontColor = ((Color)event.getNewValue());
        if (this.m_oldFontColor != this.m_newFontColor)
          this.m_bFontColorChange = true;
      }
      if (str == "fontName")
      {
        this.m_oldFontName = ((String)event.getOldValue());
        this.m_newFontName = ((String)event.getNewValue());
        if (this.m_oldFontName != this.m_newFontName)
          this.m_bFontNameChange = true;
      }
      if (str == "fontStyle")
      {
        this.m_oldFontStyle = ((Integer)event.getOldValue());
        this.m_newFontStyle = ((Integer)event.getNewValue());
        if (this.m_oldFontStyle != this.m_newFontStyle)
          this.m_bFontStyleChange = true;
      }
      if (str == "fontSize")
      {
        this.m_oldFontSize = ((Integer)event.getOldValue());
        this.m_newFontSize = ((Integer)event.getNewValue());
        if (this.m_oldFontSize != this.m_newFontSize)
          this.m_bFontSizeChange = true;
      }
      if (str == "fontHorizontalAlignment")
      {
        this.m_oldHAlignment = ((Integer)event.getOldValue());
        this.m_newHAlignment = ((Integer)event.getNewValue());
        if (this.m_oldHAlignment != this.m_newHAlignment)
          this.m_bHorizontalAlignmentChange = true;
      }
    }
  }

  /**
   * Besides firing Legend Visible, it enables or disables every dependent widget and its
   * focus-on-click to match the check box.
   */
  public void itemStateChanged(ItemEvent event)
  {
    if (event.getSource() == this.m_shLegendCBox)
    {
      if (event.getStateChange() == ItemEvent.SELECTED)
      {
        firePropertyChange("Legend Visible", false, true);
        this.m_showLegend = true;
        this.m_locationComboBox.setRequestFocusEnabled(true);
        this.m_bcbutton.setRequestFocusEnabled(true);
        this.m_bgcbutton.setRequestFocusEnabled(true);
        this.m_fontbutton.setRequestFocusEnabled(true);
      }
      else
      {
        firePropertyChange("Legend Visible", true, false);
        this.m_showLegend = false;
        this.m_locationComboBox.setRequestFocusEnabled(false);
        this.m_bcbutton.setRequestFocusEnabled(false);
        this.m_bgcbutton.setRequestFocusEnabled(false);
        this.m_fontbutton.setRequestFocusEnabled(false);
      }
      this.m_locationComboBox.setEnabled(this.m_showLegend);
      this.m_bcbutton.setEnabled(this.m_showLegend);
      this.m_bgcbutton.setEnabled(this.m_showLegend);
      this.m_fontbutton.setEnabled(this.m_showLegend);
    }
  }

  /**
   * Fires graph location values, not combo offsets. Example: with "Automatic" listed, moving from
   * offset 0 to offset 2 fires LAP_AUTOMATIC as old and 1 as new.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == this.m_locationComboBox)
    {
      firePropertyChange("Legend Location", convertComboOffsetToLegendLocation(this.m_legendLocation), convertComboOffsetToLegendLocation(this.m_locationComboBox.getSelectedIndex()));
      this.m_legendLocation = this.m_locationComboBox.getSelectedIndex();
    }
  }

  /**
   * Writes nothing for PARETO graphs; otherwise it applies visibility, placement, border, fill,
   * font, color, alignment and underline in that order.
   */
  public void apply()
  {
    if (this.m_graph.getGraphType() == Graph.PARETO)
      return;
    this.m_graph.getUILegendArea().setVisible(this.m_showLegend);
    int i = convertComboOffsetToLegendLocation(this.m_locationComboBox.getSelectedIndex());
    // Without the automatic entry the position is set only when it changed; with it, choosing
    // automatic sets automatic placement to 1 and any other choice sets it to 0 and stores the
    // position.
    if (!this.m_automaticInList)
    {
      if (i != this.m_graph.getUILegendArea().getPosition())
        this.m_graph.getUILegendArea().setPosition(i);
    }
    else if (i == LAP_AUTOMATIC)
    {
      this.m_graph.getUILegendArea().setAutomaticPlacement(1);
    }
    else
    {
      this.m_graph.getUILegendArea().setAutomaticPlacement(0);
      this.m_graph.getUILegendArea().setPosition(i);
    }
    // A non-null border color is written only when it differs from the graph's, and the border is
    // then marked opaque; a null color marks it transparent and keeps the old color.
    if (this.m_borderColor != c_Transparent)
    {
      if (!this.m_graph.getUILegendArea().getBorderColor().equals(this.m_borderColor))
        this.m_graph.getUILegendArea().setBorderColor(this.m_borderColor);
      this.m_graph.getUILegendArea().setBorderTransparent(false);
    }
    else {
      this.m_graph.getUILegendArea().setBorderTransparent(true);
    }if (this.m_backgroundColor != c_Transparent)
    {
      if (!this.m_graph.getUILegendArea().getFillColor().equals(this.m_backgroundColor))
        this.m_graph.getUILegendArea().setFillColor(this.m_backgroundColor);
      this.m_graph.getUILegendArea().setFillTransparent(false);
    }
    else
    {
      this.m_graph.getUILegendArea().setFillTransparent(true);
    }
    // The font is applied before the style bits, so the underline step below works on the style
    // that the new font produced.
    this.m_graph.getUILegendText().setFont(this.m_font);
    this.m_graph.getUILegendText().getUIGraphFont().setGraphFontColor(this.m_fontColor);
    this.m_graph.getUILegendText().setHorizontalAlignment(this.m_hAlignment);
    // Only bit 0x4 changes; other style bits are kept. Example: style 3 becomes 7 when underlined,
    // and 7 becomes 3 when not.
    if (this.m_bUnderline)
      this.m_graph.getUILegendText().getUIGraphFont().setGraphFontStyle(this.m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() | 0x4);
    else
      this.m_graph.getUILegendText().getUIGraphFont().setGraphFontStyle(this.m_graph.getUILegendText().getUIGraphFont().getGraphFontStyle() & 0xFFFFFFFB);
  }

  // When "Automatic" heads the combo list, offset 0 maps to automatic placement and the rest shift by one
  private int convertComboOffsetToLegendLocation(int offset)
  {
    int i = offset;
    if (!this.m_automaticInList)
      return i;
    // Example: offset 0 gives LAP_AUTOMATIC, offset 3 gives location 2.
    if (offset == 0)
      i = LAP_AUTOMATIC;
    else
      i--;
    return i;
  }

  /**
   * Inverse of convertComboOffsetToLegendLocation. Example with the automatic entry listed:
   * LAP_AUTOMATIC gives 0 and location 1 gives 2; without it the value passes through unchanged.
   */
  private int convertLegendLocationToComboOffset(int location)
  {
    int i = location;
    if (!this.m_automaticInList)
      return i;
    if (location == LAP_AUTOMATIC)
      i = 0;
    else
      i++;
    return i;
  }

  private int getUnderlineStyle(Font font)
  {
    int i = 0;
    switch (font.getStyle())
    {
    case 0:
      i = 4;
      break;
    case 1:
      i = 6;
      break;
    case 2:
      i = 5;
      break;
    case 4:
      i = 4;
      break;
    case 5:
      i = 6;
      break;
    case 6:
      i = 5;
      break;
    case 7:
      i = 7;
      break;
    case 3:
    }
    return i;
  }

  /**
   * Measures each label's text in its own font and fixes all three labels to the widest width, so
   * the controls after them line up. Example: widths 48, 72 and 90 give all three labels a width
   * of 90.
   */
  private void setPerferLen()
  {
    FontMetrics metrics = getToolkit().getFontMetrics(this.m_locationLabel.getFont());
    int i = metrics.stringWidth(this.m_locationLabel.getText());
    metrics = getToolkit().getFontMetrics(this.m_borderColorLabel.getFont());
    int j = metrics.stringWidth(this.m_borderColorLabel.getText());
    metrics = getToolkit().getFontMetrics(this.m_bgroundColorLabel.getFont());
    int k = metrics.stringWidth(this.m_bgroundColorLabel.getText());
    int m = i;
    if (j > m)
      m = j;
    if (m < k)
      m = k;
    this.m_locationLabel.setPreferredSize(new Dimension(m, this.m_locationLabel.getPreferredSize().height));
    this.m_locationLabel.setMinimumSize(this.m_locationLabel.getPreferredSize());
    this.m_locationLabel.setMaximumSize(this.m_locationLabel.getPreferredSize());
    this.m_borderColorLabel.setPreferredSize(new Dimension(m, this.m_borderColorLabel.getPreferredSize().height));
    this.m_borderColorLabel.setMinimumSize(this.m_borderColorLabel.getPreferredSize());
    this.m_borderColorLabel.setMaximumSize(this.m_borderColorLabel.getPreferredSize());
    this.m_bgroundColorLabel.setPreferredSize(new Dimension(m, this.m_bgroundColorLabel.getPreferredSize().height));
    this.m_bgroundColorLabel.setMinimumSize(this.m_bgroundColorLabel.getPreferredSize());
    this.m_bgroundColorLabel.setMaximumSize(this.m_bgroundColorLabel.getPreferredSize());
  }

  /**
   * Reports the main panel's preferred size, ignoring any size set on this component itself.
   */
  public Dimension getPreferredSize()
  {
    int i = this.m_mainPanel.getPreferredSize().height;
    int j = this.m_mainPanel.getPreferredSize().width;
    return new Dimension(j, i);
  }

  /**
   * The minimum equals the preferred size, so layouts cannot shrink the panel below its computed
   * rows.
   */
  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  /**
   * The ID is the fully qualified class name of the runtime class.
   */
  public String getHelpContextID()
  {
    return getClass().getName();
  }

  public void setHelpContextID(String helpContextID)
  {
    this.m_strHelpContextID = helpContextID;
  }

  /**
   * Also hands the provider to the font button, so it must be called after construction has
   * created that button.
   */
  public void setHelpProvider(HelpProvider helpProvider)
  {
    this.m_helpProvider = helpProvider;
    this.m_fontbutton.setHelpProvider(helpProvider);
  }

  public HelpProvider getHelpProvider()
  {
    return this.m_helpProvider;
  }

  public void setHelpEnabled(boolean enabled)
  {
    this.m_bHelpEnabled = enabled;
  }

  public boolean isHelpEnabled()
  {
    return this.m_bHelpEnabled;
  }

  /**
   * Detaches this panel from the font button and both color choosers and drops the shown-component
   * listener from the main panel.
   */
  public void cleanUp()
  {
    super.cleanUp();
    this.m_fontbutton.removePropertyChangeListener(this);
    this.m_bcbutton.removePropertyChangeListener(this);
    this.m_bgcbutton.removePropertyChangeListener(this);
    this.m_mainPanel.removeComponentListener(this.m_componentListener);
    this.m_componentListener = null;
  }
}
