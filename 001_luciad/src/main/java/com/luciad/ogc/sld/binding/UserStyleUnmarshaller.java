package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ElementUnmarshaller;
import com.luciad.format.xml.bind.XmlBindingContext;
import com.luciad.format.xml.bind.schema.UnmarshallerRegistry;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.sld.schema.SldElementTypes;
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

/**
 * Reads a PolygonSymbolizer2 using the text symbolizer type name, with SldElementBase as its
 * supertype.
 */
class UserStyleUnmarshaller extends AbstractTypeUnmarshaller<PolygonSymbolizer2> {

  /**
   * These fields are set in initialize: textBinding reads geometry, lineBinding font,
   * polygonBinding label placement, pointBinding halo, rasterBinding fill, extensionBinding
   * graphic, namedStyleBinding vendor options.
   */
  private ElementUnmarshaller<Geometry> textBinding;
  private ElementUnmarshaller<Font2> lineBinding;
  private ElementUnmarshaller<ValueChoice> polygonBinding;
  private ElementUnmarshaller<DefaultMark> pointBinding;
  private ElementUnmarshaller<CssFillStyle> rasterBinding;
  private ElementUnmarshaller<Graphic> extensionBinding;
  private ElementUnmarshaller<CssParameter> namedStyleBinding;


  public UserStyleUnmarshaller(UnmarshallerRegistry registry) {
    super(registry, PolygonSymbolizer2.class, SldElementBase.class, SldTypeConstants.textSymbolizerType.getTypeName(), false);
  }

  /**
   * Reuses obj when it is given and otherwise creates a new PolygonSymbolizer2. Children are read
   * only when unmarshalSuperType returns true. Each property is checked once, in sequence, so an
   * element that appears after a later one in this list is not read here.
   */
  protected PolygonSymbolizer2 readContent(PolygonSymbolizer2 obj, XMLStreamReader reader, XmlBindingContext context) throws XMLStreamException {
    PolygonSymbolizer2 result = obj == null ? new PolygonSymbolizer2() : obj;
    if (unmarshalSuperType(result, reader, context)) {
      if (isAtElement(reader, SldNames.geometryElement)) {
        result.setGeometry(unmarshalWith(textBinding, reader, context));
      }
      if (isAtElement(reader, SldNames.labelElement)) {
        // Label has no stored binding. It is read with unmarshalElement for the current element
        // name and then cast to Expression.
        result.setLabel((Expression) unmarshalElement(reader.getName(), Expression.class, reader, context));
      }
      if (isAtElement(reader, SldNames.fontElement)) {
        result.setFont(unmarshalWith(lineBinding, reader, context));
      }
      if (isAtElement(reader, SldNames.labelPlacementElement)) {
        result.setLabelPlacement(unmarshalWith(polygonBinding, reader, context));
      }
      if (isAtElement(reader, SldNames.haloElement)) {
        result.setHalo(unmarshalWith(pointBinding, reader, context));
      }
      if (isAtElement(reader, SldNames.fillElement)) {
        result.setFill(unmarshalWith(rasterBinding, reader, context));
      }
      if (isAtElement(reader, SldNames.graphicElement)) {
        result.setGraphic(unmarshalWith(extensionBinding, reader, context));
      }
      // Vendor options may repeat. Each one is appended to the existing list, so a reused obj
      // keeps the options it already had; when there are no vendor option elements the list is
      // left untouched.
      while (isAtElement(reader, SldNames.vendorOptionElement)) {
        result.getVendorOptions().add(unmarshalWith(namedStyleBinding, reader, context));
      }
    }

    return result;
  }

  /**
   * This must run before readContent, because every binding is null until then.
   */
  @Override
  public void initialize() {
    textBinding = lookupUnmarshaller(SldElementTypes.geometry, Geometry.class);
    lineBinding = lookupUnmarshaller(SldElementTypes.font, Font2.class);
    polygonBinding = lookupUnmarshaller(SldElementTypes.labelPlacement, ValueChoice.class);
    pointBinding = lookupUnmarshaller(SldElementTypes.halo, DefaultMark.class);
    rasterBinding = lookupUnmarshaller(SldElementTypes.fill, CssFillStyle.class);
    extensionBinding = lookupUnmarshaller(SldElementTypes.graphic, Graphic.class);
    namedStyleBinding = lookupUnmarshaller(SldElementTypes.vendorOption, CssParameter.class);
  }

  protected Object readObject(Object o, XMLStreamReader reader, XmlBindingContext context) throws XMLStreamException {
    return readContent((PolygonSymbolizer2) o, reader, context);
  }

}
