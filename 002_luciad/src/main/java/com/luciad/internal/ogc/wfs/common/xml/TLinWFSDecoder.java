package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.internal.ogc.wfs.DataTypeResolver;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.wfs.ILcdWFSFeatureTypeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decodes WFS XML documents of one version (or of all versions) into their object model.
 * <p>
 * The documents a server sends back to a client (capabilities, exception reports, LockFeature and
 * Transaction responses) are decoded by {@link TLinWFSResponseDecoder}.
 */
public class TLinWFSDecoder {

  private static final XMLInputFactory FACTORY = createFactory();

  /** The version this decoder is for, or null for all versions. */
  private final String fVersion;

  protected TLinWFSDecoder( String aVersion ) {
    fVersion = aVersion;
  }

  public static TLinWFSDecoder createDecoder10() {
    return new TLinWFSDecoder( "1.0.0" );
  }

  public static TLinWFSDecoder createDecoder11() {
    return new TLinWFSDecoder( "1.1.0" );
  }

  public static TLinWFSDecoder createDecoder20() {
    return new TLinWFSDecoder( "2.0.0" );
  }

  public static TLinWFSDecoder createDecoderForAllVersions() {
    return new TLinWFSDecoder( null );
  }

  /**
   * @return the WFS version this decoder is for, or null if it decodes all versions
   */
  public String getVersion() {
    return fVersion;
  }

  /**
   * Decodes a WFS document. The stream is read completely but not closed.
   *
   * @param aInputStream the document
   * @return the decoded object, e.g. a TLcdWFSCapabilities or a TLcdOWSExceptionReport
   * @throws IOException if the document cannot be read or is of an unknown kind
   */
  public Object decode( InputStream aInputStream ) throws IOException {
    byte[] bytes = TLinIOUtil.convertToByteArray( aInputStream );
    String root = readRootName( bytes );
    if ( TLinWFSResponseDecoder.isResponse( root ) ) {
      return TLinWFSResponseDecoder.decode( bytes );
    }
    if ( TLinWFSRequestDecoder.isRequest( root ) ) {
      return TLinWFSRequestDecoder.decode( bytes, this );
    }
    throw new IOException( "Cannot decode a WFS document with root element " + root );
  }

  // ---------------------------------------------------------------------------------------------
  // Server side: the requests a WFS receives

  /** Document context key of the server's feature type list (an ILcdWFSFeatureTypeList). */
  public static final String TYPENAMES = "TLinWFSDecoder.typeNames";
  /** Document context key of the resolver of the GML data types of feature types (a DataTypeResolver). */
  public static final String FEATURE_TYPE_PROVIDER = "TLinWFSDecoder.featureTypeProvider";

  private ILcdWFSFeatureTypeList fFeatureTypeList;
  private ILcdModelReferenceParser fModelReferenceParser;
  private DataTypeResolver fGMLTypeProvider;
  private final Set<String> fNamespacesToSkip = new HashSet<String>();
  private final List<TLcdDataModel> fDataModels = new ArrayList<TLcdDataModel>();

  /**
   * Sets the feature types of the server: the type names of queries are matched with them.
   */
  public void setFeatureTypeList( ILcdWFSFeatureTypeList aFeatureTypeList ) {
    fFeatureTypeList = aFeatureTypeList;
  }

  public ILcdWFSFeatureTypeList getFeatureTypeList() {
    return fFeatureTypeList;
  }

  public void setModelReferenceParser( ILcdModelReferenceParser aModelReferenceParser ) {
    fModelReferenceParser = aModelReferenceParser;
  }

  public ILcdModelReferenceParser getModelReferenceParser() {
    return fModelReferenceParser;
  }

  /**
   * Sets the resolver of the GML data types of the feature types (for the values of updates).
   */
  public void setGMLTypeProvider( DataTypeResolver aGMLTypeProvider ) {
    fGMLTypeProvider = aGMLTypeProvider;
  }

  public DataTypeResolver getGMLTypeProvider() {
    return fGMLTypeProvider;
  }

  /**
   * Sets the namespaces of feature content (application schemas) that the request decoding does
   * not interpret itself.
   */
  public void setNamespacesToSkip( Collection<String> aNamespaces ) {
    fNamespacesToSkip.clear();
    if ( aNamespaces != null ) {
      fNamespacesToSkip.addAll( aNamespaces );
    }
  }

  public Set<String> getNamespacesToSkip() {
    return fNamespacesToSkip;
  }

  /**
   * Adds a data model (e.g. of feature types) that documents decoded by this decoder may use.
   */
  public void configure( TLcdDataModel aDataModel ) {
    if ( aDataModel != null && !fDataModels.contains( aDataModel ) ) {
      fDataModels.add( aDataModel );
    }
  }

  public List<TLcdDataModel> getDataModels() {
    return fDataModels;
  }

  /**
   * Hook for subclasses to register unmarshallers on the schema-based decoder.
   */
  protected void configureDecoder( TLcdXMLSchemaBasedDecoder aDecoder ) {
  }

  /** A decoder of WFS 1.0.0 requests whose subclasses configure the schema-based decoder. */
  public abstract static class TLcdWFS10Decoder extends TLinWFSDecoder {
    protected TLcdWFS10Decoder() {
      super( "1.0.0" );
    }

    @Override
    protected abstract void configureDecoder( TLcdXMLSchemaBasedDecoder aDecoder );
  }

  /** A decoder of WFS 1.1.0 requests whose subclasses configure the schema-based decoder. */
  public abstract static class TLcdWFS11Decoder extends TLinWFSDecoder {
    protected TLcdWFS11Decoder() {
      super( "1.1.0" );
    }

    @Override
    protected abstract void configureDecoder( TLcdXMLSchemaBasedDecoder aDecoder );
  }

  /**
   * @return the local name of the root element of the given document
   */
  protected static String readRootName( byte[] aDocument ) throws IOException {
    try {
      XMLStreamReader reader = FACTORY.createXMLStreamReader( new ByteArrayInputStream( aDocument ) );
      try {
        while ( reader.hasNext() ) {
          if ( reader.next() == XMLStreamConstants.START_ELEMENT ) {
            return reader.getLocalName();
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
    throw new IOException( "Empty XML document" );
  }

  private static XMLInputFactory createFactory() {
    XMLInputFactory factory = XMLInputFactory.newInstance();
    factory.setProperty( XMLInputFactory.SUPPORT_DTD, false );
    factory.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );
    return factory;
  }
}
