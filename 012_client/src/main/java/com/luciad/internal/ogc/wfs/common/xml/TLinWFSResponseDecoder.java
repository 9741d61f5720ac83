/*
 * Turns the bytes of a WFS server reply into client model objects: capabilities, exception
 * reports, LockFeature responses and Transaction responses. decode parses the bytes once into a
 * namespace-aware DOM and picks a decoder by the root element's local name. Each decoder walks
 * that tree with the shared DOM helpers at the bottom, which match elements by local name only.
 * Because namespaces are ignored, one decoder serves several WFS versions, telling them apart by
 * which child elements are present. Nothing is kept between calls.
 */
package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.internal.ogc.filter.model.TLinOGCResourceId;
import com.luciad.internal.ogc.util.TLinExceptionReportUtil;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSActionResults;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSCreatedOrModifiedFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSFeaturesLocked;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSFeaturesNotLocked;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeatureResponse;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionResponse;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionResults;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransactionSummary;
import com.luciad.ogc.ows.model.TLcdOWSDCP;
import com.luciad.ogc.ows.model.TLcdOWSDomain;
import com.luciad.ogc.ows.model.TLcdOWSHTTP;
import com.luciad.ogc.ows.model.TLcdOWSKeywords;
import com.luciad.ogc.ows.model.TLcdOWSOperation;
import com.luciad.ogc.ows.model.TLcdOWSOperationsMetadata;
import com.luciad.ogc.ows.model.TLcdOWSPositionType2D;
import com.luciad.ogc.ows.model.TLcdOWSRequestMethod;
import com.luciad.ogc.ows.model.TLcdOWSServiceIdentification;
import com.luciad.ogc.ows.model.TLcdOWSServiceProvider;
import com.luciad.ogc.ows.model.TLcdOWSWGS84BoundingBox;
import com.luciad.ogc.wfs.common.model.TLcdWFSCapabilities;
import com.luciad.ogc.wfs.common.model.TLcdWFSFeatureType;
import com.luciad.ogc.wfs.common.model.TLcdWFSFeatureTypeList;
import com.luciad.ogc.wfs.common.model.TLcdWFSOutputFormatList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Decodes the documents that a WFS server sends back to a client: capabilities (WFS 1.0.0 and
 * 1.1.0/2.0.0 OWS style), exception reports, LockFeature and Transaction responses (WFS 1.0.0
 * <code>WFS_...Response</code> and 1.1.0/2.0.0 <code>...Response</code>).
 * <p>
 * {@link TLinWFSDecoder} hands documents with one of these root elements to this class.
 */
public final class TLinWFSResponseDecoder {

  /**
   * Only static methods are offered, so no instance is ever made.
   */
  private TLinWFSResponseDecoder() {
  }

  /**
   * @return whether the given root element local name is one of the client-side responses decoded here
   */
  public static boolean isResponse( String aRootLocalName ) {
    // Accepts exactly the seven root names that decode's switch handles, so a caller can test a
    // root name before calling decode; the two lists must stay in step.
    switch ( aRootLocalName ) {
      case "WFS_Capabilities":
      case "ExceptionReport":
      case "ServiceExceptionReport":
      case "LockFeatureResponse":
      case "WFS_LockFeatureResponse":
      case "TransactionResponse":
      case "WFS_TransactionResponse":
        return true;
      default:
        return false;
    }
  }

