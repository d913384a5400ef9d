// Stand-ins for small library internals that AppUtils uses: AndroidX lifecycle's observer that hands each value
// to a function, okio's hex digits, and a view's attach listener.
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/** Hands each value the live data emits to the function. */
final class ObserverAdapter implements Observer<Object> {
    private final Function1<Object, ?> block;

    ObserverAdapter(Function1<Object, ?> block) {
        this.block = block;
    }

    @Override
    public void onChanged(Object value) {
        block.invoke(value);
    }
}

final class HexDigits {
    static final char[] DIGITS = "0123456789abcdef".toCharArray();
}

/** Told when a view is attached to a window and detached from it. */
interface ViewAttachListener {
    void onViewAttached(View view);

    void onViewDetached(View view);
}
