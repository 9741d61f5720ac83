/*
 * Builds two XML-bound data models for OGC filters, one for Filter 1.0.0 on top of the GML2 model
 * and one for Filter 1.1.0 on top of the GML 3.1 model, and hands out the shared instances through
 * the getters. createDataModel adds the OGC filter data types and the given GML model as
 * dependencies, then annotates the builder with the mapping, decoder and encoder libraries and
 * with a type mapping bound to the OGC namespace. That type mapping resolves XML schema types to
 * declared filter data types, and the encoder subclass adds the 1.0.0 schema location when the
 * resource path names that version. Both models are built once, when the class is loaded.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.format.xml.bind.schema.dataobject.ILcdXMLSchemaTypeMapping;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaTypeMappingAnnotation;
import com.luciad.internal.format.xml.TLinCachingEntityResolver;
import com.luciad.ogc.filter.model.TLcdOGCFilterDataTypes;
import com.luciad.ogc.filter.xml.TLcdOGCFilterEncoderLibrary;

public class TLinOGCFilterXMLDataModel {

  /**
   * Built eagerly in the static initializer, so any failure while reading the schema resource
   * shows up when the class is first loaded.
   */
  private static final TLcdDataModel FILTER_100_DATA_MODEL = createDataModel(
      "net/opengis/filter/1.0.0/filter.xsd",
      TLcdGML2DataTypes.getDataModel()
  );

  private static final TLcdDataModel FILTER_110_DATA_MODEL = createDataModel(
      "net/opengis/filter/1.1.0/filter.xsd",
      TLcdGML31DataTypes.getDataModel()
  );

  public static TLcdDataModel getFilter110DataModel() {
    return FILTER_110_DATA_MODEL;
  }

  public static TLcdDataModel getFilter100DataModel() {
    return FILTER_100_DATA_MODEL;
  }

  private static TLcdDataModel createDataModel(String aResource, TLcdDataModel aGMLDataModel) {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(aResource);
    builder.addDependency(TLcdOGCFilterDataTypes.getDataModel());
    builder.addDependency(aGMLDataModel);

    // Configure the data mapping.
    String schemaLocation = TLinCachingEntityResolver.getResourceAsURL(aResource);
    // The one mapping library instance goes both into the mapping annotation and into the decoder
    // library, so decoding uses the same mapping as the annotation.
    OGCFilterMappingLibrary mappingLibrary = new OGCFilterMappingLibrary(schemaLocation);
    builder.annotate(new TLcdXMLSchemaMappingAnnotation(mappingLibrary, new OGCFilterDecoderLibrary(mappingLibrary), new EncoderLibrary(aResource)));
    // The type mapping is limited to the OGC namespace and to the resolved schema URL, the same
    // location the mapping library was given.
    builder.annotate(new TLcdXMLSchemaTypeMappingAnnotation(createTypeMapping(), "http://www.opengis.net/ogc", schemaLocation));

    return builder.createDataModel();
  }

  private static ILcdXMLSchemaTypeMapping createTypeMapping() {
    return new ILcdXMLSchemaTypeMapping() {
      public TLcdDataType getType(TLcdXMLSchemaTypeIdentifier aTypeId) {
        // Checked before the namespace test, so a global type named FeatureIdType becomes a plain
        // string in any namespace, not only the OGC one.
        if (aTypeId.isGlobal() && aTypeId.getTypeName().getLocalPart().equals("FeatureIdType")) {
          return TLcdCoreDataTypes.STRING_TYPE;
        } else if (aTypeId.isGlobal() && aTypeId.getTypeName().getNamespaceURI().equals("http://www.opengis.net/ogc")) {
          return TLcdOGCFilterDataTypes.getDataModel().getDeclaredType(aTypeId.getTypeName().getLocalPart());
        } else if (aTypeId.getElementNames() != null && aTypeId.getElementNames().length == 1 && aTypeId.getElementNames()[0].getNamespaceURI().equals("http://www.opengis.net/ogc")) {
          // Anonymous types of OGC elements map to the declared type named after the element, prefixed with "_".
          return TLcdOGCFilterDataTypes.getDataModel().getDeclaredType("_" + aTypeId.getElementNames()[0].getLocalPart());
        } else {
          // Any other case gets null, for example a global type in a GML namespace, or an
          // anonymous type with no element names or more than one.
          return null;
        }
      }
    };
  }

  private static class EncoderLibrary extends TLcdOGCFilterEncoderLibrary {
    private final String resource;

    public EncoderLibrary(String aResource) {
      this.resource = aResource;
    }

    public void configureEncoder(TLcdXMLSchemaBasedEncoder aEncoder) {
      super.configureEncoder(aEncoder);
      // The version is taken from a substring of the resource path, so the 1.1.0 path keeps only
      // what the superclass configures.
      if (resource.contains("1.0.0")) {
        // Register the Filter 1.0.0 schema location for the OGC namespace.
        aEncoder.registerNamespaceURI("http://www.opengis.net/ogc", "ogc", "http://schemas.opengis.net/filter/1.0.0/filter.xsd");
      }
    }
  }

}
