/*
 * Wraps one literal value and caches its Boolean, Date, Number and String readings, each worked
 * out through OperandUtil the first time the matching is- or get-method is called. Each reading
 * keeps a flag, a value and a resolved marker, and both accessors of a kind resolve first, so they
 * can be called in any order. Equality and hashing depend only on the wrapped value, never on
 * which readings have been resolved.
 */
package com.luciad.internal.ogc.filter.evaluator;

import java.util.Date;

/*
 * Stores the original value of a literal, together with its interpretation as Boolean, Date, Number and String.
 * If the value of a literal is used more than once, the interpretation in the most suitable data type
 * can be delivered without re-parsing the value.
 * The interpretations are resolved lazily, only on request, and only once.
 */
public final class LazyLiteralValue {
  private final Object originalValue;

  /**
   * True only when OperandUtil.toBoolean returns non-null, so a null booleanValue also means the
   * literal is not a boolean.
   */
  private boolean booleanFlag;
  private Boolean booleanValue;
  /**
   * The resolved markers are needed because null is a valid cached outcome; without them a
   * non-boolean literal would be parsed again on every call.
   */
  private boolean booleanResolved = false;

  private boolean dateFlag;
  private Date dateValue;
  private boolean dateResolved = false;

  private boolean numberFlag;
  private Number numberValue;
  private boolean numberResolved = false;

  private boolean stringFlag;
  private String stringValue;
  private boolean stringResolved = false;

  public LazyLiteralValue( Object aOriginalLiteralValue ) {
    originalValue = aOriginalLiteralValue;
  }

  public boolean isBoolean() {
    resolveBoolean();
    return booleanFlag;
  }

  public Boolean getBooleanValue() {
    resolveBoolean();
    return booleanValue;
  }

  public boolean isDate() {
    resolveDate();
    return dateFlag;
  }

  public Date getDate() {
    resolveDate();
    return dateValue;
  }

  public boolean isNumber() {
    resolveNumber();
    return numberFlag;
  }

  public Number getNumber() {
    resolveNumber();
    return numberValue;
  }

  public boolean isString() {
    resolveString();
    return stringFlag;
  }

  public String getStringValue() {
    resolveString();
    return stringValue;
  }

  public Object getOriginalValue() {
    return originalValue;
  }

  private void resolveBoolean() {
    if ( !booleanResolved ) {
      // The local variable shadows the field; "1" gives true with the flag set, while "yes" gives
      // null with the flag cleared.
      Boolean booleanValue = OperandUtil.toBoolean( originalValue );
      booleanFlag = booleanValue != null;
      this.booleanValue = booleanValue;
      booleanResolved = true;
    }
  }

  private void resolveDate() {
    if ( !dateResolved ) {
      dateFlag = OperandUtil.isDateLike( originalValue );
      // toDate runs only after isDateLike accepts the value, so a Long or Calendar original, which
      // isDateLike rejects, caches a null date.
      dateValue = dateFlag ? OperandUtil.toDate( originalValue ) : null;
      dateResolved = true;
    }
  }

  private void resolveNumber() {
    if ( !numberResolved ) {
      numberFlag = OperandUtil.isNumberLike( originalValue );
      // Guarded by isNumberLike, so a string such as "abc" caches false and null instead of
      // reaching toNumber's BigInteger parsing and throwing.
      numberValue = numberFlag ? OperandUtil.toNumber( originalValue ) : null;
      numberResolved = true;
    }
  }

  private void resolveString() {
    if ( !stringResolved ) {
      stringFlag = OperandUtil.isStringLike( originalValue );
      // Casing is kept here; upper-casing for case-insensitive matching is left to the callers of
      // OperandUtil.
      stringValue = stringFlag ? OperandUtil.toStringValue( originalValue, true ) : null;
      stringResolved = true;
    }
  }

  @Override
  public boolean equals( Object aO ) {
    if ( this == aO ) return true;
    if ( aO == null || getClass() != aO.getClass() ) return false;

    LazyLiteralValue that = (LazyLiteralValue) aO;

    // Two wrappers of equal original values are equal even when only one of them has resolved its
    // readings.
    return originalValue != null ? originalValue.equals( that.originalValue ) : that.originalValue == null;
  }

  @Override
  public int hashCode() {
    return originalValue != null ? originalValue.hashCode() : 0;
  }
}
