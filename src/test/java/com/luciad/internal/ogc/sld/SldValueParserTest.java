/*
 * Checks the SE value parser, which turns hex colour strings into Color or packed ARGB, numbers
 * with a unit suffix into float, and SE unit URIs into distance units; unreadable input falls back
 * to the given default or ends in an exception.
 */
package com.luciad.internal.ogc.sld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.luciad.util.TLcdDistanceUnit;
import java.awt.Color;
import java.net.URI;
import org.junit.Test;

/**
 * SE parameter values parsed into colours, numbers and units.
 */
public class SldValueParserTest {

  @Test
  public void colours() {
    assertEquals(new Color(0xFF, 0x80, 0x00), SldValueParser.toColor("#FF8000", null));
    // Eight hex digits put alpha first: 80 becomes alpha 0x80 over the red FF0000.
    assertEquals(new Color(0xFF, 0, 0, 0x80), SldValueParser.toColor("#80FF0000", null));
    assertEquals(new Color(0, 0x80, 0xFF), SldValueParser.toColor(" 0080FF ", null));
    // An opacity of 0.5 scales to 0.5 × 255 = 127.5, and the assertion expects that truncated to
    // 127.
    assertEquals(new Color(0, 0, 0xFF, 127), SldValueParser.toColorWithOpacity("#0000FF", 0.5f));
    // A six-digit value comes back with a zero alpha byte, while unreadable text below gives
    // 0xFF000000.
    assertEquals(0x00FF0000, SldValueParser.toArgb("#FF0000"));
  }

  @Test
  public void unreadableColourGivesDefaultOrError() {
    // With too few digits, the passed default comes back as the very same instance.
    assertSame(Color.GREEN, SldValueParser.toColor("#12", Color.GREEN));
    assertEquals(0xFF000000, SldValueParser.toArgb("not a colour"));
    try {
      SldValueParser.toColor("#12", null);
      throw new AssertionError("expected an error");
    } catch (IllegalArgumentException expected) {
      // the code's own error path for an unsupported colour
    }
  }

  @Test
  public void numbersAndUnits() {
    // Surrounding blanks and a trailing px are dropped, but an em suffix gives the default.
    assertEquals(12.5f, SldValueParser.toFloat(" 12.5 px ", -1f), 0f);
    assertEquals(-1f, SldValueParser.toFloat("12em", -1f), 0f);
    // The pixel URI maps to no distance unit, so the result is null.
    assertNull(SldValueParser.toUnit(URI.create("http://www.opengeospatial.org/se/units/pixel")));
    assertSame(TLcdDistanceUnit.METRE_UNIT, SldValueParser.toUnit(URI.create("http://www.opengeospatial.org/se/units/metre")));
    assertEquals(0.3048, SldValueParser.toUnit(URI.create("http://www.opengeospatial.org/se/units/foot")).getStandardUnitMultiplier(), 1e-9);
  }
}
