// Stand-in for the Xinye printer SDK's data source: hands the command bytes to send.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {

    List<byte[]> processDataBeforeSend();
}
