/*
 * Writes a Rule as a complex element using fixed child indexes. Indexes 0 to 6 are name, title,
 * abstract, legend graphic, the filter slot, min scale and max scale, and each index from 7 up is
 * one symbolizer. The filter slot holds ElseFilter when the rule's flag is set and Filter
 * otherwise. getChildName, getChildValue and getChildWriter must agree on this layout; two
 * delegated writers handle the legend graphic and ElseFilter slots in place of the default child
 * lookup.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ComplexNode;
import com.luciad.format.xml.ElementWriter;
import com.luciad.format.xml.OutputSchema;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.XmlState;
import com.luciad.format.xml.handler.BindingSet;
import com.luciad.format.xml.handler.ComplexElementWriter;
import com.luciad.format.xml.handler.WriterConfiguration;
import com.luciad.internal.ogc.util.binding.ElementWriterFactory;
import com.luciad.ogc.sld.style.ElementDescription;
import com.luciad.ogc.sld.style.Rule;

@Deprecated
class RuleWriter3 extends ComplexElementWriter {
    public static ElementWriterFactory factory = new RuleWriterFactory2();

    // Delegated writers
    private final LegendGraphicWriter filterWriter;
    /**
     * This writer is used for index 4 only when the flag is set.
     */
    private final ElseFilterWriter flagWriter;

    public RuleWriter3(WriterConfiguration context, OutputSchema schema,
                       BindingSet parentBinding,
                       XmlName elementName,
                       XmlName[] substitutes) {
        super(context, parentBinding, elementName, substitutes);
        // Both delegated writers are built once here and reused for every rule this writer
        // handles.
        filterWriter = new LegendGraphicWriter(context, parentBinding, null, new XmlName[]{
                SldQNames.legendGraphicElement
        }, SldQNames.graphicElement);
        flagWriter = new ElseFilterWriter(context, parentBinding, null, new XmlName[]{
                SldQNames.elseFilterElement
        });
    }

    protected boolean writesChildren(XmlState state, ComplexNode node ) {
        return true;
    }

    public int getChildCount(XmlState state, ComplexNode node) {
        Rule rule = (Rule) node.getObject();
        // Seven fixed slots plus one per symbolizer; for example, a rule with 2 symbolizers has 9
        // children, and indexes 7 and 8 are its symbolizers.
        return 7 + rule.getSymbolizerCount();
    }

    protected XmlName getChildName(XmlState state, ComplexNode node, int childIndex) {
        Rule rule = (Rule) node.getObject();
        switch (childIndex) {
            case 0:
                return SldQNames.nameElement;
            case 1:
                return SldQNames.titleElement;
            case 2:
                return SldQNames.abstractElement;
            case 3:
                return SldQNames.legendGraphicElement;
            case 4:
                // The flag decides which element fills slot 4, so this writer puts only one of
                // Filter and ElseFilter in a rule.
                if (rule.isFlagSet()) {
                  return SldQNames.elseFilterElement;
                } else {
                  return SldQNames.filterElement;
                }
            case 5:
                return SldQNames.minScaleDenominatorElement;
            case 6:
                return SldQNames.maxScaleDenominatorElement;
            default:
                return SldQNames.symbolizerElement;
        }
    }

    protected Object getChildValue(XmlState state, ComplexNode node, int childIndex) {
        Rule rule = (Rule) node.getObject();
        switch (childIndex) {
            case 0:
                String defaultValue = rule.getName();
                return defaultValue;
            case 1: {
                ElementDescription info = rule.getDescription();
                return info != null ? info.getTitle() : null;
            }
            case 2: {
                ElementDescription info = rule.getDescription();
                return info != null ? info.getAbstract() : null;
            }
            case 3:
                return rule.getDataSource();
            case 4:
                if (rule.isFlagSet()) {
                  // The ElseFilter slot returns Boolean.TRUE as its value, and flagWriter writes
                  // it.
                  return Boolean.TRUE;
                } else {
                  return rule.getFilter();
                }
            case 5: {
                double v = rule.getMinScale();
                // A min scale of 0 gives null; for example, 0.0 gives null while 5000.0 is
                // returned boxed.
                return v != 0 ? v : null;
            }
            case 6: {
                double v = rule.getMaxScale();
                // An infinite max scale gives null; a finite value such as 25000.0 is returned
                // boxed.
                return Double.isInfinite(v) ? null : v;
            }
            default:
                // Index 7 maps to symbolizer 0, index 8 to symbolizer 1, and so on.
                return rule.getSymbolizer(childIndex - 7);
        }
    }

    @Override
    protected ElementWriter getChildWriter(XmlState state, ComplexNode node, int childIndex) {
        Rule rule = (Rule) node.getObject();
        switch (childIndex) {
            case 3:
                // The legend graphic slot uses the delegated writer held in filterWriter.
                return this.filterWriter;
            case 4:
                if (rule.isFlagSet()) {
                  return this.flagWriter;
                } else {
                  // With a normal filter, slot 4 falls back to the default writer lookup.
                  return super.getChildWriter(state, node, childIndex);
                }
            default:
                return super.getChildWriter(state, node, childIndex);
        }
    }
}
