package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaChoiceAnnotation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class to find paths of properties leading to geometries in data types.
 */
public final class TLinGMLGeometryExtractor {

  private TLinGMLGeometryExtractor() {
  }


  /**
   * Returns a path of properties in a hierarchy of types leading to the given property.
   * @param aType          The type where to start the search. E.g. ParentType...
   * @param aProperty      The property to reach.                 E.g. childProperty of type ChildType
   * @return a list of properties to traverse starting from the given type up to the type declaring the
   *         given property, i.e. [parentProperty1, parentProperty2, ...] (the given property itself is not
   *         included), or null if no path exists.
   */
  public static List<TLcdDataProperty> getGeometryPathTo(TLcdDataType aType, TLcdDataProperty aProperty) {
    // A new set for each call; the recursion restores it after every branch.
    Set<TLcdDataProperty> propertiesInPath = new HashSet<>();
    return getGeometryPathTo(aType, aProperty, propertiesInPath);
  }

  protected static List<TLcdDataProperty> getGeometryPathTo(TLcdDataType aType, TLcdDataProperty aProperty, Set<TLcdDataProperty> aPropertiesInPath) {
    List<TLcdDataProperty> result = new ArrayList<>();
    List<TLcdDataProperty> properties = aType.getProperties();

    for (TLcdDataProperty property : properties) {
      // Checked before the geometry test so that a geometry property can itself be the target. An
      // empty list returned here means aProperty is reached directly on aType.
      if (property.equals(aProperty)) {
        return result;
      }

      TLcdDataType propertyType = property.getType();
      if (isGeometryType(propertyType)) {
        continue;
      }
      if (isSkippedProperty(property)) {
        continue;
      }
      // prevent cycles: we have already visited this property
      if (aPropertiesInPath.contains(property)) {
        continue;
      }

      if (isExpandableProperty(property)) {
        TLcdXMLSchemaChoiceAnnotation choiceAnnotation = property.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
        // Extension subtrees are never searched, even when they are expandable.
        if (propertyType.getName().equals("AbstractExtensionType")) {
          continue;
        }
        if (choiceAnnotation != null) {
          List<TLcdXMLSchemaChoiceAnnotation.PropertyInfo> choiceInfo = choiceAnnotation.getChoiceInfo();
          for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo propertyInfo : choiceInfo) {
            // The property stays in the set only while its branch is searched. Removing it
            // afterwards lets sibling branches pass through the same property again.
            aPropertiesInPath.add(property);
            List<TLcdDataProperty> subResult = getGeometryPathTo(propertyInfo.getType(), aProperty, aPropertiesInPath);
            aPropertiesInPath.remove(property);
            if (subResult != null) {
              result.add(property);
              result.addAll(subResult);
              return result;
            }
          }
        } else {
          // Only subtypes declared in the property type's own data model are searched. When
          // several paths exist, the first one found in the set's iteration order is returned.
          Set<TLcdDataType> allTypes = propertyType.getDataModel().getDeclaredTypes();
          for (TLcdDataType subType : allTypes) {
            // The type itself is excluded, so an abstract type with no subtypes in its own data
            // model gives no path here.
            if (propertyType != subType && propertyType.isAssignableFrom(subType)) {
              aPropertiesInPath.add(property);
              List<TLcdDataProperty> subResult = getGeometryPathTo(subType, aProperty, aPropertiesInPath);
              aPropertiesInPath.remove(property);
              if (subResult != null) {
                result.add(property);
                result.addAll(subResult);
                return result;
              }
            }
          }
        }

      } else {
        aPropertiesInPath.add(property);
        List<TLcdDataProperty> subResult = getGeometryPathTo(propertyType, aProperty, aPropertiesInPath);
        aPropertiesInPath.remove(property);
        if (subResult != null) {
          result.add(property);
          result.addAll(subResult);
          return result;
        }
      }
    }
    // Null means no path; it differs from the empty list, which means a direct match.
    return null;
  }

  // properties we don't want to traverse
  private static boolean isSkippedProperty(TLcdDataProperty property) {
    TLcdDataType propertyType = property.getType();
    // Feature, metadata and time types, the whole GML 3.2 model and the gmd model are never
    // descended into. Geometry properties are GML types, but callers handle them before this
    // check.
    return propertyType.isPrimitive()
           || TLcdGML32DataTypes.AbstractFeatureType.isAssignableFrom(propertyType)
           || TLcdGML32DataTypes.AbstractMetaDataType.isAssignableFrom(propertyType)
           || TLcdGML32DataTypes.TimePrimitivePropertyType.isAssignableFrom(propertyType)
           || TLcdGML32DataTypes.AbstractTimePrimitiveType.isAssignableFrom(propertyType)
           || TLcdGML32DataTypes.getDataModel().equals(propertyType.getDataModel())
           || "http://www.isotc211.org/2005/gmd".equals(property.getType().getDataModel().getName());
  }

  /**
   * Returns a path of properties in a hierarchy of types leading to a type.
   * @param aType    The type where to start the search. E.g. ParentType...
   * @param aToType  The type to reach.                E.g. ChildType
   * @return a list of properties to traverse starting from the given type, i.e. [parentProperty1, parentProperty2, ..., childProperty]
   *         or null if no path exists.
   */
  public static List<TLcdDataProperty> getGeometryPathTo(TLcdDataType aType, TLcdDataType aToType) {
    return getGeometryPathToType(aType, aToType, new HashSet<>());
  }

  private static List<TLcdDataProperty> getGeometryPathToType(TLcdDataType aType, TLcdDataType aToType, Set<TLcdDataProperty> aPropertiesInPath) {
    List<TLcdDataProperty> result = new ArrayList<>();
    List<TLcdDataProperty> properties = aType.getProperties();

    for (TLcdDataProperty property : properties) {
      // Tested before the geometry skip so that a geometry property of the wanted type ends the
      // path; unlike the other overload, the matching property is included.
      if (aToType.isAssignableFrom(property.getType())) {
        result.add(property);
        return result;
      }

      TLcdDataType propertyType = property.getType();
      if (isGeometryType(propertyType)) {
        continue;
      }
      if (isSkippedProperty(property)) {
        continue;
      }
      // prevent cycles: we have already visited this property
      if (aPropertiesInPath.contains(property)) {
        continue;
      }

      if (isExpandableProperty(property)) {
        TLcdXMLSchemaChoiceAnnotation choiceAnnotation = property.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
        if (propertyType.getName().equals("AbstractExtensionType")) {
          continue;
        }
        if (choiceAnnotation != null) {
          List<TLcdXMLSchemaChoiceAnnotation.PropertyInfo> choiceInfo = choiceAnnotation.getChoiceInfo();

          for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo propertyInfo : choiceInfo) {
            aPropertiesInPath.add(property);
            List<TLcdDataProperty> subResult = getGeometryPathToType(propertyInfo.getType(), aToType, aPropertiesInPath);
            aPropertiesInPath.remove(property);
            if (subResult != null) {
              result.add(property);
              result.addAll(subResult);
              return result;
            }
          }
        } else {
          Set<TLcdDataType> allTypes = propertyType.getDataModel().getDeclaredTypes();
          for (TLcdDataType subType : allTypes) {
            if (propertyType != subType && propertyType.isAssignableFrom(subType)) {
              aPropertiesInPath.add(property);
              List<TLcdDataProperty> subResult = getGeometryPathToType(subType, aToType, aPropertiesInPath);
              aPropertiesInPath.remove(property);
              if (subResult != null) {
                result.add(property);
                result.addAll(subResult);
                return result;
              }
            }
          }
        }
      } else {
        aPropertiesInPath.add(property);
        List<TLcdDataProperty> subResult = getGeometryPathToType(propertyType, aToType, aPropertiesInPath);
        aPropertiesInPath.remove(property);
        if (subResult != null) {
          result.add(property);
          result.addAll(subResult);
          return result;
        }
      }
    }
    return null;
  }

  /**
   * Because && binds tighter than ||, the empty-declared-properties rule applies only to subtypes
   * of AbstractGMLType. Abstract types and the generic data object type always expand.
   */
  private static boolean isExpandableProperty(TLcdDataProperty aProperty) {
    TLcdDataType propertyType = aProperty.getType();
    return propertyType.isDataObjectType() &&
           (propertyType.isAbstract() ||
            TLcdCoreDataTypes.DATA_OBJECT_TYPE.equals(aProperty.getType())
            || TLcdGML32DataTypes.AbstractGMLType.isAssignableFrom(propertyType.getSuperType()) && propertyType.getDeclaredProperties().size() == 0);
  }

  /**
   * Returns a geometry path indexing all the paths to geometries in a given timeslice type.
   * This path can be traversed using getSubPaths(), navigating from the top.
   * @param aTimesliceType the type where to start the search
   * @return the root of the collected geometry paths
   */
  public static GeometryPath getPathToGeometry(TLcdDataType aTimesliceType) {
    Set<TLcdDataProperty> propertiesInPath = new HashSet<>();
    return collectGeometryPaths(aTimesliceType, propertiesInPath);
  }

  /**
   * Collects the geometry paths in the properties of the given type.
   */
  private static GeometryPath collectGeometryPaths(TLcdDataType aTimesliceType, Set<TLcdDataProperty> aPropertiesInPath) {
    GeometryPath result = new GeometryPath();
    List<TLcdDataProperty> properties = aTimesliceType.getProperties();
    for (TLcdDataProperty property : properties) {
      TLcdDataType propertyType = property.getType();
      if (isGeometryType(propertyType)) {
        // Geometry properties become leaves and are not searched further.
        result.addGeometryProperty(property);
        continue;
      }
      if (isSkippedProperty(property)) {
        continue;
      }
      // prevent cycles: we have already visited this property
      if (aPropertiesInPath.contains(property)) {
        continue;
      }
      // do we have to collect sub-timeslice types that implement this type?
      if (propertyType.isDataObjectType() && (propertyType.isAbstract()
                                              || TLcdCoreDataTypes.DATA_OBJECT_TYPE.equals(propertyType)
                                              || propertyType.getDeclaredProperties().size() == 0)) {
        TLcdXMLSchemaChoiceAnnotation choiceAnnotation = property.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
        if (propertyType.getName().equals("AbstractExtensionType")) {
          continue;
        }
        if (choiceAnnotation != null) {
          List<TLcdXMLSchemaChoiceAnnotation.PropertyInfo> choiceInfo = choiceAnnotation.getChoiceInfo();
          for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo propertyInfo : choiceInfo) {
            // Each choice alternative that contains geometry is added as its own branch under the
            // same property.
            collectSubPath(property, propertyInfo.getType(), result, aPropertiesInPath);
          }
        } else {
          // no choice information: expand every subtype declared in the same data model,
          // or the type itself when it has no subtypes
          boolean noSubType = true;
          Set<TLcdDataType> allTypes = propertyType.getDataModel().getDeclaredTypes();
          for (TLcdDataType subType : allTypes) {
            if (propertyType != subType && propertyType.isAssignableFrom(subType)) {
              collectSubPath(property, subType, result, aPropertiesInPath);
              noSubType = false;
            }
          }
          if (noSubType) {
            collectSubPath(property, propertyType, result, aPropertiesInPath);
          }
        }
      } else {
        collectSubPath(property, propertyType, result, aPropertiesInPath);
      }
    }
    return result;
  }

  /**
   * Collect sub part of the path. Adds only if it actually contains a geometry and adds to the given result.
   */
  private static void collectSubPath(TLcdDataProperty aProperty, TLcdDataType aPropertyType, GeometryPath aResult, Set<TLcdDataProperty> aPropertiesInPath) {
    // The set holds only the properties on the current branch, which stops cycles in recursive
    // types while still letting separate branches reuse a property.
    aPropertiesInPath.add(aProperty);
    GeometryPath subPaths = collectGeometryPaths(aPropertyType, aPropertiesInPath);
    aPropertiesInPath.remove(aProperty);
    // Branches that contain no geometry are left out, so every kept branch ends in at least one
    // geometry.
    if (!subPaths.isEmpty()) {
      aResult.addSubPath(aProperty, subPaths);
    }
  }

  private static boolean isGeometryType(TLcdDataType aType) {
    return TLcdGML32DataTypes.AbstractGeometryType.isAssignableFrom(aType);
  }

  /**
   * A path to geometries.
   * Each subPaths entry either leads to a direct geometry or points to a subPath object with more sub-paths.
   */
  public static class GeometryPath {
    /**
     * Keyed by path identity, not by property, so one property can hold several branches, e.g. one
     * per choice alternative or subtype. GeometryPath does not override equals, so every new leaf
     * is its own entry.
     */
    private Map<GeometryPath, TLcdDataProperty> subPaths = null;

    public boolean isGeometry() {
      // A leaf is a path whose map was never created; addGeometryProperty stores such fresh
      // instances as geometry endpoints.
      return subPaths == null;
    }

    public boolean isEmpty() {
      // True both for a geometry leaf and for a type in which no geometry was found;
      // collectSubPath relies on this to drop branches.
      return subPaths == null;
    }

    public void addSubPath(TLcdDataProperty aProperty, GeometryPath aSubPath) {
      if (subPaths == null) {
        subPaths = new IdentityHashMap<>();
      }
      subPaths.put(aSubPath, aProperty);
    }

    public void addGeometryProperty(TLcdDataProperty aProperty) {
      if (subPaths == null) {
        subPaths = new IdentityHashMap<>();
      }
      subPaths.put(new GeometryPath(), aProperty);
    }

    public Map<GeometryPath, TLcdDataProperty> getSubPaths() {
      // Returns the live map, or null for a leaf, so callers must check isGeometry first.
      return subPaths;
    }
  }
}
