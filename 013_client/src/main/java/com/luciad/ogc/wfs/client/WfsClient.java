package com.luciad.ogc.wfs.client;

import com.luciad.internal.io.CloseableStream;
import com.luciad.internal.io.IOUtil;
import com.luciad.internal.ogc.ows.OWSVersion;
import com.luciad.internal.ogc.ows.request.RequestDispatcher;
import com.luciad.internal.ogc.support.capabilities.CapabilitiesHeader;
import com.luciad.internal.ogc.support.response.ResponseReader;
import com.luciad.internal.ogc.util.ExceptionReportUtil;
import com.luciad.internal.ogc.util.VendorParameterUtil;
import com.luciad.internal.ogc.wfs.common.WFSUtil;
import com.luciad.internal.ogc.wfs.common.model.LockFeatureResponse;
import com.luciad.internal.ogc.wfs.common.model.TransactionResponse;
import com.luciad.internal.ogc.wfs.common.xml.WFSDecoder;
import com.luciad.internal.util.UrlUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.ows.client.ConnectionException;
import com.luciad.ogc.ows.client.DefaultTransport;
import com.luciad.ogc.ows.client.ExceptionReport;
import com.luciad.ogc.ows.client.ILcdOWSDCPHTTPEndPointContainer;
import com.luciad.ogc.ows.client.OWSErrorException;
import com.luciad.ogc.ows.client.OperationMetadata;
import com.luciad.ogc.ows.client.ResponseStream;
import com.luciad.ogc.ows.client.ServiceException;
import com.luciad.ogc.ows.client.VersionNegotiationException;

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
import java.util.StringTokenizer;

/**
 * Allows to open a WFS service and update/insert/delete features.
 */

public class WfsClient {
  private static com.luciad.util.logging.Logger sLogger = com.luciad.util.logging.LoggerFactory.getLogger(WfsClient.class.getName());
  private static final String SUPPORTED_VERSIONS_PROPERTY = "com.luciad.ogc.wfs.client.supportedVersions";
  /**
   * The order of this array is the order in which versions are tried during negotiation. A version
   * sent back by the server is accepted only if it equals one of these strings exactly.
   */
  private static String[] supportedVersions;

  static {
    // The property is read once, when the class loads. Changing it later has no effect on clients
    // created afterwards.
    String versionsProp = System.getProperty(SUPPORTED_VERSIONS_PROPERTY);
    if (versionsProp != null) {
      List supportedVersionsList = new ArrayList();
      StringTokenizer t = new StringTokenizer(versionsProp, ",");
      while (t.hasMoreTokens()) {
        String version = t.nextToken();
        try{
          // Parsing only checks the token. The token is stored as written, for example "1.1.0"
          // from "2.0.0,1.1.0", and later matched by exact string comparison.
          OWSVersion.parse(version);
          supportedVersionsList.add(version);
        } catch (IllegalArgumentException e) {
          sLogger.warn("Incorrect version detected while parsing the " + SUPPORTED_VERSIONS_PROPERTY + " property: " + version);
        }
      }
      // Versions keep the order given in the property. Tokens that fail to parse are dropped, so
      // the array can be shorter than the list in the property.
      supportedVersions = (String[]) supportedVersionsList.toArray(new String[supportedVersionsList.size()]);
    } else {
      //Put the supported versions in descending order:
      supportedVersions = new String[] {"2.0.0" ,"1.1.0", "1.0.0" };
    }
  }

  private com.luciad.ogc.wfs.model.capabilities.WFSCapabilities capabilities;
  private String version;
  private Map<String, String> vendorParameters;
  private Map operations;
  private com.luciad.ogc.ows.client.Transport transport;
  private WFSDecoder decoder;
  private URI baseUri;

