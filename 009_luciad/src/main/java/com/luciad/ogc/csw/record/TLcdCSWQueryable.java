/*
 * Holds the attributes of a catalog query as separate lists of values plus one boolean flag. Most
 * lists hold plain strings, and nested immutable value types carry the structured attributes:
 * spatial resolution, temporal extent, bounding box, CRS and link info. Each getter returns the
 * live backing list and each setter replaces the list reference, so callers can append to a
 * returned list directly and the lists are shared between this object and the caller. Every list
 * starts empty, and no call order is required. Only the CRS type contains logic: it derives an
 * authority and id from a CRS string using the OGC model reference parser, or builds the string
 * from an authority and an id.
 */
package com.luciad.ogc.csw.record;

import com.luciad.model.ILcdExtendedModelReference;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.TLcdModelReferenceMetadata;
import com.luciad.reference.format.TLcdOGCModelReferenceParser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A queryable represents the attributes for a Query to a Catalog Service for web CSW
 */
class TLcdCSWQueryable {

  /**
   * Each list is initialised empty rather than null, so a getter returns null only if null was
   * passed to the matching setter.
   */
  private List<String> subjects = new ArrayList<String>();
  private List<String> titles = new ArrayList<String>();
  private List<String> abstracts = new ArrayList<String>();
  private List<String> formats = new ArrayList<String>();
  private List<String> identifiers = new ArrayList<String>();
  private List<String> modified = new ArrayList<String>();
  private List<String> type = new ArrayList<String>();
  private List<String> association = new ArrayList<String>();
  private List<QueryableBBOX> boundingBox = new ArrayList<QueryableBBOX>();
  private List<CRS> crs = new ArrayList<CRS>();
  private List<String> creators = new ArrayList<String>();
  private List<String> publishers = new ArrayList<String>();
  private List<String> contributors = new ArrayList<String>();
  private List<String> dates = new ArrayList<String>();
  private List<String> rights = new ArrayList<String>();
  private List<String> revisionDate = new ArrayList<String>();
  private List<String> alternateTitle = new ArrayList<String>();
  private List<String> creationDate = new ArrayList<String>();
  private List<String> publicationDate = new ArrayList<String>();
  private List<String> organizationName = new ArrayList<String>();
  /**
   * The only attribute that is not a list; it stays false unless a setter changes it.
   */
  private boolean hasSecurityConstraints = false;
  private List<String> language = new ArrayList<String>();
  private List<String> resourceIdentifier = new ArrayList<String>();
  private List<String> parentIdentifier = new ArrayList<String>();
  private List<String> keywordType = new ArrayList<String>();
  private List<String> topicCategory = new ArrayList<String>();
  private List<String> resourceLanguage = new ArrayList<String>();
  private List<String> geographicDescriptionCode = new ArrayList<String>();
  private List<SpatialResolution> spatialResolution = new ArrayList<SpatialResolution>();
  private List<TemporalExtent> temporalExtent = new ArrayList<TemporalExtent>();
  private List<LinkInfo> linkInfos = new ArrayList<LinkInfo>();

  /**
   * Immutable triple of a denominator, a distance value and the unit string of that distance,
   * stored exactly as given with no range or null checks.
   */
  public static class SpatialResolution {
    private final int denominator;
    private final double distanceValue;
    private final String distanceUOM;


    public SpatialResolution(int aDenominator, double aDistanceValue, String aDistanceUOM) {
      denominator = aDenominator;
      distanceValue = aDistanceValue;
      distanceUOM = aDistanceUOM;
    }

    public int getDenominator() {
      return denominator;
    }

    public double getDistanceValue() {
      return distanceValue;
    }

    public String getDistanceUOM() {
      return distanceUOM;
    }
  }

  /**
   * Begin and end are kept as unparsed strings; nothing checks that begin precedes end, and either
   * may be null.
   */
  public static class TemporalExtent {
    private final String begin;
    private final String end;


    public TemporalExtent(String aBegin, String aEnd) {
      begin = aBegin;
      end = aEnd;
    }

    public String getBegin() {
      return begin;
    }

    public String getEnd() {
      return end;
    }
  }

  /**
   * Returns the backing list itself, so additions made through the result change this queryable.
   */
  public List<String> getSubjects() {
    return subjects;
  }

  /**
   * Stores the given reference without copying it, so later changes to aSubjects show up here as
   * well.
   */
  public void setSubjects(List<String> aSubjects) {
    subjects = aSubjects;
  }

  public List<String> getTitles() {
    return titles;
  }

  public void setTitles(List<String> aTitles) {
    titles = aTitles;
  }

  public List<String> getAbstracts() {
    return abstracts;
  }

