/* Stand-in for a core SDK earth data converter, written from its callers in this project. */
package com.luciad.earth.data.image;

import com.luciad.earth.data.EarthData;
import com.luciad.imaging.ALcdImage;

/**
 * Converts earth data to an image.
 */
public final class EarthImageConverter {

  private static final EarthImageConverter INSTANCE = new EarthImageConverter();

  /** The result of a conversion. */
  public static final class Result {
    private final ALcdImage fImage;

    Result(ALcdImage aImage) {
      fImage = aImage;
    }

    /** The image, or null when the data holds none. */
    public ALcdImage getImage() {
      return fImage;
    }
  }

  public static EarthImageConverter getInstance() {
    return INSTANCE;
  }

  public Result convert(EarthData aData) {
    return new Result(ALcdImage.fromDomainObject(aData));
  }
}
