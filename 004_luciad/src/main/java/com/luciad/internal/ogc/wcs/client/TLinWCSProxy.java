/*
 * Exposes a coverage on a WCS server as a multilevel raster whose tiles are downloaded lazily with
 * GetCoverage requests. The setters for the tile grid, pixel size, level count, bounds and tile
 * images only mark the raster array stale; getBounds, getRasterCount and getRaster rebuild it on
 * demand through createRasters. Each level is a TileRaster holding a grid of tile references.
 * retrieveTile hands out the placeholder tile and queues fetchTile on the executor, which is a
 * daemon pool or the Swing thread depending on setAsynchronousUpdates. fetchTile builds the
 * request with createRequest, decodes the response, stores the tile (or the error tile on
 * IOException) and then, on the Swing thread, clears caches and notifies the update listeners.
 */
package com.luciad.internal.ogc.wcs.client;

import com.luciad.format.raster.ILcdMultilevelRaster;
import com.luciad.format.raster.ILcdRaster;
import com.luciad.format.raster.ILcdTile;
import com.luciad.format.raster.TLcdRenderedImageTile;
import com.luciad.geodesy.TLcdGeodeticDatum;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.ogc.wcs.common.modelsuper.TLinWCSCoverageSummary;
import com.luciad.internal.view.TLinThreadInvocationUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSTransportException;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.shape.shape3D.TLcdXYZBounds;
import com.luciad.transformation.ILcdModelModelTransformation;
import com.luciad.transformation.TLcdGeoReference2GeoReference;
import com.luciad.util.ILcdExceptionHandler;
import com.luciad.util.TLcdCache;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * <p>A raster proxy for a coverage in a WCS server.</p>
 * <p>If an image cannot be retrieved, the error image will be used, and the corresponding exception handler
 * will be called.</p>
 */
public class TLinWCSProxy implements ILcdMultilevelRaster {

  /**
   * Runs the tile fetches queued by retrieveTile; setAsynchronousUpdates replaces it with a new
   * pool or a Swing-thread executor.
   */
  private Executor executor = newFetchPool();
  private boolean asynchronousUpdates = true;

  /**
   * Every level shares these two tiles; the tile grids hold them only through weak references, so
   * these fields are what keep them reachable.
   */
  private TLcdRenderedImageTile errorTile;
  private TLcdRenderedImageTile placeholderTile;

  /**
   * Number of resolution levels; index levelCount - 1 is the finest level, with the full tile
   * grid.
   */
  private int levelCount = 1;

  /**
   * A null value marks the levels as stale; needsRecompute tests it and the public getters rebuild
   * it.
   */
  private ILcdRaster[] rasters;

  /**
   * Tile grid size at the finest level; coarser levels halve these counts.
   */
  private int tileRowCount = 1;
  private int tileColumnCount = 1;

  /**
   * Pixel size of each requested tile; the constructor overrides these defaults to 256 by 256.
   */
  private int fTilePixelWidth = 32;
  private int fTilePixelHeight = 32;
  private int fDefaultValue = 0;

  /**
   * Created on first insert and dropped again once it becomes empty, so a null value means an
   * empty cache.
   */
  private TLcdCache cache = null;

  private TLinWCSCoverageSummary coverageOffering = null;

  private final ColorModel fColorModel;

  /**
   * Full extent of the coverage in its model reference; bounds below holds its intersection with
   * the requested area.
   */
  private ILcdBounds coverageBounds;
  private ModelReferenceAndCrs modelReferenceAndCrs;

  private BoundsType boundsType = BoundsType.BOUNDS_2D;
  /**
   * Area the tile grids cover, always expressed in the coverage's model reference, whatever
   * reference the caller passed to setBounds.
   */
  private ILcdBounds bounds;
  private ILcdGeoReference boundsReference;
  /**
   * Only one of the instants or the intervals is kept non-null by their setters; createRequest
   * sends whichever is set.
   */
  private String[] timeInstants;
  private String[][] timeIntervals;

  private List<ILinWCSCoverageTileDecoder> coverageDecoders;
  private String outputFormat;
  private TLinWCS20Client client;

  /**
   * Holds UpdateListener instances, which clearTilesAndNotify calls after a tile arrives or the
   * levels are rebuilt.
   */
  private Vector updateListeners = new Vector();
  private ILcdExceptionHandler exceptionHandler = null;

