/*
 * Writes a sort-by object as XML. Once marshalBaseType returns true, each sort property is written
 * in index order through a marshaller for the SortProperty element and type. initialize must run
 * before the first marshalSortBy, because sortPropertyMarshaller stays null until then.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class SortByMarshaller extends ALinOGCTypeMarshaller<TLcdOGCSortBy> {

  private ILcdXMLMarshaller<? super TLcdOGCSortProperty> sortPropertyMarshaller;

  public SortByMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super(aEncoder, TLcdOGCSortBy.class, null, null );
  }

  public void marshalSortBy(TLcdOGCSortBy aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      // With zero sort properties, this loop writes nothing.
      for (int i=0; i<aObject.getSortPropertyCount(); i++) {
        marshalElement( aObject.getSortProperty( i ), sortPropertyMarshaller, aWriter, aContext);
      }
    }
  }

  public void initialize() {
    sortPropertyMarshaller = getMarshaller( TLinOGCFilterConstants.OGC.Name.SortProperty, tid( TLinOGCFilterConstants.OGC.Name.SortPropertyType ), TLcdOGCSortProperty.class );
  }

  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalSortBy((TLcdOGCSortBy) o, writer, context);
  }
}
