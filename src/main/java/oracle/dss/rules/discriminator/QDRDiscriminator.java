package oracle.dss.rules.discriminator;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.QDR;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class represents a discriminator that inspects a QDR representing a 
 * rule context. A rule that uses this discriminator will apply if the QDR
 * in the rule context is equals to, a subset of, propper subset of, superset
 * of or proper superset of this discriminator's QDR.  The valid set operators
 * are defined as class constants.
 */

public class QDRDiscriminator implements DiscriminatorXML {
 
  /** The QDR this discriminator will use in the applies method. */
  protected QDR m_QDR = null;
  
  /** Indicates the set operator to use in the applies method. */
  protected int m_setOperator = EQUALS;
  
  /** Constant used to indicate the set opperator the applies method should use. */
  public static final int SUBSET = 0;
    
  /** Constant used to indicate the set opperator the applies method should use. */
  public static final int PROPER_SUBSET = 1;

  /** Constant used to indicate the set opperator the applies method should use. */
  public static final int PROPER_SUPERSET = 2;
    
  /** Constant used to indicate the set opperator the applies method should use. */
  public static final int EQUALS = 3;
    
  /** Constant used to indicate the set opperator the applies method should use. */
  public static final int SUPERSET = 4;

  /**
   * Tag name for this object when represented as an XML node.
   */
  public static final String NAME_QDR_DISC = "QDRDisc";
  
  /**
   * The constructor parameter of the same name shadows this constant, so the constructor stores
   * the argument, not 0.
   */
  protected static final int setOperator = 0;
     
  // Strings used to represent enum values

  /** String representation of setOp attribute */
  protected static final String a_setOperator    = "setOp";
    
  /** String representation of subset setOp */
  protected static final String subset           = "SUBSET";

  /** String representation of proper subset setOp */
  protected static final String proper_subset    = "PROPER_SUBSET";

  /** String representation of proper superset setOp */
  protected static final String proper_superset  = "PROPER_SUPERSET";

  /** String representation of equals setOp */
  protected static final String equals           = "EQUALS";

  /** String representation of superset setOp */
  protected static final String superset         = "SUPERSET";

  /**
   * Creates a new QDRDiscriminator with a null QDR and a setOperator of QDRDiscriminator.EQUALS.
   */
  public QDRDiscriminator() {
  }

  /**
   * Creates a new QDRDiscriminator with the specified QDR and set operator.
   * @param QDR the QDR this discriminator will test against in it's applies method.
   * @param setOperator the set operator this discriminator will use in it's applies method.
   * @see #SUBSET
   * @see #PROPER_SUBSET
   * @see #PROPER_SUPERSET
   * @see #EQUALS
   * @see #SUPERSET
   */
  public QDRDiscriminator(QDR QDR, int setOperator) {
    // Keeps a clone of the QDR; null stays null and makes applies() return false. The operator is
    // stored without the range check that setSetOperator applies.
    m_QDR   = (QDR) (QDR != null ? QDR.clone() : QDR);
    m_setOperator = setOperator;
  }

  /**
   * Creates and returns a copy of this discriminator.
   * @return a copy of this QDRDiscriminator.
   */
  public Object clone() {
    // Built through the constructor, so the copy gets its own clone() of the QDR and the same
    // operator, even if that operator is out of range.
    return new QDRDiscriminator(m_QDR, m_setOperator);
  }

  /**
   * Sets the QDR this discriminator will use in its applies method.
   * <p>The passed-in QDR is cloned and the clone is kept by the discriminator.
   * @param QDR the QDR this discriminator will use in its applies method.
   */
  public void setQDR(QDR QDR) {
     // The clone is kept, not the caller's QDR.
     m_QDR   = (QDR) (QDR != null ? QDR.clone() : QDR);
  }

  /**
   * This method returns the QDR that this discriminator will use in its applies method.
   * @return the QDR that this discriminator will use in its applies method.
   */
  public QDR getQDR() {
     // Returns the held reference. setXML relies on this to update the existing QDR in place.
     return m_QDR;
  }

  /**
   * Sets the set operator this discriminator will use in its applies method.
   * @param setOperator the set operator this discriminator will use in its applies method.
   * @see #SUBSET
   * @see #PROPER_SUBSET
   * @see #PROPER_SUPERSET
   * @see #EQUALS
   * @see #SUPERSET
   */
  public void setSetOperator(int setOperator) {
     // Values outside SUBSET..SUPERSET (0..4) are ignored silently and the previous operator is
     // kept.
     if (setOperator < SUBSET ||  setOperator > SUPERSET)
       return;
     m_setOperator = setOperator;
  }

  /**
   * This method returns the set operator that this discriminator will use in its applies method.
   * @return the set operator that this discriminator will use in its applies method.
   */
  public int getSetOperator() {
     return m_setOperator;
  }
 
  /**
   * Determines whether or not the specified object is equal to this QDRDiscriminator.
   * @param obj the object to compare this QDRDiscriminator to.
   * @return true if the specifed object is equal to this QDRDiscriminator, false otherwise.
   */
  public boolean equals(Object obj) {
    // Any non-QDRDiscriminator, including null, is unequal.
    if(!(obj instanceof QDRDiscriminator))
    {
      return false;
    }
 
    // Equal only when operators match and both QDRs are non-null and equal. A discriminator with a
    // null QDR is never equal to another, including one with a null QDR.
    if((((QDRDiscriminator)obj).getSetOperator() == getSetOperator()) &&
        getQDR() != null &&
        ((QDRDiscriminator)obj).getQDR() != null &&
        ((QDRDiscriminator)obj).getQDR().equals(getQDR()))
    {
        return true;
    }

    return false;
  }

