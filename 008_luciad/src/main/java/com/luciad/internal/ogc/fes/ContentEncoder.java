/*
 * Writes the "content" value of an FES literal data object. Lists are walked recursively and dates
 * are turned into text with an XMLDateFormat. A value with a known type name is marshalled as that
 * type, and anything else is written as character text from toString. FesEncoderSchema registers
 * it for the literal type.
 */
package com.luciad.internal.ogc.fes;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.TypeNameProvider;
import com.luciad.format.xml.bind.XMLBindingContext;
import com.luciad.format.xml.bind.schema.SchemaBasedEncoder;
import com.luciad.internal.format.xml.bind.schema.library.ValueTypeNames;
import com.luciad.internal.ogc.marshal.AbstractDataObjectMarshaller;
import com.luciad.text.XMLDateFormat;

import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class ContentEncoder extends AbstractDataObjectMarshaller<ILcdDataObject> {

  /**
   * One formatter per encoder, created in the constructor and reused by every write.
   */
  private XMLDateFormat dateFormat;

  public ContentEncoder(SchemaBasedEncoder aEncoder) {
    super(aEncoder, ILcdDataObject.class, null, null);
    dateFormat = new XMLDateFormat();
  }

  public void writeContent(ILcdDataObject aObj, XMLStreamWriter aStreamWriter, XMLBindingContext context) throws XMLStreamException {
    if (beginContent(aObj, aStreamWriter, context)) {
      Object value = aObj.getValue("content");
      // A null content leaves the element without content.
      if (value != null) {
        writeContentValue(value, aStreamWriter, context);
      }
    }
  }

  private void writeContentValue(Object aObj, XMLStreamWriter aStreamWriter, XMLBindingContext context) throws XMLStreamException {
    Object lValue = aObj;
    // Nested lists recurse, so [1, [2, 3]] writes the values 1, 2 and 3 in that order, each by the
    // rules below.
    if (lValue instanceof List) {
      List<?> values = (List<?>) lValue;
      for (Object innerValue : values) {
        writeContentValue(innerValue, aStreamWriter, context);
      }
    } else {
      if (lValue instanceof Date) {
        // dates are formatted to text before they are written
        lValue = dateFormat.format(lValue);
      }
      // A null name means no type is known for the value, so its toString text is written as
      // characters.
      QName qn = resolveQName(lValue);
      if (qn != null){
        marshalAsType(lValue, qn, aStreamWriter, context);
      }else{
        aStreamWriter.writeCharacters(lValue.toString());
      }

    }
  }

  /**
   * TypeNameProvider values name their own type; other values are looked up in the encoder's type
   * mapping, and writeContentValue treats a null result as plain text.
   */
  private QName resolveQName(Object aObject) {
    if (aObject instanceof TypeNameProvider) {
      return ((TypeNameProvider)aObject).getTypeQName();
    }
    // fall back to the encoder's mapping of values to type names
    return ValueTypeNames.of(getEncoder().getTypeMapping()).typeQNameOf(aObject);
  }


  @Override
  public void marshalObject(Object aObj, XMLStreamWriter aStreamWriter, XMLBindingContext aMarshallingContext) throws XMLStreamException {
    writeContent((ILcdDataObject) aObj, aStreamWriter, aMarshallingContext);
  }
}
