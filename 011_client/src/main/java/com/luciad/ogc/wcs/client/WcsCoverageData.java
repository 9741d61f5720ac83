package com.luciad.ogc.wcs.client;

import com.luciad.datamodel.TLcdDataModelBuilder;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.TLcdDataTypeBuilder;
import com.luciad.internal.io.d_2;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.c.a.O;
import com.luciad.ogc.c.a.Z;
import com.luciad.ogc.c.a.ar;
import com.luciad.ogc.c.a.aw;
import com.luciad.ogc.wcs.a.a.E;
import com.luciad.reference.TLcdGeodeticReference;
import com.luciad.shape.b.N;
import com.luciad.shape.b.ab;
import com.luciad.shape.shape2D.aq;
import com.luciad.util.C;
import com.luciad.util.aL;
import com.luciad.util.aM;
import com.luciad.util.ak;
import com.luciad.util.az;

import java.awt.image.ColorModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data object whose single image property holds a WcsTileSet; every setting change rebuilds that
 * value and notifies the registered proxies.
 */
public class WcsCoverageData extends TLcdDataObject implements com.luciad.shape.h, com.luciad.util.o {
  private static final TLcdDataType imageDataType;
  private static final String imagePropertyName = "imageProperty";

  static {
    aM.aG(new byte[]{-117, -9, 89, 109, -12, 99, 74, 33, -68, 64, -100, -17, -107, 108});
    final TLcdDataModelBuilder tLcdDataModelBuilder = new TLcdDataModelBuilder("WCS");


    // The image type is primitive and backed by WcsTileSet, so the property holds the tile set as
    // a single value.
    TLcdDataTypeBuilder typeBuilder = tLcdDataModelBuilder.typeBuilder("ImageType").instanceClass(WcsTileSet.class);
    typeBuilder.primitive(true);

    tLcdDataModelBuilder.typeBuilder("DataType").addProperty(imagePropertyName, typeBuilder);

    // imageDataType must be complete before any instance exists, because the constructor hands it
    // to the superclass.
    TLcdDataType dataType = tLcdDataModelBuilder.createDataModel().getDeclaredType("DataType");
    TLcdDataProperty property = dataType.getProperty(imagePropertyName);
    dataType.addAnnotation(new az(property));

    imageDataType = dataType;
  }

  private static final com.luciad.util.logging.a LOGGER = com.luciad.util.logging.c.getLogger(WcsCoverageData.class.getName());

  /**
   * These defaults are replaced in the constructor, either by the computed tiling or by the single
   * 256 x 256 tile fallback.
   */
  private int levelCount = 1;
  private int tileRowCount = 1;
  private int tileColumnCount = 1;
  int tileWidth = 32;
  int tileHeight = 32;
  /**
   * NaN means no resolution is set; buildRequest then sends the tile pixel size instead.
   */
  double resolutionX = Double.NaN;
  double resolutionY = Double.NaN;
  /**
   * Created lazily on first insert, and dropped again when it becomes empty or is cleared.
   */
  private ak cache = null;
  private boolean fitToBounds = true;

  private final com.luciad.ogc.wcs.a.a.m offering;
  private final ColorModel colorModel;
  private final com.luciad.shape.i nativeBounds;  // expressed in referenceEntry.modelReference
  private final ReferenceEntry referenceEntry;

  // cannot be null
  private BoundsType boundsType = BoundsType.ENVELOPE;
  // cannot be null (initialized in constructor)
  private com.luciad.shape.i bounds;
  // cannot be null when bounds is not null (initialized in constructor)
  private com.luciad.reference.a boundsReference;
  // can be null
  private String[] dimensionNames;
  // can be null
  private String[][] dimensionTuples;
  // can be null
  private com.luciad.ogc.wcs.a.a.p interpolation;

  // should not be null, but can be empty; will be checked against available formats, to see if we can handle it or not
  private final List<? extends CoverageDecoder> formatHandlers;
  // cannot be null (initialized in constructor)
  private final String format;

  private final WcsClient requestFactory;
  /**
   * Duplicates are allowed, so a proxy added twice is notified twice; removeProxy removes one
   * occurrence.
   */
  private final List<ProxyUpdateListener> proxies = new ArrayList<>();

  C exceptionHandler = null;

  final com.luciad.d.x requestContext;
  final List<com.luciad.d.d> dataRequests;

