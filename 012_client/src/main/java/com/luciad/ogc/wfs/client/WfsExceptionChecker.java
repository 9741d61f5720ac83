package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.common.client.util.xml.TLinOGCServiceExceptionReportDecoder;
import com.luciad.internal.ogc.common.client.util.xml.TLinWFSExceptionDecoder;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.ogc.ows.model.TLcdOWSException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;
import com.luciad.ogc.ows.model.TLcdOWSServerException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Class that manages exception parsing and logging.
 * <p/>
 * It can detect all three kinds of service exceptions supported by WFS:
 * WFS-style exceptions (WFS &lt;= 1.0),
 * OGC service exceptions (WFS &lt;= 1.1) and
 * OWS exceptions (WFS &gt;= 1.1).
 */
class WfsExceptionChecker {
  private static final Logger LOGGER = Logger.getLogger(WfsExceptionChecker.class.getName());

  /**
   * Content Type
   */
  static final String SE_XML_CONTENT_TYPE = "application/vnd.ogc.se_xml";

  /**
   * Check for OGC service exceptions.  If a service exception is present in the response, this
   * method will log the exception and throw an {@link TLcdOWSServerException}.
   *
   * @param aSourceName the name of the buffered XML source.
   * @param aData       bytes retrieved from the HTTP response.
   *
   * @throws java.io.IOException  if an I/O error occurs while parsing the service response
   * @throws TLcdOWSServerException if an OGC service exception was detected in the response.
   */
  static void checkServiceException(final String aSourceName, final byte[] aData) throws IOException {
    // Serves aData for aSourceName, so the decoders that load by name read the buffered bytes. Any
    // other source name goes to the default factory.
    ILcdInputStreamFactory inputStreamFactory = new TLcdInputStreamFactory() {
      public InputStream createInputStream(String aSource) throws IOException {
        if (aSource.equals(aSourceName)) {
          return new ByteArrayInputStream(aData);
        } else {
          return super.createInputStream(aSource);
        }
      }
    };

    // Any other root element, or data that is not well-formed XML, returns normally. The caller
    // then treats the data as a regular response.
    try {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      // Only the root element is inspected; no DTDs or external entities are needed for that.
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
      XMLStreamReader parser = factory.createXMLStreamReader(new ByteArrayInputStream(aData));
      // Moves to the root element. Its local name and namespace choose which decoder handles the
      // report.
      parser.nextTag();

      // can also return an OGC exception
      if ("ServiceExceptionReport".equals(parser.getName().getLocalPart()) && "http://www.opengis.net/ogc".equals(parser.getName().getNamespaceURI())) {
        // OGC ServiceExceptionReport, decoded by name through inputStreamFactory.
        TLinOGCServiceExceptionReportDecoder decoder = new TLinOGCServiceExceptionReportDecoder();
        decoder.setInputStreamFactory(inputStreamFactory);
        TLcdOWSExceptionReport report = decoder.decode(aSourceName);

        // A null report means no exception was decoded, so the method returns normally.
        if (report != null) {
          logReport(report);

          throw new TLcdOWSServerException(report);
        }
      } else if ("ExceptionReport".equals(parser.getName().getLocalPart())) {
        // OWS ExceptionReport: the plain ows namespace uses the 1.1 decoder and ows/1.1 uses the
        // 2.0 decoder. Any other namespace leaves the decoder null, and no exception is thrown.
        TLinWFSDecoder decoder = null;
        if ("http://www.opengis.net/ows".equals(parser.getName().getNamespaceURI())) {
          decoder = TLinWFSDecoder.createDecoder11();
        } else if ("http://www.opengis.net/ows/1.1".equals(parser.getName().getNamespaceURI())) {
          decoder = TLinWFSDecoder.createDecoder20();
        }
        if (decoder != null) {
          TLcdOWSExceptionReport report = (TLcdOWSExceptionReport) decoder.decode(new ByteArrayInputStream(aData));
          if (report != null) {
            logReport(report);

            throw new TLcdOWSServerException(report);
          }
        }
      } else if ("WFS_Exception".equals(parser.getName().getLocalPart())) {
        // WFS_Exception root, matched on local name in any namespace.
        TLinWFSExceptionDecoder decoder = new TLinWFSExceptionDecoder();
        decoder.setInputStreamFactory(inputStreamFactory);
        TLcdOWSExceptionReport report = decoder.decode(aSourceName);

        if (report != null) {
          logReport(report);

          throw new TLcdOWSServerException(report);
        }
      }
    } catch (XMLStreamException e) {
      // just ignore
    }
  }

  /**
   * Logs one warning that lists each exception as "(index) locator [code]" followed by its texts.
   */
  private static void logReport(TLcdOWSExceptionReport aReport) {
    StringBuffer message = new StringBuffer();
    message.append("Server side error: " + aReport.getExceptionCount() + " service exception(s):\n");
    for (int i = 0; i < aReport.getExceptionCount(); i++) {
      TLcdOWSException e = aReport.getException(i);
      message.append("(" + i + ") " + e.getLocator() + " [" + e.getExceptionCode() + "]\n");
      for (int t = 0; t < e.getExceptionTextCount(); t++) {
        message.append(e.getExceptionText(t));
        message.append("\n");
      }
    }

    LOGGER.warning(message.toString());
  }

}
