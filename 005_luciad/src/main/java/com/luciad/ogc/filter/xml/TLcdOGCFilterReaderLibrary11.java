/*
 * Supplies element readers for OGC Filter 1.1 XML types from a fixed, ordered array of reader
 * factories. The array is handed to one static TLinXMLElementReaderLibrary when the class is
 * loaded. createElementReader and the three index-based accessors only delegate to that library,
 * passing through the providers the caller supplies.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.internal.ogc.util.xml.TLinXMLElementReaderLibrary;

/**
 * <p>
 * Creates element readers for the OGC Filter 1.1 XML types.
 * </p>
 */
@Deprecated
public class TLcdOGCFilterReaderLibrary11 {

  /**
   * This array must stay declared above sElementReaderLibrary. Static fields initialize in textual
   * order, and the library reads this array when it is constructed.
   */
  private static final ILinXMLElementReaderFactory[] fElementReaderFactories = new ILinXMLElementReaderFactory[]
      {
          // Basics
          FilterReader.FACTORY,
          LiteralReader.FACTORY,
          PropertyNameReader.FACTORY,
          FunctionExpressionReader.FACTORY,

          // Expression
          BinaryOperatorReader.FACTORY,

          // PropertyIs*Type
          BinaryComparisonReader.FACTORY,
          IsNullOperatorReader.FACTORY,
          IsLikeOperatorReader.FACTORY,
          IsBetweenOperatorReader.FACTORY,

          // Boundary
          SingleChildReaderFactories.FACTORY,
          SingleChildReaderFactory.FACTORY,

          // BinaryLogicOpType
          BinaryLogicReader.FACTORY,

          // UnaryLogicOpType
          NotOperatorReader.FACTORY,

          // Spatial ops
          BBoxReader.FACTORY,
          BinarySpatialOperatorReader.FACTORY,
          DistanceBufferReader.FACTORY,
          DistanceReader.FACTORY,

          // Filter id
          FeatureIdReader.FACTORY,
          GmlIdReader.FACTORY,

          // Sort by
          SortByReader.FACTORY,
          SortPropertyReader.FACTORY,

          // Simple strings
          StringReaderFactories.FACTORY
      };

  /**
   * Built once at class load from the array above and shared by every static method.
   */
  private static TLinXMLElementReaderLibrary sElementReaderLibrary = new TLinXMLElementReaderLibrary(fElementReaderFactories);

  public static ILcdXMLElementReader createElementReader(TLcdXMLName aTypeName, TLcdXMLName[] aElementNames,
                                                         ILcdXMLTypedElementReaderProvider aElementReaderProvider,
                                                         ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                                         ILcdXMLSchemaProvider aSchemaProvider)
  {
    // The element-reader, object-factory and schema providers come from the caller and are not
    // held by this class.
    return sElementReaderLibrary.createElementReader(aTypeName, aElementNames, aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider);
  }

  /**
   * Reads from the same library as getXMLType and getXMLTypeCount, so an index means the same type
   * in all three.
   */
  public static TLcdXMLName[] getXMLElementNames(int aIndex) {
    return sElementReaderLibrary.getXMLElementNames(aIndex);
  }

  public static TLcdXMLName getXMLType(int aIndex) {
    return sElementReaderLibrary.getXMLType(aIndex);
  }

  public static int getXMLTypeCount() {
    return sElementReaderLibrary.getXMLTypeCount();
  }

}
