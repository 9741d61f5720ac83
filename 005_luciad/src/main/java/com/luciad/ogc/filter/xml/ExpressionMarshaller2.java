/*
 * Writes a filter expression as XML. Only when marshalBaseType returns true does it write the
 * expression through marshalElementWithBetterName, with the OGC expression element name.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ExpressionMarshaller2 extends ALinOGCTypeMarshaller<ILcdOGCExpression> {

  public ExpressionMarshaller2(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, ILcdOGCExpression.class, null, null );
  }

  public void marshalExpression(ILcdOGCExpression aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      marshalElementWithBetterName( aObject, TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext );
    }
  }

  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalExpression( (ILcdOGCExpression) o, writer, context );
  }
}
