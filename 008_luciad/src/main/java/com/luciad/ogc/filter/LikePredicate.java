/*
 * Models a like comparison between a property name and a literal pattern, with configurable
 * wildcard, single-character and escape characters and a case-sensitivity flag, all kept in the
 * data-object value store. When nothing is stored, the character and flag getters fall back to
 * '*', '?', '\\' and case-sensitive, which are the same values the default constructor passes in.
 */
package com.luciad.ogc.filter;

import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.datamodel.DataObjects;
import com.luciad.ogc.filter.Condition;

import java.util.Objects;

/**
 * Compares a property name to a literal.
 *
 * By default, single character matches with '?', zero or more matches
 * with '*', and the escape character is '\'. Character case matters by default.
 */
public class LikePredicate extends TLcdDataObject implements Condition {

  /**
   * The six handles are taken by index from propertyIsLikeType in the order escape, single char,
   * wildcard, match case, expression, pattern; the accessors rely on that declared order.
   */
  private static final TLcdDataProperty escape = FilterDataModel.propertyIsLikeType.getDeclaredProperties().get(0);
  private static final TLcdDataProperty singleChar = FilterDataModel.propertyIsLikeType.getDeclaredProperties().get(1);
  private static final TLcdDataProperty wildCard = FilterDataModel.propertyIsLikeType.getDeclaredProperties().get(2);
  private static final TLcdDataProperty matchCase = FilterDataModel.propertyIsLikeType.getDeclaredProperties().get(3);
  private static final TLcdDataProperty expression = FilterDataModel.propertyIsLikeType.getDeclaredProperties().get(4);
  private static final TLcdDataProperty pattern = FilterDataModel.propertyIsLikeType.getDeclaredProperties().get(5);
  public LikePredicate() {
    // Passes wildcard '*', single char '?' and escape '\\', which match the getters' fallbacks;
    // expression and pattern stay null.
    this(null, null, '*', '?', '\\');
  }

  /**
   * The arguments come in the order wildcard, single char, escape, which differs from the property
   * index order. Match case is not set here, so isMatchCase reports true until setMatchCase is
   * called.
   */
  public LikePredicate(PropertyName aExpression, Literal aPattern, char _wildCard, char _singleChar, char _escape) {
    super(FilterDataModel.propertyIsLikeType);
    setExpression(aExpression);
    setPattern(aPattern);
    setWildCard(_wildCard);
    setSingleChar(_singleChar);
    setEscape(_escape);
  }

  public PropertyName getExpression() {
    return (PropertyName) getValue(expression);
  }

  public void setExpression(PropertyName aExpression) {
    setValue(LikePredicate.expression, aExpression);
  }

  public Literal getPattern() {
    return (Literal) getValue(pattern);
  }

  public void setPattern(Literal aPattern) {
    setValue(LikePredicate.pattern, aPattern);
  }

  public char getWildCard() {
    Character value = (Character) getValue(wildCard);
    // Falls back to '*' when no character is stored; otherwise it unboxes the stored Character.
    return value == null ? '*' : value;
  }

  public void setWildCard(char aWildCard) {
    setValue(LikePredicate.wildCard, Character.valueOf(aWildCard));
  }

  public char getSingleChar() {
    Character value = (Character) getValue(singleChar);
    return value == null ? '?' : value;
  }

  public void setSingleChar(char aSingleChar) {
    setValue(LikePredicate.singleChar, Character.valueOf(aSingleChar));
  }

  public char getEscape() {
    Character value = (Character) getValue(escape);
    return value == null ? '\\' : value;
  }

  public void setEscape(char aEscape) {
    setValue(LikePredicate.escape, Character.valueOf(aEscape));
  }

  public boolean isMatchCase() {
    Boolean value = (Boolean) getValue(matchCase);
    // Null counts as case-sensitive, so only an explicitly stored false makes matching
    // case-insensitive.
    return value == null || value;
  }

  public void setMatchCase(boolean aMatchCase) {
    setValue(LikePredicate.matchCase, aMatchCase);
  }

  @Override
  public boolean equals(Object obj) {
    return DataObjects.areEqual(this, obj);
  }

  @Override
  public int hashCode() {
    return DataObjects.hashCodeOf(this);
  }

  @Override
  public String toString() {
    // Prints the escape, single char and wildcard in that order; an instance from the default
    // constructor prints isLike([null][null][\][?][*][case-sensitive]).
    return "isLike(" +
           '[' + Objects.toString(getExpression()) + ']' +
           '[' + Objects.toString(getPattern()) + ']' +
           '[' + getEscape() + ']' +
           '[' + getSingleChar() + ']' +
           '[' + getWildCard() + ']' +
           '[' + (isMatchCase()?"case-sensitive":"case-insensitive") + ']' +
           ')';
  }

}
