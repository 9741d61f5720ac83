/*
 * Holds either a line or a polygon symbolizer in one shared target. Both setters write that same
 * target, so setting one kind replaces the other. Each as-method returns the target only when it
 * has the matching type, and null otherwise.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

public class SymbolizerChoice extends GeometryHolder {

  public SymbolizerChoice() {
  }

  public SymbolizerChoice(LineSymbolizer value) {
    // This clears the target and then sets it, so the net result is just the given symbolizer.
    setPolygonSymbolizer(null);
    setLineSymbolizer(value);
  }

  public SymbolizerChoice(PolygonSymbolizer value) {
    setLineSymbolizer(null);
    setPolygonSymbolizer(value);
  }

  public SymbolizerChoice(TLcdDataType type) {
    super(type);
  }

  public LineSymbolizer asLineSymbolizer() {
    SldElementBase object = getTarget();
    if (object instanceof LineSymbolizer) {
      return (LineSymbolizer) object;
    } else {
      return null;
    }
  }

  public PolygonSymbolizer asPolygonSymbolizer() {
    SldElementBase object = getTarget();
    if (object instanceof PolygonSymbolizer) {
      return (PolygonSymbolizer) object;
    } else {
      return null;
    }
  }

  public void setLineSymbolizer(LineSymbolizer lineSymbolizer) {
    super.setTarget(lineSymbolizer);
  }

  public void setPolygonSymbolizer(PolygonSymbolizer polygonSymbolizer) {
    super.setTarget(polygonSymbolizer);
  }

}
