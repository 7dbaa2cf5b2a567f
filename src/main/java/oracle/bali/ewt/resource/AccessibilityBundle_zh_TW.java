/*
 * Provides Traditional Chinese accessibility strings for the zh_TW locale as a list resource
 * bundle in the AccessibilityBundle family. The static contents table is the only data, and
 * getContents passes it to ListResourceBundle, which builds its key lookup from it the first time
 * a string is requested. A key absent here is looked up in the parent bundles of the locale chain.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Taiwan/Chinese language resource bundle for Accessibility
 * strings.
 */

public class AccessibilityBundle_zh_TW extends ListResourceBundle
{
  /**
   * Rows are {key, value} pairs matched by exact, case-sensitive key; if a key appeared twice,
   * only one of its values would be reachable. Values containing {n} are MessageFormat patterns,
   * so formatting SPREADTABLE.FULL_CELL_NAME with "A", "B" and 42 yields "A B 儲存格值 42". The
   * {0,number,integer} markers in COLORPALETTE.TOOLTIP format their arguments as whole numbers.
   */
  static final Object[][] contents =
  {
              {"NAVIGATE_LEFT","向左尋索"},
              {"SPREADTABLE.COLUMN","資料欄 {0}"},
              {"INCREMENT","遞增"},
              {"PIVOT_GRID", "資料表格"},
              {"COLUMN_PIVOT_HEADER.HEADER","X 座標軸層次選取器"},
              {"DTREEITEM_LEVEL_TYPE_LABEL","層次 {0} {1} {2}"},
              {"SECOND","秒"},
              {"MONTH","月"},
              {"PIVOT_HEADER.NAMED_LEVEL", "層次 {0}"},
              {"ROW_PIVOT_HEADER", "Y 座標軸表格"},
              {"fontchooser", "字型選取器"},
              {"statusbar", "狀態列"},
              {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} 跨越 {1} 個資料欄及 {2} 個資料列"},
              {"PIVOT_GRID.ROW_HEADER", "資料格線的垂直選取器"},
              {"SELECT_ALL","全選"},
              {"DECREMENT","遞減"},
              {"ACTIVATE","啟動"},
              {"SPREADTABLE.NULL_CELL_BOTH","{0} {1} 儲存格值為空值"},
              {"DAY_OF_WEEK", "一週天次"},
              {"HOUR_OF_DAY","時"},
              {"SPREADTABLE.FULL_CELL_NAME","{0} {1} 儲存格值 {2}"},
              {"SPREADTABLE.NULL_CELL_ROW","{0} 儲存格值為空值"},
              {"ROW_PIVOT_HEADER.HEADER", "Y 座標軸層次選取器"},
              {"SPREADTABLE.ROW","資料列 {0}"},
              {"CANCEL_EDIT","取消編輯"},
              {"MILLISECOND","毫秒"},
              {"dateeditor", "日期時間編輯器"},
              {"COLORPALETTE.NO_COLOR","沒有色彩"},
              {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} 跨越 {1} 個資料欄及 {2} 個資料列"},
              {"PIVOT_HEADER.IS_DRILLABLE", "{0} 為可展開的"},
              {"COLUMN_PIVOT_HEADER", "X 座標軸表格"},
              {"SPREADTABLE.NULL_CELL_COLUMN","{0} 儲存格值為空值"},
              {"HEADER.COLUMN", "{0} 資料欄標頭"},
              {"ROW_PIVOT_HEADER.GRID", "Y 座標軸資料點及項目"},
              {"HEADER.ROW", "{0} 資料列標頭"},
              {"YEAR","年"},
              {"COLLAPSE", "隱藏"},
              {"DAY_OF_MONTH", "日"},
              {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} 儲存格值 {1}"},
              {"TOGGLE_SELECTED", "切換已選取"},
              {"COLORPALETTE.TOOLTIP","紅色值 {0,number,integer} 綠色值 {1,number,integer} 藍色值 {2,number,integer}"},
              {"UNKNOWN", "未知"},
              {"PIVOT_GRID.COLUMN_HEADER", "資料格線的水平選取器"},
              {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} 儲存格值 {1}"},
              {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} 為可隱藏的"},
              {"spinbox", "旋轉方塊"},
              {"DTREEITEM_LEVEL_LABEL","層次 {0} {1}"},
              {"EDIT","編輯"},
              {"groupbox", "群組方塊"},
              {"COMMIT_EDIT","確認編輯"},
              {"NAVIGATE_RIGHT","向右尋索"},
              {"GRID_IMAGE", "影像"},
              {"MINUTE","分"},
              {"TOGGLE_DROP_DOWN", "切換下拉"},
              {"COLUMN_PIVOT_HEADER.GRID", "X 座標軸資料點及項目"},
              {"TOGGLE_EXPAND", "切換展開"},
              {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} 跨越 {1} 個資料欄及 {2} 個資料列"},
              {"PIVOT_GRID.GRID", "資料格線"},
              {"AM_PM", "AM/PM"},
              {"ZONE_OFFSET","時區"},
              {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} 跨越 {1} 個資料欄及 {2} 個資料列"},
              { "DRILL", "展開" }
  };

  /**
   * ListResourceBundle calls this, not application code; a null key or value in the table causes a
   * NullPointerException when the lookup is built.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, so every instance shares one table.
    return(contents);
  }
}
