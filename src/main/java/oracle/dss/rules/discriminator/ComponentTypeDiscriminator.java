/*
 * Matches a rule when the context's "COMPONENT_TYPE" entry equals the stored integer type, which
 * defaults to 0. Its own XML methods read and write nothing; CompositeDiscriminator instead stores
 * the type as a "CompTypeDisc" property converted through ComponentTypeConverter.
 */
package oracle.dss.rules.discriminator;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.rules.RuleContext;
import oracle.dss.util.xml.ObjectNode;

public class ComponentTypeDiscriminator implements DiscriminatorXML {

    protected int m_componentType = 0;
    public static final String NAME_COMP_TYPE_DISC = "CompTypeDisc";

    public ComponentTypeDiscriminator() {
    }

    public ComponentTypeDiscriminator(int componentType) {
        m_componentType = componentType;
    }

    @Override
    public Object clone() {
        return new ComponentTypeDiscriminator(m_componentType);
    }

    public int getComponentType() {
        return m_componentType;
    }

    public void setComponentType(int componentType) {
        m_componentType = componentType;
    }

    @Override
    public boolean applies(RuleContext context) {
        // The entry must be an Integer or the cast throws, and a missing entry yields false; with
        // a stored type of 3, only a context value of 3 matches.
        Integer componentType = (Integer)context.get("COMPONENT_TYPE");
        if (componentType == null) {
            return false;
        }
        return (componentType.intValue() == m_componentType);
    }

    @Override
    public boolean setXML( ObjectNode xmlNode, ComponentTypeConverter converter, String kmId, int version) {
        return true;
    }

    @Override
    public ObjectNode getXML( boolean internalForm, ComponentTypeConverter converter, boolean isKbFile) {
        return null;
    }
}
