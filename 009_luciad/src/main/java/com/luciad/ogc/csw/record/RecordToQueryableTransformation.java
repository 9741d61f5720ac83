/*
 * Converts a CSW record into a queryable. Its Dublin Core elements are sorted into the queryable's
 * lists by element type, then its bounding boxes, with their CRS, and its temporal extents are
 * copied. transform requires a TLcdCSWRecord and builds a new queryable on each call. getInverse
 * returns a new QueryableToCswRecord on every call. Element values are copied as strings without
 * parsing, with two exceptions: the type value has its namespace prefix removed, and a REFERENCES
 * value becomes a link.
 */
package com.luciad.ogc.csw.record;

import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.internal.ogc.csw.util.TLinCSWDateUtil;
import com.luciad.ogc.csw.model.TLcdCSWRecord;

import java.util.Map;

/**
 * Inverse transformation of {@link QueryableToCswRecord}: transforms a {@link TLcdCSWRecord}
 * into a {@link TLcdCSWQueryable}.
 */
class RecordToQueryableTransformation implements ILcdObjectTransformation {

  /**
   * Throws IllegalArgumentException for any other input, including null, and does not read the
   * context map. Elements are handled in record order, so each list keeps the record's order. An
   * element whose type matches none of the branches is skipped without logging.
   */
  @Override
  public Object transform(Object aObject, Map<Object, Object> aContext) {
    if (!(aObject instanceof TLcdCSWRecord)) {
      throw new IllegalArgumentException("Expected object of type TLcdCSWRecord, but got " + aObject + " instead.");
    }
    TLcdCSWRecord record = (TLcdCSWRecord) aObject;
    TLcdCSWQueryable queryable = new TLcdCSWQueryable();
    record.getDCElements().forEach(item -> {
      if (item.getType()
              .equals(TLcdDCElemSimpleLiteral.SUBJECT)) {
        queryable.getSubjects().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.ABSTRACT)) {
        queryable.getAbstracts().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.TITLE)) {
        queryable.getTitles().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.FORMAT)) {
        queryable.getFormats().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.IDENTIFIER)) {
        queryable.getIdentifiers().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.DATE)) {
        queryable.getDates().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.MODIFIED)) {
        queryable.getModified().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.TYPE)) {
        // Removes the DCMI type namespace prefix wherever it occurs, leaving the bare type name.
        // The ISO transformation compares that name against scope codes, ignoring case. A null
        // value is still added to the list as null.
        String type = item.getStringValue();
        if (type != null) {
          type = type.replace("http://purl.org/dc/dcmitype/", "");
        }
        queryable.getType().add(type);
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.CREATOR)) {
        queryable.getCreators().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.PUBLISHER)) {
        queryable.getPublishers().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.CONTRIBUTOR)) {
        queryable.getContributors().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.LANGUAGE)) {
        queryable.getLanguage().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.RIGHTS)) {
        queryable.getRights().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.RELATION)) {
        queryable.getAssociation().add(item.getStringValue());
      } else if (item.getType()
                     .equals(TLcdDCElemSimpleLiteral.REFERENCES)) {
        // The element's string goes in as the first argument and its scheme, converted with
        // toString when present, as the third. The second and fourth arguments are null.
        queryable.getLinkInfos().add(new TLcdCSWQueryable.LinkInfo(item.getStringValue(), null, item.getScheme() != null ? item.getScheme().toString() : null, null));
      }
    });
    record.getBoundingBox().forEach(value -> {
      // Bounds are passed as minX, maxX, minY, maxY, in that order. Each box also adds one CRS
      // entry, so the bounding-box and CRS lists grow together, one entry each per box.
      queryable.getBoundingBox().add(new TLcdCSWQueryable.QueryableBBOX(value.getBounds().getMinX(),
                                                                        value.getBounds().getMaxX(),
                                                                        value.getBounds().getMinY(),
                                                                        value.getBounds().getMaxY()));
      queryable.getCrs().add(new TLcdCSWQueryable.CRS(value.getCrs()));
    });
    record.getTemporalExtent().forEach(value -> {
      // The begin and end calendars are formatted back into ISO-8601 strings, the form in which
      // the queryable holds its dates.
      queryable.getTemporalExtent().add(new TLcdCSWQueryable.TemporalExtent(TLinCSWDateUtil.createISO8601StringForGregorianCalendar(value.getBegin()),
                                                                            TLinCSWDateUtil.createISO8601StringForGregorianCalendar(value.getEnd())
      ));
    });
    return queryable;
  }

  @Override
  public ILcdObjectTransformation getInverse() {
    // A new instance is made on every call rather than caching one.
    return new QueryableToCswRecord();
  }
}
