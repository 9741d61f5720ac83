package com.luciad.internal.ogc.wcs.client;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.internal.format.xml.bind.schema.TLinXMLXSOMSchemaParserProvider;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataModelBuilderAccessor;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.internal.ogc.ows.xml.TLinOWSServiceInfo;
import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.internal.ogc.util.TLinOperationUtil;
import com.luciad.internal.ogc.wcs.common.modelsuper.TLinWCSCapabilities;
import com.luciad.internal.ogc.wcs.common.modelsuper.TLinWCSCoverageDescriptions;
import com.luciad.internal.ogc.wcs.common.modelsuper.TLinWCSDataTypes;
import com.luciad.internal.util.TLinURLUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.ows.model.ILcdOWSRequest;
import com.luciad.ogc.ows.model.ILcdOWSTransport;
import com.luciad.ogc.ows.model.TLcdOWSDCP;
import com.luciad.ogc.ows.model.TLcdOWSDataTypes;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSRequestMethod;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSTransportException;
import com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.stream.XMLStreamException;

/**
 * WCS 2.0.x client. A constructor either ends with supported capabilities applied or throws
 * TLcdOWSUnsupportedVersionException, so version, capabilities and operationsByName are set on
 * every instance returned.
 */
public class TLinWCS20Client {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(TLinWCS20Client.class.getName());

  /**
   * Order matters: negotiation tries these versions front to back, and the first entry is reported
   * when no server version could be read.
   */
  private static final String[] SUPPORTED_VERSIONS = {"2.0.0", "2.0.1"};

  private TLinWCSCapabilities capabilities;

  private String version;
  private Map<String, String> vendorParameters;
  /**
   * Keyed by operation name and rebuilt from scratch on every applyCapabilities.
   */
  private Map operationsByName;
  private ILcdOWSTransport transport;
  private URI baseUri;

  private TLcdXMLSchemaBasedDecoder schemaDecoder = null;

  /**
   * Each client builds its own decoder because decodeResponse swaps the decoder's input stream
   * factory on every call.
   */
  private static TLcdXMLSchemaBasedDecoder createSchemaDecoder(Map<String, String> aEntityLocations) {
    TLcdXMLSchemaBasedDecoder schemaDecoder = new TLcdXMLSchemaBasedDecoder();

    // configure schema pool for xsom
    TLinXMLXSOMSchemaParserProvider.setAddToSchemaPoolAllowed(schemaDecoder.getMapping(), true);

    // configure decoder
    schemaDecoder.configure(TLcdOWSDataTypes.getDataModel());
    schemaDecoder.configure(TLcdGML32DataTypes.getDataModel());
    schemaDecoder.configure(TLinWCSDataTypes.getDataModel());

    // add WCS crs extension
    TLcdXMLDataModelBuilder builder = new TLcdXMLDataModelBuilder(new TLcdDataModel[0]);

    // configure schema pool for the data model builder
    TLinXMLDataModelBuilderAccessor.getAccessor().setAddToSchemaPool(builder, true);
    // Bundled schema for the WCS CRS service extension, so capabilities that use that namespace
    // can be decoded.
    TLcdDataModel wcsCrsModel = builder.createDataModel("http://www.opengis.net/wcs/service-extension/crs/1.0",
                                                        "net/opengis/wcs/service-extension/crs/1.0/wcsCrs.xsd");
    schemaDecoder.configure(wcsCrsModel);

    // With null only the default schema locations apply; given entries overwrite existing keys.
    if (aEntityLocations != null) {
      schemaDecoder.getMapping().getSchemaLocations().putAll(aEntityLocations);
    }

    return schemaDecoder;
  }

  public static TLinWCS20Client createWCSClient(URI aURI)
          throws TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSUnsupportedVersionException {
    // Uses no transport data and no extra entity locations.
    return createWCSClient(aURI, new TLcdOWSHttpTransport(false), null);
  }

  /** creates a client with GetCapabilities results already available */
  public static TLinWCS20Client createWCSClient(TLinWCSCapabilities aCapabilities, ILcdOWSTransport aTransport)
          throws TLcdOWSUnsupportedVersionException, TLcdOWSDecodingException, TLcdOWSServerException, TLcdOWSTransportException {
    if (aCapabilities == null)
      throw new NullPointerException("Capabilities must not be null");

    if (aTransport == null)
      throw new NullPointerException("Transport must not be null");

    return new TLinWCS20Client(aCapabilities, aTransport, null);
  }

