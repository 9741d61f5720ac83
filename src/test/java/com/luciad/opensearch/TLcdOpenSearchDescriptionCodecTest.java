package com.luciad.opensearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.internal.ogc.csw.xml.TLinCSWOpenSearchDocumentCodecFactory;
import com.luciad.opensearch.model.TLcdOpenSearchDescription;
import com.luciad.opensearch.model.TLcdOpenSearchQuery;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * G7: an OpenSearch description document decoded into the model, encoded again and read back.
 */
public class TLcdOpenSearchDescriptionCodecTest {

  @Test
  public void decodeEncodeDescription() throws Exception {
    TLcdOpenSearchDescription description = (TLcdOpenSearchDescription) TLinCSWOpenSearchDocumentCodecFactory.createDecoder().decode(
        new StreamSource(getClass().getResourceAsStream("/com/luciad/opensearch/description.xml")));

    assertEquals("Test catalogue", description.getShortName());
    assertEquals(2, description.getUrls().size());
    assertEquals("application/atom+xml", description.getUrls().get(0).getType());
    assertEquals(TLcdOpenSearchQuery.Role.EXAMPLE, description.getQuery().getRole());
    assertEquals("rivers", description.getQuery().getSearchTerms());
    assertEquals(TLcdOpenSearchDescription.SyndicationRight.LIMITED, description.getSyndicationRight());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TLinCSWOpenSearchDocumentCodecFactory.createEncoder().encode(description, out);
    String xml = out.toString(StandardCharsets.UTF_8.name());
    assertTrue(xml, xml.contains("OpenSearchDescription") && xml.contains("<os:ShortName>Test catalogue</os:ShortName>")
                    && xml.contains("template=\"http://localhost/csw?q={searchTerms}&amp;start={startIndex?}\""));

    TLcdOpenSearchDescription decoded = (TLcdOpenSearchDescription) TLinCSWOpenSearchDocumentCodecFactory.createDecoder().decode(
        new StreamSource(new ByteArrayInputStream(out.toByteArray())));
    assertEquals(description.getUrls().get(1).getTemplate(), decoded.getUrls().get(1).getTemplate());
    assertEquals(TLcdOpenSearchQuery.Role.EXAMPLE, decoded.getQuery().getRole());
  }
}
