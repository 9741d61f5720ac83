package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Class for init and registry function.
 */
@Deprecated
class FilterAdapterRegistry {

  /**
   * Must be declared before the static block, which runs after it in text order and fills it.
   */
  private static Hashtable adapterTable = new Hashtable();
  /**
   * Factories that share an XML type stay in this order in the per-type lists used by
   * getJavaClassAt and createAdapter. There are 20 entries.
   */
  private static XmlTypeBinding[] factories = {
      FilterElementAdapter2.FACTORY,
      PropertyNameAdapter.elementAdapterFactory,
      LiteralElementAdapter.factory,
      FunctionElementAdapter.FACTORY,

      BinaryOperatorElementAdapter.binaryOperatorFactory,
      BinaryComparisonXmlAdapter.factory,
      IsBetweenOperatorElementAdapter.factory,
      IsLikeOperatorElementAdapterB.factory,
      IsNullOperatorElementAdapter.factory,


      BinarySpatialOperatorElementAdapter.spatialOperatorFactory,
      BBoxOperatorXmlAdapter.factory,
      DistanceBufferElementAdapter.factory,
      DistanceElementAdapter.factory,
      BinaryLogicXmlAdapter.factory,
      NotOperatorAdapter.elementAdapterFactory,
      StringValueAdapter.elementAdapterFactory,
      FidElementAdapter.factory,

      SortByElementAdapter.adapterFactory,
      SortPropertyElementAdapter.adapterFactory,

      ShapeElementAdapter.FACTORY,
  };

  static {
    // Builds the map from each XML type to the Vector of its factories, in array order.
    for (int i = 0; i < factories.length; i++) {
      XmlTypeBinding typedElementAdapterFactory = factories[i];
      TLcdXMLName xmlType = typedElementAdapterFactory.getXMLType();
      Vector typeFactories = (Vector)adapterTable.get(xmlType);
      if(typeFactories == null) {
        typeFactories = new Vector();
        adapterTable.put(xmlType, typeFactories);
      }
      typeFactories.addElement(typedElementAdapterFactory);
    }
  }

  /**
   * @return the Java class corresponding to the given XML type name.
   * @param aXMLType an XML type name.
   * @param aIndex an index.
   */
  public static Class getJavaClassAt (TLcdXMLName aXMLType, int aIndex) {
    // aXMLType must be registered. aIndex runs from 0 to getAdapterCount(aXMLType) - 1 within that
    // type's list.
    XmlTypeBinding typedElementAdapterFactory =
        (XmlTypeBinding)((Vector)adapterTable.get(aXMLType)).elementAt(aIndex);
    return typedElementAdapterFactory.getJavaClass();
  }

  /**
   * @return the number of adapters defined for the given XML type name.
   * @param aXMLType an XML type name.
   */
  public static int getAdapterCount (TLcdXMLName aXMLType) {
    return((Vector)adapterTable.get(aXMLType)).size();
  }

  /**
   * @return the XML type name for the given index.
   * @param aIndex an index.
   */
  public static TLcdXMLName getXMLType (int aIndex) {
    // Indexes the flat factories array, so a type shared by several factories appears once for
    // each.
    return factories[aIndex].getXMLType();
  }

  /**
   * @return the number of XML type names for which adapters have been registered.
   */
  public static int getXMLTypeCount () {
    // The result is 20, the number of factories, which can be more than the number of distinct
    // types.
    return factories.length;
  }

  /**
   * Create a new ILcdXMLElementAdapter for the given XML type name and Java class.
   * @param aTypeName             the XML type a new XML handler should be created for.
   * @param aJavaClass            the Java class to handle.
   * @param aElementAdapterProvider   the parent handler.
   * @param aElementNameProvider  the element name provider.
   * @param aSchemaProvider      the schema provider.
   * @return a new XML handler.
   */
  public static ILcdXMLElementAdapter createAdapter (TLcdXMLName aTypeName,
                                             Class aJavaClass,
                                             ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                             ILcdXMLElementNameProvider aElementNameProvider,
                                             ILcdXMLSchemaProvider aSchemaProvider) {
    // The first factory whose Java class equals aJavaClass exactly wins. A subclass is not
    // matched.
    Vector vector = (Vector)adapterTable.get(aTypeName);

    for(int i = 0; i < vector.size(); i++) {
      XmlTypeBinding factory =
          (XmlTypeBinding)vector.elementAt(i);
      if(factory.getJavaClass().equals(aJavaClass)) {
        return factory.createElementAdapter(aElementAdapterProvider, aElementNameProvider, aSchemaProvider, aTypeName);
      }
    }
    // No factory for this type is bound to aJavaClass.
    return null;
  }
}
