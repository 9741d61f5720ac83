/*
 * Builds a RangeBinder on each parse call and reports RangePredicate as the Java class and
 * PROPERTY_IS_BETWEEN_TYPE as the schema type. The shared instance is
 * RangeBinder.RANGE_BINDING_FACTORY.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter2.model.RangePredicate;

class RangeBindingFactory implements ElementParser {

  public XmlBinding parse(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    return new RangeBinder(context, complexType, parent, type);
  }

  public Class getJavaClass() {
    return RangePredicate.class;
  }

  public QName2 getQName() {
    return FilterConstants.PROPERTY_IS_BETWEEN_TYPE;
  }

}
