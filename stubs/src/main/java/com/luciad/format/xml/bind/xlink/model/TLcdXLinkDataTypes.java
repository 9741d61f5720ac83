/* Stand-in for the core SDK class com.luciad.format.xml.bind.xlink.model.TLcdXLinkDataTypes, written from its callers in this project. */
package com.luciad.format.xml.bind.xlink.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;

/** The data model of the XLink attributes (namespace http://www.w3.org/1999/xlink). */
public final class TLcdXLinkDataTypes {
  public static final String NAMESPACE_URI = "http://www.w3.org/1999/xlink";
  private static final TLcdDataModel DATA_MODEL = createDataModel();

  private TLcdXLinkDataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    builder.addDependency(TLcdXMLBuiltInDataTypes.getDataModel());
    builder.typeBuilder("SimpleLink").superType(TLcdCoreDataTypes.DATA_OBJECT_TYPE).instanceClass(TLcdXLinkSimpleLink.class);
    builder.typeBuilder("SimpleLink").addProperty("href", TLcdXMLBuiltInDataTypes.anyURI);
    builder.typeBuilder("SimpleLink").addProperty("role", TLcdXMLBuiltInDataTypes.anyURI);
    builder.typeBuilder("SimpleLink").addProperty("arcrole", TLcdXMLBuiltInDataTypes.anyURI);
    builder.typeBuilder("SimpleLink").addProperty("title", TLcdCoreDataTypes.STRING_TYPE);
    return builder.createDataModel();
  }
}
