package com.luciad.ogc.sld.binding;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
import com.luciad.internal.ogc.sld.transform.SldNames;
import com.luciad.internal.ogc.sld.transform.SldTypeConstants;
import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;

/**
 * Reads a CssParameter from a vendor option element. The name attribute becomes the name, and the
 * nested expression becomes the threshold.
 */
class NamedStyleUnmarshaller extends ALinXMLTypeUnmarshaller<CssParameter> { // sld10

  private ILcdXMLUnmarshaller<Expression> styleUnmarshaller; // sld10


  public NamedStyleUnmarshaller(TLcdXMLSchemaBasedDecoder registry) { // sld10
    super(registry, CssParameter.class, null, null, false);
  }

  protected CssParameter readContent(CssParameter namedStyle, XMLStreamReader reader,
                                     ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    CssParameter result = namedStyle != null ? namedStyle : new CssParameter();
    // The attribute has to be read before the nested content. With XMLStreamReader, attributes are
    // only available while the reader is on the start tag.
    result.setName(getAttributeValue(reader, SldNames.nameAttribute)); // sld10
    // This depends on initialize having set styleUnmarshaller, and the result is cast to
    // Expression.
    result.setThreshold((Expression) styleUnmarshaller.unmarshalType(null, reader, context));
    return result;
  }

  @Override
  protected void initialize() {
    super.initialize();
    styleUnmarshaller = getSchemaContext().getUnmarshallerProvider().getTypeUnmarshaller(SldTypeConstants.expressionType.getTypeName(), // sld10
                                                                                      Expression.class);
  }

  protected Object unmarshalTypePrivate(Object o, XMLStreamReader reader, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    return readContent((CssParameter) o, reader, context);
  }

}
