/*
 * Supplies Korean text for accessibility names, descriptions and action labels, fetched by key
 * through java.util.ResourceBundle. ResourceBundle.getBundle picks this class for a Korean locale
 * because of the _ko suffix on the class name. Keys missing from the table are resolved through
 * the bundle's parent chain. ListResourceBundle calls getContents on the first lookup and copies
 * the pairs into a hash map, so the order of rows has no effect.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Korean translation of the EWT Accessibility Bundle.
 */

public class AccessibilityBundle_ko extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundles reflectively, so this public no-argument constructor
   * must stay.
   */
  public AccessibilityBundle_ko()
  {
    super();
  }

  /**
   * Returns the static table itself. ListResourceBundle throws NullPointerException while loading
   * it if any key or value is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key and its text. Keys are case-sensitive, and a repeated key keeps the later
   * row's value. Texts with {n} are MessageFormat patterns: COLORPALETTE.TOOLTIP formatted with
   * 255, 128 and 0 reads "빨간색(R) 값 255 녹색(G) 값 128 파란색(B) 값 0". Hangul is written directly, so the
   * compiler must read this source in an encoding that holds it, such as UTF-8.
   */
  static final Object[][] contents =
    {
      {"NAVIGATE_LEFT","왼쪽으로 이동"},
      {"SPREADTABLE.COLUMN","열 {0}"},
      {"INCREMENT","증가"},
      {"PIVOT_GRID","데이터 테이블"},
      {"COLUMN_PIVOT_HEADER.HEADER","x축 레벨 선택기"},
      {"DTREEITEM_LEVEL_TYPE_LABEL","레벨 {0} {1} {2}"},
      {"SECOND","초"},
      {"MONTH","월"},
      {"PIVOT_HEADER.NAMED_LEVEL","레벨 {0}"},
      {"ROW_PIVOT_HEADER","y축 테이블"},
      {"fontchooser", "글꼴 선택기"},
      {"statusbar", "상태 표시줄"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", 
                   "{0}은(는) {1}열 및 {2}행을 확장합니다."},
      {"PIVOT_GRID.ROW_HEADER", "데이터 수직 격자 선택기"},
      {"SELECT_ALL", "모두 선택"},
      {"DECREMENT", "감소"},
      {"ACTIVATE", "활성화"},
      {"SPREADTABLE.NULL_CELL_BOTH", "{0} {1} 셀 값이 널임"},
      {"DAY_OF_WEEK", "요일"},
      {"HOUR_OF_DAY", "시"},
      {"SPREADTABLE.FULL_CELL_NAME", "{0} {1} 셀 값 {2}"},
      {"SPREADTABLE.NULL_CELL_ROW", "{0} 셀 값이 널임"},
      {"ROW_PIVOT_HEADER.HEADER","y축 레벨 선택기"},
      {"SPREADTABLE.ROW","행 {0}"},
      {"CANCEL_EDIT" , "편집 취소"},
      {"MILLISECOND", "1000분의 1초(ms)"},
      {"dateeditor" , "날짜 시간 편집기"},
      {"COLORPALETTE.NO_COLOR" ,"색상 없음"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", 
                   "{0}은(는) {1} 열 및 {2} 행을 확장함"},
      {"PIVOT_HEADER.IS_DRILLABLE","{0}은(는) 드릴 가능합니다."},
      {"COLUMN_PIVOT_HEADER","x축 테이블"},
      {"SPREADTABLE.NULL_CELL_COLUMN", "{0} 셀 값이 널임"},
      {"HEADER.COLUMN","{0} 열 머리글"},
      {"ROW_PIVOT_HEADER.GRID","y축 데이터 포인트 및 항목"},
      {"HEADER.ROW","{0} 행 머리글"},
      {"YEAR", "년"},
      {"COLLAPSE", "접기"},
      {"DAY_OF_MONTH", "일"},
      {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} 셀 값 {1}"},
      {"TOGGLE_SELECTED","선택 영역 토글"},
      {"COLORPALETTE.TOOLTIP","빨간색(R) 값 {0,number,integer} 녹색(G) 값 {1,number,integer} 파란색(B) 값 {2,number,integer}"},
      {"UNKNOWN", "알 수 없음"},
      {
        "PIVOT_GRID.COLUMN_HEADER" , "데이터 수평 격자 선택기"
      },
      {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} 셀 값 {1}"},
      {"PIVOT_HEADER.IS_COLLAPSABLE", "{0}은(는) 접기 가능합니다."},
      {"spinbox","회전 상자"},
      {"DTREEITEM_LEVEL_LABEL","레벨 {0} {1}"},
      {"EDIT", "편집"},
      {"groupbox", "그룹 상자"},
      {"COMMIT_EDIT" , "편집 커밋"},
      {"NAVIGATE_RIGHT" , "오른쪽으로 이동"},
      {"GRID_IMAGE","이미지"},
      {"MINUTE", "분"},
      {"TOGGLE_DROP_DOWN" , "드롭다운 토글"},
      {"COLUMN_PIVOT_HEADER.GRID" , "x축 데이터 포인트 및 항목"},
      {"TOGGLE_EXPAND" , "확장 토글"},
      {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", 
                   "{0}은(는) {1}열 및 {2}행을 확장합니다."},
      {"PIVOT_GRID.GRID","데이터 격자"},
      {"AM_PM", "AM/PM"},
      {"ZONE_OFFSET", "시간대"},
      {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", 
                    "{0}은(는) {1}열 및 {2}행을 확장합니다."},
      {"DRILL","드릴"},
  };
}
