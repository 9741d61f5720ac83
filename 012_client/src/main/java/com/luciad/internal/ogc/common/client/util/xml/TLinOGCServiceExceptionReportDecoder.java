package com.luciad.internal.ogc.common.client.util.xml;

import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.ows.model.TLcdOWSException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes an OGC <code>ServiceExceptionReport</code> (namespace <code>http://www.opengis.net/ogc</code>,
 * as sent by WFS 1.0.0 servers) into a <code>TLcdOWSExceptionReport</code>: one exception per
 * <code>ServiceException</code> element, with its <code>code</code> and <code>locator</code> attributes and its text.
 */
public class TLinOGCServiceExceptionReportDecoder {

  private ILcdInputStreamFactory fInputStreamFactory;

  public void setInputStreamFactory( ILcdInputStreamFactory aInputStreamFactory ) {
    fInputStreamFactory = aInputStreamFactory;
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return fInputStreamFactory;
  }

  /**
   * Decodes the report at the given source; returns <code>null</code> when the document is no
   * ServiceExceptionReport.
   */
  public TLcdOWSExceptionReport decode( String aSourceName ) throws IOException {
    try ( InputStream in = fInputStreamFactory.createInputStream( aSourceName ) ) {
      XMLStreamReader reader = TLinWFSExceptionDecoder.createReader( in );
      reader.nextTag();
      if ( !"ServiceExceptionReport".equals( reader.getLocalName() ) ) {
        return null;
      }
      TLcdOWSExceptionReport report = new TLcdOWSExceptionReport();
      while ( reader.hasNext() ) {
        int event = reader.next();
        if ( event == XMLStreamConstants.START_ELEMENT && "ServiceException".equals( reader.getLocalName() ) ) {
          TLcdOWSException exception = new TLcdOWSException();
          exception.setExceptionCode( reader.getAttributeValue( null, "code" ) );
          exception.setLocator( reader.getAttributeValue( null, "locator" ) );
          exception.addExceptionText( reader.getElementText().trim() );
          report.addException( exception );
        }
      }
      return report;
    }
    catch ( XMLStreamException e ) {
      throw new IOException( "Could not decode service exception report " + aSourceName + ": " + e.getMessage(), e );
    }
  }
}
