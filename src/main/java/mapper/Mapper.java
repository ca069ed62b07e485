/*
 * Defines a two-way conversion, where forward turns an A into a B and reverse turns a B back into
 * an A.
 */
package mapper;

public interface Mapper<A, B> {
    A reverse(B obj);

    B forward(A obj);
}
