/* Stand-in for the core SDK class TLcdGML3SchemaLocationsMap, written from its callers in this project. */
package com.luciad.format.gml3;

import com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps namespace URIs to schema locations; the GML 3.1.1 namespace is mapped from the start.
 */
public class TLcdGML3SchemaLocationsMap implements ILcdXMLSchemaLocationsMap {

  public static final String GML_NAMESPACE = "http://www.opengis.net/gml";

  private final Map<String, String> fSchemaLocations = new LinkedHashMap<String, String>();

  public TLcdGML3SchemaLocationsMap() {
    fSchemaLocations.put( GML_NAMESPACE, "http://schemas.opengis.net/gml/3.1.1/base/gml.xsd" );
  }

  public void addSchemaLocation( String aNamespaceURI, String aSchemaLocation ) {
    fSchemaLocations.put( aNamespaceURI, aSchemaLocation );
  }

  @Override
  public int getNamespaceCount() {
    return fSchemaLocations.size();
  }

  @Override
  public String getNamespaceURI( int aIndex ) {
    return new java.util.ArrayList<String>( fSchemaLocations.keySet() ).get( aIndex );
  }

  /**
   * @return the schema location of the namespace, or null
   */
  @Override
  public String getSchemaLocation( String aNamespaceURI ) {
    return fSchemaLocations.get( aNamespaceURI );
  }
}
