package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.xml.bind.schema.SchemaSet;
import com.luciad.internal.format.xml.bind.schema.parsing.TypeParser;
import com.luciad.ogc.filter.XPath;
import com.luciad.shape.Shape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * This class is designed for XFilter XPath element validation.
 *
 */
public class XPathValidator {

  private XPathValidator() {
  }

  /**
   * Validates the xPath, given the root data type and the schema.
   * If the generated error string is not null, then the validation has failed.
   * @param pXPath the xPath to validate
   * @param pRootDataType the root data type.
   * @param pSchema the schema.
   * @return the error string, if not null.
   */
  public static String validatePath(XPath pXPath, TLcdDataType pRootDataType, SchemaSet pSchema) {
    TLcdDataType currentType = pRootDataType;

    for (int i = 0; i < pXPath.getStepCount(); i++) {

      // Steps from a descendant-or-self axis onward are not checked, and the path is accepted as
      // far as it was verified.
      if (Objects.equals(pXPath.getAxis(i), "DESCENDANT_OR_SELF")) {
        break;
      }

      TypeParser parser = TypeParser.forType(pSchema, currentType);

      // Without a parser for the current type the remaining steps cannot be checked, so the path
      // is accepted.
      if (parser == null) {
        break;
      }

      QName currentName = pXPath.getNode(i).getQName();

      // The "geometry" name in the "lcd" namespace is not looked up in the schema
      if (!("lcd".equals(currentName.getNamespaceURI()) && "geometry".equals(currentName.getLocalPart()))) {
        // Support for unverified unqualified name - try to resolve to something
        List<QName> possibleNames;
        // An unqualified name is tried in every schema namespace. The first namespace whose type
        // has the property wins, and its qualified name is used for the type lookup.
        if ("".equals(currentName.getNamespaceURI())) {
          Set<String> namespaces = pSchema.getNamespaces();
          possibleNames = new ArrayList<>(namespaces.size());
          for (String namespace : namespaces) {
            possibleNames.add(new QName(namespace, currentName.getLocalPart()));
          }
        } else {
          possibleNames = Collections.singletonList(currentName);
        }

        TLcdDataProperty dp = null;
        for (QName possibleName : possibleNames) {
          dp = parser.getProperty(possibleName);
          if (dp != null) {
            currentName = possibleName;
            break;
          }
        }

        if (dp == null) {
          return "Error while parsing XPath: " + pXPath.toString() + ". The property: " + currentName.toString() + " could not be found.";
        }
        // The property type becomes the context for the next step.
        currentType = parser.getPropertyType(currentName);
      }
    }

    return null;
  }

  /**
   * Checks that the path resolves in the schema and ends in a geometry property; returns null when
   * valid, otherwise an error message. The lcd geometry step is skipped, but checking continues
   * after it.
   */
  public static String validateGeometryPath(XPath pXPath, TLcdDataType pRootDataType, SchemaSet pSchema) {
    TLcdDataType currentType = pRootDataType;
    TLcdDataProperty dp = null;

    for (int i = 0; i < pXPath.getStepCount(); i++) {

      TypeParser parser = TypeParser.forType(pSchema, currentType);
      QName currentName = pXPath.getNode(i).getQName();

      // The "geometry" name in the "lcd" namespace is not looked up in the schema
      if ("lcd".equals(currentName.getNamespaceURI()) && "geometry".equals(currentName.getLocalPart())) {
        continue;
      }

      if (parser == null) {
        break;
      }

      dp = parser.getProperty(currentName);
      if (dp == null) {
        return "Error while parsing XPath: " + pXPath.toString() + ". The property: " + currentName.toString() + " could not be found.";
      }
      currentType = parser.getPropertyType(currentName);
    }
    // Only the last resolved property is checked. When no step resolved, for example an empty path
    // or one with only lcd geometry, the path is accepted.
    if (dp != null) {
      TLcdDataType type = dp.getType();
      if (type.getName().endsWith("PropertyType") && type.getDataModel().getName().startsWith("http://www.opengis.net/gml")) {
        // GML geometry property types are accepted as they are
        return null;
      } else if (!(Shape.class.isAssignableFrom(type.getInstanceClass()))) {
        return "Trying to apply a geometry filter on a non-geometric property.";
      }
    }

    return null;
  }
}