  /**
   * Creates a {@link WfsClient} using WFS GetCapabilities request.
   *
   * This method requires a successful WFS version negotiation with the server.
   * That is, creating a WfsClient is possible when either:
   * <ul>
   * <li>The server advertises a supported version in the Capabilities document returned from the GetCapabilities request.</li>
   * <li>A WFS version, supported by the server, is provided by default in the given URI</li>
   * </ul>
   *
   * If both of the above are false, then a VersionNegotiationException is thrown.
   *
   * @param aUri a WFS service URI. Usually this will have '?service=WFS&request=GetCapabilities' as one of the query parameters
   * @return a new WfsClient instance
   * @throws ConnectionException if a connection error occurs
   * @throws OWSErrorException if the server responded with an OWS error
   * @throws ServiceException  if the capabilities document received is not a WFS Capabilities document
   * @throws VersionNegotiationException if the WFS version could not be negotiated
   */
  public static WfsClient open(URI aUri) throws ConnectionException, OWSErrorException, ServiceException, VersionNegotiationException {
    // Uses the default transport and sends no payload with the negotiation requests.
    return openWithTransport(aUri, new DefaultTransport(), null);
  }

  /**
   * Creates a {@link WfsClient} using the provided capabilities document.
   *
   * <p>This method relies on the WFS version specified in the provided capabilities document.
   *
   * @param aCapabilities the capabilities of the service
   * @param aTransport the transport used to send requests
   * @return a new WfsClient instance
   * @throws ConnectionException if a connection error occurs
   * @throws OWSErrorException if the server responded with an OWS error
   * @throws ServiceException  if the capabilities document received is not a WFS Capabilities document
   * @throws VersionNegotiationException if the WFS version could not be negotiated
   */
  public static WfsClient fromCapabilities(com.luciad.ogc.wfs.model.capabilities.WFSCapabilities aCapabilities, com.luciad.ogc.ows.client.Transport aTransport) throws VersionNegotiationException, ServiceException, OWSErrorException, ConnectionException {
    if (aCapabilities == null) {
      throw new NullPointerException("Capabilities must not be null");
    }
    if (aTransport == null) {
      throw new NullPointerException("Transport must not be null");
    }

    return new WfsClient(aCapabilities, aTransport);
  }

  /**
   * Creates a {@link WfsClient} using the WFS GetCapabilities request, with the
   * provided transport protocol and parameters
   *
   * This method requires a successful WFS version negotiation with the server.
   * That is, creating a WfsClient is possible when either:
   * <ul>
   * <li>The server advertises a supported version in the Capabilities document returned from the GetCapabilities request.</li>
   * <li>A WFS version, supported by the server, is provided by default in the given URI</li>
   * </ul>
   *
   * If both of the above are false, then a VersionNegotiationException is thrown.
   *
   * @param aUri a WFS service URI
   * @param aTransport the transport used to send requests
   * @param aTransportParameters the payload passed along with the version negotiation requests
   * @return a new WfsClient instance
   * @throws VersionNegotiationException if the WFS version could not be negotiated
   * @throws OWSErrorException if the server responded with an OWS error
   * @throws ServiceException  if the capabilities document received is not a WFS Capabilities document
   * @throws ConnectionException if a connection error occurs
   */
  public static WfsClient openWithTransport(URI aUri, com.luciad.ogc.ows.client.Transport aTransport, Object aTransportParameters) throws VersionNegotiationException, ServiceException, OWSErrorException, ConnectionException {
    if (aUri == null) {
      throw new NullPointerException("URI must not be null");
    }

    if (aTransport == null) {
      throw new NullPointerException("Transport must not be null");
    }

    URI st_aUri;
    try {
      String query = UrlUtil.encodeQuery(aUri);
      // The URI is rebuilt from its scheme, host, port, path and an encoded query. User info and
      // fragment are dropped.
      st_aUri = new URI(aUri.getScheme(), null, aUri.getHost(), aUri.getPort(), aUri.getPath(), query, null);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }

    return new WfsClient(st_aUri, aTransport, aTransportParameters);
  }

  public URI getURI() {
    return baseUri;
  }

