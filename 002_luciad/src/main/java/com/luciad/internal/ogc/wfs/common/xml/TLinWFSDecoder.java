package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.internal.io.TLinIOUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes WFS XML documents of one version (or of all versions) into their object model.
 * <p>
 * The documents a server sends back to a client (capabilities, exception reports, LockFeature and
 * Transaction responses) are decoded by {@link TLinWFSResponseDecoder}.
 */
public class TLinWFSDecoder {

  private static final XMLInputFactory FACTORY = createFactory();

  /** The version this decoder is for, or null for all versions. */
  private final String fVersion;

  protected TLinWFSDecoder( String aVersion ) {
    fVersion = aVersion;
  }

  public static TLinWFSDecoder createDecoder10() {
    return new TLinWFSDecoder( "1.0.0" );
  }

  public static TLinWFSDecoder createDecoder11() {
    return new TLinWFSDecoder( "1.1.0" );
  }

  public static TLinWFSDecoder createDecoder20() {
    return new TLinWFSDecoder( "2.0.0" );
  }

  public static TLinWFSDecoder createDecoderForAllVersions() {
    return new TLinWFSDecoder( null );
  }

  /**
   * @return the WFS version this decoder is for, or null if it decodes all versions
   */
  public String getVersion() {
    return fVersion;
  }

  /**
   * Decodes a WFS document. The stream is read completely but not closed.
   *
   * @param aInputStream the document
   * @return the decoded object, e.g. a TLcdWFSCapabilities or a TLcdOWSExceptionReport
   * @throws IOException if the document cannot be read or is of an unknown kind
   */
  public Object decode( InputStream aInputStream ) throws IOException {
    byte[] bytes = TLinIOUtil.convertToByteArray( aInputStream );
    String root = readRootName( bytes );
    if ( TLinWFSResponseDecoder.isResponse( root ) ) {
      return TLinWFSResponseDecoder.decode( bytes );
    }
    throw new IOException( "Cannot decode a WFS document with root element " + root );
  }

  /**
   * @return the local name of the root element of the given document
   */
  protected static String readRootName( byte[] aDocument ) throws IOException {
    try {
      XMLStreamReader reader = FACTORY.createXMLStreamReader( new ByteArrayInputStream( aDocument ) );
      try {
        while ( reader.hasNext() ) {
          if ( reader.next() == XMLStreamConstants.START_ELEMENT ) {
            return reader.getLocalName();
          }
        }
      }
      finally {
        reader.close();
      }
    }
    catch ( XMLStreamException e ) {
      throw new IOException( "Not an XML document: " + e.getMessage(), e );
    }
    throw new IOException( "Empty XML document" );
  }

  private static XMLInputFactory createFactory() {
    XMLInputFactory factory = XMLInputFactory.newInstance();
    factory.setProperty( XMLInputFactory.SUPPORT_DTD, false );
    factory.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
    return factory;
  }
}
