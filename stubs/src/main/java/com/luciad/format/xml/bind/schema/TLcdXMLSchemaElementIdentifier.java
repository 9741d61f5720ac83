/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLSchemaElementIdentifier, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import java.util.Arrays;
import java.util.Objects;
import javax.xml.namespace.QName;

/** Identifies a schema element: a global one by name, a local one by its enclosing type (or null) and path. */
public final class TLcdXMLSchemaElementIdentifier {
  private final QName fTypeName;
  private final QName[] fElementNames;

  private TLcdXMLSchemaElementIdentifier(QName aTypeName, QName[] aElementNames) {
    fTypeName = aTypeName;
    fElementNames = aElementNames;
  }

  public static TLcdXMLSchemaElementIdentifier newGlobalElementInstance(QName aElementName) {
    return new TLcdXMLSchemaElementIdentifier(null, new QName[]{aElementName});
  }

  public static TLcdXMLSchemaElementIdentifier newInstance(QName aTypeName, QName[] aElementNames) {
    return new TLcdXMLSchemaElementIdentifier(aTypeName, aElementNames);
  }

  public QName getTypeName() { return fTypeName; }

  public QName[] getElementNames() { return fElementNames; }

  /** The name of the element itself: the last name of the path. */
  public QName getElementName() { return fElementNames[fElementNames.length - 1]; }

  public boolean isGlobal() { return fTypeName == null && fElementNames.length == 1; }

  @Override
  public boolean equals(Object aO) {
    return aO instanceof TLcdXMLSchemaElementIdentifier && Objects.equals(fTypeName, ((TLcdXMLSchemaElementIdentifier) aO).fTypeName) &&
           Arrays.equals(fElementNames, ((TLcdXMLSchemaElementIdentifier) aO).fElementNames);
  }

  @Override
  public int hashCode() { return Objects.hash(fTypeName, Arrays.hashCode(fElementNames)); }

  @Override
  public String toString() { return "element " + (fTypeName == null ? "" : fTypeName + "/") + Arrays.toString(fElementNames); }
}
