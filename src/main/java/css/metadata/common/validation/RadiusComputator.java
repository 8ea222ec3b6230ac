package css.metadata.common.validation;

import css.core.util.CssLogger;

/**
 * Sets which RADIUS fields of a network services window can be edited.
 */
public class RadiusComputator {

	private static final CssLogger LOG = CssLogger
			.getCssLogger(RadiusComputator.class);

	/**
	 * On a read, enables the RADIUS servers and shared secret when RADIUS is
	 * enabled and disables them otherwise.
	 * 
	 * @param window the network services window's name
	 */
	public static void initialValidation(String window) {
		LOG.enter("initialValidation", window);
		ValidationUtilities.enableWhenOn(window, "radius_enable", "radius_primary_server",
				"radius_secondary_server", "radius_shared_secret");
		LOG.exit("initialValidation");
	}
}
