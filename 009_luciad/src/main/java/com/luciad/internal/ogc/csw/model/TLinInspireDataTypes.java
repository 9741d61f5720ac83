/*
 * Builds two INSPIRE data models once, at class load, and hands them out through static getters.
 * The common model is assembled from the INSPIRE common schema on top of the OWS 1.0 model and
 * then extended by hand. The discovery model is created from the inspire_ds schema with the same
 * XML builder.
 */
package com.luciad.internal.ogc.csw.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.internal.format.ows.xml.TLinOWS10DataTypes;
import com.luciad.internal.format.xml.TLinXMLEntityRepository;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataPropertyElementNameAnnotation;
import com.luciad.internal.ogc.csw.xml.CSWEntityResources;

/**
 * Provides access to INSPIRE data types
 */
public class TLinInspireDataTypes {

  private static final TLcdDataModel inspireCommonDataModel;
  private static final TLcdDataModel inspireDiscoveryDataModel;

  static {
    // Initialize the entity resources
    CSWEntityResources.initialize();
    // The common types are gathered into this builder so that the extra property below can be
    // added before createDataModel produces the model.
    TLcdDataModelBuilder inspireBuilder = new TLcdDataModelBuilder("http://inspire.ec.europa.eu/schemas/common/1.0");
    TLcdXMLDataModelBuilder builder = new TLcdXMLDataModelBuilder(TLinOWS10DataTypes.getDataModel());
    builder.buildDataModel(inspireBuilder, "http://inspire.ec.europa.eu/schemas/common/1.0", TLinXMLEntityRepository.resolve("inspire/common/1.0/common.xsd", TLinInspireDataTypes.class));
    // Adds a QName-typed "type" property to ExtendedCapabilitiesType, annotated so that it maps to
    // an element.
    inspireBuilder.typeBuilder("ExtendedCapabilitiesType")
                  .addProperty("type", TLcdXMLBuiltInDataTypes.QName)
                  .annotate(new TLinXMLDataPropertyElementNameAnnotation());
    inspireCommonDataModel = inspireBuilder.createDataModel();

    // Reuses the XML builder that was set up on the OWS 1.0 model and has already processed the
    // common schema.
    inspireDiscoveryDataModel = builder.createDataModel("http://inspire.ec.europa.eu/schemas/inspire_ds/1.0", TLinXMLEntityRepository.resolve("inspire/inspire_ds/1.0/inspire_ds.xsd", TLinInspireDataTypes.class));
  }

  public static TLcdDataModel getInspireCommonDatamodel() {
    return inspireCommonDataModel;
  }

  public static TLcdDataModel getInspireDiscoveryDatamodel() {
    return inspireDiscoveryDataModel;
  }

}
