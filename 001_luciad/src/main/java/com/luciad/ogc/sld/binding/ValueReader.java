package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.ElementUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerProvider;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.sld.xml.SldTypeNames;
import com.luciad.ogc.sld.style.Graphic;

class ValueReader extends AbstractTypeUnmarshaller<Graphic> {

  private ElementUnmarshaller<Graphic> binding;

  public ValueReader(UnmarshallerProvider aSchemaAccess) {
    super(aSchemaAccess, Graphic.class, null, null, false);
  }

  /**
   * aExisting is ignored and readStart gets null, so the Graphic always comes fresh from the
   * nested graphic element. Returns null when readStart returns false.
   */
  @Override
  protected Graphic read(Graphic aExisting, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    if (readStart(null, aReader, aContext)) {
      return (Graphic) unmarshal(binding, aReader, aContext);
    }
    return null;
  }

  @Override
  public void initialize() {
    // Must run before read, because binding stays null until then.
    binding = getElementUnmarshaller(SldTypeNames.graphicType, Graphic.class);
  }

  protected Object readObject(Object aExisting, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    return read((Graphic) aExisting, aReader, aContext);
  }
}