  protected WfsClient(com.luciad.ogc.wfs.model.capabilities.WFSCapabilities aCapabilities, com.luciad.ogc.ows.client.Transport aTransport) throws ServiceException, ConnectionException, OWSErrorException, VersionNegotiationException {
    try {
      // The second lookup is tried only when the first one gives no URL.
      String base_url = WFSUtil.getOperationURL(aCapabilities, "GetCapabilities", false);
      if (base_url == null) {
        base_url = WFSUtil.getOperationURL(aCapabilities, "GetCapabilities", true);
      }
      baseUri = new URI(base_url);
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }
    transport = aTransport;
    decoder = WFSDecoder.createDefault();
    operations = new HashMap();
    sLogger.trace("Created WFS client for base URL " + baseUri.toString());

    // If the version of the given capabilities is supported, they are used as they are and no
    // request is sent. Otherwise negotiation runs against their GetCapabilities operation.
    String client_version = aCapabilities.getVersion();
    boolean version_ok = false;
    for (int i = 0; i < supportedVersions.length; i++) {
      if (supportedVersions[i].equals(client_version)) {
        version_ok = true;
        break;
      }
    }
    if (version_ok) {
      sLogger.trace("WFS version negotiated: " + client_version);
      decoder = WFSUtil.createDecoder(client_version);
      applyCapabilities(aCapabilities);
    } else {
      sLogger.trace("Starting WFS version negotiation...");
      OperationMetadata operation = aCapabilities.getOperationsMetadata().getOperationByName("GetCapabilities");
      // No transport payload is sent during this negotiation.
      negotiateVersion(operation, null);
    }
  }

  protected WfsClient(URI aUri, com.luciad.ogc.ows.client.Transport aTransport, Object aTransportParameters) throws ServiceException, ConnectionException, OWSErrorException, VersionNegotiationException {
    baseUri = aUri;
    try {
      // The query parameters of the base URI become vendor parameters, which are added to every
      // operation in applyCapabilities. If parsing fails, the field stays null.
      vendorParameters = UrlUtil.parseQuery(aUri.getQuery());
    } catch (UnsupportedEncodingException e) {
      sLogger.warn("Could not determine vendor parameters for URI " + aUri, e);
    }
    transport = aTransport;
    decoder = WFSDecoder.createDefault();
    operations = new HashMap();
    // This throws an unchecked IllegalArgumentException, not one of the declared exceptions.
    if (!aTransport.canHandle(aUri)) {
      throw new IllegalArgumentException("Base URI is not compatible with the specified transport: " + aUri.toString());
    }
    sLogger.trace("Created WFS client for base URL " + baseUri.toString());
    sLogger.trace("Starting WFS version negotiation...");
    // No capabilities are known yet, so a GetCapabilities operation with a single DCP for the base
    // URI is built to negotiate with.
    OperationMetadata operation = new OperationMetadata("GetCapabilities");
    operation.addDCP(aTransport.createDCP(aUri));
    negotiateVersion(operation, aTransportParameters);
  }

  /**
   * Replaces the capabilities, the version and the operation map together. Operations are cloned
   * before vendor parameters are added. If two operations share a name, the later one is kept.
   */
  private void applyCapabilities(com.luciad.ogc.wfs.model.capabilities.WFSCapabilities aCapabilities) {
    capabilities = aCapabilities;
    version = capabilities.getVersion();
    List ops = cloneOperations(aCapabilities);
    operations.clear();
    for (int i = 0; i < ops.size(); i++) {
      OperationMetadata operation = (OperationMetadata) ops.get(i);
      VendorParameterUtil.addVendorParameters(operation, vendorParameters);
      operations.put(operation.getName(), operation);
    }
  }

  /**
   * Returns null for an operation that the capabilities do not list.
   */
  protected final OperationMetadata operation(String aName) {
    return (OperationMetadata) operations.get(aName);
  }

  protected List cloneOperations(com.luciad.ogc.wfs.model.capabilities.WFSCapabilities aCapabilities) {
    ArrayList result = new ArrayList();
    for (int i = 0; i < aCapabilities.getOperationsMetadata().getOperationCount(); i++) {
      result.add(aCapabilities.getOperationsMetadata().getOperation(i).clone());
    }
    return result;
  }

  /**
   * This method creates a new GetCapabilities request.
   *
   * @return a new GetCapabilities request
   */
  public GetCapabilitiesRequest newGetCapabilitiesRequest() {
    // Every request is built with the negotiated version, which stays fixed for the lifetime of
    // the client.
    return new GetCapabilitiesRequest(version);
  }

  /**
   * This method creates a new DescribeFeatureType request.
   *
   * @return a new DescribeFeatureType request
   */
  public DescribeFeatureTypeRequest newDescribeFeatureTypeRequest() {
    return new DescribeFeatureTypeRequest(version);
  }

  /**
   * This method creates a new GetFeature request.
   *
   * @return a new GetFeature request
   */
  public GetFeatureRequest newGetFeatureRequest() {
    return new GetFeatureRequest(version);
  }

