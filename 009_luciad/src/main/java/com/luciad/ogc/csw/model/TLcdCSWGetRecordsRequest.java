package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.csw.ELinCSWVersion;
import com.luciad.internal.ogc.csw.TLinCSWManualConstants;
import com.luciad.internal.ogc.csw.xml.TLinCSWEncoderFactory;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

/**
 * A CSW GetRecords request. It is sent as an XML document (POST): the version-neutral request is
 * encoded for the CSW version it was created for.
 */
public class TLcdCSWGetRecordsRequest extends ALcdCSWGetRecordsRequest implements ILcdOWSRequest {

  private Object transportData;

  public TLcdCSWGetRecordsRequest() {
    super();
  }

  public TLcdCSWGetRecordsRequest(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Creates a request for the given CSW version ("2.0.2" or "3.0.0").
   */
  public TLcdCSWGetRecordsRequest(String aVersion) {
    this();
    setService(TLinCSWManualConstants.CSW_SERVICE_NAME);
    setVersion(aVersion);
  }

  public void setTransportData(Object aTransportData) {
    transportData = aTransportData;
  }

  @Override
  public Object getTransportData() {
    return transportData;
  }

  /**
   * GetRecords carries a query and filter: it has no key-value form here and is always posted.
   */
  @Override
  public Map getKVPEncoding() {
    return null;
  }

  @Override
  public InputStream getXMLEncoding() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      new TLinCSWEncoderFactory().createEncoder(ELinCSWVersion.fromValue(getVersion())).encode(this, out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (XMLStreamException e) {
      throw new IllegalStateException("Could not encode the GetRecords request", e);
    }
    return new ByteArrayInputStream(out.toByteArray());
  }

  @Override
  public URI getRestEncoding(URI aBaseURI) {
    return null;
  }
}
