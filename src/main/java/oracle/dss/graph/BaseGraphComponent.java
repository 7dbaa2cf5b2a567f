/*
 * Holds the shared base for graph parts: the owning Graph, the PFJ engine object read from it at
 * construction, and an IdentObj that subclasses point at the piece they wrap. It also gathers
 * integer option codes, most groups paired with a string spelling of their names, plus the string
 * keys of named properties. Helper methods translate alignment codes between Swing's constants,
 * the PFJ numbering and text, and convert colours to and from '#'-prefixed hex strings.
 * selectObject is a hook that reports no selection unless a subclass overrides it.
 */
package oracle.dss.graph;

import javax.swing.SwingConstants;

import tdg.draw.IdentObj;

/**
 * Being abstract, it is only created through subclasses, which inherit the constants, the cached
 * engine object and the converters.
 */
public abstract class BaseGraphComponent {
  /**
   * Owning graph, set once by the constructor; the PFJ-to-Swing converters also use it to reach
   * the error handler.
   */
  protected Graph m_graph;
  /**
   * Engine object read from m_graph.getPFJ() once at construction; subclasses cast it to
   * Perspective or PerspectiveBase to read and write settings.
   */
  protected PFJ m_pfj;
  /**
   * Identifies the engine object this component stands for; the constructor here leaves it null,
   * so a subclass must assign it (Connector does so in its constructor) before any call passes it
   * to the engine.
   */
  protected IdentObj m_identObj;

  /**
   * Three-way setting: 0 and 1 are the false and true codes and 2 is the auto-assign code; the
   * strings below carry the matching names.
   */
  public static final int DY2_TRUE = 1;
  public static final int DY2_FALSE = 0;
  public static final int DY2_AUTO_ASSIGN = 2;
  protected static final String dy2_true = "DY2_TRUE";
  protected static final String dy2_false = "DY2_FALSE";
  protected static final String dy2_auto_assign = "DY2_AUTO_ASSIGN";

  /**
   * Font style codes act as bit flags: italic is 1, bold 2 and underline 4, and every combined
   * code is the OR of its parts. For example, FS_BOLD_UNDERLINE = 2 | 4 = 6 and
   * FS_BOLD_ITALIC_UNDERLINE = 1 | 2 | 4 = 7, so a style can be tested with a mask such as (style
   * & FS_BOLD) != 0.
   */
  public static final int FS_PLAIN = 0;
  public static final int FS_ITALIC = 1;
  public static final int FS_BOLD = 2;
  public static final int FS_ITALIC_BOLD = 3;
  public static final int FS_UNDERLINE = 4;
  public static final int FS_ITALIC_UNDERLINE = 5;
  public static final int FS_BOLD_UNDERLINE = 6;
  public static final int FS_BOLD_ITALIC_UNDERLINE = 7;
  protected static final String fs_plain = "FS_PLAIN";
  protected static final String fs_italic = "FS_ITALIC";
  protected static final String fs_bold = "FS_BOLD";
  protected static final String fs_italic_bold = "FS_ITALIC_BOLD";
  protected static final String fs_underline = "FS_UNDERLINE";
  protected static final String fs_italic_underline = "FS_ITALIC_UNDERLINE";
  protected static final String fs_bold_underline = "FS_BOLD_UNDERLINE";
  protected static final String fs_bold_italic_underline = "FS_BOLD_ITALIC_UNDERLINE";

  /**
   * Fill type codes start at 1, not 0. FT_COLOR shares its value with FT_LINEAR further down, so a
   * bare int does not show which FT_ group it belongs to.
   */
  public static final int FT_COLOR = 1;
  public static final int FT_GRADIENT = 2;
  public static final int FT_TEXTURE = 3;
  protected static final String ft_color = "FT_COLOR";
  protected static final String ft_gradient = "FT_GRADIENT";
  protected static final String ft_texture = "FT_TEXTURE";

