package com.luciad.ogc.sld.style;

import static com.luciad.internal.ogc.sld.model.SldChecks.callOnceMessage;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkFalse;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkIsNull;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkNotNull;
import static com.luciad.internal.ogc.sld.model.SldChecks.notNullMessage;
import static com.luciad.internal.ogc.sld.builder.StyleUtils.doubleLiteral;

import com.luciad.internal.ogc.filter.util.Converter;

/**
 * Builder for point placements. A builder can build only one object.
 */
public class PointPlacementBuilder<T> {

  /**
   * Turns the finished PointPlacement into the caller's result type T.
   */
  private Converter<T, PointPlacement> factory;

  /**
   * Null means the value was not set, and build keeps the PointPlacement default for it.
   */
  private Displacement displacement = null;
  private OpacityRange anchorPoint = null;
  private Double rotation = null;

  /**
   * Set on the first build so that a second call fails.
   */
  private boolean built = false;

  PointPlacementBuilder( Converter<T, PointPlacement> aFactory ) {
    this.factory = aFactory;
  }


  /**
   * The horizontal and vertical offset from the anchor point.
   * @param aDisplacementX x offset
   * @param aDisplacementY y offset
   * @return this builder
   * @see #displacement(com.luciad.ogc.sld.style.Displacement)
   */
  public PointPlacementBuilder<T> displacementXY( double aDisplacementX, double aDisplacementY ) {
    // Each value can be set only once, through either of its two setters. A second call fails this
    // check.
    com.luciad.internal.ogc.sld.model.SldChecks.checkIsNull(displacement, callOnceMessage( "displacement" ) );
    this.displacement = new Displacement( doubleLiteral( aDisplacementX ), doubleLiteral( aDisplacementY ));
    return this;
  }


  /**
   * The horizontal and vertical offset from the anchor point.
   * @param aDisplacement the displacement to use
   * @return this builder
   * @see #displacementXY(double, double)
   */
  public PointPlacementBuilder<T> displacement( Displacement aDisplacement ) {
    // The repeat check runs before the null check, so a repeated call reports the repeat even when
    // the argument is null.
    checkIsNull(displacement, callOnceMessage("displacement"));
    checkNotNull( aDisplacement, notNullMessage( "displacement" ) );
    this.displacement = aDisplacement;
    return this;
  }


  /**
   * The anchor point of this label.
   * @param aX offset along the x-axis
   * @param aY offset along the y-axis
   * @return this builder
   */
  public PointPlacementBuilder<T> anchorPointXY( double aX, double aY ) {
    checkIsNull(anchorPoint, callOnceMessage("anchorPoint"));
    this.anchorPoint = new OpacityRange( doubleLiteral( aX ), doubleLiteral( aY) );
    return this;
  }


  /**
   * The anchor point of this label.
   * @param aAnchorPoint The anchor point to use.
   * @return this builder
   */
  public PointPlacementBuilder<T> anchorPoint( OpacityRange aAnchorPoint ) {
    // Here the order is reversed: a null argument is reported before a repeated call.
    checkNotNull(aAnchorPoint, notNullMessage("anchor point"));
    checkIsNull(anchorPoint, callOnceMessage("anchorPoint"));
    this.anchorPoint = aAnchorPoint;
    return this;
  }


  /**
   * Rotate the label.
   * @param aRotation the angle to rotate the label
   * @return this builder
   */
  public PointPlacementBuilder<T> rotation( double aRotation ) {
    checkIsNull(rotation, callOnceMessage("rotation"));
    // Boxed to Double so that null can mean unset.
    this.rotation = aRotation;
    return this;
  }

  /**
   * Builds an object with all the parameters that were specified. Can be called only once.
   * @return the built object
   */
  public T build() {
    // The flag is set before building, so the builder is spent even when construction or
    // conversion throws.
    checkFalse(built, "You cannot build multiple objects with the same builder. Create a new builder instead" );
    this.built = true;
    // The no-arg constructor applies defaults first. Calling only rotation(45) gives rotation 45
    // with the default displacement and anchor.
    PointPlacement pointPlacement = new PointPlacement();
    if (displacement != null){
      pointPlacement.setSymbolizer( displacement );
    }
    if (anchorPoint != null){
      pointPlacement.setRule( anchorPoint );
    }
    if (rotation != null){
      pointPlacement.setLabel( doubleLiteral(  rotation ) );
    }

    return factory.convert(pointPlacement);
  }
}
