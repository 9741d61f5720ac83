package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.TypeBinding;
import com.luciad.format.xml.bind.schema.SchemaReadContext;
import com.luciad.internal.format.xml.bind.schema.reader.TypeReader;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.internal.ogc.sld.transform.SldTypeNames;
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
class StyleReader extends TypeReader<RasterSymbolizer> {
  /**
   * All bindings are null until initialize() has run. readContent depends on them.
   */
  private TypeBinding<Geometry> sourceBinding;
  private TypeBinding<ChannelSelection> channelSelectionBinding;
  private TypeBinding<UnitKind> overlapBehaviorBinding;
  private TypeBinding<ColorMap> colorMapBinding;
  private TypeBinding<ContrastEnhancement> contrastEnhancementBinding;
  private TypeBinding<ValueDataObject> shadedReliefBinding;
  private TypeBinding<SymbolizerChoice> imageOutlineBinding;
  private TypeBinding<CssParameter> vendorOptionBinding;

  public StyleReader(SchemaReadContext schema) {
    super(schema, RasterSymbolizer.class, SldElementBase.class, SldTypeConstants.schemaType05.getTypeName(), false);
  }

  /**
   * Reads the children in a fixed order. Each check runs once, so an element that appears out of
   * that order is not picked up by its check. Every child is optional.
   */
  protected RasterSymbolizer readContent(RasterSymbolizer parsedJavaObject, XMLStreamReader in, BindingContext context) throws XMLStreamException {

    RasterSymbolizer result;
    // Fills a caller-supplied instance when one is given, otherwise makes a new raster symbolizer.
    if (parsedJavaObject == null) {
      result = new RasterSymbolizer(SldDataTypes.rasterSymbolizerType);
    } else {
      result = parsedJavaObject;
    }

    // When readStart returns false, the result comes back with no children read.
    if (readStart(result, in, context)) {

      // Geometry-SUBSTGRP
      if (isAtElement(in, SldNames.geometryElement)) {
        result.setFill((Geometry) readWith(sourceBinding, in, context));
      }

      // Opacity
      if (isAtElement(in, SldNames.opacityElement)) {
        // Opacity has no cached binding and is read through the generic element lookup as an
        // Expression.
        result.setOpacity((Expression) readElement(in.getName(), Expression.class, in, context));
      }

      // ChannelSelection
      if (isAtElement(in, SldNames.channelSelectionElement)) {
        result.setChannelSelection((ChannelSelection) readWith(channelSelectionBinding, in, context));
      }

      // OverlapBehavior
      if (isAtElement(in, SldNames.overlapBehaviorElement)) {
        result.setImageOutline((UnitKind) readWith(overlapBehaviorBinding, in, context));
      }

      // Colormap
      if (isAtElement(in, SldNames.colorMapElement)) {
        result.setColorMap((ColorMap) readWith(colorMapBinding, in, context));
      }

      // ContrastEnhancement
      if (isAtElement(in, SldNames.contrastEnhancementElement)) {
        result.setContrastEnhancement((ContrastEnhancement) readWith(contrastEnhancementBinding, in, context));
      }

      // ShadedRelief
      if (isAtElement(in, SldNames.shadedReliefElement)) {
        result.setShadedRelief((ValueDataObject) readWith(shadedReliefBinding, in, context));
      }

      // ImageOutline
      if (isAtElement(in, SldNames.imageOutlineElement)) {
        result.setTransform((SymbolizerChoice) readWith(imageOutlineBinding, in, context));
      }

      // VendorOption
      while (isAtElement(in, SldNames.vendorOptionElement)) {
        // The only repeatable child: every consecutive VendorOption element is appended in
        // document order.
        result.getRules().add((CssParameter) readWith(vendorOptionBinding, in, context));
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
    this.sourceBinding = findBinding(SldTypeNames.geometryType, Geometry.class);
    this.channelSelectionBinding = findBinding(SldTypeNames.channelSelectionType, ChannelSelection.class);
    this.overlapBehaviorBinding = findBinding(SldTypeNames.overlapBehaviorType, UnitKind.class);
    this.colorMapBinding = findBinding(SldTypeNames.colorMapType, ColorMap.class);
    this.contrastEnhancementBinding = findBinding(SldTypeNames.contrastEnhancementType, ContrastEnhancement.class);
    this.shadedReliefBinding = findBinding(SldTypeNames.shadedReliefType, ValueDataObject.class);
    this.imageOutlineBinding = findBinding(SldTypeNames.imageOutlineType, SymbolizerChoice.class);
    this.vendorOptionBinding = findBinding(SldTypeNames.vendorOptionType, CssParameter.class);
  }

  protected Object readObject(Object parsedJavaObject, XMLStreamReader in, BindingContext context) throws XMLStreamException {
    return readContent((RasterSymbolizer) parsedJavaObject, in, context);
  }
}
