package css.metadata.common.validation;

import java.math.BigDecimal;

import css.core.util.CSSUtilities;

import pnm.config.configwindow.XField;

/**
 * Conversions and field rules shared by the devices' validators.
 */
public class ValidationUtilities {

	/**
	 * Converts a frequency as the fields hold it, in MHz, to whole Hz.
	 * 
	 * @param frequency the frequency in MHz, such as "851.0125"
	 * @return the frequency in Hz, such as 851012500
	 * @throws NumberFormatException when the value is no number
	 */
	public static int frequencyToInt(String frequency) {
		return new BigDecimal(frequency).movePointRight(6).intValue();
	}

	/**
	 * Enables the fields of the window when its switch is "1" and disables them
	 * otherwise.
	 */
	static void enableWhenOn(String window, String switchField, String... fields) {
		boolean on = "1".equals(CSSUtilities.getField(window, switchField)
				.get_current_value());
		for (String name : fields) {
			XField field = CSSUtilities.getField(window, name);
			if (on)
				CSSUtilities.enableField(field);
			else
				CSSUtilities.disableField(field);
		}
	}
}
