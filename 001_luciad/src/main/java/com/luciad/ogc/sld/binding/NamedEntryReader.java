package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.NameDictionary;
import com.luciad.format.xml.bind.schema.TypeUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerProvider;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.xml.SldSchemaTypes;
import com.luciad.ogc.sld.style.Expression;

/**
 * Base reader for elements whose content is a list of named expression values. Subclasses store each value and may
 * normalize the names.
 */
abstract class NamedEntryReader<T> extends AbstractTypeUnmarshaller<T> {

  private TypeUnmarshaller<Expression> attributeValueBinding;

  public NamedEntryReader(UnmarshallerProvider aSchemaAccess, Class<T> aValueClass, Class<? super T> aSuperClass,
                          NameDictionary aDictionary, boolean aUseClassNameAsLocalName) {
    super(aSchemaAccess, aValueClass, aSuperClass, aDictionary, aUseClassNameAsLocalName);
  }

  /**
   * Reads consecutive parameter elements starting at the current tag and stops at the first tag
   * that is a different element, so having no parameters is fine. A missing name attribute gives a
   * null name from StAX.
   */
  protected void readAttributes(T aInstance, XMLStreamReader aReader, BindingContext aContext) throws XMLStreamException {
    while (isAt(aReader, SldNames.cssParameterElement)) {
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
  protected void initialize() {
    // The superclass setup runs first. Then the reader for parameter content is looked up, and
    // readAttributes depends on it being set.
    super.initialize();
    attributeValueBinding = getUnmarshallerProvider().getTypeRegistry()
        .getTypeUnmarshaller(SldSchemaTypes.cssParameterType.getName(), Expression.class);
  }
}