  /**
   * Gradient direction codes run from 1 to 13 without gaps. The string names below are not listed
   * in numeric order, but they cover all thirteen codes.
   */
  public static final int GD_RIGHT = 1;
  public static final int GD_LEFT = 2;
  public static final int GD_DOWN = 3;
  public static final int GD_UP = 4;
  public static final int GD_DOWN_LEFT = 5;
  public static final int GD_UP_LEFT = 6;
  public static final int GD_DOWN_RIGHT = 7;
  public static final int GD_UP_RIGHT = 8;
  public static final int GD_RADIAL = 9;
  public static final int GD_RADIAL_TOP_LEFT = 10;

  public static final int GD_RADIAL_TOP_RIGHT
      = 11;
  public static final int GD_RADIAL_BOTTOM_LEFT
      = 12;
  public static final int GD_RADIAL_BOTTOM_RIGHT
      = 13;
  protected static final String gd_right = "GD_RIGHT";
  protected static final String gd_left = "GD_LEFT";
  protected static final String gd_down = "GD_DOWN";
  protected static final String gd_up_left = "GD_UP_LEFT";
  protected static final String gd_up = "GD_UP";
  protected static final String gd_down_left = "GD_DOWN_LEFT";
  protected static final String gd_radial = "GD_RADIAL";
  protected static final String gd_down_right = "GD_DOWN_RIGHT";
  protected static final String gd_up_right = "GD_UP_RIGHT";

  protected static final String gd_radial_top_right = "GD_RADIAL_TOP_RIGHT";
  protected static final String gd_radial_bottom_right = "GD_RADIAL_BOTTOM_RIGHT";
  protected static final String gd_radial_top_left = "GD_RADIAL_TOP_LEFT";
  protected static final String gd_radial_bottom_left = "GD_RADIAL_BOTTOM_LEFT";

  public static final int GS_GRID = 0;
  public static final int GS_EXTENDED = 1;
  public static final int GS_IN = 2;
  public static final int GS_OUT = 3;
  public static final int GS_SPAN = 4;
  protected static final String gs_grid = "GS_GRID";
  protected static final String gs_extended = "GS_EXTENDED";
  protected static final String gs_in = "GS_IN";
  protected static final String gs_out = "GS_OUT";
  protected static final String gs_span = "GS_SPAN";

  /**
   * Horizontal alignment in the PFJ numbering, used by the converters below. HA_INVALID (-1) is
   * what convertSwingHAlignmentToPFJ returns for an unmatched Swing value. The text forms drop the
   * HA_ prefix and are the strings that convertHorizontalAlignmentToInt compares against,
   * case-sensitively.
   */
  protected static final int HA_INVALID = -1;
  protected static final int HA_LEFT = 0;
  protected static final int HA_CENTER = 1;
  protected static final int HA_RIGHT = 2;
  protected static final String ha_left = "LEFT";
  protected static final String ha_center = "CENTER";
  protected static final String ha_right = "RIGHT";

  // constants
  public static final int LD_VALUE = 0;
  public static final int LD_PERCENT = 1;
  public static final int LD_TEXT = 2;
  public static final int LD_TEXT_PERCENT = 3;
  protected static final String ld_value = "LD_VALUE";
  protected static final String ld_percent = "LD_PERCENT";
  protected static final String ld_text = "LD_TEXT";
  protected static final String ld_text_percent = "LD_TEXT_PERCENT";

  /**
   * Orientation codes count down: vertical is 0, horizontal 1 and automatic 2.
   */
  public static final int LO_AUTOMATIC = 2;
  public static final int LO_HORIZONTAL = 1;
  public static final int LO_VERTICAL = 0;
  protected static final String lo_automatic = "LO_AUTOMATIC";
  protected static final String lo_horizontal = "LO_HORIZONTAL";
  protected static final String lo_vertical = "LO_VERTICAL";

