/*
 * Builds an element adapter provider for the 1.0 filter schema by registering, at construction,
 * one adapter per XML type and Java class pair listed in LegacyFilterAdapterRegistry. Every
 * adapter shares one element name provider on the same schema provider. Lookups through
 * getAdapterForObject only see adapters registered by the constructor. When no XML name is given,
 * the lookup derives one from the object's class.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.format.xml.schema.TLcdXMLTypedElementAdapterProvider;
import com.luciad.format.xml.schema.TLcdXMLTypedElementNameProvider;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;

/**
 * An <code>ILcdXMLTypedElementAdapterProvider</code> that specifies all information needed to
 * interpret the Filter 1.0 Schema.
 */
@Deprecated
public class TLcdOGCFilterElementAdapterProvider10 extends TLcdXMLTypedElementAdapterProvider {

  private static final String OGC_NS = "http://www.opengis.net/ogc";
  private static final String GML_NS = "http://www.opengis.net/gml";

  public TLcdOGCFilterElementAdapterProvider10(ILcdXMLSchemaProvider aSchemaProvider,
                                               ILcdXMLTypedElementAdapterProvider aTypedElementAdapterProvider) {
    super(aSchemaProvider, aTypedElementAdapterProvider);
    // One name provider is shared by every adapter created below, and only TLcdOGCFilter gets an
    // element name registered on it here.
    TLcdXMLTypedElementNameProvider elementNameProvider = new TLcdXMLTypedElementNameProvider(aSchemaProvider);
    elementNameProvider.registerElementName(TLcdOGCFilter.class, FilterXmlNames.OGC_FILTER);

    // Register the element adapters for every XML type and class
    int typeCount = LegacyFilterAdapterRegistry.getXMLTypeCount();
    // The outer loop walks the registry's XML types by index and the inner loop walks the Java
    // classes listed for each type. Each pair gets its own adapter, so a type listing three
    // classes yields three registrations.
    for (int typeIndex = 0; typeIndex < typeCount; ++typeIndex) {
      TLcdXMLName xmlType = LegacyFilterAdapterRegistry.getXMLType(typeIndex);
      int classCount = LegacyFilterAdapterRegistry.getAdapterCount(xmlType);
      for (int classIndex = 0; classIndex < classCount; ++classIndex) {
        Class cls = LegacyFilterAdapterRegistry.getJavaClassAt(xmlType, classIndex);
        ILcdXMLElementAdapter adapter = LegacyFilterAdapterRegistry.createAdapter(
            xmlType, cls, aTypedElementAdapterProvider, elementNameProvider, aSchemaProvider
        );
        registerElementAdapter(xmlType, cls, adapter);
      }
    }
  }
  @Override
  public ILcdXMLElementAdapter getAdapterForObject(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    // A null name is replaced by the filter or sort-by element name based on the object's class.
    // Any other object returns null without reaching the superclass lookup.
    if (aXMLName == null) {
      if (aObject instanceof TLcdOGCFilter) {
        aXMLName = FilterXmlNames.OGC_FILTER;
      } else if (aObject instanceof TLcdOGCSortBy) {
        aXMLName = FilterXmlNames.SORT_BY;
      } else {
        return null;
      }
    }
    return super.getAdapterForObject(
        aNameStack, aObjectStack, aXMLName, aObject
    );
  }
}
