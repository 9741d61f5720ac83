/*
 * Reads an OGC BBOX filter operator from a StAX stream into a TLcdOGCBBoxOperator. The entry point
 * unmarshalTypePrivate casts the given object and delegates to unmarshalBBoxOperator. That method
 * first fills an optional property name, then the bounds decoded from the element that follows it.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.shape.ILcdBounds;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class BBoxOperatorUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCBBoxOperator> {

  public BBoxOperatorUnmarshaller(TLcdXMLSchemaBasedDecoder unmarshallerContext) {
    super(unmarshallerContext, TLcdOGCBBoxOperator.class, null, null, false);
  }

  /**
   * Reuses the object it is given, or creates one when it is null. Child elements are read only
   * when unmarshalBaseType returns true.
   */
  protected TLcdOGCBBoxOperator unmarshalBBoxOperator(TLcdOGCBBoxOperator dataObject, XMLStreamReader reader, ILcdXMLDocumentContext documentContext) throws XMLStreamException {

    TLcdOGCBBoxOperator bboxOperator = dataObject;

    if (bboxOperator == null) {
      bboxOperator = new TLcdOGCBBoxOperator();
    }

    if (unmarshalBaseType(bboxOperator, reader, documentContext)) {
      {
        QName nextElement = reader.getName();
        // The property name is optional: it is consumed only when the current element matches,
        // otherwise the reader stays where it is and the envelope is decoded from that same
        // position.
        if (TLinOGCFilterConstants.OGC.Name.PropertyName.equals(nextElement)) {
          bboxOperator.setPropertyName(unmarshalElement(nextElement, TLcdOGCPropertyName.class, reader, documentContext));
        }
      }
      ILcdDataObject envelope = unmarshalElement(reader.getName(), ILcdDataObject.class, reader, documentContext);

      // The decoded element must also be an ILcdBounds. A null envelope leaves the bounds null and
      // skips the SRS reference lookup.
      bboxOperator.setBounds((ILcdBounds) envelope);
      if (envelope != null) {
        bboxOperator.setBoundsGeoReference(FilterDecoderLibrary.getSrsReference(envelope));
      }
    }

    return bboxOperator;
  }

  protected Object unmarshalTypePrivate(Object dataObject, XMLStreamReader reader, ILcdXMLDocumentContext documentContext) throws XMLStreamException {
    return unmarshalBBoxOperator((TLcdOGCBBoxOperator) dataObject, reader, documentContext);
  }
}
