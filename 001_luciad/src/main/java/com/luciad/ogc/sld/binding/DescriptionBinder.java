/*
 * Reads a Mark from an XML stream. The untyped entry point casts the existing object and hands it
 * to readMark, which fills the Mark from an optional well-known-name, fill and stroke child, in
 * that fixed order. The fill and stroke children are decoded through type unmarshallers that
 * initialize looks up once and keeps in fields, while the well-known name is decoded as an
 * Expression by element name. The superclass handles base-type content first, and the children are
 * read only when that step returns true.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class DescriptionBinder extends ALinXMLTypeUnmarshaller<Mark> {

  /**
   * Both parser fields are looked up by SLD schema type and reused for every Mark that is read.
   */
  private ILcdXMLUnmarshaller<CssFillStyle> fillParser;
  private ILcdXMLUnmarshaller<Stroke2> strokeParser;


  public DescriptionBinder(final TLcdXMLSchemaBasedDecoder aBindingFactory) {
    super(aBindingFactory, Mark.class, null, null, false);
  }


  protected Mark readMark(Mark mark, final XMLStreamReader input, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    // A null existing object creates a fresh Mark of SldDataTypes.markType; otherwise the caller's
    // Mark is filled in place and returned.
    mark = mark == null ? new Mark(SldDataTypes.markType) : mark;

    // Children are read only when the base-type step returns true; if it returns false, the Mark
    // is returned with no child set.
    if (unmarshalBaseType(mark, input, ctx)) {
      // Each child is optional and checked with if, not while, so at most one of each is read, and
      // they must appear in the order well-known name, fill, stroke; a child out of that order is
      // not consumed by these checks.
      if (equals(input, SldNames.wellKnownNameElement)) {
        // The well-known name is decoded as an Expression, looked up by the current element name,
        // and stored through setUnit.
        mark.setUnit(unmarshalElement(input.getName(), Expression.class, input, ctx));
      }

      if (equals(input, SldNames.fillElement)) {
        mark.setAnchor(unmarshalElement(fillParser, input, ctx));
      }

      if (equals(input, SldNames.strokeElement)) {
        mark.setStyle(unmarshalElement(strokeParser, input, ctx));
      }
    }

    return mark;
  }

  @Override
  public void initialize() {
    // The parser fields are assigned only here, so this must run before readMark.
    fillParser = getTypeUnmarshaller(SldTypeConstants.fillType, CssFillStyle.class);
    strokeParser = getTypeUnmarshaller(SldTypeConstants.strokeType, Stroke2.class);
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalTypePrivate(final Object existing, final XMLStreamReader input, final ILcdXMLDocumentContext context) throws XMLStreamException {
    return readMark((Mark) existing, input, context);
  }
}
