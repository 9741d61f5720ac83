/*
 * Tells the server that a sample model holds only City elements of the sample data model. The
 * source name serves as both source and display name, with "SampleCSV" as the type name.
 */
package com.luciad.ogc.wfs.sample;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.TLcdModelDescriptor;

import java.util.Collections;
import java.util.Set;

/**
 * Describes a model of sample features: its source, and the sample data model.
 */
public class SampleModelDescriptor extends TLcdModelDescriptor implements ILcdDataModelDescriptor {

  public SampleModelDescriptor(String aSourceName) {
    super(aSourceName, "SampleCSV", aSourceName);
  }

  @Override
  public TLcdDataModel getDataModel() {
    return SampleDataTypes.getDataModel();
  }

  @Override
  public Set<TLcdDataType> getModelElementTypes() {
    return Collections.singleton(SampleDataTypes.City);
  }

  @Override
  public Set<TLcdDataType> getModelTypes() {
    return Collections.singleton(SampleDataTypes.City);
  }
}
