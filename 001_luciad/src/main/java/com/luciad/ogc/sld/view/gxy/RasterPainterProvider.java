/*
 * Chooses painters for SLD raster styling: raster-like objects get one shared raster painter and
 * other ILcdBounded objects one shared BoundedRasterPainter. Each lookup re-targets the returned
 * instance with setObject. The constructor picks the raster painter from the model and style, and
 * hasScaledGraphic decides whether the image painter's scale limits are widened.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.internal.ogc.sld.builder.StyleUtils;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.view.gxy.ILcdGXYPainterProvider;
import com.luciad.view.gxy.painter.TLcdGXYImagePainter;

/**
 * Painter provider that returns a raster painter for raster data, a {@link BoundedRasterPainter} for
 * {@link com.luciad.shape.Bounded} objects and {@code null} for other objects.
 */
class RasterPainterProvider implements ILcdGXYPainterProvider {

  /**
   * One instance serves every raster object. A painter returned earlier changes object on the next
   * lookup.
   */
  private com.luciad.view.gxy.ILcdGXYPainter rasterPainter;
  private BoundedRasterPainter shapePainter = new BoundedRasterPainter();

  /**
   * A plain TLcdGXYImagePainter is used without a model or when the style has a raster fill;
   * otherwise the painter comes from the earth painter factory.
   */
  RasterPainterProvider(com.luciad.model.ILcdModel model, FeatureTypeStyle featureTypeStyle) {
    if (model == null || StyleUtils.hasRasterFill(featureTypeStyle)) {
      rasterPainter = new TLcdGXYImagePainter();
    } else {
      rasterPainter = new com.luciad.internal.earth.painter.EarthPainterFactory().createPainter(model, null);
    }
    // Example: with no style, or a rule limited to a scale range that holds a RasterSymbolizer, an
    // image painter's limits become 0 to Double.MAX_VALUE. A painter from the factory is left
    // unchanged.
    if ((featureTypeStyle == null || hasScaledGraphic(featureTypeStyle)) && rasterPainter instanceof TLcdGXYImagePainter) {
      ((TLcdGXYImagePainter) rasterPainter).setMaxScale(Double.MAX_VALUE);
      ((TLcdGXYImagePainter) rasterPainter).setMinScale(0);
    }
    shapePainter.setMaxScale(Double.MAX_VALUE);
    shapePainter.setMinScale(0);
  }
  /**
   * Passes a null model and style, so a plain TLcdGXYImagePainter with widened scale limits is
   * used.
   */
  RasterPainterProvider() {
    this(null, null);
  }

  /**
   * True when some rule has a minimum scale other than 0 or a maximum other than positive
   * infinity, and holds at least one RasterSymbolizer.
   */
  private boolean hasScaledGraphic(FeatureTypeStyle featureTypeStyle)
  {
    for(int i=0; i<featureTypeStyle.getRuleCount(); i++){
      if(featureTypeStyle.getRule(i).getMinScale() != 0 || featureTypeStyle.getRule(i).getMaxScale() != Double.POSITIVE_INFINITY ){
        if(java.util.stream.IntStream.range(0, featureTypeStyle.getRule(i).getSymbolizerCount()).mapToObj(featureTypeStyle.getRule(i)::getSymbolizer).filter(s-> s instanceof RasterSymbolizer).count() > 0)
          return true;
      }
    }
    return  false;
  }

  @Override
  public com.luciad.view.gxy.ILcdGXYPainter getGXYPainter(Object object) {
    // Raster checks come first, so an object that is both raster-like and ILcdBounded gets the
    // raster painter.
    if (com.luciad.raster.RasterLookup.findRaster(object) != null || object instanceof com.luciad.earth.tileset.TileSet ||
        object instanceof com.luciad.format.raster.ILcdMultilevelRaster || object instanceof com.luciad.format.raster.ILcdRaster) {
      rasterPainter.setObject(object);
      return rasterPainter;
    } else if (object instanceof com.luciad.shape.ILcdBounded) {
      shapePainter.setObject(object);
      return shapePainter;
    } else {
      return null;
    }
  }

  @Override
  public Object clone() {
    try {
      RasterPainterProvider copy = (RasterPainterProvider) super.clone();
      // Only the raster painter is cloned; super.clone copies the shapePainter reference, so the
      // copy and the original share one BoundedRasterPainter.
      copy.rasterPainter = (com.luciad.view.gxy.ILcdGXYPainter) rasterPainter.clone();
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new InternalError("Raster painter provider could not be cloned.");
    }
  }

}
