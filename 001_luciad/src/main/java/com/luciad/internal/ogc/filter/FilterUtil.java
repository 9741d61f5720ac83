package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filter expressions that the style builders make from data types and values.
 */
public final class FilterUtil {

  private FilterUtil() {
  }

  public static TLcdOGCLiteral literal(Object aValue) {
    return TLcdOGCFilterFactory.literal(aValue);
  }

  /**
   * The property name that follows the given property path from the data type.
   */
  public static TLcdOGCPropertyName propertyExpression(TLcdDataType aDataType, List<TLcdDataProperty> aProperties) {
    return TLcdOGCFilterFactory.property(aDataType, aProperties.toArray(new TLcdDataProperty[0]));
  }

  /**
   * Returns the property name that follows the given property path from the given type, as used
   * for the geometry of a symbolizer.
   */
  public static TLcdOGCPropertyName propertyFilter(TLcdDataType aDataType, TLcdDataProperty... aProperties) {
    return TLcdOGCFilterFactory.property(aDataType, aProperties);
  }

  /**
   * The property name of the first property path (breadth first) from the data type to a value of
   * the given type.
   *
   * @throws IllegalArgumentException when the data type holds no value of that type
   */
  public static TLcdOGCPropertyName typeFilter(TLcdDataType aDataType, TLcdDataType aPropertyType) {
    List<List<TLcdDataProperty>> paths = new ArrayList<>();
    paths.add(new ArrayList<>());
    Set<TLcdDataType> seen = new HashSet<>();
    seen.add(aDataType);
    for (int i = 0; i < paths.size(); i++) {
      List<TLcdDataProperty> path = paths.get(i);
      TLcdDataType type = path.isEmpty() ? aDataType : path.get(path.size() - 1).getType();
      for (TLcdDataProperty property : type.getProperties()) {
        List<TLcdDataProperty> next = new ArrayList<>(path);
        next.add(property);
        if (aPropertyType.isAssignableFrom(property.getType())) {
          return propertyExpression(aDataType, next);
        }
        if (property.getType().isDataObjectType() && seen.add(property.getType())) {
          paths.add(next);
        }
      }
    }
    throw new IllegalArgumentException("Data type " + aDataType + " has no property of type " + aPropertyType);
  }
}
