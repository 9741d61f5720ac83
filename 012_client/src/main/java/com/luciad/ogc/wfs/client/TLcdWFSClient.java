package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.ows.xml.TLinOWSServiceInfo;
import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.internal.util.TLinURLUtil;
import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeatureResponse;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionResponse;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.ows.model.ILcdOWSRequest;
import com.luciad.ogc.ows.model.ILcdOWSTransport;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSTransportException;
import com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * <p>Convenience class for performing OGC Web Feature Service
 * (WFS) requests. Requests are sent to the WFS
 * service given by the base URI.</p>
 *
 * <p>For each OGC WFS operation an appropriate request object is required to structure
 * the operation parameters. The factory methods <code>createXXXRequest()</code> from the
 * created client can be used to create the request objects. For example:</p>
 * <pre>
 * TLcdWFSClient client = TLcdWFSClient.createWFSClient(serviceURI);
 * <p/>
 * TLcdWFSGetFeatureRequest request = client.createGetFeatureRequest();
 * <p/>
 * ... configure request ...
 * <p/>
 * TLcdOWSInputStream features = client.getFeature(request);
 * </pre>
 *
 * <p>All requests in WFS have a name and parameters. The parameters used to execute
 * the request are:</p>
 * <pre>
 *   service [M] = "WFS"                The service type identifier.
 *   version [M] = "1.1.0"              Specification version for operation.
 *   Request [M]                        The name of the request.
 * </pre>
 * <pre>
 *   [M]andatory / [O]ptional
 * </pre>
 *
 * <p>A client using this class assumes that it communicates with a secure, stable and predictable server.
 * This implies that the server can be trusted. They therefore do a limited input validation and do
 * no defensive copying.</p>
 */
public class TLcdWFSClient {

  private static ILcdLogger logger = TLcdLoggerFactory.getLogger( TLcdWFSClient.class.getName() );

  /**
   * Comma-separated list of versions, tried in the order given, so the first entry is the
   * preferred version.
   */
  private static final String SUPPORTED_VERSIONS_PROPERTY = "com.luciad.ogc.wfs.client.supportedVersions";
  private static final String EXCEPTION_REPORT_MIME_TYPE = "application/vnd.ogc.se_xml";

  private static String[] supportedVersions;

  static {
    // The system property is read once, when the class loads, so changing it later has no effect.
    String supportedVersionsAsString = System.getProperty( SUPPORTED_VERSIONS_PROPERTY );
    if ( supportedVersionsAsString != null ) {
      List<String> supportedVersionsAsList = new ArrayList<String>();
      StringTokenizer tokenizer = new StringTokenizer( supportedVersionsAsString, "," );
      while ( tokenizer.hasMoreTokens() ) {
        String token = tokenizer.nextToken();
        try {
          // Only tokens that TLinOGCVersion accepts are kept; the rest are logged and dropped, so
          // the list can end up shorter than the property or even empty.
          TLinOGCVersion.parse( token );
          supportedVersionsAsList.add( token );
        }
        catch ( IllegalArgumentException e ) {
          logger.warn( "Incorrect version detected while parsing the " + SUPPORTED_VERSIONS_PROPERTY + " property: " + token );
        }
      }

      supportedVersions = supportedVersionsAsList.toArray( new String[supportedVersionsAsList.size()] );
    }
    else {
      // Without the property, 1.1.0 is tried before 1.0.0.
      supportedVersions = new String[]{
          "1.1.0",
          "1.0.0"
      };
    }
  }

  /**
   * Create a WFS client for a given service for which the base URI string is given.
   *
   * @param aURI The base URI string of a WFS service.
   * @return A WFS client for a given service for which the base URI string is given.
   * @throws TLcdOWSTransportException                                            if an error occurred during the request
   * @throws TLcdOWSServerException                                               if an error occurred on the server side
   * @throws TLcdOWSDecodingException                                             if the response could not be decoded
   * @throws com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException          if no supported WFS version was found
   */
  public static TLcdWFSClient createWFSClient( URI aURI )
      throws TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSUnsupportedVersionException {
    // Uses a default HTTP transport and no transport data.
    return createWFSClient( aURI, new TLcdOWSHttpTransport(), null );
  }

