package oracle.dss.util.xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * Generic XML object writing mechanism that can take BaseObjectNodes and map
 * them to XML format data. This class provides the necessary I/O methods so that
 * the std Java can be used.
 * <p>
 * Writes the ObjectNode to an OutputStream or Writer in the form of XML. Optionally
 * An indentation mode is supported.
 * <p>
 * Output data can be directed to an OutputStream or a Writer. The XMLObjectWriter is
 * independent of these technologies, except those provided by the Java platform like OutputStreamWriter or
 * FileWriter. The underlying implementation of this class defines the type of data which is written. 
 * 
 */
public class XMLObjectWriter extends java.io.Writer {

   // Lock used to synchronize the writing of object nodes.
   protected Object lock = new Object();

   private String name;

   private PrintWriter writer;

   private Writer iWriter;

   private String encoding = "UTF8";

   /**
    * 0 means no indentation, and setIndentEnabled uses 2. The value is passed to finishAll and
    * decides the line breaks around the header.
    */
   private int mode = 0;

   /**
    * Construct a new XMLObjectWriter.
    */
   public XMLObjectWriter() {
      this(new StringWriter());
   }

   /**
    * Construct an XMLObjectWriter with a java.io.Writer.
    * @param w the Writer that the XMLObjectWriter will use to write data to
    */
   public XMLObjectWriter(Writer w) {
      // w becomes Writer.lock, and its content is what toString returns when it is a StringWriter.
      super(w);
      writer = new PrintWriter(w);
      iWriter = w;
   }

   /**
    * Construct an XMLObjectWriter with a java.io.OutputStream.
    * @param output the OutputStream that the XMLObjectWriter will write UTF8 data to
    */
   public XMLObjectWriter(java.io.OutputStream output) {

      try {
         // Encodes as UTF-8, falling back to the platform default if that charset is refused.
         // iWriter is the PrintWriter here, so toString never returns the written text.
         writer = new PrintWriter(new OutputStreamWriter(output, "UTF8"));
      } catch (Exception e) {
         writer = new PrintWriter(new OutputStreamWriter(output));
      }

      iWriter = writer;
   }

   /**
    * Switch indentation on or of depending on true or false.
    * @param indent true or false meaning indented or not indented
    */
   public void setIndentEnabled(boolean indent) {
      if (indent)
         mode = 2;
      else
         mode = 0;
   }

   /**
    * Sets the specific indentation mode.
    * @param mode the indentation mode, 0 meaning no indentation
    * @see BaseObjectNode
    */
   public void setIndentMode(int mode) {
      this.mode = mode;
   }

   /**
    * Gets the specific indentation mode.
    * @return the indentation mode
    * @see BaseObjectNode
    */
   public int getIndentMode() {
      return mode;
   }

   /**
    * Set the encoding for use with the XML data.
    * @param name the encoding name.
    */
   public void setEncoding(String name) {
      this.encoding = name;
   }

   /**
    * Writes a single ObjectNode to the stream.
    * @param node is the object node to be written
    * @exception oracle.dss.util.xml.BIIOException is thrown, if there is an I/O error.
    */
   public void writeObjectNode(BaseObjectNode node) throws BIIOException {
      writeObjectNode(node, null);
   }

   /**
    * Writes a single ObjectNode to the stream through a CharacterMap.
    * @param node is the BaseObjectNode (ContainerNode or ObjectNode) to be written
    * @param map is an optional character set conversion defined by the CharacterMap
    * @exception oracle.dss.util.xml.BIIOException is thrown, if there is an I/O error.
    * @see oracle.dss.util.xml.CharacterMap
    */
   public void writeObjectNode(BaseObjectNode node, CharacterMap map) throws BIIOException {

      synchronized (lock) {
         if (node != null) {
            name = node.getName();

            // Only nodes built in memory are serialized. A node read from XML, which has a DOM
            // element, writes nothing, but the writer is still flushed.
            if (node.getDOMElement() == null) {
               node.finishAll("", mode);

               String xml = null;

               // With indentation a newline follows the header and println ends the output.
               // Without it the output has no added line breaks.
               if (mode > 0) {
                  // The map is applied to the whole text, header included.
                  xml = convertCharacters(writeHeader("1.0", null, map) + BaseNode.NEW_LINE + node.toString(), map);
                  writer.println(xml);
               } else {
                  xml = convertCharacters(writeHeader("1.0", null, map) + node.toString(), map);
                  writer.print(xml);
               }

            }
         }

         try {
            flush();
         } catch (java.io.IOException ioe) {
            throw new BIIOException(ioe.getLocalizedMessage(), null);
         }

      }
   }

   public String toString() {
      // The written text is returned only when the target is a StringWriter, as with the
      // no-argument constructor.
      if (iWriter instanceof StringWriter) {
         try {
            iWriter.flush();
         } catch (java.io.IOException ioe) {
            ioe.printStackTrace();
         }

         return ((StringWriter) iWriter).getBuffer().toString();
      } else
         return super.toString();
   }

   public void close() {
      writer.close();
   }

   public void flush() throws java.io.IOException {
      writer.flush();
   }

   public void write(char[] cbuf, int off, int len) throws java.io.IOException {
      writer.write(cbuf, off, len);
   }

   private String convertCharacters(String value, CharacterMap map) {
      if (map != null) {
         Vector mappings = map.getMappings();
         if (mappings != null) {
            // Mappings are applied first to last, each key replaced by its value. The reader
            // reverses both the order and the direction.
            for (int i = 0; i < mappings.size(); i++) {
               Object obj = mappings.elementAt(i);
               if (obj instanceof CharacterMap.CharHolder) {
                  CharacterMap.CharHolder ck = (CharacterMap.CharHolder) mappings.elementAt(i);
                  value = value.replace(ck.getKey(), ck.getValue());
               } else if (obj instanceof CharacterMap.StringHolder) {
                  CharacterMap.StringHolder ck = (CharacterMap.StringHolder) mappings.elementAt(i);
                  value = replace(value, 0, ck.getKey(), ck.getValue());
               }
            }
         }
      }
      return value;
   }

   private String replace(String value, int startIndex, String searchString, String replaceString) {
      int index = value.indexOf(searchString, startIndex);
      if (index < 0) {
         return value;
      }
      StringBuffer result = new StringBuffer(value.length());
      int from = 0;
      while (index > -1) {
         result.append(value.substring(from, index)).append(replaceString);
         // Continue after the inserted text
         from = index + searchString.length();
         index = value.indexOf(searchString, from);
      }
      result.append(value.substring(from));
      return result.toString();
   }

   /**
    * With a null encoding the declaration has no encoding attribute, for example <?xml
    * version="1.0" ?>. A null version becomes "1.0".
    */
   private String writeHeader(String version, String encoding, CharacterMap map) {
      if (version == null)
         version = "1.0";
      String xml = null;
      if (encoding == null)
         xml = "<?xml version=\"" + version + "\" " + "?>";
      else
         xml = "<?xml version=\"" + version + "\" " + "encoding=\"" + encoding + "\" ?>";
      return xml;
   }
}
