// Stand-in for the engine, a host program that is not rebuilt here.
package pnm.ui;

import java.awt.Frame;

/** Stand-in: the engine's dialogs, printed on standard output. */
public class PnmDialog {

	/** Shows the warning of the message key. */
	public static void warning(Frame parent, String messageKey) {
		System.out.println("warning: " + messageKey);
	}
}
