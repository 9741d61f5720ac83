/*
 * Works like the primary variant but tests the ANY_SECONDARY relation, returning true at the first
 * of the object's shapes that satisfies it and false when none does. It advertises only line
 * strings, polygons and points as operands.
 */
package com.luciad.internal.ogc.filter.xpath;

import com.luciad.format.xml.XmlName;
import com.luciad.internal.relation.RelationCalculator;
import com.luciad.internal.relation.SpatialRelation;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.shape.Shape;

import java.util.List;

class SpatialAnySecondaryFunction extends AbstractSpatialFunction {
  @Override
  protected Object evaluate(List<Shape> objectShapes, Shape userShape, RelationCalculator calc) {
    for (Shape objectShape : objectShapes) {
      if (calc.evaluate(objectShape, userShape, SpatialRelation.ANY_SECONDARY)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public XmlName[] getGeometryOperands() {
    return new XmlName[]{
        SpatialCapabilities.LINE_STRING,
        SpatialCapabilities.POLYGON,
        SpatialCapabilities.POINT
    };
  }
}
