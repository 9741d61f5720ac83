package com.luciad.internal.ogc.filter;

import com.luciad.format.gml3.model.geometry.ILcdGML3SrsReferenceGroup;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.reference.format.TLinReferenceUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.shape.shape3D.TLcdLonLatHeightBounds;
import com.luciad.shape.shape3D.TLcdXYZBounds;
import com.luciad.transformation.TLcdGeoReference2GeoReference;
import com.luciad.util.TLcdNoBoundsException;

/**
 * Extracts the bounding box in the target georeference that has to be used to query the model.
 */
public class TLinBoundsExtractor {

  private final ILcdGeoReference defaultGeoReference;
  private final ILcdGeoReference targetGeoReference;
  private final TLcdGeoReference2GeoReference geoReferenceConverter;

  /**
   * Extracts the possible bounds that can be found in the given condition. If the condition contains multiple bounds,
   * the first one will be returned.
   *
   * @param aCondition       a filter condition
   * @param aTargetReference the model reference
   *
   * @return the bounds in the given condition, or {@code null} if no bounds could be determined
   */
  public static ILcdBounds extractBounds(ILcdOGCCondition aCondition, ILcdModelReference aTargetReference) {
    // Throws ClassCastException when the model reference is not an ILcdGeoReference.
    ILcdGeoReference targetReference = (ILcdGeoReference) aTargetReference;
    // The reference in which the bounds are expressed.
    ILcdGeoReference sourceReference = aCondition instanceof TLcdOGCBBoxOperator ? ((TLcdOGCBBoxOperator) aCondition).getBoundsGeoReference() :
                                       aCondition instanceof TLcdOGCBinarySpatialOperator ? ((TLcdOGCBinarySpatialOperator) aCondition).getShapeGeoReference() : targetReference;
    // Only the top-level condition's reference is used here. Nested conditions without their own
    // reference fall back on it as the default source reference.
    sourceReference = sourceReference != null ? sourceReference : targetReference;

    // Arguments go in (target, default) order, so the condition's reference becomes the default
    // source.
    TLinBoundsExtractor boundsExtractor = new TLinBoundsExtractor(targetReference, sourceReference);
    return boundsExtractor.extractBounds(new TLcdOGCFilter(aCondition));
  }

  /**
   * LinBoundsExtractor constructor
   *
   * @param aTargetGeoReference  the target georeference that you want your query to work with
   * @param aDefaultGeoReference the default sourceReference that you want the queries to work with, in case they do not work with any
   *                             reference at all. This is the case for example when using boundsConditions or when specifying shapes without a  sourceReference.
   */
  public TLinBoundsExtractor(ILcdGeoReference aTargetGeoReference, ILcdGeoReference aDefaultGeoReference) {

    // Used when neither a bounds' srsName nor the operator supplies a reference. It may be null,
    // in which case no transformation takes place for such bounds.
    defaultGeoReference = aDefaultGeoReference;
    targetGeoReference = aTargetGeoReference;
    // Without a target reference no converter exists, and every bounds is returned as given.
    if (targetGeoReference != null) {
      geoReferenceConverter = new TLcdGeoReference2GeoReference();
      geoReferenceConverter.setDestinationReference(targetGeoReference);
    } else {
      geoReferenceConverter = null;
    }
  }

  /**
   * Resolves a shape's reference in priority order: a parseable geo reference from the shape's own
   * srsName, then the given reference, then the default. An srsName that parses to a non-geo
   * reference is ignored. The result is null only when all three fail.
   */
  public static ILcdGeoReference getGeoReference(ILcdShape aShape, ILcdGeoReference aShapeGeoReference, ILcdGeoReference aDefaultGeoReference) {
    if (aShape instanceof ILcdGML3SrsReferenceGroup) {
      ILcdGML3SrsReferenceGroup srsReferenceGroup = (ILcdGML3SrsReferenceGroup) aShape;
      String srsName = srsReferenceGroup.getSrsName();
      if (srsName != null) {
        ILcdModelReference modelReference = TLinGMLReferenceUtil.parseModelReference(srsName, (ILcdModelReferenceParser) null);
        if(modelReference instanceof ILcdGeoReference) {
          return (ILcdGeoReference) modelReference;
        }
      }
    }

    if (aShapeGeoReference != null) {
      return aShapeGeoReference;
    }
    return aDefaultGeoReference;
  }

  private ILcdBounds reprojectBounds(ILcdBounds aBounds, ILcdGeoReference aGeoReference) {
    // Bounds carrying an srsName take precedence over the operator's reference.
    ILcdGeoReference sourceGeoReference = getGeoReference(aBounds, aGeoReference, defaultGeoReference);

    // References equal for transformation, a null target or a null source skip the transformation
    // and return the input bounds object itself.
    if (targetGeoReference != null && sourceGeoReference != null && !TLinReferenceUtil.equalForTransformation(targetGeoReference, sourceGeoReference)) {
      ILcd3DEditableBounds editableBounds = createEditableBounds();
      // The converter is shared by all calls on this instance, so its source is reset before every
      // transformation.
      geoReferenceConverter.setSourceReference(sourceGeoReference);
      try {
        geoReferenceConverter.sourceBounds2destinationSFCT(aBounds, editableBounds);
        return editableBounds;
      }
      catch (TLcdNoBoundsException e) {
        // The bounds cannot be transformed. Throw an IllegalArgumentException,
        // with the same reason as is contained in the TLcdNoBoundsException.
        throw new IllegalArgumentException(e.getMessage());
      }
    }

    return aBounds;
  }

