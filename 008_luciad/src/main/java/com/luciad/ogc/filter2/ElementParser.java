/*
 * Declares a parser for a single XML element. parse takes the parser context, reader, parent
 * handler and element name and returns a ParseResult, next to accessors for a Java class and a
 * qualified name.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ParseResult;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlReader;
import com.luciad.format.xml.handler.ParentHandler;
import com.luciad.format.xml.handler.ParserContext;

/**
 * <p>Basic interface for parsing a single XML element.</p>
 */
@Deprecated
/*package*/ interface ElementParser {

  ParseResult parse(ParserContext parserContext,
                    XmlReader reader,
                    ParentHandler parentHandler,
                    QName2 qName);

  Class getJavaClass();

  QName2 getQName();

}
