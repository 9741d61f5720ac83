/*
 * Peeks at a capabilities source with a StAX reader and stops at the first start element. It keeps
 * that element's local name and its service and version attributes in an immutable holder. If that
 * root is an exception report, the source is opened a second time and decoded by
 * TLinExceptionReportUtil, and the decoded report is thrown inside a TLcdOWSServerException
 * instead of a holder being returned.
 */
package com.luciad.internal.ogc.ows.xml;

import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.ows.model.TLcdOWSServerException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * What the root element of a capabilities document tells: its name, the service and the version.
 * Used to negotiate a version before the whole document is decoded.
 */
public class TLinOWSServiceInfo {

  /**
   * Local name only, without namespace; service and version are null when the root lacks those
   * attributes.
   */
  private final String fRootElement;
  private final String fService;
  private final String fVersion;

  private TLinOWSServiceInfo(String aRootElement, String aService, String aVersion) {
    fRootElement = aRootElement;
    fService = aService;
    fVersion = aVersion;
  }

  /**
   * Reads the root element of the source. An exception report throws a
   * {@link TLcdOWSServerException}.
   */
  public static TLinOWSServiceInfo decodeServiceInfo(ILcdInputStreamFactory aInputStreamFactory, String aSourceName) throws IOException {
    // The factory must be able to open the same source name again, because an exception report is
    // decoded from a fresh stream rather than from this partly consumed one.
    try (InputStream in = aInputStreamFactory.createInputStream(aSourceName)) {
      XMLInputFactory factory = XMLInputFactory.newFactory();
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      XMLStreamReader reader = factory.createXMLStreamReader(in);
      while (reader.hasNext()) {
        // Only the first start element counts; prolog events such as comments are skipped.
        if (reader.next() == XMLStreamConstants.START_ELEMENT) {
          String name = reader.getLocalName();
          if (TLinExceptionReportUtil.isExceptionReportName(name)) {
            try (InputStream reportIn = aInputStreamFactory.createInputStream(aSourceName)) {
              throw new TLcdOWSServerException(TLinExceptionReportUtil.decodeExceptionReport(reportIn));
            }
          }
          // A null namespace argument matches each attribute by its local name alone.
          return new TLinOWSServiceInfo(name, reader.getAttributeValue(null, "service"), reader.getAttributeValue(null, "version"));
        }
      }
      // Reached when the stream ends before any element, such as an empty source.
      throw new IOException("No XML document in " + aSourceName);
    } catch (XMLStreamException e) {
      throw new IOException("Not an XML document: " + e.getMessage(), e);
    }
  }

  public String getRootElement() {
    return fRootElement;
  }

  public String getService() {
    return fService;
  }

  public String getVersion() {
    return fVersion;
  }
}
