// Stand-in for the loading-view library's state listener: keeps the last state.
package loading;

public class ViewStateListener {
    public int state = -1;

    public void onStateChanged(int state) {
        this.state = state;
    }
}
