package com.luciad.ogc.wcs.client;

import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.internal.io.ILinQuietlyCloseable;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.internal.ogc.common.client.TLinOGCClientUtil;
import com.luciad.internal.ogc.ows.xml.TLinOWSServiceInfo;
import com.luciad.internal.ogc.util.TLinOperationUtil;
import com.luciad.internal.ogc.wcs.common.TLinWCSUtil;
import com.luciad.internal.ogc.wcs.common.xml.TLinWCSDecoder;
import com.luciad.internal.util.TLinURLUtil;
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
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageDescription;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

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
 * The WCS Client. The client instance represents one particular Web Coverage Service (server). A WCS client consists of a
 * <i>capability model</i>, that represents the set of operations supported by the server, and of a WCS <i>transport</i>,
 * used to perform WCS requests.
 *
 *
 * <p>To create an OGC WCS client, an application can use one of the following:</p>
 * <ul>
 * <li>The {@link #createWCSClient(URI)} factory method. This method fetches the service's capabilities document, decodes it,
 * and uses the resulting <code>TLcdWCSCapabilities</code> instance to configure the resulting WCS client. Negotiation with
 * the WCS service happens implicitly. The {@link TLcdOWSHttpTransport} is used as the WCS transport.
 * <li>The {@link #createWCSClient(URI, com.luciad.ogc.ows.model.ILcdOWSTransport, Object)} factory method, which allows users to specify
 * the transport to be used and the <i>transport data</i> to be used during WCS service version negotiation. This is
 * particularly useful when this is needed to query the capabilties document over a secure connection.
 * <li>The {@link #createWCSClient(TLcdWCSCapabilities, com.luciad.ogc.ows.model.ILcdOWSTransport)} factory method, which
 * uses the provided capabilities document to instantiate the client, instead of a URI. Note that in this case no WCS
 * version negotiation takes place if the capabilities have a supported version, but it is still essential that the WCS
 * transport used throughout the client's lifecycle is suitable to connect to the URL contained in the given capabilities document.</ul>
 *
 * <p>The following code demonstrates the basic, immediate use of a WCS client: <pre>
 * <code>
 * // Create client, no authentication required
 * URI uri = new URI("http://wcs.example/ogc?service=wcs");
 * TLcdWCSClient client = TLcdWCSClient.createWCSClient(uri);
 *
 * // Send a GetCapabilities request.
 * TLcdWCSCapabilities capabilities = client.getCapabilities(client.createGetCapabilitiesRequest());
 *
 * // Print out the capabilities.
 * System.out.println("WCS capabilities:");
 * System.out.println("  Name: "+capabilities.getService().getLabel());
 * System.out.println("  Description: "+capabilities.getService().getDescription());
 * </code>
 * </pre>
 *
 *
 *
 * <p>The following code demonstrates the more controlled, tailored, advanced use of a WCS client: <pre>
 * <code>
 * // Determine the stored capabilities through an auxiliary WCS client capabilities decoder.
 * TLcdWCSCapabilitiesDecoder decoder = new TLcdWCSCapabilitiesDecoder();
 * TLcdWCSCapabilities capabilities = decoder.decodeCapabilities(
 *     "http://wcs.example/ogc?service=wcs");
 *
 * // Configure an appropriate transport
 * TLcdOWSHttpTransport transport = new TLcdOWSHttpTransport();
 *
 * // Construct a new WCS client
 * TLcdWCSClient client = TLcdWCSClient.createWCSClient(capabilities, transport);
 *
 * // Construct the full request.
 * TLcdWCSGetCoverageRequest coverageRequest = client.createGetCoverageRequest();
 * coverageRequest.setFormat("TIFF32");
 * coverageRequest.setCoverageNames(new String[]{"MyWCSCoverage"});
 * coverageRequest.setSpatialSubset(0.0, 0.0, 1.0, 1.0);
 * coverageRequest.setSpatialReferenceSystem("EPSG:4326");
 *
 * // Perform the request.
 * TLcdOWSInputStream inputStream = client.getCoverage(coverageRequest);
 *
 * // Decode the received coverage, for example with an ALcdWCSCoverageDecoder.
 * // The MIME type is contained in inputStream.getMimeType();
 * </code>
 * </pre>
 *
 *
 */
public class TLcdWCSClient {

  private final static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( TLcdWCSClient.class.getName() );

  /*
   * Supported WCS versions.
   */
  private static final String[] SUPPORTED_VERSIONS = {
      "1.0.0"
  };

  /**
   * Version stamped into every request made by the create...Request methods. It is set only by
   * applyCapabilities, and both constructors either reach that call or throw.
   */
  private String fVersion;
  private URI baseURI;
  /**
   * Filled only by the URI constructor. It stays null for the capabilities constructor and when
   * extraction fails.
   */
  private Map<String, String> vendorParameters;
  private TLcdWCSCapabilities capabilities;
  /**
   * Maps operation name to TLcdOWSOperation. It is emptied and refilled on every
   * applyCapabilities.
   */
  private Map operations;
  /**
   * A single WCS 1.0.0 XML decoder per client. decodeResponse replaces its input stream factory on
   * every call.
   */
  private TLcdXMLDecoder decoder;
  private ILcdOWSTransport transport;

  /**
   * Creates a WCS client that can access the given WCS service.
   * <p>
   * This method will determine the proper URI needed to send requests to the WCS.
   * It will send a capabilities request to the WCS specified by the aURI,
   * to negotiate a WCS version supported by both the client and the WCS.
   * </p>
   * <p>
   * The returned client instance uses a {@link TLcdOWSHttpTransport} transport instance.
   * </p>
   *
   * @param aURI A URI that identifies a WCS instance, typically the endpoint URI of the WCS capabilities request.
   *             Example: http://myserver/myWCS?
   * @return A WCS client
   * @throws TLcdOWSTransportException      when the server could not be contacted
   * @throws TLcdOWSServerException         when the server cannot handle the request
   * @throws TLcdOWSDecodingException       when there was a problem decoding the results
   * @throws TLcdOWSUnsupportedVersionException
   *                                       when the supplied version could not be negotiated
   */
  public static TLcdWCSClient createWCSClient( URI aURI ) throws TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSUnsupportedVersionException {
    // Convenience variant: an HTTP transport that does not prefer POST, and no transport data for
    // negotiation.
    return createWCSClient(
        aURI,
        new TLcdOWSHttpTransport( false ),
        null );
  }

  /**
   * Creates a WCS client that uses a custom transport and for which the location of the WCS is determined from the given capabilities.
   *
   * @param aCapabilities The capabilities from which the location is determined
   * @param aTransport    The transport to use for this client
   * @return A WCS client
   * @throws TLcdOWSUnsupportedVersionException
   *          when the supplied version could not be negotiated
   * @throws TLcdOWSDecodingException   when there was a problem decoding the results
   * @throws TLcdOWSServerException     when the server could not handle the request
   * @throws TLcdOWSTransportException  when there was a problem communication with the server
   */
  public static TLcdWCSClient createWCSClient( TLcdWCSCapabilities aCapabilities, ILcdOWSTransport aTransport ) throws TLcdOWSUnsupportedVersionException, TLcdOWSDecodingException, TLcdOWSServerException, TLcdOWSTransportException {
    // Checked here because the constructor dereferences both arguments immediately.
    if ( aCapabilities == null ) {
      throw new NullPointerException( "Capabilities must not be null" );
    }
    if ( aTransport == null ) {
      throw new NullPointerException( "Transport must not be null" );
    }
    return new TLcdWCSClient( aCapabilities, aTransport );
  }

  /**
   * Creates a WCS client that uses a custom transport.
   *
   * @param aURI           A URI that identifies a WCS instance: This can be an endpoint URI of
   *                       a WCS service or an URL to the capabilities
   * @param aTransport     The transport to use for this client
   * @param aTransportData Data that the transport can use to perform its requests. For example, the http transport
   *                       can determine the username and password from this object.
   *
   * @return A WCS client
   * @throws TLcdOWSUnsupportedVersionException
   *                                   when the supplied version could not be negotiated
   * @throws TLcdOWSDecodingException  when there was a problem decoding the results
   * @throws TLcdOWSServerException    when the server could not handle the request
   * @throws TLcdOWSTransportException when there was a problem communication with the server
   */
  public static TLcdWCSClient createWCSClient( URI aURI, ILcdOWSTransport aTransport, Object aTransportData ) throws TLcdOWSUnsupportedVersionException, TLcdOWSDecodingException, TLcdOWSServerException, TLcdOWSTransportException {
    if ( aURI == null ) {
      throw new NullPointerException( "URI must not be null" );
    }
    if ( aTransport == null ) {
      throw new NullPointerException( "Transport must not be null" );
    }
    URI uri;
    try {
      String vendorQuery = TLinURLUtil.extractVendorQuery( aURI );
      // Rebuilds the URI without user info or fragment, and keeps only the query returned by
      // extractVendorQuery. Encoding and syntax failures become an unchecked RuntimeException.
      uri = new URI(
          aURI.getScheme(),
          null,
          aURI.getHost(),
          aURI.getPort(),
          aURI.getPath(),
          vendorQuery,
          null
      );
    } catch ( UnsupportedEncodingException | URISyntaxException e ) {
      throw new RuntimeException( e );
    }
    return new TLcdWCSClient(
        uri,
        aTransport,
        aTransportData );
  }

  /**
   * Returns the WCS endpoint URI.
   * <p>
   * To use different parameters for each new request, for example, when using session based parameters such as tokens or
   * session ids, subclasses can choose to override {@link #createGetCapabilitiesRequest()},
   * {@link #createDescribeCoverageRequest()} and
   * {@link #createGetCoverageRequest()} to add dynamic parameters to the requests.
   *
   * @return The base URI of the WCS
   */
  public URI getURI() {
    return baseURI;
  }

  /*
   * Protected constructor which can be used to initialize a client with the given capabilities.
   *
   * @param aCapabilities represents the server capabilities both the {@link #baseURI} and the {@link #operations}
   * @param aTransport  the transport to use for this client
   *
   * @throws TLcdOWSDecodingException       when there was a problem decoding a response
   * @throws TLcdOWSServerException         when the server could not handle the request
   * @throws TLcdOWSTransportException      when there was a problem communication with the server
   * @throws TLcdOWSUnsupportedVersionException
   *                                       when the supplied version could not be negotiated
   * @see #getURI()
   */
  protected TLcdWCSClient( TLcdWCSCapabilities aCapabilities, ILcdOWSTransport aTransport ) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    // initialize general properties
    try {
      // The GET address is tried first; the POST address is only a fallback when there is none. If
      // both are missing, new URI(null) throws NullPointerException.
      String address = TLinWCSUtil.extractOperationURL( aCapabilities, "GetCapabilities", false );
      if ( address == null ) {
        address = TLinWCSUtil.extractOperationURL( aCapabilities, "GetCapabilities", true );
      }
      baseURI = new URI( address );
    } catch ( URISyntaxException e ) {
      throw new RuntimeException( e );
    }
    this.transport = aTransport;

    decoder = TLinWCSDecoder.createDecoder10();
    operations = new HashMap();

    sLogger.trace( "Created WCS client for base URL " + baseURI.toString() );

    // Capabilities in a supported version are applied without any network access. Otherwise the
    // server is queried again through the GetCapabilities operation listed in these capabilities.
    String version = aCapabilities.getVersion();
    boolean supported = false;
    for ( int i = 0; i < SUPPORTED_VERSIONS.length; i++ ) {
      if ( SUPPORTED_VERSIONS[i].equals( version ) ) {
        supported = true;
        break;
      }
    }
    if ( supported ) {
      sLogger.trace( "WCS version negotiated: " + version );
      applyCapabilities( aCapabilities );
    } else {
      // negotiate up to a workable WCS version
      sLogger.trace( "Starting WCS version negotiation..." );
      TLcdOWSOperation operation = aCapabilities.getCapability().getOperationByName( "GetCapabilities" );
      negotiateVersion( operation, null );
    }
  }

  /*
   * Protected constructor which can be used to initialize a client with a predefined URI.
   *
   * @param aBaseURI       the base URI of the WCS.
   * @param aTransport     the transport to use for this client
   * @param aTransportData the transport data to be passed to the underlying transport.
   *
   * @throws TLcdOWSDecodingException       when there was a problem decoding a response
   * @throws TLcdOWSServerException         when the server could not handle the request
   * @throws TLcdOWSTransportException      when there was a problem communication with the server
   * @throws TLcdOWSUnsupportedVersionException
   *                                       when the supplied version could not be negotiated
   * @see #getURI()
   */
  protected TLcdWCSClient( URI aBaseURI, ILcdOWSTransport aTransport, Object aTransportData ) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    // initialize general properties
    baseURI = aBaseURI;
    // A malformed vendor query is only logged. vendorParameters then stays null and construction
    // continues.
    try {
      vendorParameters = TLinURLUtil.extractVendorParameters( aBaseURI.getQuery() );
    } catch ( UnsupportedEncodingException e ) {
      sLogger.warn( "Could not determine vendor parameters for URI " + aBaseURI, e );
    }
    transport = aTransport;

    decoder = TLinWCSDecoder.createDecoder10();
    operations = new HashMap();

    // check whether the transport can deal with the protocol specified in the uri
    if ( !aTransport.isCompatibleURI( aBaseURI ) ) {
      throw new IllegalArgumentException(
          "Base URI is not compatible with the specified transport: " + aBaseURI.toString() );
    }

    sLogger.trace( "Created WCS client for base URL " + baseURI.toString() );

    sLogger.trace( "Starting WCS version negotiation..." );
    // negotiate up to a workable WCS version
    TLcdOWSOperation operation = new TLcdOWSOperation( "GetCapabilities" );
    operation.addDCP( aTransport.createDCP( aBaseURI ) );
    negotiateVersion( operation, aTransportData );
  }

  /*
   * Initializes this object with the given capabilities, meaning the version and the {@link #operations}
   * of this client will be initialized.
   *
   * @param aCapabilities the capabilities document to be applied
   */
  private void applyCapabilities( TLcdWCSCapabilities aCapabilities ) {
    // The cached capabilities and version are replaced before the operations. Clearing the map
    // first drops operations the new document no longer lists.
    this.capabilities = aCapabilities;
    fVersion = aCapabilities.getVersion();

    List<TLcdOWSOperation> operationList = decodeOperations( aCapabilities );
    operations.clear();
    for ( TLcdOWSOperation operation : operationList ) {
      // Vendor parameters from the base URI are written into each operation's online resource, so
      // they accompany every later request. The default decodeOperations returns clones, so the
      // capabilities document itself is not modified.
      TLinOperationUtil.includeVendorParametersInOnlineResourceSFCT( operation, vendorParameters );
      operations.put( operation.getName(), operation );
    }
  }

  /**
   * Find a WCS operation.
   *
   * @param aOperationName the name of the operation.
   *
   * @return the operation or null if the operation is not supported by the server.
   */
  protected final TLcdOWSOperation getOperation( String aOperationName ) {
    // Returns null for an operation the server did not advertise.
    return (TLcdOWSOperation) operations.get( aOperationName );
  }

  /**
   * Decodes the WCS operations from the specified <code>TLcdWCSCapabilities</code> instance. The
   * implementation in this class returns all capabilities as listed in the capabilities document.
   *
   * @param aCapabilities the capabilities document frm wich the operatiosn must be extracted.
   *
   * @return a <code>List</code> of <code>TLcdOWSOperation</code>s.
   */
  protected List decodeOperations( TLcdWCSCapabilities aCapabilities ) {
    // Overrides must return TLcdOWSOperation elements only, since applyCapabilities iterates the
    // raw list with that type.
    ArrayList<TLcdOWSOperation> operationList = new ArrayList<>();
    for ( int i = 0; i < aCapabilities.getCapability().getOperationCount(); i++ ) {
      //Clone each operation so the client does not share them with the capabilities
      operationList.add( (TLcdOWSOperation) aCapabilities.getCapability().getOperation( i ).clone() );
    }
    return operationList;
  }

  /**
   * Create a GetCapabilities request for the WCS, pre-configured with the WCS version.
   * The request can be modified to use different parameters for each new request,
   * for example, when using session based parameters such as tokens or session ids.
   *
   * @return the new <code>TLcdWCSGetCapabilitiesRequest</code>
   */
  public TLcdWCSGetCapabilitiesRequest createGetCapabilitiesRequest() {
    return new TLcdWCSGetCapabilitiesRequest( fVersion );
  }

  /**
   * Create a DecribeCoverage request for the WCS, pre-configured with the WCS version.
   * The request can be modified to use different parameters for each new request,
   * for example, when using session based parameters such as tokens or session ids.
   *
   * @return the new <code>TLcdWCSDescribeCoverageRequest</code>
   */
  public TLcdWCSDescribeCoverageRequest createDescribeCoverageRequest() {
    return new TLcdWCSDescribeCoverageRequest( fVersion );
  }

  /**
   * Create a GetCoverage request for the WCS, pre-configured with the WCS version.
   * The request can be modified to use different parameters for each new request,
   * for example, when using session based parameters such as tokens or session ids.
   *
   * @return the new <code>TLcdWCSGetCoverageRequest</code>
   */
  public TLcdWCSGetCoverageRequest createGetCoverageRequest() {
    return new TLcdWCSGetCoverageRequest( fVersion );
  }

  /**
   * @return the WCS capabilities that were last applied to this client.
   */
  public TLcdWCSCapabilities getCachedCapabilities() {
    return this.capabilities;
  }

  /**
   * Returns the server's <code>TLcdWCSCapabilities</code>, using the transport configured for this client.
   * This method also updates the capabilities of the WCS client itself.
   * The method {@link #getCachedCapabilities()} then allows to access the results.
   *
   * @param aRequest the <code>TLcdWCSGetCapabilitiesRequest</code>
   *
   * @return the capabilities.
   */
  public TLcdWCSCapabilities getCapabilities( TLcdWCSGetCapabilitiesRequest aRequest ) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    // Unlike the other operations, this goes straight to the transport rather than through
    // performRequestWithErrorHandling. An exception report is still turned into
    // TLcdOWSServerException by decodeResponse.
    TLcdOWSOperation operation = getOperation( "GetCapabilities" );
    TLcdWCSCapabilities result = (TLcdWCSCapabilities) decodeResponse( decoder, transport.performRequest( operation, aRequest ) );

    String responseVersion = result.getVersion();
    // A response in another version than the negotiated one is rejected and leaves the cached
    // capabilities and operations untouched.
    if ( !fVersion.equals( responseVersion ) ) {
      throw new TLcdOWSUnsupportedVersionException( responseVersion );
    } else {
      applyCapabilities( result );
      return result;
    }
  }


  /**
   * Requests the <code>TLcdWCSCoverageDescription</code>, using the transport configured for this client.
   *
   * @param aRequest the <code>TLcdWCSDescribeCoverageRequest</code>
   *
   * @return the decoded coverage description.
   */
  public TLcdWCSCoverageDescription describeCoverage( TLcdWCSDescribeCoverageRequest aRequest ) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    // try-with-resources closes the response even when decoding fails. An IOException from closing
    // is also reported as a decoding exception.
    try ( TLcdOWSInputStream response = performRequest( "DescribeCoverage", aRequest ) ) {
      return (TLcdWCSCoverageDescription) decodeResponse( decoder, response );
    } catch ( IOException e ) {
      throw new TLcdOWSDecodingException( e );
    }
  }

  /**
   * Requests the raw coverage, using the transport configured for this client.
   *
   * @param aRequest the <code>TLcdWCSGetCoverageRequest</code>
   *
   * @return     This stream wrapper makes it possible for users of the WCS client to know
   *             which type of data has returned to the wcs client.
   */
  public TLcdOWSInputStream getCoverage( TLcdWCSGetCoverageRequest aRequest ) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    if ( aRequest == null ) {
      throw new NullPointerException( "Request must not be null" );
    }
    // The caller owns the returned stream and must close it.
    return performRequest( "GetCoverage", aRequest );
  }

  /**
   * Delegates a request to the underlying transport, using the
   * given operation and request data object as input.
   *
   * @param aOperationName the name of the operation.
   * @param aRequest       the request data.
   *
   * @return the input stream of the response.
   */
  protected final TLcdOWSInputStream performRequest( String aOperationName, ILcdOWSRequest aRequest ) throws TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSDecodingException {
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
    // Unchecked, unlike the OWS exceptions, so callers catching only the declared exceptions will
    // not see it.
    throw new UnsupportedOperationException( "Operation '" + aOperationName + "' is not supported by the WCS server" );
  }

  /**
   * Sends a specific request and detects possible errors.
   *
   * @param aOperation a WCS operation.
   * @param aRequest   a WCS request.
   *
   * @return the input stream.
   */
  private TLcdOWSInputStream performRequest( TLcdOWSOperation aOperation, ILcdOWSRequest aRequest ) throws TLcdOWSTransportException, TLcdOWSDecodingException, TLcdOWSServerException {
    return TLinOGCClientUtil.performRequestWithErrorHandling( aOperation, aRequest, transport );
  }

  /**
   * Decodes a WCS response.
   *
   * @return the domain object.
   */
  private static Object decodeResponse( TLcdXMLDecoder aWCSDecoder, final InputStream aInputStream ) throws TLcdOWSServerException, TLcdOWSDecodingException {
    Object result = null;

    // The response stream is closed quietly once decoding ends, whether it succeeded or not.
    try ( ILinQuietlyCloseable ignored = ILinQuietlyCloseable.fromCloseable( aInputStream ) ) {
      // The factory ignores the source name and always hands back this response, which is why
      // decodeXML is given an empty name.
      aWCSDecoder.setInputStreamFactory( new ILcdInputStreamFactory() {
        public InputStream createInputStream( String aString ) throws IOException {
          return aInputStream;
        }
      } );
      result = aWCSDecoder.decodeXML( "" );
    } catch ( IOException e ) {
      throw new TLcdOWSDecodingException( e );
    }

    // An exception report is never returned as a normal result; callers get TLcdOWSServerException
    // instead.
    if ( result instanceof TLcdOWSExceptionReport ) {
      throw new TLcdOWSServerException( (TLcdOWSExceptionReport) result );
    }
    return result;
  }

  /*
   * Request and negotiate the WCS version.
   */
  private void negotiateVersion( TLcdOWSOperation aOperation, Object aTransportData ) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSServerException, TLcdOWSUnsupportedVersionException {
    // negotiate up to a workable WCS version
    TLinOWSServiceInfo serviceInfo = null;
    boolean versionNegotiated = false;
    ILcdInputStreamFactory byteArrayInputStreamFactory = null;
    // Tries the supported versions in order and stops at the first response whose reported version
    // is in SUPPORTED_VERSIONS, even if it differs from the version requested. With one supported
    // version, the loop runs at most once.
    for ( int versionIndex = 0; !versionNegotiated && versionIndex < SUPPORTED_VERSIONS.length; versionIndex++ ) {
      sLogger.trace( "Testing WCS version " + SUPPORTED_VERSIONS[versionIndex] );
      TLcdWCSGetCapabilitiesRequest request = new TLcdWCSGetCapabilitiesRequest( SUPPORTED_VERSIONS[versionIndex] );
      request.setTransportData( aTransportData );
      byte[] bytes;
      {
        TLcdOWSInputStream inputStream = null;
        try {
          inputStream = performRequest( aOperation, request );

          // Sanity check for non-OGC-conforming servers
          if ( "text/html".equals( inputStream.getMimeType() ) ) {
            throw new TLcdOWSDecodingException( "No OGC WCS found" );
          }
          try {
            // The whole response is buffered because it is parsed twice: once for the version and
            // once for the full capabilities.
            bytes = TLinIOUtil.convertToByteArrayAndClose( inputStream );
          } catch ( IOException e ) {
            throw new TLcdOWSTransportException( e.getMessage(), e );
          }
          //Store in a byte array, so we can create multiple sources from this stream
          byteArrayInputStreamFactory = TLinIOUtil.createInputStreamFactory( bytes );

        } finally {
          // Also closes the stream on the HTML rejection and on read failure, where
          // convertToByteArrayAndClose did not run to completion.
          TLinIOUtil.closeQuietly( inputStream );
        }
      }
      try {
        serviceInfo = TLinOWSServiceInfo.decodeServiceInfo( byteArrayInputStreamFactory, "" );
      } catch ( IOException e ) {
        throw new TLcdOWSDecodingException( e.getMessage(), e );
      }

      for ( int i = 0; i < SUPPORTED_VERSIONS.length; i++ ) {
        if ( SUPPORTED_VERSIONS[i].equals( serviceInfo.getVersion() ) ) {
          versionNegotiated = true;
          break;
        }
      }
    }

    if ( !versionNegotiated ) {
      // serviceInfo is null only if no iteration ran. In that case the first supported version is
      // reported.
      String version = serviceInfo != null ? serviceInfo.getVersion() : SUPPORTED_VERSIONS[0];
      sLogger.trace( "No WCS version could be negotiated" );
      throw new TLcdOWSUnsupportedVersionException( version );
    } else {
      sLogger.trace( "WCS version negotiated:" + (serviceInfo != null && serviceInfo.getVersion() != null ? serviceInfo.getVersion() : "null" ) );

      try {
        // Once a version is negotiated, the factory was set in the same iteration, so it is never
        // null here.
        InputStream byteArrayInputStream = ( Objects.requireNonNull(  byteArrayInputStreamFactory ) ).createInputStream( "" );
        // Decoded from the buffered bytes rather than a new request, so the applied capabilities
        // are exactly the response that passed the version check.
        TLcdWCSCapabilities decodedCapabilities = (TLcdWCSCapabilities) decodeResponse( decoder, byteArrayInputStream );
        applyCapabilities( decodedCapabilities );

      } catch ( IOException e ) {
        throw new TLcdOWSDecodingException( e.getMessage(), e );
      }
    }
  }

  @Override
  public String toString() {
    // Prefers the first GET href of GetCapabilities, falling back to the first operation. Within a
    // DCP, a POST href is used only when it has no GET. Returns "WCS" when nothing is found.
    if ( null != capabilities && null != capabilities.getCapability() && 0 < capabilities.getCapability().getOperationCount() ) {
      // Try and find the getCapabilities
      TLcdOWSOperation operation = capabilities.getCapability().getOperationByName( "GetCapabilities" );
      if ( null == operation ) {
        operation = capabilities.getCapability().getOperation( 0 );
      }
      for ( int i = 0; i < operation.getDCPCount(); i++ ) {
        TLcdOWSHTTP http = operation.getDCP( i ).getHTTP();
        if ( http.getGetCount() > 0 ) {
          return http.getGet( 0 ).getHref();
        }
        if ( http.getPostCount() > 0 ) {
          return http.getPost( 0 ).getHref();
        }
      }
    }
    return "WCS";
  }

}
