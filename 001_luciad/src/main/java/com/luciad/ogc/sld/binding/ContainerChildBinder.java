/*
 * Decodes the children of a composite element during XML reading. Only named-layer elements are
 * accepted, and each decoded child is attached to the composite object that the decoder is
 * currently building. The shared FACTORY creates instances with the child keys that its factory
 * supplies.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlCompositeObject;
import com.luciad.format.xml.XmlDecoderProvider;
import com.luciad.format.xml.XmlElementInfo;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlProcessingContext;
import com.luciad.format.xml.support.AbstractChildDecoder;
import com.luciad.format.xml.support.DecoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.DecoderFactory;

@Deprecated
class ContainerChildBinder extends AbstractChildDecoder {

  static final DecoderFactory FACTORY = new ContainerChildBinderFactory();

  public ContainerChildBinder(DecoderLibrary library, XmlDecoderProvider provider, TypeMapping mapping,
                              XmlElementName key, XmlElementName[] childKeys) {
    super(library, provider, mapping, key, childKeys);
  }

  public void setChild(XmlElementInfo element, Object o, XmlProcessingContext context) {
    XmlCompositeObject style = (XmlCompositeObject) getCurrentObject(context);
    XmlElementName elementName = element.getElementName();
    if (SldQNames.namedLayerElement.equals(elementName)) {
      // Each named-layer element leads to one addChild call on the current object, so repeated
      // elements add one child each.
      style.addChild((XmlCompositeObject) o);
    } else {
      // Any other child name stops the whole decode here instead of being dropped silently.
      throw new IllegalArgumentException("Unexpected element " + elementName);
    }
  }
}
