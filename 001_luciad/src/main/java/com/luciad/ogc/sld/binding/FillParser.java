package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindContext;
import com.luciad.format.xml.bind.TypeDecoder;
import com.luciad.format.xml.bind.schema.SchemaDecoder;
import com.luciad.internal.format.xml.bind.schema.decoder.AbstractTypeReader;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.ogc.sld.style.UserStyle;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import static com.luciad.internal.ogc.sld.xml.SldTypeNames.onlineResourceElement;

/**
 * Pull parser for UserStyle. It expects the online resource child first, then the format string.
 */
class FillParser extends AbstractTypeReader<UserStyle> {

  /**
   * Assigned in initialize(). Until then it is null and readFill would pass null to decode.
   */
  private TypeDecoder<SimpleDescription> valueParser;

  public FillParser(SchemaDecoder factory) {
    super(factory, UserStyle.class, null, null, false);
  }

  protected UserStyle readFill(UserStyle aFill, XMLStreamReader aReader, BindContext aContext) throws XMLStreamException {
    UserStyle style = aFill == null ? new UserStyle() : aFill;
    if (startReading(style, aReader, aContext)) {
      // Reads follow document order. The format is read from whichever element comes next.
      style.setStyleObject((SimpleDescription) decode(valueParser, aReader, aContext));
      style.setFormat((String) readValue(aReader.getName(), String.class, aReader, aContext));
    }
    return style;
  }

  @Override
  public void initialize() {
    // Resolved once here and reused on every read.
    valueParser = decoderFor(onlineResourceElement, SimpleDescription.class);
  }

  protected Object read(Object aFill, XMLStreamReader aReader, BindContext aContext) throws XMLStreamException {
    return readFill((UserStyle) aFill, aReader, aContext);
  }
}
