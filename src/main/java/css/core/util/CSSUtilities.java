package css.core.util;

import pnm.config.configwindow.XField;
import pnm.util.EngineUtilities;

/**
 * Reaches the engine's windows and fields.
 */
public class CSSUtilities {

	/** Waits until the engine's window of that name is ready. */
	public static void waitForWindowReady(String window) {
		try {
			while (!EngineUtilities.getWindow(window).ready) {
				Thread.sleep(50);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Gets the engine's field, or null where the window has no such field. */
	public static XField getField(String window, String field) {
		return EngineUtilities.getWindow(window).get_field(field);
	}

	/** Lets the field be edited. */
	public static void enableField(XField field) {
		field.set_enabled(true);
	}

	/** Stops the field from being edited. */
	public static void disableField(XField field) {
		field.set_enabled(false);
	}

	/** Sets both the current and the saved value of the field. */
	public static void setFieldValue(XField field, String value) {
		field.set_current_value(value);
		field.set_saved_value(value);
	}

	/**
	 * Sets the current value of the field alone; the saved value keeps what was
	 * read, so that the change is written back later.
	 */
	public static void setFieldCurrentValue(XField field, String value) {
		field.set_current_value(value);
	}

	/** Puts the field on the enum list and sets its value as setFieldValue does. */
	public static void setEnumList(XField field, String listId, String value) {
		field.set_enum_list_id(Integer.parseInt(listId));
		setFieldValue(field, value);
	}
}
