package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.gml2.xml.TLcdGML2ModelDecoder;
import com.luciad.format.gml3.TLcdGML3SchemaLocationsMap;
import com.luciad.format.gml31.xml.TLcdGML31ModelDecoder;
import com.luciad.format.xml.TLcdXMLDecoder;
import com.luciad.format.xml.schema.TLcdXMLSchemaProvider;
import com.luciad.internal.format.gmlcommon.TLinGMLModelDecoder;
import com.luciad.internal.ogc.util.TLinRequestPropertiesInputStreamFactory;
import com.luciad.internal.ogc.util.TLinResourceUtil;
import com.luciad.internal.ogc.wfs.common.model.TLinWFS11DataTypes;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFS10DataTypes;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSGMLElementReaderProvider;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSGMLObjectFactoryProvider;
import com.luciad.io.ILcdInputStreamFactory;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;
import com.luciad.ogc.ows.model.TLcdOWSServerException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * This class is a decorator for the {@link ILcdWFSModelDecoder}-interface that either automatically
 * selects the appropriate decoder based on the output format specified in the GetFeature query, or
 * uses a specified <code>ILcdWFSModelDecoder</code>, regardless of the output format. With the
 * <code>canDecodeModel</code> method, you can determine whether a base or a specific decoder is
 * used. This depends on the arguments you pass on to the class constructor.
 * <p> The param-less constructor and the constructor passing a
 * {@link com.luciad.model.ILcdModelReferenceParser} will automatically select the correct
 * decoder, based on the format specified in the GetFeature request. This
 * decoder uses a default implementation, except when the server responded with an
 * <code>ExceptionReport</code>. In that case, a <code>TLcdOWSServerException</code> will be thrown.
 * </p>
 */
public class TLcdWFSModelDecoderDecorator implements ILcdWFSModelDecoder {

  /**
   * Logger for this decorator.
   */
  private static final Logger LOGGER = Logger.getLogger( TLcdWFSModelDecoderDecorator.class.getName() );

  /**
   * When non-null, this decoder handles every response except exception reports. When null, the
   * built-in GML decoding is used.
   */
  private ILcdWFSModelDecoder delegateDecoder;
  private boolean useLegacyXMLFramework = false;
  /**
   * Non-null only after setUseApplicationSchemaCache(true). Otherwise every new-framework decode
   * builds a fresh GML decoder.
   */
  private TLinGMLModelDecoder cachedGmlDecoder;
  private ILcdModelReferenceParser modelReferenceParser = null;


  /**
   * No delegate, so output formats are handled by the built-in GML decoding.
   */
  public TLcdWFSModelDecoderDecorator() {
  }

  /**
   * Creates a new WFS Model Decoder Decorator.
   *
   * @param aModelReferenceParser the model reference parser that will be set for the internal
   *                              decoder.
   */
  TLcdWFSModelDecoderDecorator( ILcdModelReferenceParser aModelReferenceParser ) {
    // The parser is applied to each built-in GML decoder on creation. During new-framework
    // decoding it is also pushed into a delegate of a known type.
    this.modelReferenceParser = aModelReferenceParser;
  }

  /**
   * Creates a new WFS Model Decoder Decorator.
   *
   * @param aWFSModelDecoder the <code>ILcdWFSModelDecoder</code> that must be used to decode any
   *                         incoming model.
   */
  public TLcdWFSModelDecoderDecorator( ILcdWFSModelDecoder aWFSModelDecoder ) {
    // With a delegate, canDecodeModel and decodeModel defer to it, except for responses with
    // content type application/vnd.ogc.se_xml. setUseApplicationSchemaCache then always throws.
    this.delegateDecoder = aWFSModelDecoder;
  }

  /**
   * Convenience constructor that creates a WFS Model Decoder Decorator which uses a model decoder
   * backed by the specific data model.
   *
   * @param aDataModel the data model for the decoder.
   */
  public TLcdWFSModelDecoderDecorator( TLcdDataModel aDataModel ) {
    // The delegate is a WfsModelDecoderImpl, so a reference parser set later is forwarded to it on
    // every new-framework decode.
    this.delegateDecoder = new WfsModelDecoderImpl( aDataModel, null );
  }

