/*
 * Static helpers that read mark names out of a mark's unit expression and compare names with URIs.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Mark;
import com.luciad.ogc.sld.expression.Lookup;
import com.luciad.ogc.sld.expression.LookupEntry;

import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class MarkUtils {
  public static boolean matchesNameOrUri(String aUri, String aName) {
    if (aName.equalsIgnoreCase(aUri)) {
      return true;
    } else {
      int lIndex = aUri.lastIndexOf("://");
      if (lIndex == -1) {
        return false;
      } else {
        String lSubstring = aUri.substring(lIndex + 3);
        return lSubstring.equalsIgnoreCase(aName);
      }
    }
  }

  /**
   * Unlike collectNames, this expects a non-null unit. Only a single literal string part yields a
   * name.
   */
  public static Optional<String> findSingleName(Mark mark) {
    Expression unit = mark.getUnit();
    if (unit.getPartCount() == 1 && unit.isString(0)) {
      return Optional.ofNullable(unit.getString(0));
    }
    return Optional.empty();
  }

  public static Set<String> collectNames(Mark mark) {
    Expression unit = mark.getUnit();
    if (unit == null) {
      return Collections.emptySet();
    }
    if (unit.getPartCount() == 1 && unit.isString(0)) {
      return Collections.singleton(unit.getString(0));
    }
    // For a single lookup part, every entry whose expression starts with a string contributes that
    // string, and the lookup's label is added as well.
    if (unit.getPartCount() == 1 && unit.getContent(0) instanceof Lookup) {
      Lookup lookup = (Lookup) unit.getContent(0);
      Set<String> set = lookup.getEntries().stream()
          .map(LookupEntry::getExpression)
          .filter(entry -> entry.isString(0))
          .map(entry -> entry.getString(0))
          .collect(Collectors.toSet());
      set.add(lookup.getLabel());
      return set;
    }
    return Collections.emptySet();
  }
}
