package com.luciad.ogc.filter;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.internal.ogc.filter.evaluator.OperandUtil;
import com.luciad.model.ILcdModel;
import com.luciad.shape.ILcdBounded;
import com.luciad.shape.ILcdShape;
import com.luciad.util.ILcdFeatured;
import com.luciad.util.ILcdFeaturedDescriptor;

import java.util.Enumeration;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Helpers of the filter and expression factories of the old JDOM decoder
 * ({@link TLcdOGCFilterDecoder}): property access on the filtered objects, value comparison and
 * capability elements.
 */
final class LegacyFilterSupport {

  private LegacyFilterSupport() {
  }

  /** The local name of each step of a property name such as "app:city/app:name". */
  static String[] steps(String aPropertyName) {
    String[] steps = aPropertyName.trim().split("/");
    for (int i = 0; i < steps.length; i++) {
      int colon = steps[i].indexOf(':');
      steps[i] = colon >= 0 ? steps[i].substring(colon + 1) : steps[i];
    }
    return steps;
  }

  /**
   * The value of a property of an object: data objects are followed step by step (a first step
   * naming the object's own type is skipped); featured objects use the featured descriptor of one of
   * the decoder's models.
   */
  static Object propertyValue(Object aObject, String aPropertyName, TLcdOGCFilterDecoder aDecoder) {
    String[] steps = steps(aPropertyName);
    Object value = aObject;
    for (int i = 0; i < steps.length && value != null; i++) {
      if (value instanceof ILcdDataObject) {
        ILcdDataObject dataObject = (ILcdDataObject) value;
        TLcdDataProperty property = dataObject.getDataType().getProperty(steps[i]);
        if (property == null) {
          if (i == 0 && steps.length > 1 && steps[i].equals(dataObject.getDataType().getName())) {
            continue;
          }
          return null;
        }
        value = dataObject.getValue(property);
      } else if (value instanceof ILcdFeatured) {
        value = featureValue((ILcdFeatured) value, steps[i], aDecoder);
      } else {
        return null;
      }
    }
    return value;
  }

  private static Object featureValue(ILcdFeatured aFeatured, String aName, TLcdOGCFilterDecoder aDecoder) {
    if (aDecoder != null) {
      for (Enumeration<?> models = aDecoder.getModels().elements(); models.hasMoreElements(); ) {
        Object descriptor = ((ILcdModel) models.nextElement()).getModelDescriptor();
        if (descriptor instanceof ILcdFeaturedDescriptor) {
          int index = ((ILcdFeaturedDescriptor) descriptor).getFeatureIndex(aName);
          if (index >= 0 && index < aFeatured.getFeatureCount()) {
            return aFeatured.getFeature(index);
          }
        }
      }
    }
    return null;
  }

  /** The geometry of an object: a shape, the named shape property of a data object, or its only shape property. */
  static ILcdShape geometry(Object aObject, String aPropertyName, TLcdOGCFilterDecoder aDecoder) {
    if (aPropertyName != null) {
      Object value = propertyValue(aObject, aPropertyName, aDecoder);
      if (value instanceof ILcdShape) {
        return (ILcdShape) value;
      }
    }
    if (aObject instanceof ILcdShape) {
      return (ILcdShape) aObject;
    }
    if (aObject instanceof ILcdDataObject) {
      ILcdShape found = null;
      for (TLcdDataProperty property : ((ILcdDataObject) aObject).getDataType().getProperties()) {
        Object value = ((ILcdDataObject) aObject).getValue(property);
        if (value instanceof ILcdShape) {
          if (found != null) {
            return null;
          }
          found = (ILcdShape) value;
        }
      }
      return found;
    }
    if (aObject instanceof ILcdBounded) {
      return ((ILcdBounded) aObject).getBounds();
    }
    return null;
  }

  /**
   * Compares two values: numerically when both are number-like, else as text. Returns null when a
   * value is missing.
   */
  static Integer compare(Object aFirst, Object aSecond, boolean aMatchCase) {
    if (aFirst == null || aSecond == null) {
      return null;
    }
    if (OperandUtil.isNumberLike(aFirst) && OperandUtil.isNumberLike(aSecond)) {
      return Double.compare(OperandUtil.toNumber(aFirst).doubleValue(), OperandUtil.toNumber(aSecond).doubleValue());
    }
    String first = aFirst.toString();
    String second = aSecond.toString();
    return aMatchCase ? first.compareTo(second) : first.compareToIgnoreCase(second);
  }

  /** The child elements of an element. */
  @SuppressWarnings("unchecked")
  static List<Element> children(Element aElement) {
    return aElement.getChildren();
  }

  /** Makes sure the path of child elements exists under the element and returns the last one. */
  static Element child(Element aParent, Namespace aNamespace, String... aPath) {
    Element element = aParent;
    for (String name : aPath) {
      Element child = element.getChild(name, aNamespace);
      if (child == null) {
        child = new Element(name, aNamespace);
        element.addContent(child);
      }
      element = child;
    }
    return element;
  }

  /** Adds an empty element of the given name once. */
  static void addOnce(Element aParent, Namespace aNamespace, String aName) {
    if (aParent.getChild(aName, aNamespace) == null) {
      aParent.addContent(new Element(aName, aNamespace));
    }
  }
}