  /**
   * Returns true when this decorator wraps a decoder that can decode the given output format, or
   * when the default implementation can decode the given output format. Currently, the following
   * output types can be decoded by the default implementation: <code>"GML2", "GML.2",
   * "text/xml; subtype=gml/2.*", "GML3", "GML.3",
   * "text/xml; subtype=gml/3.*"</code>
   *
   * @param aOutputFormat the output format (e.g. GML3 or GML.3).
   *
   * @return true is this <code>ILcdWFSModelDecoder</code> can decode the given <code>aOutputFormat</code>.
   */
  @Override
  public boolean canDecodeModel( String aOutputFormat ) {
    if ( delegateDecoder != null ) {
      return delegateDecoder.canDecodeModel( aOutputFormat );
    } else {
      // The four short names must match exactly and case-sensitively ("gml3" is rejected). The
      // MIME forms are prefix matches, so "text/xml; subtype=gml/3.1.1" is accepted but
      // "text/xml;subtype=gml/3.1.1" without the space is not. Null gives false.
      return aOutputFormat != null &&
             ( aOutputFormat.equals( "GML2" ) || aOutputFormat.equals( "GML3" ) || aOutputFormat.equals( "GML.3" ) || aOutputFormat.equals( "GML.2" ) || aOutputFormat.startsWith( "text/xml; subtype=gml/2." ) || aOutputFormat.startsWith( "text/xml; subtype=gml/3." ) );
    }
  }

  /**
   * Decodes the incoming <code>aInputStream</code> into an <code>ILcdModel</code> instance,
   * depending on the specified <code>aOutputFormat</code>.
   * This method throws an IOException when the server responds with an <code>ExceptionReport</code>.
   *
   * @param aOutputFormat  the output format (e.g. GML2, GML3, GML.2, GML.3, text/xml;
   *                       subtype=gml/2.*, text/xml; subtype=gml/3.*)
   * @param aContentType   the content type of the response
   * @param aInputStream   the raw data input stream.
   * @param aSourceName    the source name.
   * @param aRequestProperties The properties passed with the request
   * @return the decoded model.
   * @throws IOException when the incoming data is either corrupt or the service supplied an
   *                     exception report.
   */
  @Override
  public ILcdModel decodeModel( String aOutputFormat, String aContentType,
                                InputStream aInputStream, String aSourceName, Properties aRequestProperties )
      throws IOException {

    // The flag is read on every call, so switching frameworks takes effect on the next decode.
    if ( isUseLegacyXMLFramework() ) {
      return decodeWithLegacyFramework( aOutputFormat, aContentType, aInputStream, aSourceName, aRequestProperties );
    } else {
      return decodeWithNewFramework( aOutputFormat, aContentType, aInputStream, aSourceName, aRequestProperties );
    }

  }

  private ILcdModel decodeWithNewFramework( String aOutputFormat, String aContentType,
                                            InputStream aInputStream, String aSourceName, Properties aRequestProperties )
      throws IOException {
    // Exact string match: a content type carrying extra parameters is not seen as an exception
    // report here. Such a response then goes to the delegate.
    boolean isException = "application/vnd.ogc.se_xml".equals( aContentType );

    // Decoding model with a custom model decoder
    if ( !isException && delegateDecoder != null ) {
      // The parser is pushed on every call, so one set after construction still reaches the
      // delegate. Delegates of other types never receive it.
      if ( modelReferenceParser != null ) {
        if ( delegateDecoder instanceof WfsModelDecoderImpl ) {
          ( (WfsModelDecoderImpl) delegateDecoder ).setModelReferenceParser( modelReferenceParser );
        } else if ( delegateDecoder instanceof TLcdWFSModelDecoderDecorator ) {
          ( (TLcdWFSModelDecoderDecorator) delegateDecoder ).setModelReferenceParser( modelReferenceParser );
        }
      }
      return delegateDecoder.decodeModel( aOutputFormat, aContentType, aInputStream, aSourceName, aRequestProperties );
    }

    // Decoding model with the default GML framework
    TLinGMLModelDecoder decoder = getGmlDecoder();
    // The response stream is returned only for aSourceName; any other name goes to a default
    // TLcdInputStreamFactory. The factory is replaced per call because a cached decoder is reused
    // across requests.
    decoder.setInputStreamFactory( new SourceStreamFactory( aSourceName, aInputStream ) );
    return decoder.decode( aSourceName );
  }

