// Stand-in: a merged listener adapter of Play's libraries under a renamed package; kind 1 is the
// task success listener that hands the result to the wrapped handler.
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ListenerAdapter implements OnSuccessListener<Object> {
    private final Function1<Object, ?> handler;
    public final int kind;

    public ListenerAdapter(Function1<Object, ?> handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        handler.invoke(result);
    }
}