  /**
   * Decodes a response document.
   *
   * @param aBytes the document
   * @return a TLcdWFSCapabilities, TLcdOWSExceptionReport, TLinWFSLockFeatureResponse or TLinWFSTransactionResponse
   * @throws IOException if the document cannot be parsed or has another root element
   */
  public static Object decode( byte[] aBytes ) throws IOException {
    // The document is parsed once here, and the decoders below work on this element tree.
    Element root = parse( aBytes ).getDocumentElement();
    String name = root.getLocalName();
    // Dispatch uses the local name only, so a root in any namespace or with any prefix is accepted
    // if its local name matches.
    switch ( name ) {
      case "WFS_Capabilities":
        return decodeCapabilities( root );
      case "ExceptionReport":
      case "ServiceExceptionReport":
        // The exception report is not read from the parsed tree: the same bytes are handed again,
        // as a new stream, to the shared exception report decoder.
        return TLinExceptionReportUtil.decodeExceptionReport( new ByteArrayInputStream( aBytes ) );
      case "LockFeatureResponse":
      case "WFS_LockFeatureResponse":
        return decodeLockFeatureResponse( root );
      case "TransactionResponse":
      case "WFS_TransactionResponse":
        return decodeTransactionResponse( root );
      default:
        // Any other root element, for example a feature collection, is rejected as a checked
        // IOException rather than returned.
        throw new IOException( "Not a WFS response document: " + name );
    }
  }

