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
      // Settles the behavior's view to the state; without a view it only records the state.
      behavior.setState(state);
   }

   public SideSheetSettleTask(SideSheetBehavior behavior, int state) {
      this.behavior = behavior;
      this.state = state;
   }
}
