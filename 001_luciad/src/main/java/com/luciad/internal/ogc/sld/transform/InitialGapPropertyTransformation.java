/*
 * Writes the forward value, converted by the provider's parameter-value transformation, as
 * "InitialGap" on the "GraphicFill_GraphicStroke" object nested in the backward value.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ILcdDataPropertyTransformation;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.Map;

class InitialGapPropertyTransformation
  implements ILcdDataPropertyTransformation {

  final TLcdTransformer transformer;

  InitialGapPropertyTransformation(TLcdTransformer aTransformer) {
    transformer = aTransformer;
  }

  @Override
  public void transform(ILcdDataObject aDataObject, TLcdDataProperty aDataProperty, Object aForwardValue, Object aBackwardValue, Map<Object, Object> aExtraInfo) {
    // The nested object must already be set on the backward value when this runs; only its
    // "InitialGap" property is changed.
    ILcdDataObject graphicStroke = (ILcdDataObject) ((ILcdDataObject) aBackwardValue).getValue("GraphicFill_GraphicStroke");
    graphicStroke.setValue("InitialGap", transformer.getProvider().getObjectTransformation(
        SldDataTypes.parameterValueType,
        SeDataModel.PARAMETER_VALUE_TYPE
    ).transform(aForwardValue, aExtraInfo));
  }
}
