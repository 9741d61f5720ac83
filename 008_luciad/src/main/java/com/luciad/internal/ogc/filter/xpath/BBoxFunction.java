/*
 * Evaluates the BBOX condition, which asks whether an object's geometry interacts with
 * user-supplied bounds. apply resolves the reference of the user bounds against the model's
 * reference. evaluateObject then walks the geometry value, splitting shape lists and collections
 * into members and turning other domain objects into their bounds, until each shape reaches
 * evaluateBounds. Results are three-valued: true, false, or null when nothing could be evaluated.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.XmlName;
import com.luciad.internal.format.gmlcommon.GmlReferences;
import com.luciad.internal.ogc.filter.FilterBoundsComputer;
import com.luciad.internal.reference.format.ReferenceUtil;
import com.luciad.ogc.evaluator.EvaluatorContext;
import com.luciad.ogc.evaluator.XPathStepsProvider;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.reference.ModelReference;
import com.luciad.shape.Bounds;
import com.luciad.shape.DomainObjectBounds;
import com.luciad.shape.Shape;
import com.luciad.shape.ShapeList;
import com.luciad.shape.impl.CartesianBounds;
import com.luciad.shape.impl.GeodeticBounds;
import com.luciad.transformation.ReferenceTransformation;
import com.luciad.util.NoBoundsException;

import java.util.Collection;
import java.util.function.Predicate;

class BBoxFunction implements XPathStepsProvider {
  @Override
  public Object apply(Object[] args, Object current, EvaluatorContext context) {
    Object geometryObject = args[0];
    Bounds userBounds = (Bounds) args[1];
    ModelReference userReference = (ModelReference) args[2];
    ModelReference modelReference = context.getReference();
    // All further steps treat this resolved reference as the user reference, not the raw third
    // argument.
    ModelReference resolvedReference = FilterBoundsComputer.resolveReference(userBounds, userReference, modelReference);

    return evaluateObject(geometryObject, userBounds, resolvedReference, modelReference);
  }

  /**
   * For composites and collections, this returns true at the first member that is true, otherwise
   * false if any member gave false, otherwise null. Members giving null never overwrite an earlier
   * false. For example, members null, false, null give false, while false, true stop at true.
   */
  private Boolean evaluateObject(Object geometryObject, Bounds userBounds, ModelReference userReference, ModelReference modelReference) {
    if (geometryObject instanceof ShapeList) {
      // Composite geometry, intersect with any of its member geometries
      Boolean result = null;
      ShapeList composite = (ShapeList) geometryObject;
      for (int i = 0; i < composite.getShapeCount(); i++) {
        Boolean sub = evaluateObject(composite.getShape(i), userBounds, userReference, modelReference);
        if (sub != null) {
          if (Boolean.TRUE.equals(sub)) {
            return sub;
          }
          result = sub;
        }
      }
      return result;
    }
    if (geometryObject instanceof Shape) {
      return evaluateBounds((Shape) geometryObject, userBounds, userReference, modelReference);
    }
    if (geometryObject instanceof Collection) {
      Boolean result = null;
      Collection<Object> coll = (Collection) geometryObject;
      for (Object object : coll) {
        Boolean sub = evaluateObject(object, userBounds, userReference, modelReference);
        if (sub != null) {
          if (Boolean.TRUE.equals(sub)) {
            return sub;
          }
          result = sub;
        }
      }
      return result;
    }
    Bounds geoBounds;
    // Objects that are neither shapes nor collections may still expose bounds, which are then
    // evaluated by recursing.
    if ((geoBounds = DomainObjectBounds.fromDomainObject(geometryObject)) != null) {
      return evaluateObject(geoBounds, userBounds, userReference, modelReference);
    }

    // A null geometry gives null silently. Any other unrecognized object is logged through a
    // message supplier and also gives null.
    if (geometryObject == null) {
      return null;
    }

    SpatialOperators.LOG.logLazily(() -> "Cannot evaluate spatial condition for [" + geometryObject + "] as the geometry of the object " +
                                         "cannot be determined. The object will not be accepted by the filter. Please provide correct property names.");
    return null;
  }

  private Boolean evaluateBounds(Shape shape, Bounds filterBounds, ModelReference userReference, ModelReference modelReference) {
    if (shape == null || shape.getBounds() == null || filterBounds == null) {
      return null;
    }
    ModelReference geometryReference = FilterBoundsComputer.resolveReference(shape, null, modelReference);

    // The filter bounds are transformed only when both references are known and not equivalent;
    // otherwise they are compared as given.
    if (userReference != null && geometryReference != null && !ReferenceUtil.isEquivalent(geometryReference, userReference)) {
      ReferenceTransformation transfo = new ReferenceTransformation();
      transfo.setSourceReference(userReference);
      transfo.setDestinationReference(geometryReference);
      GeodeticBounds geodeticTestBounds = new GeodeticBounds();
      CartesianBounds testBounds = new CartesianBounds();
      try {
        // The target bounds type follows the geometry reference, geodetic or Cartesian, so the
        // interaction test below compares bounds of the same kind.
        if (ReferenceUtil.isGeodetic(geometryReference)) {
          transfo.transformBounds(filterBounds, geodeticTestBounds);
          filterBounds = geodeticTestBounds;
        } else {
          transfo.transformBounds(filterBounds, testBounds);
          filterBounds = testBounds;
        }
      } catch (NoBoundsException e1) {
        SpatialOperators.LOG.error(e1.getMessage(), e1);
        throw new IllegalArgumentException("No bounds exception occurred: " + e1.getMessage());
      }
    }
    // The dimension comes from the user reference, not the geometry's. Two or fewer uses
    // interacts2D, ignoring heights; above two uses interacts3D. Either test runs on the possibly
    // transformed filter bounds.
    return (GmlReferences.getDimension(userReference) <= 2 ? (Predicate<Bounds>) filterBounds::interacts2D : (Predicate<Bounds>) filterBounds::interacts3D).test(shape.getBounds());
  }

  @Override
  public int getArgumentCount() {
    return 3;
  }

  @Override
  public XmlName[] getGeometryOperands() {
    return new XmlName[]{
        SpatialCapabilities.ENVELOPE,
        SpatialCapabilities.LINE_STRING,
        SpatialCapabilities.POLYGON,
        SpatialCapabilities.POINT
    };
  }
}
