/* Stand-in for the core SDK class TLcdISO19115DataTypes, written from its callers in this project. */
package com.luciad.format.metadata.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.internal.format.metadata.TLinMetadataCodecFactory;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;
import com.luciad.internal.format.metadata.model.TLinISO19139Node;
import com.luciad.format.metadata.model.maintenance.TLcdISO19115ScopeCode;
import com.luciad.format.metadata.model.citation.TLcdISO19115RoleCode;
import com.luciad.format.metadata.model.citation.TLcdISO19115DateTypeCode;
import com.luciad.format.metadata.model.constraint.TLcdISO19115RestrictionCode;
import com.luciad.internal.format.xml.bind.schema.TLinXMLNodeFactoryAnnotation;
import com.luciad.format.metadata.model.metadataentityset.TLcdISO19115Metadata;
import com.luciad.format.metadata.model.identification.TLcdISO19115Identification;
import com.luciad.format.metadata.model.identification.TLcdISO19115DataIdentification;
import com.luciad.format.metadata.model.identification.TLcdISO19115ServiceIdentification;
import com.luciad.format.metadata.model.service.TLcdISO19119ServiceIdentification;
import com.luciad.format.metadata.model.service.TLcdISO19119OperationMetadata;
import com.luciad.format.metadata.model.identification.TLcdISO19115Resolution;
import com.luciad.format.metadata.model.identification.TLcdISO19115Keywords;
import com.luciad.format.metadata.model.identification.TLcdISO19115BrowseGraphic;
import com.luciad.format.metadata.model.identification.TLcdISO19115AggregateInformation;
import com.luciad.format.metadata.model.citation.TLcdISO19115Citation;
import com.luciad.format.metadata.model.citation.TLcdISO19115Date;
import com.luciad.format.metadata.model.citation.TLcdISO19115OnlineResource;
import com.luciad.format.metadata.model.citation.TLcdISO19115ResponsibleParty;
import com.luciad.format.metadata.model.constraint.TLcdISO19115Constraints;
import com.luciad.format.metadata.model.constraint.TLcdISO19115LegalConstraints;
import com.luciad.format.metadata.model.dataquality.TLcdISO19115DataQuality;
import com.luciad.format.metadata.model.distribution.TLcdISO19115Distribution;
import com.luciad.format.metadata.model.distribution.TLcdISO19115Format;
import com.luciad.format.metadata.model.distribution.TLcdISO19115DigitalTransferOptions;
import com.luciad.format.metadata.model.extent.TLcdISO19115Extent;
import com.luciad.format.metadata.model.extent.TLcdISO19115GeographicExtent;
import com.luciad.format.metadata.model.extent.TLcdISO19115GeographicBoundingBox;
import com.luciad.format.metadata.model.extent.TLcdISO19115TemporalExtent;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115Identifier;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115ReferenceSystemIdentifier;
import com.luciad.format.metadata.model.referencesystem.TLcdISO19115ReferenceSystem;

/**
 * The ISO 19115 (gmd) data model: one data type per metadata class, named after its ISO 19139
 * element, with properties named after the ISO elements.
 */
public final class TLcdISO19115DataTypes {

  private static final TLcdDataModel DATA_MODEL = createDataModel();

