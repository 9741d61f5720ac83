/*
 * Reads a UserStyle from an XML stream as its base content, then an online resource, then a format
 * string. initialize must run before any read, because it looks up the unmarshaller used for the
 * online resource.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.ILcdXMLUnmarshaller;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.ogc.sld.style.UserStyle;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import static com.luciad.internal.ogc.sld.transform.SldNames.onlineResourceElement;

class FillParser extends ALinXMLTypeUnmarshaller<UserStyle> {

  /**
   * Assigned in initialize(). Until then it is null and readUserStyle would pass null to decode.
   */
  private ILcdXMLUnmarshaller<SimpleDescription> onlineResourceParser;

  public FillParser(TLcdXMLSchemaBasedDecoder factory) {
    // Registers this unmarshaller for the UserStyle type.
    super(factory, UserStyle.class, null, null, false);
  }

  /**
   * Fills the style passed in, or a new UserStyle when it is null, and returns that same instance.
   */
  protected UserStyle readUserStyle(UserStyle aStyle, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    UserStyle style = aStyle == null ? new UserStyle() : aStyle;
    // Children are read only when the base-type step returns true. Otherwise the style comes back
    // with just what that step set.
    if (unmarshalBaseType(style, aReader, aContext)) {
      // The online resource is read first and the format second. This matches the order in which
      // FillWriter writes them.
      style.setStyleObject(unmarshalElement(onlineResourceParser, aReader, aContext));
      // The format is read under whatever element name the reader is on at that point, so it has
      // to be the next element after the online resource.
      style.setFormat(unmarshalElement(aReader.getName(), String.class, aReader, aContext));
    }
    return style;
  }

  @Override
  public void initialize() {
    // Looks up the decoder's unmarshaller for the online resource element with SimpleDescription
    // as its type.
    onlineResourceParser = getDecoder().findUnmarshaller(onlineResourceElement, SimpleDescription.class);
  }

  /**
   * Entry point for the base class. It casts the incoming object to UserStyle, so any other
   * non-null type throws ClassCastException.
   */
  protected Object unmarshalTypePrivate(Object aStyle, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readUserStyle((UserStyle) aStyle, aReader, aContext);
  }
}
