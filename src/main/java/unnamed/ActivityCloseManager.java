/*
 * Holds a single shared close callback; dispatchClose runs it at most once and then clears it, so
 * a second close without a new setListener does nothing.
 */
package unnamed;

public class ActivityCloseManager {

    private AdActivityCallback listener;
    private static ActivityCloseManager instance = new ActivityCloseManager();

    public static ActivityCloseManager getInstance(){
        return instance;
    }

    public void setListener(AdActivityCallback listener){
        this.listener = listener;
    }

    public void dispatchClose(){
        if(listener != null){
            listener.onActivityClosed();
            listener = null;
        }
    }
}
