// Stand-in: a Google SDK's one-argument function (renamed package), here mapping a query cursor.
package functions;

public interface ValueMapper {
    Object apply(Object value);
}
