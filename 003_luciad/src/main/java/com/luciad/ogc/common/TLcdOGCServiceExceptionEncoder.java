/*
 * Writes a TLcdOGCServiceException as an XML exception report to a PrintWriter. encode chooses
 * between two formats: an OWS ExceptionReport whose namespace depends on service and version, and
 * a legacy ServiceExceptionReport with a fixed version of 1.2.0. Request-derived text is escaped,
 * either as XML attribute and element text or by splitting CDATA end markers. The writer is used
 * as given; nothing here flushes or closes it.
 */
package com.luciad.ogc.common;

import com.luciad.ogc.ows.model.TLcdOWSException;

import java.io.PrintWriter;
import java.util.List;

public class TLcdOGCServiceExceptionEncoder {
  
  public TLcdOGCServiceExceptionEncoder() {
  }

  public void encode(PrintWriter aWriter, TLcdOGCServiceException aServiceException, String aServerURI) {
    // Examples: WFS 1.1.0 or WFS with no version gives the OWS format, because null is not
    // "1.0.0". WCS 1.0.0, or any other service such as WMS, gives the legacy format.
    if (("WFS".equals(aServiceException.getServiceName()) || "WCS".equals(aServiceException.getServiceName())) && !"1.0.0".equals(aServiceException.getServiceVersion())) {
      writeOwsException(aWriter, aServiceException, aServerURI);
    } else {
      writeLegacyException(aWriter, aServiceException, aServerURI);
    }
  }

  private void writeLegacyException(PrintWriter aWriter, TLcdOGCServiceException aServiceException, String aServerURI) {
    writeServiceExceptionHeader(aWriter, aServerURI);
    // Only the first OWS exception's message is written here. A code of 0, as left by the
    // constructor that takes an OWS exception, produces an element without a code attribute.
    if (aServiceException.getCode() != 0) {
      writeServiceException(aWriter, aServiceException.getMessage(), aServiceException.getCode());
    } else {
      writeServiceExceptionMessage(aWriter, aServiceException.getMessage());
    }
    writeServiceExceptionFooter(aWriter);
  }

  private void writeOwsException(PrintWriter aWriter, TLcdOGCServiceException aServiceException, String aServerURI) {
    aWriter.println("<?xml version=\"1.0\" ?>");
    
    // write the OWS Exception Report Header
    writeExceptionReportHeader(aWriter, aServiceException.getServiceName(), aServiceException.getServiceVersion() );
    
    // For WFS and WCS, each OWS exception gets its own element, in the order it was added.
    if ("WFS".equals(aServiceException.getServiceName()) || "WCS".equals(aServiceException.getServiceName())) {
      final List<TLcdOWSException> exceptionList = aServiceException.getExceptions();
      for (TLcdOWSException exception : exceptionList) {
        writeOwsExceptionElement(aWriter, exception);
      }
    } else {
      TLcdOWSException exception = new TLcdOWSException();
      exception.setLocator(aServiceException.getLocator());
      exception.setExceptionCode(aServiceException.getCodeAsAString(aServiceException.getCode()));
      exception.addExceptionText(aServiceException.getMessage());
      writeOwsExceptionElement(aWriter, exception);
    }

    aWriter.println("</ExceptionReport>");
  }
  
  private void writeExceptionReportHeader(PrintWriter aWriter, String aService, String aVersion) {
    // A null service is treated like WFS. WFS 2.0.0 gets the OWS 1.1 namespace, and any other
    // given WFS version gets the 1.0 namespace with that version. With no version, the 1.0
    // namespace is used with the label 1.1.0.
    if ("WFS".equals(aService) || aService == null) {
      if ("2.0.0".equals(aVersion)) {
        writeOws110Header(aWriter, aVersion);
      } else if (aVersion != null) {
        writeOws100Header(aWriter, aVersion);
      } else {
        writeOws100Header(aWriter, "1.1.0");
      }
    } else if ("WCS".equals(aService)) {
      // WCS 1.1.0 and 1.1.1 use the OWS 1.1 namespace, and other given versions use 1.0. With no
      // version, the header is OWS 1.1 labelled 1.1.1.
      if ("1.1.0".equals(aVersion) || "1.1.1".equals(aVersion)) {
        writeOws110Header(aWriter, aVersion);
      } else if (aVersion != null) {
        writeOws100Header(aWriter, aVersion);
      } else {
        writeOws110Header(aWriter, "1.1.1");
      }
    }
  }

