/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectBinding;

/**
 * Configures a decoder for the data objects of a data model (once per decoder): the models it
 * depends on, and the generic data-object unmarshallers derived from the model's schema.
 */
public class TLcdXMLDataObjectDecoderLibrary implements ILcdXMLSchemaBasedDecoderLibrary {
  private final TLcdDataModel fDataModel;

  public TLcdXMLDataObjectDecoderLibrary(TLcdDataModel aDataModel) {
    fDataModel = aDataModel;
  }

  public TLcdDataModel getDataModel() { return fDataModel; }

  @Override
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    if (aDecoder.getMapping().markConfigured("decoderlib:" + fDataModel.getName() + ":" + getClass().getName())) {
      doConfigureDecoder(aDecoder);
    }
  }

  protected void doConfigureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    new TLcdXMLDataObjectMappingLibrary(fDataModel).configureMapping(aDecoder.getMapping());
    aDecoder.configure(fDataModel);
    TLinXMLDataObjectBinding binding = TLinXMLDataObjectBinding.get(aDecoder.getMapping(), fDataModel);
    if (binding != null) {
      binding.configureDecoder(aDecoder);
    }
  }
}
