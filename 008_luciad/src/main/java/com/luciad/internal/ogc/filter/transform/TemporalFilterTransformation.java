/*
 * Converts between a QBY temporal filter data object, holding PropertyName, a time expression and
 * a type, and a GnN data object. transform turns the expression into a gi when it is a Q, built
 * from its begin and end times, or into a gf when m.jB yields a single date, and rejects anything
 * else. invert accepts either one property name with one "any" value, or two names whose second is
 * a Gob data object, and rebuilds the literal from whichever it finds. The type value is copied
 * unchanged in both directions.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdObjectTransformationProvider;
import com.luciad.format.gml32.model.gf;
import com.luciad.format.gml32.model.gi;
import com.luciad.format.gml32.model.gk;
import com.luciad.internal.ogc.filter.transform.a;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class TemporalFilterTransformation extends ALcdObjectTransformation {

  final TLcdObjectTransformationProvider provider;

  TemporalFilterTransformation( TLcdObjectTransformationProvider aProvider ) {
    provider = aProvider;
  }

  @Override
  public Object transform( Object aObject, Map<Object, Object> aContext ) {
    ILcdDataObject obj = (ILcdDataObject) aObject;

    TLcdDataProperty propName = com.luciad.ogc.b.b.j.QBY.getProperty( "PropertyName" );
    TLcdDataProperty fes2PropName = com.luciad.internal.ogc.filter.b.e.GnN.getProperty( "expression" );
    Object newPropValue = provider.getObjectTransformation( propName.getType(), fes2PropName.getType() ).transform( obj.getValue( propName ), aContext );

    Object ogcExpression = obj.getValue( "expression" );
    Object source;
    // An s wrapper is unwrapped first, so the checks below see the value it holds.
    if ( ogcExpression instanceof com.luciad.ogc.b.b.s ) {
      ogcExpression = ((com.luciad.ogc.b.b.s) ogcExpression).getValue();
    }

    if ( ogcExpression instanceof com.luciad.shape.Q ) {
      // Begin and end times are boxed as Long and passed through m.jB and then o.d, each into its
      // own gk.
      source = new gi(
          new gk( com.luciad.format.xml.bind.schema.o.d( com.luciad.internal.ogc.filter.a.m.jB( Long.valueOf( ((com.luciad.shape.Q) ogcExpression).getBeginTime() ) ) ) ),
          new gk( com.luciad.format.xml.bind.schema.o.d( com.luciad.internal.ogc.filter.a.m.jB( Long.valueOf( ((com.luciad.shape.Q) ogcExpression).getEndTime() ) ) ) ));
    } else {
      Date date = com.luciad.internal.ogc.filter.a.m.jB( ogcExpression );
      // A null date from m.jB fails the call with UnsupportedOperationException naming the value.
      if ( date != null ) {
        source = new gf( new gk( com.luciad.format.xml.bind.schema.o.d( date ) ) );
      } else {
        throw new UnsupportedOperationException( "Cannot use temporal operator argument: " + ogcExpression );
      }
    }

    ILcdDataObject fesObj = com.luciad.internal.ogc.filter.b.e.GnN.newInstance();
    fesObj.setValue( "expression", Collections.singletonList( newPropValue ) );
    fesObj.setValue( "any", Collections.singletonList( source ) );
    fesObj.setValue( "type", obj.getValue( "type" ) );

    return fesObj;
  }

  protected Object invert( Object aObject, Map<Object, Object> aContext ) {
    ILcdDataObject obj = (ILcdDataObject) aObject;

    List<Object> propertyNames = (List<Object>) obj.getValue( "expression" );
    List<Object> result = (List<Object>) obj.getValue( "any" );

    com.luciad.ogc.b.b.s literal;
    // The first case wraps the single "any" value in a new s. The second, with two names and no
    // "any" values, gets the literal by applying the inverse provider's Gob to QBB transformation
    // to the second name.
    if ( propertyNames.size() == 1 && result.size() == 1 ) {
      literal = new com.luciad.ogc.b.b.s( result.get( 0 ) );
    } else if ( propertyNames.size() == 2
                && result.isEmpty()
                && propertyNames.get( 1 ) instanceof ILcdDataObject
                && ((ILcdDataObject) propertyNames.get( 1 )).getDataType() == com.luciad.internal.ogc.filter.b.e.Gob ) {

      literal = (com.luciad.ogc.b.b.s) provider.getInverse()
          .getObjectTransformation( com.luciad.internal.ogc.filter.b.e.Gob, com.luciad.ogc.b.b.j.QBB )
          .transform( propertyNames.get( 1 ), aContext );

    } else {
      // The message lists names and then values, each group joined by commas with no separator
      // between the groups, so names p and q with value v give "p,qv".
      String content = "";
      if ( !propertyNames.isEmpty() ) {
        content += propertyNames.stream().map( Object::toString ).collect( Collectors.joining( "," ) );
      }
      if ( !result.isEmpty() ) {
        content += result.stream().map( Object::toString ).collect( Collectors.joining( "," ) );
      }
      throw new UnsupportedOperationException( "Unexpected content found in the temporal operator: " + content );
    }

    ILcdDataObject ogcFilter = com.luciad.ogc.b.b.j.QBY.newInstance();
    ogcFilter.setValue( "PropertyName", a.dS( propertyNames ) );
    ogcFilter.setValue( "expression", literal );
    ogcFilter.setValue( "type", obj.getValue( "type" ) );

    return ogcFilter;
  }
}
