/*
 * Builds an ISO 19115 metadata tree from a CSW queryable. transform checks the input type, creates
 * one empty TLcdISO19115Metadata and passes it through seven transfer steps. Each step reads one
 * or more queryable lists and fills its own part of the metadata. Some fields hold only one value
 * in the target model: language, date stamp and file identifier. For these the first usable value
 * is kept and the rest are logged as warnings. Free-text type and rights strings are turned into
 * code-list constants through two static lookup tables, keyed in lowercase and filled once when
 * the class loads. The only instance state is the lazily created inverse.
 */
package com.luciad.ogc.csw.record;

import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.format.gml32.model.TLcdGML32TimePeriod;
import com.luciad.format.gml32.model.TLcdGML32TimePosition;
import com.luciad.format.metadata.model.citation.TLcdISO19115Citation;
import com.luciad.format.metadata.model.citation.TLcdISO19115Date;
import com.luciad.format.metadata.model.citation.TLcdISO19115DateTypeCode;
import com.luciad.format.metadata.model.citation.TLcdISO19115OnlineResource;
import com.luciad.format.metadata.model.citation.TLcdISO19115ResponsibleParty;
import com.luciad.format.metadata.model.citation.TLcdISO19115RoleCode;
import com.luciad.format.metadata.model.constraint.TLcdISO19115LegalConstraints;
import com.luciad.format.metadata.model.constraint.TLcdISO19115RestrictionCode;
import com.luciad.format.metadata.model.distribution.TLcdISO19115DigitalTransferOptions;
import com.luciad.format.metadata.model.distribution.TLcdISO19115Distribution;
import com.luciad.format.metadata.model.distribution.TLcdISO19115Format;
import com.luciad.format.metadata.model.extent.TLcdISO19115Extent;
import com.luciad.format.metadata.model.extent.TLcdISO19115GeographicBoundingBox;
import com.luciad.format.metadata.model.extent.TLcdISO19115TemporalExtent;
import com.luciad.format.metadata.model.identification.TLcdISO19115AggregateInformation;
import com.luciad.format.metadata.model.identification.TLcdISO19115DataIdentification;
import com.luciad.format.metadata.model.identification.TLcdISO19115Identification;
import com.luciad.format.metadata.model.identification.TLcdISO19115Keywords;
import com.luciad.format.metadata.model.maintenance.TLcdISO19115ScopeCode;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115Identifier;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115ReferenceSystem;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115ReferenceSystemIdentifier;
import com.luciad.format.metadata.model.service.TLcdISO19119ServiceIdentification;
import com.luciad.internal.ogc.csw.util.TLinCSWDateUtil;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Transforms an abstract Queryable type into an ISO 19115 object.
 */
class QueryableToIso19115Transformation implements ILcdObjectTransformation {

  /**
   * Shared logger for the warnings and debug messages written when a queryable value cannot be
   * placed in the metadata model.
   */
  private static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger(QueryableToIso19115Transformation.class);

  /**
   * Used as the sole hierarchy level when none of the queryable's types matches a known scope
   * code, so the metadata always ends up with at least one level.
   */
  private static final TLcdISO19115ScopeCode defaultScope = TLcdISO19115ScopeCode.DATASET;
  /**
   * Keys are each scope code's value string in lowercase, and findScopeCode lowercases its input
   * too, so matching ignores case. The map is written only in the static block below and only read
   * afterwards.
   */
  private static final HashMap<String, TLcdISO19115ScopeCode> scopeCodesByName = new HashMap<>();

