package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.gui.TLcdSVGIcon;
import com.luciad.internal.ogc.sld.SldIconProvider;
import com.luciad.internal.ogc.sld.SldValueExpression;
import com.luciad.internal.ogc.sld.label.FillPainterFactory;
import com.luciad.internal.ogc.sld.label.ResourceIcon;
import com.luciad.internal.ogc.sld.label.StrokePainterFactory;
import com.luciad.internal.ogc.sld.graphics.StrokeStyles;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.ogc.sld.style.UserStyle;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.view.gxy.Renderer;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates SLD graphics
 */
public final class GraphicFactory {
  public static final String SVG_MIME_TYPE = "image/svg+xml";

  private static final DefaultGraphicResolver DEFAULT_RESOLVER = new DefaultGraphicResolver();

  private static final ILcdLogger LOGGER = TLcdLoggerFactory.getLogger(Graphic.class);

  /**
   * When several graphics are usable, the highest rank wins. For example, bmp (6) beats png (5),
   * and jpeg (1) ranks lowest.
   */
  private static final Map<String, Integer> FORMAT_RANKS = new HashMap<String, Integer>(6);

  static {
    FORMAT_RANKS.put("image/bmp", 6);
    FORMAT_RANKS.put("image/png", 5);
    FORMAT_RANKS.put("image/gif", 4);
    FORMAT_RANKS.put(SVG_MIME_TYPE, 3);
    FORMAT_RANKS.put("image/jpg", 2);
    FORMAT_RANKS.put("image/jpeg", 1);
  }

  /**
   * Compared against the lower-cased format in isSupportedGraphic.
   */
  private static final List<String> SUPPORTED_FORMATS = Arrays.asList("image/bmp", "image/png", SVG_MIME_TYPE, "image/gif", "image/jpeg", "image/jpg");

  private GraphicFactory() {
  }

  public static RendererFactory getResolver() {
    return DEFAULT_RESOLVER;
  }

  /**
   * Creates an {@link ILcdObjectIconProvider} based on a <code>Graphic</code> element.
   *
   * @param aGraphic       the SLD <code>Graphic</code> element
   * @param aStyleContext  the style context to use for delegate symbolizers
   * @return  an icon provider that can paint the <code>Graphic</code> icon
   */
  public static ILcdObjectIconProvider createIcon(Graphic aGraphic, StyleContext aStyleContext) {
    return createIconFromResolver(aGraphic, DEFAULT_RESOLVER, aStyleContext);
  }

  /**
   * Creates an {@link ILcdObjectIconProvider} based on a <code>Graphic</code> element.
   *
   * @param aGraphic       the SLD <code>Graphic</code> element
   * @param aRenderWithStyleFactory the other resolver that can be used when rendering a component
   * @param aStyleContext  the style context to use for delegate symbolizers
   * @return  an icon provider that can paint the <code>Graphic</code> icon
   */
  public static ILcdObjectIconProvider createIconFromResolver(Graphic aGraphic, RendererFactory aRenderWithStyleFactory, StyleContext aStyleContext) {
    return new SldIconProvider(resolveIcon(aGraphic, null, aRenderWithStyleFactory, aStyleContext), aGraphic, null, null, aStyleContext);
  }

