/*
 * Brings the LSS configuration windows into line with tool rules after a configuration is read.
 * validate waits for four windows and runs NAC validation. Inside one try block it then sets field
 * enable states, derives the color code from the saved NAC, reconciles the RMC fields with their
 * saved values and checks the time reference. Fields are looked up by window name and field name
 * each time they are needed. DNS and RADIUS initial validation run after the try block, and
 * validate always reports success.
 */
package css.metadata.lss.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;
import css.metadata.common.validation.DnsComputation;
import css.metadata.common.validation.RadiusComputator;
import css.metadata.common.validation.ValidationUtilities;

import pnm.config.configwindow.XField;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.config.misc.Constants;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Contains all the logic needed to take whatever was read in by the tool and
 * make any needed coercions to make it conform to the tool-imposed rules.
 */
public class ReadValidator implements ObjectValidatorIfc, Constants {

	/**
	 * Shared by all methods for enter and exit tracing and for warnings about exceptions that are
	 * caught.
	 */
	private static final CssLogger LOG = CssLogger
			.getCssLogger(ReadValidator.class);

	/**
	 * Validates the read objects.
	 * 
	 * @see pnm.config.deviceIfc.ObjectValidatorIfc#validate(java.lang.Object[])
	 */
	public boolean validate(Object[] objects) {
		LOG.enter("validate", objects);

		// Every field lookup below targets one of these four windows, so all of them must be ready
		// before any field is read.
		CSSUtilities.waitForWindowReady("lss_channel");
		CSSUtilities.waitForWindowReady("lss_configuration");
		CSSUtilities.waitForWindowReady("lss_network_services");
		CSSUtilities.waitForWindowReady("lss_site");

		// Runs before the color code is derived from the saved NAC. It sits outside the try block,
		// so an exception here leaves validate without logging a warning.
		validateNAC(objects);

		try {
			XField lssNAC = CSSUtilities.getField("lss_site",
					"lss_network_access_code");
			XField colorCode = CSSUtilities.getField("lss_site", "lssColorCode");
			XField txFrequency = CSSUtilities.getField("lss_channel",
					"lss_channel_tx_freq");
			XField rxFrequency = CSSUtilities.getField("lss_channel",
					"lss_channel_rx_freq");
			XField autoCalFreqField = CSSUtilities.getField("lss_channel",
					"lss_autocalculate_freq");
			XField infraFld = CSSUtilities.getField("lss_configuration",
					"lss_cs_infrastructure_interface");
			XField brStnCtrlBrdEthTypeReq = CSSUtilities.getField(
					"lss_configuration", "brStnCtrlBrdEthTypeReq");
			XField txClockFld = CSSUtilities.getField("lss_configuration",
					"lss_cs_v24_tx_clock");

			// The transmit frequency is only used to decide whether the auto-calculate field is
			// enabled.
			int txFreq = ValidationUtilities.frequencyToInt(txFrequency
					.get_current_value());

			// The auto-calculate field may be absent. When it is present, its own value decides
			// only whether receive frequency entry is disabled. A non-numeric value throws and
			// skips the rest of the try block.
			if (autoCalFreqField != null) {
				if (Integer.parseInt(autoCalFreqField.get_current_value()) == 1) {
					CSSUtilities.disableField(rxFrequency);
				}
				// Auto calculate is enabled for 700 and 800 transmit frequencies.
				if (LssConstants.isFreqIn800TxRange(txFreq)
						|| LssConstants.isFreqIn700TxRange(txFreq)) {
					CSSUtilities.enableField(autoCalFreqField);
				}

			}

			// Set the color code from the saved network access code.
			CSSUtilities.setFieldValue(colorCode, ComputeColorCode
					.computeForRead(lssNAC.get_saved_value()));

			// Only infrastructure value "2" changes these two fields. Any other value leaves their
			// enable states as they are.
			if (infraFld.get_current_value().equals("2")) {
				CSSUtilities.enableField(brStnCtrlBrdEthTypeReq);
				CSSUtilities.disableField(txClockFld);
			}
			updateRMCFields();

			validateTimeReference();
		} catch (Exception e) {
			// Any exception in the try block skips the steps after it, for example the time
			// reference check, but the DNS and RADIUS steps below still run.
			LOG.warn(
					"Unexpected excpetion while waiting for validataion to be completed",
					e);
		}

		// Sits outside the try block, so these network-service checks run even when field coercion
		// failed.
		DnsComputation.initialDnsValidation("lss_network_services");
		RadiusComputator.initialValidation("lss_network_services");

		LOG.exit("validate", Boolean.TRUE);
		return true;
	}

