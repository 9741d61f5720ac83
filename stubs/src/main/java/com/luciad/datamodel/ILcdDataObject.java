/* Stand-in for the core SDK interface ILcdDataObject, written from its callers in this project. */
package com.luciad.datamodel;

/** An object described by a {@link TLcdDataType}; its values are reached through the type's properties. */
public interface ILcdDataObject {

  TLcdDataType getDataType();

  Object getValue(TLcdDataProperty aProperty);

  Object getValue(String aPropertyName);

  void setValue(TLcdDataProperty aProperty, Object aValue);

  void setValue(String aPropertyName, Object aValue);

  boolean hasValue(TLcdDataProperty aProperty);

  boolean hasValue(String aPropertyName);
}
