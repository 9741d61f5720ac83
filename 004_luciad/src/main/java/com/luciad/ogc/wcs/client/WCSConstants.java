/*
 * Holds the String constants for building WCS requests: a protocol name, upper-case request
 * parameter keys and mixed-case request names, all implicitly public static final as interface
 * fields.
 */
package com.luciad.ogc.wcs.client;

/**
 * Some WCS specific constant String values.
 */
interface WCSConstants {
  // protocols
  String HTTP = "http";

  // WCS parameter names (request)
  String BBOX = "BBOX";
  String COVERAGE = "COVERAGE";
  String CRS = "CRS";
  String DEPTH = "DEPTH";
  String EXCEPTIONS = "EXCEPTIONS";
  String FORMAT = "FORMAT";
  String HEIGHT = "HEIGHT";
  String INTERPOLATION = "INTERPOLATION";
  String REQUEST = "REQUEST";
  String RESPONSE_CRS = "RESPONSE_CRS";
  String RESX = "RESX";
  String RESY = "RESY";
  String RESZ = "RESZ";
  String SECTION = "SECTION";
  String SERVICE = "SERVICE";
  String TIME = "TIME";
  String UPDATESEQUENCE = "UPDATESEQUENCE";
  String VERSION = "VERSION";
  String WCS = "WCS";
  String WIDTH = "WIDTH";

  // WCS service request names
  String DESCRIBE_COVERAGE = "DescribeCoverage";
  /**
   * These are values for the REQUEST parameter in WCS key-value requests, so they keep mixed case,
   * unlike the upper-case parameter keys above.
   */
  String GET_CAPABILITIES = "GetCapabilities";
  String GET_COVERAGE = "GetCoverage";
}