  public static final int LAP_TOP = 0;
  public static final int LAP_BOTTOM = 1;
  public static final int LAP_RIGHT = 2;
  public static final int LAP_LEFT = 3;
  protected static final String lap_top = "LAP_TOP";
  protected static final String lap_bottom = "LAP_BOTTOM";
  protected static final String lap_right = "LAP_RIGHT";
  protected static final String lap_left = "LAP_LEFT";

  public static final int AP_NEVER = 0;
  public static final int AP_ALWAYS = 1;
  protected static final String ap_never = "AP_NEVER";
  protected static final String ap_always = "AP_ALWAYS";

  public static final int LTP_ON_RIGHT = 0;
  public static final int LTP_ON_LEFT = 1;
  public static final int LTP_BELOW = 2;
  public static final int LTP_ABOVE = 3;

  public static final int LTP_ON_MARKER
      = 4;

  protected static final String ltp_on_right = "LTP_ON_RIGHT";
  protected static final String ltp_on_left = "LTP_ON_LEFT";
  protected static final String ltp_below = "LTP_BELOW";
  protected static final String ltp_above = "LTP_ABOVE";

  protected static final String ltp_on_marker = "LTP_ON_MWRKER";

  /**
   * Marker shapes use -1 for automatic and 0 for none, and the drawn shapes are numbered 1 to 6.
   */
  public static final int MS_AUTOMATIC = -1;
  public static final int MS_NONE = 0;
  public static final int MS_SQUARE = 1;
  public static final int MS_CIRCLE = 2;
  public static final int MS_DIAMOND = 3;
  public static final int MS_PLUS = 4;

  public static final int MS_TRIANGLE_DOWN
      = 5;
  public static final int MS_TRIANGLE_UP
      = 6;
  protected static final String ms_automatic = "MS_AUTOMATIC";
  protected static final String ms_none = "MS_NONE";
  protected static final String ms_square = "MS_SQUARE";
  protected static final String ms_circle = "MS_CIRCLE";
  protected static final String ms_diamond = "MS_DIAMOND";
  protected static final String ms_plus = "MS_PLUS";

  protected static final String ms_triangle_down = "MS_TRIANGLE_DOWN";
  protected static final String ms_triangle_up = "MS_TRIANGLE_UP";

  /**
   * Marker type codes 0 to 3, with 0 as the default.
   */
  public static final int MT_DEFAULT = 0;
  public static final int MT_BAR = 1;
  public static final int MT_MARKER = 2;
  public static final int MT_AREA = 3;
  protected static final String mt_default = "MT_DEFAULT";
  protected static final String mt_bar = "MT_BAR";
  protected static final String mt_marker = "MT_MARKER";
  protected static final String mt_area = "MT_AREA";

  /**
   * Marker text placement codes 0 to 5, with 0 for the custom placement.
   */
  public static final int MTP_CUSTOM = 0;
  public static final int MTP_OUTSIDE_MAX = 1;
  public static final int MTP_ON_MAXEDGE = 2;
  public static final int MTP_INSIDE_MAX = 3;
  public static final int MTP_CENTER = 4;
  public static final int MTP_INSIDE_MIN = 5;
  protected static final String mtp_custom = "MTP_CUSTOM";
  protected static final String mtp_outside_max = "MTP_OUTSIDE_MAX";
  protected static final String mtp_on_maxedge = "MTP_ON_MAXEDGE";
  protected static final String mtp_inside_max = "MTP_INSIDE_MAX";
  protected static final String mtp_center = "MTP_CENTER";
  protected static final String mtp_inside_min = "MTP_INSIDE_MIN";

  /**
   * Texture display mode: tiled is 0 and stretched is 1.
   */
  public static final int TDM_STRETCHED = 1;
  public static final int TDM_TILED = 0;
  protected static final String tdm_stretched = "TDM_STRETCHED";
  protected static final String tdm_tiled = "TDM_TILED";

