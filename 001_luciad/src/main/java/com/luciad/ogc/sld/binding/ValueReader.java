package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.ogc.sld.style.Graphic;

class ValueReader extends ALinXMLTypeUnmarshaller<Graphic> { // sld10

  private ILcdXMLUnmarshaller<Graphic> binding; // sld10

  public ValueReader(TLcdXMLSchemaBasedDecoder aSchemaAccess) { // sld10
    super(aSchemaAccess, Graphic.class, null, null, false);
  }

  /**
   * aExisting is ignored and readStart gets null, so the Graphic always comes fresh from the
   * nested graphic element. Returns null when readStart returns false.
   */
  protected Graphic read(Graphic aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    if (unmarshalBaseType(null, aReader, aContext)) { // sld10
      return (Graphic) unmarshalElement(binding, aReader, aContext); // sld10
    }
    return null;
  }

  @Override
  public void initialize() {
    // Must run before read, because binding stays null until then.
    binding = getTypeUnmarshaller(SldTypeConstants.graphicType, Graphic.class); // sld10
  }

  protected Object unmarshalTypePrivate(Object aExisting, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    return read((Graphic) aExisting, aReader, aContext);
  }
}
