/*
 * Wraps a data object of SldDataTypes.inlineContentType with typed access to its encoding and its
 * content list. The two static properties are looked up by their position among the type's
 * declared properties, so reordering those declarations would swap them.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

/**
 * Inline content of a graphic, together with its encoding.
 */
public class InlineContent extends TLcdDataObject {

  /**
   * Index 0 is the encoding and index 1 is the content; both are resolved once, when the class
   * loads.
   */
  static final TLcdDataProperty ENCODING_PROPERTY = SldDataTypes.inlineContentType.getDeclaredProperties().get(0);
  static final TLcdDataProperty CONTENT_PROPERTY = SldDataTypes.inlineContentType.getDeclaredProperties().get(1);

  public InlineContent() {
    this(SldDataTypes.inlineContentType);
  }

  public InlineContent(TLcdDataType type) {
    super(type);
  }

  public InlineEncoding getEncoding() {
    return (InlineEncoding) getValue(ENCODING_PROPERTY);
  }

  public void setEncoding(InlineEncoding value) {
    setValue(ENCODING_PROPERTY, value);
  }

  /**
   * GraphicBuilder adds its single image to the list returned here.
   */
  public List<Object> getContent() {
    return (List<Object>) getValue(CONTENT_PROPERTY);
  }

}