  static {
    // Sixteen scope codes are registered here. A type string that matches none of them finds no
    // entry and is dropped by transferHierarchyLevels.
    scopeCodesByName.put(TLcdISO19115ScopeCode.ATTRIBUTE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.ATTRIBUTE);
    scopeCodesByName.put(TLcdISO19115ScopeCode.ATTRIBUTE_TYPE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.ATTRIBUTE_TYPE);
    scopeCodesByName.put(TLcdISO19115ScopeCode.COLLECTION_HARDWARE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.COLLECTION_HARDWARE);
    scopeCodesByName.put(TLcdISO19115ScopeCode.COLLECTION_SESSION.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.COLLECTION_SESSION);
    scopeCodesByName.put(TLcdISO19115ScopeCode.DATASET.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.DATASET);
    scopeCodesByName.put(TLcdISO19115ScopeCode.SERIES.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.SERIES);
    scopeCodesByName.put(TLcdISO19115ScopeCode.NON_GEOGRAPHIC_DATASET.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.NON_GEOGRAPHIC_DATASET);
    scopeCodesByName.put(TLcdISO19115ScopeCode.DIMENSION_GROUP.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.DIMENSION_GROUP);
    scopeCodesByName.put(TLcdISO19115ScopeCode.FEATURE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.FEATURE);
    scopeCodesByName.put(TLcdISO19115ScopeCode.FEATURE_TYPE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.FEATURE_TYPE);
    scopeCodesByName.put(TLcdISO19115ScopeCode.PROPERTY_TYPE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.PROPERTY_TYPE);
    scopeCodesByName.put(TLcdISO19115ScopeCode.FIELD_SESSION.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.FIELD_SESSION);
    scopeCodesByName.put(TLcdISO19115ScopeCode.SOFTWARE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.SOFTWARE);
    scopeCodesByName.put(TLcdISO19115ScopeCode.SERVICE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.SERVICE);
    scopeCodesByName.put(TLcdISO19115ScopeCode.MODEL.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.MODEL);
    scopeCodesByName.put(TLcdISO19115ScopeCode.TILE.getValueObject().toLowerCase(), TLcdISO19115ScopeCode.TILE);
  }

  /**
   * Uses the same lowercase-key scheme as the scope table, for the seven restriction codes below.
   * OTHER_RESTRICTIONS is not a key here; findRestrictionCode returns it as the fallback instead.
   */
  private static final HashMap<String, TLcdISO19115RestrictionCode> restrictionCodesByName = new HashMap<>();

  static {
    restrictionCodesByName.put(TLcdISO19115RestrictionCode.COPYRIGHT.getValueObject().toLowerCase(), TLcdISO19115RestrictionCode.COPYRIGHT);
    restrictionCodesByName.put(TLcdISO19115RestrictionCode.PATENT.getValueObject().toLowerCase(), TLcdISO19115RestrictionCode.PATENT);
    restrictionCodesByName.put(TLcdISO19115RestrictionCode.PATENT_PENDING.getValueObject().toLowerCase(), TLcdISO19115RestrictionCode.PATENT_PENDING);
    restrictionCodesByName.put(TLcdISO19115RestrictionCode.TRADEMARK.getValueObject().toLowerCase(), TLcdISO19115RestrictionCode.TRADEMARK);
    restrictionCodesByName.put(TLcdISO19115RestrictionCode.LICENSE.getValueObject().toLowerCase(), TLcdISO19115RestrictionCode.LICENSE);
    restrictionCodesByName.put(TLcdISO19115RestrictionCode.INTELLECTUAL_PROPERTY_RIGHTS.getValueObject().toLowerCase(), TLcdISO19115RestrictionCode.INTELLECTUAL_PROPERTY_RIGHTS);
    restrictionCodesByName.put(TLcdISO19115RestrictionCode.RESTRICTED.getValueObject().toLowerCase(), TLcdISO19115RestrictionCode.RESTRICTED);
  }

  /**
   * Starts null and is created by the first getInverse call, then reused on later calls.
   */
  private CswQueryableTransformation inverse;

  /**
   * Accepts only a TLcdCSWQueryable and throws IllegalArgumentException for anything else,
   * including null, because instanceof is false for null. The context map is not read.
   */
  @Override
  public Object transform(Object aObject, Map<Object, Object> aContext) {
    if (!(aObject instanceof TLcdCSWQueryable)) {
      throw new IllegalArgumentException("Expected object of type TLcdCSWQueryable, but got " + aObject + " instead.");
    }
    TLcdCSWQueryable queryable = (TLcdCSWQueryable) aObject;

    // A fresh metadata object is made on each call. Every transfer step reads only the queryable
    // and writes only its own metadata fields, so reordering the calls below changes nothing but
    // the order of log messages.
    TLcdISO19115Metadata metadata = new TLcdISO19115Metadata();

    this.transferIdentification(queryable, metadata);
    this.transferDistribution(queryable, metadata);
    this.transferFileIdentifier(queryable, metadata);
    this.transferDateStamp(queryable, metadata);
    this.transferHierarchyLevels(queryable, metadata);
    this.transferReferenceSystems(queryable, metadata);
    this.transferLanguages(queryable, metadata);

    return metadata;
  }

