/*
 * Registers mappings from the version-neutral OWS data model to the OWS 1.0 or 2.0 data model.
 * Each mapping relates the whole models, then overrides the bounding box type with a custom
 * transformation. That transformation turns corner positions into whitespace-separated coordinate
 * text and parses it back.
 */
package com.luciad.internal.ogc.ows.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataModel;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdDataModelMapping;
import com.luciad.internal.format.ows.xml.TLinOWS10DataTypes;
import com.luciad.internal.ogc.ows.model.TLinOWS20DataTypes;
import com.luciad.ogc.ows.model.TLcdOWSBoundingBox;
import com.luciad.ogc.ows.model.TLcdOWSDataTypes;
import com.luciad.ogc.ows.model.TLcdOWSPosition;

import java.util.Map;

/**
 * Maps the version-neutral OWS data model onto the OWS 1.0 and OWS 2.0 data models (types of the
 * same name).
 */
public final class TLinOWSDataModelTransformationFactory {

  private TLinOWSDataModelTransformationFactory() {
  }

  public static void mapOWSSuperTo10(TLcdDataModelMapping aMapping) {
    // Maps the whole neutral model onto the 1.0 model first; the next call replaces only the
    // bounding box type with the custom transformation.
    aMapping.mapDataModel(TLcdOWSDataTypes.getDataModel(), new TLcdDataModel[]{TLinOWS10DataTypes.getDataModel()});
    aMapping.mapType(TLcdOWSDataTypes.BoundingBoxType, TLinOWS10DataTypes.BoundingBoxType, new BoundingBoxTransformation(TLinOWS10DataTypes.BoundingBoxType));
  }

  public static void mapOWSSuperTo20(TLcdDataModelMapping aMapping) {
    // Same as the 1.0 variant, with the 2.0 model and its BoundingBoxType as target.
    aMapping.mapDataModel(TLcdOWSDataTypes.getDataModel(), new TLcdDataModel[]{TLinOWS20DataTypes.getDataModel()});
    aMapping.mapType(TLcdOWSDataTypes.BoundingBoxType, TLinOWS20DataTypes.BoundingBoxType, new BoundingBoxTransformation(TLinOWS20DataTypes.BoundingBoxType));
  }

  /**
   * A bounding box of the neutral model (corners as positions) to and from a bounding box of a
   * version model (corners as the space-separated coordinates of the XML encoding).
   */
  private static final class BoundingBoxTransformation extends ALcdObjectTransformation {

    /**
     * The version model type that transform instantiates, so one class serves both the 1.0 and 2.0
     * mappings.
     */
    private final TLcdDataType fTargetType;

    BoundingBoxTransformation(TLcdDataType aTargetType) {
      fTargetType = aTargetType;
    }

    @Override
    public Object transform(Object aObject, Map<Object, Object> aContext) {
      TLcdOWSBoundingBox box = (TLcdOWSBoundingBox) aObject;
      ILcdDataObject result = fTargetType.newInstance();
      result.setValue("crs", box.getCrs());
      result.setValue("LowerCorner", toText(box.getLowerCorner()));
      result.setValue("UpperCorner", toText(box.getUpperCorner()));
      return result;
    }

    @Override
    protected Object invert(Object aObject, Map<Object, Object> aContext) {
      ILcdDataObject box = (ILcdDataObject) aObject;
      return new TLcdOWSBoundingBox((String) box.getValue("crs"), toPosition(box.getValue("LowerCorner")), toPosition(box.getValue("UpperCorner")));
    }

    private static String toText(TLcdOWSPosition aPosition) {
      // A missing corner stays null instead of becoming an empty string.
      if (aPosition == null) {
        return null;
      }
      StringBuilder text = new StringBuilder();
      // Joins coordinates with single spaces and no leading space, e.g. (4.5, 51.2) gives "4.5
      // 51.2".
      for (int i = 0; i < aPosition.getCoordinateCount(); i++) {
        text.append(i == 0 ? "" : " ").append(aPosition.getCoordinate(i));
      }
      return text.toString();
    }

    private static TLcdOWSPosition toPosition(Object aText) {
      if (aText == null) {
        return null;
      }
      // Trims and splits on runs of whitespace, so " 4.5  51.2 " gives [4.5, 51.2]; a non-numeric
      // part makes Double.parseDouble throw NumberFormatException.
      String[] parts = aText.toString().trim().split("\\s+");
      double[] coordinates = new double[parts.length];
      for (int i = 0; i < parts.length; i++) {
        coordinates[i] = Double.parseDouble(parts[i]);
      }
      return new TLcdOWSPosition(coordinates);
    }
  }
}
