package com.luciad.internal.ogc.fes;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.schema.SchemaBasedEncoder;
import com.luciad.format.xml.support.XMLEncoderConfigurer;
import com.luciad.ogc.filter.XPath;

/**
 * Encoder Schema for FES Filter constructs. <br/>
 * This class handles the encoding of FES Filters in XML.
 */
public class FesEncoderSchema extends com.luciad.format.xml.bind.schema.library.AbstractEncoderLibrary {

  private final XMLEncoderConfigurer encoderConfigurer;

  /**
   * Prefix bound to the FES namespace in encoded documents.
   */
  public static final String NAMESPACE_PREFIX = "fes";

  /**
   * Constructs a FES Filter Encoder Schema.
   */
  public FesEncoderSchema() {
    // The schema location given for the FES namespace.
    super(com.luciad.internal.ogc.filter.fes20.Fes20Types.getDataModel(), NAMESPACE_PREFIX, "http://schemas.opengis.net/filter/2.0/filter.xsd");
    this.encoderConfigurer = new XMLEncoderConfigurer();
  }

  @Override
  protected void doConfigureEncoder(SchemaBasedEncoder aEncoder) {
    encoderConfigurer.configureEncoder(aEncoder);
    super.doConfigureEncoder(aEncoder);

    //Type bindings
    //distance buffer
    aEncoder.getTypeMarshallers().register(FesTypeConstants.DISTANCE_BUFFER_TYPE_ID.getTypeName(), ILcdDataObject.class, new DistanceBufferEncoder(aEncoder));
    aEncoder.getTypeMarshallers().register(FesTypeConstants.BINARY_SPATIAL_OP_TYPE_ID.getTypeName(), ILcdDataObject.class, new BinarySpatialEncoder(aEncoder));

    // literal content
    aEncoder.getTypeMarshallers().register(FesTypeConstants.LITERAL_TYPE_ID.getTypeName(), ILcdDataObject.class, new ContentEncoder(aEncoder));

    // valueReference elements are encoded from XPath expressions
    aEncoder.getElementMarshallers().register(FesQNames.valueReference, XPath.class, new ExpressionMarshaller(this));

  }

}
