/*
 * Maps a filter-model name string to the name value of an FES 2.0 ComparisonOperator data object
 * and back. The lookups go through the toXmlName and toJavaName maps in ExpressionTransformations,
 * and names absent from a map pass through unchanged.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;

import java.util.Map;

/**
 * Transformation from a String to a fes 2.0 ComparisonOperator.
 */
class ValueReferenceTransformation extends ALcdObjectTransformation {

  @Override
  public Object transform(Object aO, Map<Object, Object> aAttachments) {
    ILcdDataObject object = Fes20Types.COMPARISON_OPERATOR_TYPE.newInstance();
    String name = (String) aO;
    // A name found in toXmlName is stored as its mapped value; any other name is stored exactly as
    // given.
    object.setValue("name", ExpressionTransformations.toXmlName.getOrDefault(name, name));
    return object;
  }

  @Override
  protected Object invert(Object aO, Map<Object, Object> aAttachments) {
    ILcdDataObject object = (ILcdDataObject) aO;
    String name = (String) object.getValue("name");
    // The reverse direction does the same lookup in toJavaName, falling back to the stored name.
    return ExpressionTransformations.toJavaName.getOrDefault(name, name);
  }
}
