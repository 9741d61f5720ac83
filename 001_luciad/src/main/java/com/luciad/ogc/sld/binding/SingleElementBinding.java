/*
 * Adds no behaviour to AbstractIndexedEncoder. Its two constructors forward to the matching
 * superclass constructors, one taking an encoder provider and a key, the other taking a key with
 * child keys.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.XmlElementName;
import com.luciad.format.xml.XmlEncoderProvider;
import com.luciad.format.xml.support.AbstractIndexedEncoder;
import com.luciad.format.xml.support.EncoderLibrary;
import com.luciad.format.xml.support.TypeMapping;

@Deprecated
class SingleElementBinding extends AbstractIndexedEncoder {

  public SingleElementBinding(EncoderLibrary library, XmlEncoderProvider provider, TypeMapping mapping, XmlElementName key) {
    super(library, provider, mapping, key);
  }

  public SingleElementBinding(EncoderLibrary library, TypeMapping mapping, XmlElementName key, XmlElementName[] childKeys) {
    super(library, mapping, key, childKeys);
  }

}
