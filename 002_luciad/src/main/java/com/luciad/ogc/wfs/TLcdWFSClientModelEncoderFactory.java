/*
 * Builds the encoders that write a WFS GetFeature result model, or its schema, as GML 2, GML 3.1
 * or GML 3.2 for a request context. createModelEncoder and createModelSchemaEncoder both go
 * through createEncoder. It parses the requested format and may drop to a basic GML 3.1 encoder.
 * Otherwise it gathers per-namespace DescribeFeatureType URLs and configured global schema
 * locations, and wraps a cached XML schema based encoder in a format-specific anonymous subclass.
 * The wrapped encoders are shared between requests that ask for the same feature type sources, and
 * they are kept in small caches guarded by their own locks. The two schema location maps and the
 * reference formatter are instance state, read each time an encoder is built.
 */
package com.luciad.ogc.wfs;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.format.xml.util.TLcdXMLEntityResolver;
import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.internal.ogc.common.server.TLinRequestUtil;
import com.luciad.internal.ogc.wfs.common.ELinWFSFormat;
import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFS10DataTypes;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEntityResolverFactory;
import com.luciad.internal.ogc.wfs.gml.AbstractGML32WFSEncoder;
import com.luciad.internal.ogc.wfs.gml.AbstractWfsGml2ModelEncoder;
import com.luciad.internal.ogc.wfs.gml.AbstractWfsGml31ModelEncoder;
import com.luciad.internal.ogc.wfs.gml.WfsGml31ModelEncoder;
import com.luciad.io.ILcdOutputStreamFactory;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelReferenceFormatter;
import com.luciad.ogc.common.TLcdServletUtil;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The TLcdWFSClientModelEncoderFactory provides methods to encode a single model
 * returned from a GetFeature request.
 */
public class TLcdWFSClientModelEncoderFactory implements ILcdWFSClientModelEncoderFactory {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger( TLcdWFSClientModelEncoderFactory.class.getName() );

  /**
   * Schema locations used for WFS 1.0.0 requests, keyed by namespace URI; values may start with
   * "{servlet}", which is replaced by the server URI when copied.
   */
  private Map<String, String> wfs10SchemaLocations = null;
  /**
   * Schema locations used when the request is not WFS 1.0.0, or when no 1.0.0 map is set; same key
   * and "{servlet}" conventions as wfs10SchemaLocations.
   */
  private Map<String, String> wfsSchemaLocations = null;
  /**
   * Passed to every encoder built after it is set; encoders created earlier keep the value they
   * were given.
   */
  private ILcdModelReferenceFormatter modelReferenceFormatter = null;

  /**
   * Resolver installed on the GML 3.1 and GML 3.2 encoders.
   */
  private final TLcdXMLEntityResolver entityResolver;
  /**
   * Resolver installed only on the GML 2 encoders; it knows the GML 2, WFS 1.0 and OGC filter
   * schemas.
   */
  private final TLcdXMLEntityResolver gml2EntityResolver;
  // Cache the encoders per requested feature type sources, keeping only the
  // most recently created ones.
  private final Map<Collection<String>, TLcdXMLSchemaBasedEncoder> gml2Encoders = new LruMap<>( 10 );
  /**
   * Like gml2Encoders, this is a LruMap with room for 10 entries; it is created through
   * LinkedHashMap's default constructor, so it keeps insertion order and a get does not protect an
   * entry from eviction.
   */
  private final Map<Collection<String>, TLcdXMLSchemaBasedEncoder> gml31Encoders = new LruMap<>( 10 );
  private final Map<Collection<String>, TLcdXMLSchemaBasedEncoder> gml32Encoders = new LruMap<>( 10 );

