package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs a class's method entries and exits at FINER and its warnings at
 * WARNING, through java.util.logging.
 */
public class CssLogger {

	private final Logger logger;
	private final String className;

	/** Creates the logger of the class. */
	private CssLogger(Class<?> cls) {
		className = cls.getName();
		logger = Logger.getLogger(className);
	}

	/** Gets a logger for the class. */
	public static CssLogger getCssLogger(Class<?> cls) {
		return new CssLogger(cls);
	}

	/** Logs the entry into the method with its arguments. */
	public void enter(String method, Object... args) {
		logger.entering(className, method, args);
	}

	/** Logs the exit from the method. */
	public void exit(String method) {
		logger.exiting(className, method);
	}

	/** Logs the exit from the method with its result. */
	public void exit(String method, Object result) {
		logger.exiting(className, method, result);
	}

	/** Logs the warning with its cause. */
	public void warn(String message, Throwable throwable) {
		logger.log(Level.WARNING, message, throwable);
	}
}
