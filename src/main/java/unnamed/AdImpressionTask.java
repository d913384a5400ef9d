/*
 * Records one ad becoming visible, and must run on the tracker's worker thread. It keeps a per-id
 * visible count in the tracker's maps. It marks when the first ad of a visible period appeared,
 * and stops tracking new ids once 100 are held.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import unnamed.gms.AppComponent;

public final class AdImpressionTask implements Runnable {

    public final AdVisibilityTracker tracker;
    public final String adId;
    public final long timestamp;

    @Override
    public final void run() {

        final AdVisibilityTracker tracker = this.tracker;
        final String id = adId;
        final long ts = timestamp;

        // The thread check runs before either map is read or written, because these map updates
        // take no lock.
        tracker.checkOnWorkerThread();
        Preconditions.checkNotEmpty(id);

        // An empty count map means no ad is visible now, so this timestamp opens a new visible
        // period; the id is then always added, since size 0 is under the cap.
        if (tracker.visibleCounts.isEmpty()) {
            tracker.firstVisibleTime = ts;
        }

        // A repeat id only has its count raised and keeps its first visibleSince time. For
        // example, an id seen at 10 and then at 20 keeps 10 with a count of 2.
        Integer referenceCount = (Integer) tracker.visibleCounts.get(id);
        if (referenceCount != null) {

            tracker.visibleCounts.put(id, referenceCount + 1);
        } else if (tracker.visibleCounts.size() >= 100) {

            // With 100 ids already counted, a new id is dropped with a warning and gets no count
            // or start time.
            AppComponent component = (AppComponent) tracker.component;
            component.getLogger().warning.log("Too many ads visible");
        } else {

            tracker.visibleCounts.put(id, 1);
            tracker.visibleSince.put(id, ts);
        }
    }

    public AdImpressionTask(AdVisibilityTracker tracker, String id, long time) {
        this.tracker = tracker;
        this.adId = id;
        this.timestamp = time;
    }
}
