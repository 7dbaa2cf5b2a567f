/*
 * Provides the Slovak texts for the same accessibility keys as a ListResourceBundle, which
 * ResourceBundle lookup selects for the sk locale. The contents table pairs each key with a plain
 * label or with a MessageFormat pattern whose {n} arguments the caller supplies, and getContents
 * gives that table to ListResourceBundle to build its key map on first use. Keys that are absent
 * here are looked for in the parent bundles, if there are any.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

public class AccessibilityBundle_sk extends ListResourceBundle
{
  /**
   * Each row is a {key, text} pair matched by exact, case-sensitive key. The key set matches the
   * Russian table, so the same lookups resolve in both locales.
   */
  static final Object[][] contents =
                      new Object[][] 
                      {
                        {"spinbox","spinbox"},
                        {"SPREADTABLE.ROW" ,"Riadok {0}"},
                        {"SPREADTABLE.COLUMN","Stĺpec {0}"},
                        {"SPREADTABLE.FULL_CELL_NAME","Hodnota bunky {0} {1} je {2}"}, // {0} Row {1} Column {2} Value
                        {"SPREADTABLE.ROWONLY_CELL_NAME" ,"Hodnota bunky {0} je {1}"},    // {0} Column {1} Value
                        {"SPREADTABLE.COLUMNONLY_CELL_NAME" ,"Hodnota bunky {0} je {1}"}, // {0} Row {1} Value
                        {"SPREADTABLE.NULL_CELL_BOTH","Hodnota bunky {0} {1} je nulová"}, // {0} Row {1} Column
                        {"SPREADTABLE.NULL_CELL_ROW","Hodnota bunky {0} je nulová"},   // {0} Row   
                        {"SPREADTABLE.NULL_CELL_COLUMN","Hodnota bunky {0} je nulová"},   // {0} Column
                        {"HEADER.COLUMN","Hlavička stĺpca {0}"},
                        {"HEADER.ROW","Hlavička riadka {0}"},
                        {"YEAR","Rok"},                     
                        {"MONTH" ,"Mesiac"},                   
                        {"DAY_OF_MONTH","Deň"},                   
                        {"DAY_OF_WEEK","Deň v týždni"},                     
                        {"HOUR_OF_DAY","Hodina"},                  
                        {"MINUTE","Minúta"},                  
                        {"SECOND","Sekunda"},                  
                        {"MILLISECOND","Milisekunda"},            
                        {"AM_PM","AM/PM"},                   
                        {"ZONE_OFFSET","Časové pásmo"},           
                        {"COLORPALETTE.TOOLTIP","Červená hodnota {0,number,integer} Zelená hodnota {1,number,integer} Modrá hodnota {2,number,integer}"}, // {0} red, {1} green, {2} blue value
                        {"COLORPALETTE.NO_COLOR","Žiadna farba"},              
                        {"NAVIGATE_LEFT","Navigácia doľava"},          
                        {"NAVIGATE_RIGHT", "Navigácia doprava"},          
                        {"TOGGLE_SELECTED","Výber/zrušiť výber"},        
                        {"TOGGLE_DROP_DOWN","Rozbaliť/zbaliť"},         
                        {"TOGGLE_EXPAND","Rozšíriť/zúžiť"},            
                        {"INCREMENT","Inkrement"},               
                        {"DECREMENT","Dekrement"},               
                        {"COMMIT_EDIT","Potvrdiť úpravy"},         
                        {"CANCEL_EDIT","Zrušiť úpravy"},           
                        {"EDIT" ,"Úpravy"},               
                        {"COLLAPSE","Zbaliť"},                
                        {"ACTIVATE","Aktivovať"},             
                        {"DRILL" ,"Funkcia drill"},      
                        {"SELECT_ALL","Vybrať všetko"},          
                        {"PIVOT_HEADER.IS_DRILLABLE","na {0} možno použiť drill"},      
                        {"PIVOT_HEADER.IS_COLLAPSABLE","{0} možno zbaliť"},    
                        {"PIVOT_HEADER.NAMED_LEVEL","úroveň {0}"},      
                        {"DTREEITEM_LEVEL_LABEL","Úroveň {0} {1}"},     
                        {"DTREEITEM_LEVEL_TYPE_LABEL","Úroveň {0} {1} {2}"},    
                        {"PIVOT_GRID","dátová tabuľka"},  
                        {"PIVOT_GRID.GRID","dátová mriežka"},  
                        {"PIVOT_GRID.ROW_HEADER","vertikálny selektor pre dátovú mriežku"},   
                        {"PIVOT_GRID.COLUMN_HEADER","horizontálny selektor pre dátovú mriežku"},    
                        {"ROW_PIVOT_HEADER","tabuľka osi y"},      
                        {"ROW_PIVOT_HEADER.GRID","body a položky dát osi y"},  
                        {"ROW_PIVOT_HEADER.HEADER","selektor úrovne osi y"},   
                        {"COLUMN_PIVOT_HEADER","tabuľka osi x"},   
                        {"COLUMN_PIVOT_HEADER.GRID","body a položky dát osi x"},  
                        {"COLUMN_PIVOT_HEADER.HEADER","selektor úrovne osi x"},  
                        {"UNKNOWN","Neznámy"},               
                        {"GRID_IMAGE","Obraz"},              
                        {"statusbar", "stavový pás"},  
                        {"fontchooser", "výber písiem"},  
                        {"groupbox", "skupinový rámček"},  
                        {"dateeditor", "editor dátumu a času"},  
                        {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW","{0} pokrýva {1} stĺpcov a {2} riadkov"},
                        {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW","{0} pokrýva {1} stĺpcov a {2} riadok"},
                        {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW","{0} pokrýva {1} stĺpec a {2} riadkov"},
                        {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW","{0} pokrýva {1} stĺpec a {2} riadok"},
                      };

  /**
   * Hands back the one static table each time, without copying it. ListResourceBundle reads it
   * when it builds its lookup map.
   */
  @Override
  public Object[][] getContents() 
  {
    return contents;
  }
}
