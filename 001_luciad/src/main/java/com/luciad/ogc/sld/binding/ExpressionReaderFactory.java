package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementReader;
import com.luciad.format.xml.InputSchema;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.ReaderConfiguration;
import com.luciad.internal.ogc.util.binding.ElementReaderFactory;

/**
 * Registers FeatureTypeStyleChildHandler under the raster symbolizer child key, with no null key.
 */
class ExpressionReaderFactory implements ElementReaderFactory {
  public ElementReader create(ReaderConfiguration context, InputSchema schema, BindingSet parentBinding) {
    return new FeatureTypeStyleChildHandler(context, schema, parentBinding, getNullKey(), getChildKeys());
  }

  public XmlName getNullKey() {
    return null;
  }

  /**
   * A new array on every call, so callers cannot change a shared instance.
   */
  public XmlName[] getChildKeys() {
    return new XmlName[]{
        SldQNames.rasterSymbolizerElement,
    };
  }
}
