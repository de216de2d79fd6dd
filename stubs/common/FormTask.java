// Stand-in for UMP's form-loading task; records its starts.
package common;

public class FormTask {
    public int startCount;

    public void start() {
        startCount++;
    }
}
