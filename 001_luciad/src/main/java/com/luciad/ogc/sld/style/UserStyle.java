package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.sld.model.SemanticTypeObject;

/**
 * Style that wraps either a {@code SimpleDescription} or an {@code InlineContent}.
 */
public class UserStyle extends Format {

  public UserStyle() {
  }

  /**
   * Create a UserStyle, wrapping a {@code SimpleDescription}.
   *
   * @param aStyleObject      The element to wrap.
   * @param aFormat The format of the wrapped element.
   */
  public UserStyle(SimpleDescription aStyleObject, String aFormat) {
    setData(aStyleObject);
    setFormat(aFormat);
  }

  public UserStyle(TLcdDataType aType) {
    super(aType);
  }

  /**
   * A semantic type holding exactly one string content is returned as a new SimpleDescription with
   * that string as its identifier. Changes to that wrapper are not written back to the data.
   * Otherwise the data is returned only when it is a SimpleDescription, else null.
   */
  public SimpleDescription getStyleObject() {
    ILcdDataObject object = getData();

    if (object instanceof SemanticTypeObject) {
      Expression semanticType = ((SemanticTypeObject) object).getSemanticType();
      // A null semantic type, several contents or non-string content falls through to the
      // SimpleDescription check.
      if (semanticType != null && semanticType.getContentCount() == 1 && semanticType.isStringContent(0)) {
        // We return a wrapper SimpleDescription, containing the single semantic type value.
        SimpleDescription identifier = new SimpleDescription();
        identifier.setIdentifier(semanticType.getStringContent(0));
        return identifier;
      }
    }
    if (object instanceof SimpleDescription) {
      return (SimpleDescription) object;
    }
    return null;
  }

  public void setStyleObject(SimpleDescription aStyleObject) {
    setData(aStyleObject);
  }

  /**
   * Style object and style layer share one data slot, so setting either one replaces the other.
   * This returns null while a SimpleDescription is stored.
   */
  public InlineContent getStyleLayer() {
    ILcdDataObject object = getData();
    if (object instanceof InlineContent) {
      return (InlineContent) object;
    }
    return null;
  }

  public void setStyleLayer(InlineContent aStyleLayer) {
    setData(aStyleLayer);
  }
}
