// Stand-in for AndroidX dynamic animation's DynamicAnimation (androidx.dynamicanimation.animation), whose
// MassState, the value and velocity a spring computes, is package-private there.
package unnamed;

final class DynamicMotion {
    static final class MotionState {
        float value;
        float velocity;
    }
}