  /**
   * Fails with IllegalStateException when no output format, model reference or CRS is given; the
   * order below matters because setBounds reads modelReferenceAndCrs and coverageBounds.
   */
  TLinWCSProxy(TLinWCS20Client aClient, TLinWCSCoverageSummary aCoverageOffering,
               ILinWCSCoverageTileDecoder[] aCoverageDecoders, String aOutputFormat,
               ILcdModelReference aReference, String aCRS, ILcdBounds aBounds, ColorModel aColorModel) {
    client = aClient;
    coverageOffering = aCoverageOffering;
    fColorModel = aColorModel;

    // The list keeps the array order, and decodeTile uses the first decoder in that order that
    // accepts the output format.
    coverageDecoders = Arrays.asList(aCoverageDecoders);
    tileRowCount = 1;
    tileColumnCount = 1;
    fTilePixelWidth = 256;
    fTilePixelHeight = 256;

    if (aOutputFormat == null) {
      throw new IllegalStateException("Could not find a supported format");
    }

    outputFormat = aOutputFormat;

    if (aReference != null && aCRS != null) {
      modelReferenceAndCrs = new ModelReferenceAndCrs(aReference, aCRS);
      boundsReference = (ILcdGeoReference) aReference;
      coverageBounds = aBounds;
      // Passing the coverage bounds in the coverage's own reference makes the initial request
      // bounds the whole coverage.
      setBounds(coverageBounds, (ILcdGeoReference) modelReferenceAndCrs.modelReference);
      fDefaultValue = 0;

      // The placeholder is one semi-transparent grey ARGB pixel, shown while a tile is loading.
      BufferedImage placeholder = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
      placeholder.setRGB(0, 0, 0xC0C0C0C0);
      setPlaceholderImage(placeholder);

      // The error image is one fully transparent pixel, so tiles that failed to load draw nothing.
      BufferedImage error = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
      error.setRGB(0, 0, 0x00000000);
      setErrorImage(error);
    } else {
      throw new IllegalStateException("Could not find a suitable CRS");
    }
  }

  /**
   * Calculates the intersection between the coverage and the request bounds. If no request bounds are given,
   * the coverage bounds are used.
   */
  private static ILcdBounds computeRequestBounds(ILcdBounds aCoverageBounds,
                                                 ILcdModelReference aCoverageReference, ILcdBounds aRequestBounds,
                                                 ILcdGeoReference aRequestReference) throws TLcdNoBoundsException {

    // A null coverage extent yields null, which setBounds turns into an IllegalStateException; a
    // null request area means the whole coverage.
    if (aCoverageBounds == null) {
      return null;
    } else if (aRequestBounds == null) {
      return aCoverageBounds;
    } else {
      // Brings the request area into the coverage reference before the two rectangles are
      // intersected axis by axis.
      ILcdModelModelTransformation transform =
          new TLcdGeoReference2GeoReference(aRequestReference, (ILcdGeoReference) aCoverageReference);

      ILcd3DEditableBounds requestBounds = new TLcdXYZBounds();
      transform.sourceBounds2destinationSFCT(aRequestBounds, requestBounds);

      double x0 = aCoverageBounds.getLocation().getX();
      double y0 = aCoverageBounds.getLocation().getY();
      double x1 = x0 + aCoverageBounds.getWidth();
      double y1 = y0 + aCoverageBounds.getHeight();

      double rx0 = requestBounds.getLocation().getX();
      double ry0 = requestBounds.getLocation().getY();
      double rx1 = rx0 + requestBounds.getWidth();
      double ry1 = ry0 + requestBounds.getHeight();

      // Worked example: coverage x from 0 to 10 and request x from 5 to 20 give x from 5 to 10.
      // Rectangles that only touch give a zero-size result and not an exception.
      x0 = Math.max(x0, rx0);
      y0 = Math.max(y0, ry0);
      x1 = Math.min(x1, rx1);
      y1 = Math.min(y1, ry1);

      if (x1 < x0 || y1 < y0) {
        throw new TLcdNoBoundsException();
      } else {
        // The result is 2D, so any Z range of either input is dropped.
        return new TLcdXYBounds(x0, y0, x1 - x0, y1 - y0);
      }
    }
  }

  /**
   * The levels are stale only after invalidate, or after a rebuild that failed.
   */
  private boolean needsRecompute() {
    return rasters == null;
  }

  /**
   * Only marks the levels stale; no listener is notified until a later getter triggers
   * recomputeRasters.
   */
  public void invalidate() {
    rasters = null;
  }

