/* Stand-in for the core SDK class com.luciad.gui.TLcdSVGIcon, written from its callers in this project. */
package com.luciad.gui;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.svg.SVGDocument;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;

/**
 * An icon drawn from an SVG document with Batik. The source is either a resource name or URL, or
 * (when it starts with '<') the SVG text itself. The icon is sized to the document's bounds unless
 * a size is set.
 */
public class TLcdSVGIcon implements ResizableIcon {

  private final String fSource;
  private org.w3c.dom.Document fDocument;
  private GraphicsNode fNode;
  private Rectangle2D fBounds;
  private int fWidth = -1;
  private int fHeight = -1;
  private java.awt.Color fColor;

  public TLcdSVGIcon(String aSource) {
    fSource = aSource;
  }

  /**
   * An icon of an SVG document that is already parsed.
   */
  public TLcdSVGIcon(org.w3c.dom.Document aDocument) {
    fSource = null;
    fDocument = aDocument;
  }

  public String getSource() {
    return fSource;
  }

  /**
   * The SVG document, parsed on first use.
   */
  public org.w3c.dom.Document getDocument() {
    load();
    return fDocument;
  }

  private void load() {
    if (fNode != null) {
      return;
    }
    if (fDocument != null) {
      if (fColor != null) {
        fDocument.getDocumentElement().setAttribute("fill", String.format("#%06x", fColor.getRGB() & 0xffffff));
      }
      build(fDocument);
      return;
    }
    try {
      SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(XMLResourceDescriptor.getXMLParserClassName());
      SVGDocument document;
      String trimmed = fSource.trim();
      if (trimmed.startsWith("<")) {
        document = factory.createSVGDocument("file:/inline.svg", new StringReader(trimmed));
      } else {
        java.net.URL url = Thread.currentThread().getContextClassLoader().getResource(fSource);
        document = factory.createSVGDocument(url != null ? url.toString() : fSource);
      }
      if (fColor != null) {
        document.getDocumentElement().setAttribute("fill", String.format("#%06x", fColor.getRGB() & 0xffffff));
      }
      fDocument = document;
      build(document);
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot read SVG icon " + fSource, e);
    }
  }

  /** Sets the width and height the icon is drawn at. */
  public void setSize(int aWidth, int aHeight) {
    fWidth = aWidth;
    fHeight = aHeight;
  }

  /**
   * Sets the fill colour of the drawing: it becomes the fill of the document's root element, which
   * its shapes inherit unless they set their own fill.
   */
  public void setColor(java.awt.Color aColor) {
    fColor = aColor;
    fNode = null;
  }

  @Override
  public boolean isResizable() {
    return true;
  }

  @Override
  public double getBaseSize() {
    load();
    return fBounds.getMaxY();
  }

  private void build(org.w3c.dom.Document aDocument) {
    BridgeContext context = new BridgeContext(new UserAgentAdapter());
    context.setDynamic(false);
    fNode = new GVTBuilder().build(context, aDocument);
    fBounds = fNode.getPrimitiveBounds();
    if (fBounds == null) {
      fBounds = new Rectangle2D.Double(0, 0, 1, 1);
    }
  }

  @Override
  public void setIconWidth(int aWidth) {
    fWidth = aWidth;
  }

  @Override
  public void setIconHeight(int aHeight) {
    fHeight = aHeight;
  }

  @Override
  public int getIconWidth() {
    if (fWidth >= 0) {
      return fWidth;
    }
    load();
    return (int) Math.ceil(fBounds.getMaxX());
  }

  @Override
  public int getIconHeight() {
    if (fHeight >= 0) {
      return fHeight;
    }
    load();
    return (int) Math.ceil(fBounds.getMaxY());
  }

  @Override
  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    load();
    Graphics2D g = (Graphics2D) aGraphics.create();
    try {
      g.translate(aX, aY);
      double sx = getIconWidth() / Math.max(1e-9, fBounds.getMaxX());
      double sy = getIconHeight() / Math.max(1e-9, fBounds.getMaxY());
      g.transform(AffineTransform.getScaleInstance(sx, sy));
      fNode.paint(g);
    } finally {
      g.dispose();
    }
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e);
    }
  }
}
