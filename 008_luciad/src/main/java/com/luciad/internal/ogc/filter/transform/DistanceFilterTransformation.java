/*
 * Converts between a distance filter data object of type QBH, which carries PropertyName, Shape,
 * ShapeGeoReference, a type and a distance, and a GnC data object. transform sends the property
 * name and the distance through transformations looked up on the shared provider. It wraps shape
 * and reference together in one "any" element and moves the type's local part into the FES 2.0
 * namespace. invert does the reverse: it moves the type back into the OGC namespace and runs the
 * distance through the inverse of the same provider transformation.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdObjectTransformationProvider;
import com.luciad.internal.ogc.filter.transform.O;
import com.luciad.internal.ogc.filter.transform.a;
import com.luciad.model.ILcdModelReference;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

class DistanceFilterTransformation extends ALcdObjectTransformation {

  final TLcdObjectTransformationProvider provider;

  DistanceFilterTransformation( TLcdObjectTransformationProvider aProvider ) {
    provider = aProvider;
  }

  @Override
  public Object transform( Object aObject, Map<Object, Object> aContext ) {
    // The same argument is used both as an h, for its type and distance, and as a data object, for
    // its properties, so it must be both.
    com.luciad.ogc.b.b.h buffer = (com.luciad.ogc.b.b.h) aObject;

    ILcdDataObject obj = (ILcdDataObject) aObject;

    TLcdDataProperty propName = com.luciad.ogc.b.b.j.QBH.getProperty( "PropertyName" );
    TLcdDataProperty fes2PropName = com.luciad.internal.ogc.filter.b.e.GnC.getProperty( "expression" );
    // Unlike the bounding-box case, the property name is transformed even when it is null, and the
    // result is always wrapped in a one-element list.
    Object newPropValue = provider.getObjectTransformation( propName.getType(), fes2PropName.getType() ).transform( obj.getValue( propName ), aContext );

    com.luciad.shape.L shape = (com.luciad.shape.L) obj.getValue( "Shape" );
    ILcdModelReference modelRef = (ILcdModelReference) obj.getValue( "ShapeGeoReference" );

    ILcdDataObject fesObj = com.luciad.internal.ogc.filter.b.e.GnC.newInstance();
    fesObj.setValue( "expression", Collections.singletonList( newPropValue ) );
    fesObj.setValue( "any", Collections.singletonList( new com.luciad.internal.ogc.e.a.r( shape, modelRef ) ) );

    // type attribute
    QName lcdType = O.jY( buffer );
    // Only the local part is kept, so a type whose local part is DWithin keeps that same local
    // part but in the FES 2.0 namespace.
    fesObj.setValue( "type", new QName( "http://www.opengis.net/fes/2.0", lcdType.getLocalPart() ) );

    // distance value
    TLcdDataProperty quantityType = com.luciad.internal.ogc.filter.b.e.GnC.getProperty( "Distance" );
    Object quantity = provider.getObjectTransformation( com.luciad.ogc.b.b.j.QBJ, quantityType.getType() ).transform( buffer.eRY(), aContext );
    fesObj.setValue( "Distance", quantity );

    return fesObj;
  }

  protected Object invert( Object aObject, Map<Object, Object> aContext ) {
    ILcdDataObject obj = (ILcdDataObject) aObject;

    List<Object> propertyNames = (List<Object>) obj.getValue( "expression" );
    Object shape = ((List<Object>) obj.getValue( "any" )).get( 0 );

    ILcdDataObject ogcFilter = com.luciad.ogc.b.b.j.QBH.newInstance();
    ogcFilter.setValue( "PropertyName", a.dS( propertyNames ) );
    ogcFilter.setValue( "Shape", shape );
    ogcFilter.setValue( "ShapeGeoReference", a.jX( shape ) );

    // distance
    TLcdDataProperty quantityType = obj.getDataType().getProperty( "Distance" );
    // The distance is rebuilt with getInverse() on the transformation from QBJ to the Distance
    // type, so both directions go through one provider pair.
    com.luciad.ogc.b.b.g quantity = (com.luciad.ogc.b.b.g) provider.getObjectTransformation( com.luciad.ogc.b.b.j.QBJ, quantityType.getType() ).getInverse().transform( obj.getValue( quantityType ), aContext );
    ogcFilter.setValue("Distance", quantity );

    // type
    QName lcdType = new QName( "http://www.opengis.net/ogc", ((QName) obj.getValue( "type" )).getLocalPart() );
    ogcFilter.setValue( "type", O.GvI.E( lcdType ) );

    return ogcFilter;
  }
}
