/*
 * Decodes a like comparison into TLcdOGCIsLikeOperator in two phases. First it reads the
 * attributes on the start element (escape, single and wildcard characters, and case matching),
 * then the child elements, a property name followed by a literal pattern. The attributes are read
 * before unmarshalBaseType because afterwards the reader is positioned on the children.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Low level unmarshaller for TLcdOGCIsLikeOperator.
 */
@SuppressWarnings("deprecation")
class IsLikeOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCIsLikeOperator> {

  /**
   * Unqualified escape attribute, consulted only when the escapeChar attribute is missing or
   * empty.
   */
  private static final QName escapeAttributeName = new QName(null, "escape");

  public IsLikeOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCIsLikeOperator.class, null, null, false);
  }

  protected TLcdOGCIsLikeOperator unmarshalIsLikeOperator(TLcdOGCIsLikeOperator aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    TLcdOGCIsLikeOperator object = aObject == null ? new TLcdOGCIsLikeOperator() : aObject;

    String escapeChar = getAttributeValue(aReader, TLinOGCFilterConstants.OGC.Name.escapeChar_unqual);

    if (escapeChar == null || escapeChar.length() == 0) {
      // fall back to the "escape" attribute
      escapeChar = getAttributeValue(aReader, escapeAttributeName);
    }

    // Only the first character of each attribute is kept, so an escape value "ab" sets 'a'. Empty
    // or missing values leave the object's existing setting.
    if (escapeChar != null && escapeChar.length() > 0) {
      object.setEscapeChar(escapeChar.charAt(0));
    }

    String singleChar = getAttributeValue(aReader, TLinOGCFilterConstants.OGC.Name.singleChar_unqual);
    if (singleChar != null && singleChar.length() > 0) {
      object.setSingleChar(singleChar.charAt(0));
    }
    String wildCard = getAttributeValue(aReader, TLinOGCFilterConstants.OGC.Name.wildCard_unqual);
    if (wildCard != null && wildCard.length() > 0) {
      object.setWildCard(wildCard.charAt(0));
    }

    // An absent matchCase leaves the current setting; any present value, even an empty one, is
    // parsed as an XML Schema boolean.
    String matchCase = getAttributeValue(aReader, TLinOGCFilterConstants.OGC.Name.matchCase_unqual);
    if (matchCase != null) {
      object.setMatchCase(TLcdXMLBuiltInDatatypeConverter.parseBoolean(matchCase));
    }

    // The pattern literal must come directly after the property name.
    if (unmarshalBaseType(object, aReader, aContext)) {
      object.setPropertyName(unmarshalElement(aReader.getName(), TLcdOGCPropertyName.class, aReader, aContext));
      object.setPattern(unmarshalElement(aReader.getName(), TLcdOGCLiteral.class, aReader, aContext));
    }
    return object;
  }

  @Override
  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalIsLikeOperator((TLcdOGCIsLikeOperator) object, reader, context);
  }
}
