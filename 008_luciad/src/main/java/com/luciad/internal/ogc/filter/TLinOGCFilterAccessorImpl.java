/*
 * Implements the engine's filter accessor for OGC filter conditions. It turns conditions into
 * predicates and comparators, builds bounding-box, scale-range and match-nothing conditions, and
 * splits spatial bounds and scale ranges out of a condition. It also decides whether one condition
 * implies another. Most of the conversion work goes to FilterConverter, FilterSupport and
 * FilterBoundsComputer. Implication flattens both conditions into lists of sub-conditions and
 * matches them pairwise through isSubsumedBy. The static isSameSpatialCondition goes back through
 * OGCFilterAccessorProvider, so it reaches this implies only after register has installed an
 * instance.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.internal.ogc.filter.xpath.MinBoundsSizeFunction;
import com.luciad.internal.util.ExtractedSpatialFilter;
import com.luciad.internal.util.LinNativeCallback;
import com.luciad.internal.util.OGCFilterAccessor;
import com.luciad.internal.util.OGCFilterAccessorProvider;
import com.luciad.internal.util.TranslatedFilter;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.Model;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.BetweenPredicate;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.FilterFactory;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.NotPredicate;
import com.luciad.ogc.filter.model.ResourceId;
import com.luciad.ogc.filter.ResourceIdsOperator;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Bounds;
import com.luciad.shape.editable.EditableBounds;
import com.luciad.util.ObjectFilter;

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

public class TLinOGCFilterAccessorImpl implements OGCFilterAccessor {

  public static void register() {
    OGCFilterAccessorProvider.setAccessor(new TLinOGCFilterAccessorImpl());
  }

  /**
   * Invoked from native core code, so the public no-argument constructor has to stay.
   */
  @LinNativeCallback(calledBy = "Core")
  public TLinOGCFilterAccessorImpl() {
  }

  @Override
  public ObjectFilter<Object> createPredicate(Condition aCondition, Model aModel) {
    // A null condition fails here with this message instead of somewhere inside the converter.
    Objects.requireNonNull(aCondition, "Can only handle non-null ILcdOGCCondition");
    Filter filter = new Filter(aCondition);
    return FilterConverter.evaluateFilter(filter, aModel);
  }

  @Override
  public Comparator<Object> createComparator(SortBy aSortBy, Model aModel) {
    return FilterConverter.createModelComparator(aSortBy, aModel);
  }

  @Override
  public Condition createNothingFilter() {
    // The two literals differ, so the equality is false for every object and the filter matches
    // nothing.
    Expression left = FilterFactory.literal("load");
    Expression right = FilterFactory.literal("nothing filter");
    return FilterFactory.equalTo(left, right);
  }

  @Override
  public Condition createShapeFilter(Bounds aShape, GeoReference aModelReference) {
    return FilterFactory.bbox(aShape, aModelReference);
  }

  @Override
  public Condition createScaleRangeFilter(double minScale, double maxScale) {
    return FilterFactory.minBoundsSizeFunction(minScale, maxScale);
  }

  @Override
  public ExtractedSpatialFilter extractSpatialBounds(Condition aCondition, ILcdModelReference aReference) {
    // A null condition yields no bounds, a 0..0 scale range and a null remaining condition.
    if (aCondition == null) {
      return new ExtractedSpatialFilter(null, 0d, 0d, aCondition);
    }

    // extracted bounding boxes and scale ranges are removed from the remaining condition
    List<Condition> conditions = new CopyOnWriteArrayList<>(flattenConditions(aCondition));
    // Holds the union of every bounds found so far and stays null if no condition yields bounds.
    Bounds bounds = null;
    // A 0..0 range means no scale condition was found; with several scale conditions, the last one
    // in the list wins.
    double minScale = 0;
    double maxScale = 0;
    // A CopyOnWriteArrayList iterator walks a snapshot, so removing conditions inside this loop
    // neither throws nor skips elements.
    for (Condition condition : conditions) {
      if (condition instanceof BoundingBox) {
        Bounds b = FilterBoundsComputer.computeBounds(condition, aReference);
        bounds = unionBounds(bounds, b);
        // The test is on the accumulated union, not on b. A box with null bounds is still removed
        // if an earlier condition already produced bounds, and it is kept if none has.
        if (bounds != null) {
          conditions.remove(condition);
        }
      }
      // Spatial operators add their bounds to the union but stay in the returned remaining
      // condition.
      if (condition instanceof BinarySpatial) {
        Bounds b = FilterBoundsComputer.computeBounds(condition, aReference);
        bounds = unionBounds(bounds, b);
      }
      // A non-null result holds {min, max} for a scale-range condition, and such a condition is
      // moved out of the remaining list.
      double[] minMaxSize = MinBoundsSizeFunction.minBoundsSizeOf(condition);
      if (minMaxSize != null) {
        minScale = minMaxSize[0];
        maxScale = minMaxSize[1];
        conditions.remove(condition);
      }
    }
    // Whatever is left is joined again with 'and'; this may be every original condition if nothing
    // was extracted.
    Condition filterCondition = createAndFilter(conditions);
    return new ExtractedSpatialFilter(bounds, minScale, maxScale, filterCondition);
  }

  /**
   * A null argument counts as absent. When only one side is non-null it is returned as is.
   * Otherwise a 3D editable copy of b1 is grown to cover b2.
   */
  private Bounds unionBounds(Bounds b1, Bounds b2) {
    if (b1 == null && b2 == null) {
      return null;
    }
    if (b1 == null) {
      return b2;
    }
    if (b2 == null) {
      return b1;
    }
    EditableBounds result = b1.cloneAs3DEditableBounds();
    result.setToUnion(b2);
    return result;
  }

  @Override
  public Collection<String> getIds(Condition aCondition) {
    // Only a direct ResourceIdsOperator yields IDs; any other condition gives null, not an empty
    // collection.
    if (aCondition instanceof ResourceIdsOperator) {
      return ((ResourceIdsOperator) aCondition).getResourceIds().stream()
                                               .map(ResourceId::getId)
                                               .collect(Collectors.toList());
    } else {
      return null;
    }
  }

  @Override
  public List<Condition> flattenConditions(Condition condition) {
    return FilterConverter.flatten(condition);
  }

  @Override
  public Condition createAndFilter(List<Condition> conditions) {
    // Code 1 selects 'and' and code 2 selects 'or', the same codes passed by createAnd and
    // createOr.
    return FilterConverter.combineFilters(conditions, 1);
  }

  @Override
  public Condition createOrFilter(List<Condition> conditions) {
    return FilterConverter.combineFilters(conditions, 2);
  }

  /**
   * Joins the given filters together using the logical 'and' operation.
   *
   * @param filters The filters to join
   * @return The resulting filter
   */
  public static Filter createAnd(Filter... filters) {
    return FilterConverter.mergeFilters(Arrays.asList(filters), 1);

  }

  /**
   * Joins the given filters together using the logical 'or' operation.
   *
   * @param filters The filters to join
   * @return The resulting filter
   */
  public static Filter createOr(Filter... filters) {
    return FilterConverter.mergeFilters(Arrays.asList(filters), 2);
  }

  @Override
  public TranslatedFilter translate(Condition filter, ILcdModelReference outputReference, BiFunction<String, Bounds, String> spatialEvaluator, BiFunction<Double, Double, String> scaleEvaluator, Function<String, String> propertyNameEvaluator, Function<String, Class> propertyCast, String escapeStringLiteral) {
    return FilterSupport.toInternalFilter(filter, outputReference, spatialEvaluator, scaleEvaluator, propertyNameEvaluator, propertyCast, escapeStringLiteral);
  }

  @Override
  public String toQueryString(SortBy sortBy, Function<String, String> propertyNameEvaluator) {
    return FilterSupport.buildOrderByString(sortBy, propertyNameEvaluator);
  }

  /**
   * Compares the conditions of two filters. A {@code null} first filter matches any second filter.
   *
   * @param filter1 the first filter
   * @param filter2 the second filter with which to compare the first
   * @return true when the second filter is matched by the first one
   */
  public static boolean isSameSpatialCondition(Filter filter1, Filter filter2) {
    // Equal filters, including two nulls, match. A null first filter matches anything. A null
    // second filter is matched only by an equal first filter.
    if (Objects.equals(filter1, filter2)) {
      return true;
    }
    if (filter1 == null) {
      return true;
    }
    if (filter2 == null) {
      return false;
    }
    // With no condition on either side, the first filter's object IDs must include every ID of the
    // second.
    if (filter1.getCondition() == null && filter2.getCondition() == null) {
      return filter1.getObjectIds().containsAll(filter2.getObjectIds());
    }
    // A filter with a condition never matches one without a condition, in either order.
    if (filter1.getCondition() == null && filter2.getCondition() != null || filter1.getCondition() != null && filter2.getCondition() == null) {
      return false;
    }
    return OGCFilterAccessorProvider.implies(filter1.getCondition(), filter2.getCondition());
  }

  /**
   * Determines whether each item in the space covered by the second filter is also part of the space of the first filter.
   *
   * @param filter0 the implying filter
   * @param filter1 the implied filter
   * @return true if the set of all possible solutions for filter1 is a subset of filter0
   */
  @Override
  public boolean implies(Condition filter0, Condition filter1) {
    // Each sub-condition of filter1 must be subsumed by at least one of filter0. The result is
    // true as soon as every sub-condition of filter0 has been used at least once.
    if (Objects.equals(filter0, filter1)) {
      return true;
    }
    if (filter0 == null) {
      return true;
    }
    if (filter1 == null) {
      return false;
    }
    List<Condition> conditions = flattenConditions(filter0);
    List<Condition> todo = new ArrayList<>();
    List<Condition> conditions1 = flattenConditions(filter1);
    // An empty flattened filter0 restricts nothing, so it implies anything.
    if (conditions.isEmpty()) {
      return true;
    }
    for (Condition condition1 : conditions1) {
      boolean ok = false;
      for (Condition condition : conditions) {
        if (isSubsumedBy(condition, condition1)) {
          ok = true;
          // The check is by reference, so two equal but separate conditions in filter0 are counted
          // as separate matches.
          if (todo.stream().noneMatch(c -> c == condition)) {
            todo.add(condition);
          }
        }
      }
      if (!ok) {
        return false;
      }
      // Returns early, so later sub-conditions of filter1 go unchecked. For example, box A implies
      // "box B and x > 5" once A contains B.
      if (conditions.size() == todo.size()) {
        return true;
      }
    }
    // False when some sub-condition of filter0 never subsumed any sub-condition of filter1.
    return conditions.size() == todo.size();
  }

  /**
   * Determines if every possible document that satisfies {@code b} also satisfies {@code a}.
   */
  private static boolean isSubsumedBy(Condition a, Condition b) {
    // Conditions of different classes never subsume each other.
    if (!a.getClass().equals(b.getClass())) {
      return false;
    }

    // For minimal bounds sizes, a's minimal x and y sizes must not exceed those of b. For
    // example, min 1x1 subsumes min 2x3.
    double[] bounds1 = MinBoundsSizeFunction.minBoundsSizeOf(a);
    double[] bounds2 = MinBoundsSizeFunction.minBoundsSizeOf(b);

    // Applies only when both are scale-range functions; if only one is, the checks below decide.
    if (bounds1 != null && bounds2 != null) {
      return bounds1[0] <= bounds2[0] && bounds1[1] <= bounds2[1];
    }

    if (a instanceof BoundingBox) {
      BoundingBox s1 = (BoundingBox) a;
      BoundingBox s2 = (BoundingBox) b;
      // Needs the same reference and property name, and a's box must contain b's in 3D.
      return Objects.equals(s1.getReferenceSystem(), s2.getReferenceSystem())
             && Objects.equals(s1.getPropertyName(), s2.getPropertyName())
             && s1.getBounds().contains3D(s2.getBounds());
    }

    if (a instanceof BinaryLogic) {
      BinaryLogic l1 = (BinaryLogic) a;
      BinaryLogic l2 = (BinaryLogic) b;
      // Operands are compared by position, so "A and B" against "B and A" can fail even when both
      // are equivalent.
      if (l1.getType() != l2.getType()) {
        return false;
      }
      if (l1.getOperandCount() != l2.getOperandCount()) {
        return false;
      }
      boolean result = true;
      for (int i = 0; i < l1.getOperandCount(); i++) {
        result &= isSubsumedBy(l1.getOperand(i), l2.getOperand(i));
      }
      return result;
    }

    if (a instanceof NotPredicate) {
      NotPredicate n1 = (NotPredicate) a;
      NotPredicate n2 = (NotPredicate) b;

      // move not: !(f1) = !(f2) <-> f2 = f1
      return isSubsumedBy(n2.getOperand(), n1.getOperand());
    }

    if (a instanceof BinaryComparison) {
      BinaryComparison c1 = (BinaryComparison) a;
      BinaryComparison c2 = (BinaryComparison) b;

      // Both need the same operator code and the same case-matching flag.
      if (c1.getType() != c2.getType() || c1.isMatchCase() != c2.isMatchCase()) {
        return false;
      }

      // Codes 1 and 2 need exact equality. With code 3, "p vs 5" subsumes "p vs 7": the left sides
      // are equal and 5 <= 7. Codes 4 and 6 flip the two tests, and other codes never subsume.
      if (c1.getType() == 1 || c1.getType() == 2) {
        return a.equals(b);
      } else if (c1.getType() == 3 || c1.getType() == 5) {
        return isGreaterOrEqual(c1.getLeft(), c2.getLeft()) && isLessOrEqual(c1.getRight(), c2.getRight());
      } else if (c1.getType() == 4 || c1.getType() == 6) {
        return isLessOrEqual(c1.getLeft(), c2.getLeft()) && isGreaterOrEqual(c1.getRight(), c2.getRight());
      } else {
        return false;
      }
    }

    if (a instanceof BetweenPredicate) {
      BetweenPredicate between1 = (BetweenPredicate) a;
      BetweenPredicate between2 = (BetweenPredicate) b;

      // a's range must enclose b's over the same expression; for example, [0, 10] subsumes [2, 8].
      return Objects.equals(between1.getExpression(), between2.getExpression()) &&
             isLessOrEqual(between1.getLowerBound(), between2.getLowerBound()) &&
             isGreaterOrEqual(between1.getUpperBound(), between2.getUpperBound());
    }

    if (a instanceof ResourceIdsOperator) {
      ResourceIdsOperator r1 = (ResourceIdsOperator) a;
      ResourceIdsOperator r2 = (ResourceIdsOperator) b;

      // a's resource IDs must include every ID of b.
      return r1.getResourceIds().containsAll(r2.getResourceIds());
    }
    return Objects.equals(a, b);
  }

  /**
   * Equal expressions pass. Two numeric literals are compared with FilterConverter.NULLS_FIRST.
   * Any other pair, such as property names or string literals, passes only when equal.
   */
  private static boolean isLessOrEqual(Expression left, Expression right) {
    if (Objects.equals(left, right)) {
      return true;
    }
    if (left instanceof Literal && right instanceof Literal && ((Literal) left).getValue() instanceof Number && ((Literal) right).getValue() instanceof Number) {
      Number n1 = (Number) ((Literal) left).getValue();
      Number n2 = (Number) ((Literal) right).getValue();
      return FilterConverter.NULLS_FIRST.compare(n1, n2) <= 0;
    }
    return false;
  }

  /**
   * Mirrors isLessOrEqual with the comparison reversed.
   */
  private static boolean isGreaterOrEqual(Expression left, Expression right) {
    if (Objects.equals(left, right)) {
      return true;
    }
    if (left instanceof Literal && right instanceof Literal && ((Literal) left).getValue() instanceof Number && ((Literal) right).getValue() instanceof Number) {
      Number n1 = (Number) ((Literal) left).getValue();
      Number n2 = (Number) ((Literal) right).getValue();
      return FilterConverter.NULLS_FIRST.compare(n1, n2) >= 0;
    }
    return false;
  }
}
