package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class DatePickerFragment<S> extends SelectionPickerFragment {
    public int themeResId;
    public DateSelection<S> dateSelector;
    public com.google.android.material.datepicker.a calendarConstraints;

    @Override
    public void I(Bundle bundle) {
        super.I(bundle);
        // When no saved state is given, the values are read from this.r instead.
        if (bundle == null) {
            bundle = this.r;
        }
        // These keys must match the ones W writes, since W saves the same three values.
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = (DateSelection) bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (com.google.android.material.datepicker.a) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public View K(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the view with the stored theme. Every selection change is forwarded to all
        // registered selection listeners.
        return this.dateSelector.createView(layoutInflater.cloneInContext(new ContextThemeWrapper(m(), this.themeResId)), viewGroup, bundle, this.calendarConstraints, new SelectionListener<S>() {
            @Override
            public void onSelectionChanged(S s) {
                Iterator<SelectionListener<S>> it = DatePickerFragment.this.selectionListeners.iterator();
                while (it.hasNext()) {
                    it.next().onSelectionChanged(s);
                }
            }
        });
    }

    @Override
    public void W(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
