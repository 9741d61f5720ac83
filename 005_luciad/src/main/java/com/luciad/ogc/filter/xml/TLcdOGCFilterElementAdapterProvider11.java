/*
 * Builds an element adapter provider for the OGC Filter 1.1 schema, filling itself in three steps
 * during construction: adapters from TLinXSDElementAdapterLibrary, then one adapter per XML type
 * and Java class pair from FilterAdapterRegistry, then adapters from ElementAdapterFactories. All
 * three steps share one element name provider on the same schema provider. getAdapterForObject
 * derives a missing XML name from the object's class before the superclass lookup.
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
import com.luciad.internal.ogc.util.xml.TLinXSDElementAdapterLibrary;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;

/**
 * An <code>ILcdXMLTypedElementAdapterProvider</code> that specifies all information needed to
 * interpret the OGC Filter 1.1 Schema.
 *
 * @deprecated In favor of {@link com.luciad.ogc.filter.xml.TLcdOGCFilterDecoder}
 */
@Deprecated
public class TLcdOGCFilterElementAdapterProvider11 extends TLcdXMLTypedElementAdapterProvider {

  public TLcdOGCFilterElementAdapterProvider11(ILcdXMLSchemaProvider aSchemaProvider,
                                               ILcdXMLTypedElementAdapterProvider aTypedElementAdapterProvider) {
    super(aSchemaProvider, aTypedElementAdapterProvider);
    // The shared name provider maps both TLcdOGCFilter and TLcdOGCSortBy to element names, so
    // adapters created below can resolve either class.
    TLcdXMLTypedElementNameProvider elementNameProvider = new TLcdXMLTypedElementNameProvider(aSchemaProvider);
    elementNameProvider.registerElementName(TLcdOGCFilter.class, FilterXmlNames.OGC_FILTER);
    elementNameProvider.registerElementName(TLcdOGCSortBy.class, FilterXmlNames.SORT_BY);

    // The XSD adapters are registered first, before the registry loop and the factory step.
    TLinXSDElementAdapterLibrary.fillAdapterProvider(this, aTypedElementAdapterProvider, elementNameProvider, aSchemaProvider);

    // Register the element adapters for every XML type and class
    int typeCount = FilterAdapterRegistry.getXMLTypeCount();
    // Nested walk over the registry: for each XML type, one adapter is created and registered per
    // listed Java class, so a type with two classes adds two entries.
    for (int typeIndex = 0; typeIndex < typeCount; ++typeIndex) {
      TLcdXMLName xmlType = FilterAdapterRegistry.getXMLType(typeIndex);
      int classCount = FilterAdapterRegistry.getAdapterCount(xmlType);
      for (int classIndex = 0; classIndex < classCount; ++classIndex) {
        Class cls = FilterAdapterRegistry.getJavaClassAt(xmlType, classIndex);
        ILcdXMLElementAdapter adapter = FilterAdapterRegistry.createAdapter(
            xmlType, cls, aTypedElementAdapterProvider, elementNameProvider, aSchemaProvider
        );
        registerElementAdapter(xmlType, cls, adapter);
      }
    }

    // Last registration step, using the same name provider and schema provider as the earlier
    // steps.
    com.luciad.internal.ogc.filter.xml.ElementAdapterFactories.fillAdapterProvider(this, aTypedElementAdapterProvider, elementNameProvider, aSchemaProvider);
  }

  @Override
  public ILcdXMLElementAdapter getAdapterForObject(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, TLcdXMLName aXMLName, Object aObject) {
    // A missing name is taken from the object's class. Objects that are neither filters nor
    // sort-by instances get null and skip the superclass lookup.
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
