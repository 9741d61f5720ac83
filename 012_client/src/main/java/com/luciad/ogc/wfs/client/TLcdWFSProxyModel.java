package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.format.xml.util.TLcdXMLEntityResolver;
import com.luciad.geodesy.TLcdGeodeticDatum;
import com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterXMLDataModel;
import com.luciad.internal.ogc.gml.xml.ILinGMLConstants311;
import com.luciad.internal.ogc.util.TLinRequestPropertiesInputStreamFactory;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.ELinWFSVersion;
import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFS10DataTypes;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEntityResolverFactory;
import com.luciad.internal.io.TLinIOUtil;
import com.luciad.model.ILcd2DBoundsIndexedModel;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDescriptor;
import com.luciad.model.ILcdModelEncoder;
import com.luciad.model.ILcdModelListener;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.model.TLcdModelChangedEventSupport;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSDomain;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSOperationsMetadata;
import com.luciad.ogc.ows.model.TLcdOWSPosition;
import com.luciad.ogc.ows.model.TLcdOWSWGS84BoundingBox;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;
import com.luciad.ogc.wfs.common.model.TLcdWFSFeatureType;
import com.luciad.ogc.wfs.common.model.TLcdWFSFeatureTypeList;
import com.luciad.ogc.wfs.common.model.TLcdWFSOutputFormatList;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.shape2D.TLcdLonLatBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.transformation.TLcdGeoReference2GeoReference;
import com.luciad.util.ILcdExceptionHandler;
import com.luciad.util.ILcdFunction;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.util.enumeration.TLcdEmptyEnumeration;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;
import com.sun.xml.xsom.XSComplexType;
import com.sun.xml.xsom.XSContentType;
import com.sun.xml.xsom.XSElementDecl;
import com.sun.xml.xsom.XSModelGroup;
import com.sun.xml.xsom.XSParticle;
import com.sun.xml.xsom.XSSchema;
import com.sun.xml.xsom.XSSchemaSet;
import com.sun.xml.xsom.XSTerm;
import com.sun.xml.xsom.XSType;
import com.sun.xml.xsom.parser.XSOMParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.EntityResolver2;

/**
 * <p>An ILcdModel that retrieves data from a WFS layer.</p>
 *
 * <p>How the data is retrieved, can be influenced by using one of the following 2 caching modes.</p>
 * <ul>
 * <li>NO_CACHE</li>
 * <li>CACHE_ALL</li>
 * </ul>
 *
 * <p><strong>Filtering the server-side (WFS layer) data</strong><br/>
 * It is possible to specify elements that should be excluded from the model.
 * These elements are filtered out by the server.
 * The filter can be specified in the form of a bounds and/or an OGC Filter (See {@link com.luciad.ogc.filter.model.TLcdOGCFilter}).
 * </p>
 *
 * <p>It is advised to set the maximum amount of features to be returned
 * with {@link #setMaxFeatures(Integer)}.
 * </p>
 *
 * <p>The bounds are first taken from the feature type in the capabilities of the WFS server.
 * When a changed model element falls outside these bounds, the capabilities are requested again
 * to update them (See {@link #elementsChanged(Vector, int)}).</p>
 *
 * <strong>Initialization</strong>
 * <p>The recommended way to initialize
 * TLcdWFSProxyModel instances is by using a {@link TLcdWFSClient} instance.
 * That instance can be shared between all TLcdWFSProxyModel instances pointing to the same WFS server.
 * Each TLcdWFSProxyModel instance will wrap a different, specific feature type on that server.
 *
 * </p>
 */
public class TLcdWFSProxyModel implements ILcd2DBoundsIndexedModel {


  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( TLcdWFSProxyModel.class.getName() );

  static {
    TLcdOutOfBoundsException.internal( new byte[]{ -80, -39, 110, 81, -17, 105, 92, 16, -85 } );
  }

  /**
   * Only used with CACHE_ALL. Null means the next request fetches the whole layer again.
   */
  private ILcdModel cachedModel = null;
  private ILcdWFSModelDecoder modelDecoder = null;
  private XSOMParser schemaParser = new XSOMParser();

  private QName featureTypeName;

  private TLcdWFSCapabilities capabilities;
  private TLcdOGCFilter filter;
  private Properties requestProperties;
  private TLcdWFSClient client;

  private String serviceVersion;
  private String outputFormat;
  private TLcdWFSFeatureType featureType;
  private ILcdModelReference modelReference;
  private QName geometryPropertyName = null;
  private ILcd3DEditableBounds bounds;

  private Integer maxFeatures = null;
  private ILcdExceptionHandler exceptionHandler;
  private TLinWFSEncoder wfsEncoder;
  /**
   * New models start without caching.
   */
  private int cachingMode = NO_CACHE;

  /**
   * XML name for the gml:GeometryAssociationType.
   * This type is defined in the http://www.opengis.net/gml namespace.
   */
  private static final QName geometryAssociationType = new QName( "http://www.opengis.net/gml", "GeometryAssociationType" );

  // Constants for known GML formats.
  private static final String[] gml2Formats = {
          "text/xml; subtype=gml/2.1.2",
          "GML2",
          "gml2",
          "GML.2"
  };

  private static final String[] gml3Formats = {
          "text/xml; subtype=gml/3.1.1",
          "GML3",
          "gml3",
          "GML.3"
  };

  /**
   * Indicates that data will be retrieved from server at every request, thus not caching results.
   */
  public static final int NO_CACHE = 0;

  /**
   * Indicates that first time data is requested from WFS layer, all content will be cached locally (client-side).
   * All requests will take data from the local model.
   */
  public static final int CACHE_ALL = 1;

  private TLcdWFSProxyModelDescriptor modelDescriptor;
  private TLcdModelChangedEventSupport changeEventSupport = new TLcdModelChangedEventSupport( this );

  private TLcdDataModel dataModel;

