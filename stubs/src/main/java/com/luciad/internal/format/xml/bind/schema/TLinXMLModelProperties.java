/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.TLinXMLModelProperties, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.datamodel.ILcdAnnotatedElement;
import com.luciad.datamodel.ILcdAnnotation;

import java.util.LinkedHashMap;
import java.util.Map;

/** XML properties kept on a decoded model's descriptor: the schema location per namespace of the source document. */
public class TLinXMLModelProperties implements ILcdAnnotation {
  private final Map<String, String> fSchemaLocations = new LinkedHashMap<>();

  /** The properties annotated on aElement; an empty set when it has none. */
  public static TLinXMLModelProperties getModelProperties(ILcdAnnotatedElement aElement) {
    TLinXMLModelProperties properties = aElement == null ? null : aElement.getAnnotation(TLinXMLModelProperties.class);
    return properties == null ? new TLinXMLModelProperties() : properties;
  }

  public Map<String, String> getSchemaLocations() { return fSchemaLocations; }
}
