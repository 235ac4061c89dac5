/* Stand-in for the hint-overlay library (co.mobiwise.materialintro): where on the target the focus sits. */
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    LEFT, CENTER, RIGHT
}
