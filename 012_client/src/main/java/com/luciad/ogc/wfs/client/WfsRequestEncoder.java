/*
 * Encodes a WFS request object as XML into an in-memory buffer and returns it as a readable
 * stream. The overloads fill unspecified arguments with null and defer to the five-argument form.
 * The WFS version is taken from the request parameters held by the base support class, falling
 * back to the first accepted version, and picks the encoder when none is given. Encoding failures
 * are logged and yield null instead of an exception.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap;
import com.luciad.internal.ogc.common.client.TLinOWSRequestSupport;
import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.model.ILcdModelReferenceFormatter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Encoder for a WFS request.
 */
class WfsRequestEncoder extends TLinOWSRequestSupport
{
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( WfsRequestEncoder.class.getName() );

  public InputStream encode( Object aObject )
  {
    return encode( aObject, null, null, null, null );
  }

  public InputStream encode( Object aObject, TLinWFSEncoder aWFSEncoder )
  {
    return encode( aObject, null, null, null, aWFSEncoder );
  }

  public InputStream encode( Object aObject,
                             Map<String, String> aNamespaces,
                             ILcdXMLSchemaLocationsMap aSchemaLocationsMap )
  {
    return encode( aObject, aNamespaces, aSchemaLocationsMap, null, null );
  }

  public InputStream encode( Object aObject,
                             Map<String, String> aNamespaces,
                             ILcdXMLSchemaLocationsMap aSchemaLocationsMap,
                             ILcdModelReferenceFormatter aReferenceFormatter )
  {
    return encode( aObject, aNamespaces, aSchemaLocationsMap, aReferenceFormatter, null );
  }

  public InputStream encode( Object aObject,
                             Map<String, String> aNamespaces,
                             ILcdXMLSchemaLocationsMap aSchemaLocationsMap,
                             ILcdModelReferenceFormatter aReferenceFormatter,
                             TLinWFSEncoder aWFSEncoder )
  {
    InputStream result = null;

    try
    {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

      // Example: with no VERSION and ACCEPTVERSIONS "2.0.0;1.1.0", the version becomes "2.0.0".
      // With neither parameter, null is passed on.
      String version = (String) this.getRequestParameter( WfsRequestParameters.VERSION );
      if ( version == null )
      {
        String acceptVersions = (String) this.getRequestParameter( WfsRequestParameters.ACCEPT_VERSIONS );
        if ( acceptVersions != null )
        {
          String[] parts = acceptVersions.split( ";" );
          version = parts[0];
        }
      }
      // A caller-supplied encoder is used regardless of the version and is changed in place by the
      // setters below.
      if ( aWFSEncoder == null )
      {
        aWFSEncoder = TLinWFSCommonUtil.createWFSEncoder( version );
      }

      if ( aSchemaLocationsMap != null )
      {
        aWFSEncoder.setSchemaLocationsMap( aSchemaLocationsMap );
      }
      if ( aNamespaces != null )
      {
        aWFSEncoder.setAdditionalNamespaces( aNamespaces );
      }
      // Always set, so a null formatter replaces any formatter the supplied encoder already had.
      aWFSEncoder.setReferenceFormatter( aReferenceFormatter );

      aWFSEncoder.encode( aObject, outputStream );

      // The complete request is held in memory before the stream is returned.
      result = new ByteArrayInputStream( outputStream.toByteArray() );
    }
    catch ( IOException e )
    {
      // The error is only logged, so callers must handle a null result.
      sLogger.error( e.getMessage(), e );
    }
    return result;
  }
}
