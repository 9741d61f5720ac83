/*
 * Builds a read-only raster model for one named WCS coverage. The constructor checks the
 * capabilities, fetches the coverage description, and runs a blocking probe that fetches one tile
 * and decodes it with ElevationProbe to learn bands, colour model, sampling mode and elevation. It
 * then creates the WcsCoverageData layer and stores it in a DefaultBoundsIndexedModel delegate
 * together with descriptor, reference and metadata. Bound queries take the delegate's read lock,
 * and change notifications go to this model's listeners before the delegate is updated under its
 * write lock. Adding and removing elements do nothing.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.imaging.BandSemantics;
import com.luciad.imaging.DataType;
import com.luciad.imaging.ImageData;
import com.luciad.imaging.MeasurementBandSemantics;
import com.luciad.imaging.MeasurementBandSemanticsBuilder;
import com.luciad.imaging.SamplingMode;
import com.luciad.internal.imaging.util.ImageUtil;
import com.luciad.model.BoundsIndexedModel;
import com.luciad.model.DataCategory;
import com.luciad.model.DefaultBoundsIndexedModel;
import com.luciad.model.EntryPoint;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ModelDescriptor;
import com.luciad.model.ModelEventSupport;
import com.luciad.model.ModelListener;
import com.luciad.model.ModelMetadata;
import com.luciad.ogc.common.exception.RequestException;
import com.luciad.ogc.common.exception.ResponseException;
import com.luciad.ogc.common.exception.ServiceException;
import com.luciad.ogc.wcs.model.coverage.Capabilities;
import com.luciad.ogc.wcs.model.coverage.CoverageDescription;
import com.luciad.ogc.wcs.model.coverage.CoverageDescriptions;
import com.luciad.ogc.wcs.model.coverage.RangeSet;
import com.luciad.shape.Bounds;
import com.luciad.util.ElementFunction;
import com.luciad.util.concurrent.LockHandle;
import com.luciad.util.concurrent.LockUtil;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.awt.image.ColorModel;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * <p>
 *   Represents models that are layered on top of WCS coverages.
 * </p>
 */
public class WcsCoverageModel implements BoundsIndexedModel {
  /**
   * Package-visible so ElevationExceptionHandler logs through the same logger.
   */
  static final Logger LOG = LoggerFactory.getLogger(WcsCoverageModel.class.getName());

  private final DefaultBoundsIndexedModel delegate;
  /**
   * Set once in the constructor; SingleElementEnumeration and the change proxy both read it from
   * here.
   */
  WcsCoverageData coverageLayer = null;

  /**
   * Listeners registered on this model are kept here, apart from the delegate's own listeners.
   */
  private final ModelEventSupport listenerSupport = new ModelEventSupport(this);

  WcsCoverageModel(WcsClient client,
                   String coverageName,
                   List<? extends CoverageDecoder> decoders) throws RequestException, ServiceException, ResponseException {
    // The name must equal a capabilities coverage name exactly, case included; otherwise
    // construction stops before any describe or data request.
    if (!hasCoverage(client, coverageName)) {
      throw new IllegalStateException("Coverage '" + coverageName + "' does not exist on the WCS server located at " + client.toString());
    }

    CoverageDescription coverageDescription = describeCoverage(client, coverageName);

    // One-slot arrays act as out parameters for the probe; the flag starts null so ElevationProbe
    // can tell whether a value was set.
    Boolean[] isElevation = new Boolean[]{null};
    ColorModel[] colormodel = new ColorModel[1];
    List<BandSemantics>[] bands = new List[1];
    SamplingMode[] missingData = new SamplingMode[1];
    // Returns only after the probe has completed or failed, so the arrays below are filled or left
    // at their defaults.
    probeElevation(client, coverageDescription, isElevation, colormodel, bands, missingData);
    //special case check for height
    RangeSet geoBox = coverageDescription.getRangeSet();
    // Runs after the probe, so a range set named exactly "height" forces elevation to true even
    // when the probe reported false.
    if (geoBox != null && "height".equals(geoBox.getName())) {
      isElevation[0] = true;
    }

    //create layer and add listeners to the layer
    coverageLayer = new WcsCoverageData(client, coverageDescription, decoders, colormodel[0], bands[0], missingData[0]);

    // Changes in the layer are forwarded as elementChanged with this model's layer, so both this
    // model's listeners and the delegate hear of them.
    coverageLayer.addProxy(
            (ElementChangeListener) () -> elementChanged(coverageLayer, 0));

    String layerLabel;
    // The coverage label is shown when the server gives one; otherwise the coverage name is used.
    if (coverageDescription.getLabel() != null) {
      layerLabel = coverageDescription.getLabel();
    } else {
      layerLabel = coverageDescription.getName();
    }

    WcsRasterModelDescriptor layerModelDescriptor = new WcsRasterModelDescriptor(
            client.toString(),
            layerLabel,
            client.getCapabilities(),
            coverageDescription,
            coverageLayer.getFormat(),
            isElevation[0]);

    delegate = new DefaultBoundsIndexedModel();
    // The same mode value is passed again in elementChanged and elementsChanged below.
    delegate.addElement(coverageLayer, 2);
    delegate.setModelDescriptor(layerModelDescriptor);
    delegate.setModelReference(coverageLayer.getModelReference());
    // The metadata is built each time the function runs, from the client URI and coverage name
    // captured here, with no entry point.
    delegate.setModelMetadataFunction(modelReference -> {
      TLcdWCSDataSource dataSource = TLcdWCSDataSource.newBuilder()
          .uri(client.getURI())
          .coverageName(coverageName)
          .build();
      return ModelMetadata.newBuilder()
              .initialize(modelReference)
              .format("WCS")
              .entryPoint((EntryPoint) null)
              .dataSource(dataSource)
              .dataCategory(DataCategory.RASTER)
              .build();
    });
  }

