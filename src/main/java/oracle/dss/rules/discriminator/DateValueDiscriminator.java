/*
 * Matches a rule by comparing the context's "DATE_VALUE" date with a stored java.sql.Date under a
 * relational operator code held by the superclass. It reads and writes that pair as a
 * "DateValDisc" node with "relOp" and "date" properties.
 */
package oracle.dss.rules.discriminator;

import java.sql.Date;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class DateValueDiscriminator extends ValueDiscriminator {

    /**
     * Starts at epoch millisecond 0; setDate ignores null but the constructor does not check, and
     * applies requires a non-null stored date.
     */
    private Date m_date = new Date(0);
    protected static final String a_date = "date";
    public static final String NAME_DATE_VAL_DISC = "DateValDisc";
    public DateValueDiscriminator() {
    }

    public DateValueDiscriminator(Date date, int relationalOperator) {
        super(relationalOperator);
        m_date = date;
    }

    @Override
    public Object clone() {
        return new DateValueDiscriminator(m_date, m_relOperator);
    }

    public void setDate(Date date) {
        if (date == null)
            return;
        m_date = date;
    }

    public Date getDate() {
        return m_date;
    }

    @Override
    public boolean applies(RuleContext context) {
        Date date = (Date)context.get("DATE_VALUE");

        if (date == null) {
            return false;
        }

        // Equality compares the toString forms, which for java.sql.Date are yyyy-mm-dd, so two
        // dates on the same day match even when their milliseconds differ; before and after
        // compare exact milliseconds.
        String ds = date.toString();
        String mds = m_date.toString();

        // Codes 0 to 5 mean equal, before, before or equal, after, after or equal and not equal,
        // with the context date on the left; code 1, for example, is true when the context date is
        // earlier than the stored one. Other codes act as equal.
        switch (m_relOperator) {
        case 0:
            return (ds.equals(mds));

        case 1:
            return (date.before(m_date));

        case 2:
            return ((date.before(m_date)) || ds.equals(mds));

        case 3:
            return (date.after(m_date));

        case 4:
            return ((date.after(m_date)) || ds.equals(mds));

        case 5:
            return (!ds.equals(mds));

        default:
            return (ds.equals(mds));
        }
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DateValueDiscriminator)) {
            return false;
        }

        DateValueDiscriminator comp = (DateValueDiscriminator)object;

        // A null stored date is never equal, even to another discriminator with a null date.
        if ((getDate() != null) && getDate().equals(comp.getDate()) && (getRelOperator() == comp.getRelOperator())) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setXML( ObjectNode xmlNode, ComponentTypeConverter converter, String kmId, int version) {
        PropertyNode propNode = null;

        propNode = xmlNode.getProperty( "relOp");
        if ( propNode != null )
            setRelOperator( convertRelOperatorToInt( propNode.getValueAsString() ) );

        propNode = xmlNode.getProperty( DateValueDiscriminator.a_date );
        if ( propNode != null )
            setDate( Date.valueOf( propNode.getValueAsString() ) );

        return true;
    }

    @Override
    public ObjectNode getXML( boolean internalForm, ComponentTypeConverter converter, boolean isKbFile) {
        ObjectNode dateDiscNode = new ObjectNode(NAME_DATE_VAL_DISC);

        dateDiscNode.addProperty( "relOp", convertRelOperatorToString( getRelOperator() ) );
        if (m_date != null) {
            String s = m_date.toString();

            dateDiscNode.addProperty( DateValueDiscriminator.a_date, s  );
        }

        return dateDiscNode;
    }

}
