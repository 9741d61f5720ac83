/*
 * Wraps another capabilities transformation and extends the data object it produces. The delegate
 * converts the input first, and this class then adds a Functions element listing the scalar
 * functions and a Conformance element. The input must therefore be a FilterCapabilities, since it
 * is passed to the delegate and also read directly. The inverse is taken unchanged from the
 * delegate, so the elements added here take no part in reading back.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.format.xml.bind.schema.SchemaTypes;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;
import com.luciad.internal.ogc.metadata.types.OgcMetadataTypes;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Transformation from a FilterCapabilities object to a filter capabilities data object with a Conformance element.
 *
 * In addition, if the FilterCapabilities instance has ScalarCapabilities with supported functions,
 * the generated object will have a Functions element.
 */
class ConformanceTransformation implements ILcdObjectTransformation {

  /**
   * Builds the base data object that transform extends, and supplies the inverse.
   */
  final ILcdObjectTransformation delegate;

  ConformanceTransformation(ILcdObjectTransformation delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object transform(Object aO, Map<Object, Object> aAttachments) {
    // The delegate must run first: its result is the object that the Functions and Conformance
    // values are set on.
    ILcdDataObject filterCapabilities = (ILcdDataObject) delegate.transform(aO, aAttachments);

    FilterCapabilities filterCapabilities1 = (FilterCapabilities) aO;
    // Functions is set only when scalar capabilities exist and list at least one function;
    // otherwise whatever the delegate produced for it is left alone.
    if (filterCapabilities1.getScalarCapabilities() != null && filterCapabilities1.getScalarCapabilities().getFunctionCount() > 0) {
      ILcdDataObject functions = Fes20Types.AVAILABLE_FUNCTIONS_TYPE.newInstance();
      // The list is obtained from the new Functions object and filled in place, so adding to it
      // fills the element.
      List<ILcdDataObject> function = (List<ILcdDataObject>) functions.getValue("Function");
      for (int i = 0; i < filterCapabilities1.getScalarCapabilities().getFunctionCount(); i++) {
        ILcdDataObject availableFunction = Fes20Types.AVAILABLE_FUNCTION_TYPE.newInstance();
        availableFunction.setValue("name", filterCapabilities1.getScalarCapabilities().getFunctionName(i));
        // Setting Returns after the add still takes effect, because the list holds a reference to
        // the same object.
        function.add(availableFunction);
        // any type is fine
        availableFunction.setValue("Returns", SchemaTypes.ANY_TYPE);
      }
      filterCapabilities.setValue("Functions", functions);
    }

    // always provide the full conformance information
    ILcdDataObject conformance = Fes20Types.CONFORMANCE_TYPE.newInstance();
    // All nine constraints are always added with the value TRUE, whatever the input capabilities
    // contain.
    List<ILcdDataObject> constraints = new ArrayList<>();
    constraints.add(implementsConstraint("ImplementsQuery"));
    constraints.add(implementsConstraint("ImplementsAdHocQuery"));
    constraints.add(implementsConstraint("ImplementsResourceId"));
    constraints.add(implementsConstraint("ImplementsStandardFilter"));
    constraints.add(implementsConstraint("ImplementsMinStandardFilter"));
    constraints.add(implementsConstraint("ImplementsMinSpatialFilter"));
    constraints.add(implementsConstraint("ImplementsMinTemporalFilter"));
    constraints.add(implementsConstraint("ImplementsMinimumXPath"));
    constraints.add(implementsConstraint("ImplementsSorting"));
    conformance.setValue("Constraint", constraints);
    // This overwrites any Conformance value the delegate may have set.
    filterCapabilities.setValue("Conformance", conformance);

    return filterCapabilities;
  }

  /**
   * Builds one constraint named aConstraintName, with an empty ValueObjects element and a
   * DefaultValue whose value is the string TRUE.
   */
  private ILcdDataObject implementsConstraint(String aConstraintName) {
    ILcdDataObject constraint = OgcMetadataTypes.CONSTRAINT_TYPE.newInstance();
    constraint.setValue("name", aConstraintName);
    constraint.setValue("ValueObjects", OgcMetadataTypes.VALUE_OBJECTS_TYPE.newInstance());
    ILcdDataObject defaultValue = OgcMetadataTypes.DEFAULT_VALUE_TYPE.newInstance();
    defaultValue.setValue("value", "TRUE");
    constraint.setValue("DefaultValue", defaultValue);
    return constraint;
  }

  /**
   * Reading back relies entirely on the delegate's inverse.
   */
  @Override
  public ILcdObjectTransformation getInverse() {
    return delegate.getInverse();
  }
}
