/*
 * Bridges OGC filter conditions to the internal accessor API. Calling register() installs an
 * instance into ALinOGCFilterAccessor, and conversions to filters, comparators and SQL are then
 * delegated to TLinOGCFilterUtil and OgcFilterSql. splitOverlaps flattens an AND tree, pulls out a
 * bounding box and a minimum bounds size, and re-merges the remaining parts with AND. The contains
 * methods decide whether one filter or condition is at least as lenient as another, matching AND
 * parts through conditionContains, which compares conditions of the same class by bounds, size
 * thresholds, numeric literal limits or equality. No state is kept between calls.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.internal.ogc.filter.evaluator.MinBoundsSizeFunction;
import com.luciad.internal.util.ALinOGCFilterAccessor;
import com.luciad.internal.util.LinNativeCallback;
import com.luciad.internal.util.TLinCheck;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.ILcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;
import com.luciad.ogc.filter.model.TLcdOGCResourceId;
import com.luciad.ogc.filter.model.TLcdOGCResourceIdsOperator;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.ILcdFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

public class TLinOGCFilterAccessorImpl implements ALinOGCFilterAccessor.Impl {

  /**
   * Must run before ALinOGCFilterAccessor can route calls here; each call hands over a fresh
   * instance.
   */
  public static void register() {
    ALinOGCFilterAccessor.initialize(new TLinOGCFilterAccessorImpl());
  }

  /**
   * Marked as called from native Core code, so this public no-arg constructor must remain; it
   * holds no state.
   */
  @LinNativeCallback(calledBy = "Core")
  public TLinOGCFilterAccessorImpl() {
  }

  @Override
  public ILcdFilter<Object> asFilter(ILcdOGCCondition aCondition, ILcdModel aModel) {
    // A null condition is rejected up front, and the condition is wrapped in a TLcdOGCFilter so
    // the utility can work on a whole filter.
    TLinCheck.checkNotNull(aCondition, "Can only handle non-null ILcdOGCCondition");
    return TLinOGCFilterUtil.asFilter(new TLcdOGCFilter(aCondition), aModel);
  }

  @Override
  public Comparator<Object> asComparator(ILcdOGCSortBy aSortBy, ILcdModel aModel) {
    return TLinOGCFilterUtil.asComparator(aSortBy, aModel);
  }

  @Override
  public ILcdOGCCondition createAlwaysFalseCondition() {
    // Compares two different string literals for equality, so the result never depends on an
    // object's properties and evaluates to false for every object.
    return TLcdOGCFilterFactory.
        eq(TLcdOGCFilterFactory.literal("load"),
           TLcdOGCFilterFactory.literal("nothing filter"));
  }

  @Override
  public ILcdOGCCondition bbox(ILcdBounds aBounds, ILcdGeoReference aModelReference) {
    // The property name is null, so the box is not tied to a named geometry property.
    return new TLcdOGCBBoxOperator(null, aBounds, aModelReference);
  }

  @Override
  public ILcdOGCCondition minBoundsSize(double aMinSizeX, double aMinSizeY) {
    return TLcdOGCFilterFactory.minBoundsSize(aMinSizeX, aMinSizeY);
  }

  @Override
  public ALinOGCFilterAccessor.FilterSplit splitOverlaps(ILcdOGCCondition aCondition, ILcdModelReference aGeoReference) {
    // A null condition gives no bounds, zero minimum sizes and a null remaining condition.
    if (aCondition == null) {
      return new ALinOGCFilterAccessor.FilterSplit(null, 0, 0, aCondition);
    }

    // The copy-on-write list lets parts be removed inside the loop: the for-each iterates over a
    // snapshot taken when it starts, so removals never throw ConcurrentModificationException and
    // every original part is still visited.
    List<ILcdOGCCondition> unnestedAnds = new CopyOnWriteArrayList<>(flattenAnds(aCondition));
    ILcdBounds bounds = null;
    double minSizeX = 0,
        minSizeY = 0;

    // Bounds come from bbox and binary spatial parts, including null; a binary spatial part never
    // replaces bounds already set. Min sizes come from the last min-bounds-size part.
    for (ILcdOGCCondition part : unnestedAnds) {
      if (part instanceof TLcdOGCBBoxOperator) {
        bounds = TLinBoundsExtractor.extractBounds(part, aGeoReference);
        if (bounds != null) {
          // Only a bbox part whose bounds could be extracted is dropped from the remainder; binary
          // spatial parts always stay in it.
          unnestedAnds.remove(part);
        }
      }
      if (part instanceof TLcdOGCBinarySpatialOperator) {
        if (bounds == null) {
          bounds = TLinBoundsExtractor.extractBounds(part, aGeoReference);
        }
      }

      // Example: AND(bbox, minBoundsSize(2, 3), x = 1) gives the bbox bounds, minSizeX 2 and
      // minSizeY 3, and leaves only x = 1 to be merged.
      double[] mins = MinBoundsSizeFunction.extractBoundsSize(part);
      if (mins != null) {
        minSizeX = mins[0];
        minSizeY = mins[1];
        unnestedAnds.remove(part);
      }
    }

    // How an empty or single-element list is merged is decided by
    // TLinOGCFilterUtil.mergeConditions.
    ILcdOGCCondition restCondition = andMerge(unnestedAnds);

    return new ALinOGCFilterAccessor.FilterSplit(bounds, minSizeX, minSizeY, restCondition);
  }

  @Override
  public Collection<String> resourceIds(ILcdOGCCondition aCondition) {
    // Only a top-level resource-ids operator yields ids, mapped to their rid strings. Anything
    // else gives null rather than an empty collection, including an AND that contains such an
    // operator.
    if (aCondition instanceof TLcdOGCResourceIdsOperator) {
      return ((TLcdOGCResourceIdsOperator) aCondition).getResourceIds().stream().map(TLcdOGCResourceId::getRid).collect(Collectors.toList());
    } else {
      return null;
    }
  }

  @Override
  public List<ILcdOGCCondition> flattenAnds(ILcdOGCCondition aExpression) {
    return TLinOGCFilterUtil.flattenAnds(aExpression);
  }

  @Override
  public ILcdOGCCondition andMerge(List<ILcdOGCCondition> aParts) {
    return TLinOGCFilterUtil.mergeConditions(aParts, TLcdOGCBinaryLogicOperator.AND);
  }

  @Override
  public ILcdOGCCondition orMerge(List<ILcdOGCCondition> aParts) {
    return TLinOGCFilterUtil.mergeConditions(aParts, TLcdOGCBinaryLogicOperator.OR);
  }

  /**
   * Static varargs variants that merge whole filters rather than conditions, also through
   * TLinOGCFilterUtil.
   */
  public static TLcdOGCFilter andMerge(TLcdOGCFilter... aFilters) {
    return TLinOGCFilterUtil.mergeFilters(Arrays.asList(aFilters), TLcdOGCBinaryLogicOperator.AND);
  }

  public static TLcdOGCFilter orMerge(TLcdOGCFilter... aFilters) {
    return TLinOGCFilterUtil.mergeFilters(Arrays.asList(aFilters), TLcdOGCBinaryLogicOperator.OR);
  }

  @Override
  public ALinOGCFilterAccessor.FilterAsSQL toSQL(ILcdOGCCondition aCondition,
                                                 ILcdModelReference aTargetReference,
                                                 BiFunction<String, ILcdBounds, String> aBoundsConverter,
                                                 BiFunction<Double, Double, String> aMinSizeConverter,
                                                 Function<String, String> aPropertyConverter,
                                                 Function<String, Class> aPropertyTypeConverter,
                                                 String aPrimaryKeyProperty) {
    // All translation happens in OgcFilterSql. The converter functions let the caller decide how
    // bounds, minimum sizes, property names and property types are written in SQL.
    return OgcFilterSql.toSQL(aCondition, aTargetReference, aBoundsConverter, aMinSizeConverter, aPropertyConverter, aPropertyTypeConverter, aPrimaryKeyProperty);
  }

  @Override
  public String toSQL(ILcdOGCSortBy aSortBy, Function<String, String> aPropertyConverter) {
    return OgcFilterSql.toSQL(aSortBy, aPropertyConverter);
  }

  /**
   * A null first filter counts as containing anything. A non-null first filter never contains a
   * null second filter.
   */
  public static boolean contains(TLcdOGCFilter aFilter1, TLcdOGCFilter aFilter2) {
    if (Objects.equals(aFilter1, aFilter2)) {
      return true;
    }
    if (aFilter1 == null) {
      return true;
    }
    if (aFilter2 == null) {
      return false;
    }
    // Example: ids {a, b, c} contain ids {a, b}, so the result is true; the reverse gives false.
    if (aFilter1.getCondition() == null && aFilter2.getCondition() == null) {
      //fid equality filters
      return aFilter1.getObjectIds().containsAll(aFilter2.getObjectIds());
    }
    // A filter with a condition and a filter with only object ids are never considered to contain
    // one another.
    if (aFilter1.getCondition() == null && aFilter2.getCondition() != null ||
        aFilter1.getCondition() != null && aFilter2.getCondition() == null) {
      return false;
    }
    // The condition comparison goes through the static ALinOGCFilterAccessor entry point rather
    // than calling the instance method directly.
    return ALinOGCFilterAccessor.contains(aFilter1.getCondition(), aFilter2.getCondition());
  }

  @Override
  public boolean contains(ILcdOGCCondition aCondition1, ILcdOGCCondition aCondition2) {
    if (Objects.equals(aCondition1, aCondition2)) {
      return true;
    }
    if (aCondition1 == null) {
      return true;
    }
    if (aCondition2 == null) {
      return false;
    }

    // Both conditions are split into their AND parts. Every part of condition2 must be covered by
    // some part of condition1, and every part of condition1 must cover at least one part.
    List<ILcdOGCCondition> parts1 = flattenAnds(aCondition1);
    List<ILcdOGCCondition> matchedParts1 = new ArrayList<>();
    List<ILcdOGCCondition> parts2 = flattenAnds(aCondition2);

    if (parts1.isEmpty()) {
      return true;
    }

    for (ILcdOGCCondition p2 : parts2) {
      boolean matched = false;
      for (ILcdOGCCondition p1 : parts1) {
        if (conditionContains(p1, p2)) {
          matched = true;
          // The identity check keeps one part of condition1 from being counted twice when it
          // covers several parts of condition2.
          if (matchedParts1.stream().noneMatch(m -> m == p1)) {
            matchedParts1.add(p1);
          }
        }
      }
      if (!matched) {
        return false;
      }
      // Once every part of condition1 has been matched, true is returned without examining the
      // remaining parts of condition2.
      if (parts1.size() == matchedParts1.size()) {
        return true;
      }
    }

    // Also reached when parts2 is empty: no part of a non-empty parts1 is matched, so the result
    // is false.
    if (parts1.size() != matchedParts1.size()) {
      return false;
    }

    return true;
  }

  // aCondition1 is allowed to be more lenient (i.e. bbox can be bigger and minsize smaller).
  private static boolean conditionContains(ILcdOGCCondition aCondition1, ILcdOGCCondition aCondition2) {
    // The classes must be exactly equal, so a subclass instance never matches its superclass.
    if (!aCondition1.getClass().equals(aCondition2.getClass())) {
      return false;
    }

    // The minimum sizes are checked first. Example: mins1 (1, 1) and mins2 (2, 3) give true,
    // because condition1 admits smaller objects.
    double[] mins1 = MinBoundsSizeFunction.extractBoundsSize(aCondition1);
    double[] mins2 = MinBoundsSizeFunction.extractBoundsSize(aCondition2);
    if (mins1 != null && mins2 != null) {
      return mins1[0] <= mins2[0] &&
             mins1[1] <= mins2[1];
    }
    if (aCondition1 instanceof TLcdOGCBBoxOperator) {
      TLcdOGCBBoxOperator condition1 = (TLcdOGCBBoxOperator) aCondition1,
          condition2 = (TLcdOGCBBoxOperator) aCondition2;
      // Both boxes need the same reference and property, and the first box's bounds must contain
      // the second's in 3D.
      return Objects.equals(condition1.getBoundsGeoReference(), condition2.getBoundsGeoReference()) &&
             Objects.equals(condition1.getPropertyName(), condition2.getPropertyName()) &&
             condition1.getBounds().contains3D(condition2.getBounds());
    }
    if (aCondition1 instanceof TLcdOGCBinaryLogicOperator) {
      TLcdOGCBinaryLogicOperator condition1 = (TLcdOGCBinaryLogicOperator) aCondition1,
          condition2 = (TLcdOGCBinaryLogicOperator) aCondition2;
      // Children are compared by position, so AND(a, b) and AND(b, a) only match if each pair
      // matches crosswise.
      if (condition1.getType() != condition2.getType()) {
        return false;
      }
      if (condition1.getConditionCount() != condition2.getConditionCount()) {
        return false;
      }
      boolean allContains = true;
      for (int i = 0; i < condition1.getConditionCount(); i++) {

        // The &= keeps visiting the remaining children after a mismatch; the result is true only
        // if every pair matched.
        allContains &= conditionContains(condition1.getCondition(i), condition2.getCondition(i));
      }
      return allContains;
    }
    if (aCondition1 instanceof TLcdOGCNotOperator) {
      TLcdOGCNotOperator condition1 = (TLcdOGCNotOperator) aCondition1,
          condition2 = (TLcdOGCNotOperator) aCondition2;
      // Negation reverses containment, so the arguments are swapped. Example: NOT(x > 10) contains
      // NOT(x > 5), because x > 5 contains x > 10.
      return conditionContains(condition2.getCondition(), condition1.getCondition());
    }

    if (aCondition1 instanceof TLcdOGCBinaryComparisonOperator) {
      TLcdOGCBinaryComparisonOperator condition1 = (TLcdOGCBinaryComparisonOperator) aCondition1,
          condition2 = (TLcdOGCBinaryComparisonOperator) aCondition2;
      if (condition1.getType() != condition2.getType() ||
          condition1.isMatchCase() != condition2.isMatchCase()) {
        return false;
      }
      // EQUAL and NOT_EQUAL need equality; GREATER, LESS and their OR_EQUAL forms compare their literal bounds
      if (condition1.getType() == TLcdOGCBinaryComparisonOperator.EQUAL ||
          condition1.getType() == TLcdOGCBinaryComparisonOperator.NOT_EQUAL) {
        return aCondition1.equals(aCondition2);
      }

      if (condition1.getType() == TLcdOGCBinaryComparisonOperator.GREATER ||
          condition1.getType() == TLcdOGCBinaryComparisonOperator.GREATER_OR_EQUAL) {
        // Example: x > 5 contains x > 10. The first expressions are equal, and 5 is at most 10, so
        // the first condition accepts a wider range.
        return expressionAtLeast(condition1.getFirstExpression(), condition2.getFirstExpression()) &&
               expressionAtMost(condition1.getSecondExpression(), condition2.getSecondExpression());
      }
      if (condition1.getType() == TLcdOGCBinaryComparisonOperator.LESS ||
          condition1.getType() == TLcdOGCBinaryComparisonOperator.LESS_OR_EQUAL) {
        // Example: x < 10 contains x < 5, because 10 is at least 5.
        return expressionAtMost(condition1.getFirstExpression(), condition2.getFirstExpression()) &&
               expressionAtLeast(condition1.getSecondExpression(), condition2.getSecondExpression());
      }
      // Any other comparison type is never treated as containment.
      return false;
    }

    if (aCondition1 instanceof TLcdOGCIsBetweenOperator) {
      TLcdOGCIsBetweenOperator condition1 = (TLcdOGCIsBetweenOperator) aCondition1,
          condition2 = (TLcdOGCIsBetweenOperator) aCondition2;

      // Same tested expression and a range at least as wide. Example: between 0 and 10 contains
      // between 2 and 8.
      return Objects.equals(condition1.getExpression(), condition2.getExpression()) &&
             expressionAtMost(condition1.getLowerBoundary(), condition2.getLowerBoundary()) &&
             expressionAtLeast(condition1.getUpperBoundary(), condition2.getUpperBoundary());
    }

    if (aCondition1 instanceof TLcdOGCResourceIdsOperator) {
      TLcdOGCResourceIdsOperator condition1 = (TLcdOGCResourceIdsOperator) aCondition1,
          condition2 = (TLcdOGCResourceIdsOperator) aCondition2;
      // Containment holds when the first set of resource ids includes all of the second's.
      return condition1.getResourceIds().containsAll(condition2.getResourceIds());
    }

    // Other condition classes need full equality.
    return Objects.equals(aCondition1, aCondition2);

  }

  /**
   * Returns true if e1 is equal to e2 or, for two numeric literals, is no greater under
   * emptyFirstComparator. Any other pair, such as different property names or string literals,
   * gives false.
   */
  private static boolean expressionAtMost(ILcdOGCExpression e1, ILcdOGCExpression e2) {
    if (Objects.equals(e1, e2)) {
      return true;
    }
    if (e1 instanceof TLcdOGCLiteral &&
        e2 instanceof TLcdOGCLiteral &&
        ((TLcdOGCLiteral) e1).getValue() instanceof Number &&
        ((TLcdOGCLiteral) e2).getValue() instanceof Number) {
      Number v1 = (Number) ((TLcdOGCLiteral) e1).getValue(),
          v2 = (Number) ((TLcdOGCLiteral) e2).getValue();
      return TLinOGCFilterUtil.emptyFirstComparator.compare(v1, v2) <= 0;
    }
    return false;
  }

  /**
   * Mirror of expressionAtMost. It returns true for equal expressions, or for numeric literals
   * where e1 compares greater than or equal to e2.
   */
  private static boolean expressionAtLeast(ILcdOGCExpression e1, ILcdOGCExpression e2) {
    if (Objects.equals(e1, e2)) {
      return true;
    }
    if (e1 instanceof TLcdOGCLiteral &&
        e2 instanceof TLcdOGCLiteral &&
        ((TLcdOGCLiteral) e1).getValue() instanceof Number &&
        ((TLcdOGCLiteral) e2).getValue() instanceof Number) {
      Number v1 = (Number) ((TLcdOGCLiteral) e1).getValue(),
          v2 = (Number) ((TLcdOGCLiteral) e2).getValue();
      return TLinOGCFilterUtil.emptyFirstComparator.compare(v1, v2) >= 0;
    }
    return false;
  }
}
