package com.luciad.internal.ogc.sld;

import com.luciad.gui.ILcdIcon;

import java.util.Arrays;

/**
 *  key for caching the icons
 */
class SldIconKey {
      /**
       * Cache key for rasterized icons. Stroke and fill are kept separately and hashed as their sum,
       * and size, rotation and opacity enter as one packed int.
       */
      private final ILcdIcon icon;
      private int packedValues;
      private int colorSum;
      private int strokeColor;
      private int fillColor;
      private Float[] anchorValues;

      public SldIconKey( ILcdIcon icon,
                         float size,
                         float rotationDegrees,
                         float opacity,
                         int strokeColor,
                         int fillColor,
                         Float[] anchorPoint ) {
        this.icon = icon;
        // The low 8 bits of size go to the top byte, 12 bits of rotation to bits 8-19, and
        // 255*opacity, rounded, to the low byte. Size 16, rotation 90 and opacity 0.5 give 0x10005A80.
        this.packedValues = (((int)size & 0xFF) << 24) | (((int)rotationDegrees & 0xFFF) << 8) | ((Math.round(255 * opacity) & 0xFF) << 0);
        anchorValues = anchorPoint;
        this.colorSum = strokeColor + fillColor;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
      }

      @Override
      public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + colorSum;
        result = prime * result + ( ( icon == null ) ? 0 : icon.hashCode() );
        result = prime * result + packedValues;
        result = prime * result + Arrays.hashCode( anchorValues );
        return result;
      }

      @Override
      public boolean equals( Object obj ) {
        if ( this == obj )
          return true;
        if ( obj == null )
          return false;
        if ( getClass() != obj.getClass() )
          return false;
        SldIconKey other = ( SldIconKey ) obj;
        if ( colorSum != other.colorSum || strokeColor != other.strokeColor || fillColor != other.fillColor )
          return false;
        if ( icon == null ) {
          if ( other.icon != null )
            return false;
        } else if ( !icon.equals( other.icon ) )
          return false;
        if ( packedValues != other.packedValues )
          return false;
        // Arrays.equals compares anchor coordinates by value; two null anchors are equal.
        if ( !Arrays.equals( anchorValues, other.anchorValues ) )
          return false;
        return true;
      }


    }
