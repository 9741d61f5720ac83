package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindContext;
import com.luciad.format.xml.bind.schema.SchemaEncoder;
import com.luciad.internal.ogc.writer.AbstractTypeWriter;
import com.luciad.ogc.sld.style.UserStyle;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import static com.luciad.internal.ogc.sld.transform.SldNames.fillElement;
import static com.luciad.internal.ogc.sld.transform.SldNames.onlineResourceElement;

/**
 * Streams a UserStyle: the style object nested under the online resource element, then the fill
 * property.
 */
class FillWriter extends AbstractTypeWriter<UserStyle> {

  public FillWriter(SchemaEncoder factory) {
    super(factory, UserStyle.class, null, null);
  }

  public void writeFill(UserStyle aFill, XMLStreamWriter aWriter, BindContext aContext) throws XMLStreamException {
    // No content is written unless startWriting returns true.
    if (startWriting(aFill, aWriter, aContext)) {
      // The order of these writes is the order of the elements in the output.
      writeNested(aFill.getStyleObject(), onlineResourceElement, aWriter, aContext);
      writeProperty(aFill, fillElement, aWriter, aContext);
    }
  }

  public void write(Object aObject, XMLStreamWriter aWriter, BindContext aContext) throws XMLStreamException {
    writeFill((UserStyle) aObject, aWriter, aContext);
  }
}
