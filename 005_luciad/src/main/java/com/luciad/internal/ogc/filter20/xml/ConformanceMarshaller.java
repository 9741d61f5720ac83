/*
 * Writes the content of a Filter Encoding 2.0 Conformance element from a data object. After the
 * base type content, each entry of its Constraint list becomes a Constraint element. That element
 * holds a name attribute, an empty OWS NoValues element and, when the entry has one, an OWS
 * DefaultValue.
 */
package com.luciad.internal.ogc.filter20.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.ows.model.TLinOWS11DataTypes;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;

import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * {@code Marshaller} for the {@code XSD Complex Type} "ConformanceType" as defined in the Filter Encoding 2.0
 * capabilities schema. Each constraint (an OWS 1.1 domain) is a conformance class: its name, no values and
 * its default value ("TRUE" or "FALSE").
 */
class ConformanceMarshaller extends ALinOGCTypeMarshaller<ILcdDataObject> {

  /**
   * These children are in the OWS 1.1 namespace, unlike the Constraint element around them, which
   * uses the FES 2.0 namespace.
   */
  private static final QName NO_VALUES = new QName(TLinOWS11DataTypes.NAMESPACE_URI, "NoValues", "ows");
  private static final QName DEFAULT_VALUE = new QName(TLinOWS11DataTypes.NAMESPACE_URI, "DefaultValue", "ows");

  public ConformanceMarshaller( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super( aEncoder, ILcdDataObject.class, null, null );
  }

  public void marshalContent( ILcdDataObject aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
    // The constraints are written only when marshalBaseType returns true.
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      @SuppressWarnings( {"unchecked"} )
      List<ILcdDataObject> constraints = (List<ILcdDataObject>) aObject.getValue( "Constraint" );
      for ( ILcdDataObject constraint : constraints ) {
        writeStartElement( constraint, TLinOGCFilterConstants.OGC.Name.Constraint, aWriter );
        // The name attribute has to come right after the start element and before any child,
        // because an XMLStreamWriter accepts attributes only there.
        marshalAttributeOrNot( aWriter, new QName( "name" ), constraint.getValue( "name" ) );
        writeStartElement( constraint, NO_VALUES, aWriter );
        aWriter.writeEndElement();
        if ( constraint.getValue( "DefaultValue" ) != null ) {
          marshalSimpleElement( aWriter, DEFAULT_VALUE, (String) constraint.getValue( "DefaultValue" ) );
        }
        aWriter.writeEndElement();
      }
    }
  }

  @Override
  public void marshalTypePrivate( Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context ) throws XMLStreamException {
    // Routes the untyped entry point to marshalContent.
    marshalContent( (ILcdDataObject) o, writer, context );
  }
}
