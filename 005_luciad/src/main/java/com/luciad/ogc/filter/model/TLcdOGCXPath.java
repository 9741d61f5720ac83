package com.luciad.ogc.filter.model;

import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.TLcdXMLPrefixMap;
import com.luciad.internal.format.xml.TLinNamespaceContextAdapter;
import com.luciad.util.ILcdCloneable;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.namespace.NamespaceContext;

/**
 * <p>
 * An expression path referencing a property containing an XML simple type.
 * </p>
 * <p>
 * An XPath consists of a sequence of steps. A step is represented by a name, an axis, and an optional
 * predicate. The name is represented by a {@link TLcdXMLName}.
 * </p>
 *
 */
public class TLcdOGCXPath implements ILcdCloneable {

  /**
   * Represents a child axis.
   */
  public static final String CHILD_AXIS = "CHILD";

  /**
   * Represents an attribute axis.
   */
  public static final String ATTRIBUTE_AXIS = "ATTRIBUTE";

  /**
   * Represents a descendant-or-self axis.
   */
  public static final String DESCENDANT_OR_SELF_AXIS = "DESCENDANT_OR_SELF";

  /**
   * Three parallel lists with one entry per step: index i in each describes the same step. Every
   * mutation must change all three together and call invalidateCache().
   */
  private List<String> axes = new ArrayList<String>();
  private List<TLcdXMLName> stepNames = new ArrayList<TLcdXMLName>();
  private List<Object> predicates = new ArrayList<Object>();

  /**
   * The hash is cached because it is computed over all three lists. It is reset whenever a step is
   * added or removed.
   */
  private int cachedHashCode;
  private boolean hashCacheValid;

  /**
   * Lets "a[position()=2]" parse the same as "a[2]".
   */
  private static final String positionPredicatePrefix = "position()=";

  /**
   * Creates a new <code>TLcdOGCXPath</code> from a {@link java.lang.String}.
   * The prefixes in the XPath are resolved using the namespace URI {@code aDefaultNamespace}.
   *
   * @param aPath The path represented as a {@link java.lang.String}.
   * @param aDefaultNamespace The unresolved namespace of the path.
   */
  public TLcdOGCXPath(String aPath, String aDefaultNamespace) {
    // The default namespace becomes the empty-prefix mapping, so unprefixed element steps resolve
    // to it. A null namespace throws NullPointerException.
    this(aPath, createDefaultPrefixMap(aDefaultNamespace));
  }

  /**
   * Creates a new <code>TLcdOGCXPath</code> from a {@link java.lang.String} and a prefix map.
   *
   * @param aPath The path represented as a {@link java.lang.String}.
   * @param aPrefixMap The prefix map
   */
  public TLcdOGCXPath(String aPath, ILcdXMLPrefixMap aPrefixMap) {
    this(aPath, new TLinNamespaceContextAdapter(aPrefixMap));
  }

