package com.luciad.ogc.wcs.client;

import com.luciad.format.xml.XmlDecoder;
import com.luciad.internal.io.InputStreamScope;
import com.luciad.internal.io.StreamUtil;
import com.luciad.internal.ogc.client.transport.OperationExecutor;
import com.luciad.internal.ogc.common.capabilities.CapabilitiesHeader;
import com.luciad.internal.ogc.util.VendorParameters;
import com.luciad.internal.ogc.wcs.model.CapabilitiesUrls;
import com.luciad.internal.ogc.wcs.model.xml.WcsXmlDecoderFactory;
import com.luciad.internal.util.UriQueryUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.common.client.HttpBinding;
import com.luciad.ogc.common.client.HttpTransport;
import com.luciad.ogc.common.client.OgcIOException;
import com.luciad.ogc.common.client.Operation;
import com.luciad.ogc.common.client.Request;
import com.luciad.ogc.common.client.ResponseStream;
import com.luciad.ogc.common.client.ServiceException;
import com.luciad.ogc.common.client.ServiceExceptionReport;
import com.luciad.ogc.common.client.Transport;
import com.luciad.ogc.common.client.TransportException;
import com.luciad.ogc.common.client.UnsupportedVersionException;
import com.luciad.ogc.wcs.common.model.WcsCapabilities;
import com.luciad.ogc.wcs.common.model.WcsCoverageDescription;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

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

/**
 * Client for an OGC WCS service. It negotiates the WCS protocol version, keeps the retrieved capabilities
 * and sends GetCapabilities, DescribeCoverage and GetCoverage requests.
 */
public class WcsClient {
  /**
   * Trace-level log; it records the base URL and the progress of version negotiation.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(WcsClient.class.getName());

  // Supported WCS versions, tried in this order during version negotiation.
  private static final String[] SUPPORTED_VERSIONS = new String[]{
          "1.0.0",
  };

  private final Transport transport;
  private final XmlDecoder xmlParser;
  private final URI baseUri;

  private final Map<String, Operation> operations;
  private Map<String, String> vendorParameters;

  private String version;

  private WcsCapabilities capabilities;

  /**
   * Creates a WCS client for the given base URI, using a default HTTP transport.
   * <p/>
   * This method automatically performs the WCS version negotiation.
   * Throws a {@link UnsupportedVersionException} when no WCS version could be negotiated.
   *
   * @param uri the base service URI
   *
   * @return the WCS client
   */
  public static WcsClient create(URI uri) throws TransportException, ServiceException, OgcIOException, UnsupportedVersionException {
    // No request context is passed, so negotiation requests carry a null context.
    return fromUri(uri, new HttpTransport(false), null);
  }

  /**
   * Creates a WCS client that will be using the given capabilities to define the OGC
   * WCS service and transport implementation.
   *
   * @param wcsCapabilities the WCS capabilities
   * @param transport       the HTTP transport to be used for communication
   *
   * @return the WCS client
   */
  public static WcsClient fromCapabilities(WcsCapabilities wcsCapabilities,
                                           Transport transport) throws UnsupportedVersionException, OgcIOException, ServiceException, TransportException {
    // Validate input
    if (wcsCapabilities == null) {
      throw new NullPointerException("Capabilities must not be null");
    }
    if (transport == null) {
      throw new NullPointerException("Transport must not be null");
    }
    return new WcsClient(wcsCapabilities, transport);
  }

  /**
   * Creates a WCS client based on a base URL.
   *
   * @param baseUri the base URL of the HTTP server
   *
   * @return a new WCS client
   */
  public static WcsClient fromUri(URI baseUri,
                                  Transport transport,
                                  Object aRequestContext) throws UnsupportedVersionException, OgcIOException, ServiceException, TransportException {
    if (baseUri == null) {
      throw new NullPointerException("URI must not be null");
    }
    if (transport == null) {
      throw new NullPointerException("Transport must not be null");
    }

    try {
      // Try to escape the query string of the uri
      String query = UriQueryUtil.encodeQuery(baseUri);
      // Only the scheme, host, port, path and the re-encoded query are kept. User info and
      // fragment are passed as null and are dropped.
      baseUri = new URI(baseUri.getScheme(), null, baseUri.getHost(), baseUri.getPort(), baseUri.getPath(), query, null);
    } catch (UnsupportedEncodingException | URISyntaxException e) {
      // Encoding and syntax failures are rethrown unchecked, not as OgcIOException.
      throw new RuntimeException(e);
    }

    return new WcsClient(baseUri, transport, aRequestContext);
  }

  /**
   * Returns the base URI of the used WCS client.
   *
   * @return the base URI
   */
  public URI getURI() {
    return baseUri;
  }
  
