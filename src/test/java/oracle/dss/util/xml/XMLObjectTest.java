/*
 * Round-trips node trees through XMLObjectWriter and XMLObjectReader, checking that escaped text,
 * nested containers, object-valued properties, binary MIME content and shared-object references
 * survive. Each test builds its tree, writes it to bytes or a string, then reads it back and
 * compares values. A malformed document must raise BIParseException with the right line. Utility's
 * hex-string serialization is also checked.
 */
package oracle.dss.util.xml;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.Utility;
import oracle.dss.util.persistence.ObjectScope;

import org.junit.Test;

public class XMLObjectTest
{
  @Test
  public void writeAndReadTree() throws Exception
  {
    ObjectNode root = new ObjectNode("Report");
    // Angle brackets, ampersand and quotes make the round trip check that the writer escapes them
    // and the reader restores them.
    root.addProperty("title", "Q1 <Sales> & \"more\"");
    root.addProperty("pages", 3);
    root.addProperty("note", "first quarter", false);
    ContainerNode items = new ContainerNode("Items");
    items.addContainedObject(new PropertyNode("Item", "a"));
    // The same escaping is checked inside contained property nodes, not just object properties.
    items.addContainedObject(new PropertyNode("Item", "b<c"));
    root.addContainer(items);
    ObjectNode font = new ObjectNode("Font");
    font.addProperty("size", 12);
    root.addProperty("font", font);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    XMLObjectWriter writer = new XMLObjectWriter(bytes);
    // With indentation on, the reader must still parse the document despite the added whitespace.
    writer.setIndentEnabled(true);
    writer.writeObjectNode(root);

    ObjectNode read = new XMLObjectReader(new ByteArrayInputStream(bytes.toByteArray())).readObjectNode();
    assertEquals("Report", read.getName());
    assertEquals("Q1 <Sales> & \"more\"", read.getPropertyValueAsString("title"));
    assertEquals(3, read.getPropertyValueAsInteger("pages"));
    assertEquals("first quarter", read.getPropertyValueAsString("note"));
    Enumeration e = read.getContainer("Items").getPropertyNodes("Item");
    assertEquals("a", ((PropertyNode)e.nextElement()).getValueAsString());
    assertEquals("b<c", ((PropertyNode)e.nextElement()).getValueAsString());
    // Exactly two Item nodes come back, in the order they were added.
    assertFalse(e.hasMoreElements());
    ObjectNode readFont = read.getPropertyValueAsObjectNode("font");
    assertEquals("Font", readFont.getName());
    assertEquals(12, readFont.getPropertyValueAsInteger("size"));
  }

  @Test
  public void binaryContentAndReferences() throws Exception
  {
    ObjectNode root = new ObjectNode("Doc");
    root.addProperty(new MIMENode("Image", new byte[]{1, 2, 3, (byte)200}, "image", "png", false));
    ObjectScope scope = new ObjectScope();
    ContainerNode refs = new ContainerNode("Refs");
    // Both nodes share the id "shared" in one scope, so the second is written as a reference to
    // the first, as asserted below.
    refs.addContainedObject(new ObjectNode("Obj", "shared", scope));
    refs.addContainedObject(new ObjectNode("Obj", "shared", scope));
    root.addContainer(refs);
    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode(root);

    ObjectNode read = new XMLObjectReader(writer.toString()).readObjectNode();
    // The MIME node is rebuilt from the object node returned by the unnamed getter.
    MIMENode image = new MIMENode(read.getPropertyValueAsObjectNode());
    assertEquals("png", image.getSubtype());
    assertArrayEquals(new byte[]{1, 2, 3, (byte)200}, image.getBinary());
    Enumeration e = read.getContainer("Refs").getContainedObject();
    ObjectNode first = (ObjectNode)e.nextElement();
    ObjectNode second = (ObjectNode)e.nextElement();
    assertFalse(first.isReference());
    assertTrue(second.isReference());
    // Registering an object on the first node gives the second node's reference something to
    // resolve to.
    first.registerObject("restored");
    assertEquals("restored", second.getReference());
  }

  @Test
  public void badDocumentGivesParseException() throws Exception
  {
    try
    {
      // The element opened as <a> is never closed, and the mismatched </Report> sits on the second
      // line.
      new XMLObjectReader("<Report>\n<a></Report>").readObjectNode();
      fail();
    }
    catch (BIParseException e)
    {
      assertEquals(2, e.getLineNumber());
    }
  }

  /**
   * An object saved as a string of hex digits reads back equal; one that cannot be serialized
   * gives no string rather than an empty one.
   */
  @Test
  public void objectAsHexString()
  {
    Vector v = new Vector(Arrays.asList("a", 1));
    assertEquals(v, Utility.StringToObject(Utility.ObjectToString(v)));
    // A plain Object is not Serializable, so conversion fails.
    assertNull(Utility.ObjectToString(new Object()));
  }
}
