/*
 * Decodes OGC filter XML into filter objects with the older JDOM-based `TLcdOGCFilterDecoder` and
 * evaluates those objects on `CityData` cities through their own `accept`. Each snippet is parsed
 * into a JDOM element first, with the shared namespace declarations added to its root element. The
 * tests cover decoding and evaluating scalar, spatial and feature-id filters, decoding expressions
 * and the capabilities element, and the exceptions the decoder raises on invalid input.
 */
package com.luciad.ogc.filter.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.ogc.filter.ILcdOGCExpression;
import com.luciad.ogc.filter.ILcdOGCFilter;
import com.luciad.ogc.filter.ILcdOGCSpatialFilter;
import com.luciad.ogc.filter.ILcdOGCVariableExpression;
import com.luciad.ogc.filter.TLcdOGCFilterDecoder;
import com.luciad.ogc.filter.TLcdOGCFilterException;
import com.luciad.ogc.filter.evaluator.CityData;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

/**
 * The old JDOM filter decoder.
 */
public class TLcdOGCFilterDecoderLegacyTest {

  /**
   * Inserted into the start tag of each snippet's root element, so the ogc and gml prefixes used
   * inside are bound.
   */
  private static final String OGC = "xmlns:ogc=\"http://www.opengis.net/ogc\" xmlns:gml=\"http://www.opengis.net/gml\"";

  private static Element parse(String aXml) throws Exception {
    return new SAXBuilder().build(new StringReader(aXml)).getRootElement();
  }

  /**
   * Returns names in `CityData` order, whatever order the filter's operands or ids are in.
   */
  private static List<String> accepted(ILcdOGCFilter aFilter) {
    List<String> names = new ArrayList<>();
    for (ILcdDataObject city : CityData.cities()) {
      if (aFilter.accept(city)) {
        names.add((String) city.getValue("name"));
      }
    }
    return names;
  }

  @Test
  public void decodedFilterSelectsObjects() throws Exception {
    // Population above 150,000 keeps Brussels, Paris and Lyon. Excluding names matching "P*" drops
    // Paris. The box from lon 2, lat 45 to lon 5, lat 51 contains all four cities, so Brussels and
    // Lyon remain.
    Element filter = parse("<ogc:Filter " + OGC + "><ogc:And>" +
                           "<ogc:PropertyIsGreaterThan><ogc:PropertyName>population</ogc:PropertyName><ogc:Literal>150000</ogc:Literal></ogc:PropertyIsGreaterThan>" +
                           "<ogc:Not><ogc:PropertyIsLike wildCard=\"*\" singleChar=\"?\" escape=\"\\\"><ogc:PropertyName>name</ogc:PropertyName><ogc:Literal>P*</ogc:Literal></ogc:PropertyIsLike></ogc:Not>" +
                           "<ogc:BBOX><ogc:PropertyName>location</ogc:PropertyName><gml:Box><gml:coordinates>2,45 5,51</gml:coordinates></gml:Box></ogc:BBOX>" +
                           "</ogc:And></ogc:Filter>");
    ILcdOGCFilter decoded = new TLcdOGCFilterDecoder().decodeFilter(filter);
    assertEquals(List.of("Brussels", "Lyon"), accepted(decoded));

    // Both limits are inclusive, so Leuven (100,000) and Lyon (500,000) pass.
    ILcdOGCFilter between = new TLcdOGCFilterDecoder().decodeFilter(parse(
        "<ogc:PropertyIsBetween " + OGC + "><ogc:PropertyName>population</ogc:PropertyName>" +
        "<ogc:LowerBoundary><ogc:Literal>100000</ogc:Literal></ogc:LowerBoundary><ogc:UpperBoundary><ogc:Literal>500000</ogc:Literal></ogc:UpperBoundary>" +
        "</ogc:PropertyIsBetween>"));
    assertEquals(List.of("Leuven", "Lyon"), accepted(between));

    ILcdOGCFilter isNull = new TLcdOGCFilterDecoder().decodeFilter(parse(
        "<ogc:PropertyIsNull " + OGC + "><ogc:PropertyName>country</ogc:PropertyName></ogc:PropertyIsNull>"));
    assertEquals(List.of("Lyon"), accepted(isNull));

    // matchCase "1" is the schema boolean true: "paris" does not match "Paris".
    ILcdOGCFilter matchCase = new TLcdOGCFilterDecoder().decodeFilter(parse(
        "<ogc:PropertyIsEqualTo matchCase=\"1\" " + OGC + "><ogc:PropertyName>name</ogc:PropertyName><ogc:Literal>paris</ogc:Literal></ogc:PropertyIsEqualTo>"));
    // With case matching on, "paris" equals no name, so no city passes.
    assertEquals(List.of(), accepted(matchCase));

    // The ring spans lon 4 to 5 and lat 50 to 51, which contains Brussels and Leuven only. The
    // cast relies on the decoder returning a spatial filter for a Within element.
    ILcdOGCSpatialFilter within = (ILcdOGCSpatialFilter) new TLcdOGCFilterDecoder().decodeFilter(parse(
        "<ogc:Within " + OGC + "><ogc:PropertyName>location</ogc:PropertyName><gml:Polygon><gml:outerBoundaryIs><gml:LinearRing>" +
        "<gml:coordinates>4,50 5,50 5,51 4,51 4,50</gml:coordinates></gml:LinearRing></gml:outerBoundaryIs></gml:Polygon></ogc:Within>"));
    assertEquals(List.of("Brussels", "Leuven"), accepted(within));
    // The bounding box of the decoded polygon reaches lon 5, its eastern edge.
    assertEquals(5, within.getBoundingBox().getMaxX(), 0);
  }

