/*
 * Converts an ISO 19115 metadata object into a TLcdCSWQueryable by running a fixed set of property
 * retrievers over it. The constructor builds every retriever once: a map from each queryable list
 * getter to the retriever for one APISO queryable name, plus four separate retrievers whose
 * results need type-specific conversion. transform first fills each getter's list from its
 * retriever, then builds bounding boxes, link infos, CRS entries and temporal extents from the
 * four separate retrievers. getInverse hands back the reverse conversion to ISO 19115.
 */
package com.luciad.ogc.csw.record;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.format.gml32.model.TLcdGML32AbstractTimeGeometricPrimitive;
import com.luciad.format.gml32.model.TLcdGML32TimeInstant;
import com.luciad.format.gml32.model.TLcdGML32TimePeriod;
import com.luciad.format.gml32.model.TLcdGML32TimePosition;
import com.luciad.format.metadata.model.citation.TLcdISO19115OnlineResource;
import com.luciad.format.metadata.model.extent.TLcdISO19115GeographicBoundingBox;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.internal.ogc.csw.util.TLinCSWDateUtil;
import com.luciad.internal.ogc.filter.evaluator.TLinDataObjectPropertyRetriever;
import com.luciad.internal.util.collections.TLinListUtil;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Transformation that converts a TLcdISO19115Metadata to a TLcdCSWQueryable.
 **/
class CswQueryableTransformation implements ILcdObjectTransformation {

  /**
   * Used only to warn about temporal extents that are neither a time period nor a time instant.
   */
  private static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger(CswQueryableTransformation.class);
  /**
   * Namespace of every queryable name requested from the APISO retriever provider.
   */
  private static final String APISO_NAMESPACE = "http://www.opengis.net/cat/csw/apiso/1.0";

  /**
   * Keys are method references to getters that return the queryable's own live lists. Each key is
   * a distinct object, so the map holds one entry per put (fifteen in all). HashMap iteration
   * order is unspecified, but each getter fills only its own list, so the order does not affect
   * the result.
   */
  private final Map<java.util.function.Function, ILcdPropertyRetriever> queryableRetrievers = new HashMap<>();
  /**
   * Kept apart from the map because their values are converted into nested queryable types rather
   * than copied into a list.
   */
  private final ILcdPropertyRetriever temporalExtentRetriever;
  private final ILcdPropertyRetriever crsRetriever;
  private final ILcdPropertyRetriever boundingBoxRetriever;
  private final ILcdPropertyRetriever onlineResourceRetriever;