  /**
   * Create a WFS client for a given capabilities document.
   *
   * @param aCapabilities The WFS capabilities from which the WFS client is to be created.
   * @param aTransport    The transport to be used for performing requests
   * @return A WFS client for the service described by the given capabilities.
   * @throws TLcdOWSTransportException                                            if an error occurred during the request
   * @throws TLcdOWSServerException                                               if an error occurred on the server side
   * @throws TLcdOWSDecodingException                                             if the response could not be decoded
   * @throws com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException          if no supported WFS version was found
   */
  public static TLcdWFSClient createWFSClient( TLcdWFSCapabilities aCapabilities, ILcdOWSTransport aTransport )
      throws TLcdOWSUnsupportedVersionException, TLcdOWSDecodingException, TLcdOWSServerException, TLcdOWSTransportException {
    if ( aCapabilities == null ) {
      throw new NullPointerException( "Capabilities must not be null" );
    }
    if ( aTransport == null ) {
      throw new NullPointerException( "Transport must not be null" );
    }
    // No request is sent here unless the version in the capabilities is not in the supported list;
    // see the constructor.
    return new TLcdWFSClient( aCapabilities, aTransport );
  }

  /**
   * Create a WFS client for a given service for which the base URI string is given.
   *
   * @param aURI       The base URI string of a WFS service.
   * @param aTransport The custom transport which will be used by this WFS client.
   * @param aTransportData the transport data
   * @return A WFS client for a given service for which the base URI string is given.
   * @throws TLcdOWSTransportException                                            if an error occurred during the request
   * @throws TLcdOWSServerException                                               if an error occurred on the server side
   * @throws TLcdOWSDecodingException                                             if the response could not be decoded
   * @throws com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException          if no supported WFS version was found
   */
  public static TLcdWFSClient createWFSClient( URI aURI, ILcdOWSTransport aTransport, Object aTransportData )
      throws TLcdOWSUnsupportedVersionException, TLcdOWSDecodingException, TLcdOWSServerException, TLcdOWSTransportException {

    if ( aURI == null ) {
      throw new NullPointerException( "URI must not be null" );
    }
    if ( aTransport == null ) {
      throw new NullPointerException( "Transport must not be null" );
    }

    // normalize the URL
    try {
      // Only the scheme, host, port, path and base query are kept; user info and fragment are
      // dropped by passing null.
      String baseQuery = TLinURLUtil.extractBaseQuery( aURI );
      String path = aURI.getPath();
      aURI = new URI( aURI.getScheme(), null, aURI.getHost(), aURI.getPort(), path, baseQuery, null );
    }
    catch ( UnsupportedEncodingException e ) {
      // shouldn't happen
      throw new RuntimeException( e );
    }
    catch ( URISyntaxException e ) {
      // shouldn't happen
      throw new RuntimeException( e );
    }

    // instantiate the client
    return new TLcdWFSClient( aURI, aTransport, aTransportData );
  }

  /**
   * Set by setCapabilities. The version and operationsByName fields always describe this same
   * capabilities document.
   */
  private TLcdWFSCapabilities capabilities;
  private String version;
  private Map operationsByName;
  private ILcdOWSTransport transport;
  /**
   * Starts as a decoder for all versions, so exception reports can be read before negotiation, and
   * is replaced by a version-specific decoder once a version is known.
   */
  private TLinWFSDecoder decoder;
  private URI baseURI;

  /**
   * Returns the base URI of the WFS service.
   *
   * @return The base URI of the WFS service.
   */
  public URI getURI() {
    return baseURI;
  }

