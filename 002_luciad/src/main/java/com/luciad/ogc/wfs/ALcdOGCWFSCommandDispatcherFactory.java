package com.luciad.ogc.wfs;

import com.luciad.geodesy.TLcdGeodeticDatum;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.ogc.common.server.TLinOGCVersionFilter;
import com.luciad.internal.ogc.wfs.ILinWFSFeatureDecoder;
import com.luciad.internal.ogc.wfs.TLinReadLockedRequestHandler;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.io.TLcdIOUtil;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceFormatter;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.common.ALcdOGCCommandDispatcher;
import com.luciad.ogc.common.ILcdInitializationConfig;
import com.luciad.ogc.common.ILcdOGCCommandDispatcherFactory;
import com.luciad.ogc.common.ILcdOGCModelDecoderFactory;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.ogc.ows.model.TLcdOWSServiceProvider;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.util.ILcdFilter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Factory class for a WFS command dispatcher.
 *
 * Subclasses provide the model decoder factory, the client model encoder factory and the
 * feature type list decoder. Every feature type must have a feature ID retriever.
 *
 * A request handler is registered for each supported request. Locking and transactions
 * are only enabled when the corresponding configuration parameters are set to "true".
 *
 * The factory by default also adds a model reference formatter and a model reference parser.
 * Additional ones can be added by overriding the methods
 * {@link #registerModelReferenceFormatters registerModelReferenceFormatters} and
 * {@link #registerModelReferenceParsers registerModelReferenceParsers}.
 */
public abstract class ALcdOGCWFSCommandDispatcherFactory implements ILcdOGCCommandDispatcherFactory {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( ALcdOGCWFSCommandDispatcherFactory.class.getName() );
  private static final String GET_CAPABILITIES = "GetCapabilities";
  private static final String describeFeatureTypeRequest = "DescribeFeatureType";
  private static final String getFeatureRequest = "GetFeature";
  private static final String getFeatureWithLockRequest = "GetFeatureWithLock";
  private static final String lockFeatureRequest = "LockFeature";
  private static final String transactionRequest = "Transaction";

  private static final String[] requestNames = {
      GET_CAPABILITIES,
      describeFeatureTypeRequest,
      getFeatureRequest,
      getFeatureWithLockRequest,
      lockFeatureRequest,
      transactionRequest
  };

  private static final Properties wfs10SchemaLocationDefaults;
  private static final Properties wfsSchemaLocationDefaults;
  static {
    // "\\:" reaches Properties as "\:", which escapes the colon. Unescaped, ':' would be read as a
    // key/value separator, cutting the key down to "http".
    InputStream schemaLocationDefaults = TLinIOUtil.createInputStream(
      "http\\://www.opengis.net/ogc={servlet}/schemas/filter/1.0.0/filter.xsd\n" +
      "http\\://www.opengis.net/gml={servlet}/schemas/gml/2.1.2/feature.xsd\n" +
      "http\\://www.w3.org/1999/xlink={servlet}/schemas/org/w3/1999/xlink.xsd\n" +
      "http\\://www.opengis.net/wfs={servlet}/schemas/wfs/1.0.0/WFS-transaction.xsd");
    wfs10SchemaLocationDefaults = readProperties(schemaLocationDefaults);
    schemaLocationDefaults = TLinIOUtil.createInputStream(
      "http\\://www.opengis.net/ogc={servlet}/schemas/filter/1.1.0/filter.xsd\n" +
      "http\\://www.opengis.net/gml={servlet}/schemas/gml/3.1.1/base/feature.xsd\n" +
      "http\\://www.opengis.net/gml/3.2={servlet}/schemas/gml/3.2.1/gml.xsd\n" +
      "http\\://www.w3.org/1999/xlink={servlet}/schemas/org/w3/1999/xlink.xsd\n" +
      "http\\://www.opengis.net/wfs={servlet}/schemas/wfs/1.1.0/wfs.xsd\n" +
      "http\\://www.opengis.net/ows={servlet}/schemas/ows/1.0.0/owsAll.xsd");
    wfsSchemaLocationDefaults = readProperties(schemaLocationDefaults);
  }

  private static final String defaultMaxFeaturesParameter = "wfs.defaultMaxFeatures";
  private static final String enableLockingParameter = "wfs.enableLocking";
  private static final String enableTransactionsParameter = "wfs.enableTransactions";
  private static final String wfs10SchemaLocationsParameter = "wfs.10.schemaLocations.cfg";
  private static final String schemaLocationsParameter = "wfs.schemaLocations.cfg";
  private static final String supportedVersionsParameter = "wfs.supportedVersions";

  private CompositeModelReferenceFormatter modelReferenceFormatter = new CompositeModelReferenceFormatter();
  private CompositeModelReferenceParser modelReferenceParser = new CompositeModelReferenceParser();

  /**
   * This method constructs and returns the command dispatcher for the WFS server.
   * It gets all request handlers from this command dispatcher factory.
   *
   * @param aConfig the configuration for this command dispatcher
   * @return the configured {@link com.luciad.ogc.common.ALcdOGCCommandDispatcher}
   * @throws com.luciad.ogc.common.TLcdOGCServiceException if the command dispatcher is not configured or can not be created
   */
  @Override
  public ALcdOGCCommandDispatcher createCommandDispatcher( ILcdInitializationConfig aConfig ) throws TLcdOGCServiceException {
    ILcdWFSServerModelEncoderFactory serverModelEncoderFactory = null;
    TLcdWFSLockManager lockManager = null;
    ILinWFSFeatureDecoder featureDecoder = null;
    ILcdWFSTransactionHandlerFactory transactionHandlerFactory = null;
    try {
      // The GML CRS cache is cleared first, before any formatter or parser that relies on it is
      // used. The default GML formatter and parser go in before the subclass hooks run. The
      // composites try the newest entry first, so formatters and parsers a subclass registers take
      // precedence over the GML defaults.
      TLinGMLCrsUtil.clearCache();
      addModelReferenceFormatter( new GmlCrsModelReferenceFormatter() );
      registerModelReferenceFormatters();
      addModelReferenceParser( new GmlCrsModelReferenceParser() );
      registerModelReferenceParsers();
      ALcdOGCCommandDispatcher wfs_command_dispatcher = createDispatcherInstance();
      ILcdOGCModelDecoderFactory model_decoder_factory = createModelDecoderFactory();
      ILcdOGCModelProvider model_provider = createModelProvider( model_decoder_factory );
      // Create a client encoder factory.
      ILcdWFSClientModelEncoderFactory client_encoder_factory = createClientModelEncoderFactory();
      // A null from the subclass falls back to the default factory. Only that default type
      // receives the formatter and schema locations set below.
      if ( client_encoder_factory == null ) {
        client_encoder_factory = new TLcdWFSClientModelEncoderFactory();
      }
      if ( client_encoder_factory instanceof TLcdWFSClientModelEncoderFactory ) {
        ( (TLcdWFSClientModelEncoderFactory) client_encoder_factory ).setModelReferenceFormatter( modelReferenceFormatter );
      }

      String schema_locations_properties = aConfig.getParameter( wfs10SchemaLocationsParameter );
      if ( schema_locations_properties == null || schema_locations_properties.length() == 0 ) {
        sLogger.debug( "WFS 1.0.0 schema location parameter '" + wfs10SchemaLocationsParameter + "' not set." );
      }
      // A null parameter yields the built-in defaults. A read failure yields null, and then
      // neither the client factory nor the encoder gets new locations.
      Properties schema_locations = loadSchemaLocations( schema_locations_properties, wfs10SchemaLocationDefaults );
      if ( schema_locations != null ) {
        if ( client_encoder_factory instanceof TLcdWFSClientModelEncoderFactory ) {
          ( (TLcdWFSClientModelEncoderFactory) client_encoder_factory ).setWFS10SchemaLocations( schema_locations );
        }
        // This is a static setter on the encoder class, so the locations apply beyond this
        // dispatcher instance.
        TLinWFSEncoder.setWFS10SchemaLocations( schema_locations );
      }

      schema_locations_properties = aConfig.getParameter( schemaLocationsParameter );
      if ( schema_locations_properties == null || schema_locations_properties.length() == 0 ) {
        sLogger.debug( "WFS schema location parameter '" + schemaLocationsParameter + "' not set." );
      }
      schema_locations = loadSchemaLocations( schema_locations_properties, wfsSchemaLocationDefaults );
      if ( schema_locations != null ) {
        if ( client_encoder_factory instanceof TLcdWFSClientModelEncoderFactory ) {
          ( (TLcdWFSClientModelEncoderFactory) client_encoder_factory ).setWFSSchemaLocations( schema_locations );
        }
        TLinWFSEncoder.setWFSSchemaLocations( schema_locations );
      }

      // Get the list of feature types.
      ILcdWFSFeatureTypeListDecoder feature_type_list_decoder = createWFSFeatureTypeListDecoder( model_provider );
      ILcdWFSFeatureTypeList feature_type_list = feature_type_list_decoder.decodeWFSFeatureTypeList( aConfig );

      for ( int i = 0; i < feature_type_list.getFeatureTypeCount(); i++ ) {
        ILcdWFSFeatureType wfs_feature_type = feature_type_list.getFeatureType( i );
        ILcdModel model = model_provider.getModel( wfs_feature_type.getSource(), null );
        // A model without a reference is advertised with a geodetic reference on a default datum.
        // The SRS string is never built from null.
        ILcdModelReference ref = model.getModelReference();
        if ( ref == null ) {
          ref = new TLcdGeodeticReference( new TLcdGeodeticDatum() );
        }
        // If no registered formatter handles the reference, the composite throws
        // IllegalArgumentException. That is wrapped below, so one unformattable feature type
        // aborts dispatcher creation.
        String ref_str = modelReferenceFormatter.formatModelReference( ref );
        wfs_feature_type.setSRS( ref_str );

        // Every feature type must have an ID retriever. A missing one fails startup with code 4
        // rather than failing later per request.
        if ( wfs_feature_type.getFeatureIDRetriever() == null ) {
          throw new TLcdWFSServiceException( "No FeatureIDRetriever for feature type '" +
                                             wfs_feature_type.getName() + "'", TLcdOGCServiceException.CONFIG_ERROR );
        }

      }

      // Create a filtered model factory.
      ILcdWFSFilteredModelFactory filteredModelFactory = createFilteredModelFactory( feature_type_list, model_provider );

      // Create the WFS service meta data.
      ILcdWFSServiceMetaData metadata = createServiceMetaData();

      // Create the service provider.
      TLcdOWSServiceProvider serviceProvider = createServiceProvider();

      // The lock factory is always created, even with locking disabled, because the transaction
      // handler factory below receives it too.
      ILcdWFSLockFactory lockFactory = createLockFactory( filteredModelFactory );
      String enable_locking = aConfig.getParameter( enableLockingParameter );
      // Only the exact, case-sensitive string "true" enables locking. "TRUE", " true" or a missing
      // parameter leave the lock manager null.
      if ( enable_locking != null && enable_locking.equals( "true" ) ) {
        // createLockManager returns null for a null lock factory. A subclass returning null from
        // createLockFactory therefore also disables the lock requests.
        lockManager = createLockManager( lockFactory );
      }

      WfsQueryConverter queryConverter = createQueryConverter();

      // Create a transaction request handler, if applicable.
      String enable_transactions = aConfig.getParameter( enableTransactionsParameter );
      // As with locking, only an exact "true" enables transactions. Otherwise
      // serverModelEncoderFactory, featureDecoder and transactionHandlerFactory stay null in the
      // context.
      if ( enable_transactions != null && enable_transactions.equals( "true" ) ) {
        serverModelEncoderFactory = createServerModelEncoderFactory();
        featureDecoder = createFeatureDecoder();
        // Only the default decoder gets the composite parser. A decoder of another type must
        // obtain its reference parser elsewhere.
        if ( featureDecoder instanceof DefaultFeatureDecoder ) {
          ( (DefaultFeatureDecoder) featureDecoder ).setModelReferenceParser( modelReferenceParser );
        }

        transactionHandlerFactory = createTransactionHandlerFactory( model_provider, lockFactory, filteredModelFactory, serverModelEncoderFactory );
      }

      // Get default max features parameter.
      int default_max_features = -1;
      String default_max_features_parameter = aConfig.getParameter( defaultMaxFeaturesParameter );
      if ( default_max_features_parameter != null ) {
        sLogger.info( "Servlet parameter " + defaultMaxFeaturesParameter + " set to: '" + default_max_features_parameter + "'." );
        // A value that is not an integer throws NumberFormatException. The catch below turns it
        // into a service exception with code 4, so startup fails.
        default_max_features = Integer.parseInt( default_max_features_parameter );
      }
      else {
        sLogger.info( "Servlet parameter " + defaultMaxFeaturesParameter + " not set, defaulting to unlimited." );
      }

      // The supported-versions parameter drives the version filter, with "1.1.0,1.0.0" passed in
      // as well.
      ILcdFilter version_filter = TLinOGCVersionFilter.createVersionFilter(
          aConfig, supportedVersionsParameter, "1.1.0,1.0.0" );

      // The cache gets a context that holds the full feature type list with an empty array of
      // requested types and no request.
      WfsTypeCache.getInstance().initialize(new TLcdWFSRequestContext( null, feature_type_list, model_provider, new ILcdWFSFeatureType[0], filteredModelFactory, null, null ));
      // Create the context in which we can group all data
      TLcdWFSCommandDispatcherContext context = new TLcdWFSCommandDispatcherContext( feature_type_list,
                                                                                model_provider,
                                                                                client_encoder_factory,
                                                                                serverModelEncoderFactory,
                                                                                model_decoder_factory,
                                                                                filteredModelFactory,
                                                                                metadata,
                                                                                serviceProvider,
                                                                                lockManager,
                                                                                featureDecoder,
                                                                                transactionHandlerFactory,
                                                                                default_max_features,
                                                                                queryConverter,
                                                                                modelReferenceParser,
                                                                                version_filter );

      // Register a request handler for each supported request.
      for ( int i = 0; i < requestNames.length; ++i ) {
        // Transaction is registered only when a transaction handler factory exists. LockFeature
        // and GetFeatureWithLock are registered only when a lock manager exists. Requests left out
        // here get no handler on the dispatcher.
        if ( transactionHandlerFactory != null || !transactionRequest.equals( requestNames[i] ) ) {
          if ( lockManager != null || !lockFeatureRequest.equals( requestNames[i] ) ) {
            if ( lockManager != null || !getFeatureWithLockRequest.equals( requestNames[i] ) ) {
              wfs_command_dispatcher.registerRequestHandler( "WFS", requestNames[i], createRequestHandler( requestNames[i], context ) );
            }
          }
        }
      }
      return wfs_command_dispatcher;
    } catch ( TLcdOGCServiceException ogc_exc ) {
      throw ogc_exc;
    } catch ( Exception e ) {
      TLcdOGCServiceException ogc_exc = new TLcdOGCServiceException( e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR );
      ogc_exc.initCause( e );
      throw ogc_exc;
    }
  }

  /**
   * A null or empty file name returns the defaults without reading anything. Otherwise the context
   * class loader resource is tried first, then TLcdIOUtil with the name as source. An IOException
   * is logged and yields null, not the defaults.
   */
  private Properties loadSchemaLocations( String aFileName, Properties aDefaultProperties ) {
    if ( aFileName == null || aFileName.length() == 0 ) {
      return aDefaultProperties;
    }

    Properties properties = null;
    InputStream inputStream = null;
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      if ( classLoader != null ) {
        inputStream = classLoader.getResourceAsStream( aFileName );
      }
      if ( inputStream == null ) {
        TLcdIOUtil ioUtil = new TLcdIOUtil();
        ioUtil.setSourceName( aFileName );
        inputStream = ioUtil.retrieveInputStream();
      }
      properties = readProperties( inputStream );
    } catch ( IOException e ) {
      sLogger.warn( "Failed to read WFS schema locations from file: " + aFileName, e );
    }
    return properties;
  }

  /**
   * Load errors are logged, not thrown, so the result may be empty or partly filled. The stream is
   * always closed here, so callers must not reuse it.
   */
  private static Properties readProperties( InputStream aInputStream ) {
    Properties schema_locations = new Properties();
    try {
      schema_locations.load( aInputStream );
    } catch ( IOException e ) {
      sLogger.error( "Failed to load properties.", e );
    }

    // Now close the inputstream
    try {
      aInputStream.close();
    } catch ( IOException e ) {
      sLogger.error( "Failed to close inputstream", e );
    }

    return schema_locations;
  }

  /**
   * Creates the factory for the model decoder.
   *
   * @return an <code>ILcdOGCModelDecoderFactory</code> that can create decoders for all
   *     the file formats that the WFS server will use for the back end.
   */
  protected abstract ILcdOGCModelDecoderFactory createModelDecoderFactory();

  /**
   * Creates the factory for the client model encoders.
   * <p/>
   * If this method returns null, a default <code>TLcdWFSClientModelEncoderFactory</code> is used.
   *
   * @return a configured <code>ILcdWFSClientModelEncoderFactory</code>.
   */
  protected abstract ILcdWFSClientModelEncoderFactory createClientModelEncoderFactory();

  /**
   * Creates the factory for the server model encoders, used when transactions are enabled.
   * <p/>
   * The default implementation returns null.
   *
   * @return a configured <code>ILcdWFSServerModelEncoderFactory</code>, or null.
   */
  protected ILcdWFSServerModelEncoderFactory createServerModelEncoderFactory() {
    return null;
  }

  /**
   * Creates a model provider for the given model decoder factory.
   *
   * @param aModelDecoderFactory the specified model decoder factory
   * @return a <code>ILcdOGCModelProvider</code>.
   */
  protected ILcdOGCModelProvider createModelProvider( ILcdOGCModelDecoderFactory aModelDecoderFactory ) {
    // The default provider is a caching one. Models fetched during startup and by request handlers
    // come through this same provider.
    CachingModelProvider model_provider = new CachingModelProvider();
    model_provider.setModelDecoderFactory( aModelDecoderFactory );
    return model_provider;
  }

  private TLcdWFSLockManager createLockManager( ILcdWFSLockFactory aLockFactory ) {
    return aLockFactory != null ? new TLcdWFSLockManager( aLockFactory ) : null;
  }

  /**
   * Creates a lock factory for the given ILcdWFSFilteredModelFactory.
   *
   * @param aFilteredModelFactory the filtered model factory
   * @return a <code>ILcdWFSLockFactory</code>
   */
  protected ILcdWFSLockFactory createLockFactory( ILcdWFSFilteredModelFactory aFilteredModelFactory ) {
    return new DefaultLockFactory( aFilteredModelFactory );
  }

  ILinWFSFeatureDecoder createFeatureDecoder() {
    return new DefaultFeatureDecoder();
  }

  /**
   * Creates a transaction handler factory to be used by the <code>TLcdWFSTransactionRequestHandler</code>, if
   * transactional requests are enabled.
   *
   * @param aModelProvider the model provider for the data you want to work with
   * @param aLockFactory the lock factory that is used for requests that need locks
   * @param aFilteredModelFactory a filtered model factory that can be used to fetch the model
   * @param aServerModelEncoderFactory a model encoder factory that can used to encode models.
   * @return a transaction handler factory instance.
   */
  protected ILcdWFSTransactionHandlerFactory createTransactionHandlerFactory( ILcdOGCModelProvider aModelProvider, ILcdWFSLockFactory aLockFactory, ILcdWFSFilteredModelFactory aFilteredModelFactory, ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory ) {
    return new DefaultTransactionHandlerFactory( aModelProvider, aLockFactory, aFilteredModelFactory, aServerModelEncoderFactory );
  }

  /**
   * Creates an empty <code>TLcdWFSCommandDispatcher</code>. To register a different command dispatcher, override this method.
   *
   * @return the <code>TLcdWFSCommandDispatcher</code> instance.
   */
  protected TLcdWFSCommandDispatcher createWFSCommandDispatcherInstance() {
    return new TLcdWFSCommandDispatcher();
  }

  /**
   * The dispatcher the request handlers are registered on: that of createWFSCommandDispatcherInstance.
   * Tests put a plain one in place of the licence-guarded TLcdWFSCommandDispatcher.
   */
  ALcdOGCCommandDispatcher createDispatcherInstance() {
    return createWFSCommandDispatcherInstance();
  }

  /**
   * Returns the feature type list decoder to be used by this factory.
   * <p/>
   * This factory is responsible to get the specific information of this feature.
   * The model provider can be used to get the ILcdModel of this feature type.
   *
   * @param aModelProvider the specified model provider
   *
   * @return a {@link ILcdWFSFeatureTypeListDecoder} to get the specific information of this feature.
   */
  protected abstract ILcdWFSFeatureTypeListDecoder createWFSFeatureTypeListDecoder( ILcdOGCModelProvider aModelProvider );

  /**
   * Subclasses should register {@link com.luciad.model.ILcdModelReferenceFormatter}s here.
   *
   * <p>The formatters added here will be used to format model references that are used in the capabilities
   * of this server.</p>
   */
  protected void registerModelReferenceFormatters() {
  }

  /**
   * Adds the given formatter.
   */
  protected final void addModelReferenceFormatter( ILcdModelReferenceFormatter aFormatter ) {
    modelReferenceFormatter.addModelReferenceFormatter( aFormatter );
  }

  /**
   * Subclasses should register {@link com.luciad.model.ILcdModelReferenceParser}s here.
   *
   * <p>The parsers added here will be used to parse model references that are used in client requests.</p>
   */
  protected void registerModelReferenceParsers() {
  }

  /**
   * Adds the given parser.
   */
  protected final void addModelReferenceParser( ILcdModelReferenceParser aParser ) {
    modelReferenceParser.addModelReferenceParser(aParser);
  }

  /**
   * Creates a filtered model factory for the given feature type list.
   * @param aFeatureTypeList the specified feature type list.
   * @param aModelProvider the specified model provider.
   * @return a filtered model factory.
   * @throws TLcdOGCServiceException when failing to create a filtered model factory for a feature type
   */
  protected ILcdWFSFilteredModelFactory createFilteredModelFactory( ILcdWFSFeatureTypeList aFeatureTypeList, ILcdOGCModelProvider aModelProvider ) throws TLcdOGCServiceException {
    return new TLcdWFSFilteredModelFactory( aFeatureTypeList, aModelProvider );
  }

  /**
   * Creates a ILcdWFSServiceMetaData instance.
   * @return a ILcdWFSServiceMetaData instance.
   */
  protected ILcdWFSServiceMetaData createServiceMetaData() {
    // return default: null.
    return null;
  }

  /**
   * Creates a TLcdOWSServiceProvider instance.
   * @return a TLcdOWSServiceProvider instance.
   */
  public TLcdOWSServiceProvider createServiceProvider() {
    // return default null.
    return null;
  }

  /**
   * Returns the ILcdModelReferenceFormatter to be used for encoding SRS's in this WFS
   * server.
   * @return a ILcdModelReferenceFormatter.
   */
  public ILcdModelReferenceFormatter getModelReferenceFormatter() {
    return modelReferenceFormatter;
  }


  /**
   * Returns the ILcdModelReferenceParser to be used for parsing SRS's in this WFS
   * server.
   * @return a ILcdModelReferenceParser.
   */
  public ILcdModelReferenceParser getModelReferenceParser() {
    return modelReferenceParser;
  }

  /**
   * Creates the query converter that is passed to the command dispatcher context.
   * @return a query converter
   */
  WfsQueryConverter createQueryConverter() {
    return new WfsQueryConverter();
  }

  /**
   * This method returns the appropriate ILcdRequestHandler for the given OGC request.
   *
   * @param aRequest                    the name of the request for which a request handler must be returned
   * @param aCommandDispatcherContext   the TLcdWFSCommandDispatcherContext which is created in the createCommandDispatcher method.
   * @return a request handler for the given request
   * @throws TLcdWFSServiceException when failing to create a request handler.
   */
  public ILcdRequestHandler createRequestHandler( String aRequest,
                                                   TLcdWFSCommandDispatcherContext aCommandDispatcherContext ) throws TLcdWFSServiceException {
    ILcdRequestHandler request_handler;
    // GetCapabilities and both GetFeature variants are wrapped in a read-locked handler over the
    // feature type list. LockFeature and Transaction use SynchronizedRequestHandler instead.
    // DescribeFeatureType is returned unwrapped.
    if ( GET_CAPABILITIES.equals( aRequest ) ) {
      request_handler = new TLcdWFSGetCapabilitiesRequestHandler( aCommandDispatcherContext );
      return new TLinReadLockedRequestHandler( request_handler, aCommandDispatcherContext.getFeatureTypeList() );
    }
    else if ( describeFeatureTypeRequest.equals( aRequest ) ) {
      request_handler = new TLcdWFSDescribeFeatureTypeRequestHandler( aCommandDispatcherContext );
      return request_handler;
    }
    else if ( getFeatureRequest.equals( aRequest ) || getFeatureWithLockRequest.equals( aRequest ) ) {
      request_handler = new TLcdWFSGetFeatureRequestHandler( aCommandDispatcherContext );
      return new TLinReadLockedRequestHandler( request_handler, aCommandDispatcherContext.getFeatureTypeList() );
    }
    else if ( lockFeatureRequest.equals( aRequest ) ) {
      request_handler = new TLcdWFSLockFeatureRequestHandler( aCommandDispatcherContext );
      return new SynchronizedRequestHandler( request_handler, aCommandDispatcherContext.getFeatureTypeList() );
    }
    else if ( transactionRequest.equals( aRequest ) ) {
      request_handler = new TLcdWFSTransactionRequestHandler( aCommandDispatcherContext );
      return new SynchronizedRequestHandler( request_handler, aCommandDispatcherContext.getFeatureTypeList() );
    }
    else {
      // Any name not listed in requestNames ends here with code 3.
      throw new TLcdWFSServiceException( "Can't create handler for '" + aRequest + "' requests", TLcdOGCServiceException.INVALID_REQUEST );
    }
  }

  //------------------------------------ Private tools --------------------------------------------

  /**
   * Tries the registered parsers, most recently added first.
   */
  private static final class CompositeModelReferenceParser implements ILcdModelReferenceParser {

    private List<ILcdModelReferenceParser> parsers = new ArrayList<ILcdModelReferenceParser>();

    public void addModelReferenceParser(ILcdModelReferenceParser aParser) {
      parsers.add( aParser );
    }

    @Override
    public ILcdModelReference parseModelReference(String aModelReferenceAsString) throws ParseException {
      // The loop walks from the end, so the most recently added parser wins. A null result,
      // IllegalArgumentException or ParseException from one parser is logged at debug level, and
      // the next parser is tried.
      for (int i=parsers.size()-1; i>=0; i--) {
        try {
          ILcdModelReference modelReference = parsers.get( i ).parseModelReference( aModelReferenceAsString );
          if (modelReference != null) {
            return modelReference;
          }
        }
        catch (IllegalArgumentException e) {
          sLogger.debug( e.getMessage(), e );
        } catch (ParseException e) {
          sLogger.debug( e.getMessage(), e );
        }
      }
      // This is reached only when every parser failed or none is registered. The offset is always
      // 0.
      throw new ParseException("Can't parse model reference "+aModelReferenceAsString, 0);
    }
  }

  /**
   * Tries the registered formatters, most recently added first.
   */
  private static final class CompositeModelReferenceFormatter implements ILcdModelReferenceFormatter {

    List<ILcdModelReferenceFormatter> formatters = new ArrayList<ILcdModelReferenceFormatter>();

    public void addModelReferenceFormatter( ILcdModelReferenceFormatter aFormatter ) {
      formatters.add( aFormatter );
    }

    @Override
    public String formatModelReference( ILcdModelReference aModelReference ) {
      // Same newest-first order as the parser. A null result or IllegalArgumentException moves on
      // to the next formatter.
      for (int i=formatters.size()-1; i>=0; i--) {
        try {
          String formattedReference = formatters.get( i ).formatModelReference( aModelReference );
          if (formattedReference != null) {
            return formattedReference;
          }
        }
        catch (IllegalArgumentException e) {
          sLogger.debug( e.getMessage(), e );
        }
      }
      // This is thrown when no formatter produced a string, including when the list is empty.
      throw new IllegalArgumentException("Unsupported model reference "+aModelReference);
    }
  }

  private static class DefaultTransactionHandlerFactory implements ILcdWFSTransactionHandlerFactory {
    private ILcdOGCModelProvider modelProvider;
    private ILcdWFSFilteredModelFactory filteredModelFactory;
    private ILcdWFSServerModelEncoderFactory serverModelEncoderFactory;
    private ILcdWFSLockFactory lockFactory;

    public DefaultTransactionHandlerFactory(ILcdOGCModelProvider aModelProvider, ILcdWFSLockFactory aLockFactory, ILcdWFSFilteredModelFactory aFilteredModelFactory, ILcdWFSServerModelEncoderFactory aServerModelEncoderFactory) {
      modelProvider = aModelProvider;
      filteredModelFactory = aFilteredModelFactory;
      serverModelEncoderFactory = aServerModelEncoderFactory;
      lockFactory = aLockFactory;
    }

    @Override
    public ALcdWFSTransactionHandler createTransactionHandler(TLcdWFSRequestContext aContext) {
      // A fresh handler is built for every transaction. Its feature type list is the request
      // context's available types, not the factory's full list.
      WfsTransactionHandler handler = new WfsTransactionHandler();
      handler.setFilteredModelFactory( filteredModelFactory );
      handler.setServerModelEncoderFactory( serverModelEncoderFactory );
      handler.setModelProvider( modelProvider );
      handler.setFeatureTypeList( aContext.getAvailableFeatureTypes() );
      handler.setLockFactory( lockFactory );
      return handler;
    }
  }

  private static class GmlCrsModelReferenceFormatter implements ILcdModelReferenceFormatter {

    @Override
    public String formatModelReference( ILcdModelReference aModelReference ) {
      // A null result here makes the composite fall through to older formatters.
      return TLinGMLCrsUtil.getSrsName( aModelReference );
    }
  }

  private static class GmlCrsModelReferenceParser implements ILcdModelReferenceParser {
    @Override
    public ILcdModelReference parseModelReference( String aModelReference ) {
      // A null result lets the composite try older parsers.
      return TLinGMLCrsUtil.getModelReference( aModelReference );
    }
  }
}
