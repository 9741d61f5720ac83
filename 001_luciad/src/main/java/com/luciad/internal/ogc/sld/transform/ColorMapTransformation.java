/*
 * Converts an SLD ColorMap into an SE color-map data object and back again. In the forward
 * direction, a map whose first entry has no "quantity" value becomes a SortRule. The first entry's
 * color goes into the rule's label and second, and every later entry adds a width/color pair. Any
 * other map becomes an Interpolate with one point per entry. The resulting function goes through
 * the shared transformer and is stored under "Categorize_Interpolate". invert runs the
 * transformer's inverse on that value and rebuilds entries from whichever of the two function
 * types comes back.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.sld.SldValueParser;
import com.luciad.internal.ogc.sld.builder.StyleUtils;
import com.luciad.ogc.sld.style.ColorMap;
import com.luciad.ogc.sld.style.ColorMapEntry;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.expression.Direction;
import com.luciad.ogc.sld.expression.Interpolate;
import com.luciad.ogc.sld.expression.InterpolationPoint;
import com.luciad.ogc.sld.expression.SldElement;
import com.luciad.ogc.sld.expression.SortRule;
import com.luciad.ogc.sld.expression.ValueType;

import java.awt.Color;
import java.util.Iterator;
import java.util.Map;

class ColorMapTransformation
  extends ALcdObjectTransformation {

  /**
   * Converts the nested function object in both directions; transform uses it as is and invert
   * uses its inverse.
   */
  final TLcdTransformer transformer;

  ColorMapTransformation(TLcdTransformer aTransformer) {
    transformer = aTransformer;
  }

  @Override
  public Object transform(Object aColorMap, Map<Object, Object> aExtraInfo) {
    ILcdDataObject colorMapData = SeDataModel.COLOR_MAP_TYPE.newInstance();
    SldElement seFunction;

    ColorMap colorMap = (ColorMap) aColorMap;
    // The missing quantity on entry 0 is what selects the SortRule form. An empty map skips this
    // test and falls into the Interpolate branch, which then gets no label and no points.
    if (colorMap.getEntryCount() > 0 && colorMap.getEntry(0).getValue("quantity") == null) {
      //Create a sort-rule.
      SortRule sortRule = new SortRule();
      sortRule.setFirst(new Expression("Rasterdata"));
      sortRule.setDirection(Direction.SUCCEEDING);

      //Parse the color map entries.
      for (int i = 0; i < colorMap.getEntryCount(); i++) {
        // Entry 0 adds no pair, so a map of three entries yields a label taken from entry 0 and
        // two pairs taken from entries 1 and 2.
        if (i == 0) {
          //The first color map entry should be used as a label instead.
          String label = StyleUtils.toHexColorWithOpacity(colorMap.getEntry(0).getColor(), colorMap.getEntry(0).getOpacity());
          sortRule.setLabel(label);

          //This is not part of the OGC specification, but it does allow these round trips to work.
          sortRule.setSecond(StyleUtils.stringLiteral(label));
        } else {
          ColorMapEntry colorMapEntry = colorMap.getEntry(i);
          // The width is written as decimal text, e.g. 10 becomes "10.0", which invert turns back
          // into a number with Double.parseDouble.
          Expression first = new Expression(Double.toString(colorMapEntry.getWidth()));
          Expression second = new Expression(StyleUtils.toHexColorWithOpacity(colorMapEntry.getColor(), colorMapEntry.getOpacity()));
          sortRule.addPair(first, second);
        }
      }
      seFunction = sortRule;
    } else {
      //Create a linear interpolation, with the given color map entries.
      Interpolate interpolate = new Interpolate();
      interpolate.setExpression(new Expression("Rasterdata"));
      interpolate.setType(ValueType.COLOR);
      for (int i = 0; i < colorMap.getEntryCount(); i++) {
        ColorMapEntry colorMapEntry = colorMap.getEntry(i);
        // Unlike the SortRule branch, here entry 0 is both the label and the first interpolation
        // point.
        if (i == 0) {
          //The first color map entry is also used as the label.
          interpolate.setLabel(StyleUtils.toHexColorWithOpacity(colorMap.getEntry(0).getColor(), colorMap.getEntry(0).getOpacity()));
        }

        interpolate.getPoints().add(
            new InterpolationPoint(
                colorMapEntry.getWidth(),
                new Expression(StyleUtils.toHexColorWithOpacity(colorMapEntry.getColor(), colorMapEntry.getOpacity()))
          ));
      }
      seFunction = interpolate;
    }

    // Which SE structure the function turns into depends on the transformer's provider for the
    // function's type.
    colorMapData.setValue("Categorize_Interpolate", transformer.transform(seFunction));
    return colorMapData;
  }

  @Override
  protected Object invert(Object aColorMapData, Map<Object, Object> aExtraInfo) {
    ColorMap colorMap = new ColorMap();

    // If this value is absent, the map is returned with no entries.
    ILcdDataObject seFunction = (ILcdDataObject) ((ILcdDataObject) aColorMapData).getValue("Categorize_Interpolate");

    if (seFunction != null) {
      Object rawFunction = transformer.getInverse().transform(seFunction);

      if (rawFunction instanceof Interpolate) {
        for (InterpolationPoint interpolationPoint : ((Interpolate) rawFunction).getPoints()) {
          ColorMapEntry colorMapEntry = new ColorMapEntry();
          colorMapEntry.setWidth(interpolationPoint.getThreshold());
          Color color = SldValueParser.toColorOrBlack(interpolationPoint.getResult());
          colorMapEntry.setColor(color);
          // Opacity is rebuilt from the parsed color's alpha, e.g. alpha 128 gives 128 / 255,
          // about 0.502.
          colorMapEntry.setOpacity(color.getAlpha() / 255.0);
          colorMap.addEntry(colorMapEntry);
        }
      } else if (rawFunction instanceof SortRule) {
        SortRule sortRule = (SortRule) rawFunction;
        // Colors come from getValue and quantities from getFirstList; the loop below walks both
        // lists in step.
        Iterator<Expression> colorIterator = sortRule.getValue().iterator();

        //This is not part of the OGC specification, but it does allow these round trips to work.
        if (sortRule.getSecond() != null) {
          // Restores the entry that transform folded into label and second, so it comes first
          // again as in the source map.
          ColorMapEntry colorMapEntry = new ColorMapEntry();
          Color color = SldValueParser.toColorOrBlack(sortRule.getSecond());

          colorMapEntry.setColor(color);
          colorMapEntry.setOpacity(color.getAlpha() / 255.0);
          // no quantity (not the type's default 0.0): that is what makes the map categorize again
          colorMapEntry.setValue("quantity", null);
          colorMap.addEntry(colorMapEntry);
        }

        Iterator<Expression> quantityIterator = sortRule.getFirstList().iterator();
        while (quantityIterator.hasNext()) {
          // Stops at the first quantity that has no matching color, so extra quantities are
          // dropped; colors beyond the last quantity are never read either.
          if (!colorIterator.hasNext()) {
            return colorMap;
          }

          ColorMapEntry colorMapEntry = new ColorMapEntry();
          Object quantity = SldTransformerFactory.simplifyValue(quantityIterator.next());

          // A quantity that does not simplify to a String is only logged. The entry keeps its
          // default width and is still added.
          if (quantity instanceof String) {
            colorMapEntry.setWidth(Double.parseDouble(((String) quantity)));
          } else {
            SldTransformerFactory.logger.warn("Unsupported color map quantity: " + quantity);
          }

          Object color = SldTransformerFactory.simplifyValue(colorIterator.next());
          // A non-String color is logged the same way, and the entry is added without a color or
          // opacity set from the rule.
          if (color instanceof String) {
            Color javaColor = SldValueParser.toColorOrBlack(color);
            colorMapEntry.setColor(javaColor);
            colorMapEntry.setOpacity(javaColor.getAlpha() / 255.0);
          } else {
            SldTransformerFactory.logger.warn("Unsupported color map color: " + color);
          }

          colorMap.addEntry(colorMapEntry);
        }
      } else {
        // Any other function type is logged and yields a map with no entries.
        SldTransformerFactory.logger.warn("Unsupported function in color map: " + rawFunction);
      }
    }
    return colorMap;
  }
}
