package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.GML32DataTypes;
import com.luciad.format.xml.bind.schema.annotation.Substitution;
import com.luciad.format.xml.bind.schema.annotation.SubstitutionGroups;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Predicate;

/**
 * Utility class for finding property paths from a type, or between two types, using a simple depth first search.
 *
 * Because this algorithm does a depth-first graph traversal, it might result in stack overflows.
 *
 */
public final class PropertyPathFinder {

  private PropertyPathFinder() {
    // Prevent instantiation
  }

  /**
   * Finds a path from the given TLcdDataType to a TLcdDataProperty anywhere in this object, if possible.
   * The returned path is expressed as the list of TLcdDataProperties traversed to reach the type that declares
   * the queried property; the queried property itself is not included.
   * For example, if the original type looks like the following DTD :
   *
   * <pre>
   * {@code
   * <!ELEMENT A ( B, C )>
   * <!ELEMENT B ( D )>
   * <!ELEMENT C ( E )>
   * <!ELEMENT D EMPTY>
   * <!ELEMENT E EMPTY>
   * }
   * </pre>
   *
   * and when queried for the path to property {@code E}, returns the properties {@code [C]}.
   *
   * This method returns {@code null} if no path to the property could be created.
   *
   * @param aType     the original type
   * @param aProperty the queried property
   * @return the resulting list of properties traversed, if found; {@code null} if no path to the property could be found.
   */
  public static List<TLcdDataProperty> findPath(TLcdDataType aType, TLcdDataProperty aProperty) {
    // Each query starts with an empty set of properties on the current path.
    return findPathRec(aType, aProperty, new HashSet<>());
  }

  /**
   * Finds a path from the given TLcdDataType to a TLcdDataType anywhere in this object, if possible.
   * The returned path is expressed as the list of TLcdDataProperties, traversed while looking for the queried type.
   * For example, if the original type looks like the following DTD :
   *
   * <pre>
   * {@code
   * <!ELEMENT A ( B, C )>
   * <!ELEMENT B ( D )>
   * <!ELEMENT C ( E )>
   * <!ELEMENT D EMPTY>
   * <!ELEMENT E EMPTY>
   * }
   * </pre>
   *
   * and when queried for the path to the type of property {@code E}, returns the properties {@code [C, E]}.
   *
   * This method returns {@code null} if no path to the type could be created.
   *
   * @param aType        the original type
   * @param aTargetType  the queried type
   * @return             the resulting list of properties traversed, if found; {@code null} if no path to the type could be found.
   */
  public static List<TLcdDataProperty> findPathToType(TLcdDataType aType, TLcdDataType aTargetType) {
    return findPathToTypeRec(aType, aTargetType, new HashSet<>());
  }

  /**
   * The matching property is the last element of the search result and is removed here. In the DTD
   * example, [C, E] becomes [C]. A property declared directly on aType gives an empty list, not
   * null.
   */
  private static List<TLcdDataProperty> findPathRec(TLcdDataType aType, TLcdDataProperty aProperty, Set<TLcdDataProperty> aSeen) {
    List<TLcdDataProperty> result = searchProperties(aType,
                                                     aProperty::equals,
                                                     (type, seen) -> findPathRec(type, aProperty, seen),
                                                     aSeen);
    if (result == null || result.get(result.size() - 1) != aProperty) {
      return result;
    } else {
      return result.subList(0, result.size() - 1);
    }
  }

