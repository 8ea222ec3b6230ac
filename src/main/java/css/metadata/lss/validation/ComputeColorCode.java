package css.metadata.lss.validation;

/**
 * Computes the site's color code from its network access code.
 */
public class ComputeColorCode {

	/**
	 * Computes the color code for a read: the network access code's value, saved
	 * as three hex digits, in decimal.
	 * 
	 * @param nac the network access code, such as "293"
	 * @return the color code, such as "659"
	 * @throws NumberFormatException when the code is not hex
	 */
	public static String computeForRead(String nac) {
		return Integer.toString(Integer.parseInt(nac, 16));
	}
}
