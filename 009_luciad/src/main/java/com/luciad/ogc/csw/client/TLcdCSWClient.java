package com.luciad.ogc.csw.client;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.internal.ogc.common.client.TLinOWSExceptionUtil;
import com.luciad.internal.ogc.csw.model.TLinCSWGetCapabilitiesRequest;
import com.luciad.internal.ogc.ows.xml.TLinOWSServiceInfo;
import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.internal.ogc.util.TLinOperationUtil;
import com.luciad.internal.util.TLinURLUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.csw.model.TLcdCSWCapabilities;
import com.luciad.ogc.csw.model.TLcdCSWGetRecordsRequest;
import com.luciad.ogc.csw.model.TLcdCSWGetRecordsResponse;
import com.luciad.ogc.csw.xml.TLcdCSWDecoder;
import com.luciad.ogc.ows.model.ILcdOWSRequest;
import com.luciad.ogc.ows.model.ILcdOWSTransport;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;
import com.luciad.ogc.ows.model.TLcdOWSHttpTransport;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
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
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.transform.stream.StreamSource;

import org.xml.sax.ext.EntityResolver2;

/**
 * This encapsulates a connection with a CSW (Catalog Service for the Web) service to connect with
 * the data provider.
 * <p>
 * The latest version supported by the CSW service, is be determined (version negotiation) when
 * instantiating this class.
 */
public class TLcdCSWClient {

  //Parameters
  private final URI baseUri;
  //used to negotiate the version
  private final static String[] supportedVersions = new String[]{"2.0.2", "3.0.0"};

  //Internal
  private final Map<String, TLcdOWSOperation> operations = new HashMap<String, TLcdOWSOperation>();
  private final ILcdOWSTransport transport;
  private TLcdCSWCapabilities capabilities;
  /**
   * This may be null when the query could not be decoded.
   */
  private Map<String, String> vendorParameters;
  private String version;
  private final TLcdCSWDecoder decoder = new TLcdCSWDecoder();
  private final static ILcdLogger logger = TLcdLoggerFactory.getLogger(TLcdCSWClient.class);

  /**
   * Creates a <code>TLcdCSWClient</code> instance connecting to the given URI and the default
   * HTTP transport.
   * <p>
   * See also {@link #createCSWClient(java.net.URI, com.luciad.ogc.ows.model.ILcdOWSTransport, Object)}
   *
   * @param aServiceURI the service URI the client should connect to
   * @return a <code>TLcdCSWClient</code> instance.
   *
   * @throws com.luciad.ogc.ows.model.TLcdOWSDecodingException     if the service capabilities cannot be decoded
   * @throws com.luciad.ogc.ows.model.TLcdOWSTransportException    if there is a problem accessing the service capabilities
   * @throws com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException
   *                                              if the client does not support the version supported by the service
   * @throws com.luciad.ogc.ows.model.TLcdOWSServerException      if the server encountered an error when handling the getCapabilities request
   */
  public static TLcdCSWClient createCSWClient(URI aServiceURI) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException {
    // The default HTTP transport needs no transport data, so null is passed.
    return buildClient(aServiceURI, new TLcdOWSHttpTransport(), null, null, null);
  }

  /**
   * Creates a <code>TLcdCSWClient</code> instance connecting to the given URI using the specified
   * transport.
   * <p>
   * After retrieving the service capabilities, the server version is negotiated. Clients which do
   * not support any of the server versions will be unable to proceed.
   *
   * @param aServiceURI   the service URI the client should connect to
   * @param aTransport    the transport used to connect to the service
   * @param aTransportData transport-specific data that is needed to retrieve the capabilities
   * @return a <code>TLcdCSWClient</code> instance.
   * @throws com.luciad.ogc.ows.model.TLcdOWSDecodingException     if the service capabilities cannot be decoded
   * @throws com.luciad.ogc.ows.model.TLcdOWSTransportException    if there is a problem accessing the service capabilities
   * @throws com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException
   *                                              if the client does not support the version supported by the service
   * @throws com.luciad.ogc.ows.model.TLcdOWSServerException      if the server encountered an error when handling the getCapabilities request
   */
  public static TLcdCSWClient createCSWClient(URI aServiceURI, ILcdOWSTransport aTransport, Object aTransportData) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException {
    return buildClient(aServiceURI, aTransport, aTransportData, null, null);
  }

