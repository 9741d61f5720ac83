package com.luciad.internal.ogc.ows.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.internal.format.ows.xml.TLinOWS10DataTypes;
import com.luciad.internal.ogc.ows.model.TLinOWS20DataTypes;
import com.luciad.ogc.ows.model.TLcdOWSDataTypes;

/**
 * Maps the version-neutral OWS data model onto the OWS 1.0 and OWS 2.0 data models (types of the
 * same name).
 */
public final class TLinOWSDataModelTransformationFactory {

  private TLinOWSDataModelTransformationFactory() {
  }

  public static void mapOWSSuperTo10(TLcdDataModelMapping aMapping) {
    aMapping.mapDataModel(TLcdOWSDataTypes.getDataModel(), new TLcdDataModel[]{TLinOWS10DataTypes.getDataModel()});
  }

  public static void mapOWSSuperTo20(TLcdDataModelMapping aMapping) {
    aMapping.mapDataModel(TLcdOWSDataTypes.getDataModel(), new TLcdDataModel[]{TLinOWS20DataTypes.getDataModel()});
  }
}