  /**
   * This method creates a new Transaction request.
   *
   * @return a new Transaction
   */
  public WfsTransaction newTransactionRequest() {
    return new WfsTransaction(version, transport);
  }

  /**
   * This method creates a new LockFeature request.
   *
   * @return a new LockFeature request
   */
  public LockFeatureRequest newLockFeatureRequest() {
    return new LockFeatureRequest(version);
  }

  /**
   * This method creates a new LockingGetFeature request.
   *
   * @return a new LockingGetFeature request
   */
  public LockingGetFeatureRequest newGetFeatureWithLockRequest() {
    return new LockingGetFeatureRequest(version);
  }

  /**
   * Returns the <code>Capabilities</code> for this service.
   * @return the service <code>Capabilities</code>
   */
  public com.luciad.ogc.wfs.model.capabilities.WFSCapabilities getCapabilities() {
    return capabilities;
  }

  /**
   * This method can be used to perform a GetCapabilities request
   * and update the <code>Capabilities</code> for this service.
   * @param aRequest the GetCapabilities request to execute
   * @return a <code>WFSCapabilities</code> object
   * @throws OWSErrorException when an OWS exception occurs.
   * @throws ServiceException           a Wfs exception occurs
   * @throws ConnectionException   when an IO exception occurred whilst connecting.
   * @throws VersionNegotiationException if the version of the capabilities response does not correspond to this client's version
   */
  public com.luciad.ogc.wfs.model.capabilities.WFSCapabilities requestCapabilities(GetCapabilitiesRequest aRequest) throws OWSErrorException, ServiceException, ConnectionException, VersionNegotiationException {
    if (aRequest == null) {
      throw new NullPointerException("Request must not be null");
    }
    // Uses the operation from the capabilities themselves, not the copy with vendor parameters.
    // The request goes straight to the transport.
    OperationMetadata operation = getCapabilities().getOperationsMetadata().getOperationByName("GetCapabilities");
    ResponseStream response = transport.execute(operation, aRequest);

    com.luciad.ogc.wfs.model.capabilities.WFSCapabilities capabilities = (com.luciad.ogc.wfs.model.capabilities.WFSCapabilities) decodeResponse(decoder, response);

    String new_version = capabilities.getVersion();
    // A refreshed document must declare the same version. The decoder and the request versions of
    // this client are not renegotiated.
    if (!version.equals(new_version)) {
      throw new VersionNegotiationException(new_version);
    }

    applyCapabilities(capabilities);
    return capabilities;
  }

  /**
   * Executes the given DescribeFeatureType request on the WFS and returns the response.
   * @param aRequest the DescribeFeatureType request to execute
   * @return the response as a raw stream
   * @throws OWSErrorException when an OWS exception occurs.
   * @throws ServiceException           a Wfs exception occurs
   * @throws ConnectionException   when an IO exception occurred whilst connecting.
   */
  public ResponseStream describeFeatureType(DescribeFeatureTypeRequest aRequest) throws OWSErrorException, ServiceException, ConnectionException {
    if (aRequest == null) {
      throw new NullPointerException("Request must not be null");
    }
    return executeOperation("DescribeFeatureType", aRequest);
  }

  /**
   * Executes the given GetFeature request on the WFS and returns the response.
   * @param aRequest the GetFeature request to execute
   * @return the response as a raw stream
   * @throws OWSErrorException when an OWS exception occurs.
   * @throws ServiceException           a Wfs exception occurs
   * @throws ConnectionException   when an IO exception occurred whilst connecting.
   */
  public ResponseStream getFeature(GetFeatureRequest aRequest) throws OWSErrorException, ServiceException, ConnectionException {
    if (aRequest == null) {
      throw new NullPointerException("Request must not be null");
    }
    return executeOperation("GetFeature", aRequest);
  }

  /**
   * Executes the given LockingGetFeature request on the WFS and returns the response.
   * @param aRequest the LockingGetFeatureRequest request to execute
   * @return the response as a raw stream
   * @throws OWSErrorException when an OWS exception occurs.
   * @throws ServiceException           a Wfs exception occurs
   * @throws ConnectionException   when an IO exception occurred whilst connecting.
   */
  public ResponseStream getFeatureWithLock(LockingGetFeatureRequest aRequest) throws OWSErrorException, ServiceException, ConnectionException {
    if (aRequest == null) {
      throw new NullPointerException("Request must not be null");
    }
    return executeOperation("GetFeatureWithLock", aRequest);
  }

