package com.luciad.ogc.filter.model;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.TLinDataObjectHelper;

import java.util.Objects;

/**
 * Java representation of a XML wildcard mask filter.
 */
public class TLcdOGCIsLikeOperator extends TLcdDataObject implements ILcdOGCCondition {
  /**
   * The six properties are read by position from PropertyIsLikeType. The declared order is escape,
   * single char, wildcard, match case, property name, pattern.
   */
  private static final TLcdDataProperty escapeCharProperty = TLcdOGCFilterDataTypes.PropertyIsLikeType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty singleCharProperty = TLcdOGCFilterDataTypes.PropertyIsLikeType.getDeclaredProperties().get(1);
  private static final TLcdDataProperty wildCardProperty = TLcdOGCFilterDataTypes.PropertyIsLikeType.getDeclaredProperties().get(2);
  private static final TLcdDataProperty matchCaseProperty = TLcdOGCFilterDataTypes.PropertyIsLikeType.getDeclaredProperties().get(3);
  private static final TLcdDataProperty propertyNameProperty = TLcdOGCFilterDataTypes.PropertyIsLikeType.getDeclaredProperties().get(4);
  private static final TLcdDataProperty patternProperty = TLcdOGCFilterDataTypes.PropertyIsLikeType.getDeclaredProperties().get(5);

  /**
   * Creates a new instance using default settings.
   */
  public TLcdOGCIsLikeOperator() {
    // Leaves the property name and pattern null. It uses the same wildcard characters as
    // TLcdOGCFilterFactory.like and turns case-sensitive matching on.
    this(null, null, '*', '?', '\\');
  }

  /**
   * Creates a new instance.
   * @param aPropertyName  name of the property that is compared.
   * @param aPattern      the pattern that defines the wildcard mask to be used.
   * @param aWildCard     the character that is equivalent to *
   * @param aSingleChar   the character that is equivalent to ?
   * @param aEscapeChar   the escape character.
   */
  public TLcdOGCIsLikeOperator(TLcdOGCPropertyName aPropertyName, TLcdOGCLiteral aPattern, char aWildCard, char aSingleChar, char aEscapeChar) {
    super(TLcdOGCFilterDataTypes.PropertyIsLikeType);
    setPropertyName(aPropertyName);
    setPattern(aPattern);
    setWildCard(aWildCard);
    setSingleChar(aSingleChar);
    setEscapeChar(aEscapeChar);
    // Match case is always set to true on construction; call setMatchCase(false) afterwards for
    // case-insensitive matching.
    setMatchCase(true);
  }

  /**
   * Returns the property name being tested.
   * @return the property name being tested.
   */
  public TLcdOGCPropertyName getPropertyName() {
    return (TLcdOGCPropertyName) getValue(propertyNameProperty);
  }

  /**
   * Sets the property name being tested.
   * @param aPropertyName the property name.
   */
  public void setPropertyName(TLcdOGCPropertyName aPropertyName) {
    setValue(propertyNameProperty, aPropertyName);
  }

  /**
   * Returns the pattern that defines which objects to filter.
   * @return      the pattern that defines which objects to filter.
   */
  public TLcdOGCLiteral getPattern() {
    return (TLcdOGCLiteral) getValue(patternProperty);
  }

  /**
   * Sets the pattern that defines which property values pass the filter.
   * @param aPattern the pattern that should be used.
   */
  public void setPattern(TLcdOGCLiteral aPattern) {
    setValue(patternProperty, aPattern);
  }

  /**
   * Returns the wildcard character.
   * @return      the wildcard character used in this filter.
   */
  public char getWildCard() {
    Character result = (Character) getValue(wildCardProperty);
    // When no value is stored, this falls back to the same default the no-arg constructor sets, so
    // an unset and a default-set value read alike.
    return result == null ? '*' : result;
  }

  /**
   * Sets the wildcard character.
   * @param aWildCard the wildcard character to use.
   */
  public void setWildCard(char aWildCard) {
    setValue(wildCardProperty, aWildCard);
  }

  /**
   * Returns the single character wildcard.
   * @return      the single character wildcard.
   */
  public char getSingleChar() {
    Character result = (Character) getValue(singleCharProperty);
    // Same fallback rule as getWildCard, with '?' as default.
    return result == null ? '?' : result;
  }

  /**
   * Sets the single character wildcard to use.
   * @param aSingleChar the single character wildcard.
   */
  public void setSingleChar(char aSingleChar) {
    setValue(singleCharProperty, aSingleChar);
  }

  /**
   * Returns the character used for escaping the wildcards.
   * @return      the character used for escaping the wildcards.
   */
  public char getEscapeChar() {
    Character result = (Character) getValue(escapeCharProperty);
    // Same fallback rule as getWildCard, with a backslash as default.
    return result == null ? '\\' : result;
  }

  /**
   * Sets the character used for escaping the wildcards.
   * @param aEscapeChar the escape character be used.
   */
  public void setEscapeChar(char aEscapeChar) {
    setValue(escapeCharProperty, aEscapeChar);
  }

  /**
  * Returns a boolean which indicates whether the match is to be case sensitive.
  * <code>true</code>, if the match is to be case sensitive; <code>false</code> otherwise.
  * @return    <code>true</code> if case sensitive matching should be applied.
   * <code>false</code> otherwise.
  */
  public boolean isMatchCase() {
    Boolean result = (Boolean) getValue(matchCaseProperty);
    // When no value is stored, matching counts as case-sensitive, consistent with the constructor.
    return result == null ? true : result;
  }

  /**
  * Sets if the match is to be case sensitive.
   * @param aMatchCase <code>true</code> is case sensitive matching should be applied.
   *                   <code>false</code> otherwise.
  */
  public void setMatchCase(boolean aMatchCase) {
    setValue(matchCaseProperty, aMatchCase);
  }

  @Override
  public boolean equals(Object obj) {
    return TLinDataObjectHelper.dataObjectAwareEquals(this, obj);
  }

  @Override
  public int hashCode() {
    return TLinDataObjectHelper.dataObjectAwareHashCode(this);
  }

  @Override
  public String toString() {
    // Characters print in the order escape, single char, wildcard, which is the reverse of the
    // constructor's parameter order. Defaults print as "[\][?][*][case-sensitive]".
    return "isLike([" + Objects.toString(getPropertyName()) + "][" + Objects.toString(getPattern()) + "][" + getEscapeChar() + "][" + getSingleChar() + "][" + getWildCard() + "][" +
           (isMatchCase() ? "case-sensitive" : "case-insensitive") + "])";
  }
}
