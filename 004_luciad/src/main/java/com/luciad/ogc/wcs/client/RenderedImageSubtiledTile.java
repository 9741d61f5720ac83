package com.luciad.ogc.wcs.client;

import com.luciad.format.raster.ILcdSubtiledTile;
import com.luciad.internal.util.logging.TLinFilteredLogger;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import javax.media.jai.RenderedOp;

/**
 * Implementation of <code>ILcdSubtiledTile</code> using a <code>RenderedImage</code>.
 */
class RenderedImageSubtiledTile implements ILcdSubtiledTile {
  /**
   * Not final because the trace setters replace it with a filtering logger, and that logger is
   * shared by all instances.
   */
  private static ILcdLogger logger = TLcdLoggerFactory.getLogger(RenderedImageSubtiledTile.class.getName());

  private RenderedImage renderedImage;
  private ColorModel colorModel;
  private int forcedTransparentColorIndex = -1;
  private int numBands;
  private int numDataElements;
  private int transferType;
  // Buffer space to retrieve the data from the rendered image.
  private int[] intBuffer;
  private short[] shortBuffer;
  private byte[] byteBuffer;
  private Reference[] tileReferences;

  public static void setClassTraceOn(boolean aClassTraceOn) {
    logger = TLinFilteredLogger.setClassTraceOn(logger, aClassTraceOn);
  }

  public void setTraceOn(boolean aTraceOn) {
    logger = TLinFilteredLogger.setTraceOn(logger, this, aTraceOn);
  }

  public boolean isTraceOn() {
    return logger.isTraceEnabled();
  }

  /**
   * Creates a new <code>RenderedImageSubtiledTile</code> using the given rendered image.
   *
   * @param aRenderedImage the rendered image to create the rendered image subtiled tile from.
   */
  public RenderedImageSubtiledTile(RenderedImage aRenderedImage) {
    this(aRenderedImage, null);
  }

  /**
   * Creates a new <code>RenderedImageSubtiledTile</code> using the given rendered image and color model.
   *
   * @param aRenderedImage the rendered image to create the rendered image subtiled tile from.
   * @param aColorModel    the color model to use, or <code>null</code> if it has to be retrieved from the rendered image.
   */
  public RenderedImageSubtiledTile(RenderedImage aRenderedImage, ColorModel aColorModel) {
    renderedImage = aRenderedImage;
    colorModel = aColorModel;

    // Initializes useful info for the implementation of retrieveValue()
    SampleModel sample_model = renderedImage.getSampleModel();
    numBands = sample_model.getNumBands();
    numDataElements = sample_model.getNumDataElements();
    transferType = sample_model.getTransferType();
    // Only the buffer matching the transfer type is allocated, and retrieveValue reads through
    // that one alone. Other transfer types get no buffer.
    switch (transferType) {
      case DataBuffer.TYPE_BYTE: {
        byteBuffer = new byte[numDataElements];
        break;
      }
      case DataBuffer.TYPE_USHORT:
      case DataBuffer.TYPE_SHORT: {
        shortBuffer = new short[numDataElements];
        break;
      }
      case DataBuffer.TYPE_INT: {
        intBuffer = new int[numDataElements];
        break;
      }
    }
    // Initialize references to cache tiles
    tileReferences = new Reference[aRenderedImage.getNumXTiles() * aRenderedImage.getNumYTiles()];
  }

  /**
   * Returns the rendered image being used by this rendered image subtiled tile.
   *
   * @return the rendered image being used by this rendered image subtiled tile.
   */
  public RenderedImage getRenderedImage() {
    return renderedImage;
  }

  /**
   * Finds a colour index of a color map that can be used as transparent index.
   *
   * @return the first index with a fully transparent alpha component if there is one;
   * otherwise the index of the first color that is a duplicate of an earlier one;
   * -1 otherwise.
   */
  public int findSuitableTransparentColorIndex() {
    ColorModel color_model = renderedImage.getColorModel();
    if (color_model instanceof IndexColorModel) {
      IndexColorModel index_color_model = (IndexColorModel) color_model;

      // Checks fully transparent index.
      for (int index = 0; index < 256; index++) {
        if (index_color_model.getAlpha(index) == 0) {
          return index;
        }
      }

      // Checks duplicate color.
      for (int index1 = 0; index1 < 256; index1++) {
        // The later index of the first duplicate pair is returned, so pixels of that colour can
        // still use the earlier entry.
        for (int index2 = index1 + 1; index2 < 256; index2++) {
          if (index_color_model.getRGB(index1) == index_color_model.getRGB(index2)) {
            return index2;
          }
        }
      }
    }
    return -1;
  }

