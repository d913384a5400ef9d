/*
 * An abstract Parcelable base with no members, for parcelable types to extend.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelBase
    implements Parcelable
{
}
