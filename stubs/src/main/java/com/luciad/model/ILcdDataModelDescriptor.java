/* Stand-in for the core SDK interface ILcdDataModelDescriptor, written from its callers in this project. */
package com.luciad.model;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;

import java.util.Set;

/** A model descriptor that names the data model and the types of the model's elements. */
public interface ILcdDataModelDescriptor extends ILcdModelDescriptor {

  TLcdDataModel getDataModel();

  Set<TLcdDataType> getModelElementTypes();

  Set<TLcdDataType> getModelTypes();
}