  /**
   * Builds one TileRaster per level over the request bounds, with the finest grid at the highest
   * index.
   */
  private TileRaster[] createRasters(ILcdBounds aRequestBounds, int aLevels, int aTileColumnCount, int aTileRowCount, int aTileWidth, int aTileHeight, int aDefaultValue) {

    TileRaster[] rasters = new TileRaster[aLevels];

    int columns = aTileColumnCount;
    int rows = aTileRowCount;

    // Walks from the finest level to the coarsest, halving the grid with integer division but
    // never below one tile. Five columns over three levels give 5, 2 and 1.
    for (int level = aLevels - 1; level >= 0; level--) {

      // Tile size in model units at this level, so each tile of a level covers an equal share of
      // the bounds.
      double tw = aRequestBounds.getWidth() / columns;
      double th = aRequestBounds.getHeight() / rows;

      TileBoundingBox[][] tileBoundingBoxes = new TileBoundingBox[rows][columns];

      double x0 = aRequestBounds.getLocation().getX();
      // Row 0 is the top row: y0 is the upper edge, and row r spans from y0 - (r + 1) * th up to
      // y0 - r * th.
      double y0 = aRequestBounds.getLocation().getY() + aRequestBounds.getHeight();

      double minz =  aRequestBounds.getLocation().getZ();
      double maxz =  aRequestBounds.getLocation().getZ() + aRequestBounds.getDepth();

      for (int row = 0; row < rows; row++) {
        for (int col = 0; col < columns; col++) {
          tileBoundingBoxes[row][col] =
              new TileBoundingBox(
                  x0 + col * tw,
                  x0 + col * tw + tw,
                  y0 - (row + 1) * th,
                  y0 - (row + 1) * th + th,
                  minz,
                  maxz
              );
        }
      }

      // Requested pixels per unit of area at this level. For example, a 4 by 2 grid of 256 pixel
      // tiles over 1000 by 500 units gives 1024 * 512 / 500000, about 1.05. Each factor is an int
      // product that is widened to double only afterwards.
      double pixelDensity = (double) (aTileWidth * columns) * (aTileHeight * rows) / (aRequestBounds.getWidth() * aRequestBounds.getHeight());
      rasters[level] = new TileRaster(aDefaultValue, pixelDensity, tileBoundingBoxes, tw, th);

      columns = Math.max(columns / 2, 1);
      rows = Math.max(rows / 2, 1);
    }

    return rasters;

  }

  /**
   * Any failure while building goes to the exception handler and leaves rasters null; the
   * listeners are notified either way.
   */
  private void recomputeRasters() {
    clearCache();
    try {
      rasters = createRasters(bounds, levelCount, tileColumnCount, tileRowCount, fTilePixelWidth, fTilePixelHeight, fDefaultValue);
    } catch (Exception aException) {
      if (exceptionHandler != null) {
        exceptionHandler.handleException(aException);
      }
    }
    clearTilesAndNotify();
  }

  private void clearTilesAndNotify() {
    // Reads the field once so that an invalidate from another thread between the check and the
    // loop cannot null it.
    ILcdRaster[] currentRasters = rasters;
    if (currentRasters != null) {
      for (int i = 0; i < currentRasters.length; i++) {
        currentRasters[i].clearCache();
      }
    }

    // Listeners are called in registration order on the calling thread, iterating the live Vector.
    for (int i = 0; i < updateListeners.size(); i++) {
      ((UpdateListener) updateListeners.get(i)).onUpdate();
    }
  }

  interface UpdateListener {
    void onUpdate();
  }

  void addUpdateListener(UpdateListener aUpdateListener) {
    updateListeners.add(aUpdateListener);
  }

  boolean removeUpdateListener(UpdateListener aUpdateListener) {
    return updateListeners.remove(aUpdateListener);
  }

  /**
   * Returns the coverage offering as returned by the server.
   *
   * @return the coverage offering
   */
  public TLinWCSCoverageSummary getCoverageOffering() {
    return coverageOffering;
  }

  /**
   * Returns the bounds of the coverage.
   *
   * @return the bounds of the coverage
   */
  public ILcdBounds getCoverageBounds() {
    return coverageBounds;
  }

  /**
   * Returns the bounds of the requested coverage. If the bounds have not been set, it returns the bounds
   * of the coverage.
   *
   * @return the requested coverage bounds
   */
  public ILcdBounds getBounds() {
    if (needsRecompute()) {
      recomputeRasters();
    }
    return bounds;
  }

  /**
   * The cache is created lazily, so reading or removing never allocates one.
   */
  public void insertIntoCache(Object aKey, Object aObject) {
    if (cache == null) {
      cache = new TLcdCache();
    }
    cache.insertIntoCache(aKey, aObject);
  }

  public Object getCachedObject(Object aKey) {
    return cache == null ? null : cache.getCachedObject(aKey);
  }

  public Object removeCachedObject(Object aKey) {
    Object value = null;
    if (cache != null) {
      value = cache.removeCachedObject(aKey);
      // Dropping an emptied cache keeps the rule that null means empty.
      if (cache.size() == 0) {
        cache = null;
      }
    }
    return value;
  }

  /**
   * Clears the cache.
   */
  public void clearCache() {
    // Setting the field to null, not only clearing it, releases the cache object itself.
    if (cache != null) {
      cache.clearCache();
    }
    cache = null;
  }

  public int getRasterCount() {
    // Building the levels can fail and leave rasters null; the handler has seen the exception by
    // then.
    if (needsRecompute()) {
      recomputeRasters();
    }
    return rasters.length;
  }

  /**
   * Index 0 is the coarsest level and getRasterCount() - 1 the finest.
   */
  public ILcdRaster getRaster(int aIndex) {
    if (needsRecompute()) {
      recomputeRasters();
    }
    return rasters[aIndex];
  }

