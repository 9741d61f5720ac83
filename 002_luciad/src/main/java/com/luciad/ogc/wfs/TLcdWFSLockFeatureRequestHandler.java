/*
 * Handles WFS LockFeature requests that arrive either as key-value pairs or as XML. Each request
 * becomes a lock-feature model holding one ad hoc query per type name. The key-value path builds
 * those queries from the typeName(s), featureId, filter, lockAction, EXPIRY and LOCK parameters.
 * The XML path decodes the document with a decoder built once for its version. Both paths end in
 * processLock, which gets or creates a lock, turns each query into constraints and asks the lock
 * to lock the matching features. If locking fails it releases the lock; otherwise it writes a
 * LockFeatureResponse listing locked and not-locked feature ids.
 */
package com.luciad.ogc.wfs;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.common.server.TLinOGCVersionFilter;
import com.luciad.internal.ogc.common.server.TLinRequestUtil;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractAdhocQueryExpression;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractQueryExpression;
import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import com.luciad.internal.ogc.wfs.ILinWFSRequestHandler;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSAllSome;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSFeaturesLocked;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSFeaturesNotLocked;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeatureResponse;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSQuery;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.internal.ogc.wfs.xml10.WFS10Decoder;
import com.luciad.internal.ogc.wfs.xml11.WFS11Decoder;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.ILcdRequest;
import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.common.ILcdResponse;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.ogc.common.TLcdServletUtil;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.ILcdFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TLcdWFSLockFeatureRequestHandler
    implements ILinWFSRequestHandler, ILcdRequestHandler {
  /**
   * Key of the type-name parameter for versions other than 2.0.0; it is also the locator reported
   * in type-name exceptions.
   */
  private final static String FEATURE_TYPE = "typeName";
  private final static String LOCK_ACTION_PARAM = "lockAction";
  /**
   * ALL is the lock action used when lockAction is missing or empty; under ALL, processLock fails
   * the whole request if any feature stays unlocked.
   */
  private final static String ALL = "ALL";
  private final static String SOME = "SOME";

  /**
   * Gets the model reference parser through setModelReferenceParser, so key-value filters parse
   * with the same references as XML requests.
   */
  private WfsFilterParser filterParser = new WfsFilterParser();
  /**
   * Stays null until it is set or until the first call to getLockManager creates a default one.
   */
  private TLcdWFSLockManager lockManager = null;

  private ILcdWFSFeatureTypeList featureTypeList;
  private ILcdOGCModelProvider modelProvider;
  private ILcdWFSFilteredModelFactory filteredModelFactory;

  private WfsQueryConverter queryConverter;

  /**
   * Built on the first response and cached, so the server URI of that first request is used for
   * every later response of the same version.
   */
  private TLinWFSEncoder wfs11Encoder = null;
  private TLinWFSEncoder wfs10Encoder = null;

  /**
   * Each decoder is created on demand by getDecoder, which copies the current model reference
   * parser and feature type list into it; changing either afterwards does not reach a decoder that
   * already exists.
   */
  private TLinWFSDecoder decoder20;
  private TLinWFSDecoder decoderAllVersions;
  private TLinWFSDecoder decoder11;
  private TLinWFSDecoder decoder10;
  private ILcdFilter versionFilter;

  private ILcdModelReferenceParser modelReferenceParser;

  public TLcdWFSLockFeatureRequestHandler() {
  }

  /**
   * Goes through the setters rather than assigning fields, so the model reference parser also
   * reaches the filter parser.
   */
  public TLcdWFSLockFeatureRequestHandler(TLcdWFSCommandDispatcherContext aContext) {
    setFeatureTypeList( aContext.getFeatureTypeList() );
    setModelProvider( aContext.getModelProvider() );
    setFilteredModelFactory( aContext.getFilteredModelFactory() );
    setWFSLockManager( aContext.getLockManager() );
    setQueryConverter( aContext.getQueryConverter() );
    setModelReferenceParser( aContext.getModelReferenceParser() );
    setVersionFilter( aContext.getVersionFilter() );
  }

  @Override
  public void setFeatureTypeList(ILcdWFSFeatureTypeList aFeatureTypeList) {
    featureTypeList = aFeatureTypeList;
  }

  public void setModelProvider(ILcdOGCModelProvider aModelProvider) {
    modelProvider = aModelProvider;
  }

  @Override
  public void setFilteredModelFactory(ILcdWFSFilteredModelFactory aFilteredModelFactory) {
    filteredModelFactory = aFilteredModelFactory;
  }

  /**
   * Synchronized so that concurrent first requests share one default manager instead of each
   * creating its own.
   */
  private synchronized TLcdWFSLockManager getLockManager() {
    if ( lockManager == null ) {
      lockManager = new TLcdWFSLockManager( null );
    }
    return lockManager;
  }

  public void setWFSLockManager(TLcdWFSLockManager aWFSLockManager) {
    lockManager = aWFSLockManager;
  }

  /**
   * Decoders already built keep the parser they were given; only the filter parser and decoders
   * created later see the new one.
   */
  public void setModelReferenceParser(ILcdModelReferenceParser aReferenceParser) {
    modelReferenceParser = aReferenceParser;
    filterParser.setModelReferenceParser( aReferenceParser );
  }

  void setQueryConverter(WfsQueryConverter aQueryConverter) {
    queryConverter = aQueryConverter;
  }

  /**
   * Key-value path: validates the version, collects type names and filters, builds one single-type
   * query per type name and hands the result to processLock.
   */
  @Override
  public void handleRequest(ILcdKVPRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
    TLinOGCVersion version = TLinRequestUtil.parseVersion( aRequest );
    // The version is checked before any parameter is parsed, so a rejected version fails without
    // touching filters or type names.
    TLinOGCVersionFilter.checkVersion( version, versionFilter );

    List<TLcdOGCFilter> filters = null;
    try {
      filters = filterParser.parseFilters( aRequest, null );
    }
    catch ( IOException e ) {
      throw new TLcdWFSServiceException( e.getMessage(), TLcdWFSServiceException.FILTER_ERROR, "filter", version.toString() );
    }

    String typeNameParameter;
    // WFS 2.0.0 names the parameter typeNames while older versions use typeName; both lookups
    // ignore case.
    if (TLinOGCVersion.V2_0_0.equals(version)) {
      typeNameParameter = aRequest.getParameterIgnoreCase("typeNames");
    } else {
      typeNameParameter = aRequest.getParameterIgnoreCase(FEATURE_TYPE);
    }
    String featureIdParameter = aRequest.getParameterIgnoreCase("featureId");

    // At least one of the two parameters is required; featureId alone is enough because it selects
    // by id across types.
    if ( (typeNameParameter == null) && (featureIdParameter == null) ) {
      throw new TLcdWFSServiceException( "No typeName(s) or featureId(s) specified", TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, FEATURE_TYPE, version.toString() );
    }
    // With only featureId, every advertised type is queried; for example featureId=a,b with three
    // types gives three queries, each filtering ids a and b.
    String[] typeNames = (typeNameParameter == null) ? TLcdWFSGetFeatureRequestHandler.getAllTypeNames( featureTypeList ) : WfsRequestParser.splitCommaList( typeNameParameter );

    // Covers an empty typeName value, or no typeName and a feature type list with no types.
    if ( typeNames.length == 0 ) {
      throw new TLcdWFSServiceException( "No typeName(s) specified, or none defined", TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, FEATURE_TYPE, version.toString() );
    }

    // Feature ids replace any parsed filter. The same filter instance is added once per type name,
    // so filters.get(i) in the loop below lines up with typeNames[i].
    if ( featureIdParameter != null ) {
      String[] featureIds = WfsRequestParser.splitCommaList( featureIdParameter );
      // If the parameter splits into no ids, the filters parsed from the request are kept.
      if ( featureIds.length > 0 ) {
        filters = new ArrayList<TLcdOGCFilter>( typeNames.length );
        TLcdOGCFilter featureIdFilter = new TLcdOGCFilter();
        for ( int i = 0; i < featureIds.length; i++ ) {
          String featureId = featureIds[i];
          featureIdFilter.addFeatureId( featureId );
        }
        for ( int i = 0; i < typeNames.length; i++ ) {
          filters.add( featureIdFilter );
        }
      }
    }

    String lockAction = aRequest.getParameterIgnoreCase( LOCK_ACTION_PARAM );

    TLinWFSLockFeature lockFeature = new TLinWFSLockFeature();
    // A missing or empty lockAction becomes ALL; any other value is parsed by
    // ELinWFSAllSome.fromValue.
    lockFeature.setLockAction( ELinWFSAllSome.fromValue( (lockAction == null || lockAction.length() == 0) ? ALL : lockAction ) );
    String expiry = aRequest.getParameterIgnoreCase( "EXPIRY" );
    // A non-numeric EXPIRY makes Long.parseLong throw NumberFormatException out of this handler.
    if ( expiry != null ) lockFeature.setExpiry( Long.parseLong( expiry ) );
    // A non-empty LOCK value makes processLock reuse and re-time that existing lock; a null or
    // empty value creates a new lock.
    lockFeature.setLockId( aRequest.getParameterIgnoreCase( "LOCK" ) );
    for ( int i = 0; i < typeNames.length; i++ ) {
      String typeName = typeNames[i];
      // Each query carries exactly one type name, which is the count that processLock requires.
      TLinWFSQuery query = new TLinWFSQuery();
      query.setTypeNames(new ArrayList<QName>(1));

      if (filters != null) {
        query.setAbstractSelectionClause(filters.get(i));
      }

      query.getTypeNames().add( new QName( typeName ) );
      lockFeature.getAbstractQueryExpression().add( query );
    }
    processLock( lockFeature, aResponse, aRequest, version );
  }

  /**
   * XML path: the root element is decoded by the decoder matching the request version, then locked
   * through the same processLock as the key-value path.
   */
  @Override
  public void handleRequest(ILcdXMLRequest aRequest, ILcdResponse aResponse) throws TLcdOGCServiceException {
    TLinOGCVersion version = TLinRequestUtil.parseVersion( aRequest );
    TLinOGCVersionFilter.checkVersion( version, versionFilter );
    TLinWFSLockFeature lockFeature = (TLinWFSLockFeature) WfsRequestParser.decodeTransactionRequest( aRequest.getXMLDocument().getRootElement(), getDecoder( version.toString() ) );
    processLock( lockFeature, aResponse, aRequest, version );
  }

  /**
   * Gets or creates the lock and validates every query into constraints. It then locks all of them
   * in one call and writes the response. Any service or runtime failure before writing releases
   * the lock.
   */
  private void processLock(TLinWFSLockFeature aLockFeature, ILcdResponse aResponse, ILcdRequest aRequest, TLinOGCVersion aVersion) throws TLcdWFSServiceException {
    ALcdWFSLock lock = null;
    // Lookup throws INVALID_PARAMETER_VALUE for an unknown id, including one just removed as
    // invalid. A found lock gets its expiry recomputed for this request.
    if ( (aLockFeature.getLockId() != null) && (aLockFeature.getLockId().length() > 0) ) {
      lock = getLockManager().getLock( aLockFeature.getLockId() );
      lock.setExpiry(WfsRequestUtil.computeCacheExpiry(aVersion, aLockFeature.getExpiry()));
    }
    else {
      lock = getLockManager().createLock( WfsRequestUtil.computeCacheExpiry( aVersion, aLockFeature.getExpiry() ) );
    }

    // The context gives the lock, version and filtered model factory to constraint conversion and
    // to the lock itself; it holds an empty requested-type array.
    TLcdWFSRequestContext requestContext = new TLcdWFSRequestContext(
        aRequest,
        featureTypeList,
        modelProvider,
        new ILcdWFSFeatureType[0],
        filteredModelFactory,
        lock,
        aVersion.toString());

    String lockAction = aLockFeature.getLockAction( ).toString();
    List<TLinOGCAbstractQueryExpression> lock_elem_list = aLockFeature.getAbstractQueryExpression();
    List<String> notLockedFeatureList = new ArrayList<String>();
    List<String> lockedFeatureList = new ArrayList<String>();
    // Holds one constraints object per query, in query order.
    List<TLcdWFSGetFeatureConstraints> constraints = new ArrayList<TLcdWFSGetFeatureConstraints>( lock_elem_list.size() );
    try {
      for ( int index = 0; index < lock_elem_list.size(); index++ ) {
        // Any query expression other than an ad hoc one rejects the whole request with
        // INVALID_REQUEST.
        if ( !( lock_elem_list.get( index ) instanceof TLinOGCAbstractAdhocQueryExpression ) ) {
          throw new TLcdWFSServiceException( "Invalid request, we only support Ad hoc query expressions.", TLcdOGCServiceException.INVALID_REQUEST, null, aVersion.toString() );
        }
        TLinOGCAbstractAdhocQueryExpression lock_elem = (TLinOGCAbstractAdhocQueryExpression) lock_elem_list.get( index );
        // Zero, missing or several type names are all rejected; for example two names give the
        // message ending "found: 2".
        if ( lock_elem.getTypeNames() == null || lock_elem.getTypeNames().size() == 0 || lock_elem.getTypeNames().size() > 1 ) {
          throw new TLcdWFSServiceException( "Invalid request, a Lock feature request should have exactly one type name. Number of type names found: " + ( lock_elem.getTypeNames() != null ? lock_elem.getTypeNames().size() : 0 ), TLcdOGCServiceException.INVALID_REQUEST, "typename", aVersion.toString() );
        }
        // Only the local part is looked up, so a namespace on the QName does not affect which
        // feature type is found.
        String type_name = lock_elem.getTypeNames().get( 0 ).getLocalPart();
        ILcdWFSFeatureType featureType = featureTypeList.getFeatureType( type_name );

        // Throws INVALID_TYPE_NAME for an unknown type or one whose locking is disabled.
        checkFeatureType( requestContext, type_name, featureType );

        TLcdOGCFilter filter = (TLcdOGCFilter) lock_elem.getAbstractSelectionClause();
        WfsModelUtil.checkFilterIds( filter, aVersion.toString() );
        if ( featureType == null ) throw new TLcdWFSServiceException( "Invalid feature type: " + type_name, TLcdWFSServiceException.INCORRECT_FEATURE_TYPE );
        constraints.add( createConstraints( filter, featureType, requestContext ) );
      }
      // The lock fills the two id lists; valueOf needs the action text to match an
      // ALcdWFSLock.LockAction constant name exactly.
      lock.lockFeaturesSFCT( constraints, ALcdWFSLock.LockAction.valueOf( lockAction ), requestContext, lockedFeatureList, notLockedFeatureList );

      // SOME accepts a partial result and reports the unlocked ids, while ALL turns any unlocked
      // feature into LOCK_FAILED.
      if ( ALL.equals( lockAction ) && notLockedFeatureList.size() != 0 ) {
        throw new TLcdWFSServiceException( "Could not obtain a lock on all features", TLcdWFSServiceException.LOCK_FAILED, null, aVersion.toString() );
      }
    }
    catch ( TLcdWFSServiceException e ) {
      getLockManager().releaseLock( lock );
      throw e;
    }
    catch(RuntimeException e) {
      getLockManager().releaseLock( lock );
      throw e;
    }


    // Reached only after locking succeeded. An I/O failure while writing becomes CONFIG_ERROR, and
    // the lock is not released.
    try {
      aResponse.setContentType( "text/xml" );
      writeLockResponse( aResponse.getOutputStream(), lock.getId(), lockedFeatureList, notLockedFeatureList, aVersion, TLcdServletUtil.resolveServerURI( aRequest ) );
    }
    catch ( IOException e ) {
      throw new TLcdWFSServiceException( e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR, null, aVersion.toString() );
    }
  }

  private void checkFeatureType(TLcdWFSRequestContext aContext, String aTypeName, ILcdWFSFeatureType aFeatureType) throws TLcdWFSServiceException {
    if ( aFeatureType == null ) {
      throw new TLcdWFSServiceException( "Could not find feature type with name: " + aTypeName, TLcdWFSServiceException.INVALID_TYPE_NAME, "TypeName", aContext.getVersion() );
    }
    if ( !aFeatureType.isLockingEnabled() ) {
      throw new TLcdWFSServiceException( "Feature type: " + aTypeName + " does not support locking. ", TLcdWFSServiceException.INVALID_TYPE_NAME, "TypeName", aContext.getVersion() );
    }
  }

  /**
   * The FeaturesLocked and FeaturesNotLocked elements are set only when they hold at least one id.
   * Version 1.0.0 uses the 1.0 encoder; every other version, 2.0.0 included, uses the 1.1 encoder.
   */
  private void writeLockResponse(OutputStream aStream, String aLock, List<String> aLockedFeatureList, List<String> aUnLockedFeatures, TLinOGCVersion aVersion, String aServerURI) throws IOException {
    TLinWFSLockFeatureResponse response = new TLinWFSLockFeatureResponse();
    response.setLockId( aLock );
    TLinWFSFeaturesLocked featuresLocked = new TLinWFSFeaturesLocked();
    List<TLinOGCResourceId> idList = featuresLocked.getResourceId();
    for ( String feature : aLockedFeatureList ) {
      TLinOGCResourceId id = new TLinOGCResourceId();
      id.setRid( feature );
      idList.add( id );
    }
    if ( idList.size() > 0 ) {
      response.setFeaturesLocked( featuresLocked );
    }

    TLinWFSFeaturesNotLocked featuresNotLocked = new TLinWFSFeaturesNotLocked();
    List<TLinOGCResourceId> notLockedIdList = featuresNotLocked.getResourceId();
    for ( String o : aUnLockedFeatures ) {
      TLinOGCResourceId id = new TLinOGCResourceId();
      id.setRid( o );
      notLockedIdList.add( id );
    }
    if ( notLockedIdList.size() > 0 ) {
      response.setFeaturesNotLocked( featuresNotLocked );
    }
    TLinWFSEncoder wfsEncoder = TLinOGCVersion.V1_0_0.equals(aVersion) ? getWfs10Encoder(aServerURI) : getWfs11Encoder(aServerURI);
    wfsEncoder.encode(response, aStream);
  }

  /**
   * The request filter is converted by the query converter for this feature type and context
   * before it is wrapped as constraints.
   */
  private TLcdWFSGetFeatureConstraints createConstraints(TLcdOGCFilter aFilter, ILcdWFSFeatureType aFeature_type, TLcdWFSRequestContext aRequestContext) {
    TLcdOGCFilter filter = queryConverter.convertFilter( aFilter, aFeature_type, aRequestContext );
    return new TLcdWFSGetFeatureConstraints(
        aFeature_type,
        -1,
        filter,
        null,
        null,
        aRequestContext
    );
  }

  private TLinWFSEncoder getWfs11Encoder(String aServerURI) {
    if ( wfs11Encoder == null ) {
      wfs11Encoder = TLinWFSEncoder.createWFS11Encoder( aServerURI );
    }
    return wfs11Encoder;
  }

  private TLinWFSEncoder getWfs10Encoder(final String aServerURI) {
    if (wfs10Encoder == null) {
      wfs10Encoder = TLinWFSEncoder.createWFS10Encoder(aServerURI);
    }
    return wfs10Encoder;
  }

  /**
   * Synchronized so that each decoder is created and configured only once. Exactly "1.1.0",
   * "1.0.0" and "2.0.0" get their own decoder; any other version string gets the decoder for all
   * versions.
   */
  private synchronized TLinWFSDecoder getDecoder(String version) {
    TLinWFSDecoder decoder = null;
    if ( "1.1.0".equals( version ) ) {
      if ( decoder11 == null ) {
        decoder11 = new WFS11Decoder();
        decoder11.setModelReferenceParser( modelReferenceParser );
        decoder11.setFeatureTypeList( featureTypeList );
      }
      decoder = decoder11;
    }
    else if ( "1.0.0".equals( version ) ) {
      if ( decoder10 == null ) {
        decoder10 = new WFS10Decoder();
        decoder10.setModelReferenceParser( modelReferenceParser );
        decoder10.setFeatureTypeList( featureTypeList );
      }
      decoder = decoder10;
    } else if ( "2.0.0".equals( version ) ) {
      if ( decoder20 == null ) {
        decoder20 = TLinWFSDecoder.createDecoder20();
        decoder20.setModelReferenceParser( modelReferenceParser );
        decoder20.setFeatureTypeList( featureTypeList );
      }
      decoder = decoder20;
    } else {
      if (decoderAllVersions == null ) {
        decoderAllVersions = TLinWFSDecoder.createDecoderForAllVersions();
        decoderAllVersions.setModelReferenceParser( modelReferenceParser );
        decoderAllVersions.setFeatureTypeList( featureTypeList );
      }
      decoder = decoderAllVersions;
    }
    return decoder;
  }

  void setVersionFilter(ILcdFilter aVersionFilter) {
    this.versionFilter = aVersionFilter;
  }
}
