package com.luciad.internal.ogc.filter;

import com.luciad.format.gml3.model.geometry.GmlGeometry;
import com.luciad.internal.format.gmlcommon.GmlReferenceDecoder;
import com.luciad.internal.reference.format.ReferenceUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ReferenceContext;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.BinarySpatial;
import com.luciad.ogc.filter.BoundingBox;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.NotPredicate;
import com.luciad.reference.GeoReference;
import com.luciad.shape.Bounds;
import com.luciad.shape.Shape;
import com.luciad.shape.editable.CartesianEditableBounds;
import com.luciad.shape.editable.EditableBounds;
import com.luciad.shape.editable.GeodeticEditableBounds;
import com.luciad.transformation.ReferenceTransformation;
import com.luciad.util.TransformationException;

/**
 * Determines the bounds of a filter.
 */
public class FilterBoundsComputer {

  /**
   * reference is the target that bounds are reprojected to and may be null. transformation is
   * non-null exactly when reference is.
   */
  private final GeoReference fallbackReference;
  private final GeoReference reference;
  private final ReferenceTransformation transformation;

  /**
   * Returns the bounds of the given filter, if any. It bases its coordinate references on the filter elements.
   */
  public static Bounds computeBounds(Condition aFilter, ILcdModelReference aReference) {

    // A model reference that is not a GeoReference counts as absent. The filter's own reference is
    // preferred as the fallback, and the model reference is used when the filter has none.
    GeoReference explicitReference = aReference instanceof GeoReference ? (GeoReference) aReference : null;
    GeoReference filterReference;
    if (aFilter instanceof BoundingBox) {
      filterReference = ((BoundingBox) aFilter).getReferenceSystem();
    } else if (aFilter instanceof BinarySpatial) {
      filterReference = ((BinarySpatial) aFilter).getReferenceSystem();
    } else {
      filterReference = explicitReference;
    }
    if (filterReference == null) {
      filterReference = explicitReference;
    }
    // The model reference becomes the reprojection target, and a new computer is built for every
    // call.
    return new FilterBoundsComputer(explicitReference, filterReference).boundsOf(new Filter(aFilter));
  }

  /**
   * Creates a new computer. The input data is reprojected to the given reference if it's not null.
   * The fallback reference is used for shapes that have no reference of their own.
   */
  public FilterBoundsComputer(GeoReference aReference, GeoReference aFallbackReference) {
    fallbackReference = aFallbackReference;
    reference = aReference;
    // Without a target reference no transformation is made, and bounds come back in their own
    // reference.
    if (reference != null) {
      transformation = new ReferenceTransformation();
      transformation.setDestinationReference(reference);
    } else {
      transformation = null;
    }
  }

  /**
   * Determines the reference of the given shape.
   * 1. detect if the shape is a GML geometry and if it has an srsName that resolves to a reference
   * 2. if not, try source reference
   * 3. if no references found, use the fallback reference
   */
  public static GeoReference resolveReference(Shape aShape, GeoReference aSourceReference, GeoReference aFallbackReference) {
    GeoReference shapeReference = null;

    // 1. if shape has srsName, try to find a reference for that srsName
    if (aShape instanceof GmlGeometry) {
      String srsName = ((GmlGeometry) aShape).getSrsName();

      if (srsName != null) {
        // The srsName is decoded without a reference context, and a result that is not a
        // GeoReference is ignored.
        ILcdModelReference gml = GmlReferenceDecoder.decodeReference(srsName, (ReferenceContext) null);

        if (gml instanceof GeoReference) {
          shapeReference = (GeoReference) gml;
        }
      }
    }

    // 2. if no reference found yet, try source reference
    if (shapeReference == null) {
      shapeReference = aSourceReference;
    }

    // 3. if no reference found yet, try to fallback reference
    if (shapeReference == null) {
      shapeReference = aFallbackReference;
    }

    return shapeReference;
  }

