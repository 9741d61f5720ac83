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
class LegacyFilterAdapterRegistry {

  /**
   * Declared before the static block because static initializers run in text order, and the block
   * fills this table.
   */
  private static Hashtable adapterTable = new Hashtable();
  /**
   * The order matters: factories that share an XML type keep this order in their per-type list,
   * which getJavaClassAt and createAdapter index into. There are 17 entries.
   */
  private static XmlTypeBinding[] factories = {
      FilterElementAdapter.factory,
      PropertyNameAdapter.elementAdapterFactory,
      LiteralElementAdapter.factory,
      FunctionElementAdapter.FACTORY,

      BinaryOperatorElementAdapter.binaryOperatorFactory,
      BinaryComparisonXmlAdapter.factory,
      IsBetweenOperatorElementAdapter.factory,
      IsLikeOperatorElementAdapterA.factory,
      IsNullOperatorElementAdapter.factory,

      BinarySpatialOperatorElementAdapter.spatialOperatorFactory,
      BBoxOperatorAdapter.bboxAdapterFactory,
      DistanceBufferElementAdapter.factory,
      DistanceElementAdapter.factory,
      BinaryLogicXmlAdapter.factory,
      NotOperatorAdapter.elementAdapterFactory,
      FidElementAdapter.factory,
      ShapeElementAdapter.FACTORY,
  };

  static {
    // Groups the factories by XML type. Each type maps to a Vector of its factories in array
    // order.
    for (int i = 0; i < factories.length; i++) {
      XmlTypeBinding typedElementAdapterFactory = factories[i];
      TLcdXMLName xmlType = typedElementAdapterFactory.getXMLType();
      Vector typeFactories = (Vector) adapterTable.get(xmlType);
      if (typeFactories == null) {
        typeFactories = new Vector();
        adapterTable.put(xmlType, typeFactories);
      }
      typeFactories.addElement(typedElementAdapterFactory);
    }
  }

  /**
   * @return the Java class corresponding to the given XML type name.
   * @param aXMLType an XML type name.
   * @param aIndex   an index.
   */
  public static Class getJavaClassAt(TLcdXMLName aXMLType, int aIndex) {
    // The type must have been registered, because no entry is created for an unknown type. aIndex
    // counts within that type's list, from 0 to getAdapterCount(aXMLType) - 1.
    XmlTypeBinding typedElementAdapterFactory =
        (XmlTypeBinding) ((Vector) adapterTable.get(aXMLType)).elementAt(aIndex);
    return typedElementAdapterFactory.getJavaClass();
  }

  /**
   * @return the number of adapters defined for the given XML type name.
   * @param aXMLType an XML type name.
   */
  public static int getAdapterCount(TLcdXMLName aXMLType) {
    return ((Vector) adapterTable.get(aXMLType)).size();
  }

  /**
   * @return the XML type name for the given index.
   * @param aIndex an index.
   */
  public static TLcdXMLName getXMLType(int aIndex) {
    // This indexes the flat factories array and not the distinct types. A type bound by several
    // factories is returned once for each of them.
    return factories[aIndex].getXMLType();
  }

  /**
   * @return the number of XML type names for which adapters have been registered.
   */
  public static int getXMLTypeCount() {
    // Counts factories, not distinct types, so it returns 17 even where some factories share a
    // type.
    return factories.length;
  }

  /**
   * Create a new ILcdXMLElementAdapter for the given XML type name and Java class.
   *
   * @param aTypeName             the XML type a new XML handler should be created for.
   * @param aJavaClass            the Java class to handle.
   * @param aElementAdapterProvider   the parent handler.
   * @param aElementNameProvider  the element name provider.
   * @param aSchemaProvider      the schema provider.
   * @return a new XML handler.
   */
  public static ILcdXMLElementAdapter createAdapter(TLcdXMLName aTypeName,
                                                    Class aJavaClass,
                                                    ILcdXMLTypedElementAdapterProvider aElementAdapterProvider,
                                                    ILcdXMLElementNameProvider aElementNameProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
    // The type must be registered. The Java class must match exactly, so a subclass of a bound
    // class does not match.
    Vector vector = (Vector) adapterTable.get(aTypeName);

    for (int i = 0; i < vector.size(); i++) {
      XmlTypeBinding factory =
          (XmlTypeBinding) vector.elementAt(i);
      if (factory.getJavaClass().equals(aJavaClass)) {
        return factory.createElementAdapter(aElementAdapterProvider,
                                            aElementNameProvider,
                                            aSchemaProvider,
                                            aTypeName);
      }
    }
    // Returned when no factory for this type is bound to aJavaClass.
    return null;
  }
}