  public static final TLcdDataType MD_Metadata = DATA_MODEL.getDeclaredType("MD_Metadata");
  public static final TLcdDataType AbstractMD_Identification = DATA_MODEL.getDeclaredType("AbstractMD_Identification");
  public static final TLcdDataType MD_DataIdentification = DATA_MODEL.getDeclaredType("MD_DataIdentification");
  public static final TLcdDataType MD_ServiceIdentification = DATA_MODEL.getDeclaredType("MD_ServiceIdentification");
  public static final TLcdDataType SV_ServiceIdentification = DATA_MODEL.getDeclaredType("SV_ServiceIdentification");
  public static final TLcdDataType SV_OperationMetadata = DATA_MODEL.getDeclaredType("SV_OperationMetadata");
  public static final TLcdDataType MD_Resolution = DATA_MODEL.getDeclaredType("MD_Resolution");
  public static final TLcdDataType MD_Keywords = DATA_MODEL.getDeclaredType("MD_Keywords");
  public static final TLcdDataType MD_BrowseGraphic = DATA_MODEL.getDeclaredType("MD_BrowseGraphic");
  public static final TLcdDataType MD_AggregateInformation = DATA_MODEL.getDeclaredType("MD_AggregateInformation");
  public static final TLcdDataType CI_Citation = DATA_MODEL.getDeclaredType("CI_Citation");
  public static final TLcdDataType CI_Date = DATA_MODEL.getDeclaredType("CI_Date");
  public static final TLcdDataType CI_OnlineResource = DATA_MODEL.getDeclaredType("CI_OnlineResource");
  public static final TLcdDataType CI_ResponsibleParty = DATA_MODEL.getDeclaredType("CI_ResponsibleParty");
  public static final TLcdDataType MD_Constraints = DATA_MODEL.getDeclaredType("MD_Constraints");
  public static final TLcdDataType MD_LegalConstraints = DATA_MODEL.getDeclaredType("MD_LegalConstraints");
  public static final TLcdDataType DQ_DataQuality = DATA_MODEL.getDeclaredType("DQ_DataQuality");
  public static final TLcdDataType MD_Distribution = DATA_MODEL.getDeclaredType("MD_Distribution");
  public static final TLcdDataType MD_Format = DATA_MODEL.getDeclaredType("MD_Format");
  public static final TLcdDataType MD_DigitalTransferOptions = DATA_MODEL.getDeclaredType("MD_DigitalTransferOptions");
  public static final TLcdDataType EX_Extent = DATA_MODEL.getDeclaredType("EX_Extent");
  public static final TLcdDataType AbstractEX_GeographicExtent = DATA_MODEL.getDeclaredType("AbstractEX_GeographicExtent");
  public static final TLcdDataType EX_GeographicBoundingBox = DATA_MODEL.getDeclaredType("EX_GeographicBoundingBox");
  public static final TLcdDataType EX_TemporalExtent = DATA_MODEL.getDeclaredType("EX_TemporalExtent");
  public static final TLcdDataType MD_Identifier = DATA_MODEL.getDeclaredType("MD_Identifier");
  public static final TLcdDataType RS_Identifier = DATA_MODEL.getDeclaredType("RS_Identifier");
  public static final TLcdDataType MD_ReferenceSystem = DATA_MODEL.getDeclaredType("MD_ReferenceSystem");