  /**
   * Sets the number of rows the image should use on the highest resolution (largest pixel density).
   *
   * @param aTileRowCount the number of rows
   */
  public void setTileRowCount(int aTileRowCount) {
    if (aTileRowCount <= 0) {
      throw new IllegalArgumentException("Tile row count must be larger than zero: " + aTileRowCount);
    }
    // Re-setting the current value keeps the existing levels and their loaded tiles.
    if (tileRowCount != aTileRowCount) {
      tileRowCount = aTileRowCount;
      invalidate();
    }
  }

  /**
   * Sets the number of columns the image should use on the highest resolution (largest pixel density).
   *
   * @param aTileColumnCount the number of columns
   */
  public void setTileColumnCount(int aTileColumnCount) {
    if (aTileColumnCount <= 0) {
      throw new IllegalArgumentException("Tile column count must be larger than zero: " + aTileColumnCount);
    }
    if (tileColumnCount != aTileColumnCount) {
      tileColumnCount = aTileColumnCount;
      invalidate();
    }
  }

  /**
   * Sets the pixel width the requested coverage must have.
   *
   * @param aTilePixelWidth the pixel width
   */
  public void setTilePixelWidth(int aTilePixelWidth) {
    if (aTilePixelWidth <= 0) {
      throw new IllegalArgumentException("Tile pixel width must be larger than zero: " + aTilePixelWidth);
    }
    if (fTilePixelWidth != aTilePixelWidth) {
      fTilePixelWidth = aTilePixelWidth;
      invalidate();
    }
  }

  /**
   * Sets the pixel height the requested coverage must have.
   *
   * @param aTilePixelHeight the pixel height
   */
  public void setTilePixelHeight(int aTilePixelHeight) {
    if (aTilePixelHeight <= 0) {
      throw new IllegalArgumentException("Tile pixel height must be larger than zero: " + aTilePixelHeight);
    }
    if (fTilePixelHeight != aTilePixelHeight) {
      fTilePixelHeight = aTilePixelHeight;
      invalidate();
    }
  }

  /**
   * Set the bounds of the coverage for this image in the CRS of this coverage offering.
   *
   * @param aBounds the bounds to request data for. null will request
   *                everything
   */
  public void setBounds(ILcdBounds aBounds) {
    // Interprets the bounds in the coverage's own model reference.
    setBounds(aBounds, (ILcdGeoReference) modelReferenceAndCrs.modelReference);
  }


  /**
   * Set the bounds of the coverage for this image in the given reference.
   *
   * @param aBounds          the bounds to request data for. null will request
   *                         everything
   * @param aBoundsReference the reference of the bounds.
   */
  public void setBounds(ILcdBounds aBounds, ILcdGeoReference aBoundsReference) {
    // A null area stands for the whole coverage; both branches work on a 2D copy, so the caller's
    // bounds are never changed.
    ILcd2DEditableBounds bounds;
    if (aBounds == null) {
      bounds = getCoverageBounds().cloneAs2DEditableBounds();
    } else {
      bounds = aBounds.cloneAs2DEditableBounds();
    }
    if (null != bounds && null == aBoundsReference) {
      throw new NullPointerException("Bounds reference must not be null when Bounds is not null");
    }

    // When the area misses the coverage, the no-bounds exception is rethrown as its cause inside
    // an IllegalStateException, and the fields stay unchanged.
    try {
      ILcdBounds requestBounds = computeRequestBounds(coverageBounds, modelReferenceAndCrs.modelReference, bounds, aBoundsReference);
      if (requestBounds == null) {
        throw new IllegalStateException("Could not calculate bounding box for the specified coverage");
      }
      this.bounds = requestBounds;
      this.boundsReference = aBoundsReference;
    } catch (TLcdNoBoundsException nbe) {
      IllegalStateException ise = new IllegalStateException("Request bounds do not overlap with coverage offering");
      ise.initCause(nbe);
      throw ise;
    }
    // Runs even when the bounds are unchanged, so every successful call rebuilds the levels.
    invalidate();
  }

  /**
   * Does not invalidate; the type is read by createRequest at fetch time, so only tiles fetched
   * later use it.
   */
  public void setBoundsType(BoundsType aBoundsType) {
    if (aBoundsType == null) {
      throw new NullPointerException("BoundsType must not be null");
    }
    boundsType = aBoundsType;
  }

  public void setRasterCount(int aLevelCount) {
    if (aLevelCount <= 0) {
      throw new IllegalArgumentException("Levels must be larger than zero: " + aLevelCount);
    }
    if (levelCount != aLevelCount) {
      levelCount = aLevelCount;
      invalidate();
    }
  }

  /**
   * Sets the time instants for which to request data.
   *
   * @param aTimes the time instant to request data for
   */
  public void setTimeInstants(String[] aTimes) {
    // Setting instants clears the intervals; passing null clears the instants but leaves any
    // intervals. Tiles already loaded are not refetched.
    if (aTimes != null) {
      timeIntervals = (String[][]) null;
    }
    timeInstants = aTimes;
  }

  /**
   * Sets the time interval for which to request data.
   *
   * @param aTimeIntervals the time intervals
   */
  public void setTimeIntervals(String[][] aTimeIntervals) {
    // Same exclusivity as setTimeInstants, in the opposite direction.
    if (aTimeIntervals != null) {
      timeInstants = null;
    }
    timeIntervals = aTimeIntervals;
  }

