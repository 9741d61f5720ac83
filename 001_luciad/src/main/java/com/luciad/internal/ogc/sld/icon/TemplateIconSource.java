/*
 * Builds an icon for each domain object from a resource path template that contains ${name}
 * placeholders. The constructor turns each placeholder into a property-name evaluator. getIcon
 * then puts each evaluated value into the template and loads the resulting path as an SVG icon or
 * a resource icon, depending on the format.
 */
package com.luciad.internal.ogc.sld.icon;

import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.gui.TLcdSVGIcon;
import com.luciad.internal.ogc.sld.label.ResourceIcon;
import com.luciad.ogc.filter.evaluation.ValueEvaluator;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.view.gxy.StyleContext;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TemplateIconSource implements ILcdObjectIconProvider {

  private final String template;
  private final String format;
  private final HashMap<String, ValueEvaluator> placeholders = new HashMap<String, ValueEvaluator>();

  TemplateIconSource(String aTemplate, String aFormat, StyleContext aStyleContext) {
    template = aTemplate;
    format = aFormat;

    // The match is reluctant, so "a${x}b${y}" yields "${x}" and "${y}" rather than one span. The
    // full placeholder text is the map key, so a repeated placeholder maps to one evaluator.
    Pattern pattern = Pattern.compile("\\$\\{(.+?)\\}");
    Matcher matcher = pattern.matcher(aTemplate);

    while (matcher.find()) {
      String placeholder = matcher.group(0);
      ILcdOGCExpression expr = new TLcdOGCPropertyName(new javax.xml.namespace.QName(placeholder.substring(2, placeholder.length() - 1)));
      ValueEvaluator sourceExpression = aStyleContext.getExpressionFactory().createEvaluator(expr, aStyleContext.getTransformer());
      placeholders.put(placeholder, sourceExpression);
    }
  }

  @Override
  public ILcdIcon getIcon(Object aObject) throws IllegalArgumentException {
    String resource = template;
    for (String key : placeholders.keySet()) {
      Object value = placeholders.get(key).evaluate(aObject);
      if (value != null) {
        resource = resource.replace(key, String.valueOf(value));
      } else {
        // A null value for any placeholder fails the whole lookup, rather than leaving the
        // placeholder text in the path.
        throw new IllegalArgumentException("Object " + aObject + " does not have a value for property " + key);
      }
    }

    if (GraphicFactory.SVG_MIME_TYPE.equalsIgnoreCase(format)) {
      return new TLcdSVGIcon(resource);
    } else {
      return new ResourceIcon(resource, format);
    }
  }

  @Override
  public boolean canGetIcon(Object aObject) {
    return true;
  }
}
