/*
 * Writes an FES distance buffer operator. The expression children and "any" shapes are written as
 * binary spatial operators write them, and then the "Distance" property is written through a
 * measure-type element marshaller. That marshaller is created only by initialize, so initialize
 * has to run before the first write. FesEncoderSchema registers this class for the distance buffer
 * type.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.XMLBindingContext;
import com.luciad.format.xml.bind.XMLMarshaller;
import com.luciad.format.xml.bind.schema.SchemaBasedEncoder;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;
import com.luciad.internal.ogc.marshal.AbstractDataObjectMarshaller;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.PolygonShape;

import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class DistanceBufferEncoder extends AbstractDataObjectMarshaller<ILcdDataObject> {

  /**
   * Element marshaller for the distance value; it holds null until initialize assigns it.
   */
  private XMLMarshaller<? super ILcdDataObject> aMeasureTypeEncoder;

  public DistanceBufferEncoder(SchemaBasedEncoder aEncoder) {
    super(aEncoder, ILcdDataObject.class, null, null);
  }

  public void writeDistanceBuffer(ILcdDataObject aObj, XMLStreamWriter aStreamWriter, XMLBindingContext context) throws XMLStreamException {
    // When beginContent returns false, neither the operands nor the distance are written.
    if (beginContent(aObj, aStreamWriter, context)) {
      List<Object> expressions = (List<Object>) aObj.getValue("expression");
      for (Object expression : expressions) {
        marshalChild(expression, FesQNames.expression, aStreamWriter, context);
      }
      List<Object> anys = (List<Object>) aObj.getValue("any");
      for (Object any : anys) {
        if (any instanceof ShapeReferencePair) {
          ILcdShape aLCDShape = ((ShapeReferencePair) any).getShape();
          // The resolved reference is put in the context before the shape is marshalled, and each
          // pair replaces the previous pair's reference.
          com.luciad.internal.format.gmlcommon.GMLReferenceSupport.setCurrentReference(com.luciad.internal.format.gmlcommon.GMLReferenceSupport.resolveReference(((ShapeReferencePair) any).getModelReference(), context), context);

          // surfaces that are not polygons are written with the generic surface type
          QName rootQName = com.luciad.internal.format.gml32.xml.GML32Types.ABSTRACT_GEOMETRY.getDefinition().getQName();
          // A SurfaceShape other than PolygonShape gets GML32TypeNames.SURFACE; every other shape
          // keeps the abstract geometry name.
          if (aLCDShape instanceof com.luciad.shape.SurfaceShape && !(aLCDShape instanceof PolygonShape)) {
            rootQName = com.luciad.internal.format.gml32.xml.GML32TypeNames.SURFACE;
          }
          marshalAsType(aLCDShape, rootQName, aStreamWriter, context);
        } else {
          // Shapes written before this entry remain in the stream.
          throw new IllegalStateException("Expected TLcdPair<ILcdShape, ILcdModelReference> while marshalling binary spatial operator \"any\", but got: " + any);
        }
      }

      // The distance is read through the Fes20Types property object, not by a name string, and
      // must be a data object or the cast fails. It is written after every shape.
      ILcdDataObject distanceValue = (ILcdDataObject) aObj.getValue(Fes20Types.distanceBufferType.getProperty("Distance"));
      marshalWith(distanceValue, aMeasureTypeEncoder, aStreamWriter, context);
    }
  }

  public void initialize() {
    // Wraps the type marshaller found for FesQNames.measureType in an element marshaller for
    // FesQNames.distance, so the value is written as a distance element with measure-type content.
    aMeasureTypeEncoder = createElementMarshaller(FesQNames.distance, lookupTypeMarshaller(FesQNames.measureType), ILcdDataObject.class);
  }

  @Override
  public void marshalObject(Object aObj, XMLStreamWriter aStreamWriter, XMLBindingContext aMarshallingContext) throws XMLStreamException {
    writeDistanceBuffer((ILcdDataObject) aObj, aStreamWriter, aMarshallingContext);
  }
}
