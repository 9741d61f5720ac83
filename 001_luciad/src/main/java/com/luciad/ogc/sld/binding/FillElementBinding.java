/*
 * Writes a UserStyle out as exactly two child elements: an online resource, taken from the style
 * object, followed by a format string. Its static factory is one of the entries registered in
 * BindingRegistry.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementAdapterFactory;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.binder.ChildListWriter;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.TypeAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementBindingFactory;
import com.luciad.ogc.sld.style.UserStyle;

import static com.luciad.ogc.sld.binding.SldElements.formatElement;
import static com.luciad.ogc.sld.binding.SldElements.onlineResourceElement;

@Deprecated
class FillElementBinding extends ChildListWriter {

  /**
   * Created once when the class loads and handed to the registry so it can build instances of this
   * binding.
   */
  public static ElementBindingFactory factory = new FillElementBindingFactory();

  public FillElementBinding(TypeAdapterFactory readerFactory, ElementAdapterFactory writerFactory, ContentTypeAdapterFactory childContentType, XmlName self, XmlName[] expectedChildren) {
    super(readerFactory, childContentType, self, expectedChildren);
  }

  /**
   * Always two children, whatever the style holds, so both the online resource and the format are
   * always requested.
   */
  @Override
  public int getChildCount(XmlContext context, XmlNode parent) {
    return 2;
  }

  @Override
  public XmlName getChildName(XmlContext context, XmlNode parent, int aIndex) {
    // Index 0 maps to the online resource. Every other index, including 1, maps to the format
    // element.
    switch (aIndex) {
    case 0:
      return onlineResourceElement;

    default:
      return formatElement;
    }
  }

  @Override
  protected Object getChildValue(XmlContext context, XmlNode parent, int aIndex) {
    // The parent's object must be a UserStyle, or the cast throws ClassCastException. For example,
    // index 1 yields style.getFormat().
    UserStyle style = (UserStyle) parent.getObject();
    switch (aIndex) {
    case 0:
      return style.getStyleObject();

    default:
      return style.getFormat();
    }
  }
}
