/*
 * Registers the OGC filter elements with a schema set so the XML binding can recognise them. Its
 * one static method makes a fixed series of registerElement calls over the constants in
 * TLinOGCFilterConstants.OGC.Elem. These cover logical, comparison and spatial operators,
 * arithmetic operators and functions, expressions, identifier elements, sort-by and filter
 * capabilities. OGCFilterMappingLibrary.configureMapping calls it before it registers the
 * namespace and any type factories.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.bind.schema.TLcdXMLSchemaSet;

class OGCElementRegistry {

  /**
   * Takes the schema set of the mapping context. Each call adds one element, and nothing guards
   * against running the method twice, which simply repeats every registration.
   */
  public static void registerElements(TLcdXMLSchemaSet aSchemaSet) {
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._And);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Beyond);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsLessThanOrEqualTo);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._GmlObjectId);
    // Literal and PropertyName are also given explicit element names for their data types by
    // OGCFilterMappingLibrary.
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Literal);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._BBOX);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsEqualTo);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._FID);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Or);
    // Capabilities and sort elements are registered alongside the condition elements, so the same
    // schema set also covers capability descriptions and sort specifications.
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Filter_Capabilities);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsLike);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Sub);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Function);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsGreaterThanOrEqualTo);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyName);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsGreaterThan);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsNull);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Disjoint);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Mul);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Add);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Div);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._SortBy);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Contains);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Crosses);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Intersects);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsBetween);
    // The abstract heads spatialOps, logicOps and comparisonOps are registered, together with the
    // _Id head through __Id. FilterUnmarshaller tests incoming elements against these names with
    // isSubstitutableBy to choose between a condition and a list of identifiers.
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._spatialOps);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._logicOps);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._LogicalOperators);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._SimpleArithmetic);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Within);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Filter);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._DWithin);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsNotEqualTo);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._EID);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Overlaps);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._expression);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Equals);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem.__Id);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Touches);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._FeatureId);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._PropertyIsLessThan);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._Not);
    aSchemaSet.registerElement(TLinOGCFilterConstants.OGC.Elem._comparisonOps);
  }
}
