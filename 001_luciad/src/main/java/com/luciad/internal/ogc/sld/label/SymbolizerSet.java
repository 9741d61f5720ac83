package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.view.gxy.StyleContext;

/**
 * Holds the resolved placement values of a label, taken either from a point placement or from a numeric value.
 */
class SymbolizerSet {
  private SldValueExpression rotation;
  private SldValueExpression perpendicularOffset;
  private LabelPainterPair anchorPoint;
  private LabelPainterPair displacement;

  public SymbolizerSet(PointPlacement aPlacement,
                       StyleContext aStyleContext) {
    // Each part is only created when the placement has it; the matching getter returns null
    // otherwise.
    if (aPlacement.getRule() != null) {
      // The rule holds the anchor point, the symbolizer the displacement and the label the
      // rotation.
      anchorPoint = new LabelPainterPair(aPlacement.getRule().getFirstValue(), aPlacement.getRule().getSecondValue(), aStyleContext);
    }
    if (aPlacement.getSymbolizer() != null) {
      displacement = new LabelPainterPair(aPlacement.getSymbolizer().getMinName(), aPlacement.getSymbolizer().getMaxName(), aStyleContext);
    }
    if (aPlacement.getLabel() != null) {
      rotation = new SldValueExpression(aPlacement.getLabel(), aStyleContext);
    }
    // A placement never sets the perpendicular offset.
    perpendicularOffset = null;
  }

  /**
   * A numeric value only sets the perpendicular offset, and only when it has text. All other parts
   * stay null.
   */
  public SymbolizerSet(NumericValue aSymbolizer,
                       StyleContext aStyleContext) {
    if (aSymbolizer.getText() != null) {
      perpendicularOffset = new SldValueExpression(aSymbolizer.getText(), aStyleContext);
    }
    rotation = null;
    anchorPoint = null;
    displacement = null;
  }

  public SldValueExpression getRotation() {
    return rotation;
  }

  public SldValueExpression getPerpendicularOffset() {
    return perpendicularOffset;
  }

  public LabelPainterPair getAnchorPoint() {
    return anchorPoint;
  }

  public LabelPainterPair getDisplacement() {
    return displacement;
  }
}
