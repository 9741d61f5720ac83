/*
 * Reads a filter element into a TLcdOGCFilter by sorting its children by runtime type. String
 * children are added as object ids, an ILcdOGCCondition child is set as the filter's condition,
 * and anything else is logged and dropped. FACTORY creates readers bound to FILTER_TYPE.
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
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

/**
 * {@link com.luciad.format.xml.ILcdXMLElementReader} that
 * reads {@link com.luciad.ogc.filter.model.TLcdOGCFilter}
 * elements.
 */
@Deprecated
class FilterReader extends ALcdXMLTypedElementReader {

  private static ILcdLogger sLogger = TLcdLoggerFactory.getLogger(FilterReader.class.getName());

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new FilterReader(aTypeReaderProvider,
                              aTypeFactoryProvider,
                              aSchemaProvider,
                              getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.FILTER_TYPE;
    }

    /**
     * @see com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory#getElementNames()
     */
    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public FilterReader(
      ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
      ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
      ILcdXMLSchemaProvider aSchemaProvider,
      TLcdXMLName aName) {
    super(aTypeReaderProvider,
          aTypeFactoryProvider,
          aSchemaProvider,
          aName);
  }

  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    TLcdOGCFilter logicalFilter = (TLcdOGCFilter) getCurrentObject(aContext);

    // Each String child triggers one addObjectId call in document order, so three id children mean
    // three calls.
    if (aChild instanceof String) {
      logicalFilter.addObjectId((String) aChild);
    } else if (aChild instanceof ILcdOGCCondition) {
      logicalFilter.setCondition((ILcdOGCCondition) aChild);
    } else {
      // A child of any other type is only logged at warn level. A null child also lands here,
      // because instanceof is false for null. The filter is left unchanged and no exception is
      // thrown.
      sLogger.warn("Cannot add " + aChild + " to a filter");
    }
  }

}
