package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.SymbolizerChoice;
import com.luciad.ogc.sld.style.UnitKind;
import com.luciad.ogc.sld.style.ValueDataObject;

/**
 * Parser for RasterSymbolizer.
 */
class StyleReader extends ALinXMLTypeUnmarshaller<RasterSymbolizer> { // sld10
  /**
   * All bindings are null until initialize() has run. readContent depends on them.
   */
  private ILcdXMLUnmarshaller<Geometry> sourceBinding; // sld10
  private ILcdXMLUnmarshaller<ChannelSelection> channelSelectionBinding; // sld10
  private ILcdXMLUnmarshaller<UnitKind> overlapBehaviorBinding; // sld10
  private ILcdXMLUnmarshaller<ColorMap> colorMapBinding; // sld10
  private ILcdXMLUnmarshaller<ContrastEnhancement> contrastEnhancementBinding; // sld10
  private ILcdXMLUnmarshaller<ValueDataObject> shadedReliefBinding; // sld10
  private ILcdXMLUnmarshaller<SymbolizerChoice> imageOutlineBinding; // sld10
  private ILcdXMLUnmarshaller<CssParameter> vendorOptionBinding; // sld10

  public StyleReader(TLcdXMLSchemaBasedDecoder schema) { // sld10
    super(schema, RasterSymbolizer.class, null, null, false); // sld10
  }

  /**
   * Reads the children in a fixed order. Each check runs once, so an element that appears out of
   * that order is not picked up by its check. Every child is optional.
   */
  protected RasterSymbolizer readContent(RasterSymbolizer parsedJavaObject, XMLStreamReader in, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10

    RasterSymbolizer result;
    // Fills a caller-supplied instance when one is given, otherwise makes a new raster symbolizer.
    if (parsedJavaObject == null) {
      result = new RasterSymbolizer(SldDataTypes.rasterSymbolizerType);
    } else {
      result = parsedJavaObject;
    }

    // When readStart returns false, the result comes back with no children read.
    if (unmarshalBaseType(result, in, context)) { // sld10

      // Geometry-SUBSTGRP
      if (equals(in, SldNames.geometryElement)) { // sld10
        result.setFill((Geometry) unmarshalElement(sourceBinding, in, context)); // sld10
      }

      // Opacity
      if (equals(in, SldNames.opacityElement)) { // sld10
        // Opacity has no cached binding and is read through the generic element lookup as an
        // Expression.
        result.setOpacity((Expression) unmarshalElement(in.getName(), Expression.class, in, context)); // sld10
      }

      // ChannelSelection
      if (equals(in, SldNames.channelSelectionElement)) { // sld10
        result.setChannelSelection((ChannelSelection) unmarshalElement(channelSelectionBinding, in, context)); // sld10
      }

      // OverlapBehavior
      if (equals(in, SldNames.overlapBehaviorElement)) { // sld10
        result.setImageOutline((UnitKind) unmarshalElement(overlapBehaviorBinding, in, context)); // sld10
      }

      // Colormap
      if (equals(in, SldNames.colorMapElement)) { // sld10
        result.setColorMap((ColorMap) unmarshalElement(colorMapBinding, in, context)); // sld10
      }

      // ContrastEnhancement
      if (equals(in, SldNames.contrastEnhancementElement)) { // sld10
        result.setContrastEnhancement((ContrastEnhancement) unmarshalElement(contrastEnhancementBinding, in, context)); // sld10
      }

      // ShadedRelief
      if (equals(in, SldNames.shadedReliefElement)) { // sld10
        result.setShadedRelief((ValueDataObject) unmarshalElement(shadedReliefBinding, in, context)); // sld10
      }

      // ImageOutline
      if (equals(in, SldNames.imageOutlineElement)) { // sld10
        result.setTransform((SymbolizerChoice) unmarshalElement(imageOutlineBinding, in, context)); // sld10
      }

      // VendorOption
      while (equals(in, SldNames.vendorOptionElement)) { // sld10
        // The only repeatable child: every consecutive VendorOption element is appended in
        // document order.
        result.getRules().add((CssParameter) unmarshalElement(vendorOptionBinding, in, context)); // sld10
      }

    }
    return result;
  }

  /**
   * Resolves each binding by schema type name and Java class. This must run before the first
   * readContent call.
   */
  @Override
  public void initialize() {
    this.sourceBinding = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class); // sld10
    this.channelSelectionBinding = getTypeUnmarshaller(SldTypeConstants.channelSelectionType, ChannelSelection.class); // sld10
    this.overlapBehaviorBinding = getTypeUnmarshaller(SldTypeConstants.overlapBehaviorType, UnitKind.class); // sld10
    this.colorMapBinding = getTypeUnmarshaller(SldTypeConstants.colorMapType, ColorMap.class); // sld10
    this.contrastEnhancementBinding = getTypeUnmarshaller(SldTypeConstants.contrastEnhancementType, ContrastEnhancement.class); // sld10
    this.shadedReliefBinding = getTypeUnmarshaller(SldTypeConstants.shadedReliefType, ValueDataObject.class); // sld10
    this.imageOutlineBinding = getTypeUnmarshaller(SldTypeConstants.imageOutlineType, SymbolizerChoice.class); // sld10
    this.vendorOptionBinding = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class); // sld10
  }

  protected Object unmarshalTypePrivate(Object parsedJavaObject, XMLStreamReader in, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    return readContent((RasterSymbolizer) parsedJavaObject, in, context);
  }
}