  /**
   * A geodetic target needs lon/lat/height bounds, any other target needs XYZ bounds. The
   * null-target branch yields XYZ but is not reached from reprojectBounds.
   */
  private ILcd3DEditableBounds createEditableBounds() {
    ILcd3DEditableBounds editableBounds;
    if (targetGeoReference != null && TLinReferenceUtil.isGeodeticReference(targetGeoReference)) {
      editableBounds = new TLcdLonLatHeightBounds();
    } else {
      editableBounds = new TLcdXYZBounds();
    }
    return editableBounds;
  }

  public ILcdBounds extractBounds(TLcdOGCFilter aFilter) {
    return extractBoundsFromCondition(aFilter.getCondition(), false);
  }

  /**
   * A null condition or any unhandled condition type contributes no bounds. isNot tracks whether
   * an odd number of Not operators encloses the condition.
   */
  private ILcdBounds extractBoundsFromCondition(ILcdOGCCondition aCondition, boolean isNot) {
    if (aCondition != null) {
      if (aCondition instanceof TLcdOGCBBoxOperator) {
        return extractBoundsFromBBox((TLcdOGCBBoxOperator) aCondition, isNot);
      } else if (aCondition instanceof TLcdOGCBinaryLogicOperator) {
        return extractBoundsFromLogic((TLcdOGCBinaryLogicOperator) aCondition, isNot);
      } else if (aCondition instanceof TLcdOGCBinarySpatialOperator) {
        return extractBoundsFromSpatial((TLcdOGCBinarySpatialOperator) aCondition, isNot);
      } else if (aCondition instanceof TLcdOGCNotOperator) {
        return extractBoundsFromNot((TLcdOGCNotOperator) aCondition, isNot);
      }
    }
    return null;
  }

  private ILcdBounds extractBoundsFromNot(TLcdOGCNotOperator aNotOperator, boolean isNot) {
    // Each Not flips the flag, so a double negation searches as if unnegated.
    return extractBoundsFromCondition(aNotOperator.getCondition(), !isNot);
  }

  private ILcdBounds extractBoundsFromBBox(TLcdOGCBBoxOperator aBBoxOperator, boolean isNot) {
    if (!isNot) {
      // Re-project the bounds into the required georeference
      return reprojectBounds(aBBoxOperator.getBounds(), aBBoxOperator.getBoundsGeoReference());
    }
    // A negated BBox contributes no bounds.
    return null;
  }

  private ILcdBounds extractBoundsFromSpatial(TLcdOGCBinarySpatialOperator aBinarySpatialOperator, boolean isNot) {
    if (!isNot) {
      // DISJOINT yields no bounds unless it is negated; all other types use the shape's bounds.
      if (aBinarySpatialOperator.getType() != TLcdOGCBinarySpatialOperator.DISJOINT) {
        ILcdShape shape = aBinarySpatialOperator.getShape();
        if (shape != null) {
          return reprojectBounds(aBinarySpatialOperator.getShape().getBounds(), aBinarySpatialOperator.getShapeGeoReference());
        }
      }
    } else {
      // Under negation only DISJOINT yields bounds. A shape that is itself bounds is used directly
      // instead of through getBounds().
      if (aBinarySpatialOperator.getType() == TLcdOGCBinarySpatialOperator.DISJOINT) {
        ILcdShape shape = aBinarySpatialOperator.getShape();
        if (shape != null) {
          ILcdBounds bounds;
          if (shape instanceof ILcdBounds) {
            bounds = (ILcdBounds) shape;
          } else {
            bounds = shape.getBounds();
          }
          return reprojectBounds(bounds, aBinarySpatialOperator.getShapeGeoReference());
        }
      }
    }
    return null;
  }

  private ILcdBounds extractBoundsFromLogic(TLcdOGCBinaryLogicOperator aBinaryLogicOperator, boolean isNot) {
    // Only non-negated AND operators are searched; the first sub-condition
    // that yields bounds determines the result.
    if (!isNot && aBinaryLogicOperator.getType() == TLcdOGCBinaryLogicOperator.AND) {
      for (int i = 0; i < aBinaryLogicOperator.getConditionCount(); i++) {
        ILcdBounds bounds = extractBoundsFromCondition(aBinaryLogicOperator.getCondition(i), isNot);
        if (bounds != null) {
          return bounds;
        }
      }
    }
    return null;
  }
}
