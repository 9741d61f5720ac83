/*
 * Reads a Graphic's content in a fixed order: a run of mark and external graphic elements, then at
 * most one each of opacity, size and rotation, stored through setFill, setStroke and setLabel. The
 * given instance is filled in, or a new Graphic is used when it is null. The sequence mirrors
 * ContentFullWriter.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Graphic;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * A {@code FullContentReader} reads the content of a {@link Graphic}: any number of
 * marks and external graphics, followed by the optional opacity, size and rotation elements.
 * When no instance is given, a new {@link Graphic} is created.
 */
class FullContentReader extends ALinXMLTypeUnmarshaller<Graphic> {
  public FullContentReader(TLcdXMLSchemaBasedDecoder schema) {
    super(schema, Graphic.class, null, null, false);
  }

  protected Graphic readContent(Graphic o, XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException {
    // A result object exists even if base type reading fails, so this method never returns null.
    Graphic g = o == null ? new Graphic() : o;
    if (unmarshalBaseType(g, node, context)) {
      // Consumes consecutive mark or external graphic elements, and the first other element ends
      // the loop. For example, mark, mark, size adds two elements and leaves the reader on size.
      while (true) {
        if (equals(node, SldNames.markElement) || equals(node, SldNames.externalGraphicElement)) {
          g.addElement(unmarshalElement(node.getName(), Object.class, node, context));
        } else {
          break;
        }
      }
      // Each optional element is checked once and only in this order, so a rotation that comes
      // before size would leave size unread here.
      if (equals(node, SldNames.opacityElement)) {
        g.setFill(unmarshalElement(node.getName(), Expression.class, node, context));
      }
      if (equals(node, SldNames.sizeElement)) {
        g.setStroke(unmarshalElement(node.getName(), Expression.class, node, context));
      }
      if (equals(node, SldNames.rotationElement)) {
        g.setLabel(unmarshalElement(node.getName(), Expression.class, node, context));
      }
      return g;
    }
    else {
      // The graphic is still returned, possibly empty, when unmarshalBaseType reports false.
      return g;
    }
  }

  protected Object unmarshalTypePrivate(Object obj, XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException {
    return readContent((Graphic) obj, node, context);
  }
}
