/* Stand-in for the core SDK class ALinOGCFilterAccessor (the core's access point to the OGC filter operations of this project), written from its callers in this project. */
package com.luciad.internal.util;

import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.ILcdOGCSortBy;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.ILcdFilter;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Lets the core reach the OGC filter operations without depending on them: the filter part
 * registers its implementation with {@link #initialize(Impl)} (done when the filter data types
 * load) and the static methods hand over to it.
 */
public abstract class ALinOGCFilterAccessor {

  private static volatile Impl sImpl;

  private ALinOGCFilterAccessor() {
  }

  /** The operations the filter part provides. */
  public interface Impl {

    ILcdFilter<Object> asFilter(ILcdOGCCondition aCondition, ILcdModel aModel);

    Comparator<Object> asComparator(ILcdOGCSortBy aSortBy, ILcdModel aModel);

    ILcdOGCCondition createAlwaysFalseCondition();

    ILcdOGCCondition bbox(ILcdBounds aBounds, ILcdGeoReference aModelReference);

    ILcdOGCCondition minBoundsSize(double aMinSizeX, double aMinSizeY);

    FilterSplit splitOverlaps(ILcdOGCCondition aCondition, ILcdModelReference aGeoReference);

    Collection<String> resourceIds(ILcdOGCCondition aCondition);

    List<ILcdOGCCondition> flattenAnds(ILcdOGCCondition aExpression);

    ILcdOGCCondition andMerge(List<ILcdOGCCondition> aParts);

    ILcdOGCCondition orMerge(List<ILcdOGCCondition> aParts);

    FilterAsSQL toSQL(ILcdOGCCondition aCondition, ILcdModelReference aTargetReference,
                      BiFunction<String, ILcdBounds, String> aBoundsConverter,
                      BiFunction<Double, Double, String> aMinSizeConverter,
                      Function<String, String> aPropertyConverter,
                      Function<String, Class> aPropertyTypeConverter,
                      String aPrimaryKeyProperty);

    String toSQL(ILcdOGCSortBy aSortBy, Function<String, String> aPropertyConverter);

    boolean contains(ILcdOGCCondition aCondition1, ILcdOGCCondition aCondition2);
  }

  /** A condition split into a bounds, minimum sizes and the rest of the condition. */
  public static final class FilterSplit {
    private final ILcdBounds fBounds;
    private final double fMinSizeX;
    private final double fMinSizeY;
    private final ILcdOGCCondition fRestCondition;

    public FilterSplit(ILcdBounds aBounds, double aMinSizeX, double aMinSizeY, ILcdOGCCondition aRestCondition) {
      fBounds = aBounds;
      fMinSizeX = aMinSizeX;
      fMinSizeY = aMinSizeY;
      fRestCondition = aRestCondition;
    }

    public ILcdBounds getBounds() {
      return fBounds;
    }

    public double getMinSizeX() {
      return fMinSizeX;
    }

    public double getMinSizeY() {
      return fMinSizeY;
    }

    public ILcdOGCCondition getRestCondition() {
      return fRestCondition;
    }
  }

  /**
   * A condition turned into SQL: a WHERE clause with '?' placeholders, the values for them in
   * order, and the part of the condition SQL could not express (to be evaluated afterwards).
   */
  public static final class FilterAsSQL {
    private final String fSql;
    private final List<Object> fParameters;
    private final ILcdOGCCondition fPostFilter;

    public FilterAsSQL(String aSql, List<?> aParameters, ILcdOGCCondition aPostFilter) {
      fSql = aSql;
      fParameters = aParameters == null ? Collections.emptyList() : Collections.unmodifiableList(new java.util.ArrayList<>(aParameters));
      fPostFilter = aPostFilter;
    }

    public String getSql() {
      return fSql;
    }

    public List<Object> getParameters() {
      return fParameters;
    }

    public ILcdOGCCondition getPostFilter() {
      return fPostFilter;
    }

    @Override
    public String toString() {
      return "FilterAsSQL[" + fSql + ", " + fParameters + ", post=" + fPostFilter + "]";
    }
  }

  public static void initialize(Impl aImpl) {
    sImpl = aImpl;
  }

  private static Impl impl() {
    Impl impl = sImpl;
    if (impl == null) {
      // Loading the filter data types registers the implementation.
      try {
        Class.forName("com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes", true, ALinOGCFilterAccessor.class.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException("The OGC filter part is not available", e);
      }
      impl = sImpl;
    }
    return impl;
  }

  public static List<ILcdOGCCondition> flattenAnds(ILcdOGCCondition aExpression) {
    return impl().flattenAnds(aExpression);
  }

  public static boolean contains(ILcdOGCCondition aCondition1, ILcdOGCCondition aCondition2) {
    return impl().contains(aCondition1, aCondition2);
  }
}
