/* Stand-in for the core SDK class com.luciad.format.xml.schema.TLcdXMLTypedElementAdapterProvider, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaModel;
import com.sun.xml.xsom.XSElementDecl;

import java.util.ArrayList;
import java.util.List;

/**
 * Element adapters registered per schema type (or element) name and Java class. An object gets the
 * adapter registered under the asked name (or, for a global element, under its schema type) for the
 * most specific class it is an instance of; when neither has one, the adapter for its class under any
 * name; else the parent provider is asked.
 */
public class TLcdXMLTypedElementAdapterProvider implements ILcdXMLTypedElementAdapterProvider {
  private final ILcdXMLSchemaProvider fSchemaProvider;
  private final ILcdXMLTypedElementAdapterProvider fParent;
  private final List<Object[]> fAdapters = new ArrayList<>();

  public TLcdXMLTypedElementAdapterProvider(ILcdXMLSchemaProvider aSchemaProvider, ILcdXMLTypedElementAdapterProvider aParent) {
    fSchemaProvider = aSchemaProvider;
    fParent = aParent;
  }

  public ILcdXMLSchemaProvider getSchemaProvider() { return fSchemaProvider; }

  public void registerElementAdapter(TLcdXMLName aXMLName, Class aClass, ILcdXMLElementAdapter aAdapter) {
    fAdapters.add(new Object[]{aXMLName, aClass, aAdapter});
  }

  @Override
  public ILcdXMLElementAdapter getAdapterForObject(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    ILcdXMLElementAdapter adapter = find(aXMLName, aObject);
    TLcdXMLName type = adapter == null ? typeOf(aXMLName) : null;
    if (type != null) {
      adapter = find(type, aObject);
    }
    if (adapter == null) {
      adapter = find(null, aObject);
    }
    if (adapter == null && fParent != null && fParent != this) {
      adapter = fParent.getAdapterForObject(aNameStack, aObjectStack, aXMLName, aObject);
    }
    return adapter;
  }

  /** The schema type of the global element aElement in the schema provider's schemas, or null. */
  private TLcdXMLName typeOf(TLcdXMLName aElement) {
    if (aElement == null || !(fSchemaProvider instanceof TLcdXMLSchemaProvider)) {
      return null;
    }
    TLinXMLSchemaModel schema = ((TLcdXMLSchemaProvider) fSchemaProvider).getSchema(aElement.getNameSpaceURI());
    XSElementDecl element = schema == null ? null : schema.getGlobalElement(aElement.asQName());
    if (element == null || element.getType().getName() == null) {
      return null;
    }
    return TLcdXMLName.getInstance(element.getType().getTargetNamespace(), element.getType().getName());
  }

  private ILcdXMLElementAdapter find(TLcdXMLName aName, Object aObject) {
    Object[] best = null;
    for (Object[] entry : fAdapters) {
      Class<?> c = (Class<?>) entry[1];
      if ((aName == null || aName.equals(entry[0])) && c.isInstance(aObject) &&
          (best == null || ((Class<?>) best[1]).isAssignableFrom(c))) {
        best = entry;
      }
    }
    return best == null ? null : (ILcdXMLElementAdapter) best[2];
  }
}
