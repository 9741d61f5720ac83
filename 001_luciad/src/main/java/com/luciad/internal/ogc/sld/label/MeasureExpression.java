package com.luciad.internal.ogc.sld.label;

import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.iso19103.TLcdISO19103Measure;
import com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure;

import java.net.URI;

/**
 * Evaluates a numeric expression and returns its value as a measure in the configured unit of measure,
 * unless no unit is configured or the value itself already denotes a pixel length.
 */
public class MeasureExpression {

  private final SldValueExpression valueExpression;
  private final ILcdISO19103UnitOfMeasure uom;

  public MeasureExpression(Expression value, URI uom, StyleContext context) {
      this.valueExpression = new SldValueExpression( value, context );
      this.uom = SldValueParser.toUnit( uom );
  }

  /**
   * An unconvertible value becomes 0. A plain float is returned when no unit is set or the raw
   * value is a pixel length; otherwise the value is wrapped as a measure in the unit.
   */
  public Object evaluate( Object feature ) {
    Object rawValue = valueExpression.evaluateText( feature );
    float value = SldValueParser.toFloat( rawValue, 0 );
    if ( this.uom != null ) {
      if ( SldValueParser.isPixelLength( rawValue ) ) {
        return value;
      } else {
        return new TLcdISO19103Measure( value, this.uom );
      }
    } else {
      return value;
    }
  }
}
