package oracle.dss.rules;

import oracle.dss.rules.discriminator.ComponentTypeDiscriminator;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.DateValueDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.DiscriminatorXML;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.PositionDiscriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.rules.discriminator.StringValueDiscriminator;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 *  This class is an implementation of a Rule.  It adds a Discriminator to a
 *  Rule.  Some implementations of Rule may choose to use a Discriminator and 
 *  DiscriminatorRule is one such implementation. 
 */
public class DiscriminatorRule extends Rule {

    /**
     * Default constructor to set default state.
     */
    public DiscriminatorRule() {
        super(null);
        m_discriminator = null;
    }

    /**
     * Constructor for DiscriminatorRule
     */
    public DiscriminatorRule(Discriminator d, Mergeable m) {
        // The discriminator is cloned so later changes to the caller's object do not reach this
        // rule; null stays null and the rule never applies.
        super(m);
        // check for null
        m_discriminator = (d != null) ? (Discriminator)d.clone(): d;
    }

    /**
     * The method clone creates a copy of this object.
     */
    public Object clone() {
        // The constructor clones the discriminator and mergeable again, so the copy shares neither
        // with this rule. The ID is not a constructor argument and is copied here.
        Rule retValue =
            new DiscriminatorRule(m_discriminator, m_mergeable);
        retValue.setID(getID());
        return retValue;
    }

    /**
     * The method applies determines if this rule can be fired by
     * using the Discriminator to check the RuleContext.
     */
    public boolean applies(RuleContext rc, Mergeable who) {
        // A rule with no discriminator never applies, so runRule never fires it. The target object
        // is not consulted.
        if (m_discriminator == null) return false;
        return m_discriminator.applies(rc);
    }

    /**
     * The method getDiscriminator returns the Discriminator that
     * determines if this rule can be fired.  The Discriminator returned
     * is a reference rather than a clone.
     */
    public Discriminator getDiscriminator() {
        return m_discriminator;
    }

    /**
     * The method setDiscriminator set the Discriminator that determines
     * if this rule can be fired.
     */
    public void setDiscriminator(Discriminator d) {
        // Stored as a clone; the caller keeps its own object. Passing null clears the
        // discriminator.
        m_discriminator = (d != null) ? (Discriminator)d.clone(): d;
    }

    /**
     * The method equals compares to see if this object and the
     * passed object are equal.
     */
    public boolean equals(Object o) {
        // Two rules are equal when their discriminators and their mergeables are each equal or
        // each null. IDs are not compared.
        if (o == null) return false;

        // First make sure that it is even a DiscriminatorRule
        if (!(o instanceof DiscriminatorRule)) return false;
        DiscriminatorRule dr = (DiscriminatorRule) o;

        // Now check the discriminators
        if (m_discriminator == null) {
            if (dr.getDiscriminator() != null) return false;
        } else {
            if (!m_discriminator.equals(dr.getDiscriminator())) {
                return false;
            }
        }

        // Now check the mergeables
        if (m_mergeable == null) {
            if (dr.getFixedMergeable() != null) return false;
        } else {
            if (!m_mergeable.equals(dr.getFixedMergeable())) return false;
        }

        // Its an equals
        return true;
    }