  /**
   * Sets the placeholder tile to use during loading.
   *
   * @param aPlaceholderImage the placeholder tile to use
   */
  public void setPlaceholderImage(BufferedImage aPlaceholderImage) {
    if (aPlaceholderImage == null) {
      throw new NullPointerException("Placeholder image must not be null");
    }
    // The new tile only reaches the grids through the rebuild that invalidate triggers.
    placeholderTile = toTile(aPlaceholderImage);
    invalidate();
  }

  /**
   * Sets the error tile. This tile is displayed if a tile cannot be loaded.
   *
   * @param aErrorImage the error tile to use
   */
  public void setErrorImage(BufferedImage aErrorImage) {
    if (aErrorImage == null) {
      throw new NullPointerException("Error image must not be null");
    }
    errorTile = toTile(aErrorImage);
    invalidate();
  }

  /**
   * Wraps the image with the proxy's color model when one is set and differs from the image's own;
   * otherwise the image's own color model is used.
   */
  private TLcdRenderedImageTile toTile(BufferedImage aImage) {
    if (fColorModel == null || fColorModel.equals(aImage.getColorModel())) {
      return new TLcdRenderedImageTile(aImage);
    }
    return new TLcdRenderedImageTile(aImage, fColorModel);
  }

  /**
   * Sets the exception handler
   *
   * @param aExceptionHandler the exception handler
   */
  public void setExceptionHandler(ILcdExceptionHandler aExceptionHandler) {
    // A new handler also invalidates the levels, so the loaded tiles are dropped.
    if (exceptionHandler != aExceptionHandler) {
      exceptionHandler = aExceptionHandler;
      invalidate();
    }
  }

  /**
   * Gets the time instants for which to request data.
   *
   * @return the time instants for which to request data.
   */
  public String[] getTimeInstants() {
    return timeInstants;
  }

  /**
   * Gets the time intervals for which to request data.
   *
   * @return the time intervals for which to request data.
   */
  public String[][] getTimeIntervals() {
    return timeIntervals;
  }

  /**
   * Gets the exception handler
   *
   * @return the exception handler
   */
  public ILcdExceptionHandler getExceptionHandler() {
    return exceptionHandler;
  }

  /**
   * Determines whether the data should be updated asynchronously or not. Asynchronous updating will take the
   * tiles that can be loaded from the cache, and use a set of workers to perform the tiles that need to be
   * accessed through the network. After the corresponding tiles have been obtained, and the rasters have been
   * cleaned up, the map will refresh.
   *
   * @param aAsynchronousUpdates true if asynchronous updates should be used, false otherwise
   */
  public void setAsynchronousUpdates(boolean aAsynchronousUpdates) {
    // The old pool is shut down, so tasks already queued still run but it accepts no new ones. The
    // synchronous executor runs fetches on the Swing thread.
    if (asynchronousUpdates != aAsynchronousUpdates) {
      asynchronousUpdates = aAsynchronousUpdates;
      if (executor instanceof ExecutorService) {
        ((ExecutorService) executor).shutdown();
      }
      if (asynchronousUpdates) {
        executor = newFetchPool();
      } else {
        executor = new SwingThreadExecutor();
      }
    }
  }

  /**
   * Returns whether asynchronous updates are used or not.
   *
   * @return true if asynchronous updates are used, false otherwise
   */
  public boolean isAsynchronousUpdates() {
    return asynchronousUpdates;
  }

  ILcdModelReference getModelReference() {
    return modelReferenceAndCrs.modelReference;
  }

  String getOutputFormat() {
    return outputFormat;
  }

  /**
   * Returns the number of rows of the tiled image.
   *
   * @return the number of rows
   */
  public int getTileRowCount() {
    return tileRowCount;
  }

  /**
   * Returns the number of columns of the tiled image.
   *
   * @return the number of columns
   */
  public int getTileColumnCount() {
    return tileColumnCount;
  }

  /**
   * Returns the pixel width of each tile for the image.
   *
   * @return the pixel width of each tile
   */
  public int getTilePixelWidth() {
    return fTilePixelWidth;
  }

  /**
   * Returns the pixel height of each tile for the image.
   *
   * @return the pixel height of each tile
   */
  public int getTilePixelHeight() {
    return fTilePixelHeight;
  }

