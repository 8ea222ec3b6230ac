package css.metadata.lss.validation;

/**
 * The site's frequency ranges, in Hz with both ends included, and its RMC
 * configuration values.
 */
public class LssConstants {

	/** The UHF-VHF entry of the RMC configuration's enum list "1". */
	public static final String RMC_CONFIG_ENUM_VALUE_UHF_VHF = "3";

	/** Whether the frequency in Hz is in the 800 MHz transmit range, 851 to 870 MHz. */
	public static boolean isFreqIn800TxRange(int freq) {
		return freq >= 851000000 && freq <= 870000000;
	}

	/** Whether the frequency in Hz is in the 700 MHz transmit range, 769 to 775 MHz. */
	public static boolean isFreqIn700TxRange(int freq) {
		return freq >= 769000000 && freq <= 775000000;
	}

	/** Whether the frequency in Hz is in the VHF receive range, 136 to 174 MHz. */
	public static boolean isFreqInVHFRxRange(int freq) {
		return freq >= 136000000 && freq <= 174000000;
	}

	/** Whether the frequency in Hz is in the UHF receive range, 380 to 520 MHz. */
	public static boolean isFreqInUHFRxRange(int freq) {
		return freq >= 380000000 && freq <= 520000000;
	}

	/** Whether the frequency in Hz is in the UHF R1 receive range, 380 to 470 MHz. */
	public static boolean isFreqInUHFRxR1Range(int freq) {
		return freq >= 380000000 && freq <= 470000000;
	}
}
