/* Stand-in for a core SDK internal image filter, written from its callers in this project. */
package com.luciad.internal.imaging.filter;

import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;

/**
 * A filter that turns a gray band and an alpha band (two bands) into one gray band, the gray value
 * multiplied by the alpha value.
 */
public class GrayBandFilter {

  /** The type of the parameters of the filter (it has none). */
  public static final TLcdDataType PARAMETERS_TYPE;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.luciad.com/imaging/filter/gray");
    builder.typeBuilder("GrayBandFilterParameters");
    PARAMETERS_TYPE = builder.createDataModel().getDeclaredType("GrayBandFilterParameters");
  }

  /** The gray value of a pixel with the given gray and alpha values (0 to 1). */
  public double filter(double aGray, double aAlpha) {
    return aGray * aAlpha;
  }
}
