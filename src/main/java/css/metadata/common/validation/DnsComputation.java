package css.metadata.common.validation;

import css.core.util.CssLogger;

/**
 * Sets which DNS fields of a network services window can be edited.
 */
public class DnsComputation {

	private static final CssLogger LOG = CssLogger
			.getCssLogger(DnsComputation.class);

	/**
	 * On a read, enables the DNS servers when DNS is enabled and disables them
	 * otherwise.
	 * 
	 * @param window the network services window's name
	 */
	public static void initialDnsValidation(String window) {
		LOG.enter("initialDnsValidation", window);
		ValidationUtilities.enableWhenOn(window, "dns_enable", "dns_primary_server",
				"dns_secondary_server");
		LOG.exit("initialDnsValidation");
	}
}
