/*
 * Checks the record transformation factory. Its createOutputTransformation takes a source object,
 * a target record type and a query, and returns a transformation that is then applied with
 * transform to the same source and a fresh map. One DC record is mapped to ISO 19115 metadata,
 * back to a CSW record and into an Atom entry. Brief and summary element sets and an explicit
 * element-name list each decide which values carry over. Invalid identifier and date values are
 * dropped without stopping the rest of the mapping.
 */
package com.luciad.ogc.csw.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.luciad.format.metadata.atom.model.TLcdAtomEntry;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.format.metadata.model.extent.TLcdISO19115GeographicBoundingBox;
import com.luciad.format.metadata.model.identification.TLcdISO19115DataIdentification;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.ogc.csw.model.TLcdCSWBriefRecord;
import com.luciad.ogc.csw.model.TLcdCSWElementSet;
import com.luciad.ogc.csw.model.TLcdCSWElementSetName;
import com.luciad.ogc.csw.model.TLcdCSWQuery;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.csw.model.TLcdCSWSummaryRecord;
import com.luciad.ogc.ows.model.TLcdOWSBoundingBox;
import com.luciad.ogc.ows.model.TLcdOWSPosition;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/**
 * A DCMI record transformed through the factory into ISO 19115 metadata, an Atom entry, a brief
 * record and a record limited to named elements.
 */
public class TLcdCSWRecordTransformationFactoryTest {