  /**
   * Constructor of the <code>WcsClient</code> class based on WCS capabilities.
   *
   * @param capabilities the WCS capabilities
   * @param transport    the HTTP transport
   *
   * @throws OgcIOException              if an I/O error occurs
   * @throws TransportException          if sending a request fails
   * @throws UnsupportedVersionException if no common WCS protocol version could be found
   */
  protected WcsClient(WcsCapabilities capabilities,
                      Transport transport) throws OgcIOException, TransportException, ServiceException, UnsupportedVersionException {
    String urlString;
    try {
      // Looks up with the flag false first and falls back to true. If both return null,
      // construction stops before any request is sent.
      urlString = CapabilitiesUrls.getOperationUrl(capabilities, "GetCapabilities", false);
      if (urlString == null) {
        urlString = CapabilitiesUrls.getOperationUrl(capabilities, "GetCapabilities", true);
      }
      if (urlString == null) {
        throw new NullPointerException("Could not extract operation URL from WCS Capabilities.");
      }
      // This constructor leaves vendorParameters null, so applyCapabilities patches operations
      // with null.
      baseUri = new URI(urlString);
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }
    this.transport = transport;
    xmlParser = WcsXmlDecoderFactory.createDecoder();
    operations = new HashMap<String, Operation>();

    LOGGER.trace("Created WCS client for base URL " + baseUri);

    // Check whether the version of the given capabilities is supported.
    String negotiatedVersion = capabilities.getVersion();
    boolean versionSupported = false;
    for (String supportedVersion : SUPPORTED_VERSIONS) {
      if (supportedVersion.equals(negotiatedVersion)) {
        versionSupported = true;
        break;
      }
    }
    // A supported version lets the given capabilities be used without contacting the server.
    // Otherwise they only supply the GetCapabilities endpoint for negotiation.
    if (versionSupported) {
      /* The version of the retrieved capabilities is supported. */
      LOGGER.trace("WCS version negotiated: " + negotiatedVersion);
      applyCapabilities(capabilities);
    } else {
      /* The version of the retrieved capabilities is not supported, or not specified. */
      LOGGER.trace("Starting WCS version negotiation...");
      negotiateVersion(capabilities.getOperations().findOperation("GetCapabilities"), null);
    }
  }

  /**
   * Constructor of the <code>WcsClient</code> class based on the HTTP base URI.
   *
   * @param baseUri   the HTTP base URI
   * @param transport the HTTP transport
   *
   * @throws OgcIOException              if an I/O error occurs
   * @throws TransportException          if sending a request fails
   * @throws UnsupportedVersionException if no common WCS protocol version could be found
   */
  protected WcsClient(URI baseUri,
                      Transport transport,
                      Object aRequestContext) throws OgcIOException, TransportException, ServiceException, UnsupportedVersionException {
    this.baseUri = baseUri;
    try {
      // If decoding fails, vendorParameters stays null and only a warning is logged. Construction
      // continues.
      vendorParameters = UriQueryUtil.parseQuery(baseUri.getQuery());
    } catch (UnsupportedEncodingException e) {
      LOGGER.warn("Could not determine vendor parameters for URI " + baseUri, e);
    }
    this.transport = transport;
    xmlParser = WcsXmlDecoderFactory.createDecoder();
    operations = new HashMap<String, Operation>();

    // The transport must be able to handle the base URI.
    if (!transport.supports(baseUri)) {
      throw new IllegalArgumentException("Base URI is not compatible with the specified transport: " + baseUri);
    } else {
      LOGGER.trace("Created WCS client for base URL " + this.baseUri);

      LOGGER.trace("Starting WCS version negotiation...");
      // No capabilities exist yet, so a GetCapabilities operation is built by hand, with one DCP
      // derived from the base URI.
      Operation getCapabilitiesOperation = new Operation("GetCapabilities");
      getCapabilitiesOperation.addDcp(transport.createDcp(baseUri));
      negotiateVersion(getCapabilitiesOperation, aRequestContext);
    }
  }

  /**
   * Sets capabilities and version, then replaces the whole operation map. The clear() removes
   * operations that are absent from the new capabilities. Patching works on clones, so the stored
   * capabilities keep their original operations.
   */
  private void applyCapabilities(WcsCapabilities aCapabilities) {
    this.capabilities = aCapabilities;
    version = aCapabilities.getVersion();

    List<Operation> someOperations = copyOperations(aCapabilities);

    // Fill operation map
    operations.clear();
    for (Operation op : someOperations) {
      // Patch op with vendorParameters
      VendorParameters.apply(op, vendorParameters);
      operations.put(op.getName(), op);
    }
  }

  /**
   * Returns the operation corresponding to the given name.
   *
   * @param name the name of the operation (can be "GetCapabilities" or "GetCoverage" or ...)
   *
   * @return the operation or <code>null</code> if it is not supported
   */
  protected final Operation getOperation(String name) {
    // Returns null for operation names the current capabilities do not list.
    return operations.get(name);
  }

