// Stand-in: the data transport's error callback (renamed package).
package transport;

public interface ErrorSink {
    void onException(Exception exc);
}
