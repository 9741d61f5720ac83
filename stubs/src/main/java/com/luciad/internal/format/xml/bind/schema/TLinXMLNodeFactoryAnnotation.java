/* Stand-in for a core SDK internal: how the schema node factories view the data objects of a model as XML, written from the callers in this project (the ISO 19139 XPaths of the CSW APISO queryables). */
package com.luciad.internal.format.xml.bind.schema;

import com.luciad.datamodel.ILcdAnnotation;
import com.luciad.internal.format.xml.model.ILinXMLNode;

import java.util.function.Function;

/**
 * Data model annotation giving the XML node view of the data objects of the model, for models whose
 * XML encoding wraps property values in elements of their own (ISO 19139 property types).
 */
public class TLinXMLNodeFactoryAnnotation implements ILcdAnnotation {

  private final Function<Object, ILinXMLNode> fNodeFactory;

  public TLinXMLNodeFactoryAnnotation(Function<Object, ILinXMLNode> aNodeFactory) {
    fNodeFactory = aNodeFactory;
  }

  public ILinXMLNode createNode(Object aObject) {
    return fNodeFactory.apply(aObject);
  }
}
