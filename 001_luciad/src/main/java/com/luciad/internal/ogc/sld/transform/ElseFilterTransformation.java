/*
 * Maps the Filter_ElseFilter value of a rule. Boolean true becomes a new SE ElseFilter data
 * object, false becomes null, and any other value, such as an ordinary filter, passes through
 * unchanged. The inverse turns an ElseFilter data object back into true and passes other values
 * through.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.internal.ogc.factory.SeDataModel;

import java.util.Map;

class ElseFilterTransformation extends ALcdObjectTransformation {
  @Override
  public Object transform(Object o, Map<Object, Object> hashMap) {
    if (o instanceof Boolean) {
      Boolean bool = (Boolean) o;
      if (bool) {
        return SeDataModel.ELSE_FILTER_TYPE.newInstance();
      } else {
        return null;
      }
    } else {
      return o;
    }
  }

  @Override
  protected Object invert(Object o, Map<Object, Object> hashMap) {
    if (o instanceof ILcdDataObject && SeDataModel.ELSE_FILTER_TYPE.equals(((ILcdDataObject) o).getDataType())) {
      return true;
    } else {
      return o;
    }
  }
}
