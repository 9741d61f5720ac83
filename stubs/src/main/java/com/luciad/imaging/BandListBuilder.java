/* Stand-in for a core SDK imaging class (builds band semantics), written from its callers in this project. */
package com.luciad.imaging;

import java.awt.color.ColorSpace;
import java.awt.image.ColorModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the band semantics of the bands of a colour model: gray (and alpha) for a gray colour
 * space, red, green, blue (and alpha) otherwise.
 */
public final class BandListBuilder {

  private ColorModel fColorModel;

  private BandListBuilder() {
  }

  public static BandListBuilder newBuilder() {
    return new BandListBuilder();
  }

  public BandListBuilder colorModel(ColorModel aColorModel) {
    fColorModel = aColorModel;
    return this;
  }

  public List<ALcdBandSemantics> build() {
    List<ALcdBandSemantics> bands = new ArrayList<>();
    if (fColorModel.getColorSpace().getType() == ColorSpace.TYPE_GRAY) {
      bands.add(ALcdBandColorSemantics.of(ALcdBandColorSemantics.Type.GRAY));
    } else {
      bands.add(ALcdBandColorSemantics.of(ALcdBandColorSemantics.Type.RED));
      bands.add(ALcdBandColorSemantics.of(ALcdBandColorSemantics.Type.GREEN));
      bands.add(ALcdBandColorSemantics.of(ALcdBandColorSemantics.Type.BLUE));
    }
    if (fColorModel.hasAlpha()) {
      bands.add(ALcdBandColorSemantics.of(ALcdBandColorSemantics.Type.ALPHA));
    }
    return bands;
  }
}