  /**
   * The first language wins: with languages [a, b], a becomes the metadata language and b is only
   * logged. This relies on the new metadata's language starting as null.
   */
  private void transferLanguages(TLcdCSWQueryable aQueryable, TLcdISO19115Metadata aMetadataSFCT) {
    aQueryable.getLanguage().forEach(value -> {
      if (aMetadataSFCT.getLanguage() == null) {
        aMetadataSFCT.setLanguage(value);
      } else {
        LOGGER.warn("The ISO 19115 metadata model only supports a single language. Language " + value + " will be skipped.");
      }
    });
  }

  /**
   * Adds one reference system per CRS entry, with the CRS id as the code and its authority as the
   * code space. Entries are not de-duplicated, so a repeated CRS gives a repeated reference
   * system.
   */
  private void transferReferenceSystems(TLcdCSWQueryable aQueryable, TLcdISO19115Metadata aMetadataSFCT) {
    aQueryable.getCrs().forEach(value -> {
      TLcdISO19115ReferenceSystem referenceSystem = new TLcdISO19115ReferenceSystem();
      TLcdISO19115ReferenceSystemIdentifier referenceSystemIdentifier = new TLcdISO19115ReferenceSystemIdentifier();
      referenceSystemIdentifier.setCode(value.getId());
      referenceSystemIdentifier.setCodeSpace(value.getAuthority());
      referenceSystem.setReferenceSystemIdentifier(referenceSystemIdentifier);
      aMetadataSFCT.getReferenceSystemInfo().add(referenceSystem);
    });
  }

  /**
   * Each type string is mapped through findScopeCode, and null or unknown strings are dropped
   * without logging. Duplicates are kept: two type strings that differ only in case add the same
   * scope code twice. If nothing matched, including when the type list is empty, the default scope
   * is added as the only level.
   */
  private void transferHierarchyLevels(TLcdCSWQueryable aQueryable, TLcdISO19115Metadata aMetadataSFCT) {
    aQueryable.getType().forEach(value -> {
      TLcdISO19115ScopeCode scopeCode = this.findScopeCode(value);
      if (scopeCode != null) {
        aMetadataSFCT.getHierarchyLevel().add(scopeCode);
      }
    });
    if (aMetadataSFCT.getHierarchyLevel().isEmpty()) {
      aMetadataSFCT.getHierarchyLevel().add(defaultScope);
    }
  }

  /**
   * Only the first date that parses becomes the date stamp. A date that fails to parse, with any
   * exception, leaves the stamp null, so the next date still gets a chance. For example, with
   * dates [x, y, z] where x does not parse, y becomes the stamp and z is logged as surplus.
   */
  private void transferDateStamp(TLcdCSWQueryable aQueryable, TLcdISO19115Metadata aMetadataSFCT) {
    aQueryable.getDates().forEach(value -> {
      if (aMetadataSFCT.getDateStamp() == null) {
        try {
          aMetadataSFCT.setDateStamp(TLinCSWDateUtil.createGregorianCalendarForISO8601String(value));
        } catch (Exception aE) {
          LOGGER.warn("Could not parse date " + value + " as an ISO-8601 date. Value will not be transformed.");
        }
      } else {
        LOGGER.warn("Could not encode date " + value + ". The ISO 19115 metadata model only supports a single date stamp.");
      }
    });
  }

  /**
   * The first identifier becomes the file identifier; each later one is only logged as a warning.
   */
  private void transferFileIdentifier(TLcdCSWQueryable aQueryable, TLcdISO19115Metadata aMetadataSFCT) {
    aQueryable.getIdentifiers().forEach(value -> {
      if (aMetadataSFCT.getFileIdentifier() == null) {
        aMetadataSFCT.setFileIdentifier(value);
      } else {
        LOGGER.warn("Could not encode identifier " + value + ". The ISO 19115 metadata model only supports a single identifier.");
      }
    });
  }

