/*
 * Reads a LineSymbolizer from an XML stream. The untyped entry point casts the existing object and
 * calls readLineSymbolizer, which fills it from base-type content, then an optional geometry,
 * stroke and perpendicular offset in that order, and finally any number of vendor options.
 * Geometry, stroke and vendor-option children are decoded through unmarshallers that initialize
 * looks up once and keeps in fields. The perpendicular offset is decoded as an Expression by
 * element name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class RuleBinder extends ALinXMLTypeUnmarshaller<LineSymbolizer> {

  /**
   * Each parser is looked up by its SLD schema type and reused for every symbolizer that is read.
   */
  private ILcdXMLUnmarshaller<Geometry> geometryParser;
  private ILcdXMLUnmarshaller<Stroke2> strokeParser;
  private ILcdXMLUnmarshaller<CssParameter> vendorOptionParser;


  public RuleBinder(final TLcdXMLSchemaBasedDecoder aBindingFactory) {
    super(aBindingFactory, LineSymbolizer.class, null, null, false);
  }


  protected LineSymbolizer readLineSymbolizer(LineSymbolizer lineSymbolizer, final XMLStreamReader input, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    // A null existing object yields a new LineSymbolizer; otherwise the given one is filled in
    // place and returned.
    lineSymbolizer = lineSymbolizer == null ? new LineSymbolizer() : lineSymbolizer;

    // Children are read only when the base-type step returns true; otherwise the symbolizer comes
    // back with no child set.
    if (unmarshalBaseType(lineSymbolizer, input, ctx)) {
      // The three single children are each optional and read at most once, in the order geometry,
      // stroke, perpendicular offset; a child out of that order is not read by these checks.
      if (equals(input, SldNames.geometryElement)) {
        lineSymbolizer.setSource(unmarshalElement(geometryParser, input, ctx));
      }

      if (equals(input, SldNames.strokeElement)) {
        lineSymbolizer.setDescriptor(unmarshalElement(strokeParser, input, ctx));
      }

      if (equals(input, SldNames.perpendicularOffsetElement)) {
        // The perpendicular offset is decoded as an Expression, looked up by the current element
        // name, and stored through setTitle.
        lineSymbolizer.setTitle(unmarshalElement(input.getName(), Expression.class, input, ctx));
      }

      // The loop consumes consecutive vendor-option elements and appends each to getItems, so
      // three in a row add three entries; it stops at the first element with another name.
      while (equals(input, SldNames.vendorOptionElement)) {
        lineSymbolizer.getItems().add(unmarshalElement(vendorOptionParser, input, ctx));
      }
    }
    return lineSymbolizer;
  }

  @Override
  public void initialize() {
    // The parser fields are assigned only here, so this must run before readLineSymbolizer.
    geometryParser = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class);
    strokeParser = getTypeUnmarshaller(SldTypeConstants.strokeType, Stroke2.class);
    vendorOptionParser = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalTypePrivate(final Object existing, final XMLStreamReader input, final ILcdXMLDocumentContext context) throws XMLStreamException {
    return readLineSymbolizer((LineSymbolizer) existing, input, context);
  }
}
