package com.luciad.internal.ogc.fes;

import com.luciad.format.xml.bind.schema.SchemaBasedDecoder;
import com.luciad.format.xml.support.XMLDecoderConfigurer;
import com.luciad.internal.format.xml.bind.schema.library.DecoderLibraries;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;
import com.luciad.ogc.filter.XPath;

/**
 * Decoder Schema for FES Filter constructs. <br/>
 * This class handles the decoding of FES Filters in XML.
 */
public class FesDecoderSchema extends com.luciad.internal.format.xml.bind.schema.library.AbstractDecoderLibrary {

  /**
   * Applied to the decoder first, before the base library configuration.
   */
  private final XMLDecoderConfigurer decoderConfigurer;

  public FesDecoderSchema() {
    super(Fes20Types.getDataModel());
    decoderConfigurer = new XMLDecoderConfigurer();

    // Runs after the configurer field is set, since it receives this instance.
    DecoderLibraries.setUp(this, true);
  }

  @Override
  public void doConfigureDecoder(SchemaBasedDecoder aDecoder) {
    decoderConfigurer.configureDecoder(aDecoder);
    super.doConfigureDecoder(aDecoder);

    //Element bindings
    // valueReference elements are decoded as XPath expressions
    aDecoder.getElementUnmarshallers().register(FesQNames.valueReference, XPath.class, new ExpressionUnmarshaller(this));

  }

}
