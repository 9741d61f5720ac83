/*
 * Answers a WFS GetCapabilities request by settling on a protocol version and writing a
 * capabilities document in that version's syntax. Both handleRequest overloads, one for key-value
 * requests and one for XML requests, resolve the version. dispatchByVersion then picks one of
 * three writers. For 1.1 and 2.0, createCapabilities assembles a TLcdWFSCapabilities model from
 * the service metadata, operations metadata, feature type list and filter capabilities, and a
 * per-version encoder, created on first use and then reused, serialises it. For 1.0 the XML is
 * printed as text straight to the response writer. The configuration fields are set once through
 * setters or the context constructor and are read by every request; versionFilter, when set,
 * decides which versions are advertised, chosen by default or negotiated.
 */
package com.luciad.ogc.wfs;

import com.luciad.geodesy.TLcdGeodeticDatum;
import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.common.server.TLinRequestUtil;
import com.luciad.internal.ogc.util.TLinOGCEscapeUtil;
import com.luciad.internal.ogc.wfs.ILinWFSFeatureDecoder;
import com.luciad.internal.ogc.wfs.ILinWFSRequestHandler;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.ELinWFSVersion;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.internal.ogc.wfs.common.xml11.TLinWFSConstants;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.ILcdRequest;
import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.common.ILcdResponse;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.ogc.common.TLcdServletUtil;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;
import com.luciad.ogc.ows.model.TLcdOWSCode;
import com.luciad.ogc.ows.model.TLcdOWSDCP;
import com.luciad.ogc.ows.model.TLcdOWSDomain;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSKeywords;
import com.luciad.ogc.ows.model.TLcdOWSNoValues;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSOperationsMetadata;
import com.luciad.ogc.ows.model.TLcdOWSPositionType2D;
import com.luciad.ogc.ows.model.TLcdOWSRequestMethod;
import com.luciad.ogc.ows.model.TLcdOWSServiceIdentification;
import com.luciad.ogc.ows.model.TLcdOWSServiceProvider;
import com.luciad.ogc.ows.model.TLcdOWSValue;
import com.luciad.ogc.ows.model.TLcdOWSWGS84BoundingBox;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;
import com.luciad.ogc.wfs.common.model.TLcdWFSMetadataURL;
import com.luciad.ogc.wfs.common.model.TLcdWFSOperation;
import com.luciad.ogc.wfs.common.model.TLcdWFSOperationList;
import com.luciad.ogc.wfs.common.model.TLcdWFSOutputFormatList;
import com.luciad.reference.ILcdGeodeticReference;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape3D.TLcdXYZBounds;
import com.luciad.transformation.TLcdGeodetic2Grid;
import com.luciad.util.ILcdFilter;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;
import com.luciad.view.ILcdXYWorldReference;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 *  A WFS request handler for the <b>GetCapabilities</b> request.
 *
 *  The capabilities are written in the syntax of the negotiated WFS version
 *  (1.0.0, 1.1.0 or 2.0.0).
 */
public class TLcdWFSGetCapabilitiesRequestHandler implements ILinWFSRequestHandler, ILcdRequestHandler {

  /**
   * Used in place of the format arrays when no client model encoder factory is configured, so the
   * 1.0 writer can loop over zero formats.
   */
  private static String[] EMPTY_FORMATS = new String[0];

  /**
   * Receives warnings when the 1.1 or 2.0 capabilities cannot be produced.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLcdWFSGetCapabilitiesRequestHandler.class.getName());

  private static final String WFS_NAMESPACE = "http://www.opengis.net/wfs";
  private static final String OGC_NAMESPACE_URI = "http://www.opengis.net/ogc";
  /**
   * Appended to the server URI to form the schemaLocation of the hand-written 1.0 document.
   */
  private static final String WFS_CAPABILITIES_SCHEMA_PATH = "schemas/wfs/1.0.0/WFS-capabilities.xsd";
  /**
   * Namespace of every element built by createFilterCapabilitiesElement.
   */
  private static final Namespace OGC_NS = Namespace.getNamespace("ogc", OGC_NAMESPACE_URI);

  static final String GET_CAPABILITIES_OPERATION = "GetCapabilities";
  static final String DESCRIBE_FEATURE_TYPE_OPERATION = "DescribeFeatureType";
  static final String GET_FEATURE_OPERATION = "GetFeature";
  static final String GET_FEATURE_WITH_LOCK_OPERATION = "GetFeatureWithLock";
  static final String TRANSACTION_OPERATION = "Transaction";
  static final String LOCK_FEATURE_OPERATION = "LockFeature";
  static final String ACCEPT_VERSIONS_PARAMETER = "AcceptVersions";
  static final String ACCEPT_FORMATS_PARAMETER = "AcceptFormats";
  static final String TEXT_XML_MIME_TYPE = "text/xml";
  static final String DEFAULT_MAX_FEATURES_PARAMETER = "DefaultMaxFeatures";
  static final String COUNT_DEFAULT_PARAMETER = "CountDefault";
  /**
   * Service type written into every ServiceIdentification built for the 1.1 and 2.0 responses.
   */
  static final TLcdOWSCode WFS_SERVICE_TYPE = new TLcdOWSCode("WFS");

  private ILcdWFSServerModelEncoderFactory serverModelEncoderFactory;
  private ILcdWFSClientModelEncoderFactory clientModelEncoderFactory;
  private ILcdWFSFeatureTypeList featureTypeList;
  private ILcdOGCModelProvider modelProvider;
  private ILcdWFSFilteredModelFactory filteredModelFactory;
  /**
   * When null, both service sections fall back to fixed placeholder texts.
   */
  private ILcdWFSServiceMetaData serviceMetaData = null;
  private TLcdOWSServiceProvider serviceProvider = null;
  private ILinWFSFeatureDecoder featureDecoder;
  /**
   * A negative value, as with the default -1, leaves the CountDefault constraint out of the
   * operations metadata; zero or more is advertised as the default count.
   */
  private int defaultMaxFeatures = -1;
  private boolean lockingEnabled = false;
  private boolean transactionsEnabled = false;

  private static final String EMPTY_STRING = "";

  /**
   * Built on the first 1.1 request from that request's server URI and reused for all later 1.1
   * requests.
   */
  private TLinWFSEncoder wfs11Encoder;
  /**
   * Built on the first 2.0 request in the same way as wfs11Encoder and kept for all later 2.0
   * requests.
   */
  private TLinWFSEncoder wfs20Encoder;

  /**
   * When null, the version logic falls back to fixed rules: getSupportedVersions lists 1.0.0 and
   * 1.1.0, and findCompatibleVersion and resolveDefaultVersion consider every ELinWFSVersion
   * constant.
   */
  private ILcdFilter versionFilter;

  /**
   * Leaves every collaborator unset, so the setters must be called before a request is handled.
   * createCapabilities, for example, calls filteredModelFactory, featureTypeList and modelProvider
   * directly.
   */
  public TLcdWFSGetCapabilitiesRequestHandler() {
  }

  /**
   * Creates a new <code>TLcdWFSGetCapabilitiesRequestHandler</code> instance
   * @param aContext the context shared between all WFS request handlers
   */
  public TLcdWFSGetCapabilitiesRequestHandler(TLcdWFSCommandDispatcherContext aContext) {
    setClientModelEncoderFactory(aContext.getClientModelEncoderFactory());
    setServerModelEncoderFactory(aContext.getServerModelEncoderFactory());
    setFeatureTypeList(aContext.getFeatureTypeList());
    setFilteredModelFactory(aContext.getFilteredModelFactory());
    setModelProvider(aContext.getModelProvider());
    setServiceMetaData(aContext.getServiceMetaData());
    setServiceProvider(aContext.getServiceProvider());
    setDefaultMaxFeatures(aContext.getDefaultMaxFeatures());
    // Locking and transactions are advertised only when the context actually holds a lock manager
    // or a transaction handler factory.
    setLockingEnabled(aContext.getLockManager() != null);
    setTransactionsEnabled(aContext.getTransactionHandlerFactory() != null);
    setVersionFilter(aContext.getVersionFilter());
    // When transactions are enabled the decoder must be non-null, because createOperationsMetadata
    // asks it for the Transaction input formats.
    setFeatureDecoder(aContext.getFeatureDecoder());
  }

