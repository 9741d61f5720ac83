/*
 * Converts between a QBX data object, which carries PropertyName, Shape, ShapeGeoReference and
 * type, and a GnU data object. transform runs the property name through a transformation from the
 * shared provider, wraps shape and reference into one "any" element, and maps type with the
 * injected C. invert reads back the first "any" element and the expression list, and maps type
 * with the invert of C.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdObjectTransformationProvider;
import com.luciad.internal.ogc.filter.transform.C;
import com.luciad.internal.ogc.filter.transform.a;
import com.luciad.model.ILcdModelReference;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class ShapeFilterTransformation extends ALcdObjectTransformation {

  final TLcdObjectTransformationProvider provider;
  /**
   * Used in both directions, transform in transform and invert in invert, so the two must match
   * for a value to come back unchanged after a round trip.
   */
  final C typeTransformation;

  ShapeFilterTransformation( TLcdObjectTransformationProvider aProvider, C aTypeTransformation ) {
    provider = aProvider;
    typeTransformation = aTypeTransformation;
  }

  @Override
  public Object transform( Object aObject, Map<Object, Object> aContext ) {
    ILcdDataObject obj = (ILcdDataObject) aObject;

    TLcdDataProperty propName = com.luciad.ogc.b.b.j.QBX.getProperty( "PropertyName" );
    TLcdDataProperty fes2PropName = com.luciad.internal.ogc.filter.b.e.GnU.getProperty( "expression" );
    Object newPropValue = provider.getObjectTransformation( propName.getType(), fes2PropName.getType() ).transform( obj.getValue( propName ), aContext );

    com.luciad.shape.L shape = (com.luciad.shape.L) obj.getValue( "Shape" );
    ILcdModelReference modelRef = (ILcdModelReference) obj.getValue( "ShapeGeoReference" );
    Object value = obj.getValue( "type" );

    ILcdDataObject fesObj = com.luciad.internal.ogc.filter.b.e.GnU.newInstance();
    fesObj.setValue( "expression", Collections.singletonList( newPropValue ) );
    fesObj.setValue( "any", Collections.singletonList( new com.luciad.internal.ogc.e.a.r( shape, modelRef ) ) );
    fesObj.setValue( "type", typeTransformation.transform( value, aContext ) );

    return fesObj;
  }

  protected Object invert( Object aObject, Map<Object, Object> aContext ) {
    ILcdDataObject obj = (ILcdDataObject) aObject;

    List<Object> propertyNames = (List<Object>) obj.getValue( "expression" );
    // Only the first "any" element is used: it becomes the Shape and is also passed to a.jX for
    // ShapeGeoReference, and an empty list throws IndexOutOfBoundsException.
    Object shape = ((List<Object>) obj.getValue( "any" )).get( 0 );

    ILcdDataObject ogcFilter = com.luciad.ogc.b.b.j.QBX.newInstance();
    ogcFilter.setValue( "PropertyName", a.dS( propertyNames ) );
    ogcFilter.setValue( "Shape", shape );
    ogcFilter.setValue( "ShapeGeoReference", a.jX( shape ) );
    ogcFilter.setValue( "type", typeTransformation.invert( obj.getValue( "type" ), aContext ) );
    return ogcFilter;
  }
}
