/*
 * Configures a TLcdXMLSchemaBasedDecoder with the filter 1.1.0 data model and with the FES 2.0
 * data model, and decodes one resource with each. The 1.1 result must equal the filter that
 * TLcdOGCFilterDecoderTest expects. The 2.0 result must be data objects typed by the FES 2.0 data
 * types.
 */
package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterXMLDataModel;

import java.io.InputStream;

import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * The filter data models configure a schema-based decoder for their filter version.
 */
public class FilterDataModelsXMLTest {

  /**
   * Both tests use this helper: the resource is looked up beside this class, and its stream is
   * closed once the decoder has returned.
   */
  private static Object decode(TLcdXMLSchemaBasedDecoder aDecoder, String aResource) throws Exception {
    try (InputStream in = FilterDataModelsXMLTest.class.getResourceAsStream(aResource)) {
      return aDecoder.decode(new StreamSource(in));
    }
  }

  @Test
  public void filter110ModelDecodesFilter11Documents() throws Exception {
    TLcdXMLSchemaBasedDecoder decoder = new TLcdXMLSchemaBasedDecoder();
    decoder.configure(TLinOGCFilterXMLDataModel.getFilter110DataModel());
    assertEquals(TLcdOGCFilterDecoderTest.expectedFilter(), decode(decoder, "filter11.xml"));
  }

  @Test
  public void fes20ModelDecodesToItsDataObjects() throws Exception {
    TLcdXMLSchemaBasedDecoder decoder = new TLcdXMLSchemaBasedDecoder();
    decoder.configure(TLinOGCFilter20DataTypes.getDataModel());
    ILcdDataObject filter = (ILcdDataObject) decode(decoder, "filter20.xml");
    assertEquals(TLinOGCFilter20DataTypes.FilterType, filter.getDataType());
    // The filter keeps its single child operator under this joined property name, one part for
    // each choice the schema allows, and the test expects a binary logic operator there.
    ILcdDataObject or = (ILcdDataObject) filter.getValue("comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id");
    assertEquals(TLinOGCFilter20DataTypes.BinaryLogicOpType, or.getDataType());
  }
}
