/* Stand-in for a pair of classes where y_2 is built from an A_2. */
package e

class A_2

class y_2(val a: A_2)