  /**
   * Creates an instance using the specified client, feature type name and format name.
   * The preferred GML formats are : <br>
   * GML/2.1.2 ( "text/xml; subtype=gml/2.1.2", "GML2", "gml2", "GML.2" ) <br>
   * GML/3.1.1 ( "text/xml; subtype=gml/3.1.1", "GML3", "gml3", "GML.3" ) <br>
   * @param aClient the WFS client
   * @param aFeatureTypeName The feature type name
   * @param aModelDecoder The model decoder to decode the responses of the WFS service
   * @param aRequestProperties One or more properties to be applied to the HTTP operations to perform.
   *                           These properties can be used to configure authorization,
   *                           for example, if the specified WFS service resource requires specific credentials.
   * @throws TLcdOWSDecodingException gets thrown when the specified aClient doesn't support the specified
   * aFeatureTypeName.
   */
  TLcdWFSProxyModel( TLcdWFSClient aClient, QName aFeatureTypeName, ILcdWFSModelDecoder aModelDecoder,
                     Properties aRequestProperties, ILcdModelReferenceParser aReferenceParser ) throws TLcdOWSDecodingException {

    client = aClient;
    capabilities = client.getCachedCapabilities();
    featureTypeName = aFeatureTypeName;
    modelDecoder = aModelDecoder;
    requestProperties = aRequestProperties;
    schemaParser.setEntityResolver( TLinWFSEntityResolverFactory.createEntityResolver() );

    String version = capabilities.getVersion();
    // A server that gives no version is treated as 1.0.0. That also chooses the 1.0 encoder and,
    // in selectOutputFormat, "GML2" as the fallback format.
    serviceVersion = version != null ? version : "1.0.0";
    wfsEncoder = TLinWFSCommonUtil.createWFSEncoder( serviceVersion );

    // Now select the feature type and the outputformat
    TLcdWFSFeatureTypeList featureTypeList = capabilities.getFeatureTypeList();

    // find the specified feature type in the list
    selectFeatureType( aFeatureTypeName, featureTypeList );
    //check if the server supports the specified feature type
    if ( featureType != null ) {
      // ok, we have a feature type, now check the outputformat
      outputFormat = selectOutputFormat( aModelDecoder );

      String defaultSRS = featureType.getDefaultSRS();

      //create modelReference
      if ( aReferenceParser == null ) {
        modelReference = TLinGMLCrsUtil.getModelReference( defaultSRS );
      }
      else {
        modelReference = TLinGMLCrsUtil.getModelReference( defaultSRS, aReferenceParser );
      }
      if ( modelReference == null ) {
        throw new TLcdOWSDecodingException( "Unsupported CRS : " + defaultSRS );
      }

      // Try to get a DataModel describing the results.
      // This is only done when no model decoder was passed.
      if ( modelDecoder == null ) {
        ELinWFSFormat format;
        try {
          // This lookup sits outside the try below. An output format name that is not recognized
          // therefore makes the constructor fail, instead of falling back to the generic decoder.
          format = ELinWFSFormat.getFormat( outputFormat );
        }
        catch ( IllegalArgumentException e ) {
          throw new TLcdOWSDecodingException( e.getMessage() );
        }

        TLcdWFSDescribeFeatureTypeRequest request = aClient.createDescribeFeatureTypeRequest();

        // Only pass the output format when it differs from the default format of the service version.
        if ( !ELinWFSVersion.fromValue( serviceVersion ).getWFSFormat().equals( format ) ) {
          request.setOutputFormat( outputFormat );
        }
        request.setTypeName( featureType.getName() );

        try ( TLcdOWSInputStream inputStream = aClient.describeFeatureType( request ) ) {
          // A response of this MIME type is a service exception report. It is skipped, no data
          // model is built, and the generic decoder is used further down.
          if ( !"application/vnd.ogc.se_xml".equals( inputStream.getMimeType() ) ) {
            // Note : describe feature type responses can be large
            byte[] bytes = TLinIOUtil.convertToByteArray( inputStream );
            // Some servers report errors with a different MIME type, so the body itself is checked
            // for a service exception as well.
            WfsExceptionChecker.checkServiceException( request.toString(), bytes );

            TLcdDataModel baseModel = format.getBaseModel();
            TLcdXMLDataModelBuilder builder = new TLcdXMLDataModelBuilder( new TLcdDataModel[]{ baseModel } );
            TLcdXMLEntityResolver defaultResolver = TLinWFSEntityResolverFactory.createEntityResolver();
            //register the GML2, WFS 1.0 and filter 1.0 schemas with the resolver.
            if ( ELinWFSFormat.GML2.equals( format ) ) {
              TLcdXMLSchemaTypeMappingAnnotation annotation = baseModel.getAnnotation( TLcdXMLSchemaTypeMappingAnnotation.class );
              defaultResolver.registerEntity( annotation.getNamespaceURI(), annotation.getSchemaLocation() );

              //GetFeature responses contain wfs:FeatureCollection elements
              TLcdXMLSchemaTypeMappingAnnotation wfsAnnotation = TLinWFS10DataTypes.getDataModel().getAnnotation( TLcdXMLSchemaTypeMappingAnnotation.class );
              defaultResolver.registerEntity( wfsAnnotation.getNamespaceURI(), wfsAnnotation.getSchemaLocation() );

              //GetFeature requests contain ogc:Filter elements
              TLcdXMLSchemaTypeMappingAnnotation filterAnnotation = TLinOGCFilterXMLDataModel.getFilter100DataModel().getAnnotation( TLcdXMLSchemaTypeMappingAnnotation.class );
              defaultResolver.registerEntity( filterAnnotation.getNamespaceURI(), filterAnnotation.getSchemaLocation() );
            }

            //make sure customized HTTP connections are used to get entities.
            defaultResolver.setInputStreamFactory( new TLinRequestPropertiesInputStreamFactory( requestProperties ) );

            //The describe feature type URL is served from the response that was already read,
            //all other entities are resolved by the default resolver.
            EntityResolver2 entityResolver = new EntityResolver2() {
              @Override
              public InputSource resolveEntity( String aPublicId, String aSystemId ) throws SAXException, IOException {
                // Only a system id that exactly equals this URL string is answered from the bytes
                // already downloaded, which avoids a second DescribeFeatureType request. The URL
                // is rebuilt on every call, so it must come out identical to the one passed to
                // createDataModel below.
                if ( getDescribeFeatureTypeUrl().equals( aSystemId ) ) {
                  //concurrent access to bytes (shared variable) : ok, because read-only
                  InputSource inputSource = new InputSource( new ByteArrayInputStream( bytes ) );
                  // Setting the system id lets relative includes and imports in that schema
                  // resolve against the DescribeFeatureType URL.
                  inputSource.setSystemId( getDescribeFeatureTypeUrl() );
                  return inputSource;
                }
                return defaultResolver.resolveEntity( aPublicId, aSystemId );
              }

              @Override
              public InputSource resolveEntity( String aName, String aPublicId, String aBaseURI, String aSystemId )
                      throws SAXException, IOException {
                if ( getDescribeFeatureTypeUrl().equals( aSystemId ) ) {
                  //concurrent access to bytes (shared variable) : ok, because read-only
                  InputSource inputSource = new InputSource( new ByteArrayInputStream( bytes ) );
                  inputSource.setSystemId( getDescribeFeatureTypeUrl() );
                  return inputSource;
                }
                return defaultResolver.resolveEntity( aName, aPublicId, aBaseURI, aSystemId );
              }

              @Override
              public InputSource getExternalSubset( String aName, String aBaseURI ) throws SAXException, IOException {
                return defaultResolver.getExternalSubset( aName, aBaseURI );
              }
            };
            builder.setEntityResolver( entityResolver );
            // The schema location passed here is the same URL the resolver above serves from the
            // downloaded bytes, so building the data model needs no further request for the main
            // schema.
            dataModel = builder.createDataModel( null, getDescribeFeatureTypeUrl() );
            // This decoder uses the same resolver, so GetFeature responses that point at the
            // DescribeFeatureType URL are served from the same bytes.
            modelDecoder = new TLcdWFSModelDecoderDecorator( new WfsModelDecoderImpl( dataModel, entityResolver ) );
          }
        }
        catch ( Exception e ) {
          // Not fatal: a generic model decoder is used instead.
          sLogger.debug( "Exception while trying to create datamodel from describe feature type request.", e );
        }
      }

      // If we still don't have a model decoder, create a generic one
      if ( modelDecoder == null ) {
        modelDecoder = new TLcdWFSModelDecoderDecorator();
      }

      if ( dataModel != null ) {
        // Only getDataModel is meant to be read. The source and display names reach the proxy
        // descriptor separately, through updateModelDescriptor.
        updateModelDescriptor( new ILcdDataModelDescriptor() {
          @Override
          public String getTypeName() {
            throw new UnsupportedOperationException( "This method should not be used" );
          }

          @Override
          public String getSourceName() {
            throw new UnsupportedOperationException( "This method should not be used" );
          }

          @Override
          public String getDisplayName() {
            throw new UnsupportedOperationException( "This method should not be used" );
          }

          @Override
          public Set<TLcdDataType> getModelTypes() {
            return null;
          }

          @Override
          public Set<TLcdDataType> getModelElementTypes() {
            return null;
          }

          @Override
          public TLcdDataModel getDataModel() {
            return dataModel;
          }
        } );
      }
      else {
        updateModelDescriptor( null );
      }

      // now update bounds
      updateBounds();
    }
    else {
      throw new TLcdOWSDecodingException( "This WFS server doesn't support the type : " + aFeatureTypeName );
    }
  }