  /**
   * Creates a WFS client for the given capabilities.
   *
   * @param aCapabilities the WFS capabilities
   * @param aTransport    the transport to use
   * @throws TLcdOWSTransportException                                            if an error occurred during the request
   * @throws TLcdOWSServerException                                               if an error occurred on the server side
   * @throws TLcdOWSDecodingException                                             if the response could not be decoded
   * @throws com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException          if no supported WFS version was found
   */
  protected TLcdWFSClient( TLcdWFSCapabilities aCapabilities, ILcdOWSTransport aTransport ) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    // derive the base URI from the GetCapabilities operation, preferring a non-POST address
    try {
      String address = TLinWFSCommonUtil.extractOperationURL( aCapabilities, "GetCapabilities", false );
      if ( address == null ) {
        address = TLinWFSCommonUtil.extractOperationURL( aCapabilities, "GetCapabilities", true );
      }
      baseURI = new URI( address );
    }
    catch ( URISyntaxException e ) {
      // shouldn't happen
      throw new RuntimeException( e );
    }

    transport = aTransport;
    decoder = TLinWFSDecoder.createDecoderForAllVersions();
    operationsByName = new HashMap();
    logger.trace( "Created WFS client for base URL " + baseURI.toString() );
    // The version field is set later, by setCapabilities.
    String capabilitiesVersion = aCapabilities.getVersion();

