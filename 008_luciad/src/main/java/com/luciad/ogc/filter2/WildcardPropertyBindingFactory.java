/*
 * Builds a WildcardPropertyBinder on each parse call and reports LikePredicate with
 * PROPERTY_IS_LIKE_TYPE, the same class and schema type that WildcardBindingFactory reports. The
 * shared instance is WildcardPropertyBinder.WILDCARD_PROPERTY_FACTORY.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter.LikePredicate;

class WildcardPropertyBindingFactory implements ElementParser {

  public XmlBinding parse(BindingContext context,
                        XmlComplexType complexType, BindingScope parent, QName2 type) {
    return new WildcardPropertyBinder(context, complexType, parent, type);  
  }

  public Class getJavaClass() {
    return LikePredicate.class;
  }

  public QName2 getQName() {
    return FilterConstants.PROPERTY_IS_LIKE_TYPE;
  }

}
