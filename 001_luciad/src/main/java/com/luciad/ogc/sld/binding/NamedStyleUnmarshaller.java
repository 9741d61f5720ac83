/*
 * Reads a vendor-option element back into a CssParameter, the reverse of NamedStyleMarshaller: the
 * name comes from the name attribute and the threshold from the nested expression. The expression
 * unmarshaller is resolved once in initialize, which must run before readContent. readObject only
 * casts and forwards.
 */
package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.XmlBindingContext;
import com.luciad.format.xml.bind.schema.TypeUnmarshaller;
import com.luciad.format.xml.bind.schema.UnmarshallerRegistry;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;

class NamedStyleUnmarshaller extends AbstractTypeUnmarshaller<CssParameter> {

  private TypeUnmarshaller<Expression> styleUnmarshaller;


  public NamedStyleUnmarshaller(UnmarshallerRegistry registry) {
    super(registry, CssParameter.class, null, null, false);
  }

  protected CssParameter readContent(CssParameter namedStyle, XMLStreamReader reader,
                                     XmlBindingContext context) throws XMLStreamException {
    // An object handed in by the caller is filled in place and returned; only null creates a fresh
    // instance.
    CssParameter result = namedStyle != null ? namedStyle : new CssParameter();
    // Attributes belong to the start tag, so this read comes before the nested value is
    // unmarshalled.
    result.setName(readAttribute(reader, SldNames.nameAttribute));
    result.setThreshold((Expression) styleUnmarshaller.unmarshalType(null, reader, context));
    return result;
  }

  @Override
  protected void initialize() {
    super.initialize();
    styleUnmarshaller = getSchemaContext().getUnmarshallerProvider().getUnmarshaller(SldTypeConstants.expressionType.getTypeName(),
                                                                                      Expression.class);
  }

  protected Object readObject(Object o, XMLStreamReader reader, XmlBindingContext context) throws XMLStreamException {
    return readContent((CssParameter) o, reader, context);
  }

}
