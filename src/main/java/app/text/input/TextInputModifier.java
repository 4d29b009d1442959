/*
 * Keeps a text field state, an input session and the latest layout coordinates for its f_2 holder.
 */
package app.text.input;

import E0.f0_2;

import G.e0_2;

import I.f_2;

import K.M;

import T.T_2;
import T.j0_2;

/**
 * Modifier node that registers itself with its f_2 holder on attach
 * and removes itself on detach.
 */
public final class TextInputModifier extends f0.n_2 implements E0.l_2, E0.p_2, E0.m_2 {
    public f_2 modifierNode;
    public e0_2 textFieldState;
    public M inputSession;
    public final j0_2 layoutState;

    public TextInputModifier(f_2 node, e0_2 state, M session) {
        this.modifierNode = node;
        this.textFieldState = state;
        this.inputSession = session;
        this.layoutState = T.d_2.O(null, T_2.u);
    }

    @Override
    public final void E0() {
        f_2 holder = this.modifierNode;
        if (holder.a != null) {
            throw new IllegalStateException("Expected textInputModifierNode to be null".toString());
        }
        holder.a = this;
    }

    @Override
    public final void F0() {
        this.modifierNode.k(this);
    }

    @Override
    public final void n0(f0_2 coordinates) {
        // Each layout pass stores the new coordinates in an observable state that starts as null.
        this.layoutState.setValue(coordinates);
    }
}
