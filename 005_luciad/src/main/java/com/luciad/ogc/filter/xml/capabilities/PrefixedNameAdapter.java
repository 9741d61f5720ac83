package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLName;

/**
 * <p>
 * XML element adapter for writing <code>TLcdXMLName</code> objects out into XML.
 * The use of this adapter class allows to restore the prefix for the
 * written out content of the element.
 * </p>
 *
 * @deprecated There is no need to use it outside of the module.
 */
@Deprecated
class PrefixedNameAdapter extends ALcdXMLIndexBasedElementAdapter {
  /**
   * Maps a namespace URI back to its prefix, so a name is written in the qualified form it had
   * when it was read.
   */
  private ILcdXMLPrefixMap prefixMap;

  /**
   * Create a new instance of this adapter.
   * @param aAdapterProvider The provider of element adapters for child elements of the element for which
   *                         this adapter is providing content.
   * @param aNameProvider The provider of element names for child elements of the element for which this adapter
   *                      is providing content.
   * @param aPrefixMap the prefix map
   */
  public PrefixedNameAdapter(
      ILcdXMLElementAdapterProvider aAdapterProvider,
      ILcdXMLElementNameProvider aNameProvider,
      ILcdXMLPrefixMap aPrefixMap) {
    super(aAdapterProvider, aNameProvider);
    prefixMap = aPrefixMap;
  }

  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aParentNameStack,
                                      ILcdXMLObjectStack aParentObjectStack,
                                      int aAttributeIndex) {
    return null;
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aParentNameStack,
                                  ILcdXMLObjectStack aParentObjectStack,
                                  int aAttributeIndex) {
    return null;
  }

  @Override
  public String getAttributeValueAsString(ILcdXMLNameStack aParentNameStack,
                                          ILcdXMLObjectStack aParentObjectStack,
                                          int aAttributeIndex) {
    return null;
  }

  /**
   * The element has no attributes, so the count is zero and the attribute getters return null.
   */
  @Override
  public int getAttributeCount(ILcdXMLNameStack aParentNameStack,
                               ILcdXMLObjectStack aParentObjectStack) {
    return 0;
  }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aParentNameStack,
                                    ILcdXMLObjectStack aParentObjectStack,
                                    int aContentIndex) {
    return null;
  }

  @Override
  public Object getContent(ILcdXMLNameStack aParentNameStack,
                           ILcdXMLObjectStack aParentObjectStack,
                           int aContentIndex) {
    return null;
  }

  /**
   * Writes the TLcdXMLName on top of the parent object stack as "prefix:local". For example, a
   * name whose namespace URI maps to "gml" and whose local name is "Polygon" is written as
   * "gml:Polygon".
   */
  @Override
  public String getContentAsString(ILcdXMLNameStack aParentNameStack,
                                   ILcdXMLObjectStack aParentObjectStack,
                                   int aContentIndex) {
    TLcdXMLName name = null;
    if (aParentObjectStack.peekObject() != null &&
        (aParentObjectStack.peekObject() instanceof TLcdXMLName)) {
      name = (TLcdXMLName) aParentObjectStack.peekObject();
    }
    if (name != null) {
      String prefix = prefixMap.getPrefix(name.getNameSpaceURI());
      return prefix + ":" + name.getLocalName();
    }
    // When the top object is not a TLcdXMLName there is no text to write.
    return null;
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aParentNameStack,
                             ILcdXMLObjectStack aParentObjectStack) {
    // The element always has exactly one content item: the qualified name text.
    return 1;
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aParentNameStack,
                                    ILcdXMLObjectStack aParentObjectStack,
                                    int aContentIndex) {
    // The content is text taken from getContentAsString, which is why getContent and
    // getContentName return null.
    return true;
  }
}