  /**
   * A null context throws NullPointerException. A null path gives a path with zero steps.
   */
  public TLcdOGCXPath(String aPath, NamespaceContext aNamespaceContext) {
    if (aNamespaceContext == null) {
      throw new NullPointerException("The prefix map of a TLcdOGCXPath cannot be null.");
    }
    if (aPath != null) {
      // Delimiters are returned as tokens, so "//" shows up as two consecutive "/" tokens. For
      // example, "a//b" yields a, /, /, b.
      StringTokenizer tokenizer = new StringTokenizer(aPath, "/", true);
      while (tokenizer.hasMoreTokens()) {
        String token = tokenizer.nextToken();
        // Check for "//"
        boolean descendantOrSelf = false;
        if (token.equals("/")) {
          // A trailing "/" or "//" adds no step.
          if (!tokenizer.hasMoreTokens()) {
            continue;
          }
          token = tokenizer.nextToken();
          if (token.equals("/")) {
            descendantOrSelf = true;
            if (!tokenizer.hasMoreTokens()) {
              continue;
            }
            token = tokenizer.nextToken();
          }
        }
        String axis;
        int startStepIndex;
        boolean isQualified;
        // For a plain attribute, the "@" is skipped and the name is left unqualified. Unprefixed
        // XML attributes are in no namespace and must not get the default namespace.
        if (token.startsWith("@")) {
          axis = descendantOrSelf ? DESCENDANT_OR_SELF_AXIS : ATTRIBUTE_AXIS;
          startStepIndex = descendantOrSelf ? 0 : 1;
          isQualified = false;
        } else {
          axis = descendantOrSelf ? DESCENDANT_OR_SELF_AXIS : CHILD_AXIS;
          startStepIndex = 0;
          isQualified = true;
        }

        // Check for predicate.
        int endStepIndex;
        Object predicate;
        // The search starts after any skipped "@".
        int startPredicateIndex = token.indexOf('[', startStepIndex);
        if (startPredicateIndex >= 0) {
          endStepIndex = startPredicateIndex;
          int endPredicateIndex = token.indexOf(']', startPredicateIndex + 1);
          // An opening "[" without a closing "]" is rejected.
          if (endPredicateIndex < 0) {
            throw new IllegalArgumentException("Predicate not properly closed : " + token);
          }
          String predicateString = token.substring(startPredicateIndex + 1, endPredicateIndex);
          if (predicateString.startsWith(positionPredicatePrefix)) {
            predicateString = predicateString.substring(positionPredicatePrefix.length());
          }
          // Only numeric predicates are supported. "a[2]" stores Integer 2, and a non-numeric
          // predicate throws NumberFormatException.
          predicate = Integer.valueOf(predicateString);
        } else {
          predicate = null;
          endStepIndex = token.length();
        }
        // Check for prefix
        TLcdXMLName xmlName;
        // A token with no name before "[" gives a null step name, which getStepName reports as a
        // step that refers to itself.
        if (endStepIndex > startStepIndex) {
          xmlName = resolveName(token.substring(startStepIndex, endStepIndex), aNamespaceContext, isQualified);
        } else {
          xmlName = null;
        }
        addStep(xmlName, axis, predicate);
      }
    }
  }

  private TLcdXMLName resolveName(String aName, NamespaceContext aNamespaceContext, boolean aIsQualified) {
    int colonIndex = aName.indexOf(":");
    String nameSpace;
    String localName;
    // The check is "> 0", so a name starting with ":" is taken whole as a local name with no
    // prefix.
    if (colonIndex > 0) {
      String prefix = aName.substring(0, colonIndex);
      nameSpace = aNamespaceContext.getNamespaceURI(prefix);
      localName = aName.substring(colonIndex + 1);
    } else {
      if (aIsQualified) {
        // Only element names take the namespace bound to the empty prefix.
        nameSpace = aNamespaceContext.getNamespaceURI("");
      } else {
        nameSpace = null;
      }
      localName = aName;
    }
    return TLcdXMLName.getInstance(nameSpace, localName);
  }

  private static ILcdXMLPrefixMap createDefaultPrefixMap(String aDefaultNamespace) {
    if (aDefaultNamespace == null) {
      throw new NullPointerException("Default namespace of a TLcdOGCXPath can not be null.");
    }
    TLcdXMLPrefixMap prefixMap = new TLcdXMLPrefixMap();
    // Binds the default namespace to the empty prefix, which resolveName looks up for unprefixed
    // element names.
    prefixMap.addPrefix(aDefaultNamespace, "");
    return prefixMap;
  }

  /**
   * Adds a step to this path expression.
   *
   * @param aStepName The path step's name as a {@link TLcdXMLName}.
   * @param aAxis The axis. One of the constants in this class.
   * @param aPredicate The predicate.
   */
  public void addStep(TLcdXMLName aStepName, String aAxis, Object aPredicate) {
    // All three lists grow together, keeping them the same length and index-aligned.
    stepNames.add(aStepName);
    predicates.add(aPredicate);
    axes.add(aAxis);

    invalidateCache();
  }

  /**
   * Removes a step.
   *
   * @param aIndex The step's index.
   */
  public void removeStepAt(int aIndex) {
    stepNames.remove(aIndex);
    predicates.remove(aIndex);
    axes.remove(aIndex);

    invalidateCache();
  }

  /**
   * Returns the number of steps in this path expression.
   *
   * @return the number of steps in this path expression.
   */
  public int getStepCount() {
    return stepNames.size();
  }

  /**
   * Returns the step name at a given index.
   *
   * @param aIndex The step's index.
   *
   * @return the step's name or null if the step refers to itself.
   */
  public TLcdXMLName getStepName(int aIndex) {
    return stepNames.get(aIndex);
  }

