// Stand-in: the target an SDK action runs on (renamed package).
package target;

public interface ActionTarget {
}
