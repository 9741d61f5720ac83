/*
 * Reads the outputFormat and expiry parameters, from the root element attributes of an XML request
 * or case-insensitively from a KVP request. It then turns them into usable values: a cache expiry
 * scaled according to the protocol version, and an output format checked against the formats the
 * encoder factory supports. When no format is requested, a per-version default is used.
 */
package com.luciad.ogc.wfs;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdRequest;
import com.luciad.ogc.common.ILcdXMLRequest;

import org.jdom.Element;

/**
 * This class is designed to parse and validate the parameters of an ILcdRequest.
 */
class WfsRequestUtil {

  /**
   * Only the XML path uses this constant; the KVP path passes the same name as a literal, matched
   * case-insensitively.
   */
  private static final String outputFormatParameter = "outputFormat";

  public static String getOutputFormat(ILcdRequest aRequest) {
    // An XML request without a document falls through to the KVP branch, which applies only if the
    // request is also a KVP request.
    if (aRequest instanceof ILcdXMLRequest && ((ILcdXMLRequest) aRequest).getXMLDocument() != null) {
      Element rootElement = ((ILcdXMLRequest) aRequest).getXMLDocument().getRootElement();
      String value = rootElement.getAttributeValue(outputFormatParameter);
      if (value != null) {
        return value;
      }
    } else if (aRequest instanceof ILcdKVPRequest) {
      String value = ((ILcdKVPRequest) aRequest).getParameterIgnoreCase("outputFormat");
      if (value != null) {
        return value;
      }
    }

    // Null means no format was requested; resolveOutputFormat treats null like an empty string and
    // picks the version default.
    return null;
  }

  public static long getExpiry(ILcdRequest aRequest, TLinOGCVersion aVersion) {
    String expiry = null;
    if (aRequest instanceof ILcdXMLRequest && ((ILcdXMLRequest) aRequest).getXMLDocument() != null) {
      Element rootElement = ((ILcdXMLRequest) aRequest).getXMLDocument().getRootElement();
      expiry = rootElement.getAttributeValue("expiry");
    } else if (aRequest instanceof ILcdKVPRequest) {
      expiry = ((ILcdKVPRequest) aRequest).getParameterIgnoreCase("EXPIRY");
    }
    // A missing value becomes -1, so computeCacheExpiry applies its default; a non-numeric value
    // makes Long.parseLong throw NumberFormatException.
    return computeCacheExpiry(aVersion, expiry != null ? Long.parseLong(expiry) : -1);
  }

  /**
   * For versions 1.0.0 and 1.1.0 the given value is multiplied by 60, and any negative value
   * yields 300. Examples: 1.1.0 with 5 gives 300, 2.0.0 with 5 gives 5, and a missing expiry gives
   * 300 for every version.
   */
  public static long computeCacheExpiry(TLinOGCVersion aVersion, long aExpiry) {
    int multiplier = 1;
    if (TLinOGCVersion.V1_0_0.equals(aVersion) || TLinOGCVersion.V1_1_0.equals(aVersion)) {
      multiplier = 60;
    }
    return aExpiry >= 0 ? multiplier * aExpiry : 5 * 60;
  }

  static String resolveOutputFormat( TLinOGCVersion aVersion,
                                     String aOutputFormat,
                                     TLcdWFSRequestContext aContext,
                                     ILcdWFSClientModelEncoderFactory aClientModelEncoderFactory,
                                     boolean aIsDescribeFeatureTypeRequest ) throws TLcdWFSServiceException {
    // DescribeFeatureType requests are checked against the schema formats; all other requests are
    // checked against the feature output formats.
    int supportedOutputFormatCount = aIsDescribeFeatureTypeRequest ?
                                     aClientModelEncoderFactory.getSupportedSchemaOutputFormatCount(aContext) :
                                     aClientModelEncoderFactory.getSupportedOutputFormatCount(aContext);
    if(aOutputFormat != null && aOutputFormat.length() != 0) {
      for(int i = 0; i < supportedOutputFormatCount; ++i) {
        String supportedOutputFormat = aIsDescribeFeatureTypeRequest ?
                                       aClientModelEncoderFactory.getSupportedSchemaOutputFormat(i, aContext) :
                                       aClientModelEncoderFactory.getSupportedOutputFormat(i, aContext);
        // The comparison is exact and case-sensitive, so a requested format that differs only in
        // case is rejected.
        if(aOutputFormat.equals(supportedOutputFormat)) {
          return supportedOutputFormat;
        }
      }
      throw new TLcdWFSServiceException("Invalid output format: " + aOutputFormat, TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "outputFormat", String.valueOf(aVersion));
    } else {
      String defaultOutputFormat = getDefaultOutputFormat(aVersion, aIsDescribeFeatureTypeRequest);
      for(int i = 0; i < supportedOutputFormatCount; ++i) {
        String supportedOutputFormat = aIsDescribeFeatureTypeRequest ?
                                       aClientModelEncoderFactory.getSupportedSchemaOutputFormat(i, aContext) :
                                       aClientModelEncoderFactory.getSupportedOutputFormat(i, aContext);
        if(defaultOutputFormat.equals(supportedOutputFormat)) {
          return supportedOutputFormat;
        }
      }
      // The default is returned even when the factory does not list it as supported.
      return defaultOutputFormat;
    }
  }

  /**
   * Checks run from the highest version down: 2.0.0 and above get GML 3.2, and 1.1.0 and above get
   * GML 3.1.1. Only a version whose string is exactly 1.0.0 gets the older formats, and any other
   * version is rejected.
   */
  static String getDefaultOutputFormat(TLinOGCVersion aVersion, boolean aIsDescribeFeatureTypeRequest) throws TLcdWFSServiceException {
    if(aVersion == null) {
      throw new TLcdWFSServiceException("Cannot determine the default output format as the version seems to be missing.", TLcdWFSServiceException.MISSING_PARAMETER_VALUE, "version");
    } else if (aVersion.equalsOrIsGreaterThan( TLinOGCVersion.V2_0_0 )) {
      return "application/gml+xml; version=3.2";
    } else if (aVersion.equalsOrIsGreaterThan( TLinOGCVersion.V1_1_0 )) {
      return "text/xml; subtype=gml/3.1.1";
    } else if("1.0.0".equals(aVersion.toString())) {
      return aIsDescribeFeatureTypeRequest ? "XMLSCHEMA" : "GML2";
    } else {
      throw new TLcdWFSServiceException("Invalid version: " + aVersion.toString(), TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "version");
    }
  }
}
