package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Reads a Label: an optional geometry, an optional graphic, then any number of vendor options.
 */
class SelectorElementReader extends ALinXMLTypeUnmarshaller<Label> { // sld10
  private ILcdXMLUnmarshaller<Geometry> firstBinder; // sld10
  private ILcdXMLUnmarshaller<Graphic> secondBinder; // sld10
  private ILcdXMLUnmarshaller<CssParameter> thirdBinder; // sld10

  public SelectorElementReader(TLcdXMLSchemaBasedDecoder aBindingSchema) { // sld10
    super(aBindingSchema, Label.class, null, null, false); // sld10
  }

  protected Label readContent(Label aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10

    // A given Label keeps its existing items, and the vendor options read here are appended after
    // them.
    Label container = aObject == null ? new Label() : aObject;

    if (unmarshalBaseType(container, aReader, aContext)) { // sld10
      // Geometry and graphic are each tested once, in this order. A graphic placed before a
      // geometry leaves the geometry unread.
      if (equals(aReader, SldNames.geometryElement)) { // sld10
        container.setSource(unmarshalElement(firstBinder, aReader, aContext)); // sld10
      }
      if (equals(aReader, SldNames.graphicElement)) { // sld10
        container.setLegend(unmarshalElement(secondBinder, aReader, aContext)); // sld10
      }
      // Loops until the next element is not a vendor option, so zero or more are accepted.
      while (equals(aReader, SldNames.vendorOptionElement)) { // sld10
        container.getItems().add(unmarshalElement(thirdBinder, aReader, aContext)); // sld10
      }
    }
    return container;
  }

  @Override
  public void initialize() {
    // Must run before any read, since the binders stay null until then.
    firstBinder = getDecoder().findUnmarshaller(SldNames.geometryElement, Geometry.class); // sld10
    secondBinder = getDecoder().findUnmarshaller(SldNames.graphicElement, Graphic.class); // sld10
    thirdBinder = getDecoder().findUnmarshaller(SldNames.cssParameterElement, CssParameter.class); // sld10
  }

  @Override
  protected Object unmarshalTypePrivate(Object aObject, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    return readContent((Label) aObject, aReader, aContext);
  }

}
