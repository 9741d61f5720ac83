/*
 * Declares renderer creation for SLD styles: point renderers from a fill style, and coverage
 * renderers from a stroke and a coverage style element.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;

/**
 * Creates renderers for SLD styles.
 */
public interface RendererFactory {

  public Renderer createPointRenderer(CssFillStyle aStyle, StyleContext aContext);

  public Renderer createCoverageRenderer(Stroke2 aStroke, SldElementBase aCoverageStyle, StyleContext aContext);
}
