package com.luciad.ogc.filter.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.geodesy.TLcdEllipsoidUtil;
import com.luciad.geometry.cartesian.TLcdCartesian;
import com.luciad.internal.ogc.filter.TLinBoundsExtractor;
import com.luciad.internal.ogc.filter.evaluator.TLinOGCFilterSpatialEvaluator;
import com.luciad.internal.ogc.filter.xml.FilterDecoderLibrary;
import com.luciad.internal.reference.format.TLinReferenceUtil;
import com.luciad.ogc.filter.model.ILcdGenericExpression;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdComplexPolygon;
import com.luciad.shape.ILcdGeoBuffer;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.shape2D.ILcd2DEditableGeoBuffer;
import com.luciad.shape.shape2D.TLcdLonLatGeoBuffer;
import com.luciad.shape.shape2D.TLcdXYGeoBuffer;
import com.luciad.util.TLcdDistanceUnit;
import com.luciad.util.TLcdHasGeometryAnnotation;
import com.luciad.util.TLcdPair;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

/**
 * Simple factory class that manages a list of names with evaluator functions and creates an
 * appropriate evaluator if one of the names matches. The evaluators consist of a composition of the
 * registered evaluator function and the operands of the expression.
 */
class SpatialEvaluatorFactory implements ILcdEvaluatorFactory {

  private final Hashtable<String, TLcdPair<TLcdOGCSpatialOperator, ILcdEvaluatorFunction>> evaluatorsByName = new Hashtable<>();

  @Override
  public boolean canBuildEvaluator(ILcdGenericExpression aGenericExpression) {
    String name = getOperatorName(aGenericExpression);
    return name != null && evaluatorsByName.containsKey(name);
  }

  /**
   * Registers an evaluator for the name of the function given by the given {@link TLcdOGCSpatialOperator}.
   *
   * @param aSpatialOperator the spatial operator that has information about the spatial operator
   *                         that this evaluator function has been defined for.
   * @param aFunction        the function to use for evaluating the spatial operator.
   *
   * @throws NullPointerException If {@code null} is given as an evaluator function.
   */
  void register(TLcdOGCSpatialOperator aSpatialOperator, ILcdEvaluatorFunction aFunction) {
    Objects.requireNonNull(aFunction, "Only non-null spatial functions can be registered");
    String name = aSpatialOperator.getName();
    // Keys are the operator's name and must equal the local names produced by getOperatorName;
    // registering the same name again replaces the earlier pair.
    evaluatorsByName.put(name, new TLcdPair<>(aSpatialOperator, aFunction));
  }

