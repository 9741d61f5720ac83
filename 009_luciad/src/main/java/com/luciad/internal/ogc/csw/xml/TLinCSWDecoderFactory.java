package com.luciad.internal.ogc.csw.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.format.metadata.atom.model.TLcdAtomDataTypes;
import com.luciad.format.metadata.model.TLcdISO19115DataTypes;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectSchemaHandler;
import com.luciad.format.xml.util.TLcdXMLEntityResolver;
import com.luciad.internal.format.xml.bind.TLinXMLDocumentContextUtil;
import com.luciad.internal.format.xml.bind.schema.TLinXMLXSOMSchemaParserProvider;
import com.luciad.internal.ogc.csw.ELinCSWVersion;
import com.luciad.internal.ogc.csw.model.TLinCSW20DataTypes;
import com.luciad.internal.ogc.csw.model.TLinCSW30DataTypes;
import com.luciad.opensearch.model.TLcdOpenSearchDataTypes;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.transform.Source;

/**
 * This factory class can be used to create and configure XML decoders for CSW data types.
 */
public class TLinCSWDecoderFactory {

  // A cache to store all created decoders for later use, maps them onto the corresponding CSW version
  private final Map<ELinCSWVersion, TLcdXMLSchemaBasedDecoder> decoders = new HashMap<ELinCSWVersion, TLcdXMLSchemaBasedDecoder>();

  /**
   * Returns an XML decoder, configured to decode data types for the given CSW version. A decoded object will be
   * instance of the {@link com.luciad.ogc.csw.model.TLcdCSWDataTypes CSW data model}.
   *
   * @param aVersion the CSW version used for the decoder
   *
   * @return an XML decoder, configured to decode the CSW data types
   */
  public TLcdXMLSchemaBasedDecoder createDecoder( ELinCSWVersion aVersion ) {
    // One decoder per version is built on first request and then reused. An unsupported version
    // throws and leaves nothing cached, so a later call tries again.
    return decoders.computeIfAbsent(aVersion, TLinCSWDecoderFactory::buildDecoder);
  }

  /**
   * Returns an XML decoder, configured to decode data types for the given version.
   */
  private static TLcdXMLSchemaBasedDecoder buildDecoder( ELinCSWVersion aVersion ) {
    //This is an effectively final variable, so we can use it in an inner class.
    TLcdTransformer[] transformer = new TLcdTransformer[1];
    // The handler and the decoder refer to each other. The handler goes into the decoder's
    // constructor, and it gets the decoder back through setDecoder below.
    TLcdXMLDataObjectSchemaHandler schemaHandler = new TLcdXMLDataObjectSchemaHandler();

    TLcdXMLSchemaBasedDecoder decoder =
        new TLcdXMLSchemaBasedDecoder( schemaHandler, null ) {
          @Override
          public <T> T decode( Source aSource, List<Class> aJavaClasses, ILcdXMLDocumentContext aDocumentContext ) throws XMLStreamException, IOException {
            // Every decode call overrides these two document context settings, so aDocumentContext
            // must not be null.
            aDocumentContext.put( "FLEXIBLE_DECODING", ILcdXMLDocumentContext.Scope.GLOBAL, Boolean.TRUE );
            TLinXMLDocumentContextUtil.setDecodeDefaultAttributeValues( aDocumentContext, false );
            // Decode as version-specific objects, then transform to objects in the CSW data model
            ILcdDataObject versionSpecificCSWObject = super.decode( aSource, aJavaClasses, aDocumentContext );
            // The transformer slot is filled in the switch below. That happens after this class is
            // created but before the decoder is returned, so the slot is always set when decode
            // runs.
            return (T)transformer[ 0 ].transform( versionSpecificCSWObject );
          }
        };

    schemaHandler.setDecoder(decoder);

    // Make sure to include the schemas in the schema pool by setting
    // the addToSchemaPoolAllowed flag to true in the decoder

    TLinXMLXSOMSchemaParserProvider.setAddToSchemaPoolAllowed( decoder.getMapping(), true );
    decoder.getMapping().setDefaultEntityResolver( new TLcdXMLEntityResolver() );

    switch ( aVersion ) {
      case CSW3_0_0:
        decoder.configure( TLinCSW30DataTypes.getDataModel() );
        // The factory transformer maps the CSW data model onto the version model. Decoding goes
        // the other way, hence getInverse.
        transformer[ 0 ] = CSWTransformerFactory.createCsw30Transformer().getInverse();
        break;
      case CSW2_0_2:
        decoder.configure( TLinCSW20DataTypes.getDataModel() );
        transformer[ 0 ] = CSWTransformerFactory.createCsw20Transformer().getInverse();
        break;
      default:
        throw new IllegalArgumentException( "Unsupported version: " + aVersion );
    }

    // These three models are added for both versions, after the version-specific one.
    decoder.configure( TLcdAtomDataTypes.getDataModel() );
    decoder.configure( TLcdOpenSearchDataTypes.getDataModel() );
    decoder.configure( TLcdISO19115DataTypes.getDataModel() );

    return decoder;
  }

}