  private void selectFeatureType( QName aFeatureTypeName, TLcdWFSFeatureTypeList featureTypeList ) {
    for ( int i = 0; i < featureTypeList.getFeatureTypeCount(); i++ ) {
      TLcdWFSFeatureType candidate = featureTypeList.getFeatureType( i );
      // Only the local part is compared, so the namespace is ignored and the first type with that
      // local name wins. When nothing matches, featureType keeps its previous value, which is null
      // when called from the constructor.
      if ( aFeatureTypeName.getLocalPart().equals( candidate.getName().getLocalPart() ) ) {
        featureType = candidate;
        break;
      }
    }
  }

  /**
   * The defaults cover the whole world, from -180 to 180 longitude and -90 to 90 latitude. Each
   * box that carries a corner with at least two coordinates overwrites that corner. With boxes
   * (0,0)-(10,10) and then (20,20)-(30,30), the result is (20,20)-(30,30).
   */
  private void updateBounds() throws TLcdOWSDecodingException {
    double xmin = -180.0;
    double ymin = -90.0;
    double xmax = 180.0;
    double ymax = 90.0;

    for ( int i = 0; i < featureType.getWGS84BoundingBoxCount(); ++i ) {
      TLcdOWSWGS84BoundingBox wgs84BoundingBox = featureType.getWGS84BoundingBox( i );
      if ( wgs84BoundingBox != null ) {
        TLcdOWSPosition lowerCorner = wgs84BoundingBox.getLowerCorner();
        if ( lowerCorner != null && lowerCorner.getCoordinateCount() > 1 ) {
          xmin = lowerCorner.getCoordinate( 0 );
          ymin = lowerCorner.getCoordinate( 1 );
        }

        TLcdOWSPosition upperCorner = wgs84BoundingBox.getUpperCorner();
        if ( upperCorner != null && upperCorner.getCoordinateCount() > 1 ) {
          xmax = upperCorner.getCoordinate( 0 );
          ymax = upperCorner.getCoordinate( 1 );
        }
      }
    }

    if ( !Double.isNaN( xmin ) && !Double.isNaN( ymin ) && !Double.isNaN( xmax ) && !Double.isNaN( ymax ) ) {
      // Width and height are the differences between the corners. For xmin -10 and xmax 20, the
      // width is 30.
      TLcdLonLatBounds lonLatBounds = new TLcdLonLatBounds( xmin, ymin, xmax - xmin, ymax - ymin );

      if ( getModelReference() instanceof ILcdGeoReference ) {
        // The corners are WGS84 longitude/latitude and are transformed into the model reference. A
        // reference that is not geographic leaves the model without bounds.
        TLcdGeoReference2GeoReference geo2geo =
                new TLcdGeoReference2GeoReference( new TLcdGeodeticReference( new TLcdGeodeticDatum() ),
                                                   (ILcdGeoReference) getModelReference() );

        // The target starts as the bounds of a point of the model reference, so it has the
        // dimension and type that reference uses.
        this.bounds = getModelReference().makeModelPoint().getBounds().cloneAs3DEditableBounds();

        try {
          geo2geo.sourceBounds2destinationSFCT( lonLatBounds, bounds );
        }
        catch ( TLcdNoBoundsException e ) {
          sLogger.error( e.getMessage(), e );
          throw new TLcdOWSDecodingException( "Cannot transform feature type bounds from EPSG:4326 to " + getModelReference(), e );
        }
      }
      else {
        bounds = null;
      }
    }
    else {
      bounds = null;
    }
  }

  private void updateModelDescriptor( ILcdDataModelDescriptor aILcdDataModelDescriptor ) {
    modelDescriptor = new TLcdWFSProxyModelDescriptor( client.toString(), featureTypeName.getLocalPart(), capabilities, featureTypeName, aILcdDataModelDescriptor );
  }

