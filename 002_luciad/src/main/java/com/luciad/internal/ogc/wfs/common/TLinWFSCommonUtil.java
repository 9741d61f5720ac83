package com.luciad.internal.ogc.wfs.common;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSOperationsMetadata;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;

/**
 * Version tests, default formats, namespace parameters and version-specific codecs shared by the
 * WFS server and client.
 */
public final class TLinWFSCommonUtil {

  /** Output formats of GetFeature that WFS 1.0.0 supports by default. */
  public static final String[] DEFAULT_OUTPUT_FORMATS_V1_0_0 = {
      ELinWFSFormat.GML2.getWFS10SafeString()
  };

  /** Output formats of GetFeature that WFS 1.1.0 supports by default. */
  public static final String[] DEFAULT_OUTPUT_FORMATS_V1_1_0 = {
      ELinWFSFormat.GML31.getMimeType(),
      ELinWFSFormat.GML2.getMimeType()
  };

  /** Output formats of DescribeFeatureType that WFS 1.0.0 supports by default. */
  public static final String[] DEFAULT_SCHEMA_OUTPUT_FORMATS_V1_0_0 = {
      "XMLSCHEMA"
  };

  /** Output formats of DescribeFeatureType that WFS 1.1.0 supports by default. */
  public static final String[] DEFAULT_SCHEMA_OUTPUT_FORMATS_V1_1_0 = {
      ELinWFSFormat.GML31.getMimeType(),
      ELinWFSFormat.GML2.getMimeType()
  };

  private TLinWFSCommonUtil() {
  }

  public static boolean isVersion10( String aVersion ) {
    return isVersion( aVersion, TLinOGCVersion.V1_0_0 );
  }

  public static boolean isVersion11( String aVersion ) {
    return isVersion( aVersion, TLinOGCVersion.V1_1_0 );
  }

  public static boolean isVersion20( String aVersion ) {
    return isVersion( aVersion, TLinOGCVersion.V2_0_0 );
  }

  private static boolean isVersion( String aVersion, TLinOGCVersion aExpected ) {
    if ( aVersion == null ) {
      return false;
    }
    try {
      return aExpected.equals( TLinOGCVersion.parse( aVersion.trim() ) );
    }
    catch ( IllegalArgumentException e ) {
      return false;
    }
  }

  /**
   * One entry of the NAMESPACE (WFS 1.x) or NAMESPACES (WFS 2.0) key-value parameter:
   * <code>xmlns(prefix=uri)</code> for 1.x, <code>xmlns(prefix,uri)</code> for 2.0.
   */
  public static String createNameSpaceEntry( String aPrefix, String aNamespaceURI, String aVersion ) {
    return "xmlns(" + aPrefix + ( isVersion20( aVersion ) ? "," : "=" ) + aNamespaceURI + ")";
  }

  /**
   * @return the decoder for the given WFS version (1.0.0, 1.1.0, 2.0.0); any other version gets
   * the decoder for all versions
   */
  public static TLinWFSDecoder createWFSDecoder( String aVersion ) {
    if ( isVersion10( aVersion ) ) {
      return TLinWFSDecoder.createDecoder10();
    }
    if ( isVersion11( aVersion ) ) {
      return TLinWFSDecoder.createDecoder11();
    }
    if ( isVersion20( aVersion ) ) {
      return TLinWFSDecoder.createDecoder20();
    }
    return TLinWFSDecoder.createDecoderForAllVersions();
  }

  /**
   * @return the encoder for the given WFS version; 1.1.0 for an unknown or missing version
   */
  public static TLinWFSEncoder createWFSEncoder( String aVersion ) {
    if ( isVersion10( aVersion ) ) {
      return TLinWFSEncoder.createWFS10Encoder( null );
    }
    if ( isVersion20( aVersion ) ) {
      return TLinWFSEncoder.createWFS20Encoder( null );
    }
    return TLinWFSEncoder.createWFS11Encoder( null );
  }

  /**
   * The first GET (or POST) address of the named operation in the capabilities.
   *
   * @param aCapabilities  the capabilities
   * @param aOperationName e.g. "GetCapabilities"
   * @param aPost          true for a POST address, false for a GET address
   * @return the address, or null if the operation or such an address is not advertised
   */
  public static String extractOperationURL( TLcdWFSCapabilities aCapabilities, String aOperationName, boolean aPost ) {
    TLcdOWSOperationsMetadata operationsMetadata = aCapabilities.getOperationsMetadata();
    if ( operationsMetadata == null ) {
      return null;
    }
    TLcdOWSOperation operation = operationsMetadata.getOperationByName( aOperationName );
    if ( operation == null ) {
      return null;
    }
    for ( int i = 0; i < operation.getDCPCount(); i++ ) {
      TLcdOWSHTTP http = operation.getDCP( i ).getHTTP();
      if ( http == null ) {
        continue;
      }
      if ( aPost && http.getPostCount() > 0 ) {
        return http.getPost( 0 ).getHref();
      }
      if ( !aPost && http.getGetCount() > 0 ) {
        return http.getGet( 0 ).getHref();
      }
    }
    return null;
  }
}
