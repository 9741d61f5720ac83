/*
 * Unmarshals an element carrying xlink attributes into a SimpleDescription, filling a supplied
 * target or a new instance. Each of the six xlink attributes is looked up and copied to a setter
 * only when present, so values already on a reused target survive when an attribute is absent. The
 * base type is unmarshalled afterwards and its boolean result is ignored.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.format.xml.bind.standard.xlink.XLinkAttributes;
import com.luciad.ogc.sld.style.SimpleDescription;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class LinkXmlReader
    extends ALinXMLTypeUnmarshaller<SimpleDescription> {

  public LinkXmlReader(TLcdXMLSchemaBasedDecoder aPackageManager) {
    super(aPackageManager, SimpleDescription.class, null, null, false);
  }

  protected SimpleDescription readContent(SimpleDescription aTarget,
                                          XMLStreamReader aStreamReader,
                                          ILcdXMLDocumentContext aContext) throws XMLStreamException {
    SimpleDescription simpleDescription;
    // A null target yields a new SimpleDescription; otherwise the caller's object is updated in
    // place and returned.
    if (aTarget == null) {
      simpleDescription = new SimpleDescription();
    } else {
      simpleDescription = aTarget;
    }

    String nameLanguage;
    // One variable is reused for all six lookups: actuate goes to the name language, arcrole to
    // the abstract, href to the identifier, role to the role, show to the title language and title
    // to the title.
    if ((nameLanguage = getAttributeValue(aStreamReader, XLinkAttributes.actuateAttribute)) != null) {
      simpleDescription.setNameLanguage(nameLanguage);
    }

    if ((nameLanguage = getAttributeValue(aStreamReader, XLinkAttributes.arcroleAttribute)) != null) {
      simpleDescription.setAbstract(nameLanguage);
    }

    if ((nameLanguage = getAttributeValue(aStreamReader, XLinkAttributes.hrefAttribute)) != null) {
      simpleDescription.setIdentifier(nameLanguage);
    }

    if ((nameLanguage = getAttributeValue(aStreamReader, XLinkAttributes.roleAttribute)) != null) {
      simpleDescription.setRole(nameLanguage);
    }

    if ((nameLanguage = getAttributeValue(aStreamReader, XLinkAttributes.showAttribute)) != null) {
      simpleDescription.setTitleLanguage(nameLanguage);
    }

    if ((nameLanguage = getAttributeValue(aStreamReader, XLinkAttributes.titleAttribute)) != null) {
      simpleDescription.setTitle(nameLanguage);
    }

    // Attribute values are taken before the base type is unmarshalled; whatever this call returns,
    // the same description is returned.
    if (unmarshalBaseType(simpleDescription, aStreamReader, aContext)) {
      ;
    }
    return simpleDescription;
  }

  protected Object unmarshalTypePrivate(Object aTarget, XMLStreamReader aStreamReader, ILcdXMLDocumentContext aContext) throws
      XMLStreamException {
    return readContent((SimpleDescription) aTarget, aStreamReader, aContext);
  }
}
