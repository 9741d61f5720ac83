/*
 * Builds the data model of the WFS requests and responses once, when the class loads, and exposes
 * each declared type as a constant that the model classes pass to their data object constructors.
 * createDataModel declares every type in one builder and gives each the Java class its instances
 * take. The constants are then looked up by name in the finished model, and getDataModel hands
 * that same instance to every caller. A schema-mapping annotation attaches a feature decoder
 * library backed by a separate GML 3.2 feature collection model.
 */
package com.luciad.internal.ogc.wfs.common.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureDecoderLibrary;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;

/**
 * The data model of the WFS requests and responses (namespace http://www.opengis.net/wfs/2.0), shared
 * by the WFS server and client for all WFS versions: the decoders read WFS 1.0, 1.1 and 2.0 documents into
 * these types and the encoders write them in the version asked for.
 */
public final class TLinWFS20DataTypes {

  public static final String NAMESPACE_URI = "http://www.opengis.net/wfs/2.0";

  /**
   * Must stay above the type constants. Static fields initialize in text order, so moved below
   * them it would still be null when getDeclaredType is called on it, and class initialization
   * would fail.
   */
  private static final TLcdDataModel DATA_MODEL = createDataModel();

  /**
   * Each constant is looked up by the exact name string given to typeBuilder in createDataModel,
   * so renaming a type there means changing the string here too.
   */
  public static final TLcdDataType BaseRequestType = DATA_MODEL.getDeclaredType("BaseRequestType");
  public static final TLcdDataType GetCapabilitiesType = DATA_MODEL.getDeclaredType("GetCapabilitiesType");
  public static final TLcdDataType DescribeFeatureTypeType = DATA_MODEL.getDeclaredType("DescribeFeatureTypeType");
  public static final TLcdDataType GetFeatureType = DATA_MODEL.getDeclaredType("GetFeatureType");
  public static final TLcdDataType GetFeatureWithLockType = DATA_MODEL.getDeclaredType("GetFeatureWithLockType");
  public static final TLcdDataType LockFeatureType = DATA_MODEL.getDeclaredType("LockFeatureType");
  public static final TLcdDataType FeaturesLockedType = DATA_MODEL.getDeclaredType("FeaturesLockedType");
  public static final TLcdDataType FeaturesNotLockedType = DATA_MODEL.getDeclaredType("FeaturesNotLockedType");
  public static final TLcdDataType LockFeatureResponseType = DATA_MODEL.getDeclaredType("LockFeatureResponseType");
  public static final TLcdDataType TransactionType = DATA_MODEL.getDeclaredType("TransactionType");
  public static final TLcdDataType AbstractTransactionActionType = DATA_MODEL.getDeclaredType("AbstractTransactionActionType");
  public static final TLcdDataType InsertType = DATA_MODEL.getDeclaredType("InsertType");
  public static final TLcdDataType UpdateType = DATA_MODEL.getDeclaredType("UpdateType");
  public static final TLcdDataType DeleteType = DATA_MODEL.getDeclaredType("DeleteType");
  public static final TLcdDataType NativeType = DATA_MODEL.getDeclaredType("NativeType");
  public static final TLcdDataType ActionType = DATA_MODEL.getDeclaredType("ActionType");
  public static final TLcdDataType TransactionResultsType = DATA_MODEL.getDeclaredType("TransactionResultsType");
  public static final TLcdDataType CreatedOrModifiedFeatureType = DATA_MODEL.getDeclaredType("CreatedOrModifiedFeatureType");
  public static final TLcdDataType ActionResultsType = DATA_MODEL.getDeclaredType("ActionResultsType");
  public static final TLcdDataType TransactionSummaryType = DATA_MODEL.getDeclaredType("TransactionSummaryType");
  public static final TLcdDataType EmptyType = DATA_MODEL.getDeclaredType("EmptyType");
  public static final TLcdDataType StatusType = DATA_MODEL.getDeclaredType("StatusType");
  public static final TLcdDataType TransactionResponseType = DATA_MODEL.getDeclaredType("TransactionResponseType");
  public static final TLcdDataType QueryType = DATA_MODEL.getDeclaredType("QueryType");
  public static final TLcdDataType PropertyType = DATA_MODEL.getDeclaredType("PropertyType");
  public static final TLcdDataType MemberPropertyType = DATA_MODEL.getDeclaredType("MemberPropertyType");

  private TLinWFS20DataTypes() {
  }

