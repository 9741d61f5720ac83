package com.luciad.ogc.wcs.client;

import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.internal.ogc.util.TLinRequestPropertiesInputStreamFactory;
import com.luciad.internal.ogc.wcs.common.xml.TLinWCSDecoder;
import com.luciad.internal.util.TLinURLUtil;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;
import com.luciad.ogc.wcs.common.model.TLcdWCSCapabilities;

import java.io.IOException;
import java.util.Properties;

/**
 * Determines the <code>TLcdWCSCapabilities</code> for a WCS.
 */
public class TLcdWCSCapabilitiesDecoder {

  /**
   * Headers sent with every later decodeCapabilities call on this instance.
   */
  private Properties requestProperties;

  /**
   * Create a capabilities decoder
   */
  public TLcdWCSCapabilitiesDecoder() {
    requestProperties = new Properties();
  }

  /**
   * Returns the WCS capabilities of the WCS under <code>aBaseURL</code>.
   *
   * @param aBaseURL the base URL of the WCS.
   *
   * @return the capabilities.
   * @throws IOException if a problem occurred.
   */
  public TLcdWCSCapabilities decodeCapabilities( String aBaseURL ) throws IOException {
    // Construct getCapabilities URL.
    TLinURLUtil.Request request = TLinURLUtil.parseRequest( aBaseURL );
    // Add the required WCS GetCapabilities request keywords, if they are
    // not already part of the base url.
    request.setOrAddParameter( "SERVICE", "WCS", false );
    // With false, a SERVICE or REQUEST value already in the base URL is kept rather than
    // overwritten.
    request.setOrAddParameter( "REQUEST", "GetCapabilities", false );
    String getCapabilitiesURL = request.toString();

    TLinRequestPropertiesInputStreamFactory inputStreamFactory = new TLinRequestPropertiesInputStreamFactory( requestProperties );

    // Only the WCS 1.0.0 decoder is used here. Unlike TLcdWCSClient, there is no version
    // negotiation.
    TLcdXMLDecoder wcsDecoder10 = TLinWCSDecoder.createDecoder10();
    wcsDecoder10.setInputStreamFactory( inputStreamFactory );
    Object result = wcsDecoder10.decodeXML( getCapabilitiesURL );

    // A server error document decodes to an exception report instead of capabilities. It is
    // reported as an IOException that carries the report text.
    if ( result instanceof TLcdOWSExceptionReport ) {
      throw new IOException( result.toString() );
    } else {
      return (TLcdWCSCapabilities) result;
    }
  }

  /**
   * Sets a request property (header) in the HTTP request.
   *
   * @param aKey   the name of the property.
   * @param aValue the value of the property.
   *
   * @see com.luciad.internal.ogc.util.TLinRequestPropertiesInputStreamFactory
   */
  public void setRequestProperty( String aKey, String aValue ) {
    // A later value for the same key replaces the earlier one. It only affects decodeCapabilities
    // calls made afterwards.
    requestProperties.setProperty( aKey, aValue );
  }

}
