/*
 * Writes the content of a binary spatial operator: the data object's expression values, then each
 * geometry operand from its "any" list. Each operand must be a ShapeReferencePair. Its model
 * reference is turned into an srsName and handed to the document context before the shape is
 * written under a GML 3.2 element name chosen from the shape's type. The encoder library registers
 * this marshaller for both the binary spatial operator type and the BBOX type.
 */
package com.luciad.internal.ogc.filter20.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.format.gml32.xml.TLinGML32Constants;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdShape;

import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * {@code Marshaller} for the {@code XSD Complex Type} "binarySpatialOpType" as defined in the Filter Encoding 2.0 Core schema.
 */
class BinarySpatialOpMarshaller extends ALinOGCTypeMarshaller<ILcdDataObject> {

  public BinarySpatialOpMarshaller( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super( aEncoder, ILcdDataObject.class, null, null );
  }

  public void marshalContent( ILcdDataObject aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
    // Content is written only when marshalBaseType returns true; otherwise nothing further is
    // emitted.
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      @SuppressWarnings( {"unchecked"} )
      List<Object> expressions = (List<Object>) aObject.getValue( "expression" );
      // Expressions are written before the geometry operands; an empty list writes no expression
      // elements.
      for ( Object expression : expressions ) {
        marshalElement( expression, TLinOGCFilterConstants.OGC.Name.expression, aWriter, aContext );
      }
      @SuppressWarnings( {"unchecked"} )
      List<Object> anys = (List<Object>) aObject.getValue( "any" );
      for ( Object any : anys ) {
        if ( any instanceof ShapeReferencePair ) {
          ILcdShape shape = ( (ShapeReferencePair) any ).getShape();
          ILcdModelReference modelReference =  ( (ShapeReferencePair) any ).getReference();
          // The srsName is formatted and passed to handleSrsName before the shape is marshalled,
          // so whatever it records in the context is already in place for the geometry element.
          String srsName = TLinGMLReferenceUtil.formatModelReference( modelReference, aContext );
          TLinGMLReferenceUtil.handleSrsName( srsName, aContext );

          // assume some geometry by default
          QName tentativeName = TLinGML32Constants.GML32.Elem._AbstractGeometry.getIdentifier().getElementName();

          // but allow envelope when they explicitly give an ILcdBounds
          if ( shape instanceof ILcdBounds ) {
            // points are not written as an envelope
            if ( !( shape instanceof ILcdPoint ) ) {
              // Example: a bounds that is not a point is written as gml:Envelope, while a point
              // keeps the abstract geometry name even though it passes the ILcdBounds test.
              tentativeName = TLinGML32Constants.GML32.Name.Envelope;
            }
          }

          marshalElementWithBetterName( shape, tentativeName, aWriter, aContext );
        } else {
          throw new IllegalStateException( "Expected TLcdPair<ILcdShape, ILcdModelReference> while marshalling binary spatial operator \"any\", but got: " + any );
        }
      }
    }
  }

  @Override
  public void marshalTypePrivate( Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context ) throws XMLStreamException {
    // The object is cast to ILcdDataObject and handed to marshalContent, so an object of any other
    // type fails with a ClassCastException.
    marshalContent( (ILcdDataObject) o, writer, context );
  }
}