  /**
   * For version 1.1.x, the GML3 names are tried in array order; for 1.0.x, the GML2 names. If none
   * is present, or the version is anything else, the first entry is used. An empty list gives
   * null. For example, version "1.1.0" with ["GML2", "gml3"] gives "gml3".
   */
  private String selectPreferredFormat( List aFormats, String aVersion ) {
    if ( aFormats.size() > 0 ) {
      if ( aVersion.startsWith( "1.1" ) ) {
        for ( int i = 0; i < gml3Formats.length; ++i ) {
          if ( aFormats.contains( gml3Formats[i] ) ) {
            return gml3Formats[i];
          }
        }
      }
      else if ( aVersion.startsWith( "1.0" ) ) {
        for ( int i = 0; i < gml2Formats.length; ++i ) {
          if ( aFormats.contains( gml2Formats[i] ) ) {
            return gml2Formats[i];
          }
        }
      }

      //else: no preferred version
      return (String) aFormats.get( 0 );
    }

    return null;
  }

  /**
   * Chooses the outputformat for GetFeature requests based on the model decoder passed to the constructor.
   * The formats of the feature type that the decoder can decode are tried first,
   * then the values of the outputFormat parameter of the GetFeature operation.
   * @param aModelDecoder The model decoder to evaluate the output formats with.
   * @return The outputformat that will be used.
   */
  private String selectOutputFormat( ILcdWFSModelDecoder aModelDecoder ) {

    // Without a decoder, the version default below is used directly. Otherwise the feature type's
    // own formats are tried first, then the values of the GetFeature outputFormat parameter. In
    // both cases only formats the decoder can decode count.
    if ( aModelDecoder != null ) {
      ArrayList featureTypeFormatList = new ArrayList();
      TLcdWFSOutputFormatList outputFormats = featureType.getOutputFormats();
      if ( outputFormats != null ) {
        for ( int i = 0; i < outputFormats.getFormatCount(); ++i ) {
          String format = outputFormats.getFormat( i );
          if ( format != null && aModelDecoder.canDecodeModel( format ) ) {
            featureTypeFormatList.add( format );
          }
        }
      }

      String preferredFormat = selectPreferredFormat( featureTypeFormatList, serviceVersion );
      if ( preferredFormat != null ) {
        return preferredFormat;
      }

      TLcdOWSOperationsMetadata operationsMetadata = capabilities.getOperationsMetadata();
      if ( operationsMetadata != null ) {
        TLcdOWSOperation operation = operationsMetadata.getOperationByName( "GetFeature" );
        if ( operation != null ) {
          for ( int i = 0; i < operation.getParameterCount(); ++i ) {
            TLcdOWSDomain parameter = operation.getParameter( i );
            if ( parameter != null && "outputFormat".equalsIgnoreCase( parameter.getName() ) ) {
              ArrayList globalFormatList = new ArrayList();
              for ( int j = 0; j < parameter.getValueCount(); ++j ) {
                String format = parameter.getValue( j );
                if ( format != null && aModelDecoder.canDecodeModel( format ) ) {
                  globalFormatList.add( format );
                }
              }

              preferredFormat = selectPreferredFormat( globalFormatList, serviceVersion );
              if ( preferredFormat != null ) {
                return preferredFormat;
              }
            }
          }
        }
      }
    }

    // Fall back to a default format for the service version
    if ( serviceVersion.startsWith( "1.1" ) ) {
      return "text/xml; subtype=gml/3.1.1";
    }
    else if ( serviceVersion.startsWith( "2." ) ) {
      return "application/gml+xml; version=3.2";
    }
    else {
      return "GML2";
    }
  }


  /**
   * Define an exception advisor for this model.
   * @param aExceptionHandler the exception advisor.
   */
  public void setExceptionHandler( ILcdExceptionHandler aExceptionHandler ) {
    exceptionHandler = aExceptionHandler;
  }

  /**
   * This sends a DescribeFeatureType request on every call. Any exception or InternalError is
   * logged at trace level and gives null, which getGeometryPropertyName turns into gml:_Geometry.
   */
  private QName fetchGeometryPropertyName() {
    try {
      TLcdWFSDescribeFeatureTypeRequest describeFeatureTypeRequest = new TLcdWFSDescribeFeatureTypeRequest( serviceVersion );
      describeFeatureTypeRequest.setTypeName( featureTypeName );
      try ( TLcdOWSInputStream result = client.describeFeatureType( describeFeatureTypeRequest ) ) {
        schemaParser.parse( result );
        XSSchemaSet schemaSet = schemaParser.getResult();

        XSSchema schema = findSchema( schemaSet, featureTypeName );

        return findGeometryProperty( schema, featureTypeName );
      }
    }
    catch ( Exception e ) {
      sLogger.trace( "Could not determine default geometry property name after DescribeFeatureTypeRequest [" + e.getMessage() + " ]" );
    }
    catch ( InternalError e ) {
      sLogger.trace( "Could not determine default geometry property name after DescribeFeatureTypeRequest [" + e.getMessage() + " ]" );
    }
    return null;
  }

  /**
   * The schema of the feature type's namespace is used when it declares the element. Otherwise the
   * first schema in the set that declares the exact local name is used. A null result makes the
   * later lookup throw, which fetchGeometryPropertyName catches.
   */
  private static XSSchema findSchema( XSSchemaSet aSchemaSet, QName aFeatureTypeName ) {
    // try to find it the easy way
    XSSchema schema = aSchemaSet.getSchema( aFeatureTypeName.getNamespaceURI() );

    if ( null != schema ) {
      XSElementDecl elementDecl = findElementDecl( aFeatureTypeName, schema );
      if ( null != elementDecl ) {
        return schema;
      }
    }

    //otherwise, need to find it the long way
    for ( int i = 0; i < aSchemaSet.getSchemaSize(); i++ ) {
      XSElementDecl elementDecl = aSchemaSet.getSchema( i ).getElementDecl( aFeatureTypeName.getLocalPart() );
      if ( null != elementDecl ) {
        return aSchemaSet.getSchema( i );
      }
    }
    return null;
  }

