/*
 * Rewrites an XPath written against a GML transformer's target model into the matching path over
 * its source model. The constructor loads the target model into a schema mapping, so each step's
 * XML name can be resolved to a data property. The inverse transformer then maps each type and
 * property back to the source side.
 */
package com.luciad.internal.ogc.filter.model;

import com.luciad.datamodel.TLcdAssociationClassAnnotation;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.format.gmlcommon.transformation.TLcdGMLTransformer;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.internal.datamodel.transformation.ILinDataObjectTransformation;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import javax.xml.namespace.QName;

public class TLinOGCFilterConverter {
  private TLcdGMLTransformer transformer;
  private TLcdXMLSchemaBasedMapping schemaMapping;

  public TLinOGCFilterConverter(TLcdGMLTransformer aTransformer) {
    this.transformer = aTransformer;
    this.schemaMapping = new TLcdXMLSchemaBasedMapping();
    this.schemaMapping.configure(aTransformer.getTargetDataModel());
  }

  public TLcdOGCXPath asSourceModelXPath(TLcdOGCXPath aXPath, TLcdDataType aType) {
    TLcdOGCXPath result = new TLcdOGCXPath(null, transformer.getSourceDataModel().getName());

    TLinXMLDataObjectSchemaObjectFactory<?> objectFactory = TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(schemaMapping, aType);
    TLcdTransformer typeTransformationProvider = transformer.getInverse();

    // Starts from the first source type that the inverse maps aType to; if that set were empty,
    // next() would throw NoSuchElementException.
    TLcdDataType targetType = typeTransformationProvider.getProvider().getTargetTypes(aType).iterator().next();

    for (int i = 0; i < aXPath.getStepCount(); i++) {
      QName stepName = aXPath.getStepName(i).asQName();
      objectFactory = TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(schemaMapping, aType);

      TLcdDataProperty property = objectFactory.getProperty(stepName);
      // A step through an association-class type is resolved but not copied into the result, and
      // targetType stays as it is. For steps x/y where x's type is an association class, only x
      // yields a source step.
      if (!aType.isAnnotationPresent(TLcdAssociationClassAnnotation.class)) {
        TLcdDataProperty targetProperty = findTargetProperty(transformer, aType, property, targetType);
        result.addStep(TLcdXMLName.getInstance(transformer.getSourceDataModel().getName(), targetProperty.getName()), "CHILD", null);
        targetType = targetProperty.getType();
      }
      // Moves along the target model on every step, whether or not the type is an association
      // class.
      aType = property.getType();
    }

    return result;
  }

  private static TLcdDataProperty findTargetProperty(TLcdGMLTransformer aTransformer, TLcdDataType aGMLType, TLcdDataProperty aGMLProperty,
                                                     TLcdDataType aSourceType) {
    // Only an ILinDataObjectTransformation can report an explicit property mapping. Any other
    // transformation, or a null answer, falls back to the source property with the same name.
    ILcdObjectTransformation typeTransformation = aTransformer.getInverse().getProvider().getObjectTransformation(aGMLType, aSourceType);
    if (typeTransformation instanceof ILinDataObjectTransformation) {
      TLcdDataProperty result = ((ILinDataObjectTransformation) typeTransformation).getTargetProperty(aGMLProperty);
      if (result != null) {
        return result;
      }
    }
    return aSourceType.getProperty(aGMLProperty.getName());
  }
}
