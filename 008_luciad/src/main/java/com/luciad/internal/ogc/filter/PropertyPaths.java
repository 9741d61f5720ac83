package com.luciad.internal.ogc.filter;

import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.ogc.filter.model.FilterFactory;
import com.luciad.ogc.filter.Literal;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.XPath;

import java.util.Arrays;
import java.util.List;

/**
 * Static helpers that build OGC PropertyName paths across data types.
 */
public final class PropertyPaths {

  /**
   * Builds an OGC PropertyName that points from some source type to a property in some target type. It is assumed
   * that the path from source to destination type is unique, according to the annotations of all intermediate types.
   * If the path cannot be found, then null is returned.
   *
   * @param aSource the type from where the property path should start
   * @param aTarget the final desired path element
   * @return a PropertyName instance if a unique path can be found, or null otherwise
   */
  public static PropertyName buildPath( TLcdDataType aSource, TLcdDataProperty... aTarget ) {
    // Only the first target property is used to find the leading path; all targets are then
    // appended after it. Null when no path exists.
    List<TLcdDataProperty> path = PropertyPathFinder.findPath( aSource, aTarget[0] );
    if ( path != null ) {
      path.addAll( Arrays.asList( aTarget ) );
      return buildFromProperties( path );
    }
    return null;
  }

  /**
   * Creates a xpath that points to the given target type.
   */
  public static PropertyName buildTypePath( TLcdDataType aSource, TLcdDataType aTarget ) {
    return buildFromProperties( PropertyPathFinder.findPathToType( aSource, aTarget ) );
  }

  /**
   * Builds an OGC PropertyName that points from some source type to a property in some target type. It is assumed
   * that the path from source to destination type is unique, according to the annotations of all intermediate types.
   *
   * @param aSource     the type from where the property path should start
   * @param aProperties a list of properties as final desired path elements
   * @return a PropertyName instance if a unique path can be found, or null otherwise
   */
  public static PropertyName buildPathFromList( TLcdDataType aSource, List<TLcdDataProperty> aProperties ) {
    // aProperties must be non-empty. Null is returned when no path to its first element exists.
    List<TLcdDataProperty> path = PropertyPathFinder.findPath( aSource, aProperties.get( 0 ) );
    if ( path == null ) {
      return null;
    }
    path.addAll( aProperties );
    return buildFromProperties( path );
  }

  private static PropertyName buildFromProperties( List<TLcdDataProperty> aProperties ) {
    // A null XPath, e.g. when a step has no XML name, becomes a null PropertyName.
    XPath f = SchemaPathBuilder.getInstance().buildXPath( aProperties.toArray( new TLcdDataProperty[aProperties.size()] ) );
    return f != null ? new PropertyName( f ) : null;
  }

  public static Literal createNumberLiteral( Number aValue ) {
    return FilterFactory.literal( aValue );
  }

  private PropertyPaths() {
  }
}
