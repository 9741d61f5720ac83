/*
 * Builds WFS XML request bodies as text. encode either writes a filter or sort order on its own,
 * or creates a single-use encoder for a request. The encoder's encodeRequest dispatches on the
 * request type and appends start tags, attributes and children to fXML. Each prefix lookup records
 * the namespace it needs in fNamespaces. Only after the whole body is built does declareNamespaces
 * insert all those declarations into the root start tag, so a namespace first used deep in the
 * body is still declared. Version checks pick between the WFS 1.0.0, 1.1.0 and 2.0 element names,
 * attributes and GML flavours.
 */
package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.TLcdXMLInterruptedException;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.TLcdXMLStack;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.format.xml.schema.TLcdXMLSchemaProvider;
import com.luciad.internal.format.gmlcommon.TLinGMLGeometryElementAdapterProvider;
import com.luciad.internal.ogc.filter.model.TLinOGCAbstractQueryExpression;
import com.luciad.internal.ogc.wfs.common.TLinWFSCommonUtil;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSAbstractTransactionAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSBaseRequest;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSDelete;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSDescribeFeatureType;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetCapabilities;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSGetFeatureWithLock;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSInsert;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSQuery;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransaction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSUpdate;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.xml.TLcdOGCFilterElementAdapterProvider10;
import com.luciad.ogc.filter.xml.TLcdOGCFilterEncoder;
import com.luciad.ogc.filter.xml.TLcdOGCFilterSchemaLocationsMap10;
import com.luciad.shape.ILcdPoint;
import com.luciad.shape.ILcdPolygon;
import com.luciad.shape.ILcdPolyline;
import com.luciad.shape.ILcdPolypoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Writes the XML (POST) encoding of the requests a WFS client sends: GetCapabilities,
 * DescribeFeatureType, GetFeature, GetFeatureWithLock, LockFeature and Transaction, for WFS 1.0.0,
 * 1.1.0 and 2.0.0. Filters and sort orders are written by {@link TLcdOGCFilterEncoder}, filters of
 * WFS 1.0.0 by the filter 1.0 element adapters ({@link TLcdOGCFilterElementAdapterProvider10}).
 * <p>
 * {@link TLinWFSEncoder} hands these request objects to this class.
 */
public final class TLinWFSRequestEncoder {

  /**
   * Namespaces shared with the rest of the package. The wfs, ows and gml pairs are chosen per WFS
   * version.
   */
  static final String WFS_NAMESPACE = "http://www.opengis.net/wfs";
  static final String WFS20_NAMESPACE = "http://www.opengis.net/wfs/2.0";
  static final String OGC_NAMESPACE = "http://www.opengis.net/ogc";
  static final String FES_NAMESPACE = "http://www.opengis.net/fes/2.0";
  static final String OWS_NAMESPACE = "http://www.opengis.net/ows";
  static final String OWS11_NAMESPACE = "http://www.opengis.net/ows/1.1";
  static final String GML_NAMESPACE = "http://www.opengis.net/gml";
  static final String GML32_NAMESPACE = "http://www.opengis.net/gml/3.2";
  /**
   * Schema location that Filter10Writer puts on the root of a filter 1.0.0 document.
   */
  private static final String FILTER10_SCHEMA = "http://schemas.opengis.net/filter/1.0.0/filter.xsd";

  /**
   * The version that drives every choice below: the request's own version, or the default passed
   * to encode.
   */
  private final String fVersion;
  /**
   * Maps prefix to namespace URI, the reverse of the map passed in. Insertion order decides the
   * order of the declarations on the root.
   */
  private final Map<String, String> fNamespaces = new LinkedHashMap<String, String>();
  /**
   * The body being built. It is never reset, so each encoder writes exactly one request.
   */
  private final StringBuilder fXML = new StringBuilder();

  private TLinWFSRequestEncoder( String aVersion, Map<String, String> aAdditionalNamespaces ) {
    fVersion = aVersion;
    if ( aAdditionalNamespaces != null ) {
      // additional namespaces map a namespace URI to its prefix, like the KVP namespace maps
      for ( Map.Entry<String, String> entry : aAdditionalNamespaces.entrySet() ) {
        // A map entry from URI U to prefix app is stored as app to U. If two URIs name the same
        // prefix, the later entry replaces the earlier one.
        fNamespaces.put( entry.getValue(), entry.getKey() );
      }
    }
  }

  /**
   * @return whether the object is a request or filter that this class writes
   */
  public static boolean canEncode( Object aObject ) {
    return aObject instanceof TLinWFSBaseRequest || aObject instanceof TLcdOGCFilter || aObject instanceof TLcdOGCSortBy;
  }

