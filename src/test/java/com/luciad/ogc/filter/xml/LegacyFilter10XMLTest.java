package com.luciad.ogc.filter.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.TLcdXMLStack;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.format.xml.schema.TLcdXMLSchemaProvider;
import com.luciad.internal.ogc.filter.xml.TLinOGCFilterXMLDataModel;
import com.luciad.ogc.filter.model.TLcdOGCFilter;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * The deprecated filter 1.0 element adapters with the 1.0 schema locations map (job B6), and the
 * filter 1.0 data model (job B9) that decodes and encodes what they write.
 */
public class LegacyFilter10XMLTest {

  @Test
  public void featureIdsWrittenByThe10AdaptersDecodeWithThe10Model() throws Exception {
    TLcdOGCFilter filter = new TLcdOGCFilter();
    filter.addObjectId("city.1");
    filter.addObjectId("city.7");

    TLcdXMLSchemaProvider schemas = new TLcdXMLSchemaProvider(new TLcdOGCFilterSchemaLocationsMap10());
    ILcdXMLTypedElementAdapterProvider[] provider = new ILcdXMLTypedElementAdapterProvider[1];
    ILcdXMLTypedElementAdapterProvider root = (aNames, aObjects, aName, aObject) -> provider[0].getAdapterForObject(aNames, aObjects, aName, aObject);
    provider[0] = new TLcdOGCFilterElementAdapterProvider10(schemas, root);
    StringWriter out = new StringWriter();
    XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
    TLcdXMLStack stack = new TLcdXMLStack();
    ILcdXMLElementAdapter adapter = provider[0].getAdapterForObject(stack, stack, null, filter);
    adapter.visitElement(stack, stack, TLcdXMLName.getInstance("http://www.opengis.net/ogc", "Filter"), filter,
                         new LegacyFilter11XMLTest.WritingVisitor(writer), null);
    writer.flush();
    String xml = out.toString();
    assertTrue(xml, xml.contains("<ogc:FeatureId fid=\"city.1\">"));

    TLcdXMLSchemaBasedDecoder decoder = new TLcdXMLSchemaBasedDecoder();
    decoder.configure(TLinOGCFilterXMLDataModel.getFilter100DataModel());
    // the 1.0 adapters write the ids as FeatureId elements, which decode to feature ids
    TLcdOGCFilter decoded = (TLcdOGCFilter) decoder.decode(new StreamSource(new StringReader(xml)));
    assertEquals(filter.getObjectIds(), decoded.getFeatureIds());

    TLcdXMLSchemaBasedEncoder encoder = new TLcdXMLSchemaBasedEncoder();
    encoder.configure(TLinOGCFilterXMLDataModel.getFilter100DataModel());
    ByteArrayOutputStream encoded = new ByteArrayOutputStream();
    encoder.encode(decoded, encoded);
    String xml10 = encoded.toString("UTF-8");
    assertTrue(xml10, xml10.contains("http://schemas.opengis.net/filter/1.0.0/filter.xsd"));
    assertTrue(xml10, xml10.contains("<ogc:FeatureId fid=\"city.7\">"));
  }
}
