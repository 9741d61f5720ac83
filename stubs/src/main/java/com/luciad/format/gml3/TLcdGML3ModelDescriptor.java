/* Stand-in for the core SDK class TLcdGML3ModelDescriptor, written from its callers in this project. */
package com.luciad.format.gml3;

import com.luciad.model.TLcdModelDescriptor;

/** Describes a model decoded from a GML 3 document. */
public class TLcdGML3ModelDescriptor extends TLcdModelDescriptor {

  public TLcdGML3ModelDescriptor() {
  }

  public TLcdGML3ModelDescriptor(String aSourceName, String aTypeName, String aDisplayName) {
    super(aSourceName, aTypeName, aDisplayName);
  }
}