  private void writeOws100Header(PrintWriter aWriter, String aVersion) {
    aWriter.println("<ExceptionReport version=\"" + escapeXml(aVersion) + "\" ");
    aWriter.println("xmlns=\"http://www.opengis.net/ows\" ");
    aWriter.println("xmlns:ows=\"http://www.opengis.net/ows\" ");
    aWriter.println("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
    aWriter.println("xsi:schemaLocation=\"http://www.opengis.net/ows http://schemas.opengis.net/ows/1.0.0/owsExceptionReport.xsd\">");
  }

  /**
   * Identical to the 1.0 header apart from the namespace and schema location; the version
   * attribute is escaped in both.
   */
  private void writeOws110Header(PrintWriter aWriter, String aVersion) {
    aWriter.println("<ExceptionReport version=\"" + escapeXml(aVersion) + "\" ");
    aWriter.println("xmlns=\"http://www.opengis.net/ows/1.1\" ");
    aWriter.println("xmlns:ows=\"http://www.opengis.net/ows/1.1\" ");
    aWriter.println("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
    aWriter.println("xsi:schemaLocation=\"http://www.opengis.net/ows/1.1 http://schemas.opengis.net/ows/1.1.0/owsExceptionReport.xsd\">");
  }
  
  /**
   * The exceptionCode attribute is always written, while the locator appears only when it is
   * non-null. Each exception text gets its own ExceptionText element.
   */
  private static void writeOwsExceptionElement(PrintWriter aWriter, TLcdOWSException aOWSException) {    
    aWriter.print("<ows:Exception exceptionCode=\"");
    aWriter.print(escapeXml(aOWSException.getExceptionCode()));
    aWriter.print("\"");
    if (aOWSException.getLocator() != null) {
      aWriter.print(" locator=\"");
      aWriter.print(escapeXml(aOWSException.getLocator()));
      aWriter.print("\"");
    }
    aWriter.print(">");
    
    for (int i = 0; i < aOWSException.getExceptionTextCount(); i++) {
      aWriter.println("<ows:ExceptionText>");
      // Inside CDATA, markup in the text needs no entity escaping; only the CDATA end marker has
      // to be split.
      aWriter.println("<![CDATA[");
      aWriter.println(escapeCData(aOWSException.getExceptionText(i)));  
      aWriter.println("]]>");
      aWriter.println("</ows:ExceptionText>");
    }
    aWriter.println("</ows:Exception>");
  }

  private void writeServiceExceptionHeader(PrintWriter aWriter, String aServerURI) {
    aWriter.println("<?xml version=\"1.0\" ?>");
    // The legacy report always claims version 1.2.0, whatever version the request named.
    aWriter.println("<ServiceExceptionReport version=\"1.2.0\" ");
    aWriter.println("xmlns=\"http://www.opengis.net/ogc\" ");
    aWriter.println("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
    aWriter.println("xsi:schemaLocation=\"http://www.opengis.net/ogc http://schemas.opengis.net/wms/1.1.1/OGC-exception.xsd\">");
  }

  private void writeServiceExceptionFooter(PrintWriter aWriter) {
    aWriter.println("</ServiceExceptionReport>");
  }

  private void writeServiceException(PrintWriter aWriter, String aMessage, int aCode) {
    aWriter.print("<ServiceException code=\"");
    // Printed as a number, for example 1 for UNKNOWN_REQUEST.
    aWriter.print(aCode);
    aWriter.println("\">");
    aWriter.println(escapeXml(aMessage));
    aWriter.println("</ServiceException>");
  }

  private void writeServiceExceptionMessage(PrintWriter aWriter, String aMessage) {
    aWriter.println("<ServiceException>");
    aWriter.println(escapeXml(aMessage));
    aWriter.println("</ServiceException>");
  }

  /**
   * Escapes the XML special characters in request-derived text; null is returned as is.
   */
  private static String escapeXml(String aText) {
    if (aText == null) {
      return null;
    }
    // "&" must be replaced first, or the entities added next would be escaped again: "<" would
    // become "&amp;lt;". Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
    return aText.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;");
  }

  /**
   * Splits any CDATA end marker in the given text so that it stays inside the CDATA section; null is returned as is.
   */
  private static String escapeCData(String aText) {
    if (aText == null) {
      return null;
    }
    // Example: "a]]>b" becomes "a]]]]><![CDATA[>b". The first section ends after "a]]" and a new
    // one starts with ">b", so a parser reads the original "a]]>b".
    return aText.replace("]]>", "]]]]><![CDATA[>");
  }
  
}
