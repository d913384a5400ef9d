package unnamed;

import java.util.List;

/**
 * A List that also offers indexed record access, copying, item access and a listener hook.
 */
public interface RecordList extends List
{
	Object getRecord(int _index);
	RecordList copy();
	List<?> getItems();
	void setListener(ChatListener _listener);
}
