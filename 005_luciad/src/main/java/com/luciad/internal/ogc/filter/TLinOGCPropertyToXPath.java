/*
 * Builds an OGC XPath from a chain of data properties, each the child of the previous one. When
 * the first property's data model carries an XML schema mapping annotation, each step's qualified
 * name comes from the schema object factory of that property's declaring type, using a sample
 * instance of the value it leads to. Without that annotation, each step is just the property's
 * plain name. Callers share one lazily created instance, and the shared encoder is why createXPath
 * is synchronized.
 */
package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaChoiceAnnotation;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLSchemaMappingAnnotation;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSimpleDataObjectUtil;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import javax.xml.namespace.QName;

/**
 * An auxiliary class to convert between a {@link TLcdDataProperty} and corresponding {@link TLcdOGCXPath}.
 */
public class TLinOGCPropertyToXPath {

  /**
   * Reconfigured for each step's data model inside createXPath, so concurrent calls must not
   * interleave.
   */
  private TLcdXMLSchemaBasedEncoder encoder = new TLcdXMLSchemaBasedEncoder();

  private static TLinOGCPropertyToXPath instance;

  /**
   * Returns the single instance of this class.
   */
  public static TLinOGCPropertyToXPath getInstance() {
    if (instance == null) {
      instance = new TLinOGCPropertyToXPath();
    }
    return instance;
  }

  private TLinOGCPropertyToXPath() {
  }

  /**
   * Converts a given list of {@link TLcdDataProperty} to a {@link TLcdOGCXPath}.
   */
  public synchronized TLcdOGCXPath createXPath(TLcdDataProperty... aProperties) {
    // Requires at least one property; the first one's data model alone picks which of the two
    // branches builds the path.
    TLcdDataType startType = aProperties[0].getDeclaringType();
    final TLcdXMLSchemaMappingAnnotation annotation = startType.getDataModel().getAnnotation(
        TLcdXMLSchemaMappingAnnotation.class);
    if (annotation != null) {
      TLcdOGCXPath result = new TLcdOGCXPath("", startType.getDataModel().getName());
      for (int i = 0; i < aProperties.length; i++) {
        TLcdDataProperty property = aProperties[i];
        TLcdDataType declaringType = property.getDeclaringType();
        // Quit early for simple data objects, they don't map to GML.
        if (TLinXMLSimpleDataObjectUtil.isSimpleDataObjectType(declaringType)) {
          // Steps for this and any later properties are dropped, so the returned path holds only
          // the earlier steps.
          return result;
        }
        // Must run before the mapping lookup, because successive properties may come from
        // different data models.
        encoder.configure(declaringType.getDataModel());
        TLinXMLDataObjectSchemaObjectFactory<?> objectFactory = (TLinXMLDataObjectSchemaObjectFactory<?>) TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(
            encoder.getMapping(),
            declaringType);

        Object target;
        if (i < aProperties.length - 1) {
          TLcdDataType targetType = property.getType();
          // Narrows to the next property's declaring type when it is a subtype, so the name
          // reflects the element the path continues into.
          if (targetType.isAssignableFrom(aProperties[i + 1].getDeclaringType())) {
            targetType = aProperties[i + 1].getDeclaringType();
          }
          if (targetType != null && property.isAnnotationPresent(TLcdXMLSchemaChoiceAnnotation.class)) {
            TLcdXMLSchemaChoiceAnnotation choiceAnnotation = property.getAnnotation(
                TLcdXMLSchemaChoiceAnnotation.class);
            // The first choice whose type is a subtype of the target wins, so choice order
            // matters.
            for (Object choice : choiceAnnotation.getChoiceInfo()) {
              TLcdXMLSchemaChoiceAnnotation.PropertyInfo choiceInfo = (TLcdXMLSchemaChoiceAnnotation.PropertyInfo) choice;
              if (targetType.isAssignableFrom(choiceInfo.getType())) {
                targetType = choiceInfo.getType();
                break;
              }
            }
          }
          target = newDefaultInstance(targetType);
        } else {
          target = newDefaultInstance(property.getType());
        }
        QName name = ((TLinXMLDataObjectSchemaObjectFactory) objectFactory).getName(property, target, encoder);
        String axis = "CHILD"; //NOI18N
        // Only the final step may use the attribute axis; every earlier step stays a child step.
        if (i == aProperties.length - 1 && objectFactory.isAttribute(name)) {
          axis = "ATTRIBUTE";
        }
        result.addStep(TLcdXMLName.getInstance(name), axis, null);
      }
      return result;
    } else {
      // Example: properties a and b give two child steps named a and b, with no namespace.
      TLcdOGCXPath result = new TLcdOGCXPath("", "");
      for (int i = 0; i < aProperties.length; i++) {
        TLcdDataProperty property = aProperties[i];
        result.addStep(TLcdXMLName.getInstance("", property.getName()), "CHILD", null);        
      }
      return result;
    }
  }

  private static Object newDefaultInstance(TLcdDataType aDataType) {
    // These types get a null sample instead of an instance, and getName then receives null as its
    // target.
    if (aDataType.isAbstract() || aDataType.isPrimitive() || (aDataType == TLcdCoreDataTypes.OBJECT_TYPE)) {
      return null;
    } else {
      return aDataType.newInstance();
    }
  }
}