	/**
	 * Makes sure that time reference is valid. 
	 */
	private void validateTimeReference() {
		LOG.enter("validateTimeReference");

		XField tRef = CSSUtilities.getField("lss_configuration", "brTimeRefReq");
		XField tRefAct = CSSUtilities.getField("lss_configuration", "hiddenBrTimeRefAct");

		// Parsing a non-numeric value throws here, and the exception is handled by the catch in
		// validate.
		int tRefAct_value = Integer.parseInt(tRefAct.get_current_value());

		XField freqRef = CSSUtilities.getField("lss_configuration", "brFreqRefReq");
		XField lssTimeRef = CSSUtilities.getField("lss_configuration", "lssTimeRef");

		int freqRef_value = Integer.parseInt(freqRef.get_current_value());
		int valueToChange = 0;
		int changeTimeRef = 0;

		// The requested reference must match the allowed actual values. When lssTimeRef is "1" and
		// freqRef is 9, only 2 is allowed. When lssTimeRef is "1" with any other freqRef, 2 or 3
		// is allowed. Otherwise only 1 is allowed. For example, lssTimeRef "1", freqRef 4 and
		// actual 1 forces the request to 2.
		if ("1".equals(lssTimeRef.get_current_value())) {
			if (freqRef_value == 9) {
				if (2 != tRefAct_value) {
					valueToChange = 2;
					changeTimeRef = 1;
				}
			} else if ((2 != tRefAct_value)
					&& (3 != tRefAct_value)) {
				valueToChange = 2;
				changeTimeRef = 1;
			}
		} else if (1 != tRefAct_value) {
			valueToChange = 1;
			changeTimeRef = 1;
		}

		if (1 == changeTimeRef) {
			// The saved value is set to the actual reference before the current value is
			// corrected. A change only happens when the two differ, so the corrected field always
			// shows as changed from its saved value.
			tRef.set_saved_value(tRefAct.get_current_value());
			CSSUtilities.setFieldCurrentValue(tRef, Integer
					.toString(valueToChange));

			PnmDialog.warning(EngineUtilities.getMainApplicationWindow(),
					"invalid_time_reference_value");
		}

		LOG.exit("validateTimeReference");
	}

