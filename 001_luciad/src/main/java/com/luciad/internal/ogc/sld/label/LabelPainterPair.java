package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.f;
import com.luciad.ogc.sld.style.au;
import com.luciad.ogc.sld.view.gxy.h;

/**
 * Holds two painters built from two styles that share one style context.
 */
class LabelPainterPair {

  private f firstPainter;
  private f secondPainter;

  public LabelPainterPair(au aFirst, au aSecond, h aStyleContext) {
    firstPainter = new f(aFirst, aStyleContext);
    secondPainter = new f(aSecond, aStyleContext);
  }

  public f getFirstPainter() {
    return firstPainter;
  }

  public f getSecondPainter() {
    return secondPainter;
  }
}
