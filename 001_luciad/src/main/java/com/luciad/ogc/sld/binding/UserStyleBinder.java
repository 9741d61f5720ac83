/*
 * Reads a PolygonSymbolizer from an XML stream. The untyped entry point casts the existing object
 * and calls readPolygonSymbolizer, which fills it from base-type content, then an optional
 * geometry, fill, stroke and perpendicular offset in that order, and then any number of vendor
 * options. Geometry, fill, stroke and vendor-option children are decoded through unmarshallers
 * looked up in initialize, so initialize must run before any read. The perpendicular offset is
 * decoded as an Expression by element name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class UserStyleBinder extends ALinXMLTypeUnmarshaller<PolygonSymbolizer> {

  /**
   * Each parser is looked up by its SLD schema type in initialize and reused for every symbolizer
   * that is read; each stays null until then.
   */
  private ILcdXMLUnmarshaller<Geometry> geometryParser;
  private ILcdXMLUnmarshaller<CssFillStyle> fillParser;
  private ILcdXMLUnmarshaller<Stroke2> strokeParser;
  private ILcdXMLUnmarshaller<CssParameter> vendorOptionParser;


  public UserStyleBinder(final TLcdXMLSchemaBasedDecoder aBindingFactory) {
    super(aBindingFactory, PolygonSymbolizer.class, null, null, false);
  }


  protected PolygonSymbolizer readPolygonSymbolizer(PolygonSymbolizer polygonSymbolizer, final XMLStreamReader input, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    // A null existing object yields a new PolygonSymbolizer; otherwise the given one is filled in
    // place and returned.
    polygonSymbolizer = polygonSymbolizer == null ? new PolygonSymbolizer() : polygonSymbolizer;

    // Children are read only when the base-type step returns true; otherwise the symbolizer comes
    // back with no child set.
    if (unmarshalBaseType(polygonSymbolizer, input, ctx)) {
      // Each single child is optional and checked once, so they must appear in the order geometry,
      // fill, stroke, perpendicular offset; a child out of that order is not read by these checks.
      if (equals(input, SldNames.geometryElement)) {
        // The decoded geometry is stored through setFill.
        polygonSymbolizer.setFill(unmarshalElement(geometryParser, input, ctx));
      }

      if (equals(input, SldNames.fillElement)) {
        // The decoded fill is stored through setStroke, and the stroke below is stored through
        // setGeometry.
        polygonSymbolizer.setStroke(unmarshalElement(fillParser, input, ctx));
      }

      if (equals(input, SldNames.strokeElement)) {
        polygonSymbolizer.setGeometry(unmarshalElement(strokeParser, input, ctx));
      }

      if (equals(input, SldNames.perpendicularOffsetElement)) {
        // The perpendicular offset is decoded as an Expression, looked up by the current element
        // name, and stored through setOpacity.
        polygonSymbolizer.setOpacity(unmarshalElement(input.getName(), Expression.class, input, ctx));
      }

      // Consecutive vendor-option elements are each appended to getRules; for example, two in a
      // row add two entries, and the loop ends at the first element with another name.
      while (equals(input, SldNames.vendorOptionElement)) {
        polygonSymbolizer.getRules().add(unmarshalElement(vendorOptionParser, input, ctx));
      }
    }
    return polygonSymbolizer;
  }

  @Override
  public void initialize() {
    // All four parsers must be assigned here before readPolygonSymbolizer runs, because it uses
    // them without a null check.
    geometryParser = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class);
    fillParser = getTypeUnmarshaller(SldTypeConstants.fillType, CssFillStyle.class);
    strokeParser = getTypeUnmarshaller(SldTypeConstants.strokeType, Stroke2.class);
    vendorOptionParser = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalTypePrivate(final Object existing, final XMLStreamReader input, final ILcdXMLDocumentContext context) throws XMLStreamException {
    return readPolygonSymbolizer((PolygonSymbolizer) existing, input, context);
  }
}
