package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

/**
 * Reads every calendar cell style from the theme in one pass, so all day and year cells share
 * these instances.
 */
public final class CalendarStyles {
   public final CalendarCellStyle dayStyle;
   public final CalendarCellStyle selectedDayStyle;
   public final CalendarCellStyle todayStyle;
   public final CalendarCellStyle rangeStyle;
   public final CalendarCellStyle invalidStyle;
   public final CalendarCellStyle yearStyle;
   public final CalendarCellStyle selectedYearStyle;
   public final Paint rangeFillPaint;

   public CalendarStyles(Context context) {
      TypedArray array = context.obtainStyledAttributes(AttributeResolver.resolveOrThrow(context, 2130903794, com.google.android.material.datepicker.c.class.getCanonicalName()), StyleableIds.CALENDAR_STYLE);
      this.dayStyle = CalendarCellStyle.create(context, array.getResourceId(3, 0));
      this.selectedDayStyle = CalendarCellStyle.create(context, array.getResourceId(1, 0));
      this.todayStyle = CalendarCellStyle.create(context, array.getResourceId(2, 0));
      this.rangeStyle = CalendarCellStyle.create(context, array.getResourceId(4, 0));
      // Only the default color of this list reaches the paint, so any state-specific colors in it
      // are not used for the range fill.
      ColorStateList rangeFillColor = ColorResources.getColorStateList(context, array, 6);
      this.invalidStyle = CalendarCellStyle.create(context, array.getResourceId(8, 0));
      this.yearStyle = CalendarCellStyle.create(context, array.getResourceId(7, 0));
      this.selectedYearStyle = CalendarCellStyle.create(context, array.getResourceId(9, 0));
      Paint paint = new Paint();
      this.rangeFillPaint = paint;
      paint.setColor(rangeFillColor.getDefaultColor());
      // Every index must be read before this, because a recycled TypedArray must not be used
      // again.
      array.recycle();
   }
}
