/* Stand-in for the core SDK's XML view of ISO 19115 metadata objects (ISO 19139 encoding), written from the XPaths the CSW APISO queryables evaluate in this project. */
package com.luciad.internal.format.metadata.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.format.xml.model.ILinXMLNode;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * An ISO 19115 metadata object seen as its ISO 19139 XML: an object element (MD_Metadata ...) holds
 * property elements (fileIdentifier ...); a property element holds the element of its value: the
 * object element of a data object (which also answers to the names of its super types, such as
 * AbstractMD_Identification), gco:CharacterString for text, the code list element for a code, a gco
 * date or number. The value elements hold the value itself as their only child.
 */
public final class TLinISO19139Node implements ILinXMLNode {

  private static final String GMD = "http://www.isotc211.org/2005/gmd";
  private static final String GCO = "http://www.isotc211.org/2005/gco";

  private enum Kind { OBJECT, PROPERTY, VALUE, TEXT }

  private final QName fName;
  private final Object fObject;
  private final Kind fKind;

  private TLinISO19139Node(QName aName, Object aObject, Kind aKind) {
    fName = aName;
    fObject = aObject;
    fKind = aKind;
  }

  /** The node of a metadata data object. */
  public static ILinXMLNode createNode(Object aObject) {
    return aObject instanceof ILcdDataObject ? new TLinISO19139Node(elementName(((ILcdDataObject) aObject).getDataType()), aObject, Kind.OBJECT)
                                             : new TLinISO19139Node(new QName(GCO, "CharacterString"), aObject, Kind.VALUE);
  }

  private static QName elementName(TLcdDataType aType) {
    String name = aType.getName();
    if (name.endsWith("Type") && name.length() > 4) {
      name = name.substring(0, name.length() - 4);
    }
    String namespace = aType.getDataModel().getName();
    return new QName(namespace.startsWith("http") ? namespace : GMD, name);
  }

  @Override
  public QName getName() {
    return fName;
  }

  @Override
  public Object getUnderlyingObject() {
    return fObject;
  }

  @Override
  public Iterator<ILinXMLNode> getChildren() {
    return children(null).iterator();
  }

  @Override
  public Iterator<ILinXMLNode> getChildren(QName aName) {
    return children(aName).iterator();
  }

  @Override
  public Iterator<ILinXMLNode> getAttributes() {
    return Collections.emptyIterator();
  }

  @Override
  public ILinXMLNode getAttribute(QName aName) {
    return null;
  }

  private List<ILinXMLNode> children(QName aName) {
    List<ILinXMLNode> result = new ArrayList<>();
    switch (fKind) {
      case OBJECT:
        ILcdDataObject object = (ILcdDataObject) fObject;
        for (TLcdDataProperty property : object.getDataType().getProperties()) {
          if (aName != null && !aName.getLocalPart().equals(property.getName())) {
            continue;
          }
          Object value = object.getValue(property);
          Collection<?> values = value instanceof Collection ? (Collection<?>) value : value == null ? Collections.emptyList() : Collections.singletonList(value);
          for (Object element : values) {
            result.add(new TLinISO19139Node(new QName(GMD, property.getName()), element, Kind.PROPERTY));
          }
        }
        break;
      case PROPERTY:
        ILinXMLNode valueNode = valueNode(fObject);
        if (aName == null || matches(aName, valueNode)) {
          result.add(valueNode);
        }
        break;
      case VALUE:
        Object text = codeListValue(fObject);
        result.add(new TLinISO19139Node(new QName(GCO, "text"), text != null ? text : fObject, Kind.TEXT));
        break;
      default:
        break;
    }
    return result;
  }

  private static boolean matches(QName aStep, ILinXMLNode aNode) {
    String local = aStep.getLocalPart();
    if ("*".equals(local) || local.equals(aNode.getName().getLocalPart())) {
      return true;
    }
    Object object = aNode.getUnderlyingObject();
    if (object instanceof ILcdDataObject) {
      // an element of a super type (AbstractMD_Identification ...) also stands for its substitutes
      for (TLcdDataType type = ((ILcdDataObject) object).getDataType(); type != null; type = type.getSuperType()) {
        if (local.equals(elementName(type).getLocalPart())) {
          return true;
        }
      }
    }
    return false;
  }

  private static ILinXMLNode valueNode(Object aValue) {
    if (aValue instanceof ILcdDataObject) {
      return new TLinISO19139Node(elementName(((ILcdDataObject) aValue).getDataType()), aValue, Kind.OBJECT);
    }
    String element;
    String namespace = GCO;
    if (aValue instanceof XMLGregorianCalendar) {
      element = ((XMLGregorianCalendar) aValue).getXMLSchemaType().getLocalPart().equals("date") ? "Date" : "DateTime";
    } else if (aValue instanceof Boolean) {
      element = "Boolean";
    } else if (aValue instanceof Integer || aValue instanceof Long) {
      element = "Integer";
    } else if (aValue instanceof Number) {
      element = "Decimal";
    } else if (aValue instanceof URI) {
      element = "URL";
      namespace = GMD;
    } else if (codeListValue(aValue) != null) {
      element = codeListElement(aValue);
      namespace = GMD;
    } else {
      element = "CharacterString";
    }
    return new TLinISO19139Node(new QName(namespace, element), aValue, Kind.VALUE);
  }

  /** The code list element of an ISO code (TLcdISO19115ScopeCode is MD_ScopeCode ...). */
  private static String codeListElement(Object aCode) {
    String name = aCode.getClass().getSimpleName().replace("TLcdISO19115", "");
    return (name.startsWith("Role") || name.startsWith("DateType") || name.startsWith("OnLineFunction") ? "CI_" : "MD_") + name;
  }

  private static Object codeListValue(Object aValue) {
    if (aValue == null || !aValue.getClass().getSimpleName().endsWith("Code")) {
      return null;
    }
    try {
      return aValue.getClass().getMethod("getCodeListValue").invoke(aValue);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  @Override
  public String toString() {
    return fName + "=" + fObject;
  }
}
