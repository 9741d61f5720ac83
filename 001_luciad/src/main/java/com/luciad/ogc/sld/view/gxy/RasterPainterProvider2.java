/*
 * Hands out one of two image painters that live as long as the provider: ALcdImage objects get
 * one, ILcdRaster objects get the other, and anything else gets null. SldPainterFactory builds one
 * provider per shaded relief element and passes the relief size. Because selectPainter sets the
 * object on a shared painter, a later request of the same kind rebinds the painter returned
 * earlier, so a caller should finish with it first.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.view.gxy.painter.TLcdGXYImagePainter;
import com.luciad.view.gxy.ILcdGXYPainterProvider;

// Reuses one painter for each of the two supported raster types
class RasterPainterProvider2 implements ILcdGXYPainterProvider<com.luciad.view.gxy.ILcdGXYPainter> {
    private TLcdGXYImagePainter mapRasterPainter;
    private TLcdGXYImagePainter imageRasterPainter;

    final SldPainterFactory owner;

    public RasterPainterProvider2(final SldPainterFactory owner, double size) {
        this.owner = owner;
        this.mapRasterPainter = new TLcdGXYImagePainter(java.awt.image.ColorModel.getRGBdefault());
        this.imageRasterPainter = new TLcdGXYImagePainter(java.awt.image.ColorModel.getRGBdefault());
        mapRasterPainter.setReliefScale(size);
        // A minimum of 0 and a maximum of Double.MAX_VALUE put no practical scale limit on either
        // painter.
        mapRasterPainter.setMaxScale(Double.MAX_VALUE);
        mapRasterPainter.setMinScale(0);

        imageRasterPainter.setMaxScale(Double.MAX_VALUE);
        imageRasterPainter.setMinScale(0);
        imageRasterPainter.setReliefScale(size);
    }

    public com.luciad.view.gxy.ILcdGXYPainter selectPainter(Object obj) {
        // ALcdImage is tested first, so an object of both types gets the image painter.
        if (obj instanceof com.luciad.imaging.ALcdImage) {
            this.imageRasterPainter.setObject(obj);
            return this.imageRasterPainter;
        }
        if (obj instanceof com.luciad.format.raster.ILcdRaster) {
            this.mapRasterPainter.setObject(obj);
            return this.mapRasterPainter;
        }
        return null;
    }

    @Override
    public Object clone() {
        try {
            RasterPainterProvider2 res = (RasterPainterProvider2) super.clone();
            // Both painters are cloned so that setObject through a clone does not rebind this
            // provider's painters.
            res.mapRasterPainter = (TLcdGXYImagePainter) this.mapRasterPainter.clone();
            res.imageRasterPainter = (TLcdGXYImagePainter) this.imageRasterPainter.clone();
            return res;
        } catch (CloneNotSupportedException e) {
            throw new InternalError("Raster painter provider could not be cloned.");
        }
    }

    @Override
    public com.luciad.view.gxy.ILcdGXYPainter getGXYPainter(Object obj) {
        return selectPainter(obj);
    }
}
