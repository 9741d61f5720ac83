package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.SldDataTypes; // sld10
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a Mark. No base class or schema type name is passed to the superclass.
 */
class DescriptionBinder extends ALinXMLTypeUnmarshaller<Mark> { // sld10

  private ILcdXMLUnmarshaller<CssFillStyle> fillParser; // sld10
  private ILcdXMLUnmarshaller<Stroke2> strokeParser; // sld10


  public DescriptionBinder(final TLcdXMLSchemaBasedDecoder aBindingFactory) { // sld10
    super(aBindingFactory, Mark.class, null, null, false);
  }


  /**
   * Fills the given Mark, or a new one of MarkType.DEFAULT when it is null. After the attributes,
   * well-known name, fill and stroke are each optional and read at most once, in that order.
   */
  protected Mark readDescription(Mark mark, final XMLStreamReader input, final ILcdXMLDocumentContext ctx) throws XMLStreamException { // sld10
    mark = mark == null ? new Mark(SldDataTypes.markType) : mark;

    if (unmarshalBaseType(mark, input, ctx)) { // sld10
      if (equals(input, SldNames.wellKnownNameElement)) { // sld10
        // The well-known name is read as an Expression, whereas DescriptionChildHandler expects a
        // String for the same element.
        mark.setUnit(unmarshalElement(input.getName(), Expression.class, input, ctx)); // sld10
      }

      if (equals(input, SldNames.fillElement)) { // sld10
        mark.setAnchor(unmarshalElement(fillParser, input, ctx)); // sld10
      }

      if (equals(input, SldNames.strokeElement)) { // sld10
        mark.setStyle(unmarshalElement(strokeParser, input, ctx)); // sld10
      }
    }

    return mark;
  }

  @Override
  public void initialize() {
    // The parser fields are assigned only here, so this must run before readDescription.
    fillParser = getTypeUnmarshaller(SldTypeConstants.fillType, CssFillStyle.class); // sld10
    strokeParser = getTypeUnmarshaller(SldTypeConstants.strokeType, Stroke2.class); // sld10
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalTypePrivate(final Object existing, final XMLStreamReader input, final ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    return readDescription((Mark) existing, input, context);
  }
}
