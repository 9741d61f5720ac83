/*
 * Converts a NamedStyleObject, a name paired with a style expression, to an SE SvgParameter data
 * object and back. The expression is handled by the parameterValueType to SVG_PARAMETER_TYPE
 * transformation that SldTransformerFactory registers, fetched from the transformer's provider on
 * every call. The name is set or read separately.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.Map;

class NamedObjectTransformation extends ALcdObjectTransformation {
  final TLcdTransformer transformer;

  NamedObjectTransformation(TLcdTransformer aTransformer) {
    transformer = aTransformer;
  }

  @Override
  public Object transform(Object o, Map<Object, Object> hashMap) {
    if (o instanceof NamedStyleObject) {
      NamedStyleObject namedStyle = (NamedStyleObject)o;

      ALcdObjectTransformation parameterTransformation = transformer
              .getProvider()
              .getObjectTransformation(
                      SldDataTypes.parameterValueType,
                      SeDataModel.SVG_PARAMETER_TYPE);

      // The delegate builds the SvgParameter from the style alone, so the name is set on its
      // result afterwards.
      ILcdDataObject svgParameter = (ILcdDataObject)parameterTransformation.transform(namedStyle.getStyle(), hashMap);

      svgParameter.setValue("name", namedStyle.getName());
      return svgParameter;
    }
    // Any input that is not a NamedStyleObject, null included, gives null.
    return null;
  }

  @Override
  protected Object invert(Object o, Map<Object, Object> hashMap) {
    NamedStyleObject namedStyleObject = new NamedStyleObject();

    ILcdDataObject dataObject = (ILcdDataObject)o;
    namedStyleObject.setName((String)(dataObject.getValue("name")));

    ALcdObjectTransformation inverse = transformer.getProvider().getObjectTransformation(
            SldDataTypes.parameterValueType,
            SeDataModel.SVG_PARAMETER_TYPE).getInverse();

    // The whole data object is passed to the inverse, which yields the style expression; the name
    // was taken out above.
    Expression style = (Expression) inverse.transform(o, hashMap);

    namedStyleObject.setStyle(style);
    return namedStyleObject;
  }
}
