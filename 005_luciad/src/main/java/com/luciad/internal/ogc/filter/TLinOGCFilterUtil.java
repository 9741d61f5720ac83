package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.TLcdXMLPrefixMap;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.format.xml.xpath.TLcdXMLXPathString;
import com.luciad.internal.ogc.filter.evaluator.TLinDataPropertyBasedRetrieverProvider;
import com.luciad.internal.ogc.filter.evaluator.TLinOGCGenericComparator;
import com.luciad.internal.ogc.filter.evaluator.TLinOGCXPathValidator;
import com.luciad.internal.util.TLinCheck;
import com.luciad.model.ILcdModel;
import com.luciad.ogc.filter.ILcdOGCFeatureIDRetriever;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.ILcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.util.ILcdFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.stream.XMLStreamException;

/**
 * A collection of utility methods revolving around OGC filters.
 */
public class TLinOGCFilterUtil {

  /**
   * Helper method to recursively retrieve all property names
   * used in a composite condition tree.
   */
  public static void retrievePropertyNames(ILcdDataObject aCondition, List<TLcdOGCPropertyName> aResultsSFCT) {
    // Null conditions end the recursion without adding anything, so absent operands and null child
    // values are skipped.
    if (aCondition == null) {
      return;
    }
    // A property name is a leaf: it is collected and its own properties are not inspected.
    if (aCondition instanceof TLcdOGCPropertyName) {
      aResultsSFCT.add((TLcdOGCPropertyName) aCondition);
      return;
    }

    TLcdDataType type = aCondition.getDataType();
    // A probe recurses only when the data type declares that property and its type is a data
    // object. A match on "PropertyName" or "condition" ends the walk, so a type declaring both
    // contributes only through "PropertyName".
    if (retrievePropertyNamesFrom(aCondition, aResultsSFCT, type.getProperty("PropertyName"))) { // PropertyName
      return;
    }

    if (retrievePropertyNamesFrom(aCondition, aResultsSFCT, type.getProperty("condition"))) { // not
      return;
    }

    // Logical operator children are visited in collection order, so results follow the tree left
    // to right. Duplicate property names are kept.
    TLcdDataProperty conditionsProperty = type.getProperty("Conditions");
    if (conditionsProperty != null && conditionsProperty.isCollection()) {
      @SuppressWarnings("unchecked")
      Collection<ILcdDataObject> allConditions = (Collection<ILcdDataObject>) aCondition.getValue(conditionsProperty);
      for (ILcdDataObject object : allConditions) {
        retrievePropertyNames(object, aResultsSFCT);
      }
      // this is it for logical operators
    }

    // comparison operator:
    retrievePropertyNamesFrom(aCondition, aResultsSFCT, type.getProperty("firstExpression")); // may be FilterCapabilities
    // These expression probes never stop the walk. They also run after a logical operator's
    // conditions, and a property the type does not declare is ignored.
    retrievePropertyNamesFrom(aCondition, aResultsSFCT, type.getProperty("secondExpression"));// may be FilterCapabilities
    retrievePropertyNamesFrom(aCondition, aResultsSFCT, type.getProperty("expression")); // could be literal or fct capabilities
  }

  /**
   * Validates the property names and geometry property names used in an OGC Filter.
   * @param aFilter The property names of this filter will be validated
   * @param aType The {@link TLcdDataType} to base validation on. If this is a complex
   * type, it should be specific enough to provide a typed path to every possible
   * XPath of interest to the application.
   * @param aValidationMapping The validation mapping for the tree derived from the data
   * type.
   * @return null if everything is valid, an error message otherwise
   */
  public static String validateFilterPropertyNames(
      final TLcdOGCFilter aFilter,
      final TLcdDataType aType,
      final TLcdXMLSchemaBasedMapping aValidationMapping) {

    // The first failing path wins and no further paths are checked. Ordinary property names are
    // checked before geometry paths.
    List<TLcdOGCPropertyName> propertyNames = new ArrayList<TLcdOGCPropertyName>();
    retrievePropertyNames(aFilter, propertyNames);

    for (TLcdOGCPropertyName propertyName : propertyNames) {
      TLcdOGCXPath xPath = propertyName.getXPath();

      String message = TLinOGCXPathValidator.validateXPath(xPath, aType, aValidationMapping);
      if (message != null) {
        return message;
      }
    }

    // Only property names of bbox and binary spatial operators are collected here, and each gets
    // the geometry-specific check.
    List<TLcdOGCXPath> geometryXPaths = new ArrayList<TLcdOGCXPath>();
    collectGeometryXPaths(aFilter, geometryXPaths);
    for (TLcdOGCXPath xPath : geometryXPaths) {
      String message = TLinOGCXPathValidator.validateGeometryXPath(xPath, aType, aValidationMapping);
      if (message != null) {
        return message;
      }
    }
    return null;
  }