  /**
   * This is a depth-first search in declaration order. The first path found is returned with the
   * matching property last, or null when there is none. aSeen holds only the properties on the
   * current path, so cycles are cut, but a property may still be re-entered through other
   * branches.
   */
  private static List<TLcdDataProperty> searchProperties(TLcdDataType aType, Predicate<TLcdDataProperty> aPropertyFilter, BiFunction<TLcdDataType, Set<TLcdDataProperty>, List<TLcdDataProperty>> aSearcher, Set<TLcdDataProperty> aSeen) {
    List<TLcdDataProperty> result = new ArrayList<>();
    List<TLcdDataProperty> properties = aType.getProperties();
    for (TLcdDataProperty property : properties) {
      // Matching is tested before the skip rules, so a property whose type is skipped can still be
      // a target.
      if (aPropertyFilter.test(property)) {
        result.add(property);
        return result;
      } else {
        TLcdDataType type = property.getType();
        // Geometry property types, skipped property types and properties already on the current
        // path are not descended into.
        if (isSkippedType(type) || isSkippedProperty(property) ||
            // avoid a stackoverflow by checking for property existence in the set
            aSeen.contains(property)) {
          continue;
        }

        // A generic or abstract property type is searched through its concrete substitutes instead
        // of the type itself.
        if (isAbstractObjectProperty(property)) {
          SubstitutionGroups substituteGroups = (SubstitutionGroups) property.getAnnotation(SubstitutionGroups.class);
          // Properties typed AbstractExtensionType are never descended into.
          if ("AbstractExtensionType".equals(type.getName())){
            continue;
          }

          // if there is a substitution groups annotation then we only take the specified substitutions sub-types
          // else we search all the sub-types for assignability
          if (substituteGroups != null) {
            // there is a substitution groups annotation so use it to walk though all the sub-types
            List<Substitution> substitutions = substituteGroups.getSubstitutions();
            for (Substitution substitution : substitutions) {
              // The property stays in aSeen only while its subtree is searched, which keeps aSeen
              // equal to the current path.
              aSeen.add(property);
              List<TLcdDataProperty> subPath = aSearcher.apply(substitution.getType(), aSeen);
              aSeen.remove(property);
              if (subPath != null) {
                result.add(property);
                result.addAll(subPath);
                return result;
              }
            }
          } else {
            // There is no substitution groups annotation, so just walk through all the types and find the ones it is assignable to.
            Set<TLcdDataType> types = type.getDataModel().getDeclaredTypes();
            // Without the annotation, every proper subtype declared in the model is tried. The
            // set's iteration order decides which path is found first.
            for (TLcdDataType dataType : types) {
              // if we find a sub-type then we know it could fit in thus we should try walk though this property
              if (type != dataType && type.isAssignableFrom(dataType)) {
                aSeen.add(property);
                List<TLcdDataProperty> subPath = aSearcher.apply(dataType, aSeen);
                aSeen.remove(property);
                if (subPath != null) {
                  result.add(property);
                  result.addAll(subPath);
                  return result;
                }
              }
            }
          }
        } else { /* a normal object or element */
          aSeen.add(property);
          List<TLcdDataProperty> subPath = aSearcher.apply(type, aSeen);
          aSeen.remove(property);
          if (subPath != null) {
            result.add(property);
            result.addAll(subPath);
            return result;
          }
        }
      }
    }
    return null;
  }

  private static boolean isSkippedProperty(TLcdDataProperty aProperty) {
    TLcdDataType type = aProperty.getType();
    // Primitive types, ISO and metadata attribute types, any type from the GML 3.2 data model, and
    // types from the gmd data model are never descended into.
    return type.isPrimitive() ||
           GML32DataTypes.ISO_ATTRIBUTE_TYPE.isAssignableFrom(type) ||
           GML32DataTypes.METADATA_ATTRIBUTE_TYPE.isAssignableFrom(type) ||
           GML32DataTypes.METADATA_ELEMENT_TYPE.isAssignableFrom(type) ||
           GML32DataTypes.METADATA_CODE_TYPE.isAssignableFrom(type) ||
           GML32DataTypes.getDataModel().equals(type.getDataModel()) ||
           "http://www.isotc211.org/2005/gmd".equals(aProperty.getType().getDataModel().getName());
  }

  private static List<TLcdDataProperty> findPathToTypeRec(TLcdDataType aType, TLcdDataType aTargetType, Set<TLcdDataProperty> aSeen) {
    // A property matches when its type is assignable to the target, and that property stays in the
    // returned path.
    return searchProperties(aType, property -> aTargetType.isAssignableFrom(property.getType()), (type, seen) -> findPathToTypeRec(type, aTargetType, seen), aSeen);
  }