  /**
   * Writes the XML encoding of a request, filter or sort order.
   *
   * @param aObject               the request object
   * @param aVersion              the WFS version of the encoder, used when the request has no version
   * @param aAdditionalNamespaces namespace URI to prefix declarations to add to the root, or null
   * @param aOutputStream         receives the UTF-8 document
   */
  public static void encode( Object aObject, String aVersion, Map<String, String> aAdditionalNamespaces, OutputStream aOutputStream ) throws IOException {
    // Filters and sort orders are written as a bare fragment, without XML declaration and without
    // collecting namespaces.
    if ( aObject instanceof TLcdOGCFilter || aObject instanceof TLcdOGCSortBy ) {
      aOutputStream.write( encodeFilter( aObject, aVersion ).getBytes( StandardCharsets.UTF_8 ) );
      return;
    }
    TLinWFSBaseRequest request = (TLinWFSBaseRequest) aObject;
    String version = request.getVersion() != null ? request.getVersion() : aVersion;
    // A new encoder per request, because fNamespaces and fXML accumulate.
    TLinWFSRequestEncoder encoder = new TLinWFSRequestEncoder( version, aAdditionalNamespaces );
    String body = encoder.encodeRequest( request );
    // The namespace declarations can only be added once the body is complete, because
    // encodeRequest keeps declaring prefixes while it writes.
    String document = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + encoder.declareNamespaces( body );
    aOutputStream.write( document.getBytes( StandardCharsets.UTF_8 ) );
  }

  private boolean isWFS20() {
    return TLinWFSCommonUtil.isVersion20( fVersion );
  }

  private String wfs() {
    // Declares the wfs prefix, or a free variant of it, on first use. WFS 2.0 uses its own
    // namespace.
    return prefix( isWFS20() ? WFS20_NAMESPACE : WFS_NAMESPACE, "wfs" );
  }

  private String encodeRequest( TLinWFSBaseRequest aRequest ) throws IOException {
    if ( aRequest instanceof TLinWFSGetCapabilities ) {
      encodeGetCapabilities( (TLinWFSGetCapabilities) aRequest );
    }
    else if ( aRequest instanceof TLinWFSDescribeFeatureType ) {
      encodeDescribeFeatureType( (TLinWFSDescribeFeatureType) aRequest );
    }
    else if ( aRequest instanceof TLinWFSGetFeature ) {
      encodeGetFeature( (TLinWFSGetFeature) aRequest );
    }
    else if ( aRequest instanceof TLinWFSLockFeature ) {
      encodeLockFeature( (TLinWFSLockFeature) aRequest );
    }
    else if ( aRequest instanceof TLinWFSTransaction ) {
      encodeTransaction( (TLinWFSTransaction) aRequest );
    }
    else {
      // Any other request type stops encoding with an IOException.
      throw new IOException( "Cannot encode WFS request " + aRequest.getClass().getName() );
    }
    return fXML.toString();
  }

  // ---------------------------------------------------------------- requests

  private void encodeGetCapabilities( TLinWFSGetCapabilities aRequest ) {
    String wfs = wfs();
    fXML.append( '<' ).append( wfs ).append( ":GetCapabilities" );
    // GetCapabilities does not go through startRequest. Its service attribute defaults to WFS, and
    // only WFS 1.0.0 gets a version attribute.
    attribute( "service", aRequest.getService() != null ? aRequest.getService() : "WFS" );
    if ( TLinWFSCommonUtil.isVersion10( fVersion ) ) {
      attribute( "version", fVersion );
    }
    attribute( "updateSequence", aRequest.getUpdateSequence() );
    fXML.append( '>' );
    // From WFS 1.1 on, versions are negotiated through AcceptVersions: OWS 1.1 elements for WFS
    // 2.0 and OWS 1.0 elements for 1.1. An empty list writes no AcceptVersions element.
    if ( !TLinWFSCommonUtil.isVersion10( fVersion ) && !aRequest.getAcceptVersion().isEmpty() ) {
      String ows = prefix( isWFS20() ? OWS11_NAMESPACE : OWS_NAMESPACE, "ows" );
      fXML.append( '<' ).append( ows ).append( ":AcceptVersions>" );
      for ( String version : aRequest.getAcceptVersion() ) {
        element( ows + ":Version", version );
      }
      fXML.append( "</" ).append( ows ).append( ":AcceptVersions>" );
    }
    fXML.append( "</" ).append( wfs ).append( ":GetCapabilities>" );
  }

  private void encodeDescribeFeatureType( TLinWFSDescribeFeatureType aRequest ) {
    String wfs = wfs();
    startRequest( wfs + ":DescribeFeatureType", aRequest );
    attribute( "outputFormat", aRequest.getOutputFormat() );
    fXML.append( '>' );
    for ( QName typeName : aRequest.getTypeName() ) {
      // qualified declares the prefix of each type name's namespace as a side effect.
      element( wfs + ":TypeName", qualified( typeName ) );
    }
    fXML.append( "</" ).append( wfs ).append( ":DescribeFeatureType>" );
  }

