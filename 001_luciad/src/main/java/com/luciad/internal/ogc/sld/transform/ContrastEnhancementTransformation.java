package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdTransformer;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.ogc.sld.style.ContrastEnhancement;
import com.luciad.ogc.sld.style.DefaultElement;
import com.luciad.ogc.sld.style.SldDataTypes;
import com.luciad.ogc.sld.style.ValueRange;

import java.util.Map;

/**
 * SLD keeps normalize and histogram as separate values, while SE keeps one Normalize_Histogram
 * choice. The normalize value is read through getHaloRadius and the histogram value through
 * getHaloFill.
 */
class ContrastEnhancementTransformation extends ALcdObjectTransformation {
  final TLcdTransformer transformer;

  ContrastEnhancementTransformation(TLcdTransformer provider) {
    transformer = provider;
  }

  @Override
  public Object transform(Object o, Map<Object, Object> hashMap) {
    ILcdDataObject lLcdDataObject = SeDataModel.CONTRAST_ENHANCEMENT_TYPE.newInstance();
    ContrastEnhancement contrastEnhancementDPO = (ContrastEnhancement)o;
    // 2 types of normalize contrast enhancement are supported in SLD. There's just one type in SE, so we handle it here
    if (contrastEnhancementDPO.getHaloRadius() != null) {
      // Nested values go through the provider's mappings, so normalizeType and histogramType must
      // be registered on the same transformer.
      lLcdDataObject.setValue("Normalize_Histogram",
                              transformer.getProvider().getObjectTransformation(SldDataTypes.normalizeType, SeDataModel.NORMALIZE_TYPE).transform(contrastEnhancementDPO.getHaloRadius(), hashMap)
      );
    } else if (contrastEnhancementDPO.getHaloFill() != null) {
      lLcdDataObject.setValue("Normalize_Histogram",
                              transformer.getProvider().getObjectTransformation(SldDataTypes.histogramType, SeDataModel.HISTOGRAM_TYPE).transform(contrastEnhancementDPO.getHaloFill(), hashMap)
      );
    }

    // gamma
    if (contrastEnhancementDPO.getValue(SldDataTypes.contrastEnhancementType.getProperty("GammaValue")) != null) {
      lLcdDataObject.setValue("GammaValue", contrastEnhancementDPO.getHaloOpacity());

    }
    return lLcdDataObject;
  }


  @Override
  protected Object invert(Object o, Map<Object, Object> hashMap) {
    ContrastEnhancement contrastEnhancement = new ContrastEnhancement();
    ILcdDataObject lLcdDataObject = (ILcdDataObject)o;
    // 2 types of normalize contrast enhancement are supported in SLD. There's just one type in SE, so we handle it here
    if (lLcdDataObject.getValue("Normalize_Histogram") != null) {
      // The SE data type of the choice value decides which SLD setter is used; any other type
      // leaves both unset.
      if (SeDataModel.NORMALIZE_TYPE.equals(((ILcdDataObject)lLcdDataObject.getValue("Normalize_Histogram")).getDataType())) {
        // Uses the provider's inverse mappings, which convert SE back to SLD.
        contrastEnhancement.setHaloRadius((ValueRange)transformer.getProvider().getInverse().getObjectTransformation(SeDataModel.NORMALIZE_TYPE, SldDataTypes.normalizeType).transform(lLcdDataObject.getValue("Normalize_Histogram"), hashMap));
      } else if (SeDataModel.HISTOGRAM_TYPE.equals(((ILcdDataObject)lLcdDataObject.getValue("Normalize_Histogram")).getDataType())) {
        contrastEnhancement.setHaloFill((DefaultElement)transformer.getProvider().getInverse().getObjectTransformation(SeDataModel.HISTOGRAM_TYPE, SldDataTypes.histogramType).transform(lLcdDataObject.getValue("Normalize_Histogram"), hashMap));
      }
    }


    // gamma
    if (lLcdDataObject.getValue("GammaValue") != null) {
      // The stored gamma must be a Double; any other type throws ClassCastException.
      contrastEnhancement.setHaloOpacity((Double)lLcdDataObject.getValue("GammaValue"));
    } else {
      // A missing gamma is cleared explicitly instead of being left untouched.
      contrastEnhancement.setValue("GammaValue", null);
    }
    return contrastEnhancement;
  }
}
