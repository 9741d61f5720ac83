/*
 * Writes a binary logic operator (an and/or style node over conditions) to XML through the schema
 * based encoder. marshalTypePrivate is the generic entry point; it casts and hands off to
 * marshalBinaryLogicOperator, which writes the base type and then every child condition in index
 * order.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterTypeMapping;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class BinaryLogicOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCBinaryLogicOperator> {

  public BinaryLogicOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCBinaryLogicOperator.class, null, null);
  }

  public void marshalBinaryLogicOperator(TLcdOGCBinaryLogicOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext)
      throws XMLStreamException {
    // The child conditions are written only when marshalBaseType returns true; otherwise nothing
    // more is written for this object.
    if (marshalBaseType(aObject, aWriter, aContext)) {
      // write conditions
      for (int i = 0; i < aObject.getConditionCount(); i++) {
        ILcdOGCCondition condition = aObject.getCondition(i);
        // Each condition gets its own element name from the filter type mapping, so mixed child
        // types each get their own element.
        QName conditionName = TLinOGCFilterTypeMapping.getQName(condition);
        marshalElementWithBetterName(condition, conditionName, aWriter, aContext);
      }
    }
  }

  @Override
  public void marshalTypePrivate(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Any object that is not a TLcdOGCBinaryLogicOperator fails here with ClassCastException.
    marshalBinaryLogicOperator((TLcdOGCBinaryLogicOperator) aObject, aWriter, aContext);
  }
}