  private void encodeGetFeature( TLinWFSGetFeature aRequest ) throws IOException {
    String wfs = wfs();
    String name = aRequest instanceof TLinWFSGetFeatureWithLock ? "GetFeatureWithLock" : "GetFeature";
    startRequest( wfs + ":" + name, aRequest );
    attribute( "outputFormat", aRequest.getOutputFormat() );
    if ( aRequest.getCount() != null ) {
      // The same limit has two names. A count of 100 becomes count="100" for WFS 2.0 and
      // maxFeatures="100" for earlier versions.
      attribute( isWFS20() ? "count" : "maxFeatures", String.valueOf( aRequest.getCount() ) );
    }
    // startIndex is written only for WFS 2.0. It is dropped for older versions.
    if ( aRequest.getStartIndex() != null && isWFS20() ) {
      attribute( "startIndex", String.valueOf( aRequest.getStartIndex() ) );
    }
    // resultType is written for 1.1 and 2.0 only.
    if ( aRequest.getResultType() != null && !TLinWFSCommonUtil.isVersion10( fVersion ) ) {
      attribute( "resultType", aRequest.getResultType().value() );
    }
    if ( aRequest instanceof TLinWFSGetFeatureWithLock ) {
      TLinWFSGetFeatureWithLock withLock = (TLinWFSGetFeatureWithLock) aRequest;
      // A negative expiry leaves the attribute out.
      if ( withLock.getExpiry() >= 0 ) {
        attribute( "expiry", String.valueOf( withLock.getExpiry() ) );
      }
      if ( withLock.getLockAction() != null && isWFS20() ) {
        attribute( "lockAction", withLock.getLockAction().value() );
      }
    }
    fXML.append( '>' );
    encodeQueries( aRequest.getAbstractQueryExpression(), "Query" );
    fXML.append( "</" ).append( wfs ).append( ':' ).append( name ).append( '>' );
  }

  private void encodeLockFeature( TLinWFSLockFeature aRequest ) throws IOException {
    String wfs = wfs();
    startRequest( wfs + ":LockFeature", aRequest );
    if ( aRequest.getExpiry() >= 0 ) {
      attribute( "expiry", String.valueOf( aRequest.getExpiry() ) );
    }
    // Unlike in GetFeatureWithLock, lockAction is written here for every version.
    if ( aRequest.getLockAction() != null ) {
      attribute( "lockAction", aRequest.getLockAction().value() );
    }
    if ( isWFS20() ) {
      // lockId is a 2.0 attribute. attribute skips it when it is null.
      attribute( "lockId", aRequest.getLockId() );
    }
    fXML.append( '>' );
    // WFS 1.x locks with Lock elements, WFS 2.0 with Query elements
    encodeQueries( aRequest.getAbstractQueryExpression(), isWFS20() ? "Query" : "Lock" );
    fXML.append( "</" ).append( wfs ).append( ":LockFeature>" );
  }

  private void encodeQueries( List<TLinOGCAbstractQueryExpression> aQueries, String aElementName ) throws IOException {
    String wfs = wfs();
    for ( TLinOGCAbstractQueryExpression expression : aQueries ) {
      // Every expression must be a TLinWFSQuery. Any other kind fails the cast with a
      // ClassCastException.
      TLinWFSQuery query = (TLinWFSQuery) expression;
      fXML.append( '<' ).append( wfs ).append( ':' ).append( aElementName );
      StringBuilder typeNames = new StringBuilder();
      for ( QName typeName : query.getTypeNames() ) {
        if ( typeNames.length() > 0 ) {
          // Type names app:Roads and app:Rivers become "app:Roads app:Rivers" in WFS 2.0 and
          // "app:Roads,app:Rivers" in 1.x.
          typeNames.append( isWFS20() ? " " : "," );
        }
        typeNames.append( qualified( typeName ) );
      }
      attribute( isWFS20() ? "typeNames" : "typeName", typeNames.toString() );
      attribute( "handle", query.getHandle() );
      fXML.append( '>' );
      if ( query.getFilter() != null ) {
        // The filter fragment carries its own namespace declarations from the filter encoder. They
        // are not added to fNamespaces.
        fXML.append( encodeFilter( query.getFilter(), fVersion ) );
      }
      // Sort orders are written only inside Query. Lock elements get the filter alone.
      if ( query.getSortBy() != null && "Query".equals( aElementName ) ) {
        fXML.append( encodeFilter( query.getSortBy(), fVersion ) );
      }
      fXML.append( "</" ).append( wfs ).append( ':' ).append( aElementName ).append( '>' );
    }
  }

