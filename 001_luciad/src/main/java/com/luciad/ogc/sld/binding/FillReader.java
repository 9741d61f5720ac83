/*
 * Receives each parsed child of a fill element and stores it on the parent UserStyle, choosing the
 * property by the child's element name. Its static factory supplies instances of this reader.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ParentElement;
import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.XmlContext;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.binder.ChildElementReader;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.ReadAdapterFactory;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;
import com.luciad.ogc.sld.style.SimpleDescription;
import com.luciad.ogc.sld.style.UserStyle;

import static com.luciad.ogc.sld.binding.SldElements.formatElement;
import static com.luciad.ogc.sld.binding.SldElements.onlineResourceElement;

@Deprecated
class FillReader extends ChildElementReader {

  /**
   * Shared instance of the factory that builds FillReader objects.
   */
  static final ElementReaderFactory factory = new FillReaderFactory();

  public FillReader(ReadAdapterFactory aReaderFactory,
                    SchemaContext aContext,
                    ContentTypeAdapterFactory aChildContentType,
                    XmlName aSelf,
                    XmlName[] aExpectedChildren) {
    super(aReaderFactory, aContext, aChildContentType, aSelf, aExpectedChildren);
  }

  @Override
  public void addChild(XmlContext aContext, Object aFill, ParentElement aParent) {
    // The parent object must be a UserStyle.
    UserStyle style = (UserStyle) getParentObject(aParent);
    XmlName element = aContext.getElementName();
    // Online resource values go to the style object and format values go to the format. Any other
    // element name, for example a stray title, throws IllegalArgumentException instead of being
    // skipped.
    if (onlineResourceElement.equals(element)) {
      // The value must be a SimpleDescription, or the cast throws ClassCastException.
      style.setStyleObject((SimpleDescription) aFill);
    } else if (formatElement.equals(element)) {
      style.setFormat((String) aFill);
    } else {
      throw new IllegalArgumentException("Unexpected element " + element);
    }
  }
}
