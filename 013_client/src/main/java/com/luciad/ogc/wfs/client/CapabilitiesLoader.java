package com.luciad.ogc.wfs.client;

import com.luciad.internal.io.IOUtil;
import com.luciad.internal.ogc.support.capabilities.CapabilitiesHeader;
import com.luciad.internal.ogc.util.TLinRequestPropertiesInputStreamFactory;
import com.luciad.internal.ogc.wfs.common.WFSUtil;
import com.luciad.internal.ogc.wfs.common.xml.WFSDecoder;
import com.luciad.internal.util.UrlBuilder;
import com.luciad.internal.util.UrlUtil;
import com.luciad.io.ILcdInputStreamFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * <p>
 * This class allows to optionally pre-fetch
 * capabilities document. The WFS version defined in
 * the Capabilities will be then used when creating {@link WfsClient}.
 * </p>
 * <p>
 * For details see: {@link #fetchCapabilities(String)}
 * </p>
 *
 */
public class CapabilitiesLoader {

  private Properties requestProperties = new Properties();

  /**
   * Retrieves a capabilities object from a given URL.
   *
   * @param aUrl the URL
   * @return a WFS capabilities object
   * @throws IOException if any I/O errors occur
   */
  public com.luciad.ogc.wfs.model.capabilities.WFSCapabilities fetchCapabilities(String aUrl) throws IOException {
    UrlBuilder url_builder = UrlUtil.createUrlBuilder(aUrl);
    url_builder.addParameter("SERVICE", "WFS", false);
    url_builder.addParameter("REQUEST", "GetCapabilities", false);

    // The body is read fully into memory so that it can be read twice: once for the header and
    // once for the full decode.
    final byte[] bytes = fetchBytes(url_builder.toString());
    // Only the version of the document is needed to pick the right decoder
    CapabilitiesHeader header = CapabilitiesHeader.read(new ILcdInputStreamFactory() {
      @Override
      public InputStream createInputStream(String aSource) {
        // Each call returns a new stream over the same bytes, so reading the header does not use
        // up the stream that is later decoded.
        return new ByteArrayInputStream(bytes);
      }
    }, "WFS_capabilities.xml");

    // The decoder is picked from the version the document itself declares, not from any version
    // asked for in the URL.
    return (com.luciad.ogc.wfs.model.capabilities.WFSCapabilities) decoderFor(header.getVersion()).decode(new ByteArrayInputStream(bytes));
  }

  private byte[] fetchBytes(String aURI) throws IOException {
    // A new stream factory is built on every fetch, so request properties set before a fetch apply
    // to that fetch.
    return IOUtil.readFully(new TLinRequestPropertiesInputStreamFactory(requestProperties).createInputStream(aURI));
  }

  private static WFSDecoder decoderFor(String aVersion) {
    return WFSUtil.createDecoder(aVersion);
  }

  /**
   * Adds a new request property.
   *
   * @param aKey   the key of the property.
   * @param aValue the value of the property.
   */
  public void setRequestProperty(String aKey, String aValue) {
    requestProperties.setProperty(aKey, aValue);
  }

}
