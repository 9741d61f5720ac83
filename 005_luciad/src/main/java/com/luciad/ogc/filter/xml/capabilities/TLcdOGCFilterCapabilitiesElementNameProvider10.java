/*
 * Names the root element when writing filter capabilities 1.0: a TLcdOGCFilterCapabilities on top
 * of the object stack gets the OGC Filter_Capabilities name, and any other object gets null.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;

/**
 * OGC Filter capabilities element name provider.
 */
@Deprecated
public class TLcdOGCFilterCapabilitiesElementNameProvider10 implements ILcdXMLElementNameProvider {
  public TLcdXMLName getElementNameForObject(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack, TLcdXMLName aReferencingTypeName, Object aTargetObject, TLcdXMLName aDefaultElementName) {
    // Reads the top of the object stack rather than aTargetObject, and never falls back to the
    // default name.
    Object object = aXMLObjectStack.peekObject();
    if(object instanceof TLcdOGCFilterCapabilities){
      return TLcdXMLName.getInstance("http://www.opengis.net/ogc","Filter_Capabilities");
    }else{
      return null;
    }
  }
}
