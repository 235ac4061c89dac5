/* Stand-in for the hint-overlay library (co.mobiwise.materialintro): told when a hint is closed. */
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}
