/*
 * Three Outcome markers with no state, each offering a shared static instance. The two-argument
 * constructor ignores both of its arguments.
 */
package unnamed;

public abstract class Outcome2 implements Outcome {

    public Outcome2() {}

    public Outcome2(Throwable e, int mask) {}
    
    public static final class Pending extends Outcome2 {
        public static final Outcome2.Pending instance = new Outcome2.Pending();

        public Pending() {
            super(null, 1);
        }
    }
    
    public static final class Active extends Outcome2 {
        public static final Outcome2.Active instance = new Outcome2.Active();

        public Active() {
            super(null, 1);
        }
    }
    
    public static final class Finished extends Outcome2 {
        public static final Outcome2.Finished instance = new Outcome2.Finished();

        public Finished() {
            super(null, 1);
        }
    }
}
