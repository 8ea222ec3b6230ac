// Stand-in for the engine, a host program that is not rebuilt here.
package pnm.util;

import java.awt.Frame;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import pnm.config.configwindow.ConfigWindow;
import pnm.config.configwindow.XField;

/** Stand-in: the engine's windows and its read of a site's configuration. */
public class EngineUtilities {

	private static final Map<String, ConfigWindow> WINDOWS = new ConcurrentHashMap<>();

	/** Gets the main window; the stand-in has none. */
	public static Frame getMainApplicationWindow() {
		return null;
	}

	/** Gets the window of that name. */
	public static ConfigWindow getWindow(String name) {
		return WINDOWS.computeIfAbsent(name, key -> new ConfigWindow());
	}

	/**
	 * Reads window.field=value lines into new windows, each value as both the
	 * saved and the current value, and marks each window ready once filled.
	 */
	public static void read(Properties configuration) {
		WINDOWS.clear();
		for (String key : configuration.stringPropertyNames()) {
			int dot = key.indexOf('.');
			getWindow(key.substring(0, dot)).fields.put(key.substring(dot + 1),
					new XField(configuration.getProperty(key)));
		}
		for (ConfigWindow window : WINDOWS.values()) {
			window.ready = true;
		}
	}
}
