package com.luciad.ogc.wfs;

import com.luciad.ogc.common.TLcdOGCServiceException;

/**
 * <p>WFS specific exception. It is used to send error messages to the clients when a WFS related error occurs.</p>
 *
 */
public class TLcdWFSServiceException
  extends TLcdOGCServiceException
{
  // WFS specific exception codes
  public static final int FILTER_ERROR = 101;
  /**
   * Codes 101 to 118 belong to WFS. getCodeAsAString has a case for each of them, so a new code
   * needs a case there as well. Otherwise it falls through to the superclass.
   */
  public static final int FILTER_XML_ERROR = 102;
  public static final int INCORRECT_FEATURE_TYPE = 103;
  public static final int INVALID_BBOX = 104;
  public static final int UNKNOWN_LOCK_ID = 105;
  public static final int INVALID_LOCK = 106;
  public static final int LOCK_FAILED = 107;
  public static final int INVALID_PROPERTY_NAME = 108;
  public static final int INVALID_TYPE_NAME = 109;
  public static final int UNKNOWN_TRANSACTION_OPERATION = 110;
  public static final int INVALID_RELEASE_ACTION = 111;
  public static final int UNSUPPORTED_OUTPUTFORMAT = 112;
  public static final int INVALID_RESULT_TYPE = 113;
  public static final int UNSUPPORTED_INPUTFORMAT = 114;
  public static final int VERSION_NEGOTIATION_FAILED = 115;

  /**
   * Codes 116 to 118 render as CamelCase code names rather than sentence-style messages, like
   * VERSION_NEGOTIATION_FAILED above them.
   */
  public static final int MISSING_PARAMETER_VALUE = 116;
  public static final int INVALID_PARAMETER_VALUE = 117;
  public static final int OPERATION_NOT_SUPPORTED = 118;

  private static final String FILTER_ERROR_MESSAGE = "Error in filter definition";
  private static final String FILTER_XML_ERROR_MESSAGE = "Error in xml filter definition";
  private static final String INCORRECT_FEATURE_TYPE_MESSAGE = "Incorrect feature type";
  private static final String INVALID_BBOX_MESSAGE = "Invalid BBOX definition.";
  private static final String UNKNOWN_LOCK_ID_MESSAGE = "Unknown lock id";
  private static final String INVALID_LOCK_MESSAGE = "Invalid lock";
  private static final String LOCK_FAILED_MESSAGE = "Lock failed";
  private static final String INVALID_PROPERTY_NAME_MESSAGE = "Invalid property name";
  private static final String INVALID_TYPE_NAME_MESSAGE = "Invalid type name";
  private static final String INVALID_RESULT_TYPE_MESSAGE = "Invalid result type";
  private static final String UNKNOWN_TRANSACTION_OPERATION_MESSAGE = "Unknown transaction operation";
  private static final String INVALID_RELEASE_ACTION_MESSAGE = "Invalid release action";
  private static final String UNSUPPORTED_OUTPUTFORMAT_MESSAGE = "Unsupported output format";
  private static final String UNSUPPORTED_INPUTFORMAT_MESSAGE = "Unsupported input format";

  /**
   * These names are returned as they are, in the CamelCase form used as exception codes. They are
   * not human readable sentences like the messages above.
   */
  private static final String VERSION_NEGOTIATION_FAILED_STR = "VersionNegotiationFailed";
  private static final String MISSING_PARAMETER_VALUE_STR = "MissingParameterValue";
  private static final String INVALID_PARAMETER_VALUE_STR = "InvalidParameterValue";
  private static final String OPERATION_NOT_SUPPORTED_STR = "OperationNotSupported";

  /**
   * Constructs a new exception for the specified failure code.
   * @param aCode the specified failure code
   */
  public TLcdWFSServiceException( int aCode ) {
    // Passes a null message, and through the next constructor a null locator and a null version as
    // well.
    this( null, aCode );
  }

  /**
   * Constructs a new exception from the specified failure message
   * and failure code.
   * @param aMessage the specified failure message
   * @param aCode    the specified failure code
   */
  public TLcdWFSServiceException( String aMessage,
                                  int aCode ) {
    this( aMessage, aCode, null );
  }

  /**
   * Constructs a new exception from the specified failure code
   * and parameter locator
   * @param aCode     the specified failure code
   * @param aLocator  the parameter locator
   */
  public TLcdWFSServiceException( int aCode,
                                  String aLocator ) {
    // Passes an empty message here. The code-only constructor passes null instead.
    this( "", aCode, aLocator );
  }

  /**
   * Constructs a new exception from the specified failure message,
   * failure code and parameter locator.
   * @param aMessage  the specified failure message
   * @param aCode     the specified failure code
   * @param aLocator  the parameter locator
   */
  public TLcdWFSServiceException( String aMessage,
                                  int aCode,
                                  String aLocator ) {
    this( aMessage, aCode, aLocator, null );
  }

  /**
   * Constructs a new exception from the specified failure message,
   * failure code and parameter locator in the specified version.
   * @param aMessage        The specified failure message.
   * @param aCode           The specified failure code.
   * @param aLocator        The parameter locator.
   * @param aServiceVersion The specified version.
   */
  public TLcdWFSServiceException( String aMessage,
                                  int aCode,
                                  String aLocator,
                                  String aServiceVersion ) {
    // Every constructor ends here, so the service name is always "WFS". A null service version is
    // passed on unchanged.
    super( aMessage, aCode, aLocator, aServiceVersion, "WFS" );
  }

  /**
   * Returns the WFS error code as a String.
   * @param aCode the code
   * @return the WFS error code as a String.
   */
  @Override
  public String getCodeAsAString( int aCode ) {
    // A WFS case is checked before the superclass. If a superclass code had the same value, the
    // WFS text would be returned. Unknown codes go to the superclass.
    switch ( aCode ) {
    case FILTER_ERROR:
      return FILTER_ERROR_MESSAGE;
    case FILTER_XML_ERROR:
      return FILTER_XML_ERROR_MESSAGE;
    case INCORRECT_FEATURE_TYPE:
      return INCORRECT_FEATURE_TYPE_MESSAGE;
    case INVALID_BBOX:
      return INVALID_BBOX_MESSAGE;
    case UNKNOWN_LOCK_ID:
      return UNKNOWN_LOCK_ID_MESSAGE;
    case INVALID_LOCK:
      return INVALID_LOCK_MESSAGE;
    case LOCK_FAILED:
      return LOCK_FAILED_MESSAGE;
    case INVALID_PROPERTY_NAME:
      return INVALID_PROPERTY_NAME_MESSAGE;
    case INVALID_TYPE_NAME:
      return INVALID_TYPE_NAME_MESSAGE;
    case INVALID_RESULT_TYPE:
      return INVALID_RESULT_TYPE_MESSAGE;
    case UNKNOWN_TRANSACTION_OPERATION:
      return UNKNOWN_TRANSACTION_OPERATION_MESSAGE;
    case INVALID_RELEASE_ACTION:
      return INVALID_RELEASE_ACTION_MESSAGE;
    case UNSUPPORTED_OUTPUTFORMAT:
      return UNSUPPORTED_OUTPUTFORMAT_MESSAGE;
    case UNSUPPORTED_INPUTFORMAT:
      return UNSUPPORTED_INPUTFORMAT_MESSAGE;
    case VERSION_NEGOTIATION_FAILED:
      return VERSION_NEGOTIATION_FAILED_STR;
    case MISSING_PARAMETER_VALUE:
      return MISSING_PARAMETER_VALUE_STR;
    case INVALID_PARAMETER_VALUE:
      return INVALID_PARAMETER_VALUE_STR;
    case OPERATION_NOT_SUPPORTED:
      return OPERATION_NOT_SUPPORTED_STR;
    default:
      return super.getCodeAsAString( aCode );
    }
  }
}
