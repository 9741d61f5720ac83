/*
 * Evaluates the styling functions on sample city features through the filter evaluator's property
 * retriever. A city type with a name, a population and a founding date is built once. Each
 * function is then configured through its setters or constructors, applied to a city, and compared
 * with a value worked out by hand. The last test checks that a function with a fallback label
 * returns that label when it is unknown or fails.
 */
package com.luciad.ogc.sld.evaluator;

import static org.junit.Assert.assertEquals;

import com.luciad.datamodel.TLcdCoreDataTypes;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterContext;
import com.luciad.ogc.filter.evaluator.TLcdOGCFilterEvaluator;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.sld.expression.Alignment;
import com.luciad.ogc.sld.expression.CaseFunction;
import com.luciad.ogc.sld.expression.CaseMode;
import com.luciad.ogc.sld.expression.ConcatFunction;
import com.luciad.ogc.sld.expression.Direction;
import com.luciad.ogc.sld.expression.DrawOrder;
import com.luciad.ogc.sld.expression.Interpolate;
import com.luciad.ogc.sld.expression.InterpolationMode;
import com.luciad.ogc.sld.expression.InterpolationPoint;
import com.luciad.ogc.sld.expression.Lookup;
import com.luciad.ogc.sld.expression.LookupEntry;
import com.luciad.ogc.sld.expression.NamedExpression;
import com.luciad.ogc.sld.expression.NumberFormat;
import com.luciad.ogc.sld.expression.Pad;
import com.luciad.ogc.sld.expression.SldElement;
import com.luciad.ogc.sld.expression.SortBy;
import com.luciad.ogc.sld.expression.SortRule;
import com.luciad.ogc.sld.expression.Substring;
import com.luciad.ogc.sld.expression.ValueType;
import com.luciad.ogc.sld.expression.Wrapper;
import com.luciad.ogc.sld.style.Expression;

import java.awt.Color;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The SE functions, evaluated on features through the filter evaluator, which reaches
 * them through {@link SldFunctionFactory}.
 */
public class SldFunctionFactoryTest {

  /**
   * Built once in the static block below and shared by every city object the tests create.
   */
  private static final TLcdDataType CITY;

  static {
    TLcdDataModelBuilder builder = new TLcdDataModelBuilder("http://example.org/cities");
    TLcdDataTypeBuilder city = builder.typeBuilder("City");
    city.addProperty("name", TLcdCoreDataTypes.STRING_TYPE);
    city.addProperty("population", TLcdCoreDataTypes.INTEGER_TYPE);
    // founded is declared as an object property so it can hold the java.util.Date set in city.
    city.addProperty("founded", TLcdCoreDataTypes.OBJECT_TYPE);
    TLcdDataModel model = builder.createDataModel();
    CITY = model.getDeclaredType("City");
  }

  private static TLcdDataObject city(String aName, int aPopulation) {
    TLcdDataObject city = new TLcdDataObject(CITY);
    city.setValue("name", aName);
    city.setValue("population", aPopulation);
    // GregorianCalendar months are zero-based, so month 9 is October, which formatFunctions
    // expects as month 10. The date is built in the default time zone.
    city.setValue("founded", new GregorianCalendar(1830, 9, 4).getTime());
    return city;
  }

  private static Object eval(ILcdOGCExpression aFunction, Object aFeature) {
    // Builds a property retriever for the expression with a fresh evaluator and context on every
    // call, then applies it to the feature, so no state carries over between evaluations.
    return new TLcdOGCFilterEvaluator().buildPropertyRetriever(aFunction, new TLcdOGCFilterContext()).retrieveProperty(aFeature);
  }

  private static Expression property(String aName) {
    // Wraps a property reference in an Expression so it can be passed to the function setters.
    return new Expression(TLcdOGCFilterFactory.property(aName));
  }

  @Test
  public void recodeMapsKeysAndFallsBackToTheDefault() {
    Lookup recode = new Lookup();
    recode.setExpression(property("name"));
    // Entries map a name to a colour expression; a name is looked up by exact key.
    recode.getEntries().add(new LookupEntry("Gent", new Expression("#FF0000")));
    recode.getEntries().add(new LookupEntry("Brussel", new Expression("#0000FF")));
    // The label is returned when no entry matches: Leuven has no entry and gives #808080.
    recode.setLabel("#808080");
    assertEquals("#FF0000", eval(recode, city("Gent", 260000)));
    assertEquals("#808080", eval(recode, city("Leuven", 100000)));
  }

