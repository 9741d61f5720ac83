/* Stand-in for the core SDK class com.luciad.format.xml.schema.TLcdXMLTypedElementNameProvider, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;

import java.util.LinkedHashMap;
import java.util.Map;

/** Gives the element name registered for the (most specific) class of an object, or else the expected name. */
public class TLcdXMLTypedElementNameProvider implements ILcdXMLElementNameProvider {
  private final ILcdXMLSchemaProvider fSchemaProvider;
  private final Map<Class<?>, TLcdXMLName> fNames = new LinkedHashMap<>();

  public TLcdXMLTypedElementNameProvider(ILcdXMLSchemaProvider aSchemaProvider) {
    fSchemaProvider = aSchemaProvider;
  }

  public void registerElementName(Class<?> aClass, TLcdXMLName aElementName) {
    fNames.put(aClass, aElementName);
  }

  @Override
  public TLcdXMLName getElementNameForObject(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aReferencingTypeName,
                                             Object aObject, TLcdXMLName aSubstitutionGroup) {
    if (aObject != null) {
      for (Class<?> c = aObject.getClass(); c != null; c = c.getSuperclass()) {
        TLcdXMLName name = fNames.get(c);
        if (name != null) {
          return name;
        }
      }
      for (Map.Entry<Class<?>, TLcdXMLName> e : fNames.entrySet()) {
        if (e.getKey().isInstance(aObject)) {
          return e.getValue();
        }
      }
    }
    return aSubstitutionGroup;
  }
}