  public void setAbstracts(List<String> aAbstracts) {
    abstracts = aAbstracts;
  }

  public List<String> getFormats() {
    return formats;
  }

  public void setFormats(List<String> aFormats) {
    formats = aFormats;
  }

  public List<String> getIdentifiers() {
    return identifiers;
  }

  public void setIdentifiers(List<String> aIdentifiers) {
    identifiers = aIdentifiers;
  }

  public List<String> getModified() {
    return modified;
  }

  public void setModified(List<String> aModified) {
    modified = aModified;
  }

  public List<String> getType() {
    return type;
  }

  public void setType(List<String> aType) {
    type = aType;
  }

  public List<String> getAssociation() {
    return association;
  }

  public void setAssociation(List<String> aAssociation) {
    association = aAssociation;
  }

  /**
   * Immutable box of longitude and latitude limits, stored without validation, so a west value
   * greater than east is kept as is.
   */
  public static class QueryableBBOX {
    private final double westBoundLongitude;
    private final double eastBoundLongitude;
    private final double southBoundLatitude;
    private final double northBoundLatitude;

    /**
     * The argument order is west, east, south, north, which is not min-x, min-y, max-x, max-y;
     * callers must follow this order.
     */
    public QueryableBBOX(double aWestBoundLongitude, double aEastBoundLongitude, double aSouthBoundLatitude, double aNorthBoundLatitude) {
      westBoundLongitude = aWestBoundLongitude;
      eastBoundLongitude = aEastBoundLongitude;
      southBoundLatitude = aSouthBoundLatitude;
      northBoundLatitude = aNorthBoundLatitude;
    }

    public double getWestBoundLongitude() {
      return westBoundLongitude;
    }

    public double getEastBoundLongitude() {
      return eastBoundLongitude;
    }

    public double getSouthBoundLatitude() {
      return southBoundLatitude;
    }

    public double getNorthBoundLatitude() {
      return northBoundLatitude;
    }
  }

  /**
   * CRS reference with a full string plus a separate authority and id; the two constructors fill
   * these three fields in opposite directions.
   */
  public static class CRS {
    private static final String CRS_URN_PREFIX = "urn:ogc:def:crs:";
    private final String crs;
    private final String authority;
    private final String id;

    /**
     * Parses the string to find its authority and code; getCRS always returns aCRS unchanged,
     * whatever the parse produced.
     */
    public CRS(String aCRS) {
      String id = aCRS;
      // Defaults: if parsing fails, or yields no extended reference or no metadata, id remains the
      // whole input string and authority remains null.
      String authority = null;
      TLcdOGCModelReferenceParser parser = new TLcdOGCModelReferenceParser();
      // A ParseException is swallowed, so an unparseable string still produces a usable CRS built
      // from those defaults.
      try {
        ILcdModelReference modelReference = parser.parseModelReference(aCRS);
        if (modelReference instanceof ILcdExtendedModelReference) {
          TLcdModelReferenceMetadata metadata = ((ILcdExtendedModelReference) modelReference).getModelReferenceMetadata();
          if (metadata != null) {
            if (metadata.getAuthorityName() != null) {
              // The authority is stored as a URN prefix, for example authority name EPSG gives
              // "urn:ogc:def:crs:EPSG".
              authority = CRS_URN_PREFIX + metadata.getAuthorityName();
            }
            // The id takes the authority code whenever metadata exists, even when the authority
            // name is null; with authority EPSG and code 4326 the id becomes "4326".
            id = metadata.getAuthorityCode();
          }
        }
      } catch (ParseException e) {
        // it is ok...
      }

      this.crs = aCRS;
      this.id = id;
      this.authority = authority;
    }

    /**
     * Builds the string from its parts without parsing. Authority "urn:ogc:def:crs:EPSG" with id
     * "4326" gives "urn:ogc:def:crs:EPSG::4326", and a null authority gives the id alone.
     */
    public CRS(String aAuthority, String aId) {
      authority = aAuthority;
      id = aId;
      if (authority != null) {
        crs = authority + "::" + id;
      } else {
        crs = id;
      }
    }

    public String getAuthority() {
      return authority;
    }

    public String getId() {
      return id;
    }


    public String getCRS() {
      return crs;
    }

    /**
     * Printing a CRS, or a list of them, shows the CRS string.
     */
    @Override
    public String toString(){
      return getCRS();
    }
  }

  public List<String> getRevisionDate() {
    return revisionDate;
  }

  public void setRevisionDate(List<String> aRevisionDate) {
    revisionDate = aRevisionDate;
  }

  public List<String> getAlternateTitle() {
    return alternateTitle;
  }

  public void setAlternateTitle(List<String> aAlternateTitle) {
    alternateTitle = aAlternateTitle;
  }

