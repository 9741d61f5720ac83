/*
 * Wraps a converted Graphic in a new instance of the configured data type under "Graphic", and
 * unwraps it again on invert. In both directions, the graphic conversion itself is delegated to
 * the transformer's provider or to that of its inverse.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.ogc.sld.style.SldDataTypes;

import java.util.Map;

final class GraphicTransformation
  extends ALcdObjectTransformation {

  /**
   * Container type created on each forward call, so one class can serve several wrapper types that
   * share the "Graphic" property.
   */
  private final TLcdDataType type;

  private final TLcdTransformer transformer;

  public GraphicTransformation(TLcdDataType aType, TLcdTransformer aTransformer) {
    type = aType;
    transformer = aTransformer;
  }

  @Override
  public Object transform(Object aObject, Map<Object, Object> aExtraInfo) {
    ILcdDataObject object = type.newInstance();
    object.setValue("Graphic", transformer.getProvider().getObjectTransformation(
        SldDataTypes.graphicType, SeDataModel.GRAPHIC_TYPE
    ).transform(aObject, aExtraInfo));
    return object;
  }

  @Override
  protected Object invert(Object aObject, Map<Object, Object> aExtraInfo) {
    // Only the "Graphic" property is read, so the wrapper's actual type plays no part in the
    // inverse.
    return transformer.getInverse().getProvider().getObjectTransformation(SeDataModel.GRAPHIC_TYPE, SldDataTypes.graphicType
    ).transform(((ILcdDataObject) aObject).getValue("Graphic"), aExtraInfo);
  }
}
