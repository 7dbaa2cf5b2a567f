package oracle.dss.rules.discriminator;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This discriminator applies when some string value contained in the data context 
 * matches a value this discriminator represents. How it performs the match depends
 * on its relational operator field.
 * @see ValueDiscriminator
 */
public class StringValueDiscriminator extends ValueDiscriminator {

    /** The list of string values to apply against. */
    private Vector m_strings;

  /**
  * Tag name for this object when represented as an XML node.
   */
  public static final String NAME_STR_VAL_DISC = "StrValDisc";


  /**
   * One property with this name is written per string. setXML collects all of them in order.
   */
  protected static final String a_stringValue    = "StrVal";

    /**
     * Constructs a StringValueDiscriminator with no strings and a relational
     * operator of ValueDiscriminator.EQ.
     */
    public StringValueDiscriminator() {
  }
    
  /**
   * Constructs a StringValueDiscriminator with a list of strings  and a relational 
   * operator.
   * @param strings the list of strings for this value discriminator.
   * @param relOperator the relational operator for this value discriminator.
   */
  public StringValueDiscriminator(Vector strings, int relOperator) {
    // The Vector is stored by reference, not copied, so later changes to it by the caller change
    // what applies() matches.
    super(relOperator);
    m_strings = strings;
 }
    
  /**
   * Constructs a StringValueDiscriminator with a string and a relational operator.
   * @param string the string for this value discriminator.
   * @param relOperator the relational operator for this value discriminator.
   */ 
  public StringValueDiscriminator(String string, int relOperator) {
    super(relOperator);
    m_strings = new Vector();
    // A null string is stored as a null element. applies() never matches it for EQ and fails on it
    // for the ordering operators.
    m_strings.addElement(string);
 }
    
  /**
   * Creates and returns a copy of this discriminator.
   * @return a copy of this StringValueDiscriminator.
   */
	public Object clone() {
        // The copy shares the same Vector as this instance, so adding or removing strings on one
        // affects both.
        return new StringValueDiscriminator(m_strings, m_relOperator);
	}
     
  /**
   * Sets the string value for this discriminator. 
   * @param string the string value to compare against.
   */
  public void setString(String string) {
      // A null argument is ignored and the previous list is kept.
      if(string != null)
      {
          m_strings = new Vector();
          m_strings.addElement(string);
      }
  }  
    
  /**
   * Sets the list of strings for this discriminator. 
   * @param strings the list of strings to compare against.
   */
  public void setStrings(Vector strings) {
      // Null is accepted. applies() then returns true only when the context value is also null.
      m_strings = strings;
  }  
    
  /**
   * This method returns the string values against which this discriminator 
   * will compare when determining whether it applies.
   * @return the strings that to compare against.
   */
  public Vector getStrings() {
      // Returns the live list, not a copy.
      return m_strings;
  }  
    
  /**
   * This method returns the first string value against which this discriminator 
   * will compare when determining whether it applies.
   * @return the string property value to compare against.
   */
  public String getString() {
      // An empty list throws ArrayIndexOutOfBoundsException here. Only a null list returns null.
      if(m_strings != null)
          return (String)m_strings.elementAt(0);
	else
	    return null;
  }  
 
  /** 
   * This method returns true if the given rule context applies.
   * It will compare the data context to it's list of strings and determine whether 
   * the data context string value is equal to, less than, less than or equal to, greater than,
   * greater than or equal to, or not equal to, based on the rel operator.
   * @param ruleContext The rule context to compare against.
   * @return true if this discriminator applies to the given rule context, false otherwise.
   */
  public boolean applies(RuleContext ruleContext) {
      // Get the value to test.
	  String valueToTest = (String)ruleContext.get("STRING_VALUE");
	  
	  // A null list matches only a null context value, and a null on one side only never matches.
	  if(valueToTest == null && m_strings == null)
	       return true;
	  else if (valueToTest == null || m_strings == null)
	       return false;
	  
	  // EQ and NE need only one matching string. LT, LE, GT and GE must hold against every string.
	  // The comparison is String.compareTo, which is lexicographic and case-sensitive. For
	  // example, with strings {"b","d"}, LT applies to "a" but not to "c", because "c" is not
	  // below "b".
	  switch (m_relOperator) {
		case EQ:
            // If any values match then it passes.
            for(int i=0;i<m_strings.size();i++)
			    if((m_strings.elementAt(i) != null) && valueToTest.equals(m_strings.elementAt(i).toString()))
					return true;
			// An empty list makes EQ fall through to false, while LT, LE, GT, GE and NE return
			// true because there is nothing to violate.
			break;
		case LT:
			// Make sure the relationship is true for all values. 
            for(int i=0;i<m_strings.size();i++)
            {      
			  // A null element makes every ordering operator fail.
			  if((m_strings.elementAt(i) == null) || (valueToTest.compareTo(m_strings.elementAt(i).toString()) >= 0))
                return false;
            }
            
			// If we got this far all the values match.
			return true;
		case LE:
		 	// Make sure the relationship is true for all values. 
            for(int i=0;i<m_strings.size();i++)
            {      
	   		  if((m_strings.elementAt(i) == null) || (valueToTest.compareTo(m_strings.elementAt(i).toString()) > 0))
                return false;
            }
            
			// If we got this far all the values match.
			return true;
		case GT:
			// Make sure the relationship is true for all values. 
            for(int i=0;i<m_strings.size();i++)
            {      
	   		  if((m_strings.elementAt(i) == null) || (valueToTest.compareTo(m_strings.elementAt(i).toString()) <= 0))
                return false;
            }
            
			// If we got this far all the values match.
			return true;
		case GE:
			// Make sure the relationship is true for all values. 
            for(int i=0;i<m_strings.size();i++)
            {      
	   		  if((m_strings.elementAt(i) == null) || (valueToTest.compareTo(m_strings.elementAt(i).toString()) < 0))
                return false;
            }
            
			// If we got this far all the values match.
			return true;
		// NE fails as soon as any string equals the value.
		case NE:
			// If any values match then it fails.
            for(int i=0;i<m_strings.size();i++)
			    if((m_strings.elementAt(i) != null) && valueToTest.equals(m_strings.elementAt(i).toString()))
					return false;
                
			// If we got this far all the values didn't match.
			return true;
	
		// Unknown operator, treat it like EQ.
		default:
			// If any values match then it passes.
            for(int i=0;i<m_strings.size();i++)
			    if((m_strings.elementAt(i) != null) && valueToTest.equals(m_strings.elementAt(i).toString()))
					return true;
			// Reached only with an out-of-range operator from the constructor, since
			// setRelOperator filters these.
			break;
         }
	
	// If we got here we didn't pass.
    return false;
  }

