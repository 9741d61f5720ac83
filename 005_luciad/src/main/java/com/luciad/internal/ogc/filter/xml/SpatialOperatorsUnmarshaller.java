/*
 * Decodes a SpatialOperators element into a TLcdOGCSpatialFilterCapabilities, adding one
 * TLcdOGCSpatialOperator for each consecutive SpatialOperator child. initialize must run first to
 * fetch the unmarshaller used for each operator. unmarshalTypePrivate casts the given object and
 * delegates to unmarshalSpatialOperators.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SpatialOperatorsUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCSpatialFilterCapabilities> {

  private ILcdXMLUnmarshaller<TLcdOGCSpatialOperator> spatialOperatorUnmarshaller;

  public SpatialOperatorsUnmarshaller(TLcdXMLSchemaBasedDecoder unmarshallerContext) {
    super(unmarshallerContext, TLcdOGCSpatialFilterCapabilities.class, null, null, false);
  }

  /**
   * Fills the capabilities object it is given. Unlike the BBOX and operator unmarshallers it never
   * creates one, so the caller has to supply it.
   */
  protected TLcdOGCSpatialFilterCapabilities unmarshalSpatialOperators(TLcdOGCSpatialFilterCapabilities dataObject, XMLStreamReader reader, ILcdXMLDocumentContext documentContext) throws XMLStreamException {

    TLcdOGCSpatialFilterCapabilities spatialOperators = dataObject;

    if (unmarshalBaseType(spatialOperators, reader, documentContext)) {

      //parse spatialOperator(s)
      while (equals(reader, TLinOGCFilterConstants.OGC.Name.SpatialOperator)) {
        // Reading stops at the first element that is not a SpatialOperator, and each decoded
        // operator is appended in document order.
        spatialOperators.addSpatialOperator(unmarshalElement(spatialOperatorUnmarshaller, reader, documentContext));
      }
    }
    return spatialOperators;
  }

  public void initialize() {
    spatialOperatorUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem.SpatialOperatorsType_SpatialOperator, TLcdOGCSpatialOperator.class);
  }

  protected Object unmarshalTypePrivate(Object dataObject, XMLStreamReader reader, ILcdXMLDocumentContext documentContext) throws XMLStreamException {
    return unmarshalSpatialOperators((TLcdOGCSpatialFilterCapabilities) dataObject, reader, documentContext);
  }
}
