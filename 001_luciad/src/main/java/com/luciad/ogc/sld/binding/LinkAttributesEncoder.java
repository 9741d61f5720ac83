/*
 * Writes a SimpleDescription as the xlink attributes of an SLD online resource element. The type
 * attribute is always written with the value simple. Each other attribute is written only when its
 * source getter returns non-null, so a description with every field null yields just the type
 * attribute. The static factory field supplies the encoder library with instances.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.EncodedElement;
import com.luciad.format.xml.EncodingSession;
import com.luciad.format.xml.XmlEncodeException;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlOutputWriter;
import com.luciad.format.xml.XmlProcessingContext;
import com.luciad.format.xml.codec.EncoderLibrary;
import com.luciad.format.xml.codec.SimpleElementEncoder;
import com.luciad.format.xml.codec.TypeMapping;
import com.luciad.internal.ogc.util.codec.EncoderFactory;
import com.luciad.ogc.sld.style.SimpleDescription;

@Deprecated
class LinkAttributesEncoder
    extends SimpleElementEncoder {

  public static EncoderFactory factory = new LinkAttributesEncoderFactory();

  public LinkAttributesEncoder(EncoderLibrary aEncoderLibrary, TypeMapping aTypeMapping,
                               XmlName aTypeName, XmlName[] aElementNames) {
    super(aEncoderLibrary, aTypeMapping, aTypeName, aElementNames);
  }

  public void writeAttributes(EncodingSession aSession, EncodedElement aElement, XmlOutputWriter aOutput,
                              XmlProcessingContext aContext) throws XmlEncodeException {
    // The encoded object must be a SimpleDescription; any other type throws ClassCastException.
    SimpleDescription identifierEntry = (SimpleDescription) aElement.getObject();
    // Written unconditionally and before every null check, so it is always the first attribute.
    aOutput.writeAttribute(SldQNames.typeAttribute, "simple", "simple");

    // href takes its value from getAbstract; the same variable is reused for the title further
    // down.
    String identifier = identifierEntry.getAbstract();
    if (identifier != null) {
      aOutput.writeAttribute(SldQNames.hrefAttribute, identifier, identifier);
    }

    String role = identifierEntry.getRole();
    if (role != null) {
      aOutput.writeAttribute(SldQNames.roleAttribute, role, role);
    }

    // arcrole takes its value from getAbstractLanguage.
    String label = identifierEntry.getAbstractLanguage();
    if (label != null) {
      aOutput.writeAttribute(SldQNames.arcroleAttribute, label, identifierEntry.getAbstractLanguage());
    }

    identifier = identifierEntry.getTitle();
    if (identifier != null) {
      aOutput.writeAttribute(SldQNames.titleAttribute, identifierEntry.getTitle(), identifier);
    }

    // show comes from the title language and actuate from the name language, matching how
    // LinkAttributesDecoder reads those two attributes.
    if (identifierEntry.getTitleLanguage() != null) {
      aOutput.writeAttribute(SldQNames.showAttribute, identifierEntry.getTitleLanguage(),
                             identifierEntry.getTitleLanguage());
    }

    if (identifierEntry.getNameLanguage() != null) {
      aOutput.writeAttribute(SldQNames.actuateAttribute, identifierEntry.getNameLanguage(),
                             identifierEntry.getNameLanguage());
    }
  }
}
