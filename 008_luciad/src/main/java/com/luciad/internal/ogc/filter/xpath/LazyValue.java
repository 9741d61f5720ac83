/*
 * Holds one raw value and converts it on demand to a boolean, date, number or string through
 * FilterValues. Each conversion is remembered after the first has or get call, so repeated
 * comparisons do not convert again. Each kind has its own resolved flag, so asking for a number
 * never triggers the date or string conversion.
 */
package com.luciad.internal.ogc.filter.xpath;

import java.util.Date;

/**
 * An evaluation value that is resolved lazily to booleans, dates, numbers or strings
 *
 */
public final class LazyValue {
  /**
   * This is the only state that takes part in equals and hashCode; every cached conversion is
   * derived from it.
   */
  private final Object value;
  private boolean hasBoolean;
  private boolean boolResolved = false;
  private Boolean booleanValue;
  private boolean hasDate;
  private boolean dateResolved = false;
  private Date dateValue;
  private boolean hasNumber;
  private boolean numberResolved = false;
  private Number numberValue;
  private boolean hasString;
  private boolean stringResolved = false;
  private String stringValue;

  public LazyValue( Object value ) {
    this.value = value;
  }

  public boolean hasBoolean() {
    resolveBoolean();
    return hasBoolean;
  }

  public Boolean getBoolean() {
    resolveBoolean();
    return booleanValue;
  }

  public boolean hasDate() {
    resolveDate();
    return hasDate;
  }

  public Date getDate() {
    resolveDate();
    return dateValue;
  }

  public boolean hasNumber() {
    resolveNumber();
    return hasNumber;
  }

  public Number getNumber() {
    resolveNumber();
    return numberValue;
  }

  public boolean hasString() {
    resolveString();
    return hasString;
  }

  public String getString() {
    resolveString();
    return stringValue;
  }

  public Object getValue() {
    return value;
  }

  private void resolveBoolean() {
    if ( !boolResolved ) {
      Boolean bool = FilterValues.toBoolean( value );
      // There is no separate test for booleans: the value counts as boolean exactly when the
      // conversion gives a non-null result.
      hasBoolean = bool != null;
      booleanValue = bool;
      boolResolved = true;
    }
  }

  private void resolveDate() {
    if ( !dateResolved ) {
      hasDate = FilterValues.isDateLike( value );
      // The conversion runs only when the date test passes; otherwise the cached date stays null
      // and later calls still treat it as resolved.
      dateValue = hasDate ? FilterValues.toDate( value ) : null;
      dateResolved = true;
    }
  }

  private void resolveNumber() {
    if ( !numberResolved ) {
      hasNumber = FilterValues.isNumeric( value );
      // Same pattern as for dates: isNumeric gates toNumber, and a failed test leaves null.
      numberValue = hasNumber ? FilterValues.toNumber( value ) : null;
      numberResolved = true;
    }
  }

  private void resolveString() {
    if ( !stringResolved ) {
      hasString = FilterValues.isStringLike( value );
      // Converted with the flag set to true, the same flag the string functions pass to asString.
      stringValue = hasString ? FilterValues.asString( value, true ) : null;
      stringResolved = true;
    }
  }

  @Override
  public boolean equals( Object o ) {
    if ( this == o ) return true;
    if ( o == null || getClass() != o.getClass() ) return false;

    LazyValue lazyValue = (LazyValue) o;

    // Two instances are equal when their raw values are equal, whichever conversions either one
    // has already resolved.
    return value != null ? value.equals( lazyValue.value ) : lazyValue.value == null;
  }

  @Override
  public int hashCode() {
    return value != null ? value.hashCode() : 0;
  }
}
