/*
 * Type marshaller that writes a PropertyName as the text of its qualified XPath. PrefixingWriter
 * turns namespace URIs into prefixes and declares any that are missing. marshal wraps writeContent
 * in MarshalTrace enter and exit calls when tracing is enabled, and generatePrefix supplies fresh
 * prefixes to PrefixingWriter.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.bind.MarshalContext;
import com.luciad.format.xml.bind.schema.BindingSchema;
import com.luciad.format.xml.bind.schema.TypeMarshaller;
import com.luciad.internal.format.xml.bind.MarshalTrace;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.XPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class NamespaceWriter implements TypeMarshaller<PropertyName> {

  /**
   * The binding schema argument is neither stored nor used.
   */
  public NamespaceWriter(BindingSchema bindingSchema) {}

  public void marshal(PropertyName xpath,
                      XMLStreamWriter writer,
                      MarshalContext context) throws XMLStreamException {
    boolean trace = MarshalTrace.isEnabled();
    if (trace) {
      MarshalTrace.enter(PropertyName.class.getName(), xpath);
    }
    writeContent(xpath, writer, context);
    if (trace) {
      MarshalTrace.exit(PropertyName.class.getName(), xpath);
    }
  }

  public void writeContent(PropertyName xpath,
                           XMLStreamWriter writer,
                           MarshalContext context) throws XMLStreamException {
    XPath path = xpath.getQualifiedName();
    // A PropertyName without a qualified name writes no text.
    if (path != null) {
      writer.writeCharacters(new PrefixingWriter(this, writer).toXPath(path));
    }
  }

  // Returns the first "ns<n>" prefix that is not yet bound in the writer's namespace context.
  final String generatePrefix(XMLStreamWriter writer) {
    int i = 0;
    while (true) {
      String prefix = "ns" + i;
      String namespaceUri;
      // A prefix bound to an empty URI counts as free, so with ns0 and ns1 bound to real URIs the
      // loop returns ns2.
      if((namespaceUri = writer.getNamespaceContext().getNamespaceURI(prefix)) == null || namespaceUri.equals("")) {
        return prefix;
      }
      i++;
    }
  }

  public void marshalType(Object object,
                          XMLStreamWriter writer,
                          MarshalContext context) throws XMLStreamException {
    marshal((PropertyName) object, writer, context);
  }
}
