/*
 * Decodes one element into a single string in three steps that must run in order. createObject
 * seeds the text from the nArgs attribute, addText appends each text chunk the parser reports, and
 * finishObject returns what has built up. For an element with nArgs="2" and text "abs", the result
 * is "--2--abs".
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.DecodingContext;

/**
 * Decodes an element into its text, prefixed with its nArgs attribute between "--" delimiters.
 */
@Deprecated
class DelimitedTextHandler extends com.luciad.internal.ogc.util.decoder.AbstractElementDecoder {

  /**
   * State for the element being decoded; addText concatenates onto it, so createObject has to have
   * run first.
   */
  private String text;

  public DelimitedTextHandler(com.luciad.format.xml.parser.ParserProvider aParsers, com.luciad.format.xml.StartObjectProvider aStartObject, com.luciad.format.xml.parser.EndObjectProvider aEndObject, com.luciad.format.xml.QualifiedName aQName) {
    super(aParsers, aStartObject, aEndObject, aQName);
  }

  protected Object createObject(com.luciad.format.xml.ElementContext aElement, com.luciad.util.AttributeSource aSource, DecodingContext aContext) {
    // If getValue returns null, Java string concatenation gives "--null--" rather than failing.
    text = "--" + aSource.getValue(com.luciad.format.xml.QualifiedName.create("", "nArgs")) + "--";
    return text;
  }

  @Override
  public void addText(com.luciad.format.xml.ElementContext aElement, String aText, DecodingContext aContext) {
    text = text.concat(aText);
  }

  @Override
  public Object finishObject(com.luciad.format.xml.ElementContext aElement, DecodingContext aContext) {
    // The base class result is discarded and the accumulated string is returned instead.
    super.finishObject(aElement, aContext);
    return text;
  }

  boolean isOgcNamespace(com.luciad.format.xml.QualifiedName aPropertyName) {
    return aPropertyName.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }

  public boolean isAccepted(DecodingContext aContext) {
    return true;
  }

}
