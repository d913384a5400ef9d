// Stand-ins for Material Components internals (com.google.android.material) that the code in unnamed/ names by
// their shrunk names or overrides: the progress indicator's drawing delegate and spec, and the text
// field's end-icon delegate.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.material.textfield.TextInputLayout;

/** Draws a progress indicator from its spec (a) into its drawable (b). */
abstract class DrawingDelegate<S> {
    final S a;
    final DrawableState b = new DrawableState();

    DrawingDelegate(S spec) {
        this.a = spec;
    }

    /** Draws the indicator from startFraction to endFraction of the track. */
    abstract void a(Canvas canvas, Paint paint, float startFraction, float endFraction, int color);

    /** Draws the track. */
    abstract void b(Canvas canvas, Paint paint);

    abstract int c();

    abstract int d();

    /** What the delegate reads of its drawable: the alpha (v) it is drawn with. */
    static final class DrawableState {
        int v = 255;
    }
}

/** A circular progress indicator's spec: track color (d), inset (g) and size (h). */
final class CircularIndicatorSpec {
    int d;
    int g;
    int h;
}

/** An end-icon delegate of a text input layout. */
abstract class IconDelegate {
    TextInputLayout textInputLayout;
}
