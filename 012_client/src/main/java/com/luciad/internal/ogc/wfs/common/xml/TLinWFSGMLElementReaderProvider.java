/*
 * Rebuilds a WFS GetFeature response as XML text from the events of the legacy XML framework, then
 * decodes that text in one step. The provider returns a DocumentReader for the root element. That
 * reader returns itself for every child, so one reader sees every start tag, every piece of text
 * content and every end tag. It keeps an element depth, and when the root closes it picks the
 * decoder by the root's local name: either an exception report or a GML feature collection. Only
 * the attributes listed in ATTRIBUTES survive the rebuild.
 */
package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLElementReaderProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.TLcdXMLSchemaProvider;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureCollectionDecoder;
import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.util.ILcdAssocSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Element readers for WFS GetFeature responses read with the legacy XML framework: the reader of
 * the root element collects the document and turns it into a model of its features (GML 2 or
 * 3.1), or into a TLcdOWSExceptionReport if the root is an exception report.
 */
public class TLinWFSGMLElementReaderProvider implements ILcdXMLElementReaderProvider {

  /**
   * Namespaces of the gml:id and xlink:href attributes, which are written with the gml and xlink
   * prefixes.
   */
  private static final String GML = "http://www.opengis.net/gml";
  private static final String XLINK = "http://www.w3.org/1999/xlink";

  /** The attributes that are kept; the legacy framework gives attributes by name only. */
  private static final TLcdXMLName[] ATTRIBUTES = {
      TLcdXMLName.getInstance( GML, "id" ),
      TLcdXMLName.getInstance( XLINK, "href" ),
      TLcdXMLName.getInstance( "", "fid" ),
      TLcdXMLName.getInstance( "", "srsName" ),
      TLcdXMLName.getInstance( "", "srsDimension" ),
      TLcdXMLName.getInstance( "", "cs" ),
      TLcdXMLName.getInstance( "", "ts" ),
      TLcdXMLName.getInstance( "", "decimal" ),
      TLcdXMLName.getInstance( "", "version" ),
      TLcdXMLName.getInstance( "", "lockId" ),
      TLcdXMLName.getInstance( "", "code" ),
      TLcdXMLName.getInstance( "", "exceptionCode" ),
      TLcdXMLName.getInstance( "", "locator" ),
  };

  /**
   * Both providers are only stored and returned here. Reading does not use them.
   */
  private final TLinWFSGMLObjectFactoryProvider fObjectFactoryProvider;
  private final TLcdXMLSchemaProvider fSchemaProvider;

  public TLinWFSGMLElementReaderProvider( TLinWFSGMLObjectFactoryProvider aObjectFactoryProvider, TLcdXMLSchemaProvider aSchemaProvider ) {
    fObjectFactoryProvider = aObjectFactoryProvider;
    fSchemaProvider = aSchemaProvider;
  }

  public TLinWFSGMLObjectFactoryProvider getObjectFactoryProvider() {
    return fObjectFactoryProvider;
  }

  public TLcdXMLSchemaProvider getSchemaProvider() {
    return fSchemaProvider;
  }

  @Override
  public ILcdXMLElementReader getElementReader( ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext ) {
    // Each call gets a fresh reader, so the buffered text and the depth are not shared between
    // readers.
    return new DocumentReader();
  }

  /**
   * Writes the elements it sees back as XML, and decodes that document at the end of the root.
   */
  private static final class DocumentReader implements ILcdXMLElementReader {

    /**
     * The rebuilt document, growing with each event.
     */
    private final StringBuilder fXML = new StringBuilder();
    /**
     * Open elements. It reaches 0 again only when the root ends.
     */
    private int fDepth;
    /**
     * The first element started, which is the root, because the same reader handles all
     * descendants.
     */
    private TLcdXMLName fRoot;