  /**
   * Creates a <code>TLcdCSWClient</code> instance connecting to the given URI using the specified
   * transport.
   * <p>
   * After retrieving the service capabilities, the server version is negotiated. Clients which do
   * not support any of the server versions will be unable to proceed.
   *
   * @param aServiceURI      the service URI the client should connect to
   * @param aTransport       the transport used to connect to the service
   * @param aTransportData   transport-specific data that is needed to retrieve the capabilities
   * @param aProposedDataModels
   *                         <code>TLcdDataModels</code> that may be used for the <code>getRecords</code>
   *                         method.
   * @return a <code>TLcdCSWClient</code> instance.
   * @throws com.luciad.ogc.ows.model.TLcdOWSDecodingException     if the service capabilities cannot be decoded
   * @throws com.luciad.ogc.ows.model.TLcdOWSTransportException    if there is a problem accessing the service capabilities
   * @throws com.luciad.ogc.ows.model.TLcdOWSUnsupportedVersionException
   *                                              if the client does not support the version supported by the service
   * @throws com.luciad.ogc.ows.model.TLcdOWSServerException      if the server encountered an error when handling the getCapabilities request
   */
  public static TLcdCSWClient createCSWClient(URI aServiceURI, ILcdOWSTransport aTransport, Object aTransportData, Collection<TLcdDataModel> aProposedDataModels) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException {
    return buildClient(aServiceURI, aTransport, aTransportData, null, aProposedDataModels);
  }

  private static TLcdCSWClient buildClient(URI aServiceURI, ILcdOWSTransport aTransport, Object aTransportData, EntityResolver2 aEntityResolver2, Collection<TLcdDataModel> aProposedDataModels) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException {
    if (aServiceURI == null) {
      throw new NullPointerException("URI cannot be null");
    }

    if (aTransport == null) {
      throw new NullPointerException("Transport cannot be null");
    }
    URI baseUri;
    try {
      String vendorQuery = TLinURLUtil.extractVendorQuery(aServiceURI);
      // The URI is rebuilt from scheme, host, port, path and the vendor query only. User info and
      // fragment are always dropped.
      baseUri = new URI(aServiceURI.getScheme(), null, aServiceURI.getHost(), aServiceURI.getPort(), aServiceURI.getPath(), vendorQuery, null);
    } catch (UnsupportedEncodingException | URISyntaxException e) {
      // Failures here become unchecked, outside the OWS exceptions the factories declare.
      throw new RuntimeException(e);
    }

    TLcdCSWClient client = new TLcdCSWClient(baseUri, aTransport, aTransportData);
    // The proposed data models are only used to decode the records of getRecords.
    client.decoder.setDataModels(aProposedDataModels);
    return client;
  }

  private TLcdCSWClient(URI aServiceURI, ILcdOWSTransport aTransport, Object aTransportData) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException, TLcdOWSServerException {
    this.baseUri = aServiceURI;
    //generate the vendor parameters map
    try {
      // If this fails, vendorParameters stays null and construction continues with that null
      // passed on to setCapabilities.
      vendorParameters = TLinURLUtil.extractVendorParameters(aServiceURI.getQuery());
    } catch (UnsupportedEncodingException e) {
      logger.warn("Could not determine vendor parameters for URI " + aServiceURI, e);
    }
    this.transport = aTransport;

    if (!aTransport.isCompatibleURI(aServiceURI)) {
      throw new IllegalArgumentException("Base URI is not compatible with the specified transport: " + aServiceURI.toString());
    }
    logger.trace("Created WCS client for base URL " + baseUri.toString(), this);
    // No capabilities exist yet, so GetCapabilities is built by hand with a single DCP pointing at
    // the base URI.
    TLcdOWSOperation getcap = new TLcdOWSOperation();
    getcap.addDCP(aTransport.createDCP(aServiceURI));
    getcap.setName("GetCapabilities");
    negotiateVersion(getcap, aTransportData);
  }

