package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.gui.TLcdSVGIcon;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.sld.label.ImageIconAdapter;
import com.luciad.ogc.sld.style.InlineEncoding;
import com.sun.media.jai.codec.ByteArraySeekableStream;

import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.media.jai.JAI;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Reads an se:InlineContent element into a data object whose "encoding" is the element's encoding
 * attribute and whose "content" is a one-element list holding the decoded icon.
 */
final class InlineGraphicReader implements com.luciad.format.xml.bind.schema.ILcdXMLTypeUnmarshaller<ILcdDataObject> {

  @Override
  public Object unmarshalType(Object aTypeInstance, XMLStreamReader aReader, com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readInlineGraphic((ILcdDataObject) aTypeInstance, aReader, aContext);
  }

  /**
   * If aGraphicsContent is null a new inline content object is created, otherwise the given one is
   * filled and returned. "encoding" is stored before the check, so an unsupported or missing
   * encoding still leaves it set when the exception is thrown.
   */
  public ILcdDataObject readInlineGraphic(ILcdDataObject aGraphicsContent, XMLStreamReader aReader, com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    String encoding = aReader.getAttributeValue("", "encoding");

    ILcdDataObject inlineContent;
    if (aGraphicsContent == null) {
      inlineContent = SeDataModel.INLINE_CONTENT_TYPE.newInstance();
    } else {
      inlineContent = aGraphicsContent;
    }

    inlineContent.setValue("encoding", encoding);

    if (InlineEncoding.BASE_64.value().equals(encoding)) {
      // getElementText consumes the text and leaves the reader on this element's end tag.
      String data = aReader.getElementText().trim();

      // Cut away everything up to the first comma, such as a "data:mime/type,"-prefix
      int commaPos = data.indexOf(",");
      // For example, "data:image/png;base64,XYZ" becomes "XYZ". Text without a comma is decoded as
      // a whole.
      if (commaPos != -1) {
        data = data.substring(commaPos + 1);
      }

      // Invalid Base64 makes the decoder throw IllegalArgumentException, which propagates
      // unwrapped.
      byte[] contents = Base64.getDecoder().decode(data);
      if (contents != null) {
        Object iconValue = null;

        // Try to decode as raster image
        BufferedImage rasterImage = null;
        // ImageIO.read returns null rather than throwing when no reader recognizes the bytes, so
        // the JAI attempt runs after an IOException or a null result.
        try {
          rasterImage = ImageIO.read(new ByteArrayInputStream(contents));
        } catch (IOException e) {
          // ignore, go to the JAI method next
        }
        if (rasterImage == null) {
          try {
            ParameterBlock parameters = new ParameterBlock();
            parameters.add(new ByteArraySeekableStream(contents));
            rasterImage = JAI.create("stream", parameters).getAsBufferedImage();
          } catch (Exception ee) {
            // ok, so it's not an image
          }
        }

        // A raster result takes precedence; SVG is tried only when no raster image was produced.
        if (rasterImage != null) {
          iconValue = new ImageIconAdapter(rasterImage);
        } else {
          // Try to decode as SVG, if not to raster
          try {
            Document svgDoc = SvgDecoder.createDocumentFactory().createDocument("http://www.w3.org/2000/svg", new ByteArrayInputStream(contents));
            iconValue = new TLcdSVGIcon(svgDoc);
          } catch (Exception e) {
            // nope, not SVG either.
          }
        }

        // Reached only when neither the raster nor the SVG decoder accepted the bytes.
        if (iconValue == null) {
          throw new XMLStreamException("Could not interpret decoded Base64 inline graphics content: unknown icon format.");
        }

        inlineContent.setValue("content", Collections.singletonList(iconValue));
      }

    } else if (InlineEncoding.XML.value().equals(encoding)) {

      // Advance to start tag of the <svg> element inside <se:InlineContent>
      aReader.nextTag();
      // nextTag skips whitespace and comments, so the first child element must be the svg root or
      // decoding fails.
      if (!SvgDecoder.SVG_ROOT_NAME.equals(aReader.getName())) {
        throw new XMLStreamException("Unsupported inline graphics XML content:" + aReader.getName());
      }

      // Wrap the StAX reader in a SAX reader over the svg subtree
      StaxToSaxReader saxReader = new StaxToSaxReader(aReader, SvgDecoder.SVG_ROOT_NAME);
      try {
        // With this feature on, prefixed names and xmlns attributes are passed through as SAX
        // attributes, so the built document keeps its namespace declarations.
        saxReader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
      } catch (SAXException e) {
        throw new RuntimeException(e);
      }

      // Parse the svg subtree from the SAX reader into a document
      Document svg;
      try {
        svg = SvgDecoder.createDocumentFactory().createDocument("http://www.w3.org/2000/svg", "svg", "inline", saxReader);

        // Return the parsed result as an SVG icon
        TLcdSVGIcon content = new TLcdSVGIcon(svg);
        inlineContent.setValue("content", Collections.singletonList(content));
      } catch (IOException e) {
        throw new XMLStreamException("Failed to decode inline SVG.", e);
      }


      // Advance to end of svg element
      aReader.nextTag();
    } else {
      throw new XMLStreamException("Unsupported inline graphics encoding: " + encoding);
    }

    return inlineContent;
  }

}
