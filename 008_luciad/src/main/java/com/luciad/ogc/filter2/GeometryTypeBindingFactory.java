/*
 * Builds a GeometryTypeBinding on each parse call and reports the Geometry class and the gml
 * AbstractGeometryType name. Both values are read from constants on GeometryTypeBinding, so the
 * factory and the binding share one definition.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;

class GeometryTypeBindingFactory implements ElementParser {

  public XmlBinding parse(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    return new GeometryTypeBinding(context, complexType, parent, type);  
  }

  public Class getJavaClass() {
    return GeometryTypeBinding.GEOMETRY_CLASS;
  }

  public QName2 getQName() {
    return GeometryTypeBinding.GEOMETRY_TYPE_NAME;
  }

}
