package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCFilter;

/**
 * XML element adapter for <tt>ogc:FilterType</tt>.
 */
@Deprecated
class FilterElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binding that ties this adapter to the filter schema type and to TLcdOGCFilter objects.
   */
  static final XmlTypeBinding factory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new FilterElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCFilter.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.FILTER_TYPE;
    }
  };

  public FilterElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                              ILcdXMLElementNameProvider aXMLElementNameProvider,
                              ILcdXMLSchemaProvider aSchemaProvider,
                              TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  /**
   * A condition takes precedence. When a condition is set, there is exactly one content item and
   * the ids are ignored. Otherwise there is one item per object id or feature id (a filter holds
   * only one kind), or none if there are no ids.
   */
  public int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    TLcdOGCFilter filter = (TLcdOGCFilter) aObjectStack.peekObject();
    if (filter.getCondition() != null) {
      return 1;
    }
    return filter.getObjectIdCount() + filter.getFeatureIdCount();
  }

  public Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCFilter filter = (TLcdOGCFilter) aObjectStack.peekObject();
    if (filter.getCondition() != null) {
      return filter.getCondition();
    } else if (filter.getObjectIdCount() > 0) {
      // The index is used only for the ids. It ranges over the object ids, or else the feature ids.
      return filter.getObjectId(aIndex);
    } else {
      return filter.getFeatureId(aIndex);
    }
  }

  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int i) {

    // This must follow the same choice as getTypeContent. The condition's own element name is the
    // substitution group, and every object or feature id goes under FeatureId.
    TLcdOGCFilter filter = (TLcdOGCFilter) aObjectStack.peekObject();
    ILcdOGCCondition condition = filter.getCondition();
    if (condition != null) {
      return FilterElementAdapter2.getConditionXMLName(condition);
    } else {
      return FilterXmlNames.FEATURE_ID;
    }
  }
}
