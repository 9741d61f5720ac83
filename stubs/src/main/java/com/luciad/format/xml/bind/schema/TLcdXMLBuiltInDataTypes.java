/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/** Data types for the XML Schema built-in types that have no core data type. */
public final class TLcdXMLBuiltInDataTypes {
  private static final TLcdDataModel DATA_MODEL = createDataModel();

  public static final TLcdDataType anyURI = DATA_MODEL.getDeclaredType("anyURI");
  public static final TLcdDataType QName = DATA_MODEL.getDeclaredType("QName");
  public static final TLcdDataType DateTime = DATA_MODEL.getDeclaredType("dateTime");
  public static final TLcdDataType Date = DATA_MODEL.getDeclaredType("date");
  public static final TLcdDataType Duration = DATA_MODEL.getDeclaredType("duration");

  private TLcdXMLBuiltInDataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(TLcdXMLBuiltInConstants.XSD.NAMESPACE_URI);
    builder.typeBuilder("anyURI").superType(TLcdCoreDataTypes.STRING_TYPE).instanceClass(java.net.URI.class).primitive(true);
    builder.typeBuilder("QName").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(javax.xml.namespace.QName.class).primitive(true);
    builder.typeBuilder("dateTime").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(XMLGregorianCalendar.class).primitive(true);
    builder.typeBuilder("date").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(XMLGregorianCalendar.class).primitive(true);
    builder.typeBuilder("duration").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(Duration.class).primitive(true);
    return builder.createDataModel();
  }
}
