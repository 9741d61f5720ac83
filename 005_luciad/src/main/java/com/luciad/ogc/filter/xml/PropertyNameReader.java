/*
 * Reads a property name element whose text content is an XPath expression into a
 * TLcdOGCPropertyName. FACTORY registers the reader for the property name type. canHandleContent
 * returns true, so the element's text is passed to content. There the text is combined with the
 * prefix mapping held in the global document context, so namespace prefixes in the expression are
 * resolved against the document's declarations.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

@Deprecated
class PropertyNameReader extends ALcdXMLTypedElementReader {

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new PropertyNameReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.PROPERTY_NAME_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public PropertyNameReader(ILcdXMLTypedElementReaderProvider aReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aName) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aName);
  }

  /**
   * Each call builds a new XPath from the text of that call and replaces any XPath set earlier on
   * the current property name.
   */
  public void content(ILcdXMLNameStack aNameStack, String aContent, ILcdXMLDocumentContext aDocumentContext) {
    TLcdOGCPropertyName pn = (TLcdOGCPropertyName) getCurrentObject(aDocumentContext);
    // The prefix mapping is fetched under the key "PrefixMapping" in the GLOBAL scope, so it is
    // shared by the whole document and not by this element alone.
    ILcdXMLPrefixMap pm = (ILcdXMLPrefixMap) aDocumentContext.get("PrefixMapping", ILcdXMLDocumentContext.Scope.GLOBAL);
    pn.setXPath(new TLcdOGCXPath(aContent, pm));
  }

  public boolean canHandleContent(ILcdXMLDocumentContext aDocumentContext) {
    return true;
  }

}