  /**
   * Returns a <B>copy</B> of the WCS operations of the given capabilities.
   * You may modify the operations as you please, for instance to add or remove some parameters.
   *
   * @param capabilities the capabilities to copy operations from
   *
   * @return the copied list of operations
   */
  protected List copyOperations(WcsCapabilities capabilities) {
    // Clone operations (so the clients can't mess up our internal state)
    List operations = new ArrayList();
    for (int i = 0; i < capabilities.getOperations().getOperationCount(); i++) {
      operations.add((Operation) capabilities.getOperations().getOperation(i).clone());
    }
    return operations;
  }

  public GetCapabilitiesRequest createGetCapabilitiesRequest() {
    // All three factories stamp the negotiated version as VERSION. Before negotiation succeeds it
    // is null.
    return new GetCapabilitiesRequest(version);
  }

  public DescribeCoverageRequest createDescribeCoverageRequest() {
    return new DescribeCoverageRequest(version);
  }

  public DecodeParams createGetCoverageRequest() {
    return new DecodeParams(version);
  }

  /**
   * Returns the capabilities from this client.
   *
   * @return the capabilities from this client
   */
  public WcsCapabilities getCapabilities() {
    return capabilities;
  }

  /**
   * Performs an OGC WCS GetCapabilities operation using the specified GetCapabilities request.<br>
   * Note: the returned capabilities are also cached so they can be retrieved by a call to
   * {@link #getCapabilities()}.
   *
   * @param request The GetCapabilities request to be used.
   *
   * @return The resulting capabilities.
   *
   * @throws TransportException          if an I/O error occurs
   * @throws ServiceException            if the server returns an exception (invalid
   *                                     service parameters values for instance)
   * @throws UnsupportedVersionException if the server returns capabilities in a different version than the one compatible with this client
   * @see #getCapabilities()
   */
  public WcsCapabilities fetchCapabilities(GetCapabilitiesRequest request) throws ServiceException, OgcIOException, TransportException, UnsupportedVersionException {
    // Validate input
    if (request == null) {
      throw new NullPointerException("Request must not be null");
    }

    // Send the request
    Operation operation = getOperation("GetCapabilities");
    // The version check runs before applyCapabilities, so a mismatching response leaves the cached
    // capabilities, version and operations unchanged. A null version in the response also fails
    // the check.
    WcsCapabilities capabilities = (WcsCapabilities) parseResponse(xmlParser, transport.sendRequest(operation, request));
    String capabilitiesVersion = capabilities.getVersion();
    if (!version.equals(capabilitiesVersion)) {
      throw new UnsupportedVersionException(capabilitiesVersion);
    }
    applyCapabilities(capabilities);
    return capabilities;
  }

  public WcsCoverageDescription describeCoverage(DescribeCoverageRequest request) throws ServiceException, OgcIOException, TransportException {
    // Validate input
    if (request == null) {
      throw new NullPointerException("Request must not be null");
    }

    // Send the request
    try (ResponseStream response = executeOperation("DescribeCoverage", request);) {
      return (WcsCoverageDescription) parseResponse(xmlParser, response);
    } catch (IOException ex) {
      throw new OgcIOException(ex);
    }
  }

  /**
   * The returned stream is not closed here. The caller owns it and must close it.
   */
  public ResponseStream getCoverage(DecodeParams request) throws ServiceException, OgcIOException, TransportException {
    // Validate input
    if (request == null) {
      throw new NullPointerException("Request must not be null");
    }

    // Send the request
    return executeOperation("GetCoverage", request);
  }

  protected final ResponseStream executeOperation(String operationName,
                                                  Request request) throws TransportException, ServiceException, OgcIOException {
    // Validate input
    if (operationName == null) {
      throw new NullPointerException("Operation name must not be null");
    }
    if (request == null) {
      throw new NullPointerException("Request must not be null");
    }

    // Try to extract the operation from the capabilities
    Operation operation = getOperation(operationName);
    // An unlisted operation fails with an unchecked UnsupportedOperationException, and nothing is
    // sent.
    if (operation != null) {
      return invokeOperation(operation, request);
    } else {
      throw new UnsupportedOperationException("Operation '" + operationName + "' is not supported by the WCS server");
    }
  }

  private ResponseStream invokeOperation(Operation operation,
                                         Request request) throws TransportException, OgcIOException, ServiceException {
    return OperationExecutor.execute(operation, request, transport);
  }