    /**
     * The method setXML handles reading the XML containing rule information.  
     */
    public boolean setXML(ObjectNode node, ComponentTypeConverter convert, String majorVersion, int dateStamp) {
        // Always returns true. When a class cannot be found, loaded or read, the parts read so far
        // stay set and the rest are skipped.
        PropertyNode propertyNode = null;
        ObjectNode objectNode = node;
        ObjectNode discVal = null;
        /* set up the rule id */
        if ((propertyNode = node.getProperty(NAME_ID)) != null) {
            setID(propertyNode.getValueAsLong());
        }

        /* get the discriminator node */
        discVal = objectNode.getPropertyValueAsObjectNode(NAME_DISC, true);
        /* if there is no discriminator return true, no handling of mergeables */
        /* if there is discriminator but no mergeable, continue */
        if (discVal == null)
            return true;
        /* try to get the discriminator */
        if ((propertyNode = discVal.getProperty("CompTypeDisc")) != null) {
            // The component type is stored in XML as a string and converted back to its integer
            // form here.
            ComponentTypeDiscriminator compTypeDisc = new ComponentTypeDiscriminator(convert.convertComponentTypeToInteger(propertyNode.getValueAsString()));
            setDiscriminator(compTypeDisc);
        }
        /* SEE IF THE DISC COULD BE EMBEDDED */
        else {
            // Otherwise the discriminator is the single embedded object, picked by node name. Any
            // other name falls back to the class given in its type property.
            ObjectNode obj = discVal.getPropertyValueAsObjectNode();
            if (obj != null) {
                if (obj.getName().equals("ComposDisc")) {
                    CompositeDiscriminator created = 
                        new CompositeDiscriminator();
                    created.setXML(obj, convert, majorVersion, dateStamp); 
                    setDiscriminator(created);
                }
                else if (obj.getName().equals("NumValDisc")) {
                    NumberValueDiscriminator created = 
                        new NumberValueDiscriminator();
                    created.setXML(obj, convert, majorVersion, dateStamp); 
                    setDiscriminator(created);
                }
                else if (obj.getName().equals("DateValDisc")) {
                    DateValueDiscriminator created = 
                        new DateValueDiscriminator();
                    created.setXML(obj, convert, majorVersion, dateStamp); 
                    setDiscriminator(created);
                }
                else if (obj.getName().equals("PosDisc")) {
                    PositionDiscriminator created = 
                        new PositionDiscriminator();
                    created.setXML(obj, convert, majorVersion, dateStamp); 
                    setDiscriminator(created);
                }
                else if (obj.getName().equals("QDRDisc")) {
                    QDRDiscriminator created = 
                        new QDRDiscriminator();
                    created.setXML(obj, convert, majorVersion, dateStamp); 
                    setDiscriminator(created);
                }
                else if (obj.getName().equals("StrValDisc")) {
                    StringValueDiscriminator created = 
                        new StringValueDiscriminator();
                    created.setXML(discVal, convert, majorVersion, dateStamp); 
                    setDiscriminator(created);
                }
                else {
                    // Class type has to be declared.
                    propertyNode = obj.getProperty(DiscriminatorRule.a_type);
                    // With no type property, no discriminator is set and the mergeable is not
                    // read.
                    if (propertyNode == null)
                        return true;
                    String clsName = propertyNode.getValueAsString();
                    try {
                        // The class is loaded without running its static initializers. It needs an
                        // accessible no-argument constructor for newInstance.
                        Class<? extends DiscriminatorXML> discCls =
                            Class.forName(clsName, false, DiscriminatorRule.class.getClassLoader()).asSubclass(DiscriminatorXML.class);
                        // asSubclass only guarantees DiscriminatorXML; the class must also be a
                        // Discriminator, otherwise loading stops here.
                        if (!Discriminator.class.isAssignableFrom(discCls))
                            return true;
                        DiscriminatorXML property = discCls.newInstance();
                        property.setXML(obj, convert, majorVersion, dateStamp);
                        setDiscriminator((Discriminator)property);
                    }
                    catch (Exception iae) {
                        // Any failure in loading or reading ends the load before the mergeable is
                        // read.
                        return true;
                    }
                }
            }
        }
        /* Now Merge */
        /* now check for the mergeable object */
        ObjectNode vFObj = null;
        // No mergeable node: the rule keeps only the ID and discriminator read above.
        if ((vFObj = node.getPropertyValueAsObjectNode(NAME_MERGEABLE, true)) == null) {
            /* Indicates that only a load for an xml with missing mergeable information */
            return true;
        }

        String mergeableClass = null;

        // The Mergeable node wraps one object node, and that node's name decides the class.
        vFObj = vFObj.getPropertyValueAsObjectNode();
        // The mergeable class is first derived from the node name, then from the 'type' property.

        if (vFObj.getName().equals(NAME_VIEWSTYLE)) {
            mergeableClass = viewStylePath;
        }
        else if (vFObj.getName().equals(NAME_VIEWFORMAT)) {
            mergeableClass = viewFormatPath;
        }
        else {
            propertyNode = vFObj.getProperty(DiscriminatorRule.a_type);
            if (propertyNode == null)
                return true;
            mergeableClass = propertyNode.getValueAsString();
        }
        try {
            Class<? extends MergeableXML> mergeableCls =
                Class.forName(mergeableClass, false, DiscriminatorRule.class.getClassLoader()).asSubclass(MergeableXML.class);
            // Must implement both MergeableXML and Mergeable and have an accessible no-argument
            // constructor. Otherwise the mergeable stays unset.
            if (!Mergeable.class.isAssignableFrom(mergeableCls))
                return true;
            MergeableXML  property =  mergeableCls.newInstance();
            property.setXML(vFObj, majorVersion, dateStamp);
            // setFixedMergeable keeps a clone of the object just read.
            setFixedMergeable((Mergeable)property);
        }
        catch (Exception ex) {
            return true;
        }
        return true;
    }

