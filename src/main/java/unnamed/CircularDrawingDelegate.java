/*
 * Draws a circular progress indicator centred on the canvas origin. b paints the full-circle
 * track, a paints one coloured arc between two fractions of the circle, and f adds a rounded cap
 * at each end of that arc. All three read the same radius and stroke-width fields, so those must
 * be set before drawing. c and d return the same value.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.material.color.MaterialColors;

/**
 * Draws an arc indicator centered on the canvas origin; f is the radius, d the stroke width, c the
 * direction multiplier (default 1) and e the end-cap radius.
 */
public final class CircularDrawingDelegate extends DrawingDelegate<CircularIndicatorSpec> {
    public float f;
    public float d;
    public int c = 1;
    public float e;

    public CircularDrawingDelegate(CircularIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final void a(Canvas canvas, Paint paint, float startFraction, float endFraction, int color) {
        // Equal fractions draw nothing, while 0 to 1 sweeps a full 360 degrees.
        if (startFraction != endFraction) {
            // The style is set again on each call because the caps below leave the paint in FILL.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setAntiAlias(true);
            paint.setColor(color);
            // The stroke is centred on the circle of radius f, so half of d lies outside the
            // rect's edge.
            paint.setStrokeWidth(this.d);
            int direction = this.c;
            // A negative c makes both the start and the sweep negative, so the arc runs the other
            // way.
            float startDegrees = startFraction * 360.0f * direction;
            // The arc may wrap past the zero point
            float sweepFraction = endFraction - startFraction;
            // From 0.9 to 0.1 gives -0.8, plus 1 makes 0.2, which is 72 degrees across the zero
            // point.
            if (sweepFraction < 0.0f) {
                sweepFraction += 1.0f;
            }
            float sweepDegrees = sweepFraction * 360.0f * direction;
            float left = -this.f;
            // A square from -f to f makes the oval a circle of radius f around the origin.
            RectF rectF = new RectF(left, left, this.f, this.f);
            // useCenter is false, so only the outline is stroked, with no wedge to the centre.
            canvas.drawArc(rectF, startDegrees, sweepDegrees, false, paint);
            // Rounded ends, unless the arc is a full circle
            if (this.e > 0.0f && Math.abs(sweepDegrees) < 360.0f) {
                paint.setStyle(Paint.Style.FILL);
                f(canvas, paint, this.d, this.e, startDegrees);
                // The second cap sits at the end angle, start plus sweep.
                f(canvas, paint, this.d, this.e, sweepDegrees + startDegrees);
            }
        }
    }

    @Override
    public final void b(Canvas canvas, Paint paint) {
        // The track is always drawn as a full circle behind the arc.
        int trackColor = MaterialColors.compositeARGBWithAlpha(this.a.d, b.v);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        paint.setStrokeWidth(this.d);
        float left = -this.f;
        RectF rectF = new RectF(left, left, this.f, this.f);
        // Drawn with the same radius and width as the arc, so the arc covers the track exactly.
        canvas.drawArc(rectF, 0.0f, 360.0f, false, paint);
    }

    @Override
    public final int c() {
        // Twice h plus g; with h = 20 and g = 4 this gives 44.
        return this.a.h * 2 + this.a.g;
    }

    @Override
    public final int d() {
        return this.a.h * 2 + this.a.g;
    }

    /**
     * Draws one cap as a rounded rect straddling the stroke at the rotated angle; save and restore
     * keep the rotation from reaching later drawing.
     */
    public final void f(Canvas canvas, Paint paint, float strokeWidth, float capRadius, float rotation) {
        canvas.save();
        // Rotating the canvas puts the cap on the x axis, so the rect can be laid out as if the
        // angle were 0.
        canvas.rotate(rotation);
        float left = this.f - (strokeWidth / 2.0f);
        float halfWidth = strokeWidth / 2.0f;
        // Spans the stroke across the radius and 2e along the tangent. For example, f = 20, d = 4
        // and e = 2 give x from 18 to 22 and y between -2 and 2.
        RectF rectF = new RectF(left, capRadius, this.f + halfWidth, -capRadius);
        canvas.drawRoundRect(rectF, capRadius, capRadius, paint);
        // Restores the rotation, so the second cap and later drawing start from the unrotated
        // canvas.
        canvas.restore();
    }
}
