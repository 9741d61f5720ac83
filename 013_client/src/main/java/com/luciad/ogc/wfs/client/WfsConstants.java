/*
 * Holds the upper-case key-value parameter names and the mixed-case operation names used to build
 * WFS requests; the interface declares only string constants.
 */
package com.luciad.ogc.wfs.client;

interface WfsConstants {

  // HTTP commons
  String HTTP_PROTOCOL = "http";
  String SERVICE_KEY = "SERVICE";


  // HTTP commons
  String WFS_VALUE = "WFS";
  String REQUEST_KEY = "REQUEST";
  String RESULT_TYPE_KEY = "RESULTTYPE";
  /**
   * The request writer reads VERSION_KEY first; when it is absent, it falls back to the first
   * ';'-separated entry stored under ACCEPT_VERSIONS_KEY.
   */
  String VERSION_KEY = "VERSION";
  String ACCEPT_VERSIONS_KEY = "ACCEPTVERSIONS";
  String TYPE_NAME_KEY = "TYPENAME";
  String OUTPUT_FORMAT_KEY = "OUTPUTFORMAT";
  String MAX_FEATURES_KEY = "MAXFEATURES";
  String COUNT_KEY = "COUNT";
  String FILTER_KEY = "FILTER";
  String SORT_BY_KEY = "SORTBY";
  String NAMESPACE_KEY = "NAMESPACE";

  // HTTP commons
  String BBOX_KEY = "BBOX";

  // HTTP Release specifics
  String RELEASE_ACTION_KEY = "RELEASEACTION";
  String LOCK_ID_KEY = "LOCKID";

  // HTTP Lock specifics
  String HANDLE_KEY = "HANDLE";
  String EXPIRY_KEY = "EXPIRY";
  String LOCK_ACTION_KEY = "LOCKACTION";

  // HTTP DescribeFeatureType specifics
  String DESCRIBE_FEATURE_TYPE = "DescribeFeatureType";

  /**
   * Operation names, unlike the parameter keys, are spelled in mixed case.
   */
  String GET_CAPABILITIES = "GetCapabilities";

  String GET_FEATURE = "GetFeature";
  String GET_FEATURE_WITH_LOCK = "GetFeatureWithLock";
  String LOCK_FEATURE = "LockFeature";
  // WFS-T
  String TRANSACTION = "Transaction";
}