  @Test
  public void everyIdOfAFeatureIdListPasses() throws Exception {
    TLcdOGCFilterDecoder decoder = new TLcdOGCFilterDecoder();
    // The retriever builds an id "city." plus the city name for each object, which the decoded
    // FeatureId values are matched against.
    decoder.addFeatureIDRetriever("city", aObject -> "city." + ((ILcdDataObject) aObject).getValue("name"));
    ILcdOGCFilter ids = decoder.decodeFilter(parse("<ogc:Filter " + OGC + "><ogc:FeatureId fid=\"city.Leuven\"/>" +
                                                   "<ogc:FeatureId fid=\"city.Lyon\"/><ogc:FeatureId fid=\"city.Paris\"/></ogc:Filter>"));
    // Three of the four ids match, and the result follows city order rather than document order;
    // Brussels has no id in the filter.
    assertEquals(List.of("Leuven", "Paris", "Lyon"), accepted(ids));
  }

  @Test
  public void expressionsAndCapabilities() throws Exception {
    TLcdOGCFilterDecoder decoder = new TLcdOGCFilterDecoder();
    // Only an expression is decoded, not a filter, and its value depends on the variable set next.
    ILcdOGCExpression expression = decoder.decodeExpression(parse(
        "<ogc:Mul " + OGC + "><ogc:PropertyName>population</ogc:PropertyName><ogc:Literal>2</ogc:Literal></ogc:Mul>"));
    ((ILcdOGCVariableExpression) expression).setVariable(CityData.cities().get(1));
    // Leuven's population times 2 comes back as the double 200000.0, not as an integer.
    assertEquals(200000.0, expression.getValue());

    Element capabilities = decoder.getCapabilities();
    // Children are looked up in the root element's own namespace, so the checks do not depend on a
    // prefix.
    Namespace ogc = capabilities.getNamespace();
    assertNotNull(capabilities.getChild("Spatial_Capabilities", ogc).getChild("Spatial_Operators", ogc).getChild("BBOX", ogc));
    Element scalar = capabilities.getChild("Scalar_Capabilities", ogc);
    assertNotNull(scalar.getChild("Logical_Operators", ogc));
    assertNotNull(scalar.getChild("Comparison_Operators", ogc).getChild("Like", ogc));
    assertNotNull(scalar.getChild("Arithmetic_Operators", ogc).getChild("Simple_Arithmetic", ogc));
  }

  @Test
  public void invalidFiltersAreRefused() throws Exception {
    TLcdOGCFilterDecoder decoder = new TLcdOGCFilterDecoder();
    try {
      // A filter element with no child condition must fail with a message mentioning "empty".
      decoder.decodeFilter(parse("<ogc:Filter " + OGC + "/>"));
      fail("An empty filter has nothing to decode");
    } catch (TLcdOGCFilterException expected) {
      assertTrue(expected.getMessage().contains("empty"));
    }
    try {
      // An element no filter factory recognizes must fail with a "No suitable filter factory"
      // message.
      decoder.decodeFilter(parse("<ogc:Filter " + OGC + "><ogc:Unknown/></ogc:Filter>"));
      fail("No factory decodes an unknown operator");
    } catch (TLcdOGCFilterException expected) {
      assertTrue(expected.getMessage().contains("No suitable filter factory"));
    }
    try {
      // Letters where numbers are expected must make decoding fail with "Invalid coordinates"
      // rather than produce a box.
      decoder.decodeFilter(parse("<ogc:BBOX " + OGC + "><ogc:PropertyName>location</ogc:PropertyName>" +
                                 "<gml:Box><gml:coordinates>a,b c,d</gml:coordinates></gml:Box></ogc:BBOX>"));
      fail("Coordinates must be numbers");
    } catch (TLcdOGCFilterException expected) {
      assertTrue(expected.getMessage().contains("Invalid coordinates"));
    }
  }
}
