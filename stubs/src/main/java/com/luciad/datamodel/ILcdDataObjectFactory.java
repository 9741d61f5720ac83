/* Stand-in for the core SDK interface ILcdDataObjectFactory, written from its callers in this project. */
package com.luciad.datamodel;

/** Creates a data object for a data type. */
public interface ILcdDataObjectFactory {

  ILcdDataObject newInstance(TLcdDataType aDataType);
}