    /**
     * The method getXML prepares the xml for writing into a file.
     */
    public ObjectNode getXML(boolean forceRetrieve, ComponentTypeConverter convert) {
        ObjectNode ruleNode = new ObjectNode(NAME_DISCRULE);
        // The ID is written only when forced or when it differs from the default -1.
        if (forceRetrieve || (d_id != getID())) { 
            ruleNode.addProperty(NAME_ID, getID());
        }

        // Add discriminator
        ObjectNode discNode = new ObjectNode(NAME_DISC);
        // A null discriminator, or one that is not DiscriminatorXML, writes no Disc node.
        if (getDiscriminator() instanceof DiscriminatorXML) {
            // Written as a CompTypeDisc property with the string form of the type, which is the
            // shape setXML reads back.
            if (getDiscriminator() instanceof ComponentTypeDiscriminator) {
                discNode.addProperty("CompTypeDisc", convert.convertComponentTypeToString(((ComponentTypeDiscriminator)getDiscriminator()).getComponentType()), false);
                ruleNode.addProperty(discNode);
            }
            else {
                ObjectNode discObj = ((DiscriminatorXML)getDiscriminator()).getXML(forceRetrieve, convert, true);
                // The Disc node is attached only when the discriminator produced XML.
                if (discObj != null) {
                    discNode.addProperty(discObj);
                    ruleNode.addProperty(discNode);
                }
            }
        }
        // Now add the mergeable.
        ObjectNode mergeableNode = new ObjectNode(NAME_MERGEABLE);
        // A mergeable that is null or not MergeableXML writes nothing, and neither does one whose
        // XML comes back null.
        if (getFixedMergeable() instanceof MergeableXML) {
            ObjectNode mergeableObj = ((MergeableXML)getFixedMergeable()).getXML(forceRetrieve, true);
            if (mergeableObj != null) {
                mergeableNode.addProperty(mergeableObj);
                ruleNode.addProperty(mergeableNode);
            }
        }

        // Never null. A rule with default ID and nothing to write gives an empty DiscRule node.
        return ruleNode;
    }

    /**
     * The variable m_discriminator refers to the Discriminator
     * that determines if a rule can be fired.
     */
    private Discriminator m_discriminator = null;

    /* Rule id variables .. */
    private long d_id = -1L;

    /* variables related to node names */
    protected static final String NAME_DISCRULE = "DiscRule";
    private static final String NAME_ID = "id";
    /**
     * Property naming the class to load for discriminators and mergeables that have no fixed node
     * name.
     */
    public static final String a_type =  "type";
    private static final String NAME_DISC = "Disc";
    private static final String NAME_MERGEABLE = "Mergeable";
    private static final String NAME_VIEWSTYLE = "ViewStyle";
    private static final String NAME_VIEWFORMAT = "ViewFormat";

    /* Mergeable class naming convention */
    private static final String viewStylePath =
        "oracle.dss.dataView.managers.ViewStyle";
    private static final String viewFormatPath =
        "oracle.dss.dataView.managers.ViewFormat";

}
