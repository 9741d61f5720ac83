/*
 * Element binding that writes a Literal as simple content with a single child value. Dates become
 * UTC text, and any other value is passed on unchanged.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlComplexType;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.element.AbstractElementBinding;
import com.luciad.format.xml.element.BindingContext;
import com.luciad.format.xml.element.BindingScope;
import com.luciad.ogc.filter.Literal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@Deprecated
class LiteralBinder extends AbstractElementBinding {

  /**
   * The pattern gives year-month-day, a literal T, hours:minutes:seconds and a literal Z. The
   * constructor sets the zone to UTC so the Z suffix matches the formatted time. Each binder holds
   * its own formatter instance.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

  public LiteralBinder(BindingContext context, XmlComplexType complexType, BindingScope parent, QName2 type) {
    super(context, complexType, parent, type);
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  protected int getChildCount(XmlElement parent, XmlNode node) {
    return 1;
  }

  static final ElementParser LITERAL_FACTORY = new LiteralBindingFactory2();

  protected Object getChildValue(XmlElement parent, XmlNode node, int index) {
    Object data = ((Literal) node.getObject()).getValue();
    // Only java.util.Date values are converted; a null value is returned as null.
    if (data instanceof java.util.Date) {
      data = dateFormat.format((java.util.Date)data);
    }
    return data;
  }

  protected boolean isSimpleContent(XmlElement parent, XmlNode node, int index) {
    return true;
  }
}
