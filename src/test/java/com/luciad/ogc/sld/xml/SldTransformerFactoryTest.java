/*
 * Checks that the transformer from SldTransformerFactory.createTransformer turns SLD style objects
 * into SE 1.1 data objects, and that its inverse turns them back. Each test builds or decodes a
 * style and transforms it. It then walks the SE result by property name with the helpers first,
 * text and svgParameter. Where a test converts back, it compares both sides through
 * SldWriterTest.describe, which prints types, properties and values instead of relying on equals.
 * One test attaches a MappingAnnotation to an extra data model to show that mappings passed to
 * createTransformer take part in the transformation.
 */
package com.luciad.ogc.sld.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.constants.MappingAnnotation;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.sld.transform.SldTransformerFactory;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.Stroke2;

import java.awt.Color;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * SLD style objects to SE 1.1 data objects and back, through the transformer of
 * {@link SldTransformerFactory}.
 */
public class SldTransformerFactoryTest {

  /**
   * Builds four rules whose order the first test relies on. Rule 0 is a filtered, scale-limited
   * line with a circle mark repeated along its stroke. Rule 1 is an else-filter polygon. Rule 2 is
   * a point with an external graphic plus a text label. Rule 3 is a raster with a two-entry color
   * map.
   */
  private static FeatureTypeStyle createStyle() {
    FeatureTypeStyle style = FeatureTypeStyle.newBuilder().setName("roads")
        .ruleBuilder()
          .setFilterCondition(TLcdOGCFilterFactory.eq(TLcdOGCFilterFactory.property("type"), TLcdOGCFilterFactory.literal("highway")))
          .setMinScaleDenominator(1000).setMaxScaleDenominator(50000)
          .lineSymbolizer().setStrokeColor(Color.RED).setStrokeWidth(3)
            .graphicBuilder().addSimpleMark(Mark.CIRCLE, Color.BLACK, Color.YELLOW).setSize(6).build()
            .build()
          .build()
        .ruleBuilder().setElseFilter()
          .polygonSymbolizer().fillColor(Color.GREEN).strokeColor(Color.BLACK).build()
          .build()
        .ruleBuilder()
          .pointSymbolizer().graphicBuilder().addExternalGraphic("http://example.com/icon.png").setSize(16).build().build()
          .textSymbolizer().setLabel(TLcdOGCFilterFactory.property("name")).setFontSize(14).setHaloRadius(2).build()
          .build()
        .ruleBuilder()
          .rasterSymbolizer().opacity(0.5).gammaValue(1.5)
            .addColorMapEntry(Color.BLUE, 0).addColorMapEntry(Color.RED, 100).build()
          .build()
        .build();
    // a gap between the repeated stroke graphics, and a vendor option on the text symbolizer
    Stroke2 stroke = (Stroke2) ((ILcdDataObject) style.getRule(0).getSymbolizer(0)).getValue("Stroke");
    // Set after building, directly on the stroke data object of rule 0's line symbolizer; the
    // conversion is expected to turn this displacement into the Gap of the SE GraphicStroke,
    // asserted as "20".
    stroke.setDisplacement(new Expression("20"));
    // Symbolizer 1 of rule 2 is the text symbolizer, because the point symbolizer was added to
    // that rule first.
    ILcdDataObject text = (ILcdDataObject) style.getRule(2).getSymbolizer(1);
    @SuppressWarnings("unchecked")
    List<Object> vendorOptions = (List<Object>) text.getValue("VendorOption");
    // The VendorOption list is changed in place, so the option becomes part of the style and must
    // survive both directions.
    vendorOptions.add(new CssParameter("spaceAround", "5"));
    return style;
  }

