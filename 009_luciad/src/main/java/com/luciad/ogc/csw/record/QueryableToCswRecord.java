/*
 * Builds a CSW record from a catalogue queryable by turning each of its string lists into Dublin
 * Core simple literals of the matching element kind. Its temporal extents and bounding boxes
 * become the record's own model types. Type values that match a DCMI type name in any letter case
 * are rewritten into that type's full URI, and link infos become reference literals. The static
 * bounding box helper is also used by the Atom entry transformation, and getInverse supplies the
 * record-to-queryable direction.
 */
package com.luciad.ogc.csw.record;

import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.ogc.csw.util.StreamUtil;
import com.luciad.internal.ogc.csw.util.TLinCSWDateUtil;
import com.luciad.internal.reference.format.TLinReferenceUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.csw.model.TLcdCSWRecord;
import com.luciad.ogc.csw.model.TLcdCSWTemporalExtent;
import com.luciad.ogc.ows.model.TLcdOWSBoundingBox;
import com.luciad.ogc.ows.model.TLcdOWSPosition;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Transforms TLcdCSWQueryable object into TLcdCSWRecord object.
 */
class QueryableToCswRecord implements ILcdObjectTransformation {

  /**
   * Canonical DCMI type names. The map below keys them by lower case so that matching ignores
   * case.
   */
  private static final Set<String> dcmiTypeNames = new HashSet<>(Arrays.asList(
      "Collection",
      "Dataset",
      "Event",
      "Image",
      "InteractiveResource",
      "Service",
      "Software",
      "Sound",
      "Text"
  ));
  /**
   * Maps a lower-case name to its canonical spelling, for example "dataset" to "Dataset". It is
   * built per instance, but always from the same static set.
   */
  private final Map<String, String> lowerCaseTypeNames = dcmiTypeNames
      .stream()
      .collect(Collectors.toMap(String::toLowerCase, s -> s));
  private static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger(QueryableToCswRecord.class);