  /**
   * Helper method to recurse into the composite condition tree condition if any.
   */
  private static boolean retrievePropertyNamesFrom(ILcdDataObject aCondition, List<TLcdOGCPropertyName> aResultsSFCT, TLcdDataProperty aConditionProperty) {
    // Returning true means the property exists and holds a data object, even when its value is
    // null. The caller then stops probing.
    if (aConditionProperty != null && TLcdCoreDataTypes.DATA_OBJECT_TYPE.isAssignableFrom(aConditionProperty.getType())) {
      retrievePropertyNames((ILcdDataObject) aCondition.getValue(aConditionProperty), aResultsSFCT);
      return true;
    }
    return false;
  }

  /**
   * Helper method to recursively retrieve the XPaths of geometry properties used in a condition tree.
   */
  private static void collectGeometryXPaths(ILcdDataObject aCondition, List<TLcdOGCXPath> aResultsSFCT) {
    if (aCondition == null) {
      return;
    }
    // Spatial operators are leaves for this walk. Only their property name is taken, and a missing
    // one adds nothing.
    if (aCondition instanceof TLcdOGCBBoxOperator) {
      TLcdOGCPropertyName propertyName = ((TLcdOGCBBoxOperator) aCondition).getPropertyName();
      if (propertyName != null) {
        aResultsSFCT.add(propertyName.getXPath());
      }
      return;
    }
    if (aCondition instanceof TLcdOGCBinarySpatialOperator) {
      TLcdOGCPropertyName propertyName = ((TLcdOGCBinarySpatialOperator) aCondition).getPropertyName();
      if (propertyName != null) {
        aResultsSFCT.add(propertyName.getXPath());
      }
      return;
    }

    // Other conditions are probed in the same order as in retrievePropertyNames, so spatial
    // operators nested in logical or negated conditions are still found.
    TLcdDataType type = aCondition.getDataType();
    if (collectGeometryXPathsFrom(aCondition, aResultsSFCT, type.getProperty("PropertyName"))) { // PropertyName
      return;
    }
    if (collectGeometryXPathsFrom(aCondition, aResultsSFCT, type.getProperty("condition"))) { // not
      return;
    }

    TLcdDataProperty conditionsProperty = type.getProperty("Conditions");
    if (conditionsProperty != null && conditionsProperty.isCollection()) {
      // Each element must be a data object, or the cast in the loop throws ClassCastException.
      Collection allConditions = (Collection) aCondition.getValue(conditionsProperty);
      for (Object condition : allConditions) {
        collectGeometryXPaths((ILcdDataObject) condition, aResultsSFCT);
      }
      // this is it for logical operators
    }

    // comparison operator:
    collectGeometryXPathsFrom(aCondition, aResultsSFCT, type.getProperty("firstExpression")); // may be FilterCapabilities
    collectGeometryXPathsFrom(aCondition, aResultsSFCT, type.getProperty("secondExpression"));// may be FilterCapabilities
    collectGeometryXPathsFrom(aCondition, aResultsSFCT, type.getProperty("expression")); // could be literal or fct capabilities
  }

  /**
   * Helper method to recurse into the composite condition tree.
   */
  private static boolean collectGeometryXPathsFrom(ILcdDataObject aCondition, List<TLcdOGCXPath> aResultsSFCT, TLcdDataProperty aConditionProperty) {
    if (aConditionProperty != null && TLcdCoreDataTypes.DATA_OBJECT_TYPE.isAssignableFrom(aConditionProperty.getType())) {
      collectGeometryXPaths((ILcdDataObject) aCondition.getValue(aConditionProperty), aResultsSFCT);
      return true;
    }
    return false;
  }

