/*
 * Fills the already transformed c value with one converted entry per data object in the source
 * list, using the inverse side of the shared provider for each conversion.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ILcdDataPropertyTransformation;
import com.luciad.datamodel.transformation.TLcdObjectTransformationProvider;
import com.luciad.ogc.b.b_2;

import java.util.List;
import java.util.Map;

class ObjectListPropertyTransformation implements ILcdDataPropertyTransformation {

  final TLcdObjectTransformationProvider provider;

  ObjectListPropertyTransformation( TLcdObjectTransformationProvider aProvider ) {
    provider = aProvider;
  }

  @Override
  public void transform( ILcdDataObject aObject, TLcdDataProperty aProperty, Object aObjectList, Object aTransformedPropertyValue, Map<Object, Object> dataContext ) {
    com.luciad.ogc.b.b.c logic = (com.luciad.ogc.b.b.c) aTransformedPropertyValue;
    for ( ILcdDataObject object : (List<ILcdDataObject>) aObjectList ) {
      TLcdDataType sourceType = object.getDataType();
      // Takes the first target type that the inverse provider lists for the object's own type. If
      // none is listed, next() throws NoSuchElementException, and any further targets are ignored.
      TLcdDataType targetType = provider.getInverse().getTargetTypes( sourceType ).iterator().next();
      logic.w( (b_2) provider.getInverse().getObjectTransformation( sourceType, targetType ).transform( object, dataContext ) );
    }
  }
}
