/*
 * Static helper whose only method creates one instance of each listed SLD style and expression
 * model class and discards it. Java initialises a class and its superclasses on first
 * instantiation. Calling registerTypes therefore runs the static initialisers of every listed
 * class in the listed order, including the property lookups that read SldDataTypes.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.internal.ogc.sld.model.NamedStyleObject;
import com.luciad.internal.ogc.sld.model.SemanticTypeObject;
import com.luciad.ogc.sld.expression.CaseFunction;
import com.luciad.ogc.sld.expression.ConcatFunction;
import com.luciad.ogc.sld.expression.Interpolate;
import com.luciad.ogc.sld.expression.InterpolationPoint;
import com.luciad.ogc.sld.expression.Lookup;
import com.luciad.ogc.sld.expression.LookupEntry;
import com.luciad.ogc.sld.expression.NamedExpression;
import com.luciad.ogc.sld.expression.NumberFormat;
import com.luciad.ogc.sld.expression.Pad;
import com.luciad.ogc.sld.expression.SortBy;
import com.luciad.ogc.sld.expression.Substring;
import com.luciad.ogc.sld.expression.Wrapper;

class TypeRegistry {
  /**
   * The private constructor keeps the helper from being instantiated.
   */
  private TypeRegistry() {
  }

  // Creates a throwaway instance of every model class, each with a null data type.
  static void registerTypes() {
    // The cast selects the data-type constructor. Without it, a class with a second
    // single-argument reference constructor makes a bare null ambiguous and fails to compile, as
    // ColorMap would with its entry-array constructor.
    new UserStyle((TLcdDataType) null);
    new SymbolizerChoice((TLcdDataType) null);
    new CaseFunction((TLcdDataType) null);
    new PolygonSymbolizer2((TLcdDataType) null);
    new ChannelSelection((TLcdDataType) null);
    new InterpolationPoint((TLcdDataType) null);
    new DefaultMark((TLcdDataType) null);
    new Stroke2((TLcdDataType) null);
    new InlineContent((TLcdDataType) null);
    new ValueRange((TLcdDataType) null);
    new SimpleDescription((TLcdDataType) null);
    new Geometry((TLcdDataType) null);
    // Constructor logic still runs for these instances, so Displacement's data-type constructor
    // also builds its two 0.0 literal expressions here.
    new Displacement((TLcdDataType) null);
    new Pad((TLcdDataType) null);
    new ValueDataObject((TLcdDataType) null);
    new DefaultElement((TLcdDataType) null);
    new CssFillStyle((TLcdDataType) null);
    new FeatureTypeStyle((TLcdDataType) null);
    new NamedDataObject((TLcdDataType) null);
    new Rule((TLcdDataType) null);
    new NamedStyleObject((TLcdDataType) null);
    new ValueChoice((TLcdDataType) null);
    new RasterSymbolizer((TLcdDataType) null);
    new Wrapper((TLcdDataType) null);
    new CssParameter((TLcdDataType) null);
    new SortBy((TLcdDataType) null);
    new Mark((TLcdDataType) null);
    new ColorMap((TLcdDataType) null);
    new ConcatFunction((TLcdDataType) null);
    new ColorMapEntry((TLcdDataType) null);
    new NamedExpression((TLcdDataType) null);
    new Label((TLcdDataType) null);
    new Expression((TLcdDataType) null);
    new Lookup((TLcdDataType) null);
    new LookupEntry((TLcdDataType) null);
    new Font2((TLcdDataType) null);
    new UnitKind((TLcdDataType) null);
    new TitledDescription((TLcdDataType) null);
    new Interpolate((TLcdDataType) null);
    new SemanticTypeObject((TLcdDataType) null);
    new PointPlacement((TLcdDataType) null);
    new OpacityRange((TLcdDataType) null);
    new Substring((TLcdDataType) null);
    new LineSymbolizer((TLcdDataType) null);
    new NumericValue((TLcdDataType) null);
    new Graphic((TLcdDataType) null);
    new PolygonSymbolizer((TLcdDataType) null);
    new NumberFormat((TLcdDataType) null);
    new ContrastEnhancement((TLcdDataType) null);
  }
}