  private void negotiateVersion(TLcdOWSOperation aGetcap, Object aTransportData) throws TLcdOWSDecodingException, TLcdOWSTransportException, TLcdOWSUnsupportedVersionException, TLcdOWSServerException {
    logger.trace("Negotiating CSW version");

    // All supported versions are proposed so the server can answer with the highest one it shares.
    TLinCSWGetCapabilitiesRequest request = new TLinCSWGetCapabilitiesRequest(Arrays.asList(supportedVersions));
    request.setTransportData(aTransportData);

    ILcdInputStreamFactory inputStreamFactory;
    TLinOWSServiceInfo serviceInfo;
    try {
      // The hand-built operation is passed directly because the operations map stays empty until
      // setCapabilities runs.
      try (TLcdOWSInputStream inputStream = performRequest(aGetcap, request)) {
        // The response is buffered once because it is read twice: once to find the version, then
        // again below to decode the full capabilities.
        byte[] data = readBytes(inputStream);
        inputStreamFactory = TLinIOUtil.createInputStreamFactory(data);
        //decode the service info based on the input stream
        serviceInfo = TLinOWSServiceInfo.decodeServiceInfo(inputStreamFactory, "");
      }
    } catch (TLcdOWSServerException | TLcdOWSDecodingException | TLcdOWSTransportException e) {
      throw e;
    } catch (IOException e) {
      throw new TLcdOWSDecodingException(e.getMessage(), e);
    }

    // The server's answered version must be one of supportedVersions; there is no fallback. A null
    // version also ends in TLcdOWSUnsupportedVersionException.
    String version = serviceInfo.getVersion();
    if (!Arrays.asList(supportedVersions).contains(version)) {
      logger.trace("No CSW version could be negotiated", this);
      throw new TLcdOWSUnsupportedVersionException(version);
    } else {
      version = serviceInfo.getVersion();
    }

    logger.trace("CSW version negotiated:" + serviceInfo.getVersion(), this);
    // Set before the capabilities are parsed; createGetRecordsRequest relies on this value.
    this.version = version;

    //retrieve the capabilities
    try (InputStream inputStream = inputStreamFactory.createInputStream("")) {
      TLcdCSWCapabilities capabilities = parseCapabilities(inputStream, version);
      setCapabilities(capabilities);
    } catch (TLcdOWSServerException | TLcdOWSDecodingException | TLcdOWSTransportException e) {
      throw e;
    } catch (IOException e) {
      throw new TLcdOWSDecodingException(e.getMessage(), e);
    }
  }

  /**
   * The base URI of the service. This URI contains no parameters other than the parameters for
   * vendor specific parameters (the parameters which are not part of the OGC protocol).
   *
   * @return the base URI of the service
   */
  public URI getURI() {
    return baseUri;
  }

  private void setCapabilities(TLcdCSWCapabilities aCapabilities) {
    capabilities = aCapabilities;
    // Operations are keyed by name. A duplicate name replaces the earlier entry, and clear() makes
    // each call a full replacement.
    List<TLcdOWSOperation> capabilitiesOperations = aCapabilities.getOperationsMetadata().getOperation();
    operations.clear();
    for (TLcdOWSOperation operation : capabilitiesOperations) {
      // Vendor parameters are merged into each operation's online resource in place, so later
      // requests carry them.
      TLinOperationUtil.includeVendorParametersInOnlineResourceSFCT(operation, vendorParameters);

      operations.put(operation.getName(), operation);
    }
  }

  private TLcdCSWCapabilities parseCapabilities(InputStream aInputStream, String aServiceVersion) throws TLcdOWSDecodingException, TLcdOWSServerException {
    TLcdCSWCapabilities result = null;
    try {
      // The base URI is the system id, so relative references in the document resolve against the
      // service.
      Object decoded = decoder.decodeObject(new StreamSource(aInputStream, getURI().toASCIIString()));
      if (decoded instanceof TLcdCSWCapabilities) {
          result = (TLcdCSWCapabilities) decoded;
      } else if (decoded instanceof TLcdOWSException) {
        throwServiceException(decoded);
      } else {
        throw new TLcdOWSDecodingException("Unexpected type for capabilities: " + decoded, null);
      }
    } catch (TLcdOWSServerException | TLcdOWSDecodingException e) {
      throw e;
    } catch (IOException e) {
      throw new TLcdOWSDecodingException(e);
    }
    // This is never null; any other decoded type ends in a decoding exception.
    return result;
  }

  private void throwServiceException(Object aEx) throws TLcdOWSServerException {
    TLcdOWSExceptionReport exceptionReport = new TLcdOWSExceptionReport();
    // The cast holds only because the caller has already checked instanceof TLcdOWSException.
    exceptionReport.addException((TLcdOWSException) aEx);
    throw new TLcdOWSServerException(exceptionReport);
  }

