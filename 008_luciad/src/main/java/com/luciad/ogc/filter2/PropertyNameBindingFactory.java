/*
 * Builds a PropertyNameBinder from the given context, complex type, scope and type on each parse
 * call. It reports NotPredicate as the Java class and UNARY_LOGIC_OP_TYPE as the schema type. The
 * shared instance is PropertyNameBinder.PROPERTY_NAME_FACTORY.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter.NotPredicate;

class PropertyNameBindingFactory implements ElementParser {

  public XmlBinding parse(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    return new PropertyNameBinder(context, complexType, parent, type);  
  }

  public Class getJavaClass() {
    return NotPredicate.class;
  }

  public QName2 getQName() {
    return FilterConstants.UNARY_LOGIC_OP_TYPE;
  }
}
