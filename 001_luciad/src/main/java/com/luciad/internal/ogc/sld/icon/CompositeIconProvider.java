/*
 * Builds an ordered list of icon providers from a list of SLD marks, and answers getIcon with the
 * first icon any of them returns. A mark with no unit expression but with a graphic becomes an IMS
 * or SVG mark provider, chosen by its format. A mark with a unit expression becomes a text mark
 * provider and ends the scan, so any marks after the first text mark are ignored. Sizes come from
 * the given expression when no unit of measure is set, and from the fixed default of 6 otherwise.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.label.PainterStateFactory;
import com.luciad.internal.ogc.sld.label.StrokeStyle;
import com.luciad.internal.ogc.sld.label.StyleResolver;
import com.luciad.ogc.filter.evaluation.ValueEvaluator;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.ArrayList;
import java.util.List;

class CompositeIconProvider implements ILcdObjectIconProvider {
  /**
   * Obtained for the Graphic class, so messages appear under that logger's name.
   * AbstractMarkIconProvider also logs its load warnings here.
   */
  static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger(Graphic.class);

  private List<ILcdObjectIconProvider> marks;

  public CompositeIconProvider(List<Mark> aMarks, Expression aExpression, ILcdISO19103UnitOfMeasure aUom,
                               RendererFactory aRendererFactory, StyleContext aContext) {
    marks = new ArrayList<ILcdObjectIconProvider>(aMarks.size());
    //collect an icon provider for each supported mark; getIcon uses the first one that provides an icon
    for (Mark lMark : aMarks) {
      if (lMark.getUnit() == null) {
        if (lMark.getGraphic() != null) {
          ValueEvaluator lSizeFunction;
          if (aUom == null) {
            lSizeFunction = new SldValueExpression(aExpression, aContext);
          } else {
            lSizeFunction = DefaultSizeFunction.DEFAULT;
          }
          StrokeStyle lFillColorFunction = lMark.getStyle() != null ? new StrokeStyle(lMark.getStyle(), aContext) : null;
          StyleResolver lStrokeColorFunction = lMark.getAnchor() != null ? new StyleResolver(lMark.getAnchor(), aContext) : null;
          SldValueExpression lMarkNameSource = new SldValueExpression(lMark.getGraphic(), aContext);
          // Format strings are compared exactly, so any other spelling reaches the log line and
          // the mark is skipped.
          if ("image/ims".equals(lMark.getFormat())) {
            marks.add(new ImsMarkIconProvider(lMarkNameSource, lSizeFunction, lFillColorFunction, lStrokeColorFunction));
          } else if ("image/svg+xml".equals(lMark.getFormat())) {
            marks.add(new SvgMarkIconProvider(lMarkNameSource, lSizeFunction, lFillColorFunction, lStrokeColorFunction));
          } else {
            LOGGER.info("Unsupported mark format: " + lMark.getFormat());
          }
        }
      } else {
        // The anchor feeds the fill painters and the style feeds the outline painters, each only
        // when present.
        LayerPainterFactory lFillIcons = lMark.getAnchor() != null ? toIconProvider(aRendererFactory.createPointRenderer(lMark.getAnchor(), aContext)) : null;
        LayerPainterFactory lOutlineIcons = lMark.getStyle() != null ? toIconProvider(aRendererFactory.createCoverageRenderer(lMark.getStyle(), null, aContext)) : null;
        ValueEvaluator lSizeFunction;
        // Without a size expression the text provider gets no size function and falls back to -1.
        if (aExpression != null) {
          if (aUom == null) {
            lSizeFunction = new SldValueExpression(aExpression, aContext);
          } else {
            lSizeFunction = DefaultSizeFunction.DEFAULT;
          }
        } else {
          lSizeFunction = null;
        }
        SldValueExpression lLabelFunction = new SldValueExpression(lMark.getUnit(), aContext);
        marks.add(new TextMarkIconProvider(lLabelFunction, lSizeFunction, lOutlineIcons, lFillIcons));
        //only use the first text mark
        break;
      }
    }
    ((ArrayList<ILcdObjectIconProvider>) marks).trimToSize();
  }

  private static LayerPainterFactory toIconProvider(Renderer aRenderer) {
    // Renderers that already create layer painters are used directly. Any other renderer is
    // wrapped in a PainterStateFactory.
    return aRenderer instanceof LayerPainterFactory ? (LayerPainterFactory)aRenderer : new PainterStateFactory(aRenderer);
  }

  /**
   * List order decides priority. An empty list, or every provider returning null, gives null.
   */
  public ILcdIcon getIcon(Object aStyleDomainObject) throws IllegalArgumentException {
    for (ILcdObjectIconProvider lMark : marks) {
      ILcdIcon lIcon = lMark.getIcon(aStyleDomainObject);
      if (lIcon != null) {
        return lIcon;
      }
    }
    return null;
  }

  public boolean canGetIcon(Object aStyleDomainObject) {
    return true;
  }
}
