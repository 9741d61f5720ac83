package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.ows.xml.TLinOWSServiceInfo;
import com.luciad.internal.ogc.util.TLinRequestPropertiesInputStreamFactory;
import com.luciad.internal.util.TLinURLUtil;
import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Decoder that decodes WFS capabilities of a given WFS server.
 */
public class TLcdWFSCapabilitiesDecoder {

  /**
   * Headers set through setRequestProperty are sent with every later GetCapabilities fetch made by
   * this decoder.
   */
  private Properties requestProperties = new Properties();

  /**
   * Returns the capabilities of an WFS service.
   * @param aLocation the URL location of the WFS service for which we want the capabilities.
   * @return the WFS capabilities of the WFS service for the location provided.
   * @throws IOException if something goes wrong.
   */
  public TLcdWFSCapabilities decodeCapabilities( String aLocation ) throws IOException {
    //Do a WFS GetCapabilities request
    TLinURLUtil.Request request = TLinURLUtil.parseRequest( aLocation );
    request.setOrAddParameter( "SERVICE", "WFS", false );
    request.setOrAddParameter( "REQUEST", "GetCapabilities", false );
    String getCapabilitiesURL = request.toString();
    // The response is read into memory once, because it is parsed twice: first to detect the
    // version, then to decode it fully.
    final byte[] bytes = fetchBytes( getCapabilitiesURL );
    //The only bytes we can retrieve come from the GetCapabilities request. Any other URL or filename is delegated to the default factory.
    ILcdInputStreamFactory inputStreamFactory = new TLcdInputStreamFactory() {

      @Override
      public InputStream createInputStream( String aString ) throws IOException {
        // This name must match the one passed to decodeServiceInfo below; only that name is
        // answered from the fetched bytes.
        if ( "WFS_capabilities.xml".equals( aString ) ) {
          return new ByteArrayInputStream( bytes );
        }
        return super.createInputStream( aString );
      }
    };
    TLinOWSServiceInfo serviceInfo = TLinOWSServiceInfo.decodeServiceInfo( inputStreamFactory, "WFS_capabilities.xml" );
    TLinWFSDecoder decoder = createDecoderForVersion( serviceInfo.getVersion() );
    // A fresh stream over the same bytes is needed here, since the one handed out during version
    // detection has already been read.
    return (TLcdWFSCapabilities) decoder.decode( new ByteArrayInputStream( bytes ) );
  }

  private byte[] fetchBytes( String aGetCapabilitiesURL ) throws IOException {
    // The stored request properties are applied to this single fetch.
    TLinRequestPropertiesInputStreamFactory inputStreamFactory = new TLinRequestPropertiesInputStreamFactory(requestProperties);
    InputStream inputStream = inputStreamFactory.createInputStream(aGetCapabilitiesURL);
    //read all bytes
    return TLinIOUtil.convertToByteArray( inputStream );
  }

  private static TLinWFSDecoder createDecoderForVersion( String aVersion ) {
    return TLinWFSCommonUtil.createWFSDecoder( aVersion );
  }

  public void setRequestProperty( String aKey, String aValue ) {
    requestProperties.setProperty( aKey, aValue);
  }
}