  /**
   * Attempts to request data. The only thing we check is if we get an exception.
   */
  private static void probeElevation(WcsClient client,
                                     CoverageDescription coverageDescription,
                                     Boolean[] isElevation,
                                     ColorModel[] colormodel,
                                     List<BandSemantics>[] bands,
                                     SamplingMode[] missingData) throws ResponseException, ServiceException, RequestException {
    // Counted down once, either by ElevationProbe.complete or by ElevationExceptionHandler through
    // fail.
    ProbeLatch latch = new ProbeLatch();
    // The probe asks for a single float band with NaN as no-data and uses area sampling.
    MeasurementBandSemantics dataRequest =
            MeasurementBandSemanticsBuilder.newBuilder()
                    .dataType(DataType.FLOAT)
                    .noDataValue(Float.NaN)
                    .quantity(ImageUtil.DEFAULT_QUANTITY)
                    .build();
    SamplingMode noBounds = SamplingMode.AREA;

    // 'CheckData Automatic Failure' message is used in 'handleException()' to distinguish between failures
    // intentionally triggered by the decoder (in case the data is elevation data) and other failures.
    WcsCoverageData dataCoverage = new WcsCoverageData(client, coverageDescription,
        Collections.singletonList(new ElevationProbe(bands, colormodel, isElevation, missingData, latch)), null,
        Collections.singletonList(dataRequest), noBounds);
    // These settings shape the throwaway probe layer only; the real layer is built later with its
    // own defaults.
    dataCoverage.setFitToBounds(false);
    dataCoverage.setExceptionHandler(new ElevationExceptionHandler(isElevation, latch));
    dataCoverage.setTileWidth(64);
    dataCoverage.setTileHeight(64);
    dataCoverage.setTileColumnCount(16);
    dataCoverage.setTileRowCount(16);

    // Asking for pixel (0,0) of tile 0 starts the fetch. The result is taken only from the latch
    // and arrays, not from the pixel returned.
    ImageData.fromDomainObject(dataCoverage)
             .getImage()
             .getTile(0)
             .requestPixel(0L, 0L);

    //wait for result
    try {
      // A probe failure is rethrown with its original checked type where possible; any other cause
      // is wrapped in a ServiceException. An interrupt ends the wait with a ServiceException and
      // keeps the thread's interrupt status.
      latch.await();
    } catch (ProbeException probeException) {
      //rethrow original
      final Throwable cause = probeException.getCause();
      if (cause instanceof RequestException) {
        throw (RequestException) cause;
      } else if (cause instanceof ServiceException) {
        throw (ServiceException) cause;
      } else if (cause instanceof ResponseException) {
        throw (ResponseException) cause;
      }

      throw new ServiceException(cause);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new ServiceException(e);
    }
  }

