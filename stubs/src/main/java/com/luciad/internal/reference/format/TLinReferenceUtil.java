/* Stand-in for the core SDK class TLinReferenceUtil, written from its callers in this project. */
package com.luciad.internal.reference.format;

import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.reference.ILcdGeodeticReference;

import java.util.Objects;

/** Helpers on model references. */
public final class TLinReferenceUtil {

  private TLinReferenceUtil() {
  }

  /** True for a lon/lat reference. */
  public static boolean isGeodeticReference(ILcdModelReference aReference) {
    return aReference instanceof ILcdGeodeticReference;
  }

  /** True if both references give the same coordinates, so no transformation is needed between them. */
  public static boolean equalForTransformation(ILcdGeoReference aReference1, ILcdGeoReference aReference2) {
    return Objects.equals(aReference1, aReference2);
  }

  /** True if the reference lists latitude before longitude. */
  public static boolean isInverseLonLatOrder(ILcdModelReference aReference) {
    return TLinGMLCrsUtil.isInverseAxisOrder(aReference);
  }
}