  private static XSElementDecl findElementDecl( QName aFeatureTypeName, XSSchema aSchema ) {
    XSElementDecl elementDecl = aSchema.getElementDecl( aFeatureTypeName.getLocalPart() );

    // The feature type name may be the name of a complex type:
    // try removing the string "Type" at the end of the type
    if ( elementDecl == null && aFeatureTypeName.getLocalPart().endsWith( "Type" ) ) {
      // Drops the four-character "Type" suffix, so "RoadType" is looked up as "Road".
      elementDecl = aSchema.getElementDecl( aFeatureTypeName.getLocalPart().substring( 0, aFeatureTypeName.getLocalPart().length() - 4 ) );
    }

    return elementDecl;
  }

  /**
   * Find the geometry property in this schema for the particular
   * type of feature.
   * @param aXmlSchema the Schema to parse
   * @param aTypeName the feature type name
   * @return the QName of the GML geometry property
   */
  private static QName findGeometryProperty( XSSchema aXmlSchema, QName aTypeName ) {

    QName geometricPropertyName = null;

    XSElementDecl elementDecl = findElementDecl( aTypeName, aXmlSchema );
    if ( elementDecl != null ) {
      XSType type = elementDecl.getType();
      // Get child elements:
      XSComplexType complexType = type.asComplexType();

      if ( null != complexType ) {
        XSContentType contentType = complexType.getExplicitContent();
        XSParticle particle = contentType.asParticle();
        XSTerm term = particle.getTerm();
        XSModelGroup modelGroup = term.asModelGroup();
        XSParticle[] particleChildren = modelGroup.getChildren();
        for ( int i = 0; i < particleChildren.length; i++ ) {
          XSType childType = particleChildren[i].getTerm().asElementDecl().getType();
          while ( childType != null &&
            ( childType.getTargetNamespace() != null ) &&
            ( childType.getName() != null ) &&
            !childType.getName().equals( "anyType" ) ) {
            // we iterate through the element base types
            TLcdXMLName name = TLcdXMLName.getInstance( childType.getTargetNamespace(), childType.getName() );
            if ( name != null && (
              // need also to catch core geometry property types for model elements of abstract geometry type
              ILinGMLConstants311.GML_AbstractGeometryType.equals( name ) ||
                ILinGMLConstants311.GML_PointPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_PointArrayPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_LineStringPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_GeometryPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_GeometricPrimitivePropertyType.equals( name ) ||
                ILinGMLConstants311.GML_GeometryArrayPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_CurvePropertyType.equals( name ) ||
                ILinGMLConstants311.GML_CurveArrayPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_SurfacePropertyType.equals( name ) ||
                ILinGMLConstants311.GML_SurfaceArrayPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_AbstractRingPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_LinearRingPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_PolygonPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_MultiGeometryPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_MultiPointPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_MultiCurvePropertyType.equals( name ) ||
                ILinGMLConstants311.GML_MultiSurfacePropertyType.equals( name ) ||
                ILinGMLConstants311.GML_MultiSolidPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_MultiLineStringPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_MultiPolygonPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_SolidPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_SolidArrayPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_TriangulatedSurfaceType.equals( name ) ||
                ILinGMLConstants311.GML_SurfacePatchArrayPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_LineStringSegmentArrayPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_KnotPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_CurveSegmentArrayPropertyType.equals( name ) ||
                ILinGMLConstants311.GML_GeometryPropertyType.equals( name ) ||
                geometryAssociationType.getLocalPart().equals( name.getLocalName() ) ) ) {

              XSElementDecl ed = particleChildren[i].getTerm().asElementDecl();
              geometricPropertyName = new QName( ed.getTargetNamespace(), ed.getName() );
              // This break only ends the walk up the base types; the loop over children goes on. A
              // later geometry child therefore replaces an earlier one.
              break;
            }
            childType = childType.getBaseType();
          }
        }
      }
    }

    return geometricPropertyName;
  }

  /**
   * Synchronized so that concurrent first calls send only one full GetFeature request. It fetches
   * with no bounds, so the cache holds the whole layer.
   */
  private synchronized void ensureCachedModel() throws IOException {
    if ( cachedModel == null ) {
      // we want to cache all, so no bounds:
      // this is the FULL model
      cachedModel = createModel( null );
    }
  }

  /**
   * Returns the OGC filter defined for this model.
   * @return The OGC filter of this model.
   */
  public TLcdOGCFilter getFilter() {
    return filter;
  }

  /**
   * Sets an OGC filter on this model.
   * The model will be updated to take this new filter into account
   * @param aFilter the filter to set
   */
  public void setFilter( TLcdOGCFilter aFilter ) {
    filter = aFilter;
    // Dropping the cache makes the next request apply the new filter.
    invalidate();
  }

  /**
   * Invalidates the model.
   * The model will update its data next time it is requested.
   */
  public void invalidate() {
    cachedModel = null;
  }

  /**
   * Returns the method used to caching data for this model
   * @return one of : {@link #NO_CACHE NO_CACHE}, {@link #CACHE_ALL CACHE_ALL}
   */
  public int getCachingMode() {
    return cachingMode;
  }

  /**
   * Defines the method used for caching data for this model. You can use one of :
   * {@link #NO_CACHE NO_CACHE}, {@link #CACHE_ALL CACHE_ALL}
   * @param aCachingMode The caching model you want to use
   */
  public void setCachingMode( int aCachingMode ) {
    // The cache is dropped only when the mode really changes.
    if ( cachingMode != aCachingMode ) {
      cachingMode = aCachingMode;
      invalidate();
    }
  }

  /**
   * Returns the maximum number of features that can be returned by GetFeature on this model.
   * @return The maximum number of features that can be returned by GetFeature.
   * This can be null when there is no limitation on the maximum number of features.
   */
  public Integer getMaxFeatures() {
    return maxFeatures;
  }

  /**
   * Sets the maximum number of features that can be returned by WFS GetFeature on
   * this model.
   * This avoids fetching the entire feature collection of big WFS layers.
   * @param aMaxFeatures the max number of features
   */
  public void setMaxFeatures( Integer aMaxFeatures ) {
    // This does not drop the cache. It applies to the next GetFeature request sent.
    maxFeatures = aMaxFeatures;
  }


  /**
   * Returns the default geometry property name.
   * @return the default geometry property name
   */
  public QName getGeometryPropertyName() {
    // Resolved once and then kept. The fallback means this never returns null. Setting null
    // through the setter makes the next call query the server again.
    if ( geometryPropertyName == null ) {
      // call describefeaturetype
      QName defaultName = fetchGeometryPropertyName();

      if ( defaultName != null ) {
        geometryPropertyName = defaultName;
      }
      else {
        geometryPropertyName = new QName( ILinGMLConstants311.GML__Geometry.getNameSpaceURI(), ILinGMLConstants311.GML__Geometry.getLocalName() );
      }
    }

    return geometryPropertyName;
  }