  @Test
  public void convertsAStyleToSeAndBack() {
    FeatureTypeStyle style = createStyle();
    // The same transformer is used both ways; its getInverse() converts the SE result back at the
    // end of the test.
    TLcdTransformer transformer = SldTransformerFactory.createTransformer(null);

    ILcdDataObject se = (ILcdDataObject) transformer.transform(style);
    assertSame(SeDataModel.FEATURE_TYPE_STYLE_TYPE, se.getDataType());
    // SE holds rules and online resources in one choice property, so the four SLD rules appear, in
    // building order, under Rule_OnlineResource.
    List<?> rules = (List<?>) se.getValue("Rule_OnlineResource");
    assertEquals(4, rules.size());

    ILcdDataObject roads = (ILcdDataObject) rules.get(0);
    assertSame(SeDataModel.RULE_TYPE, roads.getDataType());
    assertEquals(1000.0, roads.getValue("MinScaleDenominator"));
    assertEquals(50000.0, roads.getValue("MaxScaleDenominator"));
    // Filter and else-filter share the choice property Filter_ElseFilter; the filter itself is
    // only checked through its text containing the literal.
    assertTrue(roads.getValue("Filter_ElseFilter").toString().contains("highway"));
    // first unwraps the Symbolizer list to the single line symbolizer of rule 0.
    ILcdDataObject seStroke = (ILcdDataObject) ((ILcdDataObject) first(roads.getValue("Symbolizer"))).getValue("Stroke");
    // Color.RED becomes the hex string #FF0000 in the stroke's SvgParameter.
    assertEquals("#FF0000", svgParameter(seStroke, "stroke"));
    // the SLD GraphicStroke and its gap are one SE GraphicStroke element
    ILcdDataObject graphicStroke = (ILcdDataObject) seStroke.getValue("GraphicFill_GraphicStroke");
    assertSame(SeDataModel.GRAPHIC_STROKE_TYPE, graphicStroke.getDataType());
    assertEquals("20", text(graphicStroke.getValue("Gap")));
    // The mark sits inside the GraphicStroke's Graphic, in the choice list ExternalGraphic_Mark,
    // and Mark.CIRCLE is expected as the well-known name circle.
    ILcdDataObject mark = (ILcdDataObject) first(((ILcdDataObject) graphicStroke.getValue("Graphic")).getValue("ExternalGraphic_Mark"));
    assertEquals("circle", text(mark.getValue("WellKnownName")));

    ILcdDataObject elseRule = (ILcdDataObject) rules.get(1);
    // setElseFilter yields an ElseFilter data object in the same choice slot, not an empty value.
    assertSame(SeDataModel.ELSE_FILTER_TYPE, ((ILcdDataObject) elseRule.getValue("Filter_ElseFilter")).getDataType());
    ILcdDataObject fill = (ILcdDataObject) ((ILcdDataObject) first(elseRule.getValue("Symbolizer"))).getValue("Fill");
    // Color.GREEN, red 0, green 255, blue 0, gives #00FF00.
    assertEquals("#00FF00", svgParameter(fill, "fill"));

    // Rule 2 keeps its two symbolizers in building order: point at index 0, text at index 1.
    List<?> pointAndText = (List<?>) ((ILcdDataObject) rules.get(2)).getValue("Symbolizer");
    ILcdDataObject external = (ILcdDataObject) first(((ILcdDataObject) ((ILcdDataObject) pointAndText.get(0)).getValue("Graphic")).getValue("ExternalGraphic_Mark"));
    assertSame(SeDataModel.EXTERNAL_GRAPHIC_TYPE, external.getDataType());
    ILcdDataObject seText = (ILcdDataObject) pointAndText.get(1);
    // setFontSize(14) ends up as the font-size SvgParameter of the Font, with text 14.
    assertEquals("14", svgParameter((ILcdDataObject) seText.getValue("Font"), "font-size"));
    ILcdDataObject vendorOption = (ILcdDataObject) first(seText.getValue("VendorOption"));
    assertEquals("spaceAround", vendorOption.getValue("name"));

    ILcdDataObject raster = (ILcdDataObject) first(((ILcdDataObject) rules.get(3)).getValue("Symbolizer"));
    // The color map built from two addColorMapEntry calls is expected as an SE Interpolate with
    // one InterpolationPoint per entry, hence 2.
    ILcdDataObject interpolate = (ILcdDataObject) ((ILcdDataObject) raster.getValue("ColorMap")).getValue("Categorize_Interpolate");
    assertSame(SeDataModel.INTERPOLATE_TYPE, interpolate.getDataType());
    assertEquals(2, ((List<?>) interpolate.getValue("InterpolationPoint")).size());
    // gammaValue(1.5) moves under ContrastEnhancement.GammaValue and is compared as a double.
    assertEquals(1.5, ((ILcdDataObject) raster.getValue("ContrastEnhancement")).getValue("GammaValue"));

    // Round trip: describe compares the whole tree, so a property lost or renamed in either
    // direction fails here, the gap and the vendor option included.
    FeatureTypeStyle back = (FeatureTypeStyle) transformer.getInverse().transform(se);
    assertEquals(SldWriterTest.describe(style), SldWriterTest.describe(back));
  }

  @Test
  public void aDecodedCategorizeColorMapConvertsBackToACategorize() throws Exception {
    FeatureTypeStyle style;
    // Reads the SE document shared with SldFeatureTypeStyleReaderTest; try-with-resources closes
    // the stream once decoding has finished.
    try (InputStream in = SldTransformerFactoryTest.class.getResourceAsStream(SldFeatureTypeStyleReaderTest.SE_DOCUMENT)) {
      style = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
    }
    ILcdDataObject se = (ILcdDataObject) SldTransformerFactory.createTransformer(null).transform(style);

    // Index 3 is the raster rule of that document; its color map is expected as a Categorize,
    // unlike the Interpolate that createStyle produces.
    ILcdDataObject rasterRule = (ILcdDataObject) ((List<?>) se.getValue("Rule_OnlineResource")).get(3);
    ILcdDataObject raster = (ILcdDataObject) first(rasterRule.getValue("Symbolizer"));
    ILcdDataObject categorize = (ILcdDataObject) ((ILcdDataObject) raster.getValue("ColorMap")).getValue("Categorize_Interpolate");
    assertSame(SeDataModel.CATEGORIZE_TYPE, categorize.getDataType());
    // The threshold is compared as text, so the decoded number is expected in its double form
    // 10.0.
    assertEquals("10.0", text(first(categorize.getValue("Threshold"))));
  }

