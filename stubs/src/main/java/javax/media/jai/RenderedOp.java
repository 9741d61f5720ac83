/* Stand-in for the JAI class javax.media.jai.RenderedOp (JAI is not served), written from its callers in this project. */
package javax.media.jai;

import java.awt.image.BufferedImage;

/**
 * The result of an image operation.
 */
public class RenderedOp {

  private final BufferedImage fImage;

  RenderedOp(BufferedImage aImage) {
    fImage = aImage;
  }

  public BufferedImage getAsBufferedImage() {
    return fImage;
  }
}
