/*
 * Immutable map-screen UI state: a marker position, two address lines, a message, a geocoding
 * state and two flags. It can be built three ways: through the full constructor, through the
 * bitmask constructor that substitutes defaults, or through the static copy that keeps chosen
 * fields from an existing state. Equality, hashing and toString all cover the seven fields in
 * constructor order, so states with equal fields compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapState implements UiState {
   public final boolean shouldTakeScrollAction;
   public final String message;
   public final boolean showFindMe;
   public final String addressLineOne;
   public final GeoPoint markerPosition;
   public final String addressLineTwo;
   public final GeoCodeState geoCodeState;

   /**
    * Rejects null for every reference field before assigning, so afterwards only the two booleans
    * hold unchecked values.
    */
   public MapState(GeoPoint markerPosition, boolean shouldTakeScrollAction, boolean showFindMe, String addressLineOne, String addressLineTwo, String message, GeoCodeState geoCodeState) {
      Intrinsics.checkNotNullParameter(markerPosition, "markerPosition");
      Intrinsics.checkNotNullParameter(addressLineOne, "addressLineOne");
      Intrinsics.checkNotNullParameter(addressLineTwo, "addressLineTwo");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(geoCodeState, "geoCodeState");
      this.markerPosition = markerPosition;
      this.shouldTakeScrollAction = shouldTakeScrollAction;
      this.showFindMe = showFindMe;
      this.addressLineOne = addressLineOne;
      this.addressLineTwo = addressLineTwo;
      this.message = message;
      this.geoCodeState = geoCodeState;
   }

   // each set bit in defaults replaces the matching argument with its default value
   public MapState(GeoPoint markerPosition, boolean shouldTakeScrollAction, boolean showFindMe, String addressLineOne, String addressLineTwo, String message, GeoCodeState geoCodeState, int defaults) {
      // Bits map to parameters in order: 1 is the marker, 2 the scroll flag, 4 the find-me flag,
      // 8, 16 and 32 the three strings, and 64 the geocoding state. For example, defaults 9 (1 +
      // 8) gives the fixed default GeoPoint and an empty first address line. All other arguments
      // are kept as passed.
      this((defaults & 1) != 0 ? new GeoPoint(0.0D, 0.0D, 0.0F, 7) : markerPosition,
         (defaults & 2) != 0 ? false : shouldTakeScrollAction,
         (defaults & 4) != 0 ? false : showFindMe,
         (defaults & 8) != 0 ? "" : addressLineOne,
         (defaults & 16) != 0 ? "" : addressLineTwo,
         (defaults & 32) != 0 ? "" : message,
         (defaults & 64) != 0 ? GeoCodeState.Initial.INSTANCE : geoCodeState);
   }

   public MapState() {
      // Mask 127 sets all seven bits, so every null argument is replaced by its default before the
      // null checks run.
      this((GeoPoint)null, false, false, (String)null, (String)null, (String)null, (GeoCodeState)null, 127);
   }

   // each set bit in mask keeps the current value of the matching field
   public static MapState copy(MapState state, GeoPoint markerPosition, boolean shouldTakeScrollAction, boolean showFindMe, String addressLineOne, String addressLineTwo, String message, GeoCodeState geoCodeState, int mask) {
      if ((mask & 1) != 0) {
         markerPosition = state.markerPosition;
      }

      if ((mask & 2) != 0) {
         shouldTakeScrollAction = state.shouldTakeScrollAction;
      }

      if ((mask & 4) != 0) {
         showFindMe = state.showFindMe;
      }

      if ((mask & 8) != 0) {
         addressLineOne = state.addressLineOne;
      }

      if ((mask & 16) != 0) {
         addressLineTwo = state.addressLineTwo;
      }

      if ((mask & 32) != 0) {
         message = state.message;
      }

      if ((mask & 64) != 0) {
         geoCodeState = state.geoCodeState;
      }

      // These checks run after merging, so a null passed for a field whose bit is clear throws
      // here.
      Intrinsics.checkNotNullParameter(markerPosition, "markerPosition");
      Intrinsics.checkNotNullParameter(addressLineOne, "addressLineOne");
      Intrinsics.checkNotNullParameter(addressLineTwo, "addressLineTwo");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(geoCodeState, "geoCodeState");
      return new MapState(markerPosition, shouldTakeScrollAction, showFindMe, addressLineOne, addressLineTwo, message, geoCodeState);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MapState(markerPosition=");
      builder.append(this.markerPosition);
      builder.append(", shouldTakeScrollAction=");
      builder.append(this.shouldTakeScrollAction);
      builder.append(", showFindMe=");
      builder.append(this.showFindMe);
      builder.append(", addressLineOne=");
      builder.append(this.addressLineOne);
      builder.append(", addressLineTwo=");
      builder.append(this.addressLineTwo).append(", message=").append(this.message).append(", geoCodeState=");
      builder.append(this.geoCodeState);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Folds the fields in order with multiplier 31, each boolean adding 1 or 0, and the last
      // field is added without a final multiply. For example, a true showFindMe is multiplied four
      // more times, contributing 31^4 = 923521.
      int result = this.markerPosition.hashCode() * 31;
      result = (result + (this.shouldTakeScrollAction ? 1 : 0)) * 31;
      result = (result + (this.showFindMe ? 1 : 0)) * 31;
      result = (result + this.addressLineOne.hashCode()) * 31;
      result = (result + this.addressLineTwo.hashCode()) * 31;
      result = (result + this.message.hashCode()) * 31;
      return this.geoCodeState.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once. Otherwise the fields are compared in order, and the first
      // mismatch returns false.
      if (this != other) {
         if (!(other instanceof MapState)) {
            return false;
         }

         MapState state = (MapState)other;
         if (!Intrinsics.areEqual(this.markerPosition, state.markerPosition)) {
            return false;
         }

         if (this.shouldTakeScrollAction != state.shouldTakeScrollAction) {
            return false;
         }

         if (this.showFindMe != state.showFindMe) {
            return false;
         }

         if (!Intrinsics.areEqual(this.addressLineOne, state.addressLineOne)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.addressLineTwo, state.addressLineTwo)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.message, state.message)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.geoCodeState, state.geoCodeState)) {
            return false;
         }
      }

      return true;
   }
}
