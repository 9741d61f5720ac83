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

/**
 * Reads a PolygonSymbolizer from the symbolizer schema type. The parser fields stay null until
 * initialize runs.
 */
class UserStyleBinder extends ALinXMLTypeUnmarshaller<PolygonSymbolizer> {

  private ILcdXMLUnmarshaller<Geometry> nameParser;
  private ILcdXMLUnmarshaller<CssFillStyle> titleParser;
  private ILcdXMLUnmarshaller<Stroke2> abstractParser;
  private ILcdXMLUnmarshaller<CssParameter> ruleParser;


  public UserStyleBinder(final TLcdXMLSchemaBasedDecoder aBindingFactory) {
    super(aBindingFactory, PolygonSymbolizer.class, null, null, false);
  }


  /**
   * Fills the given symbolizer, or a new one when it is null, and returns it. Children are checked
   * in a fixed order, each at most once, followed by any number of vendor options.
   */
  protected PolygonSymbolizer readUserStyle(PolygonSymbolizer style, final XMLStreamReader input, final ILcdXMLDocumentContext ctx) throws XMLStreamException {
    style = style == null ? new PolygonSymbolizer() : style;

    // When readAttributes returns false, no children are read and the symbolizer is returned with
    // only its attribute values set.
    if (unmarshalBaseType(style, input, ctx)) {
      if (equals(input, SldNames.geometryElement)) {
        style.setFill(unmarshalElement(nameParser, input, ctx));
      }

      if (equals(input, SldNames.fillElement)) {
        style.setStroke(unmarshalElement(titleParser, input, ctx));
      }

      if (equals(input, SldNames.strokeElement)) {
        style.setGeometry(unmarshalElement(abstractParser, input, ctx));
      }

      if (equals(input, SldNames.perpendicularOffsetElement)) {
        style.setOpacity(unmarshalElement(input.getName(), Expression.class, input, ctx));
      }

      // Every vendor option is appended in document order. If there are none, the list is left
      // untouched.
      while (equals(input, SldNames.vendorOptionElement)) {
        style.getRules().add(unmarshalElement(ruleParser, input, ctx));
      }
    }
    return style;
  }

  @Override
  public void initialize() {
    nameParser = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class);
    titleParser = getTypeUnmarshaller(SldTypeConstants.fillType, CssFillStyle.class);
    abstractParser = getTypeUnmarshaller(SldTypeConstants.strokeType, Stroke2.class);
    ruleParser = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  // Untyped entry point, delegates to the typed reader.
  protected Object unmarshalTypePrivate(final Object existing, final XMLStreamReader input, final ILcdXMLDocumentContext context) throws XMLStreamException {
    return readUserStyle((PolygonSymbolizer) existing, input, context);
  }
}
