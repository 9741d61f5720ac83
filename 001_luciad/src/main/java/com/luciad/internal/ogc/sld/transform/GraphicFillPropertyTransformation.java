/*
 * Applies an SE graphic fill or graphic stroke data object to a Stroke2. The nested "Graphic" is
 * converted back to a Graphic through the inverse transformer's provider. The data type's name
 * then decides where it goes: it becomes the stroke's label for "GraphicFillType" and its
 * placement for any other type. In the placement case, InitialGap and Gap are also inverted from
 * parameter values into the halo opacity and the displacement.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ILcdDataPropertyTransformation;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.Stroke2;

import java.util.Map;

class GraphicFillPropertyTransformation implements ILcdDataPropertyTransformation{

  final TLcdTransformer transformer;

  GraphicFillPropertyTransformation(TLcdTransformer aTransformer) {
    transformer = aTransformer;
  }

  @Override
  public void transform(ILcdDataObject aDataObject, TLcdDataProperty aDataProperty, Object aForwardValue, Object aBackwardValue, Map<Object, Object> aExtraInfo) {
    Stroke2 stroke = (Stroke2) aBackwardValue;

    Graphic graphic = (Graphic) transformer.getInverse().getProvider().getObjectTransformation(SeDataModel.GRAPHIC_TYPE, SldDataTypes.graphicType
    ).transform(((ILcdDataObject) aForwardValue).getValue("Graphic"), aExtraInfo);

    // The choice is made by comparing type names, so every type not named exactly
    // "GraphicFillType" takes the placement branch.
    if (("GraphicFillType").equals(((ILcdDataObject)aForwardValue).getDataType().getName())) {
      stroke.setLabel(graphic);
    } else {
      stroke.setPlacement(graphic);
      // This cast requires the forward value to be a TLcdDataObject here, while the lines above
      // only need an ILcdDataObject.
      Object initialGap = ((TLcdDataObject) aForwardValue).getValue("InitialGap");
      Object gap = ((TLcdDataObject) aForwardValue).getValue("Gap");
      // An absent InitialGap or Gap leaves the matching stroke property as it was.
      if (initialGap != null) {
        // Gaps are inverted with the forward provider's parameter-value transformation and
        // getInverse, not through the inverse transformer's provider that was used for the
        // graphic.
        stroke.setHaloOpacity((Expression) transformer.getProvider().getObjectTransformation(
            SldDataTypes.parameterValueType,
            SeDataModel.PARAMETER_VALUE_TYPE
        ).getInverse().transform(initialGap, aExtraInfo));
      }
      if (gap != null) {
        stroke.setDisplacement((Expression) transformer.getProvider().getObjectTransformation(
            SldDataTypes.parameterValueType,
            SeDataModel.PARAMETER_VALUE_TYPE
        ).getInverse().transform(gap, aExtraInfo));
      }
    }
  }
}
