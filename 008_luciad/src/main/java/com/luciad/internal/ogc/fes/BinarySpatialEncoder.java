/*
 * Writes an FES binary spatial operator data object as XML. Its "expression" values are written
 * first as child elements, then each entry of its "any" list, which must be a ShapeReferencePair,
 * is written as a GML 3.2 geometry while that pair's reference is current. FesEncoderSchema
 * registers it for the binary spatial operator type.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.XMLBindingContext;
import com.luciad.format.xml.bind.schema.SchemaBasedEncoder;
import com.luciad.internal.ogc.marshal.AbstractDataObjectMarshaller;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.PolygonShape;

import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class BinarySpatialEncoder extends AbstractDataObjectMarshaller<ILcdDataObject> {

  public BinarySpatialEncoder(SchemaBasedEncoder aEncoder) {
    super(aEncoder, ILcdDataObject.class, null, null);
  }

  public void writeBinarySpatial(ILcdDataObject aObj, XMLStreamWriter aStreamWriter, XMLBindingContext context) throws XMLStreamException {
    // Nothing below runs when beginContent returns false.
    if (beginContent(aObj, aStreamWriter, context)) {
      List<Object> expressions = (List<Object>) aObj.getValue("expression");
      for (Object expression : expressions) {
        // Expressions are written in list order, all before any shape.
        marshalChild(expression, FesQNames.expression, aStreamWriter, context);
      }

      List<Object> anys = (List<Object>) aObj.getValue("any");
      for (Object any : anys) {
        if (any instanceof ShapeReferencePair) {
          ILcdShape aLCDShape = ((ShapeReferencePair) any).getShape();
          // The resolved reference is stored in the context before marshalAsType, and each pair
          // replaces the one set by the pair before it.
          com.luciad.internal.format.gmlcommon.GMLReferenceSupport.setCurrentReference(com.luciad.internal.format.gmlcommon.GMLReferenceSupport.resolveReference(((ShapeReferencePair) any).getModelReference(), context), context);

          // surfaces that are not polygons are written with the generic surface type
          QName rootQName = com.luciad.internal.format.gml32.xml.GML32Types.ABSTRACT_GEOMETRY.getDefinition().getQName();
          // Example: a SurfaceShape that is not a PolygonShape is written as
          // GML32TypeNames.SURFACE, while a PolygonShape keeps the abstract geometry name.
          if (aLCDShape instanceof com.luciad.shape.SurfaceShape && !(aLCDShape instanceof PolygonShape)) {
            rootQName = com.luciad.internal.format.gml32.xml.GML32TypeNames.SURFACE;
          }
          marshalAsType(aLCDShape, rootQName, aStreamWriter, context);
        } else {
          // Entries already handled stay written to the stream when this is thrown.
          throw new IllegalStateException("Expected TLcdPair<ILcdShape, ILcdModelReference> while marshalling binary spatial operator \"any\", but got: " + any);
        }
      }
    }

  }

  @Override
  public void marshalObject(Object aObj, XMLStreamWriter aStreamWriter, XMLBindingContext aMarshallingContext) throws XMLStreamException {
    writeBinarySpatial((ILcdDataObject) aObj, aStreamWriter, aMarshallingContext);
  }
}
