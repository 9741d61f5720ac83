package com.luciad.ogc.sld.style;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

/**
 * Typed view over markType with six declared properties. Reference and length are package-private.
 */
abstract class Symbolizer extends TLcdDataObject {

  /**
   * Indices 0 to 5 follow the declaration order of markType. Inserting a property there shifts
   * every later constant.
   */
  static final TLcdDataProperty unitProperty = SldDataTypes.markType.getDeclaredProperties().get(0);

  static final TLcdDataProperty referenceProperty = SldDataTypes.markType.getDeclaredProperties().get(1);

  static final TLcdDataProperty formatProperty = SldDataTypes.markType.getDeclaredProperties().get(2);

  static final TLcdDataProperty lengthProperty = SldDataTypes.markType.getDeclaredProperties().get(3);

  static final TLcdDataProperty anchorProperty = SldDataTypes.markType.getDeclaredProperties().get(4);

  static final TLcdDataProperty styleProperty = SldDataTypes.markType.getDeclaredProperties().get(5);

  public Symbolizer() {
    this(SldDataTypes.markType);
  }

  public Symbolizer(TLcdDataType aType) {
    super(aType);
  }

  /**
   * Retrieves the value of property {@code "unit"}.
   *
   * @return the value of property {@code "unit"}. {@code null} means that this object doesn't contain a value for property {@code "unit"}.
   */
  public Expression getUnit() {
    return (Expression) getValue(unitProperty);
  }

  /**
   * Sets the value of property {@code "unit"} to {@code aUnit}.
   * <p/>
   * If {@code aUnit} is {@code null}, property {@code unit} will be removed from this object.
   *
   * @param aUnit the new value for property {@code "unit"}, or {@code null}.
   */
  public void setUnit(Expression aUnit) {
    setValue(unitProperty, aUnit);
  }

  /**
   * Retrieves the value of property {@code "reference"}.
   *
   * @return the value of property {@code "reference"}. {@code null} means that this object doesn't contain a value for property {@code "reference"}.
   */
  ILcdDataObject getReference() {
    // The result is only typed as ILcdDataObject. Callers needing a narrower type must check it
    // themselves.
    return (ILcdDataObject) getValue(referenceProperty);
  }

  /**
   * Sets the value of property {@code "reference"} to {@code aReference}.
   * <p/>
   * If {@code aReference} is {@code null}, property {@code reference} will be removed from this object.
   *
   * @param aReference the new value for property {@code "reference"}, or {@code null}.
   */
  void setReference(ILcdDataObject aReference) {
    setValue(referenceProperty, aReference);
  }

  /**
   * Retrieves the value of property {@code "format"}.
   *
   * @return the value of property {@code "format"}. {@code null} means that this object doesn't contain a value for property {@code "format"}.
   */
  public String getFormat() {
    // Format is stored as a plain String, unlike unit, which is an Expression.
    return (String) getValue(formatProperty);
  }

  /**
   * Sets the value of property {@code "format"} to {@code aFormat}.
   * <p/>
   * If {@code aFormat} is {@code null}, property {@code format} will be removed from this object.
   *
   * @param aFormat the new value for property {@code "format"}, or {@code null}.
   */
  public void setFormat(String aFormat) {
    setValue(formatProperty, aFormat);
  }

  /**
   * Retrieves the value of property {@code "length"}.
   *
   * @return the value of property {@code "length"}. {@code null} means that this object doesn't contain a value for property {@code "length"}.
   */
  Long getLength() {
    // A boxed Long, so null means unset, which is distinct from zero.
    return (Long) getValue(lengthProperty);
  }

  /**
   * Sets the value of property {@code "length"} to {@code aLength}.
   * <p/>
   * If {@code aLength} is {@code null}, property {@code length} will be removed from this object.
   *
   * @param aLength the new value for property {@code "length"}, or {@code null}.
   */
  void setLength(Long aLength) {
    // Passing null removes the value instead of storing zero.
    setValue(lengthProperty, aLength);
  }

  /**
   * Retrieves the value of property {@code "anchor"}.
   *
   * @return the value of property {@code "anchor"}. {@code null} means that this object doesn't contain a value for property {@code "anchor"}.
   */
  public CssFillStyle getAnchor() {
    return (CssFillStyle) getValue(anchorProperty);
  }

  /**
   * Sets the value of property {@code "anchor"} to {@code aAnchor}.
   * <p/>
   * If {@code aAnchor} is {@code null}, property {@code anchor} will be removed from this object.
   *
   * @param aAnchor the new value for property {@code "anchor"}, or {@code null}.
   */
  public void setAnchor(CssFillStyle aAnchor) {
    setValue(anchorProperty, aAnchor);
  }

  /**
   * Null means no style value is set, as with the other getters here.
   */
  public Stroke2 getStyle() {
    return (Stroke2) getValue(styleProperty);
  }

  /**
   * Passing null clears the style property, following the setter convention of this class.
   */
  public void setStyle(Stroke2 aStyle) {
    setValue(styleProperty, aStyle);
  }
}
