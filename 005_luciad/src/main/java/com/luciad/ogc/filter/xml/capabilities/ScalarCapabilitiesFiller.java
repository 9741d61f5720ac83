package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

import java.util.Vector;

/**
 * Fills scalar capabilities from the partial results of the capabilities readers: operator names
 * (Strings), function names read as "--nArgs--name" (ArgsTextReader), and nested Vectors of these.
 */
@Deprecated
final class ScalarCapabilitiesFiller {

  private ScalarCapabilitiesFiller() {
  }

  static void addArithmetic(TLcdOGCScalarFilterCapabilities aCapabilities, Object aPartialResult) {
    if (aPartialResult instanceof Vector) {
      for (Object element : (Vector<?>) aPartialResult) {
        addArithmetic(aCapabilities, element);
      }
    } else if (aPartialResult instanceof String) {
      String text = ((String) aPartialResult).trim();
      if (text.startsWith("--")) {
        int end = text.indexOf("--", 2);
        String count = text.substring(2, end);
        String name = text.substring(end + 2).trim();
        aCapabilities.addArithmeticFunction(name, "null".equals(count) ? 0 : Integer.parseInt(count.trim()));
      } else {
        // the 1.1 element SimpleArithmetic is the operator that the model calls Simple_Arithmetic
        aCapabilities.addArithmeticOperator("SimpleArithmetic".equals(text) ? "Simple_Arithmetic" : text);
      }
    }
  }
}
