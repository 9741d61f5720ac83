package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.TypeUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerRegistry;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldElements;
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
class SelectorElementReader extends AbstractUnmarshaller<Label> {
  private TypeUnmarshaller<Geometry> firstBinder;
  private TypeUnmarshaller<Graphic> secondBinder;
  private TypeUnmarshaller<CssParameter> thirdBinder;

  public SelectorElementReader(UnmarshallerRegistry aBindingSchema) {
    super(aBindingSchema, Label.class, SldElementBase.class, SldTypeConstants.elementBaseType.getTypeName(), false);
  }

  @Override
  protected Label readContent(Label aObject, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {

    // A given Label keeps its existing items, and the vendor options read here are appended after
    // them.
    Label container = aObject == null ? new Label() : aObject;

    if (readStart(container, aReader, aContext)) {
      // Geometry and graphic are each tested once, in this order. A graphic placed before a
      // geometry leaves the geometry unread.
      if (isAtElement(aReader, SldNames.geometryElement)) {
        container.setSource(readChild(firstBinder, aReader, aContext));
      }
      if (isAtElement(aReader, SldNames.graphicElement)) {
        container.setLegend(readChild(secondBinder, aReader, aContext));
      }
      // Loops until the next element is not a vendor option, so zero or more are accepted.
      while (isAtElement(aReader, SldNames.vendorOptionElement)) {
        container.getItems().add(readChild(thirdBinder, aReader, aContext));
      }
    }
    return container;
  }

  @Override
  public void initialize() {
    // Must run before any read, since the binders stay null until then.
    firstBinder = getChildUnmarshaller(SldElements.geometryElement, Geometry.class);
    secondBinder = getChildUnmarshaller(SldElements.graphicElement, Graphic.class);
    thirdBinder = getChildUnmarshaller(SldElements.cssParameterElement, CssParameter.class);
  }

  @Override
  protected Object readObject(Object aObject, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    return readContent((Label) aObject, aReader, aContext);
  }

}
