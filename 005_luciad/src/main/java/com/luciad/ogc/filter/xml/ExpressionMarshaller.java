/*
 * Writes an OGC filter expression to an XML stream, using the shared OGC type marshaller base
 * class. marshal runs the base-type step first. Only when that step returns true does it pass the
 * expression to the inherited element writer, under the generic expression element name.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ExpressionMarshaller extends ALinOGCTypeMarshaller<ILcdOGCExpression> {

  public ExpressionMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, ILcdOGCExpression.class, null, null);
  }

  public void marshal(ILcdOGCExpression aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if (marshalBaseType(aObject, aWriter, aContext)) {
      marshalElementWithBetterNameOrNot(aObject, TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext);
    }
  }

  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    // This is the untyped entry point; the cast throws ClassCastException for any object that is
    // not an ILcdOGCExpression.
    marshal((ILcdOGCExpression) o, writer, context);
  }
}
