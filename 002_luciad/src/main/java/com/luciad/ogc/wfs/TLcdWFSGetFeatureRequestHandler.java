/*
 * Answers WFS GetFeature and GetFeatureWithLock requests that arrive either as key-value
 * parameters or as an XML document. Each handleRequest entry point parses and checks the version,
 * then builds one TLcdWFSGetFeatureConstraints per requested feature type, holding the converted
 * filter, sort order, property names and feature limit. It then sets Expires and Last-Modified
 * headers on HTTP responses, may answer 304 Not Modified, and passes the constraints to
 * writeResponse. writeResponse queries each type's model, either filtered or through a lock, and
 * spreads the feature limit across the types. It then either streams GML type by type or merges
 * all results into one model for a client encoder. The version decoders and the schema mapping are
 * created lazily and reused across requests, and the lock is released when writing fails.
 */
package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLPrefixMap;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory;
import com.luciad.internal.io.TLinWrappingOutputStreamFactory;
import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.common.server.TLinOGCVersionFilter;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractQueryExpression;
import com.luciad.internal.ogc.wfs.ILinWFSRequestHandler;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetFeatureWithLock;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSQuery;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSDecoder;
import com.luciad.internal.ogc.wfs.gml.GMLModelEncoder;
import com.luciad.internal.ogc.wfs.xml10.WFS10Decoder;
import com.luciad.internal.ogc.wfs.xml11.WFS11Decoder;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.model.ILcdIntegerIndexedModel;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.model.TLcdModelList;
import com.luciad.model.TLcdModelTreeNode;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.ogc.common.ILcdRequest;
import com.luciad.ogc.common.ILcdRequestHandler;
import com.luciad.ogc.common.ILcdResponse;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.ogc.common.TLcdHttpServletRequestKVPRequestWrapper;
import com.luciad.ogc.common.TLcdHttpServletResponseWrapper;
import com.luciad.ogc.common.TLcdOGCServiceException;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.ogc.ows.model.TLcdOWSException;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.util.ILcdFilter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

import org.jdom.Element;

/**
 * Handles GetFeature or GetFeatureWithLock requests from an HTTP client.
 */
public class TLcdWFSGetFeatureRequestHandler implements ILinWFSRequestHandler, ILcdRequestHandler {

  /**
   * Shared by every instance; failures are logged here before being rethrown as WFS service
   * exceptions.
   */
  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( TLcdWFSGetFeatureRequestHandler.class.getName() );

  /**
   * Key-value parameter names, looked up case-insensitively through getParameterIgnoreCase;
   * TYPE_NAME is read below version 2.0.0 and TYPE_NAMES from 2.0.0 on.
   */
  static final String TYPE_NAME = "typeName";
  static final String TYPE_NAMES = "typeNames";
  private static final String PROPERTY_NAME = "PropertyName";
  private static final String OUTPUT_FORMAT = "outputFormat";
  private static final String MAX_FEATURES = "maxFeatures";
  private static final String FILTER = "filter";
  private static final String SORT_BY = "sortBy";
  private static final String RESULT_TYPE = "resultType";
  private static final String NAMESPACE = "namespace";
  static final String FEATURE_ID = "featureId";
  private static final String COUNT = "count";
  /**
   * Allowed resultType values; the key-value path compares them ignoring case, the XML path
   * compares them exactly.
   */
  static final String RESULT_TYPE_HITS = "hits";
  static final String RESULT_TYPE_RESULTS = "results";
  private static final String BBOX = "bbox";

  /**
   * Resolves requested type names to feature types, and is handed to every request context and to
   * each decoder when that decoder is first created.
   */
  private ILcdWFSFeatureTypeList featureTypeList;

  /**
   * Supplies the model behind a feature type's source; getFeatureTypeModel fails the request when
   * it returns null.
   */
  private ILcdOGCModelProvider modelProvider;

  /**
   * When null, createModelEncoder can only build the hits encoder, so any other result type ends
   * in the "Can't retrieve feature" exception from exportResult.
   */
  private ILcdWFSClientModelEncoderFactory clientModelEncoderFactory;

  /**
   * Used by queryFeatures to filter a type's model when no lock is involved.
   */
  private ILcdWFSFilteredModelFactory filteredModelFactory;

  /**
   * When null, GetFeatureWithLock is rejected; getLockManager creates one lazily only to release a
   * lock after a failure.
   */
  private TLcdWFSLockManager lockManager;
  /**
   * Applied in writeResponse only when the request gives no limit of its own; -1 means unlimited.
   */
  private int defaultMaxFeatures;
  /**
   * Created on first use by getDecoder, one per supported version plus a fallback, under the
   * instance lock.
   */
  private TLinWFSDecoder decoder11;
  private TLinWFSDecoder decoder10;
  private TLinWFSDecoder decoder20;
  private TLinWFSDecoder decoderForAllVersions;
  /**
   * Parses the FILTER parameter of key-value requests; setModelReferenceParser keeps its reference
   * parser in step with the handler's own.
   */
  private WfsFilterParser filterDecoder = new WfsFilterParser();
  /**
   * createConstraints calls it for every feature type, so it has to be set before a request is
   * handled; the context constructor sets it, the no-argument constructor does not.
   */
  private WfsQueryConverter queryConverter;
  private ILcdModelReferenceParser modelReferenceParser;
  /**
   * Created lazily and reconfigured with the feature type's data model on each
   * validateFilterProperties call, which is synchronized for that reason.
   */
  private TLcdXMLSchemaBasedMapping schemaMapping;
  /**
   * Checked in parseVersion, so a version the filter rejects fails before any other parameter is
   * read.
   */
  private ILcdFilter versionFilter;

  /**
   * Creates a new instance of this handler.
   */
  public TLcdWFSGetFeatureRequestHandler() {
  }

  /**
   * Creates the request handler from a given context, taking over its settings.
   * @param aContext a context holding request dependent instances.
   */
  public TLcdWFSGetFeatureRequestHandler( TLcdWFSCommandDispatcherContext aContext ) {
    // Copies every collaborator from the context; setModelReferenceParser also configures the
    // filter parser, so all setters are used rather than assigning the fields directly.
    setClientModelEncoderFactory( aContext.getClientModelEncoderFactory() );
    setFeatureTypeList( aContext.getFeatureTypeList() );
    setModelProvider( aContext.getModelProvider() );
    setFilteredModelFactory( aContext.getFilteredModelFactory() );
    setLockManager( aContext.getLockManager() );
    setDefaultMaxFeatures( aContext.getDefaultMaxFeatures() );
    setQueryConverter( aContext.getQueryConverter() );
    setModelReferenceParser( aContext.getModelReferenceParser() );
    setVersionFilter( aContext.getVersionFilter() );
  }

  /**
   * Sets the featureTypeList for this handler. The featureTypeList indicates which feature types are available for this handler.
   * @param aFeatureTypeList the set of feature types to be supported by this handler
   */
  @Override
  public void setFeatureTypeList( ILcdWFSFeatureTypeList aFeatureTypeList ) {
    // Also given to each decoder when getDecoder first creates it; a later call does not reach
    // decoders that already exist.
    featureTypeList = aFeatureTypeList;
  }

  /**
   * Sets the ILcdOGCModelProvider for this handler. This model provider is used to fetch the actual model representing a particular feature type.
   * @param aModelProvider the model provider
   */
  public void setModelProvider( ILcdOGCModelProvider aModelProvider ) {
    modelProvider = aModelProvider;
  }

  /**
   * Sets the ILcdWFSClientModelEncoderFactory to use, if any. If not set, features could be encoded as HITS only.
   * @param aClientModelEncoderFactory the factory for a model encoder.
   */
  public void setClientModelEncoderFactory( ILcdWFSClientModelEncoderFactory aClientModelEncoderFactory ) {
    clientModelEncoderFactory = aClientModelEncoderFactory;
  }

  /**
   * Sets the factory used to create filtered models.
   * @param aFilteredModelFactory the filtered model factory.
   */
  @Override
  public void setFilteredModelFactory( ILcdWFSFilteredModelFactory aFilteredModelFactory ){
    filteredModelFactory = aFilteredModelFactory;
  }

  /**
   * Sets the default maximum number of features.
   * @param aDefaultMaxFeatures the default maximum number of features, -1 for unlimited.
   */
  public void setDefaultMaxFeatures( int aDefaultMaxFeatures ) {
    defaultMaxFeatures = aDefaultMaxFeatures;
  }