  public List<String> getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(List<String> aCreationDate) {
    creationDate = aCreationDate;
  }

  public List<String> getPublicationDate() {
    return publicationDate;
  }

  public void setPublicationDate(List<String> aPublicationDate) {
    publicationDate = aPublicationDate;
  }

  public List<String> getOrganizationName() {
    return organizationName;
  }

  public void setOrganizationName(List<String> aOrganizationName) {
    organizationName = aOrganizationName;
  }

  /**
   * Getter for the single boolean attribute; its name keeps the "isHas" form.
   */
  public boolean isHasSecurityConstraints() {
    return hasSecurityConstraints;
  }

  public void setHasSecurityConstraints(boolean aHasSecurityConstraints) {
    hasSecurityConstraints = aHasSecurityConstraints;
  }

  public List<String> getLanguage() {
    return language;
  }

  public void setLanguage(List<String> aLanguage) {
    language = aLanguage;
  }

  public List<String> getResourceIdentifier() {
    return resourceIdentifier;
  }

  public void setResourceIdentifier(List<String> aResourceIdentifier) {
    resourceIdentifier = aResourceIdentifier;
  }

  public List<String> getParentIdentifier() {
    return parentIdentifier;
  }

  public void setParentIdentifier(List<String> aParentIdentifier) {
    parentIdentifier = aParentIdentifier;
  }

  public List<String> getKeywordType() {
    return keywordType;
  }

  public void setKeywordType(List<String> aKeywordType) {
    keywordType = aKeywordType;
  }

  public List<String> getTopicCategory() {
    return topicCategory;
  }

  public void setTopicCategory(List<String> aTopicCategory) {
    topicCategory = aTopicCategory;
  }

  public List<String> getResourceLanguage() {
    return resourceLanguage;
  }

  public void setResourceLanguage(List<String> aResourceLanguage) {
    resourceLanguage = aResourceLanguage;
  }

  public List<String> getGeographicDescriptionCode() {
    return geographicDescriptionCode;
  }

  public void setGeographicDescriptionCode(List<String> aGeographicDescriptionCode) {
    geographicDescriptionCode = aGeographicDescriptionCode;
  }

  public List<SpatialResolution> getSpatialResolution() {
    return spatialResolution;
  }

  public void setSpatialResolution(List<SpatialResolution> aSpatialResolution) {
    spatialResolution = aSpatialResolution;
  }

  public List<TemporalExtent> getTemporalExtent() {
    return temporalExtent;
  }

  public void setTemporalExtent(List<TemporalExtent> aTemporalExtent) {
    temporalExtent = aTemporalExtent;
  }

  public List<QueryableBBOX> getBoundingBox() {
    return boundingBox;
  }

  public void setBoundingBox(List<QueryableBBOX> aBoundingBox) {
    boundingBox = aBoundingBox;
  }

  /**
   * Elements are CRS objects rather than strings; they can be made with either constructor.
   */
  public List<TLcdCSWQueryable.CRS> getCrs() {
    return crs;
  }

  public void setCrs(List<TLcdCSWQueryable.CRS> aCrs) {
    crs = aCrs;
  }

  public List<String> getCreators() {
    return creators;
  }

  public void setCreators(List<String> aCreators) {
    creators = aCreators;
  }

  public List<String> getPublishers() {
    return publishers;
  }

  public void setPublishers(List<String> aPublishers) {
    publishers = aPublishers;
  }

  public List<String> getContributors() {
    return contributors;
  }

  public void setContributors(List<String> aContributors) {
    contributors = aContributors;
  }

  public List<String> getDates() {
    return dates;
  }

  public void setDates(List<String> aDates) {
    dates = aDates;
  }


  public List<String> getRights() {
    return rights;
  }

  public void setRights(List<String> aRights) {
    rights = aRights;
  }

  /**
   * Same live-list behaviour as the other getters.
   */
  public List<LinkInfo> getLinkInfos() {
    return linkInfos;
  }

  public void setLinkInfos(List<LinkInfo> aLinkInfos) {
    linkInfos = aLinkInfos;
  }

  /**
   * Immutable group of four strings describing a link (URI, name, protocol, description), stored
   * without checks.
   */
  public static class LinkInfo {
    private final String uri;
    private final String name;
    private final String protocol;
    private final String description;

    public LinkInfo(String aURI, String aName, String aProtocol, String aDescription) {
      uri = aURI;
      name = aName;
      protocol = aProtocol;
      description = aDescription;
    }

    public String getURI() {
      return uri;
    }

    public String getName() {
      return name;
    }

    public String getProtocol() {
      return protocol;
    }

    public String getDescription() {
      return description;
    }
  }
}