  /**
   * Each namespace gets a prefix on first sight, "ns0", "ns1" and so on in step order, and keeps
   * it afterwards. For example, steps in namespaces A, B, A give ns0:x/ns1:y/ns0:z. Each call
   * starts a fresh map at ns0, and the map is returned with the string so the prefixes resolve.
   */
  public static TLcdXMLXPathString createXPathString(TLcdOGCXPath aXPath) {
    final TLcdXMLPrefixMap namespaceContext = new TLcdXMLPrefixMap();
    TLinOGCXPathToString converter = new TLinOGCXPathToString() {
      private int nextPrefixIndex = 0;

      @Override
      protected String getPrefix(String aNameSpaceURI) throws XMLStreamException {
        String prefix = namespaceContext.getPrefix(aNameSpaceURI);
        if (prefix == null) {
          prefix = "ns" + nextPrefixIndex++;
          namespaceContext.addPrefix(aNameSpaceURI, prefix);
        }
        return prefix;
      }
    };

    try {
      return new TLcdXMLXPathString(converter.convertXPath(aXPath), namespaceContext);
    } catch (XMLStreamException e) {
      // It shouldn't be possible for this to happen with the implementation of TLinOGCXPathToString used above.
      throw new Error(e);
    }
  }

  /**
   * Returns a Condition combining the given conditions using the given type. If there is only one part, it is
   * returned as is. If there are no parts, return {@code null}.
   *
   * @param aParts The parts to combine into a condition
   * @param aBinaryLogicType The type of the binary logic operation (See {@link TLcdOGCBinaryLogicOperator#getType()}).
   * @return The combined condition, or {@code (if aParts.size() == 1) aParts.first}, or {@code null} if aParts is empty
   */
  public static ILcdOGCCondition mergeConditions(Collection<ILcdOGCCondition> aParts, int aBinaryLogicType) {
    // Nulls are dropped before counting. So [null, c] returns c unwrapped and [null] returns null.
    // Two or more parts go into a new operator in iteration order, and nested operators are not
    // flattened.
    if (aParts == null) {
      return null;
    }
    aParts = aParts.stream().filter(Objects::nonNull).collect(Collectors.toList());
    if (aParts == null || aParts.isEmpty()) {
      return null;
    } else if (aParts.size() == 1) {
      return aParts.iterator().next();
    }

    TLcdOGCBinaryLogicOperator operator = new TLcdOGCBinaryLogicOperator(aBinaryLogicType);
    operator.getConditions().addAll(aParts);
    return operator;
  }

  /**
   * Merges the given filters into one. This only works properly if the filters are of the same type (all condition-
   * based, or all ID based), but disregards whether features are generically (condition) defines or specifically
   * referenced (ID).
   */
  public static TLcdOGCFilter mergeFilters(Collection<TLcdOGCFilter> aFilters, int aBinaryLogicType) {
    if (aFilters == null) {
      return null;
    }
    // Nulls are dropped first. A single remaining filter is returned itself rather than wrapped.
    aFilters = aFilters.stream().filter(Objects::nonNull).collect(Collectors.toList());

    if (aFilters.isEmpty()) {
      return null;
    } else if (aFilters.size() == 1) {
      return aFilters.iterator().next();
    }

    // Filters with neither a condition nor ids count toward neither flag. Mixing condition filters
    // with id filters throws.
    boolean hasConditions = aFilters.stream().filter(f -> f.getCondition() != null).count() > 0;
    boolean hasObjectIDs = aFilters.stream().filter(f -> !objectIdsOf(f).isEmpty()).count() > 0;

    if (hasConditions && hasObjectIDs) {
      throw new UnsupportedOperationException("Cannot merge filter which contains no condition nor any ids");
    } else if (hasConditions) {
      // There are conditions - So combine those
      Collection<ILcdOGCCondition> conditions = aFilters.stream().map(f -> f.getCondition()).collect(Collectors.toList());

      // Filters without a condition contribute null here, and mergeConditions drops it. If only
      // one condition remains, it is used directly.
      return new TLcdOGCFilter(mergeConditions(conditions, aBinaryLogicType));
    } else {
      // Only ids
      return new TLcdOGCFilter(collectObjectIds(aFilters, aBinaryLogicType).toArray(new String[0]));
    }
  }

  /**
   * The result is a set, so duplicates collapse and order is unspecified. Example: {a,b} and {b,c}
   * give {a,b,c}, or {b} for AND. Under AND a filter without ids empties the result.
   */
  private static Collection<String> collectObjectIds(Collection<TLcdOGCFilter> aFilters, int aBinaryLogicType) {
    Set<String> allIDs = aFilters.stream().flatMap(f -> objectIdsOf(f).stream()).distinct().collect(Collectors.toSet());
    // For AND, keep only the ids present in every filter
    if (aBinaryLogicType == TLcdOGCBinaryLogicOperator.AND) {
      for (TLcdOGCFilter filter : aFilters) {
        allIDs.retainAll(objectIdsOf(filter));
      }
    }

    return allIDs;
  }

