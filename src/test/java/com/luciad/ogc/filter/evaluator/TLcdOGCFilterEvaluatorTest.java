/*
 * Builds OGC filter conditions in code with `TLcdOGCFilterFactory` and evaluates them against the
 * four cities of `CityData`. Most tests go through `accepted`, which turns a condition into a
 * predicate over the shared context and returns the names of the accepted cities in list order.
 * The tests cover comparison, logic, like, null and between operators, spatial and temporal
 * operators, vendor functions, registered functions, property retrievers and sorting. The last two
 * tests check which exceptions evaluation raises on bad input.
 */
package com.luciad.ogc.filter.evaluator;

import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.and;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.between;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.div;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.eq;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.function;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.gt;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.isNull;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.like;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.literal;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.lt;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.mul;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.not;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.or;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryTemporalOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.shape2D.TLcdLonLatBounds;
import com.luciad.shape.shape2D.TLcdLonLatPoint;
import com.luciad.shape.shape2D.TLcdLonLatPolygon;
import com.luciad.util.ILcdDynamicFilter;
import com.luciad.util.TLcdDistanceUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Evaluates OGC filters built in code against data objects.
 */
public class TLcdOGCFilterEvaluatorTest {

  /**
   * JUnit creates a new test instance for each test method, so each test gets a fresh list.
   */
  private final List<ILcdDataObject> cities = CityData.cities();
  /**
   * A geodetic reference for the context; spatial operators use it to interpret the lon/lat
   * locations of the cities.
   */
  private final TLcdOGCFilterContext context = new TLcdOGCFilterContext(new TLcdGeodeticReference());

  /**
   * Results are in the order of `cities`, not in the order of the condition's operands, so
   * expected lists follow Brussels, Leuven, Paris, Lyon.
   */
  private List<String> accepted(ILcdOGCCondition aCondition) {
    ILcdDynamicFilter filter = new TLcdOGCFilter(aCondition).asPredicate(context);
    List<String> names = new ArrayList<>();
    for (ILcdDataObject city : cities) {
      if (filter.accept(city)) {
        names.add((String) city.getValue("name"));
      }
    }
    return names;
  }

  @Test
  public void comparisonAndLogicFilterSelectsObjects() {
    // Brussels is Belgian but has 1,200,000 inhabitants, which is not below 1,000,000; only Leuven
    // (100,000) meets both parts.
    ILcdOGCCondition belgianTowns = and(eq(property("country"), "BE"), lt(property("population"), literal(1000000)));
    assertEquals(Arrays.asList("Leuven"), accepted(belgianTowns));
    // Leuven comes first because results follow the list order, even though Paris is tested first.
    assertEquals(Arrays.asList("Leuven", "Paris"), accepted(or(eq(property("name"), "Paris"), eq(property("name"), "Leuven"))));
    // Lyon has a null country, so its equality check fails and the negation accepts it along with
    // Brussels and Paris.
    assertEquals(Arrays.asList("Brussels", "Paris", "Lyon"), accepted(not(belgianTowns)));
  }

  @Test
  public void likeNullAndBetween() {
    // "*" is the wildcard here, so "L*" matches names starting with L: Leuven and Lyon.
    assertEquals(Arrays.asList("Leuven", "Lyon"), accepted(like(property("name"), "L*")));
    assertEquals(Arrays.asList("Lyon"), accepted(isNull(property("country"))));
    // Both boundaries are included.
    assertEquals(Arrays.asList("Leuven", "Lyon"), accepted(between(property("population"), literal(100000), literal(500000))));
  }

  @Test
  public void numberLikeStringLiteralComparesAsNumber() {
    // The string literal "1000000" must be compared as a number: Brussels (1,200,000) and Paris
    // (2,100,000) pass, Leuven and Lyon do not.
    assertEquals(Arrays.asList("Brussels", "Paris"), accepted(gt(property("population"), literal("1000000"))));
  }

