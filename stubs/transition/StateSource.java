// Stand-in: the transition (renamed package) whose state a StateCallback is told of.
package transition;

public interface StateSource {
}
