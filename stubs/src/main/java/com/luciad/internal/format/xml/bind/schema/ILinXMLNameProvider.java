/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.ILinXMLNameProvider, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.datamodel.TLcdDataType;

import java.util.Collection;
import javax.xml.namespace.QName;

/** Gives the element names of objects and of data types. */
public interface ILinXMLNameProvider {
  Collection<QName> getNames(TLcdDataType aType);

  QName getName(Object aObject);
}
