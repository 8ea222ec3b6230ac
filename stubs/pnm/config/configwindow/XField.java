// Stand-in for the engine, a host program that is not rebuilt here.
package pnm.config.configwindow;

/**
 * Stand-in: a field, with the value read from the device (saved) and the
 * value shown (current).
 */
public class XField {

	private String currentValue;
	private String savedValue;
	private boolean enabled = true;
	private int enumListId;

	/** Creates a field read as the value, both saved and current. */
	public XField(String value) {
		currentValue = value;
		savedValue = value;
	}

	/** Gets the value shown. */
	public String get_current_value() {
		return currentValue;
	}

	/** Sets the value shown. */
	public void set_current_value(String value) {
		currentValue = value;
	}

	/** Gets the value read from, and written back to, the device. */
	public String get_saved_value() {
		return savedValue;
	}

	/** Sets the value read from, and written back to, the device. */
	public void set_saved_value(String value) {
		savedValue = value;
	}

	/** Gets whether the field can be edited. */
	public boolean is_enabled() {
		return enabled;
	}

	/** Sets whether the field can be edited. */
	public void set_enabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Gets the enum list that the field takes its values from, 0 until set. */
	public int get_enum_list_id() {
		return enumListId;
	}

	/** Sets the enum list that the field takes its values from. */
	public void set_enum_list_id(int enumListId) {
		this.enumListId = enumListId;
	}
}
