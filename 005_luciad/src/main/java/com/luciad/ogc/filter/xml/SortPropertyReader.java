/*
 * Reads a sort property element into a TLcdOGCSortProperty. Each element gets a per-element
 * context holding a flag that starts as true. handleChild uses this flag to treat the first child
 * as the property name and every later child as the sort order. For example, the children
 * PropertyName then "DESC" give that name with DESC order.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;

@Deprecated
class SortPropertyReader extends ALcdXMLTypedElementReader {

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new SortPropertyReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.SORT_PROPERTY_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public SortPropertyReader(ILcdXMLTypedElementReaderProvider aReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aName) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aName);
  }

  @Override
  protected Object createContext() {
    // Each call returns a new holder set to true, meaning the property name has not been read yet.
    return new BooleanValueHolder(true);
  }

  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aDocumentContext) {
    TLcdOGCSortProperty sortProperty = (TLcdOGCSortProperty) getCurrentObject(aDocumentContext);

    BooleanValueHolder booleanContainer = ((BooleanValueHolder) getCurrentContext(aDocumentContext));
    // The flag is cleared before the name is stored, so every later child takes the sort-order
    // branch. If several sort-order children follow, the last one wins.
    if (booleanContainer.getValue()) {
      booleanContainer.setValue(false);
      sortProperty.setPropertyName((TLcdOGCPropertyName) aChild);
    }
    else {
      // Only the exact string "DESC" gives DESC. Anything else gives ASC,
      // including "desc" or a non-string child.
      if ("DESC".equals(aChild)) {
        // descending
        sortProperty.setSortOrder(TLcdOGCSortProperty.DESC);
      }
      else {
        // ascending
        sortProperty.setSortOrder(TLcdOGCSortProperty.ASC);
      }
    }
  }

}