  /**
   * Both resolvers are built once here and shared by every encoder this factory creates later.
   */
  public TLcdWFSClientModelEncoderFactory() {
    entityResolver = TLinWFSEntityResolverFactory.createEntityResolver();


    // The GML 2 resolver maps the namespace URI of each data model to the schema location declared
    // in that model's schema type mapping annotation.
    gml2EntityResolver = new TLcdXMLEntityResolver();
    TLcdXMLSchemaTypeMappingAnnotation schemaTypeMapping =
            TLcdGML2DataTypes.getDataModel().getAnnotation( TLcdXMLSchemaTypeMappingAnnotation.class );
    gml2EntityResolver.registerEntity( schemaTypeMapping.getNamespaceURI(), schemaTypeMapping.getSchemaLocation() );

    TLcdXMLSchemaTypeMappingAnnotation wfs10SchemaTypeMapping =
            TLinWFS10DataTypes.getDataModel().getAnnotation( TLcdXMLSchemaTypeMappingAnnotation.class );
    // The OGC filter schema is loaded as a classpath resource, so it must be present there;
    // getResource would return null otherwise, and toString would then throw a
    // NullPointerException from the constructor.
    gml2EntityResolver.registerEntity( wfs10SchemaTypeMapping.getNamespaceURI(), wfs10SchemaTypeMapping.getSchemaLocation() );
    // Add the OGC filter schema.
    gml2EntityResolver.registerEntity( "http://www.opengis.net/ogc", TLcdWFSClientModelEncoderFactory.class
        .getClassLoader().getResource( "net/opengis/filter/1.0.0/filter.xsd" ).toString() );
  }

  /**
   * Builds the encoder cache key from the source of each requested feature type, in request order.
   * ArrayList equality depends on order, so sources [a, b] and [b, a] give two different cache
   * entries.
   */
  private Collection<String> getFeatureSources( TLcdWFSRequestContext aContext ) {
    Collection<String> featureTypeSources = new ArrayList<>( aContext.getRequestedFeatureTypeCount() );
    for ( int i = 0, n = aContext.getRequestedFeatureTypeCount(); i != n; i++ ) {
      ILcdWFSFeatureType featureType = aContext.getRequestedFeatureType( i );
      featureTypeSources.add( featureType.getSource() );
    }
    return featureTypeSources;
  }

  /**
   * Returns the cached GML 2 encoder for the requested sources, or creates and caches one; callers
   * with the same sources get the same encoder instance.
   */
  private TLcdXMLSchemaBasedEncoder getGml2Encoder( TLcdWFSRequestContext aContext ) {
    Collection<String> key = getFeatureSources( aContext );
    // The lookup and the insert run under one lock because LinkedHashMap is not thread-safe, and
    // this also stops two threads from creating separate encoders for the same key.
    synchronized ( gml2Encoders ) {
      TLcdXMLSchemaBasedEncoder gml2Encoder = gml2Encoders.get( key );
      if ( gml2Encoder == null ) {
        gml2Encoder = new TLcdXMLSchemaBasedEncoder();
        gml2Encoder.getMapping().setDefaultEntityResolver( gml2EntityResolver );
        gml2Encoders.put( key, gml2Encoder );
      }
      return gml2Encoder;
    }
  }

  /**
   * Same lookup-or-create pattern as getGml2Encoder, but the new encoder uses the general WFS
   * entity resolver.
   */
  private TLcdXMLSchemaBasedEncoder getGml31Encoder( TLcdWFSRequestContext aContext ) {
    Collection<String> key = getFeatureSources( aContext );
    synchronized ( gml31Encoders ) {
      TLcdXMLSchemaBasedEncoder gml31Encoder = gml31Encoders.get( key );
      if ( gml31Encoder == null ) {
        gml31Encoder = new TLcdXMLSchemaBasedEncoder();
        gml31Encoder.getMapping().setDefaultEntityResolver( entityResolver );
        gml31Encoders.put( key, gml31Encoder );
      }
      return gml31Encoder;
    }
  }

  /**
   * Same lookup-or-create pattern as getGml31Encoder, with its own cache and lock.
   */
  private TLcdXMLSchemaBasedEncoder getGml32Encoder( TLcdWFSRequestContext aContext ) {
    Collection<String> key = getFeatureSources( aContext );
    synchronized ( gml32Encoders ) {
      TLcdXMLSchemaBasedEncoder gml32Encoder = gml32Encoders.get( key );
      if ( gml32Encoder == null ) {
        gml32Encoder = new TLcdXMLSchemaBasedEncoder();
        gml32Encoder.getMapping().setDefaultEntityResolver( entityResolver );
        gml32Encoders.put( key, gml32Encoder );
      }
      return gml32Encoder;
    }
  }

  /**
   * Affects only encoders created after this call, because each encoder copies the reference when
   * it is built.
   */
  public void setModelReferenceFormatter( ILcdModelReferenceFormatter aReferenceFormatter ) {
    modelReferenceFormatter = aReferenceFormatter;
  }

