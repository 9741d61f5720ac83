package com.luciad.internal.ogc.wfs.common;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.ogc.ows.model.TLcdOWSDCP;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSRequestMethod;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;

import java.util.List;

/**
 * Helpers shared by the WFS server and client: version tests, the default output formats per
 * version, encoders and decoders per version, operation URLs from capabilities and KVP namespace
 * entries.
 */
public final class TLinWFSCommonUtil {

  /** The output formats of GetFeature in WFS 1.0.0. */
  public static final String[] DEFAULT_OUTPUT_FORMATS_V1_0_0 = {ELinWFSFormat.GML2.getWFS10SafeString()};
  /** The output formats of GetFeature in WFS 1.1.0 and 2.0.0, the default of 1.1.0 first. */
  public static final String[] DEFAULT_OUTPUT_FORMATS_V1_1_0 = {
      ELinWFSFormat.GML31.getMimeType(), ELinWFSFormat.GML2.getMimeType(), ELinWFSFormat.GML32.getMimeType()
  };
  /** The schema description languages of DescribeFeatureType in WFS 1.0.0. */
  public static final String[] DEFAULT_SCHEMA_OUTPUT_FORMATS_V1_0_0 = {"XMLSCHEMA"};
  /** The output formats of DescribeFeatureType in WFS 1.1.0 and 2.0.0. */
  public static final String[] DEFAULT_SCHEMA_OUTPUT_FORMATS_V1_1_0 = DEFAULT_OUTPUT_FORMATS_V1_1_0;

  private TLinWFSCommonUtil() {
  }

  public static boolean isVersion10(String aVersion) {
    return TLinOGCVersion.V1_0_0.toString().equals(aVersion);
  }

  public static boolean isVersion11(String aVersion) {
    return TLinOGCVersion.V1_1_0.toString().equals(aVersion);
  }

  public static boolean isVersion20(String aVersion) {
    return aVersion != null && aVersion.startsWith("2.0");
  }

  /**
   * @return an encoder that writes WFS documents of the given version
   */
  public static TLinWFSEncoder createWFSEncoder(String aVersion) {
    if (isVersion10(aVersion)) {
      return TLinWFSEncoder.createWFS10Encoder(null);
    }
    if (isVersion20(aVersion)) {
      return TLinWFSEncoder.createWFS20Encoder(null);
    }
    return TLinWFSEncoder.createWFS11Encoder(null);
  }

  /**
   * @return a decoder that reads WFS documents of the given version
   */
  public static TLinWFSDecoder createWFSDecoder(String aVersion) {
    if (isVersion10(aVersion)) {
      return TLinWFSDecoder.createDecoder10();
    }
    if (isVersion11(aVersion)) {
      return TLinWFSDecoder.createDecoder11();
    }
    if (isVersion20(aVersion)) {
      return TLinWFSDecoder.createDecoder20();
    }
    return TLinWFSDecoder.createDecoderForAllVersions();
  }

  /**
   * @param aCapabilities the capabilities of a WFS
   * @param aOperationName an operation name such as "GetFeature"
   * @param aPost true for the POST URL, false for the GET URL
   * @return the first URL of that operation and method, or null
   */
  public static String extractOperationURL(TLcdWFSCapabilities aCapabilities, String aOperationName, boolean aPost) {
    if (aCapabilities == null || aCapabilities.getOperationsMetadata() == null) {
      return null;
    }
    TLcdOWSOperation operation = aCapabilities.getOperationsMetadata().getOperationByName(aOperationName);
    if (operation == null) {
      return null;
    }
    for (int i = 0; i < operation.getDCPCount(); i++) {
      TLcdOWSDCP dcp = operation.getDCP(i);
      TLcdOWSHTTP http = dcp.getHTTP();
      if (http != null) {
        List<TLcdOWSRequestMethod> methods = aPost ? http.getPost() : http.getGet();
        for (TLcdOWSRequestMethod method : methods) {
          if (method.getHref() != null) {
            return method.getHref();
          }
        }
      }
    }
    return null;
  }

  /**
   * @return the KVP NAMESPACE(S) entry of a prefix and namespace: "xmlns(prefix=uri)" for WFS
   *         1.x, "xmlns(prefix,uri)" for WFS 2.0
   */
  public static String createNameSpaceEntry(String aPrefix, String aNamespaceURI, String aVersion) {
    String prefix = aPrefix == null ? "" : aPrefix;
    return "xmlns(" + prefix + (isVersion20(aVersion) ? "," : "=") + aNamespaceURI + ")";
  }
}
