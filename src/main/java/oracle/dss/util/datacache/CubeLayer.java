package oracle.dss.util.datacache;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.util.DataAccess;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * A CubeLayer builds on Layer, and is the
 * persistable flavor of the layer that also keeps its members.
 */
public class CubeLayer extends Layer {

    /**
     * Constructor.
     */
    public CubeLayer(DataAccess dataAccess,
                    int edgeIndex,
                    int layerIndex,
                    Map layerMetadataMap) {

        super(dataAccess,
                edgeIndex,
                layerIndex,
                layerMetadataMap);
    }

	/**
	 * Constructs the layer from its persisted XML node and populates it
	 * with the contained members, keyed by their "value" metadata.
	 */
	public CubeLayer(
		ContainerNode rcEdgeLayerNode,
		Map metadataMap,
		Map layerMetadataMap) {
			
		super(rcEdgeLayerNode, layerMetadataMap);

		// Each contained Member node becomes a Member keyed by its "value" metadata, which must be
		// a String for the cast.
		Enumeration e = rcEdgeLayerNode.getContainedObject("Member");
		while (e.hasMoreElements()) {
			ObjectNode node = (ObjectNode)e.nextElement();

			Member member = new Member(node, metadataMap);
			String value = (String)member.getMetadata("value");
			// Members with no "value" are dropped. With a duplicate value, the later member
			// replaces the earlier one.
			if (value != null) {
				putMember(value, member);
			};
		};
	}

	/**
	 * Creates the XML node for this layer, containing the XML nodes of
	 * all its members.
	 */
	public ContainerNode addLayerToXML(
						Map metadataMap,
					    Map layerMetadataMap) {
        
		ContainerNode node = super.addLayerToXML(layerMetadataMap);

		// add all the members to the element
		Enumeration e = m_Members.keys();
		while (e.hasMoreElements()) {
			Member member = getMember(e.nextElement());
			node.addContainedObject(member.addMemberToXML(metadataMap));
		};

		return node;
	}

	/**
	 * Gets the Member identified by the member parameter.
	 */
	public Member getMember(Object member) {
		// Returns null when no member is stored under the key.
		return (Member) m_Members.get(member);
	}

	/**
	 * Members of this layer, keyed by member value.
	 */
	private Dictionary m_Members = new Hashtable();

	/**
	 * Adds an cacheRowMember entry, under the member key.
	 */
	public void putMember(Object member, Member cacheRowMember) {
		// Hashtable rejects null keys and values with NullPointerException, and an existing key is
		// overwritten.
		m_Members.put(member, cacheRowMember);
	}

	Dictionary getMembers() {
		// Returns the live dictionary, so changes made through it affect this layer directly.
		return m_Members;
	}

}