  private void encodeTransaction( TLinWFSTransaction aRequest ) throws IOException {
    String wfs = wfs();
    // the prefixes of the type names, also for the inserted features of those types
    for ( TLinWFSAbstractTransactionAction action : aRequest.getAbstractTransactionAction() ) {
      // Inserts give null here, and qualified ignores null. Delete and Update type names claim
      // their preferred prefix before any Insert is written. An inserted feature whose data model
      // name equals that namespace then reuses, for example, app instead of getting ns0.
      QName typeName = action instanceof TLinWFSUpdate ? ( (TLinWFSUpdate) action ).getTypeName() :
                       action instanceof TLinWFSDelete ? ( (TLinWFSDelete) action ).getTypeName() : null;
      qualified( typeName );
    }
    startRequest( wfs + ":Transaction", aRequest );
    if ( aRequest.getReleaseAction() != null ) {
      attribute( "releaseAction", aRequest.getReleaseAction().value() );
    }
    fXML.append( '>' );
    if ( aRequest.getLockId() != null ) {
      if ( isWFS20() ) {
        // WFS 2.0 has lockId as attribute: insert it in the start tag
        int end = fXML.lastIndexOf( ">" );
        // The '>' appended just above is the last one in fXML, so the attribute lands inside the
        // Transaction start tag. For example, version="2.0.0"> becomes version="2.0.0"
        // lockId="L1">. The value is escaped here because attribute() is bypassed.
        fXML.insert( end, " lockId=\"" + escape( aRequest.getLockId() ) + "\"" );
      }
      else {
        // In WFS 1.x the LockId element is the first child, ahead of all actions.
        element( wfs + ":LockId", aRequest.getLockId() );
      }
    }
    for ( TLinWFSAbstractTransactionAction action : aRequest.getAbstractTransactionAction() ) {
      if ( action instanceof TLinWFSInsert ) {
        encodeInsert( (TLinWFSInsert) action );
      }
      else if ( action instanceof TLinWFSUpdate ) {
        encodeUpdate( (TLinWFSUpdate) action );
      }
      else if ( action instanceof TLinWFSDelete ) {
        encodeDelete( (TLinWFSDelete) action );
      }
      else {
        // An unknown action type aborts the whole request.
        throw new IOException( "Cannot encode transaction action " + action.getClass().getName() );
      }
    }
    fXML.append( "</" ).append( wfs ).append( ":Transaction>" );
  }

  private void encodeInsert( TLinWFSInsert aInsert ) throws IOException {
    String wfs = wfs();
    fXML.append( '<' ).append( wfs ).append( ":Insert" );
    attribute( "handle", aInsert.getHandle() );
    // inputFormat and srsName do not exist in WFS 1.0.0 and are written only for later versions.
    if ( !TLinWFSCommonUtil.isVersion10( fVersion ) ) {
      attribute( "inputFormat", aInsert.getInputFormat() );
      attribute( "srsName", aInsert.getSrsName() );
    }
    fXML.append( '>' );
    for ( Object feature : aInsert.getAny() ) {
      if ( !( feature instanceof ILcdDataObject ) ) {
        // Only data objects can be written as features. Anything else aborts the Insert with an
        // IOException.
        throw new IOException( "Cannot insert a feature that is no data object: " + feature );
      }
      encodeDataObject( (ILcdDataObject) feature );
    }
    fXML.append( "</" ).append( wfs ).append( ":Insert>" );
  }

  private void encodeUpdate( TLinWFSUpdate aUpdate ) throws IOException {
    String wfs = wfs();
    fXML.append( '<' ).append( wfs ).append( ":Update" );
    attribute( "typeName", qualified( aUpdate.getTypeName() ) );
    attribute( "handle", aUpdate.getHandle() );
    if ( !TLinWFSCommonUtil.isVersion10( fVersion ) ) {
      attribute( "inputFormat", aUpdate.getInputFormat() );
      attribute( "srsName", aUpdate.getSrsName() );
    }
    fXML.append( '>' );
    for ( TLinWFSProperty property : aUpdate.getProperty() ) {
      fXML.append( '<' ).append( wfs ).append( ":Property>" );
      // The property path goes in ValueReference for WFS 2.0 and in Name for earlier versions.
      element( wfs + ( isWFS20() ? ":ValueReference" : ":Name" ), propertyPath( aUpdate.getTypeName(), property ) );
      // A property with a null value is written with its name only and no Value element.
      if ( property.getValue() != null ) {
        fXML.append( '<' ).append( wfs ).append( ":Value>" );
        encodeValue( property.getValue() );
        fXML.append( "</" ).append( wfs ).append( ":Value>" );
      }
      fXML.append( "</" ).append( wfs ).append( ":Property>" );
    }
    if ( aUpdate.getFilter() != null ) {
      fXML.append( encodeFilter( aUpdate.getFilter(), fVersion ) );
    }
    fXML.append( "</" ).append( wfs ).append( ":Update>" );
  }

