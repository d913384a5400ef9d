/*
 * Keeps a list of ValueAnimators, each paired with an int array, and tracks which entry and
 * animator are current. Each animator added here gets a shared end listener, which clears
 * runningAnimator when that same animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker {
   public final ArrayList<TrackedAnimator> entries = new ArrayList<>();
   public TrackedAnimator currentEntry = null;
   public ValueAnimator runningAnimator = null;
   public final Animator.AnimatorListener animatorListener = (Animator.AnimatorListener)(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
         // The identity check means an older animator ending does not clear a newer one that is
         // still running.
         if (AnimatorTracker.this.runningAnimator == animator) {
            AnimatorTracker.this.runningAnimator = null;
         }
      }
   });

   public void addAnimator(int[] states, ValueAnimator animator) {
      TrackedAnimator entry = new TrackedAnimator(states, animator);
      animator.addListener(this.animatorListener);
      this.entries.add(entry);
   }

   public static class TrackedAnimator {
      public final int[] values;
      public final ValueAnimator animator;

      public TrackedAnimator(int[] values, ValueAnimator animator) {
         this.values = values;
         this.animator = animator;
      }
   }
}