  /**
   * Returns null if the output format cannot be parsed, or if the parsed format has no branch in
   * createEncoder.
   */
  @Override
  public ILcdWFSModelEncoder createModelEncoder( ILcdOutputStreamFactory aOutputStreamFactory, String aOutputFormat, TLcdWFSRequestContext aContext ) {
    return createEncoder( aOutputStreamFactory, aOutputFormat, aContext, false );
  }

  /**
   * aIsSchema is true for schema encoders; in that case the per-feature-type DescribeFeatureType
   * locations are not put into the namespace map.
   */
  private ILcdWFSModelEncoder createEncoder( ILcdOutputStreamFactory aOutputStreamFactory, String aOutputFormat, TLcdWFSRequestContext aContext, boolean aIsSchema ) {
    ELinWFSFormat format;
    try {
      format = ELinWFSFormat.getFormat( aOutputFormat );
    } catch ( IllegalArgumentException e ) {
      sLogger.debug( "Error parsing format.", e );
      // An unknown format string is logged at debug level only, and the caller gets null rather
      // than an exception.
      return null;
    }
    // When a data model is missing for any requested type, the basic encoder is used for every
    // format that reaches this point, including GML2 under WFS 1.0.0.
    if ( isFallbackRequired( aContext, format ) ) {
      return createBasicEncoder( aOutputStreamFactory, format, aContext );
    }
    // Both maps are fresh objects built for this call, so the GML 2 branch can add to
    // globalLocations without changing the configured maps.
    Map<String, String> schemaLocations = getSchemaLocations( format, aContext );
    Map<String, String> globalLocations = getGlobalSchemaLocations( aContext );
    switch ( format ) {
    case GML2: {
      // A GML 2 response to a request that is not WFS 1.0.0 still needs the GML 2 schema, so the
      // GML namespace location is taken from the 1.0.0 map, which getGlobalSchemaLocations did not
      // read for this version.
      if ( !TLinWFSCommonUtil.isVersion10( aContext.getVersion() ) && wfs10SchemaLocations != null ) {
        //add wfs 1.0 gml schema location
        String gmlLocation = wfs10SchemaLocations.get( "http://www.opengis.net/gml" );
        // For example, "{servlet}/schemas/gml.xsd" becomes the resolved server URI followed by
        // "/schemas/gml.xsd".
        if ( gmlLocation != null && gmlLocation.startsWith( "{servlet}" ) ) {
          gmlLocation = TLcdServletUtil.resolveServerURI( aContext.getRequest() ) + gmlLocation.substring( "{servlet}".length() );
        }
        if ( gmlLocation != null && gmlLocation.length() > 0 ) {
          globalLocations.put( "http://www.opengis.net/gml", gmlLocation );
        }
      }
      // Both schema encoders and model encoders come back from here; the caller casts when it
      // needs a schema encoder.
      return createGml2Encoder( aOutputStreamFactory, schemaLocations, globalLocations, aContext, aIsSchema );
    }
    case GML31:
    case GML31SFP: {
      return createGml31Encoder( aOutputStreamFactory, schemaLocations, globalLocations, aContext, aIsSchema, format );
    }
    case GML32:
    case GML32SFP: {
      return createGml32Encoder( aOutputStreamFactory, schemaLocations, globalLocations, aContext, aIsSchema, format );
    }
    default: {
      return null;
    }
    }
  }

  /**
   * A fallback is checked only for WFS 1.0.0, and for WFS 1.1.0 with plain GML31. Every requested
   * type is checked, and a single type without a data model in WfsTypeCache is enough to return
   * true.
   */
  private boolean isFallbackRequired( TLcdWFSRequestContext aContext, ELinWFSFormat format ) {
    boolean fallback = false;
    if ( TLinWFSCommonUtil.isVersion10( aContext.getVersion() ) || (
            TLinWFSCommonUtil.isVersion11( aContext.getVersion() ) && format == ELinWFSFormat.GML31 ) ) {
      for ( int i = 0; i < aContext.getRequestedFeatureTypeCount(); i++ ) {
        if ( WfsTypeCache.getInstance().getDataModel( aContext.getRequestedFeatureType( i ), format, aContext ) == null ) {
          fallback = true;
        }
      }
    }
    return fallback;
  }