  /**
   * Whichever of the two loops first has a value creates the distribution object. A queryable with
   * no formats and no links therefore leaves distributionInfo null. Each format name becomes its
   * own format entry, and each link becomes its own transfer-options object holding one online
   * resource.
   */
  private void transferDistribution(TLcdCSWQueryable aQueryable, TLcdISO19115Metadata aMetadataSFCT) {
    aQueryable.getFormats().forEach(value -> {
      if (aMetadataSFCT.getDistributionInfo() == null) {
        aMetadataSFCT.setDistributionInfo(new TLcdISO19115Distribution());
      }
      TLcdISO19115Format format = new TLcdISO19115Format();
      format.setName(value);
      aMetadataSFCT.getDistributionInfo().getDistributionFormat().add(format);
    });

    aQueryable.getLinkInfos().forEach(value -> {
      if (aMetadataSFCT.getDistributionInfo() == null) {
        aMetadataSFCT.setDistributionInfo(new TLcdISO19115Distribution());
      }
      TLcdISO19115DigitalTransferOptions transferOptions = new TLcdISO19115DigitalTransferOptions();
      TLcdISO19115OnlineResource onlineResource = new TLcdISO19115OnlineResource();
      onlineResource.setProtocol(value.getProtocol());
      onlineResource.setName(value.getName());
      onlineResource.setDescription(value.getDescription());
      // A null URI leaves the linkage unset. A non-null string goes through URI.create, which
      // throws IllegalArgumentException for text that is not valid URI syntax; that exception is
      // not caught here, so the whole transform call ends with it.
      if (value.getURI() != null) {
        onlineResource.setLinkage(URI.create(value.getURI()));
      }
      transferOptions.getOnLine().add(onlineResource);
      aMetadataSFCT.getDistributionInfo().getTransferOptions().add(transferOptions);
    });

  }

