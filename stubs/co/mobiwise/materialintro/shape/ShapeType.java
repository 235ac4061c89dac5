/* Stand-in for the hint-overlay library (co.mobiwise.materialintro): the outline drawn round the target. */
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    CIRCLE, RECTANGLE
}
