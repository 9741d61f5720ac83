/* Stand-in for the core SDK class TLcdAtomText, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.util.ILcdCloneable;
import java.util.List;

/**
 * An Atom text construct (title, summary, rights ...).
 */
public class TLcdAtomText extends TLcdDataObject implements ILcdCloneable {

  public static final TLcdDataProperty TYPE_PROPERTY = TLcdAtomDataTypes.text.getDeclaredProperty("type");
  public static final TLcdDataProperty CONTENT_PROPERTY = TLcdAtomDataTypes.text.getDeclaredProperty("content");

  public TLcdAtomText() {
    this(TLcdAtomDataTypes.text);
  }

  public TLcdAtomText(TLcdDataType aType) {
    super(aType);
  }

  public TLcdAtomText(String aText) {
    this();
    getContent().add(aText);
  }

  @SuppressWarnings("unchecked")
  public List<Object> getContent() {
    return (List<Object>) getValue(CONTENT_PROPERTY);
  }
}
