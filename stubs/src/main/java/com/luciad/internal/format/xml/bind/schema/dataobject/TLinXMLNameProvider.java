/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLNameProvider, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.internal.format.xml.bind.schema.ILinXMLNameProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.namespace.QName;

/** The element names known to a mapping: per data type, plus name providers asked in turn. */
public class TLinXMLNameProvider implements ILinXMLNameProvider {
  private final Map<TLcdDataType, List<QName>> fNames = new LinkedHashMap<>();
  private final List<ILinXMLNameProvider> fProviders = new ArrayList<>();

  /** The name provider of aMapping (one per mapping). */
  public static TLinXMLNameProvider fromMapping(TLcdXMLSchemaBasedMapping aMapping) {
    TLinXMLNameProvider provider = (TLinXMLNameProvider) aMapping.getProperty(TLinXMLNameProvider.class);
    if (provider == null) {
      provider = new TLinXMLNameProvider();
      aMapping.putProperty(TLinXMLNameProvider.class, provider);
    }
    return provider;
  }

  public void add(TLcdDataType aType, QName aName) {
    fNames.computeIfAbsent(aType, t -> new ArrayList<>()).add(aName);
  }

  public void add(ILinXMLNameProvider aProvider) {
    fProviders.add(aProvider);
  }

  /** The names added for aType itself, not those it inherits from a super type. */
  public Collection<QName> getOwnNames(TLcdDataType aType) {
    return fNames.getOrDefault(aType, Collections.emptyList());
  }

  @Override
  public Collection<QName> getNames(TLcdDataType aType) {
    for (TLcdDataType t = aType; t != null; t = t.getSuperType()) {
      List<QName> names = fNames.get(t);
      if (names != null) {
        return names;
      }
    }
    for (ILinXMLNameProvider p : fProviders) {
      Collection<QName> names = p.getNames(aType);
      if (names != null && !names.isEmpty()) {
        return names;
      }
    }
    return Collections.emptyList();
  }

  @Override
  public QName getName(Object aObject) {
    for (ILinXMLNameProvider p : fProviders) {
      QName name = p.getName(aObject);
      if (name != null) {
        return name;
      }
    }
    if (aObject instanceof ILcdDataObject) {
      Collection<QName> names = getNames(((ILcdDataObject) aObject).getDataType());
      if (!names.isEmpty()) {
        return names.iterator().next();
      }
    }
    return null;
  }
}
