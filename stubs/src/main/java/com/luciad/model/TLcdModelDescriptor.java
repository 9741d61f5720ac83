/* Stand-in for the core SDK class TLcdModelDescriptor, written from its callers in this project. */
package com.luciad.model;

/** A model descriptor that keeps its source name, type name and display name. */
public class TLcdModelDescriptor implements ILcdModelDescriptor {

  private String fSourceName;
  private String fTypeName;
  private String fDisplayName;

  public TLcdModelDescriptor() {
  }

  public TLcdModelDescriptor(String aSourceName, String aTypeName, String aDisplayName) {
    fSourceName = aSourceName;
    fTypeName = aTypeName;
    fDisplayName = aDisplayName;
  }

  @Override
  public String getSourceName() {
    return fSourceName;
  }

  public void setSourceName(String aSourceName) {
    fSourceName = aSourceName;
  }

  @Override
  public String getTypeName() {
    return fTypeName;
  }

  public void setTypeName(String aTypeName) {
    fTypeName = aTypeName;
  }

  @Override
  public String getDisplayName() {
    return fDisplayName;
  }
}
