package com.luciad.ogc.sld.style;

import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.internal.ogc.sld.model.SldChecks;
import com.luciad.internal.ogc.sld.builder.StyleUtils;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;

import java.awt.Color;
import java.net.URI;

/**
 * <p>The {@code PointSymbolizerBuilder} simplifies building a new point symbolizer.</p>
 *
 * @param <T> The return type of the {@link #build()} method, as produced by the factory of this builder.
 */
public class PointSymbolizerBuilder<T> {

  private static final URI METRE_UOM = URI.create("http://www.opengeospatial.org/se/units/metre");
  private static final URI FOOT_UOM = URI.create("http://www.opengeospatial.org/se/units/foot");

  /**
   * Maps the assembled symbolizer to the result type T of build().
   */
  private Converter<T, SldElementBase> factory;

  private Geometry geometry = null;
  private URI uom = null;
  /**
   * Package-private so GraphicSetter can store the result of a nested GraphicBuilder.
   */
  Graphic graphic = null;

  private boolean built = false;

  /**
   * Initialize a new builder.
   *
   * @param aFactory the method used to create instances.
   */
  PointSymbolizerBuilder(Converter<T, SldElementBase> aFactory) {
    factory = aFactory;
  }

  /**
   * <p>Sets an expression for the geometry for which the point symbolizer should be applied.</p>
   *
   * @param aExpression the expression that identifies the input geometry on which the draw operation should be performed
   *
   * @return {@code this} for easy chaining
   */
  public PointSymbolizerBuilder<T> setGeometryExpression(ILcdOGCExpression aExpression) {
    // The three geometry setters share one slot. Only one of them may be called, once, with a
    // non-null argument.
    SldChecks.checkIsNull(geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(aExpression, SldChecks.notNullMessage("geometry"));
    geometry = new Geometry(aExpression);
    return this;
  }

  /**
   * <p>Sets a literal geometry for which the point symbolizer should be applied.</p>
   *
   * @param aLiteral the literal that contains the geometry on which the draw operation should be performed
   *
   * @return {@code this} for easy chaining
   */
  public PointSymbolizerBuilder<T> setGeometryLiteral(TLcdOGCLiteral aLiteral) {
    SldChecks.checkIsNull(geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(aLiteral, SldChecks.notNullMessage("geometry"));
    geometry = new Geometry(aLiteral);
    return this;
  }

  /**
   * <p>Sets the geometry for which the point symbolizer should be applied.</p>
   *
   * @param aGeometry the geometry for which the operation should be performed
   *
   * @return {@code this} for easy chaining
   */
  public PointSymbolizerBuilder<T> setGeometry(Geometry aGeometry) {
    SldChecks.checkIsNull(geometry, SldChecks.callOnceMessage("geometry"));
    SldChecks.checkNotNull(aGeometry, SldChecks.notNullMessage("geometry"));
    geometry = aGeometry;
    return this;
  }

  /**
   * <p>Sets a {@code Graphic} object that should be used to draw the point.</p>
   * <p>If a graphic is not applied, a default mark will be used, denoted in SLD as:</p>
   * <pre>
   * &lt;Graphic>
   *   &lt;Mark>
   *     &lt;MarkName>square&lt;/MarkName>
   *     &lt;Fill>
   *       &lt;CssParameter name="fill">#ffffff&lt;/CssParameter>
   *     &lt;/Fill>
   *     &lt;Stroke>
   *       &lt;CssParameter name="stroke">#5d3a00&lt;/CssParameter>
   *     &lt;/Stroke>
   *   &lt;/Mark>
   *   &lt;Size>10&lt;/Size>
   * &lt;/Graphic>
   * </pre>
   *
   * @param aGraphic the graphic to use
   *
   * @return {@code this} for easy chaining
   */
  public PointSymbolizerBuilder<T> setGraphic(Graphic aGraphic) {
    // A graphic comes either from here or from graphicBuilder(), not both.
    SldChecks.checkNotNull(aGraphic, SldChecks.notNullMessage("graphic"));
    SldChecks.checkIsNull(graphic, SldChecks.callOnceMessage("graphic"));
    graphic = aGraphic;
    return this;
  }

  /**
   * <p>Creates a new {@code Graphic} builder, and sets its resulting object as the {@code graphic} of the
   * current builder.</p>
   *
   * @return a new {@code Graphic} builder
   */
  public GraphicBuilder<PointSymbolizerBuilder<T>> graphicBuilder() {
    // This is checked when the nested builder is created, not when its result is stored.
    SldChecks.checkIsNull(graphic, SldChecks.callOnceMessage("graphic"));
    return new GraphicBuilder<PointSymbolizerBuilder<T>>(new GraphicSetter(this));
  }

  /**
   * <p>Sets the unit of measure of the resulting point symbolizer to metre.</p>
   *
   * @return {@code this} for easy chaining
   */
  public PointSymbolizerBuilder<T> useMetre() {
    // useMetre and useFoot share one slot, so at most one of them may be called, once.
    SldChecks.checkIsNull(uom, SldChecks.callOnceMessage("metre"));
    uom = METRE_UOM;
    return this;
  }

  /**
   * <p>Sets the unit of measure of the resulting point symbolizer to foot.</p>
   *
   * @return {@code this} for easy chaining
   */
  public PointSymbolizerBuilder<T> useFoot() {
    SldChecks.checkIsNull(uom, SldChecks.callOnceMessage("foot"));
    uom = FOOT_UOM;
    return this;
  }

  /**
   * <p>Creates an object based on the current state of the {@code PointSymbolizerBuilder}.</p>
   * <p>A new point symbolizer is created from the configured settings and passed to the factory of this builder.
   * This method can only be called once.</p>
   *
   * @return an object based on the current configuration of the {@code PointSymbolizerBuilder}
   */
  public T build() {
    //this can only be built once
    SldChecks.checkFalse(this.built, "You cannot build multiple objects with the same builder. Create a new builder instead");
    this.built = true;
    Label pointSymbolizer = new Label();

    // Without a unit of measure or geometry, those properties stay unset on the symbolizer.
    if (uom != null) {
      pointSymbolizer.setUnit(uom);
    }
    if (geometry != null) {
      pointSymbolizer.setSource(geometry);
    }

    // The default is stored in the builder's own field, so graphic is non-null after build().
    if (graphic == null) {
      graphic = new Graphic();

      //default symbol: 10x10 px white square
      graphic.addElement(StyleUtils.markOf("square", Color.white, new Color(93, 58, 0)));
      graphic.setStroke(StyleUtils.intLiteral(10));
    }

    pointSymbolizer.setLegend(graphic);

    return factory.apply(pointSymbolizer);
  }
}
