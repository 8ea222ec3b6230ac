package css.metadata.lss.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import css.core.util.CSSUtilities;

import pnm.config.configwindow.XField;
import pnm.util.EngineUtilities;

/**
 * Tests ReadValidator as the engine calls it after a read of the example site.
 */
public class ReadValidatorTest {

	private final Properties site = new Properties();
	private final ByteArrayOutputStream warnings = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	/** Loads the example site and captures the warnings shown. */
	@Before
	public void setUp() throws IOException {
		try (Reader in = new FileReader("example/site.properties")) {
			site.load(in);
		}
		System.setOut(new PrintStream(warnings, true));
	}

	/** Restores standard output. */
	@After
	public void tearDown() {
		System.setOut(stdout);
	}

	/** Validates what was read as the engine does; it always returns true. */
	private static void validate() {
		assertTrue(new ReadValidator().validate(new Object[0]));
	}

	/** Reads the site with the field set to the value, then validates it. */
	private void readAndValidate(String field, String value) {
		site.setProperty(field, value);
		EngineUtilities.read(site);
		validate();
	}

	/** Gets a field of lss_configuration, or of the window before a dot. */
	private static XField field(String name) {
		int dot = name.indexOf('.');
		return dot < 0 ? CSSUtilities.getField("lss_configuration", name)
				: CSSUtilities.getField(name.substring(0, dot), name.substring(dot + 1));
	}

	/** Auto-calculate 1 disables the receive frequency; 800 MHz enables it. */
	@Test
	public void autoCalculate() {
		EngineUtilities.read(site);
		field("lss_channel.lss_autocalculate_freq").set_enabled(false);
		validate();
		assertFalse(field("lss_channel.lss_channel_rx_freq").is_enabled());
		assertTrue(field("lss_channel.lss_autocalculate_freq").is_enabled());
	}

	/** The color code is the saved network access code in decimal. */
	@Test
	public void colorCode() {
		readAndValidate("lss_site.lss_network_access_code", "0A1");
		assertEquals("161", field("lss_site.lssColorCode").get_current_value());
	}

	/** Infrastructure interface 2 enables the Ethernet type, disables the clock. */
	@Test
	public void infrastructureInterface() {
		EngineUtilities.read(site);
		field("brStnCtrlBrdEthTypeReq").set_enabled(false);
		validate();
		assertTrue(field("brStnCtrlBrdEthTypeReq").is_enabled());
		assertFalse(field("lss_cs_v24_tx_clock").is_enabled());
	}

	/** Without the auto-calculate field, only its handling is skipped. */
	@Test
	public void withoutAutoCalculate() {
		site.remove("lss_channel.lss_autocalculate_freq");
		readAndValidate("lss_site.lssColorCode", "0");
		assertTrue(field("lss_channel.lss_channel_rx_freq").is_enabled());
		assertEquals("659", field("lss_site.lssColorCode").get_saved_value());
	}

	/** A VHF receive frequency moves the RMC setting to enum list 1. */
	@Test
	public void rmcFields() {
		readAndValidate("lss_channel.lss_channel_rx_freq", "150.0");
		assertEquals(1, field("brRMCConfigSetting").get_enum_list_id());
		assertEquals("-2", field("system_gain").get_current_value());
		assertTrue(field("system_gain").is_enabled());
		assertEquals("Not Applicable", field("site_rmc_attenuation").get_current_value());
		assertFalse(field("cabinet_rmc_attenuation").is_enabled());
	}

	/** A time reference other than 1 without lssTimeRef is coerced to 1. */
	@Test
	public void timeReference() {
		readAndValidate("lss_configuration.hiddenBrTimeRefAct", "3");
		assertEquals("1", field("brTimeRefReq").get_current_value());
		assertEquals("3", field("brTimeRefReq").get_saved_value());
		assertTrue(warnings.toString().contains("warning: invalid_time_reference_value"));
	}

	/** A receive-any network access code is shown as 293, the saved one kept. */
	@Test
	public void networkAccessCode() {
		readAndValidate("lss_site.lss_network_access_code", "F7E");
		assertEquals("293", field("lss_site.lss_network_access_code").get_current_value());
		assertEquals("F7E", field("lss_site.lss_network_access_code").get_saved_value());
		assertTrue(warnings.toString().contains("warning: invalid_network_access_code"));
	}

	/** DNS turned off disables its servers. */
	@Test
	public void dnsOff() {
		readAndValidate("lss_network_services.dns_enable", "0");
		assertFalse(field("lss_network_services.dns_primary_server").is_enabled());
		assertFalse(field("lss_network_services.dns_secondary_server").is_enabled());
	}

	/** RADIUS turned off disables its servers and shared secret. */
	@Test
	public void radiusOff() {
		readAndValidate("lss_network_services.radius_enable", "0");
		assertFalse(field("lss_network_services.radius_primary_server").is_enabled());
		assertFalse(field("lss_network_services.radius_secondary_server").is_enabled());
		assertFalse(field("lss_network_services.radius_shared_secret").is_enabled());
	}

	/** A non-numeric value skips the later coercions, but DNS still runs. */
	@Test
	public void nonNumericValue() {
		site.setProperty("lss_network_services.dns_enable", "0");
		readAndValidate("lss_channel.lss_channel_tx_freq", "none");
		assertEquals("0", field("lss_site.lssColorCode").get_current_value());
		assertFalse(field("lss_network_services.dns_primary_server").is_enabled());
	}

	/** Both ends of each range are included. */
	@Test
	public void rangeEdges() {
		assertTrue(LssConstants.isFreqIn800TxRange(851000000));
		assertTrue(LssConstants.isFreqIn800TxRange(870000000));
		assertFalse(LssConstants.isFreqIn800TxRange(870000001));
		assertTrue(LssConstants.isFreqIn700TxRange(769000000));
		assertFalse(LssConstants.isFreqIn700TxRange(768999999));
		assertTrue(LssConstants.isFreqInVHFRxRange(174000000));
		assertFalse(LssConstants.isFreqInVHFRxRange(135999999));
		assertTrue(LssConstants.isFreqInUHFRxRange(520000000));
		assertFalse(LssConstants.isFreqInUHFRxRange(379999999));
		assertTrue(LssConstants.isFreqInUHFRxR1Range(470000000));
		assertFalse(LssConstants.isFreqInUHFRxR1Range(470000001));
	}
}
