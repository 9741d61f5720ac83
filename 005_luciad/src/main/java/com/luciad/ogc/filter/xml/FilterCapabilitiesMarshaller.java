/*
 * Writes filter capabilities as three child elements in a fixed order: spatial, then scalar, then
 * id capabilities. Children are written only when marshalBaseType returns true. initialize
 * resolves the three child marshallers by element name, schema type and Java class, and must run
 * before writeFilterCapabilities, because the marshaller fields are null until then.
 * marshalTypePrivate casts the object and delegates.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLMarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.xml.ALinOGCTypeMarshaller;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Marshals the XML Schema type <tt>Filter_CapabilitiesType</tt>.
 *
 */
class FilterCapabilitiesMarshaller extends ALinOGCTypeMarshaller<TLcdOGCFilterCapabilities> {

  /**
   * The three child marshallers are null until initialize runs. Each one is resolved for one
   * capabilities element.
   */
  private ILcdXMLMarshaller<? super TLcdOGCSpatialFilterCapabilities> spatialMarshaller;
  private ILcdXMLMarshaller<? super TLcdOGCScalarFilterCapabilities> scalarMarshaller;
  private ILcdXMLMarshaller<? super TLcdOGCIDFilterCapabilities> idMarshaller;

  /**
   * Creates a new marshaller.
   * @param aEncoder The encoder to create the marshaller from.
   */
  public FilterCapabilitiesMarshaller( TLcdXMLSchemaBasedEncoder aEncoder ) {
    super( aEncoder, TLcdOGCFilterCapabilities.class, null, null );
  }

  public void writeFilterCapabilities( TLcdOGCFilterCapabilities aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
    // Reordering these calls changes the order of the children in the written document.
    if ( marshalBaseType( aObject, aWriter, aContext ) ) {
      marshalElement( aObject.getSpatialCapabilities(), spatialMarshaller, aWriter, aContext );
      marshalElement( aObject.getScalarCapabilities(), scalarMarshaller, aWriter, aContext );
      marshalElement( aObject.getIdFilterCapabilities(), idMarshaller, aWriter, aContext );
    }
  }

  /**
   * Each lookup pairs an element name with its schema type id and the Java class of the value it
   * will write.
   */
  public void initialize() {
    spatialMarshaller = getMarshaller( TLinOGCFilterConstants.OGC.Name.Spatial_Capabilities, tid( TLinOGCFilterConstants.OGC.Name.Spatial_CapabilitiesType ), TLcdOGCSpatialFilterCapabilities.class );
    scalarMarshaller = getMarshaller( TLinOGCFilterConstants.OGC.Name.Scalar_Capabilities, tid( TLinOGCFilterConstants.OGC.Name.Scalar_CapabilitiesType ), TLcdOGCScalarFilterCapabilities.class );
    idMarshaller = getMarshaller( TLinOGCFilterConstants.OGC.Name.Id_Capabilities, tid( TLinOGCFilterConstants.OGC.Name.Id_CapabilitiesType ), TLcdOGCIDFilterCapabilities.class );
  }

  public void marshalTypePrivate( Object o, XMLStreamWriter writer, ILcdXMLDocumentContext context ) throws XMLStreamException {
    writeFilterCapabilities( (TLcdOGCFilterCapabilities) o, writer, context );
  }
}
