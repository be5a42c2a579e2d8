/*
 * Abstract action that fixes two integer codes at construction and leaves what execute does to an
 * ActionTarget to each subclass.
 */
package actions;

import target.ActionTarget;

public abstract class BaseAction {
    public final int firstCode;
    public final int secondCode;

    public BaseAction(int first, int second) {
        this.firstCode = first;
        this.secondCode = second;
    }

    public abstract void execute(ActionTarget target);
}
