// Stand-in: a Google SDK's converter (renamed package), here a performance metric to its bytes.
package mapping;

public interface Converter {
    Object apply(Object value);
}