  public static final int TLS_NOSKIP = 0;
  public static final int TLS_AUTOMATIC = 1;
  public static final int TLS_MANUAL = 2;
  protected static final String tls_noskip = "TLS_NOSKIP";
  protected static final String tls_automatic = "TLS_AUTOMATIC";
  protected static final String tls_manual = "TLS_MANUAL";

  /**
   * Text rotation codes map 0, 1 and 2 to no rotation, 90 and 270. The AR_ group below reuses the
   * same three values under its own names.
   */
  public static final int TR_HORIZ = 0;
  public static final int TR_HORIZ_ROTATE_90 = 1;
  public static final int TR_HORIZ_ROTATE_270
      = 2;
  protected static final String tr_horiz = "TR_HORIZ";
  protected static final String tr_horiz_rotate_90 = "TR_HORIZ_ROTATE_90";
  protected static final String tr_horiz_rotate_270 = "TR_HORIZ_ROTATE_270";

  public static final int AR_NO_ROTATE = 0;
  public static final int AR_HORIZ_ROTATE_90
      = 1;
  public static final int AR_HORIZ_ROTATE_270
      = 2;
  protected static final String ar_no_rotate = "AR_NO_ROTATE";
  protected static final String ar_horiz_rotate_90 = "AR_HORIZ_ROTATE_90";
  protected static final String ar_horiz_rotate_270 = "AR_HORIZ_ROTATE_270";

  /**
   * Vertical counterpart of the HA_ codes. VA_INVALID (-1) flags an unmatched Swing value, and
   * va_center holds the same text as ha_center.
   */
  protected static final int VA_INVALID = -1;
  protected static final int VA_TOP = 0;
  protected static final int VA_CENTER = 1;
  protected static final int VA_BOTTOM = 2;
  protected static final String va_top = "TOP";
  protected static final String va_center = "CENTER";
  protected static final String va_bottom = "BOTTOM";

  /**
   * Value-field selectors 0 to 4; unlike most groups here, they have no string names.
   */
  public static final int VF_X1 = 0;
  public static final int VF_Y1 = 1;
  public static final int VF_Y2 = 2;
  public static final int VF_Z = 3;

  public static final int VF_STOCK_VOLUME = 4;

  public static final int AL_LEFT = 0;
  public static final int AL_RIGHT = 1;
  public static final int AL_BOTH = 2;
  protected static final String al_left = "AL_LEFT";
  protected static final String al_right = "AL_RIGHT";
  protected static final String al_both = "AL_BOTH";

  /**
   * Fit line codes are not contiguous: 0, 1, 5 and 8. The FT_ prefix overlaps with the fill type
   * group above.
   */
  public static final int FT_NONE = 0;
  public static final int FT_LINEAR = 1;
  public static final int FT_LOGARITHMIC = 5;
  public static final int FT_EXPONENTIAL = 8;
  protected static final String ft_none = "FT_NONE";
  protected static final String ft_linear = "FT_LINEAR";
  protected static final String ft_logarithmic = "FT_LOGARITHMIC";
  protected static final String ft_exponential = "FT_EXPONENTIAL";

  /**
   * Label position codes 0 to 3, with 0 for no labels.
   */
  public static final int LP_NO_LABELS = 0;
  public static final int LP_OUTSIDE_WITH_FEELER
      = 1;
  public static final int LP_OUTSIDE_WITHOUT_FEELER
      = 2;
  public static final int LP_INSIDE = 3;
  protected static final String lp_no_labels = "LP_NO_LABELS";
  protected static final String lp_outside_with_feeler = "LP_OUTSIDE_WITH_FEELER";
  protected static final String lp_outside_without_feeler = "LP_OUTSIDE_WITHOUT_FEELER";
  protected static final String lp_inside = "LP_INSIDE";

  public static final int LEGENDMARKERSLIMIT = 9999;

  public static final int QUADRANTLINEVALUELIMIT = 10;

