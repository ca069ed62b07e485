package mapper;

/**
 * Converts one way with forward and the other way with reverse.
 */
public interface Mapper {
    Object reverse(Object obj);

    Object forward(Object obj);
}