  /**
   * Creates a data object for the given coverage offering.
   *
   * @param client          The WCS client.
   * @param offering        A WCS coverage offering.
   * @param formatHandlers  A list of format handlers, used to decode the WCS coverage response.
   * @param colorModel      The color model to use when the coverage is decoded.
   * @param dataRequests    The content of this data object.
   * @param requestContext  The request context to use in the data requests added to the data object.
   */
  WcsCoverageData(WcsClient client, com.luciad.ogc.wcs.a.a.m offering, List<? extends CoverageDecoder> formatHandlers, ColorModel colorModel, List<com.luciad.d.d> dataRequests, com.luciad.d.x requestContext) {
    // The static initializer has already built imageDataType by the time this runs.
    super(imageDataType);

    this.requestFactory = client;
    this.offering = offering;
    // A null list becomes empty, which makes findSupportedFormat return null and the constructor
    // throw.
    this.formatHandlers = formatHandlers != null ? formatHandlers : Collections.<CoverageDecoder>emptyList();
    this.colorModel = colorModel;
    this.requestContext = requestContext;
    this.dataRequests = dataRequests;

    // interpolation is still null here, so this yields the sole listed method when it is Uyy, or
    // null otherwise.
    com.luciad.ogc.wcs.a.a.p resolvedInterpolation = resolveInterpolation(this.offering, this.interpolation);

    this.format = findSupportedFormat(this.offering, this.formatHandlers);
    if(this.format == null) {
      throw new IllegalStateException("Could not find a supported format");
    }

    final boolean preferOfferingDefault = com.luciad.ogc.wcs.a.a.p.Uyy.equals(resolvedInterpolation);
    // boundsReference is still null here, so no candidate equals it and the first CRS that
    // resolves is taken.
    this.referenceEntry = findOfferingReference(this.offering, this.boundsReference, preferOfferingDefault);
    if(this.referenceEntry == null) {
      throw new IllegalStateException("Could not find a suitable CRS");
    }
    this.nativeBounds = computeOfferingBounds(this.offering, this.referenceEntry.modelReference);
    // Bounds must be set before the tiling is computed. The invalidate inside this call builds an
    // image value with the default level count; line 155 rebuilds it.
    this.setBoundsInReference(this.nativeBounds, (com.luciad.reference.a)this.referenceEntry.modelReference);

    try {
      com.luciad.internal.ogc.a.a.f tilingInfo = com.luciad.internal.ogc.a.a.e.a(nativeBounds, (com.luciad.reference.a) this.referenceEntry.modelReference,
                                                                                                                                null, null, null, null,
                                                                                                                                (com.luciad.reference.a) this.referenceEntry.modelReference,
                                                                                                                                Double.MAX_VALUE, 0.0, 21);

      // Worked example: 3 levels on a base grid of 2 x 3 tiles gives 2*4 = 8 rows and 3*4 = 12
      // columns. computeTileCounts divides these back down per level.
      this.levelCount = tilingInfo.dDQ(); // WCS images have a reduced resolution factor of 2 per zoom out level

      // scale the row and column counts by 2^(levelCount - 1)
      this.tileRowCount = (int) (tilingInfo.ebT() * Math.pow(2, this.levelCount - 1));
      this.tileColumnCount = (int) (tilingInfo.ebS() * Math.pow(2, this.levelCount - 1));

      // width and height are taken from the tiling info
      this.tileWidth = tilingInfo.getTileWidth();
      this.tileHeight = tilingInfo.getTileHeight();
    } catch (aL e) {
      LOGGER.warn("Could not automatically determine the optimized multilevel tiled WCS image data structure; reverting to default settings (1 tile of 256 x 256)", e);
      this.levelCount = 1;
      this.tileRowCount = 1;
      this.tileColumnCount = 1;
      this.tileWidth = 256;
      this.tileHeight = 256;
    }

    this.updateImageProperty();
  }

