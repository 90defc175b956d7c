/*
 * Maps animation progress t to 1 - e^(-t/decay)·cos(frequency·t), which starts at 0 and then
 * swings around 1 with shrinking amplitude.
 */
package app.quiz;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {

    public double decay;
    public double frequency;

    @Override
    public float getInterpolation(float input) {
        // With decay 0.2 and frequency 20, t = 1 gives 1 - 0.0067·0.408 ≈ 0.997.
        double raisedTo = Math.pow(Math.E, -input / decay);
        double negativeRaisedTo = raisedTo * -1;
        double cosFunc = Math.cos(frequency * input);
        return (float) (negativeRaisedTo * cosFunc + 1);
    }
}
