/*
 * Reads an element's text as an XPath value reference and stores it in a new PropertyName.
 * Prefixes are resolved through a NamespaceResolver tied to the reader. unmarshalType wraps the
 * read in trace enter and exit calls when tracing is on; readText does the work.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaTypeUnmarshaller;
import com.luciad.format.xml.bind.schema.TypeUnmarshallerLibrary;
import com.luciad.internal.format.xml.XmlStreamUtil;
import com.luciad.internal.format.xml.bind.UnmarshalTrace;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.XPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ValueReferenceReader2 implements SchemaTypeUnmarshaller<PropertyName> {
  public ValueReferenceReader2(TypeUnmarshallerLibrary library) {
  }

  public PropertyName unmarshalType(PropertyName existing, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    // The existing argument is ignored, so every call returns a fresh PropertyName.
    PropertyName propertyName = new PropertyName();
    boolean traceEnabled = UnmarshalTrace.isEnabled();
    if (traceEnabled) {
      UnmarshalTrace.enter(PropertyName.class.getName(), reader);
    }
    // Moves past the start tag before the text content is collected.
    reader.next();
    readText(propertyName, reader, context);
    if (traceEnabled) {
      UnmarshalTrace.exit(PropertyName.class.getName(), reader);
    }
    return propertyName;
  }

  /**
   * Always true, so readText never skips the content.
   */
  protected boolean acceptsText(PropertyName propertyName, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    return true;
  }

  protected boolean isNil(XMLStreamReader reader) {
    // Reads the xsi:nil attribute; the values "true" and "1" count as nil.
    String attributeValue = reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil");
    return (attributeValue != null && "true".equals(attributeValue)) || "1".equals(attributeValue);
  }

  protected void readText(PropertyName propertyName, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    if (acceptsText(propertyName, reader, context)) {
      // The text is trimmed first, so " a:name " becomes "a:name", and any prefix is looked up
      // through the resolver.
      propertyName.setQualifiedName(new XPath(XmlStreamUtil.readTextContent(reader).trim(), new NamespaceResolver(this, reader)));
    }
  }
}
