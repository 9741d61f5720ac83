/*
 * Wraps another icon and paints it with an adjustable opacity, size, rotation and anchor point,
 * which callers set before painting. Size is a target height in pixels, with -1 meaning the
 * wrapped icon's own height, and the width follows the icon's aspect ratio. getIconWidth and
 * getIconHeight report the bounding box of the scaled and rotated icon, and paintIcon centres the
 * transformed icon inside that box. anchorPointSFCT turns the fractional anchor into a pixel
 * offset within the same box, or uses the box centre.
 */
package com.luciad.internal.ogc.sld.label;

import com.luciad.gui.ILcdAnchoredIcon;
import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdResizeableIcon;
import com.luciad.gui.WorldSizedIcon;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.util.Arrays;

public class AdjustableIcon implements ILcdAnchoredIcon, ILcdIcon {

  private float opacity = 1;
  /**
   * -1 marks that no size is set: paintIcon then skips scaling and the size queries use the
   * wrapped icon's height.
   */
  private float size = -1;
  /**
   * Rotation in degrees; paintIcon, the size queries and the anchor computation all convert it to
   * radians.
   */
  private float rotation = 0;
  /**
   * Fractions of the icon's width and height, x counted from the left and y from the bottom; null
   * means the centre.
   */
  private Float[] anchorPoint;
  private boolean worldSized = false;
  private double worldScalingFactor = 0;

  private ILcdIcon icon;

  public AdjustableIcon() {
  }

  public AdjustableIcon(ILcdIcon aIcon) {
    setIcon(aIcon);
  }

  public float getOpacity() {
    return opacity;
  }

  public void setOpacity(float aOpacity) {
    opacity = aOpacity;
  }

  public float getSize() {
    return size;
  }

  public void setSize(float aSize) {
    size = aSize;
  }

  public float getRotation() {
    return rotation;
  }

  public void setRotation(float aRotation) {
    rotation = aRotation;
  }

  public Float[] getAnchorPoint() {
    return anchorPoint;
  }

  public void setAnchorPoint(Float[] aAnchorPoint) {
    anchorPoint = aAnchorPoint;
  }

  public ILcdIcon getIcon() {
    return icon;
  }

  /**
   * The world-sizing settings are copied only when the new icon is a WorldSizedIcon; otherwise the
   * previous flag and factor stay as they were.
   */
  public void setIcon(ILcdIcon aIcon) {
    icon = aIcon;
    if (icon instanceof WorldSizedIcon) {
      setWorldSized(((WorldSizedIcon) icon).isWorldSized());
      setWorldScalingFactor(((WorldSizedIcon) icon).getWorldScalingFactor());
    }
  }

  public void setWorldSized(boolean aWorldSized) {
    worldSized = aWorldSized;
  }

  public boolean isWorldSized() {
    return worldSized;
  }

  public void setWorldScalingFactor(double aWorldScalingFactor) {
    worldScalingFactor = aWorldScalingFactor;
  }

  public double getWorldScalingFactor() {
    return worldScalingFactor;
  }

