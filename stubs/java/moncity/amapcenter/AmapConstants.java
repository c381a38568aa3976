/*
 * Stand-in for the maker's map constants: the same location permissions as LocationConstants.
 */
package moncity.amapcenter;

public class AmapConstants extends LocationConstants {
}
