package css.metadata.lss.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Coerces a network access code read from a site that the site cannot
 * transmit to the default.
 */
public class ValidateNACOnRead implements ObjectValidatorIfc {

	private static final CssLogger LOG = CssLogger
			.getCssLogger(ValidateNACOnRead.class);

	/**
	 * Validates the saved network access code: three hex digits, other than the
	 * receive-any codes F7E and F7F. An invalid code is shown as the default 293
	 * with a warning, the saved value keeping what was read.
	 * 
	 * @see pnm.config.deviceIfc.ObjectValidatorIfc#validate(java.lang.Object[])
	 */
	public boolean validate(Object[] objects) {
		LOG.enter("validate", objects);
		XField lssNAC = CSSUtilities.getField("lss_site",
				"lss_network_access_code");
		String nac = lssNAC.get_saved_value();
		boolean valid = nac.matches("[0-9A-Fa-f]{3}")
				&& !nac.equalsIgnoreCase("F7E") && !nac.equalsIgnoreCase("F7F");
		if (!valid) {
			CSSUtilities.setFieldCurrentValue(lssNAC, "293");
			PnmDialog.warning(EngineUtilities.getMainApplicationWindow(),
					"invalid_network_access_code");
		}
		LOG.exit("validate", valid);
		return valid;
	}
}
