/*
 * Builds NamedListReader instances that are keyed on the CSS parameter element, with no null key.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementReader;
import com.luciad.format.xml.InputSchema;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.ReaderConfiguration;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;

class NamedListReaderFactory implements ElementReaderFactory {

  public ElementReader create(ReaderConfiguration context, InputSchema schema, BindingSet parentBinding) {
    return new NamedListReader(context, schema, parentBinding, getNullKey(), getChildKeys());
  }

  public XmlName getNullKey() {
    return null;
  }

  /**
   * A new one-element array is returned on every call, so callers cannot change the key list that
   * later calls return.
   */
  public XmlName[] getChildKeys() {
    return new XmlName[]{
        SldQNames.cssParameterElement,
    };
  }
}
