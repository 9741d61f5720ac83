/*
 * Collects the four font parameters of a Font2 as SldValueExpression objects bound to a style
 * context, to be looked up by name. isFeatureDependent checks the same four names to tell whether
 * any parameter holds a non-literal expression part.
 */
package com.luciad.ogc.sld.view.gxy;

import com.luciad.ogc.sld.style.Font2;

import java.util.Hashtable;

class FontProperties {
  private Hashtable properties = new Hashtable();

  public FontProperties(Font2 aFont, StyleContext context) {
    // A null font or a missing parameter leaves that key out of the table, so getProperty returns
    // null for it.
    if (aFont != null) {
      if (aFont.getParameter("font-family") != null) {
        properties.put("font-family", new com.luciad.internal.ogc.sld.SldValueExpression(aFont.getParameter("font-family"), context));
      }
      if (aFont.getParameter("font-size") != null) {
        properties.put("font-size", new com.luciad.internal.ogc.sld.SldValueExpression(aFont.getParameter("font-size"), context));
      }
      if (aFont.getParameter("font-style") != null) {
        properties.put("font-style", new com.luciad.internal.ogc.sld.SldValueExpression(aFont.getParameter("font-style"), context));
      }
      if (aFont.getParameter("font-weight") != null) {
        properties.put("font-weight", new com.luciad.internal.ogc.sld.SldValueExpression(aFont.getParameter("font-weight"), context));
      }
    }
  }

  public com.luciad.internal.ogc.sld.SldValueExpression getProperty(String key) {
    if (properties.get(key) != null) {
      return (com.luciad.internal.ogc.sld.SldValueExpression) properties.get(key);
    } else {
      return null;
    }
  }

  /**
   * @return whether a parameter of the font depends on the feature: it holds an expression part
   *         that is not a literal (e.g. a property name)
   */
  static boolean isFeatureDependent(Font2 aFont) {
    // Returns true at the first expression part that is not a TLcdOGCLiteral. A font-size holding
    // a property name gives true, while parameters made only of literals or non-expression parts
    // give false. aFont must not be null.
    for (String name : new String[]{"font-family", "font-size", "font-style", "font-weight"}) {
      com.luciad.ogc.sld.style.Expression parameter = aFont.getParameter(name);
      if (parameter != null) {
        for (int i = 0; i < parameter.getPartCount(); i++) {
          if (parameter.isExpressionPart(i) && !(parameter.getExpressionPart(i) instanceof com.luciad.ogc.filter.model.TLcdOGCLiteral)) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
