/*
 * Keeps one static table that maps OGC Filter 1.1 XML type names to object factories for the
 * filter model classes. A static initializer fills it once, when the class is loaded, with
 * seventeen registrations. Each pairs a type name with a null element-name argument and a factory
 * that calls the model class's default constructor. The public static methods only delegate to
 * that table: createObjectFactory returns the factory for a type, and the three index-based
 * methods expose the registered types.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.ogc.util.xml.TLinDefaultConstructorObjectFactory;
import com.luciad.internal.ogc.util.xml.TLinXMLObjectFactoryLibrary;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;

/**
 * <p>
 * Looks up object factories for the OGC Filter 1.1 XML types based on a given element name and type name.
 * </p>
 */
@Deprecated
public class TLcdOGCFilterObjectFactoryLibrary11 {

  /**
   * Shared by all callers and filled only in the static block below, so it is complete before any
   * static method can run.
   */
  private static final TLinXMLObjectFactoryLibrary fObjectFactoryLibrary;

  static {
    fObjectFactoryLibrary = new TLinXMLObjectFactoryLibrary();

    // Each entry pairs a type name with null as the second argument and a factory that creates the
    // model object with its no-argument constructor. A new filter type needs a line here, and its
    // class needs such a constructor.
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.FILTER_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCFilter.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.LITERAL_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCLiteral.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.PROPERTY_NAME_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCPropertyName.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.FUNCTION_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCFunction.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.BINARY_OPERATOR_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCBinaryOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.BINARY_COMPARISON_OP_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCBinaryComparisonOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.PROPERTY_IS_NULL_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCIsNullOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.PROPERTY_IS_LIKE_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCIsLikeOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.PROPERTY_IS_BETWEEN_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCIsBetweenOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.BINARY_LOGIC_OP_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCBinaryLogicOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.UNARY_LOGIC_OP_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCNotOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.BBOX_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCBBoxOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.BINARY_SPATIAL_OP_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCBinarySpatialOperator.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.DISTANCE_BUFFER_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCDistanceBuffer.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.DISTANCE_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCDistance.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.SORT_BY_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCSortBy.class));
    fObjectFactoryLibrary.registerObjectFactory(FilterXmlNames.SORT_PROPERTY_TYPE, null, new TLinDefaultConstructorObjectFactory(TLcdOGCSortProperty.class));
  }

  /**
   * The lookup uses both the type name and the element names the caller gives.
   */
  public static ILcdXMLObjectFactory createObjectFactory(TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
    return fObjectFactoryLibrary.createObjectFactory(aTypeName, aElementNames);
  }

  /**
   * Reads the element names stored at aIndex in the same table that getXMLType and getXMLTypeCount
   * read.
   */
  public static TLcdXMLName[] getXMLElementNames(int aIndex) {
    return fObjectFactoryLibrary.getXMLElementNames(aIndex);
  }

  public static TLcdXMLName getXMLType(int aIndex) {
    return fObjectFactoryLibrary.getXMLType(aIndex);
  }

  public static int getXMLTypeCount() {
    return fObjectFactoryLibrary.getXMLTypeCount();
  }
}
