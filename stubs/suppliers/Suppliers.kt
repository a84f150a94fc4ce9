/* Stand-in for the value supplier: the no-argument function under a second name. */
package suppliers

typealias ValueSupplier = () -> Any?
