/*
 * Decodes And, Or and Not elements into one filter that combines the filters of their child
 * elements. Each child element is decoded through the main decoder, so setMainFilterDecoder must
 * be called before decodeFilter. The resulting filter evaluates its operands in order and stops as
 * soon as the outcome is known. For capabilities, it adds Logical_Operators under
 * Scalar_Capabilities.
 */
package com.luciad.ogc.filter;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * The default factory of the old JDOM decoder for the logical operators And, Or and Not. The
 * operands are decoded through the main decoder, so they may be any filter it knows.
 */
class LegacyLogicalFilterFactory implements ILcdOGCFilterFactory {

  /**
   * Stays null until setMainFilterDecoder is called; decodeFilter dereferences it once for every
   * child element.
   */
  private TLcdOGCFilterDecoder mainDecoder;

  @Override
  public void setMainFilterDecoder(TLcdOGCFilterDecoder aDecoder) {
    mainDecoder = aDecoder;
  }

  @Override
  public boolean canDecodeFilter(Element aDOMElement, Namespace aNamespace) {
    String name = aDOMElement.getName();
    // Only the local name is checked and aNamespace is ignored, so an And, Or or Not element in
    // any namespace is claimed.
    return name.equals("And") || name.equals("Or") || name.equals("Not");
  }

  @Override
  public ILcdOGCFilter decodeFilter(Element aDOMElement, Namespace aNamespace) throws TLcdOGCFilterException {
    String name = aDOMElement.getName();
    List<ILcdOGCFilter> operands = new ArrayList<>();
    // Every child element, whatever its name, is handed to the main decoder as an operand, in
    // document order.
    for (Element child : LegacyFilterSupport.children(aDOMElement)) {
      operands.add(mainDecoder.decodeFilter(child));
    }
    if (name.equals("Not")) {
      // Not takes exactly one operand; a Not element with two children fails with "has 2".
      if (operands.size() != 1) {
        throw new TLcdOGCFilterException("Invalid filter: <Not> needs one operand, but has " + operands.size());
      }
      return new LogicalFilter(name, operands);
    }
    // And and Or need at least two operands, so an And with a single child is rejected rather than
    // treated as that child.
    if (operands.size() < 2) {
      throw new TLcdOGCFilterException("Invalid filter: <" + name + "> needs at least two operands, but has " + operands.size());
    }
    return new LogicalFilter(name, operands);
  }

  @Override
  public void putCapabilitiesSFCT(Element aCapabilities, Namespace aNamespace) {
    // child creates Scalar_Capabilities if it is missing. addOnce keeps Logical_Operators from
    // being added twice when several factories fill the same capabilities element.
    LegacyFilterSupport.addOnce(LegacyFilterSupport.child(aCapabilities, aNamespace, "Scalar_Capabilities"), aNamespace, "Logical_Operators");
  }

  private static final class LogicalFilter implements ILcdOGCFilter {
    private final String operator;
    private final List<ILcdOGCFilter> operands;

    LogicalFilter(String aOperator, List<ILcdOGCFilter> aOperands) {
      operator = aOperator;
      operands = aOperands;
    }

    @Override
    public boolean accept(Object aObject) {
      // The default branch acts as Or, because canDecodeFilter lets only And, Or and Not reach
      // this filter.
      switch (operator) {
      case "Not":
        return !operands.get(0).accept(aObject);
      case "And":
        // Stops at the first operand that rejects the object, so later operands are not evaluated;
        // the Or loop below stops at the first operand that accepts it.
        for (ILcdOGCFilter operand : operands) {
          if (!operand.accept(aObject)) {
            return false;
          }
        }
        return true;
      default:
        for (ILcdOGCFilter operand : operands) {
          if (operand.accept(aObject)) {
            return true;
          }
        }
        return false;
      }
    }

    @Override
    public String toString() {
      // Prints the operator followed by the list of operands, such as "And[a, b]".
      return operator + operands;
    }
  }
}
