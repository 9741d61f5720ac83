/*
 * Decodes the expression elements of a JDOM filter document into expression objects. PropertyName
 * becomes a variable expression that reads a property of the object bound to it; Literal becomes a
 * constant whose type follows what its user asks for. Add, Sub, Mul and Div become a composite of
 * two recursively decoded operands. Filters bind each tested object through setVariable before
 * calling getValue, and property values are resolved through LegacyFilterSupport with the main
 * decoder, so setMainFilterDecoder must come before decodeExpression.
 */
package com.luciad.ogc.filter;

import com.luciad.internal.ogc.filter.evaluator.OperandUtil;

import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * The default expression factory of the old JDOM decoder: property names, literals and the
 * arithmetic operators Add, Sub, Mul and Div.
 */
class LegacyExpressionFactory implements ILcdOGCExpressionFactory {

  private TLcdOGCFilterDecoder mainDecoder;

  @Override
  public void setMainFilterDecoder(TLcdOGCFilterDecoder aDecoder) {
    mainDecoder = aDecoder;
  }

  @Override
  public ILcdOGCExpression decodeExpression(Element aDOMElement, Namespace aNamespace) throws TLcdOGCFilterException {
    String name = aDOMElement.getName();
    switch (name) {
    case "PropertyName":
      // Property names are trimmed; literal text below keeps its whitespace.
      return new PropertyNameExpression(aDOMElement.getTextTrim(), mainDecoder);
    case "Literal":
      return new LiteralExpression(aDOMElement.getText());
    case "Add":
    case "Sub":
    case "Mul":
    case "Div":
      List<Element> operands = LegacyFilterSupport.children(aDOMElement);
      // Each operator takes exactly two operands; any other count is rejected.
      if (operands.size() != 2) {
        throw new TLcdOGCFilterException("Invalid expression: <" + name + "> needs two expressions, but has " + operands.size());
      }
      ArithmeticExpression expression = new ArithmeticExpression(name);
      // Operands are decoded recursively by this factory, so nesting such as Add(Literal,
      // Mul(PropertyName, Literal)) works.
      expression.addSubExpression(decodeExpression(operands.get(0), aNamespace));
      expression.addSubExpression(decodeExpression(operands.get(1), aNamespace));
      return expression;
    default:
      throw new TLcdOGCFilterException("Unsupported expression <" + name + ">");
    }
  }

  @Override
  public void putCapabilitiesSFCT(Element aCapabilities, Namespace aNamespace) {
    LegacyFilterSupport.addOnce(LegacyFilterSupport.child(aCapabilities, aNamespace, "Scalar_Capabilities", "Arithmetic_Operators"),
                                aNamespace, "Simple_Arithmetic");
  }

  /** The value of a property of the current object. */
  static final class PropertyNameExpression implements ILcdOGCVariableExpression {
    private final String propertyName;
    private final TLcdOGCFilterDecoder decoder;
    /**
     * Replaced on each setVariable; getValue reads the property of the last object bound.
     */
    private Object variable;

    PropertyNameExpression(String aPropertyName, TLcdOGCFilterDecoder aDecoder) {
      propertyName = aPropertyName;
      decoder = aDecoder;
    }

    String getPropertyName() {
      return propertyName;
    }

    @Override
    public void setVariable(Object aObject) {
      variable = aObject;
    }

    @Override
    public Object getValue() {
      return LegacyFilterSupport.propertyValue(variable, propertyName, decoder);
    }

    @Override
    public String toString() {
      return "PropertyName(" + propertyName + ")";
    }
  }

  /** A constant; as text, or converted to the type the comparison asks for. */
  static final class LiteralExpression implements ILcdOGCTypelessExpression {
    private final String text;
    /**
     * Text by default, so a literal stays a String unless a comparison or an arithmetic operator
     * asks for a number.
     */
    private Class desiredType = String.class;

    LiteralExpression(String aText) {
      text = aText;
    }

    @Override
    public void setDesiredReturnType(Class aClass) {
      desiredType = aClass;
    }

    @Override
    public Object getValue() {
      // Number-like text becomes a double after trimming, e.g. "42" with Double desired gives
      // 42.0; text that is not number-like, such as "abc", stays a String even when a number is
      // asked for.
      if (Number.class.isAssignableFrom(desiredType) && OperandUtil.isNumberLike(text)) {
        return OperandUtil.toNumber(text.trim()).doubleValue();
      }
      return text;
    }

    @Override
    public String toString() {
      return "Literal(" + text + ")";
    }
  }

  /** One of the four arithmetic operators on two number-valued expressions. */
  static final class ArithmeticExpression extends ALcdOGCCompositeVariableExpression {
    private final String operator;

    ArithmeticExpression(String aOperator) {
      operator = aOperator;
      setDesiredReturnType(Double.class);
    }

    @Override
    public void addSubExpression(ILcdOGCExpression aExpression) {
      super.addSubExpression(aExpression);
      // Literal operands are switched to Double so that their number-like text is returned as a
      // number, e.g. "3" gives 3.0.
      if (aExpression instanceof ILcdOGCTypelessExpression) {
        ((ILcdOGCTypelessExpression) aExpression).setDesiredReturnType(Double.class);
      }
    }

    @Override
    public Object getValue() {
      Object first = getSubExpression(0).getValue();
      Object second = getSubExpression(1).getValue();
      // Any operand that is not number-like, such as a missing property, makes the result null,
      // which a comparison treats as false.
      if (!OperandUtil.isNumberLike(first) || !OperandUtil.isNumberLike(second)) {
        return null;
      }
      double a = OperandUtil.toNumber(first).doubleValue();
      double b = OperandUtil.toNumber(second).doubleValue();
      switch (operator) {
      case "Add":
        return a + b;
      case "Sub":
        return a - b;
      case "Mul":
        return a * b;
      default:
        // Division follows double arithmetic, so 1 / 0 gives Infinity and 0 / 0 gives NaN rather
        // than an exception.
        return a / b;
      }
    }

    @Override
    public String toString() {
      return operator + "(" + getSubExpression(0) + ", " + getSubExpression(1) + ")";
    }
  }
}
