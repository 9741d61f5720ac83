/*
 * Decodes the children of a text-symbolizer element into a PolygonSymbolizer2. Each of six known
 * child names (geometry, label, font, label placement, halo and fill) is routed to its own setter,
 * with a cast to the matching style type. The shared FACTORY creates instances for the
 * text-symbolizer parent, and UserStyleChildrenWriter writes the same six names back.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlDecoderProvider;
import com.luciad.format.xml.XmlElementInfo;
import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlProcessingContext;
import com.luciad.format.xml.support.AbstractChildDecoder;
import com.luciad.format.xml.support.DecoderLibrary;
import com.luciad.format.xml.support.TypeMapping;
import com.luciad.internal.ogc.util.factory.DecoderFactory;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.ValueChoice;

@Deprecated
class UserStyleChildBinder extends AbstractChildDecoder {

  static final DecoderFactory FACTORY = new UserStyleChildBinderFactory();

  public UserStyleChildBinder(DecoderLibrary library, XmlDecoderProvider provider, TypeMapping mapping,
                              XmlElementName key, XmlElementName[] childKeys) {
    super(library, provider, mapping, key, childKeys);
  }

  public void setChild(XmlElementInfo element, Object o, XmlProcessingContext context) {
    PolygonSymbolizer2 symbolizer = (PolygonSymbolizer2) getCurrentObject(context);
    XmlElementName elementName = element.getElementName();
    // Routing is by name only, so children may arrive in any order. A decoded value of the wrong
    // type fails with a ClassCastException at its cast.
    if (SldQNames.geometryElement.equals(elementName)) {
      symbolizer.setGeometry((Geometry) o);
    } else if (SldQNames.labelElement.equals(elementName)) {
      symbolizer.setLabel((Expression) o);
    } else if (SldQNames.fontElement.equals(elementName)) {
      symbolizer.setFont((Font2) o);
    } else if (SldQNames.labelPlacementElement.equals(elementName)) {
      symbolizer.setLabelPlacement((ValueChoice) o);
    } else if (SldQNames.haloElement.equals(elementName)) {
      symbolizer.setHalo((DefaultMark) o);
    } else if (SldQNames.fillElement.equals(elementName)) {
      symbolizer.setFill((CssFillStyle) o);
    } else {
      // An unknown child name stops decoding here instead of being ignored.
      throw new IllegalArgumentException("Unexpected element " + elementName);
    }
  }
}
