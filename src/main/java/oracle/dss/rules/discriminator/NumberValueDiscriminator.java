/*
 * Matches a rule by comparing the context's "NUMBER_VALUE" number, read as a double, with a stored
 * double under a relational operator code. It reads and writes that pair as a "NumValDisc" node
 * with "relOp" and "num" properties.
 */
package oracle.dss.rules.discriminator;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class NumberValueDiscriminator extends ValueDiscriminator {

    /**
     * Defaults to 0.0 when the object is built with the no-argument constructor.
     */
    private double m_number;
    public static final String NAME_NUM_VAL_DISC = "NumValDisc";
    protected static final String a_number = "num";

    public NumberValueDiscriminator() {
    }

    public NumberValueDiscriminator(double number, int relationalOperator) {
        super(relationalOperator);
        m_number = number;
    }

    @Override
    public Object clone() {
        return new NumberValueDiscriminator(m_number, m_relOperator);
    }

    public void setNumber(double number) {
        m_number = number;
    }

    public double getNumber() {
        return m_number;
    }

    @Override
    public boolean applies(RuleContext context) {
        // Any Number subtype works, but a non-Number entry makes the cast throw; a missing entry
        // yields false.
        Number comparisonValue = (Number)context.get("NUMBER_VALUE");

        if (comparisonValue == null) {
            return false;
        }

        double other = comparisonValue.doubleValue();

        // The context value is the left operand: with a stored 10 and code 1, a context value of 7
        // gives 7 < 10, which is true. Unknown codes act as equal, and a NaN on either side
        // matches only code 5.
        switch (m_relOperator) {
        case 0:
            return (other == m_number);

        case 1:
            return (other < m_number);

        case 2:
            return (other <= m_number);

        case 3:
            return (other > m_number);

        case 4:
            return (other >= m_number);

        case 5:
            return (other != m_number);

        default:
            return (other == m_number);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NumberValueDiscriminator)) {
            return false;
        }

        NumberValueDiscriminator comp = (NumberValueDiscriminator)object;

        // Doubles are compared with ==, so a NaN number never equals itself, while 0.0 and -0.0
        // count as equal.
        if ((getNumber() == comp.getNumber()) && (getRelOperator() == comp.getRelOperator())) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setXML( ObjectNode xmlNode, ComponentTypeConverter converter, String kmId, int version) {
        PropertyNode propNode = null;

        // Missing properties keep the current values, so an empty node leaves the defaults in
        // place.
        propNode = xmlNode.getProperty( "relOp");
        if ( propNode != null ) {
            setRelOperator( convertRelOperatorToInt( propNode.getValueAsString() ) );
        }

        propNode = xmlNode.getProperty( NumberValueDiscriminator.a_number);
        if ( propNode != null ) {
            setNumber( propNode.getValueAsDouble() );
        }

        return true;
    }

    @Override
    public ObjectNode getXML( boolean internalForm, ComponentTypeConverter converter, boolean isKbFile) {
        ObjectNode numberDiscNode = new ObjectNode( NumberValueDiscriminator.NAME_NUM_VAL_DISC );

        numberDiscNode.addProperty( "relOp", convertRelOperatorToString( getRelOperator() ) );
        numberDiscNode.addProperty( NumberValueDiscriminator.a_number, m_number );

        return numberDiscNode;
    }

}
