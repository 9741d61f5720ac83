package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;

import java.util.Map;

/**
 * <p>
 * Stroke.
 * </p>
 * <p>
 * Specifies the stroke of a line by means of a set of named CSS parameters, and optionally a label or a placement graphic.
 * </p>
 */
public class Stroke2 extends TextSymbolizerBase {

  /**
   * The parameters of this Stroke, as a collection of Expressions.
   */
  private NamedEntries cssParameters = new NamedEntries(this, fontsProperty);

  /**
   * Identifies the "stroke" parameter.
   */
  public static final String STROKE = "stroke";

  /**
   * Identifies the "stroke-dasharray" parameter.
   */
  public static final String STROKE_DASHARRAY = "stroke-dasharray";

  /**
   * Identifies the "stroke-dashoffset" parameter.
   */
  public static final String STROKE_DASHOFFSET = "stroke-dashoffset";

  /**
   * Identifies the "stroke-linecap" parameter.
   */
  public static final String STROKE_LINECAP = "stroke-linecap";

  /**
   * Identifies the "stroke-linejoin" parameter.
   */
  public static final String STROKE_LINEJOIN = "stroke-linejoin";

  /**
   * Identifies the "stroke-opacity" parameter.
   */
  public static final String STROKE_OPACITY = "stroke-opacity";

  /**
   * Identifies the "stroke-width" parameter.
   */
  public static final String STROKE_WIDTH = "stroke-width";

  /**
   * Identifies the "marker-start" parameter.
   */
  public static final String MARKER_START = "marker-start";

  /**
   * Identifies the "marker-end" parameter.
   */
  public static final String MARKER_END = "marker-end";

  /**
   * The default stroke color.
   */
  private static final Expression DEFAULT_COLOR = new Expression("#000000");

  /**
   * The default opacity.
   */
  private static final Expression DEFAULT_OPACITY = new Expression(TLcdOGCFilterFactory.literal(1.0f));

  /**
   * The default line width.
   */
  private static final Expression DEFAULT_WIDTH = new Expression(TLcdOGCFilterFactory.literal(1.0f));

  /**
   * Creates a new, empty Stroke containing default values for the "stroke", "stroke-opacity" and "stroke-width" parameter.
   */
  public Stroke2() {
    // Put default values for stroke, stroke-opacity and stroke-width
    putParameter(STROKE, DEFAULT_COLOR);
    // All default-constructed strokes share these same Expression instances.
    putParameter(STROKE_OPACITY, DEFAULT_OPACITY);
    putParameter(STROKE_WIDTH, DEFAULT_WIDTH);
  }

  /**
   * Creates a new Stroke containing default values for the "stroke", "stroke-opacity" and "stroke-width" parameter,
   * and the given label and placement.
   */
  public Stroke2(Graphic label, Graphic placement) {
    // Defaults come first; then label and placement. If both are non-null, the placement wins,
    // because setting it clears the label.
    this();
    setLabel(label);
    setPlacement(placement);
  }

  /**
   * Creates a new Stroke of the given data type.
   */
  public Stroke2(TLcdDataType dataType) {
    // Unlike the no-argument constructor, this one puts no default parameters.
    super(dataType);
  }

  /**
   * Set the label of this symbolizer. Setting a non-null label clears the placement.
   *
   * @param label the label to set
   */
  @Override
  public void setLabel(Graphic label) {
    // Calls the superclass setter directly so only the other field is reset and the override is
    // not re-entered.
    super.setLabel(label);
    if (label != null) {
      // Label and placement exclude each other; clearing with null leaves the other one as it is.
      super.setPlacement(null);
    }
  }


  /**
   * Set the placement of this symbolizer. Setting a non-null placement clears the label.
   *
   * @param placement the placement to set
   */
  @Override
  public void setPlacement(Graphic placement) {
    super.setPlacement(placement);
    if (placement != null) {
      super.setLabel(null);
    }
  }

  /**
   * Adds a parameter to this stroke. The name should be one of this stroke's supported parameters; otherwise
   * an IllegalArgumentException is thrown.
   *
   * @param name       the name of the parameter.
   * @param expression the parameter value, as an Expression.
   */
  public void putParameter(String name, Expression expression) {
    // A null name throws a NullPointerException here. Accepted names are case-insensitive, but the
    // entry is stored under the name as given.
    if (isSupportedParameter(name.toLowerCase())) {
      cssParameters.setEntry(name, expression);
    } else {
      // Unsupported names fail instead of being silently dropped.
      throw new IllegalArgumentException(name + " is not acceptable as a CSS parameter for Strokes");
    }
  }

  @Override
  public void setValue(TLcdDataProperty aProperty, Object aValue) {
    // The parameter view is invalidated before the write, so a later read through getParameter
    // sees the new property value.
    cssParameters.invalidateOn(aProperty);
    super.setValue(aProperty, aValue);
  }

  @Override
  public Object getValue(TLcdDataProperty aProperty) {
    // Reads also invalidate the parameter view first, so it is rebuilt from the current property
    // values.
    cssParameters.invalidateOn(aProperty);
    return super.getValue(aProperty);
  }

  /**
   * Retrieves the value of a parameter.
   *
   * @param name the name of the parameter.
   * @return the parameter value, as an Expression.
   */
  public Expression getParameter(String name) {
    return cssParameters.getByName(name);
  }

  /**
   * Identifies whether or not a String is a supported stroke parameter. The comparison ignores case.
   * <p>Supported parameters:</p>
   * <ul>
   * <li>Stroke</li>
   * <li>Stroke-dasharray</li>
   * <li>Stroke-dashoffset</li>
   * <li>Stroke-linecap</li>
   * <li>Stroke-linejoin</li>
   * <li>Stroke-opacity</li>
   * <li>Stroke-width</li>
   * <li>Marker-start</li>
   * <li>Marker-end</li>
   * </ul>
   *
   * @param name the name of the SVG or CSS parameter.
   * @return true if the parameter is supported, false otherwise.
   */
  protected boolean isSupportedParameter(String name) {
    // Protected, so subclasses can accept more names. Matches case-insensitively; for example,
    // "Stroke-Width" is accepted.
    return "stroke".equalsIgnoreCase(name) || "stroke-dasharray".equalsIgnoreCase(name) ||
        "stroke-dashoffset".equalsIgnoreCase(name) || "stroke-linecap".equalsIgnoreCase(name) ||
        "stroke-linejoin".equalsIgnoreCase(name) || "stroke-opacity".equalsIgnoreCase(name) ||
        "stroke-width".equalsIgnoreCase(name) || "marker-start".equalsIgnoreCase(name) ||
        "marker-end".equalsIgnoreCase(name);
  }

  /**
   * Creates a copy of this Stroke instance with its own parameter view.
   *
   * @return The copy.
   */
  @Override
  public TLcdDataObject clone() {
    // The superclass copy still points at this stroke's parameter view, so the clone gets a new
    // view bound to itself.
    Stroke2 clone = (Stroke2) super.clone();
    clone.cssParameters = new NamedEntries(clone, fontsProperty);
    return clone;
  }

  /**
   * Creates a copy of this Stroke instance with its own parameter view.
   *
   * @return The copy.
   */
  @Override
  public TLcdDataObject clone(Map aReferenceMap) {
    Stroke2 clone = (Stroke2) super.clone(aReferenceMap);
    // Same rebinding as in clone(): without it, the clone would read and write its parameters
    // through the original's view.
    clone.cssParameters = new NamedEntries(clone, fontsProperty);
    return clone;
  }
}
