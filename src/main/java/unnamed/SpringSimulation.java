/*
 * Computes the closed-form position and velocity of a damped spring after a time step, relative to
 * a rest position. Callers give the rest position through the float constructor and may set
 * stiffness, then call sampleSpring each frame. The first sample derives the damping roots or
 * damped frequency and caches them; later samples reuse them and write into one shared
 * MotionState.
 */
package unnamed;

public final class SpringSimulation {

    public double velocity;
    public double position;
    public final DynamicMotion.MotionState outputResult;
    /**
     * False means the roots must be derived on the next sample, after which sampleSpring sets it
     * true. Only setStiffness clears it again, so direct writes to dampingRatio keep the old
     * roots.
     */
    public boolean needsRecalculation;
    public double overdampedRootB;
    public double dampingRatio;
    public double finalPosition;
    public double angularFrequency;
    public double dampedFrequency;
    public double overdampedRootA;

    public SpringSimulation() {
        // The default stiffness of 1500 gives ω = √1500 ≈ 38.73 rad/s. With a damping ratio of 0.5
        // the spring is under-damped and overshoots.
        this.angularFrequency = Math.sqrt(1500.0d);
        this.dampingRatio = 0.5d;
        this.needsRecalculation = false;
        // MAX_VALUE marks the rest position as unset, and sampleSpring throws until a real one is
        // given.
        this.finalPosition = Double.MAX_VALUE;
        this.outputResult = new DynamicMotion.MotionState();
    }

    public SpringSimulation setStiffness(final float stiffness) {
        if (stiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        this.angularFrequency = Math.sqrt(stiffness);
        this.needsRecalculation = false;
        return this;
    }

    public DynamicMotion.MotionState sampleSpring(final double lastPosition, final double lastVelocity,
                                      final long deltaTimeMillis) {
        if (!this.needsRecalculation) {
            if (this.finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException(
                  "Error: Final position of the spring must be set before the animation starts");
            }
            // For example, with ζ = 2 and ω = 10 the roots are -20 ± 10·√3, about -2.68 and
            // -37.32. Both are negative, so the motion decays without oscillating.
            if (dampingRatio > 1.0d) {
                // For over-damped scenario, r = ( -δω ± ω*sqrt(δ^2 - 1) )
                overdampedRootA =
                  (-dampingRatio * angularFrequency + angularFrequency * Math.sqrt(
                    dampingRatio * dampingRatio - 1));

                overdampedRootB =
                  (-dampingRatio * angularFrequency - angularFrequency * Math.sqrt(
                    dampingRatio * dampingRatio - 1));
            } else if (dampingRatio >= 0 && dampingRatio < 1) {
                // Under damped scenario:
                // r = -δω ± ωi*sqrt(1 - δ^2)
                // since we take the imaginary part only, and we use "abs" to
                // represent the positive value, we use -δω and sqrt(1 - δ^2) instead.
                dampedFrequency = angularFrequency * Math.sqrt(1 - dampingRatio * dampingRatio);
            }
            // Else: critically damping: the position of the object is x(t) = (c1 + c2*t) * e^(-ωt)
            // A critically damped system return to its equilibrium position the fastest.
            this.needsRecalculation = true;
        }
        final double deltaTimeSeconds = deltaTimeMillis / 1000.0;
        // The solutions are written for displacement from rest, so the rest position is subtracted
        // here and added back at the end.
        final double deltaPosition = lastPosition - this.finalPosition;
        final double newPosition;
        final double newVelocity;
        if (dampingRatio > 1) {
            // Over damping
            final double coeffA =
              deltaPosition - (overdampedRootB * deltaPosition - lastVelocity) / (overdampedRootB
                                                                                  - overdampedRootA);
            // coeffA + coeffB equals the start displacement, and coeffA·rootB + coeffB·rootA
            // equals lastVelocity, so both start conditions hold at t = 0.
            final double coeffB = (deltaPosition * overdampedRootB - lastVelocity) / (
              overdampedRootB - overdampedRootA);
            newPosition = coeffA * Math.pow(Math.E, overdampedRootB * deltaTimeSeconds) + coeffB *
                                                                                          Math.pow(
                                                                                            Math.E,
                                                                                            overdampedRootA *
                                                                                            deltaTimeSeconds);
            newVelocity = coeffA * overdampedRootB * Math.pow(Math.E, overdampedRootB * deltaTimeSeconds) +
                          coeffB * overdampedRootA *
                          Math.pow(Math.E, overdampedRootA * deltaTimeSeconds);
        } else if (dampingRatio == 1) {
            // Critically damping
            final double coeffX = deltaPosition;
            // Example: displacement 1, velocity 0 and ω = 10 give coeffY = 10. After 0.1 s the
            // displacement is (1 + 1)·e^-1 ≈ 0.74.
            final double coeffY = lastVelocity + angularFrequency * coeffX;
            newPosition =
              (coeffX + coeffY * deltaTimeSeconds) * Math.pow(Math.E, -angularFrequency * deltaTimeSeconds);
            newVelocity =
              (coeffX + coeffY * deltaTimeSeconds) * Math.pow(Math.E,
                                                              -angularFrequency *
                                                              deltaTimeSeconds) * -angularFrequency +
              (coeffY * Math.pow(Math.E, -angularFrequency * deltaTimeSeconds));

        } else {
            // Under damping
            final double cosCoeff = deltaPosition;
            // Dividing by the damped frequency makes the slope at t = 0 equal lastVelocity, while
            // the cosine term alone gives the start displacement.
            final double sinCoeff = (1 / dampedFrequency) *
                                    (dampingRatio * angularFrequency * deltaPosition + lastVelocity);
            newPosition = Math.pow(Math.E, -dampingRatio * angularFrequency * deltaTimeSeconds)
                          * (cosCoeff * Math.cos(dampedFrequency * deltaTimeSeconds) +
                             sinCoeff * Math.sin(dampedFrequency * deltaTimeSeconds));
            // By the product rule, the decay factor contributes -ζω times the new displacement,
            // and the oscillating part contributes its own derivative under the same decay.
            newVelocity =
              -angularFrequency * newPosition * dampingRatio +
              (Math.pow(Math.E, -dampingRatio * angularFrequency * deltaTimeSeconds) *
               (-cosCoeff * dampedFrequency * Math.sin(dampedFrequency * deltaTimeSeconds)
                + sinCoeff * dampedFrequency * Math.cos(dampedFrequency * deltaTimeSeconds)));
        }
        // The same MotionState is returned on every call, so a caller keeping a result must copy
        // it before sampling again. Both values are narrowed to float.
        outputResult.value = (float) (newPosition + this.finalPosition);
        outputResult.velocity = (float) newVelocity;
        return outputResult;
    }

    /**
     * Giving a real rest position here lets sampleSpring run without throwing.
     */
    public SpringSimulation(final float finalPosition) {
        this();
        this.finalPosition = finalPosition;
    }
}
