// Stand-in: the transition framework's notifier (renamed package) that hands one state change to a
// listener.
package transition;

public interface CallbackNotifier {
    void notifyCallback(StateCallback callback, StateSource source);
}
