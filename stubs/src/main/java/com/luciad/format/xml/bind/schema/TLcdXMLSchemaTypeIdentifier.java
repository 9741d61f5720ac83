/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import java.util.Arrays;
import java.util.Objects;
import javax.xml.namespace.QName;

/**
 * Identifies a schema type: a global type by its name, an anonymous type by the type (or null for a
 * global element) and the element path below it, a union/list member type by its index.
 */
public final class TLcdXMLSchemaTypeIdentifier {
  private final QName fTypeName;
  private final QName[] fElementNames;
  private final QName fAttributeName;
  private final QName fListOwner;
  private final int fMemberIndex;

  private TLcdXMLSchemaTypeIdentifier(QName aTypeName, QName[] aElementNames, QName aAttributeName, QName aListOwner, int aMemberIndex) {
    fTypeName = aTypeName;
    fElementNames = aElementNames;
    fAttributeName = aAttributeName;
    fListOwner = aListOwner;
    fMemberIndex = aMemberIndex;
  }

  public static TLcdXMLSchemaTypeIdentifier newGlobalTypeInstance(QName aTypeName) {
    return new TLcdXMLSchemaTypeIdentifier(aTypeName, null, null, null, -1);
  }

  public static TLcdXMLSchemaTypeIdentifier newInstance(QName aTypeName, QName[] aElementNames, QName aAttributeName) {
    return new TLcdXMLSchemaTypeIdentifier(aTypeName, aElementNames, aAttributeName, null, -1);
  }

  public static TLcdXMLSchemaTypeIdentifier newInstance(QName aTypeName, QName[] aElementNames, QName aAttributeName, QName aListOwner, int aMemberIndex) {
    return new TLcdXMLSchemaTypeIdentifier(aTypeName, aElementNames, aAttributeName, aListOwner, aMemberIndex);
  }

  public QName getTypeName() { return fTypeName; }

  public QName[] getElementNames() { return fElementNames; }

  public int getMemberIndex() { return fMemberIndex; }

  /** True for a named, top-level type. */
  public boolean isGlobal() {
    return fTypeName != null && fElementNames == null && fAttributeName == null && fMemberIndex < 0;
  }

  @Override
  public boolean equals(Object aO) {
    if (!(aO instanceof TLcdXMLSchemaTypeIdentifier)) {
      return false;
    }
    TLcdXMLSchemaTypeIdentifier o = (TLcdXMLSchemaTypeIdentifier) aO;
    return Objects.equals(fTypeName, o.fTypeName) && Arrays.equals(fElementNames, o.fElementNames) &&
           Objects.equals(fAttributeName, o.fAttributeName) && Objects.equals(fListOwner, o.fListOwner) && fMemberIndex == o.fMemberIndex;
  }

  @Override
  public int hashCode() {
    return Objects.hash(fTypeName, Arrays.hashCode(fElementNames), fAttributeName, fMemberIndex);
  }

  @Override
  public String toString() {
    return "type " + fTypeName + (fElementNames == null ? "" : Arrays.toString(fElementNames)) +
           (fAttributeName == null ? "" : "@" + fAttributeName) + (fMemberIndex < 0 ? "" : "#" + fMemberIndex);
  }
}
