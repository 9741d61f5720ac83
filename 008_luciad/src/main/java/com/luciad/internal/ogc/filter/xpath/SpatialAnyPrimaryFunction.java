/*
 * Spatial function that passes when at least one of the object's shapes is in the ANY_PRIMARY
 * relation with the user shape. It uses the calculator that AbstractSpatialFunction picks for the
 * user's reference. It advertises a broad set of geometry operands, from envelopes and points
 * through curves and surfaces to solids.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.XmlName;
import com.luciad.internal.relation.RelationCalculator;
import com.luciad.internal.relation.SpatialRelation;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.shape.Shape;

import java.util.List;

class SpatialAnyPrimaryFunction extends AbstractSpatialFunction {
  @Override
  protected Object evaluate(List<Shape> objectShapes, Shape userShape, RelationCalculator calc) {
    for (Shape objectShape : objectShapes) {
      // The object shape is the first argument and the user shape the second. The loop stops at
      // the first match, so false means every shape failed; the list is never empty here.
      if (calc.evaluate(objectShape, userShape, SpatialRelation.ANY_PRIMARY)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public XmlName[] getGeometryOperands() {
    return new XmlName[]{
        SpatialCapabilities.ENVELOPE,
        SpatialCapabilities.POINT,
        SpatialCapabilities.LINE_STRING,
        SpatialCapabilities.POLYGON,
        SpatialCapabilities.ARC_BY_CENTER_POINT,
        SpatialCapabilities.CIRCLE_BY_CENTER_POINT,
        SpatialCapabilities.ARC,
        SpatialCapabilities.CIRCLE,
        SpatialCapabilities.ARC_BY_BULGE,
        SpatialCapabilities.BEZIER,
        SpatialCapabilities.CLOTHOID,
        SpatialCapabilities.CUBIC_SPLINE,
        SpatialCapabilities.GEODESIC,
        SpatialCapabilities.OFFSET_CURVE,
        SpatialCapabilities.TRIANGLE,
        SpatialCapabilities.POLYHEDRAL_SURFACE,
        SpatialCapabilities.TRIANGULATED_SURFACE,
        SpatialCapabilities.TIN,
        SpatialCapabilities.SOLID
    };
  }
}
