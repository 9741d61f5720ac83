package com.luciad.ogc.wcs.client;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.format.gml3.model.base.ILcdGML3CodeList;
import com.luciad.format.gml3.model.geometry.ILcdGML3Envelope;
import com.luciad.format.raster.ILcdMultilevelRaster;
import com.luciad.format.raster.ILcdRaster;
import com.luciad.format.raster.ILcdTile;
import com.luciad.format.raster.TLcdRenderedImageTile;
import com.luciad.format.raster.TLcdSingleTileRaster;
import com.luciad.geodesy.TLcdGeodeticDatum;
import com.luciad.imaging.ALcdBandSemantics;
import com.luciad.imaging.ALcdBasicImage;
import com.luciad.imaging.ALcdImageMosaic;
import com.luciad.imaging.ALcdMultilevelImageMosaic;
import com.luciad.imaging.ELcdImageSamplingMode;
import com.luciad.imaging.ELcdLevelRelationship;
import com.luciad.internal.format.gmlcommon.TLinGMLReferenceUtil;
import com.luciad.internal.imaging.cache.TLinImageMemoryUtils;
import com.luciad.internal.imaging.image.ALinCachedImageMosaic;
import com.luciad.internal.imaging.image.ALinImageMosaic;
import com.luciad.internal.imaging.image.ALinMultilevelImageMosaic;
import com.luciad.internal.imaging.image.TLinAWTImage;
import com.luciad.internal.imaging.image.adapter.forward.TLinImageAdapterBuilder;
import com.luciad.internal.io.ILinQuietlyCloseable;
import com.luciad.internal.ogc.wcs.common.TLinWCSUtil;
import com.luciad.internal.reference.TLinGeodeticGridReferenceUtil;
import com.luciad.internal.reference.format.TLinReferenceUtil;
import com.luciad.internal.view.TLinThreadInvocationUtil;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.ogc.ows.model.TLcdOWSDecodingException;
import com.luciad.ogc.ows.model.TLcdOWSInputStream;
import com.luciad.ogc.ows.model.TLcdOWSServerException;
import com.luciad.ogc.ows.model.TLcdOWSTransportException;
import com.luciad.ogc.wcs.common.model.TLcdWCSCoverageOffering;
import com.luciad.ogc.wcs.common.model.TLcdWCSInterpolationMethod;
import com.luciad.ogc.wcs.common.model.TLcdWCSRangeSet;
import com.luciad.ogc.wcs.common.model.TLcdWCSSpatialDomain;
import com.luciad.ogc.wcs.common.model.TLcdWCSSupportedCRSs;
import com.luciad.ogc.wcs.common.model.TLcdWCSSupportedFormats;
import com.luciad.ogc.wcs.common.model.TLcdWCSSupportedInterpolations;
import com.luciad.ogc.wcs.common.model.TLcdWCSValueEnum;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.shape2D.ILcd2DEditableBounds;
import com.luciad.shape.shape2D.TLcdXYBounds;
import com.luciad.shape.shape3D.ILcd3DEditableBounds;
import com.luciad.shape.shape3D.TLcdLonLatHeightBounds;
import com.luciad.shape.shape3D.TLcdXYZBounds;
import com.luciad.transformation.ILcdModelModelTransformation;
import com.luciad.transformation.TLcdGeoReference2GeoReference;
import com.luciad.util.ILcdExceptionHandler;
import com.luciad.util.TLcdCache;
import com.luciad.util.TLcdHasGeometryAnnotation;
import com.luciad.util.TLcdNoBoundsException;
import com.luciad.util.TLcdOutOfBoundsException;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class represents a data proxy for a WCS coverage, exposed as a multilevel raster.
 */
