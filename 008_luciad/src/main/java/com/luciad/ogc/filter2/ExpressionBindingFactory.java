/*
 * Builds a new ExpressionBinder from the given context, complex type, scope and type on each parse
 * call. It reports the pair it handles, the Java class NullPredicate and the schema type
 * PROPERTY_IS_NULL_TYPE, and reads no input itself.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter.NullPredicate;

class ExpressionBindingFactory implements ElementParser {

  public XmlBinding parse(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    return new ExpressionBinder(context, complexType, parent, type);  
  }

  public Class getJavaClass() {
    return NullPredicate.class;
  }

  public QName2 getQName() {
    return FilterConstants.PROPERTY_IS_NULL_TYPE;
  }

}
