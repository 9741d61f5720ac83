/*
 * Collects the settings of one Graphic and its contents, then build() assembles the Graphic and
 * passes it through the converter given at construction, returning the converter's result. Size,
 * rotation and opacity can each be set once, either as a number or as an expression but never
 * both, and the anchor point can also be set once. Any number of marks and external or inline
 * images can be added, and their order is kept. When the converter is a BuilderGraphicCallback,
 * build() stores the Graphic in a LineSymbolizerBuilder and returns that builder, so chaining
 * continues on the outer builder. Each builder serves a single build.
 */
package com.luciad.ogc.sld.style;

import static com.luciad.internal.ogc.sld.builder.StyleUtils.colorLiteral;
import static com.luciad.internal.ogc.sld.builder.StyleUtils.doubleLiteral;
import static com.luciad.internal.ogc.sld.builder.StyleUtils.fillStyle;
import static com.luciad.internal.ogc.sld.model.SldChecks.callOnceMessage;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkFalse;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkIsNull;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkNotNull;
import static com.luciad.internal.ogc.sld.model.SldChecks.checkOpacityRange;
import static com.luciad.internal.ogc.sld.model.SldChecks.notNullMessage;

import com.luciad.gui.TLcdSVGIcon;
import com.luciad.internal.ogc.filter.util.Converter;
import com.luciad.internal.ogc.sld.label.ImageIconAdapter;
import com.luciad.internal.ogc.sld.model.SldChecks;
import com.luciad.io.TLcdInputStreamFactory;
import com.luciad.ogc.filter.model.ILcdOGCExpression;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class GraphicBuilder<T> {
  /**
   * Turns the finished Graphic into the caller's return type T.
   */
  private Converter<T, Graphic> factory;

  /**
   * Each Double field is paired with an expression field, and the setters keep at most one of the
   * two non-null; when both are null, build() leaves that property unset.
   */
  private Double size = null;
  private ILcdOGCExpression sizeExpression = null;

  private Double rotation = null;
  private ILcdOGCExpression rotationExpression = null;

  private Double opacity = null;
  private ILcdOGCExpression opacityExpression = null;

  private OpacityRange anchorPoint = null;

  /**
   * Holds marks and user styles in the order they were added; build() hands them to the Graphic in
   * that same order.
   */
  private final List<Object> contents = new ArrayList<Object>();
  private boolean built = false;

  GraphicBuilder(Converter<T, Graphic> factory) {
    this.factory = factory;
  }

  public GraphicBuilder<T> setSize(double size) {
    // The range check runs before the once-checks, so zero or a negative size fails with this
    // message even if a size was already set.
    SldChecks.checkTrue(size > 0, "Size [" + size + "] must be greater than zero");
    checkIsNull(this.size, callOnceMessage("size"));
    checkIsNull(this.sizeExpression, callOnceMessage("size"));
    this.size = size;
    return this;
  }

  public GraphicBuilder<T> setSizeExpression(ILcdOGCExpression sizeExpression) {
    checkNotNull(sizeExpression, notNullMessage("size"));
    checkIsNull(this.size, callOnceMessage("size"));
    checkIsNull(this.sizeExpression, callOnceMessage("size"));
    this.sizeExpression = sizeExpression;
    return this;
  }

  /**
   * Any double is accepted, because rotation has no range check.
   */
  public GraphicBuilder<T> setRotation(double rotation) {
    checkIsNull(this.rotation, callOnceMessage("rotation"));
    checkIsNull(this.rotationExpression, callOnceMessage("rotation"));
    this.rotation = rotation;
    return this;
  }

  public GraphicBuilder<T> setRotationExpression(ILcdOGCExpression rotationExpression) {
    checkNotNull(rotationExpression, notNullMessage("rotation expression"));
    checkIsNull(this.rotation, callOnceMessage("rotation"));
    checkIsNull(this.rotationExpression, callOnceMessage("rotation"));
    this.rotationExpression = rotationExpression;
    return this;
  }

  public GraphicBuilder<T> setOpacity(double opacity) {
    // An out-of-range opacity fails here, before the once-checks.
    checkOpacityRange(opacity);
    checkIsNull(this.opacity, callOnceMessage("opacity"));
    checkIsNull(this.opacityExpression, callOnceMessage("opacity"));
    this.opacity = opacity;
    return this;
  }

  public GraphicBuilder<T> setOpacityExpression(ILcdOGCExpression opacityExpression) {
    checkNotNull(opacityExpression, notNullMessage("opacity expression"));
    checkIsNull(this.opacity, callOnceMessage("opacity"));
    checkIsNull(this.opacityExpression, callOnceMessage("opacity"));
    this.opacityExpression = opacityExpression;
    return this;
  }

  public GraphicBuilder<T> setAnchorPoint(OpacityRange anchorPoint) {
    checkNotNull(anchorPoint, notNullMessage("anchor point"));
    checkIsNull(this.anchorPoint, callOnceMessage("anchor point"));
    this.anchorPoint = anchorPoint;
    return this;
  }

  /**
   * Chooses a MIME type from the string's ending, using case-sensitive endsWith. For example,
   * "arrow.jpeg" maps to image/jpeg, and "arrow.bmp" matches no branch and gets the default
   * image/png.
   */
  private String mimeTypeOf(String externalGraphic) {
    if (externalGraphic.endsWith("png")) {
      return "image/png";
    }
    if (externalGraphic.endsWith("jpg") || externalGraphic.endsWith("jpeg")) {
      return "image/jpeg";
    }
    if (externalGraphic.endsWith("gif")) {
      return "image/gif";
    }
    if (externalGraphic.endsWith("ims")) {
      return "image/ims";
    }
    if (externalGraphic.endsWith("svg")) {
      return "image/svg+xml";
    }
    return "image/png";
  }

  /**
   * Only the reference string and its derived format are recorded; nothing is read or decoded
   * here.
   */
  public GraphicBuilder<T> addExternalGraphic(String externalGraphic) {
    checkNotNull(externalGraphic, notNullMessage("external graphic"));
    UserStyle userStyle = new UserStyle();
    SimpleDescription simpleDescription = new SimpleDescription();
    simpleDescription.setIdentifier(externalGraphic);
    userStyle.setStyleObject(simpleDescription);
    userStyle.setFormat(mimeTypeOf(externalGraphic));
    contents.add(userStyle);
    return this;
  }

  /**
   * Returns the content list of the given InlineContent so the caller can add its single image; if
   * the list already holds an entry, an IllegalArgumentException is thrown instead.
   */
  private List<Object> requireEmptyContent(InlineContent inlineContent, String contentName) {
    List<Object> content = inlineContent.getContent();
    if (content.size() > 0) {
      throw new IllegalArgumentException(
              "Inline content can only contain one image, but found: " + content + ". While trying " + "to add: " + contentName
      );
    }
    return content;
  }

  public GraphicBuilder<T> addInlineExternalGraphic(String inlineExternalGraphic) {
    checkNotNull(inlineExternalGraphic, notNullMessage("inline external graphic"));
    InlineContent inlineContent = new InlineContent();
    List<Object> content = requireEmptyContent(inlineContent, inlineExternalGraphic);
    TLcdInputStreamFactory source = new TLcdInputStreamFactory();
    BufferedImage image;
    // The string is opened as a location through TLcdInputStreamFactory and decoded with ImageIO;
    // try-with-resources closes the stream on both the success and the failure path.
    try (InputStream input = source.createInputStream(inlineExternalGraphic)) {
      image = ImageIO.read(input);
    }
    catch (IOException e) {
      Graphic.LOGGER.error("Could not decode " + inlineExternalGraphic + " as an image", e);
      return this;
    }
    // The decoded image is stored in the inline content and marked as base64 encoded, while the
    // format still comes from the string's suffix.
    content.add(new ImageIconAdapter(image));
    inlineContent.setEncoding(InlineEncoding.BASE_64);
    UserStyle userStyle = new UserStyle();
    userStyle.setStyleLayer(inlineContent);
    userStyle.setFormat(mimeTypeOf(inlineExternalGraphic));
    contents.add(userStyle);
    return this;
  }

  public GraphicBuilder<T> addInlineSvgMark(String inlineSvgMark) {
    checkNotNull(inlineSvgMark, notNullMessage("inline SVG mark"));
    InlineContent inlineContent = new InlineContent();
    List<Object> content = requireEmptyContent(inlineContent, inlineSvgMark);
    // The SVG string is passed to TLcdSVGIcon unchanged, and the format is fixed to image/svg+xml
    // whatever the string contains.
    content.add(new TLcdSVGIcon(inlineSvgMark));
    inlineContent.setEncoding(InlineEncoding.XML);
    UserStyle userStyle = new UserStyle();
    userStyle.setStyleLayer(inlineContent);
    userStyle.setFormat("image/svg+xml");
    contents.add(userStyle);
    return this;
  }

  public GraphicBuilder<T> addSimpleMark(String wellKnownName, Color strokeColor, Color fillColor) {
    // An opacity of 1.0 makes both the outline and the fill fully opaque.
    return addMark(wellKnownName, strokeColor, fillColor, 1.0);
  }

  /**
   * The single opacity value is written to both stroke-opacity and fill-opacity; for example, 0.5
   * makes the outline and the interior equally half transparent.
   */
  public GraphicBuilder<T> addMark(String wellKnownMark, Color strokeColor, Color fillColor, double opacity) {
    checkNotNull(wellKnownMark, "well known name");
    checkNotNull(strokeColor, "line color");
    checkNotNull(fillColor, "fill color");
    checkOpacityRange(opacity);
    Mark markObject = new Mark();
    markObject.setWellKnownName(wellKnownMark);
    Stroke2 stroke = new Stroke2();
    stroke.putParameter("stroke", colorLiteral(strokeColor));
    stroke.putParameter("stroke-opacity", doubleLiteral(opacity));
    markObject.setStyle(stroke);
    CssFillStyle fillStyle = fillStyle(fillColor);
    fillStyle.setCssParameter("fill-opacity", doubleLiteral(opacity));
    // The fill style, including its fill-opacity, is attached to the mark through setAnchor.
    markObject.setAnchor(fillStyle);
    contents.add(markObject);
    return this;
  }

  /**
   * The caller's Mark is added as it is; only null is rejected.
   */
  public GraphicBuilder<T> addMarkObject(Mark mark) {
    checkNotNull(mark, "mark");
    contents.add(mark);
    return this;
  }

  public T build() {
    // The flag is set before assembly, so even a build that fails afterwards uses up the builder.
    checkFalse(built, "You cannot build multiple objects with the same builder. Create a new builder instead");
    built = true;

    Graphic result = new Graphic();

    // The numbers become double literals and the expressions are wrapped in Expression. Size goes
    // through setStroke, rotation through setLabel, opacity through setFill and the anchor point
    // through setRule.
    if (size != null) {
      result.setStroke(doubleLiteral(size));
    } else if (sizeExpression != null) {
      result.setStroke(new Expression(sizeExpression));
    }

    if (rotation != null) {
      result.setLabel(doubleLiteral(rotation));
    } else if (rotationExpression != null) {
      result.setLabel(new Expression(rotationExpression));
    }

    if (opacity != null) {
      result.setFill(doubleLiteral(opacity));
    } else if (opacityExpression != null) {
      result.setFill(new Expression(opacityExpression));
    }

    if (anchorPoint != null) {
      result.setRule(anchorPoint);
    }

    for (Object markOrContent : contents) {
      result.addElement(markOrContent);
    }

    // The result type depends entirely on the converter; with BuilderGraphicCallback, this returns
    // the outer LineSymbolizerBuilder.
    return factory.convert(result);
  }
}