  public void setServerModelEncoderFactory(ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory) {
    serverModelEncoderFactory = aServerModelEncoderFactory;
  }

  public void setClientModelEncoderFactory(ILcdWFSClientModelEncoderFactory aClientModelEncoderFactory) {
    clientModelEncoderFactory = aClientModelEncoderFactory;
  }

  @Override
  public void setFeatureTypeList(ILcdWFSFeatureTypeList aFeatureTypeList) {
    featureTypeList = aFeatureTypeList;
  }

  public void setModelProvider(ILcdOGCModelProvider aModelProvider) {
    modelProvider = aModelProvider;
  }

  @Override
  public void setFilteredModelFactory(ILcdWFSFilteredModelFactory aFilteredModelFactory) {
    filteredModelFactory = aFilteredModelFactory;
  }

  public void setServiceMetaData(ILcdWFSServiceMetaData aServiceMetaData) {
    serviceMetaData = aServiceMetaData;
  }

  public void setServiceProvider(TLcdOWSServiceProvider aServiceProvider) {
    serviceProvider = aServiceProvider;
  }

  public void setDefaultMaxFeatures(int aDefaultMaxFeatures) {
    defaultMaxFeatures = aDefaultMaxFeatures;
  }

  public void setLockingEnabled(boolean aEnabled) {
    lockingEnabled = aEnabled;
  }

  public void setTransactionsEnabled(boolean aTransactionsEnabled) {
    transactionsEnabled = aTransactionsEnabled;
  }

