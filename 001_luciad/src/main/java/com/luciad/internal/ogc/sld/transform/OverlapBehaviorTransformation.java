/*
 * Maps the four UnitKind constants used for overlap behavior to SE names and back: UNIT_ONE to
 * LATEST_ON_TOP, UNIT_TWO to EARLIEST_ON_TOP, UNIT_THREE to AVERAGE and UNIT_FOUR to RANDOM.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.ogc.sld.style.UnitKind;

import java.util.Map;

class OverlapBehaviorTransformation extends ALcdObjectTransformation {
  @Override
  public Object transform(Object o, Map<Object, Object> hashMap) {
    UnitKind overlapBehaviorDPO = (UnitKind)o;
    if (UnitKind.UNIT_THREE.equals(o)) {
      return "AVERAGE";
    } else if (UnitKind.UNIT_TWO.equals(o)) {
      return "EARLIEST_ON_TOP";
    } else if (UnitKind.UNIT_ONE.equals(o)) {
      return "LATEST_ON_TOP";
    } else if (UnitKind.UNIT_FOUR.equals(o)) {
      return "RANDOM";
    }
    // An unknown constant maps to null here, and an unknown name maps to null in invert. A
    // non-null input that is not a UnitKind fails the cast above.
    return null;
  }

  @Override
  protected Object invert(Object o, Map<Object, Object> hashMap) {
    if ("AVERAGE".equals(o)) {
      return UnitKind.UNIT_THREE;
    } else if ("EARLIEST_ON_TOP".equals(o)) {
      return UnitKind.UNIT_TWO;
    } else if ("LATEST_ON_TOP".equals(o)) {
      return UnitKind.UNIT_ONE;
    } else if ("RANDOM".equals(o)) {
      return UnitKind.UNIT_FOUR;
    }
    return null;
  }
}