  /**
   * Search order: first CRS list, second list, then names shared by the last two lists. An exact
   * match with nativeReference returns at once; otherwise the first CRS that resolves wins.
   * Returns null if no name resolves.
   */
  private static ReferenceEntry findOfferingReference(com.luciad.ogc.wcs.a.a.m offering, com.luciad.reference.a nativeReference, boolean preferOfferingDefaultToNativeDefault) {
    // first look for the native CRS in the first list, remembering the first usable CRS
    ReferenceEntry referenceEntry = null;
    com.luciad.ogc.wcs.a.a.y crs = offering.fVW();


    for (int i = 0; i < crs.fWp(); i++) {
      com.luciad.format.gml3.b.a.g name = crs.aaf(i);
      ReferenceEntry candidate = findGmlReference(name, nativeReference);
      if (candidate != null) {
        if (candidate.modelReference.equals(nativeReference)) {
          return candidate;
        }
        if (referenceEntry == null) {
          referenceEntry = candidate;
        }
      }
    }

    // When preferring the offering default, the other lists are never read. If the first list
    // resolves nothing, this returns null and the constructor throws.
    if (preferOfferingDefaultToNativeDefault) {
      return referenceEntry;
    }

    // then check the second list of CRS names
    for (int i = 0; i < crs.fWm(); i++) {
      com.luciad.format.gml3.b.a.g name = crs.ZZ(i);
      ReferenceEntry candidate = findGmlReference(name, nativeReference);
      if (candidate != null) {
        if (candidate.modelReference.equals(nativeReference)) {
          return candidate;
        }
        if (referenceEntry == null) {
          referenceEntry = candidate;
        }
      }
    }

    // lastly, look for CRS names that appear in both remaining lists
    for (int i = 0; i < crs.fWn(); i++) {
      for (int j = 0; j < crs.fWo(); j++) {
        com.luciad.format.gml3.b.a.g name = crs.aab(i);
        com.luciad.format.gml3.b.a.g name1 = crs.aad(j);

        ReferenceEntry candidate = findCommonGmlReference(name, name1, nativeReference);
        if (candidate != null) {
          if (candidate.modelReference.equals(nativeReference)) {
            return candidate;
          }
          if (referenceEntry == null) {
            referenceEntry = candidate;
          }
        }
      }
    }

    return referenceEntry;
  }

  /**
   * Returns the entry equal to reference, else the first name that resolves, else null. Names that
   * do not resolve are skipped.
   */
  private static ReferenceEntry findGmlReference(com.luciad.format.gml3.b.a.g name, com.luciad.reference.a reference) {
    ReferenceEntry entry = null;
    for (int j = 0; j < name.ack(); j++) {
      String refName = name.im(j);
      com.luciad.model.ILcdModelReference modelReference = com.luciad.internal.format.gmlcommon.i.a(refName, (com.luciad.model.z) null);
      if (modelReference != null) {
        if(modelReference.equals(reference)) {
          return new ReferenceEntry(modelReference, refName);
        } else if(entry == null) {
          entry = new ReferenceEntry(modelReference, refName);
        }
      }
    }
    return entry;
  }

  /**
   * Only names present in both lists count, and "unknown" never matches. Each pair is compared, so
   * cost grows with the product of the list sizes.
   */
  private static ReferenceEntry findCommonGmlReference(com.luciad.format.gml3.b.a.g name, com.luciad.format.gml3.b.a.g name1, com.luciad.reference.a reference) {
    ReferenceEntry entry = null;
    for (int j = 0; j < name.ack(); j++) {
      String refName = null;
      for (int i = 0; i < name1.ack(); i++) {
        refName = name.im(j);
        if (refName.equals(name1.im(i))) {
          if(!refName.equals("unknown")) {
            com.luciad.model.ILcdModelReference modelReference = com.luciad.internal.format.gmlcommon.i.a(refName, (com.luciad.model.z) null);
            if (modelReference != null) {
              if(modelReference.equals(reference)) {
                return new ReferenceEntry(modelReference, refName);
              }else if(entry == null) {
                entry = new ReferenceEntry(modelReference, refName);
              }
            }
          }
        }
      }
    }
    return entry;
  }

  /**
   * Offering order wins over handler order: the first offered format that any handler accepts is
   * returned. An empty handler list gives null.
   */
  private static String findSupportedFormat(com.luciad.ogc.wcs.a.a.m offering, List<? extends CoverageDecoder> formatHandlers) {
    com.luciad.ogc.wcs.a.a.z formats = offering.fVX();

    for (int i = 0; i < formats.fWr(); i++) {
      com.luciad.format.gml3.b.a.g name = formats.aah(i);
      for (int j = 0; j < name.ack(); j++) {
        String refName = name.im(j);

        for (CoverageDecoder handler : formatHandlers) {
          if (handler.canDecodeFormat(refName)) {
            return refName;
          }
        }
      }
    }

    return null;
  }

