/*
 * Holds the shared spatial filter function instances, their logger, and factories for relation
 * calculators and bounds evaluators, chosen by whether the filter reference is geodetic. register
 * adds BBOX always and the other operators only when the component check made at class load
 * succeeds. qualifiedName maps operator names into the OGC namespace. The evaluateSpatial helpers
 * walk composite, based and collection values down to shapes, combining member results with
 * any-or-all rules, and fall back to the outer shape's bounds when a value cannot be walked.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.XmlName;
import com.luciad.internal.evaluation.BoundsEvaluator;
import com.luciad.internal.evaluation.cartesian.CartesianBoundsEvaluator;
import com.luciad.internal.evaluation.ellipsoidal.EllipsoidalBoundsEvaluator;
import com.luciad.internal.reference.format.ReferenceUtil;
import com.luciad.internal.relation.CartesianRelationCalculator;
import com.luciad.internal.relation.EllipsoidalRelationCalculator;
import com.luciad.internal.relation.RelationCalculator;
import com.luciad.ogc.evaluator.BaseEvaluatorProvider;
import com.luciad.ogc.evaluator.FilterEvaluatorFactory;
import com.luciad.ogc.evaluator.XPathStepsProvider;
import com.luciad.reference.ModelReference;
import com.luciad.shape.Shape;
import com.luciad.shape.ShapeList;
import com.luciad.shape.impl.ShapeWithBase;
import com.luciad.util.ComponentCheck;
import com.luciad.util.logging.Log;
import com.luciad.util.logging.LogFactory;

import java.util.Collection;

public final class SpatialOperators {

  static final Log LOG = LogFactory.getLogger(FilterEvaluatorFactory.class);
  /**
   * This is computed once at class initialization. It decides which operators register adds and
   * whether the info message below is logged.
   */
  private static final boolean ADVANCED_ENGINE_AVAILABLE = ComponentCheck.isAvailable(new byte[]{-25, -117, -9, 89, 109, -28, 101, 86, 19, -70, 88, -121, -13});
  private static final String OGC_NAMESPACE = "http://www.opengis.net/ogc";

  static {
    // Static initializers run in textual order, so this block must stay below LOG and
    // ADVANCED_ENGINE_AVAILABLE. Placed above them, it would see a null logger and a false flag.
    if (!ADVANCED_ENGINE_AVAILABLE) {
      LOG.info("The Advanced GIS Engine component is not found, which is the case for the Essential product tier. " +
               "This means that the OGC Filter evaluation will not be able to evaluate spatial functions other than the BBOX function.");
    }
  }

  public static final BaseEvaluatorProvider BBOX = new BBoxFunction();
  public static final BaseEvaluatorProvider ANY_OF_PRIMARY = new SpatialAnyPrimaryFunction();
  public static final XPathStepsProvider DISJOINT = new DisjointFunction();
  public static final XPathStepsProvider ANY_OF_SECONDARY = new SpatialAnySecondaryFunction();
  public static final XPathStepsProvider CROSSES = new CrossesFunction();
  /**
   * This is the same instance as CROSSES, so Overlaps and Crosses register one shared function.
   */
  public static final XPathStepsProvider OVERLAPS = CROSSES;
  public static final XPathStepsProvider WITHIN = new WithinFunction();
  public static final XPathStepsProvider CONTAINS = new ContainsFunction();
  public static XPathStepsProvider INTERSECTS = new IntersectsFunction();

  static RelationCalculator createCalculator(ModelReference filterRef) {
    // Geodetic references get an ellipsoidal calculator on the datum's ellipsoid; all others get a
    // Cartesian one.
    return ReferenceUtil.isGeodetic(filterRef) ?
           new EllipsoidalRelationCalculator(filterRef.getGeodeticDatum().getEllipsoid()) :
           new CartesianRelationCalculator();
  }

  static BoundsEvaluator createShapeMeasurer(ModelReference filterRef) {
    if (ReferenceUtil.isGeodetic(filterRef)) {
      EllipsoidalBoundsEvaluator computer = new EllipsoidalBoundsEvaluator();
      computer.setEllipsoid(filterRef.getGeodeticDatum().getEllipsoid());
      return computer;
    } else {
      return new CartesianBoundsEvaluator();
    }
  }

  private static boolean evaluateSpatial(Shape outerShape, Shape shape, BoundsEvaluator eval, int spatialRelation) {
    return evaluateSpatialMode(outerShape, shape, eval, spatialRelation, false);
  }

  /**
   * A walk with no member result yields false. An IllegalArgumentException from an unwalkable
   * value falls back to testing the outer shape's bounds against the shape.
   */
  private static boolean evaluateSpatialMode(Shape outerShape, Shape shape, BoundsEvaluator eval, int spatialRelation, boolean mustAllPass) {
    try {
      Boolean evaluate = evaluateSpatialValue(outerShape, shape, eval, spatialRelation, mustAllPass);
      return evaluate != null ? evaluate : false;
    } catch (IllegalArgumentException e) {
      return eval.evaluate(outerShape.getBounds(), shape, spatialRelation);
    }
  }

  @SuppressWarnings("unchecked")
  private static Boolean evaluateSpatialValue(Object outerValue, Shape shape, BoundsEvaluator eval, int spatialRelation, boolean mustAllPass) {
    if (outerValue instanceof ShapeList) {
      ShapeList composite = (ShapeList) outerValue;
      Boolean result = null;
      for (int i = 0; i < composite.getShapeCount(); i++) {
        Boolean sub = evaluateSpatialValue(composite.getShape(i), shape, eval, spatialRelation, mustAllPass);
        if (sub != null) {
          if (Boolean.TRUE.equals(sub) && !mustAllPass) {
            return sub;
          }
          if (Boolean.FALSE.equals(sub) && mustAllPass) {
            return sub;
          }
          result = sub;
        }
      }
      return result;
    } else if (outerValue instanceof ShapeWithBase) {
      return evaluateSpatialValue(((ShapeWithBase) outerValue).getBaseShape(), shape, eval, spatialRelation, mustAllPass);
    } else if (outerValue instanceof Shape) {
      return eval.evaluate((Shape) outerValue, shape, spatialRelation);
    } else if (outerValue instanceof Collection) {
      Boolean result = null;
      Collection<Object> coll = (Collection) outerValue;
      for (Object o : coll) {
        Boolean sub = evaluateSpatialValue(o, shape, eval, spatialRelation, mustAllPass);
        if (sub != null) {
          if (Boolean.TRUE.equals(sub) && !mustAllPass) {
            return sub;
          }
          if (Boolean.FALSE.equals(sub) && mustAllPass) {
            return sub;
          }
          result = sub;
        }
      }
      return result;
    }
    // Any other value, null included, ends here, and evaluateSpatialMode catches this to use its
    // bounds fallback.
    throw new IllegalArgumentException("Error while evaluating a spatial condition, can not evaluate for: " + outerValue + ". Please provide correct property names.");
  }

  /**
   * BBOX is always added; the six other operators are added only when the component check
   * succeeded.
   */
  public static void register(FilterEvaluatorFactory factory) {
    factory.addFunction(SpatialOperators.qualifiedName("BBOX"), BBOX);

    if (ADVANCED_ENGINE_AVAILABLE) {
      factory.addFunction(SpatialOperators.qualifiedName("Disjoint"), DISJOINT);
      factory.addFunction(SpatialOperators.qualifiedName("Intersects"), INTERSECTS);
      factory.addFunction(SpatialOperators.qualifiedName("Within"), WITHIN);
      factory.addFunction(SpatialOperators.qualifiedName("Contains"), CONTAINS);
      factory.addFunction(SpatialOperators.qualifiedName("Crosses"), CROSSES);
      factory.addFunction(SpatialOperators.qualifiedName("Overlaps"), OVERLAPS);
    }
  }


  /**
   * Nine exact, case-sensitive names map into the OGC namespace, including Equals and Touches,
   * which register does not add. Any other name gives null, and a null name throws
   * NullPointerException from the switch.
   */
  public static XmlName qualifiedName(String name) {
    switch (name) {
    case "BBOX":
    case "Disjoint":
    case "Intersects":
    case "Within":
    case "Contains":
    case "Crosses":
    case "Overlaps":
    case "Equals":
    case "Touches":
      return XmlName.create(OGC_NAMESPACE, name);
    }
    return null;
  }
}
