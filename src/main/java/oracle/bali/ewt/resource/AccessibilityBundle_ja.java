/*
 * Supplies Japanese accessibility text under the same keys as the other language bundles, and
 * ResourceBundle.getBundle chooses it through the _ja class-name suffix. ListResourceBundle calls
 * getContents on the first lookup and indexes the rows by key. Values containing {n} slots are
 * MessageFormat patterns that the caller fills.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

public class AccessibilityBundle_ja extends ListResourceBundle
{
  /**
   * All four BIGCELL.SPAN_* keys hold the same pattern here, so whichever one the caller picks
   * produces the same Japanese text, and each still takes three arguments. Formatted with 255,
   * 128, 0, COLORPALETTE.TOOLTIP gives "赤の値 255 緑の値 128 青の値 0".
   */
  static final Object[][] contents = {
      {"NAVIGATE_LEFT", "左へナビゲート"},
      {"SPREADTABLE.COLUMN", "列 {0}"},
      {"INCREMENT", "増分"},
      {"PIVOT_GRID", "データ表"},
      {"COLUMN_PIVOT_HEADER.HEADER", "X軸のレベル・セレクタ"},
      {"DTREEITEM_LEVEL_TYPE_LABEL", "レベル {0} {1} {2}"},
      {"SECOND", "秒"},
      {"MONTH", "月"},
      {"PIVOT_HEADER.NAMED_LEVEL", "レベル {0}"},
      {"ROW_PIVOT_HEADER", "Y軸の表"},
      {"fontchooser", "フォント選択"},
      {"statusbar", "ステータス・バー"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0}は、{1}列と{2}行の範囲"},
      {"PIVOT_GRID.ROW_HEADER", "データ・グリッドの垂直セレクタ"},
      {"SELECT_ALL", "すべて選択"},
      {"DECREMENT", "減分"},
      {"ACTIVATE", "アクティブにする"},
      {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} セル値はNULL"},
      {"DAY_OF_WEEK", "曜日"},
      {"HOUR_OF_DAY", "時"},
      {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} セル値 {2}"},
      {"SPREADTABLE.NULL_CELL_ROW", "{0} セル値はNULL"},
      {"ROW_PIVOT_HEADER.HEADER", "Ｙ軸のレベル・セレクタ"},
      {"SPREADTABLE.ROW", "行 {0}"},
      {"CANCEL_EDIT", "編集の取消"},
      {"MILLISECOND", "ミリ秒"},
      {"dateeditor", "日付時間エディタ"},
      {"COLORPALETTE.NO_COLOR", "カラーなし"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0}は、{1}列と{2}行の範囲"},
      {"PIVOT_HEADER.IS_DRILLABLE", "{0}はドリル可能です"},
      {"COLUMN_PIVOT_HEADER", "X軸の表"},
      {"SPREADTABLE.NULL_CELL_COLUMN", "{0} セル値はNULL"},
      {"HEADER.COLUMN", "{0} 列ヘッダー"},
      {"ROW_PIVOT_HEADER.GRID", "Y軸のデータの点および項目"},
      {"HEADER.ROW", "{0} 行ヘッダー"},
      {"YEAR", "年"},
      {"COLLAPSE", "閉じる"},
      {"DAY_OF_MONTH", "日"},
      {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} セル値 {1}"},
      {"TOGGLE_SELECTED", "選択切替え"},
      {"COLORPALETTE.TOOLTIP", "赤の値 {0,number,integer} 緑の値 {1,number,integer} 青の値 {2,number,integer}"},
      {"UNKNOWN", "不明"},
      {"PIVOT_GRID.COLUMN_HEADER", "データ・グリッドの水平セレクタ"},
      {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} セル値 {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE", "{0}は閉じることが可能です"},
      {"spinbox", "スピン・ボックス"},
      {"DTREEITEM_LEVEL_LABEL", "レベル {0} {1}"},
      {"EDIT", "編集"},
      {"groupbox", "グループ・ボックス"},
      {"COMMIT_EDIT", "編集のコミット"},
      {"NAVIGATE_RIGHT", "右へナビゲート"},
      {"GRID_IMAGE", "イメージ"},
      {"MINUTE", "分"},
      {"TOGGLE_DROP_DOWN", "ドロップ・ダウン切替え"},
      {"COLUMN_PIVOT_HEADER.GRID", "X軸のデータ・ポイントおよび項目"},
      {"TOGGLE_EXPAND", "拡張切替え"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0}は、{1}列と{2}行の範囲"},
      {"PIVOT_GRID.GRID", "データ・グリッド"},
      {"AM_PM", "AM/PM"},
      {"ZONE_OFFSET", "時間帯"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0}は、{1}列と{2}行の範囲"},
      {"DRILL", "ドリル"},
  };

  /**
   * Returns the static array without copying it. Rows are read in order when the map is built, so
   * a repeated key would keep its last value.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
