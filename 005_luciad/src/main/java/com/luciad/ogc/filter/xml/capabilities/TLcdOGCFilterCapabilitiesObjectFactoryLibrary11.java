package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.format.xml.TLcdXMLName;

import java.util.Hashtable;

/**
 * Contains all factories to construct the domain objects from the
 * OGC filter capabilities according to the schema.
 */
@Deprecated
public class TLcdOGCFilterCapabilitiesObjectFactoryLibrary11 {

  /**
   * Keyed by local name only; the namespace is checked separately, at lookup time.
   */
  private Hashtable factoryTable;
  private static TLcdXMLName[] xmlNames = {
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "Id_CapabilitiesType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "Spatial_CapabilitiesType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "SpatialOperatorsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "Scalar_CapabilitiesType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "ComparisonOperatorsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "ArithmeticOperatorsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "FunctionNamesType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "FunctionsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "GeometryOperandsType")
  };
  /**
   * Paired with xmlNames by position, nine entries each; for example, the last name,
   * GeometryOperandsType, maps to OperandVectorObjectFactory. Reordering either array alone
   * reassigns factories. The instances are static and shared by every library instance.
   */
  private static ILcdXMLObjectFactory[] factories = {
      new IDFilterCapabilitiesObjectFactory(),
      new SpatialFilterCapabilitiesFactory(),
      new VectorObjectFactory2(),
      new ScalarCapabilitiesObjectFactory(),
      new VectorObjectFactory3(),
      new ArithmeticOperatorsObjectFactory(),
      new VectorObjectFactory4(),
      new VectorObjectFactory(),
      new OperandVectorObjectFactory()
  };

  /**
   * Creates a new instance of TLcdOGCFilterCapabilitiesObjectFactoryLibrary.
   */
  public TLcdOGCFilterCapabilitiesObjectFactoryLibrary11() {
    super();
    factoryTable = new Hashtable();

    // The loop runs over xmlNames, so a factories array shorter than xmlNames throws an
    // ArrayIndexOutOfBoundsException here, and any extra factories are silently ignored.
    for (int i = 0; i < xmlNames.length; i++) {
      factoryTable.put(xmlNames[i].getLocalName(), factories[i]);
    }

  }

  /**
   * Returns the object factory corresponding to the <code>TLcdXMLName</code> provided, or <code>null</code> if
   * no such factory could be found. Returns <code>null</code> for all XML names that are not in the OGC Filter Capabilities
   * namespace.
   *
   * @param aTypeName the XML Name object of the type for which a factory is needed
   * @return the <code>ILcdXMLObjectFactory</code> which is associated with the XML name type that was provided
   */
  public ILcdXMLObjectFactory retrieveObjectFactoryForXMLName(TLcdXMLName aTypeName) {
    if (aTypeName.getNameSpaceURI().equalsIgnoreCase(OgcGmlNamespaces.OGC_NS)) {
      // The namespace matches ignoring case, but the local name must match exactly, because
      // Hashtable keys compare with equals. Unknown names give null.
      return (ILcdXMLObjectFactory) factoryTable.get(aTypeName.getLocalName());
    } else {
      return null;
    }
  }

  /**
   * Returns the <code>TLcdXMLName</code> at the specified index.
   *
   * @param index the specified index
   * @return the XML name at the given index, or <code>null</code> if the index is out of range
   */
  public TLcdXMLName getXMLName(int index) {
    // Only indexes at or past the end give null; the index must be zero or more.
    if (index < xmlNames.length) {
      return xmlNames[index];
    } else {
      return null;
    }
  }

  /**
   * Returns the total number of <code>TLcdXMLName</code> objects that are supported by the handler.
   *
   * @return the number of <code>TLcdXMLName</code> objects supported by this handler
   */
  public int getXMLNameCount() {
    return xmlNames.length;
  }

}
