package com.luciad.ogc.wfs;

import static org.junit.Assert.assertTrue;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.gmlcommon.TLinGMLGeometryDecoderLibrary;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;
import com.luciad.internal.ogc.wfs.xml11.WFS11DecoderLibrary;
import com.luciad.shape.ILcdPoint;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * Transaction on the sample cities with transactions enabled: a KVP delete (of the features
 * of FEATUREID or FILTER; without them every feature of the type is deleted), and an XML insert,
 * update and delete, after which GetFeature shows the changes and the data file holds them.
 */
public class TLcdWFSTransactionRequestHandlerTest {

  @Test
  public void deleteThenGetFeatureShowsTheChange() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableTransactions", "true", "wfs.enableLocking", "true");
    // FEATUREID deletes those features only
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "Transaction", "VERSION", "1.1.0", "OPERATION", "Delete",
                          "FEATUREID", "City.5").body();
    assertTrue(body, body.contains("<wfs:totalDeleted>1</wfs:totalDeleted>"));
    body = wfs.get("SERVICE", "WFS", "REQUEST", "Transaction", "VERSION", "1.1.0", "OPERATION", "Delete",
                   "TYPENAME", "City").body();
    assertTrue(body, body.contains("<wfs:TransactionResponse") && body.contains("<wfs:totalDeleted>6</wfs:totalDeleted>"));
    String hits = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City", "RESULTTYPE", "hits").body();
    assertTrue(hits, hits.contains("numberOfFeatures=\"0\""));
  }

  /** KVP LockFeature and Delete with FILTER: exactly the features the filter selects. */
  @Test
  public void kvpFilterLocksAndDeletes() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableTransactions", "true", "wfs.enableLocking", "true");
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "LockFeature", "VERSION", "1.1.0", "TYPENAME", "City",
                          "FILTER", "<Filter xmlns=\"http://www.opengis.net/ogc\"><PropertyIsGreaterThan><PropertyName>population</PropertyName>" +
                                    "<Literal>900000</Literal></PropertyIsGreaterThan></Filter>").body();
    assertTrue(body, body.contains("<wfs:FeaturesLocked><ogc:FeatureId fid=\"City.1\"/><ogc:FeatureId fid=\"City.6\"/><ogc:FeatureId fid=\"City.7\"/></wfs:FeaturesLocked>"));
    body = wfs.get("SERVICE", "WFS", "REQUEST", "Transaction", "VERSION", "1.1.0", "OPERATION", "Delete", "TYPENAME", "City",
                   "FILTER", "<Filter xmlns=\"http://www.opengis.net/ogc\"><PropertyIsLessThan><PropertyName>population</PropertyName>" +
                             "<Literal>200000</Literal></PropertyIsLessThan></Filter>").body();
    assertTrue(body, body.contains("<wfs:totalDeleted>2</wfs:totalDeleted>"));
    String names = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City", "PROPERTYNAME", "name").body();
    assertTrue(names, names.contains("Antwerp") && !names.contains("Leuven") && !names.contains("Liege"));
  }

  /** Inserts of WFS 1.0.0 (GML 2) and 1.1.0 (GML 3.1.1) on one server. */
  @Test
  public void insertsInTwoVersions() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableTransactions", "true");
    String insert = "<wfs:Transaction xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:gml=\"http://www.opengis.net/gml\"" +
                    " xmlns:sample=\"http://www.example.com/wfs/sample\" service=\"WFS\" version=\"%s\"><wfs:Insert><sample:City %s=\"%s\">" +
                    "<gml:name>%s</gml:name><sample:population>1</sample:population></sample:City></wfs:Insert></wfs:Transaction>";
    String body = wfs.post(String.format(insert, "1.0.0", "fid", "City.8", "Namur")).body();
    assertTrue(body, body.contains("<ogc:FeatureId fid=\"City.8\"/>"));
    body = wfs.post(String.format(insert, "1.1.0", "gml:id", "City.9", "Mons")).body();
    assertTrue(body, body.contains("<wfs:totalInserted>1</wfs:totalInserted>"));
    body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City", "FEATUREID", "City.8,City.9").body();
    assertTrue(body, body.contains("<gml:name>Namur</gml:name>") && body.contains("<gml:name>Mons</gml:name>"));
  }

  @Test
  public void transactionWithoutVersionGivesAnExceptionReport() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableTransactions", "true");
    String body = wfs.post("<wfs:Transaction xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:ogc=\"http://www.opengis.net/ogc\" service=\"WFS\">" +
                           "<wfs:Delete typeName=\"City\"><ogc:Filter><ogc:FeatureId fid=\"City.3\"/></ogc:Filter></wfs:Delete></wfs:Transaction>").body();
    assertTrue(body, body.contains("exceptionCode=\"MissingParameterValue\" locator=\"version\""));
  }

  @Test
  public void insertUpdateDeleteInOneXMLTransaction() throws Exception {
    // a copy of the data file, which the transaction saves through the server model encoder
    File data = File.createTempFile("cities", ".csv");
    data.deleteOnExit();
    try (InputStream in = getClass().getResourceAsStream("/com/luciad/ogc/wfs/sample/cities.csv")) {
      Files.copy(in, data.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableTransactions", "true", "wfs.sample.data", data.getPath());
    String body = wfs.post(
        "<wfs:Transaction xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:ogc=\"http://www.opengis.net/ogc\"" +
        " xmlns:gml=\"http://www.opengis.net/gml\" xmlns:sample=\"http://www.example.com/wfs/sample\" service=\"WFS\" version=\"1.1.0\">" +
        "<wfs:Insert><sample:City gml:id=\"City.8\"><sample:name>Bruges</sample:name><sample:population>118284</sample:population>" +
        "<sample:location><gml:Point srsName=\"EPSG:4326\"><gml:pos>3.2247 51.2093</gml:pos></gml:Point></sample:location>" +
        "</sample:City></wfs:Insert>" +
        "<wfs:Update typeName=\"sample:City\"><wfs:Property><wfs:Name>sample:population</wfs:Name><wfs:Value>123</wfs:Value></wfs:Property>" +
        "<ogc:Filter><ogc:PropertyIsEqualTo><ogc:PropertyName>name</ogc:PropertyName><ogc:Literal>Leuven</ogc:Literal>" +
        "</ogc:PropertyIsEqualTo></ogc:Filter></wfs:Update>" +
        "<wfs:Delete typeName=\"sample:City\"><ogc:Filter><ogc:PropertyIsEqualTo><ogc:PropertyName>name</ogc:PropertyName>" +
        "<ogc:Literal>Amsterdam</ogc:Literal></ogc:PropertyIsEqualTo></ogc:Filter></wfs:Delete>" +
        "</wfs:Transaction>").body();
    assertTrue(body, body.contains("<wfs:totalInserted>1</wfs:totalInserted><wfs:totalUpdated>1</wfs:totalUpdated><wfs:totalDeleted>1</wfs:totalDeleted>"));
    assertTrue(body, body.contains("<wfs:InsertResults><wfs:Feature><ogc:FeatureId fid=\"City.8\"/></wfs:Feature></wfs:InsertResults>"));

    String cities = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeature", "VERSION", "1.1.0", "TYPENAME", "City",
                            "FEATUREID", "City.4,City.6,City.8").body();
    assertTrue(cities, cities.contains("gml:id=\"City.4\"><gml:name>Leuven</gml:name><app:population>123</app:population>"));
    assertTrue(cities, cities.contains("gml:id=\"City.8\"><gml:name>Bruges</gml:name><app:population>118284</app:population>"));
    assertTrue(cities, !cities.contains("City.6"));

    String saved = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
    assertTrue(saved, saved.contains("City.4;Leuven;123;4.7005;50.8798") && saved.contains("City.8;Bruges;118284;3.2247;51.2093"));
    assertTrue(saved, !saved.contains("Amsterdam"));
  }

  /** An update property whose value is a geometry, read by the WFS decoder library of the 1.0.0 and 1.1.0 decoders. */
  @Test
  public void updatePropertyWithGeometryValue() throws Exception {
    TLcdXMLSchemaBasedDecoder decoder = new TLcdXMLSchemaBasedDecoder();
    decoder.addLibrary(new WFS11DecoderLibrary());
    decoder.addLibrary(new TLinGMLGeometryDecoderLibrary());
    String xml = "<wfs:Property xmlns:wfs=\"http://www.opengis.net/wfs\" xmlns:gml=\"http://www.opengis.net/gml\">\n" +
                 "  <wfs:Name>location</wfs:Name>\n" +
                 "  <wfs:Value>\n    <gml:Point><gml:pos>4.5 50.5</gml:pos></gml:Point>\n  </wfs:Value>\n" +
                 "</wfs:Property>";
    List<Class> classes = Collections.<Class>singletonList(TLinWFSProperty.class);
    TLinWFSProperty property = decoder.decode(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), classes,
                                              decoder.createDocumentContext());
    assertTrue(String.valueOf(property.getValueReference()), "location".equals(property.getValueReference().getValueObject().toString()));
    Object value = property.getValue();
    assertTrue(String.valueOf(value), value instanceof ILcdPoint && ((ILcdPoint) value).getX() == 4.5 && ((ILcdPoint) value).getY() == 50.5);
  }
}
