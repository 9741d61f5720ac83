/*
 * Deprecated adapter that writes an OGC property name as element content holding an XPath string,
 * plus one xmlns attribute per distinct namespace used by the path's steps. Every attribute and
 * content callback peeks the current property name from the object stack and rebuilds the prefix
 * map with createPrefixMap. No map is stored between calls. Because the map is built the same way
 * from the step order each time, the declared prefixes and the prefixes inside the XPath text
 * agree.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.TLcdXMLPrefixMap;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

/**
 * <p>Element adapter which can marshal/unmarshal instances of the
 * property name object type.</p>
 *
 * @see TLcdOGCPropertyName
 */
@Deprecated
class PropertyNameAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Factory that binds TLcdOGCPropertyName to the property-name XML type and creates a new adapter
   * with the given providers on each call.
   */
  static final XmlTypeBinding elementAdapterFactory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new PropertyNameAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCPropertyName.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.PROPERTY_NAME_TYPE;
    }
  };

  /**
   * Creates a new property name object type adapter.
   * @param aXMLTypedElementAdapterProvider    is used to find adapters of the content of the object.
   * @param aXMLElementNameProvider            is used to find an xml name of an object.
   * @param aSchemaProvider                    is used to find a schema in which the xml name is defined.
   * @param aXMLName                           is the qualified name of a non-global xml type.
   */
  public PropertyNameAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  private String buildXPathString(ILcdXMLPrefixMap aPrefixMap, TLcdOGCXPath aXPath) {
    StringBuffer buf = new StringBuffer();

    for (int i = 0; i < aXPath.getStepCount(); i++) {
      if (i > 0) {
        buf.append('/');
      }
      if ("ATTRIBUTE".equals(aXPath.getAxis(i))) {
        buf.append('@');
      }
      TLcdXMLName stepName = aXPath.getStepName(i);

      String nameSpace = stepName.getNameSpaceURI();
      // An empty namespace URI is treated like null, so the step is written without a prefix.
      if (nameSpace != null && !nameSpace.equals("")) {
        buf.append(aPrefixMap.getPrefix(nameSpace));
        buf.append(':');
      }
      buf.append(stepName.getLocalName());

      Object predicate = aXPath.getPredicate(i);
      if (predicate != null) {
        buf.append('[');
        buf.append(predicate);
        buf.append(']');
      }
    }
    return buf.toString();
  }

  /**
   * Assigns ns0, ns1 and so on to distinct non-empty namespaces in first-seen order. A namespace
   * that repeats keeps its first prefix and does not advance the counter, so steps in urn:a, urn:b
   * and urn:a get only ns0 and ns1.
   */
  ILcdXMLPrefixMap createPrefixMap(TLcdOGCXPath aXPath) {
    TLcdXMLPrefixMap prefixMap = new TLcdXMLPrefixMap();

    int count = 0;
    for (int i = 0; i < aXPath.getStepCount(); i++) {
      TLcdXMLName stepName = aXPath.getStepName(i);
      String nameSpace = stepName.getNameSpaceURI();
      if (nameSpace != null && !"".equals(nameSpace)) {
        String prefix = prefixMap.getPrefix(nameSpace);
        if (prefix == null) {
          prefixMap.addPrefix(nameSpace, "ns" + count++);
        }
      }
    }
    return prefixMap;
  }

  /**
   * One xmlns attribute is declared per distinct namespace, so a path with no namespaced steps has
   * no attributes.
   */
  protected int getTypeAttributeCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    TLcdOGCPropertyName propertyName = (TLcdOGCPropertyName) aObjectStack.peekObject();
    ILcdXMLPrefixMap prefixMap = createPrefixMap(propertyName.getXPath());
    return prefixMap.getNamespaceCount();
  }

  public TLcdXMLName getTypeAttributeName(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCPropertyName propertyName = (TLcdOGCPropertyName) aObjectStack.peekObject();
    ILcdXMLPrefixMap prefixMap = createPrefixMap(propertyName.getXPath());
    // The name is the literal text xmlns: plus the prefix, with no namespace. The name and the
    // value at the same index are read from identically built maps, so they describe the same
    // namespace.
    return TLcdXMLName.getInstance(null, "xmlns:" + prefixMap.getPrefix(prefixMap.getNamespaceURI(aIndex)));
  }

  protected Object getTypeAttributeValue(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCPropertyName propertyName = (TLcdOGCPropertyName) aObjectStack.peekObject();
    ILcdXMLPrefixMap prefixMap = createPrefixMap(propertyName.getXPath());
    return prefixMap.getNamespaceURI(aIndex);
  }

  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 1;
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    //try and convert to the required prefixes
    TLcdOGCPropertyName propertyName = (TLcdOGCPropertyName) aObjectStack.peekObject();
    // Rebuilding the map here yields the same prefixes as the xmlns attributes, so the prefixes in
    // the text match those declarations.
    ILcdXMLPrefixMap prefixMap = createPrefixMap(propertyName.getXPath());
    return buildXPathString(prefixMap, propertyName.getXPath());
  }

  protected boolean isTypePrimitiveContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // The single content item, the XPath string, is written as primitive text.
    return true;
  }
}
