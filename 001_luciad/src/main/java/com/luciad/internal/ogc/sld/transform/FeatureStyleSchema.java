/*
 * Configures the encoder side for Symbology Encoding data objects. The constructor ties the
 * library to the SeDataModel data model, the se prefix and the FeatureStyle schema location.
 * doConfigureEncoder then adds custom type marshallers for the Categorize, ExternalGraphic and
 * InlineContent types on top of the base configuration, and each of those marshallers receives
 * this library instance.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.internal.format.xml.bind.schema.EncoderSupport;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.constants.SeQNames;

public class FeatureStyleSchema extends com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectEncoderLibrary {

  /**
   * A fresh Object that is equal only to itself, so it cannot collide with any other key it is
   * stored alongside.
   */
  final static Object FORMAT_KEY = new Object();

  public FeatureStyleSchema() {
    super(SeDataModel.getDataModel(), "se", "http://schemas.opengis.net/se/1.1.0/FeatureStyle.xsd");
  }

  @Override
  protected void doConfigureEncoder(TLcdXMLSchemaBasedEncoder aBinder) {
    // Has to come first, because the three element marshallers fetched next are looked up from the
    // binder after the base library has configured it.
    super.doConfigureEncoder(aBinder);

    com.luciad.format.xml.bind.ILcdXMLMarshaller lookupValueMarshaller = aBinder.getMarshallerProvider().getMarshaller(SeQNames.LOOKUP_VALUE_QNAME, ILcdDataObject.class);
    com.luciad.format.xml.bind.ILcdXMLMarshaller valueMarshaller = aBinder.getMarshallerProvider().getMarshaller(SeQNames.VALUE_QNAME, ILcdDataObject.class);
    com.luciad.format.xml.bind.ILcdXMLMarshaller thresholdMarshaller = aBinder.getMarshallerProvider().getMarshaller(SeQNames.THRESHOLD_QNAME, ILcdDataObject.class);

    aBinder.getTypeMarshallerProvider().registerTypeMarshaller(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.CATEGORIZE_TYPE_QNAME), com.luciad.internal.ogc.filter.model.TLinOGCExpressionDataObject.class, new RangeLookupEncoder(this, lookupValueMarshaller, valueMarshaller,
                                                                                                                             thresholdMarshaller));
    EncoderSupport.registerTypeMarshaller(aBinder, TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.EXTERNAL_GRAPHIC_TYPE_QNAME), ILcdDataObject.class, new FormatBinding(this));

    aBinder.getTypeMarshallerProvider().registerTypeMarshaller(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.INLINE_CONTENT_TYPE_QNAME), ILcdDataObject.class, new ContentMarshaller(this));
  }
}
