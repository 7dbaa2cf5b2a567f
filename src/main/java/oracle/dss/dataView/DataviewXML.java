package oracle.dss.dataView;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Writes the attributes that every view has (name, local name, description,
 * paging control visibility) into the XML of a view and reads them back. The XML of each kind of view extends this class.
 */
public class DataviewXML
{
    /**
     * Creates the XML of a view.
     * @param view the view
     */
    public DataviewXML(Dataview view)
    {
        m_view = view;
    }

    /**
     * Adds the attributes of the view to a node.
     * @param node          the node of the view
     * @param allProperties true to write every attribute, false to write
     *                      only those that differ from their defaults
     * @return the node
     */
    public ObjectNode getObjectNode(ObjectNode node, boolean allProperties)
    {
        // getName, getLocalName and getDescription must not be null here, since equals is called
        // on them.
        if (allProperties || !m_view.getName().equals(Dataview.d_name))
            node.addProperty(Dataview.a_name, m_view.getName());
        if (allProperties || !m_view.getLocalName().equals(Dataview.d_localName))
            node.addProperty(Dataview.a_localName, m_view.getLocalName());
        if (allProperties || !m_view.getDescription().equals(Dataview.d_description))
            node.addProperty(Dataview.a_description, m_view.getDescription());
        if (allProperties || m_view.isPagingControlVisible() != Dataview.d_pagingControlVisible)
            node.addProperty(Dataview.a_pagingControlVisible, m_view.isPagingControlVisible());
        return node;
    }

    /**
     * Sets the attributes of the view from a node; attributes the node does
     * not hold are left as they are.
     * @param node the node of the view
     */
    public void setXML(ObjectNode node)
    {
        // Each attribute is read on its own, so a node holding only some of them changes only
        // those.
        PropertyNode property = node.getProperty(Dataview.a_name);
        if (property != null)
            m_view.setName(property.getValueAsString());
        property = node.getProperty(Dataview.a_localName);
        if (property != null)
            m_view.setLocalName(property.getValueAsString());
        property = node.getProperty(Dataview.a_description);
        if (property != null)
            m_view.setDescription(property.getValueAsString());
        property = node.getProperty(Dataview.a_pagingControlVisible);
        if (property != null)
            m_view.setPagingControlVisible(property.getValueAsBoolean());
    }

    /** Sets the name, local name and description of the view back to their defaults. */
    public void resetDataviewXML()
    {
        // Paging control visibility is not touched here.
        m_view.setName(Dataview.d_name);
        m_view.setLocalName(Dataview.d_localName);
        m_view.setDescription(Dataview.d_description);
    }

    /** The view. */
    protected Dataview m_view;
}
