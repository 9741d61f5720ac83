/*
 * Gives the OGC Filter_Capabilities element name to filter capabilities objects for version 1.1
 * and null to everything else, through two overloads.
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
public class TLcdOGCFilterCapabilitiesElementNameProvider11 implements ILcdXMLElementNameProvider {
  /**
   * This three-argument form checks the object on top of the object stack, while the five-argument
   * form checks aTargetObject, so the two can answer differently when the target is not the stack
   * top.
   */
  public TLcdXMLName getElementNameForObject(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack, TLcdXMLName aReferencingTypeName) {
    Object object = aXMLObjectStack.peekObject();
    if(object instanceof TLcdOGCFilterCapabilities){
      return TLcdXMLName.getInstance("http://www.opengis.net/ogc","Filter_Capabilities");
    }else{
      return null;
    }
  }

  /**
   * Decides from the target object. Only filter capabilities get the root element name,
   * and everything else gets null.
   */
  public TLcdXMLName getElementNameForObject(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aXMLObjectStack, TLcdXMLName aReferencingTypeName, Object aTargetObject, TLcdXMLName aDefaultElementName) {
    // The default element name is not used as a fallback, so a target that is not a capabilities
    // object still yields null.
    if(aTargetObject instanceof TLcdOGCFilterCapabilities){
      return TLcdXMLName.getInstance("http://www.opengis.net/ogc","Filter_Capabilities");
    }
    return null;
  }
}
