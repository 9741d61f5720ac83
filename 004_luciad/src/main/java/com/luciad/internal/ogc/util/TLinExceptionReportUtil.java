/*
 * Detects and decodes OGC exception reports with StAX, using one shared factory that has DTD and
 * external-entity support switched off. Detection inspects only the local name of the first start
 * element. Decoding walks the whole document once: it creates the report at the root and one
 * exception per Exception or ServiceException element. Character data goes into a buffer that is
 * flushed into the current exception when an ExceptionText or ServiceException element closes.
 */
package com.luciad.internal.ogc.util;

import com.luciad.ogc.ows.model.TLcdOWSException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * Recognizes and reads OGC exception reports: the OWS <code>ExceptionReport</code> (OWS 1.0/1.1/2.0)
 * and the older OGC <code>ServiceExceptionReport</code> (WMS, WFS 1.0, WCS 1.0).
 */
public final class TLinExceptionReportUtil {

  /**
   * Created once and shared by every call; each call creates its own XMLStreamReader from it.
   */
  private static final XMLInputFactory FACTORY = createFactory();

  private static XMLInputFactory createFactory() {
    XMLInputFactory factory = XMLInputFactory.newFactory();
    factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    return factory;
  }

  private TLinExceptionReportUtil() {
  }

  /**
   * @return whether the stream holds an XML document whose root is an exception report. The stream
   * is read up to its root element and closed.
   */
  public static boolean isExceptionReportXML(InputStream aInputStream) {
    // The stream is closed in every case, including an early return once the root element is
    // found.
    try (InputStream in = aInputStream) {
      XMLStreamReader reader = FACTORY.createXMLStreamReader(in);
      try {
        while (reader.hasNext()) {
          if (reader.next() == XMLStreamConstants.START_ELEMENT) {
            return isExceptionReportName(reader.getLocalName());
          }
        }
      } finally {
        reader.close();
      }
    } catch (XMLStreamException | IOException | RuntimeException e) {
      // Any failure to read or parse counts as not being an exception report.
      return false;
    }
    return false;
  }

  /**
   * Only local names are compared, so namespace URI and prefix play no part; ows:ExceptionReport
   * and an unprefixed ServiceExceptionReport both match.
   */
  public static boolean isExceptionReportName(String aLocalName) {
    return "ExceptionReport".equals(aLocalName) || "ServiceExceptionReport".equals(aLocalName);
  }

  /**
   * Reads an exception report (either kind) into a {@link TLcdOWSExceptionReport}.
   */
  public static TLcdOWSExceptionReport decodeExceptionReport(InputStream aInputStream) throws IOException {
    // The caller keeps ownership of the stream; it is not closed here.
    try {
      XMLStreamReader reader = FACTORY.createXMLStreamReader(aInputStream);
      TLcdOWSExceptionReport report = null;
      TLcdOWSException current = null;
      StringBuilder text = null;
      while (reader.hasNext()) {
        int event = reader.next();
        if (event == XMLStreamConstants.START_ELEMENT) {
          String name = reader.getLocalName();
          // The first start element must be a report name, otherwise an IOException is thrown
          // before anything else is read.
          if (report == null) {
            if (!isExceptionReportName(name)) {
              throw new IOException("Not an exception report: " + name);
            }
            report = new TLcdOWSExceptionReport();
            report.setVersion(reader.getAttributeValue(null, "version"));
          } else if ("Exception".equals(name) || "ServiceException".equals(name)) {
            current = new TLcdOWSException();
            // OWS reports carry exceptionCode, while ServiceExceptionReport documents carry code;
            // code is read only when exceptionCode is absent.
            String code = reader.getAttributeValue(null, "exceptionCode");
            current.setExceptionCode(code != null ? code : reader.getAttributeValue(null, "code"));
            current.setLocator(reader.getAttributeValue(null, "locator"));
            report.addException(current);
            // A ServiceException holds its text directly, so collection starts at its start tag;
            // for an OWS Exception this buffer is replaced when an ExceptionText child opens.
            text = new StringBuilder();
          } else if ("ExceptionText".equals(name)) {
            text = new StringBuilder();
          }
        } else if ((event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) && text != null) {
          text.append(reader.getText());
        } else if (event == XMLStreamConstants.END_ELEMENT) {
          String name = reader.getLocalName();
          // Each closing ExceptionText adds one entry, so an exception with two ExceptionText
          // children gets two texts; text that is blank after trimming is not added.
          if (current != null && text != null && ("ExceptionText".equals(name) || "ServiceException".equals(name))) {
            if (!text.toString().trim().isEmpty()) {
              current.addExceptionText(text.toString().trim());
            }
            text = null;
          }
          // Closing an exception ends collection, so later text cannot attach to the finished
          // exception.
          if ("Exception".equals(name) || "ServiceException".equals(name)) {
            current = null;
            text = null;
          }
        }
      }
      // A stream with no elements at all leaves report null.
      if (report == null) {
        throw new IOException("Empty document instead of an exception report");
      }
      return report;
    } catch (XMLStreamException e) {
      throw new IOException("Could not read exception report: " + e.getMessage(), e);
    }
  }
}
