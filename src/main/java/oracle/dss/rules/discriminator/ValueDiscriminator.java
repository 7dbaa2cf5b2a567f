package oracle.dss.rules.discriminator;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;

/**
 * An abstract class that represents something that can be compared against 
 * the data that is passed from the data context.
 * <p>Value discriminators have a relation operator that describes the relationship
 * of the discriminator value to the data context value. These relations are
 * indicated by one of the flags described below. 
 * @see StringValueDiscriminator
 */
public abstract class ValueDiscriminator implements DiscriminatorXML {
    /** 
     * The relational operator to use in determing whether this discriminator applies.
     */
  protected int m_relOperator = EQ;

  /** 
   * Indicates an EQUALS relationship.
   */
  public final static int EQ = 0;

  /** 
   * Indicates a LESS THAN relationship.
   */
  public final static int LT = 1;

  /** 
   * Indicates a LESS THAN OR EQUAL TO relationship.
   */
  public final static int LE = 2;

  /** 
   * Indicates a GREATER THAN relationship.
   */
  public final static int GT = 3;

  /** 
   * Indicates a GREATER THAN OR EQUAL TO relationship.
   */
  public final static int GE = 4;

  /** 
   * Indicates a NOT EQUAL TO relationship.
   */
  public final static int NE = 5;

  /**
   * Attribute name shared by subclasses for the serialized operator.
   */
  protected final static String a_relOperator    = "relOp";

  /**
   * These are the serialized operator names. convertRelOperatorToString and
   * convertRelOperatorToInt must stay in step with them.
   */
  protected final static String eq = "EQ";
  protected final static String le = "LE";
  protected final static String lt = "LT";
  protected final static String ge = "GE";
  protected final static String gt = "GT";
  protected final static String ne = "NE";

  /**
   * Constructs a ValueDiscriminator whose relational operator is ValueDiscriminator.EQ.
   */
  public ValueDiscriminator() {
  }

  /**
   * Constructs a ValueDiscriminator with a relational operator.
   * @param relOperator the relational operator for this value discriminator.
   */
  public ValueDiscriminator(int relOperator) {
    // No range check here, unlike setRelOperator, so an out-of-range value is kept and reaches the
    // default branch of a subclass's applies().
    m_relOperator = relOperator;
  }

  /**
   * Creates and returns a copy of this discriminator.
   * @return a copy of this ValueDiscriminator.
   */
    abstract public Object clone() ;

  /**
   * Get the relation operator for this discriminator.
   * @return the relation operator for this discriminator.
   */
  public int getRelOperator() {
    return m_relOperator;
  }
  
  /**
   * Set the relation operator for this discriminator.  This can be set to
   * any of the values above.
   * @param relOperator the relation operator for this discriminator.
   */
  public void setRelOperator(int relOperator) {
    // The check relies on EQ..NE being the contiguous range 0..5.
    if (relOperator < EQ || relOperator > NE)
      return;

    m_relOperator = relOperator;
  }
  
  /**
   * This method turns the m_relOperator into a String representation.
   * @param relOperator The operator to convert to a string.
   * @return The String representation of the relation operator.
   */
  protected String convertRelOperatorToString(int relOperator)
  {
    // Any value outside the six cases falls back to "EQ".
    String retVal = eq;
    
    switch (relOperator)
    {
      case EQ:
      {
        retVal = eq;
        break;
      }
      case LT:
      {
        retVal = lt;
        break;
      }
      case LE:
      {
        retVal = le;
        break;
      }
      case GT:
      {
        retVal = gt;
        break;
      }
      case GE:
      {
        retVal = ge;
        break;
      }
      case NE:
      {
        retVal = ne;
        break;
      }
      
    }
    
    return retVal;
  }
  
  /**
   * This method will take the String representation of a rel operator and convert it into
   * the proper integer representation.
   * @param relOperator The operator to convert to int rep.
   * @return the integer representation for the given String.
   */
  protected int convertRelOperatorToInt(String relOperator)
  {
    // An unrecognised string falls back to EQ. Matching is case-sensitive, so "eq" also becomes EQ
    // only by this fallback.
    int retVal = EQ;
    
    // relOperator must not be null, since equals() is called on it.
    if(relOperator.equals(eq))
      retVal = EQ;
    else if(relOperator.equals(lt))
      retVal = LT;
    else if(relOperator.equals(le))
      retVal = LE;
    else if(relOperator.equals(gt))
      retVal = GT;
    else if(relOperator.equals(ge))
      retVal = GE;
    else if(relOperator.equals(ne))
      retVal = NE;
    
    return retVal;
  }

  /**
   * This method returns true if this discriminator applies to the given rule context.
   * @param ruleContext the rule context to compare against.
   * @return true if this discriminator applies, false otherwise.
   */
  abstract public boolean applies(RuleContext ruleContext);
  
  /**
   * Sets the fields of this object from the information in the specified ObjectNode.
   * @param node the ObjectNode from which to set the fields of this object.
   * @param typeConverter the ComponentTypeConverter.
   * @param className the name of the class being set from XML.
   * @param minorVersion the minor version number of the XML.
   * @return true if there was enough information in the ObjectNode to restore this 
   * object, false otherwise.
   */
  abstract public boolean setXML(ObjectNode node, ComponentTypeConverter typeConverter, String className, int minorVersion);

  /**
   * Creates an ObjectNode representing this object as XML.
   * @param writeAllProperties whether all properties should be written.
   * @param typeConverter the ComponentTypeConverter.
   * @param atBottom Set to true if this is to be written as the bottom element.
   * @return an ObjectNode representing this object as XML.
   */
  abstract public ObjectNode getXML(boolean writeAllProperties,
                           ComponentTypeConverter typeConverter,
                           boolean atBottom);

}
