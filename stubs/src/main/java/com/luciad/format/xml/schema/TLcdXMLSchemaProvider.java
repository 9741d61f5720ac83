/* Stand-in for the core SDK class com.luciad.format.xml.schema.TLcdXMLSchemaProvider, written from its callers in this project. */
package com.luciad.format.xml.schema;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSchemaModel;
import com.luciad.io.ILcdInputStreamFactory;
import com.sun.xml.xsom.XSElementDecl;

import java.util.Iterator;

/** Provides the schemas of the namespaces in a schema locations map, opened through an input stream factory. */
public class TLcdXMLSchemaProvider implements ILcdXMLSchemaProvider {
  private final ILcdXMLSchemaLocationsMap fSchemaLocations;
  private ILcdInputStreamFactory fInputStreamFactory;

  public TLcdXMLSchemaProvider(ILcdXMLSchemaLocationsMap aSchemaLocations) {
    fSchemaLocations = aSchemaLocations;
  }

  public void setInputStreamFactory(ILcdInputStreamFactory aInputStreamFactory) { fInputStreamFactory = aInputStreamFactory; }

  public ILcdInputStreamFactory getInputStreamFactory() { return fInputStreamFactory; }

  /** The schema of aNamespaceURI (read from its location in the schema locations map), or null. */
  public TLinXMLSchemaModel getSchema(String aNamespaceURI) {
    if (fSchemaLocations == null) {
      return null;
    }
    return TLinXMLSchemaModel.forLocation(fSchemaLocations.getSchemaLocation(aNamespaceURI));
  }

  /**
   * The global element of type aTypeName that can stand where aSubstitutionGroup is expected (the
   * element itself or a member of its substitution group), or null.
   */
  public TLcdXMLName getElementForType(TLcdXMLName aSubstitutionGroup, TLcdXMLName aTypeName) {
    if (aSubstitutionGroup == null || aTypeName == null) {
      return null;
    }
    TLinXMLSchemaModel schema = getSchema(aSubstitutionGroup.getNameSpaceURI());
    if (schema == null) {
      return null;
    }
    XSElementDecl head = schema.getGlobalElement(aSubstitutionGroup.asQName());
    for (Iterator<XSElementDecl> it = schema.getSchemaSet().iterateElementDecls(); it.hasNext(); ) {
      XSElementDecl element = it.next();
      if (element.getType().getName() != null && element.getType().getName().equals(aTypeName.getLocalName()) &&
          aTypeName.getNameSpaceURI().equals(element.getType().getTargetNamespace()) &&
          (element == head || head != null && head.canBeSubstitutedBy(element))) {
        return TLcdXMLName.getInstance(TLinXMLSchemaModel.name(element));
      }
    }
    return null;
  }
}
