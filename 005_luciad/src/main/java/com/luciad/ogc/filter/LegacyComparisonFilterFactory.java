/*
 * Decodes the nine comparison elements of a JDOM filter document into filter objects and adds
 * their operator groups to a capabilities document. decodeFilter strips the "PropertyIs" prefix to
 * get the operator. It then builds either a ComparisonFilter holding up to three expressions,
 * decoded through the main decoder, or a LikeFilter holding a regular expression converted from
 * the OGC wildcard pattern. When accept runs, each filter binds the tested object into its
 * variable expressions, reads their values and compares them with LegacyFilterSupport.compare,
 * treating an incomparable result as false. setMainFilterDecoder must be called before
 * decodeFilter.
 */
package com.luciad.ogc.filter;

import java.util.List;
import java.util.regex.Pattern;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * The default factory of the old JDOM decoder for the comparison operators: PropertyIsEqualTo,
 * NotEqualTo, LessThan, GreaterThan, LessThanOrEqualTo, GreaterThanOrEqualTo, PropertyIsLike,
 * PropertyIsNull and PropertyIsBetween. A comparison with a missing value is false.
 */
class LegacyComparisonFilterFactory implements ILcdOGCFilterFactory {

  /**
   * Removed from the element name to give the operator, e.g. "PropertyIsLessThan" becomes
   * "LessThan".
   */
  private static final String PREFIX = "PropertyIs";

  /**
   * Set by setMainFilterDecoder; every expression decoded here goes through it.
   */
  private TLcdOGCFilterDecoder mainDecoder;

  @Override
  public void setMainFilterDecoder(TLcdOGCFilterDecoder aDecoder) {
    mainDecoder = aDecoder;
  }

  @Override
  public boolean canDecodeFilter(Element aDOMElement, Namespace aNamespace) {
    // The substring call in decodeFilter relies on the name starting with PREFIX, so only names
    // accepted here should reach decodeFilter.
    switch (aDOMElement.getName()) {
    case "PropertyIsEqualTo":
    case "PropertyIsNotEqualTo":
    case "PropertyIsLessThan":
    case "PropertyIsGreaterThan":
    case "PropertyIsLessThanOrEqualTo":
    case "PropertyIsGreaterThanOrEqualTo":
    case "PropertyIsLike":
    case "PropertyIsNull":
    case "PropertyIsBetween":
      return true;
    default:
      return false;
    }
  }

  private ILcdOGCExpression expression(Element aElement, Namespace aNamespace) throws TLcdOGCFilterException {
    return mainDecoder.decodeExpression(aElement);
  }

  /**
   * Looks in aNamespace first and then without a namespace, so both qualified and unqualified
   * children are found; throws when neither exists.
   */
  private static Element required(Element aParent, String aName, Namespace aNamespace) throws TLcdOGCFilterException {
    Element child = aParent.getChild(aName, aNamespace);
    if (child == null) {
      child = aParent.getChild(aName);
    }
    if (child == null) {
      throw new TLcdOGCFilterException("Invalid filter: <" + aParent.getName() + "> has no <" + aName + ">");
    }
    return child;
  }

  @Override
  public ILcdOGCFilter decodeFilter(Element aDOMElement, Namespace aNamespace) throws TLcdOGCFilterException {
    String name = aDOMElement.getName();
    // E.g. "PropertyIsNull" gives "Null", which selects the first case below.
    String operator = name.substring(PREFIX.length());
    List<Element> children = LegacyFilterSupport.children(aDOMElement);
    switch (operator) {
    case "Null":
      // Only the PropertyName child matters; accept checks it for null before matchCase or the
      // other expressions are used.
      return new ComparisonFilter(operator, expression(required(aDOMElement, "PropertyName", aNamespace), aNamespace), null, null, true);
    case "Between": {
      // The first child is the tested expression; each bound is the first child of its
      // LowerBoundary or UpperBoundary element.
      ILcdOGCExpression what = expression(children.get(0), aNamespace);
      ILcdOGCExpression lower = expression(LegacyFilterSupport.children(required(aDOMElement, "LowerBoundary", aNamespace)).get(0), aNamespace);
      ILcdOGCExpression upper = expression(LegacyFilterSupport.children(required(aDOMElement, "UpperBoundary", aNamespace)).get(0), aNamespace);
      return new ComparisonFilter(operator, what, lower, upper, true);
    }
    case "Like": {
      ILcdOGCExpression what = expression(required(aDOMElement, "PropertyName", aNamespace), aNamespace);
      String pattern = required(aDOMElement, "Literal", aNamespace).getText();
      // Missing or empty attributes fall back to "*", "?" and a backslash; for the escape, the
      // escape attribute wins over escapeChar.
      String wildCard = attribute(aDOMElement, "wildCard", "*");
      String singleChar = attribute(aDOMElement, "singleChar", "?");
      String escape = attribute(aDOMElement, "escape", attribute(aDOMElement, "escapeChar", "\\"));
      return new LikeFilter(what, toRegex(pattern, wildCard, singleChar, escape),
                            matchCase(aDOMElement));
    }
    default:
      // The six remaining operators need exactly two child expressions: the tested value and the
      // value it is compared with.
      if (children.size() != 2) {
        throw new TLcdOGCFilterException("Invalid filter: <" + name + "> needs two expressions, but has " + children.size());
      }
      return new ComparisonFilter(operator, expression(children.get(0), aNamespace), expression(children.get(1), aNamespace), null,
                                  matchCase(aDOMElement));
    }
  }

  /** An absent matchCase means true, as do "true" and its schema boolean form "1". */
  private static boolean matchCase(Element aElement) {
    // "false" or "0" gives false; "TRUE" gives true because parseBoolean ignores case.
    String matchCase = attribute(aElement, "matchCase", "true");
    return "1".equals(matchCase) || Boolean.parseBoolean(matchCase);
  }

