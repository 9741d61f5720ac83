/* Stand-in for the core SDK class TLcdAtomDataTypes, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.internal.format.metadata.TLinMetadataCodecFactory;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDataTypes;

/**
 * The Atom syndication data model (http://www.w3.org/2005/Atom).
 */
public final class TLcdAtomDataTypes {

  private static final TLcdDataModel DATA_MODEL = createDataModel();

  public static final TLcdDataType text = DATA_MODEL.getDeclaredType("text");
  public static final TLcdDataType person = DATA_MODEL.getDeclaredType("person");
  public static final TLcdDataType category = DATA_MODEL.getDeclaredType("category");
  public static final TLcdDataType dateTime = DATA_MODEL.getDeclaredType("dateTime");
  public static final TLcdDataType id = DATA_MODEL.getDeclaredType("id");
  public static final TLcdDataType link = DATA_MODEL.getDeclaredType("link");
  public static final TLcdDataType entry = DATA_MODEL.getDeclaredType("entry");
  public static final TLcdDataType feed = DATA_MODEL.getDeclaredType("feed");

  private TLcdAtomDataTypes() {
  }

  public static TLcdDataModel getDataModel() {
    return DATA_MODEL;
  }

  private static TLcdDataModel createDataModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://www.w3.org/2005/Atom");
    // Atom documents are read and written as data objects (feed, entry ...)
    builder.annotateFromFactory(new TLinMetadataCodecFactory("atom", "http://www.w3.org/2005/Atom"));
    TLcdDataTypeBuilder type;
    type = builder.typeBuilder("text").instanceClass(TLcdAtomText.class);
    type.addProperty("type", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("content", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("person").instanceClass(TLcdAtomPerson.class);
    type.addProperty("name", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("email", TLcdCoreDataTypes.STRING_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("uri", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("category").instanceClass(TLcdAtomCategory.class);
    type.addProperty("term", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("scheme", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("label", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("dateTime").instanceClass(TLcdAtomDateTime.class);
    type.addProperty("value", TLcdXMLBuiltInDataTypes.DateTime);
    type = builder.typeBuilder("id").instanceClass(TLcdAtomId.class);
    type.addProperty("value", TLcdXMLBuiltInDataTypes.anyURI);
    type = builder.typeBuilder("link").instanceClass(TLcdAtomLink.class);
    type.addProperty("href", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("rel", TLcdCoreDataTypes.OBJECT_TYPE);
    type.addProperty("type", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("title", TLcdCoreDataTypes.STRING_TYPE);
    type = builder.typeBuilder("entry").instanceClass(TLcdAtomEntry.class);
    type.addProperty("id", "id").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("title", "text").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("updated", "dateTime");
    type.addProperty("author", "person").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("contributor", "person").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("category", "category").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("link", "link").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("summary", "text");
    type.addProperty("rights", "text");
    type.addProperty("language", TLcdCoreDataTypes.STRING_TYPE);
    type.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    type = builder.typeBuilder("feed").instanceClass(TLcdAtomFeed.class);
    type.addProperty("id", "id").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("title", "text").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("updated", "dateTime");
    type.addProperty("author", "person").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("link", "link").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("entry", "entry").collectionType(TLcdDataProperty.CollectionType.LIST);
    type.addProperty("any", TLcdCoreDataTypes.OBJECT_TYPE).collectionType(TLcdDataProperty.CollectionType.LIST);
    return builder.createDataModel();
  }
}