  /**
   * Returns the first dimension value that parses as an int. Returns 0 when none parse or the set
   * or dimensions are absent, so 0 does not tell these cases apart.
   */
  private static int parseFirstInteger(com.luciad.ogc.wcs.a.a.m offering) {
    com.luciad.ogc.wcs.a.a.v set = offering.fVV();
    if (set != null) {
      E dimensions = set.fWh();
      if (dimensions != null) {
        int index = 0;
        while(index < dimensions.fWz()) {
          try {
            return Integer.parseInt(dimensions.aap(index).getValue());
          } catch (NumberFormatException e) {
            // not a number; try the next value
            index++;
          }
        }
      }
    }
    return 0;
  }

  /**
   * A requested method is returned only if the offering lists it, and throws if not. For a null
   * request, Uyy is returned only when it is the sole listed method; otherwise null.
   */
  private static com.luciad.ogc.wcs.a.a.p resolveInterpolation(com.luciad.ogc.wcs.a.a.m offering, com.luciad.ogc.wcs.a.a.p interpolation) {
    com.luciad.ogc.wcs.a.a.p supportedInterpolations = null;
    com.luciad.ogc.wcs.a.a.A interpolationMethods = offering.fVY();
    // With no methods element at all, null is returned even for a non-null request, and nothing is
    // thrown.
    if (interpolationMethods == null) {
      return supportedInterpolations;
    }

    int nrOfSuppInterpolationMethods = interpolationMethods.fWt();
    for (int i = 0; i < nrOfSuppInterpolationMethods; ++i) {
      com.luciad.ogc.wcs.a.a.p interpolationMethod = interpolationMethods.aaj(i);

      if (interpolationMethod.equals(interpolation)) {
        return interpolation;
      }
    }

    if(null != interpolation) {
      throw new IllegalStateException("Requested interpolation method is not supported by coverage offering");
    }

    // If no interpolation has been specified and the offering supports only the default interpolation, use that one
    if (nrOfSuppInterpolationMethods == 1) {
      if (com.luciad.ogc.wcs.a.a.p.Uyy.equals(interpolationMethods.aaj(0))) {
        supportedInterpolations = com.luciad.ogc.wcs.a.a.p.Uyy;
      }
    }
    return supportedInterpolations;
  }

  /**
   * Prefers the bounds whose CRS equals offeringReference, else the first bounds whose CRS
   * resolves. Returns null if the final transformation fails.
   */
  private static com.luciad.shape.i computeOfferingBounds(com.luciad.ogc.wcs.a.a.m offering, com.luciad.model.ILcdModelReference offeringReference) {
    Object offeringBoundsObject = null;
    BoundsEntry currentBoundsObject = null;

    com.luciad.ogc.wcs.a.a.x bounds = offering.fVU().fWa();

    if (bounds != null) {
      for (int i = 0; i < bounds.fWk(); i++) {
        final com.luciad.format.gml3.b.d.s currentObject = bounds.ZT(i);
        final String currentObjectCrs = currentObject.acW();
        final com.luciad.model.ILcdModelReference currentCrs = com.luciad.internal.format.gmlcommon.i.a(currentObjectCrs, (com.luciad.model.z)null);
        if(currentCrs != null) {
          if (currentCrs.equals(offeringReference)) {
            currentBoundsObject = new BoundsEntry(currentObject, new ReferenceEntry(currentCrs, currentObjectCrs));
            break;
          } else if(currentBoundsObject == null) {
            currentBoundsObject = new BoundsEntry(currentObject, new ReferenceEntry(currentCrs, currentObjectCrs));
          }
        }
      }
    }

    // The transformation below casts both references to com.luciad.reference.a. Anything else
    // falls back to the offering's other bounds element in EPSG:4326.
    if (currentBoundsObject == null || !(currentBoundsObject.referenceEntry.modelReference instanceof com.luciad.reference.a)) {
      currentBoundsObject = new BoundsEntry(offering.fVZ(), new ReferenceEntry(createWgs84Reference(), "EPSG:4326"));
    }

    offeringBoundsObject = currentBoundsObject.boundsElement;
    com.luciad.model.ILcdModelReference bboxReference = currentBoundsObject.referenceEntry.modelReference;

    final com.luciad.format.gml3.b.d.s s = (com.luciad.format.gml3.b.d.s) offeringBoundsObject;
    final boolean mustSwapXY = !bboxReference.equals(offeringReference) && com.luciad.internal.format.gmlcommon.i.ae(bboxReference);
    // Swap x and y when the bounding box reference differs from the offering reference and has swapped axes
    double minx = s.act().iq(mustSwapXY ? 1 : 0);
    double miny = s.act().iq(mustSwapXY ? 0 : 1);
    double width = s.acu().iq(mustSwapXY ? 1 : 0) - minx;
    double height = s.acu().iq(mustSwapXY ? 0 : 1) - miny;

    // A max x below min x wraps around: min 170 and max -170 give -340, corrected to 20. Equal
    // values give a full 360.
    if(width <= 0.0) {
      width += 360.0;
    }

    com.luciad.transformation.j t = new com.luciad.transformation.j((com.luciad.reference.a) bboxReference, (com.luciad.reference.a) offeringReference);
    aq b = new aq(minx, miny, width, height);
    com.luciad.shape.b.v dest = offeringReference.makeModelPoint().getBounds().cloneAs3DEditableBounds();

    try {
      t.c(b, dest);
      return dest;
    } catch (aL e) {
      // A failed transformation gives null rather than an exception; callers get no bounds.
      return null;
    }
  }

