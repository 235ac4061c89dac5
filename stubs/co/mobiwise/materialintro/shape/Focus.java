/* Stand-in for the hint-overlay library (co.mobiwise.materialintro): how much of the target is lit. */
package co.mobiwise.materialintro.shape;

public enum Focus {
    ALL, MINIMUM, NORMAL
}
