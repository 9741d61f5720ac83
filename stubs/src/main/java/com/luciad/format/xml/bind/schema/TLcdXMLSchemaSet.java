/* Stand-in for the core SDK class com.luciad.format.xml.bind.schema.TLcdXMLSchemaSet, written from its callers in this project. */
package com.luciad.format.xml.bind.schema;

import java.util.HashMap;
import java.util.Map;
import javax.xml.namespace.QName;

/** The schema elements and types known to a mapping. */
public class TLcdXMLSchemaSet {
  private final Map<QName, TLcdXMLSchemaElement> fGlobalElements = new HashMap<>();

  public void registerElement(TLcdXMLSchemaElement aElement) {
    if (aElement.getIdentifier().isGlobal()) {
      fGlobalElements.put(aElement.getIdentifier().getElementName(), aElement);
    }
  }

  public TLcdXMLSchemaElement getGlobalElement(QName aName) {
    return fGlobalElements.get(aName);
  }

  /** The global elements of this set (to find the members of a substitution group). */
  public java.util.Collection<TLcdXMLSchemaElement> getGlobalElements() {
    return java.util.Collections.unmodifiableCollection(fGlobalElements.values());
  }

  /** True if the global element aName is aHead or is in the substitution group of aHead (transitively). */
  public boolean isSubstitutableBy(QName aName, QName aHead) {
    if (aName.equals(aHead)) {
      return true;
    }
    TLcdXMLSchemaElement element = fGlobalElements.get(aName);
    for (TLcdXMLSchemaElement e = element == null ? null : element.getSubstitutionGroup(); e != null; e = e.getSubstitutionGroup()) {
      if (e.getIdentifier().getElementName().equals(aHead)) {
        return true;
      }
    }
    return false;
  }
}
