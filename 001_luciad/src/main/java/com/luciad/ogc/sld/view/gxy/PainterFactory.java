package com.luciad.ogc.sld.view.gxy;

import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldElementBase;

/**
 * Turns the parts of an SLD style into painters: a feature type style into a feature type style
 * painter, a rule into a rule painter, a symbolizer into a symbolizer painter.
 */
public abstract class PainterFactory implements Cloneable {

  public abstract FeatureTypeStyleBase createStyle( FeatureTypeStyle aSldStyle, StyleContext aContext );

  public abstract RulePainter createRule( Rule aSldRule, StyleContext aContext );

  public abstract Symbolizer createSymbolizer( SldElementBase aSldElement, StyleContext aContext );
}
