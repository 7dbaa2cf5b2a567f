package oracle.dss.util.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.resource.UtilBundle;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XMLParser;

import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Provides access to XML node objects, such as ObjectNode and ContainerNode, through Readers. 
 * <p>
 * Reads XML input and maps the elements to an ObjectNode or ContainerNode, respectively. The character sets
 * of the underlying &quot;on-disk&quot; format can be converted by a CharacterMap.
 * <p>
 * Input data can be retrieved from an InputStream or a Reader. The XMLObjectReader is
 * independent of these technologies, except those provided by the Java platform like InputStreamReader or
 * FileReader. The underlying implementation of this class defines the type of data which is provided. 
 * 
 */
public class XMLObjectReader extends java.io.Reader {
   private XMLDocument doc;

   private DTD dtd;

   private DOMParser parser;

   private Reader reader;

   private boolean isValidate = false;

   /**
    * When set, every read rebuilds the reader from this string, which is the only case in which
    * the CharacterMap is applied. A Reader or stream source is parsed as is.
    */
   private String m_xml;

   protected ResourceBundle m_Resources = null;

   /**
    * Construct a Custom XMLObjectReader which will read XML from an XML String.
    * @param xml the data to be parsed.
    */
   public XMLObjectReader(String xml) {
      m_xml = xml;
      initialize();
   }

   /**
    * Construct a Custom XMLObjectReader which will read XML from a Reader.
    * @param reader the data to be parsed.
    */
   public XMLObjectReader(Reader reader) {
      this.reader = reader;
      initialize();
   }

   public XMLObjectReader(java.io.InputStream input) {
      try {
         // Decodes UTF-8. If that charset is refused, it falls back to the platform default.
         reader = new InputStreamReader(input, "UTF8");
      } catch (Exception e) {
         reader = new InputStreamReader(input);
      }
      initialize();
   }

   private void initialize() {
      parser = new DOMParser();
      parser.showWarnings(false);
      ((XMLParser) parser).setPreserveWhitespace(false);
      ((XMLParser) parser).setEntityResolver(new EntityResolver() {
         public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
         }
      });

