// Stand-in for the engine, a host program that is not rebuilt here.
package pnm.config.deviceIfc;

/** Stand-in: what the engine calls on a validator after a read. */
public interface ObjectValidatorIfc {

	/** Validates what was read; returns whether it is valid. */
	boolean validate(Object[] objects);
}
