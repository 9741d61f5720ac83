/*
 * Builds RuleContentReader instances that are keyed on the rule element, with no null key.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementReader;
import com.luciad.format.xml.InputSchema;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.ReaderConfiguration;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;

class RuleContentReaderFactory implements ElementReaderFactory {

  public ElementReader create(ReaderConfiguration context, InputSchema schema, BindingSet parentBinding) {
    return new RuleContentReader(context, schema, parentBinding, getNullKey(), getChildKeys());
  }

  public XmlName getNullKey() {
    return null;
  }

  /**
   * A new one-element array is returned on every call.
   */
  public XmlName[] getChildKeys() {
    return new XmlName[]{
        SldQNames.ruleElement
    };
  }
}