  @Test
  public void spatialBBoxIntersectsAndDistance() {
    TLcdGeodeticReference wgs84 = new TLcdGeodeticReference();
    // Longitude 2.5, latitude 49.5, width 3.9 and height 2.0 span lon 2.5 to 6.4 and lat 49.5 to
    // 51.5. Brussels and Leuven lie inside; Paris (lat 48.86) and Lyon (lat 45.76) lie south of
    // it.
    TLcdLonLatBounds belgiumBounds = new TLcdLonLatBounds(2.5, 49.5, 3.9, 2.0);
    assertEquals(Arrays.asList("Brussels", "Leuven"),
                 accepted(new TLcdOGCBBoxOperator(property("location"), belgiumBounds, wgs84)));

    // The slanted edge runs from (5,48) to (2,51), where lon + lat = 53. Paris gives 2.35 + 48.86
    // = 51.21, which is inside. Brussels gives 55.2 and Leuven 55.58, so both are outside. Lyon
    // lies below lat 48.
    TLcdLonLatPolygon triangle = new TLcdLonLatPolygon(new TLcdLonLatPoint(2, 48), new TLcdLonLatPoint(5, 48), new TLcdLonLatPoint(2, 51));
    assertEquals(Arrays.asList("Paris"),
                 accepted(new TLcdOGCBinarySpatialOperator(TLcdOGCBinarySpatialOperator.INTERSECTS, property("location"), triangle, wgs84)));
    // DISJOINT must select exactly the cities INTERSECTS rejects.
    assertEquals(Arrays.asList("Brussels", "Leuven", "Lyon"),
                 accepted(new TLcdOGCBinarySpatialOperator(TLcdOGCBinarySpatialOperator.DISJOINT, property("location"), triangle, wgs84)));

    // Leuven lies about 25 km from Brussels.
    TLcdOGCDistance thirtyKm = new TLcdOGCDistance(30, TLcdDistanceUnit.KM_UNIT);
    // The centre is Brussels' own location, so Brussels is at distance 0 and Leuven is within 30
    // km.
    assertEquals(Arrays.asList("Brussels", "Leuven"),
                 accepted(new TLcdOGCDistanceBuffer(TLcdOGCDistanceBuffer.DWITHIN, property("location"), new TLcdLonLatPoint(4.35, 50.85), wgs84, thirtyKm)));
    // BEYOND selects the complement of DWITHIN for the same point and distance.
    assertEquals(Arrays.asList("Paris", "Lyon"),
                 accepted(new TLcdOGCDistanceBuffer(TLcdOGCDistanceBuffer.BEYOND, property("location"), new TLcdLonLatPoint(4.35, 50.85), wgs84, thirtyKm)));
  }

  @Test
  public void temporalAfterAndDuring() {
    Date year1000 = new Date(-30610224000000L);
    Date year1900 = new Date(-2208988800000L);
    // Founding dates are strings, so the evaluator must read them as times; Lyon's null date is
    // rejected, and of the other three only Brussels passes.
    assertEquals(Arrays.asList("Brussels"),
                 accepted(TLcdOGCFilterFactory.temporal(property("founded"), year1000, TLcdOGCBinaryTemporalOperator.AFTER)));
    // The interval form takes a begin and an end; DURING with these two instants selects the same
    // single city.
    assertEquals(Arrays.asList("Brussels"),
                 accepted(TLcdOGCFilterFactory.temporalInterval(property("founded"), year1000, year1900, TLcdOGCBinaryTemporalOperator.DURING)));
  }