      // Load Ressources
      if (m_Resources == null) {
         // A missing bundle is reported and left null, so lookups receive a null bundle.
         try {
            m_Resources = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle");
         } catch (MissingResourceException mre) {
            mre.printStackTrace();
            m_Resources = null;
         }
      }

   }

   /**
    * Enables or disables validation of input with the XML data.
    * @param validate enables or disables validation.
    * @see oracle.dss.util.xml.BIParseException
    * @see #readObjectNode
    * @see #readContainerNode
    */
   public void setValidationMode(boolean validate) {
      isValidate = validate;
   }

   /**
    * Sets the DTD for use with the XML data being read.
    * @param dtdName is the resource name of the DTD.
    * @param rootName the name of the DTD to instantiate
    * @exception oracle.dss.util.xml.BIIOException is thrown, if there is an I/O exception.
    * @exception oracle.dss.util.xml.BIParseException is thrown on parse errors.
    * @exception oracle.dss.util.xml.BISAXException is thrown, if there is a SAX error.
    */
   public void setDTD(final String dtdName, String rootName)
           throws BIIOException, BIParseException, BISAXException {

      // A name without a leading '/' is resolved relative to this class's package.
      InputStream stream = this.getClass().getResourceAsStream(dtdName);
      if (stream == null) {
         throw new BIIOException(UtilBundle.getResourceString(
                 "DTD cannot be found", m_Resources), null);
      }

      try {
         ((XMLParser) parser).setValidationMode(false);
         parser.parseDTD(stream, rootName);
         dtd = parser.getDoctype();
      } catch (IOException ioe) {
         throw new BIIOException(ioe.getLocalizedMessage(), null);
      } catch (XMLParseException pe) {
         // Only the first message of the parse exception is reported.
         throw new BIParseException(pe.getMessage(0),
                 ((SAXParseException) pe).getPublicId(),
                 ((SAXParseException) pe).getSystemId(), pe.getLineNumber(0),
                 pe.getColumnNumber(0), pe.getMessageType(0), null);
      } catch (org.xml.sax.SAXException se) {
         throw new BISAXException(se.getLocalizedMessage(), null);
      }
   }

   /**
    * Reads a single ObjectNode from the stream.
    * @return node the ObjectNode read
    * @exception oracle.dss.util.xml.BIIOException is thrown, if there is an I/O exception.
    * @exception oracle.dss.util.xml.BIParseException is thrown on parse errors.
    * @exception oracle.dss.util.xml.BISAXException is thrown, if there is a SAX error.
    */
   public ObjectNode readObjectNode()
           throws BIIOException, BIParseException, BISAXException {
      return readObjectNode(null);
   }

   /**
    * Reads a single ObjectNode from the stream and convert the result according to the given CharacterMap.
    * This CharacterMap can be retrieved from a XMLObjectWriter to read back the map that was used during the
    * write.
    * @param map the character map to be used.
    * @return node is the ObjectNode read
    * @exception oracle.dss.util.xml.BIIOException is thrown, if there is an I/O exception.
    * @exception oracle.dss.util.xml.BIParseException is thrown on parse errors.
    * @exception oracle.dss.util.xml.BISAXException is thrown, if there is a SAX error.
    * @see oracle.dss.util.xml.CharacterMap
    * @see oracle.dss.util.xml.XMLObjectWriter
    */
   public ObjectNode readObjectNode(CharacterMap map)
           throws BIIOException, BIParseException, BISAXException {

      if (m_xml != null) {
         // The string is wrapped in a new reader on every call, so a String source can be read
         // repeatedly, each time through the given map.
         reader = new StringReader(convertCharacters(m_xml, map));
      }

      try {

         // Reader's lock, which is this object here, serializes use of the single shared parser.
         synchronized (lock) {
            ((XMLParser) parser).setValidationMode(isValidate);

            // The DTD is applied only when validation is on and setDTD was called.
            if (isValidate && dtd != null) {
               ((XMLParser) parser).setDoctype(dtd);
            }

            ((XMLParser) parser).parse(reader);

            doc = parser.getDocument();
            // The root is detached from its document before it is wrapped. Each read gets a fresh
            // ObjectScope, so ids from earlier reads never resolve here.
            Element root = (Element) doc.removeChild(doc.getDocumentElement());

            ObjectNode node = new ObjectNode(new ObjectScope(), root);

            // The source is closed after each successful parse. Only the String source is reopened
            // by the next read.
            close();

            return node;
         }
      } catch (java.io.IOException ioe) {
         throw new BIIOException(ioe.getLocalizedMessage(), null);
      } catch (XMLParseException pe) {
         throw new BIParseException(pe.getLocalizedMessage(),
                 ((SAXParseException) pe).getPublicId(),
                 ((SAXParseException) pe).getSystemId(),
                 ((SAXParseException) pe).getLineNumber(),
                 ((SAXParseException) pe).getColumnNumber(),
                 pe.getMessageType(0), null);
      } catch (SAXException se) {
         throw new BISAXException(se.getLocalizedMessage(), null);
      }
   }

   /**
    * Reads a single ContainerNode from the stream.
    *
    * @return node the ContainerNode read
    * @exception oracle.dss.util.xml.BIIOException is thrown, if there is an I/O exception.
    * @exception oracle.dss.util.xml.BIParseException is thrown on parse errors.
    * @exception oracle.dss.util.xml.BISAXException is thrown, if there is a SAX error.
    */
   public ContainerNode readContainerNode()
           throws BIIOException, BIParseException, BISAXException {
      return readContainerNode(null);
   }

   /**
    * Reads a single ContainerNode from the stream and convert the result according to the given
    * CharacterMap. This CharacterMap can be retrieved from a XMLObjectWriter to read back the map which
    * was used during the write.
    *
    * @param map the character map to be used.
    * @return node the ContainerNode read
    * @exception oracle.dss.util.xml.BIIOException is thrown, if there is an I/O exception.
    * @exception oracle.dss.util.xml.BIParseException is thrown on parse errors.
    * @exception oracle.dss.util.xml.BISAXException is thrown, if there is a SAX error.
    * @see oracle.dss.util.xml.CharacterMap
    * @see oracle.dss.util.xml.XMLObjectWriter
    */
   public ContainerNode readContainerNode(CharacterMap map)
           throws BIIOException, BIParseException, BISAXException {
      if (m_xml != null) {
         reader = new StringReader(convertCharacters(m_xml, map));
      }

      try {
         synchronized (lock) {
            ((XMLParser) parser).setValidationMode(isValidate);
            if (isValidate && dtd != null) {
               ((XMLParser) parser).setDoctype(dtd);
            }

            ((XMLParser) parser).parse(reader);

            doc = parser.getDocument();
            Element root = (Element) doc.removeChild(doc.getDocumentElement());

            ContainerNode node = new ContainerNode(new ObjectScope(), root);
            close();
            return node;
         }
      } catch (java.io.IOException ioe) {
         throw new BIIOException(ioe.getLocalizedMessage(), null);
      } catch (XMLParseException pe) {
         throw new BIParseException(pe.getLocalizedMessage(),
                 ((SAXParseException) pe).getPublicId(),
                 ((SAXParseException) pe).getSystemId(),
                 ((SAXParseException) pe).getLineNumber(),
                 ((SAXParseException) pe).getColumnNumber(),
                 pe.getMessageType(0), null);
      } catch (SAXException se) {
         throw new BISAXException(se.getLocalizedMessage(), null);
      }
   }

   public int read(char[] cbuf, int off, int len) throws IOException {
      return reader.read(cbuf, off, len);
   }

   public void close() throws IOException {
      reader.close();
   }

   private String convertCharacters(String value, CharacterMap map) {
      if (map != null) {
         Vector mappings = map.getMappings();
         if (mappings != null) {
            // Undoes the writer's conversion: mappings are taken in reverse order, with value and
            // key swapped.
            for (int i = mappings.size() - 1; i > -1; i--) {
               Object obj = mappings.elementAt(i);
               if (obj instanceof CharacterMap.CharHolder) {
                  CharacterMap.CharHolder ck = (CharacterMap.CharHolder) mappings.elementAt(i);
                  value = value.replace(ck.getValue(), ck.getKey());
               } else if (obj instanceof CharacterMap.StringHolder) {
                  CharacterMap.StringHolder ck = (CharacterMap.StringHolder) mappings.elementAt(i);
                  value = replace(value, 0, ck.getValue(), ck.getKey());
               }
            }
         }
      }
      return value;
   }

   private String replace(String value, int startIndex,
           String searchString, String replaceString) {
      // Matching resumes after the inserted text, so a replacement that contains the search string
      // is not replaced again. Example: "a" to "aa" in "ab" gives "aab".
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

}