  private TLcdISO19115DataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  /**
   * This stub declares only part of ISO 19115, whose classes and properties it is named after.
   * MD_Metadata lacks elements such as contact, and whole classes such as CI_Contact,
   * MD_MaintenanceInformation and LI_Lineage are not declared. A type or property outside the list
   * below does not exist in this model.
   */
  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.isotc211.org/2005/gmd");
    // ISO 19139 documents are read and written as these data objects
    builder.annotateFromFactory(new TLinMetadataCodecFactory("gmd", "http://www.isotc211.org/2005/gmd/gmd.xsd"));
    // XPaths over metadata (the CSW APISO queryables) see the objects in their ISO 19139 form
    builder.annotate(new TLinXMLNodeFactoryAnnotation(TLinISO19139Node::createNode));
    TLcdDataTypeBuilder type;
    // code lists, dates and URLs are simple values
    builder.typeBuilder("MD_ScopeCode").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(TLcdISO19115ScopeCode.class).primitive(true);
    builder.typeBuilder("CI_RoleCode").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(TLcdISO19115RoleCode.class).primitive(true);
    builder.typeBuilder("CI_DateTypeCode").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(TLcdISO19115DateTypeCode.class).primitive(true);
    builder.typeBuilder("MD_RestrictionCode").superType(TLcdCoreDataTypes.OBJECT_TYPE).instanceClass(TLcdISO19115RestrictionCode.class).primitive(true);
    type = builder.typeBuilder("MD_Metadata").instanceClass(TLcdISO19115Metadata.class);
    type.addProperty("fileIdentifier", TLcdCoreDataTypes.STRING_TYPE);
    // ISO 19115 types language as LanguageCode and characterSet as the MD_CharacterSetCode code
    // list. This stub keeps both as plain strings.
    type.addProperty("language", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("characterSet", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("hierarchyLevel", "MD_ScopeCode").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("hierarchyLevelName", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("dateStamp", TLcdXMLBuiltInDataTypes.DateTime);
    type.addProperty("metadataStandardName", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("metadataStandardVersion", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("referenceSystemInfo", "MD_ReferenceSystem").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("identificationInfo", "AbstractMD_Identification").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("distributionInfo", "MD_Distribution");
    type.addProperty("dataQualityInfo", "DQ_DataQuality").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("AbstractMD_Identification").instanceClass(TLcdISO19115Identification.class).abstractType(true);
    type.addProperty("citation", "CI_Citation");
    type.addProperty("abstract", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("pointOfContact", "CI_ResponsibleParty").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("graphicOverview", "MD_BrowseGraphic").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("descriptiveKeywords", "MD_Keywords").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("resourceConstraints", "MD_Constraints").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("aggregationInfo", "MD_AggregateInformation").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("MD_DataIdentification").instanceClass(TLcdISO19115DataIdentification.class).superType("AbstractMD_Identification");
    // ISO 19115 types spatialRepresentationType, language, characterSet and topicCategory as codes
    // (MD_SpatialRepresentationTypeCode, LanguageCode, MD_CharacterSetCode, MD_TopicCategoryCode).
    // This stub holds them as lists of plain strings, so any text is accepted.
    type.addProperty("spatialRepresentationType", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("spatialResolution", "MD_Resolution").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("language", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("characterSet", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("topicCategory", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("extent", "EX_Extent").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("MD_ServiceIdentification").instanceClass(TLcdISO19115ServiceIdentification.class).superType("AbstractMD_Identification");
    type = builder.typeBuilder("SV_ServiceIdentification").instanceClass(TLcdISO19119ServiceIdentification.class).superType("AbstractMD_Identification");
    // ISO 19119 types serviceType as a GenericName and couplingType as the SV_CouplingType code
    // list. Here both are plain strings, and coupledResources holds untyped objects rather than
    // SV_CoupledResource.
    type.addProperty("serviceType", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("serviceTypeVersions", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("couplingType", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("coupledResources", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("containsOperations", "SV_OperationMetadata").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("SV_OperationMetadata").instanceClass(TLcdISO19119OperationMetadata.class);
    type.addProperty("operationName", TLcdCoreDataTypes.STRING_TYPE);
    // ISO 19119 types DCP as the DCPList code list. This stub keeps it as plain strings.
    type.addProperty("DCP", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("connectPoints", "CI_OnlineResource").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("MD_Resolution").instanceClass(TLcdISO19115Resolution.class);
    type.addProperty("equivalentScale", TLcdCoreDataTypes.LONG_TYPE);
    type.addProperty("distance", TLcdCoreDataTypes.DOUBLE_TYPE);
    type = builder.typeBuilder("MD_Keywords").instanceClass(TLcdISO19115Keywords.class);
    type.addProperty("keyword", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("MD_BrowseGraphic").instanceClass(TLcdISO19115BrowseGraphic.class);
    type.addProperty("fileName", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("fileDescription", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("MD_AggregateInformation").instanceClass(TLcdISO19115AggregateInformation.class);
    type.addProperty("aggregateDataSetIdentifier", "MD_Identifier");
    type = builder.typeBuilder("CI_Citation").instanceClass(TLcdISO19115Citation.class);
    type.addProperty("title", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("alternateTitle", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("date", "CI_Date").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("CI_Date").instanceClass(TLcdISO19115Date.class);
    type.addProperty("date", TLcdXMLBuiltInDataTypes.DateTime);
    type.addProperty("dateType", "CI_DateTypeCode");
    type = builder.typeBuilder("CI_OnlineResource").instanceClass(TLcdISO19115OnlineResource.class);
    type.addProperty("linkage", TLcdXMLBuiltInDataTypes.anyURI);
    type.addProperty("protocol", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("description", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("CI_ResponsibleParty").instanceClass(TLcdISO19115ResponsibleParty.class);
    type.addProperty("individualName", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("organisationName", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("role", "CI_RoleCode");
    type = builder.typeBuilder("MD_Constraints").instanceClass(TLcdISO19115Constraints.class);
    type.addProperty("useLimitation", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("MD_LegalConstraints").instanceClass(TLcdISO19115LegalConstraints.class).superType("MD_Constraints");
    type.addProperty("accessConstraints", "MD_RestrictionCode").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("useConstraints", "MD_RestrictionCode").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("otherConstraints", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("DQ_DataQuality").instanceClass(TLcdISO19115DataQuality.class);
    // ISO 19115 gives lineage the structured class LI_Lineage. This stub declares no such type and
    // accepts any object.
    type.addProperty("lineage", TLcdCoreDataTypes.OBJECT_TYPE);
    type = builder.typeBuilder("MD_Distribution").instanceClass(TLcdISO19115Distribution.class);
    type.addProperty("distributionFormat", "MD_Format").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("transferOptions", "MD_DigitalTransferOptions").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("MD_Format").instanceClass(TLcdISO19115Format.class);
    type.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("MD_DigitalTransferOptions").instanceClass(TLcdISO19115DigitalTransferOptions.class);
    type.addProperty("onLine", "CI_OnlineResource").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("EX_Extent").instanceClass(TLcdISO19115Extent.class);
    type.addProperty("description", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("geographicElement", "AbstractEX_GeographicExtent").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("temporalElement", "EX_TemporalExtent").collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("AbstractEX_GeographicExtent").instanceClass(TLcdISO19115GeographicExtent.class).abstractType(true);
    type.addProperty("extentTypeCode", TLcdCoreDataTypes.BOOLEAN_TYPE);
    type = builder.typeBuilder("EX_GeographicBoundingBox").instanceClass(TLcdISO19115GeographicBoundingBox.class).superType("AbstractEX_GeographicExtent");
    type.addProperty("westBoundLongitude", TLcdCoreDataTypes.DOUBLE_TYPE);
    type.addProperty("eastBoundLongitude", TLcdCoreDataTypes.DOUBLE_TYPE);
    type.addProperty("southBoundLatitude", TLcdCoreDataTypes.DOUBLE_TYPE);
    type.addProperty("northBoundLatitude", TLcdCoreDataTypes.DOUBLE_TYPE);
    type = builder.typeBuilder("EX_TemporalExtent").instanceClass(TLcdISO19115TemporalExtent.class);
    // ISO 19115 types this extent as a temporal primitive (TM_Primitive). This stub accepts any
    // object without a declared structure.
    type.addProperty("extent", TLcdCoreDataTypes.OBJECT_TYPE);
    type = builder.typeBuilder("MD_Identifier").instanceClass(TLcdISO19115Identifier.class);
    type.addProperty("code", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("RS_Identifier").instanceClass(TLcdISO19115ReferenceSystemIdentifier.class).superType("MD_Identifier");
    type.addProperty("codeSpace", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("MD_ReferenceSystem").instanceClass(TLcdISO19115ReferenceSystem.class);
    type.addProperty("referenceSystemIdentifier", "RS_Identifier");
    return builder.createDataModel();
  }
}
