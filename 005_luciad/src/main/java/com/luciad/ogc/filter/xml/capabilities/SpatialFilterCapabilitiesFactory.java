package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.util.ILcdAssocSet;

/**
 * This XML object factory creates empty spatial filter capabilities when
 * interpreting the XML document.
 */
@Deprecated
class SpatialFilterCapabilitiesFactory implements ILcdXMLObjectFactory {

  /**
   * Each call returns a new, empty instance and ignores the name stack and parameters. The reader
   * fills the instance in afterwards.
   */
  public Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aParameters, ILcdXMLDocumentContext aDocumentContext) {
    return new TLcdOGCSpatialFilterCapabilities();
  }

}