  /**
   * Builds a plain GML 3.1 encoder that does not need a data model for the requested types, and
   * takes its schema locations from a merged map.
   */
  private ILcdWFSModelEncoder createBasicEncoder( ILcdOutputStreamFactory aOutputStreamFactory, ELinWFSFormat aOutputFormat, TLcdWFSRequestContext aContext ) {
    final Map<String, String> schemaLocations = getSchemaLocations( aOutputFormat, aContext );
    Map<String, String> globalLocations = getGlobalSchemaLocations( aContext );
    WfsGml31ModelEncoder encoder = new WfsGml31ModelEncoder() {
      // Filled once in the instance initializer. Later putAll calls win when namespaces repeat, so
      // the order is feature type locations, then global locations, then the raw
      // wfsSchemaLocations entries.
      private Map<String, String> locations = new HashMap<>();

      {
        locations.putAll( schemaLocations );
        locations.putAll( globalLocations );
        if ( wfsSchemaLocations != null ) {
          locations.putAll( wfsSchemaLocations );
        }
      }

      @Override
      protected String createSchemaLocation( String aNamespaceURI, String aDefaultSchemaLocation, String aDestinationName ) {
        if ( locations.containsKey( aNamespaceURI ) ) {
          return locations.get( aNamespaceURI );
        } else {
          return super.createSchemaLocation( aNamespaceURI, aDefaultSchemaLocation, aDestinationName );
        }
      }
    };
    encoder.setOutputStreamFactory( aOutputStreamFactory );
    // Automatic schema export is turned off, so only the model is written unless a schema is
    // exported explicitly.
    encoder.setAutoEncodeSchema( false );
    return encoder;
  }

  /**
   * Maps each feature namespace to a DescribeFeatureType URL that lists every requested type in
   * that namespace, then appends an output format that depends on the GML version.
   */
  private Map<String, String> getSchemaLocations( ELinWFSFormat aOutputFormat, TLcdWFSRequestContext aContext ) {
    Map<String, String> schemaLocations = new HashMap<>();
    for ( int i = 0; i < aContext.getRequestedFeatureTypeCount(); i++ ) {
      ILcdWFSFeatureType type = aContext.getRequestedFeatureType( i );
      QName featureName = type.getQName();
      String namespace = featureName.getNamespaceURI();
      // When the QName carries no namespace, the name of the cached data model is used instead. If
      // no model is found, the empty namespace stays in place and becomes a key.
      if ( namespace == null || namespace.length() == 0 ) {
        //use namespace from data model
        TLcdDataModel gmlDataModel = WfsTypeCache.getInstance().getDataModel( type, aOutputFormat, aContext );
        if ( gmlDataModel != null ) {
          namespace = gmlDataModel.getName();
        }
      }
      if ( namespace != null ) {
        String location = schemaLocations.get( namespace );
        // The first type in a namespace starts the URL; later types in that namespace are
        // appended. For example, ns:roads and then ns:rivers give
        // "...&TYPENAME=ns:roads,ns:rivers".
        if ( location == null ) {
          schemaLocations.put( namespace, buildDescribeFeatureTypeUrl( aContext, featureName ) );
        } else {
          schemaLocations.put( namespace, buildSchemaLocation( location, featureName ) );
        }
      }
    }
    String outputFormat;
    // GML 2 uses the literal "XMLSCHEMA". GML 3.1 and 3.2 use their MIME type, URL-encoded because
    // it contains spaces and other reserved characters.
    switch ( aOutputFormat ) {
    case GML2:
      outputFormat = "XMLSCHEMA";
      break;
    case GML31:
    case GML31SFP:
      try {
        outputFormat = URLEncoder.encode( aOutputFormat.getMimeType(), "UTF-8" );
      } catch ( UnsupportedEncodingException e ) {
        sLogger.error( e.getMessage(), e );
        outputFormat = "GML3";
      }
      break;
    case GML32:
    case GML32SFP:
      try {
        outputFormat = URLEncoder.encode( aOutputFormat.getMimeType(), "UTF-8" );
      } catch ( UnsupportedEncodingException e ) {
        sLogger.error( e.getMessage(), e );
        outputFormat = "GML32";
      }
      break;
    // For any other format, the value is chosen from the request version string instead.
    default:
      String version = aContext.getVersion();
      if ( version.contains( "2.0.0" ) ) {
        outputFormat = "application/gml+xml; version=3.2";
      }
      else if ( version.contains( "1.1.0" ) ) {
        outputFormat = "text/xml; subtype=gml/3.1.1";
      }
      else {
        outputFormat = "XMLSCHEMA";
      }
    }
    // The suffix is added only after every type has been collected, so it appears once per URL and
    // not after each type name.
    for ( Map.Entry<String, String> entry : schemaLocations.entrySet() ) {
      entry.setValue( entry.getValue() + "&OUTPUTFORMAT=" + outputFormat );
    }
    return schemaLocations;
  }

