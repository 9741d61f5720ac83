package com.luciad.ogc.wcs.client;

import com.luciad.format.raster.ILcdMultilevelRaster;
import com.luciad.format.raster.ILcdRaster;
import com.luciad.format.raster.TLcdMultilevelRasterModelDescriptor;
import com.luciad.format.raster.TLcdRasterModelDescriptor;
import com.luciad.imaging.ALcdBandMeasurementSemantics;
import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdImage;
import com.luciad.imaging.ELcdImageSamplingMode;
import com.luciad.imaging.ILcdImageModelDescriptor;
import com.luciad.imaging.TLcdBandMeasurementSemanticsBuilder;
import com.luciad.internal.imaging.util.TLinImageSemanticsUtil;
import com.luciad.internal.ogc.wcs.common.TLinWCSUtil;
import com.luciad.internal.view.TLinDestroyableObjectCounter;
import com.luciad.model.ILcd2DBoundsIndexedModel;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDescriptor;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.model.ILcdModelListener;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.TLcd2DBoundsIndexedModel;
import com.luciad.model.TLcdModelChangedEventSupport;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSTransportException;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageDescription;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageOffering;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageOfferingBrief;
import com.luciad.ogc.wcs.common.model.TLcdWCSRangeSet;
import com.luciad.shape.ILcdBounds;
import com.luciad.util.ILcdExceptionHandler;
import com.luciad.util.ILcdFunction;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.awt.image.ColorModel;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * An ILcdModel implementation that represents an ILcdWCSCoverageDecoder or ILcdTileDecoder hosted as a WCS
 * proxy. This proxy provides access to the coverage represented as a multi-level mosaic, making use of the
 * underlying tile-wise WCS GetCoverage capabilities if present or providing the same facilities by issuing
 * multiple GetCoverage requests to retrieve and filter a GeoTIFF, for example.
 */
