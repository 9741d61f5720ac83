package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.schema.EncoderConfiguration;
import com.luciad.format.xml.bind.schema.TypeName;
import com.luciad.internal.format.xml.bind.schema.EncoderSupport;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.constants.SeQNames;

/**
 * Symbology Encoding 1.1.0 schema bound under the prefix "se". It adds custom encoders for the
 * Categorize, ExternalGraphic and InlineContent types.
 */
public class FeatureStyleSchema extends com.luciad.format.xml.bind.schema.base.DataModelSchema {

  final static Object lock = new Object();

  public FeatureStyleSchema() {
    super(SeDataModel.getDataModel(), "se", "http://schemas.opengis.net/se/1.1.0/FeatureStyle.xsd");
  }

  @Override
  protected void doConfigureEncoder(EncoderConfiguration aBinder) {
    // The element marshallers fetched below are read after the base configuration has been
    // applied. They are then handed to RangeLookupEncoder, so it writes those elements the same
    // way the configuration does.
    super.doConfigureEncoder(aBinder);

    com.luciad.format.xml.bind.ElementMarshaller informationWriter = aBinder.getElementMarshallers().getMarshaller(SeQNames.LOOKUP_VALUE_QNAME, ILcdDataObject.class);
    com.luciad.format.xml.bind.ElementMarshaller valueWriter = aBinder.getElementMarshallers().getMarshaller(SeQNames.VALUE_QNAME, ILcdDataObject.class);
    com.luciad.format.xml.bind.ElementMarshaller threshold = aBinder.getElementMarshallers().getMarshaller(SeQNames.THRESHOLD_QNAME, ILcdDataObject.class);

    // Categorize functions are written by RangeLookupEncoder with the LookupValue, Value and
    // Threshold element marshallers.
    aBinder.getTypeMarshallers().register(TypeName.of(SeQNames.CATEGORIZE_TYPE_QNAME), com.luciad.internal.ogc.filter.model.CategorizeFunction.class, new RangeLookupEncoder(this, informationWriter, valueWriter,
                                                                                                                             threshold));
    EncoderSupport.registerTypeMarshaller(aBinder, TypeName.of(SeQNames.EXTERNAL_GRAPHIC_TYPE_QNAME), ILcdDataObject.class, new FormatBinding(this));

    aBinder.getTypeMarshallers().register(TypeName.of(SeQNames.INLINE_CONTENT_TYPE_QNAME), ILcdDataObject.class, new ContentMarshaller(this));
  }
}