  /**
   * Always returns a new map. For WFS 1.0.0 the 1.0.0 locations are used when set; in every other
   * case wfsSchemaLocations is used, and an empty map is returned when that is null as well.
   */
  private Map<String, String> getGlobalSchemaLocations( TLcdWFSRequestContext aContext ) {
    Map<String, String> locations = null;
    if ( TLinWFSCommonUtil.isVersion10( aContext.getVersion() ) ) {
      locations = wfs10SchemaLocations;
    }
    String servletUri = TLcdServletUtil.resolveServerURI( aContext.getRequest() );
    Map<String, String> result = new HashMap<>();
    if ( locations != null ) {
      copyLocations( locations, result, servletUri );
    }
    else if ( wfsSchemaLocations != null ) {
      copyLocations( wfsSchemaLocations, result, servletUri );
    }
    return result;
  }

  /**
   * Copies every entry. A value that starts with "{servlet}" has that prefix replaced by
   * aServletUri; for example, "{servlet}/wfs.xsd" becomes aServletUri + "/wfs.xsd".
   */
  private void copyLocations( Map<String, String> aFromLocations, Map<String, String> aToLocations, String aServletUri ) {
    for ( Map.Entry<String, String> entry : aFromLocations.entrySet() ) {
      String location = entry.getValue();
      if ( location.startsWith( "{servlet}" ) ) {
        aToLocations.put( entry.getKey(), aServletUri + location.substring( "{servlet}".length(), location.length() ) );
      } else {
        aToLocations.put( entry.getKey(), location );
      }
    }
  }

  /**
   * Keeps a reference to the given map rather than a copy; it is cast unchecked, so its keys and
   * values must be strings.
   */
  void setWFS10SchemaLocations( Map aWFSSchemaLocations ) {
    wfs10SchemaLocations = (Map<String, String>) aWFSSchemaLocations;
  }

  /**
   * Keeps a reference to the given map, with the same unchecked cast as setWFS10SchemaLocations.
   */
  void setWFSSchemaLocations( Map aWFSSchemaLocations ) {
    wfsSchemaLocations = (Map<String, String>) aWFSSchemaLocations;
  }

  /**
   * Appends one more type name, prefixed when the QName has a prefix, to an existing
   * comma-separated TYPENAME list.
   */
  private String buildSchemaLocation( String aSchemaUri, QName aFeatureName ) {
    String value = aFeatureName.getLocalPart();
    if ( ( aFeatureName.getPrefix() != null ) && ( aFeatureName.getPrefix().length() > 0 ) ) {
      value = aFeatureName.getPrefix() + ":" + value;
    }
    return aSchemaUri + "," + value;
  }

  /**
   * Builds the DescribeFeatureType request URL for one feature type. Version 2.0.0 and later use
   * the TYPENAMES parameter, and earlier versions use TYPENAME.
   */
  private String buildDescribeFeatureTypeUrl( TLcdWFSRequestContext aContext, QName aFeatureName ) {
    if ( aContext == null ) return "";
    TLinOGCVersion ogcVersion = TLinRequestUtil.parseVersion( aContext.getRequest() );
    // When the request carries no parseable version, 1.0.0 is used, which selects TYPENAME.
    if ( ogcVersion == null ) {
      ogcVersion = TLinOGCVersion.parse( "1.0.0" );
    }
    String value = aFeatureName.getLocalPart();
    String namespace = "";
    if ( (aFeatureName.getPrefix() != null ) && ( aFeatureName.getPrefix().length() > 0 ) ) {
      // The namespace parameter binds the prefix so the server can resolve it; for example, prefix
      // ns in namespace U adds "&namespace=xmlns(ns=U)".
      value = aFeatureName.getPrefix() + ":" + value;
      namespace = "&namespace=xmlns(" + aFeatureName.getPrefix() + "=" + aFeatureName.getNamespaceURI() + ")";
    }
    String servletURI = TLcdServletUtil.resolveServletURI( aContext.getRequest() );
    String schema_uri = servletURI + "?SERVICE=WFS&VERSION=" + ogcVersion.toString() + "&REQUEST=DescribeFeatureType" + namespace + "&TYPENAME"
                        + ( ogcVersion.equalsOrIsGreaterThan( TLinOGCVersion.V2_0_0 ) ? "S=" : "=" );
    schema_uri = schema_uri + value;
    return schema_uri;
  }

