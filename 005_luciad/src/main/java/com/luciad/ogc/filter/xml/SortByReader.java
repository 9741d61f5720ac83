/*
 * Reads a sort-by element into a TLcdOGCSortBy. FACTORY registers the reader for the sort-by type.
 * Each parsed child is a sort property, and handleChild appends it to the current sort-by object.
 * The properties therefore end up in the order the children are delivered.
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
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;

@Deprecated
class SortByReader extends ALcdXMLTypedElementReader {

  /**
   * The created reader gets the type name from getType; getElementNames gives null.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new SortByReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.SORT_BY_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public SortByReader(ILcdXMLTypedElementReaderProvider aReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aName) {
    super(aReaderProvider, aObjectFactoryProvider, aSchemaProvider, aName);
  }

  /**
   * Each child is added, never replaced, so duplicate sort properties are kept. A child that is
   * not a TLcdOGCSortProperty causes a ClassCastException.
   */
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aDocumentContext) {
    TLcdOGCSortBy sortBy = (TLcdOGCSortBy) getCurrentObject(aDocumentContext);
    sortBy.addSortProperty((TLcdOGCSortProperty) aChild);
  }

}
