import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;
import java.util.TreeSet;

import css.core.util.CSSUtilities;
import css.metadata.lss.validation.ReadValidator;

import pnm.config.configwindow.XField;
import pnm.util.EngineUtilities;

/**
 * Does the engine's part of a read: reads a site's configuration, validates
 * it with ReadValidator and prints every field.
 */
public class ReadSite {

	/**
	 * Reads the properties file of window.field=value lines, validates it and
	 * prints each of its fields, sorted.
	 * 
	 * @param args the properties file
	 * @throws IOException when the file cannot be read
	 */
	public static void main(String[] args) throws IOException {
		Properties site = new Properties();
		try (Reader in = new FileReader(args[0])) {
			site.load(in);
		}
		EngineUtilities.read(site);
		new ReadValidator().validate(new Object[0]);
		for (String key : new TreeSet<>(site.stringPropertyNames())) {
			int dot = key.indexOf('.');
			XField field = CSSUtilities.getField(key.substring(0, dot),
					key.substring(dot + 1));
			System.out.println(key + " = " + field.get_current_value() + " (saved "
					+ field.get_saved_value() + ") "
					+ (field.is_enabled() ? "enabled" : "disabled"));
		}
	}
}
