/*
 * Writes a sort property as XML. Once marshalBaseType returns true, it writes the property name
 * through marshalElementWithBetterName under the PropertyName element, then a SortOrder element
 * with the order as text.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class SortPropertyMarshaller extends ALinOGCTypeMarshaller<TLcdOGCSortProperty> {

  public SortPropertyMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCSortProperty.class, null, null );
  }

  public void marshalSortProperty(TLcdOGCSortProperty aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Only ASC gives "ASC", and every other value, including 0, gives "DESC".
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
       //propertyName
      marshalElementWithBetterName( aObject.getPropertyName(), TLinOGCFilterConstants.OGC.Name.PropertyName, aWriter, aContext );
      // sortorder
      marshalSimpleElement( aWriter, TLinOGCFilterConstants.OGC.Name.SortOrder, (aObject.getSortOrder() == TLcdOGCSortProperty.ASC ? "ASC" : "DESC") );
    }
  }

  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalSortProperty((TLcdOGCSortProperty) o, writer, context);
  }
}
