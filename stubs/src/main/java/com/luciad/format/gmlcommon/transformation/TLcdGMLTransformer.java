/* Stand-in for the core SDK class TLcdGMLTransformer, written from its callers in this project. */
package com.luciad.format.gmlcommon.transformation;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataPropertyBuilder;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.datamodel.transformation.TLcdDataTypeMapping;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureDecoderLibrary;
import com.luciad.internal.format.gmlcommon.TLinGMLFeatureEncoderLibrary;
import com.luciad.internal.format.gmlcommon.transformation.ALinGMLDataModelFactory;
import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdShape;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Transforms the data objects of a native data model into data objects of a GML application
 * schema, and back (see {@link #getInverse()}).
 * <p>
 * The application schema (the target data model, named by its namespace) has for every data object
 * type "T" of the native model a type "TType" that extends the GML AbstractFeatureType of the
 * chosen GML version, with the properties of T: simple values keep their type, shapes stay shapes
 * (written as GML geometry), data object values get their own application schema type. The GML
 * id of a feature comes from the id factory.
 */
public class TLcdGMLTransformer extends TLcdTransformer {

  /** Context key of the model reference of the features being transformed. */
  public static final String MODEL_REFERENCE_KEY = "TLcdGMLTransformer.modelReference";

  private final TLcdDataModel fSourceDataModel;
  private final TLcdDataModel fGMLBaseModel;
  private final TLcdDataModel fTargetDataModel;
  private final String fTargetNamespace;

  TLcdGMLTransformer(TLcdDataModel aSourceDataModel, TLcdDataModel aGMLBaseModel, String aTargetNamespace,
                     final TLcdGMLTransformerBuilder.IdFactory aIdFactory) {
    fSourceDataModel = aSourceDataModel;
    fGMLBaseModel = aGMLBaseModel;
    fTargetNamespace = aTargetNamespace;
    fTargetDataModel = createTargetModel();

    TLcdDataModelMapping mapping = new TLcdDataModelMapping();
    String idProperty = aGMLBaseModel == TLcdGML2DataTypes.getDataModel() ? "fid" : "id";
    for (TLcdDataType sourceType : fSourceDataModel.getDeclaredTypes()) {
      TLcdDataType targetType = fTargetDataModel.getDeclaredType(targetTypeName(sourceType));
      if (targetType == null) {
        continue;
      }
      TLcdDataTypeMapping typeMapping = mapping.mapType(sourceType, targetType);
      if (aIdFactory != null && targetType.getProperty(idProperty) != null && sourceType.getProperty(idProperty) == null) {
        typeMapping.mapTargetProperty(idProperty, new ILcdObjectTransformation() {
          @Override
          public Object transform(Object aObject, Map<Object, Object> aContext) {
            return aIdFactory.createGmlId((ILcdDataObject) aObject, aContext);
          }

          @Override
          public ILcdObjectTransformation getInverse() {
            return null;
          }
        });
      }
    }
    mapping.mapType(ALinGMLDataModelFactory.BOUNDS_TYPE, boundingShapeType(), new BoundsTransformation());
    mapping.configure(this);
  }

  private static String targetTypeName(TLcdDataType aSourceType) {
    return aSourceType.getName() + "Type";
  }

  private static boolean isTransformed(TLcdDataType aType) {
    return aType.isDataObjectType() && !aType.isPrimitive() && aType.getDataModel() != null &&
           !aType.getDataModel().getName().startsWith("http://www.opengis.net/gml");
  }

  private TLcdDataType boundingShapeType() {
    if (fGMLBaseModel == TLcdGML32DataTypes.getDataModel()) {
      return TLcdGML32DataTypes.BoundingShapeType;
    }
    return fGMLBaseModel == TLcdGML31DataTypes.getDataModel() ? TLcdGML31DataTypes.AbstractGeometryType : TLcdGML2DataTypes.AbstractGeometryType;
  }

  private TLcdDataType featureBaseType() {
    if (fGMLBaseModel == TLcdGML32DataTypes.getDataModel()) {
      return TLcdGML32DataTypes.AbstractFeatureType;
    }
    return fGMLBaseModel == TLcdGML31DataTypes.getDataModel() ? TLcdGML31DataTypes.AbstractFeatureType : TLcdGML2DataTypes.AbstractFeatureType;
  }

  private TLcdDataModel createTargetModel() {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder(fTargetNamespace);
    builder.addDependency(fGMLBaseModel);
    TLcdDataType base = featureBaseType();
    for (TLcdDataType sourceType : fSourceDataModel.getDeclaredTypes()) {
      if (!isTransformed(sourceType)) {
        continue;
      }
      TLcdDataTypeBuilder typeBuilder = builder.typeBuilder(targetTypeName(sourceType));
      TLcdDataType superType = sourceType.getSuperType();
      if (superType != null && superType.getDataModel() == fSourceDataModel && isTransformed(superType)) {
        typeBuilder.superType(targetTypeName(superType));
      } else {
        typeBuilder.superType(base);
      }
      for (TLcdDataProperty property : sourceType.getDeclaredProperties()) {
        if (base.getProperty(property.getName()) != null) {
          continue;
        }
        TLcdDataType type = property.getType();
        TLcdDataPropertyBuilder propertyBuilder;
        if (type.getDataModel() == fSourceDataModel && isTransformed(type)) {
          propertyBuilder = typeBuilder.addProperty(property.getName(), targetTypeName(type));
        } else {
          propertyBuilder = typeBuilder.addProperty(property.getName(), type);
        }
        if (property.getCollectionType() != null) {
          propertyBuilder.collectionType(property.getCollectionType());
        }
      }
    }
    int version = fGMLBaseModel == TLcdGML32DataTypes.getDataModel() ? 32 : fGMLBaseModel == TLcdGML31DataTypes.getDataModel() ? 31 : 2;
    builder.annotateFromFactory(aModel -> new TLcdXMLSchemaMappingAnnotation(null, new TLinGMLFeatureDecoderLibrary(aModel),
                                                                             new TLinGMLFeatureEncoderLibrary(fTargetNamespace, version)));
    return builder.createDataModel();
  }

  public TLcdDataModel getSourceDataModel() {
    return fSourceDataModel;
  }

  /**
   * @return the application schema data model
   */
  public TLcdDataModel getTargetDataModel() {
    return fTargetDataModel;
  }

  public String getTargetNamespace() {
    return fTargetNamespace;
  }

  /**
   * @return a context for transforming the features of one model, which knows the model reference
   */
  public Map<Object, Object> createTransformationContext(ILcdModelReference aModelReference) {
    Map<Object, Object> context = new HashMap<Object, Object>();
    context.put(MODEL_REFERENCE_KEY, aModelReference);
    return context;
  }

  /**
   * Writes the XML schema of the application schema: a global element and a complex type per
   * feature type, extending the GML feature type.
   */
  public void writeSchema(XMLStreamWriter aWriter) throws XMLStreamException {
    String xsd = "http://www.w3.org/2001/XMLSchema";
    boolean gml32 = fGMLBaseModel == TLcdGML32DataTypes.getDataModel();
    boolean gml2 = fGMLBaseModel == TLcdGML2DataTypes.getDataModel();
    String gmlNamespace = gml32 ? TLcdGML32DataTypes.NAMESPACE_URI : TLcdGML2DataTypes.NAMESPACE_URI;
    String gmlLocation = gml32 ? "http://schemas.opengis.net/gml/3.2.1/gml.xsd" :
                         gml2 ? "http://schemas.opengis.net/gml/2.1.2/feature.xsd" :
                         "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd";
    aWriter.writeStartDocument("UTF-8", "1.0");
    aWriter.setPrefix("xsd", xsd);
    aWriter.setPrefix("gml", gmlNamespace);
    aWriter.setPrefix("app", fTargetNamespace);
    aWriter.writeStartElement("xsd", "schema", xsd);
    aWriter.writeNamespace("xsd", xsd);
    aWriter.writeNamespace("gml", gmlNamespace);
    aWriter.writeNamespace("app", fTargetNamespace);
    aWriter.writeAttribute("targetNamespace", fTargetNamespace);
    aWriter.writeAttribute("elementFormDefault", "qualified");
    aWriter.writeAttribute("version", "1.0");
    aWriter.writeEmptyElement("xsd", "import", xsd);
    aWriter.writeAttribute("namespace", gmlNamespace);
    aWriter.writeAttribute("schemaLocation", gmlLocation);
    for (TLcdDataType type : fTargetDataModel.getDeclaredTypes()) {
      String elementName = type.getName().substring(0, type.getName().length() - "Type".length());
      aWriter.writeEmptyElement("xsd", "element", xsd);
      aWriter.writeAttribute("name", elementName);
      aWriter.writeAttribute("type", "app:" + type.getName());
      aWriter.writeAttribute("substitutionGroup", gml32 ? "gml:AbstractFeature" : "gml:_Feature");
      aWriter.writeStartElement("xsd", "complexType", xsd);
      aWriter.writeAttribute("name", type.getName());
      aWriter.writeStartElement("xsd", "complexContent", xsd);
      aWriter.writeStartElement("xsd", "extension", xsd);
      TLcdDataType superType = type.getSuperType();
      aWriter.writeAttribute("base", superType.getDataModel() == fTargetDataModel ? "app:" + superType.getName() : "gml:AbstractFeatureType");
      aWriter.writeStartElement("xsd", "sequence", xsd);
      for (TLcdDataProperty property : type.getDeclaredProperties()) {
        aWriter.writeEmptyElement("xsd", "element", xsd);
        aWriter.writeAttribute("name", property.getName());
        aWriter.writeAttribute("type", xsdType(property.getType()));
        aWriter.writeAttribute("minOccurs", "0");
        if (property.getCollectionType() != null) {
          aWriter.writeAttribute("maxOccurs", "unbounded");
        }
      }
      aWriter.writeEndElement();
      aWriter.writeEndElement();
      aWriter.writeEndElement();
      aWriter.writeEndElement();
    }
    aWriter.writeEndElement();
    aWriter.writeEndDocument();
    aWriter.flush();
  }

  private String xsdType(TLcdDataType aType) {
    if (aType.getDataModel() == fTargetDataModel) {
      return "app:" + aType.getName();
    }
    Class<?> instanceClass = aType.getInstanceClass();
    if (instanceClass == null) {
      return "xsd:anyType";
    }
    if (ILcdShape.class.isAssignableFrom(instanceClass) || ILcdBounds.class.isAssignableFrom(instanceClass)) {
      return "gml:GeometryPropertyType";
    }
    if (instanceClass == String.class) {
      return "xsd:string";
    }
    if (instanceClass == Integer.class || instanceClass == Short.class || instanceClass == Byte.class) {
      return "xsd:int";
    }
    if (instanceClass == Long.class) {
      return "xsd:long";
    }
    if (instanceClass == Double.class) {
      return "xsd:double";
    }
    if (instanceClass == Float.class) {
      return "xsd:float";
    }
    if (instanceClass == Boolean.class) {
      return "xsd:boolean";
    }
    if (Date.class.isAssignableFrom(instanceClass)) {
      return "xsd:dateTime";
    }
    return aType == TLcdCoreDataTypes.OBJECT_TYPE ? "xsd:anyType" : "xsd:string";
  }

  /**
   * Bounds into a GML bounding shape (GML 3.2) or envelope geometry: the value keeps the bounds.
   */
  private final class BoundsTransformation implements ILcdObjectTransformation {
    @Override
    public Object transform(Object aObject, Map<Object, Object> aContext) {
      TLcdDataType type = boundingShapeType();
      if (type == TLcdGML32DataTypes.BoundingShapeType) {
        ILcdDataObject shape = type.newInstance();
        shape.setValue("Envelope", aObject);
        Object reference = aContext == null ? null : aContext.get(MODEL_REFERENCE_KEY);
        if (reference instanceof ILcdModelReference) {
          shape.setValue("srsName", com.luciad.internal.format.gmlcommon.TLinGMLCrsUtil.getSrsName((ILcdModelReference) reference));
        }
        return shape;
      }
      return aObject;
    }

    @Override
    public ILcdObjectTransformation getInverse() {
      return new ILcdObjectTransformation() {
        @Override
        public Object transform(Object aObject, Map<Object, Object> aContext) {
          return aObject instanceof ILcdDataObject ? ((ILcdDataObject) aObject).getValue("Envelope") : aObject;
        }

        @Override
        public ILcdObjectTransformation getInverse() {
          return new BoundsTransformation();
        }
      };
    }
  }

  /** Lists the application schema types, for logging. */
  @Override
  public String toString() {
    return "TLcdGMLTransformer[" + fSourceDataModel.getName() + " -> " + fTargetNamespace + " " + fTargetDataModel.getDeclaredTypes() + "]";
  }
}
