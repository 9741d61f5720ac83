package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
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
class UserStyleUnmarshaller extends ALinXMLTypeUnmarshaller<PolygonSymbolizer2> { // sld10

  /**
   * These fields are set in initialize: textBinding reads geometry, lineBinding font,
   * polygonBinding label placement, pointBinding halo, rasterBinding fill, extensionBinding
   * graphic, namedStyleBinding vendor options.
   */
  private ILcdXMLUnmarshaller<Geometry> textBinding; // sld10
  private ILcdXMLUnmarshaller<Font2> lineBinding; // sld10
  private ILcdXMLUnmarshaller<ValueChoice> polygonBinding; // sld10
  private ILcdXMLUnmarshaller<DefaultMark> pointBinding; // sld10
  private ILcdXMLUnmarshaller<CssFillStyle> rasterBinding; // sld10
  private ILcdXMLUnmarshaller<Graphic> extensionBinding; // sld10
  private ILcdXMLUnmarshaller<CssParameter> namedStyleBinding; // sld10


  public UserStyleUnmarshaller(TLcdXMLSchemaBasedDecoder registry) { // sld10
    super(registry, PolygonSymbolizer2.class, null, null, false); // sld10
  }

  /**
   * Reuses obj when it is given and otherwise creates a new PolygonSymbolizer2. Children are read
   * only when unmarshalSuperType returns true. Each property is checked once, in sequence, so an
   * element that appears after a later one in this list is not read here.
   */
  protected PolygonSymbolizer2 readContent(PolygonSymbolizer2 obj, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    PolygonSymbolizer2 result = obj == null ? new PolygonSymbolizer2() : obj;
    if (unmarshalBaseType(result, reader, context)) { // sld10
      if (equals(reader, SldNames.geometryElement)) { // sld10
        result.setFill(unmarshalElement(textBinding, reader, context)); // sld10
      }
      if (equals(reader, SldNames.labelElement)) { // sld10
        // Label has no stored binding. It is read with unmarshalElement for the current element
        // name and then cast to Expression.
        result.setOpacity((Expression) unmarshalElement(reader.getName(), Expression.class, reader, context));
      }
      if (equals(reader, SldNames.fontElement)) { // sld10
        result.setShading(unmarshalElement(lineBinding, reader, context)); // sld10
      }
      if (equals(reader, SldNames.labelPlacementElement)) { // sld10
        result.setOverlap(unmarshalElement(polygonBinding, reader, context)); // sld10
      }
      if (equals(reader, SldNames.haloElement)) { // sld10
        result.setVendorOption(unmarshalElement(pointBinding, reader, context)); // sld10
      }
      if (equals(reader, SldNames.fillElement)) { // sld10
        result.setStroke(unmarshalElement(rasterBinding, reader, context)); // sld10
      }
      if (equals(reader, SldNames.graphicElement)) { // sld10
        result.setSource(unmarshalElement(extensionBinding, reader, context)); // sld10
      }
      // Vendor options may repeat. Each one is appended to the existing list, so a reused obj
      // keeps the options it already had; when there are no vendor option elements the list is
      // left untouched.
      while (equals(reader, SldNames.vendorOptionElement)) { // sld10
        result.getRules().add(unmarshalElement(namedStyleBinding, reader, context)); // sld10
      }
    }

    return result;
  }

  /**
   * This must run before readContent, because every binding is null until then.
   */
  @Override
  public void initialize() {
    textBinding = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class); // sld10
    lineBinding = getTypeUnmarshaller(SldTypeConstants.fontType, Font2.class); // sld10
    polygonBinding = getTypeUnmarshaller(SldTypeConstants.labelPlacementType, ValueChoice.class); // sld10
    pointBinding = getTypeUnmarshaller(SldTypeConstants.haloType, DefaultMark.class); // sld10
    rasterBinding = getTypeUnmarshaller(SldTypeConstants.fillType, CssFillStyle.class); // sld10
    extensionBinding = getTypeUnmarshaller(SldTypeConstants.graphicType, Graphic.class); // sld10
    namedStyleBinding = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class); // sld10
  }

  protected Object unmarshalTypePrivate(Object o, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    return readContent((PolygonSymbolizer2) o, reader, context);
  }

}