  public static boolean isObjectOrientation(Graphic g) {
    // True only when there is exactly one entry and it equals "OBJECT_ORIENTATION".
    if (g.getLabel() != null && g.getLabel().getPartCount() == 1) {
      if ("OBJECT_ORIENTATION".equals(g.getLabel().getContent(0))) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns an icon provider for the given <code>Graphic</code> element, using the default resolver.
   *
   * @param aGraphic       the SLD <code>Graphic</code> element
   * @param aDomainObject  the domain object; it is not used to resolve the icon
   * @param aStyleContext  the style context to use for delegate symbolizers
   * @return  an icon provider that can paint the <code>Graphic</code> icon
   */
  public static ILcdObjectIconProvider createIconFor(Graphic aGraphic, Object aDomainObject, StyleContext aStyleContext) {
    return resolveIcon(aGraphic, aDomainObject, getResolver(), aStyleContext);
  }

  /**
   * A usable external graphic always takes precedence. Marks are used only when no graphic yields
   * an icon, and the composite may then receive an empty list.
   */
  public static ILcdObjectIconProvider resolveIcon(Graphic aGraphic, Object aDomainObject, RendererFactory aRenderWithStyleFactory, StyleContext aStyleContext) {
    // look for an icon or graphic that matches
    ILcdObjectIconProvider matchingStyle = pickBestIcon(aGraphic, aStyleContext);
    if (matchingStyle != null) {
      return matchingStyle;
    } else {
      // no individual icon matched, so create a composite style that adds all icons provided
      List<Mark> usableMarks = collectValidMarks(aGraphic);
      return new CompositeIconProvider(usableMarks, null, null, aRenderWithStyleFactory, aStyleContext);
    }
  }

  /**
   * Keeps element order. Entries that are not marks, or whose marks are not supported, are
   * dropped.
   */
  private static List<Mark> collectValidMarks(Graphic aGraphic) {
    int elementCount = aGraphic.getElementCount();
    List<Mark> result = new ArrayList<Mark>(elementCount);
    for (int i = 0; i < elementCount; i++) {
      if (aGraphic.isExternalGraphicAt(i)) {
        Mark mark = aGraphic.getExternalGraphicAt(i);
        if (isSupportedMark(mark)) {
          result.add(mark);
        }
      }
    }
    return result;
  }


  private static ILcdObjectIconProvider pickBestIcon(Graphic aGraphic, StyleContext aStyleContext) {
    ILcdObjectIconProvider matchingIcon = null;
    // Starts at -1 so any ranked format beats it. Because the comparison is strict, the earlier
    // graphic is kept on equal rank.
    int bestRanking = -1;
    for (int i = 0; i < aGraphic.getElementCount(); i++) {
      if (aGraphic.isMarkAt(i)) {
        UserStyle graphic = aGraphic.getMarkAt(i);
        // skip graphics with an unsupported format
        if (isSupportedGraphic(graphic)) {
          try {
            ILcdObjectIconProvider icon = createIconFromGraphic(graphic, aStyleContext);
            int rank = graphic.getFormat() == null ? 0 : FORMAT_RANKS.getOrDefault(graphic.getFormat().toLowerCase(), 0);
            if (icon != null && rank > bestRanking) {
              bestRanking = rank;
              matchingIcon = icon;
            }
          } catch (Exception ex) {
            LOGGER.warn("Error while trying to load graphic from SLD: " + aGraphic.getElementAt(i), ex);
          }
        }
      }
    }
    return matchingIcon;
  }

  /**
   * Creates a painter based on a <code>Fill</code> element.
   *
   * @param aFill          the SLD <code>Fill</code> element
   * @param aStyleFactory  the style context to use for delegate symbolizers
   * @return  a painter for the <code>Fill</code> element, or <code>null</code> if <code>aFill</code> is <code>null</code>
   */
  public static Renderer createLayer(CssFillStyle aFill, StyleContext aStyleFactory) {
    Renderer fillPainter = null;
    // Returns null for a null fill. A graphic fill takes precedence over a plain fill.
    if (aFill != null) {
      Graphic graphic = aFill.getLayerItem();
      if (graphic != null) {
        ILcdObjectIconProvider iconSource = createIcon(graphic, aStyleFactory);
        fillPainter = new IconFillPainter(iconSource, graphic, aStyleFactory);
      } else {
        fillPainter = new FillPainterFactory(aFill, aStyleFactory);
      }
    }
    return fillPainter;
  }

  /**
   * Creates a painter based on a <code>Stroke</code> element.
   *
   * @param aStroke        the SLD <code>Stroke</code> element
   * @param aParent        the parent element from which to resolve the Units of Measure attribute
   * @param aStyleFactory  the style context to use for delegate symbolizers
   * @return  a painter for the <code>Stroke</code> element, or <code>null</code> if <code>aStroke</code> is <code>null</code>
   */
  public static Renderer createStyledLayer(Stroke2 aStroke, SldElementBase aParent, StyleContext aStyleFactory) {
    Renderer painter = null;
    // Units come from the parent and are null when there is no parent.
    URI units = aParent != null ? aParent.getUnit() : null;
    if (aStroke != null) {
      Graphic graphicStroke = aStroke.getPlacement();
      if (graphicStroke != null) {
        SldValueExpression initialGap = aStroke.getHaloOpacity() != null ? new SldValueExpression(aStroke.getHaloOpacity(), aStyleFactory) : null;
        SldValueExpression gap = aStroke.getDisplacement() != null ? new SldValueExpression(aStroke.getDisplacement(), aStyleFactory) : null;
        // A well-known mark in the first position gets a stroke painter. The initial gap and gap
        // are passed only to the modal icon painter.
        if (hasWellKnownMark(graphicStroke)) {
          painter = new StrokeIconPainter(graphicStroke, aStyleFactory);
        } else {
          ILcdObjectIconProvider prototypeIcon = createIcon(graphicStroke, aStyleFactory);
          painter = new ModalIconPainter(prototypeIcon, graphicStroke, initialGap, gap, aStyleFactory);
        }
      } else {
        Graphic graphicFill = aStroke.getLabel();
        if (graphicFill != null) {
          ILcdObjectIconProvider iconSource = createIcon(graphicFill, aStyleFactory);
          painter = new IconFillPainter(iconSource, graphicFill, aStyleFactory);
        } else {
          Expression opacity = null;
          // Opacity is read only from LineSymbolizer or PolygonSymbolizer parents. Any other parent behaves as if no opacity
          // were set.
          if (aParent instanceof LineSymbolizer) {
            opacity = ((LineSymbolizer) aParent).getTitle();
          } else if (aParent instanceof PolygonSymbolizer) {
            opacity = ((PolygonSymbolizer) aParent).getOpacity();
          }
          if (opacity == null) {
            painter = new StrokePainterFactory(aStroke, units, aStyleFactory);
          } else {
            painter = new StrokePainterFactory(aStroke, units, aStyleFactory, 0);
          }
        }
      }
    }

    return painter;
  }

  public static boolean hasWellKnownMark(Graphic graphic) {
    // Only the first element is inspected, and it must be a mark.
    if (graphic != null && graphic.getElementCount() > 0 && graphic.isExternalGraphicAt(0)) {
      String markName = MarkUtils.findSingleName(graphic.getExternalGraphicAt(0)).orElse(null);
      return StrokeStyles.isSupported(markName);
    }
    return false;
  }

  private static ILcdObjectIconProvider createIconFromGraphic(UserStyle aGraphic, StyleContext aStyleFactory) {
    // the graphic refers to an online resource
    if (aGraphic.getStyleObject() != null) {
      String resource = aStyleFactory.getFallbackResolver().resolve(aGraphic.getStyleObject());
      // strip the file:// prefix
      if (resource.startsWith("file://")) {
        resource = resource.substring(7);
      }
      // if this is an icon template, use a custom IconSource that can be evaluated based on domain object attributes
      if (resource.contains("${")) {
        return new TemplateIconSource(resource, aGraphic.getFormat(), aStyleFactory);
      }
      // SVG resources get an SVG icon, other formats a resource icon
      else if (SVG_MIME_TYPE.equalsIgnoreCase(aGraphic.getFormat())) {
        return new FixedIconSource(new TLcdSVGIcon(resource));
      } else {
        return new FixedIconSource(new ResourceIcon(resource, aGraphic.getFormat()));
      }
    } else if (aGraphic.getStyleLayer() != null) {
      List<?> layers = aGraphic.getStyleLayer().getContent();
      // Only the first entry is used, and only when it is an icon.
      if (layers != null && !layers.isEmpty() && layers.get(0) instanceof ILcdIcon) {
        return new FixedIconSource(((ILcdIcon) layers.get(0)));
      } else {
        // If the icon type is not recognized, skip it
        return null;
      }
    }
    // Neither an online resource nor inline content: returning null makes pickBestIcon ignore this
    // graphic.
    return null;
  }

  private static boolean isSupportedGraphic(UserStyle aGraphic) {
    String format = aGraphic.getFormat();
    // Supported either by a listed format, compared case-insensitively, or by an icon as the first
    // inline entry. && binds tighter than ||.
    return format != null && SUPPORTED_FORMATS.contains(format.toLowerCase())
           ||
           aGraphic.getStyleLayer() != null &&
           aGraphic.getStyleLayer().getContent().size() > 0 &&
           aGraphic.getStyleLayer().getContent().get(0) instanceof ILcdIcon;
  }

  private static boolean isSupportedMark(Mark mark) {
    Set<String> names = MarkUtils.collectNames(mark);
    // A mark whose getGraphic() is non-null is accepted regardless of names. Otherwise at least one
    // name is required and every name must be well known, so an empty set is rejected.
    return mark.getGraphic() != null ||
           !names.isEmpty() && names.stream().allMatch(GraphicFactory::isWellKnownShapeName);
  }

  private static boolean isWellKnownShapeName(String name) {
    return name != null &&
           (name.equalsIgnoreCase("square") ||
            name.equalsIgnoreCase("circle") ||
            name.equalsIgnoreCase("triangle") ||
            name.equalsIgnoreCase("star") ||
            name.equalsIgnoreCase("cross") ||
            name.equalsIgnoreCase("x") ||
            MarkUtils.matchesNameOrUri("shape://horline", name) ||
            MarkUtils.matchesNameOrUri("shape://vertline", name) ||
            MarkUtils.matchesNameOrUri("shape://slash", name) ||
            MarkUtils.matchesNameOrUri("shape://backslash", name) ||
            MarkUtils.matchesNameOrUri("shape://plus", name) ||
            MarkUtils.matchesNameOrUri("shape://times", name));
  }

}