  // axis property names
  protected static final String a_assignedToY2 = "assignedToY2";
  protected static final String a_axisMaxAutoScaled
      = "axisMaxAutoScaled";
  protected static final String a_axisMaxValue = "axisMaxValue";
  protected static final String a_axisMinAutoScaled
      = "axisMinAutoScaled";
  protected static final String a_axisMinValue = "axisMinValue";
  protected static final String a_borderColor = "borderColor";
  protected static final String a_color = "color";
  protected static final String a_fillColor = "fillColor";
  protected static final String a_horizontalAlignment
    = "horizontalAlignment";
  protected static final String a_verticalAlignment
      = "verticalAlignment";
  protected static final String a_labelPosition = "labelPosition";
  protected static final String a_lineColor = "lineColor";
  protected static final String a_lineWidth = "lineWidth";
  protected static final String a_logarithmicBase = "logarithmicBase";
  protected static final String a_majorTickStep = "majorTickStep";
  protected static final String a_majorTickStepAutomatic
      = "majorTickStepAutomatic";
  protected static final String a_markerShape = "markerShape";
  protected static final String a_markerTextPlace
      = "markerTextPlace";
  protected static final String a_markerType = "markerType";
  protected static final String a_position = "position";
  protected static final String a_scaledLogarithmic
      = "scaledLogarithmic";
  protected static final String a_text = "text";
  protected static final String a_textRotation = "textRotation";
  protected static final String a_automaticRotation
      = "automaticRotation";
  protected static final String a_tickLabelSkipCount
      = "tickLabelSkipCount";
  protected static final String a_tickLabelSkipFirst
      = "tickLabelSkipFirst";
  protected static final String a_tickLabelSkipMode
      = "tickLabelSkipMode";
  protected static final String a_value = "value";
  protected static final String a_visible = "visible";

  protected static final String a_skippedWithLabels
      = "skippedWithLabels";
  protected static final String a_textFittingAutomatic
      = "textFittingAutomatic";
  protected static final String a_tickLabelStaggered
      = "tickLabelStaggered";
  protected static final String a_tickLabelWrapped
      = "tickLabelWrapped";
  protected static final String a_wordWrapEnabled = "wordWrapEnabled";

  protected static final String a_axisAutoScaledFromZero
      = "axisAutoScaledFromZero";

  // general property names
  protected static final String a_tickStyle = "tickStyle";
  protected static final String a_borderTransparent
      = "borderTransparent";
  protected static final String a_fillTransparent
      = "fillTransparent";
  protected static final String a_markersPerRowAutomatic
      = "markersPerRowAutomatic";
  protected static final String a_legendMarkersPerRow
      = "legendMarkersPerRow";
  protected static final String a_legendTextPosition
      = "legendTextPosition";
  protected static final String a_legendOrientation
      = "legendOrientation";
  protected static final String a_backGround = "backGround";
  protected static final String a_markerTextAngleDefault
      = "markerTextAngleDefault";
  protected static final String a_markerTextRadiusDefault
      = "markerTextRadiusDefault";
  protected static final String a_textType = "textType";

  protected static final String a_height = "height";
  protected static final String a_width = "width";
  protected static final String a_x = "x";
  protected static final String a_y = "y";

  protected static final String a_markerSize = "markerSize";
  protected static final String a_quadrantLineCountX
      = "quadrantLineCountX";
  protected static final String a_quadrantLineCountY
      = "quadrantLineCountY";

  // LineProperty names
  protected static final String a_lineIndex = "lineIndex";
  protected static final String a_sharePanelProperty
      = "sharePanelProperty";

  protected static final String a_fitlineType = "fitlineType";

  protected static final String a_quadrantLineValueX = "QuadrantLineValueX";
  protected static final String a_quadrantLineValueY = "QuadrantLineValueY";

  // slice property names
  protected static final String a_pieSliceExplode
      = "pieSliceExplode";
  protected static final String a_transparent = "transparent";

