package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldTypeConstants; // sld10
import com.luciad.ogc.sld.style.Expression;

/**
 * Base reader for elements whose content is a list of named expression values. Subclasses store each value and may
 * normalize the names.
 */
abstract class NamedEntryReader<T> extends ALinXMLTypeUnmarshaller<T> { // sld10

  private ILcdXMLTypeUnmarshaller<Expression> attributeValueBinding; // sld10

  public NamedEntryReader(TLcdXMLSchemaBasedDecoder aSchemaAccess, Class<T> aValueClass, Class<? super T> aSuperClass, // sld10
                          Object aDictionary, boolean aUseClassNameAsLocalName) {
    super(aSchemaAccess, aValueClass, null, null, aUseClassNameAsLocalName); // sld10
  }

  /**
   * Reads consecutive parameter elements starting at the current tag and stops at the first tag
   * that is a different element, so having no parameters is fine. A missing name attribute gives a
   * null name from StAX.
   */
  protected void readEntries(T aInstance, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException { // sld10
    while (equals(aReader, SldNames.cssParameterElement)) { // sld10
      // Get the key and value
      String attrName = aReader.getAttributeValue(null, "name");
      putAttribute(aInstance, normalizeName(attrName),
                   (Expression) attributeValueBinding.unmarshalType(null, aReader, aContext));
      // Moves to the next start or end tag, so that the loop test sees the following sibling.
      aReader.nextTag();
    }
  }

  protected abstract void putAttribute(T aInstance, String aKey, Expression aValue);

  /**
   * Returns the name unchanged by default. Subclasses can override this to map names before
   * putAttribute is called.
   */
  protected String normalizeName(String aName) {
    return aName;
  }

  @Override
  public void initialize() { // sld10
    // The superclass setup runs first. Then the reader for parameter content is looked up, and
    // readAttributes depends on it being set.
    super.initialize();
    attributeValueBinding = getDecoder().getTypeUnmarshallerProvider() // sld10
        .getTypeUnmarshaller(SldTypeConstants.cssParameterType.getIdentifier(), Expression.class); // sld10
  }
}
