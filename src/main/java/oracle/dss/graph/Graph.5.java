package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.LocalDataSource;

public class Graph extends Dataview implements UIGraph, DataviewAttributes {
  protected PFJ m_pfj;
  protected DataCallback m_dataCallback;
  protected GraphModel m_graphModel;
  protected GraphController m_graphController;
  protected GraphNumberFormatCallback m_numberFormatCallback;

  protected ToolTipTextCallback m_tooltipCallback = null;
  protected int m_dataDirectorType;
  protected boolean m_invokeCWD = true;
  protected GraphBadDogCallback m_badDogCallback = null;
  protected LegendArea m_LegendArea;

  /**
   * These fields hold the values that resetToDefault reapplies.
   */
  protected int seriesTooltipLabelType;
  protected int groupTooltipLabelType;
  protected int markerTooltipType;
  protected int d_dataDirectorType;
  protected boolean frameSizeAutomatic;
  protected int d_maxBarWidth;
  protected int d_imageHeight;
  protected int d_imageWidth;
  protected int d_autoLayout;

  private GraphXML _graphXML;

  /**
   * Returns null for any arrangement not listed or any matLevel outside 0 to 3. Moving from level
   * 0 to 1 changes only y. Level 2 narrows the width and increases the height. Level 3 keeps the
   * level 2 size and moves x.
   */
  protected Rectangle getPieFrameRect(int chartArrangement, int matLevel) {
    Rectangle rect = null;
    switch (chartArrangement) {
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:

      switch (matLevel) {
      case 0:
        rect = new Rectangle(-15405, 9518, 30540, 22481);
        break;
      case 1:
        rect = new Rectangle(-15405, 11795, 30540, 22481);
        break;
      case 2:
        rect = new Rectangle(-15405, 11795, 24864, 24992);
        break;
      case 3:
        rect = new Rectangle(-9459, 11795, 24864, 24992);
      }
      break;
    case 93:
    case 94:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-15405, 9460, 27459, 22131);
        break;
      case 1:
        rect = new Rectangle(-15405, 11735, 27459, 22131);
        break;
      case 2:
        rect = new Rectangle(-15405, 11735, 21729, 24934);
        break;
      case 3:
        rect = new Rectangle(-9135, 11737, 21729, 24934);
      }
      break;
    }
    return rect;
  }

  /**
   * Returns null for unlisted arrangements, and for matLevel outside 0 to 3 except where noted
   * below.
   */
  protected Rectangle getFrameRect(int chartArrangement, int matLevel) {
    Rectangle rect = null;
    switch (chartArrangement) {
    case 17:
    case 18:
    case 23:
    case 61:
    case 76:
    case 89:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-11360, 9460, 26540, 19912);
        break;
      case 1:
        rect = new Rectangle(-11360, 11807, 26540, 19912);
        break;
      case 2:
        rect = new Rectangle(-11360, 11807, 20811, 22814);
        break;
      case 3:
        rect = new Rectangle(-5459, 11778, 20811, 22814);
      }
      break;
    case 19:
    case 20:
    case 21:
    case 22:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
    case 62:
    case 91:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-11360, 9460, 23567, 19912);
        break;
      case 1:
        rect = new Rectangle(-11360, 11807, 23567, 19912);
        break;
      case 2:
        rect = new Rectangle(-11360, 11807, 17190, 22814);
        break;
      case 3:
        rect = new Rectangle(-5459, 11778, 17190, 22814);
      }
      break;
    case 24:
    case 25:
    case 30:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-10604, 9460, 25729, 19854);
        break;
      case 1:
        rect = new Rectangle(-10604, 11807, 25729, 19854);
        break;
      case 2:
        rect = new Rectangle(-10604, 11807, 20054, 22814);
        break;
      case 3:
        rect = new Rectangle(-4648, 11807, 20054, 22814);
      }
      break;
    case 26:
    case 27:
    case 28:
    case 29:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-10604, 7708, 25729, 18277);
        break;
      case 1:
        rect = new Rectangle(-10604, 10006, 25729, 18277);
        break;
      case 2:
        rect = new Rectangle(-10604, 10006, 20054, 21013);
        break;
      case 3:
        rect = new Rectangle(-4648, 10006, 20054, 21013);
      }
      break;
    case 65:
    case 67:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-13677, 9577, 28108, 21781);
        break;
      case 1:
        rect = new Rectangle(-13677, 11735, 28108, 21781);
        break;
      case 2:
        rect = new Rectangle(-13677, 11735, 21837, 23824);
        break;
      case 3:
        rect = new Rectangle(-7945, 11735, 21837, 23824);
      }
      break;
    // Arrangements 70 and 71 ignore matLevel.
    case 70:
      rect = new Rectangle(-11792, 11807, 26972, 22814);
      break;
    case 71:
      rect = new Rectangle(-11792, 11807, 23567, 22814);
      break;
    case 88:
      switch (matLevel) {
      case 0:
        rect = new Rectangle(-11360, 9518, 22540, 20496);
        break;
      case 1:
        rect = new Rectangle(-11360, 11807, 22540, 20496);
        break;
      // Level 2 and every value other than 0, 1 and 3 fall to the default rect here, so 88 never
      // returns null.
      case 3:
        rect = new Rectangle(-5459, 11778, 17190, 23474);
        break;
      default:
        rect = new Rectangle(-11360, 11807, 17190, 23474);
      }
      break;
    }
    return rect;
  }

  void 
	  adjustTitlesForLegendAlongEdge(int legendPosition, boolean onEdge)
	  {
	    // Starts from the default rects on every call, so repeated calls do not add up. When
	    // onEdge is false, or the position is not 0 to 3, the defaults are restored unchanged.
	    Rectangle titleRect = 
	      new Rectangle(GraphDefaultValues.getTitleRectX(), 
	      GraphDefaultValues.getTitleRectY(), 
	      GraphDefaultValues.getTitleRectWidth(), 
	      GraphDefaultValues.getTitleRectHeight());
	    Rectangle subtitleRect = 
	      new Rectangle(GraphDefaultValues.getSubtitleRectX(), 
	      GraphDefaultValues.getSubtitleRectY(), 
	      GraphDefaultValues.getSubtitleRectWidth(), 
	      GraphDefaultValues.getSubtitleRectHeight());
	    Rectangle footnoteRect = 
	      new Rectangle(GraphDefaultValues.getFootnoteRectX(), 
	      GraphDefaultValues.getFootnoteRectY(), 
	      GraphDefaultValues.getFootnoteRectWidth(), 
	      GraphDefaultValues.getFootnoteRectHeight());
	    Rectangle legendDesiredSize;
	    if (onEdge) {
	      legendDesiredSize = getLegendArea().getRect();
	      if (legendPosition == 0) {
	        // Moves the title and subtitle by the legend height. For position 1 only the footnote
	        // moves.
	        titleRect.y -= legendDesiredSize.height;
	        subtitleRect.y -= legendDesiredSize.height;
	      } else if (legendPosition == 1)
	      {
	        footnoteRect.y += legendDesiredSize.height;
	      } else if (legendPosition == 3) {
	        titleRect.width -= legendDesiredSize.width;
	        subtitleRect.width -= legendDesiredSize.width;
	        footnoteRect.width -= legendDesiredSize.width;
	        // Centres the narrowed rect in the span to the right of the legend, taking the full
	        // span as 32000 wide from -16000. For example, legend width 4000 and title width 20000
	        // give x = -16000 + 4000 + (28000 - 20000) / 2 = -8000.
	        titleRect.x = (-16000 + legendDesiredSize.width + (32000 - legendDesiredSize.width - titleRect.width) / 2);
	        subtitleRect.x = (-16000 + legendDesiredSize.width + (32000 - legendDesiredSize.width - subtitleRect.width) / 2);
	        footnoteRect.x = (-16000 + legendDesiredSize.width + (32000 - legendDesiredSize.width - footnoteRect.width) / 2);
	      } else if (legendPosition == 2) {
	        titleRect.width -= legendDesiredSize.width;
	        subtitleRect.width -= legendDesiredSize.width;
	        footnoteRect.width -= legendDesiredSize.width;
	        // Centres the rect in the span left of the legend. With the same numbers, x = -16000 +
	        // 4000 = -12000.
	        titleRect.x = (-16000 + (32000 - legendDesiredSize.width - titleRect.width) / 2);
	        subtitleRect.x = (-16000 + (32000 - legendDesiredSize.width - subtitleRect.width) / 2);
	        footnoteRect.x = (-16000 + (32000 - legendDesiredSize.width - footnoteRect.width) / 2);
	      }
	    }
	    ((GraphTitle)getTitle()).setRect(titleRect);
	    ((GraphSubtitle)getSubtitle()).setRect(subtitleRect);
	    ((GraphFootnote)getFootnote()).setRect(footnoteRect);
	    ((GraphTitle)getTitle()).setRectDefault(true);
	    ((GraphSubtitle)getSubtitle()).setRectDefault(true);
	    ((GraphFootnote)getFootnote()).setRectDefault(true);
	  }

  /**
   * 2 is the default reset level.
   */
  public void resetToDefault() {
    resetToDefault(2);
  }

  public void placeComponents() {
  }

  public void resetToDefault(int reset) {
    // Valid range is 0 to 4. Values outside it, and 0, are logged and ignored with nothing
    // changed.
    if ((reset < 0) || (reset > 4)) {
      getErrorHandler().log("invalid reset argument", getClass().getName(), "resetToDefault(int reset)");

      return;
    }

    if (reset == 0) {
      getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(), "resetToDefault(int reset)");

      return;
    }

    resetToDefault(reset, "2.6.0.23");
  }

  protected void resetToDefault(int reset, String VERSION) {
    int cwdWasOff = 0;

    // Records whether m_invokeCWD was already off on entry. It is switched off for the rest of the
    // reset and switched back on at the end only if this call turned it off, so a reset running
    // inside another one leaves it off.
    if (!m_invokeCWD)
      cwdWasOff = 1;
    else {
      m_invokeCWD = false;
    }
    // The XML state is reset before the superclass reset and everything that follows.
    _graphXML.resetGraphXML(reset);

    super.resetToDefault(reset);

    // Full resets rebuild the model and controller. The model comes first because the controller
    // and the new DataCallback are built on it. The old controller is cleaned up before it is
    // replaced.
    if ((reset == 4) || (reset == 2)) {
      setDataErrorTextCallback(null);
      m_graphModel = new GraphModelAdapter(this);
      removeErrorHandler();
      m_graphController.cleanUp();
      m_graphController = new GraphControllerAdapter(this, m_graphModel);
      setModel(m_graphModel);
      setController(m_graphController);
      m_dataCallback = new DataCallback(m_graphModel);
      setDataSource(new LocalDataSource());
    } else if ((reset == 3) || (reset == 1)) {
      getGraphController().setSelectedObject(null);
      getGraphStyleManager().setUIBundle(this, null);
      getGraphStyleManager().setBundles(this, null);
      getGraphFormatManager().setUIBundle(this, null);
      getGraphFormatManager().setBundles(this, null);
      setDirty(true);
    }
    destroyAllExceptionalRisers();

    setFrameSizeAutomatic(frameSizeAutomatic);

    setAutoLayout(d_autoLayout);

    // The callbacks and attributes are applied after restoreDefaults, so they are the values left
    // in place.
    m_pfj.restoreDefaults();
    m_pfj.setNumberFormatCallBack(m_numberFormatCallback);
    _setPfjAttributes();

    m_LegendArea.resetToDefault();

    m_dataDirectorType = d_dataDirectorType;

    // Installed here, after the reset branch, because m_dataCallback may have just been replaced
    // for reset 2 or 4.
    m_pfj.setDataFromCallBack(m_dataCallback);
    m_pfj.setToolTipCallBack(m_tooltipCallback);
    m_pfj.setToolTipDisplay(true);
    m_pfj.setToolTipDelay(100);
    m_pfj.setToolTipMode(true);

    // The current and the default image size are both taken from the d_ fields.
    setImageSize(new Dimension(d_imageWidth, d_imageHeight));

    setDefaultImageSize(new Dimension(d_imageWidth, d_imageHeight));

    m_pfj.setBadDogCallback(m_badDogCallback);
    // Writes back the current value so it passes through the setter again after the reset above.
    setDataRowShownAsASeries(isDataRowShownAsASeries());

    setDataErrorFont(_createDefaultDataErrorFont());

    // Counts are reset to 0, and the group and series limits are both set to 50.
    setDisplayGroups(0);
    setDisplaySeries(0);
    setDisplayGroupsLimit(50);
    setDisplaySeriesLimit(50);

    getMarkerText().resetToDefault();

    getSliceLabel().resetToDefault();

    getX1Axis().resetToDefault();

    getY1Axis().resetToDefault();

    getY2Axis().resetToDefault();

    pagingControl.setVisible(false);

    setMaxBarWidth(d_maxBarWidth);

    setGraphType(17);

    setSwapAllowed(true);

    setSeriesTooltipLabelType(seriesTooltipLabelType);
    setGroupTooltipLabelType(groupTooltipLabelType);
    setMarkerTooltipType(markerTooltipType);

    ((GraphTitle)getTitle()).setText("");
    ((GraphSubtitle)getSubtitle()).setText("");
    ((GraphFootnote)getFootnote()).setText("");
    ((GraphTitle)getTitle()).setRectDefault(true);
    ((GraphSubtitle)getSubtitle()).setRectDefault(true);
    ((GraphFootnote)getFootnote()).setRectDefault(true);
    getFootnote().setHorizontalAlignment(GraphDefaultValues.getFootnoteHorizontalAlignment());

    getO1Title().setText("");
    getX1Title().setText("");
    getY1Title().setText("");
    getY2Title().setText("");
    getZTitle().setText("");

    getSeries().setDefaultMarkerShape(GraphDefaultValues.getSeriesDefaultMarkerShape());

    getSeries().setDefaultMarkerType(GraphDefaultValues.getSeriesDefaultMarkerType());

    getSeries().setDefaultLineWidth(GraphDefaultValues.getSeriesDefaultLineWidth());

    getSeries().setDefaultAssignedToY2(GraphDefaultValues.getSeriesDefaultAssignedToY2());

    getSeries().setDefaultFitlineType(GraphDefaultValues.getSeriesDefaultFitlineType());

    Color seriesDefaultColor = null;
    String defaultColor = GraphDefaultValues.getSeriesDefaultColor();

    // An empty default color string leaves the series default color null. Any other value is
    // parsed as a hex int.
    if (defaultColor.equals(""))
      seriesDefaultColor = null;
    else {
      seriesDefaultColor = new Color(BaseGraphComponent.hexStringToInt(defaultColor));
    }

    getSeries().setDefaultColor(seriesDefaultColor);

    if (VERSION.equals("2.5.0.5")) {
      resetDefaultsFrom_2_6_0_23_To_2_5_0_5();
    }

    if (VERSION.equals("1.5.0.5")) {
      resetDefaultsFrom_2_6_0_23_To_2_5_0_5();
      resetDefaultsFrom_2_5_0_5_To_1_5_0_5();
    }

    // Only the call that turned m_invokeCWD off turns it back on and asks m_pfj for a single
    // recalc once every setting above is in place.
    if (cwdWasOff == 0) {
      m_invokeCWD = true;

      m_pfj.needRecalc();
    }
  }

  protected void resetDefaultsFrom_2_6_0_23_To_2_5_0_5()
  {
    getLegendArea().setAutomaticPlacement(0);

    setPieDepth(30);

    setPieTilt(10);

    setMouseMovingEnabled(true);

    Color gray = new Color(204, 204, 204);
    m_pfj.setFillColor(m_pfj.getCubeFloor(), gray);
    m_pfj.setFillColor(m_pfj.getCubeLeftWall(), gray);
    m_pfj.setFillColor(m_pfj.getCubeRightWall(), gray);

    getFootnote().setHorizontalAlignment(4);

    // The y value is written as an edge minus the height: -14271 - 1574 = -15845, so the rect's
    // other edge lies at -14271. The rects in the next method follow the same pattern.
    Rectangle rdt = new Rectangle(860, -14271 - 1574, 14709, 1574);
    m_pfj.setRect(m_pfj.getFootnote(), rdt);
    ((GraphFootnote)getFootnote()).setRectDefault(false);

    setAutoLayout(1);

    setMarkerDisplayed(true);

    m_pfj.setTransparentFillColor(m_pfj.getPieFrame(), true);
  }

  protected void resetDefaultsFrom_2_5_0_5_To_1_5_0_5()
  {
    resetToDefaultColorPalette();

    getLegendArea().setPosition(1);

    Rectangle rdt = new Rectangle(-14180, -13600, 25072, 2063);
    m_pfj.setLegendRect(rdt);

    rdt = new Rectangle(PieFrame.rect_X, PieFrame.rect_Y - PieFrame.rect_Height, PieFrame.rect_Width, PieFrame.rect_Height);

    m_pfj.setRect(m_pfj.getPieFrame(), rdt);

    rdt = new Rectangle(PlotArea.rect_X, PlotArea.rect_Y - PlotArea.rect_Height, PlotArea.rect_Width, PlotArea.rect_Height);

    m_pfj.setRect(m_pfj.getFrame(), rdt);

    m_pfj.setDepthRadius(15);

    m_pfj.setO1LabelAutoSkip(0);
    m_pfj.setO2LabelAutoSkip(0);

    setMarkerTooltipType(1);

    setMaxBarWidth(-1);

    m_pfj.setO1LabelAutoAngle(0);

    setFrameSizeAutomatic(false);

    getLegendArea().setRectDefault(false);

    m_pfj.setCubeViewerY(53.0D);

    m_pfj.setAxisTextAutofitMax(2000);

    m_pfj.setAxisTextAutofitMin(500);

    m_pfj.setTextAutofitMax(1600);

    m_pfj.setTextAutofitMin(50);

    m_pfj.setFontSizeVC(m_pfj.getX1Title(), 500);

    rdt = new Rectangle(860, -13852 - 1574, 14709, 1574);
    m_pfj.setRect(m_pfj.getFootnote(), rdt);
    ((GraphFootnote)getFootnote()).setRectDefault(false);

    m_pfj.setLegendSeriesCount(0);

    // The O1 label justification changes only for horizontal graphs.
    if (isHorizontal()) {
      m_pfj.setTextJustHoriz(m_pfj.getO1Label(), 2);
    }

    // All five marker text formats (0 to 4), the slice label and the three axes get 2 digits, with
    // digit use turned off.
    int decimalDigits = 2;

    getMarkerText().getViewFormat(0).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(0).setDecimalDigitUsed(false);
    getMarkerText().getViewFormat(1).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(1).setDecimalDigitUsed(false);
    getMarkerText().getViewFormat(2).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(2).setDecimalDigitUsed(false);
    getMarkerText().getViewFormat(3).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(3).setDecimalDigitUsed(false);
    getMarkerText().getViewFormat(4).setDecimalDigit(decimalDigits);
    getMarkerText().getViewFormat(4).setDecimalDigitUsed(false);
    getSliceLabel().getViewFormat().setDecimalDigit(decimalDigits);
    getSliceLabel().getViewFormat().setDecimalDigitUsed(false);
    getX1Axis().getViewFormat().setDecimalDigit(decimalDigits);
    getX1Axis().getViewFormat().setDecimalDigitUsed(false);
    getY1Axis().getViewFormat().setDecimalDigit(decimalDigits);
    getY1Axis().getViewFormat().setDecimalDigitUsed(false);
    getY2Axis().getViewFormat().setDecimalDigit(decimalDigits);
    getY2Axis().getViewFormat().setDecimalDigitUsed(false);

    int fontSize = 12;
    getO1TickLabel().getGraphFont().setGraphFontSize(fontSize);
    getX1TickLabel().getGraphFont().setGraphFontSize(fontSize);
    getY1TickLabel().getGraphFont().setGraphFontSize(fontSize);
    getY2TickLabel().getGraphFont().setGraphFontSize(fontSize);
    getZTickLabel().getGraphFont().setGraphFontSize(fontSize);
    getO1Title().getGraphFont().setGraphFontSize(fontSize);
    getX1Title().getGraphFont().setGraphFontSize(fontSize);
    getY1Title().getGraphFont().setGraphFontSize(fontSize);
    getY2Title().getGraphFont().setGraphFontSize(fontSize);
    getZTitle().getGraphFont().setGraphFontSize(fontSize);
    getLegendText().getGraphFont().setGraphFontSize(fontSize);
    getMarkerText().getGraphFont().setGraphFontSize(fontSize);
    getPieLabel().getGraphFont().setGraphFontSize(fontSize);
    getRingTotalLabel().getGraphFont().setGraphFontSize(fontSize);
    getSliceLabel().getGraphFont().setGraphFontSize(fontSize);
    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize(fontSize);

    Color lightGray = new Color(192, 192, 192);

    m_pfj.setFillColor(m_pfj.getCubeFloor(), lightGray);
    m_pfj.setFillColor(m_pfj.getCubeLeftWall(), lightGray);
    m_pfj.setFillColor(m_pfj.getCubeRightWall(), lightGray);

    setSwapAllowed(false);

    m_pfj.setTextJustVert(m_pfj.getO1Label(), 1);

    m_pfj.setExtendToFrameEdge(false);
  }
}
