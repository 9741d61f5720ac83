package com.luciad.internal.ogc.sld.model;

import com.luciad.ogc.sld.style.CssParameter;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.FeatureTypeStyle;
import com.luciad.ogc.sld.style.Label;
import com.luciad.ogc.sld.style.LineSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer;
import com.luciad.ogc.sld.style.PolygonSymbolizer2;
import com.luciad.ogc.sld.style.RasterSymbolizer;
import com.luciad.ogc.sld.style.SldElementBase;

import java.util.List;

/**
 * This class is responsible to retrieve parameters of the SLD model
 */

public class SldParameters {
  /**
   * The name of the CssParameter that is read, for example through getBooleanParameter.
   */
  public static final String allowEditingParameter = "allowEditing";

  /**
   * Only these five types carry a CssParameter list. Any other element, or null, yields null, so
   * every lookup in this class then returns null.
   */
  private static List<CssParameter> getParameterList(SldElementBase sldElementBase) {
    if (sldElementBase instanceof Label) {
      return ((Label)sldElementBase).getItems();
    }
    else if (sldElementBase instanceof LineSymbolizer) {
      return ((LineSymbolizer)sldElementBase).getItems();
    }
    else if (sldElementBase instanceof PolygonSymbolizer) {
      return ((PolygonSymbolizer)sldElementBase).getRules();
    }
    else if (sldElementBase instanceof RasterSymbolizer) {
      return ((RasterSymbolizer)sldElementBase).getRules();
    }
    else if (sldElementBase instanceof PolygonSymbolizer2) {
      return ((PolygonSymbolizer2)sldElementBase).getRules();
    }
    return null;
  }

  /**
   * Returns a Double Value of a CssParameter with a given name.
   *
   * @param sldElementBase the encapsulating SldElementBase.
   * @param name           the name of the CssParameter
   * @return a double value of a CssParameter with a given name.
   */
  public static  Double getDoubleParameter(SldElementBase sldElementBase, String name) {
    String param = getStringParameter(sldElementBase, name);
    if (param != null) {
      // Throws NumberFormatException when the text is not numeric. For example, "2.5" gives 2.5.
      return Double.parseDouble(param);
    }
    return null;
  }

  /**
   * Returns an Integer Value of a CssParameter with a given name.
   *
   * @param sldElementBase the encapsulating SldElementBase.
   * @param name           the name of the CssParameter
   * @return an integer value of a CssParameter with a given name.
   */
  public static Integer getIntegerParameter(SldElementBase sldElementBase, String name) {
    String param = getStringParameter(sldElementBase, name);
    if (param != null) {
      // Throws NumberFormatException for text such as "2.5" or "abc". Only whole numbers like "12"
      // parse.
      return Integer.parseInt(param);
    }
    return null;
  }

  /**
   * Returns a string Value of a CssParameter with a given name.
   *
   * @param sldElementBase the encapsulating SldElementBase.
   * @param name           the name of the CssParameter
   * @return a string value of a CssParameter with a given name.
   */
  public static String getStringParameter(SldElementBase sldElementBase, String name) {
    CssParameter cssParameter = findParameter(sldElementBase, name);
    if (cssParameter != null) {
      return getStringValue(cssParameter);
    }
    return null;
  }

  /**
   * Returns the value of the CssParameter as a string, in case of a parameter with a single String value. Otherwise
   * <code>null</code> is returned.
   *
   * @param cssParameter the given cssParameter.
   * @return a string value of a CssParameter.
   */
  public static String getStringValue(CssParameter cssParameter) {
    if (cssParameter != null) {
      Expression expression = cssParameter.getThreshold();
      // Only an expression made of exactly one string part has a plain value. Multi-part or
      // non-string content, such as a property reference, gives null.
      if (expression.getContentCount() == 1) {
        if (expression.isString(0)) {
          return expression.getString(0);
        }
      }
    }
    return null;
  }

  /**
   * Returns the value of an CssParameter with a given name.
   *
   * @param sldElementBase the encapsulating SldElementBase.
   * @param name           the name of the CssParameter
   * @return the Expression value of an CssParameter with a given name.
   */
  public static Expression getParameterValue(SldElementBase sldElementBase, String name) {
    CssParameter cssParameter = findParameter(sldElementBase, name);
    if (cssParameter != null) {
      // Returns the full expression even where getStringValue would give null.
      return cssParameter.getThreshold();
    }
    return null;
  }

  /**
   * Find the parameter with a given name.
   *
   * @param sldElementBase the encapsulating SldElementBase.
   * @param name           the name of the CssParameter
   * @return the CssParameter with a given name.
   */
  public static CssParameter findParameter(SldElementBase sldElementBase, String name) {
    List<CssParameter> cssParameters = getParameterList(sldElementBase);
    if (cssParameters != null) {
      for (CssParameter param : cssParameters) {
        // Matching is case-sensitive and the first match in list order wins. The name must not be
        // null, because equals is called on it.
        if (name.equals(param.getName())) {
          return param;
        }
      }
    }
    return null;
  }

  /**
   * Returns a Boolean Value of a CssParameter with a given name.
   *
   * @param sldElementBase the encapsulating SldElementBase.
   * @param name           the name of the CssParameter
   * @return a Boolean value of a CssParameter with a given name.
   */
  public static Boolean getBooleanParameter(SldElementBase sldElementBase, String name) {
    String param = getStringParameter(sldElementBase, name);
    if (param != null) {
      // Only "true", in any letter case, gives TRUE. Any other text, such as "yes" or "1", gives
      // FALSE.
      return Boolean.parseBoolean(param);
    }
    return null;
  }

  /**
   * Returns a Boolean Value of a CssParameter with a given name.
   *
   * @param sldElementBase the encapsulating SldElementBase.
   * @param name           the name of the CssParameter
   * @param aDefaultValue  the default value
   * @return a Boolean value of a CssParameter with a given name.
   */
  public static boolean getBooleanParameterWithDefault(SldElementBase sldElementBase, String name, boolean aDefaultValue) {
    String param = getStringParameter(sldElementBase, name);
    if (param != null) {
      // The default applies only when the parameter is absent or has no single string value. A
      // present "yes" gives false, not the default.
      return Boolean.parseBoolean(param);
    }
    return aDefaultValue;
  }

  /**
   * Returns a Boolean Value of a CssParameter with a given name for the whole FeatureTypeStyle.
   *
   * @param featureTypeStyle the FeatureTypeStyle
   * @param name             the name of the CssParameter
   * @param aDefaultValue    alternative value to be set when missing
   * @return a Boolean value of a CssParameter with a given name.
   */
  public static boolean getBooleanParameterInStyle(FeatureTypeStyle featureTypeStyle, String name, boolean aDefaultValue) {
    // Walks rules, then their symbolizers, in order. The first symbolizer that has a string value
    // for the parameter decides, and later ones are ignored.
    for (int i = 0; i < featureTypeStyle.getRuleCount(); ++i) {
      for (int j = 0; j < featureTypeStyle.getRule(i).getSymbolizerCount(); ++j) {
        String stringParameter = getStringParameter(featureTypeStyle.getRule(i).getSymbolizer(j), name);
        if (stringParameter != null) {
          return Boolean.parseBoolean(stringParameter);
        }
      }
    }
    return aDefaultValue;
  }
}