  /**
   * Builds a GetCoverage request for one tile: the same CRS for request and response, the fixed
   * tile pixel size, and the tile's extent in the axis order that the bounds type and the
   * reference require.
   */
  private TLinWCSGetCoverageRequest createRequest(TileBoundingBox aTileBoundingBox) {
    TLinWCSGetCoverageRequest request = client.createGetCoverageRequest();
    request.setCoverageName(coverageOffering.getCoverageId());
    request.setFormat(outputFormat);
    request.setRequestCRS(modelReferenceAndCrs.crs);
    request.setResponseCRS(modelReferenceAndCrs.crs);
    request.setWidth(fTilePixelWidth);
    request.setHeight(fTilePixelHeight);

    // A 1D request sends only the X range.
    if(boundsType == BoundsType.BOUNDS_1D){
      request.setBoundingBox(aTileBoundingBox.minX, aTileBoundingBox.maxX);
    }else if (boundsType == BoundsType.BOUNDS_2D) {
      // For references that GML treats as having an inverse axis order, the Y range is sent before
      // the X range.
      if (TLinGMLReferenceUtil.isInverseAxisOrder(modelReferenceAndCrs.modelReference)) {
        request.setBoundingBox(aTileBoundingBox.minY, aTileBoundingBox.maxY,
                               aTileBoundingBox.minX, aTileBoundingBox.maxX);
      } else {
        request.setBoundingBox(aTileBoundingBox.minX, aTileBoundingBox.maxX,
                               aTileBoundingBox.minY, aTileBoundingBox.maxY);
      }
    } else if(boundsType == BoundsType.BOUNDS_3D) {
      if (TLinGMLReferenceUtil.isInverseAxisOrder(modelReferenceAndCrs.modelReference)) {
        request.setBoundingBox(aTileBoundingBox.minY, aTileBoundingBox.maxY,
                               aTileBoundingBox.minX, aTileBoundingBox.maxX,
                               aTileBoundingBox.minZ, aTileBoundingBox.maxZ);
      } else {
        request.setBoundingBox(aTileBoundingBox.minX, aTileBoundingBox.maxX,
                               aTileBoundingBox.minY, aTileBoundingBox.maxY,
                               aTileBoundingBox.minZ, aTileBoundingBox.maxZ);
      }
    }
    // At most one of these is non-null because of the setters' exclusivity.
    if (null != timeInstants) {
      request.setTimeInstants(timeInstants);
    }
    if (null != timeIntervals) {
      request.setTimeIntervals(timeIntervals);
    }

    return request;
  }

  /**
   * Extent of one tile in the coverage's model reference, computed once per level by
   * createRasters.
   */
  private static class TileBoundingBox {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;

    public final double minZ;
    public final double maxZ;

    public TileBoundingBox(double aMinx, double aMaxx, double aMiny, double aMaxy, double aMinz, double aMaxz) {
      minX = aMinx;
      maxX = aMaxx;
      minY = aMiny;
      maxY = aMaxy;
      minZ = aMinz;
      maxZ = aMaxz;
    }
  }

  /**
   * Indicates the bounds type of the Proxy.
   * By default set to 2D.
   */
  public static final class BoundsType {
    /**
     * The private constructor limits the values to the three constants below, which are compared
     * by identity.
     */
    private BoundsType() {
    }

    public static final BoundsType BOUNDS_1D = new BoundsType();
    public static final BoundsType BOUNDS_2D = new BoundsType();
    public static final BoundsType BOUNDS_3D = new BoundsType();
  }

  private static class ObjectAndCrs {
    public final Object object;
    public final ModelReferenceAndCrs crs;

    private ObjectAndCrs(Object aObject, ModelReferenceAndCrs aCrs) {
      object = aObject;
      crs = aCrs;
    }
  }

  /**
   * Keeps the model reference together with the CRS string that createRequest sends to the server.
   */
  private static class ModelReferenceAndCrs {
    public final ILcdModelReference modelReference;
    public final String crs;

    ModelReferenceAndCrs(ILcdModelReference aModelReference, String aCrs) {
      this.modelReference = aModelReference;
      crs = aCrs;
    }
  }

  /**
   * One resolution level: a grid of lazily fetched tiles guarded by lock, plus a cache of its own.
   */
  private class TileRaster implements ILcdRaster {

    /**
     * Guards tileReferences, which the caller and the fetch workers both write.
     */
    private final Object lock = new Object();
    private Reference[][] tileReferences;
    private TileBoundingBox[][] tileBoundingBoxes;
    /**
     * Shadows the proxy's color model; it stays null unless setColorModel is given one, and then
     * getColorModel reads it from the tiles.
     */
    private ColorModel fColorModel;
    private double fTileWidth;
    private double fTileHeight;
    private double fPixelDensity;
    private int fDefaultValue;
    private TLcdCache cache;
    private int fType;
    private int fPixelSize;

    public TileRaster(int aDefaultValue, double aPixelDensity, TileBoundingBox[][] aTileBoundingBoxes, double aTileWidth,
                      double aTileHeight) {
      fTileWidth = aTileWidth;
      fTileHeight = aTileHeight;

      fPixelDensity = aPixelDensity;

      fDefaultValue = aDefaultValue;

      setColorModel(null);
      tileBoundingBoxes = aTileBoundingBoxes;
      // Takes the grid size from the bounding boxes, which always hold at least one row and one
      // column because createRasters keeps each count at 1 or more.
      tileReferences = new Reference[aTileBoundingBoxes.length][aTileBoundingBoxes[0].length];

      cache = new TLcdCache();
    }

