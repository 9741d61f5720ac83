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
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;

/**
 * ILcdXMLElementAdapter for a OGC Filter.
 */
@Deprecated
class FilterElementAdapter2 extends ALcdXMLTypedIndexBasedElementAdapter {

  /**
   * Binds TLcdOGCFilter to FILTER_TYPE so a registry can create this adapter for that pair.
   */
  static final XmlTypeBinding FACTORY = new XmlTypeBinding() {
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new FilterElementAdapter2(aXMLTypedElementAdapterProvider,
                                       aXMLElementNameProvider,
                                       aSchemaProvider,
                                       aXMLName);
    }

    public Class getJavaClass() {
      return TLcdOGCFilter.class;
    }

    public TLcdXMLName getXMLType() {
      return FilterXmlNames.FILTER_TYPE;
    }
  };

  public FilterElementAdapter2(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                               ILcdXMLElementNameProvider aXMLElementNameProvider,
                               ILcdXMLSchemaProvider aSchemaProvider,
                               TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
  }

  /**
   * A filter with a condition writes only that condition, and any ids are left out. Without a
   * condition there is one child per object id or feature id (a filter holds only one kind), so a
   * filter with neither has no children.
   */
  public int getTypeContentCount(ILcdXMLNameStack aXMLNameStack,
                                 ILcdXMLObjectStack aObjectStack) {
    TLcdOGCFilter filter = (TLcdOGCFilter) aObjectStack.peekObject();
    if (filter.getCondition() != null) {
      return 1;
    }
    return filter.getObjectIdCount() + filter.getFeatureIdCount();
  }

  public Object getTypeContent(ILcdXMLNameStack aXMLNameStack,
                               ILcdXMLObjectStack aObjectStack,
                               int i) {
    TLcdOGCFilter filter = (TLcdOGCFilter) aObjectStack.peekObject();
    // The index is ignored here because the count is 1 whenever a condition is set. Otherwise i
    // ranges over the object ids, or else the feature ids.
    if (filter.getCondition() != null) {
      return filter.getCondition();
    }
    else if (filter.getObjectIdCount() > 0) {
      return filter.getObjectId(i);
    }
    else {
      return filter.getFeatureId(i);
    }
  }

  /**
   * Must follow the same rule as getTypeContentCount: the condition's group when a condition
   * exists, else the object id element, or the feature id element for feature ids.
   */
  protected TLcdXMLName getTypeContentSubstitutionGroup(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int i) {
    TLcdOGCFilter filter = (TLcdOGCFilter) aObjectStack.peekObject();
    ILcdOGCCondition condition = filter.getCondition();
    if (condition != null) {
      return getConditionXMLName(condition);
    } else {
      return filter.getObjectIdCount() > 0 ? FilterXmlNames.GML_OBJECT_ID : FilterXmlNames.FEATURE_ID;
    }
  }

  /**
   * Returns the substitution group name matching the kind of the given condition.
   */
  static TLcdXMLName getConditionXMLName(ILcdOGCCondition aCondition) {
    // Any condition that is neither a comparison nor a logic operator, including a kind not listed
    // here, is put in the spatial operators group.
    if (aCondition instanceof TLcdOGCBinaryComparisonOperator ||
        aCondition instanceof TLcdOGCIsLikeOperator ||
        aCondition instanceof TLcdOGCIsBetweenOperator ||
        aCondition instanceof TLcdOGCIsNullOperator) {
      return FilterXmlNames.OGC_COMPARISON_OPS;
    } else if (aCondition instanceof TLcdOGCNotOperator ||
               aCondition instanceof TLcdOGCBinaryLogicOperator) {
      return FilterXmlNames.OGC_LOGIC_OPS;
    } else {
      return FilterXmlNames.OGC_SPATIAL_OPS;
    }
  }
}
