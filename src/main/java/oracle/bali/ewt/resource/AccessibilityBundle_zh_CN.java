/*
 * Provides Simplified Chinese accessibility strings as a list resource bundle, chosen by
 * ResourceBundle lookup of the AccessibilityBundle family for the zh_CN locale. getContents
 * exposes the static contents table to ListResourceBundle, which turns it into its lookup table on
 * first use. Keys not found here are searched for in the candidate parents of the locale chain,
 * the zh name and then the base name.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Chinese language resource bundle for Accessibility
 * strings.
 */

public class AccessibilityBundle_zh_CN extends ListResourceBundle
{
  /**
   * Holds one {key, value} row per string, matched by exact key. Placeholders keep their argument
   * index wherever they sit in the text: formatting DTREEITEM_LEVEL_TYPE_LABEL with 2, "A" and "B"
   * gives "级别 2 A B". BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW uses different wording from the other
   * three BIGCELL keys, which share one pattern.
   */
  static final Object[][] contents =
  {
              {"NAVIGATE_LEFT","向左导航"},
              {"SPREADTABLE.COLUMN","列 {0}"},
              {"INCREMENT","增加"},
              {"PIVOT_GRID", "数据表"},
              {"COLUMN_PIVOT_HEADER.HEADER","x 轴层次选择器"},
              {"DTREEITEM_LEVEL_TYPE_LABEL","级别 {0} {1} {2}"},
              {"SECOND","秒"},
              {"MONTH","月"},
              {"PIVOT_HEADER.NAMED_LEVEL", "级别 {0}"},
              {"ROW_PIVOT_HEADER", "y 轴表"},
              {"fontchooser", "字体选择器"},
              {"statusbar", "状态条"},
              {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} 跨越 {1} 列和 {2} 行"},
              {"PIVOT_GRID.ROW_HEADER", "数据网格的垂直选择器"},
              {"SELECT_ALL","全选"},
              {"DECREMENT","减少"},
              {"ACTIVATE","激活"},
              {"SPREADTABLE.NULL_CELL_BOTH","{0} {1} 单元值为空"},
              {"DAY_OF_WEEK", "一周中的某日"},
              {"HOUR_OF_DAY","小时"},
              {"SPREADTABLE.FULL_CELL_NAME","{0} {1} 单元值 {2}"},
              {"SPREADTABLE.NULL_CELL_ROW","{0} 单元值为空"},
              {"ROW_PIVOT_HEADER.HEADER", "y 轴层次选择器"},
              {"SPREADTABLE.ROW","行 {0}"},
              {"CANCEL_EDIT","取消编辑"},
              {"MILLISECOND","毫秒"},
              {"dateeditor", "日期 时间 编辑器"},
              {"COLORPALETTE.NO_COLOR","没有颜色"},
              {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} 包含 {1} 列和 {2} 行"},
              {"PIVOT_HEADER.IS_DRILLABLE", "{0} 是可钻的"},
              {"COLUMN_PIVOT_HEADER", "x 轴表"},
              {"SPREADTABLE.NULL_CELL_COLUMN","{0} 单元值为空"},
              {"HEADER.COLUMN", "{0} 列标题"},
              {"ROW_PIVOT_HEADER.GRID", "y 轴数据点和项"},
              {"HEADER.ROW", "{0} 行标题"},
              {"YEAR","年"},
              {"COLLAPSE", "隐藏"},
              {"DAY_OF_MONTH", "日"},
              {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} 单元值 {1}"},
              {"TOGGLE_SELECTED", "选定的切换"},
              {"COLORPALETTE.TOOLTIP","红色值 {0,number,integer} 绿色值 {1,number,integer} 蓝色值 {2,number,integer}"},
              {"UNKNOWN", "未知"},
              {"PIVOT_GRID.COLUMN_HEADER", "数据网格的水平选择器"},
              {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} 单元值 {1}"},
              {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} 是可隐藏的"},
              {"spinbox", "调节框"},
              {"DTREEITEM_LEVEL_LABEL","级别 {0} {1}"},
              {"EDIT","编辑"},
              {"groupbox", "组框"},
              {"COMMIT_EDIT","提交编辑"},
              {"NAVIGATE_RIGHT","向右导航"},
              {"GRID_IMAGE", "图象"},
              {"MINUTE","分钟"},
              {"TOGGLE_DROP_DOWN", "下拉切换"},
              {"COLUMN_PIVOT_HEADER.GRID", "x 轴数据点和项"},
              {"TOGGLE_EXPAND", "展开切换"},
              {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} 跨越 {1} 列和 {2} 行"},
              {"PIVOT_GRID.GRID", "数据网格"},
              {"AM_PM", "AM/PM"},
              {"ZONE_OFFSET","时区"},
              {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} 跨越 {1} 列和 {2} 行"},
              { "DRILL", "钻探" }
  };

  /**
   * ListResourceBundle calls this when it first needs a value, and a null key or value in the
   * table makes that loading fail with a NullPointerException.
   */
  public Object[][] getContents()
  {
    // The same static array is handed out on every call; it is not copied.
    return(contents);
  }
}
