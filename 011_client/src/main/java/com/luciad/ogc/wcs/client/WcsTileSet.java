/*
 * A tiled image over a WCS coverage layer. The constructor builds every tile at once, one per grid
 * tile. Each tile gets an ImageSpec with this image's bounds, row and column counts from the
 * source, and a resolution that is either fixed on the source or derived from the bounds. Tiles
 * are ElevationTile or ImageTile according to the flag, and equality compares the description,
 * tiles, band names, band groups and request info.
 */
package com.luciad.ogc.wcs.client;

import com.luciad.imaging.BasicImage;
import com.luciad.imaging.ImageGrid;
import com.luciad.imaging.ImageSpec;
import com.luciad.imaging.SamplingMode;
import com.luciad.internal.imaging.image.AbstractTiledImage;
import com.luciad.ogc.wcs.model.coverage.CoverageDescription;
import com.luciad.ogc.wcs.model.coverage.CoverageRequestInfo;

import java.util.Arrays;
import java.util.Objects;

class WcsTileSet extends AbstractTiledImage {
  private final BasicImage[] tiles;
  private final CoverageDescription coverageDescription;
  private final CoverageRequestInfo coverageRequestInfo;
  private final String[] bandNames;
  private final String[][] bandNameGroups;
  private final boolean elevation;
  /**
   * createTile reads tile sizes, resolutions, sampling mode, bands and model reference from here.
   */
  final WcsCoverageData source;

  public WcsTileSet(WcsCoverageData source,
                    CoverageDescription coverageDescription,
                    ImageGrid gridTransform,
                    CoverageRequestInfo coverageRequestInfo,
                    String[] bandNames,
                    String[][] bandNameGroups,
                    boolean elevation) {
    super(gridTransform);
    this.source = source;
    this.coverageDescription = coverageDescription;
    this.coverageRequestInfo = coverageRequestInfo;
    this.bandNames = bandNames;
    this.bandNameGroups = bandNameGroups;
    this.elevation = elevation;

    // The superclass constructor has run by now, so createTile can use getBounds; all tiles exist
    // before the constructor returns.
    int tileCount = gridTransform.getTileCount();
    tiles = new BasicImage[tileCount];
    for (int tileIndex = 0; tileIndex != tileCount; ++tileIndex) {
      tiles[tileIndex] = createTile(tileIndex);
    }
  }

  @Override
  public BasicImage getTile(int tileIdx) {
    // There is no range check, so an index outside the grid throws ArrayIndexOutOfBoundsException.
    return tiles[tileIdx];
  }

  private BasicImage createTile(int tileIdx) {
    // tileSize[0] is used as the row count and tileSize[1] as the column count.
    int[] tileSize = source.computeTileCounts(tileIdx);

    double depth;
    double resy;
    // The source's resolutions are used only when both are set; if either is NaN, both are derived
    // from the bounds.
    if (!Double.isNaN(source.resolutionX) && !Double.isNaN(source.resolutionY)) {
      depth = source.resolutionX;
      resy = source.resolutionY;
    } else {
      // point sampling places samples on the edges, so one sample less spans the bounds
      if (source.requestContext == SamplingMode.POINT) {
        // Example: width 1000, tileWidth 11, tileSize[1] 10 gives depth 1000/(10*10) = 10 for
        // point sampling, and 1000/(11*10) ≈ 9.09 for area sampling below.
        depth = this.getBounds().getWidth() / ((source.tileWidth - 1) * tileSize[1]);
        resy = this.getBounds().getHeight() / ((source.tileHeight - 1) * tileSize[0]);
      } else {
        depth = this.getBounds().getWidth() / (source.tileWidth * tileSize[1]);
        resy = this.getBounds().getHeight() / (source.tileHeight * tileSize[0]);
      }
    }
    ImageSpec tileSpec = ImageSpec.newBuilder()
                                  .samplingMode(source.requestContext)
                                  .bounds(getBounds())
                                  .dataBounds(getBounds())
                                  .rowCount(tileSize[0])
                                  .columnCount(tileSize[1])
                                  .bands(source.dataRequests)
                                  .modelReference(source.getModelReference())
                                  .resolutionX(depth)
                                  .resolutionY(resy)
                                  .build();
    // ElevationTile and ImageTile get the same arguments; only the flag from the constructor
    // decides between them.
    return elevation ?
           new ElevationTile(source, tileSpec, this, tileIdx) :
           new ImageTile(source, tileSpec, this, tileIdx);
  }

  @Override
  public int hashCode() {
    // The hash uses some of the fields that equals compares, never one outside them, so equal sets
    // hash alike.
    int result = super.hashCode() * 31;
    result += (coverageDescription != null ? coverageDescription.hashCode() : 0);
    result += (coverageRequestInfo != null ? coverageRequestInfo.hashCode() : 0);
    result += (bandNames != null ? Arrays.hashCode(bandNames) : 0);
    result += (bandNameGroups != null ? Arrays.deepHashCode(bandNameGroups) : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    WcsTileSet that = (WcsTileSet) o;

    if (coverageDescription != null ? !coverageDescription.equals(that.coverageDescription) : that.coverageDescription != null) {
      return false;
    }
    // Tiles are compared element by element, so equality rests on each tile's own equals.
    if (!Arrays.deepEquals(this.tiles, that.tiles)) {
      return false;
    }
    if (bandNames != null ? !Arrays.equals(bandNames, that.bandNames) : that.bandNames != null) {
      return false;
    }
    if (bandNameGroups != null ? !Arrays.deepEquals(bandNameGroups, that.bandNameGroups) : that.bandNameGroups != null) {
      return false;
    }
    return Objects.equals(coverageRequestInfo, that.coverageRequestInfo);
  }
}
