/*
 * Writes an OGC property name as the character content of the current element, converting its
 * XPath to text with prefixed step names. When debugging is on, marshal wraps the work in debugger
 * start and end notifications. For each namespace, the prefix lookup given to the converter reuses
 * a prefix the writer already knows. Otherwise it picks an unused nsN prefix, declares it on the
 * current element and binds it on the writer. A property name without an XPath writes no content.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.xml.bind.TLinXMLDebugger;
import com.luciad.internal.ogc.filter.TLinOGCXPathToString;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class PropertyNameMarshaller implements ILcdXMLTypeMarshaller<TLcdOGCPropertyName> {
  public PropertyNameMarshaller(TLcdXMLSchemaBasedEncoder aMarshallerContext) {
  }

  public void marshal(final TLcdOGCPropertyName aObject, final XMLStreamWriter aWriter, final ILcdXMLDocumentContext aContext) throws XMLStreamException {

    boolean debug = TLinXMLDebugger.isDebug();
    if (debug) {
      TLinXMLDebugger.startMarshalType(TLcdOGCPropertyName.class.getName(), aObject);
    }
    marshalXPath(aObject, aWriter, aContext);
    if (debug) {
      TLinXMLDebugger.endMarshalType(TLcdOGCPropertyName.class.getName(), aObject);
    }

  }

  public void marshalXPath(TLcdOGCPropertyName aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (aObject.getXPath() != null) {
      TLinOGCXPathToString converter = new TLinOGCXPathToString() {
        @Override
        protected String getPrefix(String aNameSpaceURI) throws XMLStreamException {
          //find a prefix in the possible prefixes of the writer's namespace context.
          String prefix = aWriter.getPrefix(aNameSpaceURI);
          //if there is no prefix for this namespace yet, define one
          if (prefix == null) {
            prefix = createUnusedPrefix(aWriter);
            // The declaration is written before writeCharacters puts the converted text into the
            // element, which is the order StAX requires.
            aWriter.writeNamespace(prefix, aNameSpaceURI);
            aWriter.setPrefix(prefix, aNameSpaceURI);
          }
          return prefix;
        }
      };
      aWriter.writeCharacters(converter.convertXPath(aObject.getXPath()));
    }
  }

  /**
   * Tries ns0, ns1 and so on, returning the first prefix that the namespace context maps to null
   * or an empty URI; if ns0 is already bound, ns1 is returned.
   */
  private String createUnusedPrefix(XMLStreamWriter aWriter) {
    int prefixCount = 0;
    String prefix;
    String nameSpace;
    do {
      prefix = "ns" + prefixCount++;
      nameSpace = aWriter.getNamespaceContext().getNamespaceURI(prefix);
    } while (nameSpace != null && !nameSpace.equals(""));
    return prefix;
  }

  @Override
  public void marshalType(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshal((TLcdOGCPropertyName) o, writer, context);
  }
}
