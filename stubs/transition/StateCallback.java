// Stand-in: the transition framework's listener (renamed package) told of a transition's states.
package transition;

public interface StateCallback {
    void onStarted(StateSource source);

    void onEnded(StateSource source);

    void onCancelled(StateSource source);

    void onPaused();

    void onResumed();
}
