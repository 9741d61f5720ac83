/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaChoiceAnnotation, written from its callers in this project. */
package com.luciad.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.datamodel.TLcdDataType;

import java.util.Collections;
import java.util.List;

/** Marks a property that holds one of several alternative elements. */
public class TLcdXMLSchemaChoiceAnnotation implements ILcdAnnotation {
  /** One alternative: its element (or group) name, whether it is a substitution group head, and its data type. */
  public static class PropertyInfo {
    private final String fName;
    private final boolean fSubstitutionGroup;
    private final TLcdDataType fType;

    public PropertyInfo(String aName, boolean aSubstitutionGroup, TLcdDataType aType) {
      fName = aName;
      fSubstitutionGroup = aSubstitutionGroup;
      fType = aType;
    }

    public String getName() { return fName; }

    public boolean isSubstitutionGroup() { return fSubstitutionGroup; }

    public TLcdDataType getType() { return fType; }
  }

  private final List<PropertyInfo> fChoiceInfo;

  public TLcdXMLSchemaChoiceAnnotation(List<PropertyInfo> aChoiceInfo) {
    fChoiceInfo = Collections.unmodifiableList(aChoiceInfo);
  }

  public List<PropertyInfo> getChoiceInfo() { return fChoiceInfo; }
}