    /**
     * With no color model, the pixel size is 32 bits and the type code is 2, the same code toType
     * gives for an int transfer type.
     */
    public void setColorModel(ColorModel aColorModel) {
      fColorModel = aColorModel;
      if (fColorModel != null) {
        fPixelSize = fColorModel.getPixelSize();
        fType = toType(fColorModel);
      } else {
        fPixelSize = 32;
        fType = 2;
      }
    }

    // Maps the color model's data transfer type onto a raster type code.
    private int toType(ColorModel aColorModel) {
      int transferType = aColorModel.getTransferType();
      switch (transferType) {
        case DataBuffer.TYPE_BYTE:
          return 0;
        case DataBuffer.TYPE_USHORT:
        case DataBuffer.TYPE_SHORT:
          return 1;
        case DataBuffer.TYPE_INT:
          return 2;
        default:
          throw new IllegalArgumentException("Unsupported data transfer type in colormodel: " + transferType);
      }
    }

    public ColorModel getColorModel() {
      if (fColorModel != null) {
        return fColorModel;
      }
      // Scans the tiles for the first non-null color model; each tile not yet loaded gets a fetch
      // scheduled through retrieveTile.
      for (int row = 0; row < getTileRowCount(); row++) {
        for (int col = 0; col < getTileColumnCount(); col++) {
          ILcdTile tile = retrieveTile(row, col);
          if (tile != null) {
            ColorModel tilecolorModel = tile.getColorModel();
            if (tilecolorModel != null) {
              return tilecolorModel;
            }
          }
        }
      }
      return null;
    }

    public double getTileWidth() {
      return fTileWidth;
    }

    public double getTileHeight() {
      return fTileHeight;
    }

    public double getPixelDensity() {
      return fPixelDensity;
    }

    public int getType() {
      return fType;
    }

    public int getPixelSize() {
      return fPixelSize;
    }

    public int getDefaultValue() {
      return fDefaultValue;
    }

    public void setDefaultValue(int aDefaultValue) {
      fDefaultValue = aDefaultValue;
    }

    /**
     * Maps a model point to its tile and to a pixel inside it. Example: bounds 1000 by 500, 250
     * unit tiles and the point (600, 100) give column 2 at fraction 0.4 and row 1 at fraction 0.6,
     * which is pixel (102, 153) of a 256 pixel tile.
     */
    public int retrieveValue(double aX, double aY) {
      // These are the proxy's bounds, so all levels share the same extent.
      ILcdBounds bounds = getBounds();
      if (!bounds.contains2D(aX, aY)) {
        return fDefaultValue;
      }

      double llx = bounds.getLocation().getX();
      double ury = bounds.getLocation().getY() + bounds.getHeight();

      if (aX < llx) {
        llx = bounds.getLocation().getX() - bounds.getWidth();
      }
      double rasterX = aX - llx;
      double rasterY = ury - aY;
      rasterX /= fTileWidth;
      rasterY /= fTileHeight;
      int tileColumn = (int) rasterX;
      int tileRow = (int) rasterY;
      // Points on the outer edge of the bounds map one tile past the grid and fall back to the
      // default value.
      if (tileRow < 0 || tileRow >= getTileRowCount() || tileColumn < 0 || tileColumn >= getTileColumnCount()) {
        return fDefaultValue;
      }
      rasterX -= tileColumn;
      rasterY -= tileRow;

      // Before the fetch completes this returns the placeholder, so the value comes from the
      // placeholder image.
      ILcdTile tile = retrieveTile(tileRow, tileColumn);

      int tileWidth = tile.getWidth();
      // Limits the usable pixel width to the part of the bounds remaining to the right of this
      // tile's left edge, scaled to pixels and rounded.
      int scaledWidth = (int) ((bounds.getWidth() - tileColumn * fTileWidth) * tileWidth / fTileWidth + 0.5);
      if (tileWidth > scaledWidth) {
        tileWidth = scaledWidth;
      }
      int tileHeight = tile.getHeight();
      int scaledHeight = (int) ((bounds.getHeight() - tileRow * fTileHeight) * tileHeight / fTileHeight + 0.5);
      if (tileHeight > scaledHeight) {
        tileHeight = scaledHeight;
      }
      int tileX = (int) (rasterX * tileWidth);
      int tileY = (int) (rasterY * tileHeight);
      return tile.retrieveValue(tileX, tileY);
    }

    public ILcdBounds getBounds() {
      return bounds;
    }

    public BoundsType getBoundsType() {
      return boundsType;
    }

    public void insertIntoCache(Object aKey, Object aValue) {
      cache.insertIntoCache(aKey, aValue);
    }

    public Object getCachedObject(Object aKey) {
      return cache.getCachedObject(aKey);
    }

    public Object removeCachedObject(Object aKey) {
      return cache.removeCachedObject(aKey);
    }

    public void clearCache() {
      cache.clearCache();
    }