  private String getFeatureId( ILcdDataObject aObject, TLcdWFSRequestContext aContext ) {
    ILcdWFSFeatureType featureType = aContext.getAvailableFeatureTypes().getFeatureType( aObject.getDataType().getName() );
    if ( featureType == null && aContext.getRequestedFeatureTypeCount() > 0 ) {
      featureType = aContext.getRequestedFeatureType( 0 );
    }
    if ( featureType != null ) {
      return featureType.getFeatureIDRetriever().retrieveFeatureID( aObject );
    }
    return null;
  }


  /**
   * Wraps the cached GML 3.2 encoder. Its schema export and transformer lookup depend on the
   * request context and format captured by this anonymous subclass.
   */
  private AbstractGML32WFSEncoder createGml32Encoder( ILcdOutputStreamFactory aOutputStreamFactory, final Map<String, String> aSchemaLocation, Map<String, String> aGlobalLocations, final TLcdWFSRequestContext aContext, boolean aIsSchema, final ELinWFSFormat aFormat ) {
    AbstractGML32WFSEncoder encoder = new AbstractGML32WFSEncoder( getGml32Encoder( aContext ), aContext.getVersion() ) {
      private TLcdGMLTransformer transformer = null;

      @Override
      public void exportSchema( ILcdModel aModel, String aDestinationName ) throws IOException {
        // A model whose descriptor is not a data model descriptor gets a minimal schema that only
        // imports the DescribeFeatureType locations. Other models first select the transformer of
        // the first requested type.
        if ( !( aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor ) ) {
          OutputStream stream = getOutputStreamFactory().createOutputStream( aDestinationName );
          TLcdWFSClientModelEncoderFactory.this.writeSchema( stream, aSchemaLocation );
        } else {
          if ( aContext.getRequestedFeatureTypeCount() > 0 ) {
            transformer = WfsTypeCache.getInstance().getTransformer( aContext.getRequestedFeatureType( 0 ), getFormat(), aContext );
          }
          super.exportSchema( aModel, aDestinationName );
        }
      }

      @Override
      public ELinWFSFormat getFormat() {
        return aFormat;
      }

      @Override
      protected TLcdGMLTransformer createTransformer( TLcdDataType aDataType ) {
        // A null data type returns the transformer set in exportSchema. It stays null until
        // exportSchema has run with at least one requested type.
        if ( aDataType == null ) {
          return transformer;
        } else {
          return WfsTypeCache.getInstance().getTransformerForType( aDataType, getFormat() );
        }
      }

    };
    encoder.setOutputStreamFactory( aOutputStreamFactory );
    // Global locations are put in after the feature type locations, so they replace any entry with
    // the same namespace.
    if ( !aIsSchema ) {
      encoder.getNamespaceMap().putAll( aSchemaLocation );
    }
    encoder.getNamespaceMap().putAll( aGlobalLocations );
    encoder.setModelReferenceFormatter( modelReferenceFormatter );
    return encoder;
  }

