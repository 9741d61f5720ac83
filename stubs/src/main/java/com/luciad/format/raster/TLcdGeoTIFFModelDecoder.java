/*
 * Stand-in for the core SDK class com.luciad.format.raster.TLcdGeoTIFFModelDecoder, written from its callers in this project.
 */
package com.luciad.format.raster;

import com.luciad.imaging.ELcdImageSamplingMode;
import com.luciad.imaging.ILcdImageModelDescriptor;
import com.luciad.internal.imaging.image.TLinAWTImage;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModel;
import com.luciad.model.TLcdModelDescriptor;
import com.luciad.model.TLcdVectorModel;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.shape2D.TLcdLonLatBounds;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.stream.ImageInputStream;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * Decodes a GeoTIFF file into a model with one image. The stand-in reads the TIFF with the JDK's
 * ImageIO and its georeferencing from the GeoTIFF tags ModelPixelScale (33550) and ModelTiepoint
 * (33922); the GeoKeyDirectory (34735) must declare a geographic model (GTModelTypeGeoKey 2, or no
 * model type), which gives a WGS84 geodetic reference. Projected GeoTIFFs are not supported.
 */
public class TLcdGeoTIFFModelDecoder {

  private static final int MODEL_PIXEL_SCALE = 33550;
  private static final int MODEL_TIEPOINT = 33922;
  private static final int GEO_KEY_DIRECTORY = 34735;
  private static final int GT_MODEL_TYPE_GEO_KEY = 1024;
  private static final int GT_RASTER_TYPE_GEO_KEY = 1025;

  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();
  private ILcdInputStreamFactory fImageInputStreamFactory;

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) {
    fInputStreamFactory = aInputStreamFactory;
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return fInputStreamFactory;
  }

  /**
   * Sets the factory that opens the TIFF image data (by default the input stream factory).
   */
  public void setImageInputStreamFactory(ILcdInputStreamFactory aImageInputStreamFactory) {
    fImageInputStreamFactory = aImageInputStreamFactory;
  }

  public String getDisplayName() {
    return "GeoTIFF";
  }

  public ILcdModel decode(String aSourceName) throws IOException {
    ILcdInputStreamFactory factory = fImageInputStreamFactory != null ? fImageInputStreamFactory : fInputStreamFactory;
    try (InputStream in = factory.createInputStream(aSourceName);
         ImageInputStream imageIn = ImageIO.createImageInputStream(in)) {
      Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
      if (!readers.hasNext() || imageIn == null) {
        throw new IOException("No TIFF reader available");
      }
      ImageReader reader = readers.next();
      try {
        reader.setInput(imageIn);
        BufferedImage image;
        TIFFDirectory directory;
        try {
          image = reader.read(0);
          directory = TIFFDirectory.createFromMetadata(reader.getImageMetadata(0));
        } catch (IOException | IllegalArgumentException e) {
          throw new IOException(aSourceName + " is no readable TIFF: " + e.getMessage(), e);
        }
        TIFFField scale = directory.getTIFFField(MODEL_PIXEL_SCALE);
        TIFFField tiepoint = directory.getTIFFField(MODEL_TIEPOINT);
        if (scale == null || tiepoint == null || tiepoint.getCount() < 6) {
          throw new IOException(aSourceName + " has no GeoTIFF georeferencing (ModelPixelScale and ModelTiepoint)");
        }
        int modelType = geoKey(directory, GT_MODEL_TYPE_GEO_KEY, 2);
        if (modelType != 2) {
          throw new IOException(aSourceName + ": only geographic GeoTIFFs are supported (GTModelType " + modelType + ")");
        }
        boolean pixelIsPoint = geoKey(directory, GT_RASTER_TYPE_GEO_KEY, 1) == 2;
        double scaleX = scale.getAsDouble(0);
        double scaleY = scale.getAsDouble(1);
        double minX = tiepoint.getAsDouble(3) - tiepoint.getAsDouble(0) * scaleX;
        double maxY = tiepoint.getAsDouble(4) + tiepoint.getAsDouble(1) * scaleY;
        if (pixelIsPoint) {
          minX -= scaleX / 2;
          maxY += scaleY / 2;
        }
        double width = image.getWidth() * scaleX;
        double height = image.getHeight() * scaleY;
        // Every decoded image gets a plain WGS84 geodetic reference here, whatever geographic type
        // or datum the GeoKeys declare; the SDK decoder instead builds its reference from those
        // keys.
        TLcdGeodeticReference reference = new TLcdGeodeticReference();
        TLcdLonLatBounds bounds = new TLcdLonLatBounds(minX, maxY - height, width, height);
        TLinAWTImage awtImage = new TLinAWTImage(image, bounds, reference, null,
                                                 pixelIsPoint ? ELcdImageSamplingMode.POINT : ELcdImageSamplingMode.AREA);
        TLcdVectorModel model = new TLcdVectorModel(reference, new ImageModelDescriptor(aSourceName));
        model.addElement(awtImage, ILcdModel.NO_EVENT);
        return model;
      } finally {
        reader.dispose();
      }
    }
  }

  private static int geoKey(TIFFDirectory aDirectory, int aKey, int aDefault) {
    TIFFField keys = aDirectory.getTIFFField(GEO_KEY_DIRECTORY);
    if (keys == null) {
      return aDefault;
    }
    int count = keys.getAsInt(3);
    for (int i = 0; i < count && 4 + i * 4 + 3 < keys.getCount(); i++) {
      int base = 4 + i * 4;
      // Only keys whose value is stored inline in the GeoKeyDirectory (location 0) are read. A key
      // whose value lives in another tag, such as GeoDoubleParams or GeoAsciiParams, falls back to
      // the default. The SDK decoder reads those tags as well.
      if (keys.getAsInt(base) == aKey && keys.getAsInt(base + 1) == 0) {
        return keys.getAsInt(base + 3);
      }
    }
    return aDefault;
  }

  private static final class ImageModelDescriptor extends TLcdModelDescriptor implements ILcdImageModelDescriptor {
    ImageModelDescriptor(String aSourceName) {
      super(aSourceName, "GeoTIFF", aSourceName);
    }
  }
}
