package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallerContext;
import com.luciad.internal.format.xml.bind.standard.xlink.XLinkAttributes;
import com.luciad.internal.ogc.writer.AbstractXmlWriter;
import com.luciad.ogc.sld.style.SimpleDescription;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a SimpleDescription as xlink attributes and then calls beginElement.
 */
class LinkXmlWriter
    extends AbstractXmlWriter<SimpleDescription> {

  public LinkXmlWriter(MarshallerContext aMarshallerContext) {
    super(aMarshallerContext, SimpleDescription.class, null, null);
  }

  public void writeContent(SimpleDescription aLink,
                           XMLStreamWriter aStreamWriter,
                           BindingContext aContext) throws XMLStreamException {
    // All attributes are written before beginElement is called. Actuate and show go straight to
    // the xlink namespace, and the others go through writeOptionalAttribute, which may receive
    // null for absent properties.
    String label;
    if ((label = aLink.getNameLanguage()) != null) {
      aStreamWriter.writeAttribute("http://www.w3.org/1999/xlink", "actuate", label);
    }

    writeOptionalAttribute(aStreamWriter, XLinkAttributes.arcroleAttribute, aLink.getAbstractLanguage());
    writeOptionalAttribute(aStreamWriter, XLinkAttributes.hrefAttribute, aLink.getAbstract());
    writeOptionalAttribute(aStreamWriter, XLinkAttributes.roleAttribute, aLink.getRole());

    if ((label = aLink.getTitleLanguage()) != null) {
      aStreamWriter.writeAttribute("http://www.w3.org/1999/xlink", "show", label);
    }

    writeOptionalAttribute(aStreamWriter, XLinkAttributes.titleAttribute, aLink.getTitle());

    // The result of beginElement is ignored, and no child content is written for a link.
    if (beginElement(aLink, aStreamWriter, aContext)) {
      ;
    }
  }

  public void writeObject(Object aObject, XMLStreamWriter aStreamWriter, BindingContext aContext) throws
      XMLStreamException {
    writeContent((SimpleDescription) aObject, aStreamWriter, aContext);
  }
}