    /**
     * The counts come from this level's grid, not from the proxy's finest-level settings.
     */
    public int getTileRowCount() {
      return tileReferences.length;
    }

    public int getTileColumnCount() {
      return tileReferences[0].length;
    }

    /**
     * Schedules at most one fetch per tile: the placeholder stays in the slot while a fetch is
     * pending, and the proxy's field keeps it reachable. A new fetch is scheduled only when the
     * slot is empty or its tile was reclaimed.
     */
    public ILcdTile retrieveTile(final int aRow, final int aColumn) {
      synchronized (lock) {
        if (tileReferences[aRow][aColumn] == null || tileReferences[aRow][aColumn].get() == null) {
          tileReferences[aRow][aColumn] = new WeakReference(placeholderTile);
          // With the synchronous executor on the Swing thread the fetch runs right here,
          // re-entering the lock, so the real tile is returned.
          executor.execute(new Runnable() {
            public void run() {
              fetchTile(aRow, aColumn);
            }
          });
        }
        return (ILcdTile) tileReferences[aRow][aColumn].get();
      }
    }

    /**
     * Runs on an executor thread, outside the lock during the network call. Only the slot update
     * below is synchronized.
     */
    private void fetchTile(final int aRow, final int aColumn) {
      Reference tileReference;
      try {
        TLinWCSGetCoverageRequest request = createRequest(tileBoundingBoxes[aRow][aColumn]);
        ILcdTile tile = decodeTile(request);

        // A soft reference lets the decoded tile be reclaimed under memory pressure, after which
        // retrieveTile fetches it again. A null tile, which means no decoder matched, leaves an
        // empty reference and so also triggers a new fetch.
        tileReference = new SoftReference(tile);
      } catch (IOException aException) {
        if (exceptionHandler != null) {
          exceptionHandler.handleException(aException);
        }
        // The error tile stays reachable through the proxy's field, so the slot keeps it until the
        // grid is rebuilt.
        tileReference = new WeakReference(errorTile);
      }
      synchronized (lock) {
        tileReferences[aRow][aColumn] = tileReference;
      }

      // Only fetches done off the Swing thread notify; a synchronous fetch on the Swing thread has
      // already handed its tile to retrieveTile.
      if (!TLinThreadInvocationUtil.isSwingThread()) {
        TLinThreadInvocationUtil.invokeLaterInSwingThread(new Runnable() {
          public void run() {
            // Clears this level's cache, then the proxy's cache, then every level's cache before
            // the listeners are told to refresh.
            clearCache();
            TLinWCSProxy.this.clearCache();
            TLinWCSProxy.this.clearTilesAndNotify();
          }
        });
      }
    }

    /**
     * Asks the server for the coverage and decodes it with the first decoder that accepts the
     * output format, returning null when none does.
     */
    private ILcdTile decodeTile(TLinWCSGetCoverageRequest aRequest) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
      TLcdOWSInputStream inputStream = client.getCoverage(aRequest);
      try {
        for (Iterator iterator = coverageDecoders.iterator(); iterator.hasNext(); ) {
          ILinWCSCoverageTileDecoder decoder = (ILinWCSCoverageTileDecoder) iterator.next();
          if (decoder.canDecodeCoverage(outputFormat)) {
            return decoder.decodeCoverage(outputFormat, inputStream.getMimeType(), inputStream, aRequest);
          }
        }
        return null;
      } catch (IOException exception) {
        // IO and runtime failures while decoding are both wrapped as decoding exceptions.
        throw new TLcdOWSDecodingException(exception);
      } catch (RuntimeException exception) {
        throw new TLcdOWSDecodingException(exception);
      } finally {
        // The stream is closed on every path; a failure to close is swallowed so it cannot replace
        // the result or the original exception.
        try {
          inputStream.close();
        } catch (IOException exception) {
          // Ignored
        }
      }
    }
  }

  /**
   * Ten worker threads. They are daemons, so pending fetches do not keep the JVM running.
   */
  private static Executor newFetchPool() {
    final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    return Executors.newFixedThreadPool(10, new ThreadFactory() {
      public Thread newThread(Runnable aRunnable) {
        Thread thread = defaultFactory.newThread(aRunnable);
        thread.setDaemon(true);
        return thread;
      }
    });
  }

  private static TLcdGeodeticReference createGeodeticReference() {
    return new TLcdGeodeticReference(new TLcdGeodeticDatum());
  }

  /**
   * Runs the task at once when already on the Swing thread, otherwise queues it there, so tile
   * fetches never run in parallel.
   */
  private static class SwingThreadExecutor implements Executor {
    public void execute(Runnable aRunnable) {
      if (TLinThreadInvocationUtil.isSwingThread()) {
        aRunnable.run();
      } else {
        TLinThreadInvocationUtil.invokeLaterInSwingThread(aRunnable);
      }
    }
  }

  static {
    TLcdOutOfBoundsException.internal(new byte[]{-117, -9, 89, 109, -12, 99, 74, 33, -68, 64, -100, -17, -107, 108});
  }
}
