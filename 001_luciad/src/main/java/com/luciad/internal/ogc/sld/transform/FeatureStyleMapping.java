/*
 * Configures a schema-based XML mapping for SLD in three steps. configureMapping first registers
 * the SLD element constants into the binder's schema set through ElementTypeRegistrar, then binds
 * SLD schema types to Java classes, and last registers the SLD namespace URI. Every type binding
 * uses one shared PassThroughObjectFactory: its createObject returns null and its resolveObject
 * hands each object back unchanged, so the factory adds no construction or conversion of its own.
 * Several schema types are bound to the same class. The four graphic-related types all map to
 * Graphic, and the parameter-value and CSS-parameter types both map to Expression.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.DefaultMark;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Font2;
import com.luciad.ogc.sld.style.Geometry;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.NamedDataObject;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.OpacityRange;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.SymbolizerChoice;
import com.luciad.ogc.sld.style.UnitKind;
import com.luciad.ogc.sld.style.UserStyle;
import com.luciad.ogc.sld.style.ValueChoice;
import com.luciad.ogc.sld.style.ValueDataObject;

/**
 * Stateless implementation of the mapping-library interface. All configuration goes into the
 * binder passed to configureMapping, so one instance can configure any number of binders.
 */
public class FeatureStyleMapping implements com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedMappingLibrary {

  @Override
  public void configureMapping(TLcdXMLSchemaBasedMapping aBinder) {
    // The schema set is taken from the same binder that receives the type factories and the
    // namespace, so all three kinds of registration end up on one binder.
    ElementTypeRegistrar.registerElements(aBinder.getSchemaSet());

    registerElementTypes(aBinder);

    // Adds the SLD namespace to the binder as the final step, after the elements and type
    // factories are in place.
    aBinder.registerNamespaceURI("http://www.opengis.net/sld");
  }

  /**
   * Each statement takes a type constant from SldTypeConstants and converts it with
   * getIdentifier() into its schema type identifier. It then registers that identifier, a Java
   * class and the shared objectFactory with the binder's type object factory provider. No
   * statement reads another's result, so adding or removing one affects only its own type.
   */
  private void registerElementTypes(TLcdXMLSchemaBasedMapping aBinder) {
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.fillType.getIdentifier(), CssFillStyle.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.rasterSymbolizerType.getIdentifier(), RasterSymbolizer.class, objectFactory);
    // graphicStrokeType, graphicType, graphicFillType and legendGraphicType are all bound to
    // Graphic. Code that receives a Graphic therefore cannot tell from its class alone which of
    // these four types produced it.
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.graphicStrokeType.getIdentifier(), Graphic.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.polygonSymbolizerType.getIdentifier(), PolygonSymbolizer.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.selectedChannelType.getIdentifier(), NamedDataObject.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.colorMapEntryType.getIdentifier(), ColorMapEntry.class, objectFactory);
    // The symbolizer type itself is bound to SldElementBase, while the concrete symbolizer types
    // each get their own registration in this list.
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.symbolizerType.getIdentifier(), SldElementBase.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.featureTypeStyleType.getIdentifier(), FeatureTypeStyle.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.markType.getIdentifier(), Mark.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.pointPlacementType.getIdentifier(), PointPlacement.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.displacementType.getIdentifier(), Displacement.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.graphicType.getIdentifier(), Graphic.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.lineSymbolizerType.getIdentifier(), LineSymbolizer.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.fontType.getIdentifier(), Font2.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.geometryType.getIdentifier(), Geometry.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.imageOutlineType.getIdentifier(), SymbolizerChoice.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.graphicFillType.getIdentifier(), Graphic.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.haloType.getIdentifier(), DefaultMark.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.onlineResourceType.getIdentifier(), SimpleDescription.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.pointSymbolizerType.getIdentifier(), Label.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.anchorPointType.getIdentifier(), OpacityRange.class, objectFactory);
    // parameterValueType here and cssParameterType further down share Expression as their Java
    // class.
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.parameterValueType.getIdentifier(), Expression.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.linePlacementType.getIdentifier(), NumericValue.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.externalGraphicType.getIdentifier(), UserStyle.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.legendGraphicType.getIdentifier(), Graphic.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.contrastEnhancementType.getIdentifier(), ContrastEnhancement.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.shadedReliefType.getIdentifier(), ValueDataObject.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.ruleType.getIdentifier(), Rule.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.colorMapType.getIdentifier(), ColorMap.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.labelPlacementType.getIdentifier(), ValueChoice.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.channelSelectionType.getIdentifier(), ChannelSelection.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.overlapBehaviorType.getIdentifier(), UnitKind.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.cssParameterType.getIdentifier(), Expression.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.strokeType.getIdentifier(), Stroke2.class, objectFactory);
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.textSymbolizerType.getIdentifier(), PolygonSymbolizer2.class, objectFactory);
    // vendorOptionType is bound to CssParameter, not to Expression as cssParameterType is.
    aBinder.getTypeObjectFactoryProvider().registerTypeObjectFactory(SldTypeConstants.vendorOptionType.getIdentifier(), CssParameter.class, objectFactory);
  }

  /**
   * Static, so it is created once when the class is initialized, before any instance can run
   * registerElementTypes even though it is declared below it. One instance serves every
   * registration because PassThroughObjectFactory has no fields.
   */
  private static final com.luciad.format.xml.bind.ILcdXMLObjectFactory objectFactory = new PassThroughObjectFactory();
}
