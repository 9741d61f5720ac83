/*
 * Builds a LiteralBinder on each parse call and reports Literal as the Java class and LITERAL_TYPE
 * as the schema type. The shared instance is LiteralBinder.LITERAL_FACTORY.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter.Literal;

class LiteralBindingFactory2 implements ElementParser {

  public XmlBinding parse(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    return new LiteralBinder(context, complexType, parent, type);
  }

  public Class getJavaClass() {
    return Literal.class;
  }

  public QName2 getQName() {
    return FilterConstants.LITERAL_TYPE;
  }
}
