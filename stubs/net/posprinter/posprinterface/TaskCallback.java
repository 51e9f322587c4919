// Stand-in for the Xinye printer SDK's task result callback.
package net.posprinter.posprinterface;

public interface TaskCallback {

    void OnSucceed();

    void OnFailed();
}