  /**
   * Without caching this creates a new decoder on every call, so application schemas are not
   * reused between requests.
   */
  private TLinGMLModelDecoder getGmlDecoder() {
    if ( cachedGmlDecoder == null ) {
      return createGmlDecoder();
    } else {
      return cachedGmlDecoder;
    }
  }

  /**
   * Also updates the cached decoder, because it was created before this parser was known.
   */
  public void setModelReferenceParser( ILcdModelReferenceParser aModelReferenceParser ) {
    this.modelReferenceParser = aModelReferenceParser;
    if ( this.cachedGmlDecoder != null ) {
      this.cachedGmlDecoder.setModelReferenceParser( aModelReferenceParser );
    }
  }

  public ILcdModelReferenceParser getModelReferenceParser() {
    return modelReferenceParser;
  }

  /**
   * Returns WfsGmlModelDecoder so service exceptions are checked before GML decoding.
   */
  private WfsGmlModelDecoder createGmlDecoder() {
    WfsGmlModelDecoder decoder = new WfsGmlModelDecoder();
    if ( this.modelReferenceParser != null ) {
      decoder.setModelReferenceParser( modelReferenceParser );
    }
    return decoder;
  }

  private ILcdModel decodeWithLegacyFramework( String aOutputFormat, String aContentType,
                                               final InputStream aInputStream, String aSourceName, Properties aRequestProperties )
      throws IOException {
    // Delegate to the custom decoder unless the response is an exception report
    if ( ! "application/vnd.ogc.se_xml".equals( aContentType ) && delegateDecoder != null ) {
      // Unlike the new framework, the model reference parser is not pushed into the delegate here.
      return delegateDecoder.decodeModel( aOutputFormat, aContentType, aInputStream, aSourceName, aRequestProperties );
    }

    // create schema locations map
    TLcdGML3SchemaLocationsMap schemaLocationsMap = new TLcdGML3SchemaLocationsMap();
    // The WFS namespace is mapped to the wfs.xsd resource looked up relative to this class.
    schemaLocationsMap.addSchemaLocation( "http://www.opengis.net/wfs", TLinResourceUtil.getResourceURL(
        TLcdWFSModelDecoderDecorator.class, "/net/opengis/wfs/1.1.0/wfs.xsd" ) );

    // create schema provider
    TLcdXMLSchemaProvider schemaProvider = new TLcdXMLSchemaProvider(
        schemaLocationsMap
    );
    // Schemas fetched by the provider go through a factory built from the request properties.
    schemaProvider.setInputStreamFactory( new TLinRequestPropertiesInputStreamFactory( aRequestProperties ) );

    // create element handler and object factory providers
    TLinWFSGMLElementReaderProvider elementReaderProvider = new TLinWFSGMLElementReaderProvider(
        new TLinWFSGMLObjectFactoryProvider( schemaProvider ),
        schemaProvider
    );

    // create the xml decoder
    TLcdXMLDecoder xmlDecoder = new TLcdXMLDecoder();
    xmlDecoder.setElementReaderProvider( elementReaderProvider );
    xmlDecoder.setSchemaLocationsMap( schemaLocationsMap );

    // create an input stream provider that will only produce the contents of the incoming data
    ILcdInputStreamFactory inputStreamFactory = new ILcdInputStreamFactory() {
      @Override
      public InputStream createInputStream( String aString ) {
        // Every requested name yields this same stream instance, so only one document can be read
        // through it.
        return aInputStream;
      }
    };
    xmlDecoder.setInputStreamFactory( inputStreamFactory );

    // decode the data
    Object object = xmlDecoder.decodeXML( aSourceName );
    // A server exception report decodes to a TLcdOWSExceptionReport instead of a model and is
    // rethrown as TLcdOWSServerException. Any other non-model result fails with ClassCastException
    // on the cast below.
    if ( object instanceof TLcdOWSExceptionReport ) {
      throw new TLcdOWSServerException( (TLcdOWSExceptionReport) object );
    }
    return (ILcdModel) object;
  }

