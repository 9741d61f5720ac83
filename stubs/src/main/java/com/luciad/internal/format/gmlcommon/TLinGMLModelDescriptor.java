/* Shared part of the stand-ins of the core SDK GML model descriptors (TLcdGML2/31/32ModelDescriptor), written from their callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.TLcdModelDescriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Describes a model decoded from a GML document: its data model (the application schema) and the
 * types of its elements.
 */
public class TLinGMLModelDescriptor extends TLcdModelDescriptor implements ILcdDataModelDescriptor {

  private final TLcdDataModel fDataModel;
  private final Set<TLcdDataType> fElementTypes;

  public TLinGMLModelDescriptor(String aSourceName, String aTypeName, String aDisplayName, TLcdDataModel aDataModel,
                                Collection<TLcdDataType> aElementTypes) {
    super(aSourceName, aTypeName, aDisplayName);
    fDataModel = aDataModel;
    fElementTypes = Collections.unmodifiableSet(aElementTypes != null ? new LinkedHashSet<>(aElementTypes) : new LinkedHashSet<>());
  }

  @Override
  public TLcdDataModel getDataModel() {
    return fDataModel;
  }

  @Override
  public Set<TLcdDataType> getModelElementTypes() {
    return fElementTypes;
  }

  @Override
  public Set<TLcdDataType> getModelTypes() {
    return fElementTypes;
  }
}
