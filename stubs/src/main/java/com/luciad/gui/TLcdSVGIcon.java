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
public class TLcdSVGIcon implements ILcdIcon {

  private final String fSource;
  private GraphicsNode fNode;
  private Rectangle2D fBounds;
  private int fWidth = -1;
  private int fHeight = -1;

  public TLcdSVGIcon(String aSource) {
    fSource = aSource;
  }

  public String getSource() {
    return fSource;
  }

  private void load() {
    if (fNode != null) {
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
      BridgeContext context = new BridgeContext(new UserAgentAdapter());
      fNode = new GVTBuilder().build(context, document);
      fBounds = fNode.getPrimitiveBounds();
      if (fBounds == null) {
        fBounds = new Rectangle2D.Double(0, 0, 1, 1);
      }
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot read SVG icon " + fSource, e);
    }
  }

  public void setIconWidth(int aWidth) {
    fWidth = aWidth;
  }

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