  /**
   * Creates one identification and maps the Dublin-Core-style queryable lists onto it. If any type
   * equals the SERVICE code's value, ignoring case, it is a service identification; otherwise it
   * is a data identification. Only the data identification has extents, so for services the
   * bounding boxes and temporal extents are logged at debug level and dropped.
   */
  private void transferIdentification(TLcdCSWQueryable aQueryable, TLcdISO19115Metadata aMetadataSFCT) {
    List<String> type = aQueryable.getType();

    TLcdISO19115Identification abstractIdentification;
    // A single match is enough: if the SERVICE value appears alongside other types, the result is
    // still a service identification. transferHierarchyLevels reads the same type list separately
    // and may add several levels.
    if (type.stream().anyMatch(s -> TLcdISO19115ScopeCode.SERVICE.getValueObject().equalsIgnoreCase(s))) {
      abstractIdentification = new TLcdISO19119ServiceIdentification();
    } else {
      abstractIdentification = new TLcdISO19115DataIdentification();
    }

    // The identification is attached before it is filled; the loops below change this same object
    // through the local reference.
    aMetadataSFCT.getIdentificationInfo().add(abstractIdentification);

    // keywords (subject) to descriptive keywords (descriptiveKeywords)
    aQueryable.getSubjects().forEach(value -> {
      // All subjects go into one shared keywords group, which the first subject creates. With
      // subjects [a, b] the result is one group holding keywords a and b.
      if (abstractIdentification.getDescriptiveKeywords().isEmpty()) {
        abstractIdentification.getDescriptiveKeywords().add(new TLcdISO19115Keywords());
      }
      abstractIdentification.getDescriptiveKeywords().get(0)
                            .getKeyword().add(value);
    });

    // title (title) to title (citation.getTitle) and alternate title (citation.getAlternateTitle)
    aQueryable.getTitles().forEach(value -> {
      // The citation is created here or in the modified loop below, whichever first runs with a
      // value. The first title becomes the title and each later one an alternate title: [A, B, C]
      // gives title A with alternates B and C.
      if (abstractIdentification.getCitation() == null) {
        abstractIdentification.setCitation(new TLcdISO19115Citation());
      }
      if (abstractIdentification.getCitation().getTitle() == null) {
        abstractIdentification.getCitation().setTitle(value);
      } else {
        abstractIdentification.getCitation().getAlternateTitle().add(value);
      }
    });

    // dc:modified (modified) to date of revision (citation.getDate)
    aQueryable.getModified().forEach(value -> {
      // The citation is created before parsing is tried. A queryable whose modified values all
      // fail to parse, and which has no titles, therefore still ends up with an empty citation.
      if (abstractIdentification.getCitation() == null) {
        abstractIdentification.setCitation(new TLcdISO19115Citation());
      }
      // Every modified value that parses becomes its own REVISION date on the citation.
      try {
        abstractIdentification.getCitation().getDate().add(new TLcdISO19115Date(TLcdISO19115DateTypeCode.REVISION, TLinCSWDateUtil.createGregorianCalendarForISO8601String(value)));
      } catch (Exception aE) {
        LOGGER.warn("Could not parse modified date " + value + " as an ISO-8601 date. Value will not be transformed.");
      }
    });

    // abstract (abstracts) to abstract (getAbstract), only the first one is kept
    aQueryable.getAbstracts().forEach(value -> {
      // Later abstracts are dropped without any log message, unlike the single-valued metadata
      // fields, which warn.
      if (abstractIdentification.getAbstract() == null) {
        abstractIdentification.setAbstract(value);
      }
    });

    // bounding box (boundingBox) to bounding box (.getExtent.getGeographicElement)
    aQueryable.getBoundingBox().forEach(value -> {
      // All boxes go into the first extent, which is created on demand and shared with the
      // temporal elements below. The four bounds of each box are copied one to one.
      if (abstractIdentification instanceof TLcdISO19115DataIdentification) {
        TLcdISO19115DataIdentification dataIdentification = (TLcdISO19115DataIdentification) abstractIdentification;
        if (dataIdentification.getExtent().isEmpty()) {
          dataIdentification.getExtent().add(new TLcdISO19115Extent());
        }
        TLcdISO19115GeographicBoundingBox bbox = new TLcdISO19115GeographicBoundingBox();
        bbox.setWestBoundLongitude(value.getWestBoundLongitude());
        bbox.setEastBoundLongitude(value.getEastBoundLongitude());
        bbox.setSouthBoundLatitude(value.getSouthBoundLatitude());
        bbox.setNorthBoundLatitude(value.getNorthBoundLatitude());
        dataIdentification.getExtent().get(0)
                          .getGeographicElement().add(bbox);
      } else {
        LOGGER.debug("Service identification detected, which does not support spatial extents. BBOX " + value + " will not be converted to ISO19115.");
      }
    });

    // creator (creator) to organization name with role originator (pointOfContact)
    aQueryable.getCreators().forEach(value -> {
      // Creators, publishers and contributors all append to the same point-of-contact list, in
      // that order, and differ only by role. Each value becomes one party, with no de-duplication.
      TLcdISO19115ResponsibleParty responsibleParty = new TLcdISO19115ResponsibleParty();
      responsibleParty.setRole(TLcdISO19115RoleCode.ORIGINATOR);
      responsibleParty.setOrganisationName(value);
      abstractIdentification.getPointOfContact().add(responsibleParty);
    });

    // publisher (publisher) to organization name with role publisher (pointOfContact)
    aQueryable.getPublishers().forEach(value -> {
      TLcdISO19115ResponsibleParty responsibleParty = new TLcdISO19115ResponsibleParty();
      responsibleParty.setRole(TLcdISO19115RoleCode.PUBLISHER);
      responsibleParty.setOrganisationName(value);
      abstractIdentification.getPointOfContact().add(responsibleParty);
    });

    // contributor (contributor) to organization name with role author (pointOfContact)
    aQueryable.getContributors().forEach(value -> {
      TLcdISO19115ResponsibleParty responsibleParty = new TLcdISO19115ResponsibleParty();
      responsibleParty.setRole(TLcdISO19115RoleCode.AUTHOR);
      responsibleParty.setOrganisationName(value);
      abstractIdentification.getPointOfContact().add(responsibleParty);
    });

    // rights (rights) to access constraints, unknown values become other restrictions (resourceConstraints)
    aQueryable.getRights().forEach(value -> {
      // One legal-constraints object is added per rights value, even for a null value. In that
      // case findRestrictionCode returns null and the object carries no access constraint.
      TLcdISO19115LegalConstraints legalConstraints = new TLcdISO19115LegalConstraints();
      TLcdISO19115RestrictionCode restrictionCode = this.findRestrictionCode(value);
      if (restrictionCode != null) {
        legalConstraints.getAccessConstraints().add(restrictionCode);
      }
      abstractIdentification.getResourceConstraints().add(legalConstraints);
    });

    // associations to aggregate data set identifiers (aggregationInfo)
    aQueryable.getAssociation().forEach(value -> {
      // Each association string becomes the code of an identifier with no code space, wrapped in
      // its own aggregate-information entry.
      TLcdISO19115AggregateInformation aggregateInformation = new TLcdISO19115AggregateInformation();
      TLcdISO19115Identifier identifier = new TLcdISO19115Identifier();
      identifier.setCode(value);
      aggregateInformation.setAggregateDataSetIdentifier(identifier);
      abstractIdentification.getAggregationInfo().add(aggregateInformation);
    });

    // temporal extent (temporalExtent) to extent time period (.getExtent.getTemporalElement)
    aQueryable.getTemporalExtent().forEach(value -> {
      // Temporal elements share the first extent with the bounding boxes, so this method gives a
      // data identification at most one extent. The begin and end strings are stored as they are,
      // as GML time position values, without parsing. Both positions are set even when a string is
      // null.
      if (abstractIdentification instanceof TLcdISO19115DataIdentification) {
        TLcdISO19115DataIdentification dataIdentification = (TLcdISO19115DataIdentification) abstractIdentification;
        if (dataIdentification.getExtent().isEmpty()) {
          dataIdentification.getExtent().add(new TLcdISO19115Extent());
        }
        TLcdISO19115TemporalExtent temporalExtent = new TLcdISO19115TemporalExtent();
        TLcdGML32TimePeriod timePeriod = new TLcdGML32TimePeriod();
        TLcdGML32TimePosition beginPosition = new TLcdGML32TimePosition();
        beginPosition.setValueObject(value.getBegin());
        timePeriod.setBegin(beginPosition);
        TLcdGML32TimePosition endPosition = new TLcdGML32TimePosition();
        endPosition.setValueObject(value.getEnd());
        timePeriod.setEnd(endPosition);

        temporalExtent.setExtent(timePeriod);
        dataIdentification.getExtent().get(0)
                          .getTemporalElement().add(temporalExtent);
      } else {
        LOGGER.debug("Service identification detected, which does not support temporal extents. Temporal extent " + value + " will not be converted to ISO19115.");
      }
    });

  }

  /**
   * Null maps to null. Any other string that equals a code's value string, ignoring case, returns
   * that code; anything else returns OTHER_RESTRICTIONS.
   */
  private TLcdISO19115RestrictionCode findRestrictionCode(String aCode) {
    if (aCode == null) {
      return null;
    }
    TLcdISO19115RestrictionCode restrictionCode = restrictionCodesByName.get(aCode.toLowerCase());
    if (restrictionCode != null) {
      return restrictionCode;
    } else {
      return TLcdISO19115RestrictionCode.OTHER_RESTRICTIONS;
    }
  }

  /**
   * Returns null both for null and for a string with no entry in the table;
   * transferHierarchyLevels treats null as a value to skip.
   */
  private TLcdISO19115ScopeCode findScopeCode(String aCode) {
    if (aCode == null) {
      return null;
    }
    return scopeCodesByName.get(aCode.toLowerCase());
  }

  /**
   * Creates a CswQueryableTransformation on the first call and returns that same instance on later
   * calls.
   */
  @Override
  public ILcdObjectTransformation getInverse() {
    if (this.inverse == null) {
      this.inverse = new CswQueryableTransformation();
    }
    return this.inverse;
  }
}
