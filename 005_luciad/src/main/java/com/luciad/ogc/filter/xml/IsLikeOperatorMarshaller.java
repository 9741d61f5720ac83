/*
 * Writes a like operator as XML. It first writes four attributes: the escape, single and wild card
 * characters and the match case flag. Then, when the inherited base-type step succeeds, it writes
 * a PropertyName element and a Literal element holding the pattern. The untyped entry point casts
 * and delegates.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class IsLikeOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCIsLikeOperator> {
  public IsLikeOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCIsLikeOperator.class, null, null);
  }

  public void marshalIsLike(TLcdOGCIsLikeOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Attributes
    // @escapeChar
    // @singleChar
    // @wildCard
    // @matchCase
    marshalAttributeOrNot(aWriter, TLinOGCFilterConstants.OGC.Name.escapeChar_unqual, Character.toString(aObject.getEscapeChar()));
    // Each char is written as a one-character string; for example, '*' becomes "*".
    marshalAttributeOrNot(aWriter, TLinOGCFilterConstants.OGC.Name.singleChar_unqual, Character.toString(aObject.getSingleChar()));
    marshalAttributeOrNot(aWriter, TLinOGCFilterConstants.OGC.Name.wildCard_unqual, Character.toString(aObject.getWildCard()));
    // The flag is printed as an XML Schema boolean. The attributes come before the base-type step
    // because StAX accepts attributes only right after a start element, before any content.
    marshalAttributeOrNot(aWriter, TLinOGCFilterConstants.OGC.Name.matchCase_unqual, TLcdXMLBuiltInDatatypeConverter.printBoolean(aObject.isMatchCase()));

    if (marshalBaseType(aObject, aWriter, aContext)) {
      // Elements
      // <PropertyName>
      // <Literal>
      marshalElementWithBetterName(aObject.getPropertyName(), TLinOGCFilterConstants.OGC.Name.PropertyName, aWriter, aContext);
      // The pattern goes out under the Literal name, after PropertyName.
      marshalElementWithBetterName(aObject.getPattern(), TLinOGCFilterConstants.OGC.Name.Literal, aWriter, aContext);
    }
  }


  /**
   * Casts to the like operator; any other object fails with ClassCastException.
   */
  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalIsLike((TLcdOGCIsLikeOperator) o, writer, context);
  }

}
