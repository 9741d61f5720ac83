/*
 * Collects the string and QName constants used when building and reading CSW requests: KVP
 * parameter keys, request names, status and result type values, OpenSearch names, MIME types and
 * namespaces. Several constants are not literals but are taken from the local part of generated
 * CSW element names or from the element set enum, so they follow those definitions.
 */
package com.luciad.internal.ogc.csw;

import com.luciad.internal.ogc.csw.xml.TLinCSWConstants;
import com.luciad.internal.ogc.csw20.xml.TLinCSW20Constants;
import com.luciad.ogc.csw.model.TLcdCSWElementSet;

import javax.xml.namespace.QName;

public class TLinCSWManualConstants {

  // Generic
  public static final String SERVICE = "SERVICE";
  /**
   * These generic KVP keys are uppercase, while ACCEPT_VERSIONS and ACCEPT_VERSION below are mixed
   * case.
   */
  public static final String REQUEST = "REQUEST";
  public static final String VERSION = "VERSION";
  public static final String ACCEPT_VERSIONS = "AcceptVersions";
  public static final String ACCEPT_VERSION = "AcceptVersion";

  public static final String CSW_SERVICE_NAME = "CSW";
  /**
   * Dotted version strings for the two CSW versions that ELinCSWVersion enumerates.
   */
  public static final String CSW_202 = "2.0.2";
  public static final String CSW_300 = "3.0.0";

  // Requests
  public static final String GET_CAPABILITIES_REQUEST = "GetCapabilities";
  public static final String DESCRIBE_RECORD_REQUEST = "DescribeRecord";
  public static final String GET_RECORD_BY_ID_REQUEST = "GetRecordById";
  public static final String GET_RECORDS_REQUEST = "GetRecords";
  public static final String GET_DOMAIN_REQUEST = "GetDomain";
  public static final String HARVEST_REQUEST = "Harvest";
  public static final String TRANSACTION_REQUEST = "Transaction";
  public static final String ORDER_REQUEST = "Order";

  //Status
  public static final String STATUS_COMPLETE = "complete";
  /**
   * Status values; STATUS_COMPLETE above belongs to the same group.
   */
  public static final String STATUS_SUBSET = "subset";
  public static final String STATUS_INTERIM = "interim";
  public static final String STATUS_NONE = "none";
  public static final String STATUS_PROCESSING = "processing";

  // OpenSearch
  public static final String OPEN_SEARCH_DESCRIPTION_REQUEST = "OpenSearchDescription";
  public static final String OPEN_SEARCH_REQUEST = "OpenSearch";
  public static final String OPEN_SEARCH_ATOM_RELATION = "search";

  // Mime types
  public static final String MIME_TYPE_APPLICATION_ATOM_XML = "application/atom+xml";
  public static final String MIME_TYPE_APPLICATION_XML = "application/xml";
  public static final String MIME_TYPE_TEXT_XML = "text/xml";
  public static final String MIME_TYPE_APPLICATION_OPENSEARCHDESCRIPTION_XML = "application/opensearchdescription+xml";

  // Other namespaces
  public static final String XML_SCHEMA = "http://www.w3.org/XML/Schema";
  public static final String APISO_NAMESPACE = "http://www.opengis.net/cat/csw/apiso/1.0";

  // Inspire namespace constants
  public static final String INSPIRE_NS = "http://inspire.ec.europa.eu/schemas/common/1.0";
  public static final String INSPIRE_DS_NS = "http://inspire.ec.europa.eu/schemas/inspire_ds/1.0";

  // Enums and their defaults
  public static final String DEFAULT_ELEMENT_SET_NAME = TLcdCSWElementSet.SUMMARY.getCode();
  /**
   * The default output format is application/xml rather than text/xml.
   */
  public static final String DEFAULT_OUTPUT_FORMAT = MIME_TYPE_APPLICATION_XML;
  /**
   * Taken from the CSW 2.0 unqualified resultType name, unlike the locator names below, which come
   * from the version-independent CSW names.
   */
  public static final String RESULT_TYPE = TLinCSW20Constants.CSW20.Name.resultType_unqual.getLocalPart();
  /**
   * The allowed values of the resultType parameter.
   */
  public static final String RESULT_TYPE_VALIDATE = "validate";
  public static final String RESULT_TYPE_HITS = "hits";
  public static final String RESULT_TYPE_RESULTS = "results";
  // Locator
  public static final String ELEMENT_SET_NAME = TLinCSWConstants.CSW.Name.ElementSetName.getLocalPart();
  public static final String OUTPUT_SCHEMA = TLinCSWConstants.CSW.Name.outputSchema_unqual.getLocalPart();
  public static final String OUTPUT_FORMAT = TLinCSWConstants.CSW.Name.outputFormat_unqual.getLocalPart();
  /**
   * Differs from OUTPUT_FORMAT in its leading capital, so the two are not interchangeable as keys.
   */
  public static final String OUTPUT_FORMAT_LOCATOR = "OutputFormat";
  public static final String ID = TLinCSWConstants.CSW.Name.Id.getLocalPart();

  /**
   * Uppercase like the generic KVP keys, unlike the mixed-case locator names.
   */
  public static final String PARAM_CONSTRAINT_LANGUAGE = "CONSTRAINTLANGUAGE";
  /**
   * Qualified name of the AnyText queryable, in a namespace separate from APISO_NAMESPACE.
   */
  public static final QName ANY_TEXT = new QName("http://www.opengis.net/cat/csw/super", "AnyText");

}
