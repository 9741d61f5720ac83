/*
 * Base reader for elements whose children are a run of named parameter elements, each holding an
 * expression. initialize must run before readEntries, because it looks up the expression
 * unmarshaller that readEntries uses for every value. Calling readEntries first would throw
 * NullPointerException on that field. Subclasses supply putAttribute to store each name and value,
 * and may override normalizeName.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.Expression;

/**
 * Base reader for elements whose content is a list of named expression values. Subclasses store each value and may
 * normalize the names.
 */
abstract class NamedEntryReader<T> extends ALinXMLTypeUnmarshaller<T> {

  /**
   * Set by initialize; it stays null until then.
   */
  private ILcdXMLTypeUnmarshaller<Expression> attributeValueBinding;

  public NamedEntryReader(TLcdXMLSchemaBasedDecoder aSchemaAccess, Class<T> aValueClass, Class<? super T> aSuperClass,
                          Object aDictionary, boolean aUseClassNameAsLocalName) {
    super(aSchemaAccess, aValueClass, null, null, aUseClassNameAsLocalName);
  }

  protected void readEntries(T aInstance, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Loops while the reader is on a parameter element, and the first other element ends the loop.
    // If there are zero parameters, the instance is left unchanged.
    while (equals(aReader, SldNames.cssParameterElement)) {
      // Get the key and value
      String attrName = aReader.getAttributeValue(null, "name");
      // The name attribute is looked up with no namespace. A missing attribute gives null, which
      // is passed to normalizeName and putAttribute as is.
      putAttribute(aInstance, normalizeName(attrName),
                   (Expression) attributeValueBinding.unmarshalType(null, aReader, aContext));
      // Advances past whitespace to the next tag, which the loop test then checks.
      aReader.nextTag();
    }
  }

  protected abstract void putAttribute(T aInstance, String aKey, Expression aValue);

  /**
   * Returns the name unchanged by default; subclasses override this to rewrite names before they
   * are stored.
   */
  protected String normalizeName(String aName) {
    return aName;
  }

  @Override
  public void initialize() {
    // Base initialization runs first. The parameter unmarshaller is then fetched from the
    // decoder's provider by the parameter type identifier.
    super.initialize();
    attributeValueBinding = getDecoder().getTypeUnmarshallerProvider()
        .getTypeUnmarshaller(SldTypeConstants.cssParameterType.getIdentifier(), Expression.class);
  }
}