  @Override
  public Object transform(Object aObject, Map<Object, Object> aContext) {
    // Null and non-queryable input are rejected with IllegalArgumentException.
    if (!(aObject instanceof TLcdCSWQueryable)) {
      throw new IllegalArgumentException("Expected object of type TLcdCSWQueryable, but got " + aObject + " instead.");
    }
    TLcdCSWQueryable queryable = (TLcdCSWQueryable) aObject;
    TLcdCSWRecord cswRecord = new TLcdCSWRecord();

    // DC elements are appended in the fixed order of these calls, subjects first and references
    // last, and each list keeps its own order.
    queryable.getSubjects().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.SUBJECT, value))
    );
    queryable.getTitles().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TITLE, value))
    );
    queryable.getAbstracts().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.ABSTRACT, value))
    );

    queryable.getFormats().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.FORMAT, value))
    );

    queryable.getIdentifiers().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.IDENTIFIER, value))
    );
    queryable.getDates().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.DATE, value))
    );
    queryable.getModified().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.MODIFIED, value))
    );
    // Example: "IMAGE" lower-cases to "image", which is found, so the literal holds the DCMI type
    // namespace followed by "Image". A value such as "map" is not a DCMI name and is stored as
    // given.
    queryable.getType().forEach(aType -> {
      if (lowerCaseTypeNames.containsKey(aType.toLowerCase())) {
        aType = "http://purl.org/dc/dcmitype/" + lowerCaseTypeNames.get(aType.toLowerCase());
      }
      cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.TYPE, aType));
    });
    queryable.getCreators().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.CREATOR, value))
    );
    queryable.getPublishers().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.PUBLISHER, value))
    );
    queryable.getContributors().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.CONTRIBUTOR, value))
    );
    queryable.getLanguage().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.LANGUAGE, value))
    );
    queryable.getRights().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.RIGHTS, value))
    );
    // Association values are stored as DC relation literals.
    queryable.getAssociation().forEach(
        value -> cswRecord.getDCElements().add(new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.RELATION, value))
    );
    // Begin and end strings are parsed as ISO 8601 into calendars and go into the record's
    // temporal extent list, not into the DC elements.
    queryable.getTemporalExtent().forEach(
        value -> cswRecord.getTemporalExtent().add(
            new TLcdCSWTemporalExtent(
                TLinCSWDateUtil.createGregorianCalendarForISO8601String(value.getBegin()),
                TLinCSWDateUtil.createGregorianCalendarForISO8601String(value.getEnd())
            )
        )
    );
    // Each link becomes a references literal holding its URI, and a protocol, when present,
    // becomes the literal's scheme. URI.create throws IllegalArgumentException if the protocol
    // text is not valid URI syntax, which ends the whole transform.
    queryable.getLinkInfos().forEach(value -> {
      TLcdDCElemSimpleLiteral reference = new TLcdDCElemSimpleLiteral(TLcdDCElemSimpleLiteral.REFERENCES, value.getURI());
      if (value.getProtocol() != null) {
        reference.setScheme(URI.create(value.getProtocol()));
      }
      cswRecord.getDCElements().add(reference);
    });

    cswRecord.getBoundingBox().addAll(toBoundingBoxes(queryable));

    return cswRecord;
  }

  /**
   * Static so that QueryableAtomEntryTransformation can reuse it. It returns one box per source
   * box, in the same order.
   */
  static List<TLcdOWSBoundingBox> toBoundingBoxes(TLcdCSWQueryable aQueryable) {
    List<TLcdCSWQueryable.QueryableBBOX> sourceBoxes = aQueryable.getBoundingBox();
    List<TLcdCSWQueryable.CRS> crs = aQueryable.getCrs();

    if (sourceBoxes.size() == crs.size()) {
      // pair each bounding box with the CRS at the same position
      return StreamUtil.zip(sourceBoxes.stream(), crs.stream(), QueryableToCswRecord::toBoundingBox).collect(Collectors.toList());
    } else {
      // Example: three boxes with one CRS skip the warning and all use that CRS, while two boxes
      // with three CRS log the warning and use only the first.
      if (crs.size() > 1) {
        LOGGER.warn("Found " + crs.size() + " CRS definitions for " + sourceBoxes.size() + " BBOXes. " +
                        "Using first crs for all BBOXes. " +
                        "CRS information could be lost during transformation.");
      }
      TLcdCSWQueryable.CRS crsToUse;
      // With no CRS at all, the fixed EPSG URN below is used for every box.
      if (crs.size() == 0) {
        crsToUse = new TLcdCSWQueryable.CRS("urn:ogc:def:crs:EPSG:6.11:4326");
      } else {
        crsToUse = crs.get(0);
      }
      return sourceBoxes.stream()
                        .map(aBBOX -> toBoundingBox(aBBOX, crsToUse))
                        .collect(Collectors.toList());
    }
  }

  /**
   * The CRS string is parsed again for every box, and its axis order decides the corner layout.
   * When the reference reports inverse lon/lat order, each corner is written latitude then
   * longitude; otherwise it is written longitude then latitude. Either way the lower corner is
   * south-west and the upper corner is north-east.
   */
  private static TLcdOWSBoundingBox toBoundingBox(TLcdCSWQueryable.QueryableBBOX aBBOX, TLcdCSWQueryable.CRS aCRS) {
    ILcdModelReference modelReference = TLinGMLReferenceUtil.parseModelReference(aCRS.getCRS(), (ILcdModelReferenceParser) null);
    boolean inverseLonLatOrder = TLinReferenceUtil.isInverseLonLatOrder(modelReference);
    return inverseLonLatOrder ? new TLcdOWSBoundingBox(aCRS.getCRS(),
                                                       new TLcdOWSPosition(aBBOX.getSouthBoundLatitude(), aBBOX.getWestBoundLongitude()),
                                                       new TLcdOWSPosition(aBBOX.getNorthBoundLatitude(), aBBOX.getEastBoundLongitude())) :
        new TLcdOWSBoundingBox(aCRS.getCRS(),
                               new TLcdOWSPosition(aBBOX.getWestBoundLongitude(), aBBOX.getSouthBoundLatitude()),
                               new TLcdOWSPosition(aBBOX.getEastBoundLongitude(), aBBOX.getNorthBoundLatitude()));
  }

  @Override
  public ILcdObjectTransformation getInverse() {
    // Each call returns a new inverse instance, and the reverse mapping lives in
    // RecordToQueryableTransformation.
    return new RecordToQueryableTransformation();
  }
}
