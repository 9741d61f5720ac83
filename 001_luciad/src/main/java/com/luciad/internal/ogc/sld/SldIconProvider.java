package com.luciad.internal.ogc.sld;

import com.luciad.gui.TLcdAnchoredIcon;
import com.luciad.gui.ILcdIcon;
import com.luciad.gui.ILcdObjectIconProvider;
import com.luciad.gui.IconUtil;
import com.luciad.gui.ResizableIcon;
import com.luciad.gui.TLcdSymbol;
import com.luciad.internal.ogc.sld.label.AdjustableIcon;
import com.luciad.internal.ogc.sld.label.IconLabel;
import com.luciad.internal.ogc.sld.label.MarkIcon;
import com.luciad.internal.ogc.sld.label.PointStyle;
import com.luciad.internal.ogc.sld.label.ResourceIcon;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.sld.style.CssFillStyle;
import com.luciad.ogc.sld.style.Expression;
import com.luciad.ogc.sld.style.Graphic;
import com.luciad.ogc.sld.style.Stroke2;
import com.luciad.ogc.sld.view.gxy.StyleContext;
import com.luciad.util.ILcdCloneable;
import com.luciad.util.iso19103.ILcdISO19103UnitOfMeasure;

import java.awt.Color;
import java.awt.Point;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Retrieves an icon for the object.
 *
 */
public class SldIconProvider implements ILcdObjectIconProvider, ILcdCloneable {

  private final PointStyle iconParams;
  private final boolean rotateIcons;
  private final boolean hasSingleSymbol;
  private SldValueExpression strokeStyle;
  private SldValueExpression fillStyle;
  private ILcdIcon defaultIcon = new TLcdSymbol( 3, 6, Color.black, new Color( 127, 127, 127, 255 ) );
  /**
   * Clones share this map because clone copies the reference. Entries are soft, so the collector
   * may drop icons, and they are then rebuilt.
   */
  private HashMap<SldIconKey, SoftReference<ILcdIcon>> iconCache = new HashMap<>();
  private ILcdObjectIconProvider delegate = null;
  /**
   * When set, these colors override the stroke and fill from the style for every element.
   */
  private Color strokeColor = null;
  private Color fillColor = null;
  private ILcdISO19103UnitOfMeasure unit;

  public SldIconProvider( ILcdObjectIconProvider delegate,
                          Graphic iconStyle,
                          Stroke2 stroke,
                          CssFillStyle fill,
                          StyleContext styleContext ) {
    this.delegate = delegate;
    // True only when the Graphic label has exactly one part.
    hasSingleSymbol = iconStyle.getLabel() != null && iconStyle.getLabel().getPartCount() == 1;
    // createIcon adds 90 degrees only when this is true and the delegate returns a MarkIcon.
    this.rotateIcons = iconStyle.getLabel() != null && iconStyle.getLabel().getPartCount() == 1 && iconStyle.getLabel().getContent( 0 ) instanceof TLcdOGCPropertyName;
    this.iconParams = new PointStyle( iconStyle, styleContext );
    // Stroke and fill are optional. Without them the style fields stay null and createIcon passes
    // no color for that channel.
    if ( stroke != null ) {
      Expression strokeExpr = stroke.getParameter( "stroke" );
      if ( strokeExpr != null ) {
        this.strokeStyle = new SldValueExpression( strokeExpr, styleContext );
      }
    }
    if ( fill != null ) {
      Expression fillExpr = fill.getCssParameter( "fill" );
      if ( fillExpr != null ) {
        this.fillStyle = new SldValueExpression( fillExpr, styleContext );
      }
    }
  }

  /**
   * Sets the unit used for the icon size.
   * @param unit the unit
   */
  public void setUnit( ILcdISO19103UnitOfMeasure unit ) {
    // With a unit, sizes are converted through it and resizable icons scale with the world. Null
    // keeps sizes in pixels.
    this.unit = unit;
  }

  /**
   * Sets the stroke color of icons to the given color, overwriting any {@link Stroke2} that was specified via styling.
   *
   * @param strokeColor the color of all icons
   */
  public void setStrokeColor( Color strokeColor ) {
    this.strokeColor = strokeColor;
  }

  /**
   * Sets the fill color of icons to the given color, overwriting any {@link CssFillStyle} that was specified via styling.
   *
   * @param fillColor the color of all icons
   */
  public void setFillColor( Color fillColor ) {
    this.fillColor = fillColor;
  }

  @Override
  public ILcdIcon getIcon( Object element ) {
    return createIcon( element, null );
  }

