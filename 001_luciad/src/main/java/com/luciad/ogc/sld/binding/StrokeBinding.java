/*
 * Writes the content of a stroke element. `b` takes the stroke from the builder and writes at most
 * one graphic child, preferring the `fSK` value under the graphic-fill name and falling back to
 * the `fTp` value under the graphic-stroke name. It then writes each of nine fixed CSS parameters
 * that is present, in a fixed order. The constructor builds three helper writers once, and every
 * call to `b` reuses them.
 */
package com.luciad.ogc.sld.binding;

import static com.luciad.ogc.sld.binding.SldElementNames.cssParameterElement;
import static com.luciad.ogc.sld.binding.SldElementNames.graphicElement;
import static com.luciad.ogc.sld.binding.SldElementNames.graphicFillElement;
import static com.luciad.ogc.sld.binding.SldElementNames.graphicStrokeElement;

/**
 * Writes the graphic and the CSS parameters of <Stroke> elements.
 */
@Deprecated
class StrokeBinding extends com.luciad.format.xml.b.f {

  /**
   * Singleton instance of the stroke binding factory.
   */
  public static com.luciad.internal.ogc.util.b.e FACTORY = new StrokeBindingFactory();

  /**
   * primaryBinding is built for the graphic-fill element and fallbackBinding for the
   * graphic-stroke element; both receive graphicElement as their last constructor argument.
   */
  private final ValueElementBinding primaryBinding;
  private final ValueElementBinding fallbackBinding;
  /**
   * One shared writer for every CSS parameter; writeParameter wraps each value in a
   * NamedListHolder together with its name before passing it here.
   */
  private final NamedListWriter parameterBinding;

  /**
   * Creates a new <code>StrokeBinding</code> object.
   */
  public StrokeBinding(com.luciad.format.xml.b.j aProvider,
                       com.luciad.format.xml.b.i aBindingFactory,
                       com.luciad.format.xml.K aRootName,
                       com.luciad.format.xml.K[] aChildNames) {
    super(aProvider, aBindingFactory, aRootName, aChildNames);
    // Each helper gets a null root name and a one-element child-name array, the same pattern the
    // factories in this package use.
    fallbackBinding = new ValueElementBinding(aProvider, aBindingFactory, null, new com.luciad.format.xml.K[]{graphicStrokeElement}, graphicElement);
    primaryBinding = new ValueElementBinding(aProvider, aBindingFactory, null, new com.luciad.format.xml.K[]{graphicFillElement}, graphicElement);
    parameterBinding = new NamedListWriter(aProvider,
                                           aBindingFactory,
                                           null,
                                           new com.luciad.format.xml.K[]{cssParameterElement});
  }

  public void b(com.luciad.format.xml.h aBuffer,
                com.luciad.format.xml.i aBuilder,
                com.luciad.format.xml.p aPrefixProvider,
                com.luciad.format.xml.e aValue) throws com.luciad.format.xml.J {
    com.luciad.ogc.sld.b.aT stroke = (com.luciad.ogc.sld.b.aT) aBuilder.bcX();

    // When `fSK` is non-null, the `fTp` value is not written even if it is set, so a stroke that
    // has both produces only the graphic-fill child.
    com.luciad.ogc.sld.b.ac fill = stroke.fSK();
    if (fill != null) {
      primaryBinding.a(aBuffer,
                        aBuilder,
                        graphicFillElement,
                        fill,
                        aPrefixProvider,
                        aValue);
    }
    else {
      com.luciad.ogc.sld.b.ac graphic = stroke.fTp();
      if (graphic != null) {
        fallbackBinding.a(aBuffer,
                           aBuilder,
                           graphicStrokeElement,
                           graphic,
                           aPrefixProvider,
                           aValue);
      }
    }

    // The order of these calls fixes the order of the CssParameter children in the output. A
    // parameter stored under any name not listed here is not written by this method.
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "stroke-dasharray");
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "stroke-dashoffset");
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "stroke-linecap");
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "stroke-linejoin");
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "stroke-opacity");
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "stroke");
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "stroke-width");
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "marker-start");
    writeParameter(aBuffer, aBuilder, aPrefixProvider, aValue, stroke, "marker-end");
  }

  private void writeParameter(com.luciad.format.xml.h aBuffer,
                              com.luciad.format.xml.i aBuilder,
                              com.luciad.format.xml.p aPrefixProvider,
                              com.luciad.format.xml.e aValue,
                              com.luciad.ogc.sld.b.aT aStroke,
                              String aParameterName) throws com.luciad.format.xml.J {
    // A null result skips the parameter, so only parameters that are present produce an element.
    com.luciad.ogc.sld.b.au parameter = aStroke.Xx(aParameterName);
    if (parameter != null) {
      // Each present parameter gets a new holder that pairs its value with its name.
      NamedListHolder holder = new NamedListHolder(parameter, aParameterName);
      parameterBinding.a(aBuffer,
                          aBuilder,
                          cssParameterElement,
                          holder,
                          aPrefixProvider,
                          aValue);

    }
  }
}
