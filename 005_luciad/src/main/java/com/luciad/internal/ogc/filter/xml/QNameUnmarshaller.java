/*
 * Decodes element text into a TLcdXMLName qualified name. unmarshalTypePrivate casts the incoming
 * object and delegates to unmarshalQName. That method reads the text only after the base-type step
 * succeeds, resolves the prefix against the reader's namespace declarations, and falls back to a
 * fixed prefix rule when resolution fails.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class QNameUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdXMLName> {

  public QNameUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdXMLName.class, null, null, true);
  }

  protected TLcdXMLName unmarshalQName(TLcdXMLName aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdXMLName result = null;
    // When the base-type step returns false, no text is read and null is returned.
    if (unmarshalBaseType(aObject, aReader, aContext)) {
      String qName = readText(aReader);
      try {
        // Resolution uses the namespace declarations in scope at the reader's current position.
        result = TLcdXMLName.getInstance(TLcdXMLBuiltInDatatypeConverter.parseQName(qName, aReader));
      } catch (IllegalArgumentException e) {
        // The namespace prefix could not be resolved.
        // Only the prefix "gml" is mapped to "http://www.opengis.net/gml".
        if (qName.contains(":")) {
          // Only the parts before the first colon and between the first and second colon are used.
          // For example, "gml:Point" splits into {"gml", "Point"}.
          String[] parts = qName.split(":");
          // An undeclared "gml:Point" becomes Point in the GML namespace, while "foo:Bar" becomes
          // Bar with an empty namespace.
          if ("gml".equals(parts[0])) {
            result = TLcdXMLName.getInstance("http://www.opengis.net/gml", parts[1]);
          } else {
            // Put empty namespace.
            result = TLcdXMLName.getInstance("", parts[1]);
          }
        } else {
          // Text without a colon, such as "Envelope", is kept whole as the local part in the empty
          // namespace.
          result = TLcdXMLName.getInstance("", qName);
        }
      }
    }
    return result;
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObj, XMLStreamReader aStreamReader, ILcdXMLDocumentContext aDocumentContext) throws XMLStreamException {
    return unmarshalQName((TLcdXMLName) aObj, aStreamReader, aDocumentContext);
  }
}
