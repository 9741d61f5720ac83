/*
 * Checks how CSW documents are decoded into the common record and request model, and how those
 * objects are encoded again. The documents come from test resources or inline XML. The decoder
 * handles single records, GetRecords responses, exception reports and GetRecords requests, with
 * decodeObject returning whatever type the document holds. Encoders come from the encoder factory
 * for a given CSW version. Several tests write to a byte buffer and decode the bytes again, so a
 * value must survive both directions.
 */
package com.luciad.ogc.csw.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.format.metadata.model.extent.TLcdISO19115GeographicBoundingBox;
import com.luciad.format.metadata.model.identification.TLcdISO19115DataIdentification;
import com.luciad.format.metadata.model.maintenance.TLcdISO19115ScopeCode;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.internal.ogc.csw.ELinCSWVersion;
import com.luciad.internal.ogc.csw.xml.TLinCSWEncoderFactory;
import com.luciad.ogc.csw.model.TLcdCSWElementSet;
import com.luciad.ogc.csw.model.TLcdCSWElementSetName;
import com.luciad.ogc.csw.model.TLcdCSWGetRecordsRequest;
import com.luciad.ogc.csw.model.TLcdCSWGetRecordsResponse;
import com.luciad.ogc.csw.model.TLcdCSWQuery;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.csw.model.TLcdCSWSummaryRecord;
import com.luciad.ogc.csw.record.TLcdCSWRecordTransformationFactory;
import com.luciad.ogc.csw.record.TLcdCSWRecordType;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.ogc.ows.model.TLcdOWSExceptionReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * Decoding CSW documents into the version-neutral model, and encoding records (DCMI
 * and ISO 19115) for a CSW version.
 */
public class TLcdCSWDecoderTest {

  /**
   * Resolves a resource under the CSW test folder to a file path, which the decoder accepts in
   * place of a Source; this only works while the resources sit on the file system and not inside
   * an archive.
   */
  private static String resource(String aName) throws Exception {
    return new File(TLcdCSWDecoderTest.class.getResource("/com/luciad/ogc/csw/" + aName).toURI()).getPath();
  }

  @Test
  public void decodeRecord202() throws Exception {
    // record-202.xml also feeds later tests, which rely on its identifier, title and box values.
    TLcdCSWRecord record = new TLcdCSWDecoder().decodeRecord(resource("record-202.xml"));

    assertEquals("rec-9", record.getElementAsString(TLcdDCElemSimpleLiteral.IDENTIFIER));
    assertEquals("Lakes of Finland", record.getElementAsString(TLcdDCElemSimpleLiteral.TITLE));
    assertEquals("2021-06-01", record.getElementAsString(TLcdDCElemSimpleLiteral.MODIFIED));
    // The upper corner's second coordinate is 70; the lower corner's first is 20, as the round
    // trips below expect.
    assertEquals(70, record.getBoundingBox().get(0).getUpperCorner().getCoordinate(1), 0);
  }

  @Test
  public void decodeGetRecordsResponse() throws Exception {
    // decodeObject returns Object; the cast reflects the root element of this response document.
    TLcdCSWGetRecordsResponse response = (TLcdCSWGetRecordsResponse) new TLcdCSWDecoder().decodeObject(resource("server202/csw/2.0.2/GetRecords.xml"));

    // The count is cast to long so that the long overload of assertEquals is used.
    assertEquals(2L, (long) response.getSearchResults().getNumberOfRecordsReturned());
    assertEquals("full", response.getSearchResults().getElementSet().getCode());
    TLcdCSWRecord second = (TLcdCSWRecord) response.getSearchResults().getRecords().get(1);
    assertEquals("Rivers of Asia", second.getElementAsString(TLcdDCElemSimpleLiteral.TITLE));
  }

  @Test
  public void decodeExceptionReport() throws Exception {
    // what a client that receives it as application/xml decodes (and throws as a server exception)
    TLcdOWSExceptionReport report = (TLcdOWSExceptionReport) new TLcdCSWDecoder().decodeObject(resource("serverexception/csw/2.0.2/GetRecords.xml"));
    assertEquals("InvalidParameterValue", report.getException(0).getExceptionCode());
    assertEquals("Unknown type name", report.getException(0).getExceptionText(0));
  }