  /**
   * Sets the color index that needs to be transparent.
   *
   * @param aForcedTransparentColorIndex the color index that needs to be transparent, or -1 if no transparent color index should be forced.
   */
  public void setForcedTransparentColorIndex(int aForcedTransparentColorIndex) {
    forcedTransparentColorIndex = aForcedTransparentColorIndex;
  }

  /**
   * Returns the color index that is forced to be transparent.
   *
   * @return the color index that is forced to be transparent, or -1 if no transparent color index is forced.
   */
  public int getForcedTransparentColorIndex() {
    return forcedTransparentColorIndex;
  }

  public void dispose() {
    // Closes the input stream the rendered op was created from, if any.
    if (renderedImage instanceof RenderedOp) {
      RenderedOp renderedOp = (RenderedOp) renderedImage;

      if (renderedOp.getNumParameters() > 0) {
        Object parameter = renderedOp.getObjectParameter(0);
        if (parameter instanceof InputStream) {
          InputStream stream = (InputStream) parameter;
          try {
            stream.close();
          } catch (IOException aE) {
          }
        }
      }

      renderedOp.dispose();
    }

    renderedImage = null;
    colorModel = null;
  }

  public int getWidth() {
    return renderedImage.getWidth();
  }

  public int getHeight() {
    return renderedImage.getHeight();
  }

  public int getSubTileWidth() {
    return renderedImage.getTileWidth();
  }

  public int getSubTileHeight() {
    return renderedImage.getTileHeight();
  }

  /**
   * Type code: 2 for multi-element or int pixels, 1 for single 16-bit elements, 0 for single
   * bytes.
   */
  public int getType() {
    return numDataElements > 1 || transferType == DataBuffer.TYPE_INT ? 2 :
           transferType == DataBuffer.TYPE_SHORT || transferType == DataBuffer.TYPE_USHORT ? 1 :
           0;
  }

  public int getPixelSize() {
    // Example: three byte elements give 24 bits, and a single ushort element gives 16.
    return numDataElements > 1 ? numDataElements * 8 : transferType == DataBuffer.TYPE_INT ? 32 :
           transferType == DataBuffer.TYPE_SHORT || transferType == DataBuffer.TYPE_USHORT ? 16 :
           8;
  }

  public void setColorModel(ColorModel aColorModel) {
    colorModel = aColorModel;
  }

  /**
   * Returns the color model of this <code>RenderedImageSubtiledTile</code> instance.
   * If the color model has not been set (<code>colorModel</code> attribute), the color model
   * of the associated rendered image will be used.
   * <p/>
   * In case the color model is an <code>IndexColorModel</code>, a color model with 256 color
   * entries will be returned.
   * <p/>
   * In case the color model has a single component and at most 8 bits per pixel,
   * it is converted in an <code>IndexColorModel</code> with 256 color entries.
   * <p/>
   * In case the color model is a <code>DirectColorModel</code> with three components, a 32 bit
   * direct color model with an opaque alpha mask is used.
   * <p/>
   * In case the color model is a <code>ComponentColorModel</code> with at least three color components
   * and at least 24 bits per pixel, a direct color model with 32 bits per pixel is used, with
   * 8 bits for each component. If no alpha component is found, an alpha of 255 is assumed.
   *
   * @return the color model of this <code>RenderedImageSubtiledTile</code> instance.
   */
  public ColorModel getColorModel() {
    // The converted model is cached on the first call. A forced transparent index set later has no
    // effect unless setColorModel(null) is called first.
    if (colorModel == null) {
      colorModel = renderedImage.getColorModel();
      if (colorModel != null) {
        if (colorModel instanceof IndexColorModel) {
          colorModel = adaptIndexColorModel((IndexColorModel) colorModel);
        } else if (colorModel.getNumComponents() == 1 && colorModel.getPixelSize() <= 8) {
          colorModel = toIndexColorModel(colorModel);
        } else if (colorModel instanceof DirectColorModel) {
          colorModel = adaptDirectColorModel((DirectColorModel) colorModel);
        } else if (colorModel instanceof ComponentColorModel) {
          colorModel = toDirectColorModel((ComponentColorModel) colorModel);
        }
      }
    }
    return colorModel;
  }

