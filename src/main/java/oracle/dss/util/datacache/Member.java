package oracle.dss.util.datacache;

import java.util.Enumeration;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.ObjectNode;

/**
 * Member is a data holder class for header members.<p>
 * It provides methods for adding itself to an XML
 * document, or extracting the information stored in the XML
 * representation.<p>
 */
public class Member extends Metadata {

  /**
   * Initialize the member cache.
   */
  public Member() {
  }

  /**
   * Initialize the member from the supplied XML node.
   *
   * @param memberNode the node informing this member.
   * @param memberMap the <code>Map</code> supported by this member.
   */
  public Member(ObjectNode memberNode, Map memberMap) {
    for(Enumeration e = memberMap.types(); e.hasMoreElements();) {
      String id = (String) e.nextElement();
      String strVal = memberMap.readDataFromXML(memberNode, id);
      // A type without a value is skipped and reads back as null.
      if(strVal == null) {
        continue;
      }

      Object oVal = strVal;
      // convert the integer metadata back to integers
      for(int i = 0; i < INTEGER_METADATA.length; i++) {
        if(id.equals(INTEGER_METADATA[i])) {
          try {
            oVal = new Integer(strVal);
          }
          catch(NumberFormatException nfe) {
          }
          break;
        }
      }
      setMetadata(id, oVal);
    }
  }

  /**
   * Initialize the member cache from a dataAccess object, <code>edge</code>, <code>layer</code>, <code>slice</code> and <code>Map</code>.
   *
   * @param ds dataAccess which contains member information
   * @param edge edge of this member.
   * @param layer layer of this member in the edge.
   * @param slice slice of this member in the edge.
   * @param memberMap customized metadata for members.
   */
  public Member(DataAccess ds, int edge, int layer, int slice, Map memberMap) {
    for(Enumeration e = memberMap.types(); e.hasMoreElements();) {
      String id = (String) e.nextElement();
      try {
        // A range exception from the data source skips that type, leaving it unset.
        setMetadata(id, ds.getMemberMetadata(edge, layer, slice, id));
      }
      catch(EdgeOutOfRangeException ignored) {
      }
      catch (LayerOutOfRangeException ignored) {
      }
      catch (SliceOutOfRangeException ignored) {
      }
    }
  }

  /**
   * Returns the definition of the member node in the supplied xml structure.
   *
   * @param memberMap the map of supported attributes for members on this edge.
   * @return <code>ObjectNode</code> that holds the XML representation of this member node.
   */
  public ObjectNode addMemberToXML(Map memberMap) {
    ObjectNode node = new ObjectNode(MEMBER);
    for(Enumeration e = memberMap.types(); e.hasMoreElements();) {
      String type = (String) e.nextElement();
      memberMap.addDataToXML(node, type, getMetadata(type));
    }
    return node;
  }

  // we have to convert certain data back to integers
  // this array contains the constant strings of the
  // data types we have to convert back to integers.
  private static final String[] INTEGER_METADATA = {
      "hierLevel",
      "drillState",
      "relIndent"
  };

  public static final String MEMBER = "Member";
}