  // GroupProperty names
  protected static final String a_borderUsingDefaults = "borderUsingDefaults";
  protected static final String a_defaultBorderColor = "defaultBorderColor";
  protected static final String a_defaultBorderTransparent = "defaultBorderTransparent";
  protected static final String a_defaultColor = "defaultColor";

  protected static final String a_defaultMarkerType = "defaultMarkerType";
  protected static final String a_defaultMarkerShape = "defaultMarkerShape";
  protected static final String a_defaultLineWidth = "defaultLineWidth";
  protected static final String a_defaultAssignedToY2 = "defaultAssignedToY2";

  protected static final String a_defaultFitlineType = "defaultFitlineType";

  protected static final String a_focusFactor = "focusFactor";
  protected static final String a_isometricProjection = "isometricProjection";
  protected static final String a_lightSourceX = "lightSourceX";
  protected static final String a_lightSourceY = "lightSourceY";
  protected static final String a_lightSourceZ = "lightSourceZ";
  protected static final String a_panX = "panX";
  protected static final String a_panY = "panY";
  protected static final String a_sizeX = "sizeX";
  protected static final String a_sizeY = "sizeY";
  protected static final String a_sizeZ = "sizeZ";
  protected static final String a_squareRisers = "squareRisers";
  protected static final String a_translationX = "translationX";
  protected static final String a_translationY = "translationY";
  protected static final String a_translationZ = "translationZ";
  protected static final String a_viewerX = "viewerX";
  protected static final String a_viewerY = "viewerY";
  protected static final String a_viewerZ = "viewerZ";
  protected static final String a_wallThickX = "wallThickX";
  protected static final String a_wallThickY = "wallThickY";
  protected static final String a_wallThickZ = "wallThickZ";
  protected static final String a_zoomFactor = "zoomFactor";

  /**
   * Stores the parent and caches its PFJ object. A null parent throws NullPointerException at
   * getPFJ(), and m_identObj is left for the subclass to set.
   */
  public BaseGraphComponent(Graph parent) {
    m_graph = parent;
    m_pfj = m_graph.getPFJ();
  }

  /**
   * Default hit test: ignores the coordinates and reports that nothing was selected. Selectable
   * subclasses override it, as Connector does.
   */
  public boolean selectObject(int x, int y) {
    return false;
  }

  /**
   * Maps Swing's LEFT, CENTER and RIGHT to HA_LEFT, HA_CENTER and HA_RIGHT (0, 1, 2). Any other
   * input, such as SwingConstants.TOP, falls through the switch and returns HA_INVALID (-1)
   * without logging, so callers see -1.
   */
  protected int convertSwingHAlignmentToPFJ(int ha) {
    int pfjC = HA_INVALID;
    switch (ha) {
      case SwingConstants.CENTER: {
        pfjC = HA_CENTER;
        break;
      }
      case SwingConstants.LEFT: {
        pfjC = HA_LEFT;
        break;
      }
      case SwingConstants.RIGHT: {
        pfjC = HA_RIGHT;
        break;
      }
    }
    return pfjC;
  }

  /**
   * Reverse of convertSwingHAlignmentToPFJ. A code outside 0 to 2, including HA_INVALID, is logged
   * through the graph's error handler and yields 0, the same value as SwingConstants.CENTER.
   */
  protected int convertPFJHAlignmentToSwing(int pfjC) {
    int swC = 0;
    switch (pfjC) {
      case HA_LEFT: {
        swC = SwingConstants.LEFT;
        break;
      }
      case HA_CENTER: {
        swC = SwingConstants.CENTER;
        break;
      }
      case HA_RIGHT: {
        swC = SwingConstants.RIGHT;
        break;
      }
      default: {
        // After logging, control breaks out of the switch and returns the 0 set above.
        m_graph.getErrorHandler().log("invalid Perspective constant",
                "oracle.dss.graph.BaseGraphComponent",
                "convertPFJHAlignmentToSwing(int pfjC)");
        break;
      }
    }
    return swC;
  }

