/*
 * Writes spatial filter capabilities as XML. After marshalBaseType returns true, it always writes
 * a GeometryOperands element, holding either the object's operands or, when there are none, the
 * single POINT operand. It then writes a SpatialOperators element only if there is at least one
 * operator. Operands and operators go to marshallers that initialize looks up, so initialize must
 * run before the first call.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class SpatialFilterCapabilitiesMarshaller extends ALinOGCTypeMarshaller<TLcdOGCSpatialFilterCapabilities> {

  private ILcdXMLMarshaller<? super TLcdXMLName> geometryOperandMarshaller;
  private ILcdXMLMarshaller<? super TLcdOGCSpatialOperator> spatialOperatorMarshaller;

  public SpatialFilterCapabilitiesMarshaller(TLcdXMLSchemaBasedEncoder aEncoder) {
    super( aEncoder, TLcdOGCSpatialFilterCapabilities.class, null, null );
  }

  public void marshalSpatialFilterCapabilities(TLcdOGCSpatialFilterCapabilities aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      //geometryOperands -> geometryOperand
      writeStartElement( aObject, TLinOGCFilterConstants.OGC.Name.GeometryOperands, aWriter );
      // An empty operand list still yields one child, POINT, so zero operands write exactly one
      // geometryOperand.
      if (aObject.getGeometryOperandCount() > 0) {
        for(int i = 0; i < aObject.getGeometryOperandCount(); i++) {
          geometryOperandMarshaller.marshal( aObject.getGeometryOperand( i ), aWriter, aContext );
        }
      } else {
        geometryOperandMarshaller.marshal
                ( TLcdOGCSpatialFilterCapabilities.POINT, aWriter, aContext );
      }
      // This closes GeometryOperands before SpatialOperators opens, so the two are siblings.
      aWriter.writeEndElement();

      // spatialOperators -> spatialOperator
      if ( aObject.getSpatialOperatorCount() > 0 ) {
        writeStartElement( aObject, TLinOGCFilterConstants.OGC.Name.SpatialOperators, aWriter );

        for (int i=0; i<aObject.getSpatialOperatorCount(); i++) {
          spatialOperatorMarshaller.marshal(aObject.getSpatialOperator( i ), aWriter, aContext);
        }

        aWriter.writeEndElement();
      }


    }
  }

  public void initialize() {
    geometryOperandMarshaller = getMarshaller( TLinOGCFilterConstants.OGC.Name.GeometryOperand, tid( TLinOGCFilterConstants.OGC.Name.GeometryOperandType ), TLcdXMLName.class );
    spatialOperatorMarshaller = getMarshaller( TLinOGCFilterConstants.OGC.Name.SpatialOperator, tid ( TLinOGCFilterConstants.OGC.Name.SpatialOperatorType ), TLcdOGCSpatialOperator.class );
  }

  @Override
  public void marshalTypePrivate(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context) throws XMLStreamException {
    marshalSpatialFilterCapabilities( (TLcdOGCSpatialFilterCapabilities) o, writer, context);
  }
}
