/*
 * Element binding that writes a RangePredicate as three children in a fixed order: the tested
 * expression, the lower bound and the upper bound. The expression uses the binding inherited from
 * the parent class. The two bounds use dedicated ObjectElement bindings, built in the constructor
 * for the lower- and upper-boundary types. The index switches in getChildValue, getChildName and
 * getChildBinding must agree, with index 1 for the lower bound and 2 for the upper.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.element.AbstractElementBinding;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter2.model.RangePredicate;

@Deprecated
class RangeBinder extends AbstractElementBinding {

  static final ElementParser RANGE_BINDING_FACTORY = new RangeBindingFactory();

  /**
   * Created once per binding and reused for every lower bound written through it.
   */
  private final ObjectElement lowerBinder;

  private final ObjectElement upperBinder;

  public RangeBinder(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    super(context, complexType, parent, type);
    
    lowerBinder = new ObjectElement(context, complexType, parent, FilterConstants.LOWER_BOUNDARY_TYPE);
    upperBinder = new ObjectElement(context, complexType, parent, FilterConstants.UPPER_BOUNDARY_TYPE);
  }
    
  @Override
  protected int getChildCount(XmlElement parent, XmlNode node) {
    return 3;
  }

  @Override
  protected Object getChildValue(XmlElement parent, XmlNode node, int index) {
    RangePredicate range = (RangePredicate) node.getObject();
    switch (index) {
    case 0:
      return range.getExpression();
    case 1:
      return range.getLowerBound();
    default:
      return range.getUpperBound();
    }
  }

  @Override
  protected QName2 getChildName(XmlElement parent, XmlNode node, int index) {
    switch(index) {
    case 0:
      return FilterConstants.EXPRESSION;
    case 1:
      return FilterConstants.LOWER_BOUNDARY;
    default:
      return FilterConstants.UPPER_BOUNDARY;
    }
  }

  @Override
  protected XmlBinding getChildBinding(XmlElement element, XmlNode node, int i) {
    switch(i) {
    case 0:
      return super.getChildBinding(element, node, i);
    case 1:
      return lowerBinder;
    default:
      return upperBinder;
    }
  }
}
