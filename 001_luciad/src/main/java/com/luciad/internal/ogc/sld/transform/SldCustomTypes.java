/*
 * Builds a data model once, when the class is initialized, from a bundled custom schema with its
 * own namespace, using the SE and OGC filter data models as the models it builds on. Two of its
 * declared types are exposed so that SldTransformerFactory can map the matching SLD types to them.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataModelBuilder;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataModelBuilderAccessor;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.internal.ogc.factory.SeDataModel;

/**
 * A class that holds custom types for the SLD data model, that are not defined in the official
 * schema, but are loaded from a custom schema.
 */
public final class SldCustomTypes {

  public final static TLcdDataType childSymbolizerType;
  public final static TLcdDataType compositeRuleType;

  private static TLcdDataModel dataModel;

  public static TLcdDataModel getDataModel(){
    return dataModel;
  }

  static {
    // The SE and filter data models are given to the builder as the models the new model depends
    // on.
    TLcdXMLDataModelBuilder schemaBuilder =
            new TLcdXMLDataModelBuilder(new TLcdDataModel[]{SeDataModel.getDataModel(), TLcdOGCFilterDataTypes.getDataModel()});
    TLinXMLDataModelBuilderAccessor.getAccessor().setAddToSchemaPool(schemaBuilder, true);
    TLinXMLDataModelBuilderAccessor.getAccessor().setAddToSchemaPool(schemaBuilder, true);
    dataModel = schemaBuilder.createDataModel
            ( "http://www.opengis.net/se/ows8",
              TLinCachingEntityResolver.getResourceAsURL("net/opengis/se/1.1.0/customTypes.xsd"));
    // Both static final fields are read from dataModel once it is built, so the schema must
    // declare both type names for the mapping to find them.
    childSymbolizerType = dataModel.getDeclaredType("ChildSymbolizerType");
    compositeRuleType = dataModel.getDeclaredType("CompositeRuleType");
  }

}
