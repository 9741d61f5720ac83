package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder; // sld10
import com.luciad.internal.format.xml.bind.standard.xlink.XLinkAttributes;
import com.luciad.internal.ogc.marshal.AbstractMarshaller; // sld10
import com.luciad.ogc.sld.style.SimpleDescription;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a SimpleDescription as xlink attributes and then calls beginElement.
 */
class LinkXmlWriter
    extends AbstractMarshaller<SimpleDescription> { // sld10

  public LinkXmlWriter(TLcdXMLSchemaBasedEncoder aMarshallerContext) { // sld10
    super(aMarshallerContext, SimpleDescription.class); // sld10
  }

  public void writeContent(SimpleDescription aLink,
                           XMLStreamWriter aStreamWriter,
                           ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    // All attributes are written before beginElement is called. Actuate and show go straight to
    // the xlink namespace, and the others go through writeOptionalAttribute, which may receive
    // null for absent properties.
    String label;
    if ((label = aLink.getNameLanguage()) != null) {
      aStreamWriter.writeAttribute("http://www.w3.org/1999/xlink", "actuate", label);
    }

    writeAttribute(aStreamWriter, XLinkAttributes.arcroleAttribute, aLink.getAbstractLanguage()); // sld10
    writeAttribute(aStreamWriter, XLinkAttributes.hrefAttribute, aLink.getAbstract()); // sld10
    writeAttribute(aStreamWriter, XLinkAttributes.roleAttribute, aLink.getRole()); // sld10

    if ((label = aLink.getTitleLanguage()) != null) {
      aStreamWriter.writeAttribute("http://www.w3.org/1999/xlink", "show", label);
    }

    writeAttribute(aStreamWriter, XLinkAttributes.titleAttribute, aLink.getTitle()); // sld10

    // The result of beginElement is ignored, and no child content is written for a link.
    if (marshalBaseType(aLink, aStreamWriter, aContext)) { // sld10
      ;
    }
  }

  public void marshalTypePrivate(Object aObject, XMLStreamWriter aStreamWriter, ILcdXMLDocumentContext aContext) throws // sld10
      XMLStreamException {
    writeContent((SimpleDescription) aObject, aStreamWriter, aContext);
  }
}
