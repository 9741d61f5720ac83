/*
 * Provides typed accessors over nine properties of SldDataTypes.rasterSymbolizerType, bound by
 * positions 0 to 8. They cover fill, opacity, channel selection, image outline, color map,
 * contrast enhancement, shaded relief, transform and rules. Setters store whole objects without
 * checks. Rules that tie values together, such as the gray-versus-colour channels of
 * ChannelSelection or the single method of ContrastEnhancement, are enforced inside those objects,
 * not here. Getters cast the stored value, so a value of another type in a slot fails with
 * ClassCastException on read.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;

import java.util.List;

abstract class RasterSymbolizerBase extends SldElementBase {

  /**
   * The index must follow the declared order of rasterSymbolizerType; inserting or moving a
   * property there shifts every field below it.
   */
  static final TLcdDataProperty fillProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(0);
  static final TLcdDataProperty opacityProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(1);
  static final TLcdDataProperty channelSelectionProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(2);
  static final TLcdDataProperty imageOutlineProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(3);
  static final TLcdDataProperty colorMapProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(4);
  static final TLcdDataProperty contrastEnhancementProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(5);
  static final TLcdDataProperty shadedReliefProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(6);
  static final TLcdDataProperty transformProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(7);
  static final TLcdDataProperty rulesProperty = SldDataTypes.rasterSymbolizerType.getDeclaredProperties().get(8);

  public RasterSymbolizerBase() {
    // The no-arg constructor binds to rasterSymbolizerType, while subclasses with their own type
    // use the other constructor.
    this(SldDataTypes.rasterSymbolizerType);
  }

  public RasterSymbolizerBase(TLcdDataType aDataType) {
    super(aDataType);
  }

  public Geometry getFill() {
    return (Geometry) getValue(fillProperty);
  }

  public void setFill(Geometry aFill) {
    setValue(fillProperty, aFill);
  }

  public Expression getOpacity() {
    return (Expression) getValue(opacityProperty);
  }

  public void setOpacity(Expression aOpacity) {
    setValue(opacityProperty, aOpacity);
  }

  public ChannelSelection getChannelSelection() {
    return (ChannelSelection) getValue(channelSelectionProperty);
  }

  public void setChannelSelection(ChannelSelection aChannelSelection) {
    setValue(channelSelectionProperty, aChannelSelection);
  }

  public UnitKind getImageOutline() {
    return (UnitKind) getValue(imageOutlineProperty);
  }

  public void setImageOutline(UnitKind aImageOutline) {
    setValue(imageOutlineProperty, aImageOutline);
  }

  public ColorMap getColorMap() {
    return (ColorMap) getValue(colorMapProperty);
  }

  public void setColorMap(ColorMap aColorMap) {
    setValue(colorMapProperty, aColorMap);
  }

  public ContrastEnhancement getContrastEnhancement() {
    return (ContrastEnhancement) getValue(contrastEnhancementProperty);
  }

  public void setContrastEnhancement(ContrastEnhancement aContrastEnhancement) {
    setValue(contrastEnhancementProperty, aContrastEnhancement);
  }

  public ValueDataObject getShadedRelief() {
    return (ValueDataObject) getValue(shadedReliefProperty);
  }

  public void setShadedRelief(ValueDataObject aShadedRelief) {
    setValue(shadedReliefProperty, aShadedRelief);
  }

  public SymbolizerChoice getTransform() {
    return (SymbolizerChoice) getValue(transformProperty);
  }

  public void setTransform(SymbolizerChoice aTransform) {
    setValue(transformProperty, aTransform);
  }

  public List<CssParameter> getRules() {
    // No setter exists, so callers change rules by editing this list, whose element type the
    // unchecked cast does not verify.
    return (List<CssParameter>) getValue(rulesProperty);
  }

}
