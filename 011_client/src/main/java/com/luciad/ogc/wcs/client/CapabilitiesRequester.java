package com.luciad.ogc.wcs.client;

import com.luciad.format.xml.XmlReader;
import com.luciad.internal.ogc.util.TLinRequestPropertiesInputStreamFactory;
import com.luciad.internal.ogc.wcs.xml.reader.WcsXmlReaders;
import com.luciad.internal.util.UrlBuilder;
import com.luciad.internal.util.UrlBuilders;
import com.luciad.ogc.common.client.OgcExceptionReport;
import com.luciad.ogc.wcs.model.domain.WcsCapabilities;

import java.io.IOException;
import java.util.Properties;

public class CapabilitiesRequester {

  /**
   * Request properties set here apply to every later capabilities request made by this instance.
   */
  private final Properties properties = new Properties();


  /**
   * Creates a WCS capabilities object from a GetCapabilities request.
   *
   * @param aRequest a request for WCS capabilities
   * @return the WCS capabilities object
   * @throws IOException when the request could not succeed
   */
  public WcsCapabilities getCapabilities(String aRequest) throws IOException {
    UrlBuilder result = UrlBuilders.parse(aRequest);
    // SERVICE and REQUEST are always set on the given URL, so callers may pass a bare service
    // endpoint.
    result.setQueryParameter("SERVICE", "WCS", false);
    result.setQueryParameter("REQUEST", "GetCapabilities", false);
    return getWCSCapabilities(result.toString());
  }

  /**
   * Fetches a response from a URL and parses it to the correct WCS response object.
   *
   * @param aRequest The request to send.
   * @return a parsed WCS response object or null
   * @throws IOException when an exception was received or reading the response failed
   */
  private WcsCapabilities getWCSCapabilities(String aRequest) throws IOException {
    TLinRequestPropertiesInputStreamFactory factory = new TLinRequestPropertiesInputStreamFactory(properties);
    XmlReader xmlReader = WcsXmlReaders.createReader();
    xmlReader.setInputStreamFactory(factory);
    // The URL itself is passed to the reader, and the properties-aware factory opens the
    // connection.
    Object response = xmlReader.read(aRequest);

    // A service exception report becomes an IOException carrying the report text. Any other
    // response type is cast directly to WcsCapabilities.
    if (response instanceof OgcExceptionReport) {
      throw new IOException(response.toString());
    }
    return (WcsCapabilities) response;
  }

  public void setRequestProperty(String aKey, String aValue) {
    properties.setProperty(aKey, aValue);
  }

}
