// Stand-in for the engine, a host program that is not rebuilt here.
package pnm.config.misc;

/** Stand-in: the engine's constants; nothing in it is used. */
public interface Constants {
}
