package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.shape.JtsShapeConverter;
import com.luciad.ogc.filter.evaluator.ILcdSpatialEvaluatorFunction;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.shape.ILcdShape;

import org.locationtech.jts.geom.Geometry;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.BiPredicate;

/**
 * The spatial operators of the OGC filter evaluator. Each operator is a function of the object's
 * geometry, the filter shape and the filter shape's reference (and, for distance buffers, the
 * buffer). The relation is computed on the 2D geometries, in the coordinates they are given in.
 * <p/>
 * The object value may be a shape or a collection of shapes; a collection satisfies the operator
 * when one of its shapes does. A missing object geometry or filter shape gives {@code null}
 * (unknown), a value that is no shape is an error.
 */
public final class TLinOGCFilterSpatialEvaluator {

  private static final String OGC_NAMESPACE = "http://www.opengis.net/ogc";

  private static final List<String> OPERATORS = Arrays.asList("BBOX", "Disjoint", "Intersects", "Within", "Contains", "Crosses",
                                                              "Overlaps", "Equals", "Touches");

  private TLinOGCFilterSpatialEvaluator() {
  }

  /**
   * Returns the OGC name of a known spatial operator, or null for any other name.
   */
  public static TLcdXMLName getXMLName(String aOperatorName) {
    return OPERATORS.contains(aOperatorName) ? TLcdXMLName.getInstance(OGC_NAMESPACE, aOperatorName) : null;
  }

  /**
   * Registers the spatial operators with the given evaluator.
   */
  public static void populate(TLcdOGCFilterEvaluator aEvaluator) {
    aEvaluator.registerFunction(getXMLName("BBOX"), new SpatialFunction("BBOX", Geometry::intersects));
    aEvaluator.registerFunction(getXMLName("Disjoint"), new SpatialFunction("Disjoint", Geometry::disjoint));
    aEvaluator.registerFunction(getXMLName("Intersects"), new SpatialFunction("Intersects", Geometry::intersects));
    aEvaluator.registerFunction(getXMLName("Within"), new SpatialFunction("Within", Geometry::coveredBy));
    aEvaluator.registerFunction(getXMLName("Contains"), new SpatialFunction("Contains", Geometry::covers));
    aEvaluator.registerFunction(getXMLName("Crosses"), new SpatialFunction("Crosses", Geometry::crosses));
    aEvaluator.registerFunction(getXMLName("Overlaps"), new SpatialFunction("Overlaps", Geometry::overlaps));
    aEvaluator.registerFunction(getXMLName("Equals"), new SpatialFunction("Equals", Geometry::equalsTopo));
    aEvaluator.registerFunction(getXMLName("Touches"), new SpatialFunction("Touches", Geometry::touches));
  }

  private static final class SpatialFunction implements ILcdSpatialEvaluatorFunction {

    private final String name;
    private final BiPredicate<Geometry, Geometry> relation;

    SpatialFunction(String aName, BiPredicate<Geometry, Geometry> aRelation) {
      name = aName;
      relation = aRelation;
    }

    @Override
    public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aOGCFilterContext) {
      if (aArguments.length < 2) {
        throw new IllegalArgumentException("Spatial operator " + name + " expects the object geometry and a filter shape, but got " +
                                           aArguments.length + " arguments");
      }
      Object objectValue = aArguments[0];
      Object filterShape = aArguments[1];
      if (objectValue == null || filterShape == null) {
        return null;
      }
      if (!(filterShape instanceof ILcdShape)) {
        throw new IllegalArgumentException("Spatial operator " + name + " cannot use the filter geometry " + filterShape);
      }
      Geometry filterGeometry = JtsShapeConverter.toGeometry((ILcdShape) filterShape);
      return evaluate(objectValue, filterGeometry);
    }

    private Boolean evaluate(Object aObjectValue, Geometry aFilterGeometry) {
      if (aObjectValue instanceof ILcdShape) {
        return relation.test(JtsShapeConverter.toGeometry((ILcdShape) aObjectValue), aFilterGeometry);
      }
      if (aObjectValue instanceof Collection) {
        Boolean result = null;
        for (Object element : (Collection<?>) aObjectValue) {
          if (element != null) {
            Boolean elementResult = evaluate(element, aFilterGeometry);
            if (Boolean.TRUE.equals(elementResult)) {
              return true;
            }
            result = elementResult;
          }
        }
        return result;
      }
      throw new IllegalArgumentException("Error while evaluating spatial operator " + name + ": " + aObjectValue +
                                         " is not a geometry. Please provide correct property names.");
    }

    @Override
    public int getArgumentCount() {
      return 3;
    }

    @Override
    public List<TLcdXMLName> getSupportedOperands() {
      return Collections.unmodifiableList(Arrays.asList(TLcdOGCSpatialFilterCapabilities.ENVELOPE, TLcdOGCSpatialFilterCapabilities.POINT,
                                                        TLcdOGCSpatialFilterCapabilities.LINESTRING, TLcdOGCSpatialFilterCapabilities.POLYGON));
    }

    @Override
    public String toString() {
      return "Spatial operator " + name;
    }
  }
}