  private IndexColorModel adaptIndexColorModel(IndexColorModel aIndexColorModel) {
    // An index model is reused only when no transparent index is forced and it already has 256
    // entries. Otherwise it is rebuilt with exactly 256 entries.
    if (forcedTransparentColorIndex < 0 &&
        aIndexColorModel.getMapSize() >= 256) {
      return aIndexColorModel;
    }

    int[] rgb = new int[256];
    // Entries beyond the original map size stay 0.
    aIndexColorModel.getRGBs(rgb);
    // A forced index replaces the model's own transparent pixel and switches alpha on.
    return new IndexColorModel(aIndexColorModel.getPixelSize(),
                               256,
                               rgb,
                               0,
                               aIndexColorModel.hasAlpha() || forcedTransparentColorIndex >= 0,
                               forcedTransparentColorIndex >= 0 ? forcedTransparentColorIndex : aIndexColorModel.getTransparentPixel(),
                               DataBuffer.TYPE_BYTE);
  }

  private IndexColorModel toIndexColorModel(ColorModel aColorModel) {
    int[] rgb = new int[256];
    for (int index = 0; index < 256; index++) {
      rgb[index] = aColorModel.getRGB(index);
    }

    // With no forced index the transparent pixel is -1, which IndexColorModel treats as no
    // transparent pixel.
    return new IndexColorModel(aColorModel.getPixelSize(),
                               256,
                               rgb,
                               0,
                               aColorModel.hasAlpha(),
                               forcedTransparentColorIndex,
                               DataBuffer.TYPE_BYTE);
  }

  private ColorModel adaptDirectColorModel(DirectColorModel aDirectColorModel) {
    // If 3 components, use a 32 bit model with a 255 alpha component, assuming that the data layout is RGB, 1 byte each.
    return aDirectColorModel.getNumComponents() == 3 ?
           new DirectColorModel(32,
                                aDirectColorModel.getRedMask(),
                                aDirectColorModel.getGreenMask(),
                                aDirectColorModel.getBlueMask(),
                                0xff << 24) :
           // return the color model unchanged (e.g. 32 bit model, RGBA).
           aDirectColorModel;
  }

  private ColorModel toDirectColorModel(ComponentColorModel aComponentColorModel) {
    // If at least 3 color components, try to create a direct color model based on the component order (RGB, BGR, any order)
    // If no alpha component is found, an opaque alpha mask is used.
    if (aComponentColorModel.getNumColorComponents() >= 3 && aComponentColorModel.getPixelSize() >= 24) {
      int red_mask = 0;
      int green_mask = 0;
      int blue_mask = 0;
      int alpha_mask = 0;

      for (int component = 0; component < aComponentColorModel.getNumComponents(); component++) {
        // Each component is probed on a fresh all-zero pixel, so exactly one component is set to 1
        // when testing which colour it drives.
        Object data = aComponentColorModel.getDataElements(0, null);
        switch (aComponentColorModel.getTransferType()) {
          case DataBuffer.TYPE_BYTE:
            ((byte[]) data)[component] = (byte) 1;
            break;
          case DataBuffer.TYPE_USHORT:
          case DataBuffer.TYPE_SHORT:
            ((short[]) data)[component] = (short) 1;
            break;
          case DataBuffer.TYPE_INT:
            ((int[]) data)[component] = 1;
            break;
        }

        // Component i is mapped to byte i of the packed pixel, the same layout retrieveValue
        // produces. Component 2 gets mask 0xff0000, and for BGR data component 0 responds to blue,
        // so blue_mask becomes 0xff.
        int mask = 0xff << (component << 3);

        if (aComponentColorModel.getRed(data) > 0) {
          red_mask |= mask;
        } else if (aComponentColorModel.getGreen(data) > 0) {
          green_mask |= mask;
        } else if (aComponentColorModel.getBlue(data) > 0) {
          blue_mask |= mask;
        } else if (aComponentColorModel.getAlpha(data) > 0) {
          alpha_mask |= mask;
        }
      }

      // Without an alpha component, alpha goes in the top byte, where retrieveValue puts 0xff for
      // three-band pixels.
      if (alpha_mask == 0) {
        alpha_mask = 0xff << 24;
      }
      return new DirectColorModel(32, red_mask, green_mask, blue_mask, alpha_mask);
    }
    // Otherwise, return the original color model.
    return aComponentColorModel;
  }

