/*
 * Wraps a delegate evaluator and forwards all three calls to it. Only evaluatePlacement inspects
 * the delegate's result, and it answers WdW instead only when that result is WdX.
 */
package com.luciad.ogc.sld.view.gxy;

import java.util.List;

/**
 * Delegates to another placement evaluator, replacing one of its evaluation results by another.
 */
class PlacementEvaluatorWrapper implements com.luciad.view.b.a.a.a {

    private com.luciad.view.b.a.a.a delegate;

    PlacementEvaluatorWrapper(com.luciad.view.b.a.a.a delegate) {
        this.delegate = delegate;
    }

    @Override
    public com.luciad.view.b.a.a.b evaluatePlacement(com.luciad.view.b.a.l label, com.luciad.view.b.a.c clPlacement,
                                                     List<com.luciad.view.b.a.l> placed) {
        com.luciad.view.b.a.a.b ret = this.delegate.evaluatePlacement(label, clPlacement, placed);
        // Compared by reference. Every other result, null included, passes through exactly as the
        // delegate returned it.
        if (ret == com.luciad.view.b.a.a.b.WdX) {
            return com.luciad.view.b.a.a.b.WdW;
        } else {
            return ret;
        }
    }

    @Override
    public void placementApplied(com.luciad.view.b.a.l label, List<com.luciad.view.b.a.l> placed) {
        // Forwarded so the delegate still sees both applied and skipped placements.
        this.delegate.placementApplied(label, placed);
    }

    @Override
    public void noPlacementApplied(com.luciad.view.b.a.d options, List<com.luciad.view.b.a.l> placed) {
        this.delegate.noPlacementApplied(options, placed);
    }

}
