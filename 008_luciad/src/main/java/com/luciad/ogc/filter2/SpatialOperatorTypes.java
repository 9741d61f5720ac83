/*
 * Holds a fixed table of parser factories for filter XML types. The table covers filters,
 * expressions, comparisons, logic, feature ids, spatial operators, distances, envelopes and
 * sorting. A single static registry is built from that table when the class loads. createParser
 * picks a parser by element name and candidate types, and createArray, typeOf and count let
 * callers list the registered types.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.support.Binder;
import com.luciad.format.xml.support.ParserRegistry;

/**
 * Provides global factory methods to access the filter XML types, handlers, etc.
 */
@Deprecated
public class SpatialOperatorTypes {

  /**
   * Twenty-two factories in all, and the same table feeds the registry below.
   */
  private final static com.luciad.internal.ogc.util.registry.TypeParserFactory[] TYPES = {
      FilterParser.factory,

      LiteralParser.FACTORY,
      PropertyNameParser.factory,
      FunctionParser.FACTORY,
      ArithmeticParser.FACTORY,
      ComparisonParser.FACTORY,
      LikeParser.FACTORY,
      NullCheckParser.FACTORY,
      BetweenParser.FACTORY,
      LogicParser.FACTORY,
      NotParser.FACTORY,
      FeatureIdParser.FACTORY,
      BboxParser.FACTORY,
      BinarySpatialParser.FACTORY,
      DistanceBufferParser.FACTORY,
      DistanceParser.FACTORY,
      SortByParser.factory,
      SortPropertyParser.factory,
      GeometryOperandParser.FACTORY,
      EnvelopeParser.factory,
      ExpressionParser.factory,
      ConditionParser.factory
  };

  /**
   * Java runs static initializers in the order they are written, so this field must stay after
   * TYPES. Placed before it, the registry would be built from a null array.
   */
  private static com.luciad.internal.ogc.util.registry.TypeParserRegistry TYPE_REGISTRY = new com.luciad.internal.ogc.util.registry.TypeParserRegistry(TYPES);

  /**
   * Passes the registry, schema and binder through so the chosen parser is built with them.
   */
  public static com.luciad.format.xml.XmlParser createParser(QName2 elementName,
                                                                                 QName2[] typeNames,
                                                                                 ParserRegistry type,
                                                                                 XmlSchema schema,
                                                                                 Binder binder) {
    return TYPE_REGISTRY.createParser(elementName, typeNames, type, schema, binder);
  }

  public static QName2[] createArray(int size) {
    return TYPE_REGISTRY.createArray(size);
  }

  /**
   * The index is passed to the registry unchecked; valid values run from zero up to count.
   */
  public static QName2 typeOf(int i) {
    return TYPE_REGISTRY.typeOf(i);
  }

  public static int count() {
    return TYPE_REGISTRY.count();
  }

}
