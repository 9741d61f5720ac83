/*
 * Keeps one style entry per data type and offers builders and shortcut methods that define and
 * register those styles. Every shortcut runs a TypeStyleBuilder chain whose final finish turns the
 * collected rules into a StyleDefinition and calls register. register wraps the definition, via
 * createStyle, in a GxyStyleModel that shares this registry's StyleContext and, when the overwrite
 * flag is set, its two panels. Registering a type again replaces the earlier entry.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.gui.Panel;
import com.luciad.ogc.filter.evaluation.ExpressionEvaluator;
import com.luciad.ogc.filter.evaluation.FilterEvaluator;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.FeatureTypeStyleBuilder;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.PointSymbolizerBuilder;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.SldRuleBuilder;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.reference.TLcdGeodeticReference;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class StyleRegistry {

  private StyleContext view;
  private Panel primaryPanel;
  private Panel secondaryPanel;
  /**
   * Keyed by data type; put replaces any existing entry for the same type.
   */
  private Map<TLcdDataType, StyleEntry> stylesByType;
  private final SymbolizerLookup symbolizerLookup;

  public StyleRegistry(Panel aPrimaryPanel, Panel aSecondaryPanel, SymbolizerLookup aSymbolizerLookup) {
    primaryPanel = aPrimaryPanel;
    secondaryPanel = aSecondaryPanel;
    symbolizerLookup = aSymbolizerLookup;
    stylesByType = new HashMap<TLcdDataType, StyleEntry>(5);
    // createDefaultView runs inside the constructor, so an override sees subclass fields that are
    // not yet assigned.
    view = createDefaultView();
  }

  protected StyleContext createDefaultView() {
    return new StyleContext(new FilterEvaluator(), new TLcdGeodeticReference(), null, new ExpressionEvaluator());
  }

  public boolean hasStyle(TLcdDataType aDataType) {
    return stylesByType.containsKey(aDataType);
  }

  public StyleContext getView() {
    return view;
  }

  public Panel getPrimaryPanel() {
    return primaryPanel;
  }

  public Panel getSecondaryPanel() {
    return secondaryPanel;
  }

  public TypeStyleBuilder newStyleBuilder(TLcdDataType aDataType) {
    // Builders from here register with overwrite false; use newFlaggedStyleBuilder to pass the
    // flag.
    return new TypeStyleBuilder(this, aDataType, symbolizerLookup, false);
  }

  public TypeStyleBuilder newFlaggedStyleBuilder(TLcdDataType aDataType, boolean aOverwrite) {
    return new TypeStyleBuilder(this, aDataType, symbolizerLookup, aOverwrite);
  }

  public void registerRule(TLcdDataType aDataType, FeatureTypeStyle aFeatureTypeStyle) {
    // A single feature type style, registered without overwrite.
    StyleDefinition model = new StyleDefinition(aFeatureTypeStyle);
    register(aDataType, model, false);
  }

  public void registerRulePair(TLcdDataType aDataType, FeatureTypeStyle aRoot,
                               FeatureTypeStyle aExtrusionStyle) {
    // The second style is held as the extrusion style of the same definition.
    StyleDefinition model = new StyleDefinition(aRoot, aExtrusionStyle);
    register(aDataType, model, false);
  }

  public void register(TLcdDataType aDataType, StyleDefinition aFeatureTypeStyle, boolean aOverwrite) {
    StyleEntry styleModel = createStyle(aDataType, aFeatureTypeStyle, aOverwrite);
    stylesByType.put(aDataType, styleModel);
  }

  public Map<TLcdDataType, ? extends StyleEntry> getStylesByType() {
    // Returns the field itself rather than a copy, so later registrations show through.
    return stylesByType;
  }

  public StyleRegistry addScaledCrossStyle(TLcdDataType aDataType, double aScale,
                                           TLcdDataProperty... aProperties) {
    // One rule capped at max scale aScale, with no filter, drawing a white cross mark of size 10
    // without outline on the given properties.
    return newStyleBuilder(aDataType)
            .withScaleBound(ScaleLimit.MAX, aScale)
            .startFilter()
            .addWellKnownMark("cross", Color.white, (Color)null, 10, false, aProperties)
            .finish()
            .finish();
  }

  public StyleRegistry addCrossStyle(TLcdDataType aDataType, TLcdDataProperty... aProperties) {
    // Same cross mark as addScaledCrossStyle, but in a rule with no scale bounds.
    return newStyleBuilder(aDataType)
            .beginRule()
            .startFilter()
            .addWellKnownMark("cross", Color.white, (Color)null, 10, false, aProperties)
            .finish()
            .finish();
  }

  public StyleRegistry addCircleStyle(TLcdDataType aDataType, TLcdDataProperty... aProperties) {
    // Overwrite is true here, so the entry is built with both panels; the white point mark has
    // size 16.
    return newFlaggedStyleBuilder(aDataType, true)
            .beginRule()
            .startFilter()
            .addPointMark(Color.white, 16, false, aProperties)
            .finish()
            .finish();
  }

  public StyleRegistry addSizedCircleStyle(TLcdDataType  aDataType,  int aSize,
                                           TLcdDataProperty... aProperties) {
    // As addCircleStyle, but with the caller's size.
    return newFlaggedStyleBuilder(aDataType, true)
            .beginRule()
            .startFilter()
            .addPointMark(Color.white, aSize, false, aProperties)
            .finish()
            .finish();
  }


  public StyleRegistry addGraphicStyle(TLcdDataType aDataType, String aName, int aSize, TLcdDataProperty... aProperties) {
    // The mark's source is the name as a string literal with format image/ims, stroked and filled
    // in white.
    Mark mark = new Mark();
    mark.setSource(StyleUtils.stringLiteral(aName));
    mark.setFormat("image/ims");
    mark.setStroke(StyleUtils.strokeStyle(Color.white));
    mark.setFill(StyleUtils.fillStyle(Color.white));

    // Built with the feature type style builder rather than TypeStyleBuilder; the geometry
    // expression comes from StyleBuilder.createFilter over the properties.
    SldRuleBuilder style = (SldRuleBuilder) ((PointSymbolizerBuilder) FeatureTypeStyle.newBuilderForType(aDataType)
            .ruleBuilder()
            .pointSymbolizer()
            .setGeometryExpression(StyleBuilder.createFilter(aDataType, aProperties))
            .graphicBuilder()
            .addMark(mark)
            .setSize(aSize).endGraphic()).build();

    PolygonSymbolizer2 lookup = this.symbolizerLookup.symbolizerFor(aDataType);
    // The lookup symbolizer is added only when the lookup returns one for this type.
    if (lookup != null) {
      style.addSymbolizer(lookup);
    }
    // Registered without overwrite.
    registerRule(aDataType, (FeatureTypeStyle) ((FeatureTypeStyleBuilder) style.build()).build());
    return this;
  }

  public StyleRegistry addScaledCircleStyle(TLcdDataType  aDataType,  double aScale,
                                            TLcdDataProperty... aProperties) {
    // Like addCircleStyle, but the rule has max scale aScale.
    return newFlaggedStyleBuilder(aDataType, true)
            .withScaleBound(ScaleLimit.MAX, aScale)
            .startFilter()
            .addPointMark(Color.white, 16, false, aProperties)
            .finish()
            .finish();
  }

  public StyleRegistry addColoredStyle(TLcdDataType aDataType, Color aColor, int aSize, TLcdDataProperty... aProperties) {
    return newStyleBuilder(aDataType)
            .beginRule()
            .startFilter()
            .addPointSized(aColor, aSize, aProperties)
            .finish()
            .finish();
  }

  public StyleRegistry addScaledColoredStyle(TLcdDataType  aDataType, Color aColor, int aSize,
                                             double aPixelArea, TLcdDataProperty... aProperties) {
    // aPixelArea is used as the rule's max scale.
    return newStyleBuilder(aDataType)
            .withScaleBound(ScaleLimit.MAX, aPixelArea)
            .startFilter()
            .addPointSized(aColor, aSize, aProperties)
            .finish()
            .finish();
  }

  public StyleRegistry addOutlinedStyle(TLcdDataType aDataType, Color aFillColor, Color aOutlineColor, double aMaxZoom,
                                        TLcdDataProperty... aProperties) {
    // Produces two rules split at aMaxZoom; e.g. with 10000, a square marker rule with min scale
    // 10000 and a polygon fill rule with max scale 10000.
    return newStyleBuilder(aDataType)
            .withSquareMarker(aMaxZoom, aFillColor)
            .withScaleBound(ScaleLimit.MAX, aMaxZoom)
            .startFilter()
            .addPolygonFill(aFillColor, aOutlineColor, aProperties)
            .finish()
            .finish();
  }

  public StyleRegistry addBorderedStyle(TLcdDataType aDataType, Color aFillColor, int aWidth,
                                        Color aBorderColor, double aMaxZoom, TLcdDataProperty... aProperties) {
    // Same scale split as addOutlinedStyle, with a bordered polygon of the given width.
    return newStyleBuilder(aDataType)
            .withSquareMarker(aMaxZoom, aFillColor)
            .withScaleBound(ScaleLimit.MAX, aMaxZoom)
            .startFilter()
            .addPolygonFilled(aBorderColor, aWidth, aFillColor, false, aProperties)
            .finish()
            .finish();
  }

  protected StyleEntry createStyle(TLcdDataType aDataType,
                                   StyleDefinition aFeatureTypeStyle,
                                   boolean aOverwrite) {
    // Overwrite selects the constructor that also receives both panels.
    if (aOverwrite) {
      return new GxyStyleModel(aDataType, aFeatureTypeStyle, primaryPanel,
                               secondaryPanel, view);
    } else {
      return new GxyStyleModel(aDataType, aFeatureTypeStyle, view);
    }
  }

  public StyleRegistry addLabelStyle(TLcdDataType aDataType, String aMarkName, Color aColor,
                                     Color aOutlineColor, double aScale) {
    // No properties are passed, and the mark size is fixed at 8.
    return newStyleBuilder(aDataType)
            .withScaleBound(ScaleLimit.MAX, aScale)
            .startFilter()
            .addWellKnownMark(aMarkName, aColor, aOutlineColor, 8, false)
            .finish()
            .finish();
  }
}
