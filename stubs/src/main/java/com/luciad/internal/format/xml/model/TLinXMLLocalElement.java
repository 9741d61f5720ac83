/* Stand-in for the core SDK class com.luciad.internal.format.xml.model.TLinXMLLocalElement, written from its callers in this project. */
package com.luciad.internal.format.xml.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.xml.namespace.QName;

/**
 * A value seen as an element: a data object's properties are its child elements (named by the
 * property, in the namespace of the property's data model); a collection property gives one child
 * per element. Simple values have no children.
 */
public class TLinXMLLocalElement implements ILinXMLNode {
  private final QName fName;
  private final Object fObject;

  public TLinXMLLocalElement(QName aName, Object aObject) {
    fName = aName;
    fObject = aObject;
  }

  @Override
  public QName getName() { return fName; }

  @Override
  public Object getUnderlyingObject() { return fObject; }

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

  /** A property with a single (non-collection) value, looked up like a child. */
  @Override
  public ILinXMLNode getAttribute(QName aName) {
    for (ILinXMLNode child : children(aName)) {
      Object value = child.getUnderlyingObject();
      if (!(value instanceof ILcdDataObject)) {
        return child;
      }
    }
    return null;
  }

  private List<ILinXMLNode> children(QName aName) {
    if (!(fObject instanceof ILcdDataObject)) {
      return Collections.emptyList();
    }
    ILcdDataObject object = (ILcdDataObject) fObject;
    List<ILinXMLNode> result = new ArrayList<>();
    for (TLcdDataProperty property : object.getDataType().getProperties()) {
      QName name = new QName(property.getDataModel().getName(), property.getName());
      if (aName != null && !matches(aName, name)) {
        continue;
      }
      Object value = object.getValue(property);
      if (value == null) {
        continue;
      }
      if (value instanceof Collection) {
        for (Object element : (Collection<?>) value) {
          result.add(new TLinXMLLocalElement(name, element));
        }
      } else if (value instanceof Map) {
        for (Object element : ((Map<?, ?>) value).values()) {
          result.add(new TLinXMLLocalElement(name, element));
        }
      } else {
        result.add(new TLinXMLLocalElement(name, value));
      }
    }
    return result;
  }

  private static boolean matches(QName aStep, QName aName) {
    if (!aStep.getLocalPart().equals(aName.getLocalPart())) {
      return false;
    }
    String ns = aStep.getNamespaceURI();
    return ns == null || ns.isEmpty() || ns.equals(aName.getNamespaceURI());
  }

  @Override
  public String toString() { return fName + "=" + fObject; }
}