  /**
   * Sets the ILcdModelReferenceParser used to resolve the references named in requests.
   * @param aReferenceParser the model reference parser.
   */
  public void setModelReferenceParser( ILcdModelReferenceParser aReferenceParser ) {
    modelReferenceParser = aReferenceParser;
    // The filter parser needs the same reference parser so SRS names inside FILTER resolve like
    // the BBOX and XML paths.
    filterDecoder.setModelReferenceParser( aReferenceParser );
  }

  void setQueryConverter( WfsQueryConverter aQueryConverter ) {
    queryConverter = aQueryConverter;
  }

  /**
   * {@inheritDoc ILcdRequestHandler}
   * @see com.luciad.internal.ogc.wfs.ILinWFSRequestHandler#handleRequest(ILcdKVPRequest, ILcdResponse)
   */
  @Override
  public void handleRequest( ILcdKVPRequest aRequest, ILcdResponse aResponse ) throws TLcdOGCServiceException {

    // The version parameter is mandatory; parseVersion throws when it is missing, unparsable or
    // refused by the version filter.
    TLinOGCVersion version = parseVersion( aRequest.getParameterIgnoreCase( "version" ) );

    String maxf;
    // WFS 2.0.0 and later name the feature limit COUNT; older versions use maxFeatures.
    if ( version.equalsOrIsGreaterThan( TLinOGCVersion.V2_0_0 ) ) {
      maxf = aRequest.getParameterIgnoreCase( COUNT );
    } else {
      maxf = aRequest.getParameterIgnoreCase( MAX_FEATURES );
    }

    // -1 stands for "no limit from the request"; an empty value is treated like an absent one, so
    // writeResponse may later replace it with the default.
    int maxfeatures = -1;
    if ( maxf != null && !maxf.equals( "" ) ) {
      maxfeatures = Integer.parseInt( maxf );
    }

    String typeNameParameter;
    if ( version.equalsOrIsGreaterThan( TLinOGCVersion.V2_0_0 ) ) {
      typeNameParameter = aRequest.getParameterIgnoreCase( TYPE_NAMES );
    } else
      typeNameParameter = aRequest.getParameterIgnoreCase( TYPE_NAME );
    String featureIdParameter = aRequest.getParameterIgnoreCase( FEATURE_ID );
    // At least one of type names or feature ids must be present; with only feature ids, every
    // configured type is queried.
    if ( typeNameParameter == null && featureIdParameter == null ) {
      throw new TLcdWFSServiceException( "No typeName(s) or featureId(s) specified", TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, "typeName", version.toString() ); //$NON-NLS-1$
    }
    // Without type names, all known feature types are queried
    String[] typeNames = typeNameParameter == null ? getAllTypeNames( featureTypeList ) : WfsRequestParser.splitCommaList( typeNameParameter );

    // An empty array arises when the feature type list is empty or the typeName parameter yields
    // no entries after splitting.
    if ( typeNames.length == 0 ) {
      throw new TLcdWFSServiceException( "No typeName(s) specified, or none defined", TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, "typeName", version.toString() ); //$NON-NLS-1$
    }
    // Move the ID filters to the FILTER parameter, and construct a
    // filter that maps those parameters to an ID filter element.
    List<TLcdOGCFilter> filters = null;
    // One identical id filter object is added per type name, so index i of filters lines up with
    // typeNames[i]. For example featureId=a.1,a.2 with typeName=A,B gives two entries, both
    // holding ids a.1 and a.2.
    if ( featureIdParameter != null ) {
      String[] featureIds = WfsRequestParser.splitCommaList( featureIdParameter );
      // When splitting yields no ids, filters stays null and no id restriction is applied.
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

    // Construct the prefixMap.  It is assumed the namespace parameter is in the form:
    // xmlns(prefix1=namespace1,prefix2=namespace2,...,prefixN=namespaceN)
    TLcdXMLPrefixMap prefixMap = new TLcdXMLPrefixMap();
    // substring(6, length - 1) drops the six characters of the leading "xmlns(" and the closing
    // ")". For example "xmlns(app=urn:a,b=urn:b)" leaves "app=urn:a,b=urn:b", giving the pairs app
    // to urn:a and b to urn:b. The map is used only to resolve SORTBY property paths.
    String namespaces = aRequest.getParameterIgnoreCase( NAMESPACE );
    if ( namespaces != null ) {
      StringTokenizer tok = new StringTokenizer( namespaces.substring( 6, namespaces.length() - 1 ), "," );
      while ( tok.hasMoreElements() ) {
        StringTokenizer splitPair = new StringTokenizer( tok.nextToken(), "=" );
        String prefix = splitPair.nextToken();
        String uri = splitPair.nextToken();
        // addPrefix takes the namespace URI first and the prefix second.
        prefixMap.addPrefix( uri, prefix );
      }
    }

    // Strip the prefixes from the type names and look up the feature types and their default SRS
    List<ILcdWFSFeatureType> featureTypes = new ArrayList<ILcdWFSFeatureType>( typeNames.length );
    // Stays null for an unknown type name; parseFilters uses these as the default SRS of each
    // type's filter.
    String[] defaultSrsNames = new String[typeNames.length];
    for ( int i = 0; i < typeNames.length; i++ ) {
      String typename = typeNames[i];
      // Only the part after the first colon is kept, so "app:Roads" is looked up as "Roads"; the
      // namespace prefix plays no part in the lookup.
      String[] parts = typename.split( ":" );
      if ( parts.length > 1 ) typeNames[i] = parts[1];

      ILcdWFSFeatureType currentType = featureTypeList.getFeatureType( typeNames[i] );
      // An unknown name still adds null, keeping featureTypes aligned with typeNames; the error is
      // raised only when constraints are built.
      featureTypes.add( currentType );
      if ( currentType != null ) {
        defaultSrsNames[i] = currentType.getSRS();
      }
    }

    // Handle If-Modified-Since and Expires semantics.
    if ( aResponse instanceof TLcdHttpServletResponseWrapper ) {
      // getGlobalExpiryDate takes the earliest expiry and getGlobalModificationDate the latest
      // modification over all requested types.
      Long globalExpiryDate = getGlobalExpiryDate( featureTypes );
      if ( globalExpiryDate != null ) {
        ( ( TLcdHttpServletResponseWrapper ) aResponse ).addDateHeader( "Expires", globalExpiryDate );
      }

      Long globalModificationDate = getGlobalModificationDate( featureTypes );
      if ( globalModificationDate != null ) {
        ( ( TLcdHttpServletResponseWrapper ) aResponse ).addDateHeader( "Last-Modified", globalModificationDate );

        // A false result means a 304 status and zero content length are already set, so the
        // handler returns before parsing filters, creating a lock or writing a body.
        boolean responseRequired = checkNotModified( aRequest, aResponse, globalModificationDate );
        if ( !responseRequired ) {
          return;
        }
      }
    }

    // Check the request for a filter. (note: a filter and bbox are mutually exclusive)
    String filterString = aRequest.getParameterIgnoreCase( FILTER );
    // A FILTER parameter replaces any filters built from featureId; the parser must yield exactly
    // one filter per type name, matched by position.
    if ( filterString != null ) {
      try {
        filters = filterDecoder.parseFilters( aRequest, defaultSrsNames );
        if ( filters.size() != typeNames.length ) {
          throw new TLcdWFSServiceException( "Number of filters should match number of typenames!", TLcdWFSServiceException.FILTER_ERROR, FILTER, version.toString() );
        }
      }
      catch ( IOException e ) {
        sLogger.error( "Decoding the filter failed. Request: " + aRequest, e );
        throw new TLcdWFSServiceException( e.getMessage(), TLcdWFSServiceException.FILTER_ERROR, FILTER, version.toString() );
      }
    }

    // Check the request for sort parameters
    String sortBy = aRequest.getParameterIgnoreCase( SORT_BY );
    TLcdOGCSortBy ogcSortBy = null;
    if ( sortBy != null ) {
      // Each comma-separated item is a property path optionally followed by a space and an order
      // token.
      StringTokenizer tok = new StringTokenizer( sortBy, "," );
      ogcSortBy = new TLcdOGCSortBy();
      while ( tok.hasMoreElements() ) {
        StringTokenizer propertyTok = new StringTokenizer( tok.nextToken(), " " );
        String propertyName = propertyTok.nextToken();

        TLcdOGCSortProperty sortProperty = new TLcdOGCSortProperty();
        TLcdOGCPropertyName ogcPropertyName = new TLcdOGCPropertyName();
        // The path is resolved with the prefixes from the NAMESPACE parameter, so an unknown
        // prefix there cannot be resolved.
        ogcPropertyName.setXPath( new TLcdOGCXPath( propertyName, (ILcdXMLPrefixMap) prefixMap ) );
        sortProperty.setPropertyName( ogcPropertyName );
        // ASC is the default and DESC is set only for a "D" suffix in any case; any other suffix
        // keeps ASC. For example "name D,age" gives name with DESC, then age with ASC.
        sortProperty.setSortOrder( TLcdOGCSortProperty.ASC );
        if ( propertyTok.hasMoreTokens() ) {
          String order = propertyTok.nextToken();
          if ( "D".equalsIgnoreCase( order ) ) {
            sortProperty.setSortOrder( TLcdOGCSortProperty.DESC );
          }
        }
        ogcSortBy.addSortProperty( sortProperty );
      }
    }

    // Build a filter from the BBOX parameter.  The geometry property is assumed to be lcd:geometry
    String bbox = aRequest.getParameterIgnoreCase( BBOX );
    if ( bbox != null ) {

      // filters is already non-null when FILTER or featureId was given, so BBOX is also rejected
      // alongside featureId.
      if ( filters != null ) {
        throw new TLcdWFSServiceException( "FILTER and BBOX parameters are mutually exclusive", TLcdOGCServiceException.INVALID_REQUEST, FILTER, version.toString() );
      }

      // The first four comma-separated tokens are the corners; a fifth token, if any, names the
      // SRS.
      StringTokenizer tok = new StringTokenizer( bbox, "," );
      double x0 = 0, y0 = 0, x1 = 0, y1 = 0;

      try {
        x0 = Double.parseDouble( tok.nextToken() );
        y0 = Double.parseDouble( tok.nextToken() );
        x1 = Double.parseDouble( tok.nextToken() );
        y1 = Double.parseDouble( tok.nextToken() );
      }
      catch ( NumberFormatException e ) {
        throw new TLcdWFSServiceException( "Invalid BBOX [" + bbox + "]: " + e.getMessage(), TLcdOGCServiceException.INVALID_REQUEST, BBOX, version.toString() );
      }

      // Without a fifth token CRS:84 is used to decide the axis order, but explicitReference stays
      // false so the operator receives no reference.
      String srs = "CRS:84";
      boolean explicitReference = false;
      if ( tok.hasMoreTokens() ) {
        srs = tok.nextToken();
        explicitReference = true;
      }

      ILcdModelReference bboxRef;
      // A configured model reference parser takes precedence when resolving the SRS name.
      if ( modelReferenceParser != null ) {
        bboxRef = TLinGMLCrsUtil.getModelReference( srs, modelReferenceParser );
      } else {
        bboxRef = TLinGMLCrsUtil.getModelReference( srs );
      }

      // The created bounds have to match the coordinate order of the BBOX parameter
      if ( bboxRef != null && TLinGMLCrsUtil.isInverseAxisOrder( bboxRef ) ) {
        double xTemp = y0;
        y0 = x0;
        x0 = xTemp;
        xTemp = y1;
        y1 = x1;
        x1 = xTemp;
      }

      // The bounds are built as origin plus width and height: x0=1, y0=2, x1=4, y1=6 gives origin
      // (1,2), width 3 and height 4. The lcd:geometry property name is the one
      // validateFilterProperties skips.
      TLcdOGCBBoxOperator bbox_condition = new TLcdOGCBBoxOperator(
              new TLcdOGCPropertyName( TLcdXMLName.getInstance( "lcd", "geometry" ) ), //$NON-NLS-1$ //$NON-NLS-2$
              new TLcdXYBounds( x0, y0, x1 - x0, y1 - y0 ),
              explicitReference && bboxRef instanceof ILcdGeoReference ? (ILcdGeoReference) bboxRef : null );

      // Each type gets its own filter object, all wrapping the same BBOX condition.
      filters = new ArrayList<TLcdOGCFilter>( typeNames.length );
      for ( int i = 0; i < typeNames.length; i++ ) {
        filters.add( new TLcdOGCFilter( bbox_condition ) );
      }
    }

    // getPropertyNamesForType later decides which of these names apply to which type.
    String[] property_names = WfsRequestParser.splitCommaList( aRequest.getParameterIgnoreCase( PROPERTY_NAME ) );

    // The REQUEST value is compared case-sensitively, so only exactly "GetFeatureWithLock" asks
    // for a lock.
    boolean lockFeatures = "GetFeatureWithLock".equals( aRequest.getParameterIgnoreCase( "REQUEST" ) );
    ALcdWFSLock lock = null;
    if ( lockFeatures ) {
      if ( lockManager == null ) {
        throw new TLcdWFSServiceException( "Unsupported operation: GetFeatureWithLock.", TLcdWFSServiceException.OPERATION_NOT_SUPPORTED, "Operation", version.toString() );
      }
      // The lock expiry comes from the request through WfsRequestUtil.getExpiry.
      lock = lockManager.createLock( WfsRequestUtil.getExpiry( aRequest, version ) );
    }

    // This context lists no feature types; writeResponse builds another context carrying the
    // actual types for querying and encoding.
    final TLcdWFSRequestContext requestContext = new TLcdWFSRequestContext( aRequest, featureTypeList, modelProvider, new ILcdWFSFeatureType[0],
                                                                            filteredModelFactory, lock, version.toString() );
    List<TLcdWFSGetFeatureConstraints> constraints = new ArrayList<TLcdWFSGetFeatureConstraints>();
    // index walks typeNames, featureTypes and filters in parallel, relying on their equal lengths
    // and order.
    for ( int index = 0; index < typeNames.length; index++ ) {
      String[] features = getPropertyNamesForType( typeNames[index], property_names );
      try {
        ILcdWFSFeatureType featureType = featureTypes.get( index );
        // Unknown type names from the earlier lookup are reported here, one type at a time, in
        // request order.
        if ( featureType == null ) {
          throw new TLcdWFSServiceException( "Feature type not found: " + typeNames[index], TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, "typeName", version.toString() ); //$NON-NLS-1$
        }

        constraints.add( createConstraints( featureType, features,
                                            filters != null ? filters.get( index ) : null,
                                            ogcSortBy, maxfeatures, version, requestContext ) );

      }
      catch ( IOException e ) {
        sLogger.error( "Exception while retrieving feature.", e );
        throw new TLcdWFSServiceException( e.getMessage(), TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, "typeName", version.toString() ); //$NON-NLS-1$
      }
    }

    String resultType = aRequest.getParameterIgnoreCase( RESULT_TYPE );
    // Validate resultType
    if ( resultType != null && !"hits".equalsIgnoreCase( resultType ) && !"results".equalsIgnoreCase( resultType ) ) {
      throw new TLcdWFSServiceException( "Invalid resultType parameter : " + resultType, TLcdWFSServiceException.INVALID_RESULT_TYPE, "resultType", version.toString() );
    }

    // May be null; writeResponse resolves it to a concrete format through
    // WfsRequestUtil.resolveOutputFormat.
    String outputFormat = aRequest.getParameterIgnoreCase( OUTPUT_FORMAT );
    // Key-value requests carry no lock action, so ALL is always used.
    writeResponse( constraints, aRequest, aResponse, maxfeatures, lock, ALcdWFSLock.LockAction.ALL, outputFormat, resultType, version );
  }

  /**
   * Returns names in the list's index order, with one entry per configured feature type.
   */
  static String[] getAllTypeNames( ILcdWFSFeatureTypeList aFeatureTypeList ) {
    int n = aFeatureTypeList.getFeatureTypeCount();
    String[] allTypeNames = new String[n];
    for ( int i = 0; i < n; i++ ) {
      allTypeNames[i] = aFeatureTypeList.getFeatureType( i ).getName();
    }
    return allTypeNames;
  }

  /**
   * Fails with INVALID_TYPE_NAME when the type is missing or does not enable transactions, using
   * the context's version in the exception.
   */
  private void validateTransactionFeatureType( TLcdWFSRequestContext aContext, String aTypeName, ILcdWFSFeatureType aFeatureType ) throws TLcdWFSServiceException {
    if ( aFeatureType == null ) {
      throw new TLcdWFSServiceException( "Could not find feature type with name: " + aTypeName, TLcdWFSServiceException.INVALID_TYPE_NAME, "TypeName", aContext.getVersion() );
    }
    if ( !aFeatureType.isTransactionEnabled() ) {
      throw new TLcdWFSServiceException( "Feature type: " + aTypeName + " does not support transactions. ", TLcdWFSServiceException.INVALID_TYPE_NAME, "TypeName", aContext.getVersion() );
    }
  }


  /**
   * {@inheritDoc ILcdRequestHandler}
   */
  @Override
  public void handleRequest( ILcdXMLRequest aRequest, ILcdResponse aResponse ) throws TLcdOGCServiceException {

    // The version comes from the root element's attribute; when it is missing, the root namespace
    // decides between 1.1.0 for the base WFS namespace and 2.0.0 for the 2.0 namespace, and any
    // other namespace leaves it empty so parseVersion throws.
    Element rootElement = aRequest.getXMLDocument().getRootElement();
    String versionValue = rootElement.getAttributeValue( "version" );
    if ( versionValue == null || versionValue.length() == 0 ) {
      if ( "http://www.opengis.net/wfs".equals( rootElement.getNamespace().getURI() ) ) {
        versionValue = "1.1.0";
      }
      else if ( "http://www.opengis.net/wfs/2.0".equals( rootElement.getNamespace().getURI() ) ) {
        versionValue = "2.0.0";
      }
    }
    TLinOGCVersion version = parseVersion( versionValue );

    // The decoder is chosen by the parsed version string, so the XML body is decoded with that
    // version's rules.
    TLinWFSGetFeature request = (TLinWFSGetFeature) WfsRequestParser.decodeTransactionRequest( rootElement, getDecoder( version.toString() ) );
    request.getCount();
    // A missing count means no limit from the request, mirroring the -1 of the key-value path.
    int maxfeatures = request.getCount() != null ? request.getCount().intValue() : -1;

    List<TLinOGCAbstractQueryExpression> query_elem_list = request.getAbstractQueryExpression();

    // At least one query expression is required, since each one yields the constraints to be
    // written.
    if ( query_elem_list.size() == 0 ) {
      throw new TLcdWFSServiceException( "The GetFeature request does not contain a valid query.", TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "Query", version.toString() ); // $NON-NLS-1$ $NON-NLS-2$
    }
    // Locking is detected from the root element's name, not from a parameter.
    boolean lockFeatures = "GetFeatureWithLock".equals( rootElement.getName() );
    ALcdWFSLock lock = null;
    String lockAction = null;
    if ( lockFeatures ) {
      if ( lockManager == null ) {
        throw new TLcdWFSServiceException( "Unsupported operation: GetFeatureWithLock.", TLcdWFSServiceException.OPERATION_NOT_SUPPORTED, "Operation", version.toString() );
      }
      // The lock action is kept as a string and turned back into an enum constant with valueOf
      // before writing, so it must match a constant name.
      lock = lockManager.createLock( WfsRequestUtil.computeCacheExpiry( version, ( (TLinWFSGetFeatureWithLock) request ).getExpiry() ) );
      lockAction = ( (TLinWFSGetFeatureWithLock) request ).getLockAction().toString();
    }
    TLcdWFSRequestContext requestContext = new TLcdWFSRequestContext( aRequest, featureTypeList, modelProvider, new ILcdWFSFeatureType[0], filteredModelFactory,
                                                                      lock, version.toString() );
    // Compared case-sensitively here, unlike the key-value path.
    final String resultType = rootElement.getAttributeValue( RESULT_TYPE );
    if ( resultType != null && !RESULT_TYPE_HITS.equals( resultType ) && !RESULT_TYPE_RESULTS.equals( resultType ) ) {
      throw new TLcdWFSServiceException( "Invalid resultType attribute : " + resultType, TLcdWFSServiceException.INVALID_RESULT_TYPE );
    }
    // Holds one entry per pair of query and feature type, so it can grow beyond the number of
    // queries. For example a query naming types A and B adds two constraints sharing one filter.
    List<TLcdWFSGetFeatureConstraints> constraints = new ArrayList<TLcdWFSGetFeatureConstraints>( query_elem_list.size() );
    // Handle If-Modified-Since and Expires semantics.
    Long globalExpiryDate = null;
    Long globalModificationDate = null;
    for ( int index = 0; index < query_elem_list.size(); index++ ) {
      TLinWFSQuery query_elem = (TLinWFSQuery) query_elem_list.get( index );
      String[] features = new String[query_elem.getPropertyNameCount()];
      for ( int i = 0; i < query_elem.getPropertyNameCount(); i++ ) {
        features[i] = query_elem.getPropertyName( i );
      }

      // A query without type names falls back to every configured feature type.
      ILcdWFSFeatureTypeList featureTypes = featureTypeList;
      // Attribute typeName was set in the request; use it
      List typeNames = query_elem.getTypeNames();
      if ( typeNames != null && typeNames.size() > 0 ) {
        // The attribute typeName was set, so we should use it. Collect the feature types.
        TLcdWFSFeatureTypeList editableFeatureTypes = new TLcdWFSFeatureTypeList();
        int n = typeNames.size();
        for ( int i = 0; i != n; i++ ) {
          QName typeName = (QName) typeNames.get( i );
          ILcdWFSFeatureType featureType;
          // Feature types the decoder already resolved are preferred by position; otherwise the
          // local part of the qualified name is looked up and its namespace is ignored.
          List cachedFeatureTypes = query_elem.getFeatureTypeList();
          if ( cachedFeatureTypes != null && cachedFeatureTypes.size() > i ) {
            featureType = (ILcdWFSFeatureType) cachedFeatureTypes.get( i );
          } else {
            featureType = featureTypeList.getFeatureType( typeName.getLocalPart() );
          }
          editableFeatureTypes.addFeatureType( featureType );
        }
        featureTypes = editableFeatureTypes;
      }

      // Gather cache parameters for all feature types involved in the queries.
      int n = featureTypes.getFeatureTypeCount();
      for ( int i = 0; i != n; i++ ) {
        ILcdWFSFeatureType feature_type = featureTypes.getFeatureType( i );
        if ( feature_type instanceof TLcdWFSFeatureType ) {
          Long expiryDate = ( (TLcdWFSFeatureType) feature_type ).getExpiryDate();
          // The earliest expiry wins: 100 and then 80 leave 80.
          if ( expiryDate != null && ( globalExpiryDate == null || globalExpiryDate > expiryDate ) ) {
            globalExpiryDate = expiryDate;
          }
          Long modificationDate = ( (TLcdWFSFeatureType) feature_type ).getModificationDate();
          // The latest modification wins: 50 and then 70 leave 70.
          if ( modificationDate != null && ( globalModificationDate == null || globalModificationDate < modificationDate ) ) {
            globalModificationDate = modificationDate;
          }
        }
      }

      TLcdOGCFilter filter = null;
      try {
        // Any failure while obtaining the filter is reported as INVALID_REQUEST with FILTER as
        // locator.
        filter = query_elem.getFilter();
      }
      catch ( Exception e ) {
        throw new TLcdWFSServiceException( e.getMessage(), TLcdOGCServiceException.INVALID_REQUEST, FILTER, version.toString() );
      }
      TLcdOGCSortBy sortBy = query_elem.getSortBy();
      int i = 0;
      // Every type of one query shares that query's property names, filter, sort order and feature
      // limit.
      for ( int n1 = featureTypes.getFeatureTypeCount(); i != n1; i++ ) {
        ILcdWFSFeatureType feature_type = featureTypes.getFeatureType( i );
        try {
          constraints.add( createConstraints( feature_type, features, filter, sortBy, maxfeatures, version, requestContext ) );
        }
        catch ( IOException e ) {
          sLogger.error( "Exception while retrieving feature.", e );
          throw new TLcdWFSServiceException( e.getMessage(), TLcdWFSServiceException.INCORRECT_FEATURE_TYPE );
        }
      }
    }

    // Unlike the key-value path, the headers and the 304 check come after all constraints are
    // built, and after any lock was created.
    if ( aResponse instanceof TLcdHttpServletResponseWrapper ) {
      if ( globalExpiryDate != null ) {
        ( (TLcdHttpServletResponseWrapper) aResponse ).addDateHeader( "Expires", globalExpiryDate );
      }
      if ( globalModificationDate != null ) {
        ( (TLcdHttpServletResponseWrapper) aResponse ).addDateHeader( "Last-Modified", globalModificationDate );
        boolean responseRequired = checkNotModified( aRequest, aResponse, globalModificationDate );
        if ( !responseRequired ) {
          return;
        }
      }
    }

    String outputFormat = request.getOutputFormat();
    // Plain GetFeature has no lock action and uses ALL.
    writeResponse( constraints, aRequest, aResponse,  maxfeatures, lock, lockAction == null ? ALcdWFSLock.LockAction.ALL : ALcdWFSLock.LockAction.valueOf( lockAction ), outputFormat, resultType, version );
  }

  private void writeResponse( List<TLcdWFSGetFeatureConstraints> aConstraints, ILcdRequest aRequest, ILcdResponse aResponse,
                              int aMaxFeatures, ALcdWFSLock aLock, ALcdWFSLock.LockAction aLockAction, String aOutputFormat, String aResultType, TLinOGCVersion aVersion
  ) throws TLcdOGCServiceException {
    try {

      // A negative request limit is replaced by a non-negative default; when both are negative the
      // limit stays unlimited.
      if ( aMaxFeatures < 0 && defaultMaxFeatures >= 0 ) {
        aMaxFeatures = defaultMaxFeatures;
      }

      ILcdModel resultModel = null;

      // The feature types are gathered so the writing context can describe exactly the types being
      // returned.
      List<ILcdWFSFeatureType> featureTypes = new ArrayList<ILcdWFSFeatureType>();
      for ( TLcdWFSGetFeatureConstraints constraint : aConstraints ) {
        featureTypes.add( constraint.getFeatureType() );
      }

      OutputStream outputStream;
      try {
        // The stream is fetched before the encoder is created, because the encoder is built around
        // it.
        outputStream = aResponse.getOutputStream();
      }
      catch ( IOException e ) {
        sLogger.error( "Exception while retrieving output stream.", e );
        throw new TLcdWFSServiceException( e.getMessage(), TLcdOGCServiceException.INVALID_REQUEST, "", aVersion.toString() );
      }

      final TLcdWFSRequestContext requestContext = new TLcdWFSRequestContext( aRequest, featureTypeList, modelProvider, featureTypes.toArray( new ILcdWFSFeatureType[featureTypes.size()] ),
                                                                              filteredModelFactory, aLock, aVersion.toString() );
      String outputFormat = WfsRequestUtil.resolveOutputFormat( aVersion, aOutputFormat, requestContext, clientModelEncoderFactory, false );

      // May return null; the content type is then left unset, and the non-GML branch fails in
      // exportResult.
      ILcdWFSModelEncoder encoder = createModelEncoder( outputFormat, aResultType, outputStream, requestContext );
      setContentType( aResponse, encoder != null ? encoder.getContentType() : null );

      if ( aLock != null && lockManager == null ) {
        throw new TLcdWFSServiceException( "Unsupported operation: GetFeatureWithLock.", TLcdWFSServiceException.OPERATION_NOT_SUPPORTED, "Operation", aVersion.toString() );
      }

      // collects the results of all feature types
      LockedResultSetImpl result = new LockedResultSetImpl();

      // State carried across the loop: the merged filter validation error, the previous type's
      // result, whether the GML document was opened, and the count the GML encoder last reported,
      // -1 until it reports one.
      TLcdWFSServiceException validationError = null;
      SemiGetFeatureResult semi_result = null;
      boolean documentStarted = false;
      int numberOfFeaturesWritten = -1;
      for ( TLcdWFSGetFeatureConstraints constraint : aConstraints ) {
        // update max features
        if ( aMaxFeatures > -1 && semi_result != null ) {
          // Before each type after the first, what the previous type produced is subtracted from
          // the remaining budget. That is the GML encoder's reported count when known, otherwise a
          // count of the previous model's elements. For example a limit of 10 with 4 features from
          // the first type leaves 6 for the second.
          aMaxFeatures -= numberOfFeaturesWritten >= 0 ? numberOfFeaturesWritten : countModelElements( semi_result.getModel() );
        }

        // Set before querying so the filtered model factory or lock sees the remaining budget
        // rather than the request total.
        constraint.setMaxFeatures( aMaxFeatures );

        try {
          semi_result = queryFeatures( constraint.getFeatureType(), constraint, modelProvider, aVersion, aLock, aLockAction, aRequest, requestContext );
        }
        catch ( IOException e ) {
          sLogger.error( "Exception while retrieving feature.", e );
          throw new TLcdWFSServiceException( e.getMessage(), TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, "", aVersion.toString() );
        }

        // An empty result under a filter may come from property names the type lacks, so the
        // original, unconverted filter is checked against the type's schema; messages from several
        // types are merged into the first exception.
        if ( constraint.getFilter() != null && !semi_result.getModel().elements().hasMoreElements() ) {
          try {
            validateFilterProperties( constraint.getOriginalFilter(), constraint.getFeatureType(), requestContext );
          } catch ( TLcdWFSServiceException e ) {
            if ( validationError == null ) {
              validationError = e;
            } else {
              List<TLcdOWSException> allExceptions = e.getExceptions();
              for ( TLcdOWSException exception : allExceptions ) {
                validationError.addException( exception );
              }
            }
          }
        } else {
          // features were found or no filter was given: no validation error is reported.
          validationError = null;
        }
        // GML output is streamed: the document is opened once with the first type's model, the
        // name "StreamingResponse" and the lock id if any, and then each type is encoded with a
        // transformer for that type.
        if ( encoder instanceof GMLModelEncoder ) {
          try {
            if ( !documentStarted ) {
              ( (GMLModelEncoder) encoder ).startDocument( semi_result.getModel(), "StreamingResponse", aLock != null ? aLock.getId() : null );
              documentStarted = true;
            }
            TLcdGMLTransformer transformer = WfsTypeCache.getInstance().getTransformer( constraint.getFeatureType(), ( (GMLModelEncoder) encoder ).getFormat(), requestContext );
            // The returned count drives the budget reduction for the next type.
            numberOfFeaturesWritten = ( (GMLModelEncoder) encoder ).encodeWithTransformer( semi_result.getModel(), transformer );
          }
          catch ( IOException e ) {
            sLogger.error( "Exception while exporting data.", e );
            throw new TLcdWFSServiceException( "Error while exporting features of type: " + semi_result.getFeatureType().getName() + ".\n" + e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR, "", aVersion.toString() );
          }
          catch ( XMLStreamException e ) {
            sLogger.error( "Exception while exporting data.", e );
            throw new TLcdWFSServiceException( "Error while exporting features of type: " + semi_result.getFeatureType().getName() + ".\n" + e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR, "", aVersion.toString() );
          }
        }

        // add result to ResultSet
        result.addResult( semi_result );
      }

      // report filter validation errors before the result model is exported.
      if ( validationError != null ) {
        throw validationError;
      }
      // The GML document is closed only after validation passed, so a validation error is thrown
      // before the document is finished.
      if ( encoder instanceof GMLModelEncoder ) {
        try {
          ( (GMLModelEncoder) encoder ).finishDocument();
        }
        catch ( XMLStreamException e ) {
          sLogger.error( "Exception while exporting data.", e );
          throw new TLcdWFSServiceException( "Error while exporting features.\n" + e.getMessage(), TLcdOGCServiceException.CONFIG_ERROR, "", aVersion.toString() );
        }
      } else {
        // create model for features out of result set
        resultModel = toResultModel( result );
      }

      try {
        if ( !( encoder instanceof GMLModelEncoder ) ) {
          // GML output has already been written by this point; other encoders export the merged
          // model, and a null encoder makes exportResult throw.
          exportResult( aVersion, aOutputFormat, resultModel, aLock != null ? aLock.getId() : null, encoder, outputStream );
        }
        return;
      }
      catch ( IOException e ) {
        sLogger.error( "Exception while exporting data.", e );
        throw new TLcdWFSServiceException( e.getMessage(), TLcdOGCServiceException.INVALID_REQUEST, "", aVersion.toString() );
      }
    }
    catch ( RuntimeException e ) {
      // Runtime and service failures release the lock before being rethrown unchanged; checked I/O
      // failures were already turned into service exceptions inside the try block.
      if ( aLock != null ) {
        getLockManager().releaseLock( aLock );
      }
      throw e;
    }
    catch ( TLcdOGCServiceException e ) {
      if ( aLock != null ) {
        getLockManager().releaseLock( aLock );
      }
      throw e;
    }
  }

  /**
   * Two passes walk the filter's paths step by step through the schema types of the feature type's
   * data model. The first pass fails on any unknown property. The second checks that spatial
   * operators name a geometric property. Synchronization guards the shared schemaMapping, which is
   * reconfigured on each call.
   */
  private synchronized void validateFilterProperties( TLcdOGCFilter aFilter, ILcdWFSFeatureType aFeatureType, TLcdWFSRequestContext aContext ) throws TLcdWFSServiceException {
    TLcdDataType type = WfsTypeCache.getInstance().getDataType( aFeatureType, aContext );
    // Without a data type for the feature type, the filter is accepted as is.
    if (type == null) {
      // no data type is available, so there is nothing to validate against.
      return;
    }
    if ( schemaMapping == null ) {
      schemaMapping = new TLcdXMLSchemaBasedMapping();
    }
    schemaMapping.configure( type.getDataModel() );

    ArrayList<TLcdOGCPropertyName> allXPaths = new ArrayList<TLcdOGCPropertyName>();
    // Gathers every property name referenced anywhere in the filter.
    WfsModelUtil.collectPropertyNames( aFilter, allXPaths );

    TLcdDataType currentType = type;
    for ( TLcdOGCPropertyName propertyName : allXPaths ) {
      TLcdOGCXPath xPath = propertyName.getXPath();
      // Each path starts again from the feature type's root data type.
      currentType = type;
      // The walk stops at the first descendant-or-self step, since the steps after it need not be
      // direct children of the current type.
      for ( int i = 0; i < xPath.getStepCount() && xPath.getAxis( i ) != "DESCENDANT_OR_SELF"; i++ ) {
        TLinXMLDataObjectSchemaObjectFactory<?> objectFactory = TLinXMLDataObjectSchemaObjectFactory.getObjectFactory( schemaMapping, currentType );
        QName name = xPath.getStepName( i ).asQName();
        // The step lcd:geometry, the name used by key-value BBOX filters, is skipped and does not
        // change the current type.
        if ( "lcd".equals( name.getNamespaceURI() ) && "geometry".equals( name.getLocalPart() ) ) {
          continue;
        }

        // An unqualified step name may match the property in any namespace of the schema.
        List<QName> names;
        // An unqualified step is tried in each namespace URI the mapping knows, in the set's
        // iteration order; the first match replaces the name so the type lookup uses the qualified
        // form.
        if ( "".equals( name.getNamespaceURI() ) ) {
          Set<String> namespaceURIs = schemaMapping.getNamespaceURIs();
          names = new ArrayList<QName>( namespaceURIs.size() );
          for ( String namespaceURI : namespaceURIs ) {
            names.add( new QName( namespaceURI, name.getLocalPart() ) );
          }
        } else {
          names = Collections.singletonList( name );
        }
        TLcdDataProperty property = null;
        for ( QName n : names ) {
          property = objectFactory.getProperty( n );
          if ( property != null ) {
            name = n;
            break;
          }
        }
        if ( property != null ) {
          // Descending into the property's type lets the next step be looked up under it.
          currentType = objectFactory.getType( name );
        } else {
          throw new TLcdWFSServiceException( "Error while parsing XPath: " + xPath.toString() + ". The property: " + name.toString() + " could not be found.", TLcdWFSServiceException.INVALID_PROPERTY_NAME, "propertyName", aContext.getVersion() );
        }
      }

    }

    // Only property names inside BBOX and binary spatial operators are collected for the geometry
    // check.
    List<TLcdOGCXPath> geometryXPaths = new ArrayList<TLcdOGCXPath>();
    collectGeometryXPaths( aFilter, geometryXPaths );
    for ( TLcdOGCXPath xPath : geometryXPaths ) {
      TLcdDataProperty property = null;
      currentType = type;
      // Unlike the first pass, steps here must match qualified names exactly, with no namespace
      // fallback.
      for ( int i = 0; i < xPath.getStepCount(); i++ ) {
        TLinXMLDataObjectSchemaObjectFactory<?> objectFactory = TLinXMLDataObjectSchemaObjectFactory.getObjectFactory( schemaMapping, currentType );
        QName name = xPath.getStepName( i ).asQName();
        if ( "lcd".equals( name.getNamespaceURI() ) && "geometry".equals( name.getLocalPart() ) ) {
          continue;
        }
        property = objectFactory.getProperty( name );
        if ( property != null ) {
          currentType = objectFactory.getType( name );
        } else {
          throw new TLcdWFSServiceException( "Error while parsing XPath: " + xPath.toString() + ". The property: " + name.toString() + " could not be found.", TLcdWFSServiceException.INVALID_PROPERTY_NAME, "propertyName", aContext.getVersion() );
        }
      }
      // The last resolved property passes when its type is a GML property type, with a name ending
      // in "PropertyType" in a data model named under the GML namespace, or when its instance
      // class is an ILcdShape. If every step was skipped, property stays null and the path passes.
      if ( property != null &&
           ( ( !property.getType().getName().endsWith( "PropertyType" ) ||
               !property.getType().getDataModel().getName().startsWith( "http://www.opengis.net/gml" ) ) &&
             !ILcdShape.class.isAssignableFrom( property.getType().getInstanceClass() ) ) ) {
        throw new TLcdWFSServiceException( "Trying to apply a geometry filter on a non-geometric property.", TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "PropertyName", aContext.getVersion() );
      }
    }
  }

  /**
   * Walks a filter condition tree recursively and appends the property paths of spatial operators
   * to aResultsSFCT; a null condition adds nothing.
   */
  private void collectGeometryXPaths( ILcdDataObject aCondition, List<TLcdOGCXPath> aResultsSFCT ) {
    if ( aCondition == null ) {
      return;
    }


    // BBOX and binary spatial operators are leaves: their property path is recorded and their
    // operands are not searched further.
    if ( aCondition instanceof TLcdOGCBBoxOperator ) {
      TLcdOGCPropertyName propertyName = ((TLcdOGCBBoxOperator) aCondition).getPropertyName();
      if ( propertyName != null ) {
        aResultsSFCT.add( propertyName.getXPath() );
      }
      return;
    } else if ( aCondition instanceof TLcdOGCBinarySpatialOperator ) {
      TLcdOGCPropertyName propertyName = ((TLcdOGCBinarySpatialOperator) aCondition).getPropertyName();
      if ( propertyName != null ) {
        aResultsSFCT.add( propertyName.getXPath() );
      }
      return;
    }

    TLcdDataType type = aCondition.getDataType();
    // A PropertyName or condition property of data-object type is followed and ends the search of
    // this node.
    if ( collectXPathsFromProperty( aCondition, aResultsSFCT, type.getProperty( "PropertyName" ) ) ) return;
    if ( collectXPathsFromProperty( aCondition, aResultsSFCT, type.getProperty( "condition" ) ) ) return;
    // A Conditions collection, as in logical operators, is searched element by element, and the
    // expression properties below are searched as well.
    TLcdDataProperty conditionsProperty = type.getProperty( "Conditions" );
    if ( null != conditionsProperty && conditionsProperty.isCollection() ) {
      Collection allConditions = (Collection) aCondition.getValue( conditionsProperty );
      for ( final Iterator iterator = allConditions.iterator(); iterator.hasNext(); ) {
        ILcdDataObject object = (ILcdDataObject) iterator.next();
        collectGeometryXPaths( object, aResultsSFCT );
      }
    }
    collectXPathsFromProperty( aCondition, aResultsSFCT, type.getProperty( "firstExpression" ) );
    collectXPathsFromProperty( aCondition, aResultsSFCT, type.getProperty( "secondExpression" ) );
    collectXPathsFromProperty( aCondition, aResultsSFCT, type.getProperty( "expression" ) );
  }

  /**
   * Returns true whenever the property exists with a data-object type, even if its value is null,
   * because the recursive call ignores null.
   */
  private boolean collectXPathsFromProperty( ILcdDataObject aCondition, List<TLcdOGCXPath> aResultsSFCT, TLcdDataProperty aConditionProperty ) {
    if ( aConditionProperty != null && TLcdCoreDataTypes.DATA_OBJECT_TYPE.isAssignableFrom( aConditionProperty.getType() ) ) {
      collectGeometryXPaths( (ILcdDataObject) aCondition.getValue( aConditionProperty ), aResultsSFCT );
      return true;
    }
    return false;
  }

  /**
   * A null content type leaves whatever the response already has.
   */
  static void setContentType( ILcdResponse aResponse, String aContentType ) {
    if ( aContentType != null ) {
      aResponse.setContentType( aContentType );
    }
  }

  /**
   * A missing version gives MISSING_PARAMETER_VALUE and an unparsable one INVALID_PARAMETER_VALUE,
   * both without a service version since none is known yet. The version filter check comes last.
   */
  private TLinOGCVersion parseVersion( String aVersionAttribute ) throws TLcdOGCServiceException {
    if ( aVersionAttribute == null || aVersionAttribute.length() == 0 ) {
      throw new TLcdWFSServiceException( "The version is missing", TLcdWFSServiceException.MISSING_PARAMETER_VALUE, "version" ); //$NON-NLS-1$ //$NON-NLS-2$
    }
    TLinOGCVersion version;
    try {
      version = TLinOGCVersion.parse( aVersionAttribute );
    }
    catch ( Exception e ) {
      throw new TLcdWFSServiceException( "The version is invalid : " + e.getMessage(), TLcdWFSServiceException.INVALID_PARAMETER_VALUE, "version" );
    }
    TLinOGCVersionFilter.checkVersion( version, versionFilter );
    return version;
  }

  /**
   * Lock-aware encoders receive the lock id along with the model; other encoders export the model
   * alone.
   */
  private void exportModel( ILcdModelEncoder aEncoder, ILcdModel aModel, String aLock ) throws IOException {
    if ( ( aLock != null && aEncoder instanceof ILcdWFSLockModelEncoder ) ) {
      ( (ILcdWFSLockModelEncoder) aEncoder ).export( aModel, "wfs_thisShouldNotShowUp.gml", aLock ); //$NON-NLS-1$
    } else {
      aEncoder.export( aModel, "wfs_thisShouldNotShowUp.gml" ); //$NON-NLS-1$
    }
  }

  /**
   * A missing encoder means the requested format cannot be produced; the stream is flushed before
   * the exception is thrown.
   */
  private void exportResult( TLinOGCVersion aVersion, String aOutputFormat, ILcdModel aModel, String aLock, ILcdModelEncoder aEncoder, OutputStream aOutputStream ) throws TLcdWFSServiceException, IOException {
    if ( aEncoder != null ) {
      exportModel( aEncoder, aModel, aLock );
    }
    else {
      aOutputStream.flush();
      throw new TLcdWFSServiceException( "Can't retrieve feature in '" + aOutputFormat + "' format.", TLcdOGCServiceException.INVALID_REQUEST, null, aVersion.toString() ); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * resultType "hits" takes precedence over any output format. Otherwise the client factory builds
   * the encoder; a failure there is logged and leaves null, which exportResult later reports.
   */
  private ILcdWFSModelEncoder createModelEncoder(String aOutputFormat, String aResultType, OutputStream aOutputstream, TLcdWFSRequestContext aRequestContext ) {
    ILcdOutputStreamFactory osf = new TLinWrappingOutputStreamFactory( aOutputstream );
    ILcdWFSModelEncoder encoder = null;
    if ( RESULT_TYPE_HITS.equals( aResultType ) ) {
      encoder = new HitsModelEncoder( osf );
    }
    else if ( clientModelEncoderFactory != null ) {

      try {
        encoder = clientModelEncoderFactory.createModelEncoder( osf, aOutputFormat, aRequestContext );
      }
      catch ( Exception e ) {
        sLogger.error( e.getMessage(), e );
      }
    }

    return encoder;
  }

  /**
   * A name written as "Type/property" applies only to that type, while a plain name applies to
   * every type. For example ["Roads/name", "id"] yields [name, id] for Roads and [id] for Rivers.
   */
  private String[] getPropertyNamesForType( String aTypeName, String[] aPropertyNames ) {
    ArrayList list = new ArrayList();

    for ( int index = 0; index < aPropertyNames.length; index++ ) {
      int separator_index = aPropertyNames[index].indexOf( '/' );
      if ( separator_index >= 0 ) {
        String type_name = aPropertyNames[index].substring( 0, separator_index );
        String property_name = aPropertyNames[index].substring( separator_index + 1 );
        if ( aTypeName.equals( type_name ) ) {
          list.add( property_name );
        }
      }
      else {
        list.add( aPropertyNames[index] );
      }
    }

    String[] property_names = new String[list.size()];
    for ( int index = 0; index < property_names.length; index++ ) {
      property_names[index] = list.get( index ).toString();
    }

    return property_names;
  }

  /**
   * The filter and sort order are converted for the feature type, and the filter's ids are
   * checked; the constraints keep both the converted and the original filter, and the original one
   * is used for validation.
   */
  private TLcdWFSGetFeatureConstraints createConstraints( ILcdWFSFeatureType aFeatureType, String[] aFeatures, TLcdOGCFilter aFilter, TLcdOGCSortBy aSortBy, int aMaxFeatures, TLinOGCVersion aVersion, TLcdWFSRequestContext aRequestContext ) throws IOException, TLcdWFSServiceException {
    if ( aFeatureType == null ) {
      throw new TLcdWFSServiceException( "Feature type not found.", TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, TYPE_NAME, aVersion.toString() ); //$NON-NLS-1$
    }

    TLcdOGCFilter filter = queryConverter.convertFilter( aFilter, aFeatureType, aRequestContext );
    TLcdOGCSortBy sortby = queryConverter.convertSortBy( aSortBy, aFeatureType, aRequestContext );

    WfsModelUtil.checkFilterIds( filter, aVersion.toString() );

    return new TLcdWFSGetFeatureConstraints( aFeatureType, aMaxFeatures, filter, sortby, aFeatures, aFilter, aRequestContext );
  }

  /**
   * Without a lock, the filtered model factory applies the constraints. With a lock, the lock
   * fetches and locks the matching features for the given action, with a context naming only this
   * type.
   */
  private SemiGetFeatureResultImpl queryFeatures( ILcdWFSFeatureType aFeatureType, TLcdWFSGetFeatureConstraints aConstraints, ILcdOGCModelProvider aModelProvider, TLinOGCVersion aVersion, ALcdWFSLock aLock, ALcdWFSLock.LockAction aLockAction, ILcdRequest aRequest, TLcdWFSRequestContext aContext ) throws IOException, TLcdWFSServiceException {
    ILcdModel model = getFeatureTypeModel( aFeatureType, aModelProvider, aVersion, aContext );
    SemiGetFeatureResultImpl semi_result = new SemiGetFeatureResultImpl();

    semi_result.setFeatureType( aFeatureType );
    ILcdModel filtered_model;
    if ( aLock == null ) {
      try {
        filtered_model = filteredModelFactory.createFilteredModel( model, aConstraints );
      } catch ( TLcdWFSServiceException e ) {
        // An exception without a service version is rebuilt with the request's version. The
        // top-level message, code and locator are taken from the original, and every listed OWS
        // exception after the first is added. For example three listed exceptions give a new one
        // plus the second and third. With an empty list, the original is rethrown.
        if ( e.getServiceVersion() == null ) {
          TLcdWFSServiceException exception = null;
          List<TLcdOWSException> exceptionList = e.getExceptions();
          for ( TLcdOWSException owsException : exceptionList ) {
            if ( exception == null ) {
              exception = new TLcdWFSServiceException( e.getMessage(), e.getCode(), e.getLocator(), aVersion.toString() );
            }
            else {
              exception.addException( owsException );
            }
          }
          if ( exception != null ) {
            exception.initCause( e );
            throw exception;
          } else {
            throw (e);
          }
        } else {
          throw ( e );
        }
      }
    } else {
      // Locking requires the type to enable it, checked before any feature is fetched.
      if ( !aConstraints.getFeatureType().isLockingEnabled() ) {
        throw new TLcdWFSServiceException( "Feature type: " + aConstraints.getFeatureType().getName() + " does not support transactions. ", TLcdWFSServiceException.INVALID_TYPE_NAME, "TypeName", aVersion.toString() );
      }
      filtered_model = aLock.getFeaturesWithLock( aConstraints,
                                                  aLockAction,
                                                  new TLcdWFSRequestContext( aRequest, featureTypeList, aModelProvider, new ILcdWFSFeatureType[]{aConstraints.getFeatureType()},
                                                                             filteredModelFactory, aLock, aVersion.toString() ) );
    }
    semi_result.setModel( filtered_model );

    return semi_result;
  }

  private static ILcdModel getFeatureTypeModel( ILcdWFSFeatureType aFeatureType, ILcdOGCModelProvider aModelProvider, TLinOGCVersion aVersion, TLcdWFSRequestContext aContext ) throws IOException, TLcdWFSServiceException {
    // The model is looked up by the type's source, not by its name.
    ILcdModel model = aModelProvider.getModel( aFeatureType.getSource(), aContext );
    if ( model == null ) {
      String value = aFeatureType.getName();
      QName qname = aFeatureType.getQName();
      // The exception message is the type name, prefixed when its qualified name has a prefix, for
      // example "app:Roads".
      if ( qname != null && qname.getPrefix() != null && qname.getPrefix().length() > 0 ) {
        value = qname.getPrefix() + ":" + value;
      }
      throw new TLcdWFSServiceException( value, TLcdWFSServiceException.INCORRECT_FEATURE_TYPE, TYPE_NAME, aVersion.toString() );
    }
    return model;
  }

  private ILcdModel toResultModel( LockedResultSet aResult ) {
    // Zero results fall through to hasSameModelReference, which returns true, so an empty
    // TLcdModelList is returned.
    if ( aResult.getResultCount() == 1 ) {
      // a single result is returned as is
      return aResult.getResult( 0 ).getModel();
    } else if ( hasSameModelReference( aResult ) ) {
      // Models with equal references are combined into one flat model list.
      TLcdModelList modelList = new TLcdModelList();
      for ( int index = 0; index < aResult.getResultCount(); index++ ) {
        SemiGetFeatureResult semi_result = aResult.getResult( index );
        modelList.addModel( semi_result.getModel() );
      }
      return modelList;
    }
    else {
      // Models with differing references go into a tree node whose bounds are the union of its
      // children's bounds.
      BoundedModelTreeNode modelTreeNode = new BoundedModelTreeNode();

      for ( int index = 0; index < aResult.getResultCount(); index++ ) {
        SemiGetFeatureResult semi_result = aResult.getResult( index );
        modelTreeNode.addModel( semi_result.getModel() );
      }

      return modelTreeNode;
    }
  }

  private boolean hasSameModelReference( LockedResultSet aResult ) {
    if ( aResult.getResultCount() > 0 ) {
      // Every later model's reference is compared with equals to the first one.
      ILcdModelReference modelReference = aResult.getResult( 0 ).getModel().getModelReference();
      for ( int index = 1; index < aResult.getResultCount(); index++ ) {
        if ( !modelReference.equals( aResult.getResult( index ).getModel().getModelReference() ) ) {
          return false;
        }
      }
    }

    return true;
  }

  private TLcdWFSLockManager getLockManager() {
    if ( lockManager == null ) {
      // Created with a null argument, and only reached from the failure paths of writeResponse
      // when a lock exists.
      lockManager = new TLcdWFSLockManager( null );
    }
    return lockManager;
  }

  public void setLockManager( TLcdWFSLockManager aWFSLockManager ) {
    lockManager = aWFSLockManager;
  }

  /**
   * Matches the exact version strings 1.1.0, 1.0.0 and 2.0.0; any other accepted version uses the
   * decoder for all versions. The reference parser and feature type list are given only when a
   * decoder is created.
   */
  private synchronized TLinWFSDecoder getDecoder( String version ) {
    TLinWFSDecoder decoder = null;
    if ( "1.1.0".equals( version ) ) {
      if ( decoder11 == null ) {
        decoder11 = new WFS11Decoder();
        decoder11.setModelReferenceParser( modelReferenceParser );
        decoder11.setFeatureTypeList( featureTypeList );
      }
      decoder = decoder11;
    } else if ( "1.0.0".equals( version ) ) {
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
      if ( decoderForAllVersions == null ) {
        decoderForAllVersions = TLinWFSDecoder.createDecoderForAllVersions();
        decoderForAllVersions.setModelReferenceParser( modelReferenceParser );
        decoderForAllVersions.setFeatureTypeList( featureTypeList );
      }
      decoder = decoderForAllVersions;
    }
    return decoder;
  }

  /**
   * Integer-indexed models report their size directly; other models are counted by enumerating
   * every element.
   */
  private int countModelElements(ILcdModel aModel) {
    if ( aModel instanceof ILcdIntegerIndexedModel ) {
      return ( (ILcdIntegerIndexedModel) aModel ).size();
    }

    int nr = 0;
    Enumeration elements = aModel.elements();
    while ( elements.hasMoreElements() ) {
      elements.nextElement();
      nr++;
    }
    return nr;
  }

  /**
   * Reports as bounds the 2D union of the bounds of those child models that are bounded and have
   * bounds; the result is null when none qualify.
   */
  private static class BoundedModelTreeNode extends TLcdModelTreeNode implements ILcdBounded {

    @Override
    public ILcdBounds getBounds() {
      ILcd2DEditableBounds bounds = null;
      Enumeration models = models();
      while ( models.hasMoreElements() ) {
        Object model = models.nextElement();
        if ( model instanceof ILcdBounded && ( ( (ILcdBounded) model ).getBounds() != null ) ) {
          if ( bounds == null ) {
            // Cloning keeps the union from changing a child model's own bounds.
            bounds = ( (ILcdBounded) model ).getBounds().cloneAs2DEditableBounds();
          }
          else {
            bounds.setTo2DUnion( ( (ILcdBounded) model ).getBounds().cloneAs2DEditableBounds() );
          }
        }

      }
      return bounds;
    }


  }

  /**
   * Package-private, so it is set from the dispatcher context rather than by general callers.
   */
  void setVersionFilter( ILcdFilter aVersionFilter ) {
    versionFilter = aVersionFilter;
  }

  /**
   * Keeps the earliest expiry among types that are TLcdWFSFeatureType; null entries for unknown
   * names fail the instanceof test and are skipped.
   */
  private Long getGlobalExpiryDate( List<ILcdWFSFeatureType> aFeatureTypes ) {
    Long globalExpiryDate = null;
    for ( ILcdWFSFeatureType featureType : aFeatureTypes ) {
      if ( featureType instanceof TLcdWFSFeatureType ) {
        Long expiryDate = ( (TLcdWFSFeatureType) featureType ).getExpiryDate();
        if ( expiryDate != null && ( globalExpiryDate == null || globalExpiryDate > expiryDate ) ) {
          globalExpiryDate = expiryDate;
        }
      }
    }
    return globalExpiryDate;
  }

  /**
   * Keeps the latest modification date, skipping types that are not TLcdWFSFeatureType and null
   * entries.
   */
  private Long getGlobalModificationDate( List<ILcdWFSFeatureType> aFeatureTypes ) {
    Long globalModificationDate = null;
    for ( ILcdWFSFeatureType featureType : aFeatureTypes ) {
      if ( featureType instanceof TLcdWFSFeatureType ) {
        Long modificationDate = ( (TLcdWFSFeatureType) featureType ).getModificationDate();
        if ( modificationDate != null && ( globalModificationDate == null || globalModificationDate < modificationDate ) ) {
          globalModificationDate = modificationDate;
        }
      }
    }
    return globalModificationDate;
  }

  /**
   * Only HTTP key-value request wrappers are checked, and the response cast relies on callers
   * calling this only for an HTTP response wrapper. The header date must be strictly later: with a
   * modification date of 1000, a header of 1000 still gets a full response, while 2000 gets 304.
   */
  private boolean checkNotModified( ILcdRequest aRequest, ILcdResponse aResponse, Long aGlobalModificationDate ) {
    if ( aRequest instanceof TLcdHttpServletRequestKVPRequestWrapper && aGlobalModificationDate != null ) {
      long conditionalDate = ( (TLcdHttpServletRequestKVPRequestWrapper) aRequest ).getDateHeader( "If-Modified-Since" );
      if ( conditionalDate > aGlobalModificationDate ) {
        // no modification was done since the modification date specified by the client

        // set status code 304 "Not Modified"
        ( (TLcdHttpServletResponseWrapper) aResponse ).getHttpServletResponse().setStatus( HttpServletResponse.SC_NOT_MODIFIED );

        // zero out the response content length and return
        ( (TLcdHttpServletResponseWrapper) aResponse ).getHttpServletResponse().setContentLength( 0 );
        // False tells the caller the 304 answer is complete and nothing more may be written.
        return false;
      }
    }
    return true;
  }

}
