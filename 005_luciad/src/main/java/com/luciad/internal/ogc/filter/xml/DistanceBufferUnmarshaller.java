/*
 * Decodes ogc:DWithin and ogc:Beyond elements into a TLcdOGCDistanceBuffer holding a property
 * name, a GML geometry and a distance with units. unmarshalTypePrivate routes to
 * unmarshalDistanceBuffer, which maps the element name and then reads the three children in schema
 * order. The Distance child is decoded by an unmarshaller fetched in initialize, so initialize
 * must have run before any decoding.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.shape.ILcdShape;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * XMLPull binding class for <code>TLcdOGCDistanceBuffer</code>.
 * <pre>
 * &lt;xsd:element name="DWithin" type="ogc:DistanceBufferType" substitutionGroup="ogc:spatialOps"/&gt;
 * &lt;xsd:element name="Beyond" type="ogc:DistanceBufferType" substitutionGroup="ogc:spatialOps"/&gt;
 * &lt;xsd:complexType name="DistanceBufferType"&gt;
 *   &lt;xsd:sequence&gt;
 *     &lt;xsd:element name="<b>PropertyName</b>" type="ogc:PropertyNameType"/&gt;
 *     &lt;xsd:group ref="ogc:SpatialOperand"/&gt;
 *     &lt;xsd:element name="<b>Distance</b>" type="ogc:DistanceType"/&gt;
 *   &lt;/xsd:sequence&gt;
 * &lt;/xsd:complexType&gt;
 * &lt;xsd:complexType name="DistanceType" mixed="true"&gt;
 *   &lt;xsd:attribute name="units" type="xsd:string" use="required"/&gt;
 * &lt;/xsd:complexType&gt;
 * </pre>
 */
class DistanceBufferUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCDistanceBuffer> {

  /**
   * Unmarshaller for the DistanceBufferType Distance child; it stays null until initialize runs.
   */
  private ILcdXMLUnmarshaller<TLcdOGCDistance> distanceUnmarshaller;

  public DistanceBufferUnmarshaller(TLcdXMLSchemaBasedDecoder aUnmarshallerContext) {
    super(aUnmarshallerContext, TLcdOGCDistanceBuffer.class, null, null, false);
  }

  protected TLcdOGCDistanceBuffer unmarshalDistanceBuffer(TLcdOGCDistanceBuffer aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Fills a given buffer, or creates a new one when the argument is null.
    TLcdOGCDistanceBuffer object = aObject == null ? new TLcdOGCDistanceBuffer() : aObject;

    // Maps DWithin or Beyond from the current start tag before the reader moves on to the
    // children.
    TLinOGCFilterTypeMapping.DISTANCE_BUFFER_MAPPING.setQName(object, aReader.getName());
    if (unmarshalBaseType(object, aReader, aContext)) {
      // No substitution checks are made: once unmarshalBaseType returns true, the PropertyName,
      // the geometry and the Distance are read in that order, matching the schema sequence.
      object.setPropertyName(unmarshalElement(aReader.getName(), TLcdOGCPropertyName.class, aReader, aContext));

      // Decoded as a data object and cast to ILcdShape, which throws ClassCastException if it is
      // not a shape. Its SRS reference becomes the buffer's geo reference.
      ILcdDataObject shape = unmarshalElement(aReader.getName(), ILcdDataObject.class, aReader, aContext);
      object.setShape((ILcdShape) shape);
      object.setShapeGeoReference(FilterDecoderLibrary.getSrsReference(shape));
      // Passes the unmarshaller cached by initialize directly, instead of an element name and a
      // class.
      object.setDistance(unmarshalElement(distanceUnmarshaller, aReader, aContext));
    }

    return object;
  }

  public void initialize() {
    // Looks up, once, the unmarshaller that turns the Distance element into a TLcdOGCDistance, and
    // keeps it for every later decode.
    distanceUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem.DistanceBufferType_Distance, TLcdOGCDistance.class);
  }

  protected Object unmarshalTypePrivate(Object object, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return unmarshalDistanceBuffer((TLcdOGCDistanceBuffer) object, reader, context);
  }

}
