/*
 * Maps the names of the OGC filter capabilities schema to newly built element readers. A caller
 * lists the supported names through getXMLNameCount and getXMLName, then asks
 * retrieveElementReaderForXMLName for a reader for each name. Every reader gets the three
 * providers captured by the constructor, along with the requested name. The only state is those
 * providers and a static name table shared by all instances.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;

/**
 * Contains element readers for all OGC filter capabilities XML handlers.
 */
@Deprecated
public class TLcdOGCFilterCapabilitiesElementReaderLibrary11 {

  /**
   * Passed unchanged into every reader that retrieveElementReaderForXMLName creates, together with
   * the two providers below.
   */
  private ILcdXMLTypedElementReaderProvider elementReaderProvider;
  private ILcdXMLObjectFactoryProvider objectFactoryProvider;
  private ILcdXMLSchemaProvider schemaProvider;

  /**
   * Fourteen names, all in the OGC namespace; their order fixes the index used by getXMLName. Each
   * local name here has a matching branch in retrieveElementReaderForXMLName, so adding a name
   * without a branch makes the lookup return null for it.
   */
  private static TLcdXMLName[] xmlNames = {
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "Id_CapabilitiesType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "Spatial_CapabilitiesType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "SpatialOperatorsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "SpatialOperatorType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "GeometryOperandsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "GeometryOperandType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "Scalar_CapabilitiesType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "ComparisonOperatorsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "ComparisonOperatorType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "ArithmeticOperatorsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "FunctionsType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "FunctionNamesType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "FunctionNameType"),
      TLcdXMLName.getInstance(OgcGmlNamespaces.OGC_NS, "Filter_Capabilities"),
  };

  /**
   * Creates a new instance of TLcdOGCFilterCapabilitiesElementReaderLibrary11 with the given elementreaderprovider,
   * objectfactoryprovider and schemaprovider.
   *
   * @param aElementReaderProvider the ILcdXMLTypedElementReaderProvider
   * @param aObjectFactoryProvider the ILcdXMLObjectFactoryProvider
   * @param aSchemaProvider        the ILcdXMLSchemaProvider
   */
  public TLcdOGCFilterCapabilitiesElementReaderLibrary11(ILcdXMLTypedElementReaderProvider aElementReaderProvider,
                                                         ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                                         ILcdXMLSchemaProvider aSchemaProvider) {
    // Stored as given with no null checks; any null here is passed on to each reader.
    elementReaderProvider = aElementReaderProvider;
    objectFactoryProvider = aObjectFactoryProvider;
    schemaProvider = aSchemaProvider;
  }

  /**
   * Returns the total number of XML Names which are supported by the handler.
   *
   * @return int - The total number of XML Names (types or elements) which are supported by the handler
   */
  public int getXMLNameCount() {
    // Always 14, because the table is static and fixed.
    return xmlNames.length;
  }

  /**
   * Returns the TLcdXMLName object at the specified index.
   *
   * @param index int - The specified index
   * @return TLcdXMLName - The XML Name object at the given index, or null if the index is out of range
   */
  public TLcdXMLName getXMLName(int index) {
    // Only the upper bound is tested: getXMLName(13) gives Filter_Capabilities and getXMLName(14)
    // gives null.
    if (index < xmlNames.length) {
      return xmlNames[index];
    }
    else {
      return null;
    }
  }

  /**
   * Returns the ILcdXMLElementReader for the XML Name provided.
   *
   * @param aXMLName TLcdXMLName
   * @return ILcdXMLElementReader
   */
  public ILcdXMLElementReader retrieveElementReaderForXMLName(TLcdXMLName aXMLName) {
    // aXMLName must be non-null, since its namespace is read at once. The namespace match ignores
    // case, so the OGC URI in upper case still passes.
    if (aXMLName.getNameSpaceURI().equalsIgnoreCase(OgcGmlNamespaces.OGC_NS)) {
      // Local names are matched ignoring case, and each call builds a new reader instead of
      // reusing one.
      if (aXMLName.getLocalName().equalsIgnoreCase("Id_CapabilitiesType")) {
        return new IDFilterCapabilitiesReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("Spatial_CapabilitiesType")) {
        // This type and SpatialOperatorsType on the next branch get separate reader classes.
        return new SpatialFilterCapabilitiesReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("SpatialOperatorsType")) {
        return new SpatialFilterCapabilitiesReader2(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("SpatialOperatorType")) {
        return new SpatialOperatorReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("GeometryOperandsType")) {
        return new GeometryOperandListReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("GeometryOperandType")) {
        return new GeometryNameReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("Scalar_CapabilitiesType")) {
        return new ScalarCapabilitiesReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("ComparisonOperatorsType")) {
        return new ComparisonOperatorListReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("ComparisonOperatorType")) {
        return new ComparisonOperatorReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("ArithmeticOperatorsType")) {
        return new ArithmeticOperatorsReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("FunctionsType")) {
        // FunctionsType is handled by FunctionNamesReader, which adds a Vector child named
        // FunctionNames to the Vector it is building.
        return new FunctionNamesReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("FunctionNamesType")) {
        // FunctionNamesType goes to a different reader class than FunctionsType just above.
        return new FunctionNameListReader(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("FunctionNameType")) {
        return new ArgsTextReaderCopy(elementReaderProvider, objectFactoryProvider, schemaProvider, aXMLName);
      } else if (aXMLName.getLocalName().equalsIgnoreCase("Filter_Capabilities")) {
        // Only this branch uses the constructor that takes a null argument and an array of names;
        // the array holds just the requested name.
        return new FilterCapabilitiesWithIdReader(elementReaderProvider, objectFactoryProvider, schemaProvider, null, new TLcdXMLName[]{aXMLName});
      } else {
        // An OGC name outside the fourteen listed gets no reader.
        return null;
      }
    } else {
      // Any name outside the OGC namespace gets null, even if its local name matches one of the
      // names above.
      return null;
    }
  }

}
