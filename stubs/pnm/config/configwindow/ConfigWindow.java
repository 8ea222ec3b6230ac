// Stand-in for the engine, a host program that is not rebuilt here.
package pnm.config.configwindow;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: a window of fields, ready once the read has filled it. */
public class ConfigWindow {

	/** The fields by name. */
	public final Map<String, XField> fields = new HashMap<>();

	/** Whether the read has filled the window. */
	public volatile boolean ready;

	/** Gets the field of that name, or null where the window has none. */
	public XField get_field(String name) {
		return fields.get(name);
	}
}
