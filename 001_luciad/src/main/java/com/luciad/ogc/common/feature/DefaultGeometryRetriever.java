package com.luciad.ogc.common.feature;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.shape.ILcdShape;
import com.luciad.util.TLcdHasGeometryAnnotation;

/**
 * The geometry of an object when a symbolizer names no geometry property: a shape is its own
 * geometry; a data object has the geometry property its type names with a
 * {@link TLcdHasGeometryAnnotation}, or else its only shape-valued property; any other object (e.g. an
 * image or raster) is its own geometry.
 */
public class DefaultGeometryRetriever implements GeometryRetriever {

  @Override
  public Object retrieveGeometry( Object aObject ) {
    if ( aObject instanceof ILcdShape ) {
      return aObject;
    }
    if ( aObject instanceof ILcdDataObject ) {
      ILcdDataObject dataObject = (ILcdDataObject) aObject;
      TLcdHasGeometryAnnotation annotation = dataObject.getDataType().getAnnotation( TLcdHasGeometryAnnotation.class );
      if ( annotation != null ) {
        return dataObject.getValue( annotation.getGeometryProperty() );
      }
      Object geometry = null;
      boolean found = false;
      for ( TLcdDataProperty property : dataObject.getDataType().getProperties() ) {
        if ( property.getCollectionType() == null && ILcdShape.class.isAssignableFrom( property.getType().getInstanceClass() ) ) {
          if ( found ) {
            return null;
          }
          found = true;
          geometry = dataObject.getValue( property );
        }
      }
      return geometry;
    }
    return aObject;
  }
}