public class TLcdWCSProxyModel implements ILcd2DBoundsIndexedModel {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdWCSProxyModel.class.getName());

  private TLcd2DBoundsIndexedModel coverageModel;
  private TLcdWCSProxy wcsProxy = null;
  private TLcdModelChangedEventSupport modelChangedSupport = new TLcdModelChangedEventSupport(this);

  /**
   * Construct a TLcdWCSProxyModel for the WCS service provided by the given client and using
   * the provided ILcdWCSCoverageTileDecoder to process only the requested part of the coverage
   * or using the provided ALcdWCSCoverageDecoder to download the entire coverage at once and then
   * provide the requested cut from this coverage.
   *
   * @param aClient The WCS client to use for this proxy model.
   * @param aCoverageName Name of the coverage provided by the WCS server to access.
   * @param aCoverageAsTileDecoders Decoders to fully use the tiling capabilities of the server if present.
   * @param aCoverageAsImageDecoders Decoders to use if the server does not support tiling. The downloaded
   *                                 image will be cut to fit the requested bounds.
   * @throws TLcdOWSTransportException if there was a problem while transporting the request to the
   * WCS service.
   * @throws TLcdOWSDecodingException if the WCS request failed.
   * @throws TLcdOWSServerException if the server returned some malformed response.
   */
  TLcdWCSProxyModel(TLcdWCSClient aClient,
                    String aCoverageName,
                    List<? extends ILcdWCSCoverageTileDecoder> aCoverageAsTileDecoders,
                    List<? extends ALcdWCSCoverageDecoder> aCoverageAsImageDecoders) throws TLcdOWSTransportException, TLcdOWSDecodingException, TLcdOWSServerException {

    // check if the coverage exists
    if (!hasCoverage(aClient, aCoverageName)) {
      // Only names listed in the cached capabilities count. An unknown coverage fails here, before
      // any DescribeCoverage request is sent.
      throw new IllegalStateException("Coverage '" + aCoverageName + "' does not exist on the WCS server located at " + aClient.toString());
    }

    // get description of the coverage offering and infer extra properties
    TLcdWCSCoverageOffering coverageOffering = describeOffering(aClient, aCoverageName);
    // One-element arrays serve as out-parameters, so that the decoder and exception handler inside
    // detectElevation can write their results back.
    Boolean[] isElevation = new Boolean[1];
    ColorModel[] colorModel = new ColorModel[1];
    //noinspection unchecked
    List<ALcdBandSemantics>[] bandSemantics = new List[1];
    ELcdImageSamplingMode[] samplingMode = new ELcdImageSamplingMode[1];
    detectElevation(aClient, coverageOffering, isElevation, colorModel, bandSemantics, samplingMode);
    TLcdWCSRangeSet rangeSet = coverageOffering.getRangeSet();
    // A range set named "height" forces elevation on even when detection found none. It can only
    // set the flag, never clear it.
    if (rangeSet != null && "height".equals(rangeSet.getName())) {
      isElevation[0] = true;
    }

    // create the proxy
    wcsProxy = new TLcdWCSProxy(
        aClient,
        coverageOffering,
        aCoverageAsTileDecoders,
        aCoverageAsImageDecoders,
        colorModel[0], bandSemantics[0], samplingMode[0]
    );

    // Proxy changes are reported as a change of the single element. They reach this model's
    // listeners and the inner model.
    wcsProxy.addUpdateListener(new TLcdWCSProxy.UpdateListener() {
      @Override
      public void onChanged() {
        elementChanged(wcsProxy, ILcdModel.FIRE_NOW);
      }
    });

    // create model and descriptor
    String displayName = (coverageOffering.getLabel() != null) ? coverageOffering.getLabel() : coverageOffering.getName();
    // The display name falls back to the offering name when the offering has no label.
    TLcdWCSProxyModelDescriptor descriptor = new TLcdWCSProxyModelDescriptor(
        aClient.toString(),
        displayName,
        aClient.getCachedCapabilities(),
        coverageOffering,
        wcsProxy.getOutputFormat(),
        isElevation[0]
    );
    // The inner model holds exactly one element, the proxy. Bounds queries and the bounds
    // themselves are delegated to it.
    coverageModel = new TLcd2DBoundsIndexedModel();
    coverageModel.addElement(wcsProxy, ILcdModel.NO_EVENT);
    coverageModel.setModelDescriptor(descriptor);
    // The model uses the proxy's own reference, so bounds queries and the element share one
    // reference.
    coverageModel.setModelReference(wcsProxy.getModelReference());
  }

  /**
   * Determine whether the coverage represents elevation data, and if so detect the color model, which is
   * needed to determine colors for native no data values in case they were not specified.
   * The color model could be obtained from the GetCoverage response if this could be parsed without
   * a-priori knowledge of the color model.
   *
   * @param aClient a WCS client
   * @param aCoverageOffering the coverage offering
   * @param aElevation Element in which to place a boolean indicating whether this coverage represents elevation data
   * @param aColorModel Element in which to place the color model that represents this coverage
   * @param aBandSemantics Element in which to place the band semantics (can be <code>null</code>)
   * @param aSamplingMode Element in which to place the optional sampling mode indication
   */
  private static void detectElevation(final TLcdWCSClient aClient,
                                      TLcdWCSCoverageOffering aCoverageOffering,
                                      final Boolean[] aElevation,
                                      final ColorModel[] aColorModel,
                                      final List<ALcdBandSemantics>[] aBandSemantics,
                                      final ELcdImageSamplingMode[] aSamplingMode)
      throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {

    // The decoder counts this down on success, or the exception handler does on a real failure.
    // Either one unblocks the await below.
    final WcsDataLatch gotWcsDataLatch = new WcsDataLatch();
    // These default semantics go to the probe proxy: float samples, NaN as no-data, terrain height
    // in metres.
    final ALcdBandMeasurementSemantics semantics = TLcdBandMeasurementSemanticsBuilder.newBuilder().dataType(ALcdBandSemantics.DataType.FLOAT).noDataValue(Float.NaN).unitOfMeasure(TLinImageSemanticsUtil.TERRAIN_HEIGHT_METRE).build();
    final ELcdImageSamplingMode samplingMode = ELcdImageSamplingMode.AREA;
    // This is the marker message. The probe decoder always ends by throwing it, and the handler
    // recognises it by this exact text.
    final String markerMessage = "CheckData Automatic Failure";

    // The probe proxy gets no tile decoders and no color model. Only this inspecting GeoTIFF
    // decoder handles its responses.
    TLcdWCSProxy geoTiffProxy = new TLcdWCSProxy(aClient, aCoverageOffering, null, Collections.<ALcdWCSCoverageDecoder>singletonList(new ALcdWCSCoverageDecoder() {
      @Override
      public ILcdModel decodeCoverage(String aOutputFormat, String aContentType, InputStream aContent, TLcdWCSGetCoverageRequest aRequest) throws IOException {
        IOException ioException = null;
        try {
          // decode data
          ILcdModel geoTiffModel = new TLcdGeoTIFFWCSCoverageDecoder().decodeCoverage(aOutputFormat, aContentType, aContent, aRequest);
          // Only the first element is inspected. On an empty model this throws at runtime, but the
          // finally block below still releases the latch.
          Object element = geoTiffModel.elements().nextElement();
          TLinDestroyableObjectCounter.objectDestroyed(element);

          // get elevation and colorModel
          if (geoTiffModel.getModelDescriptor() instanceof ILcdImageModelDescriptor) {
            ALcdImage image = ALcdImage.fromDomainObject(element);
            // Band semantics are adjusted first, so that the color model, elevation flag and
            // sampling mode are all read from the adjusted image.
            image = TLinWCSUtil.fixElevationBandSemantics(image);
            List<ALcdBandSemantics> bandSemantics = image.getConfiguration().getSemantics();
            aBandSemantics[0] = bandSemantics;
            aColorModel[0] = TLinImageSemanticsUtil.getColorModelOrNull(image);
            aElevation[0] = TLinImageSemanticsUtil.isAssumedElevation(bandSemantics);
            aSamplingMode[0] = TLinWCSUtil.getSamplingMode(image);
          } else if (geoTiffModel.getModelDescriptor() instanceof TLcdMultilevelRasterModelDescriptor) {
            TLcdMultilevelRasterModelDescriptor descriptor = (TLcdMultilevelRasterModelDescriptor) geoTiffModel.getModelDescriptor();
            aElevation[0] = descriptor.isElevation();
            aColorModel[0] = ((ILcdMultilevelRaster)element).getRaster(0).getColorModel();
          } else if (geoTiffModel.getModelDescriptor() instanceof TLcdRasterModelDescriptor) {
            TLcdRasterModelDescriptor descriptor = (TLcdRasterModelDescriptor) geoTiffModel.getModelDescriptor();
            aElevation[0] = descriptor.isElevation();
            aColorModel[0] = ((ILcdRaster)element).getColorModel();
          }
        } catch (IOException ioe) {
          ioException = ioe;
        } finally {
          // make sure everything fails nicely in a non-elevation case
          if (aElevation[0] == null) {
            aElevation[0] = false;
          }
          gotWcsDataLatch.release();
        }
        // The decoder never returns a model. It rethrows the real I/O error or throws the marker,
        // so no tile is ever produced.
        if (ioException != null) {
          throw ioException;
        } else {
          throw new IOException(markerMessage);
        }
      }

      @Override
      public boolean canDecodeCoverage(String aOutputFormat) {
        // This matches any format name containing TIFF, ignoring case, e.g. "image/tiff" or
        // "GeoTIFF".
        return aOutputFormat.toUpperCase().contains("TIFF");
      }
    }), null, Collections.singletonList(semantics), samplingMode);
    // The probe is a one-shot request: caching is off and updates are synchronous.
    geoTiffProxy.setUseCache(false);
    geoTiffProxy.setAsynchronousUpdates(false);
    geoTiffProxy.setExceptionHandler(new ILcdExceptionHandler() {
      public void handleException(Exception aException) {
        boolean isErrorReal = true;
        try {
          // The marker is expected exactly two cause levels deep. Any other wrapping is treated as
          // a real error and aborts the latch.
          if (aException.getCause() != null) {
            Throwable cause = aException.getCause().getCause();
            if (cause != null && markerMessage.equals(cause.getMessage())) {
              // this is the deliberate failure thrown by the detection decoder
              isErrorReal = false;
            }
          }
        } finally {
          // The marker is ignored here because the decoder has already released the latch. Only
          // real errors abort.
          if (isErrorReal) {
            sLogger.debug("Exception while trying to detect elevation data.", aException);
            aElevation[0] = false;
            gotWcsDataLatch.abort(aException);
          }
        }
      }
    });
    // Level 0 is 16 x 16 tiles of 64 x 64 pixels, i.e. 1024 x 1024 pixels. Only one 64 x 64 tile
    // is fetched.
    geoTiffProxy.setTilePixelWidth(64);
    geoTiffProxy.setTilePixelHeight(64);
    geoTiffProxy.setTileColumnCount(16);
    geoTiffProxy.setTileRowCount(16);

    ALcdImage image = ALcdImage.fromDomainObject(geoTiffProxy);
    // Requesting tile (0,0) triggers a GetCoverage whose response runs through the probe decoder.
    // The returned tile itself is discarded.
    image.asMultilevelMosaic().getLevel(0).getTile(0, 0);
    try {
      gotWcsDataLatch.await();
    } catch (AbortedException e) {
      // Known OWS exceptions are rethrown unchanged. Any other cause is wrapped in a decoding
      // exception.
      Throwable cause = e.getCause();
      if (cause instanceof TLcdOWSTransportException) {
        throw (TLcdOWSTransportException) cause;
      } else if (cause instanceof TLcdOWSDecodingException) {
        throw (TLcdOWSDecodingException) cause;
      } else if (cause instanceof TLcdOWSServerException) {
        throw (TLcdOWSServerException) cause;
      } else {
        throw new TLcdOWSDecodingException(cause);
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      // return whatever elevation has (or has not) been detected
    }
  }

  /**
   * Fetch the coverage description for the given coverage from the given WCS service.
   *
   * @param aWCSClient A wcs handler for the service location.
   * @param aCoverage Name of the coverage to describe.
   * @return the first coverage offering
   * @throws TLcdOWSServerException when the description of the coverage could not be retrieved
   * @throws TLcdOWSDecodingException when the description of the coverage could not be properly decoded
   * @throws TLcdOWSTransportException when the description of the coverage could not be retrieved
   */
  private static TLcdWCSCoverageOffering describeOffering(TLcdWCSClient aWCSClient, String aCoverage) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    // Only the first offering of the description is used. Zero offerings is reported as a decoding
    // error.
    TLcdWCSDescribeCoverageRequest request = aWCSClient.createDescribeCoverageRequest();
    request.setCoverage(aCoverage);
    TLcdWCSCoverageDescription description = aWCSClient.describeCoverage(request);
    // validate description
    if (description.getCoverageOfferingCount() <= 0) {
      throw new TLcdOWSDecodingException("WCS did not return a coverage description");
    }
    return description.getCoverageOffering(0);
  }

  /**
   * Determine whether the given coverage is advertised by the given WCS server.
   *
   * @param aWCS The wcs client of the server to check.
   * @param aCoverage Name of the coverage to check for.
   * @return <code>true</code> if the coverage is present on the server, <code>false</code> otherwise.
   * @throws TLcdOWSTransportException if there is a transport error
   * @throws TLcdOWSDecodingException if there is a decoding error
   * @throws TLcdOWSServerException if there is an error on the server
   */
  private static boolean hasCoverage(TLcdWCSClient aWCS, String aCoverage) throws TLcdOWSTransportException, TLcdOWSDecodingException, TLcdOWSServerException {
    // The lookup uses cached capabilities and needs an exact, case-sensitive name match.
    TLcdWCSCapabilities capabilities = aWCS.getCachedCapabilities();
    int briefCount = capabilities.getContentMetadata().getCoverageOfferingBriefCount();
    for (int briefIndex = 0; briefIndex < briefCount; briefIndex++) {
      TLcdWCSCoverageOfferingBrief brief = capabilities.getContentMetadata().getCoverageOfferingBrief(briefIndex);
      if (aCoverage.equals(brief.getName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the TLcdWCSProxy encapsulated by this proxy model.
   *
   * @return the {@link TLcdWCSProxy} encapsulated by this model
   */
  public TLcdWCSProxy getWCSProxy() {
    return wcsProxy;
  }

  // ILcd2DBoundsIndexedModel implementation

  public int applyOnInteract2DBounds(ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunction, double aPrecisionX, double aPrecisionY) {
    return coverageModel.applyOnInteract2DBounds(aBounds, aStrictInteract, aFunction, aPrecisionX, aPrecisionY);
  }

  public int applyOnInteract2DBounds(ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunction, double aPrecisionX, double aPrecisionY, double aMinSizeX, double aMinSizeY, boolean aIncludePoints) {
    return coverageModel.applyOnInteract2DBounds(aBounds, aStrictInteract, aFunction, aPrecisionX, aPrecisionY, aMinSizeX, aMinSizeY, aIncludePoints);
  }

  // ILcdModel implementation

  public ILcdModelReference getModelReference() {
    return coverageModel.getModelReference();
  }

  public ILcdModelDescriptor getModelDescriptor() {
    return coverageModel.getModelDescriptor();
  }

  public ILcdModelEncoder getModelEncoder() {
    // This model has no encoder, so it cannot be saved.
    return null;
  }

  public Enumeration elements() {
    // The enumeration yields the proxy exactly once, independent of the inner model's contents.
    return new Enumeration() {
      private boolean returned = false;

      public boolean hasMoreElements() {
        return !returned;
      }

      public Object nextElement() {
        returned = true;
        return wcsProxy;
      }
    };
  }

  /**
   * The model is read-only. Add and remove calls are silently ignored, and the can-methods always
   * return false.
   */
  public void addElement(Object aObject, int aIndex) throws IllegalArgumentException { }

  public boolean canAddElement(Object aObject) {
    return false;
  }

  public void addElements(Vector aVector, int aIndex) { }

  public void removeElement(Object aObject, int aIndex) throws IllegalArgumentException { }

  public boolean canRemoveElement(Object aObject) {
    return false;
  }

  public void removeElements(Vector aVector, int aIndex) { }

  public void removeAllElements(int aIndex) { }

  /**
   * Changes are fired to this model's own listeners and also forwarded to the inner model.
   */
  public void elementChanged(Object aObject, int aIndex) {
    modelChangedSupport.elementChanged(aObject, aIndex);
    coverageModel.elementChanged(aObject, aIndex);
  }

  public void elementsChanged(Vector aVector, int aIndex) {
    modelChangedSupport.elementsChanged(aVector, aIndex);
    coverageModel.elementsChanged(aVector, aIndex);
  }

  public void fireCollectedModelChanges() {
    modelChangedSupport.fireCollectedModelChanges();
    coverageModel.fireCollectedModelChanges();
  }

  public void addModelListener(ILcdModelListener aILcdModelListener) {
    // Listeners register on this wrapper only, never on the inner model.
    modelChangedSupport.addModelListener(aILcdModelListener);
  }

  public void removeModelListener(ILcdModelListener aILcdModelListener) {
    modelChangedSupport.removeModelListener(aILcdModelListener);
  }

  public void dispose() {
    // The inner model is disposed and the proxy's fetch threads are released. Listeners registered
    // here are left as they are.
    coverageModel.dispose();
    wcsProxy.setAsynchronousUpdates(false);
  }

  // ILcdBounded implementation

  public ILcdBounds getBounds() {
    return coverageModel.getBounds();
  }

  /**
   * A one-shot latch with count 1. The first release or abort opens it, and later calls have no
   * effect because the count stays at zero.
   */
  private static class WcsDataLatch extends CountDownLatch {
    private boolean aborted = false; // whether abort was called
    private Throwable abortCause;

    public WcsDataLatch() {
      super(1);
    }

    @Override
    public void await() throws InterruptedException {
      // After opening, an abort is turned into an AbortedException that carries the abort cause.
      super.await();
      if (aborted) {
        AbortedException abortedException = new AbortedException();
        abortedException.initCause(abortCause);
        throw abortedException;
      }
    }

    public void abort(Throwable aException) {
      aborted = true;
      abortCause = aException;
      countDown();
    }

    public void release() {
      countDown();
    }
  }

  /**
   * Extending InterruptedException keeps the await signature unchanged. Callers must catch this
   * before InterruptedException.
   */
  private static class AbortedException extends InterruptedException {
  }

}
