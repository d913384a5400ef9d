package unnamed;

/**
 * A BaseEntry that also carries a major/minor version and a timestamp.
 */
public final class VersionEntry extends BaseEntry {
   public final int major;
   public final int minor;
   public final long timestamp;

   public VersionEntry(int code, String message, int major, int minor, long timestamp) {
      super(code, message);
      this.major = major;
      this.minor = minor;
      this.timestamp = timestamp;
   }
}