  private static Object parseResponse(XmlDecoder parser,
                                      InputStream response) throws ServiceException, OgcIOException {
    final Object result;
    try (InputStreamScope textDecoding = InputStreamScope.open(response);) {
      // The factory ignores the requested name and always returns this one stream, so the ""
      // passed to decode does not select anything. This replaces the shared decoder's factory on
      // every call.
      parser.setInputStreamFactory(className -> response);
      result = parser.decode("");
    } catch (IOException e) {
      throw new OgcIOException(e);
    }

    // A decoded exception report is turned into a ServiceException, so callers only receive model
    // objects.
    if (result instanceof ServiceExceptionReport) {
      throw new ServiceException((ServiceExceptionReport) result);
    }

    return result;
  }

  private void negotiateVersion(final Operation getCapabilitiesOperation,
                                final Object aRequestContext) throws OgcIOException, TransportException, ServiceException, UnsupportedVersionException {
    CapabilitiesHeader tmpCapabilities = null;
    ILcdInputStreamFactory inputStreamFactory = null;

    // Try all versions until we find one that works
    boolean versionSupported = false;
    // The accepted version is the one the server reports, which may differ from the one requested
    // in this iteration.
    for (int i = 0; !versionSupported && i < SUPPORTED_VERSIONS.length; i++) {
      LOGGER.trace("Testing WCS version " + SUPPORTED_VERSIONS[i]);

      // Create a GetCapabilities with a suggested wcsVersion
      GetCapabilitiesRequest request = new GetCapabilitiesRequest(SUPPORTED_VERSIONS[i]);
      request.setRequestContext(aRequestContext);

      ResponseStream response = null;

      try {
        response = invokeOperation(getCapabilitiesOperation, request);
        // An HTML response is taken to mean the URI is not a WCS endpoint. The check fails before
        // any parsing, and the finally block still closes the stream.
        if ("text/html".equals(response.getContentType())) {
          throw new OgcIOException("No OGC WCS found");
        }

        byte[] responseData;
        try {
          // The whole response is buffered because it is read twice: once for the header version
          // check and once for the full decode below.
          responseData = StreamUtil.readFully(response);
        } catch (IOException e) {
          throw new TransportException(e.getMessage(), e);
        }

        inputStreamFactory = StreamUtil.createInputStreamFactory(responseData);

      } finally {
        // Always closes the network stream, including on failure. Later reads use the buffered
        // copy.
        StreamUtil.closeQuietly(response);
      }

      try {
        // Only the header is parsed here, to read the version before committing to a full decode.
        tmpCapabilities = CapabilitiesHeader.parse(inputStreamFactory, "");
      } catch (IOException e) {
        throw new OgcIOException(e.getMessage(), e);
      }

      // Check the returned wcsVersion
      for (String s : SUPPORTED_VERSIONS) {
        if (s.equals(tmpCapabilities.getVersion())) {
          versionSupported = true;
          break;
        }
      }
    }

    if (!versionSupported) {
      // No common wcsVersion found
      String currentVersion = (tmpCapabilities != null ? tmpCapabilities.getVersion() : SUPPORTED_VERSIONS[0]);
      LOGGER.trace("No WCS version could be negotiated");
      throw new UnsupportedVersionException(currentVersion);
    } else {
      // A common wcsVersion is found
      String aVersion = tmpCapabilities != null && tmpCapabilities.getVersion() != null ? tmpCapabilities.getVersion() : "null";
      LOGGER.trace("WCS version negotiated:" + aVersion);

      try {
        // Non-null here, because versionSupported can only be true after an iteration assigned the
        // factory.
        InputStream source = Objects.requireNonNull(inputStreamFactory).createInputStream("");
        applyCapabilities((WcsCapabilities) parseResponse(xmlParser, source));
      } catch (IOException e) {
        throw new OgcIOException(e.getMessage(), e);
      }
    }
  }

  @Override
  public String toString() {
    String result = null;
    if (null != capabilities &&
            null != capabilities.getOperations() &&
            0 < capabilities.getOperations().getOperationCount()) {

      // Prefers the GetCapabilities operation and falls back to the first listed one. Within that
      // operation, the first DCP with a GET URL wins, then the first with a POST URL.
      Operation op = capabilities.getOperations().findOperation("GetCapabilities");
      if (null == op) {
        // use the first one
        op = capabilities.getOperations().getOperation(0);
      }

      for (int i = 0; i < op.getDcpCount(); i++) {
        HttpBinding httpMethod = op.getDcp(i).getHttp();
        if (httpMethod.getGetCount() > 0) {
          result = httpMethod.getGet(0).getUrl();
          break;
        } else if (httpMethod.getPostCount() > 0) {
          result = httpMethod.getPost(0).getUrl();
          break;
        }
      }
    }

    // "WCS" is the fallback when there are no capabilities, no operations, or no DCP with a GET or
    // POST URL.
    if (null == result) {
      result = "WCS";
    }

    return result;
  }
}
