/*
 * Supplies the Turkish text for accessibility names, descriptions and actions as a list resource
 * bundle. ResourceBundle lookups of the AccessibilityBundle family for a Turkish locale resolve to
 * these strings. The static contents table holds every key/value pair, and getContents hands it to
 * ListResourceBundle, which builds its lookup table from it on first use. Keys missing here fall
 * through to the parent bundle in the locale chain.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Turkish language resource bundle for Accessibility
 * strings.
 */

public class AccessibilityBundle_tr extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair, and row order does not matter. Keys are matched
   * case-sensitively, so "fontchooser" and "NAVIGATE_LEFT" must be spelled exactly as callers
   * request them. Values with {n} markers are MessageFormat patterns: formatting
   * COLORPALETTE.TOOLTIP with 255, 128 and 0 yields "Kırmızı değeri 255 Yeşil değeri 128 Mavi
   * değeri 0". The four BIGCELL keys share one pattern here, as do SPREADTABLE.NULL_CELL_ROW and
   * NULL_CELL_COLUMN, so choosing between those keys does not change the Turkish text.
   */
  static final Object[][] contents =
  {
              {"NAVIGATE_LEFT","Sola Git"},
              {"SPREADTABLE.COLUMN","Sütun {0}"},
              {"INCREMENT","Artır"},
              {"PIVOT_GRID", "veri tablosu"},
              {"COLUMN_PIVOT_HEADER.HEADER","x ekseni düzey seçicisi"},
              {"DTREEITEM_LEVEL_TYPE_LABEL","Düzey {0} {1} {2}"},
              {"SECOND","Saniye"},
              {"MONTH","Ay"},
              {"PIVOT_HEADER.NAMED_LEVEL", "düzey {0}"},
              {"ROW_PIVOT_HEADER", "y ekseni tablosu"},
              {"fontchooser", "yazı tipi seçici"},
              {"statusbar", "statü çubuğu"},
              {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0} öğesi {1} sütun ve {2} satırdan oluşuyor"},
              {"PIVOT_GRID.ROW_HEADER", "veri kılavuz çizgileri dikey seçicisi"},
              {"SELECT_ALL","Tümünü Seç"},
              {"DECREMENT","Azalt"},
              {"ACTIVATE","Etkinleştir"},
              {"SPREADTABLE.NULL_CELL_BOTH","{0} {1} hücre değeri boş"},
              {"DAY_OF_WEEK", "Haftanın Günü"},
              {"HOUR_OF_DAY","Saat"},
              {"SPREADTABLE.FULL_CELL_NAME","{0} {1} Hücre değeri {2}"},
              {"SPREADTABLE.NULL_CELL_ROW","{0} hücre değeri boş"},
              {"ROW_PIVOT_HEADER.HEADER", "y ekseni düzey seçicisi"},
              {"SPREADTABLE.ROW","Satır {0}"},
              {"CANCEL_EDIT","Düzeni İptal Et"},
              {"MILLISECOND","Milisaniye"},
              {"dateeditor", "tarih saat düzenleyicisi"},
              {"COLORPALETTE.NO_COLOR","Renk Yok"},
              {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0} öğesi {1} sütun ve {2} satırdan oluşuyor"},
              {"PIVOT_HEADER.IS_DRILLABLE", "{0} hakkında detay verilebilir"},
              {"COLUMN_PIVOT_HEADER", "x ekseni tablosu"},
              {"SPREADTABLE.NULL_CELL_COLUMN","{0} hücre değeri boş"},
              {"HEADER.COLUMN", "{0} Sütun Başlığı"},
              {"ROW_PIVOT_HEADER.GRID", "y ekseni veri noktaları ve öğeleri"},
              {"HEADER.ROW", "{0} Satır Başlığı"},
              {"YEAR","Yıl"},
              {"COLLAPSE", "Daralt"},
              {"DAY_OF_MONTH", "Gün"},
              {"SPREADTABLE.ROWONLY_CELL_NAME", "{0} Hücre değeri {1}"},
              {"TOGGLE_SELECTED", "Seçilileri Değiştir"},
              {"COLORPALETTE.TOOLTIP","Kırmızı değeri {0,number,integer} Yeşil değeri {1,number,integer} Mavi değeri {2,number,integer}"},
              {"UNKNOWN", "Bilinmiyor"},
              {"PIVOT_GRID.COLUMN_HEADER", "veri kılavuz çizgileri yatay seçicisi"},
              {"SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Hücre değeri {1}"},
              {"PIVOT_HEADER.IS_COLLAPSABLE", "{0} daraltılabilir"},
              {"spinbox", "döndürme kutusu"},
              {"DTREEITEM_LEVEL_LABEL","Düzey {0} {1}"},
              {"EDIT","Düzenle"},
              {"groupbox", "grup kutusu"},
              {"COMMIT_EDIT","Düzeni Belleğe Kaydet"},
              {"NAVIGATE_RIGHT","Sağa Git"},
              {"GRID_IMAGE", "Resim"},
              {"MINUTE","Dakika"},
              {"TOGGLE_DROP_DOWN", "Aşağı Açılanı Aç/Kapat"},
              {"COLUMN_PIVOT_HEADER.GRID", "x ekseni veri noktaları ve öğeleri"},
              {"TOGGLE_EXPAND", "Genişletmeyi Aç/Kapat"},
              {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0} öğesi {1} sütun ve {2} satırdan oluşuyor"},
              {"PIVOT_GRID.GRID", "veri kılavuz çizgileri"},
              {"AM_PM", "AM/PM"},
              {"ZONE_OFFSET","Saat Dilimi"},
              {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0} öğesi {1} sütun ve {2} satırdan oluşuyor"},
              { "DRILL", "Detay" }
  };

  /**
   * ListResourceBundle calls this, not application code; no key or value may be null, since
   * ListResourceBundle rejects null entries when it loads them.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return(contents);
  }
}