  /**
   * Sets the geometry property name to be used while filtering geometries to fetch.
   * @param aGeometryPropertyName The geometry property name to use to fetch filtered geometries.
   */
  public void setGeometryPropertyName( QName aGeometryPropertyName ) {
    geometryPropertyName = aGeometryPropertyName;
  }


  @Override
  public int applyOnInteract2DBounds( ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunctionToApply, double aPrecisionX,
                                      double aPrecisionY ) {
    return applyOnInteract2DBounds( aBounds, aStrictInteract, aFunctionToApply, aPrecisionX, aPrecisionY, 0.0, 0.0, true );
  }

  @Override
  public int applyOnInteract2DBounds( ILcdBounds aBounds, boolean aStrictInteract, ILcdFunction aFunctionToApply, double aPrecisionX, double aPrecisionY,
                                      double aMinSizeX, double aMinSizeY, boolean aIncludePoints ) {
    // Only counts the elements visited in the enumeration branch below. The indexed branch returns
    // the count of the delegate model instead.
    int visitedCount = 0;
    try {
      ILcdModel result;
      // With CACHE_ALL, the full layer is fetched once and filtered here on the client. With
      // NO_CACHE, every call sends a GetFeature request limited to the given bounds.
      if ( cachingMode == CACHE_ALL ) {
        ensureCachedModel();
        result = cachedModel;
      }
      else {
        result = createModel( aBounds );
      }
      // call applyOnInteract2DBounds on the result.
      if ( result instanceof ILcd2DBoundsIndexedModel ) {
        ILcd2DBoundsIndexedModel model = (ILcd2DBoundsIndexedModel) result;
        //return the result
        return model.applyOnInteract2DBounds( aBounds, aStrictInteract, aFunctionToApply, aPrecisionX, aPrecisionY, aMinSizeX, aMinSizeY, aIncludePoints );
      }
      else {
        for ( Enumeration enumeration = result.elements(); enumeration.hasMoreElements(); ) {
          visitedCount++;
          Object o = enumeration.nextElement();
          if ( o instanceof ILcdBounded ) {
            ILcdBounded bounded = (ILcdBounded) o;

            ILcdBounds bounds = bounded.getBounds();
            // apply filtering on size
            if ( bounds != null && ( aBounds == null || aBounds.interacts2D( bounds ) ) ) {
              // points pass if requested, other elements must reach the minimum size
              if ( aIncludePoints &&
                      ( bounded instanceof ILcdPoint || ( bounds.getWidth() == 0 && bounds.getHeight() == 0 ) ) ||
                      ( bounds.getWidth() >= aMinSizeX && bounds.getHeight() >= aMinSizeY )
                      ) {
                // A function returning false stops the walk early.
                if ( !aFunctionToApply.applyOn( o ) ) {
                  break;
                }
              }
            }
          }
        }
      }
    }
    catch ( Exception e ) {
      // With a handler, the exception is only handed over, and the count reached so far is
      // returned. Without one, it is logged and rethrown carrying only its message.
      if ( exceptionHandler != null ) {
        exceptionHandler.handleException( e );
      }
      else {
        sLogger.error( e.getMessage(), e );
        throw new RuntimeException( e.getMessage() );
      }
    }
    return visitedCount;
  }

  /**
   * With bounds, a new filter is built that copies the condition and object ids of the model's own
   * filter. A BBOX on the geometry property is added and joined with that condition in one binary
   * logic operator. Without bounds, the model's own filter is sent unchanged.
   */
  private ILcdModel createModel( ILcdBounds aBounds ) throws IOException {
    TLcdWFSGetFeatureRequest request = new TLcdWFSGetFeatureRequest( serviceVersion, wfsEncoder );

    TLcdOGCFilter filter = null;
    if ( aBounds != null ) {
      QName geometryPropertyName = getGeometryPropertyName();
      if ( geometryPropertyName != null ) {
        filter = new TLcdOGCFilter();
        if ( this.filter != null ) {
          filter.setCondition( this.filter.getCondition() );
          for ( int i = 0; i < this.filter.getObjectIdCount(); i++ ) {
            String id = this.filter.getObjectId( i );
            filter.addObjectId( id );
          }
        }

        TLcdOGCBBoxOperator bBoxOperator = new TLcdOGCBBoxOperator();
        bBoxOperator.setBounds( aBounds );

        // The BBOX carries the model reference only when that reference is geographic.
        if ( modelReference instanceof ILcdGeoReference ) {
          bBoxOperator.setBoundsGeoReference( (ILcdGeoReference) modelReference );
        }
        bBoxOperator.setPropertyName( new TLcdOGCPropertyName( TLcdXMLName.getInstance( geometryPropertyName.getNamespaceURI(),
                                                                                        geometryPropertyName.getLocalPart() ) ) );
        if ( filter.getCondition() != null ) {
          //There is already a condition defined:
          //add a new condition that combines the bounds condition with the already existing condition
          filter.setCondition( new TLcdOGCBinaryLogicOperator( TLcdOGCBinaryLogicOperator.AND, bBoxOperator, this.filter.getCondition() ) );
        }
        else {
          filter.setCondition( bBoxOperator );
        }
        request.setOGCFilter( filter );
      }
      else {
        request.setBoundingBox( aBounds.getLocation().getX(), aBounds.getLocation().getX() + aBounds.getWidth(), aBounds.getLocation().getY(),
                                aBounds.getLocation().getY() + aBounds.getHeight(), featureType.getDefaultSRS() );
        filter = this.filter;
      }
    } else {
      filter = this.filter;
    }

    if ( filter != null ) {
      request.setOGCFilter( filter );
    }
    request.setTypeName( featureTypeName );
    request.setOutputFormat( outputFormat );
    if ( maxFeatures != null ) {
      request.setMaxFeatures( maxFeatures );
    }

    // Each fetch replaces the descriptor. It gets the result's data model descriptor when there is
    // one, and none otherwise.
    ILcdModel result = getFeatureModel( request );

    if ( result.getModelDescriptor() instanceof ILcdDataModelDescriptor ) {
      updateModelDescriptor( (ILcdDataModelDescriptor) result.getModelDescriptor() );
    }
    else {
      updateModelDescriptor( null );
    }

    return result;
  }