  /**
   * Same construction as createGml32Encoder, but for GML 3.1 and GML 3.1 SFP, and the superclass
   * constructor takes no version.
   */
  private AbstractWfsGml31ModelEncoder createGml31Encoder( ILcdOutputStreamFactory aOutputStreamFactory, final Map<String, String> aSchemaLocation, Map<String, String> aGlobalLocations, final TLcdWFSRequestContext aContext, boolean aIsSchema, final ELinWFSFormat aFormat ) {
    AbstractWfsGml31ModelEncoder encoder = new AbstractWfsGml31ModelEncoder( getGml31Encoder( aContext ) ) {
      private TLcdGMLTransformer transformer = null;

      @Override
      public void exportSchema( ILcdModel aModel, String aDestinationName ) throws IOException {
        if ( !( aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor ) ) {
          OutputStream stream = getOutputStreamFactory().createOutputStream( aDestinationName );
          TLcdWFSClientModelEncoderFactory.this.writeSchema( stream, aSchemaLocation );
        } else {
          if ( aContext.getRequestedFeatureTypeCount() > 0 ) {
            transformer = WfsTypeCache.getInstance().getTransformer( aContext.getRequestedFeatureType( 0 ), getFormat(), aContext );
          }
          super.exportSchema( aModel, aDestinationName );
        }
      }

      @Override
      public ELinWFSFormat getFormat() {
        return aFormat;
      }

      @Override
      protected TLcdGMLTransformer createTransformer( TLcdDataType aDataType ) {
        if ( aDataType == null ) {
          return transformer;
        } else {
          return WfsTypeCache.getInstance().getTransformerForType( aDataType, getFormat() );
        }
      }

    };
    encoder.setOutputStreamFactory( aOutputStreamFactory );
    if ( !aIsSchema ) {
      encoder.getNamespaceMap().putAll( aSchemaLocation );
    }
    encoder.getNamespaceMap().putAll( aGlobalLocations );
    encoder.setModelReferenceFormatter( modelReferenceFormatter );
    return encoder;
  }