  @Test
  public void categorizePropertiesAreRenamed() {
    // Starts from a lone SLD categorize data object rather than a whole style, showing that the
    // transformer also converts nested objects on their own.
    ILcdDataObject categorize = SldDataTypes.categorizeType.newInstance();
    categorize.setValue("FirstValue", new Expression("small"));
    categorize.setValue("LookupValue", new Expression("size"));
    TLcdTransformer transformer = SldTransformerFactory.createTransformer(null);

    // FirstValue is expected under the SE name Value; the round trip below shows that LookupValue
    // also comes back.
    ILcdDataObject se = (ILcdDataObject) transformer.transform(categorize);
    assertSame(SeDataModel.CATEGORIZE_TYPE, se.getDataType());
    assertEquals("small", text(se.getValue("Value")));

    ILcdDataObject back = (ILcdDataObject) transformer.getInverse().transform(se);
    assertEquals(SldWriterTest.describe(categorize), SldWriterTest.describe(back));
  }

  @Test
  public void customDataModelsAddTheirMappings() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://example.com/custom");
    builder.typeBuilder("CustomType").addProperty("value", com.luciad.datamodel.TLcdCoreDataTypes.STRING_TYPE);
    TLcdDataModel custom = builder.createDataModel();
    TLcdDataType customType = custom.getDeclaredType("CustomType");
    TLcdDataModelMapping mapping = new TLcdDataModelMapping();
    // Maps CustomType onto the SE Description type: transform copies value into Title, and invert
    // copies Title back into a new CustomType object.
    mapping.mapType(customType, SeDataModel.DESCRIPTION_TYPE, new ALcdObjectTransformation() {
      @Override
      public Object transform(Object aObject, Map<Object, Object> aContext) {
        ILcdDataObject description = SeDataModel.DESCRIPTION_TYPE.newInstance();
        description.setValue("Title", ((ILcdDataObject) aObject).getValue("value"));
        return description;
      }

      @Override
      protected Object invert(Object aObject, Map<Object, Object> aContext) {
        ILcdDataObject object = customType.newInstance();
        object.setValue("value", ((ILcdDataObject) aObject).getValue("Title"));
        return object;
      }
    });
    // The mapping is attached to the model as a MappingAnnotation, and createTransformer receives
    // the model in a list, which is how the mapping reaches the transformer.
    custom.addAnnotation(new MappingAnnotation(mapping));

    ILcdDataObject object = customType.newInstance();
    object.setValue("value", "hello");
    ILcdDataObject se = (ILcdDataObject) SldTransformerFactory.createTransformer(Collections.singletonList(custom)).transform(object);
    assertNotNull(se);
    // The string put into value reappears unchanged as the Title of the SE object.
    assertEquals("hello", se.getValue("Title"));
  }

  /**
   * Returns the first element of a collection, or the value itself when it is not one, so single
   * and list properties read alike; an empty collection throws NoSuchElementException from the
   * iterator.
   */
  private static Object first(Object aList) {
    return aList instanceof Collection ? ((Collection<?>) aList).iterator().next() : aList;
  }

  /** The text of an SE parameter value: its literal content. */
  private static String text(Object aParameterValue) {
    // Joins the parts of the content list in order. A part that is a data object with a content
    // property contributes that property's value, and any other part its string form, so a literal
    // "20" gives 20.
    StringBuilder builder = new StringBuilder();
    for (Object part : (List<?>) ((ILcdDataObject) aParameterValue).getValue("content")) {
      builder.append(part instanceof ILcdDataObject && ((ILcdDataObject) part).getDataType().getProperty("content") != null ?
                     ((ILcdDataObject) part).getValue("content") : part);
    }
    return builder.toString();
  }

  /**
   * Scans the owner's SvgParameter list for the first entry whose name equals aName and returns
   * its text; returns null when none matches, which makes the caller's assertEquals fail instead
   * of throwing.
   */
  private static String svgParameter(ILcdDataObject aOwner, String aName) {
    for (Object parameter : (List<?>) aOwner.getValue("SvgParameter")) {
      if (aName.equals(((ILcdDataObject) parameter).getValue("name"))) {
        return text(parameter);
      }
    }
    return null;
  }
}