  /**
   * Returns the model built during class initialization; every call returns the same instance.
   */
  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  /**
   * Types refer to each other by name strings such as "BaseRequestType" in superType and
   * addProperty, so each string must match a typeBuilder name declared in this same builder.
   */
  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    // QueryType further down extends a type of the filter model, which is declared here as a
    // dependency of this model.
    builder.addDependency(TLcdOGCFilterDataTypes.getDataModel());
    TLcdDataTypeBuilder type;
    // Abstract root of the requests: service, version and handle are inherited by every type that
    // names BaseRequestType as its super type.
    type = builder.typeBuilder("BaseRequestType").instanceClass(TLinWFSBaseRequest.class).abstractType(true);
    type.addProperty("service", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("GetCapabilitiesType").instanceClass(TLinWFSGetCapabilities.class).superType("BaseRequestType");
    // LIST makes acceptVersion multi-valued, a list of version strings rather than a single value.
    type.addProperty("acceptVersion", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("updateSequence", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("DescribeFeatureTypeType").instanceClass(TLinWFSDescribeFeatureType.class).superType("BaseRequestType");
    // typeName is OBJECT_TYPE, so the model puts no constraint on the class of each type name in
    // the list.
    type.addProperty("typeName", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("GetFeatureType").instanceClass(TLinWFSGetFeature.class).superType("BaseRequestType");
    // The queries are a list of OBJECT_TYPE values; QueryType, declared near the end, is one query
    // expression type that can fill it.
    type.addProperty("abstractQueryExpression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // count and startIndex are LONG_TYPE, so paging values are longs, not ints.
    type.addProperty("count", TLcdCoreDataTypes.LONG_TYPE);
    type.addProperty("startIndex", TLcdCoreDataTypes.LONG_TYPE);
    type.addProperty("outputFormat", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("resultType", TLcdCoreDataTypes.OBJECT_TYPE);
    // Extending GetFeatureType gives this type the queries, count, startIndex, outputFormat,
    // resultType and the base request fields; it only adds expiry and lockAction.
    type = builder.typeBuilder("GetFeatureWithLockType").instanceClass(TLinWFSGetFeatureWithLock.class).superType("GetFeatureType");
    type.addProperty("expiry", TLcdCoreDataTypes.LONG_TYPE);
    type.addProperty("lockAction", TLcdCoreDataTypes.OBJECT_TYPE);
    // LockFeatureType declares its own query list, expiry and lockAction rather than extending
    // GetFeatureType, so it has none of count, startIndex, outputFormat or resultType; it adds
    // lockId.
    type = builder.typeBuilder("LockFeatureType").instanceClass(TLinWFSLockFeature.class).superType("BaseRequestType");
    type.addProperty("abstractQueryExpression", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("expiry", TLcdCoreDataTypes.LONG_TYPE);
    type.addProperty("lockAction", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("lockId", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("FeaturesLockedType").instanceClass(TLinWFSFeaturesLocked.class);
    type.addProperty("resourceId", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("FeaturesNotLockedType").instanceClass(TLinWFSFeaturesNotLocked.class);
    type.addProperty("resourceId", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("LockFeatureResponseType").instanceClass(TLinWFSLockFeatureResponse.class);
    type.addProperty("lockId", TLcdCoreDataTypes.STRING_TYPE);
    // These two properties take the types declared just above, referred to by their names.
    type.addProperty("featuresLocked", "FeaturesLockedType");
    type.addProperty("featuresNotLocked", "FeaturesNotLockedType");
    type = builder.typeBuilder("TransactionType").instanceClass(TLinWFSTransaction.class).superType("BaseRequestType");
    // The action list is typed by the abstract AbstractTransactionActionType, so it can hold any
    // of its subtypes: Insert, Update, Delete or Native.
    type.addProperty("abstractTransactionAction", "AbstractTransactionActionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("lockId", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("releaseAction", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    // Abstract like BaseRequestType; this handle belongs to the single action and is separate from
    // the handle of the request.
    type = builder.typeBuilder("AbstractTransactionActionType").instanceClass(TLinWFSAbstractTransactionAction.class).abstractType(true);
    type.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("InsertType").instanceClass(TLinWFSInsert.class).superType("AbstractTransactionActionType");
    // any is a list of values of any class, holding the content to insert.
    type.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("inputFormat", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("UpdateType").instanceClass(TLinWFSUpdate.class).superType("AbstractTransactionActionType");
    type.addProperty("typeName", TLcdCoreDataTypes.OBJECT_TYPE);
    // Update names a single typeName, unlike the list of DescribeFeatureTypeType, and a list of
    // PropertyType entries declared near the end and found by name.
    type.addProperty("property", "PropertyType").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("filter", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("inputFormat", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("DeleteType").instanceClass(TLinWFSDelete.class).superType("AbstractTransactionActionType");
    type.addProperty("typeName", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("filter", TLcdCoreDataTypes.OBJECT_TYPE);
    // A native action keeps its vendor content as one string, with safeToIgnore as a boolean.
    type = builder.typeBuilder("NativeType").instanceClass(TLinWFSNative.class).superType("AbstractTransactionActionType");
    type.addProperty("vendorId", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("safeToIgnore", TLcdCoreDataTypes.BOOLEAN_TYPE);
    type.addProperty("content", TLcdCoreDataTypes.STRING_TYPE);
    // ActionType, through TLinWFSAction, carries a code, locator and message;
    // TransactionResultsType collects these in a list.
    type = builder.typeBuilder("ActionType").instanceClass(TLinWFSAction.class);
    type.addProperty("code", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("locator", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("message", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("TransactionResultsType").instanceClass(TLinWFSTransactionResults.class);
    type.addProperty("action", "ActionType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // A created or modified feature is a list of resource ids plus a handle; ActionResultsType
    // below lists these features.
    type = builder.typeBuilder("CreatedOrModifiedFeatureType").instanceClass(TLinWFSCreatedOrModifiedFeature.class);
    type.addProperty("resourceId", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("handle", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("ActionResultsType").instanceClass(TLinWFSActionResults.class);
    type.addProperty("feature", "CreatedOrModifiedFeatureType").collectionType(TLcdDataProperty.CollectionType.LIST);
    // The four totals are LONG_TYPE counts of the transaction summary.
    type = builder.typeBuilder("TransactionSummaryType").instanceClass(TLinWFSTransactionSummary.class);
    type.addProperty("totalInserted", TLcdCoreDataTypes.LONG_TYPE);
    type.addProperty("totalUpdated", TLcdCoreDataTypes.LONG_TYPE);
    type.addProperty("totalReplaced", TLcdCoreDataTypes.LONG_TYPE);
    type.addProperty("totalDeleted", TLcdCoreDataTypes.LONG_TYPE);
    // EmptyType declares no properties, so each of the three StatusType values below carries
    // nothing but whether it is set.
    type = builder.typeBuilder("EmptyType").instanceClass(TLinWFSEmpty.class);
    type = builder.typeBuilder("StatusType").instanceClass(TLinWFSStatus.class);
    type.addProperty("SUCCESS", "EmptyType");
    type.addProperty("FAILED", "EmptyType");
    type.addProperty("PARTIAL", "EmptyType");
    // A single response type serves all versions: status matches the status element of a WFS 1.0
    // response, and the summary, results and version parts serve the later versions.
    type = builder.typeBuilder("TransactionResponseType").instanceClass(TLinWFSTransactionResponse.class);
    type.addProperty("version", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("transactionSummary", "TransactionSummaryType");
    type.addProperty("transactionResults", "TransactionResultsType");
    type.addProperty("insertResults", "ActionResultsType");
    type.addProperty("updateResults", "ActionResultsType");
    type.addProperty("status", "StatusType");
    // QueryType is the one type here whose super type comes from another model, the ad hoc query
    // expression of the filter model.
    type = builder.typeBuilder("QueryType").instanceClass(TLinWFSQuery.class)
                  .superType(TLcdOGCFilterDataTypes.AbstractAdhocQueryExpressionType);
    type.addProperty("srsName", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("featureVersion", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("featureTypes", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // PropertyType, the entry of an Update, holds a valueReference and a value plus lists of
    // properties and predicates, all of them OBJECT_TYPE.
    type = builder.typeBuilder("PropertyType").instanceClass(TLinWFSProperty.class);
    type.addProperty("valueReference", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("value", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("properties", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("predicates", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    // MemberPropertyType is declared without instanceClass, unlike every other type here; it holds
    // a content list and a state string.
    type = builder.typeBuilder("MemberPropertyType");
    type.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("state", TLcdCoreDataTypes.STRING_TYPE);
    // decoders configured with this model read wfs:FeatureCollection into a model of its (GML 3.2) features
    builder.annotateFromFactory(aModel -> new TLcdXMLSchemaMappingAnnotation(null, new TLinGMLFeatureDecoderLibrary(createFeatureCollectionModel()), null));
    // The annotation factory above ignores its aModel argument and builds a new feature collection
    // model through createFeatureCollectionModel each time it runs, whereas TLinWFS11DataTypes
    // passes the model it is given.
    return builder.createDataModel();
  }

  /**
   * The type of wfs:FeatureCollection, built on GML 3.2 in a model of its own: this model, on which the
   * WFS 1.0 and 1.1 models build, stays free of a GML version.
   */
  private static TLcdDataModel createFeatureCollectionModel() {
    // Uses the same namespace URI as the main model, so this FeatureCollectionType is named in the
    // same namespace as the request and response types.
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(NAMESPACE_URI);
    builder.typeBuilder("FeatureCollectionType").superType(TLcdGML32DataTypes.AbstractFeatureCollectionType);
    return builder.createDataModel();
  }
}