  private void encodeDelete( TLinWFSDelete aDelete ) throws IOException {
    String wfs = wfs();
    fXML.append( '<' ).append( wfs ).append( ":Delete" );
    attribute( "typeName", qualified( aDelete.getTypeName() ) );
    attribute( "handle", aDelete.getHandle() );
    fXML.append( '>' );
    if ( aDelete.getFilter() != null ) {
      fXML.append( encodeFilter( aDelete.getFilter(), fVersion ) );
    }
    fXML.append( "</" ).append( wfs ).append( ":Delete>" );
  }

  /**
   * The path of an updated property, e.g. "app:population" or "app:address/app:street[2]": the
   * property names in the namespace of the updated type, with the 1-based predicates if given.
   */
  private String propertyPath( QName aTypeName, TLinWFSProperty aProperty ) {
    StringBuilder path = new StringBuilder();
    List<TLcdDataProperty> properties = aProperty.getProperties();
    List<Integer> predicates = aProperty.getPredicates();
    for ( int i = 0; i < properties.size(); i++ ) {
      if ( path.length() > 0 ) {
        path.append( '/' );
      }
      // Each segment uses the namespace and prefix of the updated type. Without a type name the
      // segments stay unqualified.
      String namespace = aTypeName != null ? aTypeName.getNamespaceURI() : "";
      path.append( qualified( new QName( namespace, properties.get( i ).getName(), aTypeName != null ? aTypeName.getPrefix() : "" ) ) );
      // Predicates line up with properties by index. A missing or null entry writes no brackets,
      // so predicates [null, 2] give app:address/app:street[2].
      if ( predicates != null && i < predicates.size() && predicates.get( i ) != null ) {
        path.append( '[' ).append( predicates.get( i ) ).append( ']' );
      }
    }
    return path.toString();
  }

  // ---------------------------------------------------------------- values and features

  /**
   * Writes a feature as an element named after its data type, in the namespace of its data model,
   * with one child element per property that has a value. For a feature type built on a GML data
   * model, the "id" property is written as gml:id (fid for WFS 1.0.0).
   */
  private void encodeDataObject( ILcdDataObject aDataObject ) throws IOException {
    TLcdDataType type = aDataObject.getDataType();
    // The data model name is used as the namespace URI. No preferred prefix is passed, so an
    // unseen namespace is declared as ns0, ns1 and so on.
    String namespace = type.getDataModel() != null ? type.getDataModel().getName() : "";
    String name = qualified( new QName( namespace, elementName( type.getName() ) ) );
    // Only types built on a GML data model treat their id property as the feature identifier.
    TLcdDataProperty idProperty = isGMLFeatureType( type ) ? type.getProperty( "id" ) : null;
    fXML.append( '<' ).append( name );
    if ( idProperty != null && aDataObject.getValue( idProperty ) != null ) {
      String id = String.valueOf( aDataObject.getValue( idProperty ) );
      // WFS 1.0.0 uses GML 2 and takes fid. WFS 1.1 takes gml:id in the GML namespace, and WFS 2.0
      // takes it in the GML 3.2 namespace.
      if ( TLinWFSCommonUtil.isVersion10( fVersion ) ) {
        attribute( "fid", id );
      }
      else {
        attribute( prefix( isWFS20() ? GML32_NAMESPACE : GML_NAMESPACE, "gml" ) + ":id", id );
      }
    }
    fXML.append( '>' );
    for ( TLcdDataProperty property : type.getProperties() ) {
      Object value = aDataObject.getValue( property );
      // The id is already an attribute, so it is not repeated as a child element. Null values
      // write nothing.
      if ( value == null || property == idProperty ) {
        continue;
      }
      String propertyName = qualified( new QName( namespace, property.getName() ) );
      // A list value repeats the property element once per item. A list of two streets gives two
      // street elements.
      List<?> values = value instanceof List ? (List<?>) value : java.util.Collections.singletonList( value );
      for ( Object item : values ) {
        fXML.append( '<' ).append( propertyName ).append( '>' );
        encodeValue( item );
        fXML.append( "</" ).append( propertyName ).append( '>' );
      }
    }
    fXML.append( "</" ).append( name ).append( '>' );
  }

  /**
   * @return whether the type's data model builds on a GML data model
   */
  private static boolean isGMLFeatureType( TLcdDataType aType ) {
    if ( aType.getDataModel() == null ) {
      return false;
    }
    for ( com.luciad.datamodel.TLcdDataModel dependency : aType.getDataModel().getDependenciesClosure() ) {
      // A prefix test, so dependencies named after either the GML namespace or the GML 3.2
      // namespace both count.
      if ( dependency.getName().startsWith( GML_NAMESPACE ) ) {
        return true;
      }
    }
    return false;
  }

  private static String elementName( String aTypeName ) {
    // a schema type "CityType" gives the element "City"
    return aTypeName.endsWith( "Type" ) && aTypeName.length() > 4 ? aTypeName.substring( 0, aTypeName.length() - 4 ) : aTypeName;
  }

