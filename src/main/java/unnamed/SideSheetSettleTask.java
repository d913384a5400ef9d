package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleTask implements Runnable {
   public final int state;
   public final SideSheetBehavior behavior;

   @Override
   public final void run() {
      SideSheetBehavior behavior = this.behavior;
      int state = this.state;
      View view = (View)behavior.n.get();
      // When no view is available at run time the task does nothing, so a late run is harmless.
      if (view != null) {
         behavior.v(view, state, false);
      }
   }

   public SideSheetSettleTask(SideSheetBehavior behavior, int state) {
      this.behavior = behavior;
      this.state = state;
   }
}
