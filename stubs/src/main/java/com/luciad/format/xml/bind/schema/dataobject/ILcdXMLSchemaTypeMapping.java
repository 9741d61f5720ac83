/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.ILcdXMLSchemaTypeMapping, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;

/** Maps schema types to data types. */
public interface ILcdXMLSchemaTypeMapping {
  /** The data type of the schema type aTypeId, or null if this mapping does not know it. */
  TLcdDataType getType(TLcdXMLSchemaTypeIdentifier aTypeId);
}
