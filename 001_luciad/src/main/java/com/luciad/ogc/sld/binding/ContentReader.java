package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a {@link Graphic} by delegating to the unmarshaller registered for the graphic type.
 */
class ContentReader extends ALinXMLTypeUnmarshaller<Graphic> { // sld10
  /**
   * Null until initialize runs; readContent depends on it being set first.
   */
  private ILcdXMLUnmarshaller<Graphic> contentBinding; // sld10

  public ContentReader(TLcdXMLSchemaBasedDecoder schema) { // sld10
    // Reads Graphic values; the last constructor argument is false.
    super(schema, Graphic.class, null, null, false);
  }

  protected Graphic readContent(Graphic o, XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // The given instance o is never used: null is passed to readStart, so the result always comes
    // from the delegate.
    if (unmarshalBaseType(null, node, context)) { // sld10
      Graphic g = (Graphic) unmarshalElement(contentBinding, node, context); // sld10
      return g;
    }
    else {
      // Returns null, not an empty Graphic, when readStart fails.
      return null;
    }
  }

  @Override
  public void initialize() {
    // Looked up here rather than in the constructor, once the unmarshaller for the graphic type
    // can be found.
    this.contentBinding = getTypeUnmarshaller(SldTypeConstants.graphicType, Graphic.class); // sld10
  }

  protected Object unmarshalTypePrivate(Object obj, XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // A non-Graphic obj fails with a ClassCastException.
    return readContent((Graphic) obj, node, context);
  }
}