  private static String attribute(Element aElement, String aName, String aDefault) {
    String value = aElement.getAttributeValue(aName);
    // An empty attribute counts as absent, so it takes the default too.
    return value == null || value.isEmpty() ? aDefault : value;
  }

  /**
   * Translates the pattern one character at a time, so only a one-character wildCard, singleChar
   * or escape can ever match. With the defaults, "a*b?" becomes \Qa\E.*\Qb\E. where the quoted
   * parts are literal.
   */
  private static String toRegex(String aPattern, String aWildCard, String aSingleChar, String aEscape) {
    StringBuilder regex = new StringBuilder();
    for (int i = 0; i < aPattern.length(); i++) {
      String c = aPattern.substring(i, i + 1);
      // The escape character makes the next character literal, even a wildcard; an escape as the
      // last character has nothing to escape and is handled like any other character.
      if (c.equals(aEscape) && i + 1 < aPattern.length()) {
        regex.append(Pattern.quote(aPattern.substring(i + 1, i + 2)));
        i++;
      } else if (c.equals(aWildCard)) {
        regex.append(".*");
      } else if (c.equals(aSingleChar)) {
        regex.append('.');
      } else {
        regex.append(Pattern.quote(c));
      }
    }
    return regex.toString();
  }

  @Override
  public void putCapabilitiesSFCT(Element aCapabilities, Namespace aNamespace) {
    // Adds the four operator groups that cover these nine elements under
    // Scalar_Capabilities/Comparison_Operators.
    Element comparisons = LegacyFilterSupport.child(aCapabilities, aNamespace, "Scalar_Capabilities", "Comparison_Operators");
    for (String name : new String[]{"Simple_Comparisons", "Like", "Between", "NullCheck"}) {
      LegacyFilterSupport.addOnce(comparisons, aNamespace, name);
    }
  }

  /**
   * Only variable expressions take the object; literals and other expressions keep their value.
   */
  private static void setVariable(ILcdOGCExpression aExpression, Object aObject) {
    if (aExpression instanceof ILcdOGCVariableExpression) {
      ((ILcdOGCVariableExpression) aExpression).setVariable(aObject);
    }
  }

  /**
   * first is the tested expression; second is the compared value, or the lower bound for Between;
   * third is the upper bound and is used only by Between.
   */
  private static final class ComparisonFilter implements ILcdOGCFilter {
    private final String operator;
    private final ILcdOGCExpression first;
    private final ILcdOGCExpression second;
    private final ILcdOGCExpression third;
    private final boolean matchCase;

    ComparisonFilter(String aOperator, ILcdOGCExpression aFirst, ILcdOGCExpression aSecond, ILcdOGCExpression aThird, boolean aMatchCase) {
      operator = aOperator;
      first = aFirst;
      second = aSecond;
      third = aThird;
      matchCase = aMatchCase;
    }

    private Object value(ILcdOGCExpression aExpression, Object aObject, Object aOther) {
      // A typeless expression such as a literal is asked for a Double when the other value is a
      // Number, else a String, so a literal "10" compares numerically with a property value of
      // 9.5.
      if (aExpression instanceof ILcdOGCTypelessExpression && aOther != null) {
        ((ILcdOGCTypelessExpression) aExpression).setDesiredReturnType(aOther instanceof Number ? Double.class : String.class);
      }
      setVariable(aExpression, aObject);
      return aExpression.getValue();
    }

    @Override
    public synchronized boolean accept(Object aObject) {
      setVariable(first, aObject);
      Object value = first.getValue();
      if (operator.equals("Null")) {
        return value == null;
      }
      if (operator.equals("Between")) {
        // Bounds are always compared case-sensitively. Value 5 between 1 and 10 gives lower
        // positive and upper negative, so it passes; either bound being incomparable fails.
        Integer lower = LegacyFilterSupport.compare(value, value(second, aObject, value), true);
        Integer upper = LegacyFilterSupport.compare(value, value(third, aObject, value), true);
        return lower != null && upper != null && lower >= 0 && upper <= 0;
      }
      Integer comparison = LegacyFilterSupport.compare(value, value(second, aObject, value), matchCase);
      // A null result means the values could not be compared, e.g. a missing value, so every
      // operator, NotEqualTo included, returns false.
      if (comparison == null) {
        return false;
      }
      switch (operator) {
      case "EqualTo":
        return comparison == 0;
      case "NotEqualTo":
        return comparison != 0;
      case "LessThan":
        return comparison < 0;
      case "GreaterThan":
        return comparison > 0;
      case "LessThanOrEqualTo":
        return comparison <= 0;
      // The only operator left from canDecodeFilter is GreaterThanOrEqualTo.
      default:
        return comparison >= 0;
      }
    }

    @Override
    public String toString() {
      return operator + "(" + first + ", " + second + (third != null ? ", " + third : "") + ")";
    }
  }

  private static final class LikeFilter implements ILcdOGCFilter {
    private final ILcdOGCExpression what;
    private final Pattern pattern;

    LikeFilter(ILcdOGCExpression aWhat, String aRegex, boolean aMatchCase) {
      what = aWhat;
      // When matchCase is false the match ignores case, Unicode letters included.
      pattern = Pattern.compile(aRegex, aMatchCase ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    @Override
    public synchronized boolean accept(Object aObject) {
      setVariable(what, aObject);
      Object value = what.getValue();
      // A null value never matches; matches() needs the whole text to match, so pattern "a*"
      // accepts "abc" but pattern "a" does not.
      return value != null && pattern.matcher(value.toString()).matches();
    }

    @Override
    public String toString() {
      return "Like(" + what + ", " + pattern + ")";
    }
  }
}
