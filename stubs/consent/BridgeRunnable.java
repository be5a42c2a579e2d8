// Stand-in: the consent SDK's (UMP) task posted to the form's web view; kind 0 starts the bridge.
package consent;

public final class BridgeRunnable implements Runnable {
    public final FormBridge bridge;
    public final int kind;

    public BridgeRunnable(FormBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        bridge.start();
    }
}
