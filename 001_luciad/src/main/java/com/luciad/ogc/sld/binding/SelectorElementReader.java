/*
 * Reads a Label from a streamed XML element. After the base type, an optional geometry element
 * fills the source, an optional graphic element fills the legend, and then every vendor option
 * element that follows in a row is decoded and appended to the item list. initialize looks up the
 * three child unmarshallers from the decoder and must run before readContent. The base class
 * enters through unmarshalTypePrivate.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.SldElementBase;

class SelectorElementReader extends ALinXMLTypeUnmarshaller<Label> {
  private ILcdXMLUnmarshaller<Geometry> geometryBinder;
  private ILcdXMLUnmarshaller<Graphic> graphicBinder;
  /**
   * This binder decodes vendor option elements even though it is looked up by the CSS parameter
   * element name.
   */
  private ILcdXMLUnmarshaller<CssParameter> cssParameterBinder;

  public SelectorElementReader(TLcdXMLSchemaBasedDecoder aBindingSchema) {
    super(aBindingSchema, Label.class, null, null, false);
  }

  protected Label readContent(Label aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {

    // A new Label is made when none is passed; an existing Label keeps its items, and the vendor
    // options are appended after them.
    Label container = aObject == null ? new Label() : aObject;

    if (unmarshalBaseType(container, aReader, aContext)) {
      if (equals(aReader, SldNames.geometryElement)) {
        container.setSource(unmarshalElement(geometryBinder, aReader, aContext));
      }
      if (equals(aReader, SldNames.graphicElement)) {
        container.setLegend(unmarshalElement(graphicBinder, aReader, aContext));
      }
      // This is a loop, not an if, because vendor options repeat. It stops at the first element
      // with another name, and when there is no match the list is left unchanged.
      while (equals(aReader, SldNames.vendorOptionElement)) {
        container.getItems().add(unmarshalElement(cssParameterBinder, aReader, aContext));
      }
    }
    return container;
  }

  @Override
  public void initialize() {
    geometryBinder = getDecoder().findUnmarshaller(SldNames.geometryElement, Geometry.class);
    graphicBinder = getDecoder().findUnmarshaller(SldNames.graphicElement, Graphic.class);
    // The vendor option unmarshaller is the one registered for the CSS parameter element and the
    // CssParameter type.
    cssParameterBinder = getDecoder().findUnmarshaller(SldNames.cssParameterElement, CssParameter.class);
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readContent((Label) aObject, aReader, aContext);
  }

}