  /**
   * Handles the request.
   *
   * @param aRequest  The request to be served.
   * @param aResponse The response to the request.
   */
  @Override
  public void handleRequest(ILcdKVPRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {

    // Version resolution comes first, before anything is written, so a version failure is reported
    // as a service exception and not as a half-written document.
    TLinOGCVersion ogcVersion = null;
    try {
      ogcVersion = TLinRequestUtil.parseVersion(aRequest);
    } catch (IllegalArgumentException e) {
      // Parse failures are reported as VERSION_NEGOTIATION_FAILED, with "version" as the locator
      // of the offending parameter.
      throw new TLcdWFSServiceException(e.getMessage(),
                                        TLcdWFSServiceException.VERSION_NEGOTIATION_FAILED,
                                        "version");
    }

    if (ogcVersion == null) {
      // With no version in the request, the server chooses its own default.
      ogcVersion = resolveDefaultVersion();
    } else {
      //we attempt to negotiate the version here
      TLinOGCVersion closestSupported = negotiateVersion(ogcVersion, TLinRequestUtil.parseAcceptVersions(aRequest));
      if (closestSupported == null) {
        throw new TLcdWFSServiceException("The given version number: " + ogcVersion.toString() +
                                          " is not supported.", TLcdWFSServiceException.VERSION_NEGOTIATION_FAILED);
      }

      ogcVersion = closestSupported;
    }

    try {
      aResponse.setContentType(TEXT_XML_MIME_TYPE);

      // The context carries the negotiated version string. Models fetched while listing feature
      // types are obtained with this context.
      TLcdWFSRequestContext requestContext = new TLcdWFSRequestContext(aRequest, featureTypeList, modelProvider, null, filteredModelFactory, null, ogcVersion.toString());
      dispatchByVersion(aRequest, aResponse, ogcVersion, requestContext);

    } catch (IllegalArgumentException e) {
      // Argument errors raised while writing the response are reported as INVALID_REQUEST and not
      // as version errors.
      throw new TLcdWFSServiceException(e.getMessage(),
                                        TLcdOGCServiceException.INVALID_REQUEST);
    }
  }

  /**
   * Returns the first ELinWFSVersion constant, in declaration order, that the filter accepts, or
   * the first constant when there is no filter. It returns null when the filter accepts none of
   * them. Unlike the other filter checks, this one passes getVersion().toString() to the filter.
   */
  private TLinOGCVersion resolveDefaultVersion() {
    TLinOGCVersion ogcVersion = null;
    ELinWFSVersion[] knownVersions = ELinWFSVersion.values();
    if (versionFilter != null) {
      for (ELinWFSVersion knownVersion : knownVersions) {
        if (versionFilter.accept(knownVersion.getVersion().toString())) {
          ogcVersion = knownVersion.getVersion();
          return ogcVersion;
        }
      }
    } else {
      ogcVersion = knownVersions[0].getVersion();
    }
    return ogcVersion;
  }

  @Override
  public void handleRequest(ILcdXMLRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {

    // XML requests are not negotiated: a version that is present must be accepted exactly. With no
    // filter, it must be one of the strings from getSupportedVersions; with a filter, the filter
    // must accept it. Otherwise VERSION_NEGOTIATION_FAILED is thrown.
    TLinOGCVersion ogcVersion = TLinRequestUtil.parseVersion(aRequest);

    if (ogcVersion == null) {
      ogcVersion = resolveDefaultVersion();
    } else if (versionFilter == null ? !getSupportedVersions().contains(ogcVersion.toString()) : !versionFilter.accept(ogcVersion.toString())) {
      throw new TLcdWFSServiceException("The given version number: " + ogcVersion.toString() +
                                        " is not supported.", TLcdWFSServiceException.VERSION_NEGOTIATION_FAILED);

    }

    try {
      aResponse.setContentType(TEXT_XML_MIME_TYPE);

      TLcdWFSRequestContext requestContext = new TLcdWFSRequestContext(aRequest, featureTypeList, modelProvider, null, filteredModelFactory, null, ogcVersion.toString());
      dispatchByVersion(aRequest, aResponse, ogcVersion, requestContext);

    } catch (IllegalArgumentException e) {
      throw new TLcdWFSServiceException(e.getMessage(),
                                        TLcdOGCServiceException.INVALID_REQUEST);
    }
  }

  /**
   * Chooses the writer by lower bound. Anything at or above 2.0.0 gets the 2.0 syntax, anything at
   * or above 1.1.0 gets the 1.1 syntax, and everything else, including a null version, gets the
   * 1.0 syntax. For example, a negotiated 1.5.0 would be written as 1.1.0.
   */
  private void dispatchByVersion(ILcdRequest aRequest, ILcdResponse aResponse, TLinOGCVersion aOGCVersion, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    try {
      if (aOGCVersion != null && aOGCVersion.equalsOrIsGreaterThan(TLinOGCVersion.V2_0_0) ) {
        writeWfs20Capabilities(aRequest, aResponse, aContext);
      } else if (aOGCVersion != null
          && aOGCVersion.equalsOrIsGreaterThan(TLinOGCVersion.V1_1_0)   ) {
        writeWfs11Capabilities(aRequest, aResponse, aContext);
      } else {
        writeWfs10Capabilities(aRequest, aResponse, aContext);
      }
    } catch (Exception e) {
      // Any failure, including a service exception already raised by a writer, is logged here and
      // rethrown as INVALID_REQUEST with the same message.
      sLogger.warn(e.getMessage(), e);

      throw new TLcdWFSServiceException(e.getMessage(),
                                        TLcdOGCServiceException.INVALID_REQUEST);
    }
  }

  private void writeWfs20Capabilities(ILcdRequest aRequest, ILcdResponse aResponse, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    try {
      // The document declares exactly 2.0.0, whatever higher version led to this branch.
      TLinOGCVersion responseVersion = TLinOGCVersion.V2_0_0;
      String servletURI = TLcdServletUtil.resolveServletURI(aRequest);
      TLcdWFSCapabilities wfsCapabilities = createCapabilities(responseVersion, servletURI, aContext);

      OutputStream outputStream = aResponse.getOutputStream();
      // The encoder is created lazily, using the server URI of the first 2.0 request that gets
      // here. The empty default namespace makes the encoder prefix every element.
      if (wfs20Encoder == null) {
        String serverURI = TLcdServletUtil.resolveServerURI(aRequest);
        wfs20Encoder = TLinWFSEncoder.createWFS20Encoder(serverURI);
        wfs20Encoder.setDefaultNamespace("");
      }
      wfs20Encoder.encode(wfsCapabilities, outputStream);
    } catch (Exception e) {
      sLogger.warn("Exception while writing the capabilities.", e);

      throw new TLcdWFSServiceException(e.getMessage(),
                                        TLcdOGCServiceException.INVALID_REQUEST);
    }
  }

  private void writeWfs11Capabilities(ILcdRequest aRequest, ILcdResponse aResponse, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    try {
      // Declares exactly 1.1.0. A version between 1.1.0 and 2.0.0 is still answered as 1.1.0.
      TLinOGCVersion responseVersion = TLinOGCVersion.V1_1_0;
      String servletURI = TLcdServletUtil.resolveServletURI(aRequest);
      TLcdWFSCapabilities wfsCapabilities = createCapabilities(responseVersion, servletURI, aContext);

      OutputStream outputStream = aResponse.getOutputStream();
      // Same lazy, per-handler caching as the 2.0 encoder, but a separate instance built with the
      // 1.1 schema set.
      if (wfs11Encoder == null) {
        String serverURI = TLcdServletUtil.resolveServerURI(aRequest);
        wfs11Encoder = TLinWFSEncoder.createWFS11Encoder(serverURI);
        wfs11Encoder.setDefaultNamespace("");
      }

      wfs11Encoder.encode(wfsCapabilities, outputStream);
    } catch (Exception e) {
      sLogger.warn("Exception while writing the capabilities.", e);

      throw new TLcdWFSServiceException(e.getMessage(),
                                        TLcdOGCServiceException.INVALID_REQUEST);
    }
  }

  /**
   * Shared by the 1.1 and 2.0 writers. Only the version string and the encoder afterwards differ
   * between the two outputs. serviceProvider is passed through unchanged and may be null.
   */
  private TLcdWFSCapabilities createCapabilities(TLinOGCVersion aResponseVersion, String aServletURI, TLcdWFSRequestContext aContext) throws IOException {
    TLcdWFSCapabilities wfsCapabilities = new TLcdWFSCapabilities();
    wfsCapabilities.setVersion(aResponseVersion.toString());
    wfsCapabilities.setServiceIdentification(getServiceIdentification());
    wfsCapabilities.setServiceProvider(serviceProvider);
    wfsCapabilities.setOperationsMetadata(createOperationsMetadata(aResponseVersion, aServletURI, aContext));
    wfsCapabilities.setFeatureTypeList(createFeatureTypeList(aContext));
    // Filter capabilities come straight from the filtered model factory, so that factory must be
    // set.
    wfsCapabilities.setFilterCapabilities(filteredModelFactory.getFilterCapabilities());
    return wfsCapabilities;
  }

  private com.luciad.ogc.wfs.common.model.TLcdWFSFeatureTypeList createFeatureTypeList(TLcdWFSRequestContext aContext) throws IOException {
    // The loop reads this.featureTypeList, the configured server list, and fills this capabilities
    // list.
    com.luciad.ogc.wfs.common.model.TLcdWFSFeatureTypeList capabilitiesFeatureTypeList = new com.luciad.ogc.wfs.common.model.TLcdWFSFeatureTypeList();

    // The global list starts with every operation the server enables. Each feature type then
    // removes what it cannot support, so at the end the list holds only operations common to all
    // types. For example, with transactions enabled and one of three types not
    // transaction-enabled, the global list ends with Query and, at most, Lock.
    TLcdWFSOperationList globalOperationList = new TLcdWFSOperationList();

    globalOperationList.addOperation(TLcdWFSOperation.QUERY);
    if (transactionsEnabled) {
      globalOperationList.addOperation(TLcdWFSOperation.INSERT);
      globalOperationList.addOperation(TLcdWFSOperation.DELETE);
      globalOperationList.addOperation(TLcdWFSOperation.UPDATE);
    }

    if (lockingEnabled) {
      globalOperationList.addOperation(TLcdWFSOperation.LOCK);
    }

    for (int index = 0; index < this.featureTypeList.getFeatureTypeCount(); ++index) {
      com.luciad.ogc.wfs.common.model.TLcdWFSFeatureType featureType = new com.luciad.ogc.wfs.common.model.TLcdWFSFeatureType();

      ILcdWFSFeatureType serverFeatureType = this.featureTypeList.getFeatureType(index);
      // The model is fetched only to compute the WGS84 bounding box further down.
      ILcdModel model = modelProvider.getModel(serverFeatureType.getSource(), aContext);

      QName typeName = serverFeatureType.getQName();
      // A name with a namespace is kept whole. A name without one loses everything up to its first
      // colon, so a bare "topp:roads" is published as "roads".
      if (typeName.getNamespaceURI() != null && typeName.getNamespaceURI().length() > 0) {
        featureType.setName(typeName);
      } else {
        String localPart = typeName.getLocalPart();
        if (localPart.indexOf(":") >= 0) {
          localPart = localPart.substring(localPart.indexOf(':') + 1);
        }

        featureType.setName(new QName(localPart));
      }

      // An empty or missing title falls back to the published local name, so every feature type
      // gets a title.
      String title = serverFeatureType.getTitle();
      if (title != null && title.length() > 0) {
        featureType.setTitle(title);
      } else {
        featureType.setTitle(featureType.getName().getLocalPart());
      }

      String type_abstract = serverFeatureType.getAbstract();
      // Empty abstracts are turned into null, so they are left out and not written as empty
      // elements.
      featureType.setAbstract(type_abstract != null && type_abstract.length() > 0 ? type_abstract : null);

      if (serverFeatureType.getKeywordCount() > 0) {
        TLcdOWSKeywords keywords = new TLcdOWSKeywords();
        for (int i = 0; i < serverFeatureType.getKeywordCount(); i++) {
          keywords.addKeyword(serverFeatureType.getKeyword(i));
        }
        featureType.addKeywords(keywords);
      }

      // Formats set on the feature type take priority. Otherwise the encoder factory's formats are
      // used, and when it reports zero formats the list is null.
      if (serverFeatureType.getSupportedOutputFormats() != null) {
        featureType.setOutputFormats(serverFeatureType.getSupportedOutputFormats());
      } else {
        featureType.setOutputFormats(createOutputFormats(aContext, false));
      }

      String srs = serverFeatureType.getSRS();
      // A missing SRS is marked explicitly with NoSRS and no DefaultSRS is set.
      if (srs != null) {
        featureType.setDefaultSRS(srs);
      } else {
        featureType.setNoSRS(true);
      }

      TLcdWFSOperationList operationList = new TLcdWFSOperationList();
      operationList.addOperation(TLcdWFSOperation.QUERY);
      // Per-type operations need both the server-wide switch and the type's own flag. When a type
      // lacks either, the matching operations are also removed from the global list.
      if (transactionsEnabled && serverFeatureType.isTransactionEnabled()) {
        operationList.addOperation(TLcdWFSOperation.INSERT);
        operationList.addOperation(TLcdWFSOperation.DELETE);
        operationList.addOperation(TLcdWFSOperation.UPDATE);
      } else {
        removeOperations(globalOperationList,
                         TLcdWFSOperation.INSERT, TLcdWFSOperation.DELETE, TLcdWFSOperation.UPDATE);
      }

      if (lockingEnabled && serverFeatureType.isLockingEnabled()) {
        operationList.addOperation(TLcdWFSOperation.LOCK);
      } else {
        removeOperations(globalOperationList, TLcdWFSOperation.LOCK);
      }
      featureType.setOperations(operationList);

      // Only bounded models get a WGS84 box. The box is built from the lower-left location plus
      // width and height: location (2, 50) with width 3 and height 1 gives corners (2, 50) and (5,
      // 51).
      if (model instanceof ILcdBounded) {
        try {
          ILcdBounds bounds = convertToGeodeticBounds(model.getModelReference(), ((ILcdBounded) model).getBounds());
          TLcdOWSWGS84BoundingBox wgs84BoundingBox = new TLcdOWSWGS84BoundingBox();
          double x = bounds.getLocation().getX();
          double y = bounds.getLocation().getY();
          wgs84BoundingBox.setLowerCorner(new TLcdOWSPositionType2D(x, y));
          wgs84BoundingBox.setUpperCorner(new TLcdOWSPositionType2D(x + bounds.getWidth(), y + bounds.getHeight()));
          featureType.addWGS84BoundingBox(wgs84BoundingBox);
        } catch (Exception e) {
        }
      }

      for (int i = 0; i < serverFeatureType.getMetadataURLCount(); i++) {
        featureType.addMetadataURL(serverFeatureType.getMetadataURL(i));
      }

      capabilitiesFeatureTypeList.addFeatureType(featureType);
    }

    // Set after the loop because the list has only now been reduced by every feature type.
    capabilitiesFeatureTypeList.setOperations(globalOperationList);

    return capabilitiesFeatureTypeList;
  }

  /**
   * Removes every entry equal to any of the given operations, duplicates included. The loop walks
   * from the last index down to 0, so removing index i never shifts an entry that has not been
   * visited yet. For an empty list the first pre-decrement yields -1 and the loop body never runs.
   */
  private static void removeOperations(TLcdWFSOperationList aOperationList, TLcdWFSOperation... aOperationsToRemove) {
    int i = aOperationList.getOperationCount();
    while (--i != -1) {
      TLcdWFSOperation operation = aOperationList.getOperation(i);
      for (TLcdWFSOperation operationToRemove : aOperationsToRemove) {
        if (operation.equals(operationToRemove)) {
          aOperationList.removeOperation(i);
          break;
        }
      }
    }
  }

  /**
   * The flag picks between schema formats, as used for DescribeFeatureType, and feature output
   * formats. It returns null, not an empty list, when the factory reports zero formats. Callers
   * must handle that, as createOutputFormatParameter does.
   */
  private TLcdWFSOutputFormatList createOutputFormats(TLcdWFSRequestContext aContext, boolean aIsDescribeFeatureTypeRequest) {
    int count = aIsDescribeFeatureTypeRequest ?
                clientModelEncoderFactory.getSupportedSchemaOutputFormatCount(aContext) :
                clientModelEncoderFactory.getSupportedOutputFormatCount(aContext);

    TLcdWFSOutputFormatList outputFormats;
    if (count > 0) {
      outputFormats = new TLcdWFSOutputFormatList();
      for (int i = 0; i < count; i++) {
        String supportedOutputFormatName =
            aIsDescribeFeatureTypeRequest ?
            clientModelEncoderFactory.getSupportedSchemaOutputFormat(i, aContext) :
            clientModelEncoderFactory.getSupportedOutputFormat(i, aContext);
        outputFormats.addFormat(supportedOutputFormatName);
      }
    } else {
      outputFormats = null;
    }
    return outputFormats;
  }

  /**
   * Always returns a named outputFormat domain. When no formats exist, the domain simply has no
   * values.
   */
  private TLcdOWSDomain createOutputFormatParameter(TLcdWFSRequestContext aContext, boolean aIsDescribeFeatureTypeRequest) {
    TLcdWFSOutputFormatList outputFormats = createOutputFormats(aContext, aIsDescribeFeatureTypeRequest);

    TLcdOWSDomain outputFormatParameter = new TLcdOWSDomain();
    outputFormatParameter.setName(TLinWFSConstants.WFS.Name.outputFormat_unqual.getLocalPart());

    if (outputFormats != null) {
      for (int i = 0; i < outputFormats.getFormatCount(); ++i) {
        String format = outputFormats.getFormat(i);
        outputFormatParameter.addValue(format);
      }
    }

    return outputFormatParameter;
  }

  /**
   * Creates the operations meta-data.
   * @return a TLcdOWSOperationsMetadata instance
   */
  private TLcdOWSOperationsMetadata createOperationsMetadata(TLinOGCVersion aResponseVersion, String aServletURI, TLcdWFSRequestContext aContext) {
    TLcdOWSOperationsMetadata operationsMetadata = new TLcdOWSOperationsMetadata();

    TLcdOWSDomain outputFormatParameter = createOutputFormatParameter(aContext, false);
    TLcdOWSDomain schemaOutputFormatParameter = createOutputFormatParameter(aContext, true);

    // Every operation is advertised at the servlet URI with a trailing "?", ready for key-value
    // parameters.
    String href = aServletURI + "?";

    // The AcceptVersions values are the same list the ServiceIdentification advertises, so both
    // stay consistent with the version filter.
    List<String> supportedVersions = getSupportedVersions();

    // GetCapabilities operation
    operationsMetadata.addOperation(createOperation(
        href,
        GET_CAPABILITIES_OPERATION,
        new TLcdOWSDomain[]{
            new TLcdOWSDomain(ACCEPT_VERSIONS_PARAMETER, supportedVersions.toArray(new String[supportedVersions.size()])), // Parameters
            new TLcdOWSDomain(ACCEPT_FORMATS_PARAMETER, new String[]{TEXT_XML_MIME_TYPE})
        }, null
    ));

    // DescribeFeatureType operation
    operationsMetadata.addOperation(createOperation(
        href,
        DESCRIBE_FEATURE_TYPE_OPERATION,
        new TLcdOWSDomain[]{schemaOutputFormatParameter}, null
    ));

    // Default count
    TLcdOWSDomain defaultCountDomain = null;
    // The default feature count is advertised as a server-wide constraint and not as a
    // per-operation parameter. A configured 500 is written as the string "500" with no list of
    // allowed values.
    if (defaultMaxFeatures >= 0) {
      defaultCountDomain = new TLcdOWSDomain();
      defaultCountDomain.setName(COUNT_DEFAULT_PARAMETER);
      defaultCountDomain.setValueObjects(new TLcdOWSNoValues());
      TLcdOWSValue value = new TLcdOWSValue();
      value.setValueObject(defaultMaxFeatures + EMPTY_STRING);
      defaultCountDomain.setDefaultValue(value);
      operationsMetadata.getConstraint().add(defaultCountDomain);
    }

    // GetFeature operation
    operationsMetadata.addOperation(createOperation(
        href,
        GET_FEATURE_OPERATION,
        new TLcdOWSDomain[]{
            new TLcdOWSDomain(TLinWFSConstants.WFS.Name.resultType_unqual.getLocalPart(), new String[]{"hits", "results"}),
            outputFormatParameter
        }, null
    ));

    // GetFeatureWithLock operation
    if (lockingEnabled) {
      // GetFeatureWithLock is listed with both GET and POST but without parameters.
      operationsMetadata.addOperation(createOperation(
          href,
          GET_FEATURE_WITH_LOCK_OPERATION,
          null, null
      ));
    }

    // LockFeature and Transaction operation
    if (lockingEnabled) {
      // LockFeature and Transaction are advertised for POST only, because their GET entries are
      // cleared after creation.
      operationsMetadata.addOperation(clearGetMethod(createOperation(
          href,
          LOCK_FEATURE_OPERATION,
          null, null
      )));
    }

    if (transactionsEnabled) {
      // Input formats are requested for the response version, so a 1.1 and a 2.0 document may list
      // different Transaction input formats.
      List<String> supportedFormats = featureDecoder.getSupportedFormats(aResponseVersion.toString());
      TLcdOWSDomain inputFormatParameter = new TLcdOWSDomain();
      inputFormatParameter.setName(TLinWFSConstants.WFS.Name.inputFormat_unqual.getLocalPart());

      for (String inputFormat : supportedFormats) {
        inputFormatParameter.addValue(inputFormat);
      }

      operationsMetadata.addOperation(clearGetMethod(
          createOperation(
              href,
              TRANSACTION_OPERATION,
              new TLcdOWSDomain[] {inputFormatParameter},
              null
          )));

    }

    return operationsMetadata;
  }

  /**
   * Relies on createOperation having added exactly one DCP at index 0. It empties that DCP's GET
   * entries so only the POST binding stays advertised.
   */
  private TLcdOWSOperation clearGetMethod(TLcdOWSOperation aTransactionOperation) {
    aTransactionOperation.getDCP(0).getHTTP().getGet().clear();
    return aTransactionOperation;
  }


  /**
   * Every operation gets one HTTP DCP with GET and POST both pointing at the same href. Null
   * parameter or constraint arrays are skipped, so callers may pass null for either.
   */
  private TLcdOWSOperation createOperation(String aHref, String aName, TLcdOWSDomain[] aParameters, TLcdOWSDomain[] aConstraints) {
    TLcdOWSOperation operation = new TLcdOWSOperation();
    operation.setName(aName);

    TLcdOWSRequestMethod postRequestMethod = new TLcdOWSRequestMethod();
    postRequestMethod.setHref(aHref);
    TLcdOWSRequestMethod getRequestMethod = new TLcdOWSRequestMethod();
    getRequestMethod.setHref(aHref);

    TLcdOWSHTTP owsHTTP = new TLcdOWSHTTP();
    owsHTTP.addGet(getRequestMethod);
    owsHTTP.addPost(postRequestMethod);

    TLcdOWSDCP dcp = new TLcdOWSDCP();
    dcp.setHTTP(owsHTTP);
    operation.addDCP(dcp);

    if (aParameters != null) {
      for (int i = 0; i < aParameters.length; i++) {
        TLcdOWSDomain parameter = aParameters[i];
        operation.addParameter(parameter);
      }
    }

    if (aConstraints != null) {
      for (int i = 0; i < aConstraints.length; i++) {
        TLcdOWSDomain constraint = aConstraints[i];
        operation.addConstraint(constraint);
      }
    }
    return operation;
  }

  /**
   * Creates the service identification information.
   * @return  a TLcdOWSServiceIdentification instance containing the service identification
   */
  private TLcdOWSServiceIdentification getServiceIdentification() {

    TLcdOWSServiceIdentification serviceIdentification = new TLcdOWSServiceIdentification();

    // Configured metadata is copied as is, except that an empty abstract or fees value becomes
    // null. Without metadata, fixed placeholder texts are used.
    if (serviceMetaData != null) {
      serviceIdentification.setTitle(serviceMetaData.getTitle());

      String serviceAbstract = serviceMetaData.getAbstract();
      serviceIdentification.setAbstract(serviceAbstract != null && serviceAbstract.length() > 0 ?
                                        serviceAbstract :
                                        null);

      // A keywords entry is added even when the metadata has no keywords; in that case it is
      // simply empty.
      TLcdOWSKeywords keywords = new TLcdOWSKeywords();
      for (int i = 0; i < serviceMetaData.getKeywordCount(); i++) {
        keywords.addKeyword(serviceMetaData.getKeyword(i));
      }
      serviceIdentification.addKeywords(keywords);

      String fees = serviceMetaData.getFees();
      serviceIdentification.setFees(fees != null && fees.length() > 0 ?
                                    fees :
                                    null);

      for (int i = 0; i < serviceMetaData.getAccessConstraintCount(); i++) {
        serviceIdentification.addAccessConstraints(serviceMetaData.getAccessConstraint(i));
      }
    } else {
      serviceIdentification.setTitle("Example Web Feature Server");
      serviceIdentification.setAbstract("Example Web Feature Server");

      TLcdOWSKeywords keywords = new TLcdOWSKeywords();
      keywords.addKeyword("ExampleWFS");
      serviceIdentification.addKeywords(keywords);

      serviceIdentification.setFees("None");

      serviceIdentification.addAccessConstraints("None");
    }

    serviceIdentification.setServiceType(WFS_SERVICE_TYPE);

    // The advertised service type versions follow getSupportedVersions and so depend on the
    // version filter.
    List<String> supportedVersions = getSupportedVersions();
    for (String version : supportedVersions) {
      serviceIdentification.addServiceTypeVersion(version);
    }

    return serviceIdentification;
  }

  /**
   * Walks the known versions in declaration order, considering only those the filter accepts. It
   * returns the first one that is not higher than the requested version and tracks the smallest
   * accepted one as a fallback. For example, if the constants were declared 2.0.0, 1.1.0, 1.0.0
   * and all were accepted, a request for 1.5.0 would return 1.1.0, and a request for 0.9.0 would
   * fall back to 1.0.0. It returns null only when the filter accepts nothing.
   */
  private TLinOGCVersion findCompatibleVersion(TLinOGCVersion aVersion) {
    ELinWFSVersion[] knownVersions = ELinWFSVersion.values();
    TLinOGCVersion smallestAccepted = null;
    for (ELinWFSVersion version : knownVersions) {
      if (versionFilter == null || versionFilter.accept(version.value())) {
        if (smallestAccepted == null || smallestAccepted.equalsOrIsGreaterThan(version.getVersion())) {
          smallestAccepted = version.getVersion();
        }
        if (aVersion.equalsOrIsGreaterThan(version.getVersion())) {
          return version.getVersion();
        }
      }
    }

    //we found no version that was smaller so lets start with the smallest
    return smallestAccepted;
  }

  /**
   * With an AcceptVersions list, the first listed version the server supports wins, in the
   * client's order, and the requested version itself is ignored. For example, a list of 2.0.0 and
   * 1.1.0 with no filter yields 1.1.0, because 2.0.0 is not in the default supported list. Null
   * means no listed version matched.
   */
  private TLinOGCVersion negotiateVersion(TLinOGCVersion aVersion, List<String> acceptVersions) {

    //lets first see what version they prefer
    if (acceptVersions == null) {
      return findCompatibleVersion(aVersion);
    }

    if (versionFilter == null) {
      List<String> supported = getSupportedVersions();
      for (String version : acceptVersions) {
        if (supported.contains(version)) {
          return TLinOGCVersion.parse(version);
        }
      }
      return null;
    } else {

      for (String version : acceptVersions) {
        if (versionFilter.accept(version)) {
          return TLinOGCVersion.parse(version);
        }
      }
      return null;
    }
  }

  /**
   * Builds a fresh list on each call. With a filter, it holds the accepted constants' value()
   * strings in declaration order; without one, it holds exactly 1.0.0 and 1.1.0.
   */
  private List<String> getSupportedVersions() {
    List<String> supportedVersions = new ArrayList<String>();
    if (versionFilter != null) {
      ELinWFSVersion[] knownVersions = ELinWFSVersion.values();
      for (ELinWFSVersion version : knownVersions) {
        if (versionFilter.accept(version.value())) {
          supportedVersions.add(version.value());
        }
      }
    } else {
      supportedVersions.add(TLinOGCVersion.V1_0_0.toString());
      supportedVersions.add(TLinOGCVersion.V1_1_0.toString());
    }
    return supportedVersions;
  }

  /**
   * Writes the 1.0 document as text, in a fixed order: header, Service, Capability,
   * FeatureTypeList, Filter_Capabilities, closing tag. Unlike the 1.1 and 2.0 writers, it uses the
   * response writer and not the output stream.
   */
  private void writeWfs10Capabilities(ILcdRequest aRequest, ILcdResponse aResponse, TLcdWFSRequestContext aContext) throws TLcdWFSServiceException {
    try {
      // Construct the servlet URI
      String serverURI = TLcdServletUtil.resolveServerURI(aRequest);
      String servletURI = TLcdServletUtil.resolveServletURI(aRequest);

      PrintWriter outputWriter = aResponse.getWriter();

      StringBuffer header;
      header = new StringBuffer();
      header.append("<?xml version=\"1.0\" ?> \n");
      header.append("<wfs:WFS_Capabilities version=\"1.0.0\" ");
      header.append("xmlns:wfs=\"" + WFS_NAMESPACE + "\" \n");
      header.append("xmlns:ogc=\"" + OGC_NAMESPACE_URI + "\" \n");
      header.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \n");
      // The schema location is derived from the server URI of the current request, not from the
      // servlet URI.
      header.append("xsi:schemaLocation=\"" + WFS_NAMESPACE + " " + serverURI
                    + "/" + WFS_CAPABILITIES_SCHEMA_PATH + "\" ");
      header.append(">");

      outputWriter.write(header.toString());

      writeService(outputWriter, servletURI + "?");
      writeCapability(outputWriter,
                      clientModelEncoderFactory,
                      servletURI + "?",
                      aContext);
      writeFeatureTypeList(outputWriter,
                           featureTypeList,
                           modelProvider,
                           serverModelEncoderFactory,
                           aContext);
      writeFilterCapabilities(outputWriter,
                              filteredModelFactory);
      outputWriter.println("</wfs:WFS_Capabilities>");
    } catch (Exception e) {
      // Every failure, including I/O and model lookup errors, is reported as INVALID_REQUEST.
      throw new TLcdWFSServiceException(e.getMessage(), TLcdOGCServiceException.INVALID_REQUEST);
    }
  }

  private void writeService(PrintWriter aOutputWriter, String aServletURI) {

    // Metadata text is passed through escapeCharsForXML, while the servlet URI is inserted
    // unchanged. Without metadata, the fixed placeholder block is written.
    if (serviceMetaData != null) {
      ILcdWFSServiceMetaData md = serviceMetaData;
      aOutputWriter.println("<wfs:Service>");
      aOutputWriter.println("  <wfs:Name>" + TLinOGCEscapeUtil.escapeCharsForXML(md.getName()) + "</wfs:Name>");
      aOutputWriter.println("  <wfs:Title>" + TLinOGCEscapeUtil.escapeCharsForXML(md.getTitle()) + "</wfs:Title>");
      aOutputWriter.println("  <wfs:Abstract>" + TLinOGCEscapeUtil.escapeCharsForXML(md.getAbstract()) + "</wfs:Abstract>");
      aOutputWriter.println("  <wfs:Keywords>");
      for (int i = 0; i < md.getKeywordCount(); i++) {
        aOutputWriter.println("    " + TLinOGCEscapeUtil.escapeCharsForXML(md.getKeyword(i)));
      }
      aOutputWriter.println("  </wfs:Keywords>");
      aOutputWriter.println("  <wfs:OnlineResource>" + aServletURI + "</wfs:OnlineResource>");
      aOutputWriter.println("  <wfs:Fees>" + TLinOGCEscapeUtil.escapeCharsForXML(md.getFees()) + "</wfs:Fees>");
      aOutputWriter.println("  <wfs:AccessConstraints>");
      for (int i = 0; i < md.getAccessConstraintCount(); i++) {
        aOutputWriter.println("    " + TLinOGCEscapeUtil.escapeCharsForXML(md.getAccessConstraint(i)));
      }
      aOutputWriter.println("  </wfs:AccessConstraints>");
      aOutputWriter.println("</wfs:Service>");
    } else {
      aOutputWriter.println("<wfs:Service>");
      aOutputWriter.println("  <wfs:Name>ExampleWFS</wfs:Name>");
      aOutputWriter.println("  <wfs:Title>Example Web Feature Server</wfs:Title>");
      aOutputWriter.println("  <wfs:Abstract>Example Web Feature Server</wfs:Abstract>");
      aOutputWriter.println("  <wfs:Keywords>ExampleWFS</wfs:Keywords>");
      aOutputWriter.println("  <wfs:OnlineResource>" + aServletURI + "</wfs:OnlineResource>");
      aOutputWriter.println("  <wfs:Fees>None</wfs:Fees>");
      aOutputWriter.println("  <wfs:AccessConstraints>None</wfs:AccessConstraints>");
      aOutputWriter.println("</wfs:Service>");
    }
  }

  /**
   * Writes one DCPType in which the GET and POST bindings share the same servlet URI.
   */
  private void writeDcpType(PrintWriter aOutputWriter, String aServletURI) {
    aOutputWriter.println("    <wfs:DCPType>");
    aOutputWriter.println("      <wfs:HTTP>");
    aOutputWriter.println("        <wfs:Get onlineResource=\"" + aServletURI + "\"/>");
    aOutputWriter.println("        <wfs:Post onlineResource=\"" + aServletURI + "\"/>");
    aOutputWriter.println("      </wfs:HTTP>");
    aOutputWriter.println("    </wfs:DCPType>");
  }

  private void writeCapability(PrintWriter aOutputWriter,
                               ILcdWFSClientModelEncoderFactory aClientModelEncoderFactory,
                               String aServletURI,
                               TLcdWFSRequestContext aContext) {

    String[] outputFormats;
    String[] schemaOutputFormats;

    // Initialize the supported output formats
    if (aClientModelEncoderFactory != null) {
      int outputFormatCount = aClientModelEncoderFactory.getSupportedOutputFormatCount(aContext);
      outputFormats = new String[outputFormatCount];
      for (int i = 0; i < outputFormatCount; i++) {
        outputFormats[i] = aClientModelEncoderFactory.getSupportedOutputFormat(i, aContext);
      }

      int schemaFormatCount = aClientModelEncoderFactory.getSupportedSchemaOutputFormatCount(aContext);
      schemaOutputFormats = new String[schemaFormatCount];
      for (int i = 0; i < schemaFormatCount; i++) {
        schemaOutputFormats[i] = aClientModelEncoderFactory.getSupportedSchemaOutputFormat(i, aContext);
      }
    } else {
      outputFormats = EMPTY_FORMATS;
      schemaOutputFormats = EMPTY_FORMATS;
    }

    // Construct the format result string for WFS 1.0
    StringBuffer formatXml = new StringBuffer();
    formatXml.append("      <wfs:ResultFormat>\n");
    for (int i = 0; i < outputFormats.length; i++) {
      ELinWFSFormat format = null;
      try {
        // Known formats are written under their WFS 1.0 element name. When getFormat rejects a
        // string with IllegalArgumentException, the raw format string becomes the element's local
        // name.
        format = ELinWFSFormat.getFormat(outputFormats[i]);
      } catch (IllegalArgumentException e) {
        //do nothing
      }

      // The same formatXml text is reused for GetFeature and for GetFeatureWithLock.
      formatXml.append("        <wfs:" + (format != null ? format.getWFS10SafeString() : outputFormats[i]) + "/>\n");
    }
    formatXml.append("      </wfs:ResultFormat>\n");

    // Construct the schema description language string for WFS 1.0
    StringBuffer schemaFormatXml = new StringBuffer();
    for (int i = 0; i < schemaOutputFormats.length; i++) {
      ELinWFSFormat format = null;
      try {
        format = ELinWFSFormat.getFormat(schemaOutputFormats[i]);
      } catch (IllegalArgumentException e) {
        //do nothing
      }

      schemaFormatXml.append("      <wfs:" + (format != null ? format.getWFS10SafeString() : schemaOutputFormats[i]) + "/>\n");
    }

    /*
     * Write out the XML
     */

    aOutputWriter.println("<wfs:Capability>"); //NOI18N
    aOutputWriter.println("  <wfs:Request>");  //NOI18N

    // Write the GetCapabilities part
    aOutputWriter.println("    <wfs:GetCapabilities>"); //NOI18N
    writeDcpType(aOutputWriter, aServletURI);
    aOutputWriter.println("    </wfs:GetCapabilities>"); //NOI18N

    // Write the DescribeFeatureType part
    aOutputWriter.println("    <wfs:DescribeFeatureType>"); //NOI18N
    aOutputWriter.println("      <wfs:SchemaDescriptionLanguage>"); //NOI18N
    // XMLSCHEMA is the fallback schema language when the factory lists no schema formats.
    if (schemaOutputFormats.length > 0) {
      aOutputWriter.print(schemaFormatXml.toString());
    } else {
      aOutputWriter.println("        <wfs:XMLSCHEMA />"); //NOI18N
    }
    aOutputWriter.println("      </wfs:SchemaDescriptionLanguage>"); //NOI18N
    writeDcpType(aOutputWriter, aServletURI);
    aOutputWriter.println("    </wfs:DescribeFeatureType>"); //NOI18N

    // Write the GetFeature part
    aOutputWriter.println("    <wfs:GetFeature>"); //NOI18N
    aOutputWriter.print(formatXml.toString());

    writeDcpType(aOutputWriter, aServletURI);
    aOutputWriter.println("    </wfs:GetFeature>"); //NOI18N

    // Write the GetFeatureWithLock part
    if (lockingEnabled) {
      aOutputWriter.println("    <wfs:GetFeatureWithLock>"); //NOI18N
      aOutputWriter.print(formatXml.toString());
      writeDcpType(aOutputWriter, aServletURI);
      aOutputWriter.println("    </wfs:GetFeatureWithLock>"); //NOI18N
    }
    // Write the Transaction part
    if (transactionsEnabled) {
      aOutputWriter.println("    <wfs:Transaction>"); //NOI18N
      writeDcpType(aOutputWriter, aServletURI);
      aOutputWriter.println("    </wfs:Transaction>"); //NOI18N
    }
    // Write the LockFeature part
    if (lockingEnabled) {
      aOutputWriter.println("    <wfs:LockFeature>"); //NOI18N
      writeDcpType(aOutputWriter, aServletURI);
      aOutputWriter.println("    </wfs:LockFeature>"); //NOI18N
    }

    aOutputWriter.println("  </wfs:Request>");      //NOI18N
    aOutputWriter.println("</wfs:Capability>"); //NOI18N
  }

  private void writeFeatureTypeList(PrintWriter aOutputWriter,
                                    ILcdWFSFeatureTypeList aFeatureTypeList,
                                    ILcdOGCModelProvider aModelProvider,
                                    ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory,
                                    TLcdWFSRequestContext aContext) throws IOException {

    aOutputWriter.println("<wfs:FeatureTypeList>"); //NOI18N

    // Write the FeatureType for all feature types.
    for (int index = 0; index < aFeatureTypeList.getFeatureTypeCount(); ++index) {
      writeFeatureType(aOutputWriter, aFeatureTypeList.getFeatureType(index), aModelProvider, aServerModelEncoderFactory, aContext);
    }

    aOutputWriter.println("</wfs:FeatureTypeList>"); //NOI18N
  }

  private void writeFeatureType(PrintWriter aOutputWriter,
                                ILcdWFSFeatureType aFeatureType,
                                ILcdOGCModelProvider aModelProvider,
                                ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory,
                                TLcdWFSRequestContext aContext) throws IOException {
    // The model is used both to decide whether edit operations are listed and to compute the
    // bounding box.
    ILcdModel model = aModelProvider.getModel(aFeatureType.getSource(), aContext);

    aOutputWriter.println("<wfs:FeatureType>"); //NOI18N

    // Write the Name
    QName typeName = aFeatureType.getQName();
    // A type with both a namespace and a prefix is written as prefix:localPart, with the prefix
    // declared inline on the Name element. In every other case the prefix part of the local name
    // is dropped, as in the 1.1 and 2.0 path.
    if (typeName.getNamespaceURI() != null && typeName.getNamespaceURI().length() > 0 && typeName.getPrefix() != null && typeName.getPrefix().length() > 0) {
      aOutputWriter.println("<wfs:Name xmlns:" + typeName.getPrefix() + "=\"" + typeName.getNamespaceURI() + "\"" + ">" + typeName.getPrefix() + ":" + TLinOGCEscapeUtil.escapeCharsForXML(typeName.getLocalPart()) + "</wfs:Name>"); //NOI18N
    } else {
      String localPart = typeName.getLocalPart();
      if (localPart.indexOf(":") >= 0) {
        localPart = localPart.substring(localPart.indexOf(':') + 1);
      }
      aOutputWriter.println("<wfs:Name>" + TLinOGCEscapeUtil.escapeCharsForXML(localPart) + "</wfs:Name>"); //NOI18N
    }

    // Write the Title
    if (aFeatureType.getTitle() != null) {
      aOutputWriter.println("<wfs:Title>" + TLinOGCEscapeUtil.escapeCharsForXML(aFeatureType.getTitle()) + "</wfs:Title>"); //NOI18N
    }

    // Write the Abstract
    if (aFeatureType.getAbstract() != null) {
      aOutputWriter.println("<wfs:Abstract>" + TLinOGCEscapeUtil.escapeCharsForXML(aFeatureType.getAbstract()) + "</wfs:Abstract>"); //NOI18N
    }

    // Write the Keywords
    if (aFeatureType.getKeywordCount() > 0) {
      aOutputWriter.println("<wfs:Keywords>"); //NOI18N

      for (int i = 0; i < aFeatureType.getKeywordCount(); i++) {
        aOutputWriter.println(TLinOGCEscapeUtil.escapeCharsForXML(aFeatureType.getKeyword(i)));
      }
      aOutputWriter.println("</wfs:Keywords>"); //NOI18N
    }

    // Write the default SRS
    aOutputWriter.print("<wfs:SRS>");
    // The SRS element is written for every type, even one without an SRS.
    aOutputWriter.print(TLinOGCEscapeUtil.escapeCharsForXML(aFeatureType.getSRS()));
    aOutputWriter.println("</wfs:SRS>");

    // Write the Operations
    aOutputWriter.println("<wfs:Operations>");
    aOutputWriter.println("  <wfs:Query/>"); //NOI18N

    // Include the insert, update, delete and lock operations if modifyable
    if (aServerModelEncoderFactory != null && aServerModelEncoderFactory.createModelEncoder(model) != null) {
      if (transactionsEnabled) {
        aOutputWriter.println("  <wfs:Insert/>"); //NOI18N
        aOutputWriter.println("  <wfs:Update/>"); //NOI18N
        aOutputWriter.println("  <wfs:Delete/>"); //NOI18N
      }
      if (lockingEnabled) {
        aOutputWriter.println("  <wfs:Lock/>"); //NOI18N
      }
    }
    aOutputWriter.println("</wfs:Operations>");

    // Write the boundingbox
    if (model instanceof ILcdBounded) {
      try {
        ILcdBounds modelBounds = ((ILcdBounded) model).getBounds();
        // Null bounds, an unsupported reference or a failed transform all skip LatLongBoundingBox
        // without affecting the rest of the entry.
        if (modelBounds != null) {
          String bounds = boundsToAttributes(convertToGeodeticBounds(model.getModelReference(), modelBounds));
          aOutputWriter.print("<wfs:LatLongBoundingBox "); //NOI18N
          aOutputWriter.print(bounds);
          aOutputWriter.println("/>"); //NOI18N
        }
      } catch (Exception e) { /* Skip the bounding box */ }
    }

    // Write the Metadata URL
    for (int i = 0; i < aFeatureType.getMetadataURLCount(); i++) {
      TLcdWFSMetadataURL metadataURL = aFeatureType.getMetadataURL(i);
      String type = metadataURL.getType();
      String format = metadataURL.getFormat();
      // The three common MIME types are mapped to the 1.0 format keywords XML, SGML and TXT. Any
      // other format string is written unchanged.
      if (TEXT_XML_MIME_TYPE.equals(format)) {
        format = "XML";  //NOI18N
      } else if ("text/sgml".equals(format)) {
        format = "SGML";
      } else if ("text/plain".equals(format)) {
        format = "TXT";
      }
      String url = metadataURL.getURL();

      // Type, format and URL are inserted into the element as they are, without escaping.
      aOutputWriter.println("<wfs:MetadataURL type=\"" + type + "\" format=\"" + format + "\">" + url + "</wfs:MetadataURL>");
    }

    aOutputWriter.println("</wfs:FeatureType>");

  }

  /**
   * The filter capabilities are the only 1.0 section built as a JDOM tree; the XMLOutputter
   * pretty-prints it onto the same writer the other sections use.
   */
  private void writeFilterCapabilities(PrintWriter aOutputWriter, ILcdWFSFilteredModelFactory aFilteredModelFactory) throws IOException {
    Element caps = createFilterCapabilitiesElement(aFilteredModelFactory.getFilterCapabilities());

    XMLOutputter caps_out = new XMLOutputter(Format.getPrettyFormat());
    caps_out.output(caps, aOutputWriter);
  }

  /**
   * Converts the given bounds in the given model reference to bounds in a geographical reference.
   *
   * @param aModelReference the model reference for which to return the bounds
   * @param aBounds         the bounds of that model
   * @return the bounds, converted to corresponding bounds in a geographical coordinate system
   */
  private ILcdBounds convertToGeodeticBounds(ILcdModelReference aModelReference, ILcdBounds aBounds) throws IOException {
    // XY world references are converted to lon/lat on a geodetic reference built from a default
    // TLcdGeodeticDatum. Geodetic references are returned unchanged, and any other kind raises
    // IllegalArgumentException. Both callers catch every exception and omit the box.
    if (aModelReference instanceof ILcdXYWorldReference) {
      TLcdGeodetic2Grid modelXYWorldTransformation = new TLcdGeodetic2Grid(
          new TLcdGeodeticReference(new TLcdGeodeticDatum()),
          (ILcdXYWorldReference) aModelReference);
      TLcdXYZBounds bounds = new TLcdXYZBounds();
      try {
        // worldBounds2modelSFCT fills the new bounds object in place. A TLcdOutOfBoundsException
        // is reported to the callers as an IOException.
        modelXYWorldTransformation.worldBounds2modelSFCT(aBounds, bounds);
        return bounds;
      } catch (TLcdOutOfBoundsException e) {
        throw new IOException("");
      }
    } else if (aModelReference instanceof ILcdGeodeticReference) {
      return aBounds;
    }
    throw new IllegalArgumentException("Not supported!");
  }

  /**
   * Turns given bounds into a string that can be used as an XML attribute.
   *
   * @param aBounds Bounds
   * @return String of the form `minx="num1" miny="num2" maxx="num3" maxy="num4"`.
   */
  private String boundsToAttributes(ILcdBounds aBounds) {
    // Max values are location plus extent. Location (2.0, 50.0) with width 3.0 and height 1.0
    // gives minx="2.0" miny="50.0" maxx="5.0" maxy="51.0".
    ILcdPoint lower_left_corner = aBounds.getLocation();

    StringBuffer buffer = new StringBuffer();
    buffer.append("minx=\"");
    buffer.append(lower_left_corner.getX());
    buffer.append("\" miny=\"");
    buffer.append(lower_left_corner.getY());
    buffer.append("\" maxx=\"");
    buffer.append(lower_left_corner.getX() + aBounds.getWidth());
    buffer.append("\" maxy=\"");
    buffer.append(lower_left_corner.getY() + aBounds.getHeight());
    buffer.append("\"");

    return buffer.toString();
  }

  /**
   * Builds the 1.0 Filter_Capabilities tree. BBOX and all scalar operator groups are always
   * listed, while spatial operators and functions come from the given capabilities.
   */
  private static Element createFilterCapabilitiesElement(TLcdOGCFilterCapabilities filterCapabilities) {
    Element capabilitiesElement = new Element("Filter_Capabilities", OGC_NS); //NOI18N

    // SpatialCapabilities
    Element spatialCapabilitiesElement =
        new Element("Spatial_Capabilities", OGC_NS); //NOI18N
    capabilitiesElement.addContent(spatialCapabilitiesElement);

    TLcdOGCSpatialFilterCapabilities spatialCapabilities =
        filterCapabilities.getSpatialCapabilities();

    Element spatialOperatorsElement =
        new Element("Spatial_Operators", OGC_NS); //NOI18N
    spatialCapabilitiesElement.addContent(spatialOperatorsElement);

    // BBOX is listed first and unconditionally, even when the factory reports no spatial
    // capabilities.
    spatialOperatorsElement.addContent(new Element("BBOX", OGC_NS)); //NOI18N

    if (spatialCapabilities != null) {
      for (int i = 0; i < spatialCapabilities.getSpatialOperatorCount(); i++) {
        TLcdOGCSpatialOperator spatialOperator = spatialCapabilities.getSpatialOperator(i);

        // Names are matched exactly and case-sensitively. An Intersects operator is written as an
        // Intersect element, and unrecognised names are dropped.
        if ("Disjoint".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Disjoint", OGC_NS));  //NOI18N
        } else if ("Intersects".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Intersect", OGC_NS));  //NOI18N
        } else if ("Within".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Within", OGC_NS)); //NOI18N
        } else if ("Crosses".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Crosses", OGC_NS)); //NOI18N
        } else if ("Overlaps".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Overlaps", OGC_NS)); //NOI18N
        } else if ("Contains".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Contains", OGC_NS)); //NOI18N
        } else if ("Touches".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Touches", OGC_NS)); //NOI18N
        } else if ("Equals".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Equals", OGC_NS)); //NOI18N
        } else if ("DWithin".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("DWithin", OGC_NS)); //NOI18N
        } else if ("Beyond".equals(spatialOperator.getName())) {
          spatialOperatorsElement.addContent(new Element("Beyond", OGC_NS)); //NOI18N
        }
      }
    }

    // ScalarCapabilities
    Element scalarCapabilitiesElement =
        new Element("Scalar_Capabilities", OGC_NS); //NOI18N
    capabilitiesElement.addContent(scalarCapabilitiesElement);

    // The logical and comparison groups are fixed and do not depend on the supplied scalar
    // capabilities.
    scalarCapabilitiesElement.addContent(new Element("Logical_Operators", OGC_NS)); //NOI18N

    // ComparisonOperators
    Element comparisonOperatorsElement =
        new Element("Comparison_Operators", OGC_NS); //NOI18N
    scalarCapabilitiesElement.addContent(comparisonOperatorsElement);
    comparisonOperatorsElement.addContent(new Element("Simple_Comparisons", OGC_NS));//NOI18N
    comparisonOperatorsElement.addContent(new Element("Like", OGC_NS)); //NOI18N
    comparisonOperatorsElement.addContent(new Element("Between", OGC_NS)); //NOI18N
    comparisonOperatorsElement.addContent(new Element("NullCheck", OGC_NS)); //NOI18N

    // ArithmeticOperators
    Element arithmeticOperatorsElement =
        new Element("Arithmetic_Operators", OGC_NS); //NOI18N
    scalarCapabilitiesElement.addContent(arithmeticOperatorsElement);
    arithmeticOperatorsElement.addContent(new Element("Simple_Arithmetic", OGC_NS)); //NOI18N

    TLcdOGCScalarFilterCapabilities scalarCapabilities =
        filterCapabilities.getScalarCapabilities();
    // Functions are only written when at least one arithmetic function exists. Each becomes a
    // Function_Name element whose nArgs attribute holds its argument count: a function taking one
    // argument is written with nArgs="1".
    if (scalarCapabilities != null && scalarCapabilities.getArithmeticFunctionCount() > 0) {
      Element functionsElement = new Element("Functions", OGC_NS); //NOI18N
      arithmeticOperatorsElement.addContent(functionsElement);

      Element functionNamesElement = new Element("Function_Names", OGC_NS); //NOI18N
      functionsElement.addContent(functionNamesElement);

      for (int i = 0; i < scalarCapabilities.getArithmeticFunctionCount(); i++) {
        String functionName = scalarCapabilities.getArithmeticFunction(i);
        int functionArg = scalarCapabilities.getArithmeticFunctionArgumentCount(functionName);

        Element functionNameElement = new Element("Function_Name", OGC_NS); //NOI18N
        functionNameElement.setAttribute("nArgs", String.valueOf(functionArg)); //NOI18N
        functionNameElement.addContent(functionName);

        functionNamesElement.addContent(functionNameElement);
      }
    }

    return capabilitiesElement;
  }

  /**
   * Sets the filter to be used to see which version of the WFS will
   * be accepted. If this is not set then version 1.0.0 and 1.1.0 will be
   * supported by default.
   *
   * @param aVersionFilter the filter to be used to filter the versions accepted
   */
  void setVersionFilter(ILcdFilter aVersionFilter) {
    // A null filter restores the default behaviour described for the versionFilter field.
    versionFilter = aVersionFilter;
  }

  private ILinWFSFeatureDecoder getFeatureDecoder() {
    return featureDecoder;
  }

  /**
   * Needed only when transactions are enabled, because the Transaction operation lists this
   * decoder's supported input formats.
   */
  void setFeatureDecoder(ILinWFSFeatureDecoder aFeatureDecoder) {
    featureDecoder = aFeatureDecoder;
  }
}
