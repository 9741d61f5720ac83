/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLCustomStringBasedSchemaTypeMapping, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.format.xml.bind.schema.dataobject.ILcdXMLSchemaTypeMapping;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.xml.namespace.QName;

/** Maps the schema types of one namespace to the data types whose names are derived from the type ids. */
public class TLinXMLCustomStringBasedSchemaTypeMapping implements ILcdXMLSchemaTypeMapping {
  private final String fNamespaceURI;
  private final TLcdDataModel fDataModel;
  private final Map<String, TLcdDataType> fCustom = new HashMap<>();

  public TLinXMLCustomStringBasedSchemaTypeMapping(String aNamespaceURI, TLcdDataModel aDataModel) {
    this(aNamespaceURI, aDataModel, null);
  }

  public TLinXMLCustomStringBasedSchemaTypeMapping(String aNamespaceURI, TLcdDataModel aDataModel, Set<TLcdXMLSchemaTypeIdentifier> aTypeIds) {
    fNamespaceURI = aNamespaceURI;
    fDataModel = aDataModel;
  }

  /** The data type name for a schema type id. */
  public static String getTypeName(TLcdXMLSchemaTypeIdentifier aTypeId) {
    StringBuilder sb = new StringBuilder();
    if (aTypeId.getTypeName() != null) {
      sb.append(aTypeId.getTypeName().getLocalPart());
    }
    if (aTypeId.getElementNames() != null) {
      for (QName name : aTypeId.getElementNames()) {
        sb.append('_').append(name.getLocalPart());
      }
    }
    if (aTypeId.getMemberIndex() >= 0) {
      sb.append('_').append(aTypeId.getMemberIndex());
    }
    return sb.toString();
  }

  /** Maps the schema type whose derived name is aSchemaTypeName onto aType (instead of the type of that name). */
  public void map(String aSchemaTypeName, TLcdDataType aType) {
    fCustom.put(aSchemaTypeName, aType);
  }

  @Override
  public TLcdDataType getType(TLcdXMLSchemaTypeIdentifier aTypeId) {
    TLcdDataType custom = fCustom.get(getTypeName(aTypeId));
    if (custom != null) {
      return custom;
    }
    QName owner = aTypeId.getTypeName() != null ? aTypeId.getTypeName() :
                  aTypeId.getElementNames() != null ? aTypeId.getElementNames()[0] : null;
    if (owner == null || !fNamespaceURI.equals(owner.getNamespaceURI())) {
      return null;
    }
    return fDataModel.getDeclaredType(getTypeName(aTypeId));
  }
}
