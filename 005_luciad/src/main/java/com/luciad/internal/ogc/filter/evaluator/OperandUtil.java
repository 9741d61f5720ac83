package com.luciad.internal.ogc.filter.evaluator;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdAssociationClassAnnotation;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.gml32.model.ELcdGML32TimeIndeterminateValue;
import com.luciad.format.gml32.model.TLcdGML32TimeInstant;
import com.luciad.format.gml32.model.TLcdGML32TimePosition;
import com.luciad.format.xml.datatype.TLcdXMLDateTime;
import com.luciad.internal.format.xml.bind.schema.TLinXMLSimpleDataObjectUtil;
import com.luciad.internal.samples.common.text.ParsingFormatAdapter;
import com.luciad.internal.util.TLinStringUtil;
import com.luciad.text.TLcdISO8601DateFormat;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.ParsePosition;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.function.Function;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Utility class used to unwrap the operands of the OGC operators, and to interpret them
 * as booleans, dates, numbers or strings.
 */
public final class OperandUtil {

  /**
   * Zone used when an XMLGregorianCalendar carries no timezone.
   */
  private static final TimeZone UTC = TimeZone.getTimeZone( "UTC" );

  private OperandUtil() {
  }

  /**
   * Keys for string comparison. The upper-case variant maps differently cased texts to the same
   * key, so case is ignored.
   */
  private static Function<Object, Comparable> keepCaseFunction = o -> toStringValue( o, true );
  private static Function<Object, Comparable> upperCaseFunction = (Object o) -> toStringValue( o, false );
  /**
   * Unwraps a LazyLiteralValue and returns the raw value; a non-Comparable value throws
   * ClassCastException at the cast.
   */
  private static Function<Object, Comparable> unwrapFunction = o -> {
    if ( o instanceof LazyLiteralValue ) {
      o = (( LazyLiteralValue ) o).getOriginalValue();
    }
    return ( Comparable ) o;
  };

  /**
   * Selects the comparator to use for the given operands.
   *
   * @param aFirstUnpackedOperand  The first unpacked operand.
   * @param aSecondUnpackedOperand The second unpacked operand.
   * @param aMatchCase             whether to match case for string comparisons
   * @return A function that can be used to compare the unpacked operands, null if they can't be compared.
   */
  static Function<Object, Comparable> selectComparator( Object aFirstUnpackedOperand, Object aSecondUnpackedOperand, boolean aMatchCase ) {

    // Order matters. Numbers are tried before booleans, so "1" against "0" compares numerically.
    // Dates come before strings, so two ISO 8601 strings compare as dates rather than as text.
    if ( isNumberLike( aFirstUnpackedOperand ) && isNumberLike( aSecondUnpackedOperand ) ) {
      return OperandUtil::toDouble;
    }
    else if ( toBoolean( aFirstUnpackedOperand ) != null && toBoolean( aSecondUnpackedOperand ) != null ) {
      return OperandUtil::toBoolean;
    }
    else if ( isDateLike( aFirstUnpackedOperand ) && isDateLike( aSecondUnpackedOperand ) ) {
      return OperandUtil::toDate;
    }
    else if ( isStringLike( aFirstUnpackedOperand ) && isStringLike( aSecondUnpackedOperand ) ) {
      return aMatchCase ? keepCaseFunction : upperCaseFunction;
    }

    // The wrapper itself is not Comparable, so it is unwrapped before the Comparable test below.
    aFirstUnpackedOperand = aFirstUnpackedOperand instanceof LazyLiteralValue ? (( LazyLiteralValue ) aFirstUnpackedOperand)
        .getOriginalValue() : aFirstUnpackedOperand;
    aSecondUnpackedOperand = aSecondUnpackedOperand instanceof LazyLiteralValue ? (( LazyLiteralValue ) aSecondUnpackedOperand)
        .getOriginalValue() : aSecondUnpackedOperand;

    // Returns null when either side is null or neither side is Comparable; otherwise the operands go
    // on to the fallbacks.
    if ( aFirstUnpackedOperand == null || aSecondUnpackedOperand == null ||
         ( !( aFirstUnpackedOperand instanceof Comparable ) && !( aSecondUnpackedOperand instanceof Comparable ) ) ) {
      return null;
    }
    else if ( Boolean.logicalXor( isStringLike( aFirstUnpackedOperand ), isStringLike( aSecondUnpackedOperand ) ) ) {
      // cast all to String
      return new Function<Object, Comparable>() {
        @Override
        public Comparable apply( Object o ) {
          return convert( o );
        }

        public Comparable convert( Object aO ) {
          aO = aO instanceof LazyLiteralValue ? (( LazyLiteralValue ) aO).getOriginalValue() : aO;

          return isStringLike( aO ) ? toStringValue( aO, aMatchCase ) : aMatchCase ? aO.toString() : aO.toString()
              .toUpperCase();
        }
      };
    }
    else {
      // leave objects unchanged
      return unwrapFunction;
    }
  }

