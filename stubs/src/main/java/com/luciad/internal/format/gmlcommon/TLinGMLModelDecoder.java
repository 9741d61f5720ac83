/* Stand-in for the core SDK class com.luciad.internal.format.gmlcommon.TLinGMLModelDecoder, written from its callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml2.xml.TLcdGML2ModelDecoder;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml31.xml.TLcdGML31ModelDecoder;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReferenceParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes a GML document of any supported version into a model: it reads the source, finds out
 * whether it is GML 2 or GML 3.1 (GML 3 positions, pos/posList or gml:id, mark GML 3.1) and
 * hands it to the decoder of that version; a document in the GML 3.2 namespace is decoded as GML 3.2.
 */
public class TLinGMLModelDecoder {

  private ILcdInputStreamFactory fInputStreamFactory = new TLcdInputStreamFactory();
  private ILcdModelReferenceParser fModelReferenceParser;
  private boolean fUseApplicationSchemaCache;
  private TLcdGML2ModelDecoder fGML2Decoder;
  private TLcdGML31ModelDecoder fGML31Decoder;
  private Map<QName, TLcdDataType> fGML32TypeCache;

  public void setInputStreamFactory( ILcdInputStreamFactory aInputStreamFactory ) {
    fInputStreamFactory = aInputStreamFactory;
  }

  public ILcdInputStreamFactory getInputStreamFactory() {
    return fInputStreamFactory;
  }

  public void setModelReferenceParser( ILcdModelReferenceParser aModelReferenceParser ) {
    fModelReferenceParser = aModelReferenceParser;
  }

  public ILcdModelReferenceParser getModelReferenceParser() {
    return fModelReferenceParser;
  }

  /**
   * With the cache on, the version decoders are kept and reuse the feature types of earlier documents.
   */
  public void setUseApplicationSchemaCache( boolean aUseCache ) {
    fUseApplicationSchemaCache = aUseCache;
    fGML2Decoder = null;
    fGML31Decoder = null;
    fGML32TypeCache = aUseCache ? new HashMap<QName, TLcdDataType>() : null;
  }

  public ILcdModel decode( String aSourceName ) throws IOException {
    InputStream inputStream = fInputStreamFactory.createInputStream( aSourceName );
    if ( inputStream == null ) {
      throw new IOException( "Cannot open " + aSourceName );
    }
    return decode( aSourceName, TLinIOUtil.convertToByteArrayAndClose( inputStream ) );
  }

  /**
   * Decodes the given bytes of the given source.
   */
  protected ILcdModel decode( String aSourceName, final byte[] aData ) throws IOException {
    ILcdInputStreamFactory bytes = aSource -> new ByteArrayInputStream( aData );
    String version = gmlVersion( aData );
    if ( "3.2".equals( version ) ) {
      return TLinGMLFeatureCollectionDecoder.decode( aData, aSourceName, "GML32", Collections.singletonList( TLcdGML32DataTypes.getDataModel() ),
                                                     fModelReferenceParser, fGML32TypeCache );
    }
    if ( "3.1".equals( version ) ) {
      TLcdGML31ModelDecoder decoder = fGML31Decoder != null ? fGML31Decoder : createGML31ModelDecoder();
      decoder.setInputStreamFactory( bytes );
      decoder.setModelReferenceParser( fModelReferenceParser );
      if ( fUseApplicationSchemaCache && fGML31Decoder == null ) {
        decoder.setUseApplicationSchemaCache( true );
        fGML31Decoder = decoder;
      }
      return decoder.decode( aSourceName );
    }
    TLcdGML2ModelDecoder decoder = fGML2Decoder != null ? fGML2Decoder : createGML2ModelDecoder();
    decoder.setInputStreamFactory( bytes );
    decoder.setModelReferenceParser( fModelReferenceParser );
    if ( fUseApplicationSchemaCache && fGML2Decoder == null ) {
      decoder.setUseApplicationSchemaCache( true );
      fGML2Decoder = decoder;
    }
    return decoder.decode( aSourceName );
  }

  protected TLcdGML2ModelDecoder createGML2ModelDecoder() {
    return new TLcdGML2ModelDecoder( TLcdGML2DataTypes.getDataModel() );
  }

  protected TLcdGML31ModelDecoder createGML31ModelDecoder() {
    return new TLcdGML31ModelDecoder( TLcdGML31DataTypes.getDataModel() );
  }

  /** "3.2" for a document with GML 3.2 elements, "3.1" for GML 3 positions or ids, else "2". */
  private static String gmlVersion( byte[] aData ) throws IOException {
    try {
      XMLInputFactory factory = XMLInputFactory.newInstance();
      factory.setProperty( XMLInputFactory.SUPPORT_DTD, false );
      factory.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
      XMLStreamReader reader = factory.createXMLStreamReader( new ByteArrayInputStream( aData ) );
      try {
        while ( reader.hasNext() ) {
          if ( reader.next() != XMLStreamConstants.START_ELEMENT ) {
            continue;
          }
          if ( TLinGMLFeatureCollectionDecoder.GML32_NAMESPACE.equals( reader.getNamespaceURI() ) ) {
            return "3.2";
          }
          if ( TLinGMLFeatureCollectionDecoder.GML_NAMESPACE.equals( reader.getNamespaceURI() ) ) {
            String name = reader.getLocalName();
            if ( "pos".equals( name ) || "posList".equals( name ) ) {
              return "3.1";
            }
            if ( "coordinates".equals( name ) || "coord".equals( name ) ) {
              return "2";
            }
          }
          if ( reader.getAttributeValue( TLinGMLFeatureCollectionDecoder.GML_NAMESPACE, "id" ) != null ) {
            return "3.1";
          }
        }
      }
      finally {
        reader.close();
      }
    }
    catch ( XMLStreamException e ) {
      throw new IOException( "Not an XML document: " + e.getMessage(), e );
    }
    return "2";
  }
}