  /**
   * Synchronized because every call reuses the same per-instance buffer for getDataElements. The
   * coordinates are image coordinates and are passed unchanged to the tile raster.
   */
  public synchronized int retrieveValue(int aX, int aY) {
    // Determines the tile in which the point is and retrieves it.
    int tile_x = aX / renderedImage.getTileWidth();
    int tile_y = aY / renderedImage.getTileHeight();
    Raster tile = getTile(tile_x, tile_y);

    // A tile that cannot be retrieved reads as 0.
    if (tile == null) {
      return 0;
    }

    // Retrieve the appropriate color information.
    int value;
    switch (transferType) {
      case DataBuffer.TYPE_BYTE: {
        tile.getDataElements(aX, aY, byteBuffer);
        // Byte elements are packed little-endian, with element i in bits 8i to 8i+7. Elements
        // {0x10, 0x20, 0x30} give 0x302010, or 0xff302010 with three bands.
        value = byteBuffer[0] & 0xff;
        for (int index = 1; index < numDataElements; index++) {
          value |= (byteBuffer[index] & 0xff) << (index << 3);
        }
        if (numBands == 3) {
          value |= 0xff << 24; // Add 100% alpha
        }
        break;
      }
      case DataBuffer.TYPE_USHORT: {
        tile.getDataElements(aX, aY, shortBuffer);
        value = shortBuffer[0] & 0xffff;
        break;
      }
      case DataBuffer.TYPE_SHORT: {
        tile.getDataElements(aX, aY, shortBuffer);
        // Signed shorts are sign-extended, so negative samples give negative values, unlike the
        // unsigned case above.
        value = shortBuffer[0];
        break;
      }
      case DataBuffer.TYPE_INT: {
        tile.getDataElements(aX, aY, intBuffer);
        value = intBuffer[0];
        if (numBands == 3) {
          value |= (0xff << 24); // Add 100% alpha
        }
        break;
      }
      // Float, double and other transfer types read as 0, since no buffer is allocated for them.
      default: {
        value = 0;
        break;
      }
    }
    return value;
  }

  /**
   * Tries to retrieve the requested tile for the rendered image used by this subtiled tile.
   *
   * @param aTileX the index of the column the tile to retrieve belongs to.
   * @param aTileY the index of the row the tile to retrieve belongs to.
   *
   * @return the requested tile, or <code>null</code> if it couldn't be retrieved.
   */
  private Raster getTile(int aTileX, int aTileY) {
    Raster tile = null;
    // Row-major index: with 4 tile columns, tile (1, 2) uses slot 2 * 4 + 1 = 9.
    int cached_tile_index = aTileY * renderedImage.getNumXTiles() + aTileX;
    Reference cached_reference = tileReferences[cached_tile_index];
    if (cached_reference != null) {
      tile = (Raster) cached_reference.get();
    }
    if (tile == null) {
      long time = 0L;
      if (logger.isTraceEnabled()) {
        logger.trace("Getting tile (" + aTileX + ", " + aTileY + ")");
        time = System.currentTimeMillis();
      }
      tile = renderedImage.getTile(aTileX, aTileY);
      if (logger.isTraceEnabled()) {
        logger.trace("Got tile in " + (System.currentTimeMillis() - time) + " ms");
      }
      // A weak reference lets the collector reclaim the tile under memory pressure. A cleared
      // reference just causes a new getTile call on the next access.
      tileReferences[cached_tile_index] = new WeakReference(tile);
    }
    return tile;
  }

