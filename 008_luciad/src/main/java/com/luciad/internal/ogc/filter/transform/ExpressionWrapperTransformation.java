/*
 * Unwraps a u into whatever its caG returns. On the way back it turns a data object, through y.T,
 * into an f whose hd() result and namespace context build a new A, which is then wrapped in a new
 * u.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;

import java.util.Map;

class ExpressionWrapperTransformation extends ALcdObjectTransformation {
  @Override
  public Object transform(Object aObject,
                          Map<Object, Object> aContext) {
    return ((com.luciad.ogc.b.b.u)aObject).caG();
  }

  @Override
  public Object invert(Object aObject,
                          Map<Object, Object> aContext) {
    com.luciad.format.xml.e.f pv = (com.luciad.format.xml.e.f)com.luciad.internal.format.xml.bind.schema.y.T((ILcdDataObject)aObject);
    return new com.luciad.ogc.b.b.u(new com.luciad.ogc.filter.A(pv.hd(),pv.getNamespaceContext()));
  }
}
