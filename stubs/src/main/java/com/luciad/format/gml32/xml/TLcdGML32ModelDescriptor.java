/* Stand-in for the core SDK class TLcdGML32ModelDescriptor, written from its callers in this project. */
package com.luciad.format.gml32.xml;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.gmlcommon.TLinGMLModelDescriptor;

import java.util.Set;

/**
 * Describes a model decoded from a GML 3.2 document: its data model (the application
 * schema) and the types of its elements.
 */
public class TLcdGML32ModelDescriptor extends TLinGMLModelDescriptor {

  public TLcdGML32ModelDescriptor(String aSourceName, String aDisplayName, TLcdDataModel aDataModel, Set<TLcdDataType> aElementTypes) {
    super(aSourceName, "GML", aDisplayName, aDataModel, aElementTypes);
  }
}
