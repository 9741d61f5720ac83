/*
 * Picks out the geometry of a value for spatial evaluation. Shapes pass through unchanged, data
 * objects yield the value of their geometry property, and anything else is returned as is. The
 * chosen property is cached against the last data type seen, so a run of objects of one type
 * resolves the property only once.
 */
package com.luciad.ogc.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.shape.Shape;
import com.luciad.util.GeometryAnnotation;

/**
 * For properties that originate from a custom model (not the flat OGC models), we need a way to extract
 * the geometry that needs to be used in spatial evaluation.
 */
final class PropertyValueEvaluator implements Evaluator {

  /**
   * Together with property, this forms a one-entry cache; the two fields are always replaced
   * together, so property belongs to lastType.
   */
  private TLcdDataType lastType;
  private TLcdDataProperty property;

  @Override
  public Object evaluate(Object value) {
    if (value instanceof Shape) {
      return value;
    } else if (value instanceof ILcdDataObject) {
      ILcdDataObject target = (ILcdDataObject) value;
      TLcdDataType dataType = target.getDataType();
      // On the first call lastType is null, the equals check fails, and the property is resolved.
      if (!dataType.equals(lastType)) {
        TLcdDataProperty newProperty = null;
        // An explicit geometry annotation takes precedence over scanning the type's properties.
        GeometryAnnotation annotation = dataType.getAnnotation(GeometryAnnotation.class);
        if (annotation != null) {
          newProperty = annotation.getGeometryProperty();
        } else {
          // Exactly one Shape-typed property is accepted. A second one throws, and with none found
          // the property stays null, so the data object itself is returned.
          for (TLcdDataProperty property1 : dataType.getProperties()) {
            if (Shape.class.isAssignableFrom(property1.getType().getInstanceClass())) {
              if (newProperty != null) {
                throw new IllegalArgumentException("Cannot automatically determine spatial property because feature: " + value + " contains multiple spatial properties. The <propertyName> element must be specified in this case.");
              } else {
                newProperty = property1;
              }
            }
          }
        }
        // The cache is updated even when no geometry property exists, so such a type is not
        // scanned again. A type that throws leaves the cache unchanged and throws again on every
        // call.
        lastType = dataType;
        property = newProperty;
      }
      if (property != null) {
        return target.getValue(property);
      }
    }
    return value;
  }
}