  /**
   * Indicates whether the given object can be interpreted as a String.
   *
   * @param aUnpackedOperand The object to test.
   * @return <code>true</code> if the object can be interpreted as string, or <code>false</code> if not.
   */
  public static boolean isStringLike( Object aUnpackedOperand ) {

    // Only Strings, or LazyLiteralValues whose original value is string-like, count; numbers and
    // dates do not.
    if ( aUnpackedOperand instanceof LazyLiteralValue ) {
      return (( LazyLiteralValue ) aUnpackedOperand).isString();
    }
    return aUnpackedOperand instanceof String;

  }

  /**
   * Interprets the given object as a boolean.
   *
   * @param aUnpackedOperand The object to test.
   * @return The parsed boolean value, or <code>null</code> if it can't be parsed as a boolean.
   */
  public static Boolean toBoolean( Object aUnpackedOperand ) {
    if ( aUnpackedOperand instanceof LazyLiteralValue && (( LazyLiteralValue ) aUnpackedOperand).isBoolean() ) {
      return (( LazyLiteralValue ) aUnpackedOperand).getBooleanValue();
    }
    else if ( aUnpackedOperand instanceof Boolean ) {
      return ( Boolean ) aUnpackedOperand;
    }
    else {
      if ( isStringLike( aUnpackedOperand ) ) {
        // Lower-cased first, so "TRUE" and "False" are accepted, as are "1" and "0".
        String s = toStringValue( aUnpackedOperand, true ).toLowerCase();
        if ( "true".equals( s ) || "1".equals( s ) ) {
          return true;
        }
        if ( "false".equals( s ) || "0".equals( s ) ) {
          return false;
        }
      }
      else if ( aUnpackedOperand instanceof Integer ) {
        if ( aUnpackedOperand.equals( 1 ) ) {
          return true;
        }
        if ( aUnpackedOperand.equals( 0 ) ) {
          return false;
        }
      }

    }
    return null;
  }

  /**
   * Indicates whether the given object can be interpreted as a Date.
   *
   * @param aUnpackedOperand The object to test.
   * @return <code>true</code> if the object can be interpreted as a Date, or <code>false</code> if not.
   */
  public static boolean isDateLike( Object aUnpackedOperand ) {
    if ( aUnpackedOperand instanceof LazyLiteralValue ) {
      return (( LazyLiteralValue ) aUnpackedOperand).isDate();
    }
    else if ( ( aUnpackedOperand instanceof Date ) || ( aUnpackedOperand instanceof TLcdXMLDateTime ) ||
              ( aUnpackedOperand instanceof XMLGregorianCalendar ) ) {
      return true;
    }
    else if ( aUnpackedOperand instanceof TLcdGML32TimePosition ) {
      return isDateLike( unwrapOperand( ((ILcdDataObject) aUnpackedOperand).getValue(TLcdGML32TimePosition.VALUE_PROPERTY) ));
    }
    else if ( aUnpackedOperand instanceof TLcdGML32TimeInstant ) {
      return isDateLike( unwrapOperand( ((ILcdDataObject) aUnpackedOperand).getValue(TLcdGML32TimeInstant.TIME_POSITION_PROPERTY)));
    }
    else if ( isStringLike( aUnpackedOperand ) ) {
      String string = OperandUtil.toStringValue( aUnpackedOperand, true );
      // A string counts as a date only if ISO 8601 parsing from its start yields a Date.
      return new ParsingFormatAdapter( new TLcdISO8601DateFormat() ).parseObject( string, new ParsePosition( 0 ) ) instanceof Date;
    }

    // Calendar, Instant, LocalDate, LocalDateTime and Long are reported false here, even though
    // toDate converts them.
    return false;
  }