  @Test
  public void decodeDublinCoreTermsOfSummaryAndFullRecords() throws Exception {
    // dct:abstract is held by the summary record's abstract_ property, not by another DC element list
    TLcdCSWGetRecordsResponse response = (TLcdCSWGetRecordsResponse) new TLcdCSWDecoder().decodeObject(resource("summary-202.xml"));
    // The first result decodes as a summary record, so its values are read through the summary
    // accessors.
    TLcdCSWSummaryRecord summary = (TLcdCSWSummaryRecord) response.getSearchResults().getRecords().get(0);
    // Exactly one identifier is expected, so the decoder must not add a second one from another
    // element.
    assertEquals(1, summary.getIdentifier().size());
    assertEquals("Road network of Flanders", summary.getAbstract().get(0).getStringValue());

    // the scheme of dct:references is an xsd:anyURI
    String xml = "<csw:Record xmlns:csw=\"http://www.opengis.net/cat/csw/2.0.2\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                 + " xmlns:dct=\"http://purl.org/dc/terms/\"><dc:identifier>rec-1</dc:identifier>"
                 + "<dct:references scheme=\"OGC:WMS\">http://maps.example.org/wms</dct:references></csw:Record>";
    // decodeRecord also takes a Source, which lets inline XML be decoded without a file.
    TLcdCSWRecord record = new TLcdCSWDecoder().decodeRecord(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    // The scheme attribute comes back as a URI value, not as a plain string.
    assertEquals(URI.create("OGC:WMS"), record.getElement(TLcdDCElemSimpleLiteral.REFERENCES).getScheme());
  }

  @Test
  public void decodeGetRecordsWithElementNames() throws Exception {
    // the prefixed csw:ElementName values are QNames of the request's namespaces
    TLcdCSWGetRecordsRequest request = (TLcdCSWGetRecordsRequest) new TLcdCSWDecoder().decodeObject(resource("getrecords-202.xml"));
    // getQuery is cast to TLcdCSWQuery to reach its element names and sort order.
    TLcdCSWQuery query = (TLcdCSWQuery) request.getQuery();
    // The element names resolve to the DC title and subject constants, in document order.
    assertEquals(Arrays.asList(TLcdDCElemSimpleLiteral.TITLE, TLcdDCElemSimpleLiteral.SUBJECT), query.getElements());
    assertEquals(TLcdOGCSortProperty.DESC, query.getSortBy().getSortProperties().get(0).getSortOrder());

    TLcdCSWRecord record = new TLcdCSWDecoder().decodeRecord(resource("record-202.xml"));
    // Reusing the decoded query as the transformation query limits the record to those two
    // elements.
    TLcdCSWRecord limited = (TLcdCSWRecord) new TLcdCSWRecordTransformationFactory()
        .createOutputTransformation(record, TLcdCSWRecordType.CSW_202, query).transform(record, new HashMap<>());
    assertEquals(2, limited.getDCElements().size());
    assertEquals("hydrography", limited.getElementAsString(TLcdDCElemSimpleLiteral.SUBJECT));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Encoding the decoded request again writes the element names with the dc prefix, next to each
    // other.
    new TLinCSWEncoderFactory().createEncoder(ELinCSWVersion.CSW2_0_2).encode(request, out);
    String xml = out.toString(StandardCharsets.UTF_8.name());
    assertTrue(xml, xml.contains(">dc:title</csw:ElementName><csw:ElementName>dc:subject</csw:ElementName>"));
    // the request names the schema location of its data model, not a local copy
    assertTrue(xml, xml.contains("schemaLocation=\"http://www.opengis.net/cat/csw/2.0.2 http://schemas.opengis.net/csw/2.0.2/csw.xsd\""));

    // CSW 3.0 too
    String request30 = "<csw30:GetRecords xmlns:csw30='http://www.opengis.net/cat/csw/3.0' xmlns:d='http://purl.org/dc/elements/1.1/'"
                       + " service='CSW' version='3.0.0'><csw30:Query typeNames='csw30:Record'><csw30:ElementName>d:title</csw30:ElementName>"
                       + "</csw30:Query></csw30:GetRecords>";
    // This document binds the DC namespace to the prefix "d", yet the element name still resolves
    // to TITLE, so names are matched by namespace and not by prefix.
    TLcdCSWGetRecordsRequest decoded30 = (TLcdCSWGetRecordsRequest) new TLcdCSWDecoder().decodeObject(
        new StreamSource(new ByteArrayInputStream(request30.getBytes(StandardCharsets.UTF_8))));
    assertEquals(Arrays.asList(TLcdDCElemSimpleLiteral.TITLE), ((TLcdCSWQuery) decoded30.getQuery()).getElements());
    out = new ByteArrayOutputStream();
    // The 3.0 encoder names the 3.0 schema location, and decoding its output gives the same
    // element names, so the request survives a full round trip.
    new TLinCSWEncoderFactory().createEncoder(ELinCSWVersion.CSW3_0_0).encode(decoded30, out);
    xml = out.toString(StandardCharsets.UTF_8.name());
    assertTrue(xml, xml.contains("schemaLocation=\"http://www.opengis.net/cat/csw/3.0 http://schemas.opengis.net/cat/csw/3.0/cswAll.xsd\""));
    TLcdCSWGetRecordsRequest again30 = (TLcdCSWGetRecordsRequest) new TLcdCSWDecoder().decodeObject(new StreamSource(new ByteArrayInputStream(out.toByteArray())));
    assertEquals(Arrays.asList(TLcdDCElemSimpleLiteral.TITLE), ((TLcdCSWQuery) again30.getQuery()).getElements());
  }

  @Test
  public void encodeRecordAndDecodeItBack() throws Exception {
    TLcdCSWRecord record = new TLcdCSWDecoder().decodeRecord(resource("record-202.xml"));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The record is encoded with the CSW 2.0.2 encoder and the bytes are decoded straight back.
    new TLinCSWEncoderFactory().createEncoder(ELinCSWVersion.CSW2_0_2).encode(record, out);

    String xml = out.toString(StandardCharsets.UTF_8.name());
    assertTrue(xml, xml.contains("Record") && xml.contains("http://www.opengis.net/cat/csw/2.0.2") && xml.contains(">Lakes of Finland<"));
    TLcdCSWRecord decoded = new TLcdCSWDecoder().decodeRecord(new StreamSource(new ByteArrayInputStream(out.toByteArray())));
    assertEquals("Lakes of Finland", decoded.getElementAsString(TLcdDCElemSimpleLiteral.TITLE));
    // The lower corner's first coordinate stays 20 after the round trip.
    assertEquals(20, decoded.getBoundingBox().get(0).getLowerCorner().getCoordinate(0), 0);
  }

  @Test
  public void encodeIso19115AndDecodeItBack() throws Exception {
    TLcdCSWRecord record = new TLcdCSWDecoder().decodeRecord(resource("record-202.xml"));
    TLcdCSWQuery query = new TLcdCSWQuery();
    query.setElementSetName(new TLcdCSWElementSetName(TLcdCSWElementSet.FULL));
    // The decoded record is first turned into ISO 19115 metadata with the FULL element set, so the
    // encoder gets an ISO object rather than a DC record.
    Object metadata = new TLcdCSWRecordTransformationFactory().createOutputTransformation(record, TLcdCSWRecordType.ISO, query)
                                                              .transform(record, new HashMap<>());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The same CSW 2.0.2 encoder writes ISO metadata as a gmd:MD_Metadata document.
    new TLinCSWEncoderFactory().createEncoder(ELinCSWVersion.CSW2_0_2).encode(metadata, out);

    String xml = out.toString(StandardCharsets.UTF_8.name());
    assertTrue(xml, xml.contains("<gmd:MD_Metadata") && xml.contains("<gmd:fileIdentifier><gco:CharacterString>rec-9</gco:CharacterString></gmd:fileIdentifier>")
                    && xml.contains("codeListValue=\"dataset\""));
    TLcdISO19115Metadata decoded = (TLcdISO19115Metadata) new TLcdCSWDecoder().decodeObject(new StreamSource(new ByteArrayInputStream(out.toByteArray())));
    assertEquals("rec-9", decoded.getFileIdentifier());
    // The codeListValue "dataset" in the XML decodes to the DATASET scope code.
    assertEquals(TLcdISO19115ScopeCode.DATASET, decoded.getHierarchyLevel().get(0));
    TLcdISO19115DataIdentification identification = (TLcdISO19115DataIdentification) decoded.getIdentificationInfo().get(0);
    assertEquals("Lakes of Finland", identification.getCitation().getTitle());
    // The west bound is 20, the same value as the record's lower corner first coordinate, so the
    // box value is kept through the DC record, ISO metadata, XML and back.
    assertEquals(20, ((TLcdISO19115GeographicBoundingBox) identification.getExtent().get(0).getGeographicElement().get(0)).getWestBoundLongitude(), 0);
  }
}
