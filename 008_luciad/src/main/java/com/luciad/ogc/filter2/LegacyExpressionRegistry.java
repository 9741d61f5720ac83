/*
 * Uses the same grouping scheme as ExpressionRegistry over its own array: the static block buckets
 * factories by QName in array order, and the static methods count, index or select among them.
 * Slot 0 holds ValueTypeWriter.factory rather than ExpressionNodeWriter.factory. Because slot 0
 * heads its group, createNode for FILTER_TYPE and Filter.class returns a ValueTypeWriter here.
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
 * Works like ExpressionRegistry, with a different set of factories.
 */
@Deprecated
class LegacyExpressionRegistry {

  private static Hashtable factoriesByType = new Hashtable();
  /**
   * Array order sets both the getTypeAt index and the order in which createNode tries factories
   * that share a type.
   */
  private static ElementParser[] factories = new ElementParser[]{
      /* 0 */ ValueTypeWriter.factory,
      /* 1 */ XPathWriter.factory,
      /* 2 */ LiteralBinder.LITERAL_FACTORY,
      /* 3 */ FunctionWriter.factory,
      /* 4 */ BinaryOperatorBinding.binaryOperatorFactory,
      /* 5 */ ComparisonHandler2.comparisonFactory,
      /* 6 */ RangeBinder.RANGE_BINDING_FACTORY,
      /* 7 */ WildcardPropertyBinder.WILDCARD_PROPERTY_FACTORY,
      /* 8 */ ExpressionBinder.EXPRESSION_FACTORY,
      /* 9 */ SpatialOperatorBinding.spatialOperatorFactory,
      /* 10 */ BboxHandler.bboxFactory,
      /* 11 */ DistanceBufferBinding.distanceBufferFactory,
      /* 12 */ LiteralBinding.literalFactory,
      /* 13 */ LogicalHandler.logicalFactory,
      /* 14 */ PropertyNameBinder.PROPERTY_NAME_FACTORY,
      /* 15 */ SimpleElementBinding.DESCRIPTOR,
      /* 16 */ ListNodeWriter.factory,
      /* 17 */ SortPropertyDecoder.propertyFactory,
      /* 18 */ GeometryTypeBinding.GEOMETRY_TYPE_FACTORY
                      };

  static {
    for (int i = 0; i < factories.length; i++) {
      ElementParser factory = factories[i];
      QName2 type = factory.getQName();
      // A missing entry starts a new Vector for that type; otherwise the factory is appended after
      // earlier factories of the same type.
      Vector vec = (Vector) factoriesByType.get(type);
      if (vec == null) {
        vec = new Vector();
        factoriesByType.put(type, vec);
      }
      vec.addElement(factory);
    }
  }

  public static Class getNodeClass(QName2 elementType, int indexAsChild) {
    ElementParser factory = (ElementParser) ((Vector) factoriesByType.get(elementType)).elementAt(indexAsChild);
    return factory.getJavaClass();
  }

  /**
   * An unregistered type makes the lookup null, so callers must pass a type that some factory in
   * the array reports.
   */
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
    // Returns a handler from the first factory in group order whose Java class equals value
    // exactly, or null when none does.
    for (int i = 0; i < vec.size(); i++) {
      ElementParser factory = (ElementParser) vec.elementAt(i);
      if (factory.getJavaClass().equals(value)) {
        return factory.parse(context, mapping, handler, elementType);
      }
    }
    return null;
  }
}