  /**
   * Package-private so other tests in this package can reuse it; it holds six DC elements and one
   * box with corners (-10, 35) and (30, 70), values the assertions below trace back to.
   */
  static TLcdCSWRecord createRecord() {
    TLcdCSWRecord record = new TLcdCSWRecord();
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.IDENTIFIER, "rec-1"));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TITLE, "Rivers of Europe"));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.SUBJECT, "hydrography"));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.ABSTRACT, "Main rivers"));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TYPE, "dataset"));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.FORMAT, "GML"));
    record.getBoundingBox().add(new TLcdOWSBoundingBox("EPSG:4326", new TLcdOWSPosition(-10, 35), new TLcdOWSPosition(30, 70)));
    return record;
  }

  /**
   * Sets only an element set name; the element names are left unset, so the element set alone
   * decides what is kept.
   */
  private static TLcdCSWQuery query(TLcdCSWElementSet aElementSet) {
    TLcdCSWQuery query = new TLcdCSWQuery();
    query.setElementSetName(new TLcdCSWElementSetName(aElementSet));
    return query;
  }

  @Test
  public void recordToIso19115() {
    TLcdCSWRecord record = createRecord();
    // Each transform call gets its own new map as the second argument.
    Object result = new TLcdCSWRecordTransformationFactory()
        .createOutputTransformation(record, TLcdCSWRecordType.ISO, query(TLcdCSWElementSet.FULL))
        .transform(record, new HashMap<>());

    TLcdISO19115Metadata metadata = (TLcdISO19115Metadata) result;
    assertEquals("rec-1", metadata.getFileIdentifier());
    // The first identification entry is cast to data identification, where the title, abstract,
    // keywords and extent are expected.
    TLcdISO19115DataIdentification identification = (TLcdISO19115DataIdentification) metadata.getIdentificationInfo().get(0);
    assertEquals("Rivers of Europe", identification.getCitation().getTitle());
    assertEquals("Main rivers", identification.getAbstract());
    assertEquals("hydrography", identification.getDescriptiveKeywords().get(0).getKeyword().get(0));
    // The lower corner's first coordinate, -10, becomes the west bound, and the upper corner's
    // second coordinate, 70, becomes the north bound.
    TLcdISO19115GeographicBoundingBox box = (TLcdISO19115GeographicBoundingBox) identification.getExtent().get(0).getGeographicElement().get(0);
    assertEquals(-10, box.getWestBoundLongitude(), 1e-9);
    assertEquals(70, box.getNorthBoundLatitude(), 1e-9);
    assertEquals("GML", metadata.getDistributionInfo().getDistributionFormat().get(0).getName());
  }

  @Test
  public void iso19115BackToRecord() {
    TLcdCSWRecord record = createRecord();
    TLcdCSWRecordTransformationFactory factory = new TLcdCSWRecordTransformationFactory();
    Object metadata = factory.createOutputTransformation(record, TLcdCSWRecordType.ISO, query(TLcdCSWElementSet.FULL)).transform(record, new HashMap<>());

    // The same factory maps the ISO metadata back, now with the metadata as source and CSW 2.0.2
    // as target type.
    TLcdCSWRecord back = (TLcdCSWRecord) factory.createOutputTransformation((TLcdISO19115Metadata) metadata, TLcdCSWRecordType.CSW_202, query(TLcdCSWElementSet.FULL))
                                                .transform(metadata, new HashMap<>());
    assertEquals("rec-1", back.getElementAsString(TLcdDCElemSimpleLiteral.IDENTIFIER));
    assertEquals("Rivers of Europe", back.getElementAsString(TLcdDCElemSimpleLiteral.TITLE));
    assertEquals("hydrography", back.getElementAsString(TLcdDCElemSimpleLiteral.SUBJECT));
    // The metadata keeps no CRS: the box comes back in the default lat/lon CRS, latitude first.
    assertEquals(70, back.getBoundingBox().get(0).getUpperCorner().getCoordinate(0), 1e-9);

    // and that latitude-first box gives the same geographic box in ISO 19115 again
    TLcdISO19115Metadata again = (TLcdISO19115Metadata) factory.createOutputTransformation(back, TLcdCSWRecordType.ISO, query(TLcdCSWElementSet.FULL))
                                                                .transform(back, new HashMap<>());
    // Going through ISO once more still gives west -10 and north 70, so the latitude-first box is
    // read with its axis order and not as the original longitude-first corners.
    TLcdISO19115GeographicBoundingBox box = (TLcdISO19115GeographicBoundingBox) ((TLcdISO19115DataIdentification) again.getIdentificationInfo().get(0)).getExtent().get(0).getGeographicElement().get(0);
    assertEquals(-10, box.getWestBoundLongitude(), 1e-9);
    assertEquals(70, box.getNorthBoundLatitude(), 1e-9);
  }

  @Test
  public void recordToAtomEntry() {
    TLcdCSWRecord record = createRecord();
    // Atom as the target type yields an Atom entry; the title, the id and a category come from the
    // DC title, identifier and subject.
    TLcdAtomEntry entry = (TLcdAtomEntry) new TLcdCSWRecordTransformationFactory()
        .createOutputTransformation(record, TLcdCSWRecordType.ATOM, query(TLcdCSWElementSet.FULL))
        .transform(record, new HashMap<>());

    assertEquals("Rivers of Europe", entry.getTitles().get(0).getContent().get(0));
    // "rec-1" parses as a relative URI, so it can serve as the Atom id.
    assertEquals(URI.create("rec-1"), entry.getIds().get(0).getId());
    assertEquals("hydrography", entry.getCategories().get(0).getTerm());
  }

  @Test
  public void identifierThatIsNoURIIsLeftOutOfTheAtomEntry() {
    TLcdCSWRecord record = new TLcdCSWRecord();
    // The space in "rec 1" is not allowed in a URI, so no id can be built from it.
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.IDENTIFIER, "rec 1"));
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TITLE, "Rivers of Europe"));
    TLcdAtomEntry entry = (TLcdAtomEntry) new TLcdCSWRecordTransformationFactory()
        .createOutputTransformation(record, TLcdCSWRecordType.ATOM, query(TLcdCSWElementSet.FULL))
        .transform(record, new HashMap<>());

    // The id list is empty while the title on the next line is still mapped, so one bad value does
    // not stop the whole entry.
    assertTrue(entry.getIds().isEmpty());
    assertEquals("Rivers of Europe", entry.getTitles().get(0).getContent().get(0));
  }

  @Test
  public void modifiedValueThatIsNoDateIsLeftOutOfIso19115() {
    TLcdCSWRecord record = createRecord();
    // A modified value that does not parse as a date is added on top of the full record.
    record.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.MODIFIED, "unknown"));
    TLcdISO19115Metadata metadata = (TLcdISO19115Metadata) new TLcdCSWRecordTransformationFactory()
        .createOutputTransformation(record, TLcdCSWRecordType.ISO, query(TLcdCSWElementSet.FULL))
        .transform(record, new HashMap<>());

    TLcdISO19115DataIdentification identification = (TLcdISO19115DataIdentification) metadata.getIdentificationInfo().get(0);
    assertEquals("Rivers of Europe", identification.getCitation().getTitle());
    // The citation gets no date at all, while the title is still filled.
    assertTrue(identification.getCitation().getDate().isEmpty());
  }

  @Test
  public void briefElementSetKeepsIdentifierTitleTypeAndBox() {
    TLcdCSWRecord record = createRecord();
    // With the BRIEF element set the CSW 2.0.2 output is a brief record, not a full one.
    TLcdCSWBriefRecord brief = (TLcdCSWBriefRecord) new TLcdCSWRecordTransformationFactory()
        .createOutputTransformation(record, TLcdCSWRecordType.CSW_202, query(TLcdCSWElementSet.BRIEF))
        .transform(record, new HashMap<>());

    assertEquals("rec-1", brief.getIdentifier().get(0).getStringValue());
    assertEquals("Rivers of Europe", brief.getTitle().get(0).getStringValue());
    assertEquals("dataset", brief.getType().getStringValue());
    // The single box of the source record carries over.
    assertEquals(1, brief.getBoundingBox().size());
  }

  @Test
  public void summaryElementSetKeepsAbstract() {
    TLcdCSWRecord record = createRecord();
    // SUMMARY yields a summary record, which holds the abstract and subject that a brief record
    // leaves out.
    TLcdCSWSummaryRecord summary = (TLcdCSWSummaryRecord) new TLcdCSWRecordTransformationFactory()
        .createOutputTransformation(record, TLcdCSWRecordType.CSW_202, query(TLcdCSWElementSet.SUMMARY))
        .transform(record, new HashMap<>());

    assertEquals("Main rivers", summary.getAbstract().get(0).getStringValue());
    assertEquals("hydrography", summary.getSubject().get(0).getStringValue());
  }

  @Test
  public void elementNamesLimitTheRecord() {
    TLcdCSWRecord record = createRecord();
    // Element names are set without an element set name; only TITLE is listed.
    TLcdCSWQuery query = new TLcdCSWQuery();
    query.setElements(Collections.singletonList(TLcdDCElemSimpleLiteral.TITLE));
    TLcdCSWRecord limited = (TLcdCSWRecord) new TLcdCSWRecordTransformationFactory()
        .createOutputTransformation(record, TLcdCSWRecordType.CSW_300, query)
        .transform(record, new HashMap<>());

    // Only the title is left: the identifier is gone and the box is dropped too, as it was not
    // named.
    assertEquals(1, limited.getDCElements().size());
    assertEquals("Rivers of Europe", limited.getElementAsString(TLcdDCElemSimpleLiteral.TITLE));
    assertNull(limited.getElement(TLcdDCElemSimpleLiteral.IDENTIFIER));
    assertTrue(limited.getBoundingBox().isEmpty());
  }
}