  /**
   * Converts the given object to a Date.
   *
   * @param aUnpackedOperand The date representation, for example:
   *                         <ul>
   *                         <li>Java <code>Date</code></li>
   *                         <li>XMLDateTime</li>
   *                         <li>String in ISO 8601 date format</li>
   *                         </ul>
   * @return The date, or <code>null</code> if it could not be interpreted as a date.
   */
  public static Date toDate( Object aUnpackedOperand ) {

    if ( aUnpackedOperand instanceof LazyLiteralValue ) {
      return (( LazyLiteralValue ) aUnpackedOperand).getDate();
    }
    else if ( aUnpackedOperand == null ) {
      return null;
    }
    if ( aUnpackedOperand instanceof Date ) {
      return ( Date ) aUnpackedOperand;
    }
    else if ( aUnpackedOperand instanceof XMLGregorianCalendar ) {
      XMLGregorianCalendar calendar = ( XMLGregorianCalendar ) aUnpackedOperand;
      // when timezone is not set, we assume UTC
      if ( calendar.getTimezone() == DatatypeConstants.FIELD_UNDEFINED ) {
        return calendar.toGregorianCalendar( UTC, null, null ).getTime();
      }
      else {
        return calendar.toGregorianCalendar().getTime();
      }
    }
    else if ( aUnpackedOperand instanceof TLcdGML32TimePosition ) {
      TLcdGML32TimePosition position = ( TLcdGML32TimePosition ) aUnpackedOperand;
      // NOW resolves to the current time on each call, so the same operand can give different
      // dates.
      if ( position.getIndeterminatePosition() == ELcdGML32TimeIndeterminateValue.NOW ) {
        return new Date();
      }
      else if ( position.getIndeterminatePosition() == ELcdGML32TimeIndeterminateValue.UNKNOWN ) {
        return null; // no known time
      }
      return OperandUtil.toDate(unwrapOperand(position.getValueObject()));
    }
    else if ( aUnpackedOperand instanceof TLcdGML32TimeInstant ) {
      Object value = ((ILcdDataObject)aUnpackedOperand).getValue( TLcdGML32TimeInstant.TIME_POSITION_PROPERTY );
      return OperandUtil.toDate(unwrapOperand(value));
    }
    else if ( aUnpackedOperand instanceof TLcdXMLDateTime ) {
      return (( TLcdXMLDateTime ) aUnpackedOperand).toDate();
    }
    else if ( isStringLike( aUnpackedOperand ) ) {
      // A string that fails ISO 8601 parsing falls through to the final null.
      String string = OperandUtil.toStringValue( aUnpackedOperand, true );
      try {
        return ( Date ) new TLcdISO8601DateFormat().parseObject( string );
      }
      catch ( ParseException aE ) {
        // not interested
      }
    }
    else if ( aUnpackedOperand instanceof Calendar ) {
      return ((Calendar) aUnpackedOperand).getTime();
    }
    else if ( aUnpackedOperand instanceof Instant ) {
      return Date.from( (Instant) aUnpackedOperand );
    }
    else if ( aUnpackedOperand instanceof LocalDate ) {
      // LocalDate and LocalDateTime are read in the JVM default time zone, with LocalDate taken at
      // midnight.
      return java.sql.Date.valueOf( (LocalDate) aUnpackedOperand );
    }
    else if ( aUnpackedOperand instanceof LocalDateTime ) {
      return Timestamp.valueOf( (LocalDateTime) aUnpackedOperand );
    }
    else if ( aUnpackedOperand instanceof Long ) {
      // A Long is taken as milliseconds since the epoch.
      return new Date( ( Long ) aUnpackedOperand );
    }
    return null;
  }

  /**
   * Indicates whether the given object is an instance of <code>Number</code>, or a numeric string.
   *
   * @param aUnpackedOperand The object to test.
   * @return <code>true</code> if the object can be interpreted as a <code>Number</code>, or <code>false</code> if not.
   */
  public static boolean isNumberLike( Object aUnpackedOperand ) {

    if ( aUnpackedOperand instanceof LazyLiteralValue ) {
      return (( LazyLiteralValue ) aUnpackedOperand).isNumber();
    }
    else if ( aUnpackedOperand instanceof Number ) {
      return true;
    }
    else if ( aUnpackedOperand instanceof String ) {
      String string = OperandUtil.toStringValue( aUnpackedOperand, true );
      if ( TLinStringUtil.isNumericString( string ) ) {
        try {
          // A numeric string counts only if toNumber also parses it; a NumberFormatException there
          // gives false.
          return isNumberLike( OperandUtil.toNumber( string ) );
        }
        catch ( NumberFormatException e ) {
          return false;
        }
      }
      else {
        // "NaN" in any casing is number-like, and toNumber maps it to Double.NaN.
        return "NaN".equalsIgnoreCase( string );
      }
    }
    return false;
  }

