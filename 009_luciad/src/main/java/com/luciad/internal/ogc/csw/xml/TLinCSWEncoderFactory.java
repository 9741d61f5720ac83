package com.luciad.internal.ogc.csw.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.format.metadata.atom.model.TLcdAtomDataTypes;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.util.TLcdXMLEntityResolver;
import com.luciad.internal.ogc.csw.ELinCSWVersion;
import com.luciad.internal.ogc.csw.model.TLinCSW20DataTypes;
import com.luciad.internal.ogc.csw.model.TLinCSW30DataTypes;
import com.luciad.opensearch.model.TLcdOpenSearchDataTypes;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

/**
 * This factory class can be used to create and configure XML encoders for CSW data types.
 */
public class TLinCSWEncoderFactory {
  /**
   * Encoders are cached per version on first request. An unsupported version throws and leaves
   * nothing cached.
   */
  private final Map<ELinCSWVersion, TLcdXMLSchemaBasedEncoder> encoders = new HashMap<ELinCSWVersion, TLcdXMLSchemaBasedEncoder>();
  /**
   * Read on every encode call, so changing it also affects encoders that are already cached.
   */
  private PostTransformFunction postTransformFunction;
  /**
   * Read only while an encoder is built. It must be set before the first createEncoder call for a
   * version to take effect in that encoder.
   */
  private ILcdXMLPrefixMap namespaces;

  public void setPostTransformFunction(PostTransformFunction aPostTransformFunction) {
    postTransformFunction = aPostTransformFunction;
  }

  public void setNamespaces(ILcdXMLPrefixMap aNamespaces) {
    namespaces = aNamespaces;
  }

  /**
   * Returns an XML encoder, configured to encode data types for the given CSW version.
   * This returned encoder can only encode classes defined in the CSW data model,
   * {@link com.luciad.ogc.csw.model.TLcdCSWDataTypes CSWSuperVersion class}. It is an error to attempt
   * to encode any other class.
   *
   * @param aVersion the CSW version used for the encoder
   *
   * @return an XML encoder, configured to encode CSW data types defined
   */
  public TLcdXMLSchemaBasedEncoder createEncoder( final ELinCSWVersion aVersion ) {
    return encoders.computeIfAbsent(aVersion, this::buildEncoder);
  }

  private TLcdXMLSchemaBasedEncoder buildEncoder( final ELinCSWVersion aVersion ) {

    //This is an effectively final variable, so we can use it in an inner class.
    TLcdTransformer[] transformer = new TLcdTransformer[1];

    final TLcdXMLSchemaBasedEncoder encoder =
        new TLcdXMLSchemaBasedEncoder() {
          @Override
          public void encode( Object aCSWObject, OutputStream aOutputStream ) throws XMLStreamException, IOException {
            // Encode as version-specific objects, rather than objects in the CSWSuperVersion datamodel
            Object versionSpecificCSWObject = aCSWObject != null ? transformer[ 0 ].transform( (ILcdDataObject) aCSWObject ) : null;
            // Runs on the transformed object, which is null when a null object is encoded. Its
            // result replaces what gets written.
            if ( postTransformFunction != null ) {
              versionSpecificCSWObject = postTransformFunction.process( versionSpecificCSWObject, aVersion );
            }
            super.encode( versionSpecificCSWObject, aOutputStream );
          }
        };

    encoder.getMapping().setDefaultEntityResolver( new TLcdXMLEntityResolver() );

    // Only CSW 3.0 configures OpenSearch and Atom. The transformer is used as is, since it already
    // maps the CSW data model onto the version model.
    switch ( aVersion ) {
      case CSW3_0_0:
        encoder.configure( TLcdOpenSearchDataTypes.getDataModel() );
        encoder.configure( TLinCSW30DataTypes.getDataModel() );
        encoder.configure( TLcdAtomDataTypes.getDataModel() );
        transformer[ 0 ] = CSWTransformerFactory.createCsw30Transformer();
        break;
      case CSW2_0_2:
        encoder.configure( TLinCSW20DataTypes.getDataModel() );
        transformer[ 0 ] = CSWTransformerFactory.createCsw20Transformer();
        break;
      default:
        throw new IllegalArgumentException( "Unsupported version: " + aVersion );
    }

    // ISO 19115 is the last configure call, so the SMIL removals and the added prefixes below
    // apply after all configuration.
    encoder.configure( TLcdISO19115DataTypes.getDataModel() );

    // Remove the unused SMIL namespaces and schema locations
    encoder.getNamespacePrefixes().remove( "http://www.w3.org/2001/SMIL20/" );
    encoder.getSchemaLocations().remove( "http://www.w3.org/2001/SMIL20/" );
    encoder.getNamespacePrefixes().remove( "http://www.w3.org/2001/SMIL20/Language" );
    encoder.getSchemaLocations().remove( "http://www.w3.org/2001/SMIL20/Language" );
    // APISO namespace stuff
    encoder.getNamespacePrefixes().put( "http://www.opengis.net/cat/csw/apiso/1.0", "apiso" );

    // Add passed extra namespaces too
    for ( int i = 0; namespaces != null && i < namespaces.getNamespaceCount(); i++ ) {
      // A null prefix map adds nothing. Entries are keyed by namespace URI and added last, so they
      // override an earlier prefix for the same URI, apiso included.
      String namespaceURI = namespaces.getNamespaceURI( i );
      encoder.getNamespacePrefixes().put( namespaceURI, namespaces.getPrefix( namespaceURI ) );
    }

    return encoder;
  }

