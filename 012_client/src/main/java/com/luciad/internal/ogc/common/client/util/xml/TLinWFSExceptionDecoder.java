/*
 * Reads a WFS_Exception XML document from a source opened through the stored input stream factory
 * and builds a TLcdOWSExceptionReport from it with a StAX pull parser. decode walks the events
 * once and keeps the Exception element that is currently open, so that its Locator, Message and
 * Code children attach to it. createReader builds the parser and is also called by
 * TLinOGCServiceExceptionReportDecoder. The factory must be set before decode runs, because decode
 * calls it without a null check.
 */
package com.luciad.internal.ogc.common.client.util.xml;

import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.ogc.ows.model.TLcdOWSException;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes a pre-1.0 WFS <code>WFS_Exception</code> document into a <code>TLcdOWSExceptionReport</code>:
 * one exception per <code>Exception</code> element, whose <code>Locator</code> and <code>Message</code>
 * children give the locator and text (a <code>code</code> attribute or <code>Code</code> child gives the code).
 */
public class TLinWFSExceptionDecoder {

  private ILcdInputStreamFactory fInputStreamFactory;

  public void setInputStreamFactory( ILcdInputStreamFactory aInputStreamFactory ) {
    fInputStreamFactory = aInputStreamFactory;
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return fInputStreamFactory;
  }

  /**
   * Decodes the report at the given source; returns <code>null</code> when the document is no WFS_Exception.
   */
  public TLcdOWSExceptionReport decode( String aSourceName ) throws IOException {
    try ( InputStream in = fInputStreamFactory.createInputStream( aSourceName ) ) {
      XMLStreamReader reader = createReader( in );
      // nextTag skips the prolog, whitespace and comments up to the root start tag, so the check
      // below sees the root's local name.
      reader.nextTag();
      if ( !"WFS_Exception".equals( reader.getLocalName() ) ) {
        // A document with any other root gives null rather than an exception, and
        // try-with-resources still closes the stream.
        return null;
      }
      TLcdOWSExceptionReport report = new TLcdOWSExceptionReport();
      // The Exception being filled. It is null outside any Exception element, so Locator, Message
      // or Code elements found elsewhere are ignored.
      TLcdOWSException current = null;
      while ( reader.hasNext() ) {
        int event = reader.next();
        if ( event == XMLStreamConstants.START_ELEMENT ) {
          String name = reader.getLocalName();
          if ( "Exception".equals( name ) ) {
            current = new TLcdOWSException();
            // The code attribute is read first, so a later Code child overwrites it.
            current.setExceptionCode( reader.getAttributeValue( null, "code" ) );
            report.addException( current );
          }
          else if ( current != null && "Locator".equals( name ) ) {
            // getElementText consumes everything up to the child's end tag, so the loop resumes
            // after that child. The text is trimmed.
            current.setLocator( reader.getElementText().trim() );
          }
          else if ( current != null && "Message".equals( name ) ) {
            // Each Message adds one text, so several Message children give several texts.
            current.addExceptionText( reader.getElementText().trim() );
          }
          else if ( current != null && "Code".equals( name ) ) {
            current.setExceptionCode( reader.getElementText().trim() );
          }
        }
        else if ( event == XMLStreamConstants.END_ELEMENT && "Exception".equals( reader.getLocalName() ) ) {
          // Closing the Exception detaches it, so stray children after it do not change it.
          current = null;
        }
      }
      return report;
    }
    catch ( XMLStreamException e ) {
      // Parser errors leave as IOException naming the source and keeping the cause.
      throw new IOException( "Could not decode WFS exception " + aSourceName + ": " + e.getMessage(), e );
    }
  }

  static XMLStreamReader createReader( InputStream aInputStream ) throws XMLStreamException {
    XMLInputFactory factory = XMLInputFactory.newInstance();
    // DTD support and external entities are switched off. Namespace awareness makes getLocalName
    // return names without their prefix, and the name checks rely on that.
    factory.setProperty( XMLInputFactory.SUPPORT_DTD, false );
    factory.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
    factory.setProperty( XMLInputFactory.IS_NAMESPACE_AWARE, true );
    return factory.createXMLStreamReader( aInputStream );
  }
}
