/*
 * Converts contrast enhancement in both directions, between the SLD model object
 * ContrastEnhancement and the SE data object. SE has a single Normalize_Histogram property where
 * SLD keeps two alternatives. transform therefore picks whichever SLD value is set, and invert
 * picks the SLD setter from the data type of the SE value. Nested values are converted by other
 * registered transformations, which are looked up through the shared transformer's provider each
 * time a call is made.
 */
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

class ContrastEnhancementTransformation extends ALcdObjectTransformation {
  final TLcdTransformer transformer;

  ContrastEnhancementTransformation(TLcdTransformer aTransformer) {
    transformer = aTransformer;
  }

  @Override
  public Object transform(Object o, Map<Object, Object> hashMap) {
    ILcdDataObject seContrastEnhancement = SeDataModel.CONTRAST_ENHANCEMENT_TYPE.newInstance();
    ContrastEnhancement contrastEnhancement = (ContrastEnhancement)o;
    // 2 types of normalize contrast enhancement are supported in SLD. There's just one type in SE, so we handle it here
    if (contrastEnhancement.getHaloRadius() != null) {
      // When both getHaloRadius and getHaloFill are set, only getHaloRadius is converted, as the
      // normalize type. When neither is set, Normalize_Histogram stays unset.
      seContrastEnhancement.setValue("Normalize_Histogram",
                              transformer.getProvider().getObjectTransformation(SldDataTypes.normalizeType, SeDataModel.NORMALIZE_TYPE).transform(contrastEnhancement.getHaloRadius(), hashMap)
      );
    } else if (contrastEnhancement.getHaloFill() != null) {
      seContrastEnhancement.setValue("Normalize_Histogram",
                              transformer.getProvider().getObjectTransformation(SldDataTypes.histogramType, SeDataModel.HISTOGRAM_TYPE).transform(contrastEnhancement.getHaloFill(), hashMap)
      );
    }

    // gamma
    if (contrastEnhancement.getValue(SldDataTypes.contrastEnhancementType.getProperty("GammaValue")) != null) {
      // Presence is tested on the GammaValue property, and the value copied into the SE GammaValue
      // is getHaloOpacity. Without a GammaValue, the SE property stays unset.
      seContrastEnhancement.setValue("GammaValue", contrastEnhancement.getHaloOpacity());

    }
    return seContrastEnhancement;
  }


  @Override
  protected Object invert(Object o, Map<Object, Object> hashMap) {
    ContrastEnhancement contrastEnhancement = new ContrastEnhancement();
    ILcdDataObject seContrastEnhancement = (ILcdDataObject)o;
    // 2 types of normalize contrast enhancement are supported in SLD. There's just one type in SE, so we handle it here
    if (seContrastEnhancement.getValue("Normalize_Histogram") != null) {
      // The data type of the SE value decides the branch. NORMALIZE_TYPE goes through the inverse
      // normalize transformation into setHaloRadius, and HISTOGRAM_TYPE goes through the inverse
      // histogram transformation into setHaloFill. Any other type is dropped.
      if (SeDataModel.NORMALIZE_TYPE.equals(((ILcdDataObject)seContrastEnhancement.getValue("Normalize_Histogram")).getDataType())) {
        contrastEnhancement.setHaloRadius((ValueRange)transformer.getProvider().getInverse().getObjectTransformation(SeDataModel.NORMALIZE_TYPE, SldDataTypes.normalizeType).transform(seContrastEnhancement.getValue("Normalize_Histogram"), hashMap));
      } else if (SeDataModel.HISTOGRAM_TYPE.equals(((ILcdDataObject)seContrastEnhancement.getValue("Normalize_Histogram")).getDataType())) {
        contrastEnhancement.setHaloFill((DefaultElement)transformer.getProvider().getInverse().getObjectTransformation(SeDataModel.HISTOGRAM_TYPE, SldDataTypes.histogramType).transform(seContrastEnhancement.getValue("Normalize_Histogram"), hashMap));
      }
    }


    // gamma
    if (seContrastEnhancement.getValue("GammaValue") != null) {
      // A present gamma must be a Double, because it is cast before setHaloOpacity. When it is
      // absent, GammaValue is set to null explicitly.
      contrastEnhancement.setHaloOpacity((Double)seContrastEnhancement.getValue("GammaValue"));
    } else {
      contrastEnhancement.setValue("GammaValue", null);
    }
    return contrastEnhancement;
  }
}
