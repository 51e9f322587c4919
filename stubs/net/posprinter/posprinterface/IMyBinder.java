// Stand-in for the Xinye printer SDK's service binder interface (the binder is PosprinterService's stand-in).
package net.posprinter.posprinterface;

public interface IMyBinder {

    void ConnectBtPort(String address, TaskCallback callback);

    void ConnectNetPort(String ip, int port, TaskCallback callback);

    void DisconnectCurrentPort(TaskCallback callback);

    void WriteSendData(TaskCallback callback, ProcessData processData);
}
