package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.util.ILcdAssocSet;

/**
 * <p>Object factory creating instances of <code>TLcdOGCIDFilterCapabilities</code>.</p>
 *
 * @deprecated There is no need to use it outside of the module.
 */
@Deprecated
class IDFilterCapabilitiesObjectFactory implements ILcdXMLObjectFactory {

  /**
   * Returns a new, empty TLcdOGCIDFilterCapabilities for each element. IDFilterCapabilitiesReader
   * then fills it through addEID and addFID.
   */
  public Object createObject(ILcdXMLNameStack aNameStack,
                             ILcdAssocSet aAssocSet,
                             ILcdXMLDocumentContext aContext) {
    return new TLcdOGCIDFilterCapabilities();
  }
}
