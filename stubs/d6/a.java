// Stands in for the base class Globals extends (obfuscated as d6.a); Globals uses none of it.
package d6;

public class a {
}