  /**
   * Object ids take precedence, and feature ids are used only when getObjectIds is null. This
   * method never returns null.
   */
  private static Collection<String> objectIdsOf(TLcdOGCFilter aFilter) {
    if (aFilter != null) {
      if (aFilter.getObjectIds() != null) {
        return aFilter.getObjectIds();
      } else if (aFilter.getFeatureIds() != null) {
        return aFilter.getFeatureIds();
      }
    }

    return Collections.emptyList();
  }

  /**
   * Shared by every comparator built by asComparator to order non-empty property values.
   */
  static final TLinOGCGenericComparator emptyFirstComparator = new TLinOGCGenericComparator(true);

  /**
   * Converts an {@code ILcdOGCSortBy} into a {@code Comparator} for comparing model elements which are sortable with
   * the {@code ILcdModel} on which they are stored.
   *
   * @param aSortBy The {@code ILcdOGCSortBy} to convert
   * @param aModel  The {@code ILcdModel} on which the object to be compared are stored
   * @return A {@code Comparator} ordering by the sort requested by the {@code ILcdOGCSortBy}
   * @throws IllegalArgumentException If the {@code ILcdOGCSortBy} contains a {@link TLcdOGCSortProperty} which cannot be used for sorting objects in the model.
   */
  public static Comparator<Object> asComparator(ILcdOGCSortBy aSortBy, ILcdModel aModel) {
    // Without a model, a data-property based retriever provider replaces the model's default
    // provider.
    return asComparator(aSortBy, aModel != null ? ILcdPropertyRetrieverProvider.createDefaultPropertyRetrieverProvider(aModel) : new TLinDataPropertyBasedRetrieverProvider(false));
  }

  /**
   * Converts an {@code ILcdOGCSortBy} into a {@code Comparator} for comparing model elements using the indicated {@code ILcdPropertyRetrieverProvider}.
   *
   * @param aSortBy                     The {@code ILcdOGCSortBy} to convert
   * @param aPropertyRetrieverProvider  A provider for property retrievers, used for extracting properties on which the comparison is based
   * @return A {@code Comparator} ordering by the sort requested by the {@code ILcdOGCSortBy}
   * @throws IllegalArgumentException If the {@code ILcdOGCSortBy} contains a {@link TLcdOGCSortProperty} which cannot be used for sorting objects in the model.
   */
  public static Comparator<Object> asComparator(ILcdOGCSortBy aSortBy, ILcdPropertyRetrieverProvider aPropertyRetrieverProvider) {
    // Only TLcdOGCSortBy instances are accepted. Other implementations fail this cast with
    // ClassCastException.
    TLcdOGCSortBy sortBy = (TLcdOGCSortBy) aSortBy;
    Comparator<Object> comparator = null;

    // Sort properties become steps in list order. The first is primary and later ones only break
    // ties. An empty list leaves comparator null, so the result then only separates empty values
    // from non-empty ones.
    for (TLcdOGCSortProperty sortProperty : sortBy.getSortProperties()) {
      TLcdOGCXPath xPath = sortProperty.getPropertyName().getXPath();
      ILcdPropertyRetriever propertyRetriever = aPropertyRetrieverProvider.getPropertyRetriever(xPath);
      if (propertyRetriever == null) {
        throw new IllegalArgumentException("Unsupported sort property: " + xPath);
      }

      // In an ascending step, null or empty property values sort first. Reversing moves them last,
      // because EmptyAwareComparator.reversed flips its empty-first flag.
      Comparator<Object> step = Comparator.comparing(propertyRetriever::retrieveProperty, new EmptyAwareComparator<>(true, emptyFirstComparator));
      // Any sort order other than ASC reverses the step
      if (sortProperty.getSortOrder() != TLcdOGCSortProperty.ASC) {
        step = step.reversed();
      }

      if (comparator == null) {
        comparator = step;
      } else {
        comparator = comparator.thenComparing(step);
      }
    }

    // The sorting should work also when the value of a compared property is empty
    return new EmptyAwareComparator<>(true, comparator);
  }

