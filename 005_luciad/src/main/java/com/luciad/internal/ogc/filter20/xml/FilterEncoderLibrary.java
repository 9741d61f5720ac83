/*
 * Configures an XML encoder for Filter Encoding 2.0 data objects under the fes prefix and the
 * filter.xsd schema location. Configuration applies the XPath encoder library, then the
 * data-object configuration. It then registers custom type marshallers for the distance buffer,
 * binary spatial, BBOX and literal types, a name-based Conformance marshaller, and a
 * ValueReference marshaller. The ValueReference marshaller writes a TLcdOGCXPath as element text
 * and declares a generated prefix on the element for any namespace the writer has no prefix for.
 */
package com.luciad.internal.ogc.filter20.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLMarshallerAdapter;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary;
import com.luciad.format.xml.xpath.TLcdXMLXPathEncoderLibrary;
import com.luciad.internal.ogc.filter.TLinOGCXPathToString;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Encoder library for Filter Encoding 2.0 elements as defined in filter.xsd
 *
 * @see <a href="http://schemas.opengis.net/filter/2.0/filter.xsd">Schema definition</a>
 *
 * @see FilterMappingLibrary
 * @see TLinOGCFilter20DataTypes
 */
public class FilterEncoderLibrary extends TLcdXMLDataObjectEncoderLibrary {

  /**
   * Prefix handed to the superclass together with the filter schema location.
   */
  public static final String filterPrefix= "fes";

  private final TLcdXMLXPathEncoderLibrary xPathEncoderLibrary = new TLcdXMLXPathEncoderLibrary();

  public FilterEncoderLibrary() {
    super( TLinOGCFilter20DataTypes.getDataModel(), filterPrefix, "http://schemas.opengis.net/filter/2.0/filter.xsd" );
  }

  @Override
  protected void doConfigureEncoder( TLcdXMLSchemaBasedEncoder aEncoder ) {
    xPathEncoderLibrary.configureEncoder( aEncoder );
    super.doConfigureEncoder( aEncoder );

    // These type marshallers are registered after the superclass configuration, for these types
    // only.
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller( TLinOGCFilterConstants.OGC.Type.DistanceBufferType.getIdentifier(), ILcdDataObject.class, new DistanceBufferMarshaller( aEncoder ) );
    // The binary spatial and BBOX types each get a separate BinarySpatialOpMarshaller instance,
    // both built on the same encoder.
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller( TLinOGCFilterConstants.OGC.Type.BinarySpatialOpType.getIdentifier(), ILcdDataObject.class, new BinarySpatialOpMarshaller( aEncoder ) );
    // BBOX has the content of a binary spatial operator (value reference, geometry operand)
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller( TLinOGCFilterConstants.OGC.Type.BBOXType.getIdentifier(), ILcdDataObject.class, new BinarySpatialOpMarshaller( aEncoder ) );
    aEncoder.getTypeMarshallerProvider().registerTypeMarshaller( TLinOGCFilterConstants.OGC.Type.LiteralType.getIdentifier(), ILcdDataObject.class, new LiteralMarshaller( aEncoder ) );
    // fes:Conformance is a local element of fes:Filter_Capabilities: its marshaller is registered by name
    aEncoder.getMarshallerProvider().registerMarshaller( TLinOGCFilterConstants.OGC.Name.Conformance, ILcdDataObject.class,
                                                         new TLcdXMLMarshallerAdapter<>( TLinOGCFilterConstants.OGC.Name.Conformance, new ConformanceMarshaller( aEncoder ), aEncoder ) );

    aEncoder.getMarshallerProvider().registerMarshaller( TLinOGCFilterConstants.OGC.Name.ValueReference, TLcdOGCXPath.class, new ILcdXMLMarshaller<TLcdOGCXPath>() {
      public void writeValueReference( TLcdOGCXPath aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
        aWriter.writeStartElement( TLinOGCFilterConstants.OGC.Name.ValueReference.getNamespaceURI(), TLinOGCFilterConstants.OGC.Name.ValueReference.getLocalPart() );
        // A new converter is created for each ValueReference, so the prefix counter starts again
        // at ns0 for every element. The skip loop below keeps a generated prefix from reusing one
        // already bound in the writer's scope.
        TLinOGCXPathToString xPathToString = new TLinOGCXPathToString() {
          private int prefixCounter = 0;

          @Override
          protected String getPrefix( String aNameSpaceURI ) throws XMLStreamException {
            // A namespace already bound in the writer keeps its existing prefix and adds no
            // declaration.
            String prefix = aWriter.getPrefix( aNameSpaceURI );
            if ( prefix == null ) {
              // For example, two unbound namespaces become ns0 and then ns1.
              // Generated prefixes that are already bound in the writer's scope are skipped.
              String boundURI;
              do {
                prefix = "ns" + prefixCounter++;
                boundURI = aWriter.getNamespaceContext().getNamespaceURI( prefix );
              } while ( boundURI != null && !boundURI.isEmpty() );
              // setPrefix binds the prefix for later lookups in this scope, and writeNamespace
              // emits the declaration on the ValueReference start tag.
              aWriter.setPrefix( prefix, aNameSpaceURI );
              aWriter.writeNamespace( prefix, aNameSpaceURI );
            }
            return prefix;
          }
        };
        // convertXPath runs before writeCharacters, while the start tag is still open, so the
        // namespace declarations added by getPrefix can still go onto it.
        aWriter.writeCharacters(xPathToString.convertXPath( aObject ) );
        aWriter.writeEndElement();
      }

      public void marshal( Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context ) throws XMLStreamException {
        //noinspection unchecked
        writeValueReference( (TLcdOGCXPath) o, writer, context );
      }
    } );
  }
}
