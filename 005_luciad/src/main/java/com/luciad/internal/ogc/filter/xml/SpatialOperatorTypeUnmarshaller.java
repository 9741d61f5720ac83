/*
 * Decodes a SpatialOperator element from a StAX stream into a TLcdOGCSpatialOperator. It reads the
 * operator's name attribute and then the operand names from any GeometryOperands groups.
 * initialize must run before decoding, because it looks up the unmarshaller used for each
 * GeometryOperand. unmarshalTypePrivate is the entry point that casts and delegates.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SpatialOperatorTypeUnmarshaller extends ALinXMLTypeUnmarshaller<TLcdOGCSpatialOperator> {

  /**
   * Assigned only in initialize and null before that call.
   */
  private ILcdXMLUnmarshaller<TLcdXMLName> geometryOperandUnmarshaller;

  public SpatialOperatorTypeUnmarshaller(TLcdXMLSchemaBasedDecoder unmarshallerContext) {
    super(unmarshallerContext, TLcdOGCSpatialOperator.class, null, null, false);
  }

  protected TLcdOGCSpatialOperator unmarshalSpatialOperator(TLcdOGCSpatialOperator dataObject, XMLStreamReader reader, ILcdXMLDocumentContext documentContext) throws XMLStreamException {

    TLcdOGCSpatialOperator spatialOperator = dataObject;

    // Read while the reader is still on the start element, before any child is consumed. The name
    // is used only when a new operator is created here, so an operator passed in keeps its own
    // name.
    String name = getAttributeValue(reader, TLinOGCFilterConstants.OGC.Name.name_unqual);

    if (spatialOperator == null) {
      spatialOperator = new TLcdOGCSpatialOperator(name);
    }

    if (unmarshalBaseType(spatialOperator, reader, documentContext)) {

      //parse geometryOperands
      while (equals(reader, TLinOGCFilterConstants.OGC.Name.GeometryOperands)) {
        // Steps from the GeometryOperands start tag to its first child. The inner loop then
        // appends each GeometryOperand in document order, and the second nextTag moves past the
        // closing tag. Several consecutive groups are merged into one operand list.
        reader.nextTag();

        //parse geometryOperand(s)
        while (equals(reader, TLinOGCFilterConstants.OGC.Name.GeometryOperand)) {
          spatialOperator.addGeometryOperand(unmarshalElement(geometryOperandUnmarshaller, reader, documentContext));
        }

        reader.nextTag();
      }
    }

    return spatialOperator;
  }

  public void initialize() {
    geometryOperandUnmarshaller = getUnmarshaller(TLinOGCFilterConstants.OGC.Elem.GeometryOperandsType_GeometryOperand, TLcdXMLName.class);
  }

  protected Object unmarshalTypePrivate(Object dataObject, XMLStreamReader reader, ILcdXMLDocumentContext documentContext) throws XMLStreamException {
    return unmarshalSpatialOperator((TLcdOGCSpatialOperator) dataObject, reader, documentContext);
  }
}