  /**
   * Executes the given LockFeature request on the WFS and returns the response.
   * @param aRequest the LockFeature request to execute
   * @return the decoded lock response
   * @throws OWSErrorException when an OWS exception occurs.
   * @throws ServiceException           a Wfs exception occurs
   * @throws ConnectionException   when an IO exception occurred whilst connecting.
   */
  public LockResponse lockFeature(LockFeatureRequest aRequest) throws ServiceException, ConnectionException, OWSErrorException {
    if (aRequest == null) {
      throw new NullPointerException("Request must not be null");
    }
    // If the server answers with an exception report, decodeResponse throws OWSErrorException
    // before the cast.
    return new LockResponse((LockFeatureResponse) decodeResponse(decoder, executeOperation("LockFeature", aRequest)));
  }

  /**
   * Executes the given Transaction request on the WFS and returns the response.
   * @param aRequest the Transaction request to execute
   * @return the decoded transaction result
   * @throws OWSErrorException when an OWS exception occurs.
   * @throws ServiceException           a Wfs exception occurs
   * @throws ConnectionException   when an IO exception occurred whilst connecting.
   */
  public WfsTransactionResult transaction(WfsTransaction aRequest) throws ServiceException, ConnectionException, OWSErrorException {
    if (aRequest == null) {
      throw new NullPointerException("Request must not be null");
    }
    ResponseStream response = executeOperation("Transaction", aRequest);
    TransactionResponse result = (TransactionResponse) decodeResponse(decoder, response);
    return new WfsTransactionResult(result);
  }

  protected final ResponseStream executeOperation(String aOperationName, com.luciad.ogc.ows.client.OWSRequest aRequest) throws ConnectionException, OWSErrorException, ServiceException {
    if (aOperationName == null) {
      throw new NullPointerException("Operation name must not be null");
    }
    if (aRequest == null) {
      throw new NullPointerException("Request must not be null");
    }
    OperationMetadata operation = operation(aOperationName);
    if (operation != null) {
      return dispatchOperation(operation, aRequest);
    } else {
      // An operation the server does not list fails with an unchecked exception, not one of the
      // declared ones.
      throw new UnsupportedOperationException("Operation '" + aOperationName + "' is not supported by the WFS server");
    }
  }

  private ResponseStream dispatchOperation(OperationMetadata aOperation, com.luciad.ogc.ows.client.OWSRequest aRequest) throws ConnectionException, ServiceException, OWSErrorException {
    return RequestDispatcher.execute(aOperation, aRequest, transport);
  }

  /**
   * Closes the stream whether or not decoding succeeds. A read failure becomes a ServiceException,
   * and a decoded exception report becomes an OWSErrorException.
   */
  private static Object decodeResponse(WFSDecoder aDecoder, InputStream aInputStream) throws OWSErrorException, ServiceException {
    Object result;
    try (CloseableStream closeableStream = CloseableStream.wrap(aInputStream)){
      result = aDecoder.decode(aInputStream);
    } catch (IOException e) {
      throw new ServiceException(e);
    }
    if (result instanceof ExceptionReport) {
      throw new OWSErrorException((ExceptionReport) result);
    }
    return result;
  }

