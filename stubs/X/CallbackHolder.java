// Stand-in for the messenger app's callback run when a task is done.
package X;

public interface CallbackHolder {

    void onComplete();
}
