/*
 * Stands in as the only decoder during the elevation probe. It decodes the response with a
 * GeoTiffCoverageDecoder and writes band semantics, colour model, elevation flag and sampling mode
 * into slot 0 of the caller's one-element arrays. It then releases the ProbeLatch and always
 * throws, so the normal tile decode does not go on.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.imaging.ImageData;
import com.luciad.imaging.ImageModelDescriptor;
import com.luciad.imaging.SamplingMode;
import com.luciad.internal.imaging.util.ImageUtil;
import com.luciad.internal.ogc.wcs.imaging.WcsImageSupport;
import com.luciad.internal.view.ViewUtil;
import com.luciad.model.ILcdModel;

import java.awt.image.ColorModel;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class ElevationProbe extends CoverageDecoder {

  /**
   * Each array is shared with WcsCoverageModel and used as an out parameter, with only slot 0
   * written.
   */
  final List[] lists;
  final ColorModel[] models;
  final Boolean[] elevationFlags;
  final SamplingMode[] dataTypes;
  final ProbeLatch probe;

  ElevationProbe(List[] lists, ColorModel[] models, Boolean[] elevationFlags, SamplingMode[] dataTypes, ProbeLatch probe) {
    this.lists = lists;
    this.models = models;
    this.elevationFlags = elevationFlags;
    this.dataTypes = dataTypes;
    this.probe = probe;
  }

  @Override
  public ILcdModel decode(String mimeType,
                      String coverageName,
                      InputStream inputStream,
                      DecodeParams params) throws IOException {
    IOException exception = null;
    try {
      GeoTiffCoverageDecoder decoder = new GeoTiffCoverageDecoder();
      ILcdModel data = decoder.decode(mimeType, coverageName, inputStream, params);
      Object coverageLayer = data.elements().nextElement();

      ViewUtil.prepare(coverageLayer);

      // When the decoded model has no image descriptor, none of the outputs are written and only
      // the flag default below applies.
      if (data.getModelDescriptor() instanceof ImageModelDescriptor) {
        ImageData coverage = ImageData.fromDomainObject(coverageLayer);

        ImageData geoTiffCoverage = WcsImageSupport.normalize(coverage);
        final List ranges = geoTiffCoverage.getConfiguration().getBands();
        lists[0] = ranges;
        models[0] = ImageUtil.createColorModel(geoTiffCoverage);
        elevationFlags[0] = ImageUtil.isElevation(ranges);
        dataTypes[0] = WcsImageSupport.getSamplingMode(geoTiffCoverage);
      }
    } catch (IOException e) {
      exception = e;
    } finally {
      // The flag stays null after a failed decode or a non-image descriptor, so it is set to false
      // before the latch is released and a waiting caller never reads null.
      if(elevationFlags[0] == null) {
        elevationFlags[0] = false;
      }
      // Releasing the latch in the finally block frees the waiting constructor on every path,
      // unchecked exceptions included.
      probe.complete();
    }

    // A decoding IOException is passed on unchanged. Otherwise the fixed message is thrown, which
    // ElevationExceptionHandler recognises and ignores.
    if (exception != null) {
      throw exception;
    } else {
      //we intentionally fail so we don't continue with the decode
      throw new IOException("CheckData Automatic Failure");
    }
  }

  @Override
  public boolean canDecodeFormat(String mimeType) {
    // Matching is case-insensitive; the prefix test also accepts types with parameters, such as
    // "IMAGE/TIFF;application=geotiff", while "GeoTIFF" must match in full.
    return mimeType.toLowerCase().startsWith("image/tiff") || mimeType.equalsIgnoreCase("GeoTIFF");
  }
}
