/*
 * Keys of the key-value request parameters, written in upper case, and the operation names, in
 * mixed case, used when building WFS requests. The constants are shared by the client classes of
 * this package through the interface.
 */
package com.luciad.ogc.wfs.client;

/**
 * WFS request parameters.
 */
interface WfsRequestParameters
{
  // http request parameters

  String HTTP = "http";

  String SERVICE = "SERVICE";
  /**
   * Value paired with the SERVICE key.
   */
  String WFS_SERVICE = "WFS";
  String REQUEST = "REQUEST";
  String RESULT_TYPE = "RESULTTYPE";
  String VERSION = "VERSION";
  /**
   * When VERSION is absent, the request encoder uses the first entry of this value before a
   * semicolon.
   */
  String ACCEPT_VERSIONS = "ACCEPTVERSIONS";
  String TYPE_NAME = "TYPENAME";
  String OUTPUT_FORMAT = "OUTPUTFORMAT";
  String MAX_FEATURES = "MAXFEATURES";
  String COUNT = "COUNT";
  String FILTER = "FILTER";
  String SORT_BY = "SORTBY";
  String NAMESPACES = "NAMESPACE";
  String BBOX = "BBOX";
  String RELEASE_ACTION = "RELEASEACTION";
  String LOCK_ID = "LOCKID";
  String HANDLE = "HANDLE";
  String EXPIRY = "EXPIRY";
  String LOCK_ACTION = "LOCKACTION";

  // Operation names
  String DESCRIBE_FEATURE_TYPE_OP = "DescribeFeatureType";
  /**
   * Unlike the other operation constants, its name lacks the "_OP" suffix.
   */
  String GET_CAPABILITIES = "GetCapabilities";
  String GET_FEATURE_OP = "GetFeature";
  String GET_FEATURE_WITH_LOCK_OP = "GetFeatureWithLock";
  String LOCK_FEATURE_OP = "LockFeature";
  String TRANSACTION_OP = "Transaction";
}