  private ILcdModel getFeatureModel( final TLcdWFSGetFeatureRequest aRequest ) throws IOException {
    // The wrapper stream below does not close the response when the decoder closes it,
    // so the response can be reset and decoded again if the first attempt fails.
    final TLcdOWSInputStream result = client.getFeature( aRequest );

    // Wraps the response so that close() does nothing and every other call is passed straight
    // through. When the decoder closes its input, the underlying response stays open, so the catch
    // block below can still reset it and decode it again. The finally block is the only place that
    // closes the first response.
    InputStream is = new InputStream() {
      @Override
      public int read() throws IOException {
        return result.read();
      }

      @Override
      public int available() throws IOException {
        return result.available();
      }

      @Override
      public void close() throws IOException {
      }

      @Override
      public synchronized void mark( int aReadlimit ) {
        result.mark( aReadlimit );
      }

      @Override
      public boolean markSupported() {
        return result.markSupported();
      }

      @Override
      public int read( byte[] aB, int aOff, int aLen ) throws IOException {
        return result.read( aB, aOff, aLen );
      }

      @Override
      public int read( byte[] aB ) throws IOException {
        return result.read( aB );
      }

      @Override
      public synchronized void reset() throws IOException {
        result.reset();
      }

      @Override
      public long skip( long aN ) throws IOException {
        return result.skip( aN );
      }
    };
    // The GetFeature URL is passed to the decoder as the server URL.
    String serverURL = TLinWFSCommonUtil.extractOperationURL( capabilities, "GetFeature", true );
    try {
      if ( result.markSupported() ) {
        // A reset only works if the decoder read no more than the 1000 bytes allowed past this
        // mark. If it read more, reset throws, and the catch block closes the response and sends
        // the same GetFeature request again.
        result.mark( 1000 );
      }
      return modelDecoder.decodeModel( outputFormat, result.getMimeType(), is, serverURL, requestProperties );
    }
    catch ( Exception e1 ) {
      // the response isn't gml, maybe it is at least a valid xml document?
      if ( result.markSupported() ) {
        try {
          result.reset();
          is = result;
        }
        catch ( IOException resetError ) {
          // reset failed: close the response and fetch it again.
          result.close();
          is = null;
        }
      }
      else {
        // the decoder consumed the response: fetch it again.
        is = null;
      }
      InputStream retry = null;
      if ( is == null ) {
        retry = client.getFeature( aRequest );
        is = retry;
      }
      // maybe it is missing the GML schema and that
      // keeps us from getting a valid DOM tree ?
      try {
        is = addSchemaLocation( is );
      }
      finally {
        if ( retry != null ) {
          retry.close();
        }
      }
      // addSchemaLocation returns null in two cases: the root already had an xsi:schemaLocation,
      // or the reparse failed. In both cases a second decode attempt would gain nothing, so the
      // first exception is rethrown instead.
      if ( is != null ) {
        return modelDecoder.decodeModel( outputFormat, result.getMimeType(), is, serverURL, requestProperties );
      }
      else if ( e1 instanceof IOException ) {
        throw (IOException) e1;
      }
      else {
        throw (RuntimeException) e1;
      }
    }
    finally {
      // This runs on success and on every failure path. The wrapper's close() does nothing, so
      // without this the first response would never be closed.
      try {
        result.close();
      }
      catch ( IOException e1 ) {
        // ignore
      }
    }
  }

  /**
   * Parses the whole response into a DOM and adds an xsi:schemaLocation to the root element if it
   * has none. The result is serialized back into memory, so the document is held twice. Returns
   * null when the root already names its schemas and on any parse or serialize failure.
   */
  private InputStream addSchemaLocation( InputStream aData ) throws IOException {

    try {
      // parse the document and add the schemaLocation to the root element
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Namespace awareness is needed here. Without it, getAttributeNS and getNamespaceURI on the
      // root would not see namespaces, and the schemaLocation pair would be built with a null
      // namespace.
      factory.setNamespaceAware( true );
      // do not resolve external entities of the server response
      factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
      factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
      factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
      factory.setExpandEntityReferences( false );
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse( aData );

      String schemaLocations = doc.getDocumentElement().getAttributeNS( "http://www.w3.org/2001/XMLSchema-instance", "schemaLocation" );
      // don't overwrite if the server already sent this.
      if ( schemaLocations != null && schemaLocations.length() > 0 ) {
        return null;
      }

      // The value is the pair "<root namespace> <DescribeFeatureType URL>". A decoder that follows
      // it then loads the feature type schema for the document's own namespace.
      doc.getDocumentElement().setAttributeNS( "http://www.w3.org/2001/XMLSchema-instance", "schemaLocation",
                                               doc.getDocumentElement().getNamespaceURI() + " " + getDescribeFeatureTypeUrl() );

      DOMSource domSource = new DOMSource( doc );
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      StreamResult streamResult = new StreamResult( out );
      TransformerFactory tf = TransformerFactory.newInstance();
      Transformer serializer = tf.newTransformer();
      // The serializer writes both the XML declaration and the bytes in ISO-8859-1, so whoever
      // reparses the array sees a consistent encoding.
      serializer.setOutputProperty( OutputKeys.ENCODING, "ISO-8859-1" );
      serializer.setOutputProperty( OutputKeys.INDENT, "yes" );
      serializer.transform( domSource, streamResult );
      // the good thing about this stream is that it is readily parseable
      // the bad thing is that we are holding the entire stream in memory twice then
      return new ByteArrayInputStream( out.toByteArray() );
    }
    catch ( Exception e ) {
      return null;
    }
  }

  /**
   * Rebuilt from the client's cached capabilities on every call. The URL gets nothing added when
   * it ends in "?" or "&", gets "&" when it already contains "?", and gets "?" otherwise.
   */
  private String getDescribeFeatureTypeUrl() {
    String uri = TLinWFSCommonUtil.extractOperationURL( client.getCachedCapabilities(), "DescribeFeatureType", false );
    TLcdWFSDescribeFeatureTypeRequest dft = client.createDescribeFeatureTypeRequest();
    dft.setTypeName( featureTypeName );
    String connector = ( uri.endsWith( "&" ) || uri.endsWith( "?" ) ) ? "" :
            ( uri.contains( "?" ) ? "&" : "?" );
    return uri + connector + encodeKvpParameters( dft.getKVPEncoding() );
  }

