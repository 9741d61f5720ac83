/*
 * Writes a NamedDataObject as a complex XML element with two children: first the source channel
 * name, taken from the object's text, then its contrast enhancement. The base writer asks
 * getChildCount, getChildName and getChildValue for each index, so index 0 and index 1 must mean
 * the same child in both switches.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ComplexNode;
import com.luciad.format.xml.OutputSchema;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlState;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.ComplexElementWriter;
import com.luciad.format.xml.handler.WriterConfiguration;
import com.luciad.internal.ogc.util.binding.ElementWriterFactory;
import com.luciad.ogc.sld.style.NamedDataObject;

@Deprecated
class DescriptionWriter extends ComplexElementWriter {
  /**
   * Shared factory instance used to register this writer; its declared type is
   * SelectedChannelTypeElementFactory.
   */
  public static ElementWriterFactory factory = new SelectedChannelTypeElementFactory();

  public DescriptionWriter(WriterConfiguration context, OutputSchema schema, BindingSet parentBinding, XmlName elementName) {
    super(context, schema, parentBinding, elementName);
  }

  protected boolean writesChildren(XmlState state, ComplexNode node) {
    return true;
  }

  public int getChildCount(XmlState state, ComplexNode node) {
    return 2;
  }

  /**
   * Every index other than 0 maps to the contrast enhancement element, so with a child count of 2
   * only indexes 0 and 1 occur.
   */
  public XmlName getChildName(XmlState state, ComplexNode node, int childIndex) {
    switch (childIndex) {
      case 0:
        return SldQNames.sourceChannelNameElement;
      default:
        return SldQNames.contrastEnhancementElement;
    }
  }

  /**
   * The node's object must be a NamedDataObject or the cast throws ClassCastException; any index
   * other than 0 yields the contrast enhancement.
   */
  protected Object getChildValue(XmlState state, ComplexNode node, int childIndex) {
    NamedDataObject namedDataObject = (NamedDataObject) node.getObject();
    switch (childIndex) {
      case 0:
        return namedDataObject.getText();
      default:
        return namedDataObject.getContrastEnhancement();
    }
  }
}
