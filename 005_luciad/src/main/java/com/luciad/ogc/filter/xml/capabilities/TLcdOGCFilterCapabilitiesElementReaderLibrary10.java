/*
 * Supplies readers for the version 1.0 filter capabilities types. It exposes a fixed list of nine
 * OGC type and element names by index. For each of those names it builds a new reader on request,
 * passing in the typed reader provider, object factory provider and schema provider stored at
 * construction. Callers can walk the names with getXMLNameCount and getXMLName and then ask for a
 * reader per name.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;

/**
 * A library for the OGC Filter capabilities.
 */
@Deprecated
public class TLcdOGCFilterCapabilitiesElementReaderLibrary10 {
  private ILcdXMLTypedElementReaderProvider typedReaderProvider;
  private ILcdXMLObjectFactoryProvider objectFactoryProvider;
  private ILcdXMLSchemaProvider schemaProvider;

  /**
   * Shared by all instances; the order fixes the indices returned by getXMLName, and every entry
   * has a matching branch in retrieveElementReaderForXMLName.
   */
  private static TLcdXMLName[] xmlNames = {
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","Spatial_CapabilitiesType"),
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","Spatial_OperatorsType"),
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","Scalar_CapabilitiesType"),
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","Comparison_OperatorsType"),
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","Arithmetic_OperatorsType"),
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","FunctionsType"),
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","Function_NamesType"),
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","Function_NameType"),
      TLcdXMLName.getInstance("http://www.opengis.net/ogc","Filter_Capabilities"),
  };

  public TLcdOGCFilterCapabilitiesElementReaderLibrary10(ILcdXMLTypedElementReaderProvider aTypedReaderProvider,
                                                         ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                                         ILcdXMLSchemaProvider aSchemaProvider) {
    // Stored as given and passed into every reader this library creates.
    typedReaderProvider = aTypedReaderProvider;
    objectFactoryProvider = aObjectFactoryProvider;
    schemaProvider = aSchemaProvider;
  }

  public int getXMLNameCount() {
    return xmlNames.length;
  }

  public TLcdXMLName getXMLName(int aIndex) {
    // An index at or past the end gives null, for example 9 with nine names; a negative index
    // throws ArrayIndexOutOfBoundsException.
    return aIndex < xmlNames.length ? xmlNames[aIndex] : null;
  }

  /**
   * Each call returns a new reader, so no reader is shared between calls.
   */
  public ILcdXMLElementReader retrieveElementReaderForXMLName(TLcdXMLName aXMLName) {
    // Namespace and local names are compared ignoring case, so a local name such as
    // function_nametype in the OGC namespace still matches.
    if (aXMLName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc")) {
      if (aXMLName.getLocalName().equalsIgnoreCase("Spatial_CapabilitiesType")) {
        return new SpatialCapabilitiesTypeReader(typedReaderProvider,objectFactoryProvider,schemaProvider,aXMLName);
      }
      else if (aXMLName.getLocalName().equalsIgnoreCase("Spatial_OperatorsType")) {
        return new SpatialOperatorTypedReader(typedReaderProvider,objectFactoryProvider,schemaProvider,aXMLName);
      }
      else if (aXMLName.getLocalName().equalsIgnoreCase("Scalar_CapabilitiesType")) {
        return new ScalarCapabilitiesTypeReader(typedReaderProvider,objectFactoryProvider,schemaProvider,aXMLName);
      }
      else if (aXMLName.getLocalName().equalsIgnoreCase("Comparison_OperatorsType")) {
        return new ComparisonOperatorsTypeReader(typedReaderProvider,objectFactoryProvider,schemaProvider,aXMLName);
      }
      else if (aXMLName.getLocalName().equalsIgnoreCase("Arithmetic_OperatorsType")) {
        return new ScalarFilterCapabilitiesReader(typedReaderProvider,objectFactoryProvider,schemaProvider,aXMLName);
      }
      else if (aXMLName.getLocalName().equalsIgnoreCase("FunctionsType")) {
        return new UnderscoreFunctionNamesReader(typedReaderProvider,objectFactoryProvider,schemaProvider,aXMLName);
      }
      else if (aXMLName.getLocalName().equalsIgnoreCase("Function_NamesType")) {
        return new FunctionNameCollectingReader(typedReaderProvider,objectFactoryProvider,schemaProvider,aXMLName);
      }
      else if (aXMLName.getLocalName().equalsIgnoreCase("Function_NameType")) {
        return new ArgsTextReader(typedReaderProvider,objectFactoryProvider,schemaProvider,aXMLName);
      }
      else if (aXMLName.getLocalName().equalsIgnoreCase("Filter_Capabilities")) {
        // This reader gets the requested name wrapped in a one-element array plus a null argument,
        // unlike the single name the other readers receive.
        return new FilterCapabilitiesReader(typedReaderProvider,objectFactoryProvider,schemaProvider,null,new TLcdXMLName[]{aXMLName});
      }
    }
    // Reached for a name outside the OGC namespace or a local name not listed above.
    return null;
  }
}
