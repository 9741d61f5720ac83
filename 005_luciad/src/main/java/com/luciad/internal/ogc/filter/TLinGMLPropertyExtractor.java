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
import java.util.function.BiFunction;
import java.util.function.Predicate;

/**
 * Contains a series of helper methods to extract semantic meaningful properties from a GML Data Model.
 */
public final class TLinGMLPropertyExtractor {

  private TLinGMLPropertyExtractor() {
  }

  /**
   * Returns the path to aProperty in aType, or null if no such path exists.
   *
   * @param aType     The type to search in.
   * @param aProperty The property to search for.
   *
   * @return The path to aProperty in aType, or null if no such path exists.
   *
   * @see #findPathToType(TLcdDataType, TLcdDataType, Set)
   */
  public static List<TLcdDataProperty> getPropertyPathTo(TLcdDataType aType, TLcdDataProperty aProperty) {
    return findPropertyPath(aType, aProperty, new HashSet<TLcdDataProperty>());
  }

  /**
   * Returns the path to aToType in aType, or null if no such path exists.
   *
   * @param aType   The type to search in.
   * @param aToType The type to search for.
   *
   * @return The path to aToType in aType, or null if no such path exists.
   *
   * @see #findPropertyPath(TLcdDataType, TLcdDataProperty, Set)
   */
  public static List<TLcdDataProperty> getPropertyPathTo(TLcdDataType aType, TLcdDataType aToType) {
    return findPathToType(aType, aToType, new HashSet<TLcdDataProperty>());
  }


  /**
   * Returns the path to aProperty in aType, or null if no such path exists.
   *
   * @param aType              The type to search in.
   * @param aProperty          The property to search for.
   * @param aPropertiesInPath  Cache of the properties that have already been traversed.
   *
   * @return The path to aProperty in aType, or null if no such path exists.
   */
  private static List<TLcdDataProperty> findPropertyPath(TLcdDataType aType,
                                                         TLcdDataProperty aProperty,
                                                         Set<TLcdDataProperty> aPropertiesInPath) {

    List<TLcdDataProperty> path = searchPropertyPath(aType, aProperty::equals, (aDataType, aDataProperties) -> findPropertyPath(aDataType, aProperty, aDataProperties), aPropertiesInPath);
    // The search returns a path ending in the matching property. That last element is dropped, so
    // the path ends at the property whose type holds aProperty. Example: A.b of type B, and B
    // holds aProperty: inner [aProperty] becomes [], outer gives [b]. When aType holds aProperty
    // directly, the result is an empty list, not null.
    if (path != null && path.get(path.size() - 1) == aProperty) {
      return path.subList(0, path.size() - 1);
    }
    return path;
  }

