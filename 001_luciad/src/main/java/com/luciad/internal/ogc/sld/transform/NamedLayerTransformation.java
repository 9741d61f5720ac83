/*
 * Converts a CssParameter into an SE vendor option and back. In the forward direction, the
 * parameter's threshold goes through the parameter-value transformation, and only that result's
 * "content" is copied next to the name. invert rebuilds the name, and sets a threshold only when
 * the content list holds exactly one element. That element is either an OGC expression, passed
 * through the inverse expression transformation, or any other object turned into text.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.List;
import java.util.Map;

class NamedLayerTransformation
  extends ALcdObjectTransformation {

  final TLcdTransformer transformer;

  NamedLayerTransformation(TLcdTransformer aTransformer) {
    transformer = aTransformer;
  }

  @Override
  public Object transform(Object aCssParameter, Map<Object, Object> aExtraInfo) {
    // Any input that is not a CssParameter returns null instead of throwing.
    if (aCssParameter instanceof CssParameter) {
      ILcdDataObject vendorOptions = SeDataModel.VENDOR_OPTION_TYPE.newInstance();
      ILcdDataObject parameterValue = (ILcdDataObject) transformer.getProvider().getObjectTransformation(
          SldDataTypes.parameterValueType,
          SeDataModel.PARAMETER_VALUE_TYPE
      ).transform(((CssParameter) aCssParameter).getThreshold(), aExtraInfo);
      vendorOptions.setValue("name", ((CssParameter) aCssParameter).getName());
      // Only "content" is copied; any other property of the converted parameter value is dropped.
      vendorOptions.setValue("content", parameterValue.getValue("content"));
      return vendorOptions;
    }
    return null;
  }

  @Override
  protected Object invert(Object aVendorOptions, Map<Object, Object> aExtraInfo) {
    CssParameter cssParameter = new CssParameter();
    cssParameter.setName((String) ((ILcdDataObject) aVendorOptions).getValue("name"));
    List content = (List) (((ILcdDataObject) aVendorOptions).getValue("content"));
    // An empty list, or one with two or more elements, leaves the threshold unset.
    if (content.size() == 1) {
      Expression expression = null;
      // An OGC expression goes through the inverse of the ExpressionType-to-ExpressionType
      // transformation and is wrapped as is. Any other non-null value becomes literal text, e.g.
      // an Integer 5 becomes "5". A null element makes the threshold null.
      if (content.get(0) instanceof ILcdOGCExpression) {
        ILcdOGCExpression elementValue = (ILcdOGCExpression) content.get(0);
        Object convertedExpression = transformer.getProvider().getObjectTransformation(TLcdOGCFilterDataTypes.ExpressionType, TLcdOGCFilterDataTypes.ExpressionType).getInverse().transform(elementValue, aExtraInfo);
        expression = new Expression((ILcdOGCExpression) convertedExpression);
      } else if (content.get(0) != null) {
        expression = new Expression(content.get(0).toString());
      }
      cssParameter.setThreshold(expression);
    }
    return cssParameter;
  }
}