  /**
   * Returns <code>false</code> by default.
   *
   * @return <code>false</code> by default.
   *
   * @see #setAllDefault(boolean)
   */
  public boolean isAllDefault() {
    return false;
  }

  /**
   * Does nothing.
   *
   * @param aAllDefault a boolean.
   */
  public void setAllDefault(boolean aAllDefault) {
  }

  public Image createImage() {
    // colorModel may still be null here, in which case the five-argument version falls back to
    // getColorModel().
    return createImage(colorModel);
  }

  public Image createImage(ColorModel aColorModel) {
    return createImage(0, 0, getWidth(), getHeight(), aColorModel);
  }

  public Image createImage(int aX, int aY, int aWidth, int aHeight) {
    return createImage(aX, aY, aWidth, aHeight, colorModel);
  }

  public Image createImage(int aX, int aY, int aWidth, int aHeight, ColorModel aColorModel) {
    // Get the raster of the requested area in the rendered image.
    WritableRaster writable_raster;
    // An explicit model takes precedence; otherwise the converted model from getColorModel() is
    // used.
    ColorModel color_model = aColorModel != null ? aColorModel : getColorModel();
    SampleModel rendered_image_sample_model = renderedImage.getSampleModel();

    // Check needed for binary images: the raster indices and color map size do not match
    // and the resulting image is wrong. So specific processing is applied in this case.
    if (rendered_image_sample_model.getNumBands() == 1 && rendered_image_sample_model.getSampleSize(0) == 1) {
      // Workaround for bit depth of 1: extend enough pixels to fit into a byte (required by BufferedImage)
      int dx = aX & 0x7;
      // dx is how far aX lies past the previous multiple of 8. For aX = 13, dx = 5, so reading
      // starts at x = 8 with width aWidth + 5.
      Raster raster = renderedImage.getData(new Rectangle(aX - dx, aY, aWidth + dx, aHeight));

      // Put the raster into a writeable raster within the same sample model to ensure that
      // it can be wrapped into a BufferedImage
      SampleModel sample_model = new PixelInterleavedSampleModel(DataBuffer.TYPE_BYTE,
                                                                 aWidth + dx,
                                                                 aHeight,
                                                                 1,
                                                                 aWidth + dx,
                                                                 new int[]{0});

      writable_raster = Raster.createWritableRaster(sample_model, new Point(0, 0));
      // Moves the source, whose origin is (aX - dx, aY), onto (0, 0) of the new raster.
      writable_raster.setRect(-aX + dx, -aY, raster); // Set the raster data into that writeable raster

      // Create a child raster that only contains the required number of pixels (without the extended pixels)
      writable_raster = writable_raster.createWritableChild(dx, 0, aWidth, aHeight, 0, 0, null);
    } else {
      Raster raster = renderedImage.getData(new Rectangle(aX, aY, aWidth, aHeight));

      if (rendered_image_sample_model.getDataType() == DataBuffer.TYPE_SHORT && color_model.getTransferType() == DataBuffer.TYPE_USHORT) {
        // Signed short data with an unsigned short color model: copy into a raster compatible with the color model
        writable_raster = color_model.createCompatibleWritableRaster(aWidth, aHeight);
        // The negative offset puts the source origin (aX, aY) at (0, 0).
        writable_raster.setDataElements(-aX, -aY, raster);
      } else if (raster instanceof WritableRaster) {
        writable_raster = (WritableRaster) raster;
        // BufferedImage rejects rasters whose minX or minY is not 0, and getData returns a raster
        // located at (aX, aY), so the raster is translated to the origin.
        if (aX != 0 || aY != 0) {
          writable_raster = writable_raster.createWritableTranslatedChild(0, 0);
        }
      } else {
        // The data cannot be easily made writable, so it is copied.
        writable_raster = raster.createCompatibleWritableRaster(0, 0, aWidth, aHeight);
        writable_raster.setDataElements(-aX, -aY, raster);
      }
    }

    // Fall back to the color model of the rendered image if the raster is not compatible.
    if (!color_model.isCompatibleRaster(writable_raster)) {
      color_model = renderedImage.getColorModel();
    }

    // Create the image with the given color model and raster.
    return new BufferedImage(
        color_model,
        writable_raster,
        false,
        null
    );
  }
}
