package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.ogc.sld.style.NumericValue;
import com.luciad.ogc.sld.style.PointPlacement;
import com.luciad.ogc.sld.view.gxy.StyleContext;

/**
 * Holds the resolved placement values of a label, taken either from a point placement or from a numeric value.
 */
class SymbolizerSet {
  private SldValueExpression baseSymbolizer;
  private SldValueExpression alternateSymbolizer;
  private LabelPainterPair startLabel;
  private LabelPainterPair endLabel;

  public SymbolizerSet(PointPlacement aPlacement,
                       StyleContext aStyleContext) {
    // Each part is only created when the placement has it; the matching getter returns null
    // otherwise.
    if (aPlacement.getRule() != null) {
      // The anchor point becomes the start label, the displacement the end label, and the rotation
      // the base symbolizer.
      startLabel = new LabelPainterPair(aPlacement.getRule().getFirstValue(), aPlacement.getRule().getSecondValue(), aStyleContext);
    }
    if (aPlacement.getSymbolizer() != null) {
      endLabel = new LabelPainterPair(aPlacement.getSymbolizer().getMinName(), aPlacement.getSymbolizer().getMaxName(), aStyleContext);
    }
    if (aPlacement.getLabel() != null) {
      baseSymbolizer = new SldValueExpression(aPlacement.getLabel(), aStyleContext);
    }
    // A placement never sets the alternate symbolizer.
    alternateSymbolizer = null;
  }

  /**
   * A numeric value only sets the alternate symbolizer, and only when it has text. All other parts
   * stay null.
   */
  public SymbolizerSet(NumericValue aSymbolizer,
                       StyleContext aStyleContext) {
    if (aSymbolizer.getText() != null) {
      alternateSymbolizer = new SldValueExpression(aSymbolizer.getText(), aStyleContext);
    }
    baseSymbolizer = null;
    startLabel = null;
    endLabel = null;
  }

  public SldValueExpression getBaseSymbolizer() {
    return baseSymbolizer;
  }

  public SldValueExpression getAlternateSymbolizer() {
    return alternateSymbolizer;
  }

  public LabelPainterPair getStartLabel() {
    return startLabel;
  }

  public LabelPainterPair getEndLabel() {
    return endLabel;
  }
}
