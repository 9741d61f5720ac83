/*
 * Writes the body of an SLD inline content element to an XML stream. The single content item is a
 * string, an ImageIconAdapter or a TLcdSVGIcon, and each kind gets its own encoding attribute.
 * Strings are written as they are. Raster images are encoded with ImageIO and then base64. SVG
 * documents are replayed through an identity transform into XmlnsStrippingSaxHandler, which writes
 * straight to the same writer. The image format is read from the document context, where
 * FormatBinding stores the Format value at global scope, so that binding has to run before an
 * image is written.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.ILcdXMLDocumentContext.Scope;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.ILcdXMLTypeMarshaller;
import com.luciad.gui.TLcdSVGIcon;
import com.luciad.internal.ogc.sld.label.ImageIconAdapter;
import com.luciad.ogc.sld.style.InlineEncoding;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;

import org.apache.batik.util.Base64EncoderStream;
import org.w3c.dom.svg.SVGDocument;

class ContentMarshaller implements ILcdXMLTypeMarshaller<ILcdDataObject> {
  final FeatureStyleSchema owner;

  ContentMarshaller(FeatureStyleSchema aSchema) {
    owner = aSchema;
  }


  /**
   * Nothing is written when the content value is not a List, when the list is empty, or when its
   * one item is of some other type. Only a list of more than one item is rejected with an
   * exception.
   */
  public void writeContent(ILcdDataObject aInlineContent, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    Object content = aInlineContent.getValue("content");
    if (content instanceof List) {
      @SuppressWarnings("unchecked")
      List<Object> contentList = (List<Object>)content;
      if (contentList.size() > 1) {
        throw new XMLStreamException("Inline content can only have one element, but got: " + contentList);
      } else if (contentList.size() == 1) {
        Object item = contentList.get(0);

        if (item instanceof String) {
          // A string item keeps the encoding already stored on the data object. The attribute goes
          // first because an XMLStreamWriter accepts attributes only before any element content.
          aWriter.writeAttribute("encoding", (String) aInlineContent.getValue("encoding"));
          aWriter.writeCharacters((String)item);
        } else if (item instanceof ImageIconAdapter) {
          // write the encoding attribute
          aWriter.writeAttribute("encoding", InlineEncoding.BASE_64.value());

          ImageIconAdapter imageIcon = (ImageIconAdapter)item;
          if (imageIcon.getImage() == null) {
            throw new XMLStreamException("Could not encode image: " + imageIcon.getImage());
          }
          Image writeImage = imageIcon.getImage();

          // ImageIO.write needs a RenderedImage, so any other Image is redrawn into an ARGB
          // BufferedImage of the same size. The ImageIcon is used only to read that width and
          // height.
          if (!(imageIcon.getImage() instanceof RenderedImage)) {
            ImageIcon icon = new ImageIcon(writeImage);
            BufferedImage newIcon = new BufferedImage(
                    icon.getIconWidth(),
                    icon.getIconHeight(),
                    BufferedImage.TYPE_INT_ARGB);
            newIcon.getGraphics().drawImage(writeImage.getScaledInstance
                            (icon.getIconWidth(), icon.getIconHeight(), Image.SCALE_DEFAULT), 0, 0, null);
            writeImage = newIcon;
          }

          // write the data; the format is a MIME type, of which the "image/" prefix is stripped
          Object format = aContext.get(FeatureStyleSchema.FORMAT_KEY, Scope.GLOBAL);
          if (format == null) {
            format = "image/png";
          }
           // Drops the six characters of the image/ prefix, so image/png gives png and image/jpeg
           // gives jpeg, the format names ImageIO writers are looked up by.
           String imageFormat = format.toString().substring(6);

          ByteArrayOutputStream base64Bytes = new ByteArrayOutputStream();
          try {
            Base64EncoderStream base64 = new Base64EncoderStream(base64Bytes);
            // encode the image as base64
            if (!ImageIO.write((RenderedImage)writeImage, imageFormat, base64)) {
              // ImageIO.write returns false when no installed writer matches the format name, and
              // that case is reported as a stream error.
              throw new XMLStreamException("No image writer available for format: " + imageFormat);
            }
            // closing writes the last partial group of bytes and the padding
            base64.close();
            // write the encoded image data
            aWriter.writeCharacters(base64Bytes.toString().replaceAll("[\n\r]", ""));
          } catch (IOException e) {
            throw new XMLStreamException("Failed to save image: " + imageIcon.getImage() + " in format: " + imageFormat, e);
          }

        }
        else if (item instanceof TLcdSVGIcon) {
          aWriter.writeAttribute("encoding", InlineEncoding.XML.value());
          TLcdSVGIcon svgIcon = (TLcdSVGIcon)item;
          SVGDocument svgDoc = (SVGDocument) svgIcon.getDocument();

          // create identity transformation
          Source xmlSource = new DOMSource(svgDoc.getRootElement());
          // The handler ignores document start and end events and removes xmlns attributes, so
          // only the SVG element tree lands inside the element currently open on the writer.
          XmlnsStrippingSaxHandler svgHandler = new XmlnsStrippingSaxHandler(this, aWriter);
          Result result = new SAXResult(svgHandler);
          TransformerFactory identityFact = TransformerFactory.newInstance();
          try {
            Transformer identityTrans = identityFact.newTransformer();
            identityTrans.transform(xmlSource, result);
          } catch (TransformerException e) {
            throw new XMLStreamException("Failed to write SVG image.", e);
          }
        }
      }
    }
  }

  @Override
  public void marshalType(Object aObject, XMLStreamWriter aWriter, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Entry point used by the XML binding; it casts the object to ILcdDataObject and delegates to
    // writeContent.
    writeContent((ILcdDataObject)aObject, aWriter, aContext);
  }
}
