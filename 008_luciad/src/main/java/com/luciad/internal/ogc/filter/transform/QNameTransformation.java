/*
 * Maps a QName2 to an FES temporal operand data object and back, storing the plain QName in the
 * operand's declared name property.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.format.xml.QName2;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;

import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Transformation from a QName2 instance to a fes temporal operand
 */
class QNameTransformation extends ALcdObjectTransformation {
  @Override
  public Object transform(Object aO, Map<Object, Object> aAttachments) {
    QName2 qName2 = (QName2) aO;
    ILcdDataObject op = Fes20Types.TEMPORAL_OPERAND_TYPE.newInstance();
    // The declared property is used so that the name property defined on the temporal operand type
    // itself is written.
    op.setValue(Fes20Types.TEMPORAL_OPERAND_TYPE.getDeclaredProperty("name"), qName2.getQName());
    return op;
  }

  @Override
  protected Object invert(Object aO, Map<Object, Object> aAttachments) {
    ILcdDataObject dObj = (ILcdDataObject) aO;
    QName qName = (QName) dObj.getValue(Fes20Types.TEMPORAL_OPERAND_TYPE.getDeclaredProperty("name"));
    // A missing name gives null rather than a QName2.
    return qName == null ? null : QName2.fromQName(qName);
  }
}