  /** 
   * This method uses the QDRs held by the passed rule context to determine whether
   * or not this discriminator applies. It compares its own QDR to the context's QDR
   * using the set operator of this discriminator.
   * @param ruleContext The rule context that contains the rules data to test against.
   * @return true if this discriminator applies to the given data context, false otherwise.
   */
  public boolean applies(RuleContext ruleContext) {
    // If we don't have a QDR to compare against, then we don't apply.
    if(m_QDR == null)
      return false;
    
    // Extract the data set and dimension QDR from the rule context.
    QDR dataSetQDR = (QDR)ruleContext.get("QDR");
    // The dimension QDR is consulted only for EQUALS.
    QDR dimQDR     = (QDR)ruleContext.get("DIMENSIONQDR");
    
    // Set the test value based on the set operator. For EQUALS the discriminator
    // also applies when its QDR equals the dimension QDR.
    boolean testValue = true;
    
    // The case labels are the literal values of SUBSET..SUPERSET, so renumbering those constants
    // requires changing these labels too.
    switch (m_setOperator) {
		case 0:
             // The test runs from this discriminator's QDR to the context QDR: SUBSET applies when
             // m_QDR is a subset of the data set QDR, not the reverse.
             testValue = m_QDR.isSubsetOf(dataSetQDR);
			 break;
		case 1:
             testValue = m_QDR.isProperSubsetOf(dataSetQDR);
			 break;	
		case 2:
		     testValue = m_QDR.isProperSupersetOf(dataSetQDR);
			 break;					
		case 3:
				// EQUALS also applies when m_QDR equals the dimension QDR, even if it differs from
				// the data set QDR.
				testValue = m_QDR.equals(dataSetQDR) || m_QDR.equals(dimQDR);	
			 break;						
		case 4:
				testValue = m_QDR.isSupersetOf(dataSetQDR);
			 break;
		// Reached only with an out-of-range operator from the constructor. It acts like EQUALS
		// without the dimension QDR check.
		default:
				testValue =  m_QDR.equals(dataSetQDR);
			 break;
    }
    
    return testValue;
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
    // This method simply knows the data nugget from which to obtain the 
    // individual properties.
    ObjectNode objectNode = node;
    
    // Attempt to extract the set operator value from the XML.
    PropertyNode setOp = objectNode.getProperty(a_setOperator); 
    
    // Make sure we found the set operator value
    if(setOp != null)
    {
      // Extract the set operator string value from the property node.
      String setOperatorValue = setOp.getValueAsString();
      
      // Attempt to determine which enum values to set.
      if(setOperatorValue.equals(subset))
        setSetOperator(SUBSET);
      else if(setOperatorValue.equals(proper_subset))
        setSetOperator(PROPER_SUBSET);
      else if(setOperatorValue.equals(proper_superset))
        setSetOperator(PROPER_SUPERSET);
      else if(setOperatorValue.equals(equals))
        setSetOperator(EQUALS);
      else if(setOperatorValue.equals(superset))
        setSetOperator(SUPERSET);
    }
    
    // Now attempt to define the QDR object.
      
    // Obtain the QDR container node to use to set the QDR.
    ContainerNode qdrNode = objectNode.getContainer("QDR");

    // Without a QDR container, the current QDR is left unchanged.
    if (qdrNode != null) {
      // An existing QDR is updated in place, so a reference obtained earlier from getQDR() sees
      // the new contents.
      if (getQDR() != null)
        getQDR().setXML(qdrNode);
      else
      {
        // setQDR stores a clone, so newQDR itself is not kept.
        QDR newQDR = new QDR();
        newQDR.setXML(qdrNode);
        setQDR(newQDR);
      }
    }
    
     // Returns true even when neither the operator nor the QDR was present. An unrecognised setOp
     // string keeps the current operator.
     return true;
  }

  /**
   * Creates an ObjectNode representing this object as XML.
   * @param writeAllProperties passed on when writing out the QDR.
   * @param typeConverter the ComponentTypeConverter, not used by this implementation.
   * @param atBottom not used by this implementation.
   * @return an ObjectNode representing this object as XML.
   */
  public ObjectNode getXML(boolean writeAllProperties,
                           ComponentTypeConverter typeConverter,
                           boolean atBottom) {
    // Create an object node to place the new node into.
    ObjectNode  node = new ObjectNode(NAME_QDR_DISC);
    
    // Create the QDR node.
    Object returnedNode = null;
    
    // With no QDR, no container is written, and reading the node back leaves the reader's QDR
    // unchanged.
    if(getQDR() != null)
    {
      returnedNode = getQDR().getXML(writeAllProperties);
        
      if(returnedNode != null)
      {
        node.addContainer((ContainerNode)returnedNode);
      }        
    }
    
    // Create a stand alone node for the set operation.
    if(getSetOperator() == SUBSET)
    {
      // These strings must match the ones setXML compares against, or the operator is lost when
      // the node is read back.
      node.addProperty(a_setOperator,subset);
    }
    else if(getSetOperator() == PROPER_SUBSET)
    {
      node.addProperty(a_setOperator,proper_subset);
    }
    else if(getSetOperator() == PROPER_SUPERSET)
    {
      node.addProperty(a_setOperator,proper_superset);
    }
    else if(getSetOperator() == EQUALS)
    {
      node.addProperty(a_setOperator,equals);
    }
    else if(getSetOperator() == SUPERSET)
    {
      // An out-of-range operator writes no setOp, so a reader keeps its own operator (EQUALS for a
      // new instance).
      node.addProperty(a_setOperator,superset);
    }
                
    return node;
  }
  
}
