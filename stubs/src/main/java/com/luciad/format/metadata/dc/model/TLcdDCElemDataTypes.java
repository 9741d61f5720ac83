/* Stand-in for the core SDK class TLcdDCElemDataTypes, written from its callers in this project. */
package com.luciad.format.metadata.dc.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;

/**
 * The Dublin Core elements data model (http://purl.org/dc/elements/1.1/): one type, SimpleLiteral,
 * for every DC element. A literal keeps its element name, its mixed content, a scheme and a language.
 */
public final class TLcdDCElemDataTypes {

  private static final TLcdDataModel DATA_MODEL = createDataModel();

  public static final TLcdDataType SimpleLiteral = DATA_MODEL.getDeclaredType("SimpleLiteral");

  private TLcdDCElemDataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://purl.org/dc/elements/1.1/");
    TLcdDataTypeBuilder type = builder.typeBuilder("SimpleLiteral").instanceClass(TLcdDCElemSimpleLiteral.class);
    type.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("scheme", TLcdXMLBuiltInDataTypes.anyURI);
    type.addProperty("lang", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("type", TLcdCoreDataTypes.OBJECT_TYPE);
    return builder.createDataModel();
  }
}
