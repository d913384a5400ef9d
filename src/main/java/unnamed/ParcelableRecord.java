/*
 * A Parcelable record holding labels, a place, three times, a flag, a tag and three Details
 * objects. writeToParcel writes each field under a field number between an object header opened by
 * beginObjectHeader and closed by finishObjectHeader. CREATOR rebuilds instances on the reading
 * side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.gms.SharedUtils;

public final class ParcelableRecord extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();

    public String label;

    public String title;

    public Place location;

    public long timestamp;

    public boolean enabled;

    public String tag;

    public final Details primaryDetails;

    public long sequence;

    public Details secondaryDetails;

    public final long duration;

    public final Details tertiaryDetails;
    
    /**
     * The copy shares the same Place and Details objects as the source rather than duplicating
     * them.
     */
    public ParcelableRecord(ParcelableRecord parcelableRecord) {
        this.label = parcelableRecord.label;
        this.title = parcelableRecord.title;
        this.location = parcelableRecord.location;
        this.timestamp = parcelableRecord.timestamp;
        this.enabled = parcelableRecord.enabled;
        this.tag = parcelableRecord.tag;
        this.primaryDetails = parcelableRecord.primaryDetails;
        this.sequence = parcelableRecord.sequence;
        this.secondaryDetails = parcelableRecord.secondaryDetails;
        this.duration = parcelableRecord.duration;
        this.tertiaryDetails = parcelableRecord.tertiaryDetails;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header value is handed to finishObjectHeader once every field is written,
        // so all field writes must stay between these two calls.
        int header = SharedUtils.beginObjectHeader(parcel, 20293);
        // The helpers receive field numbers 2, 3, 4, 7, 8, 10 and 12. The long and boolean fields
        // are instead written directly, as a fixed header int followed by the value.
        SharedUtils.writeString(parcel, 2, label, false);
        SharedUtils.writeString(parcel, 3, title, false);
        SharedUtils.writeParcelable(parcel, 4, location, flags, false);
        long timestamp = this.timestamp;
        parcel.writeInt(524293);
        parcel.writeLong(timestamp);
        int enabled = this.enabled ? 1 : 0;
        parcel.writeInt(262150);
        parcel.writeInt(enabled);
        SharedUtils.writeString(parcel, 7, tag, false);
        SharedUtils.writeParcelable(parcel, 8, primaryDetails, flags, false);
        long sequence = this.sequence;
        parcel.writeInt(524297);
        parcel.writeLong(sequence);
        SharedUtils.writeParcelable(parcel, 10, secondaryDetails, flags, false);
        long duration = this.duration;
        parcel.writeInt(524299);
        parcel.writeLong(duration);
        SharedUtils.writeParcelable(parcel, 12, tertiaryDetails, flags, false);
        SharedUtils.finishObjectHeader(parcel, header);
    }
    
    public ParcelableRecord(String label, String title, Place location, long timestamp, boolean enabled, String tag, Details primaryDetails, long sequence, Details secondaryDetails, long duration, Details tertiaryDetails) {
        super();

        this.label=label;
        this.title=title;
        this.location=location;
        this.timestamp=timestamp;
        this.enabled=enabled;
        this.tag=tag;
        this.primaryDetails=primaryDetails;
        this.sequence=sequence;
        this.secondaryDetails=secondaryDetails;
        this.duration=duration;
        this.tertiaryDetails=tertiaryDetails;
    }
}