  /**
   * Utility method returning a prefixed name for a {@code QName}, composed of a name space prefix and a name.
   *
   * @param aQName   the {@code QName} to be turned into a prefixed name
   * @param aEncoderFactory factory whose CSW 3.0 encoder supplies the prefixes of other namespaces, may be null
   *
   * @return the prefixed name of the given {@code QName}, usually written aPrefix:aLocalName
   */
  public static String qNameToPrefixedName( final QName aQName, TLinCSWEncoderFactory aEncoderFactory ) {
    final String namespaceURI = aQName.getNamespaceURI();
    switch ( namespaceURI ) {
      case "http://www.opengis.net/cat/csw/2.0.2":
        return "csw:" + aQName.getLocalPart();
      case "http://www.opengis.net/cat/csw/3.0":
        return "csw30:" + aQName.getLocalPart();
      case "http://www.opengis.net/ows/super":
        return "ows:" + aQName.getLocalPart();
      case "http://purl.org/dc/elements/1.1/":
        return "dc:" + aQName.getLocalPart();
      case "http://purl.org/dc/terms/":
        return "dct:" + aQName.getLocalPart();
      default:
        if ( aEncoderFactory == null ) {
          // Without a factory, only the five fixed namespaces are accepted.
          throw new RuntimeException( "Unrecognized namespace " + namespaceURI );
        }
        else {
          // The prefix comes from the CSW 3.0 encoder. This call builds and caches that encoder if
          // it is absent, using the factory's current extra namespaces.
          TLcdXMLSchemaBasedEncoder encoder = aEncoderFactory.createEncoder( ELinCSWVersion.CSW3_0_0 );

          // Retrieve the prefix from the namespace prefixes of the encoder
          Map<String, String> namespacePrefixes = encoder.getNamespacePrefixes();
          String prefix = namespacePrefixes.get( namespaceURI );
          return prefix + ":" + aQName.getLocalPart();
        }
    }
  }

  /**
   * Utility method returning the {@code QName} for a given prefixed name.The prefixed name is composed of a name space prefix and a name.
   *
   * @param aPrefixedName the prefixed name to be turned into a {@code QName}, usually written
   *                      aPrefix:aLocalName
   * @return the {@code QName} of the given prefixed name
   */
  public static QName prefixedNameToQName( final String aPrefixedName ) {
    // The name must contain a colon, and the prefix is the text before the first one. For
    // "csw30:Record" this gives prefix "csw30" and local part "Record".
    final int split = aPrefixedName.indexOf( ":" );
    final String prefix = aPrefixedName.substring( 0, split );
    // Unlike qNameToPrefixedName, this also accepts "gmd". Any unlisted prefix throws, including
    // apiso and extra namespaces.
    switch ( prefix ) {
      case "csw":
        return new QName( "http://www.opengis.net/cat/csw/2.0.2", aPrefixedName.substring( split + 1 ) );
      case "csw30":
        return new QName( "http://www.opengis.net/cat/csw/3.0", aPrefixedName.substring( split + 1 ) );
      case "gmd":
        return new QName( "http://www.isotc211.org/2005/gmd", aPrefixedName.substring( split + 1 ) );
      case "ows":
        return new QName( "http://www.opengis.net/ows/super", aPrefixedName.substring( split + 1 ) );
      case "dc":
        return new QName( "http://purl.org/dc/elements/1.1/", aPrefixedName.substring( split + 1 ) );
      case "dct":
        return new QName( "http://purl.org/dc/terms/", aPrefixedName.substring( split + 1 ) );
      default:
        throw new RuntimeException( "Unrecognized prefix " + prefix );
    }
  }

  /**
   * A function that can be applied on an object prior to encoding.
   */
  @FunctionalInterface
  public interface PostTransformFunction {
    /**
     * Receives the transformed object, which may be null, and the encoder's version. The returned
     * object is what gets encoded.
     */
    Object process( Object aObject, ELinCSWVersion aVersion );
  }

}