  /**
   * Returns the predicate at a given index.
   *
   * @param aIndex The step's index.
   *
   * @return the predicate at a given index.
   */
  public Object getPredicate(int aIndex) {
    return predicates.get(aIndex);
  }

  /**
   * Returns the axis at a given index.
   *
   * @param aIndex The step's index.
   *
   * @return the axis at a given index.
   */
  public String getAxis(int aIndex) {
    return axes.get(aIndex);
  }

  /**
   * Indicates whether some other object is "equal to" this one.
   *
   * This method will return true if and only if the passed in object
   * - is an instance of this class
   * - has the same number of steps as this object
   * - each of their corresponding steps are equal by {@link Object#equals} as well
   * @param obj the reference object with which to compare.
   * @return <code>true</code> if this object is the same as the obj argument; <code>false</code> otherwise.
   */
  public boolean equals(Object obj) {
    // Two paths are equal when each step matches pairwise on name, axis and predicate, with null
    // matching only null. The loop stops at the first mismatch.
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof TLcdOGCXPath)) {
      return false;
    }

    TLcdOGCXPath xpath = (TLcdOGCXPath) obj;

    if (xpath.getStepCount() != getStepCount()) {
      return false;
    }

    // If we got here, we know that both have the same number of steps, so
    // it is enough to just make sure that each step is the same for both of them.

    boolean equal_steps = true;
    Object step_predicate;
    for (int step_index = 0; step_index < getStepCount() && equal_steps; step_index++) {

      TLcdXMLName step_name = getStepName(step_index);
      equal_steps &= (step_name == null && xpath.getStepName(step_index) == null) ||
                     (step_name != null && step_name.equals(xpath.getStepName(step_index)));

      String step_axis = getAxis(step_index);
      equal_steps &= (step_axis == null && xpath.getAxis(step_index) == null) ||
                     (step_axis != null && step_axis.equals(xpath.getAxis(step_index)));

      step_predicate = getPredicate(step_index);
      equal_steps &= (step_predicate == null && xpath.getPredicate(step_index) == null) ||
                     (step_predicate != null && step_predicate.equals(xpath.getPredicate(step_index)));
    }

    return equal_steps;
  }

  /**
   * Returns a hash code value for the object. The hash code of this object is based on the hash codes of its attributes
   * and is consistent with the {@link TLcdOGCXPath#equals(Object) equals} method.
   *
   * @return A hash code value for this object
   */
  public int hashCode() {
    if (!hashCacheValid) {
      // Built from the same three lists that equals compares, so equal paths get equal hashes. A
      // path used as a hash key must not gain or lose steps afterwards.
      cachedHashCode = axes.hashCode() + 7 * predicates.hashCode() + 23 * stepNames.hashCode();
      hashCacheValid = true;
    }
    return cachedHashCode;
  }

  private void invalidateCache() {
    hashCacheValid = false;
  }

  public String toString() {
    String result = "";
    for (int i = 0; i < stepNames.size(); i++) {
      // Puts a separator before every step except the first.
      if (!result.isEmpty()) {
        result += "/";
      }
      TLcdXMLName step = stepNames.get(i);
      if (DESCENDANT_OR_SELF_AXIS.equals(getAxis(i))) {
        // A first descendant step starts the path with "//". On later steps, the separator already
        // added plus this "/" makes "//", so steps a (child) and b (descendant) print "a//b".
        if (i == 0) {
          result = "//";
        } else {
          result += "/";
        }
      }
      if (ATTRIBUTE_AXIS.equals(getAxis(i))) {
        result += "@";
      }
      if (step != null) {
        result = result + step.asQName().toString();
      }
      if (getPredicate(i) != null) {
        result += "[" + getPredicate(i) + "]";
      }
    }
    return result;
  }

  public Object clone() {
    try {
      // The list copies let steps be added to the clone without touching the original. The copied
      // hash cache stays valid because the contents are identical.
      TLcdOGCXPath clone = (TLcdOGCXPath) super.clone();
      clone.axes = new ArrayList<String>(axes);
      clone.predicates = new ArrayList<Object>(predicates);
      clone.stepNames = new ArrayList<TLcdXMLName>(stepNames);
      return clone;
    } catch (CloneNotSupportedException e) {
      // Wrapped as an unchecked exception so clone() declares no checked exception.
      throw new UnsupportedOperationException(e);
    }
  }
}
