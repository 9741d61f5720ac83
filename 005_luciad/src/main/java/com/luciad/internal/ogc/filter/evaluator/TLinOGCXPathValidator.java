package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedMapping;
import com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectSchemaObjectFactory;
import com.luciad.ogc.filter.model.TLcdOGCXPath;
import com.luciad.shape.ILcdShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * This class provides a static util method to validate XPath expressions against a schema.
 */
public class TLinOGCXPathValidator {

  private TLinOGCXPathValidator() {
  }

  /**
   * Validates XPath expression against the given type.
   *
   * @param aXPath              The expression to validate.
   * @param aType               The type to validate against.
   * @param aSchemaBasedMapping A mapping with schema information to determine which property is actually addressed.
   * @return On success, returns {@code null}. On failure, returns an appropriate error message.
   */
  public static String validateXPath(TLcdOGCXPath aXPath, TLcdDataType aType, TLcdXMLSchemaBasedMapping aSchemaBasedMapping) {
    // Each step narrows currentType to the type of the property it resolved, so the next step is
    // looked up on that type.
    TLcdDataType currentType = aType;
    for (int i = 0; i < aXPath.getStepCount(); i++) {
      // A DESCENDANT_OR_SELF step anywhere ends validation with success, and the steps after it
      // are not checked.
      if (Objects.equals(aXPath.getAxis(i), "DESCENDANT_OR_SELF")) {
        // The DESCENDANT_OR_SELF axis cannot be validated, so we conclude this validation with
        // success.
        return null;
      }
      TLinXMLDataObjectSchemaObjectFactory<?> objectFactory = TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(aSchemaBasedMapping,
                                                                                                                          currentType);
      // A type without a schema object factory cannot be checked, so the path is accepted from
      // here on.
      if (objectFactory == null) {
        return null;
      } else {
        QName name = aXPath.getStepName(i).asQName();
        // An lcd:geometry step is skipped without changing currentType, so the next step resolves
        // against the same type.
        if ("lcd".equals(name.getNamespaceURI()) && "geometry".equals(name.getLocalPart())) {
          continue;
        }

        // An unqualified step name is tried in every namespace of the mapping. The first hit, in
        // the set's iteration order, wins. If none match, the error names the unqualified name.
        List<QName> names;

        // If a namespace is missing, try the local name in every namespace of the mapping
        if ("".equals(name.getNamespaceURI())) {
          Set<String> namespaceURIs = aSchemaBasedMapping.getNamespaceURIs();
          names = new ArrayList<>(namespaceURIs.size());
          for (String namespaceURI : namespaceURIs) {
            names.add(new QName(namespaceURI, name.getLocalPart()));
          }
        } else {
          names = Collections.singletonList(name);
        }

        TLcdDataProperty property = null;
        for (QName candidate : names) {
          property = objectFactory.getProperty(candidate);
          if (property != null) {
            name = candidate;
            break;
          }
        }
        if (property == null) {
          return "Error while parsing XPath: " + aXPath.toString() + ". The property: " + name.toString() + " could not be found.";
        }
        // Uses the matched name, which may now carry a namespace, so the type lookup uses the same
        // key as the property lookup.
        currentType = objectFactory.getType(name);
      }
    }
    return null;
  }

  /**
   * Validates XPath expression against the given type.
   *
   * @param xPath               The expression to validate.
   * @param aType               The type to validate against.
   * @param aSchemaBasedMapping A mapping with schema information to determine which property is actually addressed.
   * @return On success, returns {@code null}. On failure, returns an appropriate error message.
   */
  public static String validateGeometryXPath(TLcdOGCXPath xPath, TLcdDataType aType, TLcdXMLSchemaBasedMapping aSchemaBasedMapping) {
    // Holds the last resolved property. If the path is empty or holds only lcd:geometry steps, it
    // stays null and the path is accepted. Unqualified names are not expanded to other namespaces
    // here.
    TLcdDataProperty property = null;
    TLcdDataType currentType = aType;
    for (int i = 0; i < xPath.getStepCount(); i++) {
      TLinXMLDataObjectSchemaObjectFactory<?> objectFactory = TLinXMLDataObjectSchemaObjectFactory.getObjectFactory(aSchemaBasedMapping,
                                                                                                                          currentType);
      QName name = xPath.getStepName(i).asQName();
      if ("lcd".equals(name.getNamespaceURI()) && "geometry".equals(name.getLocalPart())) {
        continue;
      } else if (objectFactory == null) {
        // The walk stops here, and the property from the previous step is the one checked below.
        break;
      }
      property = objectFactory.getProperty(name);
      if (property == null) {
        return "Error while parsing XPath: " + xPath.toString() + ". The property: " + name.toString() + " could not be found.";
      }
      currentType = objectFactory.getType(name);
    }
    if (property != null) {
      // GML property types are accepted without checking their instance class. Any other property
      // must have an ILcdShape instance class.
      if (property.getType().getName().endsWith("PropertyType") && property.getType().getDataModel().getName().startsWith("http://www.opengis.net/gml")) {
        return null;
      } else if (!ILcdShape.class.isAssignableFrom(property.getType().getInstanceClass())) {
        return "Trying to apply a geometry filter on a non-geometric property.";
      }
    }
    return null;
  }
}
