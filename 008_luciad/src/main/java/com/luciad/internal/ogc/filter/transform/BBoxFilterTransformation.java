/*
 * Converts between a bounding-box filter data object of type QBA, which holds Bounds,
 * BoundsGeoReference and PropertyName, and a Gnl data object that holds the same content as
 * single-element "expression" and "any" lists. transform sends the property name through a
 * transformation looked up on the shared provider. It then rebuilds the bounds as a dg in either
 * two or three dimensions. invert takes the first "any" element and the expression list and maps
 * them back into the three properties.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdObjectTransformationProvider;
import com.luciad.format.gml32.model.dg;
import com.luciad.internal.ogc.filter.transform.a;
import com.luciad.model.ILcdModelReference;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class BBoxFilterTransformation extends ALcdObjectTransformation {

  /**
   * Supplies the nested transformation used for the property name; it is set once by the
   * constructor and only read afterwards.
   */
  final TLcdObjectTransformationProvider provider;

  BBoxFilterTransformation( TLcdObjectTransformationProvider aProvider ) {
    provider = aProvider;
  }

  @Override
  public Object transform( Object aObject, Map<Object, Object> aContext ) {

    ILcdDataObject obj = (ILcdDataObject) aObject;

    com.luciad.shape.i bounds = (com.luciad.shape.i) obj.getValue( "Bounds" );
    ILcdModelReference modelRef = (ILcdModelReference) obj.getValue( "BoundsGeoReference" );

    TLcdDataProperty propName = com.luciad.ogc.b.b.j.QBA.getProperty( "PropertyName" );
    TLcdDataProperty fes2PropName = com.luciad.internal.ogc.filter.b.e.Gnl.getProperty( "expression" );
    ILcdDataObject bboxObj = com.luciad.internal.ogc.filter.b.e.Gnl.newInstance();
    Object propertyName = obj.getValue( propName );
    // When the source has no property name, "expression" is left unset and no nested
    // transformation is looked up.
    if ( propertyName != null ) {
      Object fesPropertyName = provider.getObjectTransformation( propName.getType(), fes2PropName.getType() ).transform( propertyName, aContext );
      bboxObj.setValue( "expression", Collections.singletonList( fesPropertyName ) );
    }

    dg env = new dg();
    env.setSrs( modelRef );

    // The value that i.e returns for modelRef picks the branch: below 3, for example 2, the 2D
    // calls run, while 3 or more runs the 3D calls with ae(0) and h(bounds).
    if ( com.luciad.internal.format.gmlcommon.i.e( modelRef ) < 3 ) {
      // Moving to the focus point and zeroing the size first means the union that follows starts
      // from a single point taken from bounds, not from the extent a new dg starts with.
      env.move2D( bounds.getFocusPoint() );
      env.setWidth( 0 );
      env.setHeight( 0 );
      env.setTo2DUnion( bounds );
    } else {
      env.move3D( bounds.getFocusPoint() );
      env.setWidth( 0 );
      env.setHeight( 0 );
      env.ae( 0 );
      env.h( bounds );
    }

    bboxObj.setValue( "any", Collections.singletonList( env ) );

    return bboxObj;
  }

  @Override
  protected Object invert( Object aObject, Map<Object, Object> aContext ) {

    ILcdDataObject obj = (ILcdDataObject) aObject;

    List<Object> propertyNames = (List<Object>) obj.getValue( "expression" );
    // Only the first element of "any" is read, and an empty list throws IndexOutOfBoundsException.
    com.luciad.shape.i bounds = (com.luciad.shape.i) ((List<Object>) obj.getValue( "any" )).get( 0 );

    ILcdDataObject ogcBBoxFilter = com.luciad.ogc.b.b.j.QBA.newInstance();
    ogcBBoxFilter.setValue( "Bounds", bounds.getBounds() );
    ogcBBoxFilter.setValue( "BoundsGeoReference", a.jX( bounds ) );
    ogcBBoxFilter.setValue( "PropertyName", a.dS( propertyNames ) );

    return ogcBBoxFilter;
  }
}
