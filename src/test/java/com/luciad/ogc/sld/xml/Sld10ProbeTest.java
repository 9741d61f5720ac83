package com.luciad.ogc.sld.xml;

import com.luciad.ogc.sld.binding.SLDFeatureTypeStyleReader;
import com.luciad.ogc.sld.binding.SldWriter;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import java.io.InputStream;
import org.junit.Test;

public class Sld10ProbeTest {
  @Test
  public void probe() throws Exception {
    try (InputStream in = new java.io.FileInputStream("/tmp/sld10-more.xml")) {
      FeatureTypeStyle o = new SLDFeatureTypeStyleReader().readFeatureTypeStyleFromStream(in);
      System.out.println("DECODED\n" + SldWriterTest.describe(o));
      String xml = SldWriter.toXmlString(o);
      System.out.println("ENCODED " + xml);
      FeatureTypeStyle again = SLDFeatureTypeStyleReader.decodeFeatureTypeStyle(xml);
      System.out.println("EQUAL " + SldWriterTest.describe(o).equals(SldWriterTest.describe(again)));
    } catch (Throwable t) { t.printStackTrace(System.out); }
  }
}
