/*
 * Resolves APISO queryable names against a TLcdISO19115Metadata object, for OGC filter evaluation.
 * The constructor fills two name-to-retriever maps, one of core names and one of INSPIRE names.
 * Each entry is an XPathPropertyRetriever built from one or more XPaths rooted at MD_Metadata, and
 * all of them share one prefix map and one schema node factory context. getPropertyRetriever
 * accepts only a single-step XPath in the APISO namespace and looks up its local name, first in
 * the core map and then in the INSPIRE map. A retriever runs its XPaths, flattens and unwraps the
 * results into plain values, lets some entries filter or convert them, and then coerces the result
 * to a list or a single value according to its declared class.
 */
package com.luciad.ogc.csw.record;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.metadata.model.citation.TLcdISO19115Date;
import com.luciad.format.metadata.model.citation.TLcdISO19115DateTypeCode;
import com.luciad.format.metadata.model.citation.TLcdISO19115ResponsibleParty;
import com.luciad.format.metadata.model.citation.TLcdISO19115RoleCode;
import com.luciad.format.metadata.model.maintenance.TLcdISO19115ScopeCode;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115ReferenceSystemIdentifier;
import com.luciad.format.metadata.model.util.TLcdISO19115Optional;
import com.luciad.format.metadata.model.util.TLcdISO19118Property;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLPrefixMap;
import com.luciad.internal.format.metadata.model.TLinISO19115DatePropertyUtil;
import com.luciad.internal.format.xml.bind.schema.ILinXMLSchemaNodeFactoryLibrary;
import com.luciad.internal.format.xml.bind.schema.TLinXMLBuiltInSchemaNodeFactoryLibrary;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaNodeFactoryContext;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSimpleDataObjectUtil;
import com.luciad.internal.format.xml.model.ILinXMLNode;
import com.luciad.internal.ogc.filter.evaluator.TLinDataObjectPropertyRetriever;
import com.luciad.internal.util.TLinStringUtil;
import com.luciad.internal.util.collections.TLinListUtil;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetriever;
import com.luciad.ogc.filter.evaluator.ILcdPropertyRetrieverProvider;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * Service for resolving DublinCore/APISO terms for a MD_Metadata dataobject.
 */
public class TLcdCSWAPISOPropertyRetrieverProvider implements ILcdPropertyRetrieverProvider {

  /**
   * Retrievers for INSPIRE names. getPropertyRetriever consults them only when a name is absent
   * from supportedRetrievers; getInspireProperties lists them, and AnyText never reads them.
   */
  private final Map<String, ILcdPropertyRetriever> inspireRetrievers = new HashMap<>();
  /**
   * Core map keyed by the local part of the property name. AnyText iterates it each time it is
   * evaluated, so every entry added here that yields a String or a collection of Strings also
   * feeds AnyText.
   */
  final Map<String, ILcdPropertyRetriever> supportedRetrievers = new HashMap<>();
  /**
   * Shared by every TLinDataObjectPropertyRetriever built in XPathPropertyRetriever. Field
   * initializers run before the constructor body, so it exists when the retrievers are created.
   */
  private final TLinXMLSchemaNodeFactoryContext<ILinXMLNode> schemaNodeFactoryContext = TLinXMLSchemaNodeFactoryContext.newInstance(
      new ILinXMLSchemaNodeFactoryLibrary[]{new TLinXMLBuiltInSchemaNodeFactoryLibrary()}
  );

  /**
   * Maps namespaces to the prefixes used in the XPath strings below. gmd gets the empty prefix, so
   * unprefixed steps such as MD_Metadata resolve in that namespace.
   */
  private final ILcdXMLPrefixMap prefixMap = new TLcdXMLPrefixMap();


