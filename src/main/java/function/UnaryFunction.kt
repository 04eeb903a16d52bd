/*
 * Declares an empty generic interface with type parameters P1 and R and no members.
 */
package function

interface UnaryFunction<P1, R> {

}
