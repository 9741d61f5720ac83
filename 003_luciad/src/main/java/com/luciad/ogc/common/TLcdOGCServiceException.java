package com.luciad.ogc.common;

import com.luciad.ogc.ows.model.TLcdOWSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Exception which can be thrown by OGC-compliant service implementations.</p>
 *
 */
public class TLcdOGCServiceException extends java.lang.Exception {

  /**
   * Codes known to getCodeAsAString; any other code gets no exception code string.
   */
  public static final int UNKNOWN_REQUEST = 1;
  public static final int REQUEST_XML_ERROR = 2;
  public static final int INVALID_REQUEST = 3;
  public static final int CONFIG_ERROR = 4;
  
  /**
   * Only reachable by passing 117 as a number, since the constant is private.
   */
  private static final int INVALID_PARAMETER_VALUE = 117;

  public final static String UNKNOWN_REQUEST_STR = "Unknown request";
  public static final String REQUEST_XML_ERROR_STR = "Error in xml request";
  public static final String INVALID_REQUEST_STR = "Invalid request";
  public final static String CONFIG_ERROR_STR = "Bad server configuration";

  private static final String INVALID_PARAMETER_VALUE_STR = "InvalidParameterValue";

  /**
   * 0 means no code; the legacy encoder then writes a ServiceException without a code attribute.
   */
  private int code = 0;
  /**
   * Every constructor adds one entry, so the list is never empty; getMessage and getLocator rely
   * on index 0.
   */
  private List<TLcdOWSException> exceptions = new ArrayList<TLcdOWSException>();
  private String serviceName;
  private String serviceVersion;

  /**
   * Constructs an OGC service exception with the given error code.
   **/
  public TLcdOGCServiceException(int aCode) {
    // With no message the OWS exception has no text, so getMessage returns null.
    this(null, aCode);
  }
  
  /**
   * Constructs an OGC service exception with the given error code and message.
   */
  public TLcdOGCServiceException(String aMessage, int aCode) {
    this(aMessage, aCode, null);
  }

  /**
   * Constructs an OGC service exception with the given error code, message and locator.
   */
  public TLcdOGCServiceException(String aMessage, int aCode, String aLocator) {
    this(aMessage, aCode, aLocator, null, null);
  }

  /**
   * Constructs an OGC service exception with the given error code, message, locator, version and service name.
   */
  public TLcdOGCServiceException(String aMessage, int aCode, String aLocator, String aServiceVersion, String aServiceName) {
    TLcdOWSException exception = createOWSException(aMessage, aCode, aLocator);
    exceptions.add(exception);
    this.code = aCode;
    serviceName = aServiceName;
    serviceVersion = aServiceVersion;
  }
  
  /**
   * Constructs an OGC service exception with the given OWS exception, version and service name.
   */
  public TLcdOGCServiceException(TLcdOWSException aException, String aServiceVersion, String aServiceName) {
    // code is not derived from the given OWS exception and stays 0.
    exceptions.add(aException); 
    serviceName = aServiceName;
    serviceVersion = aServiceVersion;
  }
  
  /**
   * Adds an exception with the given message, code and locator.
   */
  public void addException(String aMessage, int aCode, String aLocator) {
    TLcdOWSException exception = createOWSException(aMessage, aCode, aLocator);
    exceptions.add(exception); 
  }
  
  /**
   * Adds the given OWS exception.
   */
  public void addException(TLcdOWSException aException) {
    exceptions.add(aException);
  }
  
  /**
   * Returns all OWS exceptions.
   * @return an unmodifiable list of OWS exceptions
   */
  public List<TLcdOWSException> getExceptions()  { 
    return Collections.unmodifiableList(exceptions);
  }

  /**
   * Returns the first exception message.
   */
  public String getMessage() {
    // Example: code UNKNOWN_REQUEST with message "Foo" gives "Unknown request: Foo".
    final TLcdOWSException exception = exceptions.get(0);
    if (exception.getExceptionTextCount() > 0) {
      return exception.getExceptionCode() + ": " + exception.getExceptionText(0);
    }
    
    // Null when the first exception has no text, for example when built from a code alone.
    return null;
  }
  
  /**
   * Returns the code of the first exception.
   */
  public int getCode() {
    return code;
  }

  /**
   * Returns the locator (if any).
   */
  public String getLocator() {
    return exceptions.get(0).getLocator();
  }

  public String getServiceName() {
    return serviceName;
  }

  public String getServiceVersion() {
    return serviceVersion;
  }
  
  /**
   * Returns null for an unknown code, so createOWSException leaves the exception code unset.
   */
  public String getCodeAsAString(int aCode){
    switch (aCode) {
      case UNKNOWN_REQUEST:
        return UNKNOWN_REQUEST_STR;
      case REQUEST_XML_ERROR:
        return REQUEST_XML_ERROR_STR;
      case INVALID_REQUEST:
        return INVALID_REQUEST_STR;
      case CONFIG_ERROR:
        return CONFIG_ERROR_STR;
      case INVALID_PARAMETER_VALUE:
        return INVALID_PARAMETER_VALUE_STR;
      default:
        return null;
    }
  }
  
  public String getMimeType() {
    return "application/vnd.ogc.se_xml";
  }
  
  /**
   * Each of code string, text and locator is set only when non-null.
   */
  private TLcdOWSException createOWSException(String aMessage, int aCode, String aLocator) {
    final String codeAsString = getCodeAsAString(aCode);
    
    final TLcdOWSException exception = new TLcdOWSException();
    if (codeAsString != null) {
      exception.setExceptionCode(codeAsString);
    }
    if (aMessage != null) {
      exception.addExceptionText(aMessage);
    }
    if (aLocator != null) {
      exception.setLocator(aLocator);
    }
    
    return exception;
  }
  
}