  static Document parse( byte[] aBytes ) throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Required because every lookup in this class goes through getLocalName, which gives null
      // for nodes built by a parser that is not namespace-aware.
      factory.setNamespaceAware( true );
      // Turns on the JAXP secure processing limits for this parse.
      factory.setFeature( XMLConstants.FEATURE_SECURE_PROCESSING, true );
      // Any document that contains a DOCTYPE declaration fails to parse, so no DTD or external
      // entity is read; a parser without this feature throws ParserConfigurationException, which
      // becomes an IOException below.
      factory.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
      DocumentBuilder builder = factory.newDocumentBuilder();
      return builder.parse( new ByteArrayInputStream( aBytes ) );
    }
    catch ( ParserConfigurationException | SAXException e ) {
      // Configuration and parse errors both leave as IOException with the original as cause, which
      // is the only checked exception decode declares.
      throw new IOException( "Could not parse WFS response: " + e.getMessage(), e );
    }
  }

  // ---------------------------------------------------------------- capabilities

  private static TLcdWFSCapabilities decodeCapabilities( Element aRoot ) throws IOException {
    TLcdWFSCapabilities capabilities = new TLcdWFSCapabilities();
    // Copied as written; the version decides nothing here, because the layout test below looks at
    // elements instead.
    capabilities.setVersion( aRoot.getAttribute( "version" ) );
    if ( aRoot.hasAttribute( "updateSequence" ) ) {
      capabilities.setUpdateSequence( aRoot.getAttribute( "updateSequence" ) );
    }
    // A Service child marks the WFS 1.0.0 layout; otherwise the OWS layout with
    // ServiceIdentification and OperationsMetadata is assumed.
    if ( child( aRoot, "Service" ) != null ) {
      decodeCapabilities100( aRoot, capabilities );
    }
    else {
      decodeCapabilitiesOWS( aRoot, capabilities );
    }
    return capabilities;
  }

  /**
   * Fills identification, provider, operations and feature types in place on the given
   * capabilities object. Identification and provider are set only when their element exists, while
   * operations metadata and the feature type list are always set, empty if absent.
   */
  private static void decodeCapabilitiesOWS( Element aRoot, TLcdWFSCapabilities aCapabilities ) {
    Element identification = child( aRoot, "ServiceIdentification" );
    if ( identification != null ) {
      TLcdOWSServiceIdentification serviceIdentification = new TLcdOWSServiceIdentification();
      serviceIdentification.setTitle( childText( identification, "Title" ) );
      serviceIdentification.setAbstract( childText( identification, "Abstract" ) );
      // Each Keywords group becomes its own keyword set, so two groups give two sets rather than
      // one merged set.
      for ( Element keywords : children( identification, "Keywords" ) ) {
        serviceIdentification.addKeywords( decodeKeywords( keywords, "Keyword" ) );
      }
      String serviceType = childText( identification, "ServiceType" );
      if ( serviceType != null ) {
        serviceIdentification.setServiceType( new com.luciad.ogc.ows.model.TLcdOWSCode( serviceType ) );
      }
      for ( Element serviceTypeVersion : children( identification, "ServiceTypeVersion" ) ) {
        serviceIdentification.addServiceTypeVersion( text( serviceTypeVersion ) );
      }
      serviceIdentification.setFees( childText( identification, "Fees" ) );
      for ( Element accessConstraints : children( identification, "AccessConstraints" ) ) {
        serviceIdentification.addAccessConstraints( text( accessConstraints ) );
      }
      aCapabilities.setServiceIdentification( serviceIdentification );
    }
    Element provider = child( aRoot, "ServiceProvider" );
    if ( provider != null ) {
      // The provider name is null when ProviderName is absent.
      TLcdOWSServiceProvider serviceProvider = new TLcdOWSServiceProvider( childText( provider, "ProviderName" ) );
      Element site = child( provider, "ProviderSite" );
      if ( site != null ) {
        // The site is read from the xlink href attribute, found by namespace URI and not by
        // prefix.
        serviceProvider.setProviderSite( href( site ) );
      }
      aCapabilities.setServiceProvider( serviceProvider );
    }

    TLcdOWSOperationsMetadata operationsMetadata = new TLcdOWSOperationsMetadata();
    Element operations = child( aRoot, "OperationsMetadata" );
    if ( operations != null ) {
      for ( Element operationElement : children( operations, "Operation" ) ) {
        // The operation name comes from the name attribute, for example GetFeature.
        TLcdOWSOperation operation = new TLcdOWSOperation( operationElement.getAttribute( "name" ) );
        for ( Element dcpElement : children( operationElement, "DCP" ) ) {
          Element httpElement = child( dcpElement, "HTTP" );
          TLcdOWSHTTP http = new TLcdOWSHTTP();
          if ( httpElement != null ) {
            for ( Element get : children( httpElement, "Get" ) ) {
              http.addGet( new TLcdOWSRequestMethod( href( get ) ) );
            }
            for ( Element post : children( httpElement, "Post" ) ) {
              http.addPost( new TLcdOWSRequestMethod( href( post ) ) );
            }
          }
          // A DCP is added even when it has no HTTP child, carrying an empty HTTP entry.
          operation.addDCP( new TLcdOWSDCP( http ) );
        }
        for ( Element parameter : children( operationElement, "Parameter" ) ) {
          operation.addParameter( decodeDomain( parameter ) );
        }
        for ( Element constraint : children( operationElement, "Constraint" ) ) {
          operation.addConstraint( decodeDomain( constraint ) );
        }
        operationsMetadata.addOperation( operation );
      }
      // Parameters and constraints placed directly under OperationsMetadata apply to the whole
      // service, unlike the per-operation ones above.
      for ( Element parameter : children( operations, "Parameter" ) ) {
        operationsMetadata.getParameter().add( decodeDomain( parameter ) );
      }
      for ( Element constraint : children( operations, "Constraint" ) ) {
        operationsMetadata.getConstraint().add( decodeDomain( constraint ) );
      }
    }
    aCapabilities.setOperationsMetadata( operationsMetadata );

    TLcdWFSFeatureTypeList featureTypeList = new TLcdWFSFeatureTypeList();
    Element featureTypeListElement = child( aRoot, "FeatureTypeList" );
    if ( featureTypeListElement != null ) {
      for ( Element featureTypeElement : children( featureTypeListElement, "FeatureType" ) ) {
        TLcdWFSFeatureType featureType = new TLcdWFSFeatureType();
        // The Name element is passed along as the context, so its prefix resolves against the
        // namespace declarations in scope there.
        featureType.setName( qName( child( featureTypeElement, "Name" ), childText( featureTypeElement, "Name" ) ) );
        featureType.setTitle( childText( featureTypeElement, "Title" ) );
        featureType.setAbstract( childText( featureTypeElement, "Abstract" ) );
        for ( Element keywords : children( featureTypeElement, "Keywords" ) ) {
          featureType.addKeywords( decodeKeywords( keywords, "Keyword" ) );
        }
        // DefaultSRS is looked up first and DefaultCRS is the fallback, so one loop covers both
        // spellings; OtherSRS and OtherCRS below go into the same list.
        String defaultSRS = childText( featureTypeElement, "DefaultSRS" );
        if ( defaultSRS == null ) {
          defaultSRS = childText( featureTypeElement, "DefaultCRS" );
        }
        if ( defaultSRS != null ) {
          featureType.setDefaultSRS( defaultSRS );
        }
        for ( Element otherSRS : children( featureTypeElement, "OtherSRS" ) ) {
          featureType.addOtherSRS( text( otherSRS ) );
        }
        for ( Element otherSRS : children( featureTypeElement, "OtherCRS" ) ) {
          featureType.addOtherSRS( text( otherSRS ) );
        }
        // The mere presence of either empty marker element sets the flag; its content is not read.
        if ( child( featureTypeElement, "NoSRS" ) != null || child( featureTypeElement, "NoCRS" ) != null ) {
          featureType.setNoSRS( true );
        }
        Element outputFormats = child( featureTypeElement, "OutputFormats" );
        if ( outputFormats != null ) {
          TLcdWFSOutputFormatList formatList = new TLcdWFSOutputFormatList();
          for ( Element format : children( outputFormats, "Format" ) ) {
            formatList.addFormat( text( format ) );
          }
          featureType.setOutputFormats( formatList );
        }
        for ( Element bbox : children( featureTypeElement, "WGS84BoundingBox" ) ) {
          // Each corner holds a space-separated pair such as "-180 -90", which gives lower[0] =
          // -180 and lower[1] = -90.
          double[] lower = doubles( childText( bbox, "LowerCorner" ) );
          double[] upper = doubles( childText( bbox, "UpperCorner" ) );
          featureType.addWGS84BoundingBox( new TLcdOWSWGS84BoundingBox( new TLcdOWSPositionType2D( lower[0], lower[1] ),
                                                                        new TLcdOWSPositionType2D( upper[0], upper[1] ) ) );
        }
        featureTypeList.addFeatureType( featureType );
      }
    }
    aCapabilities.setFeatureTypeList( featureTypeList );
  }

  /**
   * Maps the WFS 1.0.0 layout onto the same OWS model, so callers can read both layouts the same
   * way.
   */
  private static void decodeCapabilities100( Element aRoot, TLcdWFSCapabilities aCapabilities ) {
    Element service = child( aRoot, "Service" );
    TLcdOWSServiceIdentification serviceIdentification = new TLcdOWSServiceIdentification();
    serviceIdentification.setTitle( childText( service, "Title" ) );
    serviceIdentification.setAbstract( childText( service, "Abstract" ) );
    String keywords = childText( service, "Keywords" );
    if ( keywords != null ) {
      TLcdOWSKeywords owsKeywords = new TLcdOWSKeywords();
      // Keywords are one text here, split on commas and whitespace: "roads, rivers  lakes" gives
      // roads, rivers and lakes. A leading separator gives an empty first token, which the length
      // check drops.
      for ( String keyword : keywords.split( "[,\\s]+" ) ) {
        if ( keyword.length() > 0 ) {
          owsKeywords.addKeyword( keyword );
        }
      }
      serviceIdentification.addKeywords( owsKeywords );
    }
    serviceIdentification.setServiceType( new com.luciad.ogc.ows.model.TLcdOWSCode( childText( service, "Name" ) ) );
    // The root's version attribute becomes the only service type version.
    serviceIdentification.addServiceTypeVersion( aRoot.getAttribute( "version" ) );
    serviceIdentification.setFees( childText( service, "Fees" ) );
    String accessConstraints = childText( service, "AccessConstraints" );
    if ( accessConstraints != null ) {
      serviceIdentification.addAccessConstraints( accessConstraints );
    }
    aCapabilities.setServiceIdentification( serviceIdentification );

    // Capability/Request/<Operation>/DCPType/HTTP/(Get|Post)@onlineResource
    TLcdOWSOperationsMetadata operationsMetadata = new TLcdOWSOperationsMetadata();
    Element capability = child( aRoot, "Capability" );
    Element request = capability != null ? child( capability, "Request" ) : null;
    if ( request != null ) {
      // Every element child of Request is taken as an operation, and its element name becomes the
      // operation name.
      for ( Element operationElement : children( request, null ) ) {
        TLcdOWSOperation operation = new TLcdOWSOperation( operationElement.getLocalName() );
        for ( Element dcpType : children( operationElement, "DCPType" ) ) {
          Element httpElement = child( dcpType, "HTTP" );
          TLcdOWSHTTP http = new TLcdOWSHTTP();
          if ( httpElement != null ) {
            for ( Element get : children( httpElement, "Get" ) ) {
              // WFS 1.0.0 keeps the endpoint in an onlineResource attribute instead of xlink href.
              http.addGet( new TLcdOWSRequestMethod( get.getAttribute( "onlineResource" ) ) );
            }
            for ( Element post : children( httpElement, "Post" ) ) {
              http.addPost( new TLcdOWSRequestMethod( post.getAttribute( "onlineResource" ) ) );
            }
          }
          operation.addDCP( new TLcdOWSDCP( http ) );
        }
        // GetFeature lists its formats under ResultFormat and DescribeFeatureType under
        // SchemaDescriptionLanguage; both become an outputFormat parameter.
        Element resultFormat = child( operationElement, "ResultFormat" );
        if ( resultFormat == null ) {
          resultFormat = child( operationElement, "SchemaDescriptionLanguage" );
        }
        if ( resultFormat != null ) {
          TLcdOWSDomain outputFormat = new TLcdOWSDomain();
          outputFormat.setName( "outputFormat" );
          // The formats are empty elements, so each element's local name is the value: a GML2
          // child gives "GML2".
          for ( Element format : children( resultFormat, null ) ) {
            outputFormat.addValue( format.getLocalName() );
          }
          operation.addParameter( outputFormat );
        }
        operationsMetadata.addOperation( operation );
      }
    }
    aCapabilities.setOperationsMetadata( operationsMetadata );

    TLcdWFSFeatureTypeList featureTypeList = new TLcdWFSFeatureTypeList();
    Element featureTypeListElement = child( aRoot, "FeatureTypeList" );
    if ( featureTypeListElement != null ) {
      for ( Element featureTypeElement : children( featureTypeListElement, "FeatureType" ) ) {
        TLcdWFSFeatureType featureType = new TLcdWFSFeatureType();
        featureType.setName( qName( child( featureTypeElement, "Name" ), childText( featureTypeElement, "Name" ) ) );
        featureType.setTitle( childText( featureTypeElement, "Title" ) );
        featureType.setAbstract( childText( featureTypeElement, "Abstract" ) );
        // 1.0.0 has a single SRS per feature type, so it fills only the default SRS.
        String srs = childText( featureTypeElement, "SRS" );
        if ( srs != null ) {
          featureType.setDefaultSRS( srs );
        }
        // The corners come from the minx, miny, maxx and maxy attributes instead of the
        // LowerCorner and UpperCorner children.
        for ( Element bbox : children( featureTypeElement, "LatLongBoundingBox" ) ) {
          featureType.addWGS84BoundingBox( new TLcdOWSWGS84BoundingBox(
              new TLcdOWSPositionType2D( Double.parseDouble( bbox.getAttribute( "minx" ) ), Double.parseDouble( bbox.getAttribute( "miny" ) ) ),
              new TLcdOWSPositionType2D( Double.parseDouble( bbox.getAttribute( "maxx" ) ), Double.parseDouble( bbox.getAttribute( "maxy" ) ) ) ) );
        }
        featureTypeList.addFeatureType( featureType );
      }
    }
    aCapabilities.setFeatureTypeList( featureTypeList );
  }

  /**
   * Collects the trimmed text of each keyword child, in document order, into one keyword set.
   */
  private static TLcdOWSKeywords decodeKeywords( Element aKeywords, String aKeywordName ) {
    TLcdOWSKeywords keywords = new TLcdOWSKeywords();
    for ( Element keyword : children( aKeywords, aKeywordName ) ) {
      keywords.addKeyword( text( keyword ) );
    }
    return keywords;
  }

  private static TLcdOWSDomain decodeDomain( Element aDomain ) {
    TLcdOWSDomain domain = new TLcdOWSDomain();
    domain.setName( aDomain.getAttribute( "name" ) );
    Element allowedValues = child( aDomain, "AllowedValues" );
    // Values are taken from AllowedValues when it exists; otherwise Value elements directly under
    // the domain element are used.
    for ( Element value : children( allowedValues != null ? allowedValues : aDomain, "Value" ) ) {
      domain.addValue( text( value ) );
    }
    return domain;
  }

  // ---------------------------------------------------------------- lock and transaction responses

  private static TLinWFSLockFeatureResponse decodeLockFeatureResponse( Element aRoot ) {
    TLinWFSLockFeatureResponse response = new TLinWFSLockFeatureResponse();
    // A LockId child is read first, and a lockId attribute on the root then overrides it, so the
    // attribute wins when both exist.
    response.setLockId( childText( aRoot, "LockId" ) );
    if ( aRoot.hasAttribute( "lockId" ) ) {
      response.setLockId( aRoot.getAttribute( "lockId" ) );
    }
    Element locked = child( aRoot, "FeaturesLocked" );
    if ( locked != null ) {
      TLinWFSFeaturesLocked featuresLocked = new TLinWFSFeaturesLocked();
      // Both lists are filled from FeatureId and ResourceId children alike, so either filter
      // encoding gives the same ids.
      featuresLocked.getResourceId().addAll( resourceIds( locked ) );
      response.setFeaturesLocked( featuresLocked );
    }
    Element notLocked = child( aRoot, "FeaturesNotLocked" );
    if ( notLocked != null ) {
      TLinWFSFeaturesNotLocked featuresNotLocked = new TLinWFSFeaturesNotLocked();
      featuresNotLocked.getResourceId().addAll( resourceIds( notLocked ) );
      response.setFeaturesNotLocked( featuresNotLocked );
    }
    return response;
  }

  /**
   * Merges the 1.0.0, 1.1.0 and 2.0.0 response layouts into one response object. The summary,
   * insert results and update results are always set, possibly empty. Transaction results are set
   * only when the response reports them.
   */
  private static TLinWFSTransactionResponse decodeTransactionResponse( Element aRoot ) {
    TLinWFSTransactionResponse response = new TLinWFSTransactionResponse();
    response.setVersion( aRoot.getAttribute( "version" ) );
    TLinWFSTransactionSummary summary = new TLinWFSTransactionSummary();
    TLinWFSActionResults insertResults = new TLinWFSActionResults();
    TLinWFSActionResults updateResults = new TLinWFSActionResults();
    Element summaryElement = child( aRoot, "TransactionSummary" );
    if ( summaryElement != null ) {
      // Missing or empty totals count as 0.
      summary.setTotalInserted( longValue( childText( summaryElement, "totalInserted" ) ) );
      summary.setTotalUpdated( longValue( childText( summaryElement, "totalUpdated" ) ) );
      summary.setTotalDeleted( longValue( childText( summaryElement, "totalDeleted" ) ) );
      summary.setTotalReplaced( longValue( childText( summaryElement, "totalReplaced" ) ) );
    }
    // 1.1.0: InsertResults/Feature/FeatureId, 2.0.0: InsertResults/Feature/ResourceId
    for ( String resultsName : new String[]{ "InsertResults", "UpdateResults" } ) {
      Element results = child( aRoot, resultsName );
      if ( results != null ) {
        for ( Element featureElement : children( results, "Feature" ) ) {
          TLinWFSCreatedOrModifiedFeature feature = new TLinWFSCreatedOrModifiedFeature();
          if ( featureElement.hasAttribute( "handle" ) ) {
            feature.setHandle( featureElement.getAttribute( "handle" ) );
          }
          // A feature can carry several ids, and both FeatureId and ResourceId children are
          // collected.
          feature.getResourceId().addAll( resourceIds( featureElement ) );
          ( "InsertResults".equals( resultsName ) ? insertResults : updateResults ).getFeature().add( feature );
        }
      }
    }
    // 1.0.0: InsertResult/FeatureId (one result per Insert action)
    for ( Element insertResult : children( aRoot, "InsertResult" ) ) {
      // Each InsertResult becomes one feature entry holding all the ids of that insert action.
      TLinWFSCreatedOrModifiedFeature feature = new TLinWFSCreatedOrModifiedFeature();
      if ( insertResult.hasAttribute( "handle" ) ) {
        feature.setHandle( insertResult.getAttribute( "handle" ) );
      }
      feature.getResourceId().addAll( resourceIds( insertResult ) );
      insertResults.getFeature().add( feature );
    }
    Element transactionResults = child( aRoot, "TransactionResults" );
    if ( transactionResults != null ) {
      TLinWFSTransactionResults results = new TLinWFSTransactionResults();
      for ( Element actionElement : children( transactionResults, "Action" ) ) {
        TLinWFSAction action = new TLinWFSAction();
        // In this branch the locator comes from an attribute, while the 1.0.0 branch below reads
        // it from a Locator child element.
        action.setLocator( actionElement.getAttribute( "locator" ) );
        if ( actionElement.hasAttribute( "code" ) ) {
          action.setCode( actionElement.getAttribute( "code" ) );
        }
        action.setMessage( childText( actionElement, "Message" ) );
        results.getAction().add( action );
      }
      response.setTransactionResults( results );
    }
    // 1.0.0: TransactionResult/Status/(SUCCESS|FAILED|PARTIAL) with an optional Locator and Message
    Element transactionResult = child( aRoot, "TransactionResult" );
    // A SUCCESS status adds no action. FAILED or PARTIAL adds one action, which replaces any
    // transaction results set above.
    if ( transactionResult != null ) {
      Element status = child( transactionResult, "Status" );
      if ( status != null && child( status, "SUCCESS" ) == null ) {
        TLinWFSTransactionResults results = new TLinWFSTransactionResults();
        TLinWFSAction action = new TLinWFSAction();
        action.setLocator( childText( transactionResult, "Locator" ) );
        // The code is the name of the first element inside Status: a Status holding an empty
        // FAILED element gives "FAILED", and an empty Status gives null.
        action.setCode( children( status, null ).isEmpty() ? null : children( status, null ).get( 0 ).getLocalName() );
        action.setMessage( childText( transactionResult, "Message" ) );
        results.getAction().add( action );
        response.setTransactionResults( results );
      }
      // 1.0.0 responses carry no summary, so the insert total is derived by counting ids: two
      // InsertResult elements with two FeatureIds each give 4. This applies only when a
      // TransactionResult element exists.
      if ( summaryElement == null ) {
        summary.setTotalInserted( countIds( insertResults ) );
      }
    }
    response.setTransactionSummary( summary );
    response.setInsertResults( insertResults );
    response.setUpdateResults( updateResults );
    return response;
  }

  /**
   * Sums id counts across all features, not the number of features, so a feature with three ids
   * adds 3.
   */
  private static long countIds( TLinWFSActionResults aResults ) {
    long count = 0;
    for ( TLinWFSCreatedOrModifiedFeature feature : aResults.getFeature() ) {
      count += feature.getResourceId().size();
    }
    return count;
  }

  /**
   * Reads the FeatureId (fid attribute, filter 1.0/1.1) and ResourceId (rid attribute, filter 2.0)
   * children of the given element.
   */
  private static List<TLinOGCResourceId> resourceIds( Element aParent ) {
    List<TLinOGCResourceId> ids = new ArrayList<TLinOGCResourceId>();
    // Only direct children are scanned. An element named neither FeatureId nor ResourceId leaves
    // id null and is skipped.
    for ( Element element : children( aParent, null ) ) {
      String id = null;
      if ( "FeatureId".equals( element.getLocalName() ) ) {
        id = element.getAttribute( "fid" );
      }
      else if ( "ResourceId".equals( element.getLocalName() ) ) {
        id = element.getAttribute( "rid" );
      }
      if ( id != null ) {
        TLinOGCResourceId resourceId = new TLinOGCResourceId();
        // Ids from both encodings are stored the same way, as an rid.
        resourceId.setRid( id );
        ids.add( resourceId );
      }
    }
    return ids;
  }

  // ---------------------------------------------------------------- DOM helpers

  private static List<Element> children( Element aParent, String aLocalName ) {
    List<Element> result = new ArrayList<Element>();
    // Looks only at direct children in document order and skips text and comment nodes; a null
    // name matches every element child.
    for ( Node node = aParent.getFirstChild(); node != null; node = node.getNextSibling() ) {
      if ( node instanceof Element && ( aLocalName == null || aLocalName.equals( node.getLocalName() ) ) ) {
        result.add( (Element) node );
      }
    }
    return result;
  }

  private static Element child( Element aParent, String aLocalName ) {
    List<Element> children = children( aParent, aLocalName );
    // Returns the first match in document order; later siblings with the same name are ignored.
    return children.isEmpty() ? null : children.get( 0 );
  }

  private static String text( Element aElement ) {
    // The text of all descendants is joined and then trimmed, so surrounding whitespace and line
    // breaks disappear.
    return aElement.getTextContent().trim();
  }

  private static String childText( Element aParent, String aLocalName ) {
    Element child = child( aParent, aLocalName );
    // Null means the child is absent, which callers use to tell a missing element from an empty
    // one.
    return child == null ? null : text( child );
  }

  private static String href( Element aElement ) {
    return aElement.getAttributeNS( "http://www.w3.org/1999/xlink", "href" );
  }

  private static long longValue( String aText ) {
    // A null or empty text maps to 0, so absent summary totals read as zero; "12" gives 12.
    return aText == null || aText.isEmpty() ? 0L : Long.parseLong( aText );
  }

  private static double[] doubles( String aText ) {
    // The text is trimmed first so that leading spaces do not produce an empty first part; "10
    // 20" gives {10.0, 20.0}.
    String[] parts = aText.trim().split( "\\s+" );
    double[] result = new double[parts.length];
    for ( int i = 0; i < parts.length; i++ ) {
      result[i] = Double.parseDouble( parts[i] );
    }
    return result;
  }

  /**
   * Resolves a prefixed name ("app:City") against the namespace declarations in scope of the element.
   */
  private static QName qName( Element aContext, String aPrefixedName ) {
    // A missing Name element gives a null name rather than an error.
    if ( aPrefixedName == null ) {
      return null;
    }
    int colon = aPrefixedName.indexOf( ':' );
    if ( colon < 0 ) {
      // A name without a prefix gets no namespace; the default namespace in scope is not
      // consulted.
      return new QName( aPrefixedName );
    }
    String prefix = aPrefixedName.substring( 0, colon );
    String namespace = aContext.lookupNamespaceURI( prefix );
    // "app:City" gives local part City with prefix app and the URI that app is bound to at the
    // Name element; an unbound prefix keeps the prefix but gets an empty namespace.
    return new QName( namespace == null ? "" : namespace, aPrefixedName.substring( colon + 1 ), prefix );
  }
}
