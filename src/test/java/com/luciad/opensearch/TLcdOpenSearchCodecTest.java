/*
 * Tests the OpenSearch codecs. A description document read from a test resource is decoded,
 * checked, encoded and decoded again. Atom feeds carrying OpenSearch response elements are encoded
 * by the CSW 3.0.0 encoder. One feed is then decoded with TLcdCSWDecoder and encoded again, so the
 * OpenSearch elements must survive that round trip. Checks compare substrings of the written XML
 * and values after decoding.
 */
package com.luciad.opensearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.format.metadata.atom.model.TLcdAtomEntry;
import com.luciad.format.metadata.atom.model.TLcdAtomFeed;
import com.luciad.format.metadata.atom.model.TLcdAtomId;
import com.luciad.format.metadata.atom.model.TLcdAtomText;
import com.luciad.internal.ogc.csw.ELinCSWVersion;
import com.luciad.internal.ogc.csw.xml.TLinCSWEncoderFactory;
import com.luciad.internal.ogc.csw.xml.TLinCSWOpenSearchDocumentCodecFactory;
import com.luciad.ogc.csw.xml.TLcdCSWDecoder;
import com.luciad.opensearch.model.TLcdOpenSearchAtomFeed;
import com.luciad.opensearch.model.TLcdOpenSearchDescription;
import com.luciad.opensearch.model.TLcdOpenSearchQuery;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * An OpenSearch description document decoded into the model, encoded again and read back; an
 * OpenSearch Atom response feed encoded and read back.
 */
public class TLcdOpenSearchCodecTest {

  @Test
  public void decodeEncodeDescription() throws Exception {
    // The codec factory's decoder reads the resource, and its result is cast to the description
    // model.
    TLcdOpenSearchDescription description = (TLcdOpenSearchDescription) TLinCSWOpenSearchDocumentCodecFactory.createDecoder().decode(
        new StreamSource(getClass().getResourceAsStream("/com/luciad/opensearch/description.xml")));

    assertEquals("Test catalogue", description.getShortName());
    // The resource has two Url elements; the first is the Atom one.
    assertEquals(2, description.getUrls().size());
    assertEquals("application/atom+xml", description.getUrls().get(0).getType());
    // The Query element's role is decoded into the enum, here EXAMPLE with search terms "rivers".
    assertEquals(TLcdOpenSearchQuery.Role.EXAMPLE, description.getQuery().getRole());
    assertEquals("rivers", description.getQuery().getSearchTerms());
    assertEquals(TLcdOpenSearchDescription.SyndicationRight.LIMITED, description.getSyndicationRight());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TLinCSWOpenSearchDocumentCodecFactory.createEncoder().encode(description, out);
    // The bytes are read as UTF-8 because the encoder writes UTF-8.
    String xml = out.toString(StandardCharsets.UTF_8.name());
    // In the template attribute "&" must be escaped as "&amp;", while the placeholders
    // {searchTerms} and optional {startIndex?} are written unchanged.
    assertTrue(xml, xml.contains("OpenSearchDescription") && xml.contains("<os:ShortName>Test catalogue</os:ShortName>")
                    && xml.contains("template=\"http://localhost/csw?q={searchTerms}&amp;start={startIndex?}\"")
                    && !xml.contains("schemaLocation")); // the data model gives none: no local copy is named

    TLcdOpenSearchDescription decoded = (TLcdOpenSearchDescription) TLinCSWOpenSearchDocumentCodecFactory.createDecoder().decode(
        new StreamSource(new ByteArrayInputStream(out.toByteArray())));
    // The second Url's template must survive encoding and decoding unchanged.
    assertEquals(description.getUrls().get(1).getTemplate(), decoded.getUrls().get(1).getTemplate());
    assertEquals(TLcdOpenSearchQuery.Role.EXAMPLE, decoded.getQuery().getRole());
  }

  @Test
  public void openSearchElementsKeepOtherExtensionContentOfTheFeed() throws Exception {
    TLcdOpenSearchAtomFeed feed = new TLcdOpenSearchAtomFeed();
    feed.getIds().add(new TLcdAtomId(URI.create("urn:test:results")));
    feed.getTitles().add(new TLcdAtomText("Search results"));
    // Extension content is kept as a raw XML string and must be written alongside the OpenSearch
    // elements.
    feed.getAny().add("<dc:rights xmlns:dc=\"http://purl.org/dc/elements/1.1/\">Public</dc:rights>");
    feed.setStartIndex(1);
    feed.setTotalResults(7);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLinCSWEncoderFactory().createEncoder(ELinCSWVersion.CSW3_0_0).encode(feed, out);
    String xml = out.toString(StandardCharsets.UTF_8.name());
    assertTrue(xml, xml.contains(">Public</dc:rights>") && xml.contains(">7</os:totalResults>"));
    // Splitting on "os:startIndex " (trailing space) matches only opening tags with attributes,
    // not closing tags; one element gives two pieces, so the count is 2 - 1 = 1, and a duplicate
    // would give 2.
    assertEquals(xml, 1, xml.split("os:startIndex ").length - 1);
  }

  @Test
  public void atomResponseFeed() throws Exception {
    TLcdOpenSearchAtomFeed feed = new TLcdOpenSearchAtomFeed();
    feed.getIds().add(new TLcdAtomId(URI.create("urn:test:results")));
    feed.getTitles().add(new TLcdAtomText("Search results"));
    TLcdAtomEntry entry = new TLcdAtomEntry();
    entry.getIds().add(new TLcdAtomId(URI.create("rec-1")));
    entry.getTitles().add(new TLcdAtomText("Rivers of Europe"));
    feed.getEntries().add(entry);
    feed.setStartIndex(1);
    // itemsPerPage is set in addition to start index and total, so all three response elements are
    // encoded.
    feed.setItemsPerPage(10);
    feed.setTotalResults(7);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLinCSWEncoderFactory().createEncoder(ELinCSWVersion.CSW3_0_0).encode(feed, out);
    String xml = out.toString(StandardCharsets.UTF_8.name());
    // Each OpenSearch element declares the os namespace on itself, as the expected totalResults
    // tag shows.
    assertTrue(xml, xml.contains("<atom:feed") && xml.contains("<os:totalResults xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">7</os:totalResults>")
                    && xml.contains("<atom:title>Rivers of Europe</atom:title>"));

    // TLcdCSWDecoder returns a plain Atom feed, so OpenSearch values are not decoded into typed
    // fields.
    TLcdAtomFeed decoded = (TLcdAtomFeed) new TLcdCSWDecoder().decodeObject(new StreamSource(new ByteArrayInputStream(out.toByteArray())));
    // Title content is a list; its first item is the text string.
    assertEquals("Rivers of Europe", decoded.getEntries().get(0).getTitles().get(0).getContent().get(0));
    assertEquals(URI.create("urn:test:results"), decoded.getIds().get(0).getId());
    // the OpenSearch elements stay elements, so they are written again
    assertTrue(decoded.getAny().toString(), decoded.getAny().contains("<os:totalResults xmlns:os=\"http://a9.com/-/spec/opensearch/1.1/\">7</os:totalResults>"));
    // Resetting the buffer makes the next check see only the second encoding.
    out.reset();
    new TLinCSWEncoderFactory().createEncoder(ELinCSWVersion.CSW3_0_0).encode(decoded, out);
    // The totalResults element comes back only through the feed's extension content, which the
    // encoder writes again.
    assertTrue(out.toString(StandardCharsets.UTF_8.name()).contains(">7</os:totalResults>"));
  }
}