    boolean supported = false;
    for ( int i = 0; i < supportedVersions.length; i++ ) {
      if ( supportedVersions[i].equals( capabilitiesVersion ) ) {
        supported = true;
        break;
      }
    }
    // If the given capabilities already use a supported version, they are adopted as they are,
    // without any request to the server.
    if ( supported ) {
      //Negotation already done right
      logger.trace( "WFS version negotiated: " + capabilitiesVersion );
      decoder = TLinWFSCommonUtil.createWFSDecoder( capabilitiesVersion );
      setCapabilities( aCapabilities );
    }
    else {
      logger.trace( "Starting WFS version negotiation..." );
      TLcdOWSOperation operation = aCapabilities.getOperationsMetadata().getOperationByName( "GetCapabilities" );
      // Otherwise negotiation goes through the GetCapabilities operation advertised in these
      // capabilities, and the cached capabilities come from the server's answer.
      negotiateVersion( operation, null );
    }
  }

  /**
   * Creates a WFS client with a specified base URI and transport.
   *
   * @param aURI           the base URI
   * @param aTransport     the transport to use
   * @param aTransportData the transport data
   * @throws TLcdOWSTransportException                                            if an error occurred during the request
   * @throws TLcdOWSServerException                                               if an error occurred on the server side
   * @throws TLcdOWSDecodingException                                             if the response could not be decoded
   * @throws com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException          if no supported WFS version was found
   */
  protected TLcdWFSClient( URI aURI, ILcdOWSTransport aTransport, Object aTransportData ) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    baseURI = aURI;
    transport = aTransport;
    decoder = TLinWFSDecoder.createDecoderForAllVersions();
    operationsByName = new HashMap();

    // Checked before any request, so an unusable URI fails fast with IllegalArgumentException
    // rather than as a transport error.
    if ( !aTransport.isCompatibleURI( aURI ) ) {
      throw new IllegalArgumentException( "Base URI is not compatible with the specified transport: " + aURI.toString() );
    }

    logger.trace( "Created WFS client for base URL " + baseURI.toString() );

    logger.trace( "Starting WFS version negotiation..." );

    // Negotiation needs an operation to send to, so one is built with a single DCP for the base
    // URI.
    TLcdOWSOperation operation = new TLcdOWSOperation( "GetCapabilities" );
    operation.addDCP( aTransport.createDCP( aURI ) );
    negotiateVersion( operation, aTransportData );
  }

  private void setCapabilities( TLcdWFSCapabilities aCapabilities ) {
    capabilities = aCapabilities;
    version = aCapabilities.getVersion();

    // cache operations
    List operations = decodeOperations( aCapabilities );
    // Cleared first so operations missing from the new capabilities are no longer reachable. If
    // two operations share a name, the later one wins.
    operationsByName.clear();
    for ( int i = 0; i < operations.size(); i++ ) {
      TLcdOWSOperation operation = (TLcdOWSOperation) operations.get( i );
      operationsByName.put( operation.getName(), operation );
    }
  }

  /**
   * Returns a supported operation description.
   * This method returns an object that contains the service URL for the given operation.
   * If this WFS client does not support the called operation, it returns <code>null</code>.
   *
   * @param aOperationName The operation name.
   * @return The operation description.
   */
  protected final TLcdOWSOperation getOperation( String aOperationName ) {
    // Returns null for an operation the server did not advertise; the public performRequest turns
    // that into UnsupportedOperationException.
    return (TLcdOWSOperation) operationsByName.get( aOperationName );
  }

  /**
   * Returns a list with all operations supported by this service.
   *
   * @param aCapabilities The WFS capabilities.
   * @return The list of operations.
   */
  protected List decodeOperations( TLcdWFSCapabilities aCapabilities ) {
    ArrayList operations = new ArrayList();
    // Keeps the order of the operations metadata. Subclasses may override this to filter or add
    // operations.
    for ( int i = 0; i < aCapabilities.getOperationsMetadata().getOperationCount(); i++ ) {
      operations.add( aCapabilities.getOperationsMetadata().getOperation( i ) );
    }
    return operations;
  }

  /**
   * Factory method for creating a <code>TLcdWFSGetCapabilitiesRequest</code>.
   *
   * @return A <code>TLcdWFSGetCapabilitiesRequest</code>.
   */
  public TLcdWFSGetCapabilitiesRequest createGetCapabilitiesRequest() {
    // All request factories stamp the negotiated version, so the requests match the decoder chosen
    // for this client.
    return new TLcdWFSGetCapabilitiesRequest( version );
  }

  /**
   * Factory method for creating a <code>TLcdWFSDescribeFeatureTypeRequest</code>.
   *
   * @return A <code>TLcdWFSDescribeFeatureTypeRequest</code>.
   */
  public TLcdWFSDescribeFeatureTypeRequest createDescribeFeatureTypeRequest() {
    return new TLcdWFSDescribeFeatureTypeRequest( version );
  }

  /**
   * Factory method for creating a <code>TLcdWFSGetFeatureRequest</code>.
   *
   * @return A <code>TLcdWFSGetFeatureRequest</code>.
   */
  public TLcdWFSGetFeatureRequest createGetFeatureRequest() {
    return new TLcdWFSGetFeatureRequest( version );
  }

  /**
   * Factory method for creating a <code>TLcdWFSTransactionRequest</code>.
   *
   * @return A <code>TLcdWFSTransactionRequest</code>.
   */
  public TLcdWFSTransactionRequest createTransactionRequest() {
    return new TLcdWFSTransactionRequest( version, null );
  }

  /**
   * Factory method for creating a <code>TLcdWFSLockFeatureRequest</code>.
   *
   * @return A <code>TLcdWFSLockFeatureRequest</code>.
   */
  public TLcdWFSLockFeatureRequest createLockFeatureRequest() {
    return new TLcdWFSLockFeatureRequest( version );
  }

  /**
   * Factory method for creating a <code>TLcdWFSGetFeatureWithLockRequest</code>.
   *
   * @return A <code>TLcdWFSGetFeatureWithLockRequest</code>.
   */
  public TLcdWFSGetFeatureWithLockRequest createGetFeatureWithLockRequest() {
    return new TLcdWFSGetFeatureWithLockRequest( version );
  }

  /**
   * Returns the cached capabilities.
   *
   * @return The cached capabilities.
   * @see #getCapabilities(TLcdWFSGetCapabilitiesRequest)
   */
  public TLcdWFSCapabilities getCachedCapabilities() {
    return capabilities;
  }

  /**
   * <p>Sends a <code>GetCapabilities</code> request to the WFS service. The response
   * document is returned as a <code>TLcdWFSCapabilities</code> object.</p>
   *
   * <p>The returned capabilities replace the cached capabilities, which are available
   * through <code>getCachedCapabilities</code>.</p>
   *
   * @param aRequest The capabilities request.
   * @return A <code>TLcdWFSCapabilities</code> object.
   * @throws TLcdOWSServerException             if the server responded with an exception
   * @throws TLcdOWSDecodingException           if the response could not be decoded
   * @throws TLcdOWSTransportException          if an error occurred during the request
   * @throws TLcdOWSUnsupportedVersionException if the response version differs from the negotiated version
   */
  public TLcdWFSCapabilities getCapabilities( TLcdWFSGetCapabilitiesRequest aRequest )
      throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    // The request goes to the address advertised in the cached capabilities, not to the base URI.
    TLcdOWSOperation operation = getCachedCapabilities().getOperationsMetadata().getOperationByName( "GetCapabilities" );
    // This goes straight to the transport, so the MIME-type checks in the private performRequest
    // are skipped. An exception report still surfaces, through decodeResponse.
    TLcdWFSCapabilities capabilities = (TLcdWFSCapabilities) decodeResponse( decoder, transport.performRequest( operation, aRequest ) );

    String responseVersion = capabilities.getVersion();
    // A version change is rejected, and the cache is left untouched, because the decoder and the
    // request factories are bound to the negotiated version.
    if ( !this.version.equals( responseVersion ) ) {
      throw new TLcdOWSUnsupportedVersionException( responseVersion );
    }
    else {
      setCapabilities( capabilities );
      return capabilities;
    }
  }

  /**
   * <p>Sends a <code>DescribeFeatureType</code> request to the WFS service. The returned XML is
   * the schema for the requested feature type(s).</p>
   *
   * <p>If the server responds with an exception report, a
   * <code>TLcdOWSServerException</code> is thrown.</p>
   *
   * @param aRequest The DescribeFeatureType request.
   * @return The xml schema.
   * @throws UnsupportedOperationException if the specified operation is not supported
   * @throws TLcdOWSServerException        if the server responded with an exception
   * @throws TLcdOWSDecodingException      if the response could not be decoded
   * @throws TLcdOWSTransportException     if an error occurred during the request
   */
  public TLcdOWSInputStream describeFeatureType( TLcdWFSDescribeFeatureTypeRequest aRequest ) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    return performRequest( "DescribeFeatureType", aRequest );
  }

  /**
   * <p>Sends a <code>GetFeature</code> request to the WFS service.</p>
   *
   * <p>If the server responds with an exception report, a
   * <code>TLcdOWSServerException</code> is thrown.</p>
   *
   * @param aRequest The GetFeature request.
   * @return The features.
   * @throws UnsupportedOperationException if the specified operation is not supported
   * @throws TLcdOWSServerException        if the server responded with an exception
   * @throws TLcdOWSDecodingException      if the response could not be decoded
   * @throws TLcdOWSTransportException     if an error occurred during the request
   */
  public TLcdOWSInputStream getFeature( TLcdWFSGetFeatureRequest aRequest ) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    return performRequest( "GetFeature", aRequest );
  }

  /**
   * <p>Sends a <code>GetFeatureWithLock</code> request to the WFS service.</p>
   *
   * <p>If the server responds with an exception report, a
   * <code>TLcdOWSServerException</code> is thrown.</p>
   *
   * @param aRequest The GetFeatureWithLock request.
   * @return The features.
   * @throws UnsupportedOperationException if the specified operation is not supported
   * @throws TLcdOWSServerException        if the server responded with an exception
   * @throws TLcdOWSDecodingException      if the response could not be decoded
   * @throws TLcdOWSTransportException     if an error occurred during the request
   */
  public TLcdOWSInputStream getFeatureWithLock( TLcdWFSGetFeatureWithLockRequest aRequest ) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    return performRequest( "GetFeatureWithLock", aRequest );
  }

  /**
   * <p>Sends a <code>LockFeature</code> request to the WFS service.</p>
   *
   * @param aRequest The LockFeature request.
   * @return The <code>LockFeature</code>response.
   * @throws UnsupportedOperationException if the specified operation is not supported
   * @throws TLcdOWSServerException        if the server responded with an exception
   * @throws TLcdOWSDecodingException      if the response could not be decoded
   * @throws TLcdOWSTransportException     if an error occurred during the request
   */
  public TLcdWFSLockFeatureResponse lockFeature( TLcdWFSLockFeatureRequest aRequest ) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    // decodeResponse consumes and closes the stream returned by performRequest.
    return new TLcdWFSLockFeatureResponse( (TLinWFSLockFeatureResponse) decodeResponse( decoder, performRequest( "LockFeature", aRequest ) ) );
  }

  /**
   * <p>Sends a <code>Transaction</code> request to the WFS service. When the WFS has finished processing
   * the transaction request, it returns a transaction response object.</p>
   *
   * @param aRequest The Transaction request.
   * @return The <code>Transaction</code> response.
   * @throws UnsupportedOperationException             if the specified operation is not supported
   * @throws com.luciad.ogc.ows.model.TLcdOWSDecodingException if the response could not be decoded
   * @throws TLcdOWSTransportException                 if an error occurred during the request
   * @throws com.luciad.ogc.ows.model.TLcdOWSServerException   if an error occurred on the server side
   */
  public TLcdWFSTransactionResponse transaction( TLcdWFSTransactionRequest aRequest ) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    TLcdOWSInputStream rawResponse = performRequest( "Transaction", aRequest );
    TLinWFSTransactionResponse decodedResponse = (TLinWFSTransactionResponse) decodeResponse( decoder, rawResponse );
    return new TLcdWFSTransactionResponse( decodedResponse );
  }

  /**
   * <p>Generic request method for other WFS requests or vendor-specific requests which are not
   * supported by specific methods in this class.</p>
   *
   * <p>If the server responds with an exception report, a
   * <code>TLcdOWSServerException</code> is thrown.</p>
   *
   * @param aOperationName The name of the operation which is called.
   * @param aRequest       The request.
   * @return An <code>OWSInputStream</code> containing the contents of the server response.
   * @throws UnsupportedOperationException if the specified operation is not supported
   * @throws TLcdOWSServerException        if the server responded with an exception
   * @throws TLcdOWSDecodingException      if the response could not be decoded
   * @throws TLcdOWSTransportException     if an error occurred during the request
   */
  protected final TLcdOWSInputStream performRequest( String aOperationName, ILcdOWSRequest aRequest ) throws TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSDecodingException {
    // A subclass can use this for operations without a dedicated method, but only if the server
    // advertised them.
    if ( aOperationName == null ) {
      throw new NullPointerException( "Operation name must not be null" );
    }
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    TLcdOWSOperation operation = getOperation( aOperationName );
    if ( operation != null ) {
      return performRequest( operation, aRequest );
    }
    else {
      throw new UnsupportedOperationException( "Operation '" + aOperationName + "' is not supported by the WFS server" );
    }
  }

  /**
   * Send a WFS request and return the result.
   *
   * @param aOperation The operation.
   * @param aRequest   The request.
   * @return The response.
   * @throws TLcdOWSTransportException if an error occurred during the request
   * @throws TLcdOWSServerException    if an error occurred on the server side
   * @throws TLcdOWSDecodingException  if the response could not be decoded
   */
  private TLcdOWSInputStream performRequest( TLcdOWSOperation aOperation, ILcdOWSRequest aRequest ) throws TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSDecodingException {
    TLcdOWSInputStream response = transport.performRequest( aOperation, aRequest );

    // decodeResponse throws TLcdOWSServerException when the body decodes to an exception report.
    if ( response.getMimeType() != null && response.getMimeType().startsWith( EXCEPTION_REPORT_MIME_TYPE ) ) {
      decodeResponse( decoder, response );
    }
    // With no usable MIME type, the body has to be inspected to tell an exception report from
    // normal data.
    if ( response.getMimeType() == null || response.getMimeType().trim().length() == 0 ) {
      // readAllBytes closes the original stream, so the caller gets a new stream over the buffered
      // bytes, with the same MIME type and transport data.
      byte[] bytes = readAllBytes( response );
      response = new TLcdOWSInputStream( response.getMimeType(), new ByteArrayInputStream( bytes ), response.getTransportData() );
      //check if this is an exception report, if so, decode and throw exceptions
      if ( TLinExceptionReportUtil.isExceptionReportXML( new ByteArrayInputStream( bytes ) ) ) {
        decodeResponse( decoder, response );
      }
    }

    return response;
  }

  /**
   * Decodes the given transport response using a <code>TLinWFSDecoder</code>.
   *
   * @param aWFSDecoder  the decoder used to decode the response
   * @param aInputStream the input stream that contains the response
   * @return the decoded object
   * @throws TLcdOWSServerException   if the response contains an <code>ExceptionReport</code>
   * @throws TLcdOWSDecodingException if a decoding error occurred
   */
  private static Object decodeResponse( TLinWFSDecoder aWFSDecoder, InputStream aInputStream ) throws TLcdOWSServerException, TLcdOWSDecodingException {
    Object result;

    try {
      // Runs with whatever decoder the caller passes in; during negotiation that is the
      // all-versions decoder.
      result = aWFSDecoder.decode( aInputStream );
    }
    catch ( IOException e ) {
      throw new TLcdOWSDecodingException( e );
    }
    finally {
      // The stream is always closed, whether decoding succeeds, fails or yields an exception
      // report.
      TLinIOUtil.closeQuietly( aInputStream );
    }

    // An exception report is a valid decode result, so it is turned into a server exception here
    // instead of being returned.
    if ( result instanceof TLcdOWSExceptionReport ) {
      throw new TLcdOWSServerException( (TLcdOWSExceptionReport) result );
    }

    return result;
  }

  /**
   * Tries each supported version in order until the server answers with a version in the list,
   * then decodes and caches that answer. The server is not asked a second time.
   */
  private void negotiateVersion( TLcdOWSOperation aOperation, Object aTransportData )
      throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    TLinOWSServiceInfo serviceInfo = null;
    ILcdInputStreamFactory byteArrayInputStreamFactory = null;
    int versionIndex = 0;
    boolean versionNegotiated = false;

    while ( !versionNegotiated ) {
      if ( versionIndex >= supportedVersions.length ) {
        //no more versions to test
        break;
      }

      logger.trace( "Testing WFS version " + supportedVersions[versionIndex] );

      TLcdWFSGetCapabilitiesRequest request = new TLcdWFSGetCapabilitiesRequest( supportedVersions[versionIndex] );
      // Incremented before the request, so every continue below moves on to the next version.
      versionIndex++;
      request.setTransportData( aTransportData );
      TLcdOWSInputStream inputStream;
      try {
        inputStream = performRequest( aOperation, request );
        byte[] bytes = readAllBytes( inputStream );
        //if the request failed, continue to the next known version
        if ( TLinExceptionReportUtil.isExceptionReportXML( new ByteArrayInputStream( bytes ) ) ) {
          // An exception-report body means the server rejected this version; the next one is
          // tried.
          continue;
        }
        byteArrayInputStreamFactory = TLinIOUtil.createInputStreamFactory( bytes );
      }
      catch ( TLcdOWSServerException e ) {
        logger.trace( e.getMessage(), e );
        // Server exceptions raised by performRequest are also treated as rejection of this
        // version. Transport errors are not caught and end the negotiation.
        continue;
      }
      try {
        //read the service info from the temporary input stream factory
        serviceInfo = TLinOWSServiceInfo.decodeServiceInfo( byteArrayInputStreamFactory, "" );
      }
      catch ( IOException e ) {
        throw new TLcdOWSDecodingException( e.getMessage(), e );
      }
      //check against the known supported versions
      for ( int i = 0; i < supportedVersions.length; i++ ) {
        // The server may answer with a version other than the one requested; it is accepted as
        // long as it is in the supported list. Otherwise the next version is tried.
        if ( supportedVersions[i].equals( serviceInfo.getVersion() ) ) {
          //in that case, the version is negotiated upon
          versionNegotiated = true;
          break;
        }
      }
    }
    if ( !versionNegotiated ) {
      // Reports the last version the server answered with, or the preferred version if no answer
      // could be read at all, or null if no version is configured.
      String version = serviceInfo != null ? serviceInfo.getVersion() : ( supportedVersions.length > 0 ? supportedVersions[0] : null );
      logger.trace( "No WFS version could be negotiated" );
      throw new TLcdOWSUnsupportedVersionException( version );
    }
    logger.trace( "WFS version negotiated:" + serviceInfo.getVersion() );

    //now we are ready to decode the original GetCapabilities request.
    decoder = TLinWFSCommonUtil.createWFSDecoder( serviceInfo.getVersion() );

    //retrieve the InputStream for the GetCapabilitiesRequest
    try {
      // Re-reads the bytes buffered during negotiation; only the answer from the last attempt is
      // kept.
      InputStream byteArrayInputStream = byteArrayInputStreamFactory.createInputStream( "" );
      TLcdWFSCapabilities capabilities = (TLcdWFSCapabilities) decodeResponse( decoder, byteArrayInputStream );
      setCapabilities( capabilities );
    }
    catch ( TLcdOWSDecodingException e ) {
      logger.trace( "Exception while decoding capabilities.", e );
      throw e;
    }
    catch ( TLcdOWSServerException e ) {
      //the server is expected not to throw exceptions at this point
      throw e;
    }
    catch ( TLcdOWSTransportException e ) {
      //the server is expected not to have any transport errors
      throw e;
    }
    catch ( IOException e ) {
      // IOException from creating the stream is reported as a decoding failure, like the other
      // decode errors.
      throw new TLcdOWSDecodingException( e.getMessage(), e );
    }
  }

  /**
   * The stream is read one byte at a time until end of stream and is closed even if reading fails.
   * Any IOException, including one from close, becomes a transport exception.
   */
  private static byte[] readAllBytes( TLcdOWSInputStream aOWSInputStream ) throws TLcdOWSTransportException {
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      try {
        int value;
        while ( ( value = aOWSInputStream.read() ) >= 0 ) {
          byteArrayOutputStream.write( value );
        }
      }
      finally {
        aOWSInputStream.close();
      }
      return byteArrayOutputStream.toByteArray();
    }
    catch ( IOException e ) {
      throw new TLcdOWSTransportException( e.getMessage(), e );
    }
  }

  @Override
  public String toString() {
    // The operation count must be above zero, because getOperation(0) is the fallback below.
    if ( null != capabilities && null != capabilities.getOperationsMetadata() && 0 < capabilities.getOperationsMetadata().getOperationCount() ) {
      // The GetCapabilities address is preferred, with the first operation as a fallback.
      TLcdOWSOperation operation = capabilities.getOperationsMetadata().getOperationByName( "GetCapabilities" );

      if ( null == operation ) {
        operation = capabilities.getOperationsMetadata().getOperation( 0 );
      }

      // Returns the first DCP's GET href, or its POST href if there is no GET. Later DCPs are only
      // looked at when earlier ones have neither.
      for ( int dcp = 0; dcp < operation.getDCPCount(); dcp++ ) {
        TLcdOWSHTTP http = operation.getDCP( dcp ).getHTTP();

        if ( http.getGetCount() > 0 ) {
          return http.getGet( 0 ).getHref();
        }
        else if ( http.getPostCount() > 0 ) {
          return http.getPost( 0 ).getHref();
        }
      }
    }

    // Used when no capabilities or operations are cached, or when no DCP has an address.
    return "WFS";
  }
}
