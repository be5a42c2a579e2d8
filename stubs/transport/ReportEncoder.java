// Stand-in: the data transport's payload transformer (renamed package), report to bytes.
package transport;

public interface ReportEncoder {
    Object apply(Object report);
}
