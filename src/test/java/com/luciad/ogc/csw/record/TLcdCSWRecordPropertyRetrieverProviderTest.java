/*
 * Checks the property retriever provider for CSW records through three cases. Filters on Dublin
 * Core title and type must select records. A BBOX filter on ows:BoundingBox must match the
 * records' OWS boxes. Names outside the provider's queryables must get no retriever. Each filter
 * is built by the OGC filter evaluator from a context that holds only a provider for the CSW 2.0.2
 * record type, and is then applied record by record.
 */
package com.luciad.ogc.csw.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.ogc.ows.model.TLcdOWSBoundingBox;
import com.luciad.ogc.ows.model.TLcdOWSPosition;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.util.ILcdFilter;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;

import org.junit.Test;

/**
 * A filter on Dublin Core queryables evaluated on CSW records through the record property
 * retriever provider.
 */
public class TLcdCSWRecordPropertyRetrieverProviderTest {

  /**
   * Each record carries just an identifier, a title and a type, which is all the filters below
   * look at.
   */
  private static TLcdCSWRecord record(String aId, String aTitle, String aType) {
    TLcdCSWRecord record = new TLcdCSWRecord();
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.IDENTIFIER, aId));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TITLE, aTitle));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TYPE, aType));
    return record;
  }

  /**
   * Queryable names are qualified with the Dublin Core elements namespace, which is how the record
   * provider looks them up.
   */
  private static TLcdOGCPropertyName dc(String aName) {
    return new TLcdOGCPropertyName(new QName(TLcdDCElemSimpleLiteral.DC_NAMESPACE, aName));
  }

  @Test
  public void filterSelectsMatchingRecords() {
    List<TLcdCSWRecord> records = Arrays.asList(record("1", "Rivers of Europe", "dataset"),
                                                record("2", "Rivers of Asia", "service"),
                                                record("3", "Lakes of Europe", "dataset"));
    // Trace: "Rivers of Europe"/dataset passes both; "Rivers of Asia" fails on type service;
    // "Lakes of Europe" fails the "Rivers*" pattern; the expected selection is only "1".
    ILcdOGCCondition condition = TLcdOGCFilterFactory.and(TLcdOGCFilterFactory.like(dc("title"), "Rivers*"),
                                                          TLcdOGCFilterFactory.eq(dc("type"), "dataset"));
    // The record type passed to the provider fixes which queryables it knows; here that is the CSW
    // 2.0.2 set.
    TLcdOGCFilterContext context = new TLcdOGCFilterContext(null, null, new TLcdCSWRecordPropertyRetrieverProvider(TLcdCSWRecordType.CSW_202));
    ILcdFilter filter = new TLcdOGCFilterEvaluator().buildFilter(new TLcdOGCFilter(condition), context);

    List<String> selected = records.stream().filter(filter::accept)
                                   .map(r -> r.getElementAsString(TLcdDCElemSimpleLiteral.IDENTIFIER))
                                   .collect(Collectors.toList());
    assertEquals(Arrays.asList("1"), selected);
  }

  @Test
  public void bboxOnOwsBoundingBoxOf202Records() {
    TLcdCSWRecord europe = record("1", "Rivers of Europe", "dataset");
    // Europe's box has corners (-10, 35) and (30, 70); Asia's below has (60, 5) and (150, 55).
    europe.getBoundingBox().add(new TLcdOWSBoundingBox("EPSG:4326", new TLcdOWSPosition(-10, 35), new TLcdOWSPosition(30, 70)));
    TLcdCSWRecord asia = record("2", "Rivers of Asia", "dataset");
    asia.getBoundingBox().add(new TLcdOWSBoundingBox("EPSG:4326", new TLcdOWSPosition(60, 5), new TLcdOWSPosition(150, 55)));
    // ows:BoundingBox as a CSW 2.0.2 client writes it (OWS 1.0 namespace)
    TLcdOGCBBoxOperator bbox = new TLcdOGCBBoxOperator(new TLcdOGCPropertyName(new QName("http://www.opengis.net/ows", "BoundingBox")),
                                                       new TLcdXYBounds(0, 45, 10, 10), null);
    // The query bounds start at (0, 45), which falls inside Europe's corner ranges but below
    // Asia's first-coordinate range of 60 to 150, so only Europe should pass.
    TLcdOGCFilterContext context = new TLcdOGCFilterContext(null, null, new TLcdCSWRecordPropertyRetrieverProvider(TLcdCSWRecordType.CSW_202));
    ILcdFilter filter = new TLcdOGCFilterEvaluator().buildFilter(new TLcdOGCFilter(bbox), context);

    // Both accept results are collected in order, so one assertion checks the match and the miss
    // together.
    assertEquals(Arrays.asList(true, false), Arrays.asList(filter.accept(europe), filter.accept(asia)));
  }

  @Test
  public void unsupportedOrPathPropertiesHaveNoRetriever() {
    TLcdCSWRecordPropertyRetrieverProvider provider = new TLcdCSWRecordPropertyRetrieverProvider(TLcdCSWRecordType.CSW_202);
    // An unknown name, even in a known namespace, yields null rather than an exception.
    assertNull(provider.getPropertyRetriever(new TLcdOGCXPath("unknown", TLcdDCElemSimpleLiteral.DC_NAMESPACE)));
    // TemporalExtent is a CSW 3.0 queryable only
    assertNull(provider.getPropertyRetriever(new TLcdOGCXPath("TemporalExtent", "http://www.opengis.net/cat/csw/3.0")));
  }
}