  /**
   * Returns the unpacked operand as a Number.  If the unpacked operand is not a Number
   * already, we convert it to String, and convert the String to its best representation.
   * The following conversion methods are used:
   * <ol>
   * <li><code>BigDecimal</code> - if it has a dot or 'E'</li>
   * <li><code>Integer</code> - if the number can fit into an Integer</li>
   * <li><code>BigInteger</code> - for other Integers</li>
   * </ol>
   *
   * @param aUnpackedOperand The unpacked operand.
   * @return A Number.
   * @throws NumberFormatException when the String is not a suitable number representation.
   */
  public static Number toNumber( Object aUnpackedOperand ) throws NumberFormatException {

    if ( aUnpackedOperand instanceof LazyLiteralValue ) {
      return (( LazyLiteralValue ) aUnpackedOperand).getNumber();
    }
    else if ( aUnpackedOperand instanceof Number ) {
      return ( Number ) aUnpackedOperand;
    }
    else {
      // A null or any other non-string operand makes toStringValue throw IllegalArgumentException,
      // not NumberFormatException.
      String value = OperandUtil.toStringValue( aUnpackedOperand, true );
      // Checked first because BigDecimal and BigInteger both reject "NaN".
      if ( "NaN".equalsIgnoreCase( value ) ) {
        return Double.NaN;
      }
      // create best expression of number
      if ( hasDecimalOrExponent( value ) ) {
        return new BigDecimal( value );
      }
      else if ( isIntegerString( value ) ) {
        //noinspection UnnecessaryBoxing
        return Integer.valueOf( value );
      }
      else {
        return new BigInteger( value );
      }
    }
  }

  /*
   * Returns true if the given number representation string can fit into an Integer, false otherwise.
   * Correctly interprets strings that start with a "+" sign.
   * @param aNumberString the string to interpret.
   * @return true if the string can fit into an integer, false otherwise.
   */
  private static boolean isIntegerString( String aNumberString ) {
    // Decides by length only. Up to 9 characters always fits, e.g. "999999999". At 10 characters
    // only a leading '-' qualifies, e.g. "-999999999"; "1000000000" and "+123456789" go to
    // BigInteger.
    int length = aNumberString.length();
    if ( length < 10 ) return true;
    if ( length == 10 ) {
      return aNumberString.charAt( 0 ) == '-';
    }
    return false;
  }

  /**
   * Unwraps the given operand.
   * <p/>
   * Several unwrapping steps are performed.
   * <ol>
   * <li>If the operand is a {@link TLinDataPropertyBasedRetrieverProvider.ParentWrapper}, its value is returned.</li>
   * <li>Special unwrapping for association class objects.</li>
   * <li>If the operand is a simple data object according to {@link TLinXMLSimpleDataObjectUtil},
   * its value is returned.</li>
   * <li>If the operand is a <code>Collection</code>, and that collection has exactly one single value,
   * its sole value is returned.</li>
   * <li>If the operand is an empty <code>Collection</code>, <code>null</code> is returned.</li>
   * </ol>
   *
   * @param aOperand The operand to unwrap.
   * @return The unwrapped operand.
   */
  public static Object unwrapOperand( Object aOperand ) {
    if ( aOperand == null ) {
      return null;
    }

    // Each step below runs once, in this order, so an element taken out of a one-element
    // collection is not unwrapped further.
    if ( aOperand instanceof TLinDataPropertyBasedRetrieverProvider.ParentWrapper ) {
      aOperand = (( TLinDataPropertyBasedRetrieverProvider.ParentWrapper ) aOperand).getValue();
    }

    // association class objects are replaced by the value of their role property
    if ( isAssociationClassObject( aOperand ) ) {
      aOperand = resolveAssociationValue( aOperand );
    }

    aOperand = unwrapSimpleDataObject( aOperand );

    aOperand = unwrapSingleElement( aOperand );

    aOperand = nullIfEmptyCollection( aOperand );

    return aOperand;
  }

  private static boolean isAssociationClassObject(Object aOperand) {
    return aOperand instanceof ILcdDataObject &&
           ((ILcdDataObject) aOperand).getDataType().getAnnotation(TLcdAssociationClassAnnotation.class) != null;
  }