  /**
   * Depth-first search in declaration order, where the first match wins. aPropertiesInPath holds
   * only the properties on the current path: each is added before recursing and removed after.
   * This breaks cycles, but a property can still be revisited along another branch.
   */
  private static List<TLcdDataProperty> searchPropertyPath(TLcdDataType aType, Predicate<TLcdDataProperty> aPropertyComparator, BiFunction<TLcdDataType, Set<TLcdDataProperty>, List<TLcdDataProperty>> aRecursiveSearch, Set<TLcdDataProperty> aPropertiesInPath) {
    List<TLcdDataProperty> result = new ArrayList<>();
    List<TLcdDataProperty> properties = aType.getProperties();
    for (TLcdDataProperty property : properties) {
      // The comparator is tested before the skip rules, so geometry, primitive and GML properties
      // can still be matches. They are only never descended into.
      if (aPropertyComparator.test(property)) {
        result.add(property);
        return result;
      }
      TLcdDataType propertyType = property.getType();
      if (isGeometryType(propertyType)) {
        continue; // do not recurse into the geometry object model
      } else if (isPrimitiveOrGmlProperty(property)) {
        continue; // do not need to search these
      } else if (aPropertiesInPath.contains(property)) {
        continue; //Prevent infinite loop
      }
      //Check if it is abstract
      if (isAbstractObjectProperty(property)) {
        // For abstract properties, the search descends into each schema choice alternative or,
        // without a choice annotation, into every strict subtype declared in the same data model.
        // If there are none, nothing is searched.
        TLcdXMLSchemaChoiceAnnotation choiceAnnotation = property.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
        if ("AbstractExtensionType".equals(propertyType.getName())) {
          continue;
        }
        if (choiceAnnotation != null) {
          List<TLcdXMLSchemaChoiceAnnotation.PropertyInfo> choiceInfo = choiceAnnotation.getChoiceInfo();
          for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo propertyInfo : choiceInfo) {
            aPropertiesInPath.add(property); // Add property to list of visited properties, to prevent looping.
            List<TLcdDataProperty> subResult = aRecursiveSearch.apply(propertyInfo.getType(), aPropertiesInPath);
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
            if (propertyType == subType) {
              continue; //avoid recursion
            } else if (propertyType.isAssignableFrom(subType)) {
              aPropertiesInPath.add(property); // Add property to list of visited properties, to prevent looping.
              List<TLcdDataProperty> subResult = aRecursiveSearch.apply(subType, aPropertiesInPath);
              aPropertiesInPath.remove(property);
              if (subResult == null) {
                continue;
              } else {
                result.add(property);
                result.addAll(subResult);
                return result;
              }
            }
          }
        }
      } else {
        aPropertiesInPath.add(property); // Add property to list of visited properties, to prevent looping.
        List<TLcdDataProperty> subResult = aRecursiveSearch.apply(propertyType, aPropertiesInPath);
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

  private static boolean isPrimitiveOrGmlProperty(TLcdDataProperty property) {
    TLcdDataType propertyType = property.getType();
    // Skipped entirely: primitives, features, metadata, time primitives, every type of the GML 3.2
    // model itself, and the ISO gmd model. Paths therefore never cross into another feature.
    return propertyType.isPrimitive() ||
           TLcdGML32DataTypes.AbstractFeatureType.isAssignableFrom(propertyType) ||
           TLcdGML32DataTypes.AbstractMetaDataType.isAssignableFrom(propertyType) ||
           TLcdGML32DataTypes.TimePrimitivePropertyType.isAssignableFrom(propertyType) ||
           TLcdGML32DataTypes.AbstractTimePrimitiveType.isAssignableFrom(propertyType) ||
           TLcdGML32DataTypes.getDataModel().equals(propertyType.getDataModel()) ||
           "http://www.isotc211.org/2005/gmd".equals(property.getType().getDataModel().getName()); // skip the ISO gmd data model
  }

  /**
   * Returns the path to aToType in aType, or null if no such path exists.
   *
   * @param aType             The type to search in.
   * @param aToType           The type to search for.
   * @param aPropertiesInPath Set of properties that have already been traversed, to avoid infinite recursion.
   *
   * @return The path to aToType in aType, or null if no such path exists.
   */
  private static List<TLcdDataProperty> findPathToType(TLcdDataType aType,
                                                       TLcdDataType aToType,
                                                       Set<TLcdDataProperty> aPropertiesInPath) {
    return searchPropertyPath(aType, aProperty -> aToType.isAssignableFrom(aProperty.getType()), (aDataType, aDataProperties) -> findPathToType(aDataType, aToType, aDataProperties), aPropertiesInPath);
  }


  private static boolean isAbstractObjectProperty(TLcdDataProperty aProperty) {
    TLcdDataType propertyType = aProperty.getType();
    // A concrete type also counts as abstract when it is the generic data object type, or has no
    // declared properties and derives from AbstractGMLType.
    return propertyType.isDataObjectType() &&
           (propertyType.isAbstract() ||
            TLcdCoreDataTypes.DATA_OBJECT_TYPE.equals(aProperty.getType()) ||
            TLcdGML32DataTypes.AbstractGMLType.isAssignableFrom(propertyType.getSuperType()) && propertyType.getDeclaredProperties().size() == 0);
  }

  /**
   * Finds all paths to geometry properties in a TimeSliceType.
   *
   * @param aTimesliceType Contains all the features which have properties of type geometry.
   *
   * @return A tree of paths to the properties of type geometry.
   */
  public static GeometryPath getPathToGeometry(TLcdDataType aTimesliceType) {
    return findGeometryPaths(aTimesliceType, new HashSet<TLcdDataProperty>());
  }

  /**
   * Unlike the path search, this collects every geometry property rather than stopping at the
   * first. The empty-type test differs too: it lacks the AbstractGMLType supertype condition.
   */
  private static GeometryPath findGeometryPaths(TLcdDataType aTimesliceType, Set<TLcdDataProperty> aPropertiesInPath) {
    GeometryPath result = new GeometryPath();
    List<TLcdDataProperty> properties = aTimesliceType.getProperties();
    for (TLcdDataProperty property : properties) {
      TLcdDataType propertyType = property.getType();
      if (isGeometryType(propertyType)) {
        result.addGeometryProperty(property);
      } else if (isPrimitiveOrGmlProperty(property)) {
        continue;
      } else if (aPropertiesInPath.contains(property)) {
        continue; //Prevent infinite loop
      } else if (propertyType.isDataObjectType() &&
                 (propertyType.isAbstract() ||
                  TLcdCoreDataTypes.DATA_OBJECT_TYPE.equals(propertyType) ||
                  propertyType.getDeclaredProperties().size() == 0)) {

        TLcdXMLSchemaChoiceAnnotation choiceAnnotation = property.getAnnotation(TLcdXMLSchemaChoiceAnnotation.class);
        if ("AbstractExtensionType".equals(propertyType.getName())) {
          continue;
        }
        if (choiceAnnotation != null) {
          List<TLcdXMLSchemaChoiceAnnotation.PropertyInfo> choiceInfo = choiceAnnotation.getChoiceInfo();
          for (TLcdXMLSchemaChoiceAnnotation.PropertyInfo propertyInfo : choiceInfo) {
            addGeometryPaths(property, propertyInfo.getType(), result, aPropertiesInPath);
          }
        } else {
          boolean noSubType = true;
          Set<TLcdDataType> allTypes = propertyType.getDataModel().getDeclaredTypes();
          for (TLcdDataType subType : allTypes) {
            if (propertyType == subType) {
              continue; //avoid infinite recursion
            } else if (propertyType.isAssignableFrom(subType)) {
              addGeometryPaths(property, subType, result, aPropertiesInPath);
              noSubType = false;
            }
          }
          // An abstract-looking type without subtypes is searched itself, so its inherited
          // properties are not lost.
          if (noSubType) {
            addGeometryPaths(property, propertyType, result, aPropertiesInPath);
          }
        }
      } else {
        addGeometryPaths(property, propertyType, result, aPropertiesInPath);
      }
    }
    return result;
  }

  private static void addGeometryPaths(TLcdDataProperty aProperty, TLcdDataType aPropertyType, GeometryPath aResult, Set<TLcdDataProperty> aPropertiesInPath) {
    // The property stays in the set only while its own subtree is searched.
    aPropertiesInPath.add(aProperty); //Detect loop
    GeometryPath subPaths = findGeometryPaths(aPropertyType, aPropertiesInPath);
    aPropertiesInPath.remove(aProperty);
    // Branches without geometry are pruned, so every stored sub-path eventually reaches a
    // geometry.
    if (!subPaths.isEmpty()) {
      aResult.addSubPath(aProperty, subPaths);
    }
  }

  private static boolean isGeometryType(TLcdDataType aType) {
    return TLcdGML32DataTypes.AbstractGeometryType.isAssignableFrom(aType);
  }

  /**
   * Contains a tree structure which represents the path from timeslice to geometry
   */
  public static class GeometryPath {
    /**
     * Maps each child path to the property leading to it. A null map means a node without
     * children, and geometry leaves are created this way. Identity keys let one property appear
     * with several sub-paths, for example one per choice alternative or subtype.
     */
    private Map<GeometryPath, TLcdDataProperty> propertiesByPath = null;

    /**
     * Returns true if the path ends in a geometry
     */
    public boolean isGeometry() {
      return propertiesByPath == null;
    }

    /**
     * Returns true if the path will never lead to a geometry, meaning the branch can be pruned.
     */
    public boolean isEmpty() {
      return propertiesByPath == null;
    }

    /**
     * Adds a subpath to the geometry path.
     *
     * @param aProperty Type of the property on the current level of the tree that the path starts with.
     * @param aSubPath  The subpath following the property.
     */
    public void addSubPath(TLcdDataProperty aProperty, GeometryPath aSubPath) {
      if (propertiesByPath == null) {
        propertiesByPath = new IdentityHashMap<GeometryPath, TLcdDataProperty>();
      }
      propertiesByPath.put(aSubPath, aProperty);
    }

    /** Adds a geometry as a subpath. **/
    public void addGeometryProperty(TLcdDataProperty aProperty) {
      if (propertiesByPath == null) {
        propertiesByPath = new IdentityHashMap<GeometryPath, TLcdDataProperty>();
      }
      propertiesByPath.put(new GeometryPath(), aProperty);
    }

    /**
     * Obtains the first generation of subpaths.
     */
    public Map<GeometryPath, TLcdDataProperty> getSubPaths() {
      // Returns null for a node without children, and the live map otherwise.
      return propertiesByPath;
    }
  }

}
