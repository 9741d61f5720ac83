/*
 * Maps a pair of an OGC element name and a content class to the element handler that encodes it
 * for filter capabilities. The constructor fills the table once and passes this registry and the
 * given name resolver to every handler, so handlers can find the handlers of their child elements
 * here. getHandler first tries the exact runtime class of the property content and, if that fails,
 * an interface of that class that was registered. Keys are plain strings from buildKey, so
 * register and getHandler must build them the same way.
 */
package com.luciad.ogc.filter3;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Registry of the handlers for the elements of a filter capabilities document,
 * keyed by element name and content type.
 */
@Deprecated
public class ElementHandlerRegistry implements com.luciad.format.xml.HandlerRegistry {

  /**
   * Every registered content type, in registration order and with duplicates kept; only the
   * interface fallback in getHandler reads it.
   */
  private Vector classes = new Vector();
  /**
   * Maps a buildKey string to a handler; registering the same name and type again replaces the
   * earlier handler.
   */
  private Hashtable handlers = new Hashtable();

  public ElementHandlerRegistry(com.luciad.format.xml.NameResolver aNameResolver,
                                com.luciad.format.xml.NameTranslator aTranslator) {
    // The two GeometryOperands entries share one element name but differ in content type, so the
    // same encoder class is found under a SpatialOperator or a SpatialCapabilities parent.
    // FunctionName is keyed by Vector because FunctionNamesHandler gives each function as a
    // name-and-count vector.
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "Filter_Capabilities"), com.luciad.ogc.filter.model.capabilities.FilterCapabilities.class, new ExtendedFilterCapabilitiesHandler(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "Spatial_Capabilities"), com.luciad.ogc.filter.model.capabilities.SpatialCapabilities.class, new SpatialOperatorsSchema(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "Scalar_Capabilities"), com.luciad.ogc.filter.model.capabilities.ScalarCapabilities.class, new FilterOperatorEncoder(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "Id_Capabilities"), com.luciad.ogc.filter.model.capabilities.IdCapabilities.class, new IdFilterEncoder(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "SpatialOperators"), com.luciad.ogc.filter.model.capabilities.SpatialCapabilities.class, new SpatialOperatorHandler(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "SpatialOperator"), com.luciad.ogc.filter.model.capabilities.SpatialOperator.class, new GeometryOperandSchema(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "GeometryOperands"), com.luciad.ogc.filter.model.capabilities.SpatialOperator.class, new GeometryOperandEncoder(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "GeometryOperands"), com.luciad.ogc.filter.model.capabilities.SpatialCapabilities.class, new GeometryOperandEncoder(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "GeometryOperand"), com.luciad.format.xml.QualifiedName.class, new QNameWriter(this, aNameResolver, aTranslator));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "ComparisonOperators"), com.luciad.ogc.filter.model.capabilities.ScalarCapabilities.class, new ComparisonOperatorHandler(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "ArithmeticOperators"), com.luciad.ogc.filter.model.capabilities.ScalarCapabilities.class, new ArithmeticHandler(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "Functions"), com.luciad.ogc.filter.model.capabilities.ScalarCapabilities.class, new FunctionNamesWriter110(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "FunctionNames"), com.luciad.ogc.filter.model.capabilities.ScalarCapabilities.class, new FunctionNamesHandler(this, aNameResolver));
    register(com.luciad.format.xml.QualifiedName.create("http://www.opengis.net/ogc", "FunctionName"), Vector.class, new FunctionNameHandler(this, aNameResolver));
  }

  public void register(com.luciad.format.xml.QualifiedName aPropertyName, Class aPropertyType, com.luciad.format.xml.ElementHandler aHandler) {
    // Hashtable.put throws NullPointerException for a null handler, and buildKey throws for a null
    // name or type.
    handlers.put(buildKey(aPropertyName, aPropertyType), aHandler);
    classes.addElement(aPropertyType);
  }

  @Override
  public com.luciad.format.xml.ElementHandler getHandler(com.luciad.format.xml.ElementContext aElement,
                                                         com.luciad.format.xml.ElementProperty aElementProperty,
                                                         com.luciad.format.xml.QualifiedName aTypeName,
                                                         Object aSource) {
    // Exact lookup by element name and the content's runtime class, so a subclass of a registered
    // class does not match at this step, and null content throws.
    com.luciad.format.xml.ElementHandler cTypeHandler = (com.luciad.format.xml.ElementHandler) handlers.get(buildKey(aElement.getName(), aElementProperty.getContent().getClass()));
    if (cTypeHandler == null) {
      // fall back to a handler registered for one of the interfaces of the content
      Class cElemType = null;
      Class[] cIntfTypes;
      cIntfTypes = aElementProperty.getContent().getClass().getInterfaces();
      // Only the interfaces the class itself declares are checked, not those of superclasses or
      // superinterfaces. Later matches overwrite earlier ones, so the last declared interface that
      // was ever registered is chosen, and the lookup then returns null if this element name has
      // no handler for that interface.
      for (int i = 0; i < cIntfTypes.length; i++) {
        for (int j = 0; j < classes.size(); j++) {
          if (cIntfTypes[i].equals(((Class) classes.elementAt(j)))) {
            cElemType = (Class) classes.elementAt(j);
          }
        }
      }
      if (cElemType != null) {
        cTypeHandler = (com.luciad.format.xml.ElementHandler) handlers.get(buildKey(aElement.getName(), cElemType));
      } else {
        cTypeHandler = null;
      }
    }
    return cTypeHandler;
  }

  private String buildKey(com.luciad.format.xml.QualifiedName aPropertyName, Class aPropertyType) {
    return aPropertyName.getNamespaceURI() + aPropertyName.getLocalName() + aPropertyType.toString();
  }
}
