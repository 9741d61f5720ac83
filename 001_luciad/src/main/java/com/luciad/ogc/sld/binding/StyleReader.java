/*
 * Unmarshals a RasterSymbolizer from a StAX stream by checking optional children in a fixed order:
 * Geometry, Opacity, ChannelSelection, OverlapBehavior, ColorMap, ContrastEnhancement,
 * ShadedRelief, ImageOutline, then any number of VendorOption elements. Opacity is resolved by
 * element name as an Expression; each other child goes through a type unmarshaller looked up in
 * initialize. Each result is stored through the matching setter. Each check runs once, so an
 * element out of this order is left unread.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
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
class StyleReader extends ALinXMLTypeUnmarshaller<RasterSymbolizer> {
  /**
   * All bindings below are null until initialize runs, and readContent needs them set.
   */
  private ILcdXMLUnmarshaller<Geometry> geometryBinding;
  private ILcdXMLUnmarshaller<ChannelSelection> channelSelectionBinding;
  private ILcdXMLUnmarshaller<UnitKind> overlapBehaviorBinding;
  private ILcdXMLUnmarshaller<ColorMap> colorMapBinding;
  private ILcdXMLUnmarshaller<ContrastEnhancement> contrastEnhancementBinding;
  private ILcdXMLUnmarshaller<ValueDataObject> shadedReliefBinding;
  private ILcdXMLUnmarshaller<SymbolizerChoice> imageOutlineBinding;
  private ILcdXMLUnmarshaller<CssParameter> vendorOptionBinding;

  public StyleReader(TLcdXMLSchemaBasedDecoder schema) {
    super(schema, RasterSymbolizer.class, null, null, false);
  }

  protected RasterSymbolizer readContent(RasterSymbolizer parsedJavaObject, XMLStreamReader in, ILcdXMLDocumentContext context) throws XMLStreamException {

    RasterSymbolizer result;
    // A null input creates a new RasterSymbolizer of the raster symbolizer type; otherwise the
    // given object is filled in place.
    if (parsedJavaObject == null) {
      result = new RasterSymbolizer(SldDataTypes.rasterSymbolizerType);
    } else {
      result = parsedJavaObject;
    }

    if (unmarshalBaseType(result, in, context)) {

      // Geometry-SUBSTGRP
      if (equals(in, SldNames.geometryElement)) {
        // The parsed Geometry is stored with setFill.
        result.setFill(unmarshalElement(geometryBinding, in, context));
      }

      // Opacity
      if (equals(in, SldNames.opacityElement)) {
        result.setOpacity(unmarshalElement(in.getName(), Expression.class, in, context));
      }

      // ChannelSelection
      if (equals(in, SldNames.channelSelectionElement)) {
        result.setChannelSelection(unmarshalElement(channelSelectionBinding, in, context));
      }

      // OverlapBehavior
      if (equals(in, SldNames.overlapBehaviorElement)) {
        // The OverlapBehavior value, a UnitKind, is stored with setImageOutline.
        result.setImageOutline(unmarshalElement(overlapBehaviorBinding, in, context));
      }

      // Colormap
      if (equals(in, SldNames.colorMapElement)) {
        result.setColorMap(unmarshalElement(colorMapBinding, in, context));
      }

      // ContrastEnhancement
      if (equals(in, SldNames.contrastEnhancementElement)) {
        result.setContrastEnhancement(unmarshalElement(contrastEnhancementBinding, in, context));
      }

      // ShadedRelief
      if (equals(in, SldNames.shadedReliefElement)) {
        result.setShadedRelief(unmarshalElement(shadedReliefBinding, in, context));
      }

      // ImageOutline
      if (equals(in, SldNames.imageOutlineElement)) {
        // The ImageOutline value, a SymbolizerChoice, is stored with setTransform.
        result.setTransform(unmarshalElement(imageOutlineBinding, in, context));
      }

      // VendorOption
      while (equals(in, SldNames.vendorOptionElement)) {
        // Each VendorOption is appended to the list from getRules, so repeated options keep
        // document order and none replaces an earlier one.
        result.getRules().add(unmarshalElement(vendorOptionBinding, in, context));
      }

    }
    // If unmarshalBaseType returned false, the symbolizer is returned with no children read.
    return result;
  }

  @Override
  public void initialize() {
    // Each lookup pairs a schema type constant with the Java class that the binding produces.
    this.geometryBinding = getTypeUnmarshaller(SldTypeConstants.geometryType, Geometry.class);
    this.channelSelectionBinding = getTypeUnmarshaller(SldTypeConstants.channelSelectionType, ChannelSelection.class);
    this.overlapBehaviorBinding = getTypeUnmarshaller(SldTypeConstants.overlapBehaviorType, UnitKind.class);
    this.colorMapBinding = getTypeUnmarshaller(SldTypeConstants.colorMapType, ColorMap.class);
    this.contrastEnhancementBinding = getTypeUnmarshaller(SldTypeConstants.contrastEnhancementType, ContrastEnhancement.class);
    this.shadedReliefBinding = getTypeUnmarshaller(SldTypeConstants.shadedReliefType, ValueDataObject.class);
    this.imageOutlineBinding = getTypeUnmarshaller(SldTypeConstants.imageOutlineType, SymbolizerChoice.class);
    this.vendorOptionBinding = getTypeUnmarshaller(SldTypeConstants.vendorOptionType, CssParameter.class);
  }

  /**
   * This is the base class entry point; the incoming object must be a RasterSymbolizer or null, or
   * the cast fails.
   */
  protected Object unmarshalTypePrivate(Object parsedJavaObject, XMLStreamReader in, ILcdXMLDocumentContext context) throws XMLStreamException {
    return readContent((RasterSymbolizer) parsedJavaObject, in, context);
  }
}