  private static CoverageDescription describeCoverage(final WcsClient client,
                                                      final String coverageName) throws ResponseException,
                                                                                        ServiceException,
                                                                                        RequestException {
    // Asks for the one coverage by name. Only the first description returned is used, and an empty
    // response fails with a ServiceException.
    final DescribeCoverageRequest describe = client.createDescribeRequest();
    describe.setCoverageName(coverageName);

    final CoverageDescriptions descriptions = client.fetchDescriptions(describe);
    if (descriptions.getCoverageDescriptionCount() > 0) {
      return descriptions.getCoverageDescription(0);
    } else {
      throw new ServiceException("WCS did not return a coverage description");
    }
  }

  private static boolean hasCoverage(final WcsClient client,
                                     final String coverageName) {
    final Capabilities server = client.getCapabilities();
    // Linear scan over the advertised coverages; the count is read once before the loop.
    for (int i = 0, size = server.getContentMetadata().getCoverageCount(); i < size; i++) {
      if (coverageName.equals(server.getContentMetadata().getCoverage(i).getName())) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the coverage data layer of this model.
   *
   * @return the coverage data layer
   */
  public WcsCoverageData getCoverageModel() {
    return coverageLayer;
  }

  @Override
  public int applyOnInteract2DBounds(Bounds i, boolean b, ElementFunction function, double v, double v1) {
    // Holding the read lock keeps this query from overlapping a write-locked change in
    // elementChanged or elementsChanged.
    try (LockHandle lock = LockUtil.readLock(delegate)) {
      return delegate.applyOnInteract2DBounds(i, b, function, v, v1);
    }
  }

  @Override
  public int applyOnInteract2DBounds(Bounds i, boolean b, ElementFunction function, double v, double v1, double v2, double v3, boolean b1) {
    try (LockHandle lock = LockUtil.readLock(delegate)) {
      return delegate.applyOnInteract2DBounds(i, b, function, v, v1, v2, v3, b1);
    }
  }

  // model interface methods
  @Override
  public ILcdModelReference getModelReference() {
    return delegate.getModelReference();
  }

  @Override
  public ModelDescriptor getModelDescriptor() {
    return delegate.getModelDescriptor();
  }

  @Override
  public ILcdModelEncoder getModelEncoder() {
    // No encoder is offered, so this model cannot be saved through an encoder.
    return null;
  }

  @Override
  public Enumeration elements() {
    // A fresh enumeration on each call, with exactly one element: the coverage layer.
    return new SingleElementEnumeration(this);
  }

  @Override
  public void addElement(Object o,
                         int i) throws IllegalArgumentException {
    // we don't support adding elements
  }

  @Override
  public boolean canAddElement(Object o) {
    return false;
  }

  @Override
  public void addElements(Vector vector,
                          int i) {
    // we don't support adding elements
  }

  @Override
  public void removeElement(Object o,
                            int i) throws IllegalArgumentException {
    // we don't support removing elements
  }

  @Override
  public boolean canRemoveElement(Object o) {
    return false;
  }

  @Override
  public void removeElements(Vector vector,
                             int i) {
    // we don't support removing elements
  }

  @Override
  public void removeAllElements(int i) {
    // we don't support removing elements
  }

  @Override
  public void elementChanged(Object o,
                             int i) {
    // Own listeners get the caller's index, while the delegate always gets the fixed mode value.
    listenerSupport.elementChanged(o, i);
    try (LockHandle lock = LockUtil.writeLock(delegate)) {
      delegate.elementChanged(o, 2);
    }
  }

  @Override
  public void elementsChanged(Vector vector,
                              int i) {
    listenerSupport.elementsChanged(vector, i);
    try (LockHandle lock = LockUtil.writeLock(delegate)) {
      delegate.elementsChanged(vector, 2);
    }
  }

  @Override
  public void fireCollectedModelChanges() {
    // Only this model's collected changes are fired; the delegate is not asked to fire.
    listenerSupport.fireCollectedModelChanges();
  }

  @Override
  public void addModelListener(ModelListener listener) {
    listenerSupport.addModelListener(listener);
  }

  @Override
  public void removeModelListener(ModelListener listener) {
    listenerSupport.removeModelListener(listener);
  }

  @Override
  public void dispose() {
    // Only the delegate is disposed; listeners registered here are not removed.
    delegate.dispose();
  }

  @Override
  public Bounds getBounds() {
    try (LockHandle lock = LockUtil.readLock(delegate)) {
      return delegate.getBounds();
    }
  }

  @Override
  public ModelMetadata getModelMetadata() {
    // Produced by the function installed on the delegate in the constructor.
    return delegate.getModelMetadata();
  }
}