  /**
   * Transforms <code>nativeBounds</code> from <code>offeringRef</code> to <code>reference</code> and intersects the
   * result with <code>bounds</code>. If they do not overlap, {@link aL} will be thrown.
   *
   * @param bounds       the bounds to intersect with, expressed in <code>reference</code>
   * @param reference    the reference in which to perform the calculation
   * @param nativeBounds the bounds to transform; if <code>null</code>, <code>bounds</code> is returned
   * @param offeringRef  the reference in which <code>nativeBounds</code> are specified
   * @return the intersection, or <code>null</code> if <code>bounds</code> is <code>null</code>
   * @throws aL if the bounds do not overlap or cannot be transformed
   */
  private static com.luciad.shape.i intersectBounds(com.luciad.shape.i bounds, ILcdModelReference reference,
                                                      com.luciad.shape.i nativeBounds, com.luciad.reference.a offeringRef) throws aL {
    if(bounds == null) {
      return null;
    }
    if(nativeBounds == null) {
      return bounds;
    }
    com.luciad.transformation.a t = new com.luciad.transformation.j(offeringRef, (com.luciad.reference.a) reference);
    com.luciad.shape.b.v dest;
    // The destination bounds class depends on whether the target reference uses swapped axis
    // order.
    if (needsAxisSwap((com.luciad.reference.a) reference)) {
      dest = new N();
    } else {
      dest = new ab();
    }
    t.c(nativeBounds, dest);
    if(dest.interacts2D(bounds)) {
      dest.setTo2DIntersection(bounds);
      return dest;
    } else {
      throw new aL();
    }
  }

  /**
   * The cache is cleared first so nothing cached under the old settings survives. Proxies are told
   * last, once the new image value is in place.
   */
  public void invalidate() {
    clearCache();
    this.updateImageProperty();
    this.notifyProxies();
  }

  private void updateImageProperty() {
    this.setValue(imagePropertyName, this.createImageValue());
  }

  private WcsTileSet createImageValue() {
    // Without data requests the image property is set to null.
    if(this.dataRequests == null) {
      return null;
    }
    // Uses the current level count, bounds and bounds reference, so every setter that changes them
    // must invalidate.
    com.luciad.d.v imageDataRequest = com.luciad.d.v.brI().sW(this.levelCount).K(this.bounds).V((ILcdModelReference) this.boundsReference).b(com.luciad.d.y.mAE).ay(this.dataRequests).brJ();
    return new WcsTileSet(this, this.offering, imageDataRequest, this.interpolation, this.dimensionNames, this.dimensionTuples, this.fitToBounds);
  }

  private void notifyProxies() {
    for (ProxyUpdateListener proxy : this.proxies) {
      proxy.proxyUpdated();
    }
  }

  void addProxy(ProxyUpdateListener proxy) {
    this.proxies.add(proxy);
  }

  boolean removeProxy(ProxyUpdateListener proxy) {
    return this.proxies.remove(proxy);
  }

  public com.luciad.ogc.wcs.a.a.m getOffering() {
    return offering;
  }

  public com.luciad.shape.i getNativeBounds() {
    return this.nativeBounds;
  }

  public com.luciad.shape.i getBounds() {
    return this.bounds;
  }

  public void insertIntoCache(Object key, Object object) {
    if (this.cache == null) {
      this.cache = new ak();
    }
    this.cache.insertIntoCache(key, object);
  }

  public Object getCachedObject(Object key) {
    return this.cache == null ? null : this.cache.getCachedObject(key);
  }