  @Test
  public void categorizeAndInterpolateUseThePopulation() {
    SortRule categorize = new SortRule();
    categorize.setFirst(property("population"));
    // The second expression is the value below the first threshold; each added pair is a threshold
    // and the value from it onward.
    categorize.setSecond(new Expression("small"));
    categorize.addPair(new Expression("100000"), new Expression("medium"));
    categorize.addPair(new Expression("1000000"), new Expression("large"));
    // With SUCCEEDING, a value equal to a threshold falls into the class above it, so 100000 gives
    // medium, while 90000 stays small.
    categorize.setDirection(Direction.SUCCEEDING);
    assertEquals("small", eval(categorize, city("Aalst", 90000)));
    assertEquals("medium", eval(categorize, city("Gent", 260000)));
    assertEquals("medium", eval(categorize, city("Leuven", 100000)));

    Interpolate interpolate = new Interpolate();
    interpolate.setExpression(property("population"));
    interpolate.setType(ValueType.NUMERIC);
    interpolate.setMode(InterpolationMode.LINEAR);
    interpolate.getPoints().add(new InterpolationPoint(0, new Expression("2")));
    // Linear between 0→2 and 1000000→12: a population of 260000 gives 2 + 0.26 × 10 = 4.6.
    interpolate.getPoints().add(new InterpolationPoint(1000000, new Expression("12")));
    assertEquals(4.6, ((Number) eval(interpolate, city("Gent", 260000))).doubleValue(), 1e-9);
  }

  @Test
  public void colourInterpolationBlendsOpaqueAndTranslucentStops() {
    Interpolate interpolate = new Interpolate();
    interpolate.setExpression(property("population"));
    interpolate.setType(ValueType.COLOR);
    interpolate.setMode(InterpolationMode.LINEAR);
    interpolate.getPoints().add(new InterpolationPoint(0, new Expression("#FF0000")));
    interpolate.getPoints().add(new InterpolationPoint(1000000, new Expression("#0000FF")));
    // Halfway from red to blue: each channel gives 127.5, which the assertion expects as 128, so
    // red 128, green 0, blue 128.
    assertEquals(new Color(128, 0, 128), eval(interpolate, city("Gent", 500000)));
    interpolate.getPoints().add(new InterpolationPoint(2000000, new Expression("#800000FF")));
    // 3000000 lies beyond the last stop, so that stop's colour is returned unblended; the
    // eight-digit form carries the alpha the assertion expects, 128.
    assertEquals(new Color(0, 0, 255, 128), eval(interpolate, city("Gent", 3000000)));
  }

  @Test
  public void stringFunctions() {
    // The name has two leading spaces and one trailing space around 12 characters, giving a length
    // of 15.
    Object gent = city("  Gent-Centrum ", 260000);
    Wrapper length = new Wrapper();
    length.setExpression(property("name"));
    assertEquals(15, eval(length, gent));

    Pad trim = new Pad();
    trim.setExpression(property("name"));
    // BOTH removes spaces at both ends.
    trim.setAlignment(Alignment.BOTH);
    assertEquals("Gent-Centrum", eval(trim, gent));

    SortBy position = new SortBy();
    position.setExpression(new Expression("abcabc"));
    position.setKey(new Expression("bc"));
    position.setOrder(DrawOrder.BACK_TO_FRONT);
    // With BACK_TO_FRONT the last "bc" in "abcabc" is found; it starts at zero-based index 4, so
    // the expected 5 shows the result is one-based.
    assertEquals(5, eval(position, gent));

    CaseFunction upper = new CaseFunction();
    upper.setExpression(new Expression("Gent"));
    upper.setMode(CaseMode.TO_UPPER);
    assertEquals("GENT", eval(upper, gent));

    // Start 3 is one-based and 4 is the length: in Symbology, characters 3 to 6 are "mbol".
    Substring substring = new Substring(new Expression("Symbology"), new Expression("3"), new Expression("4"));
    assertEquals("mbol", eval(substring, gent));
    // A start beyond the four-character string gives an empty string; a null length means up to
    // the end.
    assertEquals("", eval(new Substring(new Expression("Gent"), new Expression("6"), null), gent));
    // A negative length also gives an empty string rather than an error.
    assertEquals("", eval(new Substring(new Expression("Gent"), new Expression("2"), new Expression("-1")), gent));

    ConcatFunction concat = new ConcatFunction(new Expression[]{new Expression("pop: "), property("population")});
    // The integer population is converted to text and appended after the literal.
    assertEquals("pop: 260000", eval(concat, gent));
  }

  @Test
  public void formatFunctions() {
    NumberFormat number = new NumberFormat();
    number.setExpression(property("population"));
    number.setName("#,##0.0");
    number.setDecimalSeparator(",");
    number.setGroupingSeparator(".");
    // The pattern groups by thousands with one decimal, and the separators are swapped: 260000
    // becomes 260.000,0.
    assertEquals("260.000,0", eval(number, city("Gent", 260000)));

    NamedExpression date = new NamedExpression();
    date.setExpression(property("founded"));
    // The name is used as the date pattern applied to the founded value.
    date.setName("yyyy-MM-dd");
    assertEquals("1830-10-04", eval(date, city("Gent", 260000)));
  }

  @Test
  public void unknownOrFailingFunctionGivesItsFallbackValue() {
    SldElement unknown = new SldElement();
    unknown.setLabel("fallback");
    // An element with only a label is evaluated to that label.
    assertEquals("fallback", eval(unknown, city("Gent", 1)));

    // Categorize throws on a null lookup value: the function's fallback value is returned instead.
    SortRule categorize = new SortRule();
    categorize.setFirst(property("missing"));
    categorize.setSecond(new Expression("small"));
    categorize.setLabel("no value");
    // The object has no values set and the type declares no property called missing, so the lookup
    // value is null.
    assertEquals("no value", eval(categorize, new TLcdDataObject(CITY)));
  }
}