  private void encodeValue( Object aValue ) throws IOException {
    if ( aValue instanceof ILcdPoint ) {
      String gml = prefix( isWFS20() ? GML32_NAMESPACE : GML_NAMESPACE, "gml" );
      fXML.append( '<' ).append( gml ).append( ":Point>" );
      encodePositions( gml, new ILcdPoint[]{ (ILcdPoint) aValue }, false );
      fXML.append( "</" ).append( gml ).append( ":Point>" );
    }
    else if ( aValue instanceof ILcdPolyline ) {
      String gml = prefix( isWFS20() ? GML32_NAMESPACE : GML_NAMESPACE, "gml" );
      fXML.append( '<' ).append( gml ).append( ":LineString>" );
      // Polylines and polygons are read through ILcdPolypoint. A shape that does not implement it
      // fails the cast.
      encodePositions( gml, points( (ILcdPolypoint) aValue ), false );
      fXML.append( "</" ).append( gml ).append( ":LineString>" );
    }
    else if ( aValue instanceof ILcdPolygon ) {
      String gml = prefix( isWFS20() ? GML32_NAMESPACE : GML_NAMESPACE, "gml" );
      // Only one ring is written: the polygon's own points as the outer ring. GML 2 calls it
      // outerBoundaryIs and GML 3 calls it exterior.
      boolean gml2 = TLinWFSCommonUtil.isVersion10( fVersion );
      fXML.append( '<' ).append( gml ).append( ":Polygon><" ).append( gml ).append( gml2 ? ":outerBoundaryIs><" : ":exterior><" )
          .append( gml ).append( ":LinearRing>" );
      encodePositions( gml, points( (ILcdPolypoint) aValue ), true );
      fXML.append( "</" ).append( gml ).append( ":LinearRing></" ).append( gml ).append( gml2 ? ":outerBoundaryIs></" : ":exterior></" )
          .append( gml ).append( ":Polygon>" );
    }
    else if ( aValue instanceof ILcdDataObject ) {
      // A nested data object is written as a full element of its own, recursively.
      encodeDataObject( (ILcdDataObject) aValue );
    }
    else {
      // Every other value becomes escaped text through String.valueOf.
      fXML.append( escape( String.valueOf( aValue ) ) );
    }
  }

  private static ILcdPoint[] points( ILcdPolypoint aPolypoint ) {
    ILcdPoint[] points = new ILcdPoint[aPolypoint.getPointCount()];
    for ( int i = 0; i < points.length; i++ ) {
      points[i] = aPolypoint.getPoint( i );
    }
    return points;
  }

  /**
   * Writes x y positions: gml:coordinates for WFS 1.0.0 (GML 2), gml:pos or gml:posList otherwise.
   * A ring repeats its first position at the end.
   */
  private void encodePositions( String aGML, ILcdPoint[] aPoints, boolean aClose ) {
    StringBuilder positions = new StringBuilder();
    boolean gml2 = TLinWFSCommonUtil.isVersion10( fVersion );
    // A ring writes one position more than it has points. The modulo below wraps that extra
    // position back to the first point, so a triangle with points 0, 1 and 2 writes 0, 1, 2, 0.
    // The length check keeps an empty array at count 0 and avoids a modulo by zero.
    int count = aClose && aPoints.length > 0 ? aPoints.length + 1 : aPoints.length;
    for ( int i = 0; i < count; i++ ) {
      ILcdPoint point = aPoints[i % aPoints.length];
      if ( positions.length() > 0 ) {
        positions.append( ' ' );
      }
      // GML 2 joins x and y with a comma and separates tuples with spaces, for example "1.0,2.0
      // 3.0,4.0". GML 3 uses spaces only: "1.0 2.0 3.0 4.0".
      positions.append( point.getX() ).append( gml2 ? "," : " " ).append( point.getY() );
    }
    if ( gml2 ) {
      element( aGML + ":coordinates", positions.toString() );
    }
    else {
      // A single position is written as pos, and two or more as posList.
      element( aGML + ( count == 1 ? ":pos" : ":posList" ), positions.toString() );
    }
  }