  /**
   * Writes an XML schema document that contains one xs:import for each namespace and location
   * pair. The writer uses the platform default charset.
   */
  private void writeSchema( OutputStream aStream, Map<String, String> aSchemaLocation ) throws IOException {
    Writer writer = new OutputStreamWriter( aStream );
    try {
      writer.write( "<xs:schema targetNamespace=\"http://www.opengis.net/gml\"  xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">\n" );
      for ( Map.Entry<String, String> entry : aSchemaLocation.entrySet() ) {
        writer.write( "<xs:import namespace=\"" );
        writer.write( entry.getKey() );
        writer.write( "\" schemaLocation=\"" );
        // The URLs contain "&" separators, which must be escaped inside an XML attribute; for
        // example, "a?x=1&y=2" is written as "a?x=1&amp;y=2".
        writer.write( entry.getValue().replace( "&", "&amp;" ) );
        writer.write( "\"/>\n" );
      }
      writer.write( "</xs:schema>" );
    } finally {
      // Closing the writer also closes the stream created by the output stream factory.
      writer.close();
    }
  }

  /**
   * Same construction as the GML 3 variants, but it has no getFormat override and takes no format
   * argument.
   */
  private ILcdWFSModelEncoder createGml2Encoder( ILcdOutputStreamFactory aOutputStreamFactory, final Map<String, String> aSchemaLocation, Map<String, String> aGlobalLocations, final TLcdWFSRequestContext aContext, boolean aIsSchema ) {
    AbstractWfsGml2ModelEncoder encoder = new AbstractWfsGml2ModelEncoder( getGml2Encoder( aContext ) ) {
      private TLcdGMLTransformer transformer = null;
      @Override
      public void exportSchema( ILcdModel aModel, String aDestinationName ) throws IOException {
        if ( !( aModel.getModelDescriptor() instanceof ILcdDataModelDescriptor ) ) {
          OutputStream stream = getOutputStreamFactory().createOutputStream( aDestinationName );
          TLcdWFSClientModelEncoderFactory.this.writeSchema( stream, aSchemaLocation );
        } else {
          if ( aContext.getRequestedFeatureTypeCount() > 0 ) {
            transformer = WfsTypeCache.getInstance().getTransformer( aContext.getRequestedFeatureType( 0 ), getFormat(), aContext );
          }
          super.exportSchema( aModel, aDestinationName );
        }
      }

      @Override
      protected TLcdGMLTransformer createTransformer( TLcdDataType aDataType ) {
        if ( aDataType == null ) {
          return transformer;
        } else {
          return WfsTypeCache.getInstance().getTransformerForType( aDataType, getFormat() );
        }
      }
    };
    encoder.setOutputStreamFactory( aOutputStreamFactory );
    if ( !aIsSchema ) {
      encoder.getNamespaceMap().putAll( aSchemaLocation );
    }
    encoder.getNamespaceMap().putAll( aGlobalLocations );
    encoder.setModelReferenceFormatter( modelReferenceFormatter );
    return encoder;
  }

  /**
   * The count is for version 1.0.0 when the request version is missing or blank; every other
   * version uses the 1.1.0 list, including 2.0.0.
   */
  @Override
  public int getSupportedOutputFormatCount( TLcdWFSRequestContext aContext ) {
    if ( getOgcVersion( aContext ).equals( TLinOGCVersion.V1_0_0 ) ) {
      return TLinWFSCommonUtil.DEFAULT_OUTPUT_FORMATS_V1_0_0.length;
    } else {
      return TLinWFSCommonUtil.DEFAULT_OUTPUT_FORMATS_V1_1_0.length;
    }
  }

  /**
   * A null or blank version counts as 1.0.0; any other string is handed to TLinOGCVersion.parse.
   */
  private static TLinOGCVersion getOgcVersion( TLcdWFSRequestContext aContext ) {
    String version = aContext.getVersion();
    if ( version == null || version.trim().length() == 0 ) {
      return TLinOGCVersion.V1_0_0;
    }
    return TLinOGCVersion.parse( version );
  }

  /**
   * @see ILcdWFSClientModelEncoderFactory#getSupportedOutputFormat(int, com.luciad.ogc.wfs.TLcdWFSRequestContext)
   */
  @Override
  public String getSupportedOutputFormat( int aIndex, TLcdWFSRequestContext aContext ) {
    // aIndex is not checked; a value outside 0 to getSupportedOutputFormatCount minus one throws
    // ArrayIndexOutOfBoundsException.
    if ( getOgcVersion( aContext ).equals( TLinOGCVersion.V1_0_0 ) ) {
      return TLinWFSCommonUtil.DEFAULT_OUTPUT_FORMATS_V1_0_0[ aIndex ];
    }
    return TLinWFSCommonUtil.DEFAULT_OUTPUT_FORMATS_V1_1_0[ aIndex ];
  }

  /**
   * Follows the same version rule as getSupportedOutputFormatCount, applied to the schema output
   * format lists.
   */
  @Override
  public int getSupportedSchemaOutputFormatCount( TLcdWFSRequestContext aContext ) {
    if ( getOgcVersion( aContext ).equals( TLinOGCVersion.V1_0_0 ) ) {
      return TLinWFSCommonUtil.DEFAULT_SCHEMA_OUTPUT_FORMATS_V1_0_0.length;
    }
    return TLinWFSCommonUtil.DEFAULT_SCHEMA_OUTPUT_FORMATS_V1_1_0.length;
  }

  /**
   * aIndex is not checked here either; it must be below getSupportedSchemaOutputFormatCount for
   * the same context.
   */
  @Override
  public String getSupportedSchemaOutputFormat( int aIndex, TLcdWFSRequestContext aContext ) {
    if ( getOgcVersion( aContext ).equals( TLinOGCVersion.V1_0_0 ) ) {
      return TLinWFSCommonUtil.DEFAULT_SCHEMA_OUTPUT_FORMATS_V1_0_0[ aIndex ];
    }
    return TLinWFSCommonUtil.DEFAULT_SCHEMA_OUTPUT_FORMATS_V1_1_0[ aIndex ];
  }

  @Override
  public ILcdWFSModelSchemaEncoder createModelSchemaEncoder( ILcdOutputStreamFactory aOutputStreamFactory, String aOutputFormat, TLcdWFSRequestContext aContext ) {
    // "XMLSCHEMA" is not a MIME type, so it is mapped to the GML 2 MIME type before ELinWFSFormat
    // parses it.
    if ( "XMLSCHEMA".equals( aOutputFormat ) ) {
      aOutputFormat = ELinWFSFormat.GML2.getMimeType();
    }
    // A null result from createEncoder passes through the cast and is returned as null.
    return (ILcdWFSModelSchemaEncoder) createEncoder( aOutputStreamFactory, aOutputFormat, aContext, true );
  }

  /**
   * A Map implementation that removes its eldest entry when the maximum capacity is exceeded.
   *
   * @param <K> the type of keys maintained by this map
   * @param <V> the type of mapped values
   */
  private static class LruMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * The largest size kept; a put that makes the map larger removes one entry.
     */
    private final int maxEntries;

    private LruMap( int aMaxEntries ) {
      super();
      maxEntries = aMaxEntries;
    }

    /**
     * LinkedHashMap calls this after each insert. Returning true drops the eldest entry in
     * insertion order, so the size never goes above maxEntries.
     */
    @Override
    protected boolean removeEldestEntry( Map.Entry<K, V> aEldest ) {
      return size() > maxEntries;
    }

  }
}
