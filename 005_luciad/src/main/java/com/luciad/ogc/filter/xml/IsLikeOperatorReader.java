/*
 * Builds a PropertyIsLike operator. initObject takes the wildcard, single-character and
 * escape-character settings from the start tag and rejects the element if any of them is missing
 * or is not exactly one character. handleChild then fills in the property name and the pattern
 * from the child elements. A boolean flag in the document context tells the two apart, with the
 * first child taken as the property name.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.util.ILcdAssocSet;

/**
 * Parses an IsLike operator expression.
 */
@Deprecated
class IsLikeOperatorReader extends ALcdXMLTypedElementReader {

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider) {
      return new IsLikeOperatorReader(aTypedElementReaderProvider,
                                      aXMLObjectFactoryProvider,
                                      aXMLSchemaProvider,
                                      getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.PROPERTY_IS_LIKE_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };


  public IsLikeOperatorReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider, TLcdXMLName aName) {
    super(aTypedElementReaderProvider, aXMLObjectFactoryProvider, aXMLSchemaProvider, aName);
  }

  /**
   * The flag starts true, meaning the property name has not been seen yet.
   */
  protected Object createContext() {
    return new BooleanValueHolder(true);
  }

  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributeList, ILcdXMLDocumentContext aContext) {
    //read the wildCard, singleChar and escape attributes
    String wildCard = (String) aAttributeList.getValue(FilterXmlNames.WILD_CARD_ATTRIBUTE);
    String singleChar = (String) aAttributeList.getValue(FilterXmlNames.SINGLE_CHAR_ATTRIBUTE);
    String escapeChar = (String) aAttributeList.getValue(FilterXmlNames.ESCAPE_CHAR_ATTRIBUTE);
    String escape = (String) aAttributeList.getValue(FilterXmlNames.ESCAPE_ATTRIBUTE);
    TLcdOGCIsLikeOperator isLikeOp = (TLcdOGCIsLikeOperator) getCurrentObject(aContext);

    // Checks run in the order wildCard, singleChar, escape, so the error names the first setting
    // that is missing; a value of two or more characters counts as missing. For example, wildCard
    // "*" with singleChar "??" sets the wildcard, then fails with the singleChar message.
    if (wildCard != null && wildCard.length() == 1) {
      isLikeOp.setWildCard(wildCard.charAt(0));

      if (singleChar != null && singleChar.length() == 1) {
        isLikeOp.setSingleChar(singleChar.charAt(0));

        // escapeChar takes precedence; escape is used only when escapeChar is absent or is not a
        // single character.
        if (escapeChar != null && escapeChar.length() == 1) {
          isLikeOp.setEscapeChar(escapeChar.charAt(0));
        } else if (escape != null && escape.length() == 1) {
          isLikeOp.setEscapeChar(escape.charAt(0));
        } else {
          throw new IllegalArgumentException("Missing escapeChar or escape attribute for PropertyIsLike operator");
        }
      } else {
        throw new IllegalArgumentException("Missing singleChar attribute for PropertyIsLike operator");
      }
    } else {
      throw new IllegalArgumentException("Missing wildCard attribute for PropertyIsLike operator");
    }
  }


  /**
   * The first child must be a property name and every later child must be a literal; a second
   * literal replaces the pattern set by the first.
   */
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChildObject, ILcdXMLDocumentContext aContext) {
    TLcdOGCIsLikeOperator isLikeOp = (TLcdOGCIsLikeOperator) getCurrentObject(aContext);
    BooleanValueHolder booleanContainer = (BooleanValueHolder) getCurrentContext(aContext);

    // Clearing the flag before storing ensures that only the very first child is treated as the
    // property name.
    if (booleanContainer.getValue()) {
      booleanContainer.setValue(false);
      isLikeOp.setPropertyName((TLcdOGCPropertyName) aChildObject);
    } else {
      isLikeOp.setPattern((TLcdOGCLiteral) aChildObject);
    }
  }
}