  /**
   * Indicates whether the legacy XML framework should be used, instead of the new XML framework.
   *
   * @return if set to true, we will use the legacy XML framework.
   */
  public boolean isUseLegacyXMLFramework() {
    return useLegacyXMLFramework;
  }

  /**
   * Switches between using the new or legacy xml framework.
   *
   * @param aUseLegacyXMLFramework if true, the legacy xml framework will be used.
   */
  public void setUseLegacyXMLFramework( boolean aUseLegacyXMLFramework ) {
    this.useLegacyXMLFramework = aUseLegacyXMLFramework;
  }

  /**
   * Set to <code>true</code> to enable the caching of application schemas or <code>false</code>
   * otherwise.
   * <p>
   * When using caching, the same GML decoder, and thus the same application schemas, is reused for
   * all requests.
   * </p>
   * <p>
   * Application schema caching can only be used when no custom model decoder is configured and the
   * legacy XML framework is not being used; otherwise an <code>UnsupportedOperationException</code>
   * is thrown.
   * </p>
   */
  public void setUseApplicationSchemaCache( boolean aUseCache ) {
    // Allowed only without a delegate and outside the legacy framework. Switching to the legacy
    // framework afterwards leaves the cache set but unused. Passing true always replaces an
    // existing cached decoder, dropping its cached schemas.
    if ( !isUseLegacyXMLFramework() && delegateDecoder == null ) {
      if ( aUseCache ) {
        this.cachedGmlDecoder = createGmlDecoder();
        this.cachedGmlDecoder.setUseApplicationSchemaCache( aUseCache );
      } else
        this.cachedGmlDecoder = null;

    } else {
      throw new UnsupportedOperationException( "Application schema caching is not supported " +
                                               "when using the legacy xml framework or with a custom model decoder." );
    }
  }

  private static class WfsGmlModelDecoder extends TLinGMLModelDecoder {

    @Override
    protected ILcdModel decode( String aSourceName, byte[] aData ) throws IOException {
      // The raw bytes are checked first, so an exception report raises an exception instead of
      // being decoded as a model.
      WfsExceptionChecker.checkServiceException( aSourceName, aData );
      return super.decode( aSourceName, aData );
    }

    protected TLcdGML2ModelDecoder createGML2ModelDecoder() {
      // GML 2 responses are decoded against the WFS 1.0 data model.
      return new TLcdGML2ModelDecoder( TLinWFS10DataTypes.getDataModel() );
    }

    protected TLcdGML31ModelDecoder createGML31ModelDecoder() {
      // GML 3.1 responses are decoded against the WFS 1.1 data model.
      return new TLcdGML31ModelDecoder( TLinWFS11DataTypes.getDataModel() );
    }
  }

  private static class SourceStreamFactory implements ILcdInputStreamFactory {

    private TLcdInputStreamFactory defaultStreamFactory = new TLcdInputStreamFactory();
    private InputStream sourceStream;
    private String sourceName;

    public SourceStreamFactory( String aSource, InputStream aInputStream ) {
      sourceName = aSource;
      sourceStream = aInputStream;
    }

    @Override
    public InputStream createInputStream( String aSource ) throws IOException {
      // A null source name never matches and is passed to the default factory.
      if ( aSource != null && aSource.equals( sourceName ) ) {
        return sourceStream;
      }
      return defaultStreamFactory.createInputStream( aSource );
    }
  }
}
