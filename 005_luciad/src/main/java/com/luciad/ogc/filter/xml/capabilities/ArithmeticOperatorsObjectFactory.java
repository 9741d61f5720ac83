package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * Creates the partial result of an arithmetic operators element: a Vector that collects the simple
 * arithmetic marker and the function name lists.
 */
@Deprecated
class ArithmeticOperatorsObjectFactory implements ILcdXMLObjectFactory {
  public Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    return new Vector();
  }
}