  private static Object resolveAssociationValue(Object aOperand) {
    TLcdAssociationClassAnnotation associationClass = ((ILcdDataObject) aOperand).getDataType().getAnnotation(TLcdAssociationClassAnnotation.class);
    TLcdDataProperty role = associationClass.getRoleProperty();
    Object value = ((ILcdDataObject)aOperand).getValue(role);
    // When the role is unset and the type has a "linkInfo" property, the association object itself
    // is kept. Otherwise the role value is returned, even when it is null.
    if (value == null && ((ILcdDataObject) aOperand).getDataType().getProperty("linkInfo") != null ) {
      return aOperand;
    }
    return value;
  }

  private static Object unwrapSimpleDataObject(Object aObject) {
    if (TLinXMLSimpleDataObjectUtil.isSimpleDataObject(aObject)) {
      aObject = TLinXMLSimpleDataObjectUtil.getValue((ILcdDataObject) aObject);
    }
    return aObject;
  }

  private static Object unwrapSingleElement(Object aObject) {
    // Collections of two or more elements are returned as they are.
    if (aObject instanceof Collection && !((Collection) aObject).isEmpty()) {
      Iterator iterator = (( Collection ) aObject).iterator();
      Object firstElement = iterator.next();
      if ( !iterator.hasNext() ) {
        return firstElement;
      }
    }
    return aObject;
  }

  /**
   * An empty collection becomes null, so callers treat it like a missing value.
   */
  private static Object nullIfEmptyCollection(Object aOperand) {
    if (aOperand instanceof Collection && ((Collection) aOperand).isEmpty()) {
      aOperand = null;
    }
    return aOperand;
  }

  /**
   * Returns true if the number representation as a string has a decimal separator or exponent indicator, false otherwise.
   *
   * @param aNumberRepresentingString the number as a string.
   * @return true if the number representation has a decimal separator, or exponent indicator, false if it is an integer number.
   */
  private static boolean hasDecimalOrExponent( String aNumberRepresentingString ) {
    // Any '.', 'e' or 'E' counts, wherever it appears in the string.
    char[] characters = aNumberRepresentingString.toCharArray();
    for ( int i = 0; i < characters.length; i++ ) {
      char c = characters[ i ];
      if ( c == '.' || c == 'e' || c == 'E' ) {
        return true;
      }
    }
    return false;
  }

  /**
   * @param aUnpackedOperand The operand to convert.
   * @return The operand as a double.
   * @throws NumberFormatException when the unpacked operand can't be parsed as a number.
   */
  private static double toDouble( Object aUnpackedOperand ) throws NumberFormatException {
    // BigInteger or BigDecimal values beyond double precision are rounded to the nearest double.
    return toNumber( aUnpackedOperand ).doubleValue();
  }

  /**
   * Converts the given operand into its String representation.
   *
   * @param aUnpackedOperand The operand to convert.
   * @param aKeepOriginalCasing If true, the casing of the string is preserved. When false, the string
   *                            is made uppercase.
   * @return The string representation of the operand.
   * @throws IllegalArgumentException if the object can't be converted to a string.
   */
  public static String toStringValue( Object aUnpackedOperand, boolean aKeepOriginalCasing ) {

    // Also throws for null, since null is not string-like.
    if ( isStringLike( aUnpackedOperand ) ) {
      if ( aUnpackedOperand instanceof LazyLiteralValue ) {
        aUnpackedOperand = (( LazyLiteralValue ) aUnpackedOperand).getStringValue();
      }
      return aKeepOriginalCasing ? (String) aUnpackedOperand : (( String ) aUnpackedOperand).toUpperCase();
    }
    else {
      throw new IllegalArgumentException( "Cannot convert " + aUnpackedOperand + " to a string" );
    }
  }

  public static String toStringValueOrNull( Object aUnpackedOperand, boolean aKeepOriginalCasing ) {
    if ( isStringLike( aUnpackedOperand ) ) {
      return toStringValue( aUnpackedOperand, aKeepOriginalCasing );
    }
    else {
      // Non-string values use their toString text, upper-cased unless aKeepOriginalCasing is set;
      // only null yields null.
      if (aUnpackedOperand != null) {
        return toStringValue( aUnpackedOperand.toString(), aKeepOriginalCasing );
      }
      return null;
    }
  }
}
