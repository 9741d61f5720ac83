/*
 * Reads an OGC filter PropertyName element from a StAX stream into a TLcdOGCPropertyName whose
 * XPath holds the element's text and a namespace context. unmarshalType casts its argument and
 * delegates to readPropertyName, which always builds a fresh object, steps the reader forward once
 * and calls readXPath. readXPath first asks shouldReadXPath, which returns true here and can be
 * overridden. The namespace context it builds looks prefixes up on the reader when it is queried,
 * not when it is built, and maps a default namespace of OGC, SLD or SE to no namespace.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.TLinXMLStreamUtil;
import com.luciad.internal.format.xml.bind.TLinXMLDebugger;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class PropertyNameUnmarshaller implements ILcdXMLTypeUnmarshaller<TLcdOGCPropertyName> {

  public PropertyNameUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
  }

  public TLcdOGCPropertyName readPropertyName(TLcdOGCPropertyName aObject,
                                              XMLStreamReader aReader,
                                              ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    //The object is always instantiated, based on the member type
    aObject = new TLcdOGCPropertyName();

    // Start reading the type.
    boolean debug = TLinXMLDebugger.isDebug();
    // The debug flag is read once so that the start and end debugger calls stay paired.
    if (debug) {
      TLinXMLDebugger.startUnmarshalType(TLcdOGCPropertyName.class.getName(), aReader);
    }

    // Advances the reader by one event before readXPath reads the text.
    aReader.next();
    readXPath(aObject,
              aReader,
              aDocumentContext);

    //Finish the type.
    if (debug) {
      TLinXMLDebugger.endUnmarshalType(TLcdOGCPropertyName.class.getName(), aReader);
    }

    return aObject;
  }

  /**
   * Hook for subclasses; returning false leaves the property name without any XPath.
   */
  protected boolean shouldReadXPath(TLcdOGCPropertyName aObject,
                                    XMLStreamReader aReader,
                                    ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return true;
  }

  /**
   * Reads the xsi:nil attribute of the element the reader is currently on.
   */
  protected boolean isNil(XMLStreamReader aReader) {
    String value = aReader.getAttributeValue(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "nil");
    return value != null && "true".equals(value) || "1".equals(value);
  }

  protected void readXPath(TLcdOGCPropertyName aObject,
                           final XMLStreamReader aReader,
                           ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    if (shouldReadXPath(aObject, aReader, aDocumentContext)) {
      //Unprefixed names are not resolved to the OGC, SLD or SE default namespace
      NamespaceContext namespaceContext = new NamespaceContext() {
        @Override
        public String getNamespaceURI(String aPrefix) {
          // A null or empty prefix asks for the default namespace in scope on the reader. When
          // that namespace is the OGC, SLD or SE one, the name is treated as unqualified. For
          // example, "name" inside an element whose default namespace is the OGC namespace
          // resolves to a null namespace.
          if (aPrefix == null || aPrefix.isEmpty()) {
            String ns = aReader.getNamespaceURI(aPrefix);
            if ("http://www.opengis.net/ogc".equals(ns) || "http://www.opengis.net/sld".equals(ns) || "http://www.opengis.net/se".equals(ns)) {
              return null;
            } else {
              return ns;
            }
          } else {
            return aReader.getNamespaceURI(aPrefix);
          }
        }

        // Only prefix-to-URI lookup is provided; both reverse lookups throw
        // IllegalArgumentException.
        @Override
        public String getPrefix(String aNamespaceURI) {
          throw new IllegalArgumentException();
        }

        @Override
        public Iterator getPrefixes(String aNamespaceURI) {
          throw new IllegalArgumentException();
        }
      };
      // Trimming keeps the whitespace around the path in the element body out of the XPath
      // expression.
      aObject.setXPath(new TLcdOGCXPath(TLinXMLStreamUtil.readText(aReader).trim(), namespaceContext));
    }
  }

  /**
   * Entry point used by the decoder; the cast object is passed on, but readPropertyName replaces
   * it with a new instance anyway.
   */
  public Object unmarshalType(Object aObject,
                              XMLStreamReader aReader,
                              ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return readPropertyName((TLcdOGCPropertyName) aObject,
                            aReader,
                            aDocumentContext);
  }
}
