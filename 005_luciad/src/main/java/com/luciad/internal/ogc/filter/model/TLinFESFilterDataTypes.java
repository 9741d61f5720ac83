/*
 * Builds, once at class load, a data model named "net.opengis.filter2" that declares one type,
 * BinaryTemporalOpType, derived from the filter model's ConditionType and bound to
 * TLinOGCBinaryTemporalOp instances. getDataModel exposes the model and a static constant holds
 * the type.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

/**
 * Meta data of domain classes used to represent <code>FES</code> (Filter Encoding Standards) 2.0 descriptions as Java objects in memory.
 */
public class TLinFESFilterDataTypes {

  /**
   * Must stay above the static block below, because static initializers run in textual order and
   * the type lookup there needs this model to be built already.
   */
  private static final TLcdDataModel dataModel = createDataModel();

  public static TLcdDataModel getDataModel() {
    return dataModel;
  }

  public static final TLcdDataType BinaryTemporalOpType;

  static {
    BinaryTemporalOpType = dataModel.getDeclaredType("BinaryTemporalOpType");
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("net.opengis.filter2");

    // The dependency is needed because the supertype and the PropertyName type come from that
    // filter model.
    builder.addDependency(TLcdOGCFilterDataTypes.getDataModel());

    // temporalOps
    TLcdDataTypeBuilder typeBuilder = builder.typeBuilder("BinaryTemporalOpType");
    typeBuilder.superType(TLcdOGCFilterDataTypes.getDataModel().getDeclaredType("ConditionType")).instanceClass(TLinOGCBinaryTemporalOp.class);
    typeBuilder.addProperty("PropertyName", TLcdOGCFilterDataTypes.PropertyNameType).nullable(false);
    typeBuilder.addProperty("expression", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE);
    typeBuilder.addProperty("type", TLcdXMLBuiltInDataTypes.QName).nullable(false);

    return builder.createDataModel();
  }

}