  /**
   * Dropping an empty cache keeps the lazy-creation invariant: no cache means nothing cached.
   */
  public Object removeCachedObject(Object obj) {
    Object old = null;
    if (this.cache != null) {
      old = this.cache.removeCachedObject(obj);
      if (this.cache.size() == 0) {
        this.cache = null;
      }
    }
    return old;
  }

  public void clearCache() {
    if (this.cache != null) {
      this.cache.clearCache();
    }
    this.cache = null;
  }

  /**
   * Like the other tile setters, this rejects values of zero or less and invalidates only on an
   * actual change.
   */
  public void setTileRowCount(int rowCount) {
    if(rowCount <= 0) {
      throw new IllegalArgumentException("Tile row count must be larger than zero: " + rowCount);
    }
    if (this.tileRowCount != rowCount) {
      this.tileRowCount = rowCount;
      invalidate();
    }
  }

  public void setTileColumnCount(int columnCount) {
    if(columnCount <= 0) {
      throw new IllegalArgumentException("Tile column count must be larger than zero: " + columnCount);
    }
    if (this.tileColumnCount != columnCount) {
      this.tileColumnCount = columnCount;
      invalidate();
    }
  }

  public void setTileWidth(int tileWidth) {
    if(tileWidth <= 0) {
      throw new IllegalArgumentException("Tile pixel width must be larger than zero: " + tileWidth);
    }
    if (this.tileWidth != tileWidth) {
      this.tileWidth = tileWidth;
      invalidate();
    }
  }

  public void setTileHeight(int tileHeight) {
    if(tileHeight <= 0) {
      throw new IllegalArgumentException("Tile pixel height must be larger than zero: " + tileHeight);
    }
    if (this.tileHeight != tileHeight) {
      this.tileHeight = tileHeight;
      invalidate();
    }
  }

  /**
   * Overrules specified tile pixel size. If both <code>resolutionX</code> and <code>resolutionY</code> are set to Java's
   * <em>Not-a-number</em> specific value (which is Double.NaN) the specified resolution is ignored and tile properties
   * are used to calculate the geographic size of a pixel.
   *
   * @param resolutionX the resolution on the x-axis
   * @param resolutionY the resolution on the y-axis
   */
  public void setResolution(double resolutionX, double resolutionY) {
    // NaN fails <= as well, so NaN passes these checks. That is how the resolution is reset to
    // tile-size mode.
    if(resolutionX <= 0.0) {
      throw new IllegalArgumentException("Resolution on the X-axis must be larger than zero: " + resolutionX);
    }
    if(resolutionY <= 0.0) {
      throw new IllegalArgumentException("Resolution on the Y-axis must be larger than zero: " + resolutionY);
    }
    // NaN is unequal to everything, so passing NaN always invalidates, even when the values were
    // already NaN.
    if(resolutionX != this.resolutionX || resolutionY != this.resolutionY) {
      this.resolutionX = resolutionX;
      this.resolutionY = resolutionY;
      invalidate();
    }
  }

  /**
   * Sets the bounds in the <em>default CRS</em> of the coverage offering. If the specified bounds does not fit into the
   * coverage offering bounds, {@link IllegalStateException} is thrown. If <code>bounds</code> is <code>null</code>,
   * the coverage offering bounds is set.
   *
   * @param bounds the bounds requested. This is the part from the coverage.
   * @throws IllegalStateException if the specified bounds does not fit into the coverage offering bounds
   */
  public void setBounds(com.luciad.shape.i bounds) {
    setBoundsInReference(bounds, (com.luciad.reference.a) this.referenceEntry.modelReference);
  }

  /**
   * Sets the bounds in the specified <em>boundsReference</em> which is not checked for validity.  If the specified
   * bounds does not fit into the coverage offering bounds, {@link IllegalStateException} is thrown. If
   * <code>bounds</code> is <code>null</code>, the coverage offering bounds is set.
   *
   * @param bounds          the bounds requested. This is the part from the coverage.
   * @param boundsReference the model reference for the specified bounds.
   * @throws IllegalStateException if the specified bounds does not fit into the coverage offering bounds
   */
  public void setBoundsInReference(com.luciad.shape.i bounds, com.luciad.reference.a boundsReference) {
    // A null bounds argument falls back to a copy of the native bounds.
    com.luciad.shape.shape2D.m b = bounds == null ? this.getNativeBounds().cloneAs2DEditableBounds() : bounds.cloneAs2DEditableBounds();

    if(null != b && null == boundsReference) {
      throw new NullPointerException("Bounds reference must not be null when Bounds is not null");
    }

    try {
      // b is transformed from boundsReference into the offering reference and clipped to the
      // native bounds. aL means no overlap or a failed transform.
      com.luciad.shape.i casted = intersectBounds(this.nativeBounds, this.referenceEntry.modelReference, b, boundsReference);
      // Check for invalid dimensions
      if(casted == null) {
        throw new IllegalStateException("Could not calculate bounding box for the specified coverage");
      }
      // Fields change only after a successful intersection, so a failure leaves the previous
      // bounds and reference in place.
      this.bounds = casted;
      this.boundsReference = boundsReference;
    } catch (aL e) {
      throw new IllegalStateException("Request bounds do not overlap with coverage offering", e);
    }
    this.invalidate();
  }

