/*
 * Holds a private copy of a factory array and answers reader requests by scanning it in order; the
 * index accessors expose each factory's type and element path for positions 0 to getXMLTypeCount()
 * - 1.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;

import java.util.Arrays;
import java.util.Objects;

/**
 * A fixed list of element reader factories, looked up by schema type (or anonymous element path).
 */
public class TLinXMLElementReaderLibrary {

  private final ILinXMLElementReaderFactory[] fFactories;

  public TLinXMLElementReaderLibrary(ILinXMLElementReaderFactory[] aFactories) {
    // Cloned so later changes to the caller's array leave lookups unchanged.
    fFactories = aFactories.clone();
  }

  /**
   * The reader of the factory for aTypeName and aElementNames, or null when there is none.
   */
  public ILcdXMLElementReader createElementReader(TLcdXMLName aTypeName, TLcdXMLName[] aElementNames,
                                                  ILcdXMLTypedElementReaderProvider aElementReaderProvider,
                                                  ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                                  ILcdXMLSchemaProvider aSchemaProvider) {
    for (ILinXMLElementReaderFactory factory : fFactories) {
      // Types match by Objects.equals, so null matches null for anonymous types; a factory with
      // null element names matches any path, otherwise the arrays must be equal element by
      // element. Example: a factory (T, null) answers (T, [a, b]), while (null, [a, b]) answers
      // only (null, [a, b]). The first match in array order wins.
      if (Objects.equals(factory.getType(), aTypeName) &&
          (factory.getElementNames() == null || Arrays.equals(factory.getElementNames(), aElementNames))) {
        return factory.createElementReader(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider);
      }
    }
    return null;
  }

  public TLcdXMLName[] getXMLElementNames(int aIndex) {
    return fFactories[aIndex].getElementNames();
  }

  public TLcdXMLName getXMLType(int aIndex) {
    return fFactories[aIndex].getType();
  }

  public int getXMLTypeCount() {
    return fFactories.length;
  }
}