  public static TLinWCS20Client createWCSClient(URI aURI, ILcdOWSTransport aTransport, Object aTransportData)
          throws TLcdOWSUnsupportedVersionException, TLcdOWSDecodingException, TLcdOWSServerException, TLcdOWSTransportException {
    if (aURI == null)
      throw new NullPointerException("URI must not be null");
    if (aTransport == null)
      throw new NullPointerException("Transport must not be null");

    URI uri;
    try {
      String vendorQuery = TLinURLUtil.extractVendorQuery(aURI);
      // Rebuilds the URI from scheme, host, port and path only, so user info and fragment are
      // dropped. The query keeps only what extractVendorQuery returns.
      uri = new URI(aURI.getScheme(), null, aURI.getHost(), aURI.getPort(), aURI.getPath(), vendorQuery, null);
    } catch (UnsupportedEncodingException e) {
      // Wrapped unchecked, so callers get a RuntimeException rather than one of the declared OWS
      // exceptions.
      throw new RuntimeException(e);
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }
    return new TLinWCS20Client(uri, aTransport, aTransportData, null);
  }

  public URI getURI() {
    return baseUri;
  }

  /**
   * vendorParameters stays null on this path, so applyCapabilities passes null for every
   * operation.
   */
  protected TLinWCS20Client(TLinWCSCapabilities aCapabilities, ILcdOWSTransport aTransport, Map<String, String> aEntityLocations)
          throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    try {
      String address = TLinWCSCapabilitiesUtil.getOperationAddress(aCapabilities, "GetCapabilities", false);
      if (address == null) {
        // Falls back to the other address lookup. If both return null, new URI(null) throws
        // NullPointerException.
        address = TLinWCSCapabilitiesUtil.getOperationAddress(aCapabilities, "GetCapabilities", true);
      }
      this.baseUri = new URI(address);
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }

    this.transport = aTransport;

    this.schemaDecoder = createSchemaDecoder(aEntityLocations);

    this.operationsByName = new HashMap<String, TLcdOWSOperation>();

    sLogger.trace("Created WCS client for base URL " + baseUri.toString(), this);

    // Check for supported version.
    String version = aCapabilities.getVersion();
    boolean supported = false;
    for (String supportedVersion : SUPPORTED_VERSIONS) {
      if (supportedVersion.equals(version)) {
        supported = true;
        break;
      }
    }