  public void setBoundsType(BoundsType type) {
    if(type == null) {
      throw new NullPointerException("BoundsType must not be null");
    }
    // No invalidate here; the type is only read when buildRequest runs.
    this.boundsType = type;
  }

  public void setLevelCount(int levelCount) {
    if(levelCount <= 0) {
      throw new IllegalArgumentException("Levels must be larger than zero: " + levelCount);
    }
    if (this.levelCount != levelCount) {
      this.levelCount = levelCount;
      invalidate();
    }
  }

  public int getLevelCount() {
    return this.levelCount;
  }

  public void setDimensionNames(String[] dimensionNames) {
    // Names and tuples exclude each other: setting one non-null clears the other. Passing null
    // leaves the other untouched.
    if (dimensionNames != null) {
      this.dimensionTuples = null;
    }
    this.dimensionNames = dimensionNames;
    this.invalidate();
  }

  public void setDimensionTuples(String[][] dimensionTuples) {
    if (dimensionTuples != null) {
      this.dimensionNames = null;
    }
    this.dimensionTuples = dimensionTuples;
    this.invalidate();
  }

  public void setInterpolation(com.luciad.ogc.wcs.a.a.p interpolation) {
    // May throw IllegalStateException when the offering does not list the method. A null request
    // resolves as in the constructor.
    this.interpolation = resolveInterpolation(this.offering, interpolation);
    this.invalidate();
  }

  public com.luciad.ogc.wcs.a.a.p getInterpolation() {
    return this.interpolation;
  }

  public void setExceptionHandler(C handler) {
    // Identity comparison: only a different handler instance triggers invalidate.
    if(this.exceptionHandler != handler) {
      this.exceptionHandler = handler;
      this.invalidate();
    }
  }

  public String[] getDimensionNames() {
    return dimensionNames;
  }

  public String[][] getDimensionTuples() {
    return dimensionTuples;
  }

  public C getExceptionHandler() {
    return this.exceptionHandler;
  }

  ILcdModelReference getModelReference() {
    return this.referenceEntry.modelReference;
  }

  String getFormat() {
    return this.format;
  }

  public int getTileRowCount() {
    return this.tileRowCount;
  }

  public int getTileColumnCount() {
    return this.tileColumnCount;
  }

  public int getTileWidth() {
    return this.tileWidth;
  }

  public int getTileHeight() {
    return this.tileHeight;
  }

  /**
   * bbox is expected in the layout of computeTileBounds: minX, maxX, minY, maxY, minZ, maxZ.
   * ENVELOPE_3D needs all six values.
   */
  final DecodeParams buildRequest(double[] bbox) {
    DecodeParams requestParams = this.requestFactory.createRequest();

    // Identifier
    requestParams.setCoverage(offering.getName());
    // Format
    requestParams.setFormat(format);
    // Bounding box CRS
    requestParams.setBoundingBoxCrs(referenceEntry.crsName);
    // Response CRS
    requestParams.setResponseCrs(referenceEntry.crsName);

    if (this.interpolation != null) {
      requestParams.setInterpolationMethod(interpolation);
    }

    // With Uyy interpolation, neither size nor resolution is sent. Otherwise resolution wins only
    // when both axes are set.
    if (!com.luciad.ogc.wcs.a.a.p.Uyy.equals(this.interpolation)) {
      if (!Double.isNaN(this.resolutionX) && !Double.isNaN(this.resolutionY)) {
        requestParams.setResolutionX(this.resolutionX);
        requestParams.setResolutionY(this.resolutionY);
      } else {
        requestParams.setWidth(this.tileWidth);
        requestParams.setHeight(this.tileHeight);
      }
    }

    if (this.boundsType == BoundsType.POINT) {
      requestParams.setPoint(bbox[0], bbox[2]);
    } else if (this.boundsType == BoundsType.ENVELOPE) {
      // Pass the axes swapped when the reference uses swapped axis order
      if (com.luciad.internal.format.gmlcommon.i.ae(referenceEntry.modelReference)) {
        // Swapped order passes the y pair before the x pair.
        requestParams.setBoundingBox(bbox[2], bbox[3], bbox[0], bbox[1]);
      } else {
        requestParams.setBoundingBox(bbox[0], bbox[1], bbox[2], bbox[3]);
      }
    } else if (this.boundsType == BoundsType.ENVELOPE_3D) {
      if (com.luciad.internal.format.gmlcommon.i.ae(referenceEntry.modelReference)) {
        requestParams.setBoundingBox3D(bbox[2], bbox[3], bbox[0], bbox[1], bbox[4], bbox[5]);
      } else {
        requestParams.setBoundingBox3D(bbox[0], bbox[1], bbox[2], bbox[3], bbox[4], bbox[5]);
      }
    }

    if(null != this.dimensionNames) {
      requestParams.setDimensionNames(this.dimensionNames);
    }

    if(null != this.dimensionTuples) {
      requestParams.setDimensionTuples(this.dimensionTuples);
    }

    return requestParams;
  }

