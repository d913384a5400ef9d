package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CircularIndicatorStyle extends CircularProgressIndicatorBase {
    public int indicatorSize;
    public int trackThickness;
    public int indicatorDirection;

    public CircularIndicatorStyle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 2130903251, 2131952662);
        int indicatorDefaultStyle = CircularProgressIndicator.y;
        int defaultIndicatorSize = context.getResources().getDimensionPixelSize(2131100292);
        int defaultTrackThickness = context.getResources().getDimensionPixelSize(2131100287);
        int[] attrs = StyleableIds.circularProgressIndicator;
        int[] textAppearanceIndices = new int[0];
        // Theme checks run before the attributes are read, using the same attribute and style
        // resources.
        ThemeValidator.checkCompatibleTheme(context, attributeSet, 2130903251, 2131952662);
        ThemeValidator.checkTextAppearance(context, attributeSet, attrs, 2130903251, 2131952662, textAppearanceIndices);
        TypedArray a = context.obtainStyledAttributes(attributeSet, attrs, 2130903251, 2131952662);
        // Size never drops below twice the thickness: thickness 4 px and size 6 px give 8 px.
        this.indicatorSize = Math.max(ColorResources.getDimensionPixelSize(context, a, 2, defaultIndicatorSize), this.thickness * 2);
        this.trackThickness = ColorResources.getDimensionPixelSize(context, a, 1, defaultTrackThickness);
        this.indicatorDirection = a.getInt(0, 0);
        // Recycled only after every value is read; the TypedArray must not be used afterwards.
        a.recycle();
    }
}
