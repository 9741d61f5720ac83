package com.luciad.internal.ogc.filter.xpath;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdAssociationClassAnnotation;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.format.gml2.model.Gml2MemberWrapper;
import com.luciad.format.gml2.model.Gml2PropertyWrapper;
import com.luciad.format.gml31.model.Gml31MemberWrapper;
import com.luciad.format.gml31.model.Gml31PropertyWrapper;
import com.luciad.format.gml31.model.Gml31ValueWrapper;
import com.luciad.format.gml32.model.Gml32MemberWrapper;
import com.luciad.format.gml32.model.Gml32PropertyWrapper;
import com.luciad.format.gml32.model.Gml32TimeInstant;
import com.luciad.format.gml32.model.Gml32TimePosition;
import com.luciad.format.gml32.model.Gml32TimePositionType;
import com.luciad.format.gml32.model.Gml32ValueWrapper;
import com.luciad.format.xml.datatype.XmlDateTime;
import com.luciad.internal.format.xml.bind.schema.SchemaObjects;
import com.luciad.internal.samples.common.format.WrappingFormat;
import com.luciad.internal.util.BoundsUtil;
import com.luciad.internal.util.NumberStrings;
import com.luciad.shape.Bounds;
import com.luciad.text.DateTextFormat;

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
 * Utility class containing methods that operate on values during the evaluation of OGC filter XPaths.
 * <h2>Value Extraction</h2>
 * <p>Values are split into categories, strings, booleans, numbers and dates, with the option to test for that type (returning a boolean),
 *    and get the value in a converted state.</p>
 * <p>Note that strings get some additional testing beyond the other types, as strings are converted to the desired other type
 *    where possible. For example, a string with the value "dummy" is a valid string, but it's not a valid date or number.
 *    {@link #isDateLike(Object)} and {@link #isNumeric(Object)} try to parse the string and return false in that case,
 *    {@link #toDate(Object)} returns null and {@link #toNumber(Object)} throws a {@link NumberFormatException}.</p>
 * <h2>Data Model Utils</h2>
 * <p>{@link #normalizeValue(Object)} unwraps {@link ParentWrapper} instances, association classes, schema objects,
 *    singleton collections and empty collections, so that the other value utilities get consistent input.</p>
 */
public final class FilterValues {

  /**
   * Meters per degree on the equator: 2·π·6378137 / 360 ≈ 111319.49. toArea uses it to turn
   * geodetic bounds into square meters.
   */
  private static final double EQUATORIAL_RADIUS = 6.378137E06;
  private static final double METERS_PER_DEGREE = 111319.49079327358;
  /**
   * Used when an XMLGregorianCalendar has no timezone, so the result does not depend on the
   * default timezone.
   */
  private static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");
  /**
   * The case-insensitive key upper-cases both sides, so "abc" and "ABC" get equal keys.
   */
  private static Function<Object, Comparable> CASE_SENSITIVE_KEY = v -> asString(v, true);
  private static Function<Object, Comparable> CASE_INSENSITIVE_KEY = v -> asString(v, false);
  /**
   * Unwraps a LazyValue and casts the result. A value that is not Comparable fails with a
   * ClassCastException when the key is applied.
   */
  private static Function<Object, Comparable> COMPARABLE_KEY = v -> v instanceof LazyValue ? (Comparable) ((LazyValue) v).getValue() : (Comparable) v;

  private FilterValues() {
  }

  /**
   * Picks the key function that turns both operands into comparable keys. Order matters: numbers
   * win over booleans, dates and strings, so "10" vs "9" compares as 10 > 9 and not as text, where
   * "10" < "9". Returns null when no ordering applies.
   */
  static Function<Object, Comparable> selectComparator(Object v1,
                                                       Object v2,
                                                       boolean caseSensitive) {
    if (isNumeric(v1) && isNumeric(v2)) {
      return FilterValues::toDouble;
    }
    // "1" and "0" were already taken as numbers above, so this branch mainly catches
    // "true"/"false" and Boolean values.
    if (toBoolean(v1) != null && toBoolean(v2) != null) {
      return FilterValues::toBoolean;
    }
    if (isDateLike(v1) && isDateLike(v2)) {
      return FilterValues::toDate;
    }
    if (isStringLike(v1) && isStringLike(v2)) {
      return caseSensitive ? CASE_SENSITIVE_KEY : CASE_INSENSITIVE_KEY;
    }

    // If exactly one of the values is a string, both are compared as strings, using toString() for the other value.

    v1 = v1 instanceof LazyValue ? ((LazyValue) v1).getValue() : v1;
    v2 = v2 instanceof LazyValue ? ((LazyValue) v2).getValue() : v2;
    // Two bounds compare by area, not by position.
    if (v1 instanceof Bounds && v2 instanceof Bounds) {
      return FilterValues::toArea;
    }
    // When exactly one side is string-like, both sides become strings, and the other side goes
    // through toString().
    if (v1 instanceof Comparable || v2 instanceof Comparable) {
      if (Boolean.logicalXor(isStringLike(v1), isStringLike(v2))) {
        return new StringKeyFunction(caseSensitive);
      }
      return COMPARABLE_KEY;
    }
    return null;
  }

  /**
   * Tests if the value is string-like.
   *
   * @see #asString(Object, boolean)
   */
  public static boolean isStringLike(Object value) {
    // A LazyValue reports its own string capability and is never parsed here.
    if (value instanceof LazyValue) {
      return ((LazyValue) value).hasString();
    }
    return value instanceof String;
  }

  /**
   * Extracts a boolean value.
   *
   * @param value the value to extract the boolean from
   * @return a Boolean, null otherwise
   */
  public static Boolean toBoolean(Object value) {
    if (value instanceof LazyValue && ((LazyValue) value).hasBoolean()) {
      return ((LazyValue) value).getBoolean();
    }
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    if (isStringLike(value)) {
      // Matching ignores case, so "TRUE" and "True" both map to TRUE.
      String string = asString(value, true).toLowerCase();
      if ("true".equals(string) || "1".equals(string)) {
        return Boolean.TRUE;
      }
      if ("false".equals(string) || "0".equals(string)) {
        return Boolean.FALSE;
      }
    } else if (value instanceof Integer) {
      if (value.equals(1)) {
        return true;
      }
      if (value.equals(0)) {
        return false;
      }
    }
    // null means "not a boolean". selectComparator relies on that instead of an exception.
    return null;
  }

  /**
   * Test if the passed value can be converted to a date
   *
   * @param value the value to test
   * @return false if the value cannot be converted to a date. True otherwise.
   */
  public static boolean isDateLike(Object value) {
    if (value instanceof LazyValue) {
      return ((LazyValue) value).hasDate();
    }
    if (value instanceof Date || value instanceof XmlDateTime || value instanceof XMLGregorianCalendar) {
      return true;
    }
    if (value instanceof Gml32TimeInstant) {
      // The date is held by a nested property
      return isDateLike(normalizeValue(((ILcdDataObject) value).getValue(Gml32TimeInstant.TIME_POSITION)));
    }
    if (value instanceof Gml32TimePosition) {
      return isDateLike(normalizeValue(((ILcdDataObject) value).getValue(Gml32TimePosition.VALUE)));
    }
    // Any result other than a Date, including null, means the string is not date-like. No
    // exception escapes.
    if (isStringLike(value)) {
      String string = asString(value, true);
      Object o = new WrappingFormat(new DateTextFormat()).parseObject(string, new ParsePosition(0));
      if (o instanceof Date) {
        return true;
      }
    }
    return false;
  }

  /**
   * Extracts a date value from the passed object
   *
   * @param value the value to extract the date from
   * @return a Date. Null if the value cannot be converted to a date value.
   */
  public static Date toDate(Object value) {
    // A LazyValue is replaced by its date, and a missing date gives null.
    value = value instanceof LazyValue ? ((LazyValue) value).getDate() : value;
    if (value == null) {
      return null;
    }
    if (value instanceof Date) {
      return (Date) value;
    }
    if (value instanceof XMLGregorianCalendar) {
      XMLGregorianCalendar c = (XMLGregorianCalendar) value;
      if (c.getTimezone() == DatatypeConstants.FIELD_UNDEFINED) {
        // Without a timezone, the value is interpreted as UTC instead of in the default timezone
        return c.toGregorianCalendar(UTC_ZONE, null, null).getTime();
      }
      return c.toGregorianCalendar().getTime();
    }
    if (value instanceof Gml32TimeInstant) {
      Gml32TimeInstant timeInstant = (Gml32TimeInstant) value;
      // NOW resolves to the current time on each call, so repeated evaluations can differ.
      // UNDETERMINED has no date and gives null.
      if (timeInstant.getPositionType() == Gml32TimePositionType.NOW) {
        return new Date();
      } else {
        if (timeInstant.getPositionType() == Gml32TimePositionType.UNDETERMINED) {
          return null;
        } else {
          return toDate(normalizeValue(timeInstant.getTimePosition()));
        }
      }
    }
    if (value instanceof Gml32TimePosition) {
      return toDate(normalizeValue(((ILcdDataObject) value).getValue(Gml32TimePosition.VALUE)));
    }
    if (value instanceof XmlDateTime) {
      return ((XmlDateTime) value).toDate();
    }
    // A string that does not parse gives null, not an exception, as the class description states.
    if (isStringLike(value)) {
      String string = asString(value, true);
      try {
        return (Date) new DateTextFormat().parseObject(string);
      } catch (ParseException e) {
        return null;
      }

    }
    if (value instanceof Calendar) {
      return ((Calendar) value).getTime();
    }

    // Allow conversion of java.time types
    if (value instanceof Instant) {
      return Date.from((Instant) value);
    }
    // LocalDate becomes midnight in the default timezone, and LocalDateTime is read in the default
    // timezone too. This differs from the UTC rule used for calendars without a zone.
    if (value instanceof LocalDate) {
      return java.sql.Date.valueOf((LocalDate) value);
    }
    if (value instanceof LocalDateTime) {
      return Timestamp.valueOf((LocalDateTime) value);
    }
    // Only Long is read as epoch milliseconds. An Integer is not converted.
    if (value instanceof Long) {
      // long representing millis since epoch
      return new Date((Long) value);
    }
    return null;
  }

  /**
   * Tests if the passed value can be converted to a Number
   *
   * @param value the value to test
   * @return false if the value cannot be converted to a Number. True otherwise.
   */
  public static boolean isNumeric(Object value) {
    if (value instanceof LazyValue) {
      return ((LazyValue) value).hasNumber();
    }
    if (value instanceof Number) {
      return true;
    }
    // Only a real String is parsed here, because LazyValue returned above. The cheap looksNumeric
    // check runs before the full parse, and "NaN" in any case counts as numeric.
    if (value instanceof String) {
      String string = asString(value, true);
      if (NumberStrings.looksNumeric(string)) {
        try {
          return isNumeric(toNumber(string));
        } catch (NumberFormatException e) {
          return false;
        }
      } else {
        return "NaN".equalsIgnoreCase(string);
      }
    }
    return false;
  }

  /**
   * Converts the value to a Number.
   * <p>String-like values are parsed as {@link Integer} or {@link BigInteger}, {@link BigDecimal} being only used
   *    if the string has a decimal point or an exponent. The string "NaN" is converted to the NaN double.</p>
   * <p>Number instances already present are returned without further processing.</p>
   *
   * @param value the value to extract the number from
   * @return a Number. This can be a BigDecimal, BigInteger, Integer, Double, or the Number that was passed
   * @throws NumberFormatException (or IllegalArgumentException) if the value cannot be converted to a number.
   */
  public static Number toNumber(Object value) throws NumberFormatException {
    if (value instanceof LazyValue) {
      return ((LazyValue) value).getNumber();
    }
    if (value instanceof Number) {
      return (Number) value;
    }

    // NumberFormatException is an IllegalArgumentException, so we get the same behavior in case of error and multiple branches
    String string = asString(value, true);
    // Choosing the type: "nan" → Double.NaN, "1.5" or "1e3" → BigDecimal, "123456789" → Integer,
    // "2147483647" → BigInteger. A non-string reaches asString and fails with
    // IllegalArgumentException.
    if ("NaN".equalsIgnoreCase(string)) {
      return Double.NaN;
    } else if (hasDecimalPoint(string)) {
      return new BigDecimal(string);
    } else if (fitsInt(string)) {
      return Integer.valueOf(string);
    } else {
      return new BigInteger(string);
    }
  }

  /**
   * Tests whether a string without decimal point fits in an int: fewer than ten characters,
   * or ten characters starting with a minus sign.
   */
  private static boolean fitsInt(String string) {
    // Examples: "-123456789" (10 chars) → true, "1234567890" → false. Ten digits can exceed
    // Integer.MAX_VALUE, and a leading '+' also counts as a digit position here.
    int l = string.length();
    if (l < 10) {
      return true;
    }
    if (l == 10) {
      return string.charAt(0) == '-'; // if the number starts with a minus, the other 9 digits still fit in an int.
    }
    return false;
  }

  /**
   * Unwraps and normalizes a value from its structure, resolving singular collections, association classes and schema objects.
   * <p>This method does the following kinds of transformation to normalize the provided values:</p>
   * <ul>
   *   <li>{@link ParentWrapper} instances are unwrapped</li>
   *   <li>Association class objects are replaced by the value of their role property</li>
   *   <li>Schema objects are unwrapped</li>
   *   <li>Collections of length one are unwrapped as singular values</li>
   *   <li>Empty collections are unwrapped to null</li>
   * </ul>
   *
   * @param value the result object from ILcdDataObject.getValue(propertyName), also possibly a collection value
   * @return null if the resulting value is a null value or an empty collection
   */
  public static Object normalizeValue(Object value) {
    if (value == null) {
      return null;
    }

    // The order matters: wrappers and association classes must be removed before the collection
    // checks see the real value. An empty collection left by unwrapSingleton's input still becomes
    // null at the end.
    value = value instanceof ParentWrapper ? ((ParentWrapper) value).getValue() : value;
    value = isAssociationClass(value) ? getAssociationValue(value) : value;
    value = unwrapSchemaObject(value); // unwrap schema'd into regular model
    // Unwraps only one level: a list holding a list of one item stays a list. The extracted item
    // is not normalized again.
    value = unwrapSingleton(value);
    value = nullIfEmpty(value);
    return value;
  }

  /**
   * Unwraps GML model objects
   *
   * @param value The value to unwrap, if it's a GML model value
   * @return A simple value.
   */
  public static Object unwrapGml(Object value) {
    // Removes only one wrapper layer. Values that are not GML wrappers are returned unchanged.
    if (value instanceof Gml2PropertyWrapper) {
      value = ((Gml2PropertyWrapper) value).getWrappedValue();
    } else if (value instanceof Gml31PropertyWrapper) {
      value = ((Gml31PropertyWrapper) value).getWrappedValue();
    } else if (value instanceof Gml32PropertyWrapper) {
      value = ((Gml32PropertyWrapper) value).getWrappedValue();
    } else if (value instanceof Gml31ValueWrapper) {
      value = ((Gml31ValueWrapper) value).getWrappedValue();
    } else if (value instanceof Gml32ValueWrapper) {
      value = ((Gml32ValueWrapper) value).getWrappedValue();
    } else if (value instanceof Gml31MemberWrapper) {
      value = ((Gml31MemberWrapper) value).getWrappedValue();
    } else if (value instanceof Gml32MemberWrapper) {
      value = ((Gml32MemberWrapper) value).getWrappedValue();
    } else if (value instanceof Gml2MemberWrapper) {
      value = ((Gml2MemberWrapper) value).getWrappedValue();
    }
    return value;
  }

  /**
   * Returns if there's an association class on the object.
   */
  private static boolean isAssociationClass(Object value) {
    return value instanceof ILcdDataObject && ((ILcdDataObject) value).getDataType().getAnnotation(TLcdAssociationClassAnnotation.class) != null;
  }

  /**
   * Returns the connected role from association on the object itself
   */
  private static Object getAssociationValue(Object value) {
    // The role property names which field of the association object carries the associated value.
    TLcdAssociationClassAnnotation annotation = (TLcdAssociationClassAnnotation) ((ILcdDataObject) value).getDataType().getAnnotation(TLcdAssociationClassAnnotation.class);
    TLcdDataProperty roleProperty = annotation.getRoleProperty();
    Object result = ((ILcdDataObject) value).getValue(roleProperty);
    if (result == null && ((ILcdDataObject) value).getDataType().getProperty("linkInfo") != null) {
      // No role value, but the association class has link info: keep the association object itself.
      return value;
    } else {
      return result;
    }
  }

  /**
   * Unwraps a schema object to the target object it contains.
   */
  private static Object unwrapSchemaObject(Object value) {
    if (SchemaObjects.isSchemaObject(value)) {
      return SchemaObjects.getTargetObject((ILcdDataObject) value);
    }
    return value;
  }

  /**
   * Takes the single item out of a Collection instance if it has only one item.
   *
   * @param value The object to collapse if it's a singleton collection.
   * @return the single item in case of a singleton, otherwise the object
   */
  private static Object unwrapSingleton(Object value) {
    // Uses an iterator, so sets and other unindexed collections are handled too.
    if (value instanceof Collection && !((Collection) value).isEmpty()) {
      Iterator iterator = ((Collection) value).iterator();
      Object o = iterator.next();
      if (!iterator.hasNext()) {
        value = o;
      }
    }
    return value;
  }

  /**
   * Converts an empty collection to the null value
   *
   * @param value The value to convert if it's an empty collection
   * @return the passed object in case of other types, or null in case of an empty collection.
   */
  private static Object nullIfEmpty(Object value) {
    if (value instanceof Collection && ((Collection) value).isEmpty()) {
      return null;
    }
    return value;
  }

  /**
   * Any 'e' or 'E' counts. So "1e5" is parsed as a BigDecimal, and non-numeric text containing 'e'
   * fails in the BigDecimal constructor.
   */
  private static boolean hasDecimalPoint(String string) {
    char[] chars = string.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      char c = chars[i];
      if (c == '.' || c == 'e' || c == 'E') {
        return true;
      }
    }
    return false;
  }

  /**
   * Converts the value to a double, using {@link #toNumber(Object)}.
   *
   * @param value the value to extract this double from
   * @return a Double converted from the value
   * @throws NumberFormatException (or IllegalArgumentException) if the value cannot be converted to a double.
   */
  private static double toDouble(Object value) throws NumberFormatException {
    // Large BigInteger or BigDecimal values lose precision beyond 2^53 and become Infinity past
    // the double range.
    return toNumber(value).doubleValue();
  }

  /**
   * Extracts the string value of the given value and normalizes its case
   *
   * @param value         The value to extract the string representation of
   * @param caseSensitive If false, the string is converted to upper case for case insensitive matching
   * @return the string representation of the value
   */
  public static String asString(Object value, boolean caseSensitive) {
    if (isStringLike(value)) {
      value = value instanceof LazyValue ? ((LazyValue) value).getString() : value;
      return caseSensitive ? (String) value : ((String) value).toUpperCase();
    }
    // Throws for every value that is not string-like, including null.
    throw new IllegalArgumentException("Cannot convert " + value + " to a string");
  }

  /**
   * Extracts the string value of the given value and normalizes its case. If no string-value could be extracted the
   * toString method is called instead.
   *
   * @param value         The value to extract the string representation of
   * @param caseSensitive If false, the string is converted to upper case for case insensitive matching
   * @return the string representation of the value
   */
  public static String asStringAny(Object value, boolean caseSensitive) {
    if (isStringLike(value)) {
      return asString(value, caseSensitive);
    }
    // null stays null and does not become the text "null".
    return value != null ? asString(value.toString(), caseSensitive) : null;
  }

  /**
   * Example: geodetic bounds of 1° × 1° give about 111319.49² ≈ 1.24e10 m². Both sides use the
   * same factor whatever the latitude. Cartesian bounds give model units squared.
   */
  private static Double toArea(Object v1) {
    if (v1 instanceof Bounds) {
      Bounds rect = (Bounds) v1;
      double scale = BoundsUtil.isGeodetic(rect) ? METERS_PER_DEGREE : 1;
      return rect.getWidth() * scale * rect.getHeight() * scale;
    } else {
      throw new IllegalArgumentException("Cannot convert " + v1 + " to area");
    }
  }

}
