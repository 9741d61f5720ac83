package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.ogc.filter.model.TLcdOGCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * Encoding of filters as OGC Filter 1.1 (job B5).
 */
public class TLcdOGCFilterEncoderTest {

  @Test
  public void encodedFilterDecodesToAnEqualFilter() throws IOException {
    TLcdOGCFilter filter = TLcdOGCFilterDecoderTest.expectedFilter();
    String xml = TLcdOGCFilterEncoder.encodeToString(filter);
    assertTrue(xml, xml.contains("<ogc:PropertyIsBetween>"));
    assertTrue(xml, xml.contains("<ogc:Function name=\"strLength\">"));
    assertEquals(filter, TLcdOGCFilterDecoder.decodeFromString(xml));
  }

  @Test
  public void objectIdsAreWrittenAsGmlObjectIds() throws IOException {
    TLcdOGCFilter filter = new TLcdOGCFilter(new String[]{"city.1", "city.7"});
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new TLcdOGCFilterEncoder(TLcdOGCFilterEncoder.Version.VERSION_1_1_0).encode(filter, out);
    String xml = out.toString("UTF-8");
    assertTrue(xml, xml.contains("GmlObjectId"));
    assertEquals(filter, new TLcdOGCFilterDecoder().decode(new ByteArrayInputStream(out.toByteArray())));
  }
}