  @Test
  public void vendorAndArithmeticFunctions() {
    // "in2" compares its first argument with the other two and yields a boolean, which is then
    // compared with the literal true.
    assertEquals(Arrays.asList("Leuven", "Paris"), accepted(eq(function("in2", property("name"), literal("Paris"), literal("Leuven")), literal(true))));
    assertEquals(Arrays.asList("Paris"), accepted(eq(function("strToUpperCase", property("name")), literal("PARIS"))));
    // "Paris" is the only name of length 5; Lyon has 4, Leuven 6 and Brussels 8.
    assertEquals(Arrays.asList("Paris"), accepted(eq(function("strLength", property("name")), literal(5))));
    // Population divided by 1000 gives 1200, 100, 2100 and 500; only Brussels and Paris exceed
    // 1000.
    assertEquals(Arrays.asList("Brussels", "Paris"), accepted(gt(div(property("population"), literal(1000)), literal(1000))));
  }

  @Test
  public void registeredFunctionAndPropertyRetriever() {
    // A separate evaluator: the function registered on it is used by filters built through this
    // evaluator's `buildFilter`, not by the shared `accepted` helper.
    TLcdOGCFilterEvaluator evaluator = new TLcdOGCFilterEvaluator();
    evaluator.registerFunction(TLcdXMLName.getInstance(null, "firstLetter"), new ILcdEvaluatorFunction() {
      @Override
      public Object apply(Object[] aArguments, Object aCurrentObject, TLcdOGCFilterContext aContext) {
        // Takes the first character of the first argument's string form; this assumes a non-empty,
        // non-null argument.
        return aArguments[0].toString().substring(0, 1);
      }

      @Override
      public int getArgumentCount() {
        return 1;
      }
    });
    // Combines the registered function with a comparison, so the filter accepts names starting
    // with "L".
    ILcdDynamicFilter filter = evaluator.buildFilter(new TLcdOGCFilter(eq(function("firstLetter", property("name")), literal("L"))), context);
    // Index 1 is Leuven, which starts with L; index 0 is Brussels, which does not.
    assertTrue(filter.accept(cities.get(1)));
    assertEquals(false, filter.accept(cities.get(0)));

    // A retriever evaluates an expression on one object instead of a condition: Leuven's 100,000 ×
    // 2 gives 200,000.
    ILcdPropertyRetriever retriever = evaluator.buildPropertyRetriever(mul(property("population"), literal(2)), context);
    assertEquals(200000, ((Number) retriever.retrieveProperty(cities.get(1))).intValue());
  }

  @Test
  public void sortByOrdersObjects() {
    // Sorts a copy so that the field list keeps the order the other helpers rely on.
    List<ILcdDataObject> sorted = new ArrayList<>(cities);
    // With this order argument the expected result is descending population: 2,100,000, then
    // 1,200,000, 500,000 and 100,000.
    sorted.sort(TLcdOGCSortBy.comparing(property("population"), 2).asComparator(context));
    List<String> names = new ArrayList<>();
    sorted.forEach(city -> names.add((String) city.getValue("name")));
    assertEquals(Arrays.asList("Paris", "Brussels", "Lyon", "Leuven"), names);
  }

  @Test
  public void missingPropertyIsUnknown() {
    // A property the objects do not have gives no value: comparisons reject, the null check accepts.
    assertEquals(new ArrayList<>(), accepted(gt(property("altitude"), literal(10))));
    // All four cities lack "altitude", so the null check accepts every one of them.
    assertEquals(4, accepted(isNull(property("altitude"))).size());
  }

  @Test
  public void unknownFunctionIsRejected() {
    // Evaluating a function that is neither built in nor registered must raise
    // `IllegalArgumentException`; the message text is checked as well.
    try {
      accepted(eq(function("noSuchFunction", property("name")), literal(1)));
      fail("A function nobody registered cannot be evaluated");
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().contains("Cannot evaluate first argument"));
    }
  }

  @Test
  public void wrongLiteralInVendorFunctionIsRejected() {
    // "big" cannot be read as a number, so evaluation must raise `IllegalStateException` naming
    // the expected Number or number-like String.
    try {
      accepted(eq(function("minBoundsSize", literal("big"), literal(1)), literal(true)));
      fail("minBoundsSize needs number-like sizes");
    } catch (IllegalStateException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().contains("expects a Number or number-like String"));
    }
  }
}
