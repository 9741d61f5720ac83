/*
 * Static lookup from an element type QName to the factories that can build handlers for it. The
 * class initializer walks a fixed array once and groups its factories by the QName each one
 * reports, keeping array order inside each group. Callers count or index the factories of one
 * type, or ask createNode to pick the factory for a Java class. getTypeAt and getFactoryCount
 * instead index the flat array.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlHandler;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Registry of element handler factories, grouped by the element type they handle.
 */
@Deprecated
class ExpressionRegistry {

  /**
   * Maps each QName to a Vector of factories; only the static block fills it, and the methods
   * below only read it.
   */
  private static Hashtable factoriesByType = new Hashtable();
  private static ElementParser[] factories = new ElementParser[]{
      /* 0 */ ExpressionNodeWriter.factory,
      /* 1 */ XPathWriter.factory,
      /* 2 */ LiteralBinder.LITERAL_FACTORY,
      /* 3 */ FunctionWriter.factory,
      /* 4 */ BinaryOperatorBinding.binaryOperatorFactory,
      /* 5 */ ComparisonHandler2.comparisonFactory,
      /* 6 */ RangeBinder.RANGE_BINDING_FACTORY,
      /* 7 */ WildcardBinder.WILDCARD_FACTORY,
      /* 8 */ ExpressionBinder.EXPRESSION_FACTORY,
      /* 9 */ SpatialOperatorBinding.spatialOperatorFactory,
      /* 10 */ BoxBinding.DESCRIPTOR,
      /* 11 */ DistanceBufferBinding.distanceBufferFactory,
      /* 12 */ LiteralBinding.literalFactory,
      /* 13 */ LogicalHandler.logicalFactory,
      /* 14 */ PropertyNameBinder.PROPERTY_NAME_FACTORY,
      /* 15 */ StringBinding.stringFactory,
      /* 16 */ GeometryTypeBinding.GEOMETRY_TYPE_FACTORY
      };

  static {
    for (int i = 0; i < factories.length; i++) {
      ElementParser factory = factories[i];
      QName2 type = factory.getQName();
      // A type seen for the first time gets a new Vector, and later factories of that type are
      // appended. A factory's index within its group therefore equals its rank among same-type
      // factories in the array.
      Vector vec = (Vector) factoriesByType.get(type);
      if (vec == null) {
        vec = new Vector();
        factoriesByType.put(type, vec);
      }
      vec.addElement(factory);
    }
  }

  public static Class getNodeClass(QName2 elementType, int indexAsChild) {
    // The type must be registered: for an unknown type the Hashtable lookup returns null and the
    // call fails before the index is used.
    ElementParser factory = (ElementParser) ((Vector) factoriesByType.get(elementType)).elementAt(indexAsChild);
    return factory.getJavaClass();
  }

  public static int countFactories(QName2 elementType) {
    Vector vec = (Vector) factoriesByType.get(elementType);
    return vec.size();
  }

  public static QName2 getTypeAt(int which) {
    return factories[which].getQName();
  }

  public static int getFactoryCount() {
    return factories.length;
  }

  public static XmlHandler createNode(QName2 elementType,
                                     Class value,
                                     HandlerContext context,
                                     XmlMapping mapping,
                                     HandlerFactory handler) {
    Vector vec = (Vector) factoriesByType.get(elementType);
    for (int i = 0; i < vec.size(); i++) {
      ElementParser factory = (ElementParser) vec.elementAt(i);
      // The match uses equals on Class, so a factory for Filter is not chosen for a subclass
      // value. The first match in group order wins, and null means that no factory fits.
      if (factory.getJavaClass().equals(value)) {
        return factory.parse(context, mapping, handler, elementType);
      }
    }
    return null;
  }
}
