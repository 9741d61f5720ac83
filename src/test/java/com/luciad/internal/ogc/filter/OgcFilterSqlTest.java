/*
 * Checks the SQL translation of OGC filter conditions and sort orders, and the split of a
 * conjunction into a bounding box, minimum sizes and a rest condition. The toSQL helper runs every
 * condition through one setup: WGS84, a fixed bounds SQL template, a box size template,
 * double-quoted column names, a column type lookup and the id column "id". Each result is read for
 * its SQL text, its bound parameters in order and the post filter left to be evaluated afterwards.
 */
package com.luciad.internal.ogc.filter;

import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.and;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.eq;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.function;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.gt;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.like;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.literal;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.minBoundsSize;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.or;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.property;
import static com.luciad.ogc.filter.model.TLcdOGCFilterFactory.resourceIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.luciad.internal.util.ALinOGCFilterAccessor;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCFilterFactory;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.TLcdLonLatBounds;

import java.util.Arrays;
import java.util.function.BiFunction;

import org.junit.Test;

/**
 * Filter operations and SQL: OgcFilterSql through TLinOGCFilterAccessorImpl, bounds
 * extraction and the split of a condition into bounds, minimum sizes and the rest.
 */
public class OgcFilterSqlTest {

  private static final TLcdGeodeticReference WGS84 = new TLcdGeodeticReference();
  /**
   * Renders the bounds by their min and max corners, so TLcdLonLatBounds(2, 48, 4, 3), given as
   * lower-left longitude and latitude plus width and height, becomes 2.0, 48.0, 6.0, 51.0.
   */
  private static final BiFunction<String, ILcdBounds, String> BOUNDS_SQL =
      (column, bounds) -> "INTERSECTS_BOX(geom, " + bounds.getMinX() + ", " + bounds.getMinY() + ", " + bounds.getMaxX() + ", " + bounds.getMaxY() + ")";

  private static ALinOGCFilterAccessor.FilterAsSQL toSQL(ILcdOGCCondition aCondition) {
    // Only population is typed Integer and every other column String, which decides how literal
    // values are converted before they are bound; the last argument names the column used for
    // resource id lists.
    return new TLinOGCFilterAccessorImpl().toSQL(aCondition, WGS84, BOUNDS_SQL, (x, y) -> "BOX_SIZE(geom) >= " + x,
                                                 column -> "\"" + column + "\"",
                                                 column -> "population".equals(column) ? Integer.class : String.class, "id");
  }

