/*
 * Decodes Filter Encoding 2.0 XML into data objects of the filter data model, with relaxed
 * decoding switched on at construction. Configuring a decoder first applies the XPath decoder
 * library, then the data-object configuration. Last, it registers a ValueReference unmarshaller
 * that turns the element's text into a TLcdOGCXPath.
 */
package com.luciad.internal.ogc.filter20.xml;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.xpath.TLcdXMLXPathDecoderLibrary;
import com.luciad.internal.format.xml.TLinXMLStreamUtil;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectDecoderLibrary;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLExtensionUtil;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Decoder library for Filter Encoding 2.0 elements as defined in filter.xsd
 *
 * @see <a href="http://schemas.opengis.net/filter/2.0/filter.xsd">Schema definition</a>
 *
 * @see FilterMappingLibrary
 * @see TLinOGCFilter20DataTypes
 */
public class FilterDecoderLibrary extends TLinXMLDataObjectDecoderLibrary {

  private final TLcdXMLXPathDecoderLibrary xPathDecoderLibrary = new TLcdXMLXPathDecoderLibrary();

  /**
   * Instantiates a new decoder library.
   */
  public FilterDecoderLibrary() {
    super( TLinOGCFilter20DataTypes.getDataModel() );
    TLinXMLExtensionUtil.setRelaxedDecoding( this, true );
  }

  @Override
  public void doConfigureDecoder( TLcdXMLSchemaBasedDecoder aDecoder ) {
    xPathDecoderLibrary.configureDecoder( aDecoder );
    super.doConfigureDecoder( aDecoder );

    aDecoder.getUnmarshallerProvider().registerUnmarshaller( TLinOGCFilterConstants.OGC.Name.ValueReference, TLcdOGCXPath.class, new ILcdXMLUnmarshaller<TLcdOGCXPath>() {
      // Called with the reader on the ValueReference start element; next moves onto its content,
      // so readText sees the path text. The reader's namespace context is taken at that point, so
      // prefixes in the path resolve against the declarations in scope for the element.
      public TLcdOGCXPath readValueReference( XMLStreamReader aReader, ILcdXMLDocumentContext aContext ) throws XMLStreamException {
        // skip element
        aReader.next();
        return new TLcdOGCXPath( TLinXMLStreamUtil.readText( aReader ), aReader.getNamespaceContext() );
      }

      public Object unmarshal( XMLStreamReader reader, ILcdXMLDocumentContext context ) throws XMLStreamException {
        return readValueReference( reader, context );
      }
    } );
  }
}
