/*
 * Writes a null-check operator as XML. When the inherited base-type step succeeds, it writes the
 * operator's property name under the PropertyName element name. The untyped entry point casts and
 * delegates.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class IsNullOperatorMarshaller extends ALinOGCTypeMarshaller<TLcdOGCIsNullOperator> {
  public IsNullOperatorMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCIsNullOperator.class, null, null);
  }

  public void marshalIsNull(TLcdOGCIsNullOperator aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A false result from the base-type step skips the property name entirely.
    if (marshalBaseType(aObject, aWriter, aContext)) {
      // PropertyName
      marshalElementWithBetterName(aObject.getPropertyName(), TLinOGCFilterConstants.OGC.Name.PropertyName, aWriter, aContext);
    }
  }

  /**
   * Casts to the null-check operator; any other object fails with ClassCastException.
   */
  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalIsNull((TLcdOGCIsNullOperator) o, writer, context);
  }

}
