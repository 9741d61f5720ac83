/*
 * Maps a literal onto XML as one primitive content item holding the literal's value. Date values
 * are formatted as UTC timestamps with a trailing Z before being returned, and any other value,
 * including null, passes through unchanged. The static binding ties the literal class to the
 * literal XML type.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedIndexBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Element adapter {@link TLcdOGCLiteral}.
 *
 */
@Deprecated
class LiteralElementAdapter extends ALcdXMLTypedIndexBasedElementAdapter {
  /**
   * Each adapter has its own formatter. The 'Z' is a fixed character in the pattern, so the zone
   * must be UTC for it to hold.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

  static final XmlTypeBinding factory = new XmlTypeBinding() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
                                                      ILcdXMLElementNameProvider aXMLElementNameProvider,
                                                      ILcdXMLSchemaProvider aSchemaProvider,
                                                      TLcdXMLName aXMLName) {
      return new LiteralElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCLiteral.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return FilterXmlNames.LITERAL_TYPE;
    }
  };

  public LiteralElementAdapter(ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLName) {
    super(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aXMLName);
    // Without this, the default time zone would be used while still printing Z. For example, the
    // Date at epoch 0 formats as 1970-01-01T00:00:00Z.
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * Every content index is reported as primitive; here that is the single value.
   */
  protected boolean isTypePrimitiveContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return true;
  }

  protected int getTypeContentCount(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack) {
    return 1;
  }

  protected Object getTypeContent(ILcdXMLNameStack aXMLNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    TLcdOGCLiteral literal = (TLcdOGCLiteral) aObjectStack.peekObject();
    Object value = literal.getValue();
    // Only Date values are turned into strings, and milliseconds are dropped because the pattern
    // stops at seconds.
    if (value instanceof Date) {
      value = dateFormat.format((Date) value);
    }
    return value;
  }
}