  @Override
  public void paintIcon(Component aComponent, Graphics aGraphics, int aX, int aY) {
    // With no wrapped icon nothing is painted.
    if (icon != null) {
      if (aGraphics instanceof java.awt.Graphics2D) {
        java.awt.Graphics2D graphics = (java.awt.Graphics2D) aGraphics;
        java.awt.Composite originalComposite = graphics.getComposite();
        AffineTransform originalTransform = graphics.getTransform();

        boolean rotate = rotation != 0;
        // A size equal to the icon's current height needs no scaling, so such icons take the
        // cheaper direct path below.
        boolean scale = (size != -1) && (size != icon.getIconHeight());

        // Without rotation or scaling the icon is painted in place, and only the composite may
        // change.
        if (!rotate && !scale) {
          if (opacity != 1) {
            graphics.setComposite(AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, opacity));
          }
          icon.paintIcon(aComponent, graphics, aX, aY);
        } else {
          // new way - single affine transform
          AffineTransform affineTransform = new AffineTransform();
          // Moves the origin to the centre of the reported bounding box, which is larger than the
          // icon when it is rotated, so the rotated icon fits inside that box.
          affineTransform.setToTranslation(aX + getIconWidth() / 2.0, aY + getIconHeight() / 2.0);
          if (scale) {
            // A resizeable icon is resized in place to the target height and proportional width,
            // so the transform itself stays unscaled; e.g. size 32 on a 16x24 icon sets it to 32
            // high and 21 wide.
            if (icon instanceof ILcdResizeableIcon) {
              int newHeight = (int) size;
              int newWidth = (int) (size * icon.getIconWidth() / icon.getIconHeight());
              ((ILcdResizeableIcon) icon).setIconHeight(newHeight);
              ((ILcdResizeableIcon) icon).setIconWidth(newWidth);
            } else {
              // Other icons are scaled uniformly; size 32 on a 24-high icon gives a factor of
              // about 1.33.
              double scaleFactor = size / icon.getIconHeight();
              affineTransform.scale(scaleFactor, scaleFactor);
            }
          }
          //add rotation
          if (rotate) {
            affineTransform.rotate(rotation * (Math.PI / 180.0));
          }
          // Shifts back by half the icon's own size, read after any resize above, so scaling and
          // rotation pivot about the icon's centre.
          affineTransform.translate(-icon.getIconWidth() / 2.0, -icon.getIconHeight() / 2.0);
          graphics.transform(affineTransform);

          if (opacity != 1) {
            graphics.setComposite(AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER, opacity));
          }
          // The transform already holds aX and aY, so the icon is painted at the origin.
          icon.paintIcon(aComponent, graphics, 0, 0);
        }

        // Restoring the transform and composite keeps these adjustments from leaking into later
        // painting on the same graphics.
        graphics.setTransform(originalTransform);
        graphics.setComposite(originalComposite);
      } else {
        // A plain Graphics cannot be transformed, so the icon is painted unadjusted.
        icon.paintIcon(aComponent, aGraphics, aX, aY);
      }
    }
  }

  @Override
  public int getIconWidth() {
    // Example: size 32 on a 16x24 icon gives a painted height of 32 and a width of 32*16/24, about
    // 21.33.
    float paintedHeight = (size != -1) ? size : icon.getIconHeight();
    float paintedWidth = (size != -1) ? size * icon.getIconWidth() / icon.getIconHeight() : icon.getIconWidth();

    if (rotation != 0) {
      double rotationInRadians = rotation * (Math.PI / 180.0);
      // Width of the rotated box is w*|cos| + h*|sin|; at 90 degrees the 21.33x32 example reports
      // 32, and the int cast truncates.
      return (int) (paintedWidth * Math.abs(Math.cos(rotationInRadians)) + paintedHeight * Math.abs(Math.sin(rotationInRadians)));
    } else {
      return (int) paintedWidth;
    }
  }

  @Override
  public int getIconHeight() {
    float paintedHeight = (size != -1) ? size : icon.getIconHeight();
    float paintedWidth = (size != -1) ? size * icon.getIconWidth() / icon.getIconHeight() : icon.getIconWidth();

    if (rotation != 0) {
      double rotationInRadians = rotation * (Math.PI / 180.0);
      // Mirrors getIconWidth with width and height swapped, so at 90 degrees the same example
      // reports about 21.
      return (int) (paintedHeight * Math.abs(Math.cos(rotationInRadians)) + paintedWidth * Math.abs(Math.sin(rotationInRadians)));
    } else {
      return (int) paintedHeight;
    }
  }

  @Override
  public Object clone() {
    try {
      // The copy gets its own anchor array, so writing into one instance's array leaves the
      // other's untouched, and the wrapped icon is cloned rather than shared.
      AdjustableIcon copy = (AdjustableIcon) super.clone();
      if (icon != null) {
        copy.icon = (ILcdIcon) icon.clone();
      }
      if (anchorPoint != null) {
        copy.anchorPoint = anchorPoint.clone();
      }
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
  }

  /**
   * Writes into aPointSFCT the anchor offset in pixels from the top-left of the painted box. Invalid or
   * centred anchors fall back to the centre of the reported bounds.
   */
  public void anchorPointSFCT(Point aPointSFCT) {
    // A null anchor passes the validity check but counts as centred, so it also takes the centre
    // branch.
    if (hasValidAnchor() && !isCentredAnchor()) {
      int iconHeight = icon.getIconHeight();
      // Scale is measured against the wrapped icon's current height, e.g. size 32 on a 24-high
      // icon gives 1.33; -1 means no scaling.
      double scaleFactor = (size == -1) ? 1.0 : size / iconHeight;

      AdjustableIcon.computeAnchorLocation(anchorPoint, icon.getIconWidth(),
                                           iconHeight, rotation, scaleFactor, aPointSFCT);
    } else {
      // Centre of the reported bounds, e.g. (16, 16) for a 32x32 box; Point.setLocation rounds the
      // halves to the nearest integer.
      aPointSFCT.setLocation(getIconWidth() / 2.0, getIconHeight() / 2.0);
    }
  }

  @Override
  public String toString() {
    return "TLinSLDAdjustableIcon[" +
           "fOpacity=" + opacity +
           ", fSize=" + size +
           ", fRotation=" + rotation +
           ", fAnchorPoint=" + Arrays.toString(anchorPoint) +
           ", fWorldSized=" + worldSized +
           ", fWorldScalingFactor=" + worldScalingFactor +
           ", fIcon=" + icon +
           ']';
  }

  /**
   * Accepts only a two-element array with both values non-null and within [0, 1]; e.g. {1.2, 0.5}
   * is rejected and the centre is used instead.
   */
  private boolean hasValidAnchor() {
    if (anchorPoint == null) {
      return true;
    }
    // Illegal values
    if ((anchorPoint.length != 2) ||
        (anchorPoint[0] == null) || (anchorPoint[1] == null) ||
        (anchorPoint[0] < 0) || (anchorPoint[0] > 1) ||
        (anchorPoint[1] < 0) || (anchorPoint[1] > 1)) {
      return false;
    }
    return true;
  }

  private boolean isCentredAnchor() {
    if (anchorPoint == null) {
      return true;
    } else if (anchorPoint[0] == 0.5 && anchorPoint[1] == 0.5) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Computes the scaled, rotated location of the anchor point
   */
  private static void computeAnchorLocation(Float[] anchorPoint,
                                            int width, int height,
                                            float rotationInDegree,
                                            double scaleFactor,
                                            Point aResult) {
    // The y fraction counts from the bottom while pixel y runs down, hence 1 - y: anchor (0, 0) on
    // a 20x10 icon lands at (0, 10), the bottom-left corner.
    float anchorX = anchorPoint[0] * width;
    float anchorY = (1 - anchorPoint[1]) * height;

    if (rotationInDegree != 0) {
      double rotationInRadian = rotationInDegree * (Math.PI / 180.0);

      // Makes the point relative to the icon centre so that the rotation turns it about that
      // centre.
      anchorX = anchorX - width / 2.0f;
      anchorY = anchorY - height / 2.0f;

      // Rotate point
      float rotatedX = (float) (anchorX * Math.cos(rotationInRadian) - anchorY * Math.sin(rotationInRadian));
      // Standard 2D rotation; since pixel y points down, positive angles turn clockwise on screen.
      float rotatedY = (float) (anchorX * Math.sin(rotationInRadian) + anchorY * Math.cos(rotationInRadian));

      // Translate back
      float rotatedWidth = (float) (width * Math.abs(Math.cos(rotationInRadian)) + height * Math.abs(Math.sin(rotationInRadian)));
      float rotatedHeight = (float) (height * Math.abs(Math.cos(rotationInRadian)) + width * Math.abs(Math.sin(rotationInRadian)));
      // Adds back half the rotated bounding box, the same box getIconWidth and getIconHeight
      // report, so the offset is measured from that box's top-left.
      anchorX = rotatedX + rotatedWidth / 2.0f;
      anchorY = rotatedY + rotatedHeight / 2.0f;
    }

    // Apply scale factor
    aResult.setLocation(anchorX * scaleFactor, anchorY * scaleFactor);
  }
}