public class TLcdWCSProxy
    extends TLcdDataObject
    implements ILcdMultilevelRaster {

  static {
    TLcdOutOfBoundsException.internal( new byte[]{
        -117, -9, 89, 109, -12, 99, 74, 33, -68, 64, -100, -17, -107, 108} );
  }

  /**
   * Represents 3D, 2D or 1D bounds used for the coverage request. In all cases,
   * the full set of bounds is maintained however.
   */
  public static final class BoundsType {
    /**
     * The constructor is private, so only the three constants below exist, and
     * createCoverageRequest can compare bounds types with ==.
     */
    private BoundsType() {
    }

    /**
     * With 1D bounds a request carries only the x range of the tile box, which is its first two
     * values.
     */
    public static final BoundsType BOUNDS_1D = new BoundsType();
    /**
     * This is the default type: the request carries the x and y ranges, with the y range first for
     * CRSs that have inverse axis order.
     */
    public static final BoundsType BOUNDS_2D = new BoundsType();
    /**
     * 3D bounds add the z range of the proxy bounds to the box, so every tile of a 3D request
     * spans the full depth.
     */
    public static final BoundsType BOUNDS_3D = new BoundsType();
  }

  /**
   * Runs the tile loads of TileRaster. It starts as a pool of up to 10 daemon threads and is
   * replaced by a same-thread executor when setAsynchronousUpdates(false) is called.
   */
  private Executor executor = newFetchPool();
  private boolean asynchronousUpdates = true;
  /**
   * Tile stored for a tile whose load threw an IOException. TileRaster caches it only through weak
   * references, so this field is what keeps those entries alive.
   */
  private TLcdRenderedImageTile errorTile;
  /**
   * Tile stored while a tile is loading. TileRaster caches it through a weak reference, and this
   * strong field keeps those entries from being cleared.
   */
  private TLcdRenderedImageTile placeholderTile;

  /**
   * Number of detail levels. Level levelCount-1 uses the full tile grid, and each lower level
   * halves the tile counts, never going below 1.
   */
  private int levelCount = 1;
  /**
   * Per-level rasters, indexed like the levels. Null marks them as stale, and getBounds,
   * getRasterCount and getRaster then rebuild them on demand.
   */
  private TileRaster[] rasters;
  private int tileRowCount = 1;
  private int tileColumnCount = 1;
  /**
   * The initial 32 is overwritten with 256 by the constructor, and so is the height.
   */
  private int fTilePixelWidth = 32;
  private int fTilePixelHeight = 32;
  /**
   * NaN means no explicit resolution was set. While either value is NaN, requests ask for a tile
   * size in pixels, and the level mosaics derive their pixel sizes from the bounds and the tile
   * size.
   */
  private double resX = Double.NaN;
  private double resY = Double.NaN;
  /**
   * Raster default value, taken from the first integer null value of the offering, or 0 when there
   * is none.
   */
  private int fDefaultValue = 0;
  /**
   * Created on the first insert and set back to null once it is empty, so null and empty mean the
   * same thing.
   */
  private TLcdCache cache = null;
  /**
   * Decides whether each level becomes a CachedTileMosaic or an UncachedTileMosaic when a mosaic
   * is built.
   */
  private boolean useCache = true;

  private final TLcdWCSCoverageOffering coverageOffering;
  private final ColorModel fColorModel;
  /**
   * Extent of the offering transformed into the chosen CRS. Every later request area is clipped to
   * it by setBounds.
   */
  private ILcdBounds coverageBounds;
  /**
   * The CRS sent as both request CRS and response CRS: the parsed reference, plus the code string
   * exactly as the offering lists it.
   */
  private CrsEntry crsInfo;
  private BoundsType boundsType = BoundsType.BOUNDS_2D;
  /**
   * Request area in the CRS of crsInfo, already intersected with coverageBounds; getTileBounds
   * splits it into tiles.
   */
  private ILcdBounds bounds;
  /**
   * Reference in which the caller gave the bounds; the mosaic configuration uses it as its image
   * reference.
   */
  private ILcdGeoReference boundsReference;
  private String[] timeInstants;
  private String[][] timeIntervals;
  /**
   * Null means no interpolation parameter is sent and the server default applies. NONE also
   * suppresses the width/height and resolution parameters.
   */
  private TLcdWCSInterpolationMethod interpolationMethod;

  /**
   * Decoders tried on each response. Image decoders come before tile decoders, both when the
   * format is chosen and in fetchImage.
   */
  private List<? extends ALcdWCSCoverageDecoder> imageDecoders;
  private List<? extends ILcdWCSCoverageTileDecoder> tileDecoders;
  /**
   * Format code chosen once in the constructor and sent with every request.
   */
  private String outputFormat;
  private static ILcdLogger LOGGER = TLcdLoggerFactory.getLogger( TLcdWCSProxy.class.getName() );
  private TLcdWCSClient client;
  /**
   * Holds UpdateListener instances; fireUpdate calls each one in insertion order.
   */
  private Vector updateListeners = new Vector();
  /**
   * When this is null, rebuild failures are logged, while tile fetch failures lead only to the
   * error tile or a null tile.
   */
  private ILcdExceptionHandler exceptionHandler = null;
  /**
   * Passed to every mosaic level and to the tile adapter. POINT changes how the pixel size of each
   * level is derived.
   */
  private ELcdImageSamplingMode fSamplingMode;
  /**
   * When this is null, createMosaic returns null and createRasters then yields null, so the
   * rasters stay missing.
   */
  private List<ALcdBandSemantics> fBandSemantics;

  /**
   * Type shared by every proxy: a data type with one property that holds the ProxyMosaic.
   */
  private static final TLcdDataType DATA_TYPE;
  private static final String IMAGE_PROPERTY_NAME = "imageProperty";

  static {
    // Builds a model named WCS that contains a primitive image type backed by ProxyMosaic, and a
    // DataType whose one property holds that image. The geometry annotation marks that property as
    // the geometry of the object.
    TLcdDataModelBuilder modelBuilder = new TLcdDataModelBuilder( "WCS" );
    TLcdDataTypeBuilder imageTypeBuilder = modelBuilder.typeBuilder( "ImageType" ).instanceClass( ProxyMosaic.class );
    imageTypeBuilder.primitive( true );
    TLcdDataTypeBuilder typeBuilder = modelBuilder.typeBuilder( "DataType" );
    typeBuilder.addProperty( IMAGE_PROPERTY_NAME, imageTypeBuilder );
    TLcdDataModel dataModel = modelBuilder.createDataModel();
    TLcdDataType imageType = dataModel.getDeclaredType( "DataType" );
    TLcdDataProperty imageProperty = imageType.getProperty( IMAGE_PROPERTY_NAME );
    imageType.addAnnotation( new TLcdHasGeometryAnnotation( imageProperty ) );

    DATA_TYPE = imageType;
  }

  /**
   * The order of steps matters here. A format and a CRS must exist before the coverage bounds can
   * be computed, and setBounds needs both crsInfo and coverageBounds. An IllegalStateException is
   * thrown when no decoder accepts any offered format or no offered CRS code parses. setBounds and
   * both image setters call invalidate, so construction ends with a mosaic in the image property
   * and stale rasters.
   */
  TLcdWCSProxy(final TLcdWCSClient aClient,
               final TLcdWCSCoverageOffering aCoverageOffering,
               final List<? extends ILcdWCSCoverageTileDecoder> aCoverageAsTileDecoders,
               final List<? extends ALcdWCSCoverageDecoder> aCoverageAsImageDecoders,
               final ColorModel aColorModel, List<ALcdBandSemantics> aBandSemantics, final ELcdImageSamplingMode aSamplingMode) {
    // Every proxy shares DATA_TYPE, so the image property exists before setValue is first called.
    super( DATA_TYPE );
    client = aClient;
    coverageOffering = aCoverageOffering;
    // Null decoder lists become empty lists, so the loops in findOutputFormat and fetchImage need
    // no null checks.
    tileDecoders = aCoverageAsTileDecoders != null ? aCoverageAsTileDecoders : Collections.emptyList();
    imageDecoders = aCoverageAsImageDecoders != null ? aCoverageAsImageDecoders : Collections.<ALcdWCSCoverageDecoder>emptyList();
    fColorModel = aColorModel;
    // The default grid is a single 256 by 256 pixel tile that covers the whole bounds.
    tileRowCount = 1;
    tileColumnCount = 1;
    fTilePixelWidth = 256;
    fTilePixelHeight = 256;
    fSamplingMode = aSamplingMode;
    fBandSemantics = aBandSemantics;

    // The interpolationMethod field is still null at this point, so this returns NONE only when
    // the offering lists NONE as its single method, and null otherwise. The result only decides
    // whether native CRSs alone are acceptable; the field itself is not assigned.
    TLcdWCSInterpolationMethod interpolationMethod = findInterpolationMethod( coverageOffering, this.interpolationMethod );
    outputFormat = findOutputFormat( coverageOffering, tileDecoders, imageDecoders );
    if ( outputFormat == null ) {
      throw new IllegalStateException( "Could not find a supported format" );
    }

    boolean nativeOnly = TLcdWCSInterpolationMethod.NONE.equals( interpolationMethod );
    // boundsReference is still null here, so no entry can equal the preferred reference, and
    // findCrs returns the first parseable code in its search order.
    crsInfo = findCrs( coverageOffering, boundsReference, nativeOnly );
    if ( crsInfo == null ) {
      throw new IllegalStateException( "Could not find a suitable CRS" );
    }

    // The offering extent expressed in the chosen CRS; it becomes the initial request area on the
    // next line, clipped to itself.
    coverageBounds = findCoverageBounds( coverageOffering, crsInfo.modelReference );
    setBounds( coverageBounds, (ILcdGeoReference) crsInfo.modelReference );
    fDefaultValue = getNullValue( coverageOffering );

    // Create dummy image for usage before the real data was retrieved
    BufferedImage placeholder = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB );
    // The shift binds tighter than the OR, so the pixel value is 0xC0C0C0C0: gray at alpha 192 out
    // of 255.
    placeholder.setRGB( 0, 0, 0xC0c0c0 | 0xc0 << 24 );
    setPlaceholderImage( placeholder );

    BufferedImage error = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB );
    // 0 << 24 is 0, which is a fully transparent pixel.
    error.setRGB( 0, 0, 0 << 24 );
    setErrorImage( error );
  }

  /**
   * Searches three groups in order: the native CRSs, then the combined request/response CRSs, then
   * codes that appear in both a request list and a response list. A code whose reference equals
   * aPreferredReference is returned at once; otherwise the first parsed entry of the earliest
   * group wins. Example: with native [A] and request/response [B], where B is preferred, A is
   * remembered and B is returned. aNativeOnly skips the last two groups, and the result is null
   * when nothing parses.
   */
  private static CrsEntry findCrs(final TLcdWCSCoverageOffering aCoverageOffering,
                                  final ILcdGeoReference aPreferredReference,
                                  final boolean aNativeOnly) {
    CrsEntry suitableCRS = null;

    TLcdWCSSupportedCRSs allCRSs = aCoverageOffering.getSupportedCRSs();
    // Search native CRS's
    for ( int nativeCRSIndex = 0; nativeCRSIndex < allCRSs.getNativeCRSsCount(); ++nativeCRSIndex ) {
      CrsEntry crs = findCrsInList( allCRSs.getNativeCRSs( nativeCRSIndex ), aPreferredReference );
      if ( crs != null ) {
        if ( crs.modelReference.equals( aPreferredReference ) ) return crs;
        if ( suitableCRS == null ) suitableCRS = crs;
      }
    }

    // When interpolation is NONE, the search ends after the native CRSs.
    if ( aNativeOnly ) return suitableCRS;

    // Search request/response crs's
    for ( int rrCRSIndex = 0; rrCRSIndex < allCRSs.getRequestResponseCRSsCount(); ++rrCRSIndex ) {
      CrsEntry crs = findCrsInList( allCRSs.getRequestResponseCRSs( rrCRSIndex ), aPreferredReference );
      if ( crs != null ) {
        if ( crs.modelReference.equals( aPreferredReference ) ) return crs;
        if ( suitableCRS == null ) suitableCRS = crs;
      }
    }

    // Search request and response crs's
    for ( int reqCRSIndex = 0; reqCRSIndex < allCRSs.getRequestCRSsCount(); ++reqCRSIndex ) {
      for ( int respCRSIndex = 0; respCRSIndex < allCRSs.getResponseCRSsCount(); ++respCRSIndex ) {
        // Each request list is paired with each response list, and a code counts only if it
        // appears in both.
        ILcdGML3CodeList requestCRSs = allCRSs.getRequestCRSs( reqCRSIndex );
        ILcdGML3CodeList responseCRSs = allCRSs.getResponseCRSs( respCRSIndex );
        CrsEntry crs = findCrsInListPair( requestCRSs, responseCRSs, aPreferredReference );
        if ( crs != null ) {
          if ( crs.modelReference.equals( aPreferredReference ) ) return crs;
          if ( suitableCRS == null ) suitableCRS = crs;
        }
      }
    }

    return suitableCRS;
  }

  /**
   * Walks the codes in order and skips those that TLinGMLReferenceUtil cannot parse. It returns
   * the first code whose reference equals the preferred one, otherwise the first parsed code,
   * otherwise null. The code string is kept as offered, so requests send it back unchanged.
   */
  private static CrsEntry findCrsInList(final ILcdGML3CodeList aCRSList, final ILcdGeoReference aPreferredReference) {
    CrsEntry suitableCRS = null;
    int codeCount = aCRSList.getCodeCount();
    for ( int codeIndex = 0; codeIndex < codeCount; ++codeIndex ) {
      String code = aCRSList.getCode( codeIndex );
      ILcdModelReference reference = TLinGMLReferenceUtil.parseModelReference( code, (ILcdModelReferenceParser) null );
      if ( reference != null ) {
        // Definite match found, return internally encoded representation
        if ( reference.equals( aPreferredReference ) ) {
          return new CrsEntry( reference, code );
        }
        // Store the first suitable result
        if ( suitableCRS == null ) {
          suitableCRS = new CrsEntry( reference, code );
        }
      }
    }
    return suitableCRS;
  }

  /**
   * Compares every code of the first list with every code of the second, so the counts multiply: 3
   * codes against 4 gives 12 comparisons. A code found in both lists that is not "unknown" is
   * parsed, and the same rule as findCrsInList applies: an exact match first, else the first
   * parsed code.
   */
  private static CrsEntry findCrsInListPair(final ILcdGML3CodeList aCRSList1, final ILcdGML3CodeList aCRSList2, final ILcdGeoReference aPreferredReference) {
    CrsEntry suitableCRS = null;
    int codeCount1 = aCRSList1.getCodeCount();
    int codeCount2 = aCRSList2.getCodeCount();
    for ( int codeIndex1 = 0; codeIndex1 < codeCount1; ++codeIndex1 ) {
      String code1 = aCRSList1.getCode( codeIndex1 );
      for ( int codeIndex2 = 0; codeIndex2 < codeCount2; ++codeIndex2 ) {
        String code2 = aCRSList2.getCode( codeIndex2 );
        if ( code1.equals( code2 ) && !code1.equals( "unknown" ) ) {
          ILcdModelReference reference = TLinGMLReferenceUtil.parseModelReference( code1, (ILcdModelReferenceParser) null );
          if ( reference != null ) {
            // Definite match found, return internally encoded representation
            if ( reference.equals( aPreferredReference ) ) {
              return new CrsEntry( reference, code1 );
            }
            if ( suitableCRS == null )
              suitableCRS = new CrsEntry( reference, code1 );
          }
        }
      }
    }
    return suitableCRS;
  }

  /**
   * Returns the first code, in the order the offering lists them, that any decoder accepts; for
   * each code, image decoders are asked before tile decoders. Example: with offered formats [F1,
   * F2], where only a tile decoder accepts F1, the result is F1, even if an image decoder accepts
   * F2. Returns null when nothing matches.
   */
  private static String findOutputFormat(final TLcdWCSCoverageOffering aCoverageOffering,
                                         final List<? extends ILcdWCSCoverageTileDecoder> aCoverageAsTileDecoders,
                                         final List<? extends ALcdWCSCoverageDecoder> aCoverageDecoders) {
    TLcdWCSSupportedFormats supportedFormats = aCoverageOffering.getSupportedFormats();
    // Send request with first supported format as output format
    for ( int supportedFormatIndex = 0; supportedFormatIndex < supportedFormats.getFormatsCount(); supportedFormatIndex++ ) {
      ILcdGML3CodeList formats = supportedFormats.getFormats( supportedFormatIndex );
      for ( int codeIndex = 0; codeIndex < formats.getCodeCount(); codeIndex++ ) {
        String code = formats.getCode( codeIndex );
        for ( ALcdWCSCoverageDecoder decoder : aCoverageDecoders ) {
          if ( decoder.canDecodeCoverage( code ) ) {
            return code;
          }
        }
        for ( ILcdWCSCoverageTileDecoder decoder : aCoverageAsTileDecoders ) {
          if ( decoder.canDecodeCoverage( code ) ) {
            return code;
          }
        }
      }
    }
    return null;
  }

  /**
   * Returns the first single null value that parses as an int. For example, the values "NaN" and
   * "-9999" give -9999, because the first one throws NumberFormatException. With no range set, no
   * null values, or nothing parseable, the result is 0.
   */
  private static int getNullValue(final TLcdWCSCoverageOffering aCoverageOffering) {
    TLcdWCSRangeSet rangeSet = aCoverageOffering.getRangeSet();
    if ( rangeSet != null ) {
      TLcdWCSValueEnum nullValues = rangeSet.getNullValues();
      if ( nullValues != null ) {
        for ( int singleValueIndex = 0; singleValueIndex < nullValues.getSingleValueCount(); ++singleValueIndex ) {
          try {
            return Integer.parseInt( nullValues.getSingleValue( singleValueIndex ).getValue() );
          }
          catch ( NumberFormatException e ) {
            // Ignore, try the next value
          }
        }
      }
    }
    return 0;
  }

  /**
   * With no list of supported methods the result is null, whatever the preference. A listed
   * preference is returned. A preference that is given but not listed throws
   * IllegalStateException. With no preference, the result is NONE when NONE is the only listed
   * method, and null otherwise. A null preference never matches in the loop, because equals(null)
   * is false.
   */
  private static TLcdWCSInterpolationMethod findInterpolationMethod(final TLcdWCSCoverageOffering aCoverageOffering, final TLcdWCSInterpolationMethod aPreferredMethod) {
    TLcdWCSSupportedInterpolations supportedInterpolations = aCoverageOffering.getSupportedInterpolations();
    if ( supportedInterpolations == null ) {
      // No supported interpolation methods, just use default
      return null;
    }
    else {
      int count = supportedInterpolations.getInterpolationMethodCount();
      for ( int i = 0; i < count; i++ ) {
        if ( supportedInterpolations.getInterpolationMethod( i ).equals( aPreferredMethod ) ) {
          return aPreferredMethod;
        }
      }

      if ( null != aPreferredMethod ) {
        // Preferred method set but not supported: this is an error
        throw new IllegalStateException( "Requested interpolation method is not supported by coverage offering" );
      }

      if ( ( count == 1 ) && TLcdWCSInterpolationMethod.NONE.equals( supportedInterpolations.getInterpolationMethod( 0 ) ) ) {
        // Only 'none' is supported: the caller then restricts itself to the native CRSs.
        return TLcdWCSInterpolationMethod.NONE;
      }

      // Either several methods or none are supported: leave it to the server's default.
      return null;
    }
  }

  /**
   * Picks an envelope from the spatial domain: the one whose srsName parses to aModelReference,
   * else the first one that parses at all. If none parses, or the pick is not an ILcdGeoReference,
   * the offering's lon/lat envelope in a default geodetic reference is used instead. The corners
   * are read, swapped when the axes are inverse, and transformed into aModelReference. Returns
   * null when the transformation yields no bounds.
   */
  private static ILcdBounds findCoverageBounds(final TLcdWCSCoverageOffering aCoverageOffering,
                                               final ILcdModelReference aModelReference ) {
    ReferencedObject referencedObject = null;
    TLcdWCSSpatialDomain spatialDomain = aCoverageOffering.getDomainSet().getSpatialDomain();
    if ( spatialDomain != null ) {
      for ( int e = 0; e < spatialDomain.getEnvelopeCount(); e++ ) {
        ILcdGML3Envelope envelope = spatialDomain.getEnvelope( e );
        ILcdModelReference reference = TLinGMLReferenceUtil.parseModelReference( envelope.getSrsName(), (ILcdModelReferenceParser) null );
        if ( reference != null ) {
          if ( reference.equals( aModelReference ) ) {
            // Definite match found, use this to compute the bounds.
            referencedObject = new ReferencedObject( envelope, new CrsEntry( reference, envelope.getSrsName() ) );
            break;
          }
          // Prefer the first suitable result
          if ( referencedObject == null ) {
            referencedObject = new ReferencedObject( envelope, new CrsEntry( reference, envelope.getSrsName() ) );
          }
        }
      }
    }
    if ( referencedObject == null || !( referencedObject.crsEntry.modelReference instanceof ILcdGeoReference ) ) {
      referencedObject = new ReferencedObject( aCoverageOffering.getLonLatEnvelope(), new CrsEntry( createDefaultReference(), "EPSG:4326" ) );
    }
    ILcdGML3Envelope envelope = (ILcdGML3Envelope) referencedObject.object;
    double x0 = envelope.getLowerCorner().getCoordinate( 0 );
    double y0 = envelope.getLowerCorner().getCoordinate( 1 );
    double x1 = envelope.getUpperCorner().getCoordinate( 0 );
    double y1 = envelope.getUpperCorner().getCoordinate( 1 );

    // Swap the axes for CRSs with inverse axis order
    if ( TLinGMLReferenceUtil.isInverseAxisOrder( referencedObject.crsEntry.modelReference ) ) {
      double tmp = x0;
      x0 = y0;
      y0 = tmp;
      tmp = x1;
      x1 = y1;
      y1 = tmp;
    }

    // Envelopes crossing the date line get an upper x beyond 180 degrees
    if ( x1 <= x0 ) {
      x1 += 360;
    }

    // The source is the envelope's own reference. It differs from aModelReference when the lon/lat
    // fallback or a first-suitable envelope was chosen.
    TLcdGeoReference2GeoReference xform = new TLcdGeoReference2GeoReference( (ILcdGeoReference) referencedObject.crsEntry.modelReference, (ILcdGeoReference) aModelReference );
    TLcdXYBounds offeredBounds = new TLcdXYBounds( x0, y0, x1 - x0, y1 - y0 );
    // A model point of the target reference supplies a bounds object of the matching kind, which
    // the transformation then fills in.
    ILcd3DEditableBounds bounds = aModelReference.makeModelPoint().getBounds().cloneAs3DEditableBounds();
    try {
      xform.sourceBounds2destinationSFCT( offeredBounds, bounds );
    }
    catch ( TLcdNoBoundsException ignored ) {
      // Callers receive null when the envelope cannot be expressed in the target reference.
      return null;
    }
    return bounds;
  }

  /**
   * Returns null when the coverage bounds are unknown, and the coverage bounds themselves when no
   * request area is given. Otherwise the request area is transformed into the coverage reference,
   * as lon/lat/height bounds for geodetic or geodetic grid references and as XYZ bounds for
   * others, and clipped to the coverage in 2D. Example: coverage x 0..10 and request x 5..20 give
   * 5..10. Throws TLcdNoBoundsException when the two do not interact in 2D or the transformation
   * fails.
   */
  private static ILcdBounds computeRequestBounds(final ILcdBounds aCoverageBounds,
                                                 final ILcdModelReference aCoverageReference,
                                                 final ILcdBounds aRequestBounds,
                                                 final ILcdGeoReference aRequestReference) throws TLcdNoBoundsException {
    if ( aCoverageBounds == null ) {
      return null;
    }
    if ( aRequestBounds == null ) {
      return aCoverageBounds;
    }
    ILcdModelModelTransformation transform = new TLcdGeoReference2GeoReference( aRequestReference, (ILcdGeoReference) aCoverageReference );
    ILcd3DEditableBounds transformedBounds;
    if ( isGeodeticReference( (ILcdGeoReference) aCoverageReference ) ) {
      transformedBounds = new TLcdLonLatHeightBounds();
    }
    else {
      transformedBounds = new TLcdXYZBounds();
    }
    transform.sourceBounds2destinationSFCT( aRequestBounds, transformedBounds );
    if ( transformedBounds.interacts2D( aCoverageBounds ) ) {
      transformedBounds.setTo2DIntersection( aCoverageBounds );
      return transformedBounds;
    }
    throw new TLcdNoBoundsException();
  }

  /**
   * Null rasters are the only staleness marker. Because createRasters returns null when no mosaic
   * exists, this check stays true in that case.
   */
  private boolean isRasterMissing() {
    return rasters == null;
  }

  /**
   * Drops the rasters and replaces the image property with a mosaic built from the current
   * settings. The rasters are recreated lazily on the next call to getBounds, getRasterCount or
   * getRaster.
   */
  public void invalidate() {
    rasters = null;
    // This is null when no band semantics were given, and the property then holds null.
    ProxyMosaic image = createMosaic();
    setValue( IMAGE_PROPERTY_NAME, image );
    // false because rasters was just set to null.
    fireUpdate( false );
  }

  /**
   * Builds one TileRaster per level, starting at the finest level (index aLevels-1, with the full
   * tile grid) and going down, halving the column and row counts with a floor of 1. Example: a 4
   * by 4 grid over 3 levels gives levels 2, 1 and 0 grids of 4x4, 2x2 and 1x1. Returns null when
   * no mosaic exists.
   */
  private TileRaster[] createRasters(ProxyMosaic aMultilevelImageMosaic,
                                     ILcdBounds aRequestBounds,
                                     int aLevels,
                                     int aTileColumnCount,
                                     int aTileRowCount,
                                     int aTileWidth,
                                     int aTileHeight,
                                     int aDefaultValue) {
    TileRaster[] rasters = null;
    if ( aMultilevelImageMosaic != null ) {
      // We create the rasters
      rasters = new TileRaster[aLevels];
      int columns = aTileColumnCount;
      int rows = aTileRowCount;
      for ( int level = aLevels - 1; level >= 0; level-- ) {
        // Tile extents in model units. In the example, the tiles of level 1 are twice as wide as
        // those of level 2.
        double tw = aRequestBounds.getWidth() / columns;
        double th = aRequestBounds.getHeight() / rows;
        // Pixels per square model unit for the whole level. For example, 4 columns and 4 rows of
        // 256-pixel tiles over 10 by 10 units give 1024 * 1024 / 100 = 10485.76.
        double pixelDensity = (double) ( aTileWidth * columns ) * ( aTileHeight * rows ) / ( aRequestBounds.getWidth() * aRequestBounds.getHeight() );
        // TileRaster computes its own tile counts with getTileCounts. Repeated integer halving and
        // a single division by the power of two agree: 5 columns over 3 levels become 5, 2, 1
        // either way.
        rasters[level] = new TileRaster( aDefaultValue, pixelDensity, level, tw, th );
        // Each lower level has half the tiles in each direction
        columns = Math.max( columns / 2, 1 );
        rows = Math.max( rows / 2, 1 );
      }
    }
    return rasters;
  }

  /**
   * Rebuilds the rasters on the event thread. The proxy cache is cleared first. The mosaic already
   * in the image property is reused, and a new one is created only when the property is null.
   * Failures go to the exception handler, or to the log when there is none, and the listeners are
   * notified afterwards in both cases.
   */
  private void rebuildRaster() {
    clearCache();
    Runnable reconstructRaster = () -> {
      try {
        ProxyMosaic image = (ProxyMosaic) getValue( IMAGE_PROPERTY_NAME );
        if ( image == null ) {
          image = createMosaic();
          setValue( IMAGE_PROPERTY_NAME, image );
        }

        rasters = createRasters( image, bounds, levelCount, tileColumnCount, tileRowCount, fTilePixelWidth, fTilePixelHeight, fDefaultValue );
      } catch ( Exception aException ) {
        if ( exceptionHandler != null ) {
          exceptionHandler.handleException( aException );
        } else {
          String name = coverageOffering != null ? coverageOffering.getName() : "null";
          LOGGER.error( "Could not rebuild the WCS raster for coverage " + name +
                            ", bounds " + bounds + ", level/tile column/tile row count " + levelCount + "/" + tileColumnCount + "/" + tileRowCount +
                            ", tile pixel width / height " + fTilePixelWidth + "/" + fTilePixelHeight + ", default value " + fDefaultValue, aException );
        }
      }
      fireUpdate( true );
    };
    // A call on the event thread runs the rebuild inline; a call from any other thread blocks
    // until the event thread has run it.
    if ( TLinThreadInvocationUtil.isSwingThread() ) {
      reconstructRaster.run();
    }
    else {
      TLinThreadInvocationUtil.invokeAndWaitInSwingThread( reconstructRaster );
    }
  }

  /**
   * Returns null when there are no band semantics. Otherwise the mosaic gets levelCount levels in
   * the OVERVIEW relationship over the current bounds, and it copies the offering, interpolation,
   * time and cache settings, so each invalidate produces a new mosaic.
   */
  private ProxyMosaic createMosaic() {
    if ( fBandSemantics == null )
      return null;

    ALcdMultilevelImageMosaic.Configuration configuration = ALcdMultilevelImageMosaic.Configuration.newBuilder()
      .numberOfLevels( levelCount )
      .bounds( bounds )
      .imageReference( boundsReference )
      .levelRelationship( ELcdLevelRelationship.OVERVIEW )
      .semantics( fBandSemantics )
      .build();
    return new ProxyMosaic( coverageOffering, configuration, interpolationMethod, timeInstants, timeIntervals, useCache );
  }

  /**
   * When aClearRasterCache is set, the cache of every TileRaster is cleared before the listeners
   * run. Listeners are called on the caller's thread.
   */
  private void fireUpdate(boolean aClearRasterCache) {
    if ( aClearRasterCache && rasters != null ) {
      // Skipped while rasters is null.
      for ( TileRaster raster : rasters ) {
        raster.clearCache();
      }
    }
    for ( Object updateListener : updateListeners ) {
      ( (UpdateListener) updateListener ).onChanged();
    }
  }

  /**
   * Vector.add appends without checking, so registering a listener twice makes it run twice per
   * update.
   */
  void addUpdateListener(UpdateListener aUpdateListener) {
    updateListeners.add( aUpdateListener );
  }

  /**
   * Removes one registration, and returns false when the listener was not registered.
   */
  boolean removeUpdateListener(UpdateListener aUpdateListener) {
    return updateListeners.remove( aUpdateListener );
  }

  public TLcdWCSCoverageOffering getCoverageOffering() {
    return coverageOffering;
  }

  public ILcdBounds getCoverageBounds() {
    return coverageBounds;
  }

  /**
   * Returns the bounds of this proxy.
   *
   * @return The entire area for which the coverage will be requested.
   */
  public ILcdBounds getBounds() {
    if ( isRasterMissing() ) {
      rebuildRaster();
    }
    return bounds;
  }

  /**
   * Inserts an object into the cache.
   *
   * @param aKey    The object's associated key.
   * @param aObject The object to cache.
   */
  public void insertIntoCache(Object aKey, Object aObject) {
    if ( cache == null ) {
      cache = new TLcdCache();
    }
    cache.insertIntoCache( aKey, aObject );
  }

  /**
   * Returns the corresponding object for a given key.
   *
   * @param aKey The object's associated key.
   * @return The corresponding object.
   */
  public Object getCachedObject(Object aKey) {
    return ( cache == null ) ? null : cache.getCachedObject( aKey );
  }

  /**
   * Removes an object with the specified key from the cache.
   *
   * @param aKey The object's associated key.
   * @return The removed object.
   */
  public Object removeCachedObject(Object aKey) {
    Object value = null;
    if ( cache != null ) {
      value = cache.removeCachedObject( aKey );
      if ( cache.size() == 0 ) {
        cache = null;
      }
    }
    return value;
  }

  /**
   * Clears the cache.
   */
  public void clearCache() {
    if ( cache != null ) {
      cache.clearCache();
    }
    cache = null;
  }

  /**
   * A rebuild may run first; when it cannot create rasters, the array stays null.
   */
  public int getRasterCount() {
    if ( isRasterMissing() ) {
      rebuildRaster();
    }
    return rasters.length;
  }

  /**
   * aIndex runs from 0 (the coarsest level, with the fewest tiles) to getRasterCount()-1 (the full
   * tile grid).
   */
  public ILcdRaster getRaster(int aIndex) {
    if ( isRasterMissing() ) {
      rebuildRaster();
    }
    return rasters[aIndex];
  }

  /**
   * Sets the number of rows of tiles to use when requesting the WCS.
   *
   * @param aTileRowCount The number of rows of tiles.
   */
  public void setTileRowCount(int aTileRowCount) {
    if ( aTileRowCount <= 0 ) {
      throw new IllegalArgumentException( "Tile row count must be larger than zero: " + aTileRowCount );
    }
    if ( tileRowCount != aTileRowCount ) {
      tileRowCount = aTileRowCount;
      invalidate();
    }
  }

  /**
   * Sets the number of columns of tiles to use when requesting the WCS.
   *
   * @param aTileColumnCount The number of columns of tiles.
   */
  public void setTileColumnCount(int aTileColumnCount) {
    if ( aTileColumnCount <= 0 ) {
      throw new IllegalArgumentException( "Tile column count must be larger than zero: " + aTileColumnCount );
    }
    if ( tileColumnCount != aTileColumnCount ) {
      tileColumnCount = aTileColumnCount;
      invalidate();
    }
  }

  /**
   * Sets the tile width to use when requesting the WCS.
   *
   * @param aTilePixelWidth The tile width in pixels.
   */
  public void setTilePixelWidth(int aTilePixelWidth) {
    if ( aTilePixelWidth <= 0 ) {
      throw new IllegalArgumentException( "Tile pixel width must be larger than zero: " + aTilePixelWidth );
    }
    if ( fTilePixelWidth != aTilePixelWidth ) {
      fTilePixelWidth = aTilePixelWidth;
      invalidate();
    }
  }

  /**
   * Sets the tile height to use when requesting the WCS.
   *
   * @param aTilePixelHeight The tile height in pixels.
   */
  public void setTilePixelHeight(int aTilePixelHeight) {
    if ( aTilePixelHeight <= 0 ) {
      throw new IllegalArgumentException( "Tile pixel height must be larger than zero: " + aTilePixelHeight );
    }
    if ( fTilePixelHeight != aTilePixelHeight ) {
      fTilePixelHeight = aTilePixelHeight;
      invalidate();
    }
  }

  /**
   * Sets the resolution to use when requesting the WCS.
   *
   * @param aResX the resolution in model coordinates along the x-axis
   * @param aResY the resolution in model coordinates along the y-axis
   */
  public void setResolution(double aResX, double aResY) {
    if ( aResX <= 0.0 ) {
      throw new IllegalArgumentException( "Resolution on the X-axis must be larger than zero: " + aResX );
    }
    if ( aResY <= 0.0 ) {
      throw new IllegalArgumentException( "Resolution on the Y-axis must be larger than zero: " + aResY );
    }
    if ( aResX != resX || aResY != resY ) {
      this.resX = aResX;
      this.resY = aResY;
      invalidate();
    }
  }

  /**
   * Sets the bounding box of the coverage that will be requested.
   * <p/>
   * The specified bounds are intersected with the bounds specified in the coverage offering.
   *
   * @param aBounds The coverage bounds
   */
  public void setBounds(ILcdBounds aBounds) {
    setBounds( aBounds, (ILcdGeoReference) crsInfo.modelReference );
  }

  /**
   * Sets the bounding box of the coverage that will be requested.
   * <p/>
   * The specified bounds are intersected with the bounds specified in the coverage offering.
   *
   * @param aBounds          the coverage bounds
   * @param aBoundsReference the reference to which the specified bounds are attached.
   */
  public void setBounds(ILcdBounds aBounds, ILcdGeoReference aBoundsReference) {
    ILcd2DEditableBounds bounds;
    if ( aBounds == null ) {
      bounds = getCoverageBounds().cloneAs2DEditableBounds();
    }
    else {
      bounds = aBounds.cloneAs2DEditableBounds();
    }
    if ( null != bounds && null == aBoundsReference ) {
      throw new NullPointerException( "Bounds reference must not be null when Bounds is not null" );
    }
    try {
      ILcdBounds requestBounds = computeRequestBounds( coverageBounds, crsInfo.modelReference, bounds, aBoundsReference );
      if ( requestBounds == null ) {
        throw new IllegalStateException( "Could not calculate bounding box for the specified coverage" );
      }
      this.bounds = requestBounds;
      this.boundsReference = aBoundsReference;
    }
    catch ( TLcdNoBoundsException nbe ) {
      throw new IllegalStateException( "Request bounds do not overlap with coverage offering", nbe );
    }
    invalidate();
  }

  /**
   * Sets the type of bounds to be used for the request.
   * <br/>
   * Default: {@link BoundsType#BOUNDS_2D}
   *
   * @param aBoundsType The type of bounds.
   */
  public void setBoundsType(BoundsType aBoundsType) {
    if ( aBoundsType == null ) {
      throw new NullPointerException( "BoundsType must not be null" );
    }
    boundsType = aBoundsType;
  }

  /**
   * Sets the number of levels-of-detail.
   * <br/>
   * Default: 1
   *
   * @param aLevelCount The number of levels-of-detail.
   */
  public void setRasterCount(int aLevelCount) {
    if ( aLevelCount <= 0 ) {
      throw new IllegalArgumentException( "Levels must be larger than zero: " + aLevelCount );
    }
    if ( levelCount != aLevelCount ) {
      levelCount = aLevelCount;
      invalidate();
    }
  }

  /**
   * Instants and intervals exclude each other: a non-null value clears the intervals, while null
   * clears only the instants. The call always invalidates, even when the array is unchanged.
   */
  public void setTimeInstants(String[] aTimes) {
    if ( aTimes != null ) {
      timeIntervals = null;
    }
    timeInstants = aTimes;
    invalidate();
  }

  /**
   * A non-null value clears the instants, while null clears only the intervals. The call always
   * invalidates.
   */
  public void setTimeIntervals(String[][] aTimeIntervals) {
    if ( aTimeIntervals != null ) {
      timeInstants = null;
    }
    timeIntervals = aTimeIntervals;
    invalidate();
  }

  /**
   * Requests the given interpolation method for subsequent retrievals from the server. If the coverage offering
   * lists its supported methods and the given one is not among them, an {@link IllegalStateException} is thrown.
   *
   * @param aInterpolationMethod the interpolation method to request.
   */
  public void setInterpolationMethod(TLcdWCSInterpolationMethod aInterpolationMethod) {
    interpolationMethod = findInterpolationMethod( coverageOffering, aInterpolationMethod );
    invalidate();
  }

  /**
   * Returns the interpolation method used for retrieval requests.
   *
   * @return The interpolation method used for retrieval requests.
   */
  public TLcdWCSInterpolationMethod getInterpolationMethod() {
    return interpolationMethod;
  }

  /**
   * Sets the placeholder image that will be displayed while the images are retrieved. By default, a semi-transparent gray image is used.
   *
   * @param aPlaceholderImage The placeholder image that will be displayed while the images are retrieved.
   */
  public void setPlaceholderImage(BufferedImage aPlaceholderImage) {
    if ( aPlaceholderImage == null ) {
      throw new NullPointerException( "Placeholder image must not be null" );
    }
    placeholderTile = toRenderedTile( aPlaceholderImage );
    invalidate();
  }

  /**
   * Sets the error image that will be displayed in case of network or server error. By default, a fully transparent image is used.
   *
   * @param aErrorImage The error image that will be displayed in case of network or server error.
   */
  public void setErrorImage(BufferedImage aErrorImage) {
    if ( aErrorImage == null ) {
      throw new NullPointerException( "Error image must not be null" );
    }
    errorTile = toRenderedTile( aErrorImage );
    invalidate();
  }

  /**
   * When the proxy has a color model that differs from the image's, the tile is built with the
   * proxy's model; otherwise the image's own model is used.
   */
  private TLcdRenderedImageTile toRenderedTile(final BufferedImage aImage) {
    if ( fColorModel != null && !fColorModel.equals( aImage.getColorModel() ) ) {
      return new TLcdRenderedImageTile( aImage, fColorModel );
    }
    else {
      return new TLcdRenderedImageTile( aImage );
    }
  }

  /**
   * Sets the exception handler to be called when an error occurs.
   *
   * @param aExceptionHandler The exception handler to set.
   */
  public void setExceptionHandler(ILcdExceptionHandler aExceptionHandler) {
    if ( exceptionHandler != aExceptionHandler ) {
      exceptionHandler = aExceptionHandler;
      invalidate();
    }
  }

  /**
   * Retrieves the time instants specifically asked to the server.
   *
   * @return The time instants.
   */
  public String[] getTimeInstants() {
    return timeInstants;
  }

  /**
   * Retrieves the time intervals specifically asked to the server.
   *
   * @return The time intervals.
   */
  public String[][] getTimeIntervals() {
    return timeIntervals;
  }

  /**
   * Returns the exception handler. May be <code>null</code>.
   *
   * @return The exception handler.
   */
  public ILcdExceptionHandler getExceptionHandler() {
    return exceptionHandler;
  }

  /**
   * Sets (or resets) update mode to query the WCS server asynchronously.
   *
   * @param aAsynchronousUpdates whether to use a thread to obtain the data from the server. Default: true.
   */
  public void setAsynchronousUpdates(boolean aAsynchronousUpdates) {
    if ( asynchronousUpdates != aAsynchronousUpdates ) {
      Executor oldExecutor = executor;
      asynchronousUpdates = aAsynchronousUpdates;
      if ( asynchronousUpdates ) {
        executor = newFetchPool();
      }
      else {
        executor = new DirectExecutor();
      }
      if ( oldExecutor instanceof ExecutorService ) {
        ( (ExecutorService) oldExecutor ).shutdown();
      }
    }
  }

  /**
   * Returns whether an asynchronous WCS query is used to obtain the data from the server
   *
   * @return whether an asynchronous WCS query is used to obtain the data from the server
   */
  public boolean isAsynchronousUpdates() {
    return asynchronousUpdates;
  }

  /**
   * Parsed reference of the chosen CRS; the bounds and the tile boxes are expressed in it.
   */
  ILcdModelReference getModelReference() {
    return crsInfo.modelReference;
  }

  /**
   * The format chosen in the constructor; it never changes afterwards.
   */
  String getOutputFormat() {
    return outputFormat;
  }

  /**
   * Returns the number of rows of tiles.
   *
   * @return The number of rows of tiles
   */
  public int getTileRowCount() {
    return tileRowCount;
  }

  /**
   * Returns the number of columns of tiles.
   *
   * @return The number of columns of tiles
   */
  public int getTileColumnCount() {
    return tileColumnCount;
  }

  /**
   * Returns the tile width in pixels.
   *
   * @return The tile width in pixels
   */
  public int getTilePixelWidth() {
    return fTilePixelWidth;
  }

  /**
   * Returns the tile height in pixels.
   *
   * @return The tile height in pixels
   */
  public int getTilePixelHeight() {
    return fTilePixelHeight;
  }

  /**
   * Builds a GetCoverage request for one tile. aTileBoundingBox is laid out as {minX, maxX, minY,
   * maxY, minZ, maxZ}, as getTileBounds produces it. The same offered CRS code goes into both the
   * request CRS and the response CRS, so the returned pixels are in the CRS the tiles are laid out
   * in.
   */
  private TLcdWCSGetCoverageRequest createCoverageRequest(double[] aTileBoundingBox) {
    TLcdWCSGetCoverageRequest request = client.createGetCoverageRequest();

    request.setCoverageName( coverageOffering.getName() );
    request.setFormat( outputFormat );
    request.setRequestCRS( crsInfo.code );
    request.setResponseCRS( crsInfo.code );

    // Only set the interpolation method if specifically asked to do so.
    if ( interpolationMethod != null ) {
      request.setInterpolation( interpolationMethod );
    }

    // Unless interpolation is 'none', request either an explicit resolution or a tile size in pixels
    if ( !TLcdWCSInterpolationMethod.NONE.equals( interpolationMethod ) ) {
      // A resolution wins when both values are set; otherwise each tile asks for fTilePixelWidth
      // by fTilePixelHeight pixels.
      if ( !Double.isNaN( resX ) && !Double.isNaN( resY ) ) {
        request.setResX( resX );
        request.setResY( resY );
      }
      else {
        request.setWidth( fTilePixelWidth );
        request.setHeight( fTilePixelHeight );
      }
    }

    // Set the bounding box according to the bounds type
    if ( boundsType == BoundsType.BOUNDS_1D ) {
      request.setBoundingBox( aTileBoundingBox[0], aTileBoundingBox[1] );
    }
    else if ( boundsType == BoundsType.BOUNDS_2D ) {
      // For CRSs with inverse axis order, the y range is passed before the x range: a box {0, 5,
      // 40, 45, ...} is sent as 40, 45, 0, 5.
      if ( TLinGMLReferenceUtil.isInverseAxisOrder( crsInfo.modelReference ) ) {
        request.setBoundingBox( aTileBoundingBox[2], aTileBoundingBox[3],
                                aTileBoundingBox[0], aTileBoundingBox[1] );
      }
      else {
        request.setBoundingBox( aTileBoundingBox[0], aTileBoundingBox[1],
                                aTileBoundingBox[2], aTileBoundingBox[3] );
      }
    }
    else if ( boundsType == BoundsType.BOUNDS_3D ) {
      if ( TLinGMLReferenceUtil.isInverseAxisOrder( crsInfo.modelReference ) ) {
        request.setBoundingBox( aTileBoundingBox[2], aTileBoundingBox[3],
                                aTileBoundingBox[0], aTileBoundingBox[1],
                                aTileBoundingBox[4], aTileBoundingBox[5] );
      }
      else {
        request.setBoundingBox( aTileBoundingBox[0], aTileBoundingBox[1],
                                aTileBoundingBox[2], aTileBoundingBox[3],
                                aTileBoundingBox[4], aTileBoundingBox[5] );

      }
    }
    // setTimeInstants and setTimeIntervals keep at most one of these non-null, so at most one is
    // sent.
    if ( null != timeInstants ) {
      request.setTimeInstants( timeInstants );
    }
    if ( null != timeIntervals ) {
      request.setTimeIntervals( timeIntervals );
    }

    return request;
  }

  /**
   * The choice is read per level when a mosaic is created, which is why the setter invalidates.
   */
  boolean isUseCache() {
    return useCache;
  }

  void setUseCache(boolean aUseCache) {
    useCache = aUseCache;
    invalidate();
  }

  /**
   * A geodetic reference on a default datum. It is paired with the lon/lat envelope fallback,
   * which is labelled EPSG:4326.
   */
  private static TLcdGeodeticReference createDefaultReference() {
    return new TLcdGeodeticReference( new TLcdGeodeticDatum() );
  }

  /**
   * Geodetic grid references count as geodetic here, so request bounds transformed into them
   * become lon/lat/height bounds.
   */
  private static boolean isGeodeticReference(final ILcdGeoReference aGeoReference) {
    return TLinReferenceUtil.isGeodeticReference( aGeoReference ) || TLinGeodeticGridReferenceUtil.isGeodeticGridReference( aGeoReference );
  }

  /**
   * Runs the request and decodes the stream, which is closed on exit. Image decoders that accept
   * the chosen format are tried first, then tile decoders, whose single tile is wrapped into an
   * image in the proxy's CRS. The first successful decode is returned. If every attempt threw, the
   * first IOException is rethrown, and it is wrapped in TLcdOWSDecodingException, as any
   * RuntimeException is.
   */
  private ALcdBasicImage fetchImage(final TLcdWCSGetCoverageRequest aRequest, final double[] aTileBoundingBox) throws TLcdOWSServerException, TLcdOWSDecodingException, TLcdOWSTransportException {
    // Execute the request
    final ILcdBounds tileBounds = new TLcdXYZBounds(
        aTileBoundingBox[0], aTileBoundingBox[2], aTileBoundingBox[4],
        aTileBoundingBox[1] - aTileBoundingBox[0], aTileBoundingBox[3] - aTileBoundingBox[2], aTileBoundingBox[5] - aTileBoundingBox[4] );
    final TLcdOWSInputStream inputStream = client.getCoverage( aRequest );
    try ( ILinQuietlyCloseable ignored = ILinQuietlyCloseable.fromCloseable( inputStream ) ) {
      // Only the first failure is kept; errors from later decoders are discarded.
      IOException firstIOException = null;

      for ( ALcdWCSCoverageDecoder decoder : imageDecoders ) {
        if ( decoder.canDecodeCoverage( outputFormat ) ) {
          try {
            // The result of the wrapped decoder is returned as is, without any check on its type.
            return new WCSResponseDecoder( decoder ).decode( outputFormat, inputStream.getMimeType(), inputStream, aRequest );
          }
          catch ( IOException e ) {
            if ( firstIOException == null ) {
              firstIOException = e;
            }
          }
        }
      }

      for ( ILcdWCSCoverageTileDecoder decoder : tileDecoders ) {
        if ( decoder.canDecodeCoverage( outputFormat ) ) {
          try {
            ILcdTile tile = decoder.decodeCoverage( outputFormat, inputStream.getMimeType(), inputStream, aRequest );
            // tileBounds turns the box into a corner plus width, height and depth: x 5..10 gives
            // an origin of 5 and a width of 5. -32768 is passed as the default value of the
            // single-tile raster.
            ILcdRaster raster = new TLcdSingleTileRaster( tileBounds, tile, -32768, tile.getColorModel() );
            return (ALcdBasicImage) TLinImageAdapterBuilder.newBuilder( getModelReference() )
                .raster( raster )
                .samplingMode( fSamplingMode )
                .semantics( fBandSemantics )
                .build();
          }
          catch ( IOException e ) {
            if ( firstIOException == null ) {
              firstIOException = e;
            }
          }
        }
      }
      if ( firstIOException != null ) {
        throw firstIOException;
      }
      // Reached only when no decoder accepts outputFormat; callers then receive null.
      return null;
    } catch ( IOException | RuntimeException e ) {
      throw new TLcdOWSDecodingException( e );
    }
  }

  /**
   * Example with levelCount 3 and 4 tile rows: levels 2, 1 and 0 use factors 1, 2 and 4, and get
   * 4, 2 and 1 rows. A quotient of 0 is raised to 1. The result is {rows, columns}.
   */
  private int[] getTileCounts(int aLevel) {
    // The tile counts are divided by a power of two that shrinks with increasing level
    int levelFactor = (int) Math.pow( 2, levelCount - 1 - aLevel );
    int rows = Math.max( tileRowCount / levelFactor, 1 );
    int columns = Math.max( tileColumnCount / levelFactor, 1 );
    return new int[]{rows, columns};
  }

  /**
   * Returns {minX, maxX, minY, maxY, minZ, maxZ} for one tile. Rows count downward from the top
   * edge of the bounds, and columns count rightward from the left edge. Example: bounds 0..10 by
   * 0..10 in a 2 by 2 grid, row 0 column 1 gives x 5..10 and y 5..10. Every tile spans the full z
   * range of the bounds.
   */
  private double[] getTileBounds(int aLevel, long aRow, long aColumn) {
    int[] tileRowsAndColumns = getTileCounts( aLevel );
    double tw = bounds.getWidth() / tileRowsAndColumns[1];
    double th = bounds.getHeight() / tileRowsAndColumns[0];
    double x0 = bounds.getLocation().getX();
    double y0 = bounds.getLocation().getY() + bounds.getHeight();
    double minz = bounds.getLocation().getZ();
    double maxz = bounds.getLocation().getZ() + bounds.getDepth();

    return new double[]{x0 + aColumn * tw, x0 + aColumn * tw + tw,
                        y0 - ( aRow + 1 ) * th, y0 - ( aRow + 1 ) * th + th, minz, maxz};
  }

  /**
   * One level of the proxy, seen as a raster. Tiles are looked up in tileCache by "row_column". An
   * entry holds either a weak reference to the placeholder or error tile, or a soft reference to a
   * loaded tile, so loaded tiles can be reclaimed under memory pressure and are then fetched
   * again. Missing tiles are loaded through the outer executor and published on the event thread.
   */
  private class TileRaster
      implements ILcdRaster {

    /**
     * Guards tileCache, which both retrieveTile and the publishing step of the loader change.
     */
    private final Object lock = new Object();
    private LruMap<String, Reference> tileCache;
    /**
     * Shadows the outer color model. The constructor sets it to null, so until setColorModel is
     * called the type is int with 32-bit pixels.
     */
    private ColorModel fColorModel;
    private double fTileWidth;
    private double fTileHeight;
    private double fPixelDensity;
    private int fDefaultValue;
    /**
     * Cache of this level, separate from the proxy cache; it is cleared after each tile arrives.
     */
    private TLcdCache cache;
    private int fType;
    private int fPixelSize;
    private int level;
    private int rowCount;
    private int columnCount;

    public TileRaster(int aDefaultValue, double aPixelDensity, int aLevel, double aTileWidth, double aTileHeight) {
      this.fDefaultValue = aDefaultValue;
      this.fPixelDensity = aPixelDensity;
      this.level = aLevel;
      this.fTileWidth = aTileWidth;
      this.fTileHeight = aTileHeight;

      // Tile counts are taken from the outer settings at construction. Later changes go through
      // invalidate, which discards this raster.
      int[] tileRowsAndColumns = getTileCounts( aLevel );
      rowCount = tileRowsAndColumns[0];
      columnCount = tileRowsAndColumns[1];
      // Keep references to at most 50 tiles; the oldest entries are dropped first.
      tileCache = new LruMap<String, Reference>( Math.min( rowCount * columnCount, 50 ) );

      setColorModel( null );
      cache = new TLcdCache();
    }

    /**
     * Null falls back to 32 bits and type 2, which is the code getTypeForColorModel gives for int
     * transfer.
     */
    public void setColorModel(ColorModel aColorModel) {
      fColorModel = aColorModel;
      if ( fColorModel != null ) {
        fPixelSize = fColorModel.getPixelSize();
        fType = getTypeForColorModel( fColorModel );
      }
      else {
        fPixelSize = 32;
        fType = 2;
      }
    }

    // Maps the color model's transfer type to a raster type code
    private int getTypeForColorModel(final ColorModel aColorModel) {
      int transferType = aColorModel.getTransferType();
      switch ( transferType ) {
        case DataBuffer.TYPE_BYTE:
          return 0;
        case DataBuffer.TYPE_USHORT:
        case DataBuffer.TYPE_SHORT:
          return 1;
        case DataBuffer.TYPE_INT:
          return 2;
        default:
          // Any other transfer type, such as float or double, is rejected.
          throw new IllegalArgumentException( "Unsupported data transfer type in colormodel: " + transferType );
      }
    }

    @Override
    public ColorModel getColorModel() {
      // Without a color model that was set, scans the tiles row by row and returns the first
      // non-null tile model. Each retrieveTile call may queue a load and return the placeholder,
      // so while data is loading the answer can be the placeholder's model. Returns null when no
      // tile has a model.
      if ( fColorModel != null )
        return fColorModel;

      // Fall back to the color model of the first available tile
      for ( int row = 0; row < getTileRowCount(); ++row ) {
        for ( int col = 0; col < getTileColumnCount(); ++col ) {
          ILcdTile tile = retrieveTile( row, col );
          if ( tile != null ) {
            ColorModel tileColorModel = tile.getColorModel();
            if ( tileColorModel != null ) {
              return tileColorModel;
            }
          }
        }
      }
      return null;
    }

    @Override
    public double getTileWidth() {
      return fTileWidth;
    }

    @Override
    public double getTileHeight() {
      return fTileHeight;
    }

    @Override
    public double getPixelDensity() {
      return fPixelDensity;
    }

    @Override
    public int getType() {
      return fType;
    }

    @Override
    public int getPixelSize() {
      return fPixelSize;
    }

    @Override
    public int getDefaultValue() {
      return fDefaultValue;
    }

    public void setDefaultValue(int aDefaultValue) {
      this.fDefaultValue = aDefaultValue;
    }

    @Override
    public int retrieveValue(double aX, double aY) {
      ILcdBounds bounds = getBounds();
      if ( !bounds.contains2D( aX, aY ) )
        return fDefaultValue;

      double llx = bounds.getLocation().getX();
      double ury = bounds.getLocation().getY() + bounds.getHeight();
      // Points left of the bounds are measured from one bounds width further to the left.
      if ( aX < llx )
        llx = bounds.getLocation().getX() - bounds.getWidth();

      double rasterX = aX - llx;
      double rasterY = ury - aY;

      rasterX /= fTileWidth;
      rasterY /= fTileHeight;

      int tileColumn = (int) rasterX;
      int tileRow = (int) rasterY;

      if ( tileRow < 0 || tileRow >= getTileRowCount() || tileColumn < 0 || tileColumn >= getTileColumnCount() )
        return fDefaultValue;

      rasterX -= tileColumn;
      rasterY -= tileRow;

      ILcdTile tile = retrieveTile( tileRow, tileColumn );
      int tileWidth = tile.getWidth();
      // widthInBounds clips a tile that extends past the bounds. In the example, (10 - 5) * 256 /
      // 5 + 0.5 truncates to 256, so the full width stays usable.
      int widthInBounds = (int) ( ( bounds.getWidth() - tileColumn * fTileWidth ) * tileWidth / fTileWidth + 0.5 ); //The 0.5 is to compensate for rounding errors
      if ( tileWidth > widthInBounds )
        tileWidth = widthInBounds;
      int tileHeight = tile.getHeight();
      int heightInBounds = (int) ( ( bounds.getHeight() - tileRow * fTileHeight ) * tileHeight / fTileHeight + 0.5 ); //The 0.5 is to compensate for rounding errors
      if ( tileHeight > heightInBounds )
        tileHeight = heightInBounds;

      // Fractions within the tile become pixel indexes by truncation: 0.4 of 256 gives 102.
      int tileX = (int) ( rasterX * tileWidth );
      int tileY = (int) ( rasterY * tileHeight );

      return tile.retrieveValue( tileX, tileY );
    }

    @Override
    public ILcdBounds getBounds() {
      return bounds;
    }

    public BoundsType getBoundsType() {
      return boundsType;
    }

    /**
     * The ILcdRaster cache methods delegate to this level's own cache.
     */
    @Override
    public void insertIntoCache(Object aKey, Object aValue) {
      cache.insertIntoCache( aKey, aValue );
    }

    @Override
    public Object getCachedObject(Object aKey) {
      return cache.getCachedObject( aKey );
    }

    @Override
    public Object removeCachedObject(Object aKey) {
      return cache.removeCachedObject( aKey );
    }

    @Override
    public void clearCache() {
      cache.clearCache();
    }

    @Override
    public int getTileRowCount() {
      return rowCount;
    }

    @Override
    public int getTileColumnCount() {
      return columnCount;
    }

    @Override
    public ILcdTile retrieveTile(final int aRow, final int aColumn) {
      synchronized ( lock ) {
        // Row 2, column 3 gives the key "2_3"; loadTile builds the same key when it stores the
        // result.
        String key = String.format( "%d_%d", aRow, aColumn );
        Reference reference = tileCache.get( key );
        ILcdTile tile = reference != null ? (ILcdTile) reference.get() : null;
        if ( tile == null ) {
          tileCache.put( key, new WeakReference( placeholderTile ) );
          executor.execute( () -> loadTile( aRow, aColumn ) );
        }
        reference = tileCache.get( key );
        tile = reference != null ? (ILcdTile) reference.get() : null;
        return tile;
      }
    }

    /**
     * Fetches one tile and stores a soft reference to it, or a weak reference to the error tile
     * when an IOException escapes. From image rasters only tile (0, 0) is used, taken from level 0
     * when the raster is multilevel. Publishing happens on the event thread. Off that thread, it
     * also clears both caches and notifies the listeners; on it, only the entry is stored.
     */
    private void loadTile(final int aRow, final int aColumn) {
      Reference tileReference;
      try {
        double[] tileBoundingBox = getTileBounds( level, aRow, aColumn );
        TLcdWCSGetCoverageRequest request = createCoverageRequest( tileBoundingBox );
        ALcdBasicImage image = fetchImage( request, tileBoundingBox );

        ILcdTile tile = null;
        if ( image instanceof ILcdRaster ) {
          ILcdRaster raster = (ILcdRaster) image;
          tile = raster.retrieveTile( 0, 0 ); // Single tile raster
        }
        else if ( image instanceof ILcdMultilevelRaster ) {
          ILcdMultilevelRaster multilevelRaster = (ILcdMultilevelRaster) image;
          tile = multilevelRaster.getRaster( 0 ).retrieveTile( 0, 0 ); // Single tile raster
        }
        // A null image, or one that is neither kind of raster, stores a reference to null, which
        // later reads as a missing tile and queues another load.
        tileReference = new SoftReference<Object>( tile );
      }
      catch ( IOException aException ) {
        if ( exceptionHandler != null ) {
          exceptionHandler.handleException( aException );
        }
        // The proxy holds the error tile strongly, so this entry stays until setErrorImage
        // replaces the tile.
        tileReference = new WeakReference<Object>( errorTile );
      }

      final Reference resolvedTileReference = tileReference;
      final Runnable updateTileReferencesCache = () -> {
        synchronized ( lock ) {
          String key = String.format( "%d_%d", aRow, aColumn );
          tileCache.put( key, resolvedTileReference );
        }
      };
      if ( TLinThreadInvocationUtil.isSwingThread() ) {
        updateTileReferencesCache.run();
      }
      else {
        // The entry is stored before the caches are cleared and the listeners run, so a listener
        // that reads the tile gets the loaded one.
        TLinThreadInvocationUtil.invokeLaterInSwingThread( new Runnable() {
          @Override
          public void run() {
            updateTileReferencesCache.run();
            clearCache();
            TLcdWCSProxy.this.clearCache();
            fireUpdate( true );
          }
        } );
      }
    }
  }

  /**
   * Package-private change callback. fireUpdate calls it after invalidate, after rebuilds and
   * after tiles arrive.
   */
  interface UpdateListener {
    void onChanged();
  }

  /**
   * Pairs an envelope with the CRS entry parsed from its srsName, so that findCoverageBounds can
   * choose between the envelopes and the lon/lat fallback.
   */
  private static class ReferencedObject {
    public final Object object;
    public final CrsEntry crsEntry;

    private ReferencedObject(Object aObject, CrsEntry aCrs) {
      object = aObject;
      crsEntry = aCrs;
    }
  }

  /**
   * Keeps the parsed reference for transformations and the code string, as offered, for requests.
   */
  private static class CrsEntry {
    public final ILcdModelReference modelReference;
    public final String code;

    CrsEntry(ILcdModelReference aModelReference, String aCrs) {
      modelReference = aModelReference;
      code = aCrs;
    }
  }

  /**
   * A pool of 10 daemon threads, so that the pools of discarded proxies do not keep the JVM running.
   */
  private static Executor newFetchPool() {
    // A fixed pool starts threads as tasks arrive, up to 10, and queues further loads without
    // limit.
    return Executors.newFixedThreadPool( 10, aRunnable -> {
      Thread thread = Executors.defaultThreadFactory().newThread( aRunnable );
      thread.setDaemon( true );
      return thread;
    } );
  }

  /**
   * Runs each task on the calling thread, so retrieveTile blocks until the tile request finishes.
   */
  private static class DirectExecutor
      implements Executor {

    @Override
    public void execute(Runnable aRunnable) {
      aRunnable.run();
    }
  }

  /**
   * Multilevel image stored in the image property of the data object. The level mosaics are built
   * eagerly in the constructor from the outer proxy's current tile, resolution and sampling
   * settings. The copied offering, interpolation and time values take part only in equals and
   * hashCode; the requests themselves read the outer proxy's fields when a tile is fetched.
   */
  private class ProxyMosaic
      extends ALinMultilevelImageMosaic {
    private final ALcdImageMosaic[] levelMosaics;
    private final TLcdWCSCoverageOffering coverageOffering;
    private final TLcdWCSInterpolationMethod interpolationMethod;
    private final String[] timeInstants;
    private final String[][] timeIntervals;
    /**
     * Decides whether createLevelMosaic builds cached or uncached level mosaics.
     */
    private boolean useCache;

    public ProxyMosaic(final TLcdWCSCoverageOffering aCoverageOffering, final ALcdMultilevelImageMosaic.Configuration aConfiguration,
                       final TLcdWCSInterpolationMethod aInterpolationMethod,
                       final String[] aTimeInstants,
                       final String[][] aTimeIntervals,
                       final boolean aUseCache) {
      super( aConfiguration );
      coverageOffering = aCoverageOffering;
      interpolationMethod = aInterpolationMethod;
      timeInstants = aTimeInstants;
      timeIntervals = aTimeIntervals;
      useCache = aUseCache;
      int levelCount = aConfiguration.getNumberOfLevels();
      levelMosaics = new ALcdImageMosaic[levelCount];
      for ( int level = 0; level != levelCount; ++level ) {
        levelMosaics[level] = createLevelMosaic( level );
      }
    }

    @Override
    public ALcdImageMosaic getLevel(int aLevel) {
      return levelMosaics[aLevel];
    }

    /**
     * Pixel size per level: an explicit resolution is used as is; otherwise it is the width
     * divided by the pixels per tile times the columns, using pixels minus 1 under POINT sampling.
     * Example: width 10 with 256-pixel tiles in 4 columns gives 10 / 1024 ≈ 0.00977 normally, and
     * 10 / 1020 ≈ 0.0098 for POINT. getBounds() here calls the mosaic's own inherited method.
     */
    private ALcdImageMosaic createLevelMosaic(final int aLevel) {
      int[] tileRowsAndColumns = getTileCounts( aLevel );

      double resX;
      double resY;
      if ( !Double.isNaN( TLcdWCSProxy.this.resX ) && !Double.isNaN( TLcdWCSProxy.this.resY ) ) {
        resX = TLcdWCSProxy.this.resX;
        resY = TLcdWCSProxy.this.resY;
      }
      else if ( fSamplingMode == ELcdImageSamplingMode.POINT ) {
        resX = getBounds().getWidth() / ( ( fTilePixelWidth - 1 ) * tileRowsAndColumns[1] );
        resY = getBounds().getHeight() / ( ( fTilePixelHeight - 1 ) * tileRowsAndColumns[0] );
      }
      else {
        resX = getBounds().getWidth() / ( fTilePixelWidth * tileRowsAndColumns[1] );
        resY = getBounds().getHeight() / ( fTilePixelHeight * tileRowsAndColumns[0] );
      }

      ALcdImageMosaic.Configuration configuration = ALcdImageMosaic.Configuration.newBuilder()
          .samplingMode( fSamplingMode )
          .tileGridBounds( getBounds() )
          .bounds( getBounds() )
          .rowCount( tileRowsAndColumns[0] )
          .columnCount( tileRowsAndColumns[1] )
          .semantics( fBandSemantics )
          .imageReference( TLcdWCSProxy.this.getModelReference() )
          .pixelSizeX( resX )
          .pixelSizeY( resY )
          .build();

      return useCache ?
          new CachedTileMosaic( configuration, ProxyMosaic.this, aLevel ) :
          new UncachedTileMosaic( configuration, ProxyMosaic.this, aLevel );
    }

    @Override
    public int hashCode() {
      // Combines the super hash with the offering, the interpolation and the time values.
      // levelMosaics is compared in equals but left out here; since the hash uses only compared
      // fields, equal mosaics still have equal hashes.
      return super.hashCode() * 31
             + ( coverageOffering != null ? coverageOffering.hashCode() : 0 )
             + ( interpolationMethod != null ? interpolationMethod.hashCode() : 0 )
             + ( timeInstants != null ? Arrays.hashCode( timeInstants ) : 0 )
             + ( timeIntervals != null ? Arrays.deepHashCode( timeIntervals ) : 0 );
    }

    @Override
    public boolean equals(Object aObject) {
      if ( this == aObject ) {
        return true;
      }
      if ( aObject == null || getClass() != aObject.getClass() ) {
        return false;
      }
      if ( !super.equals( aObject ) ) {
        return false;
      }

      ProxyMosaic that = (ProxyMosaic) aObject;

      if ( coverageOffering != null ? !coverageOffering.equals( that.coverageOffering ) : that.coverageOffering != null ) {
        return false;
      }
      if ( !Arrays.deepEquals( levelMosaics, that.levelMosaics ) ) {
        return false;
      }
      if ( timeInstants != null ? !Arrays.equals( timeInstants, that.timeInstants ) : that.timeInstants != null ) {
        return false;
      }
      if ( timeIntervals != null ? !Arrays.deepEquals( timeIntervals, that.timeIntervals ) : that.timeIntervals != null ) {
        return false;
      }
      return interpolationMethod != null ? interpolationMethod.equals( that.interpolationMethod ) : that.interpolationMethod == null;

    }
  }

  /**
   * Level mosaic whose getTileImpl fetches one tile synchronously on the calling thread.
   */
  private class CachedTileMosaic
      extends ALinCachedImageMosaic {

    protected CachedTileMosaic(final ALcdImageMosaic.Configuration aConfig, final ALinMultilevelImageMosaic aMultilevelImageMosaic, final int aLevel) {
      super( aConfig, aMultilevelImageMosaic, aLevel );
    }

    /**
     * Mosaic tile y counts from the bottom, while the rows of getTileBounds count from the top:
     * with 4 rows, aTileY 0 becomes row 3, the bottom strip. Every fetched image gets the
     * elevation band fix first. AWT-backed images become tiles from their rendered image; other
     * images carry their measured memory size. Server, decoding and transport failures go to the
     * handler and yield null.
     */
    public ALcdBasicImage getTileImpl(final long aTileX, final long aTileY) {
      int y = getConfiguration().getRowCount() - 1 - (int) aTileY;
      int x = (int) aTileX;
      double[] tileBoundingBox = getTileBounds( getLevel(), y, x );
      // Now create request
      TLcdWCSGetCoverageRequest request = createCoverageRequest( tileBoundingBox );
      try {
        ALcdBasicImage image = fetchImage( request, tileBoundingBox );
        image = (ALcdBasicImage) TLinWCSUtil.fixElevationBandSemantics( image );
        if ( image instanceof TLinAWTImage ) {
          RenderedImage im = ( (TLinAWTImage) image ).getRenderedImage();
          return createMosaicTile( x, y, im );
        }
        else {
          int sizeInBytes = TLinImageMemoryUtils.getSize( image );
          return createMosaicTile( x, y, image, sizeInBytes );
        }
      }
      catch ( TLcdOWSServerException | TLcdOWSDecodingException | TLcdOWSTransportException e1 ) {
        if ( exceptionHandler != null ) {
          exceptionHandler.handleException( e1 );
        }
        return null;
      }
    }

  }

  /**
   * Produces tiles the same way as CachedTileMosaic, but extends ALinImageMosaic rather than the
   * cached base.
   */
  private class UncachedTileMosaic
      extends ALinImageMosaic {

    protected UncachedTileMosaic(final ALcdImageMosaic.Configuration aConfig, final ALinMultilevelImageMosaic aMultilevelImageMosaic, final int aLevel) {
      super( aConfig, aMultilevelImageMosaic, aLevel );
    }

    @Override
    public ALcdBasicImage getTile(final long aTileX, final long aTileY) {
      int y = getConfiguration().getRowCount() - 1 - (int) aTileY;
      int x = (int) aTileX;
      double[] tileBoundingBox = getTileBounds( getLevel(), y, x );
      // Now create request
      TLcdWCSGetCoverageRequest request = createCoverageRequest( tileBoundingBox );
      try {
        ALcdBasicImage image = fetchImage( request, tileBoundingBox );
        if ( image instanceof TLinAWTImage ) {
          RenderedImage im = ( (TLinAWTImage) image ).getRenderedImage();
          return createMosaicTile( x, y, im );
        }
        else {
          image = (ALcdBasicImage) TLinWCSUtil.fixElevationBandSemantics( image );
          int sizeInBytes = TLinImageMemoryUtils.getSize( image );
          return createMosaicTile( x, y, image, sizeInBytes );
        }
      }
      catch ( TLcdOWSServerException | TLcdOWSDecodingException | TLcdOWSTransportException e1 ) {
        if ( exceptionHandler != null ) {
          exceptionHandler.handleException( e1 );
        }
        return null;
      }
    }

  }

  /**
   * LinkedHashMap in insertion order: once a put pushes the size above maxSize, the earliest
   * inserted key is removed. Reads do not reorder entries, and putting an existing key keeps its
   * position, so a tile reloaded under an old key stays as old as its first insertion. Example:
   * with maxSize 4, the fifth new key evicts the first.
   */
  private static class LruMap<K, V>
      extends LinkedHashMap<K, V> {

    private long maxSize;

    LruMap(long aMaxSize) {
      this.maxSize = aMaxSize;
    }

    @Override
    protected boolean removeEldestEntry(final Map.Entry eldest) {
      // LinkedHashMap calls this after each insertion, and removes at most one entry per call.
      return size() > maxSize;
    }
  }

}