  private Bounds reprojectTo(Bounds aShape, GeoReference aSourceReference) {
    GeoReference shapeReference = resolveReference(aShape, aSourceReference, fallbackReference);
    // Bounds are reprojected only when there is a target that is not equivalent to the shape's
    // reference. Otherwise the same instance is returned.
    if (reference != null && !ReferenceUtil.isEquivalent(reference, shapeReference)) {
      EditableBounds result = createEditableShape();
      // The shared transformation gets a new source reference on every call, so one computer must
      // not be used from several threads at once.
      transformation.setSourceReference(shapeReference);
      try {
        transformation.transformBounds(aShape, result);
        return result;
      } catch (TransformationException e) {
        // Only the message is kept; the TransformationException is not attached as the cause.
        throw new IllegalArgumentException(e.getMessage());
      }
    } else {
      return aShape;
    }
  }

  private EditableBounds createEditableShape() {
    EditableBounds result;
    // A geodetic target gets geodetic bounds. Otherwise, including when there is no target, the
    // bounds are cartesian.
    if (reference != null && ReferenceUtil.isGeodetic(reference)) {
      result = new GeodeticEditableBounds();
    } else {
      result = new CartesianEditableBounds();
    }
    return result;
  }

  public Bounds boundsOf(Filter aFilter) {
    Condition filter = aFilter.getCondition();
    return collectBounds(filter, false);
  }

  /**
   * aInverse is true under an odd number of enclosing NotPredicates. Conditions of any other kind
   * give no bounds.
   */
  private Bounds collectBounds(Condition aFilter, boolean aInverse) {
    if (aFilter != null) {
      if (aFilter instanceof BoundingBox) {
        return collectBoundsFromArea((BoundingBox) aFilter, aInverse);
      } else if (aFilter instanceof BinaryLogic) {
        return collectBoundsFromComposite((BinaryLogic) aFilter, aInverse);
      } else if (aFilter instanceof BinarySpatial) {
        return collectBoundsFromShape((BinarySpatial) aFilter, aInverse);
      } else if (aFilter instanceof NotPredicate) {
        return collectNegatedBounds((NotPredicate) aFilter, aInverse);
      }
    }

    return null;
  }

  private Bounds collectNegatedBounds(NotPredicate aNot, boolean aInverse) {
    return collectBounds(aNot.getOperand(), !aInverse);
  }

  private Bounds collectBoundsFromArea(BoundingBox aBBox, boolean aInverse) {
    // A negated bounding box gives no bounds.
    if (!aInverse) {
      return reprojectTo(aBBox.getBounds(), aBBox.getReferenceSystem());
    }
    return null;
  }

  private Bounds collectBoundsFromShape(BinarySpatial aSpatial, boolean aInverse) {
    if (!aInverse) {
      // Outside negation, only spatial types other than 1 contribute. Under negation, only type 1
      // does.
      if (aSpatial.getType() != 1 && aSpatial.getShape() != null) {
        return reprojectTo(aSpatial.getShape().getBounds(), aSpatial.getReferenceSystem());
      }
    } else {
      if (aSpatial.getType() == 1) {
        Shape object3D = aSpatial.getShape();
        if (object3D != null) {
          // A shape that already is a Bounds is used directly instead of asking it for its bounds.
          Bounds bounds = object3D instanceof Bounds ? (Bounds) object3D : object3D.getBounds();
          return reprojectTo(bounds, aSpatial.getReferenceSystem());
        }
      }
    }

    return null;
  }

  private Bounds collectBoundsFromComposite(BinaryLogic aBinaryLogic, boolean aInverse) {
    if (!aInverse) {
      // Only a type 1 composite outside negation gives bounds. The first operand with non-null
      // bounds wins, and later operands are not merged in.
      if (aBinaryLogic.getType() == 1) {
        for (int i = 0; i < aBinaryLogic.getOperandCount(); i++) {
          Condition operand = aBinaryLogic.getOperand(i);
          Bounds bounds = collectBounds(operand, aInverse);

          if (bounds != null) {
            return bounds;
          }
        }
      }
    }
    return null;
  }
}
