/*
 * Supplies a fresh, empty TLcdOGCScalarFilterCapabilities for each Scalar_Capabilities element;
 * the scalar readers fill it in handleChild as its children are read.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.util.ILcdAssocSet;

/**
 * Creates the scalar capabilities that a Scalar_Capabilities element is read into.
 */
@Deprecated
class ScalarCapabilitiesObjectFactory implements ILcdXMLObjectFactory {
  public Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext) {
    // A new object is created on each call, so two elements never share capabilities.
    return new TLcdOGCScalarFilterCapabilities();
  }
}
