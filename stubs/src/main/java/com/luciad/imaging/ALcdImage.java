/*
 * Stand-in for the core SDK class com.luciad.imaging.ALcdImage, written from its callers in this project.
 */
package com.luciad.imaging;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.TLcdHasGeometryAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A geo-referenced image: a basic image, a mosaic of basic images, or multilevel versions of
 * these. Its configuration tells its bounds, reference and band semantics.
 */
public abstract class ALcdImage {

  public abstract Configuration getConfiguration();

  public ILcdBounds getBounds() {
    return getConfiguration().getBounds();
  }

  /**
   * @return the image a domain object is or holds (the geometry property of a data object), or null
   */
  public static ALcdImage fromDomainObject(Object aDomainObject) {
    if (aDomainObject instanceof ALcdImage) {
      return (ALcdImage) aDomainObject;
    }
    if (aDomainObject instanceof TLcdDataObject) {
      TLcdDataObject dataObject = (TLcdDataObject) aDomainObject;
      TLcdHasGeometryAnnotation geometry = dataObject.getDataType().getAnnotation(TLcdHasGeometryAnnotation.class);
      if (geometry != null) {
        Object value = dataObject.getValue(geometry.getGeometryProperty());
        return value instanceof ALcdImage ? (ALcdImage) value : null;
      }
      for (TLcdDataProperty property : dataObject.getDataType().getProperties()) {
        Object value = dataObject.getValue(property);
        if (value instanceof ALcdImage) {
          return (ALcdImage) value;
        }
      }
    }
    return null;
  }

  /**
   * @return this image as a multilevel mosaic (one level of one tile for a basic image)
   */
  public ALcdMultilevelImageMosaic asMultilevelMosaic() {
    if (this instanceof ALcdMultilevelImageMosaic) {
      return (ALcdMultilevelImageMosaic) this;
    }
    final ALcdImageMosaic mosaic;
    if (this instanceof ALcdImageMosaic) {
      mosaic = (ALcdImageMosaic) this;
    } else if (this instanceof ALcdBasicImage) {
      final ALcdBasicImage basic = (ALcdBasicImage) this;
      ALcdBasicImage.Configuration config = basic.getConfiguration();
      mosaic = new ALcdImageMosaic() {
        private final ALcdImageMosaic.Configuration fConfig = ALcdImageMosaic.Configuration.newBuilder()
            .bounds(config.getBounds()).tileGridBounds(config.getBounds()).imageReference(config.getImageReference())
            .semantics(config.getSemantics()).samplingMode(config.getSamplingMode()).rowCount(1).columnCount(1)
            .pixelSizeX(config.getBounds().getWidth() / config.getWidth())
            .pixelSizeY(config.getBounds().getHeight() / config.getHeight()).build();

        public ALcdImageMosaic.Configuration getConfiguration() {
          return fConfig;
        }

        public ALcdBasicImage getTile(long aTileX, long aTileY) {
          return basic;
        }
      };
    } else {
      throw new UnsupportedOperationException("Cannot view " + this + " as a multilevel mosaic");
    }
    final ALcdMultilevelImageMosaic.Configuration config = ALcdMultilevelImageMosaic.Configuration.newBuilder()
        .numberOfLevels(1).bounds(mosaic.getConfiguration().getBounds()).imageReference(mosaic.getConfiguration().getImageReference())
        .semantics(mosaic.getConfiguration().getSemantics()).build();
    return new ALcdMultilevelImageMosaic() {
      public ALcdMultilevelImageMosaic.Configuration getConfiguration() {
        return config;
      }

      public ALcdImageMosaic getLevel(int aLevel) {
        if (aLevel != 0) {
          throw new IndexOutOfBoundsException("Level " + aLevel);
        }
        return mosaic;
      }
    };
  }

  /**
   * What every image configuration tells: bounds, image reference and band semantics.
   */
  public static abstract class Configuration {

    private final ILcdBounds fBounds;
    private final ILcdModelReference fImageReference;
    private final List<ALcdBandSemantics> fSemantics;

    protected Configuration(ILcdBounds aBounds, ILcdModelReference aImageReference, List<? extends ALcdBandSemantics> aSemantics) {
      fBounds = aBounds;
      fImageReference = aImageReference;
      fSemantics = aSemantics == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(aSemantics));
    }

    public ILcdBounds getBounds() {
      return fBounds;
    }

    public ILcdModelReference getImageReference() {
      return fImageReference;
    }

    public List<ALcdBandSemantics> getSemantics() {
      return fSemantics;
    }
  }
}
