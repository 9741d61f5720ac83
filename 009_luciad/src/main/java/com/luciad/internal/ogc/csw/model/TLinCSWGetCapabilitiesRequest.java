package com.luciad.internal.ogc.csw.model;

import static com.luciad.internal.ogc.csw.TLinCSWManualConstants.ACCEPT_VERSION;
import static com.luciad.internal.ogc.csw.TLinCSWManualConstants.CSW_SERVICE_NAME;
import static com.luciad.internal.ogc.csw.TLinCSWManualConstants.GET_CAPABILITIES_REQUEST;
import static com.luciad.internal.ogc.csw.TLinCSWManualConstants.REQUEST;
import static com.luciad.internal.ogc.csw.TLinCSWManualConstants.SERVICE;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.common.client.TLinOWSRequestSupport;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A GetCapabilities request that is only encoded as KVP. The XML and REST encodings are always
 * null.
 */
public class TLinCSWGetCapabilitiesRequest extends TLinCSWGetCapabilitiesBase implements ILcdOWSRequest {

  private final TLinOWSRequestSupport requestSupport = new TLinOWSRequestSupport();

  public TLinCSWGetCapabilitiesRequest(final TLcdDataType aType) {
    super(aType);
  }

  /**
   * Creates a request for the capabilities of a CSW service, accepting the given versions.
   */
  public TLinCSWGetCapabilitiesRequest(final List<String> aVersions) {
    // Versions are added in list order, and that order is kept in the joined AcceptVersion value.
    // A null list throws NullPointerException.
    aVersions.forEach(this::addAcceptVersion);
  }

  @Override
  public void setTransportData(final Object aTransportData) {
    requestSupport.setTransportData(aTransportData);
  }

  /**
   * Returns the KVP encoding of this request.
   */
  @Override
  public Map getKVPEncoding() {
    // SERVICE and REQUEST are overwritten with fixed values, so setService has no effect on this
    // encoding.
    Map kvp = requestSupport.getKVPEncoding();
    kvp.put(SERVICE, CSW_SERVICE_NAME);
    kvp.put(REQUEST, GET_CAPABILITIES_REQUEST);
    // The key is only written when at least one version exists. For example, 2.0.2 and 3.0.0 give
    // "2.0.2,3.0.0".
    if (getAcceptVersionCount() > 0) {
      kvp.put(ACCEPT_VERSION, getAcceptVersions().getVersion().stream().collect(Collectors.joining(",")));
    }
    return kvp;
  }

  /**
   * Returns the XML encoding of this request; always returns {@code null}.
   */
  @Override
  public InputStream getXMLEncoding() {
    return null;
  }

  /**
   * Returns the RESTful encoding of this request; always returns {@code null}.
   */
  @Override
  public URI getRestEncoding(final URI aBaseURI) {
    return null;
  }

  /**
   * Returns the transport data of this request, if any. Otherwise, returns {@code null}.
   */
  @Override
  public Object getTransportData() {
    return requestSupport.getTransportData();
  }
}
