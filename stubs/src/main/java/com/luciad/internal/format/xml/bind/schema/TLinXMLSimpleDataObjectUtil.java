/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLSimpleDataObjectUtil, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;

/**
 * A simple data object wraps a simple value (property {@code value}) so the value can carry
 * attributes: the data-object types made by TLcdXMLDataModelBuilder.createDataObjectTypeForPrimitiveType.
 */
public final class TLinXMLSimpleDataObjectUtil {
  private TLinXMLSimpleDataObjectUtil() {
  }

  public static boolean isSimpleDataObjectType(TLcdDataType aType) {
    for (TLcdDataType t = aType; t != null; t = t.getSuperType()) {
      if (t.isDataObjectType() && t.getDeclaredProperty(TLcdXMLDataModelBuilder.VALUE_PROPERTY) != null && t.getName().endsWith("DataObjectType")) {
        return true;
      }
    }
    return false;
  }

  public static boolean isSimpleDataObject(Object aObject) {
    return aObject instanceof ILcdDataObject && isSimpleDataObjectType(((ILcdDataObject) aObject).getDataType());
  }

  public static Object getValue(ILcdDataObject aObject) {
    return aObject.getValue(TLcdXMLDataModelBuilder.VALUE_PROPERTY);
  }

  public static void setValue(ILcdDataObject aObject, Object aValue) {
    aObject.setValue(TLcdXMLDataModelBuilder.VALUE_PROPERTY, aValue);
  }
}
