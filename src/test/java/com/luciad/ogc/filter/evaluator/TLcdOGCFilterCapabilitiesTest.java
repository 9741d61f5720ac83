/*
 * Checks the capabilities that `TLcdOGCFilterEvaluator` reports about itself: scalar, spatial,
 * temporal and id support. A custom function is registered first, so the capabilities are expected
 * to include registered functions next to the built-in ones. The operator checks use
 * `containsAll`, so the evaluator may report more operators than the test names.
 */
package com.luciad.ogc.filter.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCTemporalFilterCapabilities;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The capabilities of the filter evaluator.
 */
public class TLcdOGCFilterCapabilitiesTest {

  @Test
  public void capabilitiesListWhatTheEvaluatorSupports() {
    TLcdOGCFilterEvaluator evaluator = new TLcdOGCFilterEvaluator();
    // Registered before `getFilterCapabilities` is called, so the reported capabilities can
    // include this function.
    evaluator.registerFunction(TLcdXMLName.getInstance(null, "myFunction"), new ILcdEvaluatorFunction() {
      @Override
      public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aContext) {
        // Never evaluated here; only its declared argument count matters for the capabilities.
        return null;
      }

      @Override
      public int getArgumentCount() {
        // The value expected back from `getArithmeticFunctionArgumentCount("myFunction")` below.
        return 3;
      }
    });
    TLcdOGCFilterCapabilities capabilities = evaluator.getFilterCapabilities();

    TLcdOGCScalarFilterCapabilities scalar = capabilities.getScalarCapabilities();
    assertTrue(scalar.isSupportLogicalOperators());
    Set<String> comparisons = new HashSet<>();
    // Capabilities are exposed by index and count, so the names are gathered into a set before
    // checking.
    for (int i = 0; i < scalar.getComparisonOperatorCount(); i++) {
      comparisons.add(scalar.getComparisonOperator(i));
    }
    assertTrue(comparisons.toString(), comparisons.containsAll(java.util.Arrays.asList("EqualTo", "Like", "Between", "NullCheck")));
    assertEquals(3, scalar.getArithmeticFunctionArgumentCount("myFunction"));
    // Built-in vendor functions are reported with their own argument counts; "in2" takes three, as
    // used in the evaluator test.
    assertEquals(2, scalar.getArithmeticFunctionArgumentCount("minBoundsSize"));
    assertEquals(3, scalar.getArithmeticFunctionArgumentCount("in2"));

    TLcdOGCSpatialFilterCapabilities spatial = capabilities.getSpatialCapabilities();
    Set<String> operators = new HashSet<>();
    for (int i = 0; i < spatial.getSpatialOperatorCount(); i++) {
      operators.add(spatial.getSpatialOperator(i).getName());
    }
    assertTrue(operators.toString(), operators.containsAll(java.util.Arrays.asList("BBOX", "Intersects", "Within", "DWithin", "Beyond")));

    TLcdOGCTemporalFilterCapabilities temporal = capabilities.getTemporalCapabilities();
    // Unlike the other checks, this one is an exact count, so adding or removing a temporal
    // operator changes it.
    assertEquals(13, temporal.getTemporalOperatorCount());
    // Index 1 of the temporal operands must be the time period operand.
    assertEquals(TLcdOGCTemporalFilterCapabilities.TIME_PERIOD, temporal.getTemporalOperand(1));
    // Resource ids are supported: one (unnamed) FID and EID entry.
    assertEquals(1, capabilities.getIdFilterCapabilities().getFIDCount());
    assertEquals(1, capabilities.getIdFilterCapabilities().getEIDCount());
  }
}