  /**
   * Determines whether or not the specified object is equal to this StringValueDiscriminator.
   * <p>Objects are equal if the other one is a StringValueDiscriminator and their 
   * strings and relational operators are equal.
   * @param obj the object to compare this StringValueDiscriminator to.
   * @return true if the specifed object is equal to this StringValueDiscriminator, false otherwise.
   */
  public boolean equals(Object obj) {
    
	// Determine if the two are of the same type.
	if(!(obj instanceof StringValueDiscriminator))
     {
      // Any non-StringValueDiscriminator, including null, is unequal.
      return false;
     }
    
    // Determine if the two have the same relational operators.
	if(getRelOperator() != 
	   ((StringValueDiscriminator)obj).getRelOperator())
	  {
        return false;
	  }

    // Determine if the two have the equal values.
	Vector strings = ((StringValueDiscriminator)obj).getStrings();			
	// A null list on either side makes the two unequal, even when both are null. Sizes must match
	// before elements are compared.
	if(strings == null || m_strings == null || (strings.size() != m_strings.size()))
	 {
        return false;
	 }
     
    for(int i=0;i<m_strings.size();i++)
    {
      // Strings are compared position by position, so the same strings in a different order are
      // unequal. A null element on either side makes them unequal.
      if((strings.elementAt(i) == null) || (strings.elementAt(i).equals(m_strings.elementAt(i)) == false))
       {
        return false;
       }
    }

    return true;
  }

  /**
   * Sets the fields of this object from the information in the specified ObjectNode.
   * @param node the ObjectNode from which to set the fields of this object.
   * @param typeConverter the ComponentTypeConverter, not used by this implementation.
   * @param className the name of the class being set from XML, not used by this implementation.
   * @param minorVersion the minor version number of the XML, not used by this implementation.
   * @return always true.
   */
  public boolean setXML(ObjectNode node, ComponentTypeConverter typeConverter, String className, int minorVersion) {
    // Obtain the data node.
	ContainerNode openEndedPropertiesNode = node.getContainer(NAME_STR_VAL_DISC);
	
	// Without the container, neither the operator nor the strings change.
	if (openEndedPropertiesNode != null) {
      // Extract some string properties.
	  PropertyNode relOp = openEndedPropertiesNode.getProperty(a_relOperator);	  
	  
	  // A missing relOp keeps the current operator. An unrecognised one becomes EQ.
	  if(relOp != null)
	  {
	      // Determine which enum value to use.
		  String relOperatorString = relOp.getValueAsString();
	     
		  // Set the relative operator enum value.
		  setRelOperator(convertRelOperatorToInt(relOperatorString));
	  }
      
	  // Get all the string value property nodes and store the values in the string list.
      Enumeration strNodes = openEndedPropertiesNode.getPropertyNodes(a_stringValue);
    
      // The list is replaced before any values are read, so a container with no StrVal properties
      // leaves an empty list rather than null.
      m_strings = new Vector();
    
      if(strNodes != null)
        while (strNodes.hasMoreElements())
        {
          PropertyNode strValPropertyNode = (PropertyNode)strNodes.nextElement();
          // Values are kept in document order, which equals() depends on.
          m_strings.addElement(strValPropertyNode.getValueAsString());
        }
      else
        return true;
    }

    // Don't fail if the container node was missing.
	return true;
  }


  /**
   * Creates an ObjectNode representing this object as XML.
   * @param writeAllProperties not used by this implementation.
   * @param typeConverter the ComponentTypeConverter, not used by this implementation.
   * @param atBottom not used by this implementation.
   * @return an ObjectNode representing this object as XML.
   */
  public ObjectNode getXML(boolean writeAllProperties,
                           ComponentTypeConverter typeConverter,
                           boolean atBottom) {
     // Add the values to the node.
	 ObjectNode openEndedPropertiesNode = new ObjectNode(NAME_STR_VAL_DISC);
	 
	 // Write out the current data to the ObjectNode.
     openEndedPropertiesNode.addProperty(a_relOperator,convertRelOperatorToString(getRelOperator())); 
     
     // A null list and an empty list both write no StrVal properties. Both read back as an empty
     // list, which, unlike null, never matches a null context value.
     if(m_strings != null && m_strings.size() > 0)
    {
      for(int i=0;i<m_strings.size();i++)
      {
        // Each element is cast to String, so a list holding any other type throws
        // ClassCastException here.
        openEndedPropertiesNode.addProperty(a_stringValue,(String)m_strings.elementAt(i),false);
      }
    }
	 
	 // The operator is always written; an out-of-range value is written as EQ.
	 return openEndedPropertiesNode;
  }
}
