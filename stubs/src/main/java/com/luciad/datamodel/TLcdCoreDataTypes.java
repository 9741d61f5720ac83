/* Stand-in for the core SDK class TLcdCoreDataTypes, written from its callers in this project. */
package com.luciad.datamodel;

/** The built-in types every data model may use. */
public final class TLcdCoreDataTypes {

  private static final TLcdDataModel DATA_MODEL;

  public static final TLcdDataType OBJECT_TYPE;
  public static final TLcdDataType DATA_OBJECT_TYPE;
  public static final TLcdDataType STRING_TYPE;
  public static final TLcdDataType BOOLEAN_TYPE;
  public static final TLcdDataType INTEGER_TYPE;
  public static final TLcdDataType LONG_TYPE;
  public static final TLcdDataType SHORT_TYPE;
  public static final TLcdDataType BYTE_TYPE;
  public static final TLcdDataType FLOAT_TYPE;
  public static final TLcdDataType DOUBLE_TYPE;
  public static final TLcdDataType CHARACTER_TYPE;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.luciad.com/datamodel/core");
    builder.typeBuilder("Object").primitive(true).instanceClass(Object.class);
    builder.typeBuilder("DataObject").primitive(false).abstractType(true).instanceClass(ILcdDataObject.class);
    builder.typeBuilder("String").primitive(true).instanceClass(String.class);
    builder.typeBuilder("Boolean").primitive(true).instanceClass(Boolean.class);
    builder.typeBuilder("Integer").primitive(true).instanceClass(Integer.class);
    builder.typeBuilder("Long").primitive(true).instanceClass(Long.class);
    builder.typeBuilder("Short").primitive(true).instanceClass(Short.class);
    builder.typeBuilder("Byte").primitive(true).instanceClass(Byte.class);
    builder.typeBuilder("Float").primitive(true).instanceClass(Float.class);
    builder.typeBuilder("Double").primitive(true).instanceClass(Double.class);
    builder.typeBuilder("Character").primitive(true).instanceClass(Character.class);
    DATA_MODEL = builder.createDataModel();
    OBJECT_TYPE = DATA_MODEL.getDeclaredType("Object");
    DATA_OBJECT_TYPE = DATA_MODEL.getDeclaredType("DataObject");
    STRING_TYPE = DATA_MODEL.getDeclaredType("String");
    BOOLEAN_TYPE = DATA_MODEL.getDeclaredType("Boolean");
    INTEGER_TYPE = DATA_MODEL.getDeclaredType("Integer");
    LONG_TYPE = DATA_MODEL.getDeclaredType("Long");
    SHORT_TYPE = DATA_MODEL.getDeclaredType("Short");
    BYTE_TYPE = DATA_MODEL.getDeclaredType("Byte");
    FLOAT_TYPE = DATA_MODEL.getDeclaredType("Float");
    DOUBLE_TYPE = DATA_MODEL.getDeclaredType("Double");
    CHARACTER_TYPE = DATA_MODEL.getDeclaredType("Character");
  }

  private TLcdCoreDataTypes() {
  }
}