  /**
   * A non-null size overrides the size from the point style. Without a size, the element's own
   * ObjectCache, keyed by this provider, is checked first. Returns null when the delegate has no icon.
   */
  public ILcdIcon createIcon( Object element,
                          Integer size ) {
    if ( size == null && element instanceof com.luciad.util.ILcdCache ) {
      Object icon = ( ( com.luciad.util.ILcdCache ) element ).getCachedObject( this );
      if ( icon != null ) {
        return ( ILcdIcon ) icon;
      }
    }
    ILcdIcon delegateIcon = delegate.getIcon( element );
    if ( delegateIcon == null ) {
      //we have no icon -> just return null
      return null;
    }
    // -1 marks a channel without a color in the cache key.
    int strokeColorInt = -1, fillColorInt = -1;

    float angleInDegrees = iconParams.getRotation( element );
    if ( delegateIcon instanceof MarkIcon && rotateIcons ) {
      angleInDegrees += 90;
    }
    float opacity = iconParams.getOpacity( element );

    // -1 means no size. It skips unit conversion so it stays a marker; a size of 10 with a unit
    // goes through unit.convert.
    float sizeInPixels = size != null ? size : iconParams.getSize( element );
    if ( sizeInPixels != -1 && this.unit != null ) {
      sizeInPixels = ( float ) this.unit.convertToStandard( sizeInPixels );
    }

    Float[] anchorPoint = iconParams.getAnchorPoint( element );

    // Resizable icons are wrapped rather than rasterized, and these wrappers are not stored in any
    // cache.
    if ( delegateIcon instanceof ResizableIcon && ( ( ResizableIcon ) delegateIcon ).isResizable() ) {
      //if there are no special rendering settings for the icon, we do not have to create a new icon.
      if ( hasSingleSymbol || opacity != 1 || sizeInPixels != -1 || anchorPoint != null ) {
        if ( this.unit != null ) {
          final AdjustableIcon adjustableIcon = new AdjustableIcon( delegateIcon );
          adjustableIcon.setRotation( angleInDegrees );
          adjustableIcon.setOpacity( opacity );
          adjustableIcon.setAnchorPoint( anchorPoint );

          // The world scaling factor is size over the icon's base size: 32 over a base of 16 gives
          // 2. Without a size the factor is 1.
          double factor = sizeInPixels != -1 ? sizeInPixels / ( ( ResizableIcon ) delegateIcon ).getBaseSize() : 1d;
          adjustableIcon.setWorldScalingFactor( adjustableIcon.getWorldScalingFactor() * factor );

          return adjustableIcon;
        } else {
          // Without a unit, the size stays in pixels and IconLabel applies it.
          final AdjustableIcon adjustableIcon = new IconLabel( ( ResizableIcon ) delegateIcon );
          adjustableIcon.setRotation( angleInDegrees );
          adjustableIcon.setOpacity( opacity );
          adjustableIcon.setAnchorPoint( anchorPoint );
          adjustableIcon.setSize( sizeInPixels );
          return adjustableIcon;
        }
      } else {
        return delegateIcon;
      }
    } else {
      // With no size, the icon's own height is used. A ResourceIcon needing neither an anchor nor
      // single-symbol handling is returned untouched.
      if ( sizeInPixels < 0 ) {
        sizeInPixels = delegateIcon.getIconHeight();
        if ( delegateIcon instanceof ResourceIcon && !hasSingleSymbol && anchorPoint == null ) {
          return delegateIcon;
        }
      }
      if ( sizeInPixels > 500 && unit == null ) {
        //icons larger than 500 pixels are returned as they are.
        return delegateIcon;
      }

      boolean hasStrokeColor = false;
      // A color set through the setter takes precedence over the style expression.
      if ( strokeColor != null || strokeStyle != null ) {
        hasStrokeColor = true;
        Object strokeColorO = strokeColor != null ? strokeColor : strokeStyle.evaluateText( element );
        strokeColorInt = SldValueParser.toArgb( strokeColorO );
      }

      boolean hasFillColor = false;
      if ( fillColor != null || fillStyle != null ) {
        hasFillColor = true;
        Object fillColorO = fillColor != null ? fillColor : fillStyle.evaluateText( element );
        fillColorInt = SldValueParser.toArgb( fillColorO );
      }

      //create a key for a cache map which is used to avoid recreation of the same icons.
      SldIconKey iconKey = new SldIconKey(
              delegateIcon, sizeInPixels, angleInDegrees, opacity,
              strokeColorInt, fillColorInt, anchorPoint
      );
      Object icon = findCachedIcon( iconKey );
      if ( icon == null ) {
        ColorOverrideIcon colorOverrideIcon = new ColorOverrideIcon( delegateIcon,
                                                                     sizeInPixels,
                                                                     hasStrokeColor ? new Color( strokeColorInt, true ) : null,
                                                                     hasFillColor ? new Color( fillColorInt, true ) : null,
                                                                     angleInDegrees, opacity,
                                                                     anchorPoint );
        // Rasterized once per distinct key. If there is an anchor, the anchored wrapper is what
        // gets cached, so later hits keep the anchor.
        icon = IconUtil.rasterize( colorOverrideIcon );
        if ( anchorPoint != null ) {
          Point point = new Point();
          colorOverrideIcon.anchorPointSFCT( point );
          icon = new TLcdAnchoredIcon( ( ILcdIcon ) icon, point );
        }
        //store the icon in a soft reference cache.
        iconCache.put( iconKey, new SoftReference<>( ( ILcdIcon ) icon ) );
      }
      // The element cache holds the final icon of calls without an explicit size, so the next such
      // call for this element returns at the top of the method.
      if ( size == null && element instanceof com.luciad.util.ILcdCache ) {
        ( ( com.luciad.util.ILcdCache ) element ).insertIntoCache( this, icon );
      }
      return ( ILcdIcon ) icon;
    }
  }

  private ILcdIcon findCachedIcon( SldIconKey iconKey ) {
    // A cleared soft reference counts as a miss.
    SoftReference<ILcdIcon> ref = iconCache.get( iconKey );
    return ref == null ? null : ref.get();
  }

  @Override
  public boolean canGetIcon( Object element ) {
    return delegate.canGetIcon( element );
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: delegate and iconCache are shared and defaultIcon is cloned. Colors, unit
      // and expressions are copied as references.
      SldIconProvider out = ( SldIconProvider ) super.clone();
      out.defaultIcon = ( ILcdIcon ) defaultIcon.clone();
      out.delegate = delegate;
      out.iconCache = iconCache;
      return out;
    } catch ( CloneNotSupportedException e ) {
      throw new InternalError( "Clone not supported for class " + getClass().getName() );
    }
  }

}