    // A supported version is applied directly without any network request; otherwise negotiation
    // reuses the capabilities' own GetCapabilities operation.
    if (supported) {
      sLogger.trace("WCS version negotiated: " + version, this);

      this.applyCapabilities(aCapabilities);
    } else {
      sLogger.trace("Starting WCS version negotiation...", this);
      // Continue trying to negotiate version.
      TLcdOWSOperation capabilitiesOperation = aCapabilities.getOperationsMetadata().getOperationByName("GetCapabilities");
      this.negotiateVersion(capabilitiesOperation, null);
    }
  }

  /**
   * Creates a WCS 2.0 client for the specified capabilities request URI. This method creates the capabilities request via the transport and uses
   * the response to obtain the other required service metadata.
   *
   * @param aURI           the base URI of the WCS
   * @param aTransport     the transport to use to send the query
   * @param aTransportData optional transport specific data
   */
  protected TLinWCS20Client(URI aURI, ILcdOWSTransport aTransport, Object aTransportData, Map<String, String> aEntityLocations)
          throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    this.baseUri = aURI;
    try {
      // Vendor parameters from the base URI query are re-added to each operation in
      // applyCapabilities.
      vendorParameters = TLinURLUtil.extractVendorParameters(aURI.getQuery());
    } catch (UnsupportedEncodingException e) {
      // Construction continues with vendorParameters left null.
      sLogger.warn("Could not determine vendor parameters for URI " + aURI, e);
    }
    this.transport = aTransport;

    this.schemaDecoder = createSchemaDecoder(aEntityLocations);

    this.operationsByName = new HashMap<String, TLcdOWSOperation>();

    // Checked before any request is sent, so an incompatible URI fails without network traffic.
    if (!aTransport.isCompatibleURI(aURI)) {
      throw new IllegalArgumentException("Base URI is not compatible with the specified transport: " + aURI.toString());
    }

    sLogger.trace("Created WCS client for base URL " + baseUri.toString(), this);

    sLogger.trace("Starting WCS version negotiation...", this);

    // Try to negotiate the WCS version.
    TLcdOWSOperation capabilitiesOperation = new TLcdOWSOperation();
    capabilitiesOperation.setName("GetCapabilities");
    this.negotiateVersion(capabilitiesOperation, aTransportData);
  }

  /**
   * Replaces cached capabilities, version and operations all at once. Operations missing from the
   * new capabilities become unavailable.
   */
  private void applyCapabilities(TLinWCSCapabilities aCapabilities) {
    this.capabilities = aCapabilities;

    this.version = aCapabilities.getVersion();

    // Extract operations from capabilities and make them available.
    List<TLcdOWSOperation> operations = decodeOperations(aCapabilities);

    this.operationsByName.clear();
    for (TLcdOWSOperation operation : operations) {
      TLinOperationUtil.includeVendorParametersInOnlineResourceSFCT(operation, vendorParameters);
      // On duplicate names the later operation wins.
      operationsByName.put(operation.getName(), operation);
    }
  }

  /**
   * Convenience method to get an operation by name.
   *
   * @param aOperationName the name of the operation
   * @return the corresponding <code>TLcdOWSOperation</code> instance or <code>null</code> if the operation could not be found
   */
  protected final TLcdOWSOperation getOperation(String aOperationName) {
    // The cast is needed because the map is declared raw.
    return (TLcdOWSOperation) operationsByName.get(aOperationName);
  }

  /**
   * Returns the operations contained within the specified capabilities. This method may be overridden to control which operations are available
   * at the client. By default, only the operations contained in the service capabilities are supported.
   *
   * @param aCapabilities the service capabilities from which to extract the operations
   * @return the operations supported by the WCS
   */
  protected List<TLcdOWSOperation> decodeOperations(TLinWCSCapabilities aCapabilities) {
    // Extract operations from capabilities and make them available.
    ArrayList<TLcdOWSOperation> operations = new ArrayList<TLcdOWSOperation>();
    // Override hook. The default exposes exactly the operations listed in the capabilities
    // metadata.
    for (int i = 0; i < aCapabilities.getOperationsMetadata().getOperationCount(); i++) {
      operations.add(aCapabilities.getOperationsMetadata().getOperation(i));
    }

    return operations;
  }

  /**
   * Creates a <code>GetCapabilities</code> request using the appropriate version number.
   *
   * @return <code>GetCapabilities</code> request
   */
  public TLinWCSGetCapabilitiesRequest createGetCapabilitiesRequest() {
    // Uses the version of the last applied capabilities. A constructor that returns normally has
    // always set it.
    return new TLinWCSGetCapabilitiesRequest(version);
  }

  /**
   * Creates a <code>DescribeCoverage</code> request using the appropriate version number.
   *
   * @return <code>DescribeCoverage</code> request
   */
  public TLinWCSDescribeCoverageRequest createDescribeCoverageRequest() {
    return new TLinWCSDescribeCoverageRequest(version);
  }

  /**
   * Creates a <code>GetCoverage</code> request using the appropriate version number.
   *
   * @return <code>GetCoverage</code> request
   */
  public TLinWCSGetCoverageRequest createGetCoverageRequest() {
    return new TLinWCSGetCoverageRequest(version);
  }

  /**
   * Returns the most recent response to a <code>GetCapabilities</code> request. The first returned capabilities object only represents the service
   * capabilities.
   *
   * @return the capabilities
   */
  public TLinWCSCapabilities getCachedCapabilities() {
    return capabilities;
  }

  public TLinWCSCapabilities getCapabilities(TLinWCSGetCapabilitiesRequest aRequest)
          throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException {
    if (aRequest == null)
      throw new NullPointerException("Request must not be null");

    TLcdOWSOperation operation = getOperation("GetCapabilities");
    // Goes to the transport directly, so the empty-mime-type exception report check in
    // performRequest is skipped. decodeResponse still throws on a decoded exception report.
    TLinWCSCapabilities aCapabilities = (TLinWCSCapabilities) decodeResponse(transport.performRequest(operation, aRequest));
    String responseVersion = aCapabilities.getVersion();

    // The server must answer in the negotiated version. If it does not, this throws and the cached
    // capabilities stay unchanged.
    if (!this.version.equals(responseVersion)) {
      throw new TLcdOWSUnsupportedVersionException(responseVersion);
    }

    applyCapabilities(aCapabilities);

    return aCapabilities;
  }

  public TLinWCSCoverageDescriptions describeCoverage(TLinWCSDescribeCoverageRequest aRequest)
          throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    if (aRequest == null)
      throw new NullPointerException("Request must not be null");
    TLcdOWSInputStream response = performRequest("DescribeCoverage", aRequest);
    return (TLinWCSCoverageDescriptions) decodeResponse(response);
  }

  public TLcdOWSInputStream getCoverage(TLinWCSGetCoverageRequest aRequest)
          throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    if (aRequest == null)
      throw new NullPointerException("Request must not be null");
    // Returns the raw coverage stream; closing it is left to the caller.
    return performRequest("GetCoverage", aRequest);
  }

  /**
   * Convenience method to perform a WCS operation. A <code>TLcdOWSServerException</code> is thrown if the response is an exception report.
   *
   * @param aOperationName the name of the operation
   * @param aRequest       the request
   * @return the response stream
   * @throws TLcdOWSTransportException if an exception occurs in the protocol used to send the request to the server
   * @throws TLcdOWSServerException    if the server returns an exception report
   * @throws TLcdOWSDecodingException  if the response cannot be decoded
   */
  protected final TLcdOWSInputStream performRequest(String aOperationName, ILcdOWSRequest aRequest)
          throws TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSDecodingException {
    if (aOperationName == null)
      throw new NullPointerException("Operation name must not be null");

    if (aRequest == null)
      throw new NullPointerException("Request must not be null");

    TLcdOWSOperation operation = getOperation(aOperationName);

    if (operation != null) {
      return performRequest(operation, aRequest);
    } else {
      // Unchecked, unlike the declared OWS exceptions.
      throw new UnsupportedOperationException("Operation '" + aOperationName + "' is not supported by the WCS server");
    }
  }

  private TLcdOWSInputStream performRequest(TLcdOWSOperation aOperation, ILcdOWSRequest aRequest)
          throws TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSDecodingException {
    // Turns exception reports into TLcdOWSServerException, either from the mime type or by
    // inspecting bodies that have no mime type.
    TLcdOWSInputStream inputStream = transport.performRequest(aOperation, aRequest);

    // Check for exception report.
    String mimeType = inputStream.getMimeType();
    if (mimeType != null && mimeType.startsWith("application/vnd.ogc.se_xml")) {
      // decodeResponse throws TLcdOWSServerException when the body is an exception report.
      decodeResponse(inputStream);
      return inputStream;
    } else if ((mimeType == null || mimeType.trim().length() == 0)) {
      byte[] bytes;

      try {
        // Buffers the whole body so it can be inspected and still returned. Memory grows with
        // response size.
        bytes = TLinIOUtil.convertToByteArrayAndClose(inputStream);
      } catch (IOException e) {
        throw new TLcdOWSTransportException(e.getMessage(), e);
      }

      // The original stream is consumed and closed, so the same bytes are re-wrapped with the
      // original mime type and transport data.
      inputStream = new TLcdOWSInputStream(inputStream.getMimeType(), new ByteArrayInputStream(bytes), inputStream.getTransportData());

      // In case no mime type is set, check if the returned XML is an exception report.
      ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);

      if (TLinExceptionReportUtil.isExceptionReportXML(byteInputStream)) {
        decodeResponse(inputStream);
        return inputStream;
      }
    }
    // Responses with any other non-blank mime type are passed through unread.
    return inputStream;
  }

  /**
   * Convenience method to decode a response. The input stream is closed afterwards.
   *
   * @param aInputStream the input stream containing the response
   * @return the response
   * @throws TLcdOWSServerException   if the response is an exception report
   * @throws TLcdOWSDecodingException if the response cannot be decoded
   */
  private Object decodeResponse(final InputStream aInputStream) throws TLcdOWSServerException, TLcdOWSDecodingException {
    Object result;
    // Configure custom input stream factory to create a single input stream from the specified input stream.
    try {
      // The factory ignores the name and always returns aInputStream, so decode("") reads exactly
      // that stream, and only once. Calls on one client must not overlap because this factory is
      // shared decoder state.
      schemaDecoder.setInputStreamFactory(new ILcdInputStreamFactory() {
        @Override
        public InputStream createInputStream(String aString) throws IOException {
          return aInputStream;
        }
      });
      result = schemaDecoder.decode("");
    } catch (XMLStreamException e) {
      throw new TLcdOWSDecodingException(e);
    } catch (IOException e) {
      throw new TLcdOWSDecodingException(e);
    } finally {
      try {
        // Closed on every path, including failures.
        aInputStream.close();
      } catch (IOException ignored) {
      }
    }

    if (result instanceof TLcdOWSExceptionReport) {
      throw new TLcdOWSServerException((TLcdOWSExceptionReport) result);
    }

    return result;
  }

  /**
   * Requests capabilities for each supported version in turn and stops at the first response whose
   * version is supported. The server may answer in a different version than the one asked for:
   * asking 2.0.0 and getting 2.0.1 succeeds on the first try.
   */
  private void negotiateVersion(TLcdOWSOperation aOperation, Object aTransportData)
          throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    boolean versionNegotiated = false;
    TLinOWSServiceInfo serviceInfo = null;
    ILcdInputStreamFactory inputStreamFactory = null;

    // Try each supported version in turn until the server answers with a supported one.
    for (int i = 0; !versionNegotiated && i < SUPPORTED_VERSIONS.length; i++) {
      sLogger.trace("Testing WCS version " + SUPPORTED_VERSIONS[i], this);

      TLinWCSGetCapabilitiesRequest request = new TLinWCSGetCapabilitiesRequest(SUPPORTED_VERSIONS[i]);
      request.setTransportData(aTransportData);

      // An exception report throws here and ends negotiation, without trying the next version.
      TLcdOWSInputStream inputStream = performRequest(aOperation, request);

      byte[] bytes;

      try {
        // Buffered because the same bytes are read twice: once for the service info, then for the
        // full capabilities decode.
        bytes = TLinIOUtil.convertToByteArrayAndClose(inputStream);
      } catch (IOException e) {
        throw new TLcdOWSTransportException(e.getMessage(), e);
      }

      inputStreamFactory = TLinIOUtil.createInputStreamFactory(bytes);

      try {
        serviceInfo = TLinOWSServiceInfo.decodeServiceInfo(inputStreamFactory, "");
      } catch (IOException e) {
        throw new TLcdOWSDecodingException(e.getMessage(), e);
      }

      // Check for supported version.
      for (String supportedVersion : SUPPORTED_VERSIONS) {
        if (supportedVersion.equals(serviceInfo.getVersion())) {
          versionNegotiated = true;
          break;
        }
      }
    }

    // If no version can be negotiated, throw an exception.
    if (!versionNegotiated) {
      // Reports the version of the last response, or the first supported version if none was
      // decoded.
      String version = (serviceInfo == null) ? SUPPORTED_VERSIONS[0] : serviceInfo.getVersion();

      sLogger.trace("No WCS version could be negotiated", this);

      throw new TLcdOWSUnsupportedVersionException(version);
    } else {
      sLogger.trace("WCS version negotiated:" + ((serviceInfo != null && serviceInfo.getVersion() != null) ? serviceInfo.getVersion() : "null"),
                    this);
    }

    try {
      // The loop runs at least once and sets the factory on every pass, so it is non-null here. It
      // replays the last response's bytes.
      InputStream inputStream = Objects.requireNonNull(inputStreamFactory).createInputStream("");
      TLinWCSCapabilities capabilities = (TLinWCSCapabilities) decodeResponse(inputStream);

      applyCapabilities(capabilities);
    } catch (IOException e) {
      throw new TLcdOWSDecodingException(e.getMessage(), e);
    }
  }

  @Override
  public String toString() {
    // Shows the GetCapabilities address, or the first operation's address, or "WCS" if there is
    // none.
    if (null != capabilities && null != capabilities.getOperationsMetadata()) {
      if (0 < capabilities.getOperationsMetadata().getOperationCount()) {
        TLcdOWSOperation op = capabilities.getOperationsMetadata().getOperationByName("GetCapabilities");
        if (null == op) {
          op = capabilities.getOperationsMetadata().getOperation(0);
        }
        // Within each DCP a GET href is preferred over a POST href, and the first DCP that has
        // either wins.
        for (int i = 0; i < op.getDCP().size(); i++) {
          TLcdOWSHTTP tp = ((TLcdOWSDCP) op.getDCP().get(i)).getHTTP();
          if (tp.getGet().size() > 0) {
            return ((TLcdOWSRequestMethod) tp.getGet().get(0)).getHref();
          }
          if (tp.getPost().size() > 0) {
            return ((TLcdOWSRequestMethod) tp.getPost().get(0)).getHref();
          }
        }
      }
    }
    return "WCS";
  }

}
