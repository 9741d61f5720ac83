/*
 * Registers writers for eight XML Schema built-in simple types, each under its schema name and the
 * Java class its values have. fillAdapterProvider walks the type table and gives every entry a new
 * adapter built from the caller's adapter and name providers. Each adapter writes the element with
 * no attributes and exactly one content item, the object on top of the object stack, as the
 * element's text.
 */
package com.luciad.internal.ogc.util.xml;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.format.xml.schema.TLcdXMLTypedElementAdapterProvider;

/**
 * Element adapters for the XML Schema built-in simple types: strings, numbers and booleans are
 * written as the text content of their element.
 */
public final class TLinXSDElementAdapterLibrary {

  /**
   * Every registered element name is in this namespace.
   */
  private static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";

  /**
   * Each row holds a schema type's local name (a String) and the Java class of its values (a
   * Class), as the casts in fillAdapterProvider require. Five numeric names share Number, so a
   * Number value can be written under any of them.
   */
  private static final Object[][] SIMPLE_TYPES = {
      {"string", String.class},
      {"anyURI", String.class},
      {"double", Number.class},
      {"decimal", Number.class},
      {"integer", Number.class},
      {"int", Number.class},
      {"long", Number.class},
      {"boolean", Boolean.class},
  };

  private TLinXSDElementAdapterLibrary() {
  }

  /**
   * Registers in aTarget the adapters of the built-in simple types.
   */
  public static void fillAdapterProvider(TLcdXMLTypedElementAdapterProvider aTarget,
                                         ILcdXMLTypedElementAdapterProvider aAdapterProvider,
                                         ILcdXMLElementNameProvider aNameProvider,
                                         ILcdXMLSchemaProvider aSchemaProvider) {
    for (Object[] type : SIMPLE_TYPES) {
      // Each type gets its own adapter instance, built from the same two providers.
      aTarget.registerElementAdapter(TLcdXMLName.getInstance(XSD_NS, (String) type[0]), (Class) type[1],
                                     new SimpleContentAdapter(aAdapterProvider, aNameProvider));
    }
  }

  /**
   * Writes the object itself as the element's text.
   */
  private static final class SimpleContentAdapter extends ALcdXMLIndexBasedElementAdapter {

    SimpleContentAdapter(ILcdXMLElementAdapterProvider aAdapterProvider, ILcdXMLElementNameProvider aNameProvider) {
      super(aAdapterProvider, aNameProvider);
    }

    @Override
    public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      // With zero attributes reported, getAttributeName and getAttributeValue have no valid index,
      // so both throw for any index.
      return 0;
    }

    @Override
    public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      throw new IndexOutOfBoundsException("No attribute " + aIndex);
    }

    @Override
    public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      throw new IndexOutOfBoundsException("No attribute " + aIndex);
    }

    @Override
    public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
      // Exactly one content item, at index 0, which getContent answers with the object being
      // written.
      return 1;
    }

    @Override
    public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      // The single item has no element name of its own; with isPrimitiveContent returning true, it
      // is written as text inside the current element.
      return null;
    }

    @Override
    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      // The value itself is the content, so for an xsd:double element holding the Double 2.5 that
      // value becomes the element's text.
      return aObjectStack.peekObject();
    }

    @Override
    public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
      return true;
    }
  }
}
