/*
 * Checks the Filter 1.1 decoder against a filter built with the factory, over several inputs. The
 * inputs are a stream, a file path, a string, and a JDOM element passed to a separate converter.
 * expectedFilter is shared with the encoder test, so the decoder and encoder are checked against
 * the same object. The last two tests pin how malformed and empty input fail.
 */
package com.luciad.ogc.filter.xml;

import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.add;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.and;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.between;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.function;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.gt;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.isNull;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.like;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.literal;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.not;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.shape.ILcdBounds;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

/**
 * Decoding of OGC Filter 1.1 documents with the schema-based decoder.
 */
public class TLcdOGCFilterDecoderTest {

  /** The filter of filter11.xml, built with the factory. */
  static TLcdOGCFilter expectedFilter() {
    // The case flag is set after construction because the factory's eq call takes only the two
    // operands.
    TLcdOGCBinaryComparisonOperator nameIsBrussels = TLcdOGCFilterFactory.eq(property("name"), literal("Brussels"));
    nameIsBrussels.setMatchCase(false);
    // All five conditions sit under a single and; the gt compares a strLength function result with
    // an add expression of two literals, both kept as expressions and not evaluated.
    return new TLcdOGCFilter(and(
        nameIsBrussels,
        between(property("population"), literal("1000"), literal("50000")),
        not(isNull(property("river"))),
        like(property("name"), "Br*"),
        gt(function("strLength", property("name")), add(literal("2"), literal("3")))));
  }

  @Test
  public void decodeStreamGivesTheFactoryFilter() throws IOException {
    // getResourceAsStream resolves the name relative to this class's package, and
    // try-with-resources closes the stream even when the assertion fails.
    try (InputStream in = getClass().getResourceAsStream("filter11.xml")) {
      Object decoded = new TLcdOGCFilterDecoder().decode(in);
      assertEquals(expectedFilter(), decoded);
    }
  }

  @Test
  public void decodeSourceNameOpensTheFile() throws IOException, URISyntaxException {
    // Going through toURI turns URL escapes back into a plain file path, which is passed to the
    // decode overload that opens a source by name.
    String path = new File(getClass().getResource("fids11.xml").toURI()).getPath();
    TLcdOGCFilter filter = (TLcdOGCFilter) new TLcdOGCFilterDecoder().decode(path);
    // A filter made only of object ids has no condition, and the ids come back in document order.
    assertNull(filter.getCondition());
    assertEquals(2, filter.getObjectIdCount());
    assertEquals("city.1", filter.getObjectId(0));
    assertEquals("city.7", filter.getObjectId(1));
  }

  @Test
  public void jdomElementConvertsToTheSameFilter() throws Exception {
    // Parses with JDOM's SAXBuilder and hands the root element to the converter, which must give
    // the same filter as the stream decoder.
    Document document = new SAXBuilder().build(getClass().getResource("filter11.xml"));
    TLcdOGCFilter filter = new TLcdJDOM2OGCFilter().convert(document.getRootElement());
    assertEquals(expectedFilter(), filter);
  }

  @Test
  public void gml2BoxGivenAsCoordElementsDecodes() throws IOException {
    // A GML 2 Box given as two coord elements: the first is the lower corner (2.5, 49.5) and the
    // second the upper corner (6.5, 51.5).
    TLcdOGCFilter filter = TLcdOGCFilterDecoder.decodeFromString(
        "<ogc:Filter xmlns:ogc=\"http://www.opengis.net/ogc\" xmlns:gml=\"http://www.opengis.net/gml\"><ogc:BBOX>"
        + "<ogc:PropertyName>location</ogc:PropertyName><gml:Box srsName=\"EPSG:4326\">"
        + "<gml:coord><gml:X>2.5</gml:X><gml:Y>49.5</gml:Y></gml:coord><gml:coord><gml:X>6.5</gml:X><gml:Y>51.5</gml:Y></gml:coord>"
        + "</gml:Box></ogc:BBOX></ogc:Filter>");
    // The cast relies on the BBOX being the filter's only condition.
    ILcdBounds bounds = ((TLcdOGCBBoxOperator) filter.getCondition()).getBounds();
    // Min x comes from the first coord and max y from the second, checked with zero tolerance.
    assertEquals(2.5, bounds.getMinX(), 0);
    assertEquals(51.5, bounds.getMaxY(), 0);
  }

  @Test
  public void malformedDocumentIsAnIOException() throws IOException {
    try (InputStream in = getClass().getResourceAsStream("malformed.xml")) {
      new TLcdOGCFilterDecoder().decode(in);
      // fail throws an AssertionError, which the IOException catch does not swallow, so the test
      // fails if decoding returns normally.
      fail("a document whose tags do not match must not decode");
    } catch (IOException expected) {
      // the stream error is wrapped by the decoder
      assertTrue(expected.getCause() instanceof javax.xml.stream.XMLStreamException);
    }
  }

  @Test
  public void decodeFromStringRejectsAnEmptyString() {
    try {
      // Empty input must raise an IOException rather than return null.
      TLcdOGCFilterDecoder.decodeFromString("");
      fail("an empty string is not a filter");
    } catch (IOException expected) {
      assertTrue(expected.getMessage().contains("Could not decode"));
    }
  }
}
