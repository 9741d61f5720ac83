/* Stand-in for the JAI class javax.media.jai.JAI (JAI is not served), written from its callers in this project. */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Runs the "stream" operation: decodes the image of the stream in the parameter block with the
 * JDK's image readers.
 */
public final class JAI {

  private JAI() {
  }

  public static RenderedOp create(String aOperation, ParameterBlock aParameters) {
    if (!"stream".equalsIgnoreCase(aOperation)) {
      throw new IllegalArgumentException("Unsupported image operation: " + aOperation);
    }
    try {
      BufferedImage image = ImageIO.read((InputStream) aParameters.getObjectParameter(0));
      if (image == null) {
        throw new IllegalArgumentException("No image reader for the stream");
      }
      return new RenderedOp(image);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