  /**
   * Keys and values must be Strings. They are URL-encoded and joined in the map's iteration order,
   * so {a=1, b=2} gives "a=1&b=2", and an empty map gives "". Every JVM supports US-ASCII, so the
   * catch is not expected to run.
   */
  private String encodeKvpParameters( Map aKeyValuePairs ) {
    StringBuffer kvpBuffer = new StringBuffer();
    try {
      Iterator entries = aKeyValuePairs.entrySet().iterator();
      for ( int i = 0; entries.hasNext(); i++ ) {
        Map.Entry entry = (Map.Entry) entries.next();
        if ( i > 0 ) {
          kvpBuffer.append( "&" );
        }
        kvpBuffer.append( URLEncoder.encode( (String) entry.getKey(), "US-ASCII" ) );
        kvpBuffer.append( "=" );
        kvpBuffer.append( URLEncoder.encode( (String) entry.getValue(), "US-ASCII" ) );
      }
      return kvpBuffer.toString();
    }
    catch ( UnsupportedEncodingException e ) {
      throw new RuntimeException( e );
    }
  }

  public ILcdModelReference getModelReference() {
    return modelReference;
  }


  @Override
  public ILcdModelDescriptor getModelDescriptor() {
    return modelDescriptor;
  }

  /**
   * This model is read-only: it has no encoder, and adding or removing elements throws.
   */
  public ILcdModelEncoder getModelEncoder() {
    return null;
  }

  /**
   * With NO_CACHE, every call fetches the whole layer again. With a handler set, a failure yields
   * an empty enumeration instead of an exception.
   */
  public Enumeration elements() {
    try {
      ILcdModel result;
      if ( cachingMode == CACHE_ALL ) {
        ensureCachedModel();
        result = cachedModel;
      }
      else {
        // Just ask the whole layer
        // it can get big, e.g. too many points for an array, giving OutOfMemory
        result = createModel( null );
      }
      return result.elements();
    }
    catch ( Exception e ) {
      if ( exceptionHandler != null ) {
        exceptionHandler.handleException( e );
        return TLcdEmptyEnumeration.getInstance();
      }
      else {
        sLogger.error( e.getMessage(), e );
        throw new RuntimeException( e.getMessage(), e );
      }
    }
  }

  // 	implements ILcdModel methods.

  public void addElement( Object aObject, int aIndex ) throws IllegalArgumentException {
    throw new UnsupportedOperationException( "addElement" );
  }

  public boolean canAddElement( Object aObject ) {
    return false;
  }

  public void addElements( Vector aVector, int aIndex ) {
    throw new UnsupportedOperationException( "addElements" );
  }

  public void removeElement( Object aObject, int aIndex ) throws IllegalArgumentException {
    throw new UnsupportedOperationException( "removeElement" );
  }

  public boolean canRemoveElement( Object aObject ) {
    return false;
  }

  public void removeElements( Vector aVector, int aIndex ) {
    throw new UnsupportedOperationException( "removeElements" );
  }

  public void removeAllElements( int aIndex ) {
    throw new UnsupportedOperationException( "removeAllElements" );
  }

  /**
   * Passes the change to the cached model and the listeners. If the element lies outside the
   * current bounds, or there are none, the capabilities are requested again and the bounds
   * recomputed. An IOException is only logged.
   */
  public void elementChanged( Object aObject, int aIndex ) {
    if ( cachedModel != null ) {
      cachedModel.elementChanged( aObject, aIndex );
    }
    changeEventSupport.elementChanged( aObject, aIndex );

    // update model bounds if necessary
    // this does not cover all cases
    // Unless we store the previous bounds of the element, we also don't know which
    // element has been changed!
    if ( aObject instanceof ILcdBounded ) {
      if ( getBounds() == null || !getBounds().contains2D( ( (ILcdBounded) aObject ).getBounds() ) ) {
        // this requires a server request
        try {
          selectFeatureType( featureTypeName, client.getCapabilities(
          client.createGetCapabilitiesRequest() ).getFeatureTypeList() );
          updateBounds();
        }
        catch ( IOException e ) {
          sLogger.warn( "Exception while updating bounds after element has changed.", e );
        }
      }
    }
  }

  /**
   * At most one capabilities request is sent per call. The loop stops after the first bounded
   * element that falls outside the current bounds.
   */
  public void elementsChanged( Vector aVector, int aIndex ) {
    if ( cachedModel != null ) {
      cachedModel.elementsChanged( aVector, aIndex );
    }
    changeEventSupport.elementsChanged( aVector, aIndex );
    for ( Object object : aVector ) {
      if ( !( object instanceof ILcdBounded ) ) {
        continue;
      }

      if ( getBounds() != null && getBounds().contains2D( ( (ILcdBounded) object ).getBounds() ) ) {
        continue;
      }

      try {
        selectFeatureType( featureTypeName, client.getCapabilities( client.createGetCapabilitiesRequest() ).getFeatureTypeList() );
        updateBounds();
      }
      catch ( IOException e ) {
        sLogger.warn( "Exception while updating bounds after element has changed.", e );
      }
      break;
    }
  }

  public void fireCollectedModelChanges() {
    changeEventSupport.fireCollectedModelChanges();
  }

  public void addModelListener( ILcdModelListener aILcdModelListener ) {
    changeEventSupport.addModelListener( aILcdModelListener );
  }

  public void removeModelListener( ILcdModelListener aILcdModelListener ) {
    changeEventSupport.removeModelListener( aILcdModelListener );
  }

  public void dispose() {
  }

  /**
   * The cached model's bounds are returned when it holds elements and they are not inside the
   * feature type bounds, or when there are no feature type bounds.
   */
  @Override
  public ILcdBounds getBounds() {
    // Use the bounds of the cached model when they are not contained
    // in the bounds of the feature type
    if ( cachedModel != null && cachedModel.elements().hasMoreElements() && cachedModel instanceof ILcdBounded ) {
      if ( bounds == null || !bounds.contains2D( ( (ILcdBounded) cachedModel ).getBounds() ) ) {
        return ( (ILcdBounded) cachedModel ).getBounds();
      }
    }
    return bounds;
  }

  /**
   * Returns the feature type for which this model acts as a proxy.
   * @return The wrapped feature type.
   */
  public TLcdWFSFeatureType getFeatureType() {
    return featureType;
  }

  /**
   * Returns the client to which this model is connected.
   * @return The WFS client for which this model issues requests.
   */
  public TLcdWFSClient getWFSClient() {
    return client;
  }
}
