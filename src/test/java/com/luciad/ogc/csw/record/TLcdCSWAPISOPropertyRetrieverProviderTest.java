/*
 * Checks that an OGC filter on APISO queryables picks out ISO 19115 metadata. Three Dublin Core
 * records are turned into ISO 19115 metadata by the record transformation factory. A filter on
 * APISO Title and Subject is then built by the filter evaluator, using the APISO property
 * retriever provider, and applied to each. The expected result lists the file identifier of every
 * metadata object that passes, in input order.
 */
package com.luciad.ogc.csw.record;

import static org.junit.Assert.assertEquals;

import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.ogc.csw.model.TLcdCSWElementSet;
import com.luciad.ogc.csw.model.TLcdCSWElementSetName;
import com.luciad.ogc.csw.model.TLcdCSWQuery;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.util.ILcdFilter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;

import org.junit.Test;

/**
 * Filters on APISO queryables evaluated on ISO 19115 metadata through the APISO property
 * retriever provider (ISO 19139 XPaths).
 */
public class TLcdCSWAPISOPropertyRetrieverProviderTest {

  /**
   * Namespace of the APISO queryables; the property names in the filter must use it so the APISO
   * provider can resolve them.
   */
  private static final String APISO = "http://www.opengis.net/cat/csw/apiso/1.0";

  /**
   * Builds the ISO metadata from a DC record rather than directly, so the identifier ends up as
   * the file identifier that the test reads back.
   */
  private static TLcdISO19115Metadata metadata(String aId, String aTitle, String aSubject) {
    TLcdCSWRecord record = new TLcdCSWRecord();
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.IDENTIFIER, aId));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TITLE, aTitle));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.SUBJECT, aSubject));
    TLcdCSWQuery query = new TLcdCSWQuery();
    // The FULL element set makes sure the title and subject reach the ISO output, where the filter
    // looks for them.
    query.setElementSetName(new TLcdCSWElementSetName(TLcdCSWElementSet.FULL));
    return (TLcdISO19115Metadata) new TLcdCSWRecordTransformationFactory().createOutputTransformation(record, TLcdCSWRecordType.ISO, query)
                                                                          .transform(record, new HashMap<>());
  }

  @Test
  public void filterOnTitleAndSubject() {
    List<TLcdISO19115Metadata> metadata = Arrays.asList(metadata("1", "Rivers of Europe", "hydrography"),
                                                        metadata("2", "Rivers of Asia", "transport"),
                                                        metadata("3", "Lakes of Europe", "hydrography"));
    // Trace: record 1 ("Rivers of Europe", hydrography) meets both conditions; record 2 meets the
    // Like but has subject transport; record 3 has subject hydrography but its title starts with
    // Lakes, so only "1" remains.
    TLcdOGCFilter filter = new TLcdOGCFilter(TLcdOGCFilterFactory.and(
        TLcdOGCFilterFactory.like(new TLcdOGCPropertyName(new QName(APISO, "Title")), "Rivers*"),
        TLcdOGCFilterFactory.eq(new TLcdOGCPropertyName(new QName(APISO, "Subject")), "hydrography")));
    // Only the property retriever provider is set in the context; the two null arguments are not
    // used for these comparison operators.
    ILcdFilter accept = new TLcdOGCFilterEvaluator().buildFilter(filter, new TLcdOGCFilterContext(null, null, new TLcdCSWAPISOPropertyRetrieverProvider()));

    // The stream keeps list order, so the result can be compared to a list directly.
    List<String> selected = metadata.stream().filter(accept::accept).map(TLcdISO19115Metadata::getFileIdentifier).collect(Collectors.toList());
    assertEquals(Arrays.asList("1"), selected);
  }
}
