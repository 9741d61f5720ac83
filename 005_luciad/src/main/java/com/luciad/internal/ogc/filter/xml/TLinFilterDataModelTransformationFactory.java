package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

/**
 * Maps the version-neutral filter data model onto the version-specific filter data models, for
 * the services (CSW) that embed filters in their own documents.
 */
public final class TLinFilterDataModelTransformationFactory {

  private TLinFilterDataModelTransformationFactory() {
  }

  /**
   * Filter 2.0: the types of the neutral model go to the 2.0 types of the same name.
   */
  public static void mapFilterSuperTo20(TLcdDataModelMapping aMapping, TLcdTransformer aTransformer) {
    aMapping.mapDataModel(TLcdOGCFilterDataTypes.getDataModel(), new TLcdDataModel[]{TLinOGCFilter20DataTypes.getDataModel()});
  }

  /**
   * Filter 1.1 is bound directly to the neutral filter objects (see
   * TLinOGCFilter11DataTypes.getDataModelWithDirectMapping): they stay as they are.
   */
  public static void mapFilterSuperTo11(TLcdDataModelMapping aMapping, TLcdTransformer aTransformer) {
  }
}