  public CswQueryableTransformation() {

    TLcdCSWAPISOPropertyRetrieverProvider provider = new TLcdCSWAPISOPropertyRetrieverProvider();
    // The cast gives the method reference a target type for the raw Function key. A getter must
    // return the queryable's modifiable list, because transform appends into whatever it returns.
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getTitles, provider.getPropertyRetriever(new TLcdOGCXPath("Title", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getSubjects, provider.getPropertyRetriever(new TLcdOGCXPath("Subject", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getAbstracts, provider.getPropertyRetriever(new TLcdOGCXPath("Abstract", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getCreators, provider.getPropertyRetriever(new TLcdOGCXPath("creator", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getPublishers, provider.getPropertyRetriever(new TLcdOGCXPath("publisher", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getContributors, provider.getPropertyRetriever(new TLcdOGCXPath("contributor", APISO_NAMESPACE)));
    // The Dates list is filled from "Modified", while getModified is filled from "RevisionDate".
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getDates, provider.getPropertyRetriever(new TLcdOGCXPath("Modified", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getType, provider.getPropertyRetriever(new TLcdOGCXPath("Type", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getFormats, provider.getPropertyRetriever(new TLcdOGCXPath("Format", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getIdentifiers, provider.getPropertyRetriever(new TLcdOGCXPath("Identifier", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getLanguage, provider.getPropertyRetriever(new TLcdOGCXPath("Language", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getRights, provider.getPropertyRetriever(new TLcdOGCXPath("rights", APISO_NAMESPACE)));

    // additional queryable search parameters in ISO advanced profile
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getAlternateTitle, provider.getPropertyRetriever(new TLcdOGCXPath("AlternateTitle", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getModified, provider.getPropertyRetriever(new TLcdOGCXPath("RevisionDate", APISO_NAMESPACE)));
    queryableRetrievers.put((Function<TLcdCSWQueryable, List>) TLcdCSWQueryable::getAssociation, provider.getPropertyRetriever(new TLcdOGCXPath("Relation", APISO_NAMESPACE)));

    temporalExtentRetriever = provider.getPropertyRetriever(new TLcdOGCXPath("TemporalExtent", APISO_NAMESPACE));
    crsRetriever = provider.getPropertyRetriever(new TLcdOGCXPath("CRS", APISO_NAMESPACE));
    boundingBoxRetriever = provider.getPropertyRetriever(new TLcdOGCXPath("BoundingBox", APISO_NAMESPACE));
    // Online resources come from a gmd XPath evaluated directly on the data object rather than
    // from the APISO provider; the trailing "*" matches any element under onLine.
    onlineResourceRetriever = new TLinDataObjectPropertyRetriever(
        new TLcdOGCXPath("/MD_Metadata/distributionInfo/MD_Distribution/transferOptions/MD_DigitalTransferOptions/onLine/*", "http://www.isotc211.org/2005/gmd")
    );
  }

  @Override
  public Object transform(Object aObject, Map<Object, Object> aContext) {
    // Any other input, including null, fails here before a queryable is created.
    if (!(aObject instanceof TLcdISO19115Metadata)) {
      throw new IllegalArgumentException("Expected object of type TLcdISO19115Metadata, but got " + aObject + " instead.");
    }
    TLcdISO19115Metadata metadata = (TLcdISO19115Metadata) aObject;

    TLcdCSWQueryable queryable = new TLcdCSWQueryable();

    // Each getter is paired with its retriever; the loop appends values to the list that the
    // getter returns.
    for (java.util.function.Function queryableGetter : queryableRetrievers.keySet()) {
      ILcdPropertyRetriever sourceRetriever = queryableRetrievers.get(queryableGetter);

      // A null entry means the provider returned no retriever for that name, which aborts the
      // whole transformation.
      if (sourceRetriever != null) {
        // Retrieved values are normalised to a list: a collection is copied, a single value is
        // wrapped, and null becomes an empty list.
        Object source = sourceRetriever.retrieveProperty(metadata);
        List sourceList = Collections.emptyList();
        if (source instanceof Collection) {
          sourceList = new ArrayList((Collection) source);
        } else if (source != null) {
          sourceList = Collections.singletonList(source);
        }

        // Null elements are dropped; XMLGregorianCalendar values become ISO 8601 strings, and all
        // other values are added unchanged.
        List targetList = (List) queryableGetter.apply(queryable);
        sourceList.stream()
                  .filter(Objects::nonNull)
                  .map(s -> (s instanceof XMLGregorianCalendar) ?
                            TLinCSWDateUtil.createISO8601StringForGregorianCalendar((XMLGregorianCalendar) s) :
                             s)
                  .forEach(targetList::add);
      } else {
        // The message prints the queryable being built, not the getter that lacked a retriever.
        throw new RuntimeException("No property retriever for " + queryable);
      }
    }

    // Each ISO bounding box becomes a QueryableBBOX with arguments in the order west, east, south,
    // north, and it replaces any boxes already on the queryable.
    List<TLcdISO19115GeographicBoundingBox> bboxes = retrieveList(metadata, boundingBoxRetriever);
    queryable.setBoundingBox(bboxes.stream()
                                   .map(aBBOX -> new TLcdCSWQueryable.QueryableBBOX(aBBOX.getWestBoundLongitude(),
                                                                                    aBBOX.getEastBoundLongitude(),
                                                                                    aBBOX.getSouthBoundLatitude(),
                                                                                    aBBOX.getNorthBoundLatitude()))
                                   .collect(Collectors.toList()));

    // Link infos are appended to the existing list. A null linkage gives a null URL, and name,
    // protocol and description pass through as they are.
    List<TLcdISO19115OnlineResource> onlineResources = retrieveList(metadata, onlineResourceRetriever);
    onlineResources.forEach(r -> queryable.getLinkInfos().add(
        new TLcdCSWQueryable.LinkInfo(
            (r.getLinkage() != null) ?
            r.getLinkage().toString() :
            null,
            r.getName(),
            r.getProtocol(),
            r.getDescription())
    ));

    // Each CRS value is wrapped as a TLcdCSWQueryable.CRS, one per retrieved string.
    List<String> crs = retrieveList(metadata, crsRetriever);
    queryable.setCrs(crs.stream()
                        .map(TLcdCSWQueryable.CRS::new)
                        .collect(Collectors.toList()));

    List<TLcdGML32AbstractTimeGeometricPrimitive> temporalExtents = retrieveList(metadata, temporalExtentRetriever);
    queryable.setTemporalExtent(temporalExtents.stream()
                                               .map(aTemporalExtent -> {
                                                 // For a period, each endpoint that is not a
                                                 // TLcdGML32TimePosition stays an empty string. For
                                                 // example, a period whose end is some other data
                                                 // object yields an extent with a real begin and an
                                                 // empty end.
                                                 if (aTemporalExtent instanceof TLcdGML32TimePeriod) {
                                                   String beginString = "";
                                                   String endString = "";
                                                   ILcdDataObject begin = ((TLcdGML32TimePeriod) aTemporalExtent).getBegin();
                                                   if (begin instanceof TLcdGML32TimePosition) {
                                                     beginString = ((TLcdGML32TimePosition) begin)
                                                         .getValueObject().toString();
                                                   }
                                                   ILcdDataObject end = ((TLcdGML32TimePeriod) aTemporalExtent).getEnd();
                                                   if (end instanceof TLcdGML32TimePosition) {
                                                     endString = ((TLcdGML32TimePosition) end)
                                                         .getValueObject().toString();
                                                   }
                                                   return new TLcdCSWQueryable.TemporalExtent(beginString, endString);
                                                 } else if (aTemporalExtent instanceof TLcdGML32TimeInstant) {
                                                   // An instant becomes a degenerate extent whose begin
                                                   // and end are the same string.
                                                   String timeInstant = ((TLcdGML32TimeInstant) aTemporalExtent).getTimePosition().getValueObject().toString();
                                                   return new TLcdCSWQueryable.TemporalExtent(timeInstant, timeInstant);
                                                 } else {
                                                   LOGGER.warn("Could not convert temporal extent " + aTemporalExtent);
                                                   // Returning null lets the filter below drop the
                                                   // unsupported extent instead of failing the whole
                                                   // transformation.
                                                   return null;
                                                 }
                                               })
                                               .filter(Objects::nonNull)
                                               .collect(Collectors.toList()));

    return queryable;
  }

  @Override
  public ILcdObjectTransformation getInverse() {
    // A new inverse instance is returned on each call.
    return new QueryableToIso19115Transformation();
  }

  private static <T> List<T> retrieveList(TLcdISO19115Metadata aMetadata, ILcdPropertyRetriever aPropertyRetriever) {
    // The element type T is not checked; it is inferred from the caller's assignment, so a
    // mismatched retriever result only fails later, when an element is used.
    return TLinListUtil.asList(aPropertyRetriever.retrieveProperty(aMetadata));
  }
}
