/*
 * Configures a style group from a geometry and a graphic. It also offers a point symbolizer
 * builder whose result a label caster casts to a label.
 */
package com.luciad.ogc.sld.style;

import com.luciad.datamodel.TLcdDataType;

/**
 * A style element with a geometry and a graphic.
 */
public class Label extends StyleGroup {

  public Label() {
    super();
  }

  public Label( Geometry aGeometry, Graphic aLabelFill ) {
    super();
    setSource( aGeometry );
    setLegend( aLabelFill );
  }

  public Label( TLcdDataType aDataType ) {
    super( aDataType );
  }

  public static PointSymbolizerBuilder<Label> builder() {
    return new PointSymbolizerBuilder<Label>( new LabelCaster() );
  }
}
