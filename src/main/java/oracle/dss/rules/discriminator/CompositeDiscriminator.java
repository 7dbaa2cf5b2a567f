/*
 * Combines one or two child discriminators with AND, OR or NOT and evaluates them against a rule
 * context. Children are cloned on every set, and clone() copies them again through the
 * constructor. setXML rebuilds the tree from a "ComposDisc" node. It reads the "cond" text, then
 * each "LeftDisc" and "RightDisc" wrapper, recursing into nested composites and choosing other
 * kinds by node name or by a "type" class name. getXML writes the same shape back, so its output
 * can be fed to setXML.
 */
package oracle.dss.rules.discriminator;

import java.util.Objects;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class CompositeDiscriminator implements DiscriminatorXML {

    protected Discriminator m_left = null;
    protected Discriminator m_right = null;
    /**
     * Holds AND, OR or NOT as 0, 1 or 2; the default of 0 means AND.
     */
    protected int m_condOperator = 0;

    public final static int AND = 0;
    public final static int OR = 1;
    public final static int NOT = 2;

    public static final String NAME_COMPOS_DISC = "ComposDisc";
    /**
     * Property and node names shared by setXML and getXML; changing any of them stops previously
     * written XML from being read back.
     */
    protected static final String a_condOperator = "cond";
    protected static final String a_rightDisc = "RightDisc";
    protected static final String a_leftDisc = "LeftDisc";
    protected static final String and = "AND";
    protected static final String or = "OR";
    protected static final String not = "NOT";

    public CompositeDiscriminator() {
    }

    public CompositeDiscriminator(Discriminator left, Discriminator right, int condOperator) {
        // Children are cloned here so that later changes to the caller's objects do not reach this
        // composite; a null child stays null.
        m_left = ((left != null) ? (Discriminator)left.clone() : left);
        m_right = ((right != null) ? (Discriminator)right.clone() : right);
        m_condOperator = condOperator;
    }

    @Override
    public Object clone() {
        return new CompositeDiscriminator(m_left, m_right, m_condOperator);
    }

    public int getCondOperator() {
        return m_condOperator;
    }

    /**
     * Values outside 0 to 2 are ignored and keep the current operator; for example,
     * setCondOperator(5) on an OR composite leaves it OR.
     */
    public void setCondOperator(int condOperator) {
        if (!(condOperator < AND || condOperator > NOT))
            m_condOperator = condOperator;
    }

    public Discriminator getLeft() {
        return m_left;
    }

    @Override
    public boolean equals(Object object) {
        // Compares both children null-safely with their own equals, plus the operator code; the
        // order of children matters, so AND of A and B is not equal to AND of B and A.
        if (!(object instanceof CompositeDiscriminator)) {
            return false;
        }
        if (Objects.equals(((CompositeDiscriminator)object).getLeft(), getLeft()) && Objects.equals(((CompositeDiscriminator)object).getRight(), getRight()) && ((CompositeDiscriminator)object).getCondOperator() == getCondOperator())
        {
            return true;
        }
        return false;
    }

    public void setLeft(Discriminator left) {
        m_left = ((left != null) ? (Discriminator)left.clone() : left);
    }

    public Discriminator getRight() {
        return m_right;
    }

    public void setRight(Discriminator right) {
        m_right = ((right != null) ? (Discriminator)right.clone() : right);
    }

    @Override
    public boolean applies(RuleContext context) {
        // AND and OR need both children non-null, and short-circuiting evaluates the right child
        // only when the left does not settle the result. NOT reads only the left child, so its
        // right child may be null.
        boolean applies = false;
        switch (m_condOperator) {
        case AND: // AND

            applies = (m_left.applies(context) && m_right.applies(context));
            break;

        case OR: // OR

            applies = (m_left.applies(context) || m_right.applies(context));

            break;

        case NOT: // NOT

            applies = !m_left.applies(context);

            break;
        // An operator outside 0 to 2 can only come from the constructor, because the setter
        // rejects it, and is evaluated as AND.
        default:
            applies = (m_left.applies(context) && m_right.applies(context));
            break;

        }
        return applies;
    }

    @Override
    public boolean setXML( ObjectNode xmlNode, ComponentTypeConverter converter, String kmId, int version) {
        PropertyNode propNode = null;
        // The cond text must be exactly "AND", "OR" or "NOT"; any other text, or a missing
        // property, leaves the operator as it was, which is AND on a fresh instance.
        propNode = xmlNode.getProperty(a_condOperator);
        if (propNode != null) {
            if(propNode.getValueAsString().equals(and)) {
                setCondOperator(AND);
            } else if (propNode.getValueAsString().equals(or)) {
                setCondOperator(OR);
            } else if (propNode.getValueAsString().equals(not)) {
                setCondOperator(NOT);
            }
        }

        Object objectValue = null;
        ObjectNode objectNode = null;
        objectNode = xmlNode.getPropertyValueAsObjectNode(a_leftDisc, true);

        if ( objectNode != null ) {
            // A component type child is stored as a "CompTypeDisc" property on the wrapper itself,
            // and the converter turns its text into an integer.
            propNode = objectNode.getProperty( ComponentTypeDiscriminator.NAME_COMP_TYPE_DISC );
            if ( propNode != null )
                setLeft( new ComponentTypeDiscriminator( converter.convertComponentTypeToInteger( propNode.getValueAsString() ) ) );
            else {
                // The wrapper is kept because a string value child is parsed from it rather than
                // from the nested node.
                ObjectNode leftDiscNode = objectNode;
                // This is the nested discriminator node inside the wrapper; when it is null, the
                // left child is left unset.
                objectNode = objectNode.getPropertyValueAsObjectNode();
                if ( objectNode != null ) {
                    if ( objectNode.getName().equals(NAME_COMPOS_DISC) ) {
                        CompositeDiscriminator left = new CompositeDiscriminator();
                        // Nested composites parse recursively, so trees of any depth round-trip;
                        // each child is built and filled, then set, which clones it once more.
                        left.setXML( objectNode, converter, kmId, version);
                        setLeft( left );
                    }
                    else if (objectNode.getName().equals(NumberValueDiscriminator.NAME_NUM_VAL_DISC)) {
                        NumberValueDiscriminator left = new NumberValueDiscriminator();
                        left.setXML( objectNode, converter, kmId, version);
                        setLeft( left );
                    }
                    else if (objectNode.getName().equals(DateValueDiscriminator.NAME_DATE_VAL_DISC)) {
                        DateValueDiscriminator left = new DateValueDiscriminator();
                        left.setXML( objectNode, converter, kmId, version);
                        setLeft( left );
                    }
                    else if (objectNode.getName().equals("PosDisc")) {
                        PositionDiscriminator left = new PositionDiscriminator();
                        left.setXML( objectNode, converter, kmId, version);
                        setLeft( left );
                    }
                    else if (objectNode.getName().equals("QDRDisc")) {
                        QDRDiscriminator left = new QDRDiscriminator();
                        left.setXML( objectNode, converter, kmId, version);
                        setLeft( left );
                    }
                    else if (objectNode.getName().equals("StrValDisc")) {
                        StringValueDiscriminator left = new StringValueDiscriminator();
                        left.setXML( leftDiscNode, converter, kmId, version);
                        setLeft( left );
                    }
                    else {
                        // Unknown node names fall back to a "type" property holding a class name.
                        // Without that property, parsing ends at once with true, before the right
                        // wrapper is read.
                        propNode =  objectNode.getProperty( "type");
                        if ( propNode == null )
                            return true;
                        String discClazz = propNode.getValueAsString();
                        try {
                            // The class needs an accessible no-argument constructor and must
                            // implement both DiscriminatorXML and Discriminator. Any failure in
                            // loading, creating, parsing or casting makes setXML return false with
                            // the left child unchanged.
                            DiscriminatorXML dXML = (DiscriminatorXML)Class.forName( discClazz ).newInstance();
                            dXML.setXML( objectNode, converter, kmId, version);
                            setLeft( (Discriminator)dXML );
                        } catch ( Exception e ) {
                            return false;
                        }
                    }
                }
            }
        }


        // The right wrapper is parsed the same way as the left, including the string value wrapper
        // rule and the class-name fallback.
        objectNode = xmlNode.getPropertyValueAsObjectNode( a_rightDisc, true);
        if ( objectNode != null ) {
            objectValue = null;
            propNode = objectNode.getProperty( ComponentTypeDiscriminator.NAME_COMP_TYPE_DISC );
            if ( propNode != null ) {
                setRight( new ComponentTypeDiscriminator( converter.convertComponentTypeToInteger( propNode.getValueAsString() ) ) );
            } else {
                ObjectNode rightDiscNode = objectNode;
                objectNode = objectNode.getPropertyValueAsObjectNode();
                if ( objectNode != null) {
                    if ( objectNode.getName().equals(NAME_COMPOS_DISC)) {
                        CompositeDiscriminator right = new CompositeDiscriminator();
                        right.setXML( objectNode, converter, kmId, version);
                        setRight( right );
                    }
                    else if (objectNode.getName().equals(NumberValueDiscriminator.NAME_NUM_VAL_DISC)) {
                        NumberValueDiscriminator right = new NumberValueDiscriminator();
                        right.setXML( objectNode, converter, kmId, version);
                        setRight( right );
                    }
                    else if (objectNode.getName().equals(DateValueDiscriminator.NAME_DATE_VAL_DISC)) {
                        DateValueDiscriminator right = new DateValueDiscriminator();
                        right.setXML( objectNode, converter, kmId, version);
                        setRight( right );
                    }
                    else if (objectNode.getName().equals("PosDisc")) {
                        PositionDiscriminator right = new PositionDiscriminator();
                        right.setXML( objectNode, converter, kmId, version);
                        setRight( right );
                    }
                    else if (objectNode.getName().equals("QDRDisc")) {
                        QDRDiscriminator right = new QDRDiscriminator();
                        right.setXML( objectNode, converter, kmId, version);
                        setRight( right );
                    }
                    else if (objectNode.getName().equals("StrValDisc")) {
                        StringValueDiscriminator right = new StringValueDiscriminator();
                        right.setXML( rightDiscNode, converter, kmId, version);
                        setRight( right );
                    }
                    else {
                        propNode =  objectNode.getProperty( "type");
                        if ( propNode == null )
                            return true;
                        String discClazz = propNode.getValueAsString();
                        try {
                            DiscriminatorXML dXML = (DiscriminatorXML)Class.forName( discClazz ).newInstance();
                            dXML.setXML( objectNode, converter, kmId, version);
                            setRight( (Discriminator)dXML );
                        } catch ( Exception e ) {
                            return false;
                        }
                    }
                }
            }
        }
        // True means parsing finished; it does not confirm that either child was present.
        return true;
    }

    @Override
    public ObjectNode getXML( boolean internalForm, ComponentTypeConverter converter, boolean isKbFile) {
        // The output is a "ComposDisc" node with a "cond" property and optional "LeftDisc" and
        // "RightDisc" children, each wrapping one discriminator node.
        ObjectNode composDiscNode = new ObjectNode(NAME_COMPOS_DISC);
        boolean keepObjectNode = false;

        // Operator codes other than OR and NOT are written as "AND", matching how applies
        // evaluates them.
        if ( getCondOperator() == OR )
            composDiscNode.addProperty( a_condOperator, or);
        else if( getCondOperator() == NOT ) {
            composDiscNode.addProperty( a_condOperator, not);
        }
        else
            composDiscNode.addProperty( a_condOperator, and);

        // A null child, or one that does not implement DiscriminatorXML, is not written, so it is
        // absent after a later setXML.
        if (getLeft() instanceof DiscriminatorXML) {
            if ( (internalForm == false) &&
                    ( (getLeft() == null) || !  (getLeft() instanceof DiscriminatorXML) ) ) {
            }
            else {
                ObjectNode LDNode = new ObjectNode(a_leftDisc);
                Object objectValue = null;
                // A component type child writes no node of its own, so its type is written here as
                // converted text under the "CompTypeDisc" name that setXML looks for.
                if ( getLeft() instanceof ComponentTypeDiscriminator ) {
                    LDNode.addProperty(ComponentTypeDiscriminator.NAME_COMP_TYPE_DISC,
                                       converter.convertComponentTypeToString(((ComponentTypeDiscriminator)getLeft()).getComponentType()), false);

                    composDiscNode.addProperty( LDNode );
                    keepObjectNode = true;
                }
                else {
                    // Children are asked with isKbFile true, so a nested composite with no
                    // writable children still returns its bare node instead of null.
                    objectValue = ((DiscriminatorXML)getLeft()).getXML( internalForm, converter, true);
                    if (objectValue != null) {
                        LDNode.addProperty((ObjectNode)objectValue);
                        composDiscNode.addProperty( LDNode );
                        keepObjectNode = true;
                    }
                }
            }
        }
        if (getRight() instanceof DiscriminatorXML) {
            if ( (internalForm == false) &&
                    ( (getRight() == null) || !  (getRight() instanceof DiscriminatorXML) ) ) {
            }
            else {
                ObjectNode RDNode = new ObjectNode(a_rightDisc);
                Object objectValue = null;
                if ( getRight() instanceof ComponentTypeDiscriminator ) {
                    RDNode.addProperty(ComponentTypeDiscriminator.NAME_COMP_TYPE_DISC,
                                       converter.convertComponentTypeToString(((ComponentTypeDiscriminator)getRight()).getComponentType()), false);
                    composDiscNode.addProperty( RDNode );
                    keepObjectNode = true;
                }
                else {
                    objectValue = ((DiscriminatorXML)getRight()).getXML( internalForm, converter, true);
                    if (objectValue != null) {
                        RDNode.addProperty((ObjectNode)objectValue);
                        composDiscNode.addProperty( RDNode );
                        keepObjectNode = true;
                    }
                }
            }
        }
        // The node is returned if any child was written or if isKbFile is true; otherwise the
        // result is null, for example for NOT over a null child with isKbFile false.
        if (keepObjectNode)
            return composDiscNode;
        if ( isKbFile ) {
            return composDiscNode;
        }
        return null;
    }

}