  /**
   * Tries the supported versions in order and stops at the first response that is a capabilities
   * document whose declared version is in the supported list. The server may answer with a
   * different version than the one asked for.
   */
  private void negotiateVersion(OperationMetadata aOperation, Object aParameters) throws ServiceException, ConnectionException, OWSErrorException, VersionNegotiationException {
    // Determine the correct WFS version.
    boolean stop = false;
    CapabilitiesHeader wfs_capabilities = null;
    ILcdInputStreamFactory version_response = null;
    int index = 0;
    while (!stop && index < supportedVersions.length) {
      sLogger.trace("Testing WFS version " + supportedVersions[index]);
      GetCapabilitiesRequest wfs_version_request = new GetCapabilitiesRequest(supportedVersions[index]);
      // The index is advanced before the request, so each continue moves on to the next version.
      index++;
      wfs_version_request.setPayload(aParameters);
      ResponseStream response = null;
      try {
        response = dispatchOperation(aOperation, wfs_version_request);
        //The version is correct when GetCapabilities returned a WFS Capabilities document
        if ("text/html".equals(response.getContentType())) {
          //Stop if the server replied with HTML
          throw new ServiceException("No OGC WFS found");
        }
        // The body is buffered so it can be checked for an exception report and later read again
        // for the header and the full decode.
        byte[] bytes = ResponseReader.readBytes(response);
        if (ExceptionReportUtil.isExceptionReport(new ByteArrayInputStream(bytes))) {
          // An exception report in the body means this version was refused, so the next one is
          // tried.
          continue;
        }
        version_response = IOUtil.createInputStreamFactory(bytes);
      } catch (OWSErrorException e) {
        //Continue version negotiation if the server replied with an OWS exception report
        sLogger.trace(e.getMessage(), e);
        continue;
      } finally {
        // Runs on every path, including continue and throw, so no response is left open.
        IOUtil.closeQuietly(response);
      }

      try {
        // Only the header is read here, to learn which version the server actually answered with.
        wfs_capabilities = CapabilitiesHeader.read(version_response, "");
      } catch (IOException e) {
        throw new ServiceException(e.getMessage(), e);
      }

      // If the declared version is not supported, the loop goes on to the next version and keeps
      // this header as the last one seen.
      for (int j = 0; j < supportedVersions.length; j++) {
        if (supportedVersions[j].equals(wfs_capabilities.getVersion())) {
          stop = true;
          break;
        }
      }
    }
    if (stop) {
      sLogger.trace("WFS version negotiated:" + ((wfs_capabilities == null || wfs_capabilities.getVersion() == null) ? "null" : wfs_capabilities.getVersion()));
      // Replaces the default decoder with one for the negotiated version before the buffered
      // document is decoded.
      decoder = WFSUtil.createDecoder(wfs_capabilities.getVersion());
      try {
        // A new stream is created over the buffered bytes of the accepted response.
        InputStream version_stream = Objects.requireNonNull(version_response).createInputStream("");
        com.luciad.ogc.wfs.model.capabilities.WFSCapabilities parsed_capabilities = (com.luciad.ogc.wfs.model.capabilities.WFSCapabilities) decodeResponse(decoder, version_stream);
        applyCapabilities(parsed_capabilities);
      } catch (ServiceException decodeException) {
        sLogger.trace("Exception while decoding capabilities.", decodeException);
        throw decodeException;
      } catch (OWSErrorException | ConnectionException decodeException) {
        throw decodeException;
      } catch (IOException e) {
        throw new ServiceException(e.getMessage(), e);
      }
    } else {
      // Reports the last version the server answered with. If no capabilities document came back,
      // it reports the first supported version, or null when none is configured.
      String lastVersion = (wfs_capabilities != null) ? wfs_capabilities.getVersion() : (supportedVersions.length > 0 ? supportedVersions[0] : null);
      sLogger.trace("No WFS version could be negotiated");
      throw new VersionNegotiationException(lastVersion);
    }
  }

  /**
   * Returns a string representation of this WfsClient.
   *
   * @return the title of the service as provided by its capabilities or "WFS" when no title is provided
   */
  @Override
  public String toString() {
    // Returns the first GET endpoint URL, or failing that the first POST endpoint URL, of the
    // GetCapabilities operation. If that operation is absent, the first operation is used. "WFS"
    // is returned when there are no capabilities or no operations.
    if (null != capabilities && null != capabilities.getOperationsMetadata() && 0 < capabilities.getOperationsMetadata().getOperationCount()) {
      OperationMetadata gtfoper = capabilities.getOperationsMetadata().getOperationByName("GetCapabilities");
      if (null == gtfoper) {
        gtfoper = capabilities.getOperationsMetadata().getOperation(0);
      }
      for (int i = 0; i < gtfoper.getDCPCount(); i++) {
        ILcdOWSDCPHTTPEndPointContainer conts = gtfoper.getDCP(i).getHTTP();
        if (0 < conts.getHTTPGetEndPointCount()) {
          return conts.getHTTPGetEndPoint(0).getURL();
        } else if (0 < conts.getHTTPPostEndPointCount()) {
          return conts.getHTTPPostEndPoint(0).getURL();
        }
      }
    }
    return "WFS";
  }
}