  /**
   * Same scheme as the horizontal version: CENTER, TOP and BOTTOM map to VA_CENTER, VA_TOP and
   * VA_BOTTOM. Anything else, such as SwingConstants.LEFT, returns VA_INVALID (-1) without
   * logging.
   */
  protected int convertSwingVAlignmentToPFJ(int va) {
    int pfjC = VA_INVALID;
    switch (va) {
      case SwingConstants.CENTER: {
        pfjC = VA_CENTER;
        break;
      }
      case SwingConstants.TOP: {
        pfjC = VA_TOP;
        break;
      }
      case SwingConstants.BOTTOM: {
        pfjC = VA_BOTTOM;
        break;
      }
    }
    return pfjC;
  }

  /**
   * Reverse vertical mapping. An unknown code is logged and returns 0, which equals
   * SwingConstants.CENTER, so the result alone cannot tell a logged failure from the mapping of
   * VA_CENTER.
   */
  protected int convertPFJVAlignmentToSwing(int pfjC) {
    int swC = 0;
    switch (pfjC) {
      case VA_TOP: {
        swC = SwingConstants.TOP;
        break;
      }
      case VA_CENTER: {
        swC = SwingConstants.CENTER;
        break;
      }
      case VA_BOTTOM: {
        swC = SwingConstants.BOTTOM;
        break;
      }
      default: {
        m_graph.getErrorHandler().log("invalid Perspective constant",
                "oracle.dss.graph.BaseGraphComponent",
                "convertPFJVAlignmentToSwing(int pfjC)");
        break;
      }
    }
    return swC;
  }

  /**
   * Formats a colour as '#' plus the hex digits of its low 24 bits; the mask drops the top (alpha)
   * byte. Integer.toHexString gives lower-case digits with no leading zeros, so 0xFF123456 gives
   * "#123456" but 0x000000FF gives "#ff", not "#0000ff".
   */
  protected static String toHexString(int iRef) {
    String buffer = Integer.toHexString(iRef&0x00ffffff);
    StringBuffer hexBuffer = new StringBuffer("#");
    hexBuffer.append(buffer);
    return hexBuffer.toString();
  }

  /**
   * Parses everything after the first character as base 16, expecting the '#' form from
   * toHexString: "#ff" gives 255 and "#123456" gives 1193046. A null argument throws
   * NullPointerException and an empty string throws StringIndexOutOfBoundsException from
   * substring. A bare "#" or non-hex digits throw NumberFormatException. An alpha byte dropped by
   * toHexString is not restored.
   */
  protected static int hexStringToInt(String sHex){
    return Integer.parseInt(sHex.substring(1), 16);
  }

  /**
   * Turns the text forms "LEFT", "CENTER" and "RIGHT" into Swing constants, comparing
   * case-sensitively. Any other string, such as "" or "left", returns 0, which is the value of
   * SwingConstants.CENTER. A null argument throws NullPointerException at equals.
   */
  protected int convertHorizontalAlignmentToInt(String alignment) {
    int align = 0;
    if (alignment.equals(ha_left)) {
      align = SwingConstants.LEFT;
    } else if (alignment.equals(ha_center)) {
      align = SwingConstants.CENTER;
    } else if (alignment.equals(ha_right)) {
      align = SwingConstants.RIGHT;
    }
    return align;
  }

  /**
   * Inverse of convertHorizontalAlignmentToInt for Swing's LEFT, CENTER and RIGHT; any other value
   * returns "" rather than null. Traced through both methods, SwingConstants.TOP becomes "" and
   * then 0, which is CENTER.
   */
  protected String convertHorizontalAlignmentToString(int align) {
    String alignment = "";
    switch (align) {
      case SwingConstants.LEFT: {
        alignment = ha_left;
        break;
      }
      case SwingConstants.CENTER: {
        alignment = ha_center;
        break;
      }
      case SwingConstants.RIGHT: {
        alignment = ha_right;
        break;
      }
      default: {
        break;
      }
    }
    return alignment;
  }
}