  /**
   * Encodes a filter or sort order with the filter encoding of the WFS version (filter 1.0.0 for the
   * filters of WFS 1.0.0, which has no sort order; filter 1.1.0 for WFS 1.x otherwise; filter 2.0 for
   * WFS 2.0), without XML declaration.
   */
  static String encodeFilter( Object aFilterObject, String aWFSVersion ) throws IOException {
    // Only filters take the 1.0.0 route. A sort order under WFS 1.0.0 falls through to the filter
    // 1.1.0 encoder.
    if ( TLinWFSCommonUtil.isVersion10( aWFSVersion ) && aFilterObject instanceof TLcdOGCFilter ) {
      return encodeFilter10( (TLcdOGCFilter) aFilterObject );
    }
    TLcdOGCFilterEncoder encoder = new TLcdOGCFilterEncoder( TLinWFSCommonUtil.isVersion20( aWFSVersion ) ?
                                                             TLcdOGCFilterEncoder.Version.VERSION_2_0_0 :
                                                             TLcdOGCFilterEncoder.Version.VERSION_1_1_0 );
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    encoder.encode( aFilterObject, out );
    // The non-greedy pattern removes the XML declaration, so the fragment can be embedded inside
    // the request body.
    return new String( out.toByteArray(), StandardCharsets.UTF_8 ).replaceAll( "<\\?xml.*?\\?>", "" ).trim();
  }

  /**
   * Writes a filter 1.0.0 document (feature ids as ogc:FeatureId, GML 2 geometries) with the filter
   * 1.0 element adapters; the GML 2 geometry adapters are asked first, as the filter adapters have
   * one for any shape (which writes its srsName).
   */
  private static String encodeFilter10( TLcdOGCFilter aFilter ) throws IOException {
    TLcdXMLSchemaProvider schemas = new TLcdXMLSchemaProvider( new TLcdOGCFilterSchemaLocationsMap10() );
    // The array exists before the lambda, so each provider can receive the root dispatcher. The
    // lambda reads the slots only when called, after both are filled, and nested geometries and
    // operators resolve through root.
    ILcdXMLTypedElementAdapterProvider[] providers = new ILcdXMLTypedElementAdapterProvider[2];
    ILcdXMLTypedElementAdapterProvider root = ( aNames, aObjects, aName, aObject ) -> {
      // The GML geometry adapters are asked first. The filter adapters are consulted only when the
      // geometry adapters return null.
      ILcdXMLElementAdapter adapter = providers[0].getAdapterForObject( aNames, aObjects, aName, aObject );
      return adapter != null ? adapter : providers[1].getAdapterForObject( aNames, aObjects, aName, aObject );
    };
    providers[0] = new TLinGMLGeometryElementAdapterProvider( true, root );
    providers[1] = new TLcdOGCFilterElementAdapterProvider10( schemas, root );
    TLcdXMLStack stack = new TLcdXMLStack();
    StringBuilder xml = new StringBuilder();
    try {
      // The top-level Filter is adapted by the filter provider directly and visited as ogc:Filter.
      // One stack serves as both the name stack and the object stack.
      providers[1].getAdapterForObject( stack, stack, null, aFilter )
                  .visitElement( stack, stack, TLcdXMLName.getInstance( OGC_NAMESPACE, "Filter" ), aFilter, new Filter10Writer( xml ), null );
    }
    catch ( TLcdXMLInterruptedException e ) {
      // An interrupted visit is reported as an IOException that keeps the cause.
      throw new IOException( "Cannot encode the filter " + aFilter, e );
    }
    return xml.toString();
  }

  /**
   * Writes what the filter 1.0 element adapters visit as XML text, with the prefixes ogc and gml
   * declared on the root with the filter 1.0.0 schema location.
   */
  private static final class Filter10Writer implements ILcdXMLElementVisitor {
    private final StringBuilder fXML;
    /**
     * True until the first element, which alone receives the namespace and schema declarations.
     */
    private boolean fRoot = true;
    /**
     * True while a start tag is written but not yet closed, so the attribute calls that follow can
     * still add to it.
     */
    private boolean fStartTagOpen;

    Filter10Writer( StringBuilder aXML ) {
      fXML = aXML;
    }

    private static String qualified( TLcdXMLName aName ) {
      String namespace = aName.getNameSpaceURI();
      // Only the ogc and gml namespaces get prefixes, matching the root declarations. Names in any
      // other namespace are written without a prefix.
      return OGC_NAMESPACE.equals( namespace ) ? "ogc:" + aName.getLocalName() :
             GML_NAMESPACE.equals( namespace ) ? "gml:" + aName.getLocalName() : aName.getLocalName();
    }

    private void closeStartTag() {
      if ( fStartTagOpen ) {
        fXML.append( '>' );
        fStartTagOpen = false;
      }
    }