  /**
   * Null, empty collections, empty maps and empty strings sort before or after all other values,
   * and all of them are equal to each other. The delegate sees only non-empty values.
   * thenComparing and reversed are overridden so results stay empty-aware.
   */
  static final class EmptyAwareComparator<T> implements Serializable, Comparator<T> {
    private static final long serialVersionUID = -7569533591570686392L;

    private final boolean nullOrEmptyFirst;
    private final java.util.Comparator<T> comparator;

    /**
     * Instantiate with the known-comparator which is used when neither {@code a} nor {@code b} is null or empty.
     * Still, this may contain null or empty values and those are handled by this comparator.
     */
    @SuppressWarnings("unchecked")
    EmptyAwareComparator(boolean nullOrEmptyFirst, java.util.Comparator<? super T> delegate) {
      this.nullOrEmptyFirst = nullOrEmptyFirst;
      this.comparator = (java.util.Comparator<T>) delegate;
    }

    @Override
    public int compare(T a, T b) {
      // With nullOrEmptyFirst true: compare(null, "x") is -1, compare("x", "") is 1 and
      // compare("", null) is 0.
      if (isNullOrEmpty(a)) {
        return isNullOrEmpty(b) ? 0 : (nullOrEmptyFirst ? -1 : 1);
      }

      if (isNullOrEmpty(b)) {
        return nullOrEmptyFirst ? 1 : -1;
      }

      // A null delegate makes all non-empty values equal.
      return comparator == null ? 0 : comparator.compare(a, b);
    }

    private boolean isNullOrEmpty(T operand) {
      return operand == null ||
             (operand instanceof Collection && ((Collection) operand).isEmpty()) ||
             (operand instanceof Map && ((Map) operand).isEmpty()) ||
             (operand instanceof String && ((String) operand).isEmpty());
    }

    @Override
    public java.util.Comparator<T> thenComparing(java.util.Comparator<? super T> other) {
      Objects.requireNonNull(other);
      // The chained comparator keeps this empty placement, and the empty checks run before either
      // delegate.
      return new EmptyAwareComparator<>(nullOrEmptyFirst, comparator == null ? other : comparator.thenComparing(other));
    }

    @Override
    public java.util.Comparator<T> reversed() {
      // Both the empty placement and the delegate are reversed. A descending step therefore puts
      // empties last where the ascending one put them first.
      return new EmptyAwareComparator<>(!nullOrEmptyFirst, comparator == null ? null : comparator.reversed());
    }
  }

  /**
   * aFilter must not be null. A model reference that is not a geo reference is passed on as null,
   * and without a model a default context is used.
   */
  public static ILcdFilter<Object> asFilter(TLcdOGCFilter aFilter, ILcdModel aModel) {
    TLinCheck.checkNotNull(aFilter, "Can only handle non-null TLcdOGCFilter");
    TLcdOGCFilterContext filterContext;
    if (aModel != null) {
      ILcdGeoReference ref = aModel.getModelReference() instanceof ILcdGeoReference
          ? (ILcdGeoReference) aModel.getModelReference()
          : null;
      filterContext = new TLcdOGCFilterContext(ref, ILcdOGCFeatureIDRetriever.createDefaultFeatureIDRetriever(aModel), ILcdPropertyRetrieverProvider.createDefaultPropertyRetrieverProvider(aModel));
    } else {
      filterContext = new TLcdOGCFilterContext();
    }

    @SuppressWarnings("unchecked")
    ILcdFilter<Object> result = (ILcdFilter<Object>) new TLcdOGCFilterEvaluator().buildFilter(aFilter, filterContext);
    return result;
  }

  /**
   * Flattens the given condition into a list of conditions which must all be true.
   */
  public static List<ILcdOGCCondition> flattenAnds(ILcdOGCCondition aExpression) {
    // Only AND operators are expanded, recursively. Example: AND(a,
    // AND(b, c)) gives [a, b, c]. Other conditions stay whole, null yields an empty list, and
    // null parts vanish.
    if (aExpression instanceof TLcdOGCBinaryLogicOperator &&
        ((TLcdOGCBinaryLogicOperator) aExpression).getType() == TLcdOGCBinaryLogicOperator.AND) {
      List<ILcdOGCCondition> parts = new ArrayList<>();
      for (ILcdOGCCondition part : ((TLcdOGCBinaryLogicOperator) aExpression).getConditions()) {
        parts.addAll(flattenAnds(part));
      }
      return parts;
    }
    if (aExpression == null) {
      return Collections.emptyList();
    }
    return Collections.singletonList(aExpression);
  }

}
