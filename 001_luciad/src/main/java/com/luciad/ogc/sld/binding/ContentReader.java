/*
 * Reads a Graphic by handing the element to the unmarshaller registered for the graphic type.
 * initialize must run before readContent, because contentBinding is null until then. The Graphic
 * passed in is not used: the base type is read with null, and the delegate builds the result.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a {@link Graphic} by delegating to the unmarshaller registered for the graphic type.
 */
class ContentReader extends ALinXMLTypeUnmarshaller<Graphic> {
  /**
   * Set only by initialize.
   */
  private ILcdXMLUnmarshaller<Graphic> contentBinding;

  public ContentReader(TLcdXMLSchemaBasedDecoder schema) {
    super(schema, Graphic.class, null, null, false);
  }

  protected Graphic readContent(Graphic o, XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException {
    if (unmarshalBaseType(null, node, context)) {
      return unmarshalElement(contentBinding, node, context);
    }
    else {
      // Returned when base type reading reports false.
      return null;
    }
  }

  @Override
  public void initialize() {
    this.contentBinding = getTypeUnmarshaller(SldTypeConstants.graphicType, Graphic.class);
  }

  protected Object unmarshalTypePrivate(Object obj, XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException {
    return readContent((Graphic) obj, node, context);
  }
}
