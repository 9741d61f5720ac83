/*
 * Names used in WCS key-value requests. Parameter keys are upper case, with one service value,
 * three operation names and the HTTP scheme string. Fields declared in an interface are implicitly
 * public, static and final constants.
 */
package com.luciad.ogc.wcs.client;

interface WcsParameters {
  String HTTP_SCHEME = "http";

  String BBOX_PARAM = "BBOX";
  String COVERAGE_PARAM = "COVERAGE";
  String CRS_PARAM = "CRS";
  String DEPTH_PARAM = "DEPTH";
  String EXCEPTIONS_PARAM = "EXCEPTIONS";
  String FORMAT_PARAM = "FORMAT";
  String HEIGHT_PARAM = "HEIGHT";
  String INTERPOLATION_PARAM = "INTERPOLATION";
  String REQUEST_PARAM = "REQUEST";
  String RESPONSE_CRS_PARAM = "RESPONSE_CRS";
  String RESX_PARAM = "RESX";
  String RESY_PARAM = "RESY";
  String RESZ_PARAM = "RESZ";
  String SECTION_PARAM = "SECTION";
  String SERVICE_PARAM = "SERVICE";
  String TIME_PARAM = "TIME";
  String UPDATE_SEQUENCE_PARAM = "UPDATESEQUENCE";
  String VERSION_PARAM = "VERSION";
  String WCS_SERVICE = "WCS";
  String WIDTH_PARAM = "WIDTH";

  /**
   * Operation names are in mixed case, unlike the parameter keys above.
   */
  String DESCRIBE_COVERAGE_REQUEST = "DescribeCoverage";
  String GET_CAPABILITIES_REQUEST = "GetCapabilities";
  String GET_COVERAGE_REQUEST = "GetCoverage";
}