    @Override
    public void startElement( TLcdXMLName aName, ILcdXMLDocumentContext aContext ) {
      // A child element closes its parent's start tag first.
      closeStartTag();
      fXML.append( '<' ).append( qualified( aName ) );
      if ( fRoot ) {
        fXML.append( " xmlns:ogc=\"" ).append( OGC_NAMESPACE ).append( "\" xmlns:gml=\"" ).append( GML_NAMESPACE )
            .append( "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"" ).append( OGC_NAMESPACE )
            .append( ' ' ).append( FILTER10_SCHEMA ).append( '"' );
        fRoot = false;
      }
      fStartTagOpen = true;
    }

    @Override
    public void attribute( TLcdXMLName aName, String aValue, String aType ) {
      fXML.append( ' ' ).append( qualified( aName ) ).append( "=\"" ).append( escape( aValue ) ).append( '"' );
    }

    @Override
    public void content( String aContent, String aType ) {
      closeStartTag();
      fXML.append( escape( aContent ) );
    }

    @Override
    public void content( Object aContent, String aType ) {
      // Non-text content is written through String.valueOf, escaped like text.
      content( String.valueOf( aContent ), aType );
    }

    @Override
    public void endElement( TLcdXMLName aName, ILcdXMLDocumentContext aContext ) {
      // An element with no content or children ends as a self-closed tag.
      if ( fStartTagOpen ) {
        fXML.append( "/>" );
        fStartTagOpen = false;
      }
      else {
        fXML.append( "</" ).append( qualified( aName ) ).append( '>' );
      }
    }
  }

  // ---------------------------------------------------------------- XML writing

  private void startRequest( String aQualifiedName, TLinWFSBaseRequest aRequest ) {
    // Leaves the start tag open, so the caller can add its own attributes and then the '>'.
    fXML.append( '<' ).append( aQualifiedName );
    attribute( "service", aRequest.getService() != null ? aRequest.getService() : "WFS" );
    // Each request writes its own version when it has one, and fVersion otherwise.
    attribute( "version", aRequest.getVersion() != null ? aRequest.getVersion() : fVersion );
    attribute( "handle", aRequest.getHandle() );
  }

  private void attribute( String aName, String aValue ) {
    // Null values write no attribute, which is how the optional attributes above are left out.
    if ( aValue != null ) {
      fXML.append( ' ' ).append( aName ).append( "=\"" ).append( escape( aValue ) ).append( '"' );
    }
  }

  private void element( String aQualifiedName, String aText ) {
    // Text is escaped. The text must not be null, because escape calls replace on it.
    fXML.append( '<' ).append( aQualifiedName ).append( '>' ).append( escape( aText ) )
        .append( "</" ).append( aQualifiedName ).append( '>' );
  }

  /**
   * @return the prefix under which the namespace is declared, declaring it with the preferred
   * prefix (or a free variant of it) if needed
   */
  private String prefix( String aNamespace, String aPreferredPrefix ) {
    // Looks up the namespace by value, so a namespace already declared, including one passed to
    // encode, keeps its first prefix.
    for ( Map.Entry<String, String> entry : fNamespaces.entrySet() ) {
      if ( entry.getValue().equals( aNamespace ) ) {
        return entry.getKey();
      }
    }
    String prefix = aPreferredPrefix == null || aPreferredPrefix.isEmpty() ? "ns0" : aPreferredPrefix;
    int index = 0;
    while ( fNamespaces.containsKey( prefix ) ) {
      // A taken prefix gets a number. app becomes app1, then app2. With no preferred prefix the
      // candidates are ns0, ns1 and so on.
      prefix = ( aPreferredPrefix == null || aPreferredPrefix.isEmpty() ? "ns" : aPreferredPrefix ) + ++index;
    }
    fNamespaces.put( prefix, aNamespace );
    return prefix;
  }

  private String qualified( QName aName ) {
    if ( aName == null ) {
      return null;
    }
    if ( aName.getNamespaceURI() == null || aName.getNamespaceURI().isEmpty() ) {
      // A name without a namespace is written bare and declares nothing.
      return aName.getLocalPart();
    }
    return prefix( aName.getNamespaceURI(), aName.getPrefix() ) + ":" + aName.getLocalPart();
  }

  /**
   * Adds the declarations of all used namespaces to the root start tag of the given body.
   */
  private String declareNamespaces( String aBody ) {
    StringBuilder declarations = new StringBuilder();
    for ( Map.Entry<String, String> entry : fNamespaces.entrySet() ) {
      declarations.append( " xmlns:" ).append( entry.getKey() ).append( "=\"" ).append( escape( entry.getValue() ) ).append( '"' );
    }
    int nameEnd = 1;
    // Starts after the '<' and stops at the first whitespace or '>', which is the end of the root
    // element name. The body must begin with the root start tag.
    while ( nameEnd < aBody.length() && !Character.isWhitespace( aBody.charAt( nameEnd ) ) && aBody.charAt( nameEnd ) != '>' ) {
      nameEnd++;
    }
    // All declarations go on the root only, whichever element first needed them. For example,
    // <wfs:GetFeature service="WFS" becomes <wfs:GetFeature xmlns:wfs="…" service="WFS".
    return aBody.substring( 0, nameEnd ) + declarations + aBody.substring( nameEnd );
  }

  static String escape( String aText ) {
    // Ampersands are replaced first, so the entities added afterwards are not escaped again.
    // Attributes here are always quoted with double quotes, so the double quote is the quote
    // character that gets escaped.
    return aText.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" );
  }
}
