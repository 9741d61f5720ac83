/*
 * Static helpers that turn AWT colors, strings and data properties into SLD expressions, strokes,
 * fills, marks and graphics, and that convert between SLD channel selections and imaging band
 * selections. Color helpers emit uppercase hex strings. Property helpers emit expressions that
 * read the value from a feature property. Several style factories return null for a null color or
 * property list, so callers can pass optional colors straight through. Band conversion maps SLD's
 * 1-based band names to 0-based indices and back.
 */
package com.luciad.internal.ogc.sld.builder;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.imaging.band.BandSelection;
import com.luciad.internal.imaging.band.Channel;
import com.luciad.internal.ogc.filter.FilterUtil;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.internal.util.DataObjectUtil;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.style.ChannelSelection;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.style.NamedDataObject;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.Rule;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.style.UserStyle;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class StyleUtils {
  /**
   * Eight zeros used to left-pad Integer.toHexString output, which drops leading zeros, to a full
   * eight-digit ARGB string.
   */
  private static final String PADDING = "00000000";

  public static Expression intLiteral(int i) {
    return new Expression(FilterUtil.literal(i));
  }

  public static Expression doubleLiteral(double d) {
    return new Expression(FilterUtil.literal(d));
  }

  /**
   * The color is written as #RRGGBB, so its alpha is lost.
   */
  public static Expression colorLiteral(Color color) {
    return new Expression(TLcdOGCFilterFactory.literal(toHexColor(color)));
  }

  public static Expression stringLiteral(String s) {
    return new Expression(s);
  }

  public static Expression typeExpression(TLcdDataType datatype, TLcdDataType propertyType) {
    return new Expression(FilterUtil.typeFilter(datatype, propertyType));
  }

  public static Expression propertyExpression(TLcdDataType datatype, List<TLcdDataProperty> properties) {
    return new Expression(FilterUtil.propertyExpression(datatype, properties));
  }

  public static Stroke2 strokeStyle(Color c) {
    return strokeStyleWithWidth(c, 1);
  }

  /**
   * Produces a stroke whose color is #RRGGBB and whose stroke-width is an integer literal; for
   * example, Color.RED and 2 give #FF0000 and 2.
   */
  public static Stroke2 strokeStyleWithWidth(Color c, int width) {
    if (c == null) {
      return null;
    }

    Stroke2 stroke = new Stroke2();

    stroke.putParameter("stroke", stringLiteral(toHexColor(c)));
    stroke.putParameter("stroke-width", intLiteral(width));

    return stroke;
  }

  public static Stroke2 strokeStyleOfProperty(TLcdDataType datatype, List<TLcdDataProperty> properties, int size) {
    return dashedStrokeOfProperty(datatype, properties, null, size);
  }

  /**
   * Color and dash array come from property expressions, while the width is a fixed literal. A
   * null dash list leaves the stroke solid, and a null color list returns no stroke at all.
   */
  public static Stroke2 dashedStrokeOfProperty(TLcdDataType datatype, List<TLcdDataProperty> colorProperties, List<TLcdDataProperty> dashArrayProperties, int size) {
    if (colorProperties == null) {
      return null;
    }

    Stroke2 stroke = new Stroke2();

    stroke.putParameter("stroke", propertyExpression(datatype, colorProperties));
    stroke.putParameter("stroke-width", intLiteral(size));

    if (dashArrayProperties != null) {
      stroke.putParameter("stroke-dasharray", propertyExpression(datatype, dashArrayProperties));
    }

    return stroke;
  }

  public static CssFillStyle fillOfProperty(TLcdDataType datatype, List<TLcdDataProperty> properties) {
    if (properties == null || properties.size() == 0) {
      return null;
    }

    CssFillStyle fill = new CssFillStyle();
    fill.setCssParameter("fill", propertyExpression(datatype, properties));

    return fill;
  }

  public static CssFillStyle fillStyle(Color c) {
    if (c == null) {
      return null;
    }

    CssFillStyle fill = new CssFillStyle();
    fill.setCssParameter("fill", stringLiteral(toHexColor(c)));

    return fill;
  }

  /**
   * Unlike fillStyle, this never returns null: a null color leaves out only the fill parameter,
   * and Hatched is always set to true.
   */
  public static CssFillStyle hatchedFillStyle(Color c) {
    CssFillStyle fill = new HatchFill();

    if (c != null) {
      fill.setCssParameter("fill", stringLiteral(toHexColor(c)));
    }
    fill.setCssParameter("Hatched", new Expression("true"));

    return fill;
  }

  public static Mark crossMarkStyle(Color c) {
    return crossMarkOf(c, c);
  }

  public static Mark crossMarkOf(Color stroke, Color fill) {
    return markOf("cross", stroke, fill);
  }

  public static Mark markOf(String type, Color stroke, Color fill) {
    return markWithStyles(type, strokeStyle(stroke), fillStyle(fill));
  }

  /**
   * format becomes the graphic expression and value becomes the format, so callers pass the
   * location first and the MIME type second.
   */
  public static Mark markWithFormat(String format, String value, Color stroke, Color fill) {
    Mark mark = new Mark();

    mark.setGraphic(stringLiteral(format));
    mark.setFormat(value);

    mark.setStyle(strokeStyle(stroke));
    // A null fill color gives a null anchor, since fillStyle returns null for it.
    mark.setAnchor(fillStyle(fill));

    return mark;
  }

  /**
   * Stroke and fill are stored as given, nulls included; the stroke goes to setStyle and the fill
   * to setAnchor.
   */
  public static Mark markWithStyles(String type, Stroke2 stroke, CssFillStyle fillStyle) {
    Mark mark = new Mark();

    mark.setWellKnownName(type);
    mark.setStyle(stroke);
    mark.setAnchor(fillStyle);

    return mark;
  }

  public static Graphic graphicOf(Mark mark, int size) {
    return Graphic.newBuilder()
                            .addMarkObject(mark)
                            .setSize(size)
                            .build();
  }

  /**
   * Converts the given color to a hex color string.
   *
   * @param awtColor the color to convert
   * @return hexadecimal string, e.g. "#ABCDEF"
   */
  public static String toHexColor(Color awtColor) {
    String color = Integer.toHexString(awtColor.getRGB());
    // Opaque red gives getRGB 0xFFFF0000 and hex ffff0000, needs no padding, and loses its alpha
    // pair, giving #FF0000. Fully transparent blue gives ff, padded to 000000ff, then #0000FF.
    color = (PADDING.substring(color.length()) + color).substring(2).toUpperCase();
    return "#" + color;
  }

  /**
   * Converts the given color with an opacity to a hex color string.
   *
   * @param awtColor the color to convert
   * @param opacity the opacity, a value between 0.0 and 1.
   * @return hexadecimal string with the opacity first, e.g. "#80ABCDEF"
   */
  public static String toHexColorWithOpacity(Color awtColor, double opacity) {
    String color = Integer.toHexString(awtColor.getRGB());
    // Padded to eight digits but still holding the alpha pair, which the return cuts off with
    // substring(2).
    color = (PADDING.substring(color.length()) + color);
    // Opacity 0.5 gives (int) 127.5 = 127, hex 7F; 0.0 gives 0, padded below to 00. Only opacities
    // from 0 to 1 keep this to two digits.
    String colorOpacity = Integer.toHexString((int)(255 * opacity)).toUpperCase();
    if (colorOpacity.length() == 1) {
      colorOpacity = "0" + colorOpacity;
    }
    // Color.BLUE with opacity 0.5 yields #7F0000FF, with the opacity replacing the color's own
    // alpha.
    return "#" + colorOpacity + color.substring(2).toUpperCase();
  }

  public static boolean needsTextLabel(ILcdDataObject symbolizer) {
    // && binds tighter than ||, so three tests apply. The first is any RasterSymbolizer. The
    // second is a PolygonSymbolizer2 whose source is non-null and starts with a UserStyle. The
    // third is a symbolizer for which matchesAll, with a PropertyMatcher over the text symbolizer
    // type's Label and LabelPlacement properties, returns false.
    return symbolizer instanceof RasterSymbolizer
           || symbolizer instanceof PolygonSymbolizer2 && ((PolygonSymbolizer2) symbolizer).getSource() != null && ((PolygonSymbolizer2) symbolizer).getSource().getElementAt(0) instanceof UserStyle
           || !DataObjectUtil.matchesAll(new PropertyMatcher(), symbolizer, new HashSet<TLcdDataProperty>(Arrays.asList(
               SldDataTypes.textSymbolizerType.getDeclaredProperty("Label"),
               SldDataTypes.textSymbolizerType.getDeclaredProperty("LabelPlacement")
           )));
  }

  /**
   * Exact, case-sensitive match of the function name against six geometry-part names.
   */
  private static boolean isVertexProperty(TLcdOGCFunction o) {
    return "startPoint".equals(o.getName()) ||
           "endPoint".equals(o.getName()) ||
           "startAngle".equals(o.getName()) ||
           "endAngle".equals(o.getName()) ||
           "interiorPoint".equals(o.getName()) ||
           "vertices".equals(o.getName());
  }

  /**
   * Scans every rule and symbolizer in order and stops at the first RasterSymbolizer that has a
   * color map; a style without rules returns false.
   */
  public static boolean hasRasterFill(FeatureTypeStyle style) {
    for (int i = 0; i < style.getRuleCount(); ++i) {
      Rule rule = style.getRule(i);
      for (int j = 0; j < rule.getSymbolizerCount(); ++j) {
        if (rule.getSymbolizer(j) instanceof RasterSymbolizer &&
            ((RasterSymbolizer) rule.getSymbolizer(j)).getColorMap() != null) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Converts the SLD band selection to a band selection.
   *
   * @param aSelection The SLD band selection.
   * @return The band selection
   */
  public static BandSelection toBandSelection(ChannelSelection aSelection) {
    BandSelection selection = new BandSelection();
    // A null selection yields an empty BandSelection, not null.
    if (aSelection != null) {
      // A gray channel takes precedence: when present, its band feeds red, green and blue, and any
      // RGB channels are ignored.
      if (aSelection.getChannel(ChannelSelection.GRAY_CHANNEL) != null) {
        // SLD band names are 1-based, so subtracting 1 gives the index, and a parsed value below 1
        // gives a negative index that is skipped. Band.band3 gives 3 and index 2, while 0 is
        // dropped.
        int band = parseBandIndex(aSelection.getChannel(ChannelSelection.GRAY_CHANNEL)) - 1;
        if (band >= 0) {
          selection.setBand(Channel.RED, band);
          selection.setBand(Channel.GREEN, band);
          selection.setBand(Channel.BLUE, band);
        }
      } else {
        NamedDataObject redBand = aSelection.getChannel(ChannelSelection.RED_CHANNEL);
        NamedDataObject greenBand = aSelection.getChannel(ChannelSelection.GREEN_CHANNEL);
        NamedDataObject blueBand = aSelection.getChannel(ChannelSelection.BLUE_CHANNEL);

        // Each RGB channel is set on its own, so a missing channel, or one below 1, leaves only
        // that band unset.
        if (redBand != null) {
          int band = parseBandIndex(redBand) - 1;
          if (band >= 0) {
            selection.setBand(Channel.RED, band);
          }
        }
        if (greenBand != null) {
          int band = parseBandIndex(greenBand) - 1;
          if (band >= 0) {
            selection.setBand(Channel.GREEN, band);
          }
        }
        if (blueBand != null) {
          int band = parseBandIndex(blueBand) - 1;
          if (band >= 0) {
            selection.setBand(Channel.BLUE, band);
          }
        }
      }
    }
    return selection;
  }

  private static int parseBandIndex(NamedDataObject aBandSelection) {
    String band = aBandSelection.getText();
    if (band != null) {
      // The Band.band prefix is optional; both Band.band2 and 2 reach the parser as the digits 2.
      if (band.startsWith("Band.band")) {
        band = band.substring("Band.band".length());
      }
      // -1 is the fallback handed to the parser; null text also returns -1, which callers turn
      // into a skipped index of -2.
      return SldValueParser.toInt(band, -1);
    }
    return -1;
  }

  /**
   * Creates a new {@code ChannelSelection} with the given band selection.
   *
   * @param aSelection The band selection.
   * @return The new {@code ChannelSelection} or {@code null} if no band is selected.
   */
  public static ChannelSelection fromBandSelection(BandSelection aSelection) {
    // Stays null when there are no selected bands or every RGB band is -1.
    ChannelSelection channelSelection = null;
    int[] selectedBands = aSelection.getSelectedBands();
    if (selectedBands.length > 0) {
      int priorSelectedBand = selectedBands[0];
      // Grayscale needs exactly three selected entries that are all equal; selected bands 4, 4, 4
      // give one gray channel named 5.
      boolean isGrayscale = selectedBands.length == 3;
      if (isGrayscale) {
        for (int i = 1; i < selectedBands.length; ++i) {
          if (selectedBands[i] != priorSelectedBand) {
            priorSelectedBand = -1;
            isGrayscale = false;
            break;
          }
        }
      }
      if (isGrayscale) {
        if (priorSelectedBand != -1) {
          channelSelection = new ChannelSelection();
          channelSelection.setChannel(ChannelSelection.GRAY_CHANNEL, new NamedDataObject(String.valueOf(priorSelectedBand + 1), null));
        }
      } else {
        // Otherwise each RGB band is read separately, with -1 meaning unset, and written 1-based;
        // a red band of 0 becomes the name 1.
        int redBand = aSelection.getBand(Channel.RED);
        int greenBand = aSelection.getBand(Channel.GREEN);
        int blueBand = aSelection.getBand(Channel.BLUE);
        if (redBand != -1) {
          channelSelection = new ChannelSelection();
          channelSelection.setChannel(ChannelSelection.RED_CHANNEL, new NamedDataObject(String.valueOf(redBand + 1), null));
        }
        if (greenBand != -1) {
          // orNewSelection creates the selection lazily, so whichever channel is set first
          // allocates it.
          channelSelection = orNewSelection(channelSelection);
          channelSelection.setChannel(ChannelSelection.GREEN_CHANNEL, new NamedDataObject(String.valueOf(greenBand + 1), null));
        }
        if (blueBand != -1) {
          channelSelection = orNewSelection(channelSelection);
          channelSelection.setChannel(ChannelSelection.BLUE_CHANNEL, new NamedDataObject(String.valueOf(blueBand + 1), null));
        }
      }
    }
    return channelSelection;
  }

  private static ChannelSelection orNewSelection(ChannelSelection aSelection) {
    return aSelection != null ? aSelection : new ChannelSelection();
  }
}
