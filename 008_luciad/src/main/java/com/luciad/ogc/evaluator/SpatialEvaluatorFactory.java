/*
 * Maps OGC spatial and distance filter nodes to registered spatial functions and compiles them
 * into evaluators. operatorName turns a node into an operator name, which is the key for
 * registered functions. compile builds the argument evaluators (the feature's geometry plus the
 * operator's shape and reference, reprojected per feature) and wraps them in a FunctionCall, which
 * EvaluatorFactory.compileNode compiles again. canEvaluate and tryCompile guard compile and turn
 * runtime failures into false or null. registerCapabilities advertises the registered operators
 * plus DWithin and Beyond aliases.
 */
package com.luciad.ogc.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.QName2;
import com.luciad.geodesy.GeodeticShapeFactory;
import com.luciad.geometry.cartesian.CartesianShapeFactory;
import com.luciad.internal.ogc.filter.transform.FilterSchemaConfigurator;
import com.luciad.internal.ogc.filter.xpath.EvaluatorFactory;
import com.luciad.internal.ogc.filter.xpath.SpatialOperators;
import com.luciad.internal.reference.format.ReferenceChecks;
import com.luciad.internal.samples.common.transformation.ShapeTransformer;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.Filter;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.DistanceBuffer;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.Quantity;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialOperator;
import com.luciad.reference.GeoReference;
import com.luciad.shape.AreaShape;
import com.luciad.shape.Bounds;
import com.luciad.shape.Buffer;
import com.luciad.shape.Shape;
import com.luciad.shape.TransformableShape;
import com.luciad.shape.shape2D.CartesianBuffer;
import com.luciad.shape.shape2D.EditableBounds;
import com.luciad.shape.shape2D.EditableBuffer;
import com.luciad.shape.shape2D.GeodeticBuffer;
import com.luciad.util.BoundsTransformException;
import com.luciad.util.Pair;
import com.luciad.util.ShapeTransformException;
import com.luciad.util.UnitOfMeasure;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;

/**
 * Default registry for spatial evaluators.
 */
class SpatialEvaluatorFactory implements EvaluatorFactory {

  /**
   * Registered spatial operators and their functions, keyed by the name of the operator.
   */
  private final Hashtable<String, Pair<SpatialOperator, BaseEvaluatorProvider>> functions = new Hashtable<>();

  @Override
  public boolean isSupported(Filter node) {
    // Only checks that an operator name exists and is registered; it does not try to compile,
    // unlike canEvaluate.
    return isSupportedNode(node);
  }

  private boolean isSupportedNode(Filter node) {
    String name = operatorName(node);
    // The name is null for node types or type codes that operatorName does not recognize.
    return name != null && functions.containsKey(name);
  }