  boolean isFitToBounds() {
    return fitToBounds;
  }

  void setFitToBounds(boolean fitToBounds) {
    this.fitToBounds = fitToBounds;
    this.invalidate();
  }

  private static TLcdGeodeticReference createWgs84Reference() {
    return new TLcdGeodeticReference(new com.luciad.geodesy.A());
  }

  private static boolean needsAxisSwap(com.luciad.reference.a rootReference) {
    return com.luciad.internal.reference.format.c.M(rootReference) || com.luciad.internal.reference.j.I(rootReference);
  }

  /**
   * Each handler that accepts the format is tried in list order, and the first successful decode
   * is returned. Returns null when no handler accepts the format.
   */
  private com.luciad.d.f fetchData(DecodeParams params) throws ar, O, aw {
    Z connection = this.requestFactory.sendRequest(params);

    try (d_2 contentStream = d_2.b(connection)) {
      IOException firstException = null;

      for (CoverageDecoder formatHandler : this.formatHandlers) {
        if (formatHandler.canDecodeFormat(this.format)) {
          try {
            WcsCoverageDecoder wcsCoverageDecoder = new WcsCoverageDecoder(formatHandler);

            return wcsCoverageDecoder.decode(this.format, connection.aXi(), connection, params);
          } catch (IOException exc) {
            if (firstException == null) {
              firstException = exc;
            }
          }
        }
      }

      // No decoder succeeded: rethrow the first exception
      if (firstException != null) {
        // This rethrow is caught below and wrapped in O, like every other IOException or
        // RuntimeException.
        throw firstException;
      }

      return null;
    } catch (IOException | RuntimeException exc) {
      throw new O(exc);
    }
  }

  /**
   * Precondition: 1 <= level <= levelCount. A higher level makes inv 0 and the division throws.
   * Example: levelCount 3 and 8 rows gives 8/4 = 2 rows at level 1 and 8 at level 3. Integer
   * division floors, and the result is at least 1.
   */
  final int[] computeTileCounts(int level) {
    int inv = (int) Math.pow(2, this.levelCount - level);
    int rowCount = Math.max(this.tileRowCount / inv, 1);
    int columnCount = Math.max(this.tileColumnCount / inv, 1);

    return new int[]{rowCount, columnCount};
  }

  // Returns minX, maxX, minY, maxY, minZ and maxZ of the tile; rows are counted from the top of the bounds
  final double[] computeTileBounds(int level, long row, long column) {
    // Example: bounds y from 0 to 100 with 4 rows puts row 0 at 75..100. Every tile spans the full
    // z depth.
    int[] tileCounts = computeTileCounts(level);

    double tileWidth = this.bounds.getWidth() / tileCounts[1];
    double tileHeight = this.bounds.getHeight() / tileCounts[0];
    double minX = this.bounds.getLocation().getX();
    double maxY = this.bounds.getLocation().getY() + this.bounds.getHeight();
    double minZ = this.bounds.getLocation().getZ();
    double maxZ = this.bounds.getLocation().getZ() + this.bounds.getDepth();

    return new double[]{
            minX + column * tileWidth, minX + column * tileWidth + tileWidth,
            maxY - (row + 1) * tileHeight, maxY - (row + 1) * tileHeight + tileHeight,
            minZ, maxZ
    };
  }
}