  private TLcdOWSOperation getOperation(String aOperationName) {
    return operations.get(aOperationName);
  }

  //region Actual service requests

  private TLcdOWSInputStream performRequest(String aOperationName, ILcdOWSRequest aRequest) throws TLcdOWSTransportException, TLcdOWSDecodingException, TLcdOWSServerException {

    if (aOperationName == null) {
      throw new NullPointerException("Operation name cannot be null");
    }

    if (aRequest == null) {
      throw new NullPointerException("Request cannot be null");
    }

    TLcdOWSOperation operation = getOperation(aOperationName);

    // Operations missing from the capabilities fail unchecked, before any network call is made.
    if (operation == null) {
      throw new UnsupportedOperationException("Operation '" + aOperationName + "' is not supported by the CSW server");
    }

    return performRequest(operation, aRequest);
  }

  private TLcdOWSInputStream performRequest(TLcdOWSOperation aOperation, ILcdOWSRequest aRequest) throws TLcdOWSTransportException, TLcdOWSDecodingException, TLcdOWSServerException {
    TLcdOWSInputStream inputStream = transport.performRequest(aOperation, aRequest);
    // A service exception MIME type is parsed into a server exception rather than being returned
    // as data.
    if (inputStream.getMimeType() != null && inputStream.getMimeType().startsWith("application/vnd.ogc.se_xml")) {
      TLinOWSExceptionUtil.parseAndThrowServiceException(inputStream, inputStream.getMimeType());
    } else if (inputStream.getMimeType() == null || inputStream.getMimeType().trim().length() == 0 || inputStream.getMimeType().startsWith("text")) {
      //read the bytes and check if it's an exception
      byte[] bytes = readBytes(inputStream);
      // The body was consumed and closed by readBytes, so the stream is rebuilt over the buffered
      // bytes, keeping the MIME type and transport data. The check below reads its own
      // ByteArrayInputStream, so the returned stream still starts at the first byte.
      inputStream = new TLcdOWSInputStream(inputStream.getMimeType(), new ByteArrayInputStream(bytes), inputStream.getTransportData());

      if (TLinExceptionReportUtil.isExceptionReportXML(new ByteArrayInputStream(bytes))) {
        TLinOWSExceptionUtil.parseAndThrowServiceException(inputStream, inputStream.getMimeType());
      }
    }
    return inputStream;
  }
  //endregion

  /**
   * Creates a <code>TLcdCSWGetRecordsRequest</code> for the correct version of the associated CSW
   * service.
   *
   * @return a <code>TLcdCSWGetRecordsRequest</code>
   */
  public TLcdCSWGetRecordsRequest createGetRecordsRequest() {
    // The version is always one of supportedVersions, fixed during construction.
    return new TLcdCSWGetRecordsRequest(version);
  }

  /**
   * Returns the capabilities of the service
   *
   * @return the capabilities of the service
   */
  public TLcdCSWCapabilities getCapabilities() {
    return capabilities;
  }

  /**
   * The stream is always closed here, and read failures are reported as transport errors.
   */
  private static byte[] readBytes(TLcdOWSInputStream aInputStream) throws TLcdOWSTransportException {
    try {
      return TLinIOUtil.convertToByteArrayAndClose(aInputStream);
    } catch (IOException e) {
      throw new TLcdOWSTransportException(e.getMessage(), e);
    }
  }

  //region GetRecords

  public TLcdCSWGetRecordsResponse getRecords(TLcdCSWGetRecordsRequest aGetRecordsRequest) throws IOException, XMLStreamException {

    // The name must match the capabilities entry exactly, because the HashMap lookup is
    // case-sensitive.
    try (TLcdOWSInputStream inputStream = performRequest("GetRecords", aGetRecordsRequest)) {

      // Unlike the capabilities decode, no system id is given here.
      ILcdDataObject result = decoder.decodeObject(new StreamSource(inputStream));

      if (result instanceof TLcdCSWGetRecordsResponse) {
        return (TLcdCSWGetRecordsResponse) result;
      } else {
        // A server error returned in the body becomes TLcdOWSServerException; any other type is
        // unexpected.
        if (result instanceof TLcdOWSExceptionReport) {
          throw new TLcdOWSServerException((TLcdOWSExceptionReport) result);
        }
        throw new RuntimeException("Unexpected type for getRecords result: " + result);
      }
    }
  }

  //endregion

}