  @Override
  public boolean canEvaluate(Filter node, CompileContext compileContext, EvaluatorContext context) {
    if (isSupportedNode(node)) {
      try {
        // Performs a full compile and discards the result, so it costs as much as compiling; any
        // runtime exception counts as not evaluable.
        return compile(node, compileContext, context) != null;
      } catch (RuntimeException e1) {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public Evaluator tryCompile(Filter node, CompileContext compileContext, EvaluatorContext context) {
    if (isSupportedNode(node)) {
      try {
        // Swallows runtime exceptions and returns null, so callers cannot tell an unsupported node
        // from one that failed to compile.
        return compile(node, compileContext, context);
      } catch (RuntimeException e1) {
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Registering a name that is already present replaces the earlier operator and function pair. A
   * null function fails fast with a NullPointerException.
   */
  void registerFunction(SpatialOperator operatorInstance, BaseEvaluatorProvider function) {
    Objects.requireNonNull(function, "Only non-null spatial functions can be registered");
    functions.put(operatorInstance.getName(), new Pair<>(operatorInstance, function));
  }

  @Override
  public Evaluator compile(Filter node, CompileContext compileContext, EvaluatorContext context) {
    // Unsupported nodes fail here with a NullPointerException. Callers are expected to gate this
    // call with isSupported or canEvaluate.
    String name = Objects.requireNonNull(operatorName(node), "Call canBuildEvaluator before calling buildEvaluator");
    Pair<SpatialOperator, BaseEvaluatorProvider> function = Objects.requireNonNull(functions.get(name), "Call canBuildEvaluator before calling buildEvaluator");
    final Evaluator[] args;
    // Distance operators get four arguments: the property geometry, the distance, the reference,
    // and the buffer itself. The last three share one ReprojectedShapeEvaluator, so each target
    // reference is reprojected only once.
    if (node instanceof DistanceBuffer) {
      DistanceBuffer spatial = (DistanceBuffer) node;

      Evaluator left = createPropertyEvaluator(spatial.getPropertyName(), compileContext, context);
      ReprojectedShapeEvaluator evaluator = new ReprojectedShapeEvaluator(spatial, context);
      Evaluator distance = new DistanceEvaluator(this, evaluator, context);
      Evaluator geoRef = new ReferenceEvaluator(this, evaluator);
      Evaluator shape = new ShapeEvaluator(this, evaluator);
      args = new Evaluator[]{
          left,
          distance,
          geoRef,
          shape
      };
    } else {
      Evaluator[] function_args;
      // BBOX gets three arguments: the property geometry, the bounds and their reference, both as
      // fixed literals. The bounds are not reprojected per feature here.
      if (node instanceof BoundingBox) {
        function_args = new Evaluator[3];
        BoundingBox bbox = (BoundingBox) node;
        function_args[0] = createPropertyEvaluator(bbox.getPropertyName(), compileContext, context);
        Bounds shape = bbox.getBounds();
        GeoReference ref = null;
        // An SRS reference attached to data-object bounds takes precedence over the BBOX's own
        // bounds reference.
        if (shape instanceof ILcdDataObject) {
          ref = FilterSchemaConfigurator.getSrsReference((ILcdDataObject) shape);
        }
        if (ref == null) {
          ref = bbox.getBoundsReference();
        }
        function_args[1] = new Literal(shape);
        function_args[2] = new Literal(ref);
      } else {
        // Any other node is cast to BinarySpatial, which holds because operatorName returned a
        // name only for the recognized types checked above.
        BinarySpatial spatial = (BinarySpatial) node;
        Evaluator key = createPropertyEvaluator(spatial.getPropertyName(), compileContext, context);
        GeoReference ref = null;
        if (spatial.getShape() instanceof ILcdDataObject) {
          ref = FilterSchemaConfigurator.getSrsReference((ILcdDataObject) spatial.getShape());
        }
        if (ref == null) {
          ref = spatial.getShapeReference();
        }
        // If ref is still null, the reprojector falls back to the context reference. The arguments
        // are the property geometry, the shape reprojected into the feature's reference, and that
        // reference.
        ShapeReprojector evaluator = new ShapeReprojector(spatial.getShape(), ref, context);
        function_args = new Evaluator[]{
            key,
            new KeyEvaluator(this, evaluator),
            new ValueEvaluator(this, evaluator),
        };
      }
      args = function_args;
    }

    BaseEvaluatorProvider baseEvaluatorProvider = function.getValue();
    FunctionCall evaluatorProvider = new FunctionCall(baseEvaluatorProvider, args);
    // Compiling the FunctionCall lets the registered provider's evaluator do the actual test; a
    // null result throws NullPointerException.
    return Objects.requireNonNull(EvaluatorFactory.compileNode(compileContext, evaluatorProvider, compileContext, context));
  }

  @Override
  public void registerCapabilities(FilterCapabilities capabilities) {
    // Creates and attaches spatial capabilities when the given capabilities have none yet.
    SpatialCapabilities spatial = capabilities.getSpatialCapabilities();
    if (spatial == null) {
      spatial = new SpatialCapabilities();
      capabilities.setSpatialCapabilities(spatial);
    }
    // The enumeration order comes from the Hashtable, so operators are added in no fixed order.
    for (Enumeration<String> keys = functions.keys(); keys.hasMoreElements(); ) {
      String s = keys.nextElement();
      spatial.addSpatialOperator(functions.get(s).getKey());
    }
    // DWithin and Beyond are advertised with the operands of Intersects and Disjoint, but only when
    // those are registered.
    addAlias(spatial, "Intersects", "DWithin");
    addAlias(spatial, "Disjoint", "Beyond");
  }

  /**
   * Adds an operator named alias that copies the base operator's list of spatial operands; it does
   * nothing if the base is not registered.
   */
  private void addAlias(SpatialCapabilities capabilities, String base, String alias) {
    Pair<SpatialOperator, BaseEvaluatorProvider> baseOperator = functions.get(base);
    if (baseOperator != null) {
      SpatialOperator op = new SpatialOperator(alias);
      op.getSpatialOperators().addAll(baseOperator.getKey().getSpatialOperators());
      capabilities.addSpatialOperator(op);
    }
  }

  /**
   * Wraps the buffer in a geodetic buffer shape on the reference's ellipsoid for geodetic
   * references, or in a cartesian buffer shape otherwise.
   */
  private static AreaShape createDistanceShape(Shape other, GeoReference reference, DistanceBuffer self) {
    Buffer buffer = buildBuffer(other, reference, self);
    if (ReferenceChecks.isGeodetic(reference)) {
      return GeodeticShapeFactory.createBufferShape(buffer, reference.getGeodeticDatum().getEllipsoid());
    } else {
      return CartesianShapeFactory.createBufferShape(buffer);
    }
  }

  private static Buffer buildBuffer(Shape other, GeoReference reference, DistanceBuffer self) {
    Quantity distance = self.getDistance();
    UnitOfMeasure uom = distance.getUnit();
    // A distance without a unit is rejected outright rather than being treated as a raw number.
    if (uom == null) {
      throw new IllegalArgumentException("Could not evaluate OGC Filter distance condition: missing units of measure");
    }
    // The width is in the unit's standard unit; for example, a value of 2.5 with a factor of 1000
    // gives a width of 2500.
    double width = distance.getValue() * uom.getToStandardUnitFactor();
    EditableBuffer buffer;
    if (ReferenceChecks.isGeodetic(reference)) {
      buffer = new GeodeticBuffer();
      ((GeodeticBuffer) buffer).setEllipsoid(reference.getGeodeticDatum().getEllipsoid());
    } else {
      buffer = new CartesianBuffer();
    }
    buffer.setBaseShape(other);
    buffer.setWidth(width);
    buffer.setEndCapStyle(1);
    buffer.setApproximationLevel(1);
    return (Buffer) buffer;
  }

  /**
   * Returns the local name of the operator in the default schema.
   *
   * @param node a spatial (or distance) operator
   *
   * @return the name of the operator, or <code>null</code> if the operator is not known.
   */
  private static String operatorName(Filter node) {
    // Distance type codes 1 and 2 map to the Intersects and Disjoint names. Other distance types
    // fall through to the checks below.
    if (node instanceof DistanceBuffer) {
      DistanceBuffer spatial = (DistanceBuffer) node;
      int type = spatial.getType();
      switch (type) {
      case 1:
        return localName(SpatialOperators.qualifiedName("Intersects"));
      case 2:
        return localName(SpatialOperators.qualifiedName("Disjoint"));
      }
    }
    // BoundingBox is tested before BinarySpatial, so a node that is both is treated as BBOX.
    if (node instanceof BoundingBox) {
      return localName(SpatialOperators.qualifiedName("BBOX"));
    } else if (node instanceof BinarySpatial) {
      BinarySpatial spatial = (BinarySpatial) node;
      int type = spatial.getType();
      switch (type) {
      case 7:
        return localName(SpatialOperators.qualifiedName("Contains"));
      case 2:
        return localName(SpatialOperators.qualifiedName("Crosses"));
      case 1:
        return localName(SpatialOperators.qualifiedName("Disjoint"));
      case 8:
        return localName(SpatialOperators.qualifiedName("Equals"));
      case 5:
        return localName(SpatialOperators.qualifiedName("Intersects"));
      case 3:
        return localName(SpatialOperators.qualifiedName("Overlaps"));
      case 6:
        return localName(SpatialOperators.qualifiedName("Touches"));
      case 4:
        return localName(SpatialOperators.qualifiedName("Within"));
      }
    }
    // Null means the node is not recognized; localName also yields null when SpatialOperators
    // returns no qualified name.
    return null;
  }

  private static String localName(QName2 qname) {
    return qname != null ? qname.getLocalName() : null;
  }

  /**
   * Reprojects the given shape to the given destination reference.
   * <p>
   * If the source reference is <code>null</code> or equal to the destination reference,
   * then the shape is returned unchanged.
   *
   * @param shape the shape to reproject
   * @param source    the source reference
   * @param target    the target reference
   *
   * @return the shape, reprojected to the target reference
   */
  static Shape reprojectShape(Shape shape, GeoReference source, GeoReference target) throws IllegalArgumentException {
    // A null shape is returned as null, so callers get null back for missing geometry.
    if (shape == null) {
      return null;
    }
    // A null source, or one equivalent to the target, returns the same instance, not a copy.
    if ((source == null) || ReferenceChecks.isEquivalent(source, target)) {
      return shape;
    }

    // Both references should be model references
    if (source instanceof ILcdModelReference && target instanceof ILcdModelReference) {
      // Transformable shapes go through transformShape, whose arguments run target then source,
      // while transformBounds below takes source, shape, then target.
      if (shape instanceof TransformableShape) {
        try {
          return ShapeTransformer.transformShape(((ILcdModelReference) target),
                                                 ((ILcdModelReference) source),
                                                 (TransformableShape) shape);
        } catch (ShapeTransformException e) {
          // continue below
        }
      } else if (shape instanceof Bounds) {
        try {
          // transform the bounds
          EditableBounds result = ((ILcdModelReference) target).makeModelPoint().getBounds().cloneAs2DEditableBounds();
          ShapeTransformer.transformBounds(((ILcdModelReference) source),
                                           (Bounds) shape,
                                           ((ILcdModelReference) target),
                                           result);
          return result;
        } catch (BoundsTransformException e) {
          // continue below
        }
      }
    }
    // Reached when the references are not both model references, when the shape is neither
    // transformable nor a Bounds, or when a transformation threw.
    throw new IllegalArgumentException("Could not evaluate the spatial operator for shape type '" + shape.getClass().getName() + "'. The evaluated object is defined in a reference (" + source + ") incompatible with the reference used for the shape of the spatial operator (" + target + "). To avoid this exception, create the spatial operator with the same reference as the objects you're going to evaluate.");
  }

  private static Evaluator createPropertyEvaluator(PropertyName node, CompileContext compileContext, EvaluatorContext context) {
    // With no property name, the feature itself goes to PropertyValueEvaluator to find its
    // geometry. Otherwise the named property is compiled and wrapped so that non-shape values are
    // resolved to their geometry.
    if (node == null || node.getQualifiedName() == null) {
      return new PropertyValueEvaluator();
    } else {
      Evaluator valueEvaluator = Objects.requireNonNull(EvaluatorFactory.compileNode(compileContext, node, compileContext, context), () -> "Could not create evaluator for " + node);
      return new WrappingEvaluator(valueEvaluator);
    }
  }
}
