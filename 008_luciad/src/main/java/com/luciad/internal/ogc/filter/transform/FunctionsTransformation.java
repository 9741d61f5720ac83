/*
 * Fills the ScalarCapabilities of an existing FilterCapabilities from an FES Functions element.
 * Each function is registered by name with its argument count. The result is written into aOutput
 * rather than returned, so the caller must supply the capabilities object to update.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ILcdDataPropertyTransformation;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

import java.util.List;
import java.util.Map;

/**
 * Transformation from the Functions element to ScalarCapabilities. The
 * aOutput parameter to transform should be a FilterCapabilities instance.
 */
class FunctionsTransformation implements ILcdDataPropertyTransformation {

  @Override
  public void transform(ILcdDataObject aObject, TLcdDataProperty aDataProperty, Object aInput, Object aOutput, Map<Object, Object> aMap) {
    FilterCapabilities filterCapabilities = (FilterCapabilities) aOutput;
    ILcdDataObject functionsObject = (ILcdDataObject) aInput;
    // A missing Functions element leaves the output unchanged.
    if (functionsObject != null) {
      List<ILcdDataObject> functions = (List<ILcdDataObject>) functionsObject.getValue("Function");
      // ScalarCapabilities is created only when at least one function is present, so an empty list
      // leaves the output's scalar capabilities as they were, possibly null.
      if (functions != null && functions.size() > 0) {
        ScalarCapabilities scalarCapabilities = filterCapabilities.getScalarCapabilities();
        // An existing instance is reused, so functions already registered on it are kept and the
        // new ones are added to them.
        if (scalarCapabilities == null) {
          scalarCapabilities = new ScalarCapabilities();
          filterCapabilities.setScalarCapabilities(scalarCapabilities);
        }
        for (ILcdDataObject function : functions) {
          ILcdDataObject arguments = (ILcdDataObject) function.getValue("Arguments");
          // A function without Arguments counts as taking zero arguments. One whose Arguments
          // holds three Argument children is added with a count of 3.
          int argumentCount = 0;
          if (arguments != null) {
            List<ILcdDataObject> argument = (List<ILcdDataObject>) arguments.getValue("Argument");
            argumentCount = argument.size();
          }
          scalarCapabilities.addFunction((String) function.getValue("name"), argumentCount);
        }
      }
    }
  }


}
