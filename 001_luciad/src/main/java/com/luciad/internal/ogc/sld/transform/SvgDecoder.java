/*
 * Decoder library over the SE data model that also routes the SE inline-content schema type to
 * InlineGraphicReader, so such content is unmarshalled as an ILcdDataObject by that reader. The
 * class also provides a package-level SVG document factory and the QName of the SVG root element
 * in the SVG namespace.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaTypeIdentifier;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary;
import com.luciad.internal.ogc.constants.SeQNames;
import com.luciad.internal.ogc.factory.SeDataModel;

import javax.xml.namespace.QName;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;

public class SvgDecoder extends TLcdXMLDataObjectDecoderLibrary {

  /**
   * A null parser name; SvgDocumentFactory sets its parser from the XMLReader that each
   * createDocument call receives.
   */
  static SAXSVGDocumentFactory createDocumentFactory() {
    return new SvgDocumentFactory(null);
  }

  static final QName SVG_ROOT_NAME = new QName("http://www.w3.org/2000/svg", "svg");

  public SvgDecoder() {
    super(SeDataModel.getDataModel());
  }

  @Override
  protected void doConfigureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    super.doConfigureDecoder(aDecoder);
    // Runs after the superclass, so the library's own registrations are in place before this
    // unmarshaller is added for the global inline-content type.
    aDecoder.getTypeUnmarshallerProvider().registerTypeUnmarshaller(TLcdXMLSchemaTypeIdentifier.newGlobalTypeInstance(SeQNames.INLINE_CONTENT_TYPE_QNAME), ILcdDataObject.class, new InlineGraphicReader());
  }
}