  /**
   * All retrievers are created here, and no other code in this class adds to or removes from
   * either map.
   */
  public TLcdCSWAPISOPropertyRetrieverProvider() {
    // The prefixes are registered before any XPathPropertyRetriever is built, because each XPath
    // in this constructor is created with this map and uses the gco, srv or gml prefixes.
    prefixMap.addPrefix("http://www.isotc211.org/2005/gmd", "");
    prefixMap.addPrefix("http://www.isotc211.org/2005/gco", "gco");
    prefixMap.addPrefix("http://www.isotc211.org/2005/srv", "srv");
    prefixMap.addPrefix("http://www.opengis.net/gml/3.2", "gml");

    // Two XPaths are used: keyword strings come first and topic categories second, and both are
    // concatenated in that order into one list.
    supportedRetrievers.put("Subject",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/descriptiveKeywords/MD_Keywords/keyword/gco:CharacterString/*",
                                                       "/MD_Metadata/identificationInfo/MD_DataIdentification/topicCategory/*"
                            ));

    supportedRetrievers.put("Title",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/citation/CI_Citation/title/gco:CharacterString/*"));

    supportedRetrievers.put("Abstract",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/abstract/gco:CharacterString/*"));

    supportedRetrievers.put("Relation",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/aggregationInfo/MD_AggregateInformation/aggregateDataSetIdentifier/MD_Identifier/code/*"));

    supportedRetrievers.put("Format",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/distributionInfo/MD_Distribution/distributionFormat/MD_Format/name/gco:CharacterString/*"));

    supportedRetrievers.put("Identifier", new XPathPropertyRetriever(List.class,
                                                                     "/MD_Metadata/fileIdentifier/gco:CharacterString/*"));

    // Declared with XMLGregorianCalendar, so retrieveProperty reduces the list to its first
    // calendar, or to null when there is no dateStamp.
    supportedRetrievers.put("Modified", new XPathPropertyRetriever(XMLGregorianCalendar.class,
                                                                   "/MD_Metadata/dateStamp/*") {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        // Each raw dateStamp value is converted to a calendar before resolveValue collects it.
        return super.resolveValues(aMetadata)
                    .map(TLinISO19115DatePropertyUtil::valueObjectToCalendar);
      }
    });

    // List-typed; the override below supplies a default scope when the hierarchyLevel path yields
    // nothing.
    supportedRetrievers.put("Type", new XPathPropertyRetriever(
        List.class, "/MD_Metadata/hierarchyLevel/MD_ScopeCode/*") {
      @Override
      protected Object resolveValue(TLcdISO19115Metadata aMetadata) {
        Object object = super.resolveValue(aMetadata);
        // Covers both a null result and an empty list, and then returns a one-element list holding
        // the lower-cased value object of the DATASET scope code.
        if (object == null || (object instanceof List && ((List) object).isEmpty())) {
          //as described in ISO19115 a default value for the hiërarchyLevel is 'dataset'
          return Collections.singletonList(
              TLcdISO19115ScopeCode.DATASET.getValueObject().toLowerCase());
        }
        return object;
      }
    });

    supportedRetrievers.put("BoundingBox",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/extent/EX_Extent/geographicElement/EX_GeographicBoundingBox"));

    // The path yields reference system identifier objects, which the override turns into strings.
    supportedRetrievers.put("CRS", new XPathPropertyRetriever(List.class,
                                                              "/MD_Metadata/referenceSystemInfo/MD_ReferenceSystem/referenceSystemIdentifier/RS_Identifier") {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        // Unchecked cast: it holds only if every element the XPath yields is a reference system
        // identifier.
        Stream<TLcdISO19115ReferenceSystemIdentifier> referenceSystemIdentifiers =
            (Stream<TLcdISO19115ReferenceSystemIdentifier>) super.resolveValues(aMetadata);
        // Joins the code space, version and code with colons, and a null version becomes empty:
        // code space "A", no version and code "1" give "A::1".
        return referenceSystemIdentifiers
            .map(refSys -> refSys.getCodeSpace() + ':' + TLinStringUtil.nullToEmpty(refSys.getVersion()) + ':' +
                           refSys.getCode());
      }
    });


    // The creator, publisher and contributor entries read the same pointOfContact path and differ
    // only in the role they keep: originator, publisher and author.
    supportedRetrievers.put("creator", new XPathPropertyRetriever(List.class,
                                                                  "/MD_Metadata/identificationInfo/AbstractMD_Identification/pointOfContact/*") {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        Stream<TLcdISO19115ResponsibleParty> dataResponsibleParty =
            (Stream<TLcdISO19115ResponsibleParty>) super.resolveValues(
                aMetadata);
        // Keeps the parties whose role code list value equals that of ORIGINATOR and yields their
        // organisation names.
        return dataResponsibleParty
            .filter(byRole(TLcdISO19115RoleCode.ORIGINATOR))
            .map(TLcdISO19115ResponsibleParty::getOrganisationName);
      }
    });
    supportedRetrievers.put("publisher", new XPathPropertyRetriever(List.class,
                                                                    "/MD_Metadata/identificationInfo/AbstractMD_Identification/pointOfContact/*") {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        Stream<TLcdISO19115ResponsibleParty> dataResponsibleParty =
            (Stream<TLcdISO19115ResponsibleParty>) super.resolveValues(
                aMetadata);
        return dataResponsibleParty
            .filter(byRole(TLcdISO19115RoleCode.PUBLISHER))
            .map(TLcdISO19115ResponsibleParty::getOrganisationName);
      }
    });
    supportedRetrievers.put("contributor", new XPathPropertyRetriever(List.class,
                                                                      "/MD_Metadata/identificationInfo/AbstractMD_Identification/pointOfContact/*") {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        Stream<TLcdISO19115ResponsibleParty> dataResponsibleParty =
            (Stream<TLcdISO19115ResponsibleParty>) super.resolveValues(
                aMetadata);
        return dataResponsibleParty
            .filter(byRole(TLcdISO19115RoleCode.AUTHOR))
            .map(TLcdISO19115ResponsibleParty::getOrganisationName);
      }
    });

    // No XPath is given, so the base resolveValues would be empty. The override reads the language
    // directly, and because the class is String, a non-list value passes retrieveProperty
    // unchanged.
    supportedRetrievers.put("Language", new XPathPropertyRetriever(String.class) {
      @Override
      public Object resolveValue(TLcdISO19115Metadata aMetadata) {
        return aMetadata.getLanguage();
      }
    });

    supportedRetrievers.put("rights",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/resourceConstraints/MD_LegalConstraints/accessConstraints/*"));


    supportedRetrievers.put("TemporalExtent",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/extent/EX_Extent/temporalElement/EX_TemporalExtent/extent/*"));

    supportedRetrievers.put("AlternateTitle",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/citation/CI_Citation/alternateTitle/gco:CharacterString/*"));


    // The three date entries share the citation date path. They keep only the dates whose type
    // matches creation, revision or publication, and they yield the date values.
    supportedRetrievers.put("CreationDate", new XPathPropertyRetriever(List.class,
                                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/citation/CI_Citation/date/*"
    ) {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        Stream<TLcdISO19115Date> dates = (Stream<TLcdISO19115Date>) super.resolveValues(aMetadata);
        // byDateType compares code list values, so dates of other types are dropped, and the list
        // may end up empty.
        return dates.filter(byDateType(TLcdISO19115DateTypeCode.CREATION))
                    .map(TLcdISO19115Date::getDate);
      }
    });
    supportedRetrievers.put("RevisionDate", new XPathPropertyRetriever(List.class,
                                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/citation/CI_Citation/date/*"
    ) {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        Stream<TLcdISO19115Date> dates = (Stream<TLcdISO19115Date>) super.resolveValues(aMetadata);
        return dates.filter(byDateType(TLcdISO19115DateTypeCode.REVISION))
                    .map(TLcdISO19115Date::getDate);
      }
    });
    supportedRetrievers.put("PublicationDate", new XPathPropertyRetriever(List.class,
                                                                          "/MD_Metadata/identificationInfo/AbstractMD_Identification/citation/CI_Citation/date/*"
    ) {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        Stream<TLcdISO19115Date> dates = (Stream<TLcdISO19115Date>) super.resolveValues(aMetadata);
        return dates.filter(byDateType(TLcdISO19115DateTypeCode.PUBLICATION))
                    .map(TLcdISO19115Date::getDate);
      }
    });

    supportedRetrievers.put("OrganisationName",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/pointOfContact/CI_ResponsibleParty/organisationName/gco:CharacterString/*"));

    // Boolean-typed: the result is true when at least one security constraints element is found.
    // Because a Boolean is not a List, it passes retrieveProperty unchanged.
    supportedRetrievers.put("HasSecurityConstraints",
                            new XPathPropertyRetriever(Boolean.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/resourceConstraints/MD_SecurityConstraints/*") {
                              @Override
                              public Object resolveValue(TLcdISO19115Metadata aMetadata) {
                                Stream<?> constraints = resolveValues(aMetadata);
                                // count() consumes the stream, which this call to resolveValues
                                // has just created.
                                return constraints.count() != 0;
                              }
                            });

    supportedRetrievers.put("ResourceIdentifier",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/citation/CI_Citation/identifier/MD_Identifier/code/*"));

    supportedRetrievers.put("ParentIdentifier",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/parentIdentifier/*"));

    supportedRetrievers.put("KeywordType",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/descriptiveKeywords/MD_Keywords/type/*"));

    supportedRetrievers.put("TopicCategory",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/MD_DataIdentification/topicCategory/*"));

    supportedRetrievers.put("ResourceLanguage",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/MD_DataIdentification/language/*"));

    supportedRetrievers.put("GeographicDescriptionCode",
                            new XPathPropertyRetriever(List.class,
                                                       "/MD_Metadata/identificationInfo/AbstractMD_Identification/extent/EX_Extent/geographicElement/EX_GeographicDescription/geographicIdentifier/MD_Identifier/code/*"));

    supportedRetrievers.put("Denominator", new XPathPropertyRetriever(List.class,
                                                                      "/MD_Metadata/identificationInfo/MD_DataIdentification/spatialResolution/MD_Resolution/equivalentScale/MD_RepresentativeFraction/denominator"));

    supportedRetrievers.put("DistanceValue", new XPathPropertyRetriever(List.class,
                                                                        "/MD_Metadata/identificationInfo/MD_DataIdentification/spatialResolution/MD_Resolution/distance/gco:Distance"));

    supportedRetrievers.put("DistanceUOM", new XPathPropertyRetriever(List.class,
                                                                      "/MD_Metadata/identificationInfo/MD_DataIdentification/spatialResolution/MD_Resolution/distance/gco:Distance/@uom"));


    // Begin and end positions of a time period are converted to calendars like Modified, but they
    // stay lists because the declared class is List.
    supportedRetrievers.put("TempExtent_begin", new XPathPropertyRetriever(List.class,
                                                                           "/MD_Metadata/identificationInfo/MD_DataIdentification/extent/EX_Extent/temporalElement/EX_TemporalExtent/extent/gml:TimePeriod/gml:beginPosition/*") {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        return super.resolveValues(aMetadata).map(TLinISO19115DatePropertyUtil::valueObjectToCalendar);
      }
    });

    supportedRetrievers.put("TempExtent_end", new XPathPropertyRetriever(List.class,
                                                                         "/MD_Metadata/identificationInfo/MD_DataIdentification/extent/EX_Extent/temporalElement/EX_TemporalExtent/extent/gml:TimePeriod/gml:endPosition/*") {
      @Override
      protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
        return super.resolveValues(aMetadata).map(TLinISO19115DatePropertyUtil::valueObjectToCalendar);
      }
    });

    // The service entries use the srv prefix to reach the SV_ServiceIdentification branch, which
    // none of the other paths reach.
    supportedRetrievers.put("ServiceType", new XPathPropertyRetriever(List.class,
                                                                      "/MD_Metadata/identificationInfo/srv:SV_ServiceIdentification/srv:serviceType/*"));

    supportedRetrievers.put("ServiceTypeVersion", new XPathPropertyRetriever(List.class,
                                                                             "/MD_Metadata/identificationInfo/srv:SV_ServiceIdentification/srv:serviceTypeVersion/*"));

    supportedRetrievers.put("Operation", new XPathPropertyRetriever(List.class,
                                                                    "/MD_Metadata/identificationInfo/srv:SV_ServiceIdentification/srv:containsOperations/srv:SV_OperationMetadata/srv:operationName/*"));

    supportedRetrievers.put("OperatesOn", new XPathPropertyRetriever(List.class,
                                                                     "/MD_Metadata/identificationInfo/srv:SV_ServiceIdentification/srv:operatesOn/MD_DataIdentification/citation/CI_Citation/identifier/MD_Identifier/*"));
    supportedRetrievers.put("OperatesOnIdentifier", new XPathPropertyRetriever(List.class,
                                                                               "/MD_Metadata/identificationInfo/srv:SV_ServiceIdentification/srv:coupledResource/srv:SV_CoupledResource/srv:identifier/*"));

    supportedRetrievers.put("OperatesOnName", new XPathPropertyRetriever(List.class,
                                                                         "/MD_Metadata/identificationInfo/srv:SV_ServiceIdentification/srv:coupledResource/srv:SV_CoupledResource/srv:operationName/*"));

    supportedRetrievers.put("CouplingType", new XPathPropertyRetriever(List.class,
                                                                       "/MD_Metadata/identificationInfo/srv:SV_ServiceIdentification/srv:couplingType/srv:SV_CouplingType/@codeListValue/*"));

    // The INSPIRE entries are plain path lookups with no conversion. They are reachable only
    // through getPropertyRetriever and getInspireProperties.
    inspireRetrievers.put("Degree",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/dataQualityInfo/DQ_DataQuality/report/AbstractDQ_Element/result/DQ_ConformanceResult/pass/*"));

    inspireRetrievers.put("SpecificationTitle",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/dataQualityInfo/DQ_DataQuality/report/AbstractDQ_Element/result/DQ_ConformanceResult/specification/CI_Citation/title/*"));

    inspireRetrievers.put("SpecificationDate",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/dataQualityInfo/DQ_DataQuality/report/AbstractDQ_Element/result/DQ_ConformanceResult/specification/CI_Citation/date/CI_Date/date/*"));

    inspireRetrievers.put("SpecificationDateType",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/dataQualityInfo/DQ_DataQuality/report/AbstractDQ_Element/result/DQ_ConformanceResult/specification/CI_Citation/date/CI_Date/dateType/*"));

    inspireRetrievers.put("AccessConstraints",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/identificationInfo/AbstractMD_Identification/resourceConstraints/MD_LegalConstraints/accessConstraints/*"));

    inspireRetrievers.put("OtherConstraints",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/identificationInfo/AbstractMD_Identification/resourceConstraints/MD_LegalConstraints/otherConstraints/*"));

    inspireRetrievers.put("Classification",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/identificationInfo/AbstractMD_Identification/resourceConstraints/MD_SecurityConstraints/classification/*"));
    inspireRetrievers.put("ConditionApplyingToAccessAndUse",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/identificationInfo/AbstractMD_Identification/resourceConstraints/MD_Constraints/useLimitation/*"));

    inspireRetrievers.put("Lineage",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/dataQualityInfo/DQ_DataQuality/lineage/LI_Lineage/statement/*"));

    inspireRetrievers.put("ResponsiblePartyRole",
                          new XPathPropertyRetriever(List.class, "/MD_Metadata/identificationInfo/AbstractMD_Identification/pointOfContact/CI_ResponsibleParty/role/gco:CharacterString/*"));

    // Has no XPath of its own. Its resolveValue gathers text from the other core retrievers each
    // time it is called, so the order in which entries were put into the map does not matter.
    supportedRetrievers.put("AnyText",
                            new XPathPropertyRetriever(List.class) {
                              @Override
                              protected Object resolveValue(TLcdISO19115Metadata aMetadata) {

                                List<String> anyTextProperties = new ArrayList<>();
                                // HashMap iteration order is unspecified, so the order of the
                                // collected strings is unspecified too.
                                supportedRetrievers.forEach((key, value) -> {

                                  // not the "Anytext" retriever itself
                                  if (value == this) {
                                    return;
                                  }

                                  // The call goes through retrieveProperty, so each value is
                                  // already coerced to its entry's declared class. For example,
                                  // Modified yields a single calendar, which is neither a String
                                  // nor a collection, so it is skipped.
                                  Object prop = value.retrieveProperty(aMetadata);
                                  if (prop == null) {
                                    return;
                                  }

                                  if (prop instanceof String) {
                                    anyTextProperties.add((String) prop);
                                  }
                                  // Empty collections, and collections whose first element is not
                                  // a String, add nothing.
                                  if (prop instanceof Collection) {
                                    Collection propCollection = (Collection) prop;
                                    if (!propCollection.isEmpty()) {
                                      // Only the type of the first element is checked; when it is
                                      // a String, the whole collection is added.
                                      if (propCollection.iterator().next() instanceof String) {
                                        anyTextProperties.addAll(propCollection);
                                      }
                                    }
                                  }
                                });

                                // The result is an ArrayList, which is empty when nothing textual
                                // is found. The List class makes retrieveProperty return it
                                // unchanged.
                                return anyTextProperties;
                              }
                            });
  }

  /**
   * Builds one name per key in the map, each in the APISO namespace. The list follows HashMap
   * order and includes AnyText.
   */
  public List<QName> getSupportedProperties() {
    return supportedRetrievers.keySet()
                              .stream()
                              .map(s -> new QName("http://www.opengis.net/cat/csw/apiso/1.0", s))
                              .collect(Collectors.toList());
  }

  /**
   * Builds the INSPIRE names in the same way from inspireRetrievers, also in unspecified order.
   */
  public List<QName> getInspireProperties() {
    return inspireRetrievers.keySet()
                            .stream()
                            .map(s -> new QName("http://www.opengis.net/cat/csw/apiso/1.0", s))
                            .collect(Collectors.toList());
  }


  /**
   * Returning null tells the caller that this provider does not handle the XPath.
   */
  @Override
  public ILcdPropertyRetriever getPropertyRetriever(TLcdOGCXPath aXPath) {
    // Only a one-step path in the APISO namespace is handled. A step named Title in that namespace
    // matches, while a two-step path or any other namespace returns null.
    if ( aXPath.getStepCount() != 1 || !aXPath.getStepName( 0 ).getNameSpaceURI().equals("http://www.opengis.net/cat/csw/apiso/1.0")) {
      return null;
    }

    QName qName = aXPath.getStepName(0).asQName();

    String localPart = qName.getLocalPart();
    // Core names take precedence over INSPIRE names with the same local part, and a name found in
    // neither map gives null. The INSPIRE lookup runs even when the core map holds the name.
    return supportedRetrievers.getOrDefault(localPart, inspireRetrievers.get(localPart));
  }

  /**
   * Apply a propertyRetriever to a DataObject, the result is a List of resolved properties. If no properties could be
   * retrieved, an empty list is returned.
   */
  private static <T> List<T> retrieveAsList(TLcdISO19115Metadata aMetadata,
                                            ILcdPropertyRetriever aPropertyRetriever) {
    return TLinListUtil.asList(aPropertyRetriever.retrieveProperty(aMetadata));
  }

  /**
   * The predicate compares code list value strings, not code objects.
   */
  private static Predicate<TLcdISO19115ResponsibleParty> byRole(
      TLcdISO19115RoleCode aRole) {
    return party -> party.getRole().getCodeListValue()
                         .equals(aRole.getCodeListValue());
  }

  /**
   * Uses the same comparison as byRole, applied to a date's type.
   */
  private static Predicate<TLcdISO19115Date> byDateType(
      TLcdISO19115DateTypeCode aDateType) {
    return date -> date.getDateType().getCodeListValue()
                       .equals(aDateType.getCodeListValue());
  }

  /**
   * An inner class rather than a static one, so it uses the outer prefixMap and
   * schemaNodeFactoryContext when building its XPaths. Subclasses override resolveValues to filter
   * or convert values, or resolveValue to replace the whole lookup.
   */
  class XPathPropertyRetriever implements ILcdPropertyRetriever {

    /**
     * Holds one delegate per XPath, in constructor order; their results are concatenated in that
     * order.
     */
    private final List<ILcdPropertyRetriever> retrievers = new ArrayList<>();
    /**
     * Decides the final shape in retrieveProperty. A class to which List is assignable yields a
     * list; any other class yields a single value.
     */
    private final Class<?> propertyClass;

    /**
     * Zero XPaths is allowed and leaves retrievers empty, so resolveValues then returns an empty
     * stream.
     */
    XPathPropertyRetriever(Class<?> aClass, String... aMetadataXPath) {
      propertyClass = aClass;

      for (String xpath : aMetadataXPath) {
        retrievers.add(
            new TLinDataObjectPropertyRetriever(new TLcdOGCXPath(xpath, prefixMap),
                                                schemaNodeFactoryContext));
      }
    }

    /**
     * Final, so subclasses cannot change the type check or the coercion; they customise
     * resolveValue and resolveValues instead.
     */
    @Override
    public final Object retrieveProperty(Object aObject) {
      // Any other input, null included, throws IllegalArgumentException instead of returning null.
      if (!(aObject instanceof TLcdISO19115Metadata)) {
        throw new IllegalArgumentException(
            "Expected object of type TLcdISO19115Metadata, but got " + aObject + " instead.");
      }

      TLcdISO19115Metadata metadata = (TLcdISO19115Metadata) aObject;

      Object metadataProperty = resolveValue(metadata);
      // A List-compatible class with a non-null, non-list value wraps the value: a single String
      // becomes a one-element list, and null stays null.
      if (propertyClass.isAssignableFrom(List.class) && metadataProperty != null &&
          !(metadataProperty instanceof List)) {
        return Collections.singletonList(metadataProperty);
      } else if (!propertyClass.isAssignableFrom(List.class) &&
                 metadataProperty instanceof List) {
        // A non-list class with a list value keeps the first element, or null if the list is
        // empty: with XMLGregorianCalendar, the list [c1, c2] gives c1.
        return (((List<?>) metadataProperty).isEmpty()) ?
               null : ((List<?>) metadataProperty).get(0);
      }

      // Every other combination passes through unchanged, such as the Boolean of
      // HasSecurityConstraints or a list under a List class.
      return metadataProperty;
    }

    /**
     * By default, all unwrapped values are gathered into a list, which is empty when no XPath
     * matches.
     */
    protected Object resolveValue(TLcdISO19115Metadata aMetadata) {
      return resolveValues(aMetadata).collect(Collectors.toList());
    }

    /**
     * Returns a stream that can be consumed only once. The delegates run eagerly in the loop, and
     * only the unwrapping steps are deferred until the stream is consumed.
     */
    protected Stream<?> resolveValues(TLcdISO19115Metadata aMetadata) {
      List<ILcdPropertyRetriever> retrievers = getRetrievers();

      // Starting from an empty stream means the concatenation loop needs no special case for its
      // first pass.
      Stream<?> allResults = new ArrayList<>().stream();
      // retrieveAsList gives an empty list when a delegate finds nothing, so a missing path adds
      // no values.
      for (ILcdPropertyRetriever retriever : retrievers) {
        List<Object> result = retrieveAsList(aMetadata, retriever);
        allResults = Stream.concat(allResults, result.stream());
      }

      // The unwrapping runs in this order: property wrapper, then optional, then simple data
      // object, then enum. Each step works on the output of the one before, so a property holding
      // an optional is unwrapped fully.
      allResults = allResults.map(f -> f instanceof TLcdISO19118Property ?
                                       ((TLcdISO19118Property<?>) f).getEmbeddedObject() :
                                       f);

      allResults = allResults.map(f -> f instanceof TLcdISO19115Optional ?
                                       ((TLcdISO19115Optional<?>) f).getValueObject() : f);

      // Simple data objects are replaced by their plain value.
      allResults = allResults.map(f -> TLinXMLSimpleDataObjectUtil.isSimpleDataObject(f) ?
                                       (TLinXMLSimpleDataObjectUtil.getValue(
                                           (ILcdDataObject) f)) : f);

      // Enum constants become their toString text, so AnyText can collect them as String values.
      allResults = allResults.map(f -> f.getClass().isEnum() ? f.toString() : f);

      return allResults;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    private List<ILcdPropertyRetriever> getRetrievers() {
      return retrievers;
    }

    /**
     * Exposes the class given at construction, which decides the shape of the result in
     * retrieveProperty.
     */
    public final Class getPropertyClass() {
      return propertyClass;
    }
  }
}