	/**
	 * Updates the RMC Config Setting fields.
	 */
	private void updateRMCFields() {
		LOG.enter("updateRMCFields");
		XField brRMCConfiguration = null;
		String brRMCConfigSavedValue = null;
		XField brSiteRMCConfiguration = null;
		XField siteRMCAttenuation = null;
		String brSiteRMCConfigSavedValue = null;
		XField cabinetRMCAttenuation = null;
		String cabinetRMCAttenuationSaved = null;
		XField rmcGain = null;
		String rmcGainSaved = null;
		XField brXcvrElecAtten = null;

		String brXcvrElecAttenSaved = null;
		String enumListId = null;
		// This default is never used for a decision, because a failed parse jumps to the catch
		// before any check reads it.
		int brRMCConfigSaved = 1;

		// will set current value when uhf-vhf is selected while rx-freq is uhf or vhf
		String currentValue = null;

		int rxFreqToIntIn = 0;

		// All lookups and parses happen in this one block. Any failure logs a warning and leaves
		// the fields after the failing step unchanged.
		try {
			brRMCConfiguration = CSSUtilities.getField("lss_configuration",
					"brRMCConfigSetting");
			brRMCConfigSavedValue = brRMCConfiguration.get_saved_value();
			brRMCConfigSaved = Integer.parseInt(brRMCConfigSavedValue);

			brSiteRMCConfiguration = CSSUtilities.getField("lss_configuration",
					"brSiteRMCConfigSetting");

			brSiteRMCConfigSavedValue = brSiteRMCConfiguration.get_saved_value();
			siteRMCAttenuation = CSSUtilities.getField("lss_configuration",
					"site_rmc_attenuation");
			String siteRMCAttenuationSaved = CSSUtilities.getField(
					"lss_configuration", "brSiteRMCAttenuation").get_saved_value();

			cabinetRMCAttenuation = CSSUtilities.getField("lss_configuration",
					"cabinet_rmc_attenuation");
			cabinetRMCAttenuationSaved = CSSUtilities.getField("lss_configuration",
					"brCabinetRMCAttenuation").get_saved_value();

			rmcGain = CSSUtilities.getField("lss_configuration", "system_gain");
			rmcGainSaved = CSSUtilities.getField("lss_configuration",
					"brRMCGain").get_saved_value();
			int rmcGain_trans = Integer.parseInt(rmcGainSaved);

			brXcvrElecAtten = CSSUtilities.getField("lss_configuration",
					"brXcvrElecAtten");
			brXcvrElecAttenSaved = brXcvrElecAtten.get_saved_value();
			String rxFreqSaved = CSSUtilities.getField("lss_channel",
					"lss_channel_rx_freq").get_saved_value();
			rxFreqToIntIn = ValidationUtilities.frequencyToInt(rxFreqSaved);

			// A receive frequency in the UHF or VHF range needs enum list "1". When the list has
			// to be switched, the current value is taken to be the UHF-VHF constant instead of
			// being read back from the field.
			enumListId = Integer.toString(brRMCConfiguration.get_enum_list_id());
			if (LssConstants.isFreqInUHFRxRange(rxFreqToIntIn)
					|| LssConstants.isFreqInVHFRxRange(rxFreqToIntIn)) {
				if (!enumListId.equals("1")) {
					CSSUtilities.setEnumList(brRMCConfiguration, "1",
							brRMCConfigSavedValue);

					currentValue = LssConstants.RMC_CONFIG_ENUM_VALUE_UHF_VHF;
				} else {
					currentValue = brRMCConfiguration.get_current_value();
				}
			} else {
				currentValue = brRMCConfiguration.get_current_value();
			}

			// Restores the saved configuration whenever the displayed value differs, including
			// after the enum list was switched above.
			if (!currentValue.equals(brRMCConfigSavedValue)) {
				CSSUtilities.setFieldValue(brRMCConfiguration, brRMCConfigSavedValue);
			}

			// Site RMC configuration is editable for saved config 5, or for saved config 3 when
			// the receive frequency is outside both the VHF and UHF R1 ranges.
			if (((brRMCConfigSaved == 0x03) && (!LssConstants
					.isFreqInVHFRxRange(rxFreqToIntIn))
					&& (!LssConstants.isFreqInUHFRxR1Range(rxFreqToIntIn)))
					|| (brRMCConfigSaved == 0x05))
				CSSUtilities.enableField(brSiteRMCConfiguration);
			else
				CSSUtilities.disableField(brSiteRMCConfiguration);

			if (!brSiteRMCConfiguration.get_current_value().equals(brSiteRMCConfigSavedValue)) {
				CSSUtilities.setFieldValue(brSiteRMCConfiguration, brSiteRMCConfigSavedValue);
			}

			// Site attenuation is editable only under the config 3 condition above, and only when
			// the saved site configuration is also "1".
			if (((brRMCConfigSaved == 0x03) && (!LssConstants
					.isFreqInVHFRxRange(rxFreqToIntIn))
					&& (!LssConstants.isFreqInUHFRxR1Range(rxFreqToIntIn)))
					&& (brSiteRMCConfigSavedValue.equals("1"))) {
				CSSUtilities.enableField(siteRMCAttenuation);
			} else {
				CSSUtilities.disableField(siteRMCAttenuation);
			}

			String siteRMCAttenuationCurrent = siteRMCAttenuation.get_current_value();
			// A saved attenuation of "32" is always shown as "Not Applicable", whether or not the
			// field is enabled.
			if (siteRMCAttenuationSaved.equals("32")) {
				CSSUtilities.setFieldValue(siteRMCAttenuation, "Not Applicable");
			} else {
				if (!siteRMCAttenuationCurrent.equals(siteRMCAttenuationSaved))
					CSSUtilities.setFieldValue(siteRMCAttenuation,
							siteRMCAttenuationSaved);
			}

			// Applies the saved configuration a second time, after the site fields have been set.
			if (!brRMCConfiguration.get_current_value().equals(brRMCConfigSavedValue)) {
				CSSUtilities.setFieldValue(brRMCConfiguration, brRMCConfigSavedValue);
			}

			// Cabinet attenuation is editable under the same config 3 frequency condition, with no
			// dependency on the site setting.
			if ((brRMCConfigSaved == 0x03) && (!LssConstants.isFreqInVHFRxRange(rxFreqToIntIn))
					&& (!LssConstants.isFreqInUHFRxR1Range(rxFreqToIntIn))) {
				CSSUtilities.enableField(cabinetRMCAttenuation);
			} else {
				CSSUtilities.disableField(cabinetRMCAttenuation);
			}

			String cabinetRMCAttenuationCurrent = cabinetRMCAttenuation.get_current_value();
			if (cabinetRMCAttenuationSaved.equals("32")) {
				CSSUtilities.setFieldValue(cabinetRMCAttenuation, "Not Applicable");
			} else {
				if (!cabinetRMCAttenuationCurrent.equals(cabinetRMCAttenuationSaved))
					CSSUtilities.setFieldValue(cabinetRMCAttenuation,
							cabinetRMCAttenuationSaved);
			}

			// Gain is editable for config 1, for config 5 with site configuration "1", and for
			// config 3 only inside the VHF or UHF R1 ranges. Under config 3 this is the exact
			// opposite of the cabinet attenuation condition.
			if ((brRMCConfigSaved == 0x01)
					|| ((brRMCConfigSaved == 0x05) && (brSiteRMCConfigSavedValue
							.equals("1")))
					|| ((brRMCConfigSaved == 0x03)
							&& ((LssConstants.isFreqInVHFRxRange(rxFreqToIntIn)) || (LssConstants
									.isFreqInUHFRxR1Range(rxFreqToIntIn)))))
				CSSUtilities.enableField(rmcGain);
			else
				CSSUtilities.disableField(rmcGain);

			// Saved gain values above 128 represent negative gains
			if (rmcGain_trans > 128) {
				// For example, 130 becomes -2; a saved 128 is not changed.
				rmcGain_trans -= 128;
				rmcGain_trans *= (-1);

				rmcGainSaved = Integer.toString(rmcGain_trans);
			}
			// Compares the field with the converted value, so a saved 130 matches a displayed
			// "-2".
			if (!rmcGain.get_current_value().equals(rmcGainSaved)) {
				CSSUtilities.setFieldValue(rmcGain, rmcGainSaved);
			}

			// Unlike the other fields, the transceiver attenuation is set to its saved value with
			// no comparison first.
			CSSUtilities.setFieldValue(brXcvrElecAtten, brXcvrElecAttenSaved);
		} catch (Exception e) {
			LOG.warn("Unexpected exception caught while RMC validation", e);
		}
		LOG.exit("updateRMCFields");
	}

	/**
	 * Validates the network access code on load/read of the configuration on
	 * site
	 * 
	 * @param objects
	 */
	public void validateNAC(Object[] objects) {
		LOG.enter("validateNAC", objects);
		// A new validator is created for each call, so no NAC state is kept between reads.
		new ValidateNACOnRead().validate(objects);
		LOG.exit("validateNAC");
	}
}
