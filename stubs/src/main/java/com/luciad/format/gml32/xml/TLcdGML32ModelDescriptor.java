/* Stand-in for the core SDK class TLcdGML32ModelDescriptor, written from its callers in this project. */
package com.luciad.format.gml32.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.TLcdModelDescriptor;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Describes a model decoded from a GML 3.2 document: its data model (the application
 * schema) and the types of its elements.
 */
public class TLcdGML32ModelDescriptor extends TLcdModelDescriptor implements ILcdDataModelDescriptor {

  private final TLcdDataModel fDataModel;
  private final Set<TLcdDataType> fElementTypes;

  public TLcdGML32ModelDescriptor(String aSourceName, String aDisplayName, TLcdDataModel aDataModel, Set<TLcdDataType> aElementTypes) {
    super(aSourceName, "GML", aDisplayName);
    fDataModel = aDataModel;
    fElementTypes = aElementTypes != null ? new LinkedHashSet<TLcdDataType>(aElementTypes) : new LinkedHashSet<TLcdDataType>();
  }

  @Override
  public TLcdDataModel getDataModel() {
    return fDataModel;
  }

  @Override
  public Set<TLcdDataType> getModelElementTypes() {
    return Collections.unmodifiableSet(fElementTypes);
  }

  @Override
  public Set<TLcdDataType> getModelTypes() {
    return Collections.unmodifiableSet(fElementTypes);
  }
}
