package air.com.llingo.events;

/**
 * What WebManager posts on the EventBus: the dialog or check it answers (key) and its outcome
 * (value), "ok" or an error code.
 */
public class Event {
	public final String key;
	public final String value;

	public Event(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