  @Test
  public void conditionBecomesSqlWithParameters() {
    TLcdOGCBBoxOperator bbox = new TLcdOGCBBoxOperator(property("location"), new TLcdLonLatBounds(2, 48, 4, 3), WGS84);
    ILcdOGCCondition notExpressible = eq(function("geometryType", property("location")), literal("Point"));
    // Of the four AND parts only three reach the SQL text: the OR of equality and LIKE, the
    // comparison and the bbox; the geometryType test has no SQL form here.
    ALinOGCFilterAccessor.FilterAsSQL sql = toSQL(and(or(eq(property("name"), "Paris"), like(property("name"), "L*")),
                                                      gt(property("population"), literal("100000")),
                                                      bbox,
                                                      notExpressible));

    // The '*' wildcard of the LIKE pattern becomes '%', each value appears as '?', and ESCAPE '!'
    // names the escape character, so 'L*' is bound as 'L%'.
    assertEquals("(((\"name\" = ?) OR (\"name\" LIKE ? ESCAPE '!')) AND (\"population\" > ?) AND (INTERSECTS_BOX(geom, 2.0, 48.0, 6.0, 51.0)))",
                 sql.getSql());
    // Values are bound as parameters, converted to the column type: the population as an Integer.
    assertEquals(Arrays.asList("Paris", "L%", 100000), sql.getParameters());
    // What SQL cannot express is left to be evaluated afterwards.
    assertSame(notExpressible, sql.getPostFilter());
    // A literal '%' of the pattern is escaped, so it matches only a '%'.
    assertEquals(Arrays.asList("100!%%"), toSQL(like(property("name"), "100%*")).getParameters());
    // A spatial operator inside an OR leaves the whole OR to the post filter.
    ILcdOGCCondition nearOrParis = or(new TLcdOGCBinarySpatialOperator(TLcdOGCBinarySpatialOperator.INTERSECTS, property("location"), bbox.getBounds(), WGS84),
                                      eq(property("name"), "Paris"));
    // assertSame checks that the post filter is the very OR instance passed in, not a rebuilt
    // condition or only its spatial part.
    assertSame(nearOrParis, toSQL(nearOrParis).getPostFilter());

    // Two resource ids give one placeholder each in an IN list on the id column, and since they
    // are fully expressed in SQL no post filter remains.
    ALinOGCFilterAccessor.FilterAsSQL ids = toSQL(resourceIds("7", "9"));
    assertEquals("(id IN (?,?))", ids.getSql());
    assertNull(ids.getPostFilter());

    // Sort orders use the same column quoting; the first key, built with the extra argument 2,
    // comes out DESC and the key added by thenComparing comes out ASC.
    assertEquals("\"population\" DESC, \"name\" ASC",
                 new TLinOGCFilterAccessorImpl().toSQL(TLcdOGCSortBy.comparing(property("population"), 2).thenComparing(property("name")),
                                                       column -> "\"" + column + "\""));
  }

  @Test
  public void splitOverlapsTakesBoundsAndMinimumSizeOut() {
    ILcdOGCCondition rest = eq(property("country"), "BE");
    ILcdOGCCondition condition = and(new TLcdOGCBBoxOperator(property("location"), new TLcdLonLatBounds(2, 48, 4, 3), WGS84),
                                     minBoundsSize(0.5, 0.25),
                                     rest);
    // The conjunction holds a bbox, a minimum bounds size and a plain comparison; splitOverlaps
    // takes the first two out as bounds and sizes, and the comparison alone is the rest.
    ALinOGCFilterAccessor.FilterSplit split = new TLinOGCFilterAccessorImpl().splitOverlaps(condition, WGS84);

    assertEquals(new TLcdLonLatBounds(2, 48, 4, 3), new TLcdLonLatBounds(split.getBounds()));
    assertEquals(0.5, split.getMinSizeX(), 0);
    assertEquals(0.25, split.getMinSizeY(), 0);
    assertEquals(rest, split.getRestCondition());
    // A binary spatial part after the bbox, which leaves the rest, does not replace the bbox's bounds.
    ILcdOGCCondition bboxThenIntersects = and(new TLcdOGCBBoxOperator(property("location"), new TLcdLonLatBounds(2, 48, 4, 3), WGS84),
                                              new TLcdOGCBinarySpatialOperator(TLcdOGCBinarySpatialOperator.INTERSECTS, property("location"), new TLcdLonLatBounds(0, 40, 20, 20), WGS84));
    // Only the bbox bounds, longitude 2 to 6 and latitude 48 to 51, are expected, not the wider
    // intersects bounds of 0 to 20 by 40 to 60.
    assertEquals(new TLcdLonLatBounds(2, 48, 4, 3), new TLcdLonLatBounds(new TLinOGCFilterAccessorImpl().splitOverlaps(bboxThenIntersects, WGS84).getBounds()));

    // The bounds extractor finds the bounds of a spatial condition in the target reference.
    ILcdBounds bounds = TLinBoundsExtractor.extractBounds(TLcdOGCFilterFactory.and(rest, condition), WGS84);
    // Max x is 6 because the bbox starts at longitude 2 with a width of 4; the comparison in front
    // of the nested AND does not stop the search for the spatial part.
    assertEquals(6, bounds.getMaxX(), 1e-9);
  }
}