  /**
   * A data object type counts as an abstract object property when it is abstract, is the generic
   * data object type, or derives from the GML abstract object type without declaring any
   * properties.
   */
  private static boolean isAbstractObjectProperty(TLcdDataProperty aProperty) {
    TLcdDataType type = aProperty.getType();
    return type.isDataObjectType() &&
           (type.isAbstract() ||
            TLcdCoreDataTypes.DATA_OBJECT_TYPE.equals(aProperty.getType()) ||
            (GML32DataTypes.ABSTRACT_OBJECT_TYPE.isAssignableFrom(type.getSuperType()) && type.getDeclaredProperties().size() == 0));
  }

  /**
   * Creates a property tree with all the properties which can be reached from a given type. This
   * can be used to optimize the traversal of a large object tree towards a relative small amount
   * of properties.
   *
   * @param aType the type to consider.
   * @return the resulting property tree.
   */
  public static PropertyTree buildTree(TLcdDataType aType) {
    return buildTreeRec(aType, new HashSet<>());
  }

  /**
   * Geometry property types become leaves. Subtrees that reach no leaf are dropped, so a type with
   * nothing reachable gives an empty tree.
   */
  private static PropertyTree buildTreeRec(TLcdDataType aType, Set<TLcdDataProperty> aSeen) {
    final PropertyTree result = new PropertyTree();
    List<TLcdDataProperty> properties = aType.getProperties();
    for (TLcdDataProperty property : properties) {
      TLcdDataType type = property.getType();

      // properties of this type end a path as a leaf
      if (isSkippedType(type)) {
        result.addLeaf(property);
      } else if (!isSkippedProperty(property) && !aSeen.contains(property)) {

        // Concrete types with declared properties are expanded directly. Abstract or generic ones
        // are expanded through their substitutes.
        if (!type.isDataObjectType() || (!type.isAbstract() && !TLcdCoreDataTypes.DATA_OBJECT_TYPE.equals(type) && type.getDeclaredProperties().size() != 0)) {
          addSubtree(property, type, result, aSeen);
        } else {
          SubstitutionGroups substituteGroups = (SubstitutionGroups) property.getAnnotation(SubstitutionGroups.class);
          if ("AbstractExtensionType".equals(type.getName())){
            continue;
          }

          // if there is a substitution groups annotation then we only take the specified substitutions sub-types
          // else we search all the sub-types for assignability
          if (substituteGroups != null) {
            // there is a substitution groups annotation so use it to walk though all the sub-types
            List<Substitution> substitutions = substituteGroups.getSubstitutions();
            for (Substitution substitution : substitutions) {
              addSubtree(property, substitution.getType(), result, aSeen);
            }
          } else {
            // There is no substitution groups annotation, so just walk through all the types and find the ones it is assignable to
            boolean added = false;
            Set<TLcdDataType> types = type.getDataModel().getDeclaredTypes();
            for (TLcdDataType dataType : types) {

              // if we find a sub-type then we know it could fit in thus we should try walk though this property
              if (type != dataType && type.isAssignableFrom(dataType)) {
                addSubtree(property, dataType, result, aSeen);
                added = true;
              }
            }

            // When the model declares no subtype, the abstract type itself is expanded.
            if (!added) {
              addSubtree(property, type, result, aSeen);
            }
          }
        }
      }
    }
    return result;
  }

  private static void addSubtree(TLcdDataProperty aProperty, TLcdDataType aType, PropertyTree aTree, Set<TLcdDataProperty> aSeen) {
    // The property stays in aSeen only while its subtree is built. A type reached along different
    // branches is therefore built again for each branch.
    aSeen.add(aProperty);
    PropertyTree subtree = buildTreeRec(aType, aSeen);
    aSeen.remove(aProperty);
    if (!subtree.isEmpty()) {
      aTree.addChild(aProperty, subtree);
    }
  }

  /**
   * Geometry property types are the targets, so they end a path as a leaf.
   */
  private static boolean isSkippedType(TLcdDataType aType) {
    return GML32DataTypes.GEOMETRY_PROPERTY_TYPE.isAssignableFrom(aType);
  }
}
