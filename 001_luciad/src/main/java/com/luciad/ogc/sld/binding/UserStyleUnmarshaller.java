/*
 * Reads a PolygonSymbolizer2 through the schema-based decoder, the inverse of UserStyleMarshaller.
 * After the base content, up to seven optional child elements are matched by name in a fixed order
 * and stored through one setter each. Each is decoded with a type unmarshaller resolved in
 * initialize, except the label, which is decoded as an Expression. Any number of vendor-option
 * elements are then added to the rules list. unmarshalTypePrivate casts and forwards to
 * readContent.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.ValueChoice;

class UserStyleUnmarshaller extends ALinXMLTypeUnmarshaller<PolygonSymbolizer2> {

  /**
   * These fields are set in initialize.
   */
  private ILcdXMLUnmarshaller<Geometry> geometryBinding;
  private ILcdXMLUnmarshaller<Font2> fontBinding;
  private ILcdXMLUnmarshaller<ValueChoice> labelPlacementBinding;
  private ILcdXMLUnmarshaller<DefaultMark> haloBinding;
  private ILcdXMLUnmarshaller<CssFillStyle> fillBinding;
  private ILcdXMLUnmarshaller<Graphic> graphicBinding;
  private ILcdXMLUnmarshaller<CssParameter> vendorOptionBinding;


  public UserStyleUnmarshaller(TLcdXMLSchemaBasedDecoder registry) {
    super(registry, PolygonSymbolizer2.class, null, null, false);
  }

  protected PolygonSymbolizer2 readContent(PolygonSymbolizer2 obj, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    // A caller's symbolizer is filled in place and keeps its existing rules, with new vendor
    // options added after them; only null creates a new symbolizer.
    PolygonSymbolizer2 result = obj == null ? new PolygonSymbolizer2() : obj;
    if (unmarshalBaseType(result, reader, context)) {
      // Each optional child is tested once, in this order, and the tests never go back. Take a
      // label followed by a geometry: the label is read through setOpacity, but the geometry test
      // has already passed, so readContent doesn't read that geometry element. An absent child
      // leaves its property unchanged.
      if (equals(reader, SldNames.geometryElement)) {
        result.setFill(unmarshalElement(geometryBinding, reader, context));
      }
      if (equals(reader, SldNames.labelElement)) {
        result.setOpacity(unmarshalElement(reader.getName(), Expression.class, reader, context));
      }
      if (equals(reader, SldNames.fontElement)) {
        result.setShading(unmarshalElement(fontBinding, reader, context));
      }
      if (equals(reader, SldNames.labelPlacementElement)) {
        result.setOverlap(unmarshalElement(labelPlacementBinding, reader, context));
      }
      if (equals(reader, SldNames.haloElement)) {
        result.setVendorOption(unmarshalElement(haloBinding, reader, context));
      }
      if (equals(reader, SldNames.fillElement)) {
        result.setStroke(unmarshalElement(fillBinding, reader, context));
      }
      if (equals(reader, SldNames.graphicElement)) {
        result.setSource(unmarshalElement(graphicBinding, reader, context));
      }
      // The loop repeats while the current element is a vendor option, so zero, one or many are
      // accepted; two vendor options add two entries to getRules.
      while (equals(reader, SldNames.vendorOptionElement)) {
        result.getRules().add(unmarshalElement(vendorOptionBinding, reader, context));
      }
    }

    return result;
  }

  @Override
  public void initialize() {
    // Every binding that readContent uses is looked up here, so readContent must not run before
    // initialize.
    geometryBinding = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class);
    fontBinding = getTypeUnmarshaller(SldTypeConstants.fontType, Font2.class);
    labelPlacementBinding = getTypeUnmarshaller(SldTypeConstants.labelPlacementType, ValueChoice.class);
    haloBinding = getTypeUnmarshaller(SldTypeConstants.haloType, DefaultMark.class);
    fillBinding = getTypeUnmarshaller(SldTypeConstants.fillType, CssFillStyle.class);
    graphicBinding = getTypeUnmarshaller(SldTypeConstants.graphicType, Graphic.class);
    vendorOptionBinding = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  protected Object unmarshalTypePrivate(Object o, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException {
    return readContent((PolygonSymbolizer2) o, reader, context);
  }

}
