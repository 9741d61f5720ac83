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

/**
 * Writes inline content: a String goes out as is, an image as base64 text, and an SVG document as
 * inline XML.
 */
class ContentMarshaller implements ILcdXMLTypeMarshaller<ILcdDataObject> {
  final FeatureStyleSchema owner;

  ContentMarshaller(FeatureStyleSchema ss) {
    owner = ss;
  }


  public void writeContent(ILcdDataObject instance, XMLStreamWriter writer, ILcdXMLDocumentContext registry) throws XMLStreamException {
    Object content = instance.getValue("content");
    if (content instanceof List) {
      @SuppressWarnings("unchecked")
      List<Object> l = (List<Object>)content;
      // At most one element is allowed; an empty list or non-list content writes nothing, not even
      // the encoding attribute.
      if (l.size() > 1) {
        throw new XMLStreamException("Inline content can only have one element, but got: " + l);
      } else if (l.size() == 1) {
        Object c = l.get(0);

        if (c instanceof String) {
          // Attributes must be written before any characters, because XMLStreamWriter accepts
          // attributes only directly after the start element.
          writer.writeAttribute("encoding", (String) instance.getValue("encoding"));
          writer.writeCharacters((String)c);
        } else if (c instanceof ImageIconAdapter) {
          // write the encoding attribute
          writer.writeAttribute("encoding", InlineEncoding.BASE_64.value());

          ImageIconAdapter ic = (ImageIconAdapter)c;
          if (ic.getImage() == null) {
            throw new XMLStreamException("Could not encode image: " + ic.getImage());
          }
          Image writeImage = ic.getImage();

          // ImageIO needs a RenderedImage, so any other image is first drawn into an ARGB
          // BufferedImage of the same size.
          if (!(ic.getImage() instanceof RenderedImage)) {
            // ImageIcon loads the image fully, so its width and height are known before the buffer
            // is created.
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
          Object format = registry.get(FeatureStyleSchema.lock, Scope.GLOBAL);
          if (format == null) {
            format = "image/png";
          }
           // Drops the six-character "image/" prefix to get the ImageIO format name, e.g.
           // "image/png" becomes "png"; a value shorter than six characters throws.
           String f = format.toString().substring(6);

          ByteArrayOutputStream bs = new ByteArrayOutputStream();
          try {
            // The base64 text is collected in memory, then written with its line breaks removed so
            // the element content is one unbroken string.
            Base64EncoderStream base64 = new Base64EncoderStream(bs);
            // encode the image as base64
            if (!ImageIO.write((RenderedImage)writeImage, f.toString(), base64)) {
              throw new XMLStreamException("No image writer available for format: " + f);
            }
            // closing writes the last partial group of bytes and the padding
            base64.close();
            // write the encoded image data
            writer.writeCharacters(bs.toString().replaceAll("[\n\r]", ""));
          } catch (IOException e) {
            throw new XMLStreamException("Failed to save image: " + ic.getImage() + " in format: " + f, e);
          }

        }
        else if (c instanceof TLcdSVGIcon) {
          writer.writeAttribute("encoding", InlineEncoding.XML.value());
          TLcdSVGIcon lsi = (TLcdSVGIcon)c;
          SVGDocument svgDoc = (SVGDocument) lsi.getDocument();

          // create identity transformation
          Source xmlSource = new DOMSource(svgDoc.getRootElement());
          // SAX events are sent into the same writer, so the SVG is nested inside the element that
          // is currently open.
          XmlnsStrippingSaxHandler wh = new XmlnsStrippingSaxHandler(this, writer);
          Result result = new SAXResult(wh);
          TransformerFactory identityFact = TransformerFactory.newInstance();
          try {
            // An identity Transformer copies the SVG root element unchanged into the SAX result.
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
  public void marshalType(Object o, XMLStreamWriter writer, ILcdXMLDocumentContext registry) throws XMLStreamException {
    writeContent((ILcdDataObject)o, writer, registry);
  }
}