    @Override
    public void startElement( ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext ) {
      TLcdXMLName name = aNameStack.peekName();
      if ( fRoot == null ) {
        fRoot = name;
      }
      fDepth++;
      // An element in a namespace gets the prefix n, declared on that element itself. A nested
      // element in another namespace therefore redeclares n locally. For example, a root in the
      // wfs namespace becomes n:FeatureCollection with xmlns:n set to that namespace.
      String elementPrefix = name.getNameSpaceURI().isEmpty() ? "" : "n:";
      fXML.append( '<' ).append( elementPrefix ).append( name.getLocalName() );
      if ( !elementPrefix.isEmpty() ) {
        fXML.append( " xmlns:n=\"" ).append( TLinWFSRequestEncoder.escape( name.getNameSpaceURI() ) ).append( '"' );
      }
      // The attribute set is queried by fixed name, so attributes not in ATTRIBUTES are dropped
      // from the rebuilt document.
      for ( TLcdXMLName attribute : ATTRIBUTES ) {
        Object value = aAttributes.getValue( attribute );
        if ( value != null ) {
          // No namespace gives no prefix, and the GML namespace gives gml. Any other namespace
          // gives xlink, because href is the only other namespaced name in the list.
          String prefix = attribute.getNameSpaceURI().isEmpty() ? "" : GML.equals( attribute.getNameSpaceURI() ) ? "gml:" : "xlink:";
          if ( !prefix.isEmpty() ) {
            // Declares the prefix, without its colon, on this element, so each prefixed attribute
            // is bound where it appears.
            fXML.append( " xmlns:" ).append( prefix, 0, prefix.length() - 1 ).append( "=\"" ).append( attribute.getNameSpaceURI() ).append( '"' );
          }
          fXML.append( ' ' ).append( prefix ).append( attribute.getLocalName() ).append( "=\"" )
              .append( TLinWFSRequestEncoder.escape( String.valueOf( value ) ) ).append( '"' );
        }
      }
      fXML.append( '>' );
    }

    @Override
    public ILcdXMLElementReader getChildReader( ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext ) {
      // the decoder starts the child element on the returned reader
      return this;
    }

    @Override
    public void handleChild( ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext ) {
    }

    @Override
    public void endChildElement( ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aContext ) {
    }

    @Override
    public boolean canHandleContent( ILcdXMLDocumentContext aContext ) {
      // All text content is accepted, so that it can be copied into the document.
      return true;
    }

    @Override
    public void content( ILcdXMLNameStack aNameStack, String aContent, ILcdXMLDocumentContext aContext ) {
      // Content is escaped again, because the framework hands it over as plain text.
      fXML.append( TLinWFSRequestEncoder.escape( aContent ) );
    }

    @Override
    public Object endElement( ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aContext ) {
      // Uses the same rule as startElement, so the n prefix of the end tag matches its start tag.
      fXML.append( "</" ).append( aNameStack.peekName().getNameSpaceURI().isEmpty() ? "" : "n:" ).append( aNameStack.peekName().getLocalName() ).append( '>' );
      fDepth--;
      // Inner elements return null. Only the end of the root yields the decoded object.
      if ( fDepth > 0 ) {
        return null;
      }
      // The bytes carry no XML declaration, which XML parsers read as UTF-8, so the encoding
      // matches.
      byte[] document = fXML.toString().getBytes( StandardCharsets.UTF_8 );
      try {
        // The choice rests only on the root's local name: an exception report is decoded as such,
        // and anything else goes to the GML feature collection decoder.
        if ( TLinExceptionReportUtil.isExceptionReportName( fRoot.getLocalName() ) ) {
          return TLinExceptionReportUtil.decodeExceptionReport( new ByteArrayInputStream( document ) );
        }
        return TLinGMLFeatureCollectionDecoder.decode( document, "", "GML", null, null, null );
      }
      catch ( IOException e ) {
        // endElement declares no IOException, so a decoding failure leaves as an
        // UncheckedIOException that carries the cause.
        throw new UncheckedIOException( e );
      }
    }
  }
}
