package oracle.dss.util.persistence;

/**
 * The class contains the common persistence constants
 * for the XML based Storage and Retrieval.
 *
  */

public interface PersistableConstants
{
  // common persist IDs for all components
  static final String GRAPH              = "Graph";
  /**
   * Every field of an interface is implicitly public, static and final, so the mixed modifiers in
   * this interface make no difference to access.
   */
  static final String CROSSTAB           = "Crosstab";
  static final String TABLE              = "Table";
  static final String UISTYLE            = "Style";
  static final String UIFORMAT           = "Format";
  static final String DATABASE           = "Database";
  static final String CALCULATION        = "Calculation"; 
  static final String CALCBUILDER        = "CalcBuilder";
  static final String QUERYMANAGER       = "QueryManager";
  static final String QUERY              = "Query";
  static final String SELECTION          = "Selection";
  static final String QUERYBUILDER       = "QueryBuilder"; 
  static final String FOLDER             = "Folder";
  static final String CONNECTION         = "Connection";
  static final String METADATAMANAGER    = "MetadataManager";
  static final String MIME               = "MIME";
  /**
   * Unlike its neighbours this ID is lowercase, so keep the exact case wherever it is matched.
   */
  static final String BISESSION          = "session";                                                             
  public static final String DATACACHE          = "DataCache";  
  public static final String DATAVIEWCACHE      = "DataviewCache";
  public static final String RELATIONALDATACACHE= "RelationalDataCache";
  
  /**
   * These are plain String keys like the IDs above, so changing a value changes the name that is
   * stored or looked up.
   */
  static final String URLSTATE                  = "URLState";
  static final String PERSISTENCE_LOCALE        = "persistence_locale";
  static final String PERSISTENCE_ERRORHANDLER  = "persistence_errorhandler";

  // common attributes tags for all components
  public static interface Attributes
  {
    // title of persistable object
    static final String TITLE              = "title";
    // object  type
    static final String OBJECT_TYPE        = "object_type";
    // version
    static final String VERSION            = "version";
    // component sub type1
    static final String COMPSUBTYPE1       = "comp_subtype1";
    // component sub type2
    static final String COMPSUBTYPE2       = "comp_subtype2";
    // component sub type3
    static final String COMPSUBTYPE3       = "comp_subtype3";
  }
}