  private static String getOperatorName(ILcdGenericExpression aGenericExpression) {
    // Only the DWITHIN and BEYOND distance buffer types map to a name; any other type falls through to the checks
    // below.
    if (aGenericExpression instanceof TLcdOGCDistanceBuffer) {
      TLcdOGCDistanceBuffer distanceBuffer = (TLcdOGCDistanceBuffer) aGenericExpression;
      switch (distanceBuffer.getType()) {
        case TLcdOGCDistanceBuffer.DWITHIN:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Intersects"));
        case TLcdOGCDistanceBuffer.BEYOND:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Disjoint"));
      }
    }
    if (aGenericExpression instanceof TLcdOGCBBoxOperator) {
      return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("BBOX"));
    } else if (aGenericExpression instanceof TLcdOGCBinarySpatialOperator) {
      TLcdOGCBinarySpatialOperator binarySpatialOperator = (TLcdOGCBinarySpatialOperator) aGenericExpression;
      switch (binarySpatialOperator.getType()) {
        case TLcdOGCBinarySpatialOperator.DISJOINT:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Disjoint"));
        case TLcdOGCBinarySpatialOperator.CROSSES:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Crosses"));
        case TLcdOGCBinarySpatialOperator.OVERLAPS:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Overlaps"));
        case TLcdOGCBinarySpatialOperator.WITHIN:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Within"));
        case TLcdOGCBinarySpatialOperator.INTERSECTS:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Intersects"));
        case TLcdOGCBinarySpatialOperator.TOUCHES:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Touches"));
        case TLcdOGCBinarySpatialOperator.CONTAINS:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Contains"));
        case TLcdOGCBinarySpatialOperator.EQUALS:
          return toLocalName(TLinOGCFilterSpatialEvaluator.getXMLName("Equals"));
      }
    }
    // Null means no evaluator can be built; it is also returned when getXMLName does not know the
    // name.
    return null;
  }

  private static String toLocalName(TLcdXMLName aXMLNameOrNull) {
    return aXMLNameOrNull != null ? aXMLNameOrNull.getLocalName() : null;
  }

  @Override
  public ILcdEvaluator buildEvaluator(ILcdGenericExpression aGenericExpression, ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {
    String operatorName = getOperatorName(aGenericExpression);
    // buildEvaluator is only valid after canBuildEvaluator returned true; otherwise this or the
    // next check throws a NullPointerException.
    Objects.requireNonNull(operatorName, "Call canBuildEvaluator before calling buildEvaluator");
    TLcdPair<TLcdOGCSpatialOperator, ILcdEvaluatorFunction> operatorAndFunction = evaluatorsByName.get(operatorName);
    Objects.requireNonNull(operatorAndFunction, "Call canBuildEvaluator before calling buildEvaluator");
    ILcdEvaluator[] arguments;
    if (aGenericExpression instanceof TLcdOGCDistanceBuffer) {
      TLcdOGCDistanceBuffer distanceBuffer = (TLcdOGCDistanceBuffer) aGenericExpression;
      // Get the left hand operand, by building the evaluator for the property name.
      ILcdEvaluator lhs = buildPropertyEvaluator(distanceBuffer.getPropertyName(), aEvaluatorFactory, aContext);
      // Get the right hand operand, which in this case is the contour of the buffer, by building the buffer.
      ILcdShape shape = distanceBuffer.getShape();
      ILcdGeoReference shapeGeoReference = distanceBuffer.getShapeGeoReference();
      // The buffer is built in the reference resolved from the shape, its stated reference and the
      // context reference; the same reference is passed on to the function.
      ILcdGeoReference geoReference = TLinBoundsExtractor.getGeoReference(shape, shapeGeoReference, aContext.getGeoReference());
      // The buffer contour is computed once when the evaluator is built, so every evaluated object
      // is compared against the same constant polygon.
      ILcdComplexPolygon contour = computeBufferContour(shape, geoReference, distanceBuffer);
      ILcdEvaluator rhs = new ConstantEvaluator(contour);

      ILcdEvaluator referenceEvaluator = new ConstantEvaluator(geoReference);
      ILcdEvaluator distanceBufferEvaluator = new ConstantEvaluator(distanceBuffer);

      // Distance buffers pass four arguments (property, buffer contour, reference, buffer), other
      // operators pass three. A function registered under Intersects or Disjoint receives both
      // forms and must accept either length.
      arguments = new ILcdEvaluator[]{lhs, rhs, referenceEvaluator, distanceBufferEvaluator};
    } else {

      ILcdGeoReference shapeGeoReference = null;
      ILcdEvaluator lhs;
      ILcdShape shape;
      if (aGenericExpression instanceof TLcdOGCBBoxOperator) {
        TLcdOGCBBoxOperator bboxOperator = (TLcdOGCBBoxOperator) aGenericExpression;
        TLcdOGCPropertyName propertyName = bboxOperator.getPropertyName();
        // Get the left hand operand, by building the evaluator for the property name.
        lhs = buildPropertyEvaluator(propertyName, aEvaluatorFactory, aContext);
        shape = bboxOperator.getBounds();
        // The srsReference read from a generic GML shape takes precedence; the operator's own
        // reference is used only when none is found, and may itself still be null.
        if (shape instanceof ILcdDataObject) {
          // With the generic encoding, try to deduce the srsReference from the GML.
          shapeGeoReference = FilterDecoderLibrary.getSrsReference((ILcdDataObject) shape);
        }
        if (shapeGeoReference == null) {
          // With the specific implementation encoding, use the implicit CRS.
          shapeGeoReference = bboxOperator.getBoundsGeoReference();
        }
      } else {
        TLcdOGCBinarySpatialOperator binarySpatialOperator = (TLcdOGCBinarySpatialOperator) aGenericExpression;
        TLcdOGCPropertyName propertyName = binarySpatialOperator.getPropertyName();
        // Get the left hand operand, by building the evaluator for the property name.
        lhs = buildPropertyEvaluator(propertyName, aEvaluatorFactory, aContext);
        shape = binarySpatialOperator.getShape();
        if (shape instanceof ILcdDataObject) {
          // With the generic encoding, try to deduce the srsReference from the GML.
          shapeGeoReference = FilterDecoderLibrary.getSrsReference((ILcdDataObject) shape);
        }
        if (shapeGeoReference == null) {
          // With the specific implementation encoding, use the implicit CRS.
          shapeGeoReference = binarySpatialOperator.getShapeGeoReference();
        }
      }
      // Get the right hand operand, which in this case is the first geometry operand.
      ILcdEvaluator rhs = new ConstantEvaluator(shape);
      ILcdEvaluator referenceEvaluator = new ConstantEvaluator(shapeGeoReference);
      arguments = new ILcdEvaluator[]{lhs, rhs, referenceEvaluator};
    }
    // Turn the function into an evaluator
    ILcdEvaluatorFunction evaluatorFunction = operatorAndFunction.getValue();
    FunctionCallExpression functionCallExpression = new FunctionCallExpression(evaluatorFunction, arguments);
    // Build the evaluator with the composite expression.
    return aEvaluatorFactory.buildEvaluator(functionCallExpression, aEvaluatorFactory, aContext);
  }

  @Override
  public void populateCapabilities(TLcdOGCFilterCapabilities aFilterCapabilities) {
    TLcdOGCSpatialFilterCapabilities spatialCapabilities = aFilterCapabilities.getSpatialCapabilities();
    // A missing spatial capabilities section is created and attached so the registered operators
    // have a place to go.
    if (spatialCapabilities == null) {
      spatialCapabilities = new TLcdOGCSpatialFilterCapabilities();
      aFilterCapabilities.setSpatialCapabilities(spatialCapabilities);
    }
    // Hashtable enumeration order is unspecified, so operators are added in no fixed order.
    Enumeration<String> names = evaluatorsByName.keys();
    while (names.hasMoreElements()) {
      String key = names.nextElement();
      TLcdPair<TLcdOGCSpatialOperator, ILcdEvaluatorFunction> value = evaluatorsByName.get(key);
      spatialCapabilities.addSpatialOperator(value.getKey());
    }
    // Add capabilities derived from the registered operators
    addSpatialOperatorCapability(spatialCapabilities, "Intersects", "DWithin");
    addSpatialOperatorCapability(spatialCapabilities, "Disjoint", "Beyond");
  }

  private void addSpatialOperatorCapability(TLcdOGCSpatialFilterCapabilities spatialCapabilities, String functionName, String capabilityName) {
    TLcdPair<TLcdOGCSpatialOperator, ILcdEvaluatorFunction> operatorAndFunction = evaluatorsByName.get(functionName);
    if (operatorAndFunction != null) {
      TLcdOGCSpatialOperator distanceOperator = new TLcdOGCSpatialOperator(capabilityName);
      distanceOperator.getGeometryOperands().addAll(operatorAndFunction.getKey().getGeometryOperands());
      spatialCapabilities.addSpatialOperator(distanceOperator);
    }
  }

  /**
   * Returns the buffer outline as an ILcdComplexPolygon.
   */
  private static ILcdComplexPolygon computeBufferContour(ILcdShape aShape, ILcdGeoReference aGeoReference, TLcdOGCDistanceBuffer aDistanceBuffer) {
    ILcdGeoBuffer geoBuffer = createGeoBuffer(aShape, aGeoReference, aDistanceBuffer);
    // Compute the contour of the geobuffer
    if (TLinReferenceUtil.isGeodeticReference(aGeoReference)) {
      return TLcdEllipsoidUtil.computeBufferContour2D(geoBuffer, aGeoReference.getGeodeticDatum().getEllipsoid());
    } else {
      return TLcdCartesian.computeBufferContour2D(geoBuffer);
    }
  }

  /**
   * Returns an ILcdGeoBuffer created from the given parameters.
   */
  private static ILcdGeoBuffer createGeoBuffer(ILcdShape aShape, ILcdGeoReference aGeoReference, TLcdOGCDistanceBuffer aDistanceBuffer) {
    TLcdOGCDistance distance = aDistanceBuffer.getDistance();
    TLcdDistanceUnit distanceUnit = distance.getUnits();
    // The width is always in metres, e.g. a value of 5 with a to-metre factor of 1000 gives a
    // width of 5000.
    double widthInMetres = distance.getValue() * distanceUnit.getToMetreFactor();
    ILcd2DEditableGeoBuffer geoBuffer;
    // This geodetic test must agree with the one in computeBufferContour so the lon/lat buffer is
    // contoured on the same ellipsoid it was created with.
    if (TLinReferenceUtil.isGeodeticReference(aGeoReference)) {
      geoBuffer = new TLcdLonLatGeoBuffer();
      ((TLcdLonLatGeoBuffer) geoBuffer).setEllipsoid(aGeoReference.getGeodeticDatum().getEllipsoid());
    } else {
      geoBuffer = new TLcdXYGeoBuffer();
    }
    geoBuffer.setBaseShape(aShape);
    geoBuffer.setWidth(widthInMetres);
    geoBuffer.setJoinStyle(1);
    geoBuffer.setEndCapStyle(1);
    return geoBuffer;
  }

  private static ILcdEvaluator buildPropertyEvaluator(TLcdOGCPropertyName aPropertyName, final ILcdEvaluatorFactory aEvaluatorFactory, TLcdOGCFilterContext aContext) {

    // Without a property name or XPath the whole feature is evaluated, using its one spatial
    // property.
    if (aPropertyName == null || aPropertyName.getXPath() == null) {
      return new SpatialPropertyEvaluator();
    } else {
      final ILcdEvaluator evaluator = aEvaluatorFactory.buildEvaluator(aPropertyName, aEvaluatorFactory, aContext);
      return new ILcdEvaluator() {
        @Override
        public Object getValue(Object aObject) {
          Object value = evaluator.getValue(aObject);
          // Null passes through unchanged; a non-shape value such as a nested data object is
          // resolved through its own single spatial property.
          if (value != null && !(value instanceof ILcdShape)) {
            // Apparently it's not a shape, so try to find a spatial property
            value = new SpatialPropertyEvaluator().getValue(value);
          }
          return value;
        }
      };
    }
  }

  /**
   * Simple {@link ILcdEvaluator} that tries to find a spatial property as a value.
   */
  private static final class SpatialPropertyEvaluator implements ILcdEvaluator {

    private TLcdDataType cachedDataType;
    private TLcdDataProperty cachedSpatialProperty;

    @Override
    public Object getValue(Object aObject) {
      if (aObject instanceof ILcdDataObject) {
        ILcdDataObject dataObject = (ILcdDataObject) aObject;
        TLcdDataType dataType = dataObject.getDataType();
        // Only the most recently seen data type is cached; equals against the initial null always
        // misses, so the first object always triggers a lookup, and alternating types redo the
        // lookup each time.
        if (!dataType.equals(cachedDataType)) {
          // Another data type: find out how the geometry is accessed
          TLcdDataProperty spatialProperty = null;

          TLcdHasGeometryAnnotation hasGeometryAnnotation = dataType.getAnnotation(TLcdHasGeometryAnnotation.class);
          if (hasGeometryAnnotation != null) {
            spatialProperty = hasGeometryAnnotation.getGeometryProperty();
          } else {
            // No explicit spatial property is given
            // Find all geometry-valued properties
            List<TLcdDataProperty> properties = dataType.getProperties();
            for (TLcdDataProperty property : properties) {
              // A shape-valued property is accepted only when it is the single one; none leaves
              // the cached property null so the object is returned as is, and two or more throw.
              // The throw happens before the cache is updated, so every later object of the same
              // type throws again.
              if (ILcdShape.class.isAssignableFrom(property.getType().getInstanceClass())) {
                if (spatialProperty == null) {
                  spatialProperty = property;
                } else {
                  // Safeguard against multiple spatial properties
                  throw new IllegalArgumentException("Cannot automatically determine spatial property " +
                                                     "because feature: " +
                                                     aObject + " contains multiple spatial properties. " +
                                                     "The <propertyName> element must be specified in this case.");
                }
              }
            }
          }

          // The cache is written only after a lookup that did not throw, and a type without any
          // spatial property is cached with a null property.
          cachedDataType = dataType;
          cachedSpatialProperty = spatialProperty;
        }

        if (cachedSpatialProperty != null) {
          // Spatial property known, so return that
          return dataObject.getValue(cachedSpatialProperty);
        }
      }
      // No spatial property available
      return aObject;
    }
  }

}
