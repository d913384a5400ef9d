package unnamed;

/**
 * Subtype of HistoryBase that declares no members of its own.
 */
public interface ChatHistory2 extends HistoryBase {
}
