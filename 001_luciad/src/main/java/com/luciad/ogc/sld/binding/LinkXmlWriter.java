/*
 * Writes a SimpleDescription as xlink attributes on the element being marshalled, then marshals
 * its base type. actuate and show are written directly in the XLink namespace and only when
 * non-null. arcrole, href, role and title go through the writeAttribute helper, which receives the
 * value even when it is null.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.xml.bind.standard.xlink.XLinkAttributes;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.ogc.sld.style.SimpleDescription;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class LinkXmlWriter
    extends AbstractMarshaller<SimpleDescription> {

  public LinkXmlWriter(TLcdXMLSchemaBasedEncoder aMarshallerContext) {
    super(aMarshallerContext, SimpleDescription.class);
  }

  public void writeContent(SimpleDescription aLink,
                           XMLStreamWriter aStreamWriter,
                           ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String label;
    // actuate comes from the name language, the same pairing LinkXmlReader uses when reading.
    if ((label = aLink.getNameLanguage()) != null) {
      aStreamWriter.writeAttribute("http://www.w3.org/1999/xlink", "actuate", label);
    }

    // arcrole is written from getAbstractLanguage and href from getAbstract.
    writeAttribute(aStreamWriter, XLinkAttributes.arcroleAttribute, aLink.getAbstractLanguage());
    writeAttribute(aStreamWriter, XLinkAttributes.hrefAttribute, aLink.getAbstract());
    writeAttribute(aStreamWriter, XLinkAttributes.roleAttribute, aLink.getRole());

    if ((label = aLink.getTitleLanguage()) != null) {
      aStreamWriter.writeAttribute("http://www.w3.org/1999/xlink", "show", label);
    }

    writeAttribute(aStreamWriter, XLinkAttributes.titleAttribute, aLink.getTitle());

    // Runs after every attribute, since a stream writer accepts attributes only before an
    // element's content; the result is ignored.
    if (marshalBaseType(aLink, aStreamWriter, aContext)) {
      ;
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aStreamWriter, ILcdXMLDocumentContext aContext) throws
      XMLStreamException {
    writeContent((SimpleDescription) aObject, aStreamWriter, aContext);
  }
}
