package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.XmlUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallingSchema;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractUnmarshaller;
import com.luciad.internal.ogc.sld.names.SldTypeNames;
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a {@link Graphic} by delegating to the unmarshaller registered for the graphic type.
 */
class SimpleContentReader extends AbstractUnmarshaller<Graphic> {
  /**
   * Null until initialize runs; readContent depends on it.
   */
  private XmlUnmarshaller<Graphic> contentBinding;

  public SimpleContentReader(UnmarshallingSchema schema) {
    super(schema, Graphic.class, null, null, false);
  }

  protected Graphic readContent(Graphic o, XMLStreamReader node, BindingContext context) throws XMLStreamException {
    // The given instance o is ignored: null is passed to readStart, and the result comes from the
    // delegate.
    if (readStart(null, node, context)) {
      Graphic g = (Graphic) super.readWith(contentBinding, node, context);
      return g;
    }
    else {
      // Returns null rather than an empty Graphic when readStart fails.
      return null;
    }
  }

  @Override
  public void initialize() {
    // Resolved here rather than in the constructor, once the graphic type unmarshaller is
    // registered.
    this.contentBinding = getUnmarshaller(SldTypeNames.GRAPHIC_TYPE, Graphic.class);
  }

  protected Object readObject(Object obj, XMLStreamReader node, BindingContext context) throws XMLStreamException {
    return readContent((Graphic) obj, node, context);
  }
}
