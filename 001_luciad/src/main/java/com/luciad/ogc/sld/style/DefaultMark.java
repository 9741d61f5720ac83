package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;

/**
 * A style object that by default has the name literal "1" and a white fill.
 */
public class DefaultMark extends FeatureStyle {

  /**
   * Only this constructor applies the defaults; the data-type constructor leaves name and fill
   * unset.
   */
  public DefaultMark() {
    initDefaults();
  }

  private void initDefaults() {
    setName(new Expression(TLcdOGCFilterFactory.literal("1")));
    CssFillStyle fill = new CssFillStyle();
    fill.setCssParameter("fill", new Expression(TLcdOGCFilterFactory.literal("#FFFFFF")));
    setGeometry(fill);
  }

  public DefaultMark(Expression mark, CssFillStyle geometry) {
    setName(mark);
    setGeometry(geometry);
  }

  public DefaultMark(TLcdDataType type) {
    super(type);
  }
}
